/*
 * Base activity whose onCreate fixes the setup order: setContent, then ButterKnife binding, then
 * initViews. This order lets initViews use the bound fields; onDestroy unbinds them, and onClick
 * is an empty hook.
 */
package cm.dzfk.alidd.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * 此类是所有activity的基类。
 * 目的是封装一些常用方法，便于activity代码书写
 * 例如 打开activity，调起系统电话，吐司等
 *
 */

public class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener{

    /**
     * 创建一个activity,引入viewbutter
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent();
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Subclasses set their layout here, because ButterKnife.bind runs right after and can only
     * find views that already exist.
     */
    public void setContent() {

    }

    /**
     * Runs after binding, so annotated view fields are already filled when subclasses touch them
     * here.
     */
    public void initViews() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

    }


    public void intent(Class<?> cls){
        // The intent is built with the application context, but startActivity is still called on
        // this activity.
        Intent intent=new Intent(getApplicationContext(),cls);
        Log.d("msg","ok");
        startActivity(intent);
    }


    public void showToast(String msg){
        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
    }
}
