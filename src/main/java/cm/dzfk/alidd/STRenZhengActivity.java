/*
 * Drives a physical-store certification form. The user fills in text fields, picks a region in a
 * three-level picker dialog, and picks a business licence image and up to three store photos, each
 * uploaded right after picking. Network results come back through onSucceed, onFailed and the
 * upload listener callbacks, keyed by a what code: 0 for the licence, 1 for store photos, and 2
 * handled as the certification result. Successful uploads leave server paths in ZhizhaoPath and
 * PhotoPath, and submit sends the form only once those paths and all three region codes are set.
 * The licence must upload first, because ISUPLOAD gates the store photo pickers.
 */
package cm.dzfk.alidd;

import android.content.DialogInterface;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseActivity;
import cm.dzfk.alidd.bean.ErrJsonBean;
import cm.dzfk.alidd.bean.LzUpLoadImgBean;
import cm.dzfk.alidd.bean.MsgBean;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.utils.CitycodeUtil;
import cm.dzfk.alidd.utils.Cityinfo;
import cm.dzfk.alidd.utils.CompressImage;
import cm.dzfk.alidd.utils.FileUtil;
import cm.dzfk.alidd.utils.GlideLoad;
import cm.dzfk.alidd.utils.ImageSelect;
import cm.dzfk.alidd.view.CityPicker;
import cm.dzfk.alidd.view.CusDialog;
import cm.dzfk.alidd.view.ProgressImageView;

import com.google.gson.Gson;
import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.OnUploadListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 实体店认证界面
 */
public class STRenZhengActivity extends BaseActivity implements HttpListener<String>,OnUploadListener{
    //ActionBar
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_clear)
    TextView titleClear;
    //店铺名字
    @Bind(R.id.dianpu_name)
    EditText dianpuName;
    //联系人
    @Bind(R.id.dianpu_contact)
    EditText dianpuContact;
    //联系人电话
    @Bind(R.id.dianpu_phone)
    EditText dianpuPhone;
    //店铺面积
    @Bind(R.id.dianpu_area)
    EditText dianpuArea;
    //营业执照
    @Bind(R.id.photo_zhizhao)
    ImageView photoZhizhao;
    //店铺照片
    @Bind(R.id.photo_dianpu)
    ImageView photoDianpu;
    @Bind(R.id.photo_dianpu2)
    ImageView photoDianpu2;
    @Bind(R.id.photo_dianpu3)
    ImageView photoDianpu3;
    //提交
    @Bind(R.id.submit)
    Button submit;
    /**
     * These request codes tell onActivityResult whether the returned picks are the licence
     * (REQUEST_CODE1) or the store photos (REQUEST_CODE2).
     */
    public static final int REQUEST_CODE1 = 1000;
    public static final int REQUEST_CODE2 = 1001;
    @Bind(R.id.activity_stren_zheng)
    LinearLayout activityStrenZheng;
    //省市区
    @Bind(R.id.city_pic)
    public TextView cityPic;
    //详细地址
    @Bind(R.id.dianpu_address)
    EditText dianpuAddress;
    private RelativeLayout rlTitle;
    /**
     * Set to the current instance in initViews and not cleared in this class, so it refers to the
     * most recently initialised screen.
     */
    public static STRenZhengActivity instence;
    private CitycodeUtil citycodeUtil;
    //图片选择路径
    private ArrayList<String> path_zhizhao = new ArrayList<>();
    /**
     * Holds the local paths from the last store photo pick. Its size decides how many slots
     * onStart and onFailed toggle, so it must never exceed the three slots.
     */
    private ArrayList<String> path_photo = new ArrayList<>();
    //上传进度条
    @Bind(R.id.photo_add_zhizhao)
    ProgressImageView photoAddZhizhao;
    @Bind(R.id.photo_add_dianpu)
    ProgressImageView photoAddDianpu;
    @Bind(R.id.photo_add_dianpu2)
    ProgressImageView photoAddDianpu2;
    @Bind(R.id.photo_add_dianpu3)
    ProgressImageView photoAddDianpu3;
    @Bind(R.id.loading_img)
    ImageView loadingImg;
    @Bind(R.id.loading_ll)
    LinearLayout loadingLl;
    @Bind(R.id.scro_ll)
    ScrollView scroLl;
