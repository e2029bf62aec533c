/*
 * Single-method callback that receives every translation outcome, success or error, as one
 * TransResult.
 */
package com.baidu.baidutranslate.openapi.callback;

import com.baidu.baidutranslate.openapi.annotation.NoProguard;
import com.baidu.baidutranslate.openapi.entity.TransResult;

/**
 * 翻译结果回调, 在主线程执行.
 */
public interface ITransResultCallback extends NoProguard {
    void onResult(TransResult result);
}
