/*
 * Holds a static list of listeners; authentication() shows a toast and then calls each registered
 * listener in the order added, and does nothing when none are registered. A listener stays
 * referenced until removeListener is called with it.
 */
package cm.dzfk.alidd.util;

import java.util.ArrayList;
import java.util.List;

public class MyListenerManager {
    public static List<OnOtherListener> listeners = new ArrayList<>();
    public static void addOnListener(OnOtherListener listener){
        // Duplicates are not filtered, so a listener added twice is called twice.
        listeners.add(listener);
    }

    //回调认证成功或失败方法
    public static void authentication() {
        if (listeners != null && listeners.size() >0){
            CommonUtils.showToast("登录成功监听");
            for (OnOtherListener listener : listeners) {
                listener.authentication();
            }
        }
    }

    public static void removeListener(OnOtherListener listener)
    {
        listeners.remove(listener);
    }

    public interface OnOtherListener {
        void authentication();
    }

}
