/*
 * Holds a product-detail response as plain mutable objects: an int error value and one DataBean
 * with the product's scalar fields, three picture lists, a list of SkuDataBean entries, a list of
 * ParameterDataBean entries and one ServiceDataBean. Each class only stores and returns values
 * through getter and setter pairs; none of them validates, converts or copies anything. No field
 * has an initializer, so String, List and nested-object fields start as null and numeric fields
 * start at zero until a setter fills them. Callers reach the product through getData() and have to
 * check it, and each list inside it, for null before use.
 */
package cm.dzfk.alidd.bean;

import java.util.List;

public class XBQ_ProductDetailsBean {

    /**
     * Primitive int, so it reads 0 when never set; a stored 0 and a value that was never set look
     * the same to a caller.
     */
    private int error;
    /**
     * Null until setData is called, and getData() hands it back without any check.
     */
    private DataBean data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record for one product with no behaviour of its own. Most fields are Strings; only
     * product_buy (long), product_pricemin and product_pricemax (double) and product_speed (int)
     * are primitives. Those four read 0 when never set, while every other field reads null.
     */
    public static class DataBean {

        private String product_id;
        private String product_no;
        private String product_title;
        private String product_selling;
        private String product_mark;
        private String product_brand;
        private String product_brand_id;
        /**
         * Kept as a long here, whereas XBQ_SpecialOfferItemBean.DataBean.ListBean keeps
         * product_buy as a String, so code that copies values between the two types has to convert
         * explicitly.
         */
        private long product_buy;
        private String product_hits;
        /**
         * Kept as Strings, so any numeric comparison against them needs Integer.parseInt first,
         * which throws NumberFormatException on null or non-numeric text.
         */
        private String product_oncemin;
        private String product_oncemax;
        private String product_inventory;
        private String product_thumb;
        private String product_aftersale_tag;
        private String product_delivery;
        private String seller_location;
        private String seller_location_id;
        private String qrcode_url;
        private String is_vip;
        private String is_brandstreet;
        private String wuliu_suoming;
        private String product_content;
        /**
         * A single nested object rather than a list; it stays null when never set, so
         * getService_data().getName() would throw a NullPointerException in that case.
         */
        private ServiceDataBean service_data;
        private String product_channel;
        private String sales_id;
        /**
         * Paired with product_pricemax. Nothing here checks that the minimum is not above the
         * maximum, and an unset bound reads 0.0 rather than null, so a missing price cannot be
         * told apart from a zero one.
         */
        private double product_pricemin;
        private double product_pricemax;
        private String sales_starttime;
        private String sales_endtime;
        /**
         * An int that defaults to 0, unlike most neighbouring fields that default to null.
         */
        private int product_speed;
        /**
         * Three independent String lists. They are not linked by index, and any of them may be
         * null while the others are filled.
         */
        private List<String> product_picture;
        private List<String> product_detail_picture;
        private List<String> product_pack_picture;
        /**
         * One SkuDataBean per entry, in whatever order the list passed to setSku_data holds them;
         * nothing removes duplicates or sorts them.
         */
        private List<SkuDataBean> sku_data;
        private List<ParameterDataBean> parameter_data;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_no() {
            return product_no;
        }

