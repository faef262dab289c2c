/*
 * Static game runtime shared by every Level. attach builds the GameView, hands the assets to
 * RecordStore and makes a blank rootLevel current. The first switchLevel starts rootLevel.run on a
 * new thread; it waits for a ready surface with a nonzero width, walks the chain returned by
 * nextLevel until state is 0 or the chain ends, and then exitGame kills the process. Loops such as
 * LoadingScreen.advance call frame repeatedly: it handles pause, maps pending touches to cursor
 * values through hit boxes, applies size changes, repaints and paces. The static fields are
 * written by UI-thread callbacks and read by the game thread.
 */
package app.gfx;

import android.app.Activity;
import android.content.Intent;
import android.os.Vibrator;

import app.store.RecordStore;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

public class Level implements Runnable {
	protected static int originX = 0;
	protected static int originY = 0;
	protected static Level rootLevel;
	protected static int screenWidth;

	protected static int screenHeight;
	protected static int maxRows = 3;
	protected static int maxCols = 3;
	protected static int historySize = 100;
	protected static int[] historyX = new int[historySize];
	protected static int[] historyY = new int[historySize];
	protected static boolean[] keyStates = new boolean[4];
	public static int lastKey = -1;
	public static boolean paused = false;
	protected static TextMetrics font = TextMetrics.create(0, 0, 16);
	protected static boolean running = true;
	/**
	 * Starts at 0, so the first frame computes a large negative wait and sleeps only the 10 ms
	 * minimum.
	 */
	private static volatile long lastFrameTime;
	private static boolean ready = true;
	protected static Object lock = new int[0];
	protected static int pressX;
	protected static int pressY;
	protected static int hitIndex;
	protected static int pendingWidth;
	protected static int pendingHeight;
	protected static boolean sizeChanged;
	/**
	 * 0 ends the level loops and makes frame return false; 2 holds frame in its pause loop; run
	 * sets 1 at start.
	 */
	protected static volatile int state;
	protected static Level currentLevel;
	protected static Vibrator vibrator;
	protected static boolean attached;

	/**
	 * Written by onKeyDown with the raw and mapped key codes and by frame with a hit box's values;
	 * volatile so that writes from UI-thread callbacks are visible to the game thread.
	 */
	protected static volatile int cursorX = 0;
	protected static volatile int cursorY = 0;
	private static Random random = new Random(System.currentTimeMillis());
	public static Activity activity;
	/**
	 * Rows are x, y, width, height, then two values that findHitBox returns; while getHitBoxes
	 * returns null, frame ignores presses.
	 */
	private int[][] hitBoxes = null;
	private boolean touchPending = false;
	public static boolean exitRequested = false;
	public static GameView gameView;

	protected String title;
	protected String subtitle;

	protected Level subLevel;
	protected int backgroundColor;

	/**
	 * Returns 0 for a null font and for a null or empty string, so callers need no checks.
	 */
	public static int measureText(TextMetrics font, String str) {
		if (font == null)
			return 0;
		
		if (str == null || str.length() == 0) {
			return 0;
		}

		return font.measureString(str);
	}

	/**
	 * The flag is ignored; both sizes get the current font's line height.
	 */
	public static int fontHeight(boolean small) {
		int h = font.getLineHeight() + 0;

		return h;
	}

	/**
	 * Calls onHide on the current level on every change; entering state 2 also makes the next
	 * LoadingScreen.draw repaint fully.
	 */
	public static void setState(int newState) {
		state = newState;
		currentLevel.onHide();
		if (newState == 2) {
			LoadingScreen.setSkipping(true);
		}
	}

