package com.quadalio.SwordRequiem;

// Draws shapes built from filled triangles; each shape can be mirrored horizontally.
public class FigureRenderer {

    /**
     * Each later triangle paints over the earlier ones, so the layers go from the widest outline
     * down to the smallest inner fill. Reordering these calls would hide the inner layers.
     */
    public static void drawPanel(Gfx.CanvasPainter painter, int x, int y, boolean reverse) {
        painter.setColor(0);
        // mirror the x offsets when drawing reversed
        int d = 1;
        if (reverse) {
            d = -1;
        }
        // The four triangles share a left edge near x - 46 and a tip to the right, at offsets 165,
        // 151, 128 and 85. Each one is shorter than the one before, so a rim of every earlier
        // colour stays visible.
        painter.fillTriangle(x + (d * -50), (y - 20) - 3, x + (d * 165), (y + 0) - 1, x + (d * -46), y + 20 + 3);
        painter.setColor(6710886);
        painter.fillTriangle(x + (d * -48), (y - 20) - 1, x + (d * 151), (y + 0) - 1, x + (d * -46), y + 10 + 5);
        painter.setColor(13421772);
        painter.fillTriangle(x + (d * -46), (y - 10) - 1, x + (d * 128), (y + 0) + 0, x + (d * -46), y + 0 + 8);
        painter.setColor(16777215);
        painter.fillTriangle(x + (d * -46), (y + 0) - 5, x + (d * 85), (y + 0) - 1, x + (d * -45), y + 0 + 5);
    }

