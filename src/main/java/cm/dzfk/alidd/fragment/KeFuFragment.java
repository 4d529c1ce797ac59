/*
 * Shows a customer-service chat page in a WebView to a logged-in user, and a not-logged-in panel
 * to anyone else. initViews binds the views, configures the WebView and its two clients, and loads
 * the chat URL built from the user's clerk id. onResume repeats that load only while the
 * application-wide kefu_load_flag is 0, and several paths set the flag to 1 so that returning to
 * the tab keeps the current conversation. When the page asks to upload a file, goToPhotos opens an
 * image picker, and onActivityResult passes the picked file back through the stored
 * mFilePathCallback. The title-bar refresh label reloads mUrl when clicked.
 */
package cm.dzfk.alidd.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseFragment;
import cm.dzfk.alidd.emojicon.EmojiconEditText;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.utils.ImageSelect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 此页 客服 Tab
 */

public class KeFuFragment extends BaseFragment {

    /**
     * Passed to ImageSelect in goToPhotos; onActivityResult returns a picked file to the page only
     * when the result carries this same code.
     */
    public static final int REQUEST_CODE = 1000;

    /**
     * 此页的实体
     */
    public static KeFuFragment instence;


    /**
     * The WebView's pending upload callback, kept from onShowFileChooser or openFileChooser until
     * onActivityResult answers it and sets it back to null.
     */
    ValueCallback mFilePathCallback;

    /**
     * Starts at 0 and is set to 1 each time goToPhotos opens the picker.
     */
    public int callback_flag = 0;

    /**
     * 默认 Url ，后续修改
     */
    public String mUrl;

    /**
     * 加载圈图像
     */
    public ImageView loadingImg;

    /**
     * 加载圈 总容器
     */
    public LinearLayout loadingLl;

    /**
     * Web页面 总容器
     */
    public LinearLayout web_ll;

    /**
     * 未登录页面 总容器
     */
    public LinearLayout no_login_ll;

    ImageView mBack;
    TextView      mTitle;
    TextView      mClean;
    public WebView web;


    /**
     * 没有个人信息的view
     */
    public LinearLayout no_userinfo;

    EmojiconEditText mChatEdit;
    Button           mChatSend;

    /**
     * 加载View
     *
     * @param inflater  将pager_kefu该Layout放入inflater
     * @param container 该View放在container容器中
     * @return 该View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout parameters on the layout's root element are not resolved
        // here; the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.pager_kefu, null);
        initViews(v);
        // Set after initViews, so this static reference always points at a fragment whose views
        // are already bound.
        instence = this;
        return v;
    }

    /**
     * Selection list handed to ImageSelect; goToPhotos clears it before each picker so earlier
     * picks are not carried over.
     */
    private ArrayList<String> path = new ArrayList<>();

