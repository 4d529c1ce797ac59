/*
 * Links the views of the activity's inflated layout to its annotated fields through ButterKnife's
 * Finder. bind looks up each required id in the source, casts it to the field's declared type and
 * stores it on the target; unbind clears the same fields. The target's field names and types must
 * match these assignments, so a field change in MainActivity has to be mirrored here.
 */
package cm.dzfk.alidd;

import android.view.View;

public class MainActivity$$ViewBinder<T extends cm.dzfk.alidd.MainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description if the id is absent from the
   * source, so a layout missing any of these eleven ids cannot finish binding; castView then
   * checks the view against the field's type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_frame, "field 'mainFrame'");
    target.mainFrame = finder.castView(view, R.id.main_frame, "field 'mainFrame'");
    view = finder.findRequiredView(source, R.id.bottom_xianhuo, "field 'bottomXianhuo'");
    target.bottomXianhuo = finder.castView(view, R.id.bottom_xianhuo, "field 'bottomXianhuo'");
    view = finder.findRequiredView(source, R.id.bottom_temai, "field 'bottomTemai'");
    target.bottomTemai = finder.castView(view, R.id.bottom_temai, "field 'bottomTemai'");
    view = finder.findRequiredView(source, R.id.bottom_pinpaijie, "field 'bottomPinpaijie'");
    target.bottomPinpaijie = finder.castView(view, R.id.bottom_pinpaijie, "field 'bottomPinpaijie'");
    view = finder.findRequiredView(source, R.id.bottom_kefu, "field 'bottomKefu'");
    target.bottomKefu = finder.castView(view, R.id.bottom_kefu, "field 'bottomKefu'");
    view = finder.findRequiredView(source, R.id.bottom_wode, "field 'bottomWode'");
    target.bottomWode = finder.castView(view, R.id.bottom_wode, "field 'bottomWode'");
    // menu_bottom and main_rootview go into plain View fields, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.menu_bottom, "field 'mMenu_bottom'");
    target.mMenu_bottom = view;
    view = finder.findRequiredView(source, R.id.main_rootview, "field 'mMain_rootview'");
    target.mMain_rootview = view;
    view = finder.findRequiredView(source, R.id.main_shop_cart, "field 'main_shop_cart'");
    target.main_shop_cart = finder.castView(view, R.id.main_shop_cart, "field 'main_shop_cart'");
    view = finder.findRequiredView(source, R.id.product_shopcar, "field 'product_shopcar'");
    target.product_shopcar = finder.castView(view, R.id.product_shopcar, "field 'product_shopcar'");
    view = finder.findRequiredView(source, R.id.shop_car_text_number, "field 'shop_car_text_number'");
    target.shop_car_text_number = finder.castView(view, R.id.shop_car_text_number, "field 'shop_car_text_number'");
  }

  /**
   * Nulls exactly the eleven fields that bind sets, so no bound view stays reachable through the
   * target after unbinding.
   */
  @Override public void unbind(T target) {
    target.mainFrame = null;
    target.bottomXianhuo = null;
    target.bottomTemai = null;
    target.bottomPinpaijie = null;
    target.bottomKefu = null;
    target.bottomWode = null;
    target.mMenu_bottom = null;
    target.mMain_rootview = null;
    target.main_shop_cart = null;
    target.product_shopcar = null;
    target.shop_car_text_number = null;
  }
}