    public static void drawEmblem(Gfx.CanvasPainter painter, int x, int y, boolean reverse, int force) {
        // mirror the x offsets when drawing reversed
        int d = 1;
        if (reverse) {
            d = -1;
        }
        // Only force values 1 to 3 draw anything. Any other value returns without touching the
        // painter, not even its colour.
        switch (force) {
            case 1:
                // The curved shape is drawn first so the triangles below paint over it. Its anchor
                // is also mirrored, landing at x + 160 normally and x - 160 when reversed. reverse
                // is passed on so the curved shape flips the same way.
                drawCurvedShape(painter, x + ((10 * 16) * d), y, reverse);
                painter.setColor(16750848);
                // Each triangle reuses the last two vertices of the one before, forming a strip.
                // Editing one vertex therefore changes up to three neighbouring triangles.
                painter.fillTriangle(x + (d * -145), (y - 40) - 1, x + (d * -58), (y - 30) - 8, x + (d * -81), (y - 30) - 1);
                painter.fillTriangle(x + (d * -58), (y - 30) - 8, x + (d * -81), (y - 30) - 1, x + (d * -38), (y - 30) - 5);
                painter.fillTriangle(x + (d * -81), (y - 30) - 1, x + (d * -38), (y - 30) - 5, x + (d * -110), (y - 20) - 8);
                painter.fillTriangle(x + (d * -38), (y - 30) - 5, x + (d * -110), (y - 20) - 8, x + (d * -23), (y - 30) - 1);
                painter.fillTriangle(x + (d * -110), (y - 20) - 8, x + (d * -23), (y - 30) - 1, x + (d * -198), (y - 20) - 5);
                painter.fillTriangle(x + (d * -23), (y - 30) - 1, x + (d * -198), (y - 20) - 5, x + (d * -10), (y - 20) - 5);
                painter.fillTriangle(x + (d * -198), (y - 20) - 5, x + (d * -10), (y - 20) - 5, x + (d * -110), (y - 20) - 1);
                painter.fillTriangle(x + (d * -10), (y - 20) - 5, x + (d * -110), (y - 20) - 1, x + (d * -23), (y - 20) + 0);
                painter.fillTriangle(x + (d * -110), (y - 20) - 1, x + (d * -23), (y - 20) + 0, x + (d * -83), (y - 20) + 0);
                painter.fillTriangle(x + (d * -23), (y - 20) + 0, x + (d * -83), (y - 20) + 0, x + (d * -36), (y - 10) - 6);
                painter.fillTriangle(x + (d * -83), (y - 20) + 0, x + (d * -36), (y - 10) - 6, x + (d * -141), (y - 10) + 0);
                painter.fillTriangle(x + (d * -36), (y - 10) - 6, x + (d * -141), (y - 10) + 0, x + (d * -55), (y - 10) - 5);
                // This second strip is drawn after the first colour, so it covers the earlier fill
                // wherever the two overlap.
                painter.setColor(16776960);
                painter.fillTriangle(x + (d * -108), (y - 40) - 6, x + (d * -40), (y - 30) - 6, x + (d * -60), (y - 30) - 3);
                painter.fillTriangle(x + (d * -40), (y - 30) - 6, x + (d * -60), (y - 30) - 3, x + (d * -21), (y - 30) - 3);
                painter.fillTriangle(x + (d * -60), (y - 30) - 3, x + (d * -21), (y - 30) - 3, x + (d * -133), (y - 30) - 5);
                painter.fillTriangle(x + (d * -21), (y - 30) - 3, x + (d * -133), (y - 30) - 5, x + (d * -8), (y - 20) - 8);
                painter.fillTriangle(x + (d * -133), (y - 30) - 5, x + (d * -8), (y - 20) - 8, x + (d * -61), (y - 20) - 6);
                painter.fillTriangle(x + (d * -8), (y - 20) - 8, x + (d * -61), (y - 20) - 6, x + (d * -8), (y - 20) - 3);
                painter.fillTriangle(x + (d * -61), (y - 20) - 6, x + (d * -8), (y - 20) - 3, x + (d * -133), (y - 10) - 8);
                painter.fillTriangle(x + (d * -8), (y - 20) - 3, x + (d * -133), (y - 10) - 8, x + (d * -21), (y - 10) - 8);
                painter.fillTriangle(x + (d * -133), (y - 10) - 8, x + (d * -21), (y - 10) - 8, x + (d * -58), (y - 10) - 8);
                painter.fillTriangle(x + (d * -21), (y - 10) - 8, x + (d * -58), (y - 10) - 8, x + (d * -33), (y - 10) - 5);
                painter.fillTriangle(x + (d * -58), (y - 10) - 8, x + (d * -33), (y - 10) - 5, x + (d * -110), (y + 0) - 3);
                painter.fillTriangle(x + (d * -33), (y - 10) - 5, x + (d * -110), (y + 0) - 3, x + (d * -53), (y - 10) - 3);
                return;
            case 2:
                // This anchor sits farther out than in case 1: x + 200, or x - 200 when reversed.
                drawCurvedShape(painter, x + ((10 * 20) * d), y, reverse);
                painter.setColor(16750848);
                // Same strip pattern as case 1: each triangle shares two vertices with the one
                // before it.
                painter.fillTriangle(x + (d * -53), (y - 40) - 1, x + (d * -15), (y - 30) - 8, x + (d * -26), (y - 30) - 1);
                painter.fillTriangle(x + (d * -15), (y - 30) - 8, x + (d * -26), (y - 30) - 1, x + (d * -6), (y - 30) - 5);
                painter.fillTriangle(x + (d * -26), (y - 30) - 1, x + (d * -6), (y - 30) - 5, x + (d * -38), (y - 20) - 8);
                painter.fillTriangle(x + (d * -6), (y - 30) - 5, x + (d * -38), (y - 20) - 8, x + (d * -1), (y - 30) - 1);
                painter.fillTriangle(x + (d * -38), (y - 20) - 8, x + (d * -1), (y - 30) - 1, x + (d * -78), (y - 20) - 5);
                painter.fillTriangle(x + (d * -1), (y - 30) - 1, x + (d * -78), (y - 20) - 5, x + (d * -1), (y - 20) - 3);
                painter.fillTriangle(x + (d * -78), (y - 20) - 5, x + (d * -1), (y - 20) - 3, x + (d * -38), (y - 20) - 1);
                painter.fillTriangle(x + (d * -1), (y - 20) - 3, x + (d * -38), (y - 20) - 1, x + (d * -1), (y - 20) + 0);
                painter.fillTriangle(x + (d * -38), (y - 20) - 1, x + (d * -1), (y - 20) + 0, x + (d * -26), (y - 20) + 0);
                painter.fillTriangle(x + (d * -1), (y - 20) + 0, x + (d * -26), (y - 20) + 0, x + (d * -5), (y - 10) - 6);
                painter.fillTriangle(x + (d * -26), (y - 20) + 0, x + (d * -5), (y - 10) - 6, x + (d * -51), (y - 10) + 0);
                painter.fillTriangle(x + (d * -5), (y - 10) - 6, x + (d * -51), (y - 10) + 0, x + (d * -13), (y - 10) - 5);
                painter.setColor(16776960);
                // Some offsets here are positive, such as 3 and 5. These points fall on the
                // opposite side of x from the rest and also swap sides when reversed.
                painter.fillTriangle(x + (d * -46), (y - 100) - 8, x + (d * -1), (y - 40) - 6, x + (d * -10), (y - 40) - 1);
                painter.fillTriangle(x + (d * -1), (y - 40) - 6, x + (d * -10), (y - 40) - 1, x + (d * 3), (y - 40) - 1);
                painter.fillTriangle(x + (d * -10), (y - 40) - 1, x + (d * 3), (y - 40) - 1, x + (d * -61), (y - 60) - 8);
                painter.fillTriangle(x + (d * 3), (y - 40) - 1, x + (d * -61), (y - 60) - 8, x + (d * -1), (y - 20) - 6);
                painter.fillTriangle(x + (d * -61), (y - 60) - 8, x + (d * -1), (y - 20) - 6, x + (d * -10), (y - 20) - 8);
                painter.fillTriangle(x + (d * -1), (y - 20) - 6, x + (d * -10), (y - 20) - 8, x + (d * 3), (y - 10) - 8);
                painter.fillTriangle(x + (d * -10), (y - 20) - 8, x + (d * 3), (y - 10) - 8, x + (d * -50), (y + 10) + 3);
                painter.fillTriangle(x + (d * 3), (y - 10) - 8, x + (d * -50), (y + 10) + 3, x + (d * 5), (y - 10) - 5);
                painter.fillTriangle(x + (d * -50), (y + 10) + 3, x + (d * 5), (y - 10) - 5, x + (d * -8), (y - 10) - 5);
                painter.fillTriangle(x + (d * 5), (y - 10) - 5, x + (d * -8), (y - 10) - 5, x + (d * 5), (y + 0) - 8);
                painter.fillTriangle(x + (d * -8), (y - 10) - 5, x + (d * 5), (y + 0) - 8, x + (d * -18), (y + 30) + 3);
                painter.fillTriangle(x + (d * 5), (y + 0) - 8, x + (d * -18), (y + 30) + 3, x + (d * -6), (y + 0) - 5);
                painter.setColor(16777215);
                // This last strip reaches furthest, from y - 145 up top to y + 81 below, so it is
                // drawn over everything else in this case.
                painter.fillTriangle(x + (d * -23), (y - 140) - 5, x + (d * 11), (y - 20) - 3, x + (d * 0), (y - 30) + 0);
                painter.fillTriangle(x + (d * 11), (y - 20) - 3, x + (d * 0), (y - 30) + 0, x + (d * 110), (y + 0) + 6);
                painter.fillTriangle(x + (d * 0), (y - 30) + 0, x + (d * 110), (y + 0) + 6, x + (d * -101), (y - 50) - 6);
                painter.fillTriangle(x + (d * 110), (y + 0) + 6, x + (d * -101), (y - 50) - 6, x + (d * 13), (y - 10) - 5);
                painter.fillTriangle(x + (d * -101), (y - 50) - 6, x + (d * 13), (y - 10) - 5, x + (d * 3), (y - 20) - 1);
                painter.fillTriangle(x + (d * 13), (y - 10) - 5, x + (d * 3), (y - 20) - 1, x + (d * 35), (y + 80) + 1);
                // Only this case sets the colour again before returning. Cases 1 and 3 leave the
                // painter on the last colour they used.
                painter.setColor(0);
                return;
            case 3:
                // Case 3 draws no curved shape, only one strip in a single colour.
                painter.setColor(16777215);
                painter.fillTriangle(x + (d * 20), (y - 30) - 6, x + (d * 103), (y - 30) + 0, x + (d * 75), (y - 20) - 6);
                painter.fillTriangle(x + (d * 103), (y - 30) + 0, x + (d * 75), (y - 20) - 6, x + (d * 200), (y - 20) - 3);
                painter.fillTriangle(x + (d * 75), (y - 20) - 6, x + (d * 200), (y - 20) - 3, x + (d * 3), (y - 20) - 5);
                painter.fillTriangle(x + (d * 200), (y - 20) - 3, x + (d * 3), (y - 20) - 5, x + (d * 108), (y - 10) - 6);
                painter.fillTriangle(x + (d * 3), (y - 20) - 5, x + (d * 108), (y - 10) - 6, x + (d * 85), (y - 20) - 3);
                painter.fillTriangle(x + (d * 108), (y - 10) - 6, x + (d * 85), (y - 20) - 3, x + (d * 30), (y - 10) - 5);
                return;
            default:
                return;
        }
    }
}
