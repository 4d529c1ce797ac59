/*
 * Generated ButterKnife binder that fills the seven view fields of XBQPuPAdapter's row holder from
 * the inflated row and clears them again on unbind.
 */
package cm.dzfk.alidd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cm.dzfk.alidd.R;

public class XBQPuPAdapter$ViewHolder$$ViewBinder<T extends XBQPuPAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds a required view by id inside source and casts it to the field's declared type.
   * The quoted field name appears only in the error raised when a view is missing or has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_icon_pup, "field 'imageIconPup'");
    target.imageIconPup = finder.castView(view, R.id.image_icon_pup, "field 'imageIconPup'");
    view = finder.findRequiredView(source, R.id.standard_text_pup, "field 'standardTextPup'");
    target.standardTextPup = finder.castView(view, R.id.standard_text_pup, "field 'standardTextPup'");
    view = finder.findRequiredView(source, R.id.price_text_pup, "field 'priceTextPup'");
    target.priceTextPup = finder.castView(view, R.id.price_text_pup, "field 'priceTextPup'");
    view = finder.findRequiredView(source, R.id.shopcar_vendibility, "field 'shopcarVendibility'");
    target.shopcarVendibility = finder.castView(view, R.id.shopcar_vendibility, "field 'shopcarVendibility'");
    view = finder.findRequiredView(source, R.id.shopcar_subtract, "field 'shopcarSubtract'");
    target.shopcarSubtract = finder.castView(view, R.id.shopcar_subtract, "field 'shopcarSubtract'");
    // The quantity field is bound to the shop_car_danjian_number id, not to an id that matches its
    // own name.
    view = finder.findRequiredView(source, R.id.shop_car_danjian_number, "field 'shopcarCommodityNumber'");
    target.shopcarCommodityNumber = finder.castView(view, R.id.shop_car_danjian_number, "field 'shopcarCommodityNumber'");
    view = finder.findRequiredView(source, R.id.shopcar_add, "field 'shopcarAdd'");
    target.shopcarAdd = finder.castView(view, R.id.shopcar_add, "field 'shopcarAdd'");
  }

  /**
   * Nulls every bound field, so the holder no longer references the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.imageIconPup = null;
    target.standardTextPup = null;
    target.priceTextPup = null;
    target.shopcarVendibility = null;
    target.shopcarSubtract = null;
    target.shopcarCommodityNumber = null;
    target.shopcarAdd = null;
  }
}
