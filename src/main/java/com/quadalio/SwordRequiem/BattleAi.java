/*
 * Picks each computer-controlled unit's turn on a tactical grid: which unit to attack or support,
 * which inventory slot to use and which tile to act from, and then drives BattleScreen to move,
 * equip, set targets or start the fight. handle dispatches on the unit's aiMode, and most modes go
 * through planMove. planMove builds ranked candidate lists with chooseTargetDetailed,
 * CandidateSelector and the three sort helpers, then tries them in order through tryExecuteWeapon,
 * tryAttackFromRange or findMoveTarget. Reachability comes from two flood fills over the whole map
 * (computeMoveCosts and computeReachCosts), while tile checks read the terrain's area grid, a
 * row-major cost array with its own origin and width. Ties in every sort are broken by
 * Level.randomInRange, so the same board can give different choices.
 */
package com.quadalio.SwordRequiem;

import app.gfx.Level;
import java.util.Vector;

/**
 * Implements ItemHandler, and handle is the entry point. Every field is a final constant, so
 * nothing carries over between calls and each decision is rebuilt from BattleScreen, StageManager
 * and GameData.
 */
public class BattleAi implements ItemHandler {

    private final int healthThreshold = 10;
    /**
     * Aim codes returned by getMoveMode and also given to CandidateSelector. With idleMode,
     * planMove gathers only player-side targets; with moveMode, only non-player-side ones; with
     * attackMode, both.
     */
    private final byte idleMode = 0;
    private final byte moveMode = 1;
    private final byte attackMode = 2;

    /**
     * Estimates the total damage of one weapon as per-hit power times hit count. The hit count
     * comes from the attacker's speed, and the two extra-effect switches can scale the count or
     * add a bonus against certain defender jobs. Only called for items whose category is not 6;
     * category-6 items are scored by raw power instead.
     */
    private int computeDamage(short weaponId, Unit attacker, Unit defender) {
        // Integer division: speed 10 with an element value of 3 gives 3 hits, and speed 2 with
        // element 3 gives 0, which zeroes the whole result.
        int atkTime = (attacker.getStats().getSpeed()) / GameData.getItemTable().getElement(weaponId);
        System.out.println("可攻擊次數:" + atkTime);
        int encounter = GameData.getItemTable().getPower(weaponId);
        // Categories below 5 add the attacker's attack stat and category 5 adds magic. Any other
        // category keeps only the item's own power.
        if (GameData.getItemTable().getCategory(weaponId) < 5) {
            encounter += attacker.getStats().getAttack();
        }
        if (GameData.getItemTable().getCategory(weaponId) == 5) {
            encounter += attacker.getStats().getMagic();
        }
        // p1 and p2 are both read from getExtraC, so the two switches below always see the same
        // value and a matching effect is applied by each of them.
        byte p1 = GameData.getItemTable().getExtraC(weaponId);
        byte p2 = GameData.getItemTable().getExtraC(weaponId);
        // Effects 1 to 3 change the hit count (×2, ×4, +1). Effects 4 to 8 add
        // GameConfig.cfgUpperA to power when the defender's job rarity, looked up by its getStr
        // value, equals the value listed in that case.
        switch (p1) {
        case 1:
            atkTime *= 2;
            break;
        case 2:
            atkTime *= 4;
            break;
        case 3:
            atkTime += 1;
            break;
        case 4:
            if (GameData.getJobTable().getRarity(defender.getStats().getStr()) == 2) {
                encounter += GameConfig.cfgUpperA;
            }
            break;
        case 5:
            if (GameData.getJobTable().getRarity(defender.getStats().getStr()) == 1) {
                encounter += GameConfig.cfgUpperA;
            }
            break;
        case 6:
            if (GameData.getJobTable().getRarity(defender.getStats().getStr()) == 7) {
                encounter += GameConfig.cfgUpperA;
            }
            break;
        case 7:
            if (GameData.getJobTable().getRarity(defender.getStats().getStr()) == 5) {
                encounter += GameConfig.cfgUpperA;
            }
            break;
        case 8:
            if (GameData.getJobTable().getRarity(defender.getStats().getStr()) == 3) {
                encounter += GameConfig.cfgUpperA;
            }
            break;
        }
        // Same effect table as the first switch. Because p2 equals p1, effect 1 multiplies the hit
        // count by 4 in total and effect 3 adds 2.
        switch (p2) {
        case 1:
            atkTime *= 2;
            break;
        case 2:
            atkTime *= 4;
            break;
        case 3:
            atkTime += 1;
            break;
        case 4:
            if (GameData.getJobTable().getRarity(defender.getStats().getStr()) == 2) {
                encounter += GameConfig.cfgUpperA;
            }
            break;
        case 5:
            if (GameData.getJobTable().getRarity(defender.getStats().getStr()) == 1) {
                encounter += GameConfig.cfgUpperA;
            }
            break;
        case 6:
            if (GameData.getJobTable().getRarity(defender.getStats().getStr()) == 7) {
                encounter += GameConfig.cfgUpperA;
            }
            break;
        case 7:
            if (GameData.getJobTable().getRarity(defender.getStats().getStr()) == 5) {
                encounter += GameConfig.cfgUpperA;
            }
            break;
        case 8:
            if (GameData.getJobTable().getRarity(defender.getStats().getStr()) == 3) {
                encounter += GameConfig.cfgUpperA;
            }
            break;
        }
        // Worked example: speed 10, element 3 → 3 hits; power 5 plus attack 7 → 12; effect 1 twice
        // → 12 hits; result 12 × 12 = 144.
        return encounter * atkTime;
    }

    /**
     * Attack-side entry: runs chooseTargetDetailed with eval true, so only attack items (category
     * below 6) are considered and the tile loop is the outer loop.
     */
    private short chooseTarget(final BattleScreen theScreen, final Unit u, final Unit enemy,
                    CandidateSelector valueObject, boolean isAllow) {
        return chooseTargetDetailed(theScreen, u, enemy, valueObject, true, isAllow);
    }

