package com.quadalio.SwordRequiem;

import app.gfx.Level;
import app.gfx.MidiPlayer;
import app.gfx.PointerListener;
import render.SpritePainter;

/**
 * Screen that runs one battle map; updateFrame advances the current state once per frame and many
 * states move on by calling handleKey with the next state code.
 */
public class BattleScreen extends Level implements PointerListener, SpritePainter {
	public static InfoLabel stateLabel;
	public static InfoLabel infoLabel;
	/** Enables debug output. */
	public static boolean debug = false;
	LabelButton attackMenu;
	LabelButton bottomButton;
	LabelButton attackPrompt;
	LabelButton statusButton;
	LabelButton cancelMenu;
	MapCursor mapCursor;
	int selectedIndex;
	TriggerCondition currentEvent;
	RecordData eventRecord;
	PlayerCharacter eventUnit;
	TriggerEvent pendingEvent;
	RecordData currentRecord;
	byte nextState;
	byte eventReturnState;
	boolean cameraLocked;
	boolean cursorActive;
	LabelButton optionButton;
	LabelButton infoButton;
	LabelButton helpButton;
	LabelButton enemyPanel;
	LabelButton actionMenu2;
	LabelButton leftSoftButton;
	LabelButton rightSoftButton;
	HitRegion statusView;
	private TriggerTable triggers;
	private int lastTargetIndex;
	private int focusIndex;
	private byte moveState;
	boolean pendingMove;
	boolean pendingAttack;
	boolean actionConfirmed;
	boolean pendingEnd;
	boolean mapDirty;
	boolean turnEnded;
	private MenuPanel dialogTarget;
	private MenuPanel cameraTarget;
	private CameraScript cameraScript;
	private StoryDialog storyDialog;
	private boolean playerPhase;
	private short levelIndex;
	private byte searchPhase;
	private int animationTicks;
	private boolean blackout;
	public Terrain map;
	public BattleState actionLog;
	public byte gameMode;
	public byte state;
	public int selectedUnitIndex;
	public int lastIndex;
	ApproachAnimation battleApproach;
	int frameCount;
	AttackEffectRenderer attackEffect;
	TurnEffect turnEffect;
	private CharacterList units = new CharacterList((byte) 100);
	private short[] savedPosition = new short[2];
	LevelFlash enemyTurnFlash = new LevelFlash(LevelFlash.KIND_ENEMY);
	LevelFlash playerTurnFlash = new LevelFlash(LevelFlash.KIND_PLAYER);
	VersusPanel resultBanner = new VersusPanel();
	LevelGauge expGauge = new LevelGauge();
	StatusEffect fadeTimer = new StatusEffect((byte) 10);
	MessageBox fadeLayer = new MessageBox();
	FadingMessage animator = new FadingMessage();
	InfoPanel infoPanel = new InfoPanel();
	ImageOverlay itemOverlay = new ImageOverlay();
	ScorePanel choiceMenu = new ScorePanel();
	BattleIntro battleIntro = new BattleIntro();
	StatusEffect cameraTimer = new StatusEffect((byte) 20);
	StatusEffect sparkTimer = new StatusEffect((byte) 10);
	private short[] lastMovedTile = new short[2];
	private BattleAi ability = new BattleAi();
	private SparkEffect highlightLayer = new SparkEffect();
	byte stepSize = 0;
	CharacterSlot commandWheel = new CharacterSlot(160, 70);
	HitRegion leftScrollBox = new HitRegion();
	ActionHandler actionHandler;

