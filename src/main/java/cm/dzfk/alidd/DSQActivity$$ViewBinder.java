/*
 * Connects DSQActivity's nine view fields to views in the given source and sends every click on
 * them to the activity's single onClick method. bind looks up each id in turn, casts the view to
 * the field's declared type, stores it on the target and attaches a debouncing listener. unbind
 * clears the same nine fields. Every lookup is required, so bind fails at once if the source lacks
 * any of these ids.
 */
package cm.dzfk.alidd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by DSQActivity so the listeners can call target.onClick and write its
 * package-private fields directly.
 */
public class DSQActivity$$ViewBinder<T extends DSQActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field and the method, and it appears in the error raised
   * when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target, not view, so
    // reassigning view does not change where earlier clicks go.
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // on the back arrow calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText' and method 'onClick'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_clear, "field 'titleClear' and method 'onClick'");
    target.titleClear = finder.castView(view, R.id.title_clear, "field 'titleClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shangwuhezhuo, "field 'shangwuhezhuo' and method 'onClick'");
    target.shangwuhezhuo = finder.castView(view, R.id.shangwuhezhuo, "field 'shangwuhezhuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.join, "field 'join' and method 'onClick'");
    target.join = finder.castView(view, R.id.join, "field 'join'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.changjiaruzhu, "field 'changjiaruzhu' and method 'onClick'");
    target.changjiaruzhu = finder.castView(view, R.id.changjiaruzhu, "field 'changjiaruzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact, "field 'contact' and method 'onClick'");
    target.contact = finder.castView(view, R.id.contact, "field 'contact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wenlianjianjie, "field 'wenlianjianjie' and method 'onClick'");
    target.wenlianjianjie = finder.castView(view, R.id.wenlianjianjie, "field 'wenlianjianjie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout also gets a listener, so a tap on empty space on the screen also reaches
    // onClick.
    view = finder.findRequiredView(source, R.id.activity_dsq, "field 'activityDsq' and method 'onClick'");
    target.activityDsq = finder.castView(view, R.id.activity_dsq, "field 'activityDsq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here. The listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleClear = null;
    target.shangwuhezhuo = null;
    target.join = null;
    target.changjiaruzhu = null;
    target.contact = null;
    target.wenlianjianjie = null;
    target.activityDsq = null;
  }
}
