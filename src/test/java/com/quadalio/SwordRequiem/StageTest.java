/*
 * Exercises stage loading end to end under Robolectric with native graphics. One test parses the
 * English chapter 1 file directly and checks the rule's fields, groups and turn-keyed event
 * queues. Another ships a one-file asset zip to show how bad rows escape StageManager.loadStage.
 * The last loads all twenty chapters in each of the three languages through StageManager and
 * BattleScreen, reading the loaded rule and terrain back from the StageManager instance. It
 * records each chapter's shape under language 0 and compares the other two languages against it.
 */
package com.quadalio.SwordRequiem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.res.AssetManager;
import app.gfx.Level;
import app.store.RecordStore;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Stages: the parser's rule from a stage file, the terrain grid, bad rows, and all 60 stage files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StageTest {
    @Before
    public void attach() {
        // Level gets a newly created, fully set-up activity before every test, since each test
        // below loads stage data.
        Level.attach(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void chapterOneGivesTheRuleItsRowsSay() throws IOException {
        // Parses the English chapter 1 file by its asset id rather than through
        // StageManager.loadStage.
        SkillRule rule = ScenarioParser.parseStage("STAGE001_EN", null);
        assertEquals("Chapter 1: The Border Village", rule.getStageId());
        assertEquals(1, rule.getMode());
        assertEquals(3, rule.getPriority());
        assertArrayEquals(new short[] {1, 11, 21, 31, 41, 51, 101}, rule.getCodeWords());
        assertEquals(9, rule.getTableC().length);
        // TableC rows are coordinate pairs: the long test passes cell[0] and cell[1] to
        // Terrain.tileAt, so this first cell is x 2, y 9.
        assertArrayEquals(new short[] {2, 9}, rule.getTableC()[0]);
        assertArrayEquals(new byte[] {1, 2, 3}, rule.getKeys());
        assertArrayEquals(new short[] {51, 101}, rule.getRowsTable()[2]);
        assertArrayEquals(new short[] {3, 10}, rule.getRowTextTable()[1]);
        // bandits (3 units, ids 0-2), chief (id 3), thieves (event-only, ids 4-5)
        Vector groups = rule.getSteps();
        RecordData2 thieves = (RecordData2) groups.elementAt(2);
        assertEquals(3, ((RecordData2) groups.elementAt(1)).getStartIndex());
        assertEquals(4, thieves.getStartIndex());
        assertTrue(thieves.isPlayer());
        // Pairs hold two entries per unit (the long test counts units as size / 2), so six entries
        // are the three bandits of the first group.
        assertEquals(56, ((RecordData2) groups.elementAt(0)).getCharacterId());
        assertEquals(6, ((RecordData2) groups.elementAt(0)).getPairs().size());
        // turn 1: one dialogue of three lines, then the help pages; turn 3: a text and the spawn
        Vector opening = rule.findSlotByCode(1).queue;
        assertEquals(2, opening.size());
        // The first turn-1 record carries all three speakers of its dialogue in one string array.
        assertArrayEquals(new String[] {"Shanon", "Siegfried", "Charlotte"}, ((RecordData) opening.elementAt(0)).getSpeaker());
        assertArrayEquals(new byte[] {0, 1}, ((RecordData) opening.elementAt(1)).getLevelData());
        Vector turn3 = rule.findSlotByCode(3).queue;
        assertEquals(5, ((RecordData) turn3.elementAt(0)).getType());
        // assertSame: the turn-3 spawn refers to the very group object held in the steps vector,
        // not to an equal copy.
        assertSame(thieves, ((RecordData) turn3.elementAt(1)).getRestoreData());
        assertEquals(1, rule.findBonusSlot().queue.size());
    }

    /** Ships a stage file BAD as the only asset, in a zip of its own. */
    private static void ship(String... cells) throws IOException {
        // A new temporary zip per call, so each bad stage below is read from its own file.
        File zip = File.createTempFile("stage", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The assets/ prefix puts the entry at the asset root, so AssetManager opens it under
            // the bare name BAD.
            out.putNextEntry(new ZipEntry("assets/BAD"));
            DataOutputStream data = new DataOutputStream(out);
            // The file is a short cell count followed by each cell in modified UTF-8, the layout
            // writeShort and writeUTF produce.
            data.writeShort(cells.length);
            for (String cell : cells) {
                data.writeUTF(cell);
            }
            // Flushes the data stream into the zip entry before try-with-resources closes the zip.
            data.flush();
        }
        // A fresh AssetManager that sees only this zip replaces the shared one; callers must put
        // the old one back.
        RecordStore.assets = new AssetManager();
        RecordStore.assets.addAssetPath(zip.getPath());
    }

    /** loadStage passes a bad row up to its callers (SlgStage and BattleScreen catch it). */
    @Test
    public void aMalformedRowFailsOutOfLoadStage() throws IOException {
        // The real asset manager and chapter 1 id are saved here and restored in finally, so the
        // tests that follow still load the real stages.
        AssetManager shipped = RecordStore.assets;
        String stage = Strings.stage01Id;
        // Chapter 1 is redirected to the file BAD, which loadStage((byte) 1, ...) then opens.
        Strings.stage01Id = "BAD";
        try {
            // Two rows of three cells; the second row begins with the unknown word WINS, and the
            // error names the file, the row number and that word.
            ship("2", "3", "NAME", "x", "", "WINS", "1", "");
            try {
                StageManager.getInstance().loadStage((byte) 1, null);
                fail();
            } catch (IOException e) {
                assertEquals("BAD row 1: WINS", e.getMessage());
            }
            // A WIN row whose last cell is the word boss where a number is read: the
            // NumberFormatException comes up unwrapped rather than as an IOException.
            ship("1", "3", "WIN", "2", "boss");
            try {
                StageManager.getInstance().loadStage((byte) 1, null);
                fail();
            } catch (NumberFormatException e) {
            }
            // A GROUP row with a single value: the parser indexes past the row's cells, and the
            // array exception likewise reaches the caller.
            ship("1", "2", "GROUP", "0");
            try {
                StageManager.getInstance().loadStage((byte) 1, null);
                fail();
            } catch (ArrayIndexOutOfBoundsException e) {
            }
        } finally {
            RecordStore.assets = shipped;
            Strings.stage01Id = stage;
        }
    }

    @Test
    public void everyChapterLoadsItsTerrainUnitsRulesAndEventsInEachLanguage() throws IOException {
        BattleScreen screen = new BattleScreen();
        // Four ints per chapter at id * 4 + k; ids run 1 to 20, so the highest index is 83 and
        // slots 0-3 stay unused.
        int[] shape = new int[21 * 4];
        // Language codes: 0 traditional Chinese, 1 simplified Chinese, 2 English; the strings and
        // then the data tables are switched to match before any chapter loads.
        for (byte language = 0; language < 3; language++) {
            GameMain.languageCode = language;
            if (language == 0) {
                Strings.useTraditionalChinese();
            } else if (language == 1) {
                Strings.useSimplifiedChinese();
            } else {
                Strings.useEnglish();
            }
            GameData.load(null);
            for (byte id = 1; id <= 20; id++) {
                // Each chapter is loaded into StageManager and the screen then builds its map;
                // only chapter 1 also runs screen.loadStage, which is why only its expected unit
                // count includes the keyed units.
                StageManager.getInstance().loadStage(id, null);
                screen.loadMap();
                if (id == 1) {
                    screen.loadStage(null);
                }
                SkillRule rule = StageManager.getInstance().getMap();
                Terrain terrain = StageManager.getInstance().getTerrain();
                String where = "chapter " + id + " language " + language;
                assertTrue(where, rule.getStageId().startsWith(language == 2 ? "Chapter " + id + ":" : "第"));
                assertNotNull(where, rule.getTitle());
                // The same widths as the asset tool's WIDTH table: chapter 11 is 27 cells,
                // chapters 16, 17, 19 and 20 are 30, the rest 25.
                int width = id == 11 ? 27 : id == 16 || id == 17 || id >= 19 ? 30 : 25;
                assertEquals(where, width, terrain.getWidth());
                assertEquals(where, 20, terrain.getHeight());
                if (id == 1) {
                    assertEquals(-10, terrain.tileAt((short) 21, (short) 10)); // the fort on the road row
                }
                assertTrue(where, rule.getMode() >= 1 && rule.getMode() <= 4);
                if (rule.getMode() == 3) {
                    // Tile 100 is never an allowed place: not for mode 3's start cell, not for any
                    // TableC cell, and not for a placed unit below.
                    assertNotEquals(where, 100, terrain.tileAt(rule.getStartX(), rule.getStartY()));
                }
                // TableC must hold at least as many cells as the priority value; chapter 1 has 9
                // for a priority of 3.
                assertTrue(where, rule.getTableC().length >= rule.getPriority());
                for (short[] cell : rule.getTableC()) {
                    assertNotEquals(where, 100, terrain.tileAt(cell[0], cell[1]));
                }
                // the opening dialogue at turn 1 and a win event
                boolean dialogue = false;
                for (Object record : rule.findSlotByCode(1).queue) {
                    dialogue |= ((RecordData) record).getType() == 1;
                }
                assertTrue(where, dialogue);
                assertNotNull(where, rule.findBonusSlot());
                // every unit of the groups placed at the start stands on its own cell of the map
                int expected = id == 1 ? rule.getKeys().length : 0;
                for (Object group : rule.getSteps()) {
                    if (!((RecordData2) group).isPlayer() && ((RecordData2) group).getCost() == 0) {
                        expected += ((RecordData2) group).getPairs().size() / 2;
                    }
                }
                // each group's units draw from graphics the stage's pack loads
                for (Object group : rule.getSteps()) {
                    byte type = GameData.getGameCharTable().getAttackBase(((RecordData2) group).getCharacterId());
                    // A group's attack base selects an animationEx id, and 4000 plus that id must
                    // be one of the codes in the chapter's entry of ItemCodes.stagePacks, indexed
                    // by id - 1.
                    int slot = 4000 + ItemCodes.getAnimationExId(type, false);
                    assertTrue(where + " class " + type, java.util.Arrays.stream(ItemCodes.stagePacks[id - 1]).anyMatch(code -> code == slot));
                }
                CharacterList units = screen.units();
                assertEquals(where, expected, units.size());
                for (int i = 0; i < units.size(); i++) {
                    short[] at = units.get(i).getPosition();
                    assertNotEquals(where, 100, terrain.tileAt(at[0], at[1]));
                    // findUnitIndex at a unit's own cell must return that unit's index, which
                    // fails if two units share a cell; x must also fall inside the chapter width.
                    assertTrue(where, at[0] < width && screen.findUnitIndex(at[0], at[1]) == i);
                }
                // the three languages hold the same rows
                int[] now = {rule.getMode(), rule.getPriority(), rule.getSteps().size(), expected};
                for (int k = 0; k < 4; k++) {
                    if (language == 0) {
                        // Language 0 writes the shape and languages 1 and 2 compare against it, so
                        // all three files must agree on mode, priority, group count and placed
                        // units.
                        shape[id * 4 + k] = now[k];
                    }
                    assertEquals(where, shape[id * 4 + k], now[k]);
                }
                // Resources are released per chapter before the next one loads.
                screen.unloadResources(id);
            }
        }
    }
}
