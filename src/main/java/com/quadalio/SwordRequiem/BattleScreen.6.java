package com.quadalio.SwordRequiem;

import app.gfx.Level;
import app.gfx.LoadingScreen;
import app.gfx.PointerListener;
import java.util.Vector;
import render.Animator;
import render.Sprite;
import render.SpritePainter;

/**
 * 戰場主畫面。
 */
public class BattleScreen extends Level
        implements PointerListener, SpritePainter {
    public static boolean debug = false;
    LabelButton attackMenu;
    LabelButton bottomButton;
    LabelButton attackPrompt;
    LabelButton commandButton4;
    LabelButton attackButton;
    LabelButton cancelMenu;
    MapCursor mapCursor;
    TriggerCondition currentEvent;
    RecordData attackerInfo;
    PlayerCharacter selectedUnit;
    TriggerEvent triggerEvent;
    RecordData currentEvent2;
    byte previousState;
    byte lastAction;
    boolean pressActive;
    boolean moveActive;
    int scrollX;
    int scrollY;
    LabelButton actionMenu2;
    LabelButton helpPanel;
    LabelButton confirmPrompt;
    LabelButton cancelPrompt;
    LabelButton enemyPanel;
    LabelButton attackMenu2;
    LabelButton topPanel;
    LabelButton itemPrompt;
    LabelButton helpButton;
    LabelButton statusPanel;
    LabelButton infoPanel;
    LabelButton actionPanel;
    LabelButton statusBar1;
    LabelButton statusBar2;
    int pressX;
    int pressY;
    boolean scrolled;
    private boolean paused;
    private StageData mapData;
    private int selectedIndex2;
    private int lastCursorIndex;
    private int cursorIndex;
    private int attackIndex;
    private byte reachMode;
    HitRegion hitRegion;
    boolean battleOver;
    private MenuPanel cameraTarget;
    private MenuPanel commandPanel;
    private MenuPanel unitPanel;
    private MenuPanel itemPanel;
    private MenuPanel dialogTarget;
    private MenuPanel skillPanel;
    private MenuPanel systemPanel;
    private MenuPanel mapPanel;
    private byte cursorMode;
    private MenuPanel turnPanel;
    private ItemSlotPanel battleStarter;
    private DialogBox dialog;
    private boolean playerTurn;
    private short turnNumber;
    private boolean cameraLocked;
    /**
     * 戰場地圖
     */
    public Terrain map;
    public BattleState actionLog;
    public byte gameMode;
    public byte state;
    /**
     * 目前選取單位的索引
     */
    public int selectedUnitIndex;
    /**
     * 前一次選取單位的索引
     */
    public int lastIndex;
    AttackEffectRenderer attackEffect;
    DualSlotRenderer battleState;
    private Sprite camera = new Sprite();
    private CharacterList units = new CharacterList((byte) 100);
    /**
     * 游標。
     */
    private short[] cursorPos = new short[2];
    private short[] attackTargetPos = new short[2];
    private short[] healTargetPos = new short[2];
    private short[] counterPos = new short[2];
    VersusPanel versusPanel = new VersusPanel();
    LevelGauge abilityMenu = new LevelGauge();
    StatusEffect fadeTimer = new StatusEffect((byte) 10);
    MessageBox fadeLayer = new MessageBox();
    FadingMessage animator = new FadingMessage();
    ImageOverlay confirmMenu = new ImageOverlay();
    InfoPanel iconLayer = new InfoPanel();
    PlayerStatusPanel actionQueue = new PlayerStatusPanel();
    ScorePanel choiceMenu = new ScorePanel();
    StatusEffect cameraTimer = new StatusEffect((byte) 20);
    StatusEffect attackRange = new StatusEffect((byte) 10);
    private SparkEffect highlightLayer = new SparkEffect();
    CommandWheel commandWheel = new CommandWheel(160, 70);
    HitRegion touchRegion = new HitRegion();
    HitRegion dragRegion;

    /**
     * Input is ignored while the command wheel reports ROTATING. Otherwise two switches run in
     * turn on the same state, so a state may act in the first and then also be handled by the
     * second.
     */
    @Override
    protected void onPress(int x, int y) {
        if (commandWheel.getState() != CommandWheel.ROTATING) {
            switch (state) {
                case 1: //移動我方單位
                    handleMapTouch(x, y);
                    break;
                case 3: //等待使用者選取觀看
                    if (!enemyPanel.updateHighlight(x, y)) {
                        cancelPrompt.updateHighlight(x, y);
                    }
                    break;
                case 8: //對話中
                    if (!handleMapTouch(x, y)) {
                        actionMenu2.updateHighlight(x, y);
                    }
                    break;
                case 13: //準備攻擊
                    // Map touch goes first, then the enemy panel, and attackMenu2 is highlighted
                    // only if neither took the touch.
                    if (!handleMapTouch(x, y) && !enemyPanel.updateHighlight(x, y)) {
                        attackMenu2.updateHighlight(x, y);
                    }
                    break;
                case 38: //確認升級
                    if (abilityMenu.isDone()) {
                        ResourceManager.getInstance().getLayout(76).show();
                        byte exp = actionLog.getExpGain();
                        actionLog.getLeftUnit().gainExp(exp);
                        versusPanel.setFlags(true, false);
                        versusPanel.reset();
                        // The experience is granted to the left unit of the action log before the
                        // versus panel is reset with flags (true, false) and the state moves to
                        // 49.
                        changeState((byte) 49);
                    }
                    break;
                case 51: //過關
                case 52:
                    // The page advances only when the global game state is triggered. clear() runs
                    // afterwards in both cases, so every trigger is used by one press only.
                    if (GameMain.gameState.isTriggered()) {
                        if (!battleStarter.hasNextPage()) {
                            // When no page is left the state is set to 51 even from state 52, so
                            // 52 ends up in 51.
                            changeState((byte) 51);
                        } else {
                            battleStarter.nextPage();
                        }
                    }
                    GameMain.gameState.clear();
                    break;
                case 60: //技能使用完畢
                    if (abilityMenu.isDone()) {
                        ResourceManager.getInstance().getLayout(76).show();
                        getActiveUnit().gainExp(GameConfig.skillExp);
                        // It looks up the event slot for the next turn number, turnNumber + 1. If
                        // one exists, state 71 takes over and the next unit is not selected.
                        currentEvent = mapData.findSlotFor(units, (short) (turnNumber + 1));
                        if (currentEvent != null) {
                            //有回合事件則開始動畫
                            changeState((byte) 71);
                            break;
                        }
                        selectNextPlayerUnit();
                    }
                    break;
                case 76: //結束戰鬥
                case 80: //逃跑
                    if (GameMain.gameState.isTriggered()) {
                        if (!dialog.hasNextPage()) {
                            // The pending target is cleared before returning to previousState, so
                            // the state being restored does not see a stale target.
                            clearPendingTarget();
                            changeState(previousState);
                        } else {
                            dialog.nextPage();
                        }
                    }
                    GameMain.gameState.clear();
                    break;
                default:
                    break;
            }
            switch (state) {
                case 15: //執行單位指令
                    // The buttons are tried in this order and the first highlight wins. hitRegion
                    // is updated only when no button took the touch and the point lies inside it.
                    if (!attackMenu.updateHighlight(x, y)
                            && !bottomButton.updateHighlight(x, y)
                            && !attackPrompt.updateHighlight(x, y)
                            && !commandButton4.updateHighlight(x, y)
                            && !attackButton.updateHighlight(x, y)
                            && !cancelMenu.updateHighlight(x, y)
                            && hitRegion.contains(x, y)) {
                        hitRegion.updateActive(x, y);
                    }
                    break;
                case 16:
                case 18:
                case 44:
                case 56:
                case 58:
                case 61:
                case 62:
                case 63:
                case 64:
                    // Each of these panels, when highlighted, shows the same layout 16 with
                    // argument 1. The chain stops at the first panel that takes the touch.
                    if (itemPrompt.updateHighlight(x, y)) {
                        ResourceManager.getInstance().getLayout(16).show(1);
                    } else if (helpButton.updateHighlight(x, y)) {
                        ResourceManager.getInstance().getLayout(16).show(1);
                    } else if (statusPanel.updateHighlight(x, y)) {
                        ResourceManager.getInstance().getLayout(16).show(1);
                    } else if (infoPanel.updateHighlight(x, y)) {
                        ResourceManager.getInstance().getLayout(16).show(1);
                    } else if (actionPanel.updateHighlight(x, y)) {
                        ResourceManager.getInstance().getLayout(16).show(1);
                    } else if (topPanel.updateHighlight(x, y)) {
                        ResourceManager.getInstance().getLayout(16).show(1);
                    }
                    break;
                case 17: //鍵盤控制移動
                case 20: //用方向鍵移動中
                    mapCursor.moveTo(x, y);
                    break;
                case 19:
                case 32: //閱讀角色資料
                    if (statusBar1.updateHighlight(x, y)) {
                        ResourceManager.getInstance().getLayout(16).show(1);
                    } else {
                        statusBar2.updateHighlight(x, y);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 角色動作完成歸位
     */
    public void resetToIdle() {
        // Status 7 marks a unit as done for the turn. clearHighlights turns 7 back into 1, and the
        // unit pickers skip units with status 7.
        getActiveUnit().setStatus((byte) 7);
        lastAction = 7;
        selectNextPlayerUnit();
    }

    public void refreshUnits() {
        this.map.computeReach(getActiveUnit(), this.units, reachMode);
    }

    /**
     * This resets every finished unit (status 7) to status 1, whatever its side.
     */
    public void clearHighlights() {
        int s = units.size();
        for (int i = 0; i < s; i++) {
            PlayerCharacter u = units.get(i);
            if (u.getStats().getStatus() == 7) {
                u.setStatus((byte) 1);
            }
        }
    }

    void confirmMove() {
        PlayerCharacter active = actionLog.getLeftUnit();
        PlayerCharacter target = actionLog.getRightUnit();
        // The active unit acts again only when the log allows it and the unit has flag 10.
        // Otherwise the target is marked as acted and the active unit is set to finished.
        if (actionLog.canContinue() && active.hasFlag((byte) 10)) {
            active.setStatus((byte) 2);
            handleUnitSelected(active);
        } else {
            target.setActed(true);
            active.setStatus((byte) 7);
            // When handleTargetSelect returns false, play moves on to the next player unit on the
            // player's turn and to the enemy turn otherwise.
            if (!handleTargetSelect()) {
                if (playerTurn) {
                    selectNextPlayerUnit();
                } else {
                    startEnemyTurn();
                }
            }
        }
    }

    /**
     * 以選取單位治療目標單位, HP 不超過上限。
     */
    public void applyHealing() {
        PlayerCharacter healer = units.get(selectedUnitIndex);
        PlayerCharacter target = units.get(attackIndex);
        // The heal amount is powerRange * healRate / 100 plus the equipment's effect value, using
        // integer division. For example, power range 40 at rate 50 with an effect value of 5 heals
        // 40*50/100+5 = 25.
        short healAmount = (short) (healer.getStats().getPowerRange() * GameConfig.healRate / 100
                + ItemDatabase.getInstance().getEffectValue(healer.getEquipment().getId()));
        highlightLayer.reset();
        animator.reset();
        animator.show(healAmount, healer.getStats().getName());
        // The target position is stored in healTargetPos, which findNextHealTarget compares
        // against.
        healTargetPos[0] = target.getPosition()[0];
        healTargetPos[1] = target.getPosition()[1];
        // The sum is narrowed to short before the clamp, so it only stays correct while hp + heal
        // is at most 32767. The result is capped at maxHp, so a target with 90/100 HP healed by 25
        // ends at 100.
        short currentHp = (short) (target.getStats().getHp() + healAmount);
        short maxHp = target.getStats().getMaxHp();
        short newHp = currentHp > maxHp ? maxHp : currentHp;
        target.getStats().setHp(newHp);
    }

    public void openTrade() {
        try {
            // switchLevel is followed by loadStage on this screen through the resource cache. The
            // TradeScreen.changed flag is read only after that, and a change finishes the active
            // unit.
            Level.switchLevel(new TradeScreen(getActiveUnit(), getTargetUnit()));
            GameMain.resourceCache.setTarget(this);
            loadStage(GameMain.resourceCache);
            if (TradeScreen.changed) {
                resetToIdle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openUnitSelect() {
        try {
            Level.switchLevel(new UnitSelectScreen(this, LevelManager.getInstance().getEntries(), mapData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void withdrawUnits() {
        Vector u = LevelManager.getInstance().getEntries();
        for (int i = 0; i < u.size(); i++) {
            PlayerCharacter pc = (PlayerCharacter) u.elementAt(i);
            // Units with status 9 keep it. All others are set to 14 and removed from the
            // battlefield by id, and in low-memory mode their resources are released too.
            if (pc.getStats().getStatus() != 9) {
                pc.setStatus((byte) 14);
            }
            removeUnitsById(pc.getStats().getId());
            if (Settings.lowMemory) {
                ResourceManager.getInstance().releaseUnit(pc);
            }
        }
        System.gc();
    }

    public void showVersusPanel() {
        versusPanel.setFlags(true, true);
        versusPanel.reset();
        versusPanel.setNames(actionLog.getLeftUnit().getStats().getName(),
                actionLog.getRightUnit().getStats().getName());
        changeState((byte) 47);
    }

    /**
     * 處理開場的事件 (類型 2 與 9 各自加入單位)
     */
    void processEvents() {
        int i = 0;
        // Slot code 0 holds the opening events. Record type 2 goes to spawnUnit and type 9 to
        // spawnUnit2, any other type is skipped, and the slot is consumed afterwards so the events
        // are not applied twice.
        currentEvent = mapData.findSlotByCode(0);
        if (currentEvent != null) {
            int count = currentEvent.getCount();
            for (; i < count; i++) {
                RecordData record = currentEvent.nextRecord();
                byte type = record.getType();
                if (type == 2) {
                    spawnUnit(record);
                } else if (type == 9) {
                    spawnUnit2(record);
                }
            }
            mapData.consumeSlot(currentEvent);
        }
    }

    public boolean isCursorInLeftHalf() {
        // This compares the cursor's screen x, which is the tile x times the tile size minus the
        // camera x offset, against 240. With a tile size of 32, tile 8 and camera offset 32 give
        // 224, which counts as the left half.
        return cursorPos[0] * Settings.tileSize - camera.getOffset().getX() < 240;
    }

    /**
     * The distance is Manhattan distance, counted only from units other than u on the side chosen
     * by b, where true means player. Distances of 256 or more are never picked, and when no unit
     * qualifies the result is 0, not -1.
     */
    public int findNearestUnit(PlayerCharacter u, boolean b) {
        short[] pos1 = u.getPosition();
        int s = units.size();
        int m = 0;
        int ms = 256;
        for (int i = 0; i < s; i++) {
            PlayerCharacter pc = units.get(i);
            if (pc != u && (b && pc.getStats().isPlayer() || !b && !pc.getStats().isPlayer())) {
                short[] pos2 = pc.getPosition();
                int dx = Math.abs(pos1[0] - pos2[0]);
                int t = Math.abs(pos1[1] - pos2[1]) + dx;
                if (t < ms) {
                    m = i;
                    ms = t;
                }
            }
        }
        return m;
    }

    /**
     * 尋找下一個可治療的我方單位 (HP 未滿且在範圍內)
     */
    public int findNextHealTarget(PlayerCharacter pc, boolean fromNearest, boolean forward) {
        int s = units.size();
        // An index at or beyond the list size is reset to -1, so a forward scan starts at 0.
        if (attackIndex >= s) {
            attackIndex = -1;
        }
        // In nearest mode the start is one before the nearest player unit, so a forward step lands
        // on it first. The loop wraps in both directions and visits each index once.
        int pointx = fromNearest ? findNearestUnit(pc, true) - 1 : attackIndex;
        for (int i = 0; i < s; i++) {
            if (forward) {
                if (++pointx == s) {
                    pointx = 0;
                }
            } else if (--pointx == -1) {
                pointx = s - 1;
            }
            PlayerCharacter unit = units.get(pointx);
            if (unit.getStats().isPlayer() && unit.getStats().getHp() != unit.getStats().getMaxHp()) {
                short[] pos = units.get(pointx).getPosition();
                if (pc.isInRange(pos[0], pos[1], true)) {
                    // Both branches of this conditional give pointx, so the first player unit that
                    // is damaged and in range is returned.
                    return healTargetPos[0] == pos[0] && healTargetPos[1] == pos[1]
                            && pointx == attackIndex ? pointx : pointx;
                }
            }
        }
        return -1;
    }

    /**
     * 尋找下一個在攻擊範圍內的對方單位
     */
    public int findNextSelectable(boolean fromNearest, boolean forward) {
        // The search targets the side opposite the active unit. In nearest mode the scan starts
        // just before the nearest opposing unit, and it returns -1 when no opposing unit is in
        // range.
        int s = units.size();
        PlayerCharacter you = getActiveUnit();
        boolean isPlayer = you.getStats().isPlayer();
        if (this.cursorIndex >= s) {
            this.cursorIndex = -1;
        }
        int pointx = this.cursorIndex;
        int targetx;
        if (fromNearest) {
            pointx = (targetx = findNearestUnit(you, !isPlayer)) - 1;
        } else {
            targetx = pointx;
        }
        for (int i = 0; i < s; i++) {
            if (forward) {
                if (++pointx == s) {
                    pointx = 0;
                }
            } else if (--pointx == -1) {
                pointx = s - 1;
            }
            PlayerCharacter unit = units.get(pointx);
            if (!isPlayer && unit.getStats().isPlayer() || isPlayer && !unit.getStats().isPlayer()) {
                short[] pos = unit.getPosition();
                if (you.isInRange(pos[0], pos[1], false)) {
                    // Both branches of this conditional give pointx.
                    return attackTargetPos[0] == pos[0] && attackTargetPos[1] == pos[1]
                            && targetx == pointx ? pointx : pointx;
                }
            }
        }
        return -1;
    }

    public PlayerCharacter findUnitByIndex(short id) {
        Vector groups = mapData.getGroups();
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            UnitGroup group = (UnitGroup) groups.elementAt(i);
            Vector data = group.getMembers();
            short first = group.getFirstId();
            // Each unit takes two entries in the member list, so ids run from firstId up to
            // firstId + size/2, exclusive. For example, firstId 10 with 6 members covers ids 10 to
            // 12. The end value is cast to byte.
            byte end = (byte) (data.size() / 2 + first);
            if (id >= group.getFirstId() && id < end) {
                return createUnitFromData(group, id - group.getFirstId());
            }
        }
        return null;
    }

    public PlayerCharacter findUnitAtPosition(short x, short y) {
        int index = findUnitIndex(x, y);
        return index != -1 ? units.get(index) : null;
    }

    public void loadMap() {
        if (debug) {
            System.out.println("\u8a2d\u5b9a\u5730\u5716\u8207\u95dc\u5361\u7269\u4ef6...");
        }
        mapData = StageManager.getInstance().getMap();
        map = StageManager.getInstance().getTerrain();
        spawnTriggerUnits(turnNumber);
    }

    /**
     * 釋放關卡所用的資源。
     */
    public void unloadResources(byte level) {
        // The unit list and stage are cleared first. Player entries not in status 8 or 9 are set
        // to 14, and in low-memory mode their animators are dropped.
        units.clear();
        StageManager.getInstance().unload();
        Vector u = LevelManager.getInstance().getEntries();
        for (int i = 0; i < u.size(); i++) {
            PlayerCharacter a = (PlayerCharacter) u.elementAt(i);
            byte t = a.getStats().getStatus();
            if (t != 9 && t != 8) {
                a.setStatus((byte) 14);
            }
            if (Settings.lowMemory) {
                a.setAnimator((Animator) null);
            }
        }
        if (Settings.lowMemory) {
            System.gc();
            ResourceManager.getInstance().reset();
            ResourceManager.getInstance().releasePack(ItemCodes.commonPack);
            ResourceManager.getInstance().unloadPreloaded();
            if (debug) {
                System.out.println("\u91cb\u653e\u95dc\u5361\u8cc7\u6e90...");
            }
            // The stage pack index is level - 1, so level must be at least 1.
            ResourceManager.getInstance().releasePack(ItemCodes.stagePacks[level - 1]);
            ResourceManager.getInstance().unloadPreloaded();
        }
    }

    @Override
    public void onShowPress(int x, int y) {
        System.out.println("onShowPress");
    }

    public void placeUnits(LoadingScreen loadScreen) {
        boolean[] data = LevelManager.getInstance().getFlags();
        short[][] pos = mapData.getStartPositions();
        int count = data.length;
        int selected = 0;
        for (int i = 0; i < count; i++) {
            if (data[i]) {
                // selectedIndex2 keeps the slot number of the last unit placed.
                selectedIndex2 = selected;
                PlayerCharacter pc = (PlayerCharacter) LevelManager.getInstance().getEntries().elementAt(i);
                if (Settings.lowMemory) {
                    byte ut = pc.getStats().getUnitType();
                    boolean bossState = pc.getStats().isBoss();
                    short bitmapPackId = ItemCodes.getBitmapPack(ut, true, bossState);
                    int skinPackId = ItemCodes.getSkinPack(ut, bossState);
                    int animPackId = ItemCodes.getAnimPack(ut, bossState);
                    try {
                        ResourceManager.getInstance().loadBitmap(bitmapPackId, loadScreen);
                        ResourceManager.getInstance().loadSkin(skinPackId, loadScreen);
                        ResourceManager.getInstance().loadAnim(animPackId, loadScreen);
                    } catch (Exception ex) {
                    }
                    //等待圖檔載入完成
                    while (ResourceManager.getInstance().getBitmap(bitmapPackId) == null) {
                        Thread.yield();
                    }
                }
                ResourceManager.getInstance().applyObjectTable(pc, pc.getStats().isBoss());
                pc.setCellSize(Settings.tileSize, Settings.tileSize);
                pc.setStatus((byte) 1);
                // The n-th flagged entry is placed at the n-th start position, so there must be at
                // least as many start positions as flagged entries.
                moveUnitNear(pc, pos[selected][0], pos[selected][1], true);
                addUnit(pc);
                selected++;
            }
        }
        // The first unit in status 1 becomes both the current and the previous selection, and the
        // cursor starts on it in mode 3.
        int pointx = findUnitByStatus(1);
        short[] loc = units.get(pointx).getPosition();
        beginSelection(loc[0], loc[1], (byte) 3);
        selectedUnitIndex = pointx;
        lastIndex = pointx;
    }

    /**
     * 依事件資料加入新角色
     */
    void spawnUnit2(RecordData t) {
        PlayerCharacter pc = createUnit(t.getUnitId(), true);
        // Units spawned from type-9 records are marked as boss. Items and extra experience are
        // applied before the grid and pixel positions are set, and the pixel position is the tile
        // position times the tile size.
        pc.setBoss(true);
        short[] b = t.getItemIds();
        for (int m = 0; m < b.length; m++) {
            pc.addItem(new CharacterState(b[m]));
        }
        ItemDatabase.getExpTable().addExp(pc, t.getExtraExp());
        short[] d = t.getPosition();
        pc.setGridPos(d[0], d[1]);
        pc.setPixelPos((short) (d[0] * Settings.tileSize),
                (short) (d[1] * Settings.tileSize));
        addUnit(pc);
    }

    /**
     * 取得道具: 背包有空間時開啟交易畫面, 否則直接加入
     */
    public void receiveItems(PlayerCharacter active, CharacterState[] item) {
        try {
            // When hasRoom is true the trade screen opens, and afterwards every non-null item is
            // also added to the shared bag. Otherwise all items go straight to the unit. In both
            // cases confirmMove follows.
            if (TradeScreen.hasRoom(active, item)) {
                TradeScreen screen = new TradeScreen(active, item);
                screen.setReturnLevel(Level.currentLevel);
                Level.switchLevel(screen);
                GameMain.resourceCache.setTarget(this);
                loadStage(GameMain.resourceCache);
                for (int i = 0; i < item.length; i++) {
                    if (item[i] != null) {
                        LevelManager.getInstance().getBag().add(item[i]);
                    }
                }
            } else {
                TradeScreen.addAll(active, item);
            }
            confirmMove();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasSpecialItem(PlayerCharacter t) {
        CharacterState[] items = t.getItems();
        for (int i = 0; i < t.getItemCount(); i++) {
            short id = items[i].getId();
            // This checks for an item of type 6 that is not equipped. The loop goes up to
            // getItemCount, not to the array length.
            if (ItemDatabase.getInstance().getItemType(id) == 6 && !items[i].isEquipped()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 回傳指定道具欄位的道具對該角色是否已無效果 (能力值已達上限)
     *
     * @param pc     檢測的角色
     * @param itemId 道具位置
     * @return
     */
    public boolean isStatusMaxed(PlayerCharacter pc, short itemId) {
        // itemId is used as an inventory slot and is resolved to the item's id. Types 7 to 16 are
        // compared against their own caps, where type 7 means HP is already full, type 8 means max
        // HP is at the short limit and type 15 means energy is at 127. Any other type is never
        // reported as maxed.
        short type = pc.getItem(itemId).getId();
        switch (ItemDatabase.getInstance().getItemType(type)) {
            case 7:
                if (pc.getStats().getHp() == pc.getStats().getMaxHp()) {
                    return true;
                }
                break;
            case 8:
                if (pc.getStats().getMaxHp() >= 32767) {
                    return true;
                }
                break;
            case 9:
                if (pc.getStats().getPower() >= GameConfig.statCap) {
                    return true;
                }
                break;
            case 10:
                if (pc.getStats().getPowerRange() >= GameConfig.statCap) {
                    return true;
                }
                break;
            case 11:
                if (pc.getStats().getSkill() >= GameConfig.statCap) {
                    return true;
                }
                break;
            case 12:
                if (pc.getStats().getDefense() >= GameConfig.statCap) {
                    return true;
                }
                break;
            case 13:
                if (pc.getStats().getEvasion() >= GameConfig.statCap) {
                    return true;
                }
                break;
            case 14:
                if (pc.getStats().getLuck() >= GameConfig.statCap) {
                    return true;
                }
                break;
            case 15:
                if (pc.getStats().getEnergy() >= 127) {
                    return true;
                }
                break;
            case 16:
                if (pc.getStats().getEnergyRange() >= GameConfig.statCap) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 應用技能光環於範圍內的我方或敵方之單位
     *
     * @param areaMode true=player,false=enemy
     * @return
     */
    public boolean applyAuraEffects(boolean areaMode) {
        int s = units.size();
        boolean result = false;
        for (int i = 0; i < s; i++) {
            PlayerCharacter pcAct = units.get(i);
            // Only units on the side chosen by areaMode are processed. Flag 11 adds the unit's own
            // powerRange * regenRate / 100 to its bonus, and each of the four orthogonal
            // neighbours that findNeighbor reports adds that neighbour's share as well.
            if (areaMode && pcAct.getStats().isPlayer() || !areaMode && !pcAct.getStats().isPlayer()) {
                if (pcAct.hasFlag((byte) 11)) {
                    pcAct.setBonusActive(true);
                    // The bonus is stored as a byte, so totals above 127 wrap around.
                    pcAct.setBonus((byte) (pcAct.getStats().getPowerRange()
                            * GameConfig.regenRate / 100 + pcAct.getBonus()));
                    result = true;
                }
                //上下左右相鄰的單位
                for (int d = 0; d < 4; d++) {
                    int ret;
                    switch (d) {
                        case 0:
                            ret = findNeighbor(pcAct, 1, 0);
                            break;
                        case 1:
                            ret = findNeighbor(pcAct, -1, 0);
                            break;
                        case 2:
                            ret = findNeighbor(pcAct, 0, 1);
                            break;
                        case 3:
                            ret = findNeighbor(pcAct, 0, -1);
                            break;
                        default:
                            ret = 0;
                            break;
                    }
                    if (ret != -1) {
                        pcAct.setBonusActive(true);
                        pcAct.setBonus((byte) (getUnit(ret).getStats().getPowerRange()
                                * GameConfig.regenRate / 100 + pcAct.getBonus()));
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    @Override
    protected void onRelease(int pressX, int pressY) {
        // These parameters hide the pressX and pressY fields, so this.pressX and this.pressY are
        // needed to store the release point.
        this.pressX = pressX;
        this.pressY = pressY;
        scrolled = true;
    }

    /**
     * 回傳指定角色在配列中的編號
     *
     * @param c PlayerCharacter
     * @return
     */
    public int indexOfUnit(PlayerCharacter c) {
        int s = units.size();
        for (int i = 0; i < s; i++) {
            if (c == units.get(i)) {
                return i;
            }
        }
        return -1;
    }

    public int findUnitPosIndex(short x, short y) {
        int s = units.size();
        for (int i = 0; i < s; i++) {
            short[] loc = units.get(i).getPosition();
            if (loc[0] == x && loc[1] == y) {
                // The previous selection is saved before it is overwritten, on a hit and on a miss
                // alike. A miss sets the selection to -1.
                lastIndex = selectedUnitIndex;
                selectedUnitIndex = i;
                return i;
            }
        }
        lastIndex = selectedUnitIndex;
        selectedUnitIndex = -1;
        return -1;
    }

    public void resetState() {
        cameraLocked = false;
        selectedUnitIndex = -1;
        lastIndex = -1;
        cursorIndex = -1;
        attackIndex = -1;
        cursorMode = -1;
        lastCursorIndex = -1;
        selectedIndex2 = -1;
        playerTurn = true;
        turnNumber = 0;
        // The stored positions are reset to (0,0). Note that (0,0) is also a real tile, so a match
        // in the target search can still hit it.
        attackTargetPos[0] = 0;
        attackTargetPos[1] = 0;
        healTargetPos[0] = 0;
        healTargetPos[1] = 0;
        counterPos[0] = 0;
        counterPos[1] = 0;
        cursorPos[0] = 0;
        cursorPos[1] = 0;
        //默認都在左上角
        camera.getOffset().setX((short) 0);
        camera.getOffset().setY((short) 0);
    }

    public void release(byte l) {
        // The units list is disposed before the reference is dropped. The screen cannot be used
        // after release.
        units.dispose();
        units = null;
        camera = null;
        actionLog = null;
        attackTargetPos = null;
        cursorPos = null;
        units = null;
        battleStarter = null;
        dialogTarget = null;
        dialogTarget = null;
        systemPanel = null;
        skillPanel = null;
        mapPanel = null;
        turnPanel = null;
        mapCursor = null;
        cameraTarget = null;
        unitPanel = null;
        commandPanel = null;
        itemPanel = null;
        camera = null;
        choiceMenu = null;
        actionQueue = null;
        attackEffect = null;
        fadeLayer = null;
        animator = null;
        battleState = null;
        fadeTimer = null;
        abilityMenu = null;
        versusPanel = null;
        iconLayer = null;
        highlightLayer = null;
        confirmMenu = null;
        triggerEvent = null;
        currentEvent2 = null;
        currentEvent = null;
        attackerInfo = null;
    }

    protected void setPaused(boolean t) {
        paused = t;
    }

    /**
     * 在敵方單位中尋找指定編號的觸發事件, 找到時記錄該單位與事件.
     *
     * @param loc 事件編號
     * @return
     */
    public boolean findEnemyTrigger(int loc) {
        for (int i = 0; i < units.size(); i++) {
            PlayerCharacter pc = units.get(i);
            if (!pc.getStats().isPlayer()) {
                TriggerEvent e = pc.getTrigger(loc);
                if (e != null) {
                    // The first enemy that has an event under loc is recorded. On failure only
                    // selectedUnit is cleared and triggerEvent keeps its old value.
                    this.selectedUnit = pc;
                    this.triggerEvent = e;
                    return true;
                }
            }
        }
        this.selectedUnit = null;
        return false;
    }

    @Override
    public boolean onSingleTapUp(int x, int y) {
        System.out.println("onSingleTapUp");
        pressActive = false;
        moveActive = false;
        return true;
    }

    public boolean selectNextUnit(boolean targetParty, boolean dir) {
        int s = units.size();
        // An out-of-range index is normalised for the scan direction: -1 going forward and s going
        // backward, so the first step lands on the end of the list.
        if (dir) {
            if (this.selectedUnitIndex >= s) {
                this.selectedUnitIndex = -1;
            }
        } else if (this.selectedUnitIndex < 0) {
            this.selectedUnitIndex = s;
        }
        int p = this.selectedUnitIndex;
        int c = 0;
        while (c < s) {
            if (dir) {
                if (++p == s) {
                    p = 0;
                }
            } else if (--p == -1) {
                p = s - 1;
            }
            PlayerCharacter pc = units.get(p);
            // Units of the wrong side, finished units (7) and units with status 9 are skipped. The
            // first match moves the cursor in mode 2 and becomes the selection.
            if ((!targetParty || !pc.getStats().isPlayer()) && (targetParty || pc.getStats().isPlayer())
                    || pc.getStats().getStatus() == 7
                    || pc.getStats().getStatus() == 9) {
                c++;
                continue;
            }
            short[] pos = pc.getPosition();
            beginSelection(pos[0], pos[1], (byte) 2);
            lastIndex = this.selectedUnitIndex;
            this.selectedUnitIndex = p;
            return true;
        }
        return false;
    }

    @Override
    protected void onDrag(int x, int y) {
    }

    public int findNextUnit(boolean playerTeam, boolean forward) {
        int s = units.size();
        if (forward) {
            if (this.selectedUnitIndex >= s) {
                this.selectedUnitIndex = -1;
            }
        } else if (this.selectedUnitIndex < 0) {
            this.selectedUnitIndex = s;
        }
        int p = this.selectedUnitIndex;
        for (int i = 0; i < s; i++) {
            if (forward) {
                if (++p == s) {
                    p = 0;
                }
            } else if (--p == -1) {
                p = s - 1;
            }
            PlayerCharacter pc = units.get(p);
            // This is the same scan as selectNextUnit, except that it only returns the index and
            // does not change the selection or the cursor.
            if ((playerTeam && pc.getStats().isPlayer() || !playerTeam && !pc.getStats().isPlayer())
                    && pc.getStats().getStatus() != 7
                    && pc.getStats().getStatus() != 9) {
                return p;
            }
        }
        return -1;
    }

    public PlayerCharacter getUnit(int id) {
        return units.get(id);
    }
}
