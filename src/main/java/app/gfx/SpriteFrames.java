/*
 * Holds the source rectangles and anchor offsets of animation frames cut from one image and draws
 * them on a CanvasPainter. Frame data comes either from a short[][] table (fromImage and
 * loadImageFrames, both through fillFrames) or from a binary asset (loadFrames, which sets no
 * image, so setImage must be called before drawing). Drawing subtracts a per-frame anchor that
 * depends on the transform code 0 to 7, where codes 4 to 7 swap width and height.
 * paintFrameClipped also adjusts the position and transform for an anchor code and can trim the
 * frame to a clip rectangle, with drawClipped doing that trimming for untransformed frames.
 */
package app.gfx;

import app.store.RecordStore;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Frame-based sprite sheet renderer.
 * Manages a collection of animation frames stored as source rectangles
 * within a single sprite image, with per-frame offset and dimension data.
 * Supports transformed blitting (rotation/mirroring) and clipping.
 */
public class SpriteFrames {

    String title;
    GameImage image;
    /**
     * Parallel per-frame arrays indexed by frame number; both loaders size all six to the same
     * count, and frameCount reads the length of width.
     */
    int[] sourceX;
    int[] sourceY;
    int[] width;
    int[] height;
    short[] offsetX;  // anchor point X for each frame
    short[] offsetY;  // anchor point Y for each frame
    /**
     * When nonzero, paintFrame (and drawFrame through it) hands every call to
     * paintFrameTransformed with this code; the other painting methods ignore it.
     */
    int forcedTransform = 0;

    protected SpriteFrames() {
    }

    public static SpriteFrames fromImage(GameImage img, short[][] data, LoadingScreen loader) {
        SpriteFrames sf = new SpriteFrames();
        sf.image = img;
        return fillFrames(sf, data, "", loader);
    }

    /**
     * Populate frames from short[][] metadata.
     * Each row: {width, height, srcX, srcY, offsetX, offsetY}
     */
    public static SpriteFrames fillFrames(SpriteFrames sf, short[][] data, String name, LoadingScreen loader) {
        // Rows are read as {width, height, srcX, srcY, offsetX, offsetY}. A row with fewer than
        // six entries leaves both offsets at 0, so that frame draws with its top-left corner at
        // the given point.
        sf.sourceX = new int[data.length];
        sf.sourceY = new int[data.length];
        sf.width = new int[data.length];
        sf.height = new int[data.length];
        sf.offsetX = new short[data.length];
        sf.offsetY = new short[data.length];
        for (int i = 0; i < data.length; i++) {
            sf.sourceX[i] = data[i][2];
            sf.sourceY[i] = data[i][3];
            sf.width[i] = data[i][0];
            sf.height[i] = data[i][1];
            if (data[i].length >= 6) {
                sf.offsetX[i] = data[i][4];
                sf.offsetY[i] = data[i][5];
            }
        }
        // The loader is told about the frames only after every row has been copied.
        if (loader != null) {
            loader.update(sf);
        }
        return sf;
    }

    /**
     * Load frame metadata from a binary asset file.
     * Reads scaling factors, a title, frame count, and per-frame rectangles.
     */
    public static SpriteFrames loadFrames(String filename, LoadingScreen loader) throws IOException {
        SpriteFrames sf = new SpriteFrames();
        // The asset is read in this order: an int that is skipped, the title, two scale factors, a
        // skipped unsigned short, the frame count, then per frame four unsigned shorts and two
        // signed shorts.
        DataInputStream in = new DataInputStream(RecordStore.assets.open(filename));
        try {
            in.readInt(); // header value, not used
            sf.title = in.readUTF();
            int scaleW = in.readUnsignedShort();
            int scaleH = in.readUnsignedShort();
            in.readUnsignedShort(); // unused
            int count = in.readUnsignedShort();
            sf.sourceX = new int[count];
            sf.sourceY = new int[count];
            sf.width = new int[count];
            sf.height = new int[count];
            sf.offsetX = new short[count];
            sf.offsetY = new short[count];
            for (int i = 0; i < count; i++) {
                // Source position and size are multiplied by the scale factors but the anchor
                // offsets are not; with scaleW 2, a stored srcX of 10 becomes 20 while offsetX
                // stays as read.
                sf.sourceX[i] = in.readUnsignedShort() * scaleW;
                sf.sourceY[i] = in.readUnsignedShort() * scaleH;
                sf.width[i] = in.readUnsignedShort() * scaleW;
                sf.height[i] = in.readUnsignedShort() * scaleH;
                sf.offsetX[i] = in.readShort();
                sf.offsetY[i] = in.readShort();
            }
        } finally {
            // Closing in finally releases the stream even when a short file makes a read throw,
            // before the IOException reaches the caller.
            in.close();
        }
        if (loader != null) {
            loader.update(sf);
        }
        return sf;
    }

