/*
 * Selects the SUV car type by storing the label the submit listener sends as washType. It repaints
 * the three buttons so only SUV is blue with white text.
 */
package com.ixleza.yryjdriver.view;

import android.graphics.Color;
import android.view.View;

import com.ixleza.yryjdriver.R;

// SUV
class SuvClickListener implements View.OnClickListener {
    final AddCarDialog dialog;

    SuvClickListener(AddCarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.carTypeLabel = "SUV";
        // The sedan and MPV buttons return to grey text on the bordered white background, undoing
        // any earlier choice.
        dialog.carButton.setTextColor(0xff666666);
        dialog.suvButton.setTextColor(Color.WHITE);
        dialog.mpvButton.setTextColor(0xff666666);
        dialog.carButton.setBackgroundDrawable(dialog.getResources().getDrawable(R.drawable.rectangle_black_border_white_inner));
        dialog.suvButton.setBackgroundDrawable(dialog.getResources().getDrawable(R.drawable.rectangle_blue_r));
        dialog.mpvButton.setBackgroundDrawable(dialog.getResources().getDrawable(R.drawable.rectangle_black_border_white_inner));
    }
}
