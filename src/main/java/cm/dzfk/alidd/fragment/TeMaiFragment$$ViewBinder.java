/*
 * Connects the fragment's fields to views found in its layout and sends clicks on four of those
 * views to the fragment's single onClick. bind is called after the layout is inflated and fills
 * each field in turn. unbind sets the same fields back to null, and the fragment's network
 * callbacks test for that null before touching any view.
 */
package cm.dzfk.alidd.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cm.dzfk.alidd.R;

public class TeMaiFragment$$ViewBinder<T extends TeMaiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.product_details_nodata, "field 'productNodata' and method 'onClick'");
    target.productNodata = finder.castView(view, R.id.product_details_nodata, "field 'productNodata'");
    // The debouncing wrapper drops a second click that arrives in quick succession before calling
    // the fragment, so rapid taps do not restart loading twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_progressBar_image, "field 'productProgressBar'");
    target.productProgressBar = finder.castView(view, R.id.product_progressBar_image, "field 'productProgressBar'");
    view = finder.findRequiredView(source, R.id.load_data_ll, "field 'loadDataLl'");
    target.loadDataLl = finder.castView(view, R.id.load_data_ll, "field 'loadDataLl'");
    view = finder.findRequiredView(source, R.id.xbq_no_internet, "field 'xbqNoInternet' and method 'onClick'");
    target.xbqNoInternet = finder.castView(view, R.id.xbq_no_internet, "field 'xbqNoInternet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loding, "field 'loding'");
    target.loding = finder.castView(view, R.id.loding, "field 'loding'");
    view = finder.findRequiredView(source, R.id.sale_recycler, "field 'saleRecycler'");
    target.saleRecycler = finder.castView(view, R.id.sale_recycler, "field 'saleRecycler'");
    view = finder.findRequiredView(source, R.id.product_gotop, "field 'productGotop' and method 'onClick'");
    target.productGotop = finder.castView(view, R.id.product_gotop, "field 'productGotop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_shopcar_rela, "field 'product_shopcar_rela'");
    target.product_shopcar_rela = finder.castView(view, R.id.product_shopcar_rela, "field 'product_shopcar_rela'");
    // The cart button gets only a click handler and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.product_shopcar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the view tree with the fragment's view, and the null
    // saleRecycler is the signal that later network callbacks use to stop early.
    target.productNodata = null;
    target.productProgressBar = null;
    target.loadDataLl = null;
    target.xbqNoInternet = null;
    target.loding = null;
    target.saleRecycler = null;
    target.productGotop = null;
    target.product_shopcar_rela = null;
  }
}
