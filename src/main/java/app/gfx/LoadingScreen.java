/*
 * Progress screen drawn for a Level during loading. Each update call, for example from
 * OffsetSprite.load, counts one of maxSteps steps, and advance keeps calling Level.frame until the
 * bar's segment count reaches its share of 81. draw paints the background, pulsing rings whose
 * colors and sizes scale with pulseCounter, sprite frames 0 and 1, a bar of frame-2 segments and
 * an optional centred message. The static skipping flag, set by Level.setState(2), forces one full
 * redraw.
 */
package app.gfx;

public class LoadingScreen {
	/**
	 * Rows of ringColors, ringOffsetsX and ringOffsetsY share an index: one entry per ring in
	 * draw's six-pass loop.
	 */
	private static final short[][] ringColors = { { 14, 114, 211 },
			{ 18, 49, 87 }, { 18, 49, 87 }, { 32, 86, 153 }, { 32, 86, 153 },
			{ 45, 121, 215 } };
	private static final short[] ringOffsetsX = { 117, 126, 102, 120, 114, 108 };
	private static final short[] ringOffsetsY = { 99, 108, 99, 105, 102, 99 };

	public static final short ringPalette[][] = { { 252, 54, 0, 0 },
			{ 252, 36, 0, 54 }, { 9, 18, 252, 0 } };

	/**
	 * Centres a 360 by 360 area; a 1080-wide screen gives originX 360.
	 */
	int originX;
	int originY;

	/**
	 * Runs from 0 up to maxProgress; frame, the number of bar segments, goes from 0 to 81.
	 */
	protected int progressTicks;
	protected int maxProgress;
	protected int targetFrame;
	protected int frame = 0;

	int pulsePeriod;
	int pulseCounter;
	boolean pulseDone;
	boolean active = true;
	protected Level level;
	protected int maxSteps;
	int elapsedSteps;

	protected volatile String message;
	volatile SpriteFrames sprite;
	static boolean skipping;

	/**
	 * The background color -1 stops GameView.render from filling the screen. The origin is
	 * computed once from the screen size at this point.
	 */
	public LoadingScreen(Level level, int maxSteps) {
		this.level = level;
		this.maxSteps = maxSteps;
		this.level.setBackgroundColor(-1);

		originX = (this.level.screenWidth - 360) / 2;
		originY = (this.level.screenHeight - 360) / 2;

		maxProgress = 250;
		pulsePeriod = 25;
	}

	/**
	 * With maxSteps 10 the first call aims at 81 * 1 / 10 = 8 segments. Ticks 1 and 4 raise frame
	 * to 1 and 2, since 81 * 4 / 250 = 1, so frame grows about once every three ticks. Each tick
	 * calls Level.frame(10), which repaints and waits at least 10 ms. When the ticks hit the cap,
	 * frame jumps to 81, so the loop always ends.
	 */
	private void advance() {
		elapsedSteps += 1;
		if (elapsedSteps > maxSteps) {
			elapsedSteps = maxSteps;
		}
		targetFrame = (81 * elapsedSteps / maxSteps);

		while (frame < targetFrame) {
			progressTicks += 1;
			if (progressTicks > maxProgress) {
				progressTicks = maxProgress;
			}
			if (81 * progressTicks / maxProgress >= frame) {
				frame = ((progressTicks == maxProgress) ? 81 : frame + 1);
			}
			// pulseCounter rises every fourth tick and wraps at pulsePeriod, one wrap per 100
			// ticks; pulseDone stays set after the first wrap.
			if (progressTicks % 4 == 0) {
				pulseCounter += 1;
				if (pulseCounter == pulsePeriod) {
					pulseCounter = 0;
					if (!pulseDone) {
						pulseDone = true;
					}
				}
			}

			Level.frame(10L);
		}
	}

	public static void setSkipping(boolean skipping) {
		LoadingScreen.skipping = skipping;
	}

