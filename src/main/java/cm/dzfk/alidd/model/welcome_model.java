/*
 * Holds a list of entries, each pairing an ad_url with an ad_picture. They are wrapped in an outer
 * object with an int error and data, and data holds an int count and the list. Unlike the other
 * models here, count is an int, so it defaults to 0 and needs no parsing.
 */
package cm.dzfk.alidd.model;

import java.util.List;

public class welcome_model {

    int error;

    welcome_model1 data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public welcome_model1 getData() {
        return data;
    }

    public void setData(welcome_model1 data) {
        this.data = data;
    }

    public class welcome_model1 {
        /**
         * Nothing ties this value to list.size(); the two are set separately.
         */
        int count;

        List<welcome_model2> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<welcome_model2> getList() {
            return list;
        }

        public void setList(List<welcome_model2> list) {
            this.list = list;
        }
    }

    /**
     * Inner class; both fields are Strings that stay null until set.
     */
    public class welcome_model2 {
        String ad_url;
        String ad_picture;

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getAd_picture() {
            return ad_picture;
        }

        public void setAd_picture(String ad_picture) {
            this.ad_picture = ad_picture;
        }
    }
}
