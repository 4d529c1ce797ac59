/*
 * Stand-in for NoHttp's StringRequest (com.yolanda.nohttp.rest), which no registry serves: a
 * Request whose answer is the body as text, decoded with the charset the server names (UTF-8 if
 * none).
 */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.io.IOException;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parse(byte[] body, String charset) throws IOException {
        return new String(body, charset);
    }
}
