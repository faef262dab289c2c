/*
 * Draws one of two reward panels: with no item list set, a money line showing the value given to
 * setLabel; after setItems, one row per item with its level. setLabel and setItems each start with
 * reset3, so the later call replaces the other's content and restarts frame3. render increments
 * frame3 on every call and, once isFinished holds, uses it to bob a marker.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

public class InfoPanel extends Animation
{
    int frame3;
    private short[] itemIds;
    private byte[] itemLevels;
    private String label;

    @Override
    public byte getFrameCount() {
        return 10;
    }

    public void setLabel(int value) {
        reset3();
        label = String.valueOf(value);
    }

    public void render(CanvasPainter painter, int x, int y) {
        if (itemIds == null)  {
            painter.setColor(0x102018);
            painter.fillRect(x + 10, y + 20, 250, 80);
            ResourceManager.getInstance().getAnimationExSilent(33).paintFrame(painter, 18, x, y);
            ResourceManager.getInstance().getEffect(2).drawString(painter,
                    Strings.moneyLabel,
                    x + 60,
                    y + 40 + 5);
            ResourceManager.getInstance().getEffect(0).drawStringBoxed(painter,
                    Strings.plusText + label,
                    x + 90,
                    y + 40 + 3,
                    120,
                    20,
                    2);
            if (isFinished()) {
                // The marker drops 2 pixels for two renders and rises for two: frame3 values 0 and
                // 1 give offset 2, while 2 and 3 give 0.
                int offset = (frame3 % 4 < 2) ? 2 : 0;
                // (y + 160) - 120 puts the marker at y + 40 near the right edge; the item layout
                // puts it at y + 200 instead.
                ResourceManager.getInstance().getAnimationSilent(31).paintFrame(painter, 0, x + 240 - 10, offset + ((y + 160) - 120));
            }

        } else {
            final int length = itemIds.length;
            painter.setColor(0x102018);
            painter.fillRect(x, y + 20, 160, 250);
            ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(painter, 17, x, y);
            // Rows are 20 pixels apart, so row 2's text sits at y + 80; itemLevels must be at
            // least as long as itemIds.
            for (int i = 0; i < length; i++) {
                ResourceManager.getInstance().getEffect(0).drawString(painter,
                        Strings.plusText + itemLevels[i],
                        x + 120,
                        y + 40 + 3 + i * 20);
                StatusPanelRenderer.drawNameLabel(painter,
                        itemIds[i],
                        x + 10,
                        y + 40 + i * 20);
            }
            if (isFinished()) {
                int offset = (frame3 % 4 < 2) ? 2 : 0;
                ResourceManager.getInstance().getAnimationSilent(31).paintFrame(painter, 0, x + 240 - 120, offset + ((y + 160) + 40));
            }
        }
        frame3++;
    }

    public void setItems(short[] ids, byte[] levels) {
        this.reset3();
        itemIds = ids;
        this.itemLevels = levels;
        CharacterState[] states = new CharacterState[itemIds.length];
        for (int i = 0; i < itemIds.length; i++) {
            states[i] = new CharacterState(itemIds[i]);
        }
    }

    public void reset3() {
        itemIds = null;
        itemLevels = null;
        label = null;
        frame3 = 0;
    }
}
