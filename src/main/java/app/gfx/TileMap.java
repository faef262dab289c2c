/*
 * A composite sprite whose frames are lists of parts; each part is a frame of one of several
 * SpriteFrames tile sets, drawn at its own offset and alpha. load reads the part table, resolves
 * part positions against the screen size and parent parts, then reads the per-frame part lists and
 * frame rectangles. setTileSets must supply the tile sets before any painting. The three paint
 * methods share one pattern: find the frame's top-left from its anchor, then draw each listed part
 * relative to it, skipping part index -1 and parts whose tile-set index is -1.
 */
package app.gfx;

import app.store.RecordStore;

import java.io.DataInputStream;
import java.io.IOException;

public class TileMap extends SpriteFrames {
    String[] names;
    String name;
    SpriteFrames[] tileSets;
    short[][] frames;
    /**
     * Seven shorts per frame; entries 0 and 1 are returned as width and height, and entries 2 and
     * 3 are the anchor subtracted when painting.
     */
    short[][] frameRects;
    byte[] tileSetIndex;
    short[] tileIds;
    byte[] tileFlags;
    /**
     * Per-part x and y positions, resolved in load; baseX and baseY hold the per-part sizes that
     * decodeCoordinate uses.
     */
    short[] offsetX2;
    short[] offsetY2;
    short[] baseX;
    short[] baseY;
    /**
     * Per-part alpha passed on to paintFrameAnchored and paintFrameClipped.
     */
    byte[] alphas;

    // Resolves a coordinate relative to its parent element using packed scale, anchor and alignment bits
    private static void decodeCoordinate(short[] coords, short[] sizes, short[] flags, short[] parents, int index) {
        short parentPos = coords[parents[index]];
        short parentSize = sizes[parents[index]];
        int value = coords[index];
        // Bits 0–1 scale the raw value: 1 multiplies it by element 2's size, 2 by that size
        // divided by 16, and 3 takes that percentage of the parent's size.
        switch(flags[index] >> 0 & 3) {
        case 1:
            value *= sizes[2];
            break;
        case 2:
            value = value * sizes[2] >> 4;
            break;
        case 3:
            value = value * sizes[parents[index]] / 100;
        }

        // Bits 2–3 anchor the value to the parent's start, centre or end.
        switch(flags[index] >> 2 & 3) {
        case 0:
            value = parentPos + value;
            break;
        case 1:
            value = parentPos + parentSize / 2 + value;
            break;
        case 2:
            value = parentPos + parentSize + value;
        }

        // Bits 4–5 shift the value back by half or all of the element's own size. For example, a
        // parent at 0 with size 320 and a raw value of 50 under scale 3 gives 160; centre
        // anchoring gives 320, and a size of 40 with shift 2 gives 280.
        switch(flags[index] >> 4 & 3) {
        case 1:
            value -= sizes[index] / 2;
            break;
        case 2:
            value -= sizes[index];
        }

        coords[index] = (short)value;
    }

