/*
 * Animates 14 sparks through one BrushRenderer. Each update moves every spark's frame index,
 * wrapping from 14 back to 0, and re-rolls its x jitter and y jitter. It also adds gravity to a
 * running y offset. draw places each spark at the given origin plus these three offsets. reset and
 * start zero only the running y offsets.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;

public class SparkEffect {

    public SparkEffect() {
        size = 14;
        wind = new BrushRenderer(this);
        wind.setOffsets(new int[]{
            1, 2, 3, 5, 4, 3, 2, 2, 1, 1, 1, 0, 0, 0
        });
        offsetsY = new int[size];
        offsetsX = new int[size];
        speeds = new int[size];
        frames = new int[size];
    }

    public void resetOffsets() {
        for (int i = 0; i < size; i++) {
            offsetsY[i] = 0;
        }
    }

    public void reset() {
        resetOffsets();
    }

    public void start() {
        resetOffsets();
    }

    public void setWind(int i) {
        wind.setColor(i);
    }

    /**
     * Each spark gets two randomInRange(-amplitude, amplitude) draws per call. With gravity 2, a
     * spark's running y offset reaches 10 after five updates.
     */
    public void update(int amplitude, int gravity) {
        for (int i = 0; i < size; i++) {
            frames[i]++;
            if (frames[i] > 14) {
                frames[i] = 0;
            }
            for (int j = 0; j < 1; j++) {
                offsetsX[i] = Level.randomInRange(-amplitude, amplitude);
                speeds[i] = Level.randomInRange(-amplitude, amplitude);
            }

            offsetsY[i] += gravity;
        }

    }

    public void draw(CanvasPainter g, int xOffset, int yOffset) {
        for (int i = 0; i < size; i++) {
            wind.drawIndexed(g, frames[i], offsetsX[i] + xOffset,
                    (yOffset + speeds[i]) + offsetsY[i]);
        }

    }
    public final int size;
    BrushRenderer wind;
    int offsetsY[];
    int offsetsX[];
    int speeds[];
    int frames[];

}
