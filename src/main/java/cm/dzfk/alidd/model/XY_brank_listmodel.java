/*
 * Holds a paged list of brands, each brand with its own list of products, as four nested holders:
 * the outer object with an int error and data; data with count, page size and a brand list; each
 * brand with id, name, logo, product count, style and a product list; and each product with ids,
 * location, thumbnail, price bounds, hits, buys and title. Reaching one product takes
 * getData().getList().get(i).getProduct_list().get(j), and any link in that chain may be null
 * until set. All three nested classes are inner, so outside code builds them from an outer
 * instance, as outer.new XY_brank_listmodel_2().
 */
package cm.dzfk.alidd.model;

import java.util.List;

public class XY_brank_listmodel {

    /**
     * Stays 0 until setError runs; nothing here checks or interprets it.
     */
    int error;

    /**
     * Null until setData runs.
     */
    XY_brank_listmodel_1 data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public XY_brank_listmodel_1 getData() {
        return data;
    }

    public void setData(XY_brank_listmodel_1 data) {
        this.data = data;
    }

    public class XY_brank_listmodel_1 {
        /**
         * Kept as text, not numbers; parsing them is left to callers.
         */
        String count;
        String page_size;

        /**
         * Outer list of the two-level nesting; each element holds its own product_list.
         */
        List<XY_brank_listmodel_2> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPage_size() {
            return page_size;
        }

        public void setPage_size(String page_size) {
            this.page_size = page_size;
        }

        public List<XY_brank_listmodel_2> getList() {
            return list;
        }

        public void setList(List<XY_brank_listmodel_2> list) {
            this.list = list;
        }
    }

    public class XY_brank_listmodel_2 {

        /**
         * Product count is a String like the other fields, so comparing it with
         * product_list.size() needs parsing first; nothing here keeps the two in step.
         */
        String product_count;
        String product_style;
        String brand_id;
        String brand_name;
        String brand_logo;
        /**
         * Stored and returned by reference with no copy, so edits through getProduct_list change
         * this object's list.
         */
        List<XY_brank_listmodel_3> product_list;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public void setBrand_logo(String brand_logo) {
            this.brand_logo = brand_logo;
        }

        public String getProduct_count() {
            return product_count;
        }

        public void setProduct_count(String product_count) {
            this.product_count = product_count;
        }

        public String getProduct_style() {
            return product_style;
        }

        public void setProduct_style(String product_style) {
            this.product_style = product_style;
        }

        public List<XY_brank_listmodel_3> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<XY_brank_listmodel_3> product_list) {
            this.product_list = product_list;
        }
    }

    /**
     * Innermost entry; all thirteen fields are Strings and stay null until set.
     */
    public class XY_brank_listmodel_3 {
        String product_id;
        String product_no;
        String product_brand;
        String product_brand_id;
        String variable_id;
        String seller_location;
        String seller_location_id;
        String product_thumb;
        /**
         * Price bounds are text, so ordering them needs numeric parsing: compared as strings, "9"
         * sorts after "10". Nothing checks that the minimum is at most the maximum.
         */
        String product_pricemax;
        String product_pricemin;
        String product_hits;
        String product_buy;
        String product_title;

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

        public String getVariable_id() {
            return variable_id;
        }

        public void setVariable_id(String variable_id) {
            this.variable_id = variable_id;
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

        public String getProduct_thumb() {
            return product_thumb;
        }

        public void setProduct_thumb(String product_thumb) {
            this.product_thumb = product_thumb;
        }

        public String getProduct_pricemax() {
            return product_pricemax;
        }

        public void setProduct_pricemax(String product_pricemax) {
            this.product_pricemax = product_pricemax;
        }

        public String getProduct_pricemin() {
            return product_pricemin;
        }

        public void setProduct_pricemin(String product_pricemin) {
            this.product_pricemin = product_pricemin;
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

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }
    }
}
