package app.gfx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device's display surface (Robolectric's holder never creates a surface): a
 * holder whose canvas draws on a bitmap of the surface size, which keeps the last posted frame.
 */
@Implements(SurfaceView.class)
public class DisplaySurface extends ShadowSurfaceView {
    private final Holder holder = new Holder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** Creates the surface at the given size and tells the callbacks, as a device does after layout. */
    public void create(int width, int height) {
        synchronized (holder) {
            holder.drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            holder.posted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            holder.canvas = new Canvas(holder.drawing);
        }
        for (SurfaceHolder.Callback c : new ArrayList<>(holder.callbacks)) {
            c.surfaceCreated(holder);
            c.surfaceChanged(holder, 1, width, height);
        }
    }

    /** A copy of the last frame the game posted. */
    public Bitmap lastFrame() {
        synchronized (holder) {
            return holder.posted.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    static class Holder implements SurfaceHolder {
        final List<Callback> callbacks = new ArrayList<>();
        Bitmap drawing;
        Bitmap posted;
        /** One canvas kept for the surface's life, so none is freed while a game thread draws on it. */
        Canvas canvas;
        /** Held from lockCanvas to unlockCanvasAndPost, as a device's surface is, so two threads never draw at once. */
        final ReentrantLock drawLock = new ReentrantLock();

        @Override public void addCallback(Callback callback) { callbacks.add(callback); }
        @Override public void removeCallback(Callback callback) { callbacks.remove(callback); }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Canvas lockCanvas() { return lockCanvas(null); }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, drawing.getWidth(), drawing.getHeight()); }
        @Override public Surface getSurface() { return null; }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            drawLock.lock();
            synchronized (this) {
                if (canvas == null) drawLock.unlock();
                else canvas.restoreToCount(1);
                return canvas;
            }
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            if (canvas != null && drawLock.isHeldByCurrentThread()) {
                new Canvas(posted).drawBitmap(drawing, 0, 0, null);
                drawLock.unlock();
            }
        }
    }
}
