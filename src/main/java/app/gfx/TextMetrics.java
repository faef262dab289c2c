/*
 * Measures text in whole pixels using an Android Paint set to a typeface, a size and an underline
 * flag; a shared default uses sans-serif at size 16.
 */
package app.gfx;

import android.graphics.Paint;
import android.graphics.Typeface;

public class TextMetrics {
    Paint paint = new Paint();
    private static final TextMetrics defaultInstance = new TextMetrics(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL), 16, false);

    public TextMetrics(Typeface font, int size, boolean underlined) {
        this.paint.setTypeface(font);
        this.paint.setTextSize((float)size);
        this.paint.setUnderlineText(underlined);
    }

    public static TextMetrics getDefault() {
        return defaultInstance;
    }

    /**
     * Builds sans-serif normal text at the given size; faceIndex and style are not read.
     */
    public static TextMetrics create(int faceIndex, int style, int size) {
        return new TextMetrics(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL), size, false);
    }

    /**
     * Widths are cast to int, which drops any fraction, so 7.8 becomes 7.
     */
    public int measureChar(char c) {
        return (int)this.paint.measureText(new char[]{c}, 0, 1);
    }

    public int measureString(String text) {
        return (int)this.paint.measureText(text);
    }

    /**
     * Paint.getFontMetricsInt(FontMetricsInt) fills in the metrics and returns the font's
     * recommended line spacing, which is what this method returns.
     */
    public int getLineHeight() {
        Paint.FontMetricsInt metrics = this.paint.getFontMetricsInt();
        return this.paint.getFontMetricsInt(metrics);
    }
}
