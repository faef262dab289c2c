package com.quadalio.SwordRequiem;

/**
 * Draws fixed figures out of filled triangles. All coordinates are offsets from an anchor (x, y),
 * so moving the anchor moves the whole figure. Only the x offsets take the flip sign, so a flipped
 * figure is mirrored about the vertical line through x, and its y extent stays the same.
 */
public class FigureRenderer {

    /**
     * Fills the triangle strips of figure {@code pose} around (x, y); {@code flipped} mirrors the x offsets.
     */
    public static void drawPose(Gfx.CanvasPainter g, int x, int y, boolean flipped, int pose) {
        // Only poses 0 to 3 draw anything; any other value, including negative ones, falls through
        // to default and leaves the canvas untouched.
        switch(pose) {
        // The fill order matters throughout: later triangles paint over earlier ones where they
        // overlap. Reordering the colour groups changes which colour shows on top.
        case 0:
// Each setColor applies to every fillTriangle after it until the next setColor. Moving a fill
// across a setColor line changes its colour.
g.setColor(0x00ffff);
// Each y term is written as a coarse step plus a fine nudge. Here y - 40 - 5 means 45 pixels above
// the anchor. Example: with x = 100, y = 200 and no flip, the first vertex is (-121, 155); with
// flipped = true it is (321, 155). Offsets reach 221 pixels from x, so parts of the figure can
// land off the canvas near the edges.
g.fillTriangle(x + (flipped ? -1 : 1) * -221, y - 40 - 5, x + (flipped ? -1 : 1) * -145, y - 30 - 8, x + (flipped ? -1 : 1) * -183, y - 40 - 6);
// This follows the strip rule used in every group. Each triangle reuses the last two vertices of
// the previous one and adds a single new vertex, so consecutive triangles share an edge with no
// gap. Editing a vertex means editing it in every triangle that repeats it, up to three lines in a
// row.
g.fillTriangle(x + (flipped ? -1 : 1) * -145, y - 30 - 8, x + (flipped ? -1 : 1) * -183, y - 40 - 6, x + (flipped ? -1 : 1) * -80, y - 30 - 5);
        break;
        // This is the largest figure. It spans roughly 236 pixels left of the anchor to 78 right,
        // and 123 above to 146 below, before any flip.
        case 1:
g.setColor(0xffffff);
// These tall white strips go down first, so every later group in this pose draws over them where
// they overlap.
g.fillTriangle(x + (flipped ? -1 : 1) * -20, y - 120 - 3, x + (flipped ? -1 : 1) * 10, y + 0 - 1, x + (flipped ? -1 : 1) * 1, y + 0 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * 10, y + 0 - 1, x + (flipped ? -1 : 1) * 1, y + 0 - 1, x + (flipped ? -1 : 1) * 78, y - 70 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * 1, y + 0 - 1, x + (flipped ? -1 : 1) * 78, y - 70 - 6, x + (flipped ? -1 : 1) * -63, y + 60 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * 78, y - 70 - 6, x + (flipped ? -1 : 1) * -63, y + 60 + 5, x + (flipped ? -1 : 1) * 11, y + 0 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -63, y + 60 + 5, x + (flipped ? -1 : 1) * 11, y + 0 - 1, x + (flipped ? -1 : 1) * 3, y + 0 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * 11, y + 0 - 1, x + (flipped ? -1 : 1) * 3, y + 0 + 5, x + (flipped ? -1 : 1) * 41, y + 140 + 6);
// The yellow strip sits near the anchor and overlays the white strips drawn above it.
g.setColor(0xffff00);
g.fillTriangle(x + (flipped ? -1 : 1) * 15, y - 10 - 8, x + (flipped ? -1 : 1) * 40, y - 60 - 8, x + (flipped ? -1 : 1) * 0, y + 0 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * 40, y - 60 - 8, x + (flipped ? -1 : 1) * 0, y + 0 - 5, x + (flipped ? -1 : 1) * 18, y - 10 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * 0, y + 0 - 5, x + (flipped ? -1 : 1) * 18, y - 10 - 8, x + (flipped ? -1 : 1) * 1, y + 0 - 3);
g.fillTriangle(x + (flipped ? -1 : 1) * 18, y - 10 - 8, x + (flipped ? -1 : 1) * 1, y + 0 - 3, x + (flipped ? -1 : 1) * 41, y - 40 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 1, y + 0 - 3, x + (flipped ? -1 : 1) * 41, y - 40 + 0, x + (flipped ? -1 : 1) * 10, y + 0 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * 41, y - 40 + 0, x + (flipped ? -1 : 1) * 10, y + 0 - 5, x + (flipped ? -1 : 1) * 20, y - 10 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 10, y + 0 - 5, x + (flipped ? -1 : 1) * 20, y - 10 + 0, x + (flipped ? -1 : 1) * 5, y + 0 + 6);
g.fillTriangle(x + (flipped ? -1 : 1) * 20, y - 10 + 0, x + (flipped ? -1 : 1) * 5, y + 0 + 6, x + (flipped ? -1 : 1) * 31, y + 0 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * 5, y + 0 + 6, x + (flipped ? -1 : 1) * 31, y + 0 + 5, x + (flipped ? -1 : 1) * 8, y + 10 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 31, y + 0 + 5, x + (flipped ? -1 : 1) * 8, y + 10 + 0, x + (flipped ? -1 : 1) * 16, y + 0 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 8, y + 10 + 0, x + (flipped ? -1 : 1) * 16, y + 0 + 0, x + (flipped ? -1 : 1) * 13, y + 10 + 6);
g.fillTriangle(x + (flipped ? -1 : 1) * 16, y + 0 + 0, x + (flipped ? -1 : 1) * 13, y + 10 + 6, x + (flipped ? -1 : 1) * 35, y + 50 + 1);
// The light cyan strip runs from about 46 pixels left of the anchor to about 11 right. Drawn after
// the yellow, it covers the yellow wherever the two overlap.
g.setColor(0x99ffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -16, y - 30 - 5, x + (flipped ? -1 : 1) * 1, y - 10 - 1, x + (flipped ? -1 : 1) * -1, y - 10 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * 1, y - 10 - 1, x + (flipped ? -1 : 1) * -1, y - 10 - 1, x + (flipped ? -1 : 1) * 8, y + 0 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * -1, y - 10 - 1, x + (flipped ? -1 : 1) * 8, y + 0 - 8, x + (flipped ? -1 : 1) * -46, y - 30 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 8, y + 0 - 8, x + (flipped ? -1 : 1) * -46, y - 30 + 0, x + (flipped ? -1 : 1) * 10, y + 0 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -46, y - 30 + 0, x + (flipped ? -1 : 1) * 10, y + 0 - 6, x + (flipped ? -1 : 1) * -3, y + 0 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * 10, y + 0 - 6, x + (flipped ? -1 : 1) * -3, y + 0 - 6, x + (flipped ? -1 : 1) * 11, y + 0 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -3, y + 0 - 6, x + (flipped ? -1 : 1) * 11, y + 0 - 5, x + (flipped ? -1 : 1) * -13, y + 0 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * 11, y + 0 - 5, x + (flipped ? -1 : 1) * -13, y + 0 - 5, x + (flipped ? -1 : 1) * 10, y + 0 - 3);
g.fillTriangle(x + (flipped ? -1 : 1) * -13, y + 0 - 5, x + (flipped ? -1 : 1) * 10, y + 0 - 3, x + (flipped ? -1 : 1) * -3, y + 0 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * 10, y + 0 - 3, x + (flipped ? -1 : 1) * -3, y + 0 - 1, x + (flipped ? -1 : 1) * 11, y + 0 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * -3, y + 0 - 1, x + (flipped ? -1 : 1) * 11, y + 0 + 0, x + (flipped ? -1 : 1) * -18, y + 0 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 11, y + 0 + 0, x + (flipped ? -1 : 1) * -18, y + 0 + 0, x + (flipped ? -1 : 1) * 10, y + 0 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -18, y + 0 + 0, x + (flipped ? -1 : 1) * 10, y + 0 + 1, x + (flipped ? -1 : 1) * -8, y + 0 + 3);
g.fillTriangle(x + (flipped ? -1 : 1) * 10, y + 0 + 1, x + (flipped ? -1 : 1) * -8, y + 0 + 3, x + (flipped ? -1 : 1) * 1, y + 0 + 8);
g.fillTriangle(x + (flipped ? -1 : 1) * -8, y + 0 + 3, x + (flipped ? -1 : 1) * 1, y + 0 + 8, x + (flipped ? -1 : 1) * -35, y + 20 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 1, y + 0 + 8, x + (flipped ? -1 : 1) * -35, y + 20 + 0, x + (flipped ? -1 : 1) * 6, y + 0 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -35, y + 20 + 0, x + (flipped ? -1 : 1) * 6, y + 0 + 5, x + (flipped ? -1 : 1) * -5, y + 0 + 8);
g.fillTriangle(x + (flipped ? -1 : 1) * 6, y + 0 + 5, x + (flipped ? -1 : 1) * -5, y + 0 + 8, x + (flipped ? -1 : 1) * 0, y + 10 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * -5, y + 0 + 8, x + (flipped ? -1 : 1) * 0, y + 10 + 0, x + (flipped ? -1 : 1) * -41, y + 40 + 3);
g.fillTriangle(x + (flipped ? -1 : 1) * 0, y + 10 + 0, x + (flipped ? -1 : 1) * -41, y + 40 + 3, x + (flipped ? -1 : 1) * -5, y + 10 + 3);
// Several small white groups follow. Each starts its own strip: its first triangle does not share
// vertices with the previous group.
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * 15, y - 60 - 3, x + (flipped ? -1 : 1) * 3, y - 30 - 8, x + (flipped ? -1 : 1) * 11, y - 40 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 3, y - 30 - 8, x + (flipped ? -1 : 1) * 11, y - 40 + 0, x + (flipped ? -1 : 1) * 1, y - 20 + 0);
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * 5, y + 10 + 3, x + (flipped ? -1 : 1) * 13, y + 20 + 5, x + (flipped ? -1 : 1) * 13, y + 30 + 8);
g.fillTriangle(x + (flipped ? -1 : 1) * 13, y + 20 + 5, x + (flipped ? -1 : 1) * 13, y + 30 + 8, x + (flipped ? -1 : 1) * 6, y + 20 + 5);
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * 25, y + 10 + 1, x + (flipped ? -1 : 1) * 46, y + 10 + 6, x + (flipped ? -1 : 1) * 33, y + 10 + 8);
// The colour set on this line is replaced by the next line before anything is filled, so the
// following strip is drawn in white.
g.setColor(0x000000);
g.setColor(0xffffff);
// This white strip runs out to about 173 pixels left of the anchor, slightly above the anchor
// line.
g.fillTriangle(x + (flipped ? -1 : 1) * -6, y - 10 - 6, x + (flipped ? -1 : 1) * 15, y + 0 - 3, x + (flipped ? -1 : 1) * -45, y - 30 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 15, y + 0 - 3, x + (flipped ? -1 : 1) * -45, y - 30 + 0, x + (flipped ? -1 : 1) * -25, y - 10 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * -45, y - 30 + 0, x + (flipped ? -1 : 1) * -25, y - 10 - 8, x + (flipped ? -1 : 1) * -98, y - 30 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * -25, y - 10 - 8, x + (flipped ? -1 : 1) * -98, y - 30 + 0, x + (flipped ? -1 : 1) * -101, y - 20 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * -98, y - 30 + 0, x + (flipped ? -1 : 1) * -101, y - 20 - 8, x + (flipped ? -1 : 1) * -173, y - 20 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * -101, y - 20 - 8, x + (flipped ? -1 : 1) * -173, y - 20 - 8, x + (flipped ? -1 : 1) * -125, y - 30 - 1);
g.setColor(0xffffff);
// A second long white strip, 48 to 19 pixels above the anchor. It overlaps the cyan band drawn
// next, and that band is painted on top of it.
g.fillTriangle(x + (flipped ? -1 : 1) * -168, y - 40 - 8, x + (flipped ? -1 : 1) * -61, y - 30 - 6, x + (flipped ? -1 : 1) * -111, y - 30 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -61, y - 30 - 6, x + (flipped ? -1 : 1) * -111, y - 30 - 5, x + (flipped ? -1 : 1) * -41, y - 30 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -111, y - 30 - 5, x + (flipped ? -1 : 1) * -41, y - 30 - 1, x + (flipped ? -1 : 1) * -130, y - 30 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -41, y - 30 - 1, x + (flipped ? -1 : 1) * -130, y - 30 - 5, x + (flipped ? -1 : 1) * -18, y - 20 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -130, y - 30 - 5, x + (flipped ? -1 : 1) * -18, y - 20 - 1, x + (flipped ? -1 : 1) * -145, y - 30 - 3);
g.fillTriangle(x + (flipped ? -1 : 1) * -18, y - 20 - 1, x + (flipped ? -1 : 1) * -145, y - 30 - 3, x + (flipped ? -1 : 1) * -53, y - 20 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -145, y - 30 - 3, x + (flipped ? -1 : 1) * -53, y - 20 - 6, x + (flipped ? -1 : 1) * -200, y - 20 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * -53, y - 20 - 6, x + (flipped ? -1 : 1) * -200, y - 20 - 8, x + (flipped ? -1 : 1) * -165, y - 20 - 8);
// The cyan band ends at x + 8, y - 5. That is inside the figure's core, so it overlays parts of
// the earlier groups there.
g.setColor(0x00ffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -180, y - 20 - 8, x + (flipped ? -1 : 1) * -108, y - 30 - 3, x + (flipped ? -1 : 1) * -85, y - 20 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -108, y - 30 - 3, x + (flipped ? -1 : 1) * -85, y - 20 - 1, x + (flipped ? -1 : 1) * -55, y - 20 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -85, y - 20 - 1, x + (flipped ? -1 : 1) * -55, y - 20 - 6, x + (flipped ? -1 : 1) * -50, y - 10 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -55, y - 20 - 6, x + (flipped ? -1 : 1) * -50, y - 10 - 5, x + (flipped ? -1 : 1) * -33, y - 20 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -50, y - 10 - 5, x + (flipped ? -1 : 1) * -33, y - 20 - 1, x + (flipped ? -1 : 1) * -30, y - 10 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -33, y - 20 - 1, x + (flipped ? -1 : 1) * -30, y - 10 - 1, x + (flipped ? -1 : 1) * -13, y - 10 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -30, y - 10 - 1, x + (flipped ? -1 : 1) * -13, y - 10 - 5, x + (flipped ? -1 : 1) * -10, y + 0 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -13, y - 10 - 5, x + (flipped ? -1 : 1) * -10, y + 0 - 6, x + (flipped ? -1 : 1) * 8, y + 0 - 5);
g.setColor(0xffffff);
// These two single white triangles are drawn last in this pose, so they sit on top of everything
// before them. The first reaches the pose's leftmost point, 236 pixels from the anchor.
g.fillTriangle(x + (flipped ? -1 : 1) * -236, y - 40 - 1, x + (flipped ? -1 : 1) * -98, y - 30 - 8, x + (flipped ? -1 : 1) * -116, y - 30 - 3);
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -120, y - 50 - 3, x + (flipped ? -1 : 1) * -40, y - 30 + 0, x + (flipped ? -1 : 1) * -88, y - 30 - 5);
        break;
        // This pose is lower and wider than pose 1. Most of its vertices lie between 98 pixels
        // above the anchor and 65 below.
        case 2:
