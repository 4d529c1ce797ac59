package cm.dzfk.alidd.bean;

/**
 * The order line linked to an after-sales question. None of its fields is read.
 */
public class LzShListOrderInfo {
}
