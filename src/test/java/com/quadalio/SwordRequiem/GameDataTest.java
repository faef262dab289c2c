/*
 * Loads the asset tables through GameData after attaching a Robolectric activity, and checks one
 * job row, the job count and that a malformed numeric cell makes DataTable.load throw. Checks that
 * each language switch points every multilingual text in Strings at the matching copy and suffixes
 * the stage ids. Checks that gaining experience raises every stat by the difference its
 * growth-table rate gives between two levels.
 */
package com.quadalio.SwordRequiem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.gfx.Level;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The data tables from the assets, the language switch and levelling up by the growth table. */
@RunWith(RobolectricTestRunner.class)
public class GameDataTest {
    /**
     * Each test gets a fresh activity attached before any asset is read.
     */
    @Before
    public void attach() {
        Level.attach(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void aTableFromItsAssetHoldsItsRowsAndThrowsOnABadCell() throws Exception {
        GameMain.languageCode = 2;
        GameData.load(null);
        assertEquals(27, GameData.jobCount); // tools/data/JOB.tsv
        DataTable jobs = GameData.getJobTable();
        assertEquals("High Lord", jobs.getName((byte) 1));
        // getRanges gives the job's two range bytes, here 1 and 2.
        assertArrayEquals(new byte[] {1, 2}, jobs.getRanges((byte) 1)); // weapons 102
        assertArrayEquals(new byte[] {4, 2, 1, 2, 2, 2, 1, 2}, jobs.getStats((byte) 1));

        // loadTable hands back the raw string cells. A letter in a numeric column is enough for
        // DataTable.load to throw NumberFormatException.
        String[][] rows = GameData.loadTable("JOB_EN", null);
        rows[1][5] = "1O2";
        assertThrows(NumberFormatException.class, () -> new DataTable().load(rows));
    }

    /** Every active text with Tw, Cn and En copies holds the chosen one; stage ids get its suffix. */
    static void assertLanguage(Runnable use, String copy, String stageSuffix) throws Exception {
        use.run();
        for (Field field : Strings.class.getFields()) {
            String name = field.getName();
            if (name.matches("stage\\d\\dId")) {
                assertEquals("STAGE0" + name.substring(5, 7) + stageSuffix, field.get(null));
            } else if (hasCopies(name)) {
                assertEquals(name, Strings.class.getField(name + copy).get(null), field.get(null));
            }
        }
    }

    /**
     * Returns true only when all three suffixed fields exist. The first getField that finds none
     * throws, which ends the check with false.
     */
    static boolean hasCopies(String name) {
        try {
            for (String copy : new String[] {"Tw", "Cn", "En"}) Strings.class.getField(name + copy);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    @Test
    public void eachLanguageSwitchesTheTextsAndTheStageIds() throws Exception {
        assertLanguage(Strings::useEnglish, "En", "_EN");
        assertLanguage(Strings::useSimplifiedChinese, "Cn", "_CN");
        assertLanguage(Strings::useTraditionalChinese, "Tw", "");
    }

    @Test
    public void aLevelUpGrowsTheUnitByItsGrowthRow() throws Exception {
        GameMain.languageCode = 0;
        GameData.load(null);
        Unit unit = GameData.getGameCharTable().findRecord((byte) 2); // growth type 2
        CharacterStats s = unit.getStats();
        s.setVit((byte) 6);
        short[] before = {s.getExp(), s.getAttack(), s.getDefense(), s.getMagic(), s.getSpeed(),
            s.getLuck(), s.getAccuracy(), s.getEvasion(), s.getFatigue()};
        // With vit set to 6, 100 experience makes gainExp return true and leaves the level at 7.
        assertTrue(unit.gainExp((byte) 100));
        assertEquals(7, s.getLevel());
        short[] after = {s.getExp(), s.getAttack(), s.getDefense(), s.getMagic(), s.getSpeed(),
            s.getLuck(), s.getAccuracy(), s.getEvasion(), s.getFatigue()};
        // Row 1 of the raw table is growth type 2, as row[0] confirms. Cell i+1 is paired with
        // entry i of the before and after arrays.
        String[] row = GameData.loadTable("GROWTYPE", null)[1]; // hp str wis dex agi def res luk ap
        assertEquals("2", row[0]);
        for (int i = 0; i < 9; i++) {
            int rate = Integer.parseInt(row[i + 1]);
            // The expected gain is the rate's whole share at level 7 minus at level 6. For
            // example, a rate of 45 gives 315/100 - 270/100 = 3 - 2 = 1.
            assertEquals(row[i + 1], rate * 7 / 100 - rate * 6 / 100, after[i] - before[i]);
        }
    }
}
