/*
 * Draws an overlay of a black panel with a fixed image and, below it, one of four label images
 * that changes on every draw, cycling in order and wrapping after the fourth. onShow, onHide and
 * onDestroy do nothing.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Overlay;

public class TitleScreen2 implements Overlay {

	int counter = 0;
	/**
	 * Index 0 to 3 of the label image drawn next.
	 */
	int frame = 0;
	private final short iconX  = 54;
	private final short iconY = 69;
	private final short labelX = 58;
	private final short labelY = 172;

	@Override
	public void drawOverlay(CanvasPainter g, int w, int h) {
		g.setColor(0x000000);
		g.fillRect(ShapeRenderer.centerOffsetX,ShapeRenderer.offsetY, 640-150, 480-160);
		
		g.drawImage(ResourceManager.getInstance().getImageSilent(
				111), ShapeRenderer.centerOffsetX + iconX, ShapeRenderer.offsetY + iconY, 0);
		
		// frame selects image 112 to 115 and then advances, so successive draws show 112, 113,
		// 114, 115, then 112 again.
		switch(frame) {
		case 0:
			g.drawImage(ResourceManager.getInstance().getImageSilent(
			112), ShapeRenderer.centerOffsetX + labelX, ShapeRenderer.offsetY + labelY, 0);
			break;
		case 1:
			g.drawImage(ResourceManager.getInstance().getImageSilent(
			113), ShapeRenderer.centerOffsetX + labelX, ShapeRenderer.offsetY + labelY, 0);
			break;
		case 2:
			g.drawImage(ResourceManager.getInstance().getImageSilent(
			114), ShapeRenderer.centerOffsetX + labelX, ShapeRenderer.offsetY + labelY, 0);
			break;
		case 3:
			g.drawImage(ResourceManager.getInstance().getImageSilent(
			115), ShapeRenderer.centerOffsetX + labelX, ShapeRenderer.offsetY + labelY, 0);
			break;
		}
		frame = (frame + 1) % 4;
	}

	@Override
	public void onHide() {
		
	}

	@Override
	public void onShow() {
		
	}

	@Override
	public void onDestroy() {
		
	}

}