    public static SpriteFrames loadImageFrames(String name, short[][] data, LoadingScreen loader) throws IOException {
        SpriteFrames sf = new SpriteFrames();
        sf.image = RecordStore.loadImage(name);
        return fillFrames(sf, data, name, loader);
    }

    /**
     * Draw a region of an image clipped to a rectangle.
     */
    public static final void drawRegion(CanvasPainter cp, GameImage img, int srcX, int srcY,
                                        int w, int h, int destX, int destY) {
        // The clip limits output to the w by h destination box, and the whole image is drawn
        // shifted so that source pixel (srcX, srcY) lands on (destX, destY): for source (32, 16)
        // and destination (100, 50) the image is placed at (68, 34).
        cp.setClipBounds(destX, destY, w, h);
        cp.drawImage(img, destX - srcX, destY - srcY, 20);
    }

    /**
     * Draw an image clipped to both the sprite bounds and a clip rectangle.
     */
    public static final void drawClipped(CanvasPainter cp, GameImage img, int srcX, int srcY,
                                         int w, int h, int destX, int destY,
                                         int clipX, int clipY, int clipW, int clipH) {
        int clippedW, clippedH;
        // Nothing is drawn unless the sprite box and the clip rectangle overlap.
        if (destX < clipX + clipW && destX + w > clipX && destY < clipY + clipH && destY + h > clipY) {
            // Left trim: a sprite 20 wide at destX 5 against clipX 10 becomes 15 wide, starts 5
            // pixels further into the source and is drawn from x 10. The top edge is trimmed the
            // same way below.
            if (destX > clipX - w && destX < clipX) {
                clippedW = w - (clipX - destX);
                srcX += clipX - destX;
                destX = clipX;
            } else {
                clippedW = w;
            }
            if (destY > clipY - h && destY < clipY) {
                clippedH = h - (clipY - destY);
                srcY += clipY - destY;
                destY = clipY;
            } else {
                clippedH = h;
            }
            // Right and bottom trim: with clipX 0, clipW 100, destX 90 and width 20 the sprite
            // would end at 110, so since 90 > 80 the width becomes 100 - 90 = 10.
            int finalW = (destX > clipX + clipW - clippedW) ? (clipX + clipW - destX) : clippedW;
            int finalH = (destY > clipY + clipH - clippedH) ? (clipY + clipH - destY) : clippedH;
            cp.setClipBounds(destX, destY, finalW, finalH);
            // Uses the same shifted origin as drawRegion, with the possibly advanced source
            // coordinates.
            cp.drawImage(img, destX - srcX, destY - srcY, 20);
        }
    }

    public int frameCount() {
        return this.width.length;
    }

    public int getFrameWidth(int frame) {
        return getFrameWidthForTransform(frame, 0);
    }

    public int getFrameWidthForTransform(int frame, int xform) {
        // Transform codes 4 to 7 report the stored height as the width, and
        // getFrameHeightForTransform mirrors this; any other code, including an out-of-range one,
        // reports the stored width.
        switch (xform) {
            case 4:
            case 5:
            case 6:
            case 7:
                return this.height[frame];
            default:
                return this.width[frame];
        }
    }

    public void setImage(GameImage img) {
        this.image = img;
    }

    /**
     * Paint a frame at the given position.
     * If forcedTransform is set, uses transformed painting.
     */
    public void paintFrame(CanvasPainter cp, int frame, int x, int y) {
        // A forced transform replaces the untransformed path, so the offsets are then read through
        // the transform-specific anchor.
        if (this.forcedTransform != 0) {
            paintFrameTransformed(cp, frame, x, y, this.forcedTransform);
            return;
        }
        // The anchor offset is subtracted, so a frame with offset (8, 16) painted at (100, 100)
        // has its top-left corner at (92, 84).
        int drawX = x - this.offsetX[frame];
        int drawY = y - this.offsetY[frame];
        Level.clipToScreen(cp);
        cp.drawImageRegion(this.image, this.sourceX[frame], this.sourceY[frame],
                this.width[frame], this.height[frame], 0, drawX, drawY, 20);
    }

