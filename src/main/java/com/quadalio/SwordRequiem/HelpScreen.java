/*
 * Shows scrollable help text in a panel chosen by mode: mode 0 shows a fixed control description,
 * and mode 1 shows a Strings entry and also loads images 186 and 187. nextLevel updates the panel
 * each pass and scrolls it while cursorY is 20 or 19. Touches go to the panel, and a release
 * inside the close area sets closed, which unloads 186 and 187 and ends the loop.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;

public class HelpScreen extends Level {

   /**
    * 230 - 160 = 70, so helpX lies 70 right of contentX.
    */
   static final int helpX = ShapeRenderer.contentX + 230 - 160;
   static final int helpY = ShapeRenderer.contentY;
   int frames;
   boolean closed;
   int left;
   int top;
   int width;
   int height;
   int innerLeft;
   int innerTop;
   int innerWidth;
   int innerHeight;
   HitRegion closeArea;
   private String[] helpTexts;
   byte mode;
   TaggedTextBox panel;
   int imageId;


   HelpScreen(byte helpMode) {
      // The inner box is inset 20 horizontally and 10 vertically on each side, so 460 by 210
      // becomes 420 by 190.
      this.left = ShapeRenderer.contentX;
      this.top = ShapeRenderer.contentY + 60;
      this.width = 460;
      this.height = 210;
      this.innerLeft = this.left + 20;
      this.innerTop = this.top + 10;
      this.innerWidth = this.width - 40;
      this.innerHeight = this.height - 20;
      this.closeArea = new HitRegion();
      // Index 0 is a fixed control description. Index 1 comes from Strings. Any other mode
      // throws ArrayIndexOutOfBoundsException from getHelpText.
      this.helpTexts = new String[]{"選單操作:*移動選項:上下/28*切換選項:左右/46*確認選項:發射鍵/5*返回/取消:右軟鍵/0*系統選單:左軟鍵**遊戲操作:*移動游標框:上下左右/2846*確認選項:發射鍵/5*返回/取消:右軟鍵/0*查看角色資訊:游標框選擇角色時按 # 鍵*快速鎖定我方角色: ＊ 鍵*快速跳過對話:按住發射鍵/5不放*戰場選單:游標框未選角色時按下發射鍵/5*系統選單:左軟鍵**編成畫面操作:*移動游標框:上下左右/2846*確認選項:發射鍵/5*返回/取消:右軟鍵/0*查看角色資訊:游標框選擇角色後按 # 鍵", Strings.contactText};
      this.mode = helpMode;
      // getHelpText runs here, before the switch below, so an out-of-range mode throws before
      // imageId is set.
      this.panel = new TaggedTextBox((GridRenderer)null, this.getHelpText(helpMode), 3, ShapeRenderer.centerOffsetX + 50, ShapeRenderer.offsetY + 60, 380, 150);
      this.panel.setAlignment(10);
      this.panel.setShowScrollbar(false);
      this.panel.start();
      switch(this.mode) {
      case 0:
         this.imageId = ShapeRenderer.levelTwo;
         break;
      case 1:
         // A failed load is printed, and construction carries on.
         try {
            ResourceManager.getInstance().loadImage(186, null);
            ResourceManager.getInstance().loadImage(187, null);
         } catch (Exception e) {
            e.printStackTrace();
         }

         this.imageId = ShapeRenderer.levelFive;
      }

      // Left 135 plus half of 210 puts the region's centre at x 240, where onPaint centres the
      // back label.
      this.closeArea.left = ShapeRenderer.centerOffsetX + 130 + 5;
      this.closeArea.top = ShapeRenderer.offsetY + 250;
      this.closeArea.width = 210;
      this.closeArea.height = 30;
   }

   private String getHelpText(byte mode) {
      return this.helpTexts[mode];
   }

   @Override
   public Level nextLevel() {
      while(true) {
         ++this.frames;
         this.panel.update();
         // This is checked once per pass, so the panel scrolls on every frame while cursorY stays
         // at that value.
         if(this.cursorY == 20) {
            this.panel.scrollDown();
         }

         if(this.cursorY == 19) {
            this.panel.scrollUp();
         }

         if(this.closed) {
            ResourceManager.getInstance().unloadImage(186);
            ResourceManager.getInstance().unloadImage(187);
            return null;
         }

         frame(60L);
      }
   }

   @Override
   public void onPaint(CanvasPainter p) {
      // The panel's clip area is filled first, and then the frame and the panel text are drawn
      // over it.
      p.setColor(1056792);
      p.fillRect(this.panel.getX(), this.panel.getY(), this.panel.getClipWidth(), this.panel.getClipHeight());
      ResourceManager.getInstance().getAnimationExSilent(33).paintFrame(p, 24, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY);
      this.panel.draw(p);
      this.closeArea.render(p);
      ResourceManager.getInstance().getEffect(3).drawStringAligned(p, Strings.backLabel, this.closeArea.left + this.closeArea.width / 2, this.closeArea.top + this.closeArea.height / 2, 2);
   }

   @Override
   protected void onPress(int x, int y) {
      this.panel.touchDown(x, y);
   }

   @Override
   protected void onRelease(int x, int y) {
      this.panel.touchUp(x, y);
      if(this.closeArea.contains(x, y)) {
         ResourceManager.getInstance().getLayout(14).play(1);
         this.closed = true;
      }

   }

   @Override
   protected void onDrag(int x, int y) {
      this.panel.touchMove(x, y);
   }
}
