// Stand-in for the Baidu navigation SDK's compass on the guidance map; the map draws no compass,
// so only its state is kept.
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

public final class MapCompassController {

    private boolean shown;
    private boolean dayMode = true;

    public MapCompassController(Context context, View container) {
    }

    public void show() {
        shown = true;
    }

    public void hide() {
        shown = false;
    }

    public void updateDayNightMode(boolean dayMode) {
        this.dayMode = dayMode;
    }
}
