/*
 * Binds the views of SQSHActivity's layout to its fields and sends clicks to its onClick handler.
 * bind runs first: for each view id it finds the required view, casts it into the matching target
 * field and, for five of them, attaches a click listener. unbind later sets every field bound here
 * back to null. Each listener captures the final target, so clicks reach the same activity
 * instance that was bound.
 */
package cm.dzfk.alidd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SQSHActivity$$ViewBinder<T extends SQSHActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds each view with the finder, which searches the source (the activity or a view). Every
   * lookup is a required one, so a layout without any of these ids stops binding at that lookup,
   * and no later field is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method that need the view; ButterKnife puts it in the
    // error it raises when the id is missing, so it should keep matching the field names.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener ignores a second click that arrives while a click is still being
    // handled, so a double tap on back or submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_clear, "field 'titleClear'");
    target.titleClear = finder.castView(view, R.id.title_clear, "field 'titleClear'");
    view = finder.findRequiredView(source, R.id.order_id, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.order_id, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.shouhou_add, "field 'shouhouAdd' and method 'onClick'");
    target.shouhouAdd = finder.castView(view, R.id.shouhou_add, "field 'shouhouAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shouhou_add2, "field 'shouhouAdd2' and method 'onClick'");
    target.shouhouAdd2 = finder.castView(view, R.id.shouhou_add2, "field 'shouhouAdd2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shouhou_add3, "field 'shouhouAdd3' and method 'onClick'");
    target.shouhouAdd3 = finder.castView(view, R.id.shouhou_add3, "field 'shouhouAdd3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shouhou_fujian, "field 'shouhouFujian'");
    target.shouhouFujian = finder.castView(view, R.id.shouhou_fujian, "field 'shouhouFujian'");
    view = finder.findRequiredView(source, R.id.shouhou_fujian2, "field 'shouhouFujian2'");
    target.shouhouFujian2 = finder.castView(view, R.id.shouhou_fujian2, "field 'shouhouFujian2'");
    view = finder.findRequiredView(source, R.id.shouhou_fujian3, "field 'shouhouFujian3'");
    target.shouhouFujian3 = finder.castView(view, R.id.shouhou_fujian3, "field 'shouhouFujian3'");
    view = finder.findRequiredView(source, R.id.shouhou_miaoshu, "field 'shouhouMiaoshu'");
    target.shouhouMiaoshu = finder.castView(view, R.id.shouhou_miaoshu, "field 'shouhouMiaoshu'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout, the category radio group and the loading overlay are bound as fields only;
    // the activity adds their listeners or changes them itself.
    view = finder.findRequiredView(source, R.id.activity_sqsh, "field 'activitySqsh'");
    target.activitySqsh = finder.castView(view, R.id.activity_sqsh, "field 'activitySqsh'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.loading_img, "field 'loadingImg'");
    target.loadingImg = finder.castView(view, R.id.loading_img, "field 'loadingImg'");
    view = finder.findRequiredView(source, R.id.loading_ll, "field 'loadingLl'");
    target.loadingLl = finder.castView(view, R.id.loading_ll, "field 'loadingLl'");
  }

  /**
   * Clears the same fields that bind set. The click listeners stay on the views, but the views are
   * no longer reachable through the target.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleClear = null;
    target.orderId = null;
    target.shouhouAdd = null;
    target.shouhouAdd2 = null;
    target.shouhouAdd3 = null;
    target.shouhouFujian = null;
    target.shouhouFujian2 = null;
    target.shouhouFujian3 = null;
    target.shouhouMiaoshu = null;
    target.submit = null;
    target.activitySqsh = null;
    target.radioGroup = null;
    target.loadingImg = null;
    target.loadingLl = null;
  }
}
