package com.baidu.baidutranslate.openapi.client;

/**
 * 这是一个工具类.
 * 
 * 它负责切换程序的debug模式. 根据模式的不同, 其打印的信息也不同.
 * 所有需要在debug阶段打印信息的地方, 都应该加该类提供的开关. 比如: if(DebugConfig.debug)
 * SdkLogger.log(String)
 * 
 * 
 */
public final class DebugConfig {

    /**
     * Public and mutable. SdkLogger.log does nothing while this is false.
     */
    public static boolean debug = false;
}
