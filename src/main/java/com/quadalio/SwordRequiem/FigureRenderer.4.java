package com.quadalio.SwordRequiem;

/**
 * Draws one figure from filled triangles and ellipses around an anchor point (x, y). Shapes are
 * painted in order, so each later call covers earlier ones where they overlap.
 */
public class FigureRenderer {
	// flip mirrors the figure horizontally around x; y offsets are never mirrored
	private static void drawFigure(Screen.Painter g, int x, int y, boolean flip) {
		// Every horizontal offset is multiplied by flipper, so flip reflects the figure around the
		// vertical line through x. For example, with x = 100 an offset of -36 gives 64 unflipped
		// and 136 flipped.
		int flipper = flip ? -1 : +1;
		// p is always 0 here, so the ellipse below is not shifted. Giving it another value moves
		// the ellipse both down and sideways, and the sideways part follows the flip direction.
		int p = 0;

		// The base ellipse is drawn first so that every later shape lies over it.
		g.setColor(65535);
		// Sweeping 0 to 360 degrees fills a whole ellipse. Its 100 by 40 box begins 50 left of and
		// 20 above the anchor, so it is centred on (x, y) and looks the same whether or not the
		// figure is flipped.
		g.fillArc(p*flipper + x - 50, -20 + y + p, 100, 40, 0, 360);

		// Each triangle in a run reuses the last two points of the triangle before it, forming a
		// strip. To change one point, edit it in every triangle that shares it, or gaps open up.
		g.setColor(39321);
		// from figure rear arm
		g.fillTriangle(x +(-36 * flipper), y +(-10) - 5, x +(-31 * flipper), y + (-10) + 0, x + (-46 *flipper), y + (0)
				- 6);
		// This triangle shares two points with the previous one. The strip pattern continues
		// through this block.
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
		// The front arm is painted after the rear arm, so it covers the rear arm where they
		// overlap.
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
		// The box is 10 wide and starts 5 left of x + 15*flipper, so the ellipse stays centred on
		// that point when flipped. With x = 100 its centre is 115, or 85 when flipped.
		g.fillArc(x + (15* flipper) -5, y + (-10) - 3, 10, 13, 0, 360);

		// These feet are painted after both arms, so they show on top of them.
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

		// This dark strip lies over the rear feet already painted. Moving it earlier would hide it
		// under them.
		g.setColor(0);
		g.fillTriangle(x + (-28* flipper), y + (-10) - 5, x + (-20* flipper), y + (-10) - 6, x + (-18* flipper),
				y + (-10) - 1);
		g.fillTriangle(x + (-20* flipper), y + (-10) - 6, x + (-18* flipper), y + (-10) - 1, x + (-6* flipper),
				y + (-10) - 1);
		g.fillTriangle(x + (-18* flipper), y + (-10) - 1, x + (-6* flipper), y + (-10) - 1, x + (-5* flipper), y
				+ (0) - 1);
		g.fillTriangle(x + (-6* flipper), y + (-10) - 1, x + (-5* flipper), y + (0) - 1, x + (-1* flipper), y +
		(0) - 1);

		// This block covers parts of the dark strip just drawn. Only the parts outside these
		// triangles stay visible.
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

		// This is drawn after the previous block so that it sits on top of it.
		g.setColor(0);
		g.fillTriangle(x + (-11* flipper), y + (0) - 8, x + (10* flipper), y + (-10) - 1, x + (-10* flipper), y
				+ (0) - 1);
		g.fillTriangle(x + (10* flipper), y + (-10) - 1, x + (-10* flipper), y + (0) - 1, x + (15* flipper), y
				+ (-10) + 0);
		g.fillTriangle(x + (-10* flipper), y + (0) - 1, x + (15* flipper), y + (-10) + 0, x + (-3* flipper), y
				+ (0) + 0);
		g.fillTriangle(x + (15* flipper), y + (-10) + 0, x + (-3* flipper), y + (0) + 0, x + (16* flipper), y
				+ (0) - 3);

		// This strip overlaps the dark areas above it and must come after them to stay visible.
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

		// These narrow triangles lie over the previous strip. Some points share an x, such as -3,
		// 0 and 1, so they fill only a thin band.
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


		// This band is painted late so it stays on top of the rear feet strip.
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

		// The separator strip is painted after the front foot and the strip below it, so it cuts
		// visibly across both.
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
		// These are the last shapes painted, so nothing earlier in the method can cover them.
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
}
