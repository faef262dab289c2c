/*
 * Builds a game state, saves it through SaveSlotScreen, restarts the host with the session reset
 * and the stage unloaded, then loads through the slot screen and compares. Saved state is compared
 * as text: describe turns each unit into a line of its stats, items, skills and events, and
 * session() gives mode, limit, stage, first bag item and bag size. It covers a camp save with the
 * settings and a battle save with its turn number, map event data and units. It also covers
 * loading again from the pause menu and a save refused when the stage count is 0.
 */
package com.quadalio.SwordRequiem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.gfx.DisplaySurface;
import app.gfx.Host;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Saving and loading: a save written through SaveSlotScreen comes back, after the activity is
 * destroyed and started again, through the main menu's Load as the same game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land", shadows = DisplaySurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
    /**
     * Assigned by each test and by restartAndOpenLoad, and finished in finish().
     */
    Host host;

    @After
    public void finish() {
        host.finish();
        CampTest.dropStage();
    }

    /** Chapter 1's battle as the program sets it up, with money, coins and a bag. */
    static BattleScreen chapterOne() {
        // The session is reset first so the limit of 12345 and the level-3 bag item are the only
        // non-default values a save must carry back.
        GameSession.getInstance().reset();
        BattleScreen battle = new BattleScreen();
        battle.setCameraOffset(new ShortPoint());
        SlgStage.loadStage(null, battle, null, (byte) 1);
        GameSession.getInstance().setLimit(12345);
        GameSession.getInstance().getBag().add(new CharacterState((short) 1));
        GameSession.getInstance().getBag().get(0).setLevel((byte) 3);
        return battle;
    }

    /** What a save holds of a unit, as a line. */
    static String describe(Unit u) {
        CharacterStats s = u.getStats();
        // Fields go in a fixed order, so two units give equal lines only if every saved value
        // matches.
        StringBuilder b = new StringBuilder(s.getKind() + " " + s.getName() + " " + u.getMapId() + " " + s.isHero());
        for (int v : new int[] {s.getMaxHp(), s.getExp(), s.getVit(), s.getAttack(), s.getDefense(), s.getSpeed(),
                s.getLuck(), s.getMagic(), s.getAccuracy(), s.getEvasion(), s.getFatigue(), s.getWis(), s.getStr(),
                s.getLuk(), s.getRank(), u.getStatusCode(), u.getPosition()[0], u.getPosition()[1]}) {
            b.append(' ').append(v);
        }
        for (CharacterState item : u.getItems()) {
            // An empty item slot shows as "-", keeping the positions of the later items.
            b.append(item == null ? " -" : " " + item.getTypeId() + ":" + item.getLevel());
        }
        // Null events print the same as an empty array.
        return b + " " + Arrays.toString(u.getSkillCodes()) + " " + Arrays.toString(u.getEvents() == null ? new byte[0] : u.getEvents());
    }

    static List<String> describe(Vector units) {
        List<String> lines = new ArrayList<>();
        for (Object u : units) {
            lines.add(describe((Unit) u));
        }
        return lines;
    }

    static String session() {
        GameSession g = GameSession.getInstance();
        // The stage count is included, so a battle save's used coin shows in the comparison.
        return g.getMode() + " " + g.getLimit() + " " + g.getStage() + " " + g.getBag().get(0).getTypeId() + ":"
                + g.getBag().get(0).getLevel() + " " + g.getBag().size();
    }

    /** Taps a slot and then the confirm button, as the player does. */
    static void saveInSlot(SaveSlotScreen screen, int slot) {
        // Slot rows are 50 pixels apart from y 85, so slot 0 is at 85 and slot 1 at 135. The tap
        // at (170, 215) confirms.
        screen.onRelease(200, 85 + 50 * slot);
        screen.onRelease(170, 215);
    }

    /** Ends the process's game and starts it again, then opens Load from the main menu. */
    void restartAndOpenLoad() {
        host.finish();
        // Resetting the session and unloading the stage makes everything checked after loading
        // come from the store.
        GameSession.getInstance().reset();
        StageManager.getInstance().unload();
        host = new Host(Joymaster.class);
        StartTest.mainMenu(host, 245);
        // The tap at (240, 133) is the main menu's Load item.
        host.tap(240, 133);
        assertTrue(host.waitFor(SaveSlotScreen.class, 10000));
    }

    @Test
    public void aCampSaveAndTheSettingsComeBackAfterARestart() {
        host = new Host(Joymaster.class);
        StartTest.mainMenu(host, 245);
        chapterOne();
        GameSession.getInstance().setMode((byte) 2);
        List<String> party = describe(GameSession.getInstance().getEntries());
        String session = session();
        GameMain.setBgmVolume((byte) 3);
        GameMain.hintEnabled = false;
        GameMain.saveSettings();
        // A kind of 1 in slot 0 is what this camp save leaves.
        saveInSlot(new SaveSlotScreen(3), 0);
        assertEquals(1, GameMain.slots[0].getKind());

        restartAndOpenLoad();
        assertEquals(3, GameMain.bgmVolume);
        assertEquals(false, GameMain.hintEnabled);
        SaveSlotScreen load = (SaveSlotScreen) Host.screen();
        // Slot 1 is empty and leaves mode 2. Slot 0 opens mode 6, and the confirm then loads into
        // SlgStage.
        taps(200, 135);
        assertEquals("an empty slot does not open", 2, load.getMode());
        taps(200, 85);
        assertEquals(6, load.getMode());
        taps(170, 215);
        assertTrue(host.waitFor(SlgStage.class, 20000));
        assertEquals(session, session());
        assertEquals(party, describe(GameSession.getInstance().getEntries()));

        // The camp's Save row saves for free, titled with the time.
        host.idle(2000);
        // The taps open the camp's Save row, pick slot 2 at y 185 and confirm. The session string
        // is unchanged, so the save cost nothing.
        taps(390, 274, 390, 274, 200, 185, 170, 215);
        assertEquals(1, GameMain.slots[2].getKind());
        assertTrue(GameMain.slots[2].getTitle().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals(session, session());
    }

    /** The battle's units, each as a line, in order. */
    static List<String> onMap(BattleScreen battle) {
        Vector<Unit> units = new Vector<>();
        for (int i = 0; i < battle.units().size(); i++) {
            units.add(battle.units().get(i));
        }
        List<String> lines = describe(units);
        // Sorting makes the comparison independent of the order the battle keeps its units in.
        lines.sort(null);
        return lines;
    }

    void taps(int... xy) {
        // Takes coordinates in x, y pairs and waits a second after each tap.
        for (int i = 0; i < xy.length; i += 2) {
            host.tap(xy[i], xy[i + 1]);
            host.idle(1000);
        }
    }

    @Test
    public void aBattleSaveCostsACoinAndBringsBackTheMapTheTurnAndTheUnits() throws Exception {
        host = new Host(Joymaster.class);
        StartTest.mainMenu(host, 245);
        BattleScreen battle = chapterOne();
        // Removing the code-1 slots changes the map's event data, so restoring it proves it came
        // from the save and not a fresh stage.
        StageManager.getInstance().getMap().removeSlotsByCode(new byte[] {1});
        byte[] events = StageManager.getInstance().getMap().getEncodedData();
        List<String> units = onMap(battle);
        // The turn number 3 given here is the one read back by reflection after loading.
        saveInSlot(new SaveSlotScreen(battle.units(), (short) 3), 1);
        assertEquals(2, GameMain.slots[1].getKind());
        // The save dropped the stage count from the value chapterOne left to 0.
        assertEquals("a battle save costs the coin", 0, GameSession.getInstance().getStage());
        String session = session();

        restartAndOpenLoad();
        taps(200, 135, 170, 215);
        assertTrue(host.waitFor(BattleScreen.class, 20000));
        battle = (BattleScreen) Host.screen();
        Field turn = BattleScreen.class.getDeclaredField("turnNumber");
        turn.setAccessible(true);
        assertEquals((short) 3, turn.get(battle));
        assertArrayEquals(events, StageManager.getInstance().getMap().getEncodedData());
        assertEquals(session, session());
        assertEquals(units, onMap(battle));

        // Load again from the battle's pause menu, over a changed battle.
        host.idle(2000);
        // The limit and turn are changed so the reload must restore 3 and the saved session.
        GameSession.getInstance().setLimit(1);
        turn.set(battle, (short) 7);
        // The taps open the pause menu, pick Load at (340, 135), pick slot 1 and confirm.
        taps(390, 230, 340, 135, 200, 135, 170, 215);
        assertTrue(host.waitFor(BattleScreen.class, 20000));
        assertEquals((short) 3, turn.get(battle));
        assertEquals(session, session());
        assertEquals(units, onMap(battle));

        // Saving from the pause menu with no coin shows the message and saves nothing.
        host.idle(2000);
        // The taps open Save at (140, 135), pick slot 2 and confirm. With the stage count at 0 the
        // screen shows the message and slot 2 stays kind 0.
        taps(390, 230, 140, 135, 200, 185, 170, 215);
        assertEquals(Strings.notEnoughMoneyText, ((SaveSlotScreen) Host.screen()).message);
        assertEquals(0, GameMain.slots[2].getKind());
    }
}
