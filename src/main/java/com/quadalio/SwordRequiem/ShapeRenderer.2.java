package com.quadalio.SwordRequiem;

public class ShapeRenderer {

    static int cursorX;
    static int cursorY;
    /**
     * Screens narrower than 480 get no offset; wider ones centre a 480-wide area. For example,
     * width 640 gives 80.
     */
    static final int centerOffsetX = (Gfx.GfxUtil.getScreenWidth() < 480 ? 0 : (Gfx.GfxUtil.getScreenWidth() - 480) / 2);
    static final int contentY = offsetY + 10;
    public static int modeDefault = 0;
    public static int drawVariant = 2;
    public static int modeHit = 3;
    public static int levelFive = 5;
    public static int levelEight = 8;
    /**
     * Each row led by 0 holds three points, and each such row shares its last two points with the
     * first two of the next. Rows led by -1 start a new group and hold three other values.
     */
    private static final short[][] curveTable = {
        {-1, 51, 0, 51}, {0, 65, -38, 60, -78, 41, -50}, {0, 60, -78, 41, -50, 60, -83}, {0, 41, -50, 60, -83, 41, -36}, {0, 60, -83, 41, -36, 60, -93}, {0, 41, -36, 60, -93, 48, -31}, {0, 60, -93, 48, -31, 68, -80}, {0, 48, -31, 68, -80, 66, -56}, {0, 68, -80, 66, -56, 73, -71}, {0, 66, -56, 73, -71, 88, -40}, {0, 73, -71, 88, -40, 80, -65},
        {-1, 51, 0, 51}, {0, 50, -51, 50, -41, 40, -55}, {0, 50, -41, 40, -55, 20, -50}, {0, 40, -55, 20, -50, 6, -73}, {0, 20, -50, 6, -73, 0, -35}, {0, 6, -73, 0, -35, 13, -91}, {0, 0, -35, 13, -91, 28, -48}, {0, 13, -91, 28, -48, -8, -71}, {0, 28, -48, -8, -71, 0, -55}, {0, -8, -71, 0, -55, -20, -60}, {0, 0, -55, -20, -60, -48, -28},
        {-1, 102, 102, 102}, {0, 55, -53, 65, -51, 53, -46}, {0, 65, -51, 53, -46, 71, -48}, {0, 53, -46, 71, -48, 58, -40}, {0, 71, -48, 58, -40, 76, -48}, {0, 58, -40, 76, -48, 66, -41}, {0, 76, -48, 66, -41, 81, -48}, {0, 66, -41, 81, -48, 88, -45}, {0, 81, -48, 88, -45, 88, -48}, {0, 88, -45, 88, -48, 95, -36}, {0, 88, -48, 95, -36, 91, -53}, {0, 95, -36, 91, -53, 93, -46}, {0, 91, -53, 93, -46, 98, -56}, {0, 93, -46, 98, -56, 103, -53},
        {-1, 102, 102, 102}, {0, 48, -60, 53, -56, 46, -45}, {0, 53, -56, 46, -45, 48, -46}, {0, 46, -45, 48, -46, 41, -43}, {0, 48, -46, 41, -43, 56, -45}, {0, 41, -43, 56, -45, 41, -40}, {0, 56, -45, 41, -40, 53, -40}, {0, 41, -40, 53, -40, 46, -36}, {0, 53, -40, 46, -36, 51, -36}, {0, 46, -36, 51, -36, 48, -25}, {0, 51, -36, 48, -25, 53, -26}, {0, 48, -25, 53, -26, 43, -25}, {0, 53, -26, 43, -25, 56, -25}, {0, 43, -25, 56, -25, 50, -18}, {0, 56, -25, 50, -18, 55, -18},
        {-1, 102, 102, 102}, {0, 48, -25, 53, -25, 50, -18}, {0, 53, -25, 50, -18, 61, -25}, {0, 50, -18, 61, -25, 60, -11}, {0, 61, -25, 60, -11, 58, -20}, {0, 60, -11, 58, -20, 61, -6}, {0, 58, -20, 61, -6, 70, -6}, {0, 61, -6, 70, -6, 56, 1}, {0, 70, -6, 56, 1, 65, -1}, {0, 56, 1, 65, -1, 50, 10}, {0, 65, -1, 50, 10, 58, 6}, {0, 50, 10, 58, 6, 56, 13}, {0, 58, 6, 56, 13, 70, 11}, {0, 56, 13, 70, 11, 66, 15},
        {-1, 153, 153, 153}, {0, 58, -51, 60, -50, 51, -48}, {0, 60, -50, 51, -48, 61, -46}, {0, 51, -48, 61, -46, 58, -46}, {0, 61, -46, 58, -46, 61, -43}, {0, 58, -46, 61, -43, 53, -43}, {0, 61, -43, 53, -43, 61, -41}, {0, 53, -43, 61, -41, 58, -41}, {0, 61, -41, 58, -41, 61, -40}, {0, 58, -41, 61, -40, 53, -40}, {0, 61, -40, 53, -40, 60, -36}, {0, 53, -40, 60, -36, 58, -38}, {0, 60, -36, 58, -38, 60, -35}, {0, 58, -38, 60, -35, 53, -36}, {0, 60, -35, 53, -36, 58, -33},
        {-1, 204, 204, 204}, {0, 43, -50, 51, -48, 40, -43}, {0, 51, -48, 40, -43, 45, -45}, {0, 40, -43, 45, -45, 43, -40}, {0, 45, -45, 43, -40, 50, -43}, {0, 43, -40, 50, -43, 41, -38}, {0, 50, -43, 41, -38, 45, -38}, {0, 41, -38, 45, -38, 41, -36}, {0, 45, -38, 41, -36, 50, -38}, {0, 41, -36, 50, -38, 43, -33}, {0, 50, -38, 43, -33, 46, -35}, {0, 43, -33, 46, -35, 45, -31}, {0, 46, -35, 45, -31, 50, -31},
        {-1, 204, 204, 204}, {0, 55, -73, 63, -70, 46, -70}, {0, 63, -70, 46, -70, 66, -63}, {0, 46, -70, 66, -63, 43, -63}, {0, 66, -63, 43, -63, 65, -58}, {0, 43, -63, 65, -58, 46, -58}, {0, 65, -58, 46, -58, 63, -56}, {0, 46, -58, 63, -56, 50, -56}, {0, 63, -56, 50, -56, 61, -55}, {0, 50, -56, 61, -55, 51, -53}, {0, 61, -55, 51, -53, 61, -51}, {0, 51, -53, 61, -51, 53, -53}, {0, 61, -51, 53, -53, 58, -50}, {0, 53, -53, 58, -50, 55, -50},
        {-1, 0, 0, 0}, {0, 55, -55, 61, -55, 58, -61},
        {-1, 0, 0, 0}, {0, 56, -63, 53, -56, 53, -65}, {0, 53, -56, 53, -65, 50, -61},
        {-1, 204, 204, 204}, {0, 41, -25, 48, -25, 38, -18}, {0, 48, -25, 38, -18, 48, -18}, {0, 38, -18, 48, -18, 45, -16}, {0, 48, -18, 45, -16, 51, -11}, {0, 45, -16, 51, -11, 48, -5}, {0, 51, -11, 48, -5, 55, -5}, {0, 48, -5, 55, -5, 41, 6}, {0, 55, -5, 41, 6, 45, 8}, {0, 41, 6, 45, 8, 38, 10}, {0, 45, 8, 38, 10, 51, 13}, {0, 38, 10, 51, 13, 36, 15}, {0, 51, 13, 36, 15, 48, 16}, {-1, 0, 0, 0}, {0, 65, -63, 63, -56, 60, -65},
        {-1, 204, 204, 204}, {0, 38, -53, 43, -55, 38, -46}, {0, 43, -55, 38, -46, 46, -50}, {0, 38, -46, 46, -50, 55, -41}, {0, 46, -50, 55, -41, 60, -45}, {0, 55, -41, 60, -45, 66, -38}, {0, 60, -45, 66, -38, 73, -43}, {0, 66, -38, 73, -43, 75, -40}, {0, 73, -43, 75, -40, 76, -45}, {0, 75, -40, 76, -45, 81, -35}, {0, 76, -45, 81, -35, 80, -50}, {0, 81, -35, 80, -50, 78, -41}, {0, 80, -50, 78, -41, 86, -53}, {0, 78, -41, 86, -53, 83, -45}, {0, 86, -53, 83, -45, 88, -50}
    };

