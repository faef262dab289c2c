/*
 * Draws fixed pictures onto a CanvasPainter as strips of filled triangles, each placed by an
 * anchor (x, y) and a mirror flag. Most methods switch on a selector int to pick one hard-coded
 * picture. Each vertex is the anchor plus a constant offset; the x part is negated when mirrored
 * and the y part never is. In most colour groups each fillTriangle reuses the previous call's last
 * two vertices, forming a strip, and later fills cover earlier ones. drawLayer adds drawEmblem,
 * drawEmblem adds drawCurvedShape, drawSegment places drawFigure, and two methods pass the short
 * tables to ShapeRenderer.drawShapeCommands. Only the painter's current colour carries from one
 * fill to the next.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

// Shape tables for drawing figures: a row starting with -1 holds an RGB colour,
// a row starting with 0 holds the three points of a triangle.
public class FigureRenderer
{
  /**
   * Table that drawOutlineShape passes for index 0. A colour row holds four shorts, {-1, r, g, b},
   * and a triangle row holds seven, {0, x1, y1, x2, y2, x3, y3}, so anything reading it must test
   * the first value before indexing further. Its three groups hold 4, 2 and 2 triangle rows. Each
   * row's last four numbers open the next row: the second row ends -263, -20, -200, -20 and the
   * third begins with those four. Every x lies between -361 and -133 and every y between -40 and
   * 1.
   */
  private final static short[][] curvesA = {
      {-1, 204, 0, 51},
      {0, -358, -26, -195, -26, -263, -20},
      {0, -195, -26, -263, -20, -200, -20},
      {0, -263, -20, -200, -20, -361, -13},
      {0, -200, -20, -361, -13, -198, -13},

      {-1, 255, 0, 51},
      {0, -238, -40, -133, -18, -200, -18},
      {0, -133, -18, -200, -18, -240, 1},

      {-1, 255, 255, 0},
      {0, -266, -36, -165, -18, -201, -20},
      {0, -165, -18, -201, -20, -266, -1}};
  /**
   * Table for drawOutlineShape index 1, the longest of the six: eight colour groups of 4, 4, 6,
   * 12, 20, 2, 2 and 1 triangle rows, 51 in all. Rows chain inside a group as in curvesA but not
   * across groups: the sixth group ends on (8, -75), (-1, -48) while the seventh starts at (0,
   * -3), (8, 10). Five groups open with identical colour values, so a new group does not always
   * mean a new colour. The x values run from -163 to 76 and y from -131 to 106.
   */
  private static final short[][] curvesB = {
      {-1, 204, 0, 51},
      {0, -160, -26, 1, -26, -65, -20},
      {0, 1, -26, -65, -20, -1, -20},
      {0, -65, -20, -1, -20, -163, -13},
      {0, -1, -20, -163, -13, 0, -13},

      {-1, 255, 255, 255},
      {0, 16, -33, 15, -28, 11, -30},
      {0, 15, -28, 11, -30, 11, -20},
      {0, 11, -30, 11, -20, 6, -16},
      {0, 11, -20, 6, -16, 6, -10},

      {-1, 255, 255, 255},
      {0, -26, -131, 5, -25, -1, -25},
      {0, 5, -25, -1, -25, 76, -85},
      {0, -1, -25, 76, -85, -60, 26},
      {0, 76, -85, -60, 26, 8, -25},
      {0, -60, 26, 8, -25, 0, -13},
      {0, 8, -25, 0, -13, 28, 106},

      {-1, 255, 255, 0},
      {0, 11, -45, 40, -111, -3, -26},
      {0, 40, -111, -3, -26, 15, -45},
      {0, -3, -26, 15, -45, -1, -25},
      {0, 15, -45, -1, -25, 41, -73},
      {0, -1, -25, 41, -73, 5, -26},
      {0, 41, -73, 5, -26, 16, -33},
      {0, 5, -26, 16, -33, 0, -11},
      {0, 16, -33, 0, -11, 30, -13},
      {0, 0, -11, 30, -13, 3, -8},
      {0, 30, -13, 3, -8, 13, -18},
      {0, 3, -8, 13, -18, 10, 0},
      {0, 13, -18, 10, 0, 35, 46},

      {-1, 255, 102, 0},
      {0, -31, -73, -1, -38, -11, -36},
      {0, -1, -38, -11, -36, 1, -31},
      {0, -11, -36, 1, -31, -60, -60},
      {0, 1, -31, -60, -60, 6, -30},
      {0, -60, -60, 6, -30, -10, -30},
      {0, 6, -30, -10, -30, 0, -18},
      {0, -10, -30, 0, -18, -21, -30},
      {0, 0, -18, -21, -30, 5, -8},
      {0, -21, -30, 5, -8, -10, -23},
      {0, 5, -8, -10, -23, 3, -23},
      {0, -10, -23, 3, -23, -26, -21},
      {0, 3, -23, -26, -21, 5, -18},
      {0, -26, -21, 5, -18, -11, -13},
      {0, 5, -18, -11, -13, 3, -1},
      {0, -11, -13, 3, -1, -50, 0},
      {0, 3, -1, -50, 0, 1, -15},
      {0, -50, 0, 1, -15, -11, -10},
      {0, 1, -15, -11, -10, -6, -6},
      {0, -11, -10, -6, -6, -31, 30},
      {0, -6, -6, -31, 30, -6, 1},

      {-1, 255, 255, 255},
      {0, 11, -103, 0, -71, 8, -75},
      {0, 0, -71, 8, -75, -1, -48},

      {-1, 255, 255, 255},
      {0, 0, -3, 8, 10, 8, 26},
      {0, 8, 10, 8, 26, 1, 10},

      {-1, 255, 255, 255},
      {0, 21, -5, 46, 0, 31, 1}};
  /**
   * Table for drawOutlineShape index 2: two colour groups of nine and four triangle rows, each row
   * chaining to the next through four shared numbers. The x values run from -81 to 163, so unlike
   * curvesA this table has points on both sides of the anchor's x. The y values stay between -33
   * and -6.
   */
  private static final short[][] curvesC = {
      {-1, 255, 0, 0},
      {0, -28, -33, 58, -30, 36, -25},
      {0, 58, -30, 36, -25, 91, -23},
      {0, 36, -25, 91, -23, -81, -21},
      {0, 91, -23, -81, -21, 90, -18},
      {0, -81, -21, 90, -18, 36, -18},
      {0, 90, -18, 36, -18, 91, -16},
      {0, 36, -18, 91, -16, -28, -6},
      {0, 91, -16, -28, -6, 56, -11},
      {0, -28, -6, 56, -11, 38, -11},

      {-1, 0, 0, 0},
      {0, -25, -23, 105, -23, 50, -20},
      {0, 105, -23, 50, -20, 163, -18},
      {0, 50, -20, 163, -18, -28, -15},
      {0, 163, -18, -28, -15, 103, -15}};
  /**
   * Table that drawFillShape passes for index 0: three colour groups of 2, 5 and 4 chained
   * triangle rows, the first two opening with identical colour values. Every x falls between -365
   * and -166 and every y between -46 and -13, so each offset in the table is negative on both
   * axes.
   */
  private static final short[][] curvesD = {
      {-1, 0, 255, 255},
      {0, -258, -41, -193, -33, -228, -31},
      {0, -193, -33, -228, -31, -260, -18},

      {-1, 0, 255, 255},
      {0, -256, -35, -235, -35, -331, -35},
      {0, -235, -35, -331, -35, -223, -28},
      {0, -331, -35, -223, -28, -288, -31},
      {0, -223, -28, -288, -31, -258, -28},
      {0, -288, -31, -258, -28, -365, -26},

      {-1, 255, 255, 255},
      {0, -256, -41, -270, -46, -195, -33},
      {0, -270, -46, -195, -33, -166, -35},
      {0, -195, -33, -166, -35, -256, -20},
      {0, -166, -35, -256, -20, -275, -13}};
  /**
   * Table for drawFillShape index 1: six colour groups of 5, 10, 10, 1, 1 and 1 triangle rows. The
   * first two groups open with identical colour values, as do the last three, and in each longer
   * group every row hands its last two points to the next. x runs from -111 to 6 and y from -93 to
   * 28, so nearly all of it sits at negative x offsets.
   */
  private static final short[][] curvesE = {
      {-1, 0, 255, 255},
      {0, -3, -35, 1, -36, -78, -35},
      {0, 1, -36, -78, -35, 3, -26},
      {0, -78, -35, 3, -26, -35, -31},
      {0, 3, -26, -35, -31, -5, -28},
      {0, -35, -31, -5, -28, -111, -26},

      {-1, 0, 255, 255},
      {0, -23, -51, -6, -43, -43, -63},
      {0, -6, -43, -43, -63, 5, -38},
      {0, -43, -63, 5, -38, -5, -33},
      {0, 5, -38, -5, -33, 3, -33},
      {0, -5, -33, 3, -33, -43, -15},
      {0, 3, -33, -43, -15, 3, -25},
      {0, -43, -15, 3, -25, -5, -23},
      {0, 3, -25, -5, -23, 3, -20},
      {0, -5, -23, 3, -20, -36, 5},
      {0, 3, -20, -36, 5, -6, -18},

      {-1, 255, 255, 153},
      {0, -3, -36, 3, -36, -21, -93},
      {0, 3, -36, -21, -93, 3, -35},
      {0, -21, -93, 3, -35, -3, -30},
      {0, 3, -35, -3, -30, 3, -31},
      {0, -3, -30, 3, -31, -50, -43},
      {0, 3, -31, -50, -43, 3, -28},
      {0, -50, -43, 3, -28, -3, -21},
      {0, 3, -28, -3, -21, 3, -23},
      {0, -3, -21, 3, -23, -21, 28},
      {0, 3, -23, -21, 28, 3, -20},

      {-1, 255, 255, 255},
      {0, -3, -76, 6, -56, 6, -40},

      {-1, 255, 255, 255},
      {0, -11, 23, -1, 0, -1, 16},

      {-1, 255, 255, 255},
      {0, -65, -18, 3, -30, -1, -23}};
  /**
   * Table for drawFillShape index 2: four colour groups of 10, 10, 1 and 2 triangle rows. Its y
   * values stay in a narrow band from -33 to -21 while x spans -96 to 96, the flattest of the six
   * tables. As in the others, each row after the first in a group begins with the previous row's
   * last two points.
   */
  private static final short[][] curvesF = {
      {-1, 0, 255, 255},
      {0, -13, -30, 18, -30, -53, -31},
      {0, 18, -30, -53, -31, 45, -28},
      {0, -53, -31, 45, -28, 21, -28},
      {0, 45, -28, 21, -28, 41, -28},
      {0, 21, -28, 41, -28, -55, -26},
      {0, 41, -28, -55, -26, 41, -28},
      {0, -55, -26, 41, -28, 21, -28},
      {0, 41, -28, 21, -28, 41, -28},
      {0, 21, -28, 41, -28, -41, -25},
      {0, 41, -28, -41, -25, 18, -26},

      {-1, 255, 255, 153},
      {0, 28, -28, 48, -28, -18, -33},
      {0, 48, -28, -18, -33, 48, -28},
      {0, -18, -33, 48, -28, 26, -26},
      {0, 48, -28, 26, -26, 46, -26},
      {0, 26, -26, 46, -26, -96, -28},
      {0, 46, -26, -96, -28, 48, -26},
      {0, -96, -28, 48, -26, 28, -26},
      {0, 48, -26, 28, -26, 48, -26},
      {0, 28, -26, 48, -26, -18, -21},
      {0, 48, -26, -18, -21, 48, -26},

      {-1, 255, 255, 255},
      {0, -45, -25, 3, -28, 0, -26},

      {-1, 255, 255, 255},
      {0, -36, -30, 96, -28, 11, -28},
      {0, 96, -28, 11, -28, -36, -25}};
  /**
   * Draws one fixed three-colour shape with no selector; drawEmblem cases 1 and 2 call it with the
   * anchor shifted sideways. Every x offset is negative, from -378 to -180, so the shape lies left
   * of x when flipX is false and right of it when true. The y offsets run from y - 30 to y - 10
   * and are written as a tens part plus a units part, so y - 20 + -6 is y - 26. The sums are plain
   * int arithmetic, so an anchor within about 400 of Integer.MIN_VALUE or MAX_VALUE wraps around.
   */
  public static void drawCurvedShape(
    CanvasPainter painter, int x, int y, boolean flipX)
  {
    // The colour is kept in a local and reassigned before each later group. The painter uses the
    // last value set, so all twelve triangles up to the next assignment take this one.
    int color = 0x666666;
    painter.setColor(color);
    // With x = 500, y = 300 and flipX false the vertices are (169, 270), (234, 270) and (200,
    // 274). With flipX true the same offsets give (831, 270), (766, 270) and (800, 274), a
    // reflection about x = 500 with every y unchanged.
    painter.fillTriangle(x + (flipX ? -1 : +1) * -331, y - 30 + 0, x + (flipX ? -1 : +1) * -266, y - 30 + 0, x + (flipX ? -1 : +1) * -300, y - 20 + -6);
    // Begins with the previous call's last two vertices, offsets (-266, -30) and (-300, -26).
    // Every later call in the group does the same, so the twelve calls form one strip ending at
    // (-261, y - 10). Dropping a call here would leave that triangle's area unfilled between its
    // neighbours.
    painter.fillTriangle(x + (flipX ? -1 : +1) * -266, y - 30 + 0, x + (flipX ? -1 : +1) * -300, y - 20 + -6, x + (flipX ? -1 : +1) * -243, y - 30 + 0);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -300, y - 20 + -6, x + (flipX ? -1 : +1) * -243, y - 30 + 0, x + (flipX ? -1 : +1) * -378, y - 20 + -3);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -243, y - 30 + 0, x + (flipX ? -1 : +1) * -378, y - 20 + -3, x + (flipX ? -1 : +1) * -221, y - 30 + 0);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -378, y - 20 + -3, x + (flipX ? -1 : +1) * -221, y - 30 + 0, x + (flipX ? -1 : +1) * -313, y - 20 + 0);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -221, y - 30 + 0, x + (flipX ? -1 : +1) * -313, y - 20 + 0, x + (flipX ? -1 : +1) * -180, y - 20 + -1);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -313, y - 20 + 0, x + (flipX ? -1 : +1) * -180, y - 20 + -1, x + (flipX ? -1 : +1) * -340, y - 10 + -6);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -180, y - 20 + -1, x + (flipX ? -1 : +1) * -340, y - 10 + -6, x + (flipX ? -1 : +1) * -213, y - 10 + 0);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -340, y - 10 + -6, x + (flipX ? -1 : +1) * -213, y - 10 + 0, x + (flipX ? -1 : +1) * -305, y - 10 + -3);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -213, y - 10 + 0, x + (flipX ? -1 : +1) * -305, y - 10 + -3, x + (flipX ? -1 : +1) * -235, y - 10 + -1);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -305, y - 10 + -3, x + (flipX ? -1 : +1) * -235, y - 10 + -1, x + (flipX ? -1 : +1) * -335, y - 10 + 0);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -235, y - 10 + -1, x + (flipX ? -1 : +1) * -335, y - 10 + 0, x + (flipX ? -1 : +1) * -261, y - 10 + 0);
    // Second group: eight triangles, drawn after the first and so over it where they overlap. Its
    // points sit between y - 21 and y - 11 with x offsets from -378 to -201. At anchor (400, 300)
    // its first point is (22, 279) unflipped and (778, 279) flipped.
    color = 0xcccccc;
    painter.setColor(color);
    // Starts at (-378, y - 21), beside the first group's leftmost point (-378, y - 23), so this
    // layer reaches the same left edge two units further down in y.
    painter.fillTriangle(x + (flipX ? -1 : +1) * -378, y - 20 + -1, x + (flipX ? -1 : +1) * -218, y - 20 + -1, x + (flipX ? -1 : +1) * -311, y - 20 + 0);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -218, y - 20 + -1, x + (flipX ? -1 : +1) * -311, y - 20 + 0, x + (flipX ? -1 : +1) * -201, y - 20 + 0);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -311, y - 20 + 0, x + (flipX ? -1 : +1) * -201, y - 20 + 0, x + (flipX ? -1 : +1) * -341, y - 10 + -6);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -201, y - 20 + 0, x + (flipX ? -1 : +1) * -341, y - 10 + -6, x + (flipX ? -1 : +1) * -213, y - 10 + -1);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -341, y - 10 + -6, x + (flipX ? -1 : +1) * -213, y - 10 + -1, x + (flipX ? -1 : +1) * -305, y - 10 + -5);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -213, y - 10 + -1, x + (flipX ? -1 : +1) * -305, y - 10 + -5, x + (flipX ? -1 : +1) * -243, y - 10 + -1);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -305, y - 10 + -5, x + (flipX ? -1 : +1) * -243, y - 10 + -1, x + (flipX ? -1 : +1) * -326, y - 10 + -1);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -243, y - 10 + -1, x + (flipX ? -1 : +1) * -326, y - 10 + -1, x + (flipX ? -1 : +1) * -280, y - 10 + -1);
    // Third group: two triangles sharing the edge from (-186, y - 21) to (-233, y - 23), with x
    // offsets -233 to -186 and y from y - 28 to y - 11. It is painted last and so lies on top of
    // both earlier groups. At anchor (400, 300) its first point is (177, 272), or (623, 272)
    // flipped.
    color = 0xefffff;
    painter.setColor(color);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -223, y - 20 + -8, x + (flipX ? -1 : +1) * -186, y - 20 + -1, x + (flipX ? -1 : +1) * -233, y - 20 + -3);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -186, y - 20 + -1, x + (flipX ? -1 : +1) * -233, y - 20 + -3, x + (flipX ? -1 : +1) * -215, y - 10 + -1);
  }

    /**
     * Fills the triangle strips of figure {@code pose} around (x, y); {@code flipped} mirrors the x offsets.
     */
    public static void drawPose(CanvasPainter g, int x, int y, boolean flipped, int pose) {
        // pose selects one of four fixed pictures; any other value, negatives included, reaches
        // default and draws nothing. Every case opens with its own setColor, so the colour the
        // painter held before the call never appears in the output. The cases draw 2, 67, 50 and
        // 14 triangles.
        switch(pose) {
        // Two triangles sharing an edge. All four points lie between y - 46 and y - 38 at x
        // offsets -221 to -80, so the picture is a thin band left of x when flipped is false.
        case 0:
g.setColor(0x00ffff);
// For x = 400, y = 300 unflipped the vertices are (179, 255), (255, 262) and (217, 254). Flipped
// they are (621, 255), (545, 262) and (583, 254).
g.fillTriangle(x + (flipped ? -1 : 1) * -221, y - 40 - 5, x + (flipped ? -1 : 1) * -145, y - 30 - 8, x + (flipped ? -1 : 1) * -183, y - 40 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -145, y - 30 - 8, x + (flipped ? -1 : 1) * -183, y - 40 - 6, x + (flipped ? -1 : 1) * -80, y - 30 - 5);
        break;
        // Largest pose: 67 triangles in eleven groups spanning y - 123 to y + 146. Several groups
        // call setColor with the value already in use. The triangles after such a call share no
        // vertex with the strip before, so the repeat begins a separate strip rather than a change
        // of colour.
        case 1:
g.setColor(0xffffff);
// For x = 400, y = 300 unflipped the first triangle is (380, 177), (410, 299), (401, 299); flipped
// it is (420, 177), (390, 299), (399, 299). This six-triangle strip holds the case's extreme y
// values, y - 123 and y + 146.
g.fillTriangle(x + (flipped ? -1 : 1) * -20, y - 120 - 3, x + (flipped ? -1 : 1) * 10, y + 0 - 1, x + (flipped ? -1 : 1) * 1, y + 0 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * 10, y + 0 - 1, x + (flipped ? -1 : 1) * 1, y + 0 - 1, x + (flipped ? -1 : 1) * 78, y - 70 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * 1, y + 0 - 1, x + (flipped ? -1 : 1) * 78, y - 70 - 6, x + (flipped ? -1 : 1) * -63, y + 60 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * 78, y - 70 - 6, x + (flipped ? -1 : 1) * -63, y + 60 + 5, x + (flipped ? -1 : 1) * 11, y + 0 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -63, y + 60 + 5, x + (flipped ? -1 : 1) * 11, y + 0 - 1, x + (flipped ? -1 : 1) * 3, y + 0 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * 11, y + 0 - 1, x + (flipped ? -1 : 1) * 3, y + 0 + 5, x + (flipped ? -1 : 1) * 41, y + 140 + 6);
// Twelve-triangle strip kept within x offsets 0 to 41, from y - 68 to y + 51, drawn over the six
// triangles before it. At anchor (400, 300) its first point is (415, 282), or (385, 282) flipped.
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
// Twenty-triangle strip, the longest in this case, with x offsets -46 to 11 and y from y - 35 to y
// + 43. It is painted over both earlier groups wherever they overlap. At anchor (400, 300) its
// first point is (384, 265), or (416, 265) flipped.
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
// Two-triangle strip with x offsets 1 to 15 and y from y - 63 to y - 20. It shares no vertex with
// the twenty-triangle strip and is drawn over it. Its first point is (415, 237) at anchor (400,
// 300) unflipped.
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * 15, y - 60 - 3, x + (flipped ? -1 : 1) * 3, y - 30 - 8, x + (flipped ? -1 : 1) * 11, y - 40 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 3, y - 30 - 8, x + (flipped ? -1 : 1) * 11, y - 40 + 0, x + (flipped ? -1 : 1) * 1, y - 20 + 0);
// Same colour set again. The two triangles after it share no vertex with the group above and lie
// between y + 13 and y + 38 at x offsets 5 to 13.
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * 5, y + 10 + 3, x + (flipped ? -1 : 1) * 13, y + 20 + 5, x + (flipped ? -1 : 1) * 13, y + 30 + 8);
g.fillTriangle(x + (flipped ? -1 : 1) * 13, y + 20 + 5, x + (flipped ? -1 : 1) * 13, y + 30 + 8, x + (flipped ? -1 : 1) * 6, y + 20 + 5);
// One lone triangle at offsets (25, y + 11), (46, y + 16) and (33, y + 18), right of x when
// unflipped.
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * 25, y + 10 + 1, x + (flipped ? -1 : 1) * 46, y + 10 + 6, x + (flipped ? -1 : 1) * 33, y + 10 + 8);
g.setColor(0x000000);
// Six-triangle strip with x offsets from -173 to 15 and y from y - 31 to y - 3, reaching well left
// of the anchor. At (400, 300) its first point is (394, 284), or (406, 284) flipped.
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -6, y - 10 - 6, x + (flipped ? -1 : 1) * 15, y + 0 - 3, x + (flipped ? -1 : 1) * -45, y - 30 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 15, y + 0 - 3, x + (flipped ? -1 : 1) * -45, y - 30 + 0, x + (flipped ? -1 : 1) * -25, y - 10 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * -45, y - 30 + 0, x + (flipped ? -1 : 1) * -25, y - 10 - 8, x + (flipped ? -1 : 1) * -98, y - 30 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * -25, y - 10 - 8, x + (flipped ? -1 : 1) * -98, y - 30 + 0, x + (flipped ? -1 : 1) * -101, y - 20 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * -98, y - 30 + 0, x + (flipped ? -1 : 1) * -101, y - 20 - 8, x + (flipped ? -1 : 1) * -173, y - 20 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * -101, y - 20 - 8, x + (flipped ? -1 : 1) * -173, y - 20 - 8, x + (flipped ? -1 : 1) * -125, y - 30 - 1);
// Eight-triangle strip at x offsets -200 to -18 and y from y - 48 to y - 21, painted over the
// six-triangle strip where they overlap. Its first point is (232, 252) at anchor (400, 300), or
// (568, 252) flipped.
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -168, y - 40 - 8, x + (flipped ? -1 : 1) * -61, y - 30 - 6, x + (flipped ? -1 : 1) * -111, y - 30 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -61, y - 30 - 6, x + (flipped ? -1 : 1) * -111, y - 30 - 5, x + (flipped ? -1 : 1) * -41, y - 30 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -111, y - 30 - 5, x + (flipped ? -1 : 1) * -41, y - 30 - 1, x + (flipped ? -1 : 1) * -130, y - 30 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -41, y - 30 - 1, x + (flipped ? -1 : 1) * -130, y - 30 - 5, x + (flipped ? -1 : 1) * -18, y - 20 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -130, y - 30 - 5, x + (flipped ? -1 : 1) * -18, y - 20 - 1, x + (flipped ? -1 : 1) * -145, y - 30 - 3);
g.fillTriangle(x + (flipped ? -1 : 1) * -18, y - 20 - 1, x + (flipped ? -1 : 1) * -145, y - 30 - 3, x + (flipped ? -1 : 1) * -53, y - 20 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -145, y - 30 - 3, x + (flipped ? -1 : 1) * -53, y - 20 - 6, x + (flipped ? -1 : 1) * -200, y - 20 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * -53, y - 20 - 6, x + (flipped ? -1 : 1) * -200, y - 20 - 8, x + (flipped ? -1 : 1) * -165, y - 20 - 8);
// Eight-triangle strip in a different colour, x offsets -180 to 8 and y from y - 33 to y - 5. It
// comes after the strip above and so covers it. At anchor (400, 300) it starts at (220, 272), or
// (580, 272) flipped.
g.setColor(0x00ffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -180, y - 20 - 8, x + (flipped ? -1 : 1) * -108, y - 30 - 3, x + (flipped ? -1 : 1) * -85, y - 20 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -108, y - 30 - 3, x + (flipped ? -1 : 1) * -85, y - 20 - 1, x + (flipped ? -1 : 1) * -55, y - 20 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -85, y - 20 - 1, x + (flipped ? -1 : 1) * -55, y - 20 - 6, x + (flipped ? -1 : 1) * -50, y - 10 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -55, y - 20 - 6, x + (flipped ? -1 : 1) * -50, y - 10 - 5, x + (flipped ? -1 : 1) * -33, y - 20 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -50, y - 10 - 5, x + (flipped ? -1 : 1) * -33, y - 20 - 1, x + (flipped ? -1 : 1) * -30, y - 10 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -33, y - 20 - 1, x + (flipped ? -1 : 1) * -30, y - 10 - 1, x + (flipped ? -1 : 1) * -13, y - 10 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -30, y - 10 - 1, x + (flipped ? -1 : 1) * -13, y - 10 - 5, x + (flipped ? -1 : 1) * -10, y + 0 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -13, y - 10 - 5, x + (flipped ? -1 : 1) * -10, y + 0 - 6, x + (flipped ? -1 : 1) * 8, y + 0 - 5);
// The last two entries are single triangles, each preceded by a setColor with the same value:
// (-236, y - 41), (-98, y - 38), (-116, y - 33), then (-120, y - 53), (-40, y - 30), (-88, y -
// 35).
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -236, y - 40 - 1, x + (flipped ? -1 : 1) * -98, y - 30 - 8, x + (flipped ? -1 : 1) * -116, y - 30 - 3);
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -120, y - 50 - 3, x + (flipped ? -1 : 1) * -40, y - 30 + 0, x + (flipped ? -1 : 1) * -88, y - 30 - 5);
        break;
        // Fifty triangles in seven groups of 4, 12, 11, 12, 4, 1 and 6. The colour changes four
        // times and is then set twice more to the value already in use, each time starting an
        // unconnected strip.
        case 2:
