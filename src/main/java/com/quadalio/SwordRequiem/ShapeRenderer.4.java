package com.quadalio.SwordRequiem;

/**
 * Holds the drawing code for the emblem frames. centerOffsetX is fixed when the class is first
 * loaded. A 640-pixel-wide screen gives (640 - 480) / 2 = 80, and any screen narrower than 480
 * gives 0 rather than a negative offset. A later change of screen size does not update it.
 * drawEmblem places its shapes from x and y alone.
 */
public class ShapeRenderer {
	// Horizontal offset that centres a 480-pixel-wide area on wider screens.
	final static int centerOffsetX = Gfx.GfxUtil.getScreenWidth()<480? 0 :
		(Gfx.GfxUtil.getScreenWidth()-480) / 2;

	/**
	 * Draws one of six triangle-built shapes, picked by frameTotal, around (x, y),
	 * mirrored horizontally when leftDirection is set. Other values draw nothing.
	 */
	public static void drawEmblem(Gfx.Painter g_, int x, int y, boolean leftDirection, int frameTotal) {
		// clipToScreen runs before the switch, so it runs for every frameTotal, including values
		// that draw nothing.
		Gfx.GfxUtil.clipToScreen(g_);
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

}
