package cm.dzfk.alidd.bean;

/**
 * Log in reply, kept in memory as the session. user_authentication is "1" for a verified merchant
 * and "0" otherwise; it is set to "1" locally after a successful verification.
 */
public class LZUserInfoBean {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String user_id;
        public String access_token;
        public String user_authentication;
        /**
         * Appended as is to the customer service page address.
         */
        public String cc_clerkid;

        public String getUser_id() {
            return user_id;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getUser_authentication() {
            return user_authentication;
        }

        public void setUser_authentication(String user_authentication) {
            this.user_authentication = user_authentication;
        }

        public String getCc_clerkid() {
            return cc_clerkid;
        }
    }
}
