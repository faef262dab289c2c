package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

/**
 * A rectangular touch area that is active while the last point given to it lies inside.
 */
public class HitRegion {
	int left, top;
	int width, height;
	
	boolean active;
	
	void render(CanvasPainter g){}

	void set(int left, int top, int width, int height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}
	
	boolean isActive() {
		return active;
	}
	
	//returns true if the point is inside this region
	boolean contains(int eventX, int eventY) {
		return ShapeRenderer.rectsIntersect(eventX, eventY, left, top, left + width, top + height);
	}

	void deactivate() {
		active = false;
	}
	//activates/deactivates the region based on the given point, returns true if active
	boolean updateActive(int eventX, int eventY) {
		// This stores the result of contains and returns it, so a point outside also deactivates
		// the region.
		return active = contains(eventX, eventY);
	}

	void activate() {
		active = true;
	}
}
