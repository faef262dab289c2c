/*
 * Holds a table of character records as parallel arrays, one per column, filled by load from rows
 * of strings and searched by id with a linear scan. findRecord builds a Unit with CharacterStats
 * from one row, and the single-column getters return one value or a fixed fallback when the id is
 * absent. load must run before any lookup.
 */
package com.quadalio.SwordRequiem;

public class RecordTable
{
    /**
     * Key for every other array; all arrays share the row index.
     */
    private byte[] ids;
    private String[] names;
    private boolean[] flags;
    private byte[] attackBase;
    private byte[] defenseBase;
    private byte[] reserved;
    private byte[] rarity;
    private short[] power;
    private byte[] weightClass;
    private byte[] slotType;
    private byte[] element;
    private byte[] minLevel;
    private byte[] maxLevel;
    private byte[] tier;
    private byte[] rank;
    private byte[] grade;
    private byte[] dropRate;
    private byte[] tintA;
    private byte[] tintB;
    private byte[] tintC;
    private byte[] tintD;

    public Unit findRecord(byte characterId)
    {
        // The Unit and its stats are built before the search, so an unknown id builds them and
        // then returns null.
        Unit playerCharacter = new Unit();
        CharacterStats stats = new CharacterStats();
        playerCharacter.setStats(stats);
        stats.setKind(characterId);

        int index = -1;

        // The scan does not stop at a match, so with duplicate ids the last row wins here, while
        // the getters below return the first.
        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                index = i;
            }
        }

        if (index == -1)
        {
            playerCharacter = null;
        }
        else
        {
            stats.setName(names[index]);
            // Columns reach stats under other names: rarity feeds setLuk, weightClass setAttack,
            // slotType setDefense, and so on down to grade for setFatigue; power fills both
            // setMaxHp and setExp.
            stats.setLuk(rarity[index]);
            stats.setMaxHp(power[index]);
            stats.setExp(power[index]);
            stats.setDead(flags[index]);
            stats.setAttack(weightClass[index]);
            stats.setDefense(slotType[index]);
            stats.setMagic(element[index]);
            stats.setSpeed(minLevel[index]);
            stats.setLuck(maxLevel[index]);
            stats.setAccuracy(tier[index]);
            stats.setEvasion(rank[index]);
            stats.setFatigue(grade[index]);

            // The four tint columns overwrite the first four entries of the stats byte array,
            // which must be at least 4 long, and setBytes then takes the edited array.
            byte[] bytes = stats.getBytes();
            bytes[0] = tintA[index];
            bytes[1] = tintB[index];
            bytes[2] = tintC[index];
            bytes[3] = tintD[index];
            stats.setBytes(bytes);

            // attackBase goes to the Unit through setEntry, while defenseBase and dropRate go to
            // the stats as agility and weight.
            playerCharacter.setEntry((byte) attackBase[index]);

            stats.setAgi((byte) defenseBase[index]);

            stats.setWeight((byte) dropRate[index]);
        }

        return playerCharacter;
    }

    public void load(String[][] attributes)
    {
        // Each call replaces all arrays, discarding earlier rows.
        int n = attributes.length;

        ids = new byte[n];
        names = new String[n];
        flags = new boolean[n];
        attackBase = new byte[n];
        defenseBase = new byte[n];
        reserved = new byte[n];
        rarity = new byte[n];
        power = new short[n];
        weightClass = new byte[n];
        slotType = new byte[n];
        element = new byte[n];
        minLevel = new byte[n];
        maxLevel = new byte[n];
        tier = new byte[n];
        rank = new byte[n];
        grade = new byte[n];
        dropRate = new byte[n];
        tintA = new byte[n];
        tintB = new byte[n];
        tintC = new byte[n];
        tintD = new byte[n];

        for (int i = 0; i < n; i++)
        {
            // Only columns 0, 1, 3, 5, 7 to 17, 19 and 34 to 37 are read, so every row needs at
            // least 38 entries or an ArrayIndexOutOfBoundsException follows. Byte columns must
            // parse within -128 to 127 and power within the short range, else
            // NumberFormatException.
            ids[i] = Byte.parseByte(attributes[i][0]);
            names[i] = attributes[i][1];
            // Only the text "1" gives true; "0", "2" or "-1" give false.
            flags[i] = Byte.parseByte(attributes[i][3]) == 1;
            attackBase[i] = Byte.parseByte(attributes[i][5]);
            defenseBase[i] = Byte.parseByte(attributes[i][7]);
            rarity[i] = Byte.parseByte(attributes[i][8]);
            power[i] = Short.parseShort(attributes[i][9]);
            weightClass[i] = Byte.parseByte(attributes[i][10]);
            slotType[i] = Byte.parseByte(attributes[i][11]);
            element[i] = Byte.parseByte(attributes[i][12]);
            minLevel[i] = Byte.parseByte(attributes[i][13]);
            maxLevel[i] = Byte.parseByte(attributes[i][14]);
            tier[i] = Byte.parseByte(attributes[i][15]);
            rank[i] = Byte.parseByte(attributes[i][16]);
            grade[i] = Byte.parseByte(attributes[i][17]);
            dropRate[i] = Byte.parseByte(attributes[i][19]);
            tintA[i] = Byte.parseByte(attributes[i][34]);
            tintB[i] = Byte.parseByte(attributes[i][35]);
            tintC[i] = Byte.parseByte(attributes[i][36]);
            tintD[i] = Byte.parseByte(attributes[i][37]);
        }
    }

    /**
     * Unknown ids give 0, as in the other numeric getters, so a stored 0 and a missing id look the
     * same.
     */
    public byte getAttackBase(byte characterId)
    {
        byte result;

        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                result = attackBase[i];
                return result;
            }
        }

        result = 0;

        return result;
    }

    public String getName(byte characterId)
    {
        String name;

        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                name = names[i];
                return name;
            }
        }

        // No matching row gives null.
        name = null;

        return name;
    }

    public boolean isEnabled(byte characterId)
    {
        boolean b;

        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                b = flags[i];
                return b;
            }
        }

        // A missing id counts as enabled: the fallback here is true, unlike the other getters.
        b = true;

        return b;
    }

    public byte getRarity(byte characterId)
    {
        byte result;

        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                result = rarity[i];
                return result;
            }
        }

        result = 0;

        return result;
    }

    /**
     * Power keeps the short range, so a value such as 300 comes back intact.
     */
    public short getPower(byte characterId)
    {
        short result;

        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                result = power[i];
                return result;
            }
        }

        result = 0;

        return result;
    }

    public byte getWeightClass(byte characterId)
    {
        byte result;

        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                result = weightClass[i];
                return result;
            }
        }

        result = 0;

        return result;
    }

    public byte getSlotType(byte characterId)
    {
        byte result;

        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                result = slotType[i];
                return result;
            }
        }

        result = 0;

        return result;
    }

    public byte getElement(byte characterId)
    {
        byte result;

        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                result = element[i];
                return result;
            }
        }

        result = 0;

        return result;
    }

    public byte getMinLevel(byte characterId)
    {
        byte result;

        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                result = minLevel[i];
                return result;
            }
        }

        result = 0;

        return result;
    }

    public byte getMaxLevel(byte characterId)
    {
        byte result;

        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                result = maxLevel[i];
                return result;
            }
        }

        result = 0;

        return result;
    }

    public byte getTier(byte characterId)
    {
        byte result;

        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                result = tier[i];
                return result;
            }
        }

        result = 0;

        return result;
    }

    public byte getRank(byte characterId)
    {
        byte result;

        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                result = rank[i];
                return result;
            }
        }

        result = 0;

        return result;
    }

    public byte getGrade(byte characterId)
    {
        byte result;

        for (int i = 0, n = ids.length; i < n; i++)
        {
            if (ids[i] == characterId)
            {
                result = grade[i];
                return result;
            }
        }

        result = 0;

        return result;
    }
}
