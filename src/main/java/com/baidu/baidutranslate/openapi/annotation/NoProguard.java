package com.baidu.baidutranslate.openapi.annotation;

/**
 * 
 * 实现该接口的类不会被Proguard混淆.
 * 
 */
public interface NoProguard {

}
