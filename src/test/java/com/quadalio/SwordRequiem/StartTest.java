/*
 * Drives the game from a cold boot through a Host on a 480x320 landscape screen with the
 * DisplaySurface shadow. title() waits for the first MenuScreen and reads its menuType by
 * reflection; mainMenu() builds on it by tapping a language button and then tapping until the
 * title screen object is replaced. The tests check that a pause and resume keep the same title
 * instance, and that each language choice sets the language code, the stage 1 file id and the item
 * names.
 */
package com.quadalio.SwordRequiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.gfx.DisplaySurface;
import app.gfx.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: Joymaster boots to the title, and a language choice reaches the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land", shadows = DisplaySurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /** The title's language buttons: simplified Chinese, English, traditional Chinese. */
    static final int[] LANGUAGE_BUTTON_X = {135, 245, 355};

    /** The kind of menu a MenuScreen is (6 the title, 0 the main menu, ...). */
    static int menuType(Object screen) {
        try {
            // menuType is read reflectively with access checks lifted, so the test needs no
            // accessor on MenuScreen.
            java.lang.reflect.Field field = MenuScreen.class.getDeclaredField("menuType");
            field.setAccessible(true);
            return field.getInt(screen);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test as an assertion error rather than a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    static MenuScreen title(Host host) {
        // Allows up to 60 seconds of simulated boot for the first MenuScreen.
        assertTrue(host.waitFor(MenuScreen.class, 60000));
        assertEquals(6, menuType(Host.screen()));
        return (MenuScreen) Host.screen();
    }

    /** Boots, taps a language button, then taps on once the logo has played: the main menu. */
    static MenuScreen mainMenu(Host host, int buttonX) {
        MenuScreen title = title(host);
        // The x values are the centres of the buttons the asset tool draws at x 90-180, 190-300
        // and 310-400; y 295 is the middle of their 30-pixel height from 280.
        host.tap(buttonX, 295);
        long end = System.currentTimeMillis() + 60000;
        // The logo plays before the menu, so the loop idles a second and taps the centre of the
        // 480x320 screen until the screen object is no longer the title or 60 seconds pass.
        while (Host.screen() == title && System.currentTimeMillis() < end) {
            host.idle(1000);
            host.tap(240, 160);
        }
        // The next screen must again be a MenuScreen; the caller checks that it is the main menu,
        // type 0.
        assertTrue(host.waitFor(MenuScreen.class, 30000));
        return (MenuScreen) Host.screen();
    }

    @Test
    public void bootReachesTheTitleAndAPauseKeepsIt() {
        Host host = new Host(Joymaster.class);
        MenuScreen title = title(host);
        // Pausing and resuming through the controller must leave the very same title object on
        // screen, not a rebuilt one.
        host.controller.pause();
        host.idle(500);
        host.controller.resume();
        host.idle(1000);
        assertSame(title, Host.screen());
        host.finish();
    }

    @Test
    public void eachLanguageReachesTheMainMenuWithItsTextsAndTables() {
        String[] stageIds = {"STAGE001_CN", "STAGE001_EN", "STAGE001"};
        String[] firstItems = {"铁剑", "Iron Sword", "鐵劍"};
        // Expected codes in button order: simplified Chinese 1, English 2, traditional Chinese 0,
        // the same codes StageTest switches on.
        byte[] codes = {1, 2, 0};
        for (int i = 0; i < 3; i++) {
            Host host = new Host(Joymaster.class);
            assertEquals(0, menuType(mainMenu(host, LANGUAGE_BUTTON_X[i])));
            assertEquals(codes[i], GameMain.languageCode);
            assertEquals(stageIds[i], Strings.stage01Id);
            assertEquals(firstItems[i], GameData.getItemTable().getName((short) 1));
            host.finish();
        }
    }
}
