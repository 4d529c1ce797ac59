/*
 * Binds the four views of a payment list row, found by resource id in the source, into the
 * matching fields of an XBQ_PaymentListAdapter.ViewHolder, and clears them again on unbind. Each
 * id must be present in the inflated row for its required lookup to succeed. The quoted field
 * names serve only as descriptions in lookup errors.
 */
package cm.dzfk.alidd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cm.dzfk.alidd.R;

public class XBQ_PaymentListAdapter$ViewHolder$$ViewBinder<T extends XBQ_PaymentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payment_list_image_icon, "field 'paymentListImageIcon'");
    target.paymentListImageIcon = finder.castView(view, R.id.payment_list_image_icon, "field 'paymentListImageIcon'");
    view = finder.findRequiredView(source, R.id.pament_list_product_infor, "field 'pamentListProductInfor'");
    target.pamentListProductInfor = finder.castView(view, R.id.pament_list_product_infor, "field 'pamentListProductInfor'");
    view = finder.findRequiredView(source, R.id.payment_list_number_price, "field 'paymentListNumberPrice'");
    target.paymentListNumberPrice = finder.castView(view, R.id.payment_list_number_price, "field 'paymentListNumberPrice'");
    view = finder.findRequiredView(source, R.id.payment_list_total_prices, "field 'paymentListTotalPrices'");
    target.paymentListTotalPrices = finder.castView(view, R.id.payment_list_total_prices, "field 'paymentListTotalPrices'");
  }

  /**
   * Drops the holder's references to the row's four views by setting each field back to null.
   */
  @Override public void unbind(T target) {
    target.paymentListImageIcon = null;
    target.pamentListProductInfor = null;
    target.paymentListNumberPrice = null;
    target.paymentListTotalPrices = null;
  }
}
