// Stand-in for the push service's custom notification builder: the layout and view ids a push notification is drawn with.
package cn.jpush.android.b;

import android.content.Context;

public class b {
    public final int layout;
    public final int iconId;
    public final int titleId;
    public final int textId;
    /** Status bar icon. */
    public int c;
    /** Icon shown in the layout's icon view. */
    public int j;

    public b(Context context, int layout, int iconId, int titleId, int textId) {
        this.layout = layout;
        this.iconId = iconId;
        this.titleId = titleId;
        this.textId = textId;
    }
}
