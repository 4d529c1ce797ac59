package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * One page of after-sales questions.
 */
public class LzSHListBean {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * A string; "0" means the list is empty.
         */
        public String count;
        public List<LzSHListList> list;

        public String getCount() {
            return count;
        }

        public List<LzSHListList> getList() {
            return list;
        }
    }
}
