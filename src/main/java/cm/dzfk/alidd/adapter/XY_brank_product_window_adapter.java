package cm.dzfk.alidd.adapter;

/**
 * 品牌商品页风格弹窗列表的适配器。页面只声明了这个字段，从未创建或使用它。
 */
public class XY_brank_product_window_adapter {
}
