/*
 * Custom Application that runs once per process before any activity. onCreate first publishes
 * itself through the static instence field. It then initialises the NoHttp network library and its
 * logger, CommonUtils, and Fresco with an empty request-listener set, and finally configures Bugly
 * crash reporting. It also holds app-wide state (userinfo, isLogin, kefu_load_flag, cartNumber)
 * that other screens read and write through instence.
 */
package cm.dzfk.alidd.base;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import cm.dzfk.alidd.bean.LZUserInfoBean;
import cm.dzfk.alidd.util.CommonUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * 1.程序的入口文件，
 * 2.可接入第三方sdk的初始化，
 * 3.保存全局变量
 */

public class AliddApplication extends Application{
    /**
     * Null until onCreate starts; it is assigned before any library setup, so code running from
     * onCreate onward can use it.
     */
    public static AliddApplication instence;
    /**
     * Set only after Fresco is initialised, so getContext returns null if it is called earlier in
     * onCreate.
     */
    private static Context context;
    //个人信息,登录后取到的数据
    public LZUserInfoBean userinfo;
    public boolean isLogin = false;
    //客服session，用于判断客服聊天窗是否加载过，只加载一次(0 无聊过 1聊过)
    public int kefu_load_flag = 0;
    //购物车数量
    public int cartNumber = 0;

    @Override
    public void onCreate() {

        super.onCreate();
        // Must come before the Fresco builder below, which is passed instence rather than this.
        instence = this;

        NoHttp.initialize(this);
        Logger.setTag("NoHttpSample");
        Logger.setDebug(true);
        CommonUtils.init(this);
        //----------------------------------------------------------------------------
        //fresco 图片请求的全局监听
        Set<RequestListener> requestListeners = new HashSet<>();
        // The listener set is empty, so Fresco gets no global request callbacks; a listener added
        // to requestListeners before build() would receive every image request.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(instence).setRequestListeners(requestListeners).build();

        //初始化
        Fresco.initialize(this,config);
        //----------------------------------------------------------------------------

        context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the process whose name equals the package name uploads reports, and an unreadable
        // name (null) also counts as uploading. For example, a process named "pkg:remote" next to
        // package "pkg" gets false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        //bugly配置
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true,strategy);
    }

    public static Context getContext(){
        return context;
    }

    //app的id号
    public static String APP_ID;

    public String getCodeID(){
        // Returns the ANDROID_ID value that Settings.Secure holds, read through this application's
        // content resolver.
        return Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, where arguments are separated by NUL
     * characters. trim() strips every char up to U+0020, so the trailing NUL padding is removed
     * and "pkg\0\0" becomes "pkg".
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as a missing file, is printed, and the method then falls through
            // to return null after the finally block closes the reader.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

}
