/*
 * Maps a reply that has a top-level error code and a data.list of entries, all read through
 * getters only.
 */
package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * Banner ads of the special-offer page: a picture and a link each.
 */
public class XBQ_BannerBean {

    /**
     * This is an int, so a reply without error reads as 0.
     */
    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String ad_picture;
            private String ad_url;

            public String getAd_picture() {
                return ad_picture;
            }

            public String getAd_url() {
                return ad_url;
            }
        }
    }
}
