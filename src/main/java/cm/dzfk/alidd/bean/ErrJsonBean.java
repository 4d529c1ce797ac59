package cm.dzfk.alidd.bean;

/**
 * Error reply: only the top-level errmsg text is read.
 */
public class ErrJsonBean {

    public String errmsg;

    public String getErrmsg() {
        return errmsg;
    }
}
