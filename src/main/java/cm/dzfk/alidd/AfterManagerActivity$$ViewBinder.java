/*
 * Connects an AfterManagerActivity instance to its layout: bind looks up ten views by resource id
 * in the given source, stores each in the matching target field, and wires clicks on the back
 * button to target.onClick. unbind later sets the same ten fields back to null. The two methods
 * are meant to be called in that order, so the activity holds view references only between them.
 */
package cm.dzfk.alidd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AfterManagerActivity$$ViewBinder<T extends AfterManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and puts the description string in its message.
    // The same view variable is reused for every lookup that follows.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so quick repeated taps on the back button call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_clear, "field 'titleClear'");
    target.titleClear = finder.castView(view, R.id.title_clear, "field 'titleClear'");
    view = finder.findRequiredView(source, R.id.activity_after_manager, "field 'activityAfterManager'");
    target.activityAfterManager = finder.castView(view, R.id.activity_after_manager, "field 'activityAfterManager'");
    view = finder.findRequiredView(source, R.id.loading_img, "field 'loadingImg'");
    target.loadingImg = finder.castView(view, R.id.loading_img, "field 'loadingImg'");
    view = finder.findRequiredView(source, R.id.load_text, "field 'loadText'");
    target.loadText = finder.castView(view, R.id.load_text, "field 'loadText'");
    view = finder.findRequiredView(source, R.id.loading_ll, "field 'loadingLl'");
    target.loadingLl = finder.castView(view, R.id.loading_ll, "field 'loadingLl'");
    view = finder.findRequiredView(source, R.id.no_msg, "field 'noMsg'");
    target.noMsg = finder.castView(view, R.id.no_msg, "field 'noMsg'");
    view = finder.findRequiredView(source, R.id.Shouhou_list, "field 'ShouhouList'");
    target.ShouhouList = finder.castView(view, R.id.Shouhou_list, "field 'ShouhouList'");
    view = finder.findRequiredView(source, R.id.collect_refresh, "field 'collectRefresh'");
    target.collectRefresh = finder.castView(view, R.id.collect_refresh, "field 'collectRefresh'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity no longer holds its views through
   * them. The click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleClear = null;
    target.activityAfterManager = null;
    target.loadingImg = null;
    target.loadText = null;
    target.loadingLl = null;
    target.noMsg = null;
    target.ShouhouList = null;
    target.collectRefresh = null;
  }
}
