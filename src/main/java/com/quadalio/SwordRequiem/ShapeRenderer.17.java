package com.quadalio.SwordRequiem;

/**
 * Static helper with no state of its own; every call draws straight onto the CanvasPainter it is
 * given.
 */
public class ShapeRenderer {

    // Draws one of four two-tone triangle-strip shapes at the given position, mirrored horizontally when flipYParam is set.
    public static void drawGlyph(RenderHelper.CanvasPainter graphics, int renderX, int renderY, boolean flipYParam, int type) {
        // Only the x offsets are multiplied by this factor, so the glyph is mirrored about the
        // vertical line through renderX and never turned upside down, despite the parameter name.
        // The mirror axis is renderX itself, not the glyph's centre. So a shape lying left of
        // renderX jumps to the right of it when flipped. Case 0 at renderX = 400 covers x 44 to
        // 235 unflipped (400 - 356 to 400 - 165) and x 565 to 756 flipped (400 + 165 to 400 +
        // 356).
        int yFactor = flipYParam ? -1 : 1;
        // Each case paints the darker green first and the lighter green second, so where the two
        // strips overlap the lighter one ends up on top. Swapping the two blocks would change
        // which tone shows. Type values other than 0 to 3 fall through to the empty default and
        // draw nothing.
        switch (type) {
            case 0 -> {
                // Case 0 sits wholly left of renderX when unflipped: x offsets run from -356 to
                // -165 and y offsets from -28 to +10.
                graphics.setColor(0x99FF99);
                // The triangles form a strip. Each call reuses the last two vertices of the call
                // before it and adds one new vertex, so 14 vertices give the 12 darker triangles.
                // Moving one vertex means editing it in every call it appears in, up to three in a
                // row, or the strip splits into gaps or overlaps.
                graphics.fillTriangle(renderX - 301 * yFactor, renderY - 26, renderX - 248 * yFactor, renderY - 26, renderX - 256 * yFactor, renderY - 21);
                graphics.fillTriangle(renderX - 248 * yFactor, renderY - 26, renderX - 256 * yFactor, renderY - 21, renderX - 211 * yFactor, renderY - 20);
                graphics.fillTriangle(renderX - 256 * yFactor, renderY - 21, renderX - 211 * yFactor, renderY - 20, renderX - 241 * yFactor, renderY - 13);
                graphics.fillTriangle(renderX - 211 * yFactor, renderY - 20, renderX - 241 * yFactor, renderY - 13, renderX - 185 * yFactor, renderY - 15);
                graphics.fillTriangle(renderX - 241 * yFactor, renderY - 13, renderX - 185 * yFactor, renderY - 15, renderX - 246 * yFactor, renderY - 5);
                graphics.fillTriangle(renderX - 185 * yFactor, renderY - 15, renderX - 246 * yFactor, renderY - 5, renderX - 180 * yFactor, renderY - 6);
                graphics.fillTriangle(renderX - 246 * yFactor, renderY - 5, renderX - 180 * yFactor, renderY - 6, renderX - 276 * yFactor, renderY - 1);
                graphics.fillTriangle(renderX - 180 * yFactor, renderY - 6, renderX - 276 * yFactor, renderY - 1, renderX - 195 * yFactor, renderY + 0);
                graphics.fillTriangle(renderX - 276 * yFactor, renderY - 1, renderX - 195 * yFactor, renderY + 0, renderX - 356 * yFactor, renderY + 1);
                graphics.fillTriangle(renderX - 195 * yFactor, renderY + 0, renderX - 356 * yFactor, renderY + 1, renderX - 213 * yFactor, renderY + 3);
                graphics.fillTriangle(renderX - 356 * yFactor, renderY + 1, renderX - 213 * yFactor, renderY + 3, renderX - 238 * yFactor, renderY + 1);
                graphics.fillTriangle(renderX - 213 * yFactor, renderY + 3, renderX - 238 * yFactor, renderY + 1, renderX - 266 * yFactor, renderY + 10);
                // The lighter strip starts a new chain of 17 vertices (15 triangles) that shares
                // no vertices with the darker strip. Its outline is close to the darker one but a
                // few pixels off, so parts of the darker tone stay visible along the edges.
                graphics.setColor(0xCCFFCC);
                graphics.fillTriangle(renderX - 315 * yFactor, renderY - 26, renderX - 268 * yFactor, renderY - 28, renderX - 245 * yFactor, renderY - 21);
                graphics.fillTriangle(renderX - 268 * yFactor, renderY - 28, renderX - 245 * yFactor, renderY - 21, renderX - 218 * yFactor, renderY - 23);
                graphics.fillTriangle(renderX - 245 * yFactor, renderY - 21, renderX - 218 * yFactor, renderY - 23, renderX - 220 * yFactor, renderY - 18);
                graphics.fillTriangle(renderX - 218 * yFactor, renderY - 23, renderX - 220 * yFactor, renderY - 18, renderX - 185 * yFactor, renderY - 15);
                graphics.fillTriangle(renderX - 220 * yFactor, renderY - 18, renderX - 185 * yFactor, renderY - 15, renderX - 205 * yFactor, renderY - 8);
                graphics.fillTriangle(renderX - 185 * yFactor, renderY - 15, renderX - 205 * yFactor, renderY - 8, renderX - 166 * yFactor, renderY - 5);
                graphics.fillTriangle(renderX - 205 * yFactor, renderY - 8, renderX - 166 * yFactor, renderY - 5, renderX - 203 * yFactor, renderY - 5);
                graphics.fillTriangle(renderX - 166 * yFactor, renderY - 5, renderX - 203 * yFactor, renderY - 5, renderX - 165 * yFactor, renderY + 0);
                graphics.fillTriangle(renderX - 203 * yFactor, renderY - 5, renderX - 165 * yFactor, renderY + 0, renderX - 251 * yFactor, renderY + 0);
                graphics.fillTriangle(renderX - 165 * yFactor, renderY + 0, renderX - 251 * yFactor, renderY + 0, renderX - 185 * yFactor, renderY + 3);
                graphics.fillTriangle(renderX - 251 * yFactor, renderY + 0, renderX - 185 * yFactor, renderY + 3, renderX - 215 * yFactor, renderY + 0);
                graphics.fillTriangle(renderX - 185 * yFactor, renderY + 3, renderX - 215 * yFactor, renderY + 0, renderX - 215 * yFactor, renderY + 6);
                graphics.fillTriangle(renderX - 215 * yFactor, renderY + 0, renderX - 215 * yFactor, renderY + 6, renderX - 231 * yFactor, renderY + 5);
                graphics.fillTriangle(renderX - 215 * yFactor, renderY + 6, renderX - 231 * yFactor, renderY + 5, renderX - 240 * yFactor, renderY + 8);
                graphics.fillTriangle(renderX - 231 * yFactor, renderY + 5, renderX - 240 * yFactor, renderY + 8, renderX - 280 * yFactor, renderY + 10);
            }
            // Case 1 follows the same layout, 12 darker and 15 lighter triangles, also wholly left
            // of renderX: x offsets from -283 to -91, y offsets from -25 to +13. Its x range lies
            // about 70 pixels to the right of case 0's.
            case 1 -> {
                graphics.setColor(0x99FF99);
                graphics.fillTriangle(renderX - 228 * yFactor, renderY - 23, renderX - 175 * yFactor, renderY - 23, renderX - 183 * yFactor, renderY - 18);
                graphics.fillTriangle(renderX - 175 * yFactor, renderY - 23, renderX - 183 * yFactor, renderY - 18, renderX - 138 * yFactor, renderY - 16);
                graphics.fillTriangle(renderX - 183 * yFactor, renderY - 18, renderX - 138 * yFactor, renderY - 16, renderX - 168 * yFactor, renderY - 10);
                graphics.fillTriangle(renderX - 138 * yFactor, renderY - 16, renderX - 168 * yFactor, renderY - 10, renderX - 111 * yFactor, renderY - 11);
                graphics.fillTriangle(renderX - 168 * yFactor, renderY - 10, renderX - 111 * yFactor, renderY - 11, renderX - 173 * yFactor, renderY - 1);
                graphics.fillTriangle(renderX - 111 * yFactor, renderY - 11, renderX - 173 * yFactor, renderY - 1, renderX - 106 * yFactor, renderY - 3);
                graphics.fillTriangle(renderX - 173 * yFactor, renderY - 1, renderX - 106 * yFactor, renderY - 3, renderX - 203 * yFactor, renderY + 0);
                graphics.fillTriangle(renderX - 106 * yFactor, renderY - 3, renderX - 203 * yFactor, renderY + 0, renderX - 121 * yFactor, renderY + 3);
                graphics.fillTriangle(renderX - 203 * yFactor, renderY + 0, renderX - 121 * yFactor, renderY + 3, renderX - 283 * yFactor, renderY + 5);
                graphics.fillTriangle(renderX - 121 * yFactor, renderY + 3, renderX - 283 * yFactor, renderY + 5, renderX - 140 * yFactor, renderY + 6);
                graphics.fillTriangle(renderX - 283 * yFactor, renderY + 5, renderX - 140 * yFactor, renderY + 6, renderX - 165 * yFactor, renderY + 5);
                graphics.fillTriangle(renderX - 140 * yFactor, renderY + 6, renderX - 165 * yFactor, renderY + 5, renderX - 193 * yFactor, renderY + 13);
                graphics.setColor(0xCCFFCC);
                graphics.fillTriangle(renderX - 241 * yFactor, renderY - 23, renderX - 195 * yFactor, renderY - 25, renderX - 171 * yFactor, renderY - 18);
                graphics.fillTriangle(renderX - 195 * yFactor, renderY - 25, renderX - 171 * yFactor, renderY - 18, renderX - 145 * yFactor, renderY - 20);
                graphics.fillTriangle(renderX - 171 * yFactor, renderY - 18, renderX - 145 * yFactor, renderY - 20, renderX - 146 * yFactor, renderY - 15);
                graphics.fillTriangle(renderX - 145 * yFactor, renderY - 20, renderX - 146 * yFactor, renderY - 15, renderX - 111 * yFactor, renderY - 11);
                graphics.fillTriangle(renderX - 146 * yFactor, renderY - 15, renderX - 111 * yFactor, renderY - 11, renderX - 131 * yFactor, renderY - 5);
                graphics.fillTriangle(renderX - 111 * yFactor, renderY - 11, renderX - 131 * yFactor, renderY - 5, renderX - 93 * yFactor, renderY - 1);
                graphics.fillTriangle(renderX - 131 * yFactor, renderY - 5, renderX - 93 * yFactor, renderY - 1, renderX - 130 * yFactor, renderY - 1);
                graphics.fillTriangle(renderX - 93 * yFactor, renderY - 1, renderX - 130 * yFactor, renderY - 1, renderX - 91 * yFactor, renderY + 1);
                graphics.fillTriangle(renderX - 130 * yFactor, renderY - 1, renderX - 91 * yFactor, renderY + 1, renderX - 178 * yFactor, renderY + 3);
                graphics.fillTriangle(renderX - 91 * yFactor, renderY + 1, renderX - 178 * yFactor, renderY + 3, renderX - 111 * yFactor, renderY + 6);
                graphics.fillTriangle(renderX - 178 * yFactor, renderY + 3, renderX - 111 * yFactor, renderY + 6, renderX - 141 * yFactor, renderY + 3);
                graphics.fillTriangle(renderX - 111 * yFactor, renderY + 6, renderX - 141 * yFactor, renderY + 3, renderX - 141 * yFactor, renderY + 10);
                graphics.fillTriangle(renderX - 141 * yFactor, renderY + 3, renderX - 141 * yFactor, renderY + 10, renderX - 158 * yFactor, renderY + 8);
                graphics.fillTriangle(renderX - 141 * yFactor, renderY + 10, renderX - 158 * yFactor, renderY + 8, renderX - 166 * yFactor, renderY + 11);
                graphics.fillTriangle(renderX - 158 * yFactor, renderY + 8, renderX - 166 * yFactor, renderY + 11, renderX - 206 * yFactor, renderY + 13);
            }
            // Case 2 reaches past renderX by a few pixels: x offsets run from -166 to +18 and y
            // offsets from -33 to +25. A "+ 0 * yFactor" term stays at renderX in both flip
            // states; it is written this way only to keep the rows alike.
            case 2 -> {
                graphics.setColor(0x99FF99);
                graphics.fillTriangle(renderX - 113 * yFactor, renderY - 31, renderX - 61 * yFactor, renderY - 31, renderX - 70 * yFactor, renderY - 23);
                graphics.fillTriangle(renderX - 61 * yFactor, renderY - 31, renderX - 70 * yFactor, renderY - 23, renderX - 25 * yFactor, renderY - 23);
                graphics.fillTriangle(renderX - 70 * yFactor, renderY - 23, renderX - 25 * yFactor, renderY - 23, renderX - 55 * yFactor, renderY - 11);
                graphics.fillTriangle(renderX - 25 * yFactor, renderY - 23, renderX - 55 * yFactor, renderY - 11, renderX + 0 * yFactor, renderY - 13);
                graphics.fillTriangle(renderX - 55 * yFactor, renderY - 11, renderX + 0 * yFactor, renderY - 13, renderX - 60 * yFactor, renderY + 0);
                graphics.fillTriangle(renderX + 0 * yFactor, renderY - 13, renderX - 60 * yFactor, renderY + 0, renderX + 3 * yFactor, renderY - 1);
                graphics.fillTriangle(renderX - 60 * yFactor, renderY + 0, renderX + 3 * yFactor, renderY - 1, renderX - 88 * yFactor, renderY + 5);
                graphics.fillTriangle(renderX + 3 * yFactor, renderY - 1, renderX - 88 * yFactor, renderY + 5, renderX - 8 * yFactor, renderY + 10);
                graphics.fillTriangle(renderX - 88 * yFactor, renderY + 5, renderX - 8 * yFactor, renderY + 10, renderX - 166 * yFactor, renderY + 11);
                graphics.fillTriangle(renderX - 8 * yFactor, renderY + 10, renderX - 166 * yFactor, renderY + 11, renderX - 26 * yFactor, renderY + 15);
                graphics.fillTriangle(renderX - 166 * yFactor, renderY + 11, renderX - 26 * yFactor, renderY + 15, renderX - 51 * yFactor, renderY + 11);
                graphics.fillTriangle(renderX - 26 * yFactor, renderY + 15, renderX - 51 * yFactor, renderY + 11, renderX - 78 * yFactor, renderY + 25);
                graphics.setColor(0xCCFFCC);
                graphics.fillTriangle(renderX - 126 * yFactor, renderY - 31, renderX - 80 * yFactor, renderY - 33, renderX - 58 * yFactor, renderY - 23);
                graphics.fillTriangle(renderX - 80 * yFactor, renderY - 33, renderX - 58 * yFactor, renderY - 23, renderX - 31 * yFactor, renderY - 26);
                graphics.fillTriangle(renderX - 58 * yFactor, renderY - 23, renderX - 31 * yFactor, renderY - 26, renderX - 33 * yFactor, renderY - 18);
                graphics.fillTriangle(renderX - 31 * yFactor, renderY - 26, renderX - 33 * yFactor, renderY - 18, renderX + 0 * yFactor, renderY - 15);
                graphics.fillTriangle(renderX - 33 * yFactor, renderY - 18, renderX + 0 * yFactor, renderY - 15, renderX - 18 * yFactor, renderY - 5);
                graphics.fillTriangle(renderX + 0 * yFactor, renderY - 15, renderX - 18 * yFactor, renderY - 5, renderX + 16 * yFactor, renderY + 0);
                graphics.fillTriangle(renderX - 18 * yFactor, renderY - 5, renderX + 16 * yFactor, renderY + 0, renderX - 16 * yFactor, renderY + 0);
                graphics.fillTriangle(renderX + 16 * yFactor, renderY + 0, renderX - 16 * yFactor, renderY + 0, renderX + 18 * yFactor, renderY + 6);
                graphics.fillTriangle(renderX - 16 * yFactor, renderY + 0, renderX + 18 * yFactor, renderY + 6, renderX - 65 * yFactor, renderY + 8);
                graphics.fillTriangle(renderX + 18 * yFactor, renderY + 6, renderX - 65 * yFactor, renderY + 8, renderX + 0 * yFactor, renderY + 15);
                graphics.fillTriangle(renderX - 65 * yFactor, renderY + 8, renderX + 0 * yFactor, renderY + 15, renderX - 28 * yFactor, renderY + 10);
                graphics.fillTriangle(renderX + 0 * yFactor, renderY + 15, renderX - 28 * yFactor, renderY + 10, renderX - 28 * yFactor, renderY + 20);
                graphics.fillTriangle(renderX - 28 * yFactor, renderY + 10, renderX - 28 * yFactor, renderY + 20, renderX - 45 * yFactor, renderY + 16);
                graphics.fillTriangle(renderX - 28 * yFactor, renderY + 20, renderX - 45 * yFactor, renderY + 16, renderX - 53 * yFactor, renderY + 23);
                graphics.fillTriangle(renderX - 45 * yFactor, renderY + 16, renderX - 53 * yFactor, renderY + 23, renderX - 91 * yFactor, renderY + 25);
            }
            // Case 3 is the only shape that straddles renderX by a wide margin: x offsets run from
            // -140 to +126 and y offsets from -30 to +28. Flipping it changes its look more than
            // its position.
            case 3 -> {
                graphics.setColor(0x99FF99);
                graphics.fillTriangle(renderX - 63 * yFactor, renderY - 28, renderX + 10 * yFactor, renderY - 28, renderX - 1 * yFactor, renderY - 20);
                graphics.fillTriangle(renderX + 10 * yFactor, renderY - 28, renderX - 1 * yFactor, renderY - 20, renderX + 61 * yFactor, renderY - 20);
                graphics.fillTriangle(renderX - 1 * yFactor, renderY - 20, renderX + 61 * yFactor, renderY - 20, renderX + 18 * yFactor, renderY - 8);
                graphics.fillTriangle(renderX + 61 * yFactor, renderY - 20, renderX + 18 * yFactor, renderY - 8, renderX + 98 * yFactor, renderY - 10);
                graphics.fillTriangle(renderX + 18 * yFactor, renderY - 8, renderX + 98 * yFactor, renderY - 10, renderX + 11 * yFactor, renderY + 1);
                graphics.fillTriangle(renderX + 98 * yFactor, renderY - 10, renderX + 11 * yFactor, renderY + 1, renderX + 105 * yFactor, renderY + 0);
                graphics.fillTriangle(renderX + 11 * yFactor, renderY + 1, renderX + 105 * yFactor, renderY + 0, renderX - 26 * yFactor, renderY + 8);
                graphics.fillTriangle(renderX + 105 * yFactor, renderY + 0, renderX - 26 * yFactor, renderY + 8, renderX + 86 * yFactor, renderY + 13);
                graphics.fillTriangle(renderX - 26 * yFactor, renderY + 8, renderX + 86 * yFactor, renderY + 13, renderX - 140 * yFactor, renderY + 15);
                graphics.fillTriangle(renderX + 86 * yFactor, renderY + 13, renderX - 140 * yFactor, renderY + 15, renderX + 60 * yFactor, renderY + 18);
                graphics.fillTriangle(renderX - 140 * yFactor, renderY + 15, renderX + 60 * yFactor, renderY + 18, renderX + 23 * yFactor, renderY + 15);
                graphics.fillTriangle(renderX + 60 * yFactor, renderY + 18, renderX + 23 * yFactor, renderY + 15, renderX - 13 * yFactor, renderY + 28);
                graphics.setColor(0xCCFFCC);
                graphics.fillTriangle(renderX - 83 * yFactor, renderY - 28, renderX - 15 * yFactor, renderY - 30, renderX + 13 * yFactor, renderY - 20);
                graphics.fillTriangle(renderX - 15 * yFactor, renderY - 30, renderX + 13 * yFactor, renderY - 20, renderX + 51 * yFactor, renderY - 23);
                graphics.fillTriangle(renderX + 13 * yFactor, renderY - 20, renderX + 51 * yFactor, renderY - 23, renderX + 50 * yFactor, renderY - 15);
                graphics.fillTriangle(renderX + 51 * yFactor, renderY - 23, renderX + 50 * yFactor, renderY - 15, renderX + 98 * yFactor, renderY - 11);
                graphics.fillTriangle(renderX + 50 * yFactor, renderY - 15, renderX + 98 * yFactor, renderY - 11, renderX + 71 * yFactor, renderY - 1);
                graphics.fillTriangle(renderX + 98 * yFactor, renderY - 11, renderX + 71 * yFactor, renderY - 1, renderX + 125 * yFactor, renderY + 1);
                graphics.fillTriangle(renderX + 71 * yFactor, renderY - 1, renderX + 125 * yFactor, renderY + 1, renderX + 73 * yFactor, renderY + 3);
                graphics.fillTriangle(renderX + 125 * yFactor, renderY + 1, renderX + 73 * yFactor, renderY + 3, renderX + 126 * yFactor, renderY + 10);
                graphics.fillTriangle(renderX + 73 * yFactor, renderY + 3, renderX + 126 * yFactor, renderY + 10, renderX + 5 * yFactor, renderY + 11);
                graphics.fillTriangle(renderX + 126 * yFactor, renderY + 10, renderX + 5 * yFactor, renderY + 11, renderX + 98 * yFactor, renderY + 18);
                graphics.fillTriangle(renderX + 5 * yFactor, renderY + 11, renderX + 98 * yFactor, renderY + 18, renderX + 56 * yFactor, renderY + 13);
                graphics.fillTriangle(renderX + 98 * yFactor, renderY + 18, renderX + 56 * yFactor, renderY + 13, renderX + 56 * yFactor, renderY + 23);
                graphics.fillTriangle(renderX + 56 * yFactor, renderY + 13, renderX + 56 * yFactor, renderY + 23, renderX + 33 * yFactor, renderY + 20);
                graphics.fillTriangle(renderX + 56 * yFactor, renderY + 23, renderX + 33 * yFactor, renderY + 20, renderX + 21 * yFactor, renderY + 26);
                graphics.fillTriangle(renderX + 33 * yFactor, renderY + 20, renderX + 21 * yFactor, renderY + 26, renderX - 31 * yFactor, renderY + 28);
            }
            // Unknown types are ignored without an error, and the painter's colour is left as the
            // caller set it. In every other case this method returns with the colour still set to
            // 0xCCFFCC, because it never sets a colour back before returning.
            default -> {
            }
        }
    }

}
