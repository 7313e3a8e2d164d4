/*
 * Reads and writes booleans and strings in one private SharedPreferences file named by
 * Constants.SP_NAME. The file is fetched on every call through the Context held by Utils, so
 * Utils.init must have run first.
 */
package com.brivelor.baselib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivelor.baselib.core.Constants;

public final class SharedPreferenceUtils {
    private SharedPreferenceUtils() {
    }

    private static SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        sp().edit().putBoolean(key, value).apply();
    }

    public static void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
