/*
 * Stand-in for NoHttp's DownloadRequest (com.yolanda.nohttp.download), which no registry serves: a
 * GET whose body is written to fileFolder/fileName. With isRange a partial file left by an earlier
 * attempt is resumed; without isDeleteOld a file already there counts as downloaded.
 */
package com.yolanda.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.Headers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private final String url;
    private final String fileFolder;
    private final String fileName;
    private final boolean isRange;
    private final boolean isDeleteOld;
    private volatile boolean canceled;

    public DownloadRequest(String url, String fileFolder, String fileName, boolean isRange, boolean isDeleteOld) {
        this.url = url;
        this.fileFolder = fileFolder;
        this.fileName = fileName;
        this.isRange = isRange;
        this.isDeleteOld = isDeleteOld;
    }

    /** Stops a running download at its next block; it then reports onCancel. */
    public void cancel() {
        canceled = true;
    }

    /** Runs on a worker thread; every event goes to the main thread. */
    void download(final int what, final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        try {
            File folder = new File(fileFolder);
            folder.mkdirs();
            final File target = new File(folder, fileName);
            if (target.exists() && !isDeleteOld) {
                finish(main, what, listener, target);
                return;
            }
            target.delete();
            File temp = new File(folder, fileName + ".nohttp");
            if (!isRange) temp.delete();
            long rangeSize = temp.length();
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setUseCaches(false);
            if (rangeSize > 0) c.setRequestProperty("Range", "bytes=" + rangeSize + "-");
            try {
                int code = c.getResponseCode();
                if (code >= 400) throw new IOException("HTTP " + code + " for " + url);
                if (code != HttpURLConnection.HTTP_PARTIAL) rangeSize = 0;
                int length = c.getContentLength();
                final long allCount = length < 0 ? 0 : rangeSize + length;
                final long resumed = rangeSize;
                final Headers headers = new Headers(c.getHeaderFields());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what, resumed > 0, resumed, headers, allCount);
                    }
                });
                InputStream in = c.getInputStream();
                OutputStream out = new FileOutputStream(temp, rangeSize > 0);
                try {
                    byte[] buf = new byte[8192];
                    long count = rangeSize;
                    int last = -1;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        if (canceled) break;
                        out.write(buf, 0, n);
                        count += n;
                        final int progress = allCount > 0 ? (int) (count * 100 / allCount) : 0;
                        if (progress != last) {
                            last = progress;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(what, progress, allCount);
                                }
                            });
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                c.disconnect();
            }
            if (canceled) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCancel(what);
                    }
                });
                return;
            }
            if (!temp.renameTo(target)) throw new IOException("Cannot write " + target);
            finish(main, what, listener, target);
        } catch (final Exception e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadError(what, e);
                }
            });
        }
    }

    private static void finish(Handler main, final int what, final DownloadListener listener, final File file) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(what, file.getAbsolutePath());
            }
        });
    }
}
