/*
 * Connects the views of an inflated ProductDetails layout to the activity's fields and sends their
 * clicks to the activity's single onClick method, then lets those references be dropped again.
 * bind looks up each id through the Finder in the given source, casts the view to the field's
 * declared type and stores it on the target. Ten of the views also get a DebouncingOnClickListener
 * that forwards the click to target.onClick. unbind nulls the same 26 fields that bind filled, so
 * it belongs after bind, once the views are no longer in use.
 */
package cm.dzfk.alidd.activity.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cm.dzfk.alidd.R;

/**
 * T only has to extend ProductDetails, so the same binding code serves that activity or any
 * subclass of it. The fields are written directly, so they must stay visible to this package.
 */
public class ProductDetails$$ViewBinder<T extends ProductDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; the Finder decides how a lookup is done.
   * findRequiredView fails when an id is missing from the layout, and the description string names
   * the field, and the method if there is one, in that failure. Each listener captures target, so
   * clicks reach whichever activity instance was bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup. Each listener is attached before view is
    // overwritten by the next lookup, so it lands on the right view.
    view = finder.findRequiredView(source, R.id.product_back, "field 'productBack' and method 'onClick'");
    target.productBack = finder.castView(view, R.id.product_back, "field 'productBack'");
    // A DebouncingOnClickListener ignores a repeat click that arrives right after an earlier one,
    // so a quick double tap reaches onClick once. doClick passes the clicked view on, and onClick
    // tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A description without a method means the view is only stored and gets no listener. The same
    // holds for the radio buttons and text views that follow.
    view = finder.findRequiredView(source, R.id.product_text, "field 'productText'");
    target.productText = finder.castView(view, R.id.product_text, "field 'productText'");
    view = finder.findRequiredView(source, R.id.details_text, "field 'detailsText'");
    target.detailsText = finder.castView(view, R.id.details_text, "field 'detailsText'");
    view = finder.findRequiredView(source, R.id.parameter_text, "field 'parameterText'");
    target.parameterText = finder.castView(view, R.id.parameter_text, "field 'parameterText'");
    view = finder.findRequiredView(source, R.id.transaction_text, "field 'transactionText'");
    target.transactionText = finder.castView(view, R.id.transaction_text, "field 'transactionText'");
    // The RadioGroup is only stored here. The activity sets its checked-change listener itself in
    // initRadioGroup.
    view = finder.findRequiredView(source, R.id.radiogroup_title, "field 'radiogroupTitle'");
    target.radiogroupTitle = finder.castView(view, R.id.radiogroup_title, "field 'radiogroupTitle'");
    view = finder.findRequiredView(source, R.id.product_customer_text, "field 'productCustomerText'");
    target.productCustomerText = finder.castView(view, R.id.product_customer_text, "field 'productCustomerText'");
    view = finder.findRequiredView(source, R.id.product_customer, "field 'productCustomer' and method 'onClick'");
    target.productCustomer = finder.castView(view, R.id.product_customer, "field 'productCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_collect_text, "field 'productCollectText'");
    target.productCollectText = finder.castView(view, R.id.product_collect_text, "field 'productCollectText'");
    view = finder.findRequiredView(source, R.id.product_collect, "field 'productCollect' and method 'onClick'");
    target.productCollect = finder.castView(view, R.id.product_collect, "field 'productCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_code_text, "field 'productCodeText'");
    target.productCodeText = finder.castView(view, R.id.product_code_text, "field 'productCodeText'");
    view = finder.findRequiredView(source, R.id.product_code, "field 'productCode' and method 'onClick'");
    target.productCode = finder.castView(view, R.id.product_code, "field 'productCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_peideng_text, "field 'productPeidengText'");
    target.productPeidengText = finder.castView(view, R.id.product_peideng_text, "field 'productPeidengText'");
    view = finder.findRequiredView(source, R.id.product_peideng, "field 'productPeideng' and method 'onClick'");
    target.productPeideng = finder.castView(view, R.id.product_peideng, "field 'productPeideng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_shopcar, "field 'addShopcar' and method 'onClick'");
    target.addShopcar = finder.castView(view, R.id.add_shopcar, "field 'addShopcar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_content, "field 'productContent'");
    target.productContent = finder.castView(view, R.id.product_content, "field 'productContent'");
    view = finder.findRequiredView(source, R.id.product_shopcar, "field 'productShopcar' and method 'onClick'");
    target.productShopcar = finder.castView(view, R.id.product_shopcar, "field 'productShopcar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_car_text_number, "field 'shopCarTextNumber'");
    target.shopCarTextNumber = finder.castView(view, R.id.shop_car_text_number, "field 'shopCarTextNumber'");
    view = finder.findRequiredView(source, R.id.product_gotop, "field 'productGotop' and method 'onClick'");
    target.productGotop = finder.castView(view, R.id.product_gotop, "field 'productGotop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The no-data panel and the no-internet panel are clickable too. In the activity, both taps
    // start loading the product again.
    view = finder.findRequiredView(source, R.id.product_details_nodata, "field 'productDetailsNodata' and method 'onClick'");
    target.productDetailsNodata = finder.castView(view, R.id.product_details_nodata, "field 'productDetailsNodata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_progressBar_image, "field 'productProgressBarImage'");
    target.productProgressBarImage = finder.castView(view, R.id.product_progressBar_image, "field 'productProgressBarImage'");
    view = finder.findRequiredView(source, R.id.load_data_ll, "field 'loadDataLl'");
    target.loadDataLl = finder.castView(view, R.id.load_data_ll, "field 'loadDataLl'");
    view = finder.findRequiredView(source, R.id.xbq_no_internet, "field 'xbqNoInternet' and method 'onClick'");
    target.xbqNoInternet = finder.castView(view, R.id.xbq_no_internet, "field 'xbqNoInternet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loding, "field 'loding'");
    target.loding = finder.castView(view, R.id.loding, "field 'loding'");
    view = finder.findRequiredView(source, R.id.activity_product_details_rl, "field 'activityProductDetailsRl'");
    target.activityProductDetailsRl = finder.castView(view, R.id.activity_product_details_rl, "field 'activityProductDetailsRl'");
    view = finder.findRequiredView(source, R.id.collect_image_icon, "field 'collectImageIcon'");
    target.collectImageIcon = finder.castView(view, R.id.collect_image_icon, "field 'collectImageIcon'");
  }

  /**
   * Sets every field that bind filled back to null, so the activity holds no view references.
   * Listeners already attached to the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.productBack = null;
    target.productText = null;
    target.detailsText = null;
    target.parameterText = null;
    target.transactionText = null;
    target.radiogroupTitle = null;
    target.productCustomerText = null;
    target.productCustomer = null;
    target.productCollectText = null;
    target.productCollect = null;
    target.productCodeText = null;
    target.productCode = null;
    target.productPeidengText = null;
    target.productPeideng = null;
    target.addShopcar = null;
    target.productContent = null;
    target.productShopcar = null;
    target.shopCarTextNumber = null;
    target.productGotop = null;
    target.productDetailsNodata = null;
    target.productProgressBarImage = null;
    target.loadDataLl = null;
    target.xbqNoInternet = null;
    target.loding = null;
    target.activityProductDetailsRl = null;
    target.collectImageIcon = null;
  }
}
