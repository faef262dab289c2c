/*
 * Builds and runs one of several menu screens chosen by an integer type: the main list (0), the
 * advanced list (1), the scrollable battle list (4), two volume screens (2 and 5), and the title
 * screen with its language choice (6). The constructor lays out only the widgets that type uses.
 * nextLevel then polls in a loop and acts on flags that the touch callbacks onPress, onRelease and
 * onDrag leave behind, such as selected, selectPending, pendingAction, phase and loadRequested.
 * onPaint draws the active type from those same fields. Loading, screen switches and the returned
 * next Level are all decided inside that loop rather than inside the callbacks.
 */
package com.quadalio.SwordRequiem;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;

import app.gfx.AnimationThread;
import app.gfx.CanvasPainter;
import app.gfx.GameImage;
import app.gfx.GameView;
import app.gfx.Level;
import app.gfx.MidiPlayer;
import app.gfx.Overlay;
import app.gfx.GestureTracker;
import render.Drawing;

import java.io.IOException;

/**
 * The menu type passed to the constructor is fixed for the object's lifetime. Types 2 and 5 share
 * layout, drawing and input, and differ only in the back button bar that onPaint adds for 5. Type
 * 6 moves from phase 0 to phase 1 and finally returns a new main menu.
 */
public class MenuScreen extends Level {

    // Menu types 0-5, plus the title screen with language choice (type 6)
    private int menuType;
    /**
     * Only feeds itemHeight below: 7 rows give 7 * 40 + 20 = 300.
     */
    private int rowCount = 7;
    /**
     * Incremented once per loop iteration in nextLevel and never reset, so in title phase 0 it
     * acts as the clock for the background blink, the alternating image pair and the button
     * fade-in.
     */
    private int frame = 0;
    final int width;
    final int buttonHeight;
    final int listX;
    final int listY;
    final int listHeight;
    final int itemHeight;

    final int titleX;
    final int listTop;

    // start mode passed to the game session; 1 opens the intro scene first
    static int difficulty = 1;

    // title screen state
    byte phase;
    /**
     * Non-null only while the chosen language's resources load inside nextLevel. While it is set,
     * onPaint draws nothing but the transition.
     */
    AnimationThread transition;
    /**
     * Set by onRelease during title phase 1 once animTick passes 30. It is consumed once by the
     * loop, which clears it before loading.
     */
    boolean loadRequested;

    // index of the touched menu item, -1 if none
    int selected;
    /**
     * Holds the previous value of selected, saved just before each item lookup in onPress and
     * onRelease.
     */
    int lastSelected;
    // a menu item was chosen and waits to be handled
    boolean selectPending;
    // leaves the menu loop
    boolean finished;

    // animation
    int animTick;
    /**
     * A single Paint shared by every faded draw. Each draw sets its alpha just before use, so the
     * order of setAlpha and drawImageAnchored pairs matters.
     */
    Paint paint;
    /**
     * On the title screen this grows by 5 on every paint, until the phase 0 blink formula or the
     * phase 1 fade formulas overwrite it.
     */
    int alpha;
    // language code at the time the screen was created
    final int variant;

    // list menus
    ItemList itemList;
    HitRegion backButton;
    // language buttons of the title screen
    HitRegion playButton;
    HitRegion exitButton;
    HitRegion helpButton;

    // volume sliders
    SegmentBar slider1;
    SegmentBar slider2;
    /**
     * Kept equal to GameMain.bgmVolume and GameMain.effectVolume. Each value times the slider's
     * cellSize gives the painted meter length.
     */
    int sliderValue1;
    int sliderValue2;
    // music volume steppers
    HitRegion minusButton1;
    HitRegion plusButton1;
    // effect volume steppers
    HitRegion minusButton2;
    HitRegion plusButton2;
    LabelButton confirmButton;

    /**
     * The sound screen's confirm tap sets this to 2, which makes the loop save and return null.
     * The loop also tests the values 1 (together with pendingCount) and 3.
     */
    private int pendingAction;
    private int pendingCount;

    // touch handling
    Widget scroller;
    /**
     * Offset read from the scroller on each iteration, clamped so the list stays inside its view,
     * then added to every item's top. onRelease resets it to 0.
     */
    int scrollDelta;

    /**
     * True between a press and the following release that is not skipped by a pending selection.
     */
    boolean touched;

    // the list is being scrolled
    boolean dragging;

