/*
 * Runs an after-sales request screen for one order. The server's category list is loaded and shown
 * as radio buttons. Up to three photos can be picked; each one is compressed and uploaded at once,
 * and the returned server paths are joined into PhotoPath. Submit sends the order id, goods id,
 * chosen category id, description and PhotoPath. Every server reply comes back through onSucceed
 * or onFailed, told apart by the request code: 0 for an image upload, 1 for the category list and
 * 2 for the submit. Per-file upload progress arrives through onStart and onProgress, keyed by
 * listener ids 1 to 3.
 */
package cm.dzfk.alidd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseActivity;
import cm.dzfk.alidd.bean.ErrJsonBean;
import cm.dzfk.alidd.bean.ErrMsgBean;
import cm.dzfk.alidd.bean.LzSHLXBean;
import cm.dzfk.alidd.bean.LzSHLXListBean;
import cm.dzfk.alidd.bean.LzUpLoadImgBean;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.utils.CompressImage;
import cm.dzfk.alidd.utils.GlideLoad;
import cm.dzfk.alidd.utils.ImageSelect;
import cm.dzfk.alidd.view.ProgressImageView;
import cm.dzfk.alidd.view.RadioGroupEx;

import com.google.gson.Gson;
import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.OnUploadListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class SQSHActivity extends BaseActivity implements HttpListener<String>, OnUploadListener {

    @Bind(R.id.shouhou_add)
    ImageView shouhouAdd;
    @Bind(R.id.shouhou_fujian)
    ProgressImageView shouhouFujian;
    @Bind(R.id.shouhou_add2)
    ImageView shouhouAdd2;
    @Bind(R.id.shouhou_add3)
    ImageView shouhouAdd3;
    @Bind(R.id.shouhou_fujian2)
    ProgressImageView shouhouFujian2;
    @Bind(R.id.shouhou_fujian3)
    ProgressImageView shouhouFujian3;
    @Bind(R.id.shouhou_miaoshu)
    EditText shouhouMiaoshu;

    List<ImageView> photoViews;
    List<ProgressImageView> progressViews;
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    /**
     * Replaced by each new pick result. Its size sets how many preview slots onStart switches to
     * progress mode.
     */
    private ArrayList<String> path_photo = new ArrayList<>();
    private int UPLOAD_TAG = 0;
    private int ISUPLOAD = 0;
    /**
     * Comma-joined server paths of the uploaded images, built in onSucceed case 0 in the order the
     * replies arrive. Submit only checks that it is non-empty.
     */
    public StringBuffer PhotoPath = new StringBuffer();
    @Bind(R.id.title_clear)
    TextView titleClear;
    @Bind(R.id.order_id)
    TextView orderId;
    /**
     * Bundle extra "values" from the launching intent; it supplies order_id now and goods_id at
     * submit time.
     */
    private Bundle bu;
    /**
     * Kept after the category reply so the radio listener can map a checked button back to its
     * category.
     */
    private LzSHLXBean lsb;
    @Bind(R.id.radio_group)
    RadioGroupEx radioGroup;
    RadioGroup.LayoutParams lp;
    /**
     * 10 is the "nothing chosen" marker that submit checks. Once a category is checked this holds
     * that category's id from the server.
     */
    private int shouhou_code = 10;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.activity_sqsh)
    RelativeLayout activitySqsh;
    @Bind(R.id.loading_img)
    ImageView loadingImg;
    @Bind(R.id.loading_ll)
    LinearLayout loadingLl;
    /**
     * Reused as a one-item list for each upload request; it is cleared before every file is added.
     */
    List<Binary> fileList = new ArrayList<>();

    @Override
    public void setConteentView(Bundle savedInstanceState) {
        super.setConteentView(savedInstanceState);
        setContentView(R.layout.activity_sqsh);
    }

    @Override
    public void initViews() {
        super.initViews();
        //入场显示标题文字、加载售后类型
        titleText.setText(getResources().getString(R.string.shouhou_shenqing));
        // The intent must carry a "values" bundle. Bundle.getInt returns 0 for a missing key, so a
        // missing order_id shows "0".
        bu = getIntent().getBundleExtra("values");
        orderId.setText(bu.getInt("order_id") + "");
        // photoViews holds the three "add" placeholders and progressViews the three progress
        // previews. Index x in both lists is the x-th picked photo, so the picker's limit of 3
        // must not exceed these sizes.
        photoViews = new ArrayList<>();
        photoViews.add(shouhouAdd);
        photoViews.add(shouhouAdd2);
        photoViews.add(shouhouAdd3);
        progressViews = new ArrayList<>();
        progressViews.add(shouhouFujian);
        progressViews.add(shouhouFujian2);
        progressViews.add(shouhouFujian3);
        // Request code 1, so the reply builds the radio buttons in onSucceed case 1.
        String leixing_url = Constants.SERVIER_URL + "Question&a=category";
        ApiManager api = new ApiManager(SQSHActivity.this, leixing_url);
        api.getPostStringShouHouLeiXing(AliddApplication.instence.userinfo.getData().getAccess_token(), SQSHActivity.this, 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    @OnClick({R.id.title_back, R.id.shouhou_add, R.id.shouhou_add2, R.id.shouhou_add3, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // All three add slots open the same picker (limit 3, request code 1000), so tapping
            // any slot replaces the whole selection rather than one photo.
            case R.id.shouhou_add:
                new ImageSelect(SQSHActivity.this, SQSHActivity.this, 3, path_photo, 1000, "many");
                break;
            case R.id.shouhou_add2:
                new ImageSelect(SQSHActivity.this, SQSHActivity.this, 3, path_photo, 1000, "many");
                break;
            case R.id.shouhou_add3:
                new ImageSelect(SQSHActivity.this, SQSHActivity.this, 3, path_photo, 1000, "many");
                break;
            case R.id.submit:
                String url = Constants.SERVIER_URL + "Question&a=submit";
                // Checks run in order: category, then photos, then description. The first check
                // that fails shows its message and nothing is sent.
                if (shouhou_code != 10) {
                    // A non-empty PhotoPath means at least one upload reply has been stored, not
                    // that every picked photo has finished uploading.
                    if (!PhotoPath.toString().equals("")) {
                        showToast("PhotoPath：" + PhotoPath);
                        // Counts characters, so a 10-character description passes and a
                        // 9-character one is refused.
                        if (shouhouMiaoshu.getText().toString().length() >= 10) {
                            ApiManager api = new ApiManager(SQSHActivity.this, url);
                            Log.d("img_path====", PhotoPath.toString());
                            // Request code 2; onSucceed case 2 or its error branch, or onFailed,
                            // must hide the loading overlay started just below.
                            api.getPostStringShenQinShouHou(AliddApplication.instence.userinfo.getData().getAccess_token(),
                                    bu.getInt("order_id"), bu.getInt("goods_id"), shouhou_code,
                                    shouhouMiaoshu.getText().toString(), PhotoPath.toString(), SQSHActivity.this, 2);
                            // The circle animation plays with a linear interpolator so the spinner
                            // turns at a constant speed.
                            Animation operatingAnim = AnimationUtils.loadAnimation(SQSHActivity.this, R.anim.circle);
                            LinearInterpolator lin = new LinearInterpolator();
                            operatingAnim.setInterpolator(lin);
                            loadingImg.startAnimation(operatingAnim);
                            loadingLl.setVisibility(View.VISIBLE);
                        } else {
                            showToast("请输入描述信息");
                        }
                    } else {
                        showToast("请上传附件照片");
                    }
                } else {
                    showToast("请选择售后类型");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String img_url = Constants.SERVIER_URL + "Upload&a=image";
        ApiManager api = new ApiManager(SQSHActivity.this, img_url);
        // 选择图片返回
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // 存放照片路径的数组
                    List<String> pathList = data.getStringArrayListExtra("select_result");
                    path_photo.clear();
                    path_photo.addAll(pathList);
                    // An empty pick result leaves the earlier previews, PhotoPath and uploads as
                    // they were.
                    if (pathList.size() > 0) {
                        // Cleared before the new uploads start, so paths from an earlier pick are
                        // not submitted with the new photos.
                        PhotoPath.setLength(0);
                        if (fileList.size() > 0) {
                            fileList.clear();
                        }
                        for (int x = 0; x < pathList.size(); x++) {
                            // Loads picked photo x into both the progress preview and the add
                            // placeholder at the same index.
                            new GlideLoad(SQSHActivity.this, pathList.get(x), progressViews.get(x));
                            new GlideLoad(SQSHActivity.this, pathList.get(x), photoViews.get(x));
                            if (x == 0) {
                                // Each image is scaled via CompressImage with 1024 and uploaded on
                                // its own request. The listener id 1..3 picks the progress bar in
                                // onProgress. Every upload reply uses tag 0 and is appended to
                                // PhotoPath in arrival order; a new pick empties PhotoPath first.
                                FileBinary file1 = new FileBinary(CompressImage.scal(pathList.get(x), 1024));
                                file1.setUploadListener(1, this);
                                fileList.clear();
                                fileList.add(file1);
                                api.getPostStringupimg(fileList, AliddApplication.instence.userinfo.getData().getAccess_token(), this, 0);
                            } else if (x == 1) {
                                FileBinary file2 = new FileBinary(CompressImage.scal(pathList.get(x), 1024));
                                file2.setUploadListener(2, this);
                                fileList.clear();
                                fileList.add(file2);
                                api.getPostStringupimg(fileList, AliddApplication.instence.userinfo.getData().getAccess_token(), this, 0);
                            } else if (x == 2) {
                                FileBinary file3 = new FileBinary(CompressImage.scal(pathList.get(x), 1024));
                                file3.setUploadListener(3, this);
                                fileList.clear();
                                fileList.add(file3);
                                api.getPostStringupimg(fileList, AliddApplication.instence.userinfo.getData().getAccess_token(), this, 0);
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        Log.d("json", response.get().toString());
        if (!response.get().toString().contains("errmsg")) {
            switch (what) {
                case 0:
                    LzUpLoadImgBean llib = new Gson().fromJson(response.get().toString(), LzUpLoadImgBean.class);
                    // Decides whether a separator is needed. Example: PhotoPath is empty and
                    // "a.jpg" arrives, so it becomes "a.jpg"; then "b.jpg" arrives and, since
                    // "jpg" is now present, it becomes "a.jpg,b.jpg".
                    if (PhotoPath.toString().contains("jpg")) {
                        PhotoPath.append(",");
                        PhotoPath.append(llib.getData().getSrc());
                    } else {
                        PhotoPath.append(llib.getData().getSrc());
                    }
                    break;
                case 1:
                    lsb = new Gson().fromJson(response.get().toString(), LzSHLXBean.class);
                    // Adds one radio button per category, in list order, with 5dp top and left
                    // margins and 5dp padding. Keeping that order lets a button's child index
                    // equal its list index.
                    for (int x = 0; x < lsb.getData().getList().size(); x++) {
                        RadioButton rb = (RadioButton) LayoutInflater.from(SQSHActivity.this).inflate(R.layout.layout_radio_button, null);
                        lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(dip2px(SQSHActivity.this, 5), dip2px(SQSHActivity.this, 5), 0, 0);
                        rb.setPadding(dip2px(SQSHActivity.this, 5), dip2px(SQSHActivity.this, 5), dip2px(SQSHActivity.this, 5), dip2px(SQSHActivity.this, 5));
                        rb.setText(((LzSHLXListBean) lsb.getData().getList().get(x)).getCategory_name());
                        rb.setLayoutParams(lp);
                        radioGroup.addView(rb);
                    }
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Turns the checked id into the child's index in the group, takes the
                            // category at that same index, and stores its category_id as an int.
                            shouhou_code = Integer.valueOf(lsb.getData().getList().get(group.indexOfChild(group.findViewById(checkedId))).getCategory_id());
                        }
                    });
                    break;
                case 2:
                    loadingLl.setVisibility(View.GONE);
                    loadingImg.clearAnimation();
                    showToast("售后申请已提交，请等待工作人员联系！");
                    finish();
                    break;
            }
        } else {
            // A failed submit hides the loading overlay and is read as ErrMsgBean. Other failed
            // replies are read as ErrJsonBean; both show the server's errmsg.
            if (what == 2) {
                loadingLl.setVisibility(View.GONE);
                loadingImg.clearAnimation();
                ErrMsgBean emb = new Gson().fromJson(response.get().toString(), ErrMsgBean.class);
                showToast(emb.getErrmsg());
            } else {
                ErrJsonBean ejb = new Gson().fromJson(response.get().toString(), ErrJsonBean.class);
                showToast(ejb.getErrmsg());
            }
        }
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        if (what == 2) {
            loadingLl.setVisibility(View.GONE);
            loadingImg.clearAnimation();
        }
        showToast("出问题了");
    }

    @Override
    public void onStart(int what) {
        for (int x = 0; x < path_photo.size(); x++) {
            photoViews.get(x).setVisibility(View.GONE);
            progressViews.get(x).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancel(int what) {
    }

    @Override
    public void onProgress(int what, int progress) {
        if (what == 1) {
            progressViews.get(0).setProgress(progress);
        } else if (what == 2) {
            progressViews.get(1).setProgress(progress);
        } else if (what == 3) {
            progressViews.get(2).setProgress(progress);
        }
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onError(int what, Exception e) {
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel. Example: density 2.0 gives 5 × 2 +
     * 0.5 = 10.5, truncated to 10; density 1.5 gives 7.5 + 0.5 = 8.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
