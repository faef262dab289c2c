package com.quadalio.SwordRequiem;

// Draws a sprite in one of several variants, as a sequence of filled triangles in fixed colours.
// The x offsets are negated when flip is set, mirroring the sprite horizontally around x.
public class FigureRenderer {
    /**
     * Draws one of four sprite variants (state 0 to 3) anchored at (x, y); any other state draws
     * nothing. Each variant is a list of filled triangles painted in source order, so later
     * triangles cover earlier ones where they overlap. Reordering calls or colour blocks changes
     * which shape ends up on top.
     */
    public static void drawSprite(Display.CanvasPainter g, int x, int y, boolean flip, int state) {
        // The state value selects a whole variant; the variants share one triangle layout, with
        // the same points shifted along x by a different offset. For example, the first dark
        // triangle starts at x offset -258 in state 0, -135 in state 1 and -95 in state 2, so the
        // same outline appears further right as the state rises.
        switch (state) {
            // Variant 0 sits entirely to one side of x: every x offset here is negative, from -278
            // to -41. With flip false the whole sprite lies left of x; with flip true it lies
            // right of x.
            case 0:
                // Every coordinate has the form x + (flip ? -1 : 1) * dx. Only the x part is
                // mirrored; y values are never affected by flip. For dx = -258, that gives x - 258
                // unflipped and x + 258 flipped.
                g.setColor(0x333333);
                // Y offsets are written as a coarse band plus a small step, such as y - 10 - 8 = y
                // - 18. Each term adds to the final y, so changing either number moves that
                // vertex.
                g.fillTriangle(x + (flip ? -1 : 1) * -258, y - 10 - 8, x + (flip ? -1 : 1) * -166, y - 10 - 8, x + (flip ? -1 : 1) * -221, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -166, y - 10 - 8, x + (flip ? -1 : 1) * -221, y - 10 - 6, x + (flip ? -1 : 1) * -166, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -221, y - 10 - 6, x + (flip ? -1 : 1) * -166, y - 10 - 5, x + (flip ? -1 : 1) * -278, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -166, y - 10 - 5, x + (flip ? -1 : 1) * -278, y - 10 - 5, x + (flip ? -1 : 1) * -166, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -278, y - 10 - 5, x + (flip ? -1 : 1) * -166, y - 10 - 1, x + (flip ? -1 : 1) * -220, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -166, y - 10 - 1, x + (flip ? -1 : 1) * -220, y - 10 - 1, x + (flip ? -1 : 1) * -166, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -220, y - 10 - 1, x + (flip ? -1 : 1) * -166, y - 10 + 0, x + (flip ? -1 : 1) * -260, y + 0 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -166, y - 10 + 0, x + (flip ? -1 : 1) * -260, y + 0 - 6, x + (flip ? -1 : 1) * -166, y + 0 - 6);
                // The colour is set again to the value already active. This has no visual effect,
                // but it keeps the start of each colour group explicit, so triangles can be moved
                // between groups without picking up the wrong colour.
                g.setColor(0x333333);
                // This group is drawn after the first dark group, so where the two overlap this
                // group covers it.
                g.fillTriangle(x + (flip ? -1 : 1) * -215, y - 30 - 6, x + (flip ? -1 : 1) * -165, y - 30 + 0, x + (flip ? -1 : 1) * -171, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -165, y - 30 + 0, x + (flip ? -1 : 1) * -171, y - 20 + 0, x + (flip ? -1 : 1) * -136, y - 20 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -171, y - 20 + 0, x + (flip ? -1 : 1) * -136, y - 20 - 5, x + (flip ? -1 : 1) * -198, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -136, y - 20 - 5, x + (flip ? -1 : 1) * -198, y - 20 - 1, x + (flip ? -1 : 1) * -103, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -198, y - 20 - 1, x + (flip ? -1 : 1) * -103, y - 20 + 0, x + (flip ? -1 : 1) * -181, y + 0 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -103, y - 20 + 0, x + (flip ? -1 : 1) * -181, y + 0 - 6, x + (flip ? -1 : 1) * -50, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -181, y + 0 - 6, x + (flip ? -1 : 1) * -50, y - 10 - 1, x + (flip ? -1 : 1) * -200, y + 0 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -50, y - 10 - 1, x + (flip ? -1 : 1) * -200, y + 0 + 0, x + (flip ? -1 : 1) * -105, y + 0 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -200, y + 0 + 0, x + (flip ? -1 : 1) * -105, y + 0 - 3, x + (flip ? -1 : 1) * -180, y + 0 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -105, y + 0 - 3, x + (flip ? -1 : 1) * -180, y + 0 + 0, x + (flip ? -1 : 1) * -145, y + 0 + 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -180, y + 0 + 0, x + (flip ? -1 : 1) * -145, y + 0 + 1, x + (flip ? -1 : 1) * -216, y + 10 + 3);
                // The lighter greys drawn next are layered over the dark shape. Drawing them
                // before it would hide them.
                g.setColor(0x666666);
                g.fillTriangle(x + (flip ? -1 : 1) * -211, y - 30 - 5, x + (flip ? -1 : 1) * -156, y - 20 - 8, x + (flip ? -1 : 1) * -176, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -156, y - 20 - 8, x + (flip ? -1 : 1) * -176, y - 20 - 1, x + (flip ? -1 : 1) * -123, y - 20 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -176, y - 20 - 1, x + (flip ? -1 : 1) * -123, y - 20 - 3, x + (flip ? -1 : 1) * -196, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -123, y - 20 - 3, x + (flip ? -1 : 1) * -196, y - 20 - 1, x + (flip ? -1 : 1) * -48, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -196, y - 20 - 1, x + (flip ? -1 : 1) * -48, y - 10 + 0, x + (flip ? -1 : 1) * -168, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -48, y - 10 + 0, x + (flip ? -1 : 1) * -168, y - 10 + 0, x + (flip ? -1 : 1) * -101, y + 0 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * -168, y - 10 + 0, x + (flip ? -1 : 1) * -101, y + 0 - 8, x + (flip ? -1 : 1) * -195, y + 0 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -101, y + 0 - 8, x + (flip ? -1 : 1) * -195, y + 0 - 1, x + (flip ? -1 : 1) * -128, y + 0 - 6);
                // This group shares its first vertex (-215, y - 36) with the dark group above it.
                // That keeps the highlights aligned to the same outline edge.
                g.setColor(0x999999);
                g.fillTriangle(x + (flip ? -1 : 1) * -215, y - 30 - 6, x + (flip ? -1 : 1) * -158, y - 20 - 8, x + (flip ? -1 : 1) * -183, y - 20 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -158, y - 20 - 8, x + (flip ? -1 : 1) * -183, y - 20 - 3, x + (flip ? -1 : 1) * -106, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -183, y - 20 - 3, x + (flip ? -1 : 1) * -106, y - 20 - 1, x + (flip ? -1 : 1) * -196, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -106, y - 20 - 1, x + (flip ? -1 : 1) * -196, y - 20 + 0, x + (flip ? -1 : 1) * -41, y - 10 + 0);
                // The lightest grey is a single triangle drawn last among the greys, so it stays
                // visible above all of them.
                g.setColor(0xCCCCCC);
                g.fillTriangle(x + (flip ? -1 : 1) * -198, y - 20 - 1, x + (flip ? -1 : 1) * -63, y - 10 - 1, x + (flip ? -1 : 1) * -170, y - 10 + 0);
                // The yellow group comes last in variant 0, so it covers any grey it overlaps. Its
                // y range runs from y - 5 to y + 16, which places it mostly below the grey shapes.
                g.setColor(0xffff00);
                g.fillTriangle(x + (flip ? -1 : 1) * -203, y + 0 - 5, x + (flip ? -1 : 1) * -85, y + 10 + 6, x + (flip ? -1 : 1) * -165, y + 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -85, y + 10 + 6, x + (flip ? -1 : 1) * -165, y + 10 + 0, x + (flip ? -1 : 1) * -141, y + 10 + 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -165, y + 10 + 0, x + (flip ? -1 : 1) * -141, y + 10 + 6, x + (flip ? -1 : 1) * -225, y + 0 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -141, y + 10 + 6, x + (flip ? -1 : 1) * -225, y + 0 + 0, x + (flip ? -1 : 1) * -166, y + 10 + 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -225, y + 0 + 0, x + (flip ? -1 : 1) * -166, y + 10 + 6, x + (flip ? -1 : 1) * -196, y + 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -166, y + 10 + 6, x + (flip ? -1 : 1) * -196, y + 10 + 0, x + (flip ? -1 : 1) * -196, y + 10 + 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -196, y + 10 + 0, x + (flip ? -1 : 1) * -196, y + 10 + 6, x + (flip ? -1 : 1) * -275, y + 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -196, y + 10 + 6, x + (flip ? -1 : 1) * -275, y + 10 + 0, x + (flip ? -1 : 1) * -208, y + 10 + 5);
                break;
            // Variant 1 repeats the grey layout of variant 0 about 123 units further in the +dx
            // direction. For example, the first vertex moves from -258 to -135, and -166 becomes
            // -43. Its offsets cross zero, so with either flip setting part of the sprite lies on
            // each side of x.
            case 1:
                g.setColor(0x333333);
                g.fillTriangle(x + (flip ? -1 : 1) * -135, y - 10 - 8, x + (flip ? -1 : 1) * -43, y - 10 - 8, x + (flip ? -1 : 1) * -98, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -43, y - 10 - 8, x + (flip ? -1 : 1) * -98, y - 10 - 6, x + (flip ? -1 : 1) * -43, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -98, y - 10 - 6, x + (flip ? -1 : 1) * -43, y - 10 - 5, x + (flip ? -1 : 1) * -155, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -43, y - 10 - 5, x + (flip ? -1 : 1) * -155, y - 10 - 5, x + (flip ? -1 : 1) * -43, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -155, y - 10 - 5, x + (flip ? -1 : 1) * -43, y - 10 - 1, x + (flip ? -1 : 1) * -96, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -43, y - 10 - 1, x + (flip ? -1 : 1) * -96, y - 10 - 1, x + (flip ? -1 : 1) * -43, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -96, y - 10 - 1, x + (flip ? -1 : 1) * -43, y - 10 + 0, x + (flip ? -1 : 1) * -136, y + 0 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -43, y - 10 + 0, x + (flip ? -1 : 1) * -136, y + 0 - 6, x + (flip ? -1 : 1) * -43, y + 0 - 6);
                g.setColor(0x333333);
                g.fillTriangle(x + (flip ? -1 : 1) * -91, y - 30 - 6, x + (flip ? -1 : 1) * -41, y - 30 + 0, x + (flip ? -1 : 1) * -48, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -41, y - 30 + 0, x + (flip ? -1 : 1) * -48, y - 20 + 0, x + (flip ? -1 : 1) * -13, y - 20 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -48, y - 20 + 0, x + (flip ? -1 : 1) * -13, y - 20 - 5, x + (flip ? -1 : 1) * -75, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -13, y - 20 - 5, x + (flip ? -1 : 1) * -75, y - 20 - 1, x + (flip ? -1 : 1) * 18, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -75, y - 20 - 1, x + (flip ? -1 : 1) * 18, y - 20 + 0, x + (flip ? -1 : 1) * -58, y + 0 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 18, y - 20 + 0, x + (flip ? -1 : 1) * -58, y + 0 - 6, x + (flip ? -1 : 1) * 71, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -58, y + 0 - 6, x + (flip ? -1 : 1) * 71, y - 10 - 1, x + (flip ? -1 : 1) * -76, y + 0 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 71, y - 10 - 1, x + (flip ? -1 : 1) * -76, y + 0 + 0, x + (flip ? -1 : 1) * 16, y + 0 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -76, y + 0 + 0, x + (flip ? -1 : 1) * 16, y + 0 - 3, x + (flip ? -1 : 1) * -56, y + 0 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 16, y + 0 - 3, x + (flip ? -1 : 1) * -56, y + 0 + 0, x + (flip ? -1 : 1) * -21, y + 0 + 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -56, y + 0 + 0, x + (flip ? -1 : 1) * -21, y + 0 + 1, x + (flip ? -1 : 1) * -93, y + 10 + 3);
                g.setColor(0x666666);
                g.fillTriangle(x + (flip ? -1 : 1) * -88, y - 30 - 5, x + (flip ? -1 : 1) * -33, y - 20 - 8, x + (flip ? -1 : 1) * -53, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -33, y - 20 - 8, x + (flip ? -1 : 1) * -53, y - 20 - 1, x + (flip ? -1 : 1) * 0, y - 20 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -53, y - 20 - 1, x + (flip ? -1 : 1) * 0, y - 20 - 3, x + (flip ? -1 : 1) * -73, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 0, y - 20 - 3, x + (flip ? -1 : 1) * -73, y - 20 - 1, x + (flip ? -1 : 1) * 73, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -73, y - 20 - 1, x + (flip ? -1 : 1) * 73, y - 10 + 0, x + (flip ? -1 : 1) * -45, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 73, y - 10 + 0, x + (flip ? -1 : 1) * -45, y - 10 + 0, x + (flip ? -1 : 1) * 20, y + 0 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * -45, y - 10 + 0, x + (flip ? -1 : 1) * 20, y + 0 - 8, x + (flip ? -1 : 1) * -71, y + 0 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 20, y + 0 - 8, x + (flip ? -1 : 1) * -71, y + 0 - 1, x + (flip ? -1 : 1) * -5, y + 0 - 6);
                g.setColor(0x999999);
                g.fillTriangle(x + (flip ? -1 : 1) * -91, y - 30 - 6, x + (flip ? -1 : 1) * -35, y - 20 - 8, x + (flip ? -1 : 1) * -60, y - 20 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -35, y - 20 - 8, x + (flip ? -1 : 1) * -60, y - 20 - 3, x + (flip ? -1 : 1) * 15, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -60, y - 20 - 3, x + (flip ? -1 : 1) * 15, y - 20 - 1, x + (flip ? -1 : 1) * -73, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 15, y - 20 - 1, x + (flip ? -1 : 1) * -73, y - 20 + 0, x + (flip ? -1 : 1) * 80, y - 10 + 0);
                g.setColor(0xCCCCCC);
                g.fillTriangle(x + (flip ? -1 : 1) * -75, y - 20 - 1, x + (flip ? -1 : 1) * 58, y - 10 - 1, x + (flip ? -1 : 1) * -46, y - 10 + 0);
                // The yellow group here uses a different triangle layout from variant 0, so these
                // points do not match variant 0 by a plain shift.
                g.setColor(0xffff00);
                g.fillTriangle(x + (flip ? -1 : 1) * -95, y + 0 - 8, x + (flip ? -1 : 1) * -35, y + 10 + 0, x + (flip ? -1 : 1) * 30, y + 10 + 8);
                g.fillTriangle(x + (flip ? -1 : 1) * -35, y + 10 + 0, x + (flip ? -1 : 1) * 30, y + 10 + 8, x + (flip ? -1 : 1) * -161, y + 0 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 30, y + 10 + 8, x + (flip ? -1 : 1) * -161, y + 0 - 1, x + (flip ? -1 : 1) * -43, y + 10 + 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -161, y + 0 - 1, x + (flip ? -1 : 1) * -43, y + 10 + 6, x + (flip ? -1 : 1) * -73, y + 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -43, y + 10 + 6, x + (flip ? -1 : 1) * -73, y + 10 + 0, x + (flip ? -1 : 1) * -73, y + 10 + 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -73, y + 10 + 0, x + (flip ? -1 : 1) * -73, y + 10 + 6, x + (flip ? -1 : 1) * -203, y + 10 + 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -73, y + 10 + 6, x + (flip ? -1 : 1) * -203, y + 10 + 5, x + (flip ? -1 : 1) * -85, y + 10 + 5);
                // The pale yellow groups are drawn after everything else in this variant, so they
                // sit on top of the greys and the yellow. The highest point reaches y - 100, well
                // above the grey body.
                g.setColor(0xffff99);
                g.fillTriangle(x + (flip ? -1 : 1) * -21, y - 30 - 1, x + (flip ? -1 : 1) * -13, y - 40 - 6, x + (flip ? -1 : 1) * -11, y - 30 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -13, y - 40 - 6, x + (flip ? -1 : 1) * -11, y - 30 - 6, x + (flip ? -1 : 1) * -1, y - 30 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -11, y - 30 - 6, x + (flip ? -1 : 1) * -1, y - 30 - 6, x + (flip ? -1 : 1) * -3, y - 20 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * -1, y - 30 - 6, x + (flip ? -1 : 1) * -3, y - 20 - 8, x + (flip ? -1 : 1) * 5, y - 20 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -3, y - 20 - 8, x + (flip ? -1 : 1) * 5, y - 20 - 3, x + (flip ? -1 : 1) * 1, y + 0 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 5, y - 20 - 3, x + (flip ? -1 : 1) * 1, y + 0 - 1, x + (flip ? -1 : 1) * 8, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 1, y + 0 - 1, x + (flip ? -1 : 1) * 8, y - 10 - 5, x + (flip ? -1 : 1) * -5, y + 0 + 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 8, y - 10 - 5, x + (flip ? -1 : 1) * -5, y + 0 + 6, x + (flip ? -1 : 1) * 0, y + 10 + 0);
                // This group is a separate run of three triangles in the same colour. Each run
                // connects only its own vertices, so merging runs would join unrelated points.
                g.setColor(0xffff99);
                g.fillTriangle(x + (flip ? -1 : 1) * -95, y - 100 + 0, x + (flip ? -1 : 1) * -25, y - 40 - 6, x + (flip ? -1 : 1) * -18, y - 50 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -25, y - 40 - 6, x + (flip ? -1 : 1) * -18, y - 50 - 1, x + (flip ? -1 : 1) * -63, y - 100 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -18, y - 50 - 1, x + (flip ? -1 : 1) * -63, y - 100 + 0, x + (flip ? -1 : 1) * 1, y - 40 - 3);
                // The 0xffff66 triangles are drawn last and cover the pale shapes beneath them
                // where they overlap.
                g.setColor(0xffff66);
                g.fillTriangle(x + (flip ? -1 : 1) * 1, y - 20 - 3, x + (flip ? -1 : 1) * -130, y - 40 - 8, x + (flip ? -1 : 1) * 0, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -130, y - 40 - 8, x + (flip ? -1 : 1) * 0, y - 10 - 6, x + (flip ? -1 : 1) * 5, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 0, y - 10 - 6, x + (flip ? -1 : 1) * 5, y - 10 + 0, x + (flip ? -1 : 1) * -141, y - 10 + 0);
                g.setColor(0xffff66);
                g.fillTriangle(x + (flip ? -1 : 1) * 1, y + 0 - 5, x + (flip ? -1 : 1) * -58, y + 0 - 6, x + (flip ? -1 : 1) * 0, y + 0 + 6);
                break;
            // Variant 2 shifts the grey layout a further 40 units in the +dx direction compared
            // with variant 1 (for example, -135 becomes -95). It then adds orange, white, yellow
            // and gold layers on top.
            case 2:
                g.setColor(0x333333);
                g.fillTriangle(x + (flip ? -1 : 1) * -95, y - 10 - 8, x + (flip ? -1 : 1) * -3, y - 10 - 8, x + (flip ? -1 : 1) * -58, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -3, y - 10 - 8, x + (flip ? -1 : 1) * -58, y - 10 - 6, x + (flip ? -1 : 1) * -3, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -58, y - 10 - 6, x + (flip ? -1 : 1) * -3, y - 10 - 5, x + (flip ? -1 : 1) * -115, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -3, y - 10 - 5, x + (flip ? -1 : 1) * -115, y - 10 - 5, x + (flip ? -1 : 1) * -3, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -115, y - 10 - 5, x + (flip ? -1 : 1) * -3, y - 10 - 1, x + (flip ? -1 : 1) * -56, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -3, y - 10 - 1, x + (flip ? -1 : 1) * -56, y - 10 - 1, x + (flip ? -1 : 1) * -3, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -56, y - 10 - 1, x + (flip ? -1 : 1) * -3, y - 10 + 0, x + (flip ? -1 : 1) * -96, y + 0 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -3, y - 10 + 0, x + (flip ? -1 : 1) * -96, y + 0 - 6, x + (flip ? -1 : 1) * -3, y + 0 - 6);
                g.setColor(0x333333);
                g.fillTriangle(x + (flip ? -1 : 1) * -51, y - 30 - 6, x + (flip ? -1 : 1) * -1, y - 30 + 0, x + (flip ? -1 : 1) * -8, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -1, y - 30 + 0, x + (flip ? -1 : 1) * -8, y - 20 + 0, x + (flip ? -1 : 1) * 25, y - 20 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -8, y - 20 + 0, x + (flip ? -1 : 1) * 25, y - 20 - 5, x + (flip ? -1 : 1) * -35, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 25, y - 20 - 5, x + (flip ? -1 : 1) * -35, y - 20 - 1, x + (flip ? -1 : 1) * 58, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -35, y - 20 - 1, x + (flip ? -1 : 1) * 58, y - 20 + 0, x + (flip ? -1 : 1) * -18, y + 0 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 58, y - 20 + 0, x + (flip ? -1 : 1) * -18, y + 0 - 6, x + (flip ? -1 : 1) * 111, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -18, y + 0 - 6, x + (flip ? -1 : 1) * 111, y - 10 - 1, x + (flip ? -1 : 1) * -36, y + 0 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 111, y - 10 - 1, x + (flip ? -1 : 1) * -36, y + 0 + 0, x + (flip ? -1 : 1) * 56, y + 0 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -36, y + 0 + 0, x + (flip ? -1 : 1) * 56, y + 0 - 3, x + (flip ? -1 : 1) * -16, y + 0 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 56, y + 0 - 3, x + (flip ? -1 : 1) * -16, y + 0 + 0, x + (flip ? -1 : 1) * 16, y + 0 + 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -16, y + 0 + 0, x + (flip ? -1 : 1) * 16, y + 0 + 1, x + (flip ? -1 : 1) * -53, y + 10 + 3);
                g.setColor(0x666666);
                g.fillTriangle(x + (flip ? -1 : 1) * -48, y - 30 - 5, x + (flip ? -1 : 1) * 5, y - 20 - 8, x + (flip ? -1 : 1) * -13, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 5, y - 20 - 8, x + (flip ? -1 : 1) * -13, y - 20 - 1, x + (flip ? -1 : 1) * 38, y - 20 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -13, y - 20 - 1, x + (flip ? -1 : 1) * 38, y - 20 - 3, x + (flip ? -1 : 1) * -33, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 38, y - 20 - 3, x + (flip ? -1 : 1) * -33, y - 20 - 1, x + (flip ? -1 : 1) * 113, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -33, y - 20 - 1, x + (flip ? -1 : 1) * 113, y - 10 + 0, x + (flip ? -1 : 1) * -5, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 113, y - 10 + 0, x + (flip ? -1 : 1) * -5, y - 10 + 0, x + (flip ? -1 : 1) * 60, y + 0 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * -5, y - 10 + 0, x + (flip ? -1 : 1) * 60, y + 0 - 8, x + (flip ? -1 : 1) * -31, y + 0 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 60, y + 0 - 8, x + (flip ? -1 : 1) * -31, y + 0 - 1, x + (flip ? -1 : 1) * 33, y + 0 - 6);
                g.setColor(0x999999);
                g.fillTriangle(x + (flip ? -1 : 1) * -51, y - 30 - 6, x + (flip ? -1 : 1) * 3, y - 20 - 8, x + (flip ? -1 : 1) * -20, y - 20 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * 3, y - 20 - 8, x + (flip ? -1 : 1) * -20, y - 20 - 3, x + (flip ? -1 : 1) * 55, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -20, y - 20 - 3, x + (flip ? -1 : 1) * 55, y - 20 - 1, x + (flip ? -1 : 1) * -33, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 55, y - 20 - 1, x + (flip ? -1 : 1) * -33, y - 20 + 0, x + (flip ? -1 : 1) * 120, y - 10 + 0);
                g.setColor(0xCCCCCC);
                g.fillTriangle(x + (flip ? -1 : 1) * -35, y - 20 - 1, x + (flip ? -1 : 1) * 98, y - 10 - 1, x + (flip ? -1 : 1) * -6, y - 10 + 0);
                g.setColor(0xffff00);
                g.fillTriangle(x + (flip ? -1 : 1) * -55, y + 0 - 8, x + (flip ? -1 : 1) * 3, y + 10 + 0, x + (flip ? -1 : 1) * 70, y + 10 + 8);
                g.fillTriangle(x + (flip ? -1 : 1) * 3, y + 10 + 0, x + (flip ? -1 : 1) * 70, y + 10 + 8, x + (flip ? -1 : 1) * -121, y + 0 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 70, y + 10 + 8, x + (flip ? -1 : 1) * -121, y + 0 - 1, x + (flip ? -1 : 1) * -3, y + 10 + 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -121, y + 0 - 1, x + (flip ? -1 : 1) * -3, y + 10 + 6, x + (flip ? -1 : 1) * -33, y + 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -3, y + 10 + 6, x + (flip ? -1 : 1) * -33, y + 10 + 0, x + (flip ? -1 : 1) * -33, y + 10 + 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -33, y + 10 + 0, x + (flip ? -1 : 1) * -33, y + 10 + 6, x + (flip ? -1 : 1) * -163, y + 10 + 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -33, y + 10 + 6, x + (flip ? -1 : 1) * -163, y + 10 + 5, x + (flip ? -1 : 1) * -45, y + 10 + 5);
                // The orange layer is drawn before the white and yellow layers. Where they
                // overlap, those later layers hide it.
                g.setColor(0xff9900);
                g.fillTriangle(x + (flip ? -1 : 1) * -36, y - 40 - 5, x + (flip ? -1 : 1) * -23, y - 30 - 6, x + (flip ? -1 : 1) * -48, y - 50 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -23, y - 30 - 6, x + (flip ? -1 : 1) * -48, y - 50 - 3, x + (flip ? -1 : 1) * -13, y - 20 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * -48, y - 50 - 3, x + (flip ? -1 : 1) * -13, y - 20 - 8, x + (flip ? -1 : 1) * -28, y - 20 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -13, y - 20 - 8, x + (flip ? -1 : 1) * -28, y - 20 - 6, x + (flip ? -1 : 1) * 10, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -28, y - 20 - 6, x + (flip ? -1 : 1) * 10, y - 10 - 5, x + (flip ? -1 : 1) * -60, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 10, y - 10 - 5, x + (flip ? -1 : 1) * -60, y - 10 - 5, x + (flip ? -1 : 1) * -13, y + 0 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -60, y - 10 - 5, x + (flip ? -1 : 1) * -13, y + 0 - 3, x + (flip ? -1 : 1) * -28, y + 0 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -13, y + 0 - 3, x + (flip ? -1 : 1) * -28, y + 0 - 5, x + (flip ? -1 : 1) * -48, y + 10 + 6);
                // These white layers are the tallest shapes in any variant. One vertex reaches y -
                // 123 and another y + 115, so the sprite extends far above and below the anchor y.
                // Callers clearing or clipping around this sprite need to allow for that height.
                g.setColor(0xffffff);
                g.fillTriangle(x + (flip ? -1 : 1) * 10, y - 20 - 5, x + (flip ? -1 : 1) * 8, y - 20 + 0, x + (flip ? -1 : 1) * 5, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 8, y - 20 + 0, x + (flip ? -1 : 1) * 5, y - 20 - 1, x + (flip ? -1 : 1) * 5, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 5, y - 20 - 1, x + (flip ? -1 : 1) * 5, y - 10 - 1, x + (flip ? -1 : 1) * 0, y + 0 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * 5, y - 10 - 1, x + (flip ? -1 : 1) * 0, y + 0 - 8, x + (flip ? -1 : 1) * 0, y + 0 - 1);
                g.setColor(0xffffff);
                g.fillTriangle(x + (flip ? -1 : 1) * -33, y - 120 - 3, x + (flip ? -1 : 1) * 0, y - 10 - 6, x + (flip ? -1 : 1) * -8, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 0, y - 10 - 6, x + (flip ? -1 : 1) * -8, y - 10 - 6, x + (flip ? -1 : 1) * 70, y - 70 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -8, y - 10 - 6, x + (flip ? -1 : 1) * 70, y - 70 - 6, x + (flip ? -1 : 1) * -66, y + 30 + 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 70, y - 70 - 6, x + (flip ? -1 : 1) * -66, y + 30 + 5, x + (flip ? -1 : 1) * 1, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -66, y + 30 + 5, x + (flip ? -1 : 1) * 1, y - 10 - 6, x + (flip ? -1 : 1) * -6, y + 0 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 1, y - 10 - 6, x + (flip ? -1 : 1) * -6, y + 0 - 5, x + (flip ? -1 : 1) * 21, y + 110 + 5);
                // The yellow strip is painted over the white shapes drawn just before it.
                g.setColor(0xffff00);
                g.fillTriangle(x + (flip ? -1 : 1) * 5, y - 30 - 6, x + (flip ? -1 : 1) * 33, y - 100 - 3, x + (flip ? -1 : 1) * -10, y - 10 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * 33, y - 100 - 3, x + (flip ? -1 : 1) * -10, y - 10 - 8, x + (flip ? -1 : 1) * 8, y - 30 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -10, y - 10 - 8, x + (flip ? -1 : 1) * 8, y - 30 - 6, x + (flip ? -1 : 1) * -8, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 8, y - 30 - 6, x + (flip ? -1 : 1) * -8, y - 10 - 6, x + (flip ? -1 : 1) * 35, y - 60 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -8, y - 10 - 6, x + (flip ? -1 : 1) * 35, y - 60 - 5, x + (flip ? -1 : 1) * 0, y - 10 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * 35, y - 60 - 5, x + (flip ? -1 : 1) * 0, y - 10 - 8, x + (flip ? -1 : 1) * 10, y - 20 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 0, y - 10 - 8, x + (flip ? -1 : 1) * 10, y - 20 - 5, x + (flip ? -1 : 1) * -5, y + 0 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * 10, y - 20 - 5, x + (flip ? -1 : 1) * -5, y + 0 - 3, x + (flip ? -1 : 1) * 23, y + 0 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -5, y + 0 - 3, x + (flip ? -1 : 1) * 23, y + 0 - 5, x + (flip ? -1 : 1) * -1, y + 0 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 23, y + 0 - 5, x + (flip ? -1 : 1) * -1, y + 0 + 0, x + (flip ? -1 : 1) * 6, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -1, y + 0 + 0, x + (flip ? -1 : 1) * 6, y - 10 + 0, x + (flip ? -1 : 1) * 3, y + 0 + 8);
                g.fillTriangle(x + (flip ? -1 : 1) * 6, y - 10 + 0, x + (flip ? -1 : 1) * 3, y + 0 + 8, x + (flip ? -1 : 1) * 28, y + 50 + 5);
                // The gold layer is drawn after the yellow and so covers it where they meet. It is
                // the largest single run in the method.
                g.setColor(0xffcc00);
                g.fillTriangle(x + (flip ? -1 : 1) * -38, y - 60 - 5, x + (flip ? -1 : 1) * -8, y - 30 + 0, x + (flip ? -1 : 1) * -18, y - 20 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * -8, y - 30 + 0, x + (flip ? -1 : 1) * -18, y - 20 - 8, x + (flip ? -1 : 1) * -3, y - 20 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -18, y - 20 - 8, x + (flip ? -1 : 1) * -3, y - 20 - 3, x + (flip ? -1 : 1) * -66, y - 50 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -3, y - 20 - 3, x + (flip ? -1 : 1) * -66, y - 50 - 1, x + (flip ? -1 : 1) * 0, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -66, y - 50 - 1, x + (flip ? -1 : 1) * 0, y - 20 - 1, x + (flip ? -1 : 1) * -16, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 0, y - 20 - 1, x + (flip ? -1 : 1) * -16, y - 20 - 1, x + (flip ? -1 : 1) * -6, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -16, y - 20 - 1, x + (flip ? -1 : 1) * -6, y - 10 + 0, x + (flip ? -1 : 1) * -28, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -6, y - 10 + 0, x + (flip ? -1 : 1) * -28, y - 20 - 1, x + (flip ? -1 : 1) * 0, y + 0 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -28, y - 20 - 1, x + (flip ? -1 : 1) * 0, y + 0 + 0, x + (flip ? -1 : 1) * -16, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 0, y + 0 + 0, x + (flip ? -1 : 1) * -16, y - 10 - 5, x + (flip ? -1 : 1) * -1, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -16, y - 10 - 5, x + (flip ? -1 : 1) * -1, y - 10 - 5, x + (flip ? -1 : 1) * -33, y - 10 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -1, y - 10 - 5, x + (flip ? -1 : 1) * -33, y - 10 - 3, x + (flip ? -1 : 1) * 0, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -33, y - 10 - 3, x + (flip ? -1 : 1) * 0, y - 10 + 0, x + (flip ? -1 : 1) * -23, y + 0 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 0, y - 10 + 0, x + (flip ? -1 : 1) * -23, y + 0 - 6, x + (flip ? -1 : 1) * -1, y + 0 + 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -23, y + 0 - 6, x + (flip ? -1 : 1) * -1, y + 0 + 5, x + (flip ? -1 : 1) * -56, y + 0 + 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -1, y + 0 + 5, x + (flip ? -1 : 1) * -56, y + 0 + 6, x + (flip ? -1 : 1) * -3, y + 0 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -56, y + 0 + 6, x + (flip ? -1 : 1) * -3, y + 0 - 6, x + (flip ? -1 : 1) * -18, y + 0 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -3, y + 0 - 6, x + (flip ? -1 : 1) * -18, y + 0 - 1, x + (flip ? -1 : 1) * -13, y + 0 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -18, y + 0 - 1, x + (flip ? -1 : 1) * -13, y + 0 + 0, x + (flip ? -1 : 1) * -38, y + 30 + 8);
                g.fillTriangle(x + (flip ? -1 : 1) * -13, y + 0 + 0, x + (flip ? -1 : 1) * -38, y + 30 + 8, x + (flip ? -1 : 1) * -13, y + 10 + 0);
                // The last three white runs are small separate accents. Each is its own short run,
                // so its vertices do not join neighbouring shapes.
                g.setColor(0xffffff);
                g.fillTriangle(x + (flip ? -1 : 1) * 5, y - 90 - 5, x + (flip ? -1 : 1) * -6, y - 60 - 3, x + (flip ? -1 : 1) * 1, y - 60 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -6, y - 60 - 3, x + (flip ? -1 : 1) * 1, y - 60 - 6, x + (flip ? -1 : 1) * -8, y - 40 + 0);
                g.setColor(0xffffff);
                g.fillTriangle(x + (flip ? -1 : 1) * -6, y + 0 + 3, x + (flip ? -1 : 1) * 1, y + 10 + 8, x + (flip ? -1 : 1) * 1, y + 30 + 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 1, y + 10 + 8, x + (flip ? -1 : 1) * 1, y + 30 + 5, x + (flip ? -1 : 1) * -5, y + 10 + 8);
                g.setColor(0xffffff);
                g.fillTriangle(x + (flip ? -1 : 1) * 15, y + 0 + 1, x + (flip ? -1 : 1) * 40, y + 0 + 6, x + (flip ? -1 : 1) * 25, y + 10 + 0);
                break;
            // Variant 3 shifts the grey outline about 47 units further in the +dx direction
            // compared with variant 2. For example, the first vertex moves from -95 to -48, and
            // the right edge reaches +166.
            case 3:
                g.setColor(0x333333);
                g.fillTriangle(x + (flip ? -1 : 1) * -48, y - 10 - 8, x + (flip ? -1 : 1) * 41, y - 10 - 8, x + (flip ? -1 : 1) * -11, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 41, y - 10 - 8, x + (flip ? -1 : 1) * -11, y - 10 - 6, x + (flip ? -1 : 1) * 41, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -11, y - 10 - 6, x + (flip ? -1 : 1) * 41, y - 10 - 5, x + (flip ? -1 : 1) * -68, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 41, y - 10 - 5, x + (flip ? -1 : 1) * -68, y - 10 - 5, x + (flip ? -1 : 1) * 41, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -68, y - 10 - 5, x + (flip ? -1 : 1) * 41, y - 10 - 1, x + (flip ? -1 : 1) * -10, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 41, y - 10 - 1, x + (flip ? -1 : 1) * -10, y - 10 - 1, x + (flip ? -1 : 1) * 41, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -10, y - 10 - 1, x + (flip ? -1 : 1) * 41, y - 10 + 0, x + (flip ? -1 : 1) * -50, y + 0 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 41, y - 10 + 0, x + (flip ? -1 : 1) * -50, y + 0 - 6, x + (flip ? -1 : 1) * 41, y + 0 - 6);
                g.setColor(0x333333);
                g.fillTriangle(x + (flip ? -1 : 1) * -5, y - 30 - 6, x + (flip ? -1 : 1) * 43, y - 30 + 0, x + (flip ? -1 : 1) * 36, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 43, y - 30 + 0, x + (flip ? -1 : 1) * 36, y - 20 + 0, x + (flip ? -1 : 1) * 71, y - 20 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 36, y - 20 + 0, x + (flip ? -1 : 1) * 71, y - 20 - 5, x + (flip ? -1 : 1) * 10, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 71, y - 20 - 5, x + (flip ? -1 : 1) * 10, y - 20 - 1, x + (flip ? -1 : 1) * 105, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 10, y - 20 - 1, x + (flip ? -1 : 1) * 105, y - 20 + 0, x + (flip ? -1 : 1) * 26, y + 0 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 105, y - 20 + 0, x + (flip ? -1 : 1) * 26, y + 0 - 6, x + (flip ? -1 : 1) * 158, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 26, y + 0 - 6, x + (flip ? -1 : 1) * 158, y - 10 - 1, x + (flip ? -1 : 1) * 8, y + 0 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 158, y - 10 - 1, x + (flip ? -1 : 1) * 8, y + 0 + 0, x + (flip ? -1 : 1) * 103, y + 0 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * 8, y + 0 + 0, x + (flip ? -1 : 1) * 103, y + 0 - 3, x + (flip ? -1 : 1) * 28, y + 0 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 103, y + 0 - 3, x + (flip ? -1 : 1) * 28, y + 0 + 0, x + (flip ? -1 : 1) * 63, y + 0 + 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 28, y + 0 + 0, x + (flip ? -1 : 1) * 63, y + 0 + 1, x + (flip ? -1 : 1) * -6, y + 10 + 3);
                // In this variant the yellow layer comes before the lighter greys, so those greys
                // are painted over the yellow. This is the reverse of the order used in variants 0
                // to 2.
                g.setColor(0xffff00);
                g.fillTriangle(x + (flip ? -1 : 1) * -25, y - 40 - 3, x + (flip ? -1 : 1) * 36, y - 20 - 1, x + (flip ? -1 : 1) * 16, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 36, y - 20 - 1, x + (flip ? -1 : 1) * 16, y - 20 + 0, x + (flip ? -1 : 1) * 45, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 16, y - 20 + 0, x + (flip ? -1 : 1) * 45, y - 10 - 6, x + (flip ? -1 : 1) * -76, y - 30 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 45, y - 10 - 6, x + (flip ? -1 : 1) * -76, y - 30 - 5, x + (flip ? -1 : 1) * 56, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -76, y - 30 - 5, x + (flip ? -1 : 1) * 56, y - 10 - 6, x + (flip ? -1 : 1) * 20, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 56, y - 10 - 6, x + (flip ? -1 : 1) * 20, y - 10 - 6, x + (flip ? -1 : 1) * 40, y + 0 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * 20, y - 10 - 6, x + (flip ? -1 : 1) * 40, y + 0 - 8, x + (flip ? -1 : 1) * -1, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 40, y + 0 - 8, x + (flip ? -1 : 1) * -1, y - 10 - 6, x + (flip ? -1 : 1) * 61, y + 0 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -1, y - 10 - 6, x + (flip ? -1 : 1) * 61, y + 0 - 5, x + (flip ? -1 : 1) * 21, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 61, y + 0 - 5, x + (flip ? -1 : 1) * 21, y - 10 - 1, x + (flip ? -1 : 1) * 50, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 21, y - 10 - 1, x + (flip ? -1 : 1) * 50, y - 10 - 1, x + (flip ? -1 : 1) * -10, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 50, y - 10 - 1, x + (flip ? -1 : 1) * -10, y - 10 + 0, x + (flip ? -1 : 1) * 55, y + 0 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * -10, y - 10 + 0, x + (flip ? -1 : 1) * 55, y + 0 - 8, x + (flip ? -1 : 1) * 8, y + 0 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 55, y + 0 - 8, x + (flip ? -1 : 1) * 8, y + 0 - 6, x + (flip ? -1 : 1) * 50, y + 0 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * 8, y + 0 - 6, x + (flip ? -1 : 1) * 50, y + 0 - 3, x + (flip ? -1 : 1) * -58, y + 0 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 50, y + 0 - 3, x + (flip ? -1 : 1) * -58, y + 0 + 0, x + (flip ? -1 : 1) * 46, y + 0 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -58, y + 0 + 0, x + (flip ? -1 : 1) * 46, y + 0 - 6, x + (flip ? -1 : 1) * 18, y + 0 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * 46, y + 0 - 6, x + (flip ? -1 : 1) * 18, y + 0 - 3, x + (flip ? -1 : 1) * 46, y + 0 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 18, y + 0 - 3, x + (flip ? -1 : 1) * 46, y + 0 - 5, x + (flip ? -1 : 1) * -25, y + 10 + 8);
                g.fillTriangle(x + (flip ? -1 : 1) * 46, y + 0 - 5, x + (flip ? -1 : 1) * -25, y + 10 + 8, x + (flip ? -1 : 1) * 26, y + 0 + 1);
                g.setColor(0x666666);
                g.fillTriangle(x + (flip ? -1 : 1) * -1, y - 30 - 5, x + (flip ? -1 : 1) * 51, y - 20 - 8, x + (flip ? -1 : 1) * 31, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 51, y - 20 - 8, x + (flip ? -1 : 1) * 31, y - 20 - 1, x + (flip ? -1 : 1) * 85, y - 20 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * 31, y - 20 - 1, x + (flip ? -1 : 1) * 85, y - 20 - 3, x + (flip ? -1 : 1) * 11, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 85, y - 20 - 3, x + (flip ? -1 : 1) * 11, y - 20 - 1, x + (flip ? -1 : 1) * 160, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 11, y - 20 - 1, x + (flip ? -1 : 1) * 160, y - 10 + 0, x + (flip ? -1 : 1) * 40, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 160, y - 10 + 0, x + (flip ? -1 : 1) * 40, y - 10 + 0, x + (flip ? -1 : 1) * 106, y + 0 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * 40, y - 10 + 0, x + (flip ? -1 : 1) * 106, y + 0 - 8, x + (flip ? -1 : 1) * 13, y + 0 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 106, y + 0 - 8, x + (flip ? -1 : 1) * 13, y + 0 - 1, x + (flip ? -1 : 1) * 80, y + 0 - 6);
                g.setColor(0x999999);
                g.fillTriangle(x + (flip ? -1 : 1) * -5, y - 30 - 6, x + (flip ? -1 : 1) * 50, y - 20 - 8, x + (flip ? -1 : 1) * 25, y - 20 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * 50, y - 20 - 8, x + (flip ? -1 : 1) * 25, y - 20 - 3, x + (flip ? -1 : 1) * 101, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 25, y - 20 - 3, x + (flip ? -1 : 1) * 101, y - 20 - 1, x + (flip ? -1 : 1) * 11, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 101, y - 20 - 1, x + (flip ? -1 : 1) * 11, y - 20 + 0, x + (flip ? -1 : 1) * 166, y - 10 + 0);
                // The single lightest-grey triangle is drawn last, so it stays on top of the
                // yellow and grey layers.
                g.setColor(0xCCCCCC);
                g.fillTriangle(x + (flip ? -1 : 1) * 10, y - 20 - 1, x + (flip ? -1 : 1) * 145, y - 10 - 1, x + (flip ? -1 : 1) * 38, y - 10 + 0);
                break;
            // Any state other than 0 to 3 falls through to here. Nothing is drawn and the
            // painter's colour is left unchanged.
            default:
                break;
        }
    }

}
