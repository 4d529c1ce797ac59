/*
 * Finds the large image view of an appearance row in the product-details list, assigns it to the
 * holder's shopDetailImageBig field and clears it in unbind. A missing id makes binding fail, and
 * the failure names that field.
 */
package cm.dzfk.alidd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cm.dzfk.alidd.R;

public class XBQ_ShopDetailsAdapter$AppearanceViewHolder$$ViewBinder<T extends XBQ_ShopDetailsAdapter.AppearanceViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_detail_image_big, "field 'shopDetailImageBig'");
    target.shopDetailImageBig = finder.castView(view, R.id.shop_detail_image_big, "field 'shopDetailImageBig'");
  }

  @Override
  public void unbind(T target) {
    target.shopDetailImageBig = null;
  }
}
