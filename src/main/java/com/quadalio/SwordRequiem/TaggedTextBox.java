/*
 * Draws a multi-line text box that wraps its text to the box width and can show it in four ways:
 * display mode 0 pages through it, 1 types it out character by character, 2 loops it past the box
 * as a horizontal or vertical scroller, and 3 scrolls it freely by pixel offset. setText strips
 * optional inline tag markers, recording each tagged run's character offsets, then wraps the text
 * and calls reset, which sets the scroll state and derives line height and visible lines from the
 * font. On each frame, onFrame advances the typing or scrolling. paintSelf draws the visible lines
 * with drawLine, which applies the alignment and overdraws tagged runs in their own colours.
 * Handlers in listeners2 get onClick when typing finishes and, through fireChanged, each time a
 * scroller wraps around.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import java.util.Hashtable;
import java.util.Vector;

public class TaggedTextBox extends Widget
{
    protected String text = null;
    protected String[] lines = null;
    /**
     * Alignment code read by drawLine. The default 9 leaves lines where they are, at the left and
     * top of the box.
     */
    protected int alignment = 9;
    /**
     * 0 draws plain coloured text, 1 draws outlined text using bgColor as the outline, and 2 draws
     * with renderer.
     */
    protected int renderMode = 1;
    protected int bgColor = 0;
    protected int color = 16777215;
    protected int displayMode = 0;
    protected boolean showScrollbar = true;
    protected int offsetX = 0;
    protected int offsetY = 0;
    protected int width = 0;
    protected int height = 0;
    protected int scrollStep = 0;
    protected int firstLine = 0;
    protected int visibleLines = 0;
    protected int extraSpacing = 0;
    /**
     * extraSpacing is declared earlier, so it is already 0 here. reset recomputes this value
     * whenever the text or mode changes.
     */
    protected int lineHeight = Level.fontHeight(false) + this.extraSpacing;
    protected Vector listeners2 = new Vector();
    /**
     * In typing mode, lastLine is the line being typed and charIndex is how many of its characters
     * are shown. lastLine equal to lines.length means all lines are shown.
     */
    protected int charIndex = 0;
    protected int lastLine = 0;
    /**
     * onFrame uses this as a modulus, so it must be positive. A value of 3 advances typing every
     * third frame.
     */
    protected int tickDivisor = 1;
    protected int charStep = 1;
    protected boolean pageMode = false;
    /**
     * Pixel offset used by display modes 2 and 3. In mode 2 it runs from 0 up to one full pass and
     * then wraps.
     */
    protected int scrollPos = 0;
    protected int initialScroll = 0;
    protected int scrollStepSize = 3;
    protected int scrollType = 0;
    protected boolean autoScroll = true;
    protected String startTag;
    protected String endTag;
    protected String[] tagNames;
    protected Hashtable tagStyles;
    /**
     * These three lists share an index. Each entry is one tagged run: its start offset, its end
     * offset (exclusive), and the tag name that selects its style. Offsets count characters in the
     * concatenation of all wrapped lines.
     */
    protected Vector tagStarts;
    protected Vector tagEnds;
    protected Vector tagValues;
    protected BitmapFont renderer;
    protected int revision;

    public TaggedTextBox()
    {
    }

    /**
     * setText comes last, so that wrapping sees the final width and display mode.
     */
    public TaggedTextBox(GridRenderer animator, String text, int displayMode, int offsetX, int offsetY, int width, int height)
    {
        this();
        this.setAnimator(animator);
        this.setDisplayMode(displayMode);
        this.setPosition(offsetX, offsetY);
        this.setClipSize(width, height);
        this.setOffset(0, 0);
        this.setSize(width, height);
        this.setHitOffset(0, 0);
        this.setHitSize(width, height);
        this.setText(text);
    }

    private void fireChanged()
    {
        // Each scroller wrap-around bumps revision before handlers are told, so a handler reading
        // getRevision sees the new count.
        ++this.revision;

        for (int i = 0; i < this.listeners2.size(); ++i)
        {
            ((ButtonHandler)this.listeners2.elementAt(i)).onClick(this);
        }
    }

    private boolean hasTags()
    {
        return this.startTag != null && this.endTag != null && this.tagNames != null;
    }

    private String joinLines()
    {
        String joined;
        if (this.lines == null)
        {
            joined = null;
        }
        else
        {
            joined = "";

            for (int i = 0; i < this.lines.length; ++i)
            {
                joined = joined + this.lines[i];
            }
        }

        return joined;
    }

    private int visibleHeight()
    {
        // For example, with 3 lines left after firstLine, 5 visible lines and a line height of 12,
        // this gives 36. With more lines left than fit, it is capped at visibleLines * lineHeight.
        return this.lines.length - this.firstLine < this.visibleLines ? (this.lines.length - this.firstLine) * this.lineHeight : this.visibleLines * this.lineHeight;
    }

    private void refreshText()
    {
        if (this.text != null)
        {
            // Wrapping again through setText picks up the current width, render mode and tags.
            this.setText(this.text);
        }
        else
        {
            this.lines = null;
        }
    }

    // Strips tag markers from the text and records where each tagged run starts and ends.
    private String expandTags(String source, int from)
    {
        // A run is written as the start marker, then a tag name, then the text, then the end
        // marker. The marker and name are cut out first, so startIndex then points at the run's
        // first visible character.
        int startIndex = source.indexOf(this.startTag, from);
        String result;
        if (startIndex != -1)
        {
            result = source.substring(0, startIndex) + source.substring(this.startTag.length() + startIndex);
            // If no known name follows the marker, only the marker is removed, nothing is
            // recorded, and later markers are left in the text.
            String tag = this.matchTagAt(result, startIndex);
            if (tag != null)
            {
                result = result.substring(0, startIndex) + result.substring(tag.length() + startIndex);
                // Trace with markers "[" and "]" and name "r": "a[rbc]d" becomes "abc]d" here, so
                // the end marker is at 3. The run is recorded as [1, 3), covering "bc", and the
                // result is "abcd".
                int endIndex = result.indexOf(this.endTag, startIndex);
                if (endIndex != -1)
                {
                    this.tagStarts.addElement(new Integer(startIndex));
                    int tagSlot = this.tagStarts.size() - 1;
                    this.tagValues.addElement(tag);
                    // A run that opens before this one closes is handled first, so its markers are
                    // removed before this run's end offset is measured.
                    int nestedStart = result.indexOf(this.startTag, startIndex);
                    if (nestedStart != -1 && nestedStart < endIndex)
                    {
                        result = this.expandTags(result, nestedStart);
                    }

                    // The end is searched for again because the nested call shortened the text.
                    int closeIndex = result.indexOf(this.endTag, startIndex);
                    // The nested call may already have appended ends for later runs, so this run's
                    // end is inserted at its own slot to keep the three lists aligned.
                    if (tagSlot >= this.tagEnds.size())
                    {
                        this.tagEnds.addElement(new Integer(closeIndex));
                    }
                    else
                    {
                        this.tagEnds.insertElementAt(new Integer(closeIndex), tagSlot);
                    }

                    // Runs after this one may already have been recorded by the nested call while
                    // this run's end marker was still present, so their offsets move back by its
                    // length.
                    for (int k = tagSlot + 1; k < this.tagStarts.size(); ++k)
                    {
                        int laterStart = (Integer)this.tagStarts.elementAt(k);
                        if (laterStart > closeIndex)
                        {
                            int laterEnd = (Integer)this.tagEnds.elementAt(k);
                            this.tagStarts.setElementAt(new Integer(laterStart - this.endTag.length()), k);
                            this.tagEnds.setElementAt(new Integer(laterEnd - this.endTag.length()), k);
                        }
                    }

                    // Removing this end marker shifts later text left. Scanning resumes at
                    // closeIndex, so earlier characters are not searched again.
                    String remaining = result.substring(0, closeIndex) + result.substring(this.endTag.length() + closeIndex);
                    result = this.expandTags(remaining, closeIndex);
                }
            }
        }
        else
        {
            result = source;
        }

        return result;
    }

    private void drawLine(CanvasPainter painter, String line, int lineIndex, int x, int y)
    {
        // Codes 1, 2, 3, 4 and 6 centre the visible block vertically; 16, 17, 18 and 20 align it
        // to the bottom. Codes 2, 8, 10, 16 and 18 centre each line horizontally; 4, 6, 12 and 20
        // align it right. Any other code leaves x and y unchanged.
        switch (this.alignment)
        {
            case 1:
            case 3:
                y = this.height / 2 + y - this.visibleHeight() / 2;
                break;
            case 2:
                x = this.width / 2 + x - this.textWidth(line) / 2;
                y = this.height / 2 + y - this.visibleHeight() / 2;
                break;
            case 4:
            case 6:
                x = this.width + x - this.textWidth(line);
                y = this.height / 2 + y - this.visibleHeight() / 2;
                break;
            case 8:
            case 10:
                x = this.width / 2 + x - this.textWidth(line) / 2;
                break;
            case 9:
            default:
                break;
            case 12:
                x = this.width + x - this.textWidth(line);
                break;
            case 16:
            case 18:
                x = this.width / 2 + x - this.textWidth(line) / 2;
                y = this.height + y - this.visibleHeight();
                break;
            case 17:
                y = this.height + y - this.visibleHeight();
                break;
            case 20:
                x = this.width + x - this.textWidth(line);
                y = this.height + y - this.visibleHeight();
        }

        switch (this.renderMode)
        {
            case 0:
                Level.setColor(painter, this.color);
                Level.drawText(painter, line, x, y);
                // The whole line is drawn in the base colour first, and tagged runs are then drawn
                // over it in their own colours. In render mode 2, tags are never drawn.
                if (this.hasTags())
                {
                    this.drawTaggedRuns(painter, line, lineIndex, x, y);
                }
                break;
            case 1:
                Level.drawOutlinedText(painter, line, x, y, this.bgColor, this.color);
                if (this.hasTags())
                {
                    this.drawTaggedRuns(painter, line, lineIndex, x, y);
                }
                break;
            case 2:
                this.renderer.drawString(painter, line, x, y);
        }
    }

    private int textWidth(String str)
    {
        int result = 0;
        switch (this.renderMode)
        {
            case 0:
            case 1:
                // The width must come from the same font that draws the text, or alignment and run
                // offsets drift.
                result = Level.measureText(Level.getFont(), str);
                break;
            case 2:
                result = this.renderer.getStringWidth(str);
        }

        return result;
    }

    private String matchTagAt(String str, int pos)
    {
        String match;
        // Names are tried in array order and the first match wins, so if one name is a prefix of
        // another, the longer name must come first.
        for (int i = 0; i < this.tagNames.length; ++i)
        {
            if (str.startsWith(this.tagNames[i], pos))
            {
                match = this.tagNames[i];
                return match;
            }
        }

        match = null;
        return match;
    }

    private void drawScrollMarks(CanvasPainter painter, int x, int y)
    {
        Level.setColor(painter, this.color);
        // The arrows blink, on for two frames and off for two, and are hidden while text is still
        // being typed.
        if (this.canScrollUp() && this.elapsedFrames / 2 % 2 == 0 && !this.isRevealing())
        {
            // An 18-wide, 9-tall triangle just right of the box, pointing up from its top edge.
            painter.fillTriangle(this.offsetX + x + this.width + 9, this.offsetY + y, this.offsetX + x + this.width, this.offsetY + y + 9, this.offsetX + x + this.width + 18, this.offsetY + y + 9);
        }

        if (this.canScrollDown() && this.elapsedFrames / 2 % 2 == 0 && !this.isRevealing())
        {
            // The matching downward triangle sits against the bottom edge.
            painter.fillTriangle(this.offsetX + x + this.width + 9, this.height + (this.offsetY + y), this.offsetX + x + this.width, this.offsetY + y + this.height - 9, this.offsetX + x + this.width + 18, this.offsetY + y + this.height - 9);
        }
    }

    private void drawTaggedRuns(CanvasPainter painter, String line, int lineIndex, int x, int y)
    {
        int lineStart = 0;

        // Summing the lengths of earlier lines turns this line's position into an offset in the
        // same space as the recorded runs.
        for (int i = 0; i < lineIndex; ++i)
        {
            lineStart += this.lines[i].length();
        }

        // In typing mode the line passed here is already cut to charIndex, so a run is never drawn
        // past the last typed character.
        int lineEnd = lineStart + line.length();

        for (int t = 0; t < this.tagStarts.size(); ++t)
        {
            int tagStart = (Integer)this.tagStarts.elementAt(t);
            int tagEnd = (Integer)this.tagEnds.elementAt(t);
            if (tagStart <= lineEnd && lineStart <= tagEnd)
            {
                int runStart = Math.max(tagStart, lineStart);
                int runEnd = Math.min(tagEnd, lineEnd);
                String run = this.joinLines().substring(runStart, runEnd);
                // The width of the line's text before the run gives its horizontal start.
                int runOffset = this.textWidth(line.substring(0, runStart - lineStart));
                switch (this.renderMode)
                {
                    case 0:
                        Level.setColor(painter, ((int[])((int[])this.tagStyles.get(this.tagValues.elementAt(t))))[0]);
                        Level.drawText(painter, run, x + runOffset, y);
                        break;
                    case 1:
                        // style[0] is the text colour and style[1] the outline colour, matching
                        // the argument order of the base drawOutlinedText call.
                        int[] style = (int[])((int[])this.tagStyles.get(this.tagValues.elementAt(t)));
                        Level.drawOutlinedText(painter, run, x + runOffset, y, style[1], style[0]);
                }
            }
        }
    }

    public int getHeight()
    {
        return this.height;
    }

    public void setDisplayMode(int mode)
    {
        this.displayMode = mode;
    }

    public void hide()
    {
        this.setVisible(false);
    }

    public void setLayout(int newWidth, int newHeight)
    {
        this.setClipSize(newWidth, newHeight);
        this.setOffset(0, 0);
        this.setSize(newWidth, newHeight);
        this.setHitOffset(0, 0);
        this.setHitSize(newWidth, newHeight);
    }

    @Override
    protected void paintSelf(CanvasPainter painter, int x, int y, int areaWidth, int areaHeight)
    {
        int i;
        if (this.lines != null)
        {
            switch (this.displayMode)
            {
                case 0:
                    for (i = 0; i < this.visibleLines; ++i)
                    {
                        if (this.firstLine + i < this.lines.length)
                        {
                            // Page mode draws up to visibleLines lines starting at firstLine and
                            // skips rows past the end of the text.
                            this.drawLine(painter, this.lines[this.firstLine + i], this.firstLine + i, x + this.offsetX, this.offsetY + y + this.lineHeight * i);
                        }
                    }

                    if (this.showScrollbar)
                    {
                        this.drawScrollMarks(painter, x, y);
                    }
                    break;
                case 1:
                    for (i = 0; i < this.visibleLines; ++i)
                    {
                        // Lines after lastLine are not drawn yet. The line at lastLine shows only
                        // its first charIndex characters.
                        if (this.firstLine + i <= this.lastLine && this.firstLine + i < this.lines.length)
                        {
                            String line = this.lines[this.firstLine + i];
                            if (this.lastLine == this.firstLine + i)
                            {
                                this.drawLine(painter, line.substring(0, this.charIndex), this.firstLine + i, x + this.offsetX, this.offsetY + y + this.lineHeight * i);
                            }
                            else
                            {
                                this.drawLine(painter, line, this.firstLine + i, x + this.offsetX, this.offsetY + y + this.lineHeight * i);
                            }
                        }
                    }

                    if (this.showScrollbar)
                    {
                        this.drawScrollMarks(painter, x, y);
                    }
                    break;
                case 2:
                    this.applyClip(painter, x + this.offsetX, y + this.offsetY, this.width, this.height);
                    if (this.scrollType == 0)
                    {
                        // The single line's left edge sits width - scrollPos right of the box.
                        // After reset, scrollPos equals width, so the first pass starts at the
                        // left edge; after each wrap to 0, it enters from the right.
                        this.drawLine(painter, this.lines[0], 0, this.offsetX + x + this.width - this.scrollPos, y + this.offsetY);
                    }
                    else if (this.scrollType == 1)
                    {
                        for (i = 0; i < this.lines.length; ++i)
                        {
                            // Lines rise from the bottom edge as scrollPos grows, one lineHeight
                            // apart.
                            this.drawLine(painter, this.lines[i], i, x + this.offsetX, this.offsetY + y + this.height - this.scrollPos + this.lineHeight * i);
                        }
                    }

                    this.restoreClip(painter);
                    break;
                case 3:
                    this.applyClip(painter, x + this.offsetX, y + this.offsetY, this.width, this.height);

                    for (i = 0; i < this.lines.length; ++i)
                    {
                        // Lines are pushed up by scrollPos pixels, and the clip hides anything
                        // outside the box.
                        this.drawLine(painter, this.lines[i], i, x + this.offsetX, this.offsetY + y - this.scrollPos + this.lineHeight * i);
                    }

                    this.restoreClip(painter);
            }
        }
    }

    public void setText(String text)
    {
        this.text = text;
        if (this.text == null)
        {
            this.lines = null;
        }
        else
        {
            String wrapped = this.text;
            if (this.hasTags())
            {
                // Runs from any previous text are cleared so that offsets from old and new text do
                // not mix.
                this.tagStarts.removeAllElements();
                this.tagEnds.removeAllElements();
                this.tagValues.removeAllElements();
                wrapped = this.expandTags(wrapped, 0);
            }

            // A horizontal scroller keeps the text as one unwrapped line so it can move past the
            // box in a single row.
            if (this.displayMode == 2 && this.scrollType == 0)
            {
                this.lines = new String[1];
                this.lines[0] = wrapped;
            }
            else
            {
                switch (this.renderMode)
                {
                    case 0:
                    case 1:
                        this.lines = Level.wrapText(wrapped, this.width);
                        break;
                    case 2:
                        this.lines = this.renderer.wrapText(wrapped, this.width);
                }
            }
        }

        // reset recomputes lineHeight and visibleLines and restarts paging, typing or scrolling
        // for the current mode.
        this.reset();
    }

    public void setTags(String start, String end, String[] names, int[][] styles)
    {
        // If any argument is null or the counts differ, the call is ignored and the current tags
        // stay.
        if (start != null && end != null && names != null && styles != null && names.length == styles.length)
        {
            this.startTag = start;
            this.endTag = end;
            this.tagNames = names;
            this.tagStyles = new Hashtable();

            for (int i = 0; i < names.length; ++i)
            {
                this.tagStyles.put(names[i], styles[i]);
            }

            this.tagStarts = new Vector();
            this.tagEnds = new Vector();
            this.tagValues = new Vector();
            // The current text is parsed again so that the new markers are stripped and recorded.
            this.refreshText();
        }
    }

    public void setShowScrollbar(boolean show)
    {
        this.showScrollbar = show;
    }

    public void setAlignment(int alignment)
    {
        this.alignment = alignment;
    }

    public void setRenderMode(int mode)
    {
        // Text is wrapped again only on a real change, because the two font paths measure widths
        // differently.
        if (this.renderMode != mode)
        {
            this.renderMode = mode;
            this.refreshText();
        }
    }

    public void setTickDivisor(int divisor)
    {
        this.tickDivisor = divisor;
    }

    public void setColors(int color, int bgColor)
    {
        this.color = color;
        this.bgColor = bgColor;
    }

    public boolean isAtEnd()
    {
        if (this.lines == null)
        {
            return true;
        }
        else if (this.firstLine + this.visibleLines >= this.lines.length)
        {
            return this.lines.length == this.lastLine;
        }
        else
        {
            // With more lines below, only page mode has an end: the bottom row of the page has
            // become the typed line. For example, with firstLine 0 and 4 visible lines, that is
            // lastLine 3.
            return this.pageMode && this.firstLine + this.visibleLines - 1 == this.lastLine;
        }
    }

    public void setScrollType(int type)
    {
        this.scrollType = type;
        if (this.lines != null)
        {
            // The text is rebuilt from the lines, which are already wrapped and have their tag
            // markers removed, so setText finds no markers to record.
            String joined = "";

            for (int i = 0; i < this.lines.length; ++i)
            {
                joined = joined + this.lines[i];
            }

            this.setText(joined);
        }
    }

    public boolean isRevealDone()
    {
        if (this.lines == null)
        {
            return true;
        }
        else if (this.lastLine >= this.lines.length)
        {
            return true;
        }
        else
        {
            // True once the current line has been fully typed.
            return this.charIndex >= this.lines[this.lastLine].length();
        }
    }

    public void setScrollStep(int step)
    {
        this.scrollStepSize = step;
    }

    public boolean isRevealedAll()
    {
        if (this.lines == null)
        {
            return true;
        }
        else
        {
            return this.lastLine >= this.lines.length;
        }
    }

    public int getRevision()
    {
        return this.revision;
    }

    public void scrollBy(int delta)
    {
        if (this.displayMode == 3)
        {
            this.scrollPos += delta;
            // The largest offset leaves the last line at the box's bottom edge. For example, 10
            // lines at 12 pixels in a 60-pixel box gives 60. Text shorter than the box gives 0.
            int maxScroll = this.lines.length * this.lineHeight - this.height;
            if (maxScroll <= 0)
            {
                maxScroll = 0;
            }

            if (this.scrollPos >= maxScroll)
            {
                this.scrollPos = maxScroll;
            }
            else if (this.scrollPos <= 0)
            {
                this.scrollPos = 0;
            }
        }
    }

    @Override
    protected void onFrame()
    {
        if (this.lines != null)
        {
            int n;
            switch (this.displayMode)
            {
                case 1:
                    // lastLine below lines.length means there is still text to type.
                    if (this.lastLine < this.lines.length && this.elapsedFrames % this.tickDivisor == 0)
                    {
                        this.charIndex += this.charStep;
                        if (this.charIndex > this.lines[this.lastLine].length())
                        {
                            // In page mode with the page full, typing holds at the end of the line
                            // until resetReveal or scrollDown turns the page.
                            if (this.pageMode && this.isAtEnd() && this.lastLine < this.lines.length - 1)
                            {
                                this.charIndex = this.lines[this.lastLine].length();
                                break;
                            }

                            ++this.lastLine;
                            this.charIndex = 0;
                            // lastLine is capped at lines.length, and handlers are told once that
                            // every line is shown.
                            if (this.lastLine >= this.lines.length)
                            {
                                this.lastLine = this.lines.length;

                                for (n = 0; n < this.listeners2.size(); ++n)
                                {
                                    ((ButtonHandler)this.listeners2.elementAt(n)).onClick(this);
                                }
                            }

                            // Once typing reaches past the bottom row and more lines exist below,
                            // the view moves down by one line.
                            if (this.lastLine - this.firstLine >= this.visibleLines && this.firstLine + this.visibleLines < this.lines.length)
                            {
                                ++this.firstLine;
                            }
                        }
                    }
                    break;
                case 2:
                    if (this.scrollType == 0)
                    {
                        // One horizontal pass moves the line from the box's right edge until it is
                        // fully off the left edge, which is the text width plus the box width.
                        n = this.textWidth(this.lines[0]) + this.width;
                    }
                    else if (this.scrollType == 1)
                    {
                        n = this.lines.length * this.lineHeight + this.height;
                    }
                    else
                    {
                        n = 0;
                    }

                    this.scrollPos += this.scrollStepSize;
                    // A negative step makes the scroller run backwards, wrapping from 0 to the far
                    // end instead.
                    if (this.scrollPos > n)
                    {
                        this.scrollPos = 0;
                        this.fireChanged();
                    }
                    else if (this.scrollPos < 0)
                    {
                        this.scrollPos = n;
                        this.fireChanged();
                    }
                    break;
                case 3:
                    if (this.autoScroll)
                    {
                        // The box moves by the negative of the value from the Widget getScrollY
                        // method, then scrollBy clamps it to the text.
                        this.scrollBy(-this.getScrollY());
                    }
            }

        }
    }

    @Override
    public void reset()
    {
        switch (this.displayMode)
        {
            case 0:
                this.firstLine = 0;
                break;
            case 1:
                this.firstLine = 0;
                this.charIndex = 0;
                this.lastLine = 0;
                break;
            case 2:
                this.firstLine = 0;
                if (this.scrollType == 1)
                {
                    this.scrollPos = this.initialScroll * this.lineHeight;
                }
                else
                {
                    this.scrollPos = this.width;
                }

                this.revision = 0;
                break;
            case 3:
                this.firstLine = 0;
                this.scrollPos = this.initialScroll * this.lineHeight;
                this.revision = 0;
        }

        // Recomputed here because setText, setRenderMode and setScrollType all end in reset, and
        // the font may have changed.
        this.lineHeight = (this.renderMode == 2 ? this.renderer.getCharHeight() : Level.fontHeight(false)) + this.extraSpacing;
        // For example, a 50-pixel box with 12-pixel lines shows 4 lines. At least one line is
        // always shown.
        this.visibleLines = this.height / this.lineHeight;
        if (this.visibleLines <= 0)
        {
            this.visibleLines = 1;
        }

    }

    public void scrollUp()
    {
        this.scrollUpWrapping(false);
    }

    public boolean canScrollUp()
    {
        return this.firstLine > 0;
    }

    public void scrollDown()
    {
        this.scrollDownWrapping(false);
    }

    public boolean canScrollDown()
    {
        // lines must not be null here.
        return this.firstLine + this.visibleLines < this.lines.length;
    }

    public boolean isRevealing()
    {
        if (this.displayMode != 1)
        {
            return false;
        }
        else
        {
            // Only typing mode can be mid-reveal. The reveal is over only when every line is
            // shown, the end is reached and the current line is complete.
            return !this.isRevealedAll() || !this.isAtEnd() || !this.isRevealDone();
        }
    }

    public void setPageMode(boolean pageMode)
    {
        this.pageMode = pageMode;
    }

    public void setOffset(int x, int y)
    {
        this.offsetX = x;
        this.offsetY = y;
    }

    public void resetReveal()
    {
        if (this.isRevealing())
        {
            if (this.pageMode)
            {
                // If the page is fully typed, this turns to the next page and starts typing at its
                // first line. Otherwise it finishes the current page at once.
                if (this.isAtEnd() && this.isRevealDone())
                {
                    this.scrollDown();
                    this.charIndex = 0;
                    this.lastLine = this.firstLine;
                }
                else
                {
                    this.lastLine = this.firstLine + this.visibleLines - 1;
                    // If the page extends past the text, everything is marked shown, and charIndex
                    // is set to the last line's length.
                    if (this.lastLine >= this.lines.length)
                    {
                        this.lastLine = this.lines.length;
                        this.charIndex = this.lines[this.lines.length - 1].length();
                    }
                    else
                    {
                        this.charIndex = this.lines[this.lastLine].length();
                    }
                }
            }
            else
            {
                // Outside page mode, everything is shown at once and the view jumps to the start
                // of the last page. For example, 10 lines with 4 visible gives 10 % 4 = 2, so
                // firstLine is 8; with 8 lines it is 4.
                this.lastLine = this.lines.length;
                if (this.lines.length % this.visibleLines == 0)
                {
                    this.firstLine = this.lines.length - this.visibleLines;
                }
                else
                {
                    this.firstLine = this.lines.length - this.lines.length % this.visibleLines;
                }
            }

        }
    }

    public void scrollUpWrapping(boolean wrap)
    {
        // Scrolling is ignored while typing and when all the text already fits in the box.
        if (this.lines != null && !this.isRevealing() && this.lines.length * this.lineHeight > this.height)
        {
            if (this.firstLine > 0)
            {
                // A scrollStep between 1 and visibleLines - 1 moves that many lines; any other
                // value moves a whole page.
                if (this.scrollStep > 0 && this.scrollStep < this.visibleLines)
                {
                    this.firstLine -= this.scrollStep;
                }
                else
                {
                    this.firstLine -= this.visibleLines;
                }

                if (this.firstLine <= 0)
                {
                    this.firstLine = 0;
                }
            }
            else if (wrap)
            {
                // Wrapping lands on the last page start, using the same formula as resetReveal.
                if (this.lines.length % this.visibleLines == 0)
                {
                    this.firstLine = this.lines.length - this.visibleLines;
                }
                else
                {
                    this.firstLine = this.lines.length - this.lines.length % this.visibleLines;
                }
            }

        }
    }

    public void setSize(int newWidth, int newHeight)
    {
        boolean changed = this.width != newWidth || this.height != newHeight;
        this.width = newWidth;
        this.height = newHeight;
        // This uses the current lineHeight. If the size changed, the text is wrapped again, and
        // setText's reset recomputes both values.
        this.visibleLines = this.height / this.lineHeight;
        if (this.visibleLines <= 0)
        {
            this.visibleLines = 1;
        }

        if (changed)
        {
            this.refreshText();
        }

    }

    public void scrollDownWrapping(boolean wrap)
    {
        // During typing, the only downward scroll allowed is a page turn in page mode once the
        // current page is fully typed.
        if (this.lines != null && (!this.isRevealing() || this.displayMode == 1 && this.pageMode && this.isAtEnd() && this.isRevealDone()) && this.lines.length * this.lineHeight > this.height)
        {
            if (this.firstLine + this.visibleLines < this.lines.length)
            {
                if (this.scrollStep > 0 && this.scrollStep < this.visibleLines)
                {
                    this.firstLine += this.scrollStep;
                }
                else
                {
                    this.firstLine += this.visibleLines;
                }

                // firstLine is capped at the last line, so a large step can leave only one line in
                // view.
                if (this.firstLine >= this.lines.length - 1)
                {
                    this.firstLine = this.lines.length - 1;
                }
            }
            else if (wrap)
            {
                // With wrap, scrolling past the last page returns to the top.
                this.firstLine = 0;
            }
        }

    }
}
