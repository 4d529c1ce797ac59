/*
 * Looks up the ten views of one shopping-cart row by resource id and stores each in the matching
 * field of the cart adapter's ViewHolder, then sets those fields back to null in unbind. bind must
 * run before any holder field is read, and the adapter's ViewHolder constructor does this through
 * ButterKnife.bind. The quoted string passed with each id names the target field, so a failed
 * lookup or cast reports which field it was for.
 */
package cm.dzfk.alidd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cm.dzfk.alidd.R;

public class XBQ_ShopCartAdapter$ViewHolder$$ViewBinder<T extends XBQ_ShopCartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source view,
    // and castView converts the result to the field's declared type, here a CheckBox.
    view = finder.findRequiredView(source, R.id.shop_car_list_item_radio, "field 'shopCarListItemRadio'");
    target.shopCarListItemRadio = finder.castView(view, R.id.shop_car_list_item_radio, "field 'shopCarListItemRadio'");
    view = finder.findRequiredView(source, R.id.shop_car_list_item_image, "field 'shopCarListItemImage'");
    target.shopCarListItemImage = finder.castView(view, R.id.shop_car_list_item_image, "field 'shopCarListItemImage'");
    view = finder.findRequiredView(source, R.id.shop_car_standard, "field 'shopCarStandard'");
    target.shopCarStandard = finder.castView(view, R.id.shop_car_standard, "field 'shopCarStandard'");
    view = finder.findRequiredView(source, R.id.shop_car_send_address, "field 'shopCarSendAddress'");
    target.shopCarSendAddress = finder.castView(view, R.id.shop_car_send_address, "field 'shopCarSendAddress'");
    view = finder.findRequiredView(source, R.id.shop_car_list_item_price, "field 'shopCarListItemPrice'");
    target.shopCarListItemPrice = finder.castView(view, R.id.shop_car_list_item_price, "field 'shopCarListItemPrice'");
    view = finder.findRequiredView(source, R.id.shop_car_subtract, "field 'shopCarSubtract'");
    target.shopCarSubtract = finder.castView(view, R.id.shop_car_subtract, "field 'shopCarSubtract'");
    view = finder.findRequiredView(source, R.id.shop_car_list_item_number, "field 'shopCarListItemNumber'");
    target.shopCarListItemNumber = finder.castView(view, R.id.shop_car_list_item_number, "field 'shopCarListItemNumber'");
    view = finder.findRequiredView(source, R.id.shop_car_add, "field 'shopCarAdd'");
    target.shopCarAdd = finder.castView(view, R.id.shop_car_add, "field 'shopCarAdd'");
    view = finder.findRequiredView(source, R.id.shop_car_product_number, "field 'shopCarProductNumber'");
    target.shopCarProductNumber = finder.castView(view, R.id.shop_car_product_number, "field 'shopCarProductNumber'");
    // add_item_ll is the container that the adapter hides while a row is in edit mode.
    view = finder.findRequiredView(source, R.id.add_item_ll, "field 'add_item_ll'");
    target.add_item_ll = finder.castView(view, R.id.add_item_ll, "field 'add_item_ll'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind set, so the holder keeps no references to the
    // row's views.
    target.shopCarListItemRadio = null;
    target.shopCarListItemImage = null;
    target.shopCarStandard = null;
    target.shopCarSendAddress = null;
    target.shopCarListItemPrice = null;
    target.shopCarSubtract = null;
    target.shopCarListItemNumber = null;
    target.shopCarAdd = null;
    target.shopCarProductNumber = null;
    target.add_item_ll = null;
  }
}
