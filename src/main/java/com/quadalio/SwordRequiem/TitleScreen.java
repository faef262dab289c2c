/*
 * Shows a pause screen as a Level with one resume button and keeps nextLevel looping until the
 * button is confirmed. onRelease sets the selected and done flags that onPaint and nextLevel read,
 * and after a confirm nextLevel returns null.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;

public class TitleScreen extends Level
{
	boolean done=false;
	boolean selected=false;
	public TitleScreen()
	{
		super();
	}
	HitRegion button=new HitRegion();
	{
		// Runs after the button field initializer, in textual order, and centres the button in the
		// 480x320 area shifted 15 down, so left is centerOffsetX+120 and top is offsetY+150.
		button.width=240;
		button.height=50;
		button.left=ShapeRenderer.centerOffsetX+(480-button.width)/2;
		button.top=ShapeRenderer.offsetY+(320-button.height)/2+15;
	}
	@Override
	public Level nextLevel()
	{
		while(!done)frame(100L);
		return null;
	}
	@Override
	public void onPaint(CanvasPainter g)
	{
		g.setColorRgb(0,0,0);
		g.fillRect(ShapeRenderer.centerOffsetX,ShapeRenderer.offsetY,480,320);
		ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(g,39,ShapeRenderer.centerOffsetX,ShapeRenderer.offsetY+20);
		ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(g,2,ShapeRenderer.centerOffsetX,ShapeRenderer.offsetY);
		ResourceManager.getInstance().getEffect(3).drawStringBoxed(g,Strings.gamePauseText,ShapeRenderer.centerOffsetX+10,ShapeRenderer.offsetY+10,160,40,2);
		ResourceManager.getInstance().getAnimationExSilent(33).paintFrame(g,selected?23:22,button.left,button.top);
		ResourceManager.getInstance().getEffect(2).drawStringBoxed(g,Strings.resumeText,button.left,button.top,button.width,button.height,2);
		button.render(g);
	}
	@Override
	protected void onRelease(int x,int y)
	{
		// first tap on the button selects it, a second tap confirms
		if(button.contains(x,y))
		{
			if(selected)
				done=true;
			else selected=true;
		}else{
			// A tap off the button drops the selection, so the next tap on it only selects again.
			if(selected)
				selected=false;
		}
	}
}
