/*
 * Wires the add/edit address form's views into its fields and sends taps on three views to its
 * onClick method. bind finds each view in source by resource id, casts it to the field's type and
 * stores it on target; the text passed names the field or method in the error ButterKnife raises
 * when a required view is absent. unbind clears the eight fields afterwards, while the listeners
 * stay on their views.
 */
package cm.dzfk.alidd.activity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cm.dzfk.alidd.R;

public class AmendAddressActivity$$ViewBinder<T extends cm.dzfk.alidd.activity.activity.AmendAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.amend_addr_tishi, "field 'amendAddrTishi'");
    target.amendAddrTishi = finder.castView(view, R.id.amend_addr_tishi, "field 'amendAddrTishi'");
    view = finder.findRequiredView(source, R.id.name_editText, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.name_editText, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.phone_editText, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.phone_editText, "field 'phoneEditText'");
    // The place text is a field and also a click target, since tapping it opens the city picker.
    view = finder.findRequiredView(source, R.id.select_address_text, "field 'selectAddressText' and method 'onClick'");
    target.selectAddressText = finder.castView(view, R.id.select_address_text, "field 'selectAddressText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.address_infor_edit, "field 'addressInforEdit'");
    target.addressInforEdit = finder.castView(view, R.id.address_infor_edit, "field 'addressInforEdit'");
    view = finder.findRequiredView(source, R.id.Email_edit, "field 'EmailEdit'");
    target.EmailEdit = finder.castView(view, R.id.Email_edit, "field 'EmailEdit'");
    view = finder.findRequiredView(source, R.id.beizhu_edit, "field 'beizhuEdit'");
    target.beizhuEdit = finder.castView(view, R.id.beizhu_edit, "field 'beizhuEdit'");
    // The save button is kept as a field and also gets a listener that sends the tap to onClick.
    view = finder.findRequiredView(source, R.id.save_address, "field 'saveAddress' and method 'onClick'");
    target.saveAddress = finder.castView(view, R.id.save_address, "field 'saveAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back arrow has no field; it is looked up only to get a listener.
    view = finder.findRequiredView(source, R.id.address_title_left_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing these drops the activity's hold on its views.
    target.amendAddrTishi = null;
    target.nameEditText = null;
    target.phoneEditText = null;
    target.selectAddressText = null;
    target.addressInforEdit = null;
    target.EmailEdit = null;
    target.beizhuEdit = null;
    target.saveAddress = null;
  }
}
