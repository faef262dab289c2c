/*
 * Loads the game's data tables in one of three language variants and keeps them in static fields
 * for the rest of the game. load picks a file-name suffix from GameMain.languageCode (1 gives _CN,
 * 2 gives _EN, anything else none), reads each file through loadTable into a rows-by-columns grid,
 * and hands that grid to the matching table object. loadTable also fills the static row counts and
 * the last item and character ids as a side effect, so those values are only meaningful after the
 * matching file has been read. Until load succeeds the getters return null, and getName alone
 * guards against that.
 */
package com.quadalio.SwordRequiem;

import app.store.RecordStore;
import app.gfx.LoadingScreen;
import java.io.IOException;

public class GameData {
    /**
     * Each count is the row count from the header of the file whose name stem matches, whichever
     * language suffix was used.
     */
    public static int itemCount;
    public static int structCount;
    public static int mapCount;
    public static int jobCount;
    public static int gameCharCount;
    public static int growCount;
    public static int skillCount;
    public static int constCount;
    /**
     * Each holds the first cell of the last row read, parsed as a short, so it stays within -32768
     * to 32767.
     */
    public static int lastItemId;
    public static int lastGameCharId;
    private static ByteLookupTable mapTable;
    private static ByteStringMap structTable;
    private static ItemTable itemTable;
    private static DataTable jobTable;
    private static RecordTable gameCharTable;
    private static StatTable growTable;
    private static StringTable skillTable;
    private static GameConfig constTable;

    public static ItemTable getItemTable() {
        return itemTable;
    }

    public static final String getName(final byte index) {
        // Returns "NULL" rather than failing when called before load has built the character
        // table.
        return gameCharTable == null ? "NULL" : gameCharTable.getName(index);
    }

    public static final void load(final LoadingScreen loadingScreen) {
        try {
            // Each branch reads the same eight tables in the same order, and loadTable recognises
            // all three suffixes, so a new table must be added to every branch.
            switch (GameMain.languageCode) {
                case 1: {
                    // No loading screen is passed to the reads, whatever loadingScreen load itself
                    // was given.
                    String[][] rows = loadTable("GAMECHAR_CN", (LoadingScreen)null);
                    gameCharTable = new RecordTable();
                    gameCharTable.load(rows);
                    // After each table is built, a collection is requested before the next file is
                    // read.
                    System.gc();

                    rows = loadTable("ITEM_CN", (LoadingScreen)null);
                    itemTable = new ItemTable();
                    itemTable.loadRows(rows);
                    System.gc();

                    rows = loadTable("STRUCT_CN", (LoadingScreen)null);
                    structTable = new ByteStringMap();
                    structTable.load(rows);
                    System.gc();

                    rows = loadTable("MAP_CN", (LoadingScreen)null);
                    mapTable = new ByteLookupTable();
                    mapTable.load(rows);
                    System.gc();

                    rows = loadTable("JOB_CN", (LoadingScreen)null);
                    jobTable = new DataTable();
                    jobTable.load(rows);
                    System.gc();

                    rows = loadTable("GROWTYPE_CN", (LoadingScreen)null);
                    growTable = new StatTable();
                    growTable.load(rows);
                    System.gc();

                    rows = loadTable("SKILL_CN", (LoadingScreen)null);
                    skillTable = new StringTable();
                    skillTable.load(rows);
                    System.gc();

                    rows = loadTable("CONST_CN", (LoadingScreen)null);
                    constTable = new GameConfig();
                    constTable.loadConfig(rows);
                    System.gc();
                    break;
                }
                // Identical to the previous branch, but using the _EN files.
                case 2: {
                    String[][] rows = loadTable("GAMECHAR_EN", (LoadingScreen)null);
                    gameCharTable = new RecordTable();
                    gameCharTable.load(rows);
                    System.gc();
                    rows = loadTable("ITEM_EN", (LoadingScreen)null);
                    itemTable = new ItemTable();
                    itemTable.loadRows(rows);
                    System.gc();
                    rows = loadTable("STRUCT_EN", (LoadingScreen)null);
                    structTable = new ByteStringMap();
                    structTable.load(rows);
                    System.gc();
                    rows = loadTable("MAP_EN", (LoadingScreen)null);
                    mapTable = new ByteLookupTable();
                    mapTable.load(rows);
                    System.gc();
                    rows = loadTable("JOB_EN", (LoadingScreen)null);
                    jobTable = new DataTable();
                    jobTable.load(rows);
                    System.gc();
                    rows = loadTable("GROWTYPE_EN", (LoadingScreen)null);
                    growTable = new StatTable();
                    growTable.load(rows);
                    System.gc();
                    rows = loadTable("SKILL_EN", (LoadingScreen)null);
                    skillTable = new StringTable();
                    skillTable.load(rows);
                    System.gc();
                    rows = loadTable("CONST_EN", (LoadingScreen)null);
                    constTable = new GameConfig();
                    constTable.loadConfig(rows);
                    System.gc();
                    break;
                }
                // Any other language code, including 0, reads the files that have no suffix.
                default: {
                    String[][] rows = loadTable("GAMECHAR", (LoadingScreen)null);
                    gameCharTable = new RecordTable();
                    gameCharTable.load(rows);
                    System.gc();

                    rows = loadTable("ITEM", (LoadingScreen)null);
                    itemTable = new ItemTable();
                    itemTable.loadRows(rows);
                    System.gc();

                    rows = loadTable("STRUCT", (LoadingScreen)null);
                    structTable = new ByteStringMap();
                    structTable.load(rows);
                    System.gc();

                    rows = loadTable("MAP", (LoadingScreen)null);
                    mapTable = new ByteLookupTable();
                    mapTable.load(rows);
                    System.gc();

                    rows = loadTable("JOB", (LoadingScreen)null);
                    jobTable = new DataTable();
                    jobTable.load(rows);
                    System.gc();

                    rows = loadTable("GROWTYPE", (LoadingScreen)null);
                    growTable = new StatTable();
                    growTable.load(rows);
                    System.gc();

                    rows = loadTable("SKILL", (LoadingScreen)null);
                    skillTable = new StringTable();
                    skillTable.load(rows);
                    System.gc();

                    rows = loadTable("CONST", (LoadingScreen)null);
                    constTable = new GameConfig();
                    constTable.loadConfig(rows);
                    System.gc();
                    break;
                }
            }
        } catch (IOException e) {
            // The error is only printed and load returns normally. Tables built before the failure
            // stay set, and later ones keep their previous values, which is null on a first load.
            e.printStackTrace();
        }
    }

