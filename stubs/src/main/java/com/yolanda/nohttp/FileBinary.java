/*
 * Stand-in for NoHttp's FileBinary (com.yolanda.nohttp), which no registry serves: a file sent as a
 * multipart part, reporting its upload progress to an OnUploadListener on the main thread.
 */
package com.yolanda.nohttp;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class FileBinary implements Binary {
    private final File file;
    private int what;
    private OnUploadListener listener;

    public FileBinary(File file) {
        this.file = file;
    }

    public void setUploadListener(int what, OnUploadListener listener) {
        this.what = what;
        this.listener = listener;
    }

    @Override
    public String getFileName() {
        return file.getName();
    }

    @Override
    public String getMimeType() {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "application/octet-stream" : type;
    }

    @Override
    public long getLength() {
        return file.length();
    }

    @Override
    public void writeTo(OutputStream out, Request<?> request) throws IOException {
        post(0, 0, null);
        long length = file.length();
        long written = 0;
        int last = -1;
        InputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                if (request.isCanceled()) throw new IOException("Canceled");
                out.write(buf, 0, n);
                written += n;
                int progress = length > 0 ? (int) (written * 100 / length) : 100;
                if (progress != last) {
                    last = progress;
                    post(2, progress, null);
                }
            }
            post(3, 0, null);
        } catch (IOException e) {
            post(request.isCanceled() ? 1 : 4, 0, e);
            throw e;
        } finally {
            in.close();
        }
    }

    /** 0 start, 1 cancel, 2 progress, 3 finish, 4 error */
    private void post(final int event, final int progress, final Exception e) {
        final OnUploadListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case 0: l.onStart(what); break;
                    case 1: l.onCancel(what); break;
                    case 2: l.onProgress(what, progress); break;
                    case 3: l.onFinish(what); break;
                    default: l.onError(what, e);
                }
            }
        });
    }
}
