package cm.dzfk.alidd.bean;

/**
 * Update check reply. version_code is compared with the installed versionCode, so it is numeric.
 */
public class UpdataBean {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public int version_code;
        public String version;
        public String version_push_time;
        public String app_down_url;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion() {
            return version;
        }

        public String getVersion_push_time() {
            return version_push_time;
        }

        public String getApp_down_url() {
            return app_down_url;
        }
    }
}