	public Level() {
	}

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException ignored) {
		}
	}

	/**
	 * Must run before any other use: it sets the content view, gives RecordStore the asset manager
	 * and makes rootLevel current, so GameView callbacks have a non-null target.
	 */
	public static void attach(Activity acti) {
		activity = acti;
		gameView = new GameView(acti);
		activity.setContentView(gameView);

		RecordStore.assets = activity.getAssets();

		vibrator = (Vibrator) activity.getSystemService("vibrator");

		attached = true;
		rootLevel = new Level();
		currentLevel = rootLevel;
	}

	public static void setColor(CanvasPainter g, int colorFF) {
		g.setColor(colorFF);
	}

	/**
	 * Each component is masked to 8 bits and packed as 0xRRGGBB; (18, 49, 87) becomes 0x123157,
	 * and r = 300 keeps only its low byte 0x2C.
	 */
	public static void setColorRgb(CanvasPainter g, int r, int g2, int b) {
		int Color = r << 16 & 0xFF0000 | g2 << 8 & 0xFF00 | b & 0xFF;
		g.setColor(Color);
	}

	public static void drawText(CanvasPainter g, String str, int x, int y) {
		g.drawText(str, x, y, 20);
	}

	/**
	 * Draws the text in the back color at the eight one-pixel neighbour offsets, then in the fore
	 * color on top, giving a one-pixel outline.
	 */
	public static void drawOutlinedText(CanvasPainter g, String str, int x, int y, int back, int fore) {
		setColor(g, back);
		for (int i = -1; i < 2; i++) {
			for (int j = -1; j < 2; j++) {
				if ((i != 0) || (j != 0)) {
					drawText(g, str, x + i, y + j);
				}
			}
		}
		setColor(g, fore);
		drawText(g, str, x, y);
	}

	/**
	 * From rootLevel it only sets levelTo as current and starts rootLevel.run on a new thread.
	 * Otherwise it runs levelTo's chain on the calling thread until state becomes 0 or nextLevel
	 * returns null, then resets and restores the previous level.
	 */
	public static void switchLevel(Level levelTo) throws IOException {
		Level levelFrom;
		Level levelItem;
		
		if (currentLevel != rootLevel) {
			levelFrom = currentLevel;
			levelItem = levelTo;
			do {
				levelItem.reset();
				currentLevel = levelItem;
				levelItem = levelItem.nextLevel();
			} while ((state != 0) && (levelItem != null));
			
			levelFrom.reset();
			currentLevel = levelFrom;
			
		} else {
			currentLevel = levelTo;
			(new Thread(rootLevel)).start();
		}
	}

	public static void setFont(TextMetrics f) {
		font = f;
	}

	/**
	 * Splits text into lines no wider than maxWidth. A '*' ends the line
	 * unless it is preceded by '/'.
	 */
	public static String[] wrapText(String text, int maxWidth) {
		String wrapped[] = null;

		if (text != null) {
			
			StringBuffer buffer = new StringBuffer();
			Vector lines = new Vector();
			int width_buf = 0;
			int lastBound = 0;
			boolean linefeed = false;
			
			for (int idx = 0, maxIdx = text.length() - 1; idx <= maxIdx; ++idx) {
				
				char theChar = text.charAt(idx);
				
				if ((theChar == '*') && ((idx - 1) >= 0)) {
					
					if (text.charAt(idx - 1) != '/'){
						linefeed = true;
					}else{
						linefeed = false;
					}
					
				}else if ((theChar == '/') && ((idx + 1) <= maxIdx) && (text.charAt(idx + 1) == '*')) {
					
					linefeed = false;
					
				} else {
					linefeed = true;
				}
				
				if ((idx == maxIdx) || ((theChar >= 256) || ((linefeed) ? (theChar == '*') : (theChar == '/'))) || (theChar == '>') || (theChar == '<') || (theChar == ' ') || (theChar == '-') || (theChar == ',') || (theChar == '.') || (theChar == '@') || (theChar == '?') || (theChar == '!') || (theChar == ':') || (theChar == ';')) {
					
					
					// The chunk excludes a '*' or space at the break; other break characters stay
					// at the end of their chunk.
					String subStr = text.substring(lastBound, idx + (((theChar != '*') && (theChar != ' ')) ? 1 : 0));
					int measured = measureText(getFont(), subStr);
					
					width_buf += measured;
					if (width_buf > maxWidth) {
						
						lines.addElement(buffer.toString());
						buffer.setLength(0);
						width_buf = measured;
					}
					
					buffer.append(subStr);
					if (theChar == ' ') {
						// A space is counted and appended separately, after the width check for
						// its chunk.
						width_buf += font.measureChar(' ');
						buffer.append(' ');
						
					}
					
					if ((theChar == '*') && (linefeed)) {
						
						lines.addElement(buffer.toString());
						buffer.setLength(0);
						width_buf = 0;
						
					}
					
					lastBound = idx + 1;
					
				}
				
			}

			lines.addElement(buffer.toString());
			buffer.setLength(0);
			
			int count = lines.size();
			wrapped = new String[count];
			
			for (int idx = 0; idx < count; ++idx) {
				wrapped[idx] = ((String) lines.elementAt(idx));
			}
			
		}

		return wrapped;
	}

	/**
	 * Forwards to the current level; the base onActivityResult does nothing.
	 */
	public static void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
		currentLevel.onActivityResult(requestCode, resultCode, data);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Sets the clip to the whole screen, undoing the current translation.
	 */
	public static void clipToScreen(CanvasPainter g) {
		// Negating the translation puts the clip's origin at the screen's top-left corner; the
		// height comes from the view rather than screenHeight.
		g.setClipBounds(-g.getTranslateX(), -g.getTranslateY(), screenWidth + 2, gameView.getHeight() + 2);
	}

	protected void onPaint(CanvasPainter g) {
	}

	protected void setTouchListener(GestureTracker manager) {
		gameView.touchListener = manager;
	}

	/**
	 * A null argument leaves that title unchanged, and an empty string clears it to null; the
	 * current level is reset so the change takes effect.
	 */
	public void setTitles(String title, String subtitle) {
		if (title != null)
			this.title = ((title.length() == 0) ? null : title);
		if (subtitle != null)
			this.subtitle = ((subtitle.length() == 0) ? null : subtitle);

		if (currentLevel == this) {
			reset();
		}
	}

	protected boolean hitTest(int x, int y, int x0, int y0, int width, int height) {
		// The box is half-open: with x0 = 10 and width = 5, x from 10 to 14 hits and 15 misses.
		return (x >= x0) && (x < (x0 + width)) && (y >= y0) && (y < (y0 + height));
	}

	/**
	 * The first matching row wins; its index goes to hitIndex and its fifth and sixth values are
	 * returned, which frame assigns to cursorY and cursorX.
	 */
	protected int[] findHitBox(int x, int y, int[][] hits) {
		for (int i = 0; i < hits.length; ++i) {
			if ((hitTest(x, y, hits[i][0], hits[i][1], hits[i][2], hits[i][3])) == true) {
				hitIndex = i;
				return new int[] { hits[i][4], hits[i][5] };
			}
		}
		return null;
	}

	protected void onPress(int x, int y) {
		touchPending = true;
		pressX = x;
		pressY = y;
	}

	protected void onRelease(int x, int y) {
	}

	protected void onDrag(int x, int y) {
	}

	/**
	 * Stores the raw code in cursorX and the mapped code in cursorY; on pause, frame passes these
	 * two back to onKeyUp.
	 */
	protected void onKeyDown(int keyCode, int gameKeyCode) {
		cursorX = keyCode;
		cursorY = gameKeyCode;
	}
	
	protected void onKeyUp(int keyCode, int gameKeyCode) {
	}

	protected void onSurfaceCreated() {
	}

	/**
	 * Deferred so that frame applies the size and calls onShow on the game thread.
	 */
	protected void onSurfaceChanged(int width, int height) {
		pendingWidth = width;
		pendingHeight = height;
		sizeChanged = true;
	}

	protected void onSurfaceDestroyed() {
	}

	protected void onShow() {
	}

	protected void onHide() {
	}

	protected void resetCursor() {
		cursorX = cursorY = 0;
	}

	protected void clearTouch() {
		touchPending = false;
		// Both coordinates become Integer.MIN_VALUE.
		pressX = (pressY = -2147483648);
	}

	protected int[][] getHitBoxes() {
		return hitBoxes;
	}

	/**
	 * Returning null ends the chain walked by run and switchLevel.
	 */
	protected Level nextLevel() throws IOException {
		return null;
	}

	protected void reset() {
		resetCursor();
	}

	@Override
	public void run() {
		Level level;
		Level levelItem;
		// The width stays 0 until the first surfaceChanged.
		while ((!gameView.isSurfaceReady())||(getScreenWidth()==0)) {
			System.out.println("Level.java: waiting surface " + "object being ready !!");
			try {
				Thread.sleep(100);
			} catch (Exception exc) {
			}
		} 

		state = 1;
		level = currentLevel;
		try {
			levelItem = level;
			do {
				levelItem.reset();
				currentLevel = levelItem;
				levelItem = levelItem.nextLevel();
			} while ((state != 0) && (levelItem != null));
			
			currentLevel = rootLevel;
		} catch (Throwable e) {
		} finally {
			// exitGame runs whether the chain ends normally or throws, so the process ends with
			// it.
			exitGame();
		}
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setSubLevel(Level level) {
		subLevel = level;
	}

	/**
	 * Runs one frame: handles pausing, pending touches and size changes,
	 * repaints and waits so that a frame lasts at least minFrameTime.
	 * Returns false once the game has stopped.
	 */
	public static boolean frame(long minFrameTime) {
		if (state == 0)
			return false;
		if (state == 2) {
			// Sends a key-up for the last recorded key, then reloads the current sound and pauses
			// MIDI while waiting in 200 ms steps; a sound whose loops value was 0 is played again
			// afterwards.
			currentLevel.onKeyUp(cursorX, cursorY);
			currentLevel.resetCursor();

			Sound sound = Sound.current;
			int soundLoops = 1;
			if (sound != null)
				soundLoops = Sound.current.loops;
			Sound.reloadCurrent();

			MidiPlayer.pauseAll();

			while (state == 2) {
				sleep(200L);
			}
			MidiPlayer.resumeAll();

			if ((sound != null) && (soundLoops == 0))
				try {
					sound.play(0);
				} catch (Exception ignored) {
				}
		}
		// Only one pending press is consumed per frame, and it is cleared whether or not a box
		// matched.
		if ((currentLevel.getHitBoxes() != null) && (currentLevel.touchPending)) {
			int[] m = currentLevel.findHitBox(pressX, pressY, currentLevel.getHitBoxes());
			if (m != null) {
				cursorY = m[0];
				cursorX = m[1];
			}
			currentLevel.clearTouch();
		}

		if (sizeChanged) {
			screenWidth = pendingWidth;
			screenHeight = pendingHeight;
			sizeChanged = false;
			currentLevel.onShow();
		}

		if (gameView.touchListener != null) {
			gameView.touchListener.checkPending(System.currentTimeMillis());
		}

		repaint();

		Thread.yield();

		long now = System.currentTimeMillis();
		// With minFrameTime 50 and 20 ms elapsed the frame sleeps 30 ms; with 10 and 3 ms elapsed
		// the 7 ms falls under the floor, so it sleeps 10 ms. The time is taken after sleeping, so
		// elapsed covers only the work since the last frame.
		long millis = minFrameTime - (now - lastFrameTime);
		if (millis > 10L)
			sleep(millis);
		else {
			sleep(10L);
		}

		lastFrameTime = System.currentTimeMillis();

		return true;
	}

	public static int randomInRange(int min, int max) {
		int n = random.nextInt();
		n = n < 0 ? -n : n;
		// For min 5 and max 8 the result is n % 3 + 5, one of 5 to 7.
		return n % (max - min) + min;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static int getState() {
		return state;
	}

	public static void repaint() {
		gameView.render();
	}

	public static boolean isAvailable() {
		return true;
	}

	public static TextMetrics getFont() {
		return font;
	}

	public static void exitGame() {
		// State 0 is set first so that running frame loops stop, then audio is stopped and the
		// process is killed.
		state = 0;
		Sound.reloadCurrent();
		MidiPlayer.stopAll();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