g.setColor(0x00cccc);
// For x = 400, y = 300 unflipped the vertices are (300, 279), (359, 277) and (347, 284). Flipped
// they are (500, 279), (441, 277) and (453, 284).
g.fillTriangle(x + (flipped ? -1 : 1) * -100, y - 20 - 1, x + (flipped ? -1 : 1) * -41, y - 20 - 3, x + (flipped ? -1 : 1) * -53, y - 10 - 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -41, y - 20 - 3, x + (flipped ? -1 : 1) * -53, y - 10 - 6, x + (flipped ? -1 : 1) * 1, y + 0 - 3);
g.fillTriangle(x + (flipped ? -1 : 1) * -53, y - 10 - 6, x + (flipped ? -1 : 1) * 1, y + 0 - 3, x + (flipped ? -1 : 1) * -25, y + 0 - 1);
g.fillTriangle(x + (flipped ? -1 : 1) * 1, y + 0 - 3, x + (flipped ? -1 : 1) * -25, y + 0 - 1, x + (flipped ? -1 : 1) * -1, y + 0 - 8);
// Twelve-triangle strip from (-63, y - 25) to (-113, y + 18), with x offsets -178 to 18, drawn
// over the four-triangle group. At anchor (400, 300) the first point is (337, 275), or (463, 275)
// flipped.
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
// Eleven-triangle strip with x offsets -171 to 28 and y from y - 15 to y + 26. Its first point at
// anchor (400, 300) is (428, 289) unflipped and (372, 289) flipped.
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
// Twelve-triangle strip with x offsets -126 to 20 and y from y - 21 to y + 18, painted over the
// two strips before it. It starts at (384, 279) for anchor (400, 300).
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
// Four-triangle strip with x offsets -85 to 68 and y from y - 8 to y + 26. It starts at (411, 303)
// for anchor (400, 300) unflipped and (389, 303) flipped.
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * 11, y + 0 + 3, x + (flipped ? -1 : 1) * 68, y + 0 - 8, x + (flipped ? -1 : 1) * -50, y + 20 + 6);
g.fillTriangle(x + (flipped ? -1 : 1) * 68, y + 0 - 8, x + (flipped ? -1 : 1) * -50, y + 20 + 6, x + (flipped ? -1 : 1) * -26, y + 20 + 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -50, y + 20 + 6, x + (flipped ? -1 : 1) * -26, y + 20 + 6, x + (flipped ? -1 : 1) * -85, y + 20 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -26, y + 20 + 6, x + (flipped ? -1 : 1) * -85, y + 20 + 5, x + (flipped ? -1 : 1) * 53, y + 10 + 1);
// Single triangle at offsets (-46, y + 21), (-11, y + 35) and (-166, y + 20).
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -46, y + 20 + 1, x + (flipped ? -1 : 1) * -11, y + 30 + 5, x + (flipped ? -1 : 1) * -166, y + 20 + 0);
// Six-triangle strip, tall and narrow near the anchor: y runs from y - 98 to y + 65 while most x
// offsets stay between 10 and 15. The exceptions are (-60, y - 35) at the start and (98, y + 11)
// at the end.
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -60, y - 30 - 5, x + (flipped ? -1 : 1) * 11, y - 10 - 5, x + (flipped ? -1 : 1) * 10, y - 10 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * 11, y - 10 - 5, x + (flipped ? -1 : 1) * 10, y - 10 + 0, x + (flipped ? -1 : 1) * 13, y - 90 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * 10, y - 10 + 0, x + (flipped ? -1 : 1) * 13, y - 90 - 8, x + (flipped ? -1 : 1) * 10, y + 60 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * 13, y - 90 - 8, x + (flipped ? -1 : 1) * 10, y + 60 + 5, x + (flipped ? -1 : 1) * 15, y - 10 - 5);
g.fillTriangle(x + (flipped ? -1 : 1) * 10, y + 60 + 5, x + (flipped ? -1 : 1) * 15, y - 10 - 5, x + (flipped ? -1 : 1) * 13, y + 0 - 8);
g.fillTriangle(x + (flipped ? -1 : 1) * 15, y - 10 - 5, x + (flipped ? -1 : 1) * 13, y + 0 - 8, x + (flipped ? -1 : 1) * 98, y + 10 + 1);
        break;
        // Fourteen triangles: nine in one colour then five in another, with x offsets from -305 to
        // 8 and y from y - 3 to y + 35.
        case 3:
g.setColor(0x00ffff);
// For x = 400, y = 300 unflipped the vertices are (352, 303), (292, 310) and (259, 306). Flipped
// they are (448, 303), (508, 310) and (541, 306).
g.fillTriangle(x + (flipped ? -1 : 1) * -48, y + 0 + 3, x + (flipped ? -1 : 1) * -108, y + 10 + 0, x + (flipped ? -1 : 1) * -141, y + 0 + 6);
g.fillTriangle(x + (flipped ? -1 : 1) * -108, y + 10 + 0, x + (flipped ? -1 : 1) * -141, y + 0 + 6, x + (flipped ? -1 : 1) * -86, y + 10 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -141, y + 0 + 6, x + (flipped ? -1 : 1) * -86, y + 10 + 1, x + (flipped ? -1 : 1) * -161, y + 10 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * -86, y + 10 + 1, x + (flipped ? -1 : 1) * -161, y + 10 + 0, x + (flipped ? -1 : 1) * -53, y + 10 + 3);
g.fillTriangle(x + (flipped ? -1 : 1) * -161, y + 10 + 0, x + (flipped ? -1 : 1) * -53, y + 10 + 3, x + (flipped ? -1 : 1) * -173, y + 10 + 0);
g.fillTriangle(x + (flipped ? -1 : 1) * -53, y + 10 + 3, x + (flipped ? -1 : 1) * -173, y + 10 + 0, x + (flipped ? -1 : 1) * -153, y + 20 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -173, y + 10 + 0, x + (flipped ? -1 : 1) * -153, y + 20 + 1, x + (flipped ? -1 : 1) * -305, y + 20 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -153, y + 20 + 1, x + (flipped ? -1 : 1) * -305, y + 20 + 5, x + (flipped ? -1 : 1) * -201, y + 20 + 5);
g.fillTriangle(x + (flipped ? -1 : 1) * -305, y + 20 + 5, x + (flipped ? -1 : 1) * -201, y + 20 + 5, x + (flipped ? -1 : 1) * -111, y + 0 - 3);
// Five-triangle strip covering part of the nine before it, with x offsets -283 to 8 and y from y +
// 13 to y + 35. At anchor (400, 300) it starts at (249, 320), or (551, 320) flipped.
g.setColor(0xffffff);
g.fillTriangle(x + (flipped ? -1 : 1) * -151, y + 20 + 0, x + (flipped ? -1 : 1) * -53, y + 10 + 3, x + (flipped ? -1 : 1) * -283, y + 20 + 3);
g.fillTriangle(x + (flipped ? -1 : 1) * -53, y + 10 + 3, x + (flipped ? -1 : 1) * -283, y + 20 + 3, x + (flipped ? -1 : 1) * 8, y + 20 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -283, y + 20 + 3, x + (flipped ? -1 : 1) * 8, y + 20 + 1, x + (flipped ? -1 : 1) * -203, y + 20 + 6);
g.fillTriangle(x + (flipped ? -1 : 1) * 8, y + 20 + 1, x + (flipped ? -1 : 1) * -203, y + 20 + 6, x + (flipped ? -1 : 1) * -140, y + 20 + 1);
g.fillTriangle(x + (flipped ? -1 : 1) * -203, y + 20 + 6, x + (flipped ? -1 : 1) * -140, y + 20 + 1, x + (flipped ? -1 : 1) * -58, y + 30 + 5);
        break;
        // Any pose outside 0 to 3 ends here without drawing or changing the painter's colour.
        default:
        break;
        }
    }

