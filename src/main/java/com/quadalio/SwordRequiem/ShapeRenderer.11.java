package com.quadalio.SwordRequiem;

/**
 * Draws fixed sets of triangles and ellipses relative to an anchor given by the caller. paintIcon
 * keeps nothing between calls.
 */
public class ShapeRenderer {
	public static int spacing = 4;
	
	// Paints one of five shapes, picked by i, around (toX, toY); flip mirrors it horizontally.
	public static void paintIcon (Gfx.CanvasPainter g, int toX, int toY, boolean flip, int i) {
		// Values of i outside 0 to 4 match no case and paint nothing. When flip is false, cases 0
		// to 2 lie mostly left of toX and cases 3 and 4 mostly right of it; flip swaps the sides.
		switch (i) {
			////////////////////////////////////////////////////////////////////////////////////////////////////
			case 0:
			// Main Body #1
			g.setColor(0xCC3300);
			// The y value is toY plus two summed offsets, so (toY+0)+(-10) gives toY-10. The x
			// offset is negated when flip is set, so -158 lands at toX-158 normally and at toX+158
			// flipped. flip never changes y.
			g.fillTriangle(toX+((flip ? -1 : 1)*(-158)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-280)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-161)), (toY+((6)))+(0));
			// Main Body #2
			g.setColor(0xFF9900);
			// Each triangle after the first reuses the last two vertices of the one before it,
			// forming a strip. Moving a vertex means changing it in up to three consecutive calls,
			// or a gap or overlap opens in the fill.
			g.fillTriangle(toX+((flip ? -1 : 1)*(-201)), (toY+((-5)))+(-10), toX+((flip ? -1 : 1)*(-161)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-173)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-161)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-173)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-151)), (toY+((0)))+(-10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-173)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-151)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-186)), (toY+((-3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-151)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-186)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-186)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-228)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-145)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-228)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-140)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-228)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-140)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-186)), (toY+((1)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-140)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-186)), (toY+((1)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-186)), (toY+((1)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-173)), (toY+((3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-145)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-173)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-151)), (toY+((6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-173)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-151)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-200)), (toY+((3)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-151)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-200)), (toY+((3)))+(10), toX+((flip ? -1 : 1)*(-160)), (toY+((8)))+(0));
			// Main Body #3
			g.setColor(0xFFFF00);
			// This layer is painted after the orange one, so yellow covers orange wherever they
			// overlap. The order of the setColor blocks decides the stacking.
			g.fillTriangle(toX+((flip ? -1 : 1)*(-185)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(-153)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-163)), (toY+((-8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-153)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-163)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((-8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-163)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-196)), (toY+((-8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-145)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-196)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-138)), (toY+((-3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-196)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-138)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(-163)), (toY+((-1)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-138)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(-163)), (toY+((-1)))+(0), toX+((flip ? -1 : 1)*(-138)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-163)), (toY+((-1)))+(0), toX+((flip ? -1 : 1)*(-138)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-196)), (toY+((5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-138)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-196)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-196)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-145)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-161)), (toY+((5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-145)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-161)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-150)), (toY+((8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-161)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-150)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(-186)), (toY+((0)))+(20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-150)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(-186)), (toY+((0)))+(20), toX+((flip ? -1 : 1)*(-160)), (toY+((0)))+(10));
			// Every case ends in break. Without it, the next case's shape would also be painted on
			// top of this one.
			break;
			////////////////////////////////////////////////////////////////////////////////////////////////////
			case 1:
			// Main Body #1
			g.setColor(0xCC3300);
			// The x offsets run from -236 to -76, which sits closer to toX than case 0's range of
			// -280 to -138.
			g.fillTriangle(toX+((flip ? -1 : 1)*(-100)), (toY+((0)))+(-8), toX+((flip ? -1 : 1)*(-236)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-101)), (toY+((6)))+(0));
			// Main Body #2
			g.setColor(0xFF9900);
			g.fillTriangle(toX+((flip ? -1 : 1)*(-148)), (toY+((-3)))+(-10), toX+((flip ? -1 : 1)*(-103)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-115)), (toY+((-5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-103)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-115)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(-91)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-115)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(-91)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-130)), (toY+((-1)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-91)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-130)), (toY+((-1)))+(0), toX+((flip ? -1 : 1)*(-85)), (toY+((-5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-130)), (toY+((-1)))+(0), toX+((flip ? -1 : 1)*(-85)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(-176)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-85)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(-176)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-76)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-176)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-76)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-130)), (toY+((1)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-76)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-130)), (toY+((1)))+(0), toX+((flip ? -1 : 1)*(-85)), (toY+((3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-130)), (toY+((1)))+(0), toX+((flip ? -1 : 1)*(-85)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-116)), (toY+((3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-85)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-116)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-91)), (toY+((6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-116)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-91)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-146)), (toY+((3)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-91)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-146)), (toY+((3)))+(10), toX+((flip ? -1 : 1)*(-101)), (toY+((8)))+(0));
			// Main Body #3
			g.setColor(0xFFFF00);
			g.fillTriangle(toX+((flip ? -1 : 1)*(-130)), (toY+((-8)))+(-10), toX+((flip ? -1 : 1)*(-93)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-103)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-93)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-103)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-83)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-103)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-83)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-143)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-83)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-143)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-76)), (toY+((-1)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-143)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-76)), (toY+((-1)))+(0), toX+((flip ? -1 : 1)*(-105)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-76)), (toY+((-1)))+(0), toX+((flip ? -1 : 1)*(-105)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-76)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-105)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-76)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-141)), (toY+((5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-76)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-141)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-83)), (toY+((5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-141)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-83)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-103)), (toY+((5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-83)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-103)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-90)), (toY+((8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-103)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(-90)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(-130)), (toY+((8)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-90)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(-130)), (toY+((8)))+(10), toX+((flip ? -1 : 1)*(-100)), (toY+((0)))+(10));
			break;
			////////////////////////////////////////////////////////////////////////////////////////////////////
			case 2:
			// Main Body #1
			g.setColor(0xCC3300);
			// The x offsets run from -170 to 11, so this shape straddles toX. When flipped, those
			// small positive offsets cross to the other side of the anchor.
			g.fillTriangle(toX+((flip ? -1 : 1)*(-15)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-170)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-18)), (toY+((8)))+(0));
			// Main Body #2
			g.setColor(0xFF9900);
			// The y offsets in this layer reach from (toY-8)-30 = toY-38 down to toY+30. The
			// yellow layer below extends further, from toY-55 to toY+58.
			g.fillTriangle(toX+((flip ? -1 : 1)*(-43)), (toY+((-8)))+(-30), toX+((flip ? -1 : 1)*(-11)), (toY+((0)))+(-20), toX+((flip ? -1 : 1)*(-20)), (toY+((0)))+(-10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-11)), (toY+((0)))+(-20), toX+((flip ? -1 : 1)*(-20)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-3)), (toY+((-5)))+(-10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-20)), (toY+((0)))+(-10), toX+((flip ? -1 : 1)*(-3)), (toY+((-5)))+(-10), toX+((flip ? -1 : 1)*(-31)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-3)), (toY+((-5)))+(-10), toX+((flip ? -1 : 1)*(-31)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(0)), (toY+((-1)))+(-10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-31)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(0)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-65)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(0)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(-65)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(5)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-65)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(5)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-31)), (toY+((3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(5)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(-31)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(0)), (toY+((6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-31)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(0)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-21)), (toY+((6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(0)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-21)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-3)), (toY+((1)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-21)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(-3)), (toY+((1)))+(10), toX+((flip ? -1 : 1)*(-41)), (toY+((0)))+(30));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-3)), (toY+((1)))+(10), toX+((flip ? -1 : 1)*(-41)), (toY+((0)))+(30), toX+((flip ? -1 : 1)*(-10)), (toY+((5)))+(10));
			// Main Body #3
			g.setColor(0xFFFF00);
			g.fillTriangle(toX+((flip ? -1 : 1)*(-15)), (toY+((-5)))+(-50), toX+((flip ? -1 : 1)*(3)), (toY+((0)))+(-30), toX+((flip ? -1 : 1)*(-1)), (toY+((-1)))+(-20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(3)), (toY+((0)))+(-30), toX+((flip ? -1 : 1)*(-1)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(8)), (toY+((-1)))+(-20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-1)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(8)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(-21)), (toY+((-3)))+(-20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(8)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(-21)), (toY+((-3)))+(-20), toX+((flip ? -1 : 1)*(11)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-21)), (toY+((-3)))+(-20), toX+((flip ? -1 : 1)*(11)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-1)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(11)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(-1)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-1)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-21)), (toY+((6)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(11)), (toY+((3)))+(0), toX+((flip ? -1 : 1)*(-21)), (toY+((6)))+(10), toX+((flip ? -1 : 1)*(8)), (toY+((0)))+(20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-21)), (toY+((6)))+(10), toX+((flip ? -1 : 1)*(8)), (toY+((0)))+(20), toX+((flip ? -1 : 1)*(0)), (toY+((6)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(8)), (toY+((0)))+(20), toX+((flip ? -1 : 1)*(0)), (toY+((6)))+(10), toX+((flip ? -1 : 1)*(5)), (toY+((8)))+(20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(0)), (toY+((6)))+(10), toX+((flip ? -1 : 1)*(5)), (toY+((8)))+(20), toX+((flip ? -1 : 1)*(-15)), (toY+((8)))+(50));
			g.fillTriangle(toX+((flip ? -1 : 1)*(5)), (toY+((8)))+(20), toX+((flip ? -1 : 1)*(-15)), (toY+((8)))+(50), toX+((flip ? -1 : 1)*(0)), (toY+((3)))+(30));
			break;
			////////////////////////////////////////////////////////////////////////////////////////////////////
			case 3:
			// Main Body #1
			g.setColor(0xFF9900);
			// Case 3 has no dark-red base. It starts with orange, then adds yellow, a single
			// 0xFFCC66 triangle and white ellipses, each drawn over what came before.
			g.fillTriangle(toX+((flip ? -1 : 1)*(0)), (toY+((-3)))+(-40), toX+((flip ? -1 : 1)*(11)), (toY+((0)))+(-20), toX+((flip ? -1 : 1)*(5)), (toY+((-6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(11)), (toY+((0)))+(-20), toX+((flip ? -1 : 1)*(5)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(10)), (toY+((-1)))+(-10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(5)), (toY+((-6)))+(0), toX+((flip ? -1 : 1)*(10)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(1)), (toY+((-3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(10)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(1)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((-8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(1)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-8)), (toY+((0)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(11)), (toY+((-8)))+(0), toX+((flip ? -1 : 1)*(-8)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(13)), (toY+((1)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(-8)), (toY+((0)))+(0), toX+((flip ? -1 : 1)*(13)), (toY+((1)))+(0), toX+((flip ? -1 : 1)*(1)), (toY+((6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(13)), (toY+((1)))+(0), toX+((flip ? -1 : 1)*(1)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(1)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(5)), (toY+((8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(11)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(5)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(10)), (toY+((5)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(5)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(10)), (toY+((5)))+(10), toX+((flip ? -1 : 1)*(3)), (toY+((8)))+(30));
			g.fillTriangle(toX+((flip ? -1 : 1)*(10)), (toY+((5)))+(10), toX+((flip ? -1 : 1)*(3)), (toY+((8)))+(30), toX+((flip ? -1 : 1)*(8)), (toY+((8)))+(10));
			// Main Body #2
			g.setColor(0xFFFF00);
			// The first vertex sits at y = (toY-8)-80 = toY-88. This yellow strip spans from
			// toY-88 to toY+58.
			g.fillTriangle(toX+((flip ? -1 : 1)*(45)), (toY+((-8)))+(-80), toX+((flip ? -1 : 1)*(13)), (toY+((-8)))+(-20), toX+((flip ? -1 : 1)*(21)), (toY+((-1)))+(-20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(13)), (toY+((-8)))+(-20), toX+((flip ? -1 : 1)*(21)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(8)), (toY+((-5)))+(-10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(21)), (toY+((-1)))+(-20), toX+((flip ? -1 : 1)*(8)), (toY+((-5)))+(-10), toX+((flip ? -1 : 1)*(48)), (toY+((-6)))+(-30));
			g.fillTriangle(toX+((flip ? -1 : 1)*(8)), (toY+((-5)))+(-10), toX+((flip ? -1 : 1)*(48)), (toY+((-6)))+(-30), toX+((flip ? -1 : 1)*(8)), (toY+((-3)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(48)), (toY+((-6)))+(-30), toX+((flip ? -1 : 1)*(8)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(18)), (toY+((-5)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(8)), (toY+((-3)))+(0), toX+((flip ? -1 : 1)*(18)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((6)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(18)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(11)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(43)), (toY+((1)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(11)), (toY+((6)))+(0), toX+((flip ? -1 : 1)*(43)), (toY+((1)))+(10), toX+((flip ? -1 : 1)*(16)), (toY+((6)))+(10));
			g.fillTriangle(toX+((flip ? -1 : 1)*(43)), (toY+((1)))+(10), toX+((flip ? -1 : 1)*(16)), (toY+((6)))+(10), toX+((flip ? -1 : 1)*(23)), (toY+((8)))+(0));
			g.fillTriangle(toX+((flip ? -1 : 1)*(16)), (toY+((6)))+(10), toX+((flip ? -1 : 1)*(23)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(23)), (toY+((3)))+(20));
			g.fillTriangle(toX+((flip ? -1 : 1)*(23)), (toY+((8)))+(0), toX+((flip ? -1 : 1)*(23)), (toY+((3)))+(20), toX+((flip ? -1 : 1)*(53)), (toY+((8)))+(50));
			// Main Body #3
			g.setColor(0xFFCC66);
			// This single lighter triangle is drawn over the yellow strip, so moving it above the
			// yellow block would hide it.
			g.fillTriangle(toX+((flip ? -1 : 1)*(65)), (toY+((-1)))+(-10), toX+((flip ? -1 : 1)*(8)), (toY+((-5)))+(0), toX+((flip ? -1 : 1)*(23)), (toY+((0)))+(0));
			// Main Body #4
			g.setColor(0xFF9900);
			g.fillTriangle(toX+((flip ? -1 : 1)*(56)), (toY+((0)))+(-70), toX+((flip ? -1 : 1)*(10)), (toY+((-3)))+(-10), toX+((flip ? -1 : 1)*(30)), (toY+((-3)))+(-20));
			// Main Body #5
			g.setColor(0xFF9900);
			g.fillTriangle(toX+((flip ? -1 : 1)*(56)), (toY+((5)))+(30), toX+((flip ? -1 : 1)*(18)), (toY+((5)))+(0), toX+((flip ? -1 : 1)*(26)), (toY+((0)))+(20));
			// Main Body #6
			g.setColor(0xFFFFFF);
			// Only the centre offset is mirrored. The half-width (6 of 13) is subtracted
			// afterwards, so the ellipse stays centred on the mirrored point. Unflipped it spans
			// toX+7 to toX+20; flipped it spans toX-19 to toX-6.
			g.fillArc(toX+((flip ? -1 : 1)*(13))-6, toY+(-6)+(-10), 13, 26, 0, 360);
			// Main Body #7
			g.setColor(0xFFFFFF);
			// This is the highest point of any shape: a 3 by 10 ellipse whose top edge is at
			// toY-100. Its left edge is toX+59 unflipped and toX-61 flipped.
			g.fillArc(toX+((flip ? -1 : 1)*(60))-1, toY+(0)+(-100), 3, 10, 0, 360);
			// Main Body #8
			g.setColor(0xFFFFFF);
			g.fillArc(toX+((flip ? -1 : 1)*(15))-1, toY+(6)+(20), 3, 6, 0, 360);
			// Main Body #9
			g.setColor(0xFFFFFF);
			g.fillArc(toX+((flip ? -1 : 1)*(60))-3, toY+(8)+(20), 6, 6, 0, 360);
			// Main Body #10
			g.setColor(0xFFFFFF);
			// The white ellipses come last in case 3, so they always sit on top of every triangle
			// in this case.
			g.fillArc(toX+((flip ? -1 : 1)*(66))-3, toY+(-1)+(-30), 6, 6, 0, 360);
			break;
			////////////////////////////////////////////////////////////////////////////////////////////////////
			case 4:
			// Main Body #1
			g.setColor(0xFFFF00);
			// Case 4 uses ellipses only. The x value subtracts half the width (8 of 16) after the
			// mirrored centre, so the ellipse spans toX+72 to toX+88 unflipped and toX-88 to
			// toX-72 flipped. The top edge is at toY+0-30 = toY-30.
			g.fillArc(toX+((flip ? -1 : 1)*(80))-8, toY+(0)+(-30), 16, 6, 0, 360);
			// Main Body #2
			g.setColor(0xFFFFFF);
			g.fillArc(toX+((flip ? -1 : 1)*(123))-5, toY+(0)+(-50), 10, 3, 0, 360);
			// Main Body #3
			g.setColor(0xFFFF00);
			// The top edge is at toY+3+10 = toY+13, below the anchor, while the other ellipses in
			// this case sit at or above it.
			g.fillArc(toX+((flip ? -1 : 1)*(113))-10, toY+(3)+(10), 20, 6, 0, 360);
			// Main Body #4
			g.setColor(0xFFFFFF);
			g.fillArc(toX+((flip ? -1 : 1)*(45))-6, toY+(-3)+(0), 13, 6, 0, 360);
			// Main Body #5
			g.setColor(0xFFFFFF);
			g.fillArc(toX+((flip ? -1 : 1)*(166))-5, toY+(-1)+(-20), 10, 3, 0, 360);
			break;
			////////////////////////////////////////////////////////////////////////////////////////////////////
		}
	}
}
