/*
 * Stores item definitions from a string table as parallel arrays, one row per item, and answers
 * per-item queries by id. Every lookup scans ids in order and records the matching position in a
 * one-entry cache shared by all getters, so repeated questions about the same item skip the scan
 * while a query on another id replaces the cached entry. Unknown ids yield 0, false or null rather
 * than an error. The equip and use checks fetch the table through GameData instead of this, and
 * combine category, job rules, a stat threshold and a divisor test on the item's element value.
 */
package com.quadalio.SwordRequiem;

public class ItemTable {
    /**
     * Parallel arrays filled by loadRows: position k in each holds the k-th loaded row, and count
     * is how many positions are filled.
     */
    private byte[] categories;
    private short count;
    /**
     * The last id found and its array position. Any getter that finds a different id overwrites
     * both, and a miss leaves them unchanged.
     */
    private short cachedId;
    private short cachedIndex;
    private byte[] elements;
    private byte[] extraA;
    private byte[] extraB;
    private byte[] extraC;
    private byte[] extraD;
    private String[] descriptions;
    private byte[] flags1;
    private byte[] flags2;
    private short[] ids;
    private String[] names;
    private byte[] rangeMax;
    private byte[] rangeMin;
    private byte[] requirements;
    private byte[] tiers;
    private short[] powers;
    private int[] values;

    /**
     * Categories 1 to 6 count as the first kind, which isOneTypeItem and the equip checks rely on.
     */
    private boolean isOneType(byte category) {
        switch (category) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    /**
     * Categories 17 to 25 are the second kind, and 7 to 16 belong to neither.
     */
    private boolean isTwoType(byte category) {
        switch (category) {
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns null for an unknown id. The loop leaves by break, so the cache is updated only after
     * a match.
     */
    public String getName(short itemId) {
        if (this.cachedId == itemId) {
            return this.names[this.cachedIndex];
        }
        short i = 0;
        while (true) {
            if (i >= this.count) {
                return null;
            }
            if (this.ids[i] == itemId) {
                break;
            }
            i = (short) (i + 1);
        }
        this.cachedId = itemId;
        this.cachedIndex = i;
        return this.names[i];
    }

    /**
     * Each row must carry 17 columns, read as id, name, value, category, power, tier, element, two
     * flag bytes, minimum and maximum range, requirement code, four extra bytes and description.
     * Rows are written at count, which starts at 0 and rises by one per row, so table order
     * becomes search order and the earliest row wins for a duplicate id. A cell that does not
     * parse throws NumberFormatException partway through, with earlier rows already stored.
     */
    public void loadRows(String[][] resultSet) {
        int rowCount = resultSet.length;
        this.ids = new short[rowCount];
        this.names = new String[rowCount];
        this.values = new int[rowCount];
        this.categories = new byte[rowCount];
        this.powers = new short[rowCount];
        this.tiers = new byte[rowCount];
        this.elements = new byte[rowCount];
        this.flags1 = new byte[rowCount];
        this.flags2 = new byte[rowCount];
        this.rangeMin = new byte[rowCount];
        this.rangeMax = new byte[rowCount];
        this.requirements = new byte[rowCount];
        this.extraA = new byte[rowCount];
        this.extraB = new byte[rowCount];
        this.extraC = new byte[rowCount];
        this.extraD = new byte[rowCount];
        this.descriptions = new String[rowCount];
        for (int s = 0; s < rowCount; s++) {
            this.ids[this.count] = Short.parseShort(resultSet[s][0]);
            this.names[this.count] = resultSet[s][1];
            this.values[this.count] = Integer.parseInt(resultSet[s][2]);
            this.categories[this.count] = Byte.parseByte(resultSet[s][3]);
            this.powers[this.count] = Short.parseShort(resultSet[s][4]);
            this.tiers[this.count] = Byte.parseByte(resultSet[s][5]);
            this.elements[this.count] = Byte.parseByte(resultSet[s][6]);
            this.flags1[this.count] = Byte.parseByte(resultSet[s][7]);
            this.flags2[this.count] = Byte.parseByte(resultSet[s][8]);
            this.rangeMin[this.count] = Byte.parseByte(resultSet[s][9]);
            this.rangeMax[this.count] = Byte.parseByte(resultSet[s][10]);
            this.requirements[this.count] = Byte.parseByte(resultSet[s][11]);
            this.extraA[this.count] = Byte.parseByte(resultSet[s][12]);
            this.extraB[this.count] = Byte.parseByte(resultSet[s][13]);
            this.extraC[this.count] = Byte.parseByte(resultSet[s][14]);
            this.extraD[this.count] = Byte.parseByte(resultSet[s][15]);
            this.descriptions[this.count] = resultSet[s][16];
            this.count = (short) (this.count + 1);
        }
    }

    /**
     * Rejects the slot's item when its isMaxLevel is true. Because of the &&, the id-based checks
     * are then skipped.
     */
    public boolean canEquip(Unit unit, int slot) {
        short itemId = unit.getItem(slot).getTypeId();
        // Every check goes through the shared GameData instance rather than this object, and
        // the item must be unequipped and of categories 1 to 6.
        return !unit.getItem(slot).isMaxLevel() && canEquip(unit, itemId);
    }

    // The AI and the range markers ask by item id, not by slot: the same checks without the item's wear.
    public boolean canEquip(Unit unit, short itemId) {
        // Short-circuits in this order: category 1 to 6, then the job table asked with the unit's
        // getStr value and the id, then the stat threshold. An unknown id fails at the first test.
        return GameData.getItemTable().isOneTypeItem(itemId) && GameData.getJobTable().isAllowed(unit.getStats().getStr(), itemId) && GameData.getItemTable().meetsStatRequirement(unit, itemId);
    }

    /**
     * The requirement column names which stat to test, and extraA gives its minimum. A requirement
     * of 0 means no requirement, and codes other than 6, 7, 8, 9 and 12 reject the item. For code
     * 7 with minimum 30, a unit with defense 28 fails and one with 30 passes.
     */
    public boolean meetsStatRequirement(Unit unit, short itemId) {
        boolean canEquip;
        byte statThreshold = GameData.getItemTable().getRequirement(itemId);
        byte minStat = GameData.getItemTable().getExtraA(itemId);
        CharacterStats stats = unit.getStats();
        if (statThreshold != 0) {
            switch (statThreshold) {
                case 6:
                    canEquip = stats.getAttack() >= minStat;
                    break;
                case 7:
                    canEquip = stats.getDefense() >= minStat;
                    break;
                case 8:
                    canEquip = stats.getMagic() >= minStat;
                    break;
                case 9:
                    canEquip = stats.getSpeed() >= minStat;
                    break;
                case 12:
                    canEquip = stats.getEvasion() >= minStat;
                    break;
                default:
                    canEquip = false;
                    break;
            }
        } else {
            canEquip = true;
        }
        return canEquip;
    }

    /**
     * Compares against both extraC and extraD. An unknown id reads 0 for both, so element 0
     * matches it.
     */
    public boolean matchesElement(short itemId, byte element) {
        return getExtraC(itemId) == element || getExtraD(itemId) == element;
    }

    /**
     * Uses grid (Manhattan) distance, inclusive at both ends. From (2,3) to (5,1) the distance is
     * 3 + 2 = 5, which is in range for 1 to 5 but not for 1 to 4. An unknown id has both limits 0,
     * so only distance 0 passes.
     */
    public boolean isInRange(short itemId, short fromX, short fromY, short toX, short toY) {
        byte minRange = getRangeMin(itemId);
        byte maxRange = getRangeMax(itemId);
        int distance = Math.abs(toX - fromX) + Math.abs(toY - fromY);
        return distance >= minRange && distance <= maxRange;
    }

    /**
     * Uses the same cached scan as every getter below: a hit on the cached id returns directly,
     * otherwise the first matching position is cached and returned. A miss returns 0 without
     * touching the cache.
     */
    public int getValue(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.values[i];
                }
            }
            return 0;
        }
        return this.values[this.cachedIndex];
    }

