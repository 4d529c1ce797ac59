/*
 * Three nested levels describe the in-stock pages. The root holds an error code and a list of top
 * categories; each top category holds a list of sub-categories, and each sub-category a list of
 * products. The levels are inner, not static, classes, so every instance keeps a reference to an
 * enclosing root. Creating one needs an outer instance (outer.new ...), and serializing any level
 * writes that root with it. Fields start null, 0 or false and are set through the setters; several
 * have a setter and no getter, so outside this package they can be written but not read.
 */
package cm.dzfk.alidd.model;

import java.io.Serializable;
import java.util.List;

/**
 * Home categories, filled by hand from the JSON (utils/XY_Good_stock_type_Json): categories, their
 * sub-categories, and the products of each. Serializable because a category is handed to its
 * page in a Bundle, and the inner classes carry their outer instance.
 */
public class XY_Good_in_stock_viewpager_model implements Serializable {

    /**
     * Package-private like every field here, so classes in this package can bypass the accessors.
     */
    int error;
    /**
     * Null until setData; VpsimpleFragment receives one entry of this list per page.
     */
    List<XY_Good_in_stock_viewpager_model1> data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public List<XY_Good_in_stock_viewpager_model1> getData() {
        return data;
    }

    public void setData(List<XY_Good_in_stock_viewpager_model1> data) {
        this.data = data;
    }

    /**
     * A top category; one tab of the home pager.
     */
    public class XY_Good_in_stock_viewpager_model1 implements Serializable {
        /**
         * Written through its setter but has no getter.
         */
        String category_id;
        String category_name;
        /**
         * The entry grid gets a copy of this list because it appends to it, while the section
         * adapter gets the list itself, so changes there show up here.
         */
        List<XY_Good_in_stock_viewpager_model2> sub_data;

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public List<XY_Good_in_stock_viewpager_model2> getSub_data() {
            return sub_data;
        }

        public void setSub_data(List<XY_Good_in_stock_viewpager_model2> sub_data) {
            this.sub_data = sub_data;
        }
    }

    /**
     * A sub-category with its products.
     */
    public class XY_Good_in_stock_viewpager_model2 implements Serializable {
        /**
         * Written but never read through a getter, like category_mob_bgcolor below.
         */
        String category_id;
        String category_name;
        String category_icon;
        String category_mob_bg;
        String category_mob_bgcolor;
        /**
         * Local drawable of the "more" entry, which has no icon URL.
         */
        int img;
        /**
         * Selected in the sub-category bar.
         */
        boolean state;
        /**
         * Null until set, so callers listing products must check it.
         */
        List<XY_Good_in_stock_viewpager_model3> product_data;

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCategory_icon() {
            return category_icon;
        }

        public void setCategory_icon(String category_icon) {
            this.category_icon = category_icon;
        }

        public String getCategory_mob_bg() {
            return category_mob_bg;
        }

        public void setCategory_mob_bg(String category_mob_bg) {
            this.category_mob_bg = category_mob_bg;
        }

        public void setCategory_mob_bgcolor(String category_mob_bgcolor) {
            this.category_mob_bgcolor = category_mob_bgcolor;
        }

        /**
         * Stays 0 unless set, which entries with an icon URL leave as is.
         */
        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        /**
         * False by default; setting one entry does not clear the others, so callers keep a single
         * selection themselves.
         */
        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public List<XY_Good_in_stock_viewpager_model3> getProduct_data() {
            return product_data;
        }

        public void setProduct_data(List<XY_Good_in_stock_viewpager_model3> product_data) {
            this.product_data = product_data;
        }
    }

    /**
     * A product of a sub-category.
     */
    public class XY_Good_in_stock_viewpager_model3 implements Serializable {
        /**
         * Every value here is a string, prices included; parse pricemin and pricemax before
         * comparing them, since "9" sorts after "10" as text.
         */
        String product_id;
        String product_no;
        String is_vip;
        String product_brand;
        String product_brand_id;
        String product_title;
        String product_hits;
        String product_buy;
        String product_pricemin;
        String product_pricemax;
        String product_thumb;
        String seller_location;
        String seller_location_id;
        /**
         * The only numeric id, a long, while every other id is a string.
         */
        long variable_id;
        /**
         * Picture URLs; written but with no getter.
         */
        List<String> product_picture;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_no(String product_no) {
            this.product_no = product_no;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public void setProduct_brand(String product_brand) {
            this.product_brand = product_brand;
        }

        public void setProduct_brand_id(String product_brand_id) {
            this.product_brand_id = product_brand_id;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public void setProduct_hits(String product_hits) {
            this.product_hits = product_hits;
        }

        public void setProduct_buy(String product_buy) {
            this.product_buy = product_buy;
        }

        public String getProduct_pricemin() {
            return product_pricemin;
        }

        public void setProduct_pricemin(String product_pricemin) {
            this.product_pricemin = product_pricemin;
        }

        public void setProduct_pricemax(String product_pricemax) {
            this.product_pricemax = product_pricemax;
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

        public void setSeller_location_id(String seller_location_id) {
            this.seller_location_id = seller_location_id;
        }

        public void setVariable_id(long variable_id) {
            this.variable_id = variable_id;
        }

        public void setProduct_picture(List<String> product_picture) {
            this.product_picture = product_picture;
        }
    }
}
