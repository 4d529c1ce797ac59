/*
 * Answers connectivity questions for a context and tests strings for emptiness. NetworkAvailable
 * reports whether the active network is connected, WifiNetworkAvailable whether Wi-Fi is on and
 * holds an address, and StringIsNull treats null, blank and the word null as empty.
 */
package cm.dzfk.alidd.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetWorkUtils {
    public static boolean NetworkAvailable(Context context) {
        boolean flag;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected())
            // 当前已连接网络
            {
                flag = true;
                if (info.isRoaming())
                // 漫游
                {
                }
            } else
            // 无网络
            {
                flag = false;
            }
        } catch (NullPointerException e) {
            // A failed lookup counts as connected, so callers carry on instead of reporting
            // offline.
            flag = true;
        } catch (RuntimeException e) {
            flag = true;
        }
        return flag;
    }

    // Wifi是否连接网络
    public static boolean WifiNetworkAvailable(Context context) {

        boolean isWifi = false;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A zero address means no IP has been assigned; missing connection info also counts as
            // zero.
            int ipAddress = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
            if (wifiManager.isWifiEnabled() && ipAddress != 0)
                isWifi = true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return isWifi;

    }

    public static boolean StringIsNull(String string)
    {
        if (string == null)
            return true;
        String fixString = string.trim();
        // After trimming, "  null " becomes "null" and returns true, while "nul" returns false.
        if ("".equals(fixString) || "null".equals(fixString))
        {
            return true;
        }
        return false;
    }
}
