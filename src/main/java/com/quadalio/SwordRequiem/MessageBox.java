/*
 * Holds one text line and draws it centred over frame 39 of animation 29. setMode and load forward
 * to setText, which stores null as an empty string.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

public class MessageBox extends Animation {


   private String text;


   @Override
   public byte getFrameCount() {
      return 14;
   }

   public void setText(byte strtbl, String text) {
      this.text = text != null?text:"";
   }

   // Other names the battle screen and the stage screen use for setText.
   public void setMode(byte strtbl, String text) {
      setText(strtbl, text);
   }

   public void load(byte strtbl, String text) {
      setText(strtbl, text);
   }

   public void drawMessage(CanvasPainter p, int x, int y) {
      ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(p, 39, x, y);
      // Example: a 100-pixel string at x 0 starts at 190.
      ResourceManager.getInstance().getEffect(3).drawString(p, this.text, x + 240 - ResourceManager.getInstance().getEffect(3).getStringWidth(this.text) / 2, y + 160);
   }
}