	public void draw(CanvasPainter g) {
		if (sprite != null) {
			// Once two segments exist, only the area down to row originY + 189 is cleared, and the
			// bar loop draws just the newest segment.
			if ((frame >= 2) && (!skipping)) {
				level.clipToScreen(g);
				level.setColor(g, 0);

				g.fillRect(0, 0, level.screenWidth, 189 + originY);
			} else {

				level.clipToScreen(g);
				level.setColor(g, 0);

				g.fillRect(0, 0, level.screenWidth, level.screenHeight);
			}
			for (int i = 0; i < 6; ++i) {
				level.setColorRgb(g, ringColors[i][0] - pulseCounter
						* ringColors[i][0] / pulsePeriod, ringColors[i][1]
						- pulseCounter * ringColors[i][1] / pulsePeriod,
						ringColors[i][2] - pulseCounter * ringColors[i][2]
								/ pulsePeriod);

				// For ring 0 at pulseCounter 10, the color's first component is 14 - 140 / 25 = 9
				// and the diameter is 15 + 117 * 10 / 25 = 61. The left edge moves half the
				// growth, to originX + 102, while the top moves by the full y offset.
				g.strokeArc(originX + 125 - pulseCounter * ringOffsetsX[i]
						/ pulsePeriod / 2, originY + 133 - pulseCounter
						* ringOffsetsY[i] / pulsePeriod, 15 + pulseCounter
						* ringOffsetsX[i] / pulsePeriod, 15 + pulseCounter
						* ringOffsetsX[i] / pulsePeriod, 0, 360);

				if ((pulseDone) || (pulseCounter > pulsePeriod / 3)) {
					// A second ring lags by pulsePeriod / 3 = 8; at pulseCounter 10, n = 2, and
					// the third ring below gets m = (2 - 8 + 25) % 25 = 19.
					int n = (pulseCounter - pulsePeriod / 3 + pulsePeriod) % pulsePeriod;

					level.setColorRgb(g, ringColors[i][0] - ringColors[i][0]
							* n / pulsePeriod, ringColors[i][1]
							- ringColors[i][1] * n / pulsePeriod,
							ringColors[i][2] - ringColors[i][2] * n
									/ pulsePeriod);

					g.strokeArc(originX + 125 - ringOffsetsX[i] * n
							/ pulsePeriod / 2, originY + 133 - ringOffsetsY[i]
							* n / pulsePeriod, 15 + ringOffsetsX[i] * n
							/ pulsePeriod, 15 + ringOffsetsX[i] * n
							/ pulsePeriod, 0, 360);

					if ((pulseDone) || (pulseCounter > pulsePeriod * 2 / 3)) {
						int m = (n - pulsePeriod / 3 + pulsePeriod)
								% pulsePeriod;

						level.setColorRgb(g, ringColors[i][0] - ringColors[i][0]
								* m / pulsePeriod, ringColors[i][1]
								- ringColors[i][1] * m / pulsePeriod,
								ringColors[i][2] - ringColors[i][2] * m
										/ pulsePeriod);

						g.strokeArc(originX + 125 - ringOffsetsX[i] * m
								/ pulsePeriod / 2, originY + 133
								- ringOffsetsY[i] * m / pulsePeriod, 15
								+ ringOffsetsX[i] * m / pulsePeriod, 15 + m
								* ringOffsetsX[i] / pulsePeriod, 0, 360);
					}
				}
			}

			this.sprite.paintFrame(g, 0, originX + 54, originY + 135);

			if ((frame < 2) || (skipping)) {

				this.sprite.paintFrame(g, 1, originX + 54, originY + 189);
			}

			// Skipping redraws every segment from 0; otherwise only segment frame - 1 is drawn,
			// with segments 2 px apart from originX + 57.
			int n = skipping ? 0 : frame - 1;
			for (; n < frame; ++n) {
				this.sprite.paintFrame(g, 2, originX + 54 + 3 + 2 * n, originY
						+ 189 + 1);
			}

			if (skipping) {
				// Cleared after the one full redraw it requested.
				skipping = false;
			}
		}

		// A message clears the whole screen over the sprite drawing and is centred using the
		// current font.
		if (message != null) {

			level.clipToScreen(g);
			level.setColor(g, 0);

			g.fillRect(0, 0, level.screenWidth, level.screenHeight);

			level.setColor(g, 16777215);

			level.drawText(g, message, (level.screenWidth - level
					.measureText(Level.getFont(), message)) / 2,
					(level.screenHeight - Level.getFont().getLineHeight()) / 2);
		}
	}

	/**
	 * The argument is ignored; each call counts as one step.
	 */
	public void update(Object stepInfo) {
		advance();
	}
}
