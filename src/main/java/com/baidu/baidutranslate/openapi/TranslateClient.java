/*
 * Entry point that keeps a context and a client id and turns each translate call into one request
 * through TranslateApi. Both outcomes reach the caller through the same onResult. A reply body is
 * parsed into a TransResult, and a transport error code is turned into an error result. Callers
 * therefore check the result's error_code instead of handling a separate failure path.
 */
package com.baidu.baidutranslate.openapi;

import android.content.Context;

import com.baidu.baidutranslate.openapi.annotation.NoProguard;
import com.baidu.baidutranslate.openapi.callback.ITransResultCallback;
import com.baidu.baidutranslate.openapi.client.DebugConfig;
import com.baidu.baidutranslate.openapi.client.TranslateApi;
import com.baidu.baidutranslate.openapi.http.ResponseCallback;
import com.baidu.baidutranslate.openapi.parser.TransResultParser;

/**
 * 翻译SDK的入口.
 * 
 * 它用应用的Client Id调用{@link TranslateApi}, 并把结果解析成TransResult.
 * 
 */
public class TranslateClient implements NoProguard {

    private Context context;
    private String clientId;

    public TranslateClient(Context context, String clientId) {
        this.context = context;
        this.clientId = clientId;
        // The API is set up with the context at construction, before any translate call can use
        // it.
        TranslateApi.init(context);
    }

    /**
     * 打开或关闭SDK的log输出
     */
    public static void enableLog(boolean enable) {
        DebugConfig.debug = enable;
    }

    /**
     * 翻译待翻译的句子, 失败时回调的结果带有错误码
     * 
     * @param query 待翻译的句子
     * @param from 源语言
     * @param to 目标语言
     * @param callback 结果回调
     */
    public void translate(String query, String from, String to, final ITransResultCallback callback) {
        TranslateApi.translate(context, clientId, query, from, to, new ResponseCallback() {
            @Override
            public void onSuccess(String content) {
                callback.onResult(TransResultParser.parse(content));
            }

            @Override
            public void onFailure(int errorCode) {
                callback.onResult(TransResultParser.buildErrorResult(errorCode));
            }
        });
    }
}
