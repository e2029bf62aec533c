/*
 * Inflected forms of an English word, each kind held as a list, so one kind can carry several
 * entries.
 */
package com.baidu.baidutranslate.openapi.entity;

import com.baidu.baidutranslate.openapi.annotation.NoProguard;

import java.util.List;

/**
 * 英文单词的词形变化.
 */
public class Exchange implements NoProguard {
    public List<String> word_er;
    public List<String> word_est;
    public List<String> word_ing;
    public List<String> word_past;
    public List<String> word_done;
    public List<String> word_pl;
    public List<String> word_third;
}
