/*
 * Checks Level.wrapText against the game's own font metrics. A width of exactly two words plus
 * their spaces ends the first line after "bbb ". A star breaks the line and is dropped, even where
 * the width would allow more.
 */
package app.gfx;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelTest {
    @Test
    public void wrapTextBreaksAtTheWidthAndAtAStar() {
        TextMetrics font = Level.getFont();
        int twoWords = font.measureString("aaa") + font.measureString("bbb") + 2 * font.measureChar(' ');
        assertArrayEquals(new String[] {"aaa bbb ", "ccc"}, Level.wrapText("aaa bbb ccc", twoWords));
        assertArrayEquals(new String[] {"ab", "cd"}, Level.wrapText("ab*cd", 1000));
    }
}
