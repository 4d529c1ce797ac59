/*
 * Connects a LiuLanActivity instance to its layout. bind looks up each required view by id, casts
 * it into the matching activity field, and attaches click handlers to the back and clear views.
 * unbind drops every field reference again. bind must run after the layout is inflated, because
 * each lookup fails if its view is absent.
 */
package cm.dzfk.alidd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LiuLanActivity$$ViewBinder<T extends LiuLanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, and
    // castView fails if the view is not of the field's type; every lookup below follows this rule.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The listener is attached right after the lookup because view is reused for the next one.
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to the activity's
    // single onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_clear, "field 'titleClear' and method 'onClick'");
    target.titleClear = finder.castView(view, R.id.title_clear, "field 'titleClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jilv_list, "field 'jilvList'");
    target.jilvList = finder.castView(view, R.id.jilv_list, "field 'jilvList'");
    view = finder.findRequiredView(source, R.id.activity_liu_lan, "field 'activityLiuLan'");
    target.activityLiuLan = finder.castView(view, R.id.activity_liu_lan, "field 'activityLiuLan'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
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
   * Nulls the same ten fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleClear = null;
    target.jilvList = null;
    target.activityLiuLan = null;
    target.refresh = null;
    target.loadingImg = null;
    target.loadingLl = null;
    target.loadText = null;
    target.noMsg = null;
  }
}
