package com.quadalio.SwordRequiem;

public class ShapeRenderer {
	// Draws a figure in one of two poses, flipped horizontally around x when mirrored.
	public static void drawFigure(Gfx.Painter g, int pose, int x, int y,
			boolean mirrored) {
		// Index 1 negates every horizontal offset, so mirroring reflects the figure about the
		// vertical line through x. For example, offset 115 at x=200 lands at 315, or at 85 when
		// mirrored.
		final int[] x_scale = { 1, -1 };
		final int   mx = x_scale[mirrored ? 1 : 0];
		final int   xo = mx * 115 + x;
		
		// Java's % keeps the sign of the dividend, so a negative odd pose gives -1, matches no
		// case and draws nothing.
		switch (pose % 2) {
		case 0:
			// Discs are painted largest first, and each smaller one covers the centre of the one
			// before, leaving rings. Reordering them would hide the smaller discs.
			g.setColor(0x660000);
			// Subtracting half the width centres the disc on xo. The width stays positive, so the
			// disc stays centred when mirrored.
			g.fillArc(xo - 56 / 2 + 0, y - 70 + 0 - 6 / 2, 56, 56, 0, 360);
			g.setColor(0x000000);
			g.fillArc(xo - 40 / 2 + 0, y - 60 + 0 - 10 / 2, 40, 40, 0, 360);
			g.setColor(0xcc0066);
			g.fillArc(xo - 26 / 2 + 0, y - 50 + 0 - 16 / 2, 26, 26, 0, 360);
			g.setColor(0xff00cc);
			// Each segment starts at the previous end point, forming one connected stroke.
			g.drawLine(mx * 130 + x, y - 70 + 0, mx * 125 + x, y - 80 + 0);
			g.drawLine(mx * 125 + x, y - 80 + 0, mx * 113 + x, y - 80 + 0);
			g.drawLine(mx * 113 + x, y - 80 + 0, mx * 111 + x, y - 60 - 6);
			g.drawLine(mx * 111 + x, y - 60 - 6, mx * 101 + x, y - 60 - 1);
			g.drawLine(mx * 101 + x, y - 60 - 1, mx * 91 + x, y - 40 - 1);
			g.drawLine(mx * 91 + x, y - 40 - 1, mx * 103 + x, y - 30 + 0);
			g.drawLine(mx * 103 + x, y - 30 + 0, mx * 98 + x, y - 20 - 1);
			g.drawLine(mx * 98 + x, y - 20 - 1, mx * 108 + x, y - 10 - 1);
			g.drawLine(mx * 108 + x, y - 10 - 1, mx * 121 + x, y - 10 - 6);
			g.setColor(0xff00cc);
			g.drawLine(mx * 96 + x, y - 60 - 5, mx * 86 + x, y - 60 - 3);
			g.drawLine(mx * 86 + x, y - 60 - 3, mx * 80 + x, y - 50 - 5);
			g.drawLine(mx * 80 + x, y - 50 - 5, mx * 83 + x, y - 30 - 8);
			g.drawLine(mx * 83 + x, y - 30 - 8, mx * 93 + x, y - 30 - 3);
			g.drawLine(mx * 93 + x, y - 30 - 3, mx * 108 + x, y - 40 + 0);
			g.drawLine(mx * 108 + x, y - 40 + 0, mx * 125 + x, y - 40 - 5);
			g.drawLine(mx * 125 + x, y - 40 - 5, mx * 136 + x, y - 30 - 8);
			g.drawLine(mx * 136 + x, y - 30 - 8, mx * 150 + x, y - 40 - 6);
			g.drawLine(mx * 150 + x, y - 40 - 6, mx * 140 + x, y - 50 - 8);
			break;
		case 1:
			g.setColor(0x9900cc);
			g.fillArc(xo - 70 / 2 + 0, y - 70 + 0 - 16 / 2, 70, 66, 0, 360);
			g.setColor(0x000000);
			g.fillArc(xo - 40 / 2 + 0, y - 60 + 0 - 10 / 2, 40, 40, 0, 360);
			g.setColor(0xff66ff);
			g.fillArc(xo - 26 / 2 + 0, y - 50 + 0 - 16 / 2, 26, 26, 0, 360);
			g.setColor(0xff99ff);
			g.drawLine(mx * 118 + x, y - 70 + 0 - 8, mx * 130 + x, y - 80 + 0 - 1);
			g.drawLine(mx * 130 + x, y - 80 + 0 - 1, mx * 141 + x, y - 70 + 0 - 1);
			g.drawLine(mx * 141 + x, y - 70 + 0 - 1, mx * 151 + x, y - 60 + 0 - 3);
			g.drawLine(mx * 151 + x, y - 60 + 0 - 3, mx * 135 + x, y - 60 + 0);
			g.drawLine(mx * 135 + x, y - 60 + 0, mx * 135 + x, y - 50 + 0 - 1);
			g.drawLine(mx * 135 + x, y - 50 + 0 - 1, mx * 135 + x, y - 30 + 0 - 6);
			g.drawLine(mx * 135 + x, y - 30 + 0 - 6, mx * 125 + x, y - 20 + 0 - 3);
			g.drawLine(mx * 125 + x, y - 20 + 0 - 3, mx * 111 + x, y - 20 + 0);
			g.drawLine(mx * 111 + x, y - 20 + 0, mx * 105 + x, y + 0 - 6);
			g.drawLine(mx * 105 + x, y + 0 - 6, mx * 88 + x, y - 10 + 0);
			g.drawLine(mx * 88 + x, y - 10 + 0, mx * 88 + x, y - 20 + 0 - 3);
			g.setColor(0xffccff);
			g.drawLine(mx * 90 + x, y - 70 + 0, mx * 93 + x, y - 80 + 0);
			g.drawLine(mx * 93 + x, y - 80 + 0, mx * 103 + x, y - 80 + 0);
			g.drawLine(mx * 103 + x, y - 80 + 0, mx * 103 + x, y - 60 - 6);
			g.drawLine(mx * 103 + x, y - 60 - 6, mx * 108 + x, y - 40 + 0 - 3);
			g.drawLine(mx * 108 + x, y - 40 + 0 - 3, mx * 118 + x, y - 40 + 0
					- 3);
			g.drawLine(mx * 118 + x, y - 40 + 0 - 3, mx * 133 + x, y - 20 + 0
					- 8);
			g.drawLine(mx * 133 + x, y - 20 + 0 - 8, mx * 138 + x, y - 10 + 0
					- 3);
			g.drawLine(mx * 138 + x, y - 10 + 0 - 3, mx * 150 + x, y - 10 + 0
					- 5);
			g.drawLine(mx * 150 + x, y - 10 + 0 - 5, mx * 146 + x, y - 20 + 0
					- 6);
			break;
		}
	}
}
