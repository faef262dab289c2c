/*
 * Draws text from a sprite sheet by mapping each one-character string to a frame index and
 * painting the frames left to right. A font comes from fromGrid, which cuts an image into equal
 * cells and treats it as fixed width, or from fromFile, which reads a rectangle for each character
 * and measures characters one by one. getStringWidth feeds alignOffsets, which writes the top-left
 * corner into the shared position array that drawStringBoxed and drawStringBoxedFull then read, so
 * those two calls must stay in that order. wrapText reuses getStringWidth to split text into
 * lines.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.GameImage;
import app.gfx.LoadingScreen;
import app.gfx.SpriteFrames;
import app.store.RecordStore;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/** Simple bitmap font implementation */
public class BitmapFont {

    public static boolean debugEnabled = false;
    
    /** SpriteSheet of font */
    private SpriteFrames sheet;
    /** Mapping of character data (character -> index) */
    private Hashtable charIndex;
    /** Field to store positions */
    private int[] position;
    /** Flag for fixedwidth font */
    private boolean fixedWidth;
    /** Spacing between characters */
    private int spacing;
    
    /** Classifies a character: 1 digit, 2 upper case, 3 lower case, 4 space, 5 wide, -1 other */
    static byte charType(char c) {
        // Punctuation and every char up to 0x100 outside the listed ranges stay -1; only values
        // above 0x100 return 5, so 0x100 itself is -1.
        byte retVal = -1;
        if (c >= '0' && c <= '9') {
            retVal = 1;
        } else if (c >= 'A' && c <= 'Z') {
            retVal = 2;
        } else if (c >= 'a' && c <= 'z') {
            retVal = 3;
        } else if (c == (char)' ') {
            retVal = 4;
        } else if (c > (char)0x100) {
            retVal = 5;
        }
        return retVal;
    }
    
    /** Constructor
     * @param o SpriteSheet with image and font info
     * @param no Characters, each mapped to its position in the array
     * @param fixed Flag for fixedwidth font
     */
    protected BitmapFont(SpriteFrames o, String[] no, boolean fixed) {
        sheet = o;
        charIndex = new Hashtable(no.length);
        // Keys are the strings themselves, so a duplicate string keeps the index of its last
        // occurrence. Entries longer than one character are not reached by the drawing and
        // measuring methods, which pass one-character substrings.
        for (int i=0; i<no.length; i++) {
            charIndex.put(no[i], new Integer(i));
        }
        fixedWidth = fixed;
        spacing = 0;
        // Two-slot scratch array that alignOffsets fills with x and y for the draw call that
        // follows.
        position = new int[2];
    }
    
    public static BitmapFont create(SpriteFrames o, String[] no, boolean fixed) {
        return new BitmapFont(o, no, fixed);
    }
    
    public static BitmapFont fromGrid(String image, int charWidth, int charHeight, String[] no, LoadingScreen loadingScreen) throws IOException {
        final GameImage loaded = RecordStore.loadImage(image);
        final int iw=loaded.getWidth(), ih=loaded.getHeight();
        // Cells are numbered row-major, and each rect holds width, height, x, y; partial cells at
        // the right or bottom edge are dropped by the integer division. For a 128x64 image with
        // 16x16 cells there are 8 columns and 4 rows, so cell 9 sits at x=(9%8)*16=16,
        // y=(9/8)*16=16.
        final short[][] rects = new short[(ih/charHeight)*(iw/charWidth)][4];
        for (int i=0; i<rects.length; i++) {
            rects[i][0] = (short)charWidth;
            rects[i][1] = (short)charHeight;
            rects[i][2] = (short)((i % (iw/charWidth)) * charWidth);
            rects[i][3] = (short)((i / (iw/charWidth)) * charHeight);
        }
        final BitmapFont font = BitmapFont.create(SpriteFrames.fromImage(loaded, rects, loadingScreen), no, true);
        font.setFixedWidth(true);
        return font;
    }

