/*
 * Connects the certification activity's fields to its inflated layout and routes its clicks. bind
 * looks up each view by id and casts it into the matching field of the target. For the seven
 * clickable views it also installs a listener that forwards to the target's single onClick, which
 * tells them apart by view id. unbind nulls every field that bind set, so bind must run before any
 * of these fields are read.
 */
package cm.dzfk.alidd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cm.dzfk.alidd.view.ProgressImageView;

/**
 * The type bound on T lets bind and unbind write the activity's package-visible fields directly.
 */
public class STRenZhengActivity$$ViewBinder<T extends cm.dzfk.alidd.STRenZhengActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder searches the view tree of source. Each findRequiredView fails with the quoted
   * description when its id is missing from that tree, so binding stops at the first missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // DebouncingOnClickListener drops repeat clicks that come in quick succession. A fast double
    // tap on back, a photo slot, submit or the region field therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener, such as the title text and the clear label, are only stored for the
    // activity to read or change.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_clear, "field 'titleClear'");
    target.titleClear = finder.castView(view, R.id.title_clear, "field 'titleClear'");
    view = finder.findRequiredView(source, R.id.dianpu_name, "field 'dianpuName'");
    target.dianpuName = finder.castView(view, R.id.dianpu_name, "field 'dianpuName'");
    view = finder.findRequiredView(source, R.id.dianpu_contact, "field 'dianpuContact'");
    target.dianpuContact = finder.castView(view, R.id.dianpu_contact, "field 'dianpuContact'");
    view = finder.findRequiredView(source, R.id.dianpu_phone, "field 'dianpuPhone'");
    target.dianpuPhone = finder.castView(view, R.id.dianpu_phone, "field 'dianpuPhone'");
    view = finder.findRequiredView(source, R.id.dianpu_area, "field 'dianpuArea'");
    target.dianpuArea = finder.castView(view, R.id.dianpu_area, "field 'dianpuArea'");
    // From here on, each clickable view gets its own listener, but all of them call the same
    // target.onClick, so one switch in the activity handles every click.
    view = finder.findRequiredView(source, R.id.photo_zhizhao, "field 'photoZhizhao' and method 'onClick'");
    target.photoZhizhao = finder.castView(view, R.id.photo_zhizhao, "field 'photoZhizhao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_dianpu, "field 'photoDianpu' and method 'onClick'");
    target.photoDianpu = finder.castView(view, R.id.photo_dianpu, "field 'photoDianpu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_dianpu2, "field 'photoDianpu2' and method 'onClick'");
    target.photoDianpu2 = finder.castView(view, R.id.photo_dianpu2, "field 'photoDianpu2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_dianpu3, "field 'photoDianpu3' and method 'onClick'");
    target.photoDianpu3 = finder.castView(view, R.id.photo_dianpu3, "field 'photoDianpu3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_stren_zheng, "field 'activityStrenZheng'");
    target.activityStrenZheng = finder.castView(view, R.id.activity_stren_zheng, "field 'activityStrenZheng'");
    view = finder.findRequiredView(source, R.id.city_pic, "field 'cityPic' and method 'onClick'");
    target.cityPic = finder.castView(view, R.id.city_pic, "field 'cityPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dianpu_address, "field 'dianpuAddress'");
    target.dianpuAddress = finder.castView(view, R.id.dianpu_address, "field 'dianpuAddress'");
    // These four ProgressImageView fields are the upload overlays that the activity shows in place
    // of the licence and store photo slots while uploads run.
    view = finder.findRequiredView(source, R.id.photo_add_zhizhao, "field 'photoAddZhizhao'");
    target.photoAddZhizhao = finder.castView(view, R.id.photo_add_zhizhao, "field 'photoAddZhizhao'");
    view = finder.findRequiredView(source, R.id.photo_add_dianpu, "field 'photoAddDianpu'");
    target.photoAddDianpu = finder.castView(view, R.id.photo_add_dianpu, "field 'photoAddDianpu'");
    view = finder.findRequiredView(source, R.id.photo_add_dianpu2, "field 'photoAddDianpu2'");
    target.photoAddDianpu2 = finder.castView(view, R.id.photo_add_dianpu2, "field 'photoAddDianpu2'");
    view = finder.findRequiredView(source, R.id.photo_add_dianpu3, "field 'photoAddDianpu3'");
    target.photoAddDianpu3 = finder.castView(view, R.id.photo_add_dianpu3, "field 'photoAddDianpu3'");
    // The spinner image, its container and the scroll view holding the form are the views the
    // activity swaps while a submission is pending.
    view = finder.findRequiredView(source, R.id.loading_img, "field 'loadingImg'");
    target.loadingImg = finder.castView(view, R.id.loading_img, "field 'loadingImg'");
    view = finder.findRequiredView(source, R.id.loading_ll, "field 'loadingLl'");
    target.loadingLl = finder.castView(view, R.id.loading_ll, "field 'loadingLl'");
    view = finder.findRequiredView(source, R.id.scro_ll, "field 'scroLl'");
    target.scroLl = finder.castView(view, R.id.scro_ll, "field 'scroLl'");
  }

  /**
   * Clears the same fields in the same order bind set them. The click listeners installed in bind
   * are not removed here.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.titleText = null;
    target.titleClear = null;
    target.dianpuName = null;
    target.dianpuContact = null;
    target.dianpuPhone = null;
    target.dianpuArea = null;
    target.photoZhizhao = null;
    target.photoDianpu = null;
    target.photoDianpu2 = null;
    target.photoDianpu3 = null;
    target.submit = null;
    target.activityStrenZheng = null;
    target.cityPic = null;
    target.dianpuAddress = null;
    target.photoAddZhizhao = null;
    target.photoAddDianpu = null;
    target.photoAddDianpu2 = null;
    target.photoAddDianpu3 = null;
    target.loadingImg = null;
    target.loadingLl = null;
    target.scroLl = null;
  }
}
