/*
 * Connects the activity's layout to its view fields and forwards taps on two of those views to the
 * activity's onClick. bind looks up each id in the given source, casts the view to the field's
 * type and stores it on the target; the quoted text names the field in the error raised when a
 * view is missing or has the wrong type. img_loding and rl_loding also get a click listener that
 * calls target.onClick. unbind sets the same eighteen fields back to null, so the activity no
 * longer holds references to its views.
 */
package cm.dzfk.alidd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class XY_message_details_activity$$ViewBinder<T extends XY_message_details_activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind call, and every lookup is required. With ButterKnife.bind(this) in the
   * activity, source is the activity itself, so each id must exist in
   * xy_message_details_activity's layout or binding fails at the first one absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'");
    target.rlNodata = finder.castView(view, R.id.rl_nodata, "field 'rlNodata'");
    view = finder.findRequiredView(source, R.id.img_nonetwork, "field 'imgNonetwork'");
    target.imgNonetwork = finder.castView(view, R.id.img_nonetwork, "field 'imgNonetwork'");
    view = finder.findRequiredView(source, R.id.rl_nonetwork, "field 'rlNonetwork'");
    target.rlNonetwork = finder.castView(view, R.id.rl_nonetwork, "field 'rlNonetwork'");
    // The description names both the field and the onClick method because this one lookup serves
    // the field assignment and the click binding below it.
    view = finder.findRequiredView(source, R.id.img_loding, "field 'imgLoding' and method 'onClick'");
    target.imgLoding = finder.castView(view, R.id.img_loding, "field 'imgLoding'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    // This listener and the one on img_loding call the same target.onClick, which tells the two
    // sources apart by view id.
    view = finder.findRequiredView(source, R.id.rl_loding, "field 'rlLoding' and method 'onClick'");
    target.rlLoding = finder.castView(view, R.id.rl_loding, "field 'rlLoding'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_lodinglayout, "field 'rlLodinglayout'");
    target.rlLodinglayout = finder.castView(view, R.id.rl_lodinglayout, "field 'rlLodinglayout'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.pull_icon, "field 'pullIcon'");
    target.pullIcon = finder.castView(view, R.id.pull_icon, "field 'pullIcon'");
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
  }

  /**
   * Clears exactly the fields bind assigned. The click listeners stay attached to the views
   * themselves; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.rlNodata = null;
    target.imgNonetwork = null;
    target.rlNonetwork = null;
    target.imgLoding = null;
    target.rlLoding = null;
    target.rlLodinglayout = null;
    target.tvName = null;
    target.close = null;
    target.pullIcon = null;
    target.refreshingIcon = null;
    target.stateTv = null;
    target.stateIv = null;
    target.headView = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.loadmoreView = null;
  }
}
