package com.quadalio.SwordRequiem;

import app.gfx.Level;
import app.gfx.LoadingScreen;
import app.gfx.MidiPlayer;
import app.gfx.PointerListener;
import java.io.IOException;
import render.Offset;
import render.Sprite;
import render.SpritePainter;

/**
 * Battle map level. It runs its own frame loop in nextLevel and drives play through the numeric
 * state field, which changeState usually sets. Unit lookups return indexes into units, with -1
 * meaning no unit.
 */
public class BattleScreen extends Level implements PointerListener, SpritePainter {
    public static MenuPanel debugMenu;
    public static NumberInput debugUnitIdInput;
    public static NumberInput debugSkillIdInput;
    public static NumberInput debugLevelInput;
    public static NumberInput debugItemIdInput;
    public static NumberInput debugAiInput;
    public static boolean debugMode = false;
    public static boolean slowMode = false;
    ListItem leftTopButton;
    ListItem rightTopButton;
    ListItem leftMiddleButton;
    ListItem rightMiddleButton;
    ListItem leftBottomButton;
    ListItem rightBottomButton;
    ItemListMenu itemListMenu;
    int counter;
    StageData stageData;
    Dialog activeDialog;
    PlayerCharacter currentUnit;
    Overlay overlay;
    Dialog pendingDialog;
    byte savedState;
    byte resumeState;
    boolean cursorLocked;
    boolean menuOpen;
    boolean cameraLocked;
    ListItem headerButton;
    ListItem okButton;
    ListItem closeButton;
    ListItem backButton;
    ListItem acceptButton;
    ListItem declineButton;
    ListItem attackCommand;
    ListItem waitCommand;
    ListItem skillCommand;
    ListItem itemCommand;
    ListItem interactCommand;
    ListItem cancelCommand;
    Rect leftArrowArea;
    Rect rightArrowArea;
    AnimatedImage markerAnimation;
    ListItem confirmBattleButton;
    ListItem cancelBattleButton;
    int scrollX;
    int scrollY;
    boolean scrolled;
    private boolean levelRunning;
    private int frameDelay;
    private int lastCursorIndex;
    private int cursorIndex;
    private int attackIndex;
    private byte moveState;
    boolean pendingMove;
    boolean pendingAttack;
    Rect titleArea;
    Rect turnButtonArea;
    Rect prevArea;
    Rect nextArea;
    private MenuPanel basicMenu;
    private MenuPanel interactMenu;
    private MenuPanel skillMenu;
    private MenuPanel skillInteractMenu;
    private MenuPanel attackMenu;
    private MenuPanel attackInteractMenu;
    private MenuPanel attackSkillMenu;
    private MenuPanel fullMenu;
    private MenuPanel waitMenu;
    private byte lastMode;
    private MenuPanel confirmMenu;
    private ItemSlotPanel itemPanel;
    private DialogBox dialogBox;
    private boolean playerTurn;
    public Terrain map;
    public BattleState actionLog;
    public byte gameMode;
    public byte state;
    public int selectedUnitIndex;
    public int lastIndex;
    DualSlotRenderer introScreen;
    AttackEffectRenderer battleState;
    ParticleEffect cursorLayer;
    private Sprite sprite = new Sprite();
    /**
     * Every index field (selectedUnitIndex, lastIndex, cursorIndex, attackIndex) points into this
     * list. A resort can change which unit an index refers to.
     */
    private CharacterList units = new CharacterList((byte) 100);
    private short[] cursorPos = new short[2];
    private short[] attackPos = new short[2];
    LevelFlash leftTab = new LevelFlash(LevelFlash.KIND_ENEMY);
    FadingMessage animator = new FadingMessage();
    PlayerStatusPanel actionQueue = new PlayerStatusPanel();
    UnitQueue primaryQueue = new UnitQueue((byte) 20);
    UnitQueue secondaryQueue = new UnitQueue((byte) 10);
    private short[] lastMovedTile = new short[2];
    private short[] savedTile = new short[2];
    private BattleAi ability = new BattleAi();
    private SparkEffect highlightLayer = new SparkEffect();
    /**
     * pendingStep starts at 0 for each new instance.
     */
    byte pendingStep = 0;
    Rect selectionArea;
    ButtonGroup commandButtons;
    ItemSelector itemSelector;
    StatusBar statusBar;
    public byte launchMode;

    /**
     * Restarts the round. The player-turn flag and the leftTab flash are cleared before entering
     * state 45, so the new state starts with neither set.
     */
    public void restartBattle() {
        playerTurn = false;
        leftTab.reset();
        changeState((byte) 45);
        GameMain.refreshMode(false);
        ResourceManager.getInstance().getSound(74).play(1);
    }

