package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * The user's coupons. The list must be present; an empty one shows the no-coupon row.
 */
public class SaleBean {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public List<SaleClassBean> list;

        public List<SaleClassBean> getList() {
            return list;
        }
    }
}
