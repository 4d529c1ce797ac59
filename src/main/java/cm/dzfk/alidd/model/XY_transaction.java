package cm.dzfk.alidd.model;

import java.util.List;

/**
 * Latest orders, for the deal line on the home page.
 */
public class XY_transaction {

    int error;
    XY_transaction1 data;

    public int getError() {
        return error;
    }

    public XY_transaction1 getData() {
        return data;
    }

    /**
     * The list of orders.
     */
    public class XY_transaction1 {
        List<XY_transaction2> list;

        public List<XY_transaction2> getList() {
            return list;
        }
    }

    /**
     * One order.
     */
    public class XY_transaction2 {
        String order_id;
        /**
         * Unix seconds.
         */
        String order_pay_time;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_pay_time() {
            return order_pay_time;
        }
    }
}
