/*
 * Holds a paged list of goods in three nested holders: the outer object with an int error and
 * data, data with count, page size and a list, and each entry with sixteen String fields plus a
 * list of picture strings. Besides the product fields seen in the brand models, entries add
 * is_vip, product_inventory, product_virtualnum and product_picture. Every value is read and
 * written only through plain getters and setters with no checks. Both nested classes are inner, so
 * creating one outside needs an outer instance.
 */
package cm.dzfk.alidd.model;

import java.util.List;

public class XY_new_goods_model {

    /**
     * Stays 0 until setError runs.
     */
    int error;

    /**
     * Null until setData runs, so a reader must check it before reaching the list.
     */
    XY_new_goods_model1 data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public XY_new_goods_model1 getData() {
        return data;
    }

    public void setData(XY_new_goods_model1 data) {
        this.data = data;
    }

    public class XY_new_goods_model1 {
        /**
         * Count and page size are Strings here, unlike the int count in welcome_model, so each
         * needs parsing before any paging arithmetic.
         */
        String count;
        String page_size;

        /**
         * Stored by reference; setList keeps the caller's list rather than a copy.
         */
        List<XY_new_goods_model2> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<XY_new_goods_model2> getList() {
            return list;
        }

        public void setList(List<XY_new_goods_model2> list) {
            this.list = list;
        }

        public String getPage_size() {
            return page_size;
        }

        public void setPage_size(String page_size) {
            this.page_size = page_size;
        }
    }

    public class XY_new_goods_model2 {
        /**
         * Held as a String, not a boolean, so any test of it is a string comparison chosen by the
         * caller.
         */
        String is_vip;
        String product_brand;
        String product_no;
        String product_id;
        String product_pricemax;
        String product_title;
        String product_brand_id;
        /**
         * Inventory, buy and hit counts are text; arithmetic on them needs parsing, and
         * Integer.parseInt throws NumberFormatException on null or non-digit input.
         */
        String product_inventory;
        String product_buy;
        String product_virtualnum;
        String product_hits;
        String product_pricemin;
        String product_thumb;
        String seller_location;
        String seller_location_id;
        String variable_id;
        /**
         * The only list field of an entry. It stays null until setProduct_picture runs, so an
         * entry with no pictures set holds null rather than an empty list.
         */
        List<String> product_picture;

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getProduct_brand() {
            return product_brand;
        }

        public void setProduct_brand(String product_brand) {
            this.product_brand = product_brand;
        }

        public String getProduct_no() {
            return product_no;
        }

        public void setProduct_no(String product_no) {
            this.product_no = product_no;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_pricemax() {
            return product_pricemax;
        }

        public void setProduct_pricemax(String product_pricemax) {
            this.product_pricemax = product_pricemax;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getProduct_brand_id() {
            return product_brand_id;
        }

        public void setProduct_brand_id(String product_brand_id) {
            this.product_brand_id = product_brand_id;
        }

        public String getProduct_inventory() {
            return product_inventory;
        }

        public void setProduct_inventory(String product_inventory) {
            this.product_inventory = product_inventory;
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

        public String getProduct_hits() {
            return product_hits;
        }

        public void setProduct_hits(String product_hits) {
            this.product_hits = product_hits;
        }

        public String getProduct_pricemin() {
            return product_pricemin;
        }

        public void setProduct_pricemin(String product_pricemin) {
            this.product_pricemin = product_pricemin;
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

        public String getSeller_location_id() {
            return seller_location_id;
        }

        public void setSeller_location_id(String seller_location_id) {
            this.seller_location_id = seller_location_id;
        }

        public String getVariable_id() {
            return variable_id;
        }

        public void setVariable_id(String variable_id) {
            this.variable_id = variable_id;
        }

        public List<String> getProduct_picture() {
            return product_picture;
        }

        /**
         * Keeps the given list reference, so changes to that list after the call show through
         * getProduct_picture.
         */
        public void setProduct_picture(List<String> product_picture) {
            this.product_picture = product_picture;
        }
    }
}
