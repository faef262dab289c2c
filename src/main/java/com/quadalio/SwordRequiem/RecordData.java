/*
 * Holds one parsed scenario record whose meaning depends on recordType; setters and init methods
 * fill it while a script is read, and the getters expose the fields under event-specific names.
 * Only type 1 allocates the five vectors, so addEntry, addItem, addExtra and the array getters
 * built on them need a type 1 record. Several getters alias one field: getAddedUnitId reads
 * primaryKind, getAddedUnitEquipment secondaryKind, getAddedUnitName and getAddedUnitFlag the two
 * labels, and getAddedUnitMode extraByte. Numbers arrive as CSV text and go through ScenarioParser
 * and the Java parse methods, which throw NumberFormatException on text that is not a number in
 * range.
 */
package com.quadalio.SwordRequiem;

import java.util.Vector;

public class RecordData
{
  private RecordData2 subRecord;
  private byte recordType;
  private byte primaryKind;
  private byte secondaryKind;
  private byte extraByte;
  private String labelA;
  private String labelB;
  private boolean enabled;
  private Vector namesList;
  private Vector kindList;
  private Vector countList;
  private Vector itemList;
  private Vector extraList;
  private byte[] bytesA;
  private byte flagByte;
  private byte modeByte;
  private byte[] byteList;
  private short[] posData;
  private short[] sizeData;
  private short[] shortList;
  private short[] modeArgs;
  private String textValue;
  private byte[] bytesB;
  private int countValue;

  public RecordData(byte recordType)
  {
    this.recordType = recordType;
    // Other record types leave all five vectors null.
    if (recordType == 1)
    {
      this.namesList = new Vector();
      this.kindList = new Vector();
      this.countList = new Vector();
      this.itemList = new Vector();
      this.extraList = new Vector();
    }
  }

  public RecordData2 getRestoreData()
  {
    return this.subRecord;
  }

  public byte[] getLevelData() {
    return this.bytesB;
  }

  public byte getType()
  {
    return this.recordType;
  }

  public void initBasic(byte primaryKind, byte secondaryKind, String posText, String sizeText) {
    this.primaryKind = primaryKind;
    this.secondaryKind = secondaryKind;
    // posData keeps every CSV value, however many there are, while sizeData keeps exactly the
    // first two; size text that splits into fewer than two parts throws when parts[1] is read.
    this.posData = ScenarioParser.toShortArray(ScenarioParser.splitCsv(posText));

    String[] parts = ScenarioParser.splitCsv(sizeText);
    this.sizeData = new short[2];
    this.sizeData[0] = Short.parseShort(parts[0]);
    this.sizeData[1] = Short.parseShort(parts[1]);
  }

  /**
   * Parses position and size exactly as initBasic does, then keeps two labels and a byte that the
   * getAddedUnit getters return.
   */
  public void initFull(byte primaryKind, byte secondaryKind, String posText, String sizeText, String aText, String bText, byte extraByte)
  {
    this.primaryKind = primaryKind;
    this.secondaryKind = secondaryKind;
    this.posData = ScenarioParser.toShortArray(ScenarioParser.splitCsv(posText));

    String[] parts = ScenarioParser.splitCsv(sizeText);
    this.sizeData = new short[2];
    this.sizeData[0] = Short.parseShort(parts[0]);
    this.sizeData[1] = Short.parseShort(parts[1]);

    this.labelA = aText;
    this.labelB = bText;
    this.extraByte = extraByte;
  }

  public void setShortsAndBytes(byte flagByte, short[] shortList, byte[] byteList) {
    this.flagByte = flagByte;
    this.shortList = shortList;
    this.byteList = byteList;
  }

  public void setCountValue(int countValue) {
    this.countValue = countValue;
  }

  public void setSubRecord(RecordData2 subRecord) {
    this.subRecord = subRecord;
  }

  public void addItem(String value) {
    this.itemList.addElement(value);
  }

  public void addEntry(String name, String kind, byte count) {
    this.namesList.addElement(name);
    this.kindList.addElement(kind);
    // The count is stored as decimal text so all the list vectors hold strings; getFace parses it
    // back, so -3 becomes "-3" and returns as -3.
    this.countList.addElement("" + count);
  }

