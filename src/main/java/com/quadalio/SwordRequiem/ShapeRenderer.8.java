package com.quadalio.SwordRequiem;

import gfx.GfxUtil;
import gfx.Painter;
import render.Pen;

// This file shows part of the ShapeRenderer class: the static helpers that draw the helm, medal,
// pattern, plume, crest and banner shapes, plus the layout constant and mode codes.
// Members used here and declared elsewhere in the class:
//   private static final short[][] keyframesO
//   private static final short[][] keyframesP
//   private static final short[][] keyframesQ
//   private static final short[][] keyframesR
//   public static void drawShapeCommands(Painter painter, int x, int y, short[][] commands, boolean mirror)
//   public static void drawTriangles(Painter painter, int[][] points, int[][] triangles, int x, int y)
public class ShapeRenderer {

    /**
     * Evaluated once, when the class is initialised. Screens under 480 wide get 0; wider ones get
     * half the extra width, so a 640-wide screen gives (640 - 480) / 2 = 80 and the 480-wide
     * layout sits centred.
     */
    static final int centerOffsetX = GfxUtil.getScreenWidth() < 480 ? 0 : (GfxUtil.getScreenWidth() - 480) / 2;

    public static int modeDefault = 0;
    public static int modeWalk = 1;

    public static int drawVariant = 2;

