/*
 * Builds a DictResult that carries only an error code and the matching text from ErrorMessages, so
 * errors raised on the device look like errors parsed from a server reply.
 */
package com.baidu.baidutranslate.openapi.parser;

import com.baidu.baidutranslate.openapi.client.ErrorMessages;
import com.baidu.baidutranslate.openapi.entity.DictResult;

/**
 * 这是一个工具类.
 * 它负责构建出一个完全的DictResult实例, 其错误信息应该与
 * {@link ErrorMessages#getMessage(int)}保持一致.  
 * 
 *
 */
public final class DictErrorFactory {

    /**
     * 根据提供的errorCode构建出一个DictResult实例, 其错误信息应该与
     * {@link ErrorMessages#getMessage(int)}保持一致.
     * 
     * @param errorCode 错误码
     * @return
     */
    public static DictResult buildErrorResult(int errorCode) {
        DictResult result = new DictResult();
        result.error_code = errorCode;
        // An unknown code leaves error_msg empty, not null.
        result.error_msg = ErrorMessages.getMessage(errorCode);
        return result;
    }
}