    /**
     * Adds the element divisor test to the slot-based equip check, and both must pass.
     */
    public boolean canUseItem(Unit unit, int slot) {
        short itemId = unit.getItem(slot).getTypeId();
        return canEquip(unit, slot) && GameData.getItemTable().hasEnoughCharges(unit, itemId);
    }

    /**
     * Category 6 always passes and element 0 always fails. Otherwise the element value acts as a
     * divisor that fatigue plus any bonus must reach, since integer division gives 0 below it.
     */
    public boolean hasEnoughCharges(Unit unit, short itemId) {
        boolean hasEnough;
        CharacterStats stats = unit.getStats();
        if (GameData.getItemTable().getCategory(itemId) == 6) {
            hasEnough = true;
        } else if (GameData.getItemTable().getElement(itemId) != 0) {
            // With skill code 9, the bonus is ((exp - maxHp) * 2 * cfgLowerK) * fatigue / (exp *
            // cfgLowerL) in integer math. For example, exp 100, maxHp 60, cfgLowerK 1, cfgLowerL 2
            // and fatigue 10 give 800 / 200 = 4. An exp or cfgLowerL of 0 throws
            // ArithmeticException.
            int bonus = unit.hasSkillCode((byte) 9) ? (((stats.getExp() - stats.getMaxHp()) << 1) * GameConfig.cfgLowerK) * stats.getFatigue() / (stats.getExp() * GameConfig.cfgLowerL) : 0;
            // Continuing that example, 10 + 4 = 14 divided by element 12 gives 1 and passes, while
            // divided by 15 it gives 0 and fails.
            hasEnough = (stats.getFatigue() + bonus) / GameData.getItemTable().getElement(itemId) > 0;
        } else {
            hasEnough = false;
        }
        return hasEnough;
    }

