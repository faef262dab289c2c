package com.quadalio.SwordRequiem;

// Shapes are drawn relative to (x, y); when flipped is set, every horizontal offset is mirrored around x.
public class ShapeRenderer {
    /**
     * Fixed at class initialisation as offsetY plus 10, so it sits ten pixels below offsetY.
     * Changing offsetY afterwards does not move it.
     */
    static final int contentY = offsetY + 10;
    public static int modeDefault = 0;
    public static int modeWalk = 1;
    /**
     * Draws one of three wave frames chosen by frame % 3. Frame 3 gives case 0 and frame 4 gives
     * case 1. Frame 5 gives remainder 2, which has no case and draws nothing. In Java a negative
     * frame gives a negative remainder (for example -1), which also draws nothing.
     */
    public static void drawWaveFrame(Gfx.Painter p, int frame, int x, int y, boolean flipped) {
        // Only remainders 0 and 1 paint anything, so the wave shows on two of every three frames.
        switch(frame % 3) {
            case 0:
            // The pale colour is filled first, and the 0x66ffff strip is painted over it. Swapping
            // the two blocks would hide the pale layer under the brighter one.
            p.setColor(0xe8fafa);
            // Each later call reuses the last two vertices of the previous triangle, forming a
            // strip. Editing one vertex therefore changes two or three neighbouring triangles.
            // Each y is a base plus a small offset, e.g. y + (-10) - (3) is y - 13. With flipped
            // set, the x offset -31 lands at x + 31.
            p.fillTriangle(x + (flipped ? -1 : 1) * (0), y + (0) + (0), x + (flipped ? -1 : 1) * (-31), y + (-10) - (3), x + (flipped ? -1 : 1) * (-13), y + (-10) - (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-31), y + (-10) - (3), x + (flipped ? -1 : 1) * (-13), y + (-10) - (6), x + (flipped ? -1 : 1) * (-50), y + (-20) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-13), y + (-10) - (6), x + (flipped ? -1 : 1) * (-50), y + (-20) - (1), x + (flipped ? -1 : 1) * (-21), y + (-30) + (0));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-50), y + (-20) - (1), x + (flipped ? -1 : 1) * (-21), y + (-30) + (0), x + (flipped ? -1 : 1) * (-71), y + (-40) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-21), y + (-30) + (0), x + (flipped ? -1 : 1) * (-71), y + (-40) - (1), x + (flipped ? -1 : 1) * (-23), y + (-40) - (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-71), y + (-40) - (1), x + (flipped ? -1 : 1) * (-23), y + (-40) - (6), x + (flipped ? -1 : 1) * (-70), y + (-60) - (5));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-23), y + (-40) - (6), x + (flipped ? -1 : 1) * (-70), y + (-60) - (5), x + (flipped ? -1 : 1) * (-11), y + (-60) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-70), y + (-60) - (5), x + (flipped ? -1 : 1) * (-11), y + (-60) - (1), x + (flipped ? -1 : 1) * (-51), y + (-80) - (5));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-11), y + (-60) - (1), x + (flipped ? -1 : 1) * (-51), y + (-80) - (5), x + (flipped ? -1 : 1) * (5), y + (-70) - (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-51), y + (-80) - (5), x + (flipped ? -1 : 1) * (5), y + (-70) - (6), x + (flipped ? -1 : 1) * (-21), y + (-90) - (5));
            p.fillTriangle(x + (flipped ? -1 : 1) * (5), y + (-70) - (6), x + (flipped ? -1 : 1) * (-21), y + (-90) - (5), x + (flipped ? -1 : 1) * (21), y + (-80) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-21), y + (-90) - (5), x + (flipped ? -1 : 1) * (21), y + (-80) - (1), x + (flipped ? -1 : 1) * (10), y + (-100) + (0));
            p.fillTriangle(x + (flipped ? -1 : 1) * (21), y + (-80) - (1), x + (flipped ? -1 : 1) * (10), y + (-100) + (0), x + (flipped ? -1 : 1) * (50), y + (-80) - (8));
            p.fillTriangle(x + (flipped ? -1 : 1) * (10), y + (-100) + (0), x + (flipped ? -1 : 1) * (50), y + (-80) - (8), x + (flipped ? -1 : 1) * (48), y + (-100) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (50), y + (-80) - (8), x + (flipped ? -1 : 1) * (48), y + (-100) - (1), x + (flipped ? -1 : 1) * (80), y + (-90) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (48), y + (-100) - (1), x + (flipped ? -1 : 1) * (80), y + (-90) - (1), x + (flipped ? -1 : 1) * (91), y + (-100) - (3));
            p.fillTriangle(x + (flipped ? -1 : 1) * (80), y + (-90) - (1), x + (flipped ? -1 : 1) * (91), y + (-100) - (3), x + (flipped ? -1 : 1) * (111), y + (-90) - (3));
            p.fillTriangle(x + (flipped ? -1 : 1) * (91), y + (-100) - (3), x + (flipped ? -1 : 1) * (111), y + (-90) - (3), x + (flipped ? -1 : 1) * (166), y + (-90) - (8));
            p.setColor(0x66ffff);
            // This strip starts one pixel left of the pale strip's first vertex. Like the pale
            // strip, it ends near x + 161 to x + 166 at y - 98.
            p.fillTriangle(x + (flipped ? -1 : 1) * (-1), y + (0) + (0), x + (flipped ? -1 : 1) * (-21), y + (-20) - (8), x + (flipped ? -1 : 1) * (-43), y + (-30) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-21), y + (-20) - (8), x + (flipped ? -1 : 1) * (-43), y + (-30) - (1), x + (flipped ? -1 : 1) * (-23), y + (-40) - (8));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-43), y + (-30) - (1), x + (flipped ? -1 : 1) * (-23), y + (-40) - (8), x + (flipped ? -1 : 1) * (-45), y + (-50) - (5));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-23), y + (-40) - (8), x + (flipped ? -1 : 1) * (-45), y + (-50) - (5), x + (flipped ? -1 : 1) * (-6), y + (-60) - (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-45), y + (-50) - (5), x + (flipped ? -1 : 1) * (-6), y + (-60) - (6), x + (flipped ? -1 : 1) * (-31), y + (-70) - (3));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-6), y + (-60) - (6), x + (flipped ? -1 : 1) * (-31), y + (-70) - (3), x + (flipped ? -1 : 1) * (30), y + (-80) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-31), y + (-70) - (3), x + (flipped ? -1 : 1) * (30), y + (-80) - (1), x + (flipped ? -1 : 1) * (-11), y + (-80) - (5));
            p.fillTriangle(x + (flipped ? -1 : 1) * (30), y + (-80) - (1), x + (flipped ? -1 : 1) * (-11), y + (-80) - (5), x + (flipped ? -1 : 1) * (66), y + (-90) + (0));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-11), y + (-80) - (5), x + (flipped ? -1 : 1) * (66), y + (-90) + (0), x + (flipped ? -1 : 1) * (50), y + (-90) - (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (66), y + (-90) + (0), x + (flipped ? -1 : 1) * (50), y + (-90) - (6), x + (flipped ? -1 : 1) * (161), y + (-90) - (8));
            break;
            case 1:
            p.setColor(0xe8fbfb);
            // This frame's first vertex is x + 80 and the strip runs left to x - 365, so it
            // reaches much further left than case 0.
            p.fillTriangle(x + (flipped ? -1 : 1) * (80), y + (-10) - (3), x + (flipped ? -1 : 1) * (-43), y + (0) + (6), x + (flipped ? -1 : 1) * (-36), y + (10) + (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-43), y + (0) + (6), x + (flipped ? -1 : 1) * (-36), y + (10) + (6), x + (flipped ? -1 : 1) * (-168), y + (10) + (0));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-36), y + (10) + (6), x + (flipped ? -1 : 1) * (-168), y + (10) + (0), x + (flipped ? -1 : 1) * (-168), y + (20) + (8));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-168), y + (10) + (0), x + (flipped ? -1 : 1) * (-168), y + (20) + (8), x + (flipped ? -1 : 1) * (-215), y + (0) + (5));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-168), y + (20) + (8), x + (flipped ? -1 : 1) * (-215), y + (0) + (5), x + (flipped ? -1 : 1) * (-251), y + (20) + (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-215), y + (0) + (5), x + (flipped ? -1 : 1) * (-251), y + (20) + (6), x + (flipped ? -1 : 1) * (-253), y + (0) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-251), y + (20) + (6), x + (flipped ? -1 : 1) * (-253), y + (0) - (1), x + (flipped ? -1 : 1) * (-306), y + (10) + (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-253), y + (0) - (1), x + (flipped ? -1 : 1) * (-306), y + (10) + (6), x + (flipped ? -1 : 1) * (-281), y + (-10) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-306), y + (10) + (6), x + (flipped ? -1 : 1) * (-281), y + (-10) - (1), x + (flipped ? -1 : 1) * (-348), y + (0) + (3));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-281), y + (-10) - (1), x + (flipped ? -1 : 1) * (-348), y + (0) + (3), x + (flipped ? -1 : 1) * (-306), y + (-30) + (0));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-348), y + (0) + (3), x + (flipped ? -1 : 1) * (-306), y + (-30) + (0), x + (flipped ? -1 : 1) * (-365), y + (-20) - (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-306), y + (-30) + (0), x + (flipped ? -1 : 1) * (-365), y + (-20) - (6), x + (flipped ? -1 : 1) * (-318), y + (-50) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-365), y + (-20) - (6), x + (flipped ? -1 : 1) * (-318), y + (-50) - (1), x + (flipped ? -1 : 1) * (-356), y + (-50) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-318), y + (-50) - (1), x + (flipped ? -1 : 1) * (-356), y + (-50) - (1), x + (flipped ? -1 : 1) * (-308), y + (-80) - (3));
            // The brighter strip is painted over the pale one. Both strips end on the same vertex,
            // (-308, y - 83), so their tips meet.
            p.setColor(0x99ffff);
            p.fillTriangle(x + (flipped ? -1 : 1) * (75), y + (-10) - (3), x + (flipped ? -1 : 1) * (-45), y + (0) + (5), x + (flipped ? -1 : 1) * (-45), y + (10) + (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-45), y + (0) + (5), x + (flipped ? -1 : 1) * (-45), y + (10) + (1), x + (flipped ? -1 : 1) * (-135), y + (0) + (8));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-45), y + (10) + (1), x + (flipped ? -1 : 1) * (-135), y + (0) + (8), x + (flipped ? -1 : 1) * (-141), y + (10) + (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-135), y + (0) + (8), x + (flipped ? -1 : 1) * (-141), y + (10) + (6), x + (flipped ? -1 : 1) * (-215), y + (0) + (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-141), y + (10) + (6), x + (flipped ? -1 : 1) * (-215), y + (0) + (6), x + (flipped ? -1 : 1) * (-245), y + (10) + (5));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-215), y + (0) + (6), x + (flipped ? -1 : 1) * (-245), y + (10) + (5), x + (flipped ? -1 : 1) * (-280), y + (-10) + (0));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-245), y + (10) + (5), x + (flipped ? -1 : 1) * (-280), y + (-10) + (0), x + (flipped ? -1 : 1) * (-298), y + (0) - (3));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-280), y + (-10) + (0), x + (flipped ? -1 : 1) * (-298), y + (0) - (3), x + (flipped ? -1 : 1) * (-301), y + (-20) - (8));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-298), y + (0) - (3), x + (flipped ? -1 : 1) * (-301), y + (-20) - (8), x + (flipped ? -1 : 1) * (-330), y + (-20) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-301), y + (-20) - (8), x + (flipped ? -1 : 1) * (-330), y + (-20) - (1), x + (flipped ? -1 : 1) * (-315), y + (-50) + (0));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-330), y + (-20) - (1), x + (flipped ? -1 : 1) * (-315), y + (-50) + (0), x + (flipped ? -1 : 1) * (-340), y + (-40) - (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-315), y + (-50) + (0), x + (flipped ? -1 : 1) * (-340), y + (-40) - (6), x + (flipped ? -1 : 1) * (-313), y + (-60) - (5));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-340), y + (-40) - (6), x + (flipped ? -1 : 1) * (-313), y + (-60) - (5), x + (flipped ? -1 : 1) * (-325), y + (-60) - (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-313), y + (-60) - (5), x + (flipped ? -1 : 1) * (-325), y + (-60) - (6), x + (flipped ? -1 : 1) * (-308), y + (-80) - (3));
            break;

            default: break;
        }
    }
    /**
     * Takes no frame, so the same five layered triangles are drawn every call. Each setColor block
     * paints over the earlier ones, so the order sets which shade shows where they overlap.
     */
    public static void drawFixedFigure(Gfx.Painter p, int x, int y, boolean flipped) {
        // The black pair is a two-triangle strip sharing the vertices at (-56, -48) and (-18,
        // -68).
        p.setColor(0x000000);
        p.fillTriangle(x + (flipped ? -1 : 1) * (-66), y + (-100) - (1), x + (flipped ? -1 : 1) * (-56), y + (-40) - (8), x + (flipped ? -1 : 1) * (-18), y + (-60) - (8));
        p.fillTriangle(x + (flipped ? -1 : 1) * (-56), y + (-40) - (8), x + (flipped ? -1 : 1) * (-18), y + (-60) - (8), x + (flipped ? -1 : 1) * (43), y + (60) + (3));
        p.setColor(0x333333);
        p.fillTriangle(x + (flipped ? -1 : 1) * (-66), y + (-100) - (3), x + (flipped ? -1 : 1) * (-53), y + (-40) - (8), x + (flipped ? -1 : 1) * (36), y + (50) + (3));
        p.setColor(0xcccccc);
        p.fillTriangle(x + (flipped ? -1 : 1) * (-61), y + (-90) - (5), x + (flipped ? -1 : 1) * (-18), y + (-60) - (3), x + (flipped ? -1 : 1) * (31), y + (40) + (5));
        p.setColor(0xffffff);
        p.fillTriangle(x + (flipped ? -1 : 1) * (-20), y + (-60) - (3), x + (flipped ? -1 : 1) * (-26), y + (-40) - (5), x + (flipped ? -1 : 1) * (30), y + (40) + (0));
        p.setColor(0x666666);
        p.fillTriangle(x + (flipped ? -1 : 1) * (-53), y + (-40) - (8), x + (flipped ? -1 : 1) * (-30), y + (-40) - (5), x + (flipped ? -1 : 1) * (28), y + (40) + (1));
    }
    /**
     * Draws a two-triangle strip in one colour for variant 0, 1 or 2. Any other variant draws
     * nothing.
     */
    public static void drawVariantSprite(Gfx.Painter p, int x, int y, boolean flipped, int variant) {
        // Runs before the switch, so it is called for every variant, including those that draw
        // nothing. No other method here calls it.
        Gfx.GfxUtil.clipToScreen(p);
        switch(variant) {
            case 0:
            p.setColor(0x999999);
            p.fillTriangle(x + (flipped ? -1 : 1) * (-315), y + (-160) - (3), x + (flipped ? -1 : 1) * (-201), y + (-140) - (1), x + (flipped ? -1 : 1) * (-201), y + (-120) - (6));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-201), y + (-140) - (1), x + (flipped ? -1 : 1) * (-201), y + (-120) - (6), x + (flipped ? -1 : 1) * (-98), y + (-100) - (1));
            break;
            case 1:
            p.setColor(0x000000);
            p.fillTriangle(x + (flipped ? -1 : 1) * (-183), y + (-130) + (0), x + (flipped ? -1 : 1) * (-90), y + (-90) - (5), x + (flipped ? -1 : 1) * (-100), y + (-80) - (1));
            p.fillTriangle(x + (flipped ? -1 : 1) * (-90), y + (-90) - (5), x + (flipped ? -1 : 1) * (-100), y + (-80) - (1), x + (flipped ? -1 : 1) * (-3), y + (-30) - (3));
            break;
            case 2:
            p.setColor(0xffffff);
            p.fillTriangle(x + (flipped ? -1 : 1) * (-68), y + (-80) + (0), x + (flipped ? -1 : 1) * (1), y + (-20) + (0), x + (flipped ? -1 : 1) * (-15), y + (-10) + (0));
            p.fillTriangle(x + (flipped ? -1 : 1) * (1), y + (-20) + (0), x + (flipped ? -1 : 1) * (-15), y + (-10) + (0), x + (flipped ? -1 : 1) * (61), y + (60) + (5));
            break;

            default: break;
        }
    }
    /**
     * Draws concentric filled ellipses centred near (x, y), with no flip because the shape is
     * symmetric. Each fillArc call spans 0 to 360 degrees, a full ellipse. The outer box x - 21 to
     * x + 22 is 43 wide, so its centre is half a pixel right of x.
     */
    public static void drawBadge(Gfx.Painter p, int frame, int x, int y) {
        // Even frames draw three layers and odd frames two. A negative odd frame gives remainder
        // -1, which is not 0, so it also takes the two-layer branch.
        if((frame % 2) == 0) {
            p.setColor(0x33ffff);
            // Layers run from largest to smallest so each smaller one stays visible. Reversing the
            // order would cover the inner ones.
            p.fillArc(x + (0) - (21), y + (-20) - (1), 43, 43, 0, 360);
            p.setColor(0x99ffff);
            p.fillArc(x + (0) - (15), y + (-10) - (5), 30, 30, 0, 360);
            p.setColor(0xffffff);
            // 16 wide by 20 tall, from x - 8 and y - 10, so this ellipse is centred exactly on (x,
            // y) and is taller than wide.
            p.fillArc(x + (0) - (8), y + (-10) + (0), 16, 20, 0, 360);
        }
        else {
            // Odd frames redraw the outer two ellipses one shade lighter each and leave out the
            // white core. This makes the badge alternate in brightness between frames.
            p.setColor(0x99ffff);
            p.fillArc(x + (0) - (21), y + (-20) - (1), 43, 43, 0, 360);
            p.setColor(0xffffff);
            p.fillArc(x + (0) - (15), y + (-10) - (5), 30, 30, 0, 360);
        }
    }
    /**
     * The 10 is added to x itself, not multiplied by the flip sign, so the shift is 10 pixels
     * right in both orientations.
     */
    public static void drawPatternShifted(Gfx.Painter p, int frame, int x, int y, boolean flipped) {
        drawPattern(p, frame, x + 10, y, flipped);
    }
    /**
     * Three parts, each a black two-triangle strip followed by lighter single triangles painted on
     * top. Moving a black strip after its fills would cover them.
     */
    public static void drawHeroPose(Gfx.Painter p, int x, int y, boolean flipped) {
        p.setColor(0x000000);
        p.fillTriangle(x + (flipped ? -1 : 1) * (-150), y + (-120) - (8), x + (flipped ? -1 : 1) * (-78), y + (-50) - (1), x + (flipped ? -1 : 1) * (-61), y + (-70) - (8));
        p.fillTriangle(x + (flipped ? -1 : 1) * (-78), y + (-50) - (1), x + (flipped ? -1 : 1) * (-61), y + (-70) - (8), x + (flipped ? -1 : 1) * (11), y + (0) + (1));
        p.setColor(0xffffff);
        p.fillTriangle(x + (flipped ? -1 : 1) * (-136), y + (-110) - (6), x + (flipped ? -1 : 1) * (-83), y + (-50) - (8), x + (flipped ? -1 : 1) * (-3), y + (0) - (8));
        p.setColor(0x999999);
        p.fillTriangle(x + (flipped ? -1 : 1) * (-131), y + (-110) - (3), x + (flipped ? -1 : 1) * (-61), y + (-70) - (5), x + (flipped ? -1 : 1) * (0), y + (0) - (5));
        p.setColor(0x000000);
        p.fillTriangle(x + (flipped ? -1 : 1) * (-230), y + (-50) - (5), x + (flipped ? -1 : 1) * (-113), y + (-40) - (6), x + (flipped ? -1 : 1) * (-126), y + (-10) - (6));
        p.fillTriangle(x + (flipped ? -1 : 1) * (-113), y + (-40) - (6), x + (flipped ? -1 : 1) * (-126), y + (-10) - (6), x + (flipped ? -1 : 1) * (-13), y + (0) - (3));
        p.setColor(0xcccccc);
        p.fillTriangle(x + (flipped ? -1 : 1) * (-210), y + (-50) - (1), x + (flipped ? -1 : 1) * (-116), y + (-40) - (5), x + (flipped ? -1 : 1) * (-23), y + (0) - (5));
        p.setColor(0x000000);
        // The third part reaches up to y - 168, the highest point of this pose.
        p.fillTriangle(x + (flipped ? -1 : 1) * (-78), y + (-160) - (8), x + (flipped ? -1 : 1) * (-75), y + (-120) - (8), x + (flipped ? -1 : 1) * (-51), y + (-140) + (0));
        p.fillTriangle(x + (flipped ? -1 : 1) * (-75), y + (-120) - (8), x + (flipped ? -1 : 1) * (-51), y + (-140) + (0), x + (flipped ? -1 : 1) * (-6), y + (-20) - (6));
        p.setColor(0xffffff);
        p.fillTriangle(x + (flipped ? -1 : 1) * (-76), y + (-160) - (3), x + (flipped ? -1 : 1) * (-73), y + (-130) + (0), x + (flipped ? -1 : 1) * (-5), y + (-20) - (1));
        p.setColor(0x666666);
        p.fillTriangle(x + (flipped ? -1 : 1) * (-76), y + (-160) - (3), x + (flipped ? -1 : 1) * (-53), y + (-130) - (8), x + (flipped ? -1 : 1) * (-11), y + (-30) - (5));
        p.setColor(0xffffff);
        // This white triangle is drawn last, over the grey one from the second part. It is not
        // layered with the third part, which lies further up.
        p.fillTriangle(x + (flipped ? -1 : 1) * (-213), y + (-50) - (1), x + (flipped ? -1 : 1) * (-120), y + (-10) - (8), x + (flipped ? -1 : 1) * (-26), y + (0) - (8));
    }
}
