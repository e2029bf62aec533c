/*
 * Wraps Volley to send GET and POST requests. Each response is parsed by the given JsonParser
 * subclass and delivered to a RequestListener, along with the caller's request code and extra
 * objects. All instances share one static RequestQueue, created from the first context passed in.
 * A response with return code 0 goes to onRequestSucceed. Non-zero return codes go to
 * onRequestError, as do network and parse failures, which Volley routes to the error listener.
 */
package com.alvolor.korean.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.alvolor.korean.base.StringHashMap;
import com.alvolor.korean.utils.LogHelper;

import java.util.Map;

/**
 * 发送网络请求
 */
public class HttpRequest {

    /**
     * May be null; in that case results and errors are dropped silently.
     */
    private RequestListener requestListener;

    static private RequestQueue requestQueue;

    /**
     * The check is repeated inside the lock so that two threads racing on first use create only
     * one queue.
     */
    static private void initRequestQueue(Context context) {
        if (requestQueue == null) {
            synchronized (HttpRequest.class) {
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(context);
                }
            }
        }
    }

    public HttpRequest(Context context, RequestListener listener) {        
    	initRequestQueue(context);
    	this.requestListener = listener;
    }

    /**
     * The request code and objs are not sent to the server; they are handed back unchanged in the
     * callback so the caller can tell its requests apart.
     */
    public void doGetRequest(final int requestCode, String url, Class<? extends JsonParser> parserClazz, final Object... objs) {
    	LogHelper.i(this, "doGet:" + url);
    	ParseRequest parseRequest = new ParseRequest(Request.Method.GET, url, parserClazz, getSucceedListener(url, requestCode, objs), getErrorListener(url, requestCode, objs));
        requestQueue.add(parseRequest);
    }

    public void doPostRequest(final int requestCode, String url, final StringHashMap params, Class<? extends JsonParser> parserClazz, Object... objs) {
    	LogHelper.i(this, "doPost:" + url);
		// params must be non-null, since its keys are iterated for logging before the request is
		// built.
		for (String key : params.keySet()) {
			LogHelper.i(this, "param:" + key + "=" + params.get(key));
		}

        // Overriding getParams makes Volley send this map as the form-encoded POST body.
        ParseRequest parseRequest = new ParseRequest(Request.Method.POST, url, parserClazz, getSucceedListener(url, requestCode, objs), getErrorListener(url, requestCode, objs)) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        requestQueue.add(parseRequest);
    }

    /** 错误提示 */
    private Response.ErrorListener getErrorListener(final String url, final int requestCode, final Object[] objs) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	// Yields -1 when no HTTP response exists, such as a failed connection or a
            	// ParseError raised while parsing.
            	int statusCode = error.networkResponse == null ? -1  : error.networkResponse.statusCode;
            	LogHelper.i(HttpRequest.class, "httpRequest error statusCode:" + statusCode + " err:" + error.getMessage() + " " + url);
                if (requestListener != null){
                	// Every Volley failure reaches the listener as return code -1 with the text
                	// "NetError"; the HTTP status code is only logged.
                	requestListener.onRequestError(requestCode, -1, "NetError", objs);
                }
            }
        };
    }

    /** 成功的回调 */
    private Response.Listener<ResponseEntity> getSucceedListener(final String url, final int requestCode, final Object... objs) {
        return new Response.Listener<ResponseEntity>() {
            @Override
            public void onResponse(ResponseEntity responseEntity) {
                if (requestListener != null) {
                	// Return code 0 means success. Any other code, including those starting with 9
                	// whose result was parsed, goes to onRequestError with only the server
                	// message.
                	if(responseEntity.getReturnCode() == 0){
                		requestListener.onRequestSucceed(requestCode, responseEntity, objs);
                	}else{
                		requestListener.onRequestError(requestCode, responseEntity.getReturnCode(), responseEntity.getMessage(), objs);
                	}
                }
            }
        };
    }

}
