package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * One order. order_id must be an integer string, order_create_time is unix seconds, and
 * order_product must hold at least one line.
 */
public class OrderListBean {

    public String order_id;
    public String order_create_time;
    /**
     * "15" unpaid, "16" not shipped, "17" not received, "21" complete; it decides the row buttons.
     */
    public String order_status;
    public String order_status_name;
    public String order_total_money;
    public String order_discount;
    public String order_money;
    public List<OrderProductBean> order_product;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_create_time() {
        return order_create_time;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public String getOrder_total_money() {
        return order_total_money;
    }

    public String getOrder_discount() {
        return order_discount;
    }

    public String getOrder_money() {
        return order_money;
    }

    public List<OrderProductBean> getOrder_product() {
        return order_product;
    }
}
