/*
 * Connects ResetPwdActivity's fields to its layout: bind finds each required view by id in source,
 * casts it to the field type and assigns it to target. The back icon, the code button and the
 * submit button get debounced click listeners that all call target.onClick, where the view id
 * selects the action. unbind clears the same eight fields afterwards.
 */
package cm.dzfk.alidd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every listed
    // view must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.yanzhengma, "field 'yanzhengma'");
    target.yanzhengma = finder.castView(view, R.id.yanzhengma, "field 'yanzhengma'");
    view = finder.findRequiredView(source, R.id.huoqu, "field 'huoqu' and method 'onClick'");
    target.huoqu = finder.castView(view, R.id.huoqu, "field 'huoqu'");
    // This uses the same debounced forwarding as the back icon, so rapid taps on the code button
    // collapse into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'newPwd'");
    target.newPwd = finder.castView(view, R.id.new_pwd, "field 'newPwd'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout and the second password field are bound after the listeners and get no click
    // handling; their place in the sequence has no effect.
    view = finder.findRequiredView(source, R.id.activity_reset_pwd, "field 'activityResetPwd'");
    target.activityResetPwd = finder.castView(view, R.id.activity_reset_pwd, "field 'activityResetPwd'");
    view = finder.findRequiredView(source, R.id.pwd_again, "field 'pwdAgain'");
    target.pwdAgain = finder.castView(view, R.id.pwd_again, "field 'pwdAgain'");
  }

  /**
   * Only the field references are cleared; the listeners attached in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.phone = null;
    target.yanzhengma = null;
    target.huoqu = null;
    target.newPwd = null;
    target.submit = null;
    target.activityResetPwd = null;
    target.pwdAgain = null;
  }
}
