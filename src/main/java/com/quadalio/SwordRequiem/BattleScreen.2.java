package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.GameImage;
import app.gfx.Level;
import app.gfx.MidiPlayer;
import app.gfx.PointerListener;
import render.Drawing;
import render.SpritePainter;
import java.util.Vector;

public class BattleScreen extends Level implements PointerListener, SpritePainter {

	public static boolean initialized = false;

	LabelButton helpButton;
	LabelButton attackMenu;
	LabelButton cancelMenu;
	LabelButton attackPrompt;
	LabelButton commandButton4;
	LabelButton attackButton;

	RecordData attackerInfo;
	ScriptCommand currentEvent;
	PlayerCharacter selectedUnit;
	TriggerEvent triggerEvent;
	ScriptCommand currentEvent2;

	byte lastCommandCode;
	byte commandCode;

	boolean battleOver;

	LabelButton attackMenu2;
	LabelButton actionMenu2;
	LabelButton itemPrompt;
	LabelButton bottomButton;

	private SkillRule mapData;

	private int cursorIndex;

	private byte moveState;

	boolean primed;

	boolean pendingCancel;

	private int frameIndex;

	private byte lastMode;

	private ItemSlotPanel battleStarter;

	private DialogBox choiceMenu;

	private boolean playerTurn;

	private short turnNumber;

	private boolean blackout;

	public Terrain map;

	public AttackEffectRenderer battleState;

	public byte state;

	public byte nextState;

	public int selectedUnitIndex;

	public int lastIndex;

	CombatSequence combatQueue;

	private UnitList units = new UnitList((byte) 100);

	private short[] lastCursorPos = new short[2];

	LevelFlash attackTimer = new LevelFlash(LevelFlash.KIND_PLAYER);

	MapCursor mapCursor = new MapCursor();

	ImageOverlay confirmMenu = new ImageOverlay();

	InfoPanel iconLayer = new InfoPanel();

	PlayerStatusPanel actionQueue = new PlayerStatusPanel();

	ScorePanel scorePanel = new ScorePanel();

	StatusEffect cameraTimer = new StatusEffect((byte) 20);

	StatusEffect attackRange = new StatusEffect((byte) 10);

	CharacterSlot commandWheel = new CharacterSlot(160, 70);

	BattleState actionLog;

