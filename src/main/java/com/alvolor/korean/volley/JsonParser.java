/*
 * Base class for response parsers. parser reads the envelope fields returncode, message and
 * result, and passes the result string to the subclass's parseResult only for accepted codes;
 * otherwise the result stays null. A missing or mistyped field throws JSONException.
 */
package com.alvolor.korean.volley;

import com.alvolor.korean.utils.LogHelper;

import org.json.JSONObject;

public abstract class JsonParser<T> {
    
    public ResponseEntity parser(String json) throws Exception {
    	LogHelper.i(this, json);
        JSONObject object = new JSONObject(json);
        
        int returnCode = object.getInt("returncode");
        String message = object.getString("message");
        
        String resultStr = object.getString("result");
        Object result = null;
        // return codes starting with 9 still carry a result to parse
		if(returnCode == 0 || (returnCode + "").startsWith("9")){
			// A returncode of 901 parses the result and a returncode of 1 leaves it null. A
			// negative value such as -9 begins with "-", so it never parses.
			result = parseResult(resultStr);
		}
		ResponseEntity responseEntity = new ResponseEntity(returnCode, message, result);
		return responseEntity;
    }
    
    /**
     * ParseRequest instantiates subclasses with newInstance, so each subclass needs an accessible
     * no-argument constructor.
     */
    protected abstract T parseResult(String result) throws Exception;
}