    /**
     * The turn only ends, with its sound, when handleTargetSelect returns false. A true result
     * means the press was used for target selection instead.
     */
    public void tryEndTurn() {
        if (!handleTargetSelect()) {
            endTurn();
            ResourceManager.getInstance().getSound(19).play(1);
        }
    }

    /**
     * Resets the mirror flag and range to 0 on every unit, including hostile ones. On an empty
     * list this does nothing.
     */
    public void clearUnitFlags() {
        int count = units.size();
        for (int i = 0; i < count; i++) {
            PlayerCharacter unit = units.get(i);
            unit.setMirror(false);
            unit.setRange((byte) 0);
        }
    }

    /**
     * Confirm action. The unit list is re-sorted first, so the index lookups below use the current
     * order.
     */
    public void handleConfirmPress() {
        units.resort();
        if (playerTurn) {
            // On the player turn, state 14 opens the command menu. State 43 only offers Wait and
            // Cancel, and both candidate panels are reset to their first row.
            if (state == 14) {
                showActionMenu();
            } else if (state == 43) {
                changeState((byte) 44);
                waitMenu.resetRow();
                fullMenu.resetRow();
                commandButtons.removeAll();
                commandButtons.add(waitCommand);
                commandButtons.add(cancelCommand);
            }
        } else {
            PlayerCharacter unit = getSelectedUnit();
            // Not the player turn. When a unit is under the cursor, it is checked for weapons that
            // can reach the selected unit's tile.
            if (getCursorUnit() != null) {
                CharacterState[] items = getCursorUnit().getAttackWeapons(unit.getPosition()[0], unit.getPosition()[1]);
                // With at least one usable weapon, the battle confirm screen (state 32) opens. The
                // first weapon is preselected, and the selector is reset to row 0 before it
                // receives the list.
                if (items.length != 0) {
                    confirmBattleButton.setVisible(true);
                    cancelBattleButton.setVisible(false);
                    // Set default item for battle
                    getCursorUnit().setSelectedIndex(items[0].getExp());
                    itemSelector.select(0);
                    itemSelector.setItems(items);
                    resolveAttack(getSelectedUnit(), getCursorUnit());
                    confirmBattleButton.setLabel(ResourceManager.getInstance().getFont(2), Config.battleStartText);
                    changeState((byte) 32);
                } else {
                    resolveAttack(getSelectedUnit(), getCursorUnit());
                    beginNewRound();
                }
            } else if (attackIndex != -1) {
                applyHealing();
                changeState((byte) 59);
                ResourceManager.getInstance().getSound(82).play(1);
            } else {
                // With neither, the unit is put in state 7 and state is written directly to 9,
                // without changeState.
                unit.setState((byte) 7);
                state = 9;
            }
        }
    }

