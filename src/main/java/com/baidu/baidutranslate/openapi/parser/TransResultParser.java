/*
 * Converts a general translation reply between JSON text and TransResult, and builds error results
 * on the device. parse takes a non-zero error_code first. Otherwise it joins the pieces of the
 * trans_result array line by line, falling back to flat query and trans_result strings. toJson
 * writes that flat form back, so parse can read its output again through the fallback branch.
 * Error text defaults to ErrorMessages when it is missing.
 */
package com.baidu.baidutranslate.openapi.parser;

import android.text.TextUtils;

import com.baidu.baidutranslate.openapi.client.ErrorMessages;
import com.baidu.baidutranslate.openapi.entity.TransResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这是一个工具类. 它负责把json string 解析成{@link TransResult}类的实例.
 * 
 * 
 */
public final class TransResultParser {

    /**
     * 把json object 解析成 TransResult类的实例
     * 
     * @param jsonstr
     * @return
     */
    public static TransResult parse(String jsonstr) {
        // Only JSONException is caught here, so any other exception propagates to the caller,
        // unlike DictResultParser.parse.
        try {
            if (jsonstr == null) {
                return null;
            }

            TransResult result = null;
            
            JSONObject json = new JSONObject(jsonstr);
            
            int error_code = json.optInt("error_code");
            // Error replies still keep from, to and query, so the caller can tell which request
            // failed.
            if ( error_code != 0 ) {
                result = new TransResult();
                result.error_code = error_code;
                result.error_msg = json.optString("error_msg");
                
                result.from = json.optString("from");
                result.to = json.optString("to");
                result.query = json.optString("query");
            } else {

                String srcLang = json.optString("from");
                String dstLang = json.optString("to");

                result = new TransResult();
                result.from = srcLang;
                result.to = dstLang;

                // Several entries are joined with newlines:
                // [{"src":"a","dst":"b"},{"src":"c","dst":"d"}] gives query "a\nc" and
                // trans_result "b\nd".
                JSONArray resultsArrJson = json.optJSONArray("trans_result");
                if (resultsArrJson != null) {
                    StringBuilder sbSrc = new StringBuilder();
                    StringBuilder sbDst = new StringBuilder();
                    for (int i = 0; i < resultsArrJson.length(); i++) {
                        JSONObject obj = resultsArrJson.optJSONObject(i);
                        if (obj == null) {
                            continue;
                        }
                        // The newline goes before every entry but the first, so a single entry
                        // gets no separator.
                        if (i != 0) {
                            sbDst.append('\n');
                            sbSrc.append('\n');
                        }

                        String src = obj.optString("src");
                        String dst = obj.optString("dst");

                        sbSrc.append(src);
                        sbDst.append(dst);
                    } 
                    result.query = sbSrc.toString();
                    result.trans_result = sbDst.toString(); 
                } else {
                    // Used for the flat shape, such as the output of toJson, where trans_result is
                    // a string rather than an array.
                    String src = json.optString("query");
                    String dst = json.optString("trans_result");

                    result.query = src;
                    result.trans_result = dst;
                }
            }
            
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 把传递进来的trans result序列化成json string
     * 
     * @param result
     * @return
     */
    public static String toJson(TransResult result) {
        // Null in, null out.
        if (result == null) {
            return null;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("from", result.from);
            json.put("to", result.to);
            json.put("query", result.query);
            
            // Error results write error_code and error_msg but no trans_result; success writes
            // trans_result only.
            if (result.error_code != 0) {
                json.put("error_code", result.error_code);
                if (TextUtils.isEmpty(result.error_msg)) {
                    // An empty message is filled from ErrorMessages and stored back on the passed
                    // result, so the caller's object changes too.
                    result.error_msg = ErrorMessages
                            .getMessage(result.error_code);
                }
                
                json.put("error_msg", result.error_msg);
            } else {
                json.put("trans_result", result.trans_result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
    
    /**
     * 根据提供的errorCode构建出一个TransResult实例, 其错误信息应该与
     * {@link ErrorMessages#getMessage(int)}保持一致
     * 
     * @param errorCode
     * @return
     */
    public static TransResult buildErrorResult(int errorCode) {
        // Only error_code and error_msg are set; from, to and query stay unset.
        TransResult result = new TransResult();
        result.error_code = errorCode;
        result.error_msg = ErrorMessages.getMessage(errorCode);
        return result;
    }
}