    public static void drawHelm(Painter painter, int p1, int p2, boolean adjust, int p3) {
        // Paint order matters: each fill covers the ones before it. The ellipses go from the
        // largest and darkest to the smallest and lightest, and the black triangles come after
        // them so they stay visible.
        painter.setColor(0x333333);
        // The sign from adjust is applied only to the 1-pixel nudge, not to the ellipse's left
        // edge, so the ellipses are not mirrored. With adjust set, each one just moves 2 pixels
        // left: the first starts at p1 - 47 instead of p1 - 45.
        painter.fillArc((adjust ? -1 : 1) * 1 + p1 - 46, p2 - 60 + 0, 93, 100, 0, 360);
        painter.setColor(0x000000);
        painter.fillArc((adjust ? -1 : 1) * 1 + p1 - 41, p2 - 50 - 3, 83, 90, 0, 360);
        painter.setColor(0x999999);
        painter.fillArc((adjust ? -1 : 1) * 1 + p1 - 38, p2 - 30 - 1, 76, 46, 0, 360);
        painter.setColor(0xcccccc);
        painter.fillArc((adjust ? -1 : 1) * 1 + p1 - 36, p2 - 20 - 8, 73, 40, 0, 360);
        painter.setColor(0xffffff);
        painter.fillArc((adjust ? -1 : 1) * 1 + p1 - 31, p2 - 20 - 1, 63, 26, 0, 360);
        painter.setColor(0x000000);
        // Every x here is p1 plus a signed offset times (adjust ? -1 : 1), so adjust reflects the
        // triangle about p1; y offsets never change sign.
        painter.fillTriangle(
                p1 + (adjust ? -1 : 1) * -41 ,
                p2 - 10 - 1 ,
                p1 + (adjust ? -1 : 1) * -20 ,
                p2 - 20 - 3 ,
                p1 + (adjust ? -1 : 1) * -36 ,
                p2 + 0 - 3);
        painter.setColor(0x000000);
        painter.fillTriangle(
                p1 + (adjust ? -1 : 1) * -33 ,
                p2 + 0 + 5 ,
                p1 + (adjust ? -1 : 1) * -15 ,
                p2 + 0 - 5 ,
                p1 + (adjust ? -1 : 1) * -41 ,
                p2 + 0 - 3);
        painter.setColor(0x000000);
        painter.fillTriangle(
                p1 + (adjust ? -1 : 1) * -30 ,
                p2 + 0 + 3 ,
                p1 + (adjust ? -1 : 1) * -6 ,
                p2 + 10 + 0 ,
                p1 + (adjust ? -1 : 1) * -25 ,
                p2 + 10 + 1);
        painter.setColor(0x000000);
        painter.fillTriangle(
                p1 + (adjust ? -1 : 1) * 41 ,
                p2 + 0 - 6 ,
                p1 + (adjust ? -1 : 1) * 15 ,
                p2 + 10 + 0 ,
                p1 + (adjust ? -1 : 1) * 38 ,
                p2 + 0 + 5);
        painter.setColor(0x000000);
        painter.fillTriangle(
                p1 + (adjust ? -1 : 1) * 40 ,
                p2 - 10 - 6 ,
                p1 + (adjust ? -1 : 1) * 25 ,
                p2 + 0 - 1 ,
                p1 + (adjust ? -1 : 1) * 45 ,
                p2 + 0 - 5);
        painter.setColor(0x000000);
        painter.fillTriangle(
                p1 + (adjust ? -1 : 1) * 40 ,
                p2 - 10 - 1 ,
                p1 + (adjust ? -1 : 1) * 18 ,
                p2 - 20 - 1 ,
                p1 + (adjust ? -1 : 1) * 41 ,
                p2 - 20 - 5);
        // p3 only moves the dark diamond sideways. Offsets 1 and 3 share a position, as do 5 and
        // 7. Every other value, including 0, 4, 8 and negatives, falls to the default centred near
        // p1.
        switch (p3){
            case 1:
            case 3:
                painter.setColor(0x330033);
                // Each diamond is two triangles sharing the edge at p2 - 8, with the upper point
                // at p2 - 26 and the lower at p2 + 10. Move that shared edge in both triangles
                // together, or a gap or overlap appears.
                painter.fillTriangle(
                        p1 + (adjust ? -1 : 1) * 13 ,
                        p2 - 20 - 6 ,
                        p1 + (adjust ? -1 : 1) * 6 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * 20 ,
                        p2 + 0 - 8);
                painter.fillTriangle(
                        p1 + (adjust ? -1 : 1) * 6 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * 20 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * 13 ,
                        p2 + 10 + 0);
                break;

            case 2:
                painter.setColor(0x330033);
                painter.fillTriangle(
                        p1 + (adjust ? -1 : 1) * 21 ,
                        p2 - 20 - 6 ,
                        p1 + (adjust ? -1 : 1) * 15 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * 28 ,
                        p2 + 0 - 8);
                painter.fillTriangle(
                        p1 + (adjust ? -1 : 1) * 15 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * 28 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * 21 ,
                        p2 + 10 + 0);
                break;

            case 5:
            case 7:
                painter.setColor(0x330033);
                painter.fillTriangle(
                        p1 + (adjust ? -1 : 1) * -8 ,
                        p2 - 20 - 6 ,
                        p1 + (adjust ? -1 : 1) * -15 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * -1 ,
                        p2 + 0 - 8);
                painter.fillTriangle(
                        p1 + (adjust ? -1 : 1) * -15 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * -1 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * -8 ,
                        p2 + 10 + 0);
                break;

            case 6:
                painter.setColor(0x330033);
                painter.fillTriangle(
                        p1 + (adjust ? -1 : 1) * -16 ,
                        p2 - 20 - 6 ,
                        p1 + (adjust ? -1 : 1) * -23 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * -10 ,
                        p2 + 0 - 8);
                painter.fillTriangle(
                        p1 + (adjust ? -1 : 1) * -23 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * -10 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * -16 ,
                        p2 + 10 + 0);
                break;

            default:
                painter.setColor(0x330033);
                painter.fillTriangle(
                        p1 + (adjust ? -1 : 1) * 1 ,
                        p2 - 20 - 6 ,
                        p1 + (adjust ? -1 : 1) * -5 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * 8 ,
                        p2 + 0 - 8);
                painter.fillTriangle(
                        p1 + (adjust ? -1 : 1) * -5 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * 8 ,
                        p2 + 0 - 8 ,
                        p1 + (adjust ? -1 : 1) * 1 ,
                        p2 + 10 + 0);
                break;
        }
    }

