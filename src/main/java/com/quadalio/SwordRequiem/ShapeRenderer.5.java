package com.quadalio.SwordRequiem;

/**
 * Drawing helpers for badges, shape commands, text, stat tables and icons.
 */
public class ShapeRenderer {

	/**
	 * Computed once when the class loads. Screens narrower than 480 get 0; wider ones get half the
	 * excess, e.g. width 640 gives (640 - 480) / 2 = 80.
	 */
	static final int centerOffsetX = Gfx.GfxUtil.getScreenWidth() < 480 ? 0
			: (Gfx.GfxUtil.getScreenWidth() - 480) / 2;
	/**
	 * drawStatTable takes its own spacing parameter, which hides this field inside that method.
	 */
	public static int spacing = 4;

	/**
	 * Draws a badge centred on (x, y). Owner picks the palette (1 to 6); any other owner leaves
	 * all three colours black. num 0, 1 and 2 have their own shapes, and every other value,
	 * including negatives, uses the largest shape. mirror only negates the x offsets of triangle
	 * vertices; the arcs are multiplied by 0, so they stay centred on x.
	 */
	public static void drawBadge(Gfx.Painter p, int x, int y, boolean mirror,
			int num, byte owner) {
		int borderColor = 0x000000;
		int mainColorAccent1 = 0x000000;
		int mainColorAccent2 = 0x000000;
		switch (owner) {
		case 1:
			borderColor = 0xFFFF33;
			mainColorAccent1 = 0xFF3300;
			mainColorAccent2 = 0xFFA000;
			break;
		case 2:
			borderColor = 0xA6FFED;
			mainColorAccent1 = 0x43B1EE;
			mainColorAccent2 = 0x43B1EE;
			break;
		case 3:
			borderColor = 0xF0FF8E;
			mainColorAccent1 = 0xA9FFAF;
			mainColorAccent2 = 0x41EAC1;
			break;
		case 4:
			borderColor = 0x892554;
			mainColorAccent1 = 0x005851;
			mainColorAccent2 = 0x000000;
			break;
		case 5:
			borderColor = 0xFFFFFF;
			mainColorAccent1 = 0xB8B8FF;
			mainColorAccent2 = 0x2FFFF6;
			break;
		case 6:
			borderColor = 0xFFFFFF;
			mainColorAccent1 = 0xFFE759;
			mainColorAccent2 = 0xFEFF9B;
			break;
		}
		// Each fill paints over the earlier ones, so the last arcs and triangles in a case are the
		// ones left visible.
		switch (num) {
		case 0:
			p.setColor(mainColorAccent1);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 18, y + 0 - 8, 36, 16, 0,
					360);
			p.setColor(mainColorAccent1);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 16, y + 0 - 6, 33, 13, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 16, y + 0 - 6, 33, 13, 0,
					360);
			p.setColor(mainColorAccent1);
			p.fillArc(x + (mirror ? -1 : 1) * 0 - 15, y + 0 - 5, 30, 10, 0, 360);
			break;
		case 1:
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 45, y - 10 - 8, 90, 36, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 41, y - 10 - 6, 83, 33, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 41, y - 10 - 5, 83, 30, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 40, y - 10 - 3, 80, 26, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 38, y - 10 - 1, 76, 23, 0,
					360);
			p.setColor(borderColor);
			// Consecutive triangles share two vertices, so each pair fills one quadrilateral.
			p.fillTriangle(x + (mirror ? -1 : 1) * -28, y + 0 - 8, x
					+ (mirror ? -1 : 1) * 28, y + 0 - 6, x
					+ (mirror ? -1 : 1) * -33, y + 0 - 5);
			p.fillTriangle(x + (mirror ? -1 : 1) * 28, y + 0 - 6, x
					+ (mirror ? -1 : 1) * -33, y + 0 - 5, x
					+ (mirror ? -1 : 1) * 31, y + 0 - 6);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -38, y + 0 + 0, x
					+ (mirror ? -1 : 1) * 38, y + 0 + 0, x + (mirror ? -1 : 1)
					* -36, y + 0 + 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * 38, y + 0 + 0, x
					+ (mirror ? -1 : 1) * -36, y + 0 + 1, x + (mirror ? -1 : 1)
					* 36, y + 0 + 1);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -31, y + 0 - 6, x
					+ (mirror ? -1 : 1) * -28, y + 0 - 6, x + (mirror ? -1 : 1)
					* -3, y + 10 + 3);
			p.fillTriangle(x + (mirror ? -1 : 1) * -28, y + 0 - 6, x
					+ (mirror ? -1 : 1) * -3, y + 10 + 3, x + (mirror ? -1 : 1)
					* -3, y + 10 + 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * -3, y + 10 + 3, x
					+ (mirror ? -1 : 1) * -3, y + 10 + 1, x + (mirror ? -1 : 1)
					* 33, y + 0 - 6);
			p.fillTriangle(x + (mirror ? -1 : 1) * -3, y + 10 + 1, x
					+ (mirror ? -1 : 1) * 33, y + 0 - 6, x + (mirror ? -1 : 1)
					* 31, y + 0 - 8);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -38, y + 0 + 1, x
					+ (mirror ? -1 : 1) * -40, y + 0 + 1, x + (mirror ? -1 : 1)
					* 0, y - 10 - 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * -40, y + 0 + 1, x
					+ (mirror ? -1 : 1) * 0, y - 10 - 1, x + (mirror ? -1 : 1)
					* 1, y - 10 - 3);
			p.fillTriangle(x + (mirror ? -1 : 1) * 0, y - 10 - 1, x
					+ (mirror ? -1 : 1) * 1, y - 10 - 3, x + (mirror ? -1 : 1)
					* 35, y + 0 + 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * 1, y - 10 - 3, x
					+ (mirror ? -1 : 1) * 35, y + 0 + 1, x + (mirror ? -1 : 1)
					* 38, y + 0 + 1);
			p.setColor(borderColor);
			p.fillArc(x + (mirror ? -1 : 1) * 0 - 15, y + 0 - 5, 30, 3, 0, 360);
			break;
		case 2:
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 98, y - 30 - 1, 196, 63, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 91, y - 20 - 8, 183, 56, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 91, y - 20 - 6, 183, 53, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 88, y - 20 - 3, 176, 46, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 83, y - 20 - 1, 166, 43, 0,
					360);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -63, y - 10 - 3, x
					+ (mirror ? -1 : 1) * 61, y - 10 - 1, x + (mirror ? -1 : 1)
					* -71, y - 10 + 0);
			p.fillTriangle(x + (mirror ? -1 : 1) * 61, y - 10 - 1, x
					+ (mirror ? -1 : 1) * -71, y - 10 + 0, x + (mirror ? -1 : 1)
					* 71, y - 10 + 0);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -83, y + 0 + 0, x
					+ (mirror ? -1 : 1) * 83, y + 0 + 0, x + (mirror ? -1 : 1)
					* -81, y + 0 + 3);
			p.fillTriangle(x + (mirror ? -1 : 1) * 83, y + 0 + 0, x
					+ (mirror ? -1 : 1) * -81, y + 0 + 3, x + (mirror ? -1 : 1)
					* 81, y + 0 + 3);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -70, y - 10 + 0, x
					+ (mirror ? -1 : 1) * -63, y - 10 + 0, x + (mirror ? -1 : 1)
					* -6, y + 20 + 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * -63, y - 10 + 0, x
					+ (mirror ? -1 : 1) * -6, y + 20 + 1, x + (mirror ? -1 : 1)
					* -6, y + 20 + 0);
			p.fillTriangle(x + (mirror ? -1 : 1) * -6, y + 20 + 1, x
					+ (mirror ? -1 : 1) * -6, y + 20 + 0, x + (mirror ? -1 : 1)
					* 73, y - 10 - 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * -6, y + 20 + 0, x
					+ (mirror ? -1 : 1) * 73, y - 10 - 1, x + (mirror ? -1 : 1)
					* 70, y - 10 - 3);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -83, y + 0 + 3, x
					+ (mirror ? -1 : 1) * -90, y + 0 + 1, x + (mirror ? -1 : 1)
					* 1, y - 20 + 0);
			p.fillTriangle(x + (mirror ? -1 : 1) * -90, y + 0 + 1, x
					+ (mirror ? -1 : 1) * 1, y - 20 + 0, x + (mirror ? -1 : 1)
					* 3, y - 20 - 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * 1, y - 20 + 0, x
					+ (mirror ? -1 : 1) * 3, y - 20 - 1, x + (mirror ? -1 : 1)
					* 76, y + 0 + 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * 3, y - 20 - 1, x
					+ (mirror ? -1 : 1) * 76, y + 0 + 1, x + (mirror ? -1 : 1)
					* 86, y + 0 + 1);
			p.setColor(borderColor);
			p.fillArc(x + (mirror ? -1 : 1) * 0 - 33, y + 0 - 8, 66, 6, 0, 360);
			break;
		default:
			// Odd values alternate the outer rings to the second accent color
			if (num % 2 == 0) {
				p.setColor(borderColor);
			} else {
				p.setColor(mainColorAccent2);
			}
			p.fillArc((mirror ? -1 : 1) * 0 + x - 130, y - 30 - 8, 260, 80, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 121, y - 30 - 5, 243, 70, 0,
					360);
			if (num % 2 == 0) {
				p.setColor(borderColor);
			} else {
				p.setColor(mainColorAccent2);
			}
			p.fillArc((mirror ? -1 : 1) * 0 + x - 120, y - 30 - 3, 240, 66, 0,
					360);
			p.setColor(borderColor);
			p.fillArc((mirror ? -1 : 1) * 0 + x - 116, y - 30 + 0, 233, 60, 0,
					360);
			if (num % 2 == 0) {
				p.setColor(borderColor);
			} else {
				p.setColor(mainColorAccent2);
			}
			p.fillArc((mirror ? -1 : 1) * 0 + x - 110, y - 20 - 6, 220, 53, 0,
					360);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -83, y - 10 - 6, x
					+ (mirror ? -1 : 1) * 81, y - 10 - 5, x + (mirror ? -1 : 1)
					* -95, y - 10 - 1);
			p.fillTriangle(x + (mirror ? -1 : 1) * 81, y - 10 - 5, x
					+ (mirror ? -1 : 1) * -95, y - 10 - 1, x + (mirror ? -1 : 1)
					* 93, y - 10 - 3);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -110, y + 0 + 1, x
					+ (mirror ? -1 : 1) * 110, y + 0 + 0, x + (mirror ? -1 : 1)
					* -108, y + 0 + 5);
			p.fillTriangle(x + (mirror ? -1 : 1) * 110, y + 0 + 0, x
					+ (mirror ? -1 : 1) * -108, y + 0 + 5, x + (mirror ? -1 : 1)
					* 108, y + 0 + 5);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -91, y - 10 - 3, x
					+ (mirror ? -1 : 1) * -83, y - 10 - 3, x + (mirror ? -1 : 1)
					* -8, y + 20 + 8);
			p.fillTriangle(x + (mirror ? -1 : 1) * -83, y - 10 - 3, x
					+ (mirror ? -1 : 1) * -8, y + 20 + 8, x + (mirror ? -1 : 1)
					* -8, y + 20 + 3);
			p.fillTriangle(x + (mirror ? -1 : 1) * -8, y + 20 + 8, x
					+ (mirror ? -1 : 1) * -8, y + 20 + 3, x + (mirror ? -1 : 1)
					* 96, y - 10 - 5);
			p.fillTriangle(x + (mirror ? -1 : 1) * -8, y + 20 + 3, x
					+ (mirror ? -1 : 1) * 96, y - 10 - 5, x + (mirror ? -1 : 1)
					* 91, y - 10 - 6);
			p.setColor(borderColor);
			p.fillTriangle(x + (mirror ? -1 : 1) * -110, y + 0 + 5, x
					+ (mirror ? -1 : 1) * -118, y + 0 + 3, x + (mirror ? -1 : 1)
					* 1, y - 20 - 3);
			p.fillTriangle(x + (mirror ? -1 : 1) * -118, y + 0 + 3, x
					+ (mirror ? -1 : 1) * 1, y - 20 - 3, x + (mirror ? -1 : 1)
					* 3, y - 20 - 8);
			p.fillTriangle(x + (mirror ? -1 : 1) * 1, y - 20 - 3, x
					+ (mirror ? -1 : 1) * 3, y - 20 - 8, x + (mirror ? -1 : 1)
					* 101, y + 0 + 3);
			p.fillTriangle(x + (mirror ? -1 : 1) * 3, y - 20 - 8, x
					+ (mirror ? -1 : 1) * 101, y + 0 + 3, x + (mirror ? -1 : 1)
					* 113, y + 0 + 3);
			p.setColor(borderColor);
			p.fillArc(x + (mirror ? -1 : 1) * 0 - 43, y - 10 - 1, 86, 10, 0,
					360);
			break;
		}
	}

	/**
	 * shape[0] is the opcode and the remaining entries are its arguments. The array must be long
	 * enough for that opcode or indexing throws; an empty array throws at shape[0]. Unknown
	 * opcodes draw nothing.
	 */
	public static void drawShapeCommand(Gfx.Painter p, int x, int y,
			short[] shape, boolean mirror) {
		switch (shape[0]) {
		case -1:
			// Colour set here stays on the painter for every later command.
			p.setColorRgb(shape[1], shape[2], shape[3]);
			break;
		case 0:
			p.fillTriangle(x + (mirror ? -1 : 1) * shape[1], y + shape[2], x
					+ (mirror ? -1 : 1) * shape[3], y + shape[4], x
					+ (mirror ? -1 : 1) * shape[5], y + shape[6]);
			break;
		case 1:
			// shape[1] == 0 strokes the arc; any other value fills it. (shape[2], shape[3]) is the
			// centre offset and shape[4], shape[5] are the radii. Radii 10 and 5 give a 20x10 box
			// whose corner is 10 left of and 5 above the centre. Mirroring moves only the centre,
			// not the radii.
			if (shape[1] == 0) {
				p.strokeArc((mirror ? -1 : 1) * shape[2] + x - shape[4], y
						+ (shape[3] - shape[5]), shape[4] * 2, shape[5] * 2,
						shape[6], shape[7]);
			} else {
				p.fillArc((mirror ? -1 : 1) * shape[2] + x - shape[4], y
						+ (shape[3] - shape[5]), shape[4] * 2, shape[5] * 2,
						shape[6], shape[7]);
			}
			break;
		case 2:
			// shape[1], shape[2] give the centre and shape[3], shape[4] the half-width and
			// half-height, so the rectangle is twice those sizes.
			p.fillRect((mirror ? -1 : 1) * shape[1] + x - shape[3],
					(shape[2] - shape[4]) + y, shape[3] * 2, shape[4] * 2);
			break;
		case 3:
			p.drawLine(x + (mirror ? -1 : 1) * shape[1], y + shape[2], x
					+ (mirror ? -1 : 1) * shape[3], y + shape[4]);
			break;
		default:
			break;
		}
	}

	/**
	 * Commands run in array order, so a colour command (-1) must come before the shapes it should
	 * colour.
	 */
	public static void drawShapeCommands(Gfx.Painter p, int x, int y,
			short[][] shapes, boolean mirror) {
		for (int i = 0; i < shapes.length; i++) {
			drawShapeCommand(p, x, y, shapes[i], mirror);
		}
	}

	/**
	 * align 2 centres the text on x, align 1 ends it at x, and any other value starts it at x.
	 * Each character is measured and drawn one by one: letters use effect 2, digits and the
	 * symbols in isLetter use effect 6. An empty string draws nothing; a null string throws at
	 * s.length().
	 */
	public static void drawAlignedText(Gfx.Painter p, int align, String s,
			int x, int y) {
		int w = 0;
		// Find total width of string (2 = centered, 1 = right-aligned)
		if (align == 2 || align == 1) {
			for (int i = 0; i < s.length(); i++) {
				// The width is built from the same per-character widths that advance drawX below,
				// so the centred or right-aligned text ends where it was measured to end.
				if (isLetterText(s.substring(i, i + 1))) {
					w += ResourceManager.getInstance().getEffect(2)
							.stringWidth(s.substring(i, i + 1));
				} else {
					w += ResourceManager.getInstance().getEffect(6)
							.stringWidth(s.substring(i, i + 1));
				}
			}
		}

		int drawX = x;
		// Set x position based on alignment
		if (align == 2) {
			// Integer division rounds down: a width of 25 starts the text 12 pixels left of x.
			drawX = x - w / 2;
		}
		if (align == 1) {
			drawX = x - w;
		}
		// Draw the string
		for (int i = 0; i < s.length(); i++) {
			if (isLetterText(s.substring(i, i + 1))) {

				ResourceManager.getInstance().getEffect(2)
						.drawString(p, s.substring(i, i + 1), drawX, y);
				drawX += ResourceManager.getInstance().getEffect(2)
						.stringWidth(s.substring(i, i + 1));
			} else {
				ResourceManager.getInstance().getEffect(6)
						.drawString(p, s.substring(i, i + 1), drawX, y);
				drawX += ResourceManager.getInstance().getEffect(6)
						.stringWidth(s.substring(i, i + 1));
			}
		}
	}

	/**
	 * Draws a 3x3 grid with columns at x, x+110 and x+220 and rows 30 apart. Each value sits 30
	 * pixels right of its label, and the label is 5 pixels lower with anchor 3. statSet needs at
	 * least 9 entries. The indices are read row by row as 0,8,7 / 1,5,4 / 2,6,3, not in sequence.
	 */
	public static void drawStatTable(Gfx.Painter p, byte[] statSet, int x,
			int y, int spacing) {

		ResourceManager.getInstance().getEffect(2)
				.drawAnchoredString(p, TextTable.statLabel00, x,
						y + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[0]), x + 30, y + spacing);
		ResourceManager.getInstance().getEffect(2)
				.drawAnchoredString(p, TextTable.statLabel01, x + 110,
						y + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[8]), x + 140, y + spacing);
		ResourceManager.getInstance().getEffect(2)
				.drawAnchoredString(p, TextTable.statLabel02, x + 220,
						y + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[7]), x + 250, y + spacing);

		ResourceManager.getInstance().getEffect(2)
				.drawAnchoredString(p, TextTable.statLabel10, x,
						y + 30 + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[1]), x + 30,
						y + 30 + spacing);
		ResourceManager.getInstance().getEffect(2)
				.drawAnchoredString(p, TextTable.statLabel11, x + 110,
						y + 30 + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[5]), x + 140,
						y + 30 + spacing);
		ResourceManager.getInstance().getEffect(2)
				.drawAnchoredString(p, TextTable.statLabel12, x + 220,
						y + 30 + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[4]), x + 250,
						y + 30 + spacing);

		ResourceManager.getInstance().getEffect(2)
				.drawAnchoredString(p, TextTable.statLabel20, x,
						y + 60 + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[2]), x + 30,
						y + 60 + spacing);
		ResourceManager.getInstance().getEffect(2)
				.drawAnchoredString(p, TextTable.statLabel21, x + 110,
						y + 60 + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[6]), x + 140,
						y + 60 + spacing);
		ResourceManager.getInstance().getEffect(2)
				.drawAnchoredString(p, TextTable.statLabel22, x + 220,
						y + 60 + spacing + 5, 3);
		ResourceManager.getInstance().getEffect(0)
				.drawString(p, "+" + (int) (statSet[3]), x + 250,
						y + 60 + spacing);
	}

	/**
	 * Each row of triangles holds three indices into points, and each point is {x, y}, offset by
	 * (x, y) when drawn.
	 */
	private static void drawTriangles(Gfx.Painter p, int[][] points,
			int[][] triangles, int x, int y) {
		for (int i = 0; i < triangles.length; i++) {
			p.fillTriangle(points[triangles[i][0]][0] + x,
					points[triangles[i][0]][1] + y, points[triangles[i][1]][0]
							+ x, points[triangles[i][1]][1] + y,
					points[triangles[i][2]][0] + x, points[triangles[i][2]][1]
							+ y);

		}
	}

	/**
	 * Every character not in this list counts as a letter, including spaces and other punctuation,
	 * so those draw with the letter effect.
	 */
	public static boolean isLetter(char c) { // Digits and these symbols are
												// not treated as letters
		char[] diffChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'+', '-', '/', '>', '(', ')', ':' };
		for (int i = 0; i < diffChars.length; i++) {
			if (c == diffChars[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true only when the point (rx, ry) lies strictly inside the box from (topX, topY) to
	 * (btmX, btmY). A point on an edge returns false.
	 */
	public static boolean rectsIntersect(int rx, int ry, int topX, int topY,
			int btmX, int btmY) {
		if (btmX > rx && btmY > ry && topX < rx && topY < ry) {
			return true;
		}
		return false;
	}

	public static boolean isLetterText(String s) {
		// Only the first character is checked. null gives false, and an empty string throws from
		// charAt(0).
		return s != null ? isLetter(s.charAt(0)) : false;
	}

	public static void drawIcon(Gfx.Painter p, byte n, int x, int y) {
		// n 0 to 3 pick frames 3, 5, 7 and 1 of animation 31; any other n draws frame 0.
		int frame = 0;
		switch (n) {
		case 0:
			frame = 3;
			break;
		case 1:
			frame = 5;
			break;
		case 2:
			frame = 7;
			break;
		case 3:
			frame = 1;
			break;
		default:
			break;
		}
		ResourceManager.getInstance().getAnimationSilent(31)
				.drawFrame(p, frame, x, y);
	}

	/**
	 * Draws a closed outline in the current colour. Each segment starts where the previous one
	 * ended, and the shape spans about x-15 to x+15 and y-18 to y+16.
	 */
	public static void drawGemIcon(Gfx.Painter p, int x, int y) {
		p.drawLine(x + 0, y + 0 - 1, x - 3, y - 10 + 0);
		p.drawLine(x - 3, y - 10 + 0, x + 0, y - 10 - 8);
		p.drawLine(x + 0, y - 10 - 8, x + 1, y - 10 + 0);
		p.drawLine(x + 1, y - 10 + 0, x + 0, y + 0 - 1);
		p.drawLine(x + 0, y + 0 - 1, x + 5, y + 0 - 8);
		p.drawLine(x + 5, y + 0 - 8, x + 15, y + 0 - 8);
		p.drawLine(x + 15, y + 0 - 8, x + 8, y + 0 - 1);
		p.drawLine(x + 8, y + 0 - 1, x + 0, y + 0 + 0);
		p.drawLine(x + 0, y + 0 + 0, x + 8, y + 0 + 0);
		p.drawLine(x + 8, y + 0 + 0, x + 15, y + 0 + 6);
		p.drawLine(x + 15, y + 0 + 6, x + 6, y + 0 + 6);
		p.drawLine(x + 6, y + 0 + 6, x + 0, y + 0 + 0);
		p.drawLine(x + 0, y + 0 + 0, x + 1, y + 0 + 8);
		p.drawLine(x + 1, y + 0 + 8, x + 0, y + 10 + 6);
		p.drawLine(x + 0, y + 10 + 6, x - 3, y + 0 + 8);
		p.drawLine(x - 3, y + 0 + 8, x + 0, y + 0 + 0);
		p.drawLine(x + 0, y + 0 + 0, x - 6, y + 0 + 6);
		p.drawLine(x - 6, y + 0 + 6, x - 15, y + 10 + 0);
		p.drawLine(x - 15, y + 10 + 0, x - 10, y + 0 + 1);
		p.drawLine(x - 10, y + 0 + 1, x - 1, y + 0 + 0);
		p.drawLine(x - 1, y + 0 + 0, x - 10, y + 0 + 0);
		p.drawLine(x - 10, y + 0 + 0, x - 15, y + 0 - 8);
		p.drawLine(x - 15, y + 0 - 8, x - 6, y + 0 - 6);
		p.drawLine(x - 6, y + 0 - 6, x + 0, y + 0 - 1);
	}
}
