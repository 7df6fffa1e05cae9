/*
 * Recursively copies org.json objects and arrays into React Native writable maps and arrays so
 * they can be passed across the bridge. The public map conversion and the private array conversion
 * call each other for nested values. For booleans, ints, doubles and strings they pick a typed put
 * or push, and for anything else they fall back to the value's string form.
 */
package com.galdedex.utils;

import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    /**
     * Elements are converted in index order, and the output nests exactly as deep as the input.
     */
    private static WritableNativeArray convertJsonToArray(JSONArray jsonArray) throws JSONException {
        WritableNativeArray writableArray = new WritableNativeArray();

        for (int i = 0; i < jsonArray.length(); ++i) {
            Object value = jsonArray.get(i);
            if (value instanceof JSONObject) {
                writableArray.pushMap(convertJsonToMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                writableArray.pushArray(convertJsonToArray((JSONArray) value));
            } else if (value instanceof Boolean) {
                writableArray.pushBoolean((Boolean) value);
            } else if (value instanceof Integer) {
                writableArray.pushInt((Integer) value);
            } else if (value instanceof Double) {
                writableArray.pushDouble((Double) value);
            } else if (value instanceof String) {
                writableArray.pushString((String) value);
            } else {
                // Types with no matching branch are stored as text: a Long such as 5000000000
                // becomes the string "5000000000", and JSONObject.NULL becomes "null".
                writableArray.pushString(value.toString());
            }
        }
        return writableArray;
    }

    public static WritableNativeMap convertJsonToMap(JSONObject jsonObject) throws JSONException {
        WritableNativeMap map = new WritableNativeMap();

        JSONArray objectNames = jsonObject.names();
        // names() is null for an object without keys
        if (objectNames == null) {
            return map;
        }

        for (int i = 0; i < objectNames.length(); ++i) {
            String objectName = objectNames.getString(i);
            Object objectValue = jsonObject.get(objectName);
            if (objectValue instanceof JSONObject) {
                map.putMap(objectName, convertJsonToMap((JSONObject) objectValue));
            } else if (objectValue instanceof JSONArray) {
                map.putArray(objectName, convertJsonToArray((JSONArray) objectValue));
            } else if (objectValue instanceof Boolean) {
                map.putBoolean(objectName, (Boolean) objectValue);
            } else if (objectValue instanceof Integer) {
                map.putInt(objectName, (Integer) objectValue);
            } else if (objectValue instanceof Double) {
                map.putDouble(objectName, (Double) objectValue);
            } else if (objectValue instanceof String) {
                map.putString(objectName, (String) objectValue);
            } else {
                // This uses the same text fallback as the array conversion, so a null member
                // arrives as the string "null".
                map.putString(objectName, objectValue.toString());
            }
        }

        return map;
    }
}
