/*
 * Stand-in for NoHttp's OnUploadListener (com.yolanda.nohttp), which no registry serves: upload
 * progress of one Binary, called on the main thread.
 */
package com.yolanda.nohttp;

public interface OnUploadListener {

    void onStart(int what);

    void onCancel(int what);

    /** progress in percent, 0 to 100 */
    void onProgress(int what, int progress);

    void onFinish(int what);

    void onError(int what, Exception exception);
}
