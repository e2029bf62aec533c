/*
 * Wraps an org.json JSONObject. Its getters throw JSONException on missing keys, and nested
 * objects and arrays come back wrapped as MyJSONObject and MyJSONArray.
 */
package com.alvolor.korean.volley;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJSONObject {
    private JSONObject jsonObject;

    public MyJSONObject(String json) throws JSONException {
        this.jsonObject = new JSONObject(json);
    }

    public MyJSONObject(JSONObject jo) {
        this.jsonObject = jo;
    }

    public String getString(String key) throws JSONException {
        String value = this.jsonObject.getString(key);
        // A JSON null, which getString returns as the text "null", and a literal "null" string
        // both become "", so callers never receive that text.
        if (value == null || value.equals("null")) {
            value = "";
        }
        return value;
    }

    public int getInt(String key) throws JSONException {
        return this.jsonObject.getInt(key);
    }

    public MyJSONArray getMyJSONArray(String key) throws JSONException {
        return new MyJSONArray(this.jsonObject.getJSONArray(key));
    }

    public MyJSONObject getMyJSONObject(String key) throws JSONException {
        return new MyJSONObject(this.jsonObject.getJSONObject(key));
    }
}
