package com.quadalio.SwordRequiem;

public class FigureRenderer {
    /**
     * Places one of eight figures at a fixed offset from (offsetX, offsetY), chosen by index 0 to
     * 7. Any other index matches no case and draws nothing.
     */
    public static void drawSegment(Gfx.Painter g, int offsetX, int offsetY, boolean mirrored, int index) {
        // odd segments draw the figure flipped
        boolean flipped = index % 2 != 0;

        // The offset table is not symmetric. Indices 0 to 4 run rightward with y offsets of 3, 21,
        // 31, 23 and 3. Indices 5 to 7 come back leftward above them with y offsets of -26, -26
        // and -5. Reordering the cases changes both the position and the flip parity of each
        // index.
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

    /**
     * Draws a multi-colour figure from hard-coded triangles relative to (offsetX, offsetY). Index
     * 0, 1 or 2 selects the figure; any other value draws nothing.
     */
    public static void drawDetailedFigure(Gfx.Painter g, int offsetX, int offsetY, boolean mirrored, int index) {
	switch (index) {
	case 0:
            // This colour stays in effect for the four triangles below. Each triangle reuses the
            // last two vertices of the one before, forming a strip. Editing a shared vertex
            // therefore moves the edge between two neighbouring triangles.
            g.setColor(0xCCFFFF);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-98), offsetY + (-171), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (16), offsetX + (mirrored ? -1 : 1) * (-11), offsetY + (-40));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (35), offsetY + (16), offsetX + (mirrored ? -1 : 1) * (-11), offsetY + (-40), offsetX + (mirrored ? -1 : 1) * (-46), offsetY + (-41));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-11), offsetY + (-40), offsetX + (mirrored ? -1 : 1) * (-46), offsetY + (-41), offsetX + (mirrored ? -1 : 1) * (-55), offsetY + (-78));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-46), offsetY + (-41), offsetX + (mirrored ? -1 : 1) * (-55), offsetY + (-78), offsetX + (mirrored ? -1 : 1) * (-106), offsetY + (-63));
            break;
	case 1:
            // The runs of triangles in this case follow the same strip pattern. Triangle k+1
            // starts with the second and third vertices of triangle k, so the run stays joined
            // without gaps.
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
            // fillArc takes the top-left corner of a 13 by 13 box, and the -6 is added after the
            // mirroring sign. With offsetX 100 the box spans x 120 to 133 unmirrored and x 68 to
            // 81 when mirrored.
            g.fillArc((mirrored ? -1 : 1) * (26) + offsetX + (-6), offsetY + (-36), 13, 13, 0, 360);
            // Setting the same colour again changes nothing. The colour is already 0x666666 from
            // the line above.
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
            // These white triangles are painted after the 0x524F54 and 0x999999 runs. Where they
            // overlap, the white covers those colours.
            g.setColor(0xFFFFFF);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (43), offsetY + (-10), offsetX + (mirrored ? -1 : 1) * (55), offsetY + (-16), offsetX + (mirrored ? -1 : 1) * (36), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (55), offsetY + (-16), offsetX + (mirrored ? -1 : 1) * (36), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (51), offsetY + (0));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (36), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (51), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (16), offsetY + (10));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (51), offsetY + (0), offsetX + (mirrored ? -1 : 1) * (16), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (46), offsetY + (1));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (16), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (46), offsetY + (1), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (10));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (46), offsetY + (1), offsetX + (mirrored ? -1 : 1) * (0), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (10));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (1), offsetY + (11));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (35), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (1), offsetY + (11), offsetX + (mirrored ? -1 : 1) * (16), offsetY + (10));
            // The colour is already white from the block above. This call only marks the start of
            // the next strip.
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
            // This strip contains zero-area or near-zero-area triangles. One example is the first
            // triangle's vertices at x 1 and x 0 on the same row. They add little coverage but
            // keep the strip's shared-vertex chain unbroken.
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
            // The colour is unchanged from the strip above. This call starts a separate
            // two-triangle run with its own shared vertices.
            g.setColor(0x663300);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-15), offsetY + (-5), offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-3), offsetX + (mirrored ? -1 : 1) * (-11), offsetY + (3));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (-23), offsetY + (-3), offsetX + (mirrored ? -1 : 1) * (-11), offsetY + (3), offsetX + (mirrored ? -1 : 1) * (-20), offsetY + (3));
            g.setColor(0xCC9900);
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (38), offsetY + (-30), offsetX + (mirrored ? -1 : 1) * (45), offsetY + (-26), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (-13));
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (45), offsetY + (-26), offsetX + (mirrored ? -1 : 1) * (35), offsetY + (-13), offsetX + (mirrored ? -1 : 1) * (43), offsetY + (-20));
            // A single triangle in 0xFFFF00. It is drawn before the final yellow strip, which may
            // paint over parts of it.
            g.setColor(0xFFFF00);
            // The call on the next line re-sets the same colour; it does not switch to a new one.
            g.fillTriangle(offsetX + (mirrored ? -1 : 1) * (0), offsetY + (-11), offsetX + (mirrored ? -1 : 1) * (21), offsetY + (10), offsetX + (mirrored ? -1 : 1) * (6), offsetY + (8));
            g.setColor(0xFFFF00);
            // The last strip is drawn last in this case, so it stays on top of every earlier
            // colour in the areas it covers.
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

	// Case 2 issues the same colours and triangles in the same order as case 1. A change to one of
	// these two figures alone makes them differ.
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
            // The same arc placement as in case 1. The unmirrored -6 shifts the disc's box after
            // the x offset is reflected.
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
            // The white triangles again follow the grey runs, so the order of the two blocks
            // decides which one shows where they overlap.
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
            // The brown strip comes after the white blocks. Where they overlap, brown covers
            // white.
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
            // The final yellow strip is drawn last in case 2, as it is in case 1.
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
     * Hands one of three command tables to ShapeDrawer.drawShapeCommands, along with the same
     * offset and mirrored flag. Index 0, 1 or 2 selects curvesA, curvesB or curvesC; any other
     * index draws nothing.
     */
    public static void drawOutlineShape(Gfx.Painter g, int offsetX, int offsetY, boolean mirrored, int index) {
	switch (index) {
	case 0:
            // The offset and mirrored flag pass through unchanged. Any reflection is left to
            // drawShapeCommands.
            ShapeDrawer.drawShapeCommands(g, offsetX, offsetY, curvesA, mirrored);
	    break;
	case 1:
            ShapeDrawer.drawShapeCommands(g, offsetX, offsetY, curvesB, mirrored);
	    break;
	case 2:
            ShapeDrawer.drawShapeCommands(g, offsetX, offsetY, curvesC, mirrored);
	    break;
	}
    }

    /**
     * Works the same way as drawOutlineShape but with curvesD, curvesE and curvesF. Index 0, 1 or
     * 2 selects a table; any other index draws nothing.
     */
    public static void drawFillShape(Gfx.Painter g, int offsetX, int offsetY, boolean mirrored, int index) {
	switch (index) {
	case 0:
            // The arguments go in the same order as in drawOutlineShape. Only the table differs.
            ShapeDrawer.drawShapeCommands(g, offsetX, offsetY, curvesD, mirrored);
	    break;
	case 1:
            ShapeDrawer.drawShapeCommands(g, offsetX, offsetY, curvesE, mirrored);
	    break;
	case 2:
            ShapeDrawer.drawShapeCommands(g, offsetX, offsetY, curvesF, mirrored);
	    break;
	}
    }
}
