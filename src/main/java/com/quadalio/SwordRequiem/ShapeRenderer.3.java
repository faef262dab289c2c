package com.quadalio.SwordRequiem;

// Draws shapes with filled triangles in a chosen colour.
public class ShapeRenderer {
	// Horizontal offset that centres a 480-pixel-wide layout on wider screens.
	static final int centerOffsetX = (GfxUtil.canvas.getWidth() < 480) ? 0 : (GfxUtil.canvas.getWidth() - 480) / 2;

    // 紋章描画 (mirror で左右反転)
    public static void drawEmblem(GfxUtil.Painter g, int x, int y, boolean mirror) {
		// Each vertex is x plus a signed offset, so mirror flips only horizontal offsets. An
		// offset of 10 lands at x+10, or at x-10 when mirrored. Vertical offsets are never
		// flipped. (x, y) is the bottom anchor: the shape spans up to 263 pixels above y and from
		// x-120 to x+145, or from x-145 to x+120 when mirrored.
		g.setColor(0x00CCFF); // 空色
		g.fillTriangle(x + (mirror ? -1 : 1) * 10, y - 260 - 1, x + (mirror ? -1 : 1) * -16, y + 0 - 3, x + (mirror ? -1 : 1) * 5, y + 0 - 8);
		g.setColor(0x00FFFF); // 水色
		g.fillTriangle(x + (mirror ? -1 : 1) * 10, y - 240 - 3, x + (mirror ? -1 : 1) * 0, y - 10 - 3, x + (mirror ? -1 : 1) * 15,
				y - 100 - 6);
		g.setColor(0x66FFFF); // 明るい水色
		g.fillTriangle(x + (mirror ? -1 : 1) * 16, y - 100 - 1, x + (mirror ? -1 : 1) * 25, y - 20 - 5, x + (mirror ? -1 : 1) * -1,
				y - 50 - 8);
		// Shares two vertices with the previous triangle, so together they fill a quadrilateral.
		// It keeps the previous colour because setColor is not called again.
		g.fillTriangle(x + (mirror ? -1 : 1) * 25, y - 20 - 5, x + (mirror ? -1 : 1) * -1, y - 50 - 8, x + (mirror ? -1 : 1) * -6, y + 0 - 3);
		g.setColor(0x00CCCC); // 青緑
		g.fillTriangle(x + (mirror ? -1 : 1) * -40, y + 0 + 0, x + (mirror ? -1 : 1) * -80, y - 90 - 3, x + (mirror ? -1 : 1) * -8, y + 0 + 0);
		g.setColor(0x009999); // 濃い青緑
		g.fillTriangle(x + (mirror ? -1 : 1) * 0, y + 0 + 0, x + (mirror ? -1 : 1) * 15, y + 0 + 0, x + (mirror ? -1 : 1) * 145, y - 130 - 1);
		g.setColor(0x33FFFF); // 鮮やかな水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -33, y + 0 + 0, x + (mirror ? -1 : 1) * -13, y + 0 - 3, x + (mirror ? -1 : 1) * -76,
				y - 180 - 6);
		g.setColor(0xCCFFFF); // 淡い水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -75, y - 180 - 1, x + (mirror ? -1 : 1) * -26, y + 0 - 8, x + (mirror ? -1 : 1) * -15,
				y - 10 + 0);
		g.setColor(0x33FFFF); // 鮮やかな水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -6, y + 0 + 0, x + (mirror ? -1 : 1) * 76, y - 170 - 1, x + (mirror ? -1 : 1) * 15, y + 0 + 0);
		g.setColor(0x33FFFF); // 鮮やかな水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -10, y - 10 - 5, x + (mirror ? -1 : 1) * 18, y + 0 + 0, x + (mirror ? -1 : 1) * 115,
				y - 40 - 6);
		g.setColor(0xCCFFFF); // 淡い水色
		g.fillTriangle(x + (mirror ? -1 : 1) * 43, y - 30 - 1, x + (mirror ? -1 : 1) * 86, y - 30 - 6, x + (mirror ? -1 : 1) * 31, y + 0 - 8);
		g.setColor(0x66FFFF); // 明るい水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -33, y + 0 + 0, x + (mirror ? -1 : 1) * -8, y + 0 + 0, x + (mirror ? -1 : 1) * -120,
				y - 50 + 0);
		g.setColor(0xCCFFFF); // 淡い水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -6, y + 0 - 1, x + (mirror ? -1 : 1) * -118, y - 50 + 0, x + (mirror ? -1 : 1) * -23,
				y + 0 + 0);
		g.setColor(0x99FFFF); // 薄い水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -23, y + 0 + 0, x + (mirror ? -1 : 1) * 13, y + 0 - 1, x + (mirror ? -1 : 1) * -30, y - 90 + 0);
		g.setColor(0xFFFFFF); // 白
		// Triangles paint over earlier ones, so this white highlight must stay after the blue
		// layers beneath it.
		g.fillTriangle(x + (mirror ? -1 : 1) * -28, y - 80 - 3, x + (mirror ? -1 : 1) * 0, y + 0 - 3, x + (mirror ? -1 : 1) * 6, y + 0 - 8);
		g.setColor(0xCCFFFF); // 淡い水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -3, y + 0 + 0, x + (mirror ? -1 : 1) * 23, y + 0 + 0, x + (mirror ? -1 : 1) * 20, y - 30 - 8);
		g.fillTriangle(x + (mirror ? -1 : 1) * 23, y + 0 + 0, x + (mirror ? -1 : 1) * 20, y - 30 - 8, x + (mirror ? -1 : 1) * 105,
				y - 110 - 6);
		g.setColor(0xFFFFFF); // 白
		g.fillTriangle(x + (mirror ? -1 : 1) * 90, y - 100 - 1, x + (mirror ? -1 : 1) * 41, y - 20 - 8, x + (mirror ? -1 : 1) * 55,
				y - 60 + 0);
		g.setColor(0x66FFFF); // 明るい水色
		g.fillTriangle(x + (mirror ? -1 : 1) * 28, y + 0 - 1, x + (mirror ? -1 : 1) * 55, y - 40 - 5, x + (mirror ? -1 : 1) * 13, y + 0 + 0);
		g.setColor(0x66FFFF); // 明るい水色
		g.fillTriangle(x + (mirror ? -1 : 1) * -10, y - 30 - 1, x + (mirror ? -1 : 1) * -18, y - 10 - 8, x + (mirror ? -1 : 1) * 0,
				y - 10 - 5);
		// With the triangles before and after, this forms a strip: each one reuses the last two
		// vertices of the one before.
		g.fillTriangle(x + (mirror ? -1 : 1) * -18, y - 10 - 8, x + (mirror ? -1 : 1) * 0, y - 10 - 5, x + (mirror ? -1 : 1) * -15, y + 0 - 1);
		g.fillTriangle(x + (mirror ? -1 : 1) * 0, y - 10 - 5, x + (mirror ? -1 : 1) * -15, y + 0 - 1, x + (mirror ? -1 : 1) * 6, y + 0 + 0);
	}
}
