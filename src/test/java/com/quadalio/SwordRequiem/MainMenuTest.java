/*
 * Boots the whole program from Joymaster in a Robolectric 480x320 landscape activity and drives
 * the main menu through taps, drags and keys. The static helpers item, tap, back and menu are
 * shared with the other screen tests: item scrolls a list so a row is visible before tapping its
 * centre, and menu waits for a MenuScreen of a given type. Each test covers one menu item: new
 * game, load, tutorial, help and market, settings that survive a restart, the locked concept-art
 * gallery, and exit. After every test the host is finished and the stage dropped so the next test
 * boots afresh.
 */
package com.quadalio.SwordRequiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import app.gfx.DisplaySurface;
import app.gfx.Host;
import app.gfx.Sound;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

/** The main menu's items, each driven from Joymaster through the program's own screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land", shadows = DisplaySurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {
    /**
     * Set by each test and finished in finish(), so every test must assign it before anything can
     * fail.
     */
    Host host;

    /** Ends the run even when a test fails, so the next test boots afresh. */
    @After
    public void finish() {
        host.finish();
        CampTest.dropStage();
    }

    /** Taps item i of a list menu, first dragging the list to the end that shows it. */
    static void item(Host host, MenuScreen menu, int i) {
        // Takes button.top + 25 as the row's centre and treats 60..290 as the visible band. A row
        // below the band is dragged from y 270 to 80, and one above from 80 to 270, since to = 350
        // - from. For example, a row with top 300 has centre 325 > 290, so the list is dragged 270
        // to 80 in ten steps of 19 pixels.
        LabelButton button = (LabelButton) menu.itemList.items.get(i);
        if (button.top + 25 > 290 || button.top + 25 < 60) {
            int from = button.top + 25 > 290 ? 270 : 80, to = 350 - from;
            host.touch(MotionEvent.ACTION_DOWN, 240, from);
            for (int k = 1; k <= 10; k++) {
                host.touch(MotionEvent.ACTION_MOVE, 240, from + (to - from) * k / 10);
                // The idles alternate 40 ms on odd steps and 0 on even ones, so the list sees a
                // paced drag.
                host.idle(k % 2 * 40);
            }
            host.touch(MotionEvent.ACTION_UP, 240, to);
            // The 1500 ms lets the list settle before its button's top is read again for the tap.
            host.idle(1500);
        }
        tap(host, 240, button.top + 25);
    }

    static void tap(Host host, int x, int y) {
        // The 600 ms idle after each tap gives the screen time to react before the next assertion.
        host.tap(x, y);
        host.idle(600);
    }

    static void back(Host host) {
        tap(host, 410, 30);
    }

    static MenuScreen menu(Host host, int type) {
        // Fails unless a MenuScreen appears within 10 seconds and has the given menu type.
        assertTrue(host.waitFor(MenuScreen.class, 10000));
        assertEquals(type, StartTest.menuType(Host.screen()));
        return (MenuScreen) Host.screen();
    }

    @Test
    public void newGameShowsTheIntroThenTheChapterOneBattle() {
        host = new Host(Joymaster.class);
        MenuScreen menu = StartTest.mainMenu(host, 245);
        // The mode is set to 7 first, so the 1 read later shows that starting a new game set it.
        GameSession.getInstance().setMode((byte) 7);
        item(host, menu, 0);
        assertTrue(host.waitFor(MenuScene.class, 10000));
        assertEquals(0, ((MenuScene) Host.screen()).mode);
        assertEquals(11, GameMain.currentMode);
        // a key speeds the story up
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(host.waitFor(BattleScreen.class, 30000));
        assertEquals(1, GameSession.getInstance().getMode());
        assertEquals(10000, GameSession.getInstance().getLimit());
        assertTrue(Host.screen() instanceof BattleScreen);
        // Polls up to 50 times, 200 ms apart, for the stage to become stage 1.
        for (int i = 0; i < 50 && !StageManager.getInstance().isStage((byte) 1); i++) host.idle(200);
        assertTrue(StageManager.getInstance().isStage((byte) 1));
        // starting a game does not mark it finished: the gallery stays locked
        assertEquals(0, GameMain.difficulty);
    }

    @Test
    public void loadListsTheSlotsAndAnEmptySlotDoesNotOpen() {
        host = new Host(Joymaster.class);
        item(host, StartTest.mainMenu(host, 245), 1);
        assertTrue(host.waitFor(SaveSlotScreen.class, 5000));
        SaveSlotScreen slots = (SaveSlotScreen) Host.screen();
        assertEquals(2, slots.getMode());
        // the first slot of a new store is empty: it is picked but no load dialog opens
        tap(host, 200, 80);
        assertEquals(0, slots.selectedSlot);
        assertEquals(2, slots.getMode());
        back(host);
        menu(host, 0);
    }

    @Test
    public void tutorialPagesStepWithTheArrowsAndClose() {
        host = new Host(Joymaster.class);
        MenuScreen main = StartTest.mainMenu(host, 245);
        item(host, main, 2);
        // Main item 2 opens the type-4 menu, and that menu's item 4 opens the tutorial at page 4.
        item(host, menu(host, 4), 4);
        assertTrue(host.waitFor(BattleMenuScreen.class, 5000));
        BattleMenuScreen pages = (BattleMenuScreen) Host.screen();
        assertEquals(4, pages.page);
        for (int i = 0; i < 5; i++) {
            // After five taps on the right arrow the row is 4, and one tap on the left arrow makes
            // it 3.
            tap(host, 460, 160);
        }
        assertEquals(4, pages.row);
        tap(host, 20, 160);
        assertEquals(3, pages.row);
        back(host);
        menu(host, 4);
        back(host);
        assertSame(main, menu(host, 0));
    }

    @Test
    public void helpOpensAndClosesAndMoreGamesOpensTheMarket() {
        host = new Host(Joymaster.class);
        MenuScreen main = StartTest.mainMenu(host, 245);
        item(host, main, 4);
        assertTrue(host.waitFor(HelpScreen.class, 5000));
        host.key(KeyEvent.KEYCODE_DPAD_DOWN);
        host.idle(300);
        assertTrue(((HelpScreen) Host.screen()).panel.firstLine > 0);
        tap(host, 240, 265);
        assertSame(main, menu(host, 0));
        item(host, main, 3);
        // Robolectric records the started intent instead of leaving the app, so the menu is still
        // the current screen.
        Intent market = shadowOf(host.controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://search?q=pub:\"Example Studio\"", market.getDataString());
        assertSame(main, menu(host, 0));
    }

    @Test
    public void settingsKeptByTheirScreensSurviveARestart() throws Exception {
        host = new Host(Joymaster.class);
        item(host, StartTest.mainMenu(host, 245), 5);
        MenuScreen settings = menu(host, 1);
        item(host, settings, 1);
        assertTrue(host.waitFor(OptionsScreen.class, 5000));
        // rows 1 and 4 off: vibration (kept in musicEnabled) and the crosshair hint
        tap(host, 275, 90);
        tap(host, 370, 270);
        assertFalse(GameMain.musicEnabled);
        back(host);
        item(host, menu(host, 1), 0);
        menu(host, 5);
        // BGM 5 -> 3; effect + stops at 5, then - to 4; OK keeps them
        tap(host, 50, 136);
        tap(host, 50, 136);
        // The plus at x 349 on the effect row leaves it at 5, and the minus after it gives 4.
        tap(host, 349, 186);
        tap(host, 50, 186);
        assertEquals(3, GameMain.bgmVolume);
        assertEquals(4, GameMain.effectVolume);
        tap(host, 240, 275);
        item(host, menu(host, 1), 0);
        menu(host, 5);
        // a change left by Back is not kept
        tap(host, 50, 136);
        // The value reads 2 here, so the change applies while the screen is open even though Back
        // does not keep it.
        assertEquals(2, GameMain.bgmVolume);
        back(host);
        menu(host, 1);
        // Finishing this host and booting a new one makes the values below come only from the
        // saved store.
        host.finish();

        host = new Host(Joymaster.class);
        StartTest.title(host);
        assertEquals(3, GameMain.bgmVolume);
        assertEquals(4, GameMain.effectVolume);
        assertFalse(GameMain.musicEnabled);
        assertFalse(GameMain.hintEnabled);
        // The vibration flag is private in Sound, so it is read by reflection. Turning off row 1
        // must leave it false after the restart.
        java.lang.reflect.Field vibration = Sound.class.getDeclaredField("vibrationEnabled");
        vibration.setAccessible(true);
        assertFalse(vibration.getBoolean(null));
    }

    @Test
    public void conceptArtStaysLockedUntilTheGameIsFinished() {
        host = new Host(Joymaster.class);
        MenuScreen main = StartTest.mainMenu(host, 245);
        // While locked, item 6 leaves the main menu showing.
        item(host, main, 6);
        assertSame(main, menu(host, 0));
        // marked finished as the last chapter does; the slot screen reads the store again
        GameMain.difficulty = 1;
        GameMain.saveSettings();
        item(host, main, 1);
        assertTrue(host.waitFor(SaveSlotScreen.class, 5000));
        back(host);
        main = menu(host, 0);
        assertEquals(Strings.conceptArtLabel, ((LabelButton) main.itemList.items.get(6)).label);
        item(host, main, 6);
        assertTrue(host.waitFor(MenuScene.class, 5000));
        MenuScene gallery = (MenuScene) Host.screen();
        assertEquals(3, gallery.mode);
        // Two taps on the right arrow and one on the left leave the gallery at index 1.
        tap(host, 440, 160);
        tap(host, 440, 160);
        tap(host, 40, 160);
        assertEquals(1, gallery.index);
        // a tap off the arrows closes it; the menu item under it must not take the tap
        tap(host, 240, 160);
        assertSame(main, menu(host, 0));
    }

    @Test
    public void exitUnloadsAndEndsTheRun() {
        host = new Host(Joymaster.class);
        item(host, StartTest.mainMenu(host, 245), 7);
        host.idle(1000);
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // After exit the resource manager no longer holds animation 33.
        assertNull(ResourceManager.getInstance().getAnimationExSilent(33));
        // the process would be gone: no music to bring back on the next test's resume
        GameMain.currentMode = -1;
    }
}
