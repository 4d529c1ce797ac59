package cm.dzfk.alidd.utils;

import java.text.SimpleDateFormat;

/**
 * Formats the server's times, which are unix seconds sent as strings.
 */
public class TimeUtils {

    // 订单时间、优惠券有效期：2017-07-14 10:30
    public static String getStrTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    // 首页最新成交：07-14 10:30
    public static String getStrTime1(String time) {
        return format(time, "MM-dd HH:mm");
    }

    // 售后申请日期：2017-07-14
    public static String getStr2Time(String time) {
        return format(time, "yyyy-MM-dd");
    }

    private static String format(String time, String pattern) {
        long seconds = Long.valueOf(time);
        return new SimpleDateFormat(pattern).format(seconds * 1000);
    }
}
