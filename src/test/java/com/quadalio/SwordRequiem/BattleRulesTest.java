/*
 * Each test builds chapter 1 through chapterOne without booting the game. It then drives
 * BattleScreen, Terrain, BattleState and SkillRule directly and checks their numbers against
 * hand-worked values. Units are fetched by their map tile with at, so a change to a stage file's
 * positions breaks the lookups. Randomness is pinned by swapping Level's static Random through
 * rolls and restoring it in finally. unload resets StageManager after each test, because that
 * singleton is shared between tests.
 */
package com.quadalio.SwordRequiem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.gfx.Level;
import java.lang.reflect.Field;
import java.util.Random;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rules the battle rests on, on chapter 1 as the program loads it (tools/stages/s01.tsv) with the
 * tables of tools/data: move range, forecast and exchange, experience and a level-up, win and loss,
 * the enemy's choice of target. Stats at level 1 are the GAMECHAR base plus growth / 100.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BattleRulesTest {
    /** Chapter 1's map, its three heroes and four bandits, as StageTest loads it (no game boot). */
    private static BattleScreen chapterOne() throws Exception {
        Level.attach(Robolectric.buildActivity(Activity.class).setup().get());
        // Language 2 with the English strings, so names and tables load in English.
        GameMain.languageCode = 2;
        Strings.useEnglish();
        GameData.load(null);
        StageManager.getInstance().loadStage((byte) 1, null);
        // The screen loads the map, then the stage's units, in that order.
        BattleScreen screen = new BattleScreen();
        screen.loadMap();
        screen.loadStage(null);
        Field log = BattleScreen.class.getDeclaredField("actionLog"); // made by the battle loop
        log.setAccessible(true);
        log.set(screen, new BattleState());
        return screen;
    }

    /** As leaving the battle does, so a later new game loads chapter 1 again. */
    @After
    public void unload() {
        // StageManager is a singleton shared by every test in the run, so each test leaves it
        // unloaded.
        StageManager.getInstance().unload();
    }

    private static Unit at(BattleScreen screen, int x, int y) {
        // Looks a unit up by its tile, so the coordinates must match the stage file.
        return screen.getUnit(screen.findUnitIndex((short) x, (short) y));
    }

    /** Every roll gives 99: a blow lands only at 100% hit, and no crit or skill fires. */
    private static Random rolls(Random random) throws Exception {
        // Level keeps its Random in a private static field; reflection swaps it and hands back the
        // old one for the caller's finally block.
        Field field = Level.class.getDeclaredField("random");
        field.setAccessible(true);
        Random before = (Random) field.get(null);
        field.set(null, random);
        return before;
    }

    /** The rounds as the battle loop plays them (runRound, the blow, a death ends it); "A"/"D" who struck. */
    private static String exchange(BattleState log) {
        String rounds = "";
        // Stops once isOver is true or either unit's getMaxHp value, which the blows lower,
        // reaches 0.
        while (!log.isOver() && log.getAttacker().getStats().getMaxHp() > 0 && log.getDefender().getStats().getMaxHp() > 0) {
            log.runRound(false);
            // The letter is read after runRound, from whose turn the log then shows.
            rounds += log.isAttackerTurn() ? "A" : "D";
            // A damage of -1 applies no effects; any other value, 0 included, is passed on.
            if (log.getDamageDealt() != -1) {
                log.applyRoundEffects(log.getDamageDealt());
            }
        }
        return rounds;
    }

    @Test
    public void theMoveRangeSpendsEachTerrainsCostAndEnemiesBlockTheirTiles() throws Exception {
        BattleScreen screen = chapterOne();
        Terrain map = StageManager.getInstance().getTerrain();
        Unit hero = at(screen, 2, 9); // Siegfried, Lord: move 5, infantry (plain 1, hill 2)
        screen.showUnitDetail(hero);
        assertEquals(5, map.valueAt(2, 9)); // the move left on each tile
        // Three plain tiles to the right cost 3 of the 5.
        assertEquals(2, map.valueAt(5, 9));
        assertEquals(0, map.valueAt(2, 4));
        assertEquals(0, map.valueAt(6, 9)); // the hill costs 2 after three plain tiles
        assertTrue(map.isWalkable(6, 9));
        assertFalse(map.isWalkable(7, 9)); // five tiles away, but behind the hill
        assertFalse(map.isWalkable(2, 3));
        assertFalse(map.isWalkable(5, 6)); // 3 + 3 tiles on the plain: too far
        assertEquals(100, map.valueAt(-1, 9)); // off the map
        map.findPath(hero, (short) 6, (short) 9);
        assertArrayEquals(new byte[] {6, 6, 6, 6, 0}, map.getPath()); // four steps right (6)

        at(screen, 15, 8).setPosition((short) 3, (short) 9); // a bandit in the way
        screen.showUnitDetail(hero);
        // The bandit's tile is blocked with 100, the same value as a tile off the map.
        assertEquals(100, map.valueAt(3, 9));
        // Four steps around the bandit, by 2,8, 3,8 and 4,8, leave 1.
        assertEquals(1, map.valueAt(4, 9)); // around it (an ally's tile may be crossed)
        assertEquals(0, map.valueAt(5, 9));
        // From 5,9 with 0 move left, the hill's cost of 2 cannot be paid.
        assertFalse(map.isWalkable(6, 9));
    }

    @Test
    public void theForecastAndTheExchangeFollowTheStatsTheWeaponsAndTheTerrain() throws Exception {
        BattleScreen screen = chapterOne();
        Unit hero = at(screen, 2, 9); // Siegfried L1: hp 24 str 6 dex 6 agi 6 def 5 luk 6 ap 10
        Unit bandit = at(screen, 15, 8); // Brigand L1 on a hill: hp 25 str 7 dex 2 agi 4 def 3 luk 1 ap 8
        // Moved beside the bandit, one tile to its left.
        hero.setPosition((short) 14, (short) 8);
        hero.setSelectedIndex(0); // the Iron Sword, as the attack menu picks it
        // Every nextInt() call returns 99; the real Random comes back in finally.
        Random before = rolls(new Random() {
            @Override
            public int nextInt() {
                return 99;
            }
        });
        try {
            screen.showUnitDetail(hero);
            screen.setCursorPos((short) 14, (short) 8);
            screen.showAttackRange(hero); // the sword reaches the four tiles around
            Terrain map = StageManager.getInstance().getTerrain();
            // The tiles right of, above and left of 14,8 are in reach; the hero's own tile, a
            // diagonal and a tile two away are not.
            assertTrue(map.isReachable(15, 8) && map.isReachable(14, 7) && map.isReachable(13, 8));
            assertFalse(map.isReachable(14, 8) || map.isReachable(15, 9) || map.isReachable(16, 8));

            screen.updateForecast(hero, bandit); // the bandit counters with its Iron Axe
            BattleState log = (BattleState) BattleTest.field(screen, "actionLog");
            // hit: dex*2 + luk + weapon hit - (speed*2 + luk + terrain avoid), speed = agi - (weight - str/2)
            // sword: 12 + 6 + 90 - ((4 - 7)*2 + 1 + 10) = 103 -> 100; axe: 4 + 1 + 75 - ((6 - 2)*2 + 6) = 66
            assertEquals(100, log.getAttackerPower());
            assertEquals(66, log.getDefenderBurst());
            // crit: dex + weapon crit - foe's luk / 2
            assertEquals(6, log.getAttackerDefense());
            assertEquals(0, log.getDefenderCritBurst());
            // ap / weapon cost: 10 / 3 = 3 blows, 8 / 5 = 1; by speed left (4 vs -3, 5 a blow): A A D A.
            // damage: str + power - (def + terrain): 6 + 5 - (3 + 1) = 7; the axe misses at 66%
            assertEquals("AADA", exchange(log));
            // Three sword blows of 7 each: 25 - 21 leaves 4.
            assertEquals(25 - 3 * 7, bandit.getStats().getMaxHp());
            // The single axe blow misses, so the hero keeps all 24.
            assertEquals(24, hero.getStats().getMaxHp());
            // experience for a blow at equal levels: 5 + 20 * 10 * 11 * 12 / 1320
            assertSame(hero, log.getLeftUnit());
            // 20 * 10 * 11 * 12 = 26400, and 26400 / 1320 = 20, so 5 + 20 = 25.
            assertEquals(25, log.getExpGain());
            // 25 is short of a level, so gainExp returns false.
            assertFalse(hero.gainExp(log.getExpGain()));

            // a wounded chief (level 3) falls to the first blow: 20 + 40 * 12 * 13 * 14 / 1320 = 86
            Unit chief = at(screen, 21, 10);
            // Placed below the hero at 14,9, still within the sword's reach.
            chief.setPosition((short) 14, (short) 9);
            chief.getStats().setMaxHp((short) 7);
            screen.updateForecast(hero, chief);
            // The first blow kills, so the exchange has a single round.
            assertEquals("A", exchange(log));
            assertEquals(0, chief.getStats().getMaxHp());
            // 87360 / 1320 rounds down to 66, plus 20.
            assertEquals(86, log.getExpGain());
            assertTrue(hero.gainExp(log.getExpGain())); // 25 + 86: level 2, 11 towards the next
            // 111 passes the 100 a level takes, leaving 11 in getWis.
            assertEquals(2, hero.getStats().getLevel());
            assertEquals(11, hero.getStats().getWis());
        } finally {
            rolls(before);
        }
    }

    @Test
    public void eachKindOfWinAndLossHoldsWhenItsStageSaysSo() throws Exception {
        BattleScreen screen = chapterOne();
        CharacterList units = screen.units();
        Unit hero = at(screen, 2, 9);
        // chapter 1: defeat every enemy; Siegfried must live
        SkillRule rule = StageManager.getInstance().getMap();
        // Three bandits get state 9; the chief at 21,10 still stands, so the rule does not match
        // yet.
        for (int[] bandit : new int[][] {{15, 8}, {16, 11}, {18, 9}}) {
            at(screen, bandit[0], bandit[1]).setState((byte) 9);
        }
        assertFalse(rule.matches(units, (short) 1));
        // Setting the chief to state 8 completes the win on turn 1.
        at(screen, 21, 10).setState((byte) 8);
        assertTrue(rule.matches(units, (short) 1));
        // The loss check stays false while Siegfried keeps his state.
        assertFalse(rule.checkCondition(units));
        assertFalse(rule.isTurnLimitReached((short) 14));
        // chapter 2: Siegfried reaches 22,10; 15 turns
        StageManager.getInstance().loadStage((byte) 2, null);
        rule = StageManager.getInstance().getMap();
        // Another unit on the goal tile does not count.
        at(screen, 3, 10).setPosition((short) 22, (short) 10);
        assertFalse(rule.matches(units, (short) 1));
        hero.setPosition((short) 22, (short) 10);
        assertTrue(rule.matches(units, (short) 1));
        // The turn limit holds through turn 13 and is reached at 14.
        assertFalse(rule.isTurnLimitReached((short) 13));
        assertTrue(rule.isTurnLimitReached((short) 14));
        // chapter 3: defeat the unit of GAMECHAR 51
        StageManager.getInstance().loadStage((byte) 3, null);
        rule = StageManager.getInstance().getMap();
        // Marking id 56 alone is not enough; the win needs 51.
        rule.markMatched((byte) 56);
        assertFalse(rule.matches(units, (short) 1));
        rule.markMatched((byte) 51);
        assertTrue(rule.matches(units, (short) 1));
        // chapter 4: hold 8 turns
        StageManager.getInstance().loadStage((byte) 4, null);
        rule = StageManager.getInstance().getMap();
        // Turn 8 is not yet a win; turn 9 is.
        assertFalse(rule.matches(units, (short) 8));
        assertTrue(rule.matches(units, (short) 9));
        // chapter 8: Siegfried and Edwin (GAMECHAR 8) must live
        StageManager.getInstance().loadStage((byte) 8, null);
        rule = StageManager.getInstance().getMap();
        Unit edwin = GameData.getGameCharTable().findRecord((byte) 8);
        // Edwin joins the units the rule checks.
        screen.addUnit(edwin);
        assertFalse(rule.checkCondition(units));
        // Either required unit in state 9 makes the loss check true.
        edwin.setState((byte) 9);
        assertTrue(rule.checkCondition(units));
        edwin.setState((byte) 1);
        hero.setState((byte) 9);
        assertTrue(rule.checkCondition(units));
    }

    @Test
    public void anEnemyAttacksAHeroInItsReachAndGuardsWhenNoneIs() throws Exception {
        BattleScreen screen = chapterOne();
        Unit hero = at(screen, 2, 9);
        Unit bandit = at(screen, 15, 8); // move 5, axe range 1
        // as the enemy turn does: select the unit, mark its reach, let its AI act
        screen.findUnitPosIndex((short) 15, (short) 8);
        // Marks the bandit's reach from 15,8 before its AI chooses.
        screen.showUnitDetail(bandit);
        // With Siegfried 13 tiles away no hero is in reach, so no target is set and the bandit
        // ends in status 7.
        bandit.getSkills().handle(bandit, StageManager.getInstance().getTerrain(), screen);
        assertNull(screen.getCursorUnit());
        assertEquals(7, bandit.getStats().getStatus());

        // Reset to state 1 so the same bandit can act again.
        bandit.setState((byte) 1);
        hero.setPosition((short) 11, (short) 8); // 4 tiles away
        // Selection and reach are redone after the hero moves, so the AI works from the new tile.
        screen.findUnitPosIndex((short) 15, (short) 8);
        screen.showUnitDetail(bandit);
        bandit.getSkills().handle(bandit, StageManager.getInstance().getTerrain(), screen);
        // The path takes three steps left to 12,8, one up to 12,7 and one left to 11,7, using all
        // five of its move.
        assertSame(hero, screen.getCursorUnit());
        // it walks 5 steps (3 = up, 5 = left) to a tile beside Siegfried, 11,7
        assertArrayEquals(new byte[] {5, 5, 5, 3, 5}, StageManager.getInstance().getTerrain().getPath());
    }
}
