/*
 * Thin wrappers over the default SharedPreferences of the application held by utilcode's Utils, so
 * Utils.init must have run before any call.
 */
package app.store.client.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.Utils;

/**
 * The app's default SharedPreferences, on the application that utilcode's Utils holds.
 */
public class SpUtils {

    /**
     * The preferences are looked up on every call rather than cached.
     */
    public static SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(Utils.getApp());
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    /**
     * Picks the typed setter from the runtime class of value. Anything else, such as a Double 1.5,
     * is stored as the string "1.5" and must be read back with getString.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value becomes a null string, which the editor treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, with no success
        // result.
        editor.apply();
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
