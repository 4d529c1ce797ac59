/*
 * Stand-in for NoHttp's Headers (com.yolanda.nohttp), which no registry serves: the response
 * headers handed to DownloadListener.onStart, names compared without case.
 */
package com.yolanda.nohttp;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Headers extends TreeMap<String, List<String>> {

    public Headers(Map<String, List<String>> fields) {
        super(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            // HttpURLConnection files the status line under a null name
            if (e.getKey() != null) put(e.getKey(), e.getValue());
        }
    }
}
