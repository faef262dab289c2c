/*
 * Shows a scrollable column of CharacterState items in rows 40 px apart, lets the player pick a
 * row by touch, and sorts items by type id. draw records where the list sits and how far it is
 * scrolled, and select and fling use those values for hit tests, so draw must run before touches
 * are meaningful. Scrolling moves scrollOffset within bounds set by setCount. The items come from
 * the Unit that loadItems picks out of the source Vector.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import java.util.Vector;

public class ItemListMenu {
    static int listWidth = 150;
    static int listHeight = 160;
    int count;
    CharacterState[] items;
    /**
     * Pixels the rows are shifted by: 0 shows the first row at the top, and negative values scroll
     * further down the list.
     */
    int scrollOffset;
    int originX;
    int originY;
    int maxScroll;
    /**
     * Copy of scrollOffset taken at the last draw; hit tests use this copy rather than the live
     * offset.
     */
    int baseY;
    int scrollDelta;
    boolean pressed;
    int touchX;
    int touchY;
    boolean dragging;
    int dragDir;
    int dragAmount;
    static int hitWidth = 150;
    static int rowHeight = 40;
    private int selected = -1;
    Vector source;
    private FlingScroller scroller;

    public ItemListMenu() {
    }

    public ItemListMenu(Vector source) {
        this.source = source;
        this.scroller = new FlingScroller();
    }

    public int getSelected() {
        return this.selected;
    }

    public void setCount(int count) {
        this.count = count;
        // 220 is the height of the visible row area used in draw. For example, 8 items give 320 -
        // 220 = 100 px of scroll. Five or fewer give zero or less, and applyScroll then never
        // moves the list.
        this.maxScroll = this.count * rowHeight - 220;
    }

    public void draw(CanvasPainter g, int x, int y) {
        this.baseY = this.scrollOffset;
        this.originX = x;
        // Rows start 30 px below y, under the header frame painted at y.
        this.originY = y + 30;

        g.setColor(1056792);
        g.fillRect(x, y + 20, 160, 250);
        ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(g, 17, x, y);
        for (int i = 0; i < this.count; i++) {
            // A null entry still takes up its row and is drawn with the empty-slot frame.
            if (this.items[i] != null) {
                if (i == this.selected) {
                    ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 13, x,
                            y + 30 + rowHeight * this.selected + this.baseY, x, y + 30, 160, 220);
                } else {
                    ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 14, x,
                            y + 30 + rowHeight * i + this.baseY, x, y + 30, 160, 220);
                }
                StatusPanelRenderer.drawSprite(g, this.items[i].getTypeId(), x + 30, y + 30 + 10 + rowHeight * i + this.baseY, x, y + 30, 160, 220);
                BitmapFont f = ResourceManager.getInstance().getEffect(2);
                String name = GameData.getItemTable().getName(this.items[i].getTypeId());
                f.drawStringBoxedExt(g, name, x + 60, y + 30 + 10 + rowHeight * i + this.baseY, x, y + 30, 160, 220);
            } else {
                ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 15, x,
                        y + 30 + rowHeight * i + this.baseY, x, y + 30, 160, 220);
            }
        }

        Level.clipToScreen(g);
    }

    public boolean fling(float delta) {
        if (delta > 0.0F) {
            this.dragDir = 1;
        } else {
            this.dragDir = -1;
        }
        this.touchX = ShopScreen.getTouchX();
        this.touchY = ShopScreen.getTouchY();
        // The hit area is the list's 150 px wide column over the full 320 px height, not just the
        // rows.
        if (ShapeRenderer.rectsIntersect(this.touchX, this.touchY, this.originX, 0, this.originX + hitWidth, 320)) {

            // The float delta is cut toward zero, so a delta of 0.9 scrolls nothing.
            this.dragAmount = (int) delta;

            applyScroll();

            this.dragging = true;
        } else {
            this.dragging = false;
        }


        return this.dragging;
    }

    public boolean select(int mouseX, int mouseY) {
        this.touchX = mouseX;
        this.touchY = mouseY;
        if (ShapeRenderer.rectsIntersect(mouseX, mouseY, this.originX, this.originY + this.baseY, this.originX + hitWidth, this.originY + this.baseY + this.count * rowHeight)) {
            // The row index comes from integer division. For example, with originY 130, baseY -40
            // and a tap at y 175, the result is (175 - 90) / 40 = 2.
            this.selected = ((mouseY - (this.originY + this.baseY)) / rowHeight);
            if (this.selected >= this.count) {
                return false;
            }
            // Taps on empty slots clear the selection, so getSelected returns either -1 or the
            // index of a non-null item.
            if (this.items[this.selected] != null) {
                this.pressed = true;
            } else {

                this.selected = -1;
                this.pressed = false;
            }
        } else {
            this.selected = -1;
            this.pressed = false;
        }
        return this.pressed;
    }

    CharacterState getItem(int id) {
        return this.items[id];
    }

    void applyScroll() {
        if (this.dragging) {
            this.scrollDelta = this.dragAmount;
            // The new offset must lie strictly between -maxScroll and 0. With maxScroll 100, a
            // delta of 30 from -90 is allowed and gives -60, while a delta of -20 from -90 would
            // reach -110 and is dropped entirely rather than clamped.
            if ((this.originY + this.scrollOffset + this.scrollDelta > this.originY - this.maxScroll) && (this.originY + this.scrollOffset + this.scrollDelta < this.originY)) {

                this.scrollOffset += this.scrollDelta;
            }
        }
    }

    public void render(CanvasPainter g, int x, int y) {
        draw(g, x, y);
    }

    public void stopDrag() {
        this.dragging = false;
    }

    void loadItems(int leftOrRightGroup) {
        // Uses whatever array the Unit's getItems returns. An element of source that is not a Unit
        // throws ClassCastException.
        this.items = ((Unit) this.source.elementAt(leftOrRightGroup)).getItems();
        if ((this.items != null) && (((Unit) this.source.elementAt(leftOrRightGroup)).getItemCount() == 0)) {
        }


    }

    /**
     * Exchange sort by type id: each later entry with a smaller id is swapped into place i. Nulls
     * count as 10000, so they move behind any id below that. For example, [null, 5, 3] becomes [5,
     * null, 3], then [3, null, 5], then [3, 5, null]. Equal ids are never swapped.
     */
    public void sortItems() {
        for (int i = 0; i < this.items.length; i++) {
            for (int j = i + 1; j < this.items.length; j++) {
                CharacterState item1 = this.items[i];
                CharacterState item2 = this.items[j];


                short item1Code = item1 == null ? 10000 : item1.getTypeId();
                short item2Code = item2 == null ? 10000 : item2.getTypeId();
                if (item2Code < item1Code) {

                    this.items[j] = item1;
                    this.items[i] = item2;
                }
            }
        }
    }


    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }
}
