/*
 * Tests a trigger against game values using the state, priority, count, targetX, targetY and
 * direction fields it inherits from CommandQueue. Each test first checks its own state code (8, 1,
 * 3, 9, 7 or 6) and returns false for any other. matchesList remembers the matching ally for
 * getUnit, and clear drops it.
 */
package com.quadalio.SwordRequiem;

public class TriggerCondition extends CommandQueue
{
  private Unit target;

  public TriggerCondition(short startIndex)
  {
    this.startIndex = startIndex;
  }

  public Unit getUnit()
  {
    return this.target;
  }

  public boolean matchesByte(byte value)
  {
    return (this.state == 8) && (this.priority == value);
  }

  public boolean matchesInt(int value)
  {
    return (this.state == 1) && (value == this.count);
  }

  // finds an allied character standing on the target cell
  public boolean matchesList(CharacterList characters)
  {
    if (this.state == 3) {
      int size = characters.size();
      for (int i = 0; i < size; i++) {
        Unit character = characters.get(i);
        if (character.getStats().isAlly()) {
          short[] position = character.getPosition();
          if ((this.targetX == position[0]) && (this.targetY == position[1])) {
            this.target = character;
            return true;
          }
        }
      }
    }
    return false;
  }

  public boolean isTypeNine()
  {
    return this.state == 9;
  }

  public boolean atLeast(int value)
  {
    if (this.state == 7) {
      // For state 7 direction is an inclusive lower bound; atMost uses it as an inclusive upper
      // bound for state 6.
      return value >= this.direction;
    }
    return false;
  }

  @Override
  public void clear()
  {
    super.clear();
    this.target = null;
  }

  public boolean atMost(int value) {
    if (this.state == 6) {
      return value <= this.direction;
    }
    return false;
  }
}
