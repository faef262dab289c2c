/*
 * Draws a grid of cells for a Widget: the implementer reports the column and row counts, and draws
 * a cell or its highlight either plainly or with an extra scale argument.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

public abstract interface GridRenderer {
  public abstract int getColumnCount();

  public abstract int getRowCount();

  public abstract void drawCell(CanvasPainter paramCanvasPainter, Widget paramWidget, int paramInt1, int paramInt2);

  public abstract void drawCellScaled(CanvasPainter paramCanvasPainter, Widget paramWidget, int paramInt1, int paramInt2, int paramInt3);

  public abstract void drawHighlight(CanvasPainter paramCanvasPainter, Widget paramWidget, int paramInt1, int paramInt2);

  public abstract void drawHighlightScaled(CanvasPainter paramCanvasPainter, Widget paramWidget, int paramInt1, int paramInt2, int paramInt3);
}
