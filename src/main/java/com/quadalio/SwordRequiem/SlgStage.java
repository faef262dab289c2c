/*
 * Runs a five-row menu level for a stage: nextLevel loads the stage, builds the title and hint
 * text boxes, then loops one frame every 60 ms until a choice returns or switches to another
 * screen. Touch callbacks never act directly; onRelease and the press and drag handlers only set
 * flags such as selectionConfirmed, startRequested, retreatRequested and exitRequested, which the
 * loop reads and clears. onPaint draws the list, which slides in through a FlingScroller, plus the
 * optional sub-menu buttons and the quit dialog. Mode 1 skips the menu and starts the battle at
 * once.
 */
package com.quadalio.SwordRequiem;

import app.gfx.AnimationThread;
import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.PointerListener;
import app.gfx.SpriteFrames;
import java.util.Vector;

public class SlgStage extends Level implements PointerListener {

    static int menuWidth;
    static int menuHeight;
    final static int bottomBarY = ShapeRenderer.contentX + 230 - 160;
    final static int baseY = ShapeRenderer.contentY;
    /**
     * Reassigned by onPaint while the opening slide runs, so it holds the list's current left edge
     * for both drawing and onRelease hit tests.
     */
    static int listX = ShapeRenderer.centerOffsetX + 300;
    static int listY = ShapeRenderer.offsetY + 50;
    static int sideWidth = 140;
    static int sideMargin = 50;
    static int infoX = ShapeRenderer.centerOffsetX + 480 - sideWidth;
    static int infoY = ShapeRenderer.offsetY;
    final static int headerX = ShapeRenderer.centerOffsetX + 20;
    /**
     * This and the other blank finals below get their values in the static block at the end of the
     * class.
     */
    final static int headerY;
    static final int listRightX;
    static final int listInnerY;
    static final int titleX;
    static final int listTopY;
    static final int contentWidth;
    static final int contentInnerWidth;
    static final int centerX;
    static final int subListY;
    final static int dialogX = ShapeRenderer.centerOffsetX + 150;
    final static int subListTopY;
    final static int screenCenterX;
    final static int screenCenterY;
    final static int boxX;
    final static int boxInnerX;
    final static int tabX;
    final static int tabY;
    SpriteFrames backgroundImage;
    TaggedTextBox listPanel;
    TaggedTextBox hintPanel;
    boolean exitRequested;
    boolean dialogOpen;
    boolean startRequested;
    boolean retreatRequested;
    boolean subMenuOpen;
    /**
     * Copies of the scroller's current y and x, written only by updateGauge.
     */
    int gaugeValue;
    int gaugeMax;
    int contentTopY;
    int contentBaseY;
    int scrollAccum;
    int pendingIndex;
    boolean selectionConfirmed;
    int lastTouchX;
    int lastTouchY;
    int hoveredIndex;
    private AnimationThread loadingScreen;

    /**
     * Does nothing when StageManager already has this stage. With defaultFlag set, it preloads the
     * first code set and the set at stageId - 1, so stageId must be at least 1. A loading failure
     * is printed, and the screen is still reset and its map loaded; screen.loadStage runs only for
     * stage 1 or when traceEnabled is set.
     */
    public static void loadStage(Level level, BattleScreen screen, AnimationThread loader, byte stageId) {
        if (!StageManager.getInstance().isStage(stageId)) {
            try {
                if (Strings.defaultFlag) {
                    ResourceManager.getInstance().setPreloadIndices(ItemCodes.debugFirstCode);
                    ResourceManager.getInstance().loadPreloaded(loader);
                    ResourceManager.getInstance().setPreloadIndices(ItemCodes.debugStageCodes[stageId - 1]);
                    ResourceManager.getInstance().loadPreloaded(loader);
                }

                StageManager.getInstance().loadStage(stageId, loader);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("START~讀取資料失敗...");
            }

            screen.resetState();
            screen.loadMap();
            if (stageId == 1 || SkillRule.traceEnabled) {
                screen.loadStage(loader);
            }
        }

    }

    boolean helpVisible;
    boolean showingHint;
    int changeStep;
    int selectedRow;
    int rowOffset;
    boolean pendingLoad;
    byte modeByte;
    boolean pendingStart;
    int scrollOffset;
    int scrollPos;
    boolean touchDown;
    boolean buttonsEnabled;
    int itemSpacing;
    int itemHeight;

