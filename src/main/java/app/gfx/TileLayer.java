/*
 * A grid of tile indices loaded from an asset and painted only over the part visible within the
 * parent node. Each cell holds a short index, with -1 meaning empty. Type 1 layers draw that index
 * as a region of a tileset image given to setTileData, and type 2 layers draw it as a frame of a
 * sprite given to setCellProvider. setCellProvider also widens the painted window by its frames'
 * extents, so onPaint can reach cells whose art overlaps the view from outside it. The setter
 * matching the layer's type must be called before any non-empty cell is painted.
 */
package app.gfx;

import app.store.RecordStore;

import java.io.DataInputStream;
import java.io.IOException;

public class TileLayer extends SceneNode {
    String label;
    short type;
    int tileWidth;
    int tileHeight;
    int columns;
    int rows;
    int renderOrder;
    int offsetX3;
    int offsetY3;
    short[] tileIndices;
    short[] tileXs;
    short[] tileYs;
    GameImage tileset;
    OffsetSprite cellProvider;
    int leftMargin;
    int topMargin;
    int rightMargin;
    int bottomMargin;

    /**
     * Reads, in order, a skipped leading int, the label, the type, seven unsigned 16-bit fields,
     * and then columns × rows indices in row-major order. The stream is closed even when a read
     * fails, and progress is updated only after a full read.
     */
    public static TileLayer load(String resourceName, LoadingScreen progress) throws IOException {
        TileLayer grid = new TileLayer();
        final DataInputStream inputStream = RecordStore.openAssetStream(resourceName);
        try {
            inputStream.readInt();
            grid.label = inputStream.readUTF();
            grid.type = inputStream.readShort();
            grid.tileWidth = inputStream.readUnsignedShort();
            grid.tileHeight = inputStream.readUnsignedShort();
            grid.columns = inputStream.readUnsignedShort();
            grid.rows = inputStream.readUnsignedShort();
            grid.renderOrder = inputStream.readUnsignedShort();
            grid.offsetX3 = inputStream.readUnsignedShort();
            grid.offsetY3 = inputStream.readUnsignedShort();
            // Content size in pixels; for example, 20 columns of 16 px give 320.
            grid.contentWidth = grid.tileWidth * grid.columns;
            grid.contentHeight = grid.tileHeight * grid.rows;
            int total = grid.columns * grid.rows;
            grid.tileIndices = new short[total];
            for (int i = 0; i < total; ++i) {
                grid.tileIndices[i] = inputStream.readShort();
            }
        } finally {
            inputStream.close();
        }
        if (progress != null) {
            progress.update(grid);
        }
        return grid;
    }

    /**
     * Keeps the sheet's frame-position arrays and its image; a tile index selects the source x and
     * y within that image.
     */
    public void setTileData(SpriteSheet tileset2) {
        this.tileXs = tileset2.frameX;
        this.tileYs = tileset2.frameY;
        this.tileset = tileset2.image;
    }

    @Override
    public void onPaint(CanvasPainter canvas) {
        // Visible window in layer pixels: the parent's origin minus the layer offset, pushed out
        // on each side by the margins.
        int startX = this.parent.getX() - this.offsetX - this.leftMargin;
        int startY = this.parent.getY() - this.offsetY - this.topMargin;
        int endX = this.parent.getWidth() + startX + this.leftMargin + this.rightMargin;
        int endY = this.parent.getHeight() + startY + this.topMargin + this.bottomMargin;

        int renderOffsetX = 0;
        int renderOffsetY = 0;

        if (startX < 0) {
            renderOffsetX = -0;
            startX = 0;
        }
        if (startY < 0) {
            renderOffsetY = -0;
            startY = 0;
        }
        // Clamped to the content size so that the column and row ranges below stay inside the
        // grid.
        if (endX > this.tileWidth * this.columns) {
            endX = this.tileWidth * this.columns;
        }
        if (endY > this.tileHeight * this.rows) {
            endY = this.tileHeight * this.rows;
        }
        int startCol = startX / this.tileWidth;
        int startRow = startY / this.tileHeight;
        // The end column rounds up so that a partly visible cell is still drawn: with 16 px tiles,
        // endX 40 gives (40 + 15) / 16 = 3, which covers pixels up to 48.
        int endCol = (endX + this.tileWidth - 1) / this.tileWidth;
        int endRow = (this.tileHeight + endY - 1) / this.tileHeight;

        if (this.columns > startCol && this.rows > startRow && endCol >= 0 && endRow >= 0) {
            if (startCol < 0) {
                renderOffsetX -= startCol * this.tileWidth;
                startCol = 0;
            }
            if (startRow < 0) {
                renderOffsetY -= startRow * this.tileHeight;
                startRow = 0;
            }
            if (this.columns < endCol) {
                endCol = this.columns;
            }
            if (this.rows < endRow) {
                endRow = this.rows;
            }
            if (endCol < startCol || endRow < startRow) {
                return;
            }
            // Type values other than 1 and 2 draw nothing.
            switch (this.type) {
                case 1:
                    this.drawTileRange(canvas, renderOffsetX, renderOffsetY, startCol, endCol, startRow, endRow);
                    break;
                case 2:
                    this.drawCellRange(canvas, renderOffsetX, renderOffsetY, startCol, endCol, startRow, endRow);
                    break;
            }
        }
    }

