package cm.dzfk.alidd.model;

import java.util.List;

/**
 * Tabs of the brand page (Brand/category_option).
 */
public class XY_brank_tab_model {

    int error;
    XY_brank_tab_model1 data;

    public int getError() {
        return error;
    }

    public XY_brank_tab_model1 getData() {
        return data;
    }

    /**
     * The list of tabs.
     */
    public class XY_brank_tab_model1 {
        List<model> list;

        public List<model> getList() {
            return list;
        }
    }

    /**
     * One tab.
     */
    public class model {
        /**
         * Tab title, for the tab adapter.
         */
        String category_name;

        public String getCategory_name() {
            return category_name;
        }
    }
}
