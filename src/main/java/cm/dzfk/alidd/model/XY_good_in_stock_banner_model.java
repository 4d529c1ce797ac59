package cm.dzfk.alidd.model;

import java.util.List;

/**
 * Home banners and ads (Ad/get_ad), and the news titles (Article/get_new_list), which share this
 * shape.
 */
public class XY_good_in_stock_banner_model {

    int error;
    XY_good_in_stock_banner_model1 data;

    public int getError() {
        return error;
    }

    public XY_good_in_stock_banner_model1 getData() {
        return data;
    }

    /**
     * The list of entries.
     */
    public class XY_good_in_stock_banner_model1 {
        List<XY_good_in_stock_banner_model2> list;

        public List<XY_good_in_stock_banner_model2> getList() {
            return list;
        }
    }

    /**
     * An ad (picture and link) or a news title.
     */
    public class XY_good_in_stock_banner_model2 {
        String ad_picture;
        /**
         * "#" means no link.
         */
        String ad_url;
        String article_title;

        public String getAd_picture() {
            return ad_picture;
        }

        public String getAd_url() {
            return ad_url;
        }

        public String getArticle_title() {
            return article_title;
        }
    }
}
