/*
 * Holds the id and display name of one category read from a reply, both as plain strings.
 */
package cm.dzfk.alidd.bean;

/**
 * One after-sales category.
 */
public class LzSHLXListBean {

    public String category_id;
    public String category_name;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
