package com.quadalio.SwordRequiem;

import android.util.Log;
import app.gfx.Level;
import app.gfx.LoadingScreen;
import app.gfx.PointerListener;
import render.Offset;
import render.Sprite;
import render.SpritePainter;
import java.util.Vector;

public class BattleScreen extends Level implements PointerListener, SpritePainter {
	public static InfoLabel instance;
	public static boolean initialized = false;
	LabelButton topPanel;
	ItemListMenu2 listMenu;
	PlayerCharacter selectedUnit;
	TriggerEvent selectedTrigger;

	//視圖平移、拖拉移動
	boolean panning;
	boolean scrolled;
	int pressX, pressY;

	LabelButton itemPrompt, helpButton;
	LabelButton actionPanel;
	LabelButton infoPanel;
	LabelButton statusPanel;
	LabelButton enemyPanel;
	LabelButton attackMenu2;
	LabelButton commandButton4;

	private SkillRule mapData;
	private int lastCursorIndex;
	private int cursorIndex;
	private int attackIndex;
	private byte moveState;
	private byte cursorMode;
	boolean battleOver;
	private byte lastMode;
	private boolean playerTurn;
	private short turnNumber;
	public TerrainMap map;
	public CombatLog actionLog;
	public byte subState;
	public byte state;
	public int selectedUnitIndex;
	public int lastIndex;

	private Sprite camera = new Sprite();

	private CharacterList units = new CharacterList((byte)100);

	private short[] cursorPos = new short[2];
	private short[] attackPos = new short[2];
	private short[] cursorCoordsB = new short[2];
	private short[] counterPos = new short[2];

	FadingMessage animator = new FadingMessage();
	PlayerStatusPanel actionQueue = new PlayerStatusPanel();

	private byte selectMode = 1;

	private short[] lastMovedTile = new short[2];
	private short[] lastCursorPos = new short[2];
	private BattleAi ability = new BattleAi();

	CharacterSlot commandWheel = new CharacterSlot(160, 70);
	EffectPlayer effectPlayer;

	int touchX;
	int touchY;
	public byte phase;

	public void loadStage(LoadingScreen loading) {
		byte[] units = StageManager.getInstance().getMap().getKeys();
		short[][] parties = StageManager.getInstance().getMap().getRowsTable();
		short[][] positions = StageManager.getInstance().getMap().getRowTextTable();
		byte[] texts = StageManager.getInstance().getMap().getLabels();

		for (int i = 0, count = units.length; i < count; ++i) {
			PlayerCharacter unit = ItemDatabase.getUnitTable().createUnit(units[i]);
			unit.getStats().setEnabled(true);
			unit.learnSkills(unit.getStats().getClassId());
			LevelManager.getInstance().addEntry(unit);
			ItemDatabase.getItemLinks().linkItem(unit, texts[i]);

			if (TextTable.defaultFlag) {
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
			
			// Each row of the party table lists the item type ids given to the matching unit.
			for (int j = 0, partySize = parties[i].length; j < partySize; ++j) {
				CharacterState party = new CharacterState(parties[i][j]);
				unit.addItem(party);
			}
			
			// Both text coordinates are set to the tile size.
			unit.setTextPos(TextTable.maxCount, TextTable.maxCount);
			moveUnitNear(unit, positions[i][0], positions[i][1], true);
			addUnit(unit);
		}
	}

	protected void setCameraOffset(Offset offset) {
		camera.setOffset(offset);
	}
    
	void spawnUnit(RecordData event) {
		PlayerCharacter unit = createUnit(event.getPrimaryKind(), true);
		short[] config = event.getPosData();

		for (int i = 0; i < config.length; i++) {
			CharacterState item = new CharacterState(config[i]);
			unit.addItem(item);
		}
		
		ItemDatabase.getItemLinks().linkItem(unit, event.getSecondaryKind());
		short[] param = event.getSizeData();
		unit.setPosition(param[0], param[1]);
		// The sprite offset is the tile position times the tile size, e.g. tile (4,2) at 32 pixels
		// gives (128,64).
		unit.setSpriteOffset((short)(param[0] * TextTable.maxCount), (short)(param[1] * TextTable.maxCount));
		LevelManager.getInstance().addEntry(unit);
		addUnit(unit);
	}

	public void handleUnitSelected(PlayerCharacter current) {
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
				// A best tile equal to the unit's own tile means staying put, handled like having
				// no tile: the unit is set to state 7 and the enemy turn continues.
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
			
			// After any non-attacker branch the target cursor is cleared so the next unit starts a
			// fresh search.
			cursorIndex = -1;
		} else {
			current.setState((byte) 7);
			startEnemyTurn();
			cursorIndex = -1;
		}
	}

