package com.quadalio.SwordRequiem;

// Shape tables for drawing figures: a row starting with -1 holds an RGB colour,
// a row starting with 0 holds the three points of a triangle.
public class FigureRenderer
{
  /**
   * Each triangle row is six shorts, x1, y1, x2, y2, x3, y3, after the leading 0. Within a colour
   * group, each triangle reuses the last two points of the row before it and adds one new point,
   * as in a triangle strip. Editing a shared point means changing it in every row that repeats it,
   * or the strip splits apart. A colour row holds red, green and blue in the range 0 to 255 and
   * applies to the triangle rows after it, up to the next colour row.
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
   * This table follows the same row layout as curvesA. Several groups repeat the same colour row
   * one after another, so each group starts a new strip rather than continuing the previous one.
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
   * This table follows the same colour-row and strip layout as curvesA.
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
   * This table follows the same colour-row and strip layout as curvesA.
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
   * This table follows the same colour-row and strip layout as curvesA.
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
   * This table follows the same colour-row and strip layout as curvesA.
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
   * Fills three layers of triangles around (x, y), each layer in its own colour. Every x offset is
   * multiplied by +1, or by -1 when flipX is true, so the shape is mirrored about the vertical
   * line through x. Y offsets are never mirrored. For example, with x = 100 the offset -331 lands
   * at 100 - 331 = -231, or at 100 + 331 = 431 when flipped. Coordinates are not clipped, so
   * points can fall outside the drawing area.
   */
  public static void drawCurvedShape(
    Gfx.Painter painter, int x, int y, boolean flipX)
  {
    // The layers are painted in order, darkest first, so each later colour covers part of the one
    // before. Reordering the blocks changes which colour shows where triangles overlap.
    int color = 0x666666;
    painter.setColor(color);
    // Each y is written as a coarse step plus a fine adjustment, for example y - 20 + -6 = y - 26.
    // Like the tables, this block is a strip: each call repeats the last two points of the call
    // before it. A point moved in one call must also be moved in the next two calls that reuse it.
    painter.fillTriangle(x + (flipX ? -1 : +1) * -331, y - 30 + 0, x + (flipX ? -1 : +1) * -266, y - 30 + 0, x + (flipX ? -1 : +1) * -300, y - 20 + -6);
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
    // This middle layer lies on top of the first, in the band from y - 26 to y - 15, and its
    // points on the left side reach a little further out, to -378 and -341.
    color = 0xcccccc;
    painter.setColor(color);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -378, y - 20 + -1, x + (flipX ? -1 : +1) * -218, y - 20 + -1, x + (flipX ? -1 : +1) * -311, y - 20 + 0);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -218, y - 20 + -1, x + (flipX ? -1 : +1) * -311, y - 20 + 0, x + (flipX ? -1 : +1) * -201, y - 20 + 0);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -311, y - 20 + 0, x + (flipX ? -1 : +1) * -201, y - 20 + 0, x + (flipX ? -1 : +1) * -341, y - 10 + -6);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -201, y - 20 + 0, x + (flipX ? -1 : +1) * -341, y - 10 + -6, x + (flipX ? -1 : +1) * -213, y - 10 + -1);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -341, y - 10 + -6, x + (flipX ? -1 : +1) * -213, y - 10 + -1, x + (flipX ? -1 : +1) * -305, y - 10 + -5);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -213, y - 10 + -1, x + (flipX ? -1 : +1) * -305, y - 10 + -5, x + (flipX ? -1 : +1) * -243, y - 10 + -1);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -305, y - 10 + -5, x + (flipX ? -1 : +1) * -243, y - 10 + -1, x + (flipX ? -1 : +1) * -326, y - 10 + -1);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -243, y - 10 + -1, x + (flipX ? -1 : +1) * -326, y - 10 + -1, x + (flipX ? -1 : +1) * -280, y - 10 + -1);
    // This top layer is two small triangles near offsets -186 to -233. They are drawn last so they
    // stay visible over both earlier layers.
    color = 0xefffff;
    painter.setColor(color);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -223, y - 20 + -8, x + (flipX ? -1 : +1) * -186, y - 20 + -1, x + (flipX ? -1 : +1) * -233, y - 20 + -3);
    painter.fillTriangle(x + (flipX ? -1 : +1) * -186, y - 20 + -1, x + (flipX ? -1 : +1) * -233, y - 20 + -3, x + (flipX ? -1 : +1) * -215, y - 10 + -1);
  }

}
