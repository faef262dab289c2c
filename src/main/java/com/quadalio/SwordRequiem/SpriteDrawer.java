/*
 * Adapts a TileMap to the Animation base: the frame count comes from the tile map, drawing paints
 * the inherited current frame, and start and update map to reset and advance.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.TileMap;

public class SpriteDrawer extends Animation
{
	TileMap sprite;
	SpriteDrawer(TileMap sprite)
	{
		super();
		this.sprite=sprite;
	}
	@Override
	public byte getFrameCount()
	{
		return (byte)sprite.frameCount();
	}
	public void drawAt(CanvasPainter g,int xDstSrc,int yDstSrc)
	{
		sprite.paintFrame(g,frame,xDstSrc,yDstSrc);
	}
	public void draw(CanvasPainter g,int xDstSrc,int yDstSrc)
	{
		drawAt(g,xDstSrc,yDstSrc);
	}
	public void start()
	{
		reset();
	}
	public void update()
	{
		advance();
	}
}
