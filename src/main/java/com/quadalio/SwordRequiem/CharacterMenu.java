/*
 * Shows one party member's status screen and handles touch input on it. A constructor sets up
 * every hit region and text box from ShapeRenderer's screen offsets. nextLevel then runs a loop
 * that updates the text boxes and scroller each frame until exitRequested is set, while onPaint
 * redraws the stats, weapon slots, item list and any open overlay. onPress, onDrag and onRelease
 * record the touch point, and onRelease routes it: it first closes an open popup or message, then
 * runs the equip/unequip checks, the list, close, previous/next and finally the stat and weapon
 * regions. The static selectedIndex picks the shown unit, and statSlot, weaponSlot and needsRedraw
 * decide what the info popup shows.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import java.util.Vector;

/**
 * A Level whose nextLevel returns null once the close button is tapped, so the caller gets no
 * follow-on level back from it.
 */
public class CharacterMenu extends Level {
    boolean active = true;
    boolean visible = true;
    boolean pendingRefresh = false;
    int counter = 0;
    int[] valuesA = new int[10];
    int[] valuesB = new int[10];
    /**
     * Set only by a tap on closeButton in onRelease; nextLevel checks it once per loop pass and
     * returns null when it is true.
     */
    boolean exitRequested;
    private int pendingX = 0;
    private int pendingY = 0;
    /**
     * Units the menu can page through. selectedIndex indexes into it, and every draw and input
     * handler reads the current unit from it each time rather than keeping its own copy.
     */
    private CharacterList party;
    /**
     * Which value of getStats().isSpecial() the previous/next buttons accept. The CharacterList
     * constructor copies it from the starting unit, and the Vector constructor fixes it to true.
     */
    private boolean specialMode;
    /**
     * Last touch position. Each press, drag and release overwrites it before any hit test reads
     * it.
     */
    int touchX;
    int touchY;
    /**
     * True while the info popup is open. refreshInfo sets it, onPaint draws the popup while it
     * holds, and the next release clears it and uses up that tap without doing anything else.
     */
    private boolean needsRedraw = false;
    /**
     * True while an equip or unequip error is shown in messageBox. onPaint draws it above
     * everything else, and the next release clears it and does nothing more.
     */
    boolean showingMessage;

    /**
     * Index of the shown unit in party. It is static, so every CharacterMenu shares it and it
     * keeps its value after a menu closes; both constructors overwrite it with their index
     * argument.
     */
    public static int selectedIndex;
    /**
     * These layout constants are computed once, when the class initializes, from the ShapeRenderer
     * values at that moment. For example, originX is centerOffsetX + 160 and originY is offsetY +
     * 80.
     */
    static final int originX =
            ShapeRenderer.centerOffsetX + 240 - 80;
    static final int originY = ShapeRenderer.offsetY + 160 - 80;

    static final int titleX = ShapeRenderer.contentX + 120;
    static final int mainRowY = originY + 140;
    /**
     * The previous and next arrows are 30x30 squares at y = offsetY + 230, one near the left edge
     * (x + 20) and one near the right (x + 340); both constructors set their bounds.
     */
    HitRegion prevButton = new HitRegion();
    HitRegion nextButton = new HitRegion();
    static final int listBottomY = originY + 300 - 140;
    static final int nameX = ShapeRenderer.contentX + 15;
    static final int goldY = originY + 25;
    static final int statsX = originX + 120 + 10;
    static final int headerY = originY + 10;

    /**
     * infoX and infoY anchor the stat column that drawStats paints. Row k sits at infoY + 2 +
     * 30*k, which lines it up with statButtonk, whose top is offsetY + 70 + 30*k.
     */
    static final int infoX = ShapeRenderer.centerOffsetX + 360;
    static final int infoY = ShapeRenderer.offsetY + 70;
    static final int footerX = ShapeRenderer.contentX + 120 + 20;
    static final int detailY = originY + 140 + 140 + 10;
    static final int footerY = ShapeRenderer.contentX + 120 + 20;
    static final int hintY = originY + 140 + 10;
    /**
     * Font height from fontHeight(true), fixed when the class initializes.
     */
    static final int lineHeight = fontHeight(true);
    static final int nameRowX = originX + 60;
    static final int detailBottomY = detailY + 140;
    /**
     * Draws the frame and the detail entry for the item picked in recruitList.
     */
    StatusPanelRenderer statusPanel;
    /**
     * Index 0..7 of the stat row whose description is open, or -1 for none. A single tap sets at
     * most one of statSlot and weaponSlot, because the stat regions (x + 370..440) and the weapon
     * regions (x + 220..320) do not overlap.
     */
    byte statSlot = -1;
    /**
     * Index 0..3 of the weapon slot whose info is open, or -1. onRelease puts it back to -1 when
     * the unit has no weapon at that slot number.
     */
    byte weaponSlot = -1;

