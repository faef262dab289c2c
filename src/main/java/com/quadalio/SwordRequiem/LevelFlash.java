/*
 * Plays a 15-frame banner that announces either the player's round number or the enemy's turn. A
 * horizontal band, two thin bars and two lines, all centred 160 pixels below y, grow in from the
 * left over frames 0 to 4, stay at full width through frame 10, and slide off to the right over
 * frames 11 to 14. Thirty sparks are scattered by reset and pushed right by advance, so reset must
 * run before the first render. Text appears only from frame 4 through frame 11. setLevel stores
 * the number to show as three decimal digits.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import render.Drawing;


public class LevelFlash extends Animation
{
    /**
     * Digits of the displayed round number, filled by setLevel and recombined in render.
     */
    private byte hundreds;
    private byte tens;
    private byte ones;
    public static byte KIND_PLAYER = 1;
    public static byte KIND_ENEMY = 2;
    private byte kind;
    /**
     * Per-spark position, speed and marker size. All four arrays have 30 entries and share the
     * same index.
     */
    private int[] sparkX;
    private int[] sparkY;
    private int[] sparkSpeed;
    private int[] sparkSize;

    public LevelFlash(byte kind)
    {
        this.kind = kind;
        this.sparkX = new int[30];
        this.sparkY = new int[30];
        this.sparkSpeed = new int[30];
        this.sparkSize = new int[30];
    }

    @Override
    public byte getFrameCount()
    {
        return 15;
    }

    public void render(CanvasPainter painter, int x, int y)
    {
        // The player and enemy versions differ only in this colour and in the text they show.
        int color = this.kind == KIND_PLAYER ? 7202541 : 16749759;
        int topLineStart = 0;
        int bottomLineStart = 0;
        int bottomLineEnd = 0;
        int topLineEnd = 0;
        int bandStart = 0;
        int bandLength = 0;
        int upperBarLength = 0;
        int upperBarStart = 0;
        int lowerBarLength = 0;
        int lowerBarStart = 0;
        // frames 0-4 slide the banner in, frames 11-14 slide it out
        switch (this.frame)
        {
            case 0:
                topLineStart = 0;
                bottomLineEnd = 20;
                bottomLineStart = 0;
                topLineEnd = 20;
                bandStart = 0;
                bandLength = 60;
                upperBarLength = 40;
                upperBarStart = 0;
                lowerBarLength = 40;
                lowerBarStart = 0;
                break;
            case 1:
                topLineStart = 0;
                bottomLineEnd = 60;
                bottomLineStart = 0;
                topLineEnd = 70;
                bandStart = 0;
                bandLength = 110;
                upperBarLength = 100;
                upperBarStart = 0;
                lowerBarLength = 90;
                lowerBarStart = 0;
                break;
            case 2:
                topLineStart = 0;
                bottomLineEnd = 100;
                bottomLineStart = 0;
                topLineEnd = 110;
                bandStart = 0;
                bandLength = 170;
                upperBarLength = 140;
                upperBarStart = 0;
                lowerBarLength = 130;
                lowerBarStart = 0;
                break;
            case 3:
                topLineStart = 0;
                bottomLineEnd = 150;
                bottomLineStart = 0;
                topLineEnd = 160;
                bandStart = 0;
                bandLength = 210;
                upperBarLength = 180;
                upperBarStart = 0;
                lowerBarLength = 170;
                lowerBarStart = 0;
                break;
            case 4:
                topLineStart = 0;
                bottomLineEnd = 200;
                bottomLineStart = 0;
                topLineEnd = 210;
                bandStart = 0;
                bandLength = 230;
                upperBarLength = 220;
                upperBarStart = 0;
                lowerBarLength = 220;
                lowerBarStart = 0;
                break;
            case 11:
                topLineStart = 90;
                bottomLineEnd = 0;
                bottomLineStart = 80;
                topLineEnd = 0;
                bandStart = 150;
                bandLength = 0;
                upperBarLength = 0;
                upperBarStart = 120;
                lowerBarLength = 0;
                lowerBarStart = 110;
                break;
            case 12:
                topLineStart = 150;
                bottomLineEnd = 0;
                bottomLineStart = 150;
                topLineEnd = 0;
                bandStart = 240;
                bandLength = 0;
                upperBarLength = 0;
                upperBarStart = 200;
                lowerBarLength = 0;
                lowerBarStart = 160;
                break;
            case 13:
                topLineStart = 210;
                bottomLineEnd = 0;
                bottomLineStart = 230;
                topLineEnd = 0;
                bandStart = 330;
                bandLength = 0;
                upperBarLength = 0;
                upperBarStart = 280;
                lowerBarLength = 0;
                lowerBarStart = 210;
                break;
            case 14:
                topLineStart = 380;
                bottomLineEnd = 0;
                bottomLineStart = 300;
                topLineEnd = 0;
                bandStart = 420;
                bandLength = 0;
                upperBarLength = 0;
                upperBarStart = 360;
                lowerBarLength = 0;
                lowerBarStart = 310;
        }

        // During the slide-out frames, lengths stay at full width while the starts move right. For
        // example, at frame 12 the band begins at x + 240 and is still 480 wide.
        if (this.frame > 4)
        {
            bottomLineEnd = 480;
            lowerBarLength = 480;
            bandLength = 480;
            topLineEnd = 480;
            upperBarLength = 480;
        }

        Level.clipToScreen(painter);
        Drawing.setColor(painter, color);
        Drawing.setPulse(30);
        painter.setColor(color);
        // Vertical layout around the centre line y + 160: top line at -40, upper bar at -30, band
        // from -20 to +20, lower bar at +28, bottom line at +39.
        painter.drawLine(x + topLineStart, y + 160 - 40, x + topLineEnd, y + 160 - 40);
        painter.fillRect(x + upperBarStart, y + 160 - 30, upperBarLength, 2);
        painter.fillRect(x + bandStart, y + 160 - 20, bandLength, 40);
        painter.setColor(16777215);
        // A white fill inset by 2 pixels leaves a 2-pixel coloured border along the band's top and
        // bottom edges.
        painter.fillRect(x + bandStart, y + 160 - 20 + 2, bandLength, 40 - 4);
        // Ellipses 80 wide and 40 tall round off the band ends. This one is centred on bandStart.
        painter.fillArc(x + bandStart - 40, y + 160 - 20, 2 * 40, 2 * 20, 0, 360);
        // The right cap is placed from bandLength alone, not bandStart + bandLength, so during
        // slide-out it stays centred at x + 480.
        painter.fillArc(x + bandLength - 40, y + 160 - 20, 2 * 40, 2 * 20, 0, 360);
        painter.setColor(color);
        painter.fillRect(x + lowerBarStart, y + 160 + 30 - 2, lowerBarLength, 2);
        painter.drawLine(x + bottomLineStart, y + 160 + 40 - 1, x + bottomLineEnd, y + 160 + 40 - 1);
        int sparkCount = this.sparkX.length;

        for (int i = 0; i < sparkCount; ++i)
        {
            // Sparks are drawn on every frame, with the marker size chosen in reset.
            Drawing.setStep(this.sparkSize[i]);
            Drawing.drawMarker(painter, this.sparkX[i] + x, this.sparkY[i] + y + 160);
        }

        if (this.frame > 3 && this.frame < 12)
        {
            if (this.kind == KIND_PLAYER)
            {
                int textWidth = 0;
                textWidth += ResourceManager.getInstance().getEffect(3).getStringWidth(Strings.roundPrefix + " ");
                int level = 0;
                if (this.hundreds != 0)
                {
                    // A digit of zero adds nothing, so skipping it leaves the same sum. For
                    // example, hundreds 0, tens 4, ones 2 gives 42.
                    level = 100 * this.hundreds;
                }

                if (this.tens != 0)
                {
                    level += 10 * this.tens;
                }

                if (this.ones != 0)
                {
                    level += this.ones;
                }

                // The number uses a different font from the prefix and suffix, so the total width
                // is the sum of three separate measurements.
                textWidth += ResourceManager.getInstance().getEffect(4).getStringWidth(String.valueOf(level));
                textWidth += ResourceManager.getInstance().getEffect(3).getStringWidth(" " + Strings.roundSuffix);
                // The three parts are centred as one string across a 480-wide area, offset by
                // ShapeRenderer.centerOffsetX rather than by x. Each part starts where the
                // previous part's measured width ends.
                ResourceManager.getInstance().getEffect(3).drawString(painter, Strings.roundPrefix + " ", ShapeRenderer.centerOffsetX + (480 - textWidth) / 2, y + 160 - 10);
                // The number is drawn 5 pixels lower than the surrounding words.
                ResourceManager.getInstance().getEffect(4).drawString(painter, String.valueOf(level), ShapeRenderer.centerOffsetX + (480 - textWidth) / 2 + ResourceManager.getInstance().getEffect(3).getStringWidth(Strings.roundPrefix + " "), y + 160 + 5 - 10);
                ResourceManager.getInstance().getEffect(3).drawString(painter, " " + Strings.roundSuffix, ShapeRenderer.centerOffsetX + (480 - textWidth) / 2 + ResourceManager.getInstance().getEffect(3).getStringWidth(Strings.roundPrefix + " ") + ResourceManager.getInstance().getEffect(4).getStringWidth(String.valueOf(level)), y + 160 - 10);
            }
            else
            {
                // The enemy text is not measured; it starts at a fixed 40 pixels left of the
                // screen centre.
                ResourceManager.getInstance().getEffect(3).drawString(painter, Strings.enemyTurnText, x + 240 - 40, y + 160 - 10);
            }
        }

    }

    public void setLevel(short level)
    {
        // Values whose successor would exceed 999 are set to 999 before the split.
        if (level + 1 > 999)
        {
            level = 999;
        }

        // splits the displayed level (level + 1) into its decimal digits
        this.hundreds = (byte)((level + 1) / 100);
        this.tens = (byte)((level + 1 - this.hundreds * 100) / 10);
        this.ones = (byte)(level + 1 - this.hundreds * 100 - this.tens * 10);
    }

    @Override
    public void reset()
    {
        super.reset();
        int count = this.sparkX.length;

        for (int i = 0; i < count; ++i)
        {
            // Sparks start up to 160 pixels left of x and up to 20 pixels above or below the
            // centre line.
            this.sparkX[i] = Level.randomInRange(-160, 0);
            this.sparkY[i] = Level.randomInRange(-20, 20);
            this.sparkSpeed[i] = Level.randomInRange(30, 50);
            this.sparkSize[i] = Level.randomInRange(4, 6);
        }

    }

    @Override
    public void advance()
    {
        super.advance();
        int count = this.sparkX.length;

        for (int i = 0; i < count; ++i)
        {
            // Each advance moves a spark right by its speed, 30 to 50 pixels, so over 14 advances
            // it travels roughly 420 to 700 pixels.
            this.sparkX[i] += this.sparkSpeed[i];
        }

    }
}