    public void paintFrameTransformed(CanvasPainter cp, int frame, int x, int y, int xform) {
        Level.clipToScreen(cp);
        // The subtracted anchor is chosen per transform by the two getAnchor...ForTransform
        // methods; for transform 0 the result matches paintFrame.
        int drawX = x - getAnchorXForTransform(frame, xform);
        int drawY = y - getAnchorYForTransform(frame, xform);
        cp.drawImageRegion(this.image, this.sourceX[frame], this.sourceY[frame],
                this.width[frame], this.height[frame], xform, drawX, drawY, 20);
    }

    public void drawFrame(CanvasPainter cp, int frame, int x, int y) {
        // Goes through paintFrame, so forcedTransform still applies here.
        paintFrame(cp, frame, x, y);
    }

    public void drawFrameTransformed(CanvasPainter cp, int frame, int x, int y, int xform) {
        paintFrameTransformed(cp, frame, x, y, xform);
    }

    public void paintFrameAnchored(CanvasPainter cp, int frame, int x, int y, int xform, byte anchor) {
        // All-zero clip values tell paintFrameClipped to draw with only the screen clip.
        paintFrameClipped(cp, frame, x, y, xform, anchor, 0, 0, 0, 0);
    }

    /**
     * Paint a frame with both anchor point and clipping.
     * Adjusts drawing position based on anchor specification.
     */
    public void paintFrameClipped(CanvasPainter cp, int frame, int x, int y, int xform,
                                  byte anchor, int clipX, int clipY, int clipW, int clipH) {
        // The position starts from the same transform-dependent anchor as paintFrameTransformed;
        // the two switches below then adjust it for the anchor code.
        int drawX = x - getAnchorXForTransform(frame, xform);
        int drawY = y - getAnchorYForTransform(frame, xform);

        // Anchor corrections apply when either offset is nonzero. A frame with zero offsets
        // on both axes skips this block.
        if (this.offsetX[frame] != 0 || this.offsetY[frame] != 0) {
            // For transform 0 with anchor 1, 2, 3, 5 or 6, the anchor is added back and so
            // cancelled. Example: width 32, offsetX 8, x 100, transform 0, anchor 2: drawX is 92
            // here and returns to 100, then the anchor switch subtracts 32 to give 68 and turns
            // the transform into 2. Transforms 4 and 7 get no correction.
            switch (xform) {
                case 0:
                    if (anchor == 2 || anchor == 5 || anchor == 3 || anchor == 6 || anchor == 1) {
                        drawX += getAnchorXForTransform(frame, xform);
                        drawY += getAnchorYForTransform(frame, xform);
                        break;
                    }
                    break;
                case 1:
                    if (anchor == 2) {
                        // With transform 1, anchor 2 also adds the stored height on top of the X
                        // anchor, while the other listed anchor codes only add the X anchor and
                        // subtract the Y anchor.
                        drawX = drawX + getAnchorXForTransform(frame, 0) + this.height[frame];
                        drawY -= getAnchorYForTransform(frame, 0);
                        break;
                    } else if (anchor == 5 || anchor == 3 || anchor == 6 || anchor == 1) {
                        drawX += getAnchorXForTransform(frame, 0);
                        drawY -= getAnchorYForTransform(frame, 0);
                        break;
                    }
                    break;
                case 2:
                    if (anchor == 2) {
                        drawX = (drawX - getAnchorXForTransform(frame, 0)) - getAnchorX(frame);
                        break;
                    } else if (anchor == 5 || anchor == 3 || anchor == 6 || anchor == 1) {
                        drawX -= getAnchorXForTransform(frame, 0);
                        drawY += getAnchorYForTransform(frame, xform);
                        break;
                    }
                    break;
                case 3:
                    if (anchor == 2 || anchor == 5 || anchor == 3 || anchor == 6 || anchor == 1) {
                        drawX -= getAnchorXForTransform(frame, 0);
                        drawY -= getAnchorYForTransform(frame, 0);
                        break;
                    }
                    break;
                case 5:
                    if (anchor == 2 || anchor == 5 || anchor == 3 || anchor == 6 || anchor == 1) {
                        drawX -= getAnchorYForTransform(frame, 0);
                        drawY += getAnchorYForTransform(frame, xform);
                        break;
                    }
                    break;
                case 6:
                    if (anchor == 2 || anchor == 5 || anchor == 3 || anchor == 6 || anchor == 1) {
                        drawX += getAnchorYForTransform(frame, 0);
                        drawY -= getAnchorXForTransform(frame, 0);
                        break;
                    }
                    break;
            }
        }
        // The anchor code moves the position by the frame's width or height and replaces the
        // transform with another code; for example, anchor 1 with transform 0 moves up by the
        // height and draws with transform 1. Anchor codes other than 1, 2, 3, 5 and 6, and
        // transforms 4 and 7, pass through unchanged.
        switch (anchor) {
            case 1:
                switch (xform) {
                    case 0:
                        drawY -= this.height[frame];
                        xform = 1;
                        break;
                    case 1:
                        drawY += this.height[frame];
                        xform = 0;
                        break;
                    case 2:
                        drawY -= this.height[frame];
                        xform = 3;
                        break;
                    case 3:
                        drawX = (drawX - this.width[frame]) + this.width[frame];
                        drawY += this.height[frame];
                        xform = 2;
                        break;
                    case 5:
                        drawX += this.height[frame];
                        xform = 4;
                        break;
                    case 6:
                        drawX -= this.height[frame];
                        drawY = (drawY - this.width[frame]) + this.width[frame];
                        xform = 7;
                        break;
                }
                break;
            case 2:
                switch (xform) {
                    case 0:
                        drawX -= this.width[frame];
                        xform = 2;
                        break;
                    case 1:
                        drawX -= this.width[frame];
                        drawY = (drawY - this.height[frame]) + this.height[frame];
                        xform = 3;
                        break;
                    case 2:
                        drawX += this.width[frame];
                        xform = 0;
                        break;
                    case 3:
                        drawX += this.width[frame];
                        xform = 1;
                        break;
                    case 5:
                        drawY -= this.width[frame];
                        xform = 7;
                        break;
                    case 6:
                        drawY += this.width[frame];
                        xform = 4;
                        break;
                }
                break;
            case 3:
                switch (xform) {
                    case 0:
                        drawX -= this.width[frame];
                        drawY -= this.height[frame];
                        xform = 3;
                        break;
                    case 1:
                        drawX -= this.width[frame];
                        drawY += this.height[frame];
                        xform = 2;
                        break;
                    case 2:
                        drawX += this.width[frame];
                        drawY -= this.height[frame];
                        xform = 1;
                        break;
                    case 3:
                        drawX += this.width[frame];
                        drawY += this.height[frame];
                        xform = 0;
                        break;
                    case 5:
                        drawX += this.height[frame];
                        drawY -= this.width[frame];
                        xform = 6;
                        break;
                    case 6:
                        drawX -= this.height[frame];
                        drawY += this.width[frame];
                        xform = 5;
                        break;
                }
                break;
            case 5:
                switch (xform) {
                    case 0:
                        drawX -= this.height[frame];
                        xform = 5;
                        break;
                    case 1:
                        drawX -= this.height[frame];
                        drawY = (drawY - this.width[frame]) + this.height[frame];
                        xform = 7;
                        break;
                    case 2:
                        drawX += this.width[frame];
                        xform = 4;
                        break;
                    case 3:
                        drawX += this.width[frame];
                        drawY = (drawY - this.width[frame]) + this.height[frame];
                        xform = 6;
                        break;
                    case 5:
                        drawX = (drawX - this.width[frame]) + this.height[frame];
                        drawY -= this.height[frame];
                        xform = 3;
                        break;
                    case 6:
                        drawY += this.width[frame];
                        xform = 0;
                        break;
                }
                break;
            case 6:
                switch (xform) {
                    case 0:
                        drawY -= this.width[frame];
                        xform = 6;
                        break;
                    case 1:
                        drawY += this.height[frame];
                        xform = 4;
                        break;
                    case 2:
                        drawX = (drawX - this.height[frame]) + this.width[frame];
                        drawY -= this.width[frame];
                        xform = 7;
                        break;
                    case 3:
                        drawX = (drawX - this.height[frame]) + this.width[frame];
                        drawY += this.height[frame];
                        xform = 5;
                        break;
                    case 5:
                        drawX += this.height[frame];
                        xform = 0;
                        break;
                    case 6:
                        drawX -= this.width[frame];
                        drawY = (drawY - this.height[frame]) + this.width[frame];
                        xform = 3;
                        break;
                }
                break;
        }
        int finalX = drawX;
        int finalY = drawY;
        int srcX = this.sourceX[frame];
        int srcY = this.sourceY[frame];
        int w = this.width[frame];
        int h = this.height[frame];
        // All-zero clip values draw the whole frame with only the screen clip.
        if (clipX == 0 && clipY == 0 && clipW == 0 && clipH == 0) {
            Level.clipToScreen(cp);
            cp.drawImageRegion(this.image, srcX, srcY, w, h, xform, finalX, finalY, 20);
        } else if (xform == 0) {
            drawClipped(cp, this.image, srcX, srcY, w, h, finalX, finalY, clipX, clipY, clipW, clipH);
        } else {
            Level.clipToScreen(cp);
            // Transformed frames return early when the box at (finalX, finalY), sized by the
            // stored width and height, lies entirely outside the clip rectangle.
            if (finalX >= clipX + clipW || finalX + w <= clipX || finalY >= clipY + clipH || finalY + h <= clipY) {
                return;
            }
            // Instead of a painter clip, the source region itself is shortened and shifted by the
            // overlap, using the same left, top, right and bottom arithmetic as drawClipped, and
            // the trimmed region is then drawn with the transform.
            if (finalX > clipX - w && finalX < clipX) {
                w -= clipX - finalX;
                srcX += clipX - finalX;
                finalX = clipX;
            }
            if (finalY > clipY - h && finalY < clipY) {
                h -= clipY - finalY;
                srcY += clipY - finalY;
                finalY = clipY;
            }
            w = finalX > (clipX + clipW) - w ? (clipX + clipW) - finalX : w;
            h = finalY > (clipY + clipH) - h ? (clipY + clipH) - finalY : h;
            cp.drawImageRegion(this.image, srcX, srcY, w, h, xform, finalX, finalY, 20);
        }
    }

