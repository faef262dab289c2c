package com.quadalio.SwordRequiem;

/**
 * Draws one of four fixed figures made only of filled triangles, placed relative to an anchor
 * point. Every vertex is an offset from (xPos, yPos), so moving the anchor moves the whole figure
 * without changing its shape.
 */
public class FigureRenderer {

	/**
	 * idx picks the figure: 0, 1, 2 or 3. Any other value matches no case, so nothing is drawn and
	 * the painter's color is left as it was. When orientation is true, every x offset is negated
	 * around xPos. The y offsets are never changed.
	 */
	public static void drawShape(GameScreen.Painter painter, int xPos, int yPos, boolean orientation, int idx) {
		// -1 mirrors the figure horizontally
		int ldirection = orientation ? -1 : 1;

		// Within each case, each call after the first reuses the last two vertices of the call
		// before it and adds one new vertex, so each color run is a triangle strip. To edit a
		// shape, change the shared vertex in every call that repeats it, or a gap or spike opens
		// between neighbouring triangles.
		switch (idx) {
			// Figure 0 lies entirely at negative x offsets, from -240 to -111. With orientation
			// false it sits left of xPos; with orientation true it sits right of xPos. For
			// example, with xPos = 100 and orientation true, the offset -176 becomes 100 + 176 =
			// 276.
			case 0:
				painter.setColor(0x006666);

				// Each y value is written as a coarse band plus a small offset. For example, yPos
				// - 40 + (0) is yPos - 40, and yPos - 30 + (-6) is yPos - 36. Positive totals lie
				// below yPos in screen coordinates where y grows downward.
				painter.fillTriangle(xPos + ldirection * -176, yPos - 40 + ( 0), 
						  xPos + ldirection * -156, yPos - 30 + (-6), 
						  xPos + ldirection * -166, yPos - 20 + (-8));

				painter.fillTriangle(xPos + ldirection * -156, yPos - 30 + (-6), 
						  xPos + ldirection * -166, yPos - 20 + (-8), 
						  xPos + ldirection * -140, yPos - 20 + (-8));

				painter.fillTriangle(xPos + ldirection * -166, yPos - 20 + (-8), 
						  xPos + ldirection * -140, yPos - 20 + (-8), 
						  xPos + ldirection * -168, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -140, yPos - 20 + (-8), 
						  xPos + ldirection * -168, yPos - 10 + (-6), 
						  xPos + ldirection * -131, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -168, yPos - 10 + (-6), 
						  xPos + ldirection * -131, yPos + ( 0) + (-8), 
						  xPos + ldirection * -200, yPos + ( 0) + (-5));

				// The color runs are drawn in the order written, and later triangles paint over
				// earlier ones where they overlap. Reordering the runs changes which color shows
				// in the shared areas.
				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -120, yPos + ( 0) + (-5), 
						  xPos + ldirection * -123, yPos + ( 0) + (-6), 
						  xPos + ldirection * -111, yPos - 10 + (-8));

				painter.fillTriangle(xPos + ldirection * -123, yPos + ( 0) + (-6), 
						  xPos + ldirection * -111, yPos - 10 + (-8), 
						  xPos + ldirection * -121, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -111, yPos - 10 + (-8), 
						  xPos + ldirection * -121, yPos + ( 0) + (-6), 
						  xPos + ldirection * -133, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -121, yPos + ( 0) + (-6), 
						  xPos + ldirection * -133, yPos + ( 0) + (-8), 
						  xPos + ldirection * -131, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -133, yPos + ( 0) + (-8), 
						  xPos + ldirection * -131, yPos + ( 0) + (-6), 
						  xPos + ldirection * -135, yPos - 20 + (-3));

				painter.fillTriangle(xPos + ldirection * -131, yPos + ( 0) + (-6), 
						  xPos + ldirection * -135, yPos - 20 + (-3), 
						  xPos + ldirection * -125, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -135, yPos - 20 + (-3), 
						  xPos + ldirection * -125, yPos + ( 0) + (-6), 
						  xPos + ldirection * -138, yPos + ( 0) + (-5));

				painter.fillTriangle(xPos + ldirection * -125, yPos + ( 0) + (-6), 
						  xPos + ldirection * -138, yPos + ( 0) + (-5), 
						  xPos + ldirection * -128, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -138, yPos + ( 0) + (-5), 
						  xPos + ldirection * -128, yPos + ( 0) + (-6), 
						  xPos + ldirection * -163, yPos - 20 + (-3));

				painter.fillTriangle(xPos + ldirection * -128, yPos + ( 0) + (-6), 
						  xPos + ldirection * -163, yPos - 20 + (-3), 
						  xPos + ldirection * -143, yPos + ( 0) + (-8));

				// The color chosen on the next line is the one in effect for the triangles that
				// follow.
				painter.setColor(0x000000);

				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * -150, yPos - 10 + (-8), 
						  xPos + ldirection * -135, yPos - 10 + (-3), 
						  xPos + ldirection * -145, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -135, yPos - 10 + (-3), 
						  xPos + ldirection * -145, yPos - 10 + (-1), 
						  xPos + ldirection * -128, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -145, yPos - 10 + (-1), 
						  xPos + ldirection * -128, yPos + ( 0) + (-8), 
						  xPos + ldirection * -165, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -128, yPos + ( 0) + (-8), 
						  xPos + ldirection * -165, yPos - 10 + (-6), 
						  xPos + ldirection * -128, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -165, yPos - 10 + (-6), 
						  xPos + ldirection * -128, yPos + ( 0) + (-6), 
						  xPos + ldirection * -156, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -128, yPos + ( 0) + (-6), 
						  xPos + ldirection * -156, yPos - 10 + (-1), 
						  xPos + ldirection * -141, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -156, yPos - 10 + (-1), 
						  xPos + ldirection * -141, yPos + ( 0) + (-6), 
						  xPos + ldirection * -191, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -141, yPos + ( 0) + (-6), 
						  xPos + ldirection * -191, yPos - 20 + ( 0), 
						  xPos + ldirection * -163, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -191, yPos - 20 + ( 0), 
						  xPos + ldirection * -163, yPos + ( 0) + (-6), 
						  xPos + ldirection * -180, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -163, yPos + ( 0) + (-6), 
						  xPos + ldirection * -180, yPos - 10 + (-1), 
						  xPos + ldirection * -230, yPos + ( 0) + (-5));

				// This run reaches down to yPos + 10. It is drawn after the runs above, so it
				// covers them wherever they overlap.
				painter.setColor(0x00cccc);
				painter.fillTriangle(xPos + ldirection * -183, yPos - 20 + (-3), 
						  xPos + ldirection * -166, yPos - 20 + ( 0), 
						  xPos + ldirection * -170, yPos - 10 + (-8));