  public void setEnabled(boolean value) {
    this.enabled = value;
  }

  public void setBytesA(byte[] value) {
    this.bytesA = value;
  }

  public void addExtra(String value) {
    this.extraList.addElement(value);
  }

  public void setBytesB(byte[] bytesB)
  {
    this.bytesB = bytesB;
  }

  public String[] getSpeaker() {
    // Builds a new array on each call; because addEntry appends to three vectors together,
    // position i in getSpeaker, getText and getFace belongs to the same entry.
    int count = this.namesList.size();
    String[] values = new String[count];

    for (int i = 0; i < count; ++i) {
      values[i] = ((String)this.namesList.elementAt(i));
    }
    return values;
  }

  public void setTextValue(String value) {
    this.textValue = value;
  }

  // "U" is true, "D" is false, "=" repeats the previous entry
  public boolean[] getText() {
    int count = this.kindList.size();
    boolean[] flags = new boolean[count];

    // An "=" entry copies the flag before it, so it needs an earlier entry; any other kind stays
    // false. Kinds U, =, D, = give true, true, false, false.
    for (int i = 0; i < count; ++i) {
      String kind = (String)this.kindList.elementAt(i);
      if ("U".equals(kind)) {
        flags[i] = true; continue;
      }if ("D".equals(kind)) {
        flags[i] = false; continue;
      }if ("=".equals(kind)) {
        flags[i] = flags[(i - 1)];
      }
    }
    return flags;
  }

  public void parseMode(String value) {
    String[] parts = ScenarioParser.splitCsv(value);
    this.modeByte = Byte.parseByte(parts[0]);
    // Only mode 4 reads two more values, so "4,10,12" gives modeArgs {10,12}; other modes leave
    // modeArgs as it was.
    if (this.modeByte == 4) {
      this.modeArgs = new short[2];
      this.modeArgs[0] = Short.parseShort(parts[1]);
      this.modeArgs[1] = Short.parseShort(parts[2]);
    }
  }

  public byte[] getFace() {
    int count = this.countList.size();
    byte[] values = new byte[count];

    for (int i = 0; i < count; ++i) {
      values[i] = Byte.parseByte((String)this.countList.elementAt(i));
    }
    return values;
  }

  public String[] getSide() {
    int count = this.itemList.size();
    String[] values = new String[count];

    for (int i = 0; i < count; ++i) {
      values[i] = ((String)this.itemList.elementAt(i));
    }
    return values;
  }

  public byte[] getStyle() {
    int count = this.extraList.size();
    byte[] values = new byte[count];

    for (int i = 0; i < count; ++i) {
      // Values passed to addExtra must parse as bytes here, or NumberFormatException is thrown.
      values[i] = Byte.parseByte((String)this.extraList.elementAt(i));
    }
    return values;
  }

  public byte getFlagByte() {
    return this.flagByte;
  }

  public short[] getItemIds() {
    return this.shortList;
  }

  public byte[] getItemCounts() {
    return this.byteList;
  }

  public byte[] getMovedUnitIds() {
    return this.bytesA;
  }

  public byte getPrimaryKind() {
    return this.primaryKind;
  }

  public byte getSecondaryKind() {
    return this.secondaryKind;
  }

  public short[] getPosData() {
    return this.posData;
  }

  public short[] getSizeData() {
    return this.sizeData;
  }

  public String getScriptData() {
    return this.textValue;
  }

  public short[] getModeArgs() {
    return this.modeArgs;
  }

  public byte getModeByte() {
    return this.modeByte;
  }

  public int getMessage() {
    return this.countValue;
  }

  public byte getAddedUnitId()
  {
    return this.primaryKind;
  }

  public byte getAddedUnitEquipment() {
    return this.secondaryKind;
  }

  /**
   * Returns the same array as getPosData, and getAddedUnitPosition the same array as getSizeData.
   */
  public short[] getAddedUnitItems() {
    return this.posData;
  }

  public String getAddedUnitName() {
    return this.labelA;
  }

  public String getAddedUnitFlag() {
    return this.labelB;
  }

  public byte getAddedUnitMode() {
    return this.extraByte;
  }

  public short[] getAddedUnitPosition() {
    return this.sizeData;
  }

  public boolean isBlackout() {
    return this.enabled;
  }
}
