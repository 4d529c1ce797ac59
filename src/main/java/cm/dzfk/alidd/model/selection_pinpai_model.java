package cm.dzfk.alidd.model;

import java.util.List;

/**
 * Brands of the selection screen; data is a top-level array of groups.
 */
public class selection_pinpai_model {

    int error;
    List<selection_pinpai_model1> data;

    public int getError() {
        return error;
    }

    public List<selection_pinpai_model1> getData() {
        return data;
    }

    /**
     * A group of brands.
     */
    public class selection_pinpai_model1 {
        List<selection_pinpai_model2> brand_list;

        public List<selection_pinpai_model2> getBrand_list() {
            return brand_list;
        }
    }

    /**
     * One brand.
     */
    public class selection_pinpai_model2 {
        String brand_id;
        String brand_name;

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }
    }
}
