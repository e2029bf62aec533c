package com.baidu.baidutranslate.openapi.client;

import android.util.Log;

/**
 * 这是一个工具类.
 * 
 * 它负责SDK的log输出.
 * 
 */
public final class SdkLogger {

    private static String tag;
    private static String location;

    /**
     * 重新组合一下log输出
     * 
     * @param msg
     */
    public static void log(String msg) {
        // When debug is off, the stack is never walked.
        if (DebugConfig.debug) {
            // we search the stack to find who calls our method
            StackTraceElement e = (new Throwable()).fillInStackTrace()
                    .getStackTrace()[1];
            tag = e.getClassName();
            tag = tag.substring(tag.lastIndexOf(".") + 1);
            location = e.getMethodName() + "->" + e.getLineNumber() + ": ";
            msg = tag + "->" + location + msg;
            Log.d(tag, msg);
        }
    }
}
