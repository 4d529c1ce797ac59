package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderJsonBean {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * A string; "0" means the list is empty.
         */
        public String count;
        public List<OrderListBean> list;

        public String getCount() {
            return count;
        }

        public List<OrderListBean> getList() {
            return list;
        }
    }
}
