/*
 * Runs a settings screen with four on/off rows and an exit button. Touches act only on release: a
 * hit flips one GameMain flag and plays a sound cue, while a hit on the exit region sets
 * exitRequested. nextLevel blocks, calling frame(60L) until that flag is set, then saves settings
 * and returns null. onPaint redraws the panels, row labels and ON/OFF text from the current flags
 * on each paint, then the hit regions.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.Sound;

public class OptionsScreen extends Level
{
    /**
     * Set by onRelease and polled by nextLevel's loop; it starts false and is only ever set to
     * true, so the loop ends once.
     */
    boolean exitRequested;

    HitRegion exitButton = new HitRegion();

    HitRegion toggle1LeftButton;
    HitRegion toggle1RightButton;
    HitRegion toggle2LeftButton;
    HitRegion toggle2RightButton;
    HitRegion toggle3LeftButton;
    HitRegion toggle3RightButton;
    HitRegion toggle4LeftButton;
    HitRegion toggle4RightButton;

    public OptionsScreen()
    {
        // Regions take the ShapeRenderer offsets read once here, while onPaint reads them on every
        // paint, so the regions keep their construction-time positions if the offsets change
        // later.
        exitButton.left = ShapeRenderer.centerOffsetX + 350;
        exitButton.top = ShapeRenderer.offsetY + 10;
        exitButton.width = 120;
        exitButton.height = 40;

        toggle1LeftButton = new HitRegion();
        // Each row's pair sits 5 pixels below its panel top, which starts at offsetY+70 and steps
        // by 60, so row 3 begins at offsetY+195. The left region covers x+255 to x+295 and the
        // right covers x+350 to x+390, around the two frames onPaint draws at x+290 and x+350.
        toggle1LeftButton.left = ShapeRenderer.centerOffsetX + 260 - 5;
        toggle1LeftButton.top = ShapeRenderer.offsetY + 70 + 5;
        toggle1LeftButton.width = 40;
        toggle1LeftButton.height = 30;

        toggle1RightButton = new HitRegion();
        toggle1RightButton.left = ShapeRenderer.centerOffsetX + 350;
        toggle1RightButton.top = ShapeRenderer.offsetY + 70 + 5;
        toggle1RightButton.width = 40;
        toggle1RightButton.height = 30;

        toggle2LeftButton = new HitRegion();
        toggle2LeftButton.left = ShapeRenderer.centerOffsetX + 260 - 5;
        toggle2LeftButton.top = ShapeRenderer.offsetY + 130 + 5;
        toggle2LeftButton.width = 40;
        toggle2LeftButton.height = 30;

        toggle2RightButton = new HitRegion();
        toggle2RightButton.left = ShapeRenderer.centerOffsetX + 350;
        toggle2RightButton.top = ShapeRenderer.offsetY + 130 + 5;
        toggle2RightButton.width = 40;
        toggle2RightButton.height = 30;

        toggle3LeftButton = new HitRegion();
        toggle3LeftButton.left = ShapeRenderer.centerOffsetX + 260 - 5;
        toggle3LeftButton.top = ShapeRenderer.offsetY + 190 + 5;
        toggle3LeftButton.width = 40;
        toggle3LeftButton.height = 30;

        toggle3RightButton = new HitRegion();
        toggle3RightButton.left = ShapeRenderer.centerOffsetX + 350;
        toggle3RightButton.top = ShapeRenderer.offsetY + 190 + 5;
        toggle3RightButton.width = 40;
        toggle3RightButton.height = 30;

        toggle4LeftButton = new HitRegion();
        toggle4LeftButton.left = ShapeRenderer.centerOffsetX + 260 - 5;
        toggle4LeftButton.top = ShapeRenderer.offsetY + 250 + 5;
        toggle4LeftButton.width = 40;
        toggle4LeftButton.height = 30;

        toggle4RightButton = new HitRegion();
        toggle4RightButton.left = ShapeRenderer.centerOffsetX + 350;
        toggle4RightButton.top = ShapeRenderer.offsetY + 250 + 5;
        toggle4RightButton.width = 40;
        toggle4RightButton.height = 30;
    }

    /**
     * Left empty so presses and drags do nothing; every action waits for onRelease.
     */
    @Override
    protected void onPress(int x, int y)
    {
    }

    @Override
    protected void onDrag(int x, int y)
    {
    }

    @Override
    protected void onRelease(int x, int y)
    {
        // The else-if chain handles at most one region per release, with exit checked first.
        if (exitButton.contains(x, y))
        {
            ResourceManager.getInstance().getLayout(14).play(1);
            exitRequested = true;
        }
        else if (toggle1LeftButton.contains(x, y) || toggle1RightButton.contains(x, y))
        {
            // Both regions of a row do the same thing: each flips the flag rather than stepping a
            // value left or right.
            ResourceManager.getInstance().getLayout(12).play(1);
            GameMain.musicEnabled = !GameMain.musicEnabled;
            // The first row flips musicEnabled and hands the new value to Sound.setVibration.
            Sound.setVibration(GameMain.musicEnabled);
        }
        else if (toggle2LeftButton.contains(x, y) || toggle2RightButton.contains(x, y))
        {
            ResourceManager.getInstance().getLayout(12).play(1);
            GameMain.vibrationEnabled = !GameMain.vibrationEnabled;
        }
        else if (toggle3LeftButton.contains(x, y) || toggle3RightButton.contains(x, y))
        {
            ResourceManager.getInstance().getLayout(12).play(1);
            GameMain.tutorialDone = !GameMain.tutorialDone;
        }
        else if (toggle4LeftButton.contains(x, y) || toggle4RightButton.contains(x, y))
        {
            ResourceManager.getInstance().getLayout(12).play(1);
            GameMain.hintEnabled = !GameMain.hintEnabled;
        }
    }

    @Override
    public Level nextLevel()
    {
        while (!exitRequested)
        {
            // Saving happens once, after the loop, so flag changes made on this screen are
            // persisted only on exit.
            frame(60L);
        }

        GameMain.saveSettings();

        return null;
    }

    @Override
    public void onPaint(CanvasPainter canvas)
    {
        // Background pieces come first so the panels, labels and text drawn later sit on top.
        ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(canvas, 2, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY);
        ResourceManager.getInstance().getAnimationSilent(46).paintFrame(canvas, 14, ShapeRenderer.centerOffsetX + 30, ShapeRenderer.offsetY + 20);

        ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(canvas, 6, ShapeRenderer.centerOffsetX + 480 - 140, ShapeRenderer.offsetY);
        ResourceManager.getInstance().getAnimationSilent(46).paintFrame(canvas, 17, ShapeRenderer.centerOffsetX + 380, ShapeRenderer.offsetY + 20);

        // Draw box.

        canvas.setColor(0x131F1B);
        // Four 300x35 panels at x+80, one per row, 60 pixels apart starting at offsetY+70.
        canvas.fillRect(ShapeRenderer.centerOffsetX + 80, ShapeRenderer.offsetY + 70, 300, 35);
        canvas.fillRect(ShapeRenderer.centerOffsetX + 80, ShapeRenderer.offsetY + 70 + 60, 300, 35);
        canvas.fillRect(ShapeRenderer.centerOffsetX + 80, ShapeRenderer.offsetY + 70 + 120, 300, 35);
        canvas.fillRect(ShapeRenderer.centerOffsetX + 80, ShapeRenderer.offsetY + 70 + 180, 300, 35);

        // Frame 25 of animation 33 goes 5 pixels left of and 20 pixels above each panel.
        ResourceManager.getInstance().getAnimationExSilent(33).paintFrame(canvas, 25, ShapeRenderer.centerOffsetX + 80 - 5, ShapeRenderer.offsetY + 50);
        ResourceManager.getInstance().getAnimationExSilent(33).paintFrame(canvas, 25, ShapeRenderer.centerOffsetX + 80 - 5, ShapeRenderer.offsetY + 50 + 60);
        ResourceManager.getInstance().getAnimationExSilent(33).paintFrame(canvas, 25, ShapeRenderer.centerOffsetX + 80 - 5, ShapeRenderer.offsetY + 50 + 120);
        ResourceManager.getInstance().getAnimationExSilent(33).paintFrame(canvas, 25, ShapeRenderer.centerOffsetX + 80 - 5, ShapeRenderer.offsetY + 50 + 180);

        for (int i = 0; i < 4; i++)
        {
            // Frame 61 is drawn twice per row, once with transform 2 at x+290 and once plain at
            // x+350, matching the two toggle regions of that row.
            ResourceManager.getInstance().getAnimationSilent(41).paintFrameTransformed(canvas, 61, ShapeRenderer.centerOffsetX + 290, ShapeRenderer.offsetY + 70 + i * 60, 2);
            ResourceManager.getInstance().getAnimationSilent(41).paintFrame(canvas, 61, ShapeRenderer.centerOffsetX + 350, ShapeRenderer.offsetY + 70 + i * 60);
        }

        // Labels use anchor 2 at x+160, with y stepping by 60 from offsetY+90 so each falls inside
        // its panel.
        ResourceManager.getInstance().getEffect(3).drawStringAligned(canvas, Strings.vibrationLabel, ShapeRenderer.centerOffsetX + 160, ShapeRenderer.offsetY + 90, 2);
        ResourceManager.getInstance().getEffect(3).drawStringAligned(canvas, Strings.lifeBarLabel, ShapeRenderer.centerOffsetX + 160, ShapeRenderer.offsetY + 90 + 60, 2);
        ResourceManager.getInstance().getEffect(3).drawStringAligned(canvas, Strings.highSpeedLabel, ShapeRenderer.centerOffsetX + 160, ShapeRenderer.offsetY + 90 + 120, 2);
        ResourceManager.getInstance().getEffect(3).drawStringAligned(canvas, Strings.crosshairLabel, ShapeRenderer.centerOffsetX + 160, ShapeRenderer.offsetY + 90 + 180, 2);

        canvas.setColor(0xFFFF00);

        // Rows follow the same order as onRelease: musicEnabled, vibrationEnabled, tutorialDone,
        // hintEnabled; a toggle shows on the next paint.
        if (GameMain.musicEnabled)
        {
            canvas.drawText(Strings.onLabel, ShapeRenderer.centerOffsetX + 310, ShapeRenderer.offsetY + 80, 0);
        }
        else
        {
            canvas.drawText(Strings.offLabel, ShapeRenderer.centerOffsetX + 310, ShapeRenderer.offsetY + 80, 0);
        }

        if (GameMain.vibrationEnabled)
        {
            canvas.drawText(Strings.onLabel, ShapeRenderer.centerOffsetX + 310, ShapeRenderer.offsetY + 80 + 60, 0);
        }
        else
        {
            canvas.drawText(Strings.offLabel, ShapeRenderer.centerOffsetX + 310, ShapeRenderer.offsetY + 80 + 60, 0);
        }

        if (GameMain.tutorialDone)
        {
            canvas.drawText(Strings.onLabel, ShapeRenderer.centerOffsetX + 310, ShapeRenderer.offsetY + 80 + 120, 0);
        }
        else
        {
            canvas.drawText(Strings.offLabel, ShapeRenderer.centerOffsetX + 310, ShapeRenderer.offsetY + 80 + 120, 0);
        }

        if (GameMain.hintEnabled)
        {
            canvas.drawText(Strings.onLabel, ShapeRenderer.centerOffsetX + 310, ShapeRenderer.offsetY + 80 + 180, 0);
        }
        else
        {
            canvas.drawText(Strings.offLabel, ShapeRenderer.centerOffsetX + 310, ShapeRenderer.offsetY + 80 + 180, 0);
        }

        Level.clipToScreen(canvas);

        // Hit regions render last, over everything else on the screen.
        toggle1LeftButton.render(canvas);
        toggle1RightButton.render(canvas);

        toggle2LeftButton.render(canvas);
        toggle2RightButton.render(canvas);

        toggle3LeftButton.render(canvas);
        toggle3RightButton.render(canvas);

        toggle4LeftButton.render(canvas);
        toggle4RightButton.render(canvas);

        exitButton.render(canvas);
    }
}
