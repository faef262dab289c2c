package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import render.Drawing;

// Screen-centering offsets, palette and size constants, tile and label tables, and vector shape
// data. Shape rows are drawing commands: {-1, r, g, b} sets the colour, {0, x1, y1, x2, y2, x3, y3}
// fills a triangle and {1, 1, x, y, w, h, start, arc} fills an arc.
public class ShapeRenderer {
   /**
    * Shared, mutable position starting at the origin. Because it is static, every caller reads and
    * changes the same value.
    */
   static int cursorX = 0;
   static int cursorY = 0;
   
   // Offsets that center a 480x320 area on larger screens
   static final int centerOffsetX = (Level.getScreenWidth() >= 480) ? ((Level.getScreenWidth() - 480) / 2) : 0;
   /**
    * For a 361-pixel-high screen this gives (361 - 320) / 2 = 20, and integer division leaves the
    * odd row below. Screens under 320 high get 0 rather than a negative offset. Like the line
    * above, it reads the canvas once, when the class initializes. The screen size must be known before
    * this class is first used, and later size changes are not picked up.
    */
   static final int offsetY = (Level.getScreenHeight() >= 320) ? ((Level.getScreenHeight() - 320) / 2) : 0;
   /**
    * Adds a 10-pixel margin inside the centred area, so a 640-wide screen gives 80 + 10 = 90. This
    * line must stay below centerOffsetX, because static fields initialize in textual order.
    */
   static final int contentX = centerOffsetX + 10;
   /**
    * The same margin applies vertically, so on a 320-high screen offsetY is 0 and this is 10.
    */
   static final int contentY = offsetY + 10;

  
   /**
    * The four mode values are distinct (0 to 3) but not final. They are therefore not compile-time
    * constants and cannot serve as case labels in a switch.
    */
   public static int modeDefault = 0;
   public static int modeWalk = 1;
   public static int drawVariant = 2;
   public static int modeHit = 3;
   
   
   public static int spacing = 4;
   
   public static int moveFrames = 5;
   
   
   /**
    * Five rows of eight entries, indexed by row 0 to 4; any other row index throws
    * ArrayIndexOutOfBoundsException. The first three rows are identical. Row 3 swaps 1-4 for 5-8,
    * and row 4 uses 9-12 and 17-20, while positions 1, 3, 4 and 6 always hold values from 13 to
    * 20. Entries are bytes, so values must stay within -128 to 127.
    */
   public static byte[][] tileTable = new byte[][] { { 1, 14, 2, 13, 15, 3, 16, 4 }, { 1, 14, 2, 13, 15, 3, 16, 4 }, { 1, 14, 2, 13, 15, 3, 16, 4 }, { 5, 14, 6, 13, 15, 7, 16, 8 }, { 9, 18, 10, 17, 19, 11, 20, 12 } };
   
   
   /**
    * -1 lies below every valid array index, so it cannot be confused with a real position.
    */
   public static int noIndex = -1;
   
   public static int levelOne = 1;
   
   public static int defaultStyle = 3;
   
   public static int levelTwo = 2;
   
   public static int levelFive = 5;
   
   public static int innerInset = 6;
   
   public static int levelSeven = 7;
   
   public static int levelEight = 8;
   
   
   public static int sizeSeventeen = 17;
   
   public static int sizeTwentyThree = 23;
   
   public static int sizeTwentyFour = 24;
   
   
   /**
    * Every colour value in this group is below 2^24, so each fits in the low 24 bits with the top
    * byte zero. Like the other fields in this class, they are public and non-final, so any code
    * can reassign them.
    */
   public static int colorWarmRed = 16758320;
   
   public static int colorGold = 14935272;
   
   public static int colorGreen = 7838666;
   
   public static int colorBlue = 1523023;
   
   public static int colorViolet = 1584433;
   
   public static int colorSlate = 3224629;
   
   public static int colorTeal = 202780;
   
   public static int colorOlive = 996670;
   
   public static int colorWhite = 8584959;
   
   public static int colorSteel = 1644315;
   
   
   
   public static int zeroValue = 0;
   
   
   public static int thirtyValue = 30;
   
   
   public static int thirtyOneValue = 31;
   
   
   public static int twentyThreeValue = 23;
   
   
   public static int twentyNineValue = 29;
   
   
   public static byte smallFive = 5;
 
   
   /**
    * Slot 0 is filled so that the six labels sit at indices 1 to 6 of a seven-entry array. The
    * final modifier fixes only the reference, so elements can still be replaced. The entries are
    * copied from Strings when this class initializes, so later reassignments of those fields are
    * not reflected here.
    */
   public static final String[] labelNames = new String[] { "", Strings.swordTab, Strings.lanceTab, Strings.axeTab, Strings.bowTab, Strings.bookTab, Strings.staffTab };


   
   /**
    * Triangle rows form strips in which each triangle reuses the last two vertices of the one
    * before. Changing one vertex therefore means changing it in up to three consecutive rows. A
    * colour row stays in force until the next one, so moving or removing it recolours every
    * triangle after it. All x values here are negative, from -393 to -198.
    */
   private static final short[][] keyframesO = new short[][] { new short[] { -1, 153, 0, 0 }, new short[] { 0, -296, -68, -271, -71, -351, -51 }, new short[] { 0, -271, -71, -351, -51, -245, -68 }, new short[] { 0, -351, -51, -245, -68, -296, -55 }, new short[] { 0, -245, -68, -296, -55, -221, -63 }, new short[] { 0, -296, -55, -221, -63, -393, -38 }, new short[] { 0, -221, -63, -393, -38, -211, -40 }, new short[] { 0, -393, -38, -211, -40, -298, -28 }, new short[] { 0, -211, -40, -298, -28, -221, -26 }, new short[] { 0, -298, -28, -221, -26, -355, -28 }, new short[] { 0, -221, -26, -355, -28, -236, -16 }, new short[] { 0, -355, -28, -236, -16, -296, -16 }, new short[] { 0, -236, -16, -296, -16, -251, -15 }, new short[] { 0, -296, -16, -251, -15, -283, -15 }, new short[] { 0, -251, -15, -283, -15, -270, -13 }, new short[] { -1, 255, 0, 0 }, new short[] { 0, -330, -73, -250, -76, -238, -65 }, new short[] { 0, -250, -76, -238, -65, -221, -71 }, new short[] { 0, -238, -65, -221, -71, -278, -58 }, new short[] { 0, -221, -71, -278, -58, -210, -61 }, new short[] { 0, -278, -58, -210, -61, -235, -53 }, new short[] { 0, -210, -61, -235, -53, -200, -51 }, new short[] { 0, -235, -53, -200, -51, -343, -40 }, new short[] { 0, -200, -51, -343, -40, -198, -40 }, new short[] { 0, -343, -40, -198, -40, -238, -35 }, new short[] { 0, -198, -40, -238, -35, -201, -30 }, new short[] { 0, -238, -35, -201, -30, -298, -21 }, new short[] { 0, -201, -30, -298, -21, -211, -18 }, new short[] { 0, -298, -21, -211, -18, -233, -23 }, new short[] { 0, -211, -18, -233, -23, -221, -13 }, new short[] { 0, -233, -23, -221, -13, -318, -6 }, new short[] { 0, -221, -13, -318, -6, -250, -10 }, new short[] { -1, 102, 0, 0 }, new short[] { 0, -220, -35, -208, -40, -248, -25 }, new short[] { 0, -208, -40, -248, -25, -218, -28 }, new short[] { 0, -248, -25, -218, -28, -268, -23 }, new short[] { 0, -218, -28, -268, -23, -233, -20 }, new short[] { 0, -268, -23, -233, -20, -290, -21 }, new short[] { 0, -233, -20, -290, -21, -255, -16 }, new short[] { 0, -290, -21, -255, -16, -333, -23 }, new short[] { 0, -255, -16, -333, -23, -298, -16 }, new short[] { -1, 102, 0, 0 }, new short[] { 0, -288, -63, -270, -65, -313, -56 }, new short[] { 0, -270, -65, -313, -56, -255, -65 }, new short[] { 0, -313, -56, -255, -65, -350, -51 }, new short[] { 0, -255, -65, -350, -51, -250, -65 }, new short[] { 0, -350, -51, -250, -65, -298, -56 }, new short[] { 0, -250, -65, -298, -56, -231, -60 }, new short[] { 0, -298, -56, -231, -60, -271, -58 }, new short[] { 0, -231, -60, -271, -58, -220, -55 }, new short[] { 0, -271, -58, -220, -55, -243, -55 }, new short[] { 0, -220, -55, -243, -55, -208, -46 }, new short[] { -1, 102, 0, 0 }, new short[] { 0, -273, -76, -221, -70, -216, -61 }, new short[] { 0, -221, -70, -216, -61, -210, -61 }, new short[] { 0, -216, -61, -210, -61, -205, -48 }, new short[] { -1, 102, 0, 0 }, new short[] { 0, -205, -28, -210, -20, -223, -16 }, new short[] { 0, -210, -20, -223, -16, -220, -13 }, new short[] { 0, -223, -16, -220, -13, -266, -11 }, new short[] { 0, -220, -13, -266, -11, -243, -11 } };
   
   
   /**
    * Follows the same order of colour blocks and strip lengths as keyframesO, at different
    * coordinates. It also has one extra colour row before the third block. The strip rule applies
    * here too: each triangle shares two vertices with the previous row.
    */
   private static final short[][] keyframesP = new short[][] { new short[] { -1, 153, 0, 0 }, new short[] { 0, -110, -70, -85, -75, -165, -46 }, new short[] { 0, -85, -75, -165, -46, -60, -71 }, new short[] { 0, -165, -46, -60, -71, -111, -51 }, new short[] { 0, -60, -71, -111, -51, -38, -63 }, new short[] { 0, -111, -51, -38, -63, -205, -28 }, new short[] { 0, -38, -63, -205, -28, -28, -30 }, new short[] { 0, -205, -28, -28, -30, -113, -13 }, new short[] { 0, -28, -30, -113, -13, -38, -11 }, new short[] { 0, -113, -13, -38, -11, -168, -13 }, new short[] { 0, -38, -11, -168, -13, -53, 1 }, new short[] { 0, -168, -13, -53, 1, -110, 1 }, new short[] { 0, -53, 1, -110, 1, -66, 5 }, new short[] { 0, -110, 1, -66, 5, -98, 3 }, new short[] { 0, -66, 5, -98, 3, -85, 5 }, new short[] { -1, 255, 0, 0 }, new short[] { 0, -143, -78, -65, -81, -53, -65 }, new short[] { 0, -65, -81, -53, -65, -36, -75 }, new short[] { 0, -53, -65, -36, -75, -93, -58 }, new short[] { 0, -36, -75, -93, -58, -25, -60 }, new short[] { 0, -93, -58, -25, -60, -51, -50 }, new short[] { 0, -25, -60, -51, -50, -16, -46 }, new short[] { 0, -51, -50, -16, -46, -156, -30 }, new short[] { 0, -16, -46, -156, -30, -15, -30 }, new short[] { 0, -156, -30, -15, -30, -53, -23 }, new short[] { 0, -15, -30, -53, -23, -18, -15 }, new short[] { 0, -53, -23, -18, -15, -113, -3 }, new short[] { 0, -18, -15, -113, -3, -28, 0 }, new short[] { 0, -113, -3, -28, 0, -50, -5 }, new short[] { 0, -28, 0, -50, -5, -38, 6 }, new short[] { 0, -50, -5, -38, 6, -133, 15 }, new short[] { 0, -38, 6, -133, 15, -65, 10 }, new short[] { -1, 0, 0, 0 }, new short[] { -1, 102, 0, 0 }, new short[] { 0, -35, -23, -23, -30, -63, -8 }, new short[] { 0, -23, -30, -63, -8, -35, -13 }, new short[] { 0, -63, -8, -35, -13, -83, -6 }, new short[] { 0, -35, -13, -83, -6, -50, -1 }, new short[] { 0, -83, -6, -50, -1, -105, -3 }, new short[] { 0, -50, -1, -105, -3, -70, 1 }, new short[] { 0, -105, -3, -70, 1, -146, -6 }, new short[] { 0, -70, 1, -146, -6, -113, 1 }, new short[] { -1, 102, 0, 0 }, new short[] { 0, -103, -63, -85, -66, -126, -53 }, new short[] { 0, -85, -66, -126, -53, -70, -65 }, new short[] { 0, -126, -53, -70, -65, -163, -46 }, new short[] { 0, -70, -65, -163, -46, -66, -65 }, new short[] { 0, -163, -46, -66, -65, -111, -53 }, new short[] { 0, -66, -65, -111, -53, -46, -58 }, new short[] { 0, -111, -53, -46, -58, -85, -56 }, new short[] { 0, -46, -58, -85, -56, -35, -51 }, new short[] { 0, -85, -56, -35, -51, -60, -51 }, new short[] { 0, -35, -51, -60, -51, -25, -40 }, new short[] { -1, 102, 0, 0 }, new short[] { 0, -88, -83, -38, -73, -33, -61 }, new short[] { 0, -38, -73, -33, -61, -26, -61 }, new short[] { 0, -33, -61, -26, -61, -21, -43 }, new short[] { -1, 102, 0, 0 }, new short[] { 0, -21, -13, -26, -3, -40, 1 }, new short[] { 0, -26, -3, -40, 1, -36, 6 }, new short[] { 0, -40, 1, -36, 6, -81, 10 }, new short[] { 0, -36, 6, -81, 10, -60, 10 } };
   
   
   /**
    * Besides strips, this mixes single triangles, each after its own colour row. It ends with
    * seven filled ellipses, where an arc from 0 through 360 degrees closes the shape. Later rows
    * paint over earlier ones, so the ellipses at the end sit on top of the triangles.
    */
   private static final short[][] keyframesQ = new short[][] { new short[] { -1, 204, 0, 0 }, new short[] { 0, 25, 5, 80, -1, 8, 5 }, new short[] { 0, 80, -1, 8, 5, 23, 13 }, new short[] { 0, 8, 5, 23, 13, 55, -18 }, new short[] { 0, 23, 13, 55, -18, 15, 13 }, new short[] { 0, 55, -18, 15, 13, -5, 3 }, new short[] { 0, 15, 13, -5, 3, -8, 13 }, new short[] { 0, -5, 3, -8, 13, 25, -41 }, new short[] { 0, -8, 13, 25, -41, -31, 13 }, new short[] { 0, 25, -41, -31, 13, -25, -8 }, new short[] { 0, -31, 13, -25, -8, -61, 0 }, new short[] { -1, 255, 0, 0 }, new short[] { 0, -35, -106, -15, -78, -16, -46 }, new short[] { 0, -15, -78, -16, -46, -15, -68 }, new short[] { 0, -16, -46, -15, -68, -131, -53 }, new short[] { 0, -15, -68, -131, -53, -8, -65 }, new short[] { 0, -131, -53, -8, -65, -16, -56 }, new short[] { 0, -8, -65, -16, -56, 0, -38 }, new short[] { 0, -16, -56, 0, -38, -86, -35 }, new short[] { 0, 0, -38, -86, -35, 0, -21 }, new short[] { 0, -86, -35, 0, -21, -13, -23 }, new short[] { 0, 0, -21, -13, -23, -1, -15 }, new short[] { 0, -13, -23, -1, -15, -121, -16 }, new short[] { 0, -1, -15, -121, -16, -5, 0 }, new short[] { 0, -121, -16, -5, 0, -11, -5 }, new short[] { 0, -5, 0, -11, -5, -8, 6 }, new short[] { 0, -11, -5, -8, 6, -26, 30 }, new short[] { 0, -8, 6, -26, 30, -16, 10 }, new short[] { -1, 255, 255, 0 }, new short[] { 0, -45, -101, -1, -66, -5, -51 }, new short[] { 0, -1, -66, -5, -51, 3, -53 }, new short[] { 0, -5, -51, 3, -53, -73, -61 }, new short[] { 0, 3, -53, -73, -61, 5, -43 }, new short[] { 0, -73, -61, 5, -43, 0, -30 }, new short[] { 0, 5, -43, 0, -30, 5, -31 }, new short[] { 0, 0, -30, 5, -31, -61, 13 }, new short[] { 0, 5, -31, -61, 13, 5, -28 }, new short[] { 0, -61, 13, 5, -28, -6, -10 }, new short[] { 0, 5, -28, -6, -10, 5, -18 }, new short[] { 0, -6, -10, 5, -18, -10, 38 }, new short[] { 0, 5, -18, -10, 38, 1, -5 }, new short[] { -1, 102, 0, 0 }, new short[] { 0, -1, -20, -11, -10, -8, 3 }, new short[] { 0, -11, -10, -8, 3, -15, 0 }, new short[] { 0, -8, 3, -15, 0, -26, 28 }, new short[] { -1, 102, 0, 0 }, new short[] { 0, -21, -66, 3, -45, -51, -71 }, new short[] { -1, 255, 255, 51 }, new short[] { 0, -3, -55, 31, -98, 5, -33 }, new short[] { -1, 255, 255, 0 }, new short[] { 0, -3, -41, 43, -25, 0, -21 }, new short[] { -1, 255, 255, 51 }, new short[] { 0, -1, -15, 6, -25, 38, 20 }, new short[] { -1, 255, 255, 255 }, new short[] { 0, -6, -138, -3, -43, 8, -46 }, new short[] { 0, -3, -43, 8, -46, -66, -23 }, new short[] { 0, 8, -46, -66, -23, 85, -58 }, new short[] { 0, -66, -23, 85, -58, -1, -35 }, new short[] { 0, 85, -58, -1, -35, 8, -35 }, new short[] { 0, -1, -35, 8, -35, 15, 80 }, new short[] { -1, 255, 255, 0 }, new short[] { 1, 1, 50, -80, 5, 5, 0, 360 }, new short[] { 1, 1, 43, -10, 3, 3, 0, 360 }, new short[] { 1, 1, 60, 18, 3, 5, 0, 360 }, new short[] { 1, 1, 71, -38, 5, 5, 0, 360 }, new short[] { -1, 255, 153, 0 }, new short[] { 1, 1, 60, -13, 8, 8, 0, 360 }, new short[] { 1, 1, 20, -70, 3, 8, 0, 360 }, new short[] { 1, 1, 3, 11, 6, 6, 0, 360 } };
   
   
   /**
    * One 13-triangle strip in a single colour, then two lone triangles, each with its own colour
    * row, drawn over it.
    */
   private static final short[][] keyframesR = new short[][] { new short[] { -1, 255, 255, 0 }, new short[] { 0, 81, -1, 116, -13, 73, 0 }, new short[] { 0, 116, -13, 73, 0, 75, 8 }, new short[] { 0, 73, 0, 75, 8, 113, -40 }, new short[] { 0, 75, 8, 113, -40, 68, 8 }, new short[] { 0, 113, -40, 68, 8, 63, -3 }, new short[] { 0, 68, 8, 63, -3, 51, 8 }, new short[] { 0, 63, -3, 51, 8, 85, -26 }, new short[] { 0, 51, 8, 85, -26, 38, 8 }, new short[] { 0, 85, -26, 38, 8, 36, 0 }, new short[] { 0, 38, 8, 36, 0, 30, 8 }, new short[] { 0, 36, 0, 30, 8, 53, -21 }, new short[] { 0, 30, 8, 53, -21, 18, 8 }, new short[] { 0, 53, -21, 18, 8, 30, -1 }, new short[] { -1, 255, 153, 51 }, new short[] { 0, 146, -51, 110, -26, 131, -31 }, new short[] { -1, 255, 255, 102 }, new short[] { 0, 128, -75, 100, -40, 125, -61 } };
   
   
   /**
    * Three ellipses, widest first (26, then 20, then 10 wide), each with its own colour. Each
    * later one is drawn over the one before, so reversing the order would hide the smaller ones.
    */
   private static final short[][] keyframesS = new short[][] { new short[] { -1, 153, 0, 51 }, new short[] { 1, 1, 45, 5, 26, 6, 0, 360 }, new short[] { -1, 0, 0, 0 }, new short[] { 1, 1, 45, 5, 20, 5, 0, 360 }, new short[] { -1, 204, 204, 204 }, new short[] { 1, 1, 43, 3, 10, 3, 0, 360 } };
   
   
   /**
    * Several strips and single triangles, each block starting with its own colour row. It ends
    * with two ellipses at the same position, 11 then 6 across, in the same largest-first order, so
    * the smaller one stays visible over part of the larger.
    */
   private static final short[][] keyframesT = new short[][] { new short[] { -1, 51, 0, 51 }, new short[] { 0, 50, -58, 56, -63, 53, -40 }, new short[] { 0, 56, -63, 53, -40, 58, -68 }, new short[] { 0, 53, -40, 58, -68, 58, -43 }, new short[] { 0, 58, -68, 58, -43, 60, -76 }, new short[] { 0, 58, -43, 60, -76, 65, -23 }, new short[] { 0, 60, -76, 65, -23, 71, -76 }, new short[] { 0, 65, -23, 71, -76, 73, -51 }, new short[] { 0, 71, -76, 73, -51, 80, -66 }, new short[] { 0, 73, -51, 80, -66, 85, -30 }, new short[] { 0, 80, -66, 85, -30, 85, -55 }, new short[] { -1, 204, 0, 102 }, new short[] { 1, 1, 70, -26, 10, 8, 0, 360 }, new short[] { -1, 51, 0, 51 }, new short[] { 0, 51, -55, 48, -41, 36, -63 }, new short[] { 0, 48, -41, 36, -63, 35, -43 }, new short[] { 0, 36, -63, 35, -43, 43, -76 }, new short[] { 0, 35, -43, 43, -76, 8, -28 }, new short[] { 0, 43, -76, 8, -28, 28, -71 }, new short[] { 0, 8, -28, 28, -71, 26, -50 }, new short[] { 0, 28, -71, 26, -50, 15, -66 }, new short[] { 0, 26, -50, 15, -66, 8, -46 }, new short[] { 0, 15, -66, 8, -46, 1, -61 }, new short[] { 0, 8, -46, 1, -61, -18, -20 }, new short[] { -1, 102, 102, 102 }, new short[] { 0, 71, -51, 75, -48, 65, -48 }, new short[] { 0, 75, -48, 65, -48, 73, -45 }, new short[] { 0, 65, -48, 73, -45, 56, -43 }, new short[] { 0, 73, -45, 56, -43, 58, -38 }, new short[] { 0, 56, -43, 58, -38, 51, -41 }, new short[] { 0, 58, -38, 51, -41, 61, -36 }, new short[] { 0, 51, -41, 61, -36, 50, -36 }, new short[] { 0, 61, -36, 50, -36, 68, -33 }, new short[] { 0, 50, -36, 68, -33, 66, -30 }, new short[] { 0, 68, -33, 66, -30, 73, -31 }, new short[] { 0, 66, -30, 73, -31, 65, -25 }, new short[] { 0, 73, -31, 65, -25, 73, -26 }, new short[] { 0, 65, -25, 73, -26, 70, -21 }, new short[] { -1, 102, 102, 102 }, new short[] { 0, 51, -56, 55, -53, 48, -43 }, new short[] { 0, 55, -53, 48, -43, 51, -43 }, new short[] { 0, 48, -43, 51, -43, 43, -41 }, new short[] { 0, 51, -43, 43, -41, 60, -43 }, new short[] { 0, 43, -41, 60, -43, 43, -36 }, new short[] { 0, 60, -43, 43, -36, 56, -38 }, new short[] { 0, 43, -36, 56, -38, 48, -35 }, new short[] { 0, 56, -38, 48, -35, 53, -35 }, new short[] { 0, 48, -35, 53, -35, 50, -25 }, new short[] { 0, 53, -35, 50, -25, 55, -25 }, new short[] { 0, 50, -25, 55, -25, 45, -23 }, new short[] { 0, 55, -25, 45, -23, 60, -25 }, new short[] { 0, 45, -23, 60, -25, 53, -18 }, new short[] { 0, 60, -25, 53, -18, 58, -18 }, new short[] { -1, 102, 102, 102 }, new short[] { 0, 50, -26, 56, -28, 53, -20 }, new short[] { 0, 56, -28, 53, -20, 66, -26 }, new short[] { 0, 53, -20, 66, -26, 63, -13 }, new short[] { 0, 66, -26, 63, -13, 61, -21 }, new short[] { 0, 63, -13, 61, -21, 66, -8 }, new short[] { 0, 61, -21, 66, -8, 75, -6 }, new short[] { 0, 66, -8, 75, -6, 60, 0 }, new short[] { 0, 75, -6, 60, 0, 70, -1 }, new short[] { 0, 60, 0, 70, -1, 53, 10 }, new short[] { 0, 70, -1, 53, 10, 61, 6 }, new short[] { 0, 53, 10, 61, 6, 60, 13 }, new short[] { 0, 61, 6, 60, 13, 75, 11 }, new short[] { 0, 60, 13, 75, 11, 71, 15 }, new short[] { -1, 153, 153, 153 }, new short[] { 0, 63, -48, 66, -45, 56, -45 }, new short[] { 0, 66, -45, 56, -45, 66, -43 }, new short[] { 0, 56, -45, 66, -43, 63, -41 }, new short[] { 0, 66, -43, 63, -41, 66, -40 }, new short[] { 0, 63, -41, 66, -40, 58, -38 }, new short[] { 0, 66, -40, 58, -38, 66, -38 }, new short[] { 0, 58, -38, 66, -38, 65, -38 }, new short[] { 0, 66, -38, 65, -38, 66, -35 }, new short[] { 0, 65, -38, 66, -35, 58, -35 }, new short[] { 0, 66, -35, 58, -35, 66, -33 }, new short[] { 0, 58, -35, 66, -33, 63, -33 }, new short[] { 0, 66, -33, 63, -33, 65, -30 }, new short[] { 0, 63, -33, 65, -30, 58, -31 }, new short[] { 0, 65, -30, 58, -31, 63, -30 }, new short[] { -1, 204, 204, 204 }, new short[] { 0, 48, -46, 56, -43, 45, -40 }, new short[] { 0, 56, -43, 45, -40, 50, -40 }, new short[] { 0, 45, -40, 50, -40, 46, -36 }, new short[] { 0, 50, -40, 46, -36, 56, -38 }, new short[] { 0, 46, -36, 56, -38, 46, -35 }, new short[] { 0, 56, -38, 46, -35, 50, -35 }, new short[] { 0, 46, -35, 50, -35, 46, -31 }, new short[] { 0, 50, -35, 46, -31, 56, -33 }, new short[] { 0, 46, -31, 56, -33, 48, -30 }, new short[] { 0, 56, -33, 48, -30, 51, -31 }, new short[] { 0, 48, -30, 51, -31, 50, -26 }, new short[] { 0, 51, -31, 50, -26, 56, -26 }, new short[] { -1, 204, 204, 204 }, new short[] { 0, 65, -63, 73, -60, 55, -60 }, new short[] { 0, 73, -60, 55, -60, 76, -51 }, new short[] { 0, 55, -60, 76, -51, 51, -51 }, new short[] { 0, 76, -51, 51, -51, 75, -46 }, new short[] { 0, 51, -51, 75, -46, 55, -48 }, new short[] { 0, 75, -46, 55, -48, 73, -46 }, new short[] { 0, 55, -48, 73, -46, 58, -46 }, new short[] { 0, 73, -46, 58, -46, 71, -45 }, new short[] { 0, 58, -46, 71, -45, 60, -43 }, new short[] { 0, 71, -45, 60, -43, 71, -40 }, new short[] { 0, 60, -43, 71, -40, 63, -41 }, new short[] { 0, 71, -40, 63, -41, 68, -38 }, new short[] { 0, 63, -41, 68, -38, 65, -38 }, new short[] { -1, 0, 0, 0 }, new short[] { 0, 61, -43, 70, -43, 66, -50 }, new short[] { -1, 0, 0, 0 }, new short[] { 0, 65, -51, 60, -45, 60, -53 }, new short[] { 0, 60, -45, 60, -53, 58, -51 }, new short[] { -1, 204, 204, 204 }, new short[] { 0, 43, -26, 51, -26, 40, -20 }, new short[] { 0, 51, -26, 40, -20, 51, -20 }, new short[] { 0, 40, -20, 51, -20, 46, -18 }, new short[] { 0, 51, -20, 46, -18, 55, -13 }, new short[] { 0, 46, -18, 55, -13, 51, -6 }, new short[] { 0, 55, -13, 51, -6, 58, -6 }, new short[] { 0, 51, -6, 58, -6, 43, 6 }, new short[] { 0, 58, -6, 43, 6, 46, 8 }, new short[] { 0, 43, 6, 46, 8, 40, 10 }, new short[] { 0, 46, 8, 40, 10, 55, 13 }, new short[] { 0, 40, 10, 55, 13, 38, 15 }, new short[] { 0, 55, 13, 38, 15, 50, 16 }, new short[] { -1, 0, 0, 0 }, new short[] { 0, 73, -51, 71, -45, 68, -53 }, new short[] { -1, 204, 204, 204 }, new short[] { 0, 46, -55, 51, -53, 45, -51 }, new short[] { 0, 51, -53, 45, -51, 51, -50 }, new short[] { 0, 45, -51, 51, -50, 38, -51 }, new short[] { 0, 51, -50, 38, -51, 48, -46 }, new short[] { 0, 38, -51, 48, -46, 30, -51 }, new short[] { 0, 48, -46, 30, -51, 31, -45 }, new short[] { 0, 30, -51, 31, -45, 26, -48 }, new short[] { 0, 31, -45, 26, -48, 33, -33 }, new short[] { 0, 26, -48, 33, -33, 30, -33 }, new short[] { 0, 33, -33, 30, -33, 40, -33 }, new short[] { 0, 30, -33, 40, -33, 35, -26 }, new short[] { 0, 40, -33, 35, -26, 41, -26 }, new short[] { 0, 35, -26, 41, -26, 30, -23 }, new short[] { 0, 41, -26, 30, -23, 35, -18 }, new short[] { -1, 0, 0, 0 }, new short[] { -1, 102, 0, 102 }, new short[] { 1, 1, 25, -25, 11, 11, 0, 360 }, new short[] { -1, 204, 0, 153 }, new short[] { 1, 1, 25, -25, 6, 6, 0, 360 } };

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
                title = Strings.commandText01;
                break;
            case 2:
                title = Strings.commandText02;
                break;
            case 3:
                title = Strings.commandText03;
                break;
            case 4:
                title = Strings.commandText04;
                break;
        }
        return title;
    }

    public static void advanceScroll() {
        cursorX -= 4;
        cursorY--;
    }

    public static final void drawTier(CanvasPainter painter, byte tier, int x, int y) {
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
        ResourceManager.getInstance().getAnimationExSilent(31).paintFrame(painter, offset, x, y);
    }

    public static void drawClouds(CanvasPainter painter, int x, int y) {
        // Layer 0 scrolls 4 per advanceScroll call and wraps by jumping forward 640. The second
        // copy, 639 to the right, covers the gap while the first slides off.
        if (cursorX < -798) {
            cursorX = -159;
        }
        ResourceManager.getInstance().getAnimationSilent(38).paintFrame(painter, 0, cursorX + x, y);
        ResourceManager.getInstance().getAnimationSilent(38).paintFrame(painter, 0, x + 639 + cursorX, y);
        // Layer 1 scrolls 1 per call, slower than layer 0. It wraps by jumping forward 521,
        // against a copy spacing of 520.
        if (cursorY < -560) {
            cursorY = -40;
        }
        ResourceManager.getInstance().getAnimationSilent(38).paintFrame(painter, 1, cursorY + x, y + 50);
        ResourceManager.getInstance().getAnimationSilent(38).paintFrame(painter, 1, x + 520 + cursorY, y + 50);
    }

    public static void drawEdgeLine(CanvasPainter painter, int frame, int x, int y) {
        ResourceManager.getInstance().getAnimationSilent(45).paintFrame(painter, frame - 1, x, y);
    }

    public static void drawMarker(CanvasPainter painter, int x, int y, int row, int size, int color) {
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

    public static void drawGradientBar(CanvasPainter painter, int x, int y, int width, int height, int color1, int color2) {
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
            Level.setColorRgb(painter, (r2 * k) / 1000 + r1, (g2 * k) / 1000 + g1, (b2 * k) / 1000 + b1);
            painter.drawLine(x, y + k, x + width, y + k);
        }
        // Afterwards the clip covers the full screen, not whatever clip the caller had set.
        painter.setClipBounds(0, 0, Level.getScreenWidth(), Level.getScreenHeight());
    }

    // Draws a randomly jittered line from the start point to the end point, optionally with a side branch.
    public static void drawJaggedPath(CanvasPainter painter, int frame, int segments, int spacing, int startX, int startY, int endX, int endY, int color, boolean branch, boolean outline, boolean sparkle) {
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
                deltaX = ((Level.randomInRange(baseZoom, perturbZoom) + 100) * dx) / 100;
                deltaY = ((100 - Level.randomInRange(baseZoom, perturbZoom)) * dy) / 100;
            } else if (frame % 4 == 1) {
                deltaX = (((Level.randomInRange(baseZoom / 2, perturbZoom / 2) + 100) * dx) * 1) / 100;
                deltaY = (((100 - Level.randomInRange(baseZoom / 2, perturbZoom / 2)) * dy) * 1) / 100;
            } else if (frame % 4 == 2) {
                deltaX = ((100 - Level.randomInRange(baseZoom, perturbZoom)) * dx) / 100;
                deltaY = ((Level.randomInRange(baseZoom, perturbZoom) + 100) * dy) / 100;
            } else {
                deltaX = ((100 - Level.randomInRange(baseZoom / 2, perturbZoom / 2)) * dx) / 100;
                deltaY = ((Level.randomInRange(baseZoom / 2, perturbZoom / 2) + 100) * dy) / 100;
            }
            coords[i * 2] = deltaX + coords[(i - 1) * 2];
            coords[(i * 2) + 1] = deltaY + coords[((i - 1) * 2) + 1];
            // The last drawn point snaps to endY and lands within 10 pixels of endX, so the
            // visible path reaches its target even when dx and dy were truncated.
            if (i == (coords.length / 2) - 1) {
                overlay[i * 2] = Level.randomInRange(-10, 10) + endX;
                overlay[(i * 2) + 1] = endY;
            } else {
                overlay[i * 2] = coords[i * 2] + Level.randomInRange(-perturbRange, perturbRange);
                overlay[(i * 2) + 1] = coords[(i * 2) + 1] + Level.randomInRange(-5, 5);
            }
        }
        Level.setColor(painter, color);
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

    public static void drawRibbon(CanvasPainter painter, int frame, int x, int y, int amplitude, int spread, boolean mirror) {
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
                        drawJaggedPath(painter, frame, 5, 0, x1, y12, x + ((mirror ? -1 : 1) * amplitude), y, Level.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        drawJaggedPath(painter, frame, 5, 0, x1, y12, x + ((mirror ? -1 : 1) * amplitude), y, Level.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        break;
                    case 2:
                    case 3:
                        drawJaggedPath(painter, frame, 5, 0, x2, y22, x + ((mirror ? -1 : 1) * amplitude), y, Level.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        drawJaggedPath(painter, frame, 5, 0, x2, y22, x + ((mirror ? -1 : 1) * amplitude), y, Level.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        break;
                    case 4:
                    case 5:
                        drawJaggedPath(painter, frame, 5, 0, x3, y32, x + ((mirror ? -1 : 1) * amplitude), y, Level.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        drawJaggedPath(painter, frame, 5, 0, x3, y32, x + ((mirror ? -1 : 1) * amplitude), y, Level.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        break;
                    case 6:
                    case 7:
                        drawJaggedPath(painter, frame, 5, 0, x4, y42, x + ((mirror ? -1 : 1) * amplitude), y, Level.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        drawJaggedPath(painter, frame, 5, 0, x4, y42, x + ((mirror ? -1 : 1) * amplitude), y, Level.randomInRange(0, 2) == 1 ? 16777215 : 65535, false, true, false);
                        break;
                }
            }
            // The banner shows only in the last two phases of the cycle.
            if (frame % 30 > 27) {
                drawBanner(painter, frame, x + ((mirror ? -1 : 1) * amplitude), y, mirror);
            }
        }
    }

    public static void drawRowDecor(CanvasPainter painter, int frame, int x, int y, int size, boolean mirror) {
        // For a non-negative frame the phase passed on runs from -4 to 25. The x position is
        // mirrored with y.
        drawSwirl(painter, (frame % 30) - 4, ((mirror ? -1 : 1) * y) + x, size, mirror);
    }

    public static void drawSparkles(CanvasPainter painter, int size, int x, int baseY, boolean direction) {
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

    public static void drawPointers(CanvasPainter painter, int target, int x, int y, boolean left, boolean focused) {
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

    public static void drawItemPanel(CanvasPainter painter, int x, int baseY, short itemId) {
        painter.setColor(1056792);
        painter.fillRect(x - 110, baseY - 30, 250, 70);
        ResourceManager.getInstance().getAnimationExSilent(33).paintFrame(painter, 18, x - 120, baseY - 60);
        // An id of -1 means no item. It returns before any database lookup, so -1 is never passed
        // to ItemDatabase.
        if (itemId == -1) {
            ResourceManager.getInstance().getEffect(2).drawStringBoxed(painter, Strings.noneLabel, x - 110, baseY - 30, 240, 50, 2);
            return;
        }
        StatusPanelRenderer.drawNameLabel(painter, itemId, x - 100, baseY - 30);
        int price = GameData.getItemTable().getValue(itemId);
        String typeLabel = null;
        byte itemType = GameData.getItemTable().getCategory(itemId);
        // Types 7 and 8 share one label. Types not listed leave typeLabel null, and drawText
        // receives that null.
        switch (itemType) {
            case 7:
            case 8:
                typeLabel = Strings.statLabel04;
                break;
            case 9:
                typeLabel = Strings.statLabel05;
                break;
            case 10:
                typeLabel = Strings.statLabel09;
                break;
            case 11:
                typeLabel = Strings.statLabel06;
                break;
            case 12:
                typeLabel = Strings.statLabel08;
                break;
            case 13:
                typeLabel = Strings.statLabel07;
                break;
            case 14:
                typeLabel = Strings.statLabel12;
                break;
            case 15:
                typeLabel = Strings.criticalLabel;
                break;
            case 16:
                typeLabel = Strings.dodgeLabel;
                break;
            case 28:
                typeLabel = GameData.getSkillTable().getName(GameData.getItemTable().toSlotIndex(itemId));
                break;
        }
        ResourceManager.getInstance().getEffect(2).drawStringBoxed(painter, typeLabel, x - 20, baseY - 10, 50, 20, 2);
        // Items of type 28 show no price
        if (itemType != 28) {
            ResourceManager.getInstance().getEffect(0).drawStringBoxed(painter, Strings.emptyText + (int) price, x - 80, baseY - 10, 50, 20, 2);
        }
    }

    // 紋章描画 (mirror で左右反転)
    public static void drawEmblem(CanvasPainter g, int x, int y, boolean mirror) {
		// Each vertex is x plus a signed offset, so mirror flips only horizontal offsets. An
		// offset of 10 lands at x+10, or at x-10 when mirrored. Vertical offsets are never
		// flipped. (x, y) is the bottom anchor: the shape spans up to 263 pixels above y and from
		// x-120 to x+145, or from x-145 to x+120 when mirrored.
		g.setColor(0x00CCFF); // 空色
		g.fillTriangle(x + (mirror ? -1 : 1) * 10, y - 260 - 1, x + (mirror ? -1 : 1) * -16, y + 0 - 3, x + (mirror ? -1 : 1) * 5, y + 0 - 8);
		g.setColor(0x00FFFF); // 水色
		g.fillTriangle(x + (mirror ? -1 : 1) * 10, y - 240 - 3, x + (mirror ? -1 : 1) * 0, y - 10 - 3, x + (mirror ? -1 : 1) * 15,
				y - 100 - 6);
		g.setColor(0x66FFFF); // 明るい水色
		g.fillTriangle(x + (mirror ? -1 : 1) * 16, y - 100 - 1, x + (mirror ? -1 : 1) * 25, y - 20 - 5, x + (mirror ? -1 : 1) * -1,
				y - 50 - 8);
		// Shares two vertices with the previous triangle, so together they fill a quadrilateral.
		// It keeps the previous colour because setColor is not called again.
		g.fillTriangle(x + (mirror ? -1 : 1) * 25, y - 20 - 5, x + (mirror ? -1 : 1) * -1, y - 50 - 8, x + (mirror ? -1 : 1) * -6, y + 0 - 3);
		g.setColor(0x00CCCC); // 青緑
		g.fillTriangle(x + (mirror ? -1 : 1) * -40, y + 0 + 0, x + (mirror ? -1 : 1) * -80, y - 90 - 3, x + (mirror ? -1 : 1) * -8, y + 0 + 0);
		g.setColor(0x009999); // 濃い青緑
		g.fillTriangle(x + (mirror ? -1 : 1) * 0, y + 0 + 0, x + (mirror ? -1 : 1) * 15, y + 0 + 0, x + (mirror ? -1 : 1) * 145, y - 130 - 1);
		g.setColor(0x33FFFF); // 鮮やかな水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -33, y + 0 + 0, x + (mirror ? -1 : 1) * -13, y + 0 - 3, x + (mirror ? -1 : 1) * -76,
				y - 180 - 6);
		g.setColor(0xCCFFFF); // 淡い水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -75, y - 180 - 1, x + (mirror ? -1 : 1) * -26, y + 0 - 8, x + (mirror ? -1 : 1) * -15,
				y - 10 + 0);
		g.setColor(0x33FFFF); // 鮮やかな水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -6, y + 0 + 0, x + (mirror ? -1 : 1) * 76, y - 170 - 1, x + (mirror ? -1 : 1) * 15, y + 0 + 0);
		g.setColor(0x33FFFF); // 鮮やかな水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -10, y - 10 - 5, x + (mirror ? -1 : 1) * 18, y + 0 + 0, x + (mirror ? -1 : 1) * 115,
				y - 40 - 6);
		g.setColor(0xCCFFFF); // 淡い水色
		g.fillTriangle(x + (mirror ? -1 : 1) * 43, y - 30 - 1, x + (mirror ? -1 : 1) * 86, y - 30 - 6, x + (mirror ? -1 : 1) * 31, y + 0 - 8);
		g.setColor(0x66FFFF); // 明るい水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -33, y + 0 + 0, x + (mirror ? -1 : 1) * -8, y + 0 + 0, x + (mirror ? -1 : 1) * -120,
				y - 50 + 0);
		g.setColor(0xCCFFFF); // 淡い水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -6, y + 0 - 1, x + (mirror ? -1 : 1) * -118, y - 50 + 0, x + (mirror ? -1 : 1) * -23,
				y + 0 + 0);
		g.setColor(0x99FFFF); // 薄い水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -23, y + 0 + 0, x + (mirror ? -1 : 1) * 13, y + 0 - 1, x + (mirror ? -1 : 1) * -30, y - 90 + 0);
		g.setColor(0xFFFFFF); // 白
		// Triangles paint over earlier ones, so this white highlight must stay after the blue
		// layers beneath it.
		g.fillTriangle(x + (mirror ? -1 : 1) * -28, y - 80 - 3, x + (mirror ? -1 : 1) * 0, y + 0 - 3, x + (mirror ? -1 : 1) * 6, y + 0 - 8);
		g.setColor(0xCCFFFF); // 淡い水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -3, y + 0 + 0, x + (mirror ? -1 : 1) * 23, y + 0 + 0, x + (mirror ? -1 : 1) * 20, y - 30 - 8);
		g.fillTriangle(x + (mirror ? -1 : 1) * 23, y + 0 + 0, x + (mirror ? -1 : 1) * 20, y - 30 - 8, x + (mirror ? -1 : 1) * 105,
				y - 110 - 6);
		g.setColor(0xFFFFFF); // 白
		g.fillTriangle(x + (mirror ? -1 : 1) * 90, y - 100 - 1, x + (mirror ? -1 : 1) * 41, y - 20 - 8, x + (mirror ? -1 : 1) * 55,
				y - 60 + 0);
		g.setColor(0x66FFFF); // 明るい水色
		g.fillTriangle(x + (mirror ? -1 : 1) * 28, y + 0 - 1, x + (mirror ? -1 : 1) * 55, y - 40 - 5, x + (mirror ? -1 : 1) * 13, y + 0 + 0);
		g.setColor(0x66FFFF); // 明るい水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -10, y - 30 - 1, x + (mirror ? -1 : 1) * -18, y - 10 - 8, x + (mirror ? -1 : 1) * 0,
				y - 10 - 5);
		// With the triangles before and after, this forms a strip: each one reuses the last two
		// vertices of the one before.
		g.fillTriangle(x + (mirror ? -1 : 1) * -18, y - 10 - 8, x + (mirror ? -1 : 1) * 0, y - 10 - 5, x + (mirror ? -1 : 1) * -15, y + 0 - 1);
		g.fillTriangle(x + (mirror ? -1 : 1) * 0, y - 10 - 5, x + (mirror ? -1 : 1) * -15, y + 0 - 1, x + (mirror ? -1 : 1) * 6, y + 0 + 0);
	}

	/**
	 * Draws one of six triangle-built shapes, picked by frameTotal, around (x, y),
	 * mirrored horizontally when leftDirection is set. Other values draw nothing.
	 */
	public static void drawEmblem(CanvasPainter g_, int x, int y, boolean leftDirection, int frameTotal) {
		// clipToScreen runs before the switch, so it runs for every frameTotal, including values
		// that draw nothing.
		Level.clipToScreen(g_);
		// Every x offset is multiplied by -1 when leftDirection is set, and y offsets never are,
		// so the shape flips about the vertical line through x. For x = 100, an offset of 38 lands
		// at 138 facing right and at 62 facing left. The multiplication binds before the addition,
		// so the parenthesised and bare forms used below give the same point.
		switch (frameTotal) {
		// Frame 4 is built from many small, separate pieces spread from x - 40 to x + 68 and from
		// y - 65 to y + 58. Several of them are single triangles rather than strips.
		case 4:
		{
			// Each fill uses the colour set most recently, and where triangles overlap the later
			// fill is the one seen. Moving a call across a setColor, or reordering groups, changes
			// what shows. A setColor that repeats the current value, as at the next group, changes
			// nothing in the result.
			g_.setColor(0x3333);
				// Consecutive fills of one colour form a strip, where each triangle reuses the
				// last two vertices of the one before. For example, (13, 41) appears in this call
				// and in the two after it. Moving one point means changing it in every call that
				// repeats it, or gaps open between the pieces.
				g_.fillTriangle(x + 8 * (leftDirection ? -1 : 1), y + 30 + 5, x+ (16 * (leftDirection ? -1 : 1)), y + 20 + 8, x+ (13 * (leftDirection ? -1 : 1)), y + 40 + 1);
				g_.fillTriangle(x+ (16 * (leftDirection ? -1 : 1)), y + 20 + 8, x+ (13 * (leftDirection ? -1 : 1)), y + 40 + 1, x+ (30 * (leftDirection ? -1 : 1)), y + 30 + 3);
				g_.fillTriangle(x+ (13 * (leftDirection ? -1 : 1)), y + 40 + 1, x+ (30 * (leftDirection ? -1 : 1)), y + 30 + 3, x+ (13 * (leftDirection ? -1 : 1)), y + 40 + 3);
			g_.setColor(0x3333);
				// Negative offsets put these points on the opposite side of x from the positive
				// ones. With leftDirection set, they move to the positive side and the positive
				// ones move to the negative side.
				g_.fillTriangle(x+ (-5 * (leftDirection ? -1 : 1)), y - 20 - 3, x+ (3 * (leftDirection ? -1 : 1)), y - 10 - 6, x+ (-10 * (leftDirection ? -1 : 1)), y - 20 - 1);
				g_.fillTriangle(x+ (3 * (leftDirection ? -1 : 1)), y - 10 - 6, x+ (-10 * (leftDirection ? -1 : 1)), y - 20 - 1, x+ (3 * (leftDirection ? -1 : 1)), y + 0 + 0);
				g_.fillTriangle(x + -10 * (leftDirection ? -1 : 1), y - 20 - 1, x+ (3 * (leftDirection ? -1 : 1)), y + 0 + 0, x+ (-10 * (leftDirection ? -1 : 1)), y + 0 - 8);
			g_.setColor(0x9999);
				g_.fillTriangle(x+ (-23 * (leftDirection ? -1 : 1)), y - 40 - 5, x+ (-11 * (leftDirection ? -1 : 1)), y - 50 - 3, x+ (-8 * (leftDirection ? -1 : 1)), y - 40 + 0);
			g_.setColor(0x33FFFF);
				g_.fillTriangle(x+ (28 * (leftDirection ? -1 : 1)), y - 10 - 1, x+ (36 * (leftDirection ? -1 : 1)), y - 10 - 1, x+ (30 * (leftDirection ? -1 : 1)), y + 0 - 5);
				g_.fillTriangle(x+ (36 * (leftDirection ? -1 : 1)), y - 10 - 1, x+ (30 * (leftDirection ? -1 : 1)), y + 0 - 5, x+ (41 * (leftDirection ? -1 : 1)), y + 0 - 5);
				g_.fillTriangle(x+ (30 * (leftDirection ? -1 : 1)), y + 0 - 5, x+ (41 * (leftDirection ? -1 : 1)), y + 0 - 5, x+ (36 * (leftDirection ? -1 : 1)), y + 0 + 1);
			g_.setColor(0xCCCC);
				g_.fillTriangle(x+ (13 * (leftDirection ? -1 : 1)), y - 50 - 1, x+ (25 * (leftDirection ? -1 : 1)), y - 50 - 1, x+ (15 * (leftDirection ? -1 : 1)), y - 40 - 1);
				g_.fillTriangle(x+ (25 * (leftDirection ? -1 : 1)), y - 50 - 1, x+ (15 * (leftDirection ? -1 : 1)), y - 40 - 1, x+ (26 * (leftDirection ? -1 : 1)), y - 40 - 1);
			g_.setColor(0xFFFF);
				g_.fillTriangle(x+ (45 * (leftDirection ? -1 : 1)), y - 30 - 6, x+ (53 * (leftDirection ? -1 : 1)), y - 20 - 8, x+ (46 * (leftDirection ? -1 : 1)), y - 20 - 5);
			g_.setColor(0x6666);
				g_.fillTriangle(x+ (-33 * (leftDirection ? -1 : 1)), y - 30 - 1, x+ (-23 * (leftDirection ? -1 : 1)), y - 20 - 6, x+ (-33 * (leftDirection ? -1 : 1)), y - 20 + 0);
				g_.fillTriangle(x+ (-23 * (leftDirection ? -1 : 1)), y - 20 - 6, x+ (-33 * (leftDirection ? -1 : 1)), y - 20 + 0, x+ (-26 * (leftDirection ? -1 : 1)), y - 20 - 1);
			g_.setColor(0xDACF);
				g_.fillTriangle(x+ (58 * (leftDirection ? -1 : 1)), y - 10 - 1, x+ (66 * (leftDirection ? -1 : 1)), y - 10 - 5, x+ (58 * (leftDirection ? -1 : 1)), y + 0 + 0);
				g_.fillTriangle(x+ (66 * (leftDirection ? -1 : 1)), y - 10 - 5, x+ (58 * (leftDirection ? -1 : 1)), y + 0 + 0, x+ (66 * (leftDirection ? -1 : 1)), y + 0 - 3);
			g_.setColor(0x454F);
				g_.fillTriangle(x+ (-20 * (leftDirection ? -1 : 1)), y + 20 + 3, x+ (-8 * (leftDirection ? -1 : 1)), y + 10 + 8, x+ (-11 * (leftDirection ? -1 : 1)), y + 30 + 5);
				g_.fillTriangle(x+ (-8 * (leftDirection ? -1 : 1)), y + 10 + 8, x+ (-11 * (leftDirection ? -1 : 1)), y + 30 + 5, x+ (-6 * (leftDirection ? -1 : 1)), y + 20 + 5);
				g_.fillTriangle(x+ (-11 * (leftDirection ? -1 : 1)), y + 30 + 5, x+ (-6 * (leftDirection ? -1 : 1)), y + 20 + 5, x+ (-3 * (leftDirection ? -1 : 1)), y + 30 + 1);
			g_.setColor(0x9999);
				g_.fillTriangle(x+ (40 * (leftDirection ? -1 : 1)), y + 30 + 0, x+ (46 * (leftDirection ? -1 : 1)), y + 30 + 1, x+ (33 * (leftDirection ? -1 : 1)), y + 30 + 6);
				g_.fillTriangle(x+ (46 * (leftDirection ? -1 : 1)), y + 30 + 1, x+ (33 * (leftDirection ? -1 : 1)), y + 30 + 6, x+ (38 * (leftDirection ? -1 : 1)), y + 40 + 8);
				g_.fillTriangle(x+ (33 * (leftDirection ? -1 : 1)), y + 30 + 6, x+ (38 * (leftDirection ? -1 : 1)), y + 40 + 8, x+ (35 * (leftDirection ? -1 : 1)), y + 40 + 3);
			g_.setColor(0xCCCC);
				g_.fillTriangle(x+ (-11 * (leftDirection ? -1 : 1)), y + 0 + 3, x+ (-5 * (leftDirection ? -1 : 1)), y + 0 + 1, x+ (-13 * (leftDirection ? -1 : 1)), y + 0 + 8);
			g_.setColor(0x99FFFF);
				g_.fillTriangle(x+ (16 * (leftDirection ? -1 : 1)), y + 40 + 5, x+ (20 * (leftDirection ? -1 : 1)), y + 50 + 3, x+ (13 * (leftDirection ? -1 : 1)), y + 50 + 8);
			g_.setColor(0xFFFF);
				g_.fillTriangle(x+ (10 * (leftDirection ? -1 : 1)), y - 40 - 5, x+ (13 * (leftDirection ? -1 : 1)), y - 30 - 8, x+ (5 * (leftDirection ? -1 : 1)), y - 40 - 1);
			g_.setColor(0x99FFFF);
				g_.fillTriangle(x+ (18 * (leftDirection ? -1 : 1)), y + 0 - 6, x+ (20 * (leftDirection ? -1 : 1)), y + 0 + 0, x+ (23 * (leftDirection ? -1 : 1)), y + 0 - 3);
			g_.setColor(0x99FFFF);
				// These four triangles chain through shared vertices. (66, 26) is used in three of
				// the calls, so it has to be moved in all three together.
				g_.fillTriangle(x+ (56 * (leftDirection ? -1 : 1)), y + 20 + 1, x+ (66 * (leftDirection ? -1 : 1)), y + 20 + 1, x+ (55 * (leftDirection ? -1 : 1)), y + 20 + 8);
				g_.fillTriangle(x+ (66 * (leftDirection ? -1 : 1)), y + 20 + 1, x+ (55 * (leftDirection ? -1 : 1)), y + 20 + 8, x+ (66 * (leftDirection ? -1 : 1)), y + 20 + 6);
				g_.fillTriangle(x+ (55 * (leftDirection ? -1 : 1)), y + 20 + 8, x+ (66 * (leftDirection ? -1 : 1)), y + 20 + 6, x+ (61 * (leftDirection ? -1 : 1)), y + 20 + 8);
				g_.fillTriangle(x+ (66 * (leftDirection ? -1 : 1)), y + 20 + 6, x+ (61 * (leftDirection ? -1 : 1)), y + 20 + 8, x+ (68 * (leftDirection ? -1 : 1)), y + 30 + 3);
			g_.setColor(0x6666);
				g_.fillTriangle(x+ (56 * (leftDirection ? -1 : 1)), y - 50 - 5, x+ (43 * (leftDirection ? -1 : 1)), y - 60 + 0, x+ (48 * (leftDirection ? -1 : 1)), y - 40 - 5);
				g_.fillTriangle(x+ (43 * (leftDirection ? -1 : 1)), y - 60 + 0, x+ (48 * (leftDirection ? -1 : 1)), y - 40 - 5, x+ (43 * (leftDirection ? -1 : 1)), y - 40 - 5);
			g_.setColor(0xFFFFFF);
				g_.fillTriangle(x+ (-33 * (leftDirection ? -1 : 1)), y + 0 - 3, x+ (-40 * (leftDirection ? -1 : 1)), y + 0 + 6, x+ (-30 * (leftDirection ? -1 : 1)), y + 0 + 5);
			g_.setColor(0xFFFFFF);
				g_.fillTriangle(x+ (48 * (leftDirection ? -1 : 1)), y + 0 + 6, x+ (46 * (leftDirection ? -1 : 1)), y + 0 - 3, x+ (58 * (leftDirection ? -1 : 1)), y + 0 + 3);
			g_.setColor(0xFFFFFF);
				g_.fillTriangle(x+ (-3 * (leftDirection ? -1 : 1)), y - 60 + 0, x+ (1 * (leftDirection ? -1 : 1)), y - 60 - 5, x+ (3 * (leftDirection ? -1 : 1)), y - 50 - 1);
		}
		break;
		case 5:
		{
			// This frame reaches further than the others. Its y offsets run from -103 to +71 and
			// its x offsets up to 83, so it needs more room above, below and beside (x, y) than
			// frames 0 to 4.
			g_.setColor(0xCCCCFF);
			g_.fillTriangle(x+ (-8 * (leftDirection ? -1 : 1)), y + 40 + 0, x+ (-5 * (leftDirection ? -1 : 1)), y + 30 + 6,
				x+ (-6 * (leftDirection ? -1 : 1)), y + 40 + 3);
			g_.fillTriangle(x+ (-5 * (leftDirection ? -1 : 1)), y + 30 + 6, x+ (-6 * (leftDirection ? -1 : 1)), y + 40 + 3,
				x+ (0 * (leftDirection ? -1 : 1)), y + 30 + 8);
			g_.fillTriangle(x+ (-6 * (leftDirection ? -1 : 1)), y + 40 + 3, x+ (0 * (leftDirection ? -1 : 1)), y + 30 + 8,
				x+ (-6 * (leftDirection ? -1 : 1)), y + 40 + 3);
			g_.setColor(0xFFFFFF);
			g_.fillTriangle(x+ (-30 * (leftDirection ? -1 : 1)), y + 10 + 5, x+ (-25 * (leftDirection ? -1 : 1)), y + 20 + 0,
				x+ (-33 * (leftDirection ? -1 : 1)), y + 10 + 6);
			g_.fillTriangle(x+ (-25 * (leftDirection ? -1 : 1)), y + 20 + 0, x+ (-33 * (leftDirection ? -1 : 1)), y + 10 + 6,
				x+ (-25 * (leftDirection ? -1 : 1)), y + 20 + 8);
			g_.fillTriangle(x+ (-33 * (leftDirection ? -1 : 1)), y + 10 + 6, x+ (-25 * (leftDirection ? -1 : 1)), y + 20 + 8,
				x+ (-33 * (leftDirection ? -1 : 1)), y + 20 + 3);
			g_.setColor(0xFFFFFF);
			g_.fillTriangle(x+ (-33 * (leftDirection ? -1 : 1)), y - 50 - 3, x+ (-28 * (leftDirection ? -1 : 1)), y - 50 - 8,
				x+ (-26 * (leftDirection ? -1 : 1)), y - 50 - 1);
			g_.setColor(0xCCFFFF);
			g_.fillTriangle(x+ (21 * (leftDirection ? -1 : 1)), y - 60 - 1, x+ (25 * (leftDirection ? -1 : 1)), y - 60 - 1,
				x+ (23 * (leftDirection ? -1 : 1)), y - 50 - 8);
			g_.fillTriangle(x+ (25 * (leftDirection ? -1 : 1)), y - 60 - 1, x+ (23 * (leftDirection ? -1 : 1)), y - 50 - 8,
				x+ (28 * (leftDirection ? -1 : 1)), y - 50 - 8);
			g_.fillTriangle(x+ (23 * (leftDirection ? -1 : 1)), y - 50 - 8, x+ (28 * (leftDirection ? -1 : 1)), y - 50 - 8,
				x+ (25 * (leftDirection ? -1 : 1)), y - 50 - 3);
			g_.setColor(0xFFFFFF);
			g_.fillTriangle(x+ (18 * (leftDirection ? -1 : 1)), y - 100 - 3, x+ (23 * (leftDirection ? -1 : 1)), y - 100 - 3,
				x+ (18 * (leftDirection ? -1 : 1)), y - 90 - 8);
			g_.fillTriangle(x+ (23 * (leftDirection ? -1 : 1)), y - 100 - 3, x+ (18 * (leftDirection ? -1 : 1)), y - 90 - 8,
				x+ (25 * (leftDirection ? -1 : 1)), y - 90 - 8);
			g_.setColor(0xFFFFFF);
			g_.fillTriangle(x+ (70 * (leftDirection ? -1 : 1)), y - 70 - 5, x+ (75 * (leftDirection ? -1 : 1)), y - 70 - 1,
				x+ (71 * (leftDirection ? -1 : 1)), y - 70 + 0);
			g_.setColor(0xCCFFFF);
			g_.fillTriangle(x+ (-13 * (leftDirection ? -1 : 1)), y - 20 - 8, x+ (-8 * (leftDirection ? -1 : 1)), y - 20 - 6,
				x+ (-13 * (leftDirection ? -1 : 1)), y - 20 - 1);
			g_.fillTriangle(x+ (-8 * (leftDirection ? -1 : 1)), y - 20 - 6, x+ (-13 * (leftDirection ? -1 : 1)), y - 20 - 1,
				x+ (-10 * (leftDirection ? -1 : 1)), y - 20 - 3);
			g_.setColor(0xCCFFFF);
			g_.fillTriangle(x+ (66 * (leftDirection ? -1 : 1)), y + 10 + 8, x+ (70 * (leftDirection ? -1 : 1)), y + 10 + 6,
				x+ (66 * (leftDirection ? -1 : 1)), y + 20 + 5);
			g_.fillTriangle(x+ (70 * (leftDirection ? -1 : 1)), y + 10 + 6, x+ (66 * (leftDirection ? -1 : 1)), y + 20 + 5,
				x+ (70 * (leftDirection ? -1 : 1)), y + 20 + 3);
			g_.setColor(0xCCFFFF);
			g_.fillTriangle(x+ (45 * (leftDirection ? -1 : 1)), y + 50 + 3, x+ (50 * (leftDirection ? -1 : 1)), y + 50 + 1,
				x+ (48 * (leftDirection ? -1 : 1)), y + 60 + 1);
			g_.fillTriangle(x+ (50 * (leftDirection ? -1 : 1)), y + 50 + 1, x+ (48 * (leftDirection ? -1 : 1)), y + 60 + 1,
				x+ (51 * (leftDirection ? -1 : 1)), y + 50 + 5);
			g_.fillTriangle(x+ (48 * (leftDirection ? -1 : 1)), y + 60 + 1, x+ (51 * (leftDirection ? -1 : 1)), y + 50 + 5,
				x+ (51 * (leftDirection ? -1 : 1)), y + 50 + 8);
			g_.setColor(0xCCFFFF);
			g_.fillTriangle(x+ (80 * (leftDirection ? -1 : 1)), y - 50 - 1, x+ (83 * (leftDirection ? -1 : 1)), y - 50 + 0,
				x+ (76 * (leftDirection ? -1 : 1)), y - 40 - 8);
			g_.fillTriangle(x+ (83 * (leftDirection ? -1 : 1)), y - 50 + 0, x+ (76 * (leftDirection ? -1 : 1)), y - 40 - 8,
				x+ (80 * (leftDirection ? -1 : 1)), y - 40 - 1);
			g_.fillTriangle(x+ (76 * (leftDirection ? -1 : 1)), y - 40 - 8, x+ (80 * (leftDirection ? -1 : 1)), y - 40 - 1,
				x+ (78 * (leftDirection ? -1 : 1)), y - 40 - 5);
			g_.setColor(0xCCFFFF);
			g_.fillTriangle(x+ (20 * (leftDirection ? -1 : 1)), y + 60 + 8, x+ (23 * (leftDirection ? -1 : 1)), y + 60 + 8,
				x+ (18 * (leftDirection ? -1 : 1)), y + 70 + 1);
			g_.setColor(0xCCFFFF);
			g_.fillTriangle(x+ (-30 * (leftDirection ? -1 : 1)), y + 50 + 5, x+ (-28 * (leftDirection ? -1 : 1)), y + 50 + 8,
				x+ (-31 * (leftDirection ? -1 : 1)), y + 60 + 1);
			g_.setColor(0xCCFFFF);
			g_.fillTriangle(x+ (75 * (leftDirection ? -1 : 1)), y + 40 + 5, x+ (75 * (leftDirection ? -1 : 1)), y + 40 + 8,
				x+ (71 * (leftDirection ? -1 : 1)), y + 40 + 6);
			g_.setColor(0x99FFFF);
			g_.fillTriangle(x+ (41 * (leftDirection ? -1 : 1)), y - 70 - 8, x+ (41 * (leftDirection ? -1 : 1)), y - 70 - 5,
				x+ (43 * (leftDirection ? -1 : 1)), y - 70 - 6);
			g_.setColor(0x99FFFF);
			g_.fillTriangle(x + 26 * (leftDirection ? -1 : 1), y + 10 + 1, x+ (31 * (leftDirection ? -1 : 1)), y + 10 + 1,
				x+ (26 * (leftDirection ? -1 : 1)), y + 10 + 5);
			g_.fillTriangle(x+ (31 * (leftDirection ? -1 : 1)), y + 10 + 1, x+ (26 * (leftDirection ? -1 : 1)), y + 10 + 5,
				x+ (31 * (leftDirection ? -1 : 1)), y + 10 + 5);
			g_.fillTriangle(x+ (26 * (leftDirection ? -1 : 1)), y + 10 + 5, x+ (31 * (leftDirection ? -1 : 1)), y + 10 + 5,
				x+ (30 * (leftDirection ? -1 : 1)), y + 10 + 5);
			g_.fillTriangle(x+ (31 * (leftDirection ? -1 : 1)), y + 10 + 5, x+ (30 * (leftDirection ? -1 : 1)), y + 10 + 5,
				x+ (31 * (leftDirection ? -1 : 1)), y + 10 + 8);
			g_.setColor(0x6666);
			g_.fillTriangle(x+ (26 * (leftDirection ? -1 : 1)), y - 30 + 0, x+ (20 * (leftDirection ? -1 : 1)), y - 30 - 3,
				x+ (23 * (leftDirection ? -1 : 1)), y - 20 - 5);
			g_.fillTriangle(x+ (20 * (leftDirection ? -1 : 1)), y - 30 - 3, x+ (23 * (leftDirection ? -1 : 1)), y - 20 - 5,
				x+ (20 * (leftDirection ? -1 : 1)), y - 20 - 5);
			g_.setColor(0xFFFFFF);
			g_.fillTriangle(x+ (-15 * (leftDirection ? -1 : 1)), y + 0 - 1, x+ (-18 * (leftDirection ? -1 : 1)), y + 0 + 3,
				x+ (-13 * (leftDirection ? -1 : 1)), y + 0 + 1);
			g_.setColor(0xFFFFFF);
			g_.fillTriangle(x+ (23 * (leftDirection ? -1 : 1)), y + 0 + 3, x+ (21 * (leftDirection ? -1 : 1)), y + 0 - 1,
				x+ (26 * (leftDirection ? -1 : 1)), y + 0 + 1);
			g_.setColor(0xFFFFFF);
			g_.fillTriangle(x+ (0 * (leftDirection ? -1 : 1)), y - 30 - 1, x+ (0 * (leftDirection ? -1 : 1)), y - 30 - 5,
				x+ (0 * (leftDirection ? -1 : 1)), y - 20 - 8);
		}
		break;
		// Frames 0 and 1 share one set of vertices and differ only in colour. Each colour change
		// below picks its value from frameTotal, so editing a vertex here changes both frames at
		// once.
		case 0:
		case 1:
			if (frameTotal == 0)
				 g_.setColor(0x3333);
			else
				 g_.setColor(0xCCCC);

			// Each y offset is written as a sum of two terms. y - 50 - 3 is y - 53, and y + 0 + 0
			// is y itself. With y = 200, the first vertex of this triangle sits at 147.
			g_.fillTriangle(x + 38 * (leftDirection ? -1 : 1), y - 50 - 3, x + 61 * (leftDirection ? -1 : 1), y - 40 + 0, x + 21 * (leftDirection ? -1 : 1), y - 50 - 1);
			g_.fillTriangle(x + 61 * (leftDirection ? -1 : 1), y - 40 + 0, x + 21 * (leftDirection ? -1 : 1), y - 50 - 1, x + 63 * (leftDirection ? -1 : 1), y + 0 + 0);
			g_.fillTriangle(x + 21 * (leftDirection ? -1 : 1), y - 50 - 1, x + 63 * (leftDirection ? -1 : 1), y + 0 + 0, x + 0 * (leftDirection ? -1 : 1), y - 30 - 6);
			g_.fillTriangle(x + 63 * (leftDirection ? -1 : 1), y + 0 + 0, x + 0 * (leftDirection ? -1 : 1), y - 30 - 6, x + 43 * (leftDirection ? -1 : 1), y + 20 + 8);
			g_.fillTriangle(x + 0 * (leftDirection ? -1 : 1), y - 30 - 6, x + 43 * (leftDirection ? -1 : 1), y + 20 + 8, x + 0 * (leftDirection ? -1 : 1), y + 0 + 0);
			g_.fillTriangle(x + 43 * (leftDirection ? -1 : 1), y + 20 + 8, x + 0 * (leftDirection ? -1 : 1), y + 0 + 0, x + 31 * (leftDirection ? -1 : 1), y + 30 + 0);

			// Each frame 1 colour is chosen per group rather than derived from the frame 0 one, so
			// a new group needs a value written for both frames.
			if (frameTotal == 0)
				 g_.setColor(0x9999);
			else
				 g_.setColor(0x99FFFF);
			g_.fillTriangle(x + 6 * (leftDirection ? -1 : 1), y - 30 - 3, x + 25 * (leftDirection ? -1 : 1), y - 40 - 5, x + 30 * (leftDirection ? -1 : 1), y - 20 - 5);

			if (frameTotal == 0)
				 g_.setColor(0x33FFFF);
			else
				 g_.setColor(0xCCFFFF);
			g_.fillTriangle(x + 28 * (leftDirection ? -1 : 1), y - 20 - 8, x + 46 * (leftDirection ? -1 : 1), y - 20 - 8, x + 30 * (leftDirection ? -1 : 1), y + 0 - 6);
			g_.fillTriangle(x + 46 * (leftDirection ? -1 : 1), y - 20 - 8, x + 30 * (leftDirection ? -1 : 1), y + 0 - 6, x + 48 * (leftDirection ? -1 : 1), y + 0 - 8);
			g_.fillTriangle(x + 30 * (leftDirection ? -1 : 1), y + 0 - 6, x + 48 * (leftDirection ? -1 : 1), y + 0 - 8, x + 40 * (leftDirection ? -1 : 1), y + 0 + 3);

			if (frameTotal == 0)
				 g_.setColor(0xCCCC);
			else
				 g_.setColor(0xD9FFFF);
			g_.fillTriangle(x + 25 * (leftDirection ? -1 : 1), y - 40 - 5, x + 43 * (leftDirection ? -1 : 1), y - 40 - 3, x + 28 * (leftDirection ? -1 : 1), y - 20 - 8);
			g_.fillTriangle(x + 43 * (leftDirection ? -1 : 1), y - 40 - 3, x + 28 * (leftDirection ? -1 : 1), y - 20 - 8, x + 46 * (leftDirection ? -1 : 1), y - 20 - 8);

			if (frameTotal == 0)
				 g_.setColor(0xFFFF);
			else
				 g_.setColor(0xCCFFFF);
			g_.fillTriangle(x + 43 * (leftDirection ? -1 : 1), y - 40 - 3, x + 58 * (leftDirection ? -1 : 1), y - 30 - 3, x + 46 * (leftDirection ? -1 : 1), y - 20 - 8);

			if (frameTotal == 0)
				 g_.setColor(0x6666);
			else
				 g_.setColor(0xD6BC);
			g_.fillTriangle(x + 5 * (leftDirection ? -1 : 1), y - 30 - 3, x + 28 * (leftDirection ? -1 : 1), y - 20 - 8, x + 6 * (leftDirection ? -1 : 1), y + 0 + 0);
			g_.fillTriangle(x + 28 * (leftDirection ? -1 : 1), y - 20 - 8, x + 6 * (leftDirection ? -1 : 1), y + 0 + 0, x + 30 * (leftDirection ? -1 : 1), y + 0 - 8);

			if (frameTotal == 0)
				 g_.setColor(0xDACF);
			else
				 g_.setColor(0xFFFFFF);
			g_.fillTriangle(x + 45 * (leftDirection ? -1 : 1), y - 20 - 8, x + 58 * (leftDirection ? -1 : 1), y - 30 - 3, x + 46 * (leftDirection ? -1 : 1), y + 0 - 8);
			g_.fillTriangle(x + 58 * (leftDirection ? -1 : 1), y - 30 - 3, x + 46 * (leftDirection ? -1 : 1), y + 0 - 8, x + 58 * (leftDirection ? -1 : 1), y + 0 - 3);

			if (frameTotal == 0)
				 g_.setColor(0x454F);
			else
				 g_.setColor(0x33FFFF);
			g_.fillTriangle(x + 10 * (leftDirection ? -1 : 1), y + 0 + 0, x + 28 * (leftDirection ? -1 : 1), y + 0 - 8, x + 30 * (leftDirection ? -1 : 1), y + 20 + 1);
			g_.fillTriangle(x + 28 * (leftDirection ? -1 : 1), y + 0 - 8, x + 30 * (leftDirection ? -1 : 1), y + 20 + 1, x + 41 * (leftDirection ? -1 : 1), y + 0 + 1);
			g_.fillTriangle(x + 30 * (leftDirection ? -1 : 1), y + 20 + 1, x + 41 * (leftDirection ? -1 : 1), y + 0 + 1, x + 41 * (leftDirection ? -1 : 1), y + 10 + 3);

			if (frameTotal == 0)
				 g_.setColor(0x9999);
			else
				 g_.setColor(0xCCFFFF);
			g_.fillTriangle(x + 48 * (leftDirection ? -1 : 1), y + 0 - 8, x + 58 * (leftDirection ? -1 : 1), y + 0 - 5, x + 38 * (leftDirection ? -1 : 1), y + 0 + 0);
			g_.fillTriangle(x + 58 * (leftDirection ? -1 : 1), y + 0 - 5, x + 38 * (leftDirection ? -1 : 1), y + 0 + 0, x + 41 * (leftDirection ? -1 : 1), y + 20 + 1);
			g_.fillTriangle(x + 38 * (leftDirection ? -1 : 1), y + 0 + 0, x + 41 * (leftDirection ? -1 : 1), y + 20 + 1, x + 38 * (leftDirection ? -1 : 1), y + 10 + 1);
		break;
		// Frame 3 draws its outline as two separate strips in the same colour. The second setColor
		// repeats the first, so the break between the strips shows only where the shared vertices
		// start over.
		case 3:
			g_.setColor(0x3333);

			g_.fillTriangle(x + 0 * (leftDirection ? -1 : 1), y + 0 + 0, x + +21 * (leftDirection ? -1 : 1), y - 10 - 6, x + 10 * (leftDirection ? -1 : 1), y + 10 + 6);
			g_.fillTriangle(x + 21 * (leftDirection ? -1 : 1), y - 10 - 6, x + 10 * (leftDirection ? -1 : 1), y + 10 + 6, x + 55 * (leftDirection ? -1 : 1), y + 0 - 5);
			g_.fillTriangle(x + 10 * (leftDirection ? -1 : 1), y + 10 + 6, x + 55 * (leftDirection ? -1 : 1), y + 0 - 5, x + 11 * (leftDirection ? -1 : 1), y + 20 + 0);
			g_.fillTriangle(x + 55 * (leftDirection ? -1 : 1), y + 0 - 5, x + 11 * (leftDirection ? -1 : 1), y + 20 + 0, x + 50 * (leftDirection ? -1 : 1), y + 10 + 8);
			g_.fillTriangle(x + 11 * (leftDirection ? -1 : 1), y + 20 + 0, x + 50 * (leftDirection ? -1 : 1), y + 10 + 8, x + 25 * (leftDirection ? -1 : 1), y + 30 + 1);
			g_.setColor(0x3333);
			g_.fillTriangle(x + 31 * (leftDirection ? -1 : 1), y - 50 - 6, x + 63 * (leftDirection ? -1 : 1), y - 40 - 1, x + 16 * (leftDirection ? -1 : 1), y - 50 - 1);
			g_.fillTriangle(x + 63 * (leftDirection ? -1 : 1), y - 40 - 1, x + 16 * (leftDirection ? -1 : 1), y - 50 - 1, x + 61 * (leftDirection ? -1 : 1), y + 0 - 8);
			g_.fillTriangle(x + 16 * (leftDirection ? -1 : 1), y - 50 - 1, x + 61 * (leftDirection ? -1 : 1), y + 0 - 8, x + -5 * (leftDirection ? -1 : 1), y - 40 + 0);
			g_.fillTriangle(x + 61 * (leftDirection ? -1 : 1), y + 0 - 8, x + -5 * (leftDirection ? -1 : 1), y - 40 + 0, x + 18 * (leftDirection ? -1 : 1), y - 20 - 5);
			g_.fillTriangle(x + -5 * (leftDirection ? -1 : 1), y - 40 + 0, x + 18 * (leftDirection ? -1 : 1), y - 20 - 5, x + -1 * (leftDirection ? -1 : 1), y - 10 + 0);

			g_.setColor(0x9999);
			g_.fillTriangle(x + -5 * (leftDirection ? -1 : 1), y - 40 - 5, x + 11 * (leftDirection ? -1 : 1), y - 50 - 6, x + 16 * (leftDirection ? -1 : 1), y - 30 - 6);

			g_.setColor(0x33FFFF);
			g_.fillTriangle(x + 28 * (leftDirection ? -1 : 1), y - 20 + 0, x + 41 * (leftDirection ? -1 : 1), y - 20 + 0, x + 31 * (leftDirection ? -1 : 1), y + 0 - 8);
			g_.fillTriangle(x + 41 * (leftDirection ? -1 : 1), y - 20 + 0, x + 31 * (leftDirection ? -1 : 1), y + 0 - 8, x + 50 * (leftDirection ? -1 : 1), y - 10 + 0);
			g_.fillTriangle(x + 31 * (leftDirection ? -1 : 1), y + 0 - 8, x + 50 * (leftDirection ? -1 : 1), y - 10 + 0, x + 41 * (leftDirection ? -1 : 1), y + 0 + 1);

			g_.setColor(0xCCCC);
			g_.fillTriangle(x + 21 * (leftDirection ? -1 : 1), y - 60 - 3, x + 40 * (leftDirection ? -1 : 1), y - 60 - 1, x + 25 * (leftDirection ? -1 : 1), y - 40 - 6);
			g_.fillTriangle(x + 40 * (leftDirection ? -1 : 1), y - 60 - 1, x + 25 * (leftDirection ? -1 : 1), y - 40 - 6, x + 43 * (leftDirection ? -1 : 1), y - 40 - 6);

			g_.setColor(0xFFFF);
			g_.fillTriangle(x + 53 * (leftDirection ? -1 : 1), y - 50 - 3, x + 68 * (leftDirection ? -1 : 1), y - 40 - 3, x + 56 * (leftDirection ? -1 : 1), y - 30 - 8);

			g_.setColor(0x6666);
			g_.fillTriangle(x + -16 * (leftDirection ? -1 : 1), y - 20 - 6, x + 5 * (leftDirection ? -1 : 1), y - 10 - 8, x + -16 * (leftDirection ? -1 : 1), y + 0 - 1);
			g_.fillTriangle(x + 5 * (leftDirection ? -1 : 1), y - 10 - 8, x + -16 * (leftDirection ? -1 : 1), y + 0 - 1, x + 0 * (leftDirection ? -1 : 1), y + 0 - 6);

			g_.setColor(0xDACF);
			g_.fillTriangle(x + 56 * (leftDirection ? -1 : 1), y - 20 - 5, x + 70 * (leftDirection ? -1 : 1), y - 30 - 3, x + 58 * (leftDirection ? -1 : 1), y + 0 - 8);
			g_.fillTriangle(x + 70 * (leftDirection ? -1 : 1), y - 30 - 3, x + 58 * (leftDirection ? -1 : 1), y + 0 - 8, x + 70 * (leftDirection ? -1 : 1), y - 10 - 1);

			g_.setColor(0x454F);
			g_.fillTriangle(x + -1 * (leftDirection ? -1 : 1), y + 10 + 3, x + 15 * (leftDirection ? -1 : 1), y + 0 + 5, x + 8 * (leftDirection ? -1 : 1), y + 30 + 3);
			g_.fillTriangle(x + 15 * (leftDirection ? -1 : 1), y + 0 + 5, x + 8 * (leftDirection ? -1 : 1), y + 30 + 3, x + 18 * (leftDirection ? -1 : 1), y + 10 + 5);
			g_.fillTriangle(x + 8 * (leftDirection ? -1 : 1), y + 30 + 3, x + 18 * (leftDirection ? -1 : 1), y + 10 + 5, x + 21 * (leftDirection ? -1 : 1), y + 20 + 6);

			g_.setColor(0x9999);
			g_.fillTriangle(x + 56 * (leftDirection ? -1 : 1), y + 0 + 3, x + 66 * (leftDirection ? -1 : 1), y + 0 + 6, x + 46 * (leftDirection ? -1 : 1), y + 10 + 3);
			g_.fillTriangle(x + 66 * (leftDirection ? -1 : 1), y + 0 + 6, x + 46 * (leftDirection ? -1 : 1), y + 10 + 3, x + 55 * (leftDirection ? -1 : 1), y + 30 + 1);
			g_.fillTriangle(x + 46 * (leftDirection ? -1 : 1), y + 10 + 3, x + 55 * (leftDirection ? -1 : 1), y + 30 + 1, x + 48 * (leftDirection ? -1 : 1), y + 20 + 3);

			g_.setColor(0xCCCC);
			g_.fillTriangle(x + 11 * (leftDirection ? -1 : 1), y + 0 - 5, x + 21 * (leftDirection ? -1 : 1), y + 0 - 6, x + 10 * (leftDirection ? -1 : 1), y + 0 + 3);

			g_.setColor(0x99FFFF);
			g_.fillTriangle(x + 36 * (leftDirection ? -1 : 1), y + 20 + 0, x + 40 * (leftDirection ? -1 : 1), y + 30 + 1, x + 31 * (leftDirection ? -1 : 1), y + 40 + 1);

			g_.setColor(0xFFFF);
			g_.fillTriangle(x + 18 * (leftDirection ? -1 : 1), y - 30 - 1, x + 23 * (leftDirection ? -1 : 1), y - 20 - 3, x + 8 * (leftDirection ? -1 : 1), y - 20 - 8);

			g_.setColor(0x99FFFF);
			g_.fillTriangle(x + 46 * (leftDirection ? -1 : 1), y - 60 + 0, x + 48 * (leftDirection ? -1 : 1), y - 50 + 0, x + 55 * (leftDirection ? -1 : 1), y - 50 - 6);

			g_.setColor(0x99FFFF);
			g_.fillTriangle(x + 30 * (leftDirection ? -1 : 1), y - 30 - 8, x + 46 * (leftDirection ? -1 : 1), y - 30 - 8, x + 28 * (leftDirection ? -1 : 1), y - 20 - 8);
			g_.fillTriangle(x + 46 * (leftDirection ? -1 : 1), y - 30 - 8, x + 28 * (leftDirection ? -1 : 1), y - 20 - 8, x + 46 * (leftDirection ? -1 : 1), y - 30 + 0);
			g_.fillTriangle(x + 28 * (leftDirection ? -1 : 1), y - 20 - 8, x + 46 * (leftDirection ? -1 : 1), y - 30 + 0, x + 38 * (leftDirection ? -1 : 1), y - 20 - 8);
			g_.fillTriangle(x + 46 * (leftDirection ? -1 : 1), y - 30 + 0, x + 38 * (leftDirection ? -1 : 1), y - 20 - 8, x + 48 * (leftDirection ? -1 : 1), y - 20 + 0);
			// Only this case ends by setting the colour to 0. Every other case returns with g_
			// still holding the colour of its last fill, so a caller drawing after this method
			// cannot rely on any one colour being left set.
			g_.setColor(0);
		break;
		// Frame 2 opens with the same first three outline triangles as frames 0 and 1, then
		// diverges. Its fourth vertex is (35, 36) where theirs is (43, 28), and it stops after
		// five outline triangles instead of six. Edits to the shared outline in the case above do
		// not carry over here.
		case 2:
				g_.setColor(0x3333);
				g_.fillTriangle(x + 38 * (leftDirection ? -1 : 1), y - 50 - 3, x + 61 * (leftDirection ? -1 : 1), y - 40 + 0, x + 21 * (leftDirection ? -1 : 1), y - 50 - 1);
				g_.fillTriangle(x + 61 * (leftDirection ? -1 : 1), y - 40 + 0, x + 21 * (leftDirection ? -1 : 1), y - 50 - 1, x + 63 * (leftDirection ? -1 : 1), y + 0 + 0);
				g_.fillTriangle(x + 21 * (leftDirection ? -1 : 1), y - 50 - 1, x + 63 * (leftDirection ? -1 : 1), y + 0 + 0, x + 0 * (leftDirection ? -1 : 1), y - 30 - 6);
				g_.fillTriangle(x + 63 * (leftDirection ? -1 : 1), y + 0 + 0, x + 0 * (leftDirection ? -1 : 1), y - 30 - 6, x + 35 * (leftDirection ? -1 : 1), y + 30 + 6);
				g_.fillTriangle(x + 0 * (leftDirection ? -1 : 1), y - 30 - 6, x + 35 * (leftDirection ? -1 : 1), y + 30 + 6, x + 0 * (leftDirection ? -1 : 1), y + 0 + 0);
				g_.setColor(0x9999);
				g_.fillTriangle(x + 0 * (leftDirection ? -1 : 1), y - 40 + 0, x + 18 * (leftDirection ? -1 : 1), y - 50 - 1, x + 23 * (leftDirection ? -1 : 1), y - 30 - 1);
				g_.setColor(0x33FFFF);
				g_.fillTriangle(x + 28 * (leftDirection ? -1 : 1), y - 20 - 8, x + 46 * (leftDirection ? -1 : 1), y - 20 - 8, x + 30 * (leftDirection ? -1 : 1), y + 0 - 6);
				g_.fillTriangle(x + 46 * (leftDirection ? -1 : 1), y - 20 - 8, x + 30 * (leftDirection ? -1 : 1), y + 0 - 6, x + 48 * (leftDirection ? -1 : 1), y + 0 - 8);
				g_.fillTriangle(x + 30 * (leftDirection ? -1 : 1), y + 0 - 6, x + 48 * (leftDirection ? -1 : 1), y + 0 - 8, x + 40 * (leftDirection ? -1 : 1), y + 0 + 3);
				g_.setColor(0xCCCC);
				g_.fillTriangle(x + 25 * (leftDirection ? -1 : 1), y - 50 - 3, x + 43 * (leftDirection ? -1 : 1), y - 50 - 1, x + 28 * (leftDirection ? -1 : 1), y - 30 - 6);
				g_.fillTriangle(x + 43 * (leftDirection ? -1 : 1), y - 50 - 1, x + 28 * (leftDirection ? -1 : 1), y - 30 - 6, x + 46 * (leftDirection ? -1 : 1), y - 30 - 6);
				g_.setColor(0xFFFF);
				g_.fillTriangle(x + 48 * (leftDirection ? -1 : 1), y - 50 + 0, x + 63 * (leftDirection ? -1 : 1), y - 40 + 0, x + 51 * (leftDirection ? -1 : 1), y - 30 - 5);
				g_.setColor(0x6666);
				g_.fillTriangle(x + 0 * (leftDirection ? -1 : 1), y - 30 + 0, x + 23 * (leftDirection ? -1 : 1), y - 20 - 5, x + 1 * (leftDirection ? -1 : 1), y + 0 + 3);
				g_.fillTriangle(x + 23 * (leftDirection ? -1 : 1), y - 20 - 5, x + 1 * (leftDirection ? -1 : 1), y + 0 + 3, x + 25 * (leftDirection ? -1 : 1), y + 0 - 5);
				g_.setColor(0xDACF);
				g_.fillTriangle(x + 51 * (leftDirection ? -1 : 1), y - 20 - 8, x + 65 * (leftDirection ? -1 : 1), y - 30 - 3, x + 53 * (leftDirection ? -1 : 1), y + 0 - 8);
				g_.fillTriangle(x + 65 * (leftDirection ? -1 : 1), y - 30 - 3, x + 53 * (leftDirection ? -1 : 1), y + 0 - 8, x + 65 * (leftDirection ? -1 : 1), y + 0 - 3);
				g_.setColor(0x454F);
				g_.fillTriangle(x + 5 * (leftDirection ? -1 : 1), y + 0 + 8, x + 23 * (leftDirection ? -1 : 1), y + 0 + 0, x + 25 * (leftDirection ? -1 : 1), y + 30 + 1);
				g_.fillTriangle(x + 23 * (leftDirection ? -1 : 1), y + 0 + 0, x + 25 * (leftDirection ? -1 : 1), y + 30 + 1, x + 36 * (leftDirection ? -1 : 1), y + 10 + 1);
				g_.fillTriangle(x + 25 * (leftDirection ? -1 : 1), y + 30 + 1, x + 36 * (leftDirection ? -1 : 1), y + 10 + 1, x + 36 * (leftDirection ? -1 : 1), y + 20 + 3);
				g_.setColor(0x9999);
				g_.fillTriangle(x + 51 * (leftDirection ? -1 : 1), y + 0 + 0, x + 61 * (leftDirection ? -1 : 1), y + 0 + 3, x + 41 * (leftDirection ? -1 : 1), y + 10 + 0);
				g_.fillTriangle(x + 61 * (leftDirection ? -1 : 1), y + 0 + 3, x + 41 * (leftDirection ? -1 : 1), y + 10 + 0, x + 45 * (leftDirection ? -1 : 1), y + 30 + 1);
				g_.fillTriangle(x + 41 * (leftDirection ? -1 : 1), y + 10 + 0, x + 45 * (leftDirection ? -1 : 1), y + 30 + 1, x + 41 * (leftDirection ? -1 : 1), y + 20 + 1);
		break;
		// Any other frameTotal, including negative values, draws nothing, and only the
		// clipToScreen call above has run.
		default:
		break;
	}

}

	/**
	 * Draws a badge centred on (x, y). Owner picks the palette (1 to 6); any other owner leaves
	 * all three colours black. num 0, 1 and 2 have their own shapes, and every other value,
	 * including negatives, uses the largest shape. mirror only negates the x offsets of triangle
	 * vertices; the arcs are multiplied by 0, so they stay centred on x.
	 */
	public static void drawBadge(CanvasPainter p, int x, int y, boolean mirror,
			int num, byte owner) {
		int borderColor = 0x000000;
		int mainColorAccent1 = 0x000000;
		int mainColorAccent2 = 0x000000;
		switch (owner) {
		case 1:
			borderColor = 0xFFFF33;
			mainColorAccent1 = 0xFF3300;
			mainColorAccent2 = 0xFFA000;
			break;
		case 2:
			borderColor = 0xA6FFED;
			mainColorAccent1 = 0x43B1EE;
			mainColorAccent2 = 0x43B1EE;
			break;
		case 3:
			borderColor = 0xF0FF8E;
			mainColorAccent1 = 0xA9FFAF;
			mainColorAccent2 = 0x41EAC1;
			break;
		case 4:
			borderColor = 0x892554;
			mainColorAccent1 = 0x005851;
			mainColorAccent2 = 0x000000;
			break;
		case 5:
			borderColor = 0xFFFFFF;
			mainColorAccent1 = 0xB8B8FF;
			mainColorAccent2 = 0x2FFFF6;
			break;
		case 6:
			borderColor = 0xFFFFFF;
			mainColorAccent1 = 0xFFE759;
			mainColorAccent2 = 0xFEFF9B;
			break;
		}
		// Each fill paints over the earlier ones, so the last arcs and triangles in a case are the
		// ones left visible.
		switch (num) {
		case 0:
			p.setColor(mainColorAccent1);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 18, y + 0 - 8, 36, 16, 0,
					360);
			p.setColor(mainColorAccent1);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 16, y + 0 - 6, 33, 13, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 16, y + 0 - 6, 33, 13, 0,
					360);
			p.setColor(mainColorAccent1);
			p.fillArc(x + (mirror ? -1 : 1) * 0 - 15, y + 0 - 5, 30, 10, 0, 360);
			break;
		case 1:
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 45, y - 10 - 8, 90, 36, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 41, y - 10 - 6, 83, 33, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 41, y - 10 - 5, 83, 30, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 40, y - 10 - 3, 80, 26, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 38, y - 10 - 1, 76, 23, 0,
					360);
			p.setColor(borderColor);
			// Consecutive triangles share two vertices, so each pair fills one quadrilateral.
			p.fillTriangle(x + (mirror ? -1 : 1) * -28, y + 0 - 8, x
					+ (mirror ? -1 : 1) * 28, y + 0 - 6, x
					+ (mirror ? -1 : 1) * -33, y + 0 - 5);
			p.fillTriangle(x + (mirror ? -1 : 1) * 28, y + 0 - 6, x
					+ (mirror ? -1 : 1) * -33, y + 0 - 5, x
					+ (mirror ? -1 : 1) * 31, y + 0 - 6);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -38, y + 0 + 0, x
					+ (mirror ? -1 : 1) * 38, y + 0 + 0, x + (mirror ? -1 : 1)
					* -36, y + 0 + 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * 38, y + 0 + 0, x
					+ (mirror ? -1 : 1) * -36, y + 0 + 1, x + (mirror ? -1 : 1)
					* 36, y + 0 + 1);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -31, y + 0 - 6, x
					+ (mirror ? -1 : 1) * -28, y + 0 - 6, x + (mirror ? -1 : 1)
					* -3, y + 10 + 3);
			p.fillTriangle(x + (mirror ? -1 : 1) * -28, y + 0 - 6, x
					+ (mirror ? -1 : 1) * -3, y + 10 + 3, x + (mirror ? -1 : 1)
					* -3, y + 10 + 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * -3, y + 10 + 3, x
					+ (mirror ? -1 : 1) * -3, y + 10 + 1, x + (mirror ? -1 : 1)
					* 33, y + 0 - 6);
			p.fillTriangle(x + (mirror ? -1 : 1) * -3, y + 10 + 1, x
					+ (mirror ? -1 : 1) * 33, y + 0 - 6, x + (mirror ? -1 : 1)
					* 31, y + 0 - 8);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -38, y + 0 + 1, x
					+ (mirror ? -1 : 1) * -40, y + 0 + 1, x + (mirror ? -1 : 1)
					* 0, y - 10 - 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * -40, y + 0 + 1, x
					+ (mirror ? -1 : 1) * 0, y - 10 - 1, x + (mirror ? -1 : 1)
					* 1, y - 10 - 3);
			p.fillTriangle(x + (mirror ? -1 : 1) * 0, y - 10 - 1, x
					+ (mirror ? -1 : 1) * 1, y - 10 - 3, x + (mirror ? -1 : 1)
					* 35, y + 0 + 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * 1, y - 10 - 3, x
					+ (mirror ? -1 : 1) * 35, y + 0 + 1, x + (mirror ? -1 : 1)
					* 38, y + 0 + 1);
			p.setColor(borderColor);
			p.fillArc(x + (mirror ? -1 : 1) * 0 - 15, y + 0 - 5, 30, 3, 0, 360);
			break;
		case 2:
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 98, y - 30 - 1, 196, 63, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 91, y - 20 - 8, 183, 56, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 91, y - 20 - 6, 183, 53, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 88, y - 20 - 3, 176, 46, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 83, y - 20 - 1, 166, 43, 0,
					360);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -63, y - 10 - 3, x
					+ (mirror ? -1 : 1) * 61, y - 10 - 1, x + (mirror ? -1 : 1)
					* -71, y - 10 + 0);
			p.fillTriangle(x + (mirror ? -1 : 1) * 61, y - 10 - 1, x
					+ (mirror ? -1 : 1) * -71, y - 10 + 0, x + (mirror ? -1 : 1)
					* 71, y - 10 + 0);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -83, y + 0 + 0, x
					+ (mirror ? -1 : 1) * 83, y + 0 + 0, x + (mirror ? -1 : 1)
					* -81, y + 0 + 3);
			p.fillTriangle(x + (mirror ? -1 : 1) * 83, y + 0 + 0, x
					+ (mirror ? -1 : 1) * -81, y + 0 + 3, x + (mirror ? -1 : 1)
					* 81, y + 0 + 3);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -70, y - 10 + 0, x
					+ (mirror ? -1 : 1) * -63, y - 10 + 0, x + (mirror ? -1 : 1)
					* -6, y + 20 + 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * -63, y - 10 + 0, x
					+ (mirror ? -1 : 1) * -6, y + 20 + 1, x + (mirror ? -1 : 1)
					* -6, y + 20 + 0);
			p.fillTriangle(x + (mirror ? -1 : 1) * -6, y + 20 + 1, x
					+ (mirror ? -1 : 1) * -6, y + 20 + 0, x + (mirror ? -1 : 1)
					* 73, y - 10 - 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * -6, y + 20 + 0, x
					+ (mirror ? -1 : 1) * 73, y - 10 - 1, x + (mirror ? -1 : 1)
					* 70, y - 10 - 3);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -83, y + 0 + 3, x
					+ (mirror ? -1 : 1) * -90, y + 0 + 1, x + (mirror ? -1 : 1)
					* 1, y - 20 + 0);
			p.fillTriangle(x + (mirror ? -1 : 1) * -90, y + 0 + 1, x
					+ (mirror ? -1 : 1) * 1, y - 20 + 0, x + (mirror ? -1 : 1)
					* 3, y - 20 - 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * 1, y - 20 + 0, x
					+ (mirror ? -1 : 1) * 3, y - 20 - 1, x + (mirror ? -1 : 1)
					* 76, y + 0 + 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * 3, y - 20 - 1, x
					+ (mirror ? -1 : 1) * 76, y + 0 + 1, x + (mirror ? -1 : 1)
					* 86, y + 0 + 1);
			p.setColor(borderColor);
			p.fillArc(x + (mirror ? -1 : 1) * 0 - 33, y + 0 - 8, 66, 6, 0, 360);
			break;
		default:
			// Odd values alternate the outer rings to the second accent color
			if (num % 2 == 0) {
				p.setColor(borderColor);
			} else {
				p.setColor(mainColorAccent2);
			}
			p.fillArc((mirror ? -1 : 1) * 0 + x - 130, y - 30 - 8, 260, 80, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 121, y - 30 - 5, 243, 70, 0,
					360);
			if (num % 2 == 0) {
				p.setColor(borderColor);
			} else {
				p.setColor(mainColorAccent2);
			}
			p.fillArc((mirror ? -1 : 1) * 0 + x - 120, y - 30 - 3, 240, 66, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 116, y - 30 + 0, 233, 60, 0,
					360);
			if (num % 2 == 0) {
				p.setColor(borderColor);
			} else {
				p.setColor(mainColorAccent2);
			}
			p.fillArc((mirror ? -1 : 1) * 0 + x - 110, y - 20 - 6, 220, 53, 0,
					360);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -83, y - 10 - 6, x
					+ (mirror ? -1 : 1) * 81, y - 10 - 5, x + (mirror ? -1 : 1)
					* -95, y - 10 - 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * 81, y - 10 - 5, x
					+ (mirror ? -1 : 1) * -95, y - 10 - 1, x + (mirror ? -1 : 1)
					* 93, y - 10 - 3);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -110, y + 0 + 1, x
					+ (mirror ? -1 : 1) * 110, y + 0 + 0, x + (mirror ? -1 : 1)
					* -108, y + 0 + 5);
			p.fillTriangle(x + (mirror ? -1 : 1) * 110, y + 0 + 0, x
					+ (mirror ? -1 : 1) * -108, y + 0 + 5, x + (mirror ? -1 : 1)
					* 108, y + 0 + 5);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -91, y - 10 - 3, x
					+ (mirror ? -1 : 1) * -83, y - 10 - 3, x + (mirror ? -1 : 1)
					* -8, y + 20 + 8);
			p.fillTriangle(x + (mirror ? -1 : 1) * -83, y - 10 - 3, x
					+ (mirror ? -1 : 1) * -8, y + 20 + 8, x + (mirror ? -1 : 1)
					* -8, y + 20 + 3);
			p.fillTriangle(x + (mirror ? -1 : 1) * -8, y + 20 + 8, x
					+ (mirror ? -1 : 1) * -8, y + 20 + 3, x + (mirror ? -1 : 1)
					* 96, y - 10 - 5);
			p.fillTriangle(x + (mirror ? -1 : 1) * -8, y + 20 + 3, x
					+ (mirror ? -1 : 1) * 96, y - 10 - 5, x + (mirror ? -1 : 1)
					* 91, y - 10 - 6);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -110, y + 0 + 5, x
					+ (mirror ? -1 : 1) * -118, y + 0 + 3, x + (mirror ? -1 : 1)
					* 1, y - 20 - 3);
			p.fillTriangle(x + (mirror ? -1 : 1) * -118, y + 0 + 3, x
					+ (mirror ? -1 : 1) * 1, y - 20 - 3, x + (mirror ? -1 : 1)
					* 3, y - 20 - 8);
			p.fillTriangle(x + (mirror ? -1 : 1) * 1, y - 20 - 3, x
					+ (mirror ? -1 : 1) * 3, y - 20 - 8, x + (mirror ? -1 : 1)
					* 101, y + 0 + 3);
			p.fillTriangle(x + (mirror ? -1 : 1) * 3, y - 20 - 8, x
					+ (mirror ? -1 : 1) * 101, y + 0 + 3, x + (mirror ? -1 : 1)
					* 113, y + 0 + 3);
			p.setColor(borderColor);
			p.fillArc(x + (mirror ? -1 : 1) * 0 - 43, y - 10 - 1, 86, 10, 0,
					360);
			break;
		}
	}

	/**
	 * shape[0] is the opcode and the remaining entries are its arguments. The array must be long
	 * enough for that opcode or indexing throws; an empty array throws at shape[0]. Unknown
	 * opcodes draw nothing.
	 */
	public static void drawShapeCommand(CanvasPainter p, int x, int y,
			short[] shape, boolean mirror) {
		switch (shape[0]) {
		case -1:
			// Colour set here stays on the painter for every later command.
			p.setColorRgb(shape[1], shape[2], shape[3]);
			break;
		case 0:
			p.fillTriangle(x + (mirror ? -1 : 1) * shape[1], y + shape[2], x
					+ (mirror ? -1 : 1) * shape[3], y + shape[4], x
					+ (mirror ? -1 : 1) * shape[5], y + shape[6]);
			break;
		case 1:
			// shape[1] == 0 strokes the arc; any other value fills it. (shape[2], shape[3]) is the
			// centre offset and shape[4], shape[5] are the radii. Radii 10 and 5 give a 20x10 box
			// whose corner is 10 left of and 5 above the centre. Mirroring moves only the centre,
			// not the radii.
			if (shape[1] == 0) {
				p.strokeArc((mirror ? -1 : 1) * shape[2] + x - shape[4], y
						+ (shape[3] - shape[5]), shape[4] * 2, shape[5] * 2,
						shape[6], shape[7]);
			} else {
				p.fillArc((mirror ? -1 : 1) * shape[2] + x - shape[4], y
						+ (shape[3] - shape[5]), shape[4] * 2, shape[5] * 2,
						shape[6], shape[7]);
			}
			break;
		case 2:
			// shape[1], shape[2] give the centre and shape[3], shape[4] the half-width and
			// half-height, so the rectangle is twice those sizes.
			p.fillRect((mirror ? -1 : 1) * shape[1] + x - shape[3],
					(shape[2] - shape[4]) + y, shape[3] * 2, shape[4] * 2);
			break;
		case 3:
			p.drawLine(x + (mirror ? -1 : 1) * shape[1], y + shape[2], x
					+ (mirror ? -1 : 1) * shape[3], y + shape[4]);
			break;
		default:
			break;
		}
	}

	/**
	 * Commands run in array order, so a colour command (-1) must come before the shapes it should
	 * colour.
	 */
	public static void drawShapeCommands(CanvasPainter p, int x, int y,
			short[][] shapes, boolean mirror) {
		for (int i = 0; i < shapes.length; i++) {
			drawShapeCommand(p, x, y, shapes[i], mirror);
		}
	}

	public static void drawString(CanvasPainter p, int align, String s, int x, int y) { drawAlignedText(p, align, s, x, y); }

	/**
	 * align 2 centres the text on x, align 1 ends it at x, and any other value starts it at x.
	 * Each character is measured and drawn one by one: letters use effect 2, digits and the
	 * symbols in isLetter use effect 6. An empty string draws nothing; a null string throws at
	 * s.length().
	 */
	public static void drawAlignedText(CanvasPainter p, int align, String s,
			int x, int y) {
		int w = 0;
		// Find total width of string (2 = centered, 1 = right-aligned)
		if (align == 2 || align == 1) {
			for (int i = 0; i < s.length(); i++) {
				// The width is built from the same per-character widths that advance drawX below,
				// so the centred or right-aligned text ends where it was measured to end.
				if (isLetterText(s.substring(i, i + 1))) {
					w += ResourceManager.getInstance().getEffect(2)
							.getStringWidth(s.substring(i, i + 1));
				} else {
					w += ResourceManager.getInstance().getEffect(6)
							.getStringWidth(s.substring(i, i + 1));
				}
			}
		}

		int drawX = x;
		// Set x position based on alignment
		if (align == 2) {
			// Integer division rounds down: a width of 25 starts the text 12 pixels left of x.
			drawX = x - w / 2;
		}
		if (align == 1) {
			drawX = x - w;
		}
		// Draw the string
		for (int i = 0; i < s.length(); i++) {
			if (isLetterText(s.substring(i, i + 1))) {

				ResourceManager.getInstance().getEffect(2)
						.drawString(p, s.substring(i, i + 1), drawX, y);
				drawX += ResourceManager.getInstance().getEffect(2)
						.getStringWidth(s.substring(i, i + 1));
			} else {
				ResourceManager.getInstance().getEffect(6)
						.drawString(p, s.substring(i, i + 1), drawX, y);
				drawX += ResourceManager.getInstance().getEffect(6)
						.getStringWidth(s.substring(i, i + 1));
			}
		}
	}

	/**
	 * Draws a 3x3 grid with columns at x, x+110 and x+220 and rows 30 apart. Each value sits 30
	 * pixels right of its label, and the label is 5 pixels lower with anchor 3. statSet needs at
	 * least 9 entries. The indices are read row by row as 0,8,7 / 1,5,4 / 2,6,3, not in sequence.
	 */
	public static void drawStatTable(CanvasPainter p, byte[] statSet, int x,
			int y, int spacing) {

		ResourceManager.getInstance().getEffect(2)
				.drawStringAligned(p, Strings.hpShort, x,
						y + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[0]), x + 30, y + spacing);
		ResourceManager.getInstance().getEffect(2)
				.drawStringAligned(p, Strings.apShort, x + 110,
						y + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[8]), x + 140, y + spacing);
		ResourceManager.getInstance().getEffect(2)
				.drawStringAligned(p, Strings.lukShort, x + 220,
						y + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[7]), x + 250, y + spacing);

		ResourceManager.getInstance().getEffect(2)
				.drawStringAligned(p, Strings.strShort, x,
						y + 30 + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[1]), x + 30,
						y + 30 + spacing);
		ResourceManager.getInstance().getEffect(2)
				.drawStringAligned(p, Strings.defShort, x + 110,
						y + 30 + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[5]), x + 140,
						y + 30 + spacing);
		ResourceManager.getInstance().getEffect(2)
				.drawStringAligned(p, Strings.agiShort, x + 220,
						y + 30 + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[4]), x + 250,
						y + 30 + spacing);

		ResourceManager.getInstance().getEffect(2)
				.drawStringAligned(p, Strings.wisShort, x,
						y + 60 + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[2]), x + 30,
						y + 60 + spacing);
		ResourceManager.getInstance().getEffect(2)
				.drawStringAligned(p, Strings.resShort, x + 110,
						y + 60 + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[6]), x + 140,
						y + 60 + spacing);
		ResourceManager.getInstance().getEffect(2)
				.drawStringAligned(p, Strings.dexShort, x + 220,
						y + 60 + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[3]), x + 250,
						y + 60 + spacing);
	}

	/**
	 * Each row of triangles holds three indices into points, and each point is {x, y}, offset by
	 * (x, y) when drawn.
	 */
	private static void drawTriangles(CanvasPainter p, int[][] points,
			int[][] triangles, int x, int y) {
		for (int i = 0; i < triangles.length; i++) {
			p.fillTriangle(points[triangles[i][0]][0] + x,
					points[triangles[i][0]][1] + y, points[triangles[i][1]][0]
							+ x, points[triangles[i][1]][1] + y,
					points[triangles[i][2]][0] + x, points[triangles[i][2]][1]
							+ y);

		}
	}

	/**
	 * Every character not in this list counts as a letter, including spaces and other punctuation,
	 * so those draw with the letter effect.
	 */
	public static boolean isLetter(char c) { // Digits and these symbols are
												// not treated as letters
		char[] diffChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'+', '-', '/', '>', '(', ')', ':' };
		for (int i = 0; i < diffChars.length; i++) {
			if (c == diffChars[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true only when the point (rx, ry) lies strictly inside the box from (topX, topY) to
	 * (btmX, btmY). A point on an edge returns false.
	 */
	public static boolean rectsIntersect(int rx, int ry, int topX, int topY,
			int btmX, int btmY) {
		if (btmX > rx && btmY > ry && topX < rx && topY < ry) {
			return true;
		}
		return false;
	}

	public static boolean isLetterText(String s) {
		// Only the first character is checked. null gives false, and an empty string throws from
		// charAt(0).
		return s != null ? isLetter(s.charAt(0)) : false;
	}

	public static void drawIcon(CanvasPainter p, byte n, int x, int y) {
		// n 0 to 3 pick frames 3, 5, 7 and 1 of animation 31; any other n draws frame 0.
		int frame = 0;
		switch (n) {
		case 0:
			frame = 3;
			break;
		case 1:
			frame = 5;
			break;
		case 2:
			frame = 7;
			break;
		case 3:
			frame = 1;
			break;
		default:
			break;
		}
		ResourceManager.getInstance().getAnimationSilent(31)
				.paintFrame(p, frame, x, y);
	}

	/**
	 * Draws a closed outline in the current colour. Each segment starts where the previous one
	 * ended, and the shape spans about x-15 to x+15 and y-18 to y+16.
	 */
	public static void drawGemIcon(CanvasPainter p, int x, int y) {
		p.drawLine(x + 0, y + 0 - 1, x - 3, y - 10 + 0);
		p.drawLine(x - 3, y - 10 + 0, x + 0, y - 10 - 8);
		p.drawLine(x + 0, y - 10 - 8, x + 1, y - 10 + 0);
		p.drawLine(x + 1, y - 10 + 0, x + 0, y + 0 - 1);
		p.drawLine(x + 0, y + 0 - 1, x + 5, y + 0 - 8);
		p.drawLine(x + 5, y + 0 - 8, x + 15, y + 0 - 8);
		p.drawLine(x + 15, y + 0 - 8, x + 8, y + 0 - 1);
		p.drawLine(x + 8, y + 0 - 1, x + 0, y + 0 + 0);
		p.drawLine(x + 0, y + 0 + 0, x + 8, y + 0 + 0);
		p.drawLine(x + 8, y + 0 + 0, x + 15, y + 0 + 6);
		p.drawLine(x + 15, y + 0 + 6, x + 6, y + 0 + 6);
		p.drawLine(x + 6, y + 0 + 6, x + 0, y + 0 + 0);
		p.drawLine(x + 0, y + 0 + 0, x + 1, y + 0 + 8);
		p.drawLine(x + 1, y + 0 + 8, x + 0, y + 10 + 6);
		p.drawLine(x + 0, y + 10 + 6, x - 3, y + 0 + 8);
		p.drawLine(x - 3, y + 0 + 8, x + 0, y + 0 + 0);
		p.drawLine(x + 0, y + 0 + 0, x - 6, y + 0 + 6);
		p.drawLine(x - 6, y + 0 + 6, x - 15, y + 10 + 0);
		p.drawLine(x - 15, y + 10 + 0, x - 10, y + 0 + 1);
		p.drawLine(x - 10, y + 0 + 1, x - 1, y + 0 + 0);
		p.drawLine(x - 1, y + 0 + 0, x - 10, y + 0 + 0);
		p.drawLine(x - 10, y + 0 + 0, x - 15, y + 0 - 8);
		p.drawLine(x - 15, y + 0 - 8, x - 6, y + 0 - 6);
		p.drawLine(x - 6, y + 0 - 6, x + 0, y + 0 - 1);
	}

    public static void drawIcon(CanvasPainter canvas, int x, int y, int type) {
        // Draws one emblem from the drawEmblems row on its own: frame 4 for type 0, any other type
        // frame 7, always 50 right of x.
        ResourceManager.getInstance().getAnimationExSilent(30).paintFrame(canvas, type == 0 ? 4 : 7, x + 50, y);
    }

    public static void drawUnit(CanvasPainter artist, int swirl, int x, int iconId, int lineY, boolean iconMirror) {
        // Java's % keeps the sign of the dividend. A non-negative swirl gives -4..25 (for example
        // 35 gives 35 % 30 - 4 = 1), and a negative swirl gives -33..-4.
        int swirlId = (swirl % 30) - 4;
        // iconId is used as a horizontal offset here, so it flips with iconMirror. drawSymbol
        // below gets the raw swirl, not swirlId.
        drawSwirlDark(artist, swirlId, (iconMirror ? -1 : 1) * iconId + x, lineY, iconMirror);
        drawSymbol(artist, swirl, x, lineY, iconMirror);
    }

    public static void drawCursor(CanvasPainter canvas, int type, int x, int y, boolean mirror) {
        // Any type other than 0, 1 or 2 draws nothing.
        switch (type) {
            case 0:
                canvas.setColor(0xccffff);
                // The pale bar is painted before the white core so the core stays visible on top.
                // The centre bars use a zero offset and never move with mirror.
                canvas.fillRect((mirror ? -1 : 1) * 0 + x - 15, y - 380 - 5, 30, 386);
                canvas.setColor(0xffffff);
                canvas.fillRect((mirror ? -1 : 1) * 0 + x - 11, y - 380 - 3, 23, 383);
                canvas.setColor(0xccffff);
                // Mirroring swaps the two side rails. This one spans y-390..y+3 and the other
                // spans y-398..y+2, so mirror decides which side reaches higher.
                canvas.fillRect((mirror ? -1 : 1) * -21 + x - 3, y - 390 + 0, 6, 393);
                canvas.setColor(0xccffff);
                canvas.fillRect((mirror ? -1 : 1) * 21 + x - 3, y - 390 - 8, 6, 400);
                break;

            case 1:
                canvas.setColor(0xccffff);
                canvas.fillRect((mirror ? -1 : 1) * 0 + x - 8, y - 450 - 1, 16, 453);
                canvas.setColor(0xffffff);
                canvas.fillRect((mirror ? -1 : 1) * 0 + x - 6, y - 450 + 0, 13, 450);
                canvas.setColor(0xccffff);
                canvas.fillRect((mirror ? -1 : 1) * -13 + x - 1, y - 390 + 0, 3, 393);
                canvas.setColor(0xccffff);
                canvas.fillRect((mirror ? -1 : 1) * 13 + x - 1, y - 390 - 8, 3, 400);
                break;

            case 2:
                canvas.setColor(0xffffff);
                canvas.fillRect((mirror ? -1 : 1) * 0 + x - 3, y - 400 - 6, 6, 406);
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
    public static void drawBurst(CanvasPainter artist, int x, int y, int grid, boolean full, boolean large) {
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

    public static void drawLogo(CanvasPainter canvas, int x, int y, boolean flipped) {
        // Later triangles overlap earlier ones, so the call order sets the layering of the nine
        // facets.
        canvas.setColor(0x00CCFF);
        canvas.fillTriangle(x + (flipped ? -1 : 1) * -16, y + 0 - 3, x + (flipped ? -1 : 1) * 0, y - 60 - 1, x + (flipped ? -1 : 1) * 15, y + 0 - 1);

        canvas.setColor(0x00CCCC);
        canvas.fillTriangle(x + (flipped ? -1 : 1) * -26, y + 0 + 0, x + (flipped ? -1 : 1) * -56, y - 40 - 1, x + (flipped ? -1 : 1) * -3, y + 0 + 0);

        canvas.setColor(0x009999);
        canvas.fillTriangle(x + (flipped ? -1 : 1) * -1, y + 0 + 0, x + (flipped ? -1 : 1) * 15, y + 0 - 1, x + (flipped ? -1 : 1) * 46, y - 40 + 0);

        canvas.setColor(0x33FFFF);
        canvas.fillTriangle(x + (flipped ? -1 : 1) * -26, y + 0 + 0, x + (flipped ? -1 : 1) * -8, y + 0 + 0, x + (flipped ? -1 : 1) * -40, y - 50 - 1);

        canvas.setColor(0x66FFFF);
        canvas.fillTriangle(x + (flipped ? -1 : 1) * -6, y + 0 + 0, x + (flipped ? -1 : 1) * 20, y - 40 - 5, x + (flipped ? -1 : 1) * 15, y + 0 + 0);

        canvas.setColor(0x33FFFF);
        canvas.fillTriangle(x + (flipped ? -1 : 1) * -13, y + 0 + 0, x + (flipped ? -1 : 1) * 18, y + 0 + 0, x + (flipped ? -1 : 1) * 60, y - 20 - 1);

        canvas.setColor(0x66FFFF);
        canvas.fillTriangle(x + (flipped ? -1 : 1) * -33, y + 0 + 0, x + (flipped ? -1 : 1) * -8, y + 0 + 0, x + (flipped ? -1 : 1) * -58, y - 20 - 3);

        canvas.setColor(0x99FFFF);
        canvas.fillTriangle(x + (flipped ? -1 : 1) * -13, y + 0 + 0, x + (flipped ? -1 : 1) * 13, y + 0 - 1, x + (flipped ? -1 : 1) * -25, y - 20 - 5);

        canvas.setColor(0xCCFFFF);
        canvas.fillTriangle(x + (flipped ? -1 : 1) * 0, y + 0 - 1, x + (flipped ? -1 : 1) * 18, y + 0 + 0, x + (flipped ? -1 : 1) * 30, y - 20 - 6);
    }

    /**
     * colour selects the shape as well as the fill: 7, 4 or 3 triangles. Any other value draws
     * nothing.
     */
    public static void drawBanner(CanvasPainter canvas, int x, int y, boolean mirror, int colour) {
        switch (colour) {
            case 0:
                canvas.setColor(0xccffff);
                // The triangles form a strip: each call reuses the last two vertices of the one
                // before. Moving one point means editing it in up to three consecutive calls.
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -235, y - 230 - 5, x + (mirror ? -1 : 1) * -193, y - 170 - 5, x + (mirror ? -1 : 1) * -140, y - 110 + 0);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -193, y - 170 - 5, x + (mirror ? -1 : 1) * -140, y - 110 + 0, x + (mirror ? -1 : 1) * -75, y - 50 - 1);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -140, y - 110 + 0, x + (mirror ? -1 : 1) * -75, y - 50 - 1, x + (mirror ? -1 : 1) * -10, y + 0 - 5);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -75, y - 50 - 1, x + (mirror ? -1 : 1) * -10, y + 0 - 5, x + (mirror ? -1 : 1) * -78, y - 100 - 5);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -10, y + 0 - 5, x + (mirror ? -1 : 1) * -78, y - 100 - 5, x + (mirror ? -1 : 1) * -125, y - 150 + 0);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -78, y - 100 - 5, x + (mirror ? -1 : 1) * -125, y - 150 + 0, x + (mirror ? -1 : 1) * -175, y - 190 - 3);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -125, y - 150 + 0, x + (mirror ? -1 : 1) * -175, y - 190 - 3, x + (mirror ? -1 : 1) * -216, y - 220 - 8);
                break;
            case 1:
                canvas.setColor(0x990099);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -235, y - 230 - 5, x + (mirror ? -1 : 1) * -185, y - 180 - 1, x + (mirror ? -1 : 1) * -130, y - 110 - 6);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -185, y - 180 - 1, x + (mirror ? -1 : 1) * -130, y - 110 - 6, x + (mirror ? -1 : 1) * -43, y - 30 - 8);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -130, y - 110 - 6, x + (mirror ? -1 : 1) * -43, y - 30 - 8, x + (mirror ? -1 : 1) * -90, y - 100 + 0);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -43, y - 30 - 8, x + (mirror ? -1 : 1) * -90, y - 100 + 0, x + (mirror ? -1 : 1) * -135, y - 140 - 8);
                break;
            case 2:
                canvas.setColor(0xffffff);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -220, y - 220 - 3, x + (mirror ? -1 : 1) * -170, y - 170 + 0, x + (mirror ? -1 : 1) * -115, y - 100 - 5);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -170, y - 170 + 0, x + (mirror ? -1 : 1) * -115, y - 100 - 5, x + (mirror ? -1 : 1) * -28, y - 20 - 6);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -115, y - 100 - 5, x + (mirror ? -1 : 1) * -28, y - 20 - 6, x + (mirror ? -1 : 1) * -85, y - 80 - 5);
                break;
            default:
                break;
        }
    }

    /**
     * The frame uses the converted index, but lookup gets the raw byte. The effect sits 35 right
     * and 7 below the icon.
     */
    public static void drawNamedIcon(CanvasPainter canvas, byte index, int x, int y) {
        // Same first step as drawIndexedIcon; this method adds the effect on top.
        int id = ItemCodes.iconIndex(index);
        ResourceManager.getInstance().getAnimationSilent(42).paintFrame(canvas, id, x, y);
        ResourceManager.getInstance().getEffect(2).drawString(canvas, GameData.getSkillTable().getName(index), x + 30 + 5, y + 10 - 3);
    }

    /**
     * Draws one emblem from the drawEmblems row on its own: frame 6 for type 0, otherwise 9,
     * always 250 right of x.
     */
    public static void drawTeamIcon(CanvasPainter canvas, int x, int y, int type) {
        ResourceManager.getInstance().getAnimationExSilent(30).paintFrame(canvas, type == 0 ? 6 : 9, x + 250, y);
    }

    public static void drawWave(CanvasPainter canvas, int type, int x, int y, boolean mirror) {
        // type wraps every 3, so 4 draws case 1. A negative type leaves -1 or -2, falls to default
        // and draws nothing.
        switch (type % 3) {
            case 0:
                canvas.setColor(0x66FFFF);
                // The shapes in each case are triangle strips: consecutive calls share two
                // vertices.
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 1, y + 0 + 8, x + (mirror ? -1 : 1) * 25, y + 0 + 8, x + (mirror ? -1 : 1) * 40, y + 10 + 8);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 25, y + 0 + 8, x + (mirror ? -1 : 1) * 40, y + 10 + 8, x + (mirror ? -1 : 1) * 61, y + 10 + 1);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 40, y + 10 + 8, x + (mirror ? -1 : 1) * 61, y + 10 + 1, x + (mirror ? -1 : 1) * 41, y + 10 + 0);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 61, y + 10 + 1, x + (mirror ? -1 : 1) * 41, y + 10 + 0, x + (mirror ? -1 : 1) * 75, y + 0 - 1);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 41, y + 10 + 0, x + (mirror ? -1 : 1) * 75, y + 0 - 1, x + (mirror ? -1 : 1) * 66, y + 0 + 1);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 75, y + 0 - 1, x + (mirror ? -1 : 1) * 66, y + 0 + 1, x + (mirror ? -1 : 1) * 55, y + 0 - 8);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 66, y + 0 + 1, x + (mirror ? -1 : 1) * 55, y + 0 - 8, x + (mirror ? -1 : 1) * 36, y - 10 - 3);
                break;
            case 1:
                canvas.setColor(0x66FFFF);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 21, y - 50 + 0, x + (mirror ? -1 : 1) * -25, y - 50 + 0, x + (mirror ? -1 : 1) * -21, y - 40 - 5);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -25, y - 50 + 0, x + (mirror ? -1 : 1) * -21, y - 40 - 5, x + (mirror ? -1 : 1) * -48, y - 50 - 1);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -21, y - 40 - 5, x + (mirror ? -1 : 1) * -48, y - 50 - 1, x + (mirror ? -1 : 1) * -41, y - 40 - 1);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -48, y - 50 - 1, x + (mirror ? -1 : 1) * -41, y - 40 - 1, x + (mirror ? -1 : 1) * -85, y - 40 + 0);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -41, y - 40 - 1, x + (mirror ? -1 : 1) * -85, y - 40 + 0, x + (mirror ? -1 : 1) * -68, y - 30 - 5);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -85, y - 40 + 0, x + (mirror ? -1 : 1) * -68, y - 30 - 5, x + (mirror ? -1 : 1) * -93, y - 30 - 1);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -68, y - 30 - 5, x + (mirror ? -1 : 1) * -93, y - 30 - 1, x + (mirror ? -1 : 1) * -48, y - 30 + 0);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -93, y - 30 - 1, x + (mirror ? -1 : 1) * -48, y - 30 + 0, x + (mirror ? -1 : 1) * -68, y - 20 - 6);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * -48, y - 30 + 0, x + (mirror ? -1 : 1) * -68, y - 20 - 6, x + (mirror ? -1 : 1) * -31, y - 20 - 3);
                break;
            case 2:
                canvas.setColor(0x66FFFF);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 8, y - 80 - 6, x + (mirror ? -1 : 1) * 45, y - 80 - 3, x + (mirror ? -1 : 1) * 33, y - 70 - 5);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 45, y - 80 - 3, x + (mirror ? -1 : 1) * 33, y - 70 - 5, x + (mirror ? -1 : 1) * 78, y - 70 - 5);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 33, y - 70 - 5, x + (mirror ? -1 : 1) * 78, y - 70 - 5, x + (mirror ? -1 : 1) * 43, y - 60 - 3);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 78, y - 70 - 5, x + (mirror ? -1 : 1) * 43, y - 60 - 3, x + (mirror ? -1 : 1) * 56, y - 60 - 1);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 43, y - 60 - 3, x + (mirror ? -1 : 1) * 56, y - 60 - 1, x + (mirror ? -1 : 1) * 25, y - 40 - 6);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 56, y - 60 - 1, x + (mirror ? -1 : 1) * 25, y - 40 - 6, x + (mirror ? -1 : 1) * 8, y - 40 - 8);
                canvas.fillTriangle(x + (mirror ? -1 : 1) * 25, y - 40 - 6, x + (mirror ? -1 : 1) * 8, y - 40 - 8, x + (mirror ? -1 : 1) * -20, y - 40 + 0);
                break;
            default:
                break;
        }
    }

    public static void drawGem(CanvasPainter canvas, int x, int y, boolean mirror) {
        // Four layers, black, 0x999999, 0xcccccc and white, each made of two triangles sharing an
        // edge. They are painted back to front, so each lighter layer covers part of the previous
        // one.
        canvas.setColor(0);
        canvas.fillTriangle(x + (mirror ? -1 : 1) * -71, y - 20 - 1, x + (mirror ? -1 : 1) * -40, y + 10 + 1, x + (mirror ? -1 : 1) * 170, y - 40 - 6);
        canvas.fillTriangle(x + (mirror ? -1 : 1) * -40, y + 10 + 1, x + (mirror ? -1 : 1) * 170, y - 40 - 6, x + (mirror ? -1 : 1) * 56, y + 0 + 3);
        canvas.setColor(0x999999);
        canvas.fillTriangle(x + (mirror ? -1 : 1) * -36, y + 0 + 8, x + (mirror ? -1 : 1) * -63, y - 20 + 0, x + (mirror ? -1 : 1) * 53, y + 0 + 1);
        canvas.fillTriangle(x + (mirror ? -1 : 1) * -63, y - 20 + 0, x + (mirror ? -1 : 1) * 53, y + 0 + 1, x + (mirror ? -1 : 1) * 146, y - 40 - 1);
        canvas.setColor(0xcccccc);
        canvas.fillTriangle(x + (mirror ? -1 : 1) * -48, y + 0 - 8, x + (mirror ? -1 : 1) * -35, y + 0 + 8, x + (mirror ? -1 : 1) * 106, y - 20 - 1);
        canvas.fillTriangle(x + (mirror ? -1 : 1) * -35, y + 0 + 8, x + (mirror ? -1 : 1) * 106, y - 20 - 1, x + (mirror ? -1 : 1) * 48, y + 0 + 1);
        canvas.setColor(0xffffff);
        canvas.fillTriangle(x + (mirror ? -1 : 1) * -36, y + 0 + 3, x + (mirror ? -1 : 1) * -35, y + 0 + 8, x + (mirror ? -1 : 1) * 71, y + 0 - 5);
        canvas.fillTriangle(x + (mirror ? -1 : 1) * -35, y + 0 + 8, x + (mirror ? -1 : 1) * 71, y + 0 - 5, x + (mirror ? -1 : 1) * 48, y + 0 + 1);
    }

    /**
     * Case 0 is a five-triangle strip, cases 1 and 2 are a single triangle each, and any other id
     * draws nothing.
     */
    public static void drawHilt(CanvasPainter artist, int x, int y, boolean mirror, int id) {
        switch (id) {
            case 0:
                artist.setColor(0xccccff);
                artist.fillTriangle(x + (mirror ? -1 : 1) * -188, y - 60 - 6, x + (mirror ? -1 : 1) * -30, y - 40 - 5, x + (mirror ? -1 : 1) * 35, y - 30 + 0);
                artist.fillTriangle(x + (mirror ? -1 : 1) * -30, y - 40 - 5, x + (mirror ? -1 : 1) * 35, y - 30 + 0, x + (mirror ? -1 : 1) * 60, y - 30 - 6);
                artist.fillTriangle(x + (mirror ? -1 : 1) * 35, y - 30 + 0, x + (mirror ? -1 : 1) * 60, y - 30 - 6, x + (mirror ? -1 : 1) * 48, y + 0 + 5);
                artist.fillTriangle(x + (mirror ? -1 : 1) * 60, y - 30 - 6, x + (mirror ? -1 : 1) * 48, y + 0 + 5, x + (mirror ? -1 : 1) * -123, y + 10 + 8);
                artist.fillTriangle(x + (mirror ? -1 : 1) * 48, y + 0 + 5, x + (mirror ? -1 : 1) * -123, y + 10 + 8, x + (mirror ? -1 : 1) * -121, y + 30 + 6);
                break;
            case 1:
                artist.setColor(0x333333);
                artist.fillTriangle(x + (mirror ? -1 : 1) * 108, y - 40 - 3, x + (mirror ? -1 : 1) * -218, y + 50 + 1, x + (mirror ? -1 : 1) * 86, y - 10 - 1);
                break;
            case 2:
                artist.setColor(0xffffff);
                artist.fillTriangle(x + (mirror ? -1 : 1) * -251, y + 50 + 8, x + (mirror ? -1 : 1) * -23, y + 0 - 1, x + (mirror ? -1 : 1) * 55, y - 10 + 0);
                break;
            default:
                break;
        }
    }

    /**
     * Same frame lookup as drawNamedIcon, without the extra effect.
     */
    public static void drawIndexedIcon(CanvasPainter canvas, byte index, int x, int y) {
        int id = ItemCodes.iconIndex(index);
        ResourceManager.getInstance().getAnimationSilent(42).paintFrame(canvas, id, x, y);
    }

    public static void drawEmblems(CanvasPainter canvas, int x, int y, int mode) {
        // Mode 0 uses frames 4, 6, 5 and mode 1 uses 7, 9, 8, at the same offsets 50, 250 and 160.
        // Any other mode draws nothing.
        switch (mode) {
            case 0:
                ResourceManager.getInstance().getAnimationExSilent(30).paintFrame(canvas, 4, x + 50, y);
                ResourceManager.getInstance().getAnimationExSilent(30).paintFrame(canvas, 6, x + 250, y);
                ResourceManager.getInstance().getAnimationExSilent(30).paintFrame(canvas, 5, x + 160, y);
                break;
            case 1:
                ResourceManager.getInstance().getAnimationExSilent(30).paintFrame(canvas, 7, x + 50, y);
                ResourceManager.getInstance().getAnimationExSilent(30).paintFrame(canvas, 9, x + 250, y);
                ResourceManager.getInstance().getAnimationExSilent(30).paintFrame(canvas, 8, x + 160, y);
                break;
            default:
                break;
        }
    }

    /**
     * Draws one of three wave frames chosen by frame % 3. Frame 3 gives case 0 and frame 4 gives
     * case 1. Frame 5 gives remainder 2, which has no case and draws nothing. In Java a negative
     * frame gives a negative remainder (for example -1), which also draws nothing.
     */
    public static void drawWaveFrame(CanvasPainter p, int frame, int x, int y, boolean flipped) {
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
    public static void drawFixedFigure(CanvasPainter p, int x, int y, boolean flipped) {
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
    public static void drawVariantSprite(CanvasPainter p, int x, int y, boolean flipped, int variant) {
        // Runs before the switch, so it is called for every variant, including those that draw
        // nothing. No other method here calls it.
        Level.clipToScreen(p);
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
    public static void drawBadge(CanvasPainter p, int frame, int x, int y) {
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
    public static void drawPatternShifted(CanvasPainter p, int frame, int x, int y, boolean flipped) {
        drawPattern(p, frame, x + 10, y, flipped);
    }
    /**
     * Three parts, each a black two-triangle strip followed by lighter single triangles painted on
     * top. Moving a black strip after its fills would cover them.
     */
    public static void drawHeroPose(CanvasPainter p, int x, int y, boolean flipped) {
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

    public static void drawHelm(CanvasPainter painter, int p1, int p2, boolean adjust, int p3) {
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

    public static void drawMedal(CanvasPainter painter, int p1, int p2, int p3) {
        // The step is raised for the stroked rings and set back to 1 on every path, including p3
        // values outside 0 to 5 that draw nothing. It is reset to 1, not to whatever it was before
        // the call.
        Drawing.setStep(2);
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
        Drawing.setStep(1);
    }

    public static void drawPattern(CanvasPainter painter, int pattern, int x, int y, boolean larger) {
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

    public static void drawPlume(CanvasPainter painter, int x, int y, boolean adjust, int p3) {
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

    private static void drawCrest(CanvasPainter painter, int crestVariant, int x, int y) {
        // Each T row holds three indexes into the P list of the same letter: PA has 8 points so TA
        // uses 0 to 7, and PB has 11 so TB uses 0 to 10. Adding or removing a point means
        // renumbering the triangles that follow it.
        final int[][] PA = {{-13,-20}, {-5,-10}, {-3,-16}, {5,-6}, { 9,-9}, {13,0}, {1,-3}, {-6,-11}};
        final int[][] TA = {{0,1,7}, {1,6,7}, {1,2,6}, {2,3,6}, {3,4,5}, {3,5,6}};
        final int[][] PB = {{-16,-5}, {-13,-5}, {-10,-10}, {-6,-6}, {0,-16}, {5,-6}, {10,-10}, {11,-5}, {16,-5}, {13,0}, {-11,0}};
        final int[][] TB = {{0,1,10}, {1,2,3}, {1,3,10}, {3,9,10}, {3,4,5}, {3,5,9}, {5,6,7}, {7,8,9}, {5,7,9}};
        final int[][] PC = {{-13,-1}, {-9,-9}, {-5,-6}, {3,-16}, {3,-11}, {13,-21}, {6,-11}, {0,-3}};
        final int[][] TC = {{0,1,2}, {0,2,7}, {2,3,7}, {3,4,7}, {4,6,7}, {4,5,6}};
        // One colour is set for all three crest shapes, through Level rather than straight on
        // the painter.
        Level.setColor(painter, 0xffffff);

        // Remainder 3 and negative variants match none of these tests and draw nothing. At most
        // one test can match, so only one shape is drawn per call.
        if ((crestVariant % 4) == 0)
            drawTriangles(painter, PA, TA, x-30, y);
        if ((crestVariant % 4) == 1)
            drawTriangles(painter, PB, TB, x, y);
        if ((crestVariant % 4) == 2)
            drawTriangles(painter, PC, TC, x+30, y);
    }

    public static void drawBanner(CanvasPainter painter, int variant, int x, int y, boolean adjust) {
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

    // Draws figure shapeType anchored at (p1, p2); bMirror flips it horizontally around p1.
    public static void drawShape(CanvasPainter p, int p1, int p2, boolean bMirror, int shapeType) 

    {
        // Every x is p1 + m * dx, where m is -1 when bMirror is set and 1 otherwise. y is never
        // negated, so the flip is horizontal only. For example, dx = -26 with p1 = 100 gives x =
        // 74, or 126 mirrored. Each y offset is written as two terms, so p2 - 10 - 6 is p2 - 16.
        // Calls run in order and each fill covers earlier ones where they overlap, so reordering
        // calls changes which piece shows on top. A colour stays in effect for every call up to
        // the next setColor.
        switch (shapeType) {
            // Any shapeType other than 0 to 4 draws nothing, raises no error and leaves the
            // painter's colour unchanged.
            default:
                break;

            // Figure 0 is the smallest. Its x offsets run from -36 to 38 and its y from p2 - 65 to
            // p2 + 6. With bMirror the x span becomes p1 - 38 to p1 + 36.
            case 0:
                p.setColor(0x6666); //fill triangle 1a
                // These four calls form a strip: each triangle reuses the last two corners of the
                // one before. So (-26,5), (-36,-8), (-6,6) is followed by (-36,-8), (-6,6),
                // (-25,-16). Moving a shared corner means editing every call that lists it, or
                // gaps and overlaps appear between the pieces.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-26, p2 + 0 + 5,  p1 + ((bMirror)?-1:1)*-36, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 + 0 - 8,  p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 6,  p1 + ((bMirror)?-1:1)*-25, p2 - 10 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-25, p2 - 10 - 6, p1 + ((bMirror)?-1:1)*-11, p2 + 0 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-25, p2 - 10 - 6,  p1 + ((bMirror)?-1:1)*-11, p2 + 0 - 8,  p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 5 );
                p.setColor(0x9999); //fill triangle 1b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*1, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*11, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*-5, p2 - 40 + 0 );
                // This call and the one above share the edge from (11,1) to (-5,-40), which
                // together fill a four-sided piece. Keep the shared corners identical in both
                // calls, as in the other two-call pairs in this method.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*11, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*-5, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*1, p2 + 0 + 0 );
                p.setColor(0xcccc); //fill triangle 2
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-15, p2 - 60 - 5, p1 + ((bMirror)?-1:1)*1, p2 - 50 - 1, p1 + ((bMirror)?-1:1)*-5, p2 - 30 - 8 );
                p.setColor(0x6666); //fill triangle 4a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-16, p2 - 30 - 6, p1 + ((bMirror)?-1:1)*-5, p2 - 30 - 8, p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 - 30 - 8, p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*3, p2 + 0 + 3);
                p.setColor(0x9999); //fill triangle 4b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-13, p2 - 60 - 5, p1 + ((bMirror)?-1:1)*-18, p2 - 30 - 6, p1 + ((bMirror)?-1:1)*-3, p2 - 30 - 8 );
                p.setColor(0xcccc); //fill triangle 3b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-26, p2 + 0 - 1, p1 + ((bMirror)?-1:1)*-33, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*-16, p2 + 0 - 8 );
                p.setColor(0x66ffcc); //fill triangle 3a
                // Drawn after fill triangle 3b and sharing its corner (-33,-18), so 3a covers 3b
                // where the two meet.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*-18, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*-18, p2 + 0 - 6 );
                p.setColor(0x9999); //fill triangle 5
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-25, p2 + 0 - 3, p1 + ((bMirror)?-1:1)*-15, p2 - 10 + 0, p1 + ((bMirror)?-1:1)*-13, p2 + 0 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-15, p2 - 10 + 0, p1 + ((bMirror)?-1:1)*-13, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6);
                p.setColor(0xcccc); //fill triangle 6
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-18, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*-18, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-18, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 - 3, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6 );
                p.setColor(0x6666); //fill triangle 7a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*5, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 3, p1 + ((bMirror)?-1:1)*13, p2 - 30 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 + 0 + 3,p1 + ((bMirror)?-1:1)*13, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*3, p2 + 0 + 6);
                p.setColor(0xcccc); //fill triangle 7b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*5, p2 - 30 - 8, p1 + ((bMirror)?-1:1)*21, p2 - 50 - 5, p1 + ((bMirror)?-1:1)*18, p2 - 30 - 1);
                p.setColor(0x33ffcc); //fill triangle 7c
                p.fillTriangle(p1 + ((bMirror)?-1:1)*21, p2 - 50 - 8, p1 + ((bMirror)?-1:1)*13, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*25, p2 - 20 - 5);
                p.setColor(0x9999); //fill triangle 8
                p.fillTriangle(p1 + ((bMirror)?-1:1)*13, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*25, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*3, p2 + 0 + 6);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*25, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*3, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*10, p2 + 0 + 1 );
                p.setColor(0x9999); //fill triangle 9
                p.fillTriangle(p1 + ((bMirror)?-1:1)*23, p2 - 10 - 1, p1 + ((bMirror)?-1:1)*6, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*25, p2 + 0 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*25,  p2 + 0 - 1, p1 + ((bMirror)?-1:1)*11, p2 + 0 + 6);
                p.setColor(0x33ffcc); //fill triangle 9a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*38, p2 - 10 - 5, p1 + ((bMirror)?-1:1)*23, p2 - 10 - 1, p1 + ((bMirror)?-1:1)*25, p2 + 0 + 0);
                p.setColor(0x9999); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*38, p2 - 10 - 3, p1 + ((bMirror)?-1:1)*23, p2 + 0 - 1, p1 + ((bMirror)?-1:1)*35, p2 + 0 + 3 );
                p.setColor(0x6666); //fill triangle 10
                p.fillTriangle(p1 + ((bMirror)?-1:1)*36, p2 + 0 + 3, p1 + ((bMirror)?-1:1)*25,  p2 + 0 - 1, p1 + ((bMirror)?-1:1)*21, p2 + 0 + 6);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*25, p2 + 0 - 1, p1 + ((bMirror)?-1:1)*21, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*11, p2 + 0 + 5);
                p.setColor(0xcccc); //fill triangle 11a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*5, p2 - 20 - 8, p1 + ((bMirror)?-1:1)*-10, p2 - 10 - 6, p1 + ((bMirror)?-1:1)*0, p2 - 10 - 6 );
                p.setColor(0x66ffcc); //fill triangle 11b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*11, p2 - 10 + 0, p1 + ((bMirror)?-1:1)*0, p2 - 10 - 6 );
                p.setColor(0x9999);//fill triangle 12
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 - 10 - 6, p1 + ((bMirror)?-1:1)*0, p2 + 0 - 3, p1 + ((bMirror)?-1:1)*10, p2 - 10 + 0);
                p.setColor(0x6666); //fill triangle 13
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-8, p2 - 10 - 1, p1 + ((bMirror)?-1:1)*0, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 5 );
                p.setColor(0x3333); //fill triangle 14
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*1, p2 + 0 + 6 );
                p.setColor(0x6666); //fill triangle 15
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 + 0 + 0, p1 + ((bMirror)?-1:1)*10, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*10, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*5, p2 + 0 + 5 );
                p.setColor(0xffffff);//fill triangle 16
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*-16, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*-3, p2 + 0 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-16, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*-3, p2 + 0 - 6, p1 + ((bMirror)?-1:1)*-10, p2 - 10 + 0);
                p.setColor(0x33ffcc);//fill triangle 17
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 40 - 5, p1 + ((bMirror)?-1:1)*13, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 - 30 - 3  );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*13, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*11, p2 - 40 - 3 );
                p.setColor(0xffffff);//fill triangle 18a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*38, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*20, p2 + 0 + 3, p1 + ((bMirror)?-1:1)*38, p2 + 0 - 3);
                p.setColor(0xffffff);//fill triangle 18b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-21, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*-15, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*-31, p2 + 0 + 0);
                break;

            // Figure 1 reaches x offsets from -101 to 118 and y from p2 - 173 to p2 + 16, so it is
            // far wider than figure 0. With bMirror the x span becomes p1 - 118 to p1 + 101.
            case 1:
                p.setColor(0x6666); //fill triangle 1a
                // The pieces from here through fill triangle 15 are repeated call for call in case
                // 2. Case 3 repeats them too, except its fill triangle 11, which starts at (10, p2
                // - 60) instead of (6, p2 - 55). Case 4 repeats only this first strip. A change
                // here alters figure 1 alone.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-55, p2 + 10 + 1,  p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5,  p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3,  p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-46, p2 - 30 + 0 );
                p.setColor(0x9999); //fill triangle 2a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*5, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*5, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-16, p2 - 80 - 1);
                p.setColor(0xcccc); //fill triangle 2b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 120 - 3, p1 + ((bMirror)?-1:1)*1, p2 - 90 - 5, p1 + ((bMirror)?-1:1)*-15, p2 - 80 + 0 );
                p.setColor(0x6666); //fill triangle 3a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-38, p2 - 70 - 1, p1 + ((bMirror)?-1:1)*-13, p2 - 80 - 3, p1 + ((bMirror)?-1:1)*-8, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-13, p2 - 80 - 3, p1 + ((bMirror)?-1:1)*-8, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 8 );
                p.setColor(0x9999); //fill triangle 3b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 120 - 5, p1 + ((bMirror)?-1:1)*-41, p2 - 60 - 8, p1 + ((bMirror)?-1:1)*-13, p2 - 80 + 0);
                p.setColor(0xcccc); //fill triangle 4b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-53, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*-68, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-33, p2 - 10 - 8 );
                p.setColor(0x66ffcc); //fill triangle 4a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-68, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-36, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 5 );
                p.setColor(0x9999); //fill triangle 5
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 + 0 - 6, p1 + ((bMirror)?-1:1)*-30, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-26, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-30, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-26, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 3);
                p.setColor(0xcccc); //fill triangle 6
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 5);
                p.setColor(0x6666); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 80 - 1, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 8, p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 8,  p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 3);
                p.setColor(0xcccc); //fill triangle 9a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 80 + 0, p1 + ((bMirror)?-1:1)*43, p2 - 110 - 6, p1 + ((bMirror)?-1:1)*36, p2 - 60 - 5);
                p.setColor(0x33ffcc); //fill triangle 9c
                p.fillTriangle(p1 + ((bMirror)?-1:1)*43, p2 - 120 - 1, p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*50, p2 - 50 - 1 );
                p.setColor(0x9999); //fill triangle 9
                p.fillTriangle(p1 + ((bMirror)?-1:1)*26, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*50, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*50, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*20, p2 + 0 + 5 );
                p.setColor(0x9999); //fill triangle 10
                p.fillTriangle(p1 + ((bMirror)?-1:1)*46, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*16, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*16, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*25, p2 + 10 + 3);
                p.setColor(0x33ffcc); //fill triangle 10a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*78, p2 - 30 - 1, p1 + ((bMirror)?-1:1)*46, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 1);
                p.setColor(0x9999); //fill triangle 10b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*76, p2 - 20 - 8, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*71, p2 + 0 + 6);
                p.setColor(0x6666); //fill triangle 13b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*73, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*43, p2 + 10 + 3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*43, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*25, p2 + 10 + 1);
                p.setColor(0xcccc); //fill triangle 13
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 50 - 5, p1 + ((bMirror)?-1:1)*-20, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*0, p2 - 30 - 3 );
                p.setColor(0x66ffcc); //fill triangle 13a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 50 - 6, p1 + ((bMirror)?-1:1)*25, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-1, p2 - 30 - 1 );
                p.setColor(0x9999);//fill triangle 14
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*0, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*21, p2 - 20 - 1);
                p.setColor(0x3333); //fill triangle 14a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-20, p2 - 30 - 1, p1 + ((bMirror)?-1:1)*0, p2 + 10 + 6, p1 + ((bMirror)?-1:1)*-1, p2 + 0 - 8);
                p.setColor(0x6666); //fill triangle 15
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*23, p2 - 20 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*23, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5);
                p.setColor(0x33ffcc); //fill triangle 16
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-80, p2 - 130 - 1, p1 + ((bMirror)?-1:1)*-61, p2 - 120 - 6, p1 + ((bMirror)?-1:1)*-71, p2 - 110 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-61, p2 - 120 - 6, p1 + ((bMirror)?-1:1)*-71, p2 - 110 - 3,  p1 + ((bMirror)?-1:1)*-60, p2 - 100 - 3 );
                p.setColor(0x33ffcc); //fill triangle 17
                p.fillTriangle(p1 + ((bMirror)?-1:1)*26, p2 - 150 - 1, p1 + ((bMirror)?-1:1)*43, p2 - 170 - 3, p1 + ((bMirror)?-1:1)*25, p2 - 130 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*43, p2 - 170 - 3, p1 + ((bMirror)?-1:1)*25, p2 - 130 - 1, p1 + ((bMirror)?-1:1)*40, p2 - 140 - 5);
                p.setColor(0xffcc); //fill triangle 18
                p.fillTriangle(p1 + ((bMirror)?-1:1)*103, p2 - 40 - 8 , p1 + ((bMirror)?-1:1)*83, p2 - 40 - 8, p1 + ((bMirror)?-1:1)*118, p2 - 60 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*83, p2 - 40 - 8, p1 + ((bMirror)?-1:1)*118, p2 - 60 - 6 , p1 + ((bMirror)?-1:1)*101,  p2 - 60 - 3);
                p.setColor(0xffcc); //fill triangle 19
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-101, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-76, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*-93, p2 - 30 - 3 );
                break;

            // Figure 2 draws the body of figure 1, then small separate pieces, two arcs and a tall
            // strip. It spans y from p2 - 296 to p2 + 16, about 312 rows, and x offsets from -118
            // to 138.
            case 2:
                p.setColor(0x6666); //fill triangle 1a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-55, p2 + 10 + 1,  p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5,  p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3,  p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-46, p2 - 30 + 0 );
                p.setColor(0x9999); //fill triangle 2a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*5, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*5, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-16, p2 - 80 - 1);
                p.setColor(0xcccc); //fill triangle 2b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 120 - 3, p1 + ((bMirror)?-1:1)*1, p2 - 90 - 5, p1 + ((bMirror)?-1:1)*-15, p2 - 80 + 0 );
                p.setColor(0x6666); //fill triangle 3a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-38, p2 - 70 - 1, p1 + ((bMirror)?-1:1)*-13, p2 - 80 - 3, p1 + ((bMirror)?-1:1)*-8, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-13, p2 - 80 - 3, p1 + ((bMirror)?-1:1)*-8, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 8 );
                p.setColor(0x9999); //fill triangle 3b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 120 - 5, p1 + ((bMirror)?-1:1)*-41, p2 - 60 - 8, p1 + ((bMirror)?-1:1)*-13, p2 - 80 + 0);
                p.setColor(0xcccc); //fill triangle 4b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-53, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*-68, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-33, p2 - 10 - 8 );
                p.setColor(0x66ffcc); //fill triangle 4a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-68, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-36, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 5 );
                p.setColor(0x9999); //fill triangle 5
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 + 0 - 6, p1 + ((bMirror)?-1:1)*-30, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-26, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-30, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-26, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 3);
                p.setColor(0xcccc); //fill triangle 6
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 5);
                p.setColor(0x6666); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 80 - 1, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 8, p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 8,  p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 3);
                p.setColor(0xcccc); //fill triangle 9a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 80 + 0, p1 + ((bMirror)?-1:1)*43, p2 - 110 - 6, p1 + ((bMirror)?-1:1)*36, p2 - 60 - 5);
                p.setColor(0x33ffcc); //fill triangle 9c
                p.fillTriangle(p1 + ((bMirror)?-1:1)*43, p2 - 120 - 1, p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*50, p2 - 50 - 1 );
                p.setColor(0x9999); //fill triangle 9
                p.fillTriangle(p1 + ((bMirror)?-1:1)*26, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*50, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*50, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*20, p2 + 0 + 5 );
                p.setColor(0x9999); //fill triangle 10
                p.fillTriangle(p1 + ((bMirror)?-1:1)*46, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*16, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*16, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*25, p2 + 10 + 3);
                p.setColor(0x33ffcc); //fill triangle 10a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*78, p2 - 30 - 1, p1 + ((bMirror)?-1:1)*46, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 1);
                p.setColor(0x9999); //fill triangle 10b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*76, p2 - 20 - 8, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*71, p2 + 0 + 6);
                p.setColor(0x6666); //fill triangle 13b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*73, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*43, p2 + 10 + 3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*43, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*25, p2 + 10 + 1);
                p.setColor(0xcccc); //fill triangle 13
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 50 - 5, p1 + ((bMirror)?-1:1)*-20, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*0, p2 - 30 - 3 );
                p.setColor(0x66ffcc); //fill triangle 13a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 50 - 6, p1 + ((bMirror)?-1:1)*25, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-1, p2 - 30 - 1 );
                p.setColor(0x9999);//fill triangle 14
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*0, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*21, p2 - 20 - 1);
                p.setColor(0x3333); //fill triangle 14a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-20, p2 - 30 - 1, p1 + ((bMirror)?-1:1)*0, p2 + 10 + 6, p1 + ((bMirror)?-1:1)*-1, p2 + 0 - 8);
                p.setColor(0x6666); //fill triangle 15
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*23, p2 - 20 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*23, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5);
                p.setColor(0xffffff); //fill triangle 16
                // From here on, each piece sits outside the body drawn above and has a colour set
                // for it alone.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-95, p2 - 160 - 1, p1 + ((bMirror)?-1:1)*-103, p2 - 160 + 0,  p1 + ((bMirror)?-1:1)*-91, p2 - 150 + 0);
                p.setColor(0xffffff); //fill triangle 18
                p.fillTriangle(p1 + ((bMirror)?-1:1)*58, p2 - 170 - 3, p1 + ((bMirror)?-1:1)*48, p2 - 150 - 6, p1 + ((bMirror)?-1:1)*63, p2 - 170 + 0 );
                p.setColor(0xffffff);//fill triangle 20
                p.fillTriangle(p1 + ((bMirror)?-1:1)*126, p2 - 80 - 1, p1 + ((bMirror)?-1:1)*136, p2 - 80 + 0, p1 + ((bMirror)?-1:1)*138, p2 - 90 + 0);
                p.setColor(0xffffff); //fill triangle 17
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-118, p2 - 80 - 8, p1 + ((bMirror)?-1:1)*-105, p2 - 70 - 6, p1 + ((bMirror)?-1:1)*-113, p2 - 70 - 5 );
                p.setColor(0x99ffff); //fill arc 1
                // The factor (bMirror ? -1 : 1) is multiplied by 0, so this arc never moves when
                // bMirror is set. The figure still lines up because the arc is centred on p1: a
                // left edge of -23 and a width of 46 span p1 - 23 to p1 + 23, which the flip maps
                // onto itself.
                p.fillArc(  (bMirror ? -1 : 1) * 0 + p1 + -23, p2 + -290 - 6, 46, 43, 0, 360 );
                p.setColor(0xffffff); //fill arc 2
                // bMirror does not move this arc either. A left edge of -16 and a width of 33 span
                // p1 - 16 to p1 + 17, one pixel wider on the right, and it keeps that offset in
                // both facings.
                p.fillArc(  (bMirror ? -1 : 1) * 0 + p1 + -16, p2 + -290 + 0, 33, 30, 0, 360 );
                p.setColor(0xffffff); //fill triangle 17
                // This eight-call strip runs from p2 - 273 down to p2 - 160. Each call drops the
                // first corner of the previous one and adds a new one. It is drawn after both
                // arcs, which reach down to p2 - 253, so the strip shows on top where they
                // overlap.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 - 270 - 1, p1 + ((bMirror)?-1:1)*11, p2 - 270 - 3,  p1 + ((bMirror)?-1:1)*-10, p2 - 240 - 8);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*11, p2 - 270 - 3,  p1 + ((bMirror)?-1:1)*-10, p2 - 240 - 8, p1 + ((bMirror)?-1:1)*-5, p2 - 230 - 8);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-10, p2 - 240 - 8,  p1 + ((bMirror)?-1:1)*-5, p2 - 230 - 8,  p1 + ((bMirror)?-1:1)*-35, p2 - 230 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 - 230 - 8, p1 + ((bMirror)?-1:1)*-35, p2 - 230 - 8, p1 + ((bMirror)?-1:1)*-20, p2 - 230 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-35, p2 - 230 - 8, p1 + ((bMirror)?-1:1)*-20, p2 - 230 - 6,  p1 + ((bMirror)?-1:1)*-50, p2 - 210 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-20, p2 - 230 - 6,   p1 + ((bMirror)?-1:1)*-50, p2 - 210 - 5,  p1 + ((bMirror)?-1:1)*-21, p2 - 230 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 - 210 - 5,  p1 + ((bMirror)?-1:1)*-21, p2 - 230 - 1, p1 + ((bMirror)?-1:1)*-31, p2 - 220 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-21, p2 - 230 - 1, p1 + ((bMirror)?-1:1)*-31, p2 - 220 - 8, p1 + ((bMirror)?-1:1)*-13, p2 - 160 + 0);
                break;

            // Figure 3 draws its arcs first, so every later piece covers them where they overlap.
            // Its x offsets run from -75 to 78 and its y from p2 - 303 to p2 + 16.
            case 3:
                p.setColor(0x99ffff);
                // Centred on p1 like the other arcs: a left edge of -33 and a width of 66 span p1
                // - 33 to p1 + 33, so ignoring bMirror leaves it in place in both facings. Its
                // top, p2 - 303, is the highest point of this figure.
                p.fillArc(  (bMirror ? -1 : 1) * 0 + p1 + -33, p2 + -300 - 3, 66, 56, 0, 360 );

                p.setColor(0xffffff); //fill arc 2
                // Drawn after the first arc, so it covers part of it. It spans p1 - 26 to p1 + 27
                // and p2 - 295 to p2 - 255, inside the first arc's p1 - 33 to p1 + 33 and p2 - 303
                // to p2 - 247.
                p.fillArc(  (bMirror ? -1 : 1) * 0 + p1 + -26, p2 + -290 - 5, 53, 40, 0, 360 );
                p.setColor(0xffffff); //fill triangle 1
                // This eight-call strip runs from p2 - 268 down to p2 + 11, starting inside the
                // first arc, which reaches down to p2 - 247. The body drawn after it covers it
                // where they overlap.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*10, p2 - 260 - 5, p1 + ((bMirror)?-1:1)*-5, p2 - 260 - 8, p1 + ((bMirror)?-1:1)*18, p2 - 220 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 - 260 - 8, p1 + ((bMirror)?-1:1)*18, p2 - 220 - 3, p1 + ((bMirror)?-1:1)*11, p2 - 220 - 6);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*18, p2 - 220 - 3, p1 + ((bMirror)?-1:1)*11, p2 - 220 - 6, p1 + ((bMirror)?-1:1)*-25, p2 - 180 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*11, p2 - 220 - 6, p1 + ((bMirror)?-1:1)*-25, p2 - 180 - 8, p1 + ((bMirror)?-1:1)*-45, p2 - 190 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-25, p2 - 180 - 8, p1 + ((bMirror)?-1:1)*-45, p2 - 190 - 5, p1 + ((bMirror)?-1:1)*35, p2 - 130 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-45, p2 - 190 - 5, p1 + ((bMirror)?-1:1)*35, p2 - 130 - 8, p1 + ((bMirror)?-1:1)*20, p2 - 130 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*35, p2 - 130 - 8, p1 + ((bMirror)?-1:1)*20,   p2 - 130 - 1,    p1 + ((bMirror)?-1:1)*1, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*20, p2 - 130 - 1,   p1 + ((bMirror)?-1:1)*1,    p2 + 10 + 1,    p1 + ((bMirror)?-1:1)*-30, p2 + 10 + 1);
                p.setColor(0x6666); //fill triangle 2
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-55, p2 + 10 + 1,  p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5,  p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3,  p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-46, p2 - 30 + 0 );
                p.setColor(0x9999); //fill triangle 3a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*5, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*5, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-16, p2 - 80 - 1);
                p.setColor(0xcccc); //fill triangle 3b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 120 - 3, p1 + ((bMirror)?-1:1)*1, p2 - 90 - 5, p1 + ((bMirror)?-1:1)*-15, p2 - 80 + 0 );
                p.setColor(0x6666); //fill triangle 4a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-38, p2 - 70 - 1, p1 + ((bMirror)?-1:1)*-13, p2 - 80 - 3, p1 + ((bMirror)?-1:1)*-8, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-13, p2 - 80 - 3, p1 + ((bMirror)?-1:1)*-8, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 8 );
                p.setColor(0x9999); //fill triangle 4b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 120 - 5, p1 + ((bMirror)?-1:1)*-41, p2 - 60 - 8, p1 + ((bMirror)?-1:1)*-13, p2 - 80 + 0);
                p.setColor(0xcccc); //fill triangle 5b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-53, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*-68, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-33, p2 - 10 - 8 );
                p.setColor(0x66ffcc); //fill triangle 5a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-68, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-36, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 5 );
                p.setColor(0x9999); //fill triangle 6
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 + 0 - 6, p1 + ((bMirror)?-1:1)*-30, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-26, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-30, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-26, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 3);
                p.setColor(0xcccc); //fill triangle 7
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 5);
                p.setColor(0x6666); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 80 - 1, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 8, p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 8,  p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 3);
                p.setColor(0xcccc); //fill triangle 8b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 80 + 0, p1 + ((bMirror)?-1:1)*43, p2 - 110 - 6, p1 + ((bMirror)?-1:1)*36, p2 - 60 - 5);
                p.setColor(0x33ffcc); //fill triangle 8c
                p.fillTriangle(p1 + ((bMirror)?-1:1)*43, p2 - 120 - 1, p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*50, p2 - 50 - 1 );
                p.setColor(0x9999); //fill triangle 8d
                p.fillTriangle(p1 + ((bMirror)?-1:1)*26, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*50, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*50, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*20, p2 + 0 + 5 );
                p.setColor(0x9999); //fill triangle 9
                p.fillTriangle(p1 + ((bMirror)?-1:1)*46, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*16, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*16, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*25, p2 + 10 + 3);
                p.setColor(0x33ffcc); //fill triangle 9a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*78, p2 - 30 - 1, p1 + ((bMirror)?-1:1)*46, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 1);
                p.setColor(0x9999); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*76, p2 - 20 - 8, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*71, p2 + 0 + 6);
                p.setColor(0x6666); //fill triangle 11b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*73, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*43, p2 + 10 + 3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*43, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*25, p2 + 10 + 1);
                p.setColor(0xcccc); //fill triangle 11
                // This is the one body piece that differs from figures 1 and 2, where the first
                // corner is (6, p2 - 55).
                p.fillTriangle(p1 + ((bMirror)?-1:1)*10, p2 - 60 + 0, p1 + ((bMirror)?-1:1)*-20, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*0, p2 - 30 - 3 );
                p.setColor(0x66ffcc); //fill triangle 11a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 50 - 6, p1 + ((bMirror)?-1:1)*25, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-1, p2 - 30 - 1 );
                p.setColor(0x9999);//fill triangle 12
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*0, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*21, p2 - 20 - 1);
                p.setColor(0x3333); //fill triangle 12a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-20, p2 - 30 - 1, p1 + ((bMirror)?-1:1)*0, p2 + 10 + 6, p1 + ((bMirror)?-1:1)*-1, p2 + 0 - 8);
                p.setColor(0x6666); //fill triangle 13
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*23, p2 - 20 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*23, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5);
                p.setColor(0xffcc); //  fill triangle 14
                // This ten-call strip is drawn after the body, so it stays on top from p2 - 255
                // down to p2 + 15. Each call reuses the last two corners of the one before.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 - 250 - 5, p1 + ((bMirror)?-1:1)*6, p2 - 250 - 3, p1 + ((bMirror)?-1:1)*-21, p2 - 210 - 6);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 250 - 3, p1 + ((bMirror)?-1:1)*-21, p2 - 210 - 6,  p1 + ((bMirror)?-1:1)*-8, p2 - 220 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-21, p2 - 210 - 6,  p1 + ((bMirror)?-1:1)*-8, p2 - 220 - 1, p1 + ((bMirror)?-1:1)*30, p2 - 200 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-8, p2 - 220 - 1,   p1 + ((bMirror)?-1:1)*30, p2 - 200 - 5,  p1 + ((bMirror)?-1:1)*41,  p2 - 200 - 5);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*30, p2 - 200 - 5,  p1 + ((bMirror)?-1:1)*41, p2 - 200 - 5, p1 + ((bMirror)?-1:1)*-58, p2 - 160 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*41, p2 - 200 - 5, p1 + ((bMirror)?-1:1)*-58, p2 - 160 - 6,  p1 + ((bMirror)?-1:1)*-31, p2 - 160 - 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-58, p2 - 160 - 6,  p1 + ((bMirror)?-1:1)*-31, p2 - 160 - 1,  p1 + ((bMirror)?-1:1)*3, p2 - 130 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-31, p2 - 160 - 1, p1 + ((bMirror)?-1:1)*3, p2 - 130 - 3, p1 + ((bMirror)?-1:1)*8, p2 - 130 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 130 - 3, p1 + ((bMirror)?-1:1)*8, p2 - 130 - 6,  p1 + ((bMirror)?-1:1)*-30, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*8, p2 - 130 - 6,   p1 + ((bMirror)?-1:1)*-30, p2 + 10 + 5,  p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 5 );
                break;

            // Figure 4 is drawn in this order: outer arc, a strip, an inner arc, a second strip,
            // the body, six fills near the base, two line paths, then two more fills. Later steps
            // cover earlier ones where they overlap. x offsets run from -131 to 101 and y from p2
            // - 296 to p2 + 15.
            case 4:
                p.setColor(0x99ffff);
                // Same ellipse as the outer arc of case 2: left edge -23, top p2 - 296, 46 by 43.
                // It is centred on p1, so bMirror has no effect on it.
                p.fillArc(  (bMirror ? -1 : 1) * 0 + p1 + -23, p2 + -290 - 6, 46, 43, 0, 360 );

                p.setColor(0xffcc); //fill triangle 2
                // This ten-call strip runs from p2 - 261 down to p2 + 11. Each call reuses the
                // last two corners of the one before, so a moved corner has to change in up to
                // three calls.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 - 250 - 5, p1 + ((bMirror)?-1:1)*13, p2 - 260 - 1, p1 + ((bMirror)?-1:1)*1, p2 - 240 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*13, p2 - 260 - 1, p1 + ((bMirror)?-1:1)*1, p2 - 240 - 1, p1 + ((bMirror)?-1:1)*11, p2 - 240 - 8);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*1, p2 - 240 - 1, p1 + ((bMirror)?-1:1)*11, p2 - 240 - 8, p1 + ((bMirror)?-1:1)*-23, p2 - 210 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*11, p2 - 240 - 8, p1 + ((bMirror)?-1:1)*-23, p2 - 210 - 5, p1 + ((bMirror)?-1:1)*-18, p2 - 210 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-23, p2 - 210 - 5, p1 + ((bMirror)?-1:1)*-18, p2 - 210 - 5, p1 + ((bMirror)?-1:1)*18, p2 - 140 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-18, p2 - 210 - 5, p1 + ((bMirror)?-1:1)*18, p2 - 140 - 3, p1 + ((bMirror)?-1:1)*28, p2 - 140 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*18, p2 - 140 - 3, p1 + ((bMirror)?-1:1)*28, p2 - 140 - 3, p1 + ((bMirror)?-1:1)*-26, p2 - 80 + 0 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*28, p2 - 140 - 3, p1 + ((bMirror)?-1:1)*-26, p2 - 80 + 0, p1 + ((bMirror)?-1:1)*-20, p2 - 80 - 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-26, p2 - 80 + 0, p1 + ((bMirror)?-1:1)*-20, p2 - 80 - 1, p1 + ((bMirror)?-1:1)*18, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-20, p2 - 80 - 1, p1 + ((bMirror)?-1:1)*18,  p2 + 10 + 1, p1 + ((bMirror)?-1:1)*26, p2 + 10 + 1);

                p.setColor(0xffffff); //fill arc 2
                // Spans p1 - 15 to p1 + 15 and p2 - 288 to p2 - 262. Because it is centred on p1,
                // mirroring leaves it in place, the same as the other arcs.
                p.fillArc(  (bMirror ? -1 : 1) * 0 + p1 + -15, p2 + -280 - 8, 30, 26, 0, 360 );

                p.setColor(0xffffff); //fill triangle 3
                // This eight-call strip runs from p2 - 268 down to p2 + 10. It is drawn after the
                // inner arc, so it covers the arc's rows p2 - 268 to p2 - 262 where they meet.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 - 260 - 5, p1 + ((bMirror)?-1:1)*-5, p2 - 260 - 8, p1 + ((bMirror)?-1:1)*6, p2 - 210 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 - 260 - 8, p1 + ((bMirror)?-1:1)*6, p2 - 210 - 8,   p1 + ((bMirror)?-1:1)*1, p2 - 210 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 210 - 8, p1 + ((bMirror)?-1:1)*1, p2 - 210 - 8,  p1 + ((bMirror)?-1:1)*25, p2 - 180 - 5);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*1, p2 - 210 - 8, p1 + ((bMirror)?-1:1)*25, p2 - 180 - 5,  p1 + ((bMirror)?-1:1)*13, p2 - 180 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*25, p2 - 180 - 5, p1 + ((bMirror)?-1:1)*13, p2 - 180 - 3, p1 + ((bMirror)?-1:1)*-15, p2 - 150 + 0);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*13, p2 - 180 - 3, p1 + ((bMirror)?-1:1)*-15, p2 - 150 + 0, p1 + ((bMirror)?-1:1)*-25, p2 - 140 - 8);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-15, p2 - 150 + 0, p1 + ((bMirror)?-1:1)*-25, p2 - 140 - 8,  p1 + ((bMirror)?-1:1)*15, p2 + 0 - 8);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-25, p2 - 140 - 8, p1 + ((bMirror)?-1:1)*15, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*15, p2 + 10 + 0);

                p.setColor(0x6666); //fill triangle 1a
                // The same four-triangle strip as fill triangle 1a in figures 1 to 3. Here it is
                // drawn after both strips above.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-55, p2 + 10 + 1,  p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5,  p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3,  p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-46, p2 - 30 + 0 );

                p.setColor(0x9999); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-3, p2 - 20 - 5,  p1 + ((bMirror)?-1:1)*-15, p2 - 110 - 1, p1 + ((bMirror)?-1:1)*-10, p2 - 20 + 0 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-15, p2 - 110 - 1,  p1 + ((bMirror)?-1:1)*-10, p2 - 20 + 0,   p1 + ((bMirror)?-1:1)*-28, p2 - 100 + 0);

                p.setColor(0xcccc); //fill triangle 9c
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-53, p2 - 150 - 3,  p1 + ((bMirror)?-1:1)*-15, p2 - 110 - 1,  p1 + ((bMirror)?-1:1)*-28, p2 - 90 - 3);

                p.setColor(0x6666); //fill triangle 10d
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-53, p2 - 80 - 8, p1 + ((bMirror)?-1:1)*-28, p2 - 100 + 0,  p1 + ((bMirror)?-1:1)*-30, p2 - 40 + 0);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-28, p2 - 100 + 0, p1 + ((bMirror)?-1:1)*-30, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-6, p2 - 10 - 3);

                p.setColor(0x9999); //fill triangle 11b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-51, p2 - 150 + 0, p1 + ((bMirror)?-1:1)*-55, p2 - 80 - 6, p1 + ((bMirror)?-1:1)*-26, p2 - 90 - 8 );

                p.setColor(0xcccc); //fill triangle 11a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-73, p2 - 30 + 0, p1 + ((bMirror)?-1:1)*-88, p2 - 60 - 5, p1 + ((bMirror)?-1:1)*-53, p2 - 40 - 3 );

                p.setColor(0x66ffcc); //fill triangle 12b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-90, p2 - 60 - 6, p1 + ((bMirror)?-1:1)*-50, p2 - 70 + 0, p1 + ((bMirror)?-1:1)*-58, p2 - 40 - 1 );

                p.setColor(0x9999); //fill triangle 12
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-75, p2 - 30 + 0, p1 + ((bMirror)?-1:1)*-51, p2 - 40 - 6, p1 + ((bMirror)?-1:1)*-48, p2 - 10 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-51, p2 - 40 - 6, p1 + ((bMirror)?-1:1)*-48, p2 - 10 - 3, p1 + ((bMirror)?-1:1)*-26, p2 - 10 - 1 );

                p.setColor(0xcccc); //fill triangle 12a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-51, p2 - 60 - 8, p1 + ((bMirror)?-1:1)*-58, p2 - 40 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 40 - 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-58, p2 - 40 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 40 - 1, p1 + ((bMirror)?-1:1)*-26, p2 + 0 - 8 );

                p.setColor(0x6666); //fill triangle 10c
                p.fillTriangle(p1 + ((bMirror)?-1:1)*23, p2 - 100 - 5,  p1 + ((bMirror)?-1:1)*20, p2 - 70 - 1,  p1 + ((bMirror)?-1:1)*41, p2 - 100 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*20, p2 - 70 - 1,  p1 + ((bMirror)?-1:1)*41, p2 - 100 - 1, p1 + ((bMirror)?-1:1)*30, p2 - 40 + 0 );

                p.setColor(0xcccc); //fill triangle 10b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*25, p2 - 100 - 5,  p1 + ((bMirror)?-1:1)*63, p2 - 140 - 5,  p1 + ((bMirror)?-1:1)*41, p2 - 100 - 1);

                p.setColor(0x33ffcc);  //fill triangle 10a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*65, p2 - 150 + 0,  p1 + ((bMirror)?-1:1)*41, p2 - 100 - 1,  p1 + ((bMirror)?-1:1)*65, p2 - 90 - 5);

                p.setColor(0x9999); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*41, p2 - 100 - 1,  p1 + ((bMirror)?-1:1)*63, p2 - 90 - 5, p1 + ((bMirror)?-1:1)*28, p2 - 30 - 5 );

                p.fillTriangle(p1 + ((bMirror)?-1:1)*63, p2 - 90 - 5,  p1 + ((bMirror)?-1:1)*28, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*55, p2 - 70 - 6 );

                p.setColor(0x9999); //fill triangle 9a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*70, p2 - 40 - 6,   p1 + ((bMirror)?-1:1)*56, p2 - 20 - 6,   p1 + ((bMirror)?-1:1)*73, p2 - 20 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*56, p2 - 20 - 6,   p1 + ((bMirror)?-1:1)*73, p2 - 20 - 6,   p1 + ((bMirror)?-1:1)*48, p2 + 0 - 6 );

                p.setColor(0x33ffcc); //fill triangle 9
                p.fillTriangle(p1 + ((bMirror)?-1:1)*101, p2 - 50 - 5,  p1 + ((bMirror)?-1:1)*70, p2 - 40 - 8,  p1 + ((bMirror)?-1:1)*73, p2 - 20 - 5 );

                p.setColor(0x9999); //fill triangle 10
                p.fillTriangle(p1 + ((bMirror)?-1:1)*100, p2 - 50 - 3,   p1 + ((bMirror)?-1:1)*73, p2 - 30 + 0,  p1 + ((bMirror)?-1:1)*85, p2 - 10 - 8 );
                p.setColor(0x6666); //fill triangle 8b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*86, p2 - 20 - 3, p1 + ((bMirror)?-1:1)*75, p2 - 20 - 8, p1 + ((bMirror)?-1:1)*70, p2 - 10 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*75, p2 - 20 - 8,  p1 + ((bMirror)?-1:1)*70, p2 - 10 - 5,p1 + ((bMirror)?-1:1)*50, p2 - 10 + 0 );
                p.setColor(0xcccc); //fill triangle 8a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 50 - 8,   p1 + ((bMirror)?-1:1)*-26, p2 - 30 - 3,  p1 + ((bMirror)?-1:1)*-6, p2 - 30 - 1 );
                p.setColor(0x66ffcc); //fill triangle 8
                p.fillTriangle(p1 + ((bMirror)?-1:1)*1, p2 - 50 - 6,  p1 + ((bMirror)?-1:1)*20, p2 - 20 + 0,  p1 + ((bMirror)?-1:1)*-6, p2 - 30 - 1 );
                p.setColor(0x9999); //fill triangle 7
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-6, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*-6, p2 + 0 - 8,   p1 + ((bMirror)?-1:1)*15, p2 - 20 - 1);
                p.setColor(0x3333); //fill triangle 7a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-26, p2 - 30 - 1,  p1 + ((bMirror)?-1:1)*-21, p2 - 10 - 6,  p1 + ((bMirror)?-1:1)*-6, p2 - 30 - 1 );

                p.fillTriangle(p1 + ((bMirror)?-1:1)*-21, p2 - 10 - 6,  p1 + ((bMirror)?-1:1)*-6, p2 - 30 - 1,  p1 + ((bMirror)?-1:1)*-8, p2 + 0 + 8 );
                p.setColor(0x6666); //fill triangle 6
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-8, p2 - 10 - 1,  p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 6,  p1 + ((bMirror)?-1:1)*16, p2 - 20 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 6,  p1 + ((bMirror)?-1:1)*16, p2 - 20 - 8,  p1 + ((bMirror)?-1:1)*1, p2 + 0 - 3 );


                p.setColor(0x33ffcc); //fill triangle 16
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-111, p2 - 160 - 6, p1 + ((bMirror)?-1:1)*-91, p2 - 150 - 3,  p1 + ((bMirror)?-1:1)*-106, p2 - 140 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-91, p2 - 150 - 3,  p1 + ((bMirror)?-1:1)*-106, p2 - 140 - 8,  p1 + ((bMirror)?-1:1)*-86, p2 - 130 - 6 );

                p.setColor(0xffffff); //fill triangle 17
                p.fillTriangle(p1 + ((bMirror)?-1:1)*43, p2 - 170 - 8,  p1 + ((bMirror)?-1:1)*60, p2 - 200 + 0, p1 + ((bMirror)?-1:1)*45, p2 - 160 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*60, p2 - 200 + 0,  p1 + ((bMirror)?-1:1)*45, p2 - 160 - 6, p1 + ((bMirror)?-1:1)*58, p2 - 180 - 3 );


                p.setColor(0xffcc); //fill triangle 18
                p.fillTriangle(p1 + ((bMirror)?-1:1)*83, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*66, p2 - 80 - 1,   p1 + ((bMirror)?-1:1)*101, p2 - 100 + 0 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*66, p2 - 80 - 1,   p1 + ((bMirror)?-1:1)*101, p2 - 100 + 0,  p1 + ((bMirror)?-1:1)*90, p2 - 80 - 6 );

                p.setColor(0xccffff); //fill triangle 20
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-131, p2 - 90 - 5,  p1+ ((bMirror)?-1:1)*-108, p2 - 90 + 0,  p1 + ((bMirror)?-1:1)*-108,  p2 - 70 + 0 );

                p.setColor(0xffff99); //fill triangle 21
                // These six fills come after the body, so they cover it where they overlap. All of
                // them except fill triangle 25 reach down to p2 + 15. Fill triangle 25 stops at p2
                // + 5.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-73, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*-105, p2 - 10 - 3,  p1 + ((bMirror)?-1:1)*1, p2 + 10 + 5 );

                p.setColor(0xffff99); //fill triangle 22
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-40, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*-80, p2 - 80 - 1,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 0 );

                p.setColor(0xffff99); //fill triangle 23
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*55,  p2 - 40 - 1,  p1 + ((bMirror)?-1:1)*28, p2 + 10 + 5 );

                p.setColor(0xffff99); //fill triangle 24
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-3, p2 + 10 + 5,  p1 + ((bMirror)?-1:1)*96, p2 + 0 - 6, p1 + ((bMirror)?-1:1)*66, p2 + 10 + 3 );

                p.setColor(0xffff33);   //fill triangle 25
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33,  p2 + 0 + 5,  p1 + ((bMirror)?-1:1)*-123, p2 - 60 + 0,  p1 + ((bMirror)?-1:1)*-61, p2 + 0 + 0 );

                p.setColor(0xffff00); //fill triangle 26
                p.fillTriangle(p1 + ((bMirror)?-1:1)*56,  p2 - 80 - 5,  p1 + ((bMirror)?-1:1)*-18, p2 + 0 + 8,   p1 + ((bMirror)?-1:1)*1, p2 + 10 + 5 );

                p.setColor(0x000000);
                p.setColor(0xffffff); //draw lines
                // Each of these ten lines starts where the previous one ended, so together they
                // form one connected path from (-5, p2 - 275) to (40, p2 + 10). Moving a joint
                // means changing the end of one call and the start of the next. The path is drawn
                // after every fill above, so it shows on top of them.
                p.drawLine(p1 + ((bMirror)?-1:1)*-5, p2+-270-5, p1+((bMirror)?-1:1)*-15, p2+-230-5); //1
                p.drawLine(p1 + ((bMirror)?-1:1)*-15, p2+-230-5, p1+((bMirror)?-1:1)*-6, p2+-210-1); //2
                p.drawLine(p1 + ((bMirror)?-1:1)*-6, p2+-210-1,  p1+((bMirror)?-1:1)*-21, p2+-170-3);//3
                p.drawLine(p1 + ((bMirror)?-1:1)*-21, p2+-170-3, p1+((bMirror)?-1:1)*30, p2+-170-6); //4
                p.drawLine(p1 + ((bMirror)?-1:1)*30, p2+-170-6, p1+((bMirror)?-1:1)*35, p2+-120-6);  //5
                p.drawLine(p1 + ((bMirror)?-1:1)*35, p2+-120-6, p1+((bMirror)?-1:1)*-26, p2+-120-1);//6

                p.drawLine(p1 + ((bMirror)?-1:1)*-26, p2+-120-1, p1+((bMirror)?-1:1)*-45, p2+-80-3); //7
                p.drawLine(p1 + ((bMirror)?-1:1)*-45, p2+-80-3, p1+((bMirror)?-1:1)*8, p2+-50-1);    //8
                // Both ends share x offset 8, so this segment stays vertical in either facing.
                p.drawLine(p1 + ((bMirror)?-1:1)*8, p2+-50-1, p1+((bMirror)?-1:1)*8, p2+-10-3);      //9
                p.drawLine(p1 + ((bMirror)?-1:1)*8, p2+-10-3, p1+((bMirror)?-1:1)*40, p2+10+0);      //10

                p.setColor(0x33ffcc);
                // A second connected path in its own colour, chained end to start in the same way
                // as the first. It runs from (8, p2 - 250) to (-46, p2 + 10), so joints are again
                // shared between neighbouring calls.
                p.drawLine(p1 + ((bMirror)?-1:1)*8, p2+-250, p1+((bMirror)?-1:1)*16, p2+-220-1);    //11
                p.drawLine(p1 + ((bMirror)?-1:1)*16, p2+-220-1, p1+((bMirror)?-1:1)*-26, p2+-190); //12
                p.drawLine(p1 + ((bMirror)?-1:1)*-26, p2+-190, p1+((bMirror)?-1:1)*8, p2+-140-8);   //13
                p.drawLine(p1 + ((bMirror)?-1:1)*8, p2+-140-8, p1+((bMirror)?-1:1)*6, p2+-100-6);   //14
                p.drawLine(p1 + ((bMirror)?-1:1)*6, p2+-100-6, p1+((bMirror)?-1:1)*38, p2+-80-8);   //15
                p.drawLine(p1 + ((bMirror)?-1:1)*38, p2+-80-8, p1+((bMirror)?-1:1)*-36, p2+-50-5);  //16
                p.drawLine(p1 + ((bMirror)?-1:1)*-36, p2+-50-5, p1+((bMirror)?-1:1)*-38, p2+-10-6);  //17
                p.drawLine(p1 + ((bMirror)?-1:1)*-38, p2+-10-6, p1+((bMirror)?-1:1)*-46, p2+10+0)  ;

                // The fills from here on are drawn after both line paths, so they would cover any
                // part of a line they overlap. This four-call strip runs from x -103 to -71, and
                // from p2 - 120 to p2 - 86.
                p.setColor(0x9999); //fill triangle 16

                p.fillTriangle(p1 + ((bMirror)?-1:1)*-103,  p2+ -120 + 0, p1 + ((bMirror)?-1:1)*-81, p2 + -110-6, p1 + ((bMirror)?-1:1)*-98, p2 + -100-5);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-81,  p2+ -110-6, p1 + ((bMirror)?-1:1)*-98, p2 + -100-5, p1 + ((bMirror)?-1:1)*-71, p2 + -100-3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-98,  p2+ -100-5, p1 + ((bMirror)?-1:1)*-71, p2 + -100-3, p1 + ((bMirror)?-1:1)*-93, p2 + -90-1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-71,  p2+ -100-3, p1 + ((bMirror)?-1:1)*-93, p2 + -90-1, p1 + ((bMirror)?-1:1)*-76, p2 + -80-6);

                p.setColor(0x6666); //fill triangle 17b
                // Last piece drawn, spanning x offsets 30 to 60 and y from p2 - 60 to p2 - 30.
                // Nothing after it can cover it.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*60, p2 + -60 + 0,  p1 + ((bMirror)?-1:1)*30, p2 + -30 + 0,  p1 + ((bMirror)?-1:1)*60, p2 + -50-1 );

                break;
        }

    }   

	public static int modeAlt = 4;
	public static void drawRotated(CanvasPainter g, int iDir, int iType, int iHanded, boolean bReverse)
	{
		// Java's % keeps the dividend's sign, so a negative iDir gives -1 to -3, matches no case
		// and draws nothing. dir, not iDir, is passed on, so callees only see 0 to 3.
		int dir = iDir%4;
		
		switch( iDir%4 )
		{
		case 0:
			drawShape( g, dir, iType, iHanded, bReverse ); break;
			
		case 1:
			// Odd directions invert the reverse flag relative to the even direction that uses the
			// same routine.
			drawShape( g, dir, iType, iHanded, !bReverse );	break;
			
		case 2:
			drawMirroredOutline( g, dir, iType, iHanded, bReverse ); break;
			
		case 3:
			drawMirroredOutline( g, dir, iType, iHanded, !bReverse ); break;
		}
	}
	
	public static void drawFrame(CanvasPainter g, int iType, int iHanded, boolean useFlipped, int iFrame)
	{
		final int spacing = 3;
		
		switch( iFrame )
		{
		case 0:
		case 1:
			// Frames 0 and 1 swap the fill and outline colors. Any frame outside 0 to 2 draws
			// nothing.
			if( iFrame == 0 )
				g.setColor( 0 );
			else
				g.setColor( 0xffffff );

			// a bloody firecracker!
			g.fillArc( iType + (useFlipped?-1:1)*spacing - 45, iHanded-40-5,
					90, 96, 0, 360 );

			if( iFrame == 0 )
				g.setColor( 0xffffff );
			else
				g.setColor( 0 );

			// The ring is inset from the fill. With iType 100, unflipped, the fill spans x 58 to
			// 148 and the ring x 62 to 145.
			g.strokeArc( iType + (useFlipped?-1:1)*spacing - 41, iHanded-40-1,
					90-7, 96-6, 0, 360 );
			break;

		case 2:
			// an explosion!
			g.setColor( 0 );
			// Two ellipses with swapped width and height, slightly offset, give a doubled ragged
			// ring.
			g.strokeArc( iType + (useFlipped?-1:1)*spacing - 71, iHanded-70-3,
					143, 146, 0, 360 );

			g.setColor( 0 );
			g.strokeArc( iType + (useFlipped?-1:1)*spacing - 73, iHanded-70-1,
					146, 143, 0, 360 );
			break;
		}
	}
	
	public static void drawShape(CanvasPainter g, int iDir, int iType, int iHanded, boolean useFlipped )
	{
		// slash trail drawn as line segments, mirrored horizontally when flipped
		
		int dellHanded = iHanded;
		
		g.setColor( 0x66ffff );
		g.setColor( 0x99ffff );
		// The sign factor mirrors x about iType while y offsets stay unchanged. Each segment
		// starts where the previous one ended, so every color group is one connected polyline.
		// Keep endpoints paired when editing.
		g.drawLine( iType + (useFlipped?-1:1)*46  , dellHanded+0-1, iType  + (useFlipped?-1:1)*105 , dellHanded-30-6  );
		g.drawLine( iType + (useFlipped?-1:1)*105 , dellHanded-30-6 , iType  + (useFlipped?-1:1)*80 , dellHanded-40-5  );
		g.drawLine( iType + (useFlipped?-1:1)*80  , dellHanded-40-5 , iType  + (useFlipped?-1:1)*40 , dellHanded+0-6  );
		g.setColor( 0xffffff );
		g.drawLine( iType + (useFlipped?-1:1)*20  , dellHanded+0-5  , iType  + (useFlipped?-1:1)*36 , dellHanded-40-1  );
		g.drawLine( iType + (useFlipped?-1:1)*36  , dellHanded-40-1 , iType  + (useFlipped?-1:1)*48 , dellHanded-20-1  );
		g.drawLine( iType + (useFlipped?-1:1)*48  , dellHanded-20-1 , iType  + (useFlipped?-1:1)*95 , dellHanded-10-6  );
		g.drawLine( iType + (useFlipped?-1:1)*95  , dellHanded-10-6 , iType  + (useFlipped?-1:1)*58 , dellHanded+0-1  );
		g.setColor( 0xccffff );
		g.drawLine( iType + (useFlipped?-1:1)*-21 , dellHanded+0-6  , iType  + (useFlipped?-1:1)*-41, dellHanded-30-6  );
		g.drawLine( iType + (useFlipped?-1:1)*-41 , dellHanded-30-6 , iType  + (useFlipped?-1:1)*-21, dellHanded-40-8  );
		g.drawLine( iType + (useFlipped?-1:1)*-21 , dellHanded-40-8 , iType  + (useFlipped?-1:1)*15 , dellHanded-20-5  );
		g.drawLine( iType + (useFlipped?-1:1)*15  , dellHanded-20-5 , iType  + (useFlipped?-1:1)*45 , dellHanded-20-8  );
		g.drawLine( iType + (useFlipped?-1:1)*45  , dellHanded-20-8 , iType  + (useFlipped?-1:1)*48 , dellHanded-10-1  );
		g.drawLine( iType + (useFlipped?-1:1)*48  , dellHanded-10-1 , iType  + (useFlipped?-1:1)*36 , dellHanded+0-3  );
		g.setColor( 0x99ffff );
		g.drawLine( iType + (useFlipped?-1:1)*-50 , dellHanded+0-1  , iType  + (useFlipped?-1:1)*-101, dellHanded-30-1  );
		g.drawLine( iType + (useFlipped?-1:1)*-101, dellHanded-30-1 , iType  + (useFlipped?-1:1)*-90 , dellHanded-50-3  );
		g.drawLine( iType + (useFlipped?-1:1)*-90 , dellHanded-50-3 , iType  + (useFlipped?-1:1)*-68 , dellHanded-30-1  );
		g.drawLine( iType + (useFlipped?-1:1)*-68 , dellHanded-30-1 , iType  + (useFlipped?-1:1)*-36 , dellHanded-20+0  );
		g.drawLine( iType + (useFlipped?-1:1)*-36 , dellHanded-20+0 , iType  + (useFlipped?-1:1)*-8  , dellHanded-20-8  );
		g.drawLine( iType + (useFlipped?-1:1)*-8  , dellHanded-20-8 , iType  + (useFlipped?-1:1)*13  , dellHanded+0-1  );
	}

	// Paints one of five shapes, picked by i, around (toX, toY); flip mirrors it horizontally.
	public static void paintIcon (CanvasPainter g, int toX, int toY, boolean flip, int i) {
		// Values of i outside 0 to 4 match no case and paint nothing. When flip is false, cases 0
		// to 2 lie mostly left of toX and cases 3 and 4 mostly right of it; flip swaps the sides.
		switch (i) {
			////////////////////////////////////////////////////////////////////////////////////////////////////
			case 0:
			// Main Body #1
			g.setColor(0xCC3300);
			// The y value is toY plus two summed offsets, so (toY+0)+(-10) gives toY-10. The x
			// offset is negated when flip is set, so -158 lands at toX-158 normally and at toX+158
			// flipped. flip never changes y.
			g.fillTriangle(toX+((flip ? -1 : 1)*(-158)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-280)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-161)), (toY+((6)))+(0));
			// Main Body #2
			g.setColor(0xFF9900);
			// Each triangle after the first reuses the last two vertices of the one before it,
			// forming a strip. Moving a vertex means changing it in up to three consecutive calls,
			// or a gap or overlap opens in the fill.
			g.fillTriangle(toX+((flip ? -1 : 1)*(-201)), (toY+((-5)))+(-10), toX+((flip ? -1 : 1)*(-161)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-173)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-161)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-173)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-151)), (toY+((0)))+(-10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-173)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-151)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-186)), (toY+((-3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-151)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-186)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-186)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-228)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-145)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-228)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-140)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-228)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-140)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-186)), (toY+((1)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-140)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-186)), (toY+((1)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-186)), (toY+((1)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-173)), (toY+((3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-145)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-173)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-151)), (toY+((6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-173)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-151)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-200)), (toY+((3)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-151)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-200)), (toY+((3)))+(10), toX+((flip ? -1 : 1)*(-160)), (toY+((8)))+(0));
			// Main Body #3
			g.setColor(0xFFFF00);
			// This layer is painted after the orange one, so yellow covers orange wherever they
			// overlap. The order of the setColor blocks decides the stacking.
			g.fillTriangle(toX+((flip ? -1 : 1)*(-185)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(-153)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-163)), (toY+((-8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-153)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-163)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((-8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-163)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-196)), (toY+((-8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-145)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-196)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-138)), (toY+((-3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-196)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-138)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(-163)), (toY+((-1)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-138)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(-163)), (toY+((-1)))+(0), toX+((flip ? -1 : 1)*(-138)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-163)), (toY+((-1)))+(0), toX+((flip ? -1 : 1)*(-138)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-196)), (toY+((5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-138)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-196)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-196)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-161)), (toY+((5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-145)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-161)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-150)), (toY+((8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-161)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-150)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(-186)), (toY+((0)))+(20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-150)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(-186)), (toY+((0)))+(20), toX+((flip ? -1 : 1)*(-160)), (toY+((0)))+(10));
			// Every case ends in break. Without it, the next case's shape would also be painted on
			// top of this one.
			break;
			////////////////////////////////////////////////////////////////////////////////////////////////////
			case 1:
			// Main Body #1
			g.setColor(0xCC3300);
			// The x offsets run from -236 to -76, which sits closer to toX than case 0's range of
			// -280 to -138.
			g.fillTriangle(toX+((flip ? -1 : 1)*(-100)), (toY+((0)))+(-8), toX+((flip ? -1 : 1)*(-236)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-101)), (toY+((6)))+(0));
			// Main Body #2
			g.setColor(0xFF9900);
			g.fillTriangle(toX+((flip ? -1 : 1)*(-148)), (toY+((-3)))+(-10), toX+((flip ? -1 : 1)*(-103)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-115)), (toY+((-5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-103)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-115)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(-91)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-115)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(-91)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-130)), (toY+((-1)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-91)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-130)), (toY+((-1)))+(0), toX+((flip ? -1 : 1)*(-85)), (toY+((-5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-130)), (toY+((-1)))+(0), toX+((flip ? -1 : 1)*(-85)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(-176)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-85)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(-176)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-76)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-176)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-76)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-130)), (toY+((1)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-76)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-130)), (toY+((1)))+(0), toX+((flip ? -1 : 1)*(-85)), (toY+((3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-130)), (toY+((1)))+(0), toX+((flip ? -1 : 1)*(-85)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-116)), (toY+((3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-85)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-116)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-91)), (toY+((6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-116)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-91)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-146)), (toY+((3)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-91)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-146)), (toY+((3)))+(10), toX+((flip ? -1 : 1)*(-101)), (toY+((8)))+(0));
			// Main Body #3
			g.setColor(0xFFFF00);
			g.fillTriangle(toX+((flip ? -1 : 1)*(-130)), (toY+((-8)))+(-10), toX+((flip ? -1 : 1)*(-93)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-103)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-93)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-103)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-83)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-103)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-83)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-143)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-83)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-143)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-76)), (toY+((-1)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-143)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-76)), (toY+((-1)))+(0), toX+((flip ? -1 : 1)*(-105)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-76)), (toY+((-1)))+(0), toX+((flip ? -1 : 1)*(-105)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-76)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-105)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-76)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-141)), (toY+((5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-76)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-141)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-83)), (toY+((5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-141)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-83)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-103)), (toY+((5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-83)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-103)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-90)), (toY+((8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-103)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-90)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(-130)), (toY+((8)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-90)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(-130)), (toY+((8)))+(10), toX+((flip ? -1 : 1)*(-100)), (toY+((0)))+(10));
			break;
			////////////////////////////////////////////////////////////////////////////////////////////////////
			case 2:
			// Main Body #1
			g.setColor(0xCC3300);
			// The x offsets run from -170 to 11, so this shape straddles toX. When flipped, those
			// small positive offsets cross to the other side of the anchor.
			g.fillTriangle(toX+((flip ? -1 : 1)*(-15)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-170)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-18)), (toY+((8)))+(0));
			// Main Body #2
			g.setColor(0xFF9900);
			// The y offsets in this layer reach from (toY-8)-30 = toY-38 down to toY+30. The
			// yellow layer below extends further, from toY-55 to toY+58.
			g.fillTriangle(toX+((flip ? -1 : 1)*(-43)), (toY+((-8)))+(-30), toX+((flip ? -1 : 1)*(-11)), (toY+((0)))+(-20), toX+((flip ? -1 : 1)*(-20)), (toY+((0)))+(-10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-11)), (toY+((0)))+(-20), toX+((flip ? -1 : 1)*(-20)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-3)), (toY+((-5)))+(-10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-20)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-3)), (toY+((-5)))+(-10), toX+((flip ? -1 : 1)*(-31)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-3)), (toY+((-5)))+(-10), toX+((flip ? -1 : 1)*(-31)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(0)), (toY+((-1)))+(-10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-31)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(0)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-65)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(0)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-65)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(5)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-65)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(5)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-31)), (toY+((3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(5)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-31)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(0)), (toY+((6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-31)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(0)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-21)), (toY+((6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(0)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-21)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-3)), (toY+((1)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-21)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-3)), (toY+((1)))+(10), toX+((flip ? -1 : 1)*(-41)), (toY+((0)))+(30));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-3)), (toY+((1)))+(10), toX+((flip ? -1 : 1)*(-41)), (toY+((0)))+(30), toX+((flip ? -1 : 1)*(-10)), (toY+((5)))+(10));
			// Main Body #3
			g.setColor(0xFFFF00);
			g.fillTriangle(toX+((flip ? -1 : 1)*(-15)), (toY+((-5)))+(-50), toX+((flip ? -1 : 1)*(3)), (toY+((0)))+(-30), toX+((flip ? -1 : 1)*(-1)), (toY+((-1)))+(-20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(3)), (toY+((0)))+(-30), toX+((flip ? -1 : 1)*(-1)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(8)), (toY+((-1)))+(-20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-1)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(8)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(-21)), (toY+((-3)))+(-20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(8)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(-21)), (toY+((-3)))+(-20), toX+((flip ? -1 : 1)*(11)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-21)), (toY+((-3)))+(-20), toX+((flip ? -1 : 1)*(11)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-1)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(11)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-1)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-1)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-21)), (toY+((6)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(11)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-21)), (toY+((6)))+(10), toX+((flip ? -1 : 1)*(8)), (toY+((0)))+(20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-21)), (toY+((6)))+(10), toX+((flip ? -1 : 1)*(8)), (toY+((0)))+(20), toX+((flip ? -1 : 1)*(0)), (toY+((6)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(8)), (toY+((0)))+(20), toX+((flip ? -1 : 1)*(0)), (toY+((6)))+(10), toX+((flip ? -1 : 1)*(5)), (toY+((8)))+(20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(0)), (toY+((6)))+(10), toX+((flip ? -1 : 1)*(5)), (toY+((8)))+(20), toX+((flip ? -1 : 1)*(-15)), (toY+((8)))+(50));
			g.fillTriangle(toX+((flip ? -1 : 1)*(5)), (toY+((8)))+(20), toX+((flip ? -1 : 1)*(-15)), (toY+((8)))+(50), toX+((flip ? -1 : 1)*(0)), (toY+((3)))+(30));
			break;
			////////////////////////////////////////////////////////////////////////////////////////////////////
			case 3:
			// Main Body #1
			g.setColor(0xFF9900);
			// Case 3 has no dark-red base. It starts with orange, then adds yellow, a single
			// 0xFFCC66 triangle and white ellipses, each drawn over what came before.
			g.fillTriangle(toX+((flip ? -1 : 1)*(0)), (toY+((-3)))+(-40), toX+((flip ? -1 : 1)*(11)), (toY+((0)))+(-20), toX+((flip ? -1 : 1)*(5)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(11)), (toY+((0)))+(-20), toX+((flip ? -1 : 1)*(5)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(10)), (toY+((-1)))+(-10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(5)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(10)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(1)), (toY+((-3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(10)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(1)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((-8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(1)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-8)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(11)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-8)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(13)), (toY+((1)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-8)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(13)), (toY+((1)))+(0), toX+((flip ? -1 : 1)*(1)), (toY+((6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(13)), (toY+((1)))+(0), toX+((flip ? -1 : 1)*(1)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(1)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(5)), (toY+((8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(11)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(5)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(10)), (toY+((5)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(5)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(10)), (toY+((5)))+(10), toX+((flip ? -1 : 1)*(3)), (toY+((8)))+(30));
			g.fillTriangle(toX+((flip ? -1 : 1)*(10)), (toY+((5)))+(10), toX+((flip ? -1 : 1)*(3)), (toY+((8)))+(30), toX+((flip ? -1 : 1)*(8)), (toY+((8)))+(10));
			// Main Body #2
			g.setColor(0xFFFF00);
			// The first vertex sits at y = (toY-8)-80 = toY-88. This yellow strip spans from
			// toY-88 to toY+58.
			g.fillTriangle(toX+((flip ? -1 : 1)*(45)), (toY+((-8)))+(-80), toX+((flip ? -1 : 1)*(13)), (toY+((-8)))+(-20), toX+((flip ? -1 : 1)*(21)), (toY+((-1)))+(-20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(13)), (toY+((-8)))+(-20), toX+((flip ? -1 : 1)*(21)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(8)), (toY+((-5)))+(-10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(21)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(8)), (toY+((-5)))+(-10), toX+((flip ? -1 : 1)*(48)), (toY+((-6)))+(-30));
			g.fillTriangle(toX+((flip ? -1 : 1)*(8)), (toY+((-5)))+(-10), toX+((flip ? -1 : 1)*(48)), (toY+((-6)))+(-30), toX+((flip ? -1 : 1)*(8)), (toY+((-3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(48)), (toY+((-6)))+(-30), toX+((flip ? -1 : 1)*(8)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(18)), (toY+((-5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(8)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(18)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(18)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(43)), (toY+((1)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(11)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(43)), (toY+((1)))+(10), toX+((flip ? -1 : 1)*(16)), (toY+((6)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(43)), (toY+((1)))+(10), toX+((flip ? -1 : 1)*(16)), (toY+((6)))+(10), toX+((flip ? -1 : 1)*(23)), (toY+((8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(16)), (toY+((6)))+(10), toX+((flip ? -1 : 1)*(23)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(23)), (toY+((3)))+(20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(23)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(23)), (toY+((3)))+(20), toX+((flip ? -1 : 1)*(53)), (toY+((8)))+(50));
			// Main Body #3
			g.setColor(0xFFCC66);
			// This single lighter triangle is drawn over the yellow strip, so moving it above the
			// yellow block would hide it.
			g.fillTriangle(toX+((flip ? -1 : 1)*(65)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(8)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(23)), (toY+((0)))+(0));
			// Main Body #4
			g.setColor(0xFF9900);
			g.fillTriangle(toX+((flip ? -1 : 1)*(56)), (toY+((0)))+(-70), toX+((flip ? -1 : 1)*(10)), (toY+((-3)))+(-10), toX+((flip ? -1 : 1)*(30)), (toY+((-3)))+(-20));
			// Main Body #5
			g.setColor(0xFF9900);
			g.fillTriangle(toX+((flip ? -1 : 1)*(56)), (toY+((5)))+(30), toX+((flip ? -1 : 1)*(18)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(26)), (toY+((0)))+(20));
			// Main Body #6
			g.setColor(0xFFFFFF);
			// Only the centre offset is mirrored. The half-width (6 of 13) is subtracted
			// afterwards, so the ellipse stays centred on the mirrored point. Unflipped it spans
			// toX+7 to toX+20; flipped it spans toX-19 to toX-6.
			g.fillArc(toX+((flip ? -1 : 1)*(13))-6, toY+(-6)+(-10), 13, 26, 0, 360);
			// Main Body #7
			g.setColor(0xFFFFFF);
			// This is the highest point of any shape: a 3 by 10 ellipse whose top edge is at
			// toY-100. Its left edge is toX+59 unflipped and toX-61 flipped.
			g.fillArc(toX+((flip ? -1 : 1)*(60))-1, toY+(0)+(-100), 3, 10, 0, 360);
			// Main Body #8
			g.setColor(0xFFFFFF);
			g.fillArc(toX+((flip ? -1 : 1)*(15))-1, toY+(6)+(20), 3, 6, 0, 360);
			// Main Body #9
			g.setColor(0xFFFFFF);
			g.fillArc(toX+((flip ? -1 : 1)*(60))-3, toY+(8)+(20), 6, 6, 0, 360);
			// Main Body #10
			g.setColor(0xFFFFFF);
			// The white ellipses come last in case 3, so they always sit on top of every triangle
			// in this case.
			g.fillArc(toX+((flip ? -1 : 1)*(66))-3, toY+(-1)+(-30), 6, 6, 0, 360);
			break;
			////////////////////////////////////////////////////////////////////////////////////////////////////
			case 4:
			// Main Body #1
			g.setColor(0xFFFF00);
			// Case 4 uses ellipses only. The x value subtracts half the width (8 of 16) after the
			// mirrored centre, so the ellipse spans toX+72 to toX+88 unflipped and toX-88 to
			// toX-72 flipped. The top edge is at toY+0-30 = toY-30.
			g.fillArc(toX+((flip ? -1 : 1)*(80))-8, toY+(0)+(-30), 16, 6, 0, 360);
			// Main Body #2
			g.setColor(0xFFFFFF);
			g.fillArc(toX+((flip ? -1 : 1)*(123))-5, toY+(0)+(-50), 10, 3, 0, 360);
			// Main Body #3
			g.setColor(0xFFFF00);
			// The top edge is at toY+3+10 = toY+13, below the anchor, while the other ellipses in
			// this case sit at or above it.
			g.fillArc(toX+((flip ? -1 : 1)*(113))-10, toY+(3)+(10), 20, 6, 0, 360);
			// Main Body #4
			g.setColor(0xFFFFFF);
			g.fillArc(toX+((flip ? -1 : 1)*(45))-6, toY+(-3)+(0), 13, 6, 0, 360);
			// Main Body #5
			g.setColor(0xFFFFFF);
			g.fillArc(toX+((flip ? -1 : 1)*(166))-5, toY+(-1)+(-20), 10, 3, 0, 360);
			break;
			////////////////////////////////////////////////////////////////////////////////////////////////////
		}
	}

	// draw outline, flipped horizontally around x when mirror is set
	public static void drawMirroredOutline(CanvasPainter g, int sign, int x, int y, boolean mirror) {
		// Each segment starts where the previous one ends, so moving a point means editing both
		// lines that share it. Only x offsets take the mirror factor and y offsets stay the same,
		// so with mirror set, offset -61 lands at x + 61.
		g.setColor(0xffffff);
		g.drawLine((mirror ? -1 : 1) * -61 + x, y +  0 + 1, (mirror ? -1 : 1) * -68 + x, y - 20 - 8);
		g.drawLine((mirror ? -1 : 1) * -68 + x, y - 20 - 8, (mirror ? -1 : 1) * -46 + x, y - 30 - 5);
		g.drawLine((mirror ? -1 : 1) * -46 + x, y - 30 - 5, (mirror ? -1 : 1) * -30 + x, y +  0 - 8);
		g.drawLine((mirror ? -1 : 1) * -30 + x, y +  0 - 8, (mirror ? -1 : 1) * -15 + x, y +  0 + 0);
		g.drawLine((mirror ? -1 : 1) * -15 + x, y +  0 + 0, (mirror ? -1 : 1) *  18 + x, y +  0 - 5);
		g.drawLine((mirror ? -1 : 1) *  18 + x, y +  0 - 5, (mirror ? -1 : 1) *  35 + x, y - 20 - 3);
		g.drawLine((mirror ? -1 : 1) *  35 + x, y - 20 - 3, (mirror ? -1 : 1) *  61 + x, y - 40 - 1);
		g.drawLine((mirror ? -1 : 1) *  61 + x, y - 40 - 1, (mirror ? -1 : 1) *  78 + x, y - 20 - 1);
		g.drawLine((mirror ? -1 : 1) *  78 + x, y - 20 - 1, (mirror ? -1 : 1) *  56 + x, y +  0 + 3);
		// A second open path in another color; it shares no points with the first.
		g.setColor(0x66ffff);
		g.drawLine((mirror ? -1 : 1) *  48 + x, y +  0 - 5, (mirror ? -1 : 1) *  33 + x, y - 30 - 6);
		g.drawLine((mirror ? -1 : 1) *  33 + x, y - 30 - 6, (mirror ? -1 : 1) *  -3 + x, y - 40 - 3);
		g.drawLine((mirror ? -1 : 1) *  -3 + x, y - 40 - 3, (mirror ? -1 : 1) *  -5 + x, y - 10 - 6);
		g.drawLine((mirror ? -1 : 1) *  -5 + x, y - 10 - 6, (mirror ? -1 : 1) * -36 + x, y +  0 - 1);
		g.drawLine((mirror ? -1 : 1) * -36 + x, y +  0 - 1, (mirror ? -1 : 1) * -66 + x, y - 40 - 5);
		g.drawLine((mirror ? -1 : 1) * -66 + x, y - 40 - 5, (mirror ? -1 : 1) *-103 + x, y - 30 + 0);
		g.drawLine((mirror ? -1 : 1) *-103 + x, y - 30 + 0, (mirror ? -1 : 1) * -51 + x, y +  0 + 1);
		// Drawn last, so this path covers earlier strokes where they cross.
		g.setColor(0x00ffff);
		g.drawLine((mirror ? -1 : 1) * -40 + x, y +  0 + 6, (mirror ? -1 : 1) * -25 + x, y - 20 - 1);
		g.drawLine((mirror ? -1 : 1) * -25 + x, y - 20 - 1, (mirror ? -1 : 1) *   8 + x, y +  0 + 3);
		g.drawLine((mirror ? -1 : 1) *   8 + x, y +  0 + 3, (mirror ? -1 : 1) *  28 + x, y +  0 + 3);
		g.drawLine((mirror ? -1 : 1) *  28 + x, y +  0 + 3, (mirror ? -1 : 1) *  35 + x, y +  0 - 8);
		g.drawLine((mirror ? -1 : 1) *  35 + x, y +  0 - 8, (mirror ? -1 : 1) *  50 + x, y +  0 - 1);
		g.drawLine((mirror ? -1 : 1) *  50 + x, y +  0 - 1, (mirror ? -1 : 1) *  43 + x, y +  0 + 6);
	}

    /*
        Draws one animation frame of the figure at (x, y), mirrored horizontally when xFacing is set.
        frame % 30 picks the body pose, frame itself picks the effect drawn on top.
        Negative frames draw nothing.
    */
    public static void drawFrame2(CanvasPainter g, int x, int y, boolean xFacing, int frame) {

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

    // Draws a layered shape out of filled triangles around (x, y); mirrored horizontally when isFlipX is set.
    // Only odd ids are drawn.
    public static void drawMirrored( CanvasPainter p,int x,int y,int id,boolean isFlipX ) {
        // A negative odd id gives -1 here, not 0, so negative odd ids are drawn too.
        if(id%2==0)
            return;
        Level.clipToScreen(p);
        // dx multiplies every x offset, so with x=100 and a flip the -13 offset lands at 113; y
        // offsets are never negated, so the shape mirrors left to right only.
        int dx=1;
        if(isFlipX){
            dx=-1;
        }

        // Layers are painted back to front, black first and white last, so moving a layer earlier
        // lets later layers cover it.
        p.setColor(0);
        // The second call reuses the first call's last two points, so each pair of calls forms one
        // four-sided patch.
        p.fillTriangle(x + dx*-13, y  -30 -5, x+dx*-36 , y+30+3 , x +dx*33 , y -30-8  );
        p.fillTriangle(x + dx*-36,y +30 +3 , x+dx*33 , y-30-8, x +dx*23,y+ 10+5);

        p.setColor(0x534640);
        p.fillTriangle(x + dx*-13, y  -30 -3, x+dx*30 , y -30 -6  , x +dx*-35 ,y + 30 + 0  );
        p.fillTriangle(x +dx* 30, y  -30 -6, x +dx*-35 ,y + 30 + 0 ,x  +dx*23, y +10 +1 );

        p.setColor(0x988675);
        p.fillTriangle(x +dx* -11, y  -30 +0, x + dx*28, y  -30 -3  , x +dx*-31, y +20 +6 );
        p.fillTriangle(x +dx* 28, y  -30 -3  , x + dx*-31, y +20 +6 , x + dx*20, y +0 + 8 );


        p.setColor(0x726257);
        p.fillTriangle(x +dx*  -8, y  -20 -6, x + dx*25, y  -30 -1  , x +dx* -26, y +20 +3 );
        p.fillTriangle(x +dx* 25, y  -30 -1  , x + dx*-26, y +20 +3 ,x + dx* 18, y +0 + 5  );


        p.setColor(0x352e00);
        p.fillTriangle(x +dx*  -5, y  -20 -3, x + dx*11, y  -10 -8  ,x + dx*  0, y +0 -5);
        p.fillTriangle(x +dx* 11, y  -10 -8 ,x + dx*  0, y +0 -5  ,x + dx* 16, y +0 +1  );

        p.setColor(0x352e00);
        p.fillTriangle(x +dx*  0, y  -10 -5, x + dx*16, y  -20 -5 ,x  +dx*-18, y +10 +5 );
        p.fillTriangle(x +dx* 16, y  -20 -5 ,x  +dx*-18, y +10 +5 ,x + dx* 11, y +0 -6  );

        p.setColor( 0xffffff);
        p.fillTriangle(x + dx* 15, y  -20 -1, x + dx*3, y  -10 -3   , x +dx*  6, y  -10 +0);
        p.fillTriangle(x +dx* 3, y  -10 -3   , x  +dx* 6, y  -10 +0,x  +dx*-13 , y +0 +8   );
        p.setColor( 0xffffff);
        p.fillTriangle(x + dx* -1, y  -10 -8, x + dx*6, y  -10 -5   , x +dx* 1, y  -10 +0);

        p.fillTriangle(x+dx*6, y  -10 -5,x+dx*1 ,y -10+0, x+dx*15, y +0+0  );

    }

	// faceLeft mirrors every horizontal offset around x.
	public static void drawMarker (CanvasPainter g, int x, int y, 
			boolean faceLeft, int type) {
		// The cloud is drawn before the switch so that each variant's shapes paint over it. Moving
		// this block after the switch would hide parts of those shapes.
		if (type > 1) {
			//Part cloud 
			g.setColor(0x00ffff);
			// Only the offset is mirrored; the half-width is subtracted afterwards, so the
			// circle's centre mirrors. For example, a diameter of 66 with 33 subtracted centres
			// the disc at x+41 facing right or x-41 facing left. Its box runs from y-68 down to
			// y-2.
			g.fillArc(x + (faceLeft ? -1 : 1) * 41 - 33, y - 60 - 8, 66, 66, 0, 360);
			// Drawn after the cyan disc so it covers that disc's centre. Swapping the order would
			// hide this disc.
			g.setColor(0xffffff);
			// The 40-wide disc, minus 20, is centred at x±45. It sits inside the 66-wide disc
			// drawn above.
			g.fillArc(x + (faceLeft ? -1 : 1) * 45 - 20, y - 50 - 3, 40, 40, 0, 360);
		}
		switch (type) {
		case 0: {
				g.setColor(0x00ffff);
				// This 13x16 ellipse spans x+29 to x+42 facing right and x-41 to x-28 facing left.
				// An odd width with an integer half means the mirror is off by one pixel.
				g.fillArc(x + (faceLeft ? -1 : 1) * 35 - 6, y - 40 - 1, 13, 16, 0, 360);
				g.setColor(0xffffff);
				// The white 10-wide disc is drawn over the cyan ellipse, as in the cloud.
				g.fillArc(x + (faceLeft ? -1 : 1) * 35 - 5, y - 30 - 8, 10, 10, 0, 360);
			}
			break;
		case 2: {
				g.setColor(0x00ffff);
				// The 30-wide disc minus 15 is centred at x±36. The 16x20 ellipse that follows is
				// centred at x±38.
				g.fillArc(x + (faceLeft ? -1 : 1) * 36 - 15, y - 40 - 6, 30, 30, 0, 360);
				g.setColor(0xffffff);
				g.fillArc(x + (faceLeft ? -1 : 1) * 38 - 8, y - 40, 16, 20, 0, 360);
			}
			break;
		case 4: {
				//Part thunder
				g.setColor(0xffffff);
				// These triangles form a strip. Each triangle reuses two vertices of the one
				// before, so moving one point changes up to three triangles. Mirroring flips the
				// winding, which a filled triangle ignores.
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 48, y - 20 - 3, 
						x + (faceLeft ? -1 : 1) * 45, y - 40 - 1,
						x + (faceLeft ? -1 : 1) * 78, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 45, y - 40 - 1,
						x + (faceLeft ? -1 : 1) * 78, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 80, y - 50 - 6);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 78, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 80, y - 50 - 6,
						x + (faceLeft ? -1 : 1) * 91, y - 20 - 1);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 80, y - 50 - 6,
						x + (faceLeft ? -1 : 1) * 91, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 96, y - 30 - 5);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 91, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 96, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 101, y - 50 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 96, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 101, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 121, y - 30 - 5);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 101, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 121, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 121, y - 20 - 5);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 121, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 121, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 188, y - 30 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 121, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 188, y - 30 - 3,
						x + (faceLeft ? -1 : 1) * 105, y - 40 - 6);
				//Outline
				g.setColor(0xffffff);
				// The lines chain end to start, and the trailing number pairs name the shared
				// points. Change the matching end of the neighbouring line too, or a gap opens.
				g.drawLine(x + (faceLeft ? -1 : 1) * 55, y - 20 - 1, 
						x + (faceLeft ? -1 : 1) * 80, y - 10 - 5);//1,2
				g.drawLine(x + (faceLeft ? -1 : 1) * 80, y - 10 - 5,
						x + (faceLeft ? -1 : 1) * 125, y - 50 - 6);//2,3
				g.drawLine(x + (faceLeft ? -1 : 1) * 125, y - 50 - 6,
						x + (faceLeft ? -1 : 1) * 121, y - 20 + 0);//3,4
				g.drawLine(x + (faceLeft ? -1 : 1) * 121, y - 20 + 0,
						x + (faceLeft ? -1 : 1) * 148, y - 20 + 0);//4,5
				g.drawLine(x + (faceLeft ? -1 : 1) * 148, y - 20 + 0, 
						x + (faceLeft ? -1 : 1) * 161, y - 40 - 6);//5,6
				g.drawLine(x + (faceLeft ? -1 : 1) * 161, y - 40 - 6, 
						x + (faceLeft ? -1 : 1) * 171, y - 20 - 5);//6,7
				g.drawLine(x + (faceLeft ? -1 : 1) * 171, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 203, y - 20 - 8);//7,8
				//Inner
				g.setColor(0x00ffff);
				// The cyan inner lines come after the white outline, so they paint over it where
				// they cross.
				g.drawLine(x + (faceLeft ? -1 : 1) * 63, y - 50 - 6,
						x + (faceLeft ? -1 : 1) * 45, y - 50 - 1);//9,10
				g.drawLine(x + (faceLeft ? -1 : 1) * 45, y - 50 - 1, 
						x + (faceLeft ? -1 : 1) * 91, y - 50 - 6);//10,11
				g.drawLine(x + (faceLeft ? -1 : 1) * 91, y - 50 - 6,
						x + (faceLeft ? -1 : 1) * 86, y - 30 - 6);//11,12
				g.drawLine(x + (faceLeft ? -1 : 1) * 86, y - 30 - 6,
						x + (faceLeft ? -1 : 1) * 115, y - 20 - 8);//12,13
				g.drawLine(x + (faceLeft ? -1 : 1) * 115, y - 20 - 8, 
						x + (faceLeft ? -1 : 1) * 150, y - 50 - 3);//13,14
				g.drawLine(x + (faceLeft ? -1 : 1) * 150, y - 50 - 3, 
						x + (faceLeft ? -1 : 1) * 170, y - 10 - 6);//14,15
				g.drawLine(x + (faceLeft ? -1 : 1) * 170, y - 10 - 6, 
						x + (faceLeft ? -1 : 1) * 180, y - 40 - 1);//15,16
				g.drawLine(x + (faceLeft ? -1 : 1) * 180, y - 40 - 1, 
						x + (faceLeft ? -1 : 1) * 205, y - 30 - 8);//16,17
			}
			break;
		case 6: {
				g.setColor(0x00ffff);
				// Cases 6, 8 and 10 repeat this disc pair exactly: 43 wide centred near x±35, and
				// 26 wide centred at x±36. Edit all three together to keep them matching.
				g.fillArc(x + (faceLeft ? -1 : 1) * 35 - 21, y - 50 - 8, 43, 43, 0, 360);
				g.setColor(0xffffff);
				g.fillArc(x + (faceLeft ? -1 : 1) * 36 - 13, y - 40 - 8, 26, 26, 0, 360);
				//Inner fill
				g.setColor(0xffffff);
				// The strip reaches x±351. Facing left, the marker extends that far to the left of
				// x, so the caller's clip or screen has to allow it.
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 38, y - 20 - 5, 
						x + (faceLeft ? -1 : 1) * 41, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 71, y - 10 + 0);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 41, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 71, y - 10 + 0,
						x + (faceLeft ? -1 : 1) * 70, y - 10 - 6);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 71, y - 10 + 0, 
						x + (faceLeft ? -1 : 1) * 70, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 128, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 70, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 128, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 128, y - 50 - 1);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 128, y - 40 - 3, 
						x + (faceLeft ? -1 : 1) * 128, y - 50 - 1,
						x + (faceLeft ? -1 : 1) * 213, y - 10 - 8);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 128, y - 50 - 1,
						x + (faceLeft ? -1 : 1) * 213, y - 10 - 8,
						x + (faceLeft ? -1 : 1) * 223, y - 20 - 5);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 213, y - 10 - 8, 
						x + (faceLeft ? -1 : 1) * 223, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 271, y - 30 + 0);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 223, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 271, y - 30 + 0,
						x + (faceLeft ? -1 : 1) * 276, y - 40 - 1);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 271, y - 30 + 0, 
						x + (faceLeft ? -1 : 1) * 276, y - 40 - 1,
						x + (faceLeft ? -1 : 1) * 351, y - 30 - 1);
				//Inner rays
				g.setColor(0x00ffff);
				// Cyan rays are drawn after the white fill so they show on top of it. Drawing them
				// first would bury them under the white.
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 50, y - 40 - 6,
						x + (faceLeft ? -1 : 1) * 53, y - 30 - 1,
						x + (faceLeft ? -1 : 1) * 115, y - 10 - 6);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 53, y - 30 - 1,
						x + (faceLeft ? -1 : 1) * 115, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 116, y + 0 - 8);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 115, y - 10 - 6, 
						x + (faceLeft ? -1 : 1) * 116, y + 0 - 8,
						x + (faceLeft ? -1 : 1) * 201, y - 60 + 0);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 116, y + 0 - 8,
						x + (faceLeft ? -1 : 1) * 201, y - 60 + 0,
						x + (faceLeft ? -1 : 1) * 201, y - 40 - 8);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 201, y - 60 + 0, 
						x + (faceLeft ? -1 : 1) * 201, y - 40 - 8,
						x + (faceLeft ? -1 : 1) * 250, y - 10 - 8);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 201, y - 40 - 8,
						x + (faceLeft ? -1 : 1) * 250, y - 10 - 8,
						x + (faceLeft ? -1 : 1) * 248, y - 10 - 1);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 250, y - 10 - 8, 
						x + (faceLeft ? -1 : 1) * 248, y - 10 - 1,
						x + (faceLeft ? -1 : 1) * 333, y - 10 - 6);
				//Edges
				g.setColor(0xffffff);
				// This is a chained polyline like the one in case 4: each line starts where the
				// last one ended.
				g.drawLine(x + (faceLeft ? -1 : 1) * 38, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 76, y - 50 - 3);
				g.drawLine(x + (faceLeft ? -1 : 1) * 76, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 140, y - 10 - 5);
				g.drawLine(x + (faceLeft ? -1 : 1) * 140, y - 10 - 5,
						x + (faceLeft ? -1 : 1) * 163, y - 20 - 1);
				g.drawLine(x + (faceLeft ? -1 : 1) * 163, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 185, y - 10 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 185, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 230, y - 50 - 8);
				g.drawLine(x + (faceLeft ? -1 : 1) * 230, y - 50 - 8,
						x + (faceLeft ? -1 : 1) * 285, y - 20 - 5);
				g.drawLine(x + (faceLeft ? -1 : 1) * 285, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 340, y - 20 - 3);
				//Inner
				g.setColor(0x00ffff);
				g.drawLine(x + (faceLeft ? -1 : 1) * 40, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 96, y - 50 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 96, y - 50 - 6,
						x + (faceLeft ? -1 : 1) * 171, y - 10 - 3);
				g.drawLine(x + (faceLeft ? -1 : 1) * 171, y - 10 - 3,
						x + (faceLeft ? -1 : 1) * 211, y - 10 - 3);
				g.drawLine(x + (faceLeft ? -1 : 1) * 211, y - 10 - 3,
						x + (faceLeft ? -1 : 1) * 271, y - 50 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 271, y - 50 + 0,
						x + (faceLeft ? -1 : 1) * 310, y - 50 - 1);
			}
			break;
		case 8: {
				g.setColor(0x00ffff);
				g.fillArc(x + (faceLeft ? -1 : 1) * 35 - 21, y - 50 - 8, 43, 43, 0, 360);
				g.setColor(0xffffff);
				g.fillArc(x + (faceLeft ? -1 : 1) * 36 - 13, y - 40 - 8, 26, 26, 0, 360);
				//Inner fill
				g.setColor(0xffffff);
				// The strip reaches x±351, as in case 6, but with a different middle path.
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 38, y - 20 - 5, 
						x + (faceLeft ? -1 : 1) * 41, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 73, y - 30 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 41, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 73, y - 30 - 3,
						x + (faceLeft ? -1 : 1) * 101, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 73, y - 30 - 3,
						x + (faceLeft ? -1 : 1) * 101, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 128, y - 30 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 101, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 128, y - 30 - 3,
						x + (faceLeft ? -1 : 1) * 171, y - 20 - 1);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 128, y - 30 - 3,
						x + (faceLeft ? -1 : 1) * 171, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 190, y - 30 - 5);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 171, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 190, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 238, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 190, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 238, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 271, y - 30 + 0);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 238, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 271, y - 30 + 0,
						x + (faceLeft ? -1 : 1) * 286, y - 20 - 1);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 271, y - 30 + 0,
						x + (faceLeft ? -1 : 1) * 286, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 351, y - 30 - 1);
				//Edges
				g.setColor(0xffffff);
				// The white edges come before the cyan inner lines, so the cyan lines win where
				// they cross.
				g.drawLine(x + (faceLeft ? -1 : 1) * 38, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 88, y - 10 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 88, y - 10 + 0,
						x + (faceLeft ? -1 : 1) * 141, y - 30 - 5);
				g.drawLine(x + (faceLeft ? -1 : 1) * 141, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 166, y - 30 + 0);
				
				g.drawLine(x + (faceLeft ? -1 : 1) * 166, y - 30 + 0,
						x + (faceLeft ? -1 : 1) * 186, y - 60 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 186, y - 60 + 0,
						x + (faceLeft ? -1 : 1) * 245, y - 10 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 245, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 285, y - 20 - 5);
				g.drawLine(x + (faceLeft ? -1 : 1) * 285, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 340, y - 20 - 3);
				//Inner
				g.setColor(0x00ffff);
				g.drawLine(x + (faceLeft ? -1 : 1) * 45, y - 40 - 8,
						x + (faceLeft ? -1 : 1) * 76, y - 50 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 76, y - 50 + 0,
						x + (faceLeft ? -1 : 1) * 131, y - 10 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 131, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 158, y - 40 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 158, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 191, y - 20 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 191, y - 20 - 6,
						x + (faceLeft ? -1 : 1) * 248, y - 50 - 1);
				g.drawLine(x + (faceLeft ? -1 : 1) * 248, y - 50 - 1,
						x + (faceLeft ? -1 : 1) * 283, y - 10 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 283, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 318, y - 40 - 3);
				g.drawLine(x + (faceLeft ? -1 : 1) * 318, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 343, y - 40 - 3);
			}
			break;
		case 10: {
				g.setColor(0x00ffff);
				g.fillArc(x + (faceLeft ? -1 : 1) * 35 - 21, y - 50 - 8, 43, 43, 0, 360);
				g.setColor(0xffffff);
				g.fillArc(x + (faceLeft ? -1 : 1) * 36 - 13, y - 40 - 8, 26, 26, 0, 360);
				//Inner fill
				g.setColor(0xffffff);
				// The white strip ends at x±340. The cyan strip after it is drawn on top.
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 38, y - 20 - 5, 
						x + (faceLeft ? -1 : 1) * 41, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 70, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 41, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 70, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 76, y - 50 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 70, y - 40 - 3, 
						x + (faceLeft ? -1 : 1) * 76, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 105, y - 20 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 76, y - 50 - 3, 
						x + (faceLeft ? -1 : 1) * 105, y - 20 - 3,
						x + (faceLeft ? -1 : 1) * 105, y - 30 - 6);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 105, y - 20 - 3, 
						x + (faceLeft ? -1 : 1) * 105, y - 30 - 6,
						x + (faceLeft ? -1 : 1) * 161, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 105, y - 30 - 6, 
						x + (faceLeft ? -1 : 1) * 161, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 163, y - 50 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 161, y - 40 - 3, 
						x + (faceLeft ? -1 : 1) * 163, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 240, y - 20 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 163, y - 50 - 3, 
						x + (faceLeft ? -1 : 1) * 240, y - 20 - 3,
						x + (faceLeft ? -1 : 1) * 228, y - 30 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 240, y - 20 - 3, 
						x + (faceLeft ? -1 : 1) * 228, y - 30 - 3,
						x + (faceLeft ? -1 : 1) * 340, y - 20 - 3);
				// The second strip reuses the same shared-vertex pattern in cyan and overlays the
				// white one. Its points run from y-60 to y-15.
				g.setColor(0x00ffff);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 50, y - 30 - 1,
						x + (faceLeft ? -1 : 1) * 45, y - 20 + 0,
						x + (faceLeft ? -1 : 1) * 115, y - 60 + 0);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 45, y - 20 + 0,
						x + (faceLeft ? -1 : 1) * 115, y - 60 + 0,
						x + (faceLeft ? -1 : 1) * 111, y - 50 + 0);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 115, y - 60 + 0, 
						x + (faceLeft ? -1 : 1) * 111, y - 50 + 0,
						x + (faceLeft ? -1 : 1) * 143, y - 20 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 111, y - 50 + 0, 
						x + (faceLeft ? -1 : 1) * 143, y - 20 - 3,
						x + (faceLeft ? -1 : 1) * 140, y - 10 - 5);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 143, y - 20 - 3, 
						x + (faceLeft ? -1 : 1) * 140, y - 10 - 5,
						x + (faceLeft ? -1 : 1) * 206, y - 50 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 140, y - 10 - 5, 
						x + (faceLeft ? -1 : 1) * 206, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 205, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 206, y - 50 - 3, 
						x + (faceLeft ? -1 : 1) * 205, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 310, y - 40 - 3);
				//Outline
				g.setColor(0xffffff);
				// The white outline chain ends at x±315 and y-58.
				g.drawLine(x + (faceLeft ? -1 : 1) * 38, y - 20 - 6,
						x + (faceLeft ? -1 : 1) * 85, y - 10 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 85, y - 10 + 0,
						x + (faceLeft ? -1 : 1) * 106, y - 10 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 106, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 120, y - 10 - 1);
				g.drawLine(x + (faceLeft ? -1 : 1) * 120, y - 10 - 1,
						x + (faceLeft ? -1 : 1) * 151, y - 60 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 151, y - 60 + 0,
						x + (faceLeft ? -1 : 1) * 193, y - 20 - 1);
				g.drawLine(x + (faceLeft ? -1 : 1) * 193, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 253, y - 60 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 253, y - 60 + 0,
						x + (faceLeft ? -1 : 1) * 315, y - 50 - 8);
				g.setColor(0x00ffff);
				g.drawLine(x + (faceLeft ? -1 : 1) * 38, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 86, y - 10 - 8);
				g.drawLine(x + (faceLeft ? -1 : 1) * 86, y - 10 - 8,
						x + (faceLeft ? -1 : 1) * 130, y - 50 - 5);
				g.drawLine(x + (faceLeft ? -1 : 1) * 130, y - 50 - 5,
						x + (faceLeft ? -1 : 1) * 185, y - 10 - 1);
				g.drawLine(x + (faceLeft ? -1 : 1) * 185, y - 10 - 1,
						x + (faceLeft ? -1 : 1) * 230, y - 30 - 5);
				g.drawLine(x + (faceLeft ? -1 : 1) * 230, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * (230 + 61), y - 30 - 5);
			}
			break;
		// Types with no case fall here. Types above 1 have already drawn the cloud; 1 and negative
		// types leave the painter untouched.
		default:
			break;
		}
	}

  // Draws one animation frame of the shape at (x, y), mirrored horizontally when flip is set.
  // Frames 0 and 1 have their own drawings; every later frame cycles through three drawings.
  public static void drawFrame(CanvasPainter g, int frame, int x, int y, boolean flip) {
    // Only the remainder mod 30 picks the first two drawings, so frames 30, 31, 60, 61 and so on
    // repeat them. Because 30 is a multiple of 3, frame 32 restarts the three-drawing cycle
    // exactly as frame 2 does.
    if (frame % 30 == 0) {
      g.setColor(16777215);
      // flip negates only the x offsets, never the y offsets. Offsets are written as sums, so
      // y-60-6 is y-66.
      g.fillTriangle((x+ (flip? -1: 1)*-5), (y-80+0), (x+ (flip? -1: 1)*6), (y-60-6), (x+ (flip? -1: 1)*6), (y-70-5));
      g.fillTriangle((x+ (flip? -1: 1)*6), (y-60-6), (x+ (flip? -1: 1)*6), (y-70-5), (x+ (flip? -1: 1)*15), (y-50-6));
      g.setColor(16777215);
      g.fillTriangle((x+ (flip? -1: 1)*11), (y+20+3), (x+ (flip? -1: 1)*1), (y+30+5), (x+ (flip? -1: 1)*25), (y+10+6));
      g.fillTriangle((x+ (flip? -1: 1)*1), (y+30+5), (x+ (flip? -1: 1)*25), (y+10+6), (x+ (flip? -1: 1)*20), (y+20+5));
      g.setColor(16777215);
      g.fillTriangle((x+ (flip? -1: 1)*-11), (y-10-6), (x+ (flip? -1: 1)*-30), (y-20+0), (x+ (flip? -1: 1)*-26), (y-10-5));
      g.fillTriangle((x+ (flip? -1: 1)*-30), (y-20+0), (x+ (flip? -1: 1)*-26), (y-10-5), (x+ (flip? -1: 1)*-48), (y-20-1));
      g.setColor(16777215);
      g.fillTriangle((x+ (flip? -1: 1)*48), (y-20-6), (x+ (flip? -1: 1)*60), (y-20-6), (x+ (flip? -1: 1)*43), (y-10-8));
      g.fillTriangle((x+ (flip? -1: 1)*60), (y-20-6), (x+ (flip? -1: 1)*43), (y-10-8), (x+ (flip? -1: 1)*55), (y-20-1));
      g.setColor(16777215);
      // fillArc takes the top-left corner, so subtracting about half the width centres the oval on
      // the mirrored point. Width 6 at offset 23 spans x+20..x+26, or x-26..x-20 when flipped.
      g.fillArc((flip? -1: 1)*23+x-3, (y-20-6), 6, 13, 0, 360);
    } else if (frame % 30 == 1) {
      g.setColor(16777215);
      g.fillTriangle((x+ (flip? -1: 1)*5), (y-80-1), (x+ (flip? -1: 1)*15), (y-50-5), (x+ (flip? -1: 1)*23), (y-50-3));
      g.fillTriangle((x+ (flip? -1: 1)*15), (y-50-5), (x+ (flip? -1: 1)*23), (y-50-3), (x+ (flip? -1: 1)*23), (y-30-8));
      g.setColor(16777215);
      g.fillTriangle((x+ (flip? -1: 1)*16), (y+10+1), (x+ (flip? -1: 1)*25), (y+0+0), (x+ (flip? -1: 1)*5), (y+40+0));
      g.fillTriangle((x+ (flip? -1: 1)*25), (y+0+0), (x+ (flip? -1: 1)*5), (y+40+0), (x+ (flip? -1: 1)*25), (y+0+0));
      g.fillTriangle((x+ (flip? -1: 1)*5), (y+40+0), (x+ (flip? -1: 1)*25), (y+0+0), (x+ (flip? -1: 1)*23), (y+10+3));
      g.setColor(16777215);
      g.fillTriangle((x+ (flip? -1: 1)*6), (y-20+0), (x+ (flip? -1: 1)*-20), (y-20+0), (x+ (flip? -1: 1)*-13), (y-10-5));
      g.fillTriangle((x+ (flip? -1: 1)*-20), (y-20+0), (x+ (flip? -1: 1)*-13), (y-10-5), (x+ (flip? -1: 1)*-40), (y-20+0));
      g.setColor(16777215);
      g.fillTriangle((x+ (flip? -1: 1)*46), (y-20-6), (x+ (flip? -1: 1)*55), (y-20-1), (x+ (flip? -1: 1)*36), (y-20+0));
      g.fillTriangle((x+ (flip? -1: 1)*55), (y-20-1), (x+ (flip? -1: 1)*36), (y-20+0), (x+ (flip? -1: 1)*48), (y-10-8));
      g.setColor(16777215);
      g.fillArc((flip? -1: 1)*23+x-6, (y-30-1), 13, 23, 0, 360);
    } else if ((frame - 2) % 3 == 0) {
      g.setColor(16777215);
      g.fillArc((flip? -1: 1)*21+x-15, (y-40-6), 30, 50, 0, 360);
      g.setColor(52428);
      // This oval lies inside the white one before it (x+12..x+35 against x+6..x+36 unflipped) and
      // is drawn after it, leaving a white rim. Reversing the two calls would hide this oval.
      g.fillArc((flip? -1: 1)*23+x-11, (y-40-1), 23, 40, 0, 360);
      g.setColor(16777215);
      g.fillTriangle((x+ (flip? -1: 1)*21), (y-70-3), (x+ (flip? -1: 1)*18), (y-40-5), (x+ (flip? -1: 1)*25), (y-40-5));
      g.fillTriangle((x+ (flip? -1: 1)*18), (y+0+0), (x+ (flip? -1: 1)*25), (y+0+0), (x+ (flip? -1: 1)*21), (y+20+3));
      g.fillTriangle((x+ (flip? -1: 1)*10), (y-20-3), (x+ (flip? -1: 1)*-11), (y-10-6), (x+ (flip? -1: 1)*10), (y-10-5));
      g.fillTriangle((x+ (flip? -1: 1)*35), (y-20-6), (x+ (flip? -1: 1)*50), (y-20-3), (x+ (flip? -1: 1)*35), (y-10-8));
      g.setColor(13434879);
      // Each following oval is smaller and painted over this one, so the call order decides which
      // colour shows in each ring.
      g.fillArc((flip? -1: 1)*31+x-13, (y-30-6), 26, 30, 0, 360);
      g.setColor(65535);
      g.fillArc((flip? -1: 1)*35+x-10, (y-30-1), 20, 23, 0, 360);
      g.setColor(16777215);
      g.fillArc((flip? -1: 1)*36+x-5, (y-20-8), 10, 16, 0, 360);
    } else if ((frame - 2) % 3 == 1) {
      g.setColor(16777215);
      g.fillArc((flip? -1: 1)*23+x-16, (y-40-8), 33, 53, 0, 360);
      g.setColor(39321);
      g.fillArc((flip? -1: 1)*25+x-11, (y-40-3), 23, 43, 0, 360);
      g.setColor(16777215);
      g.fillTriangle((x+ (flip? -1: 1)*-18), (y-40-1), (x+ (flip? -1: 1)*8), (y-10-8), (x+ (flip? -1: 1)*13), (y-30-3));
      g.fillTriangle((x+ (flip? -1: 1)*33), (y+0-3), (x+ (flip? -1: 1)*41), (y-10-1), (x+ (flip? -1: 1)*55), (y+0+1));
      g.fillTriangle((x+ (flip? -1: 1)*15), (y+0-3), (x+ (flip? -1: 1)*15), (y+20+0), (x+ (flip? -1: 1)*25), (y+0+1));
      g.fillTriangle((x+ (flip? -1: 1)*21), (y-40-6), (x+ (flip? -1: 1)*31), (y-70+0), (x+ (flip? -1: 1)*31), (y-40-3));
      g.fillArc((flip? -1: 1)*33+x-15, (y-30-6), 30, 33, 0, 360);
      g.setColor(13434879);
      g.fillArc((flip? -1: 1)*36+x-10, (y-30+0), 20, 23, 0, 360);
      g.setColor(16777215);
      g.fillArc((flip? -1: 1)*40+x-6, (y-20-6), 13, 16, 0, 360);
    } else if ((frame - 2) % 3 == 2) {
      g.setColor(16777215);
      g.fillArc((flip? -1: 1)*23+x-16, (y-40-5), 33, 53, 0, 360);
      g.setColor(39321);
      g.fillArc((flip? -1: 1)*25+x-11, (y-40+0), 23, 43, 0, 360);
      g.setColor(16777215);
      g.fillTriangle((x+ (flip? -1: 1)*-8), (y-60+0), (x+ (flip? -1: 1)*10), (y-20-3), (x+ (flip? -1: 1)*15), (y-30-8));
      g.fillTriangle((x+ (flip? -1: 1)*31), (y+0+3), (x+ (flip? -1: 1)*40), (y+0-3), (x+ (flip? -1: 1)*50), (y+10+8));
      g.fillTriangle((x+ (flip? -1: 1)*8), (y+0-8), (x+ (flip? -1: 1)*-6), (y+20+5), (x+ (flip? -1: 1)*16), (y+0+3));
      g.fillTriangle((x+ (flip? -1: 1)*30), (y-40+0), (x+ (flip? -1: 1)*48), (y-50-8), (x+ (flip? -1: 1)*40), (y-30-1));
      g.fillArc((flip? -1: 1)*33+x-15, (y-30-3), 30, 33, 0, 360);
      g.setColor(13434879);
      g.fillArc((flip? -1: 1)*36+x-10, (y-20-6), 20, 23, 0, 360);
      g.setColor(16777215);
      g.fillArc((flip? -1: 1)*40+x-6, (y-20-3), 13, 16, 0, 360);
    }
  }

    // Draws one of four two-tone triangle-strip shapes at the given position, mirrored horizontally when flipYParam is set.
    public static void drawGlyph(CanvasPainter graphics, int renderX, int renderY, boolean flipYParam, int type) {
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

	public static void drawSymbol(CanvasPainter p, int symbolID, int x, int y,
			boolean backside) {
		// Java's % keeps the sign of the dividend, so a negative symbolID gives a remainder from
		// -29 to 0. -30 still lands on case 0, but -31 gives -1 and falls to the default branch.
		switch (symbolID % 30) {
		case 0:
			drawShapeCommands(p, x, y, keyframesS, backside);
			break;
		case 1:
		case 2:
		case 3:
		case 4:
			drawShapeCommands(p, x, y, keyframesT, backside);
			break;
		// curveTable is drawn before the figure, and drawFigure gets the full symbolID, not the
		// remainder.
		default:
			drawShapeCommands(p, x, y, curveTable, backside);
			drawFigure(p, symbolID, x, y, backside);
			break;

		}
	}

	// Draws a figure of triangles, mirrored horizontally when dir is set.
	// Poses 0 and 1 use fixed colours, poses 2 to 5 differ only in colour.
	public static void drawPose(CanvasPainter p, int px, int py, boolean dir,
			int pose) {
		// Any pose outside 2 to 5 leaves all three colours at 0. Poses below 0 or above 5 match
		// none of the blocks below and draw nothing.
		int skin, cloth, outfit;
		switch (pose) {
		case 2:
			cloth = 0x99ffff;
			outfit = 0xcccc;
			skin = 0xffff;
			break;
		case 4:
			skin = 0xccffff;
			cloth = 0x99ffff;
			outfit = 0xcccc;
			break;
		case 3:
			skin = 0xffff;
			cloth = 0xccffff;
			outfit = 0xffff;
			break;
		case 5:
			outfit = 0x33ffff;
			skin = 0x99ffff;
			cloth = 0xcccc;
			break;
		default:
			skin = cloth = outfit = 0;
			break;
		}
		// This strip has the same vertices as the skin strip drawn for poses 2 to 5, but always
		// uses 0xffff.
		if (pose == 0 || pose == 1) {
			p.setColor(0xffff);
			// The sign factor mirrors only x offsets around px; y is unchanged. With px = 100 and
			// offset 36, dir false gives 136 and dir true gives 64. Every offset used here is 6 to
			// 66, so the whole figure lies on one side of px, spanning py - 88 to py + 11.
			p.fillTriangle(px + ((dir) ? -1 : 1) * 36, py - 50 - 6, px
					+ ((dir) ? -1 : 1) * 48, py - 40 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 40 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 48, py - 40 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 40 - 6, px
					+ ((dir) ? -1 : 1) * 48, py - 30 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 28, py - 40 - 6, px
					+ ((dir) ? -1 : 1) * 48, py - 30 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 30 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 48, py - 30 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 30 - 6, px
					+ ((dir) ? -1 : 1) * 48, py - 20 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 28, py - 30 - 6, px
					+ ((dir) ? -1 : 1) * 48, py - 20 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 20 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 48, py - 20 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 20 - 6, px
					+ ((dir) ? -1 : 1) * 38, py - 10 - 5);
			cloth = skin = 0;
		}
		// These three strips repeat the vertices of the three cloth-coloured strips of poses 2 to
		// 5, all in one colour. Pose 1 gets no outfit strips.
		if (pose == 1) {
			p.setColor(0x99ffff);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 46, py - 80 - 8, px
					+ ((dir) ? -1 : 1) * 56, py - 70 - 6, px
					+ ((dir) ? -1 : 1) * 36, py - 70 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 56, py - 70 - 6, px
					+ ((dir) ? -1 : 1) * 36, py - 70 - 5, px
					+ ((dir) ? -1 : 1) * 58, py - 60 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 36, py - 70 - 5, px
					+ ((dir) ? -1 : 1) * 58, py - 60 - 5, px
					+ ((dir) ? -1 : 1) * 36, py - 60 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 58, py - 60 - 5, px
					+ ((dir) ? -1 : 1) * 36, py - 60 - 5, px
					+ ((dir) ? -1 : 1) * 58, py - 50 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 36, py - 60 - 5, px
					+ ((dir) ? -1 : 1) * 58, py - 50 - 5, px
					+ ((dir) ? -1 : 1) * 36, py - 50 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 58, py - 50 - 5, px
					+ ((dir) ? -1 : 1) * 36, py - 50 - 6, px
					+ ((dir) ? -1 : 1) * 48, py - 40 - 5);
			p.setColor(0x99ffff);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 48, py - 30 + 0, px
					+ ((dir) ? -1 : 1) * 58, py - 10 - 8, px
					+ ((dir) ? -1 : 1) * 38, py - 10 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 58, py - 10 - 8, px
					+ ((dir) ? -1 : 1) * 38, py - 10 - 6, px
					+ ((dir) ? -1 : 1) * 60, py + 0 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 38, py - 10 - 6, px
					+ ((dir) ? -1 : 1) * 60, py + 0 - 6, px
					+ ((dir) ? -1 : 1) * 38, py + 0 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 60, py + 0 - 6, px
					+ ((dir) ? -1 : 1) * 38, py + 0 - 6, px
					+ ((dir) ? -1 : 1) * 60, py + 0 + 1);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 38, py + 0 - 6, px
					+ ((dir) ? -1 : 1) * 60, py + 0 + 1, px
					+ ((dir) ? -1 : 1) * 38, py + 0 + 0);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 60, py + 0 + 1, px
					+ ((dir) ? -1 : 1) * 38, py + 0 + 0, px
					+ ((dir) ? -1 : 1) * 50, py + 10 + 1);
			p.setColor(0x99ffff);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 16, py - 50 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 40 - 5, px
					+ ((dir) ? -1 : 1) * 6, py - 40 - 3);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 28, py - 40 - 5, px
					+ ((dir) ? -1 : 1) * 6, py - 40 - 3, px
					+ ((dir) ? -1 : 1) * 30, py - 30 - 3);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 6, py - 40 - 3, px
					+ ((dir) ? -1 : 1) * 30, py - 30 - 3, px
					+ ((dir) ? -1 : 1) * 6, py - 30 - 3);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 30, py - 30 - 3, px
					+ ((dir) ? -1 : 1) * 6, py - 30 - 3, px
					+ ((dir) ? -1 : 1) * 30, py - 20 - 3);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 6, py - 30 - 3, px
					+ ((dir) ? -1 : 1) * 30, py - 20 - 3, px
					+ ((dir) ? -1 : 1) * 6, py - 20 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 30, py - 20 - 3, px
					+ ((dir) ? -1 : 1) * 6, py - 20 - 5, px
					+ ((dir) ? -1 : 1) * 20, py - 10 - 3);
		}
		// The seven strips are filled in a fixed order, and several overlap. Outfit at x 46 to 66
		// covers skin at 46 to 48, and the last cloth strip at x 6 to 30 covers the outfit strips
		// from 16 to 30 between py - 56 and py - 13. Reordering the blocks changes which colour
		// shows there.
		if (pose > 1 && pose < 6) {
			p.setColor(skin);
			// Each strip is six triangles where every triangle reuses the last two vertices of the
			// one before. It zigzags between two x columns in 10-pixel rows, here from (36, py -
			// 56) down to (38, py - 15).
			p.fillTriangle(px + ((dir) ? -1 : 1) * 36, py - 50 - 6, px
					+ ((dir) ? -1 : 1) * 48, py - 40 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 40 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 48, py - 40 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 40 - 6, px
					+ ((dir) ? -1 : 1) * 48, py - 30 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 28, py - 40 - 6, px
					+ ((dir) ? -1 : 1) * 48, py - 30 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 30 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 48, py - 30 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 30 - 6, px
					+ ((dir) ? -1 : 1) * 48, py - 20 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 28, py - 30 - 6, px
					+ ((dir) ? -1 : 1) * 48, py - 20 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 20 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 48, py - 20 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 20 - 6, px
					+ ((dir) ? -1 : 1) * 38, py - 10 - 5);
			p.setColor(cloth);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 46, py - 80 - 8, px
					+ ((dir) ? -1 : 1) * 56, py - 70 - 6, px
					+ ((dir) ? -1 : 1) * 36, py - 70 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 56, py - 70 - 6, px
					+ ((dir) ? -1 : 1) * 36, py - 70 - 5, px
					+ ((dir) ? -1 : 1) * 58, py - 60 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 36, py - 70 - 5, px
					+ ((dir) ? -1 : 1) * 58, py - 60 - 5, px
					+ ((dir) ? -1 : 1) * 36, py - 60 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 58, py - 60 - 5, px
					+ ((dir) ? -1 : 1) * 36, py - 60 - 5, px
					+ ((dir) ? -1 : 1) * 58, py - 50 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 36, py - 60 - 5, px
					+ ((dir) ? -1 : 1) * 58, py - 50 - 5, px
					+ ((dir) ? -1 : 1) * 36, py - 50 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 58, py - 50 - 5, px
					+ ((dir) ? -1 : 1) * 36, py - 50 - 6, px
					+ ((dir) ? -1 : 1) * 48, py - 40 - 5);
			p.setColor(outfit);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 56, py - 50 - 6, px
					+ ((dir) ? -1 : 1) * 66, py - 40 - 6, px
					+ ((dir) ? -1 : 1) * 46, py - 40 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 66, py - 40 - 6, px
					+ ((dir) ? -1 : 1) * 46, py - 40 - 6, px
					+ ((dir) ? -1 : 1) * 66, py - 30 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 46, py - 40 - 6, px
					+ ((dir) ? -1 : 1) * 66, py - 30 - 6, px
					+ ((dir) ? -1 : 1) * 46, py - 30 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 66, py - 30 - 6, px
					+ ((dir) ? -1 : 1) * 46, py - 30 - 6, px
					+ ((dir) ? -1 : 1) * 66, py - 20 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 46, py - 30 - 6, px
					+ ((dir) ? -1 : 1) * 66, py - 20 - 6, px
					+ ((dir) ? -1 : 1) * 46, py - 20 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 66, py - 20 - 6, px
					+ ((dir) ? -1 : 1) * 46, py - 20 - 6, px
					+ ((dir) ? -1 : 1) * 58, py - 10 - 5);
			p.setColor(cloth);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 48, py - 30 + 0, px
					+ ((dir) ? -1 : 1) * 58, py - 10 - 8, px
					+ ((dir) ? -1 : 1) * 38, py - 10 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 58, py - 10 - 8, px
					+ ((dir) ? -1 : 1) * 38, py - 10 - 6, px
					+ ((dir) ? -1 : 1) * 60, py + 0 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 38, py - 10 - 6, px
					+ ((dir) ? -1 : 1) * 60, py + 0 - 6, px
					+ ((dir) ? -1 : 1) * 38, py + 0 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 60, py + 0 - 6, px
					+ ((dir) ? -1 : 1) * 38, py + 0 - 6, px
					+ ((dir) ? -1 : 1) * 60, py + 0 + 1);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 38, py + 0 - 6, px
					+ ((dir) ? -1 : 1) * 60, py + 0 + 1, px
					+ ((dir) ? -1 : 1) * 38, py + 0 + 0);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 60, py + 0 + 1, px
					+ ((dir) ? -1 : 1) * 38, py + 0 + 0, px
					+ ((dir) ? -1 : 1) * 50, py + 10 + 1);
			p.setColor(outfit);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 26, py - 80 - 5, px
					+ ((dir) ? -1 : 1) * 36, py - 70 - 5, px
					+ ((dir) ? -1 : 1) * 16, py - 70 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 36, py - 70 - 5, px
					+ ((dir) ? -1 : 1) * 16, py - 70 - 5, px
					+ ((dir) ? -1 : 1) * 36, py - 60 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 16, py - 70 - 5, px
					+ ((dir) ? -1 : 1) * 36, py - 60 - 5, px
					+ ((dir) ? -1 : 1) * 16, py - 60 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 36, py - 60 - 5, px
					+ ((dir) ? -1 : 1) * 16, py - 60 - 5, px
					+ ((dir) ? -1 : 1) * 36, py - 50 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 16, py - 60 - 5, px
					+ ((dir) ? -1 : 1) * 36, py - 50 - 5, px
					+ ((dir) ? -1 : 1) * 16, py - 50 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 36, py - 50 - 5, px
					+ ((dir) ? -1 : 1) * 16, py - 50 - 5, px
					+ ((dir) ? -1 : 1) * 26, py - 40 - 3);
			p.setColor(outfit);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 26, py - 30 + 0, px
					+ ((dir) ? -1 : 1) * 38, py - 10 - 8, px
					+ ((dir) ? -1 : 1) * 16, py - 10 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 38, py - 10 - 8, px
					+ ((dir) ? -1 : 1) * 16, py - 10 - 6, px
					+ ((dir) ? -1 : 1) * 38, py + 0 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 16, py - 10 - 6, px
					+ ((dir) ? -1 : 1) * 38, py + 0 - 6, px
					+ ((dir) ? -1 : 1) * 16, py + 0 - 6);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 38, py + 0 - 6, px
					+ ((dir) ? -1 : 1) * 16, py + 0 - 6, px
					+ ((dir) ? -1 : 1) * 38, py + 0 + 1);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 16, py + 0 - 6, px
					+ ((dir) ? -1 : 1) * 38, py + 0 + 1, px
					+ ((dir) ? -1 : 1) * 16, py + 0 + 0);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 38, py + 0 + 1, px
					+ ((dir) ? -1 : 1) * 16, py + 0 + 0, px
					+ ((dir) ? -1 : 1) * 28, py + 10 + 1);
			p.setColor(cloth);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 16, py - 50 - 6, px
					+ ((dir) ? -1 : 1) * 28, py - 40 - 5, px
					+ ((dir) ? -1 : 1) * 6, py - 40 - 3);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 28, py - 40 - 5, px
					+ ((dir) ? -1 : 1) * 6, py - 40 - 3, px
					+ ((dir) ? -1 : 1) * 30, py - 30 - 3);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 6, py - 40 - 3, px
					+ ((dir) ? -1 : 1) * 30, py - 30 - 3, px
					+ ((dir) ? -1 : 1) * 6, py - 30 - 3);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 30, py - 30 - 3, px
					+ ((dir) ? -1 : 1) * 6, py - 30 - 3, px
					+ ((dir) ? -1 : 1) * 30, py - 20 - 3);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 6, py - 30 - 3, px
					+ ((dir) ? -1 : 1) * 30, py - 20 - 3, px
					+ ((dir) ? -1 : 1) * 6, py - 20 - 5);
			p.fillTriangle(px + ((dir) ? -1 : 1) * 30, py - 20 - 3, px
					+ ((dir) ? -1 : 1) * 6, py - 20 - 5, px
					+ ((dir) ? -1 : 1) * 20, py - 10 - 3);
		}
	}

	// Draws a figure in one of two poses, flipped horizontally around x when mirrored.
	public static void drawFigure(CanvasPainter g, int pose, int x, int y,
			boolean mirrored) {
		// Index 1 negates every horizontal offset, so mirroring reflects the figure about the
		// vertical line through x. For example, offset 115 at x=200 lands at 315, or at 85 when
		// mirrored.
		final int[] x_scale = { 1, -1 };
		final int   mx = x_scale[mirrored ? 1 : 0];
		final int   xo = mx * 115 + x;
		
		// Java's % keeps the sign of the dividend, so a negative odd pose gives -1, matches no
		// case and draws nothing.
		switch (pose % 2) {
		case 0:
			// Discs are painted largest first, and each smaller one covers the centre of the one
			// before, leaving rings. Reordering them would hide the smaller discs.
			g.setColor(0x660000);
			// Subtracting half the width centres the disc on xo. The width stays positive, so the
			// disc stays centred when mirrored.
			g.fillArc(xo - 56 / 2 + 0, y - 70 + 0 - 6 / 2, 56, 56, 0, 360);
			g.setColor(0x000000);
			g.fillArc(xo - 40 / 2 + 0, y - 60 + 0 - 10 / 2, 40, 40, 0, 360);
			g.setColor(0xcc0066);
			g.fillArc(xo - 26 / 2 + 0, y - 50 + 0 - 16 / 2, 26, 26, 0, 360);
			g.setColor(0xff00cc);
			// Each segment starts at the previous end point, forming one connected stroke.
			g.drawLine(mx * 130 + x, y - 70 + 0, mx * 125 + x, y - 80 + 0);
			g.drawLine(mx * 125 + x, y - 80 + 0, mx * 113 + x, y - 80 + 0);
			g.drawLine(mx * 113 + x, y - 80 + 0, mx * 111 + x, y - 60 - 6);
			g.drawLine(mx * 111 + x, y - 60 - 6, mx * 101 + x, y - 60 - 1);
			g.drawLine(mx * 101 + x, y - 60 - 1, mx * 91 + x, y - 40 - 1);
			g.drawLine(mx * 91 + x, y - 40 - 1, mx * 103 + x, y - 30 + 0);
			g.drawLine(mx * 103 + x, y - 30 + 0, mx * 98 + x, y - 20 - 1);
			g.drawLine(mx * 98 + x, y - 20 - 1, mx * 108 + x, y - 10 - 1);
			g.drawLine(mx * 108 + x, y - 10 - 1, mx * 121 + x, y - 10 - 6);
			g.setColor(0xff00cc);
			g.drawLine(mx * 96 + x, y - 60 - 5, mx * 86 + x, y - 60 - 3);
			g.drawLine(mx * 86 + x, y - 60 - 3, mx * 80 + x, y - 50 - 5);
			g.drawLine(mx * 80 + x, y - 50 - 5, mx * 83 + x, y - 30 - 8);
			g.drawLine(mx * 83 + x, y - 30 - 8, mx * 93 + x, y - 30 - 3);
			g.drawLine(mx * 93 + x, y - 30 - 3, mx * 108 + x, y - 40 + 0);
			g.drawLine(mx * 108 + x, y - 40 + 0, mx * 125 + x, y - 40 - 5);
			g.drawLine(mx * 125 + x, y - 40 - 5, mx * 136 + x, y - 30 - 8);
			g.drawLine(mx * 136 + x, y - 30 - 8, mx * 150 + x, y - 40 - 6);
			g.drawLine(mx * 150 + x, y - 40 - 6, mx * 140 + x, y - 50 - 8);
			break;
		case 1:
			g.setColor(0x9900cc);
			g.fillArc(xo - 70 / 2 + 0, y - 70 + 0 - 16 / 2, 70, 66, 0, 360);
			g.setColor(0x000000);
			g.fillArc(xo - 40 / 2 + 0, y - 60 + 0 - 10 / 2, 40, 40, 0, 360);
			g.setColor(0xff66ff);
			g.fillArc(xo - 26 / 2 + 0, y - 50 + 0 - 16 / 2, 26, 26, 0, 360);
			g.setColor(0xff99ff);
			g.drawLine(mx * 118 + x, y - 70 + 0 - 8, mx * 130 + x, y - 80 + 0 - 1);
			g.drawLine(mx * 130 + x, y - 80 + 0 - 1, mx * 141 + x, y - 70 + 0 - 1);
			g.drawLine(mx * 141 + x, y - 70 + 0 - 1, mx * 151 + x, y - 60 + 0 - 3);
			g.drawLine(mx * 151 + x, y - 60 + 0 - 3, mx * 135 + x, y - 60 + 0);
			g.drawLine(mx * 135 + x, y - 60 + 0, mx * 135 + x, y - 50 + 0 - 1);
			g.drawLine(mx * 135 + x, y - 50 + 0 - 1, mx * 135 + x, y - 30 + 0 - 6);
			g.drawLine(mx * 135 + x, y - 30 + 0 - 6, mx * 125 + x, y - 20 + 0 - 3);
			g.drawLine(mx * 125 + x, y - 20 + 0 - 3, mx * 111 + x, y - 20 + 0);
			g.drawLine(mx * 111 + x, y - 20 + 0, mx * 105 + x, y + 0 - 6);
			g.drawLine(mx * 105 + x, y + 0 - 6, mx * 88 + x, y - 10 + 0);
			g.drawLine(mx * 88 + x, y - 10 + 0, mx * 88 + x, y - 20 + 0 - 3);
			g.setColor(0xffccff);
			g.drawLine(mx * 90 + x, y - 70 + 0, mx * 93 + x, y - 80 + 0);
			g.drawLine(mx * 93 + x, y - 80 + 0, mx * 103 + x, y - 80 + 0);
			g.drawLine(mx * 103 + x, y - 80 + 0, mx * 103 + x, y - 60 - 6);
			g.drawLine(mx * 103 + x, y - 60 - 6, mx * 108 + x, y - 40 + 0 - 3);
			g.drawLine(mx * 108 + x, y - 40 + 0 - 3, mx * 118 + x, y - 40 + 0
					- 3);
			g.drawLine(mx * 118 + x, y - 40 + 0 - 3, mx * 133 + x, y - 20 + 0
					- 8);
			g.drawLine(mx * 133 + x, y - 20 + 0 - 8, mx * 138 + x, y - 10 + 0
					- 3);
			g.drawLine(mx * 138 + x, y - 10 + 0 - 3, mx * 150 + x, y - 10 + 0
					- 5);
			g.drawLine(mx * 150 + x, y - 10 + 0 - 5, mx * 146 + x, y - 20 + 0
					- 6);
			break;
		}
	}

	// Draws one animation frame of the figure at (x, y); flipped mirrors it horizontally.
	public static void drawFrame3(CanvasPainter g2d, int x, int y, boolean flipped, int frame) {
		// Only frame % 30 picks the pose. Values 0 and 1 get their own small poses and 2..29 share
		// the looping poses. Java's % keeps the sign of frame, so a negative frame skips cases 0
		// and 1. It then reaches the inner switch with a remainder of -1 or -2, matches no case,
		// and draws nothing. Each call paints the whole frame from hard-coded offsets and keeps no
		// state between calls.
		switch (frame % 30) {
		// Smallest pose: every point lies between y-53 and y+14 and within 26 pixels of x on
		// either side.
		case 0: {
			g2d.setColor(0);
			// The box starts 26 left of x and is 53 wide, top y-6 and 20 high, so it spans
			// y-6..y+14 around a centre near (x, y+4). A zero offset times the flip factor leaves
			// it in place when flipped.
			g2d.fillArc(x + 0 * (flipped ? -1 : 1) - 26, y + 0 - 6, 53, 20, 0, 360);
			
			g2d.setColor(0);
			// Triangle strip: each triangle reuses the last two points of the one before. Moving a
			// point therefore reshapes up to three triangles, and a new point must be repeated in
			// the next two calls to keep the strip closed.
			g2d.fillTriangle(x - 5 * (flipped ? -1 : 1), y - 30 - 6, x - 10 * (flipped ? -1 : 1), y - 50 - 3, x - 13 * (flipped ? -1 : 1), y - 10 - 8);
			g2d.fillTriangle(x - 10 * (flipped ? -1 : 1), y - 50 - 3, x - 13 * (flipped ? -1 : 1), y - 10 - 8, x - 3 * (flipped ? -1 : 1), y - 10 - 6);
			g2d.fillTriangle(x - 13 * (flipped ? -1 : 1), y - 10 - 8, x - 3 * (flipped ? -1 : 1), y - 10 - 6, x + 8 * (flipped ? -1 : 1), y - 20 + 0);
			g2d.fillTriangle(x - 3 * (flipped ? -1 : 1), y - 10 - 6, x + 8 * (flipped ? -1 : 1), y - 20 + 0, x + 8 * (flipped ? -1 : 1), y + 0 - 8);
			g2d.fillTriangle(x + 8 * (flipped ? -1 : 1), y - 20 + 0, x + 8 * (flipped ? -1 : 1), y + 0 - 8, x - 10 * (flipped ? -1 : 1), y + 0 + 0);
			g2d.fillTriangle(x + 8 * (flipped ? -1 : 1), y + 0 - 8, x - 10 * (flipped ? -1 : 1), y + 0 + 0, x + 6 * (flipped ? -1 : 1), y + 0 + 0);
			break;
		}
		// Second pose: reaches y-141 at the top, and apart from the ellipse it stays within 26
		// pixels of x.
		case 1: {
			g2d.setColor(0);
			g2d.fillArc(x + 0 * (flipped ? -1 : 1) - 26, y + 0 - 6, 53, 20, 0, 360);
			
			g2d.setColor(0);
			g2d.fillTriangle(x + 0 * (flipped ? -1 : 1), y - 140 - 1, x - 6 * (flipped ? -1 : 1), y - 100 + 0, x - 18 * (flipped ? -1 : 1), y - 90 - 5);
			g2d.fillTriangle(x - 6 * (flipped ? -1 : 1), y - 100 + 0, x - 18 * (flipped ? -1 : 1), y - 90 - 5, x - 1 * (flipped ? -1 : 1), y - 60 - 8);
			g2d.fillTriangle(x - 18 * (flipped ? -1 : 1), y - 90 - 5, x - 1 * (flipped ? -1 : 1), y - 60 - 8, x + 8 * (flipped ? -1 : 1), y - 70 - 1);
			g2d.fillTriangle(x - 1 * (flipped ? -1 : 1), y - 60 - 8, x + 8 * (flipped ? -1 : 1), y - 70 - 1, x + 5 * (flipped ? -1 : 1), y - 30 - 5);
			g2d.fillTriangle(x + 8 * (flipped ? -1 : 1), y - 70 - 1, x + 5 * (flipped ? -1 : 1), y - 30 - 5, x - 10 * (flipped ? -1 : 1), y + 0 + 0);
			g2d.fillTriangle(x + 5 * (flipped ? -1 : 1), y - 30 - 5, x - 10 * (flipped ? -1 : 1), y + 0 + 0, x + 6 * (flipped ? -1 : 1), y + 0 + 0);
			
			g2d.setColor(0);
			// Polyline: each segment starts where the previous one ended. Change both coordinates
			// together or the strand breaks.
			g2d.drawLine(x + -15 * (flipped ? -1 : 1), y + 0 + 1, x + -16 * (flipped ? -1 : 1), y - 10 - 8);
			g2d.drawLine(x + -16 * (flipped ? -1 : 1), y - 10 - 8, x + 18 * (flipped ? -1 : 1), y - 40 - 6);
			g2d.drawLine(x + 18 * (flipped ? -1 : 1), y - 40 - 6, x + 16 * (flipped ? -1 : 1), y - 70 - 3);
			g2d.drawLine(x + 16 * (flipped ? -1 : 1), y - 70 - 3, x + -1 * (flipped ? -1 : 1), y - 90 - 5);
			g2d.drawLine(x + -1 * (flipped ? -1 : 1), y - 90 - 5, x + -13 * (flipped ? -1 : 1), y - 130 - 8);
			
			g2d.setColor(0);
			g2d.drawLine(x + 15 * (flipped ? -1 : 1), y + 0 + 1, x + 15 * (flipped ? -1 : 1), y - 20 + 0);
			g2d.drawLine(x + 15 * (flipped ? -1 : 1), y - 20 + 0, x + -11 * (flipped ? -1 : 1), y - 30 - 5);
			g2d.drawLine(x + -11 * (flipped ? -1 : 1), y - 30 - 5, x + -11 * (flipped ? -1 : 1), y - 50 - 6);
			g2d.drawLine(x + -11 * (flipped ? -1 : 1), y - 50 - 6, x + 6 * (flipped ? -1 : 1), y - 80 + 0);
			g2d.drawLine(x + 6 * (flipped ? -1 : 1), y - 80 + 0, x + 5 * (flipped ? -1 : 1), y - 100 + 0);
			g2d.drawLine(x + 5 * (flipped ? -1 : 1), y - 100 + 0, x + -16 * (flipped ? -1 : 1), y - 110 - 6);
			
			g2d.setColor(0);
			g2d.drawLine(x + -16 * (flipped ? -1 : 1), y + 0 + 5, x + -26 * (flipped ? -1 : 1), y - 10 - 3);
			g2d.drawLine(x + -26 * (flipped ? -1 : 1), y - 10 - 3, x + -20 * (flipped ? -1 : 1), y - 20 - 8);
			g2d.drawLine(x + -20 * (flipped ? -1 : 1), y - 20 - 8, x + -18 * (flipped ? -1 : 1), y - 40 - 8);
			g2d.drawLine(x + -18 * (flipped ? -1 : 1), y - 40 - 8, x + 0 * (flipped ? -1 : 1), y - 50 - 5);
			g2d.drawLine(x + 0 * (flipped ? -1 : 1), y - 50 - 5, x + 15 * (flipped ? -1 : 1), y - 70 - 6);
			break;
		}
		// Frames 2..29 cycle the three inner poses as 2, 0, 1, ... and end on 2 at frame 29. Pose
		// 2 is shown 10 times and poses 0 and 1 nine times each. Frame 30 wraps back to the small
		// pose.
		default: {
			// Because 30 is a multiple of 3, frame % 3 equals (frame % 30) % 3 for non-negative
			// frames. For example, frame 32 gives outer 2 and inner 2, and frame 33 gives outer 3
			// and inner 0.
			switch (frame % 3) {
			// Wide pose: the ellipse dominates the width at x-76..x+77, and the tallest strand
			// reaches y-198.
			case 0: {
				g2d.setColor(0);
				// A wider ground ellipse than in the first two poses. The box spans y-21..y+29, so
				// its centre stays at y+4, level with the small ellipse, and the base does not
				// jump vertically between the two sets of poses.
				g2d.fillArc(x + 0 * (flipped ? -1 : 1) - 76, y - 20 - 1, 153, 50, 0, 360);
				
				g2d.setColor(0);
				// Left-hand strip with negative offsets. When flipped, the factor turns it into a
				// right-hand shape, and the strip at 71 mirrors the other way.
				g2d.fillTriangle(x - 30 * (flipped ? -1 : 1), y - 150 + 0, x - 23 * (flipped ? -1 : 1), y - 110 - 3, x - 35 * (flipped ? -1 : 1), y - 90 - 6);
				g2d.fillTriangle(x - 23 * (flipped ? -1 : 1), y - 110 - 3, x - 35 * (flipped ? -1 : 1), y - 90 - 6, x - 51 * (flipped ? -1 : 1), y - 60 - 3);
				g2d.fillTriangle(x - 35 * (flipped ? -1 : 1), y - 90 - 6, x - 51 * (flipped ? -1 : 1), y - 60 - 3, x - 35 * (flipped ? -1 : 1), y - 50 - 8);
				g2d.fillTriangle(x - 51 * (flipped ? -1 : 1), y - 60 - 3, x - 35 * (flipped ? -1 : 1), y - 50 - 8, x - 11 * (flipped ? -1 : 1), y + 0 - 5);
				g2d.fillTriangle(x - 35 * (flipped ? -1 : 1), y - 50 - 8, x - 11 * (flipped ? -1 : 1), y + 0 - 5, x - 45 * (flipped ? -1 : 1), y + 0 + 0);
				
				g2d.setColor(0);
				g2d.fillTriangle(x + 23 * (flipped ? -1 : 1), y - 140 - 3, x + 30 * (flipped ? -1 : 1), y - 120 + 0, x + 25 * (flipped ? -1 : 1), y - 100 - 3);
				g2d.fillTriangle(x + 30 * (flipped ? -1 : 1), y - 120 + 0, x + 25 * (flipped ? -1 : 1), y - 100 - 3, x + 48 * (flipped ? -1 : 1), y - 80 - 8);
				g2d.fillTriangle(x + 25 * (flipped ? -1 : 1), y - 100 - 3, x + 48 * (flipped ? -1 : 1), y - 80 - 8, x + 41 * (flipped ? -1 : 1), y - 60 - 6);
				g2d.fillTriangle(x + 48 * (flipped ? -1 : 1), y - 80 - 8, x + 41 * (flipped ? -1 : 1), y - 60 - 6, x + 23 * (flipped ? -1 : 1), y - 50 - 8);
				g2d.fillTriangle(x + 41 * (flipped ? -1 : 1), y - 60 - 6, x + 23 * (flipped ? -1 : 1), y - 50 - 8, x + 26 * (flipped ? -1 : 1), y + 0 - 8);
				g2d.fillTriangle(x + 23 * (flipped ? -1 : 1), y - 50 - 8, x + 26 * (flipped ? -1 : 1), y + 0 - 8, x + 55 * (flipped ? -1 : 1), y + 0 - 6);

				g2d.setColor(0);
				g2d.drawLine(x + -53 * (flipped ? -1 : 1), y + 0 + 1, x + -48 * (flipped ? -1 : 1), y - 30 - 3);
				g2d.drawLine(x + -48 * (flipped ? -1 : 1), y - 30 - 3, x + -60 * (flipped ? -1 : 1), y - 50 - 5);
				g2d.drawLine(x + -60 * (flipped ? -1 : 1), y - 50 - 5, x + -48 * (flipped ? -1 : 1), y - 90 - 1);
				g2d.drawLine(x + -48 * (flipped ? -1 : 1), y - 90 - 1, x + -46 * (flipped ? -1 : 1), y - 120 + 0);
				g2d.drawLine(x + -46 * (flipped ? -1 : 1), y - 120 + 0, x + -56 * (flipped ? -1 : 1), y - 140 - 1);
				g2d.drawLine(x + -56 * (flipped ? -1 : 1), y - 140 - 1, x + -41 * (flipped ? -1 : 1), y - 190 + 0);

				g2d.setColor(0);
				g2d.drawLine(x + -60 * (flipped ? -1 : 1), y + 0 - 1, x + -63 * (flipped ? -1 : 1), y - 20 - 5);
				g2d.drawLine(x + -63 * (flipped ? -1 : 1), y - 20 - 5, x + -50 * (flipped ? -1 : 1), y - 50 - 3);
				g2d.drawLine(x + -50 * (flipped ? -1 : 1), y - 50 - 3, x + -55 * (flipped ? -1 : 1), y - 90 + 0);
				g2d.drawLine(x + -55 * (flipped ? -1 : 1), y - 90 + 0, x + -65 * (flipped ? -1 : 1), y - 100 - 5);
				g2d.drawLine(x + -65 * (flipped ? -1 : 1), y - 100 - 5, x + -38 * (flipped ? -1 : 1), y - 130 - 3);
				g2d.drawLine(x + -38 * (flipped ? -1 : 1), y - 130 - 3, x + -45 * (flipped ? -1 : 1), y - 150 + 0);
				g2d.drawLine(x + -45 * (flipped ? -1 : 1), y - 150 + 0, x + -51 * (flipped ? -1 : 1), y - 180 - 8);

				g2d.setColor(0);
				// x - 3 * f and x + -3 * f give the same point, so this segment still joins the
				// next one despite the different spelling.
				g2d.drawLine(x + -13 * (flipped ? -1 : 1), y + 10 + 1, x - 3 * (flipped ? -1 : 1), y - 10 - 3);
				g2d.drawLine(x + -3 * (flipped ? -1 : 1), y - 10 - 3 , x + -11 * (flipped ? -1 : 1), y - 40 - 1);
				g2d.drawLine(x + -11 * (flipped ? -1 : 1), y - 40 - 1, x + -10 * (flipped ? -1 : 1), y - 60 - 8);
				g2d.drawLine(x + -10 * (flipped ? -1 : 1), y - 60 - 8, x + 10 * (flipped ? -1 : 1), y - 100 - 1);
				g2d.drawLine(x + 10 * (flipped ? -1 : 1), y - 100 - 1, x + -5 * (flipped ? -1 : 1), y - 130 - 3);
				g2d.drawLine(x + -5 * (flipped ? -1 : 1), y - 130 - 3, x + -1 * (flipped ? -1 : 1), y - 160 - 5);

				g2d.setColor(0);
				// This strand starts right of x and crosses to the left by its second point.
				// Flipping reverses that crossing, not just the side.
				g2d.drawLine(x + 18 * (flipped ? -1 : 1), y + 0 + 6, x + -16 * (flipped ? -1 : 1), y - 30 - 3);
				g2d.drawLine(x + -16 * (flipped ? -1 : 1), y - 30 - 3 , x + 1 * (flipped ? -1 : 1), y - 50 - 3);
				g2d.drawLine(x + 1 * (flipped ? -1 : 1), y - 50 - 3, x + -6 * (flipped ? -1 : 1), y - 90 + 0);
				g2d.drawLine(x + -6 * (flipped ? -1 : 1), y - 90 + 0, x + 0 * (flipped ? -1 : 1), y - 100 - 3);
				g2d.drawLine(x + 0 * (flipped ? -1 : 1), y - 100 - 3, x + 5 * (flipped ? -1 : 1), y - 140 - 3);
				g2d.drawLine(x + 5 * (flipped ? -1 : 1), y - 140 - 3, x + -11 * (flipped ? -1 : 1), y - 160 - 1);
				g2d.drawLine(x + -11 * (flipped ? -1 : 1), y - 160 - 1, x + -5 * (flipped ? -1 : 1), y - 190 - 8);
				
				g2d.setColor(0);
				g2d.drawLine(x + 30 * (flipped ? -1 : 1), y + 0 + 5, x + 66 * (flipped ? -1 : 1), y - 40 - 5);
				g2d.drawLine(x + 66 * (flipped ? -1 : 1), y - 40 - 5, x + 51 * (flipped ? -1 : 1), y - 70 - 1);
				g2d.drawLine(x + 51 * (flipped ? -1 : 1), y - 70 - 1, x + 63 * (flipped ? -1 : 1), y - 110 - 3);
				g2d.drawLine(x + 63 * (flipped ? -1 : 1), y - 110 - 3, x + 41 * (flipped ? -1 : 1), y - 130 - 6);
				g2d.drawLine(x + 41 * (flipped ? -1 : 1), y - 130 - 6, x + 60 * (flipped ? -1 : 1), y - 150 - 6);
				g2d.drawLine(x + 60 * (flipped ? -1 : 1), y - 150 - 6, x + 41 * (flipped ? -1 : 1), y - 180 - 8);
				
				g2d.setColor(0);
				g2d.drawLine(x + 63 * (flipped ? -1 : 1), y + 0 + 0, x + 65 * (flipped ? -1 : 1), y - 20 - 5);
				g2d.drawLine(x + 65 * (flipped ? -1 : 1), y - 20 - 5, x + 55 * (flipped ? -1 : 1), y - 40 - 1);
				g2d.drawLine(x + 55 * (flipped ? -1 : 1), y - 40 - 1, x + 63 * (flipped ? -1 : 1), y - 60 - 8);
				g2d.drawLine(x + 63 * (flipped ? -1 : 1), y - 60 - 8, x + 48 * (flipped ? -1 : 1), y - 90 - 5);
				g2d.drawLine(x + 48 * (flipped ? -1 : 1), y - 90 - 5, x + 58 * (flipped ? -1 : 1), y - 130 - 6);
				g2d.drawLine(x + 58 * (flipped ? -1 : 1), y - 130 - 6, x + 43 * (flipped ? -1 : 1), y - 160 - 1);
				break;
			}
			// In this pose the strips run from y-200 down to the ground, and the outermost x
			// offsets are -70 and +68, still inside the ellipse width.
			case 1: {
				g2d.setColor(0);
				g2d.fillArc(x + 0 * (flipped ? -1 : 1) - 76, y - 20 - 1, 153, 50, 0, 360);
				
				g2d.setColor(0);
				// Nine triangles from one chain of 11 points. Points from the x- side and x+ side
				// alternate, so the strip zigzags across the centre line.
				g2d.fillTriangle(x - 6 * (flipped ? -1 : 1), y - 190 - 5, x - 16 * (flipped ? -1 : 1), y - 120 - 5, x - 6 * (flipped ? -1 : 1), y - 110 - 6);
				g2d.fillTriangle(x - 16 * (flipped ? -1 : 1), y - 120 - 5, x - 6 * (flipped ? -1 : 1), y - 110 - 6, x - 3 * (flipped ? -1 : 1), y - 50 - 3);
				g2d.fillTriangle(x - 6 * (flipped ? -1 : 1), y - 110 - 6, x - 3 * (flipped ? -1 : 1), y - 50 - 3, x - 28 * (flipped ? -1 : 1), y - 40 + 0);
				g2d.fillTriangle(x - 3 * (flipped ? -1 : 1), y - 50 - 3, x - 28 * (flipped ? -1 : 1), y - 40 + 0, x - 21 * (flipped ? -1 : 1), y - 10 - 3);
				g2d.fillTriangle(x - 28 * (flipped ? -1 : 1), y - 40 + 0, x - 21 * (flipped ? -1 : 1), y - 10 - 3, x + 18 * (flipped ? -1 : 1), y + 0 + 6);
				g2d.fillTriangle(x - 21 * (flipped ? -1 : 1), y - 10 - 3, x + 18 * (flipped ? -1 : 1), y + 0 + 6, x + 30 * (flipped ? -1 : 1), y - 30 - 6);
				g2d.fillTriangle(x + 18 * (flipped ? -1 : 1), y + 0 + 6, x + 30 * (flipped ? -1 : 1), y - 30 - 6, x + 16 * (flipped ? -1 : 1), y - 50 - 1);
				g2d.fillTriangle(x + 30 * (flipped ? -1 : 1), y - 30 - 6, x + 16 * (flipped ? -1 : 1), y - 50 - 1, x + 6 * (flipped ? -1 : 1), y - 100 + 0);
				g2d.fillTriangle(x + 16 * (flipped ? -1 : 1), y - 50 - 1, x + 6 * (flipped ? -1 : 1), y - 100 + 0, x + 18 * (flipped ? -1 : 1), y - 140 - 8);
				
				g2d.setColor(0);
				g2d.fillTriangle(x + 40 * (flipped ? -1 : 1), y - 180 - 1, x + 43 * (flipped ? -1 : 1), y - 130 - 1, x + 33 * (flipped ? -1 : 1), y - 110 + 0);
				g2d.fillTriangle(x + 43 * (flipped ? -1 : 1), y - 130 - 1, x + 33 * (flipped ? -1 : 1), y - 110 + 0, x + 45 * (flipped ? -1 : 1), y - 110 - 1);
				g2d.fillTriangle(x + 33 * (flipped ? -1 : 1), y - 110 + 0, x + 45 * (flipped ? -1 : 1), y - 110 - 1, x + 53 * (flipped ? -1 : 1), y - 80 - 6);
				g2d.fillTriangle(x + 45 * (flipped ? -1 : 1), y - 110 - 1, x + 53 * (flipped ? -1 : 1), y - 80 - 6, x + 65 * (flipped ? -1 : 1), y - 70 - 3);
				g2d.fillTriangle(x + 53 * (flipped ? -1 : 1), y - 80 - 6, x + 65 * (flipped ? -1 : 1), y - 70 - 3, x + 36 * (flipped ? -1 : 1), y - 40 - 8);
				g2d.fillTriangle(x + 65 * (flipped ? -1 : 1), y - 70 - 3, x + 36 * (flipped ? -1 : 1), y - 40 - 8, x + 48 * (flipped ? -1 : 1), y - 30 - 6);
				g2d.fillTriangle(x + 36 * (flipped ? -1 : 1), y - 40 - 8, x + 48 * (flipped ? -1 : 1), y - 30 - 6, x + 41 * (flipped ? -1 : 1), y + 0 - 5);
				g2d.fillTriangle(x + 48 * (flipped ? -1 : 1), y - 30 - 6, x + 41 * (flipped ? -1 : 1), y + 0 - 5, x + 68 * (flipped ? -1 : 1), y + 0 - 3);
				
				g2d.setColor(0);
				// Offsets written as x + -n * f equal x - n * f, the form used by the strips
				// above.
				g2d.fillTriangle(x + -30 * (flipped ? -1 : 1), y - 200 + 0, x + -43 * (flipped ? -1 : 1), y - 120 - 3, x + -60 * (flipped ? -1 : 1), y - 100 + 0);
				g2d.fillTriangle(x + -43 * (flipped ? -1 : 1), y - 120 - 3, x + -60 * (flipped ? -1 : 1), y - 100 + 0, x + -50 * (flipped ? -1 : 1), y - 100 - 1);
				g2d.fillTriangle(x + -60 * (flipped ? -1 : 1), y - 100 + 0, x + -50 * (flipped ? -1 : 1), y - 100 - 1, x + -45 * (flipped ? -1 : 1), y - 70 - 1);
				g2d.fillTriangle(x + -50 * (flipped ? -1 : 1), y - 100 - 1, x + -45 * (flipped ? -1 : 1), y - 70 - 1, x + -30 * (flipped ? -1 : 1), y - 70 + 0);
				g2d.fillTriangle(x + -45 * (flipped ? -1 : 1), y - 70 - 1, x + -30 * (flipped ? -1 : 1), y - 70 + 0, x + -63 * (flipped ? -1 : 1), y - 40 - 5);
				g2d.fillTriangle(x + -30 * (flipped ? -1 : 1), y - 70 + 0, x + -63 * (flipped ? -1 : 1), y - 40 - 5, x + -41 * (flipped ? -1 : 1), y - 30 - 5);
				g2d.fillTriangle(x + -63 * (flipped ? -1 : 1), y - 40 - 5, x + -41 * (flipped ? -1 : 1), y - 30 - 5, x + -51 * (flipped ? -1 : 1), y + 0 - 1);
				g2d.fillTriangle(x + -41 * (flipped ? -1 : 1), y - 30 - 5, x + -51 * (flipped ? -1 : 1), y + 0 - 1, x + -23 * (flipped ? -1 : 1), y + 0 - 5);
				
				g2d.setColor(0);
				g2d.drawLine(x + -66 * (flipped ? -1 : 1), y + 0 - 1, x + -70 * (flipped ? -1 : 1), y - 10 - 8);
				g2d.drawLine(x + -70 * (flipped ? -1 : 1), y - 10 - 8, x + -46 * (flipped ? -1 : 1), y - 50 + 0);
				g2d.drawLine(x + -46 * (flipped ? -1 : 1), y - 50 + 0, x + -65 * (flipped ? -1 : 1), y - 70 - 1);
				g2d.drawLine(x + -65 * (flipped ? -1 : 1), y - 70 - 1, x + -38 * (flipped ? -1 : 1), y - 100 - 6);
				g2d.drawLine(x + -38 * (flipped ? -1 : 1), y - 100 - 6, x + -50 * (flipped ? -1 : 1), y - 160 - 5);
				
				g2d.setColor(0);
				g2d.drawLine(x + 33 * (flipped ? -1 : 1), y + 0 + 6, x + 43 * (flipped ? -1 : 1), y - 30 + 0);
				g2d.drawLine(x + 43 * (flipped ? -1 : 1), y - 30 + 0, x + 8 * (flipped ? -1 : 1), y - 60 - 1);
				g2d.drawLine(x + 8 * (flipped ? -1 : 1), y - 60 - 1, x + 25 * (flipped ? -1 : 1), y - 80 - 6);
				g2d.drawLine(x + 25 * (flipped ? -1 : 1), y - 80 - 6, x + 6 * (flipped ? -1 : 1), y - 120 - 5);
				g2d.drawLine(x + 6 * (flipped ? -1 : 1), y - 120 - 5, x + 11 * (flipped ? -1 : 1), y - 170 - 1);
				
				g2d.setColor(0);
				// This strand has only two segments, ending at y-86, and is lower than the other
				// strands in this pose.
				g2d.drawLine(x + 3 * (flipped ? -1 : 1), y + 0 - 1, x + -36 * (flipped ? -1 : 1), y - 50 + 0);
				g2d.drawLine(x + -36 * (flipped ? -1 : 1), y - 50 + 0, x + -13 * (flipped ? -1 : 1), y - 80 - 6);

				break;
			}
			// Tallest pose: the top point at y-213 sets the overall height, so anything sizing or
			// clearing the area for this figure needs at least y-213..y+29 and x-76..x+77.
			case 2: {
				g2d.setColor(0);
				g2d.fillArc(x + 0 * (flipped ? -1 : 1) - 76, y - 20 - 1, 153, 50, 0, 360);
				
				g2d.setColor(0);
				g2d.fillTriangle(x + 20 * (flipped ? -1 : 1), y - 190 - 5, x + 26 * (flipped ? -1 : 1), y - 140 - 6, x + 15 * (flipped ? -1 : 1), y - 120 - 5);
				g2d.fillTriangle(x + 26 * (flipped ? -1 : 1), y - 140 - 6, x + 15 * (flipped ? -1 : 1), y - 120 - 5, x - 1 * (flipped ? -1 : 1), y - 80 - 1);
				g2d.fillTriangle(x + 15 * (flipped ? -1 : 1), y - 120 - 5, x - 1 * (flipped ? -1 : 1), y - 80 - 1, x + 15 * (flipped ? -1 : 1), y - 70 - 5);
				g2d.fillTriangle(x - 1 * (flipped ? -1 : 1), y - 80 - 1, x + 15 * (flipped ? -1 : 1), y - 70 - 5, x + 38 * (flipped ? -1 : 1), y + 0 - 5);
				g2d.fillTriangle(x + 15 * (flipped ? -1 : 1), y - 70 - 5, x + 38 * (flipped ? -1 : 1), y + 0 - 5, x + 5 * (flipped ? -1 : 1), y + 0 + 0);
				
				g2d.setColor(0);
				// The y offsets are written as tens plus a small extra. For example, y - 210 - 3
				// is 213 above y, and only the sum matters when editing.
				g2d.fillTriangle(x - 23 * (flipped ? -1 : 1), y - 210 - 3, x - 33 * (flipped ? -1 : 1), y - 160 - 3, x - 21 * (flipped ? -1 : 1), y - 140 - 5);
				g2d.fillTriangle(x - 33 * (flipped ? -1 : 1), y - 160 - 3, x - 21 * (flipped ? -1 : 1), y - 140 - 5, x - 38 * (flipped ? -1 : 1), y - 120 + 0);
				g2d.fillTriangle(x - 21 * (flipped ? -1 : 1), y - 140 - 5, x - 38 * (flipped ? -1 : 1), y - 120 + 0, x - 10 * (flipped ? -1 : 1), y - 100 - 5);
				g2d.fillTriangle(x - 38 * (flipped ? -1 : 1), y - 120 + 0, x - 10 * (flipped ? -1 : 1), y - 100 - 5, x - 33 * (flipped ? -1 : 1), y - 90 - 3);
				g2d.fillTriangle(x - 10 * (flipped ? -1 : 1), y - 100 - 5, x - 33 * (flipped ? -1 : 1), y - 90 - 3, x - 51 * (flipped ? -1 : 1), y - 10 + 0);
				g2d.fillTriangle(x - 33 * (flipped ? -1 : 1), y - 90 - 3, x - 51 * (flipped ? -1 : 1), y - 10 + 0, x + 0 * (flipped ? -1 : 1), y + 0 - 3);
				
				g2d.setColor(0);
				g2d.drawLine(x + -43 * (flipped ? -1 : 1), y + 0 + 0, x + -38 * (flipped ? -1 : 1), y - 10 - 8);
				g2d.drawLine(x + -38 * (flipped ? -1 : 1), y - 10 - 8, x + -51 * (flipped ? -1 : 1), y - 30 + 0);
				g2d.drawLine(x + -51 * (flipped ? -1 : 1), y - 30 + 0, x + -46 * (flipped ? -1 : 1), y - 50 + 0);
				g2d.drawLine(x + -46 * (flipped ? -1 : 1), y - 50 + 0, x + -30 * (flipped ? -1 : 1), y - 60 - 3);
				g2d.drawLine(x + -30 * (flipped ? -1 : 1), y - 60 - 3, x + -48 * (flipped ? -1 : 1), y - 80 + 0);
				g2d.drawLine(x + -48 * (flipped ? -1 : 1), y - 80 + 0, x + -31 * (flipped ? -1 : 1), y - 90 - 8);

				g2d.setColor(0);
				g2d.drawLine(x + -16 * (flipped ? -1 : 1), y + 0 + 0, x + -18 * (flipped ? -1 : 1), y - 10 - 5);
				g2d.drawLine(x + -18 * (flipped ? -1 : 1), y - 10 - 5, x + -15 * (flipped ? -1 : 1), y - 30 - 1);
				g2d.drawLine(x + -15 * (flipped ? -1 : 1), y - 30 - 1, x + -15 * (flipped ? -1 : 1), y - 50 - 3);
				g2d.drawLine(x + -15 * (flipped ? -1 : 1), y - 50 - 3, x + -18 * (flipped ? -1 : 1), y - 60 - 3);
				g2d.drawLine(x + -18 * (flipped ? -1 : 1), y - 60 - 3, x + -10 * (flipped ? -1 : 1), y - 80 + 0);
				g2d.drawLine(x + -10 * (flipped ? -1 : 1), y - 80 + 0, x + -13 * (flipped ? -1 : 1), y - 90 + 0);
				g2d.drawLine(x + -13 * (flipped ? -1 : 1), y - 90 + 0, x + -15 * (flipped ? -1 : 1), y - 110 - 3);

				g2d.setColor(0);
				g2d.drawLine(x + -43 * (flipped ? -1 : 1), y + 0 + 3, x + -6 * (flipped ? -1 : 1), y - 20 - 5);
				g2d.drawLine(x + -6 * (flipped ? -1 : 1), y - 20 - 5 , x + -21 * (flipped ? -1 : 1), y - 40 - 1);
				g2d.drawLine(x + -21 * (flipped ? -1 : 1), y - 40 - 1, x + -10 * (flipped ? -1 : 1), y - 60 - 8);
				g2d.drawLine(x + -10 * (flipped ? -1 : 1), y - 60 - 8, x + -31 * (flipped ? -1 : 1), y - 80 - 1);
				g2d.drawLine(x + -31 * (flipped ? -1 : 1), y - 80 - 1, x + -13 * (flipped ? -1 : 1), y - 90 - 5);
				g2d.drawLine(x + -13 * (flipped ? -1 : 1), y - 90 - 5, x + -31 * (flipped ? -1 : 1), y - 110 - 3);
				
				g2d.setColor(0);
				g2d.drawLine(x + 33 * (flipped ? -1 : 1), y + 0 - 1, x + 35 * (flipped ? -1 : 1), y - 10 - 6);
				g2d.drawLine(x + 35 * (flipped ? -1 : 1), y - 10 - 6 , x + 25 * (flipped ? -1 : 1), y - 20 - 6);
				g2d.drawLine(x + 25 * (flipped ? -1 : 1), y - 20 - 6, x + 33 * (flipped ? -1 : 1), y - 40 - 3);
				g2d.drawLine(x + 33 * (flipped ? -1 : 1), y - 40 - 3, x + 18 * (flipped ? -1 : 1), y - 60 + 0);
				g2d.drawLine(x + 18 * (flipped ? -1 : 1), y - 60 + 0, x + 28 * (flipped ? -1 : 1), y - 80 - 5);
				g2d.drawLine(x + 28 * (flipped ? -1 : 1), y - 80 - 5, x + 13 * (flipped ? -1 : 1), y - 100 + 0);
				break;
			}
			}
			break;
		}
		}
	}

  /**
   * Draws one frame of a looping swirl centred on (x, y); only frame modulo 30 matters. lr mirrors
   * the triangle offsets about x, while the arcs are centred on x and so look the same either way.
   */
  public static void drawSwirl ( CanvasPainter g, int frame, int x, int y, boolean lr ) {
    // Frames 0 to 2 draw a single growing ellipse and 3 to 29 draw the full swirl. A negative
    // frame gives a negative remainder in Java, which falls into default and draws nothing.
    switch ( frame % 30 ) {
      case 0:
        g.setColor( 0x99FFCC );
        // Subtracting half the width centres the ellipse on x. For width 40 the left edge is x -
        // 20; odd widths round down, so 213 starts at x - 106.
        g.fillArc((( lr )?-1:1)*0+x-(40/2), y+0-(13/2), 40, 13, 0, 360);
        break;
      case 1:
        g.setColor( 0xCCFFCC );
        g.fillArc((( lr )?-1:1)*0+x-(90/2), y-10-8, 90, 36, 0, 360);
        break;
      case 2:
        g.setColor( 0xCCFFCC );
        g.fillArc((( lr )?-1:1)*0+x-(213/2), y-30-8, 213, 76, 0, 360);
        break;
      default:
        // This check turns away only negative remainders, since 0 to 2 are caught by the cases
        // above.
        if ( (frame % 30) > 0 ) {
          int color1, color2, color3;

          // Swapping colours on every other frame makes the swirl flicker. Even frames use
          // 0x00FFCC, odd frames 0x00CCCC, and color2 and color3 trade places.
          if ((frame % 2) == 0) {
            color1 = 0x00FFCC;
            color2 = 0xFFFFCC;
            color3 = 0xCCFFCC;
          } else {
            color1 = 0x00CCCC;
            color2 = 0xCCFFCC;
            color3 = 0xFFFFCC;
          }
          // Each fill paints over the last, so these ellipses must go from largest to smallest to
          // leave rings. The 283x100 at y - 48, followed by the 273x90 at y - 43, leaves a 5 pixel
          // band of color3 on each side and at the top.
          g.setColor( color3 );
          g.fillArc((( lr )?-1:1)*0+x-(283/2), y-40-8, 283, 100, 0, 360);
          g.setColor( color1 );
          g.fillArc((( lr )?-1:1)*0+x-(273/2), y-40-3, 273, 90, 0, 360);
          g.setColor( color3 );
          g.fillArc((( lr )?-1:1)*0+x-(263/2), y-40+0, 263, 83, 0, 360);
          g.setColor( color1 );
          g.fillArc((( lr )?-1:1)*0+x-(256/2), y-30-6, 256, 76, 0, 360);
          g.setColor( color2 );
          g.fillArc((( lr )?-1:1)*0+x-(173/2), y-20-1, 173, 43, 0, 360);
          g.setColor( color1 );
          g.fillArc((( lr )?-1:1)*0+x-(156/2), y-10-5, 156, 30, 0, 360);
          g.setColor( color2 );
          // Each horizontal offset is negated when lr is true, flipping the shape about x;
          // vertical offsets never change.
          g.fillTriangle(x+(( lr )?-1:1)*(-20), y-10-8,
                            x+(( lr )?-1:1)*(-11), y-10-8,
                            x+(( lr )?-1:1)*(15), y+10+8 );
          g.fillTriangle(x+(( lr )?-1:1)*(-11), y-10-8,
                            x+(( lr )?-1:1)*(15), y+10+8,
                            x+(( lr )?-1:1)*(-6), y-10-6 );
          g.fillTriangle(x+(( lr )?-1:1)*(15), y+10+8,
                            x+(( lr )?-1:1)*(-6), y-10-6,
                            x+(( lr )?-1:1)*(28), y+10+8 );
          g.fillTriangle(x+(( lr )?-1:1)*(-6), y-10-6,
                            x+(( lr )?-1:1)*(28), y+10+8,
                            x+(( lr )?-1:1)*(21), y+10+8 );
          g.setColor( color2 );
          g.fillTriangle(x+(( lr )?-1:1)*(-80), y+0-1,
                            x+(( lr )?-1:1)*(80), y+0-5,
                            x+(( lr )?-1:1)*(-80), y+0+1 );
          g.fillTriangle(x+(( lr )?-1:1)*(80), y+0-5,
                            x+(( lr )?-1:1)*(-80), y+0+1,
                            x+(( lr )?-1:1)*(80), y+0+0 );
          g.fillTriangle(x+(( lr )?-1:1)*(-80), y+0+1,
                            x+(( lr )?-1:1)*(80), y+0+0,
                            x+(( lr )?-1:1)*(-78), y+0+5 );
          g.fillTriangle(x+(( lr )?-1:1)*(80), y+0+0,
                            x+(( lr )?-1:1)*(-78), y+0+5,
                            x+(( lr )?-1:1)*(80), y+0+1 );
          g.setColor( color2 );
          g.fillTriangle(x+(( lr )?-1:1)*(-66), y+10+3,
                            x+(( lr )?-1:1)*(-3), y+10+8,
                            x+(( lr )?-1:1)*(-81), y+40+0 );

          g.setColor( color2 );
          g.fillTriangle(x+(( lr )?-1:1)*(78), y+0+6,
                            x+(( lr )?-1:1)*(111), y+20+8,
                            x+(( lr )?-1:1)*(41), y+10+8 );
          g.setColor( color2 );
          g.fillTriangle(x+(( lr )?-1:1)*(13), y-20+0,
                            x+(( lr )?-1:1)*(70), y-10+0,
                            x+(( lr )?-1:1)*(86), y-30-3 );
          g.setColor( color2 );
          g.fillTriangle(x+(( lr )?-1:1)*(-111), y-20-6,
                            x+(( lr )?-1:1)*(-30), y-10-8,
                            x+(( lr )?-1:1)*(-78), y+0-8 );

          g.setColor( color3 );
          g.fillTriangle(x+(( lr )?-1:1)*(21), y+20+5,
                            x+(( lr )?-1:1)*(13), y+40+1,
                            x+(( lr )?-1:1)*(56), y+30+8 );
          g.setColor( color3 );
          g.fillTriangle(x+(( lr )?-1:1)*(120), y-10-3,
                            x+(( lr )?-1:1)*(91), y+0-3,
                            x+(( lr )?-1:1)*(130), y+0-3 );
          g.fillTriangle(x+(( lr )?-1:1)*(91), y+0-3,
                            x+(( lr )?-1:1)*(130), y+0-3,
                            x+(( lr )?-1:1)*(128), y+0+5 );
          g.setColor( color3 );
          g.fillTriangle(x+(( lr )?-1:1)*(-126), y+0-6,
                            x+(( lr )?-1:1)*(-91), y+0+1,
                            x+(( lr )?-1:1)*(-130), y+0+5 );
          g.fillTriangle(x+(( lr )?-1:1)*(-91), y+0+1,
                            x+(( lr )?-1:1)*(-130), y+0+5,
                            x+(( lr )?-1:1)*(-120), y+10+6 );
          g.setColor( color3 );
          g.fillTriangle(x+(( lr )?-1:1)*(-21), y-30-6,
                            x+(( lr )?-1:1)*(3), y-30-6,
                            x+(( lr )?-1:1)*(-48), y-30-5 );
          g.fillTriangle(x+(( lr )?-1:1)*(3), y-30-6,
                            x+(( lr )?-1:1)*(-48), y-30-5,
                            x+(( lr )?-1:1)*(-13), y-20-3 );

          // Passed frame - 2, so it receives 1 on frame 3, the first full swirl frame.
          drawPointers(g, frame-2, x, y, lr, false);
        }
        break;
    }
  }
  /**
   * Dark version of the swirl with the same 30 frame cycle, the same ellipse sizes and the same
   * negative frame behaviour.
   */
  public static void drawSwirlDark ( CanvasPainter g, int frame, int x, int y, boolean lr ) {
    switch ( frame % 30 ) {
      case 0:
          g.setColor( 0x000000 );
          g.fillArc((( lr )?-1:1)*0+x-(40/2), y-10+(20/2)-(20/2), 40, 20, 0, 360);
          break;
      case 1:
        g.setColor( 0x000000 );
        g.fillArc((( lr )?-1:1)*0+x-(80/2), y-10-6, 80, 33, 0, 360);
        break;
      case 2:
        g.setColor( 0x000000 );
        g.fillArc((( lr )?-1:1)*0+x-(173/2), y-30-1, 173, 63, 0, 360);
        break;
      default:
        if ( (frame % 30) > 0 ) {
          int color = 0;
          // This switches on frame - 2 itself, not its remainder. Frame 3 gives 1 and so 0x660000;
          // after that the colour alternates by parity between 0xCC0000 and 0xFF00CC.
          switch ( frame-2 ) {
            case 0: color = 0x330000; break;
            case 1: color = 0x660000; break;
            default: color = ((frame-2)%2 == 0) ? 0xCC0000 : 0xFF00CC; break;
          }
          // The black and coloured ellipses must keep this largest-first order so each coloured
          // one shows only as a thin ring.
          g.setColor( 0x000000 );
          g.fillArc((( lr )?-1:1)*0+x-(283/2), y-40-8, 283, 100, 0, 360);
          g.setColor( color );
          g.fillArc((( lr )?-1:1)*0+x-(273/2), y-40-3, 273, 90, 0, 360);
          g.setColor( 0x000000 );
          g.fillArc((( lr )?-1:1)*0+x-(263/2), y-40+0, 263, 83, 0, 360);
          g.setColor( 0x000000 );
          g.fillArc((( lr )?-1:1)*0+x-(256/2), y-30-6, 256, 76, 0, 360);
          g.setColor( color );
          g.fillTriangle(x+(( lr )?-1:1)*(-81), y-20-6,
                            x+(( lr )?-1:1)*(-73), y-30+0,
                            x+(( lr )?-1:1)*(-8), y+40+0  );
          g.fillTriangle(x+(( lr )?-1:1)*(-73), y-30+0,
                            x+(( lr )?-1:1)*(-8), y+40+0,
                            x+(( lr )?-1:1)*(1), y+40+0  );

          g.setColor( color );
          g.fillTriangle(x+(( lr )?-1:1)*(65), y-30-5,
                            x+(( lr )?-1:1)*(71), y-30-1,
                            x+(( lr )?-1:1)*(1), y+40+0  );
          g.fillTriangle(x+(( lr )?-1:1)*(71), y-30-1,
                            x+(( lr )?-1:1)*(1), y+40+0,
                            x+(( lr )?-1:1)*(11), y+30+8  );

          g.setColor( color );
          g.fillTriangle(x+(( lr )?-1:1)*(-83), y-20-8,
                            x+(( lr )?-1:1)*(-66), y-30-1,
                            x+(( lr )?-1:1)*(128), y+10+0  );
          g.fillTriangle(x+(( lr )?-1:1)*(-66), y-30-1,
                            x+(( lr )?-1:1)*(128), y+10+0,
                            x+(( lr )?-1:1)*(130), y+0+5  );

          g.setColor( color );
          g.fillTriangle(x+(( lr )?-1:1)*(56), y-30-5,
                            x+(( lr )?-1:1)*(71), y-30-1,
                            x+(( lr )?-1:1)*(-128), y+0+8 );
          g.fillTriangle(x+(( lr )?-1:1)*(71), y-30-1,
                            x+(( lr )?-1:1)*(-128), y+0+8,
                            x+(( lr )?-1:1)*(-121), y+10+1 );

          g.setColor( color );
          g.fillTriangle(x+(( lr )?-1:1)*(-120), y+0+8,
                            x+(( lr )?-1:1)*(128), y+0+8,
                            x+(( lr )?-1:1)*(-121), y+10+3 );
          g.fillTriangle(x+(( lr )?-1:1)*(128), y+0+8,
                            x+(( lr )?-1:1)*(-121), y+10+3,
                            x+(( lr )?-1:1)*(123), y+10+5 );

          g.setColor( color );
          g.fillTriangle(x+(( lr )?-1:1)*(-6), y-10+0,
                            x+(( lr )?-1:1)*(31), y+0-3,
                            x+(( lr )?-1:1)*(-36), y+0-3 );
          g.fillTriangle(x+(( lr )?-1:1)*(31), y+0-3,
                            x+(( lr )?-1:1)*(-36), y+0-3,
                            x+(( lr )?-1:1)*(23), y+0+5 );
          g.fillTriangle(x+(( lr )?-1:1)*(-36), y+0-3,
                            x+(( lr )?-1:1)*(23), y+0+5,
                            x+(( lr )?-1:1)*(-30), y+0+5 );

          // Like drawSwirl, this hands on frame - 2, so 1 arrives on frame 3.
          drawBurst(g, frame-2, x, y, lr, false);
        }
        break;
    }
  }

  /**
   * Draws a flaring column above (x, y) on frames 0, 2 to 5, and 7 to 11 of each 30. Frames 1, 6
   * and 12 to 29 draw nothing, and so does any negative frame.
   */
  public static void drawTorch( CanvasPainter g, int frame, int x, int y, boolean lr ) {
    switch (frame % 30) {
      case 0:
      case 7:
          g.setColor( 0x000000 );
          // Multiplying by 1 shifts the ellipse one pixel: to x - 1 when lr is true, to x + 1
          // otherwise.
          g.fillArc((( lr )?-1:1)*1+x-(66/2), y-10-3, 66, 30, 0, 360);

          g.setColor( 0x990099 );
          g.fillArc((( lr )?-1:1)*1+x-(53/2), y+0-8, 53, 20, 0, 360);

          g.setColor( 0x660066 );
          g.fillArc((( lr )?-1:1)*0+x-(43/2), y-20-5, 43, 33, 0, 360);

          g.setColor( 0xFF00CC );
          g.fillArc((( lr )?-1:1)*0+x-(30/2), y-20+0, 30, 20, 0, 360);
          break;
      case 2:
      case 8:
          g.setColor( 0x660066 );
          g.fillArc((( lr )?-1:1)*0+x-(36/2), y-10-3, 36, 30, 0, 360);

          g.setColor( 0xFF00FF );
          g.fillArc((( lr )?-1:1)*0+x-(30/2), y+0-8, 30, 20, 0, 360);

          g.setColor( 0xCC0099 );
          // The columns run far above y. This one covers y - 555 to y - 45, and the 100 high
          // ellipse at y - 95 reaches y + 5, rounding off its base.
          g.fillRect((( lr )?-1:1)*1+x-(70/2), y-550-5, 70, 510);
          g.setColor( 0xCC0099 );
          g.fillArc((( lr )?-1:1)*1+x-(73/2), y-90-5, 73, 100, 0, 360);

          g.setColor( 0xFF00CC );
          g.fillRect((( lr )?-1:1)*1+x-(46/2), y-640-8, 46, 606);
          g.setColor( 0xFF00CC );
          g.fillArc((( lr )?-1:1)*1+x-(46/2), y-80-5, 46, 80, 0, 360);

          g.setColor( 0xFF66FF );
          g.fillArc((( lr )?-1:1)*1+x-(30/2), y-50-6, 30, 40, 0, 360);
          g.setColor( 0xFF66FF );
          g.fillRect((( lr )?-1:1)*1+x-(30/2), y-540-3, 30, 510);
          break;
      case 3:
      case 9:
          g.setColor( 0x660066 );
          g.fillArc((( lr )?-1:1)*0+x-(36/2), y-10-3, 36, 30, 0, 360);

          g.setColor( 0xFF00FF );
          g.fillArc((( lr )?-1:1)*0+x-(30/2), y+0-8, 30, 20, 0, 360);

          g.setColor( 0xCC0099 );
          // Frames 3 and 9 narrow the column from 70 to 26 pixels, and frames 4 and 10 narrow it
          // to 10, so the beam shrinks before the last small ellipse.
          g.fillRect((( lr )?-1:1)*0+x-(26/2), y-550-1, 26, 506);
          g.setColor( 0xCC0099 );
          g.fillArc((( lr )?-1:1)*0+x-(30/2), y-90-5, 30, 100, 0, 360);

          g.setColor( 0xFF00CC );
          g.fillRect((( lr )?-1:1)*0+x-(16/2), y-640-5, 16, 603);
          g.setColor( 0xFF00FF );
          g.fillArc((( lr )?-1:1)*0+x-(16/2), y-80-5, 16, 80, 0, 360);

          g.setColor( 0xFFCCFF );
          g.fillArc((( lr )?-1:1)*0+x-(10/2), y-50-3, 10, 36, 0, 360);
          g.setColor( 0xFFCCFF );
          g.fillRect((( lr )?-1:1)*0+x-(10/2), y-540+0, 10, 506);
          break;
      case 4:
      case 10:
          g.setColor( 0x660066 );
          g.fillArc((( lr )?-1:1)*0+x-(36/2), y-10-3, 36, 30, 0, 360);

          g.setColor( 0xFF00FF );
          g.fillArc((( lr )?-1:1)*0+x-(30/2), y+0-8, 30, 20, 0, 360);

          g.setColor( 0xCC0099 );
          g.fillRect((( lr )?-1:1)*0+x-(10/2), y-550-1, 10, 506);
          g.setColor( 0xCC0099 );
          g.fillArc((( lr )?-1:1)*0+x-(10/2), y-90-5, 10, 100, 0, 360);

          g.setColor( 0xFF00CC );
          g.fillRect((( lr )?-1:1)*0+x-(6/2), y-640-5, 6, 603);
          g.setColor( 0xFF00FF );
          g.fillArc((( lr )?-1:1)*0+x-(6/2), y-80-5, 6, 80, 0, 360);

          g.setColor( 0xFFCCFF );
          g.fillArc((( lr )?-1:1)*0+x-(3/2), y-50-3, 3, 36, 0, 360);
          g.setColor( 0xFFCCFF );
          g.fillRect((( lr )?-1:1)*0+x-(3/2), y-540+0, 3, 506);
          break;
      case 5:
      case 11:
          g.setColor( 0x660066 );
          g.fillArc((( lr )?-1:1)*0+x-(20/2), y+0-5, 20, 13, 0, 360);
          break;
      // Every frame not listed leaves the painter untouched.
      default: return;
    }
  } 

  /**
   * Warm coloured counterpart of drawTorch, shifted one frame earlier. It draws on frames 0 to 4
   * and 7 to 11 of each 30; frames 5, 6, 12 to 29 and negative frames draw nothing.
   */
  public static void drawTorchBright( CanvasPainter g, int frame, int x, int y, boolean lr ) {
    switch (frame % 30) {
      case 0:
      case 7:
          g.setColor( 0xFFFFCC );
          g.fillArc((( lr )?-1:1)*1+x-(66/2), y-10-3, 66, 30, 0, 360);

          g.setColor( 0xFFCC00 );
          g.fillArc((( lr )?-1:1)*1+x-(53/2), y+0-8, 53, 20, 0, 360);

          g.setColor( 0xFF9900 );
          g.fillArc((( lr )?-1:1)*0+x-(43/2), y-20-5, 43, 33, 0, 360);

          g.setColor( 0xFFFF99 );
          g.fillArc((( lr )?-1:1)*0+x-(30/2), y-20+0, 30, 20, 0, 360);
          break;
      case 1:
      case 8:
          g.setColor( 0xFFFFCC );
          g.fillArc((( lr )?-1:1)*0+x-(36/2), y-10-3, 36, 30, 0, 360);

          g.setColor( 0xFFCC00 );
          g.fillArc((( lr )?-1:1)*0+x-(30/2), y+0-8, 30, 20, 0, 360);

          g.setColor( 0xFFCC00 );
          g.fillRect((( lr )?-1:1)*1+x-(70/2), y-550-5, 70, 510);
          g.setColor( 0xFFCC00 );
          g.fillArc((( lr )?-1:1)*1+x-(73/2), y-90-5, 73, 100, 0, 360);

          g.setColor( 0xFFFF00 );
          g.fillRect((( lr )?-1:1)*1+x-(46/2), y-640-8, 46, 606);
          g.setColor( 0xFFFF00 );
          g.fillArc((( lr )?-1:1)*1+x-(46/2), y-80-5, 46, 80, 0, 360);

          g.setColor( 0xFFFFCC );
          g.fillArc((( lr )?-1:1)*1+x-(30/2), y-50-6, 30, 40, 0, 360);
          g.setColor( 0xFFFFCC );
          g.fillRect((( lr )?-1:1)*1+x-(30/2), y-540-3, 30, 510);
          break;
      case 2:
      // Unlike drawTorch, this frame has no dark base ellipse; it starts with the 30x20 one.
      case 9:
          g.setColor( 0xFFFF00 );
          g.fillArc((( lr )?-1:1)*0+x-(30/2), y+0-8, 30, 20, 0, 360);

          g.setColor( 0xFFCC00 );
          g.fillRect((( lr )?-1:1)*0+x-(26/2), y-550-1, 26, 506);
          g.setColor( 0xFFCC00 );
          g.fillArc((( lr )?-1:1)*0+x-(30/2), y-90-5, 30, 100, 0, 360);

          g.setColor( 0xFFFF00 );
          g.fillRect((( lr )?-1:1)*0+x-(16/2), y-640-5, 16, 603);
          g.setColor( 0xFFFF33 );
          g.fillArc((( lr )?-1:1)*0+x-(16/2), y-80-5, 16, 80, 0, 360);

          g.setColor( 0xFFFFCC );
          g.fillArc((( lr )?-1:1)*0+x-(10/2), y-50-3, 10, 36, 0, 360);
          g.setColor( 0xFFFFCC );
          g.fillRect((( lr )?-1:1)*0+x-(10/2), y-540+0, 10, 506);
          break;
      case 3:
      case 10:
          g.setColor( 0xFFFF99 );
          g.fillArc((( lr )?-1:1)*0+x-(30/2), y+0-8, 30, 20, 0, 360);

          g.setColor( 0xFF9900 );
          g.fillRect((( lr )?-1:1)*0+x-(10/2), y-550-1, 10, 506);
          g.setColor( 0xFF9900 );
          g.fillArc((( lr )?-1:1)*0+x-(10/2), y-90-5, 10, 100, 0, 360);

          g.setColor( 0xFFFF99 );
          g.fillRect((( lr )?-1:1)*0+x-(6/2), y-640-5, 6, 603);
          g.setColor( 0xFFFF00 );
          g.fillArc((( lr )?-1:1)*0+x-(6/2), y-80-5, 6, 80, 0, 360);

          g.setColor( 0xFFFFCC );
          g.fillArc((( lr )?-1:1)*0+x-(3/2), y-50-3, 3, 36, 0, 360);
          g.setColor( 0xFFFFCC );
          g.fillRect((( lr )?-1:1)*0+x-(3/2), y-540+0, 3, 506);
          break;
      case 4:
      case 11:
          g.setColor( 0xFFFFCC );
          g.fillArc((( lr )?-1:1)*0+x-(20/2), y+0-5, 20, 13, 0, 360);
          break;
      default: return;
    }
  }
}
