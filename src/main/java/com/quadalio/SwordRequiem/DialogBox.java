/*
 * Wraps one TaggedTextBox as a fixed-size dialog. render draws a backing image and positions the
 * box, open restarts a page-mode reveal, and isSubmitted steps that reveal.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

public class DialogBox
{
    public static int CHARS_PER_LINE = 13;
    private int lines;
    private TaggedTextBox field;

    public DialogBox() {
        field = new TaggedTextBox(null, null, 1, 0, 0, 0, 0);
        field.setAlignment(2);
        field.start();
    }

    public void render(CanvasPainter painter, int x, int y) {
        painter.drawImage(ResourceManager.getInstance().getImageSilent(167),
                x + 80,
                y + 100,
                0);
        field.setOffset(
                x + 100 + 8,
                y + 130);
        field.setSize(
                DialogBox.CHARS_PER_LINE * 20,
                80);
        field.draw(painter);
    }

    public void setText(String text) {
        field.setText(text);
        // Text shorter than CHARS_PER_LINE counts as one line and anything longer as four: 12
        // characters give 1, 13 give 4.
        if (text.length() / DialogBox.CHARS_PER_LINE == 0) {
            lines = 1;
        } else {
            lines = 4;
        }
    }

    public boolean isSubmitted() {
        // Returns true, after one field.update, while isRevealing holds, and false once it stops.
        if (!field.isRevealing()) {
            return false;
        }
        field.update();
        return true;
    }

    public void open() {
        field.setPageMode(true);
        field.resetReveal();
    }
}