    /**
     * Cell (col, row) is stored at tileIndices[columns * row + col]. Each tile copies a source
     * region enlarged by offsetX3 and offsetY3 and placed that far up and left of its cell, so the
     * art can overlap its neighbours. The walking order decides which overlapping tile ends up on
     * top.
     */
    void drawTileRange(CanvasPainter canvas, int baseX, int baseY, int startCol, int endCol, int startRow, int endRow) {
        for (int row = startRow; row < endRow; ++row) {
            // Render order 1 walks each row from right to left
            if (this.renderOrder == 1) {
                int tileIdx = this.columns * row + endCol - 1;
                int col = endCol;
                while (--col >= startCol) {
                    short tileIndex = this.tileIndices[tileIdx];
                    if (tileIndex != -1) {
                        canvas.drawImageRegion(
                            this.tileset,
                            this.tileXs[tileIndex], this.tileYs[tileIndex],
                            this.tileWidth + this.offsetX3,
                            this.tileHeight + this.offsetY3,
                            0,
                            this.offsetX + this.tileWidth * col - this.offsetX3,
                            this.offsetY + this.tileHeight * row - this.offsetY3,
                            20);
                    }
                    --tileIdx;
                }
            } else {
                int tileIdx = this.columns * row + startCol;
                int col = startCol;
                while (col < endCol) {
                    short tileIndex = this.tileIndices[tileIdx];
                    if (tileIndex != -1) {
                        canvas.drawImageRegion(
                            this.tileset,
                            this.tileXs[tileIndex], this.tileYs[tileIndex],
                            this.tileWidth + this.offsetX3,
                            this.tileHeight + this.offsetY3,
                            0,
                            this.offsetX + this.tileWidth * col - this.offsetX3,
                            this.offsetY + this.tileHeight * row - this.offsetY3,
                            20);
                    }
                    ++col;
                    ++tileIdx;
                }
            }
        }
    }

    /**
     * Right and bottom margins take the largest frame offsets, and left and top take the largest
     * size minus offset. For example, a 40 px wide frame with x offset 10 makes the right margin
     * at least 10 and the left margin at least 30. With no frames, all margins are 0.
     */
    public void setCellProvider(OffsetSprite cellProvider) {
        int maxRightBleed = 0;
        int maxBottomBleed = 0;
        int maxLeftBleed = 0;
        int maxTopBleed = 0;
        for (int i = 0; i < cellProvider.frameCount(); ++i) {
            int w = cellProvider.getFrameWidth(i);
            int h = cellProvider.getFrameHeight(i);
            int anchorX = cellProvider.getOffsetX(i);
            int anchorY = cellProvider.getOffsetY(i);
            maxRightBleed = Math.max(maxRightBleed, anchorX);
            maxBottomBleed = Math.max(maxBottomBleed, anchorY);
            maxLeftBleed = Math.max(maxLeftBleed, w - anchorX);
            maxTopBleed = Math.max(maxTopBleed, h - anchorY);
        }
        this.leftMargin = maxLeftBleed;
        this.topMargin = maxTopBleed;
        this.rightMargin = maxRightBleed;
        this.bottomMargin = maxBottomBleed;
        this.cellProvider = cellProvider;
    }

    /**
     * Paints each non-empty cell's frame at its cell origin plus the base offset passed from
     * onPaint, walking right to left for render order 1, as drawTileRange does.
     */
    void drawCellRange(CanvasPainter canvas, int baseX, int baseY, int startCol, int endCol, int startRow, int endRow) {
        for (int row = startRow; row < endRow; ++row) {
            if (this.renderOrder == 1) {
                int tileIdx = this.columns * row + endCol - 1;
                for (int col = endCol; --col >= startCol; --tileIdx) {
                    short tileIndex = this.tileIndices[tileIdx];
                    if (-1 != tileIndex) {
                        this.cellProvider.paintFrame(canvas, tileIndex,
                            this.offsetX + baseX + this.tileWidth * col,
                            this.offsetY + baseY + this.tileHeight * row);
                    }
                }
            } else {
                int tileIdx = this.columns * row + startCol;
                for (int col = startCol; col < endCol; ++col, ++tileIdx) {
                    short tileIndex = this.tileIndices[tileIdx];
                    if (-1 != tileIndex) {
                        this.cellProvider.paintFrame(canvas, tileIndex,
                            this.offsetX + baseX + this.tileWidth * col,
                            this.offsetY + baseY + this.tileHeight * row);
                    }
                }
            }
        }
    }

    public int getType() {
        return this.type;
    }

    /**
     * Both label getters return the label only for a layer of the matching type, and null
     * otherwise.
     */
    public String getLabelForType1() {
        return this.type != 1 ? null : this.label;
    }

    public String getLabelForType2() {
        return this.type != 2 ? null : this.label;
    }
}
