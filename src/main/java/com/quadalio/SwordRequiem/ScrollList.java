/*
 * Lays out one LabelButton per unit name in a two-column grid and handles tapping, hover picking
 * and vertical scrolling inside a viewport. Positions live in each button's left and top; scrollBy
 * and scrollTo move them, and removeEntry rebuilds the grid and then reapplies the last scrollBy
 * offset. draw places every button relative to entry 0's position, so only the first entry's
 * coordinates steer rendering. setViewport has to run before scrollTo and draw, since it sets
 * viewTop, viewHeight and the 50-pixel rowSpacing they use.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import java.util.Vector;

public class ScrollList
{
  LabelButton[] entries;
  int entryCount;
  int viewLeft;
  int viewTop;
  int viewWidth;
  int viewHeight;
  int rowSpacing;
  int scrollDx;
  int scrollDy;
  int selectedIndex = -1;
  int hoverIndex = -1;

  boolean wrapAround;

  public ScrollList(Vector entries, boolean wrapAround)
  {
    this.entries = new LabelButton[entries.size()];
    this.wrapAround = wrapAround;

    this.entryCount = this.entries.length;
    for (int i = 0; i < this.entryCount; ++i) {
      this.entries[i] = new LabelButton(ResourceManager.getInstance().getAnimationExSilent(29), 30, 31, 160, 50);
      this.entries[i].setLabel(ResourceManager.getInstance().getEffect(2), ((Unit)entries.get(i)).getStats().getName());

      // two entries per row
      this.entries[i].left = (i % 2 == 0 ? 0 : 180);
      this.entries[i].top = (i / 2 * 50);
    }
  }

  void deselectAll()
  {
    for (int i = 0; i < this.entryCount; ++i)
      this.entries[i].setHighlighted(false);
  }

  void removeEntry(int index)
  {
    // Only this block synchronizes on the list; the relayout below runs outside it.
    synchronized (this) {
      this.entries[index] = null;
      int remaining = this.entryCount - index - 1;
      if (remaining > 0) {
        System.arraycopy(this.entries, index + 1, this.entries, index, remaining);
      }
      this.entryCount -= 1;
    }

    for (int i = 0; i < this.entryCount; ++i) {
      this.entries[i].left = (i % 2 == 0 ? 0 : 180);
      this.entries[i].top = (i / 2 * 50);
    }

    // scrollDx and scrollDy hold the last scrollBy amounts rather than a running total, so only
    // that scroll is restored and scrollTo offsets are not.
    for (int i = 0; i < this.entryCount; ++i) {
      this.entries[i].left += this.scrollDx;
      this.entries[i].top += this.scrollDy;
    }
  }

  void scrollBy(int dx, int dy) {
    // Stores the amounts for removeEntry, replacing any earlier ones.
    this.scrollDx = dx;
    this.scrollDy = dy;
    for (int i = 0; i < this.entryCount; ++i) {
      this.entries[i].left += dx;
      this.entries[i].top += dy;
    }
  }

  void setViewport(int x, int y, int width, int height)
  {
    for (int i = 0; i < this.entryCount; ++i) {
      this.entries[i].setClip(x, y, width, height);
    }
    this.viewLeft = x;
    this.viewTop = y;
    this.viewWidth = width;
    this.viewHeight = height;
    this.rowSpacing = 50;
  }

  public void setEntrySelected(int index, boolean value)
  {
    this.entries[index].setHighlighted(value);
  }

  public void draw(CanvasPainter g) {
    if (this.entryCount == 0)
      return;

    int originX = this.entries[0].left;
    int originY = this.entries[0].top;

    for (int i = 0; i < this.entryCount; ++i) {
      this.entries[i].renderAt(g, originX + (i % 2 == 0 ? 0 : 180), originY + this.rowSpacing * (i / 2));
    }
  }

  public int selectAt(int x, int y) {
    // Without wrapAround each tap first clears every highlight and the selection, so at most one
    // entry stays highlighted; with it, highlights accumulate.
    if (!(this.wrapAround)) {
      deselectAll();
      this.selectedIndex = -1;
    }

    for (int i = 0; i < this.entryCount; ++i) {
      if (this.entries[i].contains(x, y)) {
        // Without wrapAround this branch is never taken, because selectedIndex was just reset to
        // -1; with wrapAround, tapping the selected entry clears selectedIndex but leaves its
        // highlight on.
        if (this.selectedIndex == i)
          this.selectedIndex = -1;
        else {
          this.entries[i].setHighlighted(true);
          this.selectedIndex = i;
        }
        break;
      }
    }
    return this.selectedIndex;
  }

  public void scrollTo(int arg)
  {
    if (this.entryCount == 0)
      return;
    int count = this.entryCount;
    // With six or fewer entries arg is forced to 0, so the list is only clamped back in place.
    if (count <= 6) {
      arg = 0;
    }

    // keep the first and last entries from scrolling past the top of the view
    int offset;
    // If the first entry is at viewTop 40 and arg is 10, it would sit at 50, below viewTop, so
    // offset becomes 0 and the list stays put; if the last entry would end above viewTop, offset
    // moves it back to viewTop.
    if (this.entries[0].top + arg > this.viewTop) {
      offset = this.viewTop - this.entries[0].top;
    } else if (this.entries[(count - 1)].top + arg < this.viewTop)
      offset = this.viewTop - this.entries[(count - 1)].top;
    else {
      offset = arg;
    }

    for (int i = 0; i < this.entryCount; ++i) {
      this.entries[i].top += offset;
      // A row counts as visible while its 50-pixel band overlaps the viewport's vertical span.
      if ((this.entries[i].top + this.rowSpacing >= this.viewTop) && (this.entries[i].top <= this.viewTop + this.viewHeight))
        this.entries[i].setVisible(true);
      else
        this.entries[i].setVisible(false);
    }
  }

  int hoverAt(int x, int y) {
    // Uses the same hit test and toggle as selectAt but never changes highlights.
    if (!(this.wrapAround)) {
      this.selectedIndex = -1;
    }
    for (int i = 0; i < this.entryCount; ++i) {
      if (this.entries[i].contains(x, y)) {
        if (this.selectedIndex == i) {
          this.selectedIndex = -1;
        }
        else {
          this.selectedIndex = i;
        }

        break;
      }
    }
    return this.selectedIndex;
  }

  boolean contains(int x, int y) {
    return ShapeRenderer.rectsIntersect(x, y, this.viewLeft, this.viewTop, this.viewLeft + this.viewWidth, this.viewTop + this.viewHeight);
  }
}
