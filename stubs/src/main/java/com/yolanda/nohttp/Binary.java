/*
 * Stand-in for NoHttp's Binary (com.yolanda.nohttp), which no registry serves: a file part of a
 * multipart POST body.
 */
package com.yolanda.nohttp;

import com.yolanda.nohttp.rest.Request;

import java.io.IOException;
import java.io.OutputStream;

public interface Binary {

    String getFileName();

    String getMimeType();

    long getLength();

    /** Writes the content; stops with an IOException once the request is cancelled. */
    void writeTo(OutputStream out, Request<?> request) throws IOException;
}
