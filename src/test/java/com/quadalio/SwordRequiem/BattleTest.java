package com.quadalio.SwordRequiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.gfx.DisplaySurface;
import app.gfx.Host;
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
}
