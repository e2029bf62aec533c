/*
 * Sends a URL-encoded form by POST on a new thread for each request and delivers the outcome on
 * the main thread through a Handler. request creates the Handler from the given context if init
 * was not called. The worker then writes the encoded params, reads the whole body as UTF-8 and
 * posts onSuccess. Otherwise it posts onFailure through fail, using one of three error codes.
 */
package com.baidu.baidutranslate.openapi.http;

import android.content.Context;
import android.os.Handler;

import com.baidu.baidutranslate.openapi.client.SdkLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * 这是一个工具类.
 * 
 * 它在后台线程以POST方式发送表单, 并在主线程回调结果.
 * 
 */
public class HttpClient {

    /**
     * Applied to both connect and read, in milliseconds, so a stalled server ends in a timeout
     * failure after about ten seconds in either phase.
     */
    private static final int TIMEOUT = 10000;
    private static final int ERROR_NO_NETWORK = 7340034;
    private static final int ERROR_TIMEOUT = 7340036;
    private static final int ERROR_SERVER = 7340040;

    private Handler handler;

    /**
     * 回调将投递到该上下文的主线程.
     */
    public void init(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void request(Context context, final String url, final RequestParams params,
            final ResponseCallback callback) {
        if (handler == null) {
            // The Handler must exist before the thread starts, because both the success path and
            // fail post through it.
            init(context);
        }
        SdkLogger.log("request " + url);
        new Thread() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(params.encode().getBytes("UTF-8"));
                    out.close();
                    // Any status other than 200 counts as a server failure, and the body of such a
                    // reply is not read.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        fail(callback, ERROR_SERVER);
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    final String content = body.toString("UTF-8");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(content);
                        }
                    });
                } catch (SocketTimeoutException e) {
                    // SocketTimeoutException is an IOException, so this catch has to come first;
                    // otherwise a timeout would be reported as no network.
                    fail(callback, ERROR_TIMEOUT);
                } catch (IOException e) {
                    fail(callback, ERROR_NO_NETWORK);
                }
            }
        }.start();
    }

    private void fail(final ResponseCallback callback, final int errorCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(errorCode);
            }
        });
    }
}
