package com.quadalio.SwordRequiem;

import android.util.Log;
import app.gfx.Level;
import app.gfx.PointerListener;
import render.Sprite;
import render.SpritePainter;

public class BattleScreen extends Level implements PointerListener, SpritePainter {
	private SkillRule mapData;
	private Sprite camera = new Sprite();
	private CharacterList units = new CharacterList((byte) 100);
	public Terrain map;
	private short[] cursorPos = new short[2];
	private int cursorIndex;
	private int lastCursorIndex;
	private int attackIndex;
	public int lastIndex;
	private int cycleIndex;
	public int selectedUnitIndex;
	public byte gameMode;
	public byte state;
	private boolean playerTurn;
	private short turnNumber;
	HitRegion leftScrollBox = new HitRegion();
	HitRegion rightScrollBox;
	BattleState actionLog;
	boolean getCursorPos;
	public static InfoLabel instance;
	public static MenuPanel actionMenu;
	LabelButton enemyPanel;
	LabelButton attackMenu2;
	boolean pendingAttack;
	LevelFlash attackTimer = new LevelFlash(LevelFlash.DEFAULT);
	public static boolean initialized = false;
	ItemListMenu2 battleMap;
	private short[] lastCursorPos = new short[2];
	PlayerCharacter selectedUnit;
	CharacterSlot commandWheel = new CharacterSlot(160, 70);
	public UnitInfo unitInfo;

