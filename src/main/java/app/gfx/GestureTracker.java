/*
 * Turns a stream of pointer actions into gesture callbacks on a PointerListener: presses, drags,
 * flings, double taps, and delayed show-press and long-press events. onTouchEvent takes action
 * codes 0 to 3 and records each point in a ten-slot sample window. It also moves a set of flags
 * that decide which callback the next action or timer check fires. checkPending must be called
 * repeatedly with the current time so that the timed events can fire; it and setCallback read and
 * clear the same flags as onTouchEvent. The three pending flags are static, so every
 * GestureTracker instance shares them.
 */
package app.gfx;

public class GestureTracker {

    private PointerListener callback;
    /**
     * Last point reported through onDrag, or else the press point; drag deltas are measured from
     * here.
     */
    private float lastX;
    private float lastY;
    boolean hasLastPoint;
    long downTime;
    int downX;
    int downY;
    /**
     * Stays true until the pointer strays past the hold slop from the press point; a second press
     * can count as a double tap only while this holds.
     */
    private boolean inTapRange;
    /**
     * True from the press until the pointer first leaves the tap slop; while it is true, a release
     * counts as a tap through onHover rather than a fling check.
     */
    private boolean tapStarted;
    /**
     * Set when a double tap is detected; it makes the following moves and the release report
     * onCancel, and release or cancel clears it.
     */
    private boolean multiTouch;
    boolean wasTapped;
    long lastUpTime;

    /**
     * Window of the last ten points; a zero timestamp marks an unused slot, which computeVelocity
     * relies on to count samples.
     */
    long[] timestamps;
    float[] xs;
    float[] ys;
    int sampleCount;
    float velocityX;

    float velocityY;
    /**
     * Squared distances, compared against squared offsets so no square root is needed: 25 px for a
     * drag to start and 100 px for a double tap's second press.
     */
    private int tapSlopSquared;

    private int moveSlopSquared;
    int upX;
    int upY;
    private int minFlingVelocity;
    private int maxVelocity;
    int state;
    private boolean isDown;
    private boolean skipNextTap;
    private boolean longPressEnabled;
    private static final int DEFAULT_TAP_SLOP = 25;
    private static final int DEFAULT_MOVE_SLOP = 100;
    private static final int CLICK_TIMEOUT_MS = 300;
    /**
     * A 20 px radius, smaller than the 25 px tap slop, so a move of 22 px (484) leaves tap range
     * without yet starting a drag.
     */
    private int holdSlopSquared = 400;
    /**
     * Set on down and cleared by up, drag, cancel or setCallback; checkPending fires onShowPress
     * once it outlives 113 ms after down.
     */
    private static boolean longPressPending;
    private static boolean singleTapPending;
    private static boolean clickPending;

    /**
     * Ten entries each, the window size that addSample and computeVelocity assume.
     */
    public GestureTracker() {
        this.timestamps = new long[10];
        this.xs = new float[10];
        this.ys = new float[10];
        this.resetThresholds();
    }

    /**
     * Runs when a press outlasts the single-tap timeout: it reports onPress and sets skipNextTap
     * so that the coming release fires nothing.
     */
    private void cancelClick(int x, int y) {
        clickPending = false;
        skipNextTap = true;
        this.callback.onPress(x, y);
    }

    /**
     * Accepts the second press only while still in tap range, within 300 ms of the previous
     * release and closer than 100 px to the previous press point; for example, 60 px right and 80
     * px down gives 10000, which is not below 10000, so the test fails.
     */
    private boolean isDoubleTap(int x1, int y1, long ts1, int x2, int y2, long ts2) {
        if(!this.inTapRange) {
            return false;
        } else {
            long elapsed = ts2 - ts1;
            if(elapsed > CLICK_TIMEOUT_MS) {
                return false;
            } else {
                int dx = x1 - x2;
                int dy = y1 - y2;
                return dx * dx + dy * dy < moveSlopSquared;
            }
        }
    }

    private void resetThresholds() {
        this.longPressEnabled = true;
        this.minFlingVelocity = 50;
        this.maxVelocity = 4000;
        this.tapSlopSquared = DEFAULT_TAP_SLOP * DEFAULT_TAP_SLOP;
        this.moveSlopSquared = DEFAULT_MOVE_SLOP * DEFAULT_MOVE_SLOP;
    }

    public void clearSamples() {
        for(int i = 0; i < this.sampleCount; ++i) {
            this.xs[i] = 0.0F;
            this.ys[i] = 0.0F;
            this.timestamps[i] = 0L;
        }

        this.sampleCount = 0;
    }