	public void resolveAttack(PlayerCharacter attacker, PlayerCharacter victim) {
		actionLog.resetState();		
		
		short[] left = attacker.getPosition();
		short[] right = victim.getPosition();
		
		// Only when a player attacks does the defender pick its best counter weapon; a defender
		// with none has its selection cleared. Other defenders fall back to their first item when
		// nothing is selected.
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
		actionLog.setUnits(attacker, map.tileAt(left[0], left[1]), victim, map.tileAt(right[0], right[1]));	
		actionLog.resolveMoves(attacker, victim, this);
		actionLog.initRound();
	}

	public void useItem(PlayerCharacter current, short index) {
		short itemId = current.getItem(index).getTypeId();
		switch (ItemDatabase.getItemTable().getKind(itemId)) {
		// Every stat kind consumes the item before reading the current value, and unknown kinds
		// leave the item untouched.
		case 7:				//加體力,不超過上限
			current.useItem(index);
			short gain = current.getStats().getHp();
			int total = ItemDatabase.getItemTable().getPower(itemId) + gain;
			short max = current.getStats().getMaxHp();
			// Healing is capped: with hp 30, power 25 and max 50, total 55 becomes 50.
			if (total >= max) {
				total = max;
			}
			
			current.getStats().setHp((short)total);
			break;
		case 8://加HP上限
			current.useItem(index);
			max = current.getStats().getMaxHp();
			// Max HP grows with no cap; the sum is truncated to short.
			current.getStats().setMaxHp((short)(ItemDatabase.getItemTable().getPower(itemId) + max));
			break;
		case 9://加攻擊力
			current.useItem(index);
			gain = (short) current.getStats().getAttackBonus();
			// Bonus sums are truncated to byte, so a result above 127 wraps negative.
			current.getStats().setAttackBonus((byte)(ItemDatabase.getItemTable().getPower(itemId) + gain));
			break;
		case 10://加防禦力
			current.useItem(index);
			gain = (short) current.getStats().getDefenseBonus();
			current.getStats().setDefenseBonus((byte)(ItemDatabase.getItemTable().getPower(itemId) + gain));
			break;
		case 11://加速度值
			current.useItem(index);
			gain = (short) current.getStats().getSpeedBonus();
			current.getStats().setSpeedBonus((byte)(ItemDatabase.getItemTable().getPower(itemId) + gain));
			break;
		case 12://加命中
			current.useItem(index);
			gain = (short) current.getStats().getHitBonus();
			current.getStats().setHitBonus((byte)(ItemDatabase.getItemTable().getPower(itemId) + gain));
			break;
		case 13://加闪避
			current.useItem(index);
			gain = (short) current.getStats().getEvadeBonus();
			current.getStats().setEvadeBonus((byte)(ItemDatabase.getItemTable().getPower(itemId) + gain));
			break;
		case 14://加必杀
			current.useItem(index);
			gain = (short) current.getStats().getCritBonus();
			current.getStats().setCritBonus((byte)(ItemDatabase.getItemTable().getPower(itemId) + gain));
			break;
		case 15:
			current.useItem(index);
			gain = (short) current.getStats().getMoveBonus();
			current.getStats().setMoveBonus((byte)(ItemDatabase.getItemTable().getPower(itemId) + gain));
			break;
		case 16://加攻击距离
			current.useItem(index);
			gain = (short) current.getStats().getRangeBonus();
			current.getStats().setRangeBonus((byte)(ItemDatabase.getItemTable().getPower(itemId) + gain));
			break;
		case 28:
			// The item is removed only when the selection screen reports success; otherwise it
			// stays in the slot.
			if (SelectionScreen.runSelectionWithMode(current, (byte) 3, new byte[]{
				ItemDatabase.getItemTable().getIconId(current.getItem(index).getTypeId())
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
	public void moveUnit(PlayerCharacter current, short x, short y) {
		short[] coordsA = current.getPosition();
		// The cursor is put on the mover's tile before the path is traced and key 14 runs the
		// move.
		setCursorPos(coordsA[0], coordsA[1]);
		map.tracePath(getSelectedUnit(), x, y);
		moveState = 0;
		handleKey((byte) 14);
		ItemCodes.resetCode(current.getStats().getClassId());
	}

	//移動單位到指定位置左近的空位
	public void moveUnitNear(PlayerCharacter current, short preferredX, short preferredY, boolean findEmptySpace) {
		// Placement searches a 5 by 5 block to the right and below the preferred tile, never left
		// or up; tiles with value 100 or -62 and occupied tiles are skipped. If all 25 are
		// rejected, the unit is placed on the preferred tile anyway, even if occupied.
		if (findEmptySpace && findUnitIndex(preferredX, preferredY) != -1) {
			for (int i = 0; i < 5; ++i) {
				for (int j = 0; j < 5; ++j) {
					short newX = (short)(preferredX + i);
					short newY = (short)(preferredY + j);
					if (map.tileAt(newX, newY) != 100 && map.tileAt(newX, newY) != -62 && findUnitIndex(newX, newY) == -1) {
						current.setPosition(newX, newY);
						current.setSpriteOffset((short)(TextTable.maxCount * newX), (short)(TextTable.maxCount * newY));
						// The unit list is re-sorted after every position change because its order
						// depends on position.
						units.resort();
						
						return;
					}
				}
			}
		}
		
		// Also the path taken when findEmptySpace is false or the preferred tile is free.
		current.setPosition(preferredX, preferredY);
		current.setSpriteOffset((short)(TextTable.maxCount * preferredX), (short)(TextTable.maxCount * preferredY));
		units.resort();
	}

	//交換物品
	public void attackWith(PlayerCharacter current, CharacterState[] drops) {
		try {
			//若背包空間足夠的話
			if (TradeScreen.hasRoom(current, drops)) {
				switchLevel(new TradeScreen(current, drops));
				GameMain.resourceCache.attach(this);
				setTouchListener(GameMain.resourceCache);
				//將物品丟到背包
				for (int i = 0; i < drops.length; i++) {
					if (drops[i] != null) {
						LevelManager.getInstance().getBag().addItem(drops[i]);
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
		// The pairs vector alternates x and y strings, so entry i / 2 of the record matches each
		// pair; an odd-length vector fails on the last read.
		for (int i = 0, count = units.size(); i < count; i += 2) {
			PlayerCharacter unit = createUnitFromData(record, i / 2);
			short relX = Short.parseShort((String)units.elementAt(i));
			short relY = Short.parseShort((String)units.elementAt(i + 1));
			unit.setStatusCode(record.getKind()); //狀態碼
			// Only kind 4 units get their text position from the record's range.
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
		LevelManager.getInstance().setMode(mode);
		
		phase = 2;
		turnNumber = turn;
				
		// Units are removed from the end so the indexes still to be visited stay valid.
		for (int i = units.size() - 1; i >= 0; --i) {
			units.removeAt(i);
		}
		
		if (TextTable.defaultFlag) {
			for (int i = 0; i < customUnits.size(); ++i) {
				UnitSpec spec = (UnitSpec)customUnits.elementAt(i);
				byte texts = spec.typeId;
				boolean s = spec.fromParty;
				// Party units already carry a class code; others have their type code looked up in
				// the unit table.
				byte index = s ? spec.record.range : ItemDatabase.getUnitTable().getUnitClass(texts);	//將類型碼轉換成分類碼 
				boolean is = ItemDatabase.getUnitTable().isPlayerUnit(texts);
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
		
		byte stage = LevelManager.getInstance().getMode();
		
		// Stage resources, terrain and triggers load only when the mode is not already the loaded
		// stage.
		if (! StageManager.getInstance().isStage(stage)) {
			if (TextTable.defaultFlag) {
				try {
					ResourceManager.getInstance().setPreloadIndices(ItemCodes.preloadIndices);
					ResourceManager.getInstance().loadPreloaded(loading);
					// The second preload set is picked by mode, and modes start at 1.
					ResourceManager.getInstance().setPreloadIndices(ItemCodes.frameIndices[LevelManager.getInstance().getMode() - 1]);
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
			// Trigger groups 0 through turnNumber + 1 are spawned, so a level resumed at turn 3
			// replays groups 0 to 4 before the preset slots are removed.
			for(short i = 0; i < turnNumber + 2; i++){	//	要載入turnNum+2次
				spawnTriggerUnits(i);
			}
			StageManager.getInstance().getMap().removeSlotsByCode(removePreset);
			System.gc();
		}
				
		// The index advances only when a kept unit is matched or removal shifts the next unit into
		// slot i; a player unit at slot i advances neither, so the loop never ends while one sits
		// there. Non-player units are kept only if some spec in customUnits has the same map id,
		// and each kept unit gets the shared AI and that spec applied.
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
		// Both indexes start at the count of side-1 units.
		lastIndex = selectedUnitIndex = getUnitCount(1);
		
	}

//-----------------------------------------------------------------------------------------------

	public void beginSelection(short x, short y, byte mode) {
		// The three saved positions all begin at the cursor tile as it stands after key 53.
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
	public boolean onScroll(int touchX, int touchY, float dx, float dy) {
		if (!panning) {
			scrolled = true;
		}
		// The -1,-1 pair marks a gesture with no tracked point, so the first scroll event takes
		// the touch coordinates as its base.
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
			if (commandWheel.isShown() && !commandWheel.isScrolling()) {
				boolean idle;
				if (hasPendingMove()) {
					idle = false;
				} else {
					idle = true;
				}
				//橫向拖動時切換單位
				if (commandWheel.getOrientation() == CharacterSlot.HORIZONTAL) {
					// A horizontal drag on the visible wheel cycles units: dx < 0 steps one way,
					// dx > 0 the other. The index source depends on state: 27 uses the cursor, 28
					// and 57 the attack index, others the selected unit.
					if (dx < 0.0F) {
						if (state == 27) {
							int next = findNextSelectable(false, true);
							commandWheel.switchUnit(units, cursorIndex, next, idle, false);
						} else if (state == 28) {
							int next = findNextUnit(getCurrentUnit(), false, true);
							commandWheel.switchUnit(units, attackIndex, next, idle, false);
						} else if (state == 57) {
							int next = findNextTarget(true);
							commandWheel.switchUnit(units, attackIndex, next, idle, false);
						} else {
							int next = getCurrentUnit().getStats().isPlayer() ? selectPrevUnit(true, true) : selectPrevUnit(false, true);
							commandWheel.switchUnit(units, selectedUnitIndex, next, idle, false);
						}
					} else if (dx > 0.0F) {
						if (state == 27) {
							int next = findNextSelectable(false, false);
							commandWheel.switchUnit(units, cursorIndex, next, idle, true);
						} else if (state == 28) {
							int next = findNextUnit(getCurrentUnit(), false, false);
							commandWheel.switchUnit(units, attackIndex, next, idle, true);
						} else if (state == 57) {
							int next = findNextTarget(false);
							commandWheel.switchUnit(units, attackIndex, next, idle, true);
						} else {
							int next = getCurrentUnit().getStats().isPlayer() ? selectPrevUnit(true, false) : selectPrevUnit(false, false);
							commandWheel.switchUnit(units, selectedUnitIndex, next, idle, true);
						}
					}
				}
				commandWheel.drag((int) -dx);
				break;
			}
			// When a unit is being dragged, the pointer is turned into a tile column and row; a
			// single step is sent to moveCursor before the cursor is set on the final tile.
			if (panning) {
				//拖動游標
				pressX = (int) (pressX - dx);
				pressY = (int) (pressY - dy);
				int col = (camera.getOffset().getX() + pressX - ScreenLayout.originX) / TextTable.maxCount;
				int row = (camera.getOffset().getY() + pressY - ScreenLayout.originY) / TextTable.maxCount;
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
				// The camera is kept within the map: with 20 tiles of 32 pixels and a 480-wide
				// view, x stays between 0 and 160.
				int maxX = map.getWidth() * TextTable.maxCount - camera.getViewWidth();
				int maxY = map.getHeight() * TextTable.maxCount - camera.getViewHeight();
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
			// While a move is pending, the two buttons shift right by 260 pixels.
			if (hasPendingMove()) {
				itemPrompt.x = ScreenLayout.originX + 280;
				helpButton.x = ScreenLayout.originX + 370;
				break;
			}
			itemPrompt.x = ScreenLayout.originX + 20;
			helpButton.x = ScreenLayout.originX + 110;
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
				infoPanel.handleDrag(this.touchX, this.touchY);
				statusPanel.handleDrag(this.touchX, this.touchY);
				enemyPanel.handleDrag(this.touchX, this.touchY);
				attackMenu2.handleDrag(this.touchX, this.touchY);
				commandButton4.handleDrag(this.touchX, this.touchY);
				actionPanel.handleDrag(this.touchX, this.touchY);
				break;
			}
		case 17:
		case 20:
			{
				listMenu.scroll(dy);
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
	
	public boolean hasAdjacentTarget(PlayerCharacter current, boolean canMove) {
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
			
			// Only an adjacent unit on the same side counts; with canMove false, a neighbour whose
			// name is shown does not count.
			if (index != -1 && ((current.getStats().isPlayer() && units.get(index).getStats().isPlayer()) || (! current.getStats().isPlayer() && ! units.get(index).getStats().isPlayer()))) {
				return canMove ? true : ! units.get(index).isShowName();
			}
		}
		
		return false;
	}

	//選擇下一位未滿血的隊友
	public boolean selectNextUnit(PlayerCharacter current, boolean reset, boolean threatned) {
		int count = units.size();
		
		// An index left over from a larger unit list is reset to -1 so the wraparound scan below
		// never reads past the end.
		if (attackIndex >= count) attackIndex = -1;
		
		// With reset, the scan starts one before the nearest friendly unit so the first increment
		// lands on it; without reset it resumes from the last chosen index.
		int index = reset ? (attackIndex = findNearestUnit(current, true)) - 1 : attackIndex;
		
		for (int i = 0; i < count; ++i) {				
			if (threatned) {
				// threatned picks the scan direction: forward wraps count to 0, backward wraps -1
				// to count - 1, and at most count units are visited.
				if (++index == count) index = 0;
			} else {
				if (-- index == -1) index = count - 1;				
			}	
			
			PlayerCharacter unit = units.get(index);
			if (unit.getStats().isPlayer() && unit.getStats().getHp() != unit.getStats().getMaxHp()) {
				short[] target = units.get(index).getPosition();
				
				if (current.hasUsableItem(target[0], target[1], true)) {
					// Selection state changes only when the target tile or index differs, so
					// repeating the same choice keeps lastIndex pointing at the earlier unit.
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

	public boolean findUnitAt(short id) {		
		for (int i = 0; i < units.size(); ++i) {
			PlayerCharacter unit = units.get(i);
			
			if (! unit.getStats().isPlayer()) {
				TriggerEvent event = unit.findEffectById((int)id);
				
				if (event != null) {
					selectedUnit = unit;
					selectedTrigger = event;
					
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
		
		PlayerCharacter current = getSelectedUnit();
		boolean checkPlayer = current.getStats().isPlayer();
		
		if (cursorIndex >= count) cursorIndex = -1;
		
		// The nearest unit of the opposing side is the starting point; checkPlayer flips which
		// side counts as a target.
		int index = reset ? (cursorIndex = findNearestUnit(current, ! checkPlayer)) - 1 : cursorIndex;
		
		for (int i = 0; i < count; ++i) {				
			if (threatned) {
				if (++index == count) index = 0;
			} else {
				if (-- index == -1) index = count - 1;				
			}	
			
			PlayerCharacter unit = units.get(index);
			
			if (! checkPlayer && unit.getStats().isPlayer() || checkPlayer && ! unit.getStats().isPlayer()) {
				short[] target = unit.getPosition();
				
				if (current.hasUsableItem(target[0], target[1], false)) {
					// As with friendly selection, an unchanged target leaves cursorIndex and
					// lastIndex as they are.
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
	
	/**
	 * Kind 27 items are not put in the list; their total count is added to the level manager's
	 * stage value. All other items come back as one entry per unit of count.
	 */
	public CharacterState[] buildAttackList(short[] types, byte[] counts) {
		int length = types.length;
		int arrowCount = 0;
		int otherCount = 0;
		
		for (int i = 0; i < length; ++i) {
			if (ItemDatabase.getItemTable().getKind(types[i]) == 27) {
				arrowCount += counts[i];
			} else {					
				otherCount += counts[i];
			}
		}
		
		CharacterState[] others = new CharacterState[otherCount];
		
		for (int i = 0, index = 0; i < length; ++i) {
			if (ItemDatabase.getItemTable().getKind(types[i]) != 27) {
				for (int j = 0; j < counts[i]; ++j) {
					others[index ++] = new CharacterState(types[i]);
				}
			}
		}
		
		// With arrow counts 3 and 2 and a stage value of 10, the stage becomes 15.
		if (arrowCount != 0) {
			int bundles = LevelManager.getInstance().getStage() + arrowCount;
			LevelManager.getInstance().setStage(bundles);			
		}
		
		return others;
	}	

}