	@Override
	public void onLongPress(int paramInt1, int paramInt2) {
		System.out.println("onSingleTapConfirmed");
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

	protected void setSelectedIndex(int paramInt) {
		this.attackIndex = paramInt;
	}

	public void focusUnit(PlayerCharacter paramBaseSprite) {
		short[] arrayOfInt = paramBaseSprite.getPosition();
		beginSelection(arrayOfInt[0], arrayOfInt[1], (byte) 2);
	}

	protected void setPrevIndex(int paramInt) {
		this.cursorIndex = paramInt;
	}

	public void setMoveIndex(int paramInt) {
		this.lastCursorIndex = paramInt;
	}

	/**
	 * Both the current and last cursor positions are set to the same cell.
	 */
	public void setCursorPos(short paramShort1, short paramShort2) {
		this.cursorPos[0] = paramShort1;
		this.cursorPos[1] = paramShort2;
		this.lastCursorPos[0] = paramShort1;
		this.lastCursorPos[1] = paramShort2;
	}

	public boolean selectNextMoveTarget(boolean paramBoolean) {
		int i = this.cycleIndex;
		short[] cursor = this.getSelectedUnit().getPosition();
		for (int j = 0; j < 4; j++) {
			short x = 0;
			short y = 0;
			// The direction index wraps within 0..3: forward goes 3 to 0, backward goes 0 to 3.
			// The scan starts one step past cycleIndex, so the current direction is the last one
			// tried. Each of the four neighbours is checked at most once.
			i = paramBoolean ? ((i + 1) == 4 ? 0 : (i + 1)) : ((i - 1) == -1 ? 3 : (i - 1));
			// 0 is x+1, 1 is x-1, 2 is y+1 and 3 is y-1, all relative to the selected unit's cell.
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
				PlayerCharacter localBaseSprite = this.units.get(k);
				// A neighbour is accepted only when isMelee() is true and isShowName() is false.
				if ((localBaseSprite.getStats().isMelee())
						&& (!localBaseSprite.isShowName())) {
					// cycleIndex is stored so the next call continues from this direction.
					// lastIndex must take attackIndex before attackIndex is overwritten.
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

	/**
	 * This uses the same neighbour scan as selectNextMoveTarget, but cycleIndex and attackIndex
	 * are left unchanged. It returns the list index of the first match, or -1.
	 */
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
				PlayerCharacter localBaseSprite = this.units.get(k);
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

	public void addUnit(PlayerCharacter paramBaseSprite) {
		this.units.add(paramBaseSprite);
	}

	/**
	 * Despite its name, this returns the list index of the first unit with the given id, or -1.
	 */
	public int getUnitCount(int paramInt) {
		for (int i = 0; i < this.units.size(); i++) {
			PlayerCharacter localBaseSprite = this.units.get(i);
			if (localBaseSprite.getStats().getId() == paramInt) {
				return i;
			}
		}
		return -1;
	}

	public PlayerCharacter getUnitById(int paramInt) {
		int i = getUnitCount(paramInt);
		if (i == -1) {
			return null;
		}
		return this.units.get(i);
	}

	/**
	 * turnNumber is a short and is incremented before being passed to the timer. The timer is
	 * reset after it takes the new level.
	 */
	void endTurn() {
		this.playerTurn = true;
		this.turnNumber = (short) (this.turnNumber + 1);
		this.attackTimer.setLevel(this.turnNumber);
		this.attackTimer.reset();
		handleKey((byte) 46);
	}

	public void showMoveRange(PlayerCharacter paramBaseSprite) {
		this.map.markMoveRange(paramBaseSprite, this.units,
				ItemDatabase.getClassTable().getMoveRange(paramBaseSprite.getStats().getClassId()));
	}

	// Scrolls the camera so that the given cell, with a margin of two cells, is on screen.
	public void scrollToCell(short col, short row) {
		// The view is 480 by 320 pixels. For example, with a tile size of 32, col 20 gives px 640.
		// If the view x is 0, then 0+480 <= 640, so col becomes 22 when the map is wider than 22.
		// The view x is then set to 22*32-480+32 = 256, which shows pixels 256 to 736 with cell 22
		// at the right edge.
		int px = Tile.size * col;
		int py = Tile.size * row;
		if (this.camera.getView().getX() > px) {
			// The two-cell margin is applied only while the result stays above 0. Otherwise the
			// target cell itself is used.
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
		// The camera moves only when the adjusted cell is not already in view.
		if (!isInView(Tile.size * col, Tile.size * row, Tile.size, Tile.size)) {
			if (this.camera.getView().getX() > px) {
				// px is negative only for a negative col. The view is clamped to 0 in that case.
				short left = px < 0 ? (short) 0 : col;
				this.camera.getView().setX((short) (left * Tile.size));
			} else if (this.camera.getView().getX() + 480 <= px) {
				this.camera.getView().setX((short) (col * Tile.size - 480 + Tile.size));
			}
			if (this.camera.getView().getY() > py) {
				short top = py < 0 ? (short) 0 : row;
				this.camera.getView().setY((short) (top * Tile.size));
			} else if (this.camera.getView().getY() + 320 <= py) {
				this.camera.getView().setY((short) (Tile.size * row - 320 + Tile.size));
			}
		}
	}

	public void showAttackRange(PlayerCharacter paramBaseSprite) {
		CharacterState[] itemsStr = paramBaseSprite.getItems();
		byte j = paramBaseSprite.getItemCount();
		// These start at 127 (the byte maximum) and 0. If no item qualifies, markFrom receives max
		// 0 and min 127.
		byte minRange = 127;
		byte maxRange = 0;
		for (int i = 0; i < j; i++) {
			short attackItemId = itemsStr[i].getItemId();
			// An item counts as an attack item only if its count is below its max count, its type
			// is not 6, it is usable, the unit's class allows it, and the unit can equip it.
			boolean flag = (itemsStr[i].getCount() < ItemDatabase
					.getItemTable().getMaxCount(attackItemId))
					&& (ItemDatabase.getItemTable().getType(attackItemId) != 6)
					&& (ItemDatabase.getItemTable().isUsable(attackItemId))
					&& (ItemDatabase.getClassTable().isAllowed(paramBaseSprite
							.getStats().getClassId(), attackItemId))
					&& (ItemDatabase.getItemTable().canEquip(paramBaseSprite,
							attackItemId));
			if (flag) {
				byte b1 = ItemDatabase.getItemTable().getMinRange(
						itemsStr[i].getItemId());
				byte b2 = ItemDatabase.getItemTable().getMaxRange(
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

	public void showHealRange(PlayerCharacter paramBaseSprite) {
		CharacterState[] itemsStr = paramBaseSprite.getItems();
		byte j = paramBaseSprite.getItemCount();
		byte minRange = 127;
		byte maxRange = 0;
		for (int i = 0; i < j; i++) {
			short itemId = itemsStr[i].getItemId();
			// Same filter as showAttackRange, except that only items of type 6 count here.
			boolean flag = (itemsStr[i].getCount() < ItemDatabase
					.getItemTable().getMaxCount(itemId))
					&& (ItemDatabase.getItemTable().getType(itemId) == 6)
					&& (ItemDatabase.getItemTable().isUsable(itemId))
					&& (ItemDatabase.getClassTable().isAllowed(paramBaseSprite
							.getStats().getClassId(), itemId))
					&& (ItemDatabase.getItemTable().canEquip(paramBaseSprite,
							itemId));
			if (flag) {
				byte b1 = ItemDatabase.getItemTable().getMinRange(
						itemsStr[i].getItemId());
				byte b2 = ItemDatabase.getItemTable().getMaxRange(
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

	public void markAttackTargets(PlayerCharacter paramBaseSprite) {
		CharacterState[] itemsStr = paramBaseSprite.getItems();
		this.battleMap.setItems(itemsStr, 8, false);
	}

	boolean handleTouch(int x, int y) {
		// A finished, unlocked wheel in the moving state is flipped, and no other touch handling
		// runs for this tap.
		if ((getCursorUnit() != null) && (!this.commandWheel.isLocked()) && (this.commandWheel.isFinished()) && (this.commandWheel.getState() == CharacterSlot.STATE_MOVING)) {
			this.commandWheel.flip();
		} else {
			this.commandWheel.update();
			this.commandWheel.reset();
			// This flag goes to commandWheel.setup and is false while a move is pending.
			boolean i = true;
			if (hasPendingMove()) {
				i = false;
			}
			// The left box steps backwards through candidates. How the next index is chosen
			// depends on state (27, 28, 57 or any other).
			if ((getCursorUnit() != null) && (this.leftScrollBox.contains(x, y)) && (!this.commandWheel.isLocked())) {
				this.commandWheel.dispose();
				int j;
				if (this.state == 27) {
					j = findNextSelectable(false, false);
					this.commandWheel.setup(this.units, this.cursorIndex, j, i, true);
				} else if (this.state == 28) {
					j = findNextTarget(getCursorUnit(), false, false);
					this.commandWheel.setup(this.units, this.attackIndex, j, i, true);
				}else if (this.state == 57) {
					j = findNextUnit(false);
					this.commandWheel.setup(this.units, this.attackIndex, j, i, true);
				}else {
					if (getCursorUnit().getStats().isMelee()) {
						j = selectPrevUnit(true, false);
					} else {
						j = selectPrevUnit(false, false);
					}
					this.commandWheel.setup(this.units, this.selectedUnitIndex, j, i, true);
				}
				this.commandWheel.startMovingLeft();
				return true;
			}
			// Mirror of the left-box branch, stepping forwards and starting the wheel to the
			// right.
			if ((getCursorUnit() != null) && (this.rightScrollBox.contains(x, y)) && (!this.commandWheel.isLocked())) {
				this.commandWheel.dispose();
				int j;
				if (this.state == 27) {
					j = findNextSelectable(false, true);
					this.commandWheel.setup(this.units, this.cursorIndex, j,i, false);
				}else if (this.state == 28) {
					j = findNextTarget(getCursorUnit(), false, true);
					this.commandWheel.setup(this.units, this.attackIndex, j, i, false);
				}else if (this.state == 57) {
					j = findNextUnit(true);
					this.commandWheel.setup(this.units, this.attackIndex, j, i, false);
				} else {
					if (getCursorUnit().getStats().isMelee()) {
						j = selectPrevUnit(true, true);
					} else {
						j = selectPrevUnit(false, true);
					}
					this.commandWheel.setup(this.units, this.selectedUnitIndex, j, i, false);
				}
				this.commandWheel.startMovingRight();
				return true;
			}
			if ((this.state == 13) && (this.attackMenu2.isHighlighted())) {
				ResourceManager.getInstance().getLayout(16).play(1);
				// The menus are closed here only for kind 2. For other kinds, handling falls
				// through to the enemyPanel check.
				if (getSelectedUnit().getStats().getKind() == 2) {
					this.attackMenu2.setVisible(false);
					this.enemyPanel.setVisible(false);
					this.attackMenu2.setHighlighted(false);
					this.enemyPanel.setHighlighted(false);
					showMainMenu();
					return true;
				}
			}
			if (this.enemyPanel.isHighlighted()) {
				ResourceManager.getInstance().getLayout(16).play(1);
				this.attackMenu2.setVisible(false);
				this.enemyPanel.setVisible(false);
				this.attackMenu2.setHighlighted(false);
				this.enemyPanel.setHighlighted(false);
				// The attack is only flagged here. The tap is consumed and nothing else runs.
				this.pendingAttack = true;
				return true;
			}
			// Taps reach handleTap only while getCursorPos is set.
			if (this.getCursorPos) {
				handleTap(x, y);
			}
		}
		return false;
	}

	@Override
	public void onKeyDown(int paramInt1, int paramInt2) {
		// In states 39, 31 and 33 key presses are swallowed and never reach gameState.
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
		// The same states swallow key releases, so presses and releases stay paired.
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
		// This is a linear scan over rows whose first two entries are a cell pair. It returns true
		// on the first exact match.
		short[][] highLight = mapData.getTableC();
		int k = highLight.length;
		for(int ix=0; ix<k; ix++)
		if(highLight[ix][0] == i && highLight[ix][1] == j) {
			return true;
		}
		return false;
	}
	
	/**
	 * The mode change happens only after switchLevel succeeds. Any exception is printed and not
	 * rethrown.
	 */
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

}
