package cm.dzfk.alidd.bean;

/**
 * Reply to the SMS code, register and reset-password requests: the top-level msg is shown.
 */
public class CodeBean {

    public String msg;

    public String getMsg() {
        return msg;
    }
}