// The darker cyan strip is drawn first, so the brighter cyan and white layers after it cover it
// where they overlap.
g.setColor(0x00cccc);
g.fillTriangle(x + (flipped ? -1 : 1) * -100, y - 20 - 1, x + (flipped ? -1 : 1) * -41, y - 20 - 3, x + (flipped ? -1 : 1) * -53, y - 10 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -41, y - 20 - 3, x + (flipped ? -1 : 1) * -53, y - 10 - 6, x + (flipped ? -1 : 1) * 1, y + 0 - 3);
g.fillTriangle(x + (flipped ? -1 : 1) * -53, y - 10 - 6, x + (flipped ? -1 : 1) * 1, y + 0 - 3, x + (flipped ? -1 : 1) * -25, y + 0 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * 1, y + 0 - 3, x + (flipped ? -1 : 1) * -25, y + 0 - 1, x + (flipped ? -1 : 1) * -1, y + 0 - 8);
// Like the strips above, this brighter cyan strip keeps the shared-vertex pattern. Each new vertex
// alternates sides of the band, so the band reads as one shape.
g.setColor(0x00ffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -63, y - 20 - 5, x + (flipped ? -1 : 1) * -26, y - 20 - 1, x + (flipped ? -1 : 1) * -26, y - 10 - 3);
g.fillTriangle(x + (flipped ? -1 : 1) * -26, y - 20 - 1, x + (flipped ? -1 : 1) * -26, y - 10 - 3, x + (flipped ? -1 : 1) * 0, y - 10 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -26, y - 10 - 3, x + (flipped ? -1 : 1) * 0, y - 10 - 6, x + (flipped ? -1 : 1) * -23, y + 0 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * 0, y - 10 - 6, x + (flipped ? -1 : 1) * -23, y + 0 - 6, x + (flipped ? -1 : 1) * 18, y - 10 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * -23, y + 0 - 6, x + (flipped ? -1 : 1) * 18, y - 10 + 0, x + (flipped ? -1 : 1) * -36, y + 0 + 3);
g.fillTriangle(x + (flipped ? -1 : 1) * 18, y - 10 + 0, x + (flipped ? -1 : 1) * -36, y + 0 + 3, x + (flipped ? -1 : 1) * 8, y + 0 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * -36, y + 0 + 3, x + (flipped ? -1 : 1) * 8, y + 0 + 0, x + (flipped ? -1 : 1) * -56, y + 0 + 8);
g.fillTriangle(x + (flipped ? -1 : 1) * 8, y + 0 + 0, x + (flipped ? -1 : 1) * -56, y + 0 + 8, x + (flipped ? -1 : 1) * -20, y + 0 + 8);
g.fillTriangle(x + (flipped ? -1 : 1) * -56, y + 0 + 8, x + (flipped ? -1 : 1) * -20, y + 0 + 8, x + (flipped ? -1 : 1) * -115, y + 10 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -20, y + 0 + 8, x + (flipped ? -1 : 1) * -115, y + 10 + 1, x + (flipped ? -1 : 1) * -55, y + 10 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -115, y + 10 + 1, x + (flipped ? -1 : 1) * -55, y + 10 + 1, x + (flipped ? -1 : 1) * -178, y + 10 + 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -55, y + 10 + 1, x + (flipped ? -1 : 1) * -178, y + 10 + 6, x + (flipped ? -1 : 1) * -113, y + 10 + 8);
// This white strip zigzags between upper and lower vertices from 28 pixels right of the anchor to
// 171 left.
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * 28, y - 10 - 1, x + (flipped ? -1 : 1) * 23, y + 0 + 1, x + (flipped ? -1 : 1) * 15, y - 10 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * 23, y + 0 + 1, x + (flipped ? -1 : 1) * 15, y - 10 - 5, x + (flipped ? -1 : 1) * 11, y + 10 + 3);
g.fillTriangle(x + (flipped ? -1 : 1) * 15, y - 10 - 5, x + (flipped ? -1 : 1) * 11, y + 10 + 3, x + (flipped ? -1 : 1) * 10, y - 10 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * 11, y + 10 + 3, x + (flipped ? -1 : 1) * 10, y - 10 - 1, x + (flipped ? -1 : 1) * 5, y + 10 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * 10, y - 10 - 1, x + (flipped ? -1 : 1) * 5, y + 10 + 1, x + (flipped ? -1 : 1) * 0, y + 0 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * 5, y + 10 + 1, x + (flipped ? -1 : 1) * 0, y + 0 + 1, x + (flipped ? -1 : 1) * -5, y + 10 + 6);
g.fillTriangle(x + (flipped ? -1 : 1) * 0, y + 0 + 1, x + (flipped ? -1 : 1) * -5, y + 10 + 6, x + (flipped ? -1 : 1) * -18, y + 0 + 8);
g.fillTriangle(x + (flipped ? -1 : 1) * -5, y + 10 + 6, x + (flipped ? -1 : 1) * -18, y + 0 + 8, x + (flipped ? -1 : 1) * -16, y + 20 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * -18, y + 0 + 8, x + (flipped ? -1 : 1) * -16, y + 20 + 0, x + (flipped ? -1 : 1) * -171, y + 10 + 8);
g.fillTriangle(x + (flipped ? -1 : 1) * -16, y + 20 + 0, x + (flipped ? -1 : 1) * -171, y + 10 + 8, x + (flipped ? -1 : 1) * -46, y + 20 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -171, y + 10 + 8, x + (flipped ? -1 : 1) * -46, y + 20 + 5, x + (flipped ? -1 : 1) * -70, y + 20 + 6);
// The pale cyan strip is layered over the previous white strip near the anchor. Its later vertices
// stretch left to 126 pixels.
g.setColor(0xccffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -16, y - 20 - 1, x + (flipped ? -1 : 1) * -1, y - 10 - 8, x + (flipped ? -1 : 1) * -3, y - 10 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -1, y - 10 - 8, x + (flipped ? -1 : 1) * -3, y - 10 - 5, x + (flipped ? -1 : 1) * 13, y - 10 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -3, y - 10 - 5, x + (flipped ? -1 : 1) * 13, y - 10 - 5, x + (flipped ? -1 : 1) * 1, y + 0 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * 13, y - 10 - 5, x + (flipped ? -1 : 1) * 1, y + 0 - 6, x + (flipped ? -1 : 1) * 20, y + 0 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * 1, y + 0 - 6, x + (flipped ? -1 : 1) * 20, y + 0 - 6, x + (flipped ? -1 : 1) * -5, y + 0 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 20, y + 0 - 6, x + (flipped ? -1 : 1) * -5, y + 0 + 0, x + (flipped ? -1 : 1) * 11, y + 0 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -5, y + 0 + 0, x + (flipped ? -1 : 1) * 11, y + 0 + 1, x + (flipped ? -1 : 1) * -26, y + 0 + 8);
g.fillTriangle(x + (flipped ? -1 : 1) * 11, y + 0 + 1, x + (flipped ? -1 : 1) * -26, y + 0 + 8, x + (flipped ? -1 : 1) * -10, y + 10 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * -26, y + 0 + 8, x + (flipped ? -1 : 1) * -10, y + 10 + 0, x + (flipped ? -1 : 1) * -60, y + 10 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -10, y + 10 + 0, x + (flipped ? -1 : 1) * -60, y + 10 + 1, x + (flipped ? -1 : 1) * -23, y + 10 + 3);
g.fillTriangle(x + (flipped ? -1 : 1) * -60, y + 10 + 1, x + (flipped ? -1 : 1) * -23, y + 10 + 3, x + (flipped ? -1 : 1) * -126, y + 10 + 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -23, y + 10 + 3, x + (flipped ? -1 : 1) * -126, y + 10 + 6, x + (flipped ? -1 : 1) * -55, y + 10 + 8);
g.setColor(0xffffff);
// The white triangles here are drawn after the cyan layers, so they show on top where they cross
// them.
g.fillTriangle(x + (flipped ? -1 : 1) * 11, y + 0 + 3, x + (flipped ? -1 : 1) * 68, y + 0 - 8, x + (flipped ? -1 : 1) * -50, y + 20 + 6);
g.fillTriangle(x + (flipped ? -1 : 1) * 68, y + 0 - 8, x + (flipped ? -1 : 1) * -50, y + 20 + 6, x + (flipped ? -1 : 1) * -26, y + 20 + 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -50, y + 20 + 6, x + (flipped ? -1 : 1) * -26, y + 20 + 6, x + (flipped ? -1 : 1) * -85, y + 20 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -26, y + 20 + 6, x + (flipped ? -1 : 1) * -85, y + 20 + 5, x + (flipped ? -1 : 1) * 53, y + 10 + 1);
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -46, y + 20 + 1, x + (flipped ? -1 : 1) * -11, y + 30 + 5, x + (flipped ? -1 : 1) * -166, y + 20 + 0);
g.setColor(0xffffff);
// The last strip reaches 98 pixels above and 65 below the anchor. It is the tallest part of this
// pose and is painted over everything else in it.
g.fillTriangle(x + (flipped ? -1 : 1) * -60, y - 30 - 5, x + (flipped ? -1 : 1) * 11, y - 10 - 5, x + (flipped ? -1 : 1) * 10, y - 10 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 11, y - 10 - 5, x + (flipped ? -1 : 1) * 10, y - 10 + 0, x + (flipped ? -1 : 1) * 13, y - 90 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * 10, y - 10 + 0, x + (flipped ? -1 : 1) * 13, y - 90 - 8, x + (flipped ? -1 : 1) * 10, y + 60 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * 13, y - 90 - 8, x + (flipped ? -1 : 1) * 10, y + 60 + 5, x + (flipped ? -1 : 1) * 15, y - 10 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * 10, y + 60 + 5, x + (flipped ? -1 : 1) * 15, y - 10 - 5, x + (flipped ? -1 : 1) * 13, y + 0 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * 15, y - 10 - 5, x + (flipped ? -1 : 1) * 13, y + 0 - 8, x + (flipped ? -1 : 1) * 98, y + 10 + 1);
        break;
        // This pose lies almost entirely at or below the anchor line; apart from one vertex 3
        // pixels above (-111, y - 3), its vertices sit from y + 3 to y + 35. It reaches 305 pixels
        // to the left, the widest offset in any pose.
        case 3:
