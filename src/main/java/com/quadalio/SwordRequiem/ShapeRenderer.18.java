package com.quadalio.SwordRequiem;

public class ShapeRenderer {
	/**
	 * Read once when the class loads; a later change in screen width is not picked up. Width 640
	 * gives (640 - 480) / 2 = 80, and any width under 480 gives 0 rather than a negative offset.
	 */
	static final int centerOffsetX = (Gfx.GfxUtil.getScreenWidth() < 480) ? 0
			: (Gfx.GfxUtil.getScreenWidth() - 480) / 2;
	public static int defaultStyle = 3;
	/**
	 * Rows alternate between four-entry rows led by -1 and eight-entry rows; drawShapeCommands
	 * receives the whole table, so rows must keep that pairing and order.
	 */
	private static final short keyframesS[][] = {
			{ -1, 0x99, 0x00, 0x33 },
			{ 0x01, 0x01, 0x2D, 0x05, 0x1A, 0x06, 0x00, 0x168 },
			{ -1, 0x00, 0x00, 0x00 }, { 0x01, 0x01, 0x2D, 0x05, 0x14, 0x05, 0x00, 0x168 },
			{ -1, 0xCC, 0xCC, 0xCC }, { 0x01, 0x01, 0x2B, 0x03, 0x0a, 0x03, 0x00, 0x168 } };

	public static void drawSymbol(Gfx.Painter p, int symbolID, int x, int y,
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
	public static void drawPose(Gfx.Painter p, int px, int py, boolean dir,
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
}