    /**
     * Maps a type code to an icon id, or -1 for codes with no icon; the unit filters use it only
     * to test for -1.
     */
    private int iconForIndex(int itemType) {
        int icon;
        switch (itemType) {
            case 0:
                icon = 129;
                break;
            case 2:
            case 5:
                icon = 123;
                break;
            case 7:
            case 9:
                icon = 124;
                break;
            case 11:
            case 13:
                icon = 125;
                break;
            case 16:
                icon = 127;
                break;
            case 19:
                icon = 126;
                break;
            case 21:
            case 23:
                icon = 128;
                break;
            default:
                icon = -1;
        }

        return icon;
    }

    /**
     * Blocks for the life of the menu and returns the next Level, or null once control has been
     * handed back to gameFlow. The resourceCache registration here is repeated after every
     * switchLevel below, so this level gets callbacks and touches again.
     */
    @Override
    public Level nextLevel() {
        GameMain.resourceCache.setCallback(this);
        this.setTouchListener(GameMain.resourceCache);

        byte mode = GameSession.getInstance().getMode();
        // Without defaultFlag, loadingScreen stays null and loadStage receives a null loader.
        if (Strings.defaultFlag) {
            this.loadingScreen = new AnimationThread(this, 100, new TitleScreen2());
            this.loadingScreen.advance();
        }

        loadStage(this, this.gameFlow, this.loadingScreen, mode);
        if (Strings.defaultFlag) {
            // Clearing the field is what lets onPaint and onRelease leave their loading-only
            // branches.
            this.loadingScreen.stop();
            this.loadingScreen = null;
        }

        GameMain.setMode((byte) 0, true);
        // Mode 1 goes straight to the battle in the else branch; no menu objects are built, so
        // hintPanel stays null.
        if (mode != 1) {
            backgroundImage = ResourceManager.getInstance().getAnimationSilent(31);
            menuWidth = ResourceManager.getInstance().getAnimationEx(29, false).getFrameWidth(3);
            menuHeight = ResourceManager.getInstance().getAnimationEx(29, false).getFrameHeight(3);
            // The title text sits inside frame 3 of animation 29, whose size was just read into
            // menuWidth and menuHeight.
            listPanel = new TaggedTextBox(null, StageManager.getInstance().getMap().getTitle(), 2, headerX + 20 + 5, headerY + 10, menuWidth - 80 - 5, menuHeight - 70);
            listPanel.setScrollType(1);
            listPanel.setScrollStep(2);
            listPanel.start();
            hintPanel = new TaggedTextBox(null, Strings.tapAgainHint, 2, tabX, tabY, 160, 30);
            hintPanel.setScrollType(0);
            hintPanel.setAlignment(2);
            hintPanel.setScrollStep(2);
            hintPanel.start();

            // Each pass advances both text boxes, handles the pending flags in order (exit, then
            // start or retreat, then the row choice), and waits one 60 ms frame.
            while(true) {
                listPanel.update();
                hintPanel.update();
                if (exitRequested) {
                    exitRequested = false;

                    try {
                        // If any of these calls throws, the trace is printed and the loop keeps
                        // running instead of returning.
                        this.gameFlow.handleKey((byte) 82);
                        this.gameFlow.setPaused(false);
                        if (Strings.defaultFlag) {
                            ResourceManager.getInstance().setPreloadIndices(ItemCodes.debugFirstCode);
                            ResourceManager.getInstance().unloadPreloaded();
                        }

                        return null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (startRequested) {
                    startRequested = false;
                    // hasDeployableUnit and filterDeployableUnits share one test, so the mode 3
                    // screen always gets an empty Vector and the mode 1 screen gets at least one
                    // unit.
                    if (this.hasDeployableUnit(this.unitList)) {
                        try {
                            this.switchLevel(new EquipmentScreen(this.filterDeployableUnits(this.unitList), (byte) 1));
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            this.switchLevel(new EquipmentScreen(this.filterDeployableUnits(this.unitList), (byte) 3));
                        } catch (Exception e) {
                        }
                    }

                    GameMain.resourceCache.setCallback(this);
                    this.setTouchListener(GameMain.resourceCache);
                } else if (retreatRequested) {
                    retreatRequested = false;
                    // The same pairing applies to rank 9 units: mode 2 gets the matches, and mode
                    // 4 gets an empty Vector.
                    if (this.hasSpecialUnit(this.unitList)) {
                        try {
                            this.switchLevel(new EquipmentScreen(this.filterSpecialUnits(this.unitList), (byte) 2));
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            this.switchLevel(new EquipmentScreen(this.filterSpecialUnits(this.unitList), (byte) 4));
                        } catch (Exception e) {
                        }
                    }

                    GameMain.resourceCache.setCallback(this);
                    this.setTouchListener(GameMain.resourceCache);
                }

                if (selectionConfirmed) {
                    if (selectedRow == 0) {
                        // mode is never 1 inside this loop, so only traceEnabled leads to the
                        // direct battle start; otherwise the unit select screen follows.
                        if (mode == 1 || SkillRule.traceEnabled) {
                            System.out.println("[SLGStage.TESTMODE THIS 001]");
                            SkillRule.traceEnabled = false;
                            this.gameFlow.processEvents();
                            this.gameFlow.fadeLayer.load(GameSession.getInstance().getMode(), StageManager.getInstance().getMap().getStageId());
                            this.gameFlow.fadeLayer.reset();
                            this.gameFlow.handleKey((byte) 4);
                            GameMain.resourceCache.setCallback(this.gameFlow);
                            this.setTouchListener(GameMain.resourceCache);
                            System.out.println("[SLGStage.TESTMODE THIS 002]");
                            return null;
                        }

                        return new UnitSelectScreen(this.gameFlow, GameSession.getInstance().getEntries(), StageManager.getInstance().getMap());
                    }

                    if (selectedRow == 1) {
                        try {
                            // Resets the selection and the slide-in state before the shop opens,
                            // so on return onPaint restarts the 170-pixel slide and scrollUp and
                            // scrollDown can start again.
                            selectionConfirmed = false;
                            scrolling = false;
                            scrollNeedsUpdate = true;
                            needsRefresh = true;
                            flickStarted = false;
                            selectedRow = -1;
                            pendingIndex = 0;
                            scrollAccum = 0;
                            this.switchLevel(new ShopScreen(this.unitList, GameSession.getInstance().getBag()));
                        } catch (Exception e) {
                        }

                        GameMain.resourceCache.setCallback(this);
                        this.setTouchListener(GameMain.resourceCache);
                    } else {
                        // Row 3 hands key 3 and the input callbacks to gameFlow and leaves the
                        // menu.
                        if (selectedRow == 3) {
                            this.gameFlow.handleKey((byte) 3);
                            GameMain.resourceCache.setCallback(this.gameFlow);
                            this.setTouchListener(GameMain.resourceCache);
                            return null;
                        }

                        if (selectedRow == 4) {
                            try {
                                this.switchLevel(new SaveSlotScreen(3));
                            } catch (Exception e) {
                            }

                            System.out.println("[CHECK THIS]");
                            GameMain.resourceCache.setCallback(this);
                            this.setTouchListener(GameMain.resourceCache);
                        } else if (this.selectedRow == 2) {
                            subMenuOpen = true;
                        }
                    }

                    selectionConfirmed = false;
                    if (!subMenuOpen) {
                        selectedRow = -1;
                    }
                }

                this.frame(60L);
            }
        } else {
            // The same battle start as row 0 under traceEnabled, but it also sets difficulty 1 and
            // calls refreshMode.
            MenuScreen.difficulty = 1;
            SkillRule.traceEnabled = false;
            this.gameFlow.processEvents();
            this.gameFlow.fadeLayer.load(GameSession.getInstance().getMode(), StageManager.getInstance().getMap().getStageId());
            this.gameFlow.fadeLayer.reset();
            this.gameFlow.handleKey((byte) 4);
            GameMain.refreshMode(true);
            return null;
        }
    }

    /**
     * Draws either the help overlay, the loading animation or the menu; the menu parts need the
     * objects built in nextLevel.
     */
    @Override
    public void onPaint(CanvasPainter g) {
        // The overlay needs both flags; it shows changeStep and the session limit in place of the
        // menu.
        if (helpVisible && showingHint) {
            setColor(g, 16777215);
            g.fillRect(ShapeRenderer.centerOffsetX + 50, ShapeRenderer.offsetY + 50, 200, 100);
            setColor(g, 0);
            drawText(g, "上下調幅度, 左右變更", ShapeRenderer.centerOffsetX + 50, ShapeRenderer.offsetY + 50);
            drawText(g, "變更幅度:" + changeStep, ShapeRenderer.centerOffsetX + 50, ShapeRenderer.offsetY + 75);
            drawText(g, "現在金錢:" + GameSession.getInstance().getLimit(), ShapeRenderer.centerOffsetX + 50, ShapeRenderer.offsetY + 100);
        } else {
            super.setBackgroundColor(0);
            if (loadingScreen == null) {
                clipToScreen(g);
                listPanel.draw(g);
                ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(g, 3, headerX, headerY);

                ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(g, 2, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY);
                ResourceManager.getInstance().getAnimationSilent(46).paintFrame(g, 0, ShapeRenderer.centerOffsetX + 30, ShapeRenderer.offsetY + 20);
                ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(g, 6, infoX, infoY);
                ResourceManager.getInstance().getAnimationSilent(46).paintFrame(g, iconIds[5], infoX + 10, infoY + 20);

                clipToScreen(g);
                hintPanel.draw(g);
                contentTopY = ShapeRenderer.offsetY + 50;
                contentBaseY = ShapeRenderer.offsetY;
                // The first paint starts a horizontal scroll of 170 pixels; flickStarted keeps it
                // from restarting until the shop branch clears it.
                if (!flickStarted) {
                    flickStarted = startScroll(160 + 10, 0);
                }

                // needsRefresh turns false once updateGauge reports that the scroll has finished,
                // after which listX keeps its last value.
                if (needsRefresh) {
                    needsRefresh = updateGauge();
                }

                if (needsRefresh) {
                    // While sliding, listX = centerOffsetX + 480 - currX: with currX at 170, the
                    // list sits at centerOffsetX + 310, the same as rowX.
                    listX = ShapeRenderer.centerOffsetX + 480 - gaugeMax;
                }

                // Rows are 50 pixels apart starting at listY; the selected row uses frame 5 with
                // its label 30 pixels in, and the others use frame 4 with the label 60 pixels in.
                for (int row = 0; row < 5; ++row) {
                    if (selectedRow == rowOffset + row) {
                        ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 5, listX, row * 50 + listY, rowX, rowY, rowWidth, rowAlpha);
                        drawIcon(g, row, listX + 20 + 10, listY + row * 50 + 10 + 5, rowX, rowY, rowWidth, rowAlpha);
                    } else {
                        ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 4, listX, row * 50 + listY, rowX, rowY, rowWidth, rowAlpha);
                        drawIcon(g, row, listX + 20 + 40, listY + row * 50 + 10 + 5, rowX, rowY, rowWidth, rowAlpha);
                    }
                }

                if (subMenuOpen) {
                    startButton.render(g);
                    retreatButton.render(g);
                }

                if (dialogOpen) {
                    dialog.drawIcon(g, ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 80, 260, 130);
                    dialog.drawButton(g, Strings.confirmLabel, 21, ShapeRenderer.centerOffsetX + 140, ShapeRenderer.offsetY + 200, false);
                    dialog.drawButton(g, Strings.cancelLabel, 21, ShapeRenderer.centerOffsetX + 290, ShapeRenderer.offsetY + 200, false);
                    confirmPanel.draw(g);
                }
            } else {
                this.loadingScreen.draw(g);
            }

        }
    }

