package com.quadalio.SwordRequiem;

/**
 * 角色渲染器 -- 用填充三角形绘制角色姿势 <br>
 * <br>
 * 顶点坐标相对 (x, y), reverse 为 true 时水平镜像.
 */
public class FigureRenderer {

	/**
	 * Draws one of four poses, chosen by num2 from 0 to 3. Any other value falls through to the
	 * default branch and draws nothing, with no error. Each x offset is multiplied by -1 when
	 * reverse is true, so the figure mirrors about the vertical line through x. The y offsets
	 * never change sign, so the figure never flips vertically. For example, with x = 100 an offset
	 * of -151 gives 100 - 151 = -49 normally and 100 + 151 = 251 when reversed.
	 */
	public static void drawPose2(Drawing.Painter g, int x, int y, boolean reverse, int num2) {
		// The calls run in order, so later triangles paint over earlier ones. Within each pose the
		// light colors and white come after the orange ones and end up on top. Moving a color
		// block earlier would hide it under the layers that follow.
		switch (num2) {
		case 0:
			g.setColor(0xff9900);
			// Each y is written as a base plus a small adjustment, e.g. -170 + -8 = -178 below y.
			// Edit the sum, not only one term, or the shared vertices in the following calls stop
			// matching. Coordinates may land off screen, and nothing here clips or checks them.
			g.fillTriangle(x + -151 * (reverse ? -1 : +1), y + -170 + -8,
					x + -103 * (reverse ? -1 : +1), y + -110 + -8,
					x + -118 * (reverse ? -1 : +1), y + -100 + -5);
			// Consecutive triangles form a strip. Each call repeats the last two vertices of the
			// previous call and adds one new one, so neighbors share an edge. Changing a vertex
			// means changing it in up to three consecutive calls, or gaps and slivers open in the
			// shape.
			g.fillTriangle(x + -103 * (reverse ? -1 : +1), y + -110 + -8,
					x + -118 * (reverse ? -1 : +1), y + -100 + -5,
					x + -108 * (reverse ? -1 : +1), y + -110 + -3);
			g.fillTriangle(x + -118 * (reverse ? -1 : +1), y + -100 + -5,
					x + -108 * (reverse ? -1 : +1), y + -110 + -3,
					x + -185 * (reverse ? -1 : +1), y + -140 + -1);
			g.fillTriangle(x + -108 * (reverse ? -1 : +1), y + -110 + -3,
					x + -185 * (reverse ? -1 : +1), y + -140 + -1,
					x + -123 * (reverse ? -1 : +1), y + -90 + -1);
			// The current color stays set until the next setColor. Every triangle up to the next
			// color change is filled with this value, so a triangle moved across a setColor line
			// changes color.
			g.setColor(0xffcc00);
			g.fillTriangle(x + -96 * (reverse ? -1 : +1), y + -130 + -3,
					x + -83 * (reverse ? -1 : +1), y + -100 + -6,
					x + -118 * (reverse ? -1 : +1), y + -160 + -6);
			g.fillTriangle(x + -83 * (reverse ? -1 : +1), y + -100 + -6,
					x + -118 * (reverse ? -1 : +1), y + -160 + -6,
					x + -71 * (reverse ? -1 : +1), y + -80 + -8);
			g.fillTriangle(x + -118 * (reverse ? -1 : +1), y + -160 + -6,
					x + -71 * (reverse ? -1 : +1), y + -80 + -8,
					x + -108 * (reverse ? -1 : +1), y + -110 + -3);
			g.fillTriangle(x + -71 * (reverse ? -1 : +1), y + -80 + -8,
					x + -108 * (reverse ? -1 : +1), y + -110 + -3,
					x + -38 * (reverse ? -1 : +1), y + -30 + -3);
			g.fillTriangle(x + -108 * (reverse ? -1 : +1), y + -110 + -3,
					x + -38 * (reverse ? -1 : +1), y + -30 + -3,
					x + -193 * (reverse ? -1 : +1), y + -180 + -3);
			g.fillTriangle(x + -38 * (reverse ? -1 : +1), y + -30 + -3,
					x + -193 * (reverse ? -1 : +1), y + -180 + -3,
					x + -96 * (reverse ? -1 : +1), y + -60 + -5);
			g.fillTriangle(x + -193 * (reverse ? -1 : +1), y + -180 + -3,
					x + -96 * (reverse ? -1 : +1), y + -60 + -5,
					x + -120 * (reverse ? -1 : +1), y + -100 + -1);
			g.fillTriangle(x + -96 * (reverse ? -1 : +1), y + -60 + -5,
					x + -120 * (reverse ? -1 : +1), y + -100 + -1,
					x + -186 * (reverse ? -1 : +1), y + -110 + -5);
			// This strip is drawn over the two previous ones, so where it overlaps them this color
			// shows.
			g.setColor(0xffff33);
			g.fillTriangle(x + -101 * (reverse ? -1 : +1), y + -110 + -1,
					x + -106 * (reverse ? -1 : +1), y + -130 + -5,
					x + -75 * (reverse ? -1 : +1), y + -80 + -1);
			g.fillTriangle(x + -106 * (reverse ? -1 : +1), y + -130 + -5,
					x + -75 * (reverse ? -1 : +1), y + -80 + -1, x + -103
							* (reverse ? -1 : +1), y + -100 + -3);
			g.fillTriangle(x + -75 * (reverse ? -1 : +1), y + -80 + -1, x + -103
					* (reverse ? -1 : +1), y + -100 + -3, x + -56
					* (reverse ? -1 : +1), y + -50 + 0);
			g.fillTriangle(x + -103 * (reverse ? -1 : +1), y + -100 + -3, x + -56
					* (reverse ? -1 : +1), y + -50 + 0, x + -158
					* (reverse ? -1 : +1), y + -150 + 0);
			g.fillTriangle(x + -56 * (reverse ? -1 : +1), y + -50 + 0, x + -158
					* (reverse ? -1 : +1), y + -150 + 0, x + -81
					* (reverse ? -1 : +1), y + -60 + -5);
			g.fillTriangle(x + -158 * (reverse ? -1 : +1), y + -150 + 0, x + -81
					* (reverse ? -1 : +1), y + -60 + -5, x + -113
					* (reverse ? -1 : +1), y + -90 + -5);
			g.fillTriangle(x + -81 * (reverse ? -1 : +1), y + -60 + -5, x + -113
					* (reverse ? -1 : +1), y + -90 + -5, x + -100
					* (reverse ? -1 : +1), y + -70 + -3);
			g.fillTriangle(x + -113 * (reverse ? -1 : +1), y + -90 + -5, x + -100
					* (reverse ? -1 : +1), y + -70 + -3, x + -153
					* (reverse ? -1 : +1), y + -100 + -3);
			// The white strips from here to the end of the case are separate from one another.
			// Each starts fresh rather than reusing vertices from the previous block. The repeated
			// setColor calls before them keep each block's color explicit and independent of the
			// block above.
			g.setColor(0xffffff);
			g.fillTriangle(x + -43 * (reverse ? -1 : +1), y + -50 + -6, x + -45
					* (reverse ? -1 : +1), y + -50 + 0, x + -50
					* (reverse ? -1 : +1), y + -50 + -3);
			g.fillTriangle(x + -45 * (reverse ? -1 : +1), y + -50 + 0, x + -50
					* (reverse ? -1 : +1), y + -50 + -3, x + -58
					* (reverse ? -1 : +1), y + -40 + -1);
			g.fillTriangle(x + -50 * (reverse ? -1 : +1), y + -50 + -3, x + -58
					* (reverse ? -1 : +1), y + -40 + -1, x + -66
					* (reverse ? -1 : +1), y + -40 + -5);
			g.fillTriangle(x + -58 * (reverse ? -1 : +1), y + -40 + -1, x + -66
					* (reverse ? -1 : +1), y + -40 + -5, x + -66
					* (reverse ? -1 : +1), y + -40 + -1);
			g.setColor(0xffffff);
			g.fillTriangle(x + -53 * (reverse ? -1 : +1), y + -60 + -6, x + -53
					* (reverse ? -1 : +1), y + -60 + 0, x + -55
					* (reverse ? -1 : +1), y + -60 + -3);
			g.fillTriangle(x + -53 * (reverse ? -1 : +1), y + -60 + 0, x + -55
					* (reverse ? -1 : +1), y + -60 + -3, x + -70
					* (reverse ? -1 : +1), y + -40 + -8);
			g.fillTriangle(x + -55 * (reverse ? -1 : +1), y + -60 + -3, x + -70
					* (reverse ? -1 : +1), y + -40 + -8, x + -78
					* (reverse ? -1 : +1), y + -50 + -3);
			g.fillTriangle(x + -70 * (reverse ? -1 : +1), y + -40 + -8, x + -78
					* (reverse ? -1 : +1), y + -50 + -3, x + -76
					* (reverse ? -1 : +1), y + -40 + -8);
			g.setColor(0xffffff);
			g.fillTriangle(x + -56 * (reverse ? -1 : +1), y + -70 + -6, x + -56
					* (reverse ? -1 : +1), y + -70 + -1, x + -66
					* (reverse ? -1 : +1), y + -70 + -1);
			g.fillTriangle(x + -56 * (reverse ? -1 : +1), y + -70 + -1, x + -66
					* (reverse ? -1 : +1), y + -70 + -1, x + -85
					* (reverse ? -1 : +1), y + -50 + -8);
			g.fillTriangle(x + -66 * (reverse ? -1 : +1), y + -70 + -1, x + -85
					* (reverse ? -1 : +1), y + -50 + -8, x + -93
					* (reverse ? -1 : +1), y + -60 + -1);
			g.fillTriangle(x + -85 * (reverse ? -1 : +1), y + -50 + -8, x + -93
					* (reverse ? -1 : +1), y + -60 + -1, x + -90
					* (reverse ? -1 : +1), y + -50 + -8);
			g.setColor(0xffffff);
			g.fillTriangle(x + -70 * (reverse ? -1 : +1), y + -80 + -8, x + -66
					* (reverse ? -1 : +1), y + -80 + -6, x + -110
					* (reverse ? -1 : +1), y + -70 + 0);
			g.fillTriangle(x + -66 * (reverse ? -1 : +1), y + -80 + -6, x + -110
					* (reverse ? -1 : +1), y + -70 + 0, x + -66
					* (reverse ? -1 : +1), y + -80 + -1);
			g.fillTriangle(x + -110 * (reverse ? -1 : +1), y + -70 + 0, x + -66
					* (reverse ? -1 : +1), y + -80 + -1, x + -110
					* (reverse ? -1 : +1), y + -60 + -6);
			g.fillTriangle(x + -66 * (reverse ? -1 : +1), y + -80 + -1, x + -110
					* (reverse ? -1 : +1), y + -60 + -6, x + -101
					* (reverse ? -1 : +1), y + -60 + -5);
			break;

		// Pose 1 uses vertices on both sides of x, including positive offsets up to 90. Unlike
		// pose 0, it extends to the right of the anchor and below y, down to 70 + 5 = 75. When
		// reversed, these parts move to the left side.
		case 1:
			g.setColor(0xff9900);
			g.fillTriangle(x + -65 * (reverse ? -1 : +1), y + -90 + -8, x + -16
					* (reverse ? -1 : +1), y + -30 + -8, x + -31
					* (reverse ? -1 : +1), y + -20 + -5);
			g.fillTriangle(x + -16 * (reverse ? -1 : +1), y + -30 + -8, x + -31
					* (reverse ? -1 : +1), y + -20 + -5, x + -21
					* (reverse ? -1 : +1), y + -30 + -3);
			g.fillTriangle(x + -31 * (reverse ? -1 : +1), y + -20 + -5, x + -21
					* (reverse ? -1 : +1), y + -30 + -3, x + -98
					* (reverse ? -1 : +1), y + -60 + -1);
			g.fillTriangle(x + -21 * (reverse ? -1 : +1), y + -30 + -3, x + -98
					* (reverse ? -1 : +1), y + -60 + -1, x + -36
					* (reverse ? -1 : +1), y + -10 + -1);
			g.fillTriangle(x + -98 * (reverse ? -1 : +1), y + -60 + -1, x + -36
					* (reverse ? -1 : +1), y + -10 + -1, x + -26
					* (reverse ? -1 : +1), y + -30 + 0);
			g.setColor(0xffcc00);
			g.fillTriangle(x + -10 * (reverse ? -1 : +1), y + -50 + -3, x + 1
					* (reverse ? -1 : +1), y + -20 + -6, x + -31
					* (reverse ? -1 : +1), y + -80 + -6);
			g.fillTriangle(x + 1 * (reverse ? -1 : +1), y + -20 + -6, x + -31
					* (reverse ? -1 : +1), y + -80 + -6, x + 13
					* (reverse ? -1 : +1), y + 0 + -8);
			g.fillTriangle(x + -31 * (reverse ? -1 : +1), y + -80 + -6, x + 13
					* (reverse ? -1 : +1), y + 0 + -8, x + -21
					* (reverse ? -1 : +1), y + -30 + -3);
			g.fillTriangle(x + 13 * (reverse ? -1 : +1), y + 0 + -8, x + -21
					* (reverse ? -1 : +1), y + -30 + -3, x + 21
					* (reverse ? -1 : +1), y + 0 + 6);
			g.fillTriangle(x + -21 * (reverse ? -1 : +1), y + -30 + -3, x + 21
					* (reverse ? -1 : +1), y + 0 + 6, x + -106
					* (reverse ? -1 : +1), y + -100 + -3);
			g.fillTriangle(x + 21 * (reverse ? -1 : +1), y + 0 + 6, x + -106
					* (reverse ? -1 : +1), y + -100 + -3, x + -23
					* (reverse ? -1 : +1), y + 0 + 5);
			g.fillTriangle(x + -106 * (reverse ? -1 : +1), y + -100 + -3, x + -23
					* (reverse ? -1 : +1), y + 0 + 5, x + -33
					* (reverse ? -1 : +1), y + -20 + -1);
			g.fillTriangle(x + -23 * (reverse ? -1 : +1), y + 0 + 5, x + -33
					* (reverse ? -1 : +1), y + -20 + -1, x + -100
					* (reverse ? -1 : +1), y + -30 + -5);
			g.setColor(0xffff33);
			g.fillTriangle(x + -16 * (reverse ? -1 : +1), y + -30 + -1, x + -21
					* (reverse ? -1 : +1), y + -50 + -5, x + 3 * (reverse ? -1
					: +1), y + -10 + -1);
			g.fillTriangle(x + -21 * (reverse ? -1 : +1), y + -50 + -5, x + 3
					* (reverse ? -1 : +1), y + -10 + -1, x + -18
					* (reverse ? -1 : +1), y + -20 + -3);
			g.fillTriangle(x + 3 * (reverse ? -1 : +1), y + -10 + -1, x + -18
					* (reverse ? -1 : +1), y + -20 + -3, x + 13
					* (reverse ? -1 : +1), y + 0 + 3);
			g.fillTriangle(x + -18 * (reverse ? -1 : +1), y + -20 + -3, x + 13
					* (reverse ? -1 : +1), y + 0 + 3, x + -73
					* (reverse ? -1 : +1), y + -70 + 0);
			g.fillTriangle(x + 13 * (reverse ? -1 : +1), y + 0 + 3, x + -73
					* (reverse ? -1 : +1), y + -70 + 0, x + -10
					* (reverse ? -1 : +1), y + 0 + 5);
			g.fillTriangle(x + -73 * (reverse ? -1 : +1), y + -70 + 0, x + -10
					* (reverse ? -1 : +1), y + 0 + 5, x + -28
					* (reverse ? -1 : +1), y + -10 + -5);
			g.fillTriangle(x + -10 * (reverse ? -1 : +1), y + 0 + 5, x + -28
					* (reverse ? -1 : +1), y + -10 + -5, x + -23
					* (reverse ? -1 : +1), y + 0 + 0);
			g.fillTriangle(x + -28 * (reverse ? -1 : +1), y + -10 + -5, x + -23
					* (reverse ? -1 : +1), y + 0 + 0, x + -68
					* (reverse ? -1 : +1), y + -20 + -3);
			// This second orange block is drawn after the yellow one, so it covers part of it.
			// Moving it before the 0xffcc00 block would change which layer shows.
			g.setColor(0xff9900);
			g.fillTriangle(x + 30 * (reverse ? -1 : +1), y + -50 + -6, x + 11
					* (reverse ? -1 : +1), y + 0 + -3, x + -3
					* (reverse ? -1 : +1), y + 0 + -3);
			g.fillTriangle(x + 11 * (reverse ? -1 : +1), y + 0 + -3, x + -3
					* (reverse ? -1 : +1), y + 0 + -3, x + 40
					* (reverse ? -1 : +1), y + 0 + -1);
			g.fillTriangle(x + -3 * (reverse ? -1 : +1), y + 0 + -3, x + 40
					* (reverse ? -1 : +1), y + 0 + -1, x + -63
					* (reverse ? -1 : +1), y + -20 + -5);
			g.fillTriangle(x + 40 * (reverse ? -1 : +1), y + 0 + -1, x + -63
					* (reverse ? -1 : +1), y + -20 + -5, x + -1
					* (reverse ? -1 : +1), y + 10 + 0);
			g.fillTriangle(x + -63 * (reverse ? -1 : +1), y + -20 + -5, x + -1
					* (reverse ? -1 : +1), y + 10 + 0, x + -26
					* (reverse ? -1 : +1), y + 0 + -1);
			g.fillTriangle(x + -1 * (reverse ? -1 : +1), y + 10 + 0, x + -26
					* (reverse ? -1 : +1), y + 0 + -1, x + -93
					* (reverse ? -1 : +1), y + 0 + 0);
			g.setColor(0xffffff);
			// This white strip reaches from 126 above y to 58 below it. It is drawn late, so it
			// lies over most of the pose. The 0xffff00 strip that follows is then drawn on top of
			// it.
			g.fillTriangle(x + -21 * (reverse ? -1 : +1), y + -120 + -6, x + 1
					* (reverse ? -1 : +1), y + -10 + -3, x + -6
					* (reverse ? -1 : +1), y + 0 + 3);
			g.fillTriangle(x + 1 * (reverse ? -1 : +1), y + -10 + -3, x + -6
					* (reverse ? -1 : +1), y + 0 + 3, x + 90
					* (reverse ? -1 : +1), y + -80 + -3);
			g.fillTriangle(x + -6 * (reverse ? -1 : +1), y + 0 + 3, x + 90
					* (reverse ? -1 : +1), y + -80 + -3, x + -96
					* (reverse ? -1 : +1), y + 50 + 8);
			g.fillTriangle(x + 90 * (reverse ? -1 : +1), y + -80 + -3, x + -96
					* (reverse ? -1 : +1), y + 50 + 8, x + 5 * (reverse ? -1
					: +1), y + -10 + -3);
			g.fillTriangle(x + -96 * (reverse ? -1 : +1), y + 50 + 8, x + 5
					* (reverse ? -1 : +1), y + -10 + -3, x + -3
					* (reverse ? -1 : +1), y + 0 + -1);
			g.fillTriangle(x + 5 * (reverse ? -1 : +1), y + -10 + -3, x + -3
					* (reverse ? -1 : +1), y + 0 + -1, x + 16
					* (reverse ? -1 : +1), y + 70 + 5);
			g.setColor(0xffff00);
			g.fillTriangle(x + 0 * (reverse ? -1 : +1), y + 0 + -5, x + 1
					* (reverse ? -1 : +1), y + -70 + -8, x + -10
					* (reverse ? -1 : +1), y + -10 + -1);
			g.fillTriangle(x + 1 * (reverse ? -1 : +1), y + -70 + -8, x + -10
					* (reverse ? -1 : +1), y + -10 + -1, x + 0
					* (reverse ? -1 : +1), y + -10 + -5);
			g.fillTriangle(x + -10 * (reverse ? -1 : +1), y + -10 + -1, x + 0
					* (reverse ? -1 : +1), y + -10 + -5, x + -5
					* (reverse ? -1 : +1), y + 10 + 5);
			g.fillTriangle(x + 0 * (reverse ? -1 : +1), y + -10 + -5, x + -5
					* (reverse ? -1 : +1), y + 10 + 5, x + 20
					* (reverse ? -1 : +1), y + -50 + 0);
			g.fillTriangle(x + -5 * (reverse ? -1 : +1), y + 10 + 5, x + 20
					* (reverse ? -1 : +1), y + -50 + 0, x + -10
					* (reverse ? -1 : +1), y + 0 + 0);
			g.fillTriangle(x + 20 * (reverse ? -1 : +1), y + -50 + 0, x + -10
					* (reverse ? -1 : +1), y + 0 + 0, x + -1
					* (reverse ? -1 : +1), y + 0 + 8);
			g.fillTriangle(x + -10 * (reverse ? -1 : +1), y + 0 + 0, x + -1
					* (reverse ? -1 : +1), y + 0 + 8, x + -23
					* (reverse ? -1 : +1), y + -50 + -6);
			g.fillTriangle(x + -1 * (reverse ? -1 : +1), y + 0 + 8, x + -23
					* (reverse ? -1 : +1), y + -50 + -6, x + -11
					* (reverse ? -1 : +1), y + 10 + 6);
			g.fillTriangle(x + -23 * (reverse ? -1 : +1), y + -50 + -6, x + -11
					* (reverse ? -1 : +1), y + 10 + 6, x + -13
					* (reverse ? -1 : +1), y + 0 + -3);
			g.fillTriangle(x + -11 * (reverse ? -1 : +1), y + 10 + 6, x + -13
					* (reverse ? -1 : +1), y + 0 + -3, x + -18
					* (reverse ? -1 : +1), y + 10 + 1);
			g.fillTriangle(x + -13 * (reverse ? -1 : +1), y + 0 + -3, x + -18
					* (reverse ? -1 : +1), y + 10 + 1, x + -48
					* (reverse ? -1 : +1), y + 0 + 1);
			g.fillTriangle(x + -18 * (reverse ? -1 : +1), y + 10 + 1, x + -48
					* (reverse ? -1 : +1), y + 0 + 1, x + -33
					* (reverse ? -1 : +1), y + 0 + 6);
			g.setColor(0xffffff);
			g.fillTriangle(x + -23 * (reverse ? -1 : +1), y + 20 + 0, x + -13
					* (reverse ? -1 : +1), y + 30 + 5, x + -13
					* (reverse ? -1 : +1), y + 50 + 1);
			g.fillTriangle(x + -13 * (reverse ? -1 : +1), y + 30 + 5, x + -13
					* (reverse ? -1 : +1), y + 50 + 1, x + -21
					* (reverse ? -1 : +1), y + 30 + 5);
			g.setColor(0xffffff);
			// This is a single triangle, not a strip. Its vertices are not shared with any other
			// call.
			g.fillTriangle(x + 11 * (reverse ? -1 : +1), y + -70 + -6, x + 21
					* (reverse ? -1 : +1), y + -80 + -1, x + 8
					* (reverse ? -1 : +1), y + -50 + -5);
			break;

		// Pose 2 draws mostly at or below y and to the right of x. It uses only yellow and white
		// layers.
		case 2:
			g.setColor(0xffff00);
			g.fillTriangle(x + -31 * (reverse ? -1 : +1), y + -70 + -6, x + 25
					* (reverse ? -1 : +1), y + 30 + 0, x + 8 * (reverse ? -1
					: +1), y + 10 + 0);
			g.fillTriangle(x + 25 * (reverse ? -1 : +1), y + 30 + 0, x + 8
					* (reverse ? -1 : +1), y + 10 + 0, x + 15
					* (reverse ? -1 : +1), y + 10 + 3);
			g.fillTriangle(x + 8 * (reverse ? -1 : +1), y + 10 + 0, x + 15
					* (reverse ? -1 : +1), y + 10 + 3, x + -45
					* (reverse ? -1 : +1), y + -30 + -1);
			g.fillTriangle(x + 15 * (reverse ? -1 : +1), y + 10 + 3, x + -45
					* (reverse ? -1 : +1), y + -30 + -1, x + 21
					* (reverse ? -1 : +1), y + 20 + 6);
			g.fillTriangle(x + -45 * (reverse ? -1 : +1), y + -30 + -1, x + 21
					* (reverse ? -1 : +1), y + 20 + 6, x + 16
					* (reverse ? -1 : +1), y + 10 + 6);
			g.setColor(0xffffff);
			g.fillTriangle(x + 21 * (reverse ? -1 : +1), y + 40 + 0, x + 31
					* (reverse ? -1 : +1), y + 50 + 6, x + 55
					* (reverse ? -1 : +1), y + 70 + 1);
			g.fillTriangle(x + 31 * (reverse ? -1 : +1), y + 50 + 6, x + 55
					* (reverse ? -1 : +1), y + 70 + 1, x + 25
					* (reverse ? -1 : +1), y + 50 + 5);
			g.setColor(0xffffff);
			g.fillTriangle(x + 23 * (reverse ? -1 : +1), y + 0 + 0, x + 38
					* (reverse ? -1 : +1), y + 10 + 1, x + 38
					* (reverse ? -1 : +1), y + 20 + 8);
			g.setColor(0);
			g.setColor(0xffffff);
			// The final strip is white. It is drawn after the other white pieces, so it overlaps
			// them, and it reaches from 55 above y to 86 below it.
			g.fillTriangle(x + -45 * (reverse ? -1 : +1), y + -50 + -5, x + 5
					* (reverse ? -1 : +1), y + 0 + -5, x + -5
					* (reverse ? -1 : +1), y + 0 + 3);
			g.fillTriangle(x + 5 * (reverse ? -1 : +1), y + 0 + -5, x + -5
					* (reverse ? -1 : +1), y + 0 + 3, x + 71
					* (reverse ? -1 : +1), y + 80 + 6);
			break;

		// Pose 3 is two triangles sharing an edge, both white. It extends from 11 above y to 133
		// below it and from 10 left to 113 right of x, with the sides mirrored when reverse is
		// true.
		case 3:
			g.setColor(0xffffff);
			g.fillTriangle(x + -10 * (reverse ? -1 : +1), y + -10 + -1, x + 41
					* (reverse ? -1 : +1), y + 40 + 1, x + 33
					* (reverse ? -1 : +1), y + 40 + 6);
			g.fillTriangle(x + 41 * (reverse ? -1 : +1), y + 40 + 1, x + 33
					* (reverse ? -1 : +1), y + 40 + 6, x + 113
					* (reverse ? -1 : +1), y + 130 + 3);
			break;

		// num2 values outside 0 to 3 leave the painter unchanged, including its current color.
		default:
			break;
		}

	}


}
