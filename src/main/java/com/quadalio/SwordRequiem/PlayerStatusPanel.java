/*
 * Draws a 24-frame panel for one unit: a dark box, a portrait frame, the unit itself, its name,
 * and its getVit value as the level number, the same stat that LevelGauge starts from.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

public class PlayerStatusPanel extends Animation {

	private Unit target;
	@Override
	public byte getFrameCount() {
		return 24;
	}
	
	public void render(CanvasPainter g, int x, int y) {
		//draw background box
		g.setColor(0x131f1b);
		g.fillRect(x - 40, y, 250, 80);
		
		//draw character image
		ResourceManager.getInstance().getAnimationExSilent(33).paintFrame(g,18,x-50,y-10);
		// setTarget must be called before render; after clearTarget this line dereferences null.
		target.draw(g, x+10, y+ 75);
		
		//draw text informations
		ResourceManager.getInstance().getEffect(2).drawStringBoxed(g, target.getStats().getName(),x+60,y+40 - 15,6*20, 20, 10);
		ResourceManager.getInstance().getEffect(2).drawStringBoxed(g, Strings.levelShort,x+60,y+60 - 15,3*20, 20, 12);
		ResourceManager.getInstance().getEffect(0).drawStringBoxed(g, ""+(int)target.getStats().getVit(),x+60+60,y+60 - 15,3*20, 20, 10);
		
	}

	public void setTarget(Unit target) {
		this.target = target;
	}
	public void clearTarget() {
		this.target = null;
	}
}
