/*
 * Runs a tile-map tactics battle as a Level: a byte state machine in state, with the state it left
 * kept in gameMode, is stepped once per frame by updateFrame inside the loop of nextLevel, drawn
 * by paint through the camera sprite, and pushed forward by touch callbacks. Units sit in one
 * CharacterList and are referred to by indexes (selectedUnitIndex, cursorIndex for attack targets,
 * attackIndex for heal and exchange targets, lastIndex), while four two-short tile positions drive
 * the cursor brackets and the camera glides that beginSelection starts and updateCamera finishes.
 * Battles go through actionLog, attackEffect and introScreen, and map scripts through mapData
 * slots and unit trigger events, read one record per frame. Callbacks often only raise flags
 * (scrolled, pendingMove, pendingAttack, pendingEnd, skipRequested) that the loop handles on its
 * next pass.
 */
package com.quadalio.SwordRequiem;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import app.gfx.CanvasPainter;
import app.gfx.GameImage;
import app.gfx.Level;
import app.gfx.LoadingScreen;
import app.gfx.MidiPlayer;
import app.gfx.PointerListener;
import app.gfx.SpriteFrames;
import java.io.IOException;
import java.util.Vector;
import render.Animator;
import render.Drawing;
import render.Offset;
import render.Sprite;
import render.SpritePainter;

/**
 * Almost every change of state goes through handleKey, which also records the state being left in
 * gameMode; finishMove writes state directly, so that one change leaves gameMode untouched. States
 * 118 to 127 draw debug screens.
 */