    public byte getCategory(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.categories[i];
                }
            }
            return (byte) 0;
        }
        return this.categories[this.cachedIndex];
    }

    public short getPower(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.powers[i];
                }
            }
            return (short) 0;
        }
        return this.powers[this.cachedIndex];
    }

    public byte getTier(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.tiers[i];
                }
            }
            return (byte) 0;
        }
        return this.tiers[this.cachedIndex];
    }

    /**
     * The value returned here is the divisor used by hasEnoughCharges.
     */
    public byte getElement(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.elements[i];
                }
            }
            return (byte) 0;
        }
        return this.elements[this.cachedIndex];
    }

    public byte getFlags1(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.flags1[i];
                }
            }
            return (byte) 0;
        }
        return this.flags1[this.cachedIndex];
    }

    public byte getFlags2(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.flags2[i];
                }
            }
            return (byte) 0;
        }
        return this.flags2[this.cachedIndex];
    }

    public byte getRangeMin(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.rangeMin[i];
                }
            }
            return (byte) 0;
        }
        return this.rangeMin[this.cachedIndex];
    }

    public byte getRangeMax(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.rangeMax[i];
                }
            }
            return (byte) 0;
        }
        return this.rangeMax[this.cachedIndex];
    }

    public byte getRequirement(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.requirements[i];
                }
            }
            return (byte) 0;
        }
        return this.requirements[this.cachedIndex];
    }

    public byte getExtraA(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.extraA[i];
                }
            }
            return (byte) 0;
        }
        return this.extraA[this.cachedIndex];
    }

    public byte getExtraB(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.extraB[i];
                }
            }
            return (byte) 0;
        }
        return this.extraB[this.cachedIndex];
    }

    public byte getExtraC(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.extraC[i];
                }
            }
            return (byte) 0;
        }
        return this.extraC[this.cachedIndex];
    }

    public byte getExtraD(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.extraD[i];
                }
            }
            return (byte) 0;
        }
        return this.extraD[this.cachedIndex];
    }

    /**
     * Reads the extraB column, so an unknown id gives 0.
     */
    public byte getMaxCount(short itemId) { return getExtraB(itemId); }
    // The item's two effect codes (getSkillEffectText gives their texts), 0 for none.
    public byte equipError(short itemId) { return getExtraC(itemId); }
    public byte unequipError(short itemId) { return getExtraD(itemId); }
    // The preview box beside an item shows its description as a still page (TaggedTextBox mode 0).
    public int getDisplayMode(short itemId) { return 0; }

    /**
     * Returns null, not an empty string, for an unknown id, so callers that show the text must
     * handle null.
     */
    public String getDescription(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return this.descriptions[i];
                }
            }
            return null;
        }
        return this.descriptions[this.cachedIndex];
    }

    /**
     * Returns false for unknown ids, which makes canEquip reject them before the job table is
     * consulted.
     */
    public boolean isOneTypeItem(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return isOneType(this.categories[i]);
                }
            }
            return false;
        }
        return isOneType(this.categories[this.cachedIndex]);
    }

    /**
     * Applies the same test for categories 17 to 25, and an unknown id gives false.
     */
    public boolean isTwoTypeItem(short itemId) {
        if (this.cachedId != itemId) {
            for (int i = 0; i < this.count; i++) {
                if (this.ids[i] == itemId) {
                    this.cachedId = itemId;
                    this.cachedIndex = (short) i;
                    return isTwoType(this.categories[i]);
                }
            }
            return false;
        }
        return isTwoType(this.categories[this.cachedIndex]);
    }

    /**
     * Maps ids 301 to 323 onto 1 to 23, that is, the id minus 300, and every other id gives 0. The
     * mix of break and return changes nothing: 305 gives 5 and 317 gives 17.
     */
    public byte toSlotIndex(short itemId) {
        byte b = 0;
        switch (itemId) {
            case 301:
                b = 1;
                break;
            case 302:
                b = 2;
                break;
            case 303:
                b = 3;
                break;
            case 304:
                b = 4;
                break;
            case 305:
                b = 5;
                break;
            case 306:
                b = 6;
                break;
            case 307:
                b = 7;
                break;
            case 308:
                b = 8;
                break;
            case 309:
                return (byte) 9;
            case 310:
                return (byte) 10;
            case 311:
                return (byte) 11;
            case 312:
                return (byte) 12;
            case 313:
                return (byte) 13;
            case 314:
                return (byte) 14;
            case 315:
                return (byte) 15;
            case 316:
                return (byte) 16;
            case 317:
                return (byte) 17;
            case 318:
                return (byte) 18;
            case 319:
                return (byte) 19;
            case 320:
                return (byte) 20;
            case 321:
                return (byte) 21;
            case 322:
                return (byte) 22;
            case 323:
                return (byte) 23;
        }
        return b;
    }
}
