/*
 * Rectangular tap target that can also paint a 60x30 button. setBounds() stores the rectangle that
 * hitTest() checks, and hitTest() keeps its answer in hovered as well as returning it. The drawing
 * methods take their own positions and do not use the stored bounds, so callers have to keep the
 * two in step.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

public class HitButton {
  int x;
  
  int y;
  
  int width;
  
  int height;
  
  boolean hovered;
  
  void setBounds(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
  
  public void drawIcon(CanvasPainter painter, int left, int top, int boxWidth, int boxHeight) {
    painter.drawImage(ResourceManager.getInstance().getImageSilent(168), left, top, 0);
  }
  
  public void drawLabel(CanvasPainter painter, String text, int frame, int left, int top) {
    drawButton(painter, text, frame, left, top, false);
  }
  
  public void drawButton(CanvasPainter painter, String text, int frame, int left, int top, boolean highlighted) {
    ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(painter, frame, left, top);
    // Text is centred inside a 60x30 button
    ResourceManager.getInstance().getEffect(2).drawString(painter, text, (60 - ResourceManager.getInstance().getEffect(2).getStringWidth(text)) / 2 + left, (30 - ResourceManager.getInstance().getEffect(2).getCharHeight()) / 2 + top);
  }
  
  /**
   * Edges are exclusive: with x 140 and width 60, px 140 and px 200 miss, while 141 to 199 hit.
   */
  public boolean hitTest(int px, int py) {
    if (px > this.x && px < this.x + this.width && 
      py > this.y && py < this.y + this.height) {
      this.hovered = true;
    } else {
      this.hovered = false;
    } 
    return this.hovered;
  }
}
