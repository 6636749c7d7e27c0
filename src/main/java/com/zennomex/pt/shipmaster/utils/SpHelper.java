/*
 * Wraps one private SharedPreferences file. put picks the typed setter from the value's runtime
 * type, and getSharedPreference picks the getter from the default's type. A key must therefore be
 * read with a default of the type it was written with.
 */
package com.zennomex.pt.shipmaster.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file: values are read back in the type of the default given.
 */
public class SpHelper {
    private final SharedPreferences sp;

    public SpHelper(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything else, Double and null included, is stored as its String.valueOf text: null
            // becomes "null" and a Double 1.5 becomes "1.5".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            // A key stored under another type makes SharedPreferences throw ClassCastException.
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default, such as a Double, is read as a string with its toString as fallback,
        // so the result is a String.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
