// Stand-in for the Baidu navigation SDK's stored settings, kept in the app's SharedPreferences.
package com.baidu.navisdk.util.common;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {

    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("navi_preferences", Context.MODE_PRIVATE);
    }

    // Every helper reads and writes the same stored file, so none needs keeping.
    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