    public static String titleForIndex(int index) {
        String title;
        switch (index) {
            case 0:
            // Any index outside 1 to 4 returns an empty string, never null.
            default:
                title = "";
                break;
            case 1:
                title = Strings.titleOne;
                break;
            case 2:
                title = Strings.titleTwo;
                break;
            case 3:
                title = Strings.titleThree;
                break;
            case 4:
                title = Strings.titleFour;
                break;
        }
        return title;
    }

    public static void advanceScroll() {
        cursorX -= 4;
        cursorY--;
    }

    public static final void drawTier(Gfx.Painter painter, byte tier, int x, int y) {
        int offset = 0;
        // Tiers outside 2 to 6 fall through to frame 0.
        switch (tier) {
            case 2:
                offset = 19;
                break;
            case 3:
                offset = 36;
                break;
            case 4:
                offset = 52;
                break;
            case 5:
                offset = 68;
                break;
            case 6:
                offset = 80;
                break;
            default:
                break;
        }
        ResourceManager.getInstance().getAnimationExSilent(31).drawFrame(painter, offset, x, y);
    }

    public static void drawClouds(Gfx.Painter painter, int x, int y) {
        // Layer 0 scrolls 4 per advanceScroll call and wraps by jumping forward 640. The second
        // copy, 639 to the right, covers the gap while the first slides off.
        if (cursorX < -798) {
            cursorX = -159;
        }
        ResourceManager.getInstance().getAnimationSilent(38).drawFrame(painter, 0, cursorX + x, y);
        ResourceManager.getInstance().getAnimationSilent(38).drawFrame(painter, 0, x + 639 + cursorX, y);
        // Layer 1 scrolls 1 per call, slower than layer 0. It wraps by jumping forward 521,
        // against a copy spacing of 520.
        if (cursorY < -560) {
            cursorY = -40;
        }
        ResourceManager.getInstance().getAnimationSilent(38).drawFrame(painter, 1, cursorY + x, y + 50);
        ResourceManager.getInstance().getAnimationSilent(38).drawFrame(painter, 1, x + 520 + cursorY, y + 50);
    }

