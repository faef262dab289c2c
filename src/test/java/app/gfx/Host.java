/*
 * Building a Host installs silent media, sets the activity up, and creates the display surface
 * once the game view exists. The caller then sends input to Level.gameView with tap, drag, key and
 * touch, and lets time pass with idle or waitFor. Every wait goes through idle, which moves the
 * main looper and the game thread forward together. frame and saveFrame read the last posted
 * frame, and finish must come last, as it destroys the activity and stops the game's threads.
 */
package app.gfx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of a run under Robolectric: starts the activity, stands in for the display,
 * lets sound files play silently, and drives the game with taps, keys and waits.
 */
public class Host {
    public final ActivityController<? extends Activity> controller;
    /**
     * Taken at field initialisation, before the constructor sets the activity up, so the threads
     * the game starts are not in it.
     */
    private final java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();

    public <A extends Activity> Host(Class<A> activityClass) {
        // Every media source reports a 1000 ms duration and no preparation delay, so sound plays
        // without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(activityClass).setup();
        // Gives the game 50 ms before Level.gameView is read.
        idle(50);
        DisplaySurface surface = Shadow.extract(Level.gameView);
        // The surface takes the view's laid-out size.
        surface.create(Level.gameView.getWidth(), Level.gameView.getHeight());
    }

    /** The running screen, with the screen laid over it if there is one. */
    public static Level screen() {
        return Level.currentLevel;
    }

    public static String screenName() {
        Level level = Level.currentLevel;
        String name = level == null ? "none" : level.getClass().getSimpleName();
        // When a sub-screen is laid over the running one, both class names are joined as
        // "Outer+Inner".
        return level != null && level.subLevel != null ? name + "+" + level.subLevel.getClass().getSimpleName() : name;
    }

    /** Lets the game thread run for about the given time, keeping the main looper moving. */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // A do-while, so even idle(0) runs one step; each step advances the looper's clock by 20
        // ms and calls Level.sleep(20).
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Level.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    public void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Holds the press for 120 ms of idle before the release.
        idle(120);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** A press at the first point, a few moves, and a release at the second. */
    public void drag(int x1, int y1, int x2, int y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        // Five evenly spaced moves, with integer division: from 0,0 to 100,50 they land at 20,10,
        // then 40,20, and so on up to 100,50.
        for (int i = 1; i <= 5; i++) {
            idle(40);
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
        }
        idle(40);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    public void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        Level.gameView.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatch returns.
        event.recycle();
    }

    public void key(int keyCode) {
        Level.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        idle(80);
        Level.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Waits until the running screen is of the given class, or the time is up. */
    public boolean waitFor(Class<? extends Level> screenClass, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (screenClass.isInstance(Level.currentLevel)) {
                return true;
            }
            idle(50);
        }
        // One last check after the deadline, so a screen that appeared during the final idle still
        // counts.
        return screenClass.isInstance(Level.currentLevel);
    }

    public Bitmap frame() {
        DisplaySurface surface = Shadow.extract(Level.gameView);
        return surface.lastFrame();
    }

    public void saveFrame(File file) throws Exception {
        // Creates the parent folders first; the PNG is written at quality 100.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Ends the activity, and the game thread with it, as the device ends the process. */
    @SuppressWarnings("deprecation")
    public void finish() {
        // Steps the activity through pause, stop and destroy, then idles 300 ms.
        controller.pause().stop().destroy();
        idle(300);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Only threads started since this Host was made and named with the default "Thread-"
            // prefix are stopped, each joined for up to 2 s.
            if (!before.contains(t) && t.getName().startsWith("Thread-")) {
                t.stop();
                try { t.join(2000); } catch (InterruptedException e) { }
            }
        }
    }
}
