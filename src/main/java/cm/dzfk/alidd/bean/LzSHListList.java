/*
 * Holds one after-sale question tied to an order and an order line. It stores category, title,
 * content, status and creation time as strings, a list of picture strings, and a nested
 * LzShListOrderInfo. The fields are public and the accessors do no checking.
 */
package cm.dzfk.alidd.bean;

import java.util.List;

public class LzSHListList {
    public String question_id;
    public String order_id;
    public String order_info_id;
    public String question_categoryname;
    public String question_title;
    public String question_content;
    /**
     * May be null until set; the getter returns the stored list itself rather than a copy.
     */
    public List<String> question_picture;
    /**
     * Status is text, so any check against a status value compares strings.
     */
    public String question_status;
    public String question_create_time;

    /**
     * The nested order details are kept as their own object, apart from the order_id and
     * order_info_id strings above.
     */
    public LzShListOrderInfo order_info;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_info_id() {
        return order_info_id;
    }

    public void setOrder_info_id(String order_info_id) {
        this.order_info_id = order_info_id;
    }

    public String getQuestion_categoryname() {
        return question_categoryname;
    }

    public void setQuestion_categoryname(String question_categoryname) {
        this.question_categoryname = question_categoryname;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public void setQuestion_title(String question_title) {
        this.question_title = question_title;
    }

    public String getQuestion_content() {
        return question_content;
    }

    public void setQuestion_content(String question_content) {
        this.question_content = question_content;
    }

    public List<String> getQuestion_picture() {
        return question_picture;
    }

    public void setQuestion_picture(List<String> question_picture) {
        this.question_picture = question_picture;
    }

    public String getQuestion_status() {
        return question_status;
    }

    public void setQuestion_status(String question_status) {
        this.question_status = question_status;
    }

    public String getQuestion_create_time() {
        return question_create_time;
    }

    public void setQuestion_create_time(String question_create_time) {
        this.question_create_time = question_create_time;
    }

    public LzShListOrderInfo getOrder_info() {
        return order_info;
    }

    public void setOrder_info(LzShListOrderInfo order_info) {
        this.order_info = order_info;
    }
}
