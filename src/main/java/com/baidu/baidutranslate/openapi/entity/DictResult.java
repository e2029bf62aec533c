/*
 * Dictionary lookup reply holding the word, the language pair, its readings as Symbol entries and
 * optional word forms.
 */
package com.baidu.baidutranslate.openapi.entity;

import com.baidu.baidutranslate.openapi.annotation.NoProguard;

import java.util.List;

/**
 * 词典查询结果. error_code为0时查询成功.
 */
public class DictResult implements NoProguard {
    public int error_code;
    public String error_msg;
    public String from;
    public String to;
    public String word_name;
    public List<Symbol> symbols;
    /** 词形变化, 只有英译中才有 */
    public Exchange exchange;
}
