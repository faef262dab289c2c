package com.quadalio.SwordRequiem;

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
   static final int centerOffsetX = (Game.canvas.getScreenWidth() >= 480) ? ((Game.canvas.getScreenWidth() - 480) / 2) : 0;
   /**
    * For a 361-pixel-high screen this gives (361 - 320) / 2 = 20, and integer division leaves the
    * odd row below. Screens under 320 high get 0 rather than a negative offset. Like the line
    * above, it reads the canvas once, when the class initializes. Game.canvas must be set before
    * this class is first used, and later size changes are not picked up.
    */
   static final int offsetY = (Game.canvas.getScreenHeight() >= 320) ? ((Game.canvas.getScreenHeight() - 320) / 2) : 0;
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
   public static final String[] labelNames = new String[] { "", Strings.firstLabel, Strings.secondLabel, Strings.thirdLabel, Strings.fourthLabel, Strings.fifthLabel, Strings.sixthLabel };


   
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
}
