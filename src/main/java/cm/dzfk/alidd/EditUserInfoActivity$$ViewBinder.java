/*
 * Connects EditUserInfoActivity's ten view fields to views in the given source. Click listeners go
 * only on the back arrow and the submit button, and both lead to the activity's onClick. Every
 * lookup is required, so a layout missing any of these ids fails at bind time instead of leaving a
 * null field to fail later. unbind clears the same ten fields.
 */
package cm.dzfk.alidd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by EditUserInfoActivity so the listeners can call target.onClick and the fields can
 * be written directly.
 */
public class EditUserInfoActivity$$ViewBinder<T extends EditUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click handler are only looked up and cast. No listener is set on them, so
    // their description names the field alone.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_clear, "field 'titleClear'");
    target.titleClear = finder.castView(view, R.id.title_clear, "field 'titleClear'");
    view = finder.findRequiredView(source, R.id.dianpu_name, "field 'dianpuName'");
    target.dianpuName = finder.castView(view, R.id.dianpu_name, "field 'dianpuName'");
    view = finder.findRequiredView(source, R.id.contact_name, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contact_name, "field 'contactName'");
    view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
    target.contactPhone = finder.castView(view, R.id.contact_phone, "field 'contactPhone'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // Debouncing stops a quick double tap on submit from sending two save requests back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_edit_user_info, "field 'activityEditUserInfo'");
    target.activityEditUserInfo = finder.castView(view, R.id.activity_edit_user_info, "field 'activityEditUserInfo'");
    view = finder.findRequiredView(source, R.id.loading_img, "field 'loadingImg'");
    target.loadingImg = finder.castView(view, R.id.loading_img, "field 'loadingImg'");
    view = finder.findRequiredView(source, R.id.loading_ll, "field 'loadingLl'");
    target.loadingLl = finder.castView(view, R.id.loading_ll, "field 'loadingLl'");
  }

  /**
   * Only the fields are cleared. The listeners on titleBack and submit stay on those views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleClear = null;
    target.dianpuName = null;
    target.contactName = null;
    target.contactPhone = null;
    target.submit = null;
    target.activityEditUserInfo = null;
    target.loadingImg = null;
    target.loadingLl = null;
  }
}
