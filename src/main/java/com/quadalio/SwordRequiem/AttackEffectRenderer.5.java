package com.quadalio.SwordRequiem;

import java.util.Vector;

// Queues per-action effect codes and damage values for a battle round and steps the
// attack animation through them.
public class AttackEffectRenderer extends Animation {
	//CONSTANTS
	private static int ANIMATION_PHASE1 = 10;
	private static int ANIMATION_PHASE2 = 21;

	private static final int STATE_RECOVERY 		= 2;
	private static final int STATE_TEAM_ATTACK		= 4;
	private static final int STATE_DEFENDED			= 5;
	private static final int STATE_BREAK			= 6;
	private static final int STATE_AREA_ATTACK		= 8;
	private static final int STATE_STUN_FRAME		= 10;

	int phaseTarget; //frame at which the current attack animation hits
	int frameTick;
	byte focusRow;
	private boolean facingLeft;

	private int actionCount; //number of actions in this round cycle;

	private boolean animating;

	private Vector damages = new Vector();
	private Vector attackFlags = new Vector();
	private Vector firstBytes = new Vector();
	private Vector bottomValues = new Vector();
	private Vector effectIds = new Vector();

	private ParticleSystem leftGauge = new ParticleSystem(15,0x9F9F9F);
	private ParticleSystem borderColor = new ParticleSystem(15,0x9F9F9F);
	private SparkEffect cursor = new SparkEffect();
	boolean dirty = false;
	private BattleState battle;

	public void handleTurn(short damage){
		actionCount++;
		byte defSkill=battle.getAttackerSkillFlag();
		byte attSkill=battle.getDefenderSkillFlag();

		if(battle.isAttackerRoundActive()==true)
		{
			if(attSkill==5)
			{
				switch(battle.getDisplayedAction())
				{
					case 5:
						addCode((byte)10);
						break;
					case 6:
						addCode((byte)20);
						break;
					default:
						addCode((byte)0);
						break;
				}
			}
			else
				addCode((byte)0);

			// Debug trace of the round flag and both action values. It is printed only on the
			// attacker branch.
			System.out.println(battle.isAttackerRoundActive()+"[ROUND ATTACK]"+battle.getAttackerAction()+","+battle.getDefenderAction());
			// addCodePair is not shown here. This branch passes the attacker and defender actions;
			// the other branch passes the defender's raw action and skill id.
			addCodePair(battle.getAttackerAction(),battle.getDefenderAction());
		}
		else
		{
			if(defSkill==5)
			{
				switch(battle.getAttackerDisplayedSkill())
				{
					case 5:
						addCode((byte)10);
						break;
					case 6:
						addCode((byte)20);
						break;
					default:
						addCode((byte)0);
						break;
				}
			}
			else
				addCode((byte)0);

			addCodePair(battle.getDefenderActionRaw(),battle.getDefenderSkillId());
			// After the swap, defSkill holds the defender-side flag, so the state switch below
			// keys on the acting side's flag in both branches.
			defSkill=attSkill;
		}

		// Each case queues one effect id and one damage entry, so effectIds and damages stay the
		// same length. Cases 3 and 4 queue 6 and 5 with damage 0, and advance() skips applying
		// effects for ids 5 and 6. Cases 5, 0 and unknown flags queue neither.
		switch(defSkill)
		{
			case 1:
				addStateOne();
				recordShortArg(damage);
				break;
			case 2:
				addStateTwo();
				recordShortArg(damage);
				break;
			case 3:
				// The helper names do not match the ids they queue: addStateSix queues "6",
				// addStateSeven queues "3", addStateSixth queues "7", addStateNine queues "9" and
				// addStateTen queues "10". Go by the string each one adds.
				addStateSix();
				recordShortArg((short)0);
				break;
			case 4:
				addStateFive();
				recordShortArg((short)0);
				break;
			case 6:
				addStateFour();
				recordShortArg(damage);
				break;
			case 7:
				addStateSeven();
				recordShortArg(damage);
				break;
			case 8:
				addStateEight();
				recordShortArg(damage);
				break;
			case 9:
				addStateSixth();
				recordShortArg(damage);
				break;
			case 10:
				addStateTen();
				recordShortArg(damage);
				break;
			case 11:
				addStateNine();
				recordShortArg(damage);
				break;
			default:
				break;
		}

	}


	void setUseFirstPlayer(boolean flag){
		facingLeft = flag;
	}