    /**
     * Tracks drag distance over the item list. Its rectangle matches recruitList's list size, and
     * onDrag feeds its scroll offset back into recruitList.
     */
    Widget scroller;
    /**
     * Sets up the menu over an existing party, starting at unit index. Special mode is on exactly
     * when that starting unit is special, so paging only visits units of the same kind.
     * recruitList, prevButton and nextButton already exist here, because field initializers run
     * before the constructor body no matter where they appear in the class.
     */
    CharacterMenu(CharacterList party, int index) {
        this.nextButton.left = ShapeRenderer.centerOffsetX + 340;
        this.nextButton.top = ShapeRenderer.offsetY + 230;
        this.nextButton.width = 30;
        this.nextButton.height = 30;
        this.prevButton.left = ShapeRenderer.centerOffsetX + 20;
        this.prevButton.top = ShapeRenderer.offsetY + 230;
        this.prevButton.width = 30;
        this.prevButton.height = 30;
        this.statusPanel = new StatusPanelRenderer();
        this.closeButton = new HitRegion();
        this.closeButton.left = ShapeRenderer.centerOffsetX + 370;
        this.closeButton.top = ShapeRenderer.offsetY + 20;
        this.closeButton.width = 100;
        this.closeButton.height = 30;
        // Eight stat hit regions, one per row of drawStats. Each is 70x20 at x + 370, with tops 30
        // px apart from offsetY + 70 to offsetY + 280.
        this.statButton0 = new HitRegion();
        this.statButton0.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton0.top = ShapeRenderer.offsetY + 70;
        this.statButton0.width = 70;
        this.statButton0.height = 20;
        this.statButton1 = new HitRegion();
        this.statButton1.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton1.top = ShapeRenderer.offsetY + 100;
        this.statButton1.width = 70;
        this.statButton1.height = 20;
        this.statButton2 = new HitRegion();
        this.statButton2.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton2.top = ShapeRenderer.offsetY + 130;
        this.statButton2.width = 70;
        this.statButton2.height = 20;
        this.statButton3 = new HitRegion();
        this.statButton3.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton3.top = ShapeRenderer.offsetY + 160;
        this.statButton3.width = 70;
        this.statButton3.height = 20;
        this.statButton4 = new HitRegion();
        this.statButton4.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton4.top = ShapeRenderer.offsetY + 190;
        this.statButton4.width = 70;
        this.statButton4.height = 20;
        this.statButton5 = new HitRegion();
        this.statButton5.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton5.top = ShapeRenderer.offsetY + 220;
        this.statButton5.width = 70;
        this.statButton5.height = 20;
        this.statButton6 = new HitRegion();
        this.statButton6.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton6.top = ShapeRenderer.offsetY + 250;
        this.statButton6.width = 70;
        this.statButton6.height = 20;
        this.statButton7 = new HitRegion();
        this.statButton7.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton7.top = ShapeRenderer.offsetY + 280;
        this.statButton7.width = 70;
        this.statButton7.height = 20;
        // Four weapon hit regions, each 100x30 at x + 220, with tops at offsetY + 60, 90, 120 and
        // 150. These are the same cells drawWeaponSlots paints with i * 30 + y.
        this.weaponButton0 = new HitRegion();
        this.weaponButton0.left = ShapeRenderer.centerOffsetX + 220;
        this.weaponButton0.top = ShapeRenderer.offsetY + 60;
        this.weaponButton0.width = 100;
        this.weaponButton0.height = 30;
        this.weaponButton1 = new HitRegion();
        this.weaponButton1.left = ShapeRenderer.centerOffsetX + 220;
        this.weaponButton1.top = ShapeRenderer.offsetY + 90;
        this.weaponButton1.width = 100;
        this.weaponButton1.height = 30;
        this.weaponButton2 = new HitRegion();
        this.weaponButton2.left = ShapeRenderer.centerOffsetX + 220;
        this.weaponButton2.top = ShapeRenderer.offsetY + 120;
        this.weaponButton2.width = 100;
        this.weaponButton2.height = 30;
        this.weaponButton3 = new HitRegion();
        this.weaponButton3.left = ShapeRenderer.centerOffsetX + 220;
        this.weaponButton3.top = ShapeRenderer.offsetY + 150;
        this.weaponButton3.width = 100;
        this.weaponButton3.height = 30;
        // Equip and unequip are 40x40 squares side by side at offsetY + 70, at x + 340 and x +
        // 380.
        this.equipButton = new HitRegion();
        this.equipButton.width = 40;
        this.equipButton.height = 40;
        this.unequipButton = new HitRegion();
        this.unequipButton.width = 40;
        this.unequipButton.height = 40;
        this.equipButton.left = ShapeRenderer.centerOffsetX + 340;
        this.equipButton.top = ShapeRenderer.offsetY + 70;
        this.unequipButton.left = ShapeRenderer.centerOffsetX + 380;
        this.unequipButton.top = ShapeRenderer.offsetY + 70;
        // Text box for equip/unequip error messages. It sits inside the 260x140 frame that onPaint
        // draws with messageFrame at x + 110, y + 90.
        this.messageBox =
                new TaggedTextBox(null, "", 3,
                        ShapeRenderer.centerOffsetX + 110 + 10,
                        ShapeRenderer.offsetY + 90, 260, 140);
        this.messageBox.setAlignment(2);
        this.messageBox.start();
        this.messageFrame = new HitButton();
        this.party = party;
        selectedIndex = index;

        // This read runs after party and selectedIndex are set, so index must be a valid position
        // in party.
        this.specialMode = party.get(selectedIndex).getStats().isSpecial();

        // Info popup text box. refreshInfo moves and resizes it for each kind of entry, so these
        // bounds only hold until the first tap.
        this.infoBox =
                new TaggedTextBox(null, "", 0,
                        ShapeRenderer.centerOffsetX + 110,
                        ShapeRenderer.offsetY + 130, 280, 100);
        this.infoBox.setAlignment(2);

        this.infoBox.start();
        // Item text box. It is built at one spot, then moved to (x + 230, y + 130) and laid out at
        // 200x110; onPaint passes it to statusPanel.drawEntry when an item is selected.
        this.itemBox =
                new TaggedTextBox(null, "", 0,
                        ShapeRenderer.centerOffsetX + 120,
                        ShapeRenderer.offsetY + 280, 90, 80);
        this.itemBox.setPosition(ShapeRenderer.centerOffsetX + 230,
                ShapeRenderer.offsetY + 130);
        this.itemBox.setLayout(200, 110);
        this.itemBox.start();
        // Loads the current unit's items into the list. The scroller is built after setItems and
        // setSize so that it reads recruitList's listWidth and listHeight as they stand after
        // those calls.
        this.recruitList.setItems(
                this.party.get(selectedIndex).getItems(), 8, false);
        this.recruitList.setSize(160, 110);
        this.recruitList.setShowIcons(false);
        this.scroller =
                new Widget(ShapeRenderer.centerOffsetX + 30,
                        ShapeRenderer.offsetY + 30 + 5,
                        this.recruitList.listWidth,
                        this.recruitList.listHeight);
        this.scroller.setHitSize(this.recruitList.listWidth,
                this.recruitList.listHeight);
        this.scroller.start();
    }

