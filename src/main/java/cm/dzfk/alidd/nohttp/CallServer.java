package cm.dzfk.alidd.nohttp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import cm.dzfk.alidd.utils.CustomProgressDialog;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

/**
 * 请求队列：ApiManager 和各页面的请求都交给这里，结果在主线程交给 HttpListener。
 * isLoading 时显示等待框，请求结束时关闭；canCancel 时等待框可取消，取消等待框即取消请求（不再回调）。
 */
public class CallServer {

    private static CallServer callServer;
    private static DownloadQueue downloadQueue;
    private final RequestQueue requestQueue = NoHttp.newRequestQueue();

    private CallServer() {
    }

    public synchronized static CallServer getRequestInstance() {
        if (callServer == null) callServer = new CallServer();
        return callServer;
    }

    /**
     * 下载队列，UpdataService 下载新版本用。
     */
    public synchronized static DownloadQueue getDownloadInstance() {
        if (downloadQueue == null) downloadQueue = NoHttp.newDownloadQueue();
        return downloadQueue;
    }

    public void add(final Context context, final int what, final Request<String> request, final HttpListener<String> callback,
                    final boolean canCancel, final boolean isLoading) {
        if (Looper.myLooper() != Looper.getMainLooper()) { // 列表页从 Timer 线程发请求：等待框只能在主线程建
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    add(context, what, request, callback, canCancel, isLoading);
                }
            });
            return;
        }
        final CustomProgressDialog dialog = isLoading
                ? CustomProgressDialog.showProgressDialog(context, "正在加载...", canCancel) : null;
        if (dialog != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    request.cancel();
                }
            });
        }
        requestQueue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                callback.onSucceed(what, response);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                callback.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinish(int what) {
                // 页面已销毁时它的窗口已不在，不能再关
                boolean destroyed = context instanceof Activity && ((Activity) context).isDestroyed();
                if (dialog != null && dialog.isShowing() && !destroyed) dialog.dismiss();
            }
        });
    }
}
