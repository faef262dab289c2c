/*
 * Holds one stage's rules, filled by setters and add methods from scenario text. compile turns the
 * row and requirement lists into arrays. checkCondition reports a dead unit from the name filter,
 * or no living unit with id 1. isTurnLimitReached checks the turn count, and matches tests the
 * goal for the current mode. describeTarget and getRequirementTexts build text for the same
 * settings. Slots are TriggerCondition objects found by several tests, and removed slots leave
 * their ids in consumedDataSlots for getEncodedData. reset nulls most state, and afterwards only
 * addSlot rebuilds its own list.
 */
package com.quadalio.SwordRequiem;

import java.util.Vector;

public class SkillRule {
    /**
     * Static switches shared by every instance. debugEnabled makes checkCondition and
     * isTurnLimitReached print a line just before they return true.
     */
    public static boolean debugEnabled = false;
    public static boolean traceEnabled = false;
    private String name;
    private String description;
    private Vector slots;
    /**
     * Stays -1 until addStep(false) runs, so getSelectedStep needs such a step first, since
     * elementAt(-1) throws.
     */
    private int selectedStepIndex = -1;
    private Vector steps;
    /**
     * Holds ids of removed slots as decimal strings, in removal order, which getEncodedData turns
     * back into bytes.
     */
    private Vector consumedDataSlots;
    /**
     * 0 until a setMode method runs. Values 1 to 4 pick the branch in matches and describeTarget.
     * With 0, matches returns false and describeTarget returns an empty string.
     */
    private byte mode;
    private short startX;
    /**
     * Set only by markMatched when its value equals modeArg, and never cleared here. Mode 2 in
     * matches returns it.
     */
    private boolean matchedFlag;
    private byte modeArg;
    private short startY;
    private short rangeValue;
    private boolean hasNameFilter;
    /**
     * Id that made checkCondition return true: a filtered id, or 1 when no unit with id 1 is
     * alive. findMatchingSlot searches by it.
     */
    private byte lastMatchCode;
    private boolean hasTurnLimit;
    private short turnLimit;
    private byte priority;
    private byte[] keys;
    private byte[] labels;
    private short[][] rowsTable;
    private short[][] rowTextTable;
    private short[][] requirementTable;
    private byte[] nameFilterIds;
    private byte[] codeBytes;
    private short[] codeWords;
    /**
     * Build-time lists filled by addRow and addRequirement. compile converts them into the arrays
     * above and nulls them.
     */
    private Vector keyList;
    private Vector labelList;
    private Vector rowList;
    private Vector rowTextList;
    private Vector requirementList;

    public SkillRule() {
        steps = new Vector();
        slots = new Vector();
        consumedDataSlots = new Vector();
        requirementList = new Vector();
        keyList = new Vector();
        labelList = new Vector();
        rowList = new Vector();
        rowTextList = new Vector();
    }

    public void setName(String s) {
        name = s;
    }

    public void setDescription(String s) {
        description = s;
    }

    /**
     * Each false flag moves the selected index to the newly added last step, so the latest false
     * step wins.
     */
    public void addStep(boolean flag) {
        steps.addElement(new RecordData2(flag));
        if (!flag)
            selectedStepIndex = steps.size() - 1;
    }

    /**
     * Recreates the list if reset nulled it. The byte code is widened to short for
     * TriggerCondition.
     */
    public void addSlot(byte code) {
        if (slots == null) {
            slots = new Vector();
        }
        slots.addElement(new TriggerCondition((short) code));
    }

    /**
     * Each find method scans slots in insertion order and returns the first one that passes its
     * test, or null when none does.
     */
    public TriggerCondition findSlotByCode(int n) {
        for (int i = 0; i < slots.size(); i++) {
            TriggerCondition slot = (TriggerCondition) slots.elementAt(i);
            if (slot.matchesInt(n))
                return slot;
        }

        return null;
    }

    public TriggerCondition findSlotByValue(int value) {
        for (int idx = 0; idx < slots.size(); idx++) {
            TriggerCondition slot = (TriggerCondition) slots.elementAt(idx);
            if (slot.atMost(value))
                return slot;
        }

        return null;
    }

