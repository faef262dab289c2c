/*
 * Shows one of four full-screen sequences, picked by a mode byte fixed at construction: mode 0
 * scrolls Strings.introStory over image 119, mode 1 scrolls Strings.endingStory over image 120,
 * mode 2 scrolls Strings.creditsText and then slides up a Strings.thanksText box, and mode 3 pages
 * through images 120 to 163 with two arrow hit regions. The constructor builds the text boxes or
 * regions. nextLevel runs a loop that updates them and calls frame(60L) on each pass until
 * requestDismiss is set. onPaint and the touch handlers read and write the same fields. After the
 * loop, mode 1 leads to the credits, mode 2 to a MenuScreen, and modes 0 and 3 unload their image
 * and return null.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.GameImage;
import app.gfx.Level;
import app.gfx.LoadingScreen;
import app.gfx.TextMetrics;
import java.io.IOException;

public class MenuScene extends Level
{
    /**
     * Selects every branch in the constructor, the loop, painting and input. Values other than 0
     * to 3 leave mainButton null, and the constructor then fails on setAlignment.
     */
    byte mode;
    String titleText;
    TaggedTextBox mainButton;
    TaggedTextBox scrollButton;

    /**
     * Pixel offset added to the image's y in modes 1 and 3. In mode 1 it grows by one per loop
     * pass. In mode 3 moveNext and movePrevious reset it to 0 and nothing else changes it.
     */
    int scrollY;
    /**
     * Current picture in mode 3, kept in 0 to 43 and mapped to image id index + 120. It starts at
     * -1 so that the constructor's first moveNext lands on picture 0.
     */
    int index;
    /**
     * Counted only in mode 3. Its parity makes the arrow overlays blink.
     */
    int animTick;
    HitRegion leftArrow;
    HitRegion rightArrow;
    HitRegion thumbArea;
    /**
     * Counted once per loop pass in modes 0 to 2. In mode 2 it drives the bobbing marker.
     */
    int frameCount;
    /**
     * 0 means idle, 1 means step back and 2 means step forward. onRelease sets it, the loop
     * applies it, and moveNext or movePrevious clear it.
     */
    byte navDirection;
    /**
     * Set by the loop or onRelease. It is checked once per pass and ends the loop in nextLevel.
     */
    private boolean requestDismiss;
    /**
     * Becomes true once the thanks box reaches its centred y. Only then does a release dismiss the
     * credits and the marker get painted.
     */
    boolean scrollDone;

    /**
     * The no-argument form opens the mode 1 sequence.
     */
    public MenuScene() {
        this((byte)1);
    }
    public MenuScene(final byte mode) {
        this.index = -1;
        this.mode = mode;
        switch (this.mode) {
            case 0: {
                try {
                    // A failed load is only printed. onPaint fetches the image through
                    // getImageSilent.
                    ResourceManager.getInstance().loadImage(119, null);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                this.titleText = Strings.introStory;
                this.mainButton = new TaggedTextBox(null, this.titleText, 2, 50 + ShapeRenderer.centerOffsetX, 0 + ShapeRenderer.offsetY, 380, 320);
                break;
            }
            case 1: {
                this.titleText = Strings.endingStory;
                this.mainButton = new TaggedTextBox(null, this.titleText, 2, 50 + ShapeRenderer.centerOffsetX, 60 + ShapeRenderer.offsetY, 380, 200);
                break;
            }
            case 2: {
                Level.setFont(TextMetrics.create(0, 0, 16));
                this.titleText = Strings.creditsText;
                this.mainButton = new TaggedTextBox(null, this.titleText, 2, 65 + ShapeRenderer.centerOffsetX, 10 + ShapeRenderer.offsetY, 350, 300);
                this.scrollButton = new TaggedTextBox(null, Strings.thanksText, 0, 65 + ShapeRenderer.centerOffsetX, 270 + ShapeRenderer.offsetY, 350, 30);
                break;
            }
            case 3: {
                (this.leftArrow = new HitRegion()).left = 0 + ShapeRenderer.centerOffsetX;
                this.leftArrow.top = 120 + ShapeRenderer.offsetY;
                this.leftArrow.width = 80;
                this.leftArrow.height = 80;
                (this.rightArrow = new HitRegion()).left = 400 + ShapeRenderer.centerOffsetX;
                this.rightArrow.top = 120 + ShapeRenderer.offsetY;
                this.rightArrow.width = 80;
                this.rightArrow.height = 80;
                (this.thumbArea = new HitRegion()).left = 350 + ShapeRenderer.centerOffsetX;
                this.thumbArea.top = 10 + ShapeRenderer.offsetY;
                this.thumbArea.width = 120;
                this.thumbArea.height = 40;
                // From index -1 this unloads id 119 and loads picture 0, id 120.
                this.moveNext();
                break;
            }
        }
        // Mode 3 has no text box, so the setup is skipped there.
        if (this.mode != 3) {
            this.mainButton.setAlignment(10);
            this.mainButton.setScrollType(1);
            this.mainButton.setScrollStep(1);
            this.mainButton.start();
        }
        if (this.mode == 2) {
            this.scrollButton.setAlignment(2);
            this.scrollButton.start();
            // Started now but hidden until the credits text is done, when the loop shows it.
            this.scrollButton.setVisible(false);
        }
    }

    @Override
    protected Level nextLevel() throws IOException {
        switch (this.mode) {
            case 0:
            case 1: {
                // Plays layout 11 only when currentMode is not already 11 and bgmVolume is
                // non-zero. currentMode is set to 11 even when muted.
                if (GameMain.currentMode != 11) {
                    if (GameMain.bgmVolume != 0) {
                        ResourceManager.getInstance().getLayout(11).play(0);
                    }
                    GameMain.currentMode = 11;
                    break;
                }
                break;
            }
            case 2: {
                GameMain.setMode((byte)0, true);
                break;
            }
        }
        this.setBackgroundColor(0);
        while (true) {
            if (this.mode != 3) {
                this.mainButton.update();
                ++this.frameCount;
                // When the text has reached its end and finished revealing, the box is switched to
                // display mode 0.
                if (this.mainButton.isAtEnd() && this.mainButton.isRevealDone()) {
                    this.mainButton.setDisplayMode(0);
                }
            }
            // Modes 0 and 1 end as soon as the main box's revision reaches 1.
            if ((this.mode == 0 || this.mode == 1) && this.mainButton.getRevision() == 1) {
                this.requestDismiss = true;
            }
            if (this.mode == 2) {
                // The credits run in two phases. While the main box is still enabled, the else
                // branch disables it once its revision is 1. On later passes the thanks box is
                // shown and moved up 5 px per pass toward offsetY + (320 - clipHeight) / 2. With a
                // clip height of 30 that target is offsetY + 145, reached from offsetY + 270 in 25
                // passes.
                if (this.mainButton.isDisabled()) {
                    if (!this.scrollButton.isVisible()) {
                        this.scrollButton.setVisible(true);
                    }
                    if (this.scrollButton.getY() > ShapeRenderer.offsetY + (320 - this.scrollButton.getClipHeight()) / 2) {
                        this.scrollButton.setPosition(this.scrollButton.getX(), this.scrollButton.getY() - 5);
                    }
                    else if (this.scrollButton.getY() < ShapeRenderer.offsetY + (320 - this.scrollButton.getClipHeight()) / 2) {
                        // An overshoot past the target is snapped back onto it, so the equality
                        // check below can become true.
                        this.scrollButton.setPosition(this.scrollButton.getX(), ShapeRenderer.offsetY + (320 - this.scrollButton.getClipHeight()) / 2);
                    }
                    if (this.scrollButton.getY() == ShapeRenderer.offsetY + (320 - this.scrollButton.getClipHeight()) / 2) {
                        this.scrollDone = true;
                    }
                    this.scrollButton.update();
                }
                else if (this.mainButton.getRevision() == 1) {
                    this.mainButton.setDisabled(true);
                }
            }
            if (this.requestDismiss) {
                break;
            }
            if (this.mode == 1) {
                ++this.scrollY;
                // Caps the scroll at the image height minus the 320-pixel view. For an 800-pixel
                // image, scrollY stops at 480.
                if (this.scrollY > ResourceManager.getInstance().getImageSilent(120).getHeight() - 320) {
                    this.scrollY = ResourceManager.getInstance().getImageSilent(120).getHeight() - 320;
                }
            }
            else if (this.mode == 3) {
                // A pending step is applied here, one per pass. The step clears navDirection, so
                // the next tap is accepted again.
                if (this.navDirection == 1) {
                    this.movePrevious();
                }
                else if (this.navDirection == 2) {
                    this.moveNext();
                }
                ++this.animTick;
            }
            this.frame(60L);
        }
        // Modes 0 and 3 leave this null.
        Level level = null;
        switch (this.mode) {
            case 1: {
                level = new MenuScene((byte)2);
                break;
            }
            case 2: {
                if (Strings.defaultFlag) {
                    // The ending's group, still the one picked, is released before the menu's.
                    ResourceManager.getInstance().unloadPreloaded();
                    ResourceManager.getInstance().setPreloadIndices(AssetGroups.preloadSet);
                    ResourceManager.getInstance().loadPreloaded((LoadingScreen)null);
                }
                // Restores size 14 after the credits' size 16 set in the constructor.
                Level.setFont(TextMetrics.create(0, 0, 14));
                level = new MenuScreen(0);
                break;
            }
            case 0: {
                ResourceManager.getInstance().unloadImage(119);
                break;
            }
            case 3: {
                // Unloads whichever picture is shown when the viewer is dismissed.
                ResourceManager.getInstance().unloadImage(this.index + 120);
                break;
            }
        }
        return level;
    }

    @Override
    protected void onPaint(final CanvasPainter canvasPainter) {
        switch (this.mode) {
            case 0: {
                canvasPainter.setColor(7999274);
                canvasPainter.fillRect(ShapeRenderer.centerOffsetX + 0, ShapeRenderer.offsetY + 0, 480, 320);
                canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(119), ShapeRenderer.centerOffsetX + 240, ShapeRenderer.offsetY + 320, 33);
                this.mainButton.draw(canvasPainter);
                break;
            }
            case 1: {
                canvasPainter.setColor(16777215);
                canvasPainter.fillRect(ShapeRenderer.centerOffsetX + 0, ShapeRenderer.offsetY + 0, 480, 320);
                canvasPainter.drawImage(ResourceManager.getInstance().getImageSilent(120), ShapeRenderer.centerOffsetX + 240, ShapeRenderer.offsetY + 320 + this.scrollY, 33);
                ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(canvasPainter, 1, ShapeRenderer.centerOffsetX + 0, ShapeRenderer.offsetY + 0);
                this.mainButton.draw(canvasPainter);
                break;
            }
            case 2: {
                ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(canvasPainter, 1, ShapeRenderer.centerOffsetX + 0, ShapeRenderer.offsetY + 0);
                this.mainButton.draw(canvasPainter);
                if (this.scrollDone) {
                    int n = 0;
                    // Two of every four frames add 2 px, so the marker beside the thanks box bobs.
                    if (this.frameCount % 4 < 2) {
                        n = 2;
                    }
                    ResourceManager.getInstance().getAnimationSilent(31).paintFrame(canvasPainter, 0, this.scrollButton.getX() + this.scrollButton.getClipWidth() - 30, n + (this.scrollButton.getY() - 15));
                }
                this.scrollButton.draw(canvasPainter);
                break;
            }
            case 3: {
                final GameImage imageSilent = ResourceManager.getInstance().getImageSilent(this.index + 120);
                // A failed load leaves the picture null, and then nothing is painted.
                if (imageSilent != null) {
                    canvasPainter.drawImage(imageSilent, ShapeRenderer.centerOffsetX + 240, ShapeRenderer.offsetY + 320 + this.scrollY, 33);
                    ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(canvasPainter, 1, ShapeRenderer.centerOffsetX + 0, ShapeRenderer.offsetY + 0);
                    // The left arrow is hidden on picture 0 and the right on picture 43. Each is
                    // frame 58, centred vertically by its height, with frame 67 drawn 24 px lower
                    // on even ticks.
                    if (this.index != 0) {
                        ResourceManager.getInstance().getAnimationSilent(41).paintFrame(canvasPainter, 58, ShapeRenderer.centerOffsetX + 0, ShapeRenderer.offsetY + (320 - ResourceManager.getInstance().getAnimationSilent(41).getFrameHeight(58)) / 2);
                        if (this.animTick % 2 == 0) {
                            ResourceManager.getInstance().getAnimationSilent(41).paintFrame(canvasPainter, 67, ShapeRenderer.centerOffsetX + 0, ShapeRenderer.offsetY + (320 - ResourceManager.getInstance().getAnimationSilent(41).getFrameHeight(58)) / 2 + 24);
                        }
                    }
                    if (this.index != 43) {
                        ResourceManager.getInstance().getAnimationSilent(41).paintFrameTransformed(canvasPainter, 58, ShapeRenderer.centerOffsetX + 480, ShapeRenderer.offsetY + (320 - ResourceManager.getInstance().getAnimationSilent(41).getFrameHeight(58)) / 2, 2);
                        if (this.animTick % 2 == 0) {
                            ResourceManager.getInstance().getAnimationSilent(41).paintFrameTransformed(canvasPainter, 67, ShapeRenderer.centerOffsetX + 480, ShapeRenderer.offsetY + (320 - ResourceManager.getInstance().getAnimationSilent(41).getFrameHeight(58)) / 2 + 24, 2);
                        }
                    }
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void onKeyDown(final int n, final int n2) {
        // In mode 0, pressing speeds the text scroll to 5 per step until release sets it back to
        // 1.
        if (this.mode == 0) {
            this.mainButton.setScrollStep(5);
        }
    }

    @Override
    protected void onRelease(final int n, final int n2) {
        switch (this.mode) {
            case 2: {
                if (this.scrollDone) {
                    this.requestDismiss = true;
                    break;
                }
                break;
            }
            case 0: {
                this.mainButton.setScrollStep(1);
                break;
            }
            case 3: {
                // Taps are ignored while a step is pending. A tap that hits neither enabled arrow
                // dismisses the viewer.
                if (this.navDirection != 0) {
                    break;
                }
                if (this.leftArrow.contains(n, n2) && this.index != 0) {
                    this.navDirection = 1;
                }
                if (this.rightArrow.contains(n, n2) && this.index != 43) {
                    this.navDirection = 2;
                }
                if (this.navDirection == 0) {
                    this.requestDismiss = true;
                    break;
                }
                break;
            }
        }
    }

    /**
     * Unloads the current picture before the index moves, so only one picture is held at a time.
     * The index wraps from 43 to 0.
     */
    public void moveNext() {
        ResourceManager.getInstance().unloadImage(this.index + 120);
        this.scrollY = (this.navDirection = 0);
        if (++this.index == 44) {
            this.index = 0;
        }
        try {
            ResourceManager.getInstance().loadImage(this.index + 120, null);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onPress(final int n, final int n2) {
    }

    /**
     * Mirrors moveNext, but steps back and wraps from 0 to 43.
     */
    public void movePrevious() {
        ResourceManager.getInstance().unloadImage(this.index + 120);
        this.scrollY = (this.navDirection = 0);
        if (--this.index == -1) {
            this.index = 43;
        }
        try {
            ResourceManager.getInstance().loadImage(this.index + 120, null);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
