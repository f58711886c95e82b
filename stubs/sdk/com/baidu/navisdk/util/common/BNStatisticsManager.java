// Stand-in for the Baidu navigation SDK's usage statistics; there is no statistics service to report to.
package com.baidu.navisdk.util.common;

import android.content.Context;

public final class BNStatisticsManager {

    public static void onEvent(Context context, String eventId, String label) {
    }
}
