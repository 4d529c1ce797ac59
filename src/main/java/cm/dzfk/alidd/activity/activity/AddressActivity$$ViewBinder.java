/*
 * Wires the address list screen's views into its fields and routes taps on three views to its
 * onClick method. bind finds each view in source by resource id, casts it to the field's type and
 * stores it on target; the text passed along names the field or method in the error ButterKnife
 * raises when a required view is absent. unbind clears the same seven fields afterwards, so the
 * activity stops holding those views.
 */
package cm.dzfk.alidd.activity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cm.dzfk.alidd.R;

public class AddressActivity$$ViewBinder<T extends cm.dzfk.alidd.activity.activity.AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_details_nodata, "field 'productDetailsNodata'");
    target.productDetailsNodata = finder.castView(view, R.id.product_details_nodata, "field 'productDetailsNodata'");
    view = finder.findRequiredView(source, R.id.product_progressBar_image, "field 'productProgressBarImage'");
    target.productProgressBarImage = finder.castView(view, R.id.product_progressBar_image, "field 'productProgressBarImage'");
    view = finder.findRequiredView(source, R.id.show_tishi, "field 'showTishi'");
    target.showTishi = finder.castView(view, R.id.show_tishi, "field 'showTishi'");
    view = finder.findRequiredView(source, R.id.address_list, "field 'addressList'");
    target.addressList = finder.castView(view, R.id.address_list, "field 'addressList'");
    view = finder.findRequiredView(source, R.id.activity_address, "field 'activityAddress'");
    target.activityAddress = finder.castView(view, R.id.activity_address, "field 'activityAddress'");
    // The retry panel is both a field and a click target, so the one lookup is stored first and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.xbq_no_internet, "field 'xbqNoInternet' and method 'onClick'");
    target.xbqNoInternet = finder.castView(view, R.id.xbq_no_internet, "field 'xbqNoInternet'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loding, "field 'loding'");
    target.loding = finder.castView(view, R.id.loding, "field 'loding'");
    // The back arrow and the add button have no field and only get listeners; all three listeners
    // call the same onClick, which branches on the view id.
    view = finder.findRequiredView(source, R.id.address_title_left_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.addr_title_right_text_ll, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listeners set in bind stay on their views.
    target.productDetailsNodata = null;
    target.productProgressBarImage = null;
    target.showTishi = null;
    target.addressList = null;
    target.activityAddress = null;
    target.xbqNoInternet = null;
    target.loding = null;
  }
}
