package com.quadalio.SwordRequiem;

/**
 * Holds only static drawing code; every shape is a fixed table of offsets from the anchor point
 * (x, y), so moving the figure means moving the anchor, not editing the numbers.
 */
public class FigureRenderer {

    // Draws one part of the figure as a strip of triangles; reversed mirrors it horizontally around x.
    public static void handleBodyPart(Drawing.CanvasPainter g2d, int x, int y, boolean reversed, int part) {
        // Only horizontal offsets are multiplied by DX; vertical offsets are used as written, so
        // reversing flips the figure left to right and never up and down. For x=300, an offset of
        // -210 lands at 90 normally and at 510 when reversed.
        final int DX = reversed ? -1 : 1; // Horizontal direction of the offsets

        // Any part number outside 0 to 3 falls to the default branch and draws nothing, without an
        // error.
        switch (part) {
        case 0:
            // Each triangle after the first reuses the last two points of the one before it, so
            // the calls form a strip; inserting, removing or reordering a call shifts every later
            // triangle to the wrong edge.
            g2d.setColor(0xffffff);
            g2d.fillTriangle(x+DX*(-210), y-50, x+DX*(-188), y-50, x+DX*(-193), y-46);
            g2d.fillTriangle(x+DX*(-188), y-50, x+DX*(-193), y-46, x+DX*(-160), y-48);
            g2d.fillTriangle(x+DX*(-193), y-46, x+DX*(-160), y-48, x+DX*(-230), y-43);
            g2d.fillTriangle(x+DX*(-160), y-48, x+DX*(-230), y-43, x+DX*(-146), y-41);
            g2d.fillTriangle(x+DX*(-230), y-43, x+DX*(-146), y-41, x+DX*(-190), y-41);
            g2d.fillTriangle(x+DX*(-146), y-41, x+DX*(-190), y-41, x+DX*(-156), y-38);
            g2d.fillTriangle(x+DX*(-190), y-41, x+DX*(-156), y-38, x+DX*(-211), y-33);
            g2d.fillTriangle(x+DX*(-156), y-38, x+DX*(-211), y-33, x+DX*(-178), y-35);
            // Setting the same colour again changes nothing here but starts a second, separate
            // strip; its first triangle does not share points with the last triangle above it.
            g2d.setColor(0xffffff);
            g2d.fillTriangle(x+DX*(-206), y, x+DX*(-178), y-1, x+DX*(-190), y+3);
            g2d.fillTriangle(x+DX*(-178), y-1, x+DX*(-190), y+3, x+DX*(-163), y);
            g2d.fillTriangle(x+DX*(-190), y+3, x+DX*(-163), y, x+DX*(-233), y+10);
            g2d.fillTriangle(x+DX*(-163), y, x+DX*(-233), y+10, x+DX*(-133), y+5);
            g2d.fillTriangle(x+DX*(-233), y+10, x+DX*(-133), y+5, x+DX*(-190), y+11);
            g2d.fillTriangle(x+DX*(-133), y+5, x+DX*(-190), y+11, x+DX*(-160), y+16);
            g2d.fillTriangle(x+DX*(-190), y+11, x+DX*(-160), y+16, x+DX*(-218), y+23);
            g2d.fillTriangle(x+DX*(-160), y+16, x+DX*(-218), y+23, x+DX*(-186), y+20);
            break;
        case 1:
            g2d.setColor(0xccffff);
            // This part is painted in layers: each later colour is drawn over the earlier ones, so
            // the order of the colour blocks decides which shades stay visible where they overlap.
            g2d.fillTriangle(x+DX*(-198), y-48, x+DX*(-125), y-48, x+DX*(-115), y-38);
            g2d.fillTriangle(x+DX*(-125), y-48, x+DX*(-115), y-38, x+DX*(-105), y-48);
            g2d.fillTriangle(x+DX*(-115), y-38, x+DX*(-105), y-48, x+DX*(-176), y-33);
            g2d.fillTriangle(x+DX*(-105), y-48, x+DX*(-176), y-33, x+DX*(-73), y-45);
            g2d.fillTriangle(x+DX*(-176), y-33, x+DX*(-73), y-45, x+DX*(-28), y-35);
            g2d.fillTriangle(x+DX*(-73), y-45, x+DX*(-28), y-35, x+DX*(-30), y-40);
            // Part 1 reaches to the right of the anchor here, at offset 50, while most of its
            // points lie left of it; when reversed this tip ends up left of the anchor instead.
            g2d.fillTriangle(x+DX*(-28), y-35, x+DX*(-30), y-40, x+DX*(50), y-20);
            g2d.fillTriangle(x+DX*(-30), y-40, x+DX*(50), y-20, x+DX*(6), y-33);
            g2d.setColor(0x00cccc);
            g2d.fillTriangle(x+DX*(-120), y-45, x+DX*(-46), y-38, x+DX*(-88), y-38);
            g2d.fillTriangle(x+DX*(-46), y-38, x+DX*(-88), y-38, x+DX*(48), y-20);
            g2d.fillTriangle(x+DX*(-88), y-38, x+DX*(48), y-20, x+DX*(-133), y-38);
            g2d.fillTriangle(x+DX*(48), y-20, x+DX*(-133), y-38, x+DX*(-33), y-31);
            g2d.fillTriangle(x+DX*(-133), y-38, x+DX*(-33), y-31, x+DX*(-66), y-35);
            g2d.fillTriangle(x+DX*(-33), y-31, x+DX*(-66), y-35, x+DX*(-50), y-31);
            g2d.fillTriangle(x+DX*(-66), y-35, x+DX*(-50), y-31, x+DX*(-153), y-35);
            g2d.fillTriangle(x+DX*(-50), y-31, x+DX*(-153), y-35, x+DX*(-73), y-33);
            g2d.setColor(0x66ffff);
            g2d.fillTriangle(x+DX*(8), y-31, x+DX*(26), y-43, x+DX*(-33), y-26);
            g2d.fillTriangle(x+DX*(26), y-43, x+DX*(-33), y-26, x+DX*(-1), y-23);
            g2d.fillTriangle(x+DX*(-33), y-26, x+DX*(-1), y-23, x+DX*(-48), y-21);
            g2d.fillTriangle(x+DX*(-1), y-23, x+DX*(-48), y-21, x+DX*(-15), y-16);
            g2d.fillTriangle(x+DX*(-48), y-21, x+DX*(-15), y-16, x+DX*(-70), y-18);
            g2d.fillTriangle(x+DX*(-15), y-16, x+DX*(-70), y-18, x+DX*(-28), y-13);
            g2d.fillTriangle(x+DX*(-70), y-18, x+DX*(-28), y-13, x+DX*(-135), y-16);
            g2d.fillTriangle(x+DX*(-28), y-13, x+DX*(-135), y-16, x+DX*(-46), y-10);
            g2d.fillTriangle(x+DX*(-135), y-16, x+DX*(-46), y-10, x+DX*(-105), y-15);
            g2d.fillTriangle(x+DX*(-46), y-10, x+DX*(-105), y-15, x+DX*(-75), y-3);
            g2d.fillTriangle(x+DX*(-105), y-15, x+DX*(-75), y-3, x+DX*(-176), y-8);
            g2d.fillTriangle(x+DX*(-75), y-3, x+DX*(-176), y-8, x+DX*(-113), y);
            g2d.fillTriangle(x+DX*(-176), y-8, x+DX*(-113), y, x+DX*(-78), y-13);
            g2d.fillTriangle(x+DX*(-113), y, x+DX*(-78), y-13, x+DX*(-206), y+6);
            g2d.setColor(0xffffff);
            g2d.fillTriangle(x+DX*(26), y-41, x+DX*(-21), y-10, x+DX*(-21), y-18);
            g2d.fillTriangle(x+DX*(-21), y-10, x+DX*(-21), y-18, x+DX*(-121), y+18);
            g2d.fillTriangle(x+DX*(-21), y-18, x+DX*(-121), y+18, x+DX*(-85), y);
            g2d.fillTriangle(x+DX*(-121), y+18, x+DX*(-85), y, x+DX*(-38), y-10);
            g2d.fillTriangle(x+DX*(-85), y, x+DX*(-38), y-10, x+DX*(-71), y-3);
            g2d.fillTriangle(x+DX*(-38), y-10, x+DX*(-71), y-3, x+DX*(-85), y+1);
            g2d.fillTriangle(x+DX*(-71), y-3, x+DX*(-85), y+1, x+DX*(-201), y+6);
            g2d.fillTriangle(x+DX*(-85), y+1, x+DX*(-201), y+6, x+DX*(-78), y+1);
            g2d.fillTriangle(x+DX*(-201), y+6, x+DX*(-78), y+1, x+DX*(-146), y+6);
            g2d.fillTriangle(x+DX*(-78), y+1, x+DX*(-146), y+6, x+DX*(-165), y+18);
            break;
        case 2:
            g2d.setColor(0xffffff);
            // Part 2 spans the widest vertical range of all parts, from y-151 to y+118, so
            // anything placed at its anchor should leave room well above and below that point.
            g2d.fillTriangle(x+DX*(-26), y-151, x+DX*(3), y-30, x+DX*(-3), y-30);
            g2d.fillTriangle(x+DX*(3), y-30, x+DX*(-3), y-30, x+DX*(71), y-105);
            g2d.fillTriangle(x+DX*(-3), y-30, x+DX*(71), y-105, x+DX*(-70), y+36);
            g2d.fillTriangle(x+DX*(71), y-105, x+DX*(-70), y+36, x+DX*(5), y-30);
            g2d.fillTriangle(x+DX*(-70), y+36, x+DX*(5), y-30, x+DX*(-1), y-21);
            g2d.fillTriangle(x+DX*(5), y-30, x+DX*(-1), y-21, x+DX*(35), y+118);
            g2d.setColor(0xffff00);
            // These yellow triangles lie inside the white outline drawn just before them and cover
            // parts of it; drawing them first would hide them under the white fill.
            g2d.fillTriangle(x+DX*(8), y-46, x+DX*(33), y-96, x+DX*(-5), y-33);
            g2d.fillTriangle(x+DX*(33), y-96, x+DX*(-5), y-33, x+DX*(11), y-46);
            g2d.fillTriangle(x+DX*(-5), y-33, x+DX*(11), y-46, x+DX*(-3), y-31);
            g2d.fillTriangle(x+DX*(11), y-46, x+DX*(-3), y-31, x+DX*(35), y-68);
            g2d.fillTriangle(x+DX*(-3), y-31, x+DX*(35), y-68, x+DX*(3), y-33);
            g2d.fillTriangle(x+DX*(35), y-68, x+DX*(3), y-33, x+DX*(13), y-38);
            g2d.fillTriangle(x+DX*(3), y-33, x+DX*(13), y-38, x+DX*(0), y-20);
            g2d.fillTriangle(x+DX*(13), y-38, x+DX*(0), y-20, x+DX*(25), y-21);
            g2d.fillTriangle(x+DX*(0), y-20, x+DX*(25), y-21, x+DX*(1), y-16);
            g2d.fillTriangle(x+DX*(25), y-21, x+DX*(1), y-16, x+DX*(10), y-26);
            g2d.fillTriangle(x+DX*(1), y-16, x+DX*(10), y-26, x+DX*(6), y-10);
            g2d.fillTriangle(x+DX*(10), y-26, x+DX*(6), y-10, x+DX*(28), y+23);
            g2d.setColor(0x99ffff);
            // This strip zigzags between two sides of a narrow shape, so each new point alternates
            // between the two sides; a point put on the wrong side makes the strip fold back on
            // itself.
            g2d.fillTriangle(x+DX*(-23), y-63, x+DX*(-3), y-40, x+DX*(-8), y-40);
            g2d.fillTriangle(x+DX*(-3), y-40, x+DX*(-8), y-40, x+DX*(1), y-36);
            g2d.fillTriangle(x+DX*(-8), y-40, x+DX*(1), y-36, x+DX*(-53), y-58);
            g2d.fillTriangle(x+DX*(1), y-36, x+DX*(-53), y-58, x+DX*(3), y-35);
            g2d.fillTriangle(x+DX*(-53), y-58, x+DX*(3), y-35, x+DX*(-10), y-35);
            g2d.fillTriangle(x+DX*(3), y-35, x+DX*(-10), y-35, x+DX*(5), y-33);
            g2d.fillTriangle(x+DX*(-10), y-35, x+DX*(5), y-33, x+DX*(-20), y-33);
            g2d.fillTriangle(x+DX*(5), y-33, x+DX*(-20), y-33, x+DX*(3), y-31);
            g2d.fillTriangle(x+DX*(-20), y-33, x+DX*(3), y-31, x+DX*(-10), y-30);
            g2d.fillTriangle(x+DX*(3), y-31, x+DX*(-10), y-30, x+DX*(5), y-28);
            g2d.fillTriangle(x+DX*(-10), y-30, x+DX*(5), y-28, x+DX*(-25), y-28);
            g2d.fillTriangle(x+DX*(5), y-28, x+DX*(-25), y-28, x+DX*(3), y-25);
            g2d.fillTriangle(x+DX*(-25), y-28, x+DX*(3), y-25, x+DX*(-15), y-23);
            g2d.fillTriangle(x+DX*(3), y-25, x+DX*(-15), y-23, x+DX*(-3), y-18);
            g2d.fillTriangle(x+DX*(-15), y-23, x+DX*(-3), y-18, x+DX*(-41), y-6);
            g2d.fillTriangle(x+DX*(-3), y-18, x+DX*(-41), y-6, x+DX*(0), y-21);
            g2d.fillTriangle(x+DX*(-41), y-6, x+DX*(0), y-21, x+DX*(-11), y-18);
            g2d.fillTriangle(x+DX*(0), y-21, x+DX*(-11), y-18, x+DX*(-6), y-16);
            g2d.fillTriangle(x+DX*(-11), y-18, x+DX*(-6), y-16, x+DX*(-48), y+15);
            g2d.fillTriangle(x+DX*(-6), y-16, x+DX*(-48), y+15, x+DX*(-11), y-13);
            g2d.setColor(0xffffff);
            // The last white blocks are short, separate strips of one or two triangles, drawn last
            // so they sit on top of every earlier colour in this part.
            g2d.fillTriangle(x+DX*(8), y-91, x+DX*(-1), y-66, x+DX*(5), y-68);
            g2d.fillTriangle(x+DX*(-1), y-66, x+DX*(5), y-68, x+DX*(-3), y-48);
            g2d.setColor(0xffffff);
            g2d.fillTriangle(x+DX*(-1), y-15, x+DX*(6), y-3, x+DX*(6), y+10);
            g2d.fillTriangle(x+DX*(6), y-3, x+DX*(6), y+10, x+DX*(0), y-3);
            g2d.setColor(0xffffff);
            g2d.fillTriangle(x+DX*(18), y-16, x+DX*(40), y-11, x+DX*(26), y-10);
            break;
        case 3:
            g2d.setColor(0xffffff);
            // Part 3 draws in a single colour, so the order of its triangles only matters for the
            // shared-point strip, not for layering.
            g2d.fillTriangle(x+DX*(-31), y-28, x+DX*(0), y-31, x+DX*(-1), y-21);
            g2d.fillTriangle(x+DX*(0), y-31, x+DX*(-1), y-21, x+DX*(3), y-93);
            g2d.fillTriangle(x+DX*(-1), y-21, x+DX*(3), y-93, x+DX*(5), y+45);
            g2d.fillTriangle(x+DX*(3), y-93, x+DX*(5), y+45, x+DX*(10), y-31);
            g2d.fillTriangle(x+DX*(5), y+45, x+DX*(10), y-31, x+DX*(10), y-20);
            g2d.fillTriangle(x+DX*(10), y-31, x+DX*(10), y-20, x+DX*(56), y-18);
            break;
        default:
            break;
        }
    }
}
