/*
 * Looks up the five views of a recommendation row and assigns each to the matching holder field:
 * the image, the id, address and price texts, and the enclosing LinearLayout. unbind nulls all
 * five again. Each lookup is required, so a layout without one of these ids makes bind fail with
 * that field's name. The order of the lookups does not matter, because each one writes a separate
 * field.
 */
package cm.dzfk.alidd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cm.dzfk.alidd.R;

public class XBQ_ShopDetailsAdapter$RecommendViewHolder$$ViewBinder<T extends XBQ_ShopDetailsAdapter.RecommendViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_detail_recommend_image, "field 'shopDetailRecommendImage'");
    target.shopDetailRecommendImage = finder.castView(view, R.id.shop_detail_recommend_image, "field 'shopDetailRecommendImage'");
    view = finder.findRequiredView(source, R.id.shop_detail_recommend_id, "field 'shopDetailRecommendId'");
    target.shopDetailRecommendId = finder.castView(view, R.id.shop_detail_recommend_id, "field 'shopDetailRecommendId'");
    view = finder.findRequiredView(source, R.id.shop_detail_recommend_address, "field 'shopDetailRecommendAddress'");
    target.shopDetailRecommendAddress = finder.castView(view, R.id.shop_detail_recommend_address, "field 'shopDetailRecommendAddress'");
    view = finder.findRequiredView(source, R.id.shop_detail_recommend_price, "field 'shopDetailRecommendPrice'");
    target.shopDetailRecommendPrice = finder.castView(view, R.id.shop_detail_recommend_price, "field 'shopDetailRecommendPrice'");
    // shopDetailRecommendLL holds the row's outer container, not a text view, so its cast is to a
    // layout type.
    view = finder.findRequiredView(source, R.id.shop_detail_recommend_ll, "field 'shopDetailRecommendLL'");
    target.shopDetailRecommendLL = finder.castView(view, R.id.shop_detail_recommend_ll, "field 'shopDetailRecommendLL'");
  }

  @Override
  public void unbind(T target) {
    target.shopDetailRecommendImage = null;
    target.shopDetailRecommendId = null;
    target.shopDetailRecommendAddress = null;
    target.shopDetailRecommendPrice = null;
    target.shopDetailRecommendLL = null;
  }
}
