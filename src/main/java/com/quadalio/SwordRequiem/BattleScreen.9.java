package com.quadalio.SwordRequiem;

import android.content.Intent;
import android.net.Uri;
import app.gfx.Level;
import app.gfx.MidiPlayer;
import app.gfx.PointerListener;
import render.Sprite;
import render.SpritePainter;

public class BattleScreen extends Level implements PointerListener, SpritePainter {
    public static InfoLabel characterIdPrompt;
    public static InfoLabel targetEnemyBanner;
    public static InfoLabel infoLabel;
    public static boolean initialized = false;
    LabelButton resumeButton;
    LabelButton statusButton;
    LabelButton saveButton;
    LabelButton loadButton;
    LabelButton quitButton;
    LabelButton moreGamesButton;
    ItemListMenu2 battleMap;
    int lastMenuIndex;
    PlayerCharacter selectedUnit;
    EventScript eventScript;
    byte turnSide;
    boolean cursorPosDirty;
    boolean getTerrainCost;
    boolean cameraLocked;
    int scrollX;
    int scrollY;
    LabelButton actionMenu2;
    LabelButton helpPanel;
    LabelButton helpButton;
    LabelButton skipButton;
    LabelButton descriptionText;
    LabelButton attackButton;
    LabelButton topPanel;
    LabelButton itemPrompt;
    LabelButton healButton;
    LabelButton statusPanel;
    LabelButton infoPanel;
    LabelButton actionPanel;
    ImageButton leftArrow;
    ImageButton rightArrow;
    LabelButton statusBar1;
    LabelButton statusBar2;
    boolean showSkillPanel;
    int pressX;
    int pressY;
    private int lastCursorIndex;
    private int cursorIndex;
    private int exchangeIndex;
    private int exchangeDirection;
    private byte moveState;
    boolean exchangeConfirmed;
    boolean detailRequested;
    boolean actionConfirmed;
    ImageButton menuCloseButton;
    int lastSkillIdx;
    boolean pendingEnd;
    boolean skipRequested;
    boolean quitConfirmShown;
    ImageButton useItemButton;
    ImageButton statusView;
    ImageButton infoPanelRight;
    boolean battleOver;
    public Terrain map;
    public BattleState actionLog;
    public byte state;
    public int selectedUnitIndex;
    public int selectedIndex;
    BattleOverlay overlay;
    private Sprite camera = new Sprite();
    private CharacterList units = new CharacterList((byte) 100);
    private short[] cursorPos = new short[2];
    private short[] attackPos = new short[2];
    private short[] cursorCoordsB = new short[2];
    private short[] counterPos = new short[2];
    MessageBox fadeLayer = new MessageBox();
    InfoPanel iconLayer = new InfoPanel();
    StatusEffect attackRange = new StatusEffect((byte) 10);
    private SparkEffect highlightLayer = new SparkEffect();
    byte moveCost = 0;
    UnitInfoBox unitDetailBox = new UnitInfoBox(160, 70);
    ImageButton menuButton;
    ItemSelector portraitLayer;
    TouchRect confirmRect;
    private PopupWindow popupWindow;
    ImageButton equipSlot1;
    ImageButton equipSlot2;
    ImageButton equipSlot3;
    ImageButton equipSlot4;
    ImageButton equipSlot5;
    ImageButton equipSlot6;
    ImageButton equipSlot7;
    ImageButton equipSlot8;
    byte selectedSkillIdx;
    int touchX;
    int touchY;
    public byte battleMode;