    TaggedTextBox infoBox;
    TaggedTextBox itemBox;
    ItemListMenu2 recruitList = new ItemListMenu2();
    HitRegion closeButton;
    HitRegion statButton0;
    HitRegion statButton1;
    HitRegion statButton2;
    HitRegion statButton3;
    HitRegion statButton4;
    HitRegion statButton5;
    HitRegion statButton6;
    HitRegion statButton7;
    HitRegion weaponButton0;
    HitRegion weaponButton1;
    HitRegion weaponButton2;
    HitRegion weaponButton3;
    HitRegion equipButton;
    HitRegion unequipButton;
    boolean dragged;
    TaggedTextBox messageBox;
    private HitButton messageFrame;

    /**
     * Sets up the menu over a loose Vector of units by copying each element into a new
     * CharacterList sized by units.size() cast to byte. Every element must be a Unit, or the cast
     * throws ClassCastException. specialMode is fixed to true here, so paging only stops on
     * special units. The info box also starts wider (300) and further left than in the other
     * constructor.
     */
    CharacterMenu(Vector units, int index) {
        this.nextButton.left = ShapeRenderer.centerOffsetX + 340;
        this.nextButton.top = ShapeRenderer.offsetY + 230;
        this.nextButton.width = 30;
        this.nextButton.height = 30;
        this.prevButton.left = ShapeRenderer.centerOffsetX + 20;
        this.prevButton.top = ShapeRenderer.offsetY + 230;
        this.prevButton.width = 30;
        this.prevButton.height = 30;
        this.statusPanel = new StatusPanelRenderer();
        this.closeButton = new HitRegion();
        this.closeButton.left = ShapeRenderer.centerOffsetX + 370;
        this.closeButton.top = ShapeRenderer.offsetY + 20;
        this.closeButton.width = 100;
        this.closeButton.height = 30;
        this.statButton0 = new HitRegion();
        this.statButton0.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton0.top = ShapeRenderer.offsetY + 70;
        this.statButton0.width = 70;
        this.statButton0.height = 20;
        this.statButton1 = new HitRegion();
        this.statButton1.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton1.top = ShapeRenderer.offsetY + 100;
        this.statButton1.width = 70;
        this.statButton1.height = 20;
        this.statButton2 = new HitRegion();
        this.statButton2.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton2.top = ShapeRenderer.offsetY + 130;
        this.statButton2.width = 70;
        this.statButton2.height = 20;
        this.statButton3 = new HitRegion();
        this.statButton3.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton3.top = ShapeRenderer.offsetY + 160;
        this.statButton3.width = 70;
        this.statButton3.height = 20;
        this.statButton4 = new HitRegion();
        this.statButton4.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton4.top = ShapeRenderer.offsetY + 190;
        this.statButton4.width = 70;
        this.statButton4.height = 20;
        this.statButton5 = new HitRegion();
        this.statButton5.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton5.top = ShapeRenderer.offsetY + 220;
        this.statButton5.width = 70;
        this.statButton5.height = 20;
        this.statButton6 = new HitRegion();
        this.statButton6.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton6.top = ShapeRenderer.offsetY + 250;
        this.statButton6.width = 70;
        this.statButton6.height = 20;
        this.statButton7 = new HitRegion();
        this.statButton7.left = ShapeRenderer.centerOffsetX + 370;
        this.statButton7.top = ShapeRenderer.offsetY + 280;
        this.statButton7.width = 70;
        this.statButton7.height = 20;
        this.weaponButton0 = new HitRegion();
        this.weaponButton0.left = ShapeRenderer.centerOffsetX + 220;
        this.weaponButton0.top = ShapeRenderer.offsetY + 60;
        this.weaponButton0.width = 100;
        this.weaponButton0.height = 30;
        this.weaponButton1 = new HitRegion();
        this.weaponButton1.left = ShapeRenderer.centerOffsetX + 220;
        this.weaponButton1.top = ShapeRenderer.offsetY + 90;
        this.weaponButton1.width = 100;
        this.weaponButton1.height = 30;
        this.weaponButton2 = new HitRegion();
        this.weaponButton2.left = ShapeRenderer.centerOffsetX + 220;
        this.weaponButton2.top = ShapeRenderer.offsetY + 120;
        this.weaponButton2.width = 100;
        this.weaponButton2.height = 30;
        this.weaponButton3 = new HitRegion();
        this.weaponButton3.left = ShapeRenderer.centerOffsetX + 220;
        this.weaponButton3.top = ShapeRenderer.offsetY + 150;
        this.weaponButton3.width = 100;
        this.weaponButton3.height = 30;
        this.equipButton = new HitRegion();
        this.equipButton.width = 40;
        this.equipButton.height = 40;
        this.unequipButton = new HitRegion();
        this.unequipButton.width = 40;
        this.unequipButton.height = 40;
        this.equipButton.left = ShapeRenderer.centerOffsetX + 340;
        this.equipButton.top = ShapeRenderer.offsetY + 70;
        this.unequipButton.left = ShapeRenderer.centerOffsetX + 380;
        this.unequipButton.top = ShapeRenderer.offsetY + 70;
        this.messageBox =
                new TaggedTextBox(null, "", 3,
                        ShapeRenderer.centerOffsetX + 110 + 10,
                        ShapeRenderer.offsetY + 90, 260, 140);
        this.messageBox.setAlignment(2);
        this.messageBox.start();
        this.messageFrame = new HitButton();
        this.party = new CharacterList((byte) units.size());
        for (int i = 0; i < units.size(); i++)
            this.party.add((Unit) units.elementAt(i));
        selectedIndex = index;
        this.specialMode = true;
        this.infoBox =
                new TaggedTextBox(null, "", 0,
                        ShapeRenderer.centerOffsetX + 90,
                        ShapeRenderer.offsetY + 120, 300, 100);
        this.infoBox.setAlignment(2);

        this.infoBox.start();
        this.itemBox =
                new TaggedTextBox(null, "", 0,
                        ShapeRenderer.centerOffsetX + 120,
                        ShapeRenderer.offsetY + 280, 90, 80);
        this.itemBox.setPosition(ShapeRenderer.centerOffsetX + 230,
                ShapeRenderer.offsetY + 130);
        this.itemBox.setLayout(200, 110);
        this.itemBox.start();
        this.recruitList.setItems(
                this.party.get(selectedIndex).getItems(), 8, false);
        this.recruitList.setSize(160, 110);
        this.recruitList.setShowIcons(false);
        this.scroller =
                new Widget(ShapeRenderer.centerOffsetX + 30,
                        ShapeRenderer.offsetY + 30 + 5,
                        this.recruitList.listWidth,
                        this.recruitList.listHeight);
        this.scroller.setHitSize(this.recruitList.listWidth,
                this.recruitList.listHeight);
        this.scroller.start();
    }

