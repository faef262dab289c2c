package com.quadalio.SwordRequiem;

public class ShapeRenderer {

    /*
        Draws one animation frame of the figure at (x, y), mirrored horizontally when xFacing is set.
        frame % 30 picks the body pose, frame itself picks the effect drawn on top.
        Negative frames draw nothing.
    */
    public static void drawFrame2(Gfx.Painter g, int x, int y, boolean xFacing, int frame) {

        // sign flips every horizontal offset about x, so one set of coordinates serves both
        // facings. Vertical offsets are never flipped. A point 90 to the right of x when facing
        // right lands at x - 90 when xFacing is set.
        int sign = (xFacing) ? -1 : 1;

        // Java's % keeps the sign of frame, so a negative frame such as -7 gives -7 here and skips
        // both the pose and the effect.
        if (frame % 30 >= 0) {
            // Only remainders 0 and 2 have their own pose. Remainders 1 and 3 to 29 all share the
            // default pose, so frame 31 draws the same body as frame 1.
            switch (frame % 30) {

                // Layers are painted back to front. Each setColor applies to every fill after it
                // until the next one, and later fills cover earlier ones, so reordering blocks
                // changes what stays visible.
                case 0:
                    g.setColor(0xCC0033);
                    g.fillTriangle(x + sign * 90, y - 40, x + sign * 101, y - 85, x + sign * 75, y - 60);
                    g.setColor(0xCC0000);
                    g.fillTriangle(x + sign * 53, y - 120, x + sign * 46, y - 71, x + sign * 71, y - 43);
                    g.setColor(0x990000);
                    // Each triangle reuses the last two vertices of the one before it, forming a
                    // strip. Moving one vertex reshapes up to three neighbouring triangles, and
                    // inserting or removing a call re-pairs every later triangle in the block.
                    g.fillTriangle(x + sign * 96, y - 65, x + sign * 91, y - 50, x + sign * 85, y - 55);
                    g.fillTriangle(x + sign * 91, y - 50, x + sign * 85, y - 55, x + sign * 90, y - 35);
                    g.fillTriangle(x + sign * 85, y - 55, x + sign * 90, y - 35, x + sign * 76, y - 60);
                    g.fillTriangle(x + sign * 90, y - 35, x + sign * 76, y - 60, x + sign * 80, y - 21);
                    g.fillTriangle(x + sign * 76, y - 60, x + sign * 80, y - 21, x + sign * 63, y - 106);
                    g.fillTriangle(x + sign * 80, y - 21, x + sign * 63, y - 106, x + sign * 75, y - 8);
                    g.fillTriangle(x + sign * 63, y - 106, x + sign * 75, y - 8, x + sign * 63, y - 63);
                    g.fillTriangle(x + sign * 75, y - 8, x + sign * 63, y - 63, x + sign * 60, y - 11);
                    g.fillTriangle(x + sign * 63, y - 63, x + sign * 60, y - 11, x + sign * 58, y - 80);
                    g.fillTriangle(x + sign * 60, y - 11, x + sign * 58, y - 80, x + sign * 55, y - 25);
                    g.fillTriangle(x + sign * 58, y - 80, x + sign * 55, y - 25, x + sign * 51, y - 65);
                    g.fillTriangle(x + sign * 55, y - 25, x + sign * 51, y - 65, x + sign * 48, y - 33);
                    g.fillTriangle(x + sign * 51, y - 65, x + sign * 48, y - 33, x + sign * 53, y - 111);
                    g.fillTriangle(x + sign * 48, y - 33, x + sign * 53, y - 111, x + sign * 38, y - 43);
                    g.fillTriangle(x + sign * 53, y - 111, x + sign * 38, y - 43, x + sign * 43, y - 70);
                    g.fillTriangle(x + sign * 38, y - 43, x + sign * 43, y - 70, x + sign * 38, y - 58);
                    g.fillTriangle(x + sign * 43, y - 70, x + sign * 38, y - 58, x + sign * 30, y - 98);

                    //black
                    g.setColor(0x000000);
                    // This dark patch is drawn before the red detail so the red fills after it
                    // paint over most of it. Black stays visible only where they do not reach.
                    g.fillTriangle(x + sign * 58, y - 46, x + sign * 80, y - 45, x + sign * 60, y - 26);
                    g.fillTriangle(x + sign * 80, y - 45, x + sign * 60, y - 26, x + sign * 73, y - 20);
                    g.fillTriangle(x + sign * 60, y - 26, x + sign * 73, y - 20, x + sign * 68, y - 20);

                    g.setColor(0xFF0033);
                    g.fillTriangle(x + sign * 71, y - 58, x + sign * 76, y - 55, x + sign * 63, y - 56);
                    g.fillTriangle(x + sign * 76, y - 55, x + sign * 63, y - 56, x + sign * 80, y - 53);
                    g.fillTriangle(x + sign * 63, y - 56, x + sign * 80, y - 53, x + sign * 56, y - 51);
                    g.fillTriangle(x + sign * 80, y - 53, x + sign * 56, y - 51, x + sign * 83, y - 48);
                    g.fillTriangle(x + sign * 56, y - 51, x + sign * 83, y - 48, x + sign * 55, y - 46);
                    g.fillTriangle(x + sign * 83, y - 48, x + sign * 55, y - 46, x + sign * 83, y - 41);
                    g.fillTriangle(x + sign * 55, y - 46, x + sign * 83, y - 41, x + sign * 55, y - 40);
                    g.fillTriangle(x + sign * 83, y - 41, x + sign * 55, y - 40, x + sign * 81, y - 36);
                    g.fillTriangle(x + sign * 55, y - 40, x + sign * 81, y - 36, x + sign * 58, y - 35);
                    g.fillTriangle(x + sign * 81, y - 36, x + sign * 58, y - 35, x + sign * 80, y - 35);
                    g.fillTriangle(x + sign * 58, y - 35, x + sign * 80, y - 35, x + sign * 63, y - 36);
                    g.fillTriangle(x + sign * 80, y - 35, x + sign * 63, y - 36, x + sign * 81, y - 30);
                    g.fillTriangle(x + sign * 63, y - 36, x + sign * 81, y - 30, x + sign * 65, y - 31);
                    g.fillTriangle(x + sign * 81, y - 30, x + sign * 65, y - 31, x + sign * 78, y - 28);
                    g.fillTriangle(x + sign * 65, y - 31, x + sign * 78, y - 28, x + sign * 68, y - 31);
                    g.fillTriangle(x + sign * 78, y - 28, x + sign * 68, y - 31, x + sign * 75, y - 28);
                    g.fillTriangle(x + sign * 68, y - 31, x + sign * 75, y - 28, x + sign * 70, y - 28);

                    g.setColor(0x000000);
                    g.fillTriangle(x + sign * 71, y - 31, x + sign * 76, y - 40, x + sign * 76, y - 33);
                    g.fillTriangle(x + sign * 76, y - 40, x + sign * 76, y - 33, x + sign * 80, y - 31);
                    g.setColor(0x000000);
                    g.fillTriangle(x + sign * 68, y - 33, x + sign * 65, y - 41, x + sign * 76, y - 43);
                    g.fillTriangle(x + sign * 65, y - 41, x + sign * 76, y - 43, x + sign * 71, y - 45);
                    g.setColor(0x000000);
                    g.fillTriangle(x + sign * 76, y - 45, x + sign * 80, y - 35, x + sign * 81, y - 43);

                    g.setColor(0xFF0000);
                    g.fillTriangle(x + sign * 71, y - 21, x + sign * 76, y - 20, x + sign * 68, y - 18);
                    g.fillTriangle(x + sign * 76, y - 20, x + sign * 68, y - 18, x + sign * 75, y - 16);
                    g.fillTriangle(x + sign * 68, y - 18, x + sign * 75, y - 16, x + sign * 65, y - 21);
                    g.fillTriangle(x + sign * 75, y - 16, x + sign * 65, y - 21, x + sign * 75, y - 15);
                    g.fillTriangle(x + sign * 65, y - 21, x + sign * 75, y - 15, x + sign * 61, y - 25);
                    g.fillTriangle(x + sign * 75, y - 15, x + sign * 61, y - 25, x + sign * 66, y - 15);
                    g.fillTriangle(x + sign * 61, y - 25, x + sign * 66, y - 15, x + sign * 63, y - 30);
                    g.fillTriangle(x + sign * 66, y - 15, x + sign * 63, y - 30, x + sign * 58, y - 25);
                    g.fillTriangle(x + sign * 63, y - 30, x + sign * 58, y - 25, x + sign * 56, y - 31);

                    g.setColor(0xFF0000);
                    g.fillTriangle(x + sign * 46, y - 53, x + sign * 45, y - 78, x + sign * 53, y - 40);
                    g.fillTriangle(x + sign * 45, y - 78, x + sign * 53, y - 40, x + sign * 53, y - 48);
                    g.fillTriangle(x + sign * 53, y - 40, x + sign * 53, y - 48, x + sign * 63, y - 35);

                    g.setColor(0xFF0000);
                    g.fillTriangle(x + sign * 78, y - 60, x + sign * 78, y - 43, x + sign * 81, y - 61);
                    g.fillTriangle(x + sign * 78, y - 43, x + sign * 81, y - 61, x + sign * 71, y - 66);
                    g.fillTriangle(x + sign * 81, y - 61, x + sign * 71, y - 66, x + sign * 63, y - 90);

                    g.setColor(0xFF0000);
                    g.fillTriangle(x + sign * 80, y - 88, x + sign * 90, y - 53, x + sign * 81, y - 66);
                    g.fillTriangle(x + sign * 90, y - 53, x + sign * 81, y - 66, x + sign * 86, y - 76);

                    // Drawn last in this pose, so no other fill of the body covers it.
                    g.setColor(0xFFFF00);
                    g.fillTriangle(x + sign * 71, y - 45, x + sign * 71, y - 41, x + sign * 68, y - 41);
                    break;
                case 2:
                    g.setColor(0xCC0033);
                    // Same layering and strip layout as pose 0, with offsets reaching higher above
                    // y, up to y - 161.
                    g.fillTriangle(x + sign * 110, y - 58, x + sign * 91, y - 131, x + sign * 81, y - 83);
                    g.setColor(0xCC0000);
                    g.fillTriangle(x + sign * 31, y - 136, x + sign * 20, y - 66, x + sign * 63, y - 20);
                    g.setColor(0x990000);
                    g.fillTriangle(x + sign * 95, y - 110, x + sign * 110, y - 56, x + sign * 95, y - 86);
                    g.fillTriangle(x + sign * 110, y - 56, x + sign * 95, y - 86, x + sign * 96, y - 31);
                    g.fillTriangle(x + sign * 95, y - 86, x + sign * 96, y - 31, x + sign * 83, y - 83);
                    g.fillTriangle(x + sign * 96, y - 31, x + sign * 83, y - 83, x + sign * 95, y - 13);
                    g.fillTriangle(x + sign * 83, y - 83, x + sign * 95, y - 13, x + sign * 50, y - 161);
                    g.fillTriangle(x + sign * 95, y - 13, x + sign * 50, y - 161, x + sign * 83, y - 1);
                    g.fillTriangle(x + sign * 50, y - 161, x + sign * 83, y - 1, x + sign * 56, y - 96);
                    g.fillTriangle(x + sign * 83, y - 1, x + sign * 56, y - 96, x + sign * 61, y - 10);
                    g.fillTriangle(x + sign * 56, y - 96, x + sign * 61, y - 10, x + sign * 41, y - 68);
                    g.fillTriangle(x + sign * 61, y - 10, x + sign * 41, y - 68, x + sign * 50, y - 16);
                    g.fillTriangle(x + sign * 41, y - 68, x + sign * 50, y - 16, x + sign * 31, y - 81);
                    g.fillTriangle(x + sign * 50, y - 16, x + sign * 31, y - 81, x + sign * 41, y - 11);
                    g.fillTriangle(x + sign * 31, y - 81, x + sign * 41, y - 11, x + sign * 28, y - 116);
                    g.fillTriangle(x + sign * 41, y - 11, x + sign * 28, y - 116, x + sign * 36, y - 38);
                    g.fillTriangle(x + sign * 28, y - 116, x + sign * 36, y - 38, x + sign * 21, y - 81);
                    g.fillTriangle(x + sign * 36, y - 38, x + sign * 21, y - 81, x + sign * 20, y - 48);
                    g.fillTriangle(x + sign * 21, y - 81, x + sign * 20, y - 48, x + sign * 11, y - 101);

                    //black
                    g.setColor(0x000000);
                    // The grey fills that follow overlap this patch and must stay after it.
                    g.fillTriangle(x + sign * 53, y - 60, x + sign * 88, y - 55, x + sign * 53, y - 25);
                    g.fillTriangle(x + sign * 88, y - 55, x + sign * 53, y - 25, x + sign * 85, y - 18);

                    g.setColor(0xCCCCCC);
                    g.fillTriangle(x + sign * 76, y - 75, x + sign * 83, y - 71, x + sign * 61, y - 75);
                    g.fillTriangle(x + sign * 83, y - 71, x + sign * 61, y - 75, x + sign * 90, y - 66);
                    g.fillTriangle(x + sign * 61, y - 75, x + sign * 90, y - 66, x + sign * 51, y - 66);
                    g.fillTriangle(x + sign * 90, y - 66, x + sign * 51, y - 66, x + sign * 95, y - 60);
                    g.fillTriangle(x + sign * 51, y - 66, x + sign * 95, y - 60, x + sign * 46, y - 56);
                    g.fillTriangle(x + sign * 95, y - 60, x + sign * 46, y - 56, x + sign * 93, y - 48);
                    g.fillTriangle(x + sign * 46, y - 56, x + sign * 93, y - 48, x + sign * 46, y - 46);
                    g.fillTriangle(x + sign * 93, y - 48, x + sign * 46, y - 46, x + sign * 93, y - 41);
                    g.fillTriangle(x + sign * 46, y - 46, x + sign * 93, y - 41, x + sign * 53, y - 38);
                    g.fillTriangle(x + sign * 93, y - 41, x + sign * 53, y - 38, x + sign * 88, y - 38);
                    g.fillTriangle(x + sign * 53, y - 38, x + sign * 88, y - 38, x + sign * 63, y - 40);
                    g.fillTriangle(x + sign * 88, y - 38, x + sign * 63, y - 40, x + sign * 91, y - 30);
                    g.fillTriangle(x + sign * 63, y - 40, x + sign * 91, y - 30, x + sign * 65, y - 33);
                    g.fillTriangle(x + sign * 91, y - 30, x + sign * 65, y - 33, x + sign * 88, y - 26);
                    g.fillTriangle(x + sign * 65, y - 33, x + sign * 88, y - 26, x + sign * 70, y - 33);
                    g.fillTriangle(x + sign * 88, y - 26, x + sign * 70, y - 33, x + sign * 80, y - 26);
                    g.fillTriangle(x + sign * 70, y - 33, x + sign * 80, y - 26, x + sign * 71, y - 26);

                    g.setColor(0x000000);
                    g.fillTriangle(x + sign * 75, y - 33, x + sign * 85, y - 45, x + sign * 83, y - 35);
                    g.fillTriangle(x + sign * 85, y - 45, x + sign * 83, y - 35, x + sign * 90, y - 31);
                    g.setColor(0x000000);
                    g.fillTriangle(x + sign * 70, y - 36, x + sign * 65, y - 50, x + sign * 83, y - 51);
                    g.fillTriangle(x + sign * 65, y - 50, x + sign * 83, y - 51, x + sign * 75, y - 55);
                    g.setColor(0x000000);
                    g.fillTriangle(x + sign * 83, y - 55, x + sign * 88, y - 38, x + sign * 91, y - 51);

                    g.setColor(0xCCCCCC);
                    g.fillTriangle(x + sign * 76, y - 23, x + sign * 88, y - 23, x + sign * 76, y - 21);
                    g.fillTriangle(x + sign * 88, y - 23, x + sign * 76, y - 21, x + sign * 85, y - 20);
                    g.fillTriangle(x + sign * 76, y - 21, x + sign * 85, y - 20, x + sign * 70, y - 23);
                    g.fillTriangle(x + sign * 85, y - 20, x + sign * 70, y - 23, x + sign * 88, y - 13);
                    g.fillTriangle(x + sign * 70, y - 23, x + sign * 88, y - 13, x + sign * 63, y - 28);
                    g.fillTriangle(x + sign * 88, y - 13, x + sign * 63, y - 28, x + sign * 75, y - 13);
                    g.fillTriangle(x + sign * 63, y - 28, x + sign * 75, y - 13, x + sign * 61, y - 33);
                    g.fillTriangle(x + sign * 75, y - 13, x + sign * 61, y - 33, x + sign * 53, y - 26);
                    g.fillTriangle(x + sign * 61, y - 33, x + sign * 53, y - 26, x + sign * 50, y - 36);

                    g.setColor(0xFF0000);
                    g.fillTriangle(x + sign * 43, y - 65, x + sign * 41, y - 105, x + sign * 40, y - 48);
                    g.fillTriangle(x + sign * 41, y - 105, x + sign * 40, y - 48, x + sign * 31, y - 63);

                    g.setColor(0xFF0000);
                    g.fillTriangle(x + sign * 91, y - 73, x + sign * 71, y - 85, x + sign * 56, y - 146);
                    g.setColor(0xFF0000);
                    g.fillTriangle(x + sign * 71, y - 161, x + sign * 83, y - 105, x + sign * 71, y - 131);

                    g.setColor(0xFFFF00);
                    g.fillTriangle(x + sign * 75, y - 55, x + sign * 75, y - 48, x + sign * 70, y - 48);
                    break;

                // Used for remainders 1 and 3 to 29. Every frame that has an effect below (4 to
                // 12) lands here, so effects are only ever laid over this pose.
                default:
                    g.setColor(0xCC0033);
                    g.fillTriangle(x + sign * 106, y - 51, x + sign * 126, y - 123, x + sign * 81, y - 83);
                    g.setColor(0xCC0000);
                    g.fillTriangle(x + sign * 46, y - 181, x + sign * 33, y - 103, x + sign * 76, y - 56);

                    g.setColor(0x990000);
                    g.fillTriangle(x + sign * 116, y - 90, x + sign * 110, y - 65, x + sign * 98, y - 75);
                    g.fillTriangle(x + sign * 110, y - 65, x + sign * 98, y - 75, x + sign * 105, y - 41);
                    g.fillTriangle(x + sign * 98, y - 75, x + sign * 105, y - 41, x + sign * 83, y - 83);
                    g.fillTriangle(x + sign * 105, y - 41, x + sign * 83, y - 83, x + sign * 90, y - 20);
                    g.fillTriangle(x + sign * 83, y - 83, x + sign * 90, y - 20, x + sign * 63, y - 158);
                    // A few strip vertices here use y + 1, one pixel past the anchor line rather
                    // than above it.
                    g.fillTriangle(x + sign * 90, y - 20, x + sign * 63, y - 158, x + sign * 81, y + 1);
                    g.fillTriangle(x + sign * 63, y - 158, x + sign * 81, y + 1, x + sign * 60, y - 88);
                    g.fillTriangle(x + sign * 81, y + 1, x + sign * 60, y - 88, x + sign * 56, y - 3);
                    g.fillTriangle(x + sign * 60, y - 88, x + sign * 56, y - 3, x + sign * 51, y - 116);
                    g.fillTriangle(x + sign * 56, y - 3, x + sign * 51, y - 116, x + sign * 48, y - 25);
                    g.fillTriangle(x + sign * 51, y - 116, x + sign * 48, y - 25, x + sign * 41, y - 90);
                    g.fillTriangle(x + sign * 48, y - 25, x + sign * 41, y - 90, x + sign * 35, y - 38);
                    g.fillTriangle(x + sign * 41, y - 90, x + sign * 35, y - 38, x + sign * 43, y - 168);
                    g.fillTriangle(x + sign * 35, y - 38, x + sign * 43, y - 168, x + sign * 20, y - 55);
                    g.fillTriangle(x + sign * 43, y - 168, x + sign * 20, y - 55, x + sign * 28, y - 98);
                    g.fillTriangle(x + sign * 20, y - 55, x + sign * 28, y - 98, x + sign * 20, y - 80);
                    g.fillTriangle(x + sign * 28, y - 98, x + sign * 20, y - 80, x + sign * 6, y - 145);

                    //black
                    g.setColor(0x000000);
                    // The grey fills that follow overlap this patch and must stay after it.
                    g.fillTriangle(x + sign * 53, y - 61, x + sign * 88, y - 56, x + sign * 55, y - 28);
                    g.fillTriangle(x + sign * 88, y - 56, x + sign * 55, y - 28, x + sign * 78, y - 18);
                    g.fillTriangle(x + sign * 55, y - 28, x + sign * 78, y - 18, x + sign * 70, y - 16);

                    g.setColor(0xCCCCCC);
                    g.fillTriangle(x + sign * 76, y - 78, x + sign * 83, y - 75, x + sign * 61, y - 78);
                    g.fillTriangle(x + sign * 83, y - 75, x + sign * 61, y - 78, x + sign * 90, y - 70);
                    g.fillTriangle(x + sign * 61, y - 78, x + sign * 90, y - 70, x + sign * 51, y - 70);
                    g.fillTriangle(x + sign * 90, y - 70, x + sign * 51, y - 70, x + sign * 95, y - 63);
                    g.fillTriangle(x + sign * 51, y - 70, x + sign * 95, y - 63, x + sign * 46, y - 60);
                    g.fillTriangle(x + sign * 95, y - 63, x + sign * 46, y - 60, x + sign * 93, y - 51);
                    g.fillTriangle(x + sign * 46, y - 60, x + sign * 93, y - 51, x + sign * 46, y - 50);
                    g.fillTriangle(x + sign * 93, y - 51, x + sign * 46, y - 50, x + sign * 93, y - 45);
                    g.fillTriangle(x + sign * 46, y - 50, x + sign * 93, y - 45, x + sign * 53, y - 41);
                    g.fillTriangle(x + sign * 93, y - 45, x + sign * 53, y - 41, x + sign * 88, y - 41);
                    g.fillTriangle(x + sign * 53, y - 41, x + sign * 88, y - 41, x + sign * 63, y - 43);
                    g.fillTriangle(x + sign * 88, y - 41, x + sign * 63, y - 43, x + sign * 91, y - 33);
                    g.fillTriangle(x + sign * 63, y - 43, x + sign * 91, y - 33, x + sign * 65, y - 36);
                    g.fillTriangle(x + sign * 91, y - 33, x + sign * 65, y - 36, x + sign * 88, y - 30);
                    g.fillTriangle(x + sign * 65, y - 36, x + sign * 88, y - 30, x + sign * 70, y - 36);
                    g.fillTriangle(x + sign * 88, y - 30, x + sign * 70, y - 36, x + sign * 80, y - 30);
                    g.fillTriangle(x + sign * 70, y - 36, x + sign * 80, y - 30, x + sign * 71, y - 30);

                    g.setColor(0x000000);
                    g.fillTriangle(x + sign * 75, y - 36, x + sign * 85, y - 48, x + sign * 83, y - 38);
                    g.fillTriangle(x + sign * 85, y - 48, x + sign * 83, y - 38, x + sign * 90, y - 35);

                    g.setColor(0x000000);
                    g.fillTriangle(x + sign * 70, y - 40, x + sign * 65, y - 53, x + sign * 83, y - 55);
                    g.fillTriangle(x + sign * 65, y - 53, x + sign * 83, y - 55, x + sign * 75, y - 58);

                    g.setColor(0x000000);
                    g.fillTriangle(x + sign * 85, y - 58, x + sign * 90, y - 41, x + sign * 93, y - 55);

                    g.setColor(0xCCCCCC);
                    g.fillTriangle(x + sign * 75, y - 20, x + sign * 83, y - 18, x + sign * 70, y - 15);
                    g.fillTriangle(x + sign * 83, y - 18, x + sign * 70, y - 15, x + sign * 80, y - 11);
                    g.fillTriangle(x + sign * 70, y - 15, x + sign * 80, y - 11, x + sign * 63, y - 20);
                    g.fillTriangle(x + sign * 80, y - 11, x + sign * 63, y - 20, x + sign * 80, y - 8);
                    g.fillTriangle(x + sign * 63, y - 20, x + sign * 80, y - 8, x + sign * 60, y - 25);
                    g.fillTriangle(x + sign * 80, y - 8, x + sign * 60, y - 25, x + sign * 66, y - 8);
                    g.fillTriangle(x + sign * 60, y - 25, x + sign * 66, y - 8, x + sign * 61, y - 33);
                    g.fillTriangle(x + sign * 66, y - 8, x + sign * 61, y - 33, x + sign * 55, y - 25);
                    g.fillTriangle(x + sign * 61, y - 33, x + sign * 55, y - 25, x + sign * 50, y - 36);

                    g.setColor(0xFF0000);
                    g.fillTriangle(x + sign * 35, y - 71, x + sign * 31, y - 113, x + sign * 45, y - 51);
                    g.fillTriangle(x + sign * 31, y - 113, x + sign * 45, y - 51, x + sign * 46, y - 65);
                    g.fillTriangle(x + sign * 45, y - 51, x + sign * 46, y - 65, x + sign * 61, y - 43);
                    g.setColor(0xFF0000);
                    g.fillTriangle(x + sign * 88, y - 83, x + sign * 86, y - 56, x + sign * 93, y - 85);
                    g.fillTriangle(x + sign * 86, y - 56, x + sign * 93, y - 85, x + sign * 76, y - 95);
                    g.fillTriangle(x + sign * 93, y - 85, x + sign * 76, y - 95, x + sign * 61, y - 131);
                    g.setColor(0xFF0000);
                    g.fillTriangle(x + sign * 88, y - 130, x + sign * 105, y - 71, x + sign * 91, y - 95);
                    g.fillTriangle(x + sign * 105, y - 71, x + sign * 91, y - 95, x + sign * 101, y - 110);
                    g.setColor(0xFFFF00);
                    // Drawn last in this pose, so only an effect can cover it.
                    g.fillTriangle(x + sign * 75, y - 58, x + sign * 75, y - 51, x + sign * 70, y - 51);
                    break;

            }// end switch

            // Effects key on the raw frame, not frame % 30, so they play only in the first cycle.
            // Frame 34 draws the default pose with no effect. Cases that return skip the shared
            // flame after this switch; only 9 and 10 break to reach it.
            switch (frame) {
                case 4:
                    g.setColor(0xFF9900);
                    // Subtracting half the width after the mirrored offset keeps the ellipse
                    // centred on x + sign * 100 in both facings. At x = 200 it spans 292..308
                    // facing right and 92..108 facing left. Width and height are never multiplied
                    // by sign.
                    g.fillArc(x + sign * 100 - 8, y - 28, 16, 16, 0, 360);
                    return;
                case 5:
                    g.setColor(0xFF9900);
                    // The inner yellow ellipse is drawn after the orange one and shares its centre
                    // (x + sign * 106, y - 23). The orange shows as an even 10-pixel ring: (40 -
                    // 20) / 2.
                    g.fillArc(x + sign * 106 - 20, y - 43, 40, 40, 0, 360);
                    g.setColor(0xFFFF00);
                    g.fillArc(x + sign * 106 - 10, y - 33, 20, 20, 0, 360);
                    return;
                case 6:
                    g.setColor(0xFF9900);
                    g.fillArc(x + sign * 105 - 11, y - 35, 23, 23, 0, 360);
                    g.setColor(0xFFFF00);
                    g.fillArc(x + sign * 105 - 6, y - 30, 13, 13, 0, 360);
                    return;
                case 7:
                    g.setColor(0xFF9900);
                    // Outer 80 x 76 and inner 60 x 56 share the centre y - 18 (y - 56 + 38 and y -
                    // 46 + 28), giving a 10-pixel orange rim.
                    g.fillArc(x + sign * 118 - 40, y - 56, 80, 76, 0, 360);
                    g.setColor(0xFFFF00);
                    g.fillArc(x + sign * 118 - 30, y - 46, 60, 56, 0, 360);
                    return;
                case 8:
                    g.setColor(0xFF9900);
                    g.fillArc(x + sign * 106 - 26, y - 51, 53, 56, 0, 360);
                    g.setColor(0xFFFF00);
                    g.fillArc(x + sign * 106 - 16, y - 40, 33, 33, 0, 360);
                    g.setColor(0xFFCC66);
                    // This ellipse spans x + sign * 95 to 145 and overlaps the first pair. Each
                    // later ellipse covers part of the earlier ones, so the order decides which
                    // colours remain.
                    g.fillArc(x + sign * 120 - 25, y - 63, 50, 80, 0, 360);
                    g.setColor(0xFF9900);
                    g.fillArc(x + sign * 123 - 16, y - 55, 33, 63, 0, 360);
                    g.setColor(0xFF9900);
                    g.fillArc(x + sign * 135 - 23, y - 51, 46, 56, 0, 360);
                    g.setColor(0xFFFF66);
                    g.fillArc(x + sign * 133 - 18, y - 46, 36, 46, 0, 360);
                    return;
                case 9:

                    // Nothing is drawn here; frame 9 falls through to the shared flame after the
                    // switch and shows only that.
                    break;
                case 10:
                    g.setColor(0xFF9900);
                    // The band is centred on x + sign * 428, since 428 - 268 + 536 / 2 = 428.
                    // Facing right it spans x + 160 to x + 696, facing left x - 696 to x - 160.
                    g.fillRect(x + sign * 428 - 268, y - 83, 536, 123);
                    g.setColor(0xFFFF00);
                    // The yellow core sits 13 pixels inside the orange top (y - 83 vs y - 70) and
                    // 14 inside its bottom (y + 40 vs y + 26).
                    g.fillRect(x + sign * 428 - 268, y - 70, 536, 96);
                    break;
                case 11:
                    g.setColor(0xFF9900);
                    // Same concentric pair as the first two ellipses of the shared flame, but this
                    // frame returns before reaching that flame.
                    g.fillArc(x + sign * 123 - 40, y - 60, 80, 80, 0, 360);
                    g.setColor(0xFFFF00);
                    g.fillArc(x + sign * 123 - 28, y - 48, 56, 56, 0, 360);

                    g.setColor(0xFF9900);
                    g.fillArc(x + sign * 168 - 45, y - 36, 90, 33, 0, 360);
                    g.setColor(0xFFFF33);
                    g.fillArc(x + sign * 168 - 31, y - 31, 63, 23, 0, 360);

                    g.setColor(0x000000);
                    g.setColor(0xFF9900);
                    // Same centring rule: 391 - 235 + 470 / 2 = 391, so facing right the bar spans
                    // x + 156 to x + 626. The yellow bar inside leaves a 3-pixel orange edge top
                    // and bottom.
                    g.fillRect(x + sign * 391 - 235, y - 33, 470, 26);
                    g.setColor(0xFFFF00);
                    g.fillRect(x + sign * 391 - 235, y - 30, 470, 20);
                    return;
                case 12:
                    g.setColor(0xFFFF33);
                    // Same position and size as the frame 4 ellipse, in a lighter colour.
                    g.fillArc(x + sign * 100 - 8, y - 28, 16, 16, 0, 360);
                    g.setColor(0xFFFF33);
                    // A 3-pixel line centred on x + sign * 353 (353 - 248 + 496 / 2), spanning x +
                    // 105 to x + 601 facing right.
                    g.fillRect(x + sign * 353 - 248, y - 20, 496, 3);
                    return;
                default:
                    // Frames 1 to 3, 13 and above, and every later cycle add no effect.
                    return;
            }

            // frames 9 and 10 also draw the large flame
            g.setColor(0xFF9900);
            // For frame 10 this is painted after the band, so these ellipses, reaching out to
            // about x + sign * 215, cover the band's near end. The pairs are concentric
            // orange-then-yellow layers, painted back to front like the poses.
            g.fillArc(x + sign * 123 - 40, y - 60, 80, 80, 0, 360);
            g.setColor(0xFFFF00);
            g.fillArc(x + sign * 123 - 28, y - 48, 56, 56, 0, 360);
            g.setColor(0xFFCC33);
            g.fillArc(x + sign * 143 - 41, y - 100, 83, 150, 0, 360);
            g.setColor(0xCC6600);
            g.fillArc(x + sign * 146 - 30, y - 86, 60, 123, 0, 360);
            g.setColor(0xFF9900);
            g.fillArc(x + sign * 168 - 46, y - 83, 93, 120, 0, 360);
            g.setColor(0xFFFF33);
            g.fillArc(x + sign * 173 - 36, y - 73, 73, 100, 0, 360);
        }
    }

}