    public TriggerCondition findSlotByTag(int n) {
        for (int i = 0; i < slots.size(); i++) {
            TriggerCondition slot = (TriggerCondition) slots.elementAt(i);
            if (slot.atLeast(n))
                return slot;
        }

        return null;
    }

    public TriggerCondition findSlotFor(CharacterList list, int n) {
        for (int i = 0; i < slots.size(); i++) {
            TriggerCondition slot = (TriggerCondition) slots.elementAt(i);
            if (slot.matchesList(list))
                return slot;
        }

        return null;
    }

    public TriggerCondition findReadySlot() {
        for (int i = 0; i < slots.size(); i++) {
            TriggerCondition slot = (TriggerCondition) slots.elementAt(i);
            if (slot.isTypeNine())
                return slot;
        }

        return null;
    }

    /**
     * Uses lastMatchCode, so it follows the last checkCondition call that returned true. Before
     * any such call the code is 0.
     */
    public TriggerCondition findMatchingSlot() {
        for (int i = 0; i < slots.size(); i++) {
            TriggerCondition slot = (TriggerCondition) slots.elementAt(i);
            if (slot.matchesInt(lastMatchCode))
                return slot;
        }

        return null;
    }

    public TriggerCondition findBonusSlot() {
        for (int i = 0; i < slots.size(); i++) {
            TriggerCondition slot = (TriggerCondition) slots.elementAt(i);
            if (slot.getState() == 4)
                return slot;
        }

        return null;
    }

    /**
     * For each code, removes every slot with that id. j advances only when nothing is removed,
     * because a removal shifts the next slot into index j. For example, codes {3} over slot ids
     * 3,5,3 removes two slots and records "3" twice. A null array does nothing.
     */
    public void removeSlotsByCode(byte[] codes) {
        if (codes != null) {
            int length = codes.length;

            for (int i = 0; i < length; i++) {
                int j = 0;
                while (j < slots.size()) {
                    if (((TriggerCondition) slots.elementAt(j)).getId() == codes[i]) {
                        if (consumedDataSlots == null) {
                            consumedDataSlots = new Vector();
                        }
                        consumedDataSlots.addElement("" + codes[i]);
                        slots.removeElementAt(j);
                    } else {
                        j++;
                    }
                }
            }

        }
    }

    /**
     * Records the id, clears the slot, then drops it from the list.
     */
    public void consumeSlot(TriggerCondition slot) {
        consumedDataSlots.addElement("" + slot.getId());
        slot.clear();
        slots.removeElement(slot);
    }

    public RecordData2 getSelectedStep() {
        return (RecordData2) steps.elementAt(selectedStepIndex);
    }

    public RecordData2 getLastStep() {
        return (RecordData2) steps.lastElement();
    }

    public void setPriority(byte value) {
        priority = value;
    }

    /**
     * Turns on the filter and parses the list of ids into bytes, which checkCondition and
     * getRequirementTexts read.
     */
    public void setNameFilter(String s) {
        hasNameFilter = true;
        nameFilterIds = ScenarioParser.toByteArray(ScenarioParser.splitCsv(s));
    }

    public void setTurnLimit(short turnLimit) {
        this.hasTurnLimit = true;
        this.turnLimit = turnLimit;
    }

    public void setCodeBytes(String s) {
        codeBytes = ScenarioParser.toByteArray(ScenarioParser.splitCsv(s));
    }

    public void setCodeWords(String s) {
        codeWords = ScenarioParser.toShortArray(ScenarioParser.splitCsv(s));
    }

    public void addRow(String key, String label, String rowCsv, String rowTextCsv) {
        keyList.addElement(key);
        labelList.addElement(label);
        String[] parts = ScenarioParser.splitCsv(rowCsv);
        rowList.addElement(ScenarioParser.toShortArray(parts));
        parts = ScenarioParser.splitCsv(rowTextCsv);
        rowTextList.addElement(ScenarioParser.toShortArray(parts));
    }

    public void addRequirement(String s) {
        String[] parts = ScenarioParser.splitCsv(s);
        requirementList.addElement(ScenarioParser.toShortArray(parts));
    }