    /**
     * Indices 0 to 4 draw a row label; any other index draws nothing.
     */
    void drawIcon(CanvasPainter g, int index, int x, int y, int clipX, int clipY, int clipWidth, int clipHeight) {
        switch (index) {
            case 0:
                ResourceManager.getInstance().getEffect(3).drawString(g, Strings.campaignLabel, x, y);
                break;
            case 1:
                ResourceManager.getInstance().getEffect(3).drawString(g, Strings.bazaarLabel, x, y);
                break;
            case 2:
                ResourceManager.getInstance().getEffect(3).drawString(g, Strings.templeLabel, x, y);
                break;
            case 3:
                ResourceManager.getInstance().getEffect(3).drawString(g, Strings.previewLabel, x, y);
                break;
            case 4:
                ResourceManager.getInstance().getEffect(3).drawString(g, Strings.saveFileLabel, x, y);
        }

    }


    /**
     * Only sets up fields and widgets; stage loading and the map-dependent text boxes wait for
     * nextLevel.
     */
    public SlgStage(BattleScreen screen) {
        this.helpVisible = true;
        this.showingHint = false;
        this.changeStep = 100;
        this.selectedRow = -1;
        this.rowOffset = 0;
        this.pendingLoad = false;
        this.modeByte = 0;
        this.pendingStart = false;
        this.scrollOffset = 0;
        this.scrollPos = 0;
        this.touchDown = false;
        this.buttonsEnabled = true;
        this.itemSpacing = 45;
        this.itemHeight = 60;
        // iconIds[5] picks the frame of animation 46 drawn in the info box.
        this.iconIds = new int[]{8, 0, 6, 7, 9, 18};
        this.scrollLimit = 100;
        this.flickStarted = false;
        this.needsRefresh = true;
        this.rowX = ShapeRenderer.centerOffsetX + 310;
        this.rowY = ShapeRenderer.offsetY + 50;
        this.rowWidth = 170;
        this.rowAlpha = 255;
        this.sliderActive = false;
        this.hoverRow = -1;
        this.scrolling = false;
        this.scrollNeedsUpdate = true;
        this.gameFlow = screen;
        this.scrollController = new FlingScroller();
        this.unitList = GameSession.getInstance().getEntries();
        this.toggleButton = new HitRegion();
        // The toggle region, 100 by 30 near the top right, opens the quit dialog in onRelease.
        this.toggleButton.left = ShapeRenderer.centerOffsetX + 360;
        this.toggleButton.top = ShapeRenderer.offsetY + 10;
        this.toggleButton.width = 100;
        this.toggleButton.height = 30;
        this.startButton = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(29), 30, 31, 160, 50);
        this.startButton.left = ShapeRenderer.centerOffsetX + 260;
        this.startButton.top = ShapeRenderer.offsetY + 180;
        this.startButton.setLabel(ResourceManager.getInstance().getEffect(3), Strings.classChangeLabel);
        this.startButton.setVisible(true);
        this.retreatButton = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(29), 30, 31, 160, 50);
        this.retreatButton.left = ShapeRenderer.centerOffsetX + 260;
        this.retreatButton.top = ShapeRenderer.offsetY + 240;
        this.retreatButton.setLabel(ResourceManager.getInstance().getEffect(3), Strings.resurrectLabel);
        this.retreatButton.setVisible(true);
        this.dialog = new HitButton();
        this.confirmPanel = new TaggedTextBox(null, Strings.quitConfirmText, 0, ShapeRenderer.centerOffsetX + 110 + 5, ShapeRenderer.offsetY + 110, 250, 90);
        this.confirmPanel.setAlignment(2);
        this.confirmPanel.start();
    }

    boolean flickStarted;
    boolean needsRefresh;
    int rowX;
    int rowY;
    int rowWidth;
    int rowAlpha;
    boolean sliderActive;
    int hoverRow;
    boolean scrolling;
    boolean scrollNeedsUpdate;
    public final int[] iconIds;
    BattleScreen gameFlow;
    private FlingScroller scrollController;
    Vector unitList;
    HitRegion toggleButton;
    LabelButton startButton;
    LabelButton retreatButton;
    HitButton dialog;
    private TaggedTextBox confirmPanel;
    private int scrollLimit;

    @Override
    public boolean onDrag(int x, int y, float dx, float dy) {
        return false;
    }

    @Override
    public boolean onFling(int startX, int startY, int endX, int endY, float velocityX, float velocityY) {
        return false;
    }

    /**
     * True if any unit has status 9 (fallen). filterSpecialUnits selects the same units.
     */
    boolean hasSpecialUnit(Vector units) {
        boolean found = false;

        for(int idx = 0; idx < units.size(); ++idx) {
            if (((Unit)units.elementAt(idx)).getStats().getRank() == 9) {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * Highlights follow the finger only while the sub-menu is open; onRelease later acts on
     * whichever button is highlighted.
     */
    @Override
    public void onPress(int x, int y) {
        if (subMenuOpen) {
            startButton.updateHighlight(x, y);
            retreatButton.updateHighlight(x, y);
        }

    }

    /**
     * Keeps the input order and returns an empty Vector when no unit matches.
     */
    Vector filterSpecialUnits(Vector units) {
        Vector result = new Vector();

        for(int idx = 0; idx < units.size(); ++idx) {
            if (((Unit)units.elementAt(idx)).getStats().getRank() == 9) {
                result.addElement(units.elementAt(idx));
            }
        }

        return result;
    }

    /**
     * Returns computeScroll's result and copies the position only while it is true; otherwise
     * gaugeValue and gaugeMax keep their previous values.
     */
    public boolean updateGauge() {
        boolean running = scrollController.computeScroll();
        if (!running) {
            return running;
        } else {
            gaugeValue = scrollController.getCurrY();
            gaugeMax = scrollController.getCurrX();
            return running;
        }
    }

    /**
     * Ignored during loading. Checks run in priority order (open dialog, toggle region, sub-menu,
     * then the row list), so each tap is handled by only one of them.
     */
    @Override
    public void onRelease(int x, int y) {
        if (loadingScreen == null) {
            if (dialogOpen) {
                ResourceManager.getInstance().getLayout(12).play(1);
                // One HitButton is moved between the two dialog boxes, 60 by 30 each: first the
                // confirm box, then the cancel box.
                dialog.setBounds(ShapeRenderer.centerOffsetX + 140, ShapeRenderer.offsetY + 200, 60, 30);
                if (dialog.hitTest(x, y)) {
                    dialogOpen = false;
                    // The loop in nextLevel performs the exit on its next pass.
                    exitRequested = true;
                } else {
                    dialog.setBounds(ShapeRenderer.centerOffsetX + 290, ShapeRenderer.offsetY + 200, 60, 30);
                    if (dialog.hitTest(x, y)) {
                        ResourceManager.getInstance().getLayout(12).play(1);
                        dialogOpen = false;
                    }
                }
            } else if (toggleButton.contains(x, y)) {
                ResourceManager.getInstance().getLayout(14).play(1);
                dialogOpen = true;
            } else if (subMenuOpen) {
                // A release over a highlighted button requests its action; a release anywhere else
                // closes the sub-menu.
                if (startButton.isHighlighted()) {
                    startButton.setHighlighted(false);
                    ResourceManager.getInstance().getLayout(12).play(1);
                    startRequested = true;
                } else if (retreatButton.isHighlighted()) {
                    retreatButton.setHighlighted(false);
                    ResourceManager.getInstance().getLayout(12).play(1);
                    retreatRequested = true;
                } else {
                    subMenuOpen = false;
                    startButton.setHighlighted(false);
                    retreatButton.setHighlighted(false);
                }
            } else {
                lastTouchX = x;
                lastTouchY = y;
                // Only an x strictly between listX and listX + 170 counts as the list column.
                if (lastTouchX > listX && lastTouchX < listX + 170) {
                    ResourceManager.getInstance().getLayout(12).play(1);
                    // rows are 50 pixels high, starting 10 pixels below the list top
                    hoveredIndex = (lastTouchY - (listY + 10)) / 50;
                    // Integer division truncates toward zero, so a touch up to 49 pixels above
                    // listY + 10 still maps to row 0. A touch at listY - 60 gives -1, which passes
                    // this check and clears the selection.
                    if (hoveredIndex < 5) {
                        hoverRow = hoveredIndex;
                        // Tapping the first or last row also starts a 25-pixel scroll up or down.
                        if (hoveredIndex == 0) {
                            scrollUp();
                        } else if (hoveredIndex == 4) {
                            scrollDown();
                        }

                        // A first tap selects a row; a second tap on the same row confirms it for
                        // the loop.
                        if (hoverRow == selectedRow) {
                            selectionConfirmed = true;
                        } else {
                            selectedRow = hoverRow;
                            selectionConfirmed = false;
                        }
                    }

                    updateTitle();
                } else {
                    ResourceManager.getInstance().getLayout(14).play(1);
                    hoveredIndex = -1;
                    hoverRow = -1;
                    selectedRow = -1;
                    updateTitle();
                }
            }
        }
    }

    /**
     * Sets the hint text for hoverRow, using the tap-again hint for -1; the null check covers mode
     * 1, where hintPanel is never built.
     */
    void updateTitle() {
        if (this.hintPanel != null) {
            switch (this.hoverRow) {
                case 0:
                    this.hintPanel.setText(Strings.campaignText);
                    break;
                case 1:
                    this.hintPanel.setText(Strings.bazaarText);
                    break;
                case 2:
                    this.hintPanel.setText(Strings.templeText);
                    break;
                case 3:
                    this.hintPanel.setText(Strings.previewText);
                    break;
                case 4:
                    this.hintPanel.setText(Strings.saveFileText);
                    break;
                default:
                    this.hintPanel.setText(Strings.tapAgainHint);
            }
        }

    }

    @Override
    public boolean onHover(int x, int y) {
        return false;
    }

    /**
     * A unit qualifies when its level is at least cfgUpperP, its getStr value has an icon in
     * iconForIndex, its rank is not 9, and its getAgi value is nonzero and differs from getStr.
     */
    boolean hasDeployableUnit(Vector units) {
        boolean found = false;

        for(int idx = 0; idx < units.size(); ++idx) {
            Unit unit = (Unit)units.elementAt(idx);
            if (unit.getStats().getLevel() >= GameConfig.cfgUpperP && this.iconForIndex(unit.getStats().getStr()) != -1 && unit.getStats().getRank() != 9 && unit.getStats().getAgi() != 0 && unit.getStats().getAgi() != unit.getStats().getStr()) {
                found = true;
                break;
            }
        }

        return found;
    }

    @Override
    protected void onDrag(int x, int y) {
        if (loadingScreen == null) {
            if (subMenuOpen) {
                startButton.updateHighlight(x, y);
                retreatButton.updateHighlight(x, y);
            }

        }
    }

    /**
     * Uses the same test as hasDeployableUnit and collects the matching units in order.
     */
    public Vector filterDeployableUnits(Vector units) {
        Vector result = new Vector();

        for(int idx = 0; idx < units.size(); ++idx) {
            Unit unit = (Unit)units.elementAt(idx);
            if (unit.getStats().getLevel() >= GameConfig.cfgUpperP && this.iconForIndex(unit.getStats().getStr()) != -1 && unit.getStats().getRank() != 9 && unit.getStats().getAgi() != 0 && unit.getStats().getAgi() != unit.getStats().getStr()) {
                result.addElement(units.elementAt(idx));
            }
        }

        return result;
    }

    /**
     * Starts a 25-pixel vertical scroll only when scrolling is false; scrolling takes
     * startScroll's result, and in this class only the shop branch of nextLevel clears it.
     */
    public void scrollDown() {
        if (!scrolling) {
            scrolling = startScroll(0, 5 * 5);
            scrollNeedsUpdate = true;
            scrollAccum = 0;
        }
    }

    @Override
    public boolean onDoubleTap(int x, int y) {
        return false;
    }

    public void scrollUp() {
        if (!scrolling) {
            scrolling = startScroll(0, -5 * 5);
            scrollNeedsUpdate = true;
            scrollAccum = 0;
        }
    }

    @Override
    public void onLongPress(int x, int y) {
    }

    @Override
    public void onShowPress(int x, int y) {
    }

    @Override
    public boolean onCancel(int x, int y) {
        return false;
    }

    /**
     * Every scroll starts from (0, 0) and passes scrollLimit (100) as the last argument.
     */
    public boolean startScroll(int dx, int dy) {
        return scrollController.startScroll(0, 0, dx, dy, scrollLimit);
    }
    static {
        headerY = ShapeRenderer.offsetY + 50;
        listRightX = listX + 170 - 10;
        titleX = headerX;
        listInnerY = listY + 20;
        listTopY = listY - 10;
        contentWidth = menuWidth;
        contentInnerWidth = menuWidth - 20;
        centerX = ShapeRenderer.centerOffsetX + (480 - contentInnerWidth) / 2;
        subListY = listY - 140 - 10;
        subListTopY = subListY + 10;
        screenCenterX = ShapeRenderer.centerOffsetX + Level.getScreenWidth() / 2;
        screenCenterY = ShapeRenderer.offsetY + Level.getScreenHeight() / 2;
        boxX = titleX + (contentWidth - 260) / 2;
        boxInnerX = titleX + (contentWidth - 280) / 2;
        tabX = ShapeRenderer.centerOffsetX + 180;
        tabY = ShapeRenderer.offsetY + 10;
    }

}