    /**
     * Fills infoBox for the entry just tapped and opens the popup by setting needsRedraw. A stat's
     * text comes from the struct table. A weapon's text is its skill name, Strings.asteriskText
     * and its description, and the box is placed beside the weapon cells. If both slots were set,
     * the weapon text is written second and wins.
     */
    private void refreshInfo() {
        this.needsRedraw = true;
        // Stats 0..6 map to struct entry statSlot + 1; for example, statSlot 2 looks up entry 3.
        if (this.statSlot != -1) {
            // The last stat's description sits one entry further on
            if (this.statSlot != 7) {
                this.infoBox.setText(
                        GameData.getStructTable()
                                .lookup((byte) (this.statSlot + 1)));
            } else {
                // This makes statSlot 7 read entry 9 and leaves entry 8 unused by this menu.
                this.infoBox.setText(
                        GameData.getStructTable()
                                .lookup(
                                        (byte) (this.statSlot + 2)));
            }

            this.infoBox.setPosition(ShapeRenderer.centerOffsetX + 100,
                    ShapeRenderer.offsetY + 120);
            this.infoBox.setSize(280, 100);
        }
        if (this.weaponSlot != -1) {
            // Reads the weapon id in the chosen slot. onRelease has already limited weaponSlot to
            // less than getWeaponCount().
            byte item =
                    this.party.get(selectedIndex).getWeapons()[this.weaponSlot];
            this.infoBox.setText(GameData.getSkillTable()
                    .getName(item) + Strings.asteriskText + GameData
                    .getSkillTable().getDescription(item));
            this.infoBox.setPosition(ShapeRenderer.centerOffsetX + 200,
                    ShapeRenderer.offsetY + 130);
            this.infoBox.setSize(150, 110);
        }
        // Scroll the text when it does not fit into the box
        if (this.infoBox.lines.length *
                fontHeight(true) > this.infoBox.getHeight()) {
            // Example: with a 100 px box and a line height of 20, six lines (120 > 100) switch to
            // the scrolling setup, while five lines (100, not greater) stay in mode 0.
            this.infoBox.setDisplayMode(2);
            this.infoBox.setScrollType(1);
            this.infoBox.setScrollStep(2);
        } else {
            this.infoBox.setDisplayMode(0);
        }
    }

