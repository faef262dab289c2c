/*
 * Holds units in insertion order in chars and keeps sortedChars as the same units ordered by
 * packed position, rebuilt by resort after every add and removeAt. Allied units are counted in
 * countB and the rest in countA, both adjusted on add and removeAt. swapWithSameRow reorders only
 * sortedChars, and the next resort rebuilds that array from chars. So get and getSorted index two
 * different orders of the same units.
 */
package com.quadalio.SwordRequiem;

public class CharacterList
{
  private Unit[] chars;
  private Unit[] sortedChars;
  private byte countA;
  private byte countB;
  private static int swapCount;
  private byte count;

  public CharacterList(byte capacity)
  {
    this.chars = new Unit[capacity];
    this.sortedChars = new Unit[capacity];
  }

  /**
   * Sorts d[low..high] inclusive; a range of one element or none returns at once, so resort with
   * count 0 sorts nothing.
   */
  private static final void quickSort(Unit[] d, int low, int high) {
    swapCount += 1;
    if (high > low) {
      int pi = partition(d, low, high);
      quickSort(d, low, pi - 1);
      quickSort(d, pi + 1, high);
    }
  }

  // partitions around the packed position of the last element
  private static final int partition(Unit[] list, int low, int high) {
    // The pivot is list[high]; i stops at the first position not below it and j steps left past
    // larger positions, never below low. For positions 3,1,2 the pivot is 2, the 3 and the 1 swap
    // to give 1,3,2, then i stops at 1 with j at 0, and the final swap yields 1,2,3 with 1
    // returned.
    int i = low - 1;
    int j = high;
    while (true) {
      i++;
      if (list[i].getPackedPos() < list[high].getPackedPos())
        continue;
      do
        j--;
      while ((list[high].getPackedPos() < list[j].getPackedPos()) && (j != low));

      if (i >= j) {
        break;
      }
      Unit temp = list[i];
      list[i] = list[j];
      list[j] = temp;
    }

    // Moves the pivot into slot i, the split point returned to quickSort for the two recursive
    // calls.
    Unit temp = list[i];
    list[i] = list[high];
    list[high] = temp;
    return i;
  }

  public void clear() {
    // Only the first count slots can hold units, so nulling them empties both arrays.
    for (int i = 0; i < this.count; ++i) {
      this.chars[i] = null;
      this.sortedChars[i] = null;
    }
    this.count = 0;
    this.countB = 0;
    this.countA = 0;
  }

  public void add(Unit character) {
    if (character.getStats().isAlly())
      this.countB = (byte)(this.countB + 1);
    else {
      this.countA = (byte)(this.countA + 1);
    }
    // There is no capacity check, so count must be below the capacity given to the constructor.
    this.chars[this.count] = character;
    this.count = (byte)(this.count + 1);
    resort();
  }

  public boolean removeAt(int index) {
    if ((index < this.count) && (index >= 0)) {
      this.chars[index].clearSprite();
      if (this.chars[index].getStats().isAlly())
        this.countB = (byte)(this.countB - 1);
      else {
        this.countA = (byte)(this.countA - 1);
      }
      this.chars[index] = null;
      int i = this.count - index - 1;
      if (i > 0) {
        // Shifts later units down one slot so chars stays packed from index 0; the old last slot
        // keeps a reference until overwritten, while resort clears all of sortedChars.
        System.arraycopy(this.chars, index + 1, this.chars, index, i);
      }

      this.count = (byte)(this.count - 1);
      resort();
      return true;
    }
    return false;
  }

  public Unit get(int index) {
    if ((index < 0) || (index >= this.count)) {
      System.out.println("GameCharList.get( int index ): index 「" + index + "」 is out of bound");

      return null;
    }
    return this.chars[index];
  }

  public void dispose() {
    clear();
    this.chars = null;
    this.sortedChars = null;
  }

  public void swapWithSameRow(Unit character) {
    // The loop keeps scanning after a swap and meets the character again one slot later, so it
    // moves past every following unit on the same row in sorted order, not just one.
    for (int i = 0; i < this.count; ++i)
      if (this.sortedChars[i] == character) {
        if ((i + 1 < this.count) && (this.sortedChars[(i + 1)].getPosition()[1] == character.getPosition()[1])) {
          Unit temp = this.sortedChars[(i + 1)];
          this.sortedChars[(i + 1)] = character;
          this.sortedChars[i] = temp;
        }
      }
  }

  public int size()
  {
    return this.count;
  }

  public Unit getSorted(int index) {
    if ((index < 0) || (index >= this.count)) {
      return null;
    }
    return this.sortedChars[index];
  }

  public void resort()
  {
    // Every slot is nulled, not just the first count, so units removed since the last sort leave
    // no reference in sortedChars.
    int i = this.sortedChars.length;

    for (int j = 0; j < i; ++j) {
      this.sortedChars[j] = null;
    }
    System.arraycopy(this.chars, 0, this.sortedChars, 0, this.count);
    quickSort(this.sortedChars, 0, this.count - 1);
  }

  public byte getCountA() {
    return this.countA;
  }

  // Other names for the count of units not on the player side.
  public byte getCounter() {
    return this.countA;
  }

  public byte getCountB() {
    return this.countA;
  }

  public int countMatching() {
    int i = 0;

    for (int j = 0; j < this.count; ++j)
      if ((this.chars[j].getStats().isAlly()) && (this.chars[j].getStats().getKind() != 7))
        ++i;
    return i;
  }
}
