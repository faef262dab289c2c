/*
 * Runs a 16-frame panel animation. advance steps the base animation and updates the four particle
 * bars, and reset rewinds them together. drawContent chooses each frame's work: frames 0 to 5 pass
 * a shrinking pair to drawRow, and frames 6 to 12 also draw the bars. The banner changes from
 * image 116 to 117 at frame 2, and to 118 at frame 4.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;

/**
 * Animation that draws a centered banner image and, from frame 6 on,
 * four particle bars.
 */
public class ScorePanel extends Animation {

    /**
     * The constructor creates each bar with 15 particles and its own second argument, so all four
     * exist before any advance, reset or drawBars call.
     */
    private ParticleSystem bar0;
    private ParticleSystem bar1;
    private ParticleSystem bar2;
    private ParticleSystem bar3;

    /**
     * Per-frame row drawing; currently does nothing.
     */
    private void drawRow(CanvasPainter g, int x, int yPos, int param1,
            int param2) {
    }

    /**
     * Draws the four particle bars, 40px apart, starting at x + 80.
     */
    private void drawBars(CanvasPainter g, int x, int yPos) {
        // Sets the screen clip first, so it is in place for all four renders below.
        Level.clipToScreen(g);
        bar0.render(g, x + 80, yPos);
        bar1.render(g, x + 120, yPos);
        bar2.render(g, x + 160, yPos);
        bar3.render(g, x + 200, yPos);
    }

    public ScorePanel() {
        bar0 = new ParticleSystem(15, 10461087);
        bar1 = new ParticleSystem(15, 8158332);
        bar2 = new ParticleSystem(15, 4868682);
        bar3 = new ParticleSystem(15, 3487029);
    }

    /**
     * Frame values 13 and above match no switch case and no banner branch, so those last frames
     * draw nothing here.
     */
    @Override
    public byte getFrameCount() {
        return 16;
    }

    public void drawContent(CanvasPainter g, int x, int y) {
        // The drawRow pair shrinks 20, 14, 9, 6, 4, 3 over frames 0 to 5. From frame 6 to 12 the
        // pair is 0,0 and the bars are drawn as well.
        switch (frame) {
        case 0:
            drawRow(g, x, y, 20, 20);
            break;

        case 1:
            drawRow(g, x, y, 14, 14);
            break;

        case 2:
            drawRow(g, x, y, 9, 9);
            break;

        case 3:
            drawRow(g, x, y, 6, 6);
            break;

        case 4:
            drawRow(g, x, y, 4, 4);
            break;

        case 5:
            drawRow(g, x, y, 3, 3);
            break;

        case 6:
            drawRow(g, x, y, 0, 0);
            drawBars(g, x, y);
            break;

        case 7:
            drawRow(g, x, y, 0, 0);
            drawBars(g, x, y);
            break;

        case 8:
            drawRow(g, x, y, 0, 0);
            drawBars(g, x, y);
            break;

        case 9:
            drawRow(g, x, y, 0, 0);
            drawBars(g, x, y);
            break;

        case 10:
            drawRow(g, x, y, 0, 0);
            drawBars(g, x, y);
            break;

        case 11:
            drawRow(g, x, y, 0, 0);
            drawBars(g, x, y);
            break;

        case 12:
            drawRow(g, x, y, 0, 0);
            drawBars(g, x, y);
            break;
        }
        // Every branch centers by image 116's width inside 480 pixels past
        // ShapeRenderer.centerOffsetX, 30 pixels above y. For example, width 200 gives
        // centerOffsetX + 140.
        if (frame < 2) {
            g.drawImage(ResourceManager.getInstance().getImageSilent(116),
                    ShapeRenderer.centerOffsetX + (480 - ResourceManager.getInstance().getImageSilent(116).getWidth()) / 2, y - 30, 0);
        } else if (frame < 4) {
            g.drawImage(ResourceManager.getInstance().getImageSilent(117),
                    ShapeRenderer.centerOffsetX + (480 - ResourceManager.getInstance().getImageSilent(116).getWidth()) / 2, y - 30, 0);
        } else if (frame < 13) {
            g.drawImage(ResourceManager.getInstance().getImageSilent(118),
                    ShapeRenderer.centerOffsetX + (480 - ResourceManager.getInstance().getImageSilent(116).getWidth()) / 2, y - 30, 0);
        }
    }

    /**
     * Resets the base animation and each bar in the same call, so they stay in step for a replay.
     */
    @Override
    public void reset() {
        super.reset();
        bar0.reset();
        bar1.reset();
        bar2.reset();
        bar3.reset();
    }

    /**
     * Bars update on every step, including frames 0 to 5 when they are not drawn, so their
     * particles have already moved when they first appear at frame 6.
     */
    @Override
    public void advance() {
        super.advance();
        bar0.update();
        bar1.update();
        bar2.update();
        bar3.update();
    }

}
