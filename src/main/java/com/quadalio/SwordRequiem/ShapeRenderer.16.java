package com.quadalio.SwordRequiem;

public class ShapeRenderer {

  // Draws one animation frame of the shape at (x, y), mirrored horizontally when flip is set.
  // Frames 0 and 1 have their own drawings; every later frame cycles through three drawings.
  public static void drawFrame(Gfx.Painter g, int frame, int x, int y, boolean flip) {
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


}
