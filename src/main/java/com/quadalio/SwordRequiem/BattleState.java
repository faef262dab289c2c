/*
 * Holds and plays one exchange between an attacking and a defending unit. resolveAttack binds the
 * units and their type values, resolveMoves sets positional flags that prepareBattle reads, and
 * initRound clears per-battle state, runs resetState and prepareBattle to derive damage, hit, crit
 * and strike counts, then fills roundHitPattern, where true marks an attacker strike. Each
 * runRound call plays the strike at roundIndex and records its damage through applyDamage;
 * applyRoundEffects, given that damage, lowers the struck unit's HP. isOver turns true when
 * roundIndex reaches the pattern's length, and the draw methods render the same fields.
 */
package com.quadalio.SwordRequiem;

import app.gfx.Level;
import app.gfx.CanvasPainter;
import app.gfx.SpriteFrames;
import app.gfx.TileMap;
import render.FixedMath;

public class BattleState {
    /**
     * Shared by every instance because it is static: when true, each skill chance roll in runRound
     * succeeds whatever the random value.
     */
    public static boolean forceHit = false;
    /**
     * Static; when true, runRound treats every strike as landed and skips comparing the random
     * roll against the hit rate.
     */
    public static boolean skipEscapeRoll = false;
    /**
     * Static; when true, every landed strike in runRound takes the critical branch, so the outcome
     * code becomes 2, 6, 8 or 10 and the damage is scaled by critDamagePercent.
     */
    public static boolean noCounterAttack = false;
    /**
     * Computed once at class initialisation from ShapeRenderer.offsetY plus 100; later changes to
     * offsetY do not update it.
     */
    public static final short defaultLimit = (short) (ShapeRenderer.offsetY + 100);
    /**
     * Added to every attacker skill chance threshold in runRound; prepareBattle sets it to
     * weaponSkillChanceBonus for an element-11 weapon and resetState zeroes it.
     */
    private byte critBonus;
    /**
     * Per-strike attacker bonus from skill 18, classType times cfgLowerQ over 100; zeroed at the
     * start of every runRound, so it lasts only for the strike that set it.
     */
    private byte attackBonus;
    /**
     * Attacker armour-break amount from skill 4, a percentage of the defender's defense or
     * resistance; zeroed at the start of each runRound and read by drawSkillIcons to light skill
     * 4.
     */
    private short burstDamage;
    /**
     * Attacker skill 20 stack: grows by skill20DamageStep on each landed strike that follows a
     * landed attacker strike; applyDamage zeroes it when the attacker misses or the defender
     * strikes.
     */
    private byte accumulatedDamage;
    private Unit defender;
    /**
     * Value handed to resolveAttack and looked up in the map table for the defender's defense and
     * avoid; forced to 0 when the unit's getStr is 16, 17 or 18.
     */
    private byte defenderWeaponType;
    /**
     * Strike count prepareBattle derives from fatigue and weapon; initRound consumes it while
     * filling the round pattern, so afterwards it holds what is left.
     */
    private byte defenderPendingTurns;
    /**
     * How many of the defender's strikes come only from the skill 9 bonus; initRound marks that
     * many of the defender's last rounds in roundBonusPattern.
     */
    private byte defenderBonusTurns;
    /**
     * The defender's derived combat values below mirror the attacker's fields; prepareBattle fills
     * them and resetState zeroes them, with weapon id and class reset to -1.
     */
    private short defenderAttackPower;
    private short defenderDefense;
    private short defenderDamage;
    private short defenderMagicPower;
    private short defenderResistance;
    private short defenderMagicDamage;
    private short defenderSpeed;
    private short defenderHitRate;
    private short defenderCritRate;
    private short defenderWeaponId;
    private short defenderWeaponClass;
    private byte defenderSkillBonus;
    private byte defenderAttackBonus;
    private short defenderBurstDamage;
    private byte defenderAccumDamage;
    /**
     * Index of the next round runRound plays; it equals roundHitPattern.length once the exchange
     * is over, which is what isOver tests and finish forces.
     */
    private byte roundIndex;
    /**
     * Index of the round most recently played; isAttackerRoundActive, the footer markers and
     * hasNextRoundFlag read it rather than roundIndex, which may already have moved on.
     */
    private byte lastRoundIndex;
    /**
     * Attacker-side outcome code written by runRound: 1 normal strike, 2 critical branch, 3 miss,
     * 4 turn lost to attackerCounterReady, 5 attacker guard during a defender round, 6 and 7 the
     * critical or normal strike with skill 17 primed, 8 and 9 the same with skill 4, 10 and 11
     * with skill 7; a defender round resets it to 0 unless the attacker guards.
     */
    private byte attackResult;
    private boolean defenderToughnessUsed;
    private boolean defenderDefenseBuffA;
    private boolean defenderDefenseBuffB;
    private boolean defenderDrainFlag;
    private boolean attackerShowHighlight;
    private boolean defenderShowHighlight;
    private boolean attackerStatIconA;
    private boolean defenderStatIconA;
    private boolean attackerStatIconB;
    private boolean defenderStatIconB;
    private boolean attackerHitIcon;
    private boolean defenderHitIcon;
    private boolean attackerCritIcon;
    private boolean defenderCritIcon;
    private boolean attackerTurnEnded;
    /**
     * Strikes already made in the current round by a weapon with element 1 or 2; one counter
     * serves both sides because only one side strikes per round, and it returns to 0 when the
     * round advances.
     */
    private byte consecutiveAttackCount;
    /**
     * Right-hand unit's getVit minus the left-hand unit's, set by prepareBattle and used by
     * getCritChance; the byte cast wraps values outside -128..127.
     */
    private byte speedDifference;
    /**
     * Set by applyRoundEffects when the left-hand unit brings its opponent to 0 HP; canContinue
     * returns it and getCritChance uses it to choose its constants.
     */
    private boolean attackerHasHighDamage;
    /**
     * Set by applyRoundEffects when the left-hand unit deals positive damage that does not finish
     * its opponent.
     */
    private boolean attackerHasLowDamage;
    /**
     * True while the attacker's last strike landed and no defender strike has come since;
     * applyDamage maintains it and runRound uses it for skill 20 stacking.
     */
    private boolean attackerHasExtraRound;
    private boolean defenderHasExtraRound;
    /**
     * Tile values and flags of the right-hand unit, cached by resolveAttack; getAttackerStats and
     * getDefenderSkillTable return them.
     */
    private short[] attackerStatsTable;
    private byte[] attackerSkillTable;
    /**
     * Defender-side outcome code, set in runRound with the same numbering as attackResult: 4 for a
     * lost turn, 5 for a defender guard during an attacker round, and so on.
     */
    private byte defenseResult;
    /**
     * Set by the attacker's skill 7; the defender's next round in runRound is spent without a
     * strike, with defenseResult 4, and the flag is cleared.
     */
    private boolean defenderCounterReady;
    /**
     * Set by the defender's skill 7; the attacker's next round is spent without a strike, with
     * attackResult 4.
     */
    private boolean attackerCounterReady;
    /**
     * Damage of the latest strike including any skill 17 return, or -1 for a miss; read through
     * getDamageDealt.
     */
    private short damageDealt;
    /**
     * Action of the previous attacker strike (1 or 2 from skills 1 and 2, else 0); it blocks skill
     * 1 from firing twice in a row and stops the round from advancing after skill 1 or 2.
     */
    private byte lastAttackerAction;
    /**
     * Copy of the attacker's action taken only when runRound is called with flag false; skill 18
     * and drawSkillIcons read this copy.
     */
    private byte lastAttackerActionSaved;
    private byte lastDefenderAction;
    private byte lastDefenderActionSaved;
    /**
     * Action chosen for the current attacker strike: 1 or 2 when skill 1 or 2 fires, else 0.
     */
    private byte attackerAction;
    /**
     * Skill id shown for the current attacker strike: 18 when skill 18 applies, overwritten by 3
     * when skill 3 fires.
     */
    private byte attackerSkillId;
    /**
     * Defender guard skill (5 or 6) that fired during an attacker round; getDisplayedAction
     * returns it in attacker rounds.
     */
    private byte defenderGuardSkill;
    private byte defenderAction;
    private byte defenderSkillId;
    private byte attackerGuardSkill;
    /**
     * Largest damage the attacker dealt since the defender last used skill 17; applyDamage updates
     * it, and the defender's skill 17 return consumes it and resets it to 0.
     */
    private short attackerMaxDamage;
    private short defenderMaxDamage;
    /**
     * One-shot flags for skills of this exchange; initRound clears them, so each applies at most
     * once per exchange.
     */
    private boolean attackerBuffUsed;
    private boolean attackerMarkUsed;
    private boolean attackerRageUsed;
    private boolean attackerToughnessUsed;
    private boolean attackerDefenseBuffB;
    private boolean attackerDefenseBuffA;
    private boolean attackerDrainFlag;
    private boolean attackerRecoverFlag;
    private boolean defenderMarkUsed;
    private boolean defenderRageUsed;
    public boolean paused;
    /**
     * One entry per round of the exchange, true for an attacker strike and false for a defender
     * strike; built by initRound and reordered by applyPendingSequence and reverseSequence.
     */
    boolean[] roundHitPattern;
    /**
     * Parallel to roundHitPattern; marks rounds that come from bonus turns, which drawFooter
     * paints with alternating frames until they are played.
     */
    boolean[] roundBonusPattern;
    /**
     * Tick counter advanced by updateAnimation; its parity alternates the frames of bonus-round
     * markers.
     */
    int battleTicks;
    /**
     * Strikes per round for each side: 1 normally, raised to 2 or 4 by runRound for weapons with
     * element 1 or 2 and set back to 1 when that round ends.
     */
    byte attackerConsecutiveLimit;
    byte defenderConsecutiveLimit;
    /**
     * 1 when the defender's weapon type value is -57, -58 or -59, else 0; drawBackground passes it
     * to the ShapeRenderer calls.
     */
    int bonusRoundCount;
    /**
     * The unit that opened the exchange; the fields below hold its derived values, mirroring the
     * defender's above.
     */
    private Unit attacker;
    private byte attackerWeaponType;
    private byte attackerPendingTurns;
    private byte attackerBonusTurns;
    private short attackerAttackPower;
    private short attackerDefense;
    private short attackerDamage;
    private short attackerMagicPower;
    private short attackerResistance;
    private short attackerMagicDamage;
    private short attackerSpeed;
    private short attackerHitRate;
    private short attackerCritRate;
    private short attackerWeaponId;
    private byte attackerWeaponClass;
    /**
     * Spark overlays used by drawSkillIcons to light active skills and the effectiveness
     * highlight; updateAnimation advances both each tick.
     */
    private SparkEffect attackerBarGraphics = new SparkEffect();
    private SparkEffect defenderBarGraphics = new SparkEffect();

    /**
     * Paints the footer marker for an attacker round (drawFooter calls it where roundHitPattern is
     * true) at row yOffset + round*10. Played rounds (round <= lastRoundIndex) use frame 3 and
     * later ones frame 1; bonus rounds still ahead alternate frames 1 and 2 with battleTicks. The
     * x position and the transformed variant depend on which side the attacker stands.
     */
    private void drawDefenseBar(CanvasPainter painter, int round, int xOffset, int yOffset, boolean flying) {
        byte lastRound = getLastRoundIndex();
        // Animation 30 holds the marker frames; it is fetched on every call.
        TileMap tileMap = ResourceManager.getInstance().getAnimationExSilent(30);
        if(isAttackerOnLeft()) {
            if(flying) {
                // Even ticks show frame 1 and odd ticks the transformed frame 2 further right, so
                // the marker flickers; for battleTicks 7 the odd branch runs.
                if(battleTicks % 2 == 0)
                    tileMap.paintFrame(painter, 1, xOffset + 190, round * 10 + yOffset);
                else
                    tileMap.paintFrameTransformed(painter, 2, xOffset + 260, yOffset + round * 10, 2);
            } else {
                // For lastRoundIndex 2, rounds 3 and later get frame 1 and rounds 0 to 2 get frame
                // 3.
                if(round > lastRound)
                    tileMap.paintFrame(painter, 1, xOffset + 190, round * 10 + yOffset);
                else
                    tileMap.paintFrame(painter, 3, xOffset + 190, round * 10 + yOffset);
            }
        } else if(flying) {
            // Layout for an attacker on the right: the transformed frame sits at x+290 and the
            // plain one at x+220.
            if(battleTicks % 2 == 0)
                tileMap.paintFrameTransformed(painter, 1, xOffset + 290, yOffset + round * 10, 2);
            else
                tileMap.paintFrame(painter, 2, xOffset + 220, round * 10 + yOffset);
        } else if(round > lastRound) {
            tileMap.paintFrameTransformed(painter, 1, xOffset + 290, yOffset + round * 10, 2);
        } else {
            tileMap.paintFrameTransformed(painter, 3, xOffset + 290, yOffset + round * 10, 2);
        }
    }

    // Marks the unit when a same-side unit with skill 12 stands nearby (or it has the skill itself).
    private void checkSupport(Unit unit, BattleScreen battleScreen) {
        // A unit holding skill 12 itself is marked at once without probing its neighbours.
        if(unit.hasSkillCode((byte)12)) {
            unit.setDisabled(true);
            return;
        }
        // Probes stop at the first hit; together they cover the cells one and two steps away along
        // both axes and the four diagonal neighbours.
        boolean found = hasSupportAt(unit, 1, 0, battleScreen);
        if(!found)
            found = hasSupportAt(unit, 1, 0, battleScreen);
        if(!found)
            found = hasSupportAt(unit, 2, 0, battleScreen);
        if(!found)
            found = hasSupportAt(unit, -1, 0, battleScreen);
        if(!found)
            found = hasSupportAt(unit, -2, 0, battleScreen);
        if(!found)
            found = hasSupportAt(unit, 0, 1, battleScreen);
        if(!found)
            found = hasSupportAt(unit, 0, 2, battleScreen);
        if(!found)
            found = hasSupportAt(unit, 0, -1, battleScreen);
        if(!found)
            found = hasSupportAt(unit, 0, -2, battleScreen);
        if(!found)
            found = hasSupportAt(unit, 1, 1, battleScreen);
        if(!found)
            found = hasSupportAt(unit, 1, -1, battleScreen);
        if(!found)
            found = hasSupportAt(unit, -1, -1, battleScreen);
        // When nothing matched, the last probe's result is used as is; prepareBattle reads the
        // flag through isDisabled and then adds adjacentHitBonus and adjacentAvoidBonus.
        unit.setDisabled(!found ? hasSupportAt(unit, -1, 1, battleScreen) : found);
    }

    /**
     * True when the cell at the unit's position plus (dx, dy) holds a unit on the same side that
     * has skill 12. findUnitIndex gives -1 for an empty cell, and the && chain then stops before
     * getUnit is called.
     */
    private boolean hasSupportAt(Unit unit, int dx, int dy, BattleScreen battleScreen) {
        short[] position = unit.getPosition();
        int index = battleScreen.findUnitIndex((short)(position[0] + dx), (short)(position[1] + dy));
        return index != -1 && isSameSideAsUnit(unit, index, battleScreen) && battleScreen.getUnit(index).hasSkillCode((byte)12);
    }

    /**
     * Two units count as the same side when their getVisible flags match, both true or both false;
     * isAttackerOnLeft uses the same flag to choose the screen side.
     */
    private boolean isSameSideAsUnit(Unit unit, int index, BattleScreen battleScreen) {
        return unit.getStats().getVisible() && battleScreen.getUnit(index).getStats().getVisible() || !unit.getStats().getVisible() && !battleScreen.getUnit(index).getStats().getVisible();
    }

    /**
     * Same test as isSameSideAsUnit, taking the second unit directly instead of by index.
     */
    private boolean isSameSide(Unit unit, Unit other) {
        return unit.getStats().getVisible() && other.getStats().getVisible() || !unit.getStats().getVisible() && !other.getStats().getVisible();
    }

