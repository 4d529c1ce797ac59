/*
 * Finds the icon and the label of a section-header row in the product-details list, assigns them
 * to shopDetailTitleImage and shopDetailTitleText, and clears both in unbind. Both views are
 * required. The adapter sets these two views from the bean's class type.
 */
package cm.dzfk.alidd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cm.dzfk.alidd.R;

public class XBQ_ShopDetailsAdapter$TitleViewHolder$$ViewBinder<T extends XBQ_ShopDetailsAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_detail_title_image, "field 'shopDetailTitleImage'");
    target.shopDetailTitleImage = finder.castView(view, R.id.shop_detail_title_image, "field 'shopDetailTitleImage'");
    view = finder.findRequiredView(source, R.id.shop_detail_title_text, "field 'shopDetailTitleText'");
    target.shopDetailTitleText = finder.castView(view, R.id.shop_detail_title_text, "field 'shopDetailTitleText'");
  }

  @Override
  public void unbind(T target) {
    target.shopDetailTitleImage = null;
    target.shopDetailTitleText = null;
  }
}