    /**
     * Reads a flat table: the first two entries are row and column counts,
     * the rest are the cells in row order.
     */
    public static final String[][] loadTable(final String fileName, final LoadingScreen loadingScreen) throws IOException {
        // s[0] and s[1] hold the row and column counts, and the cells follow from s[2] onward.
        final String[] s = RecordStore.readStringArray(fileName, loadingScreen);
        // A header that is not a number throws NumberFormatException, which is unchecked, so the
        // IOException handler in load does not catch it.
        final int rowCount = Integer.parseInt(s[0]);
        final int columnCount = Integer.parseInt(s[1]);
        // Matching is by exact file name. A name outside the eight known stems and their three
        // variants sets no count, but it is still parsed.
        if (!fileName.equals("ITEM") && !fileName.equals("ITEM_CN") && !fileName.equals("ITEM_EN")) {
            if (!fileName.equals("STRUCT") && !fileName.equals("STRUCT_CN") && !fileName.equals("STRUCT_EN")) {
                if (!fileName.equals("MAP") && !fileName.equals("MAP_CN") && !fileName.equals("MAP_EN")) {
                    if (!fileName.equals("JOB") && !fileName.equals("JOB_CN") && !fileName.equals("JOB_EN")) {
                        if (!fileName.equals("GAMECHAR") && !fileName.equals("GAMECHAR_CN") && !fileName.equals("GAMECHAR_EN")) {
                            if (!fileName.equals("GROWTYPE") && !fileName.equals("GROWTYPE_CN") && !fileName.equals("GROWTYPE_EN")) {
                                if (!fileName.equals("SKILL") && !fileName.equals("SKILL_CN") && !fileName.equals("SKILL_EN")) {
                                    if (fileName.equals("CONST") || fileName.equals("CONST_CN") || fileName.equals("CONST_EN")) {
                                        constCount = rowCount;
                                    }
                                } else {
                                    skillCount = rowCount;
                                }
                            } else {
                                growCount = rowCount;
                            }
                        } else {
                            gameCharCount = rowCount;
                        }
                    } else {
                        jobCount = rowCount;
                    }
                } else {
                    mapCount = rowCount;
                }
            } else {
                structCount = rowCount;
            }
        } else {
            itemCount = rowCount;
        }
        // The grid is sized only from the header. More cells than rows times columns overrun it
        // with ArrayIndexOutOfBoundsException, and fewer leave the trailing cells null.
        String[][] array = new String[rowCount][columnCount];
        int n = 0;
        int i = 0;
        for (int j = 2; j < s.length; ++j) {
            // The row advances before a cell is written, once the previous row is full. With 3
            // columns and cells s[2] to s[7], row 0 gets s[2] to s[4] and row 1 gets s[5] to s[7].
            if (i == columnCount) {
                ++n;
                i = 0;
            }
            array[n][i] = s[j];
            ++i;
            // Only on the final cell is the first column of the current row recorded. In the
            // 3-column example, lastItemId becomes s[5]. A file with no cells skips the loop and
            // leaves the id unchanged.
            if (fileName.equals("ITEM") || fileName.equals("ITEM_CN") || fileName.equals("ITEM_EN")) {
                if (j != s.length - 1) {
                    continue;
                }
                lastItemId = Short.parseShort(array[n][0]);
            }
            else {
                // Tables other than items and characters only fill the grid and never touch the
                // last ids.
                if (!fileName.equals("GAMECHAR") && !fileName.equals("GAMECHAR_CN") && !fileName.equals("GAMECHAR_EN")) {
                    continue;
                }
                if (j != s.length - 1) {
                    continue;
                }
                lastGameCharId = Short.parseShort(array[n][0]);
            }
        }
        return array;
    }

    public static ByteStringMap getStructTable() {
        return structTable;
    }

    public static ByteLookupTable getMapTable() {
        return mapTable;
    }

    public static DataTable getJobTable() {
        return jobTable;
    }

    public static RecordTable getGameCharTable() {
        return gameCharTable;
    }

    public static StatTable getGrowTable() {
        return growTable;
    }

    public static StringTable getSkillTable() {
        return skillTable;
    }
}
