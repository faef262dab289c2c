/*
 * Maps byte keys to strings with two parallel arrays, filled by load and searched linearly by
 * lookup, which returns the first matching value or null.
 */
package com.quadalio.SwordRequiem;

public class ByteStringMap
{
  private String[] values;
  private byte[] keys;
  private short size;

  public String lookup(byte key)
  {
    for (int i = 0; i < this.size; ++i) {
      if (this.keys[i] == key) {
        return this.values[i];
      }
    }
    return null;
  }

  // each row holds the key in column 0 and the value in column 2
  public void load(String[][] rows) {
    int i = rows.length;
    this.keys = new byte[i];
    this.values = new String[i];
    for (int j = 0; j < i; ++j) {
      // Column 0 must be a decimal number from -128 to 127, or Byte.parseByte throws
      // NumberFormatException.
      this.keys[this.size] = Byte.parseByte(rows[j][0]);
      this.values[this.size] = rows[j][2];
      ++this.size;
    }
  }
}
