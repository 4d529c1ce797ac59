/*
 * Response wrapper that pairs an integer code with an LzSHLXDataBean payload in data.
 */
package cm.dzfk.alidd.bean;

public class LzSHLXBean {

    public int code;
    public LzSHLXDataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public LzSHLXDataBean getData() {
        return data;
    }

    public void setData(LzSHLXDataBean data) {
        this.data = data;
    }
}
