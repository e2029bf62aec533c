package com.baidu.baidutranslate.openapi.client;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.baidutranslate.openapi.http.AsyncHttpClient;
import com.baidu.baidutranslate.openapi.http.HttpClient;
import com.baidu.baidutranslate.openapi.http.RequestParams;
import com.baidu.baidutranslate.openapi.http.ResponseCallback;

/**
 * 这是一个工具类.
 * 
 * 它负责提供翻译的各种功能的接口.
 * 
 */
public final class TranslateApi {

    /**
     * Shared by translate and queryDictSimple. The Async variants build their own AsyncHttpClient
     * and do not use this one.
     */
    private static HttpClient client = new HttpClient();

    /**
     * Public and mutable, like DebugConfig.debug. Every request address starts from it.
     */
    public static String host = "https://openapi.baidu.com";

    /**
     * 构建一个基本的请求参数. 所有请求都需要这几个参数.
     * 
     * @return
     */
    private static RequestParams createBaseParams() {
        // Every request carries these two fields. Callers add the rest on top.
        RequestParams rp = new RequestParams();
        rp.put("version_sdk", "1.0");
        rp.put("channel", "android_oppo_sdk");
        return rp;
    }

    /**
     * Configures only the shared client. Clients created by the Async variants are not touched.
     */
    public static void init(Context context) {
        client.init(context);
    }

    /**
     * 翻译待翻译的句子
     * 
     * @param context 上下文对象
     * @param clientId 应用对应的Client Id
     * @param query 待翻译的句子
     * @param from 源语言
     * @param to 目标语言
     * @param h 数据回调
     */
    public static void translate(Context context, String clientId, String query,
            String from, String to, ResponseCallback h) {
        // query must not be null. Leading and trailing whitespace is removed before sending.
        query = query.trim();

        RequestParams rp = createBaseParams();
        rp.put("client_id", clientId);

        rp.put("q", query);
        rp.put("from", from);
        rp.put("to", to);

        client.request(context, host + "/public/2.0/bmt/translate",
                rp, h);
    }

    /**
     * 翻译待翻译的句子, 每次使用新的AsyncHttpClient发送请求
     * 
     * @param context 上下文对象
     * @param clientId 应用对应的Client Id
     * @param query 待翻译的句子
     * @param from 源语言
     * @param to 目标语言
     * @param h 数据回调
     */
    public static void translateAsync(Context context, String clientId, String query,
            String from, String to, ResponseCallback h) {
        query = query.trim();
        
        RequestParams rp = createBaseParams();
        rp.put("client_id", clientId);

        rp.put("q", query);
        rp.put("from", from);
        rp.put("to", to);

        AsyncHttpClient asyncClient = new AsyncHttpClient();
        asyncClient.request(context, host + "/public/2.0/bmt/translate", rp, h);
    }

    /**
     * 在线的翻译，只支持词典翻译，支持中翻英和英翻中. from或to为空时使用auto
     * 
     * @param context 上下文对象
     * @param clientId 应用对应的Client Id
     * @param query 待翻译的句子
     * @param from 源语言
     * @param to 目标语言
     * @param h 数据回调
     */
    public static void queryDictSimple(Context context, String clientId, String query,
            String from, String to, ResponseCallback h) {
        
        RequestParams rp = createBaseParams();
        rp.put("client_id", clientId);

        // Unlike translate, the query is sent untrimmed.
        rp.put("q", query);
        // An empty or null from or to is sent as "auto".
        if (!TextUtils.isEmpty(from)) {
            rp.put("from", from);
        } else {
            rp.put("from", "auto");
        }

        if (!TextUtils.isEmpty(to)) {
            rp.put("to", to);
        } else {
            rp.put("to", "auto");
        }

        client.request(context, host + "/public/2.0/translate/dict/simple", rp, h);
    }

    /**
     * 在线的翻译，只支持词典翻译，支持中翻英和英翻中, 每次使用新的AsyncHttpClient发送请求
     * 
     * @param context 上下文对象
     * @param clientId 应用对应的Client Id
     * @param query 待翻译的句子
     * @param from 源语言
     * @param to 目标语言
     * @param h 数据回调
     */
    public static void queryDictSimpleAsync(Context context, String clientId, String query,
            String from, String to, ResponseCallback h) {
        
        RequestParams rp = createBaseParams();
        rp.put("client_id", clientId);
        rp.put("q", query);
        // from and to are sent as given, with no "auto" default.
        rp.put("from", from);
        rp.put("to", to);

        AsyncHttpClient asyncClient = new AsyncHttpClient();
        asyncClient.request(context, host + "/public/2.0/translate/dict/simple", rp, h);
    }

}
