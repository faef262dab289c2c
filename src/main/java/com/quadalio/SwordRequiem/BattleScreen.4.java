package com.quadalio.SwordRequiem;

import gfx.GfxUtil;
import gfx.Painter;
import app.gfx.PointerListener;
import app.gfx.SpriteFrames;
import render.Camera;
import render.Drawing;
import render.Offset;
import render.SpritePainter;

/**
 * Battle map screen. It paints the map, units, side panels and overlays according to the byte
 * `state`, and listens for pointer input.
 */
public class BattleScreen extends GfxUtil implements PointerListener, SpritePainter {
    public static DebugMenu debugMenu;
    public static DebugPanel debugPanel124;
    public static DebugPanel debugPanel126;
    public static DebugPanel debugPanel123;
    public static DebugPanel debugPanel122;
    public static DebugPanel debugPanel121;
    public static boolean initialized = false;
    public static boolean showingHint = true;
    Widget previewButton1;
    Widget previewButton2;
    Widget previewButton3;
    Widget previewButton4;
    Widget previewButton5;
    Widget previewButton6;
    ItemList itemList;
    StageInfo stageInfo;
    PlayerCharacter currentUnit;
    GameEvent activeEvent;
    boolean hasCursor;
    Widget popupWindow;
    Widget statusBar1;
    Widget statusBar2;
    Widget placementButton;
    Widget enemyPanel;
    Widget attackMenu2;
    int animFrame;
    CursorAnimation cursorLayer;
    Widget leftButton;
    Widget rightButton;
    boolean showSkillPanel;
    private Terrain mapData;
    boolean confirmVisible;
    PanelBox pageButton;
    PanelBox confirmButton;
    PanelBox backButton;
    boolean battleOver;
    private int frameIndex;
    private ItemSlotPanel battleStarter;
    private DialogBox effectLayer;
    private short turnNumber;
    private boolean blackout;
    public BattleData battleData;
    public BattleState actionLog;
    public byte gameMode;
    public byte state;
    Backdrop backdrop;
    AttackBackdrop battleState;
    MoveOverlay moveLayer;
    private Camera camera = new Camera();
    /**
     * Each position array holds a tile column in [0] and a tile row in [1]; they are multiplied by
     * TextTable.tileSize to get pixels.
     */
    private short[] cursorPos = new short[2];
    private short[] attackPos = new short[2];
    private short[] counterPos = new short[2];
    private short[] cursorCoordsB = new short[2];
    TransitionEffect cameraTransition = new TransitionEffect(TransitionEffect.CAMERA);
    TransitionEffect attackTimer = new TransitionEffect(TransitionEffect.STAGE);
    AbilityMenu abilityMenu = new AbilityMenu();
    ActionMenu actionMenu3 = new ActionMenu();
    TransitionScreen transitionScreen = new TransitionScreen();
    TileAnimator animator = new TileAnimator();
    ConfirmMenu confirmMenu = new ConfirmMenu();
    MessagePanel messagePanel = new MessagePanel();
    NoticePanel notice = new NoticePanel();
    IconLayer iconLayer = new IconLayer();
    private SparkEffect highlightLayer = new SparkEffect();
    CharacterSlot commandWheel = new CharacterSlot(160, 70);
    PanelBox leftScrollBox = new PanelBox();
    PanelBox rightScrollBox;
    Portrait portrait;
    SelectionBar selector;
    PanelRenderer attackMenu;
    WindowFrame battleWindow;
    private TextBox popup;
    TextBox background;
    byte selectedSkillIdx;