    // Records every tile/item pair from which the target can be reached and returns the best item slot.
    private short chooseTargetDetailed(final BattleScreen theScreen, final Unit u, final Unit enemy,
                    CandidateSelector valueObject, boolean eval, boolean isAllow) {
        // Fills a CandidateSelector with every (tile, item slot) pair from which enemy is in range
        // and returns the slot with the highest score, or -1 if there is none. When no selector is
        // passed, one is created in mode 0 for eval and mode 1 otherwise. planMove always passes
        // its own, so it can read the recorded candidates later.
        CandidateSelector selector;
        if (valueObject == null) {
            selector = new CandidateSelector(this, eval ? idleMode : moveMode);
        }
        else {
            selector = valueObject;
        }
        // The start position is copied so it can be restored at the end, leaving the unit where it
        // began after this planning pass.
        short[] originalPos = new short[] { u.getPosition()[0], u.getPosition()[1] };
        // Area grid of the terrain: one cost byte per cell, row-major, starting at (areaOriginX,
        // areaOriginY) with areaWidth cells per row. A cost from 0 to 99 counts as open here.
        byte[] stageCosts = StageManager.getInstance().terrain().areaCosts();
        short gridOffsetX = StageManager.getInstance().terrain().areaOriginX();
        short gridOffsetY = StageManager.getInstance().terrain().areaOriginY();
        short gridStartX = StageManager.getInstance().terrain().areaWidth();
        // Tiles the unit can reach with the movement budget taken from the job table's getPrice
        // for its getStr value; see computeMoveCosts.
        short[][] coords = computeMoveCosts(u, u.getPosition()[0], u.getPosition()[1],
            GameData.getJobTable().getPrice(u.getStats().getStr()));
        // evalScore starts at -1 in both branches, so the first candidate scoring 0 or more
        // becomes the best. bestWeapon stays -1 when nothing qualifies.
        int evalScore = 0;
        short bestWeapon = -1;
        if (eval) {
            evalScore = -1;
            for (short j = 0; j < coords.length; j++) {
                short[] coord = coords[j];
                short index = cellIndexDelta(coord[0], coord[1], gridOffsetX, gridOffsetY, gridStartX);
                // Keeps a tile only if its area cost is open or the unit standing on it is u
                // itself; its own tile always counts, whatever its cost.
                if (!(stageCosts[index] >= 0 && stageCosts[index] < 100)
                    && !(theScreen.findUnitIndex(coord[0], coord[1]) == theScreen.indexOfUnit(u))) {
                    continue;
                }
                // The tile must also be empty while isAllow is false, or hold u itself. With
                // isAllow true (aiMode 1), only the unit's current tile can pass.
                if (theScreen.findUnitIndex(coord[0], coord[1]) == -1 && !isAllow
                    || theScreen.findUnitIndex(coord[0], coord[1]) == theScreen.indexOfUnit(u)) {
                    for (short i = 0; i < u.getItemCount(); i++) {
                        byte minRange = GameData.getItemTable().getRangeMin(u.getItem(i).itemId());
                        byte maxRange = GameData.getItemTable().getRangeMax(u.getItem(i).itemId());
                        // The item's [min, max] range must contain the Manhattan distance to the
                        // enemy: a bow with range 2–3 passes at distance 2 or 3 and fails at
                        // distance 1.
                        int distance = manhattanDistance(coord[0], coord[1], enemy.getPosition()[0], enemy.getPosition()[1]);
                        if (distance < minRange || distance > maxRange) {
                            continue;
                        }
                        // By precedence this reads eval ? !isAllowedItem : (!canUseItem || ratio
                        // <= 10). The target-health check therefore only applies on the support
                        // path, where targets whose missingHealthRatio is 10 or less are skipped.
                        if (eval ? !isAllowedItem(u, u.getItem(i)) : !canUseItem(u, u.getItem(i))
                            || missingHealthRatio(enemy) <= 10) {
                            continue;
                        }
                        if (!GameData.getItemTable().canEquip(u, u.getItem(i).itemId())) {
                            continue;
                        }
                        int encounter;
                        // Category-6 items are scored by their power alone. Every other item is
                        // scored by computeDamage against this enemy.
                        if (GameData.getItemTable().getCategory(u.getItem(i).itemId()) == 6) {
                            encounter = GameData.getItemTable().getPower(u.getItem(i).itemId());
                        }
                        else {
                            encounter =
                                computeDamage(u.getItem(i).itemId(), u, enemy);
                        }
                        Terrain terrain = StageManager.getInstance().terrain();
                        // Records the candidate with the tile's two map-table values, so the
                        // selector can later weigh the tile against the damage score when
                        // chooseBest runs.
                        selector.offer(coord[0], coord[1], GameData.getMapTable().lookupValue(terrain.tileAt(
                            coord[0], coord[1])),
                            GameData.getMapTable().lookupAltValue(
                                terrain.tileAt(coord[0], coord[1])), i, encounter);
                        // Strict comparison keeps the lowest slot index when two items score the
                        // same.
                        if (encounter > evalScore) {
                            evalScore = encounter;
                            bestWeapon = i;
                        }
                    }
                }
            }

        }
        else {
            // Support path (eval false): items form the outer loop and the item filters run once
            // per item, before any tile is checked. Results are the same kinds of offers, but in
            // item-major order.
            evalScore = -1;
            for (short i = 0; i < u.getItemCount(); i++) {
                if (eval ? !isAllowedItem(u, u.getItem(i)) : !canUseItem(u, u.getItem(i)) || missingHealthRatio(enemy) <= 10) {
                    continue;
                }
                if (!GameData.getItemTable().canEquip(u, u.getItem(i).itemId())) {
                    continue;
                }
                for (short j = 0; j < coords.length; j++) {
                    short[] coord = coords[j];
                    short index = cellIndexDelta(coord[0], coord[1], gridOffsetX, gridOffsetY, gridStartX);
                    int distance = manhattanDistance(coord[0], coord[1], enemy.getPosition()[0], enemy.getPosition()[1]);
                    byte minRange = GameData.getItemTable().getRangeMin(u.getItem(i).itemId());
                    byte maxRange = GameData.getItemTable().getRangeMax(u.getItem(i).itemId());
                    if (distance < minRange || distance > maxRange) {
                        continue;
                    }
                    // Equivalent to the two checks of the eval branch: the tile is empty (with
                    // isAllow false) or is u's own tile, and it is also open or u's own tile.
                    if ((theScreen.findUnitIndex(coord[0], coord[1]) == -1 && !isAllow
                        || theScreen.findUnitIndex(coord[0], coord[1]) == theScreen.indexOfUnit(u))
                        && (stageCosts[index] >= 0 && stageCosts[index] < 100
                            || theScreen.findUnitIndex(coord[0], coord[1]) == theScreen
                                .indexOfUnit(u))) {
                        int encounter;
                        if (GameData.getItemTable().getCategory(u.getItem(i).itemId()) == 6) {
                            encounter = GameData.getItemTable().getPower(u.getItem(i).itemId());
                        }
                        else {
                            encounter = computeDamage(u.getItem(i).itemId(), u, enemy);
                        }
                        Terrain terrain = StageManager.getInstance().terrain();
                        selector.offer(coord[0], coord[1], GameData.getMapTable().lookupValue(terrain.tileAt(
                            coord[0], coord[1])),
                            GameData.getMapTable().lookupAltValue(
                                terrain.tileAt(coord[0], coord[1])), i, encounter);
                        if (encounter > evalScore) {
                            evalScore = encounter;
                            bestWeapon = i;
                        }
                    }
                }
            }
        }
        // Restores the saved position, so nothing done while offering candidates leaves the unit
        // moved.
        u.setPosition(originalPos[0], originalPos[1]);
        return bestWeapon;
    }

    /**
     * Scales (100 − getMaxHp × 100 / getExp) by cfgUpperT / 100, using integer arithmetic at each
     * step. Example: 30 and 40 give 100 − 75 = 25; with cfgUpperT at 100 the result is 25. A unit
     * whose two values are equal scores 0.
     */
    short missingHealthRatio(Unit u) {
        return (short) ((100 - u.getStats().getMaxHp() * 100 / u.getStats().getExp())
            * GameConfig.cfgUpperT / 100);
    }

    /**
     * relativeThreat is called with the arguments swapped, so the score rises when this unit u
     * outranges target, and the 23/24 job check is applied to target.
     */
    private short threatScore(Unit u, Unit target) {
        return (short) (missingHealthRatio(target) + relativeThreat(target, u));
    }

    /**
     * Adds missingHealthRatio to safetyPenalty, which gives a low score when one of u's usable
     * attack items covers the distance from u to (x, y).
     */
    short priorityAt(Unit u, short x, short y) {
        return (short) (missingHealthRatio(u) + safetyPenalty(u, x, y));
    }

    /**
     * Row-major index with no origin: (3, 2) in width 10 → 23. toCoord reverses it.
     */
    private short toIndex(short x, short y, short width) {
        return (short) (y * width + x);
    }

    /**
     * Index of a world tile inside the area grid. Tile (7, 5), origin (4, 3), width 6 → 2 × 6 + 3
     * = 15.
     */
    private short cellIndexDelta(short tileX, short tileY, short origX, short origY, short width) {
        return (short) ((tileY - origY) * width + (tileX - origX));
    }

    private short[] toCoord(short index, short width) {
        return new short[] { (short) (index % width), (short) (index / width) };
    }

    /**
     * Inverse of cellIndexDelta: index 15, width 6, origin (4, 3) → (15 % 6 + 4, 15 / 6 + 3) = (7,
     * 5).
     */
    private short[] toWorldCoord(short index, short origX, short origY, short width) {
        return new short[] { (short) (index % width + origX), (short) (index / width + origY) };
    }

    /**
     * Exchange sort over [start, end) in descending order of each CandidateSelector's bestScore,
     * which chooseBest must already have set. Every swap is mirrored in targets, so both vectors
     * keep the same pairing by index.
     */
    private void sortByScore(BattleScreen theScreen, Unit u, Vector targets, Vector weapons, int start, int end) {
        int i, j, score1, score2;
        Object tmp1, tmp2;
        for (i = start; i < end; i++) {
            for (j = i + 1; j < end; j++
            ) {
                score1 = ((CandidateSelector) weapons.elementAt(i)).bestScore;
                score2 = ((CandidateSelector) weapons.elementAt(j)).bestScore;
                // When the two scores are equal, a draw from Level.randomInRange decides whether
                // they swap, so equal candidates end up in random order.
                if (score1 < score2
                    || score1 == score2
                    && Level.randomInRange(0, 10) < 5) {
                    // Swaps positions i and j (i < j) using only insert and remove. For [A, B]:
                    // save B, insert A at 1 → [A, A, B], remove index 2 → [A, A], remove index 0 →
                    // [A], insert B at 0 → [B, A].
                    tmp1 = targets.elementAt(j);
                    targets.insertElementAt(targets.elementAt(i), j);
                    targets.removeElementAt(j + 1);
                    targets.removeElementAt(i);
                    targets.insertElementAt(tmp1, i);
                    tmp2 = weapons.elementAt(j);
                    weapons.insertElementAt(weapons.elementAt(i), j);
                    weapons.removeElementAt(j + 1);
                    weapons.removeElementAt(i);
                    weapons.insertElementAt(tmp2, i);
                }
            }
        }
    }