//    地址三级联动
    private int province_code = 0, city_code = 0, county_code = 0;
    /**
     * These area tables are parsed from the area.json asset in initViews. CityDialog turns the
     * picked names into province_code, city_code and county_code through them, and an empty
     * province_list leaves those codes unchanged.
     */
    private List<Cityinfo> province_list = new ArrayList<>();//省级
    private HashMap<String, List<Cityinfo>> city_map = new HashMap<>();//市级
    private HashMap<String, List<Cityinfo>> couny_map = new HashMap<>();//区县

  @Override
  public void setConteentView(Bundle savedInstanceState) {
      super.setConteentView(savedInstanceState);
      setContentView(R.layout.activity_stren_zheng);
  }

  @Override
  public void initViews() {
      super.initViews();
    instence = this;
        titleText.setText(getResources().getString(R.string.renzheng_title));
        // The area tables are loaded here so they are ready before the user can open CityDialog,
        // whose lookups read them.
        getaddressinfo();
    citycodeUtil = CitycodeUtil.getSingleton();
    rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
    rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
    // photoViews and progressViews are index-aligned, so slot x pairs a store photo image with its
    // upload overlay. onActivityResult, onStart, onFailed and onProgress all address slots by that
    // index.
    photoViews = new ArrayList<>();
    photoViews.add(photoDianpu);
    photoViews.add(photoDianpu2);
    photoViews.add(photoDianpu3);
    progressViews = new ArrayList<>();
    progressViews.add(photoAddDianpu);
    progressViews.add(photoAddDianpu2);
    progressViews.add(photoAddDianpu3);
  }
  //点击事件
    @Override
    @OnClick({R.id.submit, R.id.photo_dianpu, R.id.photo_dianpu2, R.id.photo_dianpu3, R.id.photo_zhizhao, R.id.city_pic, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Checks fields in a fixed order and toasts on the first missing one: shop name,
            // contact, phone, area, street address, then the three region codes (0 until
            // CityDialog resolves them), then the licence server path and at least one uploaded
            // store photo path. The request is sent only when every check passes.
            case R.id.submit:
                if (!dianpuName.getText().toString().equals("")){
                    String dianpu_name = dianpuName.getText().toString();
                    if (!dianpuContact.getText().toString().equals("")){
                        String contact_name = dianpuContact.getText().toString();
                        if (!dianpuPhone.getText().toString().equals("")){
                            String phone = dianpuPhone.getText().toString();
                            if (!dianpuArea.getText().toString().equals("")){
                                String dianpu_area = dianpuArea.getText().toString();
                                if (!dianpuAddress.getText().toString().equals("")){
                                    String dianpu_add = dianpuAddress.getText().toString();
                                    if (province_code!=0){
                                        if (city_code!=0){
                                            if (county_code!=0){
                                                if (ZhizhaoPath!=null){
                                                    if (!PhotoPath.toString().equals("")){
                                                        showToast("PhotoPath:"+PhotoPath);
                                                        // Sends the server-side paths returned by the
                                                        // uploads, not local files. The reply arrives in
                                                        // onSucceed or onFailed.
                                                        String url= Constants.SERVIER_URL+"Account&a=user_authentication";
                                                        ApiManager api=new ApiManager(this,url);
                                                      api.getPostStringRenzheng(contact_name,phone,dianpu_name,province_code,city_code,county_code,dianpu_add,dianpu_area,ZhizhaoPath,PhotoPath.toString(), AliddApplication.instence.userinfo.getData().getAccess_token(),this);
                                                        // Starts a linear spin on the loading image and
                                                        // hides the form. The failure branch of onSucceed
                                                        // for what 2 reverses this.
                                                        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.circle);
                                                        LinearInterpolator lin = new LinearInterpolator();
                                                        operatingAnim.setInterpolator(lin);
                                                        loadingImg.startAnimation(operatingAnim);
                                                        loadingLl.setVisibility(View.VISIBLE);
                                                        scroLl.setVisibility(View.GONE);
                                                    }else showToast("请上传一张店铺图片");
                                                }else showToast("请上传营业执照或者名片");
                                            }else showToast("选择正确的地址");
                                        }else showToast("选择正确的地址");
                                    }else showToast("选择正确的地址");
                                }else showToast("请输入详细地址");
                            }else showToast("请输入店铺面积");
                        }else showToast("请输入联系人电话");
                    }else showToast("请输入店铺联系人");
                }else showToast("请输入店铺名字");
                break;
            // The licence picker allows one image, and its result returns under REQUEST_CODE1.
            case R.id.photo_zhizhao:
                //营业执照或者名片
                new ImageSelect(this, this, 1, path_zhizhao, REQUEST_CODE1,"many");
                break;

            // ISUPLOAD becomes 1 only when the licence upload succeeds. All three slots open the
            // same picker, so tapping any of them replaces the whole set of store photos.
            case R.id.photo_dianpu:
                //店铺照片
                if (ISUPLOAD==1){
                    // Up to 3 photos may be picked, matching the three slots in photoViews and
                    // progressViews.
                    new ImageSelect(this, this, 3, path_photo, REQUEST_CODE2,"many");
                }else {
                    showToast("请先上传营业执照");
                }
                break;
            case R.id.photo_dianpu2:
                //店铺照片
                if (ISUPLOAD==1){
                    new ImageSelect(this, this, 3, path_photo, REQUEST_CODE2,"many");
                }else {
                    showToast("请先上传营业执照");
                }
                break;
            case R.id.photo_dianpu3:
                //店铺照片
                if (ISUPLOAD==1){
                    new ImageSelect(this, this, 3, path_photo, REQUEST_CODE2,"many");
                }else {
                    showToast("请先上传营业执照");
                }
                break;
            case R.id.city_pic:
                //设置地址
                CityDialog();
                break;
        }
    }

               private int UPLOAD_TAG = 0;
                /**
                 * ISUPLOAD is 0 until the licence upload succeeds and then 1. It gates the store
                 * photo pickers and feeds onPause.
                 */
                private int ISUPLOAD = 0;
                private int RESUME_TAG = 0;
   /**
    * Records in RESUME_TAG the upload state at pause time. ISUPLOAD 1 gives 0 and 2 gives 1, while
    * any other value keeps the previous RESUME_TAG.
    */
   @Override
   protected void onPause() {
       super.onPause();
       if (ISUPLOAD==1){
           RESUME_TAG=0;
       }else if (ISUPLOAD==2){
           RESUME_TAG=1;
       }
   }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One ApiManager aimed at the image upload endpoint is built for each result and shared by
        // every upload started below. fileList is reused as the one-file payload of each call.
        String img_url = Constants.SERVIER_URL+"Upload&a=image";
        ApiManager api = new ApiManager(this, img_url);
        List<Binary> fileList=new ArrayList<>();
        //营业执照
        if (requestCode == REQUEST_CODE1 && resultCode == RESULT_OK) {
            if (data!=null){
                List<String> pathList = data.getStringArrayListExtra("select_result");
                // A returned licence pick replaces the previous selection. An empty list leaves
                // path_zhizhao empty and starts no upload.
                path_zhizhao.clear();
                path_zhizhao.addAll(pathList);
                if (pathList.size()>0){
                    new GlideLoad(this,  path_zhizhao.get(0), photoAddZhizhao);
                    // The image is compressed through CompressImage.scal before upload. Listener
                    // id 0 and request what 0 route progress and results to the licence views.
                    FileBinary file = new FileBinary(CompressImage.scal(path_zhizhao.get(0),1024));
                    file.setUploadListener(0, this);
                    fileList.add(file);
                            api.getPostStringupimg(fileList, AliddApplication.instence.userinfo.getData().getAccess_token(), this, 0);
                }
            }
        }
        //店铺图片
        else if (requestCode == REQUEST_CODE2 && resultCode == RESULT_OK) {
            if (data!=null){
                List<String> pathList = data.getStringArrayListExtra("select_result");
                path_photo.clear();
                path_photo.addAll(pathList);
                if (pathList.size()>0){
                    // Earlier store photo server paths are discarded before the new uploads start.
                    // PhotoPath therefore only holds paths from the latest pick, appended as each
                    // upload succeeds.
                    PhotoPath.setLength(0);
                    if (fileList.size()>0){
                        fileList.clear();
                    }
                    // Slot x uses photoViews.get(x) and progressViews.get(x); this only holds while
                    // the picker returns at most 3 paths.
                    for (int x=0;x<path_photo.size();x++){
                        // Each slot shows the local image in both its overlay and its image view,
                        // so whichever is visible shows the pick.
                        new GlideLoad(this,  path_photo.get(x), progressViews.get(x));
                        new GlideLoad(this,  path_photo.get(x), photoViews.get(x));
                        // Every photo goes out as its own request with what 1 but listener id x+1.
                        // onSucceed treats them all alike, while onProgress can still tell slots
                        // 0, 1 and 2 apart; three picks mean three separate requests.
                        if (x==0){
                            final FileBinary file1 = new FileBinary(CompressImage.scal(path_photo.get(0),1024));
                            file1.setUploadListener(1, this);
                            fileList.clear();
                            fileList.add(file1);
                            api.getPostStringupimg(fileList, AliddApplication.instence.userinfo.getData().getAccess_token(), this, 1);
                        }else if (x==1){
                            final FileBinary file2 = new FileBinary(CompressImage.scal(path_photo.get(1),1024));
                            file2.setUploadListener(2, this);
                            fileList.clear();
                            fileList.add(file2);
                            api.getPostStringupimg(fileList, AliddApplication.instence.userinfo.getData().getAccess_token(), this, 1);
                        }else if (x==2){
                            final FileBinary file3 = new FileBinary(CompressImage.scal(path_photo.get(2),1024));
                            file3.setUploadListener(3, this);
                            fileList.clear();
                            fileList.add(file3);
                            api.getPostStringupimg(fileList, AliddApplication.instence.userinfo.getData().getAccess_token(), this, 1);
                        }
                    }
                }
            }
        }
    }
     List<ImageView> photoViews;
    List<ProgressImageView> progressViews;
    //上传店铺图片路径
    public StringBuffer PhotoPath = new StringBuffer();
    String[] Location;
    //营业执照路径
    public String ZhizhaoPath;
    //地址三级联动
    public String loca;
    /**
     * Builds a dialog around the city picker. Confirming resolves the picked names to numeric
     * codes, which submit requires to be nonzero.
     */
    public void CityDialog(){
        CusDialog cd = new CusDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.lz_citipicker, null);
        final CityPicker cp = (CityPicker)view.findViewById(R.id.cp);
        cd.setTitleText("城市选择");
        cd.setCustomView(view);
        cd.setPositiveButton("sure", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The picker string is split on commas into province, city and county names. The
                // parts are displayed joined with no separator, so a pick of A,B,C shows as ABC.
                loca = cp.getCity_string();
                // Location needs at least three parts, because indexes 1 and 2 are read below.
                Location = loca.split(",");
                String address = null;
                for (int x=0;x<Location.length;x++){
                    if (x==0){
                        address=Location[x];
                    }else address = address + Location[x];
                }
                // Each loop matches a name against a name list and takes the code at the same
                // index from the paired code list. A loop does not stop at a match, so the last
                // equal name wins, and with no match its flag stays 0 and the earlier code is
                // kept. flag_p picks which cities are searched and flag_c picks which counties.
                int x=0,flag_p=0,flag_c=0;
                if (province_list.size()>0){
                    System.out.println(province_list.get(0).getId() + "");
                    for (x = 0; x < citycodeUtil.getProvince(province_list).size(); x++) {
                        if (Location[0].equals(citycodeUtil.getProvince(province_list).get(x))) {
                            flag_p = x;
                            province_code = Integer.valueOf(citycodeUtil.getProvince_list_code().get(x));
                        }
                    }
                    for (x = 0; x < citycodeUtil.getCity(city_map, citycodeUtil.getProvince_list_code().get(flag_p)).size(); x++) {
                        if (Location[1].equals(citycodeUtil.getCity(city_map, citycodeUtil.getProvince_list_code().get(flag_p)).get(x))) {
                            flag_c = x;
                            city_code = Integer.valueOf(citycodeUtil.getCity_list_code().get(x));
                        }
                    }
                    for (x = 0; x < citycodeUtil.getCouny(couny_map, citycodeUtil.getCity_list_code().get(flag_c)).size(); x++) {
                        if (Location[2].equals(citycodeUtil.getCouny(couny_map, citycodeUtil.getCity_list_code().get(flag_c)).get(x))) {
                            county_code = Integer.valueOf(citycodeUtil.getCouny_list_code().get(x));
                        }
                    }
                }
                cityPic.setText(address);
            }
        });
        cd.setNegtiveButton("del", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        cd.show();

    }

    /**
     * Parses the bundled area.json once: area0 gives the province list, and area1 and area2 give
     * keyed maps of city and county lists.
     */
    private void getaddressinfo() {
        CityPicker.JSONParser parser = new CityPicker.JSONParser();
        String area_str = FileUtil.readAssets(this, "area.json");
        province_list = parser.getJSONParserResult(area_str, "area0");
        city_map = parser.getJSONParserResultArray(area_str, "area1");
        couny_map = parser.getJSONParserResultArray(area_str, "area2");
    }
         @Override
         public void onSucceed(int what, Response<String> response) {
           Log.d("json",response.get().toString());
           // A body counts as an error when it contains the text errmsg. Otherwise it is handled
           // according to what.
           if (!response.get().toString().contains("errmsg")){
             //成功
             switch (what){
               case 0:
                 //营业执照
                 try {
                   // If the body fails to parse it is ignored, leaving ZhizhaoPath unset and the
                   // store photo slots locked.
                   LzUpLoadImgBean llib = new Gson().fromJson(response.get().toString(),LzUpLoadImgBean.class);
                   ZhizhaoPath = llib.getData().getSrc();
                   ISUPLOAD=1;
                 } catch (Exception e) {
                 }
                 break;
               case 1:
                 //店铺图片
                 try {
                   LzUpLoadImgBean llib = new Gson().fromJson(response.get().toString(),LzUpLoadImgBean.class);
                   // A comma is added only when the buffer already contains jpg, so uploads
                   // returning a.jpg then b.jpg give a.jpg,b.jpg. Paths are appended in the order
                   // uploads finish, not in slot order.
                   if (PhotoPath.toString().contains("jpg")){
                     PhotoPath.append(",");
                     PhotoPath.append(llib.getData().getSrc());
                   }else PhotoPath.append(llib.getData().getSrc());
                   showToast("path:"+PhotoPath.toString());
                 } catch (Exception e) {
                 }
                 break;
               case 2:
                 //认证
                 loadingLl.setVisibility(View.VISIBLE);
                 scroLl.setVisibility(View.GONE);
                 MsgBean mb = new Gson().fromJson(response.get().toString(), MsgBean.class);
                 showToast(mb.getMsg());
                 // Sets the shared user record's authentication flag to 1 before closing the
                 // screen.
                 AliddApplication.instence.userinfo.getData().setUser_authentication("1");
                 finish();
                 break;
             }
           }else {
             //失败
             if (what==2){
               // For the certification result, the spinner stops and the form is shown again.
               // Rejected uploads instead go through onFailed so the picked images return, and in
               // both cases the server's errmsg is then shown.
               loadingLl.setVisibility(View.GONE);
               scroLl.setVisibility(View.VISIBLE);
               loadingImg.clearAnimation();
             }else onFailed(what, null, null, null, 0, 0); //上传被拒时和网络失败一样，放回可点的图片
             //返回异常
             ErrJsonBean ejb = new Gson().fromJson(response.get().toString(),ErrJsonBean.class);
             showToast(ejb.getErrmsg());
           }
         }

         @Override
         public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
           //失败
           switch (what){
             // Swaps the overlays back to the plain image views, either for the licence or for
             // every slot used by the last store photo pick.
             case 0:
               photoAddZhizhao.setVisibility(View.GONE);
               photoZhizhao.setVisibility(View.VISIBLE);
               break;
             case 1:
               for (int x=0;x<path_photo.size();x++){
                 photoViews.get(x).setVisibility(View.VISIBLE);
                 progressViews.get(x).setVisibility(View.GONE);
               }
               break;
             case 2:
               showToast(getResources().getString(R.string.error_please_check_network));
               break;
           }

         }
         /**
          * Mirrors onFailed: when a request starts, the image views are hidden and the overlays
          * are shown. Any what other than 0 toggles every slot of the last store photo pick.
          */
         @Override
         public void onStart(int what) {
           //开始
           if (what==0){
             photoAddZhizhao.setVisibility(View.VISIBLE);
             photoZhizhao.setVisibility(View.GONE);
           }else {
             for (int x=0;x<path_photo.size();x++){
               photoViews.get(x).setVisibility(View.GONE);
               progressViews.get(x).setVisibility(View.VISIBLE);
             }
           }
         }

         @Override
         public void onCancel(int what) {
           //取消
         }

         /**
          * Listener ids set in onActivityResult select the view here: 0 is the licence overlay,
          * and 1 to 3 are progressViews slots 0 to 2. Any other value is ignored.
          */
         @Override
         public void onProgress(int what, int progress) {
           //进度
           if (what==0){
             photoAddZhizhao.setProgress(progress);
           }if (what==1){
             progressViews.get(0).setProgress(progress);
           }if (what==2){
             progressViews.get(1).setProgress(progress);
           }if (what==3){
             progressViews.get(2).setProgress(progress);
           }
         }

         @Override
         public void onFinish(int what) {
           //完成
         }



         /**
          * Only shows a toast. The overlays are not swapped back here, unlike in onFailed.
          */
         @Override
         public void onError(int what, Exception exception) {
           //错误
           showToast("上传出错");
         }
}
