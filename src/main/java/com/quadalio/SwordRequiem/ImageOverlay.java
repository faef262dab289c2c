/*
 * An Animation that reports 25 frames and draws image 194 when selected or 195 otherwise, centred
 * in a 480 by 320 area shifted by ShapeRenderer's offsets.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

public class ImageOverlay extends Animation {
    boolean selected;

    @Override // com.quadalio.SwordRequiem.Animation
    public byte getFrameCount() {
        return (byte) 25;
    }

    /**
     * The x and y arguments are unused, and the position comes from centring alone. For example, a
     * 200 by 100 image lands 140 and 110 past the offsets.
     */
    public void draw(CanvasPainter painter, int i, int i2) {
        if (this.selected) {
            painter.drawImage(ResourceManager.getInstance().getImageSilent(194), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(194).getWidth()) / 2), ShapeRenderer.offsetY + ((320 - ResourceManager.getInstance().getImageSilent(194).getHeight()) / 2), 2);
        } else {
            painter.drawImage(ResourceManager.getInstance().getImageSilent(195), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(195).getWidth()) / 2), ShapeRenderer.offsetY + ((320 - ResourceManager.getInstance().getImageSilent(195).getHeight()) / 2), 2);
        }
    }

    public void setSelected(boolean z) {
        this.selected = z;
    }
}
