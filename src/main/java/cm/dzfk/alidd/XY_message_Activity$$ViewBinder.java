/*
 * Binds six status views of XY_message_Activity to its fields by resource id, through the Finder
 * passed in. findRequiredView fails when an id is absent from the source. Taps on img_loding and
 * rl_loding are forwarded to target.onClick, and unbind clears the same six fields.
 */
package cm.dzfk.alidd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class XY_message_Activity$$ViewBinder<T extends XY_message_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'");
    target.rlNodata = finder.castView(view, R.id.rl_nodata, "field 'rlNodata'");
    view = finder.findRequiredView(source, R.id.img_nonetwork, "field 'imgNonetwork'");
    target.imgNonetwork = finder.castView(view, R.id.img_nonetwork, "field 'imgNonetwork'");
    view = finder.findRequiredView(source, R.id.rl_nonetwork, "field 'rlNonetwork'");
    target.rlNonetwork = finder.castView(view, R.id.rl_nonetwork, "field 'rlNonetwork'");
    view = finder.findRequiredView(source, R.id.img_loding, "field 'imgLoding' and method 'onClick'");
    target.imgLoding = finder.castView(view, R.id.img_loding, "field 'imgLoding'");
    // ButterKnife's DebouncingOnClickListener drops taps that arrive too quickly after one another
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_loding, "field 'rlLoding' and method 'onClick'");
    target.rlLoding = finder.castView(view, R.id.rl_loding, "field 'rlLoding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_lodinglayout, "field 'rlLodinglayout'");
    target.rlLodinglayout = finder.castView(view, R.id.rl_lodinglayout, "field 'rlLodinglayout'");
  }

  /**
   * Clears only the fields that bind assigned; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.rlNodata = null;
    target.imgNonetwork = null;
    target.rlNonetwork = null;
    target.imgLoding = null;
    target.rlLoding = null;
    target.rlLodinglayout = null;
  }
}