    public static void drawEdgeLine(Gfx.Painter painter, int x, int y, int frame) {
        ResourceManager.getInstance().getAnimationSilent(45).drawFrame(painter, x - 1, y, frame);
    }

    public static void drawMarker(Gfx.Painter painter, int x, int y, int row, int size, int color) {
        painter.setColor(color);
        // The marker sits size * row down. Once that passes y, it is replaced by a logo on even
        // rows or an emblem on odd rows, drawn at y + 10.
        int rowY = size * row;
        if (rowY > y) {
            if (row % 2 == 0) {
                drawLogo(painter, x, y + 10, false);
            } else {
                drawEmblem(painter, x, y + 10, false);
            }
        } else {
            // size >> 1 centres the circle of diameter size on (x, rowY).
            painter.strokeArc(x - (size >> 1), rowY - (size >> 1), size, size, 0, 360);
            drawGemIcon(painter, x, rowY);
        }
    }

    public static void drawGradientBar(Gfx.Painter painter, int x, int y, int width, int height, int color1, int color2) {
        int r1 = (16711680 & color1) >> 16;
        int g1 = (65280 & color1) >> 8;
        int b1 = color1 & 255;
        // Colour steps are per row, scaled by 1000 to keep the fraction in integer maths. For
        // example, red going from 0 to 200 over height 100 gives r2 = 2000, and row 50 gets 2000 *
        // 50 / 1000 = 100. A height of zero throws ArithmeticException.
        int r2 = (((16711680 & color2) >> 16) - r1) * 1000 / height;
        int g2 = (((65280 & color2) >> 8) - g1) * 1000 / height;
        int b2 = ((color2 & 255) - b1) * 1000 / height;
        // The clip trims each line to the bar, since drawLine runs to x + width, one pixel past
        // the bar.
        painter.setClipBounds(x, y, width, height);
        for (int k = 0; k < height; k++) {
            Gfx.GfxUtil.setColorRgb(painter, (r2 * k) / 1000 + r1, (g2 * k) / 1000 + g1, (b2 * k) / 1000 + b1);
            painter.drawLine(x, y + k, x + width, y + k);
        }
        // Afterwards the clip covers the full screen, not whatever clip the caller had set.
        painter.setClipBounds(0, 0, Gfx.GfxUtil.getScreenWidth(), Gfx.GfxUtil.getScreenHeight());
    }

