/*
 * Reads a stage table row by row and dispatches on cell 0. Rule rows set fields of a new
 * SkillRule, and GROUP and POS rows build and fill its steps. UEVENT and SLOT rows open an event
 * queue and set its trigger through setTrigger, and the remaining event rows become RecordData
 * records pushed onto that queue. Two locals carry state across rows: queue, the queue opened by
 * the latest UEVENT or SLOT row, and talk, the open dialogue record. splitCsv and the array
 * helpers turn comma-separated cells into number arrays, and compile runs once after the last row.
 */
package com.quadalio.SwordRequiem;

import app.gfx.LoadingScreen;
import java.io.IOException;
import java.util.Vector;

/**
 * Builds a stage's SkillRule from its stage file, a table in the form GameData.loadTable reads.
 * Cell 0 of each row names the row; event rows go to the queue of the last SLOT or UEVENT row,
 * and consecutive TALK rows make one dialogue record.
 */
public class ScenarioParser {

    /**
     * An empty string gives no values; "1,2" gives "1" and "2".
     */
    public static String[] splitCsv(String s) {
        // Walks from comma to comma: for "3,4" it cuts "3" at end 1, then "4" at the string's end,
        // and stops at start 4. Empty fields between commas are kept, so "1,,2" gives three
        // values, but a trailing comma adds none because the loop ends when start reaches the
        // length.
        Vector parts = new Vector();
        int start = 0;
        while (start < s.length()) {
            int end = s.indexOf(',', start);
            if (end == -1)
                end = s.length();
            parts.addElement(s.substring(start, end));
            start = end + 1;
        }
        String[] values = new String[parts.size()];
        parts.copyInto(values);
        return values;
    }

    /**
     * Each part must parse as a byte, -128 to 127; "200" or an empty part throws
     * NumberFormatException.
     */
    public static byte[] toByteArray(String[] parts) {
        byte[] values = new byte[parts.length];
        for (int i = 0; i < parts.length; i++)
            values[i] = Byte.parseByte(parts[i]);
        return values;
    }

    /**
     * Works like toByteArray but with the short range, -32768 to 32767.
     */
    public static short[] toShortArray(String[] parts) {
        short[] values = new short[parts.length];
        for (int i = 0; i < parts.length; i++)
            values[i] = Short.parseShort(parts[i]);
        return values;
    }

    /**
     * Every element must be a String; any other type throws ClassCastException.
     */
    public static byte[] toByteArrayFromVector(Vector list) {
        byte[] values = new byte[list.size()];
        for (int i = 0; i < values.length; i++)
            values[i] = Byte.parseByte((String) list.elementAt(i));
        return values;
    }

    /**
     * The Vector must hold only short[] rows, or copyInto throws ArrayStoreException; the rows
     * themselves are shared with the Vector, not copied.
     */
    public static short[][] toShortMatrix(Vector list) {
        short[][] rows = new short[list.size()][];
        list.copyInto(rows);
        return rows;
    }