    public void paintFrameOffset(CanvasPainter cp, int frame, int x, int y,
                                 int clipX, int clipY, int clipW, int clipH) {
        // Same anchor subtraction as paintFrame, without any transform, followed by trimming to
        // the clip rectangle in drawClipped.
        int drawX = x - this.offsetX[frame];
        int drawY = y - this.offsetY[frame];
        drawClipped(cp, this.image, this.sourceX[frame], this.sourceY[frame],
                this.width[frame], this.height[frame], drawX, drawY,
                clipX, clipY, clipW, clipH);
    }

    public int getFrameHeight(int frame) {
        return getFrameHeightForTransform(frame, 0);
    }

    public int getFrameHeightForTransform(int frame, int xform) {
        switch (xform) {
            case 4:
            case 5:
            case 6:
            case 7:
                return this.width[frame];
            default:
                return this.height[frame];
        }
    }

    public String getTitle() {
        // Only loadFrames sets the title, so frames built from a table return null here.
        return this.title;
    }

    public int getAnchorX(int frame) {
        return getAnchorXForTransform(frame, 0);
    }

    /**
     * Codes 0 and 1 use offsetX, 2 and 3 measure it from the right edge, and 4 to 7 use offsetY or
     * height minus offsetY. With width 32 and offsetX 8, transform 2 gives 24. An unlisted code
     * gives 0.
     */
    public int getAnchorXForTransform(int frame, int xform) {
        int result = 0;
        switch (xform) {
            case 0:
                result = this.offsetX[frame];
                break;
            case 1:
                result = this.offsetX[frame];
                break;
            case 2:
                result = this.width[frame] - this.offsetX[frame];
                break;
            case 3:
                result = this.width[frame] - this.offsetX[frame];
                break;
            case 4:
                result = this.offsetY[frame];
                break;
            case 5:
                result = this.height[frame] - this.offsetY[frame];
                break;
            case 6:
                result = this.offsetY[frame];
                break;
            case 7:
                result = this.height[frame] - this.offsetY[frame];
                break;
        }
        return result;
    }

    /**
     * Codes 0 and 2 use offsetY, 1 and 3 use height minus offsetY, 4 and 5 use offsetX, and 6 and
     * 7 use width minus offsetX. With height 40 and offsetY 10, transform 1 gives 30. An unlisted
     * code gives 0.
     */
    public int getAnchorYForTransform(int frame, int xform) {
        int result = 0;
        switch (xform) {
            case 0:
                result = this.offsetY[frame];
                break;
            case 1:
                result = this.height[frame] - this.offsetY[frame];
                break;
            case 2:
                result = this.offsetY[frame];
                break;
            case 3:
                result = this.height[frame] - this.offsetY[frame];
                break;
            case 4:
                result = this.offsetX[frame];
                break;
            case 5:
                result = this.offsetX[frame];
                break;
            case 6:
                result = this.width[frame] - this.offsetX[frame];
                break;
            case 7:
                result = this.width[frame] - this.offsetX[frame];
                break;
        }
        return result;
    }
}
