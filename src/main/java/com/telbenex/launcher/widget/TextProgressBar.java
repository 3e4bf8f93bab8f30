/*
 * Draws a progress bar with one line of text centred over it; the text starts as a localized
 * downloading string in white anti-aliased sans-serif, and setText or setTextColor change it and
 * trigger a redraw.
 */
package com.telbenex.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.telbenex.launcher.theme.base.R;

public class TextProgressBar extends ProgressBar {

    private Paint   paint;
    private String  text;

    /**
     * Size in sp, shared by every instance and read once per instance in init.
     */
    private static int textSize = 17;

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TextProgressBar (Context context) {
        super(context);
        init();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Converts sp to pixels with the display metrics, so the text follows the user's font
        // scale.
        int textSizePx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                TextProgressBar.textSize, getResources().getDisplayMetrics());
        this.text = getResources().getString(R.string.launcher_guide_downloading);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setTextSize(textSizePx);
        this.paint.setTypeface(Typeface.SANS_SERIF);
        this.paint.setARGB(0xff, 0xff, 0xff, 0xff);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The bar is painted first so the text lands on top of it.
        super.onDraw(canvas);
        Rect textBound = new Rect();
        this.paint.getTextBounds(this.text, 0, this.text.length(), textBound);

        // Bounds are relative to the draw origin; width 200 and bounds centerX 40 give x = 60.
        int x = getWidth() / 2 - textBound.centerX();

        // centerY is negative because glyphs sit above the baseline; height 40 and centerY -6 give
        // baseline y = 26.
        int y = getHeight() / 2 - textBound.centerY();
        canvas.drawText(this.text, x, y, this.paint);
    }

    public synchronized void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor (int color) {
        this.paint.setColor(color);
        invalidate();
    }
}