    /**
     * A cell that does not parse as its number throws NumberFormatException, a short row throws
     * ArrayIndexOutOfBoundsException, and an unknown row name throws IOException.
     */
    public static SkillRule parseStage(String name, LoadingScreen screen) throws IOException {
        // Every case below reads cells by fixed position in these rows.
        String[][] rows = GameData.loadTable(name, screen);
        SkillRule rule = new SkillRule();
        // Group unit ids are numbered from 0 in each stage.
        RecordData2.nextId = 0;
        // Stays null until the first UEVENT or SLOT row; TALK and event rows go to whatever queue
        // it holds at that point.
        CommandQueue queue = null;
        // Reset by any non-TALK row, so two runs of TALK rows with another row between them become
        // two records.
        RecordData talk = null;
        for (int i = 0; i < rows.length; i++) {
            String[] row = rows[i];
            RecordData record = null;
            if (!row[0].equals("TALK"))
                talk = null;
            switch (row[0]) {
                case "NAME":
                    rule.setName(row[1]);
                    break;
                case "TITLE":
                    rule.setDescription(row[1]);
                    break;
                case "WIN":
                    // A WIN kind outside 1 to 4 sets no mode.
                    switch (Byte.parseByte(row[1])) {
                        case 1:
                            rule.setModeAll();
                            break;
                        case 2:
                            rule.setModeCount(Byte.parseByte(row[2]));
                            break;
                        case 3:
                            // Kind 3's cell holds two numbers, "x,y"; a single number throws
                            // ArrayIndexOutOfBoundsException.
                            short[] cell = toShortArray(splitCsv(row[2]));
                            rule.setModeRange(cell[0], cell[1]);
                            break;
                        case 4:
                            rule.setModeTurn(Short.parseShort(row[2]));
                            break;
                    }
                    break;
                case "LOSE":
                    rule.setNameFilter(row[1]);
                    break;
                case "TURNS":
                    rule.setTurnLimit(Short.parseShort(row[1]));
                    break;
                case "SORTIE":
                    rule.setPriority(Byte.parseByte(row[1]));
                    break;
                case "SIDES":
                    rule.setCodeBytes(row[1]);
                    break;
                case "SHOP":
                    rule.setCodeWords(row[1]);
                    break;
                case "JOIN":
                    rule.addRow(row[1], row[2], row[3], row[4]);
                    break;
                case "START":
                    rule.addRequirement(row[1]);
                    break;
                case "GROUP":
                    // Cell 1 "1" gives true and anything else false; addStep appends the group,
                    // then getLastStep fetches it to be filled.
                    rule.addStep(row[1].equals("1"));
                    RecordData2 group = rule.getLastStep();
                    group.setName(row[2]);
                    group.setCost(Short.parseShort(row[3]));
                    group.setCategory(Byte.parseByte(row[4]));
                    group.setRank(Byte.parseByte(row[5]));
                    group.setTier(Byte.parseByte(row[6]));
                    group.setEnabled(row[7].equals("1"));
                    group.setKind(Byte.parseByte(row[8]));
                    // Cell 9 holds two numbers: "1,3" gives setRange(1, 3).
                    short[] range = toShortArray(splitCsv(row[9]));
                    group.setRange(range[0], range[1]);
                    group.setCoords(row[10]);
                    group.setItemData(row[11]);
                    break;
                case "POS":
                    // POS belongs to the latest GROUP row, so row order decides which group gets
                    // it.
                    rule.getLastStep().addPair(row[1]);
                    break;
                case "UEVENT":
                    // The group's new entry becomes the current queue, so the event rows that
                    // follow belong to this unit event.
                    rule.getLastStep().addEntry(Byte.parseByte(row[1]));
                    queue = rule.getLastStep().getLastEntry();
                    setTrigger(queue, Byte.parseByte(row[2]), toShortArray(splitCsv(row[3])));
                    break;
                case "SLOT":
                    rule.addSlot(Byte.parseByte(row[1]));
                    // A SLOT queue belongs to the stage rather than to a group, and it replaces
                    // the current queue.
                    queue = rule.getLastSlot();
                    setTrigger(queue, Byte.parseByte(row[2]), toShortArray(splitCsv(row[3])));
                    break;
                case "TALK":
                    // The first TALK row of a run makes the record and queues it at once; later
                    // rows of the run only add lines to that queued record.
                    if (talk == null) {
                        talk = new RecordData((byte) 1);
                        queue.enqueue(talk);
                    }
                    // An empty name stands for the unit the event belongs to.
                    talk.addEntry(row[1].length() == 0 ? null : row[1], row[2], Byte.parseByte(row[3]));
                    talk.addExtra(row[4]);
                    talk.addItem(row[5]);
                    break;
                case "ALLY":
                    record = new RecordData((byte) 2);
                    record.initBasic(Byte.parseByte(row[1]), Byte.parseByte(row[2]), row[3], row[4]);
                    break;
                case "ITEM":
                    record = new RecordData((byte) 3);
                    // Cells 2 and 3 are comma lists, read as shorts and as bytes.
                    record.setShortsAndBytes(Byte.parseByte(row[1]), toShortArray(splitCsv(row[2])),
                            toByteArray(splitCsv(row[3])));
                    break;
                case "AI":
                    record = new RecordData((byte) 4);
                    record.parseMode(row[1]);
                    break;
                case "TEXT":
                    record = new RecordData((byte) 5);
                    record.setTextValue(row[1]);
                    break;
                case "READY":
                    record = new RecordData((byte) 6);
                    record.setBytesA(toByteArray(splitCsv(row[1])));
                    break;
                case "MONEY":
                    record = new RecordData((byte) 8);
                    record.setCountValue(Integer.parseInt(row[1]));
                    break;
                case "UNIT":
                    record = new RecordData((byte) 9);
                    // An empty cell 5 becomes null, as an empty TALK name does.
                    record.initFull(Byte.parseByte(row[1]), Byte.parseByte(row[2]), row[3], row[4],
                            row[5].length() == 0 ? null : row[5], row[6], Byte.parseByte(row[7]));
                    break;
                case "DARK":
                    record = new RecordData((byte) 10);
                    record.setEnabled(row[1].equals("1"));
                    break;
                case "SPAWN":
                    record = new RecordData((byte) 11);
                    // Keeps the last group whose name equals cell 1 when several share it; if none
                    // does, the record gets no sub-record.
                    Vector steps = rule.getSteps();
                    for (int j = 0; j < steps.size(); j++)
                        if (((RecordData2) steps.elementAt(j)).getName().equals(row[1]))
                            record.setSubRecord((RecordData2) steps.elementAt(j));
                    break;
                case "HELP":
                    record = new RecordData((byte) 12);
                    record.setBytesB(toByteArray(splitCsv(row[1])));
                    break;
                default:
                    // i is the row's index in the table, counted from 0.
                    throw new IOException(name + " row " + i + ": " + row[0]);
            }
            // Rows that built a record are queued here in one place; the rule rows, GROUP, POS,
            // UEVENT, SLOT and TALK leave record null.
            if (record != null)
                queue.enqueue(record);
        }
        // Runs once, after every row has been read.
        rule.compile();
        return rule;
    }

    /**
     * Kinds are the CommandQueue states: 1 count, 2 on defeat, 3 cell x,y, 4 stage won, 5 battle
     * with unit id (0 any), 6 at most, 7 at least, 8 priority, 9 turn limit.
     */
    private static void setTrigger(CommandQueue queue, byte kind, short[] arg) {
        // Kinds outside 1 to 9 leave the queue as it is.
        switch (kind) {
            case 1:
                queue.setCount(arg[0]);
                break;
            case 2:
                ((TriggerEvent) queue).deactivate();
                break;
            case 3:
                // arg must hold two numbers, x then y.
                queue.setTarget(arg[0], arg[1]);
                break;
            case 4:
                queue.pause();
                break;
            case 5:
                ((TriggerEvent) queue).activate(arg[0]);
                break;
            case 6:
                // The short is cut to a byte, so 300 becomes 44.
                queue.setDirection((byte) arg[0]);
                break;
            case 7:
                queue.setSpeed((byte) arg[0]);
                break;
            case 8:
                queue.setPriority((byte) arg[0]);
                break;
            case 9:
                queue.stop();
                break;
        }
    }
}