    /**
     * Runs the menu's frame loop. Each pass updates both text boxes and the scroller so their
     * scrolling advances, checks exitRequested, and then calls frame(60L). It returns null, so
     * closing the menu hands no further level back to the caller.
     */
    @Override
    public Level nextLevel() {
        super.setBackgroundColor(1056792);
        while (true) {
            if (this.infoBox != null)
                this.infoBox.update();
            if (this.itemBox != null)
                this.itemBox.update();
            this.scroller.update();
            // The exit flag is tested before frame, so the pass that sees it returns without
            // waiting through another frame.
            if (this.exitRequested)
                return null;
            frame(60L);
        }
    }

    /**
     * Paints back to front: the background and arrow frames, the unit details, stats, weapon
     * slots, item list, the selected item's panel, the info popup, the equip/unequip buttons, and
     * last the error message so it covers everything else. Each paint reads the unit fresh from
     * party.get(selectedIndex).
     */
    @Override
    public void onPaint(CanvasPainter g) {
        ResourceManager.getInstance().getAnimationExSilent(33)
                .paintFrame(g, 13, ShapeRenderer.centerOffsetX,
                        ShapeRenderer.offsetY);
        ResourceManager.getInstance().getAnimationSilent(46)
                .paintFrame(g, 16, ShapeRenderer.centerOffsetX + 30,
                        ShapeRenderer.offsetY + 20);
        ResourceManager.getInstance().getAnimationSilent(46)
                .paintFrame(g, 17, ShapeRenderer.centerOffsetX + 380,
                        ShapeRenderer.offsetY + 20);
        Unit unit = this.party.get(selectedIndex);

        clipToScreen(g);
        drawItemDetails(g);

        drawStats(g);
        int weaponX = ShapeRenderer.centerOffsetX + 220;
        int weaponY = ShapeRenderer.offsetY + 60;
        drawWeaponSlots(g, weaponX, weaponY);

        this.recruitList.render(g, ShapeRenderer.centerOffsetX + 30,
                ShapeRenderer.offsetY + 30 + 5);
        // The item panel is drawn only while an item is picked in the list; -1 means none is
        // picked.
        if (this.recruitList.getSelectedIndex() != -1) {

            this.statusPanel
                    .drawFrame(g, ShapeRenderer.centerOffsetX + 210,
                            ShapeRenderer.offsetY + 40, 240, 250);
            CharacterState character =
                    unit.getItem(
                            this.recruitList.getSelectedIndex());
            this.statusPanel
                    .drawEntry(g, character, character.getTypeId(),
                            ShapeRenderer.centerOffsetX + 220,
                            ShapeRenderer.offsetY + 60, this.itemBox, false);
        }

        // The info popup. A stat uses background image 167 alone. A weapon uses image 168 plus the
        // weapon's own icon, image iconIndex(id) + 170, drawn at (x + 95, y + 135) inside the box.
        if (this.needsRedraw) {

            if (this.statSlot != -1) {
                g.drawImage(
                        ResourceManager.getInstance().getImageSilent(167),
                        ShapeRenderer.centerOffsetX + 80,
                        ShapeRenderer.offsetY + 100, 0);
            } else if (this.weaponSlot != -1) {
                g.drawImage(
                        ResourceManager.getInstance().getImageSilent(168),
                        ShapeRenderer.centerOffsetX + 80,
                        ShapeRenderer.offsetY + 100, 0);
                g.drawImage(
                        ResourceManager.getInstance()
                                .getImageSilent(
                                        ItemCodes
                                                .iconIndex(this.party
                                                        .get(selectedIndex)
                                                        .getWeapons()[this.weaponSlot]) + 170),
                        ShapeRenderer.centerOffsetX + 90 + 5,
                        ShapeRenderer.offsetY + 130 + 5, 0);
            }
            this.infoBox.draw(g);
        }
        // The equip and unequip buttons are drawn on every frame, whether or not an item is
        // selected.
        this.equipButton.render(g);
        this.unequipButton.render(g);
        // The error overlay is drawn last so it sits above the popup and the buttons.
        if (this.showingMessage) {
            this.messageFrame
                    .drawIcon(g, ShapeRenderer.centerOffsetX + 110,
                            ShapeRenderer.offsetY + 90, 260, 140);
            this.messageBox.draw(g);
        }
    }

    /**
     * Paints exactly four weapon cells, 30 px apart, starting at (x, y). A zero id is an empty
     * slot and gets a placeholder frame instead of a named icon. The unit's weapons array must
     * hold at least four entries, or the loop runs past its end.
     */
    public void drawWeaponSlots(CanvasPainter g, int x, int y) {
        byte[] weapons = this.party.get(selectedIndex).getWeapons();
        for (int i = 0; i < 4; i++) {
            if (weapons[i] != 0) {
                ShapeRenderer.drawNamedIcon(g, weapons[i], x,
                        i * 30 + y);
            } else {
                ResourceManager.getInstance().getAnimationSilent(42)
                        .paintFrame(g, 23, x,
                                i * 30 + y);
            }
        }
    }

