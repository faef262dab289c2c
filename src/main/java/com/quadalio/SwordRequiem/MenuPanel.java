/*
 * Draws a selection menu of text lines in one of five layouts chosen by the style byte, marking
 * the current row with a gradient bar, outline, icons or a shaded label. Sizes derive from
 * widthUnits: the panel is widthUnits*20+20 pixels wide and rows sit 20 pixels apart. setItems and
 * setIcons supply the lines and the per-row values that draw reads, and resetRow moves the mark
 * back to the first row. Text uses font effect 2 from ResourceManager.
 */
package com.quadalio.SwordRequiem;

import app.gfx.Level;
import app.gfx.CanvasPainter;
import render.Drawing;

public class MenuPanel
{
  private int rowHeight;
  private int selectedRow;
  private String title;
  private String[] lines;
  private short[] valueSizes;
  private byte[] values;
  private byte columns;
  private short widthUnits;
  private short heightUnits;
  private byte style;

  public MenuPanel(short width, short height, byte style)
  {
    // In style 5 rowHeight is the horizontal gap between columns and columns is the number of rows
    // in each column.
    this.rowHeight = 150;
    this.columns = 15;

    this.widthUnits = width;
    this.heightUnits = height;
    this.style = style;
  }

  public void resetRow() {
    this.selectedRow = 0;
  }

  public void draw(CanvasPainter g, int x, int y) {
    // For widthUnits 10 the panel is 220 wide and centerX is x+110, so centerX-(width>>1) comes
    // back to x.
    int width = this.widthUnits * 20 + 20;
    int centerX = x + (width >> 1);
    switch (this.style)
    {
    case 1:
      Level.clipToScreen(g);
      // In style 1 the bar and the outline both sit on the selected row, 20 pixels per row below
      // y+10.
      int rowY = y + 10 + this.selectedRow * 20;
      ShapeRenderer.drawGradientBar(g, centerX - (width >> 1) + 20, rowY, this.widthUnits * 20 - 20, 20, ShapeRenderer.colorOlive, ShapeRenderer.colorWhite);

      if (this.lines != null) {
        int lineCount = this.lines.length;
        for (int i = 0; i < lineCount; ++i) {
          ResourceManager.getInstance().getEffect(2).drawStringAligned(g, this.lines[i], centerX, y + 10 + i * 20, 10);
        }
      }

      g.setColor(8759001);
      g.strokeRect(centerX - (width >> 1) + 10, rowY, this.widthUnits * 20, 20);
      break;
    case 2:
      ShapeRenderer.drawGradientBar(g, x + 10, y + 5 + this.selectedRow * 20 + 5, this.widthUnits * 20 - 10 + 4, 19, ShapeRenderer.colorOlive, ShapeRenderer.colorWhite);

      g.setColor(16711680);
      if (this.lines != null) {
        int lineCount = this.lines.length;
        for (int i = 0; i < lineCount; ++i) {
          ResourceManager.getInstance().getEffect(2).drawStringAligned(g, this.lines[i], x + (width >> 1), i * 20 + y + 10, 10);
        }
      }

      // Style 2 marks the row with icon 1 left of the panel and icon 0 past its right edge.
      ShapeRenderer.drawIcon(g, (byte) 1, x - 20, y + 10 + this.selectedRow * 20);
      ShapeRenderer.drawIcon(g, (byte) 0, x + width - 10, y + 10 + this.selectedRow * 20);
      break;
    case 5:
      Level.clipToScreen(g);
      int column;
      int rowInColumn;
      // lines are laid out in columns of this.columns rows each
      if (this.lines != null) {
        int lineCount = this.lines.length;
        for (int i = 0; i < lineCount; ++i) {
          column = i / this.columns;
          rowInColumn = i % this.columns;
          Drawing.drawLabel(g, centerX + column * this.rowHeight, rowInColumn * 20 + (y + 10), this.lines[i], 17, 16777215, 0);
        }

      }

      // The selected line is drawn again with a shaded background and then outlined; this reads
      // lines[selectedRow] directly, so style 5 needs lines set and selectedRow inside it.
      int selectedColumn = this.selectedRow / this.columns;
      int selectedRowY = y + 10 + this.selectedRow % this.columns * 20;
      Drawing.drawLabel(g, centerX + this.rowHeight * selectedColumn, selectedRowY, this.lines[this.selectedRow], 17, 16777215, 6710886);

      g.setColor(8759001);
      g.strokeRect(centerX - (width >> 1) + 10 + this.rowHeight * selectedColumn, selectedRowY, this.widthUnits * 20, 20);
      break;
    case 3:
      Level.clipToScreen(g);

      // Style 3 puts an optional 30-high title box at the top and starts the rows at y+50.
      if (this.title != null) {
        ResourceManager.getInstance().getEffect(2).drawStringBoxed(g, this.title, x, y + 10, width + 20, 30, 2);
      }

      ShapeRenderer.drawGradientBar(g, centerX - (width >> 1) + 10, y + (this.selectedRow * 20 + 50), (this.widthUnits + 1) * 20 - 10, 20, ShapeRenderer.colorOlive, ShapeRenderer.colorWhite);

      if (this.lines != null) {
        int lineCount = this.lines.length;
        for (int i = 0; i < lineCount; ++i) {
          // With values set, each line goes in a 100-wide box to the right of the summary drawn
          // from values[j] at x+10; otherwise lines are centred.
          if (this.values != null)
            ResourceManager.getInstance().getEffect(2).drawStringBoxed(g, this.lines[i], x + 10 + 20 + 10, i * 20 + (y + 50), 100, 20, 9);
          else {
            ResourceManager.getInstance().getEffect(2).drawStringAligned(g, this.lines[i], (width - 20 >> 1) + (x + 10 + 20), i * 20 + (y + 50), 10);
          }
        }
      }
      if (this.values != null) {
        int i = this.values.length;
        for (int j = 0; j < i; ++j) {
          StatusPanelRenderer.drawSummary(g, (short) this.values[j], x + 10, y + 50 + j * 20);
        }
      }
      ShapeRenderer.drawIcon(g, (byte) 1, x - 20, this.selectedRow * 20 + 50 + y);
      break;
    case 4:
      Level.clipToScreen(g);

      // Style 4 shows only the first two lines, 40 pixels apart, so lines needs at least two
      // entries.
      int labelX = x + 50;
      ResourceManager.getInstance().getEffect(2).drawStringAligned(g, this.lines[0], labelX, y + 0, 10);
      ResourceManager.getInstance().getEffect(2).drawStringAligned(g, this.lines[1], labelX, y + 0 + 40, 10);

      break;
    }
  }

  public void setIcons(byte[] values)
  {
    this.values = values;
  }

  public void setItems(String[] lines, short[] valueSizes) {
    this.lines = lines;
    this.valueSizes = valueSizes;
  }
}
