/*
 * Draws the 27 letters in equal-height cells down the view, and maps a touch's y position onto the
 * same cells. chosenIndex is shared by drawing and touch handling: a touch sets it and paints that
 * letter blue, while lifting or cancelling resets it to -1, hides the TextView and repaints every
 * letter gray.
 */
package com.ixleza.yryjdriver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter bar beside the brand list: A to Z and "#", the sort keys the brands are grouped under.
 * Touching or sliding over a letter reports it and shows it large in the given TextView.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both the listener and the TextView are optional; each is checked for null before use.
     */
    private StringCallback listener;
    private TextView textView;
    private int chosenIndex = -1;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(StringCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 540 gives 20 px cells and 14 px letters, with baselines at 16, 36,
        // 56 and so on.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(cell * 0.7f);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosenIndex ? Color.rgb(0x0E, 0xC3, 0xFF) : Color.GRAY);
            // Centres each letter horizontally by its measured width.
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            canvas.drawText(LETTERS[i], x, cell * i + cell * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // The end of a gesture resets the choice, so the next touch on the same letter is reported
        // again.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosenIndex = -1;
            if (textView != null) textView.setVisibility(View.INVISIBLE);
            invalidate();
            return true;
        }
        // Example: at height 540, y = 75 gives 75 / 540 * 27 = 3.75, truncated to 3, which is D.
        // The cast truncates toward zero, so a y just above the top still maps to A, while a y
        // farther outside gives an index outside 0..26 and is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Only a change of letter is reported while the finger slides.
        if (index != chosenIndex && index >= 0 && index < LETTERS.length) {
            chosenIndex = index;
            if (listener != null) listener.onResult(LETTERS[index]);
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Returning true for every event keeps this view receiving the rest of the gesture.
        return true;
    }
}
