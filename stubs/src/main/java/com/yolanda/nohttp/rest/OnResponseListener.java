/*
 * Stand-in for NoHttp's OnResponseListener (com.yolanda.nohttp.rest), which no registry serves:
 * what a RequestQueue calls on the main thread.
 */
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {

    /** The request is queued; called before any other. */
    void onStart(int what);

    /** An answer came, whatever its HTTP status. */
    void onSucceed(int what, Response<T> response);

    /** No answer: connection, timeout or read error. */
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

    /** Last call for every request, also a cancelled one (which gets neither of the above). */
    void onFinish(int what);
}
