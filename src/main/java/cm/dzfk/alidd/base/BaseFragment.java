/*
 * Base fragment that gives subclasses shortcuts for starting activities, placing a phone call and
 * showing a short toast. Each shortcut uses getActivity() as its context, so it only works while
 * the fragment is attached; onClick is an empty hook for subclasses to override.
 */
package cm.dzfk.alidd.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * 此类是所有fragment的基类。
 * 目的是封装一些常用方法，便于fragment代码书写
 * 例如 打开activity，调起系统电话，吐司等
 */

public class BaseFragment extends Fragment implements View.OnClickListener{

    /**
     * 引入布局文件 并返回
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passes through to the support Fragment, which supplies no view of its own, so a subclass
        // has to override this to inflate its layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 打开新的activity
     * @param cls
     */
    public void intent(Class<?> cls){
        Intent intent=new Intent(getActivity(),cls);
        Log.d("msg","ok");
        startActivity(intent);
    }

    /**
     * 打开新的activity,新的开单页面传递数据
     * @param cls
     */
    public void intent(Class<?> cls,Bundle bundle){
        Intent intent=new Intent(getActivity(),cls);
        // The whole bundle is nested under the one extra key "values", so the started activity has
        // to call getBundleExtra("values") before it reads individual keys.
        intent.putExtra("values",bundle);
        Log.d("msg","ok");
        startActivity(intent);
    }

    /**
     * ACTION_CALL dials straight away, and startActivity throws SecurityException without the
     * CALL_PHONE permission. The number is appended without encoding, so "12345" becomes
     * tel:12345.
     */
    public void Call(String phonenum) throws SecurityException {

            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:"+phonenum);
            intent.setData(data);
            Log.d("msg","ok");
            startActivity(intent);

    }

    /**
     * 弹出信息提示
     * @param msg
     */
    public void showToast(String msg){

        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
    }
}