    // Draws a randomly jittered line from the start point to the end point, optionally with a side branch.
    public static void drawJaggedPath(Gfx.Painter painter, int frame, int segments, int spacing, int startX, int startY, int endX, int endY, int color, boolean branch, boolean outline, boolean sparkle) {
        // Integer division drops the remainder, so coords can stop short of the end point. For
        // example, a span of 103 over 5 segments steps 20 each. segments must not be zero.
        int dx = (endX - startX) / segments;
        int dy = (endY - startY) / segments;
        int[] coords = new int[(segments + 1) * 2];
        int[] overlay = new int[(segments + 1) * 2];
        overlay[0] = startX;
        overlay[1] = startY;
        coords[0] = startX;
        coords[1] = startY;
        for (int i = 1; i < coords.length / 2; i++) {
            // Offsets are centred on the middle point. With segments 5 they run -3, -2, -1, 0, 1
            // times spacing. With spacing 0, every point draws its jitter between -10 and 0.
            int offset = ((i - (segments / 2)) - 1) * spacing;
            int perturbRange = 10;
            int baseZoom = offset - 10;
            int perturbZoom = baseZoom + 10;
            int deltaX;
            int deltaY;
            // frame % 4 picks which axis stretches and which shrinks. Odd phases halve the jitter
            // range. A negative frame gives a negative remainder and takes the last branch.
            if (frame % 4 == 0) {
                deltaX = ((Gfx.GfxUtil.randomInRange(baseZoom, perturbZoom) + 100) * dx) / 100;
                deltaY = ((100 - Gfx.GfxUtil.randomInRange(baseZoom, perturbZoom)) * dy) / 100;
            } else if (frame % 4 == 1) {
                deltaX = (((Gfx.GfxUtil.randomInRange(baseZoom / 2, perturbZoom / 2) + 100) * dx) * 1) / 100;
                deltaY = (((100 - Gfx.GfxUtil.randomInRange(baseZoom / 2, perturbZoom / 2)) * dy) * 1) / 100;
            } else if (frame % 4 == 2) {
                deltaX = ((100 - Gfx.GfxUtil.randomInRange(baseZoom, perturbZoom)) * dx) / 100;
                deltaY = ((Gfx.GfxUtil.randomInRange(baseZoom, perturbZoom) + 100) * dy) / 100;
            } else {
                deltaX = ((100 - Gfx.GfxUtil.randomInRange(baseZoom / 2, perturbZoom / 2)) * dx) / 100;
                deltaY = ((Gfx.GfxUtil.randomInRange(baseZoom / 2, perturbZoom / 2) + 100) * dy) / 100;
            }
            coords[i * 2] = deltaX + coords[(i - 1) * 2];
            coords[(i * 2) + 1] = deltaY + coords[((i - 1) * 2) + 1];
            // The last drawn point snaps to endY and lands within 10 pixels of endX, so the
            // visible path reaches its target even when dx and dy were truncated.
            if (i == (coords.length / 2) - 1) {
                overlay[i * 2] = Gfx.GfxUtil.randomInRange(-10, 10) + endX;
                overlay[(i * 2) + 1] = endY;
            } else {
                overlay[i * 2] = coords[i * 2] + Gfx.GfxUtil.randomInRange(-perturbRange, perturbRange);
                overlay[(i * 2) + 1] = coords[(i * 2) + 1] + Gfx.GfxUtil.randomInRange(-5, 5);
            }
        }
        Gfx.GfxUtil.setColor(painter, color);
        // Only overlay is drawn; coords only carries the running position. Outline mode adds four
        // copies shifted one pixel in each direction, giving a stroke about three pixels thick.
        for (int i2 = 0; i2 < coords.length - 2; i2 += 2) {
            if (outline) {
                painter.drawLine(overlay[i2], overlay[i2 + 1], overlay[i2 + 2], overlay[i2 + 3]);
                painter.drawLine(overlay[i2] + 1, overlay[i2 + 1], overlay[i2 + 2] + 1, overlay[i2 + 3]);
                painter.drawLine(overlay[i2], overlay[i2 + 1] + 1, overlay[i2 + 2], overlay[i2 + 3] + 1);
                painter.drawLine(overlay[i2] - 1, overlay[i2 + 1], overlay[i2 + 2] - 1, overlay[i2 + 3]);
                painter.drawLine(overlay[i2], overlay[i2 + 1] - 1, overlay[i2 + 2], overlay[i2 + 3] - 1);
            } else {
                painter.drawLine(overlay[i2], overlay[i2 + 1], overlay[i2 + 2], overlay[i2 + 3]);
            }
            // The crest appears only at the end of the final segment, and only on every third
            // frame.
            if (i2 == coords.length - 4 && sparkle && frame % 3 == 1) {
                drawCrest(painter, 1, overlay[i2 + 2], overlay[i2 + 3] + 2);
            }
        }
        if (branch) {
            // The branch has two segments and branch false, so recursion stops after one level. It
            // starts from overlay[segments] and ends 15 pixels left of the end point.
            drawJaggedPath(painter, frame, 2, spacing, overlay[segments], overlay[segments + 1], endX - 15, endY, color, false, outline, sparkle);
        }
    }