// Draws shapes built from filled triangles; each shape can be mirrored horizontally.
    public static void drawPanel(CanvasPainter painter, int x, int y, boolean reverse) {
        // Colour 0 is set before d is worked out; nothing is drawn until d is known, so that order
        // has no effect on the output. Four single triangles follow, each in its own colour and
        // each smaller than the last. The right-hand point moves from offset 165 to 151, 128 and
        // 85, while the vertical spread shrinks from 46 to 36, 19 and 10 units.
        painter.setColor(0);
        // mirror the x offsets when drawing reversed
        int d = 1;
        // d is only ever 1 or -1, so no offset is collapsed onto x; every x below is x + d *
        // offset.
        if (reverse) {
            d = -1;
        }
        painter.fillTriangle(x + (d * -50), (y - 20) - 3, x + (d * 165), (y + 0) - 1, x + (d * -46), y + 20 + 3);
        painter.setColor(6710886);
        painter.fillTriangle(x + (d * -48), (y - 20) - 1, x + (d * 151), (y + 0) - 1, x + (d * -46), y + 10 + 5);
        painter.setColor(13421772);
        painter.fillTriangle(x + (d * -46), (y - 10) - 1, x + (d * 128), (y + 0) + 0, x + (d * -46), y + 0 + 8);
        painter.setColor(16777215);
        painter.fillTriangle(x + (d * -46), (y + 0) - 5, x + (d * 85), (y + 0) - 1, x + (d * -45), y + 0 + 5);
    }

    public static void drawEmblem(CanvasPainter painter, int x, int y, boolean reverse, int force) {
        // mirror the x offsets when drawing reversed
        int d = 1;
        if (reverse) {
            d = -1;
        }
        switch (force) {
            case 1:
                drawCurvedShape(painter, x + ((10 * 16) * d), y, reverse);
                painter.setColor(16750848);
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
                drawCurvedShape(painter, x + ((10 * 20) * d), y, reverse);
                painter.setColor(16750848);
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
                painter.fillTriangle(x + (d * -23), (y - 140) - 5, x + (d * 11), (y - 20) - 3, x + (d * 0), (y - 30) + 0);
                painter.fillTriangle(x + (d * 11), (y - 20) - 3, x + (d * 0), (y - 30) + 0, x + (d * 110), (y + 0) + 6);
                painter.fillTriangle(x + (d * 0), (y - 30) + 0, x + (d * 110), (y + 0) + 6, x + (d * -101), (y - 50) - 6);
                painter.fillTriangle(x + (d * 110), (y + 0) + 6, x + (d * -101), (y - 50) - 6, x + (d * 13), (y - 10) - 5);
                painter.fillTriangle(x + (d * -101), (y - 50) - 6, x + (d * 13), (y - 10) - 5, x + (d * 3), (y - 20) - 1);
                painter.fillTriangle(x + (d * 13), (y - 10) - 5, x + (d * 3), (y - 20) - 1, x + (d * 35), (y + 80) + 1);
                painter.setColor(0);
                return;
            case 3:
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

/**
 * Draws one figure from filled triangles and ellipses around an anchor point (x, y). Shapes are
 * painted in order, so each later call covers earlier ones where they overlap.
 */
	// flip mirrors the figure horizontally around x; y offsets are never mirrored
	private static void drawFigure(CanvasPainter g, int x, int y, boolean flip) {
		int flipper = flip ? -1 : +1;
		int p = 0;

		g.setColor(65535);
		g.fillArc(p*flipper + x - 50, -20 + y + p, 100, 40, 0, 360);

		g.setColor(39321);
		// from figure rear arm
		g.fillTriangle(x +(-36 * flipper), y +(-10) - 5, x +(-31 * flipper), y + (-10) + 0, x + (-46 *flipper), y + (0)
				- 6);
		g.fillTriangle(x + (-31 * flipper), y +(-10) + 0, x + (-46 * flipper), y + (0) - 6, x + (-15 * flipper),
				y + (0) - 8);
		g.fillTriangle(x + (-46 * flipper), y + (0) - 6, x + (-15 * flipper), y + (0) - 8, x + (-51* flipper), y
				+ (0) + 0);
		g.fillTriangle(x + (-15 * flipper), y + (0) - 8, x + (-51 * flipper), y + (0) + 0, x + (0 * flipper) + 0, y + (0)
				- 1);
		g.fillTriangle(x + (-51 * flipper), y + (0) + 0, x + (0 * flipper) + 0, y +(0) - 1, x + (-46 * flipper), y
				+ (0) + 8);
		g.fillTriangle(x + (0 * flipper) + 0, y + (0) - 1, x + (-46 * flipper), y + (0) + 8, x + (-10 * flipper), y
				+ (0) + 1);
		g.fillTriangle(x + (-46 *flipper), y + (0) + 8, x + (-10 *flipper), y + (0) +1, x + (-30 * flipper), y +
				(10) + 6);
		g.fillTriangle( x + (-10 * flipper), y + (0) + 1, x + (-30 *flipper), y + (10) + 6, x + (-13 * flipper), y
				+ (0) + 8);
		g.fillTriangle(x + (-30 * flipper), y + (10) + 6, x + (-13 * flipper), y + (0) +8, x + (-8 * flipper), y +
				(20) + 0);
		// front arm

		g.setColor(39321);
		g.fillTriangle(x + (16 * flipper), y + (-20) + 0, x + (25*flipper), y + (-10) - 8, x + (16*flipper), y
				+ (-10) - 5);
		g.fillTriangle(x + (25* flipper), y + (-10) - 8, x + (16* flipper), y + (-10) - 5, x + (31* flipper),
				y + (-10) - 8);
		g.fillTriangle(x + (16* flipper), y + (-10) - 5, x + (31* flipper), y + (-10) - 8, x + (1*flipper), y
				+ (-10) + 0);
		g.fillTriangle( x + (31 * flipper), y + (-10) - 8, x + (1*flipper), y + (-10), x + (40*flipper), y +
				(-10) -3);
		g.fillTriangle(x + (1 * flipper), y + (-10) + 0, x + (40* flipper), y + (-10) - 3, x + (8* flipper), y
				+ (0) - 3);
		g.fillTriangle(x + (40* flipper), y + (-10) - 3, x + (8* flipper), y + (0) - 3, x + (46* flipper), y
				+ (0) - 8);
		g.fillTriangle(x + (8 * flipper), y + (0) - 3, x + (46 *flipper), y + (0) - 8, x + (26* flipper), y +
				(0) - 1);
		g.fillTriangle(x + (46* flipper), y + (0) - 8, x + (26* flipper), y +(0) - 1, x + (50 *flipper), y + (0)
				- 3);
		g.fillTriangle(x + (26 * flipper), y + (0) - 1, x + (50* flipper), y + (0) - 3, x + (40* flipper), y
				+ (0) + 0);
		g.fillTriangle( x + (50* flipper), y + (0) - 3, x + (40* flipper), y + (0) + 0, x + (51*flipper), y +
				(0) + 5);
		// front
		g.setColor(3355443);
		g.fillArc(x + (15* flipper) -5, y + (-10) - 3, 10, 13, 0, 360);

		g.setColor(55769);

		// rear feet
		g.fillTriangle(x + (-35* flipper), y + (-10) - 5, x + (-35* flipper), y + (-10) - 1, x + (-46* flipper),
				y + (0) - 8);
		g.fillTriangle( x + (-35* flipper), y + (-10) - 1, x + (-46* flipper), y + (0) - 8, x + (-41* flipper), y
				+ (0) - 6);
		g.fillTriangle(x + (-46* flipper), y + (0) - 8, x + (-41* flipper), y + (0) - 6, x+(-51* flipper), y +
				(0) + 0);
		g.fillTriangle(x + (-41* flipper), y + (0) - 6, x + (-51* flipper), y + (0) + 0, x + (-41* flipper), y
				+ (0) - 1);

		g.fillTriangle(x+ (-51* flipper), y + (0) + 0, x + (-41* flipper), y + (0) - 1, x + (-46* flipper), y
				+ (0) + 8);
		g.fillTriangle(x + (-41* flipper), y + (0) - 1, x + (-46* flipper), y + (0) + 8, x + (-38* flipper), y
				+ (0) + 6);
		g.fillTriangle(x + (-46* flipper), y + (0) + 8, x + (-38* flipper), y + (0) + 6, x + (-30* flipper), y
				+ (10) + 6);

		g.fillTriangle(x + (-38* flipper) , y + (0) + 6 , x + (-30* flipper) , y + (10) + 6 , x + (-30* flipper),
				y + (10) + 0);
		g.fillTriangle(x +(-30* flipper), y + (10) + 6, x + (-30* flipper), y + (10) + 0,  x + (-8* flipper), y
				+ (20) + 0);
		g.fillTriangle(x + (-30* flipper), y + (10) + 0, x + (-8*flipper), y + (20) + 0, x + (-10* flipper), y
				+(10) + 5);

		// front foot
		g.setColor(56029);
		g.fillTriangle(x + (16 * flipper), y + (-20) + 0, x + (28*flipper), y + (-10) - 8, x + (16*flipper), y
				+ (-10) - 6);
		g.fillTriangle(x + (28* flipper), y + (-10) - 8, x + (16* flipper), y + (-10) - 6, x + (40* flipper),
				y + (-10) - 3);
		g.fillTriangle(x + (16* flipper), y + (-10) - 6, x + (40* flipper), y + (-10) - 3, x + (33* flipper),
				y +	(-10) -3);
		g.fillTriangle(x + (40 * flipper), y + (-10) - 3, x + (33 * flipper), y +(-10) -3, x + (48* flipper),
				y + (0) - 6);
		g.fillTriangle(x + (33* flipper), y + (-10) - 3, x + (48* flipper), y + (0) - 6, x + (45 *flipper), y +
				(0) - 3);
		g.fillTriangle(x + (48* flipper), y + (0) - 6, x + (45* flipper), y + (0) - 3, x + (51* flipper), y +
				(0) - 3);
		g.fillTriangle(x + (45* flipper), y + (0) - 3, x + (51* flipper), y + (0) - 3, x + (45* flipper), y +
				(0) + 1);
		g.fillTriangle(x + (51* flipper), y + (0) - 3, x + (45* flipper), y + (0) + 1, x + (50* flipper), y +
				(0) + 5);

		g.setColor(0);
		g.fillTriangle(x + (-28* flipper), y + (-10) - 5, x + (-20* flipper), y + (-10) - 6, x + (-18* flipper),
				y + (-10) - 1);
		g.fillTriangle(x + (-20* flipper), y + (-10) - 6, x + (-18* flipper), y + (-10) - 1, x + (-6* flipper),
				y + (-10) - 1);
		g.fillTriangle(x + (-18* flipper), y + (-10) - 1, x + (-6* flipper), y + (-10) - 1, x + (-5* flipper), y
				+ (0) - 1);
		g.fillTriangle(x + (-6* flipper), y + (-10) - 1, x + (-5* flipper), y + (0) - 1, x + (-1* flipper), y +
		(0) - 1);

		g.setColor(3355443);
		g.fillTriangle(x + (-30* flipper), y + (-10) - 5, x + (-15* flipper), y + (-20) + 0, x + (-16* flipper),
				y + (-10) - 5);
		g.fillTriangle(x + (-15* flipper), y + (-20) + 0, x + (-16* flipper), y + (-10) - 5, x + (-1* flipper), y
				+ (-20) - 1);
		g.fillTriangle(x + (-16* flipper), y + (-10) - 5, x + (-1* flipper), y + (-20) - 1, x + (-11* flipper), y
				+ (-10) - 1);
		g.fillTriangle(x + (-1* flipper), y + (-20) - 1, x + (-11* flipper), y + (-10) - 1, x + (15* flipper), y
				+ (-20) + 0);
		g.fillTriangle(x + (-11* flipper), y + (-10) - 1, x + (15* flipper), y + (-20) + 0, x + (-3* flipper),
				y + (0) - 6);
		g.fillTriangle(x + (15* flipper), y + (-20) + 0, x + (-3* flipper), y + (0) - 6, x + (11* flipper), y
				+ (-10) - 6);
		g.fillTriangle(x + (-3* flipper), y + (0) - 6, x + (11* flipper), y + (-10) - 6, x + (10* flipper), y
				+ (-10) + 0);
		g.fillTriangle(x + (11* flipper), y + (-10) - 6, x + (10* flipper), y + (-10) + 0, x + (10* flipper), y
				+ (-10) - 3);

		g.setColor(0);
		g.fillTriangle(x + (-11* flipper), y + (0) - 8, x + (10* flipper), y + (-10) - 1, x + (-10* flipper), y
				+ (0) - 1);
		g.fillTriangle(x + (10* flipper), y + (-10) - 1, x + (-10* flipper), y + (0) - 1, x + (15* flipper), y
				+ (-10) + 0);
		g.fillTriangle(x + (-10* flipper), y + (0) - 1, x + (15* flipper), y + (-10) + 0, x + (-3* flipper), y
				+ (0) + 0);
		g.fillTriangle(x + (15* flipper), y + (-10) + 0, x + (-3* flipper), y + (0) + 0, x + (16* flipper), y
				+ (0) - 3);

		g.setColor(6710886);
		g.fillTriangle(x + (-3* flipper), y + (0) - 5, x + (13* flipper), y + (0) - 6, x + (1* flipper), y
				+ (0) + 3);
		g.fillTriangle(x + (13 * flipper), y + (0) - 6, x + (1* flipper), y + (0) + 3, x + (21* flipper), y
				+ (0)	+ 0);
		g.fillTriangle(x + (1* flipper), y + (0) + 3, x + (21* flipper), y + (0) + 0, x + (1* flipper), y + (0)
				+ 8);
		g.fillTriangle(x + (21 * flipper), y + (0) + 0, x + (1* flipper), y + (0) + 8, x + (33 * flipper), y
				+ (0) + 5);
		g.fillTriangle(x + (1* flipper), y + (0) + 8, x + (33* flipper), y + (0) + 5, x + (-3* flipper), y + (20)
				+ 0);
		g.fillTriangle(x + (33* flipper), y + (0) + 5, x + (-3* flipper), y + (20) + 0, x + (48* flipper), y +
				(0) + 8);
		g.fillTriangle(x + (-3* flipper), y + (20) + 0, x + (48* flipper), y + (0) + 8, x + (18* flipper), y +
		(20) + 0);
		g.fillTriangle(x + (48* flipper), y + (0) + 8, x + (18* flipper), y + (20) + 0, x + (31* flipper), y +
				(10) + 6);

		g.setColor(3355443);
		g.fillTriangle(x + (-3* flipper), y + (0) + 0, x + (-3* flipper), y + (0) - 5, x + (0* flipper), y + (0)
				+ 5);
		g.fillTriangle(x + (-3* flipper), y + (0) - 5, x + (0* flipper), y + (0) + 5, x + (1* flipper), y + (0)
				+ 1);
		g.fillTriangle(x + (0* flipper), y + (0) + 5, x + (1* flipper), y + (0) + 1, x + (0* flipper), y + (0)
				+ 8);
		g.fillTriangle(x + (1* flipper), y + (0) + 1, x + (0* flipper), y + (0) + 8, x + (1* flipper), y + (0)
				+ 8);
		g.fillTriangle(x + (0* flipper), y + (0) + 8, x + (1* flipper), y + (0) + 8, x + (-1* flipper), y + (10)
				+6);


		g.setColor(3355443);
		// rear feet highlight
		g.fillTriangle(x + (-41* flipper), y + (0) - 1, x + (-10* flipper), y + (0) - 6, x + (-45* flipper), y
				+ (0) + 1);
		g.fillTriangle(x + (-10* flipper), y + (0) - 6, x + (-45* flipper), y + (0) + 1, x + (-6* flipper), y + (0)
				- 5);
		g.fillTriangle( x + (-45* flipper), y + (0) + 1, x + (-6* flipper), y + (0) - 5, x + (-41* flipper), y +
				(0) + 6);
		g.fillTriangle( x + (-6* flipper), y + (0) - 5, x + (-41* flipper), y + (0) + 6, x + (-6* flipper), y + (0)
				+ 0);

		g.setColor(16777215);
		//  toe seperator
		g.fillTriangle(x + (26* flipper), y + (10) + 0, x + (33* flipper), y + (0) + 5, x + (20* flipper), y + (10)
				+ 5);
		g.fillTriangle(x + (33* flipper), y + (0) + 5, x + (20* flipper), y + (10) + 5, x + (48* flipper), y + (0)
				+ 6);
		g.fillTriangle(x + (20* flipper), y + (10) + 5, x + (48* flipper), y + (0) + 6, x + (8* flipper), y + (10)
				+ 5);
		g.fillTriangle(x + (48* flipper), y + (0) + 6, x + (8* flipper), y + (10) + 5, x + (31* flipper), y + (10)
				+ 6);
		g.fillTriangle(x + (8* flipper), y + (10) + 5, x + (31* flipper), y + (10) + 6, x + (0* flipper), y + (10)
				+ 5);
		g.fillTriangle(x + (31* flipper), y + (10) + 6, x + (0* flipper), y + (10) + 5, x + (16* flipper), y + (20)
				+ 1);
		g.fillTriangle(x + (0* flipper), y + (10) + 5, x + (16* flipper), y + (20) + 1, x + (-5* flipper), y + (20)
				+ 0);
		g.fillTriangle(x + (16* flipper), y + (20) + 1, x + (-5* flipper), y + (20) + 0, x + (6* flipper), y + (20)
				+ 1);

		// front feet fronds;
		g.setColor(14935265);
		g.fillTriangle(x + (16* flipper), y +(-20) -1, x + (13* flipper), y + (-20) + 0, x + (5* flipper), y + (-20)
				- 3);
		g.fillTriangle(x + (13* flipper), y + (-20) + 0, x + (5* flipper), y + (-20) - 3, x + (0* flipper), y + (-20)
				- 1);
		g.fillTriangle(x + (5* flipper), y + (-20) - 3, x + (0* flipper), y + (-20) - 1, x + (-5* flipper), y + (-20)
				- 3);

		g.fillTriangle(x + (0* flipper), y + (-20) - 1, x + (-5* flipper), y + (-20) - 3, x + (-16* flipper), y +(-10)
				- 8);
		g.fillTriangle(x + (-5* flipper), y + (-20) - 3, x + (-16* flipper), y + (-10) - 8, x + (-16* flipper), y + (-20)
				- 1);
		g.fillTriangle(x + (-16* flipper), y + (-10) - 8, x + (-16* flipper), y + (-20) - 1, x + (-23* flipper), y + (-10)
				- 5);
		g.fillTriangle(x + (-16* flipper), y + (-20) - 1, x + (-23* flipper), y + (-10) - 5, x + (-23* flipper), y + (-20)
				+ 0);
		g.fillTriangle(x + (-23* flipper), y + (-10) - 5, x + (-23* flipper), y + (-20) + 0, x + (-28* flipper), y + (-10)
				- 5);
	}

/**
 * Holds only static drawing code; every shape is a fixed table of offsets from the anchor point
 * (x, y), so moving the figure means moving the anchor, not editing the numbers.
 */
    // Draws one part of the figure as a strip of triangles; reversed mirrors it horizontally around x.
    public static void handleBodyPart(CanvasPainter g2d, int x, int y, boolean reversed, int part) {
        final int DX = reversed ? -1 : 1; // Horizontal direction of the offsets

        switch (part) {
        case 0:
            g2d.setColor(0xffffff);
            g2d.fillTriangle(x+DX*(-210), y-50, x+DX*(-188), y-50, x+DX*(-193), y-46);
            g2d.fillTriangle(x+DX*(-188), y-50, x+DX*(-193), y-46, x+DX*(-160), y-48);
            g2d.fillTriangle(x+DX*(-193), y-46, x+DX*(-160), y-48, x+DX*(-230), y-43);
            g2d.fillTriangle(x+DX*(-160), y-48, x+DX*(-230), y-43, x+DX*(-146), y-41);
            g2d.fillTriangle(x+DX*(-230), y-43, x+DX*(-146), y-41, x+DX*(-190), y-41);
            g2d.fillTriangle(x+DX*(-146), y-41, x+DX*(-190), y-41, x+DX*(-156), y-38);
            g2d.fillTriangle(x+DX*(-190), y-41, x+DX*(-156), y-38, x+DX*(-211), y-33);
            g2d.fillTriangle(x+DX*(-156), y-38, x+DX*(-211), y-33, x+DX*(-178), y-35);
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
            g2d.fillTriangle(x+DX*(-198), y-48, x+DX*(-125), y-48, x+DX*(-115), y-38);
            g2d.fillTriangle(x+DX*(-125), y-48, x+DX*(-115), y-38, x+DX*(-105), y-48);
            g2d.fillTriangle(x+DX*(-115), y-38, x+DX*(-105), y-48, x+DX*(-176), y-33);
            g2d.fillTriangle(x+DX*(-105), y-48, x+DX*(-176), y-33, x+DX*(-73), y-45);
            g2d.fillTriangle(x+DX*(-176), y-33, x+DX*(-73), y-45, x+DX*(-28), y-35);
            g2d.fillTriangle(x+DX*(-73), y-45, x+DX*(-28), y-35, x+DX*(-30), y-40);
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
            g2d.fillTriangle(x+DX*(-26), y-151, x+DX*(3), y-30, x+DX*(-3), y-30);
            g2d.fillTriangle(x+DX*(3), y-30, x+DX*(-3), y-30, x+DX*(71), y-105);
            g2d.fillTriangle(x+DX*(-3), y-30, x+DX*(71), y-105, x+DX*(-70), y+36);
            g2d.fillTriangle(x+DX*(71), y-105, x+DX*(-70), y+36, x+DX*(5), y-30);
            g2d.fillTriangle(x+DX*(-70), y+36, x+DX*(5), y-30, x+DX*(-1), y-21);
            g2d.fillTriangle(x+DX*(5), y-30, x+DX*(-1), y-21, x+DX*(35), y+118);
            g2d.setColor(0xffff00);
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

	public static void drawShape(CanvasPainter painter, int xPos, int yPos, boolean orientation, int idx) {
		// -1 mirrors the figure horizontally
		int ldirection = orientation ? -1 : 1;

		switch (idx) {
			case 0:
				painter.setColor(0x006666);

				painter.fillTriangle(xPos + ldirection * -176, yPos - 40 + ( 0), 
						  xPos + ldirection * -156, yPos - 30 + (-6), 
						  xPos + ldirection * -166, yPos - 20 + (-8));

				painter.fillTriangle(xPos + ldirection * -156, yPos - 30 + (-6), 
						  xPos + ldirection * -166, yPos - 20 + (-8), 
						  xPos + ldirection * -140, yPos - 20 + (-8));

				painter.fillTriangle(xPos + ldirection * -166, yPos - 20 + (-8), 
						  xPos + ldirection * -140, yPos - 20 + (-8), 
						  xPos + ldirection * -168, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -140, yPos - 20 + (-8), 
						  xPos + ldirection * -168, yPos - 10 + (-6), 
						  xPos + ldirection * -131, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -168, yPos - 10 + (-6), 
						  xPos + ldirection * -131, yPos + ( 0) + (-8), 
						  xPos + ldirection * -200, yPos + ( 0) + (-5));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -120, yPos + ( 0) + (-5), 
						  xPos + ldirection * -123, yPos + ( 0) + (-6), 
						  xPos + ldirection * -111, yPos - 10 + (-8));

				painter.fillTriangle(xPos + ldirection * -123, yPos + ( 0) + (-6), 
						  xPos + ldirection * -111, yPos - 10 + (-8), 
						  xPos + ldirection * -121, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -111, yPos - 10 + (-8), 
						  xPos + ldirection * -121, yPos + ( 0) + (-6), 
						  xPos + ldirection * -133, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -121, yPos + ( 0) + (-6), 
						  xPos + ldirection * -133, yPos + ( 0) + (-8), 
						  xPos + ldirection * -131, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -133, yPos + ( 0) + (-8), 
						  xPos + ldirection * -131, yPos + ( 0) + (-6), 
						  xPos + ldirection * -135, yPos - 20 + (-3));

				painter.fillTriangle(xPos + ldirection * -131, yPos + ( 0) + (-6), 
						  xPos + ldirection * -135, yPos - 20 + (-3), 
						  xPos + ldirection * -125, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -135, yPos - 20 + (-3), 
						  xPos + ldirection * -125, yPos + ( 0) + (-6), 
						  xPos + ldirection * -138, yPos + ( 0) + (-5));

				painter.fillTriangle(xPos + ldirection * -125, yPos + ( 0) + (-6), 
						  xPos + ldirection * -138, yPos + ( 0) + (-5), 
						  xPos + ldirection * -128, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -138, yPos + ( 0) + (-5), 
						  xPos + ldirection * -128, yPos + ( 0) + (-6), 
						  xPos + ldirection * -163, yPos - 20 + (-3));

				painter.fillTriangle(xPos + ldirection * -128, yPos + ( 0) + (-6), 
						  xPos + ldirection * -163, yPos - 20 + (-3), 
						  xPos + ldirection * -143, yPos + ( 0) + (-8));

				painter.setColor(0x000000);

				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * -150, yPos - 10 + (-8), 
						  xPos + ldirection * -135, yPos - 10 + (-3), 
						  xPos + ldirection * -145, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -135, yPos - 10 + (-3), 
						  xPos + ldirection * -145, yPos - 10 + (-1), 
						  xPos + ldirection * -128, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -145, yPos - 10 + (-1), 
						  xPos + ldirection * -128, yPos + ( 0) + (-8), 
						  xPos + ldirection * -165, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -128, yPos + ( 0) + (-8), 
						  xPos + ldirection * -165, yPos - 10 + (-6), 
						  xPos + ldirection * -128, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -165, yPos - 10 + (-6), 
						  xPos + ldirection * -128, yPos + ( 0) + (-6), 
						  xPos + ldirection * -156, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -128, yPos + ( 0) + (-6), 
						  xPos + ldirection * -156, yPos - 10 + (-1), 
						  xPos + ldirection * -141, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -156, yPos - 10 + (-1), 
						  xPos + ldirection * -141, yPos + ( 0) + (-6), 
						  xPos + ldirection * -191, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -141, yPos + ( 0) + (-6), 
						  xPos + ldirection * -191, yPos - 20 + ( 0), 
						  xPos + ldirection * -163, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -191, yPos - 20 + ( 0), 
						  xPos + ldirection * -163, yPos + ( 0) + (-6), 
						  xPos + ldirection * -180, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -163, yPos + ( 0) + (-6), 
						  xPos + ldirection * -180, yPos - 10 + (-1), 
						  xPos + ldirection * -230, yPos + ( 0) + (-5));

				painter.setColor(0x00cccc);
				painter.fillTriangle(xPos + ldirection * -183, yPos - 20 + (-3), 
						  xPos + ldirection * -166, yPos - 20 + ( 0), 
						  xPos + ldirection * -170, yPos - 10 + (-8));

				painter.fillTriangle(xPos + ldirection * -166, yPos - 20 + ( 0), 
						  xPos + ldirection * -170, yPos - 10 + (-8), 
						  xPos + ldirection * -155, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -170, yPos - 10 + (-8), 
						  xPos + ldirection * -155, yPos - 10 + (-6), 
						  xPos + ldirection * -165, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -155, yPos - 10 + (-6), 
						  xPos + ldirection * -165, yPos - 10 + (-1), 
						  xPos + ldirection * -146, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * -165, yPos - 10 + (-1), 
						  xPos + ldirection * -146, yPos - 10 + ( 0), 
						  xPos + ldirection * -163, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -146, yPos - 10 + ( 0), 
						  xPos + ldirection * -163, yPos + ( 0) + (-6), 
						  xPos + ldirection * -138, yPos + ( 0) + (-3));

				painter.fillTriangle(xPos + ldirection * -163, yPos + ( 0) + (-6), 
						  xPos + ldirection * -138, yPos + ( 0) + (-3), 
						  xPos + ldirection * -161, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -138, yPos + ( 0) + (-3), 
						  xPos + ldirection * -161, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -135, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -161, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -135, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -165, yPos + ( 0) + ( 3));

				painter.fillTriangle(xPos + ldirection * -135, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -165, yPos + ( 0) + ( 3), 
						  xPos + ldirection * -131, yPos + ( 0) + ( 5));

				painter.fillTriangle(xPos + ldirection * -165, yPos + ( 0) + ( 3), 
						  xPos + ldirection * -131, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -173, yPos + ( 0) + ( 6));

				painter.fillTriangle(xPos + ldirection * -131, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -173, yPos + ( 0) + ( 6), 
						  xPos + ldirection * -130, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -173, yPos + ( 0) + ( 6), 
						  xPos + ldirection * -130, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -205, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -130, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -205, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -153, yPos + ( 10) + ( 0));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -125, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -128, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -125, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -128, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -125, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -126, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -125, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -126, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -136, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * -126, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -136, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -135, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -136, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -135, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -146, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -135, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -146, yPos + ( 0) + (-8), 
						  xPos + ldirection * -130, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -146, yPos + ( 0) + (-8), 
						  xPos + ldirection * -130, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -141, yPos + ( 10) + ( 6));

				painter.fillTriangle(xPos + ldirection * -130, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -141, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -133, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -141, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -133, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -171, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -133, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -171, yPos + ( 0) + (-6), 
						  xPos + ldirection * -146, yPos + ( 10) + ( 3));

				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * -160, yPos + ( 0) + ( 3), 
						  xPos + ldirection * -145, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -155, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -145, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -155, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -136, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * -155, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -136, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -173, yPos + ( 0) + ( 5));

				painter.fillTriangle(xPos + ldirection * -136, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -173, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -138, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -173, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -138, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -165, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -138, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -165, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -151, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -165, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -151, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -200, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -151, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -200, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -171, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -200, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -171, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -188, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -171, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -188, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -240, yPos + ( 10) + ( 6));
				break;
				
			case 1:
				painter.setColor(0x009999);

				painter.fillTriangle(xPos + ldirection * -75, yPos - 50 + (-6), 
						  xPos + ldirection * -51, yPos - 50 + (-3), 
						  xPos + ldirection * -56, yPos - 50 + ( 0));

				painter.fillTriangle(xPos + ldirection * -51, yPos - 50 + (-3), 
						  xPos + ldirection * -56, yPos - 50 + ( 0), 
						  xPos + ldirection * -35, yPos - 40 + (-8));

				painter.fillTriangle(xPos + ldirection * -56, yPos - 50 + ( 0), 
						  xPos + ldirection * -35, yPos - 40 + (-8), 
						  xPos + ldirection * -50, yPos - 40 + (-1));

				painter.fillTriangle(xPos + ldirection * -35, yPos - 40 + (-8), 
						  xPos + ldirection * -50, yPos - 40 + (-1), 
						  xPos + ldirection * -23, yPos - 40 + ( 0));

				painter.fillTriangle(xPos + ldirection * -50, yPos - 40 + (-1), 
						  xPos + ldirection * -23, yPos - 40 + ( 0), 
						  xPos + ldirection * -46, yPos - 30 + (-5));

				painter.fillTriangle(xPos + ldirection * -23, yPos - 40 + ( 0), 
						  xPos + ldirection * -46, yPos - 30 + (-5), 
						  xPos + ldirection * -11, yPos - 30 + (-1));

				painter.fillTriangle(xPos + ldirection * -46, yPos - 30 + (-5), 
						  xPos + ldirection * -11, yPos - 30 + (-1), 
						  xPos + ldirection * -45, yPos - 20 + (-6));

				painter.fillTriangle(xPos + ldirection * -11, yPos - 30 + (-1), 
						  xPos + ldirection * -45, yPos - 20 + (-6), 
						  xPos + ldirection * -5, yPos - 20 + (-3));

				painter.fillTriangle(xPos + ldirection * -45, yPos - 20 + (-6), 
						  xPos + ldirection * -5, yPos - 20 + (-3), 
						  xPos + ldirection * -48, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -5, yPos - 20 + (-3), 
						  xPos + ldirection * -48, yPos - 20 + ( 0), 
						  xPos + ldirection * -1, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -48, yPos - 20 + ( 0), 
						  xPos + ldirection * -1, yPos - 10 + (-6), 
						  xPos + ldirection * -61, yPos - 10 + (-5));

				painter.fillTriangle(xPos + ldirection * -1, yPos - 10 + (-6), 
						  xPos + ldirection * -61, yPos - 10 + (-5), 
						  xPos + ldirection * 0, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * -61, yPos - 10 + (-5), 
						  xPos + ldirection * 0, yPos - 10 + ( 0), 
						  xPos + ldirection * -106, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * 0, yPos - 10 + ( 0), 
						  xPos + ldirection * -106, yPos - 10 + ( 0), 
						  xPos + ldirection * -31, yPos - 10 + ( 0));

				painter.setColor(0x00cccc);
				painter.fillTriangle(xPos + ldirection * -71, yPos - 50 + (-6), 
						  xPos + ldirection * -51, yPos - 50 + (-6), 
						  xPos + ldirection * -46, yPos - 50 + ( 0));

				painter.fillTriangle(xPos + ldirection * -51, yPos - 50 + (-6), 
						  xPos + ldirection * -46, yPos - 50 + ( 0), 
						  xPos + ldirection * -30, yPos - 50 + (-1));

				painter.fillTriangle(xPos + ldirection * -46, yPos - 50 + ( 0), 
						  xPos + ldirection * -30, yPos - 50 + (-1), 
						  xPos + ldirection * -35, yPos - 40 + (-3));

				painter.fillTriangle(xPos + ldirection * -30, yPos - 50 + (-1), 
						  xPos + ldirection * -35, yPos - 40 + (-3), 
						  xPos + ldirection * -18, yPos - 40 + (-5));

				painter.fillTriangle(xPos + ldirection * -35, yPos - 40 + (-3), 
						  xPos + ldirection * -18, yPos - 40 + (-5), 
						  xPos + ldirection * -26, yPos - 30 + (-8));

				painter.fillTriangle(xPos + ldirection * -18, yPos - 40 + (-5), 
						  xPos + ldirection * -26, yPos - 30 + (-8), 
						  xPos + ldirection * -5, yPos - 30 + ( 0));

				painter.fillTriangle(xPos + ldirection * -26, yPos - 30 + (-8), 
						  xPos + ldirection * -5, yPos - 30 + ( 0), 
						  xPos + ldirection * -20, yPos - 30 + ( 0));

				painter.fillTriangle(xPos + ldirection * -5, yPos - 30 + ( 0), 
						  xPos + ldirection * -20, yPos - 30 + ( 0), 
						  xPos + ldirection * -1, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -20, yPos - 30 + ( 0), 
						  xPos + ldirection * -1, yPos - 20 + ( 0), 
						  xPos + ldirection * -16, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -1, yPos - 20 + ( 0), 
						  xPos + ldirection * -16, yPos - 20 + ( 0), 
						  xPos + ldirection * 0, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * -16, yPos - 20 + ( 0), 
						  xPos + ldirection * 0, yPos - 10 + ( 0), 
						  xPos + ldirection * -15, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * 0, yPos - 10 + ( 0), 
						  xPos + ldirection * -15, yPos - 10 + ( 0), 
						  xPos + ldirection * -5, yPos - 10 + ( 0));

				painter.setColor(0x99ffff);
				painter.fillTriangle(xPos + ldirection * -73, yPos - 50 + (-5), 
						  xPos + ldirection * -48, yPos - 60 + ( 0), 
						  xPos + ldirection * -55, yPos - 50 + (-5));

				painter.fillTriangle(xPos + ldirection * -48, yPos - 60 + ( 0), 
						  xPos + ldirection * -55, yPos - 50 + (-5), 
						  xPos + ldirection * -31, yPos - 50 + (-5));

				painter.fillTriangle(xPos + ldirection * -55, yPos - 50 + (-5), 
						  xPos + ldirection * -31, yPos - 50 + (-5), 
						  xPos + ldirection * -43, yPos - 50 + (-3));

				painter.fillTriangle(xPos + ldirection * -31, yPos - 50 + (-5), 
						  xPos + ldirection * -43, yPos - 50 + (-3), 
						  xPos + ldirection * -18, yPos - 40 + (-8));

				painter.fillTriangle(xPos + ldirection * -43, yPos - 50 + (-3), 
						  xPos + ldirection * -18, yPos - 40 + (-8), 
						  xPos + ldirection * -26, yPos - 40 + (-6));

				painter.fillTriangle(xPos + ldirection * -18, yPos - 40 + (-8), 
						  xPos + ldirection * -26, yPos - 40 + (-6), 
						  xPos + ldirection * -8, yPos - 40 + ( 0));

				painter.fillTriangle(xPos + ldirection * -26, yPos - 40 + (-6), 
						  xPos + ldirection * -8, yPos - 40 + ( 0), 
						  xPos + ldirection * -16, yPos - 30 + (-6));

				painter.fillTriangle(xPos + ldirection * -8, yPos - 40 + ( 0), 
						  xPos + ldirection * -16, yPos - 30 + (-6), 
						  xPos + ldirection * 0, yPos - 20 + (-3));

				painter.fillTriangle(xPos + ldirection * -16, yPos - 30 + (-6), 
						  xPos + ldirection * 0, yPos - 20 + (-3), 
						  xPos + ldirection * -8, yPos - 20 + (-3));

				painter.fillTriangle(xPos + ldirection * 0, yPos - 20 + (-3), 
						  xPos + ldirection * -8, yPos - 20 + (-3), 
						  xPos + ldirection * 3, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -8, yPos - 20 + (-3), 
						  xPos + ldirection * 3, yPos + ( 0) + (-8), 
						  xPos + ldirection * -8, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * 3, yPos + ( 0) + (-8), 
						  xPos + ldirection * -8, yPos + ( 0) + (-8), 
						  xPos + ldirection * -1, yPos + ( 0) + (-8));

				painter.setColor(0x000000);

				painter.setColor(0xffcc33);
				painter.fillTriangle(xPos + ldirection * -13, yPos - 10 + (-1), 
						  xPos + ldirection * -15, yPos - 10 + ( 0), 
						  xPos + ldirection * -21, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -15, yPos - 10 + ( 0), 
						  xPos + ldirection * -21, yPos - 20 + ( 0), 
						  xPos + ldirection * -11, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -21, yPos - 20 + ( 0), 
						  xPos + ldirection * -11, yPos + ( 0) + (-6), 
						  xPos + ldirection * -23, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -11, yPos + ( 0) + (-6), 
						  xPos + ldirection * -23, yPos + ( 0) + (-8), 
						  xPos + ldirection * -20, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -23, yPos + ( 0) + (-8), 
						  xPos + ldirection * -20, yPos + ( 0) + (-6), 
						  xPos + ldirection * -46, yPos - 20 + (-1));

				painter.fillTriangle(xPos + ldirection * -20, yPos + ( 0) + (-6), 
						  xPos + ldirection * -46, yPos - 20 + (-1), 
						  xPos + ldirection * -25, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -46, yPos - 20 + (-1), 
						  xPos + ldirection * -25, yPos + ( 0) + (-6), 
						  xPos + ldirection * -36, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * -25, yPos + ( 0) + (-6), 
						  xPos + ldirection * -36, yPos - 10 + ( 0), 
						  xPos + ldirection * -28, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -36, yPos - 10 + ( 0), 
						  xPos + ldirection * -28, yPos + ( 0) + (-6), 
						  xPos + ldirection * -53, yPos - 10 + (-3));

				painter.fillTriangle(xPos + ldirection * -28, yPos + ( 0) + (-6), 
						  xPos + ldirection * -53, yPos - 10 + (-3), 
						  xPos + ldirection * -38, yPos + ( 0) + (-6));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * 6, yPos + ( 0) + (-5), 
						  xPos + ldirection * 3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 20, yPos - 20 + (-8));

				painter.fillTriangle(xPos + ldirection * 3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 20, yPos - 20 + (-8), 
						  xPos + ldirection * 5, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * 20, yPos - 20 + (-8), 
						  xPos + ldirection * 5, yPos + ( 0) + (-6), 
						  xPos + ldirection * -5, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * 5, yPos + ( 0) + (-6), 
						  xPos + ldirection * -5, yPos + ( 0) + (-8), 
						  xPos + ldirection * -3, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -5, yPos + ( 0) + (-8), 
						  xPos + ldirection * -3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 13, yPos - 40 + (-6));

				painter.fillTriangle(xPos + ldirection * -3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 13, yPos - 40 + (-6), 
						  xPos + ldirection * 1, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * 13, yPos - 40 + (-6), 
						  xPos + ldirection * 1, yPos + ( 0) + (-6), 
						  xPos + ldirection * -10, yPos + ( 0) + (-5));

				painter.fillTriangle(xPos + ldirection * 1, yPos + ( 0) + (-6), 
						  xPos + ldirection * -10, yPos + ( 0) + (-5), 
						  xPos + ldirection * 0, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -10, yPos + ( 0) + (-5), 
						  xPos + ldirection * 0, yPos + ( 0) + (-6), 
						  xPos + ldirection * -8, yPos - 20 + (-6));

				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 0) + (-6), 
						  xPos + ldirection * -8, yPos - 20 + (-6), 
						  xPos + ldirection * -15, yPos + ( 0) + (-8));

				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * 28, yPos - 50 + ( 0), 
						  xPos + ldirection * 21, yPos - 40 + (-3), 
						  xPos + ldirection * 21, yPos - 30 + (-6));

				painter.fillTriangle(xPos + ldirection * 21, yPos - 40 + (-3), 
						  xPos + ldirection * 21, yPos - 30 + (-6), 
						  xPos + ldirection * 10, yPos - 20 + (-5));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -43, yPos - 30 + ( 0), 
						  xPos + ldirection * -33, yPos - 20 + (-3), 
						  xPos + ldirection * -38, yPos - 20 + (-1));

				painter.fillTriangle(xPos + ldirection * -33, yPos - 20 + (-3), 
						  xPos + ldirection * -38, yPos - 20 + (-1), 
						  xPos + ldirection * -28, yPos - 10 + (-5));

				painter.setColor(0x000000);

				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * -63, yPos - 10 + (-8), 
						  xPos + ldirection * -48, yPos - 10 + (-3), 
						  xPos + ldirection * -58, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -48, yPos - 10 + (-3), 
						  xPos + ldirection * -58, yPos - 10 + (-1), 
						  xPos + ldirection * -41, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -58, yPos - 10 + (-1), 
						  xPos + ldirection * -41, yPos + ( 0) + (-8), 
						  xPos + ldirection * -78, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -41, yPos + ( 0) + (-8), 
						  xPos + ldirection * -78, yPos - 10 + (-6), 
						  xPos + ldirection * -41, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -78, yPos - 10 + (-6), 
						  xPos + ldirection * -41, yPos + ( 0) + (-6), 
						  xPos + ldirection * -70, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -41, yPos + ( 0) + (-6), 
						  xPos + ldirection * -70, yPos - 10 + (-1), 
						  xPos + ldirection * -55, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -70, yPos - 10 + (-1), 
						  xPos + ldirection * -55, yPos + ( 0) + (-6), 
						  xPos + ldirection * -105, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -55, yPos + ( 0) + (-6), 
						  xPos + ldirection * -105, yPos - 20 + ( 0), 
						  xPos + ldirection * -76, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -105, yPos - 20 + ( 0), 
						  xPos + ldirection * -76, yPos + ( 0) + (-6), 
						  xPos + ldirection * -93, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -76, yPos + ( 0) + (-6), 
						  xPos + ldirection * -93, yPos - 10 + (-1), 
						  xPos + ldirection * -143, yPos + ( 0) + (-5));

				painter.setColor(0x00cccc);
				painter.fillTriangle(xPos + ldirection * -78, yPos - 30 + (-3), 
						  xPos + ldirection * -55, yPos - 30 + ( 0), 
						  xPos + ldirection * -60, yPos - 20 + (-6));

				painter.fillTriangle(xPos + ldirection * -55, yPos - 30 + ( 0), 
						  xPos + ldirection * -60, yPos - 20 + (-6), 
						  xPos + ldirection * -40, yPos - 20 + (-5));

				painter.fillTriangle(xPos + ldirection * -60, yPos - 20 + (-6), 
						  xPos + ldirection * -40, yPos - 20 + (-5), 
						  xPos + ldirection * -53, yPos - 10 + (-8));

				painter.fillTriangle(xPos + ldirection * -40, yPos - 20 + (-5), 
						  xPos + ldirection * -53, yPos - 10 + (-8), 
						  xPos + ldirection * -26, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -53, yPos - 10 + (-8), 
						  xPos + ldirection * -26, yPos - 10 + (-6), 
						  xPos + ldirection * -50, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -26, yPos - 10 + (-6), 
						  xPos + ldirection * -50, yPos - 10 + (-1), 
						  xPos + ldirection * -16, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -50, yPos - 10 + (-1), 
						  xPos + ldirection * -16, yPos + ( 0) + (-8), 
						  xPos + ldirection * -48, yPos + ( 0) + (-3));

				painter.fillTriangle(xPos + ldirection * -16, yPos + ( 0) + (-8), 
						  xPos + ldirection * -48, yPos + ( 0) + (-3), 
						  xPos + ldirection * -10, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -48, yPos + ( 0) + (-3), 
						  xPos + ldirection * -10, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -53, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -10, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -53, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -5, yPos + ( 0) + ( 5));

				painter.fillTriangle(xPos + ldirection * -53, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -5, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -65, yPos + ( 0) + ( 6));

				painter.fillTriangle(xPos + ldirection * -5, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -65, yPos + ( 0) + ( 6), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -65, yPos + ( 0) + ( 6), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -111, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -1, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -111, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -35, yPos + ( 10) + ( 1));

				painter.setColor(0xccffff);
				painter.fillTriangle(xPos + ldirection * -75, yPos - 30 + (-3), 
						  xPos + ldirection * -56, yPos - 30 + (-3), 
						  xPos + ldirection * -50, yPos - 20 + (-6));

				painter.fillTriangle(xPos + ldirection * -56, yPos - 30 + (-3), 
						  xPos + ldirection * -50, yPos - 20 + (-6), 
						  xPos + ldirection * -33, yPos - 20 + (-8));

				painter.fillTriangle(xPos + ldirection * -50, yPos - 20 + (-6), 
						  xPos + ldirection * -33, yPos - 20 + (-8), 
						  xPos + ldirection * -38, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -33, yPos - 20 + (-8), 
						  xPos + ldirection * -38, yPos - 20 + ( 0), 
						  xPos + ldirection * -21, yPos - 20 + (-1));

				painter.fillTriangle(xPos + ldirection * -38, yPos - 20 + ( 0), 
						  xPos + ldirection * -21, yPos - 20 + (-1), 
						  xPos + ldirection * -30, yPos - 10 + (-5));

				painter.fillTriangle(xPos + ldirection * -21, yPos - 20 + (-1), 
						  xPos + ldirection * -30, yPos - 10 + (-5), 
						  xPos + ldirection * -10, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -30, yPos - 10 + (-5), 
						  xPos + ldirection * -10, yPos + ( 0) + (-6), 
						  xPos + ldirection * -25, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -10, yPos + ( 0) + (-6), 
						  xPos + ldirection * -25, yPos + ( 0) + (-6), 
						  xPos + ldirection * -6, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -25, yPos + ( 0) + (-6), 
						  xPos + ldirection * -6, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -20, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -6, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -20, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -20, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -20, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -1, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -20, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -10, yPos + ( 10) + ( 1));

				painter.setColor(0xffffff);
				painter.fillTriangle(xPos + ldirection * -76, yPos - 30 + (-1), 
						  xPos + ldirection * -51, yPos - 30 + (-6), 
						  xPos + ldirection * -60, yPos - 30 + (-1));

				painter.fillTriangle(xPos + ldirection * -51, yPos - 30 + (-6), 
						  xPos + ldirection * -60, yPos - 30 + (-1), 
						  xPos + ldirection * -36, yPos - 30 + (-1));

				painter.fillTriangle(xPos + ldirection * -60, yPos - 30 + (-1), 
						  xPos + ldirection * -36, yPos - 30 + (-1), 
						  xPos + ldirection * -48, yPos - 30 + ( 0));

				painter.fillTriangle(xPos + ldirection * -36, yPos - 30 + (-1), 
						  xPos + ldirection * -48, yPos - 30 + ( 0), 
						  xPos + ldirection * -23, yPos - 20 + (-5));

				painter.fillTriangle(xPos + ldirection * -48, yPos - 30 + ( 0), 
						  xPos + ldirection * -23, yPos - 20 + (-5), 
						  xPos + ldirection * -31, yPos - 20 + (-3));

				painter.fillTriangle(xPos + ldirection * -23, yPos - 20 + (-5), 
						  xPos + ldirection * -31, yPos - 20 + (-3), 
						  xPos + ldirection * -11, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -31, yPos - 20 + (-3), 
						  xPos + ldirection * -11, yPos - 10 + (-6), 
						  xPos + ldirection * -20, yPos - 10 + (-3));

				painter.fillTriangle(xPos + ldirection * -11, yPos - 10 + (-6), 
						  xPos + ldirection * -20, yPos - 10 + (-3), 
						  xPos + ldirection * -3, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -20, yPos - 10 + (-3), 
						  xPos + ldirection * -3, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -13, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -3, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -13, yPos + ( 0) + ( 0), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * -13, yPos + ( 0) + ( 0), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -11, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -11, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -5, yPos + ( 10) + ( 3));

				painter.setColor(0x000000);

				painter.setColor(0xffcc33);
				painter.fillTriangle(xPos + ldirection * -18, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -20, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -26, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -20, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -26, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -15, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -26, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -15, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -26, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * -15, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -26, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -23, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -26, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -23, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -51, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -23, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -51, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -28, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -51, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -28, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -41, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -28, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -41, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -33, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -41, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -33, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -58, yPos + ( 0) + ( 8));

				painter.fillTriangle(xPos + ldirection * -33, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -58, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -43, yPos + ( 10) + ( 5));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * 1, yPos + ( 10) + ( 6), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 15, yPos + ( 0) + (-5));

				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 15, yPos + ( 0) + (-5), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * 15, yPos + ( 0) + (-5), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -8, yPos + ( 10) + ( 3));
				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -8, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -6, yPos + ( 10) + ( 5));
				painter.fillTriangle(xPos + ldirection * -8, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -6, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 10, yPos - 20 + (-3));
				painter.fillTriangle(xPos + ldirection * -6, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 10, yPos - 20 + (-3), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 5));
				painter.fillTriangle(xPos + ldirection * 10, yPos - 20 + (-3), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -13, yPos + ( 10) + ( 6));
				painter.fillTriangle(xPos + ldirection * -1, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -13, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -5, yPos + ( 10) + ( 5));
				painter.fillTriangle(xPos + ldirection * -13, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -5, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -11, yPos + ( 0) + (-3));
				painter.fillTriangle(xPos + ldirection * -5, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -11, yPos + ( 0) + (-3), 
						  xPos + ldirection * -18, yPos + ( 10) + ( 3));

				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * 23, yPos - 20 + (-6), 
						  xPos + ldirection * 16, yPos - 20 + ( 0), 
						  xPos + ldirection * 16, yPos - 10 + (-3));

				painter.fillTriangle(xPos + ldirection * 16, yPos - 20 + ( 0), 
						  xPos + ldirection * 16, yPos - 10 + (-3), 
						  xPos + ldirection * 6, yPos + ( 0) + (-1));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -48, yPos + ( 0) + (-6), 
						  xPos + ldirection * -36, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -41, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -36, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -41, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -33, yPos + ( 0) + ( 6));

				painter.setColor(0x000000);

				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * -68, yPos + ( 0) + ( 3), 
						  xPos + ldirection * -53, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -63, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -53, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -63, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -45, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * -63, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -45, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -81, yPos + ( 0) + ( 5));

				painter.fillTriangle(xPos + ldirection * -45, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -81, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -46, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -81, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -46, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -73, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -46, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -73, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -60, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -73, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -60, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -108, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -60, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -108, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -80, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -108, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -80, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -96, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -80, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -96, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -148, yPos + ( 10) + ( 6));
				break;
				
			case 2:

				painter.setColor(0x99ffff);
				

				painter.fillTriangle(xPos + ldirection * -75, yPos - 130 + (-6), 
						  xPos + ldirection * -43, yPos - 120 + (-5), 
						  xPos + ldirection * -48, yPos - 110 + (-5));

				painter.fillTriangle(xPos + ldirection * -43, yPos - 120 + (-5), 
						  xPos + ldirection * -48, yPos - 110 + (-5), 
						  xPos + ldirection * -20, yPos - 100 + (-6));

				painter.fillTriangle(xPos + ldirection * -48, yPos - 110 + (-5), 
						  xPos + ldirection * -20, yPos - 100 + (-6), 
						  xPos + ldirection * -30, yPos - 90 + (-3));

				painter.fillTriangle(xPos + ldirection * -20, yPos - 100 + (-6), 
						  xPos + ldirection * -30, yPos - 90 + (-3), 
						  xPos + ldirection * -6, yPos - 80 + (-3));

				painter.fillTriangle(xPos + ldirection * -30, yPos - 90 + (-3), 
						  xPos + ldirection * -6, yPos - 80 + (-3), 
						  xPos + ldirection * -21, yPos - 60 + (-1));

				painter.fillTriangle(xPos + ldirection * -6, yPos - 80 + (-3), 
						  xPos + ldirection * -21, yPos - 60 + (-1), 
						  xPos + ldirection * 0, yPos - 60 + (-5));

				painter.fillTriangle(xPos + ldirection * -21, yPos - 60 + (-1), 
						  xPos + ldirection * 0, yPos - 60 + (-5), 
						  xPos + ldirection * -20, yPos - 40 + (-3));

				painter.fillTriangle(xPos + ldirection * 0, yPos - 60 + (-5), 
						  xPos + ldirection * -20, yPos - 40 + (-3), 
						  xPos + ldirection * 1, yPos - 40 + (-3));

				painter.fillTriangle(xPos + ldirection * -20, yPos - 40 + (-3), 
						  xPos + ldirection * 1, yPos - 40 + (-3), 
						  xPos + ldirection * -23, yPos - 20 + (-6));

				painter.fillTriangle(xPos + ldirection * 1, yPos - 40 + (-3), 
						  xPos + ldirection * -23, yPos - 20 + (-6), 
						  xPos + ldirection * 0, yPos - 20 + (-5));

				painter.fillTriangle(xPos + ldirection * -23, yPos - 20 + (-6), 
						  xPos + ldirection * 0, yPos - 20 + (-5), 
						  xPos + ldirection * -33, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * 0, yPos - 20 + (-5), 
						  xPos + ldirection * -33, yPos - 10 + (-6), 
						  xPos + ldirection * 8, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -33, yPos - 10 + (-6), 
						  xPos + ldirection * 8, yPos + ( 0) + (-8), 
						  xPos + ldirection * -55, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * 8, yPos + ( 0) + (-8), 
						  xPos + ldirection * -55, yPos - 10 + ( 0), 
						  xPos + ldirection * -16, yPos + ( 0) + (-6));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * 6, yPos + ( 0) + (-5), 
						  xPos + ldirection * 3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 40, yPos - 50 + ( 0));

				painter.fillTriangle(xPos + ldirection * 3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 40, yPos - 50 + ( 0), 
						  xPos + ldirection * 5, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * 40, yPos - 50 + ( 0), 
						  xPos + ldirection * 5, yPos + ( 0) + (-6), 
						  xPos + ldirection * -5, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * 5, yPos + ( 0) + (-6), 
						  xPos + ldirection * -5, yPos + ( 0) + (-8), 
						  xPos + ldirection * -3, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -5, yPos + ( 0) + (-8), 
						  xPos + ldirection * -3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 23, yPos - 110 + (-5));

				painter.fillTriangle(xPos + ldirection * -3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 23, yPos - 110 + (-5), 
						  xPos + ldirection * 1, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * 23, yPos - 110 + (-5), 
						  xPos + ldirection * 1, yPos + ( 0) + (-6), 
						  xPos + ldirection * -6, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * 1, yPos + ( 0) + (-6), 
						  xPos + ldirection * -6, yPos + ( 0) + (-6), 
						  xPos + ldirection * 0, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -6, yPos + ( 0) + (-6), 
						  xPos + ldirection * 0, yPos + ( 0) + (-6), 
						  xPos + ldirection * -5, yPos - 80 + (-5));

				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 0) + (-6), 
						  xPos + ldirection * -5, yPos - 80 + (-5), 
						  xPos + ldirection * -15, yPos + ( 0) + (-5));

				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * 35, yPos - 80 + (-1), 
						  xPos + ldirection * 25, yPos - 50 + (-8), 
						  xPos + ldirection * 30, yPos - 50 + (-1));

				painter.fillTriangle(xPos + ldirection * 25, yPos - 50 + (-8), 
						  xPos + ldirection * 30, yPos - 50 + (-1), 
						  xPos + ldirection * 11, yPos - 30 + (-1));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -30, yPos - 60 + (-3), 
						  xPos + ldirection * -23, yPos - 40 + (-3), 
						  xPos + ldirection * -28, yPos - 40 + (-1));

				painter.fillTriangle(xPos + ldirection * -23, yPos - 40 + (-3), 
						  xPos + ldirection * -28, yPos - 40 + (-1), 
						  xPos + ldirection * -18, yPos - 20 + ( 0));

				painter.setColor(0x000000);

				painter.setColor(0xffffff);
				painter.fillTriangle(xPos + ldirection * -98, yPos - 110 + ( 0), 
						  xPos + ldirection * -65, yPos - 100 + (-5), 
						  xPos + ldirection * -68, yPos - 90 + (-3));

				painter.fillTriangle(xPos + ldirection * -65, yPos - 100 + (-5), 
						  xPos + ldirection * -68, yPos - 90 + (-3), 
						  xPos + ldirection * -38, yPos - 80 + (-8));

				painter.fillTriangle(xPos + ldirection * -68, yPos - 90 + (-3), 
						  xPos + ldirection * -38, yPos - 80 + (-8), 
						  xPos + ldirection * -50, yPos - 70 + (-1));

				painter.fillTriangle(xPos + ldirection * -38, yPos - 80 + (-8), 
						  xPos + ldirection * -50, yPos - 70 + (-1), 
						  xPos + ldirection * -23, yPos - 60 + (-5));

				painter.fillTriangle(xPos + ldirection * -50, yPos - 70 + (-1), 
						  xPos + ldirection * -23, yPos - 60 + (-5), 
						  xPos + ldirection * -45, yPos - 50 + ( 0));

				painter.fillTriangle(xPos + ldirection * -23, yPos - 60 + (-5), 
						  xPos + ldirection * -45, yPos - 50 + ( 0), 
						  xPos + ldirection * -15, yPos - 40 + ( 0));

				painter.fillTriangle(xPos + ldirection * -45, yPos - 50 + ( 0), 
						  xPos + ldirection * -15, yPos - 40 + ( 0), 
						  xPos + ldirection * -40, yPos - 20 + (-1));

				painter.fillTriangle(xPos + ldirection * -15, yPos - 40 + ( 0), 
						  xPos + ldirection * -40, yPos - 20 + (-1), 
						  xPos + ldirection * -6, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -40, yPos - 20 + (-1), 
						  xPos + ldirection * -6, yPos - 10 + (-6), 
						  xPos + ldirection * -41, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -6, yPos - 10 + (-6), 
						  xPos + ldirection * -41, yPos - 10 + (-1), 
						  xPos + ldirection * -1, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -41, yPos - 10 + (-1), 
						  xPos + ldirection * -1, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -46, yPos + ( 0) + (-1));

				painter.fillTriangle(xPos + ldirection * -1, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -46, yPos + ( 0) + (-1), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -46, yPos + ( 0) + (-1), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -68, yPos + ( 0) + ( 8));

				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -68, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -25, yPos + ( 10) + ( 1));

				painter.setColor(0x000000);

				painter.setColor(0xffcc33);
				painter.fillTriangle(xPos + ldirection * -18, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -20, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -26, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -20, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -26, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -15, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -26, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -15, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -26, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * -15, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -26, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -23, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -26, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -23, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -51, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -23, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -51, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -28, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -51, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -28, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -41, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -28, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -41, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -33, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -41, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -33, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -58, yPos + ( 0) + ( 8));

				painter.fillTriangle(xPos + ldirection * -33, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -58, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -43, yPos + ( 10) + ( 5));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * 8, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 0, yPos + ( 0) + ( 1), 
						  xPos + ldirection * 48, yPos - 20 + (-3));

				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 0) + ( 1), 
						  xPos + ldirection * 48, yPos - 20 + (-3), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * 48, yPos - 20 + (-3), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -8, yPos + ( 10) + ( 3));
				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -8, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -6, yPos + ( 10) + ( 5));
				painter.fillTriangle(xPos + ldirection * -8, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -6, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 23, yPos - 60 + (-6));
				painter.fillTriangle(xPos + ldirection * -6, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 23, yPos - 60 + (-6), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 5));
				painter.fillTriangle(xPos + ldirection * 23, yPos - 60 + (-6), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -13, yPos + ( 10) + ( 6));
				painter.fillTriangle(xPos + ldirection * -1, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -13, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -5, yPos + ( 10) + ( 5));
				painter.fillTriangle(xPos + ldirection * -13, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -5, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -33, yPos - 30 + (-8));
				painter.fillTriangle(xPos + ldirection * -5, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -33, yPos - 30 + (-8), 
						  xPos + ldirection * -18, yPos + ( 10) + ( 3));
				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * 53, yPos - 50 + ( 0), 
						  xPos + ldirection * 40, yPos - 30 + (-8), 
						  xPos + ldirection * 40, yPos - 30 + (-1));

				painter.fillTriangle(xPos + ldirection * 40, yPos - 30 + (-8), 
						  xPos + ldirection * 40, yPos - 30 + (-1), 
						  xPos + ldirection * 16, yPos - 10 + (-1));
				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -66, yPos - 40 + (-3), 
						  xPos + ldirection * -40, yPos - 20 + (-1), 
						  xPos + ldirection * -40, yPos + ( 0) + (-5));

				painter.fillTriangle(xPos + ldirection * -40, yPos - 20 + (-1), 
						  xPos + ldirection * -40, yPos + ( 0) + (-5), 
						  xPos + ldirection * -30, yPos + ( 0) + (-1));
				break;
			case 3:			
				painter.setColor(0xffff66);
				painter.fillTriangle(xPos + ldirection * -61, yPos - 150 + (-6), 
						  xPos + ldirection * -30, yPos - 150 + (-8), 
						  xPos + ldirection * -41, yPos - 150 + (-3));

				painter.fillTriangle(xPos + ldirection * -30, yPos - 150 + (-8), 
						  xPos + ldirection * -41, yPos - 150 + (-3), 
						  xPos + ldirection * -6, yPos - 150 + (-3));

				painter.fillTriangle(xPos + ldirection * -41, yPos - 150 + (-3), 
						  xPos + ldirection * -6, yPos - 150 + (-3), 
						  xPos + ldirection * -25, yPos - 150 + (-1));

				painter.fillTriangle(xPos + ldirection * -6, yPos - 150 + (-3), 
						  xPos + ldirection * -25, yPos - 150 + (-1), 
						  xPos + ldirection * 11, yPos - 140 + (-3));

				painter.fillTriangle(xPos + ldirection * -25, yPos - 150 + (-1), 
						  xPos + ldirection * 11, yPos - 140 + (-3), 
						  xPos + ldirection * 0, yPos - 140 + (-1));

				painter.fillTriangle(xPos + ldirection * 11, yPos - 140 + (-3), 
						  xPos + ldirection * 0, yPos - 140 + (-1), 
						  xPos + ldirection * 26, yPos - 130 + ( 0));

				painter.fillTriangle(xPos + ldirection * 0, yPos - 140 + (-1), 
						  xPos + ldirection * 26, yPos - 130 + ( 0), 
						  xPos + ldirection * 10, yPos - 130 + (-3));

				painter.fillTriangle(xPos + ldirection * 26, yPos - 130 + ( 0), 
						  xPos + ldirection * 10, yPos - 130 + (-3), 
						  xPos + ldirection * 33, yPos - 110 + (-8));

				painter.fillTriangle(xPos + ldirection * 10, yPos - 130 + (-3), 
						  xPos + ldirection * 33, yPos - 110 + (-8), 
						  xPos + ldirection * 18, yPos - 120 + (-3));

				painter.fillTriangle(xPos + ldirection * 33, yPos - 110 + (-8), 
						  xPos + ldirection * 18, yPos - 120 + (-3), 
						  xPos + ldirection * 38, yPos - 100 + (-8));

				painter.fillTriangle(xPos + ldirection * 18, yPos - 120 + (-3), 
						  xPos + ldirection * 38, yPos - 100 + (-8), 
						  xPos + ldirection * 26, yPos - 110 + (-3));

				painter.fillTriangle(xPos + ldirection * 38, yPos - 100 + (-8), 
						  xPos + ldirection * 26, yPos - 110 + (-3), 
						  xPos + ldirection * 38, yPos - 80 + (-3));

				painter.setColor(0xffff66);

				painter.fillTriangle(xPos + ldirection * -80, yPos - 140 + (-8), 
						  xPos + ldirection * -41, yPos - 140 + (-5), 
						  xPos + ldirection * -48, yPos - 140 + ( 0));

				painter.fillTriangle(xPos + ldirection * -41, yPos - 140 + (-5), 
						  xPos + ldirection * -48, yPos - 140 + ( 0), 
						  xPos + ldirection * -18, yPos - 130 + (-6));

				painter.fillTriangle(xPos + ldirection * -48, yPos - 140 + ( 0), 
						  xPos + ldirection * -18, yPos - 130 + (-6), 
						  xPos + ldirection * -35, yPos - 130 + (-5));

				painter.fillTriangle(xPos + ldirection * -18, yPos - 130 + (-6), 
						  xPos + ldirection * -35, yPos - 130 + (-5), 
						  xPos + ldirection * 0, yPos - 120 + (-8));

				painter.fillTriangle(xPos + ldirection * -35, yPos - 130 + (-5), 
						  xPos + ldirection * 0, yPos - 120 + (-8), 
						  xPos + ldirection * -11, yPos - 120 + (-5));

				painter.fillTriangle(xPos + ldirection * 0, yPos - 120 + (-8), 
						  xPos + ldirection * -11, yPos - 120 + (-5), 
						  xPos + ldirection * 16, yPos - 110 + (-3));

				painter.fillTriangle(xPos + ldirection * -11, yPos - 120 + (-5), 
						  xPos + ldirection * 16, yPos - 110 + (-3), 
						  xPos + ldirection * 3, yPos - 110 + ( 0));

				painter.fillTriangle(xPos + ldirection * 16, yPos - 110 + (-3), 
						  xPos + ldirection * 3, yPos - 110 + ( 0), 
						  xPos + ldirection * 21, yPos - 100 + (-5));

				painter.fillTriangle(xPos + ldirection * 3, yPos - 110 + ( 0), 
						  xPos + ldirection * 21, yPos - 100 + (-5), 
						  xPos + ldirection * 15, yPos - 90 + (-5));

				painter.fillTriangle(xPos + ldirection * 21, yPos - 100 + (-5), 
						  xPos + ldirection * 15, yPos - 90 + (-5), 
						  xPos + ldirection * 28, yPos - 80 + (-8));

				painter.fillTriangle(xPos + ldirection * 15, yPos - 90 + (-5), 
						  xPos + ldirection * 28, yPos - 80 + (-8), 
						  xPos + ldirection * 21, yPos - 80 + ( 0));

				painter.fillTriangle(xPos + ldirection * 28, yPos - 80 + (-8), 
						  xPos + ldirection * 21, yPos - 80 + ( 0), 
						  xPos + ldirection * 28, yPos - 60 + (-5));

				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * 76, yPos - 120 + (-8), 
						  xPos + ldirection * 65, yPos - 110 + (-8), 
						  xPos + ldirection * 65, yPos - 100 + (-8));

				painter.fillTriangle(xPos + ldirection * 65, yPos - 110 + (-8), 
						  xPos + ldirection * 65, yPos - 100 + (-8), 
						  xPos + ldirection * 48, yPos - 90 + (-3));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -38, yPos - 100 + ( 0), 
						  xPos + ldirection * -21, yPos - 90 + (-1), 
						  xPos + ldirection * -28, yPos - 80 + (-8));
						  
				painter.fillTriangle(xPos + ldirection * -21, yPos - 90 + (-1), 
						  xPos + ldirection * -28, yPos - 80 + (-8), 
						  xPos + ldirection * -15, yPos - 70 + (-8));
				break;

		}
	}

    // Fills the triangle strips of the shape chosen by symID around (centerX, centerY);
    // reflectX mirrors the shape horizontally.
    public static void drawSymbol(CanvasPainter painter, int centerX, int centerY, boolean reflectX, int symID) {
        switch(symID) {
        case 1: {
            painter.setColor(0xFF9900);
            painter.fillTriangle(centerX - (reflectX?-1:1)*226, centerY - 30 + -5, centerX - (reflectX?-1:1)*118, centerY - 20 + -8, centerX - (reflectX?-1:1)*150, centerY - 20 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*118, centerY - 20 + -8, centerX - (reflectX?-1:1)*150, centerY - 20 + 0, centerX - (reflectX?-1:1)*133, centerY - 20 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*150, centerY - 20 + 0, centerX - (reflectX?-1:1)*133, centerY - 20 + -3, centerX - (reflectX?-1:1)*221, centerY + 0 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*133, centerY - 20 + -3, centerX - (reflectX?-1:1)*221, centerY + 0 + 0, centerX - (reflectX?-1:1)*111, centerY - 10 + 0);
            painter.setColor(0xFFCC00);
            painter.fillTriangle(centerX - (reflectX?-1:1)*155, centerY - 30 + -8, centerX - (reflectX?-1:1)*108, centerY - 30 + -1, centerX - (reflectX?-1:1)*200, centerY - 40 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*108, centerY - 30 + -1, centerX - (reflectX?-1:1)*200, centerY - 40 + -3, centerX - (reflectX?-1:1)*70, centerY - 20 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*200, centerY - 40 + -3, centerX - (reflectX?-1:1)*70, centerY - 20 + -6, centerX - (reflectX?-1:1)*130, centerY - 20 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*70, centerY - 20 + -6, centerX - (reflectX?-1:1)*130, centerY - 20 + -5, centerX + (reflectX?-1:1)*20, centerY - 10 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*130, centerY - 20 + -5, centerX + (reflectX?-1:1)*20, centerY - 10 + -6, centerX - (reflectX?-1:1)*245, centerY - 10 + -6);
            painter.fillTriangle(centerX + (reflectX?-1:1)*20, centerY - 10 + -6, centerX - (reflectX?-1:1)*245, centerY - 10 + -6, centerX - (reflectX?-1:1)*70, centerY + 0 + -8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*245, centerY - 10 + -6, centerX - (reflectX?-1:1)*70, centerY + 0 + -8, centerX - (reflectX?-1:1)*130, centerY - 10 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*70, centerY + 0 + -8, centerX - (reflectX?-1:1)*130, centerY - 10 + 0, centerX - (reflectX?-1:1)*201, centerY + 0 + 5);
            painter.setColor(0xFFFF33);
            painter.fillTriangle(centerX - (reflectX?-1:1)*115, centerY - 20 + -8, centerX - (reflectX?-1:1)*143, centerY - 30 + -3, centerX - (reflectX?-1:1)*86, centerY - 20 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*143, centerY - 30 + -3, centerX - (reflectX?-1:1)*86, centerY - 20 + -5, centerX - (reflectX?-1:1)*113, centerY - 20 + -1);
            painter.fillTriangle(centerX - (reflectX?-1:1)*86, centerY - 20 + -5, centerX - (reflectX?-1:1)*113, centerY - 20 + -1, centerX - (reflectX?-1:1)*50, centerY - 10 + -8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*113, centerY - 20 + -1, centerX - (reflectX?-1:1)*50, centerY - 10 + -8, centerX - (reflectX?-1:1)*300, centerY - 10 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*50, centerY - 10 + -8, centerX - (reflectX?-1:1)*300, centerY - 10 + -5, centerX - (reflectX?-1:1)*73, centerY - 10 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*300, centerY - 10 + -5, centerX - (reflectX?-1:1)*73, centerY - 10 + -3, centerX - (reflectX?-1:1)*113, centerY - 10 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*73, centerY - 10 + -3, centerX - (reflectX?-1:1)*113, centerY - 10 + -6, centerX - (reflectX?-1:1)*98, centerY - 10 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*113, centerY - 10 + -6, centerX - (reflectX?-1:1)*98, centerY - 10 + 0, centerX - (reflectX?-1:1)*141, centerY + 0 + -3);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX - (reflectX?-1:1)*1, centerY - 20 + -5, centerX - (reflectX?-1:1)*5, centerY - 20 + 0, centerX - (reflectX?-1:1)*10, centerY - 20 + -1);
            painter.fillTriangle(centerX - (reflectX?-1:1)*5, centerY - 20 + 0, centerX - (reflectX?-1:1)*10, centerY - 20 + -1, centerX - (reflectX?-1:1)*10, centerY - 10 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*10, centerY - 20 + -1, centerX - (reflectX?-1:1)*10, centerY - 10 + -5, centerX - (reflectX?-1:1)*18, centerY - 10 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*10, centerY - 10 + -5, centerX - (reflectX?-1:1)*18, centerY - 10 + -3, centerX - (reflectX?-1:1)*18, centerY + 0 + -8);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX - (reflectX?-1:1)*23, centerY - 20 + -8, centerX - (reflectX?-1:1)*23, centerY - 20 + -3, centerX - (reflectX?-1:1)*35, centerY - 20 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*23, centerY - 20 + -3, centerX - (reflectX?-1:1)*35, centerY - 20 + -3, centerX - (reflectX?-1:1)*35, centerY - 10 + -1);
            painter.fillTriangle(centerX - (reflectX?-1:1)*35, centerY - 20 + -3, centerX - (reflectX?-1:1)*35, centerY - 10 + -1, centerX - (reflectX?-1:1)*46, centerY - 10 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*35, centerY - 10 + -1, centerX - (reflectX?-1:1)*46, centerY - 10 + 0, centerX - (reflectX?-1:1)*46, centerY + 0 + -6);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX - (reflectX?-1:1)*46, centerY - 20 + -8, centerX - (reflectX?-1:1)*46, centerY - 20 + -5, centerX - (reflectX?-1:1)*58, centerY - 20 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*46, centerY - 20 + -5, centerX - (reflectX?-1:1)*58, centerY - 20 + -5, centerX - (reflectX?-1:1)*68, centerY + 0 + -8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*58, centerY - 20 + -5, centerX - (reflectX?-1:1)*68, centerY + 0 + -8, centerX - (reflectX?-1:1)*81, centerY + 0 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*68, centerY + 0 + -8, centerX - (reflectX?-1:1)*81, centerY + 0 + -6, centerX - (reflectX?-1:1)*71, centerY + 0 + -5);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX - (reflectX?-1:1)*86, centerY - 30 + -1, centerX - (reflectX?-1:1)*78, centerY - 30 + -1, centerX - (reflectX?-1:1)*116, centerY + 0 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*78, centerY - 30 + -1, centerX - (reflectX?-1:1)*116, centerY + 0 + -3, centerX - (reflectX?-1:1)*75, centerY - 20 + -8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*116, centerY + 0 + -3, centerX - (reflectX?-1:1)*75, centerY - 20 + -8, centerX - (reflectX?-1:1)*110, centerY + 0 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*75, centerY - 20 + -8, centerX - (reflectX?-1:1)*110, centerY + 0 + 0, centerX - (reflectX?-1:1)*101, centerY + 0 + -5);
        } break;
        case 2: {
            painter.setColor(0xFF9900);
            painter.fillTriangle(centerX - (reflectX?-1:1)*90, centerY - 40 + -1, centerX - (reflectX?-1:1)*43, centerY - 30 + -1, centerX - (reflectX?-1:1)*56, centerY - 10 + -8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*43, centerY - 30 + -1, centerX - (reflectX?-1:1)*56, centerY - 10 + -8, centerX - (reflectX?-1:1)*50, centerY - 20 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*56, centerY - 10 + -8, centerX - (reflectX?-1:1)*50, centerY - 20 + -3, centerX - (reflectX?-1:1)*88, centerY + 0 + 8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*50, centerY - 20 + -3, centerX - (reflectX?-1:1)*88, centerY + 0 + 8, centerX - (reflectX?-1:1)*40, centerY + 0 + -5);
            painter.setColor(0xFFCC00);
            painter.fillTriangle(centerX - (reflectX?-1:1)*60, centerY - 40 + -5, centerX - (reflectX?-1:1)*38, centerY - 30 + -6, centerX - (reflectX?-1:1)*78, centerY - 50 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*38, centerY - 30 + -6, centerX - (reflectX?-1:1)*78, centerY - 50 + -3, centerX - (reflectX?-1:1)*21, centerY - 20 + -8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*78, centerY - 50 + -3, centerX - (reflectX?-1:1)*21, centerY - 20 + -8, centerX - (reflectX?-1:1)*48, centerY - 20 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*21, centerY - 20 + -8, centerX - (reflectX?-1:1)*48, centerY - 20 + -6, centerX + (reflectX?-1:1)*16, centerY - 10 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*48, centerY - 20 + -6, centerX + (reflectX?-1:1)*16, centerY - 10 + -5, centerX - (reflectX?-1:1)*98, centerY - 10 + -5);
            painter.fillTriangle(centerX + (reflectX?-1:1)*16, centerY - 10 + -5, centerX - (reflectX?-1:1)*98, centerY - 10 + -5, centerX - (reflectX?-1:1)*21, centerY + 0 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*98, centerY - 10 + -5, centerX - (reflectX?-1:1)*21, centerY + 0 + -3, centerX - (reflectX?-1:1)*48, centerY + 0 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*21, centerY + 0 + -3, centerX - (reflectX?-1:1)*48, centerY + 0 + -5, centerX - (reflectX?-1:1)*80, centerY + 10 + 6);
            painter.setColor(0xFFFF33);
            painter.fillTriangle(centerX - (reflectX?-1:1)*41, centerY - 30 + -1, centerX - (reflectX?-1:1)*53, centerY - 30 + -8, centerX - (reflectX?-1:1)*30, centerY - 20 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*53, centerY - 30 + -8, centerX - (reflectX?-1:1)*30, centerY - 20 + -5, centerX - (reflectX?-1:1)*41, centerY - 20 + -1);
            painter.fillTriangle(centerX - (reflectX?-1:1)*30, centerY - 20 + -5, centerX - (reflectX?-1:1)*41, centerY - 20 + -1, centerX - (reflectX?-1:1)*13, centerY - 10 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*41, centerY - 20 + -1, centerX - (reflectX?-1:1)*13, centerY - 10 + -6, centerX - (reflectX?-1:1)*60, centerY - 10 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*13, centerY - 10 + -6, centerX - (reflectX?-1:1)*60, centerY - 10 + -5, centerX - (reflectX?-1:1)*23, centerY + 0 + -8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*60, centerY - 10 + -5, centerX - (reflectX?-1:1)*23, centerY + 0 + -8, centerX - (reflectX?-1:1)*40, centerY - 10 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*23, centerY + 0 + -8, centerX - (reflectX?-1:1)*40, centerY - 10 + -3, centerX - (reflectX?-1:1)*35, centerY + 0 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*40, centerY - 10 + -3, centerX - (reflectX?-1:1)*35, centerY + 0 + -3, centerX - (reflectX?-1:1)*53, centerY + 0 + 3);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX + (reflectX?-1:1)*10, centerY - 20 + -5, centerX + (reflectX?-1:1)*8, centerY - 20 + 0, centerX + (reflectX?-1:1)*5, centerY - 20 + -1);
            painter.fillTriangle(centerX + (reflectX?-1:1)*8, centerY - 20 + 0, centerX + (reflectX?-1:1)*5, centerY - 20 + -1, centerX + (reflectX?-1:1)*5, centerY - 10 + -1);
            painter.fillTriangle(centerX + (reflectX?-1:1)*5, centerY - 20 + -1, centerX + (reflectX?-1:1)*5, centerY - 10 + -1, centerX - (reflectX?-1:1)*0, centerY + 0 + -8);
            painter.fillTriangle(centerX + (reflectX?-1:1)*5, centerY - 10 + -1, centerX - (reflectX?-1:1)*0, centerY + 0 + -8, centerX - (reflectX?-1:1)*0, centerY + 0 + -1);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX - (reflectX?-1:1)*15, centerY - 30 + -5, centerX - (reflectX?-1:1)*15, centerY - 20 + -8, centerX - (reflectX?-1:1)*26, centerY - 20 + -8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*15, centerY - 20 + -8, centerX - (reflectX?-1:1)*26, centerY - 20 + -8, centerX - (reflectX?-1:1)*35, centerY + 0 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*26, centerY - 20 + -8, centerX - (reflectX?-1:1)*35, centerY + 0 + 0, centerX - (reflectX?-1:1)*50, centerY + 0 + 3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*35, centerY + 0 + 0, centerX - (reflectX?-1:1)*50, centerY + 0 + 3, centerX - (reflectX?-1:1)*38, centerY + 0 + 6);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX - (reflectX?-1:1)*33, centerY - 120 + -3, centerX - (reflectX?-1:1)*0, centerY - 10 + -6, centerX - (reflectX?-1:1)*8, centerY - 10 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*0, centerY - 10 + -6, centerX - (reflectX?-1:1)*8, centerY - 10 + -6, centerX + (reflectX?-1:1)*70, centerY - 70 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*8, centerY - 10 + -6, centerX + (reflectX?-1:1)*70, centerY - 70 + -6, centerX - (reflectX?-1:1)*66, centerY + 30 + 5);
            painter.fillTriangle(centerX + (reflectX?-1:1)*70, centerY - 70 + -6, centerX - (reflectX?-1:1)*66, centerY + 30 + 5, centerX + (reflectX?-1:1)*1, centerY - 10 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*66, centerY + 30 + 5, centerX + (reflectX?-1:1)*1, centerY - 10 + -6, centerX - (reflectX?-1:1)*6, centerY + 0 + -5);
            painter.fillTriangle(centerX + (reflectX?-1:1)*1, centerY - 10 + -6, centerX - (reflectX?-1:1)*6, centerY + 0 + -5, centerX + (reflectX?-1:1)*21, centerY + 110 + 5);
            painter.setColor(0xFFFF00);
            painter.fillTriangle(centerX + (reflectX?-1:1)*5, centerY - 30 + -6, centerX + (reflectX?-1:1)*33, centerY - 100 + -3, centerX - (reflectX?-1:1)*10, centerY - 10 + -8);
            painter.fillTriangle(centerX + (reflectX?-1:1)*33, centerY - 100 + -3, centerX - (reflectX?-1:1)*10, centerY - 10 + -8, centerX + (reflectX?-1:1)*8, centerY - 30 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*10, centerY - 10 + -8, centerX + (reflectX?-1:1)*8, centerY - 30 + -6, centerX - (reflectX?-1:1)*8, centerY - 10 + -6);
            painter.fillTriangle(centerX + (reflectX?-1:1)*8, centerY - 30 + -6, centerX - (reflectX?-1:1)*8, centerY - 10 + -6, centerX + (reflectX?-1:1)*35, centerY - 60 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*8, centerY - 10 + -6, centerX + (reflectX?-1:1)*35, centerY - 60 + -5, centerX - (reflectX?-1:1)*0, centerY - 10 + -8);
            painter.fillTriangle(centerX + (reflectX?-1:1)*35, centerY - 60 + -5, centerX - (reflectX?-1:1)*0, centerY - 10 + -8, centerX + (reflectX?-1:1)*10, centerY - 20 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*0, centerY - 10 + -8, centerX + (reflectX?-1:1)*10, centerY - 20 + -5, centerX - (reflectX?-1:1)*5, centerY + 0 + -3);
            painter.fillTriangle(centerX + (reflectX?-1:1)*10, centerY - 20 + -5, centerX - (reflectX?-1:1)*5, centerY + 0 + -3, centerX + (reflectX?-1:1)*23, centerY + 0 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*5, centerY + 0 + -3, centerX + (reflectX?-1:1)*23, centerY + 0 + -5, centerX - (reflectX?-1:1)*1, centerY + 0 + 0);
            painter.fillTriangle(centerX + (reflectX?-1:1)*23, centerY + 0 + -5, centerX - (reflectX?-1:1)*1, centerY + 0 + 0, centerX + (reflectX?-1:1)*6, centerY - 10 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*1, centerY + 0 + 0, centerX + (reflectX?-1:1)*6, centerY - 10 + 0, centerX + (reflectX?-1:1)*3, centerY + 0 + 8);
            painter.fillTriangle(centerX + (reflectX?-1:1)*6, centerY - 10 + 0, centerX + (reflectX?-1:1)*3, centerY + 0 + 8, centerX + (reflectX?-1:1)*28, centerY + 50 + 5);
            painter.setColor(0xFFCC00);
            painter.fillTriangle(centerX - (reflectX?-1:1)*38, centerY - 60 + -5, centerX - (reflectX?-1:1)*8, centerY - 30 + 0, centerX - (reflectX?-1:1)*18, centerY - 20 + -8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*8, centerY - 30 + 0, centerX - (reflectX?-1:1)*18, centerY - 20 + -8, centerX - (reflectX?-1:1)*3, centerY - 20 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*18, centerY - 20 + -8, centerX - (reflectX?-1:1)*3, centerY - 20 + -3, centerX - (reflectX?-1:1)*66, centerY - 50 + -1);
            painter.fillTriangle(centerX - (reflectX?-1:1)*3, centerY - 20 + -3, centerX - (reflectX?-1:1)*66, centerY - 50 + -1, centerX - (reflectX?-1:1)*0, centerY - 20 + -1);
            painter.fillTriangle(centerX - (reflectX?-1:1)*66, centerY - 50 + -1, centerX - (reflectX?-1:1)*0, centerY - 20 + -1, centerX - (reflectX?-1:1)*16, centerY - 20 + -1);
            painter.fillTriangle(centerX - (reflectX?-1:1)*0, centerY - 20 + -1, centerX - (reflectX?-1:1)*16, centerY - 20 + -1, centerX - (reflectX?-1:1)*6, centerY - 10 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*16, centerY - 20 + -1, centerX - (reflectX?-1:1)*6, centerY - 10 + 0, centerX - (reflectX?-1:1)*28, centerY - 20 + -1);
            painter.fillTriangle(centerX - (reflectX?-1:1)*6, centerY - 10 + 0, centerX - (reflectX?-1:1)*28, centerY - 20 + -1, centerX - (reflectX?-1:1)*0, centerY + 0 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*28, centerY - 20 + -1, centerX - (reflectX?-1:1)*0, centerY + 0 + 0, centerX - (reflectX?-1:1)*16, centerY - 10 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*0, centerY + 0 + 0, centerX - (reflectX?-1:1)*16, centerY - 10 + -5, centerX - (reflectX?-1:1)*1, centerY - 10 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*16, centerY - 10 + -5, centerX - (reflectX?-1:1)*1, centerY - 10 + -5, centerX - (reflectX?-1:1)*33, centerY - 10 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*1, centerY - 10 + -5, centerX - (reflectX?-1:1)*33, centerY - 10 + -3, centerX - (reflectX?-1:1)*0, centerY - 10 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*33, centerY - 10 + -3, centerX - (reflectX?-1:1)*0, centerY - 10 + 0, centerX - (reflectX?-1:1)*23, centerY + 0 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*0, centerY - 10 + 0, centerX - (reflectX?-1:1)*23, centerY + 0 + -6, centerX - (reflectX?-1:1)*1, centerY + 0 + 5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*23, centerY + 0 + -6, centerX - (reflectX?-1:1)*1, centerY + 0 + 5, centerX - (reflectX?-1:1)*56, centerY + 0 + 6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*1, centerY + 0 + 5, centerX - (reflectX?-1:1)*56, centerY + 0 + 6, centerX - (reflectX?-1:1)*3, centerY + 0 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*56, centerY + 0 + 6, centerX - (reflectX?-1:1)*3, centerY + 0 + -6, centerX - (reflectX?-1:1)*18, centerY + 0 + -1);
            painter.fillTriangle(centerX - (reflectX?-1:1)*3, centerY + 0 + -6, centerX - (reflectX?-1:1)*18, centerY + 0 + -1, centerX - (reflectX?-1:1)*13, centerY + 0 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*18, centerY + 0 + -1, centerX - (reflectX?-1:1)*13, centerY + 0 + 0, centerX - (reflectX?-1:1)*38, centerY + 30 + 8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*13, centerY + 0 + 0, centerX - (reflectX?-1:1)*38, centerY + 30 + 8, centerX - (reflectX?-1:1)*13, centerY + 10 + 0);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX + (reflectX?-1:1)*5, centerY - 90 + -5, centerX - (reflectX?-1:1)*6, centerY - 60 + -3, centerX + (reflectX?-1:1)*1, centerY - 60 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*6, centerY - 60 + -3, centerX + (reflectX?-1:1)*1, centerY - 60 + -6, centerX - (reflectX?-1:1)*8, centerY - 40 + 0);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX - (reflectX?-1:1)*6, centerY + 0 + 3, centerX + (reflectX?-1:1)*1, centerY + 10 + 8, centerX + (reflectX?-1:1)*1, centerY + 30 + 5);
            painter.fillTriangle(centerX + (reflectX?-1:1)*1, centerY + 10 + 8, centerX + (reflectX?-1:1)*1, centerY + 30 + 5, centerX - (reflectX?-1:1)*5, centerY + 10 + 8);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX + (reflectX?-1:1)*15, centerY + 0 + 1, centerX + (reflectX?-1:1)*40, centerY + 0 + 6, centerX + (reflectX?-1:1)*25, centerY + 10 + 0);
        } break;
        case 3: {
            painter.setColor(0xFFFF00);
            painter.fillTriangle(centerX + (reflectX?-1:1)*20, centerY - 10 + -3, centerX + (reflectX?-1:1)*56, centerY - 30 + 0, centerX - (reflectX?-1:1)*8, centerY + 0 + -8);
            painter.fillTriangle(centerX + (reflectX?-1:1)*56, centerY - 30 + 0, centerX - (reflectX?-1:1)*8, centerY + 0 + -8, centerX + (reflectX?-1:1)*10, centerY - 10 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*8, centerY + 0 + -8, centerX + (reflectX?-1:1)*10, centerY - 10 + -5, centerX - (reflectX?-1:1)*6, centerY + 0 + -8);
            painter.fillTriangle(centerX + (reflectX?-1:1)*10, centerY - 10 + -5, centerX - (reflectX?-1:1)*6, centerY + 0 + -8, centerX + (reflectX?-1:1)*93, centerY - 10 + -8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*6, centerY + 0 + -8, centerX + (reflectX?-1:1)*93, centerY - 10 + -8, centerX - (reflectX?-1:1)*0, centerY + 0 + -8);
            painter.fillTriangle(centerX + (reflectX?-1:1)*93, centerY - 10 + -8, centerX - (reflectX?-1:1)*0, centerY + 0 + -8, centerX + (reflectX?-1:1)*16, centerY + 0 + -8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*0, centerY + 0 + -8, centerX + (reflectX?-1:1)*16, centerY + 0 + -8, centerX - (reflectX?-1:1)*3, centerY + 0 + -1);
            painter.fillTriangle(centerX + (reflectX?-1:1)*16, centerY + 0 + -8, centerX - (reflectX?-1:1)*3, centerY + 0 + -1, centerX + (reflectX?-1:1)*93, centerY + 0 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*3, centerY + 0 + -1, centerX + (reflectX?-1:1)*93, centerY + 0 + 0, centerX - (reflectX?-1:1)*0, centerY + 0 + -1);
            painter.fillTriangle(centerX + (reflectX?-1:1)*93, centerY + 0 + 0, centerX - (reflectX?-1:1)*0, centerY + 0 + -1, centerX + (reflectX?-1:1)*25, centerY + 0 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*0, centerY + 0 + -1, centerX + (reflectX?-1:1)*25, centerY + 0 + 0, centerX + (reflectX?-1:1)*5, centerY + 0 + 0);
            painter.fillTriangle(centerX + (reflectX?-1:1)*25, centerY + 0 + 0, centerX + (reflectX?-1:1)*5, centerY + 0 + 0, centerX + (reflectX?-1:1)*66, centerY + 0 + 6);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX + (reflectX?-1:1)*65, centerY - 10 + -8, centerX + (reflectX?-1:1)*53, centerY - 20 + 0, centerX + (reflectX?-1:1)*86, centerY - 10 + -8);
            painter.fillTriangle(centerX + (reflectX?-1:1)*53, centerY - 20 + 0, centerX + (reflectX?-1:1)*86, centerY - 10 + -8, centerX + (reflectX?-1:1)*35, centerY - 20 + 0);
            painter.fillTriangle(centerX + (reflectX?-1:1)*86, centerY - 10 + -8, centerX + (reflectX?-1:1)*35, centerY - 20 + 0, centerX + (reflectX?-1:1)*46, centerY - 20 + -6);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX + (reflectX?-1:1)*50, centerY + 10 + 0, centerX + (reflectX?-1:1)*75, centerY + 0 + 8, centerX + (reflectX?-1:1)*35, centerY + 10 + 3);
            painter.fillTriangle(centerX + (reflectX?-1:1)*75, centerY + 0 + 8, centerX + (reflectX?-1:1)*35, centerY + 10 + 3, centerX + (reflectX?-1:1)*53, centerY + 10 + 3);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX + (reflectX?-1:1)*83, centerY + 0 + 6, centerX + (reflectX?-1:1)*108, centerY + 10 + 1, centerX + (reflectX?-1:1)*93, centerY + 10 + 5);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX + (reflectX?-1:1)*71, centerY + 0 + 0, centerX + (reflectX?-1:1)*251, centerY + 0 + -8, centerX - (reflectX?-1:1)*40, centerY + 0 + -8);
            painter.fillTriangle(centerX + (reflectX?-1:1)*251, centerY + 0 + -8, centerX - (reflectX?-1:1)*40, centerY + 0 + -8, centerX + (reflectX?-1:1)*70, centerY - 10 + -1);
        } break;
        case 4: {
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX - (reflectX?-1:1)*8, centerY + 0 + 0, centerX + (reflectX?-1:1)*245, centerY + 0 + -6, centerX + (reflectX?-1:1)*116, centerY + 0 + -6);
            painter.fillTriangle(centerX + (reflectX?-1:1)*245, centerY + 0 + -6, centerX + (reflectX?-1:1)*116, centerY + 0 + -6, centerX + (reflectX?-1:1)*8, centerY - 10 + -3);
        } break;
        default: break;
        }
    }

