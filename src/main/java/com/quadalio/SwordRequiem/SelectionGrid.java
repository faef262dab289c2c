/*
 * Lays unit entries out as a vertical column of rows and scrolls them so that a touched row glides
 * to a fixed y. layout builds the row positions, findItemAt records the touched row in hitIndex,
 * and updateScroll starts a FlingScroller run toward fixedHeight. setPressed(true) then arms the
 * run and zeroes pressCount, and each updateLayout call moves all rows by the scroller's latest
 * step until it finishes. updateVisible picks the row inside the view and makes its item the
 * active one. draw shows each unit's element icon and name at its row.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import java.util.Vector;

public class SelectionGrid
{
  private FlingScroller scroller;
  Vector items;
  int touchX;
  int touchY;
  int longPressTime;
  int visibleIndex;
  int pendingIndex;
  int activeIndex;
  int hitIndex;
  int startX;
  int startY;
  int originX;
  int fixedHeight;
  int initialFixedHeight;
  int viewX;
  int viewY;
  int viewWidth;
  int viewHeight;
  int scrollDuration;
  int[] itemY;
  int[] itemIndex;
  int itemWidth;
  int itemHeight;
  int itemCount;
  int pressCount;
  int rectWidth;
  int rectHeight;
  int pointerX;
  int pointerY;
  int rectX;
  int rectY;
  boolean hit;
  boolean pressed;
  boolean hitFallback;
  boolean locked;

  public SelectionGrid(Vector items)
  {
    this.pressed = false;
    this.touchX = 0;
    this.touchY = 0;
    // fixedHeight is still zero here, so initialFixedHeight starts at 0.
    this.initialFixedHeight = getFixedHeight();
    this.longPressTime = 10000;
    this.scrollDuration = 1000;
    this.itemCount = 0;
    this.hitFallback = false;
    this.locked = false;
    this.items = items;
    this.scroller = new FlingScroller();
  }

  /**
   * Moves every row along the scroll that updateScroll started, pressCount holding the distance
   * already moved, then finds the row in view.
   */
  public void updateLayout()
  {
    if (this.pressed)
    {
      // The scroller's result becomes pressed, so rows stop moving once computeScroll returns
      // false. getCurrY is the total distance travelled: readings of 30 and then 45 give steps of
      // 30 and 15.
      this.pressed = this.scroller.computeScroll();
      int step = this.scroller.getCurrY() - this.pressCount;
      this.pressCount = this.scroller.getCurrY();
      for (int i = 0; i < this.itemCount; ++i)
        this.itemY[i] += step;
    }
    updateVisible();
  }

  public void updateVisible()
  {
    // When several rows are in view the last one wins; when none is, visibleIndex and activeIndex
    // keep their old values.
    for (int i = 0; i < this.itemCount; ++i)
      if ((this.itemY[i] >= this.viewY) && (this.itemY[i] < this.viewY + this.viewHeight))
      {
        this.visibleIndex = i;
        setActiveIndex(this.itemIndex[i]);
      }
  }

  public void setFixedHeight(int fixedHeight)
  {
    this.fixedHeight = fixedHeight;
  }

  void setView(int x, int y, int width, int height)
  {
    this.viewX = x;
    this.viewY = y;
    this.viewWidth = width;
    this.viewHeight = height;
  }

  public void draw(CanvasPainter g)
  {
    for (int i = 0; i < this.itemCount; ++i)
    {
      g.setColor(-1);
      StatusPanelRenderer.drawElementIcon(g, this.originX, this.itemY[i], ((Unit)this.items.elementAt(this.itemIndex[i])).getStats().getElement());
      // The clip is reset to the 480 by 320 screen at the ShapeRenderer offsets before each name
      // is drawn.
      g.setClipBounds(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 480, 320);
      ResourceManager.getInstance().getEffect(2).drawStringAligned(g, ((Unit)this.items.elementAt(this.itemIndex[i])).getStats().getName(), this.originX + 2, this.itemY[i] + this.itemHeight - 2, 17);
    }
  }

  void setPressed(boolean value)
  {
    this.pressed = value;
    // pressCount is the distance already applied, so it must restart at zero for each new scroll.
    this.pressCount = 0;
  }

  public boolean isHit(int pointerX, int pointerY)
  {
    if (inBounds(pointerX, pointerY))
      return true;
    return this.hitFallback;
  }

  public boolean layout(int startX, int startY, int originX, int itemWidth, int itemHeight) {
    this.originX = originX;
    this.itemWidth = itemWidth;
    this.itemHeight = itemHeight;
    this.startX = startX;
    this.startY = startY;
    this.itemCount = this.items.size();
    this.itemY = new int[this.itemCount];
    this.itemIndex = new int[this.itemCount];

    int index = -1;
    // index walks 0, 1, 2 along with number, so itemIndex[n] ends up as n and rows keep the
    // Vector's order.
    for (int number = 0; number < this.itemCount; ++number) {
      if (index < this.items.size() - 1)
        ++index;
      else {
        index = 0;
      }
      // The y base is startX: with itemHeight 40 and startX 20, the rows sit at 20, 60 and 100.
      int y = itemHeight * number + startX;
      this.itemY[number] = y;
      this.itemIndex[number] = index;
    }

    updateVisible();
    // the pending item swaps its row with the next one (or the first when it is last)
    if (this.activeIndex == this.pendingIndex)
    {
      int temp = this.itemY[this.visibleIndex];
      // Since itemIndex[n] is n, activeIndex equals visibleIndex here, so this checks that a next
      // row exists.
      if (this.activeIndex + 1 < this.itemCount) {
        this.itemY[this.visibleIndex] = this.itemY[(this.visibleIndex + 1)];
        this.itemY[(this.visibleIndex + 1)] = temp;
      } else {
        this.itemY[this.visibleIndex] = this.itemY[0];
        this.itemY[0] = temp;
      }
    }
    return true;
  }

  public int getFixedHeight() {
    return this.fixedHeight;
  }

  void setActiveIndex(int value) {
    this.activeIndex = value;
  }

  public void setBounds(int x, int y, int width, int height) {
    this.rectX = x;
    this.rectY = y;
    this.rectWidth = width;
    this.rectHeight = height;
  }

  public boolean inBounds(int pointerX, int pointerY) {
    // rectWidth and rectHeight hold the right and bottom edges, as findItemAt passes them. The box
    // is half open, so a pointer exactly on the right or bottom edge misses, and an empty or
    // inverted box never hits.
    boolean result = (this.rectX < this.rectWidth) && (this.rectY < this.rectHeight) && (pointerX >= this.rectX) && (pointerX < this.rectWidth) && (pointerY >= this.rectY) && (pointerY < this.rectHeight);

    return result;
  }

  public boolean updateScroll() {
    // The distance passed is fixedHeight minus the hit row's y: a row at 150 with fixedHeight 100
    // gives -50, the move that brings it to fixedHeight.
    int delta = getFixedHeight() - this.itemY[this.hitIndex];
    return this.scroller.startScroll(0, 0, 0, delta, this.scrollDuration);
  }

  public boolean findItemAt(int pointerX, int pointerY) {
    this.pointerX = pointerX;
    this.pointerY = pointerY;

    for (int i = 0; i < this.itemCount; ++i) {
      setBounds(this.originX, this.itemY[i], this.originX + this.itemWidth, this.itemY[i] + this.itemHeight);
      this.hit = isHit(this.pointerX, this.pointerY);
      // While locked no row is taken, but hit keeps the last row's result, so the method can
      // return true with hitIndex unchanged.
      if ((!(this.locked)) && (this.hit)) {
        this.hitIndex = i;
        break;
      }
    }
    return this.hit;
  }

  int getActiveIndex() {
    updateVisible();
    return this.activeIndex;
  }

  int getItemIndex() {
    // Uses hitIndex from the last findItemAt that matched; it starts at 0.
    return this.itemIndex[this.hitIndex];
  }
}
