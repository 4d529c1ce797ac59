/*
 * Wraps a list of CartData entries in cart_data; the list is null until it is set.
 */
package cm.dzfk.alidd.bean;

import java.util.List;

public class CartDataBean {
    public List<CartData> cart_data;

    public List<CartData> getCart_data() {
        return cart_data;
    }

    public void setCart_data(List<CartData> cart_data) {
        this.cart_data = cart_data;
    }
}
