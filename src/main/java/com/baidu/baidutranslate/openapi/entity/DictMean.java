/*
 * One part of speech paired with its list of meaning strings.
 */
package com.baidu.baidutranslate.openapi.entity;

import com.baidu.baidutranslate.openapi.annotation.NoProguard;

import java.util.List;

/**
 * 一个词性及其释义.
 */
public class DictMean implements NoProguard {
    public String part;
    public List<String> means;
}