// Draws a sprite in one of several variants, as a sequence of filled triangles in fixed colours.
// The x offsets are negated when flip is set, mirroring the sprite horizontally around x.
    public static void drawSprite(CanvasPainter g, int x, int y, boolean flip, int state) {
        switch (state) {
            case 0:
                g.setColor(0x333333);
                g.fillTriangle(x + (flip ? -1 : 1) * -258, y - 10 - 8, x + (flip ? -1 : 1) * -166, y - 10 - 8, x + (flip ? -1 : 1) * -221, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -166, y - 10 - 8, x + (flip ? -1 : 1) * -221, y - 10 - 6, x + (flip ? -1 : 1) * -166, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -221, y - 10 - 6, x + (flip ? -1 : 1) * -166, y - 10 - 5, x + (flip ? -1 : 1) * -278, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -166, y - 10 - 5, x + (flip ? -1 : 1) * -278, y - 10 - 5, x + (flip ? -1 : 1) * -166, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -278, y - 10 - 5, x + (flip ? -1 : 1) * -166, y - 10 - 1, x + (flip ? -1 : 1) * -220, y - 10 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -166, y - 10 - 1, x + (flip ? -1 : 1) * -220, y - 10 - 1, x + (flip ? -1 : 1) * -166, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -220, y - 10 - 1, x + (flip ? -1 : 1) * -166, y - 10 + 0, x + (flip ? -1 : 1) * -260, y + 0 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -166, y - 10 + 0, x + (flip ? -1 : 1) * -260, y + 0 - 6, x + (flip ? -1 : 1) * -166, y + 0 - 6);
                g.setColor(0x333333);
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
                g.setColor(0x666666);
                g.fillTriangle(x + (flip ? -1 : 1) * -211, y - 30 - 5, x + (flip ? -1 : 1) * -156, y - 20 - 8, x + (flip ? -1 : 1) * -176, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -156, y - 20 - 8, x + (flip ? -1 : 1) * -176, y - 20 - 1, x + (flip ? -1 : 1) * -123, y - 20 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -176, y - 20 - 1, x + (flip ? -1 : 1) * -123, y - 20 - 3, x + (flip ? -1 : 1) * -196, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -123, y - 20 - 3, x + (flip ? -1 : 1) * -196, y - 20 - 1, x + (flip ? -1 : 1) * -48, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -196, y - 20 - 1, x + (flip ? -1 : 1) * -48, y - 10 + 0, x + (flip ? -1 : 1) * -168, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -48, y - 10 + 0, x + (flip ? -1 : 1) * -168, y - 10 + 0, x + (flip ? -1 : 1) * -101, y + 0 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * -168, y - 10 + 0, x + (flip ? -1 : 1) * -101, y + 0 - 8, x + (flip ? -1 : 1) * -195, y + 0 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -101, y + 0 - 8, x + (flip ? -1 : 1) * -195, y + 0 - 1, x + (flip ? -1 : 1) * -128, y + 0 - 6);
                g.setColor(0x999999);
                g.fillTriangle(x + (flip ? -1 : 1) * -215, y - 30 - 6, x + (flip ? -1 : 1) * -158, y - 20 - 8, x + (flip ? -1 : 1) * -183, y - 20 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -158, y - 20 - 8, x + (flip ? -1 : 1) * -183, y - 20 - 3, x + (flip ? -1 : 1) * -106, y - 20 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -183, y - 20 - 3, x + (flip ? -1 : 1) * -106, y - 20 - 1, x + (flip ? -1 : 1) * -196, y - 20 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -106, y - 20 - 1, x + (flip ? -1 : 1) * -196, y - 20 + 0, x + (flip ? -1 : 1) * -41, y - 10 + 0);
                g.setColor(0xCCCCCC);
                g.fillTriangle(x + (flip ? -1 : 1) * -198, y - 20 - 1, x + (flip ? -1 : 1) * -63, y - 10 - 1, x + (flip ? -1 : 1) * -170, y - 10 + 0);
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
                g.setColor(0xffff00);
                g.fillTriangle(x + (flip ? -1 : 1) * -95, y + 0 - 8, x + (flip ? -1 : 1) * -35, y + 10 + 0, x + (flip ? -1 : 1) * 30, y + 10 + 8);
                g.fillTriangle(x + (flip ? -1 : 1) * -35, y + 10 + 0, x + (flip ? -1 : 1) * 30, y + 10 + 8, x + (flip ? -1 : 1) * -161, y + 0 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 30, y + 10 + 8, x + (flip ? -1 : 1) * -161, y + 0 - 1, x + (flip ? -1 : 1) * -43, y + 10 + 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -161, y + 0 - 1, x + (flip ? -1 : 1) * -43, y + 10 + 6, x + (flip ? -1 : 1) * -73, y + 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -43, y + 10 + 6, x + (flip ? -1 : 1) * -73, y + 10 + 0, x + (flip ? -1 : 1) * -73, y + 10 + 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -73, y + 10 + 0, x + (flip ? -1 : 1) * -73, y + 10 + 6, x + (flip ? -1 : 1) * -203, y + 10 + 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -73, y + 10 + 6, x + (flip ? -1 : 1) * -203, y + 10 + 5, x + (flip ? -1 : 1) * -85, y + 10 + 5);
                g.setColor(0xffff99);
                g.fillTriangle(x + (flip ? -1 : 1) * -21, y - 30 - 1, x + (flip ? -1 : 1) * -13, y - 40 - 6, x + (flip ? -1 : 1) * -11, y - 30 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -13, y - 40 - 6, x + (flip ? -1 : 1) * -11, y - 30 - 6, x + (flip ? -1 : 1) * -1, y - 30 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -11, y - 30 - 6, x + (flip ? -1 : 1) * -1, y - 30 - 6, x + (flip ? -1 : 1) * -3, y - 20 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * -1, y - 30 - 6, x + (flip ? -1 : 1) * -3, y - 20 - 8, x + (flip ? -1 : 1) * 5, y - 20 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -3, y - 20 - 8, x + (flip ? -1 : 1) * 5, y - 20 - 3, x + (flip ? -1 : 1) * 1, y + 0 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * 5, y - 20 - 3, x + (flip ? -1 : 1) * 1, y + 0 - 1, x + (flip ? -1 : 1) * 8, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 1, y + 0 - 1, x + (flip ? -1 : 1) * 8, y - 10 - 5, x + (flip ? -1 : 1) * -5, y + 0 + 6);
                g.fillTriangle(x + (flip ? -1 : 1) * 8, y - 10 - 5, x + (flip ? -1 : 1) * -5, y + 0 + 6, x + (flip ? -1 : 1) * 0, y + 10 + 0);
                g.setColor(0xffff99);
                g.fillTriangle(x + (flip ? -1 : 1) * -95, y - 100 + 0, x + (flip ? -1 : 1) * -25, y - 40 - 6, x + (flip ? -1 : 1) * -18, y - 50 - 1);
                g.fillTriangle(x + (flip ? -1 : 1) * -25, y - 40 - 6, x + (flip ? -1 : 1) * -18, y - 50 - 1, x + (flip ? -1 : 1) * -63, y - 100 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * -18, y - 50 - 1, x + (flip ? -1 : 1) * -63, y - 100 + 0, x + (flip ? -1 : 1) * 1, y - 40 - 3);
                g.setColor(0xffff66);
                g.fillTriangle(x + (flip ? -1 : 1) * 1, y - 20 - 3, x + (flip ? -1 : 1) * -130, y - 40 - 8, x + (flip ? -1 : 1) * 0, y - 10 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -130, y - 40 - 8, x + (flip ? -1 : 1) * 0, y - 10 - 6, x + (flip ? -1 : 1) * 5, y - 10 + 0);
                g.fillTriangle(x + (flip ? -1 : 1) * 0, y - 10 - 6, x + (flip ? -1 : 1) * 5, y - 10 + 0, x + (flip ? -1 : 1) * -141, y - 10 + 0);
                g.setColor(0xffff66);
                g.fillTriangle(x + (flip ? -1 : 1) * 1, y + 0 - 5, x + (flip ? -1 : 1) * -58, y + 0 - 6, x + (flip ? -1 : 1) * 0, y + 0 + 6);
                break;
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
                g.setColor(0xff9900);
                g.fillTriangle(x + (flip ? -1 : 1) * -36, y - 40 - 5, x + (flip ? -1 : 1) * -23, y - 30 - 6, x + (flip ? -1 : 1) * -48, y - 50 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -23, y - 30 - 6, x + (flip ? -1 : 1) * -48, y - 50 - 3, x + (flip ? -1 : 1) * -13, y - 20 - 8);
                g.fillTriangle(x + (flip ? -1 : 1) * -48, y - 50 - 3, x + (flip ? -1 : 1) * -13, y - 20 - 8, x + (flip ? -1 : 1) * -28, y - 20 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -13, y - 20 - 8, x + (flip ? -1 : 1) * -28, y - 20 - 6, x + (flip ? -1 : 1) * 10, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -28, y - 20 - 6, x + (flip ? -1 : 1) * 10, y - 10 - 5, x + (flip ? -1 : 1) * -60, y - 10 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 10, y - 10 - 5, x + (flip ? -1 : 1) * -60, y - 10 - 5, x + (flip ? -1 : 1) * -13, y + 0 - 3);
                g.fillTriangle(x + (flip ? -1 : 1) * -60, y - 10 - 5, x + (flip ? -1 : 1) * -13, y + 0 - 3, x + (flip ? -1 : 1) * -28, y + 0 - 5);
                g.fillTriangle(x + (flip ? -1 : 1) * -13, y + 0 - 3, x + (flip ? -1 : 1) * -28, y + 0 - 5, x + (flip ? -1 : 1) * -48, y + 10 + 6);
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
                g.setColor(0xffffff);
                g.fillTriangle(x + (flip ? -1 : 1) * 5, y - 90 - 5, x + (flip ? -1 : 1) * -6, y - 60 - 3, x + (flip ? -1 : 1) * 1, y - 60 - 6);
                g.fillTriangle(x + (flip ? -1 : 1) * -6, y - 60 - 3, x + (flip ? -1 : 1) * 1, y - 60 - 6, x + (flip ? -1 : 1) * -8, y - 40 + 0);
                g.setColor(0xffffff);
                g.fillTriangle(x + (flip ? -1 : 1) * -6, y + 0 + 3, x + (flip ? -1 : 1) * 1, y + 10 + 8, x + (flip ? -1 : 1) * 1, y + 30 + 5);
                g.fillTriangle(x + (flip ? -1 : 1) * 1, y + 10 + 8, x + (flip ? -1 : 1) * 1, y + 30 + 5, x + (flip ? -1 : 1) * -5, y + 10 + 8);
                g.setColor(0xffffff);
                g.fillTriangle(x + (flip ? -1 : 1) * 15, y + 0 + 1, x + (flip ? -1 : 1) * 40, y + 0 + 6, x + (flip ? -1 : 1) * 25, y + 10 + 0);
                break;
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
                g.setColor(0xCCCCCC);
                g.fillTriangle(x + (flip ? -1 : 1) * 10, y - 20 - 1, x + (flip ? -1 : 1) * 145, y - 10 - 1, x + (flip ? -1 : 1) * 38, y - 10 + 0);
                break;
            default:
                break;
        }
    }

