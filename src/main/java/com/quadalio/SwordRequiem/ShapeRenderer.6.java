package com.quadalio.SwordRequiem;

// Every horizontal offset is multiplied by (mirror ? -1 : 1) so that a shape can be drawn facing either way.
public class ShapeRenderer {
    /**
     * Evaluated once when the class initialises, so later changes to offsetY do not move contentY.
     */
    static final int contentY = ShapeRenderer.offsetY + 10;
    public static int defaultStyle = 3;
    /**
     * Integer division, so this is exactly 6.
     */
    public static int innerInset = 12/2;

    public static void drawIcon(GameScreen.CanvasPainter canvas, int x, int y, int type) {
        // Draws one emblem from the drawEmblems row on its own: frame 4 for type 0, any other type
        // frame 7, always 50 right of x.
        ResourceManager.getInstance().getAnimationExSilent(30).draw(canvas, type == 0 ? 4 : 7, x + 50, y);
    }

    public static void drawUnit(GameScreen.CanvasPainter artist, int swirl, int x, int iconId, int lineY, boolean iconMirror) {
        // Java's % keeps the sign of the dividend. A non-negative swirl gives -4..25 (for example
        // 35 gives 35 % 30 - 4 = 1), and a negative swirl gives -33..-4.
        int swirlId = (swirl % 30) - 4;
        // iconId is used as a horizontal offset here, so it flips with iconMirror. drawSymbol
        // below gets the raw swirl, not swirlId.
        drawSwirlDark(artist, swirlId, (iconMirror ? -1 : 1) * iconId + x, lineY, iconMirror);
        drawSymbol(artist, swirl, x, lineY, iconMirror);
    }

    public static void drawCursor(GameScreen.CanvasPainter canvas, int type, int x, int y, boolean mirror) {
        // Any type other than 0, 1 or 2 draws nothing.
        switch (type) {
            case 0:
                canvas.setColorf(0xccffff);
                // The pale bar is painted before the white core so the core stays visible on top.
                // The centre bars use a zero offset and never move with mirror.
                canvas.fillRectOffset((mirror ? -1 : 1) * 0 + x - 15, y - 380 - 5, 30, 386);
                canvas.setColorf(0xffffff);
                canvas.fillRectOffset((mirror ? -1 : 1) * 0 + x - 11, y - 380 - 3, 23, 383);
                canvas.setColorf(0xccffff);
                // Mirroring swaps the two side rails. This one spans y-390..y+3 and the other
                // spans y-398..y+2, so mirror decides which side reaches higher.
                canvas.fillRectOffset((mirror ? -1 : 1) * -21 + x - 3, y - 390 + 0, 6, 393);
                canvas.setColorf(0xccffff);
                canvas.fillRectOffset((mirror ? -1 : 1) * 21 + x - 3, y - 390 - 8, 6, 400);
                break;

            case 1:
                canvas.setColorf(0xccffff);
                canvas.fillRectOffset((mirror ? -1 : 1) * 0 + x - 8, y - 450 - 1, 16, 453);
                canvas.setColorf(0xffffff);
                canvas.fillRectOffset((mirror ? -1 : 1) * 0 + x - 6, y - 450 + 0, 13, 450);
                canvas.setColorf(0xccffff);
                canvas.fillRectOffset((mirror ? -1 : 1) * -13 + x - 1, y - 390 + 0, 3, 393);
                canvas.setColorf(0xccffff);
                canvas.fillRectOffset((mirror ? -1 : 1) * 13 + x - 1, y - 390 - 8, 3, 400);
                break;

            case 2:
                canvas.setColorf(0xffffff);
                canvas.fillRectOffset((mirror ? -1 : 1) * 0 + x - 3, y - 400 - 6, 6, 406);
                break;

            default:
                break;
        }
    }

    /**
     * Here the flag flips vertical offsets, not horizontal ones, and is also passed through to
     * drawTorch. For example, with full true and y = 100 the four small torches land at y 183,
     * 228, 35 and -28.
     */
    public static void drawBurst(GameScreen.CanvasPainter artist, int x, int y, int grid, boolean full, boolean large) {
        if (large) {
            // The large form draws a single torch whose grid is 40 above the caller's.
            drawTorch(artist, x - 8, (full ? -1 : 1) * 1 + y, grid + 40 + 0, full);
        } else {
            drawTorch(artist, x - 2, (full ? -1 : 1) * -83 + y, grid - 20 - 8, full);
            drawTorch(artist, x, (full ? -1 : 1) * -128 + y, grid + 0 + 8, full);
            drawTorch(artist, x - 4, (full ? -1 : 1) * 65 + y, grid - 30 - 5, full);
            drawTorch(artist, x - 6, (full ? -1 : 1) * 128 + y, grid + 10 + 0, full);
        }
    }

