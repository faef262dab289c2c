package com.quadalio.SwordRequiem;

public class FigureRenderer {

    // Fills the triangle strips of the shape chosen by symID around (centerX, centerY);
    // reflectX mirrors the shape horizontally.
    public static void drawSymbol(Gfx.Painter painter, int centerX, int centerY, boolean reflectX, int symID) {
        // Only symIDs 1 to 4 draw anything; any other value, including 0 and negatives, reaches
        // the default branch and leaves the painter untouched.
        switch(symID) {
        case 1: {
            painter.setColor(0xFF9900);
            // Each coordinate is centerX minus a signed offset: (reflectX?-1:1) is 1 normally and
            // -1 when mirrored, so an offset of 226 lands at centerX - 226, or at centerX + 226
            // with reflectX. Only x is flipped; every y stays the same either way.
            painter.fillTriangle(centerX - (reflectX?-1:1)*226, centerY - 30 + -5, centerX - (reflectX?-1:1)*118, centerY - 20 + -8, centerX - (reflectX?-1:1)*150, centerY - 20 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*118, centerY - 20 + -8, centerX - (reflectX?-1:1)*150, centerY - 20 + 0, centerX - (reflectX?-1:1)*133, centerY - 20 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*150, centerY - 20 + 0, centerX - (reflectX?-1:1)*133, centerY - 20 + -3, centerX - (reflectX?-1:1)*221, centerY + 0 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*133, centerY - 20 + -3, centerX - (reflectX?-1:1)*221, centerY + 0 + 0, centerX - (reflectX?-1:1)*111, centerY - 10 + 0);
            // Colours are painted in order, so each later run covers the earlier ones where they
            // overlap. Reordering the colour blocks changes which layer shows on top.
            painter.setColor(0xFFCC00);
            painter.fillTriangle(centerX - (reflectX?-1:1)*155, centerY - 30 + -8, centerX - (reflectX?-1:1)*108, centerY - 30 + -1, centerX - (reflectX?-1:1)*200, centerY - 40 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*108, centerY - 30 + -1, centerX - (reflectX?-1:1)*200, centerY - 40 + -3, centerX - (reflectX?-1:1)*70, centerY - 20 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*200, centerY - 40 + -3, centerX - (reflectX?-1:1)*70, centerY - 20 + -6, centerX - (reflectX?-1:1)*130, centerY - 20 + -5);
            // This vertex uses centerX + instead of centerX -, so it sits on the far side of
            // centerX from most of the shape: 20 px to the right normally and 20 px to the left
            // with reflectX. The mirror factor still applies, so it flips along with the rest.
            painter.fillTriangle(centerX - (reflectX?-1:1)*70, centerY - 20 + -6, centerX - (reflectX?-1:1)*130, centerY - 20 + -5, centerX + (reflectX?-1:1)*20, centerY - 10 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*130, centerY - 20 + -5, centerX + (reflectX?-1:1)*20, centerY - 10 + -6, centerX - (reflectX?-1:1)*245, centerY - 10 + -6);
            painter.fillTriangle(centerX + (reflectX?-1:1)*20, centerY - 10 + -6, centerX - (reflectX?-1:1)*245, centerY - 10 + -6, centerX - (reflectX?-1:1)*70, centerY + 0 + -8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*245, centerY - 10 + -6, centerX - (reflectX?-1:1)*70, centerY + 0 + -8, centerX - (reflectX?-1:1)*130, centerY - 10 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*70, centerY + 0 + -8, centerX - (reflectX?-1:1)*130, centerY - 10 + 0, centerX - (reflectX?-1:1)*201, centerY + 0 + 5);
            painter.setColor(0xFFFF33);
            painter.fillTriangle(centerX - (reflectX?-1:1)*115, centerY - 20 + -8, centerX - (reflectX?-1:1)*143, centerY - 30 + -3, centerX - (reflectX?-1:1)*86, centerY - 20 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*143, centerY - 30 + -3, centerX - (reflectX?-1:1)*86, centerY - 20 + -5, centerX - (reflectX?-1:1)*113, centerY - 20 + -1);
            painter.fillTriangle(centerX - (reflectX?-1:1)*86, centerY - 20 + -5, centerX - (reflectX?-1:1)*113, centerY - 20 + -1, centerX - (reflectX?-1:1)*50, centerY - 10 + -8);
            // The vertex at offset 300 reaches farther from centerX than any other point in this
            // case. Callers placing this symbol near a screen edge should allow for that reach, or
            // the shape is cut off.
            painter.fillTriangle(centerX - (reflectX?-1:1)*113, centerY - 20 + -1, centerX - (reflectX?-1:1)*50, centerY - 10 + -8, centerX - (reflectX?-1:1)*300, centerY - 10 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*50, centerY - 10 + -8, centerX - (reflectX?-1:1)*300, centerY - 10 + -5, centerX - (reflectX?-1:1)*73, centerY - 10 + -3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*300, centerY - 10 + -5, centerX - (reflectX?-1:1)*73, centerY - 10 + -3, centerX - (reflectX?-1:1)*113, centerY - 10 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*73, centerY - 10 + -3, centerX - (reflectX?-1:1)*113, centerY - 10 + -6, centerX - (reflectX?-1:1)*98, centerY - 10 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*113, centerY - 10 + -6, centerX - (reflectX?-1:1)*98, centerY - 10 + 0, centerX - (reflectX?-1:1)*141, centerY + 0 + -3);
            // Several consecutive blocks reset the colour to 0xFFFFFF even though it has not
            // changed. Each one opens a new strip, so the first triangle after it does not chain
            // to the previous strip's vertices.
            painter.setColor(0xFFFFFF);
            // These white strips sit over the yellow layers, so they must stay after the 0xFFFF33
            // run to remain visible.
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
        // Case 2 mixes centerX - and centerX + offsets throughout, so parts of it fall on both
        // sides of centerX. Its extent runs from about centerY - 123 up top to centerY + 115
        // below, much taller than case 1.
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
            // This white strip uses only centerX + offsets, placing it on the opposite side of
            // centerX from most of case 2. With reflectX it moves to the other side as well.
            painter.fillTriangle(centerX + (reflectX?-1:1)*10, centerY - 20 + -5, centerX + (reflectX?-1:1)*8, centerY - 20 + 0, centerX + (reflectX?-1:1)*5, centerY - 20 + -1);
            painter.fillTriangle(centerX + (reflectX?-1:1)*8, centerY - 20 + 0, centerX + (reflectX?-1:1)*5, centerY - 20 + -1, centerX + (reflectX?-1:1)*5, centerY - 10 + -1);
            // "- (reflectX?-1:1)*0" always evaluates to centerX, whatever the mirror flag is; the
            // sign in front of a zero offset has no effect.
            painter.fillTriangle(centerX + (reflectX?-1:1)*5, centerY - 20 + -1, centerX + (reflectX?-1:1)*5, centerY - 10 + -1, centerX - (reflectX?-1:1)*0, centerY + 0 + -8);
            painter.fillTriangle(centerX + (reflectX?-1:1)*5, centerY - 10 + -1, centerX - (reflectX?-1:1)*0, centerY + 0 + -8, centerX - (reflectX?-1:1)*0, centerY + 0 + -1);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX - (reflectX?-1:1)*15, centerY - 30 + -5, centerX - (reflectX?-1:1)*15, centerY - 20 + -8, centerX - (reflectX?-1:1)*26, centerY - 20 + -8);
            painter.fillTriangle(centerX - (reflectX?-1:1)*15, centerY - 20 + -8, centerX - (reflectX?-1:1)*26, centerY - 20 + -8, centerX - (reflectX?-1:1)*35, centerY + 0 + 0);
            painter.fillTriangle(centerX - (reflectX?-1:1)*26, centerY - 20 + -8, centerX - (reflectX?-1:1)*35, centerY + 0 + 0, centerX - (reflectX?-1:1)*50, centerY + 0 + 3);
            painter.fillTriangle(centerX - (reflectX?-1:1)*35, centerY + 0 + 0, centerX - (reflectX?-1:1)*50, centerY + 0 + 3, centerX - (reflectX?-1:1)*38, centerY + 0 + 6);
            painter.setColor(0xFFFFFF);
            // This strip has the tallest spans in case 2: from centerY - 123 at the top down to
            // centerY + 115 at line 95.
            painter.fillTriangle(centerX - (reflectX?-1:1)*33, centerY - 120 + -3, centerX - (reflectX?-1:1)*0, centerY - 10 + -6, centerX - (reflectX?-1:1)*8, centerY - 10 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*0, centerY - 10 + -6, centerX - (reflectX?-1:1)*8, centerY - 10 + -6, centerX + (reflectX?-1:1)*70, centerY - 70 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*8, centerY - 10 + -6, centerX + (reflectX?-1:1)*70, centerY - 70 + -6, centerX - (reflectX?-1:1)*66, centerY + 30 + 5);
            painter.fillTriangle(centerX + (reflectX?-1:1)*70, centerY - 70 + -6, centerX - (reflectX?-1:1)*66, centerY + 30 + 5, centerX + (reflectX?-1:1)*1, centerY - 10 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*66, centerY + 30 + 5, centerX + (reflectX?-1:1)*1, centerY - 10 + -6, centerX - (reflectX?-1:1)*6, centerY + 0 + -5);
            painter.fillTriangle(centerX + (reflectX?-1:1)*1, centerY - 10 + -6, centerX - (reflectX?-1:1)*6, centerY + 0 + -5, centerX + (reflectX?-1:1)*21, centerY + 110 + 5);
            // This is 0xFFFF00, unlike the 0xFFFF33 used for the earlier yellow run. It is drawn
            // after the white strips above, so it covers them where they overlap.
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
            // A second 0xFFCC00 strip is drawn late and covers parts of the earlier white and
            // yellow layers. Moving it before them would change the visible result.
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
            // These small white strips come last in case 2, so nothing drawn later in this call
            // covers them.
            painter.fillTriangle(centerX + (reflectX?-1:1)*5, centerY - 90 + -5, centerX - (reflectX?-1:1)*6, centerY - 60 + -3, centerX + (reflectX?-1:1)*1, centerY - 60 + -6);
            painter.fillTriangle(centerX - (reflectX?-1:1)*6, centerY - 60 + -3, centerX + (reflectX?-1:1)*1, centerY - 60 + -6, centerX - (reflectX?-1:1)*8, centerY - 40 + 0);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX - (reflectX?-1:1)*6, centerY + 0 + 3, centerX + (reflectX?-1:1)*1, centerY + 10 + 8, centerX + (reflectX?-1:1)*1, centerY + 30 + 5);
            painter.fillTriangle(centerX + (reflectX?-1:1)*1, centerY + 10 + 8, centerX + (reflectX?-1:1)*1, centerY + 30 + 5, centerX - (reflectX?-1:1)*5, centerY + 10 + 8);
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX + (reflectX?-1:1)*15, centerY + 0 + 1, centerX + (reflectX?-1:1)*40, centerY + 0 + 6, centerX + (reflectX?-1:1)*25, centerY + 10 + 0);
        } break;
        // Case 3 is mostly on the centerX + side, reaching to +251 at line 163 and to -40 on the
        // other side. With reflectX the whole shape moves to the left of centerX.
        case 3: {
            painter.setColor(0xFFFF00);
            painter.fillTriangle(centerX + (reflectX?-1:1)*20, centerY - 10 + -3, centerX + (reflectX?-1:1)*56, centerY - 30 + 0, centerX - (reflectX?-1:1)*8, centerY + 0 + -8);
            painter.fillTriangle(centerX + (reflectX?-1:1)*56, centerY - 30 + 0, centerX - (reflectX?-1:1)*8, centerY + 0 + -8, centerX + (reflectX?-1:1)*10, centerY - 10 + -5);
            painter.fillTriangle(centerX - (reflectX?-1:1)*8, centerY + 0 + -8, centerX + (reflectX?-1:1)*10, centerY - 10 + -5, centerX - (reflectX?-1:1)*6, centerY + 0 + -8);
            painter.fillTriangle(centerX + (reflectX?-1:1)*10, centerY - 10 + -5, centerX - (reflectX?-1:1)*6, centerY + 0 + -8, centerX + (reflectX?-1:1)*93, centerY - 10 + -8);
            // Several vertices in this strip share y = centerY - 8, so some triangles are thin
            // slivers or have no area. Whether any pixels appear for those depends on how the
            // painter fills degenerate triangles.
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
            // This is a single triangle, not a strip, so it reuses no vertices from the one
            // before.
            painter.fillTriangle(centerX + (reflectX?-1:1)*83, centerY + 0 + 6, centerX + (reflectX?-1:1)*108, centerY + 10 + 1, centerX + (reflectX?-1:1)*93, centerY + 10 + 5);
            painter.setColor(0xFFFFFF);
            // These two triangles span from centerX - 40 to centerX + 251 but cover at most 9 px
            // vertically, making a thin band across the shape.
            painter.fillTriangle(centerX + (reflectX?-1:1)*71, centerY + 0 + 0, centerX + (reflectX?-1:1)*251, centerY + 0 + -8, centerX - (reflectX?-1:1)*40, centerY + 0 + -8);
            painter.fillTriangle(centerX + (reflectX?-1:1)*251, centerY + 0 + -8, centerX - (reflectX?-1:1)*40, centerY + 0 + -8, centerX + (reflectX?-1:1)*70, centerY - 10 + -1);
        } break;
        // Case 4 is two white triangles forming one thin strip from centerX - 8 to centerX + 245.
        // It is 13 px tall at most, from centerY - 13 to centerY.
        case 4: {
            painter.setColor(0xFFFFFF);
            painter.fillTriangle(centerX - (reflectX?-1:1)*8, centerY + 0 + 0, centerX + (reflectX?-1:1)*245, centerY + 0 + -6, centerX + (reflectX?-1:1)*116, centerY + 0 + -6);
            painter.fillTriangle(centerX + (reflectX?-1:1)*245, centerY + 0 + -6, centerX + (reflectX?-1:1)*116, centerY + 0 + -6, centerX + (reflectX?-1:1)*8, centerY - 10 + -3);
        } break;
        default: break;
        }
    }
}