    public static void drawMedal(Painter painter, int p1, int p2, int p3) {
        // The step is raised for the stroked rings and set back to 1 on every path, including p3
        // values outside 0 to 5 that draw nothing. It is reset to 1, not to whatever it was before
        // the call.
        Pen.setStep(2);
        // p3 values come in pairs (0 and 1, 2 and 3, 4 and 5) that share one set of rings, and
        // each pair draws larger rings than the one before. Any other value draws nothing.
        switch (p3){
            case 0:
            case 1:
                painter.setColor(0x99FFFF);
                painter.strokeArc(p1 - 1 - 45, p2 - 40 - 5, 90, 86, 0, 360);
                painter.setColor(0x00A3A3);
                painter.strokeArc(p1 - 1 - 53, p2 - 50 - 3, 106, 103, 0, 360);
                painter.setColor(0x99FFFF);
                painter.strokeArc(p1 + 0 - 31, p2 - 30 - 1, 63, 63, 0, 360);
                painter.setColor(0x33FFFF);
                painter.strokeArc(p1 + 0 - 25, p2 - 20 - 5, 50, 50, 0, 360);
                break;

            case 2:
            case 3:
                painter.setColor(0x00A3A3);
                painter.strokeArc(p1 - 3 - 65, p2 - 60 - 8, 130, 130, 0, 360);
                painter.setColor(0x99FFFF);
                painter.strokeArc(p1 - 1 - 76, p2 - 80 + 0, 153, 156, 0, 360);
                painter.setColor(0x33FFFF);
                painter.strokeArc(p1 + 0 - 46, p2 - 40 - 6, 93, 93, 0, 360);
                painter.setColor(0x009999);
                painter.strokeArc(p1 + 0 - 36, p2 - 30 - 8, 73, 76, 0, 360);
                break;

            case 4:
            case 5:
                painter.setColor(0x99FFFF);
                painter.strokeArc(p1 - 3 - 120, p2 - 110 - 1, 240, 216, 0, 360);
                painter.setColor(0x33FFFF);
                painter.strokeArc(p1 - 5 - 101, p2 - 90 - 5, 203, 180, 0, 360);
                painter.setColor(0x009999);
                painter.strokeArc(p1 + 0 - 71, p2 - 60 - 5, 143, 130, 0, 360);
                painter.setColor(0x00A3A3);
                painter.strokeArc(p1 + 0 - 56, p2 - 50 - 3, 113, 106, 0, 360);
                break;

            default:
                break;
        }
        Pen.setStep(1);
    }

    public static void drawPattern(Painter painter, int pattern, int x, int y, boolean larger) {
        // Only remainders 0 to 3 draw anything, so patterns 4 to 7 (and 12 to 15, and so on) are
        // blank. A negative pattern gives a negative remainder in Java, for example -1 % 8 == -1,
        // so it draws nothing either.
        switch (pattern % 8){
            case 0:
                // larger is handed over as the mirror flag of drawShapeCommands.
                drawShapeCommands(painter , x, y, keyframesO, larger);
                break;
            case 1:
                drawShapeCommands(painter , x, y, keyframesP, larger);
                break;

            case 2:
                drawShapeCommands(painter , x, y, keyframesQ, larger);
                break;
            case 3:
                drawShapeCommands(painter , x, y, keyframesR, larger);
                break;

        }
    }