    /**
     * Sections are separated by skipped ints: the names and bundle name, the part table, the frame
     * part lists, then the frame rectangles. nameCount is reused for the part count once the names
     * are read.
     */
    public static TileMap load(String resourceName, LoadingScreen progress) throws IOException {
        TileMap bundle = new TileMap();
        final DataInputStream inputStream = new DataInputStream(RecordStore.assets.open(resourceName));
        try
        {
            inputStream.readInt();
            int nameCount = inputStream.readUnsignedShort();
            bundle.names = new String[nameCount];

            for(int i = 0; i < nameCount; ++i) {
                bundle.names[i] = inputStream.readUTF();
            }

            bundle.name = inputStream.readUTF();
            inputStream.readInt();
            nameCount = inputStream.readUnsignedShort();
            bundle.tileSetIndex = new byte[nameCount];
            bundle.tileIds = new short[nameCount];
            bundle.tileFlags = new byte[nameCount];
            bundle.offsetX2 = new short[nameCount];
            bundle.offsetY2 = new short[nameCount];
            bundle.baseX = new short[nameCount];
            bundle.baseY = new short[nameCount];
            bundle.alphas = new byte[nameCount];
            short[] parentsX = new short[nameCount];
            short[] parentsY = new short[nameCount];
            short[] flagsX = new short[nameCount];
            short[] flagsY = new short[nameCount];

            // Each part has twelve fields; the tile-set index and flags are read as shorts and
            // narrowed to bytes.
            for(int i = 0; i < nameCount; ++i) {
                bundle.tileSetIndex[i] = (byte)inputStream.readShort();
                bundle.tileIds[i] = inputStream.readShort();
                bundle.tileFlags[i] = (byte)inputStream.readShort();
                bundle.offsetX2[i] = inputStream.readShort();
                bundle.offsetY2[i] = inputStream.readShort();
                bundle.baseX[i] = inputStream.readShort();
                bundle.baseY[i] = inputStream.readShort();
                bundle.alphas[i] = inputStream.readByte();
                parentsX[i] = inputStream.readShort();
                parentsY[i] = inputStream.readShort();
                flagsX[i] = inputStream.readShort();
                flagsY[i] = inputStream.readShort();
            }

            // Part 0 is sized to the screen and part 1 is centred on it, overriding what was read,
            // before the other parts are resolved. For example, a 480 px wide screen and a part 1
            // width of 400 give x 40.
            bundle.baseX[0] = (short)Level.getScreenWidth();
            bundle.baseY[0] = (short)Level.getScreenHeight();
            bundle.offsetX2[1] = (short)((Level.getScreenWidth() - bundle.baseX[1]) / 2);
            bundle.offsetY2[1] = (short)((Level.getScreenHeight() - bundle.baseY[1]) / 2);

            // Resolved in index order from part 3, because decodeCoordinate reads the parent's
            // current position, so a parent at a higher index would still hold its raw value. Part
            // 2 keeps its raw values, and its size is the scale unit.
            for(int i = 3; i < nameCount; ++i) {
                decodeCoordinate(bundle.offsetX2, bundle.baseX, flagsX, parentsX, i);
                decodeCoordinate(bundle.offsetY2, bundle.baseY, flagsY, parentsY, i);
            }

            inputStream.readInt();
            short frameCount = inputStream.readShort();
            bundle.frames = new short[frameCount][];

            int syncValue;
            int rectRow;
            for(rectRow = 0; rectRow < frameCount; ++rectRow) {
                // Each frame's part list is prefixed by its length.
                bundle.frames[rectRow] = new short[syncValue = inputStream.readShort()];

                for(int j = 0; j < syncValue; ++j) {
                    bundle.frames[rectRow][j] = inputStream.readShort();
                }
            }

            inputStream.readInt();
            bundle.frameRects = new short[frameCount][];

            for(rectRow = 0; rectRow < frameCount; ++rectRow) {
                // Rectangles are fixed at seven shorts, one set per frame in the same order as the
                // part lists.
                bundle.frameRects[rectRow] = new short[7];

                for(syncValue = 0; syncValue < 7; ++syncValue) {
                    bundle.frameRects[rectRow][syncValue] = inputStream.readShort();
                }
            }
        }
        finally
        {
            inputStream.close();
        }

        return bundle;
    }

    @Override
    public int frameCount() {
        return this.frames.length;
    }

    @Override
    public int getFrameWidth(int frameIndex) {
        return this.frameRects[frameIndex][0];
    }

    @Override
    public int getFrameHeight(int frameIndex) {
        return this.frameRects[frameIndex][1];
    }

    @Override
    public int getAnchorX(int frameIndex) {
        return this.frameRects[frameIndex][2];
    }

    @Override
    public void paintFrame(CanvasPainter canvas, int frameIndex, int x, int anchorX) {
        int startX = x - this.frameRects[frameIndex][2];
        int startY = anchorX - this.frameRects[frameIndex][3];
        short[] indices = this.frames[frameIndex];

        for(anchorX = 0; anchorX < indices.length; ++anchorX) {
            short index = indices[anchorX];
            if(index != -1 && this.tileSetIndex[index] != -1) {
                x = startX + this.offsetX2[index];
                int y = startY + this.offsetY2[index];
                if(this.alphas == null) {
                    this.tileSets[this.tileSetIndex[index]].paintFrame(canvas, this.tileIds[index], x, y);
                } else {
                    this.tileSets[this.tileSetIndex[index]].paintFrameAnchored(canvas, this.tileIds[index], x, y, 0, this.alphas[index]);
                }
            }
        }
    }

