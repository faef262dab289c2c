package app.gfx;

/**
 * A component that drives a frame-based animation on a background thread.
 * Each update increments the frame counter up to the frame limit, while
 * the thread repaints at a fixed delay.
 */
public class AnimationThread extends LoadingScreen implements Runnable {

    protected int frame2;
    protected Thread thread;
    protected Overlay listener;
    protected Level game;
    protected volatile boolean running;
    protected int frameLimit;
    protected int delay;
    protected boolean active2;

    /**
     * @param level      The game level.
     * @param priority   Frame limit, also passed to the superclass.
     * @param ovl        The overlay to drive.
     */
    public AnimationThread(Level level, int priority, Overlay ovl) {
        super(level, priority);
        this.game = level;
        setFrameLimit(priority);
        this.frame2 = 0;
        this.delay = 100;
        this.running = false;
        this.active2 = false;
        setListener(ovl);
    }

    /**
     * Start the animation thread.
     */
    public void advance() {
        try {
            this.frame2 = 0;
            this.running = true;
            this.active2 = true;
            this.thread = new Thread(this);
            this.thread.start();
            if (this.listener != null) {
                this.listener.onShow();
            }
        } catch (Exception e) {
        }
    }

    public void setFrameLimit(int limit) {
        this.frameLimit = limit;
    }

    @Override
    public void draw(CanvasPainter cp) {
        if (this.listener != null) {
            this.listener.drawOverlay(cp, this.frameLimit, this.frame2);
        }
    }

    public void setListener(Overlay ovl) {
        this.listener = ovl;
    }

    @Override
    public void update(Object arg) {
        // The frame counter advances only while running and never goes past frameLimit.
        if (this.running) {
            this.frame2++;
            if (this.frame2 > this.frameLimit) {
                this.frame2 = this.frameLimit;
            }
        }
    }

    /**
     * The method blocks, polling every 10 ms, until the thread exits, and the overlay is hidden
     * only after that. It must follow advance(), or thread is null.
     */
    public void stop() {
        this.running = false;
        while (this.thread.isAlive()) {
            Level.sleep(10L);
        }
        this.active2 = false;
        if (this.listener != null) {
            this.listener.onHide();
        }
    }

    /**
     * Sleeps for whatever is left of the delay after the repaint, so frames are spaced about delay
     * ms apart. A repaint that takes longer than the delay gets no sleep.
     */
    protected void tick() {
        long start = System.currentTimeMillis();
        Level.repaint();
        long elapsed = System.currentTimeMillis() - start;
        if (this.delay - elapsed > 0) {
            try {
                Thread.sleep(this.delay - elapsed);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void run() {
        while (this.running) {
            tick();
        }
        // After stopping, one last repaint runs with the counter pinned at frameLimit, so the
        // final frame is drawn, and the overlay is then destroyed.
        this.frame2 = this.frameLimit;
        tick();
        if (this.listener != null) {
            this.listener.onDestroy();
        }
    }
}