    /**
     * Counterpart of drawDefenseBar for defender rounds, with the positions swapped: for an
     * attacker on the left, the defender's marker uses the transformed frame at x+290.
     */
    private void drawAttackBar(CanvasPainter painter, int round, int xOffset, int yOffset, boolean flying) {
        byte lastRound = getLastRoundIndex();
        TileMap tileMap = ResourceManager.getInstance().getAnimationExSilent(30);
        if(isAttackerOnLeft()) {
            if(flying) {
                if(battleTicks % 2 == 0)
                    tileMap.paintFrameTransformed(painter, 1, 290 + xOffset, yOffset + round * 10, 2);
                else
                    tileMap.paintFrame(painter, 2, xOffset + 220, round * 10 + yOffset);
            } else {
                if(round > lastRound)
                    tileMap.paintFrameTransformed(painter, 1, 290 + xOffset, yOffset + round * 10, 2);
                else
                    tileMap.paintFrameTransformed(painter, 3, 290 + xOffset, yOffset + round * 10, 2);
            }
        } else if(flying) {
            if(battleTicks % 2 == 0)
                tileMap.paintFrame(painter, 1, xOffset + 190, round * 10 + yOffset);
            else
                tileMap.paintFrameTransformed(painter, 2, xOffset + 260, yOffset + round * 10, 2);
        } else if(round > lastRound) {
            tileMap.paintFrame(painter, 1, xOffset + 190, round * 10 + yOffset);
        } else {
            tileMap.paintFrame(painter, 3, xOffset + 190, round * 10 + yOffset);
        }
    }

    // Sets the fade-out flag when the unit or an orthogonal neighbour has skill 23.
    private void checkFadeOut(Unit unit, BattleScreen battleScreen) {
        // A unit with skill 23 is marked directly.
        if(unit.hasSkillCode((byte)23)) {
            unit.setFadeOut(true);
            return;
        }
        // Unlike checkSupport, no side test applies here. runRound sends every landed strike
        // against a unit with this flag through the critical branch.
        boolean found = hasFadeOutAt(unit, 1, 0, battleScreen);
        if(!found)
            found = hasFadeOutAt(unit, 1, 0, battleScreen);
        if(!found)
            found = hasFadeOutAt(unit, -1, 0, battleScreen);
        if(!found)
            found = hasFadeOutAt(unit, 0, 1, battleScreen);
        unit.setFadeOut(!found ? hasFadeOutAt(unit, 0, -1, battleScreen) : found);
    }

    private boolean hasFadeOutAt(Unit unit, int dx, int dy, BattleScreen battleScreen) {
        short[] position = unit.getPosition();
        int index = battleScreen.findUnitIndex((short)(position[0] + dx), (short)(position[1] + dy));
        // Any unit counts here, whatever its side, as long as it has skill 23.
        return index != -1 && battleScreen.getUnit(index).hasSkillCode((byte)23);
    }

    /**
     * Records a strike's damage (-1 for a miss) and updates streaks and per-side maximums.
     * roundIndex still points at the round being played, because runRound calls this before
     * advancing it. For a hit by a side with skill 17, the opponent's recorded maximum, scaled by
     * doubleReturnPercent, is added to damageDealt and then cleared.
     */
    private void applyDamage(short damage) {
        damageDealt = damage;
        if(damage != -1) {
            // The return bonus applies only to hits; a miss keeps damageDealt at -1.
            if(roundHitPattern[roundIndex]) {
                if(attacker.hasSkillCode((byte)17)) {
                    System.out.println("[攻擊方]有<<加倍奉還>>技能");
                    // Example: if defenderMaxDamage is 20 and doubleReturnPercent were 50, the
                    // attacker's hit gains 10 and the stored 20 is used up.
                    defenderMaxDamage = (short)((defenderMaxDamage * GameConfig.doubleReturnPercent) / 100);
                    damageDealt += defenderMaxDamage;
                    defenderMaxDamage = 0;
                }
            } else
            if(defender.hasSkillCode((byte)17)) {
                System.out.println("[防守方]有<<加倍奉還>>技能");
                attackerMaxDamage = (short)((attackerMaxDamage * GameConfig.doubleReturnPercent) / 100);
                damageDealt += attackerMaxDamage;
                attackerMaxDamage = 0;
            }
        }
        // An attacker round ends the defender's streak and skill 20 stack; the attacker's streak
        // survives only on a hit, and a miss also drops its stack.
        if(roundHitPattern[roundIndex]) {
            defenderHasExtraRound = false;
            defenderAccumDamage = 0;
            if(damage == -1) {
                attackerHasExtraRound = false;
                accumulatedDamage = 0;
            } else {
                attackerHasExtraRound = true;
            }
            // The maximum compares damageDealt, so a return bonus counts toward it; a miss (-1)
            // never raises a non-negative maximum.
            attackerMaxDamage = damageDealt <= attackerMaxDamage ? attackerMaxDamage : damageDealt;
            System.out.println("紀錄攻擊方造成的最大傷害值:" + attackerMaxDamage);
        } else {
            // Defender round: the attacker's streak and stack end, and the defender's streak
            // follows the hit-or-miss rule above.
            attackerHasExtraRound = false;
            accumulatedDamage = 0;
            if(damage == -1) {
                defenderHasExtraRound = false;
                defenderAccumDamage = 0;
            } else {
                defenderHasExtraRound = true;
            }
            defenderMaxDamage = damageDealt <= defenderMaxDamage ? defenderMaxDamage : damageDealt;
            System.out.println("紀錄防守方造成的最大傷害值:" + defenderMaxDamage);
        }
    }

    // True when the target is adjacent and a same-side unit stands directly behind it.
    private boolean hasAllyBehind(Unit unit, Unit target, BattleScreen battleScreen) {
        short[] unitPosition = unit.getPosition();
        short[] targetPosition = target.getPosition();
        boolean allyBehind = false;
        if(Math.abs(targetPosition[0] - unitPosition[0]) + Math.abs(targetPosition[1] - unitPosition[1]) <= 1) {
            // The cell behind is the target's position plus the step from unit to target: for a
            // unit at (3,4) and a target at (4,4) it probes (5,4).
            int dx = targetPosition[0] - unitPosition[0];
            int dy = targetPosition[1] - unitPosition[1];
            int index = battleScreen.findUnitIndex((short)(targetPosition[0] + dx), (short)(targetPosition[1] + dy));
            if(index != -1) {
                Unit behind = battleScreen.getUnit(index);
                // The side is compared with the striking unit, not with the target.
                allyBehind = isSameSide(unit, behind);
            }
        }
        return allyBehind;
    }

    /**
     * Picks a constant pair by the left-hand unit's outcome, a kill (high), damage (low) or
     * neither, then grows the result with speedDifference through a cubic. 0x528 is 1320, which
     * equals 10*11*12, so at speedDifference 0 the scaled term is exactly the factor; at 2 it is
     * factor*2184/1320. Exposed as getExpGain.
     */
    public byte getCritChance() {
        byte factor;
        byte base;
        if(attackerHasHighDamage) {
            factor = GameConfig.cfgUpperK;
            base = GameConfig.cfgUpperL;
        } else
        if(attackerHasLowDamage) {
            factor = GameConfig.cfgUpperM;
            base = GameConfig.cfgUpperN;
        } else {
            factor = GameConfig.cfgUpperO;
            base = GameConfig.cfgUpperR;
        }
        // The product is formed in int before the single division, so truncation happens once. For
        // speedDifference -10 or -11 the product is 0, and below -12 it turns negative.
        int scaled = factor * (speedDifference + 10) * (speedDifference + 11) * (speedDifference + 12) / 0x528;
        // Negative scaled values contribute nothing, leaving just the base; the sum is capped at
        // 100 before the byte cast.
        int total = base + (scaled >= 0 ? scaled : 0);
        if(total > 100)
            return 100;
        else
            return (byte)total;
    }

    /**
     * Puts any unit whose HP value (getMaxHp) has reached 0 into state 8; call it after HP has
     * been applied.
     */
    public void restoreMinimumStats() {
        if(attacker.getStats().getMaxHp() == 0)
            attacker.setState((byte)8);
        if(defender.getStats().getMaxHp() == 0)
            defender.setState((byte)8);
    }

    /**
     * True once every round in the pattern has been played or finish was called.
     */
    public boolean isOver() {
        return roundIndex == roundHitPattern.length;
    }

