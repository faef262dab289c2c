package com.quadalio.SwordRequiem;

/**
 * Global configuration values, parsed row by row from a table.
 */
public class GameConfig {

    public static byte cfgUpperA;
    public static byte cfgLowerA;
    public static byte cfgUpperB;
    public static short cfgUpperC;
    public static byte cfgLowerB;
    public static byte cfgUpperD;
    public static byte cfgLowerC;
    public static short cfgUpperE;
    public static byte cfgUpperF;
    public static short cfgUpperG;
    public static short cfgUpperH;
    public static short cfgUpperI;
    public static byte cfgUpperJ;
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

    public static byte cfgLowerD;
    public static byte cfgLowerE;
    public static byte cfgLowerF;
    public static byte cfgLowerG;
    public static byte cfgLowerH;
    public static byte cfgLowerI;
    public static byte cfgLowerJ;
    public static byte cfgLowerK;
    public static byte cfgLowerL;
    public static short cfgLowerM;
    public static byte cfgLowerN;
    public static byte cfgLowerO;
    public static byte cfgLowerP;
    public static byte cfgLowerQ;
    public static byte cfgLowerR;
    public static byte cfgLowerS;
    public static byte cfgLowerT;
    public static short cfgLowerU;
    public static short cfgLowerV;
    public static byte cfgLowerW;
    public static byte cfgLowerX;
    public static byte cfgLowerY;
    public static byte cfgLowerZ;

    /**
     * Reads one value per row from column 0, in a fixed order that does not follow the field
     * declaration order; inserting or removing a row shifts every later field. Needs at least 49
     * rows, each with a column 0, or an index exception is thrown.
     */
    public void loadConfig(String[][] data) {
        // The row counter is a short, which is ample for the 49 rows consumed here.
        short row = 0;
        // Byte.parseByte throws NumberFormatException for text outside -128..127 or not numeric,
        // leaving every field assigned so far updated and the rest unchanged.
        cfgLowerA = Byte.parseByte(data[row++][0]);
        cfgLowerB = Byte.parseByte(data[row++][0]);
        cfgLowerC = Byte.parseByte(data[row++][0]);
        cfgLowerD = Byte.parseByte(data[row++][0]);
        cfgLowerE = Byte.parseByte(data[row++][0]);
        cfgLowerF = Byte.parseByte(data[row++][0]);
        cfgLowerG = Byte.parseByte(data[row++][0]);
        cfgLowerH = Byte.parseByte(data[row++][0]);
        cfgLowerI = Byte.parseByte(data[row++][0]);
        cfgLowerJ = Byte.parseByte(data[row++][0]);
        cfgLowerK = Byte.parseByte(data[row++][0]);
        cfgLowerL = Byte.parseByte(data[row++][0]);
        // This field is a short, so its row may hold values up to 32767, unlike the byte rows
        // around it.
        cfgLowerM = Short.parseShort(data[row++][0]);
        cfgLowerN = Byte.parseByte(data[row++][0]);
        cfgLowerO = Byte.parseByte(data[row++][0]);
        cfgLowerP = Byte.parseByte(data[row++][0]);
        cfgLowerQ = Byte.parseByte(data[row++][0]);
        cfgLowerR = Byte.parseByte(data[row++][0]);
        cfgLowerS = Byte.parseByte(data[row++][0]);
        cfgLowerT = Byte.parseByte(data[row++][0]);
        cfgLowerU = Short.parseShort(data[row++][0]);
        cfgLowerV = Short.parseShort(data[row++][0]);
        cfgLowerW = Byte.parseByte(data[row++][0]);
        cfgLowerX = Byte.parseByte(data[row++][0]);
        cfgLowerY = Byte.parseByte(data[row++][0]);
        cfgLowerZ = Byte.parseByte(data[row++][0]);
        // the row is parsed but its value is discarded; the field is fixed at 10
        Byte.parseByte(data[row++][0]);
        cfgUpperA = 10;
        // From here the rows fill the Upper fields from B to W, again mixing byte and short
        // parses; the type of each row must match its field.
        cfgUpperB = Byte.parseByte(data[row++][0]);
        cfgUpperC = Short.parseShort(data[row++][0]);
        cfgUpperD = Byte.parseByte(data[row++][0]);
        cfgUpperE = Short.parseShort(data[row++][0]);
        cfgUpperF = Byte.parseByte(data[row++][0]);
        cfgUpperG = Short.parseShort(data[row++][0]);
        cfgUpperH = Short.parseShort(data[row++][0]);
        cfgUpperI = Short.parseShort(data[row++][0]);
        cfgUpperJ = Byte.parseByte(data[row++][0]);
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