        public void setProduct_no(String product_no) {
            this.product_no = product_no;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getProduct_selling() {
            return product_selling;
        }

        public void setProduct_selling(String product_selling) {
            this.product_selling = product_selling;
        }

        public String getProduct_mark() {
            return product_mark;
        }

        public void setProduct_mark(String product_mark) {
            this.product_mark = product_mark;
        }

        public String getProduct_brand() {
            return product_brand;
        }

        public void setProduct_brand(String product_brand) {
            this.product_brand = product_brand;
        }

        public String getProduct_brand_id() {
            return product_brand_id;
        }

        public void setProduct_brand_id(String product_brand_id) {
            this.product_brand_id = product_brand_id;
        }

        public long getProduct_buy() {
            return product_buy;
        }

        public void setProduct_buy(long product_buy) {
            this.product_buy = product_buy;
        }

        public String getProduct_hits() {
            return product_hits;
        }

        public void setProduct_hits(String product_hits) {
            this.product_hits = product_hits;
        }

        public String getProduct_oncemin() {
            return product_oncemin;
        }

        public void setProduct_oncemin(String product_oncemin) {
            this.product_oncemin = product_oncemin;
        }

        public String getProduct_oncemax() {
            return product_oncemax;
        }

        public void setProduct_oncemax(String product_oncemax) {
            this.product_oncemax = product_oncemax;
        }

        public String getProduct_inventory() {
            return product_inventory;
        }

        public void setProduct_inventory(String product_inventory) {
            this.product_inventory = product_inventory;
        }

        public String getProduct_thumb() {
            return product_thumb;
        }

        public void setProduct_thumb(String product_thumb) {
            this.product_thumb = product_thumb;
        }

        public String getProduct_aftersale_tag() {
            return product_aftersale_tag;
        }

        public void setProduct_aftersale_tag(String product_aftersale_tag) {
            this.product_aftersale_tag = product_aftersale_tag;
        }

        public String getProduct_delivery() {
            return product_delivery;
        }

        public void setProduct_delivery(String product_delivery) {
            this.product_delivery = product_delivery;
        }

        public String getSeller_location() {
            return seller_location;
        }

        public void setSeller_location(String seller_location) {
            this.seller_location = seller_location;
        }

        public String getSeller_location_id() {
            return seller_location_id;
        }

        public void setSeller_location_id(String seller_location_id) {
            this.seller_location_id = seller_location_id;
        }

        public String getQrcode_url() {
            return qrcode_url;
        }

        public void setQrcode_url(String qrcode_url) {
            this.qrcode_url = qrcode_url;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getIs_brandstreet() {
            return is_brandstreet;
        }

        public void setIs_brandstreet(String is_brandstreet) {
            this.is_brandstreet = is_brandstreet;
        }

        public String getWuliu_suoming() {
            return wuliu_suoming;
        }

        public void setWuliu_suoming(String wuliu_suoming) {
            this.wuliu_suoming = wuliu_suoming;
        }

        public String getProduct_content() {
            return product_content;
        }

        public void setProduct_content(String product_content) {
            this.product_content = product_content;
        }

        public ServiceDataBean getService_data() {
            return service_data;
        }

        public void setService_data(ServiceDataBean service_data) {
            this.service_data = service_data;
        }

        public String getProduct_channel() {
            return product_channel;
        }

        public void setProduct_channel(String product_channel) {
            this.product_channel = product_channel;
        }

        public String getSales_id() {
            return sales_id;
        }

        public void setSales_id(String sales_id) {
            this.sales_id = sales_id;
        }

        public double getProduct_pricemin() {
            return product_pricemin;
        }

        public void setProduct_pricemin(double product_pricemin) {
            this.product_pricemin = product_pricemin;
        }

        public double getProduct_pricemax() {
            return product_pricemax;
        }

        public void setProduct_pricemax(double product_pricemax) {
            this.product_pricemax = product_pricemax;
        }

        public String getSales_starttime() {
            return sales_starttime;
        }

        public void setSales_starttime(String sales_starttime) {
            this.sales_starttime = sales_starttime;
        }

        public String getSales_endtime() {
            return sales_endtime;
        }

        public void setSales_endtime(String sales_endtime) {
            this.sales_endtime = sales_endtime;
        }

        public int getProduct_speed() {
            return product_speed;
        }

        public void setProduct_speed(int product_speed) {
            this.product_speed = product_speed;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller that adds or removes
         * entries changes this bean's contents too.
         */
        public List<String> getProduct_picture() {
            return product_picture;
        }

        /**
         * Stores the caller's reference as is, so changes the caller later makes to that list show
         * through getProduct_picture(). The same holds for every List setter in this class.
         */
        public void setProduct_picture(List<String> product_picture) {
            this.product_picture = product_picture;
        }

        public List<String> getProduct_detail_picture() {
            return product_detail_picture;
        }

        public void setProduct_detail_picture(List<String> product_detail_picture) {
            this.product_detail_picture = product_detail_picture;
        }

        public List<String> getProduct_pack_picture() {
            return product_pack_picture;
        }

        public void setProduct_pack_picture(List<String> product_pack_picture) {
            this.product_pack_picture = product_pack_picture;
        }

        /**
         * Returns null, not an empty list, when never set, so a for-each loop over the result
         * needs a null guard first.
         */
        public List<SkuDataBean> getSku_data() {
            return sku_data;
        }

        public void setSku_data(List<SkuDataBean> sku_data) {
            this.sku_data = sku_data;
        }

        public List<ParameterDataBean> getParameter_data() {
            return parameter_data;
        }

        public void setParameter_data(List<ParameterDataBean> parameter_data) {
            this.parameter_data = parameter_data;
        }



        /**
         * A title and value pair of Strings. Both start null, and nothing requires one to be set
         * when the other is.
         */
        public static class ParameterDataBean {

            private String title;
            private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }



            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }

        /**
         * Three separate String fields with no format checks. Because tel is text rather than a
         * number, leading zeros or separators in it are kept unchanged.
         */
        public static class ServiceDataBean {

            private String name;
            private String address;
            private String tel;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * One variant entry. Its variable_id is a String here, while
         * XBQ_SpecialOfferItemBean.DataBean.ListBean holds variable_id as a long, so matching the
         * two needs a conversion such as Long.parseLong, which throws on null or non-numeric text.
         */
        public static class SkuDataBean {

            private String variable_id;
            private String variable_thumb;
            /**
             * A String, unlike sales_price, which is a double and reads 0.0 when never set.
             */
            private String product_num;
            private double sales_price;
            private String product_size;

            public String getVariable_id() {
                return variable_id;
            }

            public void setVariable_id(String variable_id) {
                this.variable_id = variable_id;
            }



            public String getVariable_thumb() {
                return variable_thumb;
            }

            public void setVariable_thumb(String variable_thumb) {
                this.variable_thumb = variable_thumb;
            }

            public String getProduct_num() {
                return product_num;
            }

            public void setProduct_num(String product_num) {
                this.product_num = product_num;
            }

            /**
             * Returns a double, so summing many prices can show binary rounding, for example 0.1 +
             * 0.2 giving 0.30000000000000004; formatting is left to the caller.
             */
            public double getSales_price() {
                return sales_price;
            }

            public void setSales_price(double sales_price) {
                this.sales_price = sales_price;
            }

            public String getProduct_size() {
                return product_size;
            }

            public void setProduct_size(String product_size) {
                this.product_size = product_size;
            }
        }
    }
}
