/*
 * Stand-in for NoHttp's RequestQueue (com.yolanda.nohttp.rest), which no registry serves: runs
 * requests on three worker threads and hands each result to the main thread's Looper.
 */
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs each added request on one of three daemon threads, posting onStart, then onSucceed or
 * onFailed, then onFinish to the main Looper; a request canceled by delivery time gets only
 * onFinish.
 */
public class RequestQueue {
    private final ExecutorService workers = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "NoHttp-request");
            t.setDaemon(true);
            return t;
        }
    });

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(what);
            }
        });
        workers.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                T result = null;
                Exception error = null;
                if (!request.isCanceled()) {
                    try {
                        result = request.execute();
                    } catch (Exception e) {
                        error = e;
                    }
                }
                long millis = System.currentTimeMillis() - start;
                Logger.d(request.url() + " -> " + (error == null ? request.responseCode : error) + ", " + millis + " ms");
                deliver(what, request, listener, result, error, millis);
            }
        });
    }

    private <T> void deliver(final int what, final Request<T> request, final OnResponseListener<T> listener,
                             final T result, final Exception error, final long millis) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (request.isCanceled()) return;
                    if (error == null) {
                        listener.onSucceed(what, new Response<T>(result));
                    } else {
                        listener.onFailed(what, request.url(), null, error, request.responseCode, millis);
                    }
                } finally {
                    listener.onFinish(what);
                }
            }
        });
    }
}
