/*
 * Draws and drives a touch list of CharacterState rows, 40 pixels each, starting 30 pixels below
 * the y given to paint and clipped to listWidth by listHeight. paint records the origin and scroll
 * offset that every hit test uses, so touches map correctly only after a paint. onPress turns a
 * touch into a row index and, in multi-select mode, moves the item between selectedSet and
 * unselectedSet. paint highlights rows from a snapshot of that set, and dragScroll and applyScroll
 * move scrollOffset within bounds set by scrollLimit.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import java.util.ArrayList;
import java.util.Vector;

public class ItemListMenu2 {
    int listWidth = 160;
    int listHeight = 220;
    boolean showIcons = true;
    CharacterState[] items;
    int itemCount;
    int scrollOffset;
    /**
     * -1 means no row is selected; getSelectedItem then returns null.
     */
    private int selectedIndex = -1;
    int listOffset;
    /**
     * Content height minus visible height; 10 rows at height 220 give 180. Zero or less means
     * every row fits.
     */
    int scrollLimit;
    int scrollVelocity;
    int originX;
    int originY;
    int touchX;
    int touchY;
    int scrollDelta;
    boolean scrollActive;
    private FlingScroller dragTracker = new FlingScroller();
    Vector menuEntries;
    ArrayList selectedSet;
    ArrayList unselectedSet;
    /**
     * Copy of selectedSet taken at each paint; null outside multi-select mode, where only
     * selectedIndex is highlighted.
     */
    ArrayList snapshot;
    boolean confirmed;
    boolean selected;
    /**
     * Hit-test width for rows, fixed at 150 whatever listWidth is.
     */
    static int itemWidth = 150;
    static int rowHeight = 40;

    public ItemListMenu2() {
    }

    public ItemListMenu2(Vector entries) {
        this();
        menuEntries = entries;
    }

    /**
     * true builds the three sets that turn on multi-select; setItems with markUnselected needs
     * them.
     */
    public ItemListMenu2(boolean multiSelect) {
        this();
        if (multiSelect) {
            selectedSet = new ArrayList();
            unselectedSet = new ArrayList();
            snapshot = new ArrayList();
        }

    }

    CharacterState getSelectedItem() {
        return selectedIndex == -1 ? null : items[this.selectedIndex];
    }

    public void setItemCount(int count) {
        itemCount = count;
        scrollLimit = itemCount * rowHeight - listHeight;
    }

    public void setSize(int width, int height) {
        listWidth = width;
        listHeight = height;
        scrollLimit = itemCount * rowHeight - listHeight;
    }

    /**
     * Uses frames of animation 29: 17 for the header when icons are shown, 13 for a highlighted
     * row, 14 for a normal row and 15 for an empty slot. Each row's top is y + 30 + 40 * i +
     * listOffset, and every piece is clipped to the list area.
     */
    public void paint(CanvasPainter g, int x, int y) {
        listOffset = scrollOffset;
        originX = x;
        originY = y + 30;
        if (selectedSet != null) {
            snapshot.clear();
            snapshot.addAll(selectedSet);
        }

        Level.clipToScreen(g);
        g.setColor(1056792);
        if (showIcons) {
            g.fillRect(x, y + 10, listWidth, listHeight + 40);
            ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(g, 17, (int)x, y);
        } else {
            g.fillRect(x + 10, y + 30, listWidth - 20, listHeight - 20 + 20);
        }

        // Runs to itemCount, not items.length, so rows past the array or holding null draw as
        // empty slots.
        for(int i = 0; i < itemCount; ++i) {
            if (i < items.length && items[i] != null) {
                if (snapshot != null) {
                    if (snapshot.contains(items[i])) {
                        ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 13, x, y + 30 + rowHeight * i + listOffset, x, y + 30, listWidth, listHeight);
                    } else {
                        ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 14, (int)x, y + 30 + rowHeight * i + listOffset, x, y + 30, listWidth, listHeight);
                    }
                } else if (i == selectedIndex) {
                    ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 13, (int)x, y + 30 + rowHeight * selectedIndex + listOffset, x, y + 30, listWidth, listHeight);
                } else {
                    ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 14, (int)x, y + 30 + rowHeight * i + listOffset, x, y + 30, listWidth, listHeight);
                }

                short typeId = items[i].getTypeId();
                // Icon and name sit 10 pixels below the row top, at x + 25 and x + 55.
                int iconY = y + 30 + 10 + rowHeight * i;
                StatusPanelRenderer.drawSprite(g, typeId, x + 20 + 5, listOffset + iconY, x, y + 30, listWidth, listHeight);
                BitmapFont font = ResourceManager.getInstance().getEffect(2);
                String name = GameData.getItemTable().getName(items[i].getTypeId());
                int textY = y + 30 + 10 + rowHeight * i;
                font.drawStringBoxedExt(g, name, x + 50 + 5, listOffset + textY, x, y + 30, listWidth, listHeight);
            } else {
                ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 15, x, y + 30 + rowHeight * i + listOffset, x, y + 30, listWidth, listHeight);
            }
        }

    }

    public void setShowIcons(boolean show) {
        showIcons = show;
    }

    /**
     * Sets the data and recomputes scrollLimit. With markUnselected every array entry, nulls
     * included, goes into unselectedSet, which exists only in multi-select mode.
     */
    public void setItems(CharacterState[] newItems, int count, boolean markUnselected) {
        itemCount = count;
        scrollLimit = itemCount * rowHeight - listHeight;
        items = newItems;
        if (markUnselected) {
            for (int i = 0; i < newItems.length; ++i) {
                 unselectedSet.add(newItems[i]);
            }
        }

    }

    /**
     * Scrolls by the negated drag distance when the last recorded touch lies in a 150 by 320 box
     * at the origin. applyScroll moves only when scrollActive is already true, so after onPress
     * clears it the first call just arms scrolling and later calls move the list.
     */
    public boolean dragScroll(float distance) {
        if (ShapeRenderer.rectsIntersect(touchX, touchY, originX, originY, originX + itemWidth, originY + 320)) {
            scrollVelocity = (int) -distance;
            applyScroll();
            scrollActive = true;
        } else {
            scrollActive = false;
        }

        return scrollActive;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    CharacterState getItem(int index) {
        return items[index];
    }

    public void render(CanvasPainter g, int x, int y) {
        paint(g, x, y);
    }

    /**
     * Maps a touch to a row as (touchY - (originY + listOffset)) / 40; originY 130, listOffset -40
     * and touchY 200 give row 2. It also stops any fling and clears drag scrolling. Returns true
     * only when that row holds an item, and a miss or a null row resets selectedIndex to -1.
     */
    public boolean onPress(int x, int y) {
        this.scrollActive = false;
        this.touchX = x;
        this.touchY = y;
        this.dragTracker.setFinished(true);
        if (ShapeRenderer.rectsIntersect(this.touchX, this.touchY, this.originX, this.originY + this.listOffset, this.originX + itemWidth, this.originY + this.listOffset + this.itemCount * rowHeight)) {
            this.selectedIndex = (this.touchY - (this.originY + this.listOffset)) / rowHeight;
            // Guards rows that itemCount allows but the array does not hold.
            if (this.items == null || this.selectedIndex >= this.items.length) {
                this.selectedIndex = -1;
                this.selected = false;
                return this.selected;
            }

            if (this.items[this.selectedIndex] != null) {
                // In multi-select mode a tap toggles the item between the two sets.
                if (this.selectedSet != null) {
                    if (this.selectedSet.contains(this.items[this.selectedIndex])) {
                        this.selectedSet.remove(this.items[this.selectedIndex]);
                        this.unselectedSet.add(this.items[this.selectedIndex]);
                    } else {
                        this.selectedSet.add(this.items[this.selectedIndex]);
                        this.unselectedSet.remove(this.items[this.selectedIndex]);
                    }
                }

                this.selected = true;
            } else {
                this.selectedIndex = -1;
                this.selected = false;
            }
        } else {
            this.selectedIndex = -1;
            this.selected = false;
        }

        return this.selected;
    }

    public ArrayList getSelectedSet() {
        return selectedSet;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Same row mapping as onPress, leaving the selection unchanged.
     */
    public boolean isItemAt(int x, int y) {
        if (ShapeRenderer.rectsIntersect(x, y, originX, originY + listOffset, originX + itemWidth, originY + listOffset + itemCount * rowHeight)) {
            int row = (y - (originY + listOffset)) / rowHeight;
            if (items == null || row >= items.length) {
                return false;
            }

            if (items[row] != null) {
                return true;
            }
        }

        return false;
    }

    public ArrayList getUnselectedSet() {
        return unselectedSet;
    }

    /**
     * Replaces items with the chosen menu entry's list; itemCount and scrollLimit keep their old
     * values.
     */
    void loadEntries(int index) {
        items = ((Unit)menuEntries.elementAt(index)).getItems();
        if (items != null && ((Unit)menuEntries.elementAt(index)).getItemCount() == 0) {
        }

    }

    /**
     * Records the touch for dragScroll; the box's bottom is originY + listHeight and does not move
     * with the scroll offset.
     */
    public boolean isMenuTouched(int x, int y) {
        touchX = x;
        touchY = y;
        if (ShapeRenderer.rectsIntersect(x, y, originX, originY + listOffset, originX + itemWidth, originY + listHeight)) {
            System.out.println(" [TOUCH THE ITEMMENU!!!!!]");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts a move only if the new offset stays strictly between -scrollLimit and 0, otherwise
     * leaves it as it is. With scrollLimit 180, offset -170 plus -20 would be -190 and is refused.
     * When scrollLimit is 0 or less no offset qualifies, and exactly 0 can never be reached by
     * scrolling.
     */
    void applyScroll() {
        if (scrollActive) {
            scrollDelta = scrollVelocity;
            if (originY + scrollOffset + scrollDelta > originY - scrollLimit && originY + scrollOffset + scrollDelta < originY) {
                scrollOffset += scrollDelta;
            }
        }

    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    /**
     * Hit test that uses listWidth rather than itemWidth.
     */
    public boolean isInside(int x, int y) {
        return ShapeRenderer.rectsIntersect(x, y, originX, originY + listOffset, originX + listWidth, originY + listHeight);
    }

    int getListOffset() {
        return listOffset;
    }

    void setTouch(int x, int y) {
        touchX = x;
        touchY = y;
    }

    public void clearDrag() {
        scrollActive = false;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void resetConfirmed() {
        confirmed = false;
    }

    /**
     * Exchange sort by ascending type id, where nulls count as 10000 and so move behind smaller
     * ids. Example: ids {7, null, 3} become {3, null, 7} after the first pass and {3, 7, null}
     * after the second.
     */
    public void sortItems() {
        for(int i = 0; i < items.length; ++i) {
            for(int j = i + 1; j < items.length; ++j) {
                CharacterState first = items[i];
                CharacterState second = items[j];
                short firstId = first == null ? 10000 : first.getTypeId();
                short secondId = second == null ? 10000 : second.getTypeId();
                if (secondId < firstId) {
                    items[j] = first;
                    items[i] = second;
                }
            }
        }

    }

    /**
     * Package-private aliases for the public methods above.
     */
    boolean contains(int x, int y) {
        return isInside(x, y);
    }

    boolean select(int x, int y) {
        return onPress(x, y);
    }

    int getSelected() {
        return getSelectedIndex();
    }

    void setSelected(int index) {
        setSelectedIndex(index);
    }

    void close() {
        clearDrag();
    }

    boolean isScrolling() {
        return scrollActive;
    }
}