g.setColor(0x00ffff);
// The cyan strip is drawn first; the white strip that follows covers it where they overlap.
g.fillTriangle(x + (flipped ? -1 : 1) * -48, y + 0 + 3, x + (flipped ? -1 : 1) * -108, y + 10 + 0, x + (flipped ? -1 : 1) * -141, y + 0 + 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -108, y + 10 + 0, x + (flipped ? -1 : 1) * -141, y + 0 + 6, x + (flipped ? -1 : 1) * -86, y + 10 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -141, y + 0 + 6, x + (flipped ? -1 : 1) * -86, y + 10 + 1, x + (flipped ? -1 : 1) * -161, y + 10 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * -86, y + 10 + 1, x + (flipped ? -1 : 1) * -161, y + 10 + 0, x + (flipped ? -1 : 1) * -53, y + 10 + 3);
g.fillTriangle(x + (flipped ? -1 : 1) * -161, y + 10 + 0, x + (flipped ? -1 : 1) * -53, y + 10 + 3, x + (flipped ? -1 : 1) * -173, y + 10 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * -53, y + 10 + 3, x + (flipped ? -1 : 1) * -173, y + 10 + 0, x + (flipped ? -1 : 1) * -153, y + 20 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -173, y + 10 + 0, x + (flipped ? -1 : 1) * -153, y + 20 + 1, x + (flipped ? -1 : 1) * -305, y + 20 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -153, y + 20 + 1, x + (flipped ? -1 : 1) * -305, y + 20 + 5, x + (flipped ? -1 : 1) * -201, y + 20 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -305, y + 20 + 5, x + (flipped ? -1 : 1) * -201, y + 20 + 5, x + (flipped ? -1 : 1) * -111, y + 0 - 3);
// The white strip reaches right to x + 8 and down to y + 35. Drawn last, it sits on top of the
// cyan strip.
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -151, y + 20 + 0, x + (flipped ? -1 : 1) * -53, y + 10 + 3, x + (flipped ? -1 : 1) * -283, y + 20 + 3);
g.fillTriangle(x + (flipped ? -1 : 1) * -53, y + 10 + 3, x + (flipped ? -1 : 1) * -283, y + 20 + 3, x + (flipped ? -1 : 1) * 8, y + 20 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -283, y + 20 + 3, x + (flipped ? -1 : 1) * 8, y + 20 + 1, x + (flipped ? -1 : 1) * -203, y + 20 + 6);
g.fillTriangle(x + (flipped ? -1 : 1) * 8, y + 20 + 1, x + (flipped ? -1 : 1) * -203, y + 20 + 6, x + (flipped ? -1 : 1) * -140, y + 20 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -203, y + 20 + 6, x + (flipped ? -1 : 1) * -140, y + 20 + 1, x + (flipped ? -1 : 1) * -58, y + 30 + 5);
        break;
        // Unknown poses draw nothing and do not change the painter's colour.
        default:
        break;
        }
    }

}
