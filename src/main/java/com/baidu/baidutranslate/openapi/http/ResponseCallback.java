package com.baidu.baidutranslate.openapi.http;

/**
 * 请求的回调, 在主线程执行.
 */
public interface ResponseCallback {

    /**
     * @param content 服务器返回的内容
     */
    void onSuccess(String content);

    /**
     * @param errorCode 错误码, 见{@link com.baidu.baidutranslate.openapi.client.ErrorMessages}
     */
    void onFailure(int errorCode);
}
