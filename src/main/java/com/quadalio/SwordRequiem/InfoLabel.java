/*
 * Draws a 140 by 20 filled box with a single line of text, whose format is chosen by comparing
 * text against fixed prefixes. The line joins the prefix, the numeric value in parentheses and,
 * for most prefixes, a name looked up in the GameData tables or through ShapeRenderer. Text that
 * matches no prefix draws only the box.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

public class InfoLabel {
    private String text;
    private int value;
    private int mode;
    private int group;

    public InfoLabel(final String text, final int value, final int group) {
        this.text = text;
        this.value = value;
        // mode starts out equal to value.
        this.mode = value;
        this.group = group;
    }

    public void draw(final CanvasPainter g, final int x, final int y) {
        g.setColor(255);
        g.fillRect(x, y, 140, 20);
        g.setColor(16777215);
        if (this.text.equals("\u89d2\u8272ID(")) {
            // The id is cast to a byte, so values above 127 wrap, for example 200 becomes -56.
            String name = GameData.getGameCharTable().getName((byte)this.value);
            if (name.equals("0")) {
                // A character whose name reads "0" shows the job name instead, looked up through
                // the getAttackBase value stored for that same id.
                name = GameData.getJobTable().getName(GameData.getGameCharTable().getAttackBase((byte)this.value));
            }
            g.drawText("\u89d2\u8272ID(" + this.value + ")  " + name, x, y, 0);
        }
        else if (this.text.equals("\u6280\u80fdID(")) {
            g.drawText("\u6280\u80fdID(" + this.value + ")  " + GameData.getSkillTable().getName((byte)this.value), x, y, 0);
        }
        else if (this.text.equals("\u7b49\u7d1aLV(")) {
            g.drawText("\u7b49\u7d1aLV(" + this.value + ")", x, y, 0);
        }
        else if (this.text.equals("\u9053\u5177ITEM(")) {
            // Item ids are cast to a short rather than a byte, so ids up to 32767 keep their
            // value.
            g.drawText("\u9053\u5177ITEM(" + this.value + ")  " + GameData.getItemTable().getName((short)this.value), x, y, 0);
        }
        else if (this.text.equals("AI(")) {
            g.drawText("AI(" + this.value + ")  " + ShapeRenderer.titleForIndex(this.value), x, y, 0);
        }
    }
}