    /**
     * Same exchange sort, in descending order of threatScore when isAttack is true, or
     * missingHealthRatio otherwise. Targets holds Short unit indexes, and weapons is swapped
     * alongside it.
     */
    private void sortByPriority(BattleScreen theScreen, Unit u, Vector targets, Vector weapons, int s0, int end,
                    boolean isAttack) {
        int i, j;
        short score1, score2;
        Object tmp1, tmp2;

        for (i = s0; i < end; i++) {
            for (j = i + 1; j < end; j++
            ) {
                if (isAttack) {
                    score1 = threatScore(u, theScreen.getUnit(((Short) targets.elementAt(i)).shortValue()));
                    score2 = threatScore(u, theScreen.getUnit(((Short) targets.elementAt(j)).shortValue()));
                }
                else {
                    score1 = missingHealthRatio(theScreen
                        .getUnit(((Short) targets.elementAt(i)).shortValue()));
                    score2 = missingHealthRatio(theScreen
                        .getUnit(((Short) targets.elementAt(j)).shortValue()));
                }
                if (score1 < score2
                    || score1 == score2
                    && Level.randomInRange(0, 10) < 5) {
                    tmp1 = targets.elementAt(j);
                    targets.insertElementAt(targets.elementAt(i), j);
                    targets.removeElementAt(j + 1);
                    targets.removeElementAt(i);
                    targets.insertElementAt(tmp1, i);

                    tmp2 = weapons.elementAt(j);
                    weapons.insertElementAt(weapons.elementAt(i), j);
                    weapons.removeElementAt(j + 1);
                    weapons.removeElementAt(i);
                    weapons.insertElementAt(tmp2, i);
                }
            }
        }
    }

