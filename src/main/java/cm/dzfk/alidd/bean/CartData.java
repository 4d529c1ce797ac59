/*
 * Holds one cart line: the variant id, the quantity and a remark. All three are kept as strings in
 * public fields, each with a matching getter and setter.
 */
package cm.dzfk.alidd.bean;

public class CartData {
    public String variable_id;
    /**
     * The quantity is text, so it has to be parsed before any arithmetic.
     */
    public String product_number;
    public String order_remark;

    public String getVariable_id() {
        return variable_id;
    }

    public void setVariable_id(String variable_id) {
        this.variable_id = variable_id;
    }

    public String getProduct_number() {
        return product_number;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    public String getOrder_remark() {
        return order_remark;
    }

    public void setOrder_remark(String order_remark) {
        this.order_remark = order_remark;
    }
}
