/*
 * Subclasses override the two hooks instead of onCreate, and each subclass inherits the helpers
 * and an empty click handler to override.
 */
package cm.dzfk.alidd.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * 账户类页面（登录、注册、收藏、售后等）的基类。
 * 先由子类的 setConteentView 设置布局，再绑定 ButterKnife，最后调用 initViews；
 * 另外封装打开页面、拨打电话、吐司等常用方法。
 */
public class BaseActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in the current content view.
        setConteentView(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 子类在此调用 setContentView
     */
    public void setConteentView(Bundle savedInstanceState) {

    }

    /**
     * 子类在此初始化已绑定的控件
     */
    public void initViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields, so the destroyed screen stops holding its views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 打开新的activity
     */
    public void intent(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 打开新的activity，数据放在 "values" 之下
     */
    public void intent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // The receiving screen must call getBundleExtra("values"), because the bundle is nested
        // under that key rather than merged into the extras.
        intent.putExtra("values", bundle);
        startActivity(intent);
    }

    /**
     * 拨打电话（ACTION_CALL，需要 CALL_PHONE 权限）
     */
    public void Call(String phonenum) {
        // ACTION_CALL dials at once, unlike ACTION_DIAL, which only opens the dialer with the
        // number filled in.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phonenum));
        startActivity(intent);
    }

    /**
     * 弹出信息提示
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