    public static void drawLogo(GameScreen.CanvasPainter canvas, int x, int y, boolean flipped) {
        // Later triangles overlap earlier ones, so the call order sets the layering of the nine
        // facets.
        canvas.setColorf(0x00CCFF);
        canvas.fillTriangleOffset(x + (flipped ? -1 : 1) * -16, y + 0 - 3, x + (flipped ? -1 : 1) * 0, y - 60 - 1, x + (flipped ? -1 : 1) * 15, y + 0 - 1);

        canvas.setColorf(0x00CCCC);
        canvas.fillTriangleOffset(x + (flipped ? -1 : 1) * -26, y + 0 + 0, x + (flipped ? -1 : 1) * -56, y - 40 - 1, x + (flipped ? -1 : 1) * -3, y + 0 + 0);

        canvas.setColorf(0x009999);
        canvas.fillTriangleOffset(x + (flipped ? -1 : 1) * -1, y + 0 + 0, x + (flipped ? -1 : 1) * 15, y + 0 - 1, x + (flipped ? -1 : 1) * 46, y - 40 + 0);

        canvas.setColorf(0x33FFFF);
        canvas.fillTriangleOffset(x + (flipped ? -1 : 1) * -26, y + 0 + 0, x + (flipped ? -1 : 1) * -8, y + 0 + 0, x + (flipped ? -1 : 1) * -40, y - 50 - 1);

        canvas.setColorf(0x66FFFF);
        canvas.fillTriangleOffset(x + (flipped ? -1 : 1) * -6, y + 0 + 0, x + (flipped ? -1 : 1) * 20, y - 40 - 5, x + (flipped ? -1 : 1) * 15, y + 0 + 0);

        canvas.setColorf(0x33FFFF);
        canvas.fillTriangleOffset(x + (flipped ? -1 : 1) * -13, y + 0 + 0, x + (flipped ? -1 : 1) * 18, y + 0 + 0, x + (flipped ? -1 : 1) * 60, y - 20 - 1);

        canvas.setColorf(0x66FFFF);
        canvas.fillTriangleOffset(x + (flipped ? -1 : 1) * -33, y + 0 + 0, x + (flipped ? -1 : 1) * -8, y + 0 + 0, x + (flipped ? -1 : 1) * -58, y - 20 - 3);

        canvas.setColorf(0x99FFFF);
        canvas.fillTriangleOffset(x + (flipped ? -1 : 1) * -13, y + 0 + 0, x + (flipped ? -1 : 1) * 13, y + 0 - 1, x + (flipped ? -1 : 1) * -25, y - 20 - 5);

        canvas.setColorf(0xCCFFFF);
        canvas.fillTriangleOffset(x + (flipped ? -1 : 1) * 0, y + 0 - 1, x + (flipped ? -1 : 1) * 18, y + 0 + 0, x + (flipped ? -1 : 1) * 30, y - 20 - 6);
    }

