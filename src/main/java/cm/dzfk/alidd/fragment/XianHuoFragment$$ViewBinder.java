package cm.dzfk.alidd.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.view.ConvenienBanner;
import cm.dzfk.alidd.view.xy_viewpager;

import xy_pagerindicator.view.indicator.ScrollIndicatorView;

public class XianHuoFragment$$ViewBinder<T extends XianHuoFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the id is missing from the layout, so every id listed here
		// must exist in pager_xianhuo.
		view = (View) finder.findRequiredView(source, R.id.img_advertisement, "field 'imgAdvertisement' and method 'onClick'");
		target.imgAdvertisement = (ImageView) finder.castView(view, R.id.img_advertisement, "field 'imgAdvertisement'");
		// The debouncing listener drops clicks that follow too quickly after another click, so one
		// tap cannot open the same screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.img_advertisement_item1, "field 'imgAdvertisementItem1' and method 'onClick'");
		target.imgAdvertisementItem1 = (ImageView) finder.castView(view, R.id.img_advertisement_item1, "field 'imgAdvertisementItem1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.img_advertisement_item2, "field 'imgAdvertisementItem2' and method 'onClick'");
		target.imgAdvertisementItem2 = (ImageView) finder.castView(view, R.id.img_advertisement_item2, "field 'imgAdvertisementItem2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
		target.rlBottom = (LinearLayout) finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
		view = (View) finder.findRequiredView(source, R.id.id_indicator, "field 'idIndicator'");
		target.idIndicator = (ScrollIndicatorView) finder.castView(view, R.id.id_indicator, "field 'idIndicator'");
		view = (View) finder.findRequiredView(source, R.id.rl_indicator, "field 'rlIndicator'");
		target.rlIndicator = (LinearLayout) finder.castView(view, R.id.rl_indicator, "field 'rlIndicator'");
		view = (View) finder.findRequiredView(source, R.id.id_viewpager, "field 'idViewpager'");
		target.idViewpager = (xy_viewpager) finder.castView(view, R.id.id_viewpager, "field 'idViewpager'");
		view = (View) finder.findRequiredView(source, R.id.btn_reseach, "field 'btnReseach' and method 'onClick'");
		target.btnReseach = (Button) finder.castView(view, R.id.btn_reseach, "field 'btnReseach'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_titlelayout, "field 'rlTitlelayout'");
		target.rlTitlelayout = (RelativeLayout) finder.castView(view, R.id.rl_titlelayout, "field 'rlTitlelayout'");
		view = (View) finder.findRequiredView(source, R.id.rl_indicator1, "field 'rlIndicator1'");
		target.rlIndicator1 = (LinearLayout) finder.castView(view, R.id.rl_indicator1, "field 'rlIndicator1'");
		view = (View) finder.findRequiredView(source, R.id.convenientbanner, "field 'convenientbanner'");
		target.convenientbanner = (ConvenienBanner) finder.castView(view, R.id.convenientbanner, "field 'convenientbanner'");
		// tv_more, line, img_erwm and img_message only get the click handler. No field is stored
		// for them.
		view = (View) finder.findRequiredView(source, R.id.tv_more, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.line, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.img_erwm, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.img_message, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Only the bound fields are cleared. The click listeners stay on the views, and fields that
	 * the fragment finds itself are not touched.
	 */
	@Override public void unbind(T target) {
		target.imgAdvertisement = null;
		target.imgAdvertisementItem1 = null;
		target.imgAdvertisementItem2 = null;
		target.rlBottom = null;
		target.idIndicator = null;
		target.rlIndicator = null;
		target.idViewpager = null;
		target.btnReseach = null;
		target.rlTitlelayout = null;
		target.rlIndicator1 = null;
		target.convenientbanner = null;
	}
}
