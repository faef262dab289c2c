/*
 * Computes scroll positions over time and exposes them through getCurrX and getCurrY. Two kinds of
 * motion are handled: kind 0, set up by startScroll, eases from start to start plus delta along an
 * exponential curve or an optional Interpolator; kind 1 moves at a set velocity slowed by friction
 * and clamped to min/max bounds. A caller starts a scroll, then calls computeScroll once per frame
 * and reads the current position until computeScroll returns false.
 */
package com.quadalio.SwordRequiem;

import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

public class FlingScroller {
    private int scrollType;
    private int startX;
    private int startY;
    private int finalX;
    private int finalY;
    private int minX;
    private int maxX;
    private int minY;
    private int maxY;
    private int currX;
    private int currY;
    private long startTime;
    private int duration;
    private float invDuration;
    private float deltaX;
    private float deltaY;
    private float splineScale;
    /**
     * Multiplier applied to the raw curve so that splineInterpolate(1) comes out at 1; startScroll
     * sets it.
     */
    private float splineNorm;

    private boolean finished;
    private Interpolator interpolator;
    private float velocity;
    private float scaleX = 0.0F;
    /**
     * Direction weights for the fling distance: by default all of it goes to y and none to x.
     */
    private float scaleY = 1.0F;
    private float deceleration = 0.0F;

    public FlingScroller() {
        float ppi = 160.0F;
        // Friction-based deceleration used by the fling branch. Density is fixed at 160 rather
        // than read from the device, so the rate is the same on every screen.
        this.deceleration = (385.826F * ppi * ViewConfiguration.getScrollFriction());
    }

    /**
     * Maps the time fraction to a progress value. The curve is scaled by splineScale, rises along
     * x - (1 - e^-x) below 1, and approaches 1 above it. The result is multiplied by splineNorm.
     */
    private float splineInterpolate(float fraction) {
        float x = splineScale * fraction;
        float startY;
        float endY;
        if (x < 1.0F) {
            startY = (float) Math.exp(-x);
            endY = x - (1.0F - startY);
        } else {
            startY = (float) Math.exp(1.0F - x);
            endY = (1.0F - startY) * (1.0F - 0.36787945F) + 0.36787945F;
        }
        return endY * splineNorm;
    }

    public final int getCurrX() {
        return this.currX;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean startScroll(int startX, int startY, int dx, int dy, int duration) {
        this.scrollType = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime = System.currentTimeMillis();
        this.startX = startX;
        this.startY = startY;
        this.finalX = (startX + dx);
        this.finalY = (startY + dy);
        this.deltaX = dx;
        this.deltaY = dy;
        // A duration of 0 gives an infinite inverse. That is harmless, because computeScroll then
        // takes the snap-to-end branch on its first call.
        this.invDuration = (1.0F / this.duration);
        this.splineScale = 8.0F;
        // splineNorm must be 1 during the next call so that the call returns the raw curve value.
        // With splineScale 8 it returns (1 - e^-7)·(1 - 0.36787945) + 0.36787945 ≈ 0.99942, so the
        // norm becomes about 1.00058 and a full fraction lands exactly on the target.
        this.splineNorm = 1.0F;


        this.splineNorm = (1.0F / splineInterpolate(1.0F));
        return true;
    }

    public final int getCurrY() {
        return this.currY;
    }

    /**
     * Returns true on every call until the scroll has finished, including the call that finishes
     * it, so the caller always sees the final position once. After that it returns false without
     * moving anything.
     */
    public boolean computeScroll() {
        if (this.finished) {
            return false;
        }
        int timePassed = (int) (System.currentTimeMillis() - this.startTime);

        if (timePassed < this.duration) {
            switch (this.scrollType) {
                case 0:
                    float sc = timePassed * this.invDuration;


                    float coef = this.interpolator == null ? splineInterpolate(sc) : this.interpolator.getInterpolation(sc);




                    this.currX = (this.startX + Math.round(coef * this.deltaX));
                    this.currY = (this.startY + Math.round(coef * this.deltaY));
                    // Because positions are rounded, a short scroll can reach its target before
                    // time runs out and finish early.
                    if ((this.currX == this.finalX) && (this.currY == this.finalY)) {
                        this.finished = true;
                    }
                    break;
                case 1:
                    float timePassedSeconds = timePassed / 1000.0F;

                    // Distance is v·t - d·t²/2. For example, v = 1000 px/s at t = 0.5 s gives 500
                    // - 0.125·d pixels. The distance is then split by scaleX and scaleY, and each
                    // axis is kept within its min/max bounds.
                    float distance = this.velocity * timePassedSeconds - this.deceleration * timePassedSeconds * timePassedSeconds / 2.0F;
                    this.currX = (this.startX + Math.round(distance * this.scaleX));

                    this.currX = Math.min(this.currX, this.maxX);
                    this.currX = Math.max(this.currX, this.minX);

                    this.currY = (this.startY + Math.round(distance * this.scaleY));
                    this.currY = Math.min(this.currY, this.maxY);
                    this.currY = Math.max(this.currY, this.minY);

                    if ((this.currX == this.finalX) && (this.currY == this.finalY)) {
                        this.finished = true;
                    }
                    break;
            }
        } else {
            this.currX = this.finalX;
            this.currY = this.finalY;
            this.finished = true;
        }
        return true;
    }
}
