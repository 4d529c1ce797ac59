/*
 * Connects ServCenterActivity's thirteen view fields to its layout. Taps on the back arrow, the
 * call icon and the agreement text go to the activity's onClick, which dispatches on view id. The
 * remaining views are only looked up and cast, which gives the activity references without
 * listeners. unbind sets the same thirteen fields back to null.
 */
package cm.dzfk.alidd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ServCenterActivity$$ViewBinder<T extends ServCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message text names both the field and the method, so if the id is missing from the
    // layout, the thrown error says which binding needs it.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Each debounced listener forwards to the same target.onClick and drops clicks that follow
    // another too quickly, so a double tap on the back arrow finishes the screen once.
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
    view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = finder.castView(view, R.id.imageView4, "field 'imageView4'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.zhigong, "field 'zhigong'");
    target.zhigong = finder.castView(view, R.id.zhigong, "field 'zhigong'");
    view = finder.findRequiredView(source, R.id.danbao, "field 'danbao'");
    target.danbao = finder.castView(view, R.id.danbao, "field 'danbao'");
    view = finder.findRequiredView(source, R.id.zhijian, "field 'zhijian'");
    target.zhijian = finder.castView(view, R.id.zhijian, "field 'zhijian'");
    view = finder.findRequiredView(source, R.id.tiyan, "field 'tiyan'");
    target.tiyan = finder.castView(view, R.id.tiyan, "field 'tiyan'");
    // Linzi keeps its capitalised name because the field in the activity is declared that way;
    // renaming only one side breaks this assignment.
    view = finder.findRequiredView(source, R.id.Linzi, "field 'Linzi'");
    target.Linzi = finder.castView(view, R.id.Linzi, "field 'Linzi'");
    view = finder.findRequiredView(source, R.id.call, "field 'call' and method 'onClick'");
    target.call = finder.castView(view, R.id.call, "field 'call'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The agreement text is the third clickable; a tap here ends with the activity opening the
    // agreement page.
    view = finder.findRequiredView(source, R.id.show_xieyi, "field 'showXieyi' and method 'onClick'");
    target.showXieyi = finder.castView(view, R.id.show_xieyi, "field 'showXieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_serv_center, "field 'activityServCenter'");
    target.activityServCenter = finder.castView(view, R.id.activity_serv_center, "field 'activityServCenter'");
  }

  /**
   * unbind releases only the view fields; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleClear = null;
    target.imageView4 = null;
    target.imageView3 = null;
    target.zhigong = null;
    target.danbao = null;
    target.zhijian = null;
    target.tiyan = null;
    target.Linzi = null;
    target.call = null;
    target.showXieyi = null;
    target.activityServCenter = null;
  }
}
