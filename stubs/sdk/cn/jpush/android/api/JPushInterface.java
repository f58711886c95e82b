// Stand-in for the push service's client (JPushInterface; no push server here): keeps the builders, alias and tags it
// is given, and whether push is stopped (kept in the app's preferences, as the switch in the settings reads it back).
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class JPushInterface {
    public static boolean debugMode;
    public static boolean initialised;
    public static String alias;
    public static Set<String> tags = new HashSet<String>();
    public static final Map<Integer, CustomPushNotificationBuilder> builders = new HashMap<Integer, CustomPushNotificationBuilder>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        // Only sets a flag; the real init also starts the push service.
        initialised = true;
    }

    /** A null alias or null tags leave the ones set before. */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags) {
        if (newAlias != null) {
            alias = newAlias;
        }
        if (newTags != null) {
            tags = new HashSet<String>(newTags);
        }
    }

    public static void setPushNotificationBuilder(Integer id, CustomPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    public static void resumePush(Context context) {
        setStopped(context, false);
    }

    public static void stopPush(Context context) {
        // Only stores the flag; the real stopPush also stops the push service.
        setStopped(context, true);
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("stopped", false);
    }

    private static void setStopped(Context context, boolean stopped) {
        context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putBoolean("stopped", stopped).apply();
    }
}
