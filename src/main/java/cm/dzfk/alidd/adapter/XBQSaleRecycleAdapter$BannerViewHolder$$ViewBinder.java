/*
 * Generated ButterKnife binder that finds the banner widget by id for XBQSaleRecycleAdapter's
 * banner row holder, failing if it is absent, and nulls the field on unbind.
 */
package cm.dzfk.alidd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cm.dzfk.alidd.R;

public class XBQSaleRecycleAdapter$BannerViewHolder$$ViewBinder<T extends XBQSaleRecycleAdapter.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientbanner, "field 'convenientbanner'");
    target.convenientbanner = finder.castView(view, R.id.convenientbanner, "field 'convenientbanner'");
  }

  @Override public void unbind(T target) {
    target.convenientbanner = null;
  }
}
