package cm.dzfk.alidd.bean;

/**
 * Reply whose message sits under data, as {"data":{"msg":"..."}}.
 */
public class DataBean {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String msg;

        public String getMsg() {
            return msg;
        }
    }
}