    @Override
    public void paintFrameTransformed(CanvasPainter canvas, int frameIndex, int xPos, int yPos, int transform) {
        int anchorX;
        int anchorY;
        switch(transform) {
        case 1:
            anchorX = xPos - this.frameRects[frameIndex][2];
            anchorY = yPos + this.frameRects[frameIndex][3];
            break;
        case 2:
            anchorX = xPos + this.frameRects[frameIndex][2];
            anchorY = yPos - this.frameRects[frameIndex][3];
            break;
        case 3:
            anchorX = xPos + this.frameRects[frameIndex][2];
            anchorY = yPos + this.frameRects[frameIndex][3];
            break;
        case 4:
            anchorX = xPos - this.frameRects[frameIndex][3];
            anchorY = yPos - this.frameRects[frameIndex][2];
            break;
        case 5:
            anchorX = xPos + this.frameRects[frameIndex][3];
            anchorY = yPos - this.frameRects[frameIndex][2];
            break;
        case 6:
            anchorX = xPos - this.frameRects[frameIndex][3];
            anchorY = yPos + this.frameRects[frameIndex][2];
            break;
        case 7:
            anchorX = xPos + this.frameRects[frameIndex][3];
            anchorY = yPos + this.frameRects[frameIndex][2];
            break;
        default:
            anchorX = xPos - this.frameRects[frameIndex][2];
            anchorY = yPos - this.frameRects[frameIndex][3];
        }

        short[] indices = this.frames[frameIndex];

        for(xPos = 0; xPos < indices.length; ++xPos) {
            short index = indices[xPos];
            if(index != -1 && this.tileSetIndex[index] != -1) {
                int destX;
                int destY;
                switch(transform) {
                case 1:
                    destX = anchorX + this.offsetX2[index];
                    destY = anchorY - this.offsetY2[index];
                    break;
                case 2:
                    destX = anchorX - this.offsetX2[index];
                    destY = anchorY + this.offsetY2[index];
                    break;
                case 3:
                    destX = anchorX - this.offsetX2[index];
                    destY = anchorY - this.offsetY2[index];
                    break;
                case 4:
                    destX = anchorX + this.offsetY2[index];
                    destY = anchorY + this.offsetX2[index];
                    break;
                case 5:
                    destX = anchorX - this.offsetY2[index];
                    destY = anchorY + this.offsetX2[index];
                    break;
                case 6:
                    destX = anchorX + this.offsetY2[index];
                    destY = anchorY - this.offsetX2[index];
                    break;
                case 7:
                    destX = anchorX - this.offsetY2[index];
                    destY = anchorY - this.offsetX2[index];
                    break;
                default:
                    destX = anchorX + this.offsetX2[index];
                    destY = anchorY + this.offsetY2[index];
                }

                if(this.alphas == null) {
                    this.tileSets[this.tileSetIndex[index]].paintFrameTransformed(canvas, this.tileIds[index], destX, destY, transform);
                } else {
                    this.tileSets[this.tileSetIndex[index]].paintFrameAnchored(canvas, this.tileIds[index], destX, destY, transform, this.alphas[index]);
                }
            }
        }
    }

    @Override
    public void paintFrameOffset(CanvasPainter canvas, int frameIndex, int xPos, int yPos, int xOffset, int yOffset, int width, int height) {
        int startX = xPos - this.frameRects[frameIndex][2];
        int startY = yPos - this.frameRects[frameIndex][3];
        short[] indices = this.frames[frameIndex];

        for(xPos = 0; xPos < indices.length; ++xPos) {
            short index = indices[xPos];
            if(index != -1 && this.tileSetIndex[index] != -1) {
                int x = startX + this.offsetX2[index];
                int y = startY + this.offsetY2[index];
                if(this.alphas == null) {
                    this.tileSets[this.tileSetIndex[index]].paintFrameOffset(canvas, this.tileIds[index], x, y, xOffset, yOffset, width, height);
                } else {
                    this.tileSets[this.tileSetIndex[index]].paintFrameClipped(canvas, this.tileIds[index], x, y, 0, this.alphas[index], xOffset, yOffset, width, height);
                }
            }
        }
    }

    /**
     * The array is indexed by each part's tileSetIndex.
     */
    public void setTileSets(SpriteFrames[] tileSets) {
        this.tileSets = tileSets;
    }

    /**
     * Returns the loaded names array itself, so any change the caller makes is seen here.
     */
    public String[] getNames() {
        return this.names;
    }

    public SpriteFrames[] getTileSets() {
        return this.tileSets;
    }
}
