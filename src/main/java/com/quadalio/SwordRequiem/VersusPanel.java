/*
 * Draws a full 480x320 transition around two faces, choosing one of four sequences from two flags.
 * With shown set, the strips grow and the faces slide in as frame rises; without it, they shrink
 * and slide out. expanded selects the face sequence over plain corner strips. The inherited frame
 * field drives draw, and getFrameCount gives 24 frames for the face sequence or 12 for strips.
 * setFaces stores the two ids and loads their images for drawFace to look up, and release unloads
 * them again.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.GameImage;
import app.gfx.Level;

public class VersusPanel extends Animation {
    /**
     * Selects the 24-frame face sequence over the 12-frame strip sequence, in both directions.
     */
    boolean expanded;
    byte leftId;
    byte rightId;
    boolean shown;
    /**
     * Each strip row is 32 pixels tall and 48 pixels wider than the row nearer the centre.
     */
    int stripHeight = 32;
    int stripWidth = 48;

    // Black strips closing in from the four corners, narrower the further from the edge.
    private void drawStrips(CanvasPainter canvasPainter, int i, int i2, int i3) {
        // Row r is stripWidth * (count - r) wide, so count 3 gives rows of 144, 96 and 48 pixels,
        // and count 0 draws nothing. At count 11 the top rows reach 352 pixels down, past the
        // 320-pixel height, so the top and bottom strips overlap, and row 0 at 528 pixels is wider
        // than the screen.
        for (int i4 = 0; i4 < i3; i4++) {
            Level.clipToScreen(canvasPainter);
            canvasPainter.setColor(0);
            canvasPainter.fillRect(i, (this.stripHeight * i4) + i2, this.stripWidth * (i3 - i4), this.stripHeight);
            Level.clipToScreen(canvasPainter);
            canvasPainter.setColor(0);
            // Right-hand strips are placed so they end at x = i + 480.
            canvasPainter.fillRect((480 - (this.stripWidth * (i3 - i4))) + i, (this.stripHeight * i4) + i2, this.stripWidth * (i3 - i4), this.stripHeight);
            Level.clipToScreen(canvasPainter);
            canvasPainter.setColor(0);
            // Bottom rows grow upward from y = 320, so row 0 ends on the bottom edge and each
            // later row sits stripHeight higher.
            canvasPainter.fillRect(i, (320 - (this.stripHeight * (i4 + 1))) + i2, this.stripWidth * (i3 - i4), this.stripHeight);
            Level.clipToScreen(canvasPainter);
            canvasPainter.setColor(0);
            canvasPainter.fillRect((480 - (this.stripWidth * (i3 - i4))) + i, (320 - (this.stripHeight * (i4 + 1))) + i2, this.stripWidth * (i3 - i4), this.stripHeight);
        }
    }

    @Override
    public byte getFrameCount() {
        return this.expanded ? (byte) 24 : (byte) 12;
    }

    /**
     * ItemCodes.indexOf returns -1 for ids without an image, and those are skipped. A load
     * exception is printed and not rethrown, so setFaces always goes on to load the second face.
     */
    void loadFace(byte i) {
        int indexOf = ItemCodes.indexOf(i);
        if (indexOf != -1) {
            try {
                ResourceManager.getInstance().loadImage(indexOf, null);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public void setFaces(byte b, byte b2) {
        this.leftId = b;
        this.rightId = b2;
        loadFace(this.leftId);
        loadFace(this.rightId);
    }

    /**
     * Paints this.frame at origin (i, i2). In the face sequences every case returns, and frames
     * with no case draw nothing. The x of image 193 and of both faces ignores i, and the faces' y
     * ignores i2 as well, since both come from ShapeRenderer offsets.
     */
    public void draw(CanvasPainter canvasPainter, int i, int i2) {
        Level.clipToScreen(canvasPainter);
        // Opening direction: with expanded off, the corner strips gain one row per frame.
        if (this.shown) {
            if (this.expanded) {
                // A black screen with a horizontal band centred on y = i2 + 140 that widens in
                // steps. It is 2 pixels tall for frames 0-3, then 8, 16, 48 and 64 pixels for two
                // frames each, then 80 pixels for frames 12-14. A band of height h starts at 140 -
                // h/2.
                switch (this.frame) {
                    case 0:
                    case 1:
                    case 2:
                        // Frames 0-2 show only the 2-pixel line at y = i2 + 139, with no faces
                        // yet.
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        canvasPainter.setColor(16777215);
                        canvasPainter.fillRect(i, (i2 + 140) - 1, 480, 2);
                        return;
                    // The faces first appear at -120 and +120 and close in by 10 pixels per frame,
                    // reaching 0 at frame 15. This is the only opening frame with two copies of
                    // image 193, at -210 and +160 from the centred position; from frame 4 a single
                    // centred copy is drawn.
                    case 3:
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        canvasPainter.setColor(16777215);
                        canvasPainter.fillRect(i, (i2 + 140) - 1, 480, 2);
                        drawFace(canvasPainter, true, this.leftId, -120);
                        drawFace(canvasPainter, false, this.rightId, 120);
                        // The centred x is centerOffsetX + (480 - width) / 2, so a 100-pixel-wide
                        // image lands at centerOffsetX + 190. Subtracting height >> 1 from i2 +
                        // 140 centres the image vertically on the band.
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), (ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2)) - 210, (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), (ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2)) + 160, (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        return;
                    case 4:
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        canvasPainter.setColor(16777215);
                        canvasPainter.fillRect(i, (i2 + 140) - 4, 480, 8);
                        drawFace(canvasPainter, true, this.leftId, -110);
                        drawFace(canvasPainter, false, this.rightId, 110);
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        return;
                    case 5:
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        canvasPainter.setColor(16777215);
                        canvasPainter.fillRect(i, (i2 + 140) - 4, 480, 8);
                        drawFace(canvasPainter, true, this.leftId, -100);
                        drawFace(canvasPainter, false, this.rightId, 100);
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        return;
                    case 6:
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        canvasPainter.setColor(16777215);
                        canvasPainter.fillRect(i, (i2 + 140) - 8, 480, 16);
                        drawFace(canvasPainter, true, this.leftId, -90);
                        drawFace(canvasPainter, false, this.rightId, 90);
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        return;
                    case 7:
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        canvasPainter.setColor(16777215);
                        canvasPainter.fillRect(i, (i2 + 140) - 8, 480, 16);
                        drawFace(canvasPainter, true, this.leftId, -80);
                        drawFace(canvasPainter, false, this.rightId, 80);
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        return;
                    case 8:
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        canvasPainter.setColor(16777215);
                        canvasPainter.fillRect(i, (i2 + 140) - 24, 480, 48);
                        drawFace(canvasPainter, true, this.leftId, -70);
                        drawFace(canvasPainter, false, this.rightId, 70);
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        return;
                    case 9:
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        canvasPainter.setColor(16777215);
                        canvasPainter.fillRect(i, (i2 + 140) - 24, 480, 48);
                        drawFace(canvasPainter, true, this.leftId, -60);
                        drawFace(canvasPainter, false, this.rightId, 60);
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        return;
                    // From frame 10 the band colour changes to 11184810, and from frame 12 to
                    // 5526612, as the band widens to 64 and then 80 pixels.
                    case 10:
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        canvasPainter.setColor(11184810);
                        canvasPainter.fillRect(i, (i2 + 140) - 32, 480, 64);
                        drawFace(canvasPainter, true, this.leftId, -50);
                        drawFace(canvasPainter, false, this.rightId, 50);
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        return;
                    case 11:
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        canvasPainter.setColor(11184810);
                        canvasPainter.fillRect(i, (i2 + 140) - 32, 480, 64);
                        drawFace(canvasPainter, true, this.leftId, -40);
                        drawFace(canvasPainter, false, this.rightId, 40);
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        return;
                    case 12:
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        canvasPainter.setColor(5526612);
                        canvasPainter.fillRect(i, (i2 + 140) - 40, 480, 80);
                        drawFace(canvasPainter, true, this.leftId, -30);
                        drawFace(canvasPainter, false, this.rightId, 30);
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        return;
                    case 13:
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        canvasPainter.setColor(5526612);
                        canvasPainter.fillRect(i, (i2 + 140) - 40, 480, 80);
                        drawFace(canvasPainter, true, this.leftId, -20);
                        drawFace(canvasPainter, false, this.rightId, 20);
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        return;
                    case 14:
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        canvasPainter.setColor(5526612);
                        canvasPainter.fillRect(i, (i2 + 140) - 40, 480, 80);
                        drawFace(canvasPainter, true, this.leftId, -10);
                        drawFace(canvasPainter, false, this.rightId, 10);
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        return;
                    // Frames 15-23 hold both faces at rest on black, and the band is no longer
                    // drawn.
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        canvasPainter.setColor(0);
                        canvasPainter.fillRect(i, i2, 480, 320);
                        drawFace(canvasPainter, true, this.leftId, 0);
                        drawFace(canvasPainter, false, this.rightId, 0);
                        canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                        return;
                    default:
                        return;
                }
            }
            // The strip count equals the frame, so frame 0 draws no strips and frame 11 draws
            // eleven rows.
            drawStrips(canvasPainter, i, i2, this.frame);
        } else if (this.expanded) {
            switch (this.frame) {
                // Frames 0-2 cover the screen above and below an opening band. The top bar ends at
                // 100, 65, then 48, and the bottom bar starts 80, 150, then 184 pixels lower. The
                // gap is therefore 80, 150 and 184 tall, with its middle at i2 + 140 each time,
                // and the 320-tall bottom bar runs past the screen.
                case 0:
                    canvasPainter.setColor(0);
                    canvasPainter.fillRect(i, i2, 480, 100);
                    canvasPainter.fillRect(i, (i2 + 100) + 80, 480, 320);
                    drawFace(canvasPainter, true, this.leftId, 0);
                    drawFace(canvasPainter, false, this.rightId, 0);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                case 1:
                    canvasPainter.setColor(0);
                    canvasPainter.fillRect(i, i2, 480, 65);
                    canvasPainter.fillRect(i, (i2 + 65) + 150, 480, 320);
                    drawFace(canvasPainter, true, this.leftId, 0);
                    drawFace(canvasPainter, false, this.rightId, 0);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                case 2:
                    canvasPainter.setColor(0);
                    canvasPainter.fillRect(i, i2, 480, 48);
                    canvasPainter.fillRect(i, (i2 + 48) + 184, 480, 320);
                    drawFace(canvasPainter, true, this.leftId, 0);
                    drawFace(canvasPainter, false, this.rightId, 0);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                // A single frame fills the whole screen with 16777215, the colour of the opening's
                // narrow band, before the faces and image 193 are drawn over it.
                case 3:
                    canvasPainter.setColor(16777215);
                    canvasPainter.fillRect(i, i2, 480, 320);
                    drawFace(canvasPainter, true, this.leftId, 0);
                    drawFace(canvasPainter, false, this.rightId, 0);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                // From frame 4 on, nothing is filled, so whatever was already painted stays
                // visible around the faces.
                case 4:
                    drawFace(canvasPainter, true, this.leftId, 0);
                    drawFace(canvasPainter, false, this.rightId, 0);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                case 5:
                    drawFace(canvasPainter, true, this.leftId, 0);
                    drawFace(canvasPainter, false, this.rightId, 0);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    drawFace(canvasPainter, true, this.leftId, 0);
                    drawFace(canvasPainter, false, this.rightId, 0);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                // The faces leave with a doubling offset: 10, 20, 40, 80, 160, then 320 at frame
                // 17, which puts them well past the screen edges.
                case 12:
                    drawFace(canvasPainter, true, this.leftId, -10);
                    drawFace(canvasPainter, false, this.rightId, 10);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                case 13:
                    drawFace(canvasPainter, true, this.leftId, -20);
                    drawFace(canvasPainter, false, this.rightId, 20);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                case 14:
                    drawFace(canvasPainter, true, this.leftId, -40);
                    drawFace(canvasPainter, false, this.rightId, 40);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                case 15:
                    drawFace(canvasPainter, true, this.leftId, -80);
                    drawFace(canvasPainter, false, this.rightId, 80);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                case 16:
                    drawFace(canvasPainter, true, this.leftId, -160);
                    drawFace(canvasPainter, false, this.rightId, 160);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2), (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                // Image 193 splits into two copies that move apart over frames 17-20 (-130/+80,
                // -150/+100, -190/+140, -250/+200). The faces are no longer drawn after frame 17.
                case 17:
                    drawFace(canvasPainter, true, this.leftId, -320);
                    drawFace(canvasPainter, false, this.rightId, 320);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), (ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2)) - 130, (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), (ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2)) + 80, (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                case 18:
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), (ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2)) - 150, (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), (ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2)) + 100, (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                case 19:
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), (ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2)) - 190, (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), (ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2)) + 140, (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                case 20:
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), (ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2)) - 250, (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(193), (ShapeRenderer.centerOffsetX + ((480 - ResourceManager.getInstance().getImageSilent(193).getWidth()) / 2)) + 200, (i2 + 140) - (ResourceManager.getInstance().getImageSilent(193).getHeight() >> 1), 0);
                    return;
                // getFrameCount returns 24 in this branch, so frames 21-23 fall through to here
                // and draw nothing.
                default:
                    return;
            }
        } else {
            // getFrameCount is 12 when expanded is off, so the strip count here is 12 - frame:
            // twelve rows at frame 0, down to a single row at frame 11.
            drawStrips(canvasPainter, i, i2, getFrameCount() - this.frame);
        }
    }

    /**
     * Skips ids that ItemCodes.indexOf maps to -1 and images that come back null. The left face
     * starts at centerOffsetX + 70 and the right at + 420; each has ItemCodes.offsetOf(id)
     * subtracted and the slide offset i added, so a negative i moves a face left. Both use y =
     * offsetY + 320.
     */
    void drawFace(CanvasPainter canvasPainter, boolean z, byte b, int i) {
        if (ItemCodes.indexOf(b) != -1) {
            GameImage imageSilent = ResourceManager.getInstance().getImageSilent(ItemCodes.indexOf(b));
            if (imageSilent != null) {
                if (z) {
                    canvasPainter.drawImage(imageSilent, (ShapeRenderer.centerOffsetX + 70) - ItemCodes.offsetOf(b)
                            + i, ShapeRenderer.offsetY
                            + 320, 36);
                } else {
                    canvasPainter.drawImage(imageSilent, (ShapeRenderer.centerOffsetX + 420) - ItemCodes.offsetOf(b)
                            + i, ShapeRenderer.offsetY
                            + 320, 36);
                }
            }
        }
    }

    /**
     * Undoes setFaces by unloading the two images found from the stored ids, then calls
     * System.gc().
     */
    public void release() {
        ResourceManager.getInstance().unloadImage(ItemCodes.indexOf(this.leftId));
        ResourceManager.getInstance().unloadImage(ItemCodes.indexOf(this.rightId));
        System.gc();
    }

    /**
     * expanded also changes getFrameCount, which the closing strip branch of draw reads.
     */
    public void setFlags(boolean z, boolean z2) {
        this.shown = z;
        this.expanded = z2;
    }
}
