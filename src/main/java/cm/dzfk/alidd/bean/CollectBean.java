package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * One page of favourites, grouped by day.
 */
public class CollectBean {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * A string; "0" means the list is empty.
         */
        public String count;
        public List<CollectListBean> list;

        public String getCount() {
            return count;
        }

        public List<CollectListBean> getList() {
            return list;
        }
    }
}
