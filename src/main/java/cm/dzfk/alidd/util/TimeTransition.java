package cm.dzfk.alidd.util;

public class TimeTransition {

    /**
     * Milliseconds left until the given end time (unix seconds, as the server sends it); 0 once it
     * has passed.
     */
    public static long misTiming(String endTime) {
        long left = Long.valueOf(endTime) * 1000 - System.currentTimeMillis();
        return left > 0 ? left : 0;
    }
}
