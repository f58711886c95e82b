// Stand-in for the Baidu navigation SDK's zoom buttons on the guidance map: a platform ZoomControls
// added to the guidance screen, which reports its taps to the listener.
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

public final class ZoomPanel {

    public interface OnZoomListener {
        void onZoomIn();

        void onZoomOut();
    }

    private final ZoomControls view;
    private OnZoomListener listener;

    public ZoomPanel(Context context, View container) {
        view = new ZoomControls(context);
        view.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onZoomIn();
                }
            }
        });
        view.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onZoomOut();
                }
            }
        });
        // At the right edge of the screen, half way down.
        ((ViewGroup) container).addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public View getView() {
        return view;
    }

    public void setListener(OnZoomListener listener) {
        this.listener = listener;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.INVISIBLE);
    }

    public void dismiss() {
        view.setVisibility(View.GONE);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // The platform buttons have one look for day and night.
    public void updateDayNightMode(boolean dayMode) {
    }
}
