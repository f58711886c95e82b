/*
 * Selects the five-seat sedan car type by storing its label, which the submit listener sends as
 * washType. It then repaints the three type buttons so only this one is blue with white text.
 */
package com.ixleza.yryjdriver.view;

import android.graphics.Color;
import android.view.View;

import com.ixleza.yryjdriver.R;

// 五座及以下轿车
class FiveSeatCarClickListener implements View.OnClickListener {
    final AddCarDialog dialog;

    FiveSeatCarClickListener(AddCarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.carTypeLabel = "五座及以下轿车";
        dialog.carButton.setTextColor(Color.WHITE);
        // The SUV and MPV buttons go back to grey text on the bordered white background.
        dialog.suvButton.setTextColor(0xff666666);
        dialog.mpvButton.setTextColor(0xff666666);
        dialog.carButton.setBackgroundDrawable(dialog.getResources().getDrawable(R.drawable.rectangle_blue_r));
        dialog.suvButton.setBackgroundDrawable(dialog.getResources().getDrawable(R.drawable.rectangle_black_border_white_inner));
        dialog.mpvButton.setBackgroundDrawable(dialog.getResources().getDrawable(R.drawable.rectangle_black_border_white_inner));
    }
}
