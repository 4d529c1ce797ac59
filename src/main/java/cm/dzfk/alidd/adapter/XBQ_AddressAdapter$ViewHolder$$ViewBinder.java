/*
 * Looks up each of the nine subviews of one address row by resource id in the source passed to
 * bind, and stores it, cast to the field's declared type, in the matching field of an
 * XBQ_AddressAdapter.ViewHolder. unbind clears the same nine fields to null. The finder does both
 * the lookup and the cast, so bind depends on the row layout containing every id listed here. The
 * quoted field description passed with each id is used only to name the field if a required lookup
 * fails.
 */
package cm.dzfk.alidd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cm.dzfk.alidd.R;

public class XBQ_AddressAdapter$ViewHolder$$ViewBinder<T extends XBQ_AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of statements finds a view and then casts it
    // into its typed field, and no pair depends on another.
    View view;
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.address_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.address_phone, "field 'addressPhone'");
    target.addressPhone = finder.castView(view, R.id.address_phone, "field 'addressPhone'");
    view = finder.findRequiredView(source, R.id.address_infor, "field 'addressInfor'");
    target.addressInfor = finder.castView(view, R.id.address_infor, "field 'addressInfor'");
    view = finder.findRequiredView(source, R.id.address_wuliu, "field 'addressWuliu'");
    target.addressWuliu = finder.castView(view, R.id.address_wuliu, "field 'addressWuliu'");
    view = finder.findRequiredView(source, R.id.select_address, "field 'selectAddress'");
    target.selectAddress = finder.castView(view, R.id.select_address, "field 'selectAddress'");
    view = finder.findRequiredView(source, R.id.delete_text, "field 'deleteText'");
    target.deleteText = finder.castView(view, R.id.delete_text, "field 'deleteText'");
    view = finder.findRequiredView(source, R.id.delete_addr_ll, "field 'deleteAddrLl'");
    target.deleteAddrLl = finder.castView(view, R.id.delete_addr_ll, "field 'deleteAddrLl'");
    view = finder.findRequiredView(source, R.id.amend_text, "field 'amendText'");
    target.amendText = finder.castView(view, R.id.amend_text, "field 'amendText'");
    view = finder.findRequiredView(source, R.id.amend_addr_ll, "field 'amendAddrLl'");
    target.amendAddrLl = finder.castView(view, R.id.amend_addr_ll, "field 'amendAddrLl'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder no longer references the row's
   * views once it is released.
   */
  @Override public void unbind(T target) {
    target.addressName = null;
    target.addressPhone = null;
    target.addressInfor = null;
    target.addressWuliu = null;
    target.selectAddress = null;
    target.deleteText = null;
    target.deleteAddrLl = null;
    target.amendText = null;
    target.amendAddrLl = null;
  }
}
