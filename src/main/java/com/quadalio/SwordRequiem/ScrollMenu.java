/*
 * Draws one page of item ids as a vertical list of 40-pixel rows in a 160 by 220 clipped window
 * and turns touches into row selection and drag scrolling. draw must run before drag, selectAt or
 * contains, because it records originX, originY, innerOffset and maxScroll, which those methods
 * read. Scrolling changes scrollOffset, and the next draw copies it into innerOffset. setRows
 * chooses the page and takes its row count from it.
 */
package com.quadalio.SwordRequiem;

import app.gfx.Level;
import app.gfx.CanvasPainter;

public class ScrollMenu
{
  static int cellWidth = 150, cellHeight = 160;

  static int menuWidth = 150;

  static int rowHeight = 40;

  int scrollOffset;

  int rowCount;

  short[][] rows;

  int originX;

  int originY;

  int maxScroll;

  int innerOffset;

  int momentum;

  int pageIndex;

  boolean dragging;

  boolean touched;

  int touchY;

  int touchX;

  int dragDirection;

  int dragDistance;

  private int selectedRow = -1;

  public int getSelectedRow()
  {
    return this.selectedRow;
  }

  short cellAt(int index)
  {
    // Reads from the page chosen by setRows.
    return this.rows[this.pageIndex][index];
  }

  public void setRows(int pageIndex, short[][] rows)
  {
    this.pageIndex = pageIndex;
    this.rowCount = rows[this.pageIndex].length;
    this.rows = rows;
  }

  public void draw(CanvasPainter g, int x, int y) {
    this.innerOffset = this.scrollOffset;
    this.originX = x;
    // Rows start 30 pixels below y, under the header frame painted at y.
    this.originY = (y + 30);

    g.setColor(1056792);
    g.fillRect(x, y + 20, 160, 250);

    ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(g, 17, x, y);
    for (int i = 0; i < this.rowCount; ++i) {
      if (this.rowCount > i) {
        if (i == this.selectedRow)
          ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 13, x, y + 30 + ScrollMenu.rowHeight * this.selectedRow + this.innerOffset, x, this.originY, 160, 220);
        else
          ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 14, x, y + 30 + ScrollMenu.rowHeight * i + this.innerOffset, x, this.originY, 160, 220);
        // Each row shows the item's sprite at x+30 and its name from the item table at x+60, both
        // clipped to the 160 by 220 window.
        StatusPanelRenderer.drawSprite(g, this.rows[this.pageIndex][i], x + 30, y + 30 + 10 + ScrollMenu.rowHeight * i + this.innerOffset, x, this.originY, 160, 220);
        BitmapFont f = ResourceManager.getInstance().getEffect(2);
        String text = GameData.getItemTable().getName(this.rows[this.pageIndex][i]);
        int ity = y + 30 + 10 + ScrollMenu.rowHeight * i;
        f.drawStringBoxedExt(g, text, x + 60, this.innerOffset + ity, x, this.originY, 160, 220);
      } else {
        ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 15, x, y + 30 + ScrollMenu.rowHeight * i + this.innerOffset, x, this.originY, 160, 220);
      }
    }
    // maxScroll is how far the list may move up: 8 rows give 8*40-220 = 100; with 5 rows or fewer
    // it is not positive, and applyMomentum rejects every move.
    this.maxScroll = (this.rowCount * ScrollMenu.rowHeight - 220);

    Level.clipToScreen(g);
  }

  public boolean drag(float delta) {
    if (delta > 0.0F)
      this.dragDirection = 1;
    else {
      this.dragDirection = -1;
    }
    this.touchX = ShopScreen.getTouchX();
    this.touchY = ShopScreen.getTouchY();
    // The drag counts only when the touch lies in the 150-wide column starting at originX, at any
    // height from 0 to 320.
    if (ShapeRenderer.rectsIntersect(this.touchX, this.touchY, this.originX, 0, this.originX + ScrollMenu.menuWidth, 320))
    {
      this.dragDistance = (int)delta;
      // applyMomentum runs before dragging is set, so it moves the list only when the previous
      // drag call was also inside the column.
      applyMomentum();
      this.dragging = true;
    } else {
      this.dragging = false;
    }

    return this.dragging;
  }

  public boolean selectAt(int x, int y) {
    this.touchX = x;
    this.touchY = y;
    if (ShapeRenderer.rectsIntersect(this.touchX, this.touchY, this.originX, this.originY + this.innerOffset, this.originX + ScrollMenu.menuWidth, this.originY + this.innerOffset + this.rowCount * ScrollMenu.rowHeight))
    {
      // With originY 130, innerOffset -40 and touchY 175, the row is (175-90)/40 = 2.
      this.selectedRow = ((this.touchY - (this.originY + this.innerOffset)) / ScrollMenu.rowHeight);
      if (this.selectedRow >= this.rowCount) {
        return false;
      }
      this.touched = true;
    } else {
      this.selectedRow = -1;
      this.touched = false;
    }

    return this.touched;
  }

  int getInnerOffset() {
    return this.innerOffset;
  }

  public void setScrollOffset(int arg) {
    this.scrollOffset = arg;
  }

  public boolean contains(int x, int y) {
    return ShapeRenderer.rectsIntersect(x, y, this.originX, this.originY + this.innerOffset, this.originX + ScrollMenu.menuWidth, this.originY + this.innerOffset + this.rowCount * ScrollMenu.rowHeight);
  }

  // scrolls only while the list stays within its scroll range
  void applyMomentum()
  {
    if (this.dragging) {
      this.momentum = this.dragDistance;

      // Accepts the move only if the new offset stays strictly between -maxScroll and 0, and drops
      // an overshooting move entirely. With maxScroll 100 and offset -30, a delta of -50 gives -80
      // and applies, while -80 would give -110 and is ignored.
      if ((this.originY + this.scrollOffset + this.momentum > this.originY - this.maxScroll) && (this.originY + this.scrollOffset + this.momentum < this.originY))
        this.scrollOffset += this.momentum;
    }
  }
}
