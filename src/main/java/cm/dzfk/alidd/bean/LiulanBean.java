package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * One page of the browsing history, grouped by day.
 */
public class LiulanBean {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * A string; "0" means the list is empty.
         */
        public String count;
        public List<LiulanListBean> list;

        public String getCount() {
            return count;
        }

        public List<LiulanListBean> getList() {
            return list;
        }
    }
}