    /**
     * Linear membership test; a null array contains nothing.
     */
    private boolean contains(byte v, byte[] array) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (v == array[i]) {
                    return true;
                }
            }
            return false;
        }
        else {
            return false;
        }
    }

    /**
     * An item is usable while its getExtraB value is above the holder's level: extra 3 with level
     * 2 passes, and level 3 fails.
     */
    private boolean isUsable(CharacterState cs) {
        return GameData.getItemTable().getExtraB(cs.getTypeId()) - cs.getLevel() > 0;
    }

    /**
     * Carries out the best candidate that chooseBest stored in selector i, using enemies entry i
     * as the target. It returns false when no best index exists or the chosen slot is negative;
     * otherwise it acts and returns true.
     */
    private boolean tryExecuteWeapon(BattleScreen theScreen, Unit u, Vector enemies, Vector weaponInfos, int i) {
        boolean done;
        CandidateSelector selector = (CandidateSelector) weaponInfos.elementAt(i);
        System.out.println("武器決策值idx:" + selector.bestIndex);
        if (selector.bestIndex == -1) {
            done = false;
        }
        else {
            StatBlock sb = (StatBlock) selector.candidates
                .elementAt(selector.bestIndex);
            // StatBlock fields are reused as a candidate record: strength and agility hold the
            // tile, and vitality holds the item slot.
            if (sb.vitality < 0) {
                done = false;
                System.out.println("武器idx值:" + sb.vitality);
            }
            else {
                short[] targetPos = new short[] { sb.strength, sb.agility };
                // Already on the chosen tile: equip, set the target and run the attack at once
                // instead of moving.
                if (targetPos[0] == u.getPosition()[0] && targetPos[1] == u.getPosition()[1]) {
                    u.equip(sb.vitality);
                    theScreen.setAttackTarget(((Short) enemies.elementAt(i)).shortValue());
                    // When the cursor unit has weapons it can answer with from here, the item
                    // selector is filled with them and the first one is selected before the key
                    // event is sent. With no such weapons, the forecast is computed and the battle
                    // starts directly.
                    CharacterState[] items = theScreen.getCursorUnit().getAttackWeapons(u.getPosition()[0], u.getPosition()[1]);
                    if (items.length != 0) {
                        theScreen.statusBar1.setVisible(true);
                        theScreen.statusBar2.setVisible(false);
                        theScreen.getCursorUnit().setSelectedIndex(items[0].getExp());
                        theScreen.itemSelector.setSelected(0);
                        theScreen.itemSelector.setItems(items);
                        theScreen.updateForecast(theScreen.getSelectedUnit(), theScreen.getCursorUnit());
                        theScreen.statusBar1.setLabel(ResourceManager.getInstance().getEffect(2), Strings.itemCommand);
                        theScreen.handleKey((byte) 32);
                    }
                    else {
                        theScreen.updateForecast(theScreen.getSelectedUnit(), theScreen.getCursorUnit());
                        theScreen.startBattle();
                    }
                    System.out.println("原地內有敵人");
                    done = true;
                }
                else {
                    // The unit moves first and then equips. Only the target is set, so the attack
                    // itself is left to the step that follows the move.
                    theScreen.moveUnit(u, targetPos[0], targetPos[1]);
                    u.equip(sb.vitality);
                    theScreen.setAttackTarget(((Short) enemies.elementAt(i)).shortValue());
                    System.out.println("範圍內有敵人");
                    System.out.println("equip weapon id:" + u.equippedItem().itemId());
                    done = true;
                }
            }
        }
        return done;
    }

    /**
     * Moves to, or acts from, the closest tile from which item slot weapons[i] reaches unit
     * enemies[i]. With isAttack false it consumes the item and applies it as support. Returns
     * false only when no tile qualifies.
     */
    private boolean tryAttackFromRange(BattleScreen theScreen, Unit u, Vector enemies, Vector weapons, int i,
                    boolean isAttack) {
        boolean success;
        byte[] costs = StageManager.getInstance().terrain().areaCosts();
        short originX = StageManager.getInstance().terrain().areaOriginX();
        short originY = StageManager.getInstance().terrain().areaOriginY();
        short width = StageManager.getInstance().terrain().areaWidth();
        int[] costs2 = new int[costs.length];

        // costs2 holds one value per area cell: the Manhattan distance from the unit to that cell
        // when it is in item range of the target and usable, and -1 otherwise.
        for (short j = 0; j < costs.length; j++) {
            short[] realpos = toWorldCoord(j, originX, originY, width);
            short[] ep = theScreen
                .getUnit(((Short) enemies.elementAt(i)).shortValue()).position();
            costs2[j] = -1;
            if (((Short) enemies.elementAt(i)).shortValue() != -1) {
                int dist =
                    manhattanDistance(realpos[0], realpos[1], ep[0], ep[1]);
                byte mx = GameData.getItemTable().getRangeMax(
                    u.getItem(
                        ((Short) weapons.elementAt(i)).shortValue()).itemId());
                byte mn = GameData.getItemTable().getRangeMin(
                    u.getItem(
                        ((Short) weapons.elementAt(i)).shortValue()).itemId());
                if (dist <= mx && dist >= mn) {
                    // Precedence gives (open and empty) or (u's own tile), so the current tile
                    // qualifies even if its cost is outside 0–99.
                    if (costs[j] >= 0
                        && costs[j] < 100 && theScreen
                            .findUnitIndex(realpos[0], realpos[1]) == -1
                        || theScreen.findUnitIndex(realpos[0], realpos[1]) == theScreen
                            .indexOfUnit(u)) {
                        costs2[j] =
                            manhattanDistance(u.getPosition()[0], u
                                .getPosition()[1], realpos[0], realpos[1]);
                        System.out.println("nearAndAction detail:"
                            + realpos[0] + "," + realpos[1] + "," + costs2[j]);
                    }
                }
            }
        }

        // Strict less-than keeps the lowest area index among equally near tiles. 32767 is the
        // largest short, so any real distance replaces it.
        int minIdx = -1;
        int pathLen = 32767;
        for (short j = 0; j < costs2.length; j++) {
            if (costs2[j] >= 0 && costs2[j] < pathLen) {
                if (costs2[j] >= 0) {
                    pathLen = costs2[j];
                    minIdx = j;
                }
            }
        }
        if (minIdx != -1) {
            short[] pos = toWorldCoord((short) minIdx, originX, originY, width);
            // On the chosen tile already: act now. Attacks reuse the same flow as
            // tryExecuteWeapon; support consumes the item, sets the support target, applies
            // healing, sends a key event and plays a layout.
            if (pos[0] == u.getPosition()[0] && pos[1] == u.getPosition()[1]) {
                u
                    .equip(((Short) weapons.elementAt(i)).shortValue());
                if (isAttack) {
                    theScreen.setAttackTarget(((Short) enemies.elementAt(i)).shortValue());
                    CharacterState[] ucs = theScreen.getCursorUnit().getAttackWeapons(u.getPosition()[0], u.getPosition()[1]);
                    if (ucs.length != 0) {
                        theScreen.statusBar1.setVisible(true);
                        theScreen.statusBar2.setVisible(false);
                        theScreen.getCursorUnit().setSelectedIndex(ucs[0].getExp());
                        theScreen.itemSelector.setSelected(0);
                        theScreen.itemSelector.setItems(ucs);
                        theScreen.updateForecast(theScreen.getSelectedUnit(), theScreen.getCursorUnit());
                        theScreen.statusBar1.setLabel(ResourceManager.getInstance().getEffect(2), Strings.itemCommand);
                        theScreen.handleKey((byte) 32);
                    }
                    else {
                        theScreen.updateForecast(theScreen.getSelectedUnit(), theScreen.getCursorUnit());
                        theScreen.startBattle();
                    }
                }
                else {
                    // The item is consumed before applyHealing runs, in the same step.
                    u.equippedItem().consume();
                    theScreen.setSupportTarget(((Short) enemies.elementAt(i)).shortValue());
                    theScreen.applyHealing();
                    theScreen.handleKey((byte) 59);
                    ResourceManager.getInstance().getLayout(82)
                        .play(1);
                }
            }
            else {
                // Moving branch: after the move only the target is set (and, for support, the item
                // consumed); healing or battle is not started here.
                theScreen.moveUnit(u, pos[0], pos[1]);
                u.equip(((Short) weapons.elementAt(i)).shortValue());
                if (isAttack) {
                    theScreen.setAttackTarget(((Short) enemies.elementAt(i)).shortValue());
                }
                else {
                    u.equippedItem().consume();
                    theScreen.setSupportTarget(((Short) enemies.elementAt(i))
                        .shortValue());
                }
            }
            success = true;
        }
        else {
            success = false;
        }
        return success;
    }

    /**
     * True when (x, y) falls inside the area grid with a cost from 0 to 100 inclusive. Coordinates
     * outside the area give false. Lookup is a linear scan over every cell.
     */
    private boolean isPassable(Terrain s, short x, short y) {
        byte[] terrainCosts = s.areaCosts();
        short originx = s.areaOriginX();
        short originy = s.areaOriginY();
        short width = s.areaWidth();
        for (short i = 0; i < terrainCosts.length; i++) {
            short[] realpos = toWorldCoord(i, originx, originy, width);
            if (realpos[0] == x && realpos[1] == y) {
                return (terrainCosts[i] >= 0 && terrainCosts[i] <= 100);
            }
        }
        return false;
    }

    /**
     * Support-item test: the item's category must be allowed for the unit's job, equal 6, and pass
     * isUsable. A null slot is never usable.
     */
    private boolean canUseItem(Unit u, CharacterState cs) {
        boolean healAvailable;
        if (cs == null) {
            healAvailable = false;
        }
        else {
            GameData.getJobTable().getRanges(u.getStats().getStr());
            healAvailable =
                contains(GameData.getItemTable().getCategory(cs.getTypeId()), GameData.getJobTable().getRanges(
                    u.getStats().getStr()))
                    && GameData.getItemTable().getCategory(cs.getTypeId()) == 6
                    && isUsable(cs);
        }
        return healAvailable;
    }

    /**
     * Picks the open, in-bounds, free (or own) area tile with the lowest cost toward (x, y) and
     * returns it, or null if none qualifies. Cost is the flood-fill value from computeReachCosts
     * plus the tile's area cost, and strict comparison keeps the first tile on ties.
     */
    private short[] findMoveTarget(Unit u, BattleScreen s, Terrain ter, short x, short y, short d) {
        short[] coords;
        byte[] ac = ter.areaCosts();
        short ox = ter.areaOriginX();
        short oy = ter.areaOriginY();
        short w = ter.areaWidth();
        // The flood starts at the destination (x, y), so nmc at each tile is the path cost from
        // that tile back to the destination.
        short[][] nmc = computeReachCosts(u, x, y, u.getPosition()[0], u.getPosition()[1]);
        short[] mcs = new short[ac.length];
        short cm = 32767;
        int bi = -1;

        for (short j = 0; j < ac.length; j++) {
            short[] realpos = toWorldCoord(j, ox, oy, w);
            // Tiles outside the map bounds are skipped before nmc is indexed, since nmc covers
            // only width × height.
            if (ac[j] >= 0 && ac[j] <= 100 && realpos[0] >= 0 && realpos[1] >= 0 && realpos[0] < ter.width()
                && realpos[1] < ter.height()) {
                if (s.findUnitIndex(realpos[0], realpos[1]) == -1
                    || s.findUnitIndex(realpos[0],
                        realpos[1]) == s.indexOfUnit(u)) {
                    // -1 means the flood never reached this tile, so it cannot lead toward the
                    // destination.
                    if (nmc[realpos[0]][realpos[1]] == -1) {
                        mcs[j] = -1;
                    }
                    else {
                        short di = (short) (Math.abs(realpos[0] - x) + Math.abs(realpos[1] - y));
                        // Only a non-negative d can exclude a tile, namely one at distance d or
                        // more from (x, y). Every call in this class passes -1, so no tile is
                        // excluded by distance.
                        if (d >= 0 && (d < 0 || di >= d)) {
                            mcs[j] = -1;
                        }
                        else {
                            byte ws = (byte) ac[j];
                            mcs[j] = (short) (nmc[realpos[0]][realpos[1]] + ws);
                        }
                    }
                }
                else {
                    mcs[j] = -1;
                }
            }
            else {
                mcs[j] = -1;
            }
        }

        // Smallest non-negative total wins. cm starts at the largest short, so any real cost
        // replaces it.
        for (short j = 0; j < mcs.length; j++) {
            if (mcs[j] >= 0 && mcs[j] < cm) {
                cm = mcs[j];
                bi = j;
            }
        }

        if (bi == -1) {
            coords = null;
        }
        else {
            short[] best = toWorldCoord((short) bi, ox, oy, w);
            System.out.println(" 最小距離:" + best[0] + "," + best[1]);
            coords = toWorldCoord((short) bi, ox, oy, w);
        }
        return coords;
    }

    // Spreads the remaining movement points from (lx, ly) and returns every tile that can be reached.
    private short[][] computeMoveCosts(Unit u, short lx, short ly, byte cost) {
        // Flood fill of remaining movement points over the whole map, with arrays indexed [x][y].
        // The start gets the full budget, and each neighbor gets the current value minus its
        // terrain cost for this job, if that stays at 0 or more, improves on what the neighbor
        // has, and the cost is below 100. Returns every tile left at 0 or more, in row order.
        short width = StageManager.getInstance().terrain().width();
        short height = StageManager.getInstance().terrain().height();
        short[][] moveCost =
            new short[width][height];
        boolean[][] visited =
            new boolean[width][height];
        for (int i = 0; i < moveCost.length; i++) {
            for (int j = 0; j < moveCost[i].length; j++) {
                moveCost[i][j] = -1;
                visited[i][j] = false;
            }
        }

        Vector lc = new Vector();
        Vector nlc = new Vector();

        // Cells start at -1, so even a remainder of 0 counts as reached. With a budget of 5, a
        // neighbor of cost 2 gets 3, and the next tile of cost 3 gets 0.
        moveCost[lx][ly] = cost;

        lc.addElement(new short[] { lx, ly });

        // Processes the map in waves: lc is the current frontier and nlc is filled from tiles
        // improved in this wave. The loop ends when a wave improves nothing.
        while (lc.size() != 0) {
            for (int i = 0; i < lc.size(); i++) {
                short[] target =
                    (short[]) lc.elementAt(i);
                short mc = moveCost[target[0]][target[1]];
                // Bounds check before the neighbor is read. Each of the four blocks differs only
                // in the direction of the neighbor.
                if (target[0] + 1 < width
                    && target[0] + 1 >= 0 && target[1] < height
                    && target[1] >= 0) {
                    short costx =
                        (short) GameData.getMapTable().lookupStat(StageManager.getInstance()
                            .terrain().tileAt((short) (target[0] + 1), target[1]),
                            GameData.getJobTable().getRarity(u.getStats().getStr()));
                    // A tile is only rewritten with a larger remainder, so values only grow. Since
                    // a tile can only finish at the budget or below, the loop ends.
                    if (mc - costx >= 0
                        && mc - costx > moveCost[target[0] + 1][target[1]]
                        && costx < 100) {
                        visited[target[0] + 1][target[1]] = true;
                        moveCost[target[0] + 1][target[1]] =
                            (short) (mc - costx);
                    }
                }
                if (target[0] - 1 < width
                    && target[0] - 1 >= 0 && target[1] < height
                    && target[1] >= 0) {
                    short costx =
                        (short) GameData.getMapTable().lookupStat(StageManager.getInstance()
                            .terrain().tileAt((short) (target[0] - 1), target[1]),
                            GameData.getJobTable().getRarity(u.getStats().getStr()));
                    if (mc - costx >= 0
                        && mc - costx > moveCost[target[0] - 1][target[1]]
                        && costx < 100) {
                        visited[target[0] - 1][target[1]] = true;
                        moveCost[target[0] - 1][target[1]] =
                            (short) (mc - costx);
                    }
                }
                if (target[0] < width
                    && target[0] >= 0 && target[1] - 1 < height
                    && target[1] - 1 >= 0) {
                    short costx =
                        (short) GameData.getMapTable().lookupStat(StageManager.getInstance()
                            .terrain().tileAt(target[0], (short) (target[1] - 1)),
                            GameData.getJobTable().getRarity(u.getStats().getStr()));
                    if (mc - costx >= 0
                        && mc - costx > moveCost[target[0]][target[1] - 1]
                        && costx < 100) {
                        visited[target[0]][target[1] - 1] = true;
                        moveCost[target[0]][target[1] - 1] =
                            (short) (mc - costx);
                    }
                }
                if (target[0] < width
                    && target[0] >= 0 && target[1] + 1 < height
                    && target[1] + 1 >= 0) {
                    short costx =
                        (short) GameData.getMapTable().lookupStat(StageManager.getInstance()
                            .terrain().tileAt(target[0], (short) (target[1] + 1)),
                            GameData.getJobTable().getRarity(u.getStats().getStr()));
                    if (mc - costx >= 0
                        && mc - costx > moveCost[target[0]][target[1] + 1]
                        && costx < 100) {
                        visited[target[0]][target[1] + 1] = true;
                        moveCost[target[0]][target[1] + 1] =
                            (short) (mc - costx);
                    }
                }
            }
            // Turns the visited marks into the next frontier and clears them, so each improved
            // tile is queued once per wave whatever the number of neighbors that improved it.
            for (int yy = 0; yy < height; yy++) {
                for (int xx = 0; xx < width; xx++) {
                    if (visited[xx][yy]) {
                        nlc.addElement(new short[] {
                            (short) xx,
                            (short) yy });
                        visited[xx][yy] = false;
                    }
                }
            }
            // Clears the processed frontier and swaps the two vectors, so the emptied one collects
            // the next wave.
            lc.removeAllElements();
            Vector tc = lc;
            lc = nlc;
            nlc = tc;
        }

        // Two passes: count the reached tiles to size the result exactly, then fill it in the same
        // row order.
        int size = 0;
        for (int yy = 0; yy < height; yy++) {
            for (int xx = 0; xx < width; xx++) {
                if (moveCost[xx][yy] >= 0) {
                    size++;
                }
            }
        }
        short[][] validMoves = new short[size][2];
        int idx = 0;
        for (short yy = 0; yy < height; yy++) {
            for (short xx = 0; xx < width; xx++) {
                if (moveCost[xx][yy] >= 0) {
                    validMoves[idx][0] = xx;
                    validMoves[idx][1] = yy;
                    idx++;
                }
            }
        }
        lc.removeAllElements();
        nlc.removeAllElements();
        return validMoves;
    }

    // Path cost from (lx, ly) to every tile: -1 not reached, -2 impassable.
    private short[][] computeReachCosts(Unit u, short lx, short ly, int mx, int my) {
        // Flood of path cost from (lx, ly) over the whole map, indexed [x][y]. Leaving a tile
        // costs its terrain cost for this job, and each move adds 1. Tiles that fail isReachable
        // are marked -2 and never expanded. mx and my are not read.
        short width = StageManager.getInstance().terrain().width();
        short height = StageManager.getInstance().terrain().height();
        short[][] moveCost =
            new short[width][height];
        boolean[][] visited =
            new boolean[width][height];
        for (int i = 0; i < moveCost.length; i++) {
            for (int j = 0; j < moveCost[i].length; j++) {
                moveCost[i][j] = -1;
                visited[i][j] = false;
            }
        }
        Vector lc = new Vector();
        Vector nlc = new Vector();
        // The start tile holds 1, and frontier entries are stored as row-major Short indexes.
        moveCost[lx][ly] = 1;
        lc.addElement(new Short(
            toIndex(lx, ly, width)));
        while (lc.size() != 0) {
            for (int i = 0; i < lc.size(); i++) {
                short[] target =
                    toCoord(
                        ((Short) lc.elementAt(i)).shortValue(),
                        width);
                // mc is the cost to step off the current tile. Example: start 1 with terrain cost
                // 1 → mc 2, and after the +1 below the neighbor holds 3.
                short mc =
                    (short) (moveCost[target[0]][target[1]] + GameData
                        .getMapTable().lookupStat(
                            StageManager.getInstance().terrain().tileAt(target[0],
                                target[1]),
                            GameData.getJobTable().getRarity(u.getStats().getStr())));
                if (target[0] + 1 < width
                    && target[0] + 1 >= 0 && target[1] < height
                    && target[1] >= 0) {
                    // A neighbor is written only if it is unreached (-1) or the new cost is lower.
                    // A -2 tile is never lower than mc, so it stays -2.
                    if (moveCost[target[0] + 1][target[1]] == -1
                        || moveCost[target[0] + 1][target[1]] > mc) {
                        if (isReachable(u, (short) (target[0] + 1), target[1])) {
                            visited[target[0] + 1][target[1]] = true;
                            moveCost[target[0] + 1][target[1]] = mc;
                        }
                        else {
                            moveCost[target[0] + 1][target[1]] = -2;
                        }
                    }
                }
                if (target[0] - 1 < width
                    && target[0] - 1 >= 0 && target[1] < height
                    && target[1] >= 0) {
                    if (moveCost[target[0] - 1][target[1]] == -1
                        || moveCost[target[0] - 1][target[1]] > mc) {
                        if (isReachable(u, (short) (target[0] - 1), target[1])) {
                            visited[target[0] - 1][target[1]] = true;
                            moveCost[target[0] - 1][target[1]] = mc;
                        }
                        else {
                            moveCost[target[0] - 1][target[1]] = -2;
                        }
                    }
                }
                if (target[0] < width
                    && target[0] >= 0 && target[1] - 1 < height
                    && target[1] - 1 >= 0) {
                    if (moveCost[target[0]][target[1] - 1] == -1
                        || moveCost[target[0]][target[1] - 1] > mc) {
                        if (isReachable(u, target[0], (short) (target[1] - 1))) {
                            visited[target[0]][target[1] - 1] = true;
                            moveCost[target[0]][target[1] - 1] = mc;
                        }
                        else {
                            moveCost[target[0]][target[1] - 1] = -2;
                        }
                    }
                }
                if (target[0] < width
                    && target[0] >= 0 && target[1] + 1 < height
                    && target[1] + 1 >= 0) {
                    if (moveCost[target[0]][target[1] + 1] == -1
                        || moveCost[target[0]][target[1] + 1] > mc) {
                        if (isReachable(u, target[0], (short) (target[1] + 1))) {
                            visited[target[0]][target[1] + 1] = true;
                            moveCost[target[0]][target[1] + 1] = mc;
                        }
                        else {
                            moveCost[target[0]][target[1] + 1] = -2;
                        }
                    }
                }
            }

            // Every tile written in this wave gets the +1 step cost here, and is then queued for
            // the next wave.
            for (int yy = 0; yy < height; yy++) {
                for (int xx = 0; xx < width; xx++) {
                    if (visited[xx][yy]) {
                        moveCost[xx][yy]++;
                        nlc.addElement(new Short(toIndex((short) xx, (short) yy, width)));
                        visited[xx][yy] = false;
                    }
                }
            }
            lc.removeAllElements();
            Vector tc = lc;
            lc = nlc;
            nlc = tc;
        }
        lc.removeAllElements();
        nlc.removeAllElements();
        return moveCost;
    }

    /**
     * Support-side entry: runs chooseTargetDetailed with eval false, so only category-6 items that
     * pass canUseItem are considered.
     */
    private short chooseTargetFallback(final BattleScreen theScreen, final Unit u, final Unit enemy,
                    CandidateSelector valueObject, boolean isAllow) {
        return chooseTargetDetailed(theScreen, u, enemy, valueObject, false, isAllow);
    }

    /**
     * Largest maximum range among the usable items with category below 6; 0 when there are none.
     */
    private short maxAttackRange(Unit p) {
        short mr = 0;
        for (int i = 0; i < p.getItemCount(); i++) {
            if (GameData.getItemTable().getCategory(p.getItem(i).itemId()) < 6
                && isUsable(p.getItem(i))) {
                short mr2 =
                    (short) GameData.getItemTable().getRangeMax(p.getItem(i).itemId());
                if (mr2 > mr) {
                    mr = mr2;
                }
            }
        }
        return mr;
    }

    /**
     * Jobs with getStr 23 or 24 always get cfgUpperU. Otherwise the score is cfgUpperU × (range of
     * target − range of u) / range of target, clamped at 0, and is 0 when target has no attack
     * range.
     */
    private short relativeThreat(Unit u, Unit target) {
        short score;
        if (u.getStats().getStr() == 24
            || u.getStats().getStr() == 23) {
            score = (short) GameConfig.cfgUpperU;
        }
        else {
            if (maxAttackRange(target) == 0) {
                score = 0;
            }
            else {
                // Example: cfgUpperU 50, target range 2, u range 1 → 50 × 1 / 2 = 25. If u's range
                // is equal or larger, the result is at most 0 and clamps to 0.
                score =
                    (short) Math.max(
                        0,
                        GameConfig.cfgUpperU
                            * (maxAttackRange(target) - maxAttackRange(u))
                            / maxAttackRange(target));
            }
        }
        return score;
    }

    /**
     * Returns 0 as soon as any usable attack item of u has a range containing the distance from u
     * to (x, y). Otherwise, and always for getStr 23 or 24, it returns cfgUpperU.
     */
    private short safetyPenalty(Unit u, short x, short y) {
        short score;
        if (u.getStats().getStr() == 24
            || u.getStats().getStr() == 23) {
            score = (short) GameConfig.cfgUpperU;
        }
        else {
            int dist = manhattanDistance(u.getPosition()[0], u.getPosition()[1], x, y);
            for (int i = 0; i < u.getItemCount(); i++) {
                if (GameData.getItemTable()
                    .getCategory(u.getItem(i).itemId()) >= 6
                    || !isUsable(u.getItem(i))) {
                    continue;
                }
                short max =
                    (short) GameData.getItemTable().getRangeMax(
                        u.getItem(i).itemId());
                short min =
                    (short) GameData.getItemTable().getRangeMin(
                        u.getItem(i).itemId());
                if (dist <= max && dist >= min) {
                    return 0;
                }
            }
            score = (short) GameConfig.cfgUpperU;
        }
        return score;
    }

    /**
     * Exchange sort over [s0, end) in ascending Manhattan distance from u to each target, with
     * ties broken at random. The paired vector is swapped alongside.
     */
    private void sortByReach(BattleScreen theScreen, Unit u, Vector enemies, Vector weapons, int s0, int end) {
        int i, j, d1, d2;
        Object tmp;
        short[] mpos = u.getPosition();
        for (i = s0; i < end; i++) {
            for (j = i + 1; j < end; j++) {
                short[] ti =
                    theScreen.getUnit(((Short) enemies.elementAt(i)).shortValue()).position();
                short[] tj =
                    theScreen.getUnit(((Short) enemies.elementAt(j)).shortValue()).position();
                d1 = manhattanDistance(mpos[0], mpos[1], ti[0], ti[1]);
                d2 = manhattanDistance(mpos[0], mpos[1], tj[0], tj[1]);
                if (d1 > d2
                    || d1 == d2
                    && Level.randomInRange(0, 10) < 5) {
                    tmp = enemies.elementAt(j);
                    enemies.insertElementAt(enemies.elementAt(i), j);
                    enemies.removeElementAt(j + 1);

                    enemies.removeElementAt(i);
                    enemies.insertElementAt(tmp, i);

                    tmp = weapons.elementAt(j);
                    weapons.insertElementAt(weapons.elementAt(i), j);
                    weapons.removeElementAt(j + 1);

                    weapons.removeElementAt(i);
                    weapons.insertElementAt(tmp, i);
                }
            }
        }
    }

    /**
     * Attack-item test: the category must be allowed for the unit's job, be below 6, and pass
     * isUsable. A null slot is never allowed.
     */
    private boolean isAllowedItem(Unit u, CharacterState cs) {
        boolean allowed;
        if (cs == null) {
            allowed = false;
        }
        else {
            allowed =
                contains(GameData.getItemTable().getCategory(cs.getTypeId()), GameData.getJobTable().getRanges(
                    u.getStats().getStr()))
                    && GameData.getItemTable().getCategory(cs.getTypeId()) < 6
                    && isUsable(cs);
        }
        return allowed;
    }

    /**
     * Scans the inventory in slot order for an allowed, usable, equippable item with category
     * other than 6, and returns {slot, unit index} for the first player-side unit standing within
     * that item's range ring. Returns {-1, -1} when the job allows no categories or nothing is
     * found.
     */
    private short[] findRestItem(BattleScreen s, Unit u) {
        short[] idAndTarget = new short[2];
        byte[] allowedTypes = GameData.getJobTable().getRanges(u.getStats().getStr());
        if (allowedTypes == null) {
            idAndTarget[0] = -1;
            idAndTarget[1] = -1;
        }
        else {
            CharacterState[] ics = u.getItems();
            for (short i = 0; i < ics.length; i++) {
                if (ics[i] != null
                    && contains(GameData.getItemTable().getCategory(ics[i].getTypeId()), allowedTypes)
                    && GameData.getItemTable().getCategory(
                        ics[i].getTypeId()) != 6
                    && isUsable(ics[i])) {
                    if (GameData.getItemTable().canEquip(u, ics[i].getTypeId())) {
                        // getRingTiles returns flat x, y pairs, which is why the loop steps by 2.
                        short[] targetPos =
                            BattleScreen.getRingTiles(u.getPosition()[0], u.getPosition()[1],
                                (short) GameData.getItemTable().getRangeMin(ics[i].getTypeId()),
                                (short) GameData.getItemTable().getRangeMax(ics[i].getTypeId()));
                        for (int j = 0; j < targetPos.length; j += 2) {
                            int playerIndex = s.findUnitIndex(targetPos[j], targetPos[j + 1]);
                            if (playerIndex != -1
                                && s.getUnit(playerIndex).profile().isPlayerSide()) {
                                idAndTarget[0] = (short) i;
                                idAndTarget[1] =
                                    (short) s.findUnitIndex(targetPos[j], targetPos[j + 1]);
                                return idAndTarget;
                            }
                        }
                    }
                }
            }
            idAndTarget[0] = -1;
            idAndTarget[1] = -1;
        }
        return idAndTarget;
    }

    /**
     * Largest maximum range among the usable category-6 items; 0 when there are none.
     */
    private short maxHealRange(Unit p) {
        short mr = 0;
        for (int i = 0; i < p.getItemCount(); i++) {
            if (GameData.getItemTable().getCategory(p.getItem(i).itemId()) != 6
                || !isUsable(p.getItem(i))) {
                continue;
            }
            short mr2 =
                (short) GameData.getItemTable().getRangeMax(p.getItem(i).itemId());
            if (mr2 > mr) {
                mr = mr2;
            }
        }
        return mr;
    }

    /**
     * Plans one turn. It gathers attack targets (player-side units) and support targets (the
     * others) according to aim, ranks them, then walks both lists by priority until one action
     * succeeds. If none does, the unit gets action 7.
     */
    private void planMove(BattleScreen theScreen, Unit u) {
        byte aim = getMoveMode(u);
        byte mode = u.aiMode();
        // isAllow true (aiMode 1) restricts chooseTargetDetailed to the unit's current tile.
        boolean isAllow = mode == 1;

        Vector items = new Vector();
        Vector itemInfos = new Vector();
        Vector computeItemSeligble = new Vector();

        Vector enemies = new Vector();
        Vector weapons = new Vector();
        Vector computeEnemySeligble = new Vector();
        short weaponId = -1;
        // sCount/sIdx: all and reachable support targets; mCount/mIdx: all and reachable attack targets.
        int sCount = 0;
        int sIdx = 0;
        int mCount = 0;
        int mIdx = 0;
        // Each vector is kept in two blocks. Targets with a usable slot are inserted at mIdx (or
        // sIdx), ahead of the rest; targets without one are inserted at mCount (or sCount), at the
        // end. So [0, mIdx) are actionable now and [mIdx, mCount) are not.
        for (short eid = 0; eid < theScreen.units().size(); eid++) {

            if (theScreen.units().get(eid).profile().isPlayerSide()
                && (aim == idleMode || aim == attackMode)) {

                CandidateSelector infos = new CandidateSelector(this, idleMode);
                Unit enemy = theScreen.units().get(eid);
                // Quick distance bound before the flood fill: best attack range plus the movement
                // budget. With range 2 and budget 5, a target 8 tiles away is not evaluated and
                // gets slot -1.
                int maxReachRange = maxAttackRange(u) + GameData.getJobTable().getPrice(u.getStats().getStr());
                int distance = manhattanDistance(enemy.getPosition()[0], enemy.getPosition()[1], u.getPosition()[0], u.getPosition()[1]);
                if (distance <= maxReachRange) {
                    weaponId = chooseTarget(theScreen, u, enemy, infos, isAllow);
                }
                else {
                    weaponId = -1;
                }
                if (weaponId != -1) {
                    enemies.insertElementAt(new Short(eid), mIdx);
                    weapons.insertElementAt(new Short(weaponId), mIdx);
                    computeEnemySeligble.insertElementAt(infos, mIdx);
                    // chooseBest must run on each selector before sortByScore, which reads the
                    // bestScore it sets.
                    infos.chooseBest(u, theScreen.units().get(eid));
                    mCount++;
                    mIdx++;
                }
                else {
                    // aiMode 5 drops attack targets that cannot be hit this turn, so it never
                    // walks toward an enemy.
                    if (mode != 5) {
                        enemies.insertElementAt(new Short(eid), mCount);
                        weapons.insertElementAt(new Short(weaponId), mCount);
                        computeEnemySeligble.insertElementAt(infos, mCount);
                        infos.chooseBest(u, theScreen.units().get(eid));
                        mCount++;
                    }
                }
            }
            // Support candidates include every non-player-side unit, u itself among them if it is
            // in the list. The loop at the end skips u when moving.
            if (!theScreen.units().get(eid).profile().isPlayerSide()
                && (aim == moveMode || aim == attackMode)) {
                CandidateSelector minfos = new CandidateSelector(this, moveMode);
                Unit ally = theScreen.units().get(eid);
                int maxReachRange = maxHealRange(u) + GameData.getJobTable().getPrice(u.getStats().getStr());
                int distance = manhattanDistance(ally.getPosition()[0], ally.getPosition()[1], u.getPosition()[0], u.getPosition()[1]);
                if (distance <= maxReachRange) {
                    weaponId = chooseTargetFallback(theScreen, u, ally, minfos, isAllow);
                }
                else {
                    weaponId = -1;
                }
                if (weaponId != -1) {
                    items.insertElementAt(new Short(eid), sIdx);
                    itemInfos.insertElementAt(new Short(weaponId), sIdx);
                    computeItemSeligble.insertElementAt(minfos, sIdx);
                    minfos.chooseBest(u, theScreen.units().get(eid));
                    sIdx++;
                    sCount++;
                }
                else {
                    items.insertElementAt(new Short(eid), sCount);
                    itemInfos.insertElementAt(new Short(weaponId), sCount);
                    computeItemSeligble.insertElementAt(minfos, sCount);
                    minfos.chooseBest(u, theScreen.units().get(eid));
                    sCount++;
                }
            }
        }

        // Actionable attack targets are ordered by their selector's bestScore;
        // computeEnemySeligble is the paired vector, so tryExecuteWeapon can read enemies and
        // selectors by the same index. The rest are ordered by distance in aiMode 3, otherwise by
        // threatScore.
        if (aim == idleMode || aim == attackMode) {
            sortByScore(theScreen, u, enemies, computeEnemySeligble, 0, mIdx);
            if (mode == 3) {
                sortByReach(theScreen, u, enemies, weapons, mIdx, mCount);
            }
            else {
                sortByPriority(theScreen, u, enemies, weapons, mIdx, mCount,
                    true);
            }
        }

        // Actionable support targets are ordered by missingHealthRatio, and the rest by distance
        // in aiMode 3, otherwise by missingHealthRatio.
        if (aim == moveMode || aim == attackMode) {
            sortByPriority(theScreen, u, items, itemInfos, 0, sIdx, false);
            if (mode == 3) {
                sortByReach(theScreen, u, items, itemInfos, sIdx, sCount);
            }
            else {
                sortByPriority(theScreen, u, items, itemInfos, sIdx, sCount,
                    false);
            }
        }

        boolean needguard = true;
        int idx = 0;
        int idx2 = 0;
        while (true) {
            short elit;
            short alit;
            // Each list is walked over its actionable block plus at most two more entries. The
            // loop ends with guard when both walks are done.
            if (!(idx < Math.min(mIdx + 2, enemies.size()) || idx2 < Math
                .min(sIdx + 2, items.size()))) {
                needguard = true;
                break;
            }

            if (aim == idleMode || aim == attackMode) {
                // elit is the current enemy's threatScore and alit the current ally's
                // missingHealthRatio; a side that is inactive or exhausted scores -1. Attack goes
                // first only when elit is strictly greater, so ties go to support.
                elit =
                    mIdx == 0 && mCount == 0 || (idx >= enemies.size()) ? -1 : threatScore(u,
                        theScreen.getUnit(((Short) enemies.elementAt(idx)).shortValue()));
            }
            else {
                elit = -1;
            }

            if (aim == moveMode || aim == attackMode) {
                alit =
                    sIdx == 0 && sCount == 0 || (idx2 >= items.size()) ? -1 : missingHealthRatio(theScreen
                        .getUnit(((Short) items.elementAt(idx2)).shortValue()));
            }
            else {
                alit = -1;
            }

            if (elit > alit) {
                // In the actionable block, attack at once; otherwise aiMode 3 and 5 step toward
                // the enemy. A step only counts if it leaves the current tile.
                if (idx < mIdx) {
                    if (((Short) weapons.elementAt(idx)).shortValue() !=
                        -1) {
                        if (tryExecuteWeapon(theScreen, u, enemies,
                                computeEnemySeligble, idx)) {
                            needguard = false;
                            break;
                        }
                    }
                }
                else {
                    if (mode == 3
                        || mode == 5) {
                        short[] tp =
                            theScreen
                                .getUnit(((Short) enemies.elementAt(idx)).shortValue())
                                .position();
                        short[] cp =
                            findMoveTarget(u, theScreen, StageManager.getInstance()
                                .terrain(), tp[0], tp[1], (short) -1);
                        if (cp != null
                            && (cp[0] != u.getPosition()[0]
                            || cp[1] != u.getPosition()[1])) {
                            theScreen.moveUnit(u, cp[0], cp[1]);
                            needguard = false;
                            break;
                        }
                    }
                }
                idx++;
            }
            else {
                // Actionable support uses tryAttackFromRange with isAttack false. Otherwise aiMode
                // 3 and 5 may walk toward the ally, except aiMode 3 with aim attackMode.
                if (idx2 < sIdx) {
                    if (((Short) itemInfos.elementAt(idx2)).shortValue() !=
                        -1) {
                        if (tryAttackFromRange(theScreen, u, items,
                                itemInfos, idx2, false)) {
                            needguard = false;
                            break;
                        }
                    }
                }
                else {
                    if ((mode == 3
                        || mode == 5) && !(mode == 3 && aim == attackMode)) {
                        Unit target =
                            theScreen.getUnit(((Short) items.elementAt(idx2)).shortValue());
                        short[] tp = target.getPosition();
                        short[] cp = u.getPosition();
                        // aiMode 5 skips allies whose missingHealthRatio is below 10 and allies at
                        // least cfgUpperS tiles away.
                        if (mode == 5
                            && missingHealthRatio(target) < 10) {
                            idx2++;
                            continue;
                        }
                        if (mode == 5
                            && manhattanDistance(cp[0], cp[1], tp[0], tp[1]) >= GameConfig.cfgUpperS) {
                            idx2++;
                            continue;
                        }

                        // u cannot approach itself.
                        if (theScreen.getUnit(((Short) items
                            .elementAt(idx2)).shortValue()) == u) {
                            idx2++;
                            continue;
                        }

                        short[] ecp =
                            findMoveTarget(u, theScreen, StageManager.getInstance()
                                .terrain(), tp[0], tp[1], (short) -1);
                        if (ecp == null) {
                            idx2++;
                            continue;
                        }
                        // Allies whose own aim is moveMode (getStr 23 or 24) are not approached.
                        if (getMoveMode(target) ==
                            moveMode) {
                            idx2++;
                            continue;
                        }
                        // Move toward the ally if a different tile was found. If the best tile is
                        // the current one, the search stops and the unit guards.
                        if (ecp[0] != u.getPosition()[0]
                            || ecp[1] != u.getPosition()[1]) {
                            theScreen.moveUnit(u, ecp[0], ecp[1]);
                            needguard = false;
                            break;
                        }
                        // Already standing on the best tile: stop searching and guard.
                        needguard = true;
                        break;
                    }
                }
                idx2++;
            }
        }
        // No action was taken: action 7, the same value handle sets when a unit stays put.
        if (needguard) {
            u.setAction((byte) 7);
        }
    }

    /**
     * A tile can be entered unless its terrain cost for this job is 100 or 0; computeReachCosts
     * marks such tiles -2.
     */
    private boolean isReachable(Unit u, short x, short y) {
        short otk =
            (short) GameData.getMapTable().lookupStat(StageManager.getInstance().terrain().tileAt(x, y),
                GameData.getJobTable().getRarity(u.getStats().getStr()));
        return (otk != 100) && (otk != 0);
    }

    /**
     * Returns {item id, largest range} over category-6 items. The id is the last such item in slot
     * order, not necessarily the longest-ranged one, and it is an item id, not a slot. Both stay
     * -1 without such an item.
     */
    private short[] findHealItem(Unit u) {
        short[] idAndRange = new short[] { -1, -1 };
        for (short i = 0; i < u.getItems().length; i++) {
            if (u.getItem(i) != null) {
                if (GameData.getItemTable().getCategory(u.getItem(i).itemId()) == 6) {
                    short tk =
                        (short) GameData.getItemTable().getRangeMax(u.getItem(i).itemId());
                    if (tk > idAndRange[1]) {
                        idAndRange[1] = tk;
                    }
                    idAndRange[0] = u.getItem(i).itemId();
                }
            }
        }
        return idAndRange;
    }

    private boolean isSpecialClass(Unit u) {
        return u.getStats().getStr() == 26 || u.getStats().getStr() == 25;
    }

    /**
     * Aim code by job key: getStr 25 or 26 → attackMode (both lists), 23 or 24 → moveMode (support
     * only), anything else → idleMode (attack only).
     */
    private byte getMoveMode(Unit p) {
        byte moveMode;
        if (isSpecialClass(p))
            moveMode = attackMode;
        else
            switch (p.getStats().getStr()) {
            case 23:
            case 24:
                moveMode = this.moveMode;
                break;
            default:
                moveMode = idleMode;
                break;
            }
        return moveMode;
    }

    /**
     * Example: (1, 2) to (4, 0) → 3 + 2 = 5.
     */
    public int manhattanDistance(int x1, int y1, int x2, int y2) {
        return Math.abs(x1 - x2) + Math.abs(y1 - y2);
    }

    /**
     * Clears both targets before every decision, so a stale target never carries into this turn.
     * aiMode 1, 2, 3 and 5 plan through planMove; 4 heads for a fixed destination; any other mode
     * does nothing else.
     */
    @Override
    public void handle(Unit u, Terrain s, BattleScreen theScreen) {
        theScreen.setSupportTarget(-1);
        theScreen.setAttackTarget(-1);
        switch (u.aiMode()) {
        case 1:
            planMove(theScreen, u);
            break;
        case 2:
            planMove(theScreen, u);
            break;
        case 3:
            planMove(theScreen, u);
            break;
        case 4: {
            short[] desp = u.destination();

            // Mode 4: at the destination, the unit stays put. If the destination is passable and
            // empty it moves straight there; otherwise it moves to the nearest tile toward it, or
            // stays put if there is none or it is the current tile.
            if (u.getPosition()[0] == desp[0] && u.getPosition()[1] == desp[1]) u.setAction((byte) 7);
            else if (isPassable(s, desp[0], desp[1])
                && theScreen.findUnitIndex(desp[0], desp[1]) == -1)
                theScreen.moveUnit(u, desp[0], desp[1]);
            else {
                short[] tp =
                    findMoveTarget(u, theScreen, s, desp[0], desp[1], (short) -1);
                if (tp == null) u.setAction((byte) 7);
                else if (tp[0] == u.getPosition()[0] && tp[1] == u.getPosition()[1])
                u.setAction((byte) 7);
                else theScreen.moveUnit(u, tp[0], tp[1]);
            }
            break;
        }
        case 5:
            planMove(theScreen, u);
            break;
        default:
            break;
        }
    }

    /**
     * True when u carries a category-6 item and some unit with its visible flag false and
     * missingHealthRatio above 10 is within half of u's job budget plus that item's range. Also
     * true for the 25/26 jobs when findRestItem finds a player-side unit in range.
     */
    public boolean hasNearbyThreat(BattleScreen theScreen, Unit u) {
        CharacterList ecs = theScreen.units();
        for (short i = 0; i < ecs.size(); i++) {
            Unit enemy = ecs.get(i);
            // Half of u's job budget, via a right shift: a budget of 5 gives 2, so with heal range
            // 1 the threshold distance is 3.
            byte enemyRange =
                (byte) (GameData.getJobTable().getPrice(u.getStats().getStr()) >> 1);
            short selfHealingRange = findHealItem(u)[1];
            if (selfHealingRange != -1) {
                if (!enemy.getStats().getVisible()
                    && missingHealthRatio(enemy) > 10) {
                    int dist =
                        Math.abs(enemy.getPosition()[0] - u.getPosition()[0])
                            + Math.abs(enemy.getPosition()[1] - u.getPosition()[1]);
                    if (dist <= enemyRange + selfHealingRange) {
                        return true;
                    }
                }
            }
        }
        if (isSpecialClass(u)) {
            short[] idAndRangeItem = findRestItem(theScreen, u);
            if (idAndRangeItem[0] != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the open, free (or own) area tile with the highest weighted terrain value, or null
     * if none qualifies; strict comparison keeps the first tile on ties. moveCost is not read.
     */
    public short[] findBestTile(BattleScreen theScreen, Terrain s, Unit u, byte moveCost) {
        byte[] data = s.areaCosts();
        short offx = s.areaOriginX();
        short offy = s.areaOriginY();
        short w = s.areaWidth();
        int bestIdx = -1;
        int bestScore = -1;
        for (short j = 0; j < data.length; j++) {
            short[] realpos = toWorldCoord(j, offx, offy, w);
            if (data[j] >= 0 && data[j] < 100 && realpos[0] >= 0 && realpos[1] >= 0
                && (theScreen.findUnitIndex(realpos[0], realpos[1]) == -1 || theScreen
                    .findUnitIndex(realpos[0], realpos[1]) == theScreen
                    .indexOfUnit(u))) {
                // Example: value 40 with cfgUpperW 50 → 20, alt value 10 with cfgUpperV 100 → 10,
                // score 30. Each term is divided by 100 separately, so rounding happens twice.
                int score =
                    GameData.getMapTable().lookupValue(s.tileAt(realpos[0], realpos[1])) * GameConfig.cfgUpperW / 100
                        + GameData.getMapTable().lookupAltValue(
                            s.tileAt(realpos[0],
                                realpos[1]))
                        * GameConfig.cfgUpperV / 100;
                if (score > bestScore) {
                    bestScore = score;
                    bestIdx = j;
                }
            }
        }
        return bestIdx == -1 ? null : toWorldCoord((short) bestIdx, offx, offy, w);
    }
}
