/*
 * Generated ButterKnife binder for XBQSaleRecycleAdapter's sale item row holder. bind looks up
 * twelve views by id in the inflated row and stores each one, cast to its field's type. unbind
 * nulls the same twelve fields.
 */
package cm.dzfk.alidd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cm.dzfk.alidd.R;

public class XBQSaleRecycleAdapter$ItemViewHolder$$ViewBinder<T extends XBQSaleRecycleAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when the id is absent, and castView fails
   * the same way when the view is not of the field's type. A layout mismatch therefore shows up at
   * bind time rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sale_id_number, "field 'saleIdNumber'");
    target.saleIdNumber = finder.castView(view, R.id.sale_id_number, "field 'saleIdNumber'");
    // The adapter starts this countdown view after setting its times.
    view = finder.findRequiredView(source, R.id.sale_time_downView, "field 'saleTimeDownView'");
    target.saleTimeDownView = finder.castView(view, R.id.sale_time_downView, "field 'saleTimeDownView'");
    // The adapter makes this container clickable for the whole item.
    view = finder.findRequiredView(source, R.id.tamai_layout, "field 'tamaiLayout'");
    target.tamaiLayout = finder.castView(view, R.id.tamai_layout, "field 'tamaiLayout'");
    view = finder.findRequiredView(source, R.id.sale_image_light_one, "field 'saleImageLightOne'");
    target.saleImageLightOne = finder.castView(view, R.id.sale_image_light_one, "field 'saleImageLightOne'");
    view = finder.findRequiredView(source, R.id.sale_image_light_two, "field 'saleImageLightTwo'");
    target.saleImageLightTwo = finder.castView(view, R.id.sale_image_light_two, "field 'saleImageLightTwo'");
    view = finder.findRequiredView(source, R.id.sale_image_light_three, "field 'saleImageLightThree'");
    target.saleImageLightThree = finder.castView(view, R.id.sale_image_light_three, "field 'saleImageLightThree'");
    view = finder.findRequiredView(source, R.id.sale_original_price, "field 'saleOriginalPrice'");
    target.saleOriginalPrice = finder.castView(view, R.id.sale_original_price, "field 'saleOriginalPrice'");
    view = finder.findRequiredView(source, R.id.sale_surplus, "field 'saleSurplus'");
    target.saleSurplus = finder.castView(view, R.id.sale_surplus, "field 'saleSurplus'");
    view = finder.findRequiredView(source, R.id.sale_browse_number, "field 'saleBrowseNumber'");
    target.saleBrowseNumber = finder.castView(view, R.id.sale_browse_number, "field 'saleBrowseNumber'");
    view = finder.findRequiredView(source, R.id.sale_send_out, "field 'saleSendOut'");
    target.saleSendOut = finder.castView(view, R.id.sale_send_out, "field 'saleSendOut'");
    view = finder.findRequiredView(source, R.id.sale_price, "field 'salePrice'");
    target.salePrice = finder.castView(view, R.id.sale_price, "field 'salePrice'");
    // The progress bar is the project's own view class, so the cast targets that type.
    view = finder.findRequiredView(source, R.id.sale_progressBar, "field 'saleProgressBar'");
    target.saleProgressBar = finder.castView(view, R.id.sale_progressBar, "field 'saleProgressBar'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views. The holder must be bound
   * again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.saleIdNumber = null;
    target.saleTimeDownView = null;
    target.tamaiLayout = null;
    target.saleImageLightOne = null;
    target.saleImageLightTwo = null;
    target.saleImageLightThree = null;
    target.saleOriginalPrice = null;
    target.saleSurplus = null;
    target.saleBrowseNumber = null;
    target.saleSendOut = null;
    target.salePrice = null;
    target.saleProgressBar = null;
  }
}
