package cm.dzfk.alidd.bean;

/**
 * Reply to the merchant verification: the top-level msg is shown.
 */
public class MsgBean {

    public String msg;

    public String getMsg() {
        return msg;
    }
}
