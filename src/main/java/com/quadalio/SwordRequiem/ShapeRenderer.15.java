package com.quadalio.SwordRequiem;

// Draws a marker shape chosen by a variant number, using the painter's colour and primitive calls.
public class ShapeRenderer {
	public static int noIndex = -1;
	//--------------------------------------------------------------------------
	// faceLeft mirrors every horizontal offset around x.
	public static void drawMarker (Gfx.Painter g, int x, int y, 
			boolean faceLeft, int type) {
		// The cloud is drawn before the switch so that each variant's shapes paint over it. Moving
		// this block after the switch would hide parts of those shapes.
		if (type > 1) {
			//Part cloud 
			g.setColor(0x00ffff);
			// Only the offset is mirrored; the half-width is subtracted afterwards, so the
			// circle's centre mirrors. For example, a diameter of 66 with 33 subtracted centres
			// the disc at x+41 facing right or x-41 facing left. Its box runs from y-68 down to
			// y-2.
			g.fillArc(x + (faceLeft ? -1 : 1) * 41 - 33, y - 60 - 8, 66, 66, 0, 360);
			// Drawn after the cyan disc so it covers that disc's centre. Swapping the order would
			// hide this disc.
			g.setColor(0xffffff);
			// The 40-wide disc, minus 20, is centred at x±45. It sits inside the 66-wide disc
			// drawn above.
			g.fillArc(x + (faceLeft ? -1 : 1) * 45 - 20, y - 50 - 3, 40, 40, 0, 360);
		}
		switch (type) {
		case 0: {
				g.setColor(0x00ffff);
				// This 13x16 ellipse spans x+29 to x+42 facing right and x-41 to x-28 facing left.
				// An odd width with an integer half means the mirror is off by one pixel.
				g.fillArc(x + (faceLeft ? -1 : 1) * 35 - 6, y - 40 - 1, 13, 16, 0, 360);
				g.setColor(0xffffff);
				// The white 10-wide disc is drawn over the cyan ellipse, as in the cloud.
				g.fillArc(x + (faceLeft ? -1 : 1) * 35 - 5, y - 30 - 8, 10, 10, 0, 360);
			}
			break;
		case 2: {
				g.setColor(0x00ffff);
				// The 30-wide disc minus 15 is centred at x±36. The 16x20 ellipse that follows is
				// centred at x±38.
				g.fillArc(x + (faceLeft ? -1 : 1) * 36 - 15, y - 40 - 6, 30, 30, 0, 360);
				g.setColor(0xffffff);
				g.fillArc(x + (faceLeft ? -1 : 1) * 38 - 8, y - 40, 16, 20, 0, 360);
			}
			break;
		case 4: {
				//Part thunder
				g.setColor(0xffffff);
				// These triangles form a strip. Each triangle reuses two vertices of the one
				// before, so moving one point changes up to three triangles. Mirroring flips the
				// winding, which a filled triangle ignores.
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 48, y - 20 - 3, 
						x + (faceLeft ? -1 : 1) * 45, y - 40 - 1,
						x + (faceLeft ? -1 : 1) * 78, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 45, y - 40 - 1,
						x + (faceLeft ? -1 : 1) * 78, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 80, y - 50 - 6);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 78, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 80, y - 50 - 6,
						x + (faceLeft ? -1 : 1) * 91, y - 20 - 1);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 80, y - 50 - 6,
						x + (faceLeft ? -1 : 1) * 91, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 96, y - 30 - 5);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 91, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 96, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 101, y - 50 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 96, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 101, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 121, y - 30 - 5);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 101, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 121, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 121, y - 20 - 5);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 121, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 121, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 188, y - 30 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 121, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 188, y - 30 - 3,
						x + (faceLeft ? -1 : 1) * 105, y - 40 - 6);
				//Outline
				g.setColor(0xffffff);
				// The lines chain end to start, and the trailing number pairs name the shared
				// points. Change the matching end of the neighbouring line too, or a gap opens.
				g.drawLine(x + (faceLeft ? -1 : 1) * 55, y - 20 - 1, 
						x + (faceLeft ? -1 : 1) * 80, y - 10 - 5);//1,2
				g.drawLine(x + (faceLeft ? -1 : 1) * 80, y - 10 - 5,
						x + (faceLeft ? -1 : 1) * 125, y - 50 - 6);//2,3
				g.drawLine(x + (faceLeft ? -1 : 1) * 125, y - 50 - 6,
						x + (faceLeft ? -1 : 1) * 121, y - 20 + 0);//3,4
				g.drawLine(x + (faceLeft ? -1 : 1) * 121, y - 20 + 0,
						x + (faceLeft ? -1 : 1) * 148, y - 20 + 0);//4,5
				g.drawLine(x + (faceLeft ? -1 : 1) * 148, y - 20 + 0, 
						x + (faceLeft ? -1 : 1) * 161, y - 40 - 6);//5,6
				g.drawLine(x + (faceLeft ? -1 : 1) * 161, y - 40 - 6, 
						x + (faceLeft ? -1 : 1) * 171, y - 20 - 5);//6,7
				g.drawLine(x + (faceLeft ? -1 : 1) * 171, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 203, y - 20 - 8);//7,8
				//Inner
				g.setColor(0x00ffff);
				// The cyan inner lines come after the white outline, so they paint over it where
				// they cross.
				g.drawLine(x + (faceLeft ? -1 : 1) * 63, y - 50 - 6,
						x + (faceLeft ? -1 : 1) * 45, y - 50 - 1);//9,10
				g.drawLine(x + (faceLeft ? -1 : 1) * 45, y - 50 - 1, 
						x + (faceLeft ? -1 : 1) * 91, y - 50 - 6);//10,11
				g.drawLine(x + (faceLeft ? -1 : 1) * 91, y - 50 - 6,
						x + (faceLeft ? -1 : 1) * 86, y - 30 - 6);//11,12
				g.drawLine(x + (faceLeft ? -1 : 1) * 86, y - 30 - 6,
						x + (faceLeft ? -1 : 1) * 115, y - 20 - 8);//12,13
				g.drawLine(x + (faceLeft ? -1 : 1) * 115, y - 20 - 8, 
						x + (faceLeft ? -1 : 1) * 150, y - 50 - 3);//13,14
				g.drawLine(x + (faceLeft ? -1 : 1) * 150, y - 50 - 3, 
						x + (faceLeft ? -1 : 1) * 170, y - 10 - 6);//14,15
				g.drawLine(x + (faceLeft ? -1 : 1) * 170, y - 10 - 6, 
						x + (faceLeft ? -1 : 1) * 180, y - 40 - 1);//15,16
				g.drawLine(x + (faceLeft ? -1 : 1) * 180, y - 40 - 1, 
						x + (faceLeft ? -1 : 1) * 205, y - 30 - 8);//16,17
			}
			break;
		case 6: {
				g.setColor(0x00ffff);
				// Cases 6, 8 and 10 repeat this disc pair exactly: 43 wide centred near x±35, and
				// 26 wide centred at x±36. Edit all three together to keep them matching.
				g.fillArc(x + (faceLeft ? -1 : 1) * 35 - 21, y - 50 - 8, 43, 43, 0, 360);
				g.setColor(0xffffff);
				g.fillArc(x + (faceLeft ? -1 : 1) * 36 - 13, y - 40 - 8, 26, 26, 0, 360);
				//Inner fill
				g.setColor(0xffffff);
				// The strip reaches x±351. Facing left, the marker extends that far to the left of
				// x, so the caller's clip or screen has to allow it.
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 38, y - 20 - 5, 
						x + (faceLeft ? -1 : 1) * 41, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 71, y - 10 + 0);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 41, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 71, y - 10 + 0,
						x + (faceLeft ? -1 : 1) * 70, y - 10 - 6);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 71, y - 10 + 0, 
						x + (faceLeft ? -1 : 1) * 70, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 128, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 70, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 128, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 128, y - 50 - 1);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 128, y - 40 - 3, 
						x + (faceLeft ? -1 : 1) * 128, y - 50 - 1,
						x + (faceLeft ? -1 : 1) * 213, y - 10 - 8);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 128, y - 50 - 1,
						x + (faceLeft ? -1 : 1) * 213, y - 10 - 8,
						x + (faceLeft ? -1 : 1) * 223, y - 20 - 5);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 213, y - 10 - 8, 
						x + (faceLeft ? -1 : 1) * 223, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 271, y - 30 + 0);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 223, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 271, y - 30 + 0,
						x + (faceLeft ? -1 : 1) * 276, y - 40 - 1);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 271, y - 30 + 0, 
						x + (faceLeft ? -1 : 1) * 276, y - 40 - 1,
						x + (faceLeft ? -1 : 1) * 351, y - 30 - 1);
				//Inner rays
				g.setColor(0x00ffff);
				// Cyan rays are drawn after the white fill so they show on top of it. Drawing them
				// first would bury them under the white.
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 50, y - 40 - 6,
						x + (faceLeft ? -1 : 1) * 53, y - 30 - 1,
						x + (faceLeft ? -1 : 1) * 115, y - 10 - 6);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 53, y - 30 - 1,
						x + (faceLeft ? -1 : 1) * 115, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 116, y + 0 - 8);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 115, y - 10 - 6, 
						x + (faceLeft ? -1 : 1) * 116, y + 0 - 8,
						x + (faceLeft ? -1 : 1) * 201, y - 60 + 0);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 116, y + 0 - 8,
						x + (faceLeft ? -1 : 1) * 201, y - 60 + 0,
						x + (faceLeft ? -1 : 1) * 201, y - 40 - 8);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 201, y - 60 + 0, 
						x + (faceLeft ? -1 : 1) * 201, y - 40 - 8,
						x + (faceLeft ? -1 : 1) * 250, y - 10 - 8);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 201, y - 40 - 8,
						x + (faceLeft ? -1 : 1) * 250, y - 10 - 8,
						x + (faceLeft ? -1 : 1) * 248, y - 10 - 1);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 250, y - 10 - 8, 
						x + (faceLeft ? -1 : 1) * 248, y - 10 - 1,
						x + (faceLeft ? -1 : 1) * 333, y - 10 - 6);
				//Edges
				g.setColor(0xffffff);
				// This is a chained polyline like the one in case 4: each line starts where the
				// last one ended.
				g.drawLine(x + (faceLeft ? -1 : 1) * 38, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 76, y - 50 - 3);
				g.drawLine(x + (faceLeft ? -1 : 1) * 76, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 140, y - 10 - 5);
				g.drawLine(x + (faceLeft ? -1 : 1) * 140, y - 10 - 5,
						x + (faceLeft ? -1 : 1) * 163, y - 20 - 1);
				g.drawLine(x + (faceLeft ? -1 : 1) * 163, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 185, y - 10 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 185, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 230, y - 50 - 8);
				g.drawLine(x + (faceLeft ? -1 : 1) * 230, y - 50 - 8,
						x + (faceLeft ? -1 : 1) * 285, y - 20 - 5);
				g.drawLine(x + (faceLeft ? -1 : 1) * 285, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 340, y - 20 - 3);
				//Inner
				g.setColor(0x00ffff);
				g.drawLine(x + (faceLeft ? -1 : 1) * 40, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 96, y - 50 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 96, y - 50 - 6,
						x + (faceLeft ? -1 : 1) * 171, y - 10 - 3);
				g.drawLine(x + (faceLeft ? -1 : 1) * 171, y - 10 - 3,
						x + (faceLeft ? -1 : 1) * 211, y - 10 - 3);
				g.drawLine(x + (faceLeft ? -1 : 1) * 211, y - 10 - 3,
						x + (faceLeft ? -1 : 1) * 271, y - 50 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 271, y - 50 + 0,
						x + (faceLeft ? -1 : 1) * 310, y - 50 - 1);
			}
			break;
		case 8: {
				g.setColor(0x00ffff);
				g.fillArc(x + (faceLeft ? -1 : 1) * 35 - 21, y - 50 - 8, 43, 43, 0, 360);
				g.setColor(0xffffff);
				g.fillArc(x + (faceLeft ? -1 : 1) * 36 - 13, y - 40 - 8, 26, 26, 0, 360);
				//Inner fill
				g.setColor(0xffffff);
				// The strip reaches x±351, as in case 6, but with a different middle path.
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 38, y - 20 - 5, 
						x + (faceLeft ? -1 : 1) * 41, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 73, y - 30 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 41, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 73, y - 30 - 3,
						x + (faceLeft ? -1 : 1) * 101, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 73, y - 30 - 3,
						x + (faceLeft ? -1 : 1) * 101, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 128, y - 30 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 101, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 128, y - 30 - 3,
						x + (faceLeft ? -1 : 1) * 171, y - 20 - 1);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 128, y - 30 - 3,
						x + (faceLeft ? -1 : 1) * 171, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 190, y - 30 - 5);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 171, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 190, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 238, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 190, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 238, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 271, y - 30 + 0);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 238, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 271, y - 30 + 0,
						x + (faceLeft ? -1 : 1) * 286, y - 20 - 1);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 271, y - 30 + 0,
						x + (faceLeft ? -1 : 1) * 286, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 351, y - 30 - 1);
				//Edges
				g.setColor(0xffffff);
				// The white edges come before the cyan inner lines, so the cyan lines win where
				// they cross.
				g.drawLine(x + (faceLeft ? -1 : 1) * 38, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 88, y - 10 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 88, y - 10 + 0,
						x + (faceLeft ? -1 : 1) * 141, y - 30 - 5);
				g.drawLine(x + (faceLeft ? -1 : 1) * 141, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * 166, y - 30 + 0);
				
				g.drawLine(x + (faceLeft ? -1 : 1) * 166, y - 30 + 0,
						x + (faceLeft ? -1 : 1) * 186, y - 60 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 186, y - 60 + 0,
						x + (faceLeft ? -1 : 1) * 245, y - 10 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 245, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 285, y - 20 - 5);
				g.drawLine(x + (faceLeft ? -1 : 1) * 285, y - 20 - 5,
						x + (faceLeft ? -1 : 1) * 340, y - 20 - 3);
				//Inner
				g.setColor(0x00ffff);
				g.drawLine(x + (faceLeft ? -1 : 1) * 45, y - 40 - 8,
						x + (faceLeft ? -1 : 1) * 76, y - 50 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 76, y - 50 + 0,
						x + (faceLeft ? -1 : 1) * 131, y - 10 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 131, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 158, y - 40 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 158, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 191, y - 20 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 191, y - 20 - 6,
						x + (faceLeft ? -1 : 1) * 248, y - 50 - 1);
				g.drawLine(x + (faceLeft ? -1 : 1) * 248, y - 50 - 1,
						x + (faceLeft ? -1 : 1) * 283, y - 10 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 283, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 318, y - 40 - 3);
				g.drawLine(x + (faceLeft ? -1 : 1) * 318, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 343, y - 40 - 3);
			}
			break;
		case 10: {
				g.setColor(0x00ffff);
				g.fillArc(x + (faceLeft ? -1 : 1) * 35 - 21, y - 50 - 8, 43, 43, 0, 360);
				g.setColor(0xffffff);
				g.fillArc(x + (faceLeft ? -1 : 1) * 36 - 13, y - 40 - 8, 26, 26, 0, 360);
				//Inner fill
				g.setColor(0xffffff);
				// The white strip ends at x±340. The cyan strip after it is drawn on top.
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 38, y - 20 - 5, 
						x + (faceLeft ? -1 : 1) * 41, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 70, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 41, y - 40 + 0,
						x + (faceLeft ? -1 : 1) * 70, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 76, y - 50 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 70, y - 40 - 3, 
						x + (faceLeft ? -1 : 1) * 76, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 105, y - 20 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 76, y - 50 - 3, 
						x + (faceLeft ? -1 : 1) * 105, y - 20 - 3,
						x + (faceLeft ? -1 : 1) * 105, y - 30 - 6);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 105, y - 20 - 3, 
						x + (faceLeft ? -1 : 1) * 105, y - 30 - 6,
						x + (faceLeft ? -1 : 1) * 161, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 105, y - 30 - 6, 
						x + (faceLeft ? -1 : 1) * 161, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 163, y - 50 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 161, y - 40 - 3, 
						x + (faceLeft ? -1 : 1) * 163, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 240, y - 20 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 163, y - 50 - 3, 
						x + (faceLeft ? -1 : 1) * 240, y - 20 - 3,
						x + (faceLeft ? -1 : 1) * 228, y - 30 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 240, y - 20 - 3, 
						x + (faceLeft ? -1 : 1) * 228, y - 30 - 3,
						x + (faceLeft ? -1 : 1) * 340, y - 20 - 3);
				// The second strip reuses the same shared-vertex pattern in cyan and overlays the
				// white one. Its points run from y-60 to y-15.
				g.setColor(0x00ffff);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 50, y - 30 - 1,
						x + (faceLeft ? -1 : 1) * 45, y - 20 + 0,
						x + (faceLeft ? -1 : 1) * 115, y - 60 + 0);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 45, y - 20 + 0,
						x + (faceLeft ? -1 : 1) * 115, y - 60 + 0,
						x + (faceLeft ? -1 : 1) * 111, y - 50 + 0);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 115, y - 60 + 0, 
						x + (faceLeft ? -1 : 1) * 111, y - 50 + 0,
						x + (faceLeft ? -1 : 1) * 143, y - 20 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 111, y - 50 + 0, 
						x + (faceLeft ? -1 : 1) * 143, y - 20 - 3,
						x + (faceLeft ? -1 : 1) * 140, y - 10 - 5);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 143, y - 20 - 3, 
						x + (faceLeft ? -1 : 1) * 140, y - 10 - 5,
						x + (faceLeft ? -1 : 1) * 206, y - 50 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 140, y - 10 - 5, 
						x + (faceLeft ? -1 : 1) * 206, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 205, y - 40 - 3);
				g.fillTriangle(x + (faceLeft ? -1 : 1) * 206, y - 50 - 3, 
						x + (faceLeft ? -1 : 1) * 205, y - 40 - 3,
						x + (faceLeft ? -1 : 1) * 310, y - 40 - 3);
				//Outline
				g.setColor(0xffffff);
				// The white outline chain ends at x±315 and y-58.
				g.drawLine(x + (faceLeft ? -1 : 1) * 38, y - 20 - 6,
						x + (faceLeft ? -1 : 1) * 85, y - 10 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 85, y - 10 + 0,
						x + (faceLeft ? -1 : 1) * 106, y - 10 - 6);
				g.drawLine(x + (faceLeft ? -1 : 1) * 106, y - 10 - 6,
						x + (faceLeft ? -1 : 1) * 120, y - 10 - 1);
				g.drawLine(x + (faceLeft ? -1 : 1) * 120, y - 10 - 1,
						x + (faceLeft ? -1 : 1) * 151, y - 60 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 151, y - 60 + 0,
						x + (faceLeft ? -1 : 1) * 193, y - 20 - 1);
				g.drawLine(x + (faceLeft ? -1 : 1) * 193, y - 20 - 1,
						x + (faceLeft ? -1 : 1) * 253, y - 60 + 0);
				g.drawLine(x + (faceLeft ? -1 : 1) * 253, y - 60 + 0,
						x + (faceLeft ? -1 : 1) * 315, y - 50 - 8);
				g.setColor(0x00ffff);
				g.drawLine(x + (faceLeft ? -1 : 1) * 38, y - 50 - 3,
						x + (faceLeft ? -1 : 1) * 86, y - 10 - 8);
				g.drawLine(x + (faceLeft ? -1 : 1) * 86, y - 10 - 8,
						x + (faceLeft ? -1 : 1) * 130, y - 50 - 5);
				g.drawLine(x + (faceLeft ? -1 : 1) * 130, y - 50 - 5,
						x + (faceLeft ? -1 : 1) * 185, y - 10 - 1);
				g.drawLine(x + (faceLeft ? -1 : 1) * 185, y - 10 - 1,
						x + (faceLeft ? -1 : 1) * 230, y - 30 - 5);
				g.drawLine(x + (faceLeft ? -1 : 1) * 230, y - 30 - 5,
						x + (faceLeft ? -1 : 1) * (230 + 61), y - 30 - 5);
			}
			break;
		// Types with no case fall here. Types above 1 have already drawn the cloud; 1 and negative
		// types leave the painter untouched.
		default:
			break;
		}
	}
}
