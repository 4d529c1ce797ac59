/*
 * Wires RegisterActivity's layout to its fields: bind looks up each required view by id in source,
 * casts it to the field's type and stores it on target. The back icon, the code button and the
 * submit button each get a debounced click listener that forwards to target.onClick, which tells
 * them apart by view id. unbind clears the same eight fields, so the activity may use them only
 * between bind and unbind.
 */
package cm.dzfk.alidd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the error ButterKnife raises when the id is absent from
    // source, so a missing view fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The debouncing listener collapses rapid repeated taps into a single doClick, so onClick is
    // not run several times for one burst of taps.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.pwd_again, "field 'pwdAgain'");
    target.pwdAgain = finder.castView(view, R.id.pwd_again, "field 'pwdAgain'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound as a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.activity_register, "field 'activityRegister'");
    target.activityRegister = finder.castView(view, R.id.activity_register, "field 'activityRegister'");
  }

  /**
   * Only the field references are nulled; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.phone = null;
    target.yanzhengma = null;
    target.huoqu = null;
    target.pwd = null;
    target.pwdAgain = null;
    target.submit = null;
    target.activityRegister = null;
  }
}