/**
 * 角色渲染器 -- 用填充三角形绘制角色姿势 <br>
 * <br>
 * 顶点坐标相对 (x, y), reverse 为 true 时水平镜像.
 */
	public static void drawPose2(CanvasPainter g, int x, int y, boolean reverse, int num2) {
		switch (num2) {
		case 0:
			g.setColor(0xff9900);
			g.fillTriangle(x + -151 * (reverse ? -1 : +1), y + -170 + -8,
					x + -103 * (reverse ? -1 : +1), y + -110 + -8,
					x + -118 * (reverse ? -1 : +1), y + -100 + -5);
			g.fillTriangle(x + -103 * (reverse ? -1 : +1), y + -110 + -8,
					x + -118 * (reverse ? -1 : +1), y + -100 + -5,
					x + -108 * (reverse ? -1 : +1), y + -110 + -3);
			g.fillTriangle(x + -118 * (reverse ? -1 : +1), y + -100 + -5,
					x + -108 * (reverse ? -1 : +1), y + -110 + -3,
					x + -185 * (reverse ? -1 : +1), y + -140 + -1);
			g.fillTriangle(x + -108 * (reverse ? -1 : +1), y + -110 + -3,
					x + -185 * (reverse ? -1 : +1), y + -140 + -1,
					x + -123 * (reverse ? -1 : +1), y + -90 + -1);
			g.setColor(0xffcc00);
			g.fillTriangle(x + -96 * (reverse ? -1 : +1), y + -130 + -3,
					x + -83 * (reverse ? -1 : +1), y + -100 + -6,
					x + -118 * (reverse ? -1 : +1), y + -160 + -6);
			g.fillTriangle(x + -83 * (reverse ? -1 : +1), y + -100 + -6,
					x + -118 * (reverse ? -1 : +1), y + -160 + -6,
					x + -71 * (reverse ? -1 : +1), y + -80 + -8);
			g.fillTriangle(x + -118 * (reverse ? -1 : +1), y + -160 + -6,
					x + -71 * (reverse ? -1 : +1), y + -80 + -8,
					x + -108 * (reverse ? -1 : +1), y + -110 + -3);
			g.fillTriangle(x + -71 * (reverse ? -1 : +1), y + -80 + -8,
					x + -108 * (reverse ? -1 : +1), y + -110 + -3,
					x + -38 * (reverse ? -1 : +1), y + -30 + -3);
			g.fillTriangle(x + -108 * (reverse ? -1 : +1), y + -110 + -3,
					x + -38 * (reverse ? -1 : +1), y + -30 + -3,
					x + -193 * (reverse ? -1 : +1), y + -180 + -3);
			g.fillTriangle(x + -38 * (reverse ? -1 : +1), y + -30 + -3,
					x + -193 * (reverse ? -1 : +1), y + -180 + -3,
					x + -96 * (reverse ? -1 : +1), y + -60 + -5);
			g.fillTriangle(x + -193 * (reverse ? -1 : +1), y + -180 + -3,
					x + -96 * (reverse ? -1 : +1), y + -60 + -5,
					x + -120 * (reverse ? -1 : +1), y + -100 + -1);
			g.fillTriangle(x + -96 * (reverse ? -1 : +1), y + -60 + -5,
					x + -120 * (reverse ? -1 : +1), y + -100 + -1,
					x + -186 * (reverse ? -1 : +1), y + -110 + -5);
			g.setColor(0xffff33);
			g.fillTriangle(x + -101 * (reverse ? -1 : +1), y + -110 + -1,
					x + -106 * (reverse ? -1 : +1), y + -130 + -5,
					x + -75 * (reverse ? -1 : +1), y + -80 + -1);
			g.fillTriangle(x + -106 * (reverse ? -1 : +1), y + -130 + -5,
					x + -75 * (reverse ? -1 : +1), y + -80 + -1, x + -103
							* (reverse ? -1 : +1), y + -100 + -3);
			g.fillTriangle(x + -75 * (reverse ? -1 : +1), y + -80 + -1, x + -103
					* (reverse ? -1 : +1), y + -100 + -3, x + -56
					* (reverse ? -1 : +1), y + -50 + 0);
			g.fillTriangle(x + -103 * (reverse ? -1 : +1), y + -100 + -3, x + -56
					* (reverse ? -1 : +1), y + -50 + 0, x + -158
					* (reverse ? -1 : +1), y + -150 + 0);
			g.fillTriangle(x + -56 * (reverse ? -1 : +1), y + -50 + 0, x + -158
					* (reverse ? -1 : +1), y + -150 + 0, x + -81
					* (reverse ? -1 : +1), y + -60 + -5);
			g.fillTriangle(x + -158 * (reverse ? -1 : +1), y + -150 + 0, x + -81
					* (reverse ? -1 : +1), y + -60 + -5, x + -113
					* (reverse ? -1 : +1), y + -90 + -5);
			g.fillTriangle(x + -81 * (reverse ? -1 : +1), y + -60 + -5, x + -113
					* (reverse ? -1 : +1), y + -90 + -5, x + -100
					* (reverse ? -1 : +1), y + -70 + -3);
			g.fillTriangle(x + -113 * (reverse ? -1 : +1), y + -90 + -5, x + -100
					* (reverse ? -1 : +1), y + -70 + -3, x + -153
					* (reverse ? -1 : +1), y + -100 + -3);
			g.setColor(0xffffff);
			g.fillTriangle(x + -43 * (reverse ? -1 : +1), y + -50 + -6, x + -45
					* (reverse ? -1 : +1), y + -50 + 0, x + -50
					* (reverse ? -1 : +1), y + -50 + -3);
			g.fillTriangle(x + -45 * (reverse ? -1 : +1), y + -50 + 0, x + -50
					* (reverse ? -1 : +1), y + -50 + -3, x + -58
					* (reverse ? -1 : +1), y + -40 + -1);
			g.fillTriangle(x + -50 * (reverse ? -1 : +1), y + -50 + -3, x + -58
					* (reverse ? -1 : +1), y + -40 + -1, x + -66
					* (reverse ? -1 : +1), y + -40 + -5);
			g.fillTriangle(x + -58 * (reverse ? -1 : +1), y + -40 + -1, x + -66
					* (reverse ? -1 : +1), y + -40 + -5, x + -66
					* (reverse ? -1 : +1), y + -40 + -1);
			g.setColor(0xffffff);
			g.fillTriangle(x + -53 * (reverse ? -1 : +1), y + -60 + -6, x + -53
					* (reverse ? -1 : +1), y + -60 + 0, x + -55
					* (reverse ? -1 : +1), y + -60 + -3);
			g.fillTriangle(x + -53 * (reverse ? -1 : +1), y + -60 + 0, x + -55
					* (reverse ? -1 : +1), y + -60 + -3, x + -70
					* (reverse ? -1 : +1), y + -40 + -8);
			g.fillTriangle(x + -55 * (reverse ? -1 : +1), y + -60 + -3, x + -70
					* (reverse ? -1 : +1), y + -40 + -8, x + -78
					* (reverse ? -1 : +1), y + -50 + -3);
			g.fillTriangle(x + -70 * (reverse ? -1 : +1), y + -40 + -8, x + -78
					* (reverse ? -1 : +1), y + -50 + -3, x + -76
					* (reverse ? -1 : +1), y + -40 + -8);
			g.setColor(0xffffff);
			g.fillTriangle(x + -56 * (reverse ? -1 : +1), y + -70 + -6, x + -56
					* (reverse ? -1 : +1), y + -70 + -1, x + -66
					* (reverse ? -1 : +1), y + -70 + -1);
			g.fillTriangle(x + -56 * (reverse ? -1 : +1), y + -70 + -1, x + -66
					* (reverse ? -1 : +1), y + -70 + -1, x + -85
					* (reverse ? -1 : +1), y + -50 + -8);
			g.fillTriangle(x + -66 * (reverse ? -1 : +1), y + -70 + -1, x + -85
					* (reverse ? -1 : +1), y + -50 + -8, x + -93
					* (reverse ? -1 : +1), y + -60 + -1);
			g.fillTriangle(x + -85 * (reverse ? -1 : +1), y + -50 + -8, x + -93
					* (reverse ? -1 : +1), y + -60 + -1, x + -90
					* (reverse ? -1 : +1), y + -50 + -8);
			g.setColor(0xffffff);
			g.fillTriangle(x + -70 * (reverse ? -1 : +1), y + -80 + -8, x + -66
					* (reverse ? -1 : +1), y + -80 + -6, x + -110
					* (reverse ? -1 : +1), y + -70 + 0);
			g.fillTriangle(x + -66 * (reverse ? -1 : +1), y + -80 + -6, x + -110
					* (reverse ? -1 : +1), y + -70 + 0, x + -66
					* (reverse ? -1 : +1), y + -80 + -1);
			g.fillTriangle(x + -110 * (reverse ? -1 : +1), y + -70 + 0, x + -66
					* (reverse ? -1 : +1), y + -80 + -1, x + -110
					* (reverse ? -1 : +1), y + -60 + -6);
			g.fillTriangle(x + -66 * (reverse ? -1 : +1), y + -80 + -1, x + -110
					* (reverse ? -1 : +1), y + -60 + -6, x + -101
					* (reverse ? -1 : +1), y + -60 + -5);
			break;

		case 1:
			g.setColor(0xff9900);
			g.fillTriangle(x + -65 * (reverse ? -1 : +1), y + -90 + -8, x + -16
					* (reverse ? -1 : +1), y + -30 + -8, x + -31
					* (reverse ? -1 : +1), y + -20 + -5);
			g.fillTriangle(x + -16 * (reverse ? -1 : +1), y + -30 + -8, x + -31
					* (reverse ? -1 : +1), y + -20 + -5, x + -21
					* (reverse ? -1 : +1), y + -30 + -3);
			g.fillTriangle(x + -31 * (reverse ? -1 : +1), y + -20 + -5, x + -21
					* (reverse ? -1 : +1), y + -30 + -3, x + -98
					* (reverse ? -1 : +1), y + -60 + -1);
			g.fillTriangle(x + -21 * (reverse ? -1 : +1), y + -30 + -3, x + -98
					* (reverse ? -1 : +1), y + -60 + -1, x + -36
					* (reverse ? -1 : +1), y + -10 + -1);
			g.fillTriangle(x + -98 * (reverse ? -1 : +1), y + -60 + -1, x + -36
					* (reverse ? -1 : +1), y + -10 + -1, x + -26
					* (reverse ? -1 : +1), y + -30 + 0);
			g.setColor(0xffcc00);
			g.fillTriangle(x + -10 * (reverse ? -1 : +1), y + -50 + -3, x + 1
					* (reverse ? -1 : +1), y + -20 + -6, x + -31
					* (reverse ? -1 : +1), y + -80 + -6);
			g.fillTriangle(x + 1 * (reverse ? -1 : +1), y + -20 + -6, x + -31
					* (reverse ? -1 : +1), y + -80 + -6, x + 13
					* (reverse ? -1 : +1), y + 0 + -8);
			g.fillTriangle(x + -31 * (reverse ? -1 : +1), y + -80 + -6, x + 13
					* (reverse ? -1 : +1), y + 0 + -8, x + -21
					* (reverse ? -1 : +1), y + -30 + -3);
			g.fillTriangle(x + 13 * (reverse ? -1 : +1), y + 0 + -8, x + -21
					* (reverse ? -1 : +1), y + -30 + -3, x + 21
					* (reverse ? -1 : +1), y + 0 + 6);
			g.fillTriangle(x + -21 * (reverse ? -1 : +1), y + -30 + -3, x + 21
					* (reverse ? -1 : +1), y + 0 + 6, x + -106
					* (reverse ? -1 : +1), y + -100 + -3);
			g.fillTriangle(x + 21 * (reverse ? -1 : +1), y + 0 + 6, x + -106
					* (reverse ? -1 : +1), y + -100 + -3, x + -23
					* (reverse ? -1 : +1), y + 0 + 5);
			g.fillTriangle(x + -106 * (reverse ? -1 : +1), y + -100 + -3, x + -23
					* (reverse ? -1 : +1), y + 0 + 5, x + -33
					* (reverse ? -1 : +1), y + -20 + -1);
			g.fillTriangle(x + -23 * (reverse ? -1 : +1), y + 0 + 5, x + -33
					* (reverse ? -1 : +1), y + -20 + -1, x + -100
					* (reverse ? -1 : +1), y + -30 + -5);
			g.setColor(0xffff33);
			g.fillTriangle(x + -16 * (reverse ? -1 : +1), y + -30 + -1, x + -21
					* (reverse ? -1 : +1), y + -50 + -5, x + 3 * (reverse ? -1
					: +1), y + -10 + -1);
			g.fillTriangle(x + -21 * (reverse ? -1 : +1), y + -50 + -5, x + 3
					* (reverse ? -1 : +1), y + -10 + -1, x + -18
					* (reverse ? -1 : +1), y + -20 + -3);
			g.fillTriangle(x + 3 * (reverse ? -1 : +1), y + -10 + -1, x + -18
					* (reverse ? -1 : +1), y + -20 + -3, x + 13
					* (reverse ? -1 : +1), y + 0 + 3);
			g.fillTriangle(x + -18 * (reverse ? -1 : +1), y + -20 + -3, x + 13
					* (reverse ? -1 : +1), y + 0 + 3, x + -73
					* (reverse ? -1 : +1), y + -70 + 0);
			g.fillTriangle(x + 13 * (reverse ? -1 : +1), y + 0 + 3, x + -73
					* (reverse ? -1 : +1), y + -70 + 0, x + -10
					* (reverse ? -1 : +1), y + 0 + 5);
			g.fillTriangle(x + -73 * (reverse ? -1 : +1), y + -70 + 0, x + -10
					* (reverse ? -1 : +1), y + 0 + 5, x + -28
					* (reverse ? -1 : +1), y + -10 + -5);
			g.fillTriangle(x + -10 * (reverse ? -1 : +1), y + 0 + 5, x + -28
					* (reverse ? -1 : +1), y + -10 + -5, x + -23
					* (reverse ? -1 : +1), y + 0 + 0);
			g.fillTriangle(x + -28 * (reverse ? -1 : +1), y + -10 + -5, x + -23
					* (reverse ? -1 : +1), y + 0 + 0, x + -68
					* (reverse ? -1 : +1), y + -20 + -3);
			g.setColor(0xff9900);
			g.fillTriangle(x + 30 * (reverse ? -1 : +1), y + -50 + -6, x + 11
					* (reverse ? -1 : +1), y + 0 + -3, x + -3
					* (reverse ? -1 : +1), y + 0 + -3);
			g.fillTriangle(x + 11 * (reverse ? -1 : +1), y + 0 + -3, x + -3
					* (reverse ? -1 : +1), y + 0 + -3, x + 40
					* (reverse ? -1 : +1), y + 0 + -1);
			g.fillTriangle(x + -3 * (reverse ? -1 : +1), y + 0 + -3, x + 40
					* (reverse ? -1 : +1), y + 0 + -1, x + -63
					* (reverse ? -1 : +1), y + -20 + -5);
			g.fillTriangle(x + 40 * (reverse ? -1 : +1), y + 0 + -1, x + -63
					* (reverse ? -1 : +1), y + -20 + -5, x + -1
					* (reverse ? -1 : +1), y + 10 + 0);
			g.fillTriangle(x + -63 * (reverse ? -1 : +1), y + -20 + -5, x + -1
					* (reverse ? -1 : +1), y + 10 + 0, x + -26
					* (reverse ? -1 : +1), y + 0 + -1);
			g.fillTriangle(x + -1 * (reverse ? -1 : +1), y + 10 + 0, x + -26
					* (reverse ? -1 : +1), y + 0 + -1, x + -93
					* (reverse ? -1 : +1), y + 0 + 0);
			g.setColor(0xffffff);
			g.fillTriangle(x + -21 * (reverse ? -1 : +1), y + -120 + -6, x + 1
					* (reverse ? -1 : +1), y + -10 + -3, x + -6
					* (reverse ? -1 : +1), y + 0 + 3);
			g.fillTriangle(x + 1 * (reverse ? -1 : +1), y + -10 + -3, x + -6
					* (reverse ? -1 : +1), y + 0 + 3, x + 90
					* (reverse ? -1 : +1), y + -80 + -3);
			g.fillTriangle(x + -6 * (reverse ? -1 : +1), y + 0 + 3, x + 90
					* (reverse ? -1 : +1), y + -80 + -3, x + -96
					* (reverse ? -1 : +1), y + 50 + 8);
			g.fillTriangle(x + 90 * (reverse ? -1 : +1), y + -80 + -3, x + -96
					* (reverse ? -1 : +1), y + 50 + 8, x + 5 * (reverse ? -1
					: +1), y + -10 + -3);
			g.fillTriangle(x + -96 * (reverse ? -1 : +1), y + 50 + 8, x + 5
					* (reverse ? -1 : +1), y + -10 + -3, x + -3
					* (reverse ? -1 : +1), y + 0 + -1);
			g.fillTriangle(x + 5 * (reverse ? -1 : +1), y + -10 + -3, x + -3
					* (reverse ? -1 : +1), y + 0 + -1, x + 16
					* (reverse ? -1 : +1), y + 70 + 5);
			g.setColor(0xffff00);
			g.fillTriangle(x + 0 * (reverse ? -1 : +1), y + 0 + -5, x + 1
					* (reverse ? -1 : +1), y + -70 + -8, x + -10
					* (reverse ? -1 : +1), y + -10 + -1);
			g.fillTriangle(x + 1 * (reverse ? -1 : +1), y + -70 + -8, x + -10
					* (reverse ? -1 : +1), y + -10 + -1, x + 0
					* (reverse ? -1 : +1), y + -10 + -5);
			g.fillTriangle(x + -10 * (reverse ? -1 : +1), y + -10 + -1, x + 0
					* (reverse ? -1 : +1), y + -10 + -5, x + -5
					* (reverse ? -1 : +1), y + 10 + 5);
			g.fillTriangle(x + 0 * (reverse ? -1 : +1), y + -10 + -5, x + -5
					* (reverse ? -1 : +1), y + 10 + 5, x + 20
					* (reverse ? -1 : +1), y + -50 + 0);
			g.fillTriangle(x + -5 * (reverse ? -1 : +1), y + 10 + 5, x + 20
					* (reverse ? -1 : +1), y + -50 + 0, x + -10
					* (reverse ? -1 : +1), y + 0 + 0);
			g.fillTriangle(x + 20 * (reverse ? -1 : +1), y + -50 + 0, x + -10
					* (reverse ? -1 : +1), y + 0 + 0, x + -1
					* (reverse ? -1 : +1), y + 0 + 8);
			g.fillTriangle(x + -10 * (reverse ? -1 : +1), y + 0 + 0, x + -1
					* (reverse ? -1 : +1), y + 0 + 8, x + -23
					* (reverse ? -1 : +1), y + -50 + -6);
			g.fillTriangle(x + -1 * (reverse ? -1 : +1), y + 0 + 8, x + -23
					* (reverse ? -1 : +1), y + -50 + -6, x + -11
					* (reverse ? -1 : +1), y + 10 + 6);
			g.fillTriangle(x + -23 * (reverse ? -1 : +1), y + -50 + -6, x + -11
					* (reverse ? -1 : +1), y + 10 + 6, x + -13
					* (reverse ? -1 : +1), y + 0 + -3);
			g.fillTriangle(x + -11 * (reverse ? -1 : +1), y + 10 + 6, x + -13
					* (reverse ? -1 : +1), y + 0 + -3, x + -18
					* (reverse ? -1 : +1), y + 10 + 1);
			g.fillTriangle(x + -13 * (reverse ? -1 : +1), y + 0 + -3, x + -18
					* (reverse ? -1 : +1), y + 10 + 1, x + -48
					* (reverse ? -1 : +1), y + 0 + 1);
			g.fillTriangle(x + -18 * (reverse ? -1 : +1), y + 10 + 1, x + -48
					* (reverse ? -1 : +1), y + 0 + 1, x + -33
					* (reverse ? -1 : +1), y + 0 + 6);
			g.setColor(0xffffff);
			g.fillTriangle(x + -23 * (reverse ? -1 : +1), y + 20 + 0, x + -13
					* (reverse ? -1 : +1), y + 30 + 5, x + -13
					* (reverse ? -1 : +1), y + 50 + 1);
			g.fillTriangle(x + -13 * (reverse ? -1 : +1), y + 30 + 5, x + -13
					* (reverse ? -1 : +1), y + 50 + 1, x + -21
					* (reverse ? -1 : +1), y + 30 + 5);
			g.setColor(0xffffff);
			g.fillTriangle(x + 11 * (reverse ? -1 : +1), y + -70 + -6, x + 21
					* (reverse ? -1 : +1), y + -80 + -1, x + 8
					* (reverse ? -1 : +1), y + -50 + -5);
			break;

		case 2:
			g.setColor(0xffff00);
			g.fillTriangle(x + -31 * (reverse ? -1 : +1), y + -70 + -6, x + 25
					* (reverse ? -1 : +1), y + 30 + 0, x + 8 * (reverse ? -1
					: +1), y + 10 + 0);
			g.fillTriangle(x + 25 * (reverse ? -1 : +1), y + 30 + 0, x + 8
					* (reverse ? -1 : +1), y + 10 + 0, x + 15
					* (reverse ? -1 : +1), y + 10 + 3);
			g.fillTriangle(x + 8 * (reverse ? -1 : +1), y + 10 + 0, x + 15
					* (reverse ? -1 : +1), y + 10 + 3, x + -45
					* (reverse ? -1 : +1), y + -30 + -1);
			g.fillTriangle(x + 15 * (reverse ? -1 : +1), y + 10 + 3, x + -45
					* (reverse ? -1 : +1), y + -30 + -1, x + 21
					* (reverse ? -1 : +1), y + 20 + 6);
			g.fillTriangle(x + -45 * (reverse ? -1 : +1), y + -30 + -1, x + 21
					* (reverse ? -1 : +1), y + 20 + 6, x + 16
					* (reverse ? -1 : +1), y + 10 + 6);
			g.setColor(0xffffff);
			g.fillTriangle(x + 21 * (reverse ? -1 : +1), y + 40 + 0, x + 31
					* (reverse ? -1 : +1), y + 50 + 6, x + 55
					* (reverse ? -1 : +1), y + 70 + 1);
			g.fillTriangle(x + 31 * (reverse ? -1 : +1), y + 50 + 6, x + 55
					* (reverse ? -1 : +1), y + 70 + 1, x + 25
					* (reverse ? -1 : +1), y + 50 + 5);
			g.setColor(0xffffff);
			g.fillTriangle(x + 23 * (reverse ? -1 : +1), y + 0 + 0, x + 38
					* (reverse ? -1 : +1), y + 10 + 1, x + 38
					* (reverse ? -1 : +1), y + 20 + 8);
			g.setColor(0);
			g.setColor(0xffffff);
			g.fillTriangle(x + -45 * (reverse ? -1 : +1), y + -50 + -5, x + 5
					* (reverse ? -1 : +1), y + 0 + -5, x + -5
					* (reverse ? -1 : +1), y + 0 + 3);
			g.fillTriangle(x + 5 * (reverse ? -1 : +1), y + 0 + -5, x + -5
					* (reverse ? -1 : +1), y + 0 + 3, x + 71
					* (reverse ? -1 : +1), y + 80 + 6);
			break;

		case 3:
			g.setColor(0xffffff);
			g.fillTriangle(x + -10 * (reverse ? -1 : +1), y + -10 + -1, x + 41
					* (reverse ? -1 : +1), y + 40 + 1, x + 33
					* (reverse ? -1 : +1), y + 40 + 6);
			g.fillTriangle(x + 41 * (reverse ? -1 : +1), y + 40 + 1, x + 33
					* (reverse ? -1 : +1), y + 40 + 6, x + 113
					* (reverse ? -1 : +1), y + 130 + 3);
			break;

		default:
			break;
		}

	}

    public static void drawSegment(CanvasPainter g, int offsetX, int offsetY, boolean mirrored, int index) {
        // odd segments draw the figure flipped
        boolean flipped = index % 2 != 0;

        switch (index) {
            case 0:
                drawFigure(g, offsetX + (mirrored ? -1 : 1) * (1),
			   offsetY + (3), flipped);
                break;
            case 1:
                drawFigure(g, offsetX + (mirrored ? -1 : 1) * (43),
			   offsetY + (21), flipped);
                break;
            case 2:
                drawFigure(g, offsetX + (mirrored ? -1 : 1) * (103),
			   offsetY + (31), flipped);
                break;
            case 3:
                drawFigure(g, offsetX + (mirrored ? -1 : 1) * (160),
			   offsetY + (23), flipped);
                break;
            case 4:
                drawFigure(g, offsetX + (mirrored ? -1 : 1) * (208),
			   offsetY + (3), flipped);
                break;
            case 5:
                drawFigure(g, offsetX + (mirrored ? -1 : 1) * (138),
			   offsetY + (-26), flipped);
                break;
            case 6:
                drawFigure(g, offsetX + (mirrored ? -1 : 1) * (66),
			   offsetY + (-26), flipped);
                break;
            case 7:
                drawFigure(g, offsetX + (mirrored ? -1 : 1) * (0),
			   offsetY + (-5), flipped);
                break;
        }
    }

    public static void drawDetailedFigure(CanvasPainter g, int offsetX, int offsetY, boolean mirrored, int index) {
	switch (index) {
	case 0:
            g.setColor(0xCCFFFF);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-98), offsetY + (-171), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (16), offsetX + (mirrored ? -1 : 1) * (-11), offsetY + (-40));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (35), offsetY + (16), offsetX + (mirrored ? -1 : 1) * (-11), offsetY + (-40), offsetX + (mirrored ? -1 : 1) * (-46), offsetY + (-41));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-11), offsetY + (-40), offsetX + (mirrored ? -1 : 1) * (-46), offsetY + (-41), offsetX + (mirrored ? -1 : 1) * (-55), offsetY + (-78));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-46), offsetY + (-41), offsetX + (mirrored ? -1 : 1) * (-55), offsetY + (-78), offsetX + (mirrored ? -1 : 1) * (-106), offsetY + (-63));
            break;
	case 1:
            g.setColor(0xFFCC00);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (51), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (46), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (61), offsetY + (-5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (46), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (61), offsetY + (-5), offsetX + (mirrored ? -1 : 1) * (50), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (61), offsetY + (-5), offsetX + (mirrored ? -1 : 1) * (50), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (31), offsetY + (5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (50), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (31), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (31), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (45), offsetY + (-21));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (35), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (45), offsetY + (-21), offsetX + (mirrored ? -1 : 1) * (43), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (45), offsetY + (-21), offsetX + (mirrored ? -1 : 1) * (43), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (23), offsetY + (10));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (43), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (23), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (38), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (23), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (38), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (25), offsetY + (-46));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (38), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (25), offsetY + (-46), offsetX + (mirrored ? -1 : 1) * (13), offsetY + (5));
            g.setColor(0xFFFF00);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (13), offsetY + (-76), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-58), offsetX + (mirrored ? -1 : 1) * (18), offsetY + (-58));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-58), offsetX + (mirrored ? -1 : 1) * (18), offsetY + (-58), offsetX + (mirrored ? -1 : 1) * (13), offsetY + (-41));
            g.setColor(0xFFFF33);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (68), offsetY + (-1), offsetX + (mirrored ? -1 : 1) * (78), offsetY + (-8), offsetX + (mirrored ? -1 : 1) * (63), offsetY + (8));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (78), offsetY + (-8), offsetX + (mirrored ? -1 : 1) * (63), offsetY + (8), offsetX + (mirrored ? -1 : 1) * (76), offsetY + (1));
            g.setColor(0xFFFF00);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-53), offsetY + (-3), offsetX + (mirrored ? -1 : 1) * (-31), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (-41), offsetY + (6));
            g.setColor(0x666666);
            g.fillArc((mirrored ? -1 : 1) * (26) + offsetX + (-6), offsetY + (-36), 13, 13, 0, 360);
            g.setColor(0x666666);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-16), offsetY + (-41), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-50), offsetX + (mirrored ? -1 : 1) * (-21), offsetY + (-23));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-50), offsetX + (mirrored ? -1 : 1) * (-21), offsetY + (-23), offsetX + (mirrored ? -1 : 1) * (21), offsetY + (-50));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-21), offsetY + (-23), offsetX + (mirrored ? -1 : 1) * (21), offsetY + (-50), offsetX + (mirrored ? -1 : 1) * (-13), offsetY + (-25));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (21), offsetY + (-50), offsetX + (mirrored ? -1 : 1) * (-13), offsetY + (-25), offsetX + (mirrored ? -1 : 1) * (15), offsetY + (-43));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-13), offsetY + (-25), offsetX + (mirrored ? -1 : 1) * (15), offsetY + (-43), offsetX + (mirrored ? -1 : 1) * (-6), offsetY + (-23));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (15), offsetY + (-43), offsetX + (mirrored ? -1 : 1) * (-6), offsetY + (-23), offsetX + (mirrored ? -1 : 1) * (15), offsetY + (-36));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-6), offsetY + (-23), offsetX + (mirrored ? -1 : 1) * (15), offsetY + (-36), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-16));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (15), offsetY + (-36), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-16), offsetX + (mirrored ? -1 : 1) * (16), offsetY + (-28));
            g.setColor(0x524F54);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (1), offsetY + (-11), offsetX + (mirrored ? -1 : 1) * (23), offsetY + (-25), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-3));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (23), offsetY + (-25), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-3), offsetX + (mirrored ? -1 : 1) * (30), offsetY + (-15));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-3), offsetX + (mirrored ? -1 : 1) * (30), offsetY + (-15), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (3));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (30), offsetY + (-15), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (40), offsetY + (-11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (6), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (40), offsetY + (-11), offsetX + (mirrored ? -1 : 1) * (1), offsetY + (10));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (40), offsetY + (-11), offsetX + (mirrored ? -1 : 1) * (1), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (46), offsetY + (-11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (1), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (46), offsetY + (-11), offsetX + (mirrored ? -1 : 1) * (13), offsetY + (11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (46), offsetY + (-11), offsetX + (mirrored ? -1 : 1) * (13), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (38), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (13), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (38), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (28), offsetY + (6));
            g.setColor(0x999999);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (21), offsetY + (-33), offsetX + (mirrored ? -1 : 1) * (25), offsetY + (-25), offsetX + (mirrored ? -1 : 1) * (-6), offsetY + (-13));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (25), offsetY + (-25), offsetX + (mirrored ? -1 : 1) * (-6), offsetY + (-13), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-6));
            g.setColor(0x666666);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-5), offsetY + (-13), offsetX + (mirrored ? -1 : 1) * (-35), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (-8));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-35), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (-8), offsetX + (mirrored ? -1 : 1) * (-30), offsetY + (8));
            g.setColor(0xFFFFFF);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (43), offsetY + (-10), offsetX + (mirrored ? -1 : 1) * (55), offsetY + (-16), offsetX + (mirrored ? -1 : 1) * (36), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (55), offsetY + (-16), offsetX + (mirrored ? -1 : 1) * (36), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (51), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (36), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (51), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (16), offsetY + (10));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (51), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (16), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (46), offsetY + (1));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (16), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (46), offsetY + (1), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (10));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (46), offsetY + (1), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (10));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (1), offsetY + (11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (35), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (1), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (16), offsetY + (10));
            g.setColor(0xFFFFFF);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (11), offsetY + (-61), offsetX + (mirrored ? -1 : 1) * (25), offsetY + (-60), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-58));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (25), offsetY + (-60), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-58), offsetX + (mirrored ? -1 : 1) * (18), offsetY + (-51));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-58), offsetX + (mirrored ? -1 : 1) * (18), offsetY + (-51), offsetX + (mirrored ? -1 : 1) * (-15), offsetY + (-51));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (18), offsetY + (-51), offsetX + (mirrored ? -1 : 1) * (-15), offsetY + (-51), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-51));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-15), offsetY + (-51), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-51), offsetX + (mirrored ? -1 : 1) * (-26), offsetY + (-40));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-51), offsetX + (mirrored ? -1 : 1) * (-26), offsetY + (-40), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-46));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-26), offsetY + (-40), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-46), offsetX + (mirrored ? -1 : 1) * (-35), offsetY + (-23));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-46), offsetX + (mirrored ? -1 : 1) * (-35), offsetY + (-23), offsetX + (mirrored ? -1 : 1) * (-15), offsetY + (-41));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-35), offsetY + (-23), offsetX + (mirrored ? -1 : 1) * (-15), offsetY + (-41), offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-23));
            g.setColor(0x663300);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (1), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (-16), offsetY + (5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (-16), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-16), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (-10), offsetY + (5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (-10), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (11), offsetY + (5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-10), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (11), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (-13), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (11), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (-13), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (20), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-13), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (20), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (20), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (25), offsetY + (5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (25), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (15), offsetY + (8));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (25), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (15), offsetY + (8), offsetX + (mirrored ? -1 : 1) * (33), offsetY + (5));
            g.setColor(0x663300);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-15), offsetY + (-5), offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-3), offsetX + (mirrored ? -1 : 1) * (-11), offsetY + (3));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-3), offsetX + (mirrored ? -1 : 1) * (-11), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (-20), offsetY + (3));
            g.setColor(0xCC9900);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (38), offsetY + (-30), offsetX + (mirrored ? -1 : 1) * (45), offsetY + (-26), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (-13));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (45), offsetY + (-26), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (-13), offsetX + (mirrored ? -1 : 1) * (43), offsetY + (-20));
            g.setColor(0xFFFF00);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (-11), offsetX + (mirrored ? -1 : 1) * (21), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (8));
            g.setColor(0xFFFF00);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (16), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (13), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (-3), offsetY + (-46));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (13), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (-3), offsetY + (-46), offsetX + (mirrored ? -1 : 1) * (20), offsetY + (11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-3), offsetY + (-46), offsetX + (mirrored ? -1 : 1) * (20), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (20), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (6), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-6), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-6), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (-21), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (-21), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (-8), offsetY + (11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-21), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (-8), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (-41), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-8), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (-41), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (-25), offsetY + (11));
	    break;

	case 2:
            g.setColor(0xFFCC00);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (51), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (46), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (61), offsetY + (-5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (46), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (61), offsetY + (-5), offsetX + (mirrored ? -1 : 1) * (50), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (61), offsetY + (-5), offsetX + (mirrored ? -1 : 1) * (50), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (31), offsetY + (5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (50), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (31), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (31), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (45), offsetY + (-21));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (35), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (45), offsetY + (-21), offsetX + (mirrored ? -1 : 1) * (43), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (45), offsetY + (-21), offsetX + (mirrored ? -1 : 1) * (43), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (23), offsetY + (10));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (43), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (23), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (38), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (23), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (38), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (25), offsetY + (-46));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (38), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (25), offsetY + (-46), offsetX + (mirrored ? -1 : 1) * (13), offsetY + (5));
            g.setColor(0xFFFF00);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (13), offsetY + (-76), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-58), offsetX + (mirrored ? -1 : 1) * (18), offsetY + (-58));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-58), offsetX + (mirrored ? -1 : 1) * (18), offsetY + (-58), offsetX + (mirrored ? -1 : 1) * (13), offsetY + (-41));
            g.setColor(0xFFFF33);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (68), offsetY + (-1), offsetX + (mirrored ? -1 : 1) * (78), offsetY + (-8), offsetX + (mirrored ? -1 : 1) * (63), offsetY + (8));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (78), offsetY + (-8), offsetX + (mirrored ? -1 : 1) * (63), offsetY + (8), offsetX + (mirrored ? -1 : 1) * (76), offsetY + (1));
            g.setColor(0xFFFF00);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-53), offsetY + (-3), offsetX + (mirrored ? -1 : 1) * (-31), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (-41), offsetY + (6));
            g.setColor(0x666666);
            g.fillArc((mirrored ? -1 : 1) * (26) + offsetX + (-6), offsetY + (-36), 13, 13, 0, 360);
            g.setColor(0x666666);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-16), offsetY + (-41), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-50), offsetX + (mirrored ? -1 : 1) * (-21), offsetY + (-23));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-50), offsetX + (mirrored ? -1 : 1) * (-21), offsetY + (-23), offsetX + (mirrored ? -1 : 1) * (21), offsetY + (-50));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-21), offsetY + (-23), offsetX + (mirrored ? -1 : 1) * (21), offsetY + (-50), offsetX + (mirrored ? -1 : 1) * (-13), offsetY + (-25));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (21), offsetY + (-50), offsetX + (mirrored ? -1 : 1) * (-13), offsetY + (-25), offsetX + (mirrored ? -1 : 1) * (15), offsetY + (-43));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-13), offsetY + (-25), offsetX + (mirrored ? -1 : 1) * (15), offsetY + (-43), offsetX + (mirrored ? -1 : 1) * (-6), offsetY + (-23));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (15), offsetY + (-43), offsetX + (mirrored ? -1 : 1) * (-6), offsetY + (-23), offsetX + (mirrored ? -1 : 1) * (15), offsetY + (-36));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-6), offsetY + (-23), offsetX + (mirrored ? -1 : 1) * (15), offsetY + (-36), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-16));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (15), offsetY + (-36), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-16), offsetX + (mirrored ? -1 : 1) * (16), offsetY + (-28));
            g.setColor(0x524F54);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (1), offsetY + (-11), offsetX + (mirrored ? -1 : 1) * (23), offsetY + (-25), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-3));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (23), offsetY + (-25), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-3), offsetX + (mirrored ? -1 : 1) * (30), offsetY + (-15));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-3), offsetX + (mirrored ? -1 : 1) * (30), offsetY + (-15), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (3));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (30), offsetY + (-15), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (40), offsetY + (-11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (6), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (40), offsetY + (-11), offsetX + (mirrored ? -1 : 1) * (1), offsetY + (10));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (40), offsetY + (-11), offsetX + (mirrored ? -1 : 1) * (1), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (46), offsetY + (-11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (1), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (46), offsetY + (-11), offsetX + (mirrored ? -1 : 1) * (13), offsetY + (11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (46), offsetY + (-11), offsetX + (mirrored ? -1 : 1) * (13), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (38), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (13), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (38), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (28), offsetY + (6));
            g.setColor(0x999999);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (21), offsetY + (-33), offsetX + (mirrored ? -1 : 1) * (25), offsetY + (-25), offsetX + (mirrored ? -1 : 1) * (-6), offsetY + (-13));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (25), offsetY + (-25), offsetX + (mirrored ? -1 : 1) * (-6), offsetY + (-13), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-6));
            g.setColor(0x666666);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-5), offsetY + (-13), offsetX + (mirrored ? -1 : 1) * (-35), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (-8));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-35), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (-8), offsetX + (mirrored ? -1 : 1) * (-30), offsetY + (8));
            g.setColor(0xFFFFFF);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (43), offsetY + (-10), offsetX + (mirrored ? -1 : 1) * (55), offsetY + (-16), offsetX + (mirrored ? -1 : 1) * (36), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (55), offsetY + (-16), offsetX + (mirrored ? -1 : 1) * (36), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (51), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (36), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (51), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (16), offsetY + (10));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (51), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (16), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (46), offsetY + (1));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (16), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (46), offsetY + (1), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (10));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (46), offsetY + (1), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (10));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (1), offsetY + (11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (35), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (1), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (16), offsetY + (10));
            g.setColor(0xFFFFFF);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (11), offsetY + (-61), offsetX + (mirrored ? -1 : 1) * (25), offsetY + (-60), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-58));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (25), offsetY + (-60), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-58), offsetX + (mirrored ? -1 : 1) * (18), offsetY + (-51));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-58), offsetX + (mirrored ? -1 : 1) * (18), offsetY + (-51), offsetX + (mirrored ? -1 : 1) * (-15), offsetY + (-51));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (18), offsetY + (-51), offsetX + (mirrored ? -1 : 1) * (-15), offsetY + (-51), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-51));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-15), offsetY + (-51), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-51), offsetX + (mirrored ? -1 : 1) * (-26), offsetY + (-40));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (6), offsetY + (-51), offsetX + (mirrored ? -1 : 1) * (-26), offsetY + (-40), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-46));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-26), offsetY + (-40), offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-46), offsetX + (mirrored ? -1 : 1) * (-35), offsetY + (-23));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-1), offsetY + (-46), offsetX + (mirrored ? -1 : 1) * (-35), offsetY + (-23), offsetX + (mirrored ? -1 : 1) * (-15), offsetY + (-41));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-35), offsetY + (-23), offsetX + (mirrored ? -1 : 1) * (-15), offsetY + (-41), offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-23));
            g.setColor(0x663300);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (1), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (-16), offsetY + (5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (-16), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-16), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (-10), offsetY + (5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (-10), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (11), offsetY + (5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-10), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (11), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (-13), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (11), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (-13), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (20), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-13), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (20), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (20), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (25), offsetY + (5));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (25), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (15), offsetY + (8));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (25), offsetY + (5), offsetX + (mirrored ? -1 : 1) * (15), offsetY + (8), offsetX + (mirrored ? -1 : 1) * (33), offsetY + (5));
            g.setColor(0x663300);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-15), offsetY + (-5), offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-3), offsetX + (mirrored ? -1 : 1) * (-11), offsetY + (3));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-3), offsetX + (mirrored ? -1 : 1) * (-11), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (-20), offsetY + (3));
            g.setColor(0xCC9900);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (38), offsetY + (-30), offsetX + (mirrored ? -1 : 1) * (45), offsetY + (-26), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (-13));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (45), offsetY + (-26), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (-13), offsetX + (mirrored ? -1 : 1) * (43), offsetY + (-20));
            g.setColor(0xFFFF00);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (-11), offsetX + (mirrored ? -1 : 1) * (21), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (8));
            g.setColor(0xFFFF00);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (16), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (13), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (-3), offsetY + (-46));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (13), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (-3), offsetY + (-46), offsetX + (mirrored ? -1 : 1) * (20), offsetY + (11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-3), offsetY + (-46), offsetX + (mirrored ? -1 : 1) * (20), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (20), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (6), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-6), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-6), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (-21), offsetY + (6));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (-21), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (-8), offsetY + (11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-21), offsetY + (6), offsetX + (mirrored ? -1 : 1) * (-8), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (-41), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-8), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (-41), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (-25), offsetY + (11));
	    break;
	}
    }

    /**
     * Hands one of three command tables to ShapeRenderer.drawShapeCommands, along with the same
     * offset and mirrored flag. Index 0, 1 or 2 selects curvesA, curvesB or curvesC; any other
     * index draws nothing.
     */
    public static void drawOutlineShape(CanvasPainter g, int offsetX, int offsetY, boolean mirrored, int index) {
	switch (index) {
	case 0:
            ShapeRenderer.drawShapeCommands(g, offsetX, offsetY, curvesA, mirrored);
	    break;
	case 1:
            ShapeRenderer.drawShapeCommands(g, offsetX, offsetY, curvesB, mirrored);
	    break;
	case 2:
            ShapeRenderer.drawShapeCommands(g, offsetX, offsetY, curvesC, mirrored);
	    break;
	}
    }

    public static void drawFillShape(CanvasPainter g, int offsetX, int offsetY, boolean mirrored, int index) {
	switch (index) {
	case 0:
            ShapeRenderer.drawShapeCommands(g, offsetX, offsetY, curvesD, mirrored);
	    break;
	case 1:
            ShapeRenderer.drawShapeCommands(g, offsetX, offsetY, curvesE, mirrored);
	    break;
	case 2:
            ShapeRenderer.drawShapeCommands(g, offsetX, offsetY, curvesF, mirrored);
	    break;
	}
    }

