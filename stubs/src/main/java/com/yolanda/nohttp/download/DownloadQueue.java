/*
 * Stand-in for NoHttp's DownloadQueue (com.yolanda.nohttp.download), which no registry serves: runs
 * downloads on a worker thread, the listener being called on the main thread.
 */
package com.yolanda.nohttp.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DownloadQueue {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "NoHttp-download");
            t.setDaemon(true);
            return t;
        }
    });

    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                request.download(what, listener);
            }
        });
    }
}