    public static BitmapFont fromFile(String image, String file, LoadingScreen loadingScreen) throws IOException {
        final GameImage loaded = RecordStore.loadImage(image);
        final DataInputStream input = new DataInputStream(RecordStore.assets.open(file));
        // Reads a big-endian short count, then for each character a modified-UTF-8 name and x, y,
        // width, height shorts, reordered into the width, height, x, y layout that fromGrid uses.
        final short charCount = input.readShort();
        final short[][] rects = new short[charCount][4];
        final String[] names = new String[charCount];
        for (int i=0; i<charCount; i++) {
            names[i] = input.readUTF();
            rects[i][2] = input.readShort();
            rects[i][3] = input.readShort();
            rects[i][0] = input.readShort();
            rects[i][1] = input.readShort();
        }
        final BitmapFont font = BitmapFont.create(SpriteFrames.fromImage(loaded, rects, loadingScreen), names, true);
        // Marks the font proportional, so getStringWidth sums each character's own width.
        font.setFixedWidth(false);
        return font;
    }

    /**
     * Anchor our text
     * @param width Displayed string width
     * @param x X-cor
     * @param y Y-cor
     * @param anchor Anchor code
     */
    private void alignOffsets(int width, int x, int y, int w, int h, int anchor) {
        // Unlisted anchor codes leave the text at (-1, -1).
        position[0] = -1;
        position[1] = -1;
        final int charHeight = getCharHeight();
        // Horizontally, 1, 3, 9 and 17 pin the left edge, 4, 6, 12 and 20 the right edge, and 2,
        // 8, 10, 16 and 18 center; vertically, 1 to 6 center, 8 to 12 align the top and 16 to 20
        // the bottom. With anchor 2, x=100, w=200 and width 50, the text starts at 100+100-25=175.
        switch (anchor) {
            case 1:
            case 3: {
                position[0] = x;
                position[1] = y + h/2 - charHeight/2;
                break;
            }
            case 2: {
                position[0] = x + w/2 - width/2;
                position[1] = y + h/2 - charHeight/2;
                break;
            }
            case 4:
            case 6: {
                position[0] = x + w - width;
                position[1] = y + h/2 - charHeight/2;
                break;
            }
            case 8:
            case 10: {
                position[0] = x + w/2 - width/2;
                position[1] = y;
                break;
            }
            case 9: {
                position[0] = x;
                position[1] = y;
                break;
            }
            case 12: {
                position[0] = x + w - width;
                position[1] = y;
                break;
            }
            case 16:
            case 18: {
                position[0] = x + w/2 - width/2;
                position[1] = y + h - charHeight;
                break;
            }
            case 17: {
                position[0] = x;
                position[1] = y + h - charHeight;
                break;
            }
            case 20: {
                position[0] = x + w - width;
                position[1] = y + h - charHeight;
                break;
            }
            default:
                break;
        }
    }
    
    private void setFixedWidth(boolean state) {
        fixedWidth = state;
    }
    
    /** Returns the width of a single character; lower case letters are drawn 2 pixels tighter */
    private int charWidth(String c) {
        if (charType(c.charAt(0)) == 3) {
            return sheet.getFrameWidth(indexOf(c)) - 2;
        }
        return sheet.getFrameWidth(indexOf(c));
    }
    
    private void drawChar(CanvasPainter painter, String c, int x, int y) {
        final int spritenum = indexOf(c);
        sheet.paintFrame(painter, spritenum, x, y);
    }
    
    private void drawCharExt(CanvasPainter painter, String c, int x, int y, int r, int s, int b, int bgcolor) {
        final int spritenum = indexOf(c);
        sheet.paintFrameOffset(painter, spritenum, x, y, r, s, b, bgcolor);
    }
    
    private int indexOf(String c) {
        // An empty string fails here with StringIndexOutOfBoundsException before the lookup.
        c.charAt(0);
        // A character missing from the map yields null, and intValue then throws
        // NullPointerException.
        return ((Integer)charIndex.get(c)).intValue();
    }
    
    /** Height of the first frame, used for every character */
    public int getCharHeight() {
        return sheet.getFrameHeight(0);
    }
    
