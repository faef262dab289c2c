/*
 * Runs an item exchange screen in one of two modes chosen by the constructor. Mode 0 shows two
 * units' inventories side by side and moves items between them through key picks or a repeated tap
 * on the same row. Mode 1 merges one unit's items with offered items into one list and asks the
 * player to mark exactly requiredCount of them; on leaving, rollback refills the unit with the
 * unmarked items and the offered array with the marked ones. Touch callbacks only update flags and
 * list state, while nextLevel polls those flags and the inherited cursorX/cursorY codes each frame
 * and returns null to leave. The static itemsChanged flag is cleared on entry and set by
 * swapItems, swapSelected and rollback.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.PointerListener;
import java.util.ArrayList;

public class TradeScreen extends Level implements PointerListener {
    public static boolean itemsChanged;
    /**
     * These offsets are computed once when the class loads, from ShapeRenderer's values at that
     * moment.
     */
    static final int panelLeft = ShapeRenderer.centerOffsetX + 50;
    static final int panelTop = ShapeRenderer.offsetY + 120;
    static final int rightPanelLeft = ShapeRenderer.centerOffsetX + 240 - 100;
    static final int rightPanelTop = ShapeRenderer.offsetY + 120;
    private static final int confirmY = panelTop - 80;
    private byte checkedCount;
    CharacterState hoverItem;
    boolean done;
    boolean cancelled;
    /**
     * When true, the next release is not treated as a tap. It is set on entry and after every
     * drag, and cleared by onPress and at the end of onRelease.
     */
    boolean skipNext;
    boolean leftScrolling;
    boolean rightScrolling;
    int x;
    int y;
    int offsetX = 370;
    /**
     * Side that keys act on in mode 0: 0 is the left list, 1 the right.
     */
    private byte focusSide = 0;
    private int leftCursor = 0;
    private int rightCursor = 0;
    /**
     * Slot chosen on each side by the select key, or -1 for none; a swap happens once both sides
     * have a pick.
     */
    private int leftPick = -1;
    private int rightPick = -1;
    private byte confirmCursor = 0;
    /**
     * First row of the eight-row window that the mode 1 key cursor scrolls through.
     */
    private byte confirmScroll = 0;
    /**
     * Row picked by the previous release, per side; a second release on the same row moves the
     * item across.
     */
    private int lastLeftPick = -1;
    private int lastRightPick = -1;
    private int pendingSlot = -1;

    int hoverX = -1;
    int hoverY = -1;
    int hoverSlot = -1;
    private byte mode;
    private String leftName;
    private String rightName;
    private Unit leftParty;
    private Unit rightParty;
    private ItemListMenu2 leftList;
    private ItemListMenu2 rightList;
    HitRegion scrollBox;

    Widget leftScroller;
    Widget rightScroller;
    private boolean confirmed;
    int totalSlots;
    /**
     * Item count the unit would hold after the current choice; shown as the counter in mode 1.
     */
    int remainingSlots;
    private boolean[] checked;
    /**
     * Number of items that must be left out for the rest to fit in 8 slots.
     */
    private byte requiredCount;
    private CharacterState[] offered;
    HitButton detailView;
    TaggedTextBox confirmButton;
    HitRegion cancelButton;

    public TradeScreen(Unit left, Unit right) {
        this.mode = 0;
        // The release of the tap that opened this screen is not a tap on it.
        this.skipNext = true;

        this.leftName = left.getStats().getName();
        this.rightName = right.getStats().getName();

        this.leftParty = left;
        this.rightParty = right;
        this.leftList = new ItemListMenu2();
        this.rightList = new ItemListMenu2();
        // Both lists get 8 slots, matching the fixed inventory size of 8 checked elsewhere in this
        // screen.
        this.leftList.setItems(left.getItems(), 8, false);
        this.rightList.setItems(right.getItems(), 8, false);

        // Tapping this region sets done, which ends the screen on the next frame.
        this.scrollBox = new HitRegion();
        this.scrollBox.left = (ShapeRenderer.centerOffsetX + 350);
        this.scrollBox.top = (ShapeRenderer.offsetY + 10);
        this.scrollBox.width = 120;
        this.scrollBox.height = 40;

        // Touch scrollers for the two lists. Only this constructor creates them; in mode 1 they
        // stay null, and every use checks for null.
        this.leftScroller = new Widget(105, 50, 155, 250);
        this.leftScroller.start();
        this.rightScroller = new Widget(265, 50, 155, 250);
        this.rightScroller.start();
    }

    public TradeScreen(Unit party, CharacterState[] items) {
        this.mode = 1;
        this.skipNext = true;
        this.confirmed = false;
        this.leftName = party.getStats().getName();
        this.leftParty = party;

        this.totalSlots = (this.leftParty.getItemCount() + items.length);
        this.remainingSlots = this.totalSlots;
        this.checked = new boolean[this.totalSlots];
        // For example, a unit holding 6 items with 4 offered has 2 free slots, so 4 - 2 = 2 items
        // must be marked. If everything fits, the result is negative and is raised to 0 below.
        this.requiredCount = ((byte) (items.length - (8 - this.leftParty.getItemCount())));
        if (this.requiredCount < 0) {
            this.requiredCount = 0;
        }
        this.offered = items;

        this.leftList = new ItemListMenu2(true);
        // Holds the unit's items first and then the offered ones, each wrapped in a new
        // CharacterState, so the list's entries are separate objects from the arrays they came
        // from.
        CharacterState[] merged = new CharacterState[this.leftParty.getItemCount() + this.offered.length];

        for (int i = 0; i < this.leftParty.getItemCount(); i++) {
            merged[i] = new CharacterState(this.leftParty.getItems()[i]);
        }

        for (int i = this.leftParty.getItemCount(); i < this.leftParty.getItemCount() + this.offered.length; i++) {
            merged[i] = new CharacterState(this.offered[(i - this.leftParty.getItemCount())]);
        }

        this.leftList.setItems(merged, merged.length, true);

        this.detailView = new HitButton();

        this.confirmButton = new TaggedTextBox(null, Strings.confirmLabel, 0, ShapeRenderer.centerOffsetX + 20, ShapeRenderer.offsetY + 100, 250, 120);

        this.confirmButton.setAlignment(2);
        this.confirmButton.start();


        this.cancelButton = new HitRegion();
        this.cancelButton.left = (ShapeRenderer.centerOffsetX + 110);
        this.cancelButton.top = (ShapeRenderer.offsetY + 260);
        this.cancelButton.width = 90;
        this.cancelButton.height = 30;
    }

    /**
     * A slot of -1 means nothing is taken from that side. When both sides give an item, each is
     * put into the other's slot, so positions are kept. When only one side gives an item, it is
     * removed there and added to the other unit with addItem. itemsChanged is set even when both
     * slots are empty or hold null.
     */
    public static void swapItems(Unit leftParty, Unit rightParty, int leftSlot, int rightSlot) {
        CharacterState tempItem1 = null;
        CharacterState tempItem2 = null;
        itemsChanged = true;
        if (leftSlot >= 0) {
            tempItem1 = leftParty.getItems()[leftSlot];
        }

        if (rightSlot >= 0) {
            tempItem2 = rightParty.getItems()[rightSlot];
        }

        System.out.println("[tempItem1]" + tempItem1 + "[tempItem2]" + tempItem2);


        if (tempItem1 != null) {
            if (tempItem2 != null) {
                leftParty.removeItem(leftSlot);
                rightParty.removeItem(rightSlot);

                leftParty.setItem(tempItem2, leftSlot);
                rightParty.setItem(tempItem1, rightSlot);
            } else {
                leftParty.removeItemAt(leftSlot);

                rightParty.addItem(tempItem1);
            }
        } else if (tempItem2 != null) {
            rightParty.removeItemAt(rightSlot);
            leftParty.addItem(tempItem2);
        }
    }

    /**
     * Returns true when the items do not fit and false when they do. For example, 6 held and 3
     * offered leave 2 free slots, which is fewer than 3, so the result is true.
     */
    public static boolean hasRoom(Unit party, CharacterState[] itemsOfferedByAI) {
        boolean result;


        if (8 - party.getItemCount() >= itemsOfferedByAI.length) {

            System.out.println("空間有夠喔");
            result = false;
        } else {

            System.out.println("空間不足喔");
            result = true;
        }
        return result;
    }

    /**
     * Both items are read before any removal, so removing one cannot change which item is moved.
     * The items are then added with addItem rather than put back into the picked slots.
     */
    private void swapSelected() {
        itemsChanged = true;
        CharacterState leftItem = this.leftParty.getItems()[this.leftPick];
        CharacterState rightItem = this.rightParty.getItems()[this.rightPick];
        if (leftItem != null) {
            this.leftParty.removeItemAt(this.leftPick);
        }
        if (rightItem != null) {
            this.rightParty.removeItemAt(this.rightPick);
        }
        if (rightItem != null) {
            this.leftParty.addItem(rightItem);
        }
        if (leftItem != null) {
            this.rightParty.addItem(leftItem);
        }
    }

    public static void addAll(Unit p, CharacterState[] items) {
        for (int i = 0; i < items.length; i++) {
            p.addItem(items[i]);
        }
    }

    /**
     * Works from leftList's selected and unselected sets, not the key path's checked array. The
     * unit is emptied and refilled with the unselected items, and offered is cleared and then
     * filled from index 0 with the selected ones.
     */
    private void rollback() {
        itemsChanged = true;


        ArrayList removedItems = this.leftList.getSelectedSet();

        ArrayList remainingItems = this.leftList.getUnselectedSet();

        this.leftParty.clearItems();
        for (int i = 0; i < remainingItems.size(); i++) {
            this.leftParty.addItem((CharacterState) remainingItems.get(i));
        }

        for (int i = 0; i < this.offered.length; i++) {
            this.offered[i] = null;
        }
        for (int i = 0; i < removedItems.size(); i++) {
            this.offered[i] = ((CharacterState) removedItems.get(i));
        }
    }

    @Override
    public Level nextLevel() {

        // itemsChanged is cleared before the loop, so after this returns it reflects only changes
        // made on this screen.
        GameMain.resourceCache.setCallback(this);
        setTouchListener(GameMain.resourceCache);
        itemsChanged = false;
        // The loop ends only through one of the return null statements.
        while (true) {
            if (this.mode == 1) {
                // Once the choice is confirmed, code 82 or 23 applies it through rollback and
                // leaves. Code 19, 4 or 7 throws the choice away and clears every mark.
                if (this.confirmed) {

                    if ((this.cursorX == 82) || (this.cursorY == 23)) {
                        rollback();
                        return null;
                    }
                    if ((this.cursorY == 19) || (this.cursorX == 4) || (this.cursorX == 7)) {

                        this.confirmed = false;
                        for (int i = 0; i < this.checked.length; i++) {
                            this.checked[i] = false;
                        }
                        this.checkedCount = 0;
                    }

                } else {

                    // Code 19 moves the cursor up. Going past the top wraps to the last row and
                    // shows the last eight rows: with 10 rows the cursor goes to 9 and the window
                    // starts at 2.
                    if (this.cursorY == 19) {
                        this.confirmCursor = ((byte) (this.confirmCursor - 1));
                        if (this.confirmCursor < 0) {
                            this.confirmCursor = ((byte) (this.checked.length - 1));
                            this.confirmScroll = ((byte) (this.checked.length - 8));
                            if (this.confirmScroll < 0) {
                                this.confirmScroll = 0;
                            }
                        }
                        if (this.confirmCursor < this.confirmScroll) {
                            this.confirmScroll = ((byte) (this.confirmScroll - 1));
                        }

                    }

                    // Code 20 moves the cursor down, wrapping to row 0 with the window back at the
                    // top. The window moves forward when the cursor leaves its eight rows.
                    if (this.cursorY == 20) {
                        this.confirmCursor = ((byte) (this.confirmCursor + 1));
                        if (this.confirmCursor >= this.checked.length) {
                            this.confirmCursor = 0;
                            this.confirmScroll = 0;
                        }
                        if (this.confirmCursor - this.confirmScroll >= 8) {
                            this.confirmScroll = ((byte) (this.confirmScroll + 1));
                        }
                    }

                    // Code 23 toggles the mark on the cursor row. A mark that would go past
                    // requiredCount is undone at once. Reaching exactly requiredCount confirms, so
                    // with requiredCount 0 the first toggle is undone and confirmed is set
                    // straight away.
                    if (this.cursorY == 23) {
                        this.checked[this.confirmCursor] = (!this.checked[this.confirmCursor]);
                        if (this.checked[this.confirmCursor]) {
                            this.checkedCount = ((byte) (this.checkedCount + 1));
                        } else {
                            this.checkedCount = ((byte) (this.checkedCount - 1));
                        }


                        if (this.checkedCount > this.requiredCount) {
                            this.checked[this.confirmCursor] = false;
                            this.checkedCount = ((byte) (this.checkedCount - 1));
                        }


                        if (this.checkedCount == this.requiredCount) {
                            this.confirmed = true;
                        }
                    }
                }
                // cancelled can only be set while confirmed, so this path also applies the chosen
                // split before leaving.
                if (this.cancelled) {
                    rollback();
                    return null;
                }
            }

            if (this.mode == 0) {

                if (this.cursorY == 21) {
                    // Adding 2 keeps the value non-negative before the modulo, so codes 21 and 22
                    // both switch sides between 0 and 1.
                    this.focusSide = ((byte) ((this.focusSide - 1 + 2) % 2));
                }


                if (this.cursorY == 22) {
                    this.focusSide = ((byte) ((this.focusSide + 1) % 2));
                }

                if (this.cursorY == 19) {
                    if (this.focusSide == 0) {
                        // Each cursor wraps within slots 0 to 7.
                        this.leftCursor -= 1;
                        if (this.leftCursor < 0) {
                            this.leftCursor = 7;
                        }
                    }
                    if (this.focusSide == 1) {
                        this.rightCursor -= 1;
                        if ((this.rightCursor < 0) &&
                                (this.mode == 0)) {
                            this.rightCursor = 7;
                        }
                    }
                }

                if (this.cursorY == 20) {
                    if (this.focusSide == 0) {
                        this.leftCursor += 1;
                        if (this.leftCursor >= 8) {
                            this.leftCursor = 0;
                        }
                    }
                    if (this.focusSide == 1) {
                        this.rightCursor += 1;
                        if ((this.mode == 0) && (this.rightCursor >= 8)) {

                            this.rightCursor = 0;
                        }
                    }
                }

                // The first pick moves focus to the other side if that side has no pick yet, so
                // two presses of code 23 pick one slot on each side.
                if (this.cursorY == 23) {
                    if (this.focusSide == 0) {
                        this.leftPick = this.leftCursor;
                        if (this.rightPick == -1) {

                            this.focusSide = 1;
                        }
                    } else if (this.focusSide == 1) {
                        this.rightPick = this.rightCursor;
                        if (this.leftPick == -1) {

                            this.focusSide = 0;
                        }
                    }
                    if ((this.leftPick != -1) && (this.rightPick != -1)) {
                        if (this.mode == 0) {
                            swapSelected();
                        }
                        this.leftPick = -1;
                        this.rightPick = -1;
                    }
                }

                // Codes 7 and 4, or a tap on scrollBox, end the trade.
                if ((this.cursorX == 7) || (this.cursorX == 4) || (this.done)) {
                    return null;
                }
            }

            if (this.mode == 0) {
                if (this.leftScroller != null) {
                    int leftDy = this.leftScroller.getScrollY();
                    // Scroll amounts from -3 to 3 stop the list instead of moving it.
                    if (Math.abs(leftDy) > 3) {
                        this.leftList.scrollVelocity = leftDy;
                        this.leftList.applyScroll();
                        this.leftList.scrollActive = true;
                        this.leftScroller.update();
                        this.leftScrolling = true;
                    } else {
                        this.leftList.scrollActive = false;
                        this.leftScrolling = false;
                    }
                }

                if (this.rightScroller != null) {
                    int rightDy = this.rightScroller.getScrollY();
                    if (Math.abs(rightDy) > 3) {
                        this.rightList.scrollVelocity = rightDy;
                        this.rightList.applyScroll();
                        this.rightList.scrollActive = true;
                        this.rightScroller.update();
                        this.rightScrolling = true;
                    } else {
                        this.rightList.scrollActive = false;
                        this.rightScrolling = false;
                    }
                }
            }
            // A key acts once: it is cleared once handled, as SelectionScreen does.
            resetCursor();
            frame(60L);
        }
    }

    @Override
    public void onPaint(CanvasPainter g) {
        switch (this.mode) {
            case 0:
                g.setColor(1056792);
                g.fillRect(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 480, 320);

                // All screen positions are offsets from ShapeRenderer's origin on a 480 by 320
                // area.
                ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(g, 2, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY);
                ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(g, 7, ShapeRenderer.centerOffsetX + 360, ShapeRenderer.offsetY);

                ResourceManager.getInstance().getEffect(2).drawString(g, Strings.putItemLabel, ShapeRenderer.contentX + 200, confirmY + 10);


                this.leftList.render(g, ShapeRenderer.centerOffsetX + 240 - 160, ShapeRenderer.offsetY + 40);
                this.rightList.render(g, ShapeRenderer.centerOffsetX + 240, ShapeRenderer.offsetY + 40);


                // Each side's icon is chosen by that unit's luk stat.
                StatusPanelRenderer.drawElementIcon(g, ShapeRenderer.centerOffsetX + 10, ShapeRenderer.offsetY + 160 - 20, this.leftParty.getStats().getLuk());

                StatusPanelRenderer.drawElementIcon(g, ShapeRenderer.centerOffsetX + 480 - 80, ShapeRenderer.offsetY + 160 - 20, this.rightParty.getStats().getLuk());

                ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(g, 19, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY + 160 - 50);
                ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(g, 18, ShapeRenderer.centerOffsetX + 480 - 90, ShapeRenderer.offsetY + 160 - 50);

                if (this.hoverX != -1 && this.hoverY != -1 && this.hoverItem != null) {
                    StatusPanelRenderer.drawHeader(g, this.hoverItem.getTypeId(), this.hoverX, this.hoverY);
                }

                ResourceManager.getInstance().getAnimationSilent(46).paintFrame(g, 3, ShapeRenderer.centerOffsetX + 30, ShapeRenderer.offsetY + 20);
                ResourceManager.getInstance().getAnimationSilent(46).paintFrame(g, 17, ShapeRenderer.centerOffsetX + 380, ShapeRenderer.offsetY + 20);

                Level.clipToScreen(g);


                this.scrollBox.render(g);
                break;

            case 1:
                g.setColor(1056792);
                g.fillRect(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 480, 320);


                this.leftList.render(g, ShapeRenderer.centerOffsetX + 290, ShapeRenderer.offsetY + 10);


                Level.clipToScreen(g);
                this.detailView.drawIcon(g, this.confirmButton.getX() - 10, this.confirmButton.getY() - 20, 260, 130);


                this.confirmButton.draw(g);


                ResourceManager.getInstance().getAnimationExSilent(33).paintFrame(g, 1, this.cancelButton.left + 10, this.cancelButton.top);


                this.cancelButton.render(g);


                ResourceManager.getInstance().getEffect(2).drawStringBoxed(g, Strings.cancelLabel, this.cancelButton.left + 10, this.cancelButton.top + 5, this.cancelButton.width, this.cancelButton.height, 2);


                ResourceManager.getInstance().getEffect(2).drawString(g, Strings.carryText, ShapeRenderer.centerOffsetX + 320, ShapeRenderer.offsetY + 290);

                // Shows how many items the unit will hold once the marked ones are left out,
                // against the limit of 8.
                ResourceManager.getInstance().getEffect(0).drawString(g, this.remainingSlots + "/" + 8, ShapeRenderer.centerOffsetX + 360, ShapeRenderer.offsetY + 290);
                break;
        }
    }


    @Override
    public boolean onDrag(int x1, int y1, float dx, float dy) {
        // Moves the tracked point against the drag delta, starting from the position recorded by
        // onPress.
        this.x = ((int) (this.x - dx));
        this.y = ((int) (this.y - dy));
        // A touch that dragged should not also count as a tap when it is released.
        this.skipNext = true;
        switch (this.mode) {
            case 1:
                this.leftList.setTouch(this.x, this.y);
                if (this.leftList.isInside(this.x, this.y)) {

                    this.leftList.dragScroll(dy);
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onFling(int x1, int y1, int x2, int y2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onPress(int x, int y) {
        this.x = x;
        this.y = y;
        // A new press means its release may count as a tap.
        this.skipNext = false;

        if (this.leftScroller != null) {
            this.leftScroller.touchDown(x, y);
        }
        if (this.rightScroller != null) {
            this.rightScroller.touchDown(x, y);
        }
    }

    @Override
    public void onRelease(int x, int y) {
        this.x = x;
        this.y = y;

        switch (this.mode) {
            case 0:
                // The exit region is checked before skipNext, so releasing over it ends the trade
                // even after a drag.
                if (this.scrollBox.contains(x, y)) {
                    this.done = true;
                }
                if (this.skipNext) {
                    break;
                }
                if (this.leftScroller != null) {
                    this.leftScroller.touchUp(x, y);
                }
                if (this.rightScroller != null) {
                    this.rightScroller.touchUp(x, y);
                }
                // A list that the press misses drops its recorded pick. A second press on the index
                // recorded by the last release counts as a double tap, and the item then moves
                // across, but only if the other party holds fewer than 8.
                boolean leftHit = this.leftList.onPress(x, y);
                boolean rightHit = this.rightList.onPress(x, y);

                if (!leftHit) {
                    this.lastLeftPick = this.leftList.getSelectedIndex();
                }
                if (!rightHit) {
                    this.lastRightPick = this.rightList.getSelectedIndex();
                }
                this.leftList.onPress(x, y);
                this.rightList.onPress(x, y);

                int currentLeftPick = this.leftList.getSelectedIndex();
                int currentRightPick = this.rightList.getSelectedIndex();
                // For example, a release on left row 2 records 2, and a later release on row 2
                // again moves that item to the right unit. If the right unit already holds 8,
                // nothing moves and the pick stays recorded.
                if ((currentLeftPick != -1) && (this.rightParty.getItemCount() < 8) &&
                        (this.lastLeftPick == currentLeftPick)) {
                    swapItems(this.leftParty, this.rightParty, this.lastLeftPick, -1);


                    this.lastLeftPick = -1;
                    this.lastRightPick = -1;
                } else if ((currentRightPick != -1) && (this.leftParty.getItemCount() < 8) &&
                        (this.lastRightPick == currentRightPick)) {
                    swapItems(this.leftParty, this.rightParty, -1, this.lastRightPick);


                    this.lastLeftPick = -1;
                    this.lastRightPick = -1;
                } else {
                    this.lastLeftPick = currentLeftPick;
                    this.lastRightPick = currentRightPick;
                }
                break;

            case 1:
                // Cancel is honoured only after a full choice has been made; before that, a tap on
                // it does nothing.
                if (this.cancelButton.contains(x, y)) {
                    if (this.confirmed) {
                        this.cancelled = true;
                    }
                } else if (!this.skipNext) {
                    this.leftList.onPress(x, y);
                    ArrayList selected = this.leftList.getSelectedSet();
                    ArrayList unselected = this.leftList.getUnselectedSet();
                    int selCount = selected.size();
                    // If a tap pushes the selection past requiredCount, the newest selected entry
                    // is moved back to the unselected set.
                    if (selCount > this.requiredCount) {
                        unselected.add(selected.get(selCount - 1));
                        selected.remove(selCount - 1);
                        selCount--;
                    }
                    this.confirmed = (selCount == this.requiredCount);


                    // For example, with 10 items in total and 2 selected, the counter shows 8.
                    this.remainingSlots = (this.totalSlots - selCount);
                }
                break;
        }
        // Clearing here makes the next release count as a tap unless a drag sets the flag again.
        this.skipNext = false;
    }

    @Override
    public boolean onHover(int x, int y) {
        return false;
    }

    @Override
    protected void onDrag(int x, int y) {
        // Gives the raw pointer movement to both scrollers; nextLevel reads their scroll amounts
        // on the next frame.
        if (this.leftScroller != null) {
            this.leftScroller.touchMove(x, y);
        }
        if (this.rightScroller != null) {
            this.rightScroller.touchMove(x, y);
        }
    }

    @Override
    public void onLongPress(int x, int y) {
    }

    @Override
    public void onShowPress(int x, int y) {
    }

    @Override
    public boolean onDoubleTap(int x, int y) {
        return false;
    }

    @Override
    public boolean onCancel(int x, int y) {
        return false;
    }
}