    /**
     * Fixed layout values are set first, then a switch on menuType builds only that type's
     * widgets. Fields for other types stay null, and the later paint and input code checks
     * menuType before touching them.
     */
    public MenuScreen(int menuType) {
        width = 320;
        buttonHeight = 60;
        // Evaluates to contentX + 70.
        listX = ShapeRenderer.contentX + 230 - 160;
        listY = ShapeRenderer.contentY;
        listHeight = 200;
        itemHeight = this.rowCount * 40 + 20;

        titleX = ShapeRenderer.contentX + 130;
        // With itemHeight 300 the offset (300 - 300) / 2 is 0, so listTop equals contentY. Each
        // extra row in rowCount would move it up by 20.
        listTop = ShapeRenderer.contentY + (300 - itemHeight) / 2;

        loadRequested = false;
        selected = -1;
        animTick = 0;
        paint = new Paint();
        alpha = 0;
        // Copied once at construction, so a later language choice on the title screen does not
        // change it for this object.
        variant = GameMain.languageCode;

        this.menuType = menuType;
        // Built for every menu type, as a 120 x 40 region at centerOffsetX + 350, offsetY + 10.
        // This lets onRelease test it in types 0, 1, 2, 4 and 5 without a null check.
        backButton = new HitRegion();
        backButton.left = ShapeRenderer.centerOffsetX + 350;
        backButton.top = ShapeRenderer.offsetY + 10;
        backButton.width = 120;
        backButton.height = 40;
        switch (this.menuType) {
            // main menu
            case 0:
                itemList = new ItemList();
                itemList.setSize(240, 230, 50);
                itemList.setPosition(ShapeRenderer.centerOffsetX + 120,
                        ShapeRenderer.offsetY + 60);

                // One font serves all eight rows. Each row is a fresh LabelButton over the same
                // animation, with frame arguments 22 and 23 and size 240 x 50.
                final BitmapFont f1 = ResourceManager.getInstance().getEffect(3);
                LabelButton item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f1, Strings.startLabel);
                // The order of addItem calls fixes each row's index, and nextLevel's switch relies
                // on it: 0 start, 1 load, 2 tutorial list, 3 download, 4 about, 5 settings, 6
                // extra, 7 exit.
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f1, Strings.loadLabel);
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f1, Strings.tutorialLabel);
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f1, Strings.downloadLabel);
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f1, Strings.aboutLabel);
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f1, Strings.gameSettingLabel);
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                // The label must match the check in nextLevel, where the extra entry opens a scene
                // only when GameMain.difficulty is non-zero.
                if (GameMain.difficulty != 0) {
                    item.setLabel(f1, Strings.conceptArtLabel);
                } else {
                    item.setLabel(f1, Strings.questionMarksLabel);
                }
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f1, Strings.exitLabel);
                itemList.addItem(item);

                // The scroller covers the list's visible rectangle, with a hit height of 230. It
                // is started here so that getScrollY already answers on the loop's first
                // iteration.
                scroller = new Widget(itemList.x, itemList.top, itemList.width,
                        itemList.viewHeight);
                scroller.setHitSize(itemList.width, 230);
                scroller.start();

                // any used save slot turns the intro skip off
                boolean saveExist = false;
                // Checks slots in order and stops at the first whose kind is non-zero. With no
                // used slot, or an empty slots array, skipIntro keeps whatever value it had. This
                // code only ever clears it.
                for (int i = 0; i < GameMain.slots.length; i++) {
                    if (GameMain.slots[i].getKind() != 0) {
                        saveExist = true;
                        break;
                    }
                }
                if (saveExist) {
                    GameMain.skipIntro = false;
                }

                break;
            case 1: // advanced menu
                final BitmapFont f2 = ResourceManager.getInstance().getEffect(3);

                // Three rows give indices 0 to 2. No scroller is made for this type, so onDrag and
                // the scroll clamp in nextLevel skip it.
                itemList = new ItemList();
                itemList.setSize(240, 230, 50);
                itemList.setPosition(ShapeRenderer.centerOffsetX + 120,
                        ShapeRenderer.offsetY + 100);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f2, Strings.soundLabel);
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f2, Strings.systemSettingLabel);
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f2, Strings.gameTutorialLabel);
                itemList.addItem(item);

                break;
            case 2: // sound options
            case 5: // sound options
                slider1 = new SegmentBar();
                slider1.left = ShapeRenderer.centerOffsetX + 70;
                slider1.top = ShapeRenderer.offsetY + 116;
                slider1.width = 260;
                slider1.height = 40;
                // 5 steps
                slider1.cellSize = slider1.width / 5;
                slider2 = new SegmentBar();
                slider2.left = ShapeRenderer.centerOffsetX + 70;
                slider2.top = ShapeRenderer.offsetY + 166;
                slider2.width = 260;
                slider2.height = 40;
                // Both bars are 260 wide, so this also yields 52.
                slider2.cellSize = slider1.width / 5;
                // The slider values start equal to the GameMain volumes. handleStepperTap depends
                // on that, because it changes both by the same amount and clamps them together.
                this.slider1.setSelectedIndex(GameMain.bgmVolume);
                this.slider2.setSelectedIndex(GameMain.effectVolume);
                this.sliderValue1 = GameMain.bgmVolume;
                this.sliderValue2 = GameMain.effectVolume;

                // Minus regions sit at centerOffsetX + 30, just left of the bar that begins at +
                // 70. Plus regions sit at + 329, where the bar's span ends at + 330. The rows are
                // at offsetY + 116 and + 166, matching the two bars.
                this.minusButton1 = new HitRegion();
                this.minusButton1.left = ShapeRenderer.centerOffsetX + 30;
                this.minusButton1.top = ShapeRenderer.offsetY + 116;
                this.minusButton1.width = 40;
                this.minusButton1.height = 40;
                this.plusButton1 = new HitRegion();
                this.plusButton1.left = ShapeRenderer.centerOffsetX + 240 + 89;
                this.plusButton1.top = ShapeRenderer.offsetY + 116;
                this.plusButton1.width = 40;
                this.plusButton1.height = 40;
                this.minusButton2 = new HitRegion();
                this.minusButton2.left = ShapeRenderer.centerOffsetX + 30;
                this.minusButton2.top = ShapeRenderer.offsetY + 166;
                this.minusButton2.width = 40;
                this.minusButton2.height = 40;
                this.plusButton2 = new HitRegion();
                this.plusButton2.left = ShapeRenderer.centerOffsetX + 240 + 89;
                this.plusButton2.top = ShapeRenderer.offsetY + 166;
                this.plusButton2.width = 40;
                this.plusButton2.height = 40;

                final BitmapFont font = ResourceManager.getInstance().getEffect(2);
                // A 60 x 30 button at centerOffsetX + 210, offsetY + 260. onRelease uses its
                // updateHighlight result, not backButton-style contains, to detect a tap.
                confirmButton = new LabelButton(ResourceManager.getInstance()
                        .getAnimationExSilent(29), 21, 21, 60, 30);
                confirmButton.setVisible(true);
                confirmButton.setLabel(font, Strings.confirmLabel);
                confirmButton.left = ShapeRenderer.centerOffsetX + 240 - 30;
                confirmButton.top = ShapeRenderer.offsetY + 260;

                break;
            case 4: // battle menu
                final BitmapFont f4 = ResourceManager.getInstance().getEffect(3);
                final BitmapFont f5 = ResourceManager.getInstance().getEffect(7);

                itemList = new ItemList();
                itemList.setSize(240, 230, 50);
                itemList.setPosition(ShapeRenderer.centerOffsetX + 120,
                        ShapeRenderer.offsetY + 60);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f4, Strings.apSystemLabel);
                // Sub-labels run from 001 to 006 in list order. The index passed to
                // BattleMenuScreen is therefore one less than the number shown, e.g. index 2 for
                // 003.
                item.setSubLabel(f5, "001");
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f4, Strings.changeCharacterLabel);
                item.setSubLabel(f5, "002");
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f4, Strings.battleLabel);
                item.setSubLabel(f5, "003");
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f4, Strings.statusCheckLabel);
                item.setSubLabel(f5, "004");
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f4, Strings.moveAttackLabel);
                item.setSubLabel(f5, "005");
                itemList.addItem(item);

                item = new LabelButton(
                        ResourceManager.getInstance().getAnimationExSilent(33),
                        22, 23, 240, 50);
                item.setLabel(f4, Strings.preciseMoveLabel);
                item.setSubLabel(f5, "006");
                itemList.addItem(item);

                scroller = new Widget(itemList.x, itemList.top, itemList.width,
                        itemList.viewHeight);
                scroller.setHitSize(itemList.width, 230);
                scroller.start();

                break;
            case 6: // title screen language buttons (phase 0)
                // The three regions share one row at offsetY + 280: 90, 110 and 90 wide, with 10
                // px gaps, starting at centerOffsetX + 90.
                playButton = new HitRegion(); // language 1
                playButton.left = ShapeRenderer.centerOffsetX + 90;
                playButton.top = ShapeRenderer.offsetY + 280;
                playButton.width = 90;
                playButton.height = 30;
                exitButton = new HitRegion(); // language 2
                exitButton.left = ShapeRenderer.centerOffsetX + 190;
                exitButton.top = ShapeRenderer.offsetY + 280;
                exitButton.width = 110;
                exitButton.height = 30;
                helpButton = new HitRegion(); // language 0
                helpButton.left = ShapeRenderer.centerOffsetX + 310;
                helpButton.top = ShapeRenderer.offsetY + 280;
                helpButton.width = 90;
                helpButton.height = 30;
                break;
            default:
                break;
        }

        // layout items
        if (this.menuType == 0 || this.menuType == 1 || this.menuType == 4) {
            // Only types 0, 1 and 4 create itemList, so this guard has to list the same types as
            // the constructor's switch.
            itemList.layout();
        }
    }

    @Override
    protected Level nextLevel() throws IOException {
        GameView.tagSuffix = "LMenu perform";

        if (menuType == 6 && phase == 0) {
            // Runs only on first entry to the title screen in phase 0. A language tap in onRelease
            // later sets mode 0.
            GameMain.setMode((byte) 79, true);
        }

        if (menuType == 0) {
            // restore normal mode
            if (GameMain.currentMode != 0) {
                // Only the main menu resets the mode here, and only when it is not already 0.
                GameMain.setMode((byte) 0, true);
            }
        }
        // Clears any action left from an earlier run, so the default branch below starts from no
        // request.
        this.pendingAction = 0;
        while (!finished) {
            // The title screen only reacts to loadRequested. Until then each iteration just
            // advances the frame counters for the animation.
            if (menuType == 6) {
                if (loadRequested) {
                    loadRequested = false;

                    // load the resources of the chosen language behind a transition screen
                    {
                        // The title assets are unloaded before the transition starts, so memory is
                        // released before the language set is loaded.
                        ResourceManager.getInstance().setPreloadIndices(ItemCodes.titleAssets);
                        ResourceManager.getInstance().unloadPreloaded();

                        final Overlay background = new TitleScreen2();
                        // Created with this level, the number 40 and a TitleScreen2 background,
                        // then advanced once before loading begins. Each load call below receives
                        // it so it can keep showing while work proceeds.
                        transition = new AnimationThread(this, 40, background);
                        transition.advance();

                        // For codes 0 to 2, the string tables are chosen first, and then game
                        // data, the font pair and the label preload set are loaded for that
                        // language. Any other code loads the same font and label sets as code 0
                        // but leaves the current string tables unchanged.
                        switch (GameMain.languageCode) {
                            case 0:
                                Strings.useTraditionalChinese();
                                GameData.load(transition);
                                ResourceManager.getInstance().setEffectData(ItemCodes.tcFont,
                                        ItemCodes.tcFontExtra);
                                ResourceManager.getInstance().setPreloadIndices(ItemCodes.tcLabel);
                                ResourceManager.getInstance().loadPreloaded(transition);
                                break;
                            case 1:
                                Strings.useSimplifiedChinese();
                                GameData.load(transition);
                                ResourceManager.getInstance().setEffectData(ItemCodes.scFont,
                                        ItemCodes.scFontExtra);
                                ResourceManager.getInstance().setPreloadIndices(ItemCodes.scLabel);
                                ResourceManager.getInstance().loadPreloaded(transition);
                                break;
                            case 2:
                                Strings.useEnglish();
                                GameData.load(transition);
                                ResourceManager.getInstance().setEffectData(ItemCodes.enFont,
                                        ItemCodes.enFontExtra);
                                ResourceManager.getInstance().setPreloadIndices(ItemCodes.enLabel);
                                ResourceManager.getInstance().loadPreloaded(transition);
                                break;
                            default:
                                GameData.load(transition);
                                ResourceManager.getInstance().setEffectData(ItemCodes.tcFont,
                                        ItemCodes.tcFontExtra);
                                ResourceManager.getInstance().setPreloadIndices(ItemCodes.tcLabel);
                                ResourceManager.getInstance().loadPreloaded(transition);
                                break;
                        }

                        // Stopped and cleared before returning, so onPaint leaves the
                        // transition-only path.
                        transition.stop();
                        transition = null;
                    }

                    // switch to main menu
                    return new MenuScreen(0);
                }
            } else {
                switch (menuType) {
                    case 0: // main menu
                        // selectPending is set only by onRelease. It is cleared before acting, so
                        // a sub-screen that returns here does not run the same choice twice.
                        if (selectPending) {
                            selectPending = false;
                            switch (selected) {
                                case 0: // start game
                                    MidiPlayer.stopAll();
                                    // Stops all music and resets the session before the start mode
                                    // is chosen.
                                    GameSession.getInstance().reset();

                                    // When Strings.defaultFlag is set, the menu assets are
                                    // unloaded before the battle begins.
                                    if (Strings.defaultFlag) {
                                        ResourceManager.getInstance().setPreloadIndices(
                                                ItemCodes.menuAssets);
                                        ResourceManager.getInstance()
                                                .unloadPreloaded();
                                    }

                                    // difficulty is a static field, 1 by default. Any other value
                                    // turns SkillRule tracing on and hands the value to the
                                    // session. The value 1 turns tracing off and runs the intro
                                    // scene first.
                                    if (difficulty != 1) {
                                        SkillRule.traceEnabled = true;
                                        GameSession.getInstance().setMode(
                                                (byte) difficulty);
                                    } else {
                                        SkillRule.traceEnabled = false;

                                        // intro scene
                                        try {
                                            // An exception from the intro scene is printed and
                                            // swallowed, so the start choice still returns a new
                                            // BattleScreen.
                                            switchLevel(new MenuScene((byte) 0));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    System.out.println("SLGLevel: START");
                                    return new BattleScreen();
                                case 1: // load game
                                {
                                    return new SaveSlotScreen(1);
                                }
                                case 2: // battle list
                                    // The touch listener is cleared before the battle list opens
                                    // from the main menu. The advanced menu's path to the same
                                    // screen does not do this.
                                    setTouchListener((GestureTracker) null);
                                    switchLevel(new MenuScreen(4));
                                    break;
                                case 3: // publisher page in the market
                                {
                                    // Starts an ACTION_VIEW intent with a market search URI, then
                                    // sets mode 0 and stays on this menu.
                                    activity.startActivity(new Intent(
                                            Intent.ACTION_VIEW, Uri
                                            .parse("market://search?q=pub:\"Example Studio\"")));

                                    GameMain.setMode((byte) 0, true);
                                }
                                break;
                                case 4: // help
                                    switchLevel(new HelpScreen((byte) 1));
                                    break;
                                case 5: // advanced menu
                                    switchLevel(new MenuScreen(1));
                                    this.pendingAction = 0;
                                    break;
                                case 6: // extra scene, only when unlocked
                                    // Matches the label check in the constructor. When
                                    // GameMain.difficulty is 0, the row shows the placeholder
                                    // label and a tap does nothing.
                                    if (GameMain.difficulty != 0) {
                                        switchLevel(new MenuScene((byte) 3));
                                    }
                                    break;
                                case 7: // quit
                                    MidiPlayer.stopAll();
                                    // Quitting stops the music, unloads every resource, then
                                    // returns null.
                                    ResourceManager.getInstance().unloadAll();
                                    return null;
                                default:
                                    break;
                            }
                            // Reached only by choices that stay on this menu. Resetting selected
                            // means a later release must pick a row again.
                            selected = -1;
                        }
                        break;
                    case 1: // advanced menu
                        if (selectPending) {
                            selectPending = false;
                            switch (selected) {
                                case 0: // sound options
                                    switchLevel(new MenuScreen(5));
                                    break;
                                case 1: // system options
                                    switchLevel(new OptionsScreen());
                                    break;
                                case 2: // battle list
                                    switchLevel(new MenuScreen(4));
                                    break;
                                case 3:
                                    return null;
                                default:
                                    break;
                            }
                        }
                        break;
                    case 4: // battle menu
                        if (selectPending) {
                            selectPending = false;

                            // The row index is passed straight on, so row 0 (sub-label 001) opens
                            // BattleMenuScreen(0).
                            switchLevel(new BattleMenuScreen(selected));
                        }
                        break;
                    default:
                        // Sound screens (2 and 5) end up here. Action 1 with pendingCount above 2
                        // does nothing this turn. Action 2, set by the confirm tap, saves settings
                        // and returns null. Action 3 opens a TitleScreen and then clears itself.
                        if (this.pendingAction == 1) {
                            if (this.pendingCount > 2) {
                                break;
                            }
                        } else if (this.pendingAction == 2) { // leave the sound settings
                            GameMain.saveSettings();
                            return null;
                        }

                        if (this.pendingAction == 3) {
                            switchLevel(new TitleScreen());
                            this.pendingAction = 0;
                        }
                        break;
                }
            }

            // scroll the list, clamped to its view area
            if (menuType == 0 || menuType == 4) {
                // Only types 0 and 4 have a scroller. The raw offset is clamped so the first item
                // never moves below the view top, and the last item's bottom never rises above the
                // view bottom.
                scrollDelta = scroller.getScrollY();

                int size = itemList.items.size();

                // Example: with a view top of 60, a view height of 230, a spacing of 50 and 8
                // items, the first item may range from 60 down to 60 + 230 - 400 = -110. A delta
                // that would take it to 70 is cut so that it lands on 60.
                if (itemList.getItemPosition(0) + this.scrollDelta > itemList.top) {
                    this.scrollDelta = itemList.top - itemList.getItemPosition(0);
                } else if (itemList.getItemPosition(0) + this.scrollDelta < itemList.top
                        + itemList.viewHeight - itemList.itemSpacing * size) {
                    this.scrollDelta = itemList.top + itemList.viewHeight
                            - itemList.itemSpacing * size
                            - itemList.getItemPosition(0);
                }

                // Each item's top is moved by the clamped delta. An item is hidden once its bottom
                // (top + spacing) is above the view top, or its top is below the view bottom.
                // Partly visible rows stay shown.
                for (int i = 0; i < size; i++) {
                    ((LabelButton) itemList.items.get(i)).top += this.scrollDelta;

                    if (((LabelButton) itemList.items.get(i)).top + itemList.itemSpacing < itemList.top
                            || ((LabelButton) itemList.items.get(i)).top > itemList.top
                            + itemList.viewHeight) {
                        ((LabelButton) itemList.items.get(i)).setVisible(false);
                    } else {
                        ((LabelButton) itemList.items.get(i)).setVisible(true);
                    }
                }

                if (scroller != null) {
                    // Called after the items have moved, so the next getScrollY reflects motion
                    // not yet applied.
                    scroller.update();
                }
            }

            // frame(50L) is called once per iteration. animTick advances only in phase 1, so the
            // phase 1 timeline starts at zero when a language is tapped.
            frame(50L);
            frame++;
            if (phase == 1) {
                animTick++;
            }
        }
        // Reached only after finished is set by a back tap in onRelease.
        return null;
    }

    @Override
    protected void onPaint(CanvasPainter canvas) {
        if ( this.transition != null ) {
            transition.draw(canvas);
        } else {
            // title screen phases
            if (this.menuType == 6) {
                // This runs every paint, so in phase 0 alpha climbs by 5 per paint from frame 3
                // until frame 50, when the blink formula takes over.
                alpha += 5;

                switch (phase) {
                    case 0:
                        if (frame > 2) {
                            // blink the background after a certain period
                            if (frame > 50) {
                                // (frame / 3) % 2 switches every 3 frames: frames 51 to 53 give
                                // 255, frames 54 to 56 give 200, and so on.
                                alpha = (frame / 3) % 2 == 0 ? 255 : 200;
                            }
                            this.paint.setAlpha(alpha);
                            canvas.drawImageAnchored(ResourceManager.getInstance()
                                    .getImageSilent(199), ShapeRenderer.centerOffsetX,
                                    ShapeRenderer.offsetY, 0, paint);
                        }

                        // The same test picks between two images every 3 frames, from the very
                        // first frame.
                        canvas.drawImage(ResourceManager.getInstance().getImageSilent(
                                (frame / 3) % 2 == 0 ? 208 : 209),
                                ShapeRenderer.centerOffsetX,
                                ShapeRenderer.offsetY + 90, 0);

                        if (frame > 50) {
                            // The buttons fade in over ten frames: frame 51 gives 20, frame 55
                            // gives 100, frame 60 gives 200, and after that alpha stays at 200.
                            alpha = frame > 60 ? 200 : (frame - 50) * 20;
                            this.paint.setAlpha(alpha);
                            // language buttons
                            canvas.drawImageAnchored(ResourceManager.getInstance()
                                    .getImageSilent(82), playButton.left,
                                    playButton.top, 0, paint);
                            playButton.render(canvas);
                            helpButton.render(canvas);
                            exitButton.render(canvas);
                        }
                        break;
                    case 1:
                        // In phase 1 the blink uses animTick, switching between 255 and 155 every
                        // 3 ticks.
                        alpha = (animTick / 3) % 2 == 0 ? 255 : 155;
                        this.paint.setAlpha(alpha);
                        canvas.drawImageAnchored(ResourceManager.getInstance()
                                .getImageSilent(199), ShapeRenderer.centerOffsetX,
                                ShapeRenderer.offsetY, 0, paint);

                        canvas.drawImage(ResourceManager.getInstance().getImageSilent(
                                (animTick / 3) % 2 == 0 ? 208 : 209),
                                ShapeRenderer.centerOffsetX,
                                ShapeRenderer.offsetY + 90, 0);

                        // buttons fade out
                        if (animTick < 10) {
                            // Fades the button image out: tick 0 gives 255, tick 9 gives 30, and
                            // from tick 10 it is no longer drawn.
                            alpha = 255 - animTick * 25;
                            this.paint.setAlpha(alpha);
                            canvas.drawImageAnchored(ResourceManager.getInstance()
                                    .getImageSilent(82), playButton.left,
                                    playButton.top, 0, paint);
                        }
                        // pieces fade in one after another
                        if (animTick > 128) {
                            // Each piece fades in over ten ticks. For this one, tick 129 gives 25,
                            // tick 138 gives 250, and from tick 139 alpha is 255. The blocks are
                            // checked from the latest start down to the earliest, and the pieces
                            // start at ticks 35, 50, 64, 78, 91, 104, 116 and 128.
                            alpha = animTick > 138 ? 255 : (animTick - 128) * 25;
                            this.paint.setAlpha(alpha);
                            canvas.drawImageAnchored(ResourceManager.getInstance()
                                    .getImageSilent(207), ShapeRenderer.centerOffsetX + 39,
                                    ShapeRenderer.offsetY + 4, 0, paint);
                        }
                        if (animTick > 116) {
                            alpha = animTick > 126 ? 255 : (animTick - 116) * 25;
                            this.paint.setAlpha(alpha);
                            canvas.drawImageAnchored(ResourceManager.getInstance()
                                    .getImageSilent(206), ShapeRenderer.centerOffsetX,
                                    ShapeRenderer.offsetY + 23, 0, paint);
                        }
                        if (animTick > 104) {
                            alpha = animTick > 114 ? 255 : (animTick - 104) * 25;
                            this.paint.setAlpha(alpha);
                            canvas.drawImageAnchored(ResourceManager.getInstance()
                                    .getImageSilent(205), ShapeRenderer.centerOffsetX + 49,
                                    ShapeRenderer.offsetY + 18, 0, paint);
                        }
                        if (animTick > 91) {
                            alpha = animTick > 101 ? 255 : (animTick - 91) * 25;
                            this.paint.setAlpha(alpha);
                            canvas.drawImageAnchored(ResourceManager.getInstance()
                                    .getImageSilent(204), ShapeRenderer.centerOffsetX + 144,
                                    ShapeRenderer.offsetY + 59, 0, paint);
                        }
                        if (animTick > 78) {
                            alpha = animTick > 88 ? 255 : (animTick - 78) * 25;
                            this.paint.setAlpha(alpha);
                            canvas.drawImageAnchored(ResourceManager.getInstance()
                                    .getImageSilent(203), ShapeRenderer.centerOffsetX + 102,
                                    ShapeRenderer.offsetY + 104, 0, paint);
                        }
                        if (animTick > 64) {
                            alpha = animTick > 74 ? 255 : (animTick - 64) * 25;
                            this.paint.setAlpha(alpha);
                            canvas.drawImageAnchored(ResourceManager.getInstance()
                                    .getImageSilent(202), ShapeRenderer.centerOffsetX + 188,
                                    ShapeRenderer.offsetY + 84, 0, paint);
                        }
                        if (animTick > 50) {
                            alpha = animTick > 60 ? 255 : (animTick - 50) * 25;
                            this.paint.setAlpha(alpha);
                            canvas.drawImageAnchored(ResourceManager.getInstance()
                                    .getImageSilent(201), ShapeRenderer.centerOffsetX,
                                    ShapeRenderer.offsetY + 58, 0, paint);
                        }
                        if (animTick > 35) {
                            alpha = animTick > 45 ? 255 : (animTick - 35) * 25;
                            this.paint.setAlpha(alpha);
                            canvas.drawImageAnchored(ResourceManager.getInstance()
                                    .getImageSilent(200), ShapeRenderer.centerOffsetX + 233,
                                    ShapeRenderer.offsetY, 0, paint);
                        }

                        // logo of the chosen language slides in
                        switch (GameMain.languageCode) {
                            case 0:
                                GameImage img;
                                img = ResourceManager.getInstance()
                                        .getImageSilent(212);
                                // The first logo part slides in from the right: tick 0 places it
                                // 460 px right of its rest position at centerOffsetX + 16, tick 9
                                // places it 46 px right, and from tick 10 it sits still.
                                canvas.drawImage(
                                        img,
                                        ShapeRenderer.centerOffsetX + 16
                                                + (animTick >= 10
                                                ? 0
                                                : (10 - animTick) * 46),
                                        ShapeRenderer.offsetY + 157, 0);

                                if (animTick > 20) {
                                    img = ResourceManager.getInstance()
                                            .getImageSilent(211);
                                    // Drawn from tick 21. At tick 21 it is 9 * 38 = 342 px right
                                    // of and 90 px above its rest point, and it arrives at tick
                                    // 30.
                                    canvas.drawImage(
                                            img,
                                            ShapeRenderer.centerOffsetX + 93
                                                    + (animTick >= 30
                                                    ? 0
                                                    : (10 - (animTick - 20)) * 38),
                                            ShapeRenderer.offsetY + 192
                                                    - (animTick >= 30
                                                    ? 0
                                                    : (10 - (animTick - 20)) * 10),
                                            0);
                                }

                                if (animTick > 5) {
                                    img = ResourceManager.getInstance()
                                            .getImageSilent(210);
                                    // Drawn from tick 6, starting 54 px left of centerOffsetX + 62
                                    // and moving 6 px per tick to reach rest at tick 15.
                                    canvas.drawImage(
                                            img,
                                            ShapeRenderer.centerOffsetX + 62
                                                    - (animTick >= 15
                                                    ? 0
                                                    : (10 - (animTick - 5)) * 6),
                                            ShapeRenderer.offsetY + 189,
                                            0);
                                }
                                break;
                            case 1:
                                img = ResourceManager.getInstance()
                                        .getImageSilent(215);
                                canvas.drawImage(
                                        img,
                                        ShapeRenderer.centerOffsetX + 14
                                                + (animTick >= 10
                                                ? 0
                                                : (10 - animTick) * 46),
                                        ShapeRenderer.offsetY + 158, 0);

                                if (animTick > 20) {
                                    img = ResourceManager.getInstance()
                                            .getImageSilent(214);
                                    canvas.drawImage(
                                            img,
                                            ShapeRenderer.centerOffsetX + 92
                                                    + (animTick >= 30
                                                    ? 0
                                                    : (10 - (animTick - 20)) * 38),
                                            ShapeRenderer.offsetY + 192
                                                    - (animTick >= 30
                                                    ? 0
                                                    : (10 - (animTick - 20)) * 10),
                                            0);
                                }

                                if (animTick > 5) {
                                    img = ResourceManager.getInstance()
                                            .getImageSilent(213);
                                    canvas.drawImage(
                                            img,
                                            ShapeRenderer.centerOffsetX + 60
                                                    - (animTick >= 15
                                                    ? 0
                                                    : (10 - (animTick - 5)) * 6),
                                            ShapeRenderer.offsetY + 186, 0);
                                }
                                break;
                            case 2:
                                img = ResourceManager.getInstance()
                                        .getImageSilent(218);
                                // Language 2 uses the same three-part timing with other positions.
                                // Its second part slides only horizontally, 44 px per tick, and
                                // its third part moves 7 px per tick.
                                canvas.drawImage(
                                        img,
                                        ShapeRenderer.centerOffsetX + 18
                                                + (animTick >= 10
                                                ? 0
                                                : (10 - animTick) * 46),
                                        ShapeRenderer.offsetY + 94, 0);

                                if (animTick > 20) {
                                    img = ResourceManager.getInstance()
                                            .getImageSilent(217);
                                    canvas.drawImage(
                                            img,
                                            ShapeRenderer.centerOffsetX + 37
                                                    + (animTick >= 30
                                                    ? 0
                                                    : (10 - (animTick - 20)) * 44),
                                            ShapeRenderer.offsetY + 209,
                                            0);
                                }

                                if (animTick > 5) {
                                    img = ResourceManager.getInstance()
                                            .getImageSilent(216);
                                    canvas.drawImage(
                                            img,
                                            ShapeRenderer.centerOffsetX + 75
                                                    - (animTick >= 15
                                                    ? 0
                                                    : (10 - (animTick - 5)) * 7),
                                            ShapeRenderer.offsetY + 190, 0);
                                }
                                break;
                            default:
                                break;
                        }

                        // blinking hint
                        if (animTick > 140 && animTick % 6 < 3) {
                            // Drawn once animTick passes 140, during ticks where animTick % 6 is
                            // below 3, so the hint shows for 3 ticks and hides for 3. Each text is
                            // centred in a 480-wide area by (480 - textWidth) / 2, shifted 1 px
                            // left, at a height 60 above offsetY + 320.
                            final int hintGap = 60;
                            switch (GameMain.languageCode) {
                                case 0:
                                    Drawing.drawLabel(canvas, ShapeRenderer.centerOffsetX
                                            + (480 - Level.measureText(Level.getFont(),
                                            Strings.startPromptLabelTw)) / 2 - 1,
                                            ShapeRenderer.offsetY + 320 - hintGap, Strings.startPromptLabelTw,
                                            0,
                                            0,
                                            0xFFFFFF);
                                    break;
                                case 1:
                                    Drawing.drawLabel(canvas, ShapeRenderer.centerOffsetX
                                            + (480 - Level.measureText(Level.getFont(),
                                            Strings.startPromptLabelCn)) / 2 - 1,
                                            ShapeRenderer.offsetY + 320 - hintGap, Strings.startPromptLabelCn,
                                            0,
                                            0,
                                            0xFFFFFF);
                                    break;
                                case 2:
                                    Drawing.drawLabel(canvas, ShapeRenderer.centerOffsetX
                                            + (480 - Level.measureText(Level.getFont(),
                                            Strings.startPromptLabelEn)) / 2 - 1,
                                            ShapeRenderer.offsetY + 320 - hintGap, Strings.startPromptLabelEn,
                                            0,
                                            0,
                                            0xFFFFFF);
                                    break;
                                default:
                                    break;
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
            else if (this.menuType == 0) { // main menu background
                // Returning here also skips the itemList paint below, so the main menu draws
                // nothing until that animation is available.
                if (ResourceManager.getInstance().getAnimationExSilent(33) == null) {
                    // resource isn't loaded yet
                    return;
                }

                // draw top bar
                ResourceManager.getInstance().getAnimationExSilent(33).paintFrame(canvas, 21,
                        ShapeRenderer.centerOffsetX,
                        ShapeRenderer.offsetY);

                // draw art
                ResourceManager.getInstance().getAnimationSilent(46).paintFrame(canvas, 20,
                        ShapeRenderer.centerOffsetX + 170,
                        ShapeRenderer.offsetY + 20);
            } else if (menuType == 1) {
                // draw header bar
                ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(canvas, 2,
                        ShapeRenderer.centerOffsetX,
                        ShapeRenderer.offsetY);

                // draw menu name
                ResourceManager.getInstance().getAnimationSilent(46).paintFrame(canvas, 12,
                        ShapeRenderer.centerOffsetX + 30,
                        ShapeRenderer.offsetY + 20);

                // draw back button bar
                ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(canvas, 7,
                        ShapeRenderer.centerOffsetX + 480 - 120,
                        ShapeRenderer.offsetY);

                // draw back button
                ResourceManager.getInstance().getAnimationSilent(46).paintFrame(canvas, 17,
                        ShapeRenderer.centerOffsetX + 380,
                        ShapeRenderer.offsetY + 20);
            } else if (menuType == 4) {
                // draw header bar
                ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(canvas, 2,
                        ShapeRenderer.centerOffsetX,
                        ShapeRenderer.offsetY);

                // draw menu name
                ResourceManager.getInstance().getAnimationSilent(46).paintFrame(canvas, 15,
                        ShapeRenderer.centerOffsetX + 30,
                        ShapeRenderer.offsetY + 20);

                // draw back button bar
                ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(canvas, 7,
                        ShapeRenderer.centerOffsetX + 480 - 120,
                        ShapeRenderer.offsetY);

                // draw back button
                ResourceManager.getInstance().getAnimationSilent(46).paintFrame(canvas, 17,
                        ShapeRenderer.centerOffsetX + 380,
                        ShapeRenderer.offsetY + 20);
            } else {
                // draw top bar
                ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(canvas, 2,
                        ShapeRenderer.centerOffsetX,
                        ShapeRenderer.offsetY);
            }

            // Lists are painted after the bars, so the rows appear on top of them.
            if (menuType == 0 || menuType == 1 || menuType == 4) {
                itemList.paint(canvas);
            } else if (menuType == 2 || menuType == 5) {
                // draw menu name
                ResourceManager.getInstance().getAnimationSilent(46).paintFrame(canvas, 13,
                        ShapeRenderer.centerOffsetX + 30,
                        ShapeRenderer.offsetY + 20);

                if (menuType == 5) {
                    // draw back button bar
                    ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(canvas, 7,
                            ShapeRenderer.centerOffsetX + 480 - 120,
                            ShapeRenderer.offsetY);

                    // draw back button
                    ResourceManager.getInstance().getAnimationSilent(46).paintFrame(canvas, 17,
                            ShapeRenderer.centerOffsetX + 380,
                            ShapeRenderer.offsetY + 20);
                }

                // Drawn for both volume screens, before the labels and meters.
                ResourceManager.getInstance().getAnimationExSilent(33).paintFrame(canvas, 17,
                        ShapeRenderer.centerOffsetX + 29,
                        ShapeRenderer.offsetY + 81);

                // draw slider labels
                BitmapFont font = ResourceManager.getInstance().getEffect(2);
                font.drawStringAligned(canvas, Strings.musicLabel,
                        ShapeRenderer.centerOffsetX + 395,
                        ShapeRenderer.offsetY + 135,
                        2);
                font.drawStringAligned(canvas, Strings.soundEffectLabel,
                        ShapeRenderer.centerOffsetX + 395,
                        ShapeRenderer.offsetY + 185,
                        2);

                int w;
                // The clip is reset before each meter is drawn.
                Level.clipToScreen(canvas);
                // draw music volume meter
                w = this.slider1.height / 3 + 3;
                for (int i1 = 0; i1 < w; i1++) {
                    canvas.setColorRgb(
                            (int) (255 + (1.0 * i1 / (w - 1)) * (0 - 255)),
                            (int) (87 + (1.0 * i1 / (w - 1)) * (0 - 87)),
                            (int) (28 + (1.0 * i1 / (w - 1)) * (0 - 28)));
                    canvas.drawLine(this.slider1.left, this.slider1.top
                                    + this.slider1.height / 3 + i1,
                            this.slider1.left + this.slider1.cellSize * this.sliderValue1,
                            this.slider1.top + this.slider1.height / 3 + i1);
                }

                Level.clipToScreen(canvas);
                // draw effect volume meter
                w = this.slider2.height / 3 + 3;
                for (int i2 = 0; i2 < w; i2++) {
                    canvas.setColorRgb(
                            (int) (28 + (1.0 * i2 / (w - 1)) * (0 - 28)),
                            (int) (255 + (1.0 * i2 / (w - 1)) * (0 - 255)),
                            (int) (137 + (1.0 * i2 / (w - 1)) * (0 - 137)));
                    canvas.drawLine(this.slider2.left, this.slider2.top
                                    + this.slider1.height / 3 + i2,
                            this.slider2.left + this.slider2.cellSize * this.sliderValue2,
                            this.slider2.top + this.slider1.height / 3 + i2);
                }

                // buttons
                this.minusButton1.render(canvas);
                this.plusButton1.render(canvas);
                this.minusButton2.render(canvas);
                this.plusButton2.render(canvas);

                // draw plus and minus sign images
                ResourceManager.getInstance().getAnimationSilent(41).paintFrameTransformed(canvas, 61,
                        minusButton1.left + 35,
                        minusButton1.top + 2, 2);
                ResourceManager.getInstance().getAnimationSilent(41).paintFrame(canvas, 61,
                        plusButton1.left + 3,
                        plusButton1.top + 2);

                ResourceManager.getInstance().getAnimationSilent(41).paintFrameTransformed(canvas, 61,
                        minusButton2.left + 35,
                        minusButton2.top + 2, 2);
                ResourceManager.getInstance().getAnimationSilent(41).paintFrame(canvas, 61,
                        plusButton2.left + 3,
                        plusButton2.top + 2);

                // Drawn last, so it lies over the meters and steppers.
                confirmButton.render(canvas);
            }
        }
    }

    /**
     * Invoked when the touch screen is pressed.
     *
     * @param x touch x coordinate
     * @param y touch y coordinate
     */
    @Override
    protected void onPress(int x, int y) {
        if (scroller != null) {
            scroller.touchDown(x, y);
        }

        touched = true;

        switch (menuType) {
            case 0: // main menu
            case 1: // advanced menu
            case 4: // battle menu
                // While dragging, a press does not change the selection. Otherwise it highlights
                // the row under the finger but leaves selectPending alone, so only the release
                // commits a choice.
                if (!dragging) {
                    // find out which item has been touched
                    itemList.deselectAll();
                    lastSelected = selected;
                    // Gives -1 when no row is hit, which nextLevel's switches fall through as
                    // their default.
                    selected = itemList.findItemAt(x, y);
                }
                break;
            default:
                break;
        } // end switch
    } // end onPress

    /**
     * Invoked when the touch screen is released.
     *
     * @param x touch x coordinate
     * @param y touch y coordinate
     */
    @Override
    protected void onRelease(int x, int y) {
        // ignore touches while a chosen item is still pending
        if (selectPending) return;

        // Releases that arrive while a choice is still pending are dropped entirely, which also
        // skips the flag resets at the end of this method.
        switch (menuType) {
            case 0: // main menu
            case 1: // advanced menu
            case 4: // battle menu
                if (scroller != null) {
                    // The scroller sees the release before the drag test, so its inertia or
                    // settling is not lost even when a row is chosen.
                    scroller.touchUp(x, y);
                }

                // a scroll gesture selects nothing
                if (dragging) break;

                // Tested before the rows, so a tap in the back region never selects a row behind
                // it. On the main menu the tap is simply consumed.
                if (backButton.contains(x, y)) {
                    // the main menu has no back button
                    if (menuType != 0) {
                        ResourceManager.getInstance().getLayout(14).play(1);
                        this.finished = true;
                    }
                } else {
                    // find out which item has been touched
                    itemList.deselectAll();
                    lastSelected = selected;
                    // A row under the release point sets selectPending, which nextLevel handles on
                    // its next iteration, and plays the selection feedback.
                    selected = itemList.findItemAt(x, y);
                    if (selected != -1) {
                        selectPending = true;
                        ResourceManager.getInstance().getLayout(12).play(1);
                    }
                }

                break;
            case 2: // sound options
            case 5: // sound options
                if (this.backButton.contains(x, y)) { // back button
                    ResourceManager.getInstance().getLayout(14).play(1);

                    finished = true;
                } else if (this.confirmButton.updateHighlight(x, y)) { // OK button
                    GameMain.saveSettings();

                    // leave the menu from the loop
                    this.pendingAction = 2;
                } else {
                    // Any other tap is passed to the steppers, and the feedback sound plays
                    // whether or not a stepper was hit.
                    this.handleStepperTap(x, y);
                    ResourceManager.getInstance().getLayout(12).play(1);
                }
                break;
            case 6: // title screen
                switch (phase) {
                    case 0:
                        // choose a language and start the title animation
                        if (helpButton.contains(x, y)) {
                            GameMain.languageCode = 0;
                            phase = 1;
                            GameMain.setMode((byte) 0, true);
                        } else if (playButton.contains(x, y)) {
                            GameMain.languageCode = 1;
                            phase = 1;
                            GameMain.setMode((byte) 0, true);
                        } else if (exitButton.contains(x, y)) {
                            GameMain.languageCode = 2;
                            phase = 1;
                            GameMain.setMode((byte) 0, true);
                        }

                        break;
                    case 1:
                        // Taps during the first 30 ticks of the animation are ignored. After that,
                        // any tap requests the language load.
                        if (animTick > 30) {
                            loadRequested = true;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        } // end switch
        // On every handled release the drag, touch and scroll state return to idle, so the next
        // press starts a fresh gesture.
        dragging = false;
        touched = false;
        scrollDelta = 0;
    } // end onRelease

    /**
     * Invoked when a drag is detected.
     *
     * @param x touch x coordinate
     * @param y touch y coordinate
     */
    @Override
    protected void onDrag(int x, int y) {
        // a large enough scroll turns the touch into a drag
        if (scroller != null && Math.abs(scroller.getScrollY()) > 3) {
            // A scroll offset larger than 3 px in either direction marks the touch as a drag, so
            // onPress and onRelease then stop picking rows.
            dragging = true;
        }
        // Movement is forwarded only on the two scrollable menus, and not while a choice is
        // pending, so the list cannot move under a selection that is about to be handled.
        if (!selectPending && (menuType == 0 || menuType == 4)
                && scroller != null)
        {
            scroller.touchMove(x, y);
        }
    } // end onDrag

    // step the volume values with the plus and minus buttons, kept within 0..5
    void handleStepperTap(int x, int y) {
        // Only the first region containing the point acts, so one tap changes at most one volume
        // by one step. The new value is pushed through the matching GameMain setter at once.
        if (this.minusButton1.contains(x, y)) {
            GameMain.bgmVolume--;
            this.sliderValue1--;
            // Tapping minus at 0 steps to -1 and is pulled back to 0, so the setter still runs
            // with 0.
            if (GameMain.bgmVolume == -1) {
                GameMain.bgmVolume = 0;
                this.sliderValue1 = 0;
            }
            // The clamp tests only the GameMain volume and sets both values. This works because
            // the constructor made sliderValue1 equal to it.
            GameMain.setBgmVolume(GameMain.bgmVolume);
        } else if (this.plusButton1.contains(x, y)) {
            GameMain.bgmVolume++;
            this.sliderValue1++;
            // Tapping plus at 5 steps to 6 and is pulled back to 5, the top of the five 52 px
            // meter steps.
            if (GameMain.bgmVolume == 6) {
                GameMain.bgmVolume = 5;
                this.sliderValue1 = 5;
            }
            GameMain.setBgmVolume(GameMain.bgmVolume);
        } else if (this.minusButton2.contains(x, y)) {
            GameMain.effectVolume--;
            this.sliderValue2--;
            // The same 0 to 5 clamp applies to the effect volume and sliderValue2.
            if (GameMain.effectVolume == -1) {
                GameMain.effectVolume = 0;
                this.sliderValue2 = 0;
            }
            GameMain.setEffectVolume(GameMain.effectVolume);
        } else if (this.plusButton2.contains(x, y)) {
            GameMain.effectVolume++;
            this.sliderValue2++;
            // Example: at effect volume 5 a plus tap gives 6, which is reset to 5, and
            // setEffectVolume(5) is called again.
            if (GameMain.effectVolume == 6) {
                GameMain.effectVolume = 5;
                this.sliderValue2 = 5;
            }
            GameMain.setEffectVolume(GameMain.effectVolume);
        }
    } // end handleStepperTap

} // end MenuScreen
