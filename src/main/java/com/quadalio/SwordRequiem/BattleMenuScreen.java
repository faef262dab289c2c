/*
 * Shows a paged set of tutorial panels, each drawing a portrait image, a shared top text box and
 * up to four more text boxes placed for the current page and row. It runs in one of two modes. In
 * page mode the page is fixed and the arrows step through that page's rows, bounded by offsets. In
 * list mode decodeState turns each byte of data into a page and row, and the arrows step through
 * the array. nextLevel preloads the images of every page that can be reached, then loops updating
 * the text boxes until a tap on the close region sets finished.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.TextMetrics;
import java.io.IOException;

public class BattleMenuScreen extends Level {

   /**
    * Set by onRelease on a release inside background; nextLevel polls it once per pass and then
    * leaves.
    */
   boolean finished;
   /**
    * Image ids chosen by preloadImages from the language code, in field order: code 0 gives 93 to
    * 98, code 1 gives 99 to 104, code 2 gives 105 to 110. onPaint draws the one the current page
    * and row use at 31, 92.
    */
   int idFirst;
   int idSecond;
   int idThird;
   int idFourth;
   int idFifth;
   int idSixth;
   // number of rows on each page
   final byte[] offsets = new byte[]{(byte)2, (byte)1, (byte)3, (byte)1, (byte)5, (byte)3};
   final int stateZero = 0;
   final int stateOne = 1;
   final int stateTwo = 2;
   final int stateThree = 3;
   final int stateFour = 4;
   final int stateFive = 5;
   /**
    * The constructor starts row at modeZero, which is 0.
    */
   final int modeZero = 0;
   final int modeOne = 1;
   final int modeTwo = 2;
   final int modeThree = 3;
   final int modeFour = 4;
   /**
    * These equal the literals onPaint uses: image 84 at 63, 52 and the per-language image at 31,
    * 92, both offset by the screen origin.
    */
   final int portraitX = 63;
   final int portraitY = 52;
   final int nameX = 31;
   final int nameY = 92;
   /**
    * Tap area of 120 by 40 starting 350 to the right of the origin. A release inside it ends the
    * screen, and arrow taps are then not checked.
    */
   HitRegion background;
   
   /**
    * page indexes offsets, so it must stay in 0 to 5, and row stays below offsets[page]. Example:
    * page 4 allows rows 0 to 4.
    */
   int page;
   int row;
   /**
    * onPaint steps this through 0 to 3. The blinking arrow frame is drawn only on counts 0 and 1,
    * so it shows on two paints out of four.
    */
   int frameCounter;
   /**
    * True selects list mode. Only the array constructor sets it, and only for a non-empty array.
    */
   boolean hasData;
   byte[] data;
   /**
    * Current position in data; the arrow handling keeps it within 0 to data.length - 1.
    */
   int dataIndex;
   /**
    * Hit regions for the two arrows on the left and right edges. onRelease checks them on every
    * release, even when the arrow is not painted, and its bounds checks then turn such a tap into
    * a no-op.
    */
   HitRegion prevArrow;
   HitRegion nextArrow;
   /**
    * Reused text boxes. primaryButton keeps the place the constructor gives it. onPaint places and
    * sizes the other four right before each draw, so every row sets all it shows and nothing
    * carries over from an earlier row.
    */
   TaggedTextBox primaryButton;
   TaggedTextBox secondButton;
   TaggedTextBox thirdButton;
   TaggedTextBox fourthButton;
   TaggedTextBox fifthButton;


   /**
    * Sets up page mode on the given page at row 0, with all regions and boxes placed relative to
    * ShapeRenderer's origin. The page must be 0 to 5 because onPaint indexes offsets with it.
    */
   public BattleMenuScreen(int page) {
      // nextLevel replaces this font with TextMetrics.create(0, 0, 14) when it exits.
      setFont(TextMetrics.create(0, 0, 12));
      this.background = new HitRegion();
      this.background.left = ShapeRenderer.centerOffsetX + 350;
      this.background.top = ShapeRenderer.offsetY + 10;
      this.background.width = 120;
      this.background.height = 40;
      this.page = page;
      this.row = this.modeZero;
      this.frameCounter = 0;
      this.hasData = false;
      this.data = null;
      this.dataIndex = 0;
      this.prevArrow = new HitRegion();
      this.prevArrow.left = ShapeRenderer.centerOffsetX;
      // Both arrow regions are 40 tall and start at y 140, so they span 140 to 180, centred on
      // 160.
      this.prevArrow.top = ShapeRenderer.offsetY + 160 - 20;
      this.prevArrow.width = 35;
      this.prevArrow.height = 40;
      this.nextArrow = new HitRegion();
      // 480 - 35 = 445, so the region's right edge meets x 480, where the mirrored arrow is drawn.
      this.nextArrow.left = ShapeRenderer.centerOffsetX + 480 - 35;
      this.nextArrow.top = ShapeRenderer.offsetY + 160 - 20;
      this.nextArrow.width = 35;
      this.nextArrow.height = 40;
      // Language code 2 gets a 45-tall box starting at y 47 instead of a 30-tall box at y 55.
      if(GameMain.languageCode == 2) {
         this.primaryButton = new TaggedTextBox((GridRenderer)null, "", 0, ShapeRenderer.centerOffsetX + 75, ShapeRenderer.offsetY + 47, 330, 45);
      } else {
         this.primaryButton = new TaggedTextBox((GridRenderer)null, "", 0, ShapeRenderer.centerOffsetX + 75, ShapeRenderer.offsetY + 55, 330, 30);
      }

      this.primaryButton.setRenderMode(0);
      this.primaryButton.setAlignment(2);
      this.primaryButton.start();
      // The 10 by 10 box at the origin is a placeholder; onPaint moves and resizes it before any
      // draw.
      this.secondButton = new TaggedTextBox((GridRenderer)null, "", 0, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 10, 10);
      this.secondButton.setRenderMode(0);
      this.secondButton.setAlignment(2);
      this.secondButton.start();
      this.thirdButton = new TaggedTextBox((GridRenderer)null, "", 0, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 10, 10);
      this.thirdButton.setRenderMode(0);
      this.thirdButton.setAlignment(2);
      this.thirdButton.start();
      this.fourthButton = new TaggedTextBox((GridRenderer)null, "", 0, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 10, 10);
      this.fourthButton.setRenderMode(0);
      this.fourthButton.setAlignment(2);
      this.fourthButton.start();
      this.fifthButton = new TaggedTextBox((GridRenderer)null, "", 0, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 10, 10);
      this.fifthButton.setRenderMode(0);
      this.fifthButton.setAlignment(2);
      this.fifthButton.start();
   }

   /**
    * List mode. Each byte is a code for decodeState. The array reference is stored, and page and
    * row are set from its first entry at once. A null or empty array leaves the screen in page
    * mode on page 0.
    */
   public BattleMenuScreen(byte[] data) {
      this(0);
      if(data != null && data.length != 0) {
         this.hasData = true;
         this.data = data;
         this.dataIndex = 0;
         this.decodeState();
      }

   }

   @Override
   protected Level nextLevel() throws IOException {
      // Sets the id fields onPaint reads and loads the starting page. In list mode that is the
      // page of data[0], already decoded by the constructor.
      this.preloadImages();
      if(this.hasData) {
         // loaded marks pages already preloaded, so each distinct page in the list loads once.
         // Example: codes {0, 3, 4} decode to pages 0, 2, 2, so the loop loads page 2 once and
         // skips it the second time.
         boolean[] loaded = new boolean[this.offsets.length];
         loaded[this.page] = true;
         // decodeState overwrites page and row for each entry visited, so the scan leaves them on
         // the last entry.
         for(int i = 0; i < this.data.length; ++i) {
            this.dataIndex = i;
            this.decodeState();
            if(!loaded[this.page]) {
               loaded[this.page] = true;
               this.preloadImages();
            }
         }
         // Returning to entry 0 and decoding again makes the screen open on the first entry rather
         // than the last one scanned.
         this.dataIndex = 0;
         this.decodeState();
      }

      // Each pass updates every text box, then checks finished; frame(60L) runs between passes.
      while(true) {

         if(this.primaryButton != null) {
            this.primaryButton.update();
         }

         if(this.secondButton != null) {
            this.secondButton.update();
         }

         if(this.thirdButton != null) {
            this.thirdButton.update();
         }

         if(this.fourthButton != null) {
            this.fourthButton.update();
         }

         if(this.fifthButton != null) {
            this.fifthButton.update();
         }

         // On close the font is restored, every image this screen may load is unloaded, and null
         // is returned as the next level.
         if(this.finished) {

        	setFont(TextMetrics.create(0, 0, 14));
            this.releaseImages();
            return null;
         }

         frame(60L);
      }
   }

   @Override
   public void onPaint(CanvasPainter p) {
      // The backdrop frames are painted first, so arrows and page content land on top of them.
      ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(p, 2, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY);
      ResourceManager.getInstance().getAnimationSilent(46).paintFrame(p, 15, ShapeRenderer.centerOffsetX + 30, ShapeRenderer.offsetY + 20);
      ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(p, 7, ShapeRenderer.centerOffsetX + 480 - 120, ShapeRenderer.offsetY);
      ResourceManager.getInstance().getAnimationSilent(46).paintFrame(p, 17, ShapeRenderer.centerOffsetX + 380, ShapeRenderer.offsetY + 20);
      if(this.hasData) {
         // In list mode the arrows follow the position in data: the left one shows when an earlier
         // entry exists, the right one when a later entry exists, and neither for a one-entry
         // list.
         if(this.data.length > 1 && this.dataIndex > 0) {
            // Frame 58 is centred in a 320-tall area: a frame 60 tall lands at offsetY + 130. The
            // blinking frame 67 sits 24 below that.
            ResourceManager.getInstance().getAnimationSilent(41).paintFrame(p, 58, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY + (320 - ResourceManager.getInstance().getAnimationSilent(41).getFrameHeight(58)) / 2);
            if(this.frameCounter <= 1) {
               ResourceManager.getInstance().getAnimationSilent(41).paintFrame(p, 67, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY + (320 - ResourceManager.getInstance().getAnimationSilent(41).getFrameHeight(58)) / 2 + 24);
            }

            this.prevArrow.render(p);
         }

         // Transform 2 mirrors the left arrow, so the right arrow's right edge sits at x=480.
         if(this.data.length > 1 && this.dataIndex < this.data.length - 1) {
            ResourceManager.getInstance().getAnimationSilent(41).paintFrameTransformed(p, 58, ShapeRenderer.centerOffsetX + 480, ShapeRenderer.offsetY + (320 - ResourceManager.getInstance().getAnimationSilent(41).getFrameHeight(58)) / 2, 2);
            if(this.frameCounter <= 1) {
               ResourceManager.getInstance().getAnimationSilent(41).paintFrameTransformed(p, 67, ShapeRenderer.centerOffsetX + 480, ShapeRenderer.offsetY + (320 - ResourceManager.getInstance().getAnimationSilent(41).getFrameHeight(58)) / 2 + 24, 2);
            }

            this.nextArrow.render(p);
         }
      } else {
         // In page mode the arrows follow row within the page. A page with one row, page 1 or 3,
         // shows neither.
         if(this.offsets[this.page] != 1 && this.row > 0) {
            ResourceManager.getInstance().getAnimationSilent(41).paintFrame(p, 58, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY + (320 - ResourceManager.getInstance().getAnimationSilent(41).getFrameHeight(58)) / 2);
            if(this.frameCounter <= 1) {
               ResourceManager.getInstance().getAnimationSilent(41).paintFrame(p, 67, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY + (320 - ResourceManager.getInstance().getAnimationSilent(41).getFrameHeight(58)) / 2 + 24);
            }

            this.prevArrow.render(p);
         }

         if(this.offsets[this.page] != 1 && this.row < this.offsets[this.page] - 1) {
            ResourceManager.getInstance().getAnimationSilent(41).paintFrameTransformed(p, 58, ShapeRenderer.centerOffsetX + 480, ShapeRenderer.offsetY + (320 - ResourceManager.getInstance().getAnimationSilent(41).getFrameHeight(58)) / 2, 2);
            if(this.frameCounter <= 1) {
               ResourceManager.getInstance().getAnimationSilent(41).paintFrameTransformed(p, 67, ShapeRenderer.centerOffsetX + 480, ShapeRenderer.offsetY + (320 - ResourceManager.getInstance().getAnimationSilent(41).getFrameHeight(58)) / 2 + 24, 2);
            }

            this.nextArrow.render(p);
         }
      }

      // Content is chosen by page, then by row. Every row draws one of the id images at 31, 92.
      // Most rows also draw image 84 unless the language code is 2, and then fill primaryButton
      // with that row's text.
      switch(this.page) {
      case 0:
         switch(this.row) {
         case 0:
        	 if(GameMain.languageCode != 2) {
                p.drawImage(ResourceManager.getInstance().getImageSilent(84), ShapeRenderer.centerOffsetX + 63, ShapeRenderer.offsetY + 52, 0);
             }
             p.drawImage(ResourceManager.getInstance().getImageSilent(this.idFirst), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
             p.drawImage(ResourceManager.getInstance().getImageSilent(85), ShapeRenderer.centerOffsetX + 98, ShapeRenderer.offsetY + 106, 0);
             this.primaryButton.setColors(-2560, -2560);
             this.primaryButton.setText(Strings.tutorialText01);
             this.primaryButton.draw(p);
             // These positions and sizes are set on each paint because other rows move the same
             // boxes.
             this.secondButton.setPosition(ShapeRenderer.centerOffsetX + 140, ShapeRenderer.offsetY + 114);
             this.secondButton.setLayout(95, 26);
             this.secondButton.setColors(-2560, -2560);
             this.secondButton.setText(Strings.tutorialText02);
             this.secondButton.draw(p);
             this.thirdButton.setPosition(ShapeRenderer.centerOffsetX + 180, ShapeRenderer.offsetY + 189);
             this.thirdButton.setLayout(95, 26);
             this.thirdButton.setColors(-2560, -2560);
             this.thirdButton.setText(Strings.tutorialText03);
             this.thirdButton.draw(p);
            break;
         case 1:
        	 if(GameMain.languageCode != 2) {
                 p.drawImage(ResourceManager.getInstance().getImageSilent(84), ShapeRenderer.centerOffsetX + 63, ShapeRenderer.offsetY + 52, 0);
             }
             p.drawImage(ResourceManager.getInstance().getImageSilent(this.idFirst), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
             p.drawImage(ResourceManager.getInstance().getImageSilent(86), ShapeRenderer.centerOffsetX + 179, ShapeRenderer.offsetY + 136, 0);
             this.primaryButton.setColors(-2560, -2560);
             this.primaryButton.setText(Strings.tutorialText04);
             this.primaryButton.draw(p);
             this.secondButton.setPosition(ShapeRenderer.centerOffsetX + 185, ShapeRenderer.offsetY + 142);
             this.secondButton.setLayout(105, 30);
             this.secondButton.setColors(-2560, -2560);
             this.secondButton.setText(Strings.tutorialText05);
             this.secondButton.draw(p);
         }
         break;
      case 1:
         switch(this.row) {
         case 0:
            if(GameMain.languageCode != 2) {
               p.drawImage(ResourceManager.getInstance().getImageSilent(84), ShapeRenderer.centerOffsetX + 63, ShapeRenderer.offsetY + 52, 0);
            }

            p.drawImage(ResourceManager.getInstance().getImageSilent(this.idThird), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
            p.drawImage(ResourceManager.getInstance().getImageSilent(87), ShapeRenderer.centerOffsetX + 270, ShapeRenderer.offsetY + 95, 0);
            this.primaryButton.setColors(-2560, -2560);
            this.primaryButton.setText(Strings.tutorialText06);
            this.primaryButton.draw(p);
            break;
         }
         break;
      case 2:
         switch(this.row) {
         case 0:
        	 if(GameMain.languageCode != 2) {
                p.drawImage(ResourceManager.getInstance().getImageSilent(84), ShapeRenderer.centerOffsetX + 63, ShapeRenderer.offsetY + 52, 0);
             }
             p.drawImage(ResourceManager.getInstance().getImageSilent(this.idFirst), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
             p.drawImage(ResourceManager.getInstance().getImageSilent(88), ShapeRenderer.centerOffsetX + 72, ShapeRenderer.offsetY + 97, 0);
             this.primaryButton.setColors(-2560, -2560);
             this.primaryButton.setText(Strings.tutorialText07);
             this.primaryButton.draw(p);
             this.secondButton.setPosition(ShapeRenderer.centerOffsetX + 365, ShapeRenderer.offsetY + 107);
             this.secondButton.setLayout(65, 30);
             this.secondButton.setColors(-2560, -2560);
             this.secondButton.setText(Strings.tutorialText08);
             this.secondButton.draw(p);
             this.thirdButton.setPosition(ShapeRenderer.centerOffsetX + 365, ShapeRenderer.offsetY + 157);
             this.thirdButton.setLayout(65, 30);
             this.thirdButton.setColors(-2560, -2560);
             this.thirdButton.setText(Strings.tutorialText09);
             this.thirdButton.draw(p);
             this.fourthButton.setPosition(ShapeRenderer.centerOffsetX + 233, ShapeRenderer.offsetY + 203);
             this.fourthButton.setLayout(65, 30);
             this.fourthButton.setColors(-2560, -2560);
             this.fourthButton.setText(Strings.tutorialText10);
             this.fourthButton.draw(p);
             this.fifthButton.setPosition(ShapeRenderer.centerOffsetX + 233, ShapeRenderer.offsetY + 247);
             this.fifthButton.setLayout(65, 30);
             this.fifthButton.setColors(-2560, -2560);
             this.fifthButton.setText(Strings.tutorialText11);
             this.fifthButton.draw(p);
            break;
         case 1:
            // Rows 1 and 2 of page 2 draw no image 84 and leave primaryButton out, using only the
            // repositioned boxes.
            p.drawImage(ResourceManager.getInstance().getImageSilent(this.idFirst), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
            p.drawImage(ResourceManager.getInstance().getImageSilent(89), ShapeRenderer.centerOffsetX + 35, ShapeRenderer.offsetY + 98, 0);
            this.secondButton.setPosition(ShapeRenderer.centerOffsetX + 40, ShapeRenderer.offsetY + 105);
            this.secondButton.setLayout(45, 25);
            // The second and fourth boxes on this row use a different colour from the others.
            this.secondButton.setColors(-16711780, -16711780);
            this.secondButton.setText(Strings.tutorialText12);
            this.secondButton.draw(p);
            this.thirdButton.setPosition(ShapeRenderer.centerOffsetX + 85, ShapeRenderer.offsetY + 105);
            this.thirdButton.setLayout(145, 25);
            this.thirdButton.setColors(-2560, -2560);
            this.thirdButton.setText(Strings.tutorialText13);
            this.thirdButton.draw(p);
            this.fourthButton.setPosition(ShapeRenderer.centerOffsetX + 250, ShapeRenderer.offsetY + 105);
            this.fourthButton.setLayout(45, 25);
            this.fourthButton.setColors(-16711780, -16711780);
            this.fourthButton.setText(Strings.tutorialText14);
            this.fourthButton.draw(p);
            this.fifthButton.setPosition(ShapeRenderer.centerOffsetX + 295, ShapeRenderer.offsetY + 102);
            this.fifthButton.setLayout(140, 30);
            this.fifthButton.setColors(-2560, -2560);
            this.fifthButton.setText(Strings.tutorialText15);
            this.fifthButton.draw(p);
            break;
         case 2:
            p.drawImage(ResourceManager.getInstance().getImageSilent(this.idFirst), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
            p.drawImage(ResourceManager.getInstance().getImageSilent(90), ShapeRenderer.centerOffsetX + 40, ShapeRenderer.offsetY + 102, 0);
            this.secondButton.setPosition(ShapeRenderer.centerOffsetX + 45, ShapeRenderer.offsetY + 107);
            this.secondButton.setLayout(195, 30);
            this.secondButton.setColors(-2560, -2560);
            this.secondButton.setText(Strings.tutorialText16);
            this.secondButton.draw(p);
         }
         break;
      case 3:
         switch(this.row) {
         case 0:
        	 if(GameMain.languageCode != 2) {
                 p.drawImage(ResourceManager.getInstance().getImageSilent(84), ShapeRenderer.centerOffsetX + 63, ShapeRenderer.offsetY + 52, 0);
             }
             p.drawImage(ResourceManager.getInstance().getImageSilent(this.idSecond), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
             p.drawImage(ResourceManager.getInstance().getImageSilent(91), ShapeRenderer.centerOffsetX + 57, ShapeRenderer.offsetY + 94, 0);
             this.primaryButton.setColors(-2560, -2560);
             this.primaryButton.setText(Strings.tutorialText17);
             this.primaryButton.draw(p);
             this.secondButton.setPosition(ShapeRenderer.centerOffsetX + 108, ShapeRenderer.offsetY + 120);
             this.secondButton.setLayout(40, 20);
             this.secondButton.setColors(-2560, -2560);
             this.secondButton.setText(Strings.tutorialText18);
             this.secondButton.draw(p);
             this.thirdButton.setPosition(ShapeRenderer.centerOffsetX + 245, ShapeRenderer.offsetY + 120);
             this.thirdButton.setLayout(40, 20);
             this.thirdButton.setColors(-2560, -2560);
             this.thirdButton.setText(Strings.tutorialText19);
             this.thirdButton.draw(p);
             this.fourthButton.setPosition(ShapeRenderer.centerOffsetX + 355, ShapeRenderer.offsetY + 120);
             this.fourthButton.setLayout(40, 20);
             this.fourthButton.setColors(-2560, -2560);
             this.fourthButton.setText(Strings.tutorialText20);
             this.fourthButton.draw(p);
             this.fifthButton.setPosition(ShapeRenderer.centerOffsetX + 130, ShapeRenderer.offsetY + 243);
             this.fifthButton.setLayout(70, 30);
             this.fifthButton.setColors(-2560, -2560);
             this.fifthButton.setText(Strings.tutorialText21);
             this.fifthButton.draw(p);
            break;
         }
         break;
      case 4:
         switch(this.row) {
         case 0:
        	 if(GameMain.languageCode != 2) {
                 p.drawImage(ResourceManager.getInstance().getImageSilent(84), ShapeRenderer.centerOffsetX + 63, ShapeRenderer.offsetY + 52, 0);
             }
             p.drawImage(ResourceManager.getInstance().getImageSilent(this.idFourth), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
             this.primaryButton.setColors(-2560, -2560);
             this.primaryButton.setText(Strings.tutorialText22);
             this.primaryButton.draw(p);
            break;
         case 1:
            p.drawImage(ResourceManager.getInstance().getImageSilent(this.idFourth), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
            p.drawImage(ResourceManager.getInstance().getImageSilent(92), ShapeRenderer.centerOffsetX + 78, ShapeRenderer.offsetY + 100, 0);
            this.secondButton.setPosition(ShapeRenderer.centerOffsetX + 250, ShapeRenderer.offsetY + 170);
            this.secondButton.setLayout(185, 25);
            this.secondButton.setColors(-2560, -2560);
            this.secondButton.setText(Strings.tutorialText23);
            this.secondButton.draw(p);
            this.thirdButton.setPosition(ShapeRenderer.centerOffsetX + 250, ShapeRenderer.offsetY + 258);
            this.thirdButton.setLayout(185, 25);
            this.thirdButton.setColors(-2560, -2560);
            this.thirdButton.setText(Strings.tutorialText24);
            this.thirdButton.draw(p);
            break;
         case 2:
        	 if(GameMain.languageCode != 2) {
                 p.drawImage(ResourceManager.getInstance().getImageSilent(84), ShapeRenderer.centerOffsetX + 63, ShapeRenderer.offsetY + 52, 0);
             }
             // Row 2 of page 4 uses idSixth and row 4 uses idFirst; preloadImages loads both ids
             // for page 4 as well as idFourth.
             p.drawImage(ResourceManager.getInstance().getImageSilent(this.idSixth), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
             this.primaryButton.setColors(-2560, -2560);
             this.primaryButton.setText(Strings.tutorialText25);
             this.primaryButton.draw(p);
            break;
         case 3:
        	 if(GameMain.languageCode != 2) {
                 p.drawImage(ResourceManager.getInstance().getImageSilent(84), ShapeRenderer.centerOffsetX + 63, ShapeRenderer.offsetY + 52, 0);
             }
             p.drawImage(ResourceManager.getInstance().getImageSilent(this.idFourth), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
             this.primaryButton.setColors(-2560, -2560);
             this.primaryButton.setText(Strings.tutorialText26);
             this.primaryButton.draw(p);
            break;
         case 4:
        	 if(GameMain.languageCode != 2) {
                 p.drawImage(ResourceManager.getInstance().getImageSilent(84), ShapeRenderer.centerOffsetX + 63, ShapeRenderer.offsetY + 52, 0);
             }
             p.drawImage(ResourceManager.getInstance().getImageSilent(this.idFirst), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
             this.primaryButton.setColors(-2560, -2560);
             this.primaryButton.setText(Strings.tutorialText27);
             this.primaryButton.draw(p);
         }
         break;
      case 5:
         switch(this.row) {
         case 0:
        	 if(GameMain.languageCode != 2) {
                 p.drawImage(ResourceManager.getInstance().getImageSilent(84), ShapeRenderer.centerOffsetX + 63, ShapeRenderer.offsetY + 52, 0);
             }
             p.drawImage(ResourceManager.getInstance().getImageSilent(this.idFourth), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
             this.primaryButton.setColors(-2560, -2560);
             this.primaryButton.setText(Strings.tutorialText28);
             this.primaryButton.draw(p);
            break;
         case 1:
            if(GameMain.languageCode != 2) {
               p.drawImage(ResourceManager.getInstance().getImageSilent(84), ShapeRenderer.centerOffsetX + 63, ShapeRenderer.offsetY + 52, 0);
            }

            p.drawImage(ResourceManager.getInstance().getImageSilent(this.idFifth), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
            this.primaryButton.setColors(-2560, -2560);
            this.primaryButton.setText(Strings.tutorialText29);
            this.primaryButton.draw(p);
            break;
         case 2:
        	 if(GameMain.languageCode != 2) {
                 p.drawImage(ResourceManager.getInstance().getImageSilent(84), ShapeRenderer.centerOffsetX + 63, ShapeRenderer.offsetY + 52, 0);
             }
             p.drawImage(ResourceManager.getInstance().getImageSilent(this.idSixth), ShapeRenderer.centerOffsetX + 31, ShapeRenderer.offsetY + 92, 0);
             this.primaryButton.setColors(-2560, -2560);
             this.primaryButton.setText(Strings.tutorialText30);
             this.primaryButton.draw(p);
         }
      }

      // After the page content the close region is drawn, and frameCounter is advanced for the
      // next paint.
      clipToScreen(p);
      this.background.render(p);
      // (3 + 1) % 4 = 0, so the counter cycles 0, 1, 2, 3.
      this.frameCounter = (this.frameCounter + 1) % 4;
   }

   // maps the current entry of data to a page and row
   public void decodeState() {
      // Codes number the rows page by page in the order of offsets {2, 1, 3, 1, 5, 3}, so 0 to 14
      // cover all 15 rows. Example: code 9 falls in page 4's codes 7 to 11 and gives page 4, row
      // 2. Any other value leaves page and row as they were, and with no data nothing changes.
      if(this.data != null) {
         switch(this.data[this.dataIndex]) {
         case 0:
            this.page = 0;
            this.row = 0;
            break;
         case 1:
            this.page = 0;
            this.row = 1;
            break;
         case 2:
            this.page = 1;
            this.row = 0;
            break;
         case 3:
            this.page = 2;
            this.row = 0;
            break;
         case 4:
            this.page = 2;
            this.row = 1;
            break;
         case 5:
            this.page = 2;
            this.row = 2;
            break;
         case 6:
            this.page = 3;
            this.row = 0;
            break;
         case 7:
            this.page = 4;
            this.row = 0;
            break;
         case 8:
            this.page = 4;
            this.row = 1;
            break;
         case 9:
            this.page = 4;
            this.row = 2;
            break;
         case 10:
            this.page = 4;
            this.row = 3;
            break;
         case 11:
            this.page = 4;
            this.row = 4;
            break;
         case 12:
            this.page = 5;
            this.row = 0;
            break;
         case 13:
            this.page = 5;
            this.row = 1;
            break;
         case 14:
            this.page = 5;
            this.row = 2;
         }

      }
   }

   @Override
   protected void onRelease(int x, int y) {
      // The close region is checked before the arrows. An arrow tap steps dataIndex in list mode
      // or row in page mode, clamped at both ends: at index 0 a left tap changes nothing.
      if(this.background.contains(x, y)) {
         this.finished = true;
      } else {
         if(this.prevArrow.contains(x, y)) {
            if(this.hasData) {
               if(this.dataIndex > 0) {
                  --this.dataIndex;
               }
            } else if(this.row > 0) {
               --this.row;
            }
         } else if(this.nextArrow.contains(x, y)) {
            if(this.hasData) {
               if(this.dataIndex < this.data.length - 1) {
                  ++this.dataIndex;
               }
            } else if(this.row < this.offsets[this.page] - 1) {
               ++this.row;
            }
         }

         // Page and row are derived again after every release so they match dataIndex. Every page
         // the list can reach was loaded by nextLevel's scan.
         if(this.hasData) {
            this.decodeState();
         }
      }
   }

   /**
    * The page is chosen at construction. In list mode a code can move to a different page than the
    * one loaded here, so nextLevel calls this again for each other page named in the list.
    */
   public void preloadImages() throws IOException {
      // Sets the six id fields from the language code. A code other than 0, 1 or 2 leaves them
      // unchanged, which is zero before the first call.
      switch(GameMain.languageCode) {
      case 0:
         this.idFirst = 93;
         this.idSecond = 94;
         this.idThird = 95;
         this.idFourth = 96;
         this.idFifth = 97;
         this.idSixth = 98;
         break;
      case 1:
         this.idFirst = 99;
         this.idSecond = 100;
         this.idThird = 101;
         this.idFourth = 102;
         this.idFifth = 103;
         this.idSixth = 104;
         break;
      case 2:
         this.idFirst = 105;
         this.idSecond = 106;
         this.idThird = 107;
         this.idFourth = 108;
         this.idFifth = 109;
         this.idSixth = 110;
      }

      // Each page loads the images its rows draw in onPaint. For page 4 that is 84, 92 and three
      // id images shared by its five rows. An IOException from loading propagates out of
      // nextLevel.
      switch(this.page) {
      case 0:
         ResourceManager.getInstance().loadImage(84, null);
         ResourceManager.getInstance().loadImage(this.idFirst, null);
         ResourceManager.getInstance().loadImage(85, null);
         ResourceManager.getInstance().loadImage(86, null);
         break;
      case 1:
         ResourceManager.getInstance().loadImage(84, null);
         ResourceManager.getInstance().loadImage(this.idThird, null);
         ResourceManager.getInstance().loadImage(87, null);
         break;
      case 2:
         ResourceManager.getInstance().loadImage(84, null);
         ResourceManager.getInstance().loadImage(this.idFirst, null);
         ResourceManager.getInstance().loadImage(88, null);
         ResourceManager.getInstance().loadImage(89, null);
         ResourceManager.getInstance().loadImage(90, null);
         break;
      case 3:
         ResourceManager.getInstance().loadImage(84, null);
         ResourceManager.getInstance().loadImage(this.idSecond, null);
         ResourceManager.getInstance().loadImage(91, null);
         break;
      case 4:
         ResourceManager.getInstance().loadImage(84, null);
         ResourceManager.getInstance().loadImage(this.idFourth, null);
         ResourceManager.getInstance().loadImage(92, null);
         ResourceManager.getInstance().loadImage(this.idSixth, null);
         ResourceManager.getInstance().loadImage(this.idFirst, null);
         break;
      case 5:
         ResourceManager.getInstance().loadImage(84, null);
         ResourceManager.getInstance().loadImage(this.idFourth, null);
         ResourceManager.getInstance().loadImage(this.idFifth, null);
         ResourceManager.getInstance().loadImage(this.idSixth, null);
      }

   }

   /**
    * Unloads the fixed images 84 to 92 and the six id images for the current language, whichever
    * pages were visited.
    */
   public void releaseImages() {
      ResourceManager.getInstance().unloadImage(84);
      ResourceManager.getInstance().unloadImage(85);
      ResourceManager.getInstance().unloadImage(86);
      ResourceManager.getInstance().unloadImage(87);
      ResourceManager.getInstance().unloadImage(88);
      ResourceManager.getInstance().unloadImage(89);
      ResourceManager.getInstance().unloadImage(90);
      ResourceManager.getInstance().unloadImage(91);
      ResourceManager.getInstance().unloadImage(92);
      ResourceManager.getInstance().unloadImage(this.idFirst);
      ResourceManager.getInstance().unloadImage(this.idSecond);
      ResourceManager.getInstance().unloadImage(this.idThird);
      ResourceManager.getInstance().unloadImage(this.idFourth);
      ResourceManager.getInstance().unloadImage(this.idFifth);
      ResourceManager.getInstance().unloadImage(this.idSixth);
   }
}
