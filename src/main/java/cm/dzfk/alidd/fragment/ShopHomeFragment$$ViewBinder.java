/*
 * Looks up each view that ShopHomeFragment needs in the inflated layout and casts it into the
 * matching field of the target. It also attaches the fragment's single onClick handler to three
 * clickable views, and unbind clears the fields again. ButterKnife.bind in onCreateView drives
 * bind with the inflated root as source, and ButterKnife.unbind in onDestroyView drives unbind.
 * The fields are therefore non-null only between those two lifecycle calls. Every lookup is
 * required, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field.
 */
package cm.dzfk.alidd.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cm.dzfk.alidd.R;

public class ShopHomeFragment$$ViewBinder<T extends ShopHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. Where a click is needed, the listener is
   * attached to that same view before the next lookup overwrites the variable. The description
   * string only feeds the error message when an id is missing or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_banner, "field 'shopBanner'");
    target.shopBanner = finder.castView(view, R.id.shop_banner, "field 'shopBanner'");
    view = finder.findRequiredView(source, R.id.indicator_text, "field 'indicatorText'");
    target.indicatorText = finder.castView(view, R.id.indicator_text, "field 'indicatorText'");
    view = finder.findRequiredView(source, R.id.id_number, "field 'idNumber'");
    target.idNumber = finder.castView(view, R.id.id_number, "field 'idNumber'");
    view = finder.findRequiredView(source, R.id.price_number, "field 'priceNumber'");
    target.priceNumber = finder.castView(view, R.id.price_number, "field 'priceNumber'");
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hintText'");
    target.hintText = finder.castView(view, R.id.hint_text, "field 'hintText'");
    view = finder.findRequiredView(source, R.id.trade_price, "field 'tradePrice'");
    target.tradePrice = finder.castView(view, R.id.trade_price, "field 'tradePrice'");
    view = finder.findRequiredView(source, R.id.liulanshu_text, "field 'liulanshuText'");
    target.liulanshuText = finder.castView(view, R.id.liulanshu_text, "field 'liulanshuText'");
    view = finder.findRequiredView(source, R.id.chengjiaonnumber_text, "field 'chengjiaonnumberText'");
    target.chengjiaonnumberText = finder.castView(view, R.id.chengjiaonnumber_text, "field 'chengjiaonnumberText'");
    view = finder.findRequiredView(source, R.id.fahuonumber_text, "field 'fahuonumberText'");
    target.fahuonumberText = finder.castView(view, R.id.fahuonumber_text, "field 'fahuonumberText'");
    view = finder.findRequiredView(source, R.id.fuwushang_image, "field 'fuwushangImage'");
    target.fuwushangImage = finder.castView(view, R.id.fuwushang_image, "field 'fuwushangImage'");
    view = finder.findRequiredView(source, R.id.fuwu_name, "field 'fuwuName'");
    target.fuwuName = finder.castView(view, R.id.fuwu_name, "field 'fuwuName'");
    view = finder.findRequiredView(source, R.id.fuwu_address, "field 'fuwuAddress'");
    target.fuwuAddress = finder.castView(view, R.id.fuwu_address, "field 'fuwuAddress'");
    // The description names both the field and onClick because this view plays both roles. The
    // listener must be set right here, while view still refers to this button.
    view = finder.findRequiredView(source, R.id.lianxi_fuwushang, "field 'lianxiFuwushang' and method 'onClick'");
    target.lianxiFuwushang = finder.castView(view, R.id.lianxi_fuwushang, "field 'lianxiFuwushang'");
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the first one, so a rapid double tap reaches onClick once. doClick just forwards the
    // tapped view, and onClick tells the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_sale_text, "field 'timeSaleText'");
    target.timeSaleText = finder.castView(view, R.id.time_sale_text, "field 'timeSaleText'");
    view = finder.findRequiredView(source, R.id.select_standard_listview, "field 'selectStandardListview'");
    target.selectStandardListview = finder.castView(view, R.id.select_standard_listview, "field 'selectStandardListview'");
    view = finder.findRequiredView(source, R.id.tongchan_product, "field 'tongchanProduct'");
    target.tongchanProduct = finder.castView(view, R.id.tongchan_product, "field 'tongchanProduct'");
    view = finder.findRequiredView(source, R.id.same_product_recycler, "field 'sameProductRecycler'");
    target.sameProductRecycler = finder.castView(view, R.id.same_product_recycler, "field 'sameProductRecycler'");
    view = finder.findRequiredView(source, R.id.shop_home_scrollview, "field 'shopHomeScrollview'");
    target.shopHomeScrollview = finder.castView(view, R.id.shop_home_scrollview, "field 'shopHomeScrollview'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    // Same field-plus-listener pattern as lianxi_fuwushang: cast first, then attach the listener
    // while view still holds this label.
    view = finder.findRequiredView(source, R.id.shop_detail_pull_up, "field 'shopDetailPullUp' and method 'onClick'");
    target.shopDetailPullUp = finder.castView(view, R.id.shop_detail_pull_up, "field 'shopDetailPullUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // This row gets a listener but no field. The fragment keeps no reference to it, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tongchan_product_next_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the 21 fields assigned in bind, dropping the fragment's references to the old
   * view tree. The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.shopBanner = null;
    target.indicatorText = null;
    target.idNumber = null;
    target.priceNumber = null;
    target.hintText = null;
    target.tradePrice = null;
    target.liulanshuText = null;
    target.chengjiaonnumberText = null;
    target.fahuonumberText = null;
    target.fuwushangImage = null;
    target.fuwuName = null;
    target.fuwuAddress = null;
    target.lianxiFuwushang = null;
    target.timeSaleText = null;
    target.selectStandardListview = null;
    target.tongchanProduct = null;
    target.sameProductRecycler = null;
    target.shopHomeScrollview = null;
    target.text1 = null;
    target.text2 = null;
    target.shopDetailPullUp = null;
  }
}
