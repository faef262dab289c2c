/*
 * An Animation whose frame count is the level given at construction; clear only calls the
 * inherited reset.
 */
package com.quadalio.SwordRequiem;

public class StatusEffect extends Animation
{
  private byte level;

  public StatusEffect(byte level)
  {
    this.level = level;
  }

  @Override
  public byte getFrameCount()
  {
    return this.level;
  }

  public void clear()
  {
    reset();
  }
}
