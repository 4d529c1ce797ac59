/*
 * Connects the collect screen's views to the activity's fields through ButterKnife. bind looks up
 * each required view by id in the source and casts it into the matching field of the target, and
 * unbind sets those same ten fields back to null. Only the back button also gets a click handler,
 * which calls the activity's no-argument onClick.
 */
package cm.dzfk.alidd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyCollectActivity$$ViewBinder<T extends cm.dzfk.alidd.MyCollectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout, and its message names the field
   * through the quoted text. Each found view is then cast to the declared type of its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debounced listener drops clicks that come before the previous click's frame has passed,
    // so a quick double tap calls onClick, and finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_clear, "field 'titleClear'");
    target.titleClear = finder.castView(view, R.id.title_clear, "field 'titleClear'");
    view = finder.findRequiredView(source, R.id.collect_list, "field 'collectList'");
    target.collectList = finder.castView(view, R.id.collect_list, "field 'collectList'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.collect_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.activity_my_collect, "field 'activityMyCollect'");
    target.activityMyCollect = finder.castView(view, R.id.activity_my_collect, "field 'activityMyCollect'");
    view = finder.findRequiredView(source, R.id.loading_img, "field 'loadingImg'");
    target.loadingImg = finder.castView(view, R.id.loading_img, "field 'loadingImg'");
    view = finder.findRequiredView(source, R.id.loading_ll, "field 'loadingLl'");
    target.loadingLl = finder.castView(view, R.id.loading_ll, "field 'loadingLl'");
    view = finder.findRequiredView(source, R.id.load_text, "field 'loadText'");
    target.loadText = finder.castView(view, R.id.load_text, "field 'loadText'");
    view = finder.findRequiredView(source, R.id.no_msg, "field 'noMsg'");
    target.noMsg = finder.castView(view, R.id.no_msg, "field 'noMsg'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views; these fields must
   * not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleClear = null;
    target.collectList = null;
    target.refresh = null;
    target.activityMyCollect = null;
    target.loadingImg = null;
    target.loadingLl = null;
    target.loadText = null;
    target.noMsg = null;
  }
}
