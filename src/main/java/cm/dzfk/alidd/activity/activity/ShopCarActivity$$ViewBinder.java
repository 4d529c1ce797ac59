/*
 * Connects the cart screen's views to the activity's fields and sends taps on five of them to the
 * activity's single onClick handler. bind looks up each view by its resource id, casts it to the
 * field's type and stores it on the target. unbind clears the same fifteen fields. bind has to run
 * after the layout is inflated, because every lookup is required.
 */
package cm.dzfk.alidd.activity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cm.dzfk.alidd.R;

public class ShopCarActivity$$ViewBinder<T extends cm.dzfk.alidd.activity.activity.ShopCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when a view with the given id is absent from source. The quoted
   * description names the field and method in that error. The local view is reused for each
   * lookup, so every listener below is attached to the view that was found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xbq_title_left_button, "field 'xbqTitleLeftButton' and method 'onClick'");
    target.xbqTitleLeftButton = finder.castView(view, R.id.xbq_title_left_button, "field 'xbqTitleLeftButton'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on its id. The same handler
        // serves the back button, the checkout/delete button, both retry panels and the edit
        // toggle.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xbq_title_text, "field 'xbqTitleText'");
    target.xbqTitleText = finder.castView(view, R.id.xbq_title_text, "field 'xbqTitleText'");
    view = finder.findRequiredView(source, R.id.shop_car_list, "field 'shopCarList'");
    target.shopCarList = finder.castView(view, R.id.shop_car_list, "field 'shopCarList'");
    view = finder.findRequiredView(source, R.id.shop_car_all_select, "field 'shopCarAllSelect'");
    target.shopCarAllSelect = finder.castView(view, R.id.shop_car_all_select, "field 'shopCarAllSelect'");
    view = finder.findRequiredView(source, R.id.sum_shop_car_money, "field 'sumShopCarMoney'");
    target.sumShopCarMoney = finder.castView(view, R.id.sum_shop_car_money, "field 'sumShopCarMoney'");
    // Besides being stored, this button gets a click listener. Its tap either checks out or
    // deletes, depending on the activity's edit mode.
    view = finder.findRequiredView(source, R.id.shop_car_sum, "field 'shopCarSum' and method 'onClick'");
    target.shopCarSum = finder.castView(view, R.id.shop_car_sum, "field 'shopCarSum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_details_nodata, "field 'productDetailsNodata' and method 'onClick'");
    target.productDetailsNodata = finder.castView(view, R.id.product_details_nodata, "field 'productDetailsNodata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_progressBar_image, "field 'productProgressBarImage'");
    target.productProgressBarImage = finder.castView(view, R.id.product_progressBar_image, "field 'productProgressBarImage'");
    view = finder.findRequiredView(source, R.id.load_data_ll, "field 'loadDataLl'");
    target.loadDataLl = finder.castView(view, R.id.load_data_ll, "field 'loadDataLl'");
    view = finder.findRequiredView(source, R.id.xbq_no_internet, "field 'xbqNoInternet' and method 'onClick'");
    target.xbqNoInternet = finder.castView(view, R.id.xbq_no_internet, "field 'xbqNoInternet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loding, "field 'loding'");
    target.loding = finder.castView(view, R.id.loding, "field 'loding'");
    view = finder.findRequiredView(source, R.id.activity_shop_car_rl, "field 'activityShopCarRl'");
    target.activityShopCarRl = finder.castView(view, R.id.activity_shop_car_rl, "field 'activityShopCarRl'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'title_right_text'");
    target.title_right_text = finder.castView(view, R.id.title_right_text, "field 'title_right_text'");
    view = finder.findRequiredView(source, R.id.title_right_text_ll, "field 'title_right_text_ll' and method 'onClick'");
    target.title_right_text_ll = finder.castView(view, R.id.title_right_text_ll, "field 'title_right_text_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_cart_nodata, "field 'shop_cart_nodata'");
    target.shop_cart_nodata = finder.castView(view, R.id.shop_cart_nodata, "field 'shop_cart_nodata'");
  }

  /**
   * Clears each field that bind filled, in the same order, so the target holds no view references
   * after unbinding. Any field read after this point is null.
   */
  @Override public void unbind(T target) {
    target.xbqTitleLeftButton = null;
    target.xbqTitleText = null;
    target.shopCarList = null;
    target.shopCarAllSelect = null;
    target.sumShopCarMoney = null;
    target.shopCarSum = null;
    target.productDetailsNodata = null;
    target.productProgressBarImage = null;
    target.loadDataLl = null;
    target.xbqNoInternet = null;
    target.loding = null;
    target.activityShopCarRl = null;
    target.title_right_text = null;
    target.title_right_text_ll = null;
    target.shop_cart_nodata = null;
  }
}