    // Builds the command menu and its buttons from what the selected unit can do
    public void showActionMenu() {
        PlayerCharacter unit = getSelectedUnit();
        // moveState is copied into the unit's class type before the menu is built.
        // restoreCursorPos clears both.
        unit.setClassType(moveState);
        if (hasSpecialItem(unit)) {
            if (canUseSkill(unit, true, true)) {
                // Attack is offered only when selectNextTarget finds a target. Skill is offered
                // only when canUseSkill also passes.
                if (selectNextTarget(true, true)) {
                    if (hasAdjacentTarget(unit, false)) {
                        if (!unit.isShowName()) {
                            fullMenu.resetRow();
                            commandButtons.removeAll();
                            commandButtons.add(attackCommand);
                            commandButtons.add(skillCommand);
                            commandButtons.add(itemCommand);
                            commandButtons.add(interactCommand);
                            commandButtons.add(waitCommand);
                            commandButtons.add(cancelCommand);
                            changeState((byte) 64);
                        } else {
                            // With no Interact entry, the attack branch uses state 62, the same
                            // state as the attack-plus-skill panel below.
                            attackMenu.resetRow();
                            commandButtons.removeAll();
                            commandButtons.add(attackCommand);
                            commandButtons.add(itemCommand);
                            commandButtons.add(waitCommand);
                            commandButtons.add(cancelCommand);
                            changeState((byte) 62);
                        }
                    } else {
                        attackSkillMenu.resetRow();
                        commandButtons.removeAll();
                        commandButtons.add(attackCommand);
                        commandButtons.add(skillCommand);
                        commandButtons.add(itemCommand);
                        commandButtons.add(waitCommand);
                        commandButtons.add(cancelCommand);
                        changeState((byte) 62);
                    }
                } else if (hasAdjacentTarget(unit, false)) {
                    if (!unit.isShowName()) {
                        skillInteractMenu.resetRow();
                        commandButtons.removeAll();
                        commandButtons.add(skillCommand);
                        commandButtons.add(itemCommand);
                        commandButtons.add(interactCommand);
                        commandButtons.add(waitCommand);
                        commandButtons.add(cancelCommand);
                        changeState((byte) 63);
                    } else {
                        skillMenu.resetRow();
                        commandButtons.removeAll();
                        commandButtons.add(skillCommand);
                        commandButtons.add(itemCommand);
                        commandButtons.add(waitCommand);
                        commandButtons.add(cancelCommand);
                        changeState((byte) 61);
                    }
                } else {
                    // This branch rebuilds the buttons without resetting any MenuPanel row.
                    commandButtons.removeAll();
                    commandButtons.add(skillCommand);
                    commandButtons.add(itemCommand);
                    commandButtons.add(waitCommand);
                    commandButtons.add(cancelCommand);
                    changeState((byte) 61);
                }
            } else if (selectNextTarget(true, true)) {
                if (hasAdjacentTarget(unit, false)) {
                    if (!unit.isShowName()) {
                        attackInteractMenu.resetRow();
                        commandButtons.removeAll();
                        commandButtons.add(attackCommand);
                        commandButtons.add(itemCommand);
                        commandButtons.add(interactCommand);
                        commandButtons.add(waitCommand);
                        commandButtons.add(cancelCommand);
                        changeState((byte) 58);
                    } else {
                        attackMenu.resetRow();
                        commandButtons.removeAll();
                        commandButtons.add(attackCommand);
                        commandButtons.add(itemCommand);
                        commandButtons.add(waitCommand);
                        commandButtons.add(cancelCommand);
                        changeState((byte) 18);
                    }
                } else {
                    attackMenu.resetRow();
                    commandButtons.removeAll();
                    commandButtons.add(attackCommand);
                    commandButtons.add(itemCommand);
                    commandButtons.add(waitCommand);
                    commandButtons.add(cancelCommand);
                    changeState((byte) 18);
                }
            } else if (hasAdjacentTarget(unit, false)) {
                if (!unit.isShowName()) {
                    interactMenu.resetRow();
                    commandButtons.removeAll();
                    commandButtons.add(waitCommand);
                    commandButtons.add(itemCommand);
                    commandButtons.add(interactCommand);
                    commandButtons.add(cancelCommand);
                    changeState((byte) 56);
                } else {
                    basicMenu.resetRow();
                    commandButtons.removeAll();
                    commandButtons.add(waitCommand);
                    commandButtons.add(itemCommand);
                    commandButtons.add(cancelCommand);
                    changeState((byte) 16);
                }
            } else {
                basicMenu.resetRow();
                commandButtons.removeAll();
                commandButtons.add(waitCommand);
                commandButtons.add(itemCommand);
                commandButtons.add(cancelCommand);
                changeState((byte) 16);
            }
        } else if (selectNextTarget(true, true)) {
            if (hasAdjacentTarget(unit, false)) {
                if (!unit.isShowName()) {
                    attackInteractMenu.resetRow();
                    commandButtons.removeAll();
                    commandButtons.add(attackCommand);
                    commandButtons.add(itemCommand);
                    commandButtons.add(interactCommand);
                    commandButtons.add(waitCommand);
                    commandButtons.add(cancelCommand);
                    changeState((byte) 58);
                } else {
                    attackMenu.resetRow();
                    commandButtons.removeAll();
                    commandButtons.add(attackCommand);
                    commandButtons.add(itemCommand);
                    commandButtons.add(waitCommand);
                    commandButtons.add(cancelCommand);
                    changeState((byte) 18);
                }
            } else {
                attackMenu.resetRow();
                commandButtons.removeAll();
                commandButtons.add(attackCommand);
                commandButtons.add(itemCommand);
                commandButtons.add(waitCommand);
                commandButtons.add(cancelCommand);
                changeState((byte) 18);
            }
        } else if (hasAdjacentTarget(unit, false)) {
            if (!unit.isShowName()) {
                interactMenu.resetRow();
                commandButtons.removeAll();
                commandButtons.add(waitCommand);
                commandButtons.add(itemCommand);
                commandButtons.add(interactCommand);
                commandButtons.add(cancelCommand);
                changeState((byte) 56);
            } else {
                basicMenu.resetRow();
                commandButtons.removeAll();
                commandButtons.add(waitCommand);
                commandButtons.add(itemCommand);
                commandButtons.add(cancelCommand);
                changeState((byte) 16);
            }
        } else {
            basicMenu.resetRow();
            commandButtons.removeAll();
            commandButtons.add(waitCommand);
            commandButtons.add(itemCommand);
            commandButtons.add(cancelCommand);
            changeState((byte) 16);
        }
        // Both cursor and attack selections are cleared after any menu opens. getCursorUnit and
        // getAttackTarget return null until a new selection is made.
        attackIndex = -1;
        cursorIndex = -1;
    }

