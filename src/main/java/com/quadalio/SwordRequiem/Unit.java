/*
 * Models one battle-map unit: up to eight carried items, up to four skill codes, a list of pending
 * trigger events with a record of the cleared event ids, and its tile position, pixel offset and
 * sprite. The item and weapon filters ask the GameData item and job tables about each item's type
 * id, with the unit's class read from stats.getStr(). setState copies the action state into the
 * stats rank and moves the sprite to an animation row. draw and drawDetail read that rank to pick
 * blinking, shadow, HP-bar colours and debug labels. addItem, setItem and removeItemAt keep each
 * item's exp field equal to its slot index, and findBestAttackWeapon returns that field. The later
 * methods forward to the core members under the names other callers use.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.SpriteFrames;
import java.util.Vector;
import render.Animator;
import render.FixedMath;

public class Unit{
	/**
	 * Shared by every unit; turns on logging in addItem and getAttackWeapons and the state and
	 * AI-mode text in drawDetail.
	 */
	public static boolean debug = false;
	
	/**
	 * Action state. setState keeps it equal to the stats rank, which the draw methods read, while
	 * isDead reads this field; 9 counts as dead.
	 */
	private byte state;
	/**
	 * Recomputed only by setPosition. For example, tile (3, 2) packs to (2 << 10) + 3 = 2051.
	 */
	private int packedPos;
	private byte classType;
	/**
	 * Four slots filled from the front by addSkillCode, where 0 marks an empty slot.
	 */
	private byte[] skillCodes;
	private ItemHandler skills;
	/**
	 * Written only by setItem, as the number of non-null slots it counted before placing the item.
	 */
	int weaponCount;
	/**
	 * Eight fixed slots, filled from 0 up to itemCount - 1 by addItem and kept packed by
	 * removeItemAt.
	 */
	private CharacterState[] items;
	private byte itemCount;
	private byte width, height, range;
	private boolean mirror, disabled;
	/**
	 * Both start at -1 in the constructor.
	 */
	private short mapId, targetId;
	private byte statusCode;
	private boolean fadeOut;
	private boolean showName;
	private boolean showHp;
	/**
	 * -1 means nothing is selected; any other value indexes items directly.
	 */
	private byte selectedIndex;
	private boolean ready;
	private boolean selected;
	
	/**
	 * Recomputed on every draw call; a false value skips the sprite for that frame, which makes
	 * the unit blink.
	 */
	private boolean blinkOn;
	
	public CharacterState[] getItems() {
		return items;
	}
	
	/**
	 * Goes through removeItem, which clears the slot without shifting or renumbering the others.
	 */
	public void removeLastItem() {
		if (itemCount != 0){
			removeItem(itemCount - 1);
		}
	}

	/**
	 * Clears all eight slots, not just the first itemCount. selectedIndex is left as it is, so
	 * getSelectedItem then returns the empty slot.
	 */
	public void clearItems(){
		int count = items.length;
		for (int i = 0; i < count; i++){
			items[i] = null;
		}
		itemCount = 0;
	}
	
	public byte getItemCount(){
		return itemCount;
	}
	
	public CharacterState getSelectedItem(){
		// Can still return null for a set index if that slot was emptied after the selection was
		// made.
		return selectedIndex == -1? null: items[selectedIndex];
	}
	
	public void clearSelection(){
		selectedIndex = -1;
	}
	
	public ItemHandler getSkills(){
		return skills;
	}

	private Animator sprite;
	
	public void clearSprite(){
		sprite = null;
	}
	
	private short[] spriteOffset;
	/**
	 * effects holds TriggerEvent objects; events holds the ids of cleared events as decimal
	 * strings. Both stay null until setEffects, and events can also be set by setEvents.
	 */
	private Vector effects;
	private Vector events;
	private CharacterStats stats;
	private short[] position, textPos;
	private short[] lastPos;
	
	/**
	 * stats, sprite, effects and textPos stay null here, so setStats must run before any method
	 * that reads stats.
	 */
	public Unit(){
		items = new CharacterState[8];
		selectedIndex = -1;
		skillCodes = new byte[4];
		blinkOn = true;
		spriteOffset = new short[2];
		lastPos = new short[2];
		position = new short[2];
		mapId = targetId = -1;
	}

	/**
	 * Writes the stats fields to standard output; stats must be set.
	 */
	public void printStatus() {
		System.out.println("=============================================");
		System.out.println("[名字]" + stats.getName());
		System.out.println("[角色職業]" + stats.getStr());
		System.out.println("[成長類型]" + stats.getWeight());
		System.out.println("[目前HP]" + stats.getMaxHp());
		System.out.println("[最大HP]" + stats.getExp());
		System.out.println("[LV]" + stats.getVit());
		System.out.println("[行AP]" + stats.getFatigue());
		System.out.println("[力STR]" + stats.getAttack());
		System.out.println("[防DEF]" + stats.getLuck());
		System.out.println("[魔WIS]" + stats.getMagic());
		System.out.println("[抗RES]" + stats.getAccuracy());
		System.out.println("[速AGI]" + stats.getSpeed());
		System.out.println("[技DEX]" + stats.getDefense());
		System.out.println("[運LUK]" + stats.getEvasion());
		System.out.println("=============================================");
	}

	@Override
	public Unit clone() {
		// Starts from the game character table's record for this unit's kind, then copies this
		// unit's data onto it.
		Unit unit = GameData.getGameCharTable().findRecord(this.getStats().getKind());

		for (int i = 0; i < this.getItemCount(); i++) {
			// Each item is copied as a new state with the same type and level; addItem gives it
			// its slot index in exp.
			CharacterState s = new CharacterState(this.getItem(i).getTypeId());
			s.setLevel(this.getItem(i).getLevel());
			unit.addItem(s);
		}

		for (int i = 0; i < this.getSkillCodes().length; i++) {
			unit.addSkillCode(this.getSkillCodes()[i]);
		}
		// Covers a table record that has no stats object yet, so the setters below have a target.
		if (unit.getStats() == null) {
			unit.setStats(new CharacterStats());
		}
		unit.getStats().setLuk(this.getStats().getLuk());
		unit.getStats().setVit(this.getStats().getVit());
		unit.getStats().setName(this.getStats().getName());
		// setEntry rebuilds the skill slots from the new stats' skill bytes and the job table for
		// this class, then stores the class.
		unit.setEntry(this.getStats().getStr());
		unit.getStats().setAttack(this.getStats().getAttack());
		unit.getStats().setMagic(this.getStats().getMagic());
		unit.getStats().setSpeed(this.getStats().getSpeed());
		unit.getStats().setLuck(this.getStats().getLuck());
		unit.getStats().setDefense(this.getStats().getDefense());
		unit.getStats().setAccuracy(this.getStats().getAccuracy());
		unit.getStats().setEvasion(this.getStats().getEvasion());
		unit.getStats().setFatigue(this.getStats().getFatigue());
		unit.getStats().setVisible(this.getStats().getVisible());
		unit.getStats().setMaxHp(this.getStats().getMaxHp());
		unit.getStats().setExp(this.getStats().getExp());
		unit.getStats().setWis(this.getStats().getWis());
		unit.getStats().setDead(this.getStats().getDead());
		unit.getStats().setWeight(this.getStats().getWeight());
		unit.getStats().setTiles(this.getStats().getTiles(),this.getStats().getTileFlags());
		
		// A sprite is loaded from the resource manager's object table only when the record has
		// none, passing the dead field from the copied stats.
		if (unit.getSprite() == null){
			ResourceManager.getInstance().applyObjectTable(unit,
					unit.getStats().getDead());
		}

		// The new unit's state is set from this unit's stats rank; setState does nothing if the
		// value is unchanged.
		unit.setState(this.getStats().getRank());
		unit.setReady(false);
		unit.setShowName(this.isShowName());
		unit.setSkills(this.getSkills());
		unit.setStatusCode(this.getStatusCode());
		unit.setShowHp(this.isShowHp());
		unit.setPosition(getPosition()[0], getPosition()[1]);
		// The pixel offset comes from the tile times Strings.maxCount, shifted left by 480 and up
		// by ShapeRenderer.offsetY. For example, if Strings.maxCount were 32, tile x 20 would give
		// 20 * 32 - 480 = 160.
		unit.setSpriteOffset((short)(unit.getPosition()[0]*Strings.maxCount - 480), (short) (-ShapeRenderer.offsetY+unit.getPosition()[1]*Strings.maxCount));
		unit.setSize(Strings.maxCount, Strings.maxCount);
		return unit;
	}

	public int findBestAttackWeapon(BattleScreen battleScreen,
			boolean attackerIsThis, Unit target) {
		// Candidate weapons are the ones getAttackWeapons accepts for an attack from this unit's
		// tile to the target's tile.
		short[] targetPos = target.getPosition();
		CharacterState[] weapons = getAttackWeapons(targetPos[0],
				targetPos[1]);
		int maxResult = 0;
		int temp = 0;
		int tempWeaponId = -1;
		for (int j = 0; j < weapons.length; j++) {
			short weapon = weapons[j].getTypeId();

			// Each weapon's exp field is its slot index, so it is passed as the slot both to the
			// equip check and to the selection.
			if (GameData.getItemTable().canEquip(this,weapons[j].getExp()))
			{
				// Leaves selectedIndex on the last equippable weapon tested, not on the best one,
				// so the returned slot has to be equipped separately.
				this.setSelectedIndex(weapons[j].getExp());
				System.out.println("[EquipItem]"
						+ GameData.getItemTable().getName(
								this.getSelectedItem().getTypeId()));

				// The action log always resolves attacker first and then defender, so the order of
				// the two units follows attackerIsThis.
				if (attackerIsThis == true) {
					battleScreen.actionLog.resolveAttack(this, battleScreen.map.getTile(
							this.position[0], this.position[1]), target,
							battleScreen.map.getTile(targetPos[0],
									targetPos[1]));
				} else {
					battleScreen.actionLog.resolveAttack(target, battleScreen.map.getTile(
							targetPos[0], targetPos[1]), this,
							battleScreen.map.getTile(this.position[0],
									this.position[1]));
				}
				battleScreen.actionLog.clear();
				battleScreen.actionLog.next();

				// Category 5 is scored as attack times hit, and categories 1 to 4 as attack times
				// defence, read from this unit's side of the log.
				byte tempDeft = GameData.getItemTable().getCategory(weapon);
				// score multiplier by weapon kind
				int tempUniqueCount = 1;
				if (GameData.getItemTable().matchesElement(weapon,
						(byte) 1)) {
					tempUniqueCount = 2;
				} else if (GameData.getItemTable().matchesElement(weapon,
						(byte) 2)) {
					tempUniqueCount = 4;
				}

				// Example: attack 10, hit 80 and element 1 give 10 * 80 * 2 = 1600.
				if (tempDeft == 5) {
					if (attackerIsThis == true) {
						temp = battleScreen.actionLog.getAttackerAtk() * battleScreen.actionLog.getAttackerHit()
								* tempUniqueCount;
					} else {
						temp = battleScreen.actionLog.getDefenderAtk() * battleScreen.actionLog.getDefenderHit()
								* tempUniqueCount;
					}
				} else if (tempDeft == 1 || tempDeft == 2
						|| tempDeft == 3 || tempDeft == 4) {
					if (attackerIsThis == true) {
						temp = battleScreen.actionLog.getAttackerAtk() * battleScreen.actionLog.getAttackerDef()
								* tempUniqueCount;
					} else {
						temp = battleScreen.actionLog.getDefenderAtk() * battleScreen.actionLog.getDefenderDef()
								* tempUniqueCount;
					}
				}
				// Because of <=, a later weapon wins a tie, and a score of 0 still beats the
				// starting maximum of 0, so any equippable weapon can be returned.
				if (maxResult <= temp) {
					maxResult = temp;
					tempWeaponId = weapons[j].getExp();
				}
			}
		}
		// Returns the winning slot index, or -1 when no weapon was equippable or none were in
		// range.
		if (tempWeaponId != -1) {
			return tempWeaponId;
		} else {
			return -1;
		}
	}

	/**
	 * Returns the first effect, in list order, that matches. Only states 5 and 2 can match; any
	 * other state scans the list and returns null. The mapId parameter is used here, not the field
	 * of the same name.
	 */
	public TriggerEvent findEffectByState(byte state, byte mapId) {
		if (effects == null) {
			return null;
		} else {
			int count = effects.size();
			TriggerEvent e = null;
			System.out.println("EFFECT:" + count);
			for (int i = 0; i < count; i++) {
				e = (TriggerEvent) effects.elementAt(i);
				System.out.println("EFFECT STATE:" + e.getState());
				switch (state) {
				case 5: {
					// State 5 also needs the event to trigger on the given map id.
					if (e.getState() == state
							&& e.triggersOn((short) mapId)) {
						return e;
					}
					break;
				}
				case 2: {
					if (e.getState() == state) {
						return e;
					}
					break;
				}
				}
			}
			return null;
		}
	}

	/**
	 * Returns the first effect whose isReadyAt accepts the code, or null when there is none or
	 * effects was never set.
	 */
	public TriggerEvent findEffectById(int code) {
		if (effects == null) {
			return null;
		} else {
			int count = effects.size();
			for (int i = 0; i < count; i++) {
				TriggerEvent e = (TriggerEvent) effects.elementAt(i);
				if (e.isReadyAt(code)) {
					return e;
				}
			}
			return null;
		}
	}

	/**
	 * Same scan as findEffectById, but tested with isDoneBy.
	 */
	public TriggerEvent findEffectByCode(int code) {
		if (effects == null) {
			return null;
		} else {
			int count = effects.size();
			for (int i = 0; i < count; i++) {
				TriggerEvent e = (TriggerEvent) effects.elementAt(i);
				if (e.isDoneBy(code)) {
					return e;
				}
			}
			return null;
		}
	}

	public short getMapId() {
		return mapId;
	}

	public void setStatusCode(byte code) {
		statusCode = code;
	}

	/**
	 * Simple map drawing. Rank 9 hides both shadow and sprite. Rank 8 hides the sprite when
	 * animFrame is a multiple of 3, so frames 1 and 2 show and frame 3 hides. Every other rank
	 * resets animFrame to 0 and shows the sprite.
	 */
	public void draw(CanvasPainter g, int x, int y) {
		if (sprite != null) {
			switch(stats.getRank()){
			case 9:{
				animFrame = -1;
				blinkOn = false;
			}break;
			case 8:{
				animFrame++;
				blinkOn = (animFrame % 3) != 0;
			}break;
			default:{
				animFrame = 0;
				blinkOn = true;	
			}break;
			}
			// A 32 x 8 ellipse centred under (x, y) acts as the shadow. It is skipped only when
			// rank 9 has set animFrame to -1.
			if(animFrame!= -1){
				g.setColor(0);
				g.fillArc(x-16, y-4, 32, 8,0, 360);
			}
			if (blinkOn){
				sprite.draw(g, x, y);
			}
		}
	}

	/**
	 * Shared by draw and drawDetail; each call either advances it or resets it.
	 */
	private byte animFrame = 0;

	public void drawDetail(CanvasPainter g, int x, int y, boolean isNight) {
		byte state = stats.getRank();

		if (sprite != null) {
			Level.clipToScreen(g);
			g.setColor(0x333333);
			// The shadow is an ellipse as wide as the unit and a quarter of its height, centred
			// half a height plus 10 below the offset.
			g.fillArc(x + spriteOffset[0], y + spriteOffset[1]
					+ (this.height >> 1) + 10, this.width, this.height >> 2, 0,
					360);

			// Ranks 8 and 9 both blink here, unlike draw, which hides rank 9 completely.
			switch(state){
			case 8:
			case 9:	
			{
				animFrame++;
				blinkOn = (animFrame % 3) != 0;
			}break;
			
			default:
				animFrame = 0;
				blinkOn = true;	
			}

			if (blinkOn) {
				// Ranks 7, 8 and 9 draw a frame from animation 37, chosen by class, dead flag and
				// side, plus frame 56 of animation 41 above it, in place of the live sprite.
				if (state == 8 || state == 9
						|| state == 7) {
					SpriteFrames tes = ResourceManager.getInstance()
							.getAnimationSilent(37);
					int index3 = ResourceManager.getInstance()
							.getSpriteIndex(stats.getStr(), stats.getDead(),
									stats.getVisible());
					tes.drawFrame(g, index3, spriteOffset[0] + x
							+ (this.width >> 1), spriteOffset[1] + y
							+ (this.height >> 1) + 10 + 8);
					tes = ResourceManager.getInstance().getAnimationSilent(
							41);
					tes.drawFrame(g, 56, spriteOffset[0] + x + (this.width >> 1),
							spriteOffset[1] + y + (this.height >> 1) - 10);
				} else {
					sprite.draw(g, spriteOffset[0] + x + (this.width >> 1),
							spriteOffset[1] + y + (this.height >> 1) + 10 + 4);
				}
			}
			// When the flag is set, an HP bar is drawn above the unit.
			if (isNight) {
				Level.clipToScreen(g);
				short maxHp = this.getStats().getMaxHp();
				short hp = this.getStats().getExp();
				if (maxHp != 0) {
					// The bar length is getMaxHp() * Strings.maxCount / getExp(), with operands
					// shifted by 12 bits for FixedMath. For example, 30 and 60 with
					// Strings.maxCount 32 give 16 pixels.
					int lenth = FixedMath.toInt(FixedMath.multiply(maxHp << 12,
							FixedMath.divide(Strings.maxCount << 12, hp << 12)));
					int startAtX = spriteOffset[0] + x;
					int startAtY = spriteOffset[1] + y
							- (Strings.maxCount >> 1);
					g.setColor(0x500000);
					// A backdrop one pixel wider than Strings.maxCount and 5 pixels tall sits
					// behind a 3-pixel bar made of one line in the first colour and two in the
					// second.
					g.fillRect(startAtX - 1, startAtY - 5,
							Strings.maxCount + 1, 5);
					int firstLine = 0;
					int secondLine = 0;

					// Palettes: one for ranks 7 to 9, one for guests on the player side (showName
					// set), one for the rest of that side, and one for the other side.
					if (state == 8
							|| state == 9
							|| state == 7) {
						firstLine = 0x7F7F7F;
						secondLine = 0xA0A0A0;
					} else if (stats.getVisible()) {
						if (this.isShowName()) {
							firstLine = 0xfaa634;
							secondLine = 0xfcca4d;
						} else {
							firstLine = 0x507282;
							secondLine = 0x8ac5c6;
						}
					} else {
						firstLine = 0xd93d9d;
						secondLine = 0xff66cc;
					}

					g.setColor(firstLine);
					g.drawLine(startAtX, startAtY - 4, startAtX + lenth - 1,
							startAtY - 4);

					g.setColor(secondLine);
					g.drawLine(startAtX, startAtY - 3, startAtX + lenth - 1,
							startAtY - 3);
					g.drawLine(startAtX, startAtY - 2, startAtX + lenth - 1,
							startAtY - 2);

				}

			}
			// In debug mode the rank label is drawn 32 pixels above the offset and the AI mode
			// label 50 pixels above. Ranks and modes not listed draw nothing.
			if (debug == true) {
				int jobOffsetY = spriteOffset[1] + y - 32;
				Level.clipToScreen(g);

				g.setColor(0xff8d13);
				switch (stats.getRank()) {
				case 1: {
					g.drawText(Strings.labelWait, spriteOffset[0] + x,
							jobOffsetY, 0);
					break;
				}
				case 2: {
					g.drawText(Strings.labelSelect, spriteOffset[0] + x,
							jobOffsetY, 0);
					break;
				}
				case 3: {
					g.drawText(Strings.labelMoveUp, spriteOffset[0] + x,
							jobOffsetY, 0);
					break;
				}
				case 4: {
					g.drawText(Strings.labelMoveDown, spriteOffset[0] + x,
							jobOffsetY, 0);
					break;
				}
				case 5: {
					g.drawText(Strings.labelMoveLeft, spriteOffset[0] + x,
							jobOffsetY, 0);
					break;
				}
				case 6: {
					g.drawText(Strings.labelMoveRight, spriteOffset[0] + x,
							jobOffsetY, 0);
					break;
				}
				case 7: {
					g.drawText(Strings.labelComplete, spriteOffset[0] + x,
							jobOffsetY, 0);
					break;
				}
				case 8: {
					g.drawText(Strings.labelDefeated, spriteOffset[0] + x,
							jobOffsetY, 0);
					break;
				}
				case 9: {
					g.drawText(Strings.labelDead, spriteOffset[0] + x,
							jobOffsetY, 0);
					break;
				}
				case 10: {
					g.drawText(Strings.labelWaitHeal, spriteOffset[0] + x,
							jobOffsetY, 0);
					break;
				}
				case 11:
				case 12: {
					g.drawText(Strings.labelReady, spriteOffset[0] + x,
							jobOffsetY, 0);
					break;
				}
				case 14: {
					g.drawText(Strings.labelTempleWait, spriteOffset[0] + x,
							jobOffsetY, 0);
					break;
				}
				}
				int mostOffsetY = spriteOffset[1] + y - 50;

				g.setColor(0xff0000);
				switch (this.statusCode) {
				case 1:
					g.drawText(Strings.commandText01, spriteOffset[0] + x,
							mostOffsetY, 0);
					break;
				case 2:
					g.drawText(Strings.commandText02, spriteOffset[0] + x,
							mostOffsetY, 0);
					break;
				case 3:
					g.drawText(Strings.commandText03, spriteOffset[0] + x,
							mostOffsetY, 0);
					break;
				case 4:
					// Mode 4 appends the textPos tile, so setTextPos must have run before this is
					// drawn.
					g.drawText(Strings.commandText04 + textPos[0] + ","
							+ textPos[1], spriteOffset[0] + x, mostOffsetY,
							0);
					break;
				case 5:
					g.drawText(Strings.commandText05, spriteOffset[0] + x,
							mostOffsetY, 0);
					break;
				}
			}
		} else {
			// With no sprite, the colour depends on side and state. States not listed draw
			// nothing.
			if (stats.getVisible()) {
				switch (state) {
				case 2:
					g.setColor(0xff00);
					g.fillRect(spriteOffset[0] + x, spriteOffset[1] + y,
							this.width, this.height);
					break;
				case 1:
					g.setColor(0xff);
					g.fillRect(spriteOffset[0] + x, spriteOffset[1] + y,
							this.width, this.height);
					break;
				case 3:
				case 4:
				case 5:
				case 6:
					g.setColor(0x55);
					g.fillRect(spriteOffset[0] + x, spriteOffset[1] + y,
							this.width, this.height);
					break;
				case 7:
					g.setColor(0x555555);
					g.fillRect(spriteOffset[0] + x, spriteOffset[1] + y,
							this.width, this.height);
					break;
				}
			} else {
				switch (getStats().getRank()) {
				case 1:
					g.setColor(0xff0000);
					g.fillRect(spriteOffset[0] + x, spriteOffset[1] + y,
							this.width, this.height);
					break;
				case 3:
					g.setColor(0x55);
					g.fillRect(spriteOffset[0] + x, spriteOffset[1] + y,
							this.width, this.height);
					break;
				case 4:
					g.setColor(0x55);
					g.fillRect(spriteOffset[0] + x, spriteOffset[1] + y,
							this.width, this.height);
					break;
				case 5:
					g.setColor(0x55);
					g.fillRect(spriteOffset[0] + x, spriteOffset[1] + y,
							this.width, this.height);
					break;
				}
			}
		}
	}

	public void setSprite(Animator sprite) {
		this.sprite = sprite;
	}

	public void setSkills(ItemHandler skills) {
		this.skills = skills;
	}

	public void setStats(CharacterStats stats) {
		this.stats = stats;
	}

	public void removeEffect(TriggerEvent event) {
		// The id is kept as a string so getEvents can parse it back. Both vectors must exist, so
		// setEffects has to run first.
		events.addElement(event.getId() + "");
		effects.removeElement(event);
	}

	/**
	 * Keeps the given vector itself as the effects list and starts an empty cleared-event record.
	 * A later setEvents replaces that record, so when restoring, call setEffects first.
	 */
	public void setEffects(Vector events) {
		this.effects = events;
		this.events = new Vector();
	}

	public void setMapId(short mapId) {
		this.mapId = mapId;
	}

	public void setSpriteOffset(short x, short y) {
		spriteOffset[0] = x;
		spriteOffset[1] = y;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	/**
	 * For each id, removes every effect with that id and records the id once per removal. i is not
	 * advanced after a removal because removeElementAt moves the next element into slot i.
	 */
	public void clearEvents(byte[] IDtoClear) {
		if (IDtoClear != null) {
			int len = IDtoClear.length;
			for (int j = 0; j < len; j++) {
				int i = 0;
				while (i < effects.size()) {
					if (((TriggerEvent) effects.elementAt(i)).getId() == IDtoClear[j]) {
						System.out.println("----" + getStats().getName()
								+ "清除已發生事件" + IDtoClear);
						events.addElement(IDtoClear[j] + "");
						effects.removeElementAt(i);
						continue;
					}
					i++;
				}
			}

		}

	}

	/**
	 * Appends at itemCount and stores the slot in exp. For example, with 3 items the new one goes
	 * to slot 3 with exp 3. Returns false once all eight slots are full.
	 */
	public boolean addItem(CharacterState item) {
		if (itemCount == items.length){			
			return false;
		}
		items[itemCount] = item;
		item.setExp((int)itemCount);
		if (debug){
			System.out.println("角色加入道具:" + (int)itemCount + "=" +  GameData.getItemTable().getName(item.getTypeId()));			
		}
		itemCount++;
		return true;
	}
	
	/**
	 * Places the item in the given slot and sets its exp to that index. It is refused only when
	 * itemCount has reached eight.
	 */
	public boolean setItem(CharacterState item, int index) {
		int tempcount=0;
		for(int i=0; i <items.length;i++){
			if (items[i]!=null){tempcount++;}
		}
		weaponCount = tempcount;
		System.out.println("tempcount = "+tempcount + "  ,  count = "+this.itemCount);
		if (this.itemCount == items.length){			
			return false;
		}
		if(index!=items.length) itemCount++;
		items[index] = item;
		item.setExp(index);
		
		return true;
	}

	/**
	 * When role is true, only category 6 items are considered; when false, only the others. Maxed
	 * items are skipped, and the rest must pass the same table checks as getAttackWeapons. Returns
	 * on the first item that qualifies.
	 */
	public boolean hasUsableItem(short targetX, short targetY, boolean role) {
		for (int i = 0; i < itemCount; i++){
			short item = items[i].getTypeId();
			
			if (items[i].isMaxLevel()
					|| !role
							&& GameData.getItemTable().getCategory(item) == 6
					|| role
							&& GameData.getItemTable().getCategory(item) != 6
							) {
				continue;
			}
			if (!GameData.getItemTable().isOneTypeItem(item)
					|| !GameData.getJobTable().isAllowed(stats.getStr(), item)
					|| !GameData.getItemTable().meetsStatRequirement(this, item)
					|| !GameData.getItemTable().hasEnoughCharges(this,	item)
					|| !GameData.getItemTable().isInRange(item, position[0], position[1], targetX, targetY)) {
				continue;
			}
			return true;
		}
		return false;
	}
	
	public void setShowHp(boolean showHp){
		this.showHp = showHp;
	}
	
	public boolean isShowHp(){
		return showHp;
	}
	
	public short getTargetId() {
		return targetId;
	}

	public void setSize(byte width, byte height) {
		this.width = width;
		this.height = height;
	}

	public void setRange(byte range) {
		this.range = range;
	}

	public void setTargetId(short id) {
		targetId = id;
	}

	public void setTextPos(short x, short y) {
		textPos = new short[2];
		textPos[0] = x;
		textPos[1] = y;
	}

	public Animator getSprite() {
		return sprite;
	}

	public CharacterState getItem(int index) {
		// Indices outside 0 to 7 give null instead of an exception.
		return index <= 7 && index >= 0 ? items[index] : null;
	}

	public void setShowName(boolean showName) {
		this.showName = showName;
	}

	/**
	 * Does nothing when the state is unchanged. Because the field starts at 0, setState(0) on a
	 * new unit also leaves the stats rank alone.
	 */
	public void setState(byte newState) {
		if (newState != this.state) {
			this.state = newState;
			this.stats.setRank(state);
			// Sprite rows by state: 3 uses row 2, 4 uses row 1, and 2, 5 and 6 use row 3; the
			// others listed use row 0. Effect index 2 is set for 6 and 12, and 0 for 1, 5, 7, 11
			// and 14.
			if (sprite != null) {
				switch (this.state) {
				case 1:
				case 14: {
					sprite.jumpTo(0, 0);
					setAnimation(false);
					break;
				}
				case 12: {
					sprite.jumpTo(0, 0);
					setAnimation(true);
					break;
				}
				case 3:

				{
					sprite.jumpTo(2, 0);
					break;
				}
				case 4: {
					sprite.jumpTo(1, 0);
					break;
				}
				case 5: {
					sprite.jumpTo(3, 0);
					setAnimation(false);
					break;
				}
				case 6: {
					sprite.jumpTo(3, 0);
					setAnimation(true);
					break;
				}
				case 8:
				case 9:{
					sprite.jumpTo(0, 0);
					break;
				}
				case 7: {
					setAnimation(false);
					sprite.jumpTo(0, 0);
					break;
				}
				case 2: {
					sprite.jumpTo(3, 0);
					break;
				}
				case 11: {
					sprite.jumpTo(0, 0);
					setAnimation(false);
					break;
				}

				}
			}
		}
	}

	/**
	 * The x coordinate must stay below 1024 for packedPos to be unique.
	 */
	public void setPosition(short xPos, short yPos) {
		this.position[0] = xPos;
		this.position[1] = yPos;
		// tile position packed as (y << 10) + x
		this.packedPos = (this.position[1] << 10) + this.position[0];
	}

	public CharacterStats getStats() {
		return stats;
	}

	public void setClassType(byte type) {
		this.classType = type;
	}

	/**
	 * Unlike removeItemAt, later items are neither shifted nor renumbered.
	 */
	public void removeItem(int index) {
		if (index < itemCount && index >= 0 && itemCount != 0) {
			items[index] = null;
			itemCount--;
		}
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * Two passes with the same test: the first counts, so the second can fill an array of exact
	 * size. The result is empty when nothing qualifies. Range is measured from the current tile to
	 * the given tile.
	 */
	public CharacterState[] getAttackWeapons(short movPosX, short movPosY) {
		int totalItems = 0;
		for (int i = 0; i < itemCount; i++) {
			short weapon = items[i].getTypeId();
			if (!getItem(i).isMaxLevel() && GameData.getItemTable().getCategory(weapon) != 6
					&& GameData.getItemTable().isOneTypeItem(weapon)
					&& GameData.getJobTable().isAllowed(stats.getStr(), weapon)
					&& GameData.getItemTable().hasEnoughCharges(this, weapon)
					&& GameData.getItemTable().meetsStatRequirement(this, weapon)
					&& GameData.getItemTable().isInRange(weapon,
							position[0], position[1], movPosX, movPosY)) {
				totalItems++;
			}
		}
		if (debug)
			System.out.println("getAttackWeapon():[總數量]" + itemCount);
		if (debug)
			System.out.println("getAttackWeapon():[篩選數量]" + totalItems);
		CharacterState[] weapons = new CharacterState[totalItems];

		if (totalItems != 0) {
			int count = 0;
			for (int i = 0; i < itemCount; i++) {
				short weapon = items[i].getTypeId();
				if (!getItem(i).isMaxLevel()
						&& GameData.getItemTable().getCategory(weapon) != 6
						&& GameData.getItemTable().isOneTypeItem(weapon)
						&& GameData.getJobTable().isAllowed(stats.getStr(),
								weapon)
						&& GameData.getItemTable().hasEnoughCharges(this, weapon)
						&& GameData.getItemTable().meetsStatRequirement(this, weapon)
						&& GameData.getItemTable().isInRange(weapon,
								position[0], position[1], movPosX, movPosY)) {

					weapons[count] = items[i];

					count++;
					if (count == totalItems)
						break;


				}
			}
		}

		return weapons;
	}

	/**
	 * Refills the four skill slots from the first four non-zero stat skill bytes, then from the
	 * job table's list for this class. addSkillCode drops duplicates and anything past four.
	 * Finally the class is stored in stats.
	 */
	public void setEntry(byte count) {
		byte[] skillId = stats.getBytes();
		skillCodes = new byte[4];
		for (int j = 0; j < 4; j++) {
			if (skillId[j] != 0) {
				addSkillCode(skillId[j]);
			}
		}
		skillId = GameData.getJobTable().getRanges2(count);

		for (int j = 0, len = skillId.length; j < len; j++) {
			if (skillId[j] != 0) {
				addSkillCode(skillId[j]);
			}
		}
		stats.setStr(count);
	}

	/**
	 * Each later item's exp is renumbered before the shift. For example, removing slot 0 from A,
	 * B, C leaves B, C in slots 0 and 1 with exp 0 and 1, and slot 2 null. selectedIndex is not
	 * adjusted.
	 */
	public void removeItemAt(int index) {
		if (index < itemCount && index >= 0 && itemCount != 0) {
			items[index] = null;

			for (int i = index + 1; i < itemCount; i++) {
				items[i].setExp(i - 1);
			}

			System.arraycopy(items, index + 1, items, index, itemCount
					- (index + 1));
			itemCount--;
			items[itemCount] = null;
		}
	}

	public void setMirror(boolean mirror) {
		this.mirror = mirror;
	}

	/**
	 * Category 6 only. An item counts while its level is below the item table's extra-B limit, and
	 * there is no stat-requirement check. It uses the same two-pass counting as getAttackWeapons.
	 */
	public CharacterState[] getMagicWeapons(short movPosX, short movPosY) {
		int totalItems = 0;
		for (int i = 0; i < itemCount; i++) {
			short weapon = items[i].getTypeId();
			if (getItem(i).getLevel() < GameData.getItemTable().getExtraB(weapon)
					&& GameData.getItemTable().getCategory(weapon) == 6
					&& GameData.getItemTable().isOneTypeItem(weapon)
					&& GameData.getJobTable().isAllowed(stats.getStr(), weapon)
					&& GameData.getItemTable().hasEnoughCharges(this, weapon)
					&& GameData.getItemTable().isInRange(weapon,
							position[0], position[1], movPosX, movPosY)) {
				totalItems++;

			}
		}

		CharacterState[] weapons = new CharacterState[totalItems];
		if (totalItems != 0) {
			int count = 0;
			for (int i = 0; i < itemCount; i++) {
				short weapon = items[i].getTypeId();
				if (getItem(i).getLevel() < GameData.getItemTable().getExtraB(weapon)
						&& GameData.getItemTable().getCategory(weapon) == 6
						&& GameData.getItemTable().isOneTypeItem(weapon)
						&& GameData.getJobTable().isAllowed(stats.getStr(),
								weapon)
						&& GameData.getItemTable().hasEnoughCharges(this, weapon)
						&& GameData.getItemTable().isInRange(weapon,
								position[0], position[1], movPosX, movPosY)) {

					weapons[count] = items[i];

					count++;
					if (count == totalItems)
						break;
				}
			}
		}

		return weapons;
	}

	public short[] getSpriteOffset() {
		return spriteOffset;
	}


	public boolean isReady() {
		return ready;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Scans from the front. A duplicate found before any empty slot returns false, and a full
	 * array returns false. Code 0 is never added, because the first empty slot already equals it.
	 */
	public boolean addSkillCode(byte code) {
		int size = skillCodes.length;
		for (int i = 0; i < size; i++) {
			if (skillCodes[i] == code) {
				return false;
			}
			if (skillCodes[i] == 0) {
				skillCodes[i] = code;
				return true;
			}
		}
		return false;
	}

	public void setSelectedIndex(int index) {
		// Stored as a byte, so -1 clears the selection.
		this.selectedIndex = (byte) index;
	}

	public byte getStatusCode() {
		return statusCode;
	}

	public void setFadeOut(boolean remove) {
		this.fadeOut = remove;
	}


	/**
	 * Checks all four slots, so hasSkillCode(0) is true whenever a slot is empty.
	 */
	public boolean hasSkillCode(byte skillCode) {
		for (int i = 0; i < 4; i++) {
			if (skillCodes[i] == skillCode) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Raises the item's level and removes it once the level reaches the extra-B limit. For
	 * example, with a limit of 3 it is removed on the third use. Returns true even when the item
	 * is removed, and false only for an empty or out-of-range slot.
	 */
	public boolean useItem(int index) {
		CharacterState item = getItem(index);
		if (item == null) {
			return false;
		} else {
			byte maxLevel = GameData.getItemTable().getExtraB(item.getTypeId());
			item.levelUp();
			if (item.getLevel() >= maxLevel) {
				removeItemAt(index);
			}
			return true;
		}
	}

	/**
	 * The sprite must be set and its effect must be a FrameSpriteWrapper: index 2 when the flag is
	 * true, otherwise 0.
	 */
	public void setAnimation(boolean mp) {
		FrameSpriteWrapper ef = (FrameSpriteWrapper) sprite.getEffect();
		if (mp) {
			ef.setIndex(2);
		} else {
			ef.setIndex(0);
		}

	}

	/**
	 * wis carries progress from 0 to 99 and every 100 carries one step of vit. For example, wis 80
	 * plus 45 gives 125, leaving wis 25 and a carry of 1, so the grow table's levelUp runs once
	 * and true is returned. vit itself is not changed here.
	 */
	public boolean gainExp(
			byte expGained) {
		// At the cap nothing is added.
		if (stats.getVit() == GameConfig.cfgUpperQ) { return false; }
		int tmp = stats.getWis() + expGained;
		stats.setWis((byte) (tmp % 100));
		int vitNext = stats.getVit() +  (tmp / 100);
		// Crossing the cap clamps the target and sets wis to 100.
		if (vitNext > GameConfig.cfgUpperQ) { vitNext = GameConfig.cfgUpperQ;stats.setWis((byte) (100)); }
		
		if(0 < vitNext - stats.getVit()){
			GameData.getGrowTable().levelUp(this);
			return true;
		}
		return false;

	}

	public short[] getTextPos() {
		return textPos;
	}

	public void setHitState(boolean hit) {
		FrameSpriteWrapper ef = (FrameSpriteWrapper) sprite.getEffect();

		// Classes 0, 1, 5, 6, 20, 21, 22 and 25 swap the mapping: a hit selects effect index 0 and
		// no hit selects 2.
		if (stats.getStr() != 0 && stats.getStr() != 1 && stats.getStr() != 5
				&& stats.getStr() != 6 && stats.getStr() != 20
				&& stats.getStr() != 21 && stats.getStr() != 22
				&& stats.getStr() != 25) {
			if (hit) {
				ef.setIndex(2);
			} else {
				ef.setIndex(0);
			}

		} else {

			if (hit) {
				ef.setIndex(0);
			} else {
				ef.setIndex(2);
			}

		}
	}

	public boolean isShowName() {
		return showName;
	}

	/**
	 * Returns null if the record was never created. Ids come back in the order they were recorded
	 * and can repeat.
	 */
	public byte[] getEvents() {
		if (events == null) {
			return null;
		}
		int len = events.size();
		byte[] temp = new byte[len];
		for (int i = 0; i < len; i++) {
			temp[i] = Byte.parseByte(((String) events.elementAt(i)));
			System.out.println("得到已發生事件" + temp[i]);
		}
		return temp;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public boolean isMirror() {
		return mirror;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isFadeOut() {
		return fadeOut;
	}

	public byte getRange() {
		return range;
	}

	public byte getWidth() {
		return width;
	}

	public byte getHeight() {
		return height;
	}

	public short[] getPosition() {
		return position;
	}

	public byte getState() {
		return state;
	}

	public int getPackedPos() {
		return packedPos;
	}

	public byte getClassType() {
		return classType;
	}

	public byte[] getSkillCodes() {
		return skillCodes;
	}

	public byte countSkillCodes() {
		int count = 0;

		for (int i = 0; i < skillCodes.length; i++) {
			if (skillCodes[i] != 0) {
				count++;
			}
		}
		return (byte) count;
	}

	/**
	 * Clears the last non-zero slot, so codes are removed newest first when the slots are packed.
	 */
	public void removeSkillCode() {
		int len = skillCodes.length;

		for (int j = len - 1; j > -1; j--) {
			if (skillCodes[j] != 0) {
				skillCodes[j] = 0;
				break;
			}
		}
	}

	/**
	 * Returns the longest maximum range among usable, allowed items (the margin of the reach
	 * window). No target's distance is checked, and the result is 0 when none qualify.
	 */
	public byte getMaxPower() {
		byte maxPower = 0;
		for (int i = 0; i < itemCount; i++) {
			short weapon = items[i].getTypeId();
			// Category is not filtered here, so category 6 items also count toward the maximum.
			if (!items[i].isMaxLevel()
					&& GameData.getItemTable().isOneTypeItem(weapon)
					&& GameData.getJobTable().isAllowed(stats.getStr(), weapon)
					&& GameData.getItemTable().meetsStatRequirement(this, weapon)
					&& GameData.getItemTable().hasEnoughCharges(this, weapon)) {

				byte power = GameData.getItemTable().getRangeMax(weapon);
				if (power > maxPower) {
					maxPower = power;
				}

			}
		}
		return maxPower;
	}

	// Other names used by the callers: the stage save (UnitSpec), the AI (BattleAi) and the menus.
	public void setCell(short x, short y) {
		setPosition(x, y);
	}

	public short[] getCell() {
		return position;
	}

	public void setOffset(short x, short y) {
		setTextPos(x, y);
	}

	/**
	 * Both this and learnSkills rebuild the skill slots through setEntry.
	 */
	public void setExtra(byte classId) {
		setEntry(classId);
	}

	public void learnSkills(byte classId) {
		setEntry(classId);
	}

	/**
	 * Restores the record of cleared event ids, as getEvents gave it.
	 */
	public void setEvents(byte[] ids) {
		// Replaces any existing record; ids must not be null.
		events = new Vector();
		for (int i = 0; i < ids.length; i++) {
			events.addElement(ids[i] + "");
		}
	}

	/**
	 * Reads the state field, not the stats rank; the two agree only when changes go through
	 * setState.
	 */
	public boolean isDead() {
		return state == 9;
	}

	public void equip(short index) {
		setSelectedIndex(index);
	}

	public CharacterState equippedItem() {
		return getSelectedItem();
	}

	public CharacterState getStatusEffect() {
		return getSelectedItem();
	}

	public byte aiMode() {
		return statusCode;
	}

	public short[] destination() {
		return textPos;
	}

	public void setAction(byte newState) {
		setState(newState);
	}

	public CharacterStats profile() {
		return stats;
	}

	public short[] position() {
		return position;
	}

	/**
	 * Returns the live skill-code array, not the items.
	 */
	public byte[] getWeapons() {
		return skillCodes;
	}

	public byte getWeaponCount() {
		return countSkillCodes();
	}

	// Other names the battle screen uses for the stats, the equipped item and the state.
	public CharacterStats getInfo() {
		return stats;
	}

	public CharacterStats getProfile() {
		return stats;
	}

	public CharacterState getWeapon() {
		return getSelectedItem();
	}

	public CharacterState getEquipment() {
		return getSelectedItem();
	}

	public void setStatus(byte newState) {
		setState(newState);
	}

	public void setAi(ItemHandler ai) {
		setSkills(ai);
	}

	public boolean addWeapon(CharacterState item) {
		return addItem(item);
	}

	/**
	 * Drops the equipped item, as when it breaks, and leaves nothing equipped.
	 */
	public void removeWeapon() {
		// With nothing selected the index is -1, which removeItemAt ignores.
		removeItemAt(selectedIndex);
		clearSelection();
	}

	// The skill-code test, the per-tile item lists and the event lookups.
	public boolean hasSkill(byte skillCode) {
		return hasSkillCode(skillCode);
	}

	public boolean hasFlag(byte skillCode) {
		return hasSkillCode(skillCode);
	}

	public boolean isInRange(short targetX, short targetY, boolean role) {
		return hasUsableItem(targetX, targetY, role);
	}

	public CharacterState[] getHealItems(short movPosX, short movPosY) {
		return getMagicWeapons(movPosX, movPosY);
	}

	public TriggerEvent getTriggerEvent(byte state, byte mapId) {
		return findEffectByState(state, mapId);
	}

	public TriggerEvent findEvent(byte state, byte mapId) {
		return findEffectByState(state, mapId);
	}

	public TriggerEvent getTrigger(int code) {
		return findEffectByCode(code);
	}

	/**
	 * Records the event as seen and drops it from the unit's effects.
	 */
	public void addEvent(TriggerEvent event) {
		removeEffect(event);
	}

	// The unit's own id is mapId; targetId is the id of the spawn group it came from.
	public void setUnitId(short id) {
		setMapId(id);
	}

	public void setBaseId(short id) {
		setTargetId(id);
	}

	public short getUnitId() {
		return mapId;
	}

	public short getGroupId() {
		return targetId;
	}

	// The AI mode (statusCode) and its target tile (textPos).
	public void setAiType(byte code) {
		setStatusCode(code);
	}

	public void setBehavior(byte code) {
		setStatusCode(code);
	}

	public void setTargetTile(short x, short y) {
		setTextPos(x, y);
	}

	public void setPoint(short x, short y) {
		setTextPos(x, y);
	}

	// The per-turn recovery: mirror marks it active and range holds the amount.
	public void setBonusActive(boolean active) {
		setMirror(active);
	}

	public void setBonus(byte amount) {
		setRange(amount);
	}

	public byte getBonus() {
		return range;
	}

	// ready marks a unit that is to leave the map; showName marks a guest outside the party.
	public void setActed(boolean acted) {
		setReady(acted);
	}

	public boolean isRemoved() {
		return ready;
	}

	/**
	 * The negation of showName, which drawDetail also uses to pick the guest bar colour.
	 */
	public boolean isPartyMember() {
		return !showName;
	}

	public void setBoss(boolean guest) {
		setShowName(guest);
	}

	public void setSide(boolean playerSide) {
		stats.setVisible(playerSide);
	}

	// Tile and pixel positions.
	public void setGridPos(short x, short y) {
		setPosition(x, y);
	}

	public short[] getTilePosition() {
		return position;
	}

	public void setPixelPos(short x, short y) {
		// This is the offset drawDetail adds to its x and y; draw does not use it.
		setSpriteOffset(x, y);
	}

	public short[] getPixelPosition() {
		return spriteOffset;
	}

	public void setAnimator(Animator sprite) {
		setSprite(sprite);
	}

}
