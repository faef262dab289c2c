/*
 * Draws a scrolling list of CharacterState slots in a 160-pixel-wide panel, optionally topped by a
 * header row that scrolls with it, and turns touches and drags into a selected slot index or
 * header selection and a new scroll offset. drawPanel stores the panel position, the frame's
 * offset, the slot count and the scroll range in fields that handleTouch, handleDrag and applyDrag
 * read later, so a draw must come before input is handled. Slots are slotHeight (40) pixels tall;
 * in header mode every slot sits one row lower.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;

public class ItemListPanel {
    static int maxWidth = 150;
    static int panelHeight = 160;
    static int slotHitWidth = 150;

    static int slotHeight = 40;


    /**
     * Set by drawPanel: the array length, or 1 with a header and 0 without when slots is null.
     */
    int slotCount;

    CharacterState[] slots;

    int scrollOffset;
    int panelX;
    int panelY;
    int scrollRange;
    int contentOffset;
    boolean expanded;
    int scrollDelta;
    boolean slotSelected;
    int touchX;
    int touchY;
    boolean headerSelected;
    boolean dragging;
    int dragDirection;
    int dragDistance;

    public int getSelectedSlot() {
        return selectedSlot;
    }

    /**
     * -1 means nothing is selected; handleTouch resets it to -1 on misses, empty slots and header
     * taps.
     */
    private int selectedSlot = -1;

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    /**
     * handleTouch marks this scroller finished on every touch.
     */
    private FlingScroller scrollController = new FlingScroller();

    public void drawPanel(CanvasPainter g, int x, int y, boolean withHeader) {
        if (slots != null) {
            slotCount = slots.length;
        } else {
            if (withHeader) {
                slotCount = 1;
            } else {
                slotCount = 0;
            }
        }

        expanded = withHeader;
        // Snapshot of scrollOffset used for this frame's drawing and for hit tests until the next
        // draw.
        contentOffset = scrollOffset;
        panelX = x;
        // Slots start 30 pixels below the given y.
        panelY = y + 30;
        g.setColor(1056792);
        g.fillRect(x, y + 20, 160, 250);
        ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(g, 17, x, y);
        int idx;
        if (withHeader) {
            ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 14, x, panelY + contentOffset, x, panelY, 160, 220 - slotHeight);
            StatusPanelRenderer.drawSprite(g, (short) 140, x + 30, panelY + contentOffset + 10, x, panelY, 160, 220 - slotHeight);
            ResourceManager.getInstance().getEffect(2).drawStringBoxedExt(g, Strings.storageTab, x + 60, panelY + 10 + contentOffset, x, panelY, 160, 220 - slotHeight);
            if (slots != null) {
                for(idx = 0; idx < slotCount; ++idx) {
                    // slotCount equals slots.length here, so idx is always in range; empty entries
                    // get frame 15 instead.
                    if (slots[idx] != null && idx < slots.length) {
                        if (idx == selectedSlot) {
                            // In header mode each slot is shifted one slotHeight down: slot 2 with
                            // offset -20 and panelY 130 is drawn at 130 - 20 + 80 + 40 = 230.
                            ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 13, x, panelY + contentOffset + slotHeight * idx + slotHeight, x, panelY, 160, 220);
                        } else {
                            ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 14, x, panelY + contentOffset + slotHeight * idx + slotHeight, x, panelY, 160, 220);
                        }

                        StatusPanelRenderer.drawIconIfPresent(g, slots[idx], x + 30, panelY + slotHeight * idx + contentOffset + slotHeight + 10, x, panelY, 160, 220);
                        ResourceManager.getInstance().getEffect(2).drawStringBoxedExt(g, GameData.getItemTable().getName(slots[idx].getTypeId()), x + 60, panelY + slotHeight * idx + contentOffset + slotHeight + 10, x, panelY, 160, 220);
                    } else {
                        ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 15, x, panelY + contentOffset + slotHeight * idx + slotHeight, x, panelY, 160, 220 - slotHeight);
                    }
                }
            }
        } else {
            // Without a header and with null slots, slotCount is 0, so this loop never reads
            // slots.
            for(idx = 0; idx < slotCount; ++idx) {
                if (slots[idx] != null && idx < slots.length) {
                    if (idx == selectedSlot) {
                        ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 13, x, panelY + slotHeight * selectedSlot + contentOffset, x, panelY, 160, 220);
                    } else {
                        ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 14, x, panelY + slotHeight * idx + contentOffset, x, panelY, 160, 220);
                    }

                    StatusPanelRenderer.drawIconIfPresent(g, slots[idx], x + 30, panelY + contentOffset + slotHeight * idx + 10, x, panelY, 160, 220);
                    ResourceManager.getInstance().getEffect(2).drawStringBoxedExt(g, GameData.getItemTable().getName(slots[idx].getTypeId()), x + 60, panelY + slotHeight * idx + contentOffset + 10, x, panelY, 160, 220);
                } else {
                    ResourceManager.getInstance().getAnimationEx(29, false).paintFrameOffset(g, 15, x, panelY + contentOffset + slotHeight * idx, x, panelY, 160, 220 - slotHeight);
                }
            }
        }

        if (withHeader) {
            // The negative of this is the lower bound for scrollOffset: 6 slots with a header give
            // 6*40 - 210 + 40 = 70, and 30 without it; 3 slots without a header give -90, leaving
            // no valid offset.
            scrollRange = slotCount * slotHeight - 210 + slotHeight;
        } else {
            scrollRange = slotCount * slotHeight - 210;
        }
        Level.clipToScreen(g);
    }
    void setSlots(CharacterState[] newSlots) {
        slots = newSlots;
    }

    /**
     * Any non-positive delta counts as direction -1. The touch point comes from ShopScreen rather
     * than from a parameter, and only a point in the column from panelX to panelX + 150, across y
     * 0 to 320, counts.
     */
    public boolean handleDrag(float delta) {

        if (delta > 0) {
            dragDirection = 1;
        } else {
            dragDirection = -1;
        }

        touchX = ShopScreen.getTouchX();
        touchY = ShopScreen.getTouchY();
        if (ShapeRenderer.rectsIntersect(touchX, touchY, panelX, 0, panelX + slotHitWidth, 320)) {
            dragDistance = (int)delta;
            // applyDrag runs before dragging is updated, so it acts on the previous call's result:
            // the first in-panel drag after one outside the column scrolls nothing.
            applyDrag();
            dragging = true;
        } else {
            dragging = false;
        }

        return dragging;
    }

    /**
     * Returns true only when a non-null slot ends up selected; a header hit returns false but sets
     * headerSelected.
     */
    public boolean handleTouch(int x, int y) {
        touchX = x;
        touchY = y;
        scrollController.setFinished(true);
        if (expanded) {
            if (ShapeRenderer.rectsIntersect(touchX, touchY, panelX, panelY + contentOffset, panelX + slotHitWidth, panelY + contentOffset + slotHeight)) {
                headerSelected = true;
                slotSelected = false;
                selectedSlot = -1;
            } else if (ShapeRenderer.rectsIntersect(touchX, touchY, panelX, panelY + contentOffset + slotHeight, panelX + slotHitWidth, panelY + contentOffset + slotCount * slotHeight + slotHeight)) {
                // Row from the touch: with panelY 130, contentOffset -20 and touchY 200, the row
                // is (200 - (130 - 20 + 40)) / 40 = 1.
                selectedSlot = (touchY - (panelY + contentOffset + slotHeight)) / slotHeight;
                // Returns without updating slotSelected or headerSelected.
                if (selectedSlot >= slotCount) {
                    return false;
                }

                // With a header and null slots, slotCount is 1, so a tap on the first row lands
                // here and selects nothing.
                if (slots == null) {
                    selectedSlot = -1;
                    slotSelected = false;
                } else if (slots[selectedSlot] != null) {
                    slotSelected = true;
                } else {
                    selectedSlot = -1;
                    slotSelected = false;
                }

                headerSelected = false;
            } else {
                selectedSlot = -1;
                slotSelected = false;
                headerSelected = false;
            }
        } else {
            if (ShapeRenderer.rectsIntersect(touchX, touchY, panelX, panelY + contentOffset, panelX + slotHitWidth, panelY + contentOffset + slotCount * slotHeight)) {
                selectedSlot = (touchY - (panelY + contentOffset)) / slotHeight;
                if (selectedSlot >= slotCount) {
                    return false;
                }

                if (slots == null) {
                    selectedSlot = -1;
                    slotSelected = false;
                } else if (slots[selectedSlot] != null) {
                    slotSelected = true;
                } else {
                    selectedSlot = -1;
                    slotSelected = false;
                }
            } else {
                selectedSlot = -1;
                slotSelected = false;
            }

            headerSelected = false;
        }

        return slotSelected;
    }

    void applyDrag() {
        if (dragging) {
            scrollDelta = dragDistance;
            // The new offset must lie strictly between -scrollRange and 0; a move past either end
            // is dropped whole, not clamped. With scrollRange 70 and offset -60, a delta of -15
            // gives -75 and is ignored.
            if (panelY + scrollOffset + scrollDelta > panelY - scrollRange && panelY + scrollOffset + scrollDelta < panelY) {
                scrollOffset += scrollDelta;
            }
        }

    }

    public void drawAt(CanvasPainter g, int x, int y, boolean withHeader) {
        drawPanel(g, x, y, withHeader);
    }

    boolean isHeaderSelected() {
        return headerSelected;
    }
}
