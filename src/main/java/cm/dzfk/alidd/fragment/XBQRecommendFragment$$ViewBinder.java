/*
 * Binds the six view fields of an XBQRecommendFragment to views found by id in the given source,
 * and sets click handlers on two of them. unbind sets the same six fields back to null. A tap on
 * the no-data panel runs onClick() and then onClick(View), while a tap on the no-internet panel
 * runs only onClick(View). Both taps go through a debouncing listener.
 */
package cm.dzfk.alidd.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cm.dzfk.alidd.R;

public class XBQRecommendFragment$$ViewBinder<T extends XBQRecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required and then cast to the field's type, so the layout must
    // contain every one of these ids.
    view = finder.findRequiredView(source, R.id.recommend_gridvie, "field 'recommendGridvie'");
    target.recommendGridvie = finder.castView(view, R.id.recommend_gridvie, "field 'recommendGridvie'");
    view = finder.findRequiredView(source, R.id.product_details_nodata, "field 'productDetailsNodata', method 'onClick', and method 'onClick'");
    target.productDetailsNodata = finder.castView(view, R.id.product_details_nodata, "field 'productDetailsNodata'");
    // The order matters: onClick() restarts the load before onClick(View) is called with the same
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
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
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loding, "field 'loding'");
    target.loding = finder.castView(view, R.id.loding, "field 'loding'");
  }

  /**
   * ButterKnife.unbind in onDestroyView leads here, and the fragment's HTTP callbacks use the
   * resulting null recommendGridvie as their signal to do nothing.
   */
  @Override public void unbind(T target) {
    target.recommendGridvie = null;
    target.productDetailsNodata = null;
    target.productProgressBarImage = null;
    target.loadDataLl = null;
    target.xbqNoInternet = null;
    target.loding = null;
  }
}
