package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * The SKUs of one product; data is a top-level array. error 1 means the product has none.
 */
public class XBQ_ProductSKUBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String variable_id;
        private String variable_thumb;
        /**
         * Stock, an integer string.
         */
        private String product_num;
        private double sales_price;
        private String product_size;

        public String getVariable_id() {
            return variable_id;
        }

        public String getVariable_thumb() {
            return variable_thumb;
        }

        public String getProduct_num() {
            return product_num;
        }

        public double getSales_price() {
            return sales_price;
        }

        public String getProduct_size() {
            return product_size;
        }
    }
}
