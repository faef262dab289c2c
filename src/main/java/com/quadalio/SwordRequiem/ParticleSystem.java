/*
 * Keeps a burst of particles as parallel arrays of offset, velocity and alpha around a drawing
 * point. update moves each particle while its alpha counts down to zero, render draws the
 * particles relative to the given point, and reset re-randomises them for reuse.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import render.Drawing;

public class ParticleSystem {

	int count;
	int imageId;
	byte[] alpha;
	byte[] dx;
	byte[] dy;
	short[] xPos;
	short[] yPos;
	
	public ParticleSystem(int particleCount, int imageId) {
		count = particleCount;
		this.imageId = imageId;
		alpha = new byte[count];
		for(int i = 0; i < count; i++) alpha[i] = (byte) Level.randomInRange(10, 50);
		dx = new byte[count];
		for(int i = 0; i < count; i++) dx[i] = (byte) Level.randomInRange(-5, 5);
		dy = new byte[count];
		for(int i = 0; i < count; i++) dy[i] = (byte) Level.randomInRange(-5, 5);
		xPos = new short[count];
		for(int i = 0; i < count; i++) xPos[i] = (short) Level.randomInRange(-10, 10);
		yPos = new short[count];
		for(int i = 0; i < count; i++) yPos[i] = (short) Level.randomInRange(-10, 10);
	}

	public void reset() {
		for(int i = 0; i < count; i++) alpha[i] = (byte) Level.randomInRange(10, 50);
		for(int i = 0; i < count; i++) dx[i] = (byte) Level.randomInRange(-5, 5);
		for(int i = 0; i < count; i++) dy[i] = (byte) Level.randomInRange(-5, 5);
		for(int i = 0; i < count; i++) xPos[i] = (short) Level.randomInRange(-10, 10);
		for(int i = 0; i < count; i++) yPos[i] = (short) Level.randomInRange(-10, 10);
	}

	public void render(CanvasPainter g, int x, int y) {
		for(int i = 0; i < count; i++) {
			// Step and pulse both come from alpha, so a particle's look changes as it fades; alpha
			// 35 gives step 4. imageId is passed as the colour.
			Drawing.setStep(alpha[i]/10+1);
			Drawing.setColor(g, imageId);
			Drawing.setPulse(alpha[i]);
			Drawing.drawMarker(g, x + xPos[i], y + yPos[i]);
		}
	}

	public void update() {
		for(int i = 0; i < count; i++) {
			// A particle stops moving once its alpha reaches 0.
			if(alpha[i] > 0) {
				xPos[i] += dx[i];
				yPos[i] += dy[i];
				alpha[i]--;
			}
		}
	}

}
