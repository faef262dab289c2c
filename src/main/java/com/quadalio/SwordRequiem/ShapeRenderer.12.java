package com.quadalio.SwordRequiem;

public class ShapeRenderer {
	// draw outline, flipped horizontally around x when mirror is set
	public static void drawMirroredOutline(Screen.CanvasPainter g, int sign, int x, int y, boolean mirror) {
		// Each segment starts where the previous one ends, so moving a point means editing both
		// lines that share it. Only x offsets take the mirror factor and y offsets stay the same,
		// so with mirror set, offset -61 lands at x + 61.
		g.setColor(0xffffff);
		g.drawLine((mirror ? -1 : 1) * -61 + x, y +  0 + 1, (mirror ? -1 : 1) * -68 + x, y - 20 - 8);
		g.drawLine((mirror ? -1 : 1) * -68 + x, y - 20 - 8, (mirror ? -1 : 1) * -46 + x, y - 30 - 5);
		g.drawLine((mirror ? -1 : 1) * -46 + x, y - 30 - 5, (mirror ? -1 : 1) * -30 + x, y +  0 - 8);
		g.drawLine((mirror ? -1 : 1) * -30 + x, y +  0 - 8, (mirror ? -1 : 1) * -15 + x, y +  0 + 0);
		g.drawLine((mirror ? -1 : 1) * -15 + x, y +  0 + 0, (mirror ? -1 : 1) *  18 + x, y +  0 - 5);
		g.drawLine((mirror ? -1 : 1) *  18 + x, y +  0 - 5, (mirror ? -1 : 1) *  35 + x, y - 20 - 3);
		g.drawLine((mirror ? -1 : 1) *  35 + x, y - 20 - 3, (mirror ? -1 : 1) *  61 + x, y - 40 - 1);
		g.drawLine((mirror ? -1 : 1) *  61 + x, y - 40 - 1, (mirror ? -1 : 1) *  78 + x, y - 20 - 1);
		g.drawLine((mirror ? -1 : 1) *  78 + x, y - 20 - 1, (mirror ? -1 : 1) *  56 + x, y +  0 + 3);
		// A second open path in another color; it shares no points with the first.
		g.setColor(0x66ffff);
		g.drawLine((mirror ? -1 : 1) *  48 + x, y +  0 - 5, (mirror ? -1 : 1) *  33 + x, y - 30 - 6);
		g.drawLine((mirror ? -1 : 1) *  33 + x, y - 30 - 6, (mirror ? -1 : 1) *  -3 + x, y - 40 - 3);
		g.drawLine((mirror ? -1 : 1) *  -3 + x, y - 40 - 3, (mirror ? -1 : 1) *  -5 + x, y - 10 - 6);
		g.drawLine((mirror ? -1 : 1) *  -5 + x, y - 10 - 6, (mirror ? -1 : 1) * -36 + x, y +  0 - 1);
		g.drawLine((mirror ? -1 : 1) * -36 + x, y +  0 - 1, (mirror ? -1 : 1) * -66 + x, y - 40 - 5);
		g.drawLine((mirror ? -1 : 1) * -66 + x, y - 40 - 5, (mirror ? -1 : 1) *-103 + x, y - 30 + 0);
		g.drawLine((mirror ? -1 : 1) *-103 + x, y - 30 + 0, (mirror ? -1 : 1) * -51 + x, y +  0 + 1);
		// Drawn last, so this path covers earlier strokes where they cross.
		g.setColor(0x00ffff);
		g.drawLine((mirror ? -1 : 1) * -40 + x, y +  0 + 6, (mirror ? -1 : 1) * -25 + x, y - 20 - 1);
		g.drawLine((mirror ? -1 : 1) * -25 + x, y - 20 - 1, (mirror ? -1 : 1) *   8 + x, y +  0 + 3);
		g.drawLine((mirror ? -1 : 1) *   8 + x, y +  0 + 3, (mirror ? -1 : 1) *  28 + x, y +  0 + 3);
		g.drawLine((mirror ? -1 : 1) *  28 + x, y +  0 + 3, (mirror ? -1 : 1) *  35 + x, y +  0 - 8);
		g.drawLine((mirror ? -1 : 1) *  35 + x, y +  0 - 8, (mirror ? -1 : 1) *  50 + x, y +  0 - 1);
		g.drawLine((mirror ? -1 : 1) *  50 + x, y +  0 - 1, (mirror ? -1 : 1) *  43 + x, y +  0 + 6);
	}
}
