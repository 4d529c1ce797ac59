/*
 * Connects WebActivity's five view fields to its layout and sends taps on the back arrow and on
 * the title-bar text view to onClick, which closes the screen or reloads the page. unbind clears
 * the same five fields.
 */
package cm.dzfk.alidd;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    // Here title_clear gets a listener, since WebActivity's onClick handles it as reload.
    view = finder.findRequiredView(source, R.id.title_clear, "field 'titleClear' and method 'onClick'");
    target.titleClear = finder.castView(view, R.id.title_clear, "field 'titleClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The WebView itself gets no listener; its clients are set later in initViews.
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
    view = finder.findRequiredView(source, R.id.activity_web, "field 'activityWeb'");
    target.activityWeb = finder.castView(view, R.id.activity_web, "field 'activityWeb'");
  }

  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleClear = null;
    target.web = null;
    target.activityWeb = null;
  }
}
