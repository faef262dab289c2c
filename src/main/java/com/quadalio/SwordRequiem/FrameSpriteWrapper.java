/*
 * Wraps a tile map as an Effect that paints one chosen frame, optionally swapping in an image from
 * ResourceManager first. setIds picks a tile-set slot and an image id; with an id other than -1,
 * each draw installs that image into the slot before painting.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.SpriteFrames;
import app.gfx.TileMap;
import render.Effect;

public class FrameSpriteWrapper implements Effect
{
    private int index;

    private SpriteFrames target;

    private byte mode;
    private short slotIndex;
    private short itemId;

    public FrameSpriteWrapper(TileMap target)
    {
        slotIndex = -1;
        itemId = -1;

        this.target = target;
        mode = 1;
        setIndex(0);
    }

    @Override
    public int getCount()
    {
        return target.frameCount();
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    @Override
    public void draw(CanvasPainter canvas, int x, int y, int transform)
    {
        // The constructor sets mode to 1, so the tile-set branch runs, and slotIndex must then be
        // a valid tile-set index.
        if (itemId != -1)
        {
            if (mode == 0)
            {
                target.setImage(ResourceManager.getInstance().getImageSilent(itemId));
            }
            else
            {
                ((TileMap)target).getTileSets()[slotIndex].setImage(ResourceManager.getInstance().getImageSilent(itemId));
            }
        }

        target.paintFrameTransformed(canvas, x, y, transform, index);
    }

    public void setIds(short tileSetIndex, short imageId)
    {
        slotIndex = tileSetIndex;
        itemId = imageId;
    }
}