    public static void drawRibbon(Gfx.Painter painter, int frame, int x, int y, int amplitude, int spread, boolean mirror) {
        drawRotated(painter, frame, x, y, mirror);
        // The effect repeats every 30 frames. Phases 0 to 8 show only the rotated base, and a
        // negative frame never gets past this check.
        if (frame % 30 > 8) {
            // Each badge drops over five phases, and the four badges lag one frame apart. The x
            // shift grows in three steps of amplitude / 3 from phase 12. At full drop the badge
            // has moved 30 - spread down; for example, spread 10 gives 20.
            int offsetA = Math.min(5, Math.max(0, ((frame - 3) % 30) - 8));
            int y1 = y - 30;
            int x1 = (x - 70) + (Math.min(3, Math.max(0, ((frame - 3) % 30) - 11)) * (mirror ? -1 : 1) * amplitude) / 3;
            int y12 = y1 + ((offsetA * ((-spread) + 30)) / 5);
            int offsetB = Math.min(5, Math.max(0, ((frame - 2) % 30) - 8));
            int y2 = y - 60;
            int x2 = (x - 30) + (Math.min(3, Math.max(0, ((frame - 2) % 30) - 11)) * (mirror ? -1 : 1) * amplitude) / 3;
            int y22 = y2 + ((offsetB * ((-spread) + 30)) / 5);
            int offsetC = Math.min(5, Math.max(0, ((frame - 1) % 30) - 8));
            int y3 = y - 60;
            int x3 = (x + 30) + (Math.min(3, Math.max(0, ((frame - 1) % 30) - 11)) * (mirror ? -1 : 1) * amplitude) / 3;
            int y32 = y3 + ((offsetC * ((-spread) + 30)) / 5);
            int offsetD = Math.min(5, Math.max(0, ((frame - 0) % 30) - 8));
            int y4 = y - 30;
            int x4 = (x + 70) + (Math.min(3, Math.max(0, ((frame - 0) % 30) - 11)) * (mirror ? -1 : 1) * amplitude) / 3;
            int y42 = y4 + ((offsetD * ((-spread) + 30)) / 5);
            drawBadge(painter, frame, x1, y12);
            drawBadge(painter, frame, x2, y22);
            drawBadge(painter, frame, x3, y32);
            drawBadge(painter, frame, x4, y42);
            if (frame % 30 > 18) {
                // Each badge gets two phases of two bolts to the target point, with the target
                // mirrored when mirror is set. Each bolt is drawn in either white or cyan at
                // random.
                switch ((frame % 30) - 18) {
                    case 0:
                    case 1:
                        drawJaggedPath(painter, frame, 5, 0, x1, y12, x + ((mirror ? -1 : 1) * amplitude), y, Gfx.GfxUtil.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        drawJaggedPath(painter, frame, 5, 0, x1, y12, x + ((mirror ? -1 : 1) * amplitude), y, Gfx.GfxUtil.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        break;
                    case 2:
                    case 3:
                        drawJaggedPath(painter, frame, 5, 0, x2, y22, x + ((mirror ? -1 : 1) * amplitude), y, Gfx.GfxUtil.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        drawJaggedPath(painter, frame, 5, 0, x2, y22, x + ((mirror ? -1 : 1) * amplitude), y, Gfx.GfxUtil.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        break;
                    case 4:
                    case 5:
                        drawJaggedPath(painter, frame, 5, 0, x3, y32, x + ((mirror ? -1 : 1) * amplitude), y, Gfx.GfxUtil.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        drawJaggedPath(painter, frame, 5, 0, x3, y32, x + ((mirror ? -1 : 1) * amplitude), y, Gfx.GfxUtil.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        break;
                    case 6:
                    case 7:
                        drawJaggedPath(painter, frame, 5, 0, x4, y42, x + ((mirror ? -1 : 1) * amplitude), y, Gfx.GfxUtil.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        drawJaggedPath(painter, frame, 5, 0, x4, y42, x + ((mirror ? -1 : 1) * amplitude), y, Gfx.GfxUtil.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        break;
                }
            }
            // The banner shows only in the last two phases of the cycle.
            if (frame % 30 > 27) {
                drawBanner(painter, frame, x + ((mirror ? -1 : 1) * amplitude), y, mirror);
            }
        }
    }

    public static void drawRowDecor(Gfx.Painter painter, int frame, int x, int y, int size, boolean mirror) {
        // For a non-negative frame the phase passed on runs from -4 to 25. The x position is
        // mirrored with y.
        drawSwirl(painter, (frame % 30) - 4, ((mirror ? -1 : 1) * y) + x, size, mirror);
    }

    public static void drawSparkles(Gfx.Painter painter, int size, int x, int baseY, boolean direction) {
        drawMarker(painter, x, baseY, 4, size, 44783);
        drawMarker(painter, x - 10, baseY, 7, size, 7196662);
        drawMarker(painter, x + 10, baseY, 12, size, 13630973);
        drawMarker(painter, x - 20, baseY, 5, size, 16777215);
        drawMarker(painter, x + 20, baseY, 4, size, 13630973);
        drawMarker(painter, x + 20, baseY, 3, size, 13630973);
        drawMarker(painter, x + 20, baseY, 3, size, 16777215);
        drawMarker(painter, x + 30, baseY, 7, size, 201375731);
        drawMarker(painter, x + 30, baseY, 7, size, 201375731);
    }

    public static void drawPointers(Gfx.Painter painter, int target, int x, int y, boolean left, boolean focused) {
        // Focused mode draws one torch and returns. Otherwise four torches are placed, mirrored
        // when left is set.
        if (focused) {
            drawTorchBright(painter, target, ((left ? -1 : 1) * 1) + x, y + 40 + 0, left);
            return;
        }
        drawTorchBright(painter, target, ((left ? -1 : 1) * -83) + x, (y - 20) - 8, left);
        drawTorchBright(painter, target, ((left ? -1 : 1) * -128) + x, y + 8, left);
        drawTorchBright(painter, target, ((left ? -1 : 1) * 65) + x, (y - 30) - 5, left);
        drawTorchBright(painter, target, ((left ? -1 : 1) * 128) + x, y + 10 + 0, left);
    }

    public static void drawItemPanel(Gfx.Painter painter, int x, int baseY, short itemId) {
        painter.setColor(1056792);
        painter.fillRect(x - 110, baseY - 30, 250, 70);
        ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 18, x - 120, baseY - 60);
        // An id of -1 means no item. It returns before any database lookup, so -1 is never passed
        // to ItemDatabase.
        if (itemId == -1) {
            ResourceManager.getInstance().getEffect(2).drawText(painter, Strings.noItemText, x - 110, baseY - 30, 240, 50, 2);
            return;
        }
        StatusPanelRenderer.drawNameLabel(painter, itemId, x - 100, baseY - 30);
        short price = ItemDatabase.getInstance().getPrice(itemId);
        String typeLabel = null;
        byte itemType = ItemDatabase.getInstance().getType(itemId);
        // Types 7 and 8 share one label. Types not listed leave typeLabel null, and drawText
        // receives that null.
        switch (itemType) {
            case 7:
            case 8:
                typeLabel = Strings.itemTypeLabel7;
                break;
            case 9:
                typeLabel = Strings.itemTypeLabel9;
                break;
            case 10:
                typeLabel = Strings.itemTypeLabel10;
                break;
            case 11:
                typeLabel = Strings.itemTypeLabel11;
                break;
            case 12:
                typeLabel = Strings.itemTypeLabel12;
                break;
            case 13:
                typeLabel = Strings.itemTypeLabel13;
                break;
            case 14:
                typeLabel = Strings.itemTypeLabel14;
                break;
            case 15:
                typeLabel = Strings.itemTypeLabel15;
                break;
            case 16:
                typeLabel = Strings.itemTypeLabel16;
                break;
            case 28:
                typeLabel = ItemDatabase.getLabelProvider().getLabel(ItemDatabase.getInstance().getLabelIndex(itemId));
                break;
        }
        ResourceManager.getInstance().getEffect(2).drawText(painter, typeLabel, x - 20, baseY - 10, 50, 20, 2);
        // Items of type 28 show no price
        if (itemType != 28) {
            ResourceManager.getInstance().getEffect(0).drawText(painter, Strings.pricePrefix + (int) price, x - 80, baseY - 10, 50, 20, 2);
        }
    }
}