				painter.fillTriangle(xPos + ldirection * -166, yPos - 20 + ( 0), 
						  xPos + ldirection * -170, yPos - 10 + (-8), 
						  xPos + ldirection * -155, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -170, yPos - 10 + (-8), 
						  xPos + ldirection * -155, yPos - 10 + (-6), 
						  xPos + ldirection * -165, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -155, yPos - 10 + (-6), 
						  xPos + ldirection * -165, yPos - 10 + (-1), 
						  xPos + ldirection * -146, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * -165, yPos - 10 + (-1), 
						  xPos + ldirection * -146, yPos - 10 + ( 0), 
						  xPos + ldirection * -163, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -146, yPos - 10 + ( 0), 
						  xPos + ldirection * -163, yPos + ( 0) + (-6), 
						  xPos + ldirection * -138, yPos + ( 0) + (-3));

				painter.fillTriangle(xPos + ldirection * -163, yPos + ( 0) + (-6), 
						  xPos + ldirection * -138, yPos + ( 0) + (-3), 
						  xPos + ldirection * -161, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -138, yPos + ( 0) + (-3), 
						  xPos + ldirection * -161, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -135, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -161, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -135, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -165, yPos + ( 0) + ( 3));

				painter.fillTriangle(xPos + ldirection * -135, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -165, yPos + ( 0) + ( 3), 
						  xPos + ldirection * -131, yPos + ( 0) + ( 5));

				painter.fillTriangle(xPos + ldirection * -165, yPos + ( 0) + ( 3), 
						  xPos + ldirection * -131, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -173, yPos + ( 0) + ( 6));

				painter.fillTriangle(xPos + ldirection * -131, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -173, yPos + ( 0) + ( 6), 
						  xPos + ldirection * -130, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -173, yPos + ( 0) + ( 6), 
						  xPos + ldirection * -130, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -205, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -130, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -205, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -153, yPos + ( 10) + ( 0));

