/*
 * Builds a landscape screen with a background image and a movable product image above a gallery;
 * the gallery switches between scene pictures and product pictures. onCreate finds the views and
 * shows the loading panel. It then binds the gallery adapter to the shared list, wires the clicks
 * and finally reads brand_id or product_id from the launching Intent. With either id and a
 * network, it sends one scene request and one product request. Each non-empty successful response
 * appends to list_scene or list_product and posts a message to the handler, which hides the
 * loading panel and fills img or layout. Failures or empty results switch to the no-data panel.
 * The state field (1 scene, 2 product) decides whether a gallery tap sets img or the movable
 * layout.
 */
package cm.dzfk.alidd;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cm.dzfk.alidd.adapter.gallery_adapter;
import cm.dzfk.alidd.model.Light_distribution_model;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.util.CommonUtils;
import cm.dzfk.alidd.utils.ImageSelect;
import cm.dzfk.alidd.utils.Isnetwork;
import cm.dzfk.alidd.view.XBQ_Image_Move;
import cm.dzfk.alidd.view.myGallery;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain Activity, so the layout, title removal and status bar handling are all done by hand in
 * onCreate.
 */
public class Equipped_with_light_Activity extends Activity {
    private RelativeLayout rl_back, rl_share, rl_camera, rl_lodinglayout, rl_scene, rl_product;
    private LinearLayout rl_nonetwork, rl_loding,rl_rightlayout;
    private RelativeLayout rl_nodata;
    private ImageView img_loding;
    private RelativeLayout rl_gallery;
    private LinearLayout view_top;
    //刚开始加载是场景
    private int state = 1;
    private ImageView img;
    private myGallery gallery;
    private XBQ_Image_Move layout;
    private gallery_adapter adapter;
    private Intent intent;
    //跳转到上一个界面传递过来的值
    private String brand_id = "";
    /**
     * Stays "" when the Intent has no product_id extra; gethttp_product sends the parameter only
     * when this is non-empty.
     */
    private String product_id = "";
    private RelativeLayout all_layout;
    /**
     * Holds the file paths from the last image pick; cleared before each new pick and refilled in
     * onActivityResult.
     */
    ArrayList<String> path =new ArrayList<>();
    private Light_distribution_model model_scene;
    /**
     * list is the one instance handed to the gallery adapter, so it is cleared and refilled in
     * place and never reassigned. list_scene and list_product keep the raw results of the two
     * requests, so a tab switch needs no new request.
     */
    private List<Light_distribution_model.Light_distribution_model2> list_scene, list, list_product;

