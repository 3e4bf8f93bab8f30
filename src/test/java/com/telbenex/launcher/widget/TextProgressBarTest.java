/*
 * Robolectric tests that lay out and draw a TextProgressBar on a fresh canvas and inspect the
 * first text the shadow canvas records. One test checks the default label, its centred position
 * and its paint; the other checks that setText and setTextColor mark the view dirty and change the
 * next draw.
 */
package com.telbenex.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas.TextHistoryEvent;

@RunWith(RobolectricTestRunner.class)
public class TextProgressBarTest {

    /**
     * Lays out a 200 by 40 box, so its centre is (100, 20), and returns only the first text drawn
     * on a new canvas.
     */
    private static TextHistoryEvent draw(TextProgressBar bar) {
        bar.layout(0, 0, 200, 40);
        Canvas canvas = new Canvas();
        bar.draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(0);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void drawsDownloadingInWhiteAt17spCentred() {
        TextHistoryEvent text = draw(new TextProgressBar(RuntimeEnvironment.getApplication()));
        assertEquals("Downloading\u2026", text.text);
        assertEquals(100f, text.x, 0f);
        assertEquals(20f, text.y, 0f);
        assertEquals(Color.WHITE, text.paint.getColor());
        // Under xhdpi the density is 2, so 17sp becomes 34 pixels.
        assertEquals(34f, text.paint.getTextSize(), 0f);
        assertTrue(text.paint.isAntiAlias());
        assertEquals(Typeface.SANS_SERIF, text.paint.getTypeface());
    }

    @Test
    public void drawsNewTextInNewColour() {
        // Uses the three-argument constructor with the horizontal progress style.
        TextProgressBar bar = new TextProgressBar(RuntimeEnvironment.getApplication(), null,
                android.R.attr.progressBarStyleHorizontal);
        draw(bar);
        bar.setText("Done");
        // Dirty means the view has asked to be redrawn after the text change.
        assertTrue(bar.isDirty());
        assertEquals("Done", draw(bar).text);
        bar.setTextColor(Color.RED);
        assertTrue(bar.isDirty());
        assertEquals(Color.RED, draw(bar).paint.getColor());
    }
}
