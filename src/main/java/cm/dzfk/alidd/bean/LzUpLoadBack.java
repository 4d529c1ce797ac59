/*
 * Holds an upload result: the src string and an int upload_id, which stays 0 if never set.
 */
package cm.dzfk.alidd.bean;

public class LzUpLoadBack {
    public String src;
    public int upload_id;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getUpload_id() {
        return upload_id;
    }

    public void setUpload_id(int upload_id) {
        this.upload_id = upload_id;
    }
}
