/*
 * Finds the image, the fahuo address text, the browse number text and the price text of a
 * recommended product row by resource id, and stores each in the matching
 * XBQ_RecommendAdapter.ViewHolder field. unbind sets those four fields back to null. A required
 * lookup fails if the row layout lacks any of the four ids.
 */
package cm.dzfk.alidd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cm.dzfk.alidd.R;

public class XBQ_RecommendAdapter$ViewHolder$$ViewBinder<T extends XBQ_RecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_image, "field 'recommendImage'");
    target.recommendImage = finder.castView(view, R.id.recommend_image, "field 'recommendImage'");
    view = finder.findRequiredView(source, R.id.recommend_fahuo_address, "field 'recommendFahuoAddress'");
    target.recommendFahuoAddress = finder.castView(view, R.id.recommend_fahuo_address, "field 'recommendFahuoAddress'");
    view = finder.findRequiredView(source, R.id.recommend_browse_number, "field 'recommendBrowseNumber'");
    target.recommendBrowseNumber = finder.castView(view, R.id.recommend_browse_number, "field 'recommendBrowseNumber'");
    view = finder.findRequiredView(source, R.id.recommend_product_price, "field 'recommendProductPrice'");
    target.recommendProductPrice = finder.castView(view, R.id.recommend_product_price, "field 'recommendProductPrice'");
  }

  /**
   * Sets each of the four fields to null, so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.recommendImage = null;
    target.recommendFahuoAddress = null;
    target.recommendBrowseNumber = null;
    target.recommendProductPrice = null;
  }
}