    /**
     * Each setMode call overwrites mode but sets only the fields that mode reads. Fields set by
     * earlier calls keep their values.
     */
    public void setModeAll() {
        mode = 1;
    }

    public void setModeCount(byte arg) {
        mode = 2;
        modeArg = arg;
    }

    public void setModeRange(short x, short y) {
        mode = 3;
        startX = x;
        startY = y;
    }

    public void setModeTurn(short param) {
        mode = 4;
        rangeValue = param;
    }

    public short getStartX() {
        return startX;
    }

    public short getStartY() {
        return startY;
    }

    /**
     * Parses each stored string back into a byte in order; for example, "3","7" gives {3,7}. With
     * nothing removed the result is an empty array; it is null only if the list is null.
     */
    public byte[] getEncodedData() {
        if (consumedDataSlots == null) {
            return null;
        }
        byte[] codes = new byte[consumedDataSlots.size()];
        int i = codes.length;
        for (int j = 0; j < i; j++) {
            codes[j] = Byte.parseByte((String) consumedDataSlots.elementAt(j));
        }

        return codes;
    }

    public TriggerCondition getLastSlot() {
        return (TriggerCondition) slots.lastElement();
    }

    /**
     * With a name filter, returns true on the first dead unit whose id is in nameFilterIds.
     * Otherwise it returns true when no unit with id 1 is alive, which includes an empty list.
     */
    public boolean checkCondition(CharacterList list) {
        if (hasNameFilter) {
            int i = nameFilterIds.length;
            int j = list.size();
            for (int k = 0; k < j; k++) {
                for (int l = 0; l < i; l++) {
                    if (list.get(k).isDead())
                        if (list.get(k).getStats().getId() == nameFilterIds[l]) {
                            lastMatchCode = nameFilterIds[l];
                            if (debugEnabled)
                                System.out.println("關卡失敗事件[代碼中任何人死亡的失敗條件]" + list.get(k).getStats().getId());
                            return true;
                        }
                }

            }

        }
        int count = list.size();
        // Becomes true when any unit with id 1 is not dead.
        boolean flag = false;
        for (int j1 = 0; j1 < count; j1++)
            if (list.get(j1).getStats().getId() == 1)
                if (!list.get(j1).isDead())
                    flag = true;

        if (!flag) {
            lastMatchCode = 1;
            return true;
        } else {
            return false;
        }
    }

    public void markMatched(byte value) {
        if (value == modeArg)
            matchedFlag = true;
    }

