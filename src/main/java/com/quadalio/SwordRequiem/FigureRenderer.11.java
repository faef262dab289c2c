package com.quadalio.SwordRequiem;

/**
 * Draws one numbered layer of a figure from filled triangles placed around an anchor point, with
 * an optional horizontal mirror. Every vertex is an offset from (baseX, baseY). The shape itself
 * does not depend on baseX or baseY, so moving the anchor moves the whole layer without reshaping
 * it.
 */
public class FigureRenderer {

  // Every x offset is mirrored when flip is set.
  public static void drawLayer(Drawing.CanvasPainter painter, int baseX, int baseY, boolean flip, int index) {
    // Only indices 0, 3, 6 and 9 draw triangles here. Any other index, including negative ones,
    // reaches default and draws nothing in this switch. The drawEmblem call after the switch still
    // runs for every index above 2, so indices 4, 5, 7, 8 and anything above 9 draw only what
    // drawEmblem draws.
    switch (index) {
      // Within a case, the draw order is the stacking order. Each later triangle paints over the
      // earlier ones where they overlap. Reordering the colour groups therefore changes which
      // parts stay visible.
      case 0:
        // The colour stays in effect for every following fillTriangle until the next setColor.
        // Inserting triangles above this line would draw them in whatever colour the painter was
        // last given by the caller.
        painter.setColor(16750899);
        // The mirror multiplies only the x offset, never the y offset, so a flip is a reflection
        // about the vertical line x = baseX. For example, with baseX = 200 the offset -111 lands
        // at x = 89 unflipped and x = 311 flipped. Each y offset is written as two terms that
        // simply add: baseY - 30 - 5 is baseY - 35.
        painter.fillTriangle(baseX + (flip ? -1 : 1) * -111, baseY + 0 - 8,
                             baseX + (flip ? -1 : 1) * -115, baseY - 30 - 5,
                             baseX + (flip ? -1 : 1) * -313, baseY - 10 - 6);
        painter.setColor(16763904);
        // From here on, each triangle reuses the last two vertices of the one before it, forming a
        // strip. Moving a shared vertex reshapes up to three neighbouring triangles, so an edit
        // must change every repeated copy of a point, or gaps and slivers appear between them.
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
        // A new strip starts here and shares no vertices with the previous strip. It is drawn
        // after the earlier strip, so where the two overlap this colour covers the one before.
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
        // Without this break, execution would fall through into case 3 and draw that layer's
        // triangles over this one.
        break;

      // This case uses the same strip pattern and colour order as case 0, but with its y offsets
      // mostly below the anchor, that is, positive. Its x offsets are all negative, so unflipped
      // the layer sits left of baseX and flipped it sits to the right.
      case 3:
        painter.setColor(16750899);
        // The first vertex here matches the last x value used at the end of the next colour group
        // only by coincidence of numbers; the strips are independent and each must stay internally
        // consistent on its own.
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
        // This strip starts fresh; its first two vertices are not taken from the strip above.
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
        // This strip is drawn last in the case, so wherever it overlaps the two strips above, it
        // covers them.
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
        // Without this break, execution would fall through into case 6.
        break;

      // This case repeats the three-colour structure of cases 0 and 3, with all y offsets above
      // the anchor, reaching up to baseY - 123.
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
        // This strip starts fresh; its first two vertices are not taken from the strip above.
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
        // This strip is drawn last in the case, so wherever it overlaps the two strips above, it
        // covers them.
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
        // Without this break, execution would fall through into case 9.
        break;

      // This is the only case with positive x offsets. Unflipped, parts of it extend to the right
      // of baseX, and flipping sends those parts to the left. Its extremes run from baseY - 208 to
      // baseY + 188 vertically, so it needs more room around the anchor than the other cases.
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
        // Every colour group begins with its own setColor, even when the colour matches the
        // previous group. This keeps each group correct if the groups are moved or removed
        // independently.
        painter.setColor(16777011);
        // This strip starts fresh; its first two vertices are not taken from the strip above.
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

        // The small strips from here to line 261 are drawn before the larger strips that follow.
        // Where the later strips overlap them, the later ones cover them.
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
        // This strip starts fresh; its first two vertices are not taken from the previous small
        // strip.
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

        // The long strip starting here spans from baseY - 208 down to baseY + 188. It is drawn
        // before the two strips that follow, so those strips cover it where they cross it.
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
        // This strip starts fresh and reuses no vertex from the strip above, even though some
        // coordinates coincide.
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
        // This is the longest strip in the method, with 20 triangles. Each triangle shares two
        // vertices with its neighbour, so changing one point can move up to three triangles.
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
        // The short strips from here to line 397 are drawn after the large strips above, so they
        // show on top of them.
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
        // A single triangle is drawn here, with no strip continuation.
        painter.fillTriangle(baseX + (flip ? -1 : 1) * 15, baseY + 0 - 6,
                             baseX + (flip ? -1 : 1) * 40, baseY + 0 - 1,
                             baseX + (flip ? -1 : 1) * 25, baseY + 0 + 0);
        // Only the last setColor before a fillTriangle affects that triangle. Here that is the
        // call on the next line.
        painter.setColor(0);
        painter.setColor(16737945);
        // This strip is the last drawing in the switch for case 9, so it covers everything earlier
        // in this case where they overlap.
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
        // Without this break, execution would fall into default. That would only run a break
        // there, but this one keeps the cases uniform if more cases are added below.
        break;

      default:
        break;
    }
    // Layers above 2 are drawn on top of the part three steps below.
    if (index > 2) {
      // This call runs after the switch, so whatever drawEmblem paints lands over this layer's
      // triangles. The anchor and the flip are passed through unchanged, so the extra drawing
      // mirrors together with this layer. For example, index 3 passes 0, index 6 passes 3, and
      // index 9 passes 6. Indices 0 to 2 never reach this call.
      drawEmblem(painter, baseX, baseY, flip, index - 3);
    }
  }

}
