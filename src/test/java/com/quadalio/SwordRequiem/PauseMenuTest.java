/*
 * Boots the game into chapter 1's battle through BattleTest.chapterOne and opens the pause menu,
 * whose battle state is 15, with two taps on the map. Walks each item: no-button taps, Back and
 * Resume, options, save, load, more games, and quit with its confirm dialog. Coordinates are in
 * the 480x320 landscape screen. The helper opens taps an item and waits up to 10 seconds for the
 * screen class it should bring up, returning it typed.
 */
package com.quadalio.SwordRequiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.gfx.DisplaySurface;
import app.gfx.Host;
import app.gfx.Level;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The battle's pause menu (state 15), opened from chapter 1's map as the player opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land", shadows = DisplaySurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseMenuTest {
    /**
     * Assigned by the test and finished in finish() together with dropping the stage.
     */
    Host host;

    @After
    public void finish() {
        host.finish();
        CampTest.dropStage();
    }

    /** A tap on an empty tile shows the menu button, a tap on it opens the pause menu. */
    void open() {
        // The first tap on an empty tile shows the menu button at (90, 230), and the second tap
        // opens the menu.
        MainMenuTest.tap(host, 300, 260);
        MainMenuTest.tap(host, 90, 230);
        assertEquals(15, BattleTest.state());
    }

    /** Taps a menu item and waits for the screen it opens. */
    <T extends Level> T opens(int x, int y, Class<T> screen) {
        // screen.cast fails at once if the current screen is not the awaited class.
        MainMenuTest.tap(host, x, y);
        assertTrue(host.waitFor(screen, 10000));
        return screen.cast(Host.screen());
    }

    @Test
    public void eachItemDoesItsJobAndQuitReachesTheMainMenu() {
        host = new Host(Joymaster.class);
        BattleScreen battle = BattleTest.chapterOne(host);
        open();
        // a tap on no button keeps the menu; Back and Resume return to the map
        MainMenuTest.tap(host, 10, 300);
        assertEquals(15, BattleTest.state());
        MainMenuTest.back(host);
        // State 8 is the state the map returns to after Back or Resume.
        assertEquals(8, BattleTest.state());
        open();
        MainMenuTest.tap(host, 140, 85);
        assertEquals(8, BattleTest.state());
        // Option: the settings menu, and back to the pause menu
        open();
        // Option opens the settings menu, which is type 1, and its Back returns to the battle with
        // the pause menu still in state 15.
        opens(340, 85, MenuScreen.class);
        assertEquals(1, StartTest.menuType(Host.screen()));
        MainMenuTest.back(host);
        assertTrue(host.waitFor(BattleScreen.class, 5000));
        assertEquals(15, BattleTest.state());
        // Save and Load: the slot screen in its save and load stages
        assertEquals(0, opens(140, 135, SaveSlotScreen.class).stage);
        MainMenuTest.back(host);
        assertTrue(host.waitFor(BattleScreen.class, 5000));
        assertEquals(1, opens(340, 135, SaveSlotScreen.class).stage);
        MainMenuTest.back(host);
        assertTrue(host.waitFor(BattleScreen.class, 5000));
        assertEquals(15, BattleTest.state());
        // More games: the market, the menu stays
        MainMenuTest.tap(host, 340, 185);
        Intent market = shadowOf(host.controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(15, BattleTest.state());
        // Quit asks first: Cancel keeps the battle, Confirm ends it at the main menu
        MainMenuTest.tap(host, 140, 185);
        assertTrue(battle.quitConfirmShown);
        // Cancel at (320, 215) closes the dialog and keeps the same battle screen.
        MainMenuTest.tap(host, 320, 215);
        assertFalse(battle.quitConfirmShown);
        assertSame(battle, Host.screen());
        MainMenuTest.tap(host, 140, 185);
        // Confirm at (170, 215) ends the battle. The main menu may take up to 30 seconds to come
        // back.
        MainMenuTest.tap(host, 170, 215);
        assertTrue(host.waitFor(MenuScreen.class, 30000));
        // the menu's graphics and sounds are back: an item opens its screen
        MainMenuTest.item(host, MainMenuTest.menu(host, 0), 2);
        MainMenuTest.menu(host, 4);
    }
}
