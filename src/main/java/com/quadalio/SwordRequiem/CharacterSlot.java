/*
 * Shows one entry of a CharacterList in a 160-pixel-wide window and slides it sideways to reveal a
 * second entry, either while being dragged or as a timed animation. drag adds to offset and sets
 * the near flags. flip decides on release whether to finish the slide or snap back. While busy,
 * tick calls advance each frame until state becomes STATE_STOPPED. drawScrolling paints the
 * current entry at offset and the other entry 160 pixels beside it, so the two move together. The
 * hit area is a HitRegion: the constructor fixes its size, and setX and setY place it.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.SpriteFrames;

public class CharacterSlot {
    public static byte STATE_IDLE = (byte) 1;
    public static byte STATE_MOVING = (byte) 2;
    public static byte STATE_STOPPED = (byte) 3;
    public static byte COMMAND_READY = STATE_STOPPED;
    /**
     * When set, advance stops at 0 instead of at -160 or 160, and drawScrolling puts the other
     * entry on the opposite side.
     */
    boolean bounded;
    /**
     * Set by flip, startMovingLeft and startMovingRight, and cleared only by reset; while it is
     * set, drag does nothing and tick keeps calling advance.
     */
    boolean busy;
    int leftValue = -1;
    CharacterList items;
    boolean mirrored;
    boolean movingLeft;
    /**
     * Set by drag once offset passes 80 pixels in the drag direction; flip reads both flags to
     * choose between finishing the slide and snapping back.
     */
    boolean nearLeft;
    boolean nearRight;
    /**
     * Horizontal slide in pixels. drag, advance and reset keep it within -160..160, and
     * drawCharacter adds it to every x position.
     */
    int offset;
    int rightValue = -1;
    boolean scrollingLeft;
    boolean scrollingRight;
    byte state = STATE_IDLE;
    HitRegion view = new HitRegion();

    public CharacterSlot(int i, int i2) {
        this.view.width = i;
        this.view.height = i2;
    }

    /**
     * Points both entries at one index, so drawScrolling draws that character in both positions.
     */
    void setItems(int i) {
        this.leftValue = i;
        this.rightValue = i;
    }

    void drawBase(CanvasPainter canvasPainter) {
        this.view.render(canvasPainter);
    }

    public void drawScrolling(CanvasPainter canvasPainter, int i, int i2) {
        // The second entry sits one window width away: +160 when sliding left, so it enters from
        // the right, and -160 otherwise; bounded swaps the side.
        int i3 = this.movingLeft ? 160 : -160;
        if (this.bounded) {
            i3 = -i3;
        }
        // mirrored puts the text window at x 30 or 290 and the filled bar and frame 0 of animation
        // 33 at x 0 or 260 (the bar is drawn 30 pixels further right).
        int i4 = this.mirrored ? 30 : 290;
        int i5 = this.mirrored ? 0 : 260;
        Level.clipToScreen(canvasPainter);
        canvasPainter.setColor(1253147);
        canvasPainter.fillRect((i5 + i) + 30, (i2 + 10) + 30, 160, 30);
        ResourceManager.getInstance().getAnimationExSilent(33).paintFrame(canvasPainter, 0, i + i5, i2 + 10);
        // Both entries get the rectangle (i + i4, i2 + 20, 160, 70) as their last four arguments.
        // At offset -160 with i3 = +160, the second entry lands exactly where the first one
        // started.
        drawCharacter(canvasPainter, this.items.get(this.leftValue).getStats(), i, i2 + 10, this.offset, i + i4, (i2 + 10) + 10, 160, 70);
        drawCharacter(canvasPainter, this.items.get(this.rightValue).getStats(), i + i3, i2 + 10, this.offset, i + i4, (i2 + 10) + 10, 160, 70);
    }

    /**
     * Lays out one entry at base x = i + column + i3: the name at +70, vit at +80 with the level
     * label at +100, then maxHp/exp at +80, and the icon at +0. Text rows start at i2 + 15 and are
     * 20 pixels apart.
     */
    void drawCharacter(CanvasPainter canvasPainter, CharacterStats characterStats, int i, int i2, int i3, int i4, int i5, int i6, int i7) {
        String name = characterStats.getName();
        byte vit = characterStats.getVit();
        short maxHp = characterStats.getMaxHp();
        short exp = characterStats.getExp();
        byte luk = characterStats.getLuk();
        int i8 = this.mirrored ? 30 : 290;
        int i9 = i2 + 10;
        ResourceManager.getInstance().getEffect(2).drawStringBoxedExt(canvasPainter, name, ((i + i8) + 70) + i3, i9 + 5, i4, i5, i6, i7);
        ResourceManager.getInstance().getEffect(0).drawStringBoxedExt(canvasPainter, "" + vit, ((i + i8) + 80) + i3, ((i9 + 5) + 20), i4, i5, i6, i7);
        ResourceManager.getInstance().getEffect(2).drawStringBoxedExt(canvasPainter, Strings.levelShort, (((i + i8) + 100) + i3), ((i9 + 5) + 20), i4, i5, i6, i7);
        ResourceManager.getInstance().getEffect(0).drawStringBoxedExt(canvasPainter, ((int) maxHp) + "/" + ((int) exp), (((i + i8) + 80) + i3), ((i9 + 5) + 40), i4, i5, i6, i7);
        // Icons sit in a sheet of 70x70 cells, five per row.
        int iconOf = ItemCodes.iconOf(luk);
        // For example, icon index 7 gives column 2 and row 1, which is the cell at (140, 70).
        int i10 = iconOf % 5;
        iconOf /= 5;
        SpriteFrames.drawClipped(canvasPainter, ResourceManager.getInstance().getImageSilent(76), i10 * 70, iconOf * 70, 70, 70, (i + i8) + i3, i2 + 10, i4, i5, i6, i7);
    }

    /**
     * Replaces the list, both indices and both direction flags, then calls reset, which clears
     * offset, the flags and busy.
     */
    public void setup(CharacterList characterList, int i, int i2, boolean z, boolean z2) {
        this.items = characterList;
        this.leftValue = i;
        this.rightValue = i2;
        this.movingLeft = z2;
        this.mirrored = z;
        reset();
    }

    public void switchUnit(CharacterList characterList, int i, int i2, boolean z, boolean z2) { setup(characterList, i, i2, z, z2); }

    boolean isFinished() {
        return this.view.isActive();
    }

    boolean contains(int i, int i2) {
        return this.view.contains(i, i2);
    }

    public void reset() {
        this.offset = 0;
        this.state = STATE_IDLE;
        this.nearLeft = false;
        this.nearRight = false;
        this.scrollingLeft = false;
        this.scrollingRight = false;
        this.busy = false;
        this.bounded = false;
    }

    void setX(int i) {
        this.view.left = i;
    }

    boolean intersects(int i, int i2) {
        return this.view.updateActive(i, i2);
    }

    public void update() {
        this.view.deactivate();
    }

    void setY(int i) {
        this.view.top = i;
    }

    public void dispose() {
        this.view.activate();
    }

    /**
     * A negative i counts as a leftward drag and is clamped at -160; any other i, including 0,
     * counts as rightward and is clamped at 160. After a left drag, offset -100 sets nearLeft,
     * while -80 clears both near flags.
     */
    public void drag(int i) {
        if (!this.busy) {
            this.state = STATE_MOVING;
            this.offset += i;
            if (i < 0) {
                this.scrollingRight = false;
                this.scrollingLeft = true;
                if (this.scrollingRight) {
                    if (this.offset < 0) {
                        this.offset = 0;
                    }
                } else if (this.offset <= -160) {
                    this.offset = -160;
                }
                if (this.offset >= -80 || this.offset < -160) {
                    this.nearLeft = false;
                    this.nearRight = false;
                    return;
                }
                this.nearLeft = true;
                return;
            }
            this.scrollingLeft = false;
            this.scrollingRight = true;
            if (this.scrollingLeft) {
                if (this.offset > 0) {
                    this.offset = 0;
                }
            } else if (this.offset >= 160) {
                this.offset = 160;
            }
            if (this.offset <= 80 || this.offset > 160) {
                this.nearLeft = false;
                this.nearRight = false;
                return;
            }
            this.nearRight = true;
        }
    }

    public void tick() {
        if (this.busy) {
            advance();
        }
    }

    public void startMovingLeft() {
        this.state = STATE_MOVING;
        this.busy = true;
        this.movingLeft = true;
        this.bounded = false;
    }

    public void startMovingRight() {
        this.state = STATE_MOVING;
        this.busy = true;
        this.movingLeft = false;
        this.bounded = false;
    }

    /**
     * Moves offset 16 pixels in the movingLeft direction and sets STATE_STOPPED at the end point:
     * 0 when bounded, otherwise -160 or 160. Unbounded and moving right from 100, it goes 116,
     * 132, 148, then 164 is clamped to 160. Bounded and moving left from 40, it goes 24, 8, then
     * -8 is clamped to 0.
     */
    void advance() {
        if (this.movingLeft) {
            this.offset -= 16;
            if (this.bounded) {
                if (this.offset < 0) {
                    this.offset = 0;
                    this.state = STATE_STOPPED;
                    return;
                }
                return;
            }
            System.out.println("[LEFT]~~~~~~~~~~~~~~");
            if (this.offset < -160) {
                this.offset = -160;
                this.state = STATE_STOPPED;
                return;
            }
            return;
        }
        this.offset += 16;
        if (this.bounded) {
            if (this.offset > 0) {
                this.offset = 0;
                this.state = STATE_STOPPED;
            }
        } else if (this.offset > 160) {
            this.offset = 160;
            this.state = STATE_STOPPED;
        }
    }

    public byte getState() {
        return this.state;
    }

    public byte getCommandState() { return getState(); }

    public boolean isLocked() {
        return this.busy;
    }

    // Not dragged far enough: snap back and reverse the direction.
    public void flip() {
        // With a near flag set, the slide keeps its movingLeft direction and runs unbounded to
        // -160 or 160. Calls made while already busy are ignored.
        if (!this.busy) {
            this.busy = true;
            if (this.nearLeft || this.nearRight) {
                this.bounded = false;
                return;
            }
            this.bounded = true;
            this.movingLeft = !this.movingLeft;
        }
    }
}
