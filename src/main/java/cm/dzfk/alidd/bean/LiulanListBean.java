/*
 * Groups browsed products (GoodsPro) under one histroy_day. The product_count string is kept as
 * given and is not worked out from product_list.
 */
package cm.dzfk.alidd.bean;

import java.util.List;

public class LiulanListBean {

    public String histroy_day;
    public String product_count;
    /**
     * Null until set; the getter hands out this same reference, so edits made through it change
     * the bean.
     */
    public List<GoodsPro> product_list;

    public String getHistroy_day() {
        return histroy_day;
    }

    public void setHistroy_day(String histroy_day) {
        this.histroy_day = histroy_day;
    }

    public String getProduct_count() {
        return product_count;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
    }

    public List<GoodsPro> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<GoodsPro> product_list) {
        this.product_list = product_list;
    }
}
