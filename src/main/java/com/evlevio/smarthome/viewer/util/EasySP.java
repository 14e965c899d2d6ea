/*
 * Wraps one SharedPreferences file opened in private mode, and init picks which file. Each put
 * opens its own editor, applies it and returns the wrapper, so puts can chain.
 */
package com.evlevio.smarthome.viewer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of the SDK under one name ("sdk_config" unless given), each change applied at once.
 */
public class EasySP {
    private final SharedPreferences sp;

    private EasySP(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static EasySP init(Context context) {
        return new EasySP(context, "sdk_config");
    }

    public static EasySP init(Context context, String name) {
        return new EasySP(context, name);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public EasySP putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        sp.edit().putInt(key, value).apply();
        return this;
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return sp.getString(key, "");
    }

    public EasySP putString(String key, String value) {
        sp.edit().putString(key, value).apply();
        return this;
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
