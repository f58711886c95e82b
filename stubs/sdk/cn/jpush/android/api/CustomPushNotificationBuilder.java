// Stand-in for the push service's custom notification builder (CustomPushNotificationBuilder): the layout and view ids
// a push notification is drawn with.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    public final int layout;
    public final int iconId;
    public final int titleId;
    public final int textId;
    /** Status bar icon. */
    public int statusBarDrawable;
    /** Icon shown in the layout's icon view. */
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layout, int iconId, int titleId, int textId) {
        this.layout = layout;
        this.iconId = iconId;
        this.titleId = titleId;
        this.textId = textId;
    }
}