    /**
     * Plain accessor. lastMode is only read here.
     */
    public byte getLastMode() {
        return lastMode;
    }

    public byte getGameMode() {
        return gameMode;
    }

    protected Offset getDisplayOffset() {
        return sprite.getOffset();
    }

    /**
     * Uses findUnitPosIndex, while getUnitAtPosition uses findUnitIndex. Both search at cursorPos,
     * and both return null when nothing is found.
     */
    public PlayerCharacter getUnitAtCursorPos() {
        int index = findUnitPosIndex(cursorPos[0], cursorPos[1]);
        return index != -1 ? units.get(index) : null;
    }

    public PlayerCharacter getUnitAtPosition() {
        int index = findUnitIndex(cursorPos[0], cursorPos[1]);
        return index != -1 ? units.get(index) : null;
    }

    /**
     * Same result as getAttackUnit.
     */
    public PlayerCharacter getAttackTarget() {
        return attackIndex != -1 ? units.get(attackIndex) : null;
    }

    public CharacterList getUnits() {
        return units;
    }

    // Selected Unit
    public PlayerCharacter getSelectedUnit() {
        return selectedUnitIndex == -1 ? null : units.get(selectedUnitIndex);
    }

    public PlayerCharacter getLastUnit() {
        return lastIndex == -1 ? null : units.get(lastIndex);
    }

    // Cursor Unit
    public PlayerCharacter getCursorUnit() {
        return cursorIndex == -1 ? null : units.get(cursorIndex);
    }

    public PlayerCharacter getAttackUnit() {
        return attackIndex == -1 ? null : units.get(attackIndex);
    }

    /**
     * -1 means no previous cursor index.
     */
    public void resetLastCursor() {
        lastCursorIndex = -1;
    }

    /**
     * Records the cursor tile so restoreCursorPos can undo a move. It must be called before the
     * unit moves.
     */
    public void saveCursorPos() {
        lastMovedTile[0] = cursorPos[0];
        lastMovedTile[1] = cursorPos[1];
    }

    // Moves the selected unit back to the tile saved by saveCursorPos
    public void restoreCursorPos() {
        getSelectedUnit().setSpriteOffset((short) (lastMovedTile[0] * Config.tileSize), (short) (lastMovedTile[1] * Config.tileSize));
        getSelectedUnit().setPosition(lastMovedTile[0], lastMovedTile[1]);
        cursorPos[0] = lastMovedTile[0];
        cursorPos[1] = lastMovedTile[1];
        units.resort();
        // Clearing moveState together with the unit's class type keeps them equal for the next
        // showActionMenu.
        moveState = 0;
        getSelectedUnit().setClassType((byte) 0);
    }

    public short[] getCursorPosArray() {
        return cursorPos;
    }

    /**
     * In state 27 the terrain is read under attackPos instead of the cursor.
     */
    public byte getTerrainAtCursor() {
        return state == 27 ? map.tileAt(attackPos[0], attackPos[1]) : map.tileAt(cursorPos[0], cursorPos[1]);
    }

    /**
     * If the cursor is on an empty tile, the previous selection is kept.
     */
    public void updateSelectedUnit() {
        int idx = findUnitIndex(cursorPos[0], cursorPos[1]);
        if (idx != -1) {
            selectedUnitIndex = idx;
        }
    }

    /**
     * Linear scan over all units that returns the first unit on tile (x, y), or -1. If two units
     * share a tile, the one earlier in the sorted list wins.
     */
    public int findUnitIndex(short x, short y) {
        int count = units.size();
        int i;
        for (i = 0; i < count; i++) {
            short[] coords = units.get(i).getPosition();
            if (coords[0] == x && coords[1] == y) {
                return i;
            }
        }
        i = -1;
        return i;
    }

