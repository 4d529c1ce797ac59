package cm.dzfk.alidd.model;

import java.util.List;

/**
 * Style options of the brand product list (Brand/category_option).
 */
public class XY_brank_product_window_model {

    XY_brank_product_window_model1 data;

    public XY_brank_product_window_model1 getData() {
        return data;
    }

    /**
     * The list of options.
     */
    public class XY_brank_product_window_model1 {
        List<XY_brank_product_window_model2> list;

        public List<XY_brank_product_window_model2> getList() {
            return list;
        }
    }

    /**
     * One option. None of its fields is read.
     */
    public class XY_brank_product_window_model2 {
    }
}