    /**
     * Counts samples up to the first zero timestamp and leaves out the newest when there are more
     * than three. Each later sample's offset from the first, divided by its time gap and scaled by
     * units, gives a velocity. For example, with units 1000 and samples x=0 at 0 ms, x=20 at 10 ms
     * and x=30 at 20 ms, the steps give 2000 and 1500, averaged to 1750 px/s. Samples sharing the
     * first timestamp are skipped, and the results are clamped to plus or minus maxVelocity.
     */
    public void computeVelocity(int units, float maxVelocity) {
        float[] xVel = this.xs;
        float[] yVel = this.ys;
        long[] timestamps = this.timestamps;
        float vx = 0.0F;
        float vy = 0.0F;
        float baseX = xVel[0];
        float baseY = yVel[0];
        long baseTime = timestamps[0];

        int numSamples;
        for(numSamples = 0; numSamples < 10 && timestamps[numSamples] != 0L; ++numSamples) {
            ;
        }

        if(numSamples > 3) {
            numSamples -= 1;
        }

        // Velocities relative to the first sample, smoothed by averaging with the running value
        float sampleVelocity;
        for(int i = 1; i < numSamples; ++i) {
            int duration = (int)(timestamps[i] - baseTime);
            if(duration != 0) {
                sampleVelocity = (xVel[i] - baseX) / (float)duration * (float)units;
                if(vx == 0.0F) {
                    vx = sampleVelocity;
                } else {
                    vx = (vx + sampleVelocity) * 0.5F;
                }

                sampleVelocity = (yVel[i] - baseY) / (float)duration * (float)units;
                if(vy == 0.0F) {
                    vy = sampleVelocity;
                } else {
                    vy = (vy + sampleVelocity) * 0.5F;
                }
            }
        }

        if(vx < 0.0F) {
            this.velocityX = Math.max(vx, -maxVelocity);
        } else {
            this.velocityX = Math.min(vx, maxVelocity);
        }

        if(vy < 0.0F) {
            this.velocityY = Math.max(vy, -maxVelocity);
        } else {
            this.velocityY = Math.min(vy, maxVelocity);
        }

    }

    /**
     * When all ten slots are full, shifts every entry down one place to drop the oldest before
     * appending, so the arrays stay in time order.
     */
    public void addSample(int x, int y, long timeMs) {
        if(this.sampleCount == 10) {
            System.arraycopy(this.xs, 1, this.xs, 0, 9);
            System.arraycopy(this.ys, 1, this.ys, 0, 9);
            System.arraycopy(this.timestamps, 1, this.timestamps, 0, 9);
            --this.sampleCount;
        }

        this.xs[this.sampleCount] = (float)x;
        this.ys[this.sampleCount] = (float)y;
        this.timestamps[this.sampleCount] = timeMs;
        ++this.sampleCount;
    }

    /**
     * currentTime must come from the same clock as the System.currentTimeMillis used in
     * onTouchEvent. Timeouts count from the press: after 613 ms a still-pending single tap goes to
     * cancelClick, and after 300 ms a pending click fires onLongPress, but only once the pointer
     * is up.
     */
    public void checkPending(long currentTime) {
        short LONGPRESS_TIMEOUT = 113;
        short TAP_TIMEOUT = 500;
        if(longPressPending && currentTime > this.downTime + (long)LONGPRESS_TIMEOUT) {
            longPressPending = false;
            this.callback.onShowPress(this.downX, this.downY);
        }

        if(singleTapPending && currentTime > this.downTime + (long)LONGPRESS_TIMEOUT + (long)TAP_TIMEOUT) {
            singleTapPending = false;
            this.cancelClick(this.downX, this.downY);
        }

        if(clickPending && currentTime > this.downTime + CLICK_TIMEOUT_MS) {
            clickPending = false;
            if(this.callback != null && !this.isDown) {
                this.callback.onLongPress(this.downX, this.downY);
            }
        }

    }

    /**
     * Clears the shared pending flags so that no timed event from an earlier press fires on the
     * new listener.
     */
    public synchronized void setCallback(PointerListener callback) {
        this.callback = callback;
        longPressPending = false;
        singleTapPending = false;
        clickPending = false;
    }