    /**
     * Only records the touch and passes it to the item list; every decision waits for onRelease.
     */
    @Override
    protected void onPress(int x, int y) {
        this.touchX = x;
        this.touchY = y;
        this.recruitList.setTouch(this.touchX, this.touchY);
    }

    /**
     * Resolves a tap in a fixed order, and the first match wins. An open info popup or error
     * message is closed and uses up the tap. With an item selected, a tap on equip or unequip is
     * checked against the item table, and a nonzero error code opens the message box. After that
     * the list, close, previous and next are tested. Otherwise the tap either clears all
     * selections or opens a stat or weapon entry.
     */
    @Override
    protected void onRelease(int x, int y) {
        this.touchX = x;
        this.touchY = y;
        // The scroller gets the release first, whichever branch below then handles the tap.
        if (this.scroller != null) {
            this.scroller.touchUp(this.touchX, this.touchY);
        }
        // The popup check comes before the message check. Whichever is open is closed first, and
        // its tap does nothing else.
        if (this.needsRedraw) {
            ResourceManager.getInstance()
                    .getLayout(67).play(1);
            this.needsRedraw = false;
            return;
        }
        if (this.showingMessage) {

            ResourceManager.getInstance()
                    .getLayout(67).play(1);
            this.showingMessage = false;
            return;
        }

        // The equip/unequip checks only run while an item is picked. An error code of 0 returns
        // nothing here and lets the tap continue to the tests below.
        if (this.recruitList.getSelectedIndex() != -1) {
            CharacterState character;
            byte error;
            if (this.equipButton
                    .contains(this.touchX, this.touchY)) {
                character =
                        this.party.get(selectedIndex)
                                .getItem(this.recruitList.getSelectedIndex());
                error =
                        GameData.getItemTable()
                                .equipError(character
                                        .getTypeId());
                if (error != 0) {
                    ResourceManager.getInstance()
                            .getLayout(12)
                            .play(1);
                    this.showingMessage = true;
                    this.messageBox.setText(
                            Strings.getSkillEffectText(error));
                    return;
                }
            } else if (this.unequipButton
                    .contains(this.touchX, this.touchY)) {
                character =
                        this.party.get(selectedIndex)
                                .getItem(this.recruitList.getSelectedIndex());
                error =
                        GameData.getItemTable()
                                .unequipError(character
                                        .getTypeId());
                if (error != 0) {
                    ResourceManager.getInstance()
                            .getLayout(12)
                            .play(1);
                    this.showingMessage = true;
                    this.messageBox.setText(
                            Strings.getSkillEffectText(error));
                    return;
                }
            }
        }
        // A tap on the list counts only when the gesture was not flagged as a drag by onDrag.
        if (!this.dragged &&
                this.recruitList.isInside(this.touchX, this.touchY)) {
            this.recruitList.onPress(this.touchX, this.touchY);
        } else if (this.closeButton.contains(this.touchX, this.touchY)) {
            this.exitRequested = true;

            ResourceManager.getInstance()
                    .getLayout(14).play(1);
        } else if (this.prevButton.contains(this.touchX, this.touchY)) {
            // Skip units whose special flag does not match this menu's mode
            do {
                selectedIndex--;
                if (selectedIndex < 0) {
                    selectedIndex = this.party.size() - 1;
                }

                // Together, the two checks keep only a unit whose isSpecial() equals specialMode.
                // Example with three units and selectedIndex 0: previous wraps to 2, and if unit 2
                // is of the other kind it moves on to 1. In the CharacterList constructor case the
                // starting unit matches, so a full lap ends on a matching unit at worst.
                if (
                        this.party.get(selectedIndex).getStats()
                                .isSpecial() && !this.specialMode) {
                    continue;
                }
                if (
                        !this.party.get(selectedIndex).getStats()
                                .isSpecial() && this.specialMode) {
                    continue;
                }

                break;
            } while (true);

            // Reloads the list so it shows the newly selected unit's items.
            this.recruitList.setItems(this.party.get(
                    selectedIndex).getItems(), 8, false);

        } else if (this.nextButton.contains(this.touchX, this.touchY)) {
            // Skip units whose special flag does not match this menu's mode
            do {
                // Wraps past the last index back to 0; with three units, next from 2 goes to 0
                // before the kind check.
                selectedIndex++;
                if (selectedIndex >= this.party.size()) {
                    selectedIndex = 0;
                }

                if (
                        this.party.get(selectedIndex).getStats()
                                .isSpecial() && !this.specialMode) {
                    continue;
                }
                if (
                        !this.party.get(selectedIndex).getStats()
                                .isSpecial() && this.specialMode) {
                    continue;
                }

                break;
            } while (true);

            this.recruitList.setItems(this.party.get(
                    selectedIndex).getItems(), 8, false);

            this.recruitList.setSize(160, 110);
        } else if (this.statSlot != -1 || this.weaponSlot != -1 ||
                this.recruitList.getSelectedIndex() != -1) {

            // A tap that hits no control while a stat, weapon or item is selected only clears all
            // three selections and returns, so the user needs a second tap to open another entry.
            this.statSlot = -1;
            this.weaponSlot = -1;
            this.recruitList.setSelectedIndex(-1);
            return;
        } else {
            // Nothing is selected here, so the tap is tested against the stat rows and then the
            // weapon cells; each if-chain picks at most one region.
            if (this.statButton0.contains(this.touchX, this.touchY)) {
                this.statSlot = 0;
            } else if (this.statButton1.contains(this.touchX,
                    this.touchY)) {
                this.statSlot = 1;
            } else if (this.statButton2.contains(this.touchX,
                    this.touchY)) {
                this.statSlot = 2;
            } else if (this.statButton3.contains(this.touchX,
                    this.touchY)) {
                this.statSlot = 3;
            } else if (this.statButton4.contains(this.touchX,
                    this.touchY)) {
                this.statSlot = 4;
            } else if (this.statButton5.contains(this.touchX,
                    this.touchY)) {
                this.statSlot = 5;
            } else if (this.statButton6.contains(this.touchX,
                    this.touchY)) {
                this.statSlot = 6;
            } else if (this.statButton7.contains(this.touchX,
                    this.touchY)) {
                this.statSlot = 7;
            }
            if (this.weaponButton0.contains(this.touchX,
                    this.touchY)) {
                this.weaponSlot = 0;
            } else if (this.weaponButton1.contains(this.touchX,
                    this.touchY)) {
                this.weaponSlot = 1;
            } else if (this.weaponButton2.contains(this.touchX,
                    this.touchY)) {
                this.weaponSlot = 2;
            } else if (this.weaponButton3.contains(this.touchX,
                    this.touchY)) {
                this.weaponSlot = 3;
            }
            // Example: for a unit whose getWeaponCount() is 2, a tap on the third cell sets
            // weaponSlot to 2. That is above 1, so it becomes -1. With a count of 0, every cell is
            // dropped.
            if (this.weaponSlot > this.party.get(
                    selectedIndex).getWeaponCount() - 1) {
                this.weaponSlot = -1;
            }
            // Only a hit opens the popup: it plays sound 12 and refreshInfo fills the box.
            if (this.statSlot != -1 ||
                    this.weaponSlot != -1) {

                ResourceManager.getInstance()
                        .getLayout(12).play(1);
                refreshInfo();
            }
        }
        // Clears the drag flag for the next gesture. Branches that return early above leave it as
        // it was.
        this.dragged = false;
    }

