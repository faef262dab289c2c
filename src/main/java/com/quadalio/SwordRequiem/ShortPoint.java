/*
 * A mutable pair of short coordinates implementing Offset; each accessor reads or writes its field
 * directly.
 */
package com.quadalio.SwordRequiem;

import render.Offset;

public class ShortPoint implements Offset {
  private short x;
  private short y;

  @Override
  public short getX() {
    return x;
  }

  @Override
  public void setX(short x) {
    this.x = x;
  }

  @Override
  public short getY() {
    return y;
  }

  @Override
  public void setY(short y) {
    this.y = y;
  }
}
