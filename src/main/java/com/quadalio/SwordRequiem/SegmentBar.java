/*
 * Outlines a HitRegion as a row of cellSize-wide boxes; width / cellSize drops any partial cell,
 * so width 100 with cellSize 30 draws three boxes.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

public class SegmentBar extends HitRegion {

    int cellSize;
    int selectedIndex = -1;

    void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    @Override
    void render(CanvasPainter canvasPainter) {
        canvasPainter.setColor(65535);
        int i = this.width / this.cellSize;
        for (int i2 = 0; i2 < i; i2++) {
            canvasPainter.strokeRect(this.left + (this.cellSize * i2), this.top, this.cellSize, this.height);
        }
    }
}
