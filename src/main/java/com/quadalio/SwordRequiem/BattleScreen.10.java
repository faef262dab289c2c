package com.quadalio.SwordRequiem;
import java.util.Vector;
import app.gfx.Level;
import app.gfx.PointerListener;
import app.gfx.MidiPlayer;
import render.SpritePainter;

public class BattleScreen extends Level implements
		PointerListener,
		SpritePainter
{
	public static final byte STATE_CONFIRM_ATTACK = 27;
	public static final byte STATE_CONFIRM_ATTACK_DONE = 28;
	
	public static final byte STATE_SKILL_NODE_INFO = 57;
	
	public static final byte STATE_MENU_SELECT = 65;
	
	public static final byte STATE_CHAPTER_END = 81;
	
	public static BattleData instance;
	
	// capacity of the unit list
	private static final byte QUEUE_SIZE = 100;

	public static boolean initialized = false;
	private CharacterList units
			= new CharacterList( QUEUE_SIZE );

	private int cursorIndex;
	// Game info
	private short turnNumber;
	public Terrain map;

	public BattleState battleAction;
	public byte gameMode;
	public byte state;
	
	DualSlotRenderer introScreen;
	
	BattleOverlay overlay;
	
	/**
	 * A touch is ignored while the camera is locked, while getCursorPos is set, or when no unit is
	 * selected. A true result means the touch was consumed.
	 */
	public boolean handleTouch2(int x, int y)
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
			
			// The wheel is mirrored only when no move is pending.
			if (hasPendingMove())
			{
				commandWheel.mirrored = false;
			}
			else
			{
				commandWheel.mirrored = true;
			}

			// The right slot shows the unit at the position that matters in the current state: the
			// attack target, the counter position, the second cursor, or the plain cursor.
			if (state == STATE_CONFIRM_ATTACK)
			{
				commandWheel.rightIndex = findUnitIndex(attackPos[0], attackPos[1]);
			}
			else if (state == STATE_SKILL_NODE_INFO)
			{
				commandWheel.rightIndex = findUnitIndex(counterPos[0], counterPos[1]);
			}
			else if (state == STATE_CONFIRM_ATTACK_DONE)
			{
				commandWheel.rightIndex = findUnitIndex(cursorCoordsB[0], cursorCoordsB[1]);
			}
			else
			{
				commandWheel.rightIndex = findUnitIndex(cursorPos[0], cursorPos[1]);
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
	
	StatusEffect fadeTimer = new StatusEffect((byte) 10);
	
	CharacterSlot commandWheel = new CharacterSlot(160, 70);
	
	// Portrait scrolling enable for left and right
	HitRegion leftScrollBox = new HitRegion();
	HitRegion rightScrollBox;

	private short[] cursorPos = new short[2];
	private short[] attackPos = new short[2];
	private short[] cursorCoordsB = new short[2];
	private short[] counterPos = new short[2];
	
	void beginTurn()
	{
		GameMain.refreshMode(true);
		
		// -1 leaves no unit chosen until selectNextUnit picks one.
		cursorIndex = -1;
		resetBattle();
		clearHighlights();
		
		// The aura result decides whether the turn opens in state 10 with a fresh cursor layer or
		// in state 5.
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
		Vector entries = LevelManager.getInstance().getEntries();
		int size = entries.size();
		
		for (int i = 0; i < size; i++)
		{
			PlayerCharacter pc = (PlayerCharacter)entries.elementAt(i);
			// Each character's str is set back to its exp value and its ready flag cleared before
			// the next round.
			pc.getStats().setStr(pc.getStats().getExp());
			pc.setReady(false);
		}
		
		clearDeadUnits();
		
		int mode = LevelManager.getInstance().getMode();
		
		// Mode 20 ends the chapter. Any lower mode moves on to the next one.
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
			
			// Resources are unloaded under the current mode before it is incremented, so the old
			// mode's data is released.
			this.unloadResources((byte)mode);
			
			mode++;
			LevelManager.getInstance().setMode((byte)mode);
			
			handleKey((byte) 69);
			startLevel(false);
		}
	}
	
	public void checkBattleEnd()
	{
		battleAction.restoreMinimumStats();
		
		// A rank of 8 on either side takes the fade path (34). Otherwise the intro screen is reset
		// for state 30.
		if (battleAction.getAttacker().getStats().getRank() != 8
				&& battleAction.getDefender().getStats().getRank() != 8)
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
	
	public void checkSpecialEnd()
	{
		battleAction.resume();

		PlayerCharacter attacker = battleAction.getAttacker();
		
		PlayerCharacter defender = battleAction.getDefender();
		
		// A visible combatant of rank 9 skips the ability step and goes straight to the versus
		// panel (49).
		if ( (attacker.getStats().getVisible()) && (attacker.getStats().getRank() == 9) ||
				(defender.getStats().getVisible()) && (defender.getStats().getRank() == 9) )
		{
			actionMenu3.setFlags(true, false);
			actionMenu3.reset();
			handleKey((byte) 49);
		}
		else
		{
			byte id = battleAction.getCritChance();
	
			// A crit chance of 0 means there is no ability to show.
			if (id != 0)
			{
				CharacterStats stats = battleAction.getLeftUnit().getStats();
				
				abilityMenu.load(stats, id);
				abilityMenu.reset();
				
				handleKey((byte) 38);
			}
			else
			{
				actionMenu3.setFlags(true, false);
				actionMenu3.reset();
				handleKey((byte) 49);
			}
		}
	}
	
	private SkillRule mapData;

	//-------------------------------------------------------------------------
	// CHAPTER AND BATTLE EVENTS
	//-------------------------------------------------------------------------
	public boolean handleTargetSelect()
	{
		// Returns false in states 65 and 67 so the event check does not run again while its result
		// is pending.
		if (state == STATE_MENU_SELECT || state == 67)
		{
			return false;
		}
		
		boolean handled = true;
		
		// The match test comes first, then the unit condition, then the turn limit. Only the first
		// that holds is acted on.
		if (mapData.matches(units, turnNumber))
		{
			confirmMenu.reset();
			confirmMenu.setSelected(true);
			
			// Music is stopped here only when bgm volume is not zero. The no-event branch below
			// stops it regardless.
			if (GameMain.bgmVolume != 0)
			{
				MidiPlayer.stopAll();
				ResourceManager.getInstance().getLayout(9).setDisplayMode(1);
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
					// State 67 is resumed once the event shown in state 68 finishes.
					resumeState = 67;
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
		// For states 66 and 71, currentEvent must be non-null because it is reset here.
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
	
	TriggerCondition currentEvent;
	Action attackerInfo;
	TriggerEvent triggerEvent;
	Action currentEvent2;
	
	byte nextState;
	// state to return to once the pending event is done
	byte resumeState;
	boolean getCursorPos;
	boolean cameraLocked;
	
	VersusPanel actionMenu3 = new VersusPanel();
	LabelButton actionMenu2;
	LabelButton attackMenu2;
	
	LevelGauge abilityMenu = new LevelGauge();
	
	CursorLayer cursorLayer;
	
	StatusEffect cameraTimer = new StatusEffect((byte) 20);
	StatusEffect attackRange = new StatusEffect((byte) 10);
	
	ImageOverlay confirmMenu = new ImageOverlay();
	
	InfoPanel iconLayer = new InfoPanel();
	PlayerStatusPanel actionQueue = new PlayerStatusPanel();
	
	ScorePanel choiceMenu = new ScorePanel();
}
