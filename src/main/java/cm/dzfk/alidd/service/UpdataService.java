/*
 * Downloads an update APK into the directory named in the start intent, shows its progress in a
 * custom notification and, once the file is complete, opens the system installer if the archive
 * matches this app. onStartCommand reads the URL, PATH and VERSION extras, builds and posts the
 * notification, then calls download(), which queues the request with downloadListener. The
 * listener reuses the nm, views and notification fields, so they must be set before download()
 * runs. On error or finish it removes the notification and stops the service.
 */
package cm.dzfk.alidd.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.nohttp.CallServer;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadListener;
import com.yolanda.nohttp.download.DownloadRequest;

import java.io.File;
import java.util.Arrays;

public class UpdataService extends Service {

    private NotificationManager nm;
    private RemoteViews views;
    private Notification notification;
    /**
     * One id serves every notify and cancel call, so each progress update replaces the same
     * notification instead of adding another.
     */
    private int notificationId = 121710;
    private Context mContext;
    DownloadRequest downloadRequest;
    private String mUrl;
    private String path;
    private String version;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart after the process was killed hands the same intent back (START_REDELIVER_INTENT),
        // so the intent is never null here.
        mUrl = intent.getStringExtra("URL");
        path = intent.getStringExtra("PATH");
        version = intent.getStringExtra("VERSION");
        mContext = UpdataService.this;
        nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.icon = R.drawable.lz_logo;
        notification.tickerText = getString(R.string.app_name)+"更新";
        notification.when = System.currentTimeMillis();//通知产生的时间，会在通知信息里显示
        notification.defaults = Notification.DEFAULT_LIGHTS;
        views = new RemoteViews(getPackageName(), R.layout.notification_layout);
        notification.contentView = views;
        nm.notify(notificationId, notification);
        download();
        return START_REDELIVER_INTENT;
    }

    public void download() {
        // The file name comes from the VERSION extra, e.g. version "2.1" gives Alidd_2.1.apk in
        // the PATH directory; onFinish rebuilds the same path, so both places must change
        // together.
        downloadRequest = NoHttp.createDownloadRequest(mUrl, path,"Alidd_"+version+".apk", true, false);
        CallServer.getDownloadInstance().add(0, downloadRequest, downloadListener);

    }

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadError(int what, Exception exception) {
            // 下载失败：去掉进度通知并停下服务
            nm.cancel(notificationId);
            stopSelf();
        }

        @Override
        public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

        }

        @Override
        public void onProgress(int what, int progress, long fileCount) {
            views.setProgressBar(R.id.pbDownload, 100,
                    progress, false);
            // For example progress 42 shows 已下载42%, and only exactly 100 switches the text to 已完成.
            if (progress != 100) {
                views.setTextViewText(R.id.tvProcess, "已下载" + progress + "%");
            } else {
                views.setTextViewText(R.id.tvProcess, "已完成");
            }
            notification.contentView = views;
            nm.notify(notificationId, notification);
        }

        @Override
        public void onFinish(int what, String filePath) {
            String file_path =path+"/Alidd_"+version+".apk";
            File apkFile = new File(file_path);
            // Only an archive that passes the package and signature check goes to the installer;
            // otherwise the file stays on disk and the service still stops.
            if (isSignedAsThisApp(apkFile)) {
                install(apkFile,mContext);
            }
         downloadRequest.cancel();
          nm.cancel(notificationId);
            stopSelf();
        }

        @Override
        public void onCancel(int what) {

        }
    };

    /**
     * Parses the downloaded archive with its signatures and returns false if it cannot be parsed,
     * has no signatures or names another package. Otherwise it compares the archive's signatures
     * with the installed app's using Arrays.equals, so both arrays must hold equal signatures in
     * the same order.
     */
    private boolean isSignedAsThisApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void install(File apkFile, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The context is the service itself, not an Activity, so starting the installer needs a
        // new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");

        context.startActivity(intent);

    }
}