    /**
     * 初始化标题栏与 Web 页面
     *
     * @param v root View,
     */
    public void initViews(View v) {
        /*Title UI*/
        mBack = (ImageView) v.findViewById(R.id.title_back);
        mTitle = (TextView) v.findViewById(R.id.title_text);

        mChatEdit = (EmojiconEditText) v.findViewById(R.id.chat_edit);
        mChatSend = (Button) v.findViewById(R.id.chat_send);

        /*没有个人信息的view*/
        no_userinfo = (LinearLayout) v.findViewById(R.id.no_userinfo);
        loadingLl = (LinearLayout) v.findViewById(R.id.loading_ll);
        loadingImg = (ImageView) v.findViewById(R.id.loading_img);
        /*加载web页面用*/
        web = (WebView) v.findViewById(R.id.web);
        /*没有登录的 页面 总布局*/
        no_login_ll = (LinearLayout) v.findViewById(R.id.no_login_ll);
        /*webview 页面 总布局*/
        web_ll = (LinearLayout) v.findViewById(R.id.web_ll);
        mClean = (TextView) v.findViewById(R.id.title_clear);

        /*隐藏 左边 上一步 圆按钮*/
        mBack.setVisibility(View.GONE);
        /*标题栏 客服*/
        mTitle.setText(getActivity().getResources().getString(R.string.kefu));
        /*显示 刷新 按钮*/
        mClean.setVisibility(View.VISIBLE);
        // Only this label registers the fragment as a click listener, so onClick below always
        // means a reload.
        mClean.setText("刷新");
        mClean.setOnClickListener(this);
        if (AliddApplication.instence.userinfo != null)
        {
            // Stays null when nobody is logged in; onResume builds it later, with an extra
            // user_code parameter, once a user exists and the flag is still 0.
            mUrl = Constants.KEFU_URL + AliddApplication.instence.userinfo.getData().getCc_clerkid();   //可以修改 Url。
        }

        // These settings are all applied before enter_Url makes the first loadUrl call, so the
        // first load already runs with JavaScript, DOM storage and the cache-first mode, which
        // uses cached content even when it is stale.
        WebSettings settings = web.getSettings();
        //允许js
        settings.setJavaScriptEnabled(true);
        //允许地理接口
        settings.setGeolocationEnabled(true);
        //允许Dom储存
        settings.setDomStorageEnabled(true);
        //允许大视图
        settings.setUseWideViewPort(true);
        //允许概述
        settings.setLoadWithOverviewMode(true);
        //允许加载图像
        settings.setLoadsImagesAutomatically(true);
        //允许文件权限
        settings.setAllowFileAccess(true);
        //使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //初始化焦点
        settings.setNeedInitialFocus(true);
        //允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        web.requestFocus();//请求聚焦
        web.setFocusableInTouchMode(true);//指定该视图在触摸模式下是否有焦点
        // shouldOverrideUrlLoading returns true for every URL, so the WebView never follows a
        // clicked link itself; only URLs containing "tel:" lead to any action.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("----------------------shouldOverrideUrlLoading 。。 url:" + url);
                if (url.contains("tel:")) {
                    // Drops the first four characters, the "tel:" prefix, so "tel:12345" gives
                    // "12345" to Call.
                    String phone = url.substring(4, url.length());
                    Call(phone);
                    // Marks the chat as loaded so that onResume, once the dialer is closed, does
                    // not reload the page.
                    AliddApplication.instence.kefu_load_flag = 1;

                }
                return true;
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted only when isPageOrigin matches the requester to the chat
                // page; the final false means the answer is not retained, so later requests are
                // decided again.
                callback.invoke(origin, isPageOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // onActivityResult answers this callback once the picker returns.
                mFilePathCallback = filePathCallback;
                //打开图片选择
                goToPhotos();
                // Returning true tells the WebView that this fragment has taken the request and
                // will call the callback itself.
                return true;
            }

            // Neither openFileChooser overload is called from the code in this class; the
            // three-argument form only forwards to the one-argument form, which wraps the
            // single-Uri callback so onActivityResult can treat both kinds alike.
            @SuppressWarnings("unused")
            public void openFileChooser(final ValueCallback uploadMsg) {
                // 旧接口的回调只收一个 Uri：取结果数组的第一个交给它
                mFilePathCallback = new ValueCallback<Uri[]>() {
                    @Override
                    public void onReceiveValue(Uri[] value) {
                        uploadMsg.onReceiveValue(value == null ? null : value[0]);
                    }
                };
                goToPhotos();
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }
        });

        // enter_Url sets kefu_load_flag to 1 here, so the onResume that follows skips a second
        // load.
        if (AliddApplication.instence.userinfo != null) {
            /*如果 已登陆*/
            /*开启加载图*/
            Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.circle);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            loadingImg.startAnimation(operatingAnim);

            /*不显示 没有登陆的 界面*/
            no_userinfo.setVisibility(View.GONE);
            /*显示 加载界面*/
            loadingLl.setVisibility(View.VISIBLE);
            /*进入 Url*/
            enter_Url();
        } else {
            /*否则 显示没有登陆界面*/
            no_login_ll.setVisibility(View.VISIBLE);
            /*显示 没有个人信息界面*/
            no_userinfo.setVisibility(View.VISIBLE);
            /*隐藏 web页面*/
            web_ll.setVisibility(View.GONE);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        // If the pause comes from the screen turning off, the flag is set to 1 so that onResume
        // after the screen comes back does not reload the chat.
        if (isScreenOn == false) {
            AliddApplication.instence.kefu_load_flag = 1;
        }
    }

    /**
     * 当此页面出现时，加载会话
     */
    @Override
    public void onResume() {
        super.onResume();
        // A flag of 0 means the chat page has not been loaded yet (the page was built logged out);
        // enter_Url sets it to 1, so returning to this page does not clear the chat. Logging out
        // sets it back to 0.
        if (AliddApplication.instence.kefu_load_flag == 0) {
            if (AliddApplication.instence.userinfo != null) {
                // Unlike the URL built in initViews, this one appends "&user_code=" and the
                // ApiManager's androidId.
                mUrl = Constants.KEFU_URL + AliddApplication.instence.userinfo.getData().getCc_clerkid() + "&user_code=" + new ApiManager(getActivity()).androidId;   //可以修改 Url。

        /*开启加载图*/
                Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.circle);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                loadingImg.startAnimation(operatingAnim);

        /*不显示 没有登陆的 界面*/
                no_userinfo.setVisibility(View.GONE);
        /*显示 加载界面*/
                loadingLl.setVisibility(View.VISIBLE);
        /*进入 Url*/
                enter_Url();
            } else {
        /*否则 显示没有登陆界面*/
                no_login_ll.setVisibility(View.VISIBLE);
        /*显示 没有个人信息界面*/
                no_userinfo.setVisibility(View.VISIBLE);
        /*隐藏 web页面*/
                web_ll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * * 刷新，点击刷新按钮再次加载
     *
     * @param view 被点击的View
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Reloads whichever mUrl was set last: the initViews form or the onResume form.
        web.loadUrl(mUrl);
    }


    /**
     * 判断 origin 是否与当前会话页面同源
     */
    private boolean isPageOrigin(String origin) {
        // With no page URL or no origin, nothing can match, so the location prompt is denied.
        if (mUrl == null || origin == null) {
            return false;
        }
        Uri page = Uri.parse(mUrl);
        Uri req = Uri.parse(origin);
        // Scheme and host are compared ignoring case and the port exactly; Uri.getPort gives -1
        // when no port is written, so an "https" page and an "https" origin on the same host,
        // neither with a port, compare -1 == -1 and match.
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(req.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(req.getHost())
                && page.getPort() == req.getPort();
    }

    /**
     * 加载会话
     */
    public void enter_Url() {

        /*隐藏加载图*/
        loadingLl.setVisibility(View.GONE);
        /*隐藏登录界面*/
        no_login_ll.setVisibility(View.GONE);
        /*显示 web页面*/
        web_ll.setVisibility(View.VISIBLE);
        // Stops the spinner that the caller started.
        loadingImg.clearAnimation();
        Log.d("wangzhi ", mUrl);
        web.loadUrl(mUrl);
        // From here on, onResume does not rebuild or reload the page until the flag returns to 0.
        AliddApplication.instence.kefu_load_flag = 1;

    }


    /**
     * 加入照片触发，利用ImageSelect的图片选择
     * 此时已经预存储 FilePathCallback mFilePathCallback;.
     * 当返回数据时，放入Uri数据再回调给webview即可 mFilePathCallback.onReceiveValue
     */
    public void goToPhotos() {
        path.clear();
        new ImageSelect(this, getContext(), 1, path, REQUEST_CODE, "many");
        // Coming back from the picker triggers onResume; with the flag at 1 the chat page and its
        // pending upload stay in place.
        AliddApplication.instence.kefu_load_flag = 1;
        callback_flag = 1;
    }

    /**
     * 图片选择的返回结果
     *
     * @param requestCode 请求码，处理TAG 为1000
     * @param resultCode  RESULT_OK为正常成功 ，
     * @param data        传回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, a cancel included, goes to the else branch, which passes null so the
        // WebView's pending upload ends.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) //如果请求码为1000，则进入赋值Uri数据
        {
            // The picker returns the chosen paths under the "select_result" key.
            List<String> pathList = data.getStringArrayListExtra("select_result");
            int x;
            Uri[] uri = new Uri[1];
            //获取文件.
            if (pathList.size() > 0) {
                for (x = 0; x < pathList.size(); x++) {
                    // Each pass writes the first chosen path into the single slot, so one Uri is
                    // returned whatever the number of picks.
                    uri[0] = Uri.fromFile(new File(pathList.get(0)));
                }
                mFilePathCallback.onReceiveValue(uri);
            }
        } else   //反之赋值空
        {
            Log.d("tips", "出错");
            mFilePathCallback.onReceiveValue(null);
        }
        // Cleared after each answer so that a later result cannot reach a callback the WebView has
        // already received a value on.
        mFilePathCallback = null;

    }
}
