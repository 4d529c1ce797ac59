/*
 * Holds one paged result as three linked holders: an outer object with an int error and a data
 * object, the data object with count, page size and a list, and a list entry type with scene,
 * product and thumbnail fields. Values move only through plain getters and setters, with no checks
 * or conversions. Both nested classes are inner, not static, so each instance is tied to an
 * enclosing Light_distribution_model, and code outside must create one as outer.new
 * Light_distribution_model1().
 */
package cm.dzfk.alidd.model;

import java.util.List;

public class Light_distribution_model {

    /**
     * Defaults to 0 until setError is called; no range is enforced here.
     */
    int error;
    /**
     * Null until setData is called, so a reader must check it before calling getData().getList().
     */
    Light_distribution_model1 data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public Light_distribution_model1 getData() {
        return data;
    }

    public void setData(Light_distribution_model1 data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each instance keeps an implicit reference to the outer instance that
     * created it.
     */
    public class Light_distribution_model1 {

        /**
         * Count and page size are kept as text, so any arithmetic on them needs parsing by the
         * caller, which fails on null or non-digit text.
         */
        String count;
        String page_size;
        List<Light_distribution_model2> list;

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

        public List<Light_distribution_model2> getList() {
            return list;
        }

        /**
         * Stores the list reference as given, with no copy, so later changes to the caller's list
         * show through getList.
         */
        public void setList(List<Light_distribution_model2> list) {
            this.list = list;
        }
    }

    /**
     * One entry of the list; every field is a String and stays null until its setter runs.
     */
    public class Light_distribution_model2 {

        String scene_id;
        String scene_picture;
        String scene_thumb;
        String product_id;
        String product_no;
        String product_brand;
        String is_vip;
        String pro_thumb;
        String variable_id;
        String product_thumb;

        public String getScene_id() {
            return scene_id;
        }

        public void setScene_id(String scene_id) {
            this.scene_id = scene_id;
        }

        public String getScene_picture() {
            return scene_picture;
        }

        public void setScene_picture(String scene_picture) {
            this.scene_picture = scene_picture;
        }

        public String getScene_thumb() {
            return scene_thumb;
        }

        public void setScene_thumb(String scene_thumb) {
            this.scene_thumb = scene_thumb;
        }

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

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getPro_thumb() {
            return pro_thumb;
        }

        public void setPro_thumb(String pro_thumb) {
            this.pro_thumb = pro_thumb;
        }

        public String getVariable_id() {
            return variable_id;
        }

        public void setVariable_id(String variable_id) {
            this.variable_id = variable_id;
        }

        public String getProduct_thumb() {
            return product_thumb;
        }

        public void setProduct_thumb(String product_thumb) {
            this.product_thumb = product_thumb;
        }
    }
}
