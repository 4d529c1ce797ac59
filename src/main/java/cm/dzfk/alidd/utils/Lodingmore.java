/*
 * Drives one "load more" footer for a ListView through static fields. addfooterview inflates the
 * footer, starts its loading animation and attaches it; lodingstart then shows the loading
 * indicator, nomoredata shows the text instead, and lodingover hides the whole footer. Only the
 * most recently added footer is controlled, and the other methods need addfooterview to have run
 * first.
 */
package cm.dzfk.alidd.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cm.dzfk.alidd.R;

public class Lodingmore {
  private static ListView     listview;
  private static TextView     text;
  private static LinearLayout layout_footer;
  private static ImageView    img_loding;
  private static RelativeLayout rl_loding;
  private static RelativeLayout footerview;

  public static void addfooterview(Activity activity, ListView list, AbsListView.OnScrollListener l) {
    layout_footer = (LinearLayout) View.inflate(activity, R.layout.lodingmore_layout, null);
    img_loding = (ImageView) layout_footer.findViewById(R.id.img_loding);
    text = (TextView) layout_footer.findViewById(R.id.text);
    rl_loding = (RelativeLayout) layout_footer.findViewById(R.id.rl_loding);
    footerview = (RelativeLayout) layout_footer.findViewById(R.id.footerview);
    Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.loding);
    // Linear interpolation keeps the animation at an even rate.
    loadAnimation.setInterpolator(new LinearInterpolator());
    img_loding.setAnimation(loadAnimation);
    list.addFooterView(layout_footer);
    // A null listener leaves any scroll listener already on the list in place.
    if (l != null) {
      list.setOnScrollListener(l);
    }
  }

  public static void lodingstart() {
    text.setVisibility(View.GONE);
    rl_loding.setVisibility(View.VISIBLE);
  }

  public static void lodingover() {
    // Only the outer footerview is hidden; nothing here makes it visible again.
    footerview.setVisibility(View.GONE);
  }

  public static void nomoredata() {
    text.setVisibility(View.VISIBLE);
    rl_loding.setVisibility(View.GONE);
  }
}
