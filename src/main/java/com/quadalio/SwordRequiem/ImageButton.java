/*
 * Draws a sell or a buy button, each from a frame of animation 29 with a text label, and records
 * the drawn position so containsPoint can test touches against it; hitTest and isPressed forward
 * to the HitRegion state.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

public class ImageButton extends HitRegion {
    int buttonX;
    int buttonY;

    public final void drawPrimary(CanvasPainter image, int index, int x, int y) {
        buttonX = x;
        buttonY = y;
        ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(image, 29, x, y);
        ResourceManager.getInstance().getEffect(2).drawString(image, Strings.sellLabel, x + 10, y + 10);
    }

    public boolean containsPoint(int x, int y) {
        // The box spans buttonX - 20 to buttonX + 100 and buttonY to buttonY + 50, using the
        // position from the most recent draw call.
        return ShapeRenderer.rectsIntersect(x, y, buttonX - 20, buttonY, buttonX + 100, buttonY + 50);
    }

    public final void drawSecondary(CanvasPainter g, int index, int x, int y) {
        buttonX = x;
        buttonY = y;
        ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(g, 28, x, y);
        ResourceManager.getInstance().getEffect(2).drawString(g, Strings.buyLabel, x + 20, y + 10);
    }

    boolean hitTest(int x, int y) {
        return updateActive(x, y);
    }

    boolean isPressed() {
        return isActive();
    }
}
