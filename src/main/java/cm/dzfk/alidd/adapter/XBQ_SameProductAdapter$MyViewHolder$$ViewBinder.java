/*
 * Looks up the image, fahuo address, browse number and price views of a same-product item by
 * resource id in the given source. It assigns each one, cast to its field type, to an
 * XBQ_SameProductAdapter.MyViewHolder, and unbind nulls the same four fields. Every lookup is
 * required, so the item layout must contain all four ids.
 */
package cm.dzfk.alidd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cm.dzfk.alidd.R;

public class XBQ_SameProductAdapter$MyViewHolder$$ViewBinder<T extends XBQ_SameProductAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.same_product_image, "field 'sameProductImage'");
    target.sameProductImage = finder.castView(view, R.id.same_product_image, "field 'sameProductImage'");
    view = finder.findRequiredView(source, R.id.same_fahuo_address, "field 'sameFahuoAddress'");
    target.sameFahuoAddress = finder.castView(view, R.id.same_fahuo_address, "field 'sameFahuoAddress'");
    view = finder.findRequiredView(source, R.id.same_browse_number, "field 'sameBrowseNumber'");
    target.sameBrowseNumber = finder.castView(view, R.id.same_browse_number, "field 'sameBrowseNumber'");
    view = finder.findRequiredView(source, R.id.same_product_price, "field 'sameProductPrice'");
    target.sameProductPrice = finder.castView(view, R.id.same_product_price, "field 'sameProductPrice'");
  }

  /**
   * Clears the four view fields, so the holder stops referencing the item's views.
   */
  @Override public void unbind(T target) {
    target.sameProductImage = null;
    target.sameFahuoAddress = null;
    target.sameBrowseNumber = null;
    target.sameProductPrice = null;
  }
}
