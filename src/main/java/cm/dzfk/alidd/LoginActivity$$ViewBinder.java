/*
 * Connects a LoginActivity instance to its layout. bind finds each required view by id, casts it
 * into the matching field, and attaches click handlers to five of them; unbind clears every field.
 * All five handlers forward to the activity's single onClick, which acts according to the clicked
 * view's id. bind needs the layout already inflated, since every lookup is required.
 */
package cm.dzfk.alidd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView fail with the quoted description when the id is absent or the
    // view has the wrong type, so the layout must contain every id below with a matching view
    // type.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Set right after the lookup because view is reused for the next one; the debouncing listener
    // drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_user, "field 'registerUser' and method 'onClick'");
    target.registerUser = finder.castView(view, R.id.register_user, "field 'registerUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget, "field 'forget' and method 'onClick'");
    target.forget = finder.castView(view, R.id.forget, "field 'forget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login, "field 'activityLogin'");
    target.activityLogin = finder.castView(view, R.id.activity_login, "field 'activityLogin'");
    view = finder.findRequiredView(source, R.id.loading_img, "field 'loadingImg'");
    target.loadingImg = finder.castView(view, R.id.loading_img, "field 'loadingImg'");
    // Setting a listener makes the loading overlay clickable, so while it is visible it takes taps
    // that would otherwise reach the views behind it.
    view = finder.findRequiredView(source, R.id.loading_ll, "field 'loadingLl' and method 'onClick'");
    target.loadingLl = finder.castView(view, R.id.loading_ll, "field 'loadingLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the nine fields bind assigned, so the activity keeps no view references afterwards.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.phone = null;
    target.pwd = null;
    target.submit = null;
    target.registerUser = null;
    target.forget = null;
    target.activityLogin = null;
    target.loadingImg = null;
    target.loadingLl = null;
  }
}
