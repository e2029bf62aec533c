/*
 * Collects form fields and encodes them as one UTF-8 form body for HttpClient. A LinkedHashMap
 * keeps insertion order, and putting a key again replaces its value in place.
 */
package com.baidu.baidutranslate.openapi.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数, 以表单的形式发送.
 */
public class RequestParams {

    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    /**
     * 编码成application/x-www-form-urlencoded格式, 值为null的参数不发送.
     */
    String encode() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                // The separator goes before every pair except the first one written, so skipped
                // null values leave no stray ampersand: a=1, b=null, c=2 gives a=1&c=2.
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }
}