    /**
     * colour selects the shape as well as the fill: 7, 4 or 3 triangles. Any other value draws
     * nothing.
     */
    public static void drawBanner(GameScreen.CanvasPainter canvas, int x, int y, boolean mirror, int colour) {
        switch (colour) {
            case 0:
                canvas.setColorf(0xccffff);
                // The triangles form a strip: each call reuses the last two vertices of the one
                // before. Moving one point means editing it in up to three consecutive calls.
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -235, y - 230 - 5, x + (mirror ? -1 : 1) * -193, y - 170 - 5, x + (mirror ? -1 : 1) * -140, y - 110 + 0);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -193, y - 170 - 5, x + (mirror ? -1 : 1) * -140, y - 110 + 0, x + (mirror ? -1 : 1) * -75, y - 50 - 1);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -140, y - 110 + 0, x + (mirror ? -1 : 1) * -75, y - 50 - 1, x + (mirror ? -1 : 1) * -10, y + 0 - 5);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -75, y - 50 - 1, x + (mirror ? -1 : 1) * -10, y + 0 - 5, x + (mirror ? -1 : 1) * -78, y - 100 - 5);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -10, y + 0 - 5, x + (mirror ? -1 : 1) * -78, y - 100 - 5, x + (mirror ? -1 : 1) * -125, y - 150 + 0);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -78, y - 100 - 5, x + (mirror ? -1 : 1) * -125, y - 150 + 0, x + (mirror ? -1 : 1) * -175, y - 190 - 3);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -125, y - 150 + 0, x + (mirror ? -1 : 1) * -175, y - 190 - 3, x + (mirror ? -1 : 1) * -216, y - 220 - 8);
                break;
            case 1:
                canvas.setColorf(0x990099);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -235, y - 230 - 5, x + (mirror ? -1 : 1) * -185, y - 180 - 1, x + (mirror ? -1 : 1) * -130, y - 110 - 6);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -185, y - 180 - 1, x + (mirror ? -1 : 1) * -130, y - 110 - 6, x + (mirror ? -1 : 1) * -43, y - 30 - 8);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -130, y - 110 - 6, x + (mirror ? -1 : 1) * -43, y - 30 - 8, x + (mirror ? -1 : 1) * -90, y - 100 + 0);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -43, y - 30 - 8, x + (mirror ? -1 : 1) * -90, y - 100 + 0, x + (mirror ? -1 : 1) * -135, y - 140 - 8);
                break;
            case 2:
                canvas.setColorf(0xffffff);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -220, y - 220 - 3, x + (mirror ? -1 : 1) * -170, y - 170 + 0, x + (mirror ? -1 : 1) * -115, y - 100 - 5);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -170, y - 170 + 0, x + (mirror ? -1 : 1) * -115, y - 100 - 5, x + (mirror ? -1 : 1) * -28, y - 20 - 6);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -115, y - 100 - 5, x + (mirror ? -1 : 1) * -28, y - 20 - 6, x + (mirror ? -1 : 1) * -85, y - 80 - 5);
                break;
            default:
                break;
        }
    }

    /**
     * The frame uses the converted index, but lookup gets the raw byte. The effect sits 35 right
     * and 7 below the icon.
     */
    public static void drawNamedIcon(GameScreen.CanvasPainter canvas, byte index, int x, int y) {
        // Same first step as drawIndexedIcon; this method adds the effect on top.
        int id = ByteIndex.toIndex(index);
        ResourceManager.getInstance().getAnimationSilent(42).draw(canvas, id, x, y);
        ResourceManager.getInstance().getEffect(2).draw(canvas, GameData.current().lookup(index), x + 30 + 5, y + 10 - 3);
    }

    /**
     * Draws one emblem from the drawEmblems row on its own: frame 6 for type 0, otherwise 9,
     * always 250 right of x.
     */
    public static void drawTeamIcon(GameScreen.CanvasPainter canvas, int x, int y, int type) {
        ResourceManager.getInstance().getAnimationExSilent(30).draw(canvas, type == 0 ? 6 : 9, x + 250, y);
    }

    public static void drawWave(GameScreen.CanvasPainter canvas, int type, int x, int y, boolean mirror) {
        // type wraps every 3, so 4 draws case 1. A negative type leaves -1 or -2, falls to default
        // and draws nothing.
        switch (type % 3) {
            case 0:
                canvas.setColorf(0x66FFFF);
                // The shapes in each case are triangle strips: consecutive calls share two
                // vertices.
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 1, y + 0 + 8, x + (mirror ? -1 : 1) * 25, y + 0 + 8, x + (mirror ? -1 : 1) * 40, y + 10 + 8);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 25, y + 0 + 8, x + (mirror ? -1 : 1) * 40, y + 10 + 8, x + (mirror ? -1 : 1) * 61, y + 10 + 1);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 40, y + 10 + 8, x + (mirror ? -1 : 1) * 61, y + 10 + 1, x + (mirror ? -1 : 1) * 41, y + 10 + 0);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 61, y + 10 + 1, x + (mirror ? -1 : 1) * 41, y + 10 + 0, x + (mirror ? -1 : 1) * 75, y + 0 - 1);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 41, y + 10 + 0, x + (mirror ? -1 : 1) * 75, y + 0 - 1, x + (mirror ? -1 : 1) * 66, y + 0 + 1);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 75, y + 0 - 1, x + (mirror ? -1 : 1) * 66, y + 0 + 1, x + (mirror ? -1 : 1) * 55, y + 0 - 8);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 66, y + 0 + 1, x + (mirror ? -1 : 1) * 55, y + 0 - 8, x + (mirror ? -1 : 1) * 36, y - 10 - 3);
                break;
            case 1:
                canvas.setColorf(0x66FFFF);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 21, y - 50 + 0, x + (mirror ? -1 : 1) * -25, y - 50 + 0, x + (mirror ? -1 : 1) * -21, y - 40 - 5);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -25, y - 50 + 0, x + (mirror ? -1 : 1) * -21, y - 40 - 5, x + (mirror ? -1 : 1) * -48, y - 50 - 1);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -21, y - 40 - 5, x + (mirror ? -1 : 1) * -48, y - 50 - 1, x + (mirror ? -1 : 1) * -41, y - 40 - 1);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -48, y - 50 - 1, x + (mirror ? -1 : 1) * -41, y - 40 - 1, x + (mirror ? -1 : 1) * -85, y - 40 + 0);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -41, y - 40 - 1, x + (mirror ? -1 : 1) * -85, y - 40 + 0, x + (mirror ? -1 : 1) * -68, y - 30 - 5);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -85, y - 40 + 0, x + (mirror ? -1 : 1) * -68, y - 30 - 5, x + (mirror ? -1 : 1) * -93, y - 30 - 1);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -68, y - 30 - 5, x + (mirror ? -1 : 1) * -93, y - 30 - 1, x + (mirror ? -1 : 1) * -48, y - 30 + 0);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -93, y - 30 - 1, x + (mirror ? -1 : 1) * -48, y - 30 + 0, x + (mirror ? -1 : 1) * -68, y - 20 - 6);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -48, y - 30 + 0, x + (mirror ? -1 : 1) * -68, y - 20 - 6, x + (mirror ? -1 : 1) * -31, y - 20 - 3);
                break;
            case 2:
                canvas.setColorf(0x66FFFF);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 8, y - 80 - 6, x + (mirror ? -1 : 1) * 45, y - 80 - 3, x + (mirror ? -1 : 1) * 33, y - 70 - 5);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 45, y - 80 - 3, x + (mirror ? -1 : 1) * 33, y - 70 - 5, x + (mirror ? -1 : 1) * 78, y - 70 - 5);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 33, y - 70 - 5, x + (mirror ? -1 : 1) * 78, y - 70 - 5, x + (mirror ? -1 : 1) * 43, y - 60 - 3);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 78, y - 70 - 5, x + (mirror ? -1 : 1) * 43, y - 60 - 3, x + (mirror ? -1 : 1) * 56, y - 60 - 1);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 43, y - 60 - 3, x + (mirror ? -1 : 1) * 56, y - 60 - 1, x + (mirror ? -1 : 1) * 25, y - 40 - 6);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 56, y - 60 - 1, x + (mirror ? -1 : 1) * 25, y - 40 - 6, x + (mirror ? -1 : 1) * 8, y - 40 - 8);
                canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * 25, y - 40 - 6, x + (mirror ? -1 : 1) * 8, y - 40 - 8, x + (mirror ? -1 : 1) * -20, y - 40 + 0);
                break;
            default:
                break;
        }
    }

    public static void drawGem(GameScreen.CanvasPainter canvas, int x, int y, boolean mirror) {
        // Four layers, black, 0x999999, 0xcccccc and white, each made of two triangles sharing an
        // edge. They are painted back to front, so each lighter layer covers part of the previous
        // one.
        canvas.setColorf(0);
        canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -71, y - 20 - 1, x + (mirror ? -1 : 1) * -40, y + 10 + 1, x + (mirror ? -1 : 1) * 170, y - 40 - 6);
        canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -40, y + 10 + 1, x + (mirror ? -1 : 1) * 170, y - 40 - 6, x + (mirror ? -1 : 1) * 56, y + 0 + 3);
        canvas.setColorf(0x999999);
        canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -36, y + 0 + 8, x + (mirror ? -1 : 1) * -63, y - 20 + 0, x + (mirror ? -1 : 1) * 53, y + 0 + 1);
        canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -63, y - 20 + 0, x + (mirror ? -1 : 1) * 53, y + 0 + 1, x + (mirror ? -1 : 1) * 146, y - 40 - 1);
        canvas.setColorf(0xcccccc);
        canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -48, y + 0 - 8, x + (mirror ? -1 : 1) * -35, y + 0 + 8, x + (mirror ? -1 : 1) * 106, y - 20 - 1);
        canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -35, y + 0 + 8, x + (mirror ? -1 : 1) * 106, y - 20 - 1, x + (mirror ? -1 : 1) * 48, y + 0 + 1);
        canvas.setColorf(0xffffff);
        canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -36, y + 0 + 3, x + (mirror ? -1 : 1) * -35, y + 0 + 8, x + (mirror ? -1 : 1) * 71, y + 0 - 5);
        canvas.fillTriangleOffset(x + (mirror ? -1 : 1) * -35, y + 0 + 8, x + (mirror ? -1 : 1) * 71, y + 0 - 5, x + (mirror ? -1 : 1) * 48, y + 0 + 1);
    }

    /**
     * Case 0 is a five-triangle strip, cases 1 and 2 are a single triangle each, and any other id
     * draws nothing.
     */
    public static void drawHilt(GameScreen.CanvasPainter artist, int x, int y, boolean mirror, int id) {
        switch (id) {
            case 0:
                artist.setColorf(0xccccff);
                artist.fillTriangleOffset(x + (mirror ? -1 : 1) * -188, y - 60 - 6, x + (mirror ? -1 : 1) * -30, y - 40 - 5, x + (mirror ? -1 : 1) * 35, y - 30 + 0);
                artist.fillTriangleOffset(x + (mirror ? -1 : 1) * -30, y - 40 - 5, x + (mirror ? -1 : 1) * 35, y - 30 + 0, x + (mirror ? -1 : 1) * 60, y - 30 - 6);
                artist.fillTriangleOffset(x + (mirror ? -1 : 1) * 35, y - 30 + 0, x + (mirror ? -1 : 1) * 60, y - 30 - 6, x + (mirror ? -1 : 1) * 48, y + 0 + 5);
                artist.fillTriangleOffset(x + (mirror ? -1 : 1) * 60, y - 30 - 6, x + (mirror ? -1 : 1) * 48, y + 0 + 5, x + (mirror ? -1 : 1) * -123, y + 10 + 8);
                artist.fillTriangleOffset(x + (mirror ? -1 : 1) * 48, y + 0 + 5, x + (mirror ? -1 : 1) * -123, y + 10 + 8, x + (mirror ? -1 : 1) * -121, y + 30 + 6);
                break;
            case 1:
                artist.setColorf(0x333333);
                artist.fillTriangleOffset(x + (mirror ? -1 : 1) * 108, y - 40 - 3, x + (mirror ? -1 : 1) * -218, y + 50 + 1, x + (mirror ? -1 : 1) * 86, y - 10 - 1);
                break;
            case 2:
                artist.setColorf(0xffffff);
                artist.fillTriangleOffset(x + (mirror ? -1 : 1) * -251, y + 50 + 8, x + (mirror ? -1 : 1) * -23, y + 0 - 1, x + (mirror ? -1 : 1) * 55, y - 10 + 0);
                break;
            default:
                break;
        }
    }

    /**
     * Same frame lookup as drawNamedIcon, without the extra effect.
     */
    public static void drawIndexedIcon(GameScreen.CanvasPainter canvas, byte index, int x, int y) {
        int id = ByteIndex.toIndex(index);
        ResourceManager.getInstance().getAnimationSilent(42).draw(canvas, id, x, y);
    }

    public static void drawEmblems(GameScreen.CanvasPainter canvas, int x, int y, int mode) {
        // Mode 0 uses frames 4, 6, 5 and mode 1 uses 7, 9, 8, at the same offsets 50, 250 and 160.
        // Any other mode draws nothing.
        switch (mode) {
            case 0:
                ResourceManager.getInstance().getAnimationExSilent(30).draw(canvas, 4, x + 50, y);
                ResourceManager.getInstance().getAnimationExSilent(30).draw(canvas, 6, x + 250, y);
                ResourceManager.getInstance().getAnimationExSilent(30).draw(canvas, 5, x + 160, y);
                break;
            case 1:
                ResourceManager.getInstance().getAnimationExSilent(30).draw(canvas, 7, x + 50, y);
                ResourceManager.getInstance().getAnimationExSilent(30).draw(canvas, 9, x + 250, y);
                ResourceManager.getInstance().getAnimationExSilent(30).draw(canvas, 8, x + 160, y);
                break;
            default:
                break;
        }
    }
}
