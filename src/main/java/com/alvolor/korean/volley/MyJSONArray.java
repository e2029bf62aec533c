/*
 * Wraps an org.json JSONArray and returns its elements as MyJSONObject, so callers get that
 * class's conversion of null strings to empty strings. An out-of-range index or an element that is
 * not an object throws JSONException.
 */
package com.alvolor.korean.volley;

import org.json.JSONArray;
import org.json.JSONException;

public class MyJSONArray {
    private JSONArray mJsonArray;

    public MyJSONArray(JSONArray jsonArray) {
        this.mJsonArray = jsonArray;
    }

    public MyJSONArray(String json) throws JSONException {
        this.mJsonArray = new JSONArray(json);
    }

    public MyJSONObject getMyJSONObject(int position) throws JSONException {
        return new MyJSONObject(this.mJsonArray.getJSONObject(position));
    }

    public int getLength() {
        return this.mJsonArray.length();
    }
}
