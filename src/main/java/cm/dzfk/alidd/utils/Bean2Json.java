/*
 * Converts any object to a JSON string with a new default Gson instance on every call.
 */
package cm.dzfk.alidd.utils;

import com.google.gson.Gson;

public class Bean2Json {
    public static String beanToJSONString(Object object) {
        return new Gson().toJson(object);
    }

}
