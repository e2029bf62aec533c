package com.baidu.baidutranslate.openapi.http;

/**
 * 每次请求新建的客户端, 与共用的HttpClient一样在后台线程发送并在主线程回调.
 */
public class AsyncHttpClient extends HttpClient {
}
