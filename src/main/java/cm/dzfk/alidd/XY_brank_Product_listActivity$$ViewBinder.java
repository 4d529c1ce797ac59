/*
 * Binds the product list activity's layout views to its fields, and later clears them. bind looks
 * up each view by resource id in the source through the finder, casts it to the field's declared
 * type and assigns it. unbind sets the same nineteen fields back to null. The two methods must
 * cover the same fields, so adding a bound view means adding a lookup pair in bind and a null
 * assignment in unbind.
 */
package cm.dzfk.alidd;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import xy_pullrefresh.zkgy_xy_Pullableview.PullToRefreshLayout;
import xy_pullrefresh.zkgy_xy_Pullableview.PullableGridView;

/**
 * The type bound limits this binder to the list activity or its subclasses, because it writes
 * directly to that class's package-visible fields.
 */
public class XY_brank_Product_listActivity$$ViewBinder<T extends XY_brank_Product_listActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, so a missing id throws instead of leaving a null
   * field, and the quoted label names the field in that error. castView then converts the found
   * View to the field's type and reports the same id and label if the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn until it is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'stateTv'");
    target.stateTv = finder.castView(view, R.id.state_tv, "field 'stateTv'");
    view = finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'");
    target.stateIv = finder.castView(view, R.id.state_iv, "field 'stateIv'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.pullup_icon, "field 'pullupIcon'");
    target.pullupIcon = finder.castView(view, R.id.pullup_icon, "field 'pullupIcon'");
    view = finder.findRequiredView(source, R.id.loading_icon, "field 'loadingIcon'");
    target.loadingIcon = finder.castView(view, R.id.loading_icon, "field 'loadingIcon'");
    view = finder.findRequiredView(source, R.id.loadstate_tv, "field 'loadstateTv'");
    target.loadstateTv = finder.castView(view, R.id.loadstate_tv, "field 'loadstateTv'");
    view = finder.findRequiredView(source, R.id.loadstate_iv, "field 'loadstateIv'");
    target.loadstateIv = finder.castView(view, R.id.loadstate_iv, "field 'loadstateIv'");
    view = finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'");
    target.loadmoreView = finder.castView(view, R.id.loadmore_view, "field 'loadmoreView'");
    // refrash is the pull layout that the activity uses for both its refresh and load-more
    // callbacks.
    view = finder.findRequiredView(source, R.id.refrash, "field 'refrash'");
    target.refrash = finder.castView(view, R.id.refrash, "field 'refrash'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.img_nodata, "field 'imgNodata'");
    target.imgNodata = finder.castView(view, R.id.img_nodata, "field 'imgNodata'");
    view = finder.findRequiredView(source, R.id.rl_choose, "field 'rlChoose'");
    target.rlChoose = finder.castView(view, R.id.rl_choose, "field 'rlChoose'");
    view = finder.findRequiredView(source, R.id.pull_icon, "field 'pullIcon'");
    target.pullIcon = finder.castView(view, R.id.pull_icon, "field 'pullIcon'");
    view = finder.findRequiredView(source, R.id.rl_grid, "field 'rlGrid'");
    target.rlGrid = finder.castView(view, R.id.rl_grid, "field 'rlGrid'");
    view = finder.findRequiredView(source, R.id.img_slide, "field 'imgSlide'");
    target.imgSlide = finder.castView(view, R.id.img_slide, "field 'imgSlide'");
  }

  /**
   * Dropping the references lets the views be released once the activity is finished with them.
   * Any later use of these fields in the activity sees null.
   */
  @Override public void unbind(T target) {
    target.rlLeft = null;
    target.recyclerview = null;
    target.gridview = null;
    target.refreshingIcon = null;
    target.stateTv = null;
    target.stateIv = null;
    target.headView = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.loadmoreView = null;
    target.refrash = null;
    target.progressbar = null;
    target.imgNodata = null;
    target.rlChoose = null;
    target.pullIcon = null;
    target.rlGrid = null;
    target.imgSlide = null;
  }
}
