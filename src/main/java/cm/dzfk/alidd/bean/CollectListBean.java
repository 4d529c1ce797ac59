/*
 * Groups favourited products by day. It holds a favorite_day string, a product_count string and a
 * list of CollectGoodsPro items.
 */
package cm.dzfk.alidd.bean;

import java.util.List;

public class CollectListBean {

    public String favorite_day;
    /**
     * The count is stored as given and is not worked out from product_list, so it may differ from
     * product_list.size().
     */
    public String product_count;
    /**
     * The getter returns this same list reference, so changes made through it show up in the bean.
     */
    public List<CollectGoodsPro> product_list;

    public String getFavorite_day() {
        return favorite_day;
    }

    public void setFavorite_day(String favorite_day) {
        this.favorite_day = favorite_day;
    }

    public String getProduct_count() {
        return product_count;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
    }

    public List<CollectGoodsPro> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<CollectGoodsPro> product_list) {
        this.product_list = product_list;
    }
}