	// Runs further actions, stopping once the target would fall or the acting unit's status effect is gone.
	public void advanceRounds(boolean aSide, int rounds, int prevdamage) {
		short dmg=0;
		int pladamage=prevdamage;
		int i=0;
		while(i<rounds){

			dmg = fetchAction(false);
			pladamage+=dmg;

			if (battle.isAttackerRoundActive()){
				// pladamage sums every action fetched in this call plus prevdamage. For example,
				// with hp 30, prevdamage 12 and a new hit of 18, the total is 30, so the loop
				// stops because the target would fall.
				if ((battle.getDefender().getStats().getHp() - pladamage) <= 0 ||
						(battle.getAttacker().getStatusEffect() == null) ||
						(battle.getAttacker().getStatusEffect().isExpired()))
					break;
			}
			else{
				if ((battle.getAttacker().getStats().getHp() - pladamage) <= 0 ||
						(battle.getDefender().getStatusEffect() == null) ||
						(battle.getDefender().getStatusEffect().isExpired()))
					break;
			}

			// Action 1 fetches a second, extra attack and counts as one round. Action 2 keeps
			// looping without incrementing i, so it ends only when hp or the status check fails.
			// Any other action consumes a round.
			if (battle.isAttackerRoundActive() == true){
				if (battle.getAttackerAction() == 1){
					dmg = fetchAction(true);

					pladamage+=dmg;
					i++;
					if ((battle.getDefender().getStats().getHp() - pladamage) > 0 &&
							battle.getAttacker().getStatusEffect() != null && !battle.getAttacker().getStatusEffect().isExpired()){

						continue;
					}
				}
				else if (battle.getAttackerAction() == 2){
					if ((battle.getDefender().getStats().getHp() - pladamage) > 0 &&
							battle.getAttacker().getStatusEffect() != null && !battle.getAttacker().getStatusEffect().isExpired()){

						continue;
					}
				}
				else{
					i++;
					continue;
				}
			}
			else{
				if (battle.getDefenderActionRaw() == 1){
					dmg = fetchAction(true);
					pladamage+=dmg;
					i++;
					if ((battle.getAttacker().getStats().getHp() - pladamage) > 0 &&
							battle.getDefender().getStatusEffect() != null && !battle.getDefender().getStatusEffect().isExpired())
						continue;
				}
				else if (battle.getDefenderActionRaw() == 2){
					if ((battle.getAttacker().getStats().getHp() - pladamage) > 0 &&
							battle.getDefender().getStatusEffect() != null && !battle.getDefender().getStatusEffect().isExpired())
						continue;
				}
				else{
					i++;
					continue;
				}
			}
			// This is reached when an action-1 or action-2 follow-up leaves the target dead or the
			// status effect gone.
			break;
		}
	}

	@Override
	public void reset(){
		animating =false;
		byte attackerClass;
		if(battle.isAttackerFavored())
			attackerClass=battle.getLeftUnit().getStats().getClassId();
		else
			attackerClass=battle.getRightUnit().getStats().getClassId();

		//change animation according to unit class
		if(attackerClass==21 ||
		   attackerClass==22 ||
		   attackerClass==25 ||
		   attackerClass==26)
		{
			phaseTarget=ANIMATION_PHASE2;
			frame=14;
			dirty=true;
		}
		else if(attackerClass==1 ||
			    attackerClass==0)
		{
			// This reads the head of effectIds, so at least one action must already be queued. An
			// empty queue throws NoSuchElementException.
			byte skill = Byte.parseByte(((String)effectIds.firstElement()));
			if(skill==STATE_RECOVERY ||
				skill==STATE_TEAM_ATTACK ||
				skill==STATE_AREA_ATTACK ||
				skill==STATE_STUN_FRAME)
			{
				phaseTarget=ANIMATION_PHASE2;
				frame=14;
				dirty=true;
			}
			else
			{
				phaseTarget=ANIMATION_PHASE1;
				frame=8;
				dirty=false;

			}


		}
		else
		{
			phaseTarget=ANIMATION_PHASE1;
			frame=5;
			dirty=false;

		}


		cursor.resetOffsets();
		frameTick=0;
		focusRow=1;
		super.reset();
	}

	short fetchAction(boolean extraAttack){
		battle.runRound(extraAttack);
		short dmg=battle.getDamageDealt();
		handleTurn(dmg);
		return dmg;
	}

	public void recordShortArg(short value){
		damages.addElement(value+"");

	}

