/*
 * Connects the order list screen's views to the activity's fields through ButterKnife and routes
 * its clicks. bind finds each required view by id and casts it into the matching field, and unbind
 * nulls all ten fields. The back button and the five status tabs each get a debounced listener
 * that passes the clicked view to target.onClick(View), which tells them apart by id. The search
 * box and the fragment frame are bound as fields only, with no listener.
 */
package cm.dzfk.alidd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderListActivity$$ViewBinder<T extends cm.dzfk.alidd.OrderListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up one by one from the source. An id missing from the layout makes
   * findRequiredView fail, and its message names the field through the quoted text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Each handler passes p0, the clicked view, so one onClick(View) method can serve all six
    // buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_clear, "field 'titleClear'");
    target.titleClear = finder.castView(view, R.id.title_clear, "field 'titleClear'");
    view = finder.findRequiredView(source, R.id.tab_search, "field 'tabSearch'");
    target.tabSearch = finder.castView(view, R.id.tab_search, "field 'tabSearch'");
    // The tabs are also stored as fields because the activity checks one of them when it starts.
    view = finder.findRequiredView(source, R.id.tab_all, "field 'tabAll' and method 'onClick'");
    target.tabAll = finder.castView(view, R.id.tab_all, "field 'tabAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_no_pay, "field 'tabNoPay' and method 'onClick'");
    target.tabNoPay = finder.castView(view, R.id.tab_no_pay, "field 'tabNoPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_no_touser, "field 'tabNoTouser' and method 'onClick'");
    target.tabNoTouser = finder.castView(view, R.id.tab_no_touser, "field 'tabNoTouser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_no_get, "field 'tabNoGet' and method 'onClick'");
    target.tabNoGet = finder.castView(view, R.id.tab_no_get, "field 'tabNoGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_order_complete, "field 'tabOrderComplete' and method 'onClick'");
    target.tabOrderComplete = finder.castView(view, R.id.tab_order_complete, "field 'tabOrderComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_list_frame, "field 'orderListFrame'");
    target.orderListFrame = finder.castView(view, R.id.order_list_frame, "field 'orderListFrame'");
  }

  /**
   * Nulls every field that bind set, tabs included; the click listeners on the views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleClear = null;
    target.tabSearch = null;
    target.tabAll = null;
    target.tabNoPay = null;
    target.tabNoTouser = null;
    target.tabNoGet = null;
    target.tabOrderComplete = null;
    target.orderListFrame = null;
  }
}
