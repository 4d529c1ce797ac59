/*
 * Connects SaleActivity's annotated view fields to the views of its layout, and sends taps on the
 * back arrow and the add button to its onClick, which tells them apart by view id. bind must run
 * after the layout is set, because every lookup is required. unbind clears the same ten fields so
 * the activity no longer holds the views.
 */
package cm.dzfk.alidd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SaleActivity$$ViewBinder<T extends SaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout.
    // castView turns the View into the field's declared type, here ImageView.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener drops clicks that follow another too quickly, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_clear, "field 'titleClear'");
    target.titleClear = finder.castView(view, R.id.title_clear, "field 'titleClear'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.activity_sale, "field 'activitySale'");
    target.activitySale = finder.castView(view, R.id.activity_sale, "field 'activitySale'");
    view = finder.findRequiredView(source, R.id.enter_id, "field 'enterId'");
    target.enterId = finder.castView(view, R.id.enter_id, "field 'enterId'");
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = finder.castView(view, R.id.bt_add, "field 'btAdd'");
    // The listener is set up the same way as for the back arrow. Both feed target.onClick, whose
    // switch on the id chooses between closing the screen and adding a coupon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_img, "field 'loadingImg'");
    target.loadingImg = finder.castView(view, R.id.loading_img, "field 'loadingImg'");
    view = finder.findRequiredView(source, R.id.load_text, "field 'loadText'");
    target.loadText = finder.castView(view, R.id.load_text, "field 'loadText'");
    view = finder.findRequiredView(source, R.id.loading_ll, "field 'loadingLl'");
    target.loadingLl = finder.castView(view, R.id.loading_ll, "field 'loadingLl'");
  }

  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleClear = null;
    target.list = null;
    target.activitySale = null;
    target.enterId = null;
    target.btAdd = null;
    target.loadingImg = null;
    target.loadText = null;
    target.loadingLl = null;
  }
}