    /**
     * Draws eight label/value rows in a column at infoX, 30 px apart starting at infoY + 2. Each
     * label uses effect 2 at infoX + 20, and each value uses effect 0, aligned at infoX + 70 after
     * a cast to int. The row order matches statButton0..7, so statSlot k in refreshInfo refers to
     * row k here.
     */
    public void drawStats(CanvasPainter g) {
        ResourceManager.getInstance().getEffect(2)
                .drawString(g, Strings.strShort,
                        infoX + 20, infoY + 2 + 0);
        ResourceManager.getInstance().getEffect(0)
                .drawStringAligned(g, "" +
                        (int) this.party.get(selectedIndex).getStats().getStrength(),
                        infoX + 70, infoY + 2 + 0, 12);

        ResourceManager.getInstance().getEffect(2)
                .drawString(g, Strings.dexShort,
                        infoX + 20, infoY + 2 + 30);
        ResourceManager.getInstance().getEffect(0)
                .drawStringAligned(g, "" +
                                (int) this.party.get(selectedIndex).getStats().getSkill(),
                        infoX + 70, infoY + 2 + 30, 12);

        ResourceManager.getInstance().getEffect(2)
                .drawString(g, Strings.agiShort,
                        infoX + 20, infoY + 2 + 60);
        ResourceManager.getInstance().getEffect(0)
                .drawStringAligned(g, "" +
                                (int) this.party.get(selectedIndex).getStats().getSpeed(),
                        infoX + 70, infoY + 2 + 60, 12);

        ResourceManager.getInstance().getEffect(2)
                .drawString(g, Strings.lukShort,
                        infoX + 20, infoY + 2 + 90);
        ResourceManager.getInstance().getEffect(0)
                .drawStringAligned(g, "" +
                                (int) this.party.get(selectedIndex).getStats().getLuck(),
                        infoX + 70, infoY + 2 + 90, 12);


        ResourceManager.getInstance().getEffect(2)
                .drawString(g, Strings.defShort,
                        infoX + 20, infoY + 2 + 120);
        ResourceManager.getInstance().getEffect(0)
                .drawStringAligned(g, "" +
                                (int) this.party.get(selectedIndex).getStats().getDefense(),
                        infoX + 70, infoY + 2 + 120, 12);


        ResourceManager.getInstance().getEffect(2)
                .drawString(g, Strings.resShort,
                        infoX + 20, infoY + 2 + 150);
        ResourceManager.getInstance().getEffect(0)
                .drawStringAligned(g, "" +
                                (int) this.party.get(selectedIndex).getStats()
                                        .getResistance(),
                        infoX + 70, infoY + 2 + 150,
                        12);


        ResourceManager.getInstance().getEffect(2)
                .drawString(g, Strings.wisShort,
                        infoX + 20, infoY + 2 + 180);
        ResourceManager.getInstance().getEffect(0)
                .drawStringAligned(g, "" +
                                (int) this.party.get(selectedIndex).getStats().getMagic(),
                        infoX + 70, infoY + 2 + 180, 12);


        // The last row, under Strings.movShort, shows the job table's getPrice for the unit's
        // stats id.
        ResourceManager.getInstance().getEffect(2)
                .drawString(g, Strings.movShort,
                        infoX + 20, infoY + 2 + 210);
        ResourceManager.getInstance().getEffect(0)
                .drawStringAligned(g, "" +
                                (int) GameData.getJobTable().getPrice(this.party
                                        .get(selectedIndex).getStats().getId()),
                        infoX + 70, infoY + 2 + 210,
                        12);
    }

