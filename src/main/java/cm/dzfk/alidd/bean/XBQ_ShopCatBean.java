/*
 * Holds the cart response: data wraps a list with one entry per cart line. Each line carries the
 * cart id, the chosen variant's id and label, quantity, price, remark, thumbnail, seller location
 * and stock. Every value, numeric ones included, is a string with only a getter, so code comparing
 * quantity with stock must parse both first.
 */
package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * The cart's lines.
 */
public class XBQ_ShopCatBean {

    /**
     * Stays null unless filled, so getData().getList() needs a null check on both steps.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String cart_id;
            /**
             * The variant id identifies the chosen option, while product_variable holds its
             * readable label.
             */
            private String product_variable_id;
            /**
             * Quantity in the cart, an integer string.
             */
            private String order_number;
            private String order_price;
            private String order_remark;
            private String product_thumb;
            private String product_variable;
            private String seller_location;
            /**
             * Stock, the highest quantity allowed.
             */
            private String product_num;

            public String getCart_id() {
                return cart_id;
            }

            public String getProduct_variable_id() {
                return product_variable_id;
            }

            /**
             * Returns the raw string; Integer.parseInt throws NumberFormatException on null or
             * non-numeric text, so callers must catch that or check the value first.
             */
            public String getOrder_number() {
                return order_number;
            }

            public String getOrder_price() {
                return order_price;
            }

            public String getOrder_remark() {
                return order_remark;
            }

            public String getProduct_thumb() {
                return product_thumb;
            }

            public String getProduct_variable() {
                return product_variable;
            }

            public String getSeller_location() {
                return seller_location;
            }

            /**
             * Compare with the parsed quantity only after parsing both; as strings, "9" sorts
             * after "10".
             */
            public String getProduct_num() {
                return product_num;
            }
        }
    }
}