	/**
	 * Runs one frame. Only one pending request (move, attack, end, map refresh) is served per
	 * frame, in that order of priority; the others wait for later frames because each flag is
	 * cleared only when its branch runs.
	 */
	void updateFrame() {
		// Requests raised elsewhere are handled once per frame
		if (pendingMove) {
			// The flag is cleared before the work so a request raised again during startBattle is
			// seen on the next frame rather than lost.
			pendingMove = false;
			startBattle();
			focusIndex = -1;
			actionMenu2.setVisible(true);
			enemyPanel.setVisible(true);
		} else if (pendingAttack) {
			pendingAttack = false;
			if (getCurrentUnit() != null) {
				if (debug) {
					getCurrentUnit().printStatus();
				}
				// Any exception from opening the character menu or reading the selected unit is
				// swallowed, so the camera and savedPosition may stay unchanged while the rest of
				// this branch still runs.
				try {
					openScreen(new CharacterMenu(getSelectedData(), getUnitInfo(getCurrentUnit())));
					short[] position = getUnit(CharacterMenu.selectedIndex).getPosition();
					moveCameraTo(position[0], position[1], (byte) 3);
					savedPosition[0] = position[0];
					savedPosition[1] = position[1];
				} catch (Exception e) {
				}
				if (getCurrentUnit().getStats().isAlly()) {
					actionMenu2.setVisible(true);
					actionMenu2.setHighlighted(false);
				}
			}
			enemyPanel.setVisible(true);
			enemyPanel.setHighlighted(false);
			GameMain.resourceCache.attach(this);
			openScreen(GameMain.resourceCache);
		} else if (pendingEnd) {
			pendingEnd = false;
			clearSelection();
			clearDeadUnits();
			openShop();
		} else if (mapDirty) {
			mapDirty = false;
			lastIndex = -1;
			selectedUnitIndex = -1;
			setPaused(false);
		}

		// Counts every frame, including frames where a case below returns early, because the
		// increment comes before the switch.
		frameCount++;

		switch (state) {
		case 0:
			if (playerTurnFlash.isFinished()) {
				handleKey((byte) 5);
				break;
			}
			playerTurnFlash.advance();
			break;

		case 1:
		case 8:
		case 13:
			// States 1, 8 and 13 share the command wheel. Once the wheel is ready and its two
			// values differ, the command is applied; if the values are equal the method returns at
			// once and skips the unit cleanup and sprite updates at the end.
			if (commandWheel.getCommandState() == CharacterSlot.COMMAND_READY) {
				if (commandWheel.leftValue != commandWheel.rightValue) {
					if (!commandWheel.showingLeft) {
						if (getCurrentUnit().getStats().isAlly()) {
							// Read before resolveCommand runs, because the command may change
							// state; the focus swap must follow the state the frame started in.
							boolean swapFocus = state == 13;
							if (commandWheel.movingRight) {
								resolveCommand(true, false);
							} else {
								resolveCommand(true, true);
							}
							if (swapFocus) {
								PlayerCharacter unit = getSelectedUnit();
								PlayerCharacter lastUnit = getLastUnit();
								focusOn(unit);
								short[] position = unit.getPosition();
								lastMovedTile[0] = position[0];
								lastMovedTile[1] = position[1];
								// Status 2 is checked on the previous unit before the new
								// selection is set to state 2, so at most the old and new units
								// swap between those two states.
								if (lastUnit.getStats().getStatus() == 2) {
									lastUnit.setState((byte) 1);
								}
								unit.setState((byte) 2);
							}
						} else {
							if (commandWheel.movingRight) {
								resolveCommand(false, false);
							} else {
								resolveCommand(false, true);
							}
							focusOn(getSelectedUnit());
						}
					} else {
						// While the left side is showing, the two wheel values are swapped instead
						// of resolving a command.
						int leftValue = commandWheel.leftValue;
						commandWheel.leftValue = commandWheel.rightValue;
						commandWheel.rightValue = leftValue;
					}
					commandWheel.update();
					commandWheel.reset();
					break;
				}
				// Returning here skips unit removal and sprite updates for this frame.
				return;
			}
			commandWheel.tick();
			break;

		case 4:
			if (fadeLayer.isFinished()) {
				// Targets the last waypoint; an empty waypoint array would throw at length - 1.
				short[][] waypoints = MapTable.getInstance().getCurrentMap().getWaypoints();
				int length = waypoints.length;
				moveCameraTo(waypoints[length - 1][0], waypoints[length - 1][1], (byte) 3);
				clearPendingTarget();
				commandWheel.select(selectedUnitIndex);
				break;
			}
			fadeLayer.advance();
			break;

		// Checks the level trigger first, then the turn-start trigger, then the plain turn
		// trigger, and falls through to state 8 only when none match. The level match breaks, so
		// the common tail still runs; the turn matches return, so it is skipped for that frame.
		case 5:
			eventReturnState = 5;
			// Level triggers are keyed by levelIndex + 1. The sum is cast to short, so a
			// levelIndex of 32767 would wrap to a negative key.
			currentEvent = triggers.matchLevel((int) (short) (levelIndex + 1));
			if (currentEvent != null) {
				handleKey((byte) 71);
				break;
			}
			currentEvent = triggers.matchTurnStart((int) units.getCounter());
			if (currentEvent != null) {
				handleKey((byte) 71);
				return;
			}
			currentEvent = triggers.matchTurn((int) units.getCounter());
			if (currentEvent != null) {
				handleKey((byte) 71);
				return;
			}
			// At this point currentEvent is always null, because every non-null match above has
			// already left the case.
			if (currentEvent == null) {
				handleKey((byte) 8);
			}
			break;

		case 9: {
			// Picks the next enemy to act. searchPhase runs from 1 to 6, and each frame scans for
			// the first unit that fits the current phase. If no unit fits, the phase advances, so
			// one phase takes at least one frame.
			if (hasLevelEvent((short) (levelIndex + 1))) {
				handleKey((byte) 72);
				break;
			}
			lastIndex = -1;
			selectedUnitIndex = -1;
			PlayerCharacter unit = null;
			boolean notFound = true;
			// Search the units phase by phase for the next one to act
			for (int index = 0; index < units.size(); index++) {
				unit = units.get(index);
				// moveState is reset for every unit scanned, so whichever unit is picked starts
				// its walk from the first path step.
				moveState = 0;
				unit.setClassType((byte) 0);
				if (unit.getSkills() != null) {
					// Status 10 units are skipped except in phase 6, and status 7 units are
					// skipped only in phase 6, because phase 6 serves status 10 units alone.
					if (searchPhase == 6 && unit.getStats().getStatus() == 7
							|| searchPhase != 6 && unit.getStats().getStatus() == 10) {
						continue;
					}
					switch (searchPhase) {
					case 1:
						// In phase 1, a unit with no nearby threat is set to state 10 and is not
						// selected, but notFound still becomes false. The scan stops, the phase
						// does not advance, and the next frame searches this phase again.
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
				moveCameraTo(position[0], position[1], (byte) 3);
			}
			// Once every phase has been tried, the enemy search is finished.
			if (searchPhase > 6) {
				finishSearch();
			}
			break;
		}

		case 10:
			if (turnEffect.isFinished()) {
				finishSequence();
				handleKey((byte) 5);
				break;
			}
			turnEffect.advance();
			break;

		case 11:
			if (turnEffect.isFinished()) {
				finishSequence();
				handleKey((byte) 9);
				break;
			}
			turnEffect.advance();
			break;

		// Walks the selected unit along map.getPath(), one pixel step per frame. moveState indexes
		// the current path step, and a step code of 0 or the end of the path stops the walk. The
		// unit then faces the direction of the last step taken.
		case 14:
		case 43: {
			PlayerCharacter unit = getSelectedUnit();
			short[] offset = unit.getSpriteOffset();
			short[] position = unit.getPosition();
			byte[] path = map.getPath();
			if (moveState == path.length) {
				// If the path is empty, moveState is 0 here and path[moveState - 1] would throw.
				unit.setState(path[moveState - 1]);
				finishMove();
				break;
			}
			if (path[moveState] == 0) {
				unit.setState(path[moveState - 1]);
				finishMove();
				break;
			}
			if (GameMain.fastMove) {
				// In fast mode the step becomes TextTable.maxCount, which crosses a whole tile per
				// frame. The switch waits until both offsets are multiples of maxCount; otherwise
				// a mid-tile walk would overshoot the tile boundary that the modulo checks below
				// look for.
				if (stepSize != TextTable.maxCount) {
					// Switch to whole-tile steps only once the sprite is aligned to the grid
					if (offset[0] % TextTable.maxCount == 0 && offset[1] % TextTable.maxCount == 0) {
						stepSize = TextTable.maxCount;
					} else {
						// Until the sprite is aligned, the unit keeps its normal per-kind speed.
						// This speed must divide TextTable.maxCount evenly, or the offset never
						// lands on a multiple of maxCount and the unit never reaches the next
						// tile.
						stepSize = ItemDatabase.getInstance().getMoveSpeed(unit.getStats().getKind());
					}
				}
			} else {
				stepSize = ItemDatabase.getInstance().getMoveSpeed(unit.getStats().getKind());
			}
			// Path codes 3 to 6 step up, down, left and right; the same code is used as the unit's
			// facing state.
			switch (path[moveState]) {
			case 3:
				scrollViewTo(position[0], (short) (position[1] - 1));
				unit.setState((byte) 3);
				offset[1] -= stepSize;
				// The unit reaches a new tile only when the pixel offset lands exactly on a tile
				// boundary. For example, with maxCount 16 and speed 4, that takes four frames per
				// tile. The tile is then offset / maxCount, and the unit list is re-sorted because
				// positions have changed.
				if (offset[1] % TextTable.maxCount == 0) {
					unit.setPosition((short) (offset[0] / TextTable.maxCount),
							(short) (offset[1] / TextTable.maxCount));
					moveState++;
					units.resort();
				}
				break;
			case 4:
				scrollViewTo(position[0], (short) (position[1] + 1));
				unit.setState((byte) 4);
				offset[1] += stepSize;
				if (offset[1] % TextTable.maxCount == 0) {
					unit.setPosition((short) (offset[0] / TextTable.maxCount),
							(short) (offset[1] / TextTable.maxCount));
					moveState++;
					units.resort();
				}
				break;
			case 5:
				scrollViewTo((short) (position[0] - 1), position[1]);
				unit.setState((byte) 5);
				offset[0] -= stepSize;
				if (offset[0] % TextTable.maxCount == 0) {
					unit.setPosition((short) (offset[0] / TextTable.maxCount),
							(short) (offset[1] / TextTable.maxCount));
					moveState++;
					units.resort();
				}
				break;
			case 6:
				scrollViewTo((short) (position[0] + 1), position[1]);
				unit.setState((byte) 6);
				offset[0] += stepSize;
				if (offset[0] % TextTable.maxCount == 0) {
					unit.setPosition((short) (offset[0] / TextTable.maxCount),
							(short) (offset[1] / TextTable.maxCount));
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
			if (sparkTimer.isFinished()) {
				if (state == 23) {
					handleKey((byte) 25);
					break;
				}
				handleKey((byte) 26);
				break;
			}
			highlightLayer.update(15, -3);
			sparkTimer.advance();
			break;

		case 27:
			if (commandWheel.getCommandState() == CharacterSlot.COMMAND_READY) {
				if (commandWheel.leftValue != commandWheel.rightValue) {
					if (!commandWheel.showingLeft) {
						if (commandWheel.movingRight) {
							resolveAttackCommand(false, false);
						} else {
							resolveAttackCommand(false, true);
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
					if (!commandWheel.showingLeft) {
						if (commandWheel.movingRight) {
							resolveUnitCommand(getCurrentUnit(), false, false);
						} else {
							resolveUnitCommand(getCurrentUnit(), false, true);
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
			if (battleIntro.isFinished()) {
				battleApproach.reset();
				handleKey((byte) 30);
				break;
			}
			battleIntro.advance();
			break;

		case 30:
			battleView.update();
			if (actionLog.isOver()) {
				onBattleOver();
				break;
			}
			if (battleApproach.isFinished()) {
				handleKey((byte) 31);
				break;
			}
			battleApproach.advance();
			break;

		case 31:
			battleView.update();
			// Battle round loop. The battle ends once neither side has an unbroken weapon;
			// actionLog.finish() is called and the method returns, skipping the common tail for
			// this frame.
			if (!actionLog.isOver()) {
				// The round goes on while either side still has an unbroken weapon
				if (actionLog.getAttacker().getWeapon() != null && !actionLog.getAttacker().getWeapon().isBroken()
						|| actionLog.getDefender().getWeapon() != null
								&& !actionLog.getDefender().getWeapon().isBroken()) {
					actionLog.advanceRound(false);
					if (actionLog.isAttackerTurn()) {
						// If the side whose turn it is has no weapon, state 37 shows a timed pause
						// and then continues, instead of playing an attack.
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
					Item weapon = actionLog.getAttacker().getWeapon();
					if (weapon == null) {
						continueBattle();
						break;
					}
					// A weapon that broke on this hit is removed from the unit and recorded in the
					// log. States 35 and 36 then show the break for the length of cameraTimer.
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
				Item weapon = actionLog.getDefender().getWeapon();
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
				actionLog.settle();
				PlayerCharacter attacker = actionLog.getAttacker();
				PlayerCharacter defender = actionLog.getDefender();
				// Status 8 units are moved to state 9 after the log is settled; the ally check
				// below relies on status 9 as the result.
				if (attacker.getStats().getStatus() == 8) {
					attacker.setState((byte) 9);
				}
				if (defender.getStats().getStatus() == 8) {
					defender.setState((byte) 9);
				}
				// If an ally has status 9, experience is skipped and the result banner is shown.
				if (attacker.getStats().isAlly() && attacker.getStats().getStatus() == 9
						|| defender.getStats().isAlly() && defender.getStats().getStatus() == 9) {
					resultBanner.setFlags(true, false);
					resultBanner.reset();
					handleKey((byte) 49);
					// Set after handleKey, so it overrides any state that handleKey gives the
					// attacker.
					actionLog.getAttacker().setState((byte) 7);
					break;
				}
				byte expGain = actionLog.getExpGain();
				if (expGain != 0) {
					BattleStats stats = actionLog.getActiveUnit().getStats();
					expGauge.load(stats, expGain);
					expGauge.reset();
					handleKey((byte) 38);
					break;
				}
				resultBanner.setFlags(true, false);
				resultBanner.reset();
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
			// The loop sound starts at frame 0 and stops 20 frames before the end when there is a
			// level-up, or 10 frames before the end otherwise. The level-up sound plays at its own
			// frame. This is the same gauge sequence as state 60.
			if (expGauge.hasLevelUp()) {
				if (expGauge.getFrame() == 0) {
					ResourceManager.getInstance().getSound(76).play(0);
				}
				if (expGauge.getFrame() == expGauge.getFrameCount() - 20) {
					ResourceManager.getInstance().getSound(76).stop();
				}
				if (expGauge.getFrame() == expGauge.getLevelUpFrame()) {
					ResourceManager.getInstance().getSound(22).play(1);
				}
			} else {
				if (expGauge.getFrame() == 0) {
					ResourceManager.getInstance().getSound(76).play(0);
				}
				if (expGauge.getFrame() == expGauge.getFrameCount() - 10) {
					ResourceManager.getInstance().getSound(76).stop();
				}
			}
			expGauge.advance();
			break;

		case 39: {
			battleView.update();
			actionLog.resetRound();
			fadeTimer.reset();
			PlayerCharacter attacker = actionLog.getAttacker();
			PlayerCharacter defender = actionLog.getDefender();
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
			// Items are granted only once the overlay has finished and the action is confirmed;
			// clearing actionConfirmed first stops a second grant.
			if (itemOverlay.isFinished() && actionConfirmed) {
				actionConfirmed = false;
				Item[] items = createItems(actionLog.getDropIds(), actionLog.getDropCounts());
				// Party members put dropped items in the shared bag; other units receive them
				// through giveItems.
				if (actionLog.getActiveUnit().isPartyMember()) {
					int length = items.length;
					for (int index = 0; index < length; index++) {
						GameSession.getInstance().getBag().add(items[index]);
					}
					finishItemGet();
					break;
				}
				giveItems(actionLog.getActiveUnit(), items);
				break;
			}
			if (itemOverlay.getFrame() == 0) {
				ResourceManager.getInstance().getSound(71).play(1);
			}
			itemOverlay.advance();
			break;

		case 45:
			if (enemyTurnFlash.isFinished()) {
				lastTargetIndex = -1;
				searchPhase = 0;
				clearTurnData();
				resetEnemyTurn();
				// If aura effects apply at the start of the enemy turn, the turn effect is played
				// first (state 11), and state 11 then returns to the enemy search in state 9.
				if (applyAuraEffects(false)) {
					turnEffect.reset();
					handleKey((byte) 11);
					break;
				}
				handleKey((byte) 9);
				break;
			}
			enemyTurnFlash.advance();
			break;

		case 46:
			if (playerTurnFlash.isFinished()) {
				startLevelEvents((short) (levelIndex + 1));
				handleKey((byte) 70);
				break;
			}
			playerTurnFlash.advance();
			break;

		case 47:
			if (resultBanner.isFinished()) {
				resultBanner.setFlags(false, true);
				resultBanner.reset();
				if (actionLog.getAttacker().getStats().isAlly()) {
					actionLog.getAttacker().setState((byte) 12);
					actionLog.getDefender().setState((byte) 11);
				} else {
					actionLog.getAttacker().setState((byte) 11);
					actionLog.getDefender().setState((byte) 12);
				}
				handleKey((byte) 48);
				// Chooses the next game mode from the sides and ids in the battle. A special phase
				// always goes to mode 7; otherwise music stops first. Id 19 is always treated like
				// an id of 101 or more.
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
				// Ids up to 20 select mode 7 before the broader check for ids under 101 below.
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
			resultBanner.advance();
			break;

		case 48:
			if (resultBanner.isFinished()) {
				resultBanner.release();
				actionLog.cleanup();
				battleIntro.reset();
				if (actionLog.getAttacker().getStats().isAlly()) {
					// The event to look up comes from the enemy side of the battle: the defender
					// during the player phase, otherwise the attacker. Event kind 5 is keyed by
					// the id of the active unit.
					if (playerPhase) {
						TriggerEvent event = actionLog.getDefender().findEvent((byte) 5,
								actionLog.getActiveUnit().getStats().getId());
						if (event != null) {
							eventUnit = actionLog.getDefender();
							pendingEvent = event;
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
						eventUnit = actionLog.getAttacker();
						pendingEvent = event;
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
					eventUnit = actionLog.getAttacker();
					pendingEvent = event;
					handleKey((byte) 75);
					break;
				}
				ResourceManager.getInstance().getSound(18).play(1);
				handleKey((byte) 29);
				break;
			}
			resultBanner.advance();
			break;

		case 49:
			if (resultBanner.isFinished()) {
				resultBanner.setFlags(false, false);
				resultBanner.reset();
				handleKey((byte) 50);
				GameMain.refreshMode(playerPhase);
				break;
			}
			resultBanner.advance();
			break;

		case 50:
			battleView.update();
			if (resultBanner.isFinished()) {
				handleKey((byte) 39);
				break;
			}
			resultBanner.advance();
			break;

		case 51: {
			byte unitId = cameraScript.nextUnitId();
			// A unit id of 0 means the camera script has no unit to focus on at this step. An
			// unknown id is skipped, not treated as an error.
			if (unitId != 0) {
				cameraScript.consume();
				PlayerCharacter unit = getUnitById(unitId);
				if (unit != null) {
					if (debug) {
						System.out.println("\u5207\u63db\u79fb\u52d5\u651d\u5f71\u6a5f:" + (int) unitId + "  " + unit);
					}
					focusUnit(unit);
					break;
				}
				cameraScript.skip();
				break;
			}
			if (cameraScript.hasMessage() && cameraScript.hasMore()) {
				ResourceManager.getInstance().getSound(67).play(1);
				handleKey((byte) 52);
				break;
			}
			if (cameraScript.hasMore()) {
				handleKey((byte) 51);
				break;
			}
			// Once the script is used up, the camera is restored and the state saved in nextState
			// is resumed.
			cameraScript.finish();
			restoreCamera();
			handleKey(nextState);
			break;
		}

		case 52:
			if (cameraLocked) {
				cameraScript.updateMessage();
				break;
			}
			if (!cameraScript.step()) {
			}
			break;

		case 53:
			System.out.println("[GAMESTATE_UPDATE_CAMERA_MOVE]");
			updateCamera();
			break;

		case 54: {
			PlayerCharacter unit = units.get(selectedUnitIndex);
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
					if (!commandWheel.showingLeft) {
						if (commandWheel.movingRight) {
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
				animator.release();
				if (playerPhase) {
					PlayerCharacter unit = getSelectedUnit();
					unit.getWeapon().use();
					unit.setState((byte) 7);
					expGauge.load(unit.getStats(), Rewards.ACTION_EXP);
					expGauge.reset();
					handleKey((byte) 60);
				} else {
					getSelectedUnit().setState((byte) 7);
					handleKey((byte) 9);
				}
				focusIndex = -1;
				break;
			}
			highlightLayer.update(15, -3);
			animator.advance();
			break;

		case 60:
			if (expGauge.hasLevelUp()) {
				if (expGauge.getFrame() == 0) {
					ResourceManager.getInstance().getSound(76).play(0);
				}
				if (expGauge.getFrame() == expGauge.getFrameCount() - 20) {
					ResourceManager.getInstance().getSound(76).stop();
				}
				if (expGauge.getFrame() == expGauge.getLevelUpFrame()) {
					ResourceManager.getInstance().getSound(22).play(1);
				}
			} else {
				if (expGauge.getFrame() == 0) {
					ResourceManager.getInstance().getSound(76).play(0);
				}
				if (expGauge.getFrame() == expGauge.getFrameCount() - 10) {
					ResourceManager.getInstance().getSound(76).stop();
				}
			}
			expGauge.advance();
			break;

		case 65:
			if (infoPanel.isFinished()) {
				MidiPlayer.addListener(new ConfirmListener(this));
				currentEvent = triggers.matchEnd();
				if (currentEvent != null) {
					eventReturnState = 65;
					handleKey((byte) 66);
					break;
				}
				showGameOver();
				break;
			}
			infoPanel.advance();
			break;

		case 66:
		case 68:
			processPendingEvent();
			break;

		case 67:
			if (infoPanel.isFinished()) {
				handleKey((byte) 82);
				finishStage(false);
				break;
			}
			infoPanel.advance();
			break;

		case 70:
			if (hasLevelEvent((short) (levelIndex + 1))) {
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

		// Plays the records of pendingEvent one per frame. When they run out, the event is
		// recorded on eventUnit and on every unit with the same group id, so the whole group
		// counts it as seen. Then state 72 returns to target selection or the enemy search, and
		// state 73 returns to the turn start in state 70.
		case 72:
		case 73:
			currentRecord = pendingEvent.nextRecord();
			if (currentRecord == null) {
				eventUnit.addEvent(pendingEvent);
				short groupId = eventUnit.getGroupId();
				for (int index = 0; index < units.size(); index++) {
					if (units.get(index).getGroupId() == groupId) {
						units.get(index).addEvent(pendingEvent);
					}
				}
				pendingEvent.reset();
				pendingEvent = null;
				eventUnit = null;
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
			switch (currentRecord.getType()) {
			case 1:
				runLogic();
				break;
			case 4: {
				byte behavior = currentRecord.getBehavior();
				eventUnit.setBehavior(behavior);
				short groupId = eventUnit.getGroupId();
				int count = units.size();
				for (int index = 0; index < count; index++) {
					if (units.get(index).getGroupId() == groupId) {
						units.get(index).setBehavior(behavior);
					}
				}
				// Behavior 4 also needs a target tile, and it is set only on eventUnit, not on the
				// rest of the group.
				if (behavior == 4) {
					short[] tile = currentRecord.getTargetTile();
					eventUnit.setTargetTile(tile[0], tile[1]);
				}
				break;
			}
			case 5:
				ResourceManager.getInstance().getSound(71).play(1);
				storyDialog.setText(currentRecord.getText());
				handleKey((byte) 80);
				break;
			case 6: {
				byte[] unitIds = currentRecord.getUnitIds();
				int length = unitIds.length;
				// Marks as ready every unit whose id is in the list; ids that match no unit are
				// ignored.
				for (int idIndex = 0; idIndex < length; idIndex++) {
					for (int index = 0; index < units.size(); index++) {
						PlayerCharacter unit = units.get(index);
						if (unit.getStats().getId() == unitIds[idIndex]) {
							unit.setReady(true);
						}
					}
				}
				break;
			}
			case 10:
				blackout = currentRecord.isBlackout();
				break;
			case 11:
				showImage(currentRecord.getImage(), true);
				break;
			case 12: {
				byte[] battleData = currentRecord.getBattleData();
				// If switching to the battle menu fails, the stack trace is printed and the event
				// goes on with its next record.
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

		// After-battle event. When its records run out, item drops are shown first. Otherwise the
		// active unit may act again if the log allows it and the unit has skill 10; if not, the
		// unit ends in state 7 and the action ends for the side whose phase it is.
		case 74:
			currentRecord = pendingEvent.nextRecord();
			if (currentRecord == null) {
				pendingEvent.reset();
				pendingEvent = null;
				if (actionLog.getDropIds() != null) {
					itemOverlay.setItems(actionLog.getDropIds(), actionLog.getDropCounts());
					itemOverlay.reset();
					handleKey((byte) 41);
					break;
				}
				PlayerCharacter unit = actionLog.getActiveUnit();
				if (!handleTargetSelect()) {
					if (actionLog.canActAgain() && unit.hasSkill((byte) 10)) {
						unit.setState((byte) 2);
						actAgain(unit);
						break;
					}
					unit.setState((byte) 7);
					if (playerPhase) {
						endPlayerAction();
						break;
					}
					endEnemyAction();
				}
				break;
			}
			switch (currentRecord.getType()) {
			case 1:
				runLogic();
				break;
			case 5:
				handleKey((byte) 80);
				storyDialog.setText(currentRecord.getText());
				break;
			case 6: {
				byte[] unitIds = currentRecord.getUnitIds();
				int length = unitIds.length;
				for (int idIndex = 0; idIndex < length; idIndex++) {
					for (int index = 0; index < units.size(); index++) {
						PlayerCharacter unit = units.get(index);
						if (unit.getStats().getId() == unitIds[idIndex]) {
							unit.setReady(true);
						}
					}
				}
				break;
			}
			case 10:
				blackout = currentRecord.isBlackout();
				break;
			case 11:
				if (playerPhase) {
					showImage(currentRecord.getImage(), true);
					break;
				}
				showImage(currentRecord.getImage(), false);
				break;
			case 12: {
				byte[] battleData = currentRecord.getBattleData();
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
			currentRecord = pendingEvent.nextRecord();
			if (currentRecord == null) {
				// Unlike states 72 and 73, the event is recorded on the units and cleared only
				// when no target selection takes over. If one does, pendingEvent is kept.
				if (!handleTargetSelect()) {
					eventUnit.addEvent(pendingEvent);
					short groupId = eventUnit.getGroupId();
					for (int index = 0; index < units.size(); index++) {
						if (units.get(index).getGroupId() == groupId) {
							units.get(index).addEvent(pendingEvent);
						}
					}
					pendingEvent.reset();
					pendingEvent = null;
					ResourceManager.getInstance().getSound(18).play(1);
					handleKey((byte) 29);
					eventUnit = null;
				}
				break;
			}
			switch (currentRecord.getType()) {
			case 1:
				runLogic();
				break;
			case 4: {
				byte behavior = currentRecord.getBehavior();
				eventUnit.setBehavior(behavior);
				short groupId = eventUnit.getGroupId();
				int count = units.size();
				for (int index = 0; index < count; index++) {
					if (units.get(index).getGroupId() == groupId) {
						units.get(index).setBehavior(behavior);
					}
				}
				if (behavior == 4) {
					short[] tile = currentRecord.getTargetTile();
					eventUnit.setTargetTile(tile[0], tile[1]);
				}
				break;
			}
			case 5:
				handleKey((byte) 80);
				storyDialog.setText(currentRecord.getText());
				break;
			case 6: {
				byte[] unitIds = currentRecord.getUnitIds();
				int length = unitIds.length;
				for (int idIndex = 0; idIndex < length; idIndex++) {
					for (int index = 0; index < units.size(); index++) {
						PlayerCharacter unit = units.get(index);
						if (unit.getStats().getId() == unitIds[idIndex]) {
							unit.setReady(true);
						}
					}
				}
				break;
			}
			case 10:
				blackout = currentRecord.isBlackout();
				break;
			case 11:
				showImage(currentRecord.getImage(), true);
				break;
			case 12: {
				byte[] battleData = currentRecord.getBattleData();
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
			storyDialog.update();
			break;

		case 77:
			if (itemOverlay.isFinished() && actionConfirmed) {
				// Always true here, since only state 77 reaches this case.
				if (state == 77) {
					actionConfirmed = false;
					Item[] items = createItems(eventRecord.getItemIds(), eventRecord.getItemCounts());
					PlayerCharacter unit = currentEvent.getUnit();
					// Items go to the unit on the trigger if there is one, otherwise to the unit
					// named in the record. If no such unit exists, the items are not given, and
					// the event goes on in state 71.
					if (unit != null) {
						if (unit.isPartyMember()) {
							int length = items.length;
							for (int index = 0; index < length; index++) {
								GameSession.getInstance().getBag().add(items[index]);
							}
							handleKey((byte) 71);
						} else {
							distributeItems(currentEvent.getUnit(), items);
						}
					} else if (getUnitById(eventRecord.getUnitId()) == null) {
						handleKey((byte) 71);
					} else {
						distributeItems(getUnitById(eventRecord.getUnitId()), items);
					}
					// This runs after the branches above, so nextState overrides the state 71 that
					// some of them set.
					itemOverlay.release();
					restoreCamera();
					handleKey(nextState);
				}
				break;
			}
			if (itemOverlay.getFrame() == 0) {
				ResourceManager.getInstance().getSound(71).play(1);
			}
			itemOverlay.advance();
			break;

		case 78:
			if (choiceMenu.isFinished()) {
				restoreCamera();
				choiceMenu.close();
				handleKey((byte) 71);
				break;
			}
			choiceMenu.advance();
			break;

		case 79:
			if (itemOverlay.isFinished() && actionConfirmed) {
				actionConfirmed = false;
				int limit = GameSession.getInstance().getLimit();
				// Adds the record's bonus to the session limit, with no upper bound checked here.
				GameSession.getInstance().setLimit(limit + eventRecord.getLimitBonus());
				restoreCamera();
				handleKey(nextState);
				break;
			}
			if (itemOverlay.getFrame() == 0) {
				ResourceManager.getInstance().getSound(71).play(1);
			}
			itemOverlay.advance();
			break;

		case 83:
			// Exceptions from switching screens are ignored; the resource cache and the next
			// screen are still opened.
			try {
				Level.switchLevel(new SaveSlotScreen(getSelectedData(), levelIndex));
			} catch (Exception e) {
			}
			GameMain.resourceCache.attach(this);
			openScreen(GameMain.resourceCache);
			openScreen(getNextScreen());
			break;

		case 84: {
			SaveSlotScreen saveScreen = new SaveSlotScreen(this);
			try {
				openScreen(saveScreen);
			} catch (Exception e) {
			}
			GameMain.resourceCache.attach(this);
			openScreen(GameMain.resourceCache);
			// Mode 7 on the save screen means the next screen is opened as well.
			if (saveScreen.getMode() == 7) {
				openScreen(getNextScreen());
			}
			break;
		}

		case 85:
			try {
				openScreen(new MenuScreen(1));
			} catch (Exception e) {
			}
			GameMain.resourceCache.attach(this);
			openScreen(GameMain.resourceCache);
			GameMain.refreshMode(true);
			openScreen(getNextScreen());
			break;

		default:
			break;
		}

		// During the battle-scene states only the battle animation advances. Otherwise, outside
		// state 69, units flagged as removed are dropped and the remaining sprites are animated.
		if (state != 21 && state != 22 && state != 30 && state != 31 && state != 29 && state != 33
				&& state != 34 && state != 36 && state != 35 && state != 37 && state != 38 && state != 49
				&& state != 50) {
			if (state != 69) {
				// Drop units flagged for removal, then animate the rest
				int index = 0;
				while (index < units.size()) {
					if (units.get(index).isRemoved()) {
						// The index is not advanced after a removal, because the next unit has
						// moved into this slot.
						removeUnit(index);
						continue;
					}
					index++;
				}
				for (int unitIndex = 0; unitIndex < units.size(); unitIndex++) {
					units.get(unitIndex).getSprite().update();
				}
			}
		} else {
			actionLog.updateAnimation();
		}
	}
}
