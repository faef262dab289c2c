package com.quadalio.SwordRequiem;

public class ShapeRenderer {

	// Draws one animation frame of the figure at (x, y); flipped mirrors it horizontally.
	public static void drawFrame3(Gfx.Painter g2d, int x, int y, boolean flipped, int frame) {
		// Only frame % 30 picks the pose. Values 0 and 1 get their own small poses and 2..29 share
		// the looping poses. Java's % keeps the sign of frame, so a negative frame skips cases 0
		// and 1. It then reaches the inner switch with a remainder of -1 or -2, matches no case,
		// and draws nothing. Each call paints the whole frame from hard-coded offsets and keeps no
		// state between calls.
		switch (frame % 30) {
		// Smallest pose: every point lies between y-53 and y+14 and within 26 pixels of x on
		// either side.
		case 0: {
			g2d.setColor(0);
			// The box starts 26 left of x and is 53 wide, top y-6 and 20 high, so it spans
			// y-6..y+14 around a centre near (x, y+4). A zero offset times the flip factor leaves
			// it in place when flipped.
			g2d.fillArc(x + 0 * (flipped ? -1 : 1) - 26, y + 0 - 6, 53, 20, 0, 360);
			
			g2d.setColor(0);
			// Triangle strip: each triangle reuses the last two points of the one before. Moving a
			// point therefore reshapes up to three triangles, and a new point must be repeated in
			// the next two calls to keep the strip closed.
			g2d.fillTriangle(x - 5 * (flipped ? -1 : 1), y - 30 - 6, x - 10 * (flipped ? -1 : 1), y - 50 - 3, x - 13 * (flipped ? -1 : 1), y - 10 - 8);
			g2d.fillTriangle(x - 10 * (flipped ? -1 : 1), y - 50 - 3, x - 13 * (flipped ? -1 : 1), y - 10 - 8, x - 3 * (flipped ? -1 : 1), y - 10 - 6);
			g2d.fillTriangle(x - 13 * (flipped ? -1 : 1), y - 10 - 8, x - 3 * (flipped ? -1 : 1), y - 10 - 6, x + 8 * (flipped ? -1 : 1), y - 20 + 0);
			g2d.fillTriangle(x - 3 * (flipped ? -1 : 1), y - 10 - 6, x + 8 * (flipped ? -1 : 1), y - 20 + 0, x + 8 * (flipped ? -1 : 1), y + 0 - 8);
			g2d.fillTriangle(x + 8 * (flipped ? -1 : 1), y - 20 + 0, x + 8 * (flipped ? -1 : 1), y + 0 - 8, x - 10 * (flipped ? -1 : 1), y + 0 + 0);
			g2d.fillTriangle(x + 8 * (flipped ? -1 : 1), y + 0 - 8, x - 10 * (flipped ? -1 : 1), y + 0 + 0, x + 6 * (flipped ? -1 : 1), y + 0 + 0);
			break;
		}
		// Second pose: reaches y-141 at the top, and apart from the ellipse it stays within 26
		// pixels of x.
		case 1: {
			g2d.setColor(0);
			g2d.fillArc(x + 0 * (flipped ? -1 : 1) - 26, y + 0 - 6, 53, 20, 0, 360);
			
			g2d.setColor(0);
			g2d.fillTriangle(x + 0 * (flipped ? -1 : 1), y - 140 - 1, x - 6 * (flipped ? -1 : 1), y - 100 + 0, x - 18 * (flipped ? -1 : 1), y - 90 - 5);
			g2d.fillTriangle(x - 6 * (flipped ? -1 : 1), y - 100 + 0, x - 18 * (flipped ? -1 : 1), y - 90 - 5, x - 1 * (flipped ? -1 : 1), y - 60 - 8);
			g2d.fillTriangle(x - 18 * (flipped ? -1 : 1), y - 90 - 5, x - 1 * (flipped ? -1 : 1), y - 60 - 8, x + 8 * (flipped ? -1 : 1), y - 70 - 1);
			g2d.fillTriangle(x - 1 * (flipped ? -1 : 1), y - 60 - 8, x + 8 * (flipped ? -1 : 1), y - 70 - 1, x + 5 * (flipped ? -1 : 1), y - 30 - 5);
			g2d.fillTriangle(x + 8 * (flipped ? -1 : 1), y - 70 - 1, x + 5 * (flipped ? -1 : 1), y - 30 - 5, x - 10 * (flipped ? -1 : 1), y + 0 + 0);
			g2d.fillTriangle(x + 5 * (flipped ? -1 : 1), y - 30 - 5, x - 10 * (flipped ? -1 : 1), y + 0 + 0, x + 6 * (flipped ? -1 : 1), y + 0 + 0);
			
			g2d.setColor(0);
			// Polyline: each segment starts where the previous one ended. Change both coordinates
			// together or the strand breaks.
			g2d.drawLine(x + -15 * (flipped ? -1 : 1), y + 0 + 1, x + -16 * (flipped ? -1 : 1), y - 10 - 8);
			g2d.drawLine(x + -16 * (flipped ? -1 : 1), y - 10 - 8, x + 18 * (flipped ? -1 : 1), y - 40 - 6);
			g2d.drawLine(x + 18 * (flipped ? -1 : 1), y - 40 - 6, x + 16 * (flipped ? -1 : 1), y - 70 - 3);
			g2d.drawLine(x + 16 * (flipped ? -1 : 1), y - 70 - 3, x + -1 * (flipped ? -1 : 1), y - 90 - 5);
			g2d.drawLine(x + -1 * (flipped ? -1 : 1), y - 90 - 5, x + -13 * (flipped ? -1 : 1), y - 130 - 8);
			
			g2d.setColor(0);
			g2d.drawLine(x + 15 * (flipped ? -1 : 1), y + 0 + 1, x + 15 * (flipped ? -1 : 1), y - 20 + 0);
			g2d.drawLine(x + 15 * (flipped ? -1 : 1), y - 20 + 0, x + -11 * (flipped ? -1 : 1), y - 30 - 5);
			g2d.drawLine(x + -11 * (flipped ? -1 : 1), y - 30 - 5, x + -11 * (flipped ? -1 : 1), y - 50 - 6);
			g2d.drawLine(x + -11 * (flipped ? -1 : 1), y - 50 - 6, x + 6 * (flipped ? -1 : 1), y - 80 + 0);
			g2d.drawLine(x + 6 * (flipped ? -1 : 1), y - 80 + 0, x + 5 * (flipped ? -1 : 1), y - 100 + 0);
			g2d.drawLine(x + 5 * (flipped ? -1 : 1), y - 100 + 0, x + -16 * (flipped ? -1 : 1), y - 110 - 6);
			
			g2d.setColor(0);
			g2d.drawLine(x + -16 * (flipped ? -1 : 1), y + 0 + 5, x + -26 * (flipped ? -1 : 1), y - 10 - 3);
			g2d.drawLine(x + -26 * (flipped ? -1 : 1), y - 10 - 3, x + -20 * (flipped ? -1 : 1), y - 20 - 8);
			g2d.drawLine(x + -20 * (flipped ? -1 : 1), y - 20 - 8, x + -18 * (flipped ? -1 : 1), y - 40 - 8);
			g2d.drawLine(x + -18 * (flipped ? -1 : 1), y - 40 - 8, x + 0 * (flipped ? -1 : 1), y - 50 - 5);
			g2d.drawLine(x + 0 * (flipped ? -1 : 1), y - 50 - 5, x + 15 * (flipped ? -1 : 1), y - 70 - 6);
			break;
		}
		// Frames 2..29 cycle the three inner poses as 2, 0, 1, ... and end on 2 at frame 29. Pose
		// 2 is shown 10 times and poses 0 and 1 nine times each. Frame 30 wraps back to the small
		// pose.
		default: {
			// Because 30 is a multiple of 3, frame % 3 equals (frame % 30) % 3 for non-negative
			// frames. For example, frame 32 gives outer 2 and inner 2, and frame 33 gives outer 3
			// and inner 0.
			switch (frame % 3) {
			// Wide pose: the ellipse dominates the width at x-76..x+77, and the tallest strand
			// reaches y-198.
			case 0: {
				g2d.setColor(0);
				// A wider ground ellipse than in the first two poses. The box spans y-21..y+29, so
				// its centre stays at y+4, level with the small ellipse, and the base does not
				// jump vertically between the two sets of poses.
				g2d.fillArc(x + 0 * (flipped ? -1 : 1) - 76, y - 20 - 1, 153, 50, 0, 360);
				
				g2d.setColor(0);
				// Left-hand strip with negative offsets. When flipped, the factor turns it into a
				// right-hand shape, and the strip at 71 mirrors the other way.
				g2d.fillTriangle(x - 30 * (flipped ? -1 : 1), y - 150 + 0, x - 23 * (flipped ? -1 : 1), y - 110 - 3, x - 35 * (flipped ? -1 : 1), y - 90 - 6);
				g2d.fillTriangle(x - 23 * (flipped ? -1 : 1), y - 110 - 3, x - 35 * (flipped ? -1 : 1), y - 90 - 6, x - 51 * (flipped ? -1 : 1), y - 60 - 3);
				g2d.fillTriangle(x - 35 * (flipped ? -1 : 1), y - 90 - 6, x - 51 * (flipped ? -1 : 1), y - 60 - 3, x - 35 * (flipped ? -1 : 1), y - 50 - 8);
				g2d.fillTriangle(x - 51 * (flipped ? -1 : 1), y - 60 - 3, x - 35 * (flipped ? -1 : 1), y - 50 - 8, x - 11 * (flipped ? -1 : 1), y + 0 - 5);
				g2d.fillTriangle(x - 35 * (flipped ? -1 : 1), y - 50 - 8, x - 11 * (flipped ? -1 : 1), y + 0 - 5, x - 45 * (flipped ? -1 : 1), y + 0 + 0);
				
				g2d.setColor(0);
				g2d.fillTriangle(x + 23 * (flipped ? -1 : 1), y - 140 - 3, x + 30 * (flipped ? -1 : 1), y - 120 + 0, x + 25 * (flipped ? -1 : 1), y - 100 - 3);
				g2d.fillTriangle(x + 30 * (flipped ? -1 : 1), y - 120 + 0, x + 25 * (flipped ? -1 : 1), y - 100 - 3, x + 48 * (flipped ? -1 : 1), y - 80 - 8);
				g2d.fillTriangle(x + 25 * (flipped ? -1 : 1), y - 100 - 3, x + 48 * (flipped ? -1 : 1), y - 80 - 8, x + 41 * (flipped ? -1 : 1), y - 60 - 6);
				g2d.fillTriangle(x + 48 * (flipped ? -1 : 1), y - 80 - 8, x + 41 * (flipped ? -1 : 1), y - 60 - 6, x + 23 * (flipped ? -1 : 1), y - 50 - 8);
				g2d.fillTriangle(x + 41 * (flipped ? -1 : 1), y - 60 - 6, x + 23 * (flipped ? -1 : 1), y - 50 - 8, x + 26 * (flipped ? -1 : 1), y + 0 - 8);
				g2d.fillTriangle(x + 23 * (flipped ? -1 : 1), y - 50 - 8, x + 26 * (flipped ? -1 : 1), y + 0 - 8, x + 55 * (flipped ? -1 : 1), y + 0 - 6);

				g2d.setColor(0);
				g2d.drawLine(x + -53 * (flipped ? -1 : 1), y + 0 + 1, x + -48 * (flipped ? -1 : 1), y - 30 - 3);
				g2d.drawLine(x + -48 * (flipped ? -1 : 1), y - 30 - 3, x + -60 * (flipped ? -1 : 1), y - 50 - 5);
				g2d.drawLine(x + -60 * (flipped ? -1 : 1), y - 50 - 5, x + -48 * (flipped ? -1 : 1), y - 90 - 1);
				g2d.drawLine(x + -48 * (flipped ? -1 : 1), y - 90 - 1, x + -46 * (flipped ? -1 : 1), y - 120 + 0);
				g2d.drawLine(x + -46 * (flipped ? -1 : 1), y - 120 + 0, x + -56 * (flipped ? -1 : 1), y - 140 - 1);
				g2d.drawLine(x + -56 * (flipped ? -1 : 1), y - 140 - 1, x + -41 * (flipped ? -1 : 1), y - 190 + 0);

				g2d.setColor(0);
				g2d.drawLine(x + -60 * (flipped ? -1 : 1), y + 0 - 1, x + -63 * (flipped ? -1 : 1), y - 20 - 5);
				g2d.drawLine(x + -63 * (flipped ? -1 : 1), y - 20 - 5, x + -50 * (flipped ? -1 : 1), y - 50 - 3);
				g2d.drawLine(x + -50 * (flipped ? -1 : 1), y - 50 - 3, x + -55 * (flipped ? -1 : 1), y - 90 + 0);
				g2d.drawLine(x + -55 * (flipped ? -1 : 1), y - 90 + 0, x + -65 * (flipped ? -1 : 1), y - 100 - 5);
				g2d.drawLine(x + -65 * (flipped ? -1 : 1), y - 100 - 5, x + -38 * (flipped ? -1 : 1), y - 130 - 3);
				g2d.drawLine(x + -38 * (flipped ? -1 : 1), y - 130 - 3, x + -45 * (flipped ? -1 : 1), y - 150 + 0);
				g2d.drawLine(x + -45 * (flipped ? -1 : 1), y - 150 + 0, x + -51 * (flipped ? -1 : 1), y - 180 - 8);

				g2d.setColor(0);
				// x - 3 * f and x + -3 * f give the same point, so this segment still joins the
				// next one despite the different spelling.
				g2d.drawLine(x + -13 * (flipped ? -1 : 1), y + 10 + 1, x - 3 * (flipped ? -1 : 1), y - 10 - 3);
				g2d.drawLine(x + -3 * (flipped ? -1 : 1), y - 10 - 3 , x + -11 * (flipped ? -1 : 1), y - 40 - 1);
				g2d.drawLine(x + -11 * (flipped ? -1 : 1), y - 40 - 1, x + -10 * (flipped ? -1 : 1), y - 60 - 8);
				g2d.drawLine(x + -10 * (flipped ? -1 : 1), y - 60 - 8, x + 10 * (flipped ? -1 : 1), y - 100 - 1);
				g2d.drawLine(x + 10 * (flipped ? -1 : 1), y - 100 - 1, x + -5 * (flipped ? -1 : 1), y - 130 - 3);
				g2d.drawLine(x + -5 * (flipped ? -1 : 1), y - 130 - 3, x + -1 * (flipped ? -1 : 1), y - 160 - 5);

				g2d.setColor(0);
				// This strand starts right of x and crosses to the left by its second point.
				// Flipping reverses that crossing, not just the side.
				g2d.drawLine(x + 18 * (flipped ? -1 : 1), y + 0 + 6, x + -16 * (flipped ? -1 : 1), y - 30 - 3);
				g2d.drawLine(x + -16 * (flipped ? -1 : 1), y - 30 - 3 , x + 1 * (flipped ? -1 : 1), y - 50 - 3);
				g2d.drawLine(x + 1 * (flipped ? -1 : 1), y - 50 - 3, x + -6 * (flipped ? -1 : 1), y - 90 + 0);
				g2d.drawLine(x + -6 * (flipped ? -1 : 1), y - 90 + 0, x + 0 * (flipped ? -1 : 1), y - 100 - 3);
				g2d.drawLine(x + 0 * (flipped ? -1 : 1), y - 100 - 3, x + 5 * (flipped ? -1 : 1), y - 140 - 3);
				g2d.drawLine(x + 5 * (flipped ? -1 : 1), y - 140 - 3, x + -11 * (flipped ? -1 : 1), y - 160 - 1);
				g2d.drawLine(x + -11 * (flipped ? -1 : 1), y - 160 - 1, x + -5 * (flipped ? -1 : 1), y - 190 - 8);
				
				g2d.setColor(0);
				g2d.drawLine(x + 30 * (flipped ? -1 : 1), y + 0 + 5, x + 66 * (flipped ? -1 : 1), y - 40 - 5);
				g2d.drawLine(x + 66 * (flipped ? -1 : 1), y - 40 - 5, x + 51 * (flipped ? -1 : 1), y - 70 - 1);
				g2d.drawLine(x + 51 * (flipped ? -1 : 1), y - 70 - 1, x + 63 * (flipped ? -1 : 1), y - 110 - 3);
				g2d.drawLine(x + 63 * (flipped ? -1 : 1), y - 110 - 3, x + 41 * (flipped ? -1 : 1), y - 130 - 6);
				g2d.drawLine(x + 41 * (flipped ? -1 : 1), y - 130 - 6, x + 60 * (flipped ? -1 : 1), y - 150 - 6);
				g2d.drawLine(x + 60 * (flipped ? -1 : 1), y - 150 - 6, x + 41 * (flipped ? -1 : 1), y - 180 - 8);
				
				g2d.setColor(0);
				g2d.drawLine(x + 63 * (flipped ? -1 : 1), y + 0 + 0, x + 65 * (flipped ? -1 : 1), y - 20 - 5);
				g2d.drawLine(x + 65 * (flipped ? -1 : 1), y - 20 - 5, x + 55 * (flipped ? -1 : 1), y - 40 - 1);
				g2d.drawLine(x + 55 * (flipped ? -1 : 1), y - 40 - 1, x + 63 * (flipped ? -1 : 1), y - 60 - 8);
				g2d.drawLine(x + 63 * (flipped ? -1 : 1), y - 60 - 8, x + 48 * (flipped ? -1 : 1), y - 90 - 5);
				g2d.drawLine(x + 48 * (flipped ? -1 : 1), y - 90 - 5, x + 58 * (flipped ? -1 : 1), y - 130 - 6);
				g2d.drawLine(x + 58 * (flipped ? -1 : 1), y - 130 - 6, x + 43 * (flipped ? -1 : 1), y - 160 - 1);
				break;
			}
			// In this pose the strips run from y-200 down to the ground, and the outermost x
			// offsets are -70 and +68, still inside the ellipse width.
			case 1: {
				g2d.setColor(0);
				g2d.fillArc(x + 0 * (flipped ? -1 : 1) - 76, y - 20 - 1, 153, 50, 0, 360);
				
				g2d.setColor(0);
				// Nine triangles from one chain of 11 points. Points from the x- side and x+ side
				// alternate, so the strip zigzags across the centre line.
				g2d.fillTriangle(x - 6 * (flipped ? -1 : 1), y - 190 - 5, x - 16 * (flipped ? -1 : 1), y - 120 - 5, x - 6 * (flipped ? -1 : 1), y - 110 - 6);
				g2d.fillTriangle(x - 16 * (flipped ? -1 : 1), y - 120 - 5, x - 6 * (flipped ? -1 : 1), y - 110 - 6, x - 3 * (flipped ? -1 : 1), y - 50 - 3);
				g2d.fillTriangle(x - 6 * (flipped ? -1 : 1), y - 110 - 6, x - 3 * (flipped ? -1 : 1), y - 50 - 3, x - 28 * (flipped ? -1 : 1), y - 40 + 0);
				g2d.fillTriangle(x - 3 * (flipped ? -1 : 1), y - 50 - 3, x - 28 * (flipped ? -1 : 1), y - 40 + 0, x - 21 * (flipped ? -1 : 1), y - 10 - 3);
				g2d.fillTriangle(x - 28 * (flipped ? -1 : 1), y - 40 + 0, x - 21 * (flipped ? -1 : 1), y - 10 - 3, x + 18 * (flipped ? -1 : 1), y + 0 + 6);
				g2d.fillTriangle(x - 21 * (flipped ? -1 : 1), y - 10 - 3, x + 18 * (flipped ? -1 : 1), y + 0 + 6, x + 30 * (flipped ? -1 : 1), y - 30 - 6);
				g2d.fillTriangle(x + 18 * (flipped ? -1 : 1), y + 0 + 6, x + 30 * (flipped ? -1 : 1), y - 30 - 6, x + 16 * (flipped ? -1 : 1), y - 50 - 1);
				g2d.fillTriangle(x + 30 * (flipped ? -1 : 1), y - 30 - 6, x + 16 * (flipped ? -1 : 1), y - 50 - 1, x + 6 * (flipped ? -1 : 1), y - 100 + 0);
				g2d.fillTriangle(x + 16 * (flipped ? -1 : 1), y - 50 - 1, x + 6 * (flipped ? -1 : 1), y - 100 + 0, x + 18 * (flipped ? -1 : 1), y - 140 - 8);
				
				g2d.setColor(0);
				g2d.fillTriangle(x + 40 * (flipped ? -1 : 1), y - 180 - 1, x + 43 * (flipped ? -1 : 1), y - 130 - 1, x + 33 * (flipped ? -1 : 1), y - 110 + 0);
				g2d.fillTriangle(x + 43 * (flipped ? -1 : 1), y - 130 - 1, x + 33 * (flipped ? -1 : 1), y - 110 + 0, x + 45 * (flipped ? -1 : 1), y - 110 - 1);
				g2d.fillTriangle(x + 33 * (flipped ? -1 : 1), y - 110 + 0, x + 45 * (flipped ? -1 : 1), y - 110 - 1, x + 53 * (flipped ? -1 : 1), y - 80 - 6);
				g2d.fillTriangle(x + 45 * (flipped ? -1 : 1), y - 110 - 1, x + 53 * (flipped ? -1 : 1), y - 80 - 6, x + 65 * (flipped ? -1 : 1), y - 70 - 3);
				g2d.fillTriangle(x + 53 * (flipped ? -1 : 1), y - 80 - 6, x + 65 * (flipped ? -1 : 1), y - 70 - 3, x + 36 * (flipped ? -1 : 1), y - 40 - 8);
				g2d.fillTriangle(x + 65 * (flipped ? -1 : 1), y - 70 - 3, x + 36 * (flipped ? -1 : 1), y - 40 - 8, x + 48 * (flipped ? -1 : 1), y - 30 - 6);
				g2d.fillTriangle(x + 36 * (flipped ? -1 : 1), y - 40 - 8, x + 48 * (flipped ? -1 : 1), y - 30 - 6, x + 41 * (flipped ? -1 : 1), y + 0 - 5);
				g2d.fillTriangle(x + 48 * (flipped ? -1 : 1), y - 30 - 6, x + 41 * (flipped ? -1 : 1), y + 0 - 5, x + 68 * (flipped ? -1 : 1), y + 0 - 3);
				
				g2d.setColor(0);
				// Offsets written as x + -n * f equal x - n * f, the form used by the strips
				// above.
				g2d.fillTriangle(x + -30 * (flipped ? -1 : 1), y - 200 + 0, x + -43 * (flipped ? -1 : 1), y - 120 - 3, x + -60 * (flipped ? -1 : 1), y - 100 + 0);
				g2d.fillTriangle(x + -43 * (flipped ? -1 : 1), y - 120 - 3, x + -60 * (flipped ? -1 : 1), y - 100 + 0, x + -50 * (flipped ? -1 : 1), y - 100 - 1);
				g2d.fillTriangle(x + -60 * (flipped ? -1 : 1), y - 100 + 0, x + -50 * (flipped ? -1 : 1), y - 100 - 1, x + -45 * (flipped ? -1 : 1), y - 70 - 1);
				g2d.fillTriangle(x + -50 * (flipped ? -1 : 1), y - 100 - 1, x + -45 * (flipped ? -1 : 1), y - 70 - 1, x + -30 * (flipped ? -1 : 1), y - 70 + 0);
				g2d.fillTriangle(x + -45 * (flipped ? -1 : 1), y - 70 - 1, x + -30 * (flipped ? -1 : 1), y - 70 + 0, x + -63 * (flipped ? -1 : 1), y - 40 - 5);
				g2d.fillTriangle(x + -30 * (flipped ? -1 : 1), y - 70 + 0, x + -63 * (flipped ? -1 : 1), y - 40 - 5, x + -41 * (flipped ? -1 : 1), y - 30 - 5);
				g2d.fillTriangle(x + -63 * (flipped ? -1 : 1), y - 40 - 5, x + -41 * (flipped ? -1 : 1), y - 30 - 5, x + -51 * (flipped ? -1 : 1), y + 0 - 1);
				g2d.fillTriangle(x + -41 * (flipped ? -1 : 1), y - 30 - 5, x + -51 * (flipped ? -1 : 1), y + 0 - 1, x + -23 * (flipped ? -1 : 1), y + 0 - 5);
				
				g2d.setColor(0);
				g2d.drawLine(x + -66 * (flipped ? -1 : 1), y + 0 - 1, x + -70 * (flipped ? -1 : 1), y - 10 - 8);
				g2d.drawLine(x + -70 * (flipped ? -1 : 1), y - 10 - 8, x + -46 * (flipped ? -1 : 1), y - 50 + 0);
				g2d.drawLine(x + -46 * (flipped ? -1 : 1), y - 50 + 0, x + -65 * (flipped ? -1 : 1), y - 70 - 1);
				g2d.drawLine(x + -65 * (flipped ? -1 : 1), y - 70 - 1, x + -38 * (flipped ? -1 : 1), y - 100 - 6);
				g2d.drawLine(x + -38 * (flipped ? -1 : 1), y - 100 - 6, x + -50 * (flipped ? -1 : 1), y - 160 - 5);
				
				g2d.setColor(0);
				g2d.drawLine(x + 33 * (flipped ? -1 : 1), y + 0 + 6, x + 43 * (flipped ? -1 : 1), y - 30 + 0);
				g2d.drawLine(x + 43 * (flipped ? -1 : 1), y - 30 + 0, x + 8 * (flipped ? -1 : 1), y - 60 - 1);
				g2d.drawLine(x + 8 * (flipped ? -1 : 1), y - 60 - 1, x + 25 * (flipped ? -1 : 1), y - 80 - 6);
				g2d.drawLine(x + 25 * (flipped ? -1 : 1), y - 80 - 6, x + 6 * (flipped ? -1 : 1), y - 120 - 5);
				g2d.drawLine(x + 6 * (flipped ? -1 : 1), y - 120 - 5, x + 11 * (flipped ? -1 : 1), y - 170 - 1);
				
				g2d.setColor(0);
				// This strand has only two segments, ending at y-86, and is lower than the other
				// strands in this pose.
				g2d.drawLine(x + 3 * (flipped ? -1 : 1), y + 0 - 1, x + -36 * (flipped ? -1 : 1), y - 50 + 0);
				g2d.drawLine(x + -36 * (flipped ? -1 : 1), y - 50 + 0, x + -13 * (flipped ? -1 : 1), y - 80 - 6);

				break;
			}
			// Tallest pose: the top point at y-213 sets the overall height, so anything sizing or
			// clearing the area for this figure needs at least y-213..y+29 and x-76..x+77.
			case 2: {
				g2d.setColor(0);
				g2d.fillArc(x + 0 * (flipped ? -1 : 1) - 76, y - 20 - 1, 153, 50, 0, 360);
				
				g2d.setColor(0);
				g2d.fillTriangle(x + 20 * (flipped ? -1 : 1), y - 190 - 5, x + 26 * (flipped ? -1 : 1), y - 140 - 6, x + 15 * (flipped ? -1 : 1), y - 120 - 5);
				g2d.fillTriangle(x + 26 * (flipped ? -1 : 1), y - 140 - 6, x + 15 * (flipped ? -1 : 1), y - 120 - 5, x - 1 * (flipped ? -1 : 1), y - 80 - 1);
				g2d.fillTriangle(x + 15 * (flipped ? -1 : 1), y - 120 - 5, x - 1 * (flipped ? -1 : 1), y - 80 - 1, x + 15 * (flipped ? -1 : 1), y - 70 - 5);
				g2d.fillTriangle(x - 1 * (flipped ? -1 : 1), y - 80 - 1, x + 15 * (flipped ? -1 : 1), y - 70 - 5, x + 38 * (flipped ? -1 : 1), y + 0 - 5);
				g2d.fillTriangle(x + 15 * (flipped ? -1 : 1), y - 70 - 5, x + 38 * (flipped ? -1 : 1), y + 0 - 5, x + 5 * (flipped ? -1 : 1), y + 0 + 0);
				
				g2d.setColor(0);
				// The y offsets are written as tens plus a small extra. For example, y - 210 - 3
				// is 213 above y, and only the sum matters when editing.
				g2d.fillTriangle(x - 23 * (flipped ? -1 : 1), y - 210 - 3, x - 33 * (flipped ? -1 : 1), y - 160 - 3, x - 21 * (flipped ? -1 : 1), y - 140 - 5);
				g2d.fillTriangle(x - 33 * (flipped ? -1 : 1), y - 160 - 3, x - 21 * (flipped ? -1 : 1), y - 140 - 5, x - 38 * (flipped ? -1 : 1), y - 120 + 0);
				g2d.fillTriangle(x - 21 * (flipped ? -1 : 1), y - 140 - 5, x - 38 * (flipped ? -1 : 1), y - 120 + 0, x - 10 * (flipped ? -1 : 1), y - 100 - 5);
				g2d.fillTriangle(x - 38 * (flipped ? -1 : 1), y - 120 + 0, x - 10 * (flipped ? -1 : 1), y - 100 - 5, x - 33 * (flipped ? -1 : 1), y - 90 - 3);
				g2d.fillTriangle(x - 10 * (flipped ? -1 : 1), y - 100 - 5, x - 33 * (flipped ? -1 : 1), y - 90 - 3, x - 51 * (flipped ? -1 : 1), y - 10 + 0);
				g2d.fillTriangle(x - 33 * (flipped ? -1 : 1), y - 90 - 3, x - 51 * (flipped ? -1 : 1), y - 10 + 0, x + 0 * (flipped ? -1 : 1), y + 0 - 3);
				
				g2d.setColor(0);
				g2d.drawLine(x + -43 * (flipped ? -1 : 1), y + 0 + 0, x + -38 * (flipped ? -1 : 1), y - 10 - 8);
				g2d.drawLine(x + -38 * (flipped ? -1 : 1), y - 10 - 8, x + -51 * (flipped ? -1 : 1), y - 30 + 0);
				g2d.drawLine(x + -51 * (flipped ? -1 : 1), y - 30 + 0, x + -46 * (flipped ? -1 : 1), y - 50 + 0);
				g2d.drawLine(x + -46 * (flipped ? -1 : 1), y - 50 + 0, x + -30 * (flipped ? -1 : 1), y - 60 - 3);
				g2d.drawLine(x + -30 * (flipped ? -1 : 1), y - 60 - 3, x + -48 * (flipped ? -1 : 1), y - 80 + 0);
				g2d.drawLine(x + -48 * (flipped ? -1 : 1), y - 80 + 0, x + -31 * (flipped ? -1 : 1), y - 90 - 8);

				g2d.setColor(0);
				g2d.drawLine(x + -16 * (flipped ? -1 : 1), y + 0 + 0, x + -18 * (flipped ? -1 : 1), y - 10 - 5);
				g2d.drawLine(x + -18 * (flipped ? -1 : 1), y - 10 - 5, x + -15 * (flipped ? -1 : 1), y - 30 - 1);
				g2d.drawLine(x + -15 * (flipped ? -1 : 1), y - 30 - 1, x + -15 * (flipped ? -1 : 1), y - 50 - 3);
				g2d.drawLine(x + -15 * (flipped ? -1 : 1), y - 50 - 3, x + -18 * (flipped ? -1 : 1), y - 60 - 3);
				g2d.drawLine(x + -18 * (flipped ? -1 : 1), y - 60 - 3, x + -10 * (flipped ? -1 : 1), y - 80 + 0);
				g2d.drawLine(x + -10 * (flipped ? -1 : 1), y - 80 + 0, x + -13 * (flipped ? -1 : 1), y - 90 + 0);
				g2d.drawLine(x + -13 * (flipped ? -1 : 1), y - 90 + 0, x + -15 * (flipped ? -1 : 1), y - 110 - 3);

				g2d.setColor(0);
				g2d.drawLine(x + -43 * (flipped ? -1 : 1), y + 0 + 3, x + -6 * (flipped ? -1 : 1), y - 20 - 5);
				g2d.drawLine(x + -6 * (flipped ? -1 : 1), y - 20 - 5 , x + -21 * (flipped ? -1 : 1), y - 40 - 1);
				g2d.drawLine(x + -21 * (flipped ? -1 : 1), y - 40 - 1, x + -10 * (flipped ? -1 : 1), y - 60 - 8);
				g2d.drawLine(x + -10 * (flipped ? -1 : 1), y - 60 - 8, x + -31 * (flipped ? -1 : 1), y - 80 - 1);
				g2d.drawLine(x + -31 * (flipped ? -1 : 1), y - 80 - 1, x + -13 * (flipped ? -1 : 1), y - 90 - 5);
				g2d.drawLine(x + -13 * (flipped ? -1 : 1), y - 90 - 5, x + -31 * (flipped ? -1 : 1), y - 110 - 3);
				
				g2d.setColor(0);
				g2d.drawLine(x + 33 * (flipped ? -1 : 1), y + 0 - 1, x + 35 * (flipped ? -1 : 1), y - 10 - 6);
				g2d.drawLine(x + 35 * (flipped ? -1 : 1), y - 10 - 6 , x + 25 * (flipped ? -1 : 1), y - 20 - 6);
				g2d.drawLine(x + 25 * (flipped ? -1 : 1), y - 20 - 6, x + 33 * (flipped ? -1 : 1), y - 40 - 3);
				g2d.drawLine(x + 33 * (flipped ? -1 : 1), y - 40 - 3, x + 18 * (flipped ? -1 : 1), y - 60 + 0);
				g2d.drawLine(x + 18 * (flipped ? -1 : 1), y - 60 + 0, x + 28 * (flipped ? -1 : 1), y - 80 - 5);
				g2d.drawLine(x + 28 * (flipped ? -1 : 1), y - 80 - 5, x + 13 * (flipped ? -1 : 1), y - 100 + 0);
				break;
			}
			}
			break;
		}
		}
	}

}