/**
 * Draws one numbered layer of a figure from filled triangles placed around an anchor point, with
 * an optional horizontal mirror. Every vertex is an offset from (baseX, baseY). The shape itself
 * does not depend on baseX or baseY, so moving the anchor moves the whole layer without reshaping
 * it.
 */
  // Every x offset is mirrored when flip is set.
  public static void drawLayer(CanvasPainter painter, int baseX, int baseY, boolean flip, int index) {
    switch (index) {
      case 0:
        painter.setColor(16750899);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -111, baseY + 0 - 8,
                             baseX + (flip ? -1 : 1) * -115, baseY - 30 - 5,
                             baseX + (flip ? -1 : 1) * -313, baseY - 10 - 6);
        painter.setColor(16763904);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -251, baseY - 60 + 0,
                             baseX + (flip ? -1 : 1) * -108, baseY - 30 - 3,
                             baseX + (flip ? -1 : 1) * -126, baseY - 20 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -108, baseY - 30 - 3,
                             baseX + (flip ? -1 : 1) * -126, baseY - 20 - 3,
                             baseX + (flip ? -1 : 1) * -105, baseY - 10 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -126, baseY - 20 - 3,
                             baseX + (flip ? -1 : 1) * -105, baseY - 10 - 5,
                             baseX + (flip ? -1 : 1) * -231, baseY - 20 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -105, baseY - 10 - 5,
                             baseX + (flip ? -1 : 1) * -231, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * -101, baseY + 0 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -231, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * -101, baseY + 0 - 8,
                             baseX + (flip ? -1 : 1) * -128, baseY - 10 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -101, baseY + 0 - 8,
                             baseX + (flip ? -1 : 1) * -128, baseY - 10 - 3,
                             baseX + (flip ? -1 : 1) * -258, baseY + 20 + 0);
        painter.setColor(16777011);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -193, baseY - 50 - 8,
                             baseX + (flip ? -1 : 1) * -105, baseY - 30 - 5,
                             baseX + (flip ? -1 : 1) * -103, baseY - 20 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -105, baseY - 30 - 5,
                             baseX + (flip ? -1 : 1) * -103, baseY - 20 - 3,
                             baseX + (flip ? -1 : 1) * -73, baseY - 20 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -103, baseY - 20 - 3,
                             baseX + (flip ? -1 : 1) * -73, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * -235, baseY - 20 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -73, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * -235, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * -28, baseY - 10 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -235, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * -28, baseY - 10 - 6,
                             baseX + (flip ? -1 : 1) * -111, baseY - 10 - 1);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -28, baseY - 10 - 6,
                             baseX + (flip ? -1 : 1) * -111, baseY - 10 - 1,
                             baseX + (flip ? -1 : 1) * -88, baseY + 0 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -111, baseY - 10 - 1,
                             baseX + (flip ? -1 : 1) * -88, baseY + 0 - 5,
                             baseX + (flip ? -1 : 1) * -190, baseY + 10 + 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -88, baseY + 0 - 5,
                             baseX + (flip ? -1 : 1) * -190, baseY + 10 + 5,
                             baseX + (flip ? -1 : 1) * -95, baseY + 0 - 5);
        break;

      case 3:
        painter.setColor(16750899);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -121, baseY + 10 + 6,
                             baseX + (flip ? -1 : 1) * -110, baseY + 40 + 0,
                             baseX + (flip ? -1 : 1) * -198, baseY + 20 + 1);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -110, baseY + 40 + 0,
                             baseX + (flip ? -1 : 1) * -198, baseY + 20 + 1,
                             baseX + (flip ? -1 : 1) * -190, baseY + 40 + 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -198, baseY + 20 + 1,
                             baseX + (flip ? -1 : 1) * -190, baseY + 40 + 3,
                             baseX + (flip ? -1 : 1) * -250, baseY + 10 + 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -190, baseY + 40 + 3,
                             baseX + (flip ? -1 : 1) * -250, baseY + 10 + 6,
                             baseX + (flip ? -1 : 1) * -245, baseY + 30 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -250, baseY + 10 + 6,
                             baseX + (flip ? -1 : 1) * -245, baseY + 30 + 0,
                             baseX + (flip ? -1 : 1) * -301, baseY + 0 - 1);
        painter.setColor(16763904);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -188, baseY + 0 + 3,
                             baseX + (flip ? -1 : 1) * -100, baseY + 10 + 5,
                             baseX + (flip ? -1 : 1) * -118, baseY + 20 + 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -100, baseY + 10 + 5,
                             baseX + (flip ? -1 : 1) * -118, baseY + 20 + 3,
                             baseX + (flip ? -1 : 1) * -96, baseY + 30 + 1);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -118, baseY + 20 + 3,
                             baseX + (flip ? -1 : 1) * -96, baseY + 30 + 1,
                             baseX + (flip ? -1 : 1) * -213, baseY + 20 + 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -96, baseY + 30 + 1,
                             baseX + (flip ? -1 : 1) * -213, baseY + 20 + 8,
                             baseX + (flip ? -1 : 1) * -121, baseY + 40 + 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -213, baseY + 20 + 8,
                             baseX + (flip ? -1 : 1) * -121, baseY + 40 + 3,
                             baseX + (flip ? -1 : 1) * -103, baseY + 30 + 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -121, baseY + 40 + 3,
                             baseX + (flip ? -1 : 1) * -103, baseY + 30 + 3,
                             baseX + (flip ? -1 : 1) * -260, baseY + 50 + 0);
        painter.setColor(16777011);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -156, baseY + 0 + 6,
                             baseX + (flip ? -1 : 1) * -75, baseY + 10 + 1,
                             baseX + (flip ? -1 : 1) * -91, baseY + 10 + 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -75, baseY + 10 + 1,
                             baseX + (flip ? -1 : 1) * -91, baseY + 10 + 8,
                             baseX + (flip ? -1 : 1) * -48, baseY + 0 + 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -91, baseY + 10 + 8,
                             baseX + (flip ? -1 : 1) * -48, baseY + 0 + 6,
                             baseX + (flip ? -1 : 1) * -158, baseY + 30 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -48, baseY + 0 + 6,
                             baseX + (flip ? -1 : 1) * -158, baseY + 30 + 0,
                             baseX + (flip ? -1 : 1) * -16, baseY + 0 + 1);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -158, baseY + 30 + 0,
                             baseX + (flip ? -1 : 1) * -16, baseY + 0 + 1,
                             baseX + (flip ? -1 : 1) * -105, baseY + 20 + 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -16, baseY + 0 + 1,
                             baseX + (flip ? -1 : 1) * -105, baseY + 20 + 8,
                             baseX + (flip ? -1 : 1) * -70, baseY + 30 + 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -105, baseY + 20 + 8,
                             baseX + (flip ? -1 : 1) * -70, baseY + 30 + 3,
                             baseX + (flip ? -1 : 1) * -171, baseY + 60 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -70, baseY + 30 + 3,
                             baseX + (flip ? -1 : 1) * -171, baseY + 60 + 0,
                             baseX + (flip ? -1 : 1) * -68, baseY + 20 + 1);
        break;

      case 6:
        painter.setColor(16750899);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -98, baseY - 80 - 5,
                             baseX + (flip ? -1 : 1) * -93, baseY - 50 + 0,
                             baseX + (flip ? -1 : 1) * -181, baseY - 90 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -93, baseY - 50 + 0,
                             baseX + (flip ? -1 : 1) * -181, baseY - 90 - 8,
                             baseX + (flip ? -1 : 1) * -171, baseY - 70 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -181, baseY - 90 - 8,
                             baseX + (flip ? -1 : 1) * -171, baseY - 70 - 8,
                             baseX + (flip ? -1 : 1) * -241, baseY - 80 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -171, baseY - 70 - 8,
                             baseX + (flip ? -1 : 1) * -241, baseY - 80 - 3,
                             baseX + (flip ? -1 : 1) * -225, baseY - 70 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -241, baseY - 80 - 3,
                             baseX + (flip ? -1 : 1) * -225, baseY - 70 - 8,
                             baseX + (flip ? -1 : 1) * -293, baseY - 50 - 3);
        painter.setColor(16763904);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -218, baseY - 120 - 1,
                             baseX + (flip ? -1 : 1) * -93, baseY - 80 - 5,
                             baseX + (flip ? -1 : 1) * -111, baseY - 70 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -93, baseY - 80 - 5,
                             baseX + (flip ? -1 : 1) * -111, baseY - 70 - 5,
                             baseX + (flip ? -1 : 1) * -90, baseY - 60 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -111, baseY - 70 - 5,
                             baseX + (flip ? -1 : 1) * -90, baseY - 60 - 6,
                             baseX + (flip ? -1 : 1) * -216, baseY - 80 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -90, baseY - 60 - 6,
                             baseX + (flip ? -1 : 1) * -216, baseY - 80 - 5,
                             baseX + (flip ? -1 : 1) * -91, baseY - 50 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -216, baseY - 80 - 5,
                             baseX + (flip ? -1 : 1) * -91, baseY - 50 - 5,
                             baseX + (flip ? -1 : 1) * -113, baseY - 60 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -91, baseY - 50 - 5,
                             baseX + (flip ? -1 : 1) * -113, baseY - 60 - 5,
                             baseX + (flip ? -1 : 1) * -180, baseY - 60 - 5);
        painter.setColor(16777011);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -171, baseY - 120 - 3,
                             baseX + (flip ? -1 : 1) * -96, baseY - 80 - 6,
                             baseX + (flip ? -1 : 1) * -86, baseY - 60 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -96, baseY - 80 - 6,
                             baseX + (flip ? -1 : 1) * -86, baseY - 60 - 3,
                             baseX + (flip ? -1 : 1) * -63, baseY - 60 - 1);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -86, baseY - 60 - 3,
                             baseX + (flip ? -1 : 1) * -63, baseY - 60 - 1,
                             baseX + (flip ? -1 : 1) * -190, baseY - 90 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -63, baseY - 60 - 1,
                             baseX + (flip ? -1 : 1) * -190, baseY - 90 - 3,
                             baseX + (flip ? -1 : 1) * -20, baseY - 20 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -190, baseY - 90 - 3,
                             baseX + (flip ? -1 : 1) * -20, baseY - 20 - 3,
                             baseX + (flip ? -1 : 1) * -93, baseY - 50 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -20, baseY - 20 - 3,
                             baseX + (flip ? -1 : 1) * -93, baseY - 50 - 8,
                             baseX + (flip ? -1 : 1) * -83, baseY - 40 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -93, baseY - 50 - 8,
                             baseX + (flip ? -1 : 1) * -83, baseY - 40 - 5,
                             baseX + (flip ? -1 : 1) * -160, baseY - 50 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -83, baseY - 40 - 5,
                             baseX + (flip ? -1 : 1) * -160, baseY - 50 - 3,
                             baseX + (flip ? -1 : 1) * -86, baseY - 50 + 0);
        break;

      case 9:
        painter.setColor(16777011);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -26, baseY - 40 - 1,
                             baseX + (flip ? -1 : 1) * 60, baseY - 30 + 0,
                             baseX + (flip ? -1 : 1) * 35, baseY - 20 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 60, baseY - 30 + 0,
                             baseX + (flip ? -1 : 1) * 35, baseY - 20 - 5,
                             baseX + (flip ? -1 : 1) * 88, baseY - 20 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 35, baseY - 20 - 5,
                             baseX + (flip ? -1 : 1) * 88, baseY - 20 - 5,
                             baseX + (flip ? -1 : 1) * -108, baseY - 20 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 88, baseY - 20 - 5,
                             baseX + (flip ? -1 : 1) * -108, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * 131, baseY - 20 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -108, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * 131, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * 31, baseY - 10 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 131, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * 31, baseY - 10 - 6,
                             baseX + (flip ? -1 : 1) * 75, baseY - 10 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 31, baseY - 10 - 6,
                             baseX + (flip ? -1 : 1) * 75, baseY - 10 - 5,
                             baseX + (flip ? -1 : 1) * -25, baseY + 0 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 75, baseY - 10 - 5,
                             baseX + (flip ? -1 : 1) * -25, baseY + 0 - 3,
                             baseX + (flip ? -1 : 1) * 55, baseY - 10 - 3);
        painter.setColor(16777011);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -41, baseY - 40 - 1,
                             baseX + (flip ? -1 : 1) * -53, baseY - 40 - 8,
                             baseX + (flip ? -1 : 1) * -30, baseY - 30 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -53, baseY - 40 - 8,
                             baseX + (flip ? -1 : 1) * -30, baseY - 30 - 5,
                             baseX + (flip ? -1 : 1) * -41, baseY - 30 - 1);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -30, baseY - 30 - 5,
                             baseX + (flip ? -1 : 1) * -41, baseY - 30 - 1,
                             baseX + (flip ? -1 : 1) * -13, baseY - 20 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -41, baseY - 30 - 1,
                             baseX + (flip ? -1 : 1) * -13, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * -60, baseY - 20 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -13, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * -60, baseY - 20 - 5,
                             baseX + (flip ? -1 : 1) * -23, baseY - 10 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -60, baseY - 20 - 5,
                             baseX + (flip ? -1 : 1) * -23, baseY - 10 - 8,
                             baseX + (flip ? -1 : 1) * -40, baseY - 20 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -23, baseY - 10 - 8,
                             baseX + (flip ? -1 : 1) * -40, baseY - 20 - 3,
                             baseX + (flip ? -1 : 1) * -35, baseY - 10 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -40, baseY - 20 - 3,
                             baseX + (flip ? -1 : 1) * -35, baseY - 10 - 3,
                             baseX + (flip ? -1 : 1) * -53, baseY + 0 - 5);

        painter.setColor(16777215);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 10, baseY - 30 - 5,
                             baseX + (flip ? -1 : 1) * 8, baseY - 30 + 0,
                             baseX + (flip ? -1 : 1) * 5, baseY - 30 - 1);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 8, baseY - 30 + 0,
                             baseX + (flip ? -1 : 1) * 5, baseY - 30 - 1,
                             baseX + (flip ? -1 : 1) * 5, baseY - 20 - 1);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 5, baseY - 30 - 1,
                             baseX + (flip ? -1 : 1) * 5, baseY - 20 - 1,
                             baseX + (flip ? -1 : 1) * 0, baseY - 10 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 5, baseY - 20 - 1,
                             baseX + (flip ? -1 : 1) * 0, baseY - 10 - 8,
                             baseX + (flip ? -1 : 1) * 0, baseY - 10 - 1);
        painter.setColor(16777215);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -15, baseY - 40 - 5,
                             baseX + (flip ? -1 : 1) * -15, baseY - 30 - 8,
                             baseX + (flip ? -1 : 1) * -26, baseY - 30 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -15, baseY - 30 - 8,
                             baseX + (flip ? -1 : 1) * -26, baseY - 30 - 8,
                             baseX + (flip ? -1 : 1) * -35, baseY + 0 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -26, baseY - 30 - 8,
                             baseX + (flip ? -1 : 1) * -35, baseY + 0 - 8,
                             baseX + (flip ? -1 : 1) * -50, baseY + 0 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -35, baseY + 0 - 8,
                             baseX + (flip ? -1 : 1) * -50, baseY + 0 - 5,
                             baseX + (flip ? -1 : 1) * -38, baseY + 0 - 1);

        painter.setColor(16777215);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -46, baseY - 200 - 8,
                             baseX + (flip ? -1 : 1) * 0, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * -8, baseY - 20 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 0, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * -8, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * 145, baseY - 140 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -8, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * 145, baseY - 140 + 0,
                             baseX + (flip ? -1 : 1) * -158, baseY + 90 + 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 145, baseY - 140 + 0,
                             baseX + (flip ? -1 : 1) * -158, baseY + 90 + 3,
                             baseX + (flip ? -1 : 1) * 1, baseY - 20 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -158, baseY + 90 + 3,
                             baseX + (flip ? -1 : 1) * 1, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * -6, baseY - 10 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 1, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * -6, baseY - 10 - 5,
                             baseX + (flip ? -1 : 1) * 55, baseY + 180 + 8);
        painter.setColor(16776960);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 5, baseY - 40 - 6,
                             baseX + (flip ? -1 : 1) * 60, baseY - 130 - 8,
                             baseX + (flip ? -1 : 1) * -10, baseY - 20 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 60, baseY - 130 - 8,
                             baseX + (flip ? -1 : 1) * -10, baseY - 20 - 8,
                             baseX + (flip ? -1 : 1) * 8, baseY - 40 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -10, baseY - 20 - 8,
                             baseX + (flip ? -1 : 1) * 8, baseY - 40 - 6,
                             baseX + (flip ? -1 : 1) * -8, baseY - 20 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 8, baseY - 40 - 6,
                             baseX + (flip ? -1 : 1) * -8, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * 78, baseY - 100 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -8, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * 78, baseY - 100 - 6,
                             baseX + (flip ? -1 : 1) * 0, baseY - 20 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 78, baseY - 100 - 6,
                             baseX + (flip ? -1 : 1) * 0, baseY - 20 - 8,
                             baseX + (flip ? -1 : 1) * 10, baseY - 30 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 0, baseY - 20 - 8,
                             baseX + (flip ? -1 : 1) * 10, baseY - 30 - 5,
                             baseX + (flip ? -1 : 1) * -5, baseY - 10 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 10, baseY - 30 - 5,
                             baseX + (flip ? -1 : 1) * -5, baseY - 10 - 3,
                             baseX + (flip ? -1 : 1) * 120, baseY + 20 + 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -5, baseY - 10 - 3,
                             baseX + (flip ? -1 : 1) * 120, baseY + 20 + 3,
                             baseX + (flip ? -1 : 1) * -1, baseY - 10 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 120, baseY + 20 + 3,
                             baseX + (flip ? -1 : 1) * -1, baseY - 10 + 0,
                             baseX + (flip ? -1 : 1) * 6, baseY - 20 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -1, baseY - 10 + 0,
                             baseX + (flip ? -1 : 1) * 6, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * 3, baseY + 0 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 6, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * 3, baseY + 0 + 0,
                             baseX + (flip ? -1 : 1) * 106, baseY + 70 + 6);
        painter.setColor(16724736);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -106, baseY - 190 - 5,
                             baseX + (flip ? -1 : 1) * -11, baseY - 30 - 8,
                             baseX + (flip ? -1 : 1) * -55, baseY - 50 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -11, baseY - 30 - 8,
                             baseX + (flip ? -1 : 1) * -55, baseY - 50 - 3,
                             baseX + (flip ? -1 : 1) * -5, baseY - 30 - 1);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -55, baseY - 50 - 3,
                             baseX + (flip ? -1 : 1) * -5, baseY - 30 - 1,
                             baseX + (flip ? -1 : 1) * -268, baseY - 160 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -5, baseY - 30 - 1,
                             baseX + (flip ? -1 : 1) * -268, baseY - 160 - 6,
                             baseX + (flip ? -1 : 1) * 0, baseY - 30 - 1);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -268, baseY - 160 - 6,
                             baseX + (flip ? -1 : 1) * 0, baseY - 30 - 1,
                             baseX + (flip ? -1 : 1) * -70, baseY - 30 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 0, baseY - 30 - 1,
                             baseX + (flip ? -1 : 1) * -70, baseY - 30 - 8,
                             baseX + (flip ? -1 : 1) * -8, baseY - 20 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -70, baseY - 30 - 8,
                             baseX + (flip ? -1 : 1) * -8, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * -36, baseY - 30 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -8, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * -36, baseY - 30 + 0,
                             baseX + (flip ? -1 : 1) * 8, baseY + 0 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -36, baseY - 30 + 0,
                             baseX + (flip ? -1 : 1) * 8, baseY + 0 - 5,
                             baseX + (flip ? -1 : 1) * -66, baseY - 30 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 8, baseY + 0 - 5,
                             baseX + (flip ? -1 : 1) * -66, baseY - 30 - 5,
                             baseX + (flip ? -1 : 1) * -3, baseY - 20 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -66, baseY - 30 - 5,
                             baseX + (flip ? -1 : 1) * -3, baseY - 20 - 5,
                             baseX + (flip ? -1 : 1) * -243, baseY - 20 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -3, baseY - 20 - 5,
                             baseX + (flip ? -1 : 1) * -243, baseY - 20 - 5,
                             baseX + (flip ? -1 : 1) * 0, baseY - 20 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -243, baseY - 20 - 5,
                             baseX + (flip ? -1 : 1) * 0, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * -65, baseY - 10 - 1);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 0, baseY - 20 + 0,
                             baseX + (flip ? -1 : 1) * -65, baseY - 10 - 1,
                             baseX + (flip ? -1 : 1) * -3, baseY + 0 - 3);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -65, baseY - 10 - 1,
                             baseX + (flip ? -1 : 1) * -3, baseY + 0 - 3,
                             baseX + (flip ? -1 : 1) * -245, baseY + 110 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -3, baseY + 0 - 3,
                             baseX + (flip ? -1 : 1) * -245, baseY + 110 + 0,
                             baseX + (flip ? -1 : 1) * -5, baseY - 10 - 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -245, baseY + 110 + 0,
                             baseX + (flip ? -1 : 1) * -5, baseY - 10 - 5,
                             baseX + (flip ? -1 : 1) * -35, baseY + 0 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -5, baseY - 10 - 5,
                             baseX + (flip ? -1 : 1) * -35, baseY + 0 - 6,
                             baseX + (flip ? -1 : 1) * -16, baseY + 0 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -35, baseY + 0 - 6,
                             baseX + (flip ? -1 : 1) * -16, baseY + 0 - 8,
                             baseX + (flip ? -1 : 1) * -86, baseY + 140 + 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -16, baseY + 0 - 8,
                             baseX + (flip ? -1 : 1) * -86, baseY + 140 + 6,
                             baseX + (flip ? -1 : 1) * -8, baseY + 0 + 6);
        painter.setColor(16777215);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 5, baseY - 100 - 5,
                             baseX + (flip ? -1 : 1) * -6, baseY - 70 - 3,
                             baseX + (flip ? -1 : 1) * 1, baseY - 70 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -6, baseY - 70 - 3,
                             baseX + (flip ? -1 : 1) * 1, baseY - 70 - 6,
                             baseX + (flip ? -1 : 1) * -8, baseY - 50 + 0);
        painter.setColor(16777215);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -6, baseY + 0 - 5,
                             baseX + (flip ? -1 : 1) * 1, baseY + 0 + 8,
                             baseX + (flip ? -1 : 1) * 1, baseY + 20 + 5);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 1, baseY + 0 + 8,
                             baseX + (flip ? -1 : 1) * 1, baseY + 20 + 5,
                             baseX + (flip ? -1 : 1) * -5, baseY + 0 + 8);
        painter.setColor(16777215);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 15, baseY + 0 - 6,
                             baseX + (flip ? -1 : 1) * 40, baseY + 0 - 1,
                             baseX + (flip ? -1 : 1) * 25, baseY + 0 + 0);
        painter.setColor(0);
        painter.setColor(16737945);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -98, baseY - 110 - 5,
                             baseX + (flip ? -1 : 1) * -1, baseY - 30 - 8,
                             baseX + (flip ? -1 : 1) * -31, baseY - 30 - 1);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -1, baseY - 30 - 8,
                             baseX + (flip ? -1 : 1) * -31, baseY - 30 - 1,
                             baseX + (flip ? -1 : 1) * -3, baseY - 20 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -31, baseY - 30 - 1,
                             baseX + (flip ? -1 : 1) * -3, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * -183, baseY - 70 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -3, baseY - 20 - 6,
                             baseX + (flip ? -1 : 1) * -183, baseY - 70 + 0,
                             baseX + (flip ? -1 : 1) * -5, baseY - 10 - 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -183, baseY - 70 + 0,
                             baseX + (flip ? -1 : 1) * -5, baseY - 10 - 8,
                             baseX + (flip ? -1 : 1) * -38, baseY - 10 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -5, baseY - 10 - 8,
                             baseX + (flip ? -1 : 1) * -38, baseY - 10 - 6,
                             baseX + (flip ? -1 : 1) * -5, baseY + 0 - 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -38, baseY - 10 - 6,
                             baseX + (flip ? -1 : 1) * -5, baseY + 0 - 6,
                             baseX + (flip ? -1 : 1) * -206, baseY + 30 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -5, baseY + 0 - 6,
                             baseX + (flip ? -1 : 1) * -206, baseY + 30 + 0,
                             baseX + (flip ? -1 : 1) * -3, baseY + 0 + 0);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -206, baseY + 30 + 0,
                             baseX + (flip ? -1 : 1) * -3, baseY + 0 + 0,
                             baseX + (flip ? -1 : 1) * -35, baseY + 0 - 1);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -3, baseY + 0 + 0,
                             baseX + (flip ? -1 : 1) * -35, baseY + 0 - 1,
                             baseX + (flip ? -1 : 1) * 1, baseY + 0 + 6);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -35, baseY + 0 - 1,
                             baseX + (flip ? -1 : 1) * 1, baseY + 0 + 6,
                             baseX + (flip ? -1 : 1) * -105, baseY + 90 + 8);
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 1, baseY + 0 + 6,
                             baseX + (flip ? -1 : 1) * -105, baseY + 90 + 8,
                             baseX + (flip ? -1 : 1) * -11, baseY + 10 + 6);
        break;

      default:
        break;
    }
    // Layers above 2 are drawn on top of the part three steps below.
    if (index > 2) {
      drawEmblem(painter, baseX, baseY, flip, index - 3);
    }
  }

}
