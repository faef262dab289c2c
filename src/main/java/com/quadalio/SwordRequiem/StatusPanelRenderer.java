/*
 * Draws item icons, names and stat sheets using ResourceManager images, animations and effects,
 * with values read from GameData.getItemTable() by a short item code. drawEntry chooses a layout
 * from the item's category: category 6 goes to drawDetailStats, higher categories get a short
 * name-and-uses view plus an optional TaggedTextBox, and every other category goes to
 * drawCompactStats. Both stat layouts begin with drawSummary, which resolves the icon through
 * drawSprite's code-to-frame table. drawInfoPanel chains drawFrame and drawGold, and drawTitle
 * uses a panel position fixed when the class loads.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.SpriteFrames;

public class StatusPanelRenderer {

    /**
     * Indexed by requirement minus 6, so a nonzero requirement has to fall in 6 to 14 to select
     * one of these nine labels.
     */
    private static final String[] tierNames = {Strings.statLabel04, Strings.statLabel05, Strings.statLabel06, Strings.statLabel07, Strings.statLabel08, Strings.statLabel09, Strings.statLabel10, Strings.statLabel11, Strings.statLabel12};

    /**
     * Static initialisers run once at class load, so later changes to ShapeRenderer.centerOffsetX
     * or offsetY do not move the title panel.
     */
    private static int panelX = ShapeRenderer.centerOffsetX + 100;

    private static int panelY = ShapeRenderer.offsetY + 75;

    /**
     * The decoded id picks a 70x70 cell on image 76, left to right and then top to bottom: decoded
     * 7 gives column 2, row 1, source corner (140, 70).
     */
    public static final void drawElementIcon(CanvasPainter painter, int x, int y, byte id) {
        int decodedId = ItemCodes.decode(id);
        int col = decodedId % 5; // icon sheet has 5 columns
        int row = decodedId / 5;

        SpriteFrames.drawRegion(painter, ResourceManager.getInstance().getImageSilent(76), col * 10 * 7, row * 10 * 7, 70, 70, x, y);
    }

    /**
     * A null item draws nothing. Otherwise the last four arguments are passed unchanged as
     * drawSprite's region values.
     */
    public static void drawIconIfPresent(CanvasPainter painter, CharacterState item, int x, int y, int w, int h, int p1, int p2) {
        if (item != null) {
            drawSprite(painter, item.getTypeId(), x, y, w, h, p1, p2);
        }
    }

    /**
     * Layout used by drawEntry for category 6. Rows are spaced 20 apart except for a 30 pixel step
     * after the name row and a 60 pixel step from row1 to row3: baseY 100 gives rows at 120, 150,
     * 170, 210, 230 and 250.
     */
    public static void drawDetailStats(CanvasPainter painter, CharacterState item, short code, int baseX, int baseY, boolean differentPlayer) {
        int labelX = baseX + 10;
        int row0 = baseY + 20;
        int nameX = labelX + 30;
        int iconX = labelX + 120 - 20;
        int secondIconX = iconX + 40;
        int gradeX = iconX + 30;
        int row1 = row0 + 30;
        int valueColX = labelX + 60;
        int row2 = row1 + 20;
        int row3 = row1 + 20 + 20 + 20;
        int row4 = row3 + 20;
        int row5 = row4 + 20;

        drawSummary(painter, code, labelX, row0);
        ResourceManager.getInstance().getEffect(2).drawString(painter, "" + GameData.getItemTable().getName(code), nameX, row0);
        ResourceManager.getInstance().getAnimationSilent(48).paintFrame(painter, 115, iconX + 20, row0);
        ResourceManager.getInstance().getAnimationSilent(48).paintFrame(painter, 115, secondIconX + 20, row0);
        // A zero value adds no edge line, and the slot shows only its frame-115 background.
        byte elem0 = GameData.getItemTable().getExtraC(code);
        if (elem0 != 0) {
            ShapeRenderer.drawEdgeLine(painter, (int) elem0, iconX + 20, row0);
        }
        byte elem1 = GameData.getItemTable().getExtraD(code);
        if (elem1 != 0) {
            // Moves the line onto the second background frame, which was painted at secondIconX +
            // 20.
            secondIconX += 20;
            ShapeRenderer.drawEdgeLine(painter, (int) elem1, secondIconX, row0);
        }
        ResourceManager.getInstance().getAnimationSilent(41).paintFrame(painter, 55, iconX, row1 - 2);
        ResourceManager.getInstance().getEffect(0).drawString(painter, "" + (int) GameData.getItemTable().getElement(code), gradeX, row1);
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.recoveryPowerLabel, labelX, row2);
        ResourceManager.getInstance().getEffect(0).drawString(painter, "" + (int) GameData.getItemTable().getPower(code), valueColX, row2);
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.remainingUsesLabel, labelX, row1);
        // Remaining uses is the table count minus the item's level. With no item, or at level 0,
        // the full count is shown in effect 1; otherwise the reduced count uses effect 0. For
        // example, a count of 10 at level 3 shows 7.
        if (item == null) {
            ResourceManager.getInstance().getEffect(1).drawString(painter, "" + (int) GameData.getItemTable().getExtraB(code), valueColX, row1);
        } else if (item.getLevel() == 0) {
            ResourceManager.getInstance().getEffect(1).drawString(painter, "" + (GameData.getItemTable().getExtraB(code) - item.getLevel()), valueColX, row1);
        } else {
            ResourceManager.getInstance().getEffect(0).drawString(painter, "" + (GameData.getItemTable().getExtraB(code) - item.getLevel()), valueColX, row1);
        }
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.rangeLabel, labelX, row3);
        ResourceManager.getInstance().getEffect(0).drawString(painter, (int) GameData.getItemTable().getRangeMin(code) + "-" + (int) GameData.getItemTable().getRangeMax(code), labelX + 30 + 30, row3);
        if (GameData.getItemTable().getRequirement(code) != 0) {
            // Language code 2 puts the tier name before the need label; the other languages put it
            // after. Requirement 6 selects statLabel04.
            if (GameMain.languageCode == 2) {
                ResourceManager.getInstance().getEffect(2).drawString(painter, tierNames[GameData.getItemTable().getRequirement(code) - 6] + Strings.needLabel, labelX, row5);
            } else {
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.needLabel + tierNames[GameData.getItemTable().getRequirement(code) - 6], labelX, row5);
            }
            ResourceManager.getInstance().getEffect(0).drawString(painter, "" + (int) GameData.getItemTable().getExtraA(code), valueColX, row5);
        }
        // When the flag is set, the sell price comes from the item's getExpReward and is skipped
        // if there is no item. Otherwise the table value is shown as the buying price.
        if (differentPlayer) {
            if (item != null) {
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.sellPriceLabel, labelX, row4);
                ResourceManager.getInstance().getEffect(0).drawString(painter, "" + item.getExpReward(), valueColX, row4);
            }
        } else {
            ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.priceLabel, labelX, row4);
            ResourceManager.getInstance().getEffect(0).drawString(painter, "" + GameData.getItemTable().getValue(code), valueColX, row4);
        }
    }

    /**
     * Paints frame 14 of animation 29 as a backdrop, then places the icon and the boxed name 30
     * right and 10 down from it.
     */
    public static final void drawHeader(CanvasPainter painter, short code, int baseX, int baseY) {
        ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(painter, 14, baseX, baseY);
        drawNameLabel(painter, code, baseX + 30, baseY + 10);
    }

    public static final void drawSprite(CanvasPainter painter, short code, int x, int y, int regionX, int regionY, int regionW, int regionH) {
        // maps an item code to its frame in the item icon strip
        int frame;
        // Each range below is packed onto consecutive frames by subtracting a growing step. Codes
        // that share an icon take a fixed frame, and any code not listed uses frame 0.
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                // Codes 1 to 19 map to frames 0 to 18.
                frame = code - 1;
                break;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
                // Codes 20 to 36 continue the run at frames 19 to 35.
                frame = code - 1;
                break;
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
                // Codes 40 to 55 map to frames 36 to 51.
                frame = code - 4;
                break;
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
                // Codes 60 to 74 map to frames 53 to 67; code 65, for example, gives 58.
                frame = code - 3 - 4;
                break;
            case 75:
            case 230:
            case 231:
            case 232:
            case 233:
            case 234:
            case 235:
            case 236:
            case 237:
                // Code 75 and codes 230 to 237 all draw the same frame.
                frame = 109;
                break;
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
                // Codes 80 to 91 map to frames 68 to 79.
                frame = code - 3 - 4 - 5;
                break;
            case 95:
            case 200:
            case 201:
            case 202:
            case 203:
            case 204:
            case 205:
            case 206:
                frame = 106;
                break;
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
                // Codes 100 to 105 map to frames 80 to 85.
                frame = code - 3 - 4 - 5 - 8;
                break;
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
                // Codes 110 to 122 map to frames 86 to 98.
                frame = code - 3 - 4 - 5 - 8 - 4;
                break;
            case 123:
            case 124:
            case 125:
            case 126:
            case 127:
            case 128:
            case 129:
                // Codes 123 to 129 map to frames 98 to 104, so code 123 gets the same frame as
                // code 122.
                frame = code - 3 - 4 - 5 - 8 - 4 - 1;
                break;
            case 140:
                frame = 119;
                break;
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 215:
            case 216:
            case 217:
                frame = 107;
                break;
            case 220:
            case 221:
            case 222:
            case 223:
            case 224:
            case 225:
            case 226:
            case 227:
                frame = 108;
                break;
            case 240:
                frame = 110;
                break;
            case 241:
                frame = 111;
                break;
            case 242:
                frame = 112;
                break;
            case 243:
                frame = 113;
                break;
            case 244:
                frame = 114;
                break;
            case 245:
                frame = 115;
                break;
            case 246:
                frame = 116;
                break;
            case 250:
            case 251:
            case 252:
                frame = 117;
                break;
            case 260:
                frame = 118;
                break;
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
            case 309:
            case 310:
            case 311:
            case 312:
            case 313:
            case 314:
            case 315:
            case 316:
            case 317:
            case 318:
            case 319:
            case 320:
            case 321:
            case 322:
            case 323:
                // Codes 301 to 323 reuse frame 119, the frame of code 140.
                frame = 119;
                break;
            default:
                // Codes with no case, including 0, 37 to 39 and negative codes, draw frame 0, the
                // same icon as code 1.
                frame = 0;
                break;
        }
        // The icon is shifted 5 pixels right. The region values are passed through unchanged, and
        // every caller in this class passes zeros.
        ResourceManager.getInstance().getAnimationExSilent(31).paintFrameOffset(painter, frame, x + 5, y, regionX, regionY, regionW, regionH);
    }

    /**
     * Two-column layout used by drawEntry for categories below 6. Left values sit at labelX + 60
     * and right values at labelX + 160, and rows after row1 step by 20. The price goes in row5,
     * and any requirement shares row4 with the range on the right side.
     */
    public static void drawCompactStats(CanvasPainter painter, CharacterState item, short code, int baseX, int baseY, boolean playerItem) {
        int labelX = baseX + 10;
        int row0 = baseY + 20;
        int nameX = labelX + 30;
        int rightX = labelX + 120 - 20;
        int secondIconX = rightX + 40;
        int row1 = row0 + 30;
        int gradeX = rightX + 30;
        int leftValueX = labelX + 60;
        int rightValueX = rightX + 60;
        int row2 = row1 + 20;
        int row3 = row2 + 20;
        int row4 = row3 + 20;
        int row5 = row4 + 20;

        drawSummary(painter, code, labelX, row0);
        ResourceManager.getInstance().getEffect(2).drawString(painter, "" + GameData.getItemTable().getName(code), nameX, row0);
        ResourceManager.getInstance().getAnimationSilent(48).paintFrame(painter, 115, rightX + 20, row0);
        ResourceManager.getInstance().getAnimationSilent(48).paintFrame(painter, 115, secondIconX + 20, row0);
        byte elem0 = GameData.getItemTable().getExtraC(code);
        if (elem0 != 0) {
            ShapeRenderer.drawEdgeLine(painter, (int) elem0, rightX + 20, row0);
        }
        byte elem1 = GameData.getItemTable().getExtraD(code);
        if (elem1 != 0) {
            secondIconX += 20;
            ShapeRenderer.drawEdgeLine(painter, (int) elem1, secondIconX, row0);
        }
        ResourceManager.getInstance().getAnimationSilent(41).paintFrame(painter, 55, rightX, row1 - 2);
        ResourceManager.getInstance().getEffect(0).drawString(painter, "" + (int) GameData.getItemTable().getElement(code), gradeX, row1);
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.remainingUsesLabel, labelX, row1);
        // Unlike the detail layout, level 0 prints the table count directly. The number is the
        // same as count minus 0; only effect 1 is used instead of effect 0.
        if (item == null) {
            ResourceManager.getInstance().getEffect(1).drawString(painter, "" + (int) GameData.getItemTable().getExtraB(code), leftValueX, row1);
        } else if (item.getLevel() == 0) {
            ResourceManager.getInstance().getEffect(1).drawString(painter, "" + (int) GameData.getItemTable().getExtraB(code), leftValueX, row1);
        } else {
            ResourceManager.getInstance().getEffect(0).drawString(painter, "" + (GameData.getItemTable().getExtraB(code) - item.getLevel()), leftValueX, row1);
        }
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.attackPowerLabel, labelX, row2);
        ResourceManager.getInstance().getEffect(0).drawString(painter, "" + (int) GameData.getItemTable().getPower(code), leftValueX, row2);
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.criticalRateLabel, rightX, row2);
        // The critical rate label shows the table's tier value, the hit rate label shows flags1,
        // and the weight label shows flags2.
        ResourceManager.getInstance().getEffect(0).drawString(painter, "" + (int) GameData.getItemTable().getTier(code), rightValueX, row2);
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.hitRateLabel, labelX, row3);
        ResourceManager.getInstance().getEffect(0).drawString(painter, "" + (int) GameData.getItemTable().getFlags1(code), leftValueX, row3);
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.weightTitle, rightX, row3);
        ResourceManager.getInstance().getEffect(0).drawString(painter, "" + (int) GameData.getItemTable().getFlags2(code), rightValueX, row3);
        ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.rangeLabel, labelX, row4);
        ResourceManager.getInstance().getEffect(0).drawString(painter, (int) GameData.getItemTable().getRangeMin(code) + "-" + (int) GameData.getItemTable().getRangeMax(code), leftValueX, row4);

        // playerItem has the same meaning as differentPlayer in the detail layout: when set, the
        // sell price is shown from the item, and when clear, the table value is shown.
        if (playerItem) {
            if (item != null) {
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.sellPriceLabel, labelX, row5);
                ResourceManager.getInstance().getEffect(0).drawString(painter, "" + item.getExpReward(), leftValueX, row5);
            }
        } else {
            ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.priceLabel, labelX, row5);
            ResourceManager.getInstance().getEffect(0).drawString(painter, "" + GameData.getItemTable().getValue(code), leftValueX, row5);
        }
        if (GameData.getItemTable().getRequirement(code) != 0) {
            if (GameMain.languageCode == 2) {
                ResourceManager.getInstance().getEffect(2).drawString(painter, tierNames[GameData.getItemTable().getRequirement(code) - 6] + Strings.needLabel, rightX, row4);
            } else {
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.needLabel + tierNames[GameData.getItemTable().getRequirement(code) - 6], rightX, row4);
            }
            ResourceManager.getInstance().getEffect(0).drawString(painter, "" + GameData.getItemTable().getExtraA(code), rightValueX, row4);
        }
    }

    /**
     * A missing table name falls back to the none label. The name is drawn boxed in a 120 by 20
     * area, 30 pixels right of the icon.
     */
    public static final void drawNameLabel(CanvasPainter painter, short code, int x, int y) {
        String label = GameData.getItemTable().getName(code);
        if (label == null) {
            label = Strings.noneLabel;
        }
        drawSprite(painter, code, x, y, 0, 0, 0, 0);
        ResourceManager.getInstance().getEffect(2).drawStringBoxed(painter, label, x + 30, y, 120, 20, 1);
    }

    /**
     * Draws only the icon, with no text.
     */
    public static final void drawSummary(CanvasPainter painter, short code, int x, int y) {
        drawSprite(painter, code, x, y, 0, 0, 0, 0);
    }

    public void drawPanel(CanvasPainter painter, int x, int y) {
        drawInfoPanel(painter, x, y);
    }

    /**
     * Clips to the screen first, then fills an area inset 10 pixels horizontally and 20
     * vertically. The fill still ends at x + width and y + height. Frame 20 of animation 29 is
     * painted on top of it, anchored at the unshifted corner.
     */
    public void drawFrame(CanvasPainter painter, int x, int y, int width, int height) {
        Level.clipToScreen(painter);
        painter.setColor(-15524069);
        painter.fillRect(x + 10, y + 20, width - 10, height - 20);
        ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(painter, 20, x, y);
    }

    public void drawEntry(CanvasPainter painter, CharacterState item, short code, int x, int y, TaggedTextBox model, boolean differentPlayer) {
        // A null item together with code -1 marks an empty entry, so only the optional text box is
        // drawn and no table lookup runs.
        if (item == null && code == -1) {
            if (model != null) {
                model.draw(painter);
            }
            return;
        }
        if (GameData.getItemTable().getCategory(code) == 6) {
            drawDetailStats(painter, item, code, x, y, differentPlayer);
            return;
        }
        // Categories above 6 show the name, the optional text box with the table's display mode,
        // and remaining uses.
        if (GameData.getItemTable().getCategory(code) > 6) {
            int labelX = x + 10;
            int row0 = y + 20;
            int row1 = row0 + 30;
            int colEnd = labelX + 60;
            drawSummary(painter, code, labelX, y + 20);
            ResourceManager.getInstance().getEffect(2).drawString(painter, "" + GameData.getItemTable().getName(code), labelX + 30, y + 20);
            if (model != null) {
                model.setDisplayMode(GameData.getItemTable().getDisplayMode(code));
                model.draw(painter);
            }
            if (item != null && differentPlayer) {
                // The sell price is drawn at y + 10, ten pixels above the name row.
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.sellPriceLabel, x + 10, y + 10);
                ResourceManager.getInstance().getEffect(0).drawString(painter, "" + item.getExpReward(), x + 10 + 60, y + 10);
            }
            // With no item, the full table count is shown. With an item, the count is reduced by
            // its level, as in the stat layouts.
            if (item == null) {
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.remainingUsesLabel, labelX, row1);
                ResourceManager.getInstance().getEffect(0).drawString(painter, "" + (int) GameData.getItemTable().getExtraB(code), colEnd, row1);
                return;
            }
            ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.remainingUsesLabel, labelX, row1);
            ResourceManager.getInstance().getEffect(0).drawString(painter, "" + (GameData.getItemTable().getExtraB(code) - item.getLevel()), colEnd, row1);
            return;
        }
        // This branch is reached for every category below 6.
        drawCompactStats(painter, item, code, x, y, differentPlayer);
    }

    public void drawTitle(CanvasPainter painter, String title) {
        // Draws image 168 at the position fixed at class load, with the title at offset (140, 70)
        // using alignment mode 2.
        painter.drawImage(ResourceManager.getInstance().getImageSilent(168), panelX, panelY, 0);
        ShapeRenderer.drawAlignedText(painter, 2, title, panelX + 140, panelY + 70);
    }

    public void drawInfoPanel(CanvasPainter painter, int x, int y) {
        // Uses a fixed 240 by 250 frame and places the value row 40 right and 10 down inside it.
        drawFrame(painter, x, y, 240, 250);
        drawGold(painter, x + 40, y + 10);
    }

    public void drawGold(CanvasPainter painter, int x, int y) {
        // Frame 26 of animation 29 is drawn first, and the GameSession getLimit value is printed
        // 40 pixels right and 10 down from it.
        ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(painter, 26, x, y);
        ResourceManager.getInstance().getEffect(0).drawString(painter, "" + GameSession.getInstance().getLimit(), x + 40, y + 10);
    }
}
