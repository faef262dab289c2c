/*
 * Keeps LabelButton objects as a vertical column anchored at a shared offset. add places each new
 * button below those already held, setOffset shifts every held button by the offset change,
 * drawAll renders them in insertion order, and removeAll hides each one before emptying the list.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

import java.util.ArrayList;

public class SpriteGroup {

    int offsetX;

    int offsetY;

    ArrayList items = new ArrayList();

    public void removeAll() {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            ((LabelButton) this.items.get(i)).visible = false;
        }
        this.items.clear();
    }

    // moves every button by the change of the group offset
    public void setOffset(int x, int y) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            ((LabelButton) this.items.get(i)).left = ((LabelButton) this.items.get(i)).left - this.offsetX + x;
            ((LabelButton) this.items.get(i)).top = ((LabelButton) this.items.get(i)).top - this.offsetY + y;
        }
        this.offsetX = x;
        this.offsetY = y;
    }

    public void drawAll(CanvasPainter painter) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            ((LabelButton) this.items.get(i)).render(painter);
        }
    }

    // stacks the button below the ones already in the group
    public void add(LabelButton button) {
        button.left = this.offsetX;
        // Rows are button height plus a 5 pixel gap: with offsetY 10, height 20 and two buttons
        // already held, the new top is 10 + 2 * 25 = 60.
        button.top = this.offsetY + this.items.size() * (button.getHeight() + 5);
        button.setVisible(true);
        this.items.add(button);
    }
}
