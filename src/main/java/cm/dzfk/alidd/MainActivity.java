/*
 * Runs the main screen: a fragment container with a bottom tab bar and a floating cart button
 * whose badge shows the shared cart count. Content setup fires two network calls, the launch-image
 * fetch and, for a logged-in user with authentication "1", a cart query that updates the badge.
 * initViews stores the static instance, derives a keyboard threshold from screen height, places
 * IndexPagerFragment in the frame, wires the tab clicks that forward page indexes 0 to 4 to
 * IndexPagerFragment.instence, registers a layout listener that hides the bar while the keyboard
 * is up, and starts the update check whose reply arrives at this activity's own onSucceed. Login
 * state, user data and cart count are read from and written to AliddApplication.instence.
 */
package cm.dzfk.alidd;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cm.dzfk.alidd.activity.ShopCarActivity;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseFragmentActivity;
import cm.dzfk.alidd.bean.ErrMsgBean;
import cm.dzfk.alidd.bean.UpdataBean;
import cm.dzfk.alidd.bean.XBQ_ShopCatBean;
import cm.dzfk.alidd.fragment.IndexPagerFragment;
import cm.dzfk.alidd.fragment.KeFuFragment;
import cm.dzfk.alidd.model.welcome_model;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.service.UpdataService;
import cm.dzfk.alidd.util.CommonUtils;
import cm.dzfk.alidd.util.NetWorkUtils;
import cm.dzfk.alidd.utils.DataCleanManager;
import cm.dzfk.alidd.utils.Isnetwork;
import cm.dzfk.alidd.utils.Popupwindowmanager;
import cm.dzfk.alidd.view.CusDialog;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, View.OnLayoutChangeListener, HttpListener<String> {

    /**
     * Set in initViews, so it points at the most recently initialised MainActivity and lets other
     * classes reach the live screen.
     */
    public static MainActivity instence;


    @Bind(R.id.main_frame)
    FrameLayout mainFrame;
    @Bind(R.id.bottom_xianhuo)
    RadioButton bottomXianhuo;
    @Bind(R.id.bottom_temai)
    RadioButton bottomTemai;
    @Bind(R.id.bottom_pinpaijie)
    RadioButton bottomPinpaijie;
    @Bind(R.id.bottom_kefu)
    RadioButton bottomKefu;
    @Bind(R.id.bottom_wode)
    RadioButton bottomWode;

    @Bind(R.id.menu_bottom)
    public View mMenu_bottom;


    @Bind(R.id.main_rootview)
    public View mMain_rootview;

    @Bind(R.id.main_shop_cart)
    public LinearLayout main_shop_cart;
    @Bind(R.id.product_shopcar)
    public ImageView product_shopcar;
    @Bind(R.id.shop_car_text_number)
    public TextView shop_car_text_number;

    private FragmentManager manager;

    private FragmentTransaction mTransaction;
    /**
     * Counts back-key presses inside the exit window; a timer resets it to 0.
     */
    private int keyBackClickCount;
    private welcome_model model;
    private String imgurl = "";
    private Bitmap bitmap = null;
    private String mFileName = "image.png";
    /**
     * Computed when the activity is built; the welcome image is saved under its "Welcome"
     * subfolder and update downloads go under "/Updata".
     */
    private String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/Alidd/";
    private File dirFile = null;


    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度阀值

    /**
     * Layout params of the bottom menu, read once in initViews and then changed in place by
     * onLayoutChange.
     */
    RelativeLayout.LayoutParams params;


    @Override
    public void setContent() {
        super.setContent();
        setContentView(R.layout.activity_main);
        http();
    }

    private void http() {
        // With no network nothing is requested, and the badge keeps whatever onResume shows from
        // the stored count.
        if (Isnetwork.isNetworkAvailable(this)) {
            getImage();//获取启动页图片
            // The cart is fetched only when logged in and the user's authentication value equals
            // "1"; userinfo is only dereferenced after the login check.
            if (AliddApplication.instence.isLogin) {
                //已登录
                if (AliddApplication.instence.userinfo.getData().getUser_authentication().equals("1")) {
                    getShopCartData();
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so count changes made on other screens show when returning
        // here; a count of zero or less hides the badge.
        if (AliddApplication.instence.cartNumber > 0) {
            shop_car_text_number.setVisibility(View.VISIBLE);
            shop_car_text_number.setText("" + AliddApplication.instence.cartNumber);
        } else {
            shop_car_text_number.setVisibility(View.GONE);
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        instence = this;
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        // Example: a 1920 px screen gives keyHeight 480, the minimum root-height change treated as
        // a keyboard opening or closing.
        keyHeight = screenHeight / 4;//阀值设置为屏幕高度的1/4

        // The cast requires the menu's parent to be a RelativeLayout; any other parent throws
        // ClassCastException here.
        params = (RelativeLayout.LayoutParams) mMenu_bottom.getLayoutParams();

        ReplaceFrag(new IndexPagerFragment());
        bottomXianhuo.setOnClickListener(this);
        bottomTemai.setOnClickListener(this);

        bottomPinpaijie.setOnClickListener(this);
        bottomKefu.setOnClickListener(this);
        bottomWode.setOnClickListener(this);
        product_shopcar.setOnClickListener(this);
        // A Thread object can only be started once, so running initViews a second time on the same
        // activity would throw IllegalThreadStateException.
        hidenMenu.start();
        checkUpdate();//获取版本更新
    }

    /**
     * Each call swaps whatever fragment is in main_frame for frag; commit is scheduled, not run
     * immediately.
     */
    public void ReplaceFrag(Fragment frag) {
        manager = getSupportFragmentManager();
        mTransaction = manager.beginTransaction();
        mTransaction.replace(R.id.main_frame, frag);
        mTransaction.commit();
    }

    @Override
    public void onClick(View view) {
        // The three tabs 0 to 2 show the cart button, while the kefu and wode tabs hide it; every
        // branch that calls setpager needs IndexPagerFragment.instence to be non-null.
        switch (view.getId()) {
            case R.id.bottom_xianhuo: {
                main_shop_cart.setVisibility(View.VISIBLE);
                IndexPagerFragment.instence.setpager(0);
                // Leaving toward any tab except kefu clears the static KeFuFragment.instence; the
                // kefu branch itself leaves it alone.
                KeFuFragment.instence = null;
                break;
            }
            case R.id.bottom_temai: {
                main_shop_cart.setVisibility(View.VISIBLE);
                IndexPagerFragment.instence.setpager(1);
                KeFuFragment.instence = null;
                break;
            }
            case R.id.bottom_pinpaijie: {
                main_shop_cart.setVisibility(View.VISIBLE);
                IndexPagerFragment.instence.setpager(2);
                KeFuFragment.instence = null;
                break;
            }
            case R.id.bottom_kefu: {
                // A logged-out user is sent to LoginActivity with a toast and the page index is
                // not changed.
                if (!AliddApplication.instence.isLogin) {
                    startActivity(new Intent(this, LoginActivity.class));
                    Toast.makeText(this, "请先登录系统", Toast.LENGTH_SHORT).show();
                } else {
                    main_shop_cart.setVisibility(View.GONE);
                    IndexPagerFragment.instence.setpager(3);
                }
                break;
            }
            case R.id.bottom_wode: {
                main_shop_cart.setVisibility(View.GONE);
                IndexPagerFragment.instence.setpager(4);
                KeFuFragment.instence = null;
                break;
            }
            // Three outcomes: logged in with authentication "1" opens ShopCarActivity, logged in
            // without it shows a popup, and logged out opens LoginActivity.
            case R.id.product_shopcar: {
                if (AliddApplication.instence.isLogin) {
                    if (AliddApplication.instence.userinfo.getData().getUser_authentication().equals("1")) {
                        startActivity(new Intent(this, ShopCarActivity.class));
                    } else {
                        Popupwindowmanager.showwindow(this, this, "", "提示", "认证后才能查看购物车！", 3);
                    }

                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            }

        }
    }

    // 监听根布局变化，用于软键盘弹起时隐藏底部菜单
    Thread hidenMenu = new Thread(new Runnable() {
        public void run() {
            mMain_rootview.addOnLayoutChangeListener(MainActivity.this);
        }
    });


    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        // Both bottoms must be non-zero, which skips the first layout pass. Example with keyHeight
        // 480: the root bottom moving from 1800 to 1100 shrinks it by 700, so the menu height
        // becomes 0; moving back to 1800 grows it by 700, restoring WRAP_CONTENT. Changes of 480
        // or less leave the menu as it is.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            params.height = 0;
            mMenu_bottom.setLayoutParams(params);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mMenu_bottom.setLayoutParams(params);
        }

    }


    //启动页获取url
    private void getImage() {
        // Keys and values pair by index, so the query sends a=get_ad and ad_mark=mob_adbg.
        String url = Constants.SERVIER_URL + "Ad&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        listkey.add("ad_mark");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("get_ad");
        listvalue.add("mob_adbg");

        ApiManager manager = new ApiManager(this, url);
        manager.getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        model = gson.fromJson(response.get().toString(), welcome_model.class);
                        if (model.getError() == 0) {
                            // Only the first ad entry is used; an empty list, null data or
                            // unparsable JSON throws into the catch below and no image is loaded.
                            imgurl = model.getData().getList().get(0).getAd_picture();
                            if (imgurl != null && !imgurl.equals("")) {
                                Glide.with(MainActivity.this)
                                        .load(imgurl)
                                        .asBitmap()
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                bitmap = resource;
                                                // The decoded bitmap arrives on the main thread, so
                                                // the disk write is moved to a new thread.
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            saveFile(bitmap, mFileName);
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }).start();

                                            }
                                        });


                            }

                        }
                    } catch (Exception e) {

                    }


                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        });

    }


    //保存网络地址下载到本地的图片文件地址
    private void saveFile(Bitmap bm, String fileName) throws IOException {
        // Writes to ALBUM_PATH/Welcome/fileName, creating the folders when they are missing; each
        // call replaces the previous file with a JPEG compressed at quality 80.
        dirFile = new File(ALBUM_PATH, "Welcome");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(dirFile, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();


    }


    //监听返回键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean value = false;
        // Only the key-down of Back is consumed here; its key-up and all other keys go to the
        // default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Post-increment picks the case from the old value. First press: 0 shows the toast and
            // starts a 3000 ms timer that resets the count. A second press inside that window sees
            // 1 and finishes the activity. Later presses (2 and up) match no case but are still
            // consumed.
            switch (keyBackClickCount++) {
                case 0:
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    Timer timer = new Timer();
                    // The reset runs on the Timer's own thread, not the main thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            keyBackClickCount = 0;
                        }
                    }, 3000);
                    break;
                case 1:
                    this.finish();
                    break;
            }
            value = true;
        } else {
            value = super.dispatchKeyEvent(event);

        }
        return value;
    }

    /**
     * Receives the reply to checkUpdate. Any body containing "errmsg" is read as an ErrMsgBean and
     * its message is toasted; otherwise it is read as UpdataBean and the dialog appears only when
     * the server version_code is strictly greater than the installed one, e.g. 12 against 11.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        Log.d("json", response.get().toString());
        if (!response.get().toString().contains("errmsg")) {
            try {
                String json = response.get().toString();
                Gson gson = new Gson();
                UpdataBean ub = gson.fromJson(json, UpdataBean.class);
                if (ub.getData().getVersion_code() > getVersionCode()) {
                    UpDataDialog(ub);
                }
            } catch (Exception e) {
                Log.i("dddd", "");
            }
        } else {
            Gson gson = new Gson();
            ErrMsgBean emb = gson.fromJson(response.get().toString(), ErrMsgBean.class);
            showToast(emb.getErrmsg());
        }

    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

    }

    public void checkUpdate() {
        // Clears earlier update downloads before asking the server for the current version.
        DataCleanManager.cleanCustomCache(ALBUM_PATH + "/Updata");
        String url = Constants.SERVIER_URL + "Plan&a=app_update";
        ApiManager manager = new ApiManager(this, url);
        // The reply goes to this activity's onSucceed and onFailed, since the activity itself is
        // passed as the listener.
        manager.getPostStringUpdata(this, 1);
    }




    //获取当前程序版本号
    public int getVersionCode() {
        // Stays 0 when the package lookup fails, so any server version code of 1 or more would
        // then trigger the update prompt.
        int version = 0;
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            version = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;

    }

    public void UpDataDialog(final UpdataBean ub) {
        // The negative button does nothing beyond closing the dialog; the positive button starts
        // the download with the server-supplied URL and version.
        CusDialog cd = new CusDialog(this);
        cd.setTitleText("系统提示");
        cd.setMessage("\n检测到新版本，是否更新?\n\n版本号：" + ub.getData().getVersion() + "\n\n更新时间：" + ub.getData().getVersion_push_time() + "\n");
        cd.setNegtiveButton("true", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        cd.setPositiveButton("close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //点击更新之后
          DownLoad(ub.getData().getApp_down_url(), ub.getData().getVersion());
            }
        });
        cd.show();
    }


    /**
     * 执行更新服务
     */
    public void DownLoad(String app_url, String version) {
        // The service receives the app name, download URL, version and target folder as string
        // extras under these keys.
        Intent intent = new Intent(this, UpdataService.class);
        intent.putExtra("APP_NAME", getResources().getString(R.string.app_name));
        intent.putExtra("URL", app_url);
        intent.putExtra("VERSION", version);
        intent.putExtra("PATH", ALBUM_PATH + "/Updata");
        startService(intent);
        showToast("更新中");
    }


    private void getShopCartData() {
        // Uses a separate network check from http(); when offline it shows a toast instead of
        // querying.
        if (NetWorkUtils.NetworkAvailable(this)) {
            String url = Constants.SERVIER_URL + "Cart";
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();
            listkey.add("a");
            listvalue.add("search");
            listkey.add("access_token");
            // Access token and code come from the application singleton, which http() only reaches
            // after confirming a logged-in user.
            listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
            listkey.add("user_code");
            listvalue.add(AliddApplication.instence.getCodeID());
            ApiManager manager = new ApiManager(this, url);
            manager.getXbqURl(listkey, listvalue, httpListener, 0);
        } else {
            CommonUtils.showToast("网络不给力");
        }
    }

    /**
     * Reads the error field with fastjson first and maps the body with Gson only when it equals 0;
     * a non-zero error leaves the stored count and badge unchanged, and any exception is
     * swallowed.
     */
    private HttpListener httpListener = new HttpListener() {
        @Override
        public void onSucceed(int what, Response response) {
            Log.i("商品", response.get().toString());
            Gson gson = new Gson();
            try {
                if (JSONObject.parseObject(response.get().toString()).getIntValue("error") == 0) {
                    XBQ_ShopCatBean xbq_shopCatBean = gson.fromJson(response.get().toString(), XBQ_ShopCatBean.class);
                    if (xbq_shopCatBean.getData() != null) {
                        // The badge counts list entries, not item quantities: a list of 3 entries
                        // sets cartNumber to 3 and shows "3". Null data resets the count to 0 and
                        // hides the badge.
                        AliddApplication.instence.cartNumber = xbq_shopCatBean.getData().getList().size();
                        shop_car_text_number.setVisibility(View.VISIBLE);
                        shop_car_text_number.setText("" + AliddApplication.instence.cartNumber);
                    } else {
                        AliddApplication.instence.cartNumber = 0;
                        shop_car_text_number.setVisibility(View.GONE);
                    }

                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
