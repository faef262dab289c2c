/*
 * Unit tests for the pointer hit tests of LabelButton and HitRegion and for ItemListMenu2's row
 * picking, multi-select sets and drag scrolling. The list() helper builds three entries, the
 * middle one null, in four 40-pixel rows starting at y 30, and gives listOffset and scrollOffset
 * the same value so a press and the painted rows agree. Row numbers in the tests come from the
 * press y minus the origin plus the offset, divided by 40.
 */
package com.quadalio.SwordRequiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hit tests and list rules the menus, the trade screen and the shop rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @Test
    public void aButtonTakesOnlyPointsInsideItAndOnlyWhileShown() {
        LabelButton button = new LabelButton(null, 0, 1, 100, 40);
        // Position is set after construction; the button then spans x 10-109 and y 20-59.
        button.left = 10;
        button.top = 20;
        assertFalse(button.updateHighlight(50, 40)); // starts hidden
        button.setVisible(true);
        assertTrue(button.updateHighlight(50, 40));
        assertTrue(button.isHighlighted());
        // x 111 lies beyond the right edge at 10 + 100.
        assertFalse(button.updateHighlight(111, 40)); // right of the button: the highlight goes
        assertFalse(button.isHighlighted());

        HitRegion region = new HitRegion();
        region.set(10, 20, 100, 40);
        // (109, 59) is the last pixel inside a region set to x 10, y 20, 100 by 40.
        assertTrue(region.updateActive(109, 59));
        assertTrue(region.isActive());
        assertFalse(region.updateActive(50, 61)); // below the region: it goes inactive
        assertFalse(region.isActive());
    }

    /** Four rows of 40 at origin (0,30), three items; as painted at the given offset. */
    static ItemListMenu2 list(boolean multiSelect, int offset) {
        ItemListMenu2 list = new ItemListMenu2(multiSelect);
        // The null middle entry makes row 1 an empty row; the 4 is the row count, one more than
        // the items.
        list.setItems(new CharacterState[] {new CharacterState((short) 1), null, new CharacterState((short) 3)}, 4, multiSelect);
        list.originY = 30;
        // Both offsets get the same value so hit testing matches what is painted.
        list.listOffset = list.scrollOffset = offset;
        return list;
    }

    @Test
    public void aPressPicksTheRowUnderItAndClearsOnEmptyRows() {
        ItemListMenu2 list = list(false, -20);
        assertTrue(list.onPress(50, 100)); // (100 - 10) / 40 = row 2
        assertEquals(2, list.getSelectedIndex());
        assertSame(list.getItem(2), list.getSelectedItem());
        // (60 - 10) / 40 = 1, the null entry: the press returns false and no item stays selected.
        assertFalse(list.onPress(50, 60)); // row 1 is empty
        assertNull(list.getSelectedItem());
        list.onPress(50, 100);
        // (140 - 10) / 40 = 3, past the last of the three items; the selection index resets to -1.
        assertFalse(list.onPress(50, 140)); // row 3 lies past the items
        assertEquals(-1, list.getSelectedIndex());
        list.onPress(50, 100);
        assertFalse(list.onPress(200, 100)); // right of the row column
        assertEquals(-1, list.getSelectedIndex());
    }

    @Test
    public void aMultiSelectPressMovesTheItemBetweenTheSets() {
        ItemListMenu2 list = list(true, 0);
        CharacterState first = list.getItem(0);
        // All three entries, the null one included, start in the unselected set.
        assertEquals(3, list.getUnselectedSet().size());
        // With offset 0, (40 - 30) / 40 = row 0; each press on it moves the first item to the
        // other set.
        list.onPress(50, 40);
        assertTrue(list.getSelectedSet().contains(first));
        assertFalse(list.getUnselectedSet().contains(first));
        list.onPress(50, 40);
        assertFalse(list.getSelectedSet().contains(first));
        assertTrue(list.getUnselectedSet().contains(first));
    }

    @Test
    public void aDragScrollsOnlyInsideTheColumnAndWithinTheOverflow() {
        ItemListMenu2 list = list(false, 0);
        list.setSize(160, 100); // 4 rows of 40 overflow a 100 high view by 60
        // The touch point decides where the drag happens; only an x inside the column lets a drag
        // scroll.
        list.setTouch(50, 100);
        assertTrue(list.dragScroll(50)); // the first step of a drag only arms it
        assertEquals(0, list.scrollOffset);
        // The second step applies the full delta: 0 - 50 = -50, within the 60 of overflow.
        list.dragScroll(50);
        assertEquals(-50, list.scrollOffset);
        list.dragScroll(20); // to -70: past the overflow, refused
        assertEquals(-50, list.scrollOffset);
        list.dragScroll(-60); // to +10: above the top, refused
        assertEquals(-50, list.scrollOffset);
        list.setTouch(200, 100);
        assertFalse(list.dragScroll(5)); // outside the column
        assertEquals(-50, list.scrollOffset);

        list.setSize(160, 220); // everything fits: no scrolling at all
        list.setTouch(50, 100);
        // Resets the offset to 0 before the two steps, so the final check shows the drags did
        // nothing.
        list.setScrollOffset(0);
        list.dragScroll(5);
        list.dragScroll(5);
        assertEquals(0, list.scrollOffset);
    }
}