    /**
     * Every action, release and cancel included, is first appended as a velocity sample. The
     * method returns whether any callback reported handling the event; callbacks joined with |=
     * all run, even after one returns true.
     */
    public boolean onTouchEvent(int action, int x, int y) {
        long now = System.currentTimeMillis();
        this.addSample(x, y, now);
        boolean handled = false;
        int slopX;
        int slopY;
        int slopDistance;
        switch(action) {
        case 0:
            // A click left pending by the previous press is consumed here either way. This press
            // becomes a double tap only when that click was pending and isDoubleTap agrees;
            // otherwise it starts a new pending click.
            if(this.callback != null) {
                boolean hasPendingClick = clickPending;
                if(hasPendingClick) {
                    clickPending = false;
                }

                if(this.hasLastPoint && this.wasTapped && hasPendingClick && this.isDoubleTap(this.downX, this.downY, this.lastUpTime, x, y, now)) {
                    this.multiTouch = true;
                    handled |= this.callback.onDoubleTap(x, y);
                    handled |= this.callback.onCancel(x, y);
                } else {
                    clickPending = true;
                }
            }

            this.lastX = (float)x;
            this.lastY = (float)y;
            this.hasLastPoint = true;
            this.downX = x;
            this.downY = y;
            this.downTime = now;
            this.tapStarted = true;
            this.inTapRange = true;
            this.isDown = true;
            this.skipNextTap = false;
            // The single-tap timeout is armed only while longPressEnabled is set, which
            // resetThresholds turns on.
            if(this.longPressEnabled) {
                singleTapPending = true;
            }

            longPressPending = true;
            break;
        case 1:
            this.isDown = false;
            // The first matching case wins: a double-tap sequence, then a press already reported
            // by cancelClick, then an unmoved tap, and otherwise a fling check.
            if(this.multiTouch) {
                handled |= this.callback.onCancel(x, y);
            } else if(this.skipNextTap) {
                clickPending = false;
                this.skipNextTap = false;
            } else if(this.tapStarted) {
                handled |= this.callback.onHover(x, y);
            } else {
                // Units of 1000 turn pixels per millisecond into pixels per second; a fling needs
                // more than 50 px/s on either axis.
                this.computeVelocity(1000, (float)this.maxVelocity);
                float velocityX = this.velocityX;
                float velocityY = this.velocityY;
                if(Math.abs(velocityX) > this.minFlingVelocity || Math.abs(velocityY) > minFlingVelocity) {
                    handled = this.callback.onFling(this.downX, this.downY, x, y, velocityY, velocityX);
                }
            }

            // Kept for the next press's double-tap test; outside the skipNextTap path,
            // clickPending stays set so that checkPending can still fire it.
            this.wasTapped = true;
            this.lastUpTime = now;
            this.upX = x;
            this.upY = y;
            this.state = 1;
            this.clearSamples();
            this.multiTouch = false;
            longPressPending = false;
            singleTapPending = false;
            break;
        case 2:
            // Deltas are the previous point minus the current one, so moving right or down gives
            // negative values.
            float deltaX = this.lastX - (float)x;
            float deltaY = this.lastY - (float)y;
            if(this.multiTouch) {
                handled |= this.callback.onCancel(x, y);
            } else if(this.tapStarted) {
                slopX = x - this.downX;
                slopY = y - this.downY;
                slopDistance = slopX * slopX + slopY * slopY;
                // Crossing the tap slop reports the first drag and cancels every timed event for
                // this press.
                if(slopDistance > this.tapSlopSquared) {
                    handled = this.callback.onDrag(this.downX, this.downY, deltaX, deltaY);
                    this.lastX = (float)x;
                    this.lastY = (float)y;
                    this.tapStarted = false;
                    clickPending = false;
                    longPressPending = false;
                    singleTapPending = false;
                }

                if(slopDistance > this.holdSlopSquared) {
                    this.inTapRange = false;
                }
            } else {
                // Once dragging has started, each move of at least one pixel reports a delta and
                // advances the reference point, so each report covers only the motion since the
                // previous one.
                if(Math.abs(deltaX) >= 1.0F || Math.abs(deltaY) >= 1.0F) {
                    handled = this.callback.onDrag(this.downX, this.downY, deltaX, deltaY);
                    this.lastX = (float)x;
                    this.lastY = (float)y;
                }
            }
            break;
        case 3:
            // Cancel drops all pending events and samples without calling the listener.
            longPressPending = false;
            singleTapPending = false;
            clickPending = false;
            this.clearSamples();
            this.multiTouch = false;
            this.isDown = false;
            if(this.skipNextTap) {
                this.skipNextTap = false;
            }
        }

        return handled;
    }
}
