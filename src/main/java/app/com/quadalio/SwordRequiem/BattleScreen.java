package com.quadalio.SwordRequiem;

import android.util.Log;
import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.PointerListener;
import render.Drawing;
import render.SpritePainter;
import render.Sprite;

public class BattleScreen
        extends Level implements PointerListener, SpritePainter {
    public GameMap map;
    private Sprite camera = new Sprite();
    public static boolean initialized = false;
    public byte gameMode;
    public byte state;
    byte nextState; private CharacterList units = new CharacterList((byte) 100);
    PlayerCharacter currentUnit;
    int pressX;
    int pressY;

    private int frameIndex; private short turnNumber;
    private byte lastMode; private short[] cursorPos = new short[2]; private short[] attackPos = new short[2];
    private short[] cursorCoordsB = new short[2]; private short[] counterPos = new short[2];
    private byte cursorMode;
    boolean getCursorPos;
    LevelFlash leftTab = new LevelFlash(LevelFlash.KIND_ENEMY);
    LevelFlash attackTimer = new LevelFlash(LevelFlash.KIND_PLAYER);
    CommandWheel commandWheel = new CommandWheel(160, 70);
    ListItem actionMenu2;
    ListItem enemyPanel;
    ListItem attackMenu2;
    Button infoPanelLeft;
    Button infoPanelRight;
    SpriteGroup portrait;
    boolean getTerrainCost;

    protected void handleKey(byte key) {
        if (state == 13 && key == 8) {
            units.resort();
        }

        if (key == 13 || key == 43) {
            units.swapWithSameRow(getSelectedUnit());
        } else if (key == 14) {
            cursorMode = map.valueAt(cursorPos[0], cursorPos[1]);
        } else if (key == 46) {
            leftTab.reset();
        } else if (key == 45) {
            attackTimer.reset();
        } else if (key == 27) {
            showAttackRangeOf(getSelectedUnit());
        } else if (key == 28) {
            showHealRange(getSelectedUnit());
        }

        // gameMode takes the state before this key overwrites it at the end of the method.
        // lastMode therefore records the most recent map-browsing state that was left.
        gameMode = state;
        // Remember the last map-browsing state so it can be returned to
        if (gameMode == 18 || gameMode == 58 ||
            gameMode == 62 ||
            gameMode == 64 || gameMode == 16 ||
            gameMode == 56 || gameMode == 61 ||
            gameMode == 63 ||
            gameMode == 44) {
            lastMode = gameMode;
        }

        // These keys are also stored in nextState, so it keeps the last of them while state moves
        // on.
        if (key == 71 || key == 72 || key == 73 ||
            key == 74 || key == 75 ||
            key == 66 || key == 68) {
            nextState = key;
        }
        // The resource cache loads the stage before this level reads its data from that cache, so
        // the two calls must stay in this order.
        if (key == 1) {
            GameMain.resourceCache.loadStage(this);
            loadStage(GameMain.resourceCache);
        }
        // The key value itself becomes the new state.
        state = key;
    }

    /**
     * Each step moves the cursor one tile and scrolls the camera by one tile once the cursor gets
     * within two tiles of the visible edge. dx picks the direction (1 up, 2 down, 3 left, 4 right)
     * and dy picks which of the four cursor arrays moves.
     */
    public void moveCursor(byte dx, byte dy) {
        short a1 = camera.getOffset().getX();
        short b3 = camera.getOffset().getY();
        // i1 and i2 are the map column and row at the camera's top-left corner. Pixel offsets are
        // divided by the tile size TextTable.maxCount.
        int i1 = (short) (a1 / TextTable.maxCount);
        int i2 = (short) (b3 / TextTable.maxCount);
        // i3 and i4 are how many tiles fit in the view, reduced below to leave a margin before
        // scrolling starts.
        int i3 = (int) (this.camera.getWidth() / TextTable.maxCount);
        int i4 = (int) (this.camera.getHeight() / TextTable.maxCount);

        // When the view is an exact number of tiles wide, three are taken off instead of two,
        // since there is no partly visible tile. For example, a width of 480 with a tile size of
        // 48 gives 10 tiles, leaving 7.
        if (this.camera.getWidth() % TextTable.maxCount == 0) {
            i3 -= 3;
        } else {
            i3 -= 2;
        }
        if (this.camera.getHeight() % TextTable.maxCount == 0) {
            i4 -= 3;
        } else {
            i4 -= 2;
        }
        short[] ss = null;
        if (dy == 1) {
            ss = cursorPos;
        } else if (dy == 2) {
            ss = attackPos;
        } else if (dy == 3) {
            ss = cursorCoordsB;
        } else if (dy == 4) {
            ss = counterPos;
        }

        // Move the cursor one tile and scroll the camera when it nears the screen edge
        switch (dx) {
            case 1:
                // The cursor stops at row 0. The camera offset is clamped at 0 so it never scrolls
                // above the map.
                if (ss[1] > 0) {
                    ss[1] = (short) (ss[1] - 1);
                    if (ss[1] < i2 + 2) {
                        int i5 = (int) (this.camera.getOffset().getY() -
                                        TextTable.maxCount);
                        if (i5 < 0) {
                            this.camera.getOffset().setY((short) 0);
                        } else {
                            this.camera.getOffset().setY((short) i5);
                        }

                    }
                }
                break;
            case 2:
                // The cursor stops at the last row. Downward scroll is capped at the map's pixel
                // height minus the view height. For example, 20 rows of 48 pixels with a 320-pixel
                // view caps the offset at 640.
                if (ss[1] < this.map.getHeight() - 1) {
                    ss[1] = (short) (ss[1] + 1);
                    if (ss[1] > i2 + i4) {
                        int i5 = (int) (this.map.getHeight() *
                                        TextTable.maxCount -
                                        this.camera.getHeight());
                        int i6 = (int) (this.camera.getOffset().getY() +
                                        TextTable.maxCount);
                        if (i6 > i5) {
                            this.camera.getOffset().setY((short) i5);
                        } else {
                            this.camera.getOffset().setY((short) i6);
                        }
                    }
                }
                break;
            case 3:
                // This mirrors case 1 for columns, clamping the X offset at 0.
                if (ss[0] > 0) {
                    ss[0] = (short) (ss[0] - 1);
                    if (ss[0] < i1 + 2) {
                        int i5 = (int) (this.camera.getOffset().getX() -
                                        TextTable.maxCount);
                        if (i5 < 0) {
                            this.camera.getOffset().setX((short) 0);
                        } else {
                            this.camera.getOffset().setX((short) i5);
                        }

                    }
                }
                break;
            case 4:
                // This mirrors case 2 for columns, capping the X offset at the map's pixel width
                // minus the view width.
                if (ss[0] < this.map.getWidth() - 1) {
                    ss[0] = (short) (ss[0] + 1);
                    if (ss[0] > i1 + i3) {
                        int i5 = (int) (this.map.getWidth() *
                                        TextTable.maxCount -
                                        this.camera.getWidth());
                        int i6 = (int) (this.camera.getOffset().getX() +
                                        TextTable.maxCount);
                        if (i6 > i5) {
                            this.camera.getOffset().setX((short) i5);
                        } else {
                            this.camera.getOffset().setX((short) i6);
                        }
                    }
                }
        }
    }

    @Override
    public void onLongPress(int x, int y) {
        Log.d("[TOUCH]", "onLongPress");

        // In states 51 and 52 a long press only raises the flag for reading the cursor position
        // and does not move the cursor.
        switch (state) {
        case 51:
        case 52:
            getCursorPos = true;
            break;

        case 1:
        case 8:
        case 13:
            // The press is ignored while any menu, panel or the command wheel is active, so a
            // press on them does not also select a map tile.
            if (!actionMenu2.isUsable() && !enemyPanel.isUsable() &&
                !attackMenu2.isUsable() && !commandWheel.isFinished()) {
                getCursorPos = true;
                // The terrain-cost hint layout is shown at most once, because getTerrainCost is
                // never cleared here.
                if (GameMain.hintEnabled && !getTerrainCost) {
                    getTerrainCost = true;
                    ResourceManager.getInstance().getLayout(77).setState(1);
                }

                this.pressX = x;
                pressY = y;
                // This converts screen to tile coordinates by adding the camera offset, removing
                // the screen origin and dividing by the tile size. For example, an offset of 96, x
                // of 150 and centerOffsetX of 6 give (96+150-6)/48 = 5.
                setCursorPos((short) ((camera.getOffset().getX() + x -
                                       ShapeRenderer.centerOffsetX) /
                                      TextTable.maxCount),
                             (short) ((camera.getOffset().getY() + y -
                                       ShapeRenderer.offsetY) /
                                      TextTable.maxCount));
            }
            break;
        }
    }

    @Override
    protected void onPaint(CanvasPainter c_) {
        // In state 82 the map is not drawn, but the overlay below still can be.
        if (state != 82)
            camera.draw(c_);
        // Debug overlay with memory and cache statistics
        if (initialized) {

            Level.clipToScreen(c_);
            Drawing.drawLabel(c_, ShapeRenderer.centerOffsetX,
                              ShapeRenderer.offsetY,
                              "可用記憶體:" +
                              Runtime.getRuntime().freeMemory() / 1024L +
                              "KB", 0, 0xffffff, 0);
            Drawing.drawLabel(c_, ShapeRenderer.centerOffsetX,
                              ShapeRenderer.offsetY + 30,
                              "角色圖形:" + ItemCodes.getShapeCount(), 0, 0xffffff,
                              0);
            Drawing.drawLabel(c_, ShapeRenderer.centerOffsetX,
                              ShapeRenderer.offsetY + 60,
                              "角色圖畫清單:" + ItemCodes.getImageListCount(), 0, 0xffffff,
                              0);
            Drawing.drawLabel(c_, ShapeRenderer.centerOffsetX,
                              ShapeRenderer.offsetY + 90,
                              "角色動畫:" + ItemCodes.getAnimationCount(), 0, 0xffffff, 0);
            Level.clipToScreen(c_);
            // 255 * 65536 is 0xFF0000, which is pure red.
            c_.setColor(255 * 65536);
            // turnNumber counts from zero, so one is added for display.
            c_.drawText("回合:" + (turnNumber + 1), ShapeRenderer.centerOffsetX +
                        480, ShapeRenderer.offsetY, 24);
        }

    }

    /**
     * Draws the portrait and unit layer for the unit under the cursor, placing the portrait on the
     * opposite half of the screen from the cursor.
     */
    void drawPortrait(CanvasPainter c_, int i1, int i2) {

        boolean z1;
        // If the cursor is 240 or more pixels right of the view's left edge, the portrait goes to
        // the left side and z1 is true. Otherwise it goes to the right side.
        if (cursorPos[0] * TextTable.maxCount - camera.getOffset().getX() >= 240) {
            portrait.setOffset(i1 + 20, i2 + 90);
            z1 = true;
        } else {
            portrait.setOffset(i1 + 330, i2 + 90);
            z1 = false;
        }
        // frameIndex is overwritten on every call with the index of the unit at the cursor tile.
        frameIndex = findUnitIndex(cursorPos[0], cursorPos[1]);

        drawUnitLayer(c_, frameIndex, i1, i2, z1);
        portrait.drawAll(c_);
    }

    /**
     * Draws the details for entry s1 of aks. An s1 of -1 or a null array draws nothing.
     */
    public void drawItemInfo(CanvasPainter c_, int i1, int i2, CharacterState[] aks,
                             short s1) {

        if (s1 == -1 || aks == null) {
            return;
        }
        // s1 is used directly as an index, so it must be within aks.
        CharacterState ak1 = aks[s1];

        short b1 = ak1.getTypeId();
        byte c1 = ItemDatabase.getInstance().getCategory(b1);
        StatusPanelRenderer.drawTitle(c_, b1, i1 + 110, i2 + 5);
        if (ItemDatabase.getInstance().isEquipment(b1)) {
            byte n1 = ItemDatabase.getInstance().getFirstSlotIcon(b1);
            byte o1 = ItemDatabase.getInstance().getSecondSlotIcon(b1);
            // Categories 1 to 5 show an icon value and four stats. Category 6 shows a single stat.
            if (c1 == 1 || c1 == 2 || c1 == 3 || c1 == 4 || c1 == 5) {
                ResourceManager.getInstance().getAnimationSilent(41).drawSprite
                        (c_, 55, i1 + 40, i2 + 40);
                ResourceManager.getInstance().getEffect(0).drawString
                        (c_, "" + ItemDatabase.getInstance().getIconValue(b1),
                         i1 + 80, i2 + 40);
                ResourceManager.getInstance().getEffect(2).drawString
                        (c_, TextTable.primaryStatLabel, i1 + 40, i2 + 60);
                ResourceManager.getInstance().getEffect(0).drawString
                        (c_,
                         "" + ItemDatabase.getInstance().getPrimaryStat(b1), i1 + 90,
                         i2 + 60);

                ResourceManager.getInstance().getEffect(2).drawString
                        (c_, TextTable.secondaryStatLabel, i1 + 40, i2 + 80);
                ResourceManager.getInstance().getEffect(0).drawString
                        (c_,
                         "" + ItemDatabase.getInstance().getSecondaryStat(b1), i1 + 90,
                         i2 + 80);
                ResourceManager.getInstance().getEffect(2).drawString
                        (c_, TextTable.thirdStatLabel, i1 + 130, i2 + 60);
                ResourceManager.getInstance().getEffect(0).drawString
                        (c_,
                         "" + ItemDatabase.getInstance().getThirdStat(b1),
                         i1 + 190,
                         i2 + 60);

                byte b2 = 0;
                if (c1 == 1 || c1 == 2 || c1 == 3 || c1 == 4 || c1 == 5) {
                    b2 = ItemDatabase.getInstance().getFourthStat(b1);
                }
                ResourceManager.getInstance().getEffect(2).drawString
                        (c_, TextTable.fourthStatLabel, i1 + 130,
                         i2 + 80);
                ResourceManager.getInstance().getEffect(0).drawString
                        (c_,
                         "" + b2, i1 + 190, i2 + 80);
            } else if (c1 == 6) {
                ResourceManager.getInstance().getEffect(2).drawString
                        (c_, TextTable.kind6Label, i1 + 10, i2 + 10 + 20 * 1);
                ResourceManager.getInstance().getEffect(0).drawString
                        (c_, "" + ItemDatabase.getInstance().getPrimaryStat(b1),
                         i1 + 90, i2 + 10 + 20 * 1);
            }

            ResourceManager.getInstance().getAnimationSilent(48).drawSprite
                    (c_, 115, i1 + 240, i2 + 40);
            ResourceManager.getInstance().getAnimationSilent(48).drawSprite
                    (c_, 115, i1 + 280, i2 + 40);
            // A slot icon of 0 means the slot is empty, so only its background frame is drawn.
            if (n1 != 0) {
                ShapeRenderer.drawIcon(c_, n1, i1 + 240, i2 + 40);
            }
            if (o1 != 0) {
                ShapeRenderer.drawIcon(c_, o1, i1 + 280, i2 + 40);
            }
            Level.clipToScreen(c_);
            infoPanelLeft.render(c_);
            infoPanelRight.render(c_);

            ResourceManager.getInstance().getEffect(2).drawString
                    (c_, TextTable.countLabel,
                     i1 + 130, i2 + 40);
            // The count shown is the item's maximum count minus the entry's level.
            ResourceManager.getInstance().getEffect(0).drawString
                    (c_, TextTable.countPrefix +
                     (ItemDatabase.getInstance().getMaxCount(b1) - ak1.getLevel()),
                     i1 + 190, i2 + 40);
        } else if (!ItemDatabase.getInstance().isHiddenItem(b1)) {

            short d1 = ItemDatabase.getInstance().getPrimaryStat(b1);
            String name = null;
            switch (c1) {
            case 7:
            case 8:
                name = TextTable.kind7Label;
                break;
            case 9:
                name = TextTable.kind9Label;
                break;
            case 10:
                name = TextTable.kind10Label;
                break;
            case 11:
                name = TextTable.kind11Label;
                break;
            case 12:
                name = TextTable.kind12Label;
                break;
            case 13:
                name = TextTable.kind13Label;
                break;
            case 14:
                name = TextTable.kind14Label;
                break;
            // Category 28 takes its label from the name table instead of a fixed label.
            case 28:
                name = ItemDatabase.getNameTable().getName(
                        ItemDatabase.getInstance().getNameIndex(b1));
                break;
            case 15:
                name = TextTable.kind15Label;
                break;
            case 16:
                name = TextTable.kind16Label;
                break;
            }

            clipToScreen(c_);
            ResourceManager.getInstance().getEffect(2).drawString
                    (c_, name, i1 + 10, i2 + 10 + 20 * 1);
            ResourceManager.getInstance().getEffect(0).drawString
                    (c_, TextTable.valuePrefix + d1, i1 + 10 + 60, i2 + 10 + 20 * 1, 60, 30, 2);

            ResourceManager.getInstance().getEffect(2).drawString
                    (c_, TextTable.countLabel, i1 + 10, i2 + 10 + 20 * 2);
            ResourceManager.getInstance().getEffect(0).drawString
                    (c_,
                     TextTable.countPrefix +
                     (ItemDatabase.getInstance().getMaxCount(b1) - ak1.getLevel()), i1 + 10 + 60,
                     i2 + 10 + 20 * 2);
        }
    }
}
