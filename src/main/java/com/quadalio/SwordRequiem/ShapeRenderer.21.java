package com.quadalio.SwordRequiem;

public class ShapeRenderer
{

  // horizontal offset that centres a 480 pixel wide layout on wider screens
  static final int centerOffsetX = (Gfx.screen.getWidth() < 480) ? 0 : (Gfx.screen.getWidth() - 480) / 2;

  public static int levelFive    = 5;
  public static int innerInset   = 6;
  public static int levelEight   = 8;

  /**
   * Draws one frame of a looping swirl centred on (x, y); only frame modulo 30 matters. lr mirrors
   * the triangle offsets about x, while the arcs are centred on x and so look the same either way.
   */
  public static void drawSwirl ( Gfx.Painter g, int frame, int x, int y, boolean lr ) {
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
  public static void drawSwirlDark ( Gfx.Painter g, int frame, int x, int y, boolean lr ) {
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
  public static void drawTorch( Gfx.Painter g, int frame, int x, int y, boolean lr ) {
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
  public static void drawTorchBright( Gfx.Painter g, int frame, int x, int y, boolean lr ) {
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
