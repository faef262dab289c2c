package com.quadalio.SwordRequiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.view.MotionEvent;
import app.gfx.DisplaySurface;
import app.gfx.Host;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The battle, from a new game through the main menu, the intro and chapter 1's map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land", shadows = DisplaySurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BattleTest {
    static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A battle left on screen keeps its stage in StageManager, and a new game later in this JVM would skip loading it. */
    @After
    public void unloadStage() {
        CampTest.dropStage();
    }

    static void tapTile(Host host, BattleScreen battle, int x, int y) {
        host.tap(x * 40 + 20 - battle.getDisplayOffset().getX(), y * 40 + 20 - battle.getDisplayOffset().getY());
    }

    static void waitState(Host host, int state, long millis) {
        for (long end = System.currentTimeMillis() + millis; state() != state && System.currentTimeMillis() < end; )
            host.idle(100);
        assertEquals(state, state());
    }

    /** The hero on (2,9) attacks the brigand on (3,9): select, command menu, Attack, target, forecast, confirm. */
    static void heroAttacksBrigand(Host host, BattleScreen battle) {
        tapTile(host, battle, 2, 9);
        waitState(host, 13, 2000);
        tapTile(host, battle, 2, 9);
        waitState(host, 18, 2000);
        host.tap(battle.topPanel.left + 65, battle.topPanel.top + 20);
        waitState(host, 27, 2000);
        tapTile(host, battle, 3, 9);
        waitState(host, 19, 2000);
        host.tap(430, 35);
    }

    static int state() {
        return (Byte) field(Host.screen(), "state");
    }

    /** Main menu, Start, the intro (a key speeds it), then taps through the opening talk and tutorial. */
    static BattleScreen chapterOne(Host host) {
        StartTest.mainMenu(host, 245);
        host.idle(1000);
        host.tap(240, 84);
        for (int i = 0; i < 60 && !(Host.screen() instanceof BattleScreen); i++) {
            host.key(23);
            host.idle(500);
        }
        assertTrue(host.waitFor(BattleScreen.class, 30000));
        for (int i = 0; i < 200 && !(Host.screen() instanceof BattleScreen && state() == 8); i++) {
            host.tap(Host.screen() instanceof BattleMenuScreen ? 420 : 240, Host.screen() instanceof BattleMenuScreen ? 30 : 250);
            host.idle(200);
        }
        assertEquals(8, state());
        return (BattleScreen) Host.screen();
    }

    @Test
    public void aNewGameReachesChapterOneWhereAUnitIsSelectedMovedAndWaits() {
        Host host = new Host(Joymaster.class);
        BattleScreen battle = chapterOne(host);
        Unit hero = battle.getUnit(battle.findUnitIndex((short) 2, (short) 9));
        host.drag(20, 154, 100, 154);
        host.idle(1000);
        assertEquals("a drag that ends on the hero selects nothing", 8, state());
        host.tap(100, 154);
        host.idle(1000);
        assertEquals(13, state());
        host.tap(220, 154);
        host.idle(3000);
        assertEquals(16, state());
        assertNotEquals(2, hero.getPosition()[0]);
        host.tap(395, 109);
        host.idle(2000);
        assertEquals(7, hero.getState());
        host.finish();
    }

    /** The hero attacks a brigand beside him: the Attack button, the target, the forecast, the combat scene, EXP. */
    @Test
    public void aUnitAttacksAnAdjacentEnemyFromTheCommandMenu() {
        Host host = new Host(Joymaster.class);
        BattleScreen battle = chapterOne(host);
        Unit hero = battle.getUnit(battle.findUnitIndex((short) 2, (short) 9));
        Unit brigand = battle.getUnit(battle.findUnitIndex((short) 15, (short) 8));
        battle.moveUnitNear(brigand, (short) 3, (short) 9, false);
        brigand.getStats().setMaxHp((short) 60); // no crit finishes him, so no drop follows
        brigand.getProfile().setHp((short) 60);
        int exp = hero.getProfile().getWis();
        heroAttacksBrigand(host, battle);
        waitState(host, 38, 20000);
        assertTrue(brigand.getProfile().getHp() < 60);
        Vibrator vibrator = (Vibrator) host.controller.get().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals("the impact buzzes", 100, shadowOf(vibrator).getMilliseconds());
        host.idle(3000);
        host.tap(240, 160);
        waitState(host, 8, 5000);
        assertTrue(hero.getProfile().getWis() > exp);
        assertEquals(7, hero.getState());
        host.finish();
    }

    /** With the brigands in view, each unit on screen is drawn over its tile. */
    @Test
    public void aFrameWithTheEnemiesInViewDrawsEveryUnitOnScreen() {
        Host host = new Host(Joymaster.class);
        BattleScreen battle = chapterOne(host);
        battle.scrollToCell((short) 18, (short) 9);
        host.idle(1000);
        Bitmap frame = host.frame();
        int enemies = 0;
        for (int i = 0; i < battle.units().size(); i++) {
            Unit unit = battle.getUnit(i);
            int x = unit.getPosition()[0] * 40 + 20 - battle.getDisplayOffset().getX();
            int y = unit.getPosition()[1] * 40 + 20 - battle.getDisplayOffset().getY();
            if (x > 0 && x < 480 && y > 0 && y < 320) {
                assertNotEquals("unit " + i + " over its terrain", frame.getPixel(x - 19, y - 19), frame.getPixel(x, y));
                enemies += unit.getProfile().isHostile() ? 1 : 0;
            }
        }
        assertTrue(enemies >= 3);
        host.finish();
    }

    /** All three heroes wait, the turn passes, a brigand walks up and attacks, and the next player turn begins. */
    @Test
    public void whenNoUnitCanActTheEnemiesMoveAndAttackThenTheNextTurnBegins() {
        Host host = new Host(Joymaster.class);
        BattleScreen battle = chapterOne(host);
        Unit brigand = battle.getUnit(battle.findUnitIndex((short) 15, (short) 8));
        battle.moveUnitNear(brigand, (short) 1, (short) 9, false);
        int[][] heroes = {{2, 9}, {3, 10}, {2, 11}};
        for (int[] tile : heroes) {
            tapTile(host, battle, tile[0], tile[1]);
            waitState(host, 13, 2000);
            tapTile(host, battle, tile[0], tile[1]);
            host.idle(1000);
            host.tap(battle.itemPrompt.left + 65, battle.itemPrompt.top + 20);
            host.idle(1000);
        }
        assertEquals(false, field(battle, "playerTurn"));
        waitState(host, 38, 20000);
        assertEquals(brigand, battle.actionLog.getAttackerUnit());
        short[] from = brigand.getPosition(), to = battle.actionLog.getDefenderUnit().getPosition();
        assertNotEquals(1, from[0]);
        assertEquals(1, Math.abs(from[0] - to[0]) + Math.abs(from[1] - to[1]));
        host.idle(3000);
        host.tap(240, 160);
        waitState(host, 8, 20000);
        assertEquals(true, field(battle, "playerTurn"));
        assertEquals((short) 1, field(battle, "turnNumber"));
        host.finish();
    }

    /** Chapter 1 with one brigand left beside the hero, at 1 HP; the hero attacks and the game leaves the battle. */
    static void winChapterOne(Host host, BattleScreen battle) {
        Unit brigand = battle.getUnit(battle.findUnitIndex((short) 15, (short) 8));
        for (int i = 0; i < battle.units().size(); i++)
            if (battle.getUnit(i) != brigand && battle.getUnit(i).getProfile().isHostile())
                battle.getUnit(i).setState((byte) 9);
        battle.moveUnitNear(brigand, (short) 3, (short) 9, false);
        brigand.getProfile().setHp((short) 1);
        heroAttacksBrigand(host, battle);
        for (int i = 0; i < 60 && state() != 41; i++) {
            host.idle(500);
            host.tap(240, 160);
        }
        host.idle(2000);
        host.tap(240, 160);
        for (int i = 0; i < 60 && Host.screen() instanceof BattleScreen; i++) {
            host.idle(500);
            host.tap(240, 250);
        }
    }

    /** The last brigand falls to the hero: his Vulnerary drops into the bag, the chapter is won and the camp opens. */
    @Test
    public void defeatingTheLastEnemyDropsItsItemWinsTheChapterAndOpensTheCamp() {
        Host host = new Host(Joymaster.class);
        BattleScreen battle = chapterOne(host);
        Inventory bag = GameSession.getInstance().getBag();
        int items = bag.size();
        winChapterOne(host, battle);
        assertEquals(items + 1, bag.size());
        assertEquals(101, bag.get(items).getTypeId());
        assertTrue(Host.screen() instanceof SlgStage);
        assertEquals(2, GameSession.getInstance().getMode());
        host.finish();
    }

    /** The camp that chapter 1's win opens starts chapter 2: Campaign, the unit selection, the deployment, Start. */
    @Test
    public void theCampAfterTheWinStartsTheNextChapter() {
        Host host = new Host(Joymaster.class);
        winChapterOne(host, chapterOne(host));
        host.idle(1500);
        for (int i = 0; i < 2; i++) {
            host.touch(MotionEvent.ACTION_DOWN, 390, 75);
            host.touch(MotionEvent.ACTION_UP, 390, 75);
            host.idle(400);
        }
        assertTrue(host.waitFor(UnitSelectScreen.class, 5000));
        host.touch(MotionEvent.ACTION_DOWN, 240, 275);
        host.touch(MotionEvent.ACTION_UP, 240, 275);
        assertTrue(host.waitFor(BattleScreen.class, 20000));
        BattleScreen battle = (BattleScreen) Host.screen();
        for (int i = 0; i < 50 && battle.state != 1; i++)
            host.idle(100);
        assertEquals("the deployment", 1, battle.state);
        for (int i = 0; i < 200 && !(Host.screen() == battle && battle.state == 8); i++) {
            host.tap(Host.screen() instanceof BattleMenuScreen ? 420 : battle.state == 1 ? 395 : 240,
                    Host.screen() instanceof BattleMenuScreen ? 30 : battle.state == 1 ? 40 : 250);
            host.idle(300);
        }
        assertEquals("chapter 2's first player turn", 8, battle.state);
        assertEquals(2, GameSession.getInstance().getMode());
        host.finish();
    }

    /** Winning the last chapter marks the game finished and shows the ending, then the credits, then the main menu. */
    @Test
    public void winningTheLastChapterShowsTheEndingThenTheCreditsThenTheMainMenu() {
        Host host = new Host(Joymaster.class);
        BattleScreen battle = chapterOne(host);
        GameSession.getInstance().setMode((byte) 20);
        winChapterOne(host, battle);
        assertTrue(host.waitFor(MenuScene.class, 10000));
        assertEquals("the ending", 1, ((MenuScene) Host.screen()).mode);
        assertEquals(1, GameMain.difficulty);
        for (int i = 0; i < 1200 && ((MenuScene) Host.screen()).mode == 1; i++)
            host.idle(100);
        assertEquals("the credits", 2, ((MenuScene) Host.screen()).mode);
        for (int i = 0; i < 600 && Host.screen() instanceof MenuScene; i++) {
            host.tap(240, 160);
            host.idle(200);
        }
        assertTrue(Host.screen() instanceof MenuScreen);
        assertEquals(0, StartTest.menuType(Host.screen()));
        host.finish();
    }

    /** The hero, at 1 HP, attacks a brigand whose counter cannot miss: the hero falls and the game returns to the main menu. */
    @Test
    public void whenTheHeroFallsTheGameReturnsToTheMainMenu() {
        Host host = new Host(Joymaster.class);
        BattleScreen battle = chapterOne(host);
        Unit brigand = battle.getUnit(battle.findUnitIndex((short) 15, (short) 8));
        battle.moveUnitNear(brigand, (short) 3, (short) 9, false);
        brigand.getStats().setMaxHp((short) 60); // no double strike or crit of the hero's fells him first
        brigand.getProfile().setHp((short) 60);
        brigand.getProfile().setMagic((byte) 60);
        battle.getUnit(battle.findUnitIndex((short) 2, (short) 9)).getProfile().setHp((short) 1);
        heroAttacksBrigand(host, battle);
        assertTrue(host.waitFor(MenuScreen.class, 30000));
        assertEquals(0, StartTest.menuType(Host.screen()));
        host.finish();
    }
}
