/*
 * Plays a 30-frame pickup effect while the item's image is available: the image fades in over
 * frames 0 to 9 and out over 10 to 19 at a fixed screen point, then over frames 20 to 29 a text
 * line rises above (x, y). setItem stores the item and loads its image through ResourceManager,
 * and unload releases that image; draw uses whatever item setItem last stored.
 */
package com.quadalio.SwordRequiem;

import android.graphics.Paint;
import app.gfx.CanvasPainter;
import app.gfx.GameImage;
import app.gfx.Level;

public class FadingMessage extends Animation
{
    Paint paint;
    short itemId;
    byte itemCode;

    @Override
    public byte getFrameCount()
    {
        return 30;
    }

    public FadingMessage()
    {
        paint = new Paint();
    }

    public void draw(CanvasPainter painter, int x, int y)
    {
        GameImage gameImage = ResourceManager.getInstance().getImageSilent(ItemCodes.getImageId(itemCode));

        if (gameImage != null)
        {
            if (frame < 20)
            {
                if (frame >= 10)
                {
                    // Alpha runs 0, 25, ... 225 while fading in, then 255 down to 30; at frame 15
                    // it is 255-5*25=130.
                    paint.setAlpha(255 - (frame - 10) * 25);

                    painter.drawImageAnchored(gameImage, ShapeRenderer.centerOffsetX + 240, ShapeRenderer.offsetY + 320, 33, paint);
                }
                else
                {
                    paint.setAlpha(frame * 25);

                    painter.drawImageAnchored(gameImage, ShapeRenderer.centerOffsetX + 240, ShapeRenderer.offsetY + 320, 33, paint);
                }
            }
            else
            {
                Level.clipToScreen(painter);
                
                // The text climbs 2 pixels per frame, from y-10 at frame 20 to y-28 at frame 29.
                ResourceManager.getInstance().getEffect(0).drawString(painter, Strings.plusText + itemId, x, y - 10 - (frame - 20) * 2);
            }
        }
    }

    public void setItem(short itemId, byte typeCode)
    {
        this.itemId = itemId;
        itemCode = typeCode;

        try
        {
            ResourceManager.getInstance().loadImage(ItemCodes.getImageId(itemCode), null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void unload()
    {
        ResourceManager.getInstance().unloadImage(ItemCodes.getImageId(itemCode));
    }
}
