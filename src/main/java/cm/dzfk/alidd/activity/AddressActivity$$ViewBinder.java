/*
 * ButterKnife binder for AddressActivity that looks up each bound view by id, casts it into the
 * matching field, and routes clicks to target.onClick. findRequiredView fails with an error naming
 * the field or method in the description string when the id is missing from the layout.
 * DebouncingOnClickListener drops rapid repeat clicks. unbind nulls the same seven fields that
 * bind fills.
 */
package cm.dzfk.alidd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cm.dzfk.alidd.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The retry panel both fills a field and gets a click listener, so its description string
    // names both for error messages.
    view = finder.findRequiredView(source, R.id.xbq_no_internet, "field 'xbqNoInternet' and method 'onClick'");
    target.xbqNoInternet = finder.castView(view, R.id.xbq_no_internet, "field 'xbqNoInternet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loding, "field 'loding'");
    target.loding = finder.castView(view, R.id.loding, "field 'loding'");
    // The back arrow and the right title area get only a click listener and have no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.address_title_left_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addr_title_right_text_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.productDetailsNodata = null;
    target.productProgressBarImage = null;
    target.showTishi = null;
    target.addressList = null;
    target.activityAddress = null;
    target.xbqNoInternet = null;
    target.loding = null;
  }
}
