/*
 * A Volley request whose body is decoded to text and parsed into a ResponseEntity by a new
 * instance of the given JsonParser class. Parsing happens in parseNetworkResponse on Volley's
 * worker thread, and deliverResponse hands the result to the success listener. Any parsing
 * exception becomes a ParseError, which Volley routes to the error listener.
 */
package com.alvolor.korean.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class ParseRequest extends Request<ResponseEntity> {
    private final Class<? extends JsonParser> mParserClazz;
    private final Response.Listener<ResponseEntity> mListener;

    public ParseRequest(int method,
                        String url,
                        Class<? extends JsonParser> parserClazz,
                        Response.Listener<ResponseEntity> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
        this.mParserClazz = parserClazz;
    }

    @Override
    protected void deliverResponse(ResponseEntity response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<ResponseEntity> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Uses the charset named in the response headers. If that name is unsupported, it
            // falls back to the platform default charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }

        try {
            // A fresh parser is created for each response. If the class cannot be instantiated,
            // the error lands in the catch below as a ParseError.
            JsonParser parser = mParserClazz.newInstance();
            ResponseEntity responseEntity = parser.parser(parsed);
            // The cache entry is built from the response headers, so Volley's caching follows what
            // the server sent.
            return Response.success(responseEntity, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }
}