    /** Returns the width of a character string */
    public int getStringWidth(String s) {
        int w = 0;
        if (!fixedWidth) {
            for (int i=0; i<s.length(); i++) {
                final String c = s.substring(i,i+1);
                w += charWidth(c);
            }
        } else if (s.length() > 0) {
            // In fixed-width mode the first character's width stands for all of them, so a
            // lower-case first letter narrows the whole string: with 8-pixel frames, "ab" measures
            // (8-2)*2=12.
            w = charWidth(s.substring(0,1)) * s.length();
        }
        // An empty string gives -spacing here.
        w += spacing*(s.length() - 1);
        return w;
    }
    
    public void drawString(CanvasPainter painter, String s, int x, int y) {
        int woffset = 0;
        for (int i=0; i<s.length(); i++) {
            final String c = s.substring(i,i+1);
            drawChar(painter, c, x + woffset, y);
            // The advance uses each character's own charWidth whatever fixedWidth says, plus
            // spacing, which the constructor sets to 0.
            woffset += charWidth(c) + spacing;
        }
    }
    
    public void drawText(CanvasPainter painter, String s, int x, int y) { drawString(painter, s, x, y); }
    public void drawTextAnchored(CanvasPainter painter, String s, int x, int y, int anchor) { drawStringAligned(painter, s, x, y, anchor); }
    public int stringWidth(String s) { return getStringWidth(s); }
    public void drawString(CanvasPainter painter, String s, int x, int y, int w, int h, int anchor) { drawStringBoxed(painter, s, x, y, w, h, anchor); }

    public void drawStringAligned(CanvasPainter painter, String s, int x, int y, int anchor) {
        // A zero box turns the box anchors into point anchors: anchor 2 places the text at x -
        // width/2, y - charHeight/2.
        drawStringBoxed(painter, s, x, y, 0, 0, anchor);
    }

    public void drawStringBoxed(CanvasPainter painter, String s, int x, int y, int w, int h, int anchor) {
        int sw = getStringWidth(s);
        alignOffsets(sw, x, y, w, h, anchor);
        drawString(painter, s, position[0], position[1]);
    }
    
    public void drawStringBoxedExt(CanvasPainter painter, String s, int x, int y, int r, int g, int b, int bgcolor) {
        // Same advance rule as drawString, but each frame goes through paintFrameOffset with r, g,
        // b and bgcolor passed through unchanged.
        int woffset = 0;
        for (int i=0; i<s.length(); i++) {
            final String c = s.substring(i,i+1);
            drawCharExt(painter, c, x + woffset, y, r, g, b, bgcolor);
            woffset += charWidth(c) + spacing;
        }
    }
    
    public void drawStringBoxedFull(CanvasPainter painter, String s, int x, int y, int w, int h, int anchor, int r, int g, int b, int bgcolor) {
        int sw = getStringWidth(s);
        alignOffsets(sw, x, y, w, h, anchor);
        drawStringBoxedExt(painter, s, position[0], position[1], r, g, b, bgcolor);
    }
    
    /**
     * Wraps a string to multiple lines with a specified width constraint
     * @param s String to wrap
     * @param w Width constraint
     * @return Array of each line
     */
    public String[] wrapText(String s, int w) {
        int width = (w <= 0) ? 1 : w;
        Vector lines = new Vector();
        // Lines grow one character at a time from start i; once s[i..j) is wider than the limit,
        // s[i..j-1) is emitted and j-1 starts the next line, so breaks fall between any two
        // characters, not at spaces. With 8-pixel capitals, zero spacing and width 20, "ABCD"
        // gives "AB" (16) and then "CD".
        int i=0,j=1;
        for (; j<=s.length(); j++) {
            if (getStringWidth(s.substring(i,j)) > width) {
                lines.addElement(s.substring(i,j-1));
                i=j-1;
            };
            // The tail line is added when j reaches the end; an empty input never enters the loop
            // and yields an empty array.
            if (j == s.length()) {
                lines.addElement(s.substring(i,j));
            }
        }
        String[] retVal = new String[lines.size()];
        for (i=0; i<retVal.length; i++) {
            retVal[i] = (String)lines.elementAt(i);
        }
        return retVal;
    }
}
