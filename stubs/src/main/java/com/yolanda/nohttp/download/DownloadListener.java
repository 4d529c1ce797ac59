/*
 * Stand-in for NoHttp's DownloadListener (com.yolanda.nohttp.download), which no registry serves:
 * what a DownloadQueue calls on the main thread.
 */
package com.yolanda.nohttp.download;

import com.yolanda.nohttp.Headers;

public interface DownloadListener {

    void onDownloadError(int what, Exception exception);

    /** rangeSize: bytes already on disk that are resumed; allCount: whole size, 0 if unknown */
    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

    /** progress in percent, 0 to 100 */
    void onProgress(int what, int progress, long fileCount);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}