    /**
     * Marks the gesture as a drag once the scroller's offset exceeds 3 px either way. The check
     * reads the offset from before this move is applied. A drag flagged here stops the following
     * release from counting as a tap on the list.
     */
    @Override
    protected void onDrag(int x, int y) {
        if (this.scroller != null) {
            if (Math.abs(this.scroller.getScrollY()) > 3) {
                this.dragged = true;
            }
        }
        this.touchX = x;
        this.touchY = y;
        this.recruitList.setTouch(this.touchX, this.touchY);
        if (this.scroller != null) {
            this.scroller.touchMove(this.touchX, this.touchY);
        }

        // Inside the list, the list scrolls by the negated scroller offset, so the items move with
        // the finger.
        if (this.recruitList.isInside(this.touchX, this.touchY))
            this.recruitList.dragScroll(
                    (float) -this.scroller.getScrollY());
    }

    /**
     * Draws the unit's identity block starting at y = offsetY + 220. The element icon is on the
     * left, and the name and job name share the first line. The next two lines, 20 px apart, hold
     * two label/value columns at x + 130/170 and x + 220/260. Range tiers come from
     * GameData.getJobTable().getRanges(id), and a zero entry draws no tier.
     */
    public void drawItemDetails(CanvasPainter g) {
        StatusPanelRenderer
                .drawElementIcon(g,
                        ShapeRenderer.centerOffsetX + 50,
                        ShapeRenderer.offsetY + 210,
                        this.party.get(selectedIndex).getStats().getElement());
        int y = ShapeRenderer.offsetY + 220;
        int iconsShown = 0;

        byte[] icons =
                GameData.getJobTable().getRanges(this.party.get(selectedIndex)
                        .getStats().getId());
        // iconsShown counts tiers already drawn and shifts each later one 20 px right. If icons[1]
        // is drawn at x + 300, icons[0] lands at 280 + 20 = x + 300; if icons[1] is zero, icons[0]
        // sits at x + 280.
        if (icons[1] != 0) {
            ShapeRenderer.drawTier(g, icons[1],
                    ShapeRenderer.centerOffsetX + 300 +
                            iconsShown * 20, y);
            iconsShown++;
        }
        ResourceManager.getInstance().getEffect(2)
                .drawString(g, this.party.get(selectedIndex).getStats().getName(),
                        ShapeRenderer.centerOffsetX + 130,
                        y);
        ResourceManager.getInstance().getEffect(2)
                .drawString(g,
                        "" + GameData.getJobTable()
                                .getName(this.party.get(selectedIndex).getStats()
                                        .getId()),
                        ShapeRenderer.centerOffsetX + 220, y);

        if (icons[0] != 0) {
            ShapeRenderer.drawTier(g, icons[0],
                    ShapeRenderer.centerOffsetX + 280 +
                            iconsShown * 20, y);
        }
        ResourceManager.getInstance().getEffect(2)
                .drawString(g, Strings.levelShort,
                        ShapeRenderer.centerOffsetX + 220,
                        y + 20);
        ResourceManager.getInstance().getEffect(0)
                .drawString(g,
                        "" + (int) this.party.get(selectedIndex).getStats().getLevel(),
                        ShapeRenderer.centerOffsetX + 260,
                        y + 20);

        ResourceManager.getInstance().getEffect(2)
                .drawString(g, Strings.hpShort,
                        ShapeRenderer.centerOffsetX + 220,
                        y + 40);
        // The HP line prints getHp() and getExp() joined by a slash, for example 35/40.
        ResourceManager.getInstance().getEffect(0)
                .drawString(g, (int) this.party.get(selectedIndex).getStats().getHp() +
                        "/" +
                                (int) this.party.get(selectedIndex).getStats().getExp(),
                        ShapeRenderer.centerOffsetX + 260,
                        y + 40);

        // The left column pairs Strings.statLabel13 with getWis() on the second line and the AP
        // label with getMp() on the third.
        ResourceManager.getInstance().getEffect(2)
                .drawString(g, Strings.statLabel13,
                        ShapeRenderer.centerOffsetX + 130,
                        y + 20);
        ResourceManager.getInstance().getEffect(0)
                .drawString(g,
                        "" + (int) this.party.get(selectedIndex).getStats().getWis(),
                        ShapeRenderer.centerOffsetX + 170,
                        y + 20);

        ResourceManager.getInstance().getEffect(2)
                .drawString(g, Strings.apShort,
                        ShapeRenderer.centerOffsetX + 130,
                        y + 40);
        ResourceManager.getInstance().getEffect(0)
                .drawString(g,
                        "" + (int) this.party.get(selectedIndex).getStats().getMp(),
                        ShapeRenderer.centerOffsetX + 170,
                        y + 40);

    }
}