    /**
     * Order matters: views must exist before the status bar, loading and adapter steps use them.
     * The adapter must be bound to list before getintent can start requests whose results notify
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature runs before setContentView, because the window feature cannot be
        // requested after content is added.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.move_activity);
        intviews();
        steepStatusBar();
        Loding();
        setadapter();
        onclick();
        getintent();
    }

    /**
     * Missing extras leave the ids as "", so a null never reaches the equals checks below or the
     * query parameters.
     */
    private void getintent() {
        this.intent = getIntent();
        if (intent != null && intent.getStringExtra("brand_id") != null) {
            brand_id = intent.getStringExtra("brand_id");
        }
        if (intent != null && intent.getStringExtra("product_id") != null) {
            product_id = intent.getStringExtra("product_id");
        }
        CommonUtils.tag("brand_id" + brand_id);
        CommonUtils.tag("product_id" + product_id);
        // When neither id arrived, the no-data panel is shown and no request is made.
        if (!brand_id.equals("")) {
            // Either id alone is enough to start loading; gethttp_product then sends only the ids
            // that are non-empty.
            http();
        } else if (!product_id.equals("")) {
            http();
        } else {
            // Turns off the spinner and shows the no-data panel inside the loading layout, hiding
            // all content views.
            img_loding.setVisibility(View.GONE);
            rl_nonetwork.setVisibility(View.GONE);
            rl_loding.setVisibility(View.GONE);
            rl_nodata.setVisibility(View.VISIBLE);
            rl_lodinglayout.setVisibility(View.VISIBLE);
            rl_gallery.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            rl_rightlayout.setVisibility(View.GONE);
            Toast.makeText(this, "\u83b7\u53d6\u5546\u54c1\u4fe1\u606f\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On API 19 and above the status bar becomes translucent, so the window draws under it. The
     * view_top spacer is then sized to the system status_bar_height dimension so the content below
     * is not covered. If that resource is not found, the spacer gets height 0.
     */
    private void steepStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_top.getLayoutParams();
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.height = statusBarHeight;
            view_top.setLayoutParams(params);
        }
    }
    /**
     * Puts the screen into its loading state before any request: spinner visible, content panels
     * hidden.
     */
    private void Loding() {
        img_loding.setVisibility(View.VISIBLE);
        rl_nonetwork.setVisibility(View.GONE);
        rl_loding.setVisibility(View.VISIBLE);
        rl_nodata.setVisibility(View.GONE);
        rl_lodinglayout.setVisibility(View.VISIBLE);
        rl_gallery.setVisibility(View.GONE);
        img.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
        rl_rightlayout.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.circle);
        // A linear interpolator keeps the rotation at a constant speed across each cycle, with no
        // ease-in or ease-out at the loop seam.
        LinearInterpolator lator = new LinearInterpolator();  //不停顿
        animation.setInterpolator(lator);
        img_loding.setAnimation(animation);
        // The no-network panel acts as a retry button. It resets the views to the loading state
        // and calls http() again, which checks the connection again.
        rl_nonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_loding.setVisibility(View.VISIBLE);
                rl_nonetwork.setVisibility(View.GONE);
                rl_loding.setVisibility(View.VISIBLE);
                rl_nodata.setVisibility(View.GONE);
                rl_lodinglayout.setVisibility(View.VISIBLE);
                rl_gallery.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                rl_rightlayout.setVisibility(View.GONE);
                http();
            }
        });
    }
    //http
    private void http() {
        // Only the no-network branch ends here. Otherwise both requests are fired back to back,
        // and the loading layout stays up until the handler or a failure callback changes it.
        if (!Isnetwork.isNetworkAvailable(this)) {
            img_loding.setVisibility(View.GONE);
            rl_nonetwork.setVisibility(View.VISIBLE);
            rl_loding.setVisibility(View.GONE);
            rl_nodata.setVisibility(View.GONE);
        } else {
            // The two requests run independently. Whichever callback runs later decides the final
            // visibility: a later failure shows no-data over content that an earlier success
            // revealed.
            img_loding.setVisibility(View.VISIBLE);
            rl_nonetwork.setVisibility(View.GONE);
            rl_loding.setVisibility(View.VISIBLE);
            rl_nodata.setVisibility(View.GONE);
            gethttp_scene();
            gethttp_product();
        }
    }

    /**
     * The three lists are created here, before setadapter hands list to the adapter.
     */
    private void intviews() {
        list = new ArrayList<>();
        list_scene = new ArrayList<>();
        list_product = new ArrayList<>();
        all_layout = findViewById(R.id.all_back);
        img = findViewById(R.id.img);
        rl_back = findViewById(R.id.rl_back);
        rl_share = findViewById(R.id.rl_share);
        rl_scene = findViewById(R.id.rl_scene);
        rl_product = findViewById(R.id.rl_product);
        rl_camera = findViewById(R.id.rl_camera);
        view_top = findViewById(R.id.view_top);
        rl_rightlayout=findViewById(R.id.rl_rightlayout);
        img_loding = findViewById(R.id.img_loding);
        rl_lodinglayout = findViewById(R.id.rl_lodinglayout);
        rl_nodata = findViewById(R.id.rl_nodata);
        rl_nonetwork = findViewById(R.id.rl_nonetwork);
        rl_loding = findViewById(R.id.rl_loding);
        gallery = findViewById(R.id.gallery);
        rl_gallery = findViewById(R.id.rl_gallery);
        // Alpha 100 of 255 leaves the gallery background about 39% opaque, so the picture behind
        // the gallery shows through.
        rl_gallery.getBackground().setAlpha(100);
        layout = findViewById(R.id.layout);
        // Calls the movable view's own onclick setup once, right after it is found.
        layout.onclick();
       //初始化imageloader
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
        //完成ImageLoader初始化
        ImageLoader.getInstance().init(configuration);
    }
