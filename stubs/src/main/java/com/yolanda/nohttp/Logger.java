/*
 * Stand-in for NoHttp's Logger (com.yolanda.nohttp), which no registry serves: tag and switch as the
 * app sets them; the stand-in's queues log each request through it.
 */
package com.yolanda.nohttp;

import android.util.Log;

public class Logger {
    private static String tag = "NoHttp";
    private static boolean debug;

    public static void setTag(String tag) {
        Logger.tag = tag;
    }

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void d(String msg) {
        if (debug) Log.d(tag, msg);
    }
}
