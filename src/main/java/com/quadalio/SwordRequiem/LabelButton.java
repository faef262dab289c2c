/*
 * Draws a tile-map frame as a button, picking the highlighted or normal frame index, with an
 * optional label and sub-label drawn over it, and tests whether a point lies inside its box.
 * Callers place it through left and top, make it visible, and can call updateHighlight with
 * pointer coordinates so the next render picks the matching frame; setClip limits both frame and
 * text drawing to a rectangle.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.TileMap;

public class LabelButton {
	int left, top;
	TileMap renderer;
	int normalFrame, highlightFrame;
	int width, height;
	boolean highlighted;
	
	BitmapFont font; //optional
	String label;
	
	BitmapFont secondaryFont;
	String subLabel;
	
	/**
	 * A clip of zero width and zero height means unclipped; any other size makes render use the
	 * clipped paint and text calls.
	 */
	int clipX, clipY, clipWidth, clipHeight;
	
	/**
	 * Starts false, so render, renderAt and contains do nothing until setVisible(true) is called.
	 */
	boolean visible;
	
	void setClip(int x, int y, int w, int h) {
		clipX = x;
		clipY = y;
		clipWidth = w;
		clipHeight = h;
	}
	
	public LabelButton(TileMap r, int normalFrame, int highlightFrame, int width, int height) {
		renderer = r;
		this.normalFrame = normalFrame;
		this.highlightFrame = highlightFrame;
		this.width = width;
		this.height = height;
	}
	
	public void render(CanvasPainter g) {
		if(visible) {
			if(clipWidth == 0 && clipHeight == 0) {
				if(highlighted)
					renderer.paintFrame(g, highlightFrame, left, top);
				else renderer.paintFrame(g, normalFrame, left, top);				
			}
			else {
				if(highlighted)
					renderer.paintFrameOffset(g, highlightFrame, left, top, clipX, clipY, clipWidth, clipHeight);
				else renderer.paintFrameOffset(g, normalFrame, left, top, clipX, clipY, clipWidth, clipHeight);
			}
			
			if(label != null) {
				if(font != null) {
					if(clipWidth == 0 && clipHeight == 0)
						font.drawStringBoxed(g, label, left, top, width, height, 2);
					else font.drawStringBoxedFull(g, label, left, top, width, height, 2,
						clipX, clipY, clipWidth, clipHeight);
					
					if(subLabel != null && secondaryFont != null) {
						if(clipWidth == 0 && clipHeight == 0) {
							// The sub-label starts 20 pixels per label character to the right, so
							// label "Play" puts it at left+80; it is drawn only when the main
							// label has a bitmap font.
							secondaryFont.drawStringBoxed(g, subLabel,
								left+(label.length()*20), top, width, height, 2);
						}
						else secondaryFont.drawStringBoxedFull(g, subLabel,
							left+(label.length()*20), top, width, height, 2,
							clipX, clipY, clipWidth, clipHeight);
					}
				}
				else {
					// Without a bitmap font the label is drawn as canvas text in a fixed colour,
					// centred at left + width/2, after the clip is reset to the screen.
					Level.clipToScreen(g);
		
					g.setColor(0x00FFFFFF);
					g.drawText(label, left+(width>>1), top, 17);
				}
			}
		}
	}
	
	/**
	 * Draws at x,y instead of left,top and always passes the stored clip rectangle.
	 */
	public void renderAt(CanvasPainter g, int x, int y) {
		if(visible) {
			if(highlighted)
				renderer.paintFrameOffset(g, highlightFrame, x, y, clipX, clipY, clipWidth, clipHeight);
			else renderer.paintFrameOffset(g, normalFrame, x, y, clipX, clipY, clipWidth, clipHeight);
			
			g.setClipBounds(clipX, clipY, clipWidth, clipHeight);
			
			if(label != null) {
				if(font != null) {
					// The bitmap label uses x and y, so it follows the frame's position.
					font.drawStringBoxedFull(g, label, x, y, width, height, 2,
						clipX, clipY, clipWidth, clipHeight);
				}
				else {
					Level.clipToScreen(g);
		
					g.setColor(0x00FFFFFF);
					g.drawText(label, x+(width>>1), y+(height>>1), 17);
				}
			}
		}
	}
	
	public void setLabel(BitmapFont font, String string) {
		this.font = font;
		label = string;
	}
	
	void setHighlighted(boolean b) {
		highlighted = b;
	}
	boolean isHighlighted() {
		return highlighted;
	}
	/**
	 * Because contains rejects hidden buttons, this also clears the highlight of an invisible
	 * button.
	 */
	boolean updateHighlight(int eventX, int eventY) {
		highlighted = contains(eventX, eventY);
		return highlighted;
	}
	
	boolean contains(int x, int y) {
		if(!visible)
			return false;
		
		return ShapeRenderer.rectsIntersect(x, y, left, top, left + width,
			top + height);
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public void setSubLabel(BitmapFont font, String string) {
		secondaryFont = font;
		subLabel = string;
	}

	void setVisible(boolean b) {
		visible = b;		
	}
}
