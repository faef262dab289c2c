/*
 * Lays out the entries of a unit list as a column of slots at fixed spacing, draws each slot's
 * icon and name, and reports which entry lies inside a window. setupSlots must run first, because
 * it sizes slotPos and slotItem, which every other method reads. setBounds supplies the window
 * that checkHits tests against. getResult runs that test and returns the chosen entry index.
 * isTimeUp passes the FlingScroller the gap between the current slot and base.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import java.util.Vector;

public class ItemStrip
{
  boolean active = false;
  int speed = 0;
  int phase = 0;
  int base;
  int startTime;
  int[] slotPos;
  int[] slotItem;
  int spacing;
  int maxTime;
  int stopDelay;
  int elapsed;
  int drawX;
  int drawY;
  int count;
  int startX;
  int startY;
  int left;
  int originY;
  int top;
  int reelHeight;
  int selected;
  int current;
  Vector items;
  boolean autoStop;
  boolean stopped;
  private FlingScroller timer;

  public ItemStrip(Vector items)
  {
    this.startTime = this.getBase();
    this.maxTime = 10000;
    this.stopDelay = 1000;
    this.count = 0;
    this.autoStop = false;
    this.stopped = false;
    this.items = items;
    this.timer = new FlingScroller();
  }

  public void checkHits()
  {
    for (int i = 0; i < this.count; ++i)
    {
      // The window is half-open, from originY up to but not including originY + reelHeight. If
      // several slots fall inside it, the last one in array order wins. If none do, selected keeps
      // its previous value.
      if (this.slotPos[i] >= this.originY && this.slotPos[i] < this.originY + this.reelHeight)
      {
        this.setSelected(this.slotItem[i]);
      }
    }

  }

  public void setBase(int base)
  {
    this.base = base;
  }

  void setBounds(int left, int originY, int top, int reelHeight)
  {
    this.left = left;
    this.originY = originY;
    this.top = top;
    this.reelHeight = reelHeight;
  }

  public void draw(CanvasPainter painter)
  {
    for (int i = 0; i < this.count; ++i)
    {
      painter.setColor(-1);
      // The icon's value comes from the unit's getLuk stat, looked up through slotItem, so slot
      // order and list order can differ.
      StatusPanelRenderer.drawElementIcon(painter, this.drawX, this.slotPos[i], ((Unit)this.items.elementAt(this.slotItem[i])).getStats().getLuk());
      // The clip is set to the full 480 by 320 area before each name is drawn, so any clip left by
      // the icon call does not cut the text.
      painter.setClipBounds(0, 0, 480, 320);
      // The name's anchor point is spacing - 2 pixels below the slot's top, which puts it near the
      // bottom edge of the slot's cell.
      ResourceManager.getInstance().getEffect(2).drawStringAligned(painter, ((Unit)this.items.elementAt(this.slotItem[i])).getStats().getName(), this.drawX + 2, this.slotPos[i] + this.spacing - 2, 17);
    }

  }

  void setActive(boolean active)
  {
    this.active = active;
    // Turning the strip on or off also restarts elapsed from zero.
    this.elapsed = 0;
  }

  public boolean setupSlots(int startX, int startY, int drawX, int drawY, int spacing)
  {
    this.drawX = drawX;
    this.drawY = drawY;
    this.spacing = spacing;
    this.startX = startX;
    this.startY = startY;
    // There is one slot per list entry, so an empty list gives zero-length arrays and draw and
    // checkHits do nothing.
    this.count = this.items.size();
    this.slotPos = new int[this.count];
    this.slotItem = new int[this.count];
    int itemIndex = -1;

    for (int i = 0; i < this.count; ++i)
    {
      // cycle through the items, wrapping back to the first one
      if (itemIndex < this.items.size() - 1)
      {
        ++itemIndex;
      }
      else
      {
        itemIndex = 0;
      }

      // For example, with startX 10 and spacing 40, slot 2 starts at 90.
      this.slotPos[i] = spacing * i + startX;
      this.slotItem[i] = itemIndex;
    }

    return true;
  }

  void setSelected(int selected)
  {
    this.selected = selected;
  }

  boolean isStopped()
  {
    return this.stopped;
  }

  public int getBase()
  {
    return this.base;
  }

  public boolean isTimeUp()
  {
    // The distance is positive when the current slot sits above base. current must be a valid slot
    // index.
    int distance = this.getBase() - this.slotPos[this.current];
    boolean done = this.timer.startScroll(0, 0, 0, distance, this.stopDelay);
    return done;
  }

  int getResult()
  {
    // The hit test runs on every call, so the result reflects the current slot positions.
    this.checkHits();
    return this.selected;
  }

  int getCurrentIndex()
  {
    return this.slotItem[this.current];
  }
}
