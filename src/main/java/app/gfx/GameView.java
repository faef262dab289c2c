/*
 * Android surface view that paints the active Level and feeds it input. The surface callbacks set
 * surfaceReady and copy the surface size into Level's static screen fields. render locks the
 * canvas, fills the background unless the level's color is -1, paints the sub-level chain
 * innermost first and then the current level, and posts the canvas. Key events reach
 * Level.currentLevel with both the raw and the mapped code. Touches go first to the optional
 * touchListener and then to the level's press, drag and release handlers. Every handler
 * dereferences Level.currentLevel, which Level.attach sets right after constructing this view.
 */
package app.gfx;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	public static String tagPrefix = "";
	public static String tagSuffix = "";

	/**
	 * Set through Level.setTouchListener; it sees every touch before the level does, and
	 * Level.frame calls its checkPending once per frame.
	 */
	public GestureTracker touchListener;

	/**
	 * Taken at field initialisation, so the constructor body can register this view as the
	 * holder's callback.
	 */
	private SurfaceHolder holder = getHolder();
	private CanvasPainter graphics;
	/**
	 * True only between surfaceCreated and surfaceDestroyed; Level.run polls it through
	 * isSurfaceReady before starting its level chain.
	 */
	private boolean surfaceReady;

	/**
	 * Focusable in touch mode, so key events keep arriving after the user has touched the screen.
	 */
	GameView(Context context) {
		super(context);
		holder.addCallback(this);

		setFocusable(true);
		setFocusableInTouchMode(true);

		this.graphics = new CanvasPainter();
	}

	/**
	 * Recurses to the deepest sub-level before painting, so each parent paints over its child; for
	 * current → A → B the order is B, A, then current in render.
	 */
	private void drawLevel(CanvasPainter g, Level levelItem) {
		if (levelItem.subLevel != null) {
			drawLevel(g, levelItem.subLevel);
		}
		levelItem.onPaint(g);
	}
	
	/** Passes the handled key codes through unchanged; all others become 0. */
	public int mapKeyCode(int keyCode) {
		int gameKeyCode = 0;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			gameKeyCode = KeyEvent.KEYCODE_BACK;
			break;
		case KeyEvent.KEYCODE_MENU:
			gameKeyCode = KeyEvent.KEYCODE_MENU;
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			gameKeyCode = KeyEvent.KEYCODE_DPAD_UP;
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			gameKeyCode = KeyEvent.KEYCODE_DPAD_CENTER;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			gameKeyCode = KeyEvent.KEYCODE_DPAD_DOWN;
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			gameKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			gameKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
			break;
		case KeyEvent.KEYCODE_STAR:
			gameKeyCode = KeyEvent.KEYCODE_STAR;
			break;
		case KeyEvent.KEYCODE_POUND:
			gameKeyCode = KeyEvent.KEYCODE_POUND;
			break;
		}
		// Any code outside the listed cases, for example a volume key, yields 0, so levels receive
		// 0 as the game key.
		return gameKeyCode;
	}

	public void render() {

		// lockCanvas can return null when the surface is not valid, which is why finally unlocks
		// only a non-null canvas.
		Canvas canvas = holder.lockCanvas();
		try {
			
			if (!surfaceReady) {
				android.util.Log.d("GameCanvas", "surface not ready!");
				Thread.sleep(100);
				return;
			}
			
			graphics.setCanvas(canvas);
			
			// A backgroundColor of -1 skips the fill; LoadingScreen sets -1 and clears the screen
			// itself.
			if (Level.currentLevel.backgroundColor != -1) {
				graphics.setClipBounds(0, 0, Level.screenWidth, Level.screenHeight);
				graphics.setColor(Level.currentLevel.backgroundColor);
				graphics.fillRect(0, 0, Level.screenWidth, Level.screenHeight);
			}
			graphics.setTextStyle(Level.font);
			
			if (Level.currentLevel.subLevel != null) {
				drawLevel(graphics, Level.currentLevel.subLevel);
			}
			
			Level.currentLevel.onPaint(graphics);
		} catch (Exception ex) {
			ex.toString();
		} finally {
			if (canvas != null) {
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}

	public boolean isSurfaceReady() {
		return surfaceReady;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		android.util.Log.d("onKeyDown()", "KeyEvent info: " + event.toString());
		
		int gameKeyCode = 0;
		try {
			gameKeyCode = mapKeyCode(keyCode);
		} catch (Exception exc) {
		}
		Level.currentLevel.onKeyDown(keyCode, gameKeyCode);
		
		// Returning true consumes only BACK and MENU, so the system does not act on them; other
		// keys stay unhandled for the framework.
		return ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_MENU)) ? true : false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		android.util.Log.d("onKeyUp()", "KeyEvent info: " + event.toString());
		
		int gameKeyCode = 0;
		try {
			gameKeyCode = mapKeyCode(keyCode);
		} catch (Exception exc) {
		}
		Level.currentLevel.onKeyUp(keyCode, gameKeyCode);
		
		return ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_MENU)) ? true : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (touchListener != null) {
			touchListener.onTouchEvent(event.getAction(), (int) event.getX(), (int) event.getY());
		}

		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Level.currentLevel.onPress(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			Level.currentLevel.onDrag(x, y);
			break;
		case MotionEvent.ACTION_UP:
			Level.currentLevel.onRelease(x, y);
			break;
		// Actions other than down, move and up, such as ACTION_CANCEL, return false and never
		// reach the level.
		default:
			return false;
		}
		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Screen size is written here directly, and the level's onSurfaceChanged also records it
		// as a pending size for frame to apply.
		Level.screenWidth = width;
		Level.screenHeight = height;
		Level.currentLevel.onSurfaceChanged(width, height);
		android.util.Log.d("GameCanvas", "surfaceChanged()");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceReady = true;
		Level.currentLevel.onSurfaceCreated();
		android.util.Log.d("GameCanvas", "surfaceCreated()");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
		Level.currentLevel.onSurfaceDestroyed();
		android.util.Log.d("GameCanvas", "surfaceDestroyed()");
	}

}
