/*
 * Static holder around one private SharedPreferences file: getInstance returns null until init has
 * run, the one-argument getters default to null, false or 0, and each put opens its own editor and
 * applies one value.
 */
package com.galdedex.assistmanager.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store: one SharedPreferences file, set up once by {@link #init(Context)}
 * from the application and then reached through {@link #getInstance()}.
 */
public class GaldeDexPreferences {

    private static final String PREFERENCES_NAME = "galdedex_preferences";
    private static GaldeDexPreferences instance;
    private final SharedPreferences preferences;

    private GaldeDexPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new GaldeDexPreferences(context);
    }

    public static GaldeDexPreferences getInstance() {
        // Null before init, so a caller that runs earlier fails at its first method call.
        return instance;
    }

    public boolean checkKeyExist(String key) {
        // True whatever type the stored value has.
        return preferences.contains(key);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and disk later, so a read right after sees the value; a
        // null value removes the key.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // A key stored under another type throws ClassCastException rather than giving the
        // default.
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
