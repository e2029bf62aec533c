/*
 * One reading of a word, with the dictionary meanings grouped by part of speech under it.
 */
package com.baidu.baidutranslate.openapi.entity;

import com.baidu.baidutranslate.openapi.annotation.NoProguard;

import java.util.List;

/**
 * 一个读音及其释义. 中译英用ph_zh, 英译中用ph_am和ph_en.
 */
public class Symbol implements NoProguard {
    public String ph_zh;
    public String ph_am;
    public String ph_en;
    public List<DictMean> dict_means;
}