    // Paint pass of the battle screen: map, units, command and status panels, then overlays.
    @Override
    public void paint(Painter painter, Offset offset, int x, int y, int width, int height) {
        // The camera offset is negated so that adding offsetX/offsetY to a map position scrolls
        // the map opposite to the camera.
        int offsetX = -offset.getX();
        int offsetY = -offset.getY();
        // With blackout on, only a 480x320 black field is filled at the centred screen origin, and
        // the map layer is skipped.
        if (blackout) {
            painter.setColor(0);
            painter.fillRect(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 480, 320);
        } else if (state != 48 && state != 49 && state != 21 && state != 22 && state != 32 && state != 29 && state != 30
                && state != 31 && state != 33 && state != 34 && state != 36 && state != 35 && state != 37 && state != 38
                && state != 19) {
            // While the action log is paused, the whole physical screen is cleared instead of
            // drawing map pieces.
            if (actionLog.isPaused()) {
                painter.setColor(0);
                painter.fillRect(0, 0, GfxUtil.screenWidth(), GfxUtil.screenHeight());
            } else {
                // Map pieces are drawn only while showingHint is set and the stage manager has
                // pieces loaded.
                if (showingHint && StageManager.getInstance().getPieces() != null) {
                    StageManager.getInstance().getPieces().paint(painter, x + offsetX, y + offsetY);
                }
                // Map mode 3 marks the terrain tile at mapData's tile position with icon 2.
                if (mapData.getMode() == 3) {
                    GfxUtil.clipToScreen(painter);
                    painter.setColor(65280);
                    Drawing.drawIcon(painter, x + offsetX + mapData.getX() * TextTable.tileSize,
                            y + offsetY + mapData.getY() * TextTable.tileSize, (byte) 2);
                }
            }
        } else {
            painter.setColor(0);
            painter.fillRect(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 480, 320);
        }
        // First pass: markers drawn under the units. For state 53 the marker depends on gameMode,
        // which mirrors the state numbers used here (1, 27, 28).
        switch (state) {
            case 1:
            case 2:
            case 3:
                drawTerrain(painter, x + offsetX, y + offsetY);
                break;
            case 13:
            case 42:
            case 55:
                {
                    PlayerCharacter unit = selectedUnit();
                    // Units whose stats type is 7 get no cursor mark in these states.
                    if (unit != null && unit.getStats().getType() != 7) {
                        drawCursorMark(painter, x + offsetX, y + offsetY, (byte) 1);
                    }
                    break;
                }
            case 14:
                drawPathArrows(painter, x + offsetX, y + offsetY);
                break;
            case 27:
                drawCursorMark(painter, x + offsetX, y + offsetY, (byte) 2);
                break;
            case 28:
                drawCursorMark(painter, x + offsetX, y + offsetY, (byte) 3);
                break;
            case 53:
                // An active event of type 5 suppresses every state-53 marker.
                if (activeEvent != null && activeEvent.getType() == 5) {
                    break;
                }
                if (gameMode == 1) {
                    drawTerrain(painter, x + offsetX, y + offsetY);
                    break;
                }
                if (gameMode == 27) {
                    drawCursorMark(painter, x + offsetX, y + offsetY, (byte) 2);
                    break;
                }
                if (gameMode == 28) {
                    drawCursorMark(painter, x + offsetX, y + offsetY, (byte) 3);
                }
                break;
            case 57:
                {
                    short[] tile = selectedUnit().getTilePosition();
                    painter.setColor(65280);
                    // Marks the four tiles left, right, above and below the selected unit, not the
                    // unit's own tile.
                    Drawing.drawIcon(painter, x + offsetX + (tile[0] - 1) * TextTable.tileSize, y + offsetY + tile[1] * TextTable.tileSize, (byte) 1);
                    Drawing.drawIcon(painter, x + offsetX + (tile[0] + 1) * TextTable.tileSize, y + offsetY + tile[1] * TextTable.tileSize, (byte) 1);
                    Drawing.drawIcon(painter, x + offsetX + tile[0] * TextTable.tileSize, y + offsetY + (tile[1] - 1) * TextTable.tileSize, (byte) 1);
                    Drawing.drawIcon(painter, x + offsetX + tile[0] * TextTable.tileSize, (tile[1] + 1) * TextTable.tileSize + (y + offsetY), (byte) 1);
                    break;
                }
            default:
                break;
        }
        // This black fill is anchored at x,y, while the earlier one uses the centred screen
        // origin.
        if (blackout) {
            painter.setColor(0);
            painter.fillRect(x, y, 480, 320);
        } else {
            // This is the same set of full-screen states as the first check, plus the paused
            // check. Units and the cursor are drawn only on the map view.
            if (state != 48 && state != 49 && state != 21 && state != 22 && state != 32 && state != 29 && state != 30
                    && state != 31 && state != 33 && state != 35 && state != 36 && state != 37 && state != 34
                    && state != 38 && state != 19 && !actionLog.isPaused()) {
                drawUnits(painter, x + offsetX, y + offsetY);
                if (hasCursor) {
                    if (GameMain.hintEnabled) {
                        // With hints enabled, the animated cursor is hidden in states 51, 52 and
                        // 53.
                        if (state != 53 && state != 51 && state != 52) {
                            cursorLayer.update();
                            cursorLayer.draw(painter, x + offsetX + cursorPos[0] * TextTable.tileSize, y + offsetY + cursorPos[1] * TextTable.tileSize);
                        }
                    } else {
                        // With hints disabled, the cursor is frame 0 of animation 44 and is not
                        // animated.
                        ResourceManager.getInstance().getAnimationSilent(44).drawFrame(painter, 0,
                                x + offsetX + cursorPos[0] * TextTable.tileSize, y + offsetY + cursorPos[1] * TextTable.tileSize);
                    }
                }
            }
            // Second pass: target boxes and full-screen battle panels, drawn on top of the units.
            switch (state) {
                case 1:
                    drawTargetBox(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 2:
                    drawTargetBox(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 3:
                    drawTerrain(painter, x + offsetX, y + offsetY);
                    drawTargetBox(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 4:
                    drawTargetBox(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 8:
                case 9:
                case 54:
                case 123:
                case 124:
                case 125:
                case 126:
                case 127:
                    drawTargetBox(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 13:
                case 42:
                    drawTargetBox(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 23:
                    {
                        short[] pos = selectedUnit().getPixelPosition();
                        highlightLayer.setWind(65280);
                        highlightLayer.draw(painter, x + offsetX + pos[0] + (TextTable.tileSize >> 1), pos[1] + (y + offsetY) + (TextTable.tileSize >> 1));
                        break;
                    }
                // States 27, 28 and 57 box their own stored positions (attackPos, counterPos,
                // cursorCoordsB) rather than the cursor.
                case 27:
                    drawTargetBox(painter, x + offsetX, y + offsetY, attackPos[0], attackPos[1]);
                    break;
                case 28:
                    drawTargetBox(painter, x + offsetX, y + offsetY, counterPos[0], counterPos[1]);
                    break;
                case 29:
                    actionLog.drawBackground(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    actionLog.drawFooter(painter, x, y + 170);
                    iconLayer.draw(painter, x + 240 - 120, y + 120);
                    break;
                case 30:
                    backdrop.draw(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    actionLog.drawFooter(painter, x, y + 170);
                    break;
                case 31:
                case 34:
                case 35:
                case 36:
                case 37:
                    backdrop.draw(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    actionLog.drawFooter(painter, x, y + 170);
                    break;
                case 33:
                    battleState.drawFrame(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    actionLog.drawFooter(painter, x, y + 170);
                    break;
                case 38:
                    actionLog.drawBackground(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    actionMenu3.render(painter, x, y);
                    break;
                case 47:
                case 50:
                    abilityMenu.drawFrame(painter, x, y);
                    break;
                case 48:
                    actionLog.drawBackground(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    actionLog.drawFooter(painter, x, y + 170);
                    abilityMenu.drawFrame(painter, x, y);
                    break;
                case 49:
                    actionLog.drawBackground(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    actionLog.drawFooter(painter, x, y + 170);
                    abilityMenu.drawFrame(painter, x, y);
                    break;
                case 53:
                    if (activeEvent != null && activeEvent.getType() == 5) {
                        break;
                    }
                    // For state 53, the unit card is drawn only when gameMode is one of the listed
                    // map states. Which face is shown follows commandWheel.showingFront.
                    if (gameMode == 8 || gameMode == 1 || gameMode == 13 || gameMode == 28 || gameMode == 27 || gameMode == 57) {
                        if (commandWheel.showingFront) {
                            drawCellFrame(painter, commandWheel.frontIndex, x, y, commandWheel.flipped);
                        } else {
                            drawCellFrame(painter, commandWheel.backIndex, x, y, commandWheel.flipped);
                        }
                    }
                    drawTargetBox(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 55:
                    drawTargetBox(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 57:
                    drawTargetBox(painter, x + offsetX, y + offsetY, cursorCoordsB[0], cursorCoordsB[1]);
                    break;
                case 75:
                    actionLog.drawBackground(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    // Inside case 75, state is always 75, so this condition always holds and the
                    // footer is always drawn.
                    if (state != 32) {
                        actionLog.drawFooter(painter, x, y + 170);
                    }
                    break;
                default:
                    break;
            }
            // The clip is reset to the screen before the panel pass, because map drawing may have
            // changed it.
            GfxUtil.clipToScreen(painter);
            switch (state) {
                case 1:
                case 2:
                case 8:
                case 13:
                case 27:
                case 28:
                case 57:
                    {
                        drawCommandBar(painter, x, y + 250);
                        // When hasPendingMove() is true, the side panels move to the right half
                        // (x+290) and the portrait to the right. Otherwise they sit at x+30 on the
                        // left. The scroll boxes always sit 30 px left of the wheel and 160 px
                        // right of it.
                        boolean leftSideIsCluttered = hasPendingMove();
                        if (leftSideIsCluttered) {
                            commandWheel.setX(x + 290);
                            leftScrollBox.left = x + 290 - 30;
                            rightScrollBox.left = x + 290 + 160;
                            portrait.setOffset(ShapeRenderer.centerOffsetX + 330, ShapeRenderer.offsetY + 90);
                        } else {
                            commandWheel.setX(x + 30);
                            leftScrollBox.left = x + 30 - 30;
                            rightScrollBox.left = x + 30 + 160;
                            portrait.setOffset(ShapeRenderer.centerOffsetX + 20, ShapeRenderer.offsetY + 90);
                        }
                        // While the wheel is scrolling, only the scroll or the current card face
                        // is drawn. The break leaves the whole case, so hints and popups are
                        // skipped for that frame.
                        if (commandWheel.isScrolling()) {
                            if (commandWheel.getState() == CharacterSlot.STATE_MOVING) {
                                System.out.println("[PAINT SCROLL] called when we scolling the borad~");
                                commandWheel.drawScrolling(painter, x, y);
                                break;
                            }
                            System.out.println("[UNSCROLL]");
                            if (commandWheel.showingFront) {
                                // The card is flipped when the panels are on the left side.
                                drawCellFrame(painter, commandWheel.frontIndex, x, y, !leftSideIsCluttered);
                                break;
                            }
                            drawCellFrame(painter, commandWheel.backIndex, x, y, !leftSideIsCluttered);
                            break;
                        }
                        // findUnitIndex returns -1 when no unit stands on the tile. The card and
                        // wheel base are drawn only for a found unit. The wheel y is y+20.
                        if (state == 27) {
                            frameIndex = findUnitIndex(attackPos[0], attackPos[1]);
                            if (frameIndex != -1) {
                                drawCellFrame(painter, frameIndex, x, y, !leftSideIsCluttered);
                                commandWheel.setY(y + 10 + 10);
                                commandWheel.drawBase(painter);
                            }
                            // Hint icon and label go to the side away from the panels: x+170 when
                            // panels are left, x+10 when right. The label is drawn 160 px right of
                            // its icon and 10 px lower.
                            if (!leftSideIsCluttered) {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 7, x + 170, y + 270);
                                Drawing.drawLabel(painter, x + 170 + 160, y + 270 + 10, TextTable.state27Hint, 17, 16776960, 0);
                            } else {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 7, x + 10, y + 270);
                                Drawing.drawLabel(painter, x + 10 + 160, y + 270 + 10, TextTable.state27Hint, 17, 16776960, 0);
                            }
                        } else if (state == 28) {
                            frameIndex = findUnitIndex(counterPos[0], counterPos[1]);
                            if (frameIndex != -1) {
                                drawCellFrame(painter, frameIndex, x, y, !leftSideIsCluttered);
                                commandWheel.setY(y + 10 + 10);
                                commandWheel.drawBase(painter);
                            }
                            if (!leftSideIsCluttered) {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 10, x + 170, y + 270);
                                Drawing.drawLabel(painter, x + 170 + 160, y + 270 + 10, TextTable.state28Hint, 17, 16776960, 0);
                            } else {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 10, x + 10, y + 270);
                                Drawing.drawLabel(painter, x + 10 + 160, y + 270 + 10, TextTable.state28Hint, 17, 16776960, 0);
                            }
                        } else if (state == 57) {
                            frameIndex = findUnitIndex(cursorCoordsB[0], cursorCoordsB[1]);
                            if (frameIndex != -1) {
                                drawCellFrame(painter, frameIndex, x, y, !leftSideIsCluttered);
                                commandWheel.setY(y + 10 + 10);
                                commandWheel.drawBase(painter);
                            }
                            if (!leftSideIsCluttered) {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 8, x + 170, y + 270);
                                Drawing.drawLabel(painter, x + 170 + 160, y + 270 + 10, TextTable.state57Hint, 17, 16776960, 0);
                            } else {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 8, x + 10, y + 270);
                                Drawing.drawLabel(painter, x + 10 + 160, y + 270 + 10, TextTable.state57Hint, 17, 16776960, 0);
                            }
                        } else if (state == 1) {
                            if (!leftSideIsCluttered) {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 9, x + 170, y + 270);
                                Drawing.drawLabel(painter, x + 170 + 160, y + 270 + 10, TextTable.state1Hint, 17, 16776960, 0);
                            } else {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 9, x + 10, y + 270);
                                Drawing.drawLabel(painter, x + 10 + 160, y + 270 + 10, TextTable.state1Hint, 17, 16776960, 0);
                            }
                        } else if (state == 2) {
                            frameIndex = findUnitIndex(cursorPos[0], cursorPos[1]);
                            drawCellFrame(painter, frameIndex, x, y, !leftSideIsCluttered);
                            if (!leftSideIsCluttered) {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 9, x + 170, y + 270);
                                Drawing.drawLabel(painter, x + 170 + 160, y + 270 + 10, TextTable.state2Hint, 17, 16776960, 0);
                            } else {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 9, x + 10, y + 270);
                                Drawing.drawLabel(painter, x + 10 + 160, y + 270 + 10, TextTable.state2Hint, 17, 16776960, 0);
                            }
                        } else if (!hasCursor) {
                            frameIndex = findUnitIndex(cursorPos[0], cursorPos[1]);
                            if (frameIndex != -1) {
                                drawCellFrame(painter, frameIndex, x, y, !leftSideIsCluttered);
                                commandWheel.setY(y + 10 + 10);
                                commandWheel.drawBase(painter);
                            }
                        }
                        // In state 8 the popup is pinned 210 px below the screen origin each
                        // frame, and the state-13 panels are not drawn.
                        if (state == 8) {
                            popupWindow.top = ShapeRenderer.offsetY + 210;
                            popupWindow.draw(painter);
                            break;
                        }
                        if (state == 1) {
                            statusBar1.draw(painter);
                            statusBar2.draw(painter);
                            break;
                        }
                        // The enemy and attack panels appear in state 13 only when the cursor is
                        // off.
                        if (state == 13 && !hasCursor) {
                            enemyPanel.draw(painter);
                            attackMenu2.draw(painter);
                        }
                        break;
                    }
                case 3:
                    {
                        boolean leftSideIsCluttered = hasPendingMove();
                        placementButton.draw(painter);
                        enemyPanel.draw(painter);
                        frameIndex = findUnitIndex(cursorPos[0], cursorPos[1]);
                        drawCellFrame(painter, frameIndex, x, y, !leftSideIsCluttered);
                        drawCommandBar(painter, x, y + 250);
                        break;
                    }
                case 9:
                case 54:
                case 55:
                    {
                        drawCommandBar(painter, x, y + 250);
                        // The cursor's on-screen x decides the card side. At or beyond 240, half
                        // the 480 field, the cursor is on the right and the card is drawn
                        // unflipped. Example: tile 10 at tileSize 32 with camera x 0 gives 320, so
                        // onRightHalf is 1.
                        int onRightHalf = cursorPos[0] * TextTable.tileSize - camera.getOffset().getX() >= 240 ? 1 : 0;
                        frameIndex = findUnitIndex(cursorPos[0], cursorPos[1]);
                        drawCellFrame(painter, frameIndex, x, y, onRightHalf == 0);
                        break;
                    }
                case 15:
                    {
                        painter.setColor(1056792);
                        painter.fillRect(x + 20, y + 240, 440, 80);
                        ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 14, x, y);
                        GfxUtil.clipToScreen(painter);
                        previewButton1.draw(painter);
                        previewButton2.draw(painter);
                        previewButton3.draw(painter);
                        previewButton4.draw(painter);
                        previewButton5.draw(painter);
                        previewButton6.draw(painter);
                        // turnNumber counts from 0, so it is shown plus one; 0 shows as turn 1.
                        ShapeRenderer.drawString(painter, 2, TextTable.turnPrefix + (turnNumber + 1) + TextTable.turnSuffix, x + 240, y + 220);
                        ResourceManager.getInstance().getEffect(2).drawText(painter, TextTable.descriptionHeading, x + 30, y + 240);
                        String description = StageManager.getInstance().getInfo().getDescription(getDescriptionKey());
                        // Only language code 2 wraps, and only when the text is wider than 200.
                        if (GameMain.languageCode == 2 && ResourceManager.getInstance().getEffect(2).stringWidth(description) > 200) {
                            // Split into two lines before the first word that makes the text wider than 200
                            String[] words = description.split(" ");
                            String firstLine = "";
                            String measured = "";
                            int splitIndex = 0;
                            // splitIndex ends as the number of words that fit within 200, counting
                            // a trailing space after each word. If every word fits, it resets to
                            // 0, so the first line is empty and all words go to the second line.
                            // The same happens when the first word alone is too wide.
                            while (true) {
                                if (splitIndex >= words.length) {
                                    splitIndex = 0;
                                    break;
                                }
                                measured = measured + words[splitIndex] + " ";
                                if (ResourceManager.getInstance().getEffect(2).stringWidth(measured) > 200) {
                                    break;
                                }
                                splitIndex++;
                            }
                            for (int wordIndex = 0; wordIndex < splitIndex; wordIndex++) {
                                firstLine = firstLine + words[wordIndex] + " ";
                            }
                            String secondLine = "";
                            for (; splitIndex < words.length; splitIndex++) {
                                secondLine = secondLine + words[splitIndex] + " ";
                            }
                            ShapeRenderer.drawString(painter, 0, firstLine, x + 30, y + 240 + 20);
                            ShapeRenderer.drawString(painter, 0, secondLine, x + 30, y + 240 + 40);
                        } else {
                            ShapeRenderer.drawString(painter, 0, description, x + 30, y + 240 + 20);
                        }
                        ResourceManager.getInstance().getEffect(2).drawText(painter, TextTable.detailsHeading, x + 250, y + 240);
                        String[] details = StageManager.getInstance().getInfo().getDetails(getDescriptionKey());
                        // One details line per 20 px row, starting 20 px under the heading. There
                        // is no limit on the line count.
                        for (int line = 0; line < details.length; line++) {
                            ShapeRenderer.drawString(painter, 0, details[line], x + 250, y + 240 + 20 + line * 20);
                        }
                        ResourceManager.getInstance().getAnimationSilent(46).drawFrame(painter, 14, x + 30, y + 20);
                        ResourceManager.getInstance().getAnimationSilent(46).drawFrame(painter, 17, x + 380, y + 20);
                        if (confirmVisible) {
                            battleWindow.drawIcon(painter, ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 80, 260, 130);
                            battleWindow.drawButton(painter, TextTable.confirmLabel, 21, ShapeRenderer.centerOffsetX + 140, ShapeRenderer.offsetY + 200, false);
                            battleWindow.drawButton(painter, TextTable.cancelLabel, 21, ShapeRenderer.centerOffsetX + 290, ShapeRenderer.offsetY + 200, false);
                            popup.render(painter);
                        }
                        break;
                    }
                case 16:
                case 18:
                case 44:
                case 56:
                case 58:
                case 61:
                case 62:
                case 63:
                case 64:
                    drawPortrait(painter, x, y);
                    break;
                case 17:
                case 20:
                    itemList.draw(painter, x + 20, y + 10);
                    // An index of -1 means no item is selected, so the detail frame and buttons
                    // are skipped.
                    if (itemList.getSelectedIndex() != -1) {
                        attackMenu.drawFrame(painter, ShapeRenderer.centerOffsetX + 180, ShapeRenderer.offsetY + 40, 240, 250);
                        CharacterState selectedItem = itemList.getSelected();
                        this.background.setPosition(ShapeRenderer.centerOffsetX + 200, ShapeRenderer.offsetY + 140);
                        this.background.setBoxSize(200, 140);
                        this.background.setOffsetTop(200, 140);
                        this.background.setOffset(200, 140);
                        this.background.setText(ItemDatabase.getInstance().getEntry(selectedItem.getId()));
                        attackMenu.drawEntry(painter, selectedItem, selectedItem.getId(), ShapeRenderer.centerOffsetX + 190, ShapeRenderer.offsetY + 60, this.background, false);
                        // The page indicator and page button appear only when the item's count
                        // exceeds 6.
                        if (ItemDatabase.getInstance().getCount(selectedItem.getId()) > 6) {
                            ResourceManager.getInstance().getAnimationEx(29, false).drawFrame(painter, 23, ShapeRenderer.centerOffsetX + 270, ShapeRenderer.offsetY + 240);
                            ResourceManager.getInstance().getEffect(2).drawText(painter, TextTable.pageLabel, ShapeRenderer.centerOffsetX + 270 + 10, ShapeRenderer.offsetY + 240 + 10);
                            GfxUtil.clipToScreen(painter);
                            pageButton.render(painter);
                        }
                        GfxUtil.clipToScreen(painter);
                        confirmButton.render(painter);
                        backButton.render(painter);
                        // When the battle is over, the result window and popup are drawn over the
                        // item panel.
                        if (battleOver) {
                            battleWindow.drawIcon(painter, ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 80, 260, 130);
                            popup.render(painter);
                        }
                    }
                    break;
                case 19:
                case 32:
                    {
                        PlayerCharacter attacker = actionLog.getAttacker();
                        PlayerCharacter defender = actionLog.getDefender();
                        CharacterStats attackerStats = attacker.getStats();
                        CharacterStats defenderStats = defender.getStats();
                        SpriteFrames battleFrames = ResourceManager.getInstance().getAnimationExSilent(30);
                        SpriteFrames iconFrames = ResourceManager.getInstance().getAnimationSilent(41);
                        painter.setColor(1056792);
                        painter.fillRect(x + 10, y + 140, 70, 70);
                        painter.fillRect(x + 400, y + 140, 70, 70);
                        actionLog.drawHeader(painter, x, y + 140);
                        painter.setColor(1056792);
                        painter.fillRect(x + 170, y + 160, 150, 130);
                        battleFrames.drawFrameTransformed(painter, 13, x, y + 130, 0);
                        iconFrames.drawFrameTransformed(painter, 47, x + 480, y + 130, 2);
                        painter.setColor(1253147);
                        painter.fillRect(x + 10, y + 30, 360, 70);
                        battleFrames.drawFrame(painter, 14, x, y);
                        drawItemInfo(painter, x, y, selector.getValue(), (short) selector.getIndex());
                        battleFrames.drawFrame(painter, 15, x + 40, y + 100);
                        leftButton.draw(painter);
                        rightButton.draw(painter);
                        // Levels above 9 use two digits. The label x moves by digits*5, minus 10
                        // for two digits. Example: level 5 puts the label at +5, and level 12 puts
                        // it at +0.
                        int attackerDigits;
                        if (attackerStats.getLevel() > 9) {
                            attackerDigits = 2;
                        } else {
                            attackerDigits = 1;
                        }
                        int defenderDigits;
                        if (defenderStats.getLevel() > 9) {
                            defenderDigits = 2;
                        } else {
                            defenderDigits = 1;
                        }
                        // Language 2 puts the level number 18 px further right and the label 12 px
                        // further left than the other layout.
                        if (GameMain.languageCode == 2) {
                            ResourceManager.getInstance().getEffect(4).drawTextAnchored(painter, "" + (int) attackerStats.getLevel(), x + 25 + 18, y + 210 + 2, 12);
                            ResourceManager.getInstance().getEffect(2).drawTextAnchored(painter, TextTable.levelLabel, x + 25 + attackerDigits * 5 + (attackerDigits == 1 ? 0 : -10) - 12, y + 210, 9);
                            ResourceManager.getInstance().getEffect(4).drawTextAnchored(painter, "" + (int) defenderStats.getLevel(), x + 445 + 18, y + 210 + 2, 12);
                            ResourceManager.getInstance().getEffect(2).drawTextAnchored(painter, TextTable.levelLabel, x + 445 + defenderDigits * 5 + (defenderDigits == 1 ? 0 : -10) - 12, y + 210, 9);
                        } else {
                            ResourceManager.getInstance().getEffect(4).drawTextAnchored(painter, "" + (int) attackerStats.getLevel(), x + 25, y + 210 + 2, 12);
                            ResourceManager.getInstance().getEffect(2).drawTextAnchored(painter, TextTable.levelLabel, (attackerDigits == 1 ? 0 : -10) + (x + 25 + attackerDigits * 5), y + 210, 9);
                            ResourceManager.getInstance().getEffect(4).drawTextAnchored(painter, "" + (int) defenderStats.getLevel(), x + 445, y + 210 + 2, 12);
                            ResourceManager.getInstance().getEffect(2).drawTextAnchored(painter, TextTable.levelLabel, (defenderDigits == 1 ? 0 : -10) + (x + 445 + defenderDigits * 5), y + 210, 9);
                        }
                        short attackerHp = attackerStats.getHp();
                        short attackerMaxHp = attackerStats.getMaxHp();
                        short defenderHp = defenderStats.getHp();
                        short defenderMaxHp = defenderStats.getMaxHp();
                        // Shift the "hp/max" text left by the width of its digits
                        int attackerHpX = 170;
                        int defenderHpX = 400;
                        if (defenderHp > 999) {
                            defenderHpX = 400 - 30;
                        } else if (defenderHp > 99) {
                            defenderHpX = 400 - 24;
                        } else if (defenderHp > 9) {
                            defenderHpX = 400 - 18;
                        }
                        if (defenderMaxHp > 999) {
                            defenderHpX -= 30;
                        } else if (defenderMaxHp > 99) {
                            defenderHpX -= 24;
                        } else if (defenderMaxHp > 9) {
                            defenderHpX -= 18;
                        }
                        if (attackerHp > 999) {
                            attackerHpX = 170 - 30;
                        } else if (attackerHp > 99) {
                            attackerHpX = 170 - 24;
                        } else if (attackerHp > 9) {
                            attackerHpX = 170 - 18;
                        }
                        if (attackerMaxHp > 999) {
                            attackerHpX -= 30;
                        } else if (attackerMaxHp > 99) {
                            attackerHpX -= 24;
                        } else if (attackerMaxHp > 9) {
                            attackerHpX -= 18;
                        }
                        ResourceManager.getInstance().getEffect(2).drawText(painter, TextTable.hpLabel, ShapeRenderer.centerOffsetX + 90, ShapeRenderer.offsetY + 160 + 5);
                        ResourceManager.getInstance().getEffect(4).drawText(painter, (int) attackerHp + "/" + (int) attackerMaxHp, ShapeRenderer.centerOffsetX + attackerHpX, ShapeRenderer.offsetY + 160 + 5 + 2);
                        ResourceManager.getInstance().getEffect(2).drawText(painter, TextTable.hpLabel, ShapeRenderer.centerOffsetX + 310, ShapeRenderer.offsetY + 160 + 5);
                        ResourceManager.getInstance().getEffect(4).drawText(painter, (int) defenderHp + "/" + (int) defenderMaxHp, ShapeRenderer.centerOffsetX + defenderHpX, ShapeRenderer.offsetY + 160 + 5 + 2);
                        SpriteFrames statFrames = ResourceManager.getInstance().getAnimationSilent(41);
                        statFrames.drawFrame(painter, 55, x + 100, y + 140 + 5);
                        statFrames.drawFrame(painter, 55, x + 330, y + 140 + 5);
                        ResourceManager.getInstance().getEffect(4).drawText(painter, "" + (int) attackerStats.getPower(), 100 + x + 30, y + 150);
                        ResourceManager.getInstance().getEffect(4).drawText(painter, "" + (int) defenderStats.getPower(), 330 + x + 30, y + 150);
                        // State 19 puts the first bar pair on the left (85/135) and state 32 puts
                        // it on the right. This matches which side is attacking.
                        if (state == 19) {
                            actionLog.drawHpBars(painter, x, y + 180, 85, 135, 305, 355, 0, 15);
                        } else if (state == 32) {
                            actionLog.drawHpBars(painter, x, y + 180, 305, 355, 85, 135, 0, 15);
                        }
                        byte[] attackerItems = attacker.getItems();
                        for (int slot = 0; slot < attacker.getItemCount(); slot++) {
                            // An item id of 0 is an empty slot and is skipped. Icons are spaced 40
                            // px apart.
                            if (attackerItems[slot] != 0) {
                                ShapeRenderer.drawIcon(painter, attackerItems[slot], x + 20 + slot * 40, y + 230);
                            }
                        }
                        byte[] defenderItems = defender.getItems();
                        for (int slot = 0; slot < defender.getItemCount(); slot++) {
                            if (defenderItems[slot] != 0) {
                                ShapeRenderer.drawIcon(painter, defenderItems[slot], x + 310 + slot * 40, y + 230);
                            }
                        }
                        selector.render(painter);
                        // animFrame advances once per paint, so the arrows alternate between
                        // frames 30 and 31 on every repaint. The right copy uses transform 2.
                        if (animFrame % 2 == 0) {
                            ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 30, ShapeRenderer.centerOffsetX + 20, ShapeRenderer.offsetY + 100);
                            ResourceManager.getInstance().getAnimationExSilent(33).drawFrameTransformed(painter, 30, ShapeRenderer.centerOffsetX + 360, ShapeRenderer.offsetY + 100, 2);
                        } else {
                            ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 31, ShapeRenderer.centerOffsetX + 20, ShapeRenderer.offsetY + 100);
                            ResourceManager.getInstance().getAnimationExSilent(33).drawFrameTransformed(painter, 31, ShapeRenderer.centerOffsetX + 360, ShapeRenderer.offsetY + 100, 2);
                        }
                        animFrame++;
                        // The selector marker moves 30 px per selector index.
                        ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 32, ShapeRenderer.centerOffsetX + 70 + 5 + selector.getIndex() * 10 * 3, ShapeRenderer.offsetY + 100);
                        // When the log is swapped, the two summaries trade sides so that each
                        // stays under its unit.
                        if (actionLog.isSwapped()) {
                            PanelRenderer.drawStats(painter, actionLog.getSecondSummary(), x + 10, y + 270 + 5);
                            PanelRenderer.drawStats(painter, actionLog.getFirstSummary(), x + 320, y + 270 + 5);
                        } else {
                            PanelRenderer.drawStats(painter, actionLog.getFirstSummary(), x + 10, y + 270 + 5);
                            PanelRenderer.drawStats(painter, actionLog.getSecondSummary(), x + 320, y + 270 + 5);
                        }
                        actionLog.drawFooter(painter, x, y + 170);
                        // The battle-over window takes priority; the break skips the skill panel.
                        if (battleOver) {
                            battleWindow.drawIcon(painter, ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 80, 260, 130);
                            popup.render(painter);
                            break;
                        }
                        if (showSkillPanel) {
                            painter.setColor(1056792);
                            painter.fillRect(ShapeRenderer.centerOffsetX + 90, ShapeRenderer.offsetY + 120, 270, 120);
                            painter.drawImage(ResourceManager.getInstance().getImageSilent(168), ShapeRenderer.centerOffsetX + 80, ShapeRenderer.offsetY + 100, 0);
                            // Slots 1-4 belong to the attacker, 5-8 to the defender
                            if (selectedSkillIdx > 0 && selectedSkillIdx < 5) {
                                // Slot numbers are 1-based, so 1-4 index attacker items 0-3 and
                                // 5-8 index defender items 0-3. The image id is the item's image
                                // id plus 170.
                                painter.drawImage(ResourceManager.getInstance().getImageSilent(ItemCodes.toImageId(actionLog.getAttacker().getItems()[selectedSkillIdx - 1]) + 170), ShapeRenderer.centerOffsetX + 90 + 5, ShapeRenderer.offsetY + 130 + 5, 0);
                            } else if (selectedSkillIdx > 4 && selectedSkillIdx < 9) {
                                painter.drawImage(ResourceManager.getInstance().getImageSilent(ItemCodes.toImageId(actionLog.getDefender().getItems()[selectedSkillIdx - 5]) + 170), ShapeRenderer.centerOffsetX + 90 + 5, ShapeRenderer.offsetY + 130 + 5, 0);
                            }
                            popup.render(painter);
                        }
                        break;
                    }
                case 59:
                    highlightLayer.setWind(65280);
                    highlightLayer.draw(painter, x + offsetX + counterPos[0] * TextTable.tileSize + (TextTable.tileSize >> 1), y + offsetY + counterPos[1] * TextTable.tileSize + (TextTable.tileSize >> 1));
                    animator.draw(painter, x + offsetX + counterPos[0] * TextTable.tileSize, y + offsetY + counterPos[1] * TextTable.tileSize);
                    break;
                case 118:
                case 119:
                    // States 118 to 127 are debug views drawn over the map.
                    GfxUtil.setColor(painter, 16777215);
                    painter.fillRect(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 200, 25);
                    GfxUtil.setColor(painter, 0);
                    GfxUtil.drawText(painter, "\u9078\u64c7\u76ee\u7684\u5730,fire\u78ba\u5b9a, 0\u53d6\u6d88", ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY);
                    drawTargetBox(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 120:
                    debugMenu.draw(painter, x + 10, y);
                    GfxUtil.setColor(painter, 16777215);
                    painter.fillRect(ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 100, 100, 50);
                    GfxUtil.setColor(painter, 0);
                    GfxUtil.drawText(painter, "\u4e0a\u4e0b+-1\u5de6\u53f3+-10", ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 100);
                    GfxUtil.drawText(painter, "HP" + (int) targetUnit().getStats().getHp() + "/" + (int) targetUnit().getStats().getMaxHp(), ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 125);
                    break;
                case 121:
                    debugMenu.draw(painter, x + 10, y);
                    debugPanel121.draw(painter, x + 80, y + 30);
                    break;
                case 122:
                    debugMenu.draw(painter, x + 10, y);
                    debugPanel122.draw(painter, x + 80, y + 30);
                    break;
                case 123:
                    debugMenu.draw(painter, x + 10, y);
                    debugPanel123.draw(painter, x + 80, y + 30);
                    break;
                case 124:
                case 125:
                    debugMenu.draw(painter, x + 10, y);
                    debugPanel124.draw(painter, x + 10, y + 10);
                    break;
                case 126:
                    debugMenu.draw(painter, x + 10, y);
                    debugPanel126.draw(painter, x + 80, y + 20);
                    break;
                case 127:
                    debugMenu.draw(painter, x + 100, y);
                    break;
                default:
                    break;
            }
        }
        // Third pass: transitions and message overlays. These are drawn even during blackout.
        switch (state) {
            case 0:
            case 46:
                attackTimer.render(painter, x, y);
                break;
            case 4:
                painter.setColor(0);
                painter.fillRect(x, y, 480, 320);
                transitionScreen.draw(painter, x, y);
                break;
            case 10:
            case 11:
                moveLayer.draw(painter, x + offsetX, y + offsetY);
                break;
            case 23:
            case 25:
                // Shift binds looser than +, so x is centred as (x+480)>>1; with x=0 that is 240.
                // Here y is y+100 unshifted, while states 24/26 also centre y as (y+320)>>1.
                ShapeRenderer.drawItemPanel(painter, x + 480 >> 1, y + 100, itemList.getSelected().getId());
                break;
            case 24:
            case 26:
                ShapeRenderer.drawItemPanel(painter, x + 480 >> 1, y + 320 >> 1, (short) -1);
                break;
            case 35:
            case 36:
                painter.setColor(1056792);
                painter.fillRect(x + 240 - 120, y + 120, 250, 70);
                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 18, x + 240 - 130, y + 100);
                Drawing.drawLabel(painter, x + 240, y + 160 - 20, TextTable.phaseBannerText, 17, 16777215, 0);
                break;
            case 37:
                painter.setColor(1056792);
                painter.fillRect(x + 240 - 120, y + 120, 250, 70);
                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 18, x + 240 - 130, y + 100);
                Drawing.drawLabel(painter, x + 240, y + 160 - 20, actionLog.getAttacker().getStats().getName() + TextTable.unitBannerSuffix, 17, 16777215, 0);
                break;
            case 41:
                messagePanel.render(painter, x + 240 - 80, y + 10);
                break;
            case 45:
                cameraTransition.render(painter, x, y);
                break;
            case 51:
            case 52:
            case 53:
                // When paused, these states redraw the battle background, header and unit info
                // before the starter panel. When not paused, state 53 skips the starter panel.
                if (actionLog.isPaused()) {
                    actionLog.drawBackground(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    battleStarter.paint(painter, x, y);
                    break;
                }
                if (state != 53) {
                    battleStarter.paint(painter, x, y);
                }
                break;
            case 60:
                actionMenu3.render(painter, x, y);
                break;
            case 65:
                confirmMenu.draw(painter, x + 240 - 40, y + 160);
                break;
            case 67:
                confirmMenu.draw(painter, x + 240 - 40, y + 160);
                break;
            case 76:
            case 80:
                // The paused background is drawn under the effect layer only; the effect layer is
                // always drawn.
                if (actionLog.isPaused()) {
                    actionLog.drawBackground(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                }
                effectLayer.render(painter, x, y);
                break;
            case 77:
                messagePanel.render(painter, x + 240 - 90, y + 10);
                break;
            case 78:
                notice.render(painter, x + 240 - 80, y + 160 - 40);
                break;
            case 79:
                messagePanel.render(painter, x + 240 - 140, y + 120);
                break;
            default:
                break;
        }
        // Black bars over the screen area left and right of the 480-wide field
        if (Joymaster.screenScale != 30 && Joymaster.screenScale != 10) {
            GfxUtil.clipToScreen(painter);
            painter.setColor(0);
            int sideWidth = (GfxUtil.screenWidth() - 480) / 2;
            painter.fillRect(0, 0, sideWidth, 320);
            painter.fillRect(GfxUtil.screenWidth() - sideWidth - 2, ShapeRenderer.offsetY, sideWidth + 4, 320);
        }
    }
}
