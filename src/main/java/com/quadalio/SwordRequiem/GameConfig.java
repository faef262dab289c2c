/*
 * Holds game-wide tuning numbers as static fields that loadConfig fills, in a fixed row order,
 * from the first column of a string table. Because the fields are static, calling loadConfig on
 * any instance sets the one shared copy, and until it runs the fields it assigns stay at Java's
 * default of zero. The read order differs from the declaration order below, so the table's row
 * order, not the field layout, decides which value lands where.
 */
package com.quadalio.SwordRequiem;

/**
 * Global configuration values, parsed row by row from a table.
 */
public class GameConfig {
    // The map tile size in pixels, the same value as Strings.maxCount.
    public static byte maxCount = Strings.maxCount;

    public static byte cfgUpperA;
    public static byte skill1ChanceDivisor;
    public static byte selectedDamageBonus;
    public static short healRate;
    public static byte skill2ChanceDivisor;
    public static byte selectedHitBonus;
    public static byte skill3ChanceDivisor;
    public static short cfgUpperE;
    public static byte adjacentHitBonus;
    public static short cfgUpperG;
    public static short cfgUpperH;
    public static short roundSpeedCost;
    public static byte adjacentAvoidBonus;
    public static byte cfgUpperK;
    public static byte cfgUpperL;
    public static byte cfgUpperM;
    public static byte cfgUpperN;
    public static byte cfgUpperO;
    public static byte cfgUpperP;
    public static byte cfgUpperQ;
    public static byte cfgUpperR;
    public static byte cfgUpperS;
    public static short cfgUpperT;
    public static byte cfgUpperU;
    public static short cfgUpperV;
    public static short cfgUpperW;

    public static byte skill4ChanceDivisor;
    public static byte armorBreakPercent;
    public static byte skill5ChanceDivisor;
    public static byte ironWallReduction;
    public static byte skill6ChanceDivisor;
    public static byte skill7ChanceDivisor;
    public static byte skill8CritBonus;
    public static byte cfgLowerK;
    public static byte cfgLowerL;
    public static short regenRate;
    public static byte berserkCritBonus;
    public static byte toughnessDefenseBonus;
    public static byte toughnessDamageReduction;
    public static byte cfgLowerQ;
    public static byte skill20DamageStep;
    public static byte skill21HitBonus;
    public static byte skill21DamageBonus;
    public static short doubleReturnPercent;
    public static short critDamagePercent;
    public static byte skillChanceBonus;
    public static byte weaponSkillChanceBonus;
    public static byte statCap;
    public static byte skillExp;

    /**
     * Reads column 0 of rows 0 to 48 in sequence, so data needs at least 49 rows, and any extra
     * rows are ignored. A missing row or column throws ArrayIndexOutOfBoundsException, and a
     * non-numeric or out-of-range cell throws NumberFormatException. In both cases the fields read
     * before the failure stay overwritten.
     */
    public void loadConfig(String[][] data) {
        short row = 0;
        // Rows 0 to 25 run from skill1ChanceDivisor to skillExp. Inserting or removing a row
        // anywhere shifts every later field by one.
        skill1ChanceDivisor = Byte.parseByte(data[row++][0]);
        skill2ChanceDivisor = Byte.parseByte(data[row++][0]);
        skill3ChanceDivisor = Byte.parseByte(data[row++][0]);
        skill4ChanceDivisor = Byte.parseByte(data[row++][0]);
        armorBreakPercent = Byte.parseByte(data[row++][0]);
        skill5ChanceDivisor = Byte.parseByte(data[row++][0]);
        ironWallReduction = Byte.parseByte(data[row++][0]);
        skill6ChanceDivisor = Byte.parseByte(data[row++][0]);
        skill7ChanceDivisor = Byte.parseByte(data[row++][0]);
        skill8CritBonus = Byte.parseByte(data[row++][0]);
        cfgLowerK = Byte.parseByte(data[row++][0]);
        cfgLowerL = Byte.parseByte(data[row++][0]);
        // Short fields accept -32768 to 32767, while byte fields accept only -128 to 127. A cell
        // of "200" parses here but would throw in any Byte.parseByte row.
        regenRate = Short.parseShort(data[row++][0]);
        berserkCritBonus = Byte.parseByte(data[row++][0]);
        toughnessDefenseBonus = Byte.parseByte(data[row++][0]);
        toughnessDamageReduction = Byte.parseByte(data[row++][0]);
        cfgLowerQ = Byte.parseByte(data[row++][0]);
        skill20DamageStep = Byte.parseByte(data[row++][0]);
        skill21HitBonus = Byte.parseByte(data[row++][0]);
        skill21DamageBonus = Byte.parseByte(data[row++][0]);
        doubleReturnPercent = Short.parseShort(data[row++][0]);
        critDamagePercent = Short.parseShort(data[row++][0]);
        skillChanceBonus = Byte.parseByte(data[row++][0]);
        weaponSkillChanceBonus = Byte.parseByte(data[row++][0]);
        statCap = Byte.parseByte(data[row++][0]);
        skillExp = Byte.parseByte(data[row++][0]);
        // the row is parsed but its value is discarded; the field is fixed at 10
        Byte.parseByte(data[row++][0]);
        cfgUpperA = 10;
        // Rows 27 to 48 fill selectedDamageBonus through cfgUpperW, after row 26 is consumed.
        selectedDamageBonus = Byte.parseByte(data[row++][0]);
        healRate = Short.parseShort(data[row++][0]);
        selectedHitBonus = Byte.parseByte(data[row++][0]);
        cfgUpperE = Short.parseShort(data[row++][0]);
        adjacentHitBonus = Byte.parseByte(data[row++][0]);
        cfgUpperG = Short.parseShort(data[row++][0]);
        cfgUpperH = Short.parseShort(data[row++][0]);
        roundSpeedCost = Short.parseShort(data[row++][0]);
        adjacentAvoidBonus = Byte.parseByte(data[row++][0]);
        cfgUpperK = Byte.parseByte(data[row++][0]);
        cfgUpperL = Byte.parseByte(data[row++][0]);
        cfgUpperM = Byte.parseByte(data[row++][0]);
        cfgUpperN = Byte.parseByte(data[row++][0]);
        cfgUpperO = Byte.parseByte(data[row++][0]);
        cfgUpperP = Byte.parseByte(data[row++][0]);
        cfgUpperQ = Byte.parseByte(data[row++][0]);
        cfgUpperR = Byte.parseByte(data[row++][0]);
        cfgUpperS = Byte.parseByte(data[row++][0]);
        cfgUpperT = Short.parseShort(data[row++][0]);
        cfgUpperU = Byte.parseByte(data[row++][0]);
        cfgUpperV = Short.parseShort(data[row++][0]);
        cfgUpperW = Short.parseShort(data[row++][0]);
    }
}
