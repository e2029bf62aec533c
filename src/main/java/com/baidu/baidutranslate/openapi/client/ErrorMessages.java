/*
 * Maps an integer error code to a fixed Chinese message through one static switch. The parser
 * classes call it so that error results built on the device carry the same text as this table.
 */
package com.baidu.baidutranslate.openapi.client;

/**
 * 这是一个工具类.
 *  
 *
 */
public final class ErrorMessages {
    
    /**
     *   根据提供的errorCode获取错误信息
     *   
     * @param errorCode 错误码
     * @return
     */    
    public static String getMessage(final int errorCode) {
        // Starts as an empty, non-null string, so a code with no matching case, including 0,
        // returns an empty message rather than null.
        String message = "";

        // Each case only assigns and breaks, so exactly one message is chosen; there is no default
        // branch.
        switch (errorCode) {
    
        case 7342080:
            message = "已经安装安装百度翻译客户端, 但是百度翻译客户端版本太低, 不支持当前SDK的版本";
            break;
        case 7344128:
            message = "已经安装安装百度翻译客户端, 但是没有下载离线翻译包";
            break;
        case 7348224:
            message = "不支持的离线翻译方向";
            break;
        case 7340034:
            message = "无网络";
            break;
        case 7340036:
            message = "网络连接超时";
            break;
        case 7340040:
            message = "服务器端出错";
            break;
        case 7340048:
            message = "服务器端返回数据格式出错";
            break;
        case 7340064:
            message = "不合法网络地址或本地文件不存在";
            break;
        case 7340096:
            message = "音频文件不正确，不能播放";
            break;
        case 7341056:
            message = "没有安装百度翻译客户端";
            break;
        case 7356416:
            message = "离线翻译服务启动失败";
            break;
        case 7372800:
            message = "离线翻译过程出错";
            break;
        }
        return message;
    }
}
