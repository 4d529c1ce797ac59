/*
 * Stand-in for NoHttp's Request (com.yolanda.nohttp.rest), which no registry serves: parameters,
 * headers, timeouts and cancel as the app calls them, sent over HttpURLConnection. GET puts the
 * parameters in the query; POST sends them as a urlencoded form, or multipart when a Binary is
 * among them.
 */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    // parameters in the order added; a value is a String or a Binary
    private final List<String> keys = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;
    /** status of the last answer, -1 before one came */
    int responseCode = -1;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** A null value leaves the key out. */
    public void add(String key, String value) {
        if (value != null) {
            keys.add(key);
            values.add(value);
        }
    }

    public void add(String key, int value) {
        add(key, Integer.toString(value));
    }

    /** Each file becomes a part named key; the list is read now, so the caller may reuse it. */
    public void add(String key, List<Binary> binaries) {
        if (binaries == null) return;
        for (Binary binary : binaries) {
            if (binary != null) {
                keys.add(key);
                values.add(binary);
            }
        }
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setConnectTimeout(int millis) {
        connectTimeout = millis;
    }

    public void setReadTimeout(int millis) {
        readTimeout = millis;
    }

    /** No answer is delivered for a cancelled request; a running one is cut off. */
    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) c.disconnect();
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** The address requested: for GET with the parameters appended to the query. */
    public String url() {
        if (method == RequestMethod.POST) return url;
        String query = query();
        if (query.length() == 0) return url;
        char last = url.charAt(url.length() - 1);
        String sep = url.indexOf('?') < 0 ? "?" : (last == '?' || last == '&') ? "" : "&";
        return url + sep + query;
    }

    protected abstract T parse(byte[] body, String charset) throws IOException;

    /** Runs the request on the calling thread and returns the parsed body of any HTTP status. */
    T execute() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url()).openConnection();
        connection = c;
        try {
            if (canceled) throw new IOException("Canceled");
            c.setRequestMethod(method.name());
            c.setConnectTimeout(connectTimeout);
            c.setReadTimeout(readTimeout);
            c.setUseCaches(false);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
            if (method == RequestMethod.POST) writeBody(c);
            responseCode = c.getResponseCode();
            InputStream in = responseCode >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) body.write(buf, 0, n);
                in.close();
            }
            return parse(body.toByteArray(), charset(c.getContentType()));
        } finally {
            connection = null;
            c.disconnect();
        }
    }

    private String query() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (!(values.get(i) instanceof String)) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(encode(keys.get(i))).append('=').append(encode((String) values.get(i)));
        }
        return sb.toString();
    }

    private void writeBody(HttpURLConnection c) throws IOException {
        c.setDoOutput(true);
        if (!hasBinary()) {
            byte[] form = query().getBytes("UTF-8");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            c.setFixedLengthStreamingMode(form.length);
            OutputStream out = c.getOutputStream();
            out.write(form);
            out.close();
            return;
        }
        String boundary = "--NoHttpBoundary" + System.currentTimeMillis();
        // the body as a row of byte[] pieces and Binary parts, so its length is known before sending
        List<Object> pieces = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            Object value = values.get(i);
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + keys.get(i) + "\"";
            if (value instanceof Binary) {
                Binary binary = (Binary) value;
                pieces.add((head + "; filename=\"" + binary.getFileName() + "\"\r\nContent-Type: "
                        + binary.getMimeType() + "\r\nContent-Transfer-Encoding: binary\r\n\r\n").getBytes("UTF-8"));
                pieces.add(binary);
                pieces.add("\r\n".getBytes("UTF-8"));
            } else {
                pieces.add((head + "\r\nContent-Type: text/plain; charset=utf-8\r\n\r\n" + value + "\r\n").getBytes("UTF-8"));
            }
        }
        pieces.add(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        long length = 0;
        for (Object piece : pieces) {
            length += piece instanceof Binary ? ((Binary) piece).getLength() : ((byte[]) piece).length;
        }
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.setFixedLengthStreamingMode(length);
        OutputStream out = c.getOutputStream();
        for (Object piece : pieces) {
            if (piece instanceof Binary) ((Binary) piece).writeTo(out, this);
            else out.write((byte[]) piece);
        }
        out.close();
    }

    private boolean hasBinary() {
        for (Object value : values) {
            if (value instanceof Binary) return true;
        }
        return false;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) return part.substring(8).replace("\"", "");
            }
        }
        return "UTF-8";
    }
}
