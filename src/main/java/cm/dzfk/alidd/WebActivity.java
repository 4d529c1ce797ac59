/*
 * Shows a web page in a WebView, taking its title and address from the bundle the caller passes
 * under values, and adds a refresh button to the title bar. The page can dial numbers through tel:
 * links, ask for location through a confirm dialog, and pick images. For an image pick, the file
 * request is held in mFilePathCallback and ImageSelect is opened; onActivityResult then hands the
 * chosen file back and clears the callback. Back walks the page history before leaving the screen.
 */
package cm.dzfk.alidd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cm.dzfk.alidd.base.BaseActivity;
import cm.dzfk.alidd.utils.ImageSelect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WebActivity extends BaseActivity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_clear)
    TextView titleClear;
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.activity_web)
    LinearLayout activityWeb;
    private RelativeLayout rlTitle;

    int load_flag=0;
    int callback_flag=0;

    /**
     * Handed to ImageSelect as its selection list; cleared before each new pick.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Tags the image pick so that onActivityResult answers only results from it.
     */
    public static final int REQUEST_CODE = 1000;
    /**
     * The WebView's pending file request. It is set by the chooser callbacks, answered once in
     * onActivityResult, then reset to null.
     */
    ValueCallback mFilePathCallback;

    @Override
    public void setConteentView(Bundle savedInstanceState) {
        super.setConteentView(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    /**
     * The starting address; onKeyDown compares the current page against it to decide when backing
     * out should close the screen.
     */
    String mUrl;

    @Override
    public void initViews() {
        super.initViews();
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        titleClear.setVisibility(View.VISIBLE);
        titleClear.setText("刷新");
        Bundle bu = getIntent().getBundleExtra("values");
        titleText.setText(bu.getString("title"));
        mUrl=bu.getString("url");
        web.loadUrl(mUrl);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccess(true);
        // With LOAD_CACHE_ELSE_NETWORK, a cached copy is used even when stale, and the network is
        // asked only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setNeedInitialFocus(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        web.requestFocus();
        web.setFocusableInTouchMode(true);

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the link itself; false lets it
                // load normally.
                boolean result = true;
                System.out.println("----------------------shouldOverrideUrlLoading 。。 url:" + url);

                // A "tel:" link dials the number that follows "tel:".
                if (url.contains("tel:")) {
                    // substring(4) drops the first four characters, so for tel:12345 the number
                    // passed on is 12345.
                    String phone = url.substring(4, url.length());
                    Call(phone);
                    load_flag=1;
                } else {
                    result = false;
                }
                return result;
            }
        });
        web.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The dialog title shows the requesting origin. OK grants access, while both the
                // cancel button and dismissing the dialog deny it, so the page gets an answer
                // either way.
                new AlertDialog.Builder(WebActivity.this)
                        .setTitle(origin)
                        .setMessage("请求获取您的位置信息")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The third argument, false, keeps the choice from being
                                // remembered, so the page asks again on its next request.
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app will answer filePathCallback
                // itself, here from onActivityResult.
                mFilePathCallback = filePathCallback;
                goToPhotos();
                return true;
            }

            // These openFileChooser overloads are not overrides; an older WebView reaches them by
            // name and takes a single Uri, so the first of the chosen Uris is handed on.
            public void openFileChooser(final ValueCallback uploadMsg) {
                // Wraps the single-Uri callback in the Uri[] form so that onActivityResult can
                // answer both chooser styles the same way.
                mFilePathCallback = new ValueCallback<Uri[]>() {
                    @Override
                    public void onReceiveValue(Uri[] value) {
                        uploadMsg.onReceiveValue(value == null ? null : value[0]);
                    }
                };
                goToPhotos();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }
        });
    }

    public void goToPhotos() {
        // The previous selection is dropped so ImageSelect starts empty; its result comes back
        // through onActivityResult under REQUEST_CODE.
        path.clear();
        new ImageSelect(this, this, 1, path, REQUEST_CODE, "many");
        load_flag=1;
        callback_flag=1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = true;
        // With history, back steps one page, and when the address then equals mUrl the screen
        // closes. Without history, or for other keys, the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            if (web.getUrl().equals(mUrl)) {
                finish();
            }
        }else{
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // No chooser waiting (e.g. the screen was made again meanwhile): nothing to answer.
        if (mFilePathCallback == null) return;
        // A result counts only for REQUEST_CODE, RESULT_OK and a non-null Intent; anything else
        // answers null, which releases the page's waiting chooser.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            Uri[] uri = new Uri[]{};
            if(pathList.size()>0) {
                for (int x = 0; x < pathList.size(); x++) {
                    uri = new Uri[]{Uri.fromFile(new File(pathList.get(0)))};
                }
                mFilePathCallback.onReceiveValue(uri);
            }
        }else{
            Log.d("tips","出错");
            mFilePathCallback.onReceiveValue(null);
        }
        // Clearing the callback means each chooser request is answered at most once; a later stray
        // result stops at the null check above.
        mFilePathCallback = null;
    }

    @Override
    @OnClick({R.id.title_back, R.id.title_clear})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.title_clear:
                // reload re-requests the current page, which after navigation may differ from
                // mUrl.
                web.reload();
                break;
        }
    }
}
