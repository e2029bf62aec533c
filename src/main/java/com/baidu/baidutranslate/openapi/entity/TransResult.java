/*
 * Flat translation reply: the language pair, the source query, the translated text and the error
 * fields.
 */
package com.baidu.baidutranslate.openapi.entity;

import com.baidu.baidutranslate.openapi.annotation.NoProguard;

/**
 * 翻译结果. error_code为0时翻译成功.
 */
public class TransResult implements NoProguard {
    public int error_code;
    public String error_msg;
    public String from;
    public String to;
    public String query;
    public String trans_result;
}
