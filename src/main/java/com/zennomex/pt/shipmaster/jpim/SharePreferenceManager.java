/*
 * Static holder of one private SharedPreferences file for the chat's keyboard height. init must
 * run first; until then reads return 0 and writes are silently dropped.
 */
package com.zennomex.pt.shipmaster.jpim;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat's own prefs: the soft keyboard's height, kept for the input menu.
 */
public class SharePreferenceManager {
    private static final String KEYBOARD_HEIGHT = "keyboard_height";
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        // Calling init again swaps in the named file for all later reads and writes.
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getCachedKeyboardHeight() {
        return sp == null ? 0 : sp.getInt(KEYBOARD_HEIGHT, 0);
    }

    public static void setCachedKeyboardHeight(int height) {
        if (sp != null) {
            sp.edit().putInt(KEYBOARD_HEIGHT, height).apply();
        }
    }
}
