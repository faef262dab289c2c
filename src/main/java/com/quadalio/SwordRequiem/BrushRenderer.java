/*
 * Draws small pixel markers centred on a point through a CanvasPainter, plotting each pixel or run
 * as a line from one end to the other. drawIndexed clamps an index into the offsets table and
 * passes the code stored there to drawShape, which maps codes 0 to 5 onto a single dot, a plus and
 * three crosses of growing size. Each shape draws its outer arms in the colour from setColor and
 * its centre in 16777215, so after any shape but the dot the painter is left holding 16777215.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

class BrushRenderer {
    private int[] dotArea;
    final SparkEffect owner;
    private int color;

    public BrushRenderer(SparkEffect cursor2) {
        this.owner = cursor2;
        this.dotArea = new int[6];
        // The loop runs once and writes only slot 0. The other five slots keep Java's default of
        // 0, so every index draws the single dot until setOffsets replaces the table.
        for (int i = 0; i < 1; i++) {
            this.dotArea[i] = i;
        }
    }

    public void setColor(int i) {
        this.color = i;
    }

    public void drawPoint(CanvasPainter painter, int i, int i2) {
        painter.setColor(this.color);
        painter.drawLine(i, i2, i, i2);
    }

    /**
     * Codes outside 0 to 5 fall to the default branch and draw nothing.
     */
    public void drawShape(CanvasPainter painter, int i, int i2, int i3) {
        switch (i) {
            case 0:
                drawPoint(painter, i2, i3);
                return;
            case 1:
                drawPlus(painter, i2, i3);
                return;
            case 2:
                drawSmallCross(painter, i2, i3);
                return;
            case 3:
                drawMediumCross(painter, i2, i3);
                return;
            case 4:
                drawLargeCross(painter, i2, i3);
                return;
            case 5:
                drawHugeCross(painter, i2, i3);
                return;
            default:
                return;
        }
    }

    /**
     * Stores the caller's array itself, so later writes to that array change what drawIndexed
     * draws. The array must hold at least one entry, because an empty table makes drawIndexed
     * index -1.
     */
    public void setOffsets(int[] iArr) {
        this.dotArea = iArr;
    }

    public void drawPlus(CanvasPainter painter, int i, int i2) {
        painter.setColor(this.color);
        painter.drawLine(i - 1, i2, i - 1, i2);
        painter.drawLine(i + 1, i2, i + 1, i2);
        painter.drawLine(i, i2 - 1, i, i2 - 1);
        painter.drawLine(i, i2 + 1, i, i2 + 1);
        painter.setColor(16777215);
        painter.drawLine(i, i2, i, i2);
    }

    /**
     * Out-of-range indexes are pinned to the ends: with six entries, 9 becomes 5 and -2 becomes 0.
     */
    public void drawIndexed(CanvasPainter painter, int i, int i2, int i3) {
        if (i >= this.dotArea.length) {
            i = this.dotArea.length - 1;
        } else if (i < 0) {
            i = 0;
        }
        drawShape(painter, this.dotArea[i], i2, i3);
    }

    public void drawSmallCross(CanvasPainter painter, int i, int i2) {
        painter.setColor(this.color);
        painter.drawLine(i - 2, i2, i - 2, i2);
        painter.drawLine(i + 2, i2, i + 2, i2);
        painter.drawLine(i, i2 - 2, i, i2 - 2);
        painter.drawLine(i, i2 + 2, i, i2 + 2);
        painter.setColor(16777215);
        painter.drawLine(i - 1, i2, i + 1, i2);
        painter.drawLine(i, i2 - 1, i, i2 + 1);
    }

    /**
     * The arms cover 2 to 3 pixels out, leaving a one-pixel gap around the 3-pixel centre cross.
     */
    public void drawMediumCross(CanvasPainter painter, int i, int i2) {
        painter.setColor(this.color);
        painter.drawLine(i - 3, i2, i - 2, i2);
        painter.drawLine(i + 2, i2, i + 3, i2);
        painter.drawLine(i, i2 - 3, i, i2 - 2);
        painter.drawLine(i, i2 + 2, i, i2 + 3);
        painter.setColor(16777215);
        painter.drawLine(i - 1, i2, i + 1, i2);
        painter.drawLine(i, i2 - 1, i, i2 + 1);
    }

    /**
     * The arms run from 3 to 5 pixels out. The centre is a 5-pixel cross at ±2 plus the four
     * diagonal neighbours.
     */
    public void drawLargeCross(CanvasPainter painter, int i, int i2) {
        painter.setColor(this.color);
        painter.drawLine(i - 5, i2, i - 3, i2);
        painter.drawLine(i + 3, i2, i + 5, i2);
        painter.drawLine(i, i2 - 5, i, i2 - 3);
        painter.drawLine(i, i2 + 3, i, i2 + 5);
        painter.setColor(16777215);
        painter.drawLine(i - 1, i2 - 1, i - 1, i2 - 1);
        painter.drawLine(i + 1, i2 + 1, i + 1, i2 + 1);
        painter.drawLine(i + 1, i2 - 1, i + 1, i2 - 1);
        painter.drawLine(i - 1, i2 + 1, i - 1, i2 + 1);
        painter.drawLine(i - 2, i2, i + 2, i2);
        painter.drawLine(i, i2 - 2, i, i2 + 2);
    }

    /**
     * The arms run from 5 to 8 pixels out. The centre is a 9-pixel cross at ±4 with diagonal
     * strokes reaching 2 out.
     */
    public void drawHugeCross(CanvasPainter painter, int i, int i2) {
        painter.setColor(this.color);
        painter.drawLine(i - 8, i2, i - 5, i2);
        painter.drawLine(i + 5, i2, i + 8, i2);
        painter.drawLine(i, i2 - 8, i, i2 - 5);
        painter.drawLine(i, i2 + 5, i, i2 + 8);
        painter.setColor(16777215);
        painter.drawLine(i - 2, i2 - 2, i - 1, i2 - 1);
        painter.drawLine(i + 1, i2 + 1, i + 2, i2 + 2);
        painter.drawLine(i + 1, i2 - 1, i + 2, i2 - 2);
        painter.drawLine(i - 2, i2 + 2, i - 1, i2 + 1);
        painter.drawLine(i - 4, i2, i + 4, i2);
        painter.drawLine(i, i2 - 4, i, i2 + 4);
    }
}
