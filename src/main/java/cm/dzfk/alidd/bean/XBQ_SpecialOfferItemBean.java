/*
 * Holds one paged special-offer response: an int error value and a DataBean that carries a count,
 * a page size and a list of ListBean product entries. Each class only stores and returns values
 * through getters and setters, with no checks, conversion or copying. Without initializers, object
 * and String fields start null and primitive fields start at zero. A caller walks getData() to
 * getList() and then each ListBean, checking for null at each step, because none of these getters
 * replaces null with an empty value.
 */
package cm.dzfk.alidd.bean;

import java.util.List;

public class XBQ_SpecialOfferItemBean {

    /**
     * Primitive int, so 0 is returned both when the value was set to 0 and when it was never set.
     */
    private int error;
    /**
     * Null until setData is called; getData() returns it without a check.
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
     * Mixes types for related values: count is a String while page_size is an int, so combining
     * them means parsing count first.
     */
    public static class DataBean {

        /**
         * Text rather than a number, so Integer.parseInt(getCount()) is needed before any
         * arithmetic; it throws a NumberFormatException on null or non-numeric text.
         */
        private String count;
        /**
         * Reads 0 when never set, so a caller that divides by it has to handle zero first.
         */
        private int page_size;
        /**
         * The list reference is stored and returned as is, without copying, so changes made
         * through either side show in both; null when never set.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One product entry. Unlike XBQ_ProductDetailsBean.DataBean, it keeps product_buy as a
         * String and variable_id as a long, and it adds an original price range beside the current
         * one.
         */
        public static class ListBean {

            private String product_id;
            private String product_no;
            private String product_brand;
            private String product_brand_id;
            private String product_title;
            private String product_hits;
            /**
             * A String here but a long in XBQ_ProductDetailsBean.DataBean, so copying between the
             * two needs Long.parseLong or String.valueOf.
             */
            private String product_buy;
            private String product_virtualnum;
            private String product_thumb;
            private String seller_location;
            /**
             * Original minimum and maximum prices as doubles. Both read 0.0 when unset, and
             * nothing checks that the minimum is not above the maximum.
             */
            private double product_orig_pricemin;
            private double product_orig_pricemax;
            private String sales_id;
            private String product_inventory;
            /**
             * Current price range, kept separate from the original one. Nothing here works out a
             * difference or percentage between the two ranges; a caller doing so must guard
             * against a 0.0 original price before dividing.
             */
            private double product_pricemin;
            private double product_pricemax;
            /**
             * Both stored as raw Strings with no parsing or ordering check between start and end.
             */
            private String sales_starttime;
            private String sales_endtime;
            /**
             * A long that reads 0 when never set, whereas SkuDataBean keeps variable_id as a
             * String, so comparing the two needs a conversion.
             */
            private long variable_id;
            /**
             * An int with no range check, so any value, including a negative one, is stored as
             * given.
             */
            private int product_speed;
            /**
             * Null until setProduct_picture is called; the setter keeps the caller's list
             * reference rather than a copy.
             */
            private List<String> product_picture;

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

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getProduct_hits() {
                return product_hits;
            }

            public void setProduct_hits(String product_hits) {
                this.product_hits = product_hits;
            }

            public String getProduct_buy() {
                return product_buy;
            }

            public void setProduct_buy(String product_buy) {
                this.product_buy = product_buy;
            }

            public String getProduct_virtualnum() {
                return product_virtualnum;
            }

            public void setProduct_virtualnum(String product_virtualnum) {
                this.product_virtualnum = product_virtualnum;
            }

            public String getProduct_thumb() {
                return product_thumb;
            }

            public void setProduct_thumb(String product_thumb) {
                this.product_thumb = product_thumb;
            }

            public String getSeller_location() {
                return seller_location;
            }

            public void setSeller_location(String seller_location) {
                this.seller_location = seller_location;
            }

            public double getProduct_orig_pricemin() {
                return product_orig_pricemin;
            }

            public void setProduct_orig_pricemin(double product_orig_pricemin) {
                this.product_orig_pricemin = product_orig_pricemin;
            }

            public double getProduct_orig_pricemax() {
                return product_orig_pricemax;
            }

            public void setProduct_orig_pricemax(double product_orig_pricemax) {
                this.product_orig_pricemax = product_orig_pricemax;
            }

            public String getSales_id() {
                return sales_id;
            }

            public void setSales_id(String sales_id) {
                this.sales_id = sales_id;
            }

            public String getProduct_inventory() {
                return product_inventory;
            }

            public void setProduct_inventory(String product_inventory) {
                this.product_inventory = product_inventory;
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

            public long getVariable_id() {
                return variable_id;
            }

            public void setVariable_id(long variable_id) {
                this.variable_id = variable_id;
            }

            public int getProduct_speed() {
                return product_speed;
            }

            public void setProduct_speed(int product_speed) {
                this.product_speed = product_speed;
            }

            /**
             * Returns the stored list itself, which may be null, so callers should check it before
             * iterating or indexing, for example before calling get(0).
             */
            public List<String> getProduct_picture() {
                return product_picture;
            }

            public void setProduct_picture(List<String> product_picture) {
                this.product_picture = product_picture;
            }
        }
    }
}