    @Override
    protected Level nextLevel() throws IOException {
        // levelRunning keeps the frame loop below running. Clearing it elsewhere ends the level.
        // frameDelay is in milliseconds.
        levelRunning = true;
        frameDelay = 60;
        // The battle view is 480 by 320 pixels, placed at the shared screen offsets.
        sprite.setBounds(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 480, 320);
        sprite.setPainter(this);
        actionLog = new BattleState();
        battleState = new AttackEffectRenderer(actionLog);
        introScreen = new DualSlotRenderer(actionLog);
        cursorLayer = new ParticleEffect(units);
        GameFont font = ResourceManager.getInstance().getFont(3);
        leftTopButton = new ListItem(ResourceManager.getInstance().getImage(29), 30, 31, 160, 50);
        leftTopButton.setVisible(true);
        leftTopButton.setLabel(font, Config.leftTopText);
        rightTopButton = new ListItem(ResourceManager.getInstance().getImage(29), 30, 31, 160, 50);
        rightTopButton.setVisible(true);
        rightTopButton.setLabel(font, Config.rightTopText);
        leftMiddleButton = new ListItem(ResourceManager.getInstance().getImage(29), 30, 31, 160, 50);
        leftMiddleButton.setVisible(true);
        leftMiddleButton.setLabel(font, Config.leftMiddleText);
        rightMiddleButton = new ListItem(ResourceManager.getInstance().getImage(29), 30, 31, 160, 50);
        rightMiddleButton.setVisible(true);
        rightMiddleButton.setLabel(font, Config.rightMiddleText);
        leftBottomButton = new ListItem(ResourceManager.getInstance().getImage(29), 30, 31, 160, 50);
        leftBottomButton.setVisible(true);
        leftBottomButton.setLabel(font, Config.leftBottomText);
        rightBottomButton = new ListItem(ResourceManager.getInstance().getImage(29), 30, 31, 160, 50);
        rightBottomButton.setVisible(true);
        rightBottomButton.setLabel(font, Config.rightBottomText);
        // The six buttons form two columns at x offsets 60 and 260. The rows are 50 pixels apart
        // (60, 110, 160), which matches the 50-pixel button height, so the rows touch without
        // overlapping.
        leftTopButton.x = ShapeRenderer.centerOffsetX + 60;
        leftTopButton.y = ShapeRenderer.offsetY + 60;
        leftMiddleButton.x = ShapeRenderer.centerOffsetX + 60;
        leftMiddleButton.y = ShapeRenderer.offsetY + 110;
        leftBottomButton.x = ShapeRenderer.centerOffsetX + 60;
        leftBottomButton.y = ShapeRenderer.offsetY + 160;
        rightTopButton.x = ShapeRenderer.centerOffsetX + 260;
        rightTopButton.y = ShapeRenderer.offsetY + 60;
        rightMiddleButton.x = ShapeRenderer.centerOffsetX + 260;
        rightMiddleButton.y = ShapeRenderer.offsetY + 110;
        rightBottomButton.x = ShapeRenderer.centerOffsetX + 260;
        rightBottomButton.y = ShapeRenderer.offsetY + 160;
        // Each panel's item list fixes the row order, and the command buttons built in
        // showActionMenu must follow it. The second constructor argument equals the number of
        // items in each panel.
        basicMenu = new MenuPanel((short) 2, (short) 3, (byte) 2);
        basicMenu.setItems(new String[]{Config.waitText, Config.itemText, Config.cancelText}, null);
        basicMenu.setIcons(null);
        interactMenu = new MenuPanel((short) 2, (short) 4, (byte) 2);
        interactMenu.setItems(new String[]{Config.waitText, Config.itemText, Config.interactText, Config.cancelText}, null);
        interactMenu.setIcons(null);
        attackMenu = new MenuPanel((short) 2, (short) 4, (byte) 2);
        attackMenu.setItems(new String[]{Config.attackText, Config.itemText, Config.waitText, Config.cancelText}, null);
        attackMenu.setIcons(null);
        attackInteractMenu = new MenuPanel((short) 2, (short) 5, (byte) 2);
        attackInteractMenu.setItems(new String[]{Config.attackText, Config.itemText, Config.interactText, Config.waitText, Config.cancelText}, null);
        attackInteractMenu.setIcons(null);
        skillMenu = new MenuPanel((short) 2, (short) 4, (byte) 2);
        skillMenu.setItems(new String[]{Config.skillText, Config.itemText, Config.waitText, Config.cancelText}, null);
        skillMenu.setIcons(null);
        skillInteractMenu = new MenuPanel((short) 2, (short) 5, (byte) 2);
        skillInteractMenu.setItems(new String[]{Config.skillText, Config.itemText, Config.interactText, Config.waitText, Config.cancelText}, null);
        skillInteractMenu.setIcons(null);
        attackSkillMenu = new MenuPanel((short) 2, (short) 5, (byte) 2);
        attackSkillMenu.setItems(new String[]{Config.attackText, Config.skillText, Config.itemText, Config.waitText, Config.cancelText}, null);
        attackSkillMenu.setIcons(null);
        fullMenu = new MenuPanel((short) 2, (short) 6, (byte) 2);
        fullMenu.setItems(new String[]{Config.attackText, Config.skillText, Config.itemText, Config.interactText, Config.waitText, Config.cancelText}, null);
        fullMenu.setIcons(null);
        waitMenu = new MenuPanel((short) 2, (short) 2, (byte) 2);
        waitMenu.setItems(new String[]{Config.waitText, Config.cancelText}, null);
        waitMenu.setIcons(null);
        itemListMenu = new ItemListMenu();
        confirmMenu = new MenuPanel((short) 4, (short) 10, (byte) 4);
        confirmMenu.setItems(new String[]{Config.confirmYesText, Config.confirmNoText}, null);
        itemPanel = new ItemSlotPanel();
        dialogBox = new DialogBox();
        // The 25 debug entries are matched to actions by row position, so inserting or removing
        // one shifts every later entry.
        debugMenu = new MenuPanel((short) 6, (short) 19, (byte) 5);
        debugMenu.setItems(new String[]{"\u52a0\u5165\u6211\u65b9\u89d2\u8272", "\u52a0\u5165\u6575\u65b9\u89d2\u8272",
                "\u522a\u9664\u89d2\u8272", "\u7b49\u7d1a\u8abf\u6574", "\u8f49\u8077",
                "\u52a0\u4e00\u500b\u6280\u80fd", "\u79fb\u9664\u6700\u5f8c\u6280\u80fd",
                "\u52a0\u4e00\u500b\u9053\u5177", "\u79fb\u9664\u6700\u5f8c\u9053\u5177", "AI\u5207\u63db",
                "\u547d\u4e2d\u7387100%(\u95dc)", "\u6280\u80fd\u7387100%(\u95dc)", "\u9ad8\u901f\u79fb\u52d5(\u95dc)",
                "\u76f4\u63a5\u7372\u52dd", "\u9664\u932f(\u95dc)", " \u6062\u5fa9\u5f85\u6a5f\u72c0\u614b",
                "\u5347\u4e00\u7d1a", "\u88dc\u8840\u6a5f", "\u4e7e\u5764\u5927\u632a\u79fb", "\u8b8a\u6027",
                "\u5730\u5716\u6aa2\u8996(\u95dc)", "\u6838\u7206", "\u975e\u6cd5\u8907\u88fd\u4eba\u53e3",
                "\u5fc5\u6bba\u7387100%(\u95dc)", "\u6162\u901f(\u95dc)"}, null);
        // Each input is bounded from 1 up to its upper limit. For unit and item IDs, that limit is
        // the count loaded from GameData.
        debugUnitIdInput = new NumberInput("\u89d2\u8272ID(", 1, GameData.characterCount);
        debugSkillIdInput = new NumberInput("\u6280\u80fdID(", 1, 23);
        debugLevelInput = new NumberInput("\u7b49\u7d1aLV(", 1, 50);
        debugItemIdInput = new NumberInput("\u9053\u5177ITEM(", 1, GameData.itemCount);
        debugAiInput = new NumberInput("AI(", 1, 4);
        headerButton = new ListItem(ResourceManager.getInstance().getImage(33), 11, 11, 120, 40);
        headerButton.setLabel(font, Config.headerText);
        okButton = new ListItem(ResourceManager.getInstance().getImage(33), 1, 2, 90, 40);
        okButton.setLabel(font, Config.okText);
        okButton.setVisible(true);
        closeButton = new ListItem(ResourceManager.getInstance().getImage(33), 1, 2, 90, 40);
        closeButton.setLabel(font, Config.cancelText);
        closeButton.setVisible(true);
        backButton = new ListItem(ResourceManager.getInstance().getImage(33), 1, 2, 90, 40);
        backButton.setLabel(font, Config.cancelText);
        backButton.setVisible(true);
        // The back button sits at a fixed y of 20 with no offsetY, unlike the other placements.
        backButton.x = ShapeRenderer.centerOffsetX + 10;
        backButton.y = 20;
        acceptButton = new ListItem(ResourceManager.getInstance().getImage(33), 1, 2, 90, 40);
        acceptButton.setLabel(font, Config.acceptText);
        declineButton = new ListItem(ResourceManager.getInstance().getImage(33), 1, 2, 90, 40);
        declineButton.setLabel(font, Config.declineText);
        attackCommand = new ListItem(ResourceManager.getInstance().getImage(33), 5, 4, 130, 40);
        attackCommand.setLabel(font, Config.attackText);
        waitCommand = new ListItem(ResourceManager.getInstance().getImage(33), 5, 4, 130, 40);
        waitCommand.setLabel(font, Config.waitText);
        skillCommand = new ListItem(ResourceManager.getInstance().getImage(33), 5, 4, 130, 40);
        skillCommand.setLabel(font, Config.skillText);
        itemCommand = new ListItem(ResourceManager.getInstance().getImage(33), 5, 4, 130, 40);
        itemCommand.setLabel(font, Config.itemText);
        interactCommand = new ListItem(ResourceManager.getInstance().getImage(33), 5, 4, 130, 40);
        interactCommand.setLabel(font, Config.interactText);
        cancelCommand = new ListItem(ResourceManager.getInstance().getImage(33), 5, 4, 130, 40);
        cancelCommand.setLabel(font, Config.cancelText);
        confirmBattleButton = new ListItem(ResourceManager.getInstance().getImage(30), 16, 17, 100, 50);
        confirmBattleButton.x = ShapeRenderer.centerOffsetX + 380;
        confirmBattleButton.y = ShapeRenderer.offsetY + 10;
        cancelBattleButton = new ListItem(ResourceManager.getInstance().getImage(30), 16, 17, 100, 50);
        cancelBattleButton.setLabel(ResourceManager.getInstance().getFont(3), Config.cancelText);
        cancelBattleButton.x = ShapeRenderer.centerOffsetX + 380;
        cancelBattleButton.y = ShapeRenderer.offsetY + 70;
        markerAnimation = new AnimatedImage(ResourceManager.getInstance().getImage(32));
        markerAnimation.setLooping(true);
        markerAnimation.start();
        titleArea = new Rect();
        titleArea.x = ShapeRenderer.centerOffsetX + 380;
        titleArea.y = ShapeRenderer.offsetY + 20;
        titleArea.width = 100;
        titleArea.height = 30;
        leftArrowArea = new Rect();
        leftArrowArea.x = ShapeRenderer.centerOffsetX + 20;
        leftArrowArea.y = ShapeRenderer.offsetY + 100;
        leftArrowArea.width = 30;
        leftArrowArea.height = 40;
        rightArrowArea = new Rect();
        rightArrowArea.x = ShapeRenderer.centerOffsetX + 330;
        rightArrowArea.y = ShapeRenderer.offsetY + 100;
        rightArrowArea.width = 30;
        rightArrowArea.height = 40;
        turnButtonArea = new Rect();
        turnButtonArea.x = ShapeRenderer.centerOffsetX + 270;
        turnButtonArea.y = ShapeRenderer.offsetY + 240;
        turnButtonArea.width = 60;
        turnButtonArea.height = 40;
        prevArea = new Rect();
        prevArea.width = 40;
        prevArea.height = 40;
        nextArea = new Rect();
        nextArea.width = 40;
        nextArea.height = 40;
        // The default offset is installed only when the sprite has none yet, so an offset set
        // earlier is kept.
        if (getDisplayOffset() == null) {
            setOffset(new BattleOffset());
        }
        // Only launch modes 0 and 1 start the battle here. Any other value is reset to 0 and
        // handed to GameMain.refreshMode(true) instead.
        if (launchMode != 1 && launchMode != 0) {
            launchMode = 0;
            GameMain.refreshMode(true);
        } else {
            startBattle(true);
        }
        // The pointer listener is attached after setup, so no input arrives before the menus and
        // buttons exist.
        GameMain.pointerInput.setListener(this);
        setPointerInput(GameMain.pointerInput);
        System.out.println("START SLGLevel.....");
        // Main loop: handle a pending pointer event, update, then wait one frame
        while (levelRunning) {
            if (scrolled) {
                scrolled = false;
                handlePointer(scrollX, scrollY);
            }
            update();
            // slowMode replaces the frame delay with 200 ms, more than three times the default 60.
            sleep(slowMode ? 200L : frameDelay);
        }
        System.out.println("RELEASE SLGLevel RESOURCE.....");
        // Graphics and sounds are freed for the chapter in the save data before the next level is
        // chosen.
        byte chapter = SaveData.getInstance().getChapter();
        freeGraphics(chapter);
        freeSounds(chapter);
        System.gc();
        // The state at loop exit picks the next level: 81 goes to StageLevel and 82 goes to
        // MainMenu. Any other state, or an exception on the menu path, returns null.
        switch (state) {
            case 81:
                MidiPlayer.stop();
                if (Config.streamResources) {
                    ResourceManager.getInstance().loadGroup(ResourceIds.stageResources);
                    ResourceManager.getInstance().setLoadingScreen((LoadingScreen) null);
                }
                return new StageLevel();
            case 82:
                MidiPlayer.stop();
                try {
                    if (Config.streamResources) {
                        // When streaming, the order matters: the common group is loaded, then
                        // everything is unloaded, then the menu group is loaded.
                        ResourceManager.getInstance().loadGroup(ResourceIds.commonResources);
                        ResourceManager.getInstance().unloadAll();
                        ResourceManager.getInstance().loadGroup(ResourceIds.menuResources);
                        ResourceManager.getInstance().setLoadingScreen((LoadingScreen) null);
                    }
                    System.out.println("[LMenu.MENU_TYPE_MAIN]");
                    return new MainMenu(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                break;
        }
        return null;
    }

    /**
     * Creates a unit with its hostility set. In streaming mode, the sprite, animation and palette
     * are requested, and the thread yields until getSprite returns the sprite. Only the sprite is
     * waited for. If it never arrives, this call does not return.
     */
    public PlayerCharacter createUnit(byte characterId, boolean hostile) {
        PlayerCharacter unit = GameData.getUnitFactory().create(characterId);
        unit.getProfile().setHostile(hostile);
        if (Config.streamResources) {
            byte classId = unit.getProfile().getClassId();
            boolean variant = unit.getProfile().isVariant();
            short spriteId = ResourceIds.spriteId(classId, true, variant);
            int animationId = ResourceIds.animationId(classId, variant);
            int paletteId = ResourceIds.paletteId(classId, variant);
            try {
                ResourceManager.getInstance().requestSprite(spriteId, null);
                ResourceManager.getInstance().requestAnimation(animationId, null);
                ResourceManager.getInstance().requestPalette(paletteId, null);
            } catch (Exception e) {}
            // Wait until the sprite has been loaded
            while (ResourceManager.getInstance().getSprite(spriteId) == null) {
                Thread.yield();
            }
        }
        // The starting point defaults to (tileSize, tileSize). createUnit(UnitSpawn, int)
        // overrides it for AI type 4.
        unit.setPoint(Config.tileSize, Config.tileSize);
        ResourceManager.getInstance().attachGraphics(unit, unit.getProfile().isVariant());
        unit.setState((byte) 1);
        return unit;
    }

    /**
     * Non-streaming variant. Graphics are attached using the variant argument before the profile
     * records it. Hostility is set after attaching.
     */
    public PlayerCharacter createUnit(byte characterId, boolean hostile, boolean variant) {
        PlayerCharacter unit = GameData.getUnitFactory().create(characterId);
        ResourceManager.getInstance().attachGraphics(unit, variant);
        unit.getProfile().setVariant(variant);
        unit.setPoint(Config.tileSize, Config.tileSize);
        unit.getProfile().setHostile(hostile);
        unit.setState((byte) 1);
        return unit;
    }

    /**
     * Builds a unit from a spawn entry. The unit ID is baseId plus idOffset, cast to short, so
     * baseId 5 with offset 100 gives 105. Level and exp are set before items are given, and HP/MP
     * are set after the items.
     */
    public PlayerCharacter createUnit(UnitSpawn spawn, int idOffset) {
        PlayerCharacter unit = createUnit(spawn.getCharacterId(), false, spawn.isVariant());
        unit.setBaseId(spawn.getBaseId());
        unit.setUnitId((short) (spawn.getBaseId() + idOffset));
        unit.getProfile().setLevel(spawn.getLevel());
        unit.getProfile().setExp(spawn.getExp());
        GameData.getItemFactory().giveItems(unit, spawn.getItems());
        unit.getProfile().setHpMp(spawn.getHp(), spawn.getMp());
        unit.setAiType(spawn.getAiType());
        // AI type 4 units take the spawn's goal tile as their point.
        if (spawn.getAiType() == 4) {
            short[] goal = spawn.getGoal();
            unit.setPoint(goal[0], goal[1]);
        }
        // All spawned units share this level's single BattleAi instance.
        unit.setAi(ability);
        unit.setSide(spawn.getSide());
        short[] weaponIds = spawn.getWeaponIds();
        // The selected weapon index is set to 0 only when the spawn lists weapon IDs. An empty
        // array still sets 0.
        if (weaponIds != null) {
            int length = weaponIds.length;
            for (int k = 0; k < length; k++) {
                unit.addWeapon(new CharacterState(weaponIds[k]));
            }
            unit.setSelectedIndex(0);
        }
        return unit;
    }
}