public class BattleScreen extends Level implements PointerListener,
		SpritePainter {

	/**
	 * Debug command list built in nextLevel and drawn in states 120 to 127; it and the inputs
	 * below are static, so they outlive this screen.
	 */
	public static MenuPanel debugMenu;
	public static InfoLabel debugUnitIdInput;
	public static InfoLabel debugSkillIdInput;
	public static InfoLabel debugLevelInput;
	public static InfoLabel debugItemIdInput;
	public static InfoLabel debugAiInput;
	/**
	 * When true, paint adds diagnostic text: reach-grid values, cursor coordinates, free memory,
	 * resource counts and the turn number.
	 */
	public static boolean initialized = false;
	/**
	 * While true and the stage has pieces, paint draws StageManager's pieces beneath the units.
	 */
	public static boolean showingHint = true;
	/**
	 * Gates console logging in the map, dialogue and resource paths.
	 */
	public static boolean debug = false;
	LabelButton resumeButton;
	LabelButton statusButton;
	LabelButton saveButton;
	LabelButton loadButton;
	LabelButton quitButton;
	LabelButton moreGamesButton;
	ItemListMenu2 battleMap;
	/**
	 * List entry picked by the last tap in state 17; a second tap on the same entry acts on the
	 * item.
	 */
	int selectedIndex;
	/**
	 * Map event slot being played; processPendingEvent reads its records one per frame and clears
	 * it once nextRecord returns null.
	 */
	TriggerCondition currentEvent;
	/**
	 * Record most recently read from currentEvent; its getType decides which branch of
	 * processPendingEvent runs.
	 */
	RecordData attackerInfo;
	/**
	 * Unit owning triggerEvent; set by hasLevelEvent, hasTurnEvent and state 48, and cleared once
	 * the event is spent.
	 */
	Unit selectedUnit;
	TriggerEvent triggerEvent;
	/**
	 * Record most recently read from triggerEvent in states 72 to 75.
	 */
	RecordData currentEvent2;
	/**
	 * State to return to after a dialogue or reward popup. handleKey records it only for 66, 68
	 * and 71 to 75, so popups opened while an event runs come back to that event.
	 */
	byte nextState;
	byte resumeState;
	/**
	 * Set by a long press; while true the cursor marker is drawn, handleMapTouch claims nothing,
	 * and state 52 refreshes dialogue panels. onHover and the end of onTouch clear it.
	 */
	boolean getCursorPos;
	/**
	 * Makes sure the hint sound of a long press plays once per press.
	 */
	boolean getTerrainCost;
	/**
	 * Set when a drag starts without panning, so the release that ends the drag is swallowed by
	 * onTouch instead of acting as a tap.
	 */
	boolean cameraLocked;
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
	HitButton leftArrowArea;
	HitButton rightArrowArea;
	/**
	 * Toggles the two weapon-arrow frames on every paint of states 19 and 32; the enemy banner
	 * sets it to -1.
	 */
	int animFrame;
	/**
	 * Looping animation drawn on the cursor tile during a long press when hints are on.
	 */
	SpriteDrawer pathMarker;
	LabelButton statusBar1;
	LabelButton statusBar2;
	/**
	 * Shows the skill detail box in states 19 and 32 until the next tap.
	 */
	boolean showSkillPanel;
	/**
	 * Last press or release point. onRelease stores it for the main loop's onTouch call, and
	 * onDrag moves it while panning.
	 */
	int pressX;
	int pressY;
	/**
	 * Raised by onRelease; the main loop clears it and calls onTouch once, before updateFrame.
	 */
	boolean scrolled;
	private boolean paused;
	/**
	 * Stage map data: event slots, spawn groups, start tiles (getTableC) and the end checks used
	 * by handleTargetSelect.
	 */
	private SkillRule mapData;
	/**
	 * Position, among the flagged entries, of the unit placeUnits is placing; resetState sets it
	 * to -1.
	 */
	private int selectedIndex2;
	/**
	 * Index of the unit picked in state 1, read in state 2 to move or swap it; clearSelection sets
	 * -1.
	 */
	private int lastCursorIndex;
	/**
	 * Index of the unit chosen as attack target in state 27, or -1.
	 */
	private int cursorIndex;
	/**
	 * Index of the heal, exchange or support target, or -1; getAttackTarget and getSupportUnit
	 * both read it.
	 */
	private int attackIndex;
	/**
	 * Next step of map.getPath() for the walking unit; 0 starts a walk, and it equals the path
	 * length when the walk is over. It is also passed to setClassType and computeReach.
	 */
	private byte moveState;
	/**
	 * Raised in state 57 on a second tap; the next frame opens the trade screen with the exchange
	 * partner.
	 */
	boolean pendingMove;
	/**
	 * Raised by the status button; the next frame opens CharacterMenu for the selected unit.
	 */
	boolean pendingAttack;
	/**
	 * Set by a tap once a reward popup (41, 77, 79) has finished, letting updateFrame hand out the
	 * items.
	 */
	boolean actionConfirmed;
	HitRegion hitRegion;
	int lastSkillIdx;
	/**
	 * Raised from the deployment screen; the next frame clears dead entries and opens the shop.
	 */
	boolean pendingEnd;
	/**
	 * Raised by the cancel button in state 3; the next frame restarts through startLevel(false).
	 */
	boolean skipRequested;
	/**
	 * Whether the quit confirmation box is open over the pause menu (state 15).
	 */
	boolean quitConfirmShown;
	HitRegion turnButtonArea;
	HitRegion prevArea;
	HitRegion nextArea;
	/**
	 * When true, the item effect text box is open in states 17, 19 and 32, and the next tap closes
	 * it.
	 */
	boolean battleOver;
	/**
	 * Index of the unit whose card was last drawn; -1 when the tile under the cursor is empty.
	 */
	private int frameIndex;
	private MenuPanel cameraTarget;
	private MenuPanel commandPanel;
	private MenuPanel unitPanel;
	private MenuPanel itemPanel;
	private MenuPanel dialogTarget;
	private MenuPanel skillPanel;
	private MenuPanel systemPanel;
	private MenuPanel mapPanel;
	private MenuPanel waitMenu;
	/**
	 * Last menu or map-browsing state entered, kept by handleKey for getLastMode.
	 */
	private byte lastMode;
	private MenuPanel turnPanel;
	private ItemSlotPanel battleStarter;
	private DialogBox dialog;
	/**
	 * True during the player's phase; endPlayerTurn clears it and endTurn sets it.
	 */
	private boolean playerTurn;
	/**
	 * Zero-based turn counter; displays and event lookups use turnNumber + 1.
	 */
	private short turnNumber;
	/**
	 * Phase 0 to 6 of the enemy unit search in state 9; going past 6 ends the enemy phase.
	 */
	private byte searchPhase;
	/**
	 * Frames spent in state 55; at 5 the AI of the selected enemy runs (state 54).
	 */
	private int animationTicks;
	/**
	 * Set by event records of type 10; while true paint covers the field in black.
	 */
	private boolean blackout;
	public Terrain map;
	public BattleState actionLog;
	/**
	 * The state handleKey left most recently, used to return after camera glides (53) and after
	 * the save, load and option screens (83 to 85).
	 */
	public byte gameMode;
	/**
	 * Current state, written by handleKey; updateFrame, paint and every touch handler switch on
	 * it.
	 */
	public byte state;
	/**
	 * Index of the acting or inspected unit, or -1; findUnitPosIndex, selectNextUnit and the enemy
	 * search overwrite it.
	 */
	public int selectedUnitIndex;
	/**
	 * Previous value of selectedUnitIndex or of a target index, saved when a selection moves on.
	 */
	public int lastIndex;
	DualSlotRenderer introScreen;
	DualSlotRenderer battleView;
	/**
	 * Frames run so far; paces the cursor bracket pulse.
	 */
	int frameCount;
	AttackEffectRenderer attackEffect;
	ParticleEffect cursorLayer;
	/**
	 * Viewport sprite over the 480 by 320 field. Its offset is the map scroll in pixels, and it
	 * calls back into paint because this class is its SpritePainter.
	 */
	private Sprite camera = new Sprite();
	/**
	 * Every unit on the map, in add order; getSorted gives the order used for drawing, which
	 * resort rebuilds after moves.
	 */
	private CharacterList units = new CharacterList((byte) 100);
	/**
	 * Map cursor tile, x then y, in tiles.
	 */
	private short[] cursorPos = new short[2];
	/**
	 * Tile of the attack target while state 27 picks one.
	 */
	private short[] attackPos = new short[2];
	/**
	 * Tile of the heal target in states 28 and 59.
	 */
	private short[] cursorCoordsB = new short[2];
	/**
	 * Tile of the exchange partner in state 57.
	 */
	private short[] counterPos = new short[2];
	/**
	 * Banner played in state 45, between the end of the player phase and the enemy search.
	 */
	LevelFlash leftTab = new LevelFlash(LevelFlash.KIND_ENEMY);
	/**
	 * Banner played in states 0 and 46; endTurn sets its level to the new turn number.
	 */
	LevelFlash attackTimer = new LevelFlash(LevelFlash.KIND_PLAYER);
	VersusPanel versusPanel = new VersusPanel();
	LevelGauge abilityMenu = new LevelGauge();
	/**
	 * Timer for the fade of state 34 and the short wait of state 40.
	 */
	StatusEffect fadeTimer = new StatusEffect((byte) 10);
	MessageBox fadeLayer = new MessageBox();
	FadingMessage animator = new FadingMessage();
	ImageOverlay confirmMenu = new ImageOverlay();
	InfoPanel iconLayer = new InfoPanel();
	PlayerStatusPanel actionQueue = new PlayerStatusPanel();
	ScorePanel choiceMenu = new ScorePanel();
	/**
	 * Timer for the weapon-break and no-weapon notices of states 35 to 37.
	 */
	StatusEffect cameraTimer = new StatusEffect((byte) 20);
	/**
	 * Timer for the item effect and refusal popups of states 23 and 24.
	 */
	StatusEffect attackRange = new StatusEffect((byte) 10);
	/**
	 * How updateCamera moves positions in state 53: 1 returns to the previous state, 2 and 3 glide
	 * the cursor, 4 jumps it, and 5, 6 and 8 glide attackPos, cursorCoordsB and counterPos.
	 */
	private byte selectMode = 1;
	/**
	 * Tile saved by saveCursorPos so clearMoveCost can put the unit back.
	 */
	private short[] lastMovedTile = new short[2];
	/**
	 * Destination of a camera glide; setCursorPos writes it together with cursorPos so no glide is
	 * left pending.
	 */
	private short[] lastCursorPos = new short[2];
	/**
	 * Single AI object handed to every unit that createUnitFromData, loadUnits and applyUnitConfig
	 * set up.
	 */
	private BattleAi ability = new BattleAi();
	private SparkEffect highlightLayer = new SparkEffect();
	/**
	 * Pixels a walking sprite advances per frame; once it equals the tile size each frame moves a
	 * whole tile.
	 */
	byte stepSize = 0;
	/**
	 * Swipe strip of unit cards at (160, 70) used to step between units in map states.
	 */
	CharacterSlot commandWheel = new CharacterSlot(160, 70);
	HitRegion leftScrollBox = new HitRegion();
	HitRegion rightScrollBox;
	SpriteGroup portrait;
	MenuList itemSelector;
	StatusPanelRenderer statusRenderer;
	HitButton skillMenu;
	private TaggedTextBox noticeBox;
	TaggedTextBox popupBox;
	HitRegion leftSlot0;
	HitRegion leftSlot1;
	HitRegion leftSlot2;
	HitRegion leftSlot3;
	HitRegion rightSlot0;
	HitRegion rightSlot1;
	HitRegion rightSlot2;
	HitRegion rightSlot3;
	/**
	 * Skill slot whose detail is shown: 1 to 4 are the attacker's codes, 5 to 8 the defender's, -1
	 * none.
	 */
	byte selectedSkillIdx;
	/**
	 * Finger position tracked by onDrag for menu highlights; -1 means no drag is under way, and
	 * onTouch resets it.
	 */
	int touchX;
	int touchY;
	/**
	 * Terrain value read by handleKey(14) and by handleUnitSelected, which hands it to the AI's
	 * findBestTile.
	 */
	private byte cursorMode;
	ImageButton leftArrow;
	ImageButton rightArrow;
	/**
	 * Side of the chosen exchange partner: 0 left, 1 right, 2 above, 3 below.
	 */
	private int exchangeDirection;
	ImageButton menuCloseButton;
	ImageButton useItemButton;
	ImageButton statusView;
	ImageButton infoPanelRight;
	HitRegion confirmRect;
	private TaggedTextBox popupWindow;
	ImageButton equipSlot1;
	ImageButton equipSlot2;
	ImageButton equipSlot3;
	ImageButton equipSlot4;
	ImageButton equipSlot5;
	ImageButton equipSlot6;
	ImageButton equipSlot7;
	ImageButton equipSlot8;
	/**
	 * When true the main loop waits 200 per frame instead of frameDelay.
	 */
	public static boolean slowMode
 = false;
	private int frameDelay;
	/**
	 * How nextLevel starts: 0 and 1 run startLevel(true); any other value is turned into 0 and
	 * only refreshes the mode.
	 */
	public byte launchMode;
	/**
	 * What processPendingEvent does once the current slot runs dry: 65 next chapter, 67 the
	 * animation that leads to the main menu, and 5, 7 and 8 player-phase resumes.
	 */
	byte commandCode;
	boolean panning;
	public byte phase;
	/**
	 * Neighbour direction last chosen in state 57 (0 right, 1 left, 2 below, 3 above); the next
	 * search starts after it.
	 */
	private int cycleIndex;
	/**
	 * Named states that handleMapTouch and handleTargetSelect compare against.
	 */
	public static final byte STATE_CONFIRM_ATTACK = 27;
	public static final byte STATE_CONFIRM_ATTACK_DONE = 28;
	public static final byte STATE_SKILL_NODE_INFO = 57;
	public static final byte STATE_MENU_SELECT = 65;
	public static final byte STATE_CHAPTER_END = 81;
	ImageButton infoPanelLeft;

	/**
	 * Lays out the hit regions that exist before nextLevel runs. The eight 30-pixel slots on the
	 * bottom row sit 40 pixels apart, four from x + 20 and four from x + 310, matching where
	 * states 19 and 32 draw the attacker's and defender's skill icons.
	 */
	public BattleScreen() {
		leftScrollBox.width = 30;
		leftScrollBox.height = 30;
		leftScrollBox.top = ShapeRenderer.offsetY + 10 + 30;
		rightScrollBox = new HitRegion();
		rightScrollBox.width = 30;
		rightScrollBox.height = 30;
		rightScrollBox.top = ShapeRenderer.offsetY + 10 + 30;
		portrait = new SpriteGroup();
		itemSelector = new MenuList();
		statusRenderer = new StatusPanelRenderer();
		skillMenu = new HitButton();
		// noticeBox and popupWindow are one object, so text set through popupWindow is what
		// noticeBox.draw shows.
		noticeBox = popupWindow = new TaggedTextBox(null, Strings.quitConfirmText, 0,
				ShapeRenderer.centerOffsetX + 110 + 5,
				ShapeRenderer.offsetY + 110, 250, 90);
		noticeBox.setAlignment(2);
		noticeBox.start();
		popupBox = new TaggedTextBox();
		popupBox.start();
		confirmRect = new HitRegion();

		// bottom row of slot regions, four on the left and four on the right
		leftSlot0 = equipSlot1 = new ImageButton();
		leftSlot0.left = ShapeRenderer.centerOffsetX + 20;
		leftSlot0.top = ShapeRenderer.offsetY + 230;
		leftSlot0.width = 30;
		leftSlot0.height = 30;
		leftSlot1 = equipSlot2 = new ImageButton();
		leftSlot1.left = ShapeRenderer.centerOffsetX + 60;
		leftSlot1.top = ShapeRenderer.offsetY + 230;
		leftSlot1.width = 30;
		leftSlot1.height = 30;
		leftSlot2 = equipSlot3 = new ImageButton();
		leftSlot2.left = ShapeRenderer.centerOffsetX + 100;
		leftSlot2.top = ShapeRenderer.offsetY + 230;
		leftSlot2.width = 30;
		leftSlot2.height = 30;
		leftSlot3 = equipSlot4 = new ImageButton();
		leftSlot3.left = ShapeRenderer.centerOffsetX + 140;
		leftSlot3.top = ShapeRenderer.offsetY + 230;
		leftSlot3.width = 30;
		leftSlot3.height = 30;
		rightSlot0 = equipSlot5 = new ImageButton();
		rightSlot0.left = ShapeRenderer.centerOffsetX + 310;
		rightSlot0.top = ShapeRenderer.offsetY + 230;
		rightSlot0.width = 30;
		rightSlot0.height = 30;
		rightSlot1 = equipSlot6 = new ImageButton();
		rightSlot1.left = ShapeRenderer.centerOffsetX + 350;
		rightSlot1.top = ShapeRenderer.offsetY + 230;
		rightSlot1.width = 30;
		rightSlot1.height = 30;
		rightSlot2 = equipSlot7 = new ImageButton();
		rightSlot2.left = ShapeRenderer.centerOffsetX + 390;
		rightSlot2.top = ShapeRenderer.offsetY + 230;
		rightSlot2.width = 30;
		rightSlot2.height = 30;
		rightSlot3 = equipSlot8 = new ImageButton();
		rightSlot3.left = ShapeRenderer.centerOffsetX + 430;
		rightSlot3.top = ShapeRenderer.offsetY + 230;
		rightSlot3.width = 30;
		rightSlot3.height = 30;
		// -1 marks no skill slot chosen and no drag in progress.
		selectedSkillIdx = -1;
		touchX = -1;
		touchY = -1;
	}

	/**
	 * Starts a fresh chapter: sets the session mode, empties the session entries and refills them
	 * from the given specs. launchMode 1 makes nextLevel open SlgStage through startLevel(true).
	 */
	public BattleScreen(byte mode, Vector unitData) {
		this();
		GameSession.getInstance().setMode(mode);
		GameSession.getInstance().getEntries().removeAllElements();
		// In mode 1 the entries are left empty and unitData is not read.
		if (mode != 1) {
			for (int i = 0; i < unitData.size(); i++) {
				GameSession.getInstance().addEntry(
						UnitSpec.createUnit((UnitSpec) unitData
								.elementAt(i)));
			}
		}
		this.launchMode = 1;
	}

	/**
	 * Returns the index of the unit at the given offset from unit when it is on the same side
	 * (same visible flag) and has skill code 11, else -1. applyAuraEffects calls it for the four
	 * neighbours.
	 */
	private int findTileNear(Unit unit, int dx, int dy) {
		short[] pos = unit.getPosition();
		int index = findUnitIndex((short) (pos[0] + dx),
				(short) (pos[1] + dy));
		if (index != -1
				&& isSameSideAs(unit, index)
				&& getUnit(index).hasSkillCode((byte) 11)) {
			return index;
		}
		return -1;
	}

	/**
	 * Shades the tiles of map.getReachGrid(). Entry idx stands for column idx % mapWidth and row
	 * idx / mapWidth, shifted by the grid origin; width 10, origin (2, 3) and idx 23 give column
	 * 5, row 5. Negative entries are skipped; kind 1 also skips 100 and draws green icon 2, kind 2
	 * red icon 0, kind 3 green icon 2.
	 */
	private void drawTileMarkers(CanvasPainter painter, int offsetX,
			int offsetY, byte kind) {
		Level.clipToScreen(painter);
		byte[] tiles = map.getReachGrid();
		// No grid has been computed yet, so nothing is drawn.
		if (tiles == null) {
			return;
		}
		short mapWidth = map.getSize();
		short mapX = map.getOriginX();
		short mapY = map.getOriginY();
		for (int idx = 0; idx < tiles.length; idx++) {
			int px = (idx % mapWidth + mapX) * GameConfig.maxCount;
			int py = (idx / mapWidth + mapY) * GameConfig.maxCount;
			// Tiles outside the 480 by 320 view are skipped before any drawing.
			if (isOnScreen(px, py, GameConfig.maxCount, GameConfig.maxCount)) {
				byte value = tiles[idx];
				if (value >= 0) {
					switch (kind) {
					case 1:
						if (value != 100) {
							painter.setColor(0xff00);
							Drawing.drawIcon(
									painter,
									offsetX + px,
									offsetY + py, (byte) 2);
							// With initialized set, the raw grid value is printed on the tile.
							if (initialized) {
								painter.drawText(value + "",
										px + offsetX, py
												+ offsetY, 0);
							}
						}
						break;
					case 2:
						if (value >= 0) {
							painter.setColor(0xff0000);
							Drawing.drawIcon(
									painter,
									offsetX + px,
									offsetY + py, (byte) 0);
							if (initialized) {
								painter.drawText(value + "",
										px + offsetX, py
												+ offsetY, 0);
							}
						}
						break;
					case 3:
						if (value >= 0) {
							painter.setColor(0xff00);
							Drawing.drawIcon(
									painter,
									offsetX + px,
									offsetY + py, (byte) 2);
							if (initialized) {
								painter.drawText(value + "",
										px + offsetX, py
												+ offsetY, 0);
							}
						}
					}
				} else if (initialized) {
					// Negative entries are only labelled when debugging.
					painter.setColor(0xaaaaaa);
					painter.drawText("-1", px + offsetX, py + offsetY, 0);
				}
			}
		}
	}

	/**
	 * Draws four corner frames (8 to 11 of animation 31) around one tile. The shift is 2 for three
	 * frames and 0 for the next three of frameCount, so the brackets pulse outward by two pixels
	 * every six frames. Corners sit at the tile origin and at tile size minus 10 on the far sides.
	 */
	private void drawCursorBrackets(CanvasPainter painter, int originX,
			int originY, int tileX, int tileY) {
		Level.clipToScreen(painter);
		int x = GameConfig.maxCount * tileX + originX;
		int y = GameConfig.maxCount * tileY + originY;
		SpriteFrames frames = ResourceManager.getInstance()
				.getAnimationSilent(31);
		int shift = (frameCount % 6 < 3) ? 2 : 0;
		frames.paintFrame(painter, 8, x - shift, y - shift);
		frames.paintFrame(painter, 9, GameConfig.maxCount + x - 10 + shift,
				y - shift);
		frames.paintFrame(painter, 10, x - shift, GameConfig.maxCount + y
				- 10 + shift);
		frames.paintFrame(painter, 11, GameConfig.maxCount + x - 10 + shift,
				shift + (GameConfig.maxCount + y - 10));
		if (initialized) {
			Level.clipToScreen(painter);
			painter.setColor(0xffffff);
			painter.drawText("(" + tileX + "," + tileY + ")", x, y - 20,
					0);
		}
	}

	/**
	 * Draws a unit card: backing bar, portrait frame, name, vitality with the level label, and
	 * getMaxHp over getExp as the HP pair. leftSide puts the text at x + 30 and the portrait at x;
	 * otherwise the text moves to x + 290 and the portrait 260 to the right. Index -1 draws
	 * nothing.
	 */
	private void drawCharacterCard(CanvasPainter painter,
			int unitIndex, int originX, int originY, boolean leftSide) {
		if (unitIndex == -1) {
			return;
		}
		CharacterStats stats = units.get(unitIndex)
				.getStats();
		String name = stats.getName();
		byte vit = stats.getVit();
		short hp = stats.getMaxHp();
		short hpMax = stats.getExp();
		byte luk = stats.getLuk();
		int panelX;
		int portraitOffset;
		if (leftSide) {
			panelX = originX + 30;
			portraitOffset = 0;
		} else {
			panelX = originX + 290;
			portraitOffset = 260;
		}
		int textY = originY + 10 + 10;
		int panelY = originY + 10;
		Level.clipToScreen(painter);
		painter.setColor(0x131F1B);
		painter.fillRect(originX + portraitOffset + 30,
				panelY + 30, 160, 30);
		ResourceManager.getInstance().getAnimationExSilent(33)
				.paintFrame(painter, 0, portraitOffset + originX, panelY);
		ResourceManager.getInstance().getEffect(2)
				.drawString(painter, name, panelX + 70, textY + 5);
		// languageCode 2 puts the number after the level label instead of before it.
		if (GameMain.languageCode == 2) {
			ResourceManager.getInstance().getEffect(0)
					.drawString(painter, vit + "", panelX + 100 + 2,
							textY + 5 + 20 + 2);
			ResourceManager.getInstance().getEffect(2)
					.drawString(painter, Strings.levelShort, panelX + 80,
							textY + 5 + 20);
		} else {
			ResourceManager.getInstance().getEffect(0)
					.drawString(painter, vit + "", panelX + 80, textY + 5
							+ 20);
			ResourceManager.getInstance().getEffect(2)
					.drawString(painter, Strings.levelShort, panelX + 100,
							textY + 5 + 20);
		}
		// Values above 999 take more room, so the HP text starts 10 pixels further left.
		if (hpMax > 999) {
			ResourceManager.getInstance().getEffect(0)
					.drawString(painter, hp + "/" + hpMax, panelX + 70,
							textY + 5 + 40);
		} else {
			ResourceManager.getInstance().getEffect(0)
					.drawString(painter, hp + "/" + hpMax, panelX + 80,
							textY + 5 + 40);
		}
		StatusPanelRenderer.drawElementIcon(painter, panelX, textY, luk);
	}

	/**
	 * Adds map units described by specs that carry no stats. A spec with a mapId is skipped when a
	 * unit with that mapId already exists; otherwise the unit is rebuilt from its spawn group
	 * through findUnitByIndex and the spec applied. A spec with mapId -1 becomes a new unit. Each
	 * added unit gets the shared AI.
	 */
	private void applyUnitConfig(Vector unitData) {
		for (int i = 0; i < unitData.size(); i++) {
			UnitSpec spec = (UnitSpec) unitData.elementAt(i);
			if (spec.hasStats) {
				continue;
			}
			// The existence check keeps repeated calls from adding the same map unit twice.
			if (spec.mapId != -1) {
				UnitSpec spec2 = (UnitSpec) unitData.elementAt(i);
				int k = 0;
				boolean found = false;
				while (k < units.size()) {
					Unit unit = units.get(k);
					if (spec2.mapId == unit.getMapId()) {
						found = true;
						break;
					}
					k++;
				}
				if (found) {
					continue;
				}
				Unit unit = findUnitByIndex(((UnitSpec) unitData
						.elementAt(i)).mapId);
				UnitSpec.applyTo(unit, spec2);
				unit.setAi(ability);
				units.add(unit);
				continue;
			}
			Unit unit = UnitSpec.createUnit((UnitSpec) unitData
					.elementAt(i));
			unit.setAi(ability);
			units.add(unit);
		}
	}

	/**
	 * Rectangle overlap test against the 480 by 320 view at the camera offset. With the offset at
	 * (64, 0), a 32-pixel box at x 32 is off screen (64 < 64 fails) while one at x 40 is on.
	 */
	private boolean isOnScreen(int x, int y, int w, int h) {
		int camX = -getDisplayOffset().getX();
		int camY = -getDisplayOffset().getY();
		return (-camX < x + w) && (-camX + 480 > x) && (-camY < y + h)
				&& (-camY + 320 > y);
	}

	/**
	 * Two units count as one side when their visible flags match.
	 */
	private boolean isSameSideAs(Unit unit, int index) {
		return (unit.getStats().getVisible() && getUnit(index).getStats()
				.getVisible())
				|| (!unit.getStats().getVisible() && !getUnit(index)
						.getStats().getVisible());
	}

	/**
	 * Returns the tiles whose Manhattan distance from the centre lies between
	 * minRange and maxRange, as consecutive x/y pairs. A minRange of 0 puts the
	 * centre tile first.
	 */
	public static short[] getRingTiles(short centerX, short centerY,
			short minRange, short maxRange) {
		// The scan starts one tile beyond maxRange on the low side; that extra column and row fail
		// the distance test, so they add nothing.
		short startX = (short) (centerX - maxRange - 1);
		short startY = (short) (centerY - maxRange - 1);
		short endX = (short) (centerX + maxRange);
		short endY = (short) (centerY + maxRange);
		// Size from the diamond count: a range r holds ((2r+1)^2 - 1) / 2 = 2r(r+1) tiles besides
		// the centre. For minRange 1 and maxRange 2 that is 12 - 0 = 12 tiles, 24 shorts; for 2
		// and 3 it is 24 - 4 = 20 tiles. Two more slots hold the centre when minRange is 0.
		short[] tiles = new short[(short) (((maxRange * 2 + 1) * (maxRange * 2 + 1) - 1) / 2
				- (((minRange - 1) * 2 + 1) * ((minRange - 1) * 2 + 1) - 1) / 2)
				* 2 + (minRange == 0 ? 2 : 0)];
		short count;
		if (minRange == 0) {
			tiles[0] = centerX;
			tiles[1] = centerY;
			count = 2;
			// Raised to 1 after the centre is written so the scan does not add it a second time.
			minRange = 1;
		} else {
			count = 0;
		}
		// Tiles come out column by column, each column from top to bottom.
		for (short x = startX; x <= endX; x++) {
			for (short y = startY; y <= endY; y++) {
				int distance = Math.abs(centerX - x) + Math.abs(centerY - y);
				if (distance <= maxRange && distance >= minRange) {
					tiles[count++] = x;
					tiles[count++] = y;
				}
			}
		}
		return tiles;
	}

	/**
	 * Finishes state 53, which beginSelection enters. Modes 2, 3, 5, 6 and 8 move their position
	 * array toward lastCursorPos through moveCursor, so the camera follows; mode 1 then leaves 53
	 * for the state that was active before it (gameMode), doing per-state setup first.
	 */
	private void updateCamera() {
		switch (this.selectMode) {
		case 1:
			System.out.println("[this.currentGameState ]" + this.state);
			System.out.println("[this.lastGameState ]" + this.gameMode);
			// Returning to 9 shows the enemy's move range and enters 55, which runs its AI after
			// five frames.
			if (this.gameMode == 9) {
				showUnitDetail(units.get(selectedUnitIndex));
				handleKey((byte) 55);
			} else if (this.gameMode == 44) {
				// Returning from 44 goes to state 8.
				handleKey((byte) 8);
			} else if (this.gameMode == 51) {
				// Returning to a dialogue clears the pending event source and the camera code the
				// dialogue asked for.
				clearPendingTarget();
				battleStarter.clearCode();
				handleKey(this.gameMode);
			} else if (this.gameMode == 4) {
				// Returning to 4 starts the turn banner at level 0 and enters 0, which leads to
				// the turn-start checks of 5.
				attackTimer.setLevel((short) 0);
				attackTimer.reset();
				handleKey((byte) 0);
			} else if (this.gameMode == 1) {
				// The deploy and cancel buttons go to the left edge when the cursor is in the left
				// half, else to the right edge.
				if (hasPendingMove()) {
					helpPanel.left = ShapeRenderer.centerOffsetX + 10;
					confirmPrompt.left = ShapeRenderer.centerOffsetX + 10;
				} else {
					helpPanel.left = ShapeRenderer.centerOffsetX + 480
							- actionMenu2.getWidth() - 10;
					confirmPrompt.left = ShapeRenderer.centerOffsetX + 480
							- actionMenu2.getWidth() - 10;
				}
				helpPanel.top = ShapeRenderer.offsetY + 20;
				confirmPrompt.top = ShapeRenderer.offsetY + 20 + 60;
				handleKey(this.gameMode);
			} else if (this.gameMode == 3) {
				// When the cursor is in the left half, the cancel and status buttons move to the
				// right side.
				boolean mirrored = hasPendingMove();
				if (mirrored) {
					cancelPrompt.left = ShapeRenderer.centerOffsetX + 480
							- actionMenu2.getWidth();
				} else {
					cancelPrompt.left = ShapeRenderer.centerOffsetX + 10;
				}
				cancelPrompt.top = ShapeRenderer.offsetY + 20;
				if (!mirrored) {
					enemyPanel.left = ShapeRenderer.centerOffsetX + 20;
				} else {
					enemyPanel.left = ShapeRenderer.centerOffsetX + 280;
				}
				enemyPanel.top = ShapeRenderer.offsetY + 90;
				handleKey(this.gameMode);
			} else if (this.gameMode == 8 || this.gameMode == 13) {
				// Ranks 1 and 2 and all others alike get the status and action buttons visible and
				// unhighlighted.
				boolean mirrored = hasPendingMove();
				if (mirrored) {
					enemyPanel.left = ShapeRenderer.centerOffsetX + 280;
					attackMenu2.left = ShapeRenderer.centerOffsetX + 370;
				} else {
					enemyPanel.left = ShapeRenderer.centerOffsetX + 20;
					attackMenu2.left = ShapeRenderer.centerOffsetX + 110;
				}
				if (mirrored) {
					actionMenu2.left = ShapeRenderer.centerOffsetX + 330;
				} else {
					actionMenu2.left = ShapeRenderer.centerOffsetX + 30;
				}
				actionMenu2.setVisible(true);
				Unit unit = getSelectedUnit();
				if (unit != null) {
					if (unit.getStats().getRank() == 2
							|| unit.getStats().getRank() == 1) {
						enemyPanel.setVisible(true);
						enemyPanel.setHighlighted(false);
						attackMenu2.setVisible(true);
						attackMenu2.setHighlighted(false);
					} else {
						enemyPanel.setVisible(true);
						enemyPanel.setHighlighted(false);
						attackMenu2.setVisible(true);
						attackMenu2.setHighlighted(false);
					}
				}
				handleKey(this.gameMode);
			} else {
				handleKey(this.gameMode);
			}
			break;
		case 2:
			// Two passes per frame: each moves one tile, x before y, so the glide covers up to two
			// tiles a frame and ends when both coordinates match.
			for (int i = 0; i < 2; i++) {
				if (this.cursorPos[0] != this.lastCursorPos[0]) {
					if (this.cursorPos[0] < this.lastCursorPos[0]) {
						moveCursor((byte) 4, (byte) 1);
					} else if (this.cursorPos[0] > this.lastCursorPos[0]) {
						moveCursor((byte) 3, (byte) 1);
					}
				} else if (this.cursorPos[1] != this.lastCursorPos[1]) {
					if (this.cursorPos[1] < this.lastCursorPos[1]) {
						moveCursor((byte) 2, (byte) 1);
					} else if (this.cursorPos[1] > this.lastCursorPos[1]) {
						moveCursor((byte) 1, (byte) 1);
					}
				} else {
					this.selectMode = 1;
				}
			}
			break;
		case 3:
			// Mode 3 may step x and y in the same pass, moving diagonally.
			for (int i = 0; i < 2; i++) {
				if (this.cursorPos[0] == this.lastCursorPos[0]
						&& this.cursorPos[1] == this.lastCursorPos[1]) {
					this.selectMode = 1;
				} else {
					if (this.cursorPos[0] > this.lastCursorPos[0]) {
						moveCursor((byte) 3, (byte) 1);
					} else if (this.cursorPos[0] < this.lastCursorPos[0]) {
						moveCursor((byte) 4, (byte) 1);
					}
					if (this.cursorPos[1] > this.lastCursorPos[1]) {
						moveCursor((byte) 1, (byte) 1);
					} else if (this.cursorPos[1] < this.lastCursorPos[1]) {
						moveCursor((byte) 2, (byte) 1);
					}
					if (this.cursorPos[0] == this.lastCursorPos[0]
							&& this.cursorPos[1] == this.lastCursorPos[1]) {
						this.selectMode = 1;
					}
				}
			}
			break;
		case 4:
			// Mode 4 jumps without scrolling the camera.
			this.cursorPos[0] = this.lastCursorPos[0];
			this.cursorPos[1] = this.lastCursorPos[1];
			this.selectMode = 1;
			break;
		case 5:
			// Same glide for attackPos, the attack target marker.
			for (int i = 0; i < 2; i++) {
				if (this.attackPos[0] == this.lastCursorPos[0]
						&& this.attackPos[1] == this.lastCursorPos[1]) {
					this.selectMode = 1;
				} else {
					if (this.attackPos[0] > this.lastCursorPos[0]) {
						moveCursor((byte) 3, (byte) 2);
					} else if (this.attackPos[0] < this.lastCursorPos[0]) {
						moveCursor((byte) 4, (byte) 2);
					}
					if (this.attackPos[1] > this.lastCursorPos[1]) {
						moveCursor((byte) 1, (byte) 2);
					} else if (this.attackPos[1] < this.lastCursorPos[1]) {
						moveCursor((byte) 2, (byte) 2);
					}
					if (this.attackPos[0] == this.lastCursorPos[0]
							&& this.attackPos[1] == this.lastCursorPos[1]) {
						this.selectMode = 1;
					}
				}
			}
			break;
		case 6:
			// Same glide for cursorCoordsB, the heal target marker.
			for (int i = 0; i < 2; i++) {
				if (this.cursorCoordsB[0] == this.lastCursorPos[0]
						&& this.cursorCoordsB[1] == this.lastCursorPos[1]) {
					this.selectMode = 1;
				} else {
					if (this.cursorCoordsB[0] > this.lastCursorPos[0]) {
						moveCursor((byte) 3, (byte) 3);
					} else if (this.cursorCoordsB[0] < this.lastCursorPos[0]) {
						moveCursor((byte) 4, (byte) 3);
					}
					if (this.cursorCoordsB[1] > this.lastCursorPos[1]) {
						moveCursor((byte) 1, (byte) 3);
					} else if (this.cursorCoordsB[1] < this.lastCursorPos[1]) {
						moveCursor((byte) 2, (byte) 3);
					}
					if (this.cursorCoordsB[0] == this.lastCursorPos[0]
							&& this.cursorCoordsB[1] == this.lastCursorPos[1]) {
						this.selectMode = 1;
					}
				}
			}
			break;
		case 8:
			// Same glide for counterPos, the exchange partner marker.
			for (int i = 0; i < 2; i++) {
				if (this.counterPos[0] == this.lastCursorPos[0]
						&& this.counterPos[1] == this.lastCursorPos[1]) {
					this.selectMode = 1;
				} else {
					if (this.counterPos[0] > this.lastCursorPos[0]) {
						moveCursor((byte) 3, (byte) 4);
					} else if (this.counterPos[0] < this.lastCursorPos[0]) {
						moveCursor((byte) 4, (byte) 4);
					}
					if (this.counterPos[1] > this.lastCursorPos[1]) {
						moveCursor((byte) 1, (byte) 4);
					} else if (this.counterPos[1] < this.lastCursorPos[1]) {
						moveCursor((byte) 2, (byte) 4);
					}
					if (this.counterPos[0] == this.lastCursorPos[0]
							&& this.counterPos[1] == this.lastCursorPos[1]) {
						this.selectMode = 1;
					}
				}
			}
			break;
		default:
			break;
		}
	}

    /**
     * Changes state to key. Side effects first, by key: 13 and 43 reorder the selected unit's row,
     * 14 reads the terrain value under the cursor, 45 and 46 reset banners, 27 and 28 mark attack
     * or heal range, and 8 from 13 resorts units. Then the state being left goes to gameMode, menu
     * states to lastMode, event states to nextState, and key 1 takes touch back.
     */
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
            // Range marking works from cursorPos, so the cursor must be on the unit when entering
            // 27 or 28.
            showAttackRange(getSelectedUnit());
        } else if (key == 28) {
            showHealRange(getSelectedUnit());
        }

        // gameMode always takes the outgoing state, even when key equals it.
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

        if (key == 71 || key == 72 || key == 73 ||
            key == 74 || key == 75 ||
            key == 66 || key == 68) {
            nextState = key;
        }
        // Key 1 hands the shared gesture tracker back to this level.
        if (key == 1) {
            GameMain.resourceCache.setCallback(this);
            setTouchListener(GameMain.resourceCache);
        }
        // No check is made: any byte becomes the state, and an unknown one simply matches no case
        // anywhere.
        state = key;
    }

    /**
     * Moves one of four positions by one tile and scrolls the camera near the edge. The first
     * argument is a direction (1 up, 2 down, 3 left, 4 right), the second picks the array (1
     * cursorPos, 2 attackPos, 3 cursorCoordsB, 4 counterPos). Strings.maxCount is the tile size in
     * pixels.
     */
    public void moveCursor(byte dx, byte dy) {
        short a1 = camera.getOffset().getX();
        short b3 = camera.getOffset().getY();
        // i1 and i2 are the camera's top-left tile; i3 and i4 the visible tiles less a margin of
        // 3, or 2 when the view is not a whole number of tiles. With 32-pixel tiles and a
        // 480-pixel width, i3 is 15 - 3 = 12.
        int i1 = (short) (a1 / Strings.maxCount);
        int i2 = (short) (b3 / Strings.maxCount);
        int i3 = (int) (this.camera.getWidth() / Strings.maxCount);
        int i4 = (int) (this.camera.getHeight() / Strings.maxCount);

        if (this.camera.getWidth() % Strings.maxCount == 0) {
            i3 -= 3;
        } else {
            i3 -= 2;
        }
        if (this.camera.getHeight() % Strings.maxCount == 0) {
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
                if (ss[1] > 0) {
                    ss[1] = (short) (ss[1] - 1);
                    // Within two tiles of the top edge the camera scrolls up one tile, stopping at
                    // 0.
                    if (ss[1] < i2 + 2) {
                        int i5 = (int) (this.camera.getOffset().getY() -
                                        Strings.maxCount);
                        if (i5 < 0) {
                            this.camera.getOffset().setY((short) 0);
                        } else {
                            this.camera.getOffset().setY((short) i5);
                        }

                    }
                }
                break;
            case 2:
                if (ss[1] < this.map.getHeight() - 1) {
                    ss[1] = (short) (ss[1] + 1);
                    // Past the bottom margin the camera scrolls down one tile, capped at map
                    // height in pixels minus view height.
                    if (ss[1] > i2 + i4) {
                        int i5 = (int) (this.map.getHeight() *
                                        Strings.maxCount -
                                        this.camera.getHeight());
                        int i6 = (int) (this.camera.getOffset().getY() +
                                        Strings.maxCount);
                        if (i6 > i5) {
                            this.camera.getOffset().setY((short) i5);
                        } else {
                            this.camera.getOffset().setY((short) i6);
                        }
                    }
                }
                break;
            case 3:
                if (ss[0] > 0) {
                    ss[0] = (short) (ss[0] - 1);
                    if (ss[0] < i1 + 2) {
                        int i5 = (int) (this.camera.getOffset().getX() -
                                        Strings.maxCount);
                        if (i5 < 0) {
                            this.camera.getOffset().setX((short) 0);
                        } else {
                            this.camera.getOffset().setX((short) i5);
                        }

                    }
                }
                break;
            case 4:
                if (ss[0] < this.map.getWidth() - 1) {
                    ss[0] = (short) (ss[0] + 1);
                    // With the camera at x 0 and i3 12, moving to column 13 scrolls right by one
                    // tile, never beyond map width in pixels minus view width.
                    if (ss[0] > i1 + i3) {
                        int i5 = (int) (this.map.getWidth() *
                                        Strings.maxCount -
                                        this.camera.getWidth());
                        int i6 = (int) (this.camera.getOffset().getX() +
                                        Strings.maxCount);
                        if (i6 > i5) {
                            this.camera.getOffset().setX((short) i5);
                        } else {
                            this.camera.getOffset().setX((short) i6);
                        }
                    }
                }
        }
    }

    /**
     * A long press in dialogue states 51 and 52 sets getCursorPos, which state 52 uses to refresh
     * panels. In map states 1, 8 and 13, with no button highlighted and the wheel not finished, it
     * moves the cursor to the pressed tile and shows the marker; the hint sound plays once per
     * press.
     */
    @Override
    public void onLongPress(int x, int y) {
        Log.d("[TOUCH]", "onLongPress");

        switch (state) {
        case 51:
        case 52:
            getCursorPos = true;
            break;

        case 1:
        case 8:
        case 13:
            if (!actionMenu2.isHighlighted() && !enemyPanel.isHighlighted() &&
                !attackMenu2.isHighlighted() && !commandWheel.isFinished()) {
                getCursorPos = true;
                if (GameMain.hintEnabled && !getTerrainCost) {
                    getTerrainCost = true;
                    ResourceManager.getInstance().getLayout(77).play(1);
                }

                this.pressX = x;
                pressY = y;
                // Same pixel-to-tile conversion as onTouch: camera offset plus touch point minus
                // the field origin, divided by the tile size.
                setCursorPos((short) ((camera.getOffset().getX() + x -
                                       ShapeRenderer.centerOffsetX) /
                                      Strings.maxCount),
                             (short) ((camera.getOffset().getY() + y -
                                       ShapeRenderer.offsetY) /
                                      Strings.maxCount));
            }
            break;
        }
    }

    /**
     * Draws the camera (which calls paint) except in state 82. With initialized set, the top-left
     * shows free memory in kilobytes and three resource counts, and the top-right the turn number
     * plus one.
     */
    @Override
    protected void onPaint(CanvasPainter c_) {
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
            // 255 * 65536 is 0xFF0000.
            c_.setColor(255 * 65536);
            c_.drawText("回合:" + (turnNumber + 1), ShapeRenderer.centerOffsetX +
                        480, ShapeRenderer.offsetY, 24);
        }

    }

    /**
     * Draws the card of the unit under the cursor on the half of the screen away from it. With the
     * camera at 0 and 32-pixel tiles, column 8 is at 256, at least 240, so the portrait goes to x
     * + 20 and the card to the left; column 7 at 224 puts them at x + 330 and on the right.
     */
    void drawPortrait(CanvasPainter c_, int i1, int i2) {

        boolean z1;
        if (cursorPos[0] * Strings.maxCount - camera.getOffset().getX() >= 240) {
            portrait.setOffset(i1 + 20, i2 + 90);
            z1 = true;
        } else {
            portrait.setOffset(i1 + 330, i2 + 90);
            z1 = false;
        }
        frameIndex = findUnitIndex(cursorPos[0], cursorPos[1]);

        drawCharacterCard(c_, frameIndex, i1, i2, z1);
        portrait.drawAll(c_);
    }

    /**
     * Fills the item detail panel for slot s1 of aks. One-type items show their stats, two effect
     * slots (extra C and D) and the remaining uses, getMaxCount minus the slot's level. Other
     * items that are not two-type show one stat label chosen by category with +power, then
     * remaining uses. Two-type items show only the name. s1 -1 or a null array draws nothing.
     */
    public void drawItemInfo(CanvasPainter c_, int i1, int i2, CharacterState[] aks,
                             short s1) {

        if (s1 == -1 || aks == null) {
            return;
        }
        CharacterState ak1 = aks[s1];

        short b1 = ak1.getTypeId();
        byte c1 = GameData.getItemTable().getCategory(b1);
        StatusPanelRenderer.drawNameLabel(c_, b1, i1 + 110, i2 + 5);
        if (GameData.getItemTable().isOneTypeItem(b1)) {
            byte n1 = GameData.getItemTable().getExtraC(b1);
            byte o1 = GameData.getItemTable().getExtraD(b1);
            // Categories 1 to 5: element, attack power, tier under the critical label, flags1
            // under hit, and flags2 under weight.
            if (c1 == 1 || c1 == 2 || c1 == 3 || c1 == 4 || c1 == 5) {
                ResourceManager.getInstance().getAnimationSilent(41).paintFrame
                        (c_, 55, i1 + 40, i2 + 40);
                ResourceManager.getInstance().getEffect(0).drawString
                        (c_, "" + GameData.getItemTable().getElement(b1),
                         i1 + 80, i2 + 40);
                ResourceManager.getInstance().getEffect(2).drawString
                        (c_, Strings.attackPowerLabel, i1 + 40, i2 + 60);
                ResourceManager.getInstance().getEffect(0).drawString
                        (c_,
                         "" + GameData.getItemTable().getPower(b1), i1 + 90,
                         i2 + 60);

                ResourceManager.getInstance().getEffect(2).drawString
                        (c_, Strings.criticalRateLabel, i1 + 40, i2 + 80);
                ResourceManager.getInstance().getEffect(0).drawString
                        (c_,
                         "" + GameData.getItemTable().getTier(b1), i1 + 90,
                         i2 + 80);
                ResourceManager.getInstance().getEffect(2).drawString
                        (c_, Strings.hitRateLabel, i1 + 130, i2 + 60);
                ResourceManager.getInstance().getEffect(0).drawString
                        (c_,
                         "" + GameData.getItemTable().getFlags1(b1),
                         i1 + 190,
                         i2 + 60);

                byte b2 = 0;
                if (c1 == 1 || c1 == 2 || c1 == 3 || c1 == 4 || c1 == 5) {
                    b2 = GameData.getItemTable().getFlags2(b1);
                }
                ResourceManager.getInstance().getEffect(2).drawString
                        (c_, Strings.weightTitle, i1 + 130,
                         i2 + 80);
                ResourceManager.getInstance().getEffect(0).drawString
                        (c_,
                         "" + b2, i1 + 190, i2 + 80);
            } else if (c1 == 6) {
                // Category 6 shows only its recovery power.
                ResourceManager.getInstance().getEffect(2).drawString
                        (c_, Strings.recoveryPowerLabel, i1 + 10, i2 + 10 + 20 * 1);
                ResourceManager.getInstance().getEffect(0).drawString
                        (c_, "" + GameData.getItemTable().getPower(b1),
                         i1 + 90, i2 + 10 + 20 * 1);
            }

            // Both effect slots get a frame; an icon is drawn only for a non-zero effect code.
            ResourceManager.getInstance().getAnimationSilent(48).paintFrame
                    (c_, 115, i1 + 240, i2 + 40);
            ResourceManager.getInstance().getAnimationSilent(48).paintFrame
                    (c_, 115, i1 + 280, i2 + 40);
            if (n1 != 0) {
                ShapeRenderer.drawIcon(c_, n1, i1 + 240, i2 + 40);
            }
            if (o1 != 0) {
                ShapeRenderer.drawIcon(c_, o1, i1 + 280, i2 + 40);
            }
            Level.clipToScreen(c_);
            // These buttons share objects with statusView and nextArea, so they draw wherever
            // states 17 and 27 last placed them.
            infoPanelLeft.render(c_);
            infoPanelRight.render(c_);

            ResourceManager.getInstance().getEffect(2).drawString
                    (c_, Strings.remainingUsesLabel,
                     i1 + 130, i2 + 40);
            ResourceManager.getInstance().getEffect(0).drawString
                    (c_, Strings.emptyText +
                     (GameData.getItemTable().getMaxCount(b1) - ak1.getLevel()),
                     i1 + 190, i2 + 40);
        } else if (!GameData.getItemTable().isTwoTypeItem(b1)) {

            short d1 = GameData.getItemTable().getPower(b1);
            String name = null;
            // Category 28 takes its label from the skill table through the item's slot index; a
            // category with no case leaves name null.
            switch (c1) {
            case 7:
            case 8:
                name = Strings.statLabel04;
                break;
            case 9:
                name = Strings.statLabel05;
                break;
            case 10:
                name = Strings.statLabel09;
                break;
            case 11:
                name = Strings.statLabel06;
                break;
            case 12:
                name = Strings.statLabel08;
                break;
            case 13:
                name = Strings.statLabel07;
                break;
            case 14:
                name = Strings.statLabel12;
                break;
            case 28:
                name = GameData.getSkillTable().getName(
                        GameData.getItemTable().toSlotIndex(b1));
                break;
            case 15:
                name = Strings.criticalLabel;
                break;
            case 16:
                name = Strings.dodgeLabel;
                break;
            }

            clipToScreen(c_);
            ResourceManager.getInstance().getEffect(2).drawString
                    (c_, name, i1 + 10, i2 + 10 + 20 * 1);
            ResourceManager.getInstance().getEffect(0).drawString
                    (c_, Strings.plusText + d1, i1 + 10 + 60, i2 + 10 + 20 * 1, 60, 30, 2);

            ResourceManager.getInstance().getEffect(2).drawString
                    (c_, Strings.remainingUsesLabel, i1 + 10, i2 + 10 + 20 * 2);
            ResourceManager.getInstance().getEffect(0).drawString
                    (c_,
                     Strings.emptyText +
                     (GameData.getItemTable().getMaxCount(b1) - ak1.getLevel()), i1 + 10 + 60,
                     i2 + 10 + 20 * 2);
        }
    }

	/**
	 * Ends a resolved battle from the attacker and defender in actionLog. Status 8 or 9 on either
	 * unit sends it down the removal path; otherwise the attacker is marked done (7), or acts
	 * again via handleUnitSelected when it has skill 10. Each path checks chapter conditions, then
	 * hands over to selectNextPlayerUnit or startEnemyTurn.
	 */
	private void finishTurnAction() {
		Unit attacker = this.actionLog.getAttacker();
		Unit target = this.actionLog.getDefender();
		if (attacker.getInfo().getStatus() != 8
				&& attacker.getInfo().getStatus() != 9) {
			if (target.getInfo().getStatus() != 8
					&& target.getInfo().getStatus() != 9) {
				attacker.setState((byte) 7);
				target.setState((byte) 1);
				// Skill 10 puts the attacker back to state 2 and lets it act again instead of
				// ending its turn.
				if (attacker.hasSkill((byte) 10)) {
					attacker.setState((byte) 2);
					this.handleUnitSelected(attacker);
				} else {
					attacker.setState((byte) 7);
					if (this.playerTurn) {
						this.selectNextPlayerUnit();
					} else {
						this.startEnemyTurn();
					}
				}
			} else {
				// The target is set to 9 and counted by the map's matching check under its id.
				target.setState((byte) 9);
				this.mapData.markMatched(target.getInfo().getId());
				if (!target.getInfo().isAlly()) {
					// A non-ally target's event of kind 2 plays first (state 74), with the battle
					// log paused; state 74 resumes drops and turn flow when its records run out.
					TriggerEvent event = target.getTriggerEvent((byte) 2,
							(byte) 0);
					if (event != null) {
						this.triggerEvent = event;
						target.removeEffect(event);
						this.actionLog.pause();
						this.handleKey((byte) 74);
					} else {
						target.setReady(true);
						// Drops from the battle are shown in state 41 before anything else; its
						// handler continues the turn.
						if (this.actionLog.getDropIds() != null) {
							this.iconLayer.setItems(this.actionLog.getDropIds(),
									this.actionLog.getDropCounts());
							this.iconLayer.reset();
							this.handleKey((byte) 41);
						} else if (attacker.hasSkill((byte) 10)) {
							attacker.setState((byte) 2);
							this.handleUnitSelected(attacker);
						} else {
							attacker.setState((byte) 7);
							// handleTargetSelect returns true when it has already moved to a
							// chapter-ending state, in which case the turn is not handed on.
							if (!this.handleTargetSelect()) {
								if (this.playerTurn) {
									this.selectNextPlayerUnit();
								} else {
									this.startEnemyTurn();
								}
							}
						}
					}
				} else {
					target.setReady(true);
					if (!this.handleTargetSelect()) {
						if (this.playerTurn) {
							this.selectNextPlayerUnit();
						} else {
							this.startEnemyTurn();
						}
					}
				}
			}
		} else {
			attacker.setState((byte) 9);
			target.setState((byte) 1);
			// The attacker went down: same flow with roles swapped, and the event is also removed
			// from every unit sharing the attacker's unit id.
			this.mapData.markMatched(attacker.getInfo().getId());
			if (!attacker.getInfo().isAlly()) {
				TriggerEvent event = attacker.getTriggerEvent((byte) 2,
						(byte) 0);
				if (event != null) {
					this.triggerEvent = event;
					attacker.removeEffect(this.triggerEvent);
					short targetId = attacker.getUnitId();
					for (int index = 0; index < this.units.size(); index++) {
						if (this.units.get(index).getUnitId() == targetId) {
							this.units.get(index).removeEffect(this.triggerEvent);
						}
					}
					this.actionLog.pause();
					this.handleKey((byte) 74);
					return;
				}
				attacker.setReady(true);
				if (this.actionLog.getDropIds() != null) {
					this.iconLayer.setItems(this.actionLog.getDropIds(),
							this.actionLog.getDropCounts());
					this.iconLayer.reset();
					this.handleKey((byte) 41);
					return;
				}
			} else {
				attacker.setReady(true);
			}
			if (!this.handleTargetSelect()) {
				if (this.playerTurn) {
					this.selectNextPlayerUnit();
				} else {
					this.startEnemyTurn();
				}
			}
		}
	}

	/**
	 * Runs when the turn-start effect animation ends. For units of the side whose turn it is,
	 * those marked mirror gain getRange HP, capped at getExp: HP 20, range 5 and a cap of 22 give
	 * 22.
	 */
	private void finishSequence() {
		int count = this.units().size();
		for (int index = 0; index < count; index++) {
			Unit unit = this.units().get(index);
			if (this.playerTurn && !unit.getInfo().isAlly()
					|| !this.playerTurn && unit.getInfo().isAlly()) {
				continue;
			}
			if (unit.isMirror()) {
				short value = (short) Math.min(
						unit.getInfo().getExp(),
						unit.getInfo().getHp()
						+ unit.getRange());
				unit.getInfo().setHp(value);
			}
		}
	}

	/**
	 * Battle-scene overlays: stats at the top, header at y + 230, skill icons at y + 100.
	 */
	private void drawUnitInfo(CanvasPainter g, int x, int y) {
		actionLog.drawUnitStats(g, x, y);
		actionLog.drawBattleHeader(g, x, y + 230);
		actionLog.drawSkillIcons(g, x, y + 100);
	}

	/**
	 * Rebuilds allies from saved specs. Session entries are emptied and every ally removed,
	 * backwards so indexes stay valid. Specs with stats become units; those not showName go back
	 * into the session, and those with status 9 or 14 stay off the map. Specs without stats update
	 * the map unit with the same mapId.
	 */
	private void restoreUnits(Vector unitSpecs) {
		GameSession.getInstance().getEntries().removeAllElements();
		for (int index = this.units.size() - 1; index >= 0; index--) {
			if (this.units.get(index).getInfo().isAlly()) {
				this.units.removeAt(index);
			}
		}
		for (int index = 0; index < unitSpecs.size(); index++) {
			if (((UnitSpec) unitSpecs.elementAt(index)).hasStats) {
				Unit unit = UnitSpec.toUnit(
						(UnitSpec) unitSpecs
						.elementAt(index));
				if (!unit.isShowName()) {
					GameSession.getInstance().addEntry(unit);
				}
				if (unit.getInfo().getStatus() == 9
						|| unit.getInfo().getStatus() == 14) {
					continue;
				}
				this.units.add(unit);
			} else {
				Unit unit = this.findUnitById(((UnitSpec) unitSpecs
						.elementAt(index)).mapId);
				if (unit != null) {
					UnitSpec.apply(unit, (UnitSpec) unitSpecs.elementAt(index));
				}
			}
		}
	}

	/**
	 * Marks every tile in mapData.getTableC(), the tiles placeUnits uses as starting positions,
	 * with icon 1, skipping tiles off screen.
	 */
	private void drawTerrain(CanvasPainter g, int x, int y) {
		Level.clipToScreen(g);
		g.setColor(0xff00);
		short[][] c = this.mapData.getTableC();
		int size = c.length;
		for (int index = 0; index < size; index++) {
			int mx = c[index][0] * Strings.maxCount;
			int my = c[index][1] * Strings.maxCount;
			if (!this.isOnScreen(mx, my, Strings.maxCount, Strings.maxCount)) {
				continue;
			}
			Drawing.drawIcon(g, mx + x, my + y,
					(byte) 1);
		}
	}

	/**
	 * Adds the units of each non-player spawn group whose getCost equals triggerId. The pairs hold
	 * x and y as strings, two per unit: pairs 3, 4, 5, 6 give two units with id offsets 0 and 1,
	 * placed at or near (3, 4) and (5, 6).
	 */
	private void spawnTriggerUnits(short triggerId) {
		Vector steps = this.mapData.getSteps();
		int stepCount = steps.size();
		for (int index = 0; index < stepCount; index++) {
			RecordData2 stepInfo = (RecordData2) steps
					.elementAt(index);
			if (!stepInfo.isPlayer()) {
				Vector pairs = stepInfo.getPairs();
				int pairCount = pairs.size();
				for (int index2 = 0; index2 < pairCount; index2 += 2) {
					if (stepInfo.getCost() == triggerId) {
						Unit unit = this
								.createUnitFromData(
										stepInfo, index2 / 2);
						this.moveUnitNear(unit, Short
								.parseShort((String) pairs
										.elementAt(index2)),
										Short.parseShort((String) pairs
												.elementAt(index2 + 1)), true);
						this.units.add(unit);
					}
				}
			}
		}
	}

	/**
	 * Draws units in sorted order, skipping those off screen. With vibrationEnabled every unit
	 * gets the detail flag true; otherwise only the selected unit, the targets, the cursor unit
	 * and any unit on the glide destination do.
	 */
	private void drawUnits(CanvasPainter g, int xOffset, int yOffset) {
		int unitCount = this.units.size();
		for (int unitIndex = 0; unitIndex < unitCount; unitIndex++) {
			Unit unit = this.units.getSorted(unitIndex);
			short[] visualOffset = unit.getSpriteOffset();
			if (!this.isOnScreen(visualOffset[0], visualOffset[1],
					unit.getWidth(), unit
					.getHeight())) {
				continue;
			}
			if (GameMain.vibrationEnabled) {
				unit.drawDetail(g, xOffset, yOffset, true);
			} else {
				if ((unit != this.getSelectedUnit() && unit != this.getAttackTarget()
						&& unit != this.getCursorUnit() && unit != this.getSupportUnit())
						&& (this.lastCursorPos[0] != unit.getPosition()[0] || this.lastCursorPos[1] != unit
								.getPosition()[1])) {
					unit.drawDetail(g, xOffset, yOffset, false);
				} else {
					unit.drawDetail(g, xOffset, yOffset, true);
				}
			}
		}
	}

	private void drawPathArrows(CanvasPainter g, int x, int y) {
		Unit unit = this.getSelectedUnit();
		byte[] path = this.map.getPath();
		int pathLen = path.length;
		short[] pos = unit.getPosition();
		int currentLocationX = pos[0] * Strings.maxCount + x;
		int currentLocationY = pos[1] * Strings.maxCount + y;
		GameImage image;
		// Path steps: 3 up, 4 down, 5 left, 6 right. Image 196 is drawn at the
		// end of the path, 197 where it turns and 198 where it runs straight.
		for (int index = this.moveState; index < pathLen; index++) {
			// Starts at moveState so steps already walked disappear; a value outside 3 to 6 ends
			// the path with a head facing the previous step. Example: path 6, 6, 3, 0 from (2, 2).
			// Step one reaches (3, 2) and draws a straight piece; step two reaches (4, 2) and
			// draws a corner; step three reaches (4, 1), whose follower 0 matches no case, so
			// nothing; then 0 draws 196 untransformed at (4, 1) and returns.
			switch (path[index]) {
			case 3:
				currentLocationY -= Strings.maxCount;
				if (index + 1 < pathLen) {
					switch (path[index + 1]) {
					case 3:
						image = ResourceManager.getInstance().getImageSilent(198);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								5, currentLocationX, currentLocationY, 0);
						break;
					case 5:
						image = ResourceManager.getInstance().getImageSilent(197);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								6, currentLocationX, currentLocationY, 0);
						break;
					case 6:
						image = ResourceManager.getInstance().getImageSilent(197);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								3, currentLocationX, currentLocationY, 0);
						break;
					default:
						break;
					}
					break;
				}
				g.drawImage(ResourceManager.getInstance().getImageSilent(196),
						currentLocationX, currentLocationY, 0);
				break;
			case 4:
				currentLocationY += Strings.maxCount;
				if (index + 1 < pathLen) {
					switch (path[index + 1]) {
					case 4:
						image = ResourceManager.getInstance().getImageSilent(198);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								5, currentLocationX, currentLocationY, 0);
						break;
					case 5:
						g.drawImage(ResourceManager.getInstance().getImageSilent(197),
								currentLocationX, currentLocationY, 0);
						break;
					case 6:
						image = ResourceManager.getInstance().getImageSilent(197);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								5, currentLocationX, currentLocationY, 0);
						break;
					default:
						break;
					}
					break;
				}
				image = ResourceManager.getInstance().getImageSilent(196);
				g.drawImageRegion(image, 0, 0,
						image.getWidth(), image.getHeight(),
						3, currentLocationX, currentLocationY, 0);
				break;
			case 5:
				currentLocationX -= Strings.maxCount;
				if (index + 1 < pathLen) {
					switch (path[index + 1]) {
					case 3:
						image = ResourceManager.getInstance().getImageSilent(197);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								2, currentLocationX, currentLocationY, 0);
						break;
					case 4:
						image = ResourceManager.getInstance().getImageSilent(197);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								3, currentLocationX, currentLocationY, 0);
						break;
					case 5:
						g.drawImage(ResourceManager.getInstance().getImageSilent(198),
								currentLocationX, currentLocationY, 0);
						break;
					default:
						break;
					}
					break;
				}
				image = ResourceManager.getInstance().getImageSilent(196);
				g.drawImageRegion(image, 0, 0,
						image.getWidth(), image.getHeight(),
						6, currentLocationX, currentLocationY, 0);
				break;
			case 6:
				currentLocationX += Strings.maxCount;
				if (index + 1 < pathLen) {
					switch (path[index + 1]) {
					case 3:
						g.drawImage(ResourceManager.getInstance().getImageSilent(197),
								currentLocationX, currentLocationY, 0);
						break;
					case 4:
						image = ResourceManager.getInstance().getImageSilent(197);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								1, currentLocationX, currentLocationY, 0);
						break;
					case 6:
						g.drawImage(ResourceManager.getInstance().getImageSilent(198),
								currentLocationX, currentLocationY, 0);
						break;
					default:
						break;
					}
					break;
				}
				image = ResourceManager.getInstance().getImageSilent(196);
				g.drawImageRegion(image, 0, 0,
						image.getWidth(), image.getHeight(),
						5, currentLocationX, currentLocationY, 0);
				break;
			default:
				if (index > 0) {
					switch (path[index - 1]) {
					case 3:
						g.drawImage(ResourceManager.getInstance().getImageSilent(196),
								currentLocationX, currentLocationY, 0);
						return;
					case 4:
						image = ResourceManager.getInstance().getImageSilent(196);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								3, currentLocationX, currentLocationY, 0);
						return;
					case 5:
						image = ResourceManager.getInstance().getImageSilent(196);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								6, currentLocationX, currentLocationY, 0);
						return;
					case 6:
						image = ResourceManager.getInstance().getImageSilent(196);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								5, currentLocationX, currentLocationY, 0);
						return;
					default:
						return;
					}
				}
				return;
			}
		}
	}

	/**
	 * Draws the terrain panel for the cursor tile, or the attack target tile in state 27, with the
	 * defense and dodge bonuses from the terrain table. Missing labels log a message and draw
	 * nothing. It also moves attackMenu2 and the panel to the right (x + 310) when the cursor is
	 * in the left half.
	 */
	private void drawUnitStatus(CanvasPainter g, int x, int y) {
		byte terrainType = this.getTerrainType();

		byte effectA = ItemHandler.getTerrainTable()
				.lookupAltValue(terrainType);
		byte effectB = ItemHandler.getTerrainTable()
				.lookupValue(terrainType);
		String[] terrainName = ItemHandler.getTerrainTable().lookupLabels(
				terrainType);
		if (terrainName == null) {
			System.out
			.println("\u8cc7\u6599\u6709\u932f\u8aa4!! \u8acb\u6aa2\u67e5\u5730\u5716\u8cc7\u6599\u8a72\u683c\u5c6c\u6027\u5c6c\u6027\u662f\u5426\u70ba\u7a7a\u767d, \u6216\u8005\u662f\u503c\u70ba0");
			return;
		}
		if (this.hasPendingMove()) {
			this.attackMenu2.left = ShapeRenderer.centerOffsetX + 330;
			x += 310;
		} else {
			this.attackMenu2.left = ShapeRenderer.centerOffsetX + 30;
			x += 10;
		}
		Level.clipToScreen(g);
		g.drawImage(ResourceManager.getInstance().getImageSilent(166), x, y, 0);
		// languageCode 2 joins all labels into one centred line; otherwise the first two labels
		// are drawn side by side.
		if (GameMain.languageCode == 2) {
			String buffer = "";
			for (int index = 0; index < terrainName.length; index++) {
				buffer += terrainName[index];
			}
			ResourceManager.getInstance().getEffect(2).drawStringAligned(g,
					buffer, x + 150 / 2, y + 15, 2);
		} else {
			ResourceManager.getInstance()
			.getEffect(2)
			.drawStringAligned(g, terrainName[0],
					x + 40 - 10, y + 10, 9);
			ResourceManager.getInstance()
			.getEffect(2)
			.drawStringAligned(g, terrainName[1],
					x + 80 + 40 - 10, y + 10, 9);
		}
		ResourceManager.getInstance().getEffect(2)
		.drawStringAligned(g, Strings.defenseLabel, x + 20, y + 30, 9);
		// Non-negative bonuses get a leading plus; negative ones carry their own minus.
		ResourceManager.getInstance()
		.getEffect(0)
		.drawStringAligned(g,
				effectA >= 0 ? ("+" + effectA) : ("" + effectA), x + 70,
						y + 30, 9);
		ResourceManager.getInstance()
		.getEffect(2)
		.drawStringAligned(g, Strings.dodgeLabel, x + 20, y + 40 + 5, 9);
		ResourceManager.getInstance()
		.getEffect(0)
		.drawStringAligned(g,
				effectB >= 0 ? ("+" + effectB) : ("" + effectB), x + 70,
						y + 40 + 5, 9);
	}

	/**
	 * Plans the strikes for the side now acting before the strike animation. attackCount starts at
	 * that side's consecutive limit. Action 1 adds one follow-up hit from fetchAction, action 2
	 * keeps adding hits, anything else adds none. attackCount drops to 0 once the planned damage
	 * would bring the other side to 0 HP or the weapon is gone or broken; with more than one
	 * strike left, advanceRounds gets the rest.
	 */
	private void startAttack(boolean isAttacker) {
		this.attackEffect.reset2();
		this.attackEffect.setUseFirstPlayer(isAttacker);
		short totalDamage = this.actionLog.getDamageDealt();
		this.attackEffect.handleTurn(totalDamage);
		int extraDamage = 0;
		byte attackCount = 0;
		if (this.actionLog.isAttackerTurn()) {
			attackCount = this.actionLog.getAttackerConsecutiveLimit();
			if (this.actionLog.getAttackerAction() == 1) {
				if (this.actionLog.getDefender().getInfo().getHp() - totalDamage > 0
						&& this.actionLog.getAttacker().getWeapon() != null
						&& !this.actionLog.getAttacker().getWeapon().isBroken()) {
					// Example: HP 20, first hit 8, follow-up 7: 20 - 15 > 0, so attackCount keeps
					// its limit and extraDamage is 15.
					extraDamage = totalDamage;
					extraDamage += this.attackEffect
							.fetchAction(true);
					if (this.actionLog.getDefender().getInfo().getHp()
							- extraDamage <= 0
							|| this.actionLog.getAttacker().getWeapon() == null
							|| this.actionLog.getAttacker().getWeapon().isBroken()) {
						attackCount = 0;
					}
				} else {
					extraDamage = totalDamage;
					attackCount = 0;
				}
			} else if (this.actionLog.getAttackerAction() == 2) {
				extraDamage = totalDamage;
				// keeps striking while action 2 holds and the fight goes on
				for (int index = 0; index < 1;) {
					if (this.actionLog.getDefender().getInfo().getHp()
							- extraDamage > 0
							&& this.actionLog.getAttacker().getWeapon() != null
							&& !this.actionLog.getAttacker().getWeapon().isBroken()) {
						extraDamage += this.attackEffect
								.fetchAction(true);
						if (this.actionLog.getDefender().getInfo().getHp()
								- extraDamage > 0
								&& this.actionLog.getAttacker().getWeapon() != null
								&& !this.actionLog.getAttacker().getWeapon().isBroken()) {
							if (this.actionLog.getAttackerAction() != 2) {
								index++;
							}
						} else {
							attackCount = 0;
							break;
						}
					} else {
						attackCount = 0;
						break;
					}
				}
			} else {
				if (this.actionLog.getDefender().getInfo().getHp() - totalDamage <= 0
						|| this.actionLog.getAttacker().getWeapon() == null
						|| this.actionLog.getAttacker().getWeapon().isBroken()) {
					attackCount = 0;
				}
				// Example: another action, 8 damage, HP 20 and a sound weapon: attackCount stays
				// at a limit of 3, so advanceRounds gets 2 more strikes and 8.
				extraDamage = totalDamage;
			}
		} else {
			attackCount = this.actionLog.getDefenderConsecutiveLimit();
			if (this.actionLog.getDefenderActionRaw() == 1) {
				if (this.actionLog.getAttacker().getInfo().getHp() - totalDamage > 0
						&& this.actionLog.getDefender().getWeapon() != null
						&& !this.actionLog.getDefender().getWeapon().isBroken()) {
					extraDamage = totalDamage;
					extraDamage += this.attackEffect
							.fetchAction(true);
					if (this.actionLog.getAttacker().getInfo().getHp()
							- extraDamage <= 0
							|| this.actionLog.getDefender().getWeapon() == null
							|| this.actionLog.getDefender().getWeapon().isBroken()) {
						attackCount = 0;
					}
				} else {
					extraDamage = totalDamage;
					attackCount = 0;
				}
			} else if (this.actionLog.getDefenderActionRaw() == 2) {
				extraDamage = totalDamage;
				// keeps striking while action 2 holds and the fight goes on
				for (int index = 0; index < 1;) {
					if (this.actionLog.getAttacker().getInfo().getHp()
							- extraDamage > 0
							&& this.actionLog.getDefender().getWeapon() != null
							&& !this.actionLog.getDefender().getWeapon().isBroken()) {
						extraDamage += this.attackEffect
								.fetchAction(true);
						if (this.actionLog.getAttacker().getInfo().getHp()
								- extraDamage > 0
								&& this.actionLog.getDefender().getWeapon() != null
								&& !this.actionLog.getDefender().getWeapon().isBroken()) {
							if (this.actionLog.getDefenderActionRaw() != 2) {
								index++;
							}
						} else {
							attackCount = 0;
							break;
						}
					} else {
						attackCount = 0;
						break;
					}
				}
			} else {
				if (this.actionLog.getAttacker().getInfo().getHp() - totalDamage <= 0
						|| this.actionLog.getDefender().getWeapon() == null
						|| this.actionLog.getDefender().getWeapon().isBroken()) {
					attackCount = 0;
				}
				extraDamage = totalDamage;
			}
		}
		this.attackEffect.printStates();
		// A single planned strike needs no extra rounds.
		if (attackCount > 1) {
			this.attackEffect.advanceRounds(this.actionLog.isAttackerTurn(), attackCount - 1,
					extraDamage);
		}
		this.attackEffect.reset();
	}

	/**
	 * Removes the unit at index; a selectedUnitIndex at or after it moves down one. The attack
	 * cursor and drawn card index are reset.
	 */
	private void removeUnit(int index) {
		this.units.removeAt(index);
		if (this.selectedUnitIndex >= index) {
			this.selectedUnitIndex--;
		}
		this.cursorIndex = -1;
		this.frameIndex = 0;
	}

	/**
	 * Plays the next record of currentEvent; states 66, 68 and 71 call it every frame. Popups it
	 * opens (51, 76, 77, 78, 79) are not in handleKey's nextState list, so nextState still holds
	 * the calling state and the popup returns here for the following record.
	 */
	public void processPendingEvent() {
		this.attackerInfo = this.currentEvent.nextRecord();
		if (this.attackerInfo == null) {
			// Slot spent: commandCode, set by whoever started it, chooses what follows.
			this.mapData.consumeSlot(this.currentEvent);
			this.currentEvent = null;
			if (this.commandCode == 65) {
				// 65: go to the next chapter.
				this.advanceRound();
			} else if (this.commandCode == 67) {
				// 67: play the confirm animation that ends in state 82 and the main menu.
				this.confirmMenu.reset();
				this.confirmMenu.setSelected(false);
				MidiPlayer.stopAll();
				this.handleKey((byte) 67);
			} else if (this.playerTurn) {
				// 5: back to the turn-start checks unless a chapter end fired.
				if (this.commandCode == 5) {
					if (!this.handleTargetSelect()) {
						this.handleKey((byte) 5);
					}
				} else if (this.commandCode == 7) {
					this.selectNextPlayerUnit();
				} else if (this.commandCode == 8) {
					if (!this.handleTargetSelect()) {
						// 8: pick the next ready player unit, or end the player phase when none
						// remain.
						if (!this.selectNextUnit(true, true)) {
							this.endPlayerTurn();
						} else {
							this.lastIndex = -1;
							this.selectedUnitIndex = -1;
							this.handleKey((byte) 8);
						}
					}
				}
			} else {
				// During the enemy phase the search of state 9 resumes.
				this.handleKey((byte) 9);
			}
		} else {
			switch (this.attackerInfo.getType()) {
			// Type 1: a dialogue; the name, id and luk of the slot's unit go along when there is
			// one.
			case 1:
				String buffer = null;
				byte itemSize1 = 0;
				byte itemSize2 = 0;
				if (this.currentEvent.getUnit() != null) {
					buffer = this.currentEvent.getUnit().getInfo().getName();
					itemSize1 = this.currentEvent.getUnit().getInfo().getId();
					itemSize2 = this.currentEvent.getUnit().getInfo().getLuk();
				}
				this.battleStarter.configure(this.attackerInfo
						.getText(), this.attackerInfo.getSpeaker(), this.attackerInfo.getFace(),
						this.attackerInfo.getSide(), this.attackerInfo.getStyle(),
						buffer, itemSize1, itemSize2);
				this.handleKey((byte) 51);
				break;
			case 2: {
				// Type 2: a new unit with items and equipment joins the session and the map.
				Unit unit = this.createUnit(
						this.attackerInfo.getPrimaryKind(), true);
				short[] items = this.attackerInfo.getPosData();
				for (int index = 0; index < items.length; index++) {
					unit.addItem(new CharacterState(
							items[index]));
				}
				ItemHandler.getEquipper().equip(unit,
						this.attackerInfo.getSecondaryKind());
				GameSession.getInstance().addEntry(unit);
				short position[] = this.attackerInfo.getSizeData();
				this.moveUnitNear(unit, position[0], position[1], true);
				this.addUnit(unit);
				// (-1, -1) means no position: the screen state is reset and playback goes on.
				// Otherwise actionQueue shows the unit after the camera glides to it.
				if (position[0] == -1 && position[1] == -1) {
					this.resetState();
					this.actionQueue.clearTarget();
					this.handleKey((byte) 71);
				} else {
					this.actionQueue.reset();
					this.actionQueue.setTarget(unit);
					// beginSelection enters 53 after this, so gameMode holds 78 and updateCamera
					// returns to 78 once the glide ends.
					this.handleKey((byte) 78);
					this.beginSelection(position[0],
							position[1], (byte) 3);
				}
				break;
			}
			case 3: {
				// Type 3: an item reward popup (state 77).
				this.iconLayer.reset();
				this.iconLayer.setItems(this.attackerInfo.getItemIds(), this.attackerInfo
						.getItemCounts());
				this.handleKey((byte) 77);
				break;
			}
			case 5: {
				// Type 5: a scripted dialog box.
				this.handleKey((byte) 76);
				this.dialog.setText(this.attackerInfo
						.getScriptData());
				break;
			}
			case 6: {
				// Type 6: every unit whose id is listed becomes ready.
				byte[] unitIds = this.attackerInfo.getMovedUnitIds();
				int idCount = unitIds.length;
				for (int i = 0; i < idCount; i++) {
					for (int j = 0; j < this.units.size(); j++) {
						Unit unit = this.units
								.get(j);
						if (unit.getInfo().getId() == unitIds[i]) {
							unit.setReady(true);
						}
					}
				}
				break;
			}
			case 8: {
				// Type 8: a popup whose number is later added to the session limit in state 79.
				this.handleKey((byte) 79);
				this.iconLayer.setLabel(this.attackerInfo
						.getMessage());
				this.iconLayer.reset();
				break;
			}
			case 9: {
				// Type 9: a named unit with optional mode, items and equipment, marked showName;
				// its panel shows only when neither coordinate is -1.
				Unit unit = this.createUnit(
						this.attackerInfo.getAddedUnitId(), true);
				String term = this.attackerInfo.getAddedUnitName();
				if (term != null) {
					unit.getInfo().setName(term);
				}
				byte conditionValue = this.attackerInfo.getAddedUnitMode();
				if (conditionValue != 0) {
					unit.getInfo().setMode(
							conditionValue);
					unit.getInfo().setModeFlag(
							this.attackerInfo.getAddedUnitFlag().equals("1"));
				}
				short[] items = this.attackerInfo.getAddedUnitItems();
				for (int index = 0; index < items.length; index++) {
					unit.addItem(new CharacterState(
							items[index]));
				}
				ItemHandler.getEquipper().equip(unit,
						this.attackerInfo.getAddedUnitEquipment());
				unit.setShowName(true);
				short[] position = this.attackerInfo.getAddedUnitPosition();
				this.moveUnitNear(unit, position[0], position[1], true);
				this.addUnit(unit);
				if (position[0] != -1 && position[1] != -1) {
					this.actionQueue.reset();
					this.actionQueue.setTarget(unit);
					this.handleKey((byte) 78);
					this.beginSelection(position[0],
							position[1], (byte) 3);
				}
				break;
			}
			case 10:
				// Type 10 switches blackout, type 11 loads a spawn record, type 12 switches to a
				// BattleMenuScreen built from the record.
				this.blackout = this.attackerInfo
						.isBlackout();
				break;
			case 11:
				this.loadUnits(this.attackerInfo.getRestoreData(), true);
				break;
			case 12:
				byte[] script = this.attackerInfo.getLevelData();
				try {
					Level.switchLevel(new BattleMenuScreen(script));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Show spawn point.
	 */
	public void runLogic() {
		// Opens the dialogue of the current trigger record and, when the trigger has a unit,
		// glides the camera to it first; state 53 keeps gameMode 51 and returns to the dialogue
		// afterwards.
		this.battleStarter.configure(this.currentEvent2.getText(),
				this.currentEvent2.getSpeaker(), this.currentEvent2.getFace(),
				this.currentEvent2.getSide(),
				this.currentEvent2.getStyle(), null, (byte) 0, (byte) 0);
		this.handleKey((byte) 51);
		if (this.selectedUnit != null) {
			short[] position = this.selectedUnit.getPosition();
			this.beginSelection(position[0], position[1],
					(byte) 3);
		}
	}

	/**
	 * Select next player unit.
	 */
	public void selectNextPlayerUnit() {
		// Only acts in the player phase. A slot for the coming turn number runs first, with
		// commandCode 8 so the next unit is picked when it is done.
		if (this.playerTurn) {
			this.currentEvent = this.mapData.findSlotFor(this.units,
					(short) (this.turnNumber + 1));
			if (this.currentEvent != null) {
				this.commandCode = 8;
				this.handleKey((byte) 71);
			} else {
				if (!this.handleTargetSelect()) {
					this.handleKey((byte) 8);
					// selectNextUnit both finds and glides to the next ready player unit; false
					// means none remain.
					if (!this.selectNextUnit(true, true)) {
						this.endPlayerTurn();
					} else {
						System.out
						.println("========================================================================================");
						System.out.println(">>> "
								+ this.selectedUnitIndex);
						// The wheel is pointed at the new unit, then cleared with -1.
						this.commandWheel
						.setItems(this.selectedUnitIndex);
						this.commandWheel.setItems(-1);
					}
				}
			}
		}
	}

	/**
	 * Start enemy turn.
	 */
	public void startEnemyTurn() {
		// Enters the enemy search (9) and glides to the next enemy not at status 7 or 9; with none
		// left, the enemy phase ends.
		if (!this.playerTurn) {
			this.handleKey((byte) 9);
			if (!this.selectNextUnit(false, true)) {
				this.endEnemyTurn();
			}
		}
	}

    /**
     * Hands over to the enemy: state 45 plays the enemy banner, then the search begins.
     */
    public void endPlayerTurn() {
        playerTurn = false;
        leftTab.reset();
        handleKey((byte) 45);
        GameMain.refreshMode(false);
        ResourceManager.getInstance().getSound(74).play(1);
    }

    /**
     * Unless a chapter end fired, the turn counter advances and the player banner plays.
     */
    public void endEnemyTurn() {
        if (!handleTargetSelect()) {
            endTurn();
            ResourceManager.getInstance().getSound(19).play(1);
        }
    }

    /**
     * Clears mirror and range on every unit at the start of each phase, before the aura pass.
     */
    public void clearTurnData() {
        int count = units.size();
        for (int i = 0; i < count; i++) {
            Unit unit = units.get(i);
            unit.setMirror(false);
            unit.setRange((byte) 0);
        }
    }

    /**
     * Called when a walk ends. Player phase: after 14 the action menu opens; after 43 (a move
     * after acting) a menu with only wait and cancel. Enemy phase: the cursor unit, if any, is
     * attacked; with counter weapons the player picks one in state 32, otherwise the battle
     * starts. A heal target gets healed (59); with neither, the enemy is done and the search
     * resumes.
     */
    public void finishMove() {
        units.resort();
        if (playerTurn) {
            if (state == 14) {
                showActionMenu();
            } else if (state == 43) {
                handleKey((byte) 44);
                waitMenu.resetRow();
                mapPanel.resetRow();
                portrait.removeAll();
                portrait.add(itemPrompt);
                portrait.add(actionPanel);
            }
        } else {
            Unit unit = getSelectedUnit();
            if (getCursorUnit() != null) {
                // Lists the defender's weapons that reach the attacker's tile, for the counter
                // choice.
                CharacterState[] items = getCursorUnit().getAttackWeapons(unit.getPosition()[0], unit.getPosition()[1]);
                if (items.length != 0) {
                    statusBar1.setVisible(true);
                    statusBar2.setVisible(false);
                    // Set default item for battle
                    getCursorUnit().setSelectedIndex(items[0].getExp());
                    itemSelector.setSelected(0);
                    itemSelector.setItems(items);
                    updateForecast(getSelectedUnit(), getCursorUnit());
                    statusBar1.setLabel(ResourceManager.getInstance().getEffect(2), Strings.battleAttackLabel);
                    handleKey((byte) 32);
                } else {
                    updateForecast(getSelectedUnit(), getCursorUnit());
                    startBattle();
                }
            } else if (attackIndex != -1) {
                applyHealing();
                handleKey((byte) 59);
                ResourceManager.getInstance().getSound(82).play(1);
            } else {
                unit.setState((byte) 7);
                // Direct assignment leaves gameMode as it was.
                state = 9;
            }
        }
    }

    // Builds the command menu and its buttons from what the selected unit can do
    public void showActionMenu() {
        // Picks one of nine menu layouts from four tests: an unequipped category-6 item
        // (hasSpecialItem), a hurt ally in range (selectNextUnit), an enemy in range
        // (selectNextTarget) and a same-side neighbour (hasAdjacentTarget); an acting unit with
        // showName set gets no exchange entry. The probes call beginSelection and set target
        // indexes, so the state passes through 53 before the final handleKey enters the menu
        // state.
        Unit unit = getSelectedUnit();
        unit.setClassType(moveState);
        if (hasSpecialItem(unit)) {
            if (selectNextUnit(unit, true, true)) {
                if (selectNextTarget(true, true)) {
                    if (hasAdjacentTarget(unit, false)) {
                        if (!unit.isShowName()) {
                            mapPanel.resetRow();
                            portrait.removeAll();
                            portrait.add(topPanel);
                            portrait.add(helpButton);
                            portrait.add(statusPanel);
                            portrait.add(infoPanel);
                            portrait.add(itemPrompt);
                            portrait.add(actionPanel);
                            // 64: attack, heal, item and exchange, plus wait and cancel; 62 drops
                            // exchange, 63 drops attack, 61 keeps heal and item, 58 attack, item
                            // and exchange, 18 attack and item, 56 item and exchange, 16 item
                            // only.
                            handleKey((byte) 64);
                        } else {
                            dialogTarget.resetRow();
                            portrait.removeAll();
                            portrait.add(topPanel);
                            portrait.add(statusPanel);
                            portrait.add(itemPrompt);
                            portrait.add(actionPanel);
                            handleKey((byte) 62);
                        }
                    } else {
                        systemPanel.resetRow();
                        portrait.removeAll();
                        portrait.add(topPanel);
                        portrait.add(helpButton);
                        portrait.add(statusPanel);
                        portrait.add(itemPrompt);
                        portrait.add(actionPanel);
                        handleKey((byte) 62);
                    }
                } else if (hasAdjacentTarget(unit, false)) {
                    if (!unit.isShowName()) {
                        itemPanel.resetRow();
                        portrait.removeAll();
                        portrait.add(helpButton);
                        portrait.add(statusPanel);
                        portrait.add(infoPanel);
                        portrait.add(itemPrompt);
                        portrait.add(actionPanel);
                        handleKey((byte) 63);
                    } else {
                        unitPanel.resetRow();
                        portrait.removeAll();
                        portrait.add(helpButton);
                        portrait.add(statusPanel);
                        portrait.add(itemPrompt);
                        portrait.add(actionPanel);
                        handleKey((byte) 61);
                    }
                } else {
                    portrait.removeAll();
                    portrait.add(helpButton);
                    portrait.add(statusPanel);
                    portrait.add(itemPrompt);
                    portrait.add(actionPanel);
                    handleKey((byte) 61);
                }
            } else if (selectNextTarget(true, true)) {
                if (hasAdjacentTarget(unit, false)) {
                    if (!unit.isShowName()) {
                        skillPanel.resetRow();
                        portrait.removeAll();
                        portrait.add(topPanel);
                        portrait.add(statusPanel);
                        portrait.add(infoPanel);
                        portrait.add(itemPrompt);
                        portrait.add(actionPanel);
                        handleKey((byte) 58);
                    } else {
                        dialogTarget.resetRow();
                        portrait.removeAll();
                        portrait.add(topPanel);
                        portrait.add(statusPanel);
                        portrait.add(itemPrompt);
                        portrait.add(actionPanel);
                        handleKey((byte) 18);
                    }
                } else {
                    dialogTarget.resetRow();
                    portrait.removeAll();
                    portrait.add(topPanel);
                    portrait.add(statusPanel);
                    portrait.add(itemPrompt);
                    portrait.add(actionPanel);
                    handleKey((byte) 18);
                }
            } else if (hasAdjacentTarget(unit, false)) {
                if (!unit.isShowName()) {
                    commandPanel.resetRow();
                    portrait.removeAll();
                    portrait.add(itemPrompt);
                    portrait.add(statusPanel);
                    portrait.add(infoPanel);
                    portrait.add(actionPanel);
                    handleKey((byte) 56);
                } else {
                    cameraTarget.resetRow();
                    portrait.removeAll();
                    portrait.add(itemPrompt);
                    portrait.add(statusPanel);
                    portrait.add(actionPanel);
                    handleKey((byte) 16);
                }
            } else {
                cameraTarget.resetRow();
                portrait.removeAll();
                portrait.add(itemPrompt);
                portrait.add(statusPanel);
                portrait.add(actionPanel);
                handleKey((byte) 16);
            }
        } else if (selectNextTarget(true, true)) {
            if (hasAdjacentTarget(unit, false)) {
                if (!unit.isShowName()) {
                    skillPanel.resetRow();
                    portrait.removeAll();
                    portrait.add(topPanel);
                    portrait.add(statusPanel);
                    portrait.add(infoPanel);
                    portrait.add(itemPrompt);
                    portrait.add(actionPanel);
                    handleKey((byte) 58);
                } else {
                    dialogTarget.resetRow();
                    portrait.removeAll();
                    portrait.add(topPanel);
                    portrait.add(statusPanel);
                    portrait.add(itemPrompt);
                    portrait.add(actionPanel);
                    handleKey((byte) 18);
                }
            } else {
                dialogTarget.resetRow();
                portrait.removeAll();
                portrait.add(topPanel);
                portrait.add(statusPanel);
                portrait.add(itemPrompt);
                portrait.add(actionPanel);
                handleKey((byte) 18);
            }
        } else if (hasAdjacentTarget(unit, false)) {
            if (!unit.isShowName()) {
                commandPanel.resetRow();
                portrait.removeAll();
                portrait.add(itemPrompt);
                portrait.add(statusPanel);
                portrait.add(infoPanel);
                portrait.add(actionPanel);
                handleKey((byte) 56);
            } else {
                cameraTarget.resetRow();
                portrait.removeAll();
                portrait.add(itemPrompt);
                portrait.add(statusPanel);
                portrait.add(actionPanel);
                handleKey((byte) 16);
            }
        } else {
            cameraTarget.resetRow();
            portrait.removeAll();
            portrait.add(itemPrompt);
            portrait.add(statusPanel);
            portrait.add(actionPanel);
            handleKey((byte) 16);
        }
        // Only whether the probes succeeded is kept; the targets are picked again when the attack
        // or heal command is chosen.
        attackIndex = -1;
        cursorIndex = -1;
    }

    public byte getLastMode() {
        return lastMode;
    }

    public byte getGameMode() {
        return gameMode;
    }

    protected Offset getDisplayOffset() {
        return camera.getOffset();
    }

    /**
     * Goes through findUnitPosIndex, so it also moves selectedUnitIndex to the found unit, or to
     * -1, keeping the old value in lastIndex.
     */
    public Unit getUnitAtCursorPos() {
        int index = findUnitPosIndex(cursorPos[0], cursorPos[1]);
        return index != -1 ? units.get(index) : null;
    }

    /**
     * Same lookup without touching the selection.
     */
    public Unit getUnitAtPosition() {
        int index = findUnitIndex(cursorPos[0], cursorPos[1]);
        return index != -1 ? units.get(index) : null;
    }

    /**
     * Reads attackIndex, the same index getSupportUnit reads.
     */
    public Unit getAttackTarget() {
        return attackIndex != -1 ? units.get(attackIndex) : null;
    }

    public CharacterList units() {
        return units;
    }

    // Selected Unit
    public Unit getSelectedUnit() {
        return selectedUnitIndex == -1 ? null : units.get(selectedUnitIndex);
    }

    public Unit getLastUnit() {
        return lastIndex == -1 ? null : units.get(lastIndex);
    }

    // Cursor Unit
    public Unit getCursorUnit() {
        return cursorIndex == -1 ? null : units.get(cursorIndex);
    }

    public Unit getSupportUnit() {
        return attackIndex == -1 ? null : units.get(attackIndex);
    }

    /**
     * Only forgets the unit picked for a swap; the other indexes stay.
     */
    public void clearSelection() {
        lastCursorIndex = -1;
    }

    /**
     * Pairs with clearMoveCost, which puts the selected unit back on this tile.
     */
    public void saveCursorPos() {
        lastMovedTile[0] = cursorPos[0];
        lastMovedTile[1] = cursorPos[1];
    }

    // Moves the selected unit back to the tile saved by saveCursorPos
    public void clearMoveCost() {
        // Sprite and logical positions are both reset so the unit does not slide back; moveState
        // and class type return to 0.
        getSelectedUnit().setSpriteOffset((short) (lastMovedTile[0] * Strings.maxCount), (short) (lastMovedTile[1] * Strings.maxCount));
        getSelectedUnit().setPosition(lastMovedTile[0], lastMovedTile[1]);
        cursorPos[0] = lastMovedTile[0];
        cursorPos[1] = lastMovedTile[1];
        units.resort();
        moveState = 0;
        getSelectedUnit().setClassType((byte) 0);
    }

    public short[] getCursorPosArray() {
        return cursorPos;
    }

    public byte getTerrainType() {
        // State 27 reads the target's tile so the terrain panel describes where the attack lands.
        return state == 27 ? map.tileAt(attackPos[0], attackPos[1]) : map.tileAt(cursorPos[0], cursorPos[1]);
    }

    public void updateSelectedUnit() {
        int idx = findUnitIndex(cursorPos[0], cursorPos[1]);
        if (idx != -1) {
            selectedUnitIndex = idx;
        }
    }

    /**
     * First unit standing on the tile, or -1; no side effects.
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

    /**
     * Runs this screen from setup to exit. It builds the battle objects, buttons and menus, opens
     * SlgStage or refreshes the mode, then loops: handle one pending tap, step a frame, wait.
     * setPaused(false) ends the loop; resources are released and the state at that moment picks
     * the next level: 81 gives MenuScene(1), 82 MenuScreen(0), anything else null.
     */
    @Override
    protected Level nextLevel() throws IOException {
        // paused stays true for as long as the screen runs; states 67, 15 and the last chapter set
        // it false.
        paused = true;
        frameDelay = 60;
        if (Strings.defaultFlag) {
            ResourceManager.getInstance().loadGroup(ItemCodes.commonPack);
            ResourceManager.getInstance().setLoadingScreen((LoadingScreen) null);
        }
        camera.setBounds(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 480, 320);
        camera.setPainter(this);
        // actionLog is shared by the strike effect and the scene renderer; introScreen and
        // battleView are one object.
        actionLog = new BattleState();
        attackEffect = new AttackEffectRenderer(actionLog);
        introScreen = battleView = new DualSlotRenderer(actionLog);
        cursorLayer = new ParticleEffect(units);
        BitmapFont font = ResourceManager.getInstance().getEffect(3);
        // Pause-menu buttons: two columns at x + 60 and x + 260, rows at 60, 110 and 160.
        resumeButton = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(29), 30, 31, 160, 50);
        resumeButton.setVisible(true);
        resumeButton.setLabel(font, Strings.resumeText);
        statusButton = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(29), 30, 31, 160, 50);
        statusButton.setVisible(true);
        statusButton.setLabel(font, Strings.optionCommand);
        saveButton = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(29), 30, 31, 160, 50);
        saveButton.setVisible(true);
        saveButton.setLabel(font, Strings.saveCommand);
        loadButton = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(29), 30, 31, 160, 50);
        loadButton.setVisible(true);
        loadButton.setLabel(font, Strings.loadCommand);
        quitButton = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(29), 30, 31, 160, 50);
        quitButton.setVisible(true);
        quitButton.setLabel(font, Strings.mainMenuCommand);
        moreGamesButton = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(29), 30, 31, 160, 50);
        moreGamesButton.setVisible(true);
        moreGamesButton.setLabel(font, Strings.downloadCommand);
        resumeButton.left = ShapeRenderer.centerOffsetX + 60;
        resumeButton.top = ShapeRenderer.offsetY + 60;
        saveButton.left = ShapeRenderer.centerOffsetX + 60;
        saveButton.top = ShapeRenderer.offsetY + 110;
        quitButton.left = ShapeRenderer.centerOffsetX + 60;
        quitButton.top = ShapeRenderer.offsetY + 160;
        statusButton.left = ShapeRenderer.centerOffsetX + 260;
        statusButton.top = ShapeRenderer.offsetY + 60;
        loadButton.left = ShapeRenderer.centerOffsetX + 260;
        loadButton.top = ShapeRenderer.offsetY + 110;
        moreGamesButton.left = ShapeRenderer.centerOffsetX + 260;
        moreGamesButton.top = ShapeRenderer.offsetY + 160;
        // Each MenuPanel lists the commands of one action-menu layout; showActionMenu resets the
        // row of the one matching the state it enters.
        cameraTarget = new MenuPanel((short) 2, (short) 3, (byte) 2);
        cameraTarget.setItems(new String[]{Strings.standbyCommand, Strings.itemCommand, Strings.cancelCommand}, null);
        cameraTarget.setIcons(null);
        commandPanel = new MenuPanel((short) 2, (short) 4, (byte) 2);
        commandPanel.setItems(new String[]{Strings.standbyCommand, Strings.itemCommand, Strings.exchangeCommand, Strings.cancelCommand}, null);
        commandPanel.setIcons(null);
        dialogTarget = new MenuPanel((short) 2, (short) 4, (byte) 2);
        dialogTarget.setItems(new String[]{Strings.attackCommand, Strings.itemCommand, Strings.standbyCommand, Strings.cancelCommand}, null);
        dialogTarget.setIcons(null);
        skillPanel = new MenuPanel((short) 2, (short) 5, (byte) 2);
        skillPanel.setItems(new String[]{Strings.attackCommand, Strings.itemCommand, Strings.exchangeCommand, Strings.standbyCommand, Strings.cancelCommand}, null);
        skillPanel.setIcons(null);
        unitPanel = new MenuPanel((short) 2, (short) 4, (byte) 2);
        unitPanel.setItems(new String[]{Strings.healCommand, Strings.itemCommand, Strings.standbyCommand, Strings.cancelCommand}, null);
        unitPanel.setIcons(null);
        itemPanel = new MenuPanel((short) 2, (short) 5, (byte) 2);
        itemPanel.setItems(new String[]{Strings.healCommand, Strings.itemCommand, Strings.exchangeCommand, Strings.standbyCommand, Strings.cancelCommand}, null);
        itemPanel.setIcons(null);
        systemPanel = new MenuPanel((short) 2, (short) 5, (byte) 2);
        systemPanel.setItems(new String[]{Strings.attackCommand, Strings.healCommand, Strings.itemCommand, Strings.standbyCommand, Strings.cancelCommand}, null);
        systemPanel.setIcons(null);
        mapPanel = new MenuPanel((short) 2, (short) 6, (byte) 2);
        mapPanel.setItems(new String[]{Strings.attackCommand, Strings.healCommand, Strings.itemCommand, Strings.exchangeCommand, Strings.standbyCommand, Strings.cancelCommand}, null);
        mapPanel.setIcons(null);
        waitMenu = new MenuPanel((short) 2, (short) 2, (byte) 2);
        waitMenu.setItems(new String[]{Strings.standbyCommand, Strings.cancelCommand}, null);
        waitMenu.setIcons(null);
        battleMap = new ItemListMenu2();
        turnPanel = new MenuPanel((short) 4, (short) 10, (byte) 4);
        turnPanel.setItems(new String[]{Strings.confirmLabel, Strings.cancelLabel}, null);
        battleStarter = new ItemSlotPanel();
        dialog = new DialogBox();
        // Debug commands and numeric inputs; the inputs range from 1 to the character count, 23,
        // 50, the item count and 4.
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
        debugUnitIdInput = new InfoLabel("\u89d2\u8272ID(", 1, GameData.gameCharCount);
        debugSkillIdInput = new InfoLabel("\u6280\u80fdID(", 1, 23);
        debugLevelInput = new InfoLabel("\u7b49\u7d1aLV(", 1, 50);
        debugItemIdInput = new InfoLabel("\u9053\u5177ITEM(", 1, GameData.itemCount);
        debugAiInput = new InfoLabel("AI(", 1, 4);
        // Map buttons drawn by state: actionMenu2 in 8, helpPanel and confirmPrompt in 1,
        // cancelPrompt in 3, enemyPanel in 3 and 13 with attackMenu2 in 13. topPanel through
        // actionPanel are the action menu entries.
        actionMenu2 = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(33), 11, 11, 120, 40);
        actionMenu2.setLabel(font, Strings.selectLabel);
        helpPanel = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(33), 1, 2, 90, 40);
        helpPanel.setLabel(font, Strings.sortieCommand);
        helpPanel.setVisible(true);
        confirmPrompt = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(33), 1, 2, 90, 40);
        confirmPrompt.setLabel(font, Strings.cancelCommand);
        confirmPrompt.setVisible(true);
        cancelPrompt = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(33), 1, 2, 90, 40);
        cancelPrompt.setLabel(font, Strings.cancelCommand);
        cancelPrompt.setVisible(true);
        cancelPrompt.left = ShapeRenderer.centerOffsetX + 10;
        cancelPrompt.top = 20;
        enemyPanel = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(33), 1, 2, 90, 40);
        enemyPanel.setLabel(font, Strings.statusCommand);
        attackMenu2 = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(33), 1, 2, 90, 40);
        attackMenu2.setLabel(font, Strings.actionCommand);
        topPanel = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(33), 5, 4, 130, 40);
        topPanel.setLabel(font, Strings.attackCommand);
        itemPrompt = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(33), 5, 4, 130, 40);
        itemPrompt.setLabel(font, Strings.standbyCommand);
        helpButton = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(33), 5, 4, 130, 40);
        helpButton.setLabel(font, Strings.healCommand);
        statusPanel = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(33), 5, 4, 130, 40);
        statusPanel.setLabel(font, Strings.itemCommand);
        infoPanel = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(33), 5, 4, 130, 40);
        infoPanel.setLabel(font, Strings.exchangeCommand);
        actionPanel = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(33), 5, 4, 130, 40);
        actionPanel.setLabel(font, Strings.cancelCommand);
        // Confirm and cancel buttons of the forecast screens 19 and 32.
        statusBar1 = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(30), 16, 17, 100, 50);
        statusBar1.left = ShapeRenderer.centerOffsetX + 380;
        statusBar1.top = ShapeRenderer.offsetY + 10;
        statusBar2 = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(30), 16, 17, 100, 50);
        statusBar2.setLabel(ResourceManager.getInstance().getEffect(3), Strings.cancelCommand);
        statusBar2.left = ShapeRenderer.centerOffsetX + 380;
        statusBar2.top = ShapeRenderer.offsetY + 70;
        pathMarker = new SpriteDrawer(ResourceManager.getInstance().getAnimationExSilent(32));
        pathMarker.setLooping(true);
        pathMarker.start();
        // hitRegion and menuCloseButton are one button; likewise turnButtonArea with
        // useItemButton, prevArea with statusView and infoPanelLeft, and nextArea with
        // infoPanelRight. Moving one moves its aliases.
        hitRegion = menuCloseButton = new ImageButton();
        hitRegion.left = ShapeRenderer.centerOffsetX + 380;
        hitRegion.top = ShapeRenderer.offsetY + 20;
        hitRegion.width = 100;
        hitRegion.height = 30;
        leftArrowArea = new HitButton();
        leftArrowArea.x = ShapeRenderer.centerOffsetX + 20;
        leftArrowArea.y = ShapeRenderer.offsetY + 100;
        leftArrowArea.width = 30;
        leftArrowArea.height = 40;
        rightArrowArea = new HitButton();
        rightArrowArea.x = ShapeRenderer.centerOffsetX + 330;
        rightArrowArea.y = ShapeRenderer.offsetY + 100;
        rightArrowArea.width = 30;
        rightArrowArea.height = 40;
        turnButtonArea = useItemButton = new ImageButton();
        turnButtonArea.left = ShapeRenderer.centerOffsetX + 270;
        turnButtonArea.top = ShapeRenderer.offsetY + 240;
        turnButtonArea.width = 60;
        turnButtonArea.height = 40;
        prevArea = statusView = infoPanelLeft = new ImageButton();
        prevArea.width = 40;
        prevArea.height = 40;
        nextArea = infoPanelRight = new ImageButton();
        nextArea.width = 40;
        nextArea.height = 40;
        if (getDisplayOffset() == null) {
            setCameraOffset(new ShortPoint());
        }
        // launchMode 0 or 1 opens SlgStage; any other value (resume sets 2) skips it and is reset
        // to 0.
        if (launchMode != 1 && launchMode != 0) {
            launchMode = 0;
            GameMain.refreshMode(true);
        } else {
            startLevel(true);
        }
        GameMain.resourceCache.setCallback(this);
        setTouchListener(GameMain.resourceCache);
        System.out.println("START SLGLevel.....");
        // Main loop: handle a pending pointer event, update, then wait one frame
        while (paused) {
            // onRelease only records the point, so each tap is handled here, on the loop, before
            // the frame update.
            if (scrolled) {
                scrolled = false;
                onTouch(pressX, pressY);
            }
            updateFrame();
            // slowMode stretches each frame to 200.
            frame(slowMode ? 200L : frameDelay);
        }
        System.out.println("RELEASE SLGLevel RESOURCE.....");
        // Releasing needs the chapter number to pick which stage pack to drop.
        byte chapter = GameSession.getInstance().getMode();
        unloadResources(chapter);
        release(chapter);
        System.gc();
        // State 81 is entered after the last chapter, 82 by the quit confirmation and by the end
        // of state 67.
        switch (state) {
            case 81:
                MidiPlayer.stopAll();
                if (Strings.defaultFlag) {
                    ResourceManager.getInstance().loadGroup(ItemCodes.stageResources);
                    ResourceManager.getInstance().setLoadingScreen((LoadingScreen) null);
                }
                return new MenuScene((byte) 1);
            case 82:
                MidiPlayer.stopAll();
                try {
                    if (Strings.defaultFlag) {
                        // When streaming, the order matters: the common group is picked and
                        // unloaded, then the menu group is loaded.
                        ResourceManager.getInstance().loadGroup(ItemCodes.commonPack);
                        ResourceManager.getInstance().unloadPreloaded();
                        ResourceManager.getInstance().loadGroup(ItemCodes.menuAssets);
                        ResourceManager.getInstance().setLoadingScreen((LoadingScreen) null);
                    }
                    System.out.println("[LMenu.MENU_TYPE_MAIN]");
                    return new MenuScreen(0);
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
     * Looks up a character record, marks it hostile or not, and with Strings.defaultFlag set loads
     * its sprite, animation and palette, yielding until the sprite image can be fetched. Load
     * errors are ignored. The unit gets a one-tile size, graphics for its variant flag and state
     * 1.
     */
    public Unit createUnit(byte characterId, boolean hostile) {
        Unit unit = GameData.getGameCharTable().findRecord(characterId);
        unit.getProfile().setHostile(hostile);
        if (Strings.defaultFlag) {
            byte classId = unit.getProfile().getClassId();
            boolean variant = unit.getProfile().isVariant();
            short spriteId = ItemCodes.getSpriteId(classId, true, variant);
            int animationId = ItemCodes.animationIndexFor(classId, variant);
            int paletteId = ItemCodes.animationExIndexFor(classId, variant);
            try {
                ResourceManager.getInstance().loadImage(spriteId, null);
                ResourceManager.getInstance().loadAnimation(animationId, null);
                ResourceManager.getInstance().loadAnimationEx(paletteId, null);
            } catch (Exception e) {}
            // Wait until the sprite has been loaded
            while (ResourceManager.getInstance().getImageSilent(spriteId) == null) {
                Thread.yield();
            }
        }
        // The unit's cell is one tile. createUnit(UnitSpawn, int) gives AI type 4 units their
        // target tile.
        unit.setSize(Strings.maxCount, Strings.maxCount);
        ResourceManager.getInstance().attachGraphics(unit, unit.getProfile().isVariant());
        unit.setState((byte) 1);
        return unit;
    }

    /**
     * Same as the other createUnit but with an explicit variant flag; nothing is loaded here.
     */
    public Unit createUnit(byte characterId, boolean hostile, boolean variant) {
        Unit unit = GameData.getGameCharTable().findRecord(characterId);
        ResourceManager.getInstance().attachGraphics(unit, variant);
        unit.getProfile().setVariant(variant);
        unit.setSize(Strings.maxCount, Strings.maxCount);
        unit.getProfile().setHostile(hostile);
        unit.setState((byte) 1);
        return unit;
    }

    /**
     * Builds one member of a spawn group. Its unit id is the group's base id plus idOffset, so
     * base 40 with offset 2 gives 42. Each item id is added as many times as its amount (ids A, B
     * with amounts 2, 1 give A, A, B). Level goes through the grow table, AI type 4 gets the
     * group's goal tile, and listed weapons are added with the first selected.
     */
    public Unit createUnitFromData(RecordData2 spawn, int idOffset) {
        Unit unit = createUnit(spawn.getCharacterId(), false, spawn.isVariant());
        unit.setBaseId(spawn.getBaseId());
        unit.setUnitId((short) (spawn.getBaseId() + idOffset));
        unit.getProfile().setLevel(spawn.getLevel());
        unit.getProfile().setExp(spawn.getExp());
        short[] itemIds = spawn.getIds();
        for (int k = 0; k < itemIds.length; k++) {
            for (int n = 0; n < spawn.getAmounts()[k]; n++) {
                unit.addItem(new CharacterState(itemIds[k]));
            }
        }
        GameData.getGrowTable().setLevel(unit, spawn.getLevel());
        unit.setAiType(spawn.getAiType());
        if (spawn.getAiType() == 4) {
            short[] goal = spawn.getGoal();
            unit.setPoint(goal[0], goal[1]);
        }
        unit.setAi(ability);
        unit.setSide(spawn.getSide());
        short[] weaponIds = spawn.getWeaponIds();
        if (weaponIds != null) {
            int length = weaponIds.length;
            for (int k = 0; k < length; k++) {
                unit.addWeapon(new CharacterState(weaponIds[k]));
            }
            unit.setSelectedIndex(0);
        }
        return unit;
    }

    // Paint pass of the battle screen: map, units, command and status panels, then overlays.
    @Override
    public void paint(CanvasPainter painter, Offset offset, int x, int y, int width, int height) {
        // offsetX and offsetY turn map pixels into screen pixels; the battle scenes draw at x, y
        // without them. The passes run in order: background, tile overlays, units and cursor
        // marker, brackets and battle scenes, HUD, popups, side bars.
        int offsetX = -offset.getX();
        int offsetY = -offset.getY();
        if (blackout) {
            painter.setColor(0);
            painter.fillRect(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 480, 320);
        } else if (state != 48 && state != 49 && state != 21 && state != 22 && state != 32 && state != 29 && state != 30
                && state != 31 && state != 33 && state != 34 && state != 36 && state != 35 && state != 37 && state != 38
                && state != 19) {
            // While the battle log is paused the whole screen is black behind the scene drawn
            // later.
            if (actionLog.isPaused()) {
                painter.setColor(0);
                painter.fillRect(0, 0, Level.getScreenWidth(), Level.getScreenHeight());
            } else {
                if (showingHint && StageManager.getInstance().getPieces() != null) {
                    StageManager.getInstance().getPieces().paintChildren(painter, x + offsetX, y + offsetY);
                }
                // Mode 3 maps mark their start tile with a green icon.
                if (mapData.getMode() == 3) {
                    Level.clipToScreen(painter);
                    painter.setColor(65280);
                    Drawing.drawIcon(painter, x + offsetX + mapData.getStartX() * Strings.maxCount,
                            y + offsetY + mapData.getStartY() * Strings.maxCount, (byte) 2);
                }
            }
        } else {
            // The full-screen battle and forecast states get a black background instead of the
            // map.
            painter.setColor(0);
            painter.fillRect(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 480, 320);
        }
        // Tile overlays: start tiles in 1 to 3, move range in 13, 42 and 55, the path in 14,
        // attack range in 27, heal range in 28, and the four exchange tiles in 57.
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
                    Unit unit = getSelectedUnit();
                    // Units of type 7 get no range overlay.
                    if (unit != null && unit.getStats().getType() != 7) {
                        drawTileMarkers(painter, x + offsetX, y + offsetY, (byte) 1);
                    }
                    break;
                }
            case 14:
                drawPathArrows(painter, x + offsetX, y + offsetY);
                break;
            case 27:
                drawTileMarkers(painter, x + offsetX, y + offsetY, (byte) 2);
                break;
            case 28:
                drawTileMarkers(painter, x + offsetX, y + offsetY, (byte) 3);
                break;
            case 53:
                if (triggerEvent != null && triggerEvent.getState() == 5) {
                    break;
                }
                if (gameMode == 1) {
                    drawTerrain(painter, x + offsetX, y + offsetY);
                    break;
                }
                if (gameMode == 27) {
                    drawTileMarkers(painter, x + offsetX, y + offsetY, (byte) 2);
                    break;
                }
                if (gameMode == 28) {
                    drawTileMarkers(painter, x + offsetX, y + offsetY, (byte) 3);
                }
                break;
            case 57:
                {
                    short[] tile = getSelectedUnit().getTilePosition();
                    painter.setColor(65280);
                    Drawing.drawIcon(painter, x + offsetX + (tile[0] - 1) * Strings.maxCount, y + offsetY + tile[1] * Strings.maxCount, (byte) 1);
                    Drawing.drawIcon(painter, x + offsetX + (tile[0] + 1) * Strings.maxCount, y + offsetY + tile[1] * Strings.maxCount, (byte) 1);
                    Drawing.drawIcon(painter, x + offsetX + tile[0] * Strings.maxCount, y + offsetY + (tile[1] - 1) * Strings.maxCount, (byte) 1);
                    Drawing.drawIcon(painter, x + offsetX + tile[0] * Strings.maxCount, (tile[1] + 1) * Strings.maxCount + (y + offsetY), (byte) 1);
                    break;
                }
            default:
                break;
        }
        if (blackout) {
            painter.setColor(0);
            painter.fillRect(x, y, 480, 320);
        } else {
            if (state != 48 && state != 49 && state != 21 && state != 22 && state != 32 && state != 29 && state != 30
                    && state != 31 && state != 33 && state != 35 && state != 36 && state != 37 && state != 34
                    && state != 38 && state != 19 && !actionLog.isPaused()) {
                drawUnits(painter, x + offsetX, y + offsetY);
                if (getCursorPos) {
                    if (GameMain.hintEnabled) {
                        if (state != 53 && state != 51 && state != 52) {
                            pathMarker.update();
                            pathMarker.draw(painter, x + offsetX + cursorPos[0] * Strings.maxCount, y + offsetY + cursorPos[1] * Strings.maxCount);
                        }
                    } else {
                        ResourceManager.getInstance().getAnimationSilent(44).drawFrame(painter, 0,
                                x + offsetX + cursorPos[0] * Strings.maxCount, y + offsetY + cursorPos[1] * Strings.maxCount);
                    }
                }
            }
            switch (state) {
                case 1:
                    drawCursorBrackets(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 2:
                    drawCursorBrackets(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 3:
                    drawTerrain(painter, x + offsetX, y + offsetY);
                    drawCursorBrackets(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 4:
                    drawCursorBrackets(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 8:
                case 9:
                case 54:
                case 123:
                case 124:
                case 125:
                case 126:
                case 127:
                    drawCursorBrackets(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 13:
                case 42:
                    drawCursorBrackets(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 23:
                    {
                        short[] pos = getSelectedUnit().getPixelPosition();
                        highlightLayer.setWind(65280);
                        highlightLayer.draw(painter, x + offsetX + pos[0] + (Strings.maxCount >> 1), pos[1] + (y + offsetY) + (Strings.maxCount >> 1));
                        break;
                    }
                case 27:
                    drawCursorBrackets(painter, x + offsetX, y + offsetY, attackPos[0], attackPos[1]);
                    break;
                case 28:
                    drawCursorBrackets(painter, x + offsetX, y + offsetY, cursorCoordsB[0], cursorCoordsB[1]);
                    break;
                case 29:
                    actionLog.drawBackground(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    actionLog.drawFooter(painter, x, y + 170);
                    choiceMenu.drawContent(painter, x + 240 - 120, y + 120);
                    break;
                case 30:
                    introScreen.draw(painter, x, y);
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
                    introScreen.draw(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    actionLog.drawFooter(painter, x, y + 170);
                    break;
                case 33:
                    attackEffect.drawEffect(painter, x, y);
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
                    abilityMenu.drawFrame(painter, x, y);
                    break;
                case 47:
                case 50:
                    versusPanel.draw(painter, x, y);
                    break;
                case 48:
                    actionLog.drawBackground(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    actionLog.drawFooter(painter, x, y + 170);
                    versusPanel.draw(painter, x, y);
                    break;
                case 49:
                    actionLog.drawBackground(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    actionLog.drawFooter(painter, x, y + 170);
                    versusPanel.draw(painter, x, y);
                    break;
                case 53:
                    if (triggerEvent != null && triggerEvent.getState() == 5) {
                        break;
                    }
                    if (gameMode == 8 || gameMode == 1 || gameMode == 13 || gameMode == 28 || gameMode == 27 || gameMode == 57) {
                        if (commandWheel.bounded) {
                            drawCharacterCard(painter, commandWheel.leftValue, x, y, commandWheel.mirrored);
                        } else {
                            drawCharacterCard(painter, commandWheel.rightValue, x, y, commandWheel.mirrored);
                        }
                    }
                    drawCursorBrackets(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 55:
                    drawCursorBrackets(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 57:
                    drawCursorBrackets(painter, x + offsetX, y + offsetY, counterPos[0], counterPos[1]);
                    break;
                case 75:
                    actionLog.drawBackground(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                    if (state != 32) {
                        actionLog.drawFooter(painter, x, y + 170);
                    }
                    break;
                default:
                    break;
            }
            Level.clipToScreen(painter);
            switch (state) {
                case 1:
                case 2:
                case 8:
                case 13:
                case 27:
                case 28:
                case 57:
                    {
                        drawUnitStatus(painter, x, y + 250);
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
                        if (commandWheel.isLocked()) {
                            if (commandWheel.getState() == CharacterSlot.STATE_MOVING) {
                                System.out.println("[PAINT SCROLL] called when we scolling the borad~");
                                commandWheel.drawScrolling(painter, x, y);
                                break;
                            }
                            System.out.println("[UNSCROLL]");
                            if (commandWheel.bounded) {
                                drawCharacterCard(painter, commandWheel.leftValue, x, y, !leftSideIsCluttered);
                                break;
                            }
                            drawCharacterCard(painter, commandWheel.rightValue, x, y, !leftSideIsCluttered);
                            break;
                        }
                        if (state == 27) {
                            frameIndex = findUnitIndex(attackPos[0], attackPos[1]);
                            if (frameIndex != -1) {
                                drawCharacterCard(painter, frameIndex, x, y, !leftSideIsCluttered);
                                commandWheel.setY(y + 10 + 10);
                                commandWheel.drawBase(painter);
                            }
                            if (!leftSideIsCluttered) {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 7, x + 170, y + 270);
                                Drawing.drawLabel(painter, x + 170 + 160, y + 270 + 10, Strings.selectAttackTargetText, 17, 16776960, 0);
                            } else {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 7, x + 10, y + 270);
                                Drawing.drawLabel(painter, x + 10 + 160, y + 270 + 10, Strings.selectAttackTargetText, 17, 16776960, 0);
                            }
                        } else if (state == 28) {
                            frameIndex = findUnitIndex(cursorCoordsB[0], cursorCoordsB[1]);
                            if (frameIndex != -1) {
                                drawCharacterCard(painter, frameIndex, x, y, !leftSideIsCluttered);
                                commandWheel.setY(y + 10 + 10);
                                commandWheel.drawBase(painter);
                            }
                            if (!leftSideIsCluttered) {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 10, x + 170, y + 270);
                                Drawing.drawLabel(painter, x + 170 + 160, y + 270 + 10, Strings.selectHealTargetText, 17, 16776960, 0);
                            } else {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 10, x + 10, y + 270);
                                Drawing.drawLabel(painter, x + 10 + 160, y + 270 + 10, Strings.selectHealTargetText, 17, 16776960, 0);
                            }
                        } else if (state == 57) {
                            frameIndex = findUnitIndex(counterPos[0], counterPos[1]);
                            if (frameIndex != -1) {
                                drawCharacterCard(painter, frameIndex, x, y, !leftSideIsCluttered);
                                commandWheel.setY(y + 10 + 10);
                                commandWheel.drawBase(painter);
                            }
                            if (!leftSideIsCluttered) {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 8, x + 170, y + 270);
                                Drawing.drawLabel(painter, x + 170 + 160, y + 270 + 10, Strings.selectPositionText, 17, 16776960, 0);
                            } else {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 8, x + 10, y + 270);
                                Drawing.drawLabel(painter, x + 10 + 160, y + 270 + 10, Strings.selectPositionText, 17, 16776960, 0);
                            }
                        } else if (state == 1) {
                            if (!leftSideIsCluttered) {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 9, x + 170, y + 270);
                                Drawing.drawLabel(painter, x + 170 + 160, y + 270 + 10, Strings.tapSwapHint, 17, 16776960, 0);
                            } else {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 9, x + 10, y + 270);
                                Drawing.drawLabel(painter, x + 10 + 160, y + 270 + 10, Strings.tapSwapHint, 17, 16776960, 0);
                            }
                        } else if (state == 2) {
                            frameIndex = findUnitIndex(cursorPos[0], cursorPos[1]);
                            drawCharacterCard(painter, frameIndex, x, y, !leftSideIsCluttered);
                            if (!leftSideIsCluttered) {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 9, x + 170, y + 270);
                                Drawing.drawLabel(painter, x + 170 + 160, y + 270 + 10, Strings.selectSwapPositionText, 17, 16776960, 0);
                            } else {
                                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 9, x + 10, y + 270);
                                Drawing.drawLabel(painter, x + 10 + 160, y + 270 + 10, Strings.selectSwapPositionText, 17, 16776960, 0);
                            }
                        } else if (!getCursorPos) {
                            frameIndex = findUnitIndex(cursorPos[0], cursorPos[1]);
                            if (frameIndex != -1) {
                                drawCharacterCard(painter, frameIndex, x, y, !leftSideIsCluttered);
                                commandWheel.setY(y + 10 + 10);
                                commandWheel.drawBase(painter);
                            }
                        }
                        if (state == 8) {
                            actionMenu2.top = ShapeRenderer.offsetY + 210;
                            actionMenu2.render(painter);
                            break;
                        }
                        if (state == 1) {
                            helpPanel.render(painter);
                            confirmPrompt.render(painter);
                            break;
                        }
                        if (state == 13 && !getCursorPos) {
                            enemyPanel.render(painter);
                            attackMenu2.render(painter);
                        }
                        break;
                    }
                case 3:
                    {
                        boolean leftSideIsCluttered = hasPendingMove();
                        cancelPrompt.render(painter);
                        enemyPanel.render(painter);
                        frameIndex = findUnitIndex(cursorPos[0], cursorPos[1]);
                        drawCharacterCard(painter, frameIndex, x, y, !leftSideIsCluttered);
                        drawUnitStatus(painter, x, y + 250);
                        break;
                    }
                case 9:
                case 54:
                case 55:
                    {
                        drawUnitStatus(painter, x, y + 250);
                        int onRightHalf = cursorPos[0] * Strings.maxCount - camera.getOffset().getX() >= 240 ? 1 : 0;
                        frameIndex = findUnitIndex(cursorPos[0], cursorPos[1]);
                        drawCharacterCard(painter, frameIndex, x, y, onRightHalf == 0);
                        break;
                    }
                case 15:
                    {
                        painter.setColor(1056792);
                        painter.fillRect(x + 20, y + 240, 440, 80);
                        ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 14, x, y);
                        Level.clipToScreen(painter);
                        resumeButton.render(painter);
                        statusButton.render(painter);
                        saveButton.render(painter);
                        loadButton.render(painter);
                        quitButton.render(painter);
                        moreGamesButton.render(painter);
                        ShapeRenderer.drawString(painter, 2, Strings.roundPrefix + (turnNumber + 1) + Strings.roundSuffix, x + 240, y + 220);
                        ResourceManager.getInstance().getEffect(2).drawText(painter, Strings.winConditionText, x + 30, y + 240);
                        String description = mapData.describeTarget(units);
                        if (GameMain.languageCode == 2 && ResourceManager.getInstance().getEffect(2).stringWidth(description) > 200) {
                            // Split into two lines before the first word that makes the text wider than 200
                            String[] words = description.split(" ");
                            String firstLine = "";
                            String measured = "";
                            int splitIndex = 0;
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
                        ResourceManager.getInstance().getEffect(2).drawText(painter, Strings.loseConditionText, x + 250, y + 240);
                        String[] details = mapData.getRequirementTexts(units);
                        for (int line = 0; line < details.length; line++) {
                            ShapeRenderer.drawString(painter, 0, details[line], x + 250, y + 240 + 20 + line * 20);
                        }
                        ResourceManager.getInstance().getAnimationSilent(46).drawFrame(painter, 14, x + 30, y + 20);
                        ResourceManager.getInstance().getAnimationSilent(46).drawFrame(painter, 17, x + 380, y + 20);
                        if (quitConfirmShown) {
                            skillMenu.drawIcon(painter, ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 80, 260, 130);
                            skillMenu.drawButton(painter, Strings.confirmLabel, 21, ShapeRenderer.centerOffsetX + 140, ShapeRenderer.offsetY + 200, false);
                            skillMenu.drawButton(painter, Strings.cancelLabel, 21, ShapeRenderer.centerOffsetX + 290, ShapeRenderer.offsetY + 200, false);
                            noticeBox.draw(painter);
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
                    battleMap.paint(painter, x + 20, y + 10);
                    if (battleMap.getSelectedIndex() != -1) {
                        statusRenderer.drawFrame(painter, ShapeRenderer.centerOffsetX + 180, ShapeRenderer.offsetY + 40, 240, 250);
                        CharacterState selectedItem = battleMap.getSelectedItem();
                        this.popupBox.setPosition(ShapeRenderer.centerOffsetX + 200, ShapeRenderer.offsetY + 140);
                        this.popupBox.setSize(200, 140);
                        this.popupBox.setClipSize(200, 140);
                        this.popupBox.setOffset(200, 140);
                        this.popupBox.setText(GameData.getItemTable().getDescription(selectedItem.getId()));
                        statusRenderer.drawEntry(painter, selectedItem, selectedItem.getId(), ShapeRenderer.centerOffsetX + 190, ShapeRenderer.offsetY + 60, this.popupBox, false);
                        if (GameData.getItemTable().getCategory(selectedItem.getId()) > 6) {
                            ResourceManager.getInstance().getAnimationEx(29, false).drawFrame(painter, 23, ShapeRenderer.centerOffsetX + 270, ShapeRenderer.offsetY + 240);
                            ResourceManager.getInstance().getEffect(2).drawText(painter, Strings.pageLabel, ShapeRenderer.centerOffsetX + 270 + 10, ShapeRenderer.offsetY + 240 + 10);
                            Level.clipToScreen(painter);
                            hitRegion.render(painter);
                        }
                        Level.clipToScreen(painter);
                        turnButtonArea.render(painter);
                        prevArea.render(painter);
                        if (battleOver) {
                            skillMenu.drawIcon(painter, ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 80, 260, 130);
                            noticeBox.draw(painter);
                        }
                    }
                    break;
                case 19:
                case 32:
                    {
                        Unit attacker = actionLog.getAttacker();
                        Unit defender = actionLog.getDefender();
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
                        drawItemInfo(painter, x, y, itemSelector.getItems(), (short) itemSelector.getSelected());
                        battleFrames.drawFrame(painter, 15, x + 40, y + 100);
                        statusBar1.render(painter);
                        statusBar2.render(painter);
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
                        if (GameMain.languageCode == 2) {
                            ResourceManager.getInstance().getEffect(4).drawTextAnchored(painter, "" + (int) attackerStats.getLevel(), x + 25 + 18, y + 210 + 2, 12);
                            ResourceManager.getInstance().getEffect(2).drawTextAnchored(painter, Strings.levelShort, x + 25 + attackerDigits * 5 + (attackerDigits == 1 ? 0 : -10) - 12, y + 210, 9);
                            ResourceManager.getInstance().getEffect(4).drawTextAnchored(painter, "" + (int) defenderStats.getLevel(), x + 445 + 18, y + 210 + 2, 12);
                            ResourceManager.getInstance().getEffect(2).drawTextAnchored(painter, Strings.levelShort, x + 445 + defenderDigits * 5 + (defenderDigits == 1 ? 0 : -10) - 12, y + 210, 9);
                        } else {
                            ResourceManager.getInstance().getEffect(4).drawTextAnchored(painter, "" + (int) attackerStats.getLevel(), x + 25, y + 210 + 2, 12);
                            ResourceManager.getInstance().getEffect(2).drawTextAnchored(painter, Strings.levelShort, (attackerDigits == 1 ? 0 : -10) + (x + 25 + attackerDigits * 5), y + 210, 9);
                            ResourceManager.getInstance().getEffect(4).drawTextAnchored(painter, "" + (int) defenderStats.getLevel(), x + 445, y + 210 + 2, 12);
                            ResourceManager.getInstance().getEffect(2).drawTextAnchored(painter, Strings.levelShort, (defenderDigits == 1 ? 0 : -10) + (x + 445 + defenderDigits * 5), y + 210, 9);
                        }
                        short attackerHp = attackerStats.getHp();
                        short attackerMaxHp = attackerStats.getExp();
                        short defenderHp = defenderStats.getHp();
                        short defenderMaxHp = defenderStats.getExp();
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
                        ResourceManager.getInstance().getEffect(2).drawText(painter, Strings.statLabel04, ShapeRenderer.centerOffsetX + 90, ShapeRenderer.offsetY + 160 + 5);
                        ResourceManager.getInstance().getEffect(4).drawText(painter, (int) attackerHp + "/" + (int) attackerMaxHp, ShapeRenderer.centerOffsetX + attackerHpX, ShapeRenderer.offsetY + 160 + 5 + 2);
                        ResourceManager.getInstance().getEffect(2).drawText(painter, Strings.statLabel04, ShapeRenderer.centerOffsetX + 310, ShapeRenderer.offsetY + 160 + 5);
                        ResourceManager.getInstance().getEffect(4).drawText(painter, (int) defenderHp + "/" + (int) defenderMaxHp, ShapeRenderer.centerOffsetX + defenderHpX, ShapeRenderer.offsetY + 160 + 5 + 2);
                        SpriteFrames statFrames = ResourceManager.getInstance().getAnimationSilent(41);
                        statFrames.drawFrame(painter, 55, x + 100, y + 140 + 5);
                        statFrames.drawFrame(painter, 55, x + 330, y + 140 + 5);
                        ResourceManager.getInstance().getEffect(4).drawText(painter, "" + (int) attackerStats.getPower(), 100 + x + 30, y + 150);
                        ResourceManager.getInstance().getEffect(4).drawText(painter, "" + (int) defenderStats.getPower(), 330 + x + 30, y + 150);
                        if (state == 19) {
                            actionLog.drawHpBars(painter, x, y + 180, 85, 135, 305, 355, 0, 15);
                        } else if (state == 32) {
                            actionLog.drawHpBars(painter, x, y + 180, 305, 355, 85, 135, 0, 15);
                        }
                        byte[] attackerItems = attacker.getSkillCodes();
                        for (int slot = 0; slot < attacker.getItemCount(); slot++) {
                            if (attackerItems[slot] != 0) {
                                ShapeRenderer.drawIcon(painter, attackerItems[slot], x + 20 + slot * 40, y + 230);
                            }
                        }
                        byte[] defenderItems = defender.getSkillCodes();
                        for (int slot = 0; slot < defender.getItemCount(); slot++) {
                            if (defenderItems[slot] != 0) {
                                ShapeRenderer.drawIcon(painter, defenderItems[slot], x + 310 + slot * 40, y + 230);
                            }
                        }
                        itemSelector.paint(painter);
                        if (animFrame % 2 == 0) {
                            ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 30, ShapeRenderer.centerOffsetX + 20, ShapeRenderer.offsetY + 100);
                            ResourceManager.getInstance().getAnimationExSilent(33).drawFrameTransformed(painter, 30, ShapeRenderer.centerOffsetX + 360, ShapeRenderer.offsetY + 100, 2);
                        } else {
                            ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 31, ShapeRenderer.centerOffsetX + 20, ShapeRenderer.offsetY + 100);
                            ResourceManager.getInstance().getAnimationExSilent(33).drawFrameTransformed(painter, 31, ShapeRenderer.centerOffsetX + 360, ShapeRenderer.offsetY + 100, 2);
                        }
                        animFrame++;
                        ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 32, ShapeRenderer.centerOffsetX + 70 + 5 + itemSelector.getSelected() * 10 * 3, ShapeRenderer.offsetY + 100);
                        if (!actionLog.isAttackerOnLeft()) {
                            StatusPanelRenderer.drawNameLabel(painter, actionLog.getDefenderWeaponId(), x + 10, y + 270 + 5);
                            StatusPanelRenderer.drawNameLabel(painter, actionLog.getAttackerWeaponId(), x + 320, y + 270 + 5);
                        } else {
                            StatusPanelRenderer.drawNameLabel(painter, actionLog.getAttackerWeaponId(), x + 10, y + 270 + 5);
                            StatusPanelRenderer.drawNameLabel(painter, actionLog.getDefenderWeaponId(), x + 320, y + 270 + 5);
                        }
                        actionLog.drawFooter(painter, x, y + 170);
                        if (battleOver) {
                            skillMenu.drawIcon(painter, ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 80, 260, 130);
                            noticeBox.draw(painter);
                            break;
                        }
                        if (showSkillPanel) {
                            painter.setColor(1056792);
                            painter.fillRect(ShapeRenderer.centerOffsetX + 90, ShapeRenderer.offsetY + 120, 270, 120);
                            painter.drawImage(ResourceManager.getInstance().getImageSilent(168), ShapeRenderer.centerOffsetX + 80, ShapeRenderer.offsetY + 100, 0);
                            // Slots 1-4 belong to the attacker, 5-8 to the defender
                            if (selectedSkillIdx > 0 && selectedSkillIdx < 5) {
                                painter.drawImage(ResourceManager.getInstance().getImageSilent(ItemCodes.toImageId(actionLog.getAttacker().getSkillCodes()[selectedSkillIdx - 1]) + 170), ShapeRenderer.centerOffsetX + 90 + 5, ShapeRenderer.offsetY + 130 + 5, 0);
                            } else if (selectedSkillIdx > 4 && selectedSkillIdx < 9) {
                                painter.drawImage(ResourceManager.getInstance().getImageSilent(ItemCodes.toImageId(actionLog.getDefender().getSkillCodes()[selectedSkillIdx - 5])
 + 170), ShapeRenderer.centerOffsetX + 90 + 5, ShapeRenderer.offsetY + 130 + 5, 0);
                            }
                            noticeBox.draw(painter);
                        }
                        break;
                    }
                case 59:
                    highlightLayer.setWind(65280);
                    highlightLayer.draw(painter, x + offsetX + cursorCoordsB[0] * Strings.maxCount + (Strings.maxCount >> 1), y + offsetY + cursorCoordsB[1] * Strings.maxCount + (Strings.maxCount >> 1));
                    animator.draw(painter, x + offsetX + cursorCoordsB[0] * Strings.maxCount, y + offsetY + cursorCoordsB[1] * Strings.maxCount);
                    break;
                case 118:
                case 119:
                    Level.setColor(painter, 16777215);
                    painter.fillRect(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 200, 25);
                    Level.setColor(painter, 0);
                    Level.drawText(painter, "\u9078\u64c7\u76ee\u7684\u5730,fire\u78ba\u5b9a, 0\u53d6\u6d88", ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY);
                    drawCursorBrackets(painter, x + offsetX, y + offsetY, cursorPos[0], cursorPos[1]);
                    break;
                case 120:
                    debugMenu.draw(painter, x + 10, y);
                    Level.setColor(painter, 16777215);
                    painter.fillRect(ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 100, 100, 50);
                    Level.setColor(painter, 0);
                    Level.drawText(painter, "\u4e0a\u4e0b+-1\u5de6\u53f3+-10", ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 100);
                    Level.drawText(painter, "HP" + (int) getAttackTarget().getStats().getHp() + "/" + (int) getAttackTarget().getStats().getExp(), ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 125);
                    break;
                case 121:
                    debugMenu.draw(painter, x + 10, y);
                    debugAiInput.draw(painter, x + 80, y + 30);
                    break;
                case 122:
                    debugMenu.draw(painter, x + 10, y);
                    debugItemIdInput.draw(painter, x + 80, y + 30);
                    break;
                case 123:
                    debugMenu.draw(painter, x + 10, y);
                    debugLevelInput.draw(painter, x + 80, y + 30);
                    break;
                case 124:
                case 125:
                    debugMenu.draw(painter, x + 10, y);
                    debugUnitIdInput.draw(painter, x + 10, y + 10);
                    break;
                case 126:
                    debugMenu.draw(painter, x + 10, y);
                    debugSkillIdInput.draw(painter, x + 80, y + 20);
                    break;
                case 127:
                    debugMenu.draw(painter, x + 100, y);
                    break;
                default:
                    break;
            }
        }
        switch (state) {
            case 0:
            case 46:
                attackTimer.render(painter, x, y);
                break;
            case 4:
                painter.setColor(0);
                painter.fillRect(x, y, 480, 320);
                fadeLayer.drawMessage(painter, x, y);
                break;
            case 10:
            case 11:
                cursorLayer.draw(painter, x + offsetX, y + offsetY);
                break;
            case 23:
            case 25:
                ShapeRenderer.drawItemPanel(painter, x + 480 >> 1, y + 100, battleMap.getSelectedItem().getId());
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
                Drawing.drawLabel(painter, x + 240, y + 160 - 20, Strings.weaponBreakText, 17, 16777215, 0);
                break;
            case 37:
                painter.setColor(1056792);
                painter.fillRect(x + 240 - 120, y + 120, 250, 70);
                ResourceManager.getInstance().getAnimationExSilent(33).drawFrame(painter, 18, x + 240 - 130, y + 100);
                Drawing.drawLabel(painter, x + 240, y + 160 - 20, actionLog.getAttacker().getStats().getName() + Strings.statLabel16, 17, 16777215, 0);
                break;
            case 41:
                iconLayer.render(painter, x + 240 - 80, y + 10);
                break;
            case 45:
                leftTab.render(painter, x, y);
                break;
            case 51:
            case 52:
            case 53:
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
                abilityMenu.drawFrame(painter, x, y);
                break;
            case 65:
                confirmMenu.draw(painter, x + 240 - 40, y + 160);
                break;
            case 67:
                confirmMenu.draw(painter, x + 240 - 40, y + 160);
                break;
            case 76:
            case 80:
                if (actionLog.isPaused()) {
                    actionLog.drawBackground(painter, x, y);
                    actionLog.drawHeader(painter, x, y + 10);
                    ResourceManager.getInstance().getAnimationExSilent(30).drawFrame(painter, 0, x, y);
                    drawUnitInfo(painter, x, y);
                }
                dialog.render(painter, x, y);
                break;
            case 77:
                iconLayer.render(painter, x + 240 - 90, y + 10);
                break;
            case 78:
                actionQueue.render(painter, x + 240 - 80, y + 160 - 40);
                break;
            case 79:
                iconLayer.render(painter, x + 240 - 140, y + 120);
                break;
            default:
                break;
        }
        // Black bars over the screen area left and right of the 480-wide field
        if (Joymaster.screenScale != 30 && Joymaster.screenScale != 10) {
            Level.clipToScreen(painter);
            painter.setColor(0);
            int sideWidth = (Level.getScreenWidth() - 480) / 2;
            painter.fillRect(0, 0, sideWidth, 320);
            painter.fillRect(Level.getScreenWidth() - sideWidth - 2, ShapeRenderer.offsetY, sideWidth + 4, 320);
        }
    }

	public void loadStage(LoadingScreen loading) {
		byte[] units = StageManager.getInstance().getMap().getKeys();
		short[][] parties = StageManager.getInstance().getMap().getRowsTable();
		short[][] positions = StageManager.getInstance().getMap().getRowTextTable();
		byte[] texts = StageManager.getInstance().getMap().getLabels();

		for (int i = 0, count = units.length; i < count; ++i) {
			Unit unit = GameData.getGameCharTable().findRecord(units[i]);
			unit.getStats().setEnabled(true);
			unit.learnSkills(unit.getStats().getClassId());
			StageManager.getInstance().addEntry(unit);
			GameData.getGrowTable().setLevel(unit, texts[i]);

			if (Strings.defaultFlag) {
				byte index = unit.getStats().getClassId();
				boolean s = unit.getStats().isBoss();
				short img = ItemCodes.buildPartIndex(index, true, s);
				int anim = ItemCodes.getAnimIndex(index, s);
				int anim2 = ItemCodes.getEffectIndex(index, s);
				
				try {
					ResourceManager.getInstance().loadImage(img, loading);
					ResourceManager.getInstance().loadAnimation(anim, loading);
					ResourceManager.getInstance().loadAnimationEx(anim2, loading);
				} catch (Exception e) {
				}
			}
			
			ResourceManager.getInstance().applyObjectTable(unit, unit.getStats().isBoss());
			unit.setState((byte) 1);
			
			for (int j = 0, partySize = parties[i].length; j < partySize; ++j) {
				CharacterState party = new CharacterState(parties[i][j]);
				unit.addItem(party);
			}
			
			// The unit's cell is one tile.
			unit.setSize(Strings.maxCount, Strings.maxCount);
			moveUnitNear(unit, positions[i][0], positions[i][1], true);
			addUnit(unit);
		}
	}

	protected void setCameraOffset(Offset offset) {
		camera.setOffset(offset);
	}

	void spawnUnit(RecordData event) {
		Unit unit = createUnit(event.getPrimaryKind(), true);
		short[] config = event.getPosData();

		for (int i = 0; i < config.length; i++) {
			CharacterState item = new CharacterState(config[i]);
			unit.addItem(item);
		}
		
		GameData.getGrowTable().setLevel(unit, event.getSecondaryKind());
		short[] param = event.getSizeData();
		unit.setPosition(param[0], param[1]);
		unit.setSpriteOffset((short)(param[0] * Strings.maxCount), (short)(param[1] * Strings.maxCount));
		StageManager.getInstance().addEntry(unit);
		addUnit(unit);
	}

	public void handleUnitSelected(Unit current) {
		if (actionLog.isAttackerOnLeft()) {
			short[] coord = actionLog.getActiveUnit().getPosition();
			lastMovedTile[0] = coord[0];
			lastMovedTile[1] = coord[1];
			setCursorPos(lastMovedTile[0], lastMovedTile[1]);
			refreshUnits();
			handleKey((byte) 42);
		} else if (current.getStatusCode() != 1) {
			cursorMode = map.valueAt(current.getPosition()[0], current.getPosition()[1]);
			refreshUnits();
			short[] tile = ((BattleAi) current.getSkills()).findBestTile(this, map, current, cursorMode);
			
			if (tile != null) {
				if (tile[0] == current.getPosition()[0] && tile[1] == current.getPosition()[1]) {
					current.setState((byte) 7);
					startEnemyTurn();
				} else {
					moveUnit(current, tile[0], tile[1]);
				}
			} else {
				current.setState((byte) 7);
				startEnemyTurn();
			}
			
			cursorIndex = -1;
		} else {
			current.setState((byte) 7);
			startEnemyTurn();
			cursorIndex = -1;
		}
	}

	public void updateForecast(Unit attacker, Unit victim) {
		actionLog.resetState();		
		
		short[] left = attacker.getPosition();
		short[] right = victim.getPosition();
		
		if (attacker.getStats().isPlayer()) {
			int index = victim.findBestAttackWeapon(this, false, attacker);
			System.out.println("[DEFENCE BEST WEAPON]" + index);
            
			if (index != -1) {
				victim.setSelectedIndex(index);
			} else {
				victim.clearSelection();
			}
		} else if (victim.getSelectedItem() == null && victim.getItemCount() > 0) {
			victim.setSelectedIndex(0);
		}
		
		//設定雙方單位及相應的地形索引值
		actionLog.resolveAttack(attacker, map.tileAt(left[0], left[1]), victim, map.tileAt(right[0], right[1]));	
		actionLog.resolveMoves(attacker, victim, this);
		actionLog.initRound();
	}

	public void useItem(Unit current, short index) {
		short itemId = current.getItem(index).getTypeId();
		switch (GameData.getItemTable().getCategory(itemId)) {
		case 7:				//加體力,不超過上限
			current.useItem(index);
			short gain = current.getStats().getHp();
			int total = GameData.getItemTable().getPower(itemId) + gain;
			short max = current.getStats().getExp();
			if (total >= max) {
				total = max;
			}
			
			current.getStats().setHp((short)total);
			break;
		case 8://加HP上限
			current.useItem(index);
			max = current.getStats().getExp();
			current.getStats().setExp((short)(GameData.getItemTable().getPower(itemId) + max));
			break;
		case 9://加攻擊力
			current.useItem(index);
			gain = (short) current.getStats().getAttackBonus();
			current.getStats().setAttackBonus((byte)(GameData.getItemTable().getPower(itemId) + gain));
			break;
		case 10://加防禦力
			current.useItem(index);
			gain = (short) current.getStats().getDefenseBonus();
			current.getStats().setDefenseBonus((byte)(GameData.getItemTable().getPower(itemId) + gain));
			break;
		case 11://加速度值
			current.useItem(index);
			gain = (short) current.getStats().getSpeedBonus();
			current.getStats().setSpeedBonus((byte)(GameData.getItemTable().getPower(itemId) + gain));
			break;
		case 12://加命中
			current.useItem(index);
			gain = (short) current.getStats().getHitBonus();
			current.getStats().setHitBonus((byte)(GameData.getItemTable().getPower(itemId) + gain));
			break;
		case 13://加闪避
			current.useItem(index);
			gain = (short) current.getStats().getEvadeBonus();
			current.getStats().setEvadeBonus((byte)(GameData.getItemTable().getPower(itemId) + gain));
			break;
		case 14://加必杀
			current.useItem(index);
			gain = (short) current.getStats().getCritBonus();
			current.getStats().setCritBonus((byte)(GameData.getItemTable().getPower(itemId) + gain));
			break;
		case 15:
			current.useItem(index);
			gain = (short) current.getStats().getMoveBonus();
			current.getStats().setMoveBonus((byte)(GameData.getItemTable().getPower(itemId) + gain));
			break;
		case 16://加攻击距离
			current.useItem(index);
			gain = (short) current.getStats().getRangeBonus();
			current.getStats().setRangeBonus((byte)(GameData.getItemTable().getPower(itemId) + gain));
			break;
		case 28:
			if (SelectionScreen.runSelectionWithMode(current, (byte) 3, new byte[]{
				GameData.getItemTable().toSlotIndex(current.getItem(index).getTypeId())
			})) {
				//損壞道具
				current.removeItemAt(index);
			}
			break;
		default:
			break;
		}
	}

	//移動單位到指定格子
	public void moveUnit(Unit current, short x, short y) {
		short[] coordsA = current.getPosition();
		setCursorPos(coordsA[0], coordsA[1]);
		map.tracePath(getSelectedUnit(), x, y);
		moveState = 0;
		handleKey((byte) 14);
		ItemCodes.resetCode(current.getStats().getClassId());
	}

	//移動單位到指定位置左近的空位
	public void moveUnitNear(Unit current, short preferredX, short preferredY, boolean findEmptySpace) {
		if (findEmptySpace && findUnitIndex(preferredX, preferredY) != -1) {
			for (int i = 0; i < 5; ++i) {
				for (int j = 0; j < 5; ++j) {
					short newX = (short)(preferredX + i);
					short newY = (short)(preferredY + j);
					if (map.tileAt(newX, newY) != 100 && map.tileAt(newX, newY) != -62 && findUnitIndex(newX, newY) == -1) {
						current.setPosition(newX, newY);
						current.setSpriteOffset((short)(Strings.maxCount * newX), (short)(Strings.maxCount * newY));
						units.resort();
						
						return;
					}
				}
			}
		}
		
		current.setPosition(preferredX, preferredY);
		current.setSpriteOffset((short)(Strings.maxCount * preferredX), (short)(Strings.maxCount * preferredY));
		units.resort();
	}

	//交換物品
	public void attackWith(Unit current, CharacterState[] drops) {
		try {
			//若背包空間足夠的話
			if (TradeScreen.hasRoom(current, drops)) {
				switchLevel(new TradeScreen(current, drops));
				GameMain.resourceCache.setCallback(this);
				setTouchListener(GameMain.resourceCache);
				//將物品丟到背包
				for (int i = 0; i < drops.length; i++) {
					if (drops[i] != null) {
						StageManager.getInstance().getBag().addItem(drops[i]);
					}
				}
				
			} else {
				TradeScreen.addAll(current, drops);
			}
			
			handleKey((byte) 71);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadUnits(RecordData2 record, boolean defaultAI) {
		Vector units = record.getPairs();
		for (int i = 0, count = units.size(); i < count; i += 2) {
			Unit unit = createUnitFromData(record, i / 2);
			short relX = Short.parseShort((String)units.elementAt(i));
			short relY = Short.parseShort((String)units.elementAt(i + 1));
			unit.setStatusCode(record.getKind()); //狀態碼
			if (record.getKind() == 4) {
				short[] range = record.getRange();
				unit.setTextPos(range[0], range[1]);
			}
			unit.setAi(ability);
			moveUnitNear(unit, relX, relY, true);
			if (defaultAI) {
				unit.setState((byte) 1);
			} else {
				unit.setState((byte) 7);
			}
			addUnit(unit);
		}
	}

//-----------------------------------------------------------------------------------------------	
	void loadLevel(Vector customUnits, byte mode, short turn, byte[] removePreset, LoadingScreen loading) {
		StageManager.getInstance().setMode(mode);
		
		phase = 2;
		turnNumber = turn;
				
		for (int i = units.size() - 1; i >= 0; --i) {
			units.removeAt(i);
		}
		
		if (Strings.defaultFlag) {
			for (int i = 0; i < customUnits.size(); ++i) {
				UnitSpec spec = (UnitSpec)customUnits.elementAt(i);
				byte texts = spec.unitType;
				boolean s = spec.hasStats;
				byte index = s ? spec.stats.extra : GameData.getGameCharTable().getAttackBase(texts);	//將類型碼轉換成分類碼 
				boolean is = GameData.getGameCharTable().isEnabled(texts);
				short img = ItemCodes.buildPartIndex(index, s, is);
				int anim = ItemCodes.getAnimIndex(index, is);
				int anim2 = ItemCodes.getEffectIndex(index, is);
				
				try {
					ResourceManager.getInstance().loadImage(img, loading);
					ResourceManager.getInstance().loadAnimation(anim, loading);
					ResourceManager.getInstance().loadAnimationEx(anim2, loading);
				} catch (Exception e) {
				}
				
				if (loading != null) {
					loading.update(null);
				}
				
				System.gc();
			}
		}
		
		byte stage = StageManager.getInstance().getMode();
		
		if (! StageManager.getInstance().isStage(stage)) {
			if (Strings.defaultFlag) {
				try {
					ResourceManager.getInstance().setPreloadIndices(ItemCodes.preloadIndices);
					ResourceManager.getInstance().loadPreloaded(loading);
					ResourceManager.getInstance().setPreloadIndices(ItemCodes.frameIndices[StageManager.getInstance().getMode() - 1]);
					ResourceManager.getInstance().loadPreloaded(loading);
				} catch (Exception e) {
				}
			}
			
			System.gc();
			//讀取該場景的資源
			try {
				StageManager.getInstance().loadStage(stage, loading);
			} catch (Exception e) {
				System.out.println("LODAING~讀取資料失敗...");
			}
			
			System.gc();

			mapData = StageManager.getInstance().getMap();
			//產生地形
			map = StageManager.getInstance().getTerrain();
			cursorIndex = -1;
			
			lastMode = -1;
			lastCursorIndex = -1;
			playerTurn = true; //玩家先手
			for(short i = 0; i < turnNumber + 2; i++){	//	要載入turnNum+2次
				spawnTriggerUnits(i);
			}
			StageManager.getInstance().getMap().removeSlotsByCode(removePreset);
			System.gc();
		}
				
		for (int i = 0; i < units.size();) {
			if (! units.get(i).getStats().isPlayer()) {
				boolean found = false;
				for (int j = 0; j < customUnits.size(); ++j) {
					if (((UnitSpec)customUnits.elementAt(j)).mapId == units.get(i).getMapId()) {
						units.get(i).setAi(ability);
						UnitSpec.apply(units.get(i), (UnitSpec)customUnits.elementAt(j));
						found = true; ++ i;
						break;
					}
				}
				
				if (! found) {
					units.removeAt(i);
				}
			}
		}
		//復原道具
		restoreUnits(customUnits);
		//套用單位設定
		applyUnitConfig(customUnits);	
		lastIndex = selectedUnitIndex = getUnitCount(1);
		
	}

//-----------------------------------------------------------------------------------------------

	public void beginSelection(short x, short y, byte mode) {
		handleKey((byte) 53);
		attackPos[0] = cursorPos[0];
		attackPos[1] = cursorPos[1];
		cursorCoordsB[0] = cursorPos[0];
		cursorCoordsB[1] = cursorPos[1];
		counterPos[0] = cursorPos[0];
		counterPos[1] = cursorPos[1];
		selectMode = mode;
		lastCursorPos[0] = x;
		lastCursorPos[1] = y;
	}

	@Override
	public boolean onDrag(int touchX, int touchY, float dx, float dy) {
		if (!panning) {
			cameraLocked = true;
		}
		if (this.touchX == -1 && this.touchY == -1) {
			this.touchX = touchX;
			this.touchY = touchY;
		}
		this.touchX = (int) (this.touchX - dx);
		this.touchY = (int) (this.touchY - dy);
		switch (state) {
		case 1:
		case 3:
		case 8:
		case 13:
		case 27:
		case 28:
		case 42:
		case 57:
			if (commandWheel.isFinished() && !commandWheel.isLocked()) {
				boolean idle;
				if (hasPendingMove()) {
					idle = false;
				} else {
					idle = true;
				}
				//橫向拖動時切換單位
				if (commandWheel.getState() == CharacterSlot.STATE_IDLE) {
					if (dx < 0.0F) {
						if (state == 27) {
							int next = findNextSelectable(false, true);
							commandWheel.switchUnit(units, cursorIndex, next, idle, false);
						} else if (state == 28) {
							int next = findNextUnit(getSelectedUnit(), false, true);
							commandWheel.switchUnit(units, attackIndex, next, idle, false);
						} else if (state == 57) {
							int next = findNextUnit(true);
							commandWheel.switchUnit(units, attackIndex, next, idle, false);
						} else {
							int next = getSelectedUnit().getStats().isPlayer() ? findNextUnit(true, true) : findNextUnit(false, true);
							commandWheel.switchUnit(units, selectedUnitIndex, next, idle, false);
						}
					} else if (dx > 0.0F) {
						if (state == 27) {
							int next = findNextSelectable(false, false);
							commandWheel.switchUnit(units, cursorIndex, next, idle, true);
						} else if (state == 28) {
							int next = findNextUnit(getSelectedUnit(), false, false);
							commandWheel.switchUnit(units, attackIndex, next, idle, true);
						} else if (state == 57) {
							int next = findNextUnit(false);
							commandWheel.switchUnit(units, attackIndex, next, idle, true);
						} else {
							int next = getSelectedUnit().getStats().isPlayer() ? findNextUnit(true, false) : findNextUnit(false, false);
							commandWheel.switchUnit(units, selectedUnitIndex, next, idle, true);
						}
					}
				}
				commandWheel.drag((int) -dx);
				break;
			}
			if (panning) {
				//拖動游標
				pressX = (int) (pressX - dx);
				pressY = (int) (pressY - dy);
				int col = (camera.getOffset().getX() + pressX - ShapeRenderer.centerOffsetX) / Strings.maxCount;
				int row = (camera.getOffset().getY() + pressY - ShapeRenderer.offsetY) / Strings.maxCount;
				if (col < cursorPos[0]) {
					moveCursor((byte) 3, (byte) 1);
				} else if (col > cursorPos[0]) {
					moveCursor((byte) 4, (byte) 1);
				} else if (row < cursorPos[1]) {
					moveCursor((byte) 1, (byte) 1);
				} else if (row > cursorPos[1]) {
					moveCursor((byte) 2, (byte) 1);
				}
				setCursorPos((short) col, (short) row);
			} else {
				//平移視圖,限制在地圖範圍內
				short x = camera.getOffset().getX();
				short y = camera.getOffset().getY();
				int maxX = map.getWidth() * Strings.maxCount - camera.getWidth();
				int maxY = map.getHeight() * Strings.maxCount - camera.getHeight();
				int newX = x + (int) dx;
				if (newX < 0) {
					newX = 0;
				} else if (newX > maxX) {
					newX = maxX;
				}
				int newY = y + (int) dy;
				if (newY < 0) {
					newY = 0;
				} else if (newY > maxY) {
					newY = maxY;
				}
				camera.getOffset().setX((short) newX);
				camera.getOffset().setY((short) newY);
			}
			if (hasPendingMove()) {
				itemPrompt.left = ShapeRenderer.centerOffsetX + 280;
				helpButton.left = ShapeRenderer.centerOffsetX + 370;
				break;
			}
			itemPrompt.left = ShapeRenderer.centerOffsetX + 20;
			helpButton.left = ShapeRenderer.centerOffsetX + 110;
			break;
		case 16:
		case 18:
		case 56:
		case 58:
		case 61:
		case 62:
		case 63:
		case 64:
			{
				infoPanel.updateHighlight(this.touchX, this.touchY);
				statusPanel.updateHighlight(this.touchX, this.touchY);
				enemyPanel.updateHighlight(this.touchX, this.touchY);
				attackMenu2.updateHighlight(this.touchX, this.touchY);
				loadButton.updateHighlight(this.touchX, this.touchY);
				actionPanel.updateHighlight(this.touchX, this.touchY);
				break;
			}
		case 17:
		case 20:
			{
				battleMap.dragScroll(dy);
				break;
			}
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onFling(int startX, int startY, int endX, int endY, float velocityX, float velocityY) {
		Log.d("[TOUCH]", "onFling");
		if (state == 8) {}
		return false;
	}

	public boolean hasAdjacentTarget(Unit current, boolean canMove) {
		short[] coordsB = current.getPosition();
		
		for (int i = 0; i < 4; ++i) {
			short coordsX = 0, coordsY = 0;
			
			switch (i) {
			case 0: {
				coordsX = (short)(coordsB[0] + 1);
				coordsY = coordsB[1];
				break;
			}
			case 1: {
				coordsX = (short)(coordsB[0] - 1);
				coordsY = coordsB[1];
				break;
			}
			case 2: {
				coordsX = coordsB[0];
				coordsY = (short)(coordsB[1] + 1);
				break;
			}
			case 3: {
				coordsX = coordsB[0];
				coordsY = (short)(coordsB[1] - 1);
				break;
			}
			}
			
			int index = findUnitIndex(coordsX, coordsY);
			
			if (index != -1 && ((current.getStats().isPlayer() && units.get(index).getStats().isPlayer()) || (! current.getStats().isPlayer() && ! units.get(index).getStats().isPlayer()))) {
				return canMove ? true : ! units.get(index).isShowName();
			}
		}
		
		return false;
	}

	//選擇下一位未滿血的隊友
	public boolean selectNextUnit(Unit current, boolean reset, boolean threatned) {
		int count = units.size();
		
		if (attackIndex >= count) attackIndex = -1;
		
		int index = reset ? (attackIndex = findNearestUnit(current, true)) - 1 : attackIndex;
		
		for (int i = 0; i < count; ++i) {				
			if (threatned) {
				if (++index == count) index = 0;
			} else {
				if (-- index == -1) index = count - 1;				
			}	
			
			Unit unit = units.get(index);
			if (unit.getStats().isPlayer() && unit.getStats().getHp() != unit.getStats().getExp()) {
				short[] target = units.get(index).getPosition();
				
				if (current.hasUsableItem(target[0], target[1], true)) {
					if (cursorCoordsB[0] != target[0] || cursorCoordsB[1] != target[1] || index != attackIndex) {
						beginSelection(target[0], target[1], (byte) 6);
						lastIndex = attackIndex;
						attackIndex = index;					
					} else {
						return true;
					}
					
					return true;
				}
			}
		}

		return false;
	}

//-----------------------------------------------------------------------------------------------

	public boolean hasLevelEvent(short id) {		
		for (int i = 0; i < units.size(); ++i) {
			Unit unit = units.get(i);
			
			if (! unit.getStats().isPlayer()) {
				TriggerEvent event = unit.findEffectById((int)id);
				
				if (event != null) {
					selectedUnit = unit;
					triggerEvent = event;
					
					return true;
				}
			}
		}
		
		selectedUnit = null;
		
		return false;
	}

	//選擇下一位敵人
	public boolean selectNextTarget(boolean reset, boolean threatned) {
		int count = units.size();
		
		Unit current = getSelectedUnit();
		boolean checkPlayer = current.getStats().isPlayer();
		
		if (cursorIndex >= count) cursorIndex = -1;
		
		int index = reset ? (cursorIndex = findNearestUnit(current, ! checkPlayer)) - 1 : cursorIndex;
		
		for (int i = 0; i < count; ++i) {				
			if (threatned) {
				if (++index == count) index = 0;
			} else {
				if (-- index == -1) index = count - 1;				
			}	
			
			Unit unit = units.get(index);
			
			if (! checkPlayer && unit.getStats().isPlayer() || checkPlayer && ! unit.getStats().isPlayer()) {
				short[] target = unit.getPosition();
				
				if (current.hasUsableItem(target[0], target[1], false)) {
					if (attackPos[0] != target[0] || attackPos[1] != target[1] || cursorIndex != index) {
						beginSelection(target[0], target[1], (byte) 5);
						lastIndex = cursorIndex;
						cursorIndex = index;
					} else {
						return true;
					}
					
					return true;
				}
			}	
		}

		return false;
	}

	public CharacterState[] buildAttackList(short[] types, byte[] counts) {
		int length = types.length;
		int arrowCount = 0;
		int otherCount = 0;
		
		for (int i = 0; i < length; ++i) {
			if (GameData.getItemTable().getCategory(types[i]) == 27) {
				arrowCount += counts[i];
			} else {					
				otherCount += counts[i];
			}
		}
		
		CharacterState[] others = new CharacterState[otherCount];
		
		for (int i = 0, index = 0; i < length; ++i) {
			if (GameData.getItemTable().getCategory(types[i]) != 27) {
				for (int j = 0; j < counts[i]; ++j) {
					others[index ++] = new CharacterState(types[i]);
				}
			}
		}
		
		if (arrowCount != 0) {
			int bundles = StageManager.getInstance().getStage() + arrowCount;
			StageManager.getInstance().setStage(bundles);			
		}
		
		return others;
	}	

    @Override
    public void onPress(int x, int y) {
        if (commandWheel.getState() != CharacterSlot.STATE_MOVING) {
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
                    if (!handleMapTouch(x, y) && !enemyPanel.updateHighlight(x, y)) {
                        attackMenu2.updateHighlight(x, y);
                    }
                    break;
                case 38: //確認升級
                    if (abilityMenu.isDone()) {
                        ResourceManager.getInstance().getLayout(76).stop();
                        byte exp = actionLog.getExpGain();
                        actionLog.getLeftUnit().gainExp(exp);
                        versusPanel.setFlags(true, false);
                        versusPanel.reset();
                        handleKey((byte) 49);
                    }
                    break;
                case 51: //過關
                case 52:
                    if (GameMain.gameState.isTriggered()) {
                        if (!battleStarter.stepPanel()) {
                            handleKey((byte) 51);
                        } else {
                            battleStarter.updatePanels();
                        }
                    }
                    GameMain.gameState.clear();
                    break;
                case 60: //技能使用完畢
                    if (abilityMenu.isDone()) {
                        ResourceManager.getInstance().getLayout(76).stop();
                        getSelectedUnit().gainExp(GameConfig.skillExp);
                        currentEvent = mapData.findSlotFor(units, (short) (turnNumber + 1));
                        if (currentEvent != null) {
                            //有回合事件則開始動畫
                            handleKey((byte) 71);
                            break;
                        }
                        selectNextPlayerUnit();
                    }
                    break;
                case 76: //結束戰鬥
                case 80: //逃跑
                    if (GameMain.gameState.isTriggered()) {
                        if (!dialog.isSubmitted()) {
                            clearPendingTarget();
                            handleKey(nextState);
                        } else {
                            dialog.open();
                        }
                    }
                    GameMain.gameState.clear();
                    break;
                default:
                    break;
            }
            switch (state) {
                case 15: //執行單位指令
                    if (!resumeButton.updateHighlight(x, y)
                            && !statusButton.updateHighlight(x, y)
                            && !saveButton.updateHighlight(x, y)
                            && !loadButton.updateHighlight(x, y)
                            && !quitButton.updateHighlight(x, y)
                            && !moreGamesButton.updateHighlight(x, y)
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
                    battleMap.setTouch(x, y);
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
        getSelectedUnit().setStatus((byte) 7);
        commandCode = 7;
        selectNextPlayerUnit();
    }

    public void refreshUnits() {
        this.map.computeReach(getSelectedUnit(), this.units, moveState);
    }

    public void clearHighlights() {
        int s = units.size();
        for (int i = 0; i < s; i++) {
            Unit u = units.get(i);
            if (u.getStats().getStatus() == 7) {
                u.setStatus((byte) 1);
            }
        }
    }

    void confirmMove() {
        Unit active = actionLog.getLeftUnit();
        Unit target = actionLog.getRightUnit();
        if (actionLog.canContinue() && active.hasFlag((byte) 10)) {
            active.setStatus((byte) 2);
            handleUnitSelected(active);
        } else {
            target.setActed(true);
            active.setStatus((byte) 7);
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
        Unit healer = units.get(selectedUnitIndex);
        Unit target = units.get(attackIndex);
        short healAmount = (short) (healer.getStats().getPowerRange() * GameConfig.healRate / 100
                + GameData.getItemTable().getPower(healer.getEquipment().getId()));
        highlightLayer.reset();
        animator.reset();
        animator.setItem(healAmount, healer.getStats().getLuk());
        cursorCoordsB[0] = target.getPosition()[0];
        cursorCoordsB[1] = target.getPosition()[1];
        short currentHp = (short) (target.getStats().getHp() + healAmount);
        short maxHp = target.getStats().getExp();
        short newHp = currentHp > maxHp ? maxHp : currentHp;
        target.getStats().setHp(newHp);
    }

    public void openTrade() {
        try {
            Level.switchLevel(new TradeScreen(getSelectedUnit(), getAttackTarget()));
            GameMain.resourceCache.setCallback(this);
            setTouchListener(GameMain.resourceCache);
            if (TradeScreen.itemsChanged) {
                resetToIdle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openUnitSelect() {
        try {
            Level.switchLevel(new UnitSelectScreen(this, StageManager.getInstance().getEntries(), mapData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openShop() {
        try {
            Level.switchLevel(new ShopScreen(GameSession.getInstance().getEntries(), GameSession.getInstance().getBag()));
        } catch (Exception e) {
        }
        GameMain.resourceCache.setCallback(this);
        setTouchListener(GameMain.resourceCache);
    }

    public void clearDeadUnits() {
        Vector u = StageManager.getInstance().getEntries();
        for (int i = 0; i < u.size(); i++) {
            Unit pc = (Unit) u.elementAt(i);
            if (pc.getStats().getStatus() != 9) {
                pc.setStatus((byte) 14);
            }
            removeUnitsById(pc.getStats().getId());
            if (GameMain.lowMemory) {
                ResourceManager.getInstance().loadFromObject(pc);
            }
        }
        System.gc();
    }

    public void startBattle() {
        versusPanel.setFlags(true, true);
        versusPanel.reset();
        versusPanel.setFaces(actionLog.getLeftUnit().getStats().getLuk(),
                actionLog.getRightUnit().getStats().getLuk());
        handleKey((byte) 47);
    }

    /**
     * 處理開場的事件 (類型 2 與 9 各自加入單位)
     */
    void processEvents() {
        int i = 0;
        currentEvent = mapData.findSlotByCode(0);
        if (currentEvent != null) {
            int count = currentEvent.count;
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

    public boolean hasPendingMove() {
        return cursorPos[0] * Strings.maxCount - camera.getOffset().getX() < 240;
    }

    public int findNearestUnit(Unit u, boolean b) {
        short[] pos1 = u.getPosition();
        int s = units.size();
        int m = 0;
        int ms = 256;
        for (int i = 0; i < s; i++) {
            Unit pc = units.get(i);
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
    public int findNextUnit(Unit pc, boolean fromNearest, boolean forward) {
        int s = units.size();
        if (attackIndex >= s) {
            attackIndex = -1;
        }
        int pointx = fromNearest ? findNearestUnit(pc, true) - 1 : attackIndex;
        for (int i = 0; i < s; i++) {
            if (forward) {
                if (++pointx == s) {
                    pointx = 0;
                }
            } else if (--pointx == -1) {
                pointx = s - 1;
            }
            Unit unit = units.get(pointx);
            if (unit.getStats().isPlayer() && unit.getStats().getHp() != unit.getStats().getExp()) {
                short[] pos = units.get(pointx).getPosition();
                if (pc.isInRange(pos[0], pos[1], true)) {
                    return cursorCoordsB[0] == pos[0] && cursorCoordsB[1] == pos[1]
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
        int s = units.size();
        Unit you = getSelectedUnit();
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
            Unit unit = units.get(pointx);
            if (!isPlayer && unit.getStats().isPlayer() || isPlayer && !unit.getStats().isPlayer()) {
                short[] pos = unit.getPosition();
                if (you.isInRange(pos[0], pos[1], false)) {
                    return attackPos[0] == pos[0] && attackPos[1] == pos[1]
                            && targetx == pointx ? pointx : pointx;
                }
            }
        }
        return -1;
    }

    public Unit findUnitByIndex(short id) {
        Vector groups = mapData.getSteps();
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            RecordData2 group = (RecordData2) groups.elementAt(i);
            Vector data = group.getMembers();
            short first = group.getFirstId();
            byte end = (byte) (data.size() / 2 + first);
            if (id >= group.getFirstId() && id < end) {
                return createUnitFromData(group, id - group.getFirstId());
            }
        }
        return null;
    }

    public Unit findUnitAtPosition(short x, short y) {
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
        units.clear();
        StageManager.getInstance().unload();
        Vector u = StageManager.getInstance().getEntries();
        for (int i = 0; i < u.size(); i++) {
            Unit a = (Unit) u.elementAt(i);
            byte t = a.getStats().getStatus();
            if (t != 9 && t != 8) {
                a.setStatus((byte) 14);
            }
            if (GameMain.lowMemory) {
                a.setAnimator((Animator) null);
            }
        }
        if (GameMain.lowMemory) {
            System.gc();
            ResourceManager.getInstance().reset();
            ResourceManager.getInstance().releasePack(ItemCodes.commonPack);
            ResourceManager.getInstance().unloadPreloaded();
            if (debug) {
                System.out.println("\u91cb\u653e\u95dc\u5361\u8cc7\u6e90...");
            }
            ResourceManager.getInstance().releasePack(ItemCodes.stagePacks[level - 1]);
            ResourceManager.getInstance().unloadPreloaded();
        }
    }

    public void onShowPress(int x, int y) {
        System.out.println("onShowPress");
    }

    public void placeUnits(LoadingScreen loadScreen) {
        boolean[] data = StageManager.getInstance().getFlags();
        short[][] pos = mapData.getTableC();
        int count = data.length;
        int selected = 0;
        for (int i = 0; i < count; i++) {
            if (data[i]) {
                selectedIndex2 = selected;
                Unit pc = (Unit) StageManager.getInstance().getEntries().elementAt(i);
                if (GameMain.lowMemory) {
                    byte ut = pc.getStats().getUnitType();
                    boolean bossState = pc.getStats().isBoss();
                    short bitmapPackId = ItemCodes.getBitmapPack(ut, true, bossState);
                    int skinPackId = ItemCodes.getSkinPack(ut, bossState);
                    int animPackId = ItemCodes.getAnimPack(ut, bossState);
                    try {
                        ResourceManager.getInstance().loadImage(bitmapPackId, loadScreen);
                        ResourceManager.getInstance().loadAnimation(skinPackId, loadScreen);
                        ResourceManager.getInstance().loadAnimationEx(animPackId, loadScreen);
                    } catch (Exception ex) {
                    }
                    //等待圖檔載入完成
                    while (ResourceManager.getInstance().getImageSilent(bitmapPackId) == null) {
                        Thread.yield();
                    }
                }
                ResourceManager.getInstance().applyObjectTable(pc, pc.getStats().isBoss());
                pc.setSize(Strings.maxCount, Strings.maxCount);
                pc.setStatus((byte) 1);
                moveUnitNear(pc, pos[selected][0], pos[selected][1], true);
                addUnit(pc);
                selected++;
            }
        }
        int pointx = getUnitCount(1);
        short[] loc = units.get(pointx).getPosition();
        beginSelection(loc[0], loc[1], (byte) 3);
        selectedUnitIndex = pointx;
        lastIndex = pointx;
    }

    /**
     * 依事件資料加入新角色
     */
    void spawnUnit2(RecordData t) {
        Unit pc = createUnit(t.getPrimaryKind(), true);
        pc.setBoss(true);
        short[] b = t.getPosData();
        for (int m = 0; m < b.length; m++) {
            pc.addItem(new CharacterState(b[m]));
        }
        GameData.getGrowTable().setLevel(pc, t.getSecondaryKind());
        short[] d = t.getSizeData();
        pc.setGridPos(d[0], d[1]);
        pc.setPixelPos((short) (d[0] * Strings.maxCount),
                (short) (d[1] * Strings.maxCount));
        addUnit(pc);
    }

    /**
     * 取得道具: 背包有空間時開啟交易畫面, 否則直接加入
     */
    public void receiveItems(Unit active, CharacterState[] item) {
        try {
            if (TradeScreen.hasRoom(active, item)) {
                TradeScreen screen = new TradeScreen(active, item);
                screen.setSubLevel(Level.currentLevel);
                Level.switchLevel(screen);
                GameMain.resourceCache.setCallback(this);
                setTouchListener(GameMain.resourceCache);
                for (int i = 0; i < item.length; i++) {
                    if (item[i] != null) {
                        StageManager.getInstance().getBag().add(item[i]);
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

    public boolean hasSpecialItem(Unit t) {
        CharacterState[] items = t.getItems();
        for (int i = 0; i < t.getItemCount(); i++) {
            short id = items[i].getId();
            if (GameData.getItemTable().getCategory(id) == 6 && !items[i].isEquipped()) {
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
    public boolean isItemUnusable(Unit pc, short itemId) {
        short type = pc.getItem(itemId).getId();
        switch (GameData.getItemTable().getCategory(type)) {
            case 7:
                if (pc.getStats().getHp() == pc.getStats().getExp()) {
                    return true;
                }
                break;
            case 8:
                if (pc.getStats().getExp() >= 32767) {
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
            Unit pcAct = units.get(i);
            if (areaMode && pcAct.getStats().isPlayer() || !areaMode && !pcAct.getStats().isPlayer()) {
                if (pcAct.hasFlag((byte) 11)) {
                    pcAct.setBonusActive(true);
                    pcAct.setBonus((byte) (pcAct.getStats().getPowerRange()
                            * GameConfig.regenRate / 100 + pcAct.getBonus()));
                    result = true;
                }
                //上下左右相鄰的單位
                for (int d = 0; d < 4; d++) {
                    int ret;
                    switch (d) {
                        case 0:
                            ret = findTileNear(pcAct, 1, 0);
                            break;
                        case 1:
                            ret = findTileNear(pcAct, -1, 0);
                            break;
                        case 2:
                            ret = findTileNear(pcAct, 0, 1);
                            break;
                        case 3:
                            ret = findTileNear(pcAct, 0, -1);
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
    public void onRelease(int pressX, int pressY) {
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
    public int indexOfUnit(Unit c) {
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
        // No event is pending as a chapter starts, so no state waits to be resumed.
        nextState = 0;
        attackPos[0] = 0;
        attackPos[1] = 0;
        cursorCoordsB[0] = 0;
        cursorCoordsB[1] = 0;
        counterPos[0] = 0;
        counterPos[1] = 0;
        cursorPos[0] = 0;
        cursorPos[1] = 0;
        //默認都在左上角
        camera.getOffset().setX((short) 0);
        camera.getOffset().setY((short) 0);
    }

    public void release(byte l) {
        units.dispose();
        units = null;
        camera = null;
        actionLog = null;
        attackPos = null;
        cursorPos = null;
        units = null;
        battleStarter = null;
        dialogTarget = null;
        dialogTarget = null;
        systemPanel = null;
        skillPanel = null;
        mapPanel = null;
        turnPanel = null;
        battleMap = null;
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
        introScreen = null;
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

    // Any launch mode but 0 and 1 makes nextLevel go straight to the map, without SlgStage.
    public void resume() {
        launchMode = 2;
    }

    /**
     * 在敵方單位中尋找指定編號的觸發事件, 找到時記錄該單位與事件.
     *
     * @param loc 事件編號
     * @return
     */
    public boolean hasTurnEvent(int loc) {
        for (int i = 0; i < units.size(); i++) {
            Unit pc = units.get(i);
            if (!pc.getStats().isPlayer()) {
                TriggerEvent e = pc.getTrigger(loc);
                if (e != null) {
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
    public boolean onHover(int x, int y) {
        System.out.println("onSingleTapUp");
        getCursorPos = false;
        getTerrainCost = false;
        return true;
    }

    public boolean selectNextUnit(boolean targetParty, boolean dir) {
        int s = units.size();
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
            Unit pc = units.get(p);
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
            Unit pc = units.get(p);
            if ((playerTeam && pc.getStats().isPlayer() || !playerTeam && !pc.getStats().isPlayer())
                    && pc.getStats().getStatus() != 7
                    && pc.getStats().getStatus() != 9) {
                return p;
            }
        }
        return -1;
    }

    public Unit getUnit(int id) {
        return units.get(id);
    }

	void updateFrame() {
		// Requests raised elsewhere are handled once per frame
		if (pendingMove) {
			pendingMove = false;
			openTrade();
			attackIndex = -1;
			attackMenu2.setVisible(true);
			enemyPanel.setVisible(true);
		} else if (pendingAttack) {
			pendingAttack = false;
			if (getSelectedUnit() != null) {
				if (debug) {
					getSelectedUnit().printStatus();
				}
				try {
					Level.switchLevel(new CharacterMenu(units(), indexOfUnit(getSelectedUnit())));
					short[] position = getUnit(CharacterMenu.selectedIndex).getPosition();
					beginSelection(position[0], position[1], (byte) 3);
					cursorPos[0] = position[0];
					cursorPos[1] = position[1];
				} catch (Exception e) {
				}
				if (getSelectedUnit().getStats().isAlly()) {
					attackMenu2.setVisible(true);
					attackMenu2.setHighlighted(false);
				}
			}
			enemyPanel.setVisible(true);
			enemyPanel.setHighlighted(false);
			GameMain.resourceCache.setCallback(this);
			setTouchListener(GameMain.resourceCache);
		} else if (pendingEnd) {
			pendingEnd = false;
			clearSelection();
			clearDeadUnits();
			openShop();
		} else if (skipRequested) {
			skipRequested = false;
			lastIndex = -1;
			selectedUnitIndex = -1;
			startLevel(false);
		}

		frameCount++;

		switch (state) {
		case 0:
			if (attackTimer.isFinished()) {
				handleKey((byte) 5);
				break;
			}
			attackTimer.advance();
			break;

		case 1:
		case 8:
		case 13:
			if (commandWheel.getCommandState() == CharacterSlot.COMMAND_READY) {
				if (commandWheel.leftValue != commandWheel.rightValue) {
					if (!commandWheel.bounded) {
						if (getSelectedUnit().getStats().isAlly()) {
							boolean swapFocus = state == 13;
							if (!commandWheel.movingLeft) {
								selectNextUnit(true, false);
							} else {
								selectNextUnit(true, true);
							}
							if (swapFocus) {
								Unit unit = getSelectedUnit();
								Unit lastUnit = getLastUnit();
								focusUnit(unit);
								short[] position = unit.getPosition();
								lastMovedTile[0] = position[0];
								lastMovedTile[1] = position[1];
								if (lastUnit.getStats().getStatus() == 2) {
									lastUnit.setState((byte) 1);
								}
								unit.setState((byte) 2);
							}
						} else {
							if (!commandWheel.movingLeft) {
								selectNextUnit(false, false);
							} else {
								selectNextUnit(false, true);
							}
							focusUnit(getSelectedUnit());
						}
					} else {
						int leftValue = commandWheel.leftValue;
						commandWheel.leftValue = commandWheel.rightValue;
						commandWheel.rightValue = leftValue;
					}
					commandWheel.update();
					commandWheel.reset();
					break;
				}
				return;
			}
			commandWheel.tick();
			break;

		case 4:
			if (fadeLayer.isFinished()) {
				short[][] waypoints = StageManager.getInstance().getCurrentMap().getTableC();
				int length = waypoints.length;
				beginSelection(waypoints[length - 1][0], waypoints[length - 1][1], (byte) 3);
				clearPendingTarget();
				commandWheel.setItems(selectedUnitIndex);
				break;
			}
			fadeLayer.advance();
			break;

		case 5:
			commandCode = 5;
			currentEvent = mapData.findSlotByCode((int) (short) (turnNumber + 1));
			if (currentEvent != null) {
				handleKey((byte) 71);
				break;
			}
			currentEvent = mapData.findSlotByValue((int) units.getCounter());
			if (currentEvent != null) {
				handleKey((byte) 71);
				return;
			}
			currentEvent = mapData.findSlotByTag((int) units.getCounter());
			if (currentEvent != null) {
				handleKey((byte) 71);
				return;
			}
			if (currentEvent == null) {
				handleKey((byte) 8);
			}
			break;

		case 9: {
			if (hasLevelEvent((short) (turnNumber + 1))) {
				handleKey((byte) 72);
				break;
			}
			lastIndex = -1;
			selectedUnitIndex = -1;
			Unit unit = null;
			boolean notFound = true;
			// Search the units phase by phase for the next one to act
			for (int index = 0; index < units.size(); index++) {
				unit = units.get(index);
				moveState = 0;
				unit.setClassType((byte) 0);
				if (unit.getSkills() != null) {
					if (searchPhase == 6 && unit.getStats().getStatus() == 7
							|| searchPhase != 6 && unit.getStats().getStatus() == 10) {
						continue;
					}
					switch (searchPhase) {
					case 1:
						if (unit.getStats().getStatus() == 1 && unit.getStatusCode() == 5) {
							if (!ability.hasNearbyThreat(this, unit)) {
								unit.setState((byte) 10);
							} else {
								lastIndex = index;
								selectedUnitIndex = index;
							}
							notFound = false;
						}
						break;
					case 2:
						if (unit.getStats().getStatus() == 1 && unit.getStatusCode() == 4) {
							lastIndex = index;
							selectedUnitIndex = index;
							notFound = false;
						}
						break;
					case 3:
						if (unit.getStats().getStatus() == 1 && unit.getStatusCode() == 3) {
							lastIndex = index;
							selectedUnitIndex = index;
							notFound = false;
						}
						break;
					case 4:
						if (unit.getStats().getStatus() == 1 && unit.getStatusCode() == 2) {
							lastIndex = index;
							selectedUnitIndex = index;
							notFound = false;
						}
						break;
					case 5:
						if (unit.getStats().getStatus() == 1 && unit.getStatusCode() == 1) {
							lastIndex = index;
							selectedUnitIndex = index;
							notFound = false;
						}
						break;
					case 6:
						if (unit.getStats().getStatus() == 10 && unit.getStatusCode() == 5) {
							lastIndex = index;
							selectedUnitIndex = index;
							notFound = false;
						}
						break;
					default:
						break;
					}
				}
				if (!notFound) {
					break;
				}
			}
			if (notFound) {
				searchPhase++;
			} else if (selectedUnitIndex != -1) {
				short[] position = unit.getPosition();
				beginSelection(position[0], position[1], (byte) 3);
			}
			if (searchPhase > 6) {
				endEnemyTurn();
			}
			break;
		}

		case 10:
			if (cursorLayer.isFinished()) {
				finishSequence();
				handleKey((byte) 5);
				break;
			}
			cursorLayer.advance();
			break;

		case 11:
			if (cursorLayer.isFinished()) {
				finishSequence();
				handleKey((byte) 9);
				break;
			}
			cursorLayer.advance();
			break;

		case 14:
		case 43: {
			Unit unit = getSelectedUnit();
			short[] offset = unit.getSpriteOffset();
			short[] position = unit.getPosition();
			byte[] path = map.getPath();
			if (moveState == path.length) {
				unit.setState(path[moveState - 1]);
				finishMove();
				break;
			}
			if (path[moveState] == 0) {
				unit.setState(path[moveState - 1]);
				finishMove();
				break;
			}
			if (GameMain.tutorialDone) {
				if (stepSize != Strings.maxCount) {
					// Switch to whole-tile steps only once the sprite is aligned to the grid
					if (offset[0] % Strings.maxCount == 0 && offset[1] % Strings.maxCount == 0) {
						stepSize = Strings.maxCount;
					} else {
						stepSize = GameData.getJobTable().getWeight(unit.getStats().getClassId());
					}
				}
			} else {
				stepSize = GameData.getJobTable().getWeight(unit.getStats().getClassId());
			}
			switch (path[moveState]) {
			case 3:
				scrollToCell(position[0], (short) (position[1] - 1));
				unit.setState((byte) 3);
				offset[1] -= stepSize;
				if (offset[1] % Strings.maxCount == 0) {
					unit.setPosition((short) (offset[0] / Strings.maxCount),
							(short) (offset[1] / Strings.maxCount));
					moveState++;
					units.resort();
				}
				break;
			case 4:
				scrollToCell(position[0], (short) (position[1] + 1));
				unit.setState((byte) 4);
				offset[1] += stepSize;
				if (offset[1] % Strings.maxCount == 0) {
					unit.setPosition((short) (offset[0] / Strings.maxCount),
							(short) (offset[1] / Strings.maxCount));
					moveState++;
					units.resort();
				}
				break;
			case 5:
				scrollToCell((short) (position[0] - 1), position[1]);
				unit.setState((byte) 5);
				offset[0] -= stepSize;
				if (offset[0] % Strings.maxCount == 0) {
					unit.setPosition((short) (offset[0] / Strings.maxCount),
							(short) (offset[1] / Strings.maxCount));
					moveState++;
					units.resort();
				}
				break;
			case 6:
				scrollToCell((short) (position[0] + 1), position[1]);
				unit.setState((byte) 6);
				offset[0] += stepSize;
				if (offset[0] % Strings.maxCount == 0) {
					unit.setPosition((short) (offset[0] / Strings.maxCount),
							(short) (offset[1] / Strings.maxCount));
					moveState++;
					units.resort();
				}
				break;
			default:
				break;
			}
			break;
		}

		case 23:
		case 24:
			if (attackRange.isFinished()) {
				if (state == 23) {
					handleKey((byte) 25);
					break;
				}
				handleKey((byte) 26);
				break;
			}
			highlightLayer.update(15, -3);
			attackRange.advance();
			break;

		case 27:
			if (commandWheel.getCommandState() == CharacterSlot.COMMAND_READY) {
				if (commandWheel.leftValue != commandWheel.rightValue) {
					if (!commandWheel.bounded) {
						if (!commandWheel.movingLeft) {
							selectNextTarget(false, false);
						} else {
							selectNextTarget(false, true);
						}
					} else {
						int leftValue = commandWheel.leftValue;
						commandWheel.leftValue = commandWheel.rightValue;
						commandWheel.rightValue = leftValue;
					}
					commandWheel.update();
					commandWheel.reset();
					break;
				}
				return;
			}
			commandWheel.tick();
			break;

		case 28:
			if (commandWheel.getCommandState() == CharacterSlot.COMMAND_READY) {
				if (commandWheel.leftValue != commandWheel.rightValue) {
					if (!commandWheel.bounded) {
						if (!commandWheel.movingLeft) {
							selectNextUnit(getSelectedUnit(), false, false);
						} else {
							selectNextUnit(getSelectedUnit(), false, true);
						}
					} else {
						int leftValue = commandWheel.leftValue;
						commandWheel.leftValue = commandWheel.rightValue;
						commandWheel.rightValue = leftValue;
					}
					commandWheel.update();
					commandWheel.reset();
					break;
				}
				return;
			}
			commandWheel.tick();
			break;

		case 29:
			battleView.update();
			if (choiceMenu.isFinished()) {
				introScreen.reset();
				handleKey((byte) 30);
				break;
			}
			choiceMenu.advance();
			break;

		case 30:
			battleView.update();
			if (actionLog.isOver()) {
				onBattleOver();
				break;
			}
			if (introScreen.isFinished()) {
				handleKey((byte) 31);
				break;
			}
			introScreen.advance();
			break;

		case 31:
			battleView.update();
			if (!actionLog.isOver()) {
				// The round goes on while either side still has an unbroken weapon
				if (actionLog.getAttacker().getWeapon() != null && !actionLog.getAttacker().getWeapon().isBroken()
						|| actionLog.getDefender().getWeapon() != null
								&& !actionLog.getDefender().getWeapon().isBroken()) {
					actionLog.runRound(false);
					if (actionLog.isAttackerTurn()) {
						if (actionLog.getAttacker().getWeapon() == null) {
							cameraTimer.reset();
							handleKey((byte) 37);
							break;
						}
						startAttack(true);
						handleKey((byte) 33);
						break;
					}
					if (actionLog.getDefender().getWeapon() == null) {
						cameraTimer.reset();
						handleKey((byte) 37);
						break;
					}
					startAttack(false);
					handleKey((byte) 33);
					break;
				}
				actionLog.finish();
				return;
			}
			onBattleOver();
			break;

		case 33:
			battleView.update();
			if (attackEffect.isFinished()) {
				if (actionLog.isAttackerTurn()) {
					CharacterState weapon = actionLog.getAttacker().getWeapon();
					if (weapon == null) {
						continueBattle();
						break;
					}
					if (weapon.isBroken()) {
						actionLog.getAttacker().removeWeapon();
						actionLog.breakAttackerWeapon();
						cameraTimer.reset();
						handleKey((byte) 35);
						break;
					}
					continueBattle();
					break;
				}
				CharacterState weapon = actionLog.getDefender().getWeapon();
				if (weapon == null) {
					continueBattle();
					break;
				}
				if (weapon.isBroken()) {
					actionLog.getDefender().removeWeapon();
					actionLog.breakDefenderWeapon();
					cameraTimer.reset();
					handleKey((byte) 36);
					break;
				}
				continueBattle();
				break;
			}
			attackEffect.advance();
			break;

		case 34:
			battleView.update();
			if (fadeTimer.isFinished()) {
				actionLog.restoreMinimumStats();
				Unit attacker = actionLog.getAttacker();
				Unit defender = actionLog.getDefender();
				if (attacker.getStats().getStatus() == 8) {
					attacker.setState((byte) 9);
				}
				if (defender.getStats().getStatus() == 8) {
					defender.setState((byte) 9);
				}
				if (attacker.getStats().isAlly() && attacker.getStats().getStatus() == 9
						|| defender.getStats().isAlly() && defender.getStats().getStatus() == 9) {
					versusPanel.setFlags(true, false);
					versusPanel.reset();
					handleKey((byte) 49);
					if (attacker.getStats().getStatus() != 9)
					actionLog.getAttacker().setState((byte) 7);
					break;
				}
				byte expGain = actionLog.getExpGain();
				if (expGain != 0) {
					CharacterStats stats = actionLog.getActiveUnit().getStats();
					abilityMenu.load(stats, expGain);
					abilityMenu.reset();
					handleKey((byte) 38);
					break;
				}
				versusPanel.setFlags(true, false);
				versusPanel.reset();
				handleKey((byte) 49);
				break;
			}
			fadeTimer.advance();
			break;

		case 35:
			battleView.update();
			if (cameraTimer.isFinished()) {
				continueBattle();
				break;
			}
			cameraTimer.advance();
			break;

		case 36:
			battleView.update();
			if (cameraTimer.isFinished()) {
				continueBattle();
				break;
			}
			cameraTimer.advance();
			break;

		case 37:
			battleView.update();
			if (cameraTimer.isFinished()) {
				continueBattle();
				break;
			}
			cameraTimer.advance();
			break;

		case 38:
			battleView.update();
			if (abilityMenu.isReady()) {
				if (abilityMenu.getFrame() == 0) {
					ResourceManager.getInstance().getSound(76).play(0);
				}
				if (abilityMenu.getFrame() == abilityMenu.getFrameCount() - 20) {
					ResourceManager.getInstance().getSound(76).stop();
				}
				if (abilityMenu.getFrame() == abilityMenu.getRemaining()) {
					ResourceManager.getInstance().getSound(22).play(1);
				}
			} else {
				if (abilityMenu.getFrame() == 0) {
					ResourceManager.getInstance().getSound(76).play(0);
				}
				if (abilityMenu.getFrame() == abilityMenu.getFrameCount() - 10) {
					ResourceManager.getInstance().getSound(76).stop();
				}
			}
			abilityMenu.advance();
			break;

		case 39: {
			battleView.update();
			actionLog.resume();
			fadeTimer.reset();
			Unit attacker = actionLog.getAttacker();
			Unit defender = actionLog.getDefender();
			if (attacker.getStats().getStatus() != 8 && defender.getStats().getStatus() != 8) {
				finishTurnAction();
				break;
			}
			handleKey((byte) 40);
			break;
		}

		case 40:
			battleView.update();
			if (fadeTimer.isFinished()) {
				finishTurnAction();
				break;
			}
			fadeTimer.advance();
			break;

		case 41:
			if (iconLayer.isFinished() && actionConfirmed) {
				actionConfirmed = false;
				CharacterState[] items = buildAttackList(actionLog.getDropIds(), actionLog.getDropCounts());
				if (actionLog.getActiveUnit().isPartyMember()) {
					int length = items.length;
					for (int index = 0; index < length; index++) {
						GameSession.getInstance().getBag().add(items[index]);
					}
					confirmMove();
					break;
				}
				receiveItems(actionLog.getActiveUnit(), items);
				break;
			}
			if (iconLayer.getFrame() == 0) {
				ResourceManager.getInstance().getSound(71).play(1);
			}
			iconLayer.advance();
			break;

		case 45:
			if (leftTab.isFinished()) {
				animFrame = -1;
				searchPhase = 0;
				clearTurnData();
				clearHighlights();
				if (applyAuraEffects(false)) {
					cursorLayer.reset();
					handleKey((byte) 11);
					break;
				}
				handleKey((byte) 9);
				break;
			}
			leftTab.advance();
			break;

		case 46:
			if (attackTimer.isFinished()) {
				spawnTriggerUnits((short) (turnNumber + 1));
				handleKey((byte) 70);
				break;
			}
			attackTimer.advance();
			break;

		case 47:
			if (versusPanel.isFinished()) {
				versusPanel.setFlags(false, true);
				versusPanel.reset();
				if (actionLog.getAttacker().getStats().isAlly()) {
					actionLog.getAttacker().setState((byte) 12);
					actionLog.getDefender().setState((byte) 11);
				} else {
					actionLog.getAttacker().setState((byte) 11);
					actionLog.getDefender().setState((byte) 12);
				}
				handleKey((byte) 48);
				if (GameMain.isSpecialPhase(GameSession.getInstance().getMode())) {
					GameMain.setMode((byte) 7, true);
					break;
				}
				MidiPlayer.stopAll();
				if (actionLog.getAttacker().getStats().isAlly()) {
					if (actionLog.getDefender().getStats().getId() < 101
							&& actionLog.getDefender().getStats().getId() != 19) {
						GameMain.setMode((byte) 5, true);
						break;
					}
					GameMain.setMode((byte) 8, true);
					break;
				}
				if (actionLog.getAttacker().getStats().getId() <= 20
						&& actionLog.getAttacker().getStats().getId() != 19) {
					GameMain.setMode((byte) 7, true);
					break;
				}
				if (actionLog.getAttacker().getStats().getId() < 101
						&& actionLog.getAttacker().getStats().getId() != 19
						|| actionLog.getActiveUnit() == actionLog.getAttacker()) {
					GameMain.setMode((byte) 6, true);
					break;
				}
				GameMain.setMode((byte) 8, true);
				break;
			}
			versusPanel.advance();
			break;

		case 48:
			if (versusPanel.isFinished()) {
				versusPanel.release();
				actionLog.pause();
				choiceMenu.reset();
				if (actionLog.getAttacker().getStats().isAlly()) {
					if (playerTurn) {
						TriggerEvent event = actionLog.getDefender().findEvent((byte) 5,
								actionLog.getActiveUnit().getStats().getId());
						if (event != null) {
							selectedUnit = actionLog.getDefender();
							triggerEvent = event;
							handleKey((byte) 75);
							break;
						}
						ResourceManager.getInstance().getSound(18).play(1);
						handleKey((byte) 29);
						break;
					}
					TriggerEvent event = actionLog.getAttacker().findEvent((byte) 5,
							actionLog.getActiveUnit().getStats().getId());
					if (event != null) {
						selectedUnit = actionLog.getAttacker();
						triggerEvent = event;
						handleKey((byte) 75);
						break;
					}
					ResourceManager.getInstance().getSound(18).play(1);
					handleKey((byte) 29);
					break;
				}
				TriggerEvent event = actionLog.getAttacker().findEvent((byte) 5,
						actionLog.getActiveUnit().getStats().getId());
				if (event != null) {
					selectedUnit = actionLog.getAttacker();
					triggerEvent = event;
					handleKey((byte) 75);
					break;
				}
				ResourceManager.getInstance().getSound(18).play(1);
				handleKey((byte) 29);
				break;
			}
			versusPanel.advance();
			break;

		case 49:
			if (versusPanel.isFinished()) {
				versusPanel.setFlags(false, false);
				versusPanel.reset();
				handleKey((byte) 50);
				GameMain.refreshMode(playerTurn);
				break;
			}
			versusPanel.advance();
			break;

		case 50:
			battleView.update();
			if (versusPanel.isFinished()) {
				handleKey((byte) 39);
				break;
			}
			versusPanel.advance();
			break;

		case 51: {
			byte unitId = battleStarter.currentCode();
			if (unitId != 0) {
				battleStarter.clearCode();
				Unit unit = getUnitById(unitId);
				if (unit != null) {
					if (debug) {
						System.out.println("\u5207\u63db\u79fb\u52d5\u651d\u5f71\u6a5f:" + (int) unitId + "  " + unit);
					}
					focusUnit(unit);
					break;
				}
				battleStarter.clearCode();
				break;
			}
			if (battleStarter.loadNext() && battleStarter.advanceCode()) {
				ResourceManager.getInstance().getSound(67).play(1);
				handleKey((byte) 52);
				break;
			}
			if (battleStarter.advanceCode()) {
				handleKey((byte) 51);
				break;
			}
			battleStarter.reset();
			clearPendingTarget();
			handleKey(nextState);
			break;
		}

		case 52:
			if (getCursorPos) {
				battleStarter.updatePanels();
				break;
			}
			if (!battleStarter.stepPanel()) {
			}
			break;

		case 53:
			System.out.println("[GAMESTATE_UPDATE_CAMERA_MOVE]");
			updateCamera();
			break;

		case 54: {
			Unit unit = units.get(selectedUnitIndex);
			if (unit.getStats().getStatus() == 7) {
				handleKey((byte) 9);
				break;
			}
			unit.getSkills().handle(unit, map, this);
			break;
		}

		case 55:
			animationTicks++;
			if (animationTicks == 5) {
				animationTicks = 0;
				handleKey((byte) 54);
			}
			break;

		case 57:
			if (commandWheel.getCommandState() == CharacterSlot.COMMAND_READY) {
				if (commandWheel.leftValue != commandWheel.rightValue) {
					if (!commandWheel.bounded) {
						if (!commandWheel.movingLeft) {
							resolveMoveCommand(false);
						} else {
							resolveMoveCommand(true);
						}
					} else {
						int leftValue = commandWheel.leftValue;
						commandWheel.leftValue = commandWheel.rightValue;
						commandWheel.rightValue = leftValue;
					}
					commandWheel.update();
					commandWheel.reset();
					break;
				}
				return;
			}
			commandWheel.tick();
			break;

		case 59:
			if (animator.isFinished()) {
				animator.unload();
				if (playerTurn) {
					Unit unit = getSelectedUnit();
					unit.getWeapon().use();
					unit.setState((byte) 7);
					abilityMenu.load(unit.getStats(), GameConfig.skillExp);
					abilityMenu.reset();
					handleKey((byte) 60);
				} else {
					getSelectedUnit().setState((byte) 7);
					handleKey((byte) 9);
				}
				attackIndex = -1;
				break;
			}
			highlightLayer.update(15, -3);
			animator.advance();
			break;

		case 60:
			if (abilityMenu.isReady()) {
				if (abilityMenu.getFrame() == 0) {
					ResourceManager.getInstance().getSound(76).play(0);
				}
				if (abilityMenu.getFrame() == abilityMenu.getFrameCount() - 20) {
					ResourceManager.getInstance().getSound(76).stop();
				}
				if (abilityMenu.getFrame() == abilityMenu.getRemaining()) {
					ResourceManager.getInstance().getSound(22).play(1);
				}
			} else {
				if (abilityMenu.getFrame() == 0) {
					ResourceManager.getInstance().getSound(76).play(0);
				}
				if (abilityMenu.getFrame() == abilityMenu.getFrameCount() - 10) {
					ResourceManager.getInstance().getSound(76).stop();
				}
			}
			abilityMenu.advance();
			break;

		case 65:
			if (confirmMenu.isFinished()) {
				MidiPlayer.addListener(new ConfirmListener(this));
				currentEvent = mapData.findBonusSlot();
				if (currentEvent != null) {
					commandCode = 65;
					handleKey((byte) 66);
					break;
				}
				advanceRound();
				break;
			}
			confirmMenu.advance();
			break;

		case 66:
		case 68:
			processPendingEvent();
			break;

		case 67:
			if (confirmMenu.isFinished()) {
				handleKey((byte) 82);
				setPaused(false);
				break;
			}
			confirmMenu.advance();
			break;

		case 70:
			if (hasLevelEvent((short) (turnNumber + 1))) {
				handleKey((byte) 73);
				break;
			}
			if (hasTurnEvent((int) units.getCounter())) {
				handleKey((byte) 73);
				break;
			}
			startPlayerTurn();
			break;

		case 71:
			processPendingEvent();
			break;

		case 72:
		case 73:
			currentEvent2 = triggerEvent.nextRecord();
			if (currentEvent2 == null) {
				selectedUnit.addEvent(triggerEvent);
				short groupId = selectedUnit.getGroupId();
				for (int index = 0; index < units.size(); index++) {
					if (units.get(index).getGroupId() == groupId) {
						units.get(index).addEvent(triggerEvent);
					}
				}
				triggerEvent.reset();
				triggerEvent = null;
				selectedUnit = null;
				if (state == 72) {
					if (!handleTargetSelect()) {
						handleKey((byte) 9);
					}
					break;
				}
				if (state == 73) {
					handleKey((byte) 70);
				}
				break;
			}
			switch (currentEvent2.getType()) {
			case 1:
				runLogic();
				break;
			case 4: {
				byte behavior = currentEvent2.getModeByte();
				selectedUnit.setBehavior(behavior);
				short groupId = selectedUnit.getGroupId();
				int count = units.size();
				for (int index = 0; index < count; index++) {
					if (units.get(index).getGroupId() == groupId) {
						units.get(index).setBehavior(behavior);
					}
				}
				if (behavior == 4) {
					short[] tile = currentEvent2.getModeArgs();
					selectedUnit.setTargetTile(tile[0], tile[1]);
				}
				break;
			}
			case 5:
				ResourceManager.getInstance().getSound(71).play(1);
				dialog.setText(currentEvent2.getScriptData());
				handleKey((byte) 80);
				break;
			case 6: {
				byte[] unitIds = currentEvent2.getMovedUnitIds();
				int length = unitIds.length;
				for (int idIndex = 0; idIndex < length; idIndex++) {
					for (int index = 0; index < units.size(); index++) {
						Unit unit = units.get(index);
						if (unit.getStats().getId() == unitIds[idIndex]) {
							unit.setReady(true);
						}
					}
				}
				break;
			}
			case 10:
				blackout = currentEvent2.isBlackout();
				break;
			case 11:
				loadUnits(currentEvent2.getRestoreData(), true);
				break;
			case 12: {
				byte[] battleData = currentEvent2.getLevelData();
				try {
					Level.switchLevel(new BattleMenuScreen(battleData));
					break;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}
			default:
				break;
			}
			break;

		case 74:
			currentEvent2 = triggerEvent.nextRecord();
			if (currentEvent2 == null) {
				triggerEvent.reset();
				triggerEvent = null;
				if (actionLog.getDropIds() != null) {
					iconLayer.setItems(actionLog.getDropIds(), actionLog.getDropCounts());
					iconLayer.reset();
					handleKey((byte) 41);
					break;
				}
				Unit unit = actionLog.getActiveUnit();
				if (!handleTargetSelect()) {
					if (actionLog.canContinue() && unit.hasSkill((byte) 10)) {
						unit.setState((byte) 2);
						handleUnitSelected(unit);
						break;
					}
					unit.setState((byte) 7);
					if (playerTurn) {
						selectNextPlayerUnit();
						break;
					}
					startEnemyTurn();
				}
				break;
			}
			switch (currentEvent2.getType()) {
			case 1:
				runLogic();
				break;
			case 5:
				handleKey((byte) 80);
				dialog.setText(currentEvent2.getScriptData());
				break;
			case 6: {
				byte[] unitIds = currentEvent2.getMovedUnitIds();
				int length = unitIds.length;
				for (int idIndex = 0; idIndex < length; idIndex++) {
					for (int index = 0; index < units.size(); index++) {
						Unit unit = units.get(index);
						if (unit.getStats().getId() == unitIds[idIndex]) {
							unit.setReady(true);
						}
					}
				}
				break;
			}
			case 10:
				blackout = currentEvent2.isBlackout();
				break;
			case 11:
				if (playerTurn) {
					loadUnits(currentEvent2.getRestoreData(), true);
					break;
				}
				loadUnits(currentEvent2.getRestoreData(), false);
				break;
			case 12: {
				byte[] battleData = currentEvent2.getLevelData();
				try {
					Level.switchLevel(new BattleMenuScreen(battleData));
					break;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}
			default:
				break;
			}
			break;

		case 75:
			currentEvent2 = triggerEvent.nextRecord();
			if (currentEvent2 == null) {
				if (!handleTargetSelect()) {
					selectedUnit.addEvent(triggerEvent);
					short groupId = selectedUnit.getGroupId();
					for (int index = 0; index < units.size(); index++) {
						if (units.get(index).getGroupId() == groupId) {
							units.get(index).addEvent(triggerEvent);
						}
					}
					triggerEvent.reset();
					triggerEvent = null;
					ResourceManager.getInstance().getSound(18).play(1);
					handleKey((byte) 29);
					selectedUnit = null;
				}
				break;
			}
			switch (currentEvent2.getType()) {
			case 1:
				runLogic();
				break;
			case 4: {
				byte behavior = currentEvent2.getModeByte();
				selectedUnit.setBehavior(behavior);
				short groupId = selectedUnit.getGroupId();
				int count = units.size();
				for (int index = 0; index < count; index++) {
					if (units.get(index).getGroupId() == groupId) {
						units.get(index).setBehavior(behavior);
					}
				}
				if (behavior == 4) {
					short[] tile = currentEvent2.getModeArgs();
					selectedUnit.setTargetTile(tile[0], tile[1]);
				}
				break;
			}
			case 5:
				handleKey((byte) 80);
				dialog.setText(currentEvent2.getScriptData());
				break;
			case 6: {
				byte[] unitIds = currentEvent2.getMovedUnitIds();
				int length = unitIds.length;
				for (int idIndex = 0; idIndex < length; idIndex++) {
					for (int index = 0; index < units.size(); index++) {
						Unit unit = units.get(index);
						if (unit.getStats().getId() == unitIds[idIndex]) {
							unit.setReady(true);
						}
					}
				}
				break;
			}
			case 10:
				blackout = currentEvent2.isBlackout();
				break;
			case 11:
				loadUnits(currentEvent2.getRestoreData(), true);
				break;
			case 12: {
				byte[] battleData = currentEvent2.getLevelData();
				try {
					Level.switchLevel(new BattleMenuScreen(battleData));
					break;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}
			default:
				break;
			}
			break;

		case 76:
		case 80:
			dialog.isSubmitted();
			break;

		case 77:
			if (iconLayer.isFinished() && actionConfirmed) {
				if (state == 77) {
					actionConfirmed = false;
					CharacterState[] items = buildAttackList(attackerInfo.getItemIds(), attackerInfo.getItemCounts());
					Unit unit = currentEvent.getUnit();
					if (unit != null) {
						if (unit.isPartyMember()) {
							int length = items.length;
							for (int index = 0; index < length; index++) {
								GameSession.getInstance().getBag().add(items[index]);
							}
							handleKey((byte) 71);
						} else {
							attackWith(currentEvent.getUnit(), items);
						}
					} else if (getUnitById(attackerInfo.getFlagByte()) == null) {
						handleKey((byte) 71);
					} else {
						attackWith(getUnitById(attackerInfo.getFlagByte()), items);
					}
					iconLayer.reset3();
					clearPendingTarget();
					handleKey(nextState);
				}
				break;
			}
			if (iconLayer.getFrame() == 0) {
				ResourceManager.getInstance().getSound(71).play(1);
			}
			iconLayer.advance();
			break;

		case 78:
			if (actionQueue.isFinished()) {
				clearPendingTarget();
				actionQueue.clearTarget();
				handleKey((byte) 71);
				break;
			}
			actionQueue.advance();
			break;

		case 79:
			if (iconLayer.isFinished() && actionConfirmed) {
				actionConfirmed = false;
				int limit = GameSession.getInstance().getLimit();
				GameSession.getInstance().setLimit(limit + attackerInfo.getMessage());
				clearPendingTarget();
				handleKey(nextState);
				break;
			}
			if (iconLayer.getFrame() == 0) {
				ResourceManager.getInstance().getSound(71).play(1);
			}
			iconLayer.advance();
			break;

		case 83:
			try {
				Level.switchLevel(new SaveSlotScreen(units(), turnNumber));
			} catch (Exception e) {
			}
			GameMain.resourceCache.setCallback(this);
			setTouchListener(GameMain.resourceCache);
			handleKey(getGameMode());
			break;

		case 84: {
			SaveSlotScreen saveScreen = new SaveSlotScreen(this);
			try {
				Level.switchLevel(saveScreen);
			} catch (Exception e) {
			}
			GameMain.resourceCache.setCallback(this);
			setTouchListener(GameMain.resourceCache);
			if (saveScreen.getMode() == 7) {
				handleKey(getGameMode());
			}
			break;
		}

		case 85:
			try {
				Level.switchLevel(new MenuScreen(1));
			} catch (Exception e) {
			}
			GameMain.resourceCache.setCallback(this);
			setTouchListener(GameMain.resourceCache);
			GameMain.refreshMode(true);
			handleKey(getGameMode());
			break;

		default:
			break;
		}

		if (state != 21 && state != 22 && state != 30 && state != 31 && state != 29 && state != 33
				&& state != 34 && state != 36 && state != 35 && state != 37 && state != 38 && state != 49
				&& state != 50) {
			if (state != 69) {
				// Drop units flagged for removal, then animate the rest
				int index = 0;
				while (index < units.size()) {
					if (units.get(index).isRemoved()) {
						removeUnit(index);
						continue;
					}
					index++;
				}
				for (int unitIndex = 0; unitIndex < units.size(); unitIndex++) {
					units.get(unitIndex).getSprite().advance();
				}
			}
		} else {
			actionLog.updateAnimation();
		}
	}

	@Override
	public boolean onDoubleTap(int paramInt1, int paramInt2) {
		return false;
	}

	@Override
	public boolean onCancel(int paramInt1, int paramInt2) {
		Log.d("[TOUCH]", "SLGLevel+onDoubleTapEvent");
		return false;
	}

	protected void setSupportTarget(int paramInt) {
		this.attackIndex = paramInt;
	}

	public void focusUnit(Unit paramBaseSprite) {
		short[] arrayOfInt = paramBaseSprite.getPosition();
		beginSelection(arrayOfInt[0], arrayOfInt[1], (byte) 2);
	}

	protected void setAttackTarget(int paramInt) {
		this.cursorIndex = paramInt;
	}

	public void setMoveIndex(int paramInt) {
		this.lastCursorIndex = paramInt;
	}

	public void setCursorPos(short paramShort1, short paramShort2) {
		this.cursorPos[0] = paramShort1;
		this.cursorPos[1] = paramShort2;
		this.lastCursorPos[0] = paramShort1;
		this.lastCursorPos[1] = paramShort2;
	}

	public boolean resolveMoveCommand(boolean paramBoolean) {
		int i = this.cycleIndex;
		short[] cursor = this.getSelectedUnit().getPosition();
		for (int j = 0; j < 4; j++) {
			short x = 0;
			short y = 0;
			i = paramBoolean ? ((i + 1) == 4 ? 0 : (i + 1)) : ((i - 1) == -1 ? 3 : (i - 1));
			switch (i) {
			case 0:
				x = (short) (cursor[0] + 1);
				y = cursor[1];
				break;
			case 1:
				x = (short) (cursor[0] - 1);
				y = cursor[1];
				break;
			case 2:
				x = cursor[0];
				y = (short) (cursor[1] + 1);
				break;
			case 3:
				x = cursor[0];
				y = (short) (cursor[1] - 1);
				break;

			}
			int k = this.findUnitIndex(x, y);
			if (k != -1) {
				Unit localBaseSprite = this.units.get(k);
				if ((localBaseSprite.getStats().isMelee())
						&& (!localBaseSprite.isShowName())) {
					this.cycleIndex = i;
					this.lastIndex = this.attackIndex;
					this.attackIndex = k;
					beginSelection(x, y, (byte) 8);
					return true;
				}
			}
		}
		return false;

	}

	public int findNextUnit(boolean dir) {
		int i = this.cycleIndex;
		short[] arrayOfInt = getSelectedUnit().getPosition();
		for (int j = 0; j < 4; j++) {
			short x = 0;
			short y = 0;
			i = dir ? ((i + 1) == 4 ? 0 : (i + 1)) : ((i - 1) == -1 ? 3 : (i - 1));
			switch (i) {
			case 0:
				x = (short) (arrayOfInt[0] + 1);
				y = arrayOfInt[1];
				break;
			case 1:
				x = (short) (arrayOfInt[0] - 1);
				y = arrayOfInt[1];
				break;
			case 2:
				x = arrayOfInt[0];
				y = (short) (arrayOfInt[1] + 1);
				break;
			case 3:
				x = arrayOfInt[0];
				y = (short) (arrayOfInt[1] - 1);
			}
			int k = findUnitIndex(x, y);
			if (k != -1) {
				Unit localBaseSprite = this.units.get(k);
				if (localBaseSprite.getStats().isMelee()
						&& (!localBaseSprite.isShowName())) {
					return k;
				}
			}
		}
		return -1;
	}

	public void removeUnitsById(int targetId) {
		for (int i = 0; i < this.units.size(); i++) {
			if (this.units.get(i).getStats().getId() == targetId) {
				removeUnit(i);
			}
		}
	}

	public void addUnit(Unit paramBaseSprite) {
		this.units.add(paramBaseSprite);
	}

	public int getUnitCount(int paramInt) {
		for (int i = 0; i < this.units.size(); i++) {
			Unit localBaseSprite = this.units.get(i);
			if (localBaseSprite.getStats().getId() == paramInt) {
				return i;
			}
		}
		return -1;
	}

	public Unit getUnitById(int paramInt) {
		int i = getUnitCount(paramInt);
		if (i == -1) {
			return null;
		}
		return this.units.get(i);
	}

	public Unit findUnitById(short mapId) {
		for (int i = 0; i < this.units.size(); i++) {
			if (this.units.get(i).getMapId() == mapId) {
				return this.units.get(i);
			}
		}
		return null;
	}

	void endTurn() {
		this.playerTurn = true;
		this.turnNumber = (short) (this.turnNumber + 1);
		this.attackTimer.setLevel(this.turnNumber);
		this.attackTimer.reset();
		handleKey((byte) 46);
	}

	public void showUnitDetail(Unit paramBaseSprite) {
		this.map.markMoveRange(paramBaseSprite, this.units,
				GameData.getJobTable().getPrice(paramBaseSprite.getStats().getClassId()));
	}

	// Scrolls the camera so that the given cell, with a margin of two cells, is on screen.
	public void scrollToCell(short col, short row) {
		int px = Strings.maxCount * col;
		int py = Strings.maxCount * row;
		if (this.camera.getView().getX() > px) {
			if (col - 2 > 0) {
				col -= 2;
			}
		} else if (this.camera.getView().getX() + 480 <= px && col + 2 < this.map.getWidth()) {
			col += 2;
		}
		if (this.camera.getView().getY() > py) {
			if (row - 2 > 0) {
				row -= 2;
			}
		} else if (this.camera.getView().getY() + 320 <= py && row + 2 < this.map.getHeight()) {
			row += 2;
		}
		if (!isOnScreen(Strings.maxCount * col, Strings.maxCount * row, Strings.maxCount, Strings.maxCount)) {
			if (this.camera.getView().getX() > px) {
				short left = px < 0 ? (short) 0 : col;
				this.camera.getView().setX((short) (left * Strings.maxCount));
			} else if (this.camera.getView().getX() + 480 <= px) {
				this.camera.getView().setX((short) (col * Strings.maxCount - 480 + Strings.maxCount));
			}
			if (this.camera.getView().getY() > py) {
				short top = py < 0 ? (short) 0 : row;
				this.camera.getView().setY((short) (top * Strings.maxCount));
			} else if (this.camera.getView().getY() + 320 <= py) {
				this.camera.getView().setY((short) (Strings.maxCount * row - 320 + Strings.maxCount));
			}
		}
	}

	public void showAttackRange(Unit paramBaseSprite) {
		CharacterState[] itemsStr = paramBaseSprite.getItems();
		byte j = paramBaseSprite.getItemCount();
		byte minRange = 127;
		byte maxRange = 0;
		for (int i = 0; i < j; i++) {
			short attackItemId = itemsStr[i].getItemId();
			boolean flag = (itemsStr[i].getCount() < GameData
					.getItemTable().getMaxCount(attackItemId))
					&& (GameData.getItemTable().getCategory(attackItemId) != 6)
					&& (GameData.getItemTable().isOneTypeItem(attackItemId))
					&& (GameData.getJobTable().isAllowed(paramBaseSprite
							.getStats().getClassId(), attackItemId))
					&& (GameData.getItemTable().canEquip(paramBaseSprite,
							attackItemId));
			if (flag) {
				byte b1 = GameData.getItemTable().getRangeMin(
						itemsStr[i].getItemId());
				byte b2 = GameData.getItemTable().getRangeMax(
						itemsStr[i].getItemId());
				if (b1 < minRange)
					minRange = b1;
				if (b2 > maxRange)
					maxRange = b2;
			}
		}
		this.map.markFrom(this.cursorPos[0], this.cursorPos[1], maxRange,
				minRange);
	}

	public void showHealRange(Unit paramBaseSprite) {
		CharacterState[] itemsStr = paramBaseSprite.getItems();
		byte j = paramBaseSprite.getItemCount();
		byte minRange = 127;
		byte maxRange = 0;
		for (int i = 0; i < j; i++) {
			short itemId = itemsStr[i].getItemId();
			boolean flag = (itemsStr[i].getCount() < GameData
					.getItemTable().getMaxCount(itemId))
					&& (GameData.getItemTable().getCategory(itemId) == 6)
					&& (GameData.getItemTable().isOneTypeItem(itemId))
					&& (GameData.getJobTable().isAllowed(paramBaseSprite
							.getStats().getClassId(), itemId))
					&& (GameData.getItemTable().canEquip(paramBaseSprite,
							itemId));
			if (flag) {
				byte b1 = GameData.getItemTable().getRangeMin(
						itemsStr[i].getItemId());
				byte b2 = GameData.getItemTable().getRangeMax(
						itemsStr[i].getItemId());
				if (b1 < minRange)
					minRange = b1;
				if (b2 > maxRange)
					maxRange = b2;
			}
		}
		this.map.markFrom(this.cursorPos[0], this.cursorPos[1], maxRange,
				minRange);
	}

	public void markAttackTargets(Unit paramBaseSprite) {
		CharacterState[] itemsStr = paramBaseSprite.getItems();
		this.battleMap.setItems(itemsStr, 8, false);
	}

	boolean handleTouchInput(int x, int y) {
		if ((getCursorUnit() != null) && (!this.commandWheel.isLocked()) && (this.commandWheel.isFinished()) && (this.commandWheel.getState() == CharacterSlot.STATE_MOVING)) {
			this.commandWheel.flip();
		} else {
			this.commandWheel.update();
			this.commandWheel.reset();
			boolean i = true;
			if (hasPendingMove()) {
				i = false;
			}
			if ((getCursorUnit() != null) && (this.leftScrollBox.contains(x, y)) && (!this.commandWheel.isLocked())) {
				this.commandWheel.dispose();
				int j;
				if (this.state == 27) {
					j = findNextSelectable(false, false);
					this.commandWheel.setup(this.units, this.cursorIndex, j, i, true);
				} else if (this.state == 28) {
					j = findNextUnit(getCursorUnit(), false, false);
					this.commandWheel.setup(this.units, this.attackIndex, j, i, true);
				}else if (this.state == 57) {
					j = findNextUnit(false);
					this.commandWheel.setup(this.units, this.attackIndex, j, i, true);
				}else {
					if (getCursorUnit().getStats().isMelee()) {
						j = findNextUnit(true, false);
					} else {
						j = findNextUnit(false, false);
					}
					this.commandWheel.setup(this.units, this.selectedUnitIndex, j, i, true);
				}
				this.commandWheel.startMovingLeft();
				return true;
			}
			if ((getCursorUnit() != null) && (this.rightScrollBox.contains(x, y)) && (!this.commandWheel.isLocked())) {
				this.commandWheel.dispose();
				int j;
				if (this.state == 27) {
					j = findNextSelectable(false, true);
					this.commandWheel.setup(this.units, this.cursorIndex, j,i, false);
				}else if (this.state == 28) {
					j = findNextUnit(getCursorUnit(), false, true);
					this.commandWheel.setup(this.units, this.attackIndex, j, i, false);
				}else if (this.state == 57) {
					j = findNextUnit(true);
					this.commandWheel.setup(this.units, this.attackIndex, j, i, false);
				} else {
					if (getCursorUnit().getStats().isMelee()) {
						j = findNextUnit(true, true);
					} else {
						j = findNextUnit(false, true);
					}
					this.commandWheel.setup(this.units, this.selectedUnitIndex, j, i, false);
				}
				this.commandWheel.startMovingRight();
				return true;
			}
			if ((this.state == 13) && (this.attackMenu2.isHighlighted())) {
				ResourceManager.getInstance().getLayout(16).play(1);
				if (getSelectedUnit().getStats().getKind() == 2) {
					this.attackMenu2.setVisible(false);
					this.enemyPanel.setVisible(false);
					this.attackMenu2.setHighlighted(false);
					this.enemyPanel.setHighlighted(false);
					showActionMenu();
					return true;
				}
			}
			if (this.enemyPanel.isHighlighted()) {
				ResourceManager.getInstance().getLayout(16).play(1);
				this.attackMenu2.setVisible(false);
				this.enemyPanel.setVisible(false);
				this.attackMenu2.setHighlighted(false);
				this.enemyPanel.setHighlighted(false);
				this.pendingAttack = true;
				return true;
			}
			if (this.getCursorPos) {
				onShowPress(x, y);
			}
		}
		return false;
	}

	@Override
	public void onKeyDown(int paramInt1, int paramInt2) {
		switch (this.state) {
		case 39:
			break;
		case 31:
		case 33:
			break;
		default:
			GameMain.gameState.onPress(paramInt1, paramInt2);
		}
	}

	@Override
	public void onKeyUp(int paramInt1, int paramInt2) {
		switch (this.state) {
		case 39:
			break;
		case 31:
		case 33:
			break;
		default:
			GameMain.gameState.onRelease(paramInt1, paramInt2);
		}
	}

	public boolean isWallAt(int i, int j) {
		short[][] highLight = mapData.getTableC();
		int k = highLight.length;
		for(int ix=0; ix<k; ix++)
		if(highLight[ix][0] == i && highLight[ix][1] == j) {
			return true;
		}
		return false;
	}

	public void startLevel(boolean paramBoolean) {
		try {
			Level.switchLevel(new SlgStage(this));
			if (paramBoolean)
				GameMain.refreshMode(true);
			else
				GameMain.setMode((byte) 10, true);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

    void onTouch(int x, int y) {
        // map tile under the touch point
        short tileX = (short) ((camera.getOffset().getX() + x - ShapeRenderer.centerOffsetX) / Strings.maxCount);
        // Java integer division truncates. For example, a camera offset of 64, x of 100,
        // ShapeRenderer.centerOffsetX of 20 and a tile size of 32 give (64 + 100 - 20) / 32 = 4. A point up to one
        // tile left of or above the map origin also truncates to tile 0.
        short tileY = (short) ((camera.getOffset().getY() + y - ShapeRenderer.offsetY) / Strings.maxCount);
        touchX = -1;
        touchY = -1;
        switch (state) {
            case 1:
                if (!handleTouchInput(x, y)) {
                    if (cameraLocked) {
                        cameraLocked = false;
                        return;
                    }
                    if (helpPanel.updateHighlight(x, y)) {
                        ResourceManager.getInstance().getLayout(21).play(1);
                        helpPanel.setHighlighted(false);
                        processEvents();
                        fadeLayer.setMode(GameSession.getInstance().getMode(),
                                StageManager.getInstance().getMap().getStageId());
                        fadeLayer.reset();
                        handleKey((byte) 4);
                    } else if (confirmPrompt.updateHighlight(x, y)) {
                        confirmPrompt.setHighlighted(false);
                        MidiPlayer.stopAll();
                        pendingEnd = true;
                    } else {
                        setCursorPos(tileX, tileY);
                        Unit unit = getUnitAtCursorPos();
                        if (unit != null && unit.getStats().isAlive()) {
                            setMoveIndex(indexOfUnit(unit));
                            handleKey((byte) 2);
                        }
                    }
                    // The panels go to the side opposite the pending move. With no pending move
                    // and a menu width of 100, they sit at ShapeRenderer.centerOffsetX + 370. With a pending move
                    // they sit at ShapeRenderer.centerOffsetX + 10.
                    if (!hasPendingMove()) {
                        helpPanel.left = ShapeRenderer.centerOffsetX + 480 - actionMenu2.getWidth() - 10;
                        confirmPrompt.left = ShapeRenderer.centerOffsetX + 480 - actionMenu2.getWidth() - 10;
                    } else {
                        helpPanel.left = ShapeRenderer.centerOffsetX + 10;
                        confirmPrompt.left = ShapeRenderer.centerOffsetX + 10;
                    }
                    helpPanel.top = ShapeRenderer.offsetY + 20;
                    confirmPrompt.top = ShapeRenderer.offsetY + 20 + 60;
                    break;
                }
                return;
            case 2:
                {
                    setCursorPos(tileX, tileY);
                    if (!hasPendingMove()) {
                        helpPanel.left = ShapeRenderer.centerOffsetX + 480 - actionMenu2.getWidth() - 10;
                        confirmPrompt.left = ShapeRenderer.centerOffsetX + 480 - actionMenu2.getWidth() - 10;
                    } else {
                        helpPanel.left = ShapeRenderer.centerOffsetX + 10;
                        confirmPrompt.left = ShapeRenderer.centerOffsetX + 10;
                    }
                    helpPanel.top = ShapeRenderer.offsetY + 20;
                    confirmPrompt.top = ShapeRenderer.offsetY + 20 + 60;
                    Unit active = getSelectedUnit();
                    Unit cursorUnit = units.get(lastCursorIndex);
                    if (cursorUnit == active) {
                        clearSelection();
                        handleKey((byte) 1);
                        break;
                    }
                    if (active == null) {
                        if (cursorUnit != null && (cursorUnit.getStats().isAlive() || cursorUnit.isShowName())) {
                            short[] target = getCursorPosArray();
                            if (isWallAt(target[0], target[1])) {
                                moveUnitNear(cursorUnit, target[0], target[1], false);
                            }
                        }
                    } else if (cursorUnit != null && (active.getStats().isAlive() || active.isShowName())
                            && (cursorUnit.getStats().isAlive() || cursorUnit.isShowName())) {
                        // swap the two units' places
                        short[] cursorUnitPos = cursorUnit.getPosition();
                        short[] target = getCursorPosArray();
                        moveUnitNear(active, cursorUnitPos[0], cursorUnitPos[1], false);
                        moveUnitNear(cursorUnit, target[0], target[1], false);
                    }
                    clearSelection();
                    handleKey((byte) 1);
                    break;
                }
            case 3:
                {
                    if (enemyPanel.isHighlighted()) {
                        enemyPanel.setVisible(false);
                        enemyPanel.setHighlighted(false);
                        pendingAttack = true;
                        break;
                    }
                    if (cancelPrompt.isHighlighted()) {
                        ResourceManager.getInstance().getLayout(14).play(1);
                        cancelPrompt.setHighlighted(false);
                        skipRequested = true;
                        break;
                    }
                    setCursorPos(tileX, tileY);
                    boolean hasMove = hasPendingMove();
                    if (hasMove) {
                        cancelPrompt.left = ShapeRenderer.centerOffsetX + 10;
                    } else {
                        cancelPrompt.left = ShapeRenderer.centerOffsetX + 480 - cancelPrompt.getWidth();
                    }
                    cancelPrompt.top = ShapeRenderer.offsetY + 280;
                    Unit unit = getUnitAtCursorPos();
                    if (unit != null) {
                        if (!hasMove) {
                            enemyPanel.left = ShapeRenderer.centerOffsetX + 20;
                        } else {
                            enemyPanel.left = ShapeRenderer.centerOffsetX + 280;
                        }
                        enemyPanel.top = ShapeRenderer.offsetY + 90;
                        if (!unit.getStats().isAlive()) {
                            enemyPanel.setVisible(true);
                            enemyPanel.setHighlighted(false);
                            break;
                        }
                        enemyPanel.setVisible(false);
                        enemyPanel.setHighlighted(false);
                        break;
                    }
                    enemyPanel.setVisible(false);
                    enemyPanel.setHighlighted(false);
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
                    Unit unit = getUnitAtCursorPos();
                    boolean hasMove = hasPendingMove();
                    // A tap on an empty tile reopens the action menu, placed at ShapeRenderer.centerOffsetX + 330
                    // or + 30 depending on the pending move.
                    if (unit == null) {
                        if (hasMove) {
                            actionMenu2.left = ShapeRenderer.centerOffsetX + 330;
                        } else {
                            actionMenu2.left = ShapeRenderer.centerOffsetX + 30;
                        }
                        actionMenu2.setVisible(true);
                        break;
                    }
                    actionMenu2.setVisible(false);
                    if (hasMove) {
                        enemyPanel.left = ShapeRenderer.centerOffsetX + 280;
                        attackMenu2.left = ShapeRenderer.centerOffsetX + 370;
                    } else {
                        enemyPanel.left = ShapeRenderer.centerOffsetX + 20;
                        attackMenu2.left = ShapeRenderer.centerOffsetX + 110;
                    }
                    enemyPanel.top = ShapeRenderer.offsetY + 90;
                    attackMenu2.top = ShapeRenderer.offsetY + 90;
                    enemyPanel.setVisible(true);
                    enemyPanel.setHighlighted(false);
                    handleKey((byte) 13);
                    saveCursorPos();
                    if (unit.getStats().getClassType() == 1) {
                        showUnitDetail(unit);
                        if (unit.getStats().isAlive()) {
                            unit.setState((byte) 2);
                            attackMenu2.setVisible(true);
                            attackMenu2.setHighlighted(false);
                        } else {
                            attackMenu2.setVisible(false);
                            attackMenu2.setHighlighted(false);
                        }
                        ResourceManager.getInstance().getLayout(23).play(1);
                        break;
                    }
                    attackMenu2.setVisible(false);
                    attackMenu2.setHighlighted(false);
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
                    Unit active = getUnitAtPosition();
                    boolean hasMove = hasPendingMove();
                    if (hasMove) {
                        enemyPanel.left = ShapeRenderer.centerOffsetX + 280;
                        attackMenu2.left = ShapeRenderer.centerOffsetX + 370;
                    } else {
                        enemyPanel.left = ShapeRenderer.centerOffsetX + 20;
                        attackMenu2.left = ShapeRenderer.centerOffsetX + 110;
                    }
                    enemyPanel.top = ShapeRenderer.offsetY + 90;
                    attackMenu2.top = ShapeRenderer.offsetY + 90;
                    if (active == null) {
                        short[] target = getCursorPosArray();
                        Unit selected = getSelectedUnit();
                        if (selected.getStats().isAlive()) {
                            if (selected.getStats().getClassType() == 2) {
                                if (map.isWalkable((int) target[0], (int) target[1])) {
                                    map.findPath(getSelectedUnit(), target[0], target[1]);
                                    moveState = 0;
                                    handleKey((byte) 14);
                                    ItemCodes.playCue(selected.getStats().getSoundId());
                                    break;
                                }
                                selected.setState((byte) 1);
                                lastIndex = -1;
                                selectedUnitIndex = -1;
                                if (hasMove) {
                                    actionMenu2.left = ShapeRenderer.centerOffsetX + 330;
                                } else {
                                    actionMenu2.left = ShapeRenderer.centerOffsetX + 30;
                                }
                                actionMenu2.setVisible(true);
                                handleKey((byte) 8);
                                enemyPanel.setVisible(false);
                                enemyPanel.setHighlighted(false);
                                attackMenu2.setVisible(false);
                                attackMenu2.setHighlighted(false);
                                break;
                            }
                            handleKey((byte) 8);
                            enemyPanel.setVisible(true);
                            enemyPanel.setHighlighted(false);
                            attackMenu2.setVisible(false);
                            attackMenu2.setHighlighted(false);
                            break;
                        }
                        handleKey((byte) 8);
                        if (selected.getState() == 2) {
                            selected.setState((byte) 1);
                        }
                        lastIndex = -1;
                        selectedUnitIndex = -1;
                        attackMenu2.setVisible(false);
                        attackMenu2.setHighlighted(false);
                        break;
                    }
                    if (!active.getStats().isAlive()) {
                        enemyPanel.setVisible(true);
                        enemyPanel.setHighlighted(false);
                        attackMenu2.setVisible(false);
                        attackMenu2.setHighlighted(false);
                    } else if (active.getStats().getClassType() != 1 && active.getStats().getClassType() != 2) {
                        enemyPanel.setVisible(true);
                        enemyPanel.setHighlighted(false);
                        attackMenu2.setVisible(false);
                        attackMenu2.setHighlighted(false);
                    } else {
                        enemyPanel.setVisible(true);
                        enemyPanel.setHighlighted(false);
                        attackMenu2.setVisible(true);
                        attackMenu2.setHighlighted(false);
                    }
                    getUnitAtCursorPos();
                    int activeIndex = indexOfUnit(active);
                    commandWheel.setItems(selectedUnitIndex);
                    byte classType = active.getStats().getClassType();
                    if (classType == 1) {
                        saveCursorPos();
                        ResourceManager.getInstance().getLayout(23).play(1);
                        showUnitDetail(active);
                        if (active.getStats().isAlive()) {
                            active.setState((byte) 2);
                        }
                    } else if (classType == 2) {
                        handleKey((byte) 14);
                        finishMove();
                        break;
                    }
                    if (lastIndex != -1) {
                        Unit previous = units.get(lastIndex);
                        if (previous.getState() == 2) {
                            previous.setState((byte) 1);
                        }
                    }
                    lastIndex = activeIndex;
                    break;
                }
                return;
            case 15:
                if (quitConfirmShown) {
                    ResourceManager.getInstance().getLayout(14).play(1);
                    confirmRect.set(ShapeRenderer.centerOffsetX + 140, ShapeRenderer.offsetY + 200, 60, 30);
                    if (confirmRect.contains(x, y)) {
                        quitButton.setHighlighted(false);
                        setPaused(false);
                        handleKey((byte) 82);
                        break;
                    }
                    confirmRect.set(ShapeRenderer.centerOffsetX + 290, ShapeRenderer.offsetY + 200, 60, 30);
                    if (confirmRect.contains(x, y)) {
                        ResourceManager.getInstance().getLayout(12).play(1);
                        quitConfirmShown = false;
                    }
                    break;
                }
                if (resumeButton.isHighlighted()) {
                    ResourceManager.getInstance().getLayout(12).play(1);
                    resumeButton.setHighlighted(false);
                    handleKey((byte) 8);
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
                    popupWindow.setText(Strings.quitConfirmText);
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
            case 16:
            case 18:
            case 56:
            case 58:
            case 61:
            case 62:
            case 63:
            case 64:
                {
                    Unit selected = getSelectedUnit();
                    if (itemPrompt.isHighlighted()) {
                        itemPrompt.setHighlighted(false);
                        System.out.println("[TOUCH][this.mWaitTouchButton]");
                        resetToIdle();
                        break;
                    }
                    if (helpButton.isHighlighted()) {
                        helpButton.setHighlighted(false);
                        handleKey((byte) 28);
                        selectNextUnit(selected, true, true);
                        break;
                    }
                    if (statusPanel.isHighlighted()) {
                        statusPanel.setHighlighted(false);
                        if (selected.getItemCount() != 0) {
                            markAttackTargets(selected);
                            statusView.left = ShapeRenderer.centerOffsetX + 310;
                            statusView.top = ShapeRenderer.offsetY + 70;
                            infoPanelRight.left = ShapeRenderer.centerOffsetX + 350;
                            infoPanelRight.top = ShapeRenderer.offsetY + 70;
                            handleKey((byte) 17);
                        }
                        break;
                    }
                    if (infoPanel.isHighlighted()) {
                        infoPanel.setHighlighted(false);
                        System.out.println("[TOUCH][this.mExchangeTouchButton]");
                        handleKey((byte) 57);
                        resolveMoveCommand(true);
                        break;
                    }
                    if (topPanel.updateHighlight(x, y)) {
                        topPanel.setHighlighted(false);
                        enemyPanel.setHighlighted(false);
                        handleKey((byte) 27);
                        selectNextTarget(true, true);
                        break;
                    }
                    if (actionPanel.isHighlighted()) {
                        actionPanel.setHighlighted(false);
                    }
                    clearMoveCost();
                    scrollToCell(cursorPos[0], cursorPos[1]);
                    showUnitDetail(getSelectedUnit());
                    selected.setState((byte) 2);
                    handleKey((byte) 13);
                    if (hasPendingMove()) {
                        enemyPanel.left = ShapeRenderer.centerOffsetX + 280;
                        attackMenu2.left = ShapeRenderer.centerOffsetX + 370;
                    } else {
                        enemyPanel.left = ShapeRenderer.centerOffsetX + 20;
                        attackMenu2.left = ShapeRenderer.centerOffsetX + 110;
                    }
                    enemyPanel.top = ShapeRenderer.offsetY + 90;
                    attackMenu2.top = ShapeRenderer.offsetY + 90;
                    attackMenu2.setVisible(true);
                    enemyPanel.setVisible(true);
                    break;
                }
            case 17:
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
                    selectedIndex = battleMap.getSelected();
                } else if (battleMap.getSelected() != -1
                        && !hitTest(x, y, ShapeRenderer.centerOffsetX + 180, ShapeRenderer.offsetY + 40, ShapeRenderer.centerOffsetX + 420, ShapeRenderer.offsetY + 340)
                        || battleMap.getSelected() == -1) {
                    selectedIndex = -1;
                    battleMap.setSelected(-1);
                    battleMap.close();
                    showActionMenu();
                    break;
                }
                // the second tap on the same entry acts on it
                if (battleMap.getSelected() != -1 && battleMap.getSelected() == selectedIndex) {
                    Unit selected = getSelectedUnit();
                    short itemIndex = (short) battleMap.getSelectedItem().getExp();
                    short itemId = battleMap.getSelectedItem().getValue();
                    if (useItemButton.hitTest(x, y)) {
                        if (GameData.getItemTable().getCategory(itemId) > 6) {
                            byte itemType = GameData.getItemTable().getCategory(itemId);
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
                                        cameraTimer.clear();
                                        handleKey((byte) 24);
                                        ResourceManager.getInstance().getLayout(71).play(1);
                                        break;
                                    }
                                    highlightLayer.start();
                                    cameraTimer.clear();
                                    handleKey((byte) 23);
                                    if (itemType == 7) {
                                        ResourceManager.getInstance().getLayout(68).play(1);
                                        break;
                                    }
                                    ResourceManager.getInstance().getLayout(81).play(1);
                                    break;
                                case 28:
                                    if (!selected.hasSkillCode(GameData.getItemTable().toSlotIndex(itemId))) {
                                        highlightLayer.start();
                                        cameraTimer.clear();
                                        handleKey((byte) 23);
                                        ResourceManager.getInstance().getLayout(72).play(1);
                                        break;
                                    }
                                    cameraTimer.clear();
                                    handleKey((byte) 24);
                                    ResourceManager.getInstance().getLayout(71).play(1);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else if (statusView.hitTest(pressX, pressY)) {
                        byte effect = GameData.getItemTable().getExtraC(itemId);
                        if (effect != 0) {
                            ResourceManager.getInstance().getLayout(12).play(1);
                            battleOver = true;
                            popupWindow.setText(Strings.getSkillEffectText(effect));
                        }
                    } else if (infoPanelRight.hitTest(pressX, pressY)) {
                        byte effect = GameData.getItemTable().getExtraD(itemId);
                        if (effect != 0) {
                            ResourceManager.getInstance().getLayout(12).play(1);
                            battleOver = true;
                            popupWindow.setText(Strings.getSkillEffectText(effect));
                        }
                    }
                    if (battleOver) {
                        popupWindow.setPosition(ShapeRenderer.centerOffsetX + 110 + 5, ShapeRenderer.offsetY + 110);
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
                if (showSkillPanel) {
                    ResourceManager.getInstance().getLayout(67).play(1);
                    showSkillPanel = false;
                    break;
                }
                if (leftArrowArea.hitTest(x, y)) {
                    itemSelector.previous();
                    ResourceManager.getInstance().getLayout(12).play(1);
                    // Each change of the shown weapon copies its slot to the player's unit (the
                    // attacker in state 19, the defender in 32) and recomputes the forecast.
                    actionLog.getLeftUnit().setSelectedIndex(itemSelector.getItems()[itemSelector.getSelected()].getExp());
                    updateForecast(actionLog.getAttackerUnit(), actionLog.getDefenderUnit());
                } else if (rightArrowArea.hitTest(x, y)) {
                    itemSelector.next();
                    ResourceManager.getInstance().getLayout(12).play(1);
                    actionLog.getLeftUnit().setSelectedIndex(itemSelector.getItems()[itemSelector.getSelected()].getExp());
                    updateForecast(actionLog.getAttackerUnit(), actionLog.getDefenderUnit());
                } else if (itemSelector.contains(x, y)) {
                    itemSelector.select(x, y);
                    ResourceManager.getInstance().getLayout(12).play(1);
                    actionLog.getLeftUnit().setSelectedIndex(itemSelector.getItems()[itemSelector.getSelected()].getExp());
                    updateForecast(actionLog.getAttackerUnit(), actionLog.getDefenderUnit());
                } else if (statusBar1.isHighlighted()) {
                    statusBar1.setVisible(false);
                    statusBar2.setVisible(false);
                    statusBar1.setHighlighted(false);
                    statusBar2.setHighlighted(false);
                    if (state == 32) {
                        actionLog.getLeftUnit().setSelectedIndex(itemSelector.getItems()[itemSelector.getSelected()].getExp());
                        updateForecast(actionLog.getAttackerUnit(), actionLog.getDefenderUnit());
                        startBattle();
                    } else {
                        actionLog.getLeftUnit().setSelectedIndex(itemSelector.getItems()[itemSelector.getSelected()].getExp());
                        short itemId = itemSelector.getItems()[itemSelector.getSelected()].getValue();
                        System.out.println("[itemID]" + (int) itemId);
                        if (GameData.getItemTable().getCategory(itemId) == 6) {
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
                        getSelectedUnit().setState(getSelectedUnit().getState());
                        getCursorUnit().setState(getCursorUnit().getState());
                        handleKey((byte) 27);
                    }
                } else if (statusView.hitTest(x, y)) {
                    byte effect = GameData.getItemTable().getExtraC(
                            itemSelector.getItems()[itemSelector.getSelected()].getValue());
                    if (effect != 0) {
                        ResourceManager.getInstance().getLayout(12).play(1);
                        battleOver = true;
                        popupWindow.setText(Strings.getSkillEffectText(effect));
                    }
                } else if (infoPanelRight.hitTest(x, y)) {
                    byte effect = GameData.getItemTable().getExtraD(
                            itemSelector.getItems()[itemSelector.getSelected()].getValue());
                    if (effect != 0) {
                        ResourceManager.getInstance().getLayout(12).play(1);
                        battleOver = true;
                        popupWindow.setText(Strings.getSkillEffectText(effect));
                    }
                } else if (equipSlot1.hitTest(x, y)) {
                    if (actionLog.getAttacker().countSkillCodes() > 0) {
                        byte skillId = actionLog.getAttacker().getSkillCodes()[0];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(GameData.getSkillTable().getName(skillId) + Strings.asteriskText
                                + GameData.getSkillTable().getDescription(skillId));
                        selectedSkillIdx = 1;
                    }
                } else if (equipSlot2.hitTest(x, y)) {
                    if (actionLog.getAttacker().countSkillCodes() > 1) {
                        byte skillId = actionLog.getAttacker().getSkillCodes()[1];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(GameData.getSkillTable().getName(skillId) + Strings.asteriskText
                                + GameData.getSkillTable().getDescription(skillId));
                        selectedSkillIdx = 2;
                    }
                } else if (equipSlot3.hitTest(x, y)) {
                    if (actionLog.getAttacker().countSkillCodes() > 2) {
                        byte skillId = actionLog.getAttacker().getSkillCodes()[2];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(GameData.getSkillTable().getName(skillId) + Strings.asteriskText
                                + GameData.getSkillTable().getDescription(skillId));
                        selectedSkillIdx = 3;
                    }
                } else if (equipSlot4.hitTest(x, y)) {
                    if (actionLog.getAttacker().countSkillCodes() > 3) {
                        byte skillId = actionLog.getAttacker().getSkillCodes()[3];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(GameData.getSkillTable().getName(skillId) + Strings.asteriskText
                                + GameData.getSkillTable().getDescription(skillId));
                        selectedSkillIdx = 4;
                    }
                } else if (equipSlot5.hitTest(x, y)) {
                    if (actionLog.getDefender().countSkillCodes() > 0) {
                        byte skillId = actionLog.getDefender().getSkillCodes()[0];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(GameData.getSkillTable().getName(skillId) + Strings.asteriskText
                                + GameData.getSkillTable().getDescription(skillId));
                        selectedSkillIdx = 5;
                    }
                } else if (equipSlot6.hitTest(x, y)) {
                    if (actionLog.getDefender().countSkillCodes() > 1) {
                        byte skillId = actionLog.getDefender().getSkillCodes()[1];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(GameData.getSkillTable().getName(skillId) + Strings.asteriskText
                                + GameData.getSkillTable().getDescription(skillId));
                        selectedSkillIdx = 6;
                    }
                } else if (equipSlot7.hitTest(x, y)) {
                    if (actionLog.getDefender().countSkillCodes() > 2) {
                        byte skillId = actionLog.getDefender().getSkillCodes()[2];
                        ResourceManager.getInstance().getLayout(12).play(1);
                        showSkillPanel = true;
                        popupWindow.setText(GameData.getSkillTable().getName(skillId) + Strings.asteriskText
                                + GameData.getSkillTable().getDescription(skillId));
                        selectedSkillIdx = 7;
                    }
                } else if (equipSlot8.hitTest(x, y) && actionLog.getDefender().countSkillCodes() > 3) {
                    byte skillId = actionLog.getDefender().getSkillCodes()[3];
                    ResourceManager.getInstance().getLayout(12).play(1);
                    showSkillPanel = true;
                    popupWindow.setText(GameData.getSkillTable().getName(skillId) + Strings.asteriskText
                            + GameData.getSkillTable().getDescription(skillId));
                    selectedSkillIdx = 8;
                }
                if (battleOver) {
                    popupWindow.setPosition(ShapeRenderer.centerOffsetX + 110 + 5, ShapeRenderer.offsetY + 110);
                    popupWindow.setSize(250, 90);
                } else if (showSkillPanel) {
                    popupWindow.setPosition(ShapeRenderer.centerOffsetX + 200, ShapeRenderer.offsetY + 130);
                    popupWindow.setSize(150, 110);
                }
                if (quitConfirmShown) {
                    popupWindow.setPosition(ShapeRenderer.centerOffsetX + 110 + 5, ShapeRenderer.offsetY + 110);
                    popupWindow.setSize(250, 90);
                }
                break;
            case 20:
                {
                    if (!battleMap.contains(x, y) && !hitTest(x, y, ShapeRenderer.centerOffsetX + 200, ShapeRenderer.offsetY + 140, 200, 200)) {
                        battleMap.setSelected(-1);
                        battleMap.close();
                        showActionMenu();
                        break;
                    }
                    if (battleMap.isScrolling()) {
                        battleMap.close();
                        break;
                    }
                    if (battleMap.getSelected() != -1) {
                        if (battleMap.select(x, y)) {
                            int menuIndex = battleMap.getSelected();
                            if (lastSkillIdx != menuIndex) {
                                lastSkillIdx = menuIndex;
                                break;
                            }
                            getSelectedUnit().setSelectedIndex(battleMap.getSelectedItem().getExp());
                            applyHealing();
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
                if (state == 25) {
                    useItem(getSelectedUnit(), (short) battleMap.getSelectedItem().getExp());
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
                    if (cursorPos[0] == attackPos[0] && cursorPos[1] == attackPos[1]) {
                        return;
                    }
                    if (map.isReachable(tileX, tileY)) {
                        Unit unit = findUnitAtPosition(tileX, tileY);
                        if (unit == null) {
                            cursorIndex = -1;
                            showActionMenu();
                            ResourceManager.getInstance().getLayout(67).play(1);
                            break;
                        }
                        if (!unit.getStats().isAlive()) {
                            short[] unitPos = unit.getPosition();
                            // a second tap on the marked target opens the weapon choice
                            if (attackPos[0] == unitPos[0] && attackPos[1] == unitPos[1]) {
                                Unit selected = getSelectedUnit();
                                CharacterState[] weapons = selected.getAttackWeapons(unitPos[0], unitPos[1]);
                                if (weapons.length > 0) {
                                    selected.setSelectedIndex(weapons[0].getExp());
                                    updateForecast(selected, getCursorUnit());
                                    statusBar1.setVisible(true);
                                    statusBar1.setHighlighted(false);
                                    statusBar2.setVisible(true);
                                    statusBar2.setHighlighted(false);
                                    itemSelector.setSelected(0);
                                    itemSelector.setItems(weapons);
                                    statusBar1.setLabel(ResourceManager.getInstance().getEffect(3), Strings.confirmLabel);
                                    statusView.left = ShapeRenderer.centerOffsetX + 230;
                                    statusView.top = ShapeRenderer.offsetY + 30;
                                    infoPanelRight.left = ShapeRenderer.centerOffsetX + 270;
                                    infoPanelRight.top = ShapeRenderer.offsetY + 30;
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
                    showActionMenu();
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
                        Unit unit = findUnitAtPosition(tileX, tileY);
                        if (unit != null && cursorCoordsB[0] == tileX && cursorCoordsB[1] == tileY
                                && unit.getStats().isAlive() && unit.getStats().getHp() != unit.getStats().getExp()
                                && getSelectedUnit().isInRange(tileX, tileY, true)) {
                            CharacterState[] items = getSelectedUnit().getHealItems(tileX, tileY);
                            System.out.println("[NAME]" + (int) unit.getStats().getHp());
                            System.out.println(items.length);
                            for (int index = 0; index < items.length; index++) {
                                System.out.println(index + ":" + items[index]);
                            }
                            setSupportTarget(indexOfUnit(unit));
                            battleMap.setItems(items, 8, false);
                            handleKey((byte) 20);
                        }
                        cursorCoordsB[0] = tileX;
                        cursorCoordsB[1] = tileY;
                        break;
                    }
                    showActionMenu();
                    attackIndex = -1;
                    break;
                }
                return;
            case 41:
            case 77:
            case 79:
                if (this.iconLayer != null && this.iconLayer.isFinished() && !actionConfirmed) {
                    actionConfirmed = true;
                }
                break;
            case 42:
                if (!handleTouchInput(x, y)) {
                    if (cameraLocked) {
                        cameraLocked = false;
                        return;
                    }
                    Unit selected = getSelectedUnit();
                    if (map.isWalkable((int) tileX, (int) tileY)) {
                        setCursorPos(tileX, tileY);
                        if (findUnitIndex(tileX, tileY) != -1) {
                            short[] selectedPos = selected.getPosition();
                            if (selectedPos[0] == tileX && selectedPos[1] == tileY) {
                                map.findPath(getSelectedUnit(), tileX, tileY);
                                moveState = 0;
                                handleKey((byte) 43);
                                finishMove();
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
                    Unit selected = getSelectedUnit();
                    if (itemPrompt.updateHighlight(x, y)) {
                        itemPrompt.setHighlighted(false);
                        resetToIdle();
                        break;
                    }
                    if (actionPanel.updateHighlight(x, y)) {
                        actionPanel.setHighlighted(false);
                        selected.setState((byte) 2);
                        clearMoveCost();
                        scrollToCell(cursorPos[0], cursorPos[1]);
                        refreshUnits();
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
                    if (cursorPos[0] == counterPos[0] && cursorPos[1] == counterPos[1]) {
                        return;
                    }
                    short[] selectedPos = getSelectedUnit().getPosition();
                    // only the four neighbouring tiles can be exchanged with
                    if (tileX == selectedPos[0] - 1 && tileY == selectedPos[1] || tileX == selectedPos[0] + 1 && tileY == selectedPos[1]
                            || tileX == selectedPos[0] && tileY == selectedPos[1] - 1 || tileX == selectedPos[0] && tileY == selectedPos[1] + 1) {
                        Unit unit = findUnitAtPosition(tileX, tileY);
                        if (unit != null && !unit.getStats().isAlive() && !unit.isShowName()) {
                            return;
                        }
                        if (unit != null) {
                            if (counterPos[0] == tileX && counterPos[1] == tileY) {
                                attackIndex = indexOfUnit(unit);
                                pendingMove = true;
                                break;
                            }
                            counterPos[0] = tileX;
                            counterPos[1] = tileY;
                            attackIndex = indexOfUnit(unit);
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
                    showActionMenu();
                    attackIndex = -1;
                    break;
                }
                return;
            default:
                break;
        }
        getCursorPos = false;
        cameraLocked = false;
        getTerrainCost = false;
    }

	public boolean handleMapTouch(int x, int y)
	{
		if (cameraLocked)
		{
			return false;
		}
		
		if (getCursorPos)
		{
			return false;
		}
		
		if (getSelectedUnit() == null)
		{
			return false;
		}

		// touch on the command wheel while the unit's side has more than one unit listed
		if (!commandWheel.isLocked()
				&& commandWheel.contains(x, y)
				&& ((getSelectedUnit().getStats().getVisible() && units.countMatching() > 1 )
						|| ( !getSelectedUnit().getStats().getVisible() && units.getCountB() > 1 )))

		{
			commandWheel.intersects(x, y);
			
			if (hasPendingMove())
			{
				commandWheel.mirrored = false;
			}
			else
			{
				commandWheel.mirrored = true;
			}

			if (state == STATE_CONFIRM_ATTACK)
			{
				commandWheel.rightValue = findUnitIndex(attackPos[0], attackPos[1]);
			}
			else if (state == STATE_SKILL_NODE_INFO)
			{
				commandWheel.rightValue = findUnitIndex(counterPos[0], counterPos[1]);
			}
			else if (state == STATE_CONFIRM_ATTACK_DONE)
			{
				commandWheel.rightValue = findUnitIndex(cursorCoordsB[0], cursorCoordsB[1]);
			}
			else
			{
				commandWheel.rightValue = findUnitIndex(cursorPos[0], cursorPos[1]);
			}
			
			return true;
		}

		// portrait scroll areas
		if (leftScrollBox.contains(x, y) && !commandWheel.isLocked())
		{
			return true;
		}

		if (rightScrollBox.contains(x, y) && !commandWheel.isLocked())
		{
			return true;
		}

		return false;
	}

	void startPlayerTurn()
	{
		GameMain.refreshMode(true);
		
		cursorIndex = -1;
		clearTurnData();
		clearHighlights();
		
		if (applyAuraEffects(true))
		{
			cursorLayer.reset();
			handleKey((byte) 10);
		}
		else
		{
			handleKey((byte) 5);
		}
		
		actionMenu2.setVisible(false);
		
		selectNextUnit(true, true);
	}

	public void advanceRound()
	{
		Vector entries = StageManager.getInstance().getEntries();
		int size = entries.size();
		
		for (int i = 0; i < size; i++)
		{
			Unit pc = (Unit)entries.elementAt(i);
			// Each character's HP is set back to its maximum and its ready flag cleared before
			// the next round.
			pc.getStats().setMaxHp(pc.getStats().getExp());
			pc.setReady(false);
		}
		
		clearDeadUnits();
		
		int mode = StageManager.getInstance().getMode();
		
		if (mode == 20)
		{
			GameMain.difficulty = 1;
			GameMain.saveSettings();
			setPaused(false);
			handleKey(STATE_CHAPTER_END);
		}
		else
		{
			resetState();
			
			this.unloadResources((byte)mode);
			
			mode++;
			StageManager.getInstance().setMode((byte)mode);
			
			handleKey((byte) 69);
			startLevel(false);
		}
	}

	public void continueBattle()
	{
		actionLog.restoreMinimumStats();
		
		if (actionLog.getAttacker().getStats().getRank() != 8
				&& actionLog.getDefender().getStats().getRank() != 8)
		{
			introScreen.reset();
			handleKey((byte) 30);
		}
		else
		{
			handleKey((byte) 34);
			fadeTimer.reset();
		}
	}

	public void onBattleOver()
	{
		actionLog.resume();

		Unit attacker = actionLog.getAttacker();
		
		Unit defender = actionLog.getDefender();
		
		if ( (attacker.getStats().getVisible()) && (attacker.getStats().getRank() == 9) ||
				(defender.getStats().getVisible()) && (defender.getStats().getRank() == 9) )
		{
			versusPanel.setFlags(true, false);
			versusPanel.reset();
			handleKey((byte) 49);
		}
		else
		{
			byte id = actionLog.getCritChance();
	
			if (id != 0)
			{
				CharacterStats stats = actionLog.getLeftUnit().getStats();
				
				abilityMenu.load(stats, id);
				abilityMenu.reset();
				
				handleKey((byte) 38);
			}
			else
			{
				versusPanel.setFlags(true, false);
				versusPanel.reset();
				handleKey((byte) 49);
			}
		}
	}

	//-------------------------------------------------------------------------
	// CHAPTER AND BATTLE EVENTS
	//-------------------------------------------------------------------------
	public boolean handleTargetSelect()
	{
		if (state == STATE_MENU_SELECT || state == 67)
		{
			return false;
		}
		
		boolean handled = true;
		
		if (mapData.matches(units, turnNumber))
		{
			confirmMenu.reset();
			confirmMenu.setSelected(true);
			
			if (GameMain.bgmVolume != 0)
			{
				MidiPlayer.stopAll();
				ResourceManager.getInstance().getLayout(9).play(1);
				GameMain.currentMode = 9;
			}
			
			handleKey(STATE_MENU_SELECT);
		}
		else
		{
			if (mapData.checkCondition(units))
			{
				currentEvent = mapData.findMatchingSlot();
			}
			else if (mapData.isTurnLimitReached(turnNumber))
			{
				currentEvent = mapData.findReadySlot();
			}
			else
			{
				handled = false;
			}
			
			if (handled)
			{
				if (currentEvent != null)
				{
					commandCode = 67;
					handleKey((byte) 68);
				}
				else
				{
					confirmMenu.reset();
					confirmMenu.setSelected(false);
					MidiPlayer.stopAll();
					handleKey((byte) 67);
				}
			}
		}
		
		return handled;
	}

	public void clearPendingTarget()
	{
		switch (nextState)
		{
		case 66:
		case 71:
			attackerInfo = null;
			currentEvent.reset();
			break;
			
		case 72:
		case 74:
		case 75:
			currentEvent2 = null;
			triggerEvent.reset();
			break;
			
		default:
			break;
		}
	}

}
