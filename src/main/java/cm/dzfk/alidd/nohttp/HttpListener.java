package cm.dzfk.alidd.nohttp;

import com.yolanda.nohttp.rest.Response;

/**
 * Http request.
 */
public interface HttpListener<T> {

    /**
     * request succeed.
     *
     * @param what     when you startRequest, you can pass in an value that distinguish different requests. When the callback, you can received it.
     * @param response the response of request access.
     */
    void onSucceed(int what, Response<T> response);

    /**
     * request failed.
     * @param what when you startRequest, you can pass in an value that distinguish different requests. When the callback, you can received it.
     * @param url the address of request access.
     * @param tag the tag of request access.
     * @param exception the exception of request so failed.
     * @param responseCode response code.
     * @param networkMillis time consuming request, this time contains the server processing time.
     */
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);
}