    /**
     * Skips the remaining rounds: runRound does nothing afterwards because roundIndex equals the
     * pattern length.
     */
    public void finish() {
        roundIndex = (byte)roundHitPattern.length;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public byte getLastRoundIndex() {
        return lastRoundIndex;
    }

    /**
     * Returns the attacker-side outcome code set by runRound.
     */
    public byte getAttackerSkillFlag() {
        return attackResult;
    }

    public byte getDefenderSkillFlag() {
        return defenseResult;
    }

    public short getDamageDealt() {
        return damageDealt;
    }

    public byte getAttackerAction() {
        return attackerAction;
    }

    /**
     * Returns attackerSkillId, which an attacker round sets to 18 or 3 and otherwise leaves at its
     * last value.
     */
    public byte getDefenderAction() {
        return attackerSkillId;
    }

    /**
     * In an attacker round this is the defender's guard skill (5 or 6); in a defender round it is
     * the defender's action.
     */
    public byte getDisplayedAction() {
        return isAttackerRoundActive() ? defenderGuardSkill : defenderAction;
    }

    public byte getDefenderActionRaw() {
        return defenderAction;
    }

    public byte getDefenderSkillIdAlt() {
        return defenderSkillId;
    }

    /**
     * In an attacker round the attacker's action; in a defender round the attacker's guard skill.
     */
    public byte getAttackerDisplayedSkill() {
        return isAttackerRoundActive() ? attackerAction : attackerGuardSkill;
    }

    public Unit getAttacker() {
        return attacker;
    }

    public Unit getDefender() {
        return defender;
    }

    /**
     * Returns the attacker's hit rate; drawHpBars shows it in the hit column.
     */
    public short getAttackerPower() {
        return attackerHitRate;
    }

    public short getDefenderBurst() {
        return defenderHitRate;
    }

    /**
     * Returns the attacker's crit rate; drawHpBars shows it in the crit column.
     */
    public short getAttackerDefense() {
        return attackerCritRate;
    }

    public short getDefenderCritBurst() {
        return defenderCritRate;
    }

    /**
     * Call once per frame while the battle is shown; each call also moves battleTicks, which flips
     * bonus markers between frames.
     */
    public void updateAnimation() {
        attacker.getSprite().advance();
        defender.getSprite().advance();
        attackerBarGraphics.update(20, 0);
        defenderBarGraphics.update(20, 0);
        battleTicks++;
    }

    /**
     * Draws one marker per round from roundHitPattern and, one row above each, the striking side's
     * multi-attack icon: frame 0 of animation 45 for an element-1 weapon, frame 1 for element 2.
     */
    public void drawFooter(CanvasPainter painter, int xOffset, int yOffset) {

        // which multi-attack attribute the attacker's weapon has
        CharacterState attackerItem = getAttacker().getSelectedItem();
        boolean attackerQuadAttack = false;
        boolean attackerDoubleAttack = false;
        if (attackerItem != null) {
            // Element 1 is tested first, so an item matching both elements shows the double icon.
            if (GameData.getItemTable().matchesElement(attackerItem.getTypeId(), (byte)1)) {
                attackerQuadAttack = false;
                attackerDoubleAttack = true;
            } else if (GameData.getItemTable().matchesElement(attackerItem.getTypeId(), (byte)2)) {
                attackerQuadAttack = true;
                attackerDoubleAttack = false;
            }
        }

        // which multi-attack attribute the defender's weapon has
        CharacterState defenderItem = getDefender().getSelectedItem();
        boolean defenderQuadAttack = false;
        boolean defenderDoubleAttack = false;
        if (defenderItem != null) {
            if (GameData.getItemTable().matchesElement(defenderItem.getTypeId(), (byte)1)) {
                defenderQuadAttack = false;
                defenderDoubleAttack = true;
            } else if (GameData.getItemTable().matchesElement(defenderItem.getTypeId(), (byte)2)) {
                defenderQuadAttack = true;
                defenderDoubleAttack = false;
            }
        }
        SpriteFrames spriteFrames = ResourceManager.getInstance().getAnimationSilent(45);
        int leftX, rightX;
        // Column positions swap with the attacker's side; attacker icons use rightX and defender
        // icons leftX.
        if(isAttackerOnLeft()) {
            leftX = 280;
            rightX = 180;
        } else {
            leftX = 180;
            rightX = 280;
        }
        int roundCount = roundHitPattern.length;
        // Markers are drawn for every round, played or not.
        for (int i = 0; i < roundCount; i++)
            if (roundHitPattern[i]) {
                // A bonus round flickers only while it is still ahead (roundIndex <= i): with
                // roundIndex 3, a bonus round 5 flickers but a bonus round 2 is drawn solid.
                if (roundBonusPattern[i] && roundIndex <= i) {
                    drawDefenseBar(painter, i, xOffset, yOffset, true);
                } else {
                    drawDefenseBar(painter, i, xOffset, yOffset, false);
                }
                // Both branches draw the same; the side difference is already carried by rightX.
                if(isAttackerOnLeft()) {
                    if(attackerDoubleAttack)
                        spriteFrames.paintFrame(painter, 0, rightX + xOffset, (i - 1) * 10 + yOffset);
                    else if(attackerQuadAttack)
                        spriteFrames.paintFrame(painter, 1, rightX + xOffset, (i - 1) * 10 + yOffset);
                } else {
                    if(attackerDoubleAttack)
                        spriteFrames.paintFrame(painter, 0, rightX + xOffset, (i - 1) * 10 + yOffset);
                    else if(attackerQuadAttack)
                        spriteFrames.paintFrame(painter, 1, rightX + xOffset, (i - 1) * 10 + yOffset);
                }
            } else {
                if (roundBonusPattern[i] && roundIndex <= i) {
                    drawAttackBar(painter, i, xOffset, yOffset, true);
                } else {
                    drawAttackBar(painter, i, xOffset, yOffset, false);
                }
                if(isAttackerOnLeft()) {
                    if(defenderDoubleAttack)
                        spriteFrames.paintFrame(painter, 0, leftX + xOffset, (i - 1) * 10 + yOffset);
                    else if(defenderQuadAttack)
                        spriteFrames.paintFrame(painter, 1, leftX + xOffset, (i - 1) * 10 + yOffset);
                } else {
                    if(defenderDoubleAttack)
                        spriteFrames.paintFrame(painter, 0, leftX + xOffset, (i - 1) * 10 + yOffset);
                    else if(defenderQuadAttack)
                        spriteFrames.paintFrame(painter, 1, leftX + xOffset, (i - 1) * 10 + yOffset);
                }
            }

    }

    /**
     * Draws the four numeric stats (attack, defense or resistance, hit, crit) for both units.
     * drawBattleHeader passes its columns in the order attacker col1, attacker col2, defender
     * col1, defender col2, so leftPanelCol1 and rightPanelCol2 hold the attacker's columns and
     * rightPanelCol1 and leftPanelCol2 the defender's, whichever side each stands on. Values whose
     * icon flag is set use font effect 5, the rest effect 4.
     */
    public void drawHpBars(CanvasPainter painter, int xOffset, int yOffset, int leftPanelCol1, int rightPanelCol2, int rightPanelCol1, int leftPanelCol2, int topRow, int bottomRow) {
        short attackerDefenseValue;
        // The attacker's shown defense is its resistance when the defender's weapon has category
        // 5, otherwise its physical defense.
        if(GameData.getItemTable().getCategory(defenderWeaponId) == 5)
            attackerDefenseValue = attackerResistance;
        else
            attackerDefenseValue = attackerDefense;
        short attackerHitValue;
        short attackerAttackValue;
        short attackerCritValue;
        // Without a usable weapon, the attacker's attack, hit and crit all show 0.
        if(getAttackerWeaponId() != -1) {
            // Attack is magic power for a category-5 weapon and physical attack power otherwise.
            if(GameData.getItemTable().getCategory(attackerWeaponId) == 5)
                attackerAttackValue = attackerMagicPower;
            else
                attackerAttackValue = attackerAttackPower;
            attackerHitValue = getAttackerPower();
            attackerCritValue = getAttackerDefense();
            // Skill 21/22 and selected bonuses that prepareBattle put into the damage value are
            // added to the shown attack power here; the stored fields are unchanged.
            if(attackerDefenseBuffA)
                attackerAttackValue += GameConfig.skill21DamageBonus;
            else if(attackerDefenseBuffB)
                attackerAttackValue += GameConfig.skill21DamageBonus;
            if(attacker.isSelected())
                attackerAttackValue += GameConfig.selectedDamageBonus;
        } else {
            attackerAttackValue = 0;
            attackerHitValue = 0;
            attackerCritValue = 0;
        }
        int labelOffsetY = 0;
        // Language code 2 lifts the labels by 2 pixels.
        if(GameMain.languageCode == 2)
            labelOffsetY = -2;
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.statLabel01, xOffset + leftPanelCol1, yOffset + topRow + labelOffsetY);
        if(attackerStatIconA)
            ResourceManager.getInstance().getEffect(5).drawString(painter, "" + attackerAttackValue, xOffset + leftPanelCol1 + 30, yOffset + topRow);
        else
            ResourceManager.getInstance().getEffect(4).drawString(painter, "" + attackerAttackValue, xOffset + leftPanelCol1 + 30, yOffset + topRow);
        // The defense label reads statLabel10 when the defender's weapon is category 5 and
        // defenseLabel otherwise, including when the defender has no usable weapon.
        if(getDefenderWeaponId() != -1) {
            if(GameData.getItemTable().getCategory(defenderWeaponId) == 5)
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.statLabel10, xOffset + leftPanelCol1, yOffset + bottomRow + labelOffsetY);
            else
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.defenseLabel, xOffset + leftPanelCol1, yOffset + bottomRow + labelOffsetY);
        } else
            ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.defenseLabel, xOffset + leftPanelCol1, yOffset + bottomRow + labelOffsetY);
        if(attackerStatIconB)
            ResourceManager.getInstance().getEffect(5).drawString(painter, "" + attackerDefenseValue, xOffset + leftPanelCol1 + 30, yOffset + bottomRow);
        else
            ResourceManager.getInstance().getEffect(4).drawString(painter, "" + attackerDefenseValue, xOffset + leftPanelCol1 + 30, yOffset + bottomRow);
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.statLabel02, xOffset + rightPanelCol2 - 2, yOffset + topRow + labelOffsetY);
        if(attackerHitIcon)
            ResourceManager.getInstance().getEffect(5).drawString(painter, "" + attackerHitValue, xOffset + rightPanelCol2 - 2 + 30, yOffset + topRow);
        else
            ResourceManager.getInstance().getEffect(4).drawString(painter, "" + attackerHitValue, xOffset + rightPanelCol2 - 2 + 30, yOffset + topRow);
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.statLabel03, xOffset + rightPanelCol2 - 2, yOffset + bottomRow + labelOffsetY);
        if(attackerCritIcon)
            ResourceManager.getInstance().getEffect(5).drawString(painter, "" + attackerCritValue, xOffset + rightPanelCol2 - 2 + 30, yOffset + bottomRow);
        else
            ResourceManager.getInstance().getEffect(4).drawString(painter, "" + attackerCritValue, xOffset + rightPanelCol2 - 2 + 30, yOffset + bottomRow);
        // The defender side uses the attacker's weapon category to pick defense or resistance.
        short defenderDefenseValue;
        if(GameData.getItemTable().getCategory(attackerWeaponId) == 5)
            defenderDefenseValue = defenderResistance;
        else
            defenderDefenseValue = defenderDefense;
        short defenderAttackValue;
        if(getDefenderWeaponId() != -1) {
            if(GameData.getItemTable().getCategory(defenderWeaponId) == 5)
                defenderAttackValue = defenderMagicPower;
            else
                defenderAttackValue = defenderAttackPower;
            if(defenderDefenseBuffB)
                defenderAttackValue += GameConfig.skill21DamageBonus;
            else if(defenderDefenseBuffA)
                defenderAttackValue += GameConfig.skill21DamageBonus;
            if(defender.isSelected())
                defenderAttackValue += GameConfig.selectedDamageBonus;
        } else {
            defenderAttackValue = 0;
        }
        // Hit and crit are read without a weapon test; prepareBattle leaves them at 0 for a
        // defender with no usable weapon, unless a later skill bonus raised the crit.
        short defenderHitValue = getDefenderBurst();
        short defenderCritValue = getDefenderCritBurst();
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.statLabel01, xOffset + rightPanelCol1, yOffset + topRow + labelOffsetY);
        if(defenderStatIconA)
            ResourceManager.getInstance().getEffect(5).drawString(painter, "" + defenderAttackValue, xOffset + rightPanelCol1 + 30, yOffset + topRow);
        else
            ResourceManager.getInstance().getEffect(4).drawString(painter, "" + defenderAttackValue, xOffset + rightPanelCol1 + 30, yOffset + topRow);
        if(getAttackerWeaponId() != -1) {
            if(GameData.getItemTable().getCategory(attackerWeaponId) == 5)
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.statLabel10, xOffset + rightPanelCol1, yOffset + bottomRow + labelOffsetY);
            else
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.defenseLabel, xOffset + rightPanelCol1, yOffset + bottomRow + labelOffsetY);
        } else {
            ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.defenseLabel, xOffset + rightPanelCol1, yOffset + bottomRow + labelOffsetY);
        }
        if(defenderStatIconB)
            ResourceManager.getInstance().getEffect(5).drawString(painter, "" + defenderDefenseValue, xOffset + rightPanelCol1 + 30, yOffset + bottomRow);
        else
            ResourceManager.getInstance().getEffect(4).drawString(painter, "" + defenderDefenseValue, xOffset + rightPanelCol1 + 30, yOffset + bottomRow);
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.statLabel02, xOffset + leftPanelCol2 - 2, yOffset + topRow + labelOffsetY);
        if(defenderHitIcon)
            ResourceManager.getInstance().getEffect(5).drawString(painter, "" + defenderHitValue, xOffset + leftPanelCol2 - 2 + 30, yOffset + topRow);
        else
            ResourceManager.getInstance().getEffect(4).drawString(painter, "" + defenderHitValue, xOffset + leftPanelCol2 - 2 + 30, yOffset + topRow);
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.statLabel03, xOffset + leftPanelCol2 - 2, labelOffsetY + (yOffset + bottomRow));
        if(defenderCritIcon)
            ResourceManager.getInstance().getEffect(5).drawString(painter, "" + defenderCritValue, xOffset + 30 + leftPanelCol2 - 2, yOffset + bottomRow);
        else
            ResourceManager.getInstance().getEffect(4).drawString(painter, "" + defenderCritValue, xOffset + 30 + leftPanelCol2 - 2, yOffset + bottomRow);
    }

    /**
     * Binds the two units for the next exchange and resets bonusRoundCount from the defender's
     * type value. Call it before initRound, which reads attacker and defender throughout.
     */
    public void resolveAttack(Unit attacker, byte attackerType, Unit defender, byte defenderType) {
        this.attacker = attacker;
        attackerWeaponType = 0;
        // Units whose getStr is 16, 17 or 18 get type 0, so their defense and avoid use the map
        // table's entry for 0.
        if(attacker.getStats().getStr() != 18 && attacker.getStats().getStr() != 17 && attacker.getStats().getStr() != 16)
            attackerWeaponType = attackerType;
        this.defender = defender;
        defenderWeaponType = 0;
        if((defender.getStats().getStr() != 18) && (defender.getStats().getStr() != 17) && (defender.getStats().getStr() != 16))
            defenderWeaponType = defenderType;
        bonusRoundCount = 0;
        if(defenderWeaponType == -58 || defenderWeaponType == -57 || defenderWeaponType == -59)
            bonusRoundCount = 1;
        // getRightUnit depends on the attacker just stored, so these reads must follow the
        // assignments above.
        attackerStatsTable = getRightUnit().getStats().getTiles();
        attackerSkillTable = getRightUnit().getStats().getTileFlags();
    }

    /**
     * Sets positional flags on both units: a skill 16 holder gets the selected flag when an ally
     * stands behind the target, then both units get the support and fade-out checks. prepareBattle
     * reads isSelected and isDisabled, so this must run before initRound for those bonuses to
     * apply.
     */
    public void resolveMoves(Unit unit, Unit target, BattleScreen battleScreen) {
        if(unit.hasSkillCode((byte)16))
            unit.setSelected(hasAllyBehind(unit, target, battleScreen));
        checkSupport(unit, battleScreen);
        checkSupport(target, battleScreen);
        checkFadeOut(unit, battleScreen);
        checkFadeOut(target, battleScreen);
    }

    /**
     * Applies a strike's damage to the unit struck in the round last played (isAttackerRoundActive
     * reads lastRoundIndex, which runRound has already set), clamps HP at 0 and records the
     * left-hand unit's kill or damage. A miss (-1) changes nothing, including the half-HP skill
     * checks.
     */
    public void applyRoundEffects(short damage) {
        CharacterStats attackerStats = attacker.getStats();
        CharacterStats defenderStats = defender.getStats();
        if(damage != -1) {
            if(isAttackerRoundActive()) {
                // HP is the value behind getMaxHp; the difference is cast to short before the
                // test.
                short remaining = (short)(defenderStats.getMaxHp() - damage);
                if(remaining <= 0) {
                    // Only a kill by the left-hand unit sets attackerHasHighDamage; a kill by the
                    // right-hand unit is just clamped to 0.
                    if(isAttackerOnLeft()) {
                        attackerHasHighDamage = true;
                        remaining = 0;
                    } else {
                        remaining = 0;
                    }
                } else if(isAttackerOnLeft() && damage > 0) {
                    attackerHasLowDamage = true;
                }
                defenderStats.setMaxHp(remaining);
            } else {
                short remaining = (short)(attackerStats.getMaxHp() - damage);
                if(remaining <= 0) {
                    if(!isAttackerOnLeft()) {
                        attackerHasHighDamage = true;
                        remaining = 0;
                    } else {
                        remaining = 0;
                    }
                } else if(!isAttackerOnLeft() && damage > 0) {
                    attackerHasLowDamage = true;
                }
                attackerStats.setMaxHp(remaining);
            }
            // Half-HP trigger with getExp as the maximum: with 45 the threshold is 22 (45 >> 1),
            // so HP 22 fires and 23 does not. Each skill fires at most once per exchange because
            // of its used flag.
            if(attacker.hasSkillCode((byte)14) && !attackerRageUsed && attackerStats.getMaxHp() <= attackerStats.getExp() >> 1) {
                System.out.println("[攻擊方]技能<<暴走>>發動");
                attackerCritRate += GameConfig.berserkCritBonus;
                if(attackerCritRate > 100)
                    attackerCritRate = 100;
                attackerRageUsed = true;
                attackerCritIcon = true;
            }
            // Toughness raises this side's defense and resistance and lowers the opponent's damage
            // values directly, floored at 0; those values were derived from defense earlier, so
            // the defense raise alone would not change them.
            if(attacker.hasSkillCode((byte)15) && !attackerToughnessUsed && attackerStats.getMaxHp() <= attackerStats.getExp() >> 1) {
                System.out.println("[攻擊方]技能<<韌性>>發動");
                attackerDefense += GameConfig.toughnessDefenseBonus;
                int reduced = defenderDamage - GameConfig.toughnessDamageReduction;
                defenderDamage = reduced < 0 ? (short)0 : (short)reduced;
                attackerResistance += GameConfig.toughnessDefenseBonus;
                int reducedMagic = defenderMagicDamage - GameConfig.toughnessDamageReduction;
                defenderMagicDamage = reducedMagic < 0 ? (short)0 : (short)reducedMagic;
                attackerToughnessUsed = true;
                attackerStatIconB = true;
            }
            // The defender's checks mirror the attacker's, using the defender's own HP and
            // maximum.
            if(defender.hasSkillCode((byte)14) && !defenderRageUsed && defenderStats.getMaxHp() <= defenderStats.getExp() >> 1) {
                System.out.println("[防守方]技能<<暴走>>發動");
                defenderCritRate += GameConfig.berserkCritBonus;
                if(defenderCritRate > 100)
                    defenderCritRate = 100;
                defenderRageUsed = true;
                defenderCritIcon = true;
            }
            if(defender.hasSkillCode((byte)15) && !defenderToughnessUsed && defenderStats.getMaxHp() <= defenderStats.getExp() >> 1) {
                System.out.println("[防守方]技能<<韌性>>發動");
                defenderDefense += GameConfig.toughnessDefenseBonus;
                int reduced = attackerDamage - GameConfig.toughnessDamageReduction;
                attackerDamage = reduced < 0 ? (short)0 : (short)reduced;
                defenderResistance += GameConfig.toughnessDefenseBonus;
                int reducedMagic = attackerMagicDamage - GameConfig.toughnessDamageReduction;
                attackerMagicDamage = reducedMagic < 0 ? (short)0 : (short)reducedMagic;
                defenderToughnessUsed = true;
                defenderStatIconB = true;
            }
        }
    }

    /**
     * Plays one strike of the round at roundIndex, or nothing once the exchange is over. It resets
     * per-strike bonuses, handles a lost turn, rolls skills, hit and crit for the striking side,
     * lets the other side's guard skills cut the damage, records it through applyDamage, then
     * decides whether the same round repeats or roundIndex advances. flag false also updates the
     * saved action copies. HP is not changed here.
     */
    public void runRound(boolean flag) {
        System.out.println("[RUN BATTLE]============================================================");
        int roundCount = roundHitPattern.length;
        if(roundIndex != roundCount) {
            CharacterStats attackerStats = attacker.getStats();
            CharacterStats defenderStats = defender.getStats();
            // Each skill chance is magic*100/divisor plus the side's bonus and skillChanceBonus:
            // with magic 12, divisor 40 and bonuses 0 and 5, rolls below 35 succeed.
            byte attackerMagic = attackerStats.getMagic();
            byte defenderMagic = defenderStats.getMagic();
            // Assume the turn ends after this strike; skills 1 and 2 clear this so a plain
            // weapon's round repeats.
            attackerTurnEnded = true;
            // Per-strike bonuses start from 0 so an earlier strike's skill 18 or armour-break
            // amount does not carry over.
            attackBonus = 0;
            defenderAttackBonus = 0;
            burstDamage = 0;
            defenderBurstDamage = 0;
            if(roundHitPattern[roundIndex]) {
                System.out.println("ROUND: [攻擊方]攻擊");
                if(attackerWeaponId != -1) {
                    // A pending lost turn spends the whole round: lastRoundIndex is set and
                    // roundIndex advanced here, and the early return skips the multi-attack
                    // bookkeeping below.
                    if(attackerCounterReady) {
                        attackerCounterReady = false;
                        defenseResult = 0;
                        System.out.println("[攻擊方]發生暈眩!!");
                        attackResult = 4;
                        attackerTurnEnded = true;
                        lastRoundIndex = roundIndex;
                        roundIndex++;
                        return;
                    }
                    attackResult = 0;
                    defenseResult = 0;
                    attackerAction = 0;
                    attackerSkillId = 0;
                    // Skill 1 cannot fire on two attacker strikes in a row, because
                    // lastAttackerAction 1 blocks it.
                    if(lastAttackerAction != 1 && attacker.hasSkillCode((byte)1)) {
                        int roll = Level.randomInRange(0, 100);
                        if(forceHit || roll < (attackerMagic * 100) / GameConfig.skill1ChanceDivisor + critBonus + GameConfig.skillChanceBonus) {
                            attackerTurnEnded = false;
                            attackerAction = 1;
                        }
                    }
                    // Skill 2 is rolled only when skill 1 did not fire, so attackerAction holds at
                    // most one of them.
                    if(attackerAction != 1 && attacker.hasSkillCode((byte)2)) {
                        int roll = Level.randomInRange(0, 100);
                        if(forceHit || roll < (attackerMagic * 100) / GameConfig.skill2ChanceDivisor + critBonus + GameConfig.skillChanceBonus) {
                            attackerTurnEnded = false;
                            attackerAction = 2;
                        }
                    }
                    // Skill 18 needs a non-zero classType: with classType 30 and cfgLowerQ 50 it
                    // adds 15 to this strike. It is marked used here when the saved action was 1
                    // or 2 or attackerConsecutiveLimit is not 1; otherwise marking waits for the
                    // check after the round advances.
                    if(attacker.hasSkillCode((byte)18) && !attackerBuffUsed && attacker.getClassType() != 0) {
                        attackBonus = (byte)((attacker.getClassType() * GameConfig.cfgLowerQ) / 100);
                        if(lastAttackerActionSaved == 1 || lastAttackerActionSaved == 2 || attackerConsecutiveLimit != 1)
                            attackerBuffUsed = true;
                        attackerSkillId = 18;
                    }
                    // Skill 3 fires once per exchange and replaces an 18 in attackerSkillId.
                    if(attacker.hasSkillCode((byte)3) && !attackerMarkUsed) {
                        int roll = Level.randomInRange(0, 100);
                        if(forceHit || roll < (attackerMagic * 100) / GameConfig.skill3ChanceDivisor + critBonus + GameConfig.skillChanceBonus) {
                            attackerMarkUsed = true;
                            attackerSkillId = 3;
                        }
                    }
                    int hitRoll = Level.randomInRange(0, 100);
                    // Clamps the hit rate into 0..100 and stores it back, so the displayed value
                    // is clamped too.
                    attackerHitRate = attackerHitRate >= 0 ? attackerHitRate <= 100 ? attackerHitRate : (short)100 : (short)0;
                    if(skipEscapeRoll || hitRoll < attackerHitRate) {
                        // The stack grows only on a hit that follows a landed attacker strike:
                        // with step 2, the first hit adds nothing, the second 2, the third 4.
                        if(attacker.hasSkillCode((byte)20) && attackerHasExtraRound)
                            accumulatedDamage += GameConfig.skill20DamageStep;
                        // A category-5 weapon levels up here on every landed strike; other weapons
                        // do so after their damage is computed below, so each landed strike levels
                        // the weapon once.
                        if(attackerWeaponClass == 5 && attackerWeaponId != -1)
                            attacker.getSelectedItem().levelUp();
                        int critRoll = Level.randomInRange(0, 100);
                        short damage;
                        // Normal branch only when the target lacks the fade-out flag, the crit
                        // roll is at or above the crit rate and noCounterAttack is off; with crit
                        // rate 15, rolls below 15 go to the critical branch.
                        if(!defender.isFadeOut() && critRoll >= attackerCritRate && !noCounterAttack) {
                            attackResult = 1;
                            // A primed return (skill 17 with a stored defender maximum) sets code
                            // 7; the skill 4 and 7 results below overwrite it.
                            if(attacker.hasSkillCode((byte)17) && defenderMaxDamage != 0)
                                attackResult = 7;
                            // Armour break adds back a share of the defense that reduced the
                            // damage: defense 10 with armorBreakPercent 50 adds 5. Category-5
                            // weapons use resistance instead.
                            if(attacker.hasSkillCode((byte)4)) {
                                int roll = Level.randomInRange(0, 100);
                                if(forceHit || roll < (attackerMagic * 100) / GameConfig.skill4ChanceDivisor + critBonus + GameConfig.skillChanceBonus) {
                                    if(attackerWeaponClass == 5)
                                        burstDamage = (short)(defenderResistance * GameConfig.armorBreakPercent / 100);
                                    else
                                        burstDamage = (short)(defenderDefense * GameConfig.armorBreakPercent / 100);
                                    attackResult = 9;
                                }
                            }
                            // Skill 7 sets code 11 and makes the defender lose its next round.
                            if(attacker.hasSkillCode((byte)7)) {
                                int roll = Level.randomInRange(0, 100);
                                if(forceHit || roll < (attackerMagic * 100) / GameConfig.skill7ChanceDivisor + critBonus + GameConfig.skillChanceBonus) {
                                    attackResult = 11;
                                    defenderCounterReady = true;
                                }
                            }
                            // Damage sums the precomputed base with this strike's skill 18,
                            // armour-break and skill 20 additions.
                            if(attackerWeaponClass == 5)
                                damage = (short)(attackerMagicDamage + attackBonus + burstDamage + accumulatedDamage);
                            else {
                                damage = (short)(attackerDamage + attackBonus + burstDamage + accumulatedDamage);
                                if(attackerWeaponId != -1)
                                    attacker.getSelectedItem().levelUp();
                            }
                        } else {
                            attackResult = 2;
                            if(attacker.hasSkillCode((byte)17) && defenderMaxDamage != 0)
                                attackResult = 6;
                            if(attacker.hasSkillCode((byte)4)) {
                                int roll = Level.randomInRange(0, 100);
                                if(forceHit || roll < (attackerMagic * 100) / GameConfig.skill4ChanceDivisor + critBonus + GameConfig.skillChanceBonus) {
                                    if(attackerWeaponClass == 5)
                                        burstDamage = (short)(defenderResistance * GameConfig.armorBreakPercent / 100);
                                    else
                                        burstDamage = (short)(defenderDefense * GameConfig.armorBreakPercent / 100);
                                    attackResult = 8;
                                }
                            }
                            if(attacker.hasSkillCode((byte)7)) {
                                int roll = Level.randomInRange(0, 100);
                                if(forceHit || roll < (attackerMagic * 100) / GameConfig.skill7ChanceDivisor + critBonus + GameConfig.skillChanceBonus) {
                                    attackResult = 10;
                                    defenderCounterReady = true;
                                }
                            }
                            // Critical damage scales the same sum: base 12 with critDamagePercent
                            // 300 would give 36, truncated toward 0.
                            if(attackerWeaponClass == 5)
                                damage = (short)(((attackerMagicDamage + attackBonus + burstDamage + accumulatedDamage) * GameConfig.critDamagePercent) / 100);
                            else {
                                damage = (short)(((attackerDamage + attackBonus + burstDamage + accumulatedDamage) * GameConfig.critDamagePercent) / 100);
                                if(attackerWeaponId != -1)
                                    attacker.getSelectedItem().levelUp();
                            }
                        }
                        // Defender guard skills act on the finished damage: skill 5 subtracts
                        // ironWallReduction, floored at 0.
                        if(defender.hasSkillCode((byte)5)) {
                            int roll = Level.randomInRange(0, 100);
                            if(forceHit || roll < (defenderMagic * 100) / GameConfig.skill5ChanceDivisor + defenderSkillBonus + GameConfig.skillChanceBonus) {
                                System.out.println("[防守方]發動<<鐵壁>>技能");
                                damage -= GameConfig.ironWallReduction;
                                if(damage < 0)
                                    damage = 0;
                                defenderGuardSkill = 5;
                                defenseResult = 5;
                            }
                        }
                        if(defender.hasSkillCode((byte)6)) {
                            int roll = Level.randomInRange(0, 100);
                            // Skill 6 cancels the strike entirely, only against weapons outside
                            // categories 5 and 6 and only when the units are more than one cell
                            // apart; it runs after skill 5 and so overrides it.
                            if((forceHit || roll < (defenderMagic * 100) / GameConfig.skill6ChanceDivisor + defenderSkillBonus + GameConfig.skillChanceBonus) && attackerWeaponClass != 6 && attackerWeaponClass != 5) {
                                short[] attackerPosition = attacker.getPosition();
                                short[] defenderPosition = defender.getPosition();
                                int distanceX = Math.abs(defenderPosition[0] - attackerPosition[0]);
                                if(Math.abs(defenderPosition[1] - attackerPosition[1]) + distanceX > 1) {
                                    defenderGuardSkill = 6;
                                    defenseResult = 5;
                                    damage = 0;
                                }
                            }
                        }
                        // applyDamage only records the value and updates streaks; HP changes in
                        // applyRoundEffects.
                        applyDamage(damage);
                    } else {
                        // A miss is recorded as -1 before the outcome code is set to 3.
                        applyDamage((short)-1);
                        attackResult = 3;
                    }
                    // Kept for the skill 1 rule and the round-advance test below.
                    lastAttackerAction = attackerAction;
                    // Only the flag-false path updates the saved copy that skill 18 and the icon
                    // display read.
                    if(!flag)
                        lastAttackerActionSaved = attackerAction;
                }
            } else {
                System.out.println("ROUND: [防守方]攻擊");
                // Defender rounds mirror the attacker's with the sides swapped; the defender has
                // no skill 18 step, and its skill 3 also requires that the previous defender
                // action was not 1.
                if(defenderWeaponId != -1) {
                    if(defenderCounterReady) {
                        defenderCounterReady = false;
                        attackResult = 0;
                        System.out.println("[防守方]發生暈眩!!");
                        defenseResult = 4;
                        attackerTurnEnded = true;
                        lastRoundIndex = roundIndex;
                        roundIndex++;
                        return;
                    }
                    attackResult = 0;
                    defenseResult = 0;
                    defenderAction = 0;
                    defenderSkillId = 0;
                    if(lastDefenderAction != 1 && defender.hasSkillCode((byte)1)) {
                        int roll = Level.randomInRange(0, 100);
                        if(forceHit || roll < (defenderMagic * 100) / GameConfig.skill1ChanceDivisor + defenderSkillBonus + GameConfig.skillChanceBonus) {
                            attackerTurnEnded = false;
                            defenderAction = 1;
                        }
                    }
                    if(defenderAction != 1 && defender.hasSkillCode((byte)2)) {
                        int roll = Level.randomInRange(0, 100);
                        if(forceHit || roll < (defenderMagic * 100) / GameConfig.skill2ChanceDivisor + defenderSkillBonus + GameConfig.skillChanceBonus) {
                            attackerTurnEnded = false;
                            defenderAction = 2;
                        }
                    }
                    if(lastDefenderAction != 1 && defender.hasSkillCode((byte)3) && !defenderMarkUsed) {
                        int roll = Level.randomInRange(0, 100);
                        if(forceHit || roll < (defenderMagic * 100) / GameConfig.skill3ChanceDivisor + defenderSkillBonus + GameConfig.skillChanceBonus) {
                            defenderMarkUsed = true;
                            defenderSkillId = 3;
                        }
                    }
                    int hitRoll = Level.randomInRange(0, 100);
                    defenderHitRate = defenderHitRate >= 0 ? defenderHitRate <= 100 ? defenderHitRate : (short)100 : (short)0;
                    if(skipEscapeRoll || hitRoll < defenderHitRate) {
                        if(defender.hasSkillCode((byte)20) && defenderHasExtraRound)
                            defenderAccumDamage += GameConfig.skill20DamageStep;
                        if(defenderWeaponClass == 5 && defenderWeaponId != -1)
                            defender.getSelectedItem().levelUp();
                        int critRoll = Level.randomInRange(0, 100);
                        // The defender's crit rate is capped here before its roll as well.
                        if(defenderCritRate > 100)
                            defenderCritRate = 100;
                        short damage;
                        if(!attacker.isFadeOut() && critRoll >= defenderCritRate && !noCounterAttack) {
                            defenseResult = 1;
                            if(defender.hasSkillCode((byte)17) && attackerMaxDamage != 0)
                                defenseResult = 7;
                            if(defender.hasSkillCode((byte)4)) {
                                int roll = Level.randomInRange(0, 100);
                                if(forceHit || roll < (defenderMagic * 100) / GameConfig.skill3ChanceDivisor + defenderSkillBonus + GameConfig.skillChanceBonus) {
                                    System.out.println("[防守方]發動<<破甲>>技能");
                                    if(defenderWeaponClass == 5)
                                        defenderBurstDamage = (short)(attackerResistance * GameConfig.armorBreakPercent / 100);
                                    else
                                        defenderBurstDamage = (short)(attackerDefense * GameConfig.armorBreakPercent / 100);
                                    defenseResult = 9;
                                }
                            }
                            if(defender.hasSkillCode((byte)7)) {
                                int roll = Level.randomInRange(0, 100);
                                if(forceHit || roll < (defenderMagic * 100) / GameConfig.skill7ChanceDivisor + defenderSkillBonus + GameConfig.skillChanceBonus) {
                                    System.out.println("[防守方]發動<<暈眩>>技能");
                                    defenseResult = 11;
                                    attackerCounterReady = true;
                                }
                            }
                            if(defenderWeaponClass == 5)
                                damage = (short)(defenderMagicDamage + defenderAttackBonus + defenderBurstDamage + defenderAccumDamage);
                            else {
                                damage = (short)(defenderDamage + defenderAttackBonus + defenderBurstDamage + defenderAccumDamage);
                                if(defenderWeaponId != -1)
                                    defender.getSelectedItem().levelUp();
                            }
                        } else {
                            defenseResult = 2;
                            if(defender.hasSkillCode((byte)17) && attackerMaxDamage != 0)
                                defenseResult = 6;
                            if(defender.hasSkillCode((byte)4)) {
                                int roll = Level.randomInRange(0, 100);
                                if(forceHit || roll < (defenderMagic * 100) / GameConfig.skill3ChanceDivisor + defenderSkillBonus + GameConfig.skillChanceBonus) {
                                    if(defenderWeaponClass == 5)
                                        defenderBurstDamage = (short)(attackerResistance * GameConfig.armorBreakPercent / 100);
                                    else
                                        defenderBurstDamage = (short)(attackerDefense * GameConfig.armorBreakPercent / 100);
                                    defenseResult = 8;
                                }
                            }
                            if(defender.hasSkillCode((byte)7)) {
                                int roll = Level.randomInRange(0, 100);
                                if(forceHit || roll < (defenderMagic * 100) / GameConfig.skill7ChanceDivisor + defenderSkillBonus + GameConfig.skillChanceBonus) {
                                    defenseResult = 10;
                                    attackerCounterReady = true;
                                }
                            }
                            if(defenderWeaponClass == 5)
                                damage = (short)(((defenderMagicDamage + defenderAttackBonus + defenderBurstDamage + defenderAccumDamage) * GameConfig.critDamagePercent) / 100);
                            else {
                                damage = (short)(((defenderDamage + defenderAttackBonus + defenderBurstDamage + defenderAccumDamage) * GameConfig.critDamagePercent) / 100);
                                if(defenderWeaponId != -1)
                                    defender.getSelectedItem().levelUp();
                            }
                        }
                        // Attacker guard skills reduce or cancel the defender's damage the same
                        // way, setting attackResult to 5.
                        if(attacker.hasSkillCode((byte)5)) {
                            int roll = Level.randomInRange(0, 100);
                            if(forceHit || roll < (attackerMagic * 100) / GameConfig.skill5ChanceDivisor + critBonus + GameConfig.skillChanceBonus) {
                                System.out.println("[攻擊方]發動技能<<鐵壁>>");
                                damage -= GameConfig.ironWallReduction;
                                if(damage < 0)
                                    damage = 0;
                                attackerGuardSkill = 5;
                                attackResult = 5;
                            }
                        }
                        if(attacker.hasSkillCode((byte)6)) {
                            int roll = Level.randomInRange(0, 100);
                            if((forceHit || roll < (attackerMagic * 100) / GameConfig.skill6ChanceDivisor + critBonus + GameConfig.skillChanceBonus) && defenderWeaponClass != 6 && defenderWeaponClass != 5) {
                                short[] attackerPosition = attacker.getPosition();
                                short[] defenderPosition = defender.getPosition();
                                int distanceX = Math.abs(attackerPosition[0] - defenderPosition[0]);
                                if(Math.abs(attackerPosition[1] - defenderPosition[1]) + distanceX > 1) {
                                    attackerGuardSkill = 6;
                                    attackResult = 5;
                                    damage = 0;
                                }
                            }
                        }
                        applyDamage(damage);
                    } else {
                        applyDamage((short)-1);
                        defenseResult = 3;
                    }
                    lastDefenderAction = defenderAction;
                    if(!flag)
                        lastDefenderActionSaved = attackerGuardSkill;
                }
            }
            // Logs the previous round index, since the update follows.
            System.out.println("[戰鬥結算] 回合" + lastRoundIndex);
            // From here lastRoundIndex names the round just played, even if roundIndex stays put
            // for another strike.
            lastRoundIndex = roundIndex;
            // A side with no usable weapon forfeits its round at once; its strike block above was
            // skipped, so the round simply advances.
            if(roundHitPattern[roundIndex] && attackerWeaponId == -1 || !roundHitPattern[roundIndex] && defenderWeaponId == -1) {
                attackerTurnEnded = true;
                consecutiveAttackCount = 0;
                roundIndex++;
            } else if(roundHitPattern[roundIndex]) {
                // Multi-attack weapon: element 1 gives 2 strikes and element 2 gives 4. With limit
                // 2, the first strike finds count 0, not 1, so the count becomes 1 and the round
                // repeats; the second finds 1 and advances, resetting count and limit.
                if(GameData.getItemTable().matchesElement(attackerWeaponId, (byte)1)) {
                    System.out.println("攻擊方[2回合連續攻擊]" + consecutiveAttackCount);
                    if(attackerConsecutiveLimit == 1)
                        attackerConsecutiveLimit = 2;
                    // After skill 1 or 2, neither the count nor roundIndex moves, which gives that
                    // strike for free.
                    if(lastAttackerAction != 1 && lastAttackerAction != 2)
                        if(consecutiveAttackCount == attackerConsecutiveLimit - 1) {
                            System.out.println("攻擊方結束　切換到下一回合");
                            consecutiveAttackCount = 0;
                            attackerConsecutiveLimit = 1;
                            roundIndex++;
                        } else {
                            attackerTurnEnded = false;
                            consecutiveAttackCount++;
                        }
                } else if(GameData.getItemTable().matchesElement(attackerWeaponId, (byte)2)) {
                    System.out.println("攻擊方[4回合連續攻擊]" + consecutiveAttackCount);
                    if(attackerConsecutiveLimit == 1)
                        attackerConsecutiveLimit = 4;
                    if(lastAttackerAction != 1 && lastAttackerAction != 2)
                        if(consecutiveAttackCount == attackerConsecutiveLimit - 1) {
                            System.out.println("攻擊方結束　切換到下一回合");
                            consecutiveAttackCount = 0;
                            attackerConsecutiveLimit = 1;
                            roundIndex++;
                        } else {
                            attackerTurnEnded = false;
                            consecutiveAttackCount++;
                        }
                } else if(attackerTurnEnded) {
                    System.out.println("攻擊方結束　切換到下一回合");
                    consecutiveAttackCount = 0;
                    roundIndex++;
                }
                // Deferred skill 18 marking: when the limit is 1 (a plain weapon, or a
                // multi-attack round that has just ended) and the saved action was not 1 or 2, the
                // bonus is spent.
                if(attacker.hasSkillCode((byte)18) && !attackerBuffUsed && attacker.getClassType() != 0 && lastAttackerActionSaved != 1 && lastAttackerActionSaved != 2 && attackerConsecutiveLimit == 1)
                    attackerBuffUsed = true;
            } else if(GameData.getItemTable().matchesElement(defenderWeaponId, (byte)1)) {
                // Defender rounds follow the same multi-attack counting with
                // defenderConsecutiveLimit; there is no deferred skill 18 step for them.
                System.out.println("防守方[2回合連續攻擊]" + consecutiveAttackCount);
                if(defenderConsecutiveLimit == 1)
                    defenderConsecutiveLimit = 2;
                if(lastDefenderAction != 1 && lastDefenderAction != 2)
                    if(consecutiveAttackCount == defenderConsecutiveLimit - 1) {
                        System.out.println("防守方結束　切換到下一回合");
                        consecutiveAttackCount = 0;
                        defenderConsecutiveLimit = 1;
                        roundIndex++;
                    } else {
                        attackerTurnEnded = false;
                        consecutiveAttackCount++;
                    }
            } else if(GameData.getItemTable().matchesElement(defenderWeaponId, (byte)2)) {
                System.out.println("防守方[4回合連續攻擊]" + consecutiveAttackCount);
                if(defenderConsecutiveLimit == 1)
                    defenderConsecutiveLimit = 4;
                if(lastDefenderAction != 1 && lastDefenderAction != 2)
                    if(consecutiveAttackCount == defenderConsecutiveLimit - 1) {
                        System.out.println("防守方結束　切換到下一回合");
                        consecutiveAttackCount = 0;
                        defenderConsecutiveLimit = 1;
                        roundIndex++;
                    } else {
                        attackerTurnEnded = false;
                        consecutiveAttackCount++;
                    }
            } else if(attackerTurnEnded) {
                System.out.println("防守方結束　切換到下一回合");
                consecutiveAttackCount = 0;
                roundIndex++;
            }
        }
    }

    /**
     * Returns the tile values cached from the right-hand unit by resolveAttack.
     */
    public short[] getAttackerStats() {
        return attackerStatsTable;
    }

    /**
     * Draws up to four skill icons per side and lights each one with a spark while its condition
     * holds: the first colour for state-based conditions, the second for bonuses gained this
     * exchange, the third for skills fired in the current strike. Slots holding code 0 are empty
     * and skipped.
     */
    public void drawSkillIcons(CanvasPainter painter, int xOffset, int yOffset) {
        int attackerX;
        int defenderX;
        if(isAttackerOnLeft()) {
            attackerX = 20;
            defenderX = 430;
        } else {
            attackerX = 430;
            defenderX = 20;
        }
        byte[] attackerSkills = getAttacker().getSkillCodes();
        // Reads slots 0 to 3, so getSkillCodes must return at least four entries.
        for(int k = 0; k < 4; k++)
            if(attackerSkills[k] != 0) {
                // Icons sit at rows yOffset + k*30, with each spark placed 10 pixels right and
                // down from the icon's corner.
                ShapeRenderer.drawIndexedIcon(painter, attackerSkills[k], xOffset + attackerX, k * 30 + yOffset);
                Level.clipToScreen(painter);
                // Skill 10 is always lit; the others only while their flag or state holds.
                if(attackerToughnessUsed && attackerSkills[k] == 15 || attacker.hasSkillCode((byte)8) && attackerSkills[k] == 8 || attackerHasExtraRound && attackerSkills[k] == 20 || attackerSkills[k] == 10 || attacker.isDisabled() && attackerSkills[k] == 12 || attackerAction == 2 && attackerSkills[k] == 2 || defenderMaxDamage != 0 && attackerSkills[k] == 17) {
                    attackerBarGraphics.setWind(0x1A7CAF);
                    attackerBarGraphics.draw(painter, xOffset + attackerX + 10, k * 30 + yOffset + 10);
                } else if(!attackerBuffUsed && attacker.getClassType() != 0 && attackerSkills[k] == 18 || attackerDrainFlag && attackerSkills[k] == 19 || attackerDefenseBuffB && attackerSkills[k] == 21 || attackerDefenseBuffA && attackerSkills[k] == 22 || attackerRageUsed && attackerSkills[k] == 14 || attacker.isSelected() && attackerSkills[k] == 16 || attacker.isFadeOut() && attackerSkills[k] == 23 || attackerSkills[k] == 9 && attackerRecoverFlag) {
                    attackerBarGraphics.setWind(0xB43D94);
                    attackerBarGraphics.draw(painter, xOffset + attackerX + 10, k * 30 + yOffset + 10);
                }
                // This test is a separate if, not part of the chain above, so an attacker skill
                // can get two overlays: skill 2 with attackerAction 2 matches both this and the
                // first group.
                if(attackerMarkUsed && attackerSkills[k] == 3 || burstDamage != 0 && attackerSkills[k] == 4 || attackerAction == 7 && attackerSkills[k] == 7 || lastAttackerActionSaved == 1 && attackerSkills[k] == 1 || attackerAction == 2 && attackerSkills[k] == 2 || attackerAction == 6 && attackerSkills[k] == 6 || attackerAction == 5 && attackerSkills[k] == 5) {
                    attackerBarGraphics.setWind(0xA5693D);
                    attackerBarGraphics.draw(painter, xOffset + attackerX + 10, k * 30 + yOffset + 10);
                }
            }
        byte[] defenderSkills = getDefender().getSkillCodes();
        // For the defender, all three tests form one chain, so each icon gets at most one overlay.
        // Skill 13 lights when the defender has a usable weapon and the attacker lacks 13, close
        // to the case in which initRound lets the defender strike first.
        for(int l = 0; l < 4; l++)
            if(defenderSkills[l] != 0) {
                ShapeRenderer.drawIndexedIcon(painter, defenderSkills[l], xOffset + defenderX, l * 30 + yOffset);
                Level.clipToScreen(painter);
                if(defenderWeaponId != -1 && defenderSkills[l] == 13 && !attacker.hasSkillCode((byte)13) || defenderToughnessUsed && defenderSkills[l] == 15 || defender.hasSkillCode((byte)8) && defenderSkills[l] == 8 || defenderHasExtraRound && defenderSkills[l] == 20 || attacker.isDisabled() && defenderSkills[l] == 12 || defenderAction == 2 && defenderSkills[l] == 2 || attackerMaxDamage != 0 && defenderSkills[l] == 17) {
                    defenderBarGraphics.setWind(0x1A7CAF);
                    defenderBarGraphics.draw(painter, xOffset + defenderX + 10, l * 30 + yOffset + 10);
                } else if(defenderDefenseBuffA && defenderSkills[l] == 21 || defenderDefenseBuffB && defenderSkills[l] == 22 || defenderRageUsed && defenderSkills[l] == 14 || defender.isFadeOut() && defenderSkills[l] == 23 || defenderSkills[l] == 9 && defenderDrainFlag) {
                    defenderBarGraphics.setWind(0xB43D94);
                    defenderBarGraphics.draw(painter, xOffset + defenderX + 10, l * 30 + yOffset + 10);
                } else if(defenderMarkUsed && defenderSkills[l] == 3 || defenderBurstDamage != 0 && defenderSkills[l] == 4 || defenderAction == 7 && defenderSkills[l] == 7 || lastDefenderActionSaved == 1 && defenderSkills[l] == 1 || defenderAction == 2 && defenderSkills[l] == 2 || defenderAction == 6 && defenderSkills[l] == 6 || defenderAction == 5 && defenderSkills[l] == 5) {
                    defenderBarGraphics.setWind(0xA5693D);
                    defenderBarGraphics.draw(painter, xOffset + defenderX + 10, l * 30 + yOffset + 10);
                }
            }
        Level.clipToScreen(painter);
        // Effectiveness highlight set in prepareBattle: drawn at x+20 for the left-hand unit and
        // x+340 for the right-hand one.
        if(attackerShowHighlight)
            if(isAttackerOnLeft()) {
                attackerBarGraphics.setWind(0xffff00);
                attackerBarGraphics.draw(painter, xOffset + 20, (yOffset + 320) - 40);
            } else {
                defenderBarGraphics.setWind(0xffff00);
                defenderBarGraphics.draw(painter, xOffset + 480 - 140, (yOffset + 320) - 40);
            }
        if(defenderShowHighlight)
            if(!isAttackerOnLeft()) {
                defenderBarGraphics.setWind(0xffff00);
                defenderBarGraphics.draw(painter, xOffset + 20, (yOffset + 320) - 40);
            } else {
                attackerBarGraphics.setWind(0xffff00);
                attackerBarGraphics.draw(painter, xOffset + 480 - 140, (yOffset + 320) - 40);
            }
    }

    /**
     * Returns the tile flags cached from the right-hand unit by resolveAttack.
     */
    public byte[] getDefenderSkillTable() {
        return attackerSkillTable;
    }

    /**
     * Clears derived stats and skill bonuses; weapon id and class -1 mean no usable weapon, which
     * runRound and prepareBattle test before using weapon data.
     */
    public void resetState() {
        attackerAttackPower = 0;
        attackerDefense = 0;
        attackerDamage = 0;
        attackerMagicPower = 0;
        attackerResistance = 0;
        attackerMagicDamage = 0;
        attackerSpeed = 0;
        attackerHitRate = 0;
        attackerCritRate = 0;
        critBonus = 0;
        defenderAttackPower = 0;
        defenderDefense = 0;
        defenderDamage = 0;
        defenderMagicPower = 0;
        defenderResistance = 0;
        defenderMagicDamage = 0;
        defenderSpeed = 0;
        defenderHitRate = 0;
        defenderCritRate = 0;
        defenderSkillBonus = 0;
        attackerWeaponId = -1;
        attackerWeaponClass = -1;
        defenderWeaponId = -1;
        defenderWeaponClass = -1;
    }

    /**
     * Draws each unit's name, fatigue, level (getVit), HP bar and HP text, placing the attacker's
     * items on its own side.
     */
    public void drawUnitStats(CanvasPainter painter, int i, int j) {
        CharacterStats attackerStats = getAttacker().getStats();
        CharacterStats defenderStats = getDefender().getStats();
        int defenderNameX;
        int attackerNameX;
        if(isAttackerOnLeft()) {
            defenderNameX = 355;
            attackerNameX = 130;
        } else {
            defenderNameX = 130;
            attackerNameX = 355;
        }
        // Names sit at x 130 on the left and 355 on the right.
        ResourceManager.getInstance().getEffect(2).drawStringAligned(painter, attackerStats.getName(), i + attackerNameX, j + 20 + 5 + 6, 2);
        ResourceManager.getInstance().getEffect(2).drawStringAligned(painter, defenderStats.getName(), i + defenderNameX, j + 20 + 5 + 6, 2);
        int attackerFatigueX;
        int defenderFatigueX;
        if(isAttackerOnLeft()) {
            attackerFatigueX = 170;
            defenderFatigueX = 260;
        } else {
            attackerFatigueX = 260;
            defenderFatigueX = 170;
        }
        // Frame 55 of animation 41 is painted next to each fatigue number.
        SpriteFrames spriteFrames = ResourceManager.getInstance().getAnimationSilent(41);
        spriteFrames.paintFrame(painter, 55, i + attackerFatigueX, (j + 25) - 5);
        spriteFrames.paintFrame(painter, 55, i + defenderFatigueX, (j + 25) - 5);
        ResourceManager.getInstance().getEffect(4).drawString(painter, "" + attackerStats.getFatigue(), attackerFatigueX + i + 30, 25 + j);
        ResourceManager.getInstance().getEffect(4).drawString(painter, "" + defenderStats.getFatigue(), defenderFatigueX + i + 30, j + 25);
        int defenderLevelShift;
        int attackerLevelShift;
        int defenderLevelX;
        int attackerLevelX;
        // Only the right-hand unit's level label shifts, by 5 when its value has two or more
        // digits and by 2 otherwise.
        if(isAttackerOnLeft()) {
            if(defenderStats.getVit() > 9) {
                defenderLevelShift = 5;
                attackerLevelShift = 0;
                defenderLevelX = 430;
                attackerLevelX = 40;
            } else {
                defenderLevelShift = 2;
                attackerLevelShift = 0;
                defenderLevelX = 430;
                attackerLevelX = 40;
            }
        } else if(attackerStats.getVit() > 9) {
            defenderLevelShift = 0;
            attackerLevelShift = 5;
            defenderLevelX = 40;
            attackerLevelX = 440;
        } else {
            defenderLevelShift = 0;
            attackerLevelShift = 2;
            defenderLevelX = 40;
            attackerLevelX = 430;
        }
        // Language code 2 puts the label 13 pixels left of the base x and moves the number right
        // by the shift plus 15.
        if(GameMain.languageCode == 2) {
            ResourceManager.getInstance().getEffect(4).drawStringAligned(painter, "" + attackerStats.getVit(), i + attackerLevelX + attackerLevelShift + 15, j + 70 + 3, 12);
            ResourceManager.getInstance().getEffect(2).drawStringAligned(painter, Strings.levelShort, i + attackerLevelX - 13, j + 70, 9);
            ResourceManager.getInstance().getEffect(4).drawStringAligned(painter, "" + defenderStats.getVit(), i + defenderLevelX + defenderLevelShift + 15, j + 70 + 3, 12);
            ResourceManager.getInstance().getEffect(2).drawStringAligned(painter, Strings.levelShort, i + defenderLevelX - 13, j + 70, 9);
        } else {
            ResourceManager.getInstance().getEffect(4).drawStringAligned(painter, "" + attackerStats.getVit(), i + attackerLevelX, j + 70, 12);
            ResourceManager.getInstance().getEffect(2).drawStringAligned(painter, Strings.levelShort, i + attackerLevelX + attackerLevelShift, j + 70, 9);
            ResourceManager.getInstance().getEffect(4).drawStringAligned(painter, "" + defenderStats.getVit(), i + defenderLevelX, j + 70, 12);
            ResourceManager.getInstance().getEffect(2).drawStringAligned(painter, Strings.levelShort, i + defenderLevelX + defenderLevelShift, j + 70, 9);
        }
        // HP is the getMaxHp value and the maximum is getExp, the same pairing the half-HP skill
        // checks use.
        short attackerHp = attackerStats.getMaxHp();
        short attackerMaxHp = attackerStats.getExp();
        short defenderHp = defenderStats.getMaxHp();
        short defenderMaxHp = defenderStats.getExp();
        int attackerBarX;
        int defenderBarX;
        if(isAttackerOnLeft()) {
            attackerBarX = 88;
            defenderBarX = 335;
        } else {
            attackerBarX = 335;
            defenderBarX = 88;
        }
        // No bar is drawn at 0 HP. The width is HP times 60/maximum: HP 30 of 45 gives 60/45,
        // about 1.333, times 30, so a 40-pixel bar.
        if(attackerHp != 0) {
            // bar width scaled to 60 pixels in 20.12 fixed point
            int barWidth = FixedMath.toInt(FixedMath.multiply(attackerHp << 12, FixedMath.divide(60 << 12, attackerMaxHp << 12)));
            // Seven one-pixel lines from y+50 to y+56 in set colours form the bar.
            painter.setColor(0xFAA634);
            painter.drawLine(i + attackerBarX, (j + 49) + 1, i + attackerBarX + barWidth - 1, (j + 49) + 1);
            painter.setColor(0xFFEE66);
            painter.drawLine(i + attackerBarX, (j + 49) + 2, i + attackerBarX + barWidth - 1, (j + 49) + 2);
            painter.setColor(0xFFFFFF);
            painter.drawLine(i + attackerBarX, (j + 49) + 3, i + attackerBarX + barWidth - 1, (j + 49) + 3);
            painter.setColor(0xD67C0C);
            painter.drawLine(i + attackerBarX, (j + 49) + 4, i + attackerBarX + barWidth - 1, (j + 49) + 4);
            painter.drawLine(i + attackerBarX, (j + 49) + 5, i + attackerBarX + barWidth - 1, (j + 49) + 5);
            painter.setColor(0xFAA634);
            painter.drawLine(i + attackerBarX, (j + 49) + 6, i + attackerBarX + barWidth - 1, (j + 49) + 6);
            painter.setColor(0xFCCA4D);
            painter.drawLine(i + attackerBarX, (j + 49) + 7, (attackerBarX + i + barWidth) - 1, (j + 49) + 7);
        }
        if(defenderHp != 0) {
            int barWidth = FixedMath.toInt(FixedMath.multiply(defenderHp << 12, FixedMath.divide(60 << 12, defenderMaxHp << 12)));
            painter.setColor(0xFAA634);
            painter.drawLine(i + defenderBarX, (j + 49) + 1, i + defenderBarX + barWidth - 1, (j + 49) + 1);
            painter.setColor(0xFFEE66);
            painter.drawLine(i + defenderBarX, (j + 49) + 2, i + defenderBarX + barWidth - 1, (j + 49) + 2);
            painter.setColor(0xFFFFFF);
            painter.drawLine(i + defenderBarX, (j + 49) + 3, i + defenderBarX + barWidth - 1, (j + 49) + 3);
            painter.setColor(0xD67C0C);
            painter.drawLine(i + defenderBarX, (j + 49) + 4, i + defenderBarX + barWidth - 1, (j + 49) + 4);
            painter.drawLine(i + defenderBarX, (j + 49) + 5, i + defenderBarX + barWidth - 1, (j + 49) + 5);
            painter.setColor(0xFAA634);
            painter.drawLine(i + defenderBarX, (j + 49) + 6, i + defenderBarX + barWidth - 1, (j + 49) + 6);
            painter.setColor(0xFCCA4D);
            painter.drawLine(i + defenderBarX, (j + 49) + 7, (barWidth + (defenderBarX + i)) - 1, (j + 49) + 7);
        }
        int attackerHpTextX;
        int defenderHpTextX;
        // The right-hand unit's HP text moves left by digit counts: for 120/150 it starts at
        // 310-20-20 = 270. The left-hand unit's text stays at x 160.
        if(isAttackerOnLeft()) {
            defenderHpTextX = 310;
            if(defenderHp > 999)
                defenderHpTextX = 310 - 30;
            else
            if(defenderHp > 99)
                defenderHpTextX = 310 - 20;
            else
            if(defenderHp > 9)
                defenderHpTextX = 310 - 10;
            if(defenderMaxHp > 999)
                defenderHpTextX -= 10;
            else
            if(defenderMaxHp > 99)
                defenderHpTextX -= 20;
            else
            if(defenderMaxHp > 9)
                defenderHpTextX -= 10;
            attackerHpTextX = 160;
        } else {
            defenderHpTextX = 160;
            attackerHpTextX = 310;
            if(attackerHp > 999)
                attackerHpTextX = 310 - 30;
            else
            if(attackerHp > 99)
                attackerHpTextX = 310 - 20;
            else
            if(attackerHp > 9)
                attackerHpTextX = 310 - 10;
            if(attackerMaxHp > 999)
                attackerHpTextX -= 10;
            else
            if(attackerMaxHp > 99)
                attackerHpTextX -= 20;
            else
            if(attackerMaxHp > 9)
                attackerHpTextX -= 10;
        }
        ResourceManager.getInstance().getEffect(4).drawString(painter, attackerHp + "/" + attackerMaxHp, i + attackerHpTextX, j + 40 + 5);
        ResourceManager.getInstance().getEffect(4).drawString(painter, defenderHp + "/" + defenderMaxHp, i + defenderHpTextX, j + 40 + 5);
    }

    /**
     * Starts a new exchange: clears every per-battle flag and counter, runs resetState and
     * prepareBattle, builds roundHitPattern and roundBonusPattern from the strike counts, then
     * applies the half-HP skills once for HP that is already low. Needs resolveAttack first.
     */
    public void initRound() {
        attackerHasHighDamage = false;
        attackerHasLowDamage = false;
        speedDifference = 0;
        attackerHasExtraRound = false;
        defenderHasExtraRound = false;
        attackerMarkUsed = false;
        defenderMarkUsed = false;
        attackerRageUsed = false;
        defenderRageUsed = false;
        attackerToughnessUsed = false;
        defenderToughnessUsed = false;
        attackerDefenseBuffA = false;
        defenderDefenseBuffB = false;
        attackerDefenseBuffB = false;
        defenderDefenseBuffA = false;
        attackerDrainFlag = false;
        attackerBuffUsed = false;
        attackerRecoverFlag = false;
        defenderDrainFlag = false;
        defenderCounterReady = false;
        attackerCounterReady = false;
        damageDealt = 0;
        roundIndex = 0;
        consecutiveAttackCount = 0;
        defenderMaxDamage = 0;
        attackerMaxDamage = 0;
        lastRoundIndex = 0;
        attackerAction = 0;
        defenderGuardSkill = 0;
        attackerGuardSkill = 0;
        defenderAction = 0;
        lastAttackerAction = 0;
        lastDefenderAction = 0;
        lastAttackerActionSaved = 0;
        lastDefenderActionSaved = 0;
        attackerHasExtraRound = false;
        defenderHasExtraRound = false;
        accumulatedDamage = 0;
        defenderAccumDamage = 0;
        burstDamage = 0;
        defenderBurstDamage = 0;
        attackBonus = 0;
        defenderAttackBonus = 0;
        attackerBonusTurns = 0;
        defenderBonusTurns = 0;
        attackerPendingTurns = 0;
        defenderPendingTurns = 0;
        attackerConsecutiveLimit = 1;
        defenderConsecutiveLimit = 1;
        attackResult = 0;
        defenseResult = 0;
        attackerShowHighlight = false;
        defenderShowHighlight = false;
        attackerStatIconA = false;
        defenderStatIconA = false;
        attackerStatIconB = false;
        defenderStatIconB = false;
        attackerHitIcon = false;
        defenderHitIcon = false;
        attackerCritIcon = false;
        defenderCritIcon = false;
        // Weapon ids start at -1, so prepareBattle sets them only for weapons that can reach.
        attackerWeaponId = -1;
        defenderWeaponId = -1;
        resetState();
        prepareBattle();
        // Copies of the speeds act as budgets that each placed strike spends.
        short attackerSpeedLeft = attackerSpeed;
        short defenderSpeedLeft = defenderSpeed;
        boolean attackerFirst = true;
        // The defender strikes first only when both sides have usable weapons, the defender has
        // skill 13 and the attacker lacks it.
        if(defenderWeaponId != -1 && defender.hasSkillCode((byte)13) && attackerWeaponId != -1 && !attacker.hasSkillCode((byte)13))
            attackerFirst = false;
        // The length is fixed from the counts, which already include the extra strikes added by
        // element-3 weapons and skill 19.
        short totalRounds = (short)(attackerPendingTurns + defenderPendingTurns);
        roundHitPattern = new boolean[totalRounds];
        roundBonusPattern = new boolean[totalRounds];
        // With no attacker strikes the pattern is all defender rounds, and no bonus rounds are
        // marked.
        if(attackerPendingTurns == 0) {
            for(int i = 0; i < totalRounds; i++)
                roundHitPattern[i] = false;
        } else if(defenderPendingTurns == 0) {
            // With no defender strikes every round is the attacker's. The last attackerBonusTurns
            // rounds are marked, and skill 19 at classType 0 marks one more: with 5 rounds and 2
            // bonus turns, rounds 3 and 4, or 2 to 4 with skill 19.
            for(int j = 0; j < totalRounds; j++) {
                roundHitPattern[j] = true;
                if(attackerBonusTurns != 0) {
                    if(attacker.hasSkillCode((byte)19) && attacker.getClassType() == 0) {
                        if(totalRounds - attackerBonusTurns <= j + 1)
                            roundBonusPattern[j] = true;
                    } else
                    if(totalRounds - attackerBonusTurns <= j)
                        roundBonusPattern[j] = true;
                } else
                if(attacker.hasSkillCode((byte)19) && attacker.getClassType() == 0)
                    roundBonusPattern[totalRounds - 1] = true;
            }
        } else {
            // interleave both sides' attacks by remaining speed
            int k = 0;
            // The first slot goes to the side chosen above; after that the side with more speed
            // left takes the next slot and pays roundSpeedCost. On a tie, the side that took the
            // previous slot pays without taking one, so the other side goes next. With speeds 20
            // and 10 and cost 5, the order runs attacker, attacker, (attacker pays), defender,
            // (defender pays), attacker.
            do {
                if(k == 0) {
                    if(attackerFirst) {
                        if(attackerPendingTurns > 0) {
                            attackerPendingTurns--;
                            roundHitPattern[k] = true;
                            if(attackerBonusTurns != 0) {
                                if(attacker.hasSkillCode((byte)19) && attacker.getClassType() == 0) {
                                    // Bonus marks go on the last strikes: with 4 strikes and 1
                                    // bonus turn the count after decrement runs 3, 2, 1, 0, and
                                    // only the strike leaving 0 is marked; the skill 19 rule (<=)
                                    // also marks the one leaving 1.
                                    if(attackerPendingTurns <= attackerBonusTurns)
                                        roundBonusPattern[k] = true;
                                } else
                                if(attackerPendingTurns < attackerBonusTurns)
                                    roundBonusPattern[k] = true;
                            }
                            attackerSpeedLeft -= GameConfig.roundSpeedCost;
                            k++;
                        }
                    } else
                    if(defenderPendingTurns > 0) {
                        defenderPendingTurns--;
                        roundHitPattern[k] = false;
                        if(defenderBonusTurns != 0) {
                            if(defender.hasSkillCode((byte)19) && defender.getClassType() == 0) {
                                if(defenderPendingTurns <= defenderBonusTurns)
                                    roundBonusPattern[k] = true;
                            } else
                            if(defenderPendingTurns < defenderBonusTurns)
                                roundBonusPattern[k] = true;
                        }
                        defenderSpeedLeft -= GameConfig.roundSpeedCost;
                        k++;
                    }
                } else if(attackerSpeedLeft > defenderSpeedLeft) {
                    // A side with no strikes left still pays when it has more speed, so its budget
                    // falls until the other side wins the comparison.
                    if(attackerPendingTurns > 0) {
                        attackerPendingTurns--;
                        roundHitPattern[k] = true;
                        if(attackerBonusTurns != 0) {
                            if(attacker.hasSkillCode((byte)19) && attacker.getClassType() == 0) {
                                if(attackerPendingTurns <= attackerBonusTurns)
                                    roundBonusPattern[k] = true;
                            } else
                            if(attackerPendingTurns < attackerBonusTurns)
                                roundBonusPattern[k] = true;
                        }
                        k++;
                    }
                    attackerSpeedLeft -= GameConfig.roundSpeedCost;
                } else if(attackerSpeedLeft < defenderSpeedLeft) {
                    if(defenderPendingTurns > 0) {
                        defenderPendingTurns--;
                        roundHitPattern[k] = false;
                        if(defenderBonusTurns != 0) {
                            if(defender.hasSkillCode((byte)19) && defender.getClassType() == 0) {
                                if(defenderPendingTurns <= defenderBonusTurns)
                                    roundBonusPattern[k] = true;
                            } else
                            if(defenderPendingTurns < defenderBonusTurns)
                                roundBonusPattern[k] = true;
                        }
                        k++;
                    }
                    defenderSpeedLeft -= GameConfig.roundSpeedCost;
                } else if(roundHitPattern[k - 1]) {
                    attackerSpeedLeft -= GameConfig.roundSpeedCost;
                } else {
                    defenderSpeedLeft -= GameConfig.roundSpeedCost;
                }
                // When the attacker's last strike has just been placed, the count drops to -1 so
                // this runs once, and skill 19 at classType 0 marks that slot. After this loop the
                // pending counters end at -1 for the attacker and 0 for the defender.
                if(attackerPendingTurns == 0) {
                    attackerPendingTurns--;
                    if(attacker.hasSkillCode((byte)19) && attacker.getClassType() == 0)
                        roundBonusPattern[k - 1] = true;
                }
            } while(k != totalRounds);
        }
        // Half-HP skills are checked once before any strike, with the same rules as in
        // applyRoundEffects, so a unit entering at half HP or lower starts with the bonus.
        CharacterStats attackerStats = attacker.getStats();
        CharacterStats defenderStats = defender.getStats();
        if(attacker.hasSkillCode((byte)14) && !attackerRageUsed && attackerStats.getMaxHp() <= attackerStats.getExp() >> 1) {
            System.out.println("[攻擊方]技能<<暴走>>發動");
            attackerCritRate += GameConfig.berserkCritBonus;
            if(attackerCritRate > 100)
                attackerCritRate = 100;
            attackerRageUsed = true;
            attackerCritIcon = true;
        }
        if(attacker.hasSkillCode((byte)15) && !attackerToughnessUsed && attackerStats.getMaxHp() <= attackerStats.getExp() >> 1) {
            System.out.println("[攻擊方]技能<<韌性>>發動");
            attackerDefense += GameConfig.toughnessDefenseBonus;
            int reduced = defenderDamage - GameConfig.toughnessDamageReduction;
            defenderDamage = reduced < 0 ? (short)0 : (short)reduced;
            attackerResistance += GameConfig.toughnessDefenseBonus;
            int reducedMagic = defenderMagicDamage - GameConfig.toughnessDamageReduction;
            defenderMagicDamage = reducedMagic < 0 ? (short)0 : (short)reducedMagic;
            attackerToughnessUsed = true;
            attackerStatIconB = true;
        }
        System.out.println("[CHECK]002");
        if(defender.hasSkillCode((byte)14) && !defenderRageUsed && defenderStats.getMaxHp() <= defenderStats.getExp() >> 1) {
            System.out.println("[防守方]技能<<暴走>>發動");
            defenderCritRate += GameConfig.berserkCritBonus;
            if(defenderCritRate > 100)
                defenderCritRate = 100;
            defenderRageUsed = true;
            defenderCritIcon = true;
        }
        if(defender.hasSkillCode((byte)15) && !defenderToughnessUsed && defenderStats.getMaxHp() <= defenderStats.getExp() >> 1) {
            System.out.println("[防守方]技能<<韌性>>發動");
            defenderDefense += GameConfig.toughnessDefenseBonus;
            int reduced = attackerDamage - GameConfig.toughnessDamageReduction;
            attackerDamage = reduced < 0 ? (short)0 : (short)reduced;
            defenderResistance += GameConfig.toughnessDefenseBonus;
            int reducedMagic = attackerMagicDamage - GameConfig.toughnessDamageReduction;
            attackerMagicDamage = reducedMagic < 0 ? (short)0 : (short)reducedMagic;
            defenderToughnessUsed = true;
            defenderStatIconB = true;
        }
    }

    /**
     * Draws each unit's icon, chosen by ItemCodes.toIconFrame from its getLuk value, at x+10 for
     * the left-hand unit and x+400 for the right-hand one.
     */
    public void drawHeader(CanvasPainter painter, int i, int j) {
        byte attackerLuk = getAttacker().getStats().getLuk();
        byte defenderLuk = getDefender().getStats().getLuk();
        int leftFrame, rightFrame;
        if(isAttackerOnLeft()) {
            leftFrame = ItemCodes.toIconFrame(attackerLuk);
            rightFrame = ItemCodes.toIconFrame(defenderLuk);
        } else {
            leftFrame = ItemCodes.toIconFrame(defenderLuk);
            rightFrame = ItemCodes.toIconFrame(attackerLuk);
        }
        ResourceManager.getInstance().getAnimationSilent(43).paintFrame(painter, leftFrame, i + 10, j);
        ResourceManager.getInstance().getAnimationSilent(43).paintFrame(painter, rightFrame, i + 400, j);
    }

    /**
     * Removes the attacker's usable weapon for the rest of the exchange: runRound then skips the
     * attacker's strikes, while the derived stats stay as they were.
     */
    public void breakAttackerWeapon() {
        attackerWeaponId = -1;
        attackerWeaponClass = -1;
    }

    /**
     * Lays out the weapon name labels and stat columns by side and hands the columns to drawHpBars
     * with rows 40 and 60.
     */
    public void drawBattleHeader(CanvasPainter painter, int i, int j) {
        int attackerLabelX = 20;
        int defenderCol2;
        int attackerCol1;
        int defenderCol1;
        int defenderLabelX;
        int attackerCol2;
        if(isAttackerOnLeft()) {
            defenderCol2 = 400;
            defenderCol1 = 335;
            attackerCol2 = 100;
            defenderLabelX = 340;
            attackerCol1 = 40;
        } else {
            defenderCol2 = 100;
            defenderCol1 = 40;
            attackerCol2 = 400;
            defenderLabelX = 20;
            attackerLabelX = 340;
            attackerCol1 = 335;
        }
        StatusPanelRenderer.drawNameLabel(painter, attackerWeaponId, attackerLabelX + i, j + 5);
        StatusPanelRenderer.drawNameLabel(painter, defenderWeaponId, defenderLabelX + i, j + 5);
        drawHpBars(painter, i, j, attackerCol1, attackerCol2, defenderCol1, defenderCol2, 40, 60);
    }

    public void breakDefenderWeapon() {
        defenderWeaponId = -1;
        defenderWeaponClass = -1;
    }

    /**
     * Draws the backdrop, the range scenery and both sprites. Units exactly one cell apart get
     * drawEmblems, others drawIcon and drawTeamIcon. A unit whose getRank is 9 is not drawn; each
     * drawn sprite gets a dark 40 by 10 ellipse underneath at x 120 (left) or 360 (right).
     */
    public void drawBackground(CanvasPainter painter, int i, int j) {
        Unit leftUnit = getLeftUnit();
        Unit rightUnit = getRightUnit();
        ShapeRenderer.drawClouds(painter, i, j);
        short[] attackerPosition = getAttacker().getPosition();
        short[] defenderPosition = getDefender().getPosition();
        int distanceX = Math.abs(attackerPosition[0] - defenderPosition[0]);
        if(Math.abs(attackerPosition[1] - defenderPosition[1]) + distanceX == 1)
            ShapeRenderer.drawEmblems(painter, i, j + 130, bonusRoundCount);
        else {
            ShapeRenderer.drawIcon(painter, i, j + 130, bonusRoundCount);
            ShapeRenderer.drawTeamIcon(painter, i, j + 130, bonusRoundCount);
        }
        if(leftUnit.getStats().getRank() != 9) {
            Level.clipToScreen(painter);
            painter.setColor(0x333333);
            painter.fillArc(i + 120 - 20, (j + 130 + 30) - 5, 40, 10, 0, 360);
            // The left sprite gets setHitState(true) and the right one false before drawing.
            leftUnit.setHitState(true);
            leftUnit.getSprite().draw(painter, i + 120, j + 130 + 30);
        }
        if(rightUnit.getStats().getRank() != 9) {
            Level.clipToScreen(painter);
            painter.setColor(0x333333);
            painter.fillArc(i + 360 - 20, (j + 130 + 30) - 5, 40, 10, 0, 360);
            rightUnit.setHitState(false);
            rightUnit.getSprite().draw(painter, i + 360, j + 130 + 30);
        }
    }

    /**
     * Derives every combat value from the two units' stats and weapons: which weapons can reach,
     * strike counts, attack power, defense, damage, speed after weight, hit and crit rates, and
     * skill bonuses. Later steps read earlier results, so the order matters: damage needs attack
     * and defense, hit needs speed, and the skill 19 strike is added last. Relies on resetState
     * having set the weapon ids to -1, since the defender's id is assigned only when in range.
     */
    public void prepareBattle() {
        System.out.println("初始化.....");
        // This first pass takes the held item's category whether or not it can reach; only the id
        // is reset further down, so attackerWeaponClass keeps this category when the later range
        // test fails, and the opponent-side checks that read it see that value.
        if(attacker.getSelectedItem() != null) {
            attackerWeaponId = attacker.getSelectedItem().getTypeId();
            attackerWeaponClass = GameData.getItemTable().getCategory(attacker.getSelectedItem().getTypeId());
        }
        if(defender.getSelectedItem() != null) {
            short[] defenderPosition = defender.getPosition();
            short[] attackerPosition = attacker.getPosition();
            short weaponId = defender.getSelectedItem().getTypeId();
            // The defender counts as armed only with an item outside category 6 that isInRange
            // reports can reach the attacker's cell from the defender's.
            if(GameData.getItemTable().getCategory(weaponId) != 6 && GameData.getItemTable().isInRange(defender.getSelectedItem().getTypeId(), defenderPosition[0], defenderPosition[1], attackerPosition[0], attackerPosition[1])) {
                defenderWeaponId = defender.getSelectedItem().getTypeId();
                defenderWeaponClass = (short)GameData.getItemTable().getCategory(weaponId);
            }
        }
        CharacterStats attackerStats = attacker.getStats();
        CharacterStats defenderStats = defender.getStats();
        // Right-hand unit's getVit minus the left-hand one's.
        if(isAttackerOnLeft())
            speedDifference = (byte)(defenderStats.getVit() - attackerStats.getVit());
        else
            speedDifference = (byte)(attackerStats.getVit() - defenderStats.getVit());
        // Recomputed with the same range test the defender got.
        attackerWeaponId = -1;
        if(attacker.getSelectedItem() != null) {
            short[] defenderPosition = defender.getPosition();
            short[] attackerPosition = attacker.getPosition();
            short weaponId = attacker.getSelectedItem().getTypeId();
            if(GameData.getItemTable().getCategory(weaponId) != 6 && GameData.getItemTable().isInRange(attacker.getSelectedItem().getTypeId(), attackerPosition[0], attackerPosition[1], defenderPosition[0], defenderPosition[1])) {
                attackerWeaponId = attacker.getSelectedItem().getTypeId();
                attackerWeaponClass = GameData.getItemTable().getCategory(weaponId);
            }
        }
        int attackerSkill9Bonus;
        if(attacker.hasSkillCode((byte)9)) {
            // Skill 9 bonus grows with missing HP: 2*(max - hp)*cfgLowerK*fatigue /
            // (max*cfgLowerL). With max 40, HP 20, fatigue 10, K 1 and L 2 it is 400/80 = 5.
            attackerSkill9Bonus = ((attackerStats.getExp() - attackerStats.getMaxHp()) << 1) * GameConfig.cfgLowerK * attackerStats.getFatigue() / (attackerStats.getExp() * GameConfig.cfgLowerL);
            if(attackerSkill9Bonus != 0)
                attackerRecoverFlag = true;
        } else {
            attackerSkill9Bonus = 0;
        }
        int defenderSkill9Bonus;
        if(defender.hasSkillCode((byte)9)) {
            defenderSkill9Bonus = ((defenderStats.getExp() - defenderStats.getMaxHp()) << 1) * GameConfig.cfgLowerK * defenderStats.getFatigue() / (defenderStats.getExp() * GameConfig.cfgLowerL);
            if(defenderSkill9Bonus != 0)
                defenderDrainFlag = true;
        } else {
            defenderSkill9Bonus = 0;
        }
        if(attackerWeaponId != -1 && GameData.getItemTable().getCategory(attackerWeaponId) != 6) {
            // Strikes are fatigue divided by the weapon's element value; bonus turns are the extra
            // strikes from the skill 9 bonus, with the total capped at 127. Fatigue 10 and element
            // 3 give 3; with bonus 5, 15/3 = 5, so 2 bonus turns. An element-3 weapon then adds
            // one strike.
            byte baseTurns = (byte)(attackerStats.getFatigue() / GameData.getItemTable().getElement(attackerWeaponId));
            int total = attackerSkill9Bonus + attackerStats.getFatigue();
            attackerPendingTurns = (byte)((total > 127 ? 127 : total) / GameData.getItemTable().getElement(attackerWeaponId));
            attackerBonusTurns = (byte)(attackerPendingTurns - baseTurns);
            if(GameData.getItemTable().matchesElement(attackerWeaponId, (byte)3))
                attackerPendingTurns++;
        } else {
            attackerPendingTurns = 0;
        }
        if(defenderWeaponId != -1 && GameData.getItemTable().getCategory(defenderWeaponId) != 6) {
            byte baseTurns = (byte)(defenderStats.getFatigue() / GameData.getItemTable().getElement(defenderWeaponId));
            int total = defenderSkill9Bonus + defenderStats.getFatigue();
            defenderPendingTurns = (byte)((total > 127 ? 127 : total) / GameData.getItemTable().getElement(defenderWeaponId));
            defenderBonusTurns = (byte)(defenderPendingTurns - baseTurns);
            if(GameData.getItemTable().matchesElement(defenderWeaponId, (byte)3))
                defenderPendingTurns++;
        } else {
            defenderPendingTurns = 0;
        }
        short attackerWeaponPower;
        if(attackerWeaponId != -1)
            attackerWeaponPower = GameData.getItemTable().getPower(attackerWeaponId);
        else
            attackerWeaponPower = 0;
        short defenderWeaponPower;
        if(defenderWeaponId != -1)
            defenderWeaponPower = GameData.getItemTable().getPower(defenderWeaponId);
        else
            defenderWeaponPower = 0;
        // Each of five weapon element and target rarity pairs adds cfgUpperA and sets the
        // highlight and attack icon; several matching pairs stack.
        if(attackerWeaponId != -1) {
            // weapon is effective against the target's class category
            if(GameData.getItemTable().matchesElement(attackerWeaponId, (byte)8) && GameData.getJobTable().getRarity(defenderStats.getStr()) == 3) {
                attackerWeaponPower += GameConfig.cfgUpperA;
                attackerShowHighlight = true;
                attackerStatIconA = true;
            }
            if(GameData.getItemTable().matchesElement(attackerWeaponId, (byte)4) && GameData.getJobTable().getRarity(defenderStats.getStr()) == 2) {
                attackerWeaponPower += GameConfig.cfgUpperA;
                attackerShowHighlight = true;
                attackerStatIconA = true;
            }
            if(GameData.getItemTable().matchesElement(attackerWeaponId, (byte)6) && GameData.getJobTable().getRarity(defenderStats.getStr()) == 7) {
                attackerWeaponPower += GameConfig.cfgUpperA;
                attackerShowHighlight = true;
                attackerStatIconA = true;
            }
            if(GameData.getItemTable().matchesElement(attackerWeaponId, (byte)5) && GameData.getJobTable().getRarity(defenderStats.getStr()) == 1) {
                attackerWeaponPower += GameConfig.cfgUpperA;
                attackerShowHighlight = true;
                attackerStatIconA = true;
            }
            if(GameData.getItemTable().matchesElement(attackerWeaponId, (byte)7) && GameData.getJobTable().getRarity(defenderStats.getStr()) == 5) {
                attackerWeaponPower += GameConfig.cfgUpperA;
                attackerShowHighlight = true;
                attackerStatIconA = true;
            }
            // Attack power is the unit's attack plus the boosted weapon power.
            attackerAttackPower = (short)(attackerStats.getAttack() + attackerWeaponPower);
        } else {
            attackerAttackPower = 0;
        }
        if(defenderWeaponId != -1) {
            if(GameData.getItemTable().getCategory(defenderWeaponId) != 6) {
                if(GameData.getItemTable().matchesElement(defenderWeaponId, (byte)8) && GameData.getJobTable().getRarity(attackerStats.getStr()) == 3) {
                    defenderWeaponPower += GameConfig.cfgUpperA;
                    defenderShowHighlight = true;
                    defenderStatIconA = true;
                }
                if(GameData.getItemTable().matchesElement(defenderWeaponId, (byte)4) && GameData.getJobTable().getRarity(attackerStats.getStr()) == 2) {
                    defenderWeaponPower += GameConfig.cfgUpperA;
                    defenderShowHighlight = true;
                    defenderStatIconA = true;
                }
                if(GameData.getItemTable().matchesElement(defenderWeaponId, (byte)6) && GameData.getJobTable().getRarity(attackerStats.getStr()) == 7) {
                    defenderWeaponPower += GameConfig.cfgUpperA;
                    defenderShowHighlight = true;
                    defenderStatIconA = true;
                }
                if(GameData.getItemTable().matchesElement(defenderWeaponId, (byte)5) && GameData.getJobTable().getRarity(attackerStats.getStr()) == 1) {
                    defenderWeaponPower += GameConfig.cfgUpperA;
                    defenderShowHighlight = true;
                    defenderStatIconA = true;
                }
                if(GameData.getItemTable().matchesElement(defenderWeaponId, (byte)7) && GameData.getJobTable().getRarity(attackerStats.getStr()) == 5) {
                    defenderWeaponPower += GameConfig.cfgUpperA;
                    defenderShowHighlight = true;
                    defenderStatIconA = true;
                }
            }
            defenderAttackPower = (short)(defenderStats.getAttack() + defenderWeaponPower);
        } else {
            defenderAttackPower = 0;
        }
        // Defense is getLuck plus the map table value for the type given to resolveAttack.
        attackerDefense = (short)(attackerStats.getLuck() + GameData.getMapTable().lookupAltValue(attackerWeaponType));
        defenderDefense = (short)(defenderStats.getLuck() + GameData.getMapTable().lookupAltValue(defenderWeaponType));
        // An element-9 weapon adds 5 defense unless the opponent's weapon class is 5; the -1 class
        // of an unarmed opponent passes this test.
        if(defenderWeaponClass != 5 && attackerWeaponId != -1 && GameData.getItemTable().matchesElement(attackerWeaponId, (byte)9)) {
            attackerDefense += 5;
            attackerStatIconB = true;
        }
        if(attackerWeaponClass != 5 && defenderWeaponId != -1 && GameData.getItemTable().matchesElement(defenderWeaponId, (byte)9)) {
            defenderDefense += 5;
            defenderStatIconB = true;
        }
        // Physical damage is attack power minus the opponent's defense, floored at 0: 18 against
        // 11 gives 7.
        if(attackerWeaponId != -1 && GameData.getItemTable().getCategory(attackerWeaponId) != 6) {
            int difference = attackerAttackPower - defenderDefense;
            attackerDamage = difference < 0 ? (short)0 : (short)difference;
        }
        if(defenderWeaponId != -1 && GameData.getItemTable().getCategory(defenderWeaponId) != 6) {
            int difference = defenderAttackPower - attackerDefense;
            defenderDamage = difference < 0 ? (short)0 : (short)difference;
        }
        // Magic power adds the same boosted weapon power to the unit's magic power stat.
        if(attackerWeaponId != -1 && GameData.getItemTable().getCategory(attackerWeaponId) != 6)
            attackerMagicPower = (short)(attackerWeaponPower + attackerStats.getMagicPower());
        if(defenderWeaponId != -1 && GameData.getItemTable().getCategory(defenderWeaponId) != 6)
            defenderMagicPower = (short)(defenderStats.getMagicPower() + defenderWeaponPower);
        attackerResistance = attackerStats.getResistance();
        defenderResistance = defenderStats.getResistance();
        // An element-10 weapon adds 5 resistance only when the opponent's weapon class is 5.
        if(defenderWeaponClass == 5 && attackerWeaponId != -1 && GameData.getItemTable().matchesElement(attackerWeaponId, (byte)10)) {
            attackerResistance += 5;
            attackerStatIconB = true;
        }
        if(attackerWeaponClass == 5 && defenderWeaponId != -1 && GameData.getItemTable().matchesElement(defenderWeaponId, (byte)10)) {
            defenderResistance += 5;
            defenderStatIconB = true;
        }
        if(attackerWeaponId != -1 && GameData.getItemTable().getCategory(attackerWeaponId) != 6) {
            int difference = attackerMagicPower - defenderResistance;
            attackerMagicDamage = difference < 0 ? (short)0 : (short)difference;
        }
        if(defenderWeaponId != -1 && GameData.getItemTable().getCategory(defenderWeaponId) != 6) {
            int difference = defenderMagicPower - attackerResistance;
            defenderMagicDamage = difference < 0 ? (short)0 : (short)difference;
        }
        // The weight penalty is the weapon's flags2 minus half the unit's attack, never negative:
        // flags2 8 and attack 10 cost 3 speed, so speed 12 becomes 9.
        if(attackerWeaponId != -1 && GameData.getItemTable().getCategory(attackerWeaponId) != 6) {
            int excessWeight = GameData.getItemTable().getFlags2(attackerWeaponId) - (attackerStats.getAttack() >> 1);
            int weightPenalty = excessWeight < 0 ? 0 : excessWeight;
            attackerSpeed = (short)(attackerStats.getSpeed() - weightPenalty);
        } else {
            attackerSpeed = (short)attackerStats.getSpeed();
        }
        if(defenderWeaponId != -1 && GameData.getItemTable().getCategory(defenderWeaponId) != 6) {
            int excessWeight = GameData.getItemTable().getFlags2(defenderWeaponId) - (defenderStats.getAttack() >> 1);
            int weightPenalty = excessWeight < 0 ? 0 : excessWeight;
            defenderSpeed = (short)(defenderStats.getSpeed() - weightPenalty);
        } else {
            defenderSpeed = (short)defenderStats.getSpeed();
        }
        // Accuracy is 2*magic + evasion + the weapon's flags1; avoid is 2*speed + evasion + the
        // map table value for the type.
        int attackerAccuracy;
        if(attackerWeaponId != -1 && GameData.getItemTable().getCategory(attackerWeaponId) != 6)
            attackerAccuracy = (attackerStats.getMagic() << 1) + attackerStats.getEvasion() + GameData.getItemTable().getFlags1(attackerWeaponId);
        else
            attackerAccuracy = 0;
        int defenderAccuracy;
        if(defenderWeaponId != -1 && GameData.getItemTable().getCategory(defenderWeaponId) != 6)
            defenderAccuracy = (defenderStats.getMagic() << 1) + defenderStats.getEvasion() + GameData.getItemTable().getFlags1(defenderWeaponId);
        else
            defenderAccuracy = 0;
        int attackerAvoid = (attackerSpeed << 1) + attackerStats.getEvasion() + GameData.getMapTable().lookupValue(attackerWeaponType);
        int defenderAvoid = (defenderSpeed << 1) + defenderStats.getEvasion() + GameData.getMapTable().lookupValue(defenderWeaponType);
        // The support flag from checkSupport raises both accuracy and avoid.
        if(attacker.isDisabled()) {
            attackerAccuracy += GameConfig.adjacentHitBonus;
            attackerAvoid += GameConfig.adjacentAvoidBonus;
            attackerHitIcon = true;
        }
        if(defender.isDisabled()) {
            defenderAccuracy += GameConfig.adjacentHitBonus;
            defenderAvoid += GameConfig.adjacentAvoidBonus;
            defenderHitIcon = true;
        }
        // Hit rate is accuracy minus the opponent's avoid, clamped to 0..100: 90 against 25 gives
        // 65.
        if(attackerWeaponId != -1 && GameData.getItemTable().getCategory(attackerWeaponId) != 6) {
            int hit = attackerAccuracy - defenderAvoid;
            attackerHitRate = hit < 0 ? (short)0 : hit > 100 ? (short)100 : (short)hit;
        }
        if(defenderWeaponId != -1 && GameData.getItemTable().getCategory(defenderWeaponId) != 6) {
            int hit = defenderAccuracy - attackerAvoid;
            defenderHitRate = hit < 0 ? (short)0 : hit > 100 ? (short)100 : (short)hit;
        }
        // The selected flag from resolveMoves adds damage and hit, clamped again.
        if(attackerWeaponId != -1 && GameData.getItemTable().getCategory(attackerWeaponId) != 6 && attacker.isSelected()) {
            attackerDamage += GameConfig.selectedDamageBonus;
            attackerHitRate += GameConfig.selectedHitBonus;
            attackerHitRate = attackerHitRate < 0 ? (short)0 : attackerHitRate > 100 ? (short)100 : attackerHitRate;
            attackerStatIconA = true;
            attackerHitIcon = true;
        }
        if(defenderWeaponId != -1 && GameData.getItemTable().getCategory(defenderWeaponId) != 6 && defender.isSelected()) {
            defenderDamage += GameConfig.selectedDamageBonus;
            defenderHitRate += GameConfig.selectedHitBonus;
            defenderHitRate = defenderHitRate < 0 ? (short)0 : defenderHitRate > 100 ? (short)100 : defenderHitRate;
            defenderStatIconA = true;
            defenderHitIcon = true;
        }
        // Skill 22 applies when the opponent's isVisible is true and skill 21 when it is false;
        // both use the skill21 bonuses, and which buff flag gets set differs between the sides.
        if(attackerWeaponId != -1 && GameData.getItemTable().getCategory(attackerWeaponId) != 6) {
            if(defenderStats.isVisible()) {
                if(attacker.hasSkillCode((byte)22)) {
                    attackerHitRate += GameConfig.skill21HitBonus;
                    attackerHitRate = attackerHitRate < 0 ? (short)0 : attackerHitRate > 100 ? (short)100 : attackerHitRate;
                    attackerDamage += GameConfig.skill21DamageBonus;
                    attackerDefenseBuffA = true;
                    attackerStatIconA = true;
                    attackerHitIcon = true;
                }
            } else
            if(attacker.hasSkillCode((byte)21)) {
                attackerHitRate += GameConfig.skill21HitBonus;
                attackerHitRate = attackerHitRate < 0 ? (short)0 : attackerHitRate > 100 ? (short)100 : attackerHitRate;
                attackerDamage += GameConfig.skill21DamageBonus;
                attackerDefenseBuffB = true;
                attackerStatIconA = true;
                attackerHitIcon = true;
            }
        }
        if(defenderWeaponId != -1 && GameData.getItemTable().getCategory(defenderWeaponId) != 6) {
            if(attackerStats.isVisible()) {
                if(defender.hasSkillCode((byte)22)) {
                    defenderHitRate += GameConfig.skill21HitBonus;
                    defenderHitRate = defenderHitRate < 0 ? (short)0 : defenderHitRate > 100 ? (short)100 : defenderHitRate;
                    defenderDamage += GameConfig.skill21DamageBonus;
                    defenderDefenseBuffB = true;
                    defenderStatIconA = true;
                    defenderHitIcon = true;
                }
            } else
            if(defender.hasSkillCode((byte)21)) {
                defenderHitRate += GameConfig.skill21HitBonus;
                defenderHitRate = defenderHitRate < 0 ? (short)0 : defenderHitRate > 100 ? (short)100 : defenderHitRate;
                defenderDamage += GameConfig.skill21DamageBonus;
                defenderDefenseBuffA = true;
                defenderStatIconA = true;
                defenderHitIcon = true;
            }
        }
        System.out.println("[驗算]-----------------[實戰命中率][攻擊方]" + attackerHitRate + "  [防守方]" + defenderHitRate);
        System.out.println("[驗算]-----------------[物理實戰傷害值][攻擊方]" + attackerDamage + "  [防守方]" + defenderDamage);
        // Crit is magic plus weapon tier, less half the opponent's evasion, floored at 0: magic
        // 10, tier 5 and evasion 12 give 15 - 6 = 9.
        int attackerCritBase = attackerWeaponId != -1 && GameData.getItemTable().getCategory(attackerWeaponId) != 6 ? attackerStats.getMagic() + GameData.getItemTable().getTier(attackerWeaponId) : 0;
        short defenderCritBase = defenderWeaponId != -1 && GameData.getItemTable().getCategory(defenderWeaponId) != 6 ? (short)(defenderStats.getMagic() + GameData.getItemTable().getTier(defenderWeaponId)) : (short)0;
        int attackerCritAvoid = attackerStats.getEvasion() >> 1;
        int defenderCritAvoid = defenderStats.getEvasion() >> 1;
        if(attackerWeaponId != -1 && GameData.getItemTable().getCategory(attackerWeaponId) != 6) {
            int crit = attackerCritBase - defenderCritAvoid;
            attackerCritRate = crit < 0 ? (short)0 : (short)crit;
        } else {
            attackerCritRate = 0;
        }
        if(defenderWeaponId != -1 && GameData.getItemTable().getCategory(defenderWeaponId) != 6) {
            int crit = defenderCritBase - attackerCritAvoid;
            defenderCritRate = crit < 0 ? (short)0 : (short)crit;
        } else {
            defenderCritRate = 0;
        }
        // Skill 8 raises crit, capped at 100.
        if(attackerWeaponId != -1 && GameData.getItemTable().getCategory(attackerWeaponId) != 6 && attacker.hasSkillCode((byte)8)) {
            attackerCritRate += GameConfig.skill8CritBonus;
            if(attackerCritRate > 100)
                attackerCritRate = 100;
            attackerCritIcon = true;
        }
        if(defenderWeaponId != -1 && GameData.getItemTable().getCategory(defenderWeaponId) != 6 && defender.hasSkillCode((byte)8)) {
            defenderCritRate += GameConfig.skill8CritBonus;
            if(defenderCritRate > 100)
                defenderCritRate = 100;
            defenderCritIcon = true;
        }
        System.out.println("[驗算]-----------------[實戰爆擊機率][攻擊方]" + attackerCritRate + "  [防守方]" + defenderCritRate);
        // An element-11 weapon sets that side's skill chance bonus, used by every skill roll in
        // runRound.
        if(attackerWeaponId != -1 && GameData.getItemTable().matchesElement(attackerWeaponId, (byte)11)) {
            System.out.println("[攻擊方][武器附加效果]　攻擊技能發動機率+" + GameConfig.weaponSkillChanceBonus);
            critBonus = GameConfig.weaponSkillChanceBonus;
            attackerCritIcon = true;
        }
        if(defenderWeaponId != -1 && GameData.getItemTable().matchesElement(defenderWeaponId, (byte)11)) {
            System.out.println("[防守方][武器附加效果]　攻擊技能發動機率+" + GameConfig.weaponSkillChanceBonus);
            defenderSkillBonus = GameConfig.weaponSkillChanceBonus;
            defenderCritIcon = true;
        }
        // Skill 19 at classType 0 adds one strike after the counts above, and initRound's bonus
        // marking treats such units with its inclusive rule.
        if(attacker.hasSkillCode((byte)19) && attacker.getClassType() == 0) {
            attackerPendingTurns++;
            attackerDrainFlag = true;
        }
        // Final cap; later bonuses in applyRoundEffects cap themselves.
        if(attackerCritRate > 100)
            attackerCritRate = 100;
        if(defenderCritRate > 100)
            defenderCritRate = 100;
    }

    /**
     * The attacker stands on the left when its getVisible flag is true; the left/right layout
     * choices here go through this test.
     */
    public boolean isAttackerOnLeft() {
        return attacker.getStats().getVisible();
    }

    public Unit getLeftUnit() {
        return isAttackerOnLeft() ? attacker : defender;
    }

    public Unit getRightUnit() {
        return isAttackerOnLeft() ? defender : attacker;
    }

    /**
     * Aliases beside the main accessors; getExpGain returns getCritChance's result.
     */
    public Unit getActiveUnit() { return getLeftUnit(); }
    public Unit getAttackerUnit() { return attacker; }
    public Unit getDefenderUnit() { return defender; }
    public boolean isAttackerTurn() { return isAttackerRoundActive(); }
    public byte getExpGain() { return getCritChance(); }

    /**
     * True when the left-side unit killed its opponent in this battle.
     */
    public boolean canContinue() {
        return attackerHasHighDamage;
    }

    // A defeated unit drops the items of its stage group (the GROUP row's last field), or nothing
    // when that field is empty.
    private RecordData2 getDropGroup() {
        // Takes the attacker when its isDead is true, otherwise the defender.
        Unit dead = attacker.isDead() ? attacker : defender;
        // Scans the stage's step records in order and returns the first whose first id matches the
        // unit's group id.
        java.util.Vector groups = StageManager.getInstance().getMap().getSteps();
        for (int i = 0; i < groups.size(); i++) {
            RecordData2 group = (RecordData2) groups.elementAt(i);
            if (group.getFirstId() == dead.getGroupId() && group.getIds().length > 0)
                return group;
        }
        return null;
    }

    public short[] getDropIds() {
        RecordData2 group = getDropGroup();
        return group == null ? null : group.getIds();
    }

    /**
     * Reads the same group as getDropIds, so it expects a group to exist; check getDropIds for
     * null first.
     */
    public byte[] getDropCounts() {
        return getDropGroup().getAmounts();
    }

    /**
     * Side of the round last played, from lastRoundIndex; it needs at least one round in the
     * pattern.
     */
    public boolean isAttackerRoundActive() {
        return roundHitPattern[lastRoundIndex];
    }

    /**
     * True when the left-hand unit struck in the round last played.
     */
    public boolean isAttackerFavored() {
        return isAttackerRoundActive() && isAttackerOnLeft() || !isAttackerRoundActive() && !isAttackerOnLeft();
    }

    /**
     * Side of the round after the last played one, or the last round's own side when none follows:
     * with 4 rounds and lastRoundIndex 3 it returns the entry at 3.
     */
    public boolean hasNextRoundFlag() {
        return lastRoundIndex + 1 >= roundHitPattern.length ? roundHitPattern[lastRoundIndex] : roundHitPattern[lastRoundIndex + 1];
    }

    /**
     * True only before any round has been played, when both indices are 0.
     */
    public boolean isFirstRound() {
        return roundIndex == 0 && lastRoundIndex == 0;
    }

    /**
     * Returns the attacker's physical damage per strike as derived by prepareBattle and reduced by
     * any toughness effect.
     */
    public short getAttackerHp() {
        return attackerDamage;
    }

    public short getDefenderPower() {
        return defenderDamage;
    }

    public short getAttackerCritStat() {
        return attackerMagicDamage;
    }

    public short getDefenderCritStat() {
        return defenderMagicDamage;
    }

    public short getAttackerPendingTurns() {
        return (short)attackerPendingTurns;
    }

    public short getDefenderPendingTurns() {
        return (short)defenderPendingTurns;
    }

    /**
     * Moves the remaining attacker strikes ahead of the defender's, from roundIndex on. Each
     * defender slot swaps with the next attacker slot after it, and a bonus mark moves with the
     * attacker slot when it has one. From roundIndex, F T F T becomes T F F T, then T T F F.
     */
    public void applyPendingSequence() {
        int length = roundHitPattern.length;
        for(int j = roundIndex; j < length - 1; j++)
            if(!roundHitPattern[j]) {
                for(int k = j + 1; k < length; k++)
                    if(roundHitPattern[k]) {
                        if(roundBonusPattern[k]) {
                            roundBonusPattern[j] = true;
                            roundBonusPattern[k] = false;
                        }
                        roundHitPattern[j] = true;
                        roundHitPattern[k] = false;
                        break;
                    }

            }
    }

    /**
     * Reverse move: the remaining defender strikes come ahead of the attacker's the same way, with
     * a bonus mark moving only when the moved defender slot has one.
     */
    public void reverseSequence() {
        int length = roundHitPattern.length;
        for(int j = roundIndex; j < length - 1; j++)
            if(roundHitPattern[j]) {
                for(int k = j + 1; k < length; k++)
                    if(!roundHitPattern[k]) {
                        if(roundBonusPattern[k]) {
                            roundBonusPattern[j] = true;
                            roundBonusPattern[k] = false;
                        }
                        roundHitPattern[j] = false;
                        roundHitPattern[k] = true;
                        break;
                    }

            }
    }

    public byte getDefenderConsecutiveLimit() {
        return defenderConsecutiveLimit;
    }

    public byte getAttackerConsecutiveLimit() {
        return attackerConsecutiveLimit;
    }

    public short getDefenderWeaponId() {
        return defenderWeaponId;
    }

    public short getAttackerWeaponId() {
        return attackerWeaponId;
    }

    // The names Unit.findBestAttackWeapon uses to run a trial exchange and read its result.
    public void clear() {
        resetState();
    }

    /**
     * Recomputes combat values for the current pair without initRound's flag resets, so icon and
     * highlight flags set earlier stay set.
     */
    public void next() {
        prepareBattle();
    }

    /**
     * Same values as getAttackerHp and getDefenderPower: physical damage per strike.
     */
    public short getAttackerAtk() {
        return attackerDamage;
    }

    public short getDefenderAtk() {
        return defenderDamage;
    }

    public short getAttackerHit() {
        return attackerHitRate;
    }

    public short getDefenderHit() {
        return defenderHitRate;
    }

    /**
     * Returns the crit rate, not a defense value.
     */
    public short getAttackerDef() {
        return attackerCritRate;
    }

    public short getDefenderDef() {
        return defenderCritRate;
    }
}
