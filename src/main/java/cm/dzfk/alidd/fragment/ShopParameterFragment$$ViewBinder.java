/*
 * Binds the single ListView field to product_parameter_list in the inflated layout, failing at
 * bind time if that id is absent, and nulls the field on unbind.
 */
package cm.dzfk.alidd.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cm.dzfk.alidd.R;

public class ShopParameterFragment$$ViewBinder<T extends ShopParameterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_parameter_list, "field 'productParameterList'");
    target.productParameterList = finder.castView(view, R.id.product_parameter_list, "field 'productParameterList'");
  }

  @Override public void unbind(T target) {
    target.productParameterList = null;
  }
}