	@Override
	public void advance(){
		animating=false;
		// firstBytes and bottomValues are only ever read and removed here, never appended to.
		// advance() therefore needs them filled elsewhere, or firstElement throws.
		byte leftVal=Byte.parseByte(((String)firstBytes.firstElement()));
		byte rightVal=Byte.parseByte(((String)bottomValues.firstElement()));

		if(leftVal==0 && rightVal==0)
		{
			super.advance();

		}
		else
		{
			if(focusRow==1)
			{
				// The layout sound plays once per action, on the first tick. The cursor then moves
				// for 10 ticks before the frame advances.
				if(frameTick==0)
					ResourceManager.getInstance().getLayout(33).play(1);

				if(frameTick<10)
				{
					cursor.update(15,-3);
						frameTick++;
				}
				else
				{
					super.advance();
				}
			}
			else
				super.advance();
		}


		// The gauges update only during the last 5 frames before the hit frame. With phaseTarget
		// 21, that is frames 16 to 21 and beyond.
		if(frame>(phaseTarget-6))
		{
			leftGauge.update();
			borderColor.update();
		}


		byte value = Byte.parseByte(((String)effectIds.firstElement()));
		// Damage applies exactly once, when frame equals phaseTarget. Defended and break states
		// apply nothing.
		if(frame==phaseTarget && value!=STATE_DEFENDED && value!=STATE_BREAK)
		{
			battle.applyRoundEffects(Short.parseShort(((String)damages.firstElement())));
		}

		//move on to the next queued action if needed
		if(actionCount>1 && frame==phaseTarget+4)
		{

			focusRow++;
			actionCount--;
			// All five queues are popped together, so they must be kept the same length.
			effectIds.removeElementAt(0);
			damages.removeElementAt(0);
			attackFlags.removeElementAt(0);
			firstBytes.removeElementAt(0);
			bottomValues.removeElementAt(0);
			cursor.resetOffsets();
			frameTick=0;

			// The class is chosen here by facingLeft and attacker or defender. reset() instead
			// uses isAttackerFavored and the left or right unit.
			byte attackerClass;
			//reset routine
			if(facingLeft)
				attackerClass=battle.getAttacker().getStats().getClassId();
			else
				attackerClass=battle.getDefender().getStats().getClassId();

		  //change animation according to unit class
			if(attackerClass==1 ||
				attackerClass==0)
			{
				byte skill = Byte.parseByte(((String)effectIds.firstElement()));
				if(skill==STATE_RECOVERY ||
					skill==STATE_TEAM_ATTACK ||
					skill==STATE_AREA_ATTACK ||
					skill==STATE_STUN_FRAME)
				{
					dirty=true;
				}
				else
				{

					dirty=false;
				}

			}
			else if(attackerClass==21 ||
				attackerClass==22 ||
				attackerClass==25 ||
				attackerClass==26)
			{
				dirty=true;
			}
			else
				dirty=false;


			super.reset();
			if(dirty==true)
			{
				if(attackerClass==1 ||
					attackerClass==0)
				{
					// Class 0 or 1 with a special skill starts at frame 8 toward phase 2. reset()
					// uses frame 14 for the same case.
					frame=8;
					phaseTarget=ANIMATION_PHASE2;
				}
				else
				{
					frame=14;
					phaseTarget=ANIMATION_PHASE2;
				}
			}
			else
			{
				frame=5;
				phaseTarget=ANIMATION_PHASE1;
			}


		}


	}

	/**
	 * This clears all queues and the action count between rounds. It leaves phaseTarget, frame and
	 * focusRow for reset() to set.
	 */
	public void reset2(){
		damages.removeAllElements();
		effectIds.removeAllElements();
		attackFlags.removeAllElements();
		firstBytes.removeAllElements();
		bottomValues.removeAllElements();
		actionCount=0;
		leftGauge.reset();
		borderColor.reset();
		cursor.resetOffsets();
		frameTick=0;
		facingLeft=false;
	}

	public void printStates(){
		for(int i=0; i < effectIds.size(); i++){
			System.out.println("[STATE]"+effectIds.elementAt(i));
		}
	}

	public void addStateOne() {
		effectIds.addElement("1");
	}

	 public void addStateTwo(){
		effectIds.addElement("2");
	}

	public void addStateSeven(){
		effectIds.addElement("3");
	}

	 public void addStateFour(){
		effectIds.addElement("4");
	}

	 public void addStateSixth(){
		effectIds.addElement("7");
	}

	public void addStateEight(){
		effectIds.addElement("8");
	}


	public void addStateNine(){
		effectIds.addElement("9");
	}

	public void addStateTen(){
		effectIds.addElement("10");
	}


	 public void addStateSix(){
		effectIds.addElement("6");
	}

	 public void addStateFive(){
		effectIds.addElement("5");
	}

}