    /**
     * Handles one tap in screen pixels and acts on it according to the current state. Branches
     * that return skip the flag reset at the end of the method, while branches that break run it.
     */
    void onTouch(int x, int y) {
        // map tile under the touch point
        short tileX = (short) ((camera.getOffset().getX() + x - Layout.left) / TextTable.tileSize);
        // Java integer division truncates. For example, a camera offset of 64, x of 100,
        // Layout.left of 20 and a tile size of 32 give (64 + 100 - 20) / 32 = 4. A point up to one
        // tile left of or above the map origin also truncates to tile 0.
        short tileY = (short) ((camera.getOffset().getY() + y - Layout.top) / TextTable.tileSize);
        // The touch coordinates are cleared on every tap, whichever state handles it.
        touchX = -1;
        touchY = -1;
        switch (state) {
            case 1:
                // A true result means handleTouchInput used the tap itself, so the method returns
                // before the flags below are reset.
                if (!handleTouchInput(x, y)) {
                    // While cameraLocked is set, the first tap only clears the lock and does
                    // nothing on the map.
                    if (cameraLocked) {
                        cameraLocked = false;
                        return;
                    }
                    // The help panel is checked before the help button, and both are checked
                    // before the tap is treated as a map tile.
                    if (helpPanel.updateHighlight(x, y)) {
                        ResourceManager.getInstance().getLayout(21).play(1);
                        helpPanel.setHighlighted(false);
                        processEvents();
                        fadeLayer.setMode(GameSession.getInstance().getMode(),
                                StageManager.getInstance().getMap().getMapId());
                        fadeLayer.reset();
                        handleKey((byte) 4);
                    } else if (helpButton.updateHighlight(x, y)) {
                        helpButton.setHighlighted(false);
                        MidiPlayer.stopAll();
                        pendingEnd = true;
                    } else {
                        setCursorPos(tileX, tileY);
                        PlayerCharacter unit = findTargetUnit();
                        if (unit != null && unit.getStats().isAlive()) {
                            setMoveIndex(indexOfUnit(unit));
                            handleKey((byte) 2);
                        }
                    }
                    // The panels go to the side opposite the pending move. With no pending move
                    // and a menu width of 100, they sit at Layout.left + 370. With a pending move
                    // they sit at Layout.left + 10.
                    if (!hasPendingMove()) {
                        helpPanel.left = Layout.left + 480 - actionMenu2.getWidth() - 10;
                        helpButton.left = Layout.left + 480 - actionMenu2.getWidth() - 10;
                    } else {
                        helpPanel.left = Layout.left + 10;
                        helpButton.left = Layout.left + 10;
                    }
                    helpPanel.top = Layout.top + 20;
                    // The help button sits 60 pixels below the help panel, at the same left edge.
                    helpButton.top = Layout.top + 20 + 60;
                    break;
                }
                return;
            case 2:
                {
                    setCursorPos(tileX, tileY);
                    if (!hasPendingMove()) {
                        helpPanel.left = Layout.left + 480 - actionMenu2.getWidth() - 10;
                        helpButton.left = Layout.left + 480 - actionMenu2.getWidth() - 10;
                    } else {
                        helpPanel.left = Layout.left + 10;
                        helpButton.left = Layout.left + 10;
                    }
                    helpPanel.top = Layout.top + 20;
                    helpButton.top = Layout.top + 20 + 60;
                    PlayerCharacter active = getActiveUnit();
                    PlayerCharacter cursorUnit = units.get(lastCursorIndex);
                    // Tapping the active unit again only clears the selection.
                    if (cursorUnit == active) {
                        clearSelection();
                        handleKey((byte) 1);
                        break;
                    }
                    if (active == null) {
                        // With no active unit, the unit is moved only when the tapped tile is a
                        // wall.
                        if (cursorUnit != null && (cursorUnit.getStats().isAlive() || cursorUnit.isShowName())) {
                            short[] target = getCursorPos();
                            if (isWallAt(target[0], target[1])) {
                                moveUnitNear(cursorUnit, target[0], target[1], false);
                            }
                        }
                    } else if (cursorUnit != null && (active.getStats().isAlive() || active.isShowName())
                            && (cursorUnit.getStats().isAlive() || cursorUnit.isShowName())) {
                        // swap the two units' places
                        short[] cursorUnitPos = cursorUnit.getPosition();
                        short[] target = getCursorPos();
                        moveUnitNear(active, cursorUnitPos[0], cursorUnitPos[1], false);
                        moveUnitNear(cursorUnit, target[0], target[1], false);
                    }
                    clearSelection();
                    handleKey((byte) 1);
                    break;
                }
            case 3:
                {
                    // A highlighted description or skip button takes the tap before the cursor is
                    // moved.
                    if (descriptionText.isHighlighted()) {
                        descriptionText.setVisible(false);
                        descriptionText.setHighlighted(false);
                        detailRequested = true;
                        break;
                    }
                    if (skipButton.isHighlighted()) {
                        ResourceManager.getInstance().getLayout(14).play(1);
                        skipButton.setHighlighted(false);
                        skipRequested = true;
                        break;
                    }
                    setCursorPos(tileX, tileY);
                    boolean hasMove = hasPendingMove();
                    // The skip button sits at the left edge while a move is pending, and otherwise
                    // flush with the right edge at 480.
                    if (hasMove) {
                        skipButton.left = Layout.left + 10;
                    } else {
                        skipButton.left = Layout.left + 480 - skipButton.getWidth();
                    }
                    skipButton.top = Layout.top + 280;
                    PlayerCharacter unit = findTargetUnit();
                    if (unit != null) {
                        if (!hasMove) {
                            descriptionText.left = Layout.left + 20;
                        } else {
                            descriptionText.left = Layout.left + 280;
                        }
                        descriptionText.top = Layout.top + 90;
                        // The description stays visible only for a unit whose stats report it is
                        // not alive. Every other case hides it.
                        if (!unit.getStats().isAlive()) {
                            descriptionText.setVisible(true);
                            descriptionText.setHighlighted(false);
                            break;
                        }
                        descriptionText.setVisible(false);
                        descriptionText.setHighlighted(false);
                        break;
                    }
                    descriptionText.setVisible(false);
                    descriptionText.setHighlighted(false);
                    break;
                }
            case 8:
                if (!handleTouchInput(x, y)) {
                    if (cameraLocked) {
                        cameraLocked = false;
                        return;
                    }
                    if (actionMenu2.isHighlighted()) {
                        ResourceManager.getInstance().getLayout(80).play(1);
                        handleKey((byte) 15);
                        break;
                    }
                    setCursorPos(tileX, tileY);
                    PlayerCharacter unit = findTargetUnit();
                    boolean hasMove = hasPendingMove();
                    // A tap on an empty tile reopens the action menu, placed at Layout.left + 330
                    // or + 30 depending on the pending move.
                    if (unit == null) {
                        if (hasMove) {
                            actionMenu2.left = Layout.left + 330;
                        } else {
                            actionMenu2.left = Layout.left + 30;
                        }
                        actionMenu2.setVisible(true);
                        break;
                    }
                    actionMenu2.setVisible(false);
                    if (hasMove) {
                        descriptionText.left = Layout.left + 280;
                        attackButton.left = Layout.left + 370;
                    } else {
                        descriptionText.left = Layout.left + 20;
                        attackButton.left = Layout.left + 110;
                    }
                    descriptionText.top = Layout.top + 90;
                    attackButton.top = Layout.top + 90;
                    descriptionText.setVisible(true);
                    descriptionText.setHighlighted(false);
                    handleKey((byte) 13);
                    // Only class type 1 gets the detail view. An alive unit of that class is also
                    // put in state 2, and only then is the attack button shown.
                    if (unit.getStats().getClassType() == 1) {
                        showUnitDetail(unit);
                        if (unit.getStats().isAlive()) {
                            unit.setState((byte) 2);
                            clearHighlights();
                            attackButton.setVisible(true);
                            attackButton.setHighlighted(false);
                        } else {
                            attackButton.setVisible(false);
                            attackButton.setHighlighted(false);
                        }
                        ResourceManager.getInstance().getLayout(23).play(1);
                        break;
                    }
                    attackButton.setVisible(false);
                    attackButton.setHighlighted(false);
                    break;
                }
                return;
            case 13:
                if (!handleTouchInput(x, y)) {
                    if (cameraLocked) {
                        cameraLocked = false;
                        return;
                    }
                    setCursorPos(tileX, tileY);
                    PlayerCharacter active = getActiveUnit();
                    boolean hasMove = hasPendingMove();
                    if (hasMove) {
                        descriptionText.left = Layout.left + 280;
                        attackButton.left = Layout.left + 370;
                    } else {
                        descriptionText.left = Layout.left + 20;
                        attackButton.left = Layout.left + 110;
                    }
                    descriptionText.top = Layout.top + 90;
                    attackButton.top = Layout.top + 90;
                    // With no active unit, the selected unit decides what happens. A class type 2
                    // unit walks to a walkable target. Otherwise the menu state 8 is restored.
                    if (active == null) {
                        short[] target = getCursorPos();
                        PlayerCharacter selected = getSelectedUnit();
                        if (selected.getStats().isAlive()) {
                            if (selected.getStats().getClassType() == 2) {
                                if (map.isWalkable((int) target[0], (int) target[1])) {
                                    map.findPath(getSelectedUnit(), target[0], target[1]);
                                    // moveState is reset to 0 before the move state is entered, so
                                    // the path starts from its first step.
                                    moveState = 0;
                                    handleKey((byte) 14);
                                    ItemCodes.playCue(selected.getStats().getSoundId());
                                    break;
                                }
                                // A class type 2 unit tapped onto an unwalkable tile is dropped
                                // back to state 1, and both selection indices become -1.
                                selected.setState((byte) 1);
                                selectedIndex = -1;
                                selectedUnitIndex = -1;
                                if (hasMove) {
                                    actionMenu2.left = Layout.left + 330;
                                } else {
                                    actionMenu2.left = Layout.left + 30;
                                }
                                actionMenu2.setVisible(true);
                                handleKey((byte) 8);
                                descriptionText.setVisible(false);
                                descriptionText.setHighlighted(false);
                                attackButton.setVisible(false);
                                attackButton.setHighlighted(false);
                                break;
                            }
                            handleKey((byte) 8);
                            descriptionText.setVisible(true);
                            descriptionText.setHighlighted(false);
                            attackButton.setVisible(false);
                            attackButton.setHighlighted(false);
                            break;
                        }
                        handleKey((byte) 8);
                        // A selected unit that is not alive leaves state 2 only if it was in it.
                        if (selected.getState() == 2) {
                            selected.setState((byte) 1);
                        }
                        selectedIndex = -1;
                        selectedUnitIndex = -1;
                        attackButton.setVisible(false);
                        attackButton.setHighlighted(false);
                        break;
                    }
                    if (!active.getStats().isAlive()) {
                        descriptionText.setVisible(true);
                        descriptionText.setHighlighted(false);
                        attackButton.setVisible(false);
                        attackButton.setHighlighted(false);
                    } else if (active.getStats().getClassType() != 1 && active.getStats().getClassType() != 2) {
                        descriptionText.setVisible(true);
                        descriptionText.setHighlighted(false);
                        attackButton.setVisible(false);
                        attackButton.setHighlighted(false);
                    } else {
                        descriptionText.setVisible(true);
                        descriptionText.setHighlighted(false);
                        attackButton.setVisible(true);
                        attackButton.setHighlighted(false);
                    }
                    // findTargetUnit is called for its effect on the selection. Its result is not
                    // used here.
                    findTargetUnit();
                    int activeIndex = indexOfUnit(active);
                    unitDetailBox.setUnitIndex(selectedUnitIndex);
                    byte classType = active.getStats().getClassType();
                    if (classType == 1) {
                        ResourceManager.getInstance().getLayout(23).play(1);
                        showUnitDetail(active);
                        if (active.getStats().isAlive()) {
                            active.setState((byte) 2);
                            clearHighlights();
                        }
                    } else if (classType == 2) {
                        handleKey((byte) 14);
                        startAttack();
                        break;
                    }
                    // The previously selected unit is moved back from state 2 to 1 before
                    // selectedIndex is replaced, so only one unit stays in state 2.
                    if (selectedIndex != -1) {
                        PlayerCharacter previous = units.get(selectedIndex);
                        if (previous.getState() == 2) {
                            previous.setState((byte) 1);
                        }
                    }
                    selectedIndex = activeIndex;
                    break;
                }
                return;
            case 15:
                // While the quit confirmation is open, only its two boxes respond. The left box at
                // (left + 140, top + 200, 60 x 30) ends the battle, and the right box at (left +
                // 290, top + 200) closes the dialog. A tap elsewhere leaves the dialog open but
                // still plays the cue.
                if (quitConfirmShown) {
                    ResourceManager.getInstance().getLayout(14).play(1);
                    confirmRect.set(Layout.left + 140, Layout.top + 200, 60, 30);
                    if (confirmRect.contains(x, y)) {
                        quitButton.setHighlighted(false);
                        endBattle(false);
                        handleKey((byte) 82);
                        break;
                    }
                    confirmRect.set(Layout.left + 290, Layout.top + 200, 60, 30);
                    if (confirmRect.contains(x, y)) {
                        ResourceManager.getInstance().getLayout(12).play(1);
                        quitConfirmShown = false;
                    }
                    break;
                }
                // The menu buttons are checked in a fixed order, and the first highlighted one
                // takes the tap.
                if (resumeButton.isHighlighted()) {
                    ResourceManager.getInstance().getLayout(12).play(1);
                    resumeButton.setHighlighted(false);
                    resumeBattle();
                    break;
                }
                if (statusButton.isHighlighted()) {
                    ResourceManager.getInstance().getLayout(12).play(1);
                    statusButton.setHighlighted(false);
                    handleKey((byte) 85);
                    break;
                }
                if (saveButton.isHighlighted()) {
                    ResourceManager.getInstance().getLayout(12).play(1);
                    saveButton.setHighlighted(false);
                    handleKey((byte) 83);
                    break;
                }
                if (loadButton.isHighlighted()) {
                    ResourceManager.getInstance().getLayout(12).play(1);
                    loadButton.setHighlighted(false);
                    handleKey((byte) 84);
                    break;
                }
                if (quitButton.isHighlighted()) {
                    ResourceManager.getInstance().getLayout(12).play(1);
                    // The quit button keeps its highlight while the confirmation is shown. The
                    // button is cleared only when the battle is ended.
                    popupWindow.setText(TextTable.quitConfirmText);
                    quitConfirmShown = true;
                    break;
                }
                if (moreGamesButton.isHighlighted()) {
                    ResourceManager.getInstance().getLayout(12).play(1);
                    moreGamesButton.setHighlighted(false);
                    Level.activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://search?q=pub:\"Example Studio\"")));
                    break;
                }
                if (menuCloseButton.isPressed()) {
                    ResourceManager.getInstance().getLayout(14).play(1);
                    handleKey((byte) 8);
                }
                break;
            // These states share one command menu, and the buttons below are tried in order.
            case 16:
            case 18:
            case 56:
            case 58:
            case 61:
            case 62:
            case 63:
            case 64:
                {
                    PlayerCharacter selected = getSelectedUnit();
                    if (itemPrompt.isHighlighted()) {
                        itemPrompt.setHighlighted(false);
                        System.out.println("[TOUCH][this.mWaitTouchButton]");
                        resetToIdle();
                        break;
                    }
                    if (healButton.isHighlighted()) {
                        healButton.setHighlighted(false);
                        handleKey((byte) 28);
                        selectNextUnit(selected, true, true);
                        break;
                    }
                    if (statusPanel.isHighlighted()) {
                        statusPanel.setHighlighted(false);
                        // The item list opens only when the selected unit holds at least one item.
                        // Otherwise the tap is used up with no change.
                        if (selected.getItemCount() != 0) {
                            markAttackTargets(selected);
                            statusView.left = Layout.left + 310;
                            statusView.top = Layout.top + 70;
                            infoPanelRight.left = Layout.left + 350;
                            infoPanelRight.top = Layout.top + 70;
                            handleKey((byte) 17);
                        }
                        break;
                    }
                    if (infoPanel.isHighlighted()) {
                        infoPanel.setHighlighted(false);
                        System.out.println("[TOUCH][this.mExchangeTouchButton]");
                        handleKey((byte) 57);
                        markExchangeTargets(true);
                        break;
                    }
                    // Unlike the other buttons here, the top panel is hit-tested against the tap
                    // coordinates.
                    if (topPanel.updateHighlight(x, y)) {
                        topPanel.setHighlighted(false);
                        descriptionText.setHighlighted(false);
                        handleKey((byte) 27);
                        selectNextTarget(true, true);
                        break;
                    }
                    if (actionPanel.isHighlighted()) {
                        actionPanel.setHighlighted(false);
                    }
                    // A tap that hits no button falls back to the selected unit's detail view,
                    // with the cursor scrolled into sight.
                    clearMoveCost();
                    scrollViewTo(cursorPos[0], cursorPos[1]);
                    showUnitDetail(getSelectedUnit());
                    selected.setState((byte) 2);
                    handleKey((byte) 13);
                    if (hasPendingMove()) {
                        descriptionText.left = Layout.left + 280;
                        attackButton.left = Layout.left + 370;
                    } else {
                        descriptionText.left = Layout.left + 20;
                        attackButton.left = Layout.left + 110;
                    }
                    descriptionText.top = Layout.top + 90;
                    attackButton.top = Layout.top + 90;
                    attackButton.setVisible(true);
                    descriptionText.setVisible(true);
                    break;
                }
            case 17:
                // battleOver marks an open effect popup in this state. The next tap only closes
                // it.
                if (battleOver) {
                    ResourceManager.getInstance().getLayout(67).play(1);
                    battleOver = false;
                    break;
                }
                if (battleMap.contains(x, y)) {
                    if (cameraLocked) {
                        break;
                    }
                    battleMap.select(x, y);
                    lastMenuIndex = battleMap.getSelected();
                } else if (battleMap.getSelected() != -1
                        && !Layout.hitTest(x, y, Layout.left + 180, Layout.top + 40, Layout.left + 420, Layout.top + 340)
                        || battleMap.getSelected() == -1) {
                    lastMenuIndex = -1;
                    battleMap.setSelected(-1);
                    battleMap.close();
                    spawnUnit(getIdleRecord());
                    break;
                }
                // the second tap on the same entry acts on it
                if (battleMap.getSelected() != -1 && battleMap.getSelected() == lastMenuIndex) {
                    PlayerCharacter selected = getSelectedUnit();
                    short itemIndex = (short) battleMap.getSelectedItem().getId();
                    short itemId = battleMap.getSelectedItem().getValue();
                    if (useItemButton.hitTest(x, y)) {
                        // Only item types above 6 react to the use button. Types 7 to 16 depend on
                        // isItemUnusable, and type 28 depends on the class restriction.
                        if (ItemDatabase.getInstance().getItemType(itemId) > 6) {
                            byte itemType = ItemDatabase.getInstance().getItemType(itemId);
                            switch (itemType) {
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                    if (isItemUnusable(selected, itemIndex)) {
                                        attackRange.clear();
                                        handleKey((byte) 24);
                                        ResourceManager.getInstance().getLayout(71).play(1);
                                        break;
                                    }
                                    highlightLayer.start();
                                    attackRange.clear();
                                    handleKey((byte) 23);
                                    // Type 7 plays its own cue, and all other usable types share
                                    // cue 81.
                                    if (itemType == 7) {
                                        ResourceManager.getInstance().getLayout(68).play(1);
                                        break;
                                    }
                                    ResourceManager.getInstance().getLayout(81).play(1);
                                    break;
                                case 28:
                                    if (!selected.matchesClass(ItemDatabase.getInstance().getClassRestriction(itemId))) {
                                        highlightLayer.start();
                                        attackRange.clear();
                                        handleKey((byte) 23);
                                        ResourceManager.getInstance().getLayout(72).play(1);
                                        break;
                                    }
                                    attackRange.clear();
                                    handleKey((byte) 24);
                                    ResourceManager.getInstance().getLayout(71).play(1);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else if (statusView.hitTest(pressX, pressY)) {
                        byte effect = ItemDatabase.getInstance().getAttackEffect(itemId);
                        if (effect != 0) {
                            ResourceManager.getInstance().getLayout(12).play(1);
                            battleOver = true;
                            popupWindow.setText(TextTable.getSkillEffectText(effect));
                        }
                    } else if (infoPanelRight.hitTest(pressX, pressY)) {
                        byte effect = ItemDatabase.getInstance().getDefenseEffect(itemId);
                        if (effect != 0) {
                            ResourceManager.getInstance().getLayout(12).play(1);
                            battleOver = true;
                            popupWindow.setText(TextTable.getSkillEffectText(effect));
                        }
                    }
                    // An effect popup is a 250 x 90 box at (left + 115, top + 110).
                    if (battleOver) {
                        popupWindow.setPosition(Layout.left + 110 + 5, Layout.top + 110);
                        popupWindow.setSize(250, 90);
                    }
                }
                break;
            case 19:
            case 32:
                if (battleOver) {
                    ResourceManager.getInstance().getLayout(67).play(1);
                    battleOver = false;
                    break;
                }
                // An open popup or skill panel is closed first, and that tap does nothing else.
                if (showSkillPanel) {
                    ResourceManager.getInstance().getLayout(67).play(1);
                    showSkillPanel = false;
                    break;
                }
                if (leftArrow.hitTest(x, y)) {
                    portraitLayer.previous();
                    ResourceManager.getInstance().getLayout(12).play(1);
                    // Each change of the shown weapon copies its id to the attacker and recomputes
                    // the forecast, so the numbers match the weapon on screen.
                    actionLog.getAttacker().setSelectedIndex(portraitLayer.getItems()[portraitLayer.getSelected()].getId());
                    updateForecast(actionLog.getAttackerUnit(), actionLog.getDefenderUnit());
                } else if (rightArrow.hitTest(x, y)) {
                    portraitLayer.next();
                    ResourceManager.getInstance().getLayout(12).play(1);
                    actionLog.getAttacker().setSelectedIndex(portraitLayer.getItems()[portraitLayer.getSelected()].getId());
                    updateForecast(actionLog.getAttackerUnit(), actionLog.getDefenderUnit());
                } else if (portraitLayer.contains(x, y)) {
                    portraitLayer.select(x, y);
                    ResourceManager.getInstance().getLayout(12).play(1);
                    actionLog.getAttacker().setSelectedIndex(portraitLayer.getItems()[portraitLayer.getSelected()].getId());
                    updateForecast(actionLog.getAttackerUnit(), actionLog.getDefenderUnit());
                } else if (statusBar1.isHighlighted()) {
                    statusBar1.setVisible(false);
                    statusBar2.setVisible(false);
                    statusBar1.setHighlighted(false);
                    statusBar2.setHighlighted(false);
                    // State 32 always starts the battle. State 19 does not start it when the
                    // chosen item is of type 6.
                    if (state == 32) {
                        actionLog.getAttacker().setSelectedIndex(portraitLayer.getItems()[portraitLayer.getSelected()].getId());
                        updateForecast(actionLog.getAttackerUnit(), actionLog.getDefenderUnit());
                        startBattle();
                    } else {
                        actionLog.getAttacker().setSelectedIndex(portraitLayer.getItems()[portraitLayer.getSelected()].getId());
                        short itemId = portraitLayer.getItems()[portraitLayer.getSelected()].getValue();
                        System.out.println("[itemID]" + (int) itemId);
                        if (ItemDatabase.getInstance().getItemType(itemId) == 6) {
                            System.out.println("[GAMECONST.ITEM_TYPE_STAFF]~~~~~~~~~~~~~~~");
                        } else {
                            updateForecast(actionLog.getAttackerUnit(), actionLog.getDefenderUnit());
                            startBattle();
                        }
                    }
                } else if (statusBar2.isHighlighted()) {
                    statusBar1.setVisible(false);
                    statusBar2.setVisible(false);
                    statusBar1.setHighlighted(false);
                    statusBar2.setHighlighted(false);
                    if (state == 19) {
                        // Setting each unit's own state back on it reapplies that state before
                        // returning to target choice.
                        getSelectedUnit().setState(getSelectedUnit().getState());
                        getTargetUnit().setState(getTargetUnit().getState());
                        handleKey((byte) 27);
                    }
                } else if (statusView.hitTest(x, y)) {
                    byte effect = ItemDatabase.getInstance().getAttackEffect(
                            portraitLayer.getItems()[portraitLayer.getSelected()].getValue());
                    if (effect != 0) {
                        ResourceManager.getInstance().getLayout(12).play(1);
                        battleOver = true;
                        popupWindow.setText(TextTable.getSkillEffectText(effect));
                    }
                } else if (infoPanelRight.hitTest(x, y)) {
                    byte effect = ItemDatabase.getInstance().getDefenseEffect(
                            portraitLayer.getItems()[portraitLayer.getSelected()].getValue());
                    if (effect != 0) {
                        ResourceManager.getInstance().getLayout(12).play(1);
                        battleOver = true;
                        popupWindow.setText(TextTable.getSkillEffectText(effect));
                    }
                } else if (equipSlot1.hitTest(x, y)) {
                    // Slots 1 to 4 show the attacker's skill codes 0 to 3, and slots 5 to 8 show
                    // the defender's. selectedSkillIdx holds the slot number starting at 1.
                    if (actionLog.getAttacker().countSkillCodes() >= 0) {
                        byte skillId = actionLog.getAttacker().getSkillCodes()[0];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(ItemDatabase.getNameMap().lookup(skillId) + TextTable.separator
                                + ItemDatabase.getNameMap().lookupAlt(skillId));
                        selectedSkillIdx = 1;
                    }
                } else if (equipSlot2.hitTest(x, y)) {
                    if (actionLog.getAttacker().countSkillCodes() >= 1) {
                        byte skillId = actionLog.getAttacker().getSkillCodes()[1];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(ItemDatabase.getNameMap().lookup(skillId) + TextTable.separator
                                + ItemDatabase.getNameMap().lookupAlt(skillId));
                        selectedSkillIdx = 2;
                    }
                } else if (equipSlot3.hitTest(x, y)) {
                    if (actionLog.getAttacker().countSkillCodes() >= 2) {
                        byte skillId = actionLog.getAttacker().getSkillCodes()[2];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(ItemDatabase.getNameMap().lookup(skillId) + TextTable.separator
                                + ItemDatabase.getNameMap().lookupAlt(skillId));
                        selectedSkillIdx = 3;
                    }
                } else if (equipSlot4.hitTest(x, y)) {
                    if (actionLog.getAttacker().countSkillCodes() >= 3) {
                        byte skillId = actionLog.getAttacker().getSkillCodes()[3];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(ItemDatabase.getNameMap().lookup(skillId) + TextTable.separator
                                + ItemDatabase.getNameMap().lookupAlt(skillId));
                        selectedSkillIdx = 4;
                    }
                } else if (equipSlot5.hitTest(x, y)) {
                    if (actionLog.getDefender().countSkillCodes() >= 0) {
                        byte skillId = actionLog.getDefender().getSkillCodes()[0];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(ItemDatabase.getNameMap().lookup(skillId) + TextTable.separator
                                + ItemDatabase.getNameMap().lookupAlt(skillId));
                        selectedSkillIdx = 5;
                    }
                } else if (equipSlot6.hitTest(x, y)) {
                    if (actionLog.getDefender().countSkillCodes() >= 1) {
                        byte skillId = actionLog.getDefender().getSkillCodes()[1];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(ItemDatabase.getNameMap().lookup(skillId) + TextTable.separator
                                + ItemDatabase.getNameMap().lookupAlt(skillId));
                        selectedSkillIdx = 6;
                    }
                } else if (equipSlot7.hitTest(x, y)) {
                    if (actionLog.getDefender().countSkillCodes() >= 2) {
                        byte skillId = actionLog.getDefender().getSkillCodes()[2];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(ItemDatabase.getNameMap().lookup(skillId) + TextTable.separator
                                + ItemDatabase.getNameMap().lookupAlt(skillId));
                        selectedSkillIdx = 7;
                    }
                } else if (equipSlot8.hitTest(x, y) && actionLog.getDefender().countSkillCodes() >= 3) {
                    byte skillId = actionLog.getDefender().getSkillCodes()[3];
                    ResourceManager.getInstance().getLayout(12).play(1);
                    showSkillPanel = true;
                    popupWindow.setText(ItemDatabase.getNameMap().lookup(skillId) + TextTable.separator
                            + ItemDatabase.getNameMap().lookupAlt(skillId));
                    selectedSkillIdx = 8;
                }
                // An effect popup takes priority over the skill panel, which is a 150 x 110 box at
                // (left + 200, top + 130).
                if (battleOver) {
                    popupWindow.setPosition(Layout.left + 110 + 5, Layout.top + 110);
                    popupWindow.setSize(250, 90);
                } else if (showSkillPanel) {
                    popupWindow.setPosition(Layout.left + 200, Layout.top + 130);
                    popupWindow.setSize(150, 110);
                }
                // An open quit confirmation always gets the 250 x 90 box, whatever was set above.
                if (quitConfirmShown) {
                    popupWindow.setPosition(Layout.left + 110 + 5, Layout.top + 110);
                    popupWindow.setSize(250, 90);
                }
                break;
            case 20:
                {
                    // A tap outside both the list and its box closes the list and returns to idle.
                    if (!battleMap.contains(x, y) && !Layout.hitTest(x, y, Layout.left + 200, Layout.top + 140, 200, 200)) {
                        battleMap.setSelected(-1);
                        battleMap.close();
                        spawnUnit(getIdleRecord());
                        break;
                    }
                    if (battleMap.isScrolling()) {
                        battleMap.close();
                        break;
                    }
                    if (battleMap.getSelected() != -1) {
                        if (battleMap.select(x, y)) {
                            int menuIndex = battleMap.getSelected();
                            // The first tap on an entry only records it. A second tap on the same
                            // entry applies it.
                            if (lastSkillIdx != menuIndex) {
                                lastSkillIdx = menuIndex;
                                break;
                            }
                            getSelectedUnit().setSelectedIndex(battleMap.getSelectedItem().getId());
                            processPendingEvent();
                            handleKey((byte) 59);
                            ResourceManager.getInstance().getLayout(82).play(1);
                        }
                        break;
                    }
                    battleMap.select(x, y);
                    break;
                }
            case 25:
            case 26:
                // State 25 uses the chosen item and returns to idle. State 26 goes back to the
                // item list.
                if (state == 25) {
                    useItem(getSelectedUnit(), (short) battleMap.getSelectedItem().getId());
                    resetToIdle();
                    break;
                }
                handleKey((byte) 17);
                break;
            case 27:
                if (!handleTouchInput(x, y)) {
                    if (cameraLocked) {
                        cameraLocked = false;
                        return;
                    }
                    // A tap while the cursor is still on the marked target is ignored.
                    if (cursorPos[0] == attackPos[0] && cursorPos[1] == attackPos[1]) {
                        return;
                    }
                    // An unreachable tile, or a reachable tile with no unit on it, cancels
                    // targeting.
                    if (map.isReachable(tileX, tileY)) {
                        PlayerCharacter unit = findUnitAtPosition(tileX, tileY);
                        if (unit == null) {
                            cursorIndex = -1;
                            spawnUnit(getIdleRecord());
                            ResourceManager.getInstance().getLayout(67).play(1);
                            break;
                        }
                        if (!unit.getStats().isAlive()) {
                            short[] unitPos = unit.getPosition();
                            // a second tap on the marked target opens the weapon choice
                            if (attackPos[0] == unitPos[0] && attackPos[1] == unitPos[1]) {
                                PlayerCharacter selected = getSelectedUnit();
                                ItemEntry[] weapons = selected.getAttackWeapons(unitPos[0], unitPos[1]);
                                // With no usable weapon, the second tap does nothing.
                                if (weapons.length > 0) {
                                    selected.setSelectedIndex(weapons[0].getId());
                                    updateForecast(selected, getTargetUnit());
                                    statusBar1.setVisible(true);
                                    statusBar1.setHighlighted(false);
                                    statusBar2.setVisible(true);
                                    statusBar2.setHighlighted(false);
                                    // The selection is set to 0 before the list is filled, which
                                    // matches the first weapon chosen above.
                                    portraitLayer.setSelected(0);
                                    portraitLayer.setItems(weapons);
                                    statusBar1.setLabel(ResourceManager.getInstance().getImage(3), TextTable.confirmLabel);
                                    statusView.left = Layout.left + 230;
                                    statusView.top = Layout.top + 30;
                                    infoPanelRight.left = Layout.left + 270;
                                    infoPanelRight.top = Layout.top + 30;
                                    handleKey((byte) 19);
                                }
                                break;
                            }
                            attackPos[0] = tileX;
                            attackPos[1] = tileY;
                            cursorIndex = indexOfUnit(unit);
                            ResourceManager.getInstance().getLayout(78).play(1);
                            break;
                        }
                        return;
                    }
                    cursorIndex = -1;
                    spawnUnit(getIdleRecord());
                    break;
                }
                return;
            case 28:
                if (!handleTouchInput(x, y)) {
                    if (cameraLocked) {
                        cameraLocked = false;
                        return;
                    }
                    if (map.isReachable(tileX, tileY)) {
                        PlayerCharacter unit = findUnitAtPosition(tileX, tileY);
                        // A heal needs a second tap on the same tile, a living target below its
                        // maximum HP, and that target in the healer's range.
                        if (unit != null && cursorCoordsB[0] == tileX && cursorCoordsB[1] == tileY
                                && unit.getStats().isAlive() && unit.getStats().getHp() != unit.getStats().getMaxHp()
                                && getSelectedUnit().isInRange(tileX, tileY, true)) {
                            ItemEntry[] items = getSelectedUnit().getHealItems(tileX, tileY);
                            System.out.println("[NAME]" + (int) unit.getStats().getHp());
                            System.out.println(items.length);
                            for (int index = 0; index < items.length; index++) {
                                System.out.println(index + ":" + items[index]);
                            }
                            setTargetIndex(indexOfUnit(unit));
                            battleMap.setItems(items, 8, false);
                            handleKey((byte) 20);
                        }
                        // The tapped tile is stored even when no heal starts, so the next tap on
                        // it counts as the second one.
                        cursorCoordsB[0] = tileX;
                        cursorCoordsB[1] = tileY;
                        break;
                    }
                    spawnUnit(getIdleRecord());
                    exchangeIndex = -1;
                    break;
                }
                return;
            case 41:
            case 77:
            case 79:
                // actionConfirmed is set only once the icon animation is complete, and it is not
                // set again while it is already true.
                if (this.iconLayer != null && this.iconLayer.isComplete() && !actionConfirmed) {
                    actionConfirmed = true;
                }
                break;
            case 42:
                if (!handleTouchInput(x, y)) {
                    if (cameraLocked) {
                        cameraLocked = false;
                        return;
                    }
                    PlayerCharacter selected = getSelectedUnit();
                    if (map.isWalkable((int) tileX, (int) tileY)) {
                        setCursorPos(tileX, tileY);
                        if (findUnitIndex(tileX, tileY) != -1) {
                            short[] selectedPos = selected.getPosition();
                            // Tapping the selected unit's own tile plans a path to itself and then
                            // attacks in place. Any other occupied tile is ignored.
                            if (selectedPos[0] == tileX && selectedPos[1] == tileY) {
                                map.findPath(getSelectedUnit(), tileX, tileY);
                                moveState = 0;
                                handleKey((byte) 43);
                                startAttack();
                            }
                            break;
                        }
                        map.findPath(getSelectedUnit(), tileX, tileY);
                        moveState = 0;
                        handleKey((byte) 43);
                        ItemCodes.playCue(selected.getStats().getSoundId());
                    }
                    break;
                }
                return;
            case 44:
                {
                    PlayerCharacter selected = getSelectedUnit();
                    if (itemPrompt.updateHighlight(x, y)) {
                        itemPrompt.setHighlighted(false);
                        resetToIdle();
                        break;
                    }
                    if (actionPanel.updateHighlight(x, y)) {
                        actionPanel.setHighlighted(false);
                        selected.setState((byte) 2);
                        clearMoveCost();
                        scrollViewTo(cursorPos[0], cursorPos[1]);
                        showMoveRange();
                        handleKey((byte) 42);
                    }
                    break;
                }
            case 57:
                if (!handleTouchInput(x, y)) {
                    if (cameraLocked) {
                        cameraLocked = false;
                        return;
                    }
                    // A tap while the cursor is still on the marked exchange tile is ignored.
                    if (cursorPos[0] == counterPos[0] && cursorPos[1] == counterPos[1]) {
                        return;
                    }
                    short[] selectedPos = getSelectedUnit().getPosition();
                    // only the four neighbouring tiles can be exchanged with
                    if (tileX == selectedPos[0] - 1 && tileY == selectedPos[1] || tileX == selectedPos[0] + 1 && tileY == selectedPos[1]
                            || tileX == selectedPos[0] && tileY == selectedPos[1] - 1 || tileX == selectedPos[0] && tileY == selectedPos[1] + 1) {
                        PlayerCharacter unit = findUnitAtPosition(tileX, tileY);
                        // A unit that is not alive and hides its name cannot be exchanged with.
                        if (unit != null && !unit.getStats().isAlive() && !unit.isShowName()) {
                            return;
                        }
                        if (unit != null) {
                            // A second tap on the marked neighbour confirms the exchange.
                            if (counterPos[0] == tileX && counterPos[1] == tileY) {
                                exchangeIndex = indexOfUnit(unit);
                                exchangeConfirmed = true;
                                break;
                            }
                            counterPos[0] = tileX;
                            counterPos[1] = tileY;
                            exchangeIndex = indexOfUnit(unit);
                            // exchangeDirection is 0 for x - 1, 1 for x + 1, 2 for y - 1 and 3 for
                            // y + 1, measured from the selected unit.
                            if (tileX == selectedPos[0] - 1 && tileY == selectedPos[1]) {
                                exchangeDirection = 0;
                                break;
                            }
                            if (tileX == selectedPos[0] + 1 && tileY == selectedPos[1]) {
                                exchangeDirection = 1;
                                break;
                            }
                            if (tileX == selectedPos[0] && tileY == selectedPos[1] - 1) {
                                exchangeDirection = 2;
                                break;
                            }
                            if (tileX == selectedPos[0] && tileY == selectedPos[1] + 1) {
                                exchangeDirection = 3;
                            }
                        }
                        break;
                    }
                    System.out.println("NON-EXCHANGE-SELECTED");
                    spawnUnit(getIdleRecord());
                    exchangeIndex = -1;
                    break;
                }
                return;
            default:
                break;
        }
        // Every branch that breaks ends here, so these per-tap flags never carry over to the next
        // tap.
        cursorPosDirty = false;
        cameraLocked = false;
        getTerrainCost = false;
    }
}
