/*
 * Holds a paged product list in three nested holders: the outer object with an int error and data,
 * data with count, page size and a list, and each list entry with product ids, brand, location,
 * thumbnail, price bounds, hits, buys, title and a boolean flag. The entry type matches the
 * innermost product holder of XY_brank_listmodel field for field, except that it lacks
 * seller_location_id and adds the boolean data. The two are separate types, so moving values
 * between them means copying field by field. Both nested classes are inner and need an outer
 * instance to be created.
 */
package cm.dzfk.alidd.model;

import java.util.List;

public class XY_brank_product_gridview_model {

    /**
     * Stays 0 until setError runs.
     */
    int error;

    /**
     * Null until setData runs. It shares its name with the boolean data in each entry, but the two
     * are unrelated fields at different levels.
     */
    XY_brank_product_gridview_1 data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public XY_brank_product_gridview_1 getData() {
        return data;
    }

    public void setData(XY_brank_product_gridview_1 data) {
        this.data = data;
    }

    public class XY_brank_product_gridview_1 {
        /**
         * Held as text; callers parse them before any paging arithmetic.
         */
        String count;
        String page_size;

        List<XY_brank_product_gridview_2> list;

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

        public List<XY_brank_product_gridview_2> getList() {
            return list;
        }

        public void setList(List<XY_brank_product_gridview_2> list) {
            this.list = list;
        }
    }

    /**
     * Non-static inner class, so it carries a hidden reference to its outer
     * XY_brank_product_gridview_model and needs one to be created.
     */
    public class XY_brank_product_gridview_2 {
        String product_id;
        String product_no;
        String product_brand;
        String product_brand_id;
        String variable_id;
        String seller_location;
        String product_thumb;
        /**
         * Both price bounds are Strings, and nothing checks that the minimum is at most the
         * maximum.
         */
        String product_pricemin;
        String product_hits;
        String product_buy;
        String product_title;
        String product_pricemax;
        /**
         * The only non-String field of the entry; as a primitive it starts false rather than null,
         * so isData never returns null.
         */
        boolean data;

        public boolean isData() {
            return data;
        }

        public void setData(boolean data) {
            this.data = data;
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

        public String getProduct_thumb() {
            return product_thumb;
        }

        public void setProduct_thumb(String product_thumb) {
            this.product_thumb = product_thumb;
        }

        public String getProduct_pricemin() {
            return product_pricemin;
        }

        public void setProduct_pricemin(String product_pricemin) {
            this.product_pricemin = product_pricemin;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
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

        public String getProduct_brand_id() {
            return product_brand_id;
        }

        public void setProduct_brand_id(String product_brand_id) {
            this.product_brand_id = product_brand_id;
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

        public String getProduct_pricemax() {
            return product_pricemax;
        }

        public void setProduct_pricemax(String product_pricemax) {
            this.product_pricemax = product_pricemax;
        }
    }
}