    public static void drawPlume(Painter painter, int x, int y, boolean adjust, int p3) {
        // p3 values outside 0 to 5 fall to the empty default and draw nothing.
        switch (p3){
            case 0:
                painter.setColor(0xccffff);
                // Triangles within a case are chained: each one reuses the last two vertices of
                // the one before. Editing a shared vertex means changing it in every triangle that
                // lists it.
                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * -5 ,
                        y - 240 - 1 ,
                        x + (adjust ? -1 : 1) * -23 ,
                        y - 200 - 5 ,
                        x + (adjust ? -1 : 1) * -21 ,
                        y - 170 - 6);
                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * -23 ,
                        y - 200 - 5 ,
                        x + (adjust ? -1 : 1) * -21 ,
                        y - 170 - 6 ,
                        x + (adjust ? -1 : 1) * -1 ,
                        y - 130 + 0);
                break;

            case 1:
                painter.setColor(0xccffff);
                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * 6 ,
                        y - 220 - 1 ,
                        x + (adjust ? -1 : 1) * 10 ,
                        y - 170 - 1 ,
                        x + (adjust ? -1 : 1) * -6 ,
                        y - 140 - 3);
                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * 10 ,
                        y - 170 - 1 ,
                        x + (adjust ? -1 : 1) * -6 ,
                        y - 140 - 3 ,
                        x + (adjust ? -1 : 1) * -8 ,
                        y - 110 - 3);
                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * -6 ,
                        y - 140 - 3 ,
                        x + (adjust ? -1 : 1) * -8 ,
                        y - 110 - 3 ,
                        x + (adjust ? -1 : 1) * 1 ,
                        y - 50 - 6);

                break;

            case 2:
                painter.setColor(0xccffff);
                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * 1 ,
                        y - 270 - 5 ,
                        x + (adjust ? -1 : 1) * -6 ,
                        y - 200 + 0 ,
                        x + (adjust ? -1 : 1) * 1 ,
                        y - 170 - 5);
                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * -6 ,
                        y - 200 + 0 ,
                        x + (adjust ? -1 : 1) * 1 ,
                        y - 170 - 5 ,
                        x + (adjust ? -1 : 1) * 8 ,
                        y - 90 + 0);

                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * 1 ,
                        y - 170 - 5 ,
                        x + (adjust ? -1 : 1) * 8 ,
                        y - 90 + 0 ,
                        x + (adjust ? -1 : 1) * -8 ,
                        y + 0 + 6);


                break;

            case 3:
                painter.setColor(0x000000);
                // This case is black, unlike the other plumes. Its first triangle hangs below y
                // (down to y + 173), while the rest rise above it.
                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * 0 ,
                        y + 170 + 3 ,
                        x + (adjust ? -1 : 1) * -5 ,
                        y + 20 + 0 ,
                        x + (adjust ? -1 : 1) * 5 ,
                        y + 10 + 8);
                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * -11 ,
                        y - 210 - 3 ,
                        x + (adjust ? -1 : 1) * -6 ,
                        y - 40 + 0 ,
                        x + (adjust ? -1 : 1) * 0 ,
                        y - 30 - 6);

                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * -6 ,
                        y - 40 + 0 ,
                        x + (adjust ? -1 : 1) * 0 ,
                        y - 30 - 6 ,
                        x + (adjust ? -1 : 1) * 6 ,
                        y - 30 - 6);

                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * 0 ,
                        y - 30 - 6 ,
                        x + (adjust ? -1 : 1) * 6 ,
                        y - 30 - 6 ,
                        x + (adjust ? -1 : 1) * 10 ,
                        y - 230 - 1);
                break;

            case 4:
                painter.setColor(0xccffff);
                // The light-cyan triangle is drawn first, and the smaller white one drawn next
                // fits inside it. Reversing the two would hide the white one.
                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * 0 ,
                        y + 190 + 8 ,
                        x + (adjust ? -1 : 1) * -20 ,
                        y + 20 + 3 ,
                        x + (adjust ? -1 : 1) * 20 ,
                        y + 20 + 1);

                painter.setColor(0xffffff);
                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * -13 ,
                        y + 20 + 1 ,
                        x + (adjust ? -1 : 1) * 0 ,
                        y + 170 + 8 ,
                        x + (adjust ? -1 : 1) * 13 ,
                        y + 20 + 1);

                painter.setColor(0xffffff);
                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * -40 ,
                        y - 230 + 0 ,
                        x + (adjust ? -1 : 1) * -23 ,
                        y - 40 - 3 ,
                        x + (adjust ? -1 : 1) * -3 ,
                        y - 40 + 0);

                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * -23 ,
                        y - 40 - 3 ,
                        x + (adjust ? -1 : 1) * -3 ,
                        y - 40 + 0 ,
                        x + (adjust ? -1 : 1) * 21 ,
                        y - 40 + 0);

                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * -3 ,
                        y - 40 + 0 ,
                        x + (adjust ? -1 : 1) * 21 ,
                        y - 40 + 0 ,
                        x + (adjust ? -1 : 1) * 33 ,
                        y - 250 + 0);

                break;

            case 5:
                painter.setColor(0xccffff);
                // The two triangles share the edge at x with y - 80 and y - 148, so they make one
                // wedge that splits into two points far above y.
                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * -58 ,
                        y - 410 - 6 ,
                        x + (adjust ? -1 : 1) * 0 ,
                        y - 80 + 0 ,
                        x + (adjust ? -1 : 1) * 0 ,
                        y - 140 - 8);

                painter.fillTriangle(
                        x + (adjust ? -1 : 1) * 0 ,
                        y - 80 + 0 ,
                        x + (adjust ? -1 : 1) * 0 ,
                        y - 140 - 8 ,
                        x + (adjust ? -1 : 1) * 43 ,
                        y - 420 - 1);
                break;

            default:
                break;
        }
    }

    private static void drawCrest(Painter painter, int crestVariant, int x, int y) {
        // Each T row holds three indexes into the P list of the same letter: PA has 8 points so TA
        // uses 0 to 7, and PB has 11 so TB uses 0 to 10. Adding or removing a point means
        // renumbering the triangles that follow it.
        final int[][] PA = {{-13,-20}, {-5,-10}, {-3,-16}, {5,-6}, { 9,-9}, {13,0}, {1,-3}, {-6,-11}};
        final int[][] TA = {{0,1,7}, {1,6,7}, {1,2,6}, {2,3,6}, {3,4,5}, {3,5,6}};
        final int[][] PB = {{-16,-5}, {-13,-5}, {-10,-10}, {-6,-6}, {0,-16}, {5,-6}, {10,-10}, {11,-5}, {16,-5}, {13,0}, {-11,0}};
        final int[][] TB = {{0,1,10}, {1,2,3}, {1,3,10}, {3,9,10}, {3,4,5}, {3,5,9}, {5,6,7}, {7,8,9}, {5,7,9}};
        final int[][] PC = {{-13,-1}, {-9,-9}, {-5,-6}, {3,-16}, {3,-11}, {13,-21}, {6,-11}, {0,-3}};
        final int[][] TC = {{0,1,2}, {0,2,7}, {2,3,7}, {3,4,7}, {4,6,7}, {4,5,6}};
        // One colour is set for all three crest shapes, through GfxUtil rather than straight on
        // the painter.
        GfxUtil.setColor(painter, 0xffffff);

        // Remainder 3 and negative variants match none of these tests and draw nothing. At most
        // one test can match, so only one shape is drawn per call.
        if ((crestVariant % 4) == 0)
            drawTriangles(painter, PA, TA, x-30, y);
        if ((crestVariant % 4) == 1)
            drawTriangles(painter, PB, TB, x, y);
        if ((crestVariant % 4) == 2)
            drawTriangles(painter, PC, TC, x+30, y);
    }

    public static void drawBanner(Painter painter, int variant, int x, int y, boolean adjust) {
        // Even variants draw the white strip. Every other value, including negative odd ones where
        // -1 % 2 == -1, takes the cyan branch.
        if(variant%2==0){
            painter.setColor(0xffffff);
            // The banner is one triangle strip: each triangle repeats the last two vertices of the
            // one before and adds one more, climbing from y down to about y - 488 in this branch.
            // Inserting a point means updating the next two triangles that reuse it.
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * -1 ,
                    y + 0 - 1 ,
                    x + (adjust ? -1 : 1) * 10 ,
                    y + 0 - 8 ,
                    x + (adjust ? -1 : 1) * 0 ,
                    y - 30 + 0);

            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 10 ,
                    y + 0 - 8 ,
                    x + (adjust ? -1 : 1) * 0 ,
                    y - 30 + 0 ,
                    x + (adjust ? -1 : 1) * 8 ,
                    y - 40 - 6);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 0 ,
                    y - 30 + 0 ,
                    x + (adjust ? -1 : 1) * 8 ,
                    y - 40 - 6 ,
                    x + (adjust ? -1 : 1) * 15 ,
                    y - 120 - 5);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 8 ,
                    y - 40 - 6 ,
                    x + (adjust ? -1 : 1) * 15 ,
                    y - 120 - 5 ,
                    x + (adjust ? -1 : 1) * 11 ,
                    y - 90 - 1);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 15 ,
                    y - 120 - 5 ,
                    x + (adjust ? -1 : 1) * 11 ,
                    y - 90 - 1 ,
                    x + (adjust ? -1 : 1) * -6 ,
                    y - 160 + 0);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 11 ,
                    y - 90 - 1 ,
                    x + (adjust ? -1 : 1) * -6 ,
                    y - 160 + 0 ,
                    x + (adjust ? -1 : 1) * 0 ,
                    y - 170 - 8);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * -6 ,
                    y - 160 + 0 ,
                    x + (adjust ? -1 : 1) * 0 ,
                    y - 170 - 8 ,
                    x + (adjust ? -1 : 1) * -5 ,
                    y - 210 - 6);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 0 ,
                    y - 170 - 8 ,
                    x + (adjust ? -1 : 1) * -5 ,
                    y - 210 - 6 ,
                    x + (adjust ? -1 : 1) * -11 ,
                    y - 220 - 3);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * -5 ,
                    y - 210 - 6 ,
                    x + (adjust ? -1 : 1) * -11 ,
                    y - 220 - 3 ,
                    x + (adjust ? -1 : 1) * 1 ,
                    y - 260 - 3);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * -11 ,
                    y - 220 - 3 ,
                    x + (adjust ? -1 : 1) * 1 ,
                    y - 260 - 3 ,
                    x + (adjust ? -1 : 1) * -5 ,
                    y - 270 - 8);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 1 ,
                    y - 260 - 3 ,
                    x + (adjust ? -1 : 1) * -5 ,
                    y - 270 - 8 ,
                    x + (adjust ? -1 : 1) * 5 ,
                    y - 360 - 5);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * -5 ,
                    y - 270 - 8 ,
                    x + (adjust ? -1 : 1) * 5 ,
                    y - 360 - 5 ,
                    x + (adjust ? -1 : 1) * 8 ,
                    y - 370 - 8);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 5 ,
                    y - 360 - 5 ,
                    x + (adjust ? -1 : 1) * 8 ,
                    y - 370 - 8 ,
                    x + (adjust ? -1 : 1) * 0 ,
                    y - 420 - 3);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 8 ,
                    y - 370 - 8 ,
                    x + (adjust ? -1 : 1) * 0 ,
                    y - 420 - 3 ,
                    x + (adjust ? -1 : 1) * -8 ,
                    y - 420 - 5);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 0 ,
                    y - 420 - 3 ,
                    x + (adjust ? -1 : 1) * -8 ,
                    y - 420 - 5 ,
                    x + (adjust ? -1 : 1) * 5 ,
                    y - 480 - 8);
        }else{
            painter.setColor(0x66FFFF);
            // Same strip rule as the even branch. This one is cyan and reaches about y - 506, and
            // its first two vertices sit on the same row, which gives it a flat base.
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * -8 ,
                    y + 0 - 1 ,
                    x + (adjust ? -1 : 1) * 6 ,
                    y + 0 - 1 ,
                    x + (adjust ? -1 : 1) * -8 ,
                    y - 90 + 0);

            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 6 ,
                    y + 0 - 1 ,
                    x + (adjust ? -1 : 1) * -8 ,
                    y - 90 + 0 ,
                    x + (adjust ? -1 : 1) * -18 ,
                    y - 90 - 5);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * -8 ,
                    y - 90 + 0 ,
                    x + (adjust ? -1 : 1) * -18 ,
                    y - 90 - 5 ,
                    x + (adjust ? -1 : 1) * 3 ,
                    y - 150 + 0);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * -18 ,
                    y - 90 - 5 ,
                    x + (adjust ? -1 : 1) * 3 ,
                    y - 150 + 0 ,
                    x + (adjust ? -1 : 1) * 6 ,
                    y - 130 - 6);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 3 ,
                    y - 150 + 0 ,
                    x + (adjust ? -1 : 1) * 6 ,
                    y - 130 - 6 ,
                    x + (adjust ? -1 : 1) * 16 ,
                    y - 230 - 5);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 6 ,
                    y - 130 - 6 ,
                    x + (adjust ? -1 : 1) * 16 ,
                    y - 230 - 5 ,
                    x + (adjust ? -1 : 1) * 8 ,
                    y - 230 - 5);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 16 ,
                    y - 230 - 5 ,
                    x + (adjust ? -1 : 1) * 8 ,
                    y - 230 - 5 ,
                    x + (adjust ? -1 : 1) * 8 ,
                    y - 300 - 8);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 8 ,
                    y - 230 - 5 ,
                    x + (adjust ? -1 : 1) * 8 ,
                    y - 300 - 8 ,
                    x + (adjust ? -1 : 1) * 20 ,
                    y - 300 - 6);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 8 ,
                    y - 300 - 8 ,
                    x + (adjust ? -1 : 1) * 20 ,
                    y - 300 - 6 ,
                    x + (adjust ? -1 : 1) * 1 ,
                    y - 370 - 5);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 20 ,
                    y - 300 - 6 ,
                    x + (adjust ? -1 : 1) * 1 ,
                    y - 370 - 5 ,
                    x + (adjust ? -1 : 1) * -1 ,
                    y - 340 - 6);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 1 ,
                    y - 370 - 5 ,
                    x + (adjust ? -1 : 1) * -1 ,
                    y - 340 - 6 ,
                    x + (adjust ? -1 : 1) * 3 ,
                    y - 410 - 5);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * -1 ,
                    y - 340 - 6 ,
                    x + (adjust ? -1 : 1) * 3 ,
                    y - 410 - 5 ,
                    x + (adjust ? -1 : 1) * -8 ,
                    y - 410 + 0);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 3 ,
                    y - 410 - 5 ,
                    x + (adjust ? -1 : 1) * -8 ,
                    y - 410 + 0 ,
                    x + (adjust ? -1 : 1) * 15 ,
                    y - 450 - 5);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * -8 ,
                    y - 410 + 0 ,
                    x + (adjust ? -1 : 1) * 15 ,
                    y - 450 - 5 ,
                    x + (adjust ? -1 : 1) * 6 ,
                    y - 460 - 1);
            painter.fillTriangle(
                    x + (adjust ? -1 : 1) * 15 ,
                    y - 450 - 5 ,
                    x + (adjust ? -1 : 1) * 6 ,
                    y - 460 - 1 ,
                    x + (adjust ? -1 : 1) * 5 ,
                    y - 500 - 6);

        }
    }

}
