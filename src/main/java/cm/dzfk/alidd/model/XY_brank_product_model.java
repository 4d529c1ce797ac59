package cm.dzfk.alidd.model;

import java.util.List;

/**
 * Product categories of the brand product list, one selectable icon each.
 */
public class XY_brank_product_model {

    int error;
    XY_brank_product_model1 data;

    public int getError() {
        return error;
    }

    public XY_brank_product_model1 getData() {
        return data;
    }

    /**
     * The list of categories.
     */
    public class XY_brank_product_model1 {
        List<XY_brank_product_model2> list;

        public List<XY_brank_product_model2> getList() {
            return list;
        }
    }

    /**
     * One category.
     */
    public class XY_brank_product_model2 {
        String title;
        /**
         * Sent as product_type when the category is chosen.
         */
        String value;
        String src;
        /**
         * Icon of the selected category.
         */
        String src_fouse;
        /**
         * Selected; kept on the device.
         */
        boolean data;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getSrc() {
            return src;
        }

        public String getSrc_fouse() {
            return src_fouse;
        }

        public boolean isData() {
            return data;
        }

        public void setData(boolean data) {
            this.data = data;
        }
    }
}