//点击事件
    private void onclick() {
        // One listener serves all five top buttons and dispatches on the view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    //退出
                    case R.id.rl_back:
                        finish();
                        break;
                    //分享
                    case R.id.rl_share:
                        Toast.makeText(Equipped_with_light_Activity.this, "\u6b64\u529f\u80fd\u6682\u672a\u5f00\u653e", Toast.LENGTH_SHORT).show();
                        break;
                    //选中场景
                    case R.id.rl_scene:
                        // Scene mode: list is replaced by the stored scene items, so the gallery
                        // shows scene thumbnails and a tap changes img.
                        state = 1;
                        if (list != null && list.size() > 0) {
                            list.clear();
                        }
                        if (list_scene != null && list_scene.size() > 0) {
                            list.addAll(list_scene);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    //选中商品
                    case R.id.rl_product:
                        // Product mode: each product is copied into a new item whose scene_thumb
                        // holds the product thumb. The adapter and the tap handler read only
                        // getScene_thumb, so they work unchanged in both modes. With 3 products,
                        // list ends with 3 copies, each with scene_thumb set to that product's
                        // product_thumb.
                        state = 2;
                        if (list != null && list.size() > 0) {
                            list.clear();
                        }
                        if (list_product != null && list_product.size() > 0) {
                            for (int i = 0; i < list_product.size(); i++) {
                                Light_distribution_model.Light_distribution_model2 model = new Light_distribution_model().new Light_distribution_model2();
                                model.setProduct_id(list_product.get(i).getProduct_id());
                                model.setProduct_no(list_product.get(i).getProduct_no());
                                model.setProduct_brand(list_product.get(i).getProduct_brand());
                                model.setIs_vip(list_product.get(i).getIs_vip());
                                model.setVariable_id(list_product.get(i).getVariable_id());
                                model.setPro_thumb(list_product.get(i).getPro_thumb());
                                model.setScene_thumb(list_product.get(i).getProduct_thumb());
                                list.add(model);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    //弹出图片选择
                    case R.id.rl_camera:
                        // The previous selection is dropped before the picker opens. Request code
                        // 1000 must match the check in onActivityResult.
                        path.clear();
                        new ImageSelect(Equipped_with_light_Activity.this,Equipped_with_light_Activity.this,1,path,1000,"many");
                        break;

                    default:
                        break;
                }
            }
        };
        rl_back.setOnClickListener(onClickListener);
        rl_share.setOnClickListener(onClickListener);
        rl_scene.setOnClickListener(onClickListener);
        rl_product.setOnClickListener(onClickListener);
        rl_camera.setOnClickListener(onClickListener);
        //点击画廊获取图片

        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // state 1 loads the tapped scene into the background img. state 2 makes the
                // movable layout visible and puts the tapped product image into it. Position
                // indexes list, which holds whichever set was loaded last.
                if (state == 1) {
                    // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving bitmap
                    // memory. The displayer rounds the corners with radius 10.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.wite_banner)
                            .showImageOnFail(R.drawable.wite_banner)
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .displayer(new RoundedBitmapDisplayer(10))
                            .build();
                    ImageLoader.getInstance().displayImage(list.get(position).getScene_thumb(), img, options);
                } else if (state == 2) {
                    layout.setlayoutvisble();
                    layout.setImage(list.get(position).getScene_thumb());
                }
            }
        });
    }
    /**
     * 接收图片选择的结果，并显示第一张图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 1000, the code passed to ImageSelect, are handled; other
        // codes fall through after the log call.
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("sddssadsa","\u9009\u4e2d\u7684\u56fe\u7247\u4e2a\u6570");
        if (requestCode == 1000){
            if (data!=null){
                // The picker returns its paths under "select_result". A null or empty list leaves
                // path and img untouched.
                List<String> filepath=data.getStringArrayListExtra("select_result");
                Log.i("sddssadsa",(filepath!=null?filepath.size():0)+"\u9009\u4e2d\u7684\u56fe\u7247\u4e2a\u6570");
                if (filepath!=null&&filepath.size()>0){
                    path.clear();
                    path.addAll(filepath);
                    // Only the first picked path is shown; Glide shows wite_banner while loading
                    // and no_data on error.
                    Glide.with(this)
                            .load(filepath.get(0))
                            .placeholder(R.drawable.wite_banner)
                            .error(R.drawable.no_data)
                            .into(img);
                }
            }
        }
    }

    /**
     * 画廊上方的触摸事件交给可移动的图片处理
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches above the top edge of the gallery panel go to the movable view, so a drag there
        // moves the product image. Touches at or below it are ignored here. Returning false
        // reports every event as not consumed.
        int y = (int) event.getY();
        if (y < rl_gallery.getTop()) {
            layout.autoMouse(event);
        }
        return false;
    }

    /**
     * Landscape is requested before super.onResume, and only when it is not already set.
     */
    @Override
    protected void onResume() {
        //强制横屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }
    //加载适配器
    private void setadapter() {
        // The adapter gets the list instance itself, so the later clear and addAll calls followed
        // by notifyDataSetChanged refresh the gallery.
        adapter = new gallery_adapter(this, list);
        gallery.setAdapter(adapter);
    }

    //获取画廊场景数据
    private void gethttp_scene() {
        // Sends one parameter, a=search, with the "Scene&" suffix on the base URL. listkey and
        // listvalue are parallel lists paired by index.
        String url = Constants.SERVIER_URL + "Scene&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("search");
        new ApiManager(this, url).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response != null) {
                    Log.i("sdadssdasda", "\u6211\u7684\u8fd4\u56de\u6570\u636e" + response.toString());
                    Gson gson = new Gson();
                    // The JSON is parsed into the shared model_scene field, which the product
                    // callback also overwrites. Only the copy just parsed here is read.
                    model_scene = gson.fromJson(response.get().toString(), Light_distribution_model.class);
                    if (model_scene.getError() == 0) {
                        if (model_scene.getData().getList().size() > 0) {
                            // Results are appended to list_scene rather than replacing it; the
                            // handler then copies them into list.
                            list_scene.addAll(model_scene.getData().getList());
                            handler.sendEmptyMessage(MESSAGEONE);
                        } else {
                            rl_nonetwork.setVisibility(View.GONE);
                            rl_loding.setVisibility(View.GONE);
                            rl_nodata.setVisibility(View.VISIBLE);
                            rl_lodinglayout.setVisibility(View.VISIBLE);
                            rl_gallery.setVisibility(View.GONE);
                            img.setVisibility(View.GONE);
                            layout.setVisibility(View.GONE);
                            rl_rightlayout.setVisibility(View.GONE);
                        }
                    } else {
                        rl_nonetwork.setVisibility(View.GONE);
                        rl_loding.setVisibility(View.GONE);
                        rl_nodata.setVisibility(View.VISIBLE);
                        rl_lodinglayout.setVisibility(View.VISIBLE);
                        rl_gallery.setVisibility(View.GONE);
                        img.setVisibility(View.GONE);
                        layout.setVisibility(View.GONE);
                        rl_rightlayout.setVisibility(View.GONE);
                    }
                }
                Log.i("sdadssdasda", "\u6211\u7684\u8fd4\u56de\u6570\u636e" + response.toString());
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                rl_nonetwork.setVisibility(View.GONE);
                rl_loding.setVisibility(View.GONE);
                rl_nodata.setVisibility(View.VISIBLE);
                rl_lodinglayout.setVisibility(View.VISIBLE);
                rl_gallery.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                rl_rightlayout.setVisibility(View.GONE);
            }
        });
    }
    //获取商品数据
    private void gethttp_product() {
        // Keys and values are built in the same order so that index i of each list forms one pair.
        // For brand_id "12" and an empty product_id, the keys are [a, brand_id, product_sort] and
        // the values are [search_sku, 12, 0].
        String url = Constants.SERVIER_URL + "Product&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        if (!brand_id.equals("")) {
            listkey.add("brand_id");
        }
        if (!product_id.equals("")) {
            listkey.add("product_id");
        }
        listkey.add("product_sort");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("search_sku");
        if (!brand_id.equals("")) {
            listvalue.add(brand_id);
        }
        if (!product_id.equals("")) {
            listvalue.add(product_id);
        }
        listvalue.add("0");
        new ApiManager(this, url).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response != null) {
                    Gson gson = new Gson();
                    model_scene = gson.fromJson(response.get().toString(), Light_distribution_model.class);
                    if (model_scene.getError() == 0) {
                        if (model_scene.getData().getList().size() > 0) {
                            // Products go only to list_product. The gallery list is not changed
                            // until the user taps the product tab.
                            list_product.addAll(model_scene.getData().getList());
                            handler.sendEmptyMessage(MESSAGETWO);
                        } else {
                            rl_nonetwork.setVisibility(View.GONE);
                            rl_loding.setVisibility(View.GONE);
                            rl_nodata.setVisibility(View.VISIBLE);
                            rl_lodinglayout.setVisibility(View.VISIBLE);
                            rl_gallery.setVisibility(View.GONE);
                            img.setVisibility(View.GONE);
                            layout.setVisibility(View.GONE);
                            rl_rightlayout.setVisibility(View.GONE);
                        }
                    } else {
                        rl_nonetwork.setVisibility(View.GONE);
                        rl_loding.setVisibility(View.GONE);
                        rl_nodata.setVisibility(View.VISIBLE);
                        rl_lodinglayout.setVisibility(View.VISIBLE);
                        rl_gallery.setVisibility(View.GONE);
                        img.setVisibility(View.GONE);
                        layout.setVisibility(View.GONE);
                        rl_rightlayout.setVisibility(View.GONE);
                    }
                }
                Log.i("sdadssdasda", "\u6211\u7684\u8fd4\u56de\u6570\u636e" + response.toString());
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                rl_nonetwork.setVisibility(View.GONE);
                rl_loding.setVisibility(View.GONE);
                rl_nodata.setVisibility(View.VISIBLE);
                rl_lodinglayout.setVisibility(View.VISIBLE);
                rl_gallery.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                rl_rightlayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The what codes sent by the two request callbacks; the handler's switch compares against the
     * literals 1 and 2.
     */
    private int MESSAGEONE = 1;
    private int MESSAGETWO = 2;
    private List<Bitmap> bitmapList;
    /**
     * Created on the main thread in the field initializer, so handleMessage runs on that thread
     * and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Scene data arrived: content is revealed and the scenes are appended to list,
                // which starts out in scene mode (state 1). The first scene picture becomes the
                // background. notifyDataSetChanged runs even when list_scene is empty.
                case 1:
                    if (list_scene != null && list_scene.size() > 0) {
                        rl_lodinglayout.setVisibility(View.GONE);
                        rl_gallery.setVisibility(View.VISIBLE);
                        img.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.VISIBLE);
                        rl_rightlayout.setVisibility(View.VISIBLE);
                        list.addAll(list_scene);
                        //图片设置的第一张
                        DisplayImageOptions options = new DisplayImageOptions.Builder()
                                .showImageOnLoading(R.drawable.wite_banner)
                                .showImageOnFail(R.drawable.wite_banner)
                                .cacheInMemory(true)
                                .cacheOnDisk(true)
                                .bitmapConfig(Bitmap.Config.RGB_565)
                                .displayer(new RoundedBitmapDisplayer(10))
                                .build();
                        //加载图片
                        ImageLoader.getInstance().displayImage(list_scene.get(0).getScene_thumb(), img, options);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // Product data arrived: content is revealed and the first product thumb goes into
                // the movable layout. No adapter refresh is needed here because list is not
                // changed.
                case 2:
                    if (list_product != null && list_product.size() > 0) {
                        rl_lodinglayout.setVisibility(View.GONE);
                        rl_gallery.setVisibility(View.VISIBLE);
                        img.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.VISIBLE);
                        rl_rightlayout.setVisibility(View.VISIBLE);
                        layout.setImage(list_product.get(0).getProduct_thumb());
                    }
                    break;
                // Reveals the content and puts the first bitmap of bitmapList into the movable
                // view's image.
                case 3:
                    rl_lodinglayout.setVisibility(View.GONE);
                    rl_gallery.setVisibility(View.VISIBLE);
                    img.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    rl_rightlayout.setVisibility(View.VISIBLE);
                    layout.img.setImageBitmap(bitmapList.get(0));
                    break;
                default:
                    break;
            }
        }
    };
}
