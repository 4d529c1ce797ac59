/*
 * Connects the fragment's layout views to its fields and to its click handler. bind looks up each
 * id in the source view and stores it in the matching field of the target. For ids tied to
 * onClick, bind also installs a listener that forwards to target.onClick. unbind clears the same
 * eleven fields so the fragment stops holding views from a destroyed layout.
 */
package cm.dzfk.alidd.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cm.dzfk.alidd.R;

public class XianHuoFragment$$ViewBinder<T extends XianHuoFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView throws when an id is absent and puts the quoted description in its message,
	 * so each of these ids must exist in the inflated layout. The single local view is reused for
	 * every id. Each castView and setOnClickListener must therefore run before the next lookup
	 * overwrites it.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.img_advertisement, "field 'imgAdvertisement' and method 'onClick'");
		target.imgAdvertisement = finder.castView(view, R.id.img_advertisement, "field 'imgAdvertisement'");
		// Eight ids get a DebouncingOnClickListener. Each one hands the clicked view on to
		// target.onClick, which switches on the view's id to choose the action.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.img_advertisement_item1, "field 'imgAdvertisementItem1' and method 'onClick'");
		target.imgAdvertisementItem1 = finder.castView(view, R.id.img_advertisement_item1, "field 'imgAdvertisementItem1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.img_advertisement_item2, "field 'imgAdvertisementItem2' and method 'onClick'");
		target.imgAdvertisementItem2 = finder.castView(view, R.id.img_advertisement_item2, "field 'imgAdvertisementItem2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
		target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
		view = finder.findRequiredView(source, R.id.id_indicator, "field 'idIndicator'");
		target.idIndicator = finder.castView(view, R.id.id_indicator, "field 'idIndicator'");
		view = finder.findRequiredView(source, R.id.rl_indicator, "field 'rlIndicator'");
		target.rlIndicator = finder.castView(view, R.id.rl_indicator, "field 'rlIndicator'");
		view = finder.findRequiredView(source, R.id.id_viewpager, "field 'idViewpager'");
		target.idViewpager = finder.castView(view, R.id.id_viewpager, "field 'idViewpager'");
		view = finder.findRequiredView(source, R.id.btn_reseach, "field 'btnReseach' and method 'onClick'");
		target.btnReseach = finder.castView(view, R.id.btn_reseach, "field 'btnReseach'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_titlelayout, "field 'rlTitlelayout'");
		target.rlTitlelayout = finder.castView(view, R.id.rl_titlelayout, "field 'rlTitlelayout'");
		view = finder.findRequiredView(source, R.id.rl_indicator1, "field 'rlIndicator1'");
		target.rlIndicator1 = finder.castView(view, R.id.rl_indicator1, "field 'rlIndicator1'");
		view = finder.findRequiredView(source, R.id.convenientbanner, "field 'convenientbanner'");
		target.convenientbanner = finder.castView(view, R.id.convenientbanner, "field 'convenientbanner'");
		// The last four ids only get a click listener; no field keeps a reference to them.
		view = finder.findRequiredView(source, R.id.tv_more, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.line, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.img_erwm, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.img_message, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Only the eleven fields are cleared. The click listeners stay attached to the views, and each
	 * one still captures target.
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
