/*
 * Holds the category tree of the selection screen. It has an error code, then top categories, each
 * with an id, a name, a selected flag and a list of second-level entries with their own id and
 * name. Both levels also have setters, so callers can build entries or flip the selected flag
 * after the list arrives.
 */
package cm.dzfk.alidd.model;

import java.util.List;

/**
 * Category tree of the selection screen; data is a top-level array.
 */
public class selection_model {

    int error;
    List<selection_model1> data;

    public int getError() {
        return error;
    }

    public List<selection_model1> getData() {
        return data;
    }

    /**
     * A top category.
     */
    public class selection_model1 {
        /**
         * Written through its setter, but no getter exists, so it cannot be read outside this
         * package.
         */
        String category_id;
        String category_name;
        /**
         * Selected in the left list; kept on the device.
         */
        boolean state;
        List<selection_model2> sub_data;

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public boolean isState() {
            return state;
        }

        /**
         * Changing one category's flag leaves the others as they are, so the caller must clear the
         * old selection.
         */
        public void setState(boolean state) {
            this.state = state;
        }

        /**
         * Null until set, so check it before iterating.
         */
        public List<selection_model2> getSub_data() {
            return sub_data;
        }

        public void setSub_data(List<selection_model2> sub_data) {
            this.sub_data = sub_data;
        }
    }

    /**
     * A sub-category, or a brand under the brand entry.
     */
    public class selection_model2 {
        /**
         * Unlike the top level, both id and name are readable here.
         */
        String category_id;
        String category_name;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }
    }
}
