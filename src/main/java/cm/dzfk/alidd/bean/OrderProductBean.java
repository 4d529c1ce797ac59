/*
 * Holds one product line inside an order: line and product ids, title, unit price, quantity,
 * total, variant, remark, size, brand, seller location and status name. Every value is a public
 * string with a plain getter and setter, and no method here computes or checks anything. Callers
 * must parse numbers before using them.
 */
package cm.dzfk.alidd.bean;

public class OrderProductBean {
    public String order_info_id;
    public String product_id;
    public String order_title;
    /**
     * order_price, order_number and order_money are separate strings that nothing here ties
     * together. For 2 items at 186.0 the total of 372.0 must come from the data or be worked out
     * by the caller after parsing.
     */
    public String order_price;
    public String order_number;
    public String product_thumb;
    public String order_money;
    /**
     * The variant id and the variant's text form are stored separately, so setting one leaves the
     * other unchanged.
     */
    public String product_variable_id;
    public String product_variable;
    public String order_remark;
    public String product_size;
    public String product_no;
    public String product_brand;
    public String product_brand_id;
    public String seller_location;
    /**
     * Holds the status as a display name rather than a code.
     */
    public String order_status_name;

    public String getOrder_info_id() {
        return order_info_id;
    }

    public void setOrder_info_id(String order_info_id) {
        this.order_info_id = order_info_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getOrder_title() {
        return order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getProduct_thumb() {
        return product_thumb;
    }

    public void setProduct_thumb(String product_thumb) {
        this.product_thumb = product_thumb;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getProduct_variable_id() {
        return product_variable_id;
    }

    public void setProduct_variable_id(String product_variable_id) {
        this.product_variable_id = product_variable_id;
    }

    public String getProduct_variable() {
        return product_variable;
    }

    public void setProduct_variable(String product_variable) {
        this.product_variable = product_variable;
    }

    public String getOrder_remark() {
        return order_remark;
    }

    public void setOrder_remark(String order_remark) {
        this.order_remark = order_remark;
    }

    public String getProduct_size() {
        return product_size;
    }

    public void setProduct_size(String product_size) {
        this.product_size = product_size;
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

    public String getProduct_brand_id() {
        return product_brand_id;
    }

    public void setProduct_brand_id(String product_brand_id) {
        this.product_brand_id = product_brand_id;
    }

    public String getSeller_location() {
        return seller_location;
    }

    public void setSeller_location(String seller_location) {
        this.seller_location = seller_location;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }
}
