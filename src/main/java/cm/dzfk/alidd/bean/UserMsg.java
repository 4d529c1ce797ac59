/*
 * Maps a reply whose data object holds the user's store name, contact name and contact phone as
 * strings; a reply without data leaves getData null.
 */
package cm.dzfk.alidd.bean;

/**
 * Shop and contact details of the signed-in user, under data.
 */
public class UserMsg {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String store_name;
        public String contact_name;
        public String contact_tel;

        public String getStore_name() {
            return store_name;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_tel() {
            return contact_tel;
        }
    }
}
