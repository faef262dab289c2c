/*
 * Lays out LabelButton rows in a vertical scrolling list inside a clip box. setPosition and
 * setSize must come first, since addItem reads x, top and itemSpacing to place each new row;
 * layout then clips every row to the box and calls scroll(0). Only the first row's top serves as
 * scroll state, and scroll and paint derive every other row from it, so paint and getItemPosition
 * throw on an empty list.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import java.util.ArrayList;

public class ItemList {
    ArrayList items = new ArrayList();
    int itemSpacing;
    int top;
    int viewHeight;
    int width;
    int x;

    /**
     * Works for any index, even past the end: with the first row at 10 and spacing 30, index 4
     * gives 130.
     */
    public int getItemPosition(int i) {
        return ((LabelButton) this.items.get(0)).top + (this.itemSpacing * i);
    }

    public void layout() {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            ((LabelButton) this.items.get(i)).setClip(this.x, this.top, this.width, this.viewHeight);
        }
        scroll(0);
    }

    void setPosition(int i, int i2) {
        this.x = i;
        this.top = i2;
    }

    void setSize(int i, int i2, int i3) {
        this.width = i;
        this.viewHeight = i2;
        this.itemSpacing = i3;
    }

    public void paint(CanvasPainter painter) {
        int i = ((LabelButton) this.items.get(0)).left;
        int i2 = ((LabelButton) this.items.get(0)).top;
        int size = this.items.size();
        for (int s = 0; s < size; s++) {
            ((LabelButton) this.items.get(s)).renderAt(painter, i, (this.itemSpacing * s) + i2);
        }
    }

    public void addItem(LabelButton listItem) {
        listItem.left = this.x;
        int size = this.items.size();
        if (size > 0) {
            listItem.top = this.top + (this.itemSpacing * size);
        } else {
            listItem.top = this.top;
        }
        this.items.add(listItem);
    }

    /**
     * Returns the index of the first row whose updateHighlight reports a hit, or -1 if none does.
     * Rows after the hit are not asked, so their highlight state is left as it was.
     */
    public int findItemAt(int i, int i2) {
        int size = this.items.size();
        for (int i3 = 0; i3 < size; i3++) {
            if (((LabelButton) this.items.get(i3)).updateHighlight(i, i2)) {
                return i3;
            }
        }
        return -1;
    }

    public void deselectAll() {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            ((LabelButton) this.items.get(i)).setHighlighted(false);
        }
    }

    /**
     * Moves the first row by the delta only when the rows overflow the box, clamped so the list
     * neither starts below the top nor ends above the bottom. For example, top 100, height 200,
     * spacing 40 and 8 rows give 320 pixels of rows and an allowed first-row range of -20 to 100.
     */
    public void scroll(int i) {
        int size = this.items.size();
        if (this.itemSpacing * size > this.viewHeight && size > 0) {
            ((LabelButton) this.items.get(0)).top += i;
            int i2 = this.top;
            int i3 = (this.top + this.viewHeight) - (this.itemSpacing * size);
            if (((LabelButton) this.items.get(0)).top > i2) {
                ((LabelButton) this.items.get(0)).top = i2;
            } else if (((LabelButton) this.items.get(0)).top < i3) {
                ((LabelButton) this.items.get(0)).top = i3;
            }
        }
        for (int i4 = 0; i4 < size; i4++) {
            ((LabelButton) this.items.get(i4)).top = ((LabelButton) this.items.get(0)).top + (this.itemSpacing * i4);
            // A row stays visible while any part of it reaches the box, and only rows wholly above
            // or below the box are hidden.
            if (((LabelButton) this.items.get(i4)).top + this.itemSpacing < this.top || ((LabelButton) this.items.get(i4)).top > this.top + this.viewHeight) {
                ((LabelButton) this.items.get(i4)).setVisible(false);
            } else {
                ((LabelButton) this.items.get(i4)).setVisible(true);
            }
        }
    }
}
