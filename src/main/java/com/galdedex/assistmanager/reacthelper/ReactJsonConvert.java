/*
 * Each overload walks one JSON container, and the two call each other for nested objects and
 * arrays, so a tree of any depth is copied into WritableNativeMap and WritableNativeArray. Every
 * value goes through the same ordered type checks, and that order decides the target type.
 */
package com.galdedex.assistmanager.reacthelper;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Converts JSON into the maps and arrays React Native passes to JavaScript.
 */
public class ReactJsonConvert {

    public static WritableMap jsonToReact(JSONObject jsonObject) throws JSONException {
        WritableMap writableMap = new WritableNativeMap();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONObject) {
                writableMap.putMap(key, jsonToReact((JSONObject) value));
            } else if (value instanceof JSONArray) {
                writableMap.putArray(key, jsonToReact((JSONArray) value));
            } else if (value instanceof Boolean) {
                writableMap.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                writableMap.putInt(key, (Integer) value);
            } else if (value instanceof Number) {
                writableMap.putDouble(key, ((Number) value).doubleValue());
            } else if (value == JSONObject.NULL) {
                writableMap.putNull(key);
            } else {
                // Strings, and any other remaining object, are sent as their toString value.
                writableMap.putString(key, value.toString());
            }
        }
        return writableMap;
    }

    public static WritableArray jsonToReact(JSONArray jsonArray) throws JSONException {
        WritableArray writableArray = new WritableNativeArray();
        // An empty array gives an empty WritableArray; values keep their index order.
        for (int i = 0; i < jsonArray.length(); i++) {
            Object value = jsonArray.get(i);
            if (value instanceof JSONObject) {
                writableArray.pushMap(jsonToReact((JSONObject) value));
            } else if (value instanceof JSONArray) {
                writableArray.pushArray(jsonToReact((JSONArray) value));
            } else if (value instanceof Boolean) {
                writableArray.pushBoolean((Boolean) value);
            } else if (value instanceof Integer) {
                writableArray.pushInt((Integer) value);
            } else if (value instanceof Number) {
                writableArray.pushDouble(((Number) value).doubleValue());
            } else if (value == JSONObject.NULL) {
                writableArray.pushNull();
            } else {
                writableArray.pushString(value.toString());
            }
        }
        return writableArray;
    }
}
