package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.PointerListener;
import app.gfx.SpriteFrames;
import java.util.Vector;
import render.Drawing;
import render.RenderQueue;
import render.SpritePainter;

public class BattleScreen extends Level implements PointerListener,
		SpritePainter {

	public static MenuPanel actionMenu;
	public static InfoLabel characterIdPrompt;
	public static InfoLabel getState;
	public static InfoLabel getDisplay;
	public static InfoLabel findTargetUnit;
	public static InfoLabel instance;
	public static boolean initialized = false;
	public static boolean showingHint = true;
	public static boolean debugOverlay = false;
	private static final int baseX = ShapeRenderer.contentX;
	private static final int baseY = ShapeRenderer.contentY + 300 - 140;
	LabelButton attackMenu;
	LabelButton bottomButton;
	LabelButton attackPrompt;
	LabelButton commandButton4;
	LabelButton attackButton;
	LabelButton cancelMenu;
	ItemListMenu2 battleMap;
	int selectedIndex;
	TriggerCondition currentEvent;
	RecordData attackerInfo;
	PlayerCharacter selectedUnit;
	TriggerEvent activeEvent;
	RecordData currentEvent2;
	byte nextState;
	byte clearSelection;
	boolean getCursorPos;
	boolean getTerrainCost;
	boolean cameraLocked;
	int pressX;
	int pressY;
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
	HitRegion tileHighlight;
	HitRegion statusView;
	int animFrame;
	SpriteDrawer pathMarker;
	LabelButton statusBar1;
	LabelButton statusBar2;
	boolean showSkillPanel;
	int scrollX;
	int scrollY;
	boolean scrolled;
	private boolean awaitingInput;
	private int holdTimer;
	private SkillRule skillRule;
	private int touchX;
	private int touchY;
	private int touchStartX;
	private int touchStartY;
	private int touchTicks;
	private byte touchPhase;
	private byte touchButton;
	boolean confirmTarget;
	boolean cancelTarget;
	boolean confirmAction;
	HitRegion confirmArea;
	int moveRange;
	boolean endPhase;
	boolean showInfo;
	boolean statusVisible;
	HitRegion statusPopup;
	HitRegion itemSelect;
	HitRegion skillSelect;
	boolean battleOver;
	private int turnTicks;
	private MenuPanel unitPanel;
	private MenuPanel targetPanel;
	private MenuPanel commandPanel;
	private MenuPanel itemPanel;
	private MenuPanel mapPreview;
	private MenuPanel phaseBanner;
	private MenuPanel messageBox;
	private MenuPanel resultPanel;
	private MenuPanel rewardPanel;
	private byte bannerStep;
	private MenuPanel battleIntro;
	private ItemSlotPanel characterMenu;
	private DialogBox screenEffects;
	private boolean playerPhase;
	private short masterTurn;
	private byte phaseIndex;
	private int phaseTicks;
	private boolean showingSkills;
	public Terrain map;
	public BattleState actionLog;
	public byte gameMode;
	public byte state;
	public int selectedUnitIndex;
	public int lastIndex;
	DualSlotRenderer introScreen;
	int frameCount;
	AttackEffectRenderer battleState;
	ParticleEffect cursorLayer;
	private RenderQueue renderQueue = new RenderQueue();
	private UnitList units = new UnitList((byte) 100);
	private short[] cursorCoordsA = new short[2];
	private short[] attackPos = new short[2];
	private short[] cursorCoordsB = new short[2];
	private short[] counterPos = new short[2];
	AnimTimer moveTimer = new AnimTimer(AnimTimer.MODE_ALT);
	AnimTimer attackTimer = new AnimTimer(AnimTimer.MODE_DEFAULT);
	TurnRecord turnRecord = new TurnRecord();
	PathGrid pathGrid = new PathGrid();
	FixedList actionList = new FixedList((byte) 10);
	BattleCalc battleCalc = new BattleCalc();
	CameraState cameraState = new CameraState();
	ScrollState scrollState = new ScrollState();
	RewardCalc rewardCalc = new RewardCalc();
	DropList dropList = new DropList();
	EffectPlayer effectPlayer = new EffectPlayer();
	FixedList effectList = new FixedList((byte) 20);
	FixedList messageList = new FixedList((byte) 10);
	private byte selectMode = 1;
	private short[] savedCursorPos = new short[2];
	private short[] lastCursorPos = new short[2];
	private AiController ability = new AiController();
	private MovePlanner movePlanner = new MovePlanner();
	byte menuIndex = 0;
	InfoWindow infoWindow = new InfoWindow(160, 70);
	HitRegion leftHeader = new HitRegion();
	HitRegion rightHeader;
	UnitMenu unitMenu;
	ItemMenu itemMenu;
	StatusPanelRenderer statusRenderer;
	SkillMenu skillMenu;
	private TextBox noticeBox;
	TextBox popupBox;
	HitRegion leftSlot0;
	HitRegion leftSlot1;
	HitRegion leftSlot2;
	HitRegion leftSlot3;
	HitRegion rightSlot0;
	HitRegion rightSlot1;
	HitRegion rightSlot2;
	HitRegion rightSlot3;
	byte pickedSlot;
	int leftSlotIndex;
	int rightSlotIndex;
	public byte entryMode;

	public BattleScreen() {
		leftHeader.width = 30;
		leftHeader.height = 30;
		leftHeader.y = ShapeRenderer.offsetY + 10 + 30;
		rightHeader = new HitRegion();
		rightHeader.width = 30;
		rightHeader.height = 30;
		rightHeader.y = ShapeRenderer.offsetY + 10 + 30;
		unitMenu = new UnitMenu();
		itemMenu = new ItemMenu();
		statusRenderer = new StatusPanelRenderer();
		skillMenu = new SkillMenu();
		noticeBox = new TextBox(null, GameConfig.noticeText, 0,
				ShapeRenderer.centerOffsetX + 110 + 5,
				ShapeRenderer.offsetY + 110, 250, 90);
		noticeBox.setStyle(2);
		noticeBox.hide();
		popupBox = new TextBox();
		popupBox.hide();

		// bottom row of slot regions, four on the left and four on the right
		leftSlot0 = new HitRegion();
		leftSlot0.x = ShapeRenderer.centerOffsetX + 20;
		leftSlot0.y = ShapeRenderer.offsetY + 230;
		leftSlot0.width = 30;
		leftSlot0.height = 30;
		leftSlot1 = new HitRegion();
		leftSlot1.x = ShapeRenderer.centerOffsetX + 60;
		leftSlot1.y = ShapeRenderer.offsetY + 230;
		leftSlot1.width = 30;
		leftSlot1.height = 30;
		leftSlot2 = new HitRegion();
		leftSlot2.x = ShapeRenderer.centerOffsetX + 100;
		leftSlot2.y = ShapeRenderer.offsetY + 230;
		leftSlot2.width = 30;
		leftSlot2.height = 30;
		leftSlot3 = new HitRegion();
		leftSlot3.x = ShapeRenderer.centerOffsetX + 140;
		leftSlot3.y = ShapeRenderer.offsetY + 230;
		leftSlot3.width = 30;
		leftSlot3.height = 30;
		rightSlot0 = new HitRegion();
		rightSlot0.x = ShapeRenderer.centerOffsetX + 310;
		rightSlot0.y = ShapeRenderer.offsetY + 230;
		rightSlot0.width = 30;
		rightSlot0.height = 30;
		rightSlot1 = new HitRegion();
		rightSlot1.x = ShapeRenderer.centerOffsetX + 350;
		rightSlot1.y = ShapeRenderer.offsetY + 230;
		rightSlot1.width = 30;
		rightSlot1.height = 30;
		rightSlot2 = new HitRegion();
		rightSlot2.x = ShapeRenderer.centerOffsetX + 390;
		rightSlot2.y = ShapeRenderer.offsetY + 230;
		rightSlot2.width = 30;
		rightSlot2.height = 30;
		rightSlot3 = new HitRegion();
		rightSlot3.x = ShapeRenderer.centerOffsetX + 430;
		rightSlot3.y = ShapeRenderer.offsetY + 230;
		rightSlot3.width = 30;
		rightSlot3.height = 30;
		// -1 means no slot is picked and no unit is shown on either side.
		pickedSlot = -1;
		leftSlotIndex = -1;
		rightSlotIndex = -1;
	}

	public BattleScreen(byte mode, Vector unitData) {
		this();
		GameSession.getInstance().setMode(mode);
		GameSession.getInstance().getEntries().removeAllElements();
		// Mode 1 keeps the session entries empty; any other mode refills them from unitData in
		// list order.
		if (mode != 1) {
			for (int i = 0; i < unitData.size(); i++) {
				GameSession.getInstance().addEntry(
						UnitSpec.createUnit((UnitSpec) unitData
								.elementAt(i)));
			}
		}
		// entryMode is set after the session setup so the screen is marked as entered through this
		// constructor.
		this.entryMode = 1;
	}

	private int findTileNear(PlayerCharacter unit, int dx, int dy) {
		short[] pos = unit.getPosition();
		int index = findUnitIndex((short) (pos[0] + dx),
				(short) (pos[1] + dy));
		// Returns a neighbour only when a unit stands on the offset tile, shares the visibility
		// flag with the given unit and holds skill code 11; otherwise -1.
		if (index != -1
				&& isSameSideAs(unit, index)
				&& getUnit(index).hasSkillCode((byte) 11)) {
			return index;
		}
		return -1;
	}

	private void drawTileMarkers(CanvasPainter painter, int offsetX,
			int offsetY, byte kind) {
		Level.clipToScreen(painter);
		byte[] tiles = map.getReachGrid();
		if (tiles == null) {
			return;
		}
		short mapWidth = map.getSize();
		short mapX = map.getOriginX();
		short mapY = map.getOriginY();
		for (int idx = 0; idx < tiles.length; idx++) {
			// Reach grid is row-major with width map.getSize(); the index gives the tile column
			// and row, shifted by the map origin and scaled by the tile size maxCount.
			int px = (idx % mapWidth + mapX) * GameConfig.maxCount;
			int py = (idx / mapWidth + mapY) * GameConfig.maxCount;
			if (isOnScreen(px, py, GameConfig.maxCount, GameConfig.maxCount)) {
				byte value = tiles[idx];
				// Negative entries mark unreachable tiles and get a marker only when the debug
				// text is on.
				if (value >= 0) {
					switch (kind) {
					case 1:
						// In kind 1, a value of 100 is skipped while every other non-negative
						// value is drawn.
						if (value != 100) {
							painter.setColor(0xff00);
							Drawing.drawIcon(
									painter,
									offsetX + px,
									offsetY + py, (byte) 2);
							// Step values are printed on tiles only while initialized is set.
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
					painter.setColor(0xaaaaaa);
					painter.drawText("-1", px + offsetX, py + offsetY, 0);
				}
			}
		}
	}

	private void drawCursorBrackets(CanvasPainter painter, int originX,
			int originY, int tileX, int tileY) {
		Level.clipToScreen(painter);
		int x = GameConfig.maxCount * tileX + originX;
		int y = GameConfig.maxCount * tileY + originY;
		SpriteFrames frames = ResourceManager.getInstance()
				.getAnimationSilent(31);
		// Brackets pulse outward by 2 pixels for 3 frames out of every 6 of frameCount.
		int shift = (frameCount % 6 < 3) ? 2 : 0;
		// Frames 8 to 11 are the four corners; the other three are placed maxCount - 10 pixels
		// along so each sits inside the tile's far edge, mirrored against the shift.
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

	private void drawCharacterCard(CanvasPainter painter,
			int unitIndex, int originX, int originY, boolean leftSide) {
		// An index of -1 means no unit is chosen for this side, so nothing is drawn.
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
		// The right-hand card sits 260 pixels further along than the left, with its text 290 past
		// the origin instead of 30.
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
		// For language code 2 the value and its label swap places.
		if (GameMain.languageCode == 2) {
			ResourceManager.getInstance().getEffect(0)
					.drawString(painter, vit + "", panelX + 100 + 2,
							textY + 5 + 20 + 2);
			ResourceManager.getInstance().getEffect(2)
					.drawString(painter, GameConfig.labelText, panelX + 80,
							textY + 5 + 20);
		} else {
			ResourceManager.getInstance().getEffect(0)
					.drawString(painter, vit + "", panelX + 80, textY + 5
							+ 20);
			ResourceManager.getInstance().getEffect(2)
					.drawString(painter, GameConfig.labelText, panelX + 100,
							textY + 5 + 20);
		}
		// Values above 999 need four digits, so the text starts 10 pixels further left to keep the
		// same right edge.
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

	private void syncUnits(Vector unitData) {
		for (int i = 0; i < unitData.size(); i++) {
			UnitSpec spec = (UnitSpec) unitData.elementAt(i);
			// Entries already marked spawned are skipped.
			if (spec.spawned) {
				continue;
			}
			// Entries with a typeId look for a unit with that map id; if one already exists
			// nothing is added, so repeated calls do not duplicate units.
			if (spec.typeId != -1) {
				UnitSpec spec2 = (UnitSpec) unitData.elementAt(i);
				int k = 0;
				boolean found = false;
				while (k < units.size()) {
					PlayerCharacter unit = units.get(k);
					if (spec2.typeId == unit.getMapId()) {
						found = true;
						break;
					}
					k++;
				}
				if (found) {
					continue;
				}
				// The unit is fetched by typeId, has the spec applied and gets the shared AI
				// before it joins the list.
				PlayerCharacter unit = findUnitByIndex(((UnitSpec) unitData
						.elementAt(i)).typeId);
				UnitSpec.applyTo(unit, spec2);
				unit.setAi(ability);
				units.add(unit);
				continue;
			}
			// Entries with typeId -1 always build a fresh unit.
			PlayerCharacter unit = UnitSpec.createUnit((UnitSpec) unitData
					.elementAt(i));
			unit.setAi(ability);
			units.add(unit);
		}
	}

	private boolean isOnScreen(int x, int y, int w, int h) {
		int camX = -getCameraOffset().getX();
		int camY = -getCameraOffset().getY();
		// The view is a fixed 480 by 320 area; a rectangle counts as visible if any part of it
		// overlaps that area after undoing the camera offset.
		return (-camX < x + w) && (-camX + 480 > x) && (-camY < y + h)
				&& (-camY + 320 > y);
	}

	private boolean isSameSideAs(PlayerCharacter unit, int index) {
		// Two units count as the same side when their visibility flags agree, both true or both
		// false.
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
		// The scan box runs one tile past maxRange on the low side only; the distance test drops
		// those extra tiles, so only the upper bounds limit what is kept.
		short startX = (short) (centerX - maxRange - 1);
		short startY = (short) (centerY - maxRange - 1);
		short endX = (short) (centerX + maxRange);
		short endY = (short) (centerY + maxRange);
		// Size is the count of tiles with distance 1..maxRange minus those with 1..minRange-1,
		// times two for x/y, plus one pair for the centre when minRange is 0. Example: minRange 1,
		// maxRange 2 gives (25-1)/2 - (1-1)/2 = 12 tiles, 24 shorts.
		short[] tiles = new short[(short) (((maxRange * 2 + 1) * (maxRange * 2 + 1) - 1) / 2
				- (((minRange - 1) * 2 + 1) * ((minRange - 1) * 2 + 1) - 1) / 2)
				* 2 + (minRange == 0 ? 2 : 0)];
		short count;
		if (minRange == 0) {
			tiles[0] = centerX;
			tiles[1] = centerY;
			count = 2;
			// The centre is already stored, so the loop must start at distance 1 or it would write
			// the centre twice and overrun the array.
			minRange = 1;
		} else {
			count = 0;
		}
		for (short x = startX; x <= endX; x++) {
			for (short y = startY; y <= endY; y++) {
				// Tiles are added column by column, each column in increasing y, so callers see
				// the pairs in x-major order.
				int distance = Math.abs(centerX - x) + Math.abs(centerY - y);
				if (distance <= maxRange && distance >= minRange) {
					tiles[count++] = x;
					tiles[count++] = y;
				}
			}
		}
		return tiles;
	}

	private void advanceSelectMode() {
		// Mode 1 dispatches on gameMode; modes 2, 3, 5, 6 and 8 slide the cursor toward a target
		// at most two steps per call and return to mode 1 on arrival; mode 4 jumps straight there.
		switch (this.selectMode) {
		case 1:
			System.out.println("[this.currentGameState ]" + this.state);
			System.out.println("[this.lastGameState ]" + this.gameMode);
			if (this.gameMode == 9) {
				showUnitDetail(units.get(selectedUnitIndex));
				handleKey((byte) 55);
			} else if (this.gameMode == 44) {
				handleKey((byte) 8);
			} else if (this.gameMode == 51) {
				// The pending target and the character menu code are cleared before the key is
				// handled, so it does not see a stale choice.
				clearPendingTarget();
				characterMenu.clearCode();
				handleKey(this.gameMode);
			} else if (this.gameMode == 4) {
				// The attack timer is reset to level 0 before handing over, so the next attack
				// starts from the beginning.
				attackTimer.setLevel((short) 0);
				attackTimer.reset();
				handleKey((byte) 0);
			} else if (this.gameMode == 1) {
				// With a pending move the panels go on the left edge, otherwise they are
				// right-aligned 10 pixels in from the 480-wide screen.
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
				// With a pending move the enemy, attack and action panels mirror to the right
				// half.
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
				PlayerCharacter unit = getSelectedUnit();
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
			// X is closed first and Y only once X matches, so the cursor moves in an L shape, one
			// step per pass.
			for (int i = 0; i < 2; i++) {
				if (this.cursorCoordsA[0] != this.lastCursorPos[0]) {
					if (this.cursorCoordsA[0] < this.lastCursorPos[0]) {
						moveCursor((byte) 4, (byte) 1);
					} else if (this.cursorCoordsA[0] > this.lastCursorPos[0]) {
						moveCursor((byte) 3, (byte) 1);
					}
				} else if (this.cursorCoordsA[1] != this.lastCursorPos[1]) {
					if (this.cursorCoordsA[1] < this.lastCursorPos[1]) {
						moveCursor((byte) 2, (byte) 1);
					} else if (this.cursorCoordsA[1] > this.lastCursorPos[1]) {
						moveCursor((byte) 1, (byte) 1);
					}
				} else {
					this.selectMode = 1;
				}
			}
			break;
		case 3:
			// Both axes may move in one pass, so the cursor goes diagonally and then along the
			// remaining axis.
			for (int i = 0; i < 2; i++) {
				if (this.cursorCoordsA[0] == this.lastCursorPos[0]
						&& this.cursorCoordsA[1] == this.lastCursorPos[1]) {
					this.selectMode = 1;
				} else {
					if (this.cursorCoordsA[0] > this.lastCursorPos[0]) {
						moveCursor((byte) 3, (byte) 1);
					} else if (this.cursorCoordsA[0] < this.lastCursorPos[0]) {
						moveCursor((byte) 4, (byte) 1);
					}
					if (this.cursorCoordsA[1] > this.lastCursorPos[1]) {
						moveCursor((byte) 1, (byte) 1);
					} else if (this.cursorCoordsA[1] < this.lastCursorPos[1]) {
						moveCursor((byte) 2, (byte) 1);
					}
					// Re-checked after the move so that arrival on the first pass ends the mode at
					// once.
					if (this.cursorCoordsA[0] == this.lastCursorPos[0]
							&& this.cursorCoordsA[1] == this.lastCursorPos[1]) {
						this.selectMode = 1;
					}
				}
			}
			break;
		case 4:
			// Mode 4 puts the cursor straight on the target without any steps.
			this.cursorCoordsA[0] = this.lastCursorPos[0];
			this.cursorCoordsA[1] = this.lastCursorPos[1];
			this.selectMode = 1;
			break;
		case 5:
			for (int i = 0; i < 2; i++) {
				if (this.attackPos[0] == this.lastCursorPos[0]
						&& this.attackPos[1] == this.lastCursorPos[1]) {
					this.selectMode = 1;
				} else {
					if (this.attackPos[0] > this.lastCursorPos[0]) {
						// The second argument to moveCursor picks which position is moved: 2 for
						// attackPos, 3 for cursorCoordsB, 4 for counterPos, 1 for cursorCoordsA.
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

}