    /**
     * Fires on exactly one turn, one before turnLimit: with turnLimit 20 it is true at n 19, and
     * false at 20 or later.
     */
    public boolean isTurnLimitReached(short n) {
        if (hasTurnLimit && n == turnLimit - 1) {
            if (debugEnabled) {
                System.out.println("關卡失敗事件[回合限制]" + turnLimit);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mode 1 is true when every unit whose getVisible is false has rank 8 or 9. Visible units are
     * skipped, so an empty list passes. Mode 3 is true when any unit with id 1 stands on (startX,
     * startY).
     */
    public boolean matches(CharacterList list, short param) {
        switch (mode) {
            default:
                break;

            case 1:
                int i = list.size();
                for (int j = 0; j < i; j++)
                    if (!list.get(j).getStats().getVisible()) {
                        byte state = list.get(j).getStats().getRank();
                        if (state != 9 && state != 8)
                            return false;
                    }

                return true;

            case 2:
                return matchedFlag;

            case 3:
                int k = list.size();
                for (int l = 0; l < k; l++) {
                    Unit character = list.get(l);
                    if (character.getStats().getId() == 1) {
                        short[] cell = character.getCell();
                        if (cell[0] == startX && cell[1] == startY)
                            return true;
                    }
                }

                return false;

            case 4:
                // True only on the turn after rangeValue: with rangeValue 10, param must be 11.
                return param == rangeValue + 1;
        }
        return false;
    }

    /**
     * Joins filter names with "/", so ids 2 and 5 give name2/name5. An empty join falls back to
     * protagonistText, and deadSuffix is then appended. Returns {fail, turn} when both exist,
     * {fail} for fail text only, and {""} otherwise, so turn text alone is not returned.
     */
    public String[] getRequirementTexts(CharacterList list) {
        String failText = "";
        String turnText = "";
        if (hasNameFilter) {
            int i = nameFilterIds.length;
            String names = "";
            for (int j = 0; j < i; j++)
                names = names + (j == 0 ? "" : "/") + GameData.getGameCharTable().getName(nameFilterIds[j]);

            if (!(names.length() <= 0))
                failText = names;
            else
                failText = Strings.protagonistText;
            failText += Strings.deadSuffix;
        }
        if (hasTurnLimit)
            turnText = Strings.overText + turnLimit + Strings.roundSuffix;
        if (failText.length() > 0) {
            if (turnText.length() > 0) {
                String[] result = new String[2];
                result[0] = failText;
                result[1] = turnText;
                return result;
            } else {
                String[] result = new String[1];
                result[0] = failText;
                return result;
            }
        } else {
            String[] result = new String[1];
            result[0] = "";
            return result;
        }
    }

    public String describeTarget(CharacterList list) {
        String s = "";
        switch (mode) {
            case 1:
                s = Strings.defeatAllText;
                break;

            case 2:
                String targetName = "";
                int i = list.size();
                for (int l = 0; l < i; l++) {
                    // Stops at the first unit whose id equals modeArg, so at most one name is
                    // used. If none is found, the text falls back to defeatAllText.
                    if (list.get(l).getStats().getId() != modeArg)
                        continue;
                    targetName = targetName + (targetName.length() == 0 ? "" : "/")
                            + list.get(l).getStats().getName();
                    break;
                }

                if (targetName.length() <= 0)
                    s = Strings.defeatAllText;
                else
                    s = Strings.defeatPrefix + targetName;
                break;

            case 3:
                s = Strings.reachTargetText;
                break;

            case 4:
                s = Strings.defendConditionText + rangeValue + Strings.roundSuffix;
                break;

            default:
                s = "";
                break;
        }
        return s;
    }

    /**
     * Converts each list once and nulls it, so later calls skip it. addRow and addRequirement must
     * run before compile.
     */
    public void compile() {
        if (keyList != null) {
            keys = ScenarioParser.toByteArrayFromVector(keyList);
            keyList = null;
        }
        if (rowList != null) {
            rowsTable = ScenarioParser.toShortMatrix(rowList);
            rowList = null;
        }
        if (labelList != null) {
            labels = ScenarioParser.toByteArrayFromVector(labelList);
            labelList = null;
        }
        if (rowTextList != null) {
            rowTextTable = ScenarioParser.toShortMatrix(rowTextList);
            rowTextList = null;
        }
        if (requirementList != null) {
            requirementTable = ScenarioParser.toShortMatrix(requirementList);
            requirementList = null;
        }
    }

    /**
     * Drops slots, tables, filter ids, steps and code arrays. name, mode, flags and
     * consumedDataSlots are kept. Only addSlot rebuilds its list afterwards, so the find methods
     * need an addSlot call first.
     */
    public void reset() {
        slots.removeAllElements();
        slots = null;
        keys = null;
        keyList = null;
        rowsTable = null;
        rowList = null;
        labels = null;
        labelList = null;
        rowTextTable = null;
        rowTextList = null;
        requirementTable = null;
        requirementList = null;
        nameFilterIds = null;
        steps = null;
        codeBytes = null;
        codeWords = null;
    }

    public byte[] getKeys() {
        return keys;
    }

    public byte[] getLabels() {
        return labels;
    }

    public short[][] getRowsTable() {
        return rowsTable;
    }

    public short[][] getRowTextTable() {
        return rowTextTable;
    }

    /**
     * Returns the compiled requirement rows, which are null before compile or after reset.
     */
    public short[][] getTableC() {
        return requirementTable;
    }

    public Vector getSteps() {
        return steps;
    }

    public String getStageId() {
        return name;
    }

    public String getTitle() {
        return description;
    }

    public byte getMode() {
        return mode;
    }

    public short[] getCodeWords() {
        return codeWords;
    }

    public byte getPriority() {
        return priority;
    }

    public byte[] getCodeBytes() {
        return codeBytes;
    }
}
