/*
 * Holds one coupon: id, amount, counts, start and end times, usage values, name, picture and
 * status. Every value is a public string with a plain getter and setter. Nothing here parses
 * amounts or times, or decides whether the coupon is usable.
 */
package cm.dzfk.alidd.bean;

public class SaleClassBean {
    public String coupon_mid;
    /**
     * The amount is text, so "5" and "5.00" are different strings unless they are parsed first.
     */
    public String coupon_money;
    public String coupon_num;
    /**
     * Start and end times are stored separately as text; checking whether a coupon is in its
     * window means parsing both outside this class.
     */
    public String coupon_start_time;
    public String coupon_end_time;
    public String coupon_use_num;
    public String coupon_use_money;
    public String coupon_use;
    public String coupon_use_quota;
    public String coupon_name;
    /**
     * The name is spelled pictrue, and getCoupon_pictrue and its setter follow that spelling.
     */
    public String coupon_pictrue;
    public String coupon_status;

    public String getCoupon_mid() {
        return coupon_mid;
    }

    public void setCoupon_mid(String coupon_mid) {
        this.coupon_mid = coupon_mid;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(String coupon_num) {
        this.coupon_num = coupon_num;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_use_num() {
        return coupon_use_num;
    }

    public void setCoupon_use_num(String coupon_use_num) {
        this.coupon_use_num = coupon_use_num;
    }

    public String getCoupon_use_money() {
        return coupon_use_money;
    }

    public void setCoupon_use_money(String coupon_use_money) {
        this.coupon_use_money = coupon_use_money;
    }

    public String getCoupon_use() {
        return coupon_use;
    }

    public void setCoupon_use(String coupon_use) {
        this.coupon_use = coupon_use;
    }

    public String getCoupon_use_quota() {
        return coupon_use_quota;
    }

    public void setCoupon_use_quota(String coupon_use_quota) {
        this.coupon_use_quota = coupon_use_quota;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_pictrue() {
        return coupon_pictrue;
    }

    public void setCoupon_pictrue(String coupon_pictrue) {
        this.coupon_pictrue = coupon_pictrue;
    }

    public String getCoupon_status() {
        return coupon_status;
    }

    public void setCoupon_status(String coupon_status) {
        this.coupon_status = coupon_status;
    }
}
