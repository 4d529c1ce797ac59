/*
 * Holds the product recommendation response. It has an error code and a data object whose list has
 * one entry per recommended product: id, thumbnail, hit count, minimum price and seller location,
 * all as strings. Only getters are declared, so callers can read these fields but never change
 * them.
 */
package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * Products recommended on the product page.
 */
public class XBQ_RecommendBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until filled, so callers must check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String product_id;
            private String product_thumb;
            /**
             * Hit count and price arrive as strings, so callers must parse them before any
             * arithmetic or comparison.
             */
            private String product_hits;
            private String product_pricemin;
            private String seller_location;

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_thumb() {
                return product_thumb;
            }

            public String getProduct_hits() {
                return product_hits;
            }

            public String getProduct_pricemin() {
                return product_pricemin;
            }

            public String getSeller_location() {
                return seller_location;
            }
        }
    }
}