				// This run uses the same color as an earlier run in this case. It is kept separate
				// because it starts a new strip with no shared vertices, not because of a new
				// color.
				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -125, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -128, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -125, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -128, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -125, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -126, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -125, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -126, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -136, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * -126, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -136, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -135, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -136, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -135, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -146, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -135, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -146, yPos + ( 0) + (-8), 
						  xPos + ldirection * -130, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -146, yPos + ( 0) + (-8), 
						  xPos + ldirection * -130, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -141, yPos + ( 10) + ( 6));

				painter.fillTriangle(xPos + ldirection * -130, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -141, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -133, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -141, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -133, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -171, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -133, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -171, yPos + ( 0) + (-6), 
						  xPos + ldirection * -146, yPos + ( 10) + ( 3));

				// This is the last run of figure 0, so it sits on top of everything drawn before
				// it in this case.
				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * -160, yPos + ( 0) + ( 3), 
						  xPos + ldirection * -145, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -155, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -145, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -155, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -136, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * -155, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -136, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -173, yPos + ( 0) + ( 5));

				painter.fillTriangle(xPos + ldirection * -136, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -173, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -138, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -173, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -138, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -165, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -138, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -165, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -151, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -165, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -151, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -200, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -151, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -200, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -171, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -200, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -171, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -188, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -171, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -188, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -240, yPos + ( 10) + ( 6));
				// Without this break, figure 0 would fall through and draw figure 1 on top of it
				// at the same anchor.
				break;
				
			// Figure 1 spans x offsets from about -148 to 28, so part of it crosses xPos. Its y
			// offsets run from about yPos - 60 to yPos + 16.
			case 1:
				painter.setColor(0x009999);

				painter.fillTriangle(xPos + ldirection * -75, yPos - 50 + (-6), 
						  xPos + ldirection * -51, yPos - 50 + (-3), 
						  xPos + ldirection * -56, yPos - 50 + ( 0));

				painter.fillTriangle(xPos + ldirection * -51, yPos - 50 + (-3), 
						  xPos + ldirection * -56, yPos - 50 + ( 0), 
						  xPos + ldirection * -35, yPos - 40 + (-8));

				painter.fillTriangle(xPos + ldirection * -56, yPos - 50 + ( 0), 
						  xPos + ldirection * -35, yPos - 40 + (-8), 
						  xPos + ldirection * -50, yPos - 40 + (-1));

				painter.fillTriangle(xPos + ldirection * -35, yPos - 40 + (-8), 
						  xPos + ldirection * -50, yPos - 40 + (-1), 
						  xPos + ldirection * -23, yPos - 40 + ( 0));

				painter.fillTriangle(xPos + ldirection * -50, yPos - 40 + (-1), 
						  xPos + ldirection * -23, yPos - 40 + ( 0), 
						  xPos + ldirection * -46, yPos - 30 + (-5));

				painter.fillTriangle(xPos + ldirection * -23, yPos - 40 + ( 0), 
						  xPos + ldirection * -46, yPos - 30 + (-5), 
						  xPos + ldirection * -11, yPos - 30 + (-1));

				painter.fillTriangle(xPos + ldirection * -46, yPos - 30 + (-5), 
						  xPos + ldirection * -11, yPos - 30 + (-1), 
						  xPos + ldirection * -45, yPos - 20 + (-6));

				painter.fillTriangle(xPos + ldirection * -11, yPos - 30 + (-1), 
						  xPos + ldirection * -45, yPos - 20 + (-6), 
						  xPos + ldirection * -5, yPos - 20 + (-3));

				painter.fillTriangle(xPos + ldirection * -45, yPos - 20 + (-6), 
						  xPos + ldirection * -5, yPos - 20 + (-3), 
						  xPos + ldirection * -48, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -5, yPos - 20 + (-3), 
						  xPos + ldirection * -48, yPos - 20 + ( 0), 
						  xPos + ldirection * -1, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -48, yPos - 20 + ( 0), 
						  xPos + ldirection * -1, yPos - 10 + (-6), 
						  xPos + ldirection * -61, yPos - 10 + (-5));

				// An offset of 0 multiplied by ldirection is still 0, so this vertex stays exactly
				// at xPos in both orientations.
				painter.fillTriangle(xPos + ldirection * -1, yPos - 10 + (-6), 
						  xPos + ldirection * -61, yPos - 10 + (-5), 
						  xPos + ldirection * 0, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * -61, yPos - 10 + (-5), 
						  xPos + ldirection * 0, yPos - 10 + ( 0), 
						  xPos + ldirection * -106, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * 0, yPos - 10 + ( 0), 
						  xPos + ldirection * -106, yPos - 10 + ( 0), 
						  xPos + ldirection * -31, yPos - 10 + ( 0));

				painter.setColor(0x00cccc);
				painter.fillTriangle(xPos + ldirection * -71, yPos - 50 + (-6), 
						  xPos + ldirection * -51, yPos - 50 + (-6), 
						  xPos + ldirection * -46, yPos - 50 + ( 0));

				painter.fillTriangle(xPos + ldirection * -51, yPos - 50 + (-6), 
						  xPos + ldirection * -46, yPos - 50 + ( 0), 
						  xPos + ldirection * -30, yPos - 50 + (-1));

				painter.fillTriangle(xPos + ldirection * -46, yPos - 50 + ( 0), 
						  xPos + ldirection * -30, yPos - 50 + (-1), 
						  xPos + ldirection * -35, yPos - 40 + (-3));

				painter.fillTriangle(xPos + ldirection * -30, yPos - 50 + (-1), 
						  xPos + ldirection * -35, yPos - 40 + (-3), 
						  xPos + ldirection * -18, yPos - 40 + (-5));

				painter.fillTriangle(xPos + ldirection * -35, yPos - 40 + (-3), 
						  xPos + ldirection * -18, yPos - 40 + (-5), 
						  xPos + ldirection * -26, yPos - 30 + (-8));

				painter.fillTriangle(xPos + ldirection * -18, yPos - 40 + (-5), 
						  xPos + ldirection * -26, yPos - 30 + (-8), 
						  xPos + ldirection * -5, yPos - 30 + ( 0));

				painter.fillTriangle(xPos + ldirection * -26, yPos - 30 + (-8), 
						  xPos + ldirection * -5, yPos - 30 + ( 0), 
						  xPos + ldirection * -20, yPos - 30 + ( 0));

				painter.fillTriangle(xPos + ldirection * -5, yPos - 30 + ( 0), 
						  xPos + ldirection * -20, yPos - 30 + ( 0), 
						  xPos + ldirection * -1, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -20, yPos - 30 + ( 0), 
						  xPos + ldirection * -1, yPos - 20 + ( 0), 
						  xPos + ldirection * -16, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -1, yPos - 20 + ( 0), 
						  xPos + ldirection * -16, yPos - 20 + ( 0), 
						  xPos + ldirection * 0, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * -16, yPos - 20 + ( 0), 
						  xPos + ldirection * 0, yPos - 10 + ( 0), 
						  xPos + ldirection * -15, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * 0, yPos - 10 + ( 0), 
						  xPos + ldirection * -15, yPos - 10 + ( 0), 
						  xPos + ldirection * -5, yPos - 10 + ( 0));

				// The vertex at yPos - 60 + (0) is the highest point of figure 1.
				painter.setColor(0x99ffff);
				painter.fillTriangle(xPos + ldirection * -73, yPos - 50 + (-5), 
						  xPos + ldirection * -48, yPos - 60 + ( 0), 
						  xPos + ldirection * -55, yPos - 50 + (-5));

				painter.fillTriangle(xPos + ldirection * -48, yPos - 60 + ( 0), 
						  xPos + ldirection * -55, yPos - 50 + (-5), 
						  xPos + ldirection * -31, yPos - 50 + (-5));

				painter.fillTriangle(xPos + ldirection * -55, yPos - 50 + (-5), 
						  xPos + ldirection * -31, yPos - 50 + (-5), 
						  xPos + ldirection * -43, yPos - 50 + (-3));

				painter.fillTriangle(xPos + ldirection * -31, yPos - 50 + (-5), 
						  xPos + ldirection * -43, yPos - 50 + (-3), 
						  xPos + ldirection * -18, yPos - 40 + (-8));

				painter.fillTriangle(xPos + ldirection * -43, yPos - 50 + (-3), 
						  xPos + ldirection * -18, yPos - 40 + (-8), 
						  xPos + ldirection * -26, yPos - 40 + (-6));

				painter.fillTriangle(xPos + ldirection * -18, yPos - 40 + (-8), 
						  xPos + ldirection * -26, yPos - 40 + (-6), 
						  xPos + ldirection * -8, yPos - 40 + ( 0));

				painter.fillTriangle(xPos + ldirection * -26, yPos - 40 + (-6), 
						  xPos + ldirection * -8, yPos - 40 + ( 0), 
						  xPos + ldirection * -16, yPos - 30 + (-6));

				painter.fillTriangle(xPos + ldirection * -8, yPos - 40 + ( 0), 
						  xPos + ldirection * -16, yPos - 30 + (-6), 
						  xPos + ldirection * 0, yPos - 20 + (-3));

				painter.fillTriangle(xPos + ldirection * -16, yPos - 30 + (-6), 
						  xPos + ldirection * 0, yPos - 20 + (-3), 
						  xPos + ldirection * -8, yPos - 20 + (-3));

				// This run crosses to positive x offsets. With orientation true, these vertices
				// land left of xPos.
				painter.fillTriangle(xPos + ldirection * 0, yPos - 20 + (-3), 
						  xPos + ldirection * -8, yPos - 20 + (-3), 
						  xPos + ldirection * 3, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -8, yPos - 20 + (-3), 
						  xPos + ldirection * 3, yPos + ( 0) + (-8), 
						  xPos + ldirection * -8, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * 3, yPos + ( 0) + (-8), 
						  xPos + ldirection * -8, yPos + ( 0) + (-8), 
						  xPos + ldirection * -1, yPos + ( 0) + (-8));

				painter.setColor(0x000000);

				painter.setColor(0xffcc33);
				painter.fillTriangle(xPos + ldirection * -13, yPos - 10 + (-1), 
						  xPos + ldirection * -15, yPos - 10 + ( 0), 
						  xPos + ldirection * -21, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -15, yPos - 10 + ( 0), 
						  xPos + ldirection * -21, yPos - 20 + ( 0), 
						  xPos + ldirection * -11, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -21, yPos - 20 + ( 0), 
						  xPos + ldirection * -11, yPos + ( 0) + (-6), 
						  xPos + ldirection * -23, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -11, yPos + ( 0) + (-6), 
						  xPos + ldirection * -23, yPos + ( 0) + (-8), 
						  xPos + ldirection * -20, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -23, yPos + ( 0) + (-8), 
						  xPos + ldirection * -20, yPos + ( 0) + (-6), 
						  xPos + ldirection * -46, yPos - 20 + (-1));

				painter.fillTriangle(xPos + ldirection * -20, yPos + ( 0) + (-6), 
						  xPos + ldirection * -46, yPos - 20 + (-1), 
						  xPos + ldirection * -25, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -46, yPos - 20 + (-1), 
						  xPos + ldirection * -25, yPos + ( 0) + (-6), 
						  xPos + ldirection * -36, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * -25, yPos + ( 0) + (-6), 
						  xPos + ldirection * -36, yPos - 10 + ( 0), 
						  xPos + ldirection * -28, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -36, yPos - 10 + ( 0), 
						  xPos + ldirection * -28, yPos + ( 0) + (-6), 
						  xPos + ldirection * -53, yPos - 10 + (-3));

				painter.fillTriangle(xPos + ldirection * -28, yPos + ( 0) + (-6), 
						  xPos + ldirection * -53, yPos - 10 + (-3), 
						  xPos + ldirection * -38, yPos + ( 0) + (-6));

				painter.setColor(0xffff33);
				// This strip reaches x offset 20, to the right of xPos when orientation is false.
				painter.fillTriangle(xPos + ldirection * 6, yPos + ( 0) + (-5), 
						  xPos + ldirection * 3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 20, yPos - 20 + (-8));

				painter.fillTriangle(xPos + ldirection * 3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 20, yPos - 20 + (-8), 
						  xPos + ldirection * 5, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * 20, yPos - 20 + (-8), 
						  xPos + ldirection * 5, yPos + ( 0) + (-6), 
						  xPos + ldirection * -5, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * 5, yPos + ( 0) + (-6), 
						  xPos + ldirection * -5, yPos + ( 0) + (-8), 
						  xPos + ldirection * -3, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -5, yPos + ( 0) + (-8), 
						  xPos + ldirection * -3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 13, yPos - 40 + (-6));

				painter.fillTriangle(xPos + ldirection * -3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 13, yPos - 40 + (-6), 
						  xPos + ldirection * 1, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * 13, yPos - 40 + (-6), 
						  xPos + ldirection * 1, yPos + ( 0) + (-6), 
						  xPos + ldirection * -10, yPos + ( 0) + (-5));

				painter.fillTriangle(xPos + ldirection * 1, yPos + ( 0) + (-6), 
						  xPos + ldirection * -10, yPos + ( 0) + (-5), 
						  xPos + ldirection * 0, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -10, yPos + ( 0) + (-5), 
						  xPos + ldirection * 0, yPos + ( 0) + (-6), 
						  xPos + ldirection * -8, yPos - 20 + (-6));

				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 0) + (-6), 
						  xPos + ldirection * -8, yPos - 20 + (-6), 
						  xPos + ldirection * -15, yPos + ( 0) + (-8));

				painter.setColor(0xffff00);
				// This short run uses only positive x offsets, so it always lies on the opposite
				// side of xPos from most of figure 1.
				painter.fillTriangle(xPos + ldirection * 28, yPos - 50 + ( 0), 
						  xPos + ldirection * 21, yPos - 40 + (-3), 
						  xPos + ldirection * 21, yPos - 30 + (-6));

				painter.fillTriangle(xPos + ldirection * 21, yPos - 40 + (-3), 
						  xPos + ldirection * 21, yPos - 30 + (-6), 
						  xPos + ldirection * 10, yPos - 20 + (-5));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -43, yPos - 30 + ( 0), 
						  xPos + ldirection * -33, yPos - 20 + (-3), 
						  xPos + ldirection * -38, yPos - 20 + (-1));

				painter.fillTriangle(xPos + ldirection * -33, yPos - 20 + (-3), 
						  xPos + ldirection * -38, yPos - 20 + (-1), 
						  xPos + ldirection * -28, yPos - 10 + (-5));

				painter.setColor(0x000000);

				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * -63, yPos - 10 + (-8), 
						  xPos + ldirection * -48, yPos - 10 + (-3), 
						  xPos + ldirection * -58, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -48, yPos - 10 + (-3), 
						  xPos + ldirection * -58, yPos - 10 + (-1), 
						  xPos + ldirection * -41, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -58, yPos - 10 + (-1), 
						  xPos + ldirection * -41, yPos + ( 0) + (-8), 
						  xPos + ldirection * -78, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -41, yPos + ( 0) + (-8), 
						  xPos + ldirection * -78, yPos - 10 + (-6), 
						  xPos + ldirection * -41, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -78, yPos - 10 + (-6), 
						  xPos + ldirection * -41, yPos + ( 0) + (-6), 
						  xPos + ldirection * -70, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -41, yPos + ( 0) + (-6), 
						  xPos + ldirection * -70, yPos - 10 + (-1), 
						  xPos + ldirection * -55, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -70, yPos - 10 + (-1), 
						  xPos + ldirection * -55, yPos + ( 0) + (-6), 
						  xPos + ldirection * -105, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -55, yPos + ( 0) + (-6), 
						  xPos + ldirection * -105, yPos - 20 + ( 0), 
						  xPos + ldirection * -76, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -105, yPos - 20 + ( 0), 
						  xPos + ldirection * -76, yPos + ( 0) + (-6), 
						  xPos + ldirection * -93, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -76, yPos + ( 0) + (-6), 
						  xPos + ldirection * -93, yPos - 10 + (-1), 
						  xPos + ldirection * -143, yPos + ( 0) + (-5));

				painter.setColor(0x00cccc);
				painter.fillTriangle(xPos + ldirection * -78, yPos - 30 + (-3), 
						  xPos + ldirection * -55, yPos - 30 + ( 0), 
						  xPos + ldirection * -60, yPos - 20 + (-6));

				painter.fillTriangle(xPos + ldirection * -55, yPos - 30 + ( 0), 
						  xPos + ldirection * -60, yPos - 20 + (-6), 
						  xPos + ldirection * -40, yPos - 20 + (-5));

				painter.fillTriangle(xPos + ldirection * -60, yPos - 20 + (-6), 
						  xPos + ldirection * -40, yPos - 20 + (-5), 
						  xPos + ldirection * -53, yPos - 10 + (-8));

				painter.fillTriangle(xPos + ldirection * -40, yPos - 20 + (-5), 
						  xPos + ldirection * -53, yPos - 10 + (-8), 
						  xPos + ldirection * -26, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -53, yPos - 10 + (-8), 
						  xPos + ldirection * -26, yPos - 10 + (-6), 
						  xPos + ldirection * -50, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -26, yPos - 10 + (-6), 
						  xPos + ldirection * -50, yPos - 10 + (-1), 
						  xPos + ldirection * -16, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -50, yPos - 10 + (-1), 
						  xPos + ldirection * -16, yPos + ( 0) + (-8), 
						  xPos + ldirection * -48, yPos + ( 0) + (-3));

				painter.fillTriangle(xPos + ldirection * -16, yPos + ( 0) + (-8), 
						  xPos + ldirection * -48, yPos + ( 0) + (-3), 
						  xPos + ldirection * -10, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -48, yPos + ( 0) + (-3), 
						  xPos + ldirection * -10, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -53, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -10, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -53, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -5, yPos + ( 0) + ( 5));

				painter.fillTriangle(xPos + ldirection * -53, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -5, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -65, yPos + ( 0) + ( 6));

				painter.fillTriangle(xPos + ldirection * -5, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -65, yPos + ( 0) + ( 6), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -65, yPos + ( 0) + ( 6), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -111, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -1, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -111, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -35, yPos + ( 10) + ( 1));

				// This run and the white run after it are drawn over the 0x00cccc run above.
				// Moving them earlier would let that run hide them.
				painter.setColor(0xccffff);
				painter.fillTriangle(xPos + ldirection * -75, yPos - 30 + (-3), 
						  xPos + ldirection * -56, yPos - 30 + (-3), 
						  xPos + ldirection * -50, yPos - 20 + (-6));

				painter.fillTriangle(xPos + ldirection * -56, yPos - 30 + (-3), 
						  xPos + ldirection * -50, yPos - 20 + (-6), 
						  xPos + ldirection * -33, yPos - 20 + (-8));

				painter.fillTriangle(xPos + ldirection * -50, yPos - 20 + (-6), 
						  xPos + ldirection * -33, yPos - 20 + (-8), 
						  xPos + ldirection * -38, yPos - 20 + ( 0));

				painter.fillTriangle(xPos + ldirection * -33, yPos - 20 + (-8), 
						  xPos + ldirection * -38, yPos - 20 + ( 0), 
						  xPos + ldirection * -21, yPos - 20 + (-1));

				painter.fillTriangle(xPos + ldirection * -38, yPos - 20 + ( 0), 
						  xPos + ldirection * -21, yPos - 20 + (-1), 
						  xPos + ldirection * -30, yPos - 10 + (-5));

				painter.fillTriangle(xPos + ldirection * -21, yPos - 20 + (-1), 
						  xPos + ldirection * -30, yPos - 10 + (-5), 
						  xPos + ldirection * -10, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -30, yPos - 10 + (-5), 
						  xPos + ldirection * -10, yPos + ( 0) + (-6), 
						  xPos + ldirection * -25, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -10, yPos + ( 0) + (-6), 
						  xPos + ldirection * -25, yPos + ( 0) + (-6), 
						  xPos + ldirection * -6, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -25, yPos + ( 0) + (-6), 
						  xPos + ldirection * -6, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -20, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -6, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -20, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -20, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -20, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -1, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -20, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -10, yPos + ( 10) + ( 1));

				painter.setColor(0xffffff);
				painter.fillTriangle(xPos + ldirection * -76, yPos - 30 + (-1), 
						  xPos + ldirection * -51, yPos - 30 + (-6), 
						  xPos + ldirection * -60, yPos - 30 + (-1));

				painter.fillTriangle(xPos + ldirection * -51, yPos - 30 + (-6), 
						  xPos + ldirection * -60, yPos - 30 + (-1), 
						  xPos + ldirection * -36, yPos - 30 + (-1));

				painter.fillTriangle(xPos + ldirection * -60, yPos - 30 + (-1), 
						  xPos + ldirection * -36, yPos - 30 + (-1), 
						  xPos + ldirection * -48, yPos - 30 + ( 0));

				painter.fillTriangle(xPos + ldirection * -36, yPos - 30 + (-1), 
						  xPos + ldirection * -48, yPos - 30 + ( 0), 
						  xPos + ldirection * -23, yPos - 20 + (-5));

				painter.fillTriangle(xPos + ldirection * -48, yPos - 30 + ( 0), 
						  xPos + ldirection * -23, yPos - 20 + (-5), 
						  xPos + ldirection * -31, yPos - 20 + (-3));

				painter.fillTriangle(xPos + ldirection * -23, yPos - 20 + (-5), 
						  xPos + ldirection * -31, yPos - 20 + (-3), 
						  xPos + ldirection * -11, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -31, yPos - 20 + (-3), 
						  xPos + ldirection * -11, yPos - 10 + (-6), 
						  xPos + ldirection * -20, yPos - 10 + (-3));

				painter.fillTriangle(xPos + ldirection * -11, yPos - 10 + (-6), 
						  xPos + ldirection * -20, yPos - 10 + (-3), 
						  xPos + ldirection * -3, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -20, yPos - 10 + (-3), 
						  xPos + ldirection * -3, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -13, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -3, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -13, yPos + ( 0) + ( 0), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * -13, yPos + ( 0) + ( 0), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -11, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -11, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -5, yPos + ( 10) + ( 3));

				painter.setColor(0x000000);

				painter.setColor(0xffcc33);
				// The same vertices appear unchanged in figure 2. Changing them here does not
				// change figure 2.
				painter.fillTriangle(xPos + ldirection * -18, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -20, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -26, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -20, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -26, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -15, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -26, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -15, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -26, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * -15, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -26, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -23, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -26, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -23, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -51, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -23, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -51, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -28, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -51, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -28, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -41, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -28, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -41, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -33, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -41, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -33, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -58, yPos + ( 0) + ( 8));

				painter.fillTriangle(xPos + ldirection * -33, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -58, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -43, yPos + ( 10) + ( 5));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * 1, yPos + ( 10) + ( 6), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 15, yPos + ( 0) + (-5));

				// This triangle has two equal vertices, (0, yPos + 15), so it covers a line at
				// most. It still carries those vertices into the next call of the strip.
				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 15, yPos + ( 0) + (-5), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * 15, yPos + ( 0) + (-5), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -8, yPos + ( 10) + ( 3));
				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -8, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -6, yPos + ( 10) + ( 5));
				painter.fillTriangle(xPos + ldirection * -8, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -6, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 10, yPos - 20 + (-3));
				painter.fillTriangle(xPos + ldirection * -6, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 10, yPos - 20 + (-3), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 5));
				painter.fillTriangle(xPos + ldirection * 10, yPos - 20 + (-3), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -13, yPos + ( 10) + ( 6));
				painter.fillTriangle(xPos + ldirection * -1, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -13, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -5, yPos + ( 10) + ( 5));
				painter.fillTriangle(xPos + ldirection * -13, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -5, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -11, yPos + ( 0) + (-3));
				painter.fillTriangle(xPos + ldirection * -5, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -11, yPos + ( 0) + (-3), 
						  xPos + ldirection * -18, yPos + ( 10) + ( 3));

				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * 23, yPos - 20 + (-6), 
						  xPos + ldirection * 16, yPos - 20 + ( 0), 
						  xPos + ldirection * 16, yPos - 10 + (-3));

				painter.fillTriangle(xPos + ldirection * 16, yPos - 20 + ( 0), 
						  xPos + ldirection * 16, yPos - 10 + (-3), 
						  xPos + ldirection * 6, yPos + ( 0) + (-1));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -48, yPos + ( 0) + (-6), 
						  xPos + ldirection * -36, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -41, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -36, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -41, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -33, yPos + ( 0) + ( 6));

				painter.setColor(0x000000);

				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * -68, yPos + ( 0) + ( 3), 
						  xPos + ldirection * -53, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -63, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -53, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -63, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -45, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * -63, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -45, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -81, yPos + ( 0) + ( 5));

				painter.fillTriangle(xPos + ldirection * -45, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -81, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -46, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -81, yPos + ( 0) + ( 5), 
						  xPos + ldirection * -46, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -73, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -46, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -73, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -60, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -73, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -60, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -108, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -60, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -108, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -80, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -108, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -80, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -96, yPos + ( 10) + ( 0));

				painter.fillTriangle(xPos + ldirection * -80, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -96, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -148, yPos + ( 10) + ( 6));
				// Without this break, figure 1 would fall through into figure 2.
				break;
				
			// Figure 2 is the tallest of the first three figures. Its vertices reach from about
			// yPos - 136 down to yPos + 16.
			case 2:

				painter.setColor(0x99ffff);
				

				painter.fillTriangle(xPos + ldirection * -75, yPos - 130 + (-6), 
						  xPos + ldirection * -43, yPos - 120 + (-5), 
						  xPos + ldirection * -48, yPos - 110 + (-5));

				painter.fillTriangle(xPos + ldirection * -43, yPos - 120 + (-5), 
						  xPos + ldirection * -48, yPos - 110 + (-5), 
						  xPos + ldirection * -20, yPos - 100 + (-6));

				painter.fillTriangle(xPos + ldirection * -48, yPos - 110 + (-5), 
						  xPos + ldirection * -20, yPos - 100 + (-6), 
						  xPos + ldirection * -30, yPos - 90 + (-3));

				painter.fillTriangle(xPos + ldirection * -20, yPos - 100 + (-6), 
						  xPos + ldirection * -30, yPos - 90 + (-3), 
						  xPos + ldirection * -6, yPos - 80 + (-3));

				painter.fillTriangle(xPos + ldirection * -30, yPos - 90 + (-3), 
						  xPos + ldirection * -6, yPos - 80 + (-3), 
						  xPos + ldirection * -21, yPos - 60 + (-1));

				painter.fillTriangle(xPos + ldirection * -6, yPos - 80 + (-3), 
						  xPos + ldirection * -21, yPos - 60 + (-1), 
						  xPos + ldirection * 0, yPos - 60 + (-5));

				painter.fillTriangle(xPos + ldirection * -21, yPos - 60 + (-1), 
						  xPos + ldirection * 0, yPos - 60 + (-5), 
						  xPos + ldirection * -20, yPos - 40 + (-3));

				painter.fillTriangle(xPos + ldirection * 0, yPos - 60 + (-5), 
						  xPos + ldirection * -20, yPos - 40 + (-3), 
						  xPos + ldirection * 1, yPos - 40 + (-3));

				painter.fillTriangle(xPos + ldirection * -20, yPos - 40 + (-3), 
						  xPos + ldirection * 1, yPos - 40 + (-3), 
						  xPos + ldirection * -23, yPos - 20 + (-6));

				painter.fillTriangle(xPos + ldirection * 1, yPos - 40 + (-3), 
						  xPos + ldirection * -23, yPos - 20 + (-6), 
						  xPos + ldirection * 0, yPos - 20 + (-5));

				painter.fillTriangle(xPos + ldirection * -23, yPos - 20 + (-6), 
						  xPos + ldirection * 0, yPos - 20 + (-5), 
						  xPos + ldirection * -33, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * 0, yPos - 20 + (-5), 
						  xPos + ldirection * -33, yPos - 10 + (-6), 
						  xPos + ldirection * 8, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * -33, yPos - 10 + (-6), 
						  xPos + ldirection * 8, yPos + ( 0) + (-8), 
						  xPos + ldirection * -55, yPos - 10 + ( 0));

				painter.fillTriangle(xPos + ldirection * 8, yPos + ( 0) + (-8), 
						  xPos + ldirection * -55, yPos - 10 + ( 0), 
						  xPos + ldirection * -16, yPos + ( 0) + (-6));

				painter.setColor(0xffff33);
				// The vertex at x offset 40 and the one at 23, at yPos - 115, give this strip long
				// thin triangles that reach far from the rest of it.
				painter.fillTriangle(xPos + ldirection * 6, yPos + ( 0) + (-5), 
						  xPos + ldirection * 3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 40, yPos - 50 + ( 0));

				painter.fillTriangle(xPos + ldirection * 3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 40, yPos - 50 + ( 0), 
						  xPos + ldirection * 5, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * 40, yPos - 50 + ( 0), 
						  xPos + ldirection * 5, yPos + ( 0) + (-6), 
						  xPos + ldirection * -5, yPos + ( 0) + (-8));

				painter.fillTriangle(xPos + ldirection * 5, yPos + ( 0) + (-6), 
						  xPos + ldirection * -5, yPos + ( 0) + (-8), 
						  xPos + ldirection * -3, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -5, yPos + ( 0) + (-8), 
						  xPos + ldirection * -3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 23, yPos - 110 + (-5));

				painter.fillTriangle(xPos + ldirection * -3, yPos + ( 0) + (-6), 
						  xPos + ldirection * 23, yPos - 110 + (-5), 
						  xPos + ldirection * 1, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * 23, yPos - 110 + (-5), 
						  xPos + ldirection * 1, yPos + ( 0) + (-6), 
						  xPos + ldirection * -6, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * 1, yPos + ( 0) + (-6), 
						  xPos + ldirection * -6, yPos + ( 0) + (-6), 
						  xPos + ldirection * 0, yPos + ( 0) + (-6));

				painter.fillTriangle(xPos + ldirection * -6, yPos + ( 0) + (-6), 
						  xPos + ldirection * 0, yPos + ( 0) + (-6), 
						  xPos + ldirection * -5, yPos - 80 + (-5));

				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 0) + (-6), 
						  xPos + ldirection * -5, yPos - 80 + (-5), 
						  xPos + ldirection * -15, yPos + ( 0) + (-5));

				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * 35, yPos - 80 + (-1), 
						  xPos + ldirection * 25, yPos - 50 + (-8), 
						  xPos + ldirection * 30, yPos - 50 + (-1));

				painter.fillTriangle(xPos + ldirection * 25, yPos - 50 + (-8), 
						  xPos + ldirection * 30, yPos - 50 + (-1), 
						  xPos + ldirection * 11, yPos - 30 + (-1));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -30, yPos - 60 + (-3), 
						  xPos + ldirection * -23, yPos - 40 + (-3), 
						  xPos + ldirection * -28, yPos - 40 + (-1));

				painter.fillTriangle(xPos + ldirection * -23, yPos - 40 + (-3), 
						  xPos + ldirection * -28, yPos - 40 + (-1), 
						  xPos + ldirection * -18, yPos - 20 + ( 0));

				painter.setColor(0x000000);

				// This white run is drawn after the 0x99ffff run that opens this case, so it
				// covers that run where they overlap.
				painter.setColor(0xffffff);
				painter.fillTriangle(xPos + ldirection * -98, yPos - 110 + ( 0), 
						  xPos + ldirection * -65, yPos - 100 + (-5), 
						  xPos + ldirection * -68, yPos - 90 + (-3));

				painter.fillTriangle(xPos + ldirection * -65, yPos - 100 + (-5), 
						  xPos + ldirection * -68, yPos - 90 + (-3), 
						  xPos + ldirection * -38, yPos - 80 + (-8));

				painter.fillTriangle(xPos + ldirection * -68, yPos - 90 + (-3), 
						  xPos + ldirection * -38, yPos - 80 + (-8), 
						  xPos + ldirection * -50, yPos - 70 + (-1));

				painter.fillTriangle(xPos + ldirection * -38, yPos - 80 + (-8), 
						  xPos + ldirection * -50, yPos - 70 + (-1), 
						  xPos + ldirection * -23, yPos - 60 + (-5));

				painter.fillTriangle(xPos + ldirection * -50, yPos - 70 + (-1), 
						  xPos + ldirection * -23, yPos - 60 + (-5), 
						  xPos + ldirection * -45, yPos - 50 + ( 0));

				painter.fillTriangle(xPos + ldirection * -23, yPos - 60 + (-5), 
						  xPos + ldirection * -45, yPos - 50 + ( 0), 
						  xPos + ldirection * -15, yPos - 40 + ( 0));

				painter.fillTriangle(xPos + ldirection * -45, yPos - 50 + ( 0), 
						  xPos + ldirection * -15, yPos - 40 + ( 0), 
						  xPos + ldirection * -40, yPos - 20 + (-1));

				painter.fillTriangle(xPos + ldirection * -15, yPos - 40 + ( 0), 
						  xPos + ldirection * -40, yPos - 20 + (-1), 
						  xPos + ldirection * -6, yPos - 10 + (-6));

				painter.fillTriangle(xPos + ldirection * -40, yPos - 20 + (-1), 
						  xPos + ldirection * -6, yPos - 10 + (-6), 
						  xPos + ldirection * -41, yPos - 10 + (-1));

				painter.fillTriangle(xPos + ldirection * -6, yPos - 10 + (-6), 
						  xPos + ldirection * -41, yPos - 10 + (-1), 
						  xPos + ldirection * -1, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -41, yPos - 10 + (-1), 
						  xPos + ldirection * -1, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -46, yPos + ( 0) + (-1));

				painter.fillTriangle(xPos + ldirection * -1, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -46, yPos + ( 0) + (-1), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -46, yPos + ( 0) + (-1), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -68, yPos + ( 0) + ( 8));

				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -68, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -25, yPos + ( 10) + ( 1));

				painter.setColor(0x000000);

				painter.setColor(0xffcc33);
				painter.fillTriangle(xPos + ldirection * -18, yPos + ( 10) + ( 0), 
						  xPos + ldirection * -20, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -26, yPos + ( 0) + ( 1));

				painter.fillTriangle(xPos + ldirection * -20, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -26, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -15, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -26, yPos + ( 0) + ( 1), 
						  xPos + ldirection * -15, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -26, yPos + ( 10) + ( 3));

				painter.fillTriangle(xPos + ldirection * -15, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -26, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -23, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -26, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -23, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -51, yPos + ( 0) + ( 0));

				painter.fillTriangle(xPos + ldirection * -23, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -51, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -28, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -51, yPos + ( 0) + ( 0), 
						  xPos + ldirection * -28, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -41, yPos + ( 10) + ( 1));

				painter.fillTriangle(xPos + ldirection * -28, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -41, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -33, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * -41, yPos + ( 10) + ( 1), 
						  xPos + ldirection * -33, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -58, yPos + ( 0) + ( 8));

				painter.fillTriangle(xPos + ldirection * -33, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -58, yPos + ( 0) + ( 8), 
						  xPos + ldirection * -43, yPos + ( 10) + ( 5));

				painter.setColor(0xffff33);
				// This run repeats some vertices from figure 1 at (0, yPos + 15) but uses a
				// different new vertex, at x offset 48. It has no two identical vertices in one
				// call.
				painter.fillTriangle(xPos + ldirection * 8, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 0, yPos + ( 0) + ( 1), 
						  xPos + ldirection * 48, yPos - 20 + (-3));

				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 0) + ( 1), 
						  xPos + ldirection * 48, yPos - 20 + (-3), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 5));

				painter.fillTriangle(xPos + ldirection * 48, yPos - 20 + (-3), 
						  xPos + ldirection * 0, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -8, yPos + ( 10) + ( 3));
				painter.fillTriangle(xPos + ldirection * 0, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -8, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -6, yPos + ( 10) + ( 5));
				painter.fillTriangle(xPos + ldirection * -8, yPos + ( 10) + ( 3), 
						  xPos + ldirection * -6, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 23, yPos - 60 + (-6));
				painter.fillTriangle(xPos + ldirection * -6, yPos + ( 10) + ( 5), 
						  xPos + ldirection * 23, yPos - 60 + (-6), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 5));
				painter.fillTriangle(xPos + ldirection * 23, yPos - 60 + (-6), 
						  xPos + ldirection * -1, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -13, yPos + ( 10) + ( 6));
				painter.fillTriangle(xPos + ldirection * -1, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -13, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -5, yPos + ( 10) + ( 5));
				painter.fillTriangle(xPos + ldirection * -13, yPos + ( 10) + ( 6), 
						  xPos + ldirection * -5, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -33, yPos - 30 + (-8));
				painter.fillTriangle(xPos + ldirection * -5, yPos + ( 10) + ( 5), 
						  xPos + ldirection * -33, yPos - 30 + (-8), 
						  xPos + ldirection * -18, yPos + ( 10) + ( 3));
				painter.setColor(0xffff00);
				painter.fillTriangle(xPos + ldirection * 53, yPos - 50 + ( 0), 
						  xPos + ldirection * 40, yPos - 30 + (-8), 
						  xPos + ldirection * 40, yPos - 30 + (-1));

				painter.fillTriangle(xPos + ldirection * 40, yPos - 30 + (-8), 
						  xPos + ldirection * 40, yPos - 30 + (-1), 
						  xPos + ldirection * 16, yPos - 10 + (-1));
				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -66, yPos - 40 + (-3), 
						  xPos + ldirection * -40, yPos - 20 + (-1), 
						  xPos + ldirection * -40, yPos + ( 0) + (-5));

				painter.fillTriangle(xPos + ldirection * -40, yPos - 20 + (-1), 
						  xPos + ldirection * -40, yPos + ( 0) + (-5), 
						  xPos + ldirection * -30, yPos + ( 0) + (-1));
				// Without this break, figure 2 would fall through into figure 3.
				break;
			// Figure 3 lies mostly above yPos, from about yPos - 158 to yPos - 65. None of its
			// vertices reach below yPos.
			case 3:			
				painter.setColor(0xffff66);
				painter.fillTriangle(xPos + ldirection * -61, yPos - 150 + (-6), 
						  xPos + ldirection * -30, yPos - 150 + (-8), 
						  xPos + ldirection * -41, yPos - 150 + (-3));

				painter.fillTriangle(xPos + ldirection * -30, yPos - 150 + (-8), 
						  xPos + ldirection * -41, yPos - 150 + (-3), 
						  xPos + ldirection * -6, yPos - 150 + (-3));

				painter.fillTriangle(xPos + ldirection * -41, yPos - 150 + (-3), 
						  xPos + ldirection * -6, yPos - 150 + (-3), 
						  xPos + ldirection * -25, yPos - 150 + (-1));

				painter.fillTriangle(xPos + ldirection * -6, yPos - 150 + (-3), 
						  xPos + ldirection * -25, yPos - 150 + (-1), 
						  xPos + ldirection * 11, yPos - 140 + (-3));

				painter.fillTriangle(xPos + ldirection * -25, yPos - 150 + (-1), 
						  xPos + ldirection * 11, yPos - 140 + (-3), 
						  xPos + ldirection * 0, yPos - 140 + (-1));

				painter.fillTriangle(xPos + ldirection * 11, yPos - 140 + (-3), 
						  xPos + ldirection * 0, yPos - 140 + (-1), 
						  xPos + ldirection * 26, yPos - 130 + ( 0));

				painter.fillTriangle(xPos + ldirection * 0, yPos - 140 + (-1), 
						  xPos + ldirection * 26, yPos - 130 + ( 0), 
						  xPos + ldirection * 10, yPos - 130 + (-3));

				painter.fillTriangle(xPos + ldirection * 26, yPos - 130 + ( 0), 
						  xPos + ldirection * 10, yPos - 130 + (-3), 
						  xPos + ldirection * 33, yPos - 110 + (-8));

				painter.fillTriangle(xPos + ldirection * 10, yPos - 130 + (-3), 
						  xPos + ldirection * 33, yPos - 110 + (-8), 
						  xPos + ldirection * 18, yPos - 120 + (-3));

				painter.fillTriangle(xPos + ldirection * 33, yPos - 110 + (-8), 
						  xPos + ldirection * 18, yPos - 120 + (-3), 
						  xPos + ldirection * 38, yPos - 100 + (-8));

				painter.fillTriangle(xPos + ldirection * 18, yPos - 120 + (-3), 
						  xPos + ldirection * 38, yPos - 100 + (-8), 
						  xPos + ldirection * 26, yPos - 110 + (-3));

				painter.fillTriangle(xPos + ldirection * 38, yPos - 100 + (-8), 
						  xPos + ldirection * 26, yPos - 110 + (-3), 
						  xPos + ldirection * 38, yPos - 80 + (-3));

				// This strip starts with no vertices shared with the strip above, so it is a
				// separate strip even though both use 0xffff66.
				painter.setColor(0xffff66);

				painter.fillTriangle(xPos + ldirection * -80, yPos - 140 + (-8), 
						  xPos + ldirection * -41, yPos - 140 + (-5), 
						  xPos + ldirection * -48, yPos - 140 + ( 0));

				painter.fillTriangle(xPos + ldirection * -41, yPos - 140 + (-5), 
						  xPos + ldirection * -48, yPos - 140 + ( 0), 
						  xPos + ldirection * -18, yPos - 130 + (-6));

				painter.fillTriangle(xPos + ldirection * -48, yPos - 140 + ( 0), 
						  xPos + ldirection * -18, yPos - 130 + (-6), 
						  xPos + ldirection * -35, yPos - 130 + (-5));

				painter.fillTriangle(xPos + ldirection * -18, yPos - 130 + (-6), 
						  xPos + ldirection * -35, yPos - 130 + (-5), 
						  xPos + ldirection * 0, yPos - 120 + (-8));

				painter.fillTriangle(xPos + ldirection * -35, yPos - 130 + (-5), 
						  xPos + ldirection * 0, yPos - 120 + (-8), 
						  xPos + ldirection * -11, yPos - 120 + (-5));

				painter.fillTriangle(xPos + ldirection * 0, yPos - 120 + (-8), 
						  xPos + ldirection * -11, yPos - 120 + (-5), 
						  xPos + ldirection * 16, yPos - 110 + (-3));

				painter.fillTriangle(xPos + ldirection * -11, yPos - 120 + (-5), 
						  xPos + ldirection * 16, yPos - 110 + (-3), 
						  xPos + ldirection * 3, yPos - 110 + ( 0));

				painter.fillTriangle(xPos + ldirection * 16, yPos - 110 + (-3), 
						  xPos + ldirection * 3, yPos - 110 + ( 0), 
						  xPos + ldirection * 21, yPos - 100 + (-5));

				painter.fillTriangle(xPos + ldirection * 3, yPos - 110 + ( 0), 
						  xPos + ldirection * 21, yPos - 100 + (-5), 
						  xPos + ldirection * 15, yPos - 90 + (-5));

				painter.fillTriangle(xPos + ldirection * 21, yPos - 100 + (-5), 
						  xPos + ldirection * 15, yPos - 90 + (-5), 
						  xPos + ldirection * 28, yPos - 80 + (-8));

				painter.fillTriangle(xPos + ldirection * 15, yPos - 90 + (-5), 
						  xPos + ldirection * 28, yPos - 80 + (-8), 
						  xPos + ldirection * 21, yPos - 80 + ( 0));

				painter.fillTriangle(xPos + ldirection * 28, yPos - 80 + (-8), 
						  xPos + ldirection * 21, yPos - 80 + ( 0), 
						  xPos + ldirection * 28, yPos - 60 + (-5));

				painter.setColor(0xffff00);
				// This run reaches x offset 76, the largest positive offset in any figure.
				painter.fillTriangle(xPos + ldirection * 76, yPos - 120 + (-8), 
						  xPos + ldirection * 65, yPos - 110 + (-8), 
						  xPos + ldirection * 65, yPos - 100 + (-8));

				painter.fillTriangle(xPos + ldirection * 65, yPos - 110 + (-8), 
						  xPos + ldirection * 65, yPos - 100 + (-8), 
						  xPos + ldirection * 48, yPos - 90 + (-3));

				painter.setColor(0xffff33);
				painter.fillTriangle(xPos + ldirection * -38, yPos - 100 + ( 0), 
						  xPos + ldirection * -21, yPos - 90 + (-1), 
						  xPos + ldirection * -28, yPos - 80 + (-8));
						  
				painter.fillTriangle(xPos + ldirection * -21, yPos - 90 + (-1), 
						  xPos + ldirection * -28, yPos - 80 + (-8), 
						  xPos + ldirection * -15, yPos - 70 + (-8));
				// This is the last case. idx values outside 0 to 3 fall out of the switch without
				// drawing.
				break;

		}
	}

}