	private void resolveCombat() {
		PlayerCharacter attacker = this.battleState.getAttacker();
		PlayerCharacter target = this.battleState.getDefender();
		if (attacker.getInfo().getStatus() != 8
				&& attacker.getInfo().getStatus() != 9) {
			if (target.getInfo().getStatus() != 8
					&& target.getInfo().getStatus() != 9) {
				attacker.setState((byte) 7);
				target.setState((byte) 1);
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
				target.setState((byte) 9);
				this.mapData.markMatched(target.getInfo().getId());
				if (!target.getInfo().isAlly()) {
					TriggerEvent event = target.getTriggerEvent((byte) 2,
							(byte) 0);
					if (event != null) {
						this.triggerEvent = event;
						target.removeEffect(event);
						this.battleState.getEffect().setActive(true);
						this.handleKey((byte) 74);
					} else {
						target.setReady(true);
						if (this.battleState.getDroppedItems() != null) {
							this.iconLayer.setItems(this.battleState.getDroppedItems(),
									this.battleState.getDroppedCounts());
							this.iconLayer.reset();
							this.handleKey((byte) 41);
						} else if (attacker.hasSkill((byte) 10)) {
							attacker.setState((byte) 2);
							this.handleUnitSelected(attacker);
						} else {
							attacker.setState((byte) 7);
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
					this.battleState.getEffect().setActive(true);
					this.handleKey((byte) 74);
					return;
				}
				attacker.setReady(true);
				if (this.battleState.getDroppedItems() != null) {
					this.iconLayer.setItems(this.battleState.getDroppedItems(),
							this.battleState.getDroppedCounts());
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

	private void applyTurnRecovery() {
		int count = this.getUnitList().size();
		for (int index = 0; index < count; index++) {
			PlayerCharacter unit = this.getUnitList().get(index);
			if (this.playerTurn && !unit.getInfo().isAlly()
					|| !this.playerTurn && unit.getInfo().isAlly()) {
				continue;
			}
			if (unit.isMirror()) {
				short value = (short) Math.min(
						unit.getInfo().getMaxHp(),
						unit.getInfo().getHp()
						+ unit.getRange());
				unit.getInfo().setHp(value);
			}
		}
	}

	private void drawUnitInfo(CanvasPainter g, int x, int y) {
		battleState.drawHeader(g, x, y);
		battleState.drawFooter(g, x, y + 230);
		battleState.drawBody(g, x, y + 100);
	}

	private void restoreUnits(Vector unitSpecs) {
		Roster.getInstance().getEntries().removeAllElements();
		for (int index = this.units.size() - 1; index >= 0; index--) {
			if (this.units.get(index).getInfo().isAlly()) {
				this.units.removeAt(index);
			}
		}
		for (int index = 0; index < unitSpecs.size(); index++) {
			if (((UnitSpec) unitSpecs.elementAt(index)).isNew) {
				PlayerCharacter unit = UnitSpec.toUnit(
						(UnitSpec) unitSpecs
						.elementAt(index));
				if (!unit.isShowName()) {
					Roster.getInstance().addEntry(unit);
				}
				if (unit.getInfo().getStatus() == 9
						|| unit.getInfo().getStatus() == 14) {
					continue;
				}
				this.units.add(unit);
			} else {
				PlayerCharacter unit = this.findUnitById(((UnitSpec) unitSpecs
						.elementAt(index)).unitId);
				if (unit != null) {
					unit.restoreState(((UnitSpec) unitSpecs.elementAt(index)).savedState);
				}
			}
		}
	}

	private void drawTerrain(CanvasPainter g, int x, int y) {
		Level.clipToScreen(g);
		g.setColor(0xff00);
		short[][] c = this.mapData.getTableC();
		int size = c.length;
		for (int index = 0; index < size; index++) {
			int mx = c[index][0] * Config.tileSize;
			int my = c[index][1] * Config.tileSize;
			if (!this.isOnScreen(mx, my, Config.tileSize, Config.tileSize)) {
				continue;
			}
			Drawing.drawIcon(g, mx + x, my + y,
					(byte) 1);
		}
	}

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
						PlayerCharacter unit = this
								.createUnitFromData(
										stepInfo, index2 / 2);
						this.placeUnit(unit, Short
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

	private void drawUnits(CanvasPainter g, int xOffset, int yOffset) {
		int unitCount = this.units.size();
		for (int unitIndex = 0; unitIndex < unitCount; unitIndex++) {
			PlayerCharacter unit = this.units.getSorted(unitIndex);
			short[] visualOffset = unit.getSpriteOffset();
			if (!this.isOnScreen(visualOffset[0], visualOffset[1],
					unit.getWidth(), unit
					.getHeight())) {
				continue;
			}
			if (GameMain.vibrationEnabled) {
				unit.drawDetail(g, xOffset, yOffset, true);
			} else {
				if ((unit != this.getSelectedUnit() && unit != this.getTargetUnit()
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
		PlayerCharacter unit = this.getSelectedUnit();
		byte[] path = this.map.getPath();
		int pathLen = path.length;
		short[] pos = unit.getPosition();
		int currentLocationX = pos[0] * Config.tileSize + x;
		int currentLocationY = pos[1] * Config.tileSize + y;
		GameImage image;
		// Path steps: 3 up, 4 down, 5 left, 6 right. Image 196 is drawn at the
		// end of the path, 197 where it turns and 198 where it runs straight.
		for (int index = this.moveState; index < pathLen; index++) {
			switch (path[index]) {
			case 3:
				currentLocationY -= Config.tileSize;
				if (index + 1 < pathLen) {
					switch (path[index + 1]) {
					case 3:
						image = Resources.getInstance().getImageSilent(198);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								5, currentLocationX, currentLocationY, 0);
						break;
					case 5:
						image = Resources.getInstance().getImageSilent(197);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								6, currentLocationX, currentLocationY, 0);
						break;
					case 6:
						image = Resources.getInstance().getImageSilent(197);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								3, currentLocationX, currentLocationY, 0);
						break;
					default:
						break;
					}
					break;
				}
				g.drawImage(Resources.getInstance().getImageSilent(196),
						currentLocationX, currentLocationY, 0);
				break;
			case 4:
				currentLocationY += Config.tileSize;
				if (index + 1 < pathLen) {
					switch (path[index + 1]) {
					case 4:
						image = Resources.getInstance().getImageSilent(198);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								5, currentLocationX, currentLocationY, 0);
						break;
					case 5:
						g.drawImage(Resources.getInstance().getImageSilent(197),
								currentLocationX, currentLocationY, 0);
						break;
					case 6:
						image = Resources.getInstance().getImageSilent(197);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								5, currentLocationX, currentLocationY, 0);
						break;
					default:
						break;
					}
					break;
				}
				image = Resources.getInstance().getImageSilent(196);
				g.drawImageRegion(image, 0, 0,
						image.getWidth(), image.getHeight(),
						3, currentLocationX, currentLocationY, 0);
				break;
			case 5:
				currentLocationX -= Config.tileSize;
				if (index + 1 < pathLen) {
					switch (path[index + 1]) {
					case 3:
						image = Resources.getInstance().getImageSilent(197);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								2, currentLocationX, currentLocationY, 0);
						break;
					case 4:
						image = Resources.getInstance().getImageSilent(197);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								3, currentLocationX, currentLocationY, 0);
						break;
					case 5:
						g.drawImage(Resources.getInstance().getImageSilent(198),
								currentLocationX, currentLocationY, 0);
						break;
					default:
						break;
					}
					break;
				}
				image = Resources.getInstance().getImageSilent(196);
				g.drawImageRegion(image, 0, 0,
						image.getWidth(), image.getHeight(),
						6, currentLocationX, currentLocationY, 0);
				break;
			case 6:
				currentLocationX += Config.tileSize;
				if (index + 1 < pathLen) {
					switch (path[index + 1]) {
					case 3:
						g.drawImage(Resources.getInstance().getImageSilent(197),
								currentLocationX, currentLocationY, 0);
						break;
					case 4:
						image = Resources.getInstance().getImageSilent(197);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								1, currentLocationX, currentLocationY, 0);
						break;
					case 6:
						g.drawImage(Resources.getInstance().getImageSilent(198),
								currentLocationX, currentLocationY, 0);
						break;
					default:
						break;
					}
					break;
				}
				image = Resources.getInstance().getImageSilent(196);
				g.drawImageRegion(image, 0, 0,
						image.getWidth(), image.getHeight(),
						5, currentLocationX, currentLocationY, 0);
				break;
			default:
				if (index > 0) {
					switch (path[index - 1]) {
					case 3:
						g.drawImage(Resources.getInstance().getImageSilent(196),
								currentLocationX, currentLocationY, 0);
						return;
					case 4:
						image = Resources.getInstance().getImageSilent(196);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								3, currentLocationX, currentLocationY, 0);
						return;
					case 5:
						image = Resources.getInstance().getImageSilent(196);
						g.drawImageRegion(image, 0, 0,
								image.getWidth(), image.getHeight(),
								6, currentLocationX, currentLocationY, 0);
						return;
					case 6:
						image = Resources.getInstance().getImageSilent(196);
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

	private void drawUnitStatus(CanvasPainter g, int x, int y) {
		byte terrainType = this.getTerrainType();

		byte effectA = ItemHandler.getTerrainTable()
				.getDefenseBonus(terrainType);
		byte effectB = ItemHandler.getTerrainTable()
				.getEvadeBonus(terrainType);
		String[] terrainName = ItemHandler.getTerrainTable().getNames(
				terrainType);
		if (terrainName == null) {
			System.out
			.println("\u8cc7\u6599\u6709\u932f\u8aa4!! \u8acb\u6aa2\u67e5\u5730\u5716\u8cc7\u6599\u8a72\u683c\u5c6c\u6027\u5c6c\u6027\u662f\u5426\u70ba\u7a7a\u767d, \u6216\u8005\u662f\u503c\u70ba0");
			return;
		}
		if (this.hasPendingMove()) {
			this.attackMenu2.x = Layout.originX + 330;
			x += 310;
		} else {
			this.attackMenu2.x = Layout.originX + 30;
			x += 10;
		}
		Level.clipToScreen(g);
		g.drawImage(Resources.getInstance().getImageSilent(166), x, y, 0);
		if (GameMain.languageCode == 2) {
			String buffer = "";
			for (int index = 0; index < terrainName.length; index++) {
				buffer += terrainName[index];
			}
			Resources.getInstance().getFont(2).drawStringAligned(g,
					buffer, x + 150 / 2, y + 15, 2);
		} else {
			Resources.getInstance()
			.getFont(2)
			.drawStringAligned(g, terrainName[0],
					x + 40 - 10, y + 10, 9);
			Resources.getInstance()
			.getFont(2)
			.drawStringAligned(g, terrainName[1],
					x + 80 + 40 - 10, y + 10, 9);
		}
		Resources.getInstance().getFont(2)
		.drawStringAligned(g, Config.defenseText, x + 20, y + 30, 9);
		Resources.getInstance()
		.getFont(0)
		.drawStringAligned(g,
				effectA >= 0 ? ("+" + effectA) : ("" + effectA), x + 70,
						y + 30, 9);
		Resources.getInstance()
		.getFont(2)
		.drawStringAligned(g, Config.evadeText, x + 20, y + 40 + 5, 9);
		Resources.getInstance()
		.getFont(0)
		.drawStringAligned(g,
				effectB >= 0 ? ("+" + effectB) : ("" + effectB), x + 70,
						y + 40 + 5, 9);
	}

	private void computeCombatSequence(boolean isAttacker) {
		this.combatQueue.reset2();
		this.combatQueue.setUseFirstPlayer(isAttacker);
		short totalDamage = this.battleState.getDamageDealt();
		this.combatQueue.handleTurn(totalDamage);
		int extraDamage = 0;
		byte attackCount = 0;
		if (this.battleState.isAttackerTurn()) {
			attackCount = this.battleState.getAttackerConsecutiveLimit();
			if (this.battleState.getAttackerAction() == 1) {
				if (this.battleState.getDefender().getInfo().getHp() - totalDamage > 0
						&& this.battleState.getAttacker().getWeapon() != null
						&& !this.battleState.getAttacker().getWeapon().isBroken()) {
					extraDamage = totalDamage;
					extraDamage += this.combatQueue
							.fetchAction(true);
					if (this.battleState.getDefender().getInfo().getHp()
							- extraDamage <= 0
							|| this.battleState.getAttacker().getWeapon() == null
							|| this.battleState.getAttacker().getWeapon().isBroken()) {
						attackCount = 0;
					}
				} else {
					extraDamage = totalDamage;
					attackCount = 0;
				}
			} else if (this.battleState.getAttackerAction() == 2) {
				extraDamage = totalDamage;
				// keeps striking while action 2 holds and the fight goes on
				for (int index = 0; index < 1;) {
					if (this.battleState.getDefender().getInfo().getHp()
							- extraDamage > 0
							&& this.battleState.getAttacker().getWeapon() != null
							&& !this.battleState.getAttacker().getWeapon().isBroken()) {
						extraDamage += this.combatQueue
								.fetchAction(true);
						if (this.battleState.getDefender().getInfo().getHp()
								- extraDamage > 0
								&& this.battleState.getAttacker().getWeapon() != null
								&& !this.battleState.getAttacker().getWeapon().isBroken()) {
							if (this.battleState.getAttackerAction() != 2) {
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
				if (this.battleState.getDefender().getInfo().getHp() - totalDamage <= 0
						|| this.battleState.getAttacker().getWeapon() == null
						|| this.battleState.getAttacker().getWeapon().isBroken()) {
					attackCount = 0;
				}
				extraDamage = totalDamage;
			}
		} else {
			attackCount = this.battleState.getDefenderConsecutiveLimit();
			if (this.battleState.getDefenderActionRaw() == 1) {
				if (this.battleState.getAttacker().getInfo().getHp() - totalDamage > 0
						&& this.battleState.getDefender().getWeapon() != null
						&& !this.battleState.getDefender().getWeapon().isBroken()) {
					extraDamage = totalDamage;
					extraDamage += this.combatQueue
							.fetchAction(true);
					if (this.battleState.getAttacker().getInfo().getHp()
							- extraDamage <= 0
							|| this.battleState.getDefender().getWeapon() == null
							|| this.battleState.getDefender().getWeapon().isBroken()) {
						attackCount = 0;
					}
				} else {
					extraDamage = totalDamage;
					attackCount = 0;
				}
			} else if (this.battleState.getDefenderActionRaw() == 2) {
				extraDamage = totalDamage;
				// keeps striking while action 2 holds and the fight goes on
				for (int index = 0; index < 1;) {
					if (this.battleState.getAttacker().getInfo().getHp()
							- extraDamage > 0
							&& this.battleState.getDefender().getWeapon() != null
							&& !this.battleState.getDefender().getWeapon().isBroken()) {
						extraDamage += this.combatQueue
								.fetchAction(true);
						if (this.battleState.getAttacker().getInfo().getHp()
								- extraDamage > 0
								&& this.battleState.getDefender().getWeapon() != null
								&& !this.battleState.getDefender().getWeapon().isBroken()) {
							if (this.battleState.getDefenderActionRaw() != 2) {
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
				if (this.battleState.getAttacker().getInfo().getHp() - totalDamage <= 0
						|| this.battleState.getDefender().getWeapon() == null
						|| this.battleState.getDefender().getWeapon().isBroken()) {
					attackCount = 0;
				}
				extraDamage = totalDamage;
			}
		}
		this.combatQueue.printStates();
		if (attackCount > 1) {
			this.combatQueue.advanceRounds(this.battleState.isAttackerTurn(), attackCount - 1,
					extraDamage);
		}
		this.combatQueue.reset();
	}

	private void removeUnit(int index) {
		this.units.removeAt(index);
		if (this.selectedUnitIndex >= index) {
			this.selectedUnitIndex--;
		}
		this.cursorIndex = -1;
		this.frameIndex = 0;
	}

	public void processPendingEvent() {
		this.currentEvent = this.attackerInfo.nextCommand();
		if (this.currentEvent == null) {
			this.mapData.consumeSlot(this.attackerInfo);
			this.attackerInfo = null;
			if (this.commandCode == 65) {
				this.advanceRound();
			} else if (this.commandCode == 67) {
				this.confirmMenu.reset();
				this.confirmMenu.setSelected(false);
				MidiPlayer.stopAll();
				this.handleKey((byte) 67);
			} else if (this.playerTurn) {
				if (this.commandCode == 5) {
					if (!this.handleTargetSelect()) {
						this.handleKey((byte) 5);
					}
				} else if (this.commandCode == 7) {
					this.selectNextPlayerUnit();
				} else if (this.commandCode == 8) {
					if (!this.handleTargetSelect()) {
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
				this.handleKey((byte) 9);
			}
		} else {
			switch (this.currentEvent.getType()) {
			case 1:
				String buffer = null;
				byte itemSize1 = 0;
				byte itemSize2 = 0;
				if (this.attackerInfo.getUnit() != null) {
					buffer = this.attackerInfo.getUnit().getInfo().getName();
					itemSize1 = this.attackerInfo.getUnit().getInfo().getId();
					itemSize2 = this.attackerInfo.getUnit().getInfo().getImageId();
				}
				this.battleStarter.configure(this.currentEvent
						.getText(), this.currentEvent.getSpeaker(), this.currentEvent.getFace(),
						this.currentEvent.getSide(), this.currentEvent.getStyle(),
						buffer, itemSize1, itemSize2);
				this.handleKey((byte) 51);
				break;
			case 2: {
				PlayerCharacter unit = this.createUnit(
						this.currentEvent.getSpawnId(), true);
				short[] items = this.currentEvent.getSpawnItems();
				for (int index = 0; index < items.length; index++) {
					unit.addItem(new CharacterState(
							items[index]));
				}
				ItemHandler.getEquipper().equip(unit,
						this.currentEvent.getSpawnEquipment());
				Roster.getInstance().addEntry(unit);
				short position[] = this.currentEvent.getSpawnPosition();
				this.placeUnit(unit, position[0], position[1], true);
				this.addUnit(unit);
				if (position[0] == -1 && position[1] == -1) {
					this.resetState();
					this.actionQueue.clearTarget();
					this.handleKey((byte) 71);
				} else {
					this.actionQueue.reset();
					this.actionQueue.setTarget(unit);
					this.handleKey((byte) 78);
					this.beginSelection(position[0],
							position[1], (byte) 3);
				}
				break;
			}
			case 3: {
				this.iconLayer.reset();
				this.iconLayer.setItems(this.currentEvent.getItemIds(), this.currentEvent
						.getItemCounts());
				this.handleKey((byte) 77);
				break;
			}
			case 5: {
				this.handleKey((byte) 76);
				this.choiceMenu.loadScript(this.currentEvent
						.getScriptData());
				break;
			}
			case 6: {
				byte[] unitIds = this.currentEvent.getMovedUnitIds();
				int idCount = unitIds.length;
				for (int i = 0; i < idCount; i++) {
					for (int j = 0; j < this.units.size(); j++) {
						PlayerCharacter unit = this.units
								.get(j);
						if (unit.getInfo().getId() == unitIds[i]) {
							unit.setReady(true);
						}
					}
				}
				break;
			}
			case 8: {
				this.handleKey((byte) 79);
				this.iconLayer.setLabel(this.currentEvent
						.getMessage());
				this.iconLayer.reset();
				break;
			}
			case 9: {
				PlayerCharacter unit = this.createUnit(
						this.currentEvent.getAddedUnitId(), true);
				String term = this.currentEvent.getAddedUnitName();
				if (term != null) {
					unit.getInfo().setName(term);
				}
				byte conditionValue = this.currentEvent.getAddedUnitMode();
				if (conditionValue != 0) {
					unit.getInfo().setMode(
							conditionValue);
					unit.getInfo().setModeFlag(
							this.currentEvent.getAddedUnitFlag().equals("1"));
				}
				short[] items = this.currentEvent.getAddedUnitItems();
				for (int index = 0; index < items.length; index++) {
					unit.addItem(new CharacterState(
							items[index]));
				}
				ItemHandler.getEquipper().equip(unit,
						this.currentEvent.getAddedUnitEquipment());
				unit.setShowName(true);
				short[] position = this.currentEvent.getAddedUnitPosition();
				this.placeUnit(unit, position[0], position[1], true);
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
				this.blackout = this.currentEvent
						.isBlackout();
				break;
			case 11:
				this.loadUnits(this.currentEvent.getRestoreData(), true);
				break;
			case 12:
				byte[] script = this.currentEvent.getLevelData();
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
	public void showSpawnPoint() {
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
		if (this.playerTurn) {
			this.attackerInfo = this.mapData.findSlotFor(this.units,
					(short) (this.turnNumber + 1));
			if (this.attackerInfo != null) {
				this.commandCode = 8;
				this.handleKey((byte) 71);
			} else {
				if (!this.handleTargetSelect()) {
					this.handleKey((byte) 8);
					if (!this.selectNextUnit(true, true)) {
						this.endPlayerTurn();
					} else {
						System.out
						.println("========================================================================================");
						System.out.println(">>> "
								+ this.selectedUnitIndex);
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
		if (!this.playerTurn) {
			this.handleKey((byte) 9);
			if (!this.selectNextUnit(false, true)) {
				this.endEnemyTurn();
			}
		}
	}


}
