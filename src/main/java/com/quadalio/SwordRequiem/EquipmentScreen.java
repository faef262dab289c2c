/*
 * Lists units from a Vector and applies one of two actions to a unit picked by tapping it twice.
 * Mode 1 consumes a required item to change the unit's job (applyUpgrade), and mode 2 spends the
 * session limit to revive it (tryRevive). Modes 3 and 4 show only a message; the two flows switch
 * to them after the last unit is handled. Touch callbacks only record choices in fields (selection
 * indices, request flags, overlay flags). nextLevel preloads graphics and then polls those fields
 * once per frame, performing a requested action and removing the unit. onPaint reads the same
 * fields and picks one overlay by a fixed priority.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.PointerListener;
import java.util.Vector;
import render.Animator;

public class EquipmentScreen extends Level implements PointerListener
{
    /**
     * These four are computed once, in the static block at class initialization, so later changes
     * to the ShapeRenderer offsets do not move them.
     */
    static final int INFO_X;
    static final int INFO_Y;
    static final int LIST_X;
    static final int LIST_Y;
    /**
     * Names pair by index with the rows of COLOR_PAIRS. Both go to messageBox.setTags with the
     * "/[" and "]/" markers, and the skill hints built in onRelease open with "/[yellow", the
     * fourth name.
     */
    public static final String[] COLOR_NAMES = {"green", "blue", "red", "yellow"};
    public static final int[][] COLOR_PAIRS = {
            { -16711936, -16777216 },
            { 655341, -16777216 },
            { -65536, -16777216 },
            { -256, -16777216 } };
    /**
     * closed, discardRequested and reviveRequested are set by onRelease and consumed by the loop
     * in nextLevel, so items, previews and list change only between frames; closed is never
     * cleared.
     */
    boolean closed;
    boolean discardRequested;
    boolean reviveRequested;
    /**
     * Overlays: while either is set, the next release only clears it, the hint first, and does
     * nothing else.
     */
    boolean errorShown;
    boolean hintShown;
    /**
     * previous holds the index chosen before the latest tap, so selected == previous != -1 means
     * the same entry was tapped twice; that state opens the detail panel in onPaint and routes
     * taps to its buttons.
     */
    int selected;
    int previous;
    HitRegion closeButton;
    /**
     * 1 = job change, 2 = revive, 3 and 4 = message-only states for those two flows; applyUpgrade
     * and tryRevive move to 3 or 4 when the last unit is handled.
     */
    byte mode;
    Vector items;
    ScrollList list;
    TaggedTextBox titleBar;
    TaggedTextBox footerBar;
    /**
     * Created only in mode 1; unit i's primary-job preview sits at index 2i and its secondary-job
     * preview at 2i + 1.
     */
    Vector previews;
    /**
     * Skill-icon tap areas, created only in mode 1, at the same 30x30 spots where onPaint draws
     * the secondary job's skill icons.
     */
    HitRegion leftSlot;
    HitRegion rightSlot;
    /**
     * One HitButton reused for drawing the panel frame and buttons and, via setBounds before each
     * hitTest, for testing taps on confirm and cancel.
     */
    HitButton dialog;
    /**
     * Shared by error texts, skill hints, the revive cost question and the no-one messages;
     * whichever setText ran last is what any overlay shows.
     */
    private TaggedTextBox messageBox;

    /**
     * Lays out every widget from the current ShapeRenderer offsets and picks texts by mode;
     * resources are not loaded until nextLevel runs.
     */
    public EquipmentScreen(Vector items, byte mode) {
        selected = -1;
        previous = -1;
        closeButton = new HitRegion();
        closeButton.left = ShapeRenderer.centerOffsetX + 370;
        closeButton.top = ShapeRenderer.offsetY + 20;
        closeButton.width = 100;
        closeButton.height = 30;
        this.mode = mode;
        this.items = items;
        list = new ScrollList(items, false);
        list.setViewport(70 + ShapeRenderer.centerOffsetX, 80 + ShapeRenderer.offsetY, 340, 150);
        list.scrollBy(70 + ShapeRenderer.centerOffsetX, 80 + ShapeRenderer.offsetY);
        list.scrollTo(0);
        // templeLabel stays as the title in modes 3 and 4, since only modes 1 and 2 replace it
        // below.
        titleBar = new TaggedTextBox(null, Strings.templeLabel, 2, 180 + ShapeRenderer.centerOffsetX, 10 + ShapeRenderer.offsetY, 160, 30);
        titleBar.setAlignment(10);
        titleBar.setScrollType(0);
        titleBar.setScrollStep(2);
        titleBar.start();
        footerBar = new TaggedTextBox(null, null, 0, 80 + ShapeRenderer.centerOffsetX + 5, 260 + ShapeRenderer.offsetY, 310, 30);
        footerBar.start();
        footerBar.setAlignment(2);
        if (mode == 1) {
            previews = new Vector();
            titleBar.setText(Strings.classChangeLabel);
            leftSlot = new HitRegion();
            leftSlot.left = 70 + ShapeRenderer.centerOffsetX;
            leftSlot.top = 200 + ShapeRenderer.offsetY;
            leftSlot.width = 30;
            leftSlot.height = 30;
            rightSlot = new HitRegion();
            rightSlot.left = 110 + ShapeRenderer.centerOffsetX;
            rightSlot.top = 200 + ShapeRenderer.offsetY;
            rightSlot.width = 30;
            rightSlot.height = 30;
        } else if (mode == 2) {
            titleBar.setText(Strings.resurrectLabel);
        }
        dialog = new HitButton();
        // A 250x90 text area inside the 260x140 frame that onPaint draws at offset (100, 90).
        messageBox = new TaggedTextBox(null, null, 0, 110 + ShapeRenderer.centerOffsetX + 5, 110 + ShapeRenderer.offsetY, 250, 90);
        messageBox.setAlignment(2);
        messageBox.setTags("/[", "]/", EquipmentScreen.COLOR_NAMES, EquipmentScreen.COLOR_PAIRS);
        messageBox.start();
        // When constructed directly in mode 3 or 4, the screen starts with the no-one message
        // already set.
        if (mode == 3) {
            messageBox.setText(Strings.noOneClassChangeText);
        } else if (mode == 4) {
            messageBox.setText(Strings.noOneResurrectText);
        }
        if (mode == 3 || mode == 1) {
            footerBar.setText(Strings.classChangeIntroText);
        } else if (mode == 4 || mode == 2) {
            footerBar.setText(Strings.resurrectIntroText);
        }
    }

    /**
     * Linear in the unit's level; for instance, with cfgUpperG 100 and cfgUpperH 50, a level-3
     * unit costs 100 + 50 * 3 = 250.
     */
    private int costOf(int level) {
        return GameConfig.cfgUpperG + GameConfig.cfgUpperH * level;
    }

    @Override
    public Level nextLevel() {
        GameMain.resourceCache.setCallback(this);
        setTouchListener(GameMain.resourceCache);
        int size = items.size();
        int i = 0;
        try {
            while (i < size) {
                Unit unit = (Unit) items.get(i);
                boolean upgraded = unit.getStats().isUpgraded();
                byte primaryId = unit.getStats().getPrimaryId();
                boolean special = unit.getStats().isSpecial();
                // The image and animation indexes depend on job id, the upgraded state and the
                // special flag; they are loaded here only when Strings.defaultFlag is set.
                short imageId = ItemCodes.imageIndexFor(primaryId, upgraded, special);
                int animId = ItemCodes.animationIndexFor(primaryId, special);
                int animExId = ItemCodes.animationExIndexFor(primaryId, special);
                if (Strings.defaultFlag) {
                    ResourceManager.getInstance().loadImage(imageId, null);
                    ResourceManager.getInstance().loadAnimation(animId, null);
                    ResourceManager.getInstance().loadAnimationEx(animExId, null);
                }
                // Appends the primary job's preview first, so the secondary one added below lands
                // at the odd index next to it.
                previews.add(ResourceManager.getInstance()
                        .buildPartTable(unit.getStats().getPrimaryId(), true, unit.getStats().isSpecial()));
                if (mode == 1) {
                    byte secondaryId = unit.getStats().getSecondaryId();
                    short secondImageId = ItemCodes.imageIndexFor(secondaryId, upgraded, special);
                    int secondAnimId = ItemCodes.animationIndexFor(secondaryId, special);
                    int secondAnimExId = ItemCodes.animationExIndexFor(secondaryId, special);
                    if (Strings.defaultFlag) {
                        ResourceManager.getInstance().loadImage(secondImageId, null);
                        ResourceManager.getInstance().loadAnimation(secondAnimId, null);
                        ResourceManager.getInstance().loadAnimationEx(secondAnimExId, null);
                    }
                    previews.add(ResourceManager.getInstance()
                            .buildPartTable(unit.getStats().getSecondaryId(), true, unit.getStats().isSpecial()));
                }
                ++i;
            }
        } catch (Exception e) {
            // preloading stops at the first failure
        }
        // Each pass advances the title scroll, then handles at most one pending request of each
        // kind before waiting a frame.
        while (true) {
            titleBar.update();
            if (closed) {
                return null;
            }
            // The flag is cleared before the work, so one confirm tap triggers exactly one attempt
            // even if applyUpgrade fails.
            if (discardRequested) {
                discardRequested = false;
                Unit unit2 = (Unit) items.get(selected);
                if (applyUpgrade(unit2)) {
                    items.remove(selected);
                    // Removing the same index twice drops both of the unit's previews: for
                    // selected = 1, index 2 (primary) goes, then the secondary shifts down from 3
                    // to 2 and goes too.
                    previews.remove(selected * 2);
                    previews.remove(selected * 2);
                    list.removeEntry(selected);
                }
                // Selection is cleared whether or not the action succeeded; on failure, errorShown
                // keeps the reason on screen instead of the panel.
                selected = -1;
                previous = -1;
            }
            if (reviveRequested) {
                reviveRequested = false;
                System.out.println("[DO REVIVE]" + selected);
                // Only previews are left alone here; revive mode builds no secondary previews, and
                // items and list are shrunk together so their indexes stay aligned.
                Unit unit2 = (Unit) items.get(selected);
                if (tryRevive(unit2)) {
                    items.remove(selected);
                    list.removeEntry(selected);
                }
                selected = -1;
                previous = -1;
            }
            // Level.frame with 60 between polls; onPaint and the touch callbacks update the fields
            // that the next pass reads.
            frame(60L);
        }
    }

    /**
     * Returns the first inventory slot holding an item of typeId, or -1 when none does;
     * applyUpgrade calls it only after countMatching found at least one.
     */
    short indexOfItem(Unit unit, short typeId) {
        int result = -1;
        for (int i = 0; i < unit.getItems().length; ++i) {
            if (unit.getItem(i) != null && unit.getItem(i).getTypeId() == typeId) {
                result = i;
                break;
            }
        }
        return (short) result;
    }

    @Override
    public void onPaint(CanvasPainter painter) {
        Level.clipToScreen(painter);
        ResourceManager.getInstance().getAnimation(29, false).paintFrame(painter, 2, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY);
        // Frame 11 of animation 46 marks the job-change modes and frame 10 the revive modes.
        if (mode == 1 || mode == 3) {
            ResourceManager.getInstance().getAnimationSilent(46).paintFrame(painter, 11, 30 + ShapeRenderer.centerOffsetX, 20 + ShapeRenderer.offsetY);
        } else if (mode == 2 || mode == 4) {
            ResourceManager.getInstance().getAnimationSilent(46).paintFrame(painter, 10, 30 + ShapeRenderer.centerOffsetX, 20 + ShapeRenderer.offsetY);
        }
        ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(painter, 7, 360 + ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY);
        ResourceManager.getInstance().getAnimationSilent(46).paintFrame(painter, 17, 380 + ShapeRenderer.centerOffsetX, 20 + ShapeRenderer.offsetY);
        ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(painter, 32, 40 + ShapeRenderer.centerOffsetX, 50 + ShapeRenderer.offsetY);
        list.draw(painter);
        if (errorShown) {
            // The clip is reset to the full screen before each filled overlay, so the fill and
            // frame are not cut by whatever clip earlier drawing left.
            Level.clipToScreen(painter);
            painter.setColor(0x102018);
            painter.fillRect(messageBox.getX(), messageBox.getY(), messageBox.getClipWidth(), messageBox.getClipHeight());
            dialog.drawIcon(painter, ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 90, 260, 140);
            messageBox.draw(painter);
        } else if (mode == 4) {
            dialog.drawIcon(painter, ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 90, 260, 140);
            messageBox.draw(painter);
        } else if (mode == 3) {
            dialog.drawIcon(painter, ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 90, 260, 140);
            messageBox.draw(painter);
        } else if (selected != -1 && selected == previous) {
            if (mode == 1) {
                Level.clipToScreen(painter);
                painter.setColor(0x102018);
                painter.fillRect(ShapeRenderer.centerOffsetX + 50, ShapeRenderer.offsetY + 50, 380, 230);
                ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(painter, 38, ShapeRenderer.centerOffsetX + 30, ShapeRenderer.offsetY + 20);
                // Both previews are advanced on every paint, so their animation speed follows the
                // paint rate; the current job is drawn on the left, the secondary job on the
                // right.
                Unit unit = (Unit) items.get(selected);
                byte primaryId = unit.getStats().getPrimaryId();
                byte secondaryId = unit.getStats().getSecondaryId();
                ((Animator) previews.get(selected << 1)).advance();
                ((Animator) previews.get(selected << 1)).draw(painter, 110 + ShapeRenderer.centerOffsetX, 130 + ShapeRenderer.offsetY);
                ((Animator) previews.get((selected << 1) + 1)).advance();
                ((Animator) previews.get((selected << 1) + 1)).draw(painter, 240 + ShapeRenderer.centerOffsetX, 130 + ShapeRenderer.offsetY);
                // Per-stat bonuses of the secondary job, indexed per row below rather than in row
                // order.
                final byte[] statBytes = GameData.getJobTable().getStats(secondaryId);
                ResourceManager.getInstance().getEffect(2).drawString(painter, GameData.getJobTable().getName(primaryId), 100 + ShapeRenderer.centerOffsetX, 140 + ShapeRenderer.offsetY);
                ResourceManager.getInstance().getEffect(2).drawString(painter, GameData.getJobTable().getName(secondaryId), 210 + ShapeRenderer.centerOffsetX, 140 + ShapeRenderer.offsetY);
                // Up to two skill icons from getRanges2(secondaryId); a zero entry means no skill
                // and draws nothing.
                if (GameData.getJobTable().getRanges2(secondaryId)[0] != 0) {
                    ShapeRenderer.drawIndexedIcon(painter,
                            GameData.getJobTable().getRanges2(secondaryId)[0],
                            70 + ShapeRenderer.centerOffsetX,
                            200 + ShapeRenderer.offsetY);
                }
                // If only the second skill exists, it moves into the left spot at x 70, matching
                // onRelease, where leftSlot falls back to bonus1 when bonus0 is 0.
                if (GameData.getJobTable().getRanges2(secondaryId)[1] != 0) {
                    if (GameData.getJobTable().getRanges2(secondaryId)[0] != 0) {
                        ShapeRenderer.drawIndexedIcon(painter,
                                GameData.getJobTable().getRanges2(secondaryId)[1],
                                110 + ShapeRenderer.centerOffsetX,
                                200 + ShapeRenderer.offsetY);
                    } else {
                        ShapeRenderer.drawIndexedIcon(painter,
                                GameData.getJobTable().getRanges2(secondaryId)[1],
                                70 + ShapeRenderer.centerOffsetX,
                                200 + ShapeRenderer.offsetY);
                    }
                }
                // The stat table starts at the top right; each row has the label at centerX, the
                // unit's value at +40 and any bonus at +80, with rows 20 pixels apart.
                final int centerX = 320 + ShapeRenderer.centerOffsetX;
                final int centerY = 40 + ShapeRenderer.offsetY + 5;
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.hpShort, centerX, centerY);
                ResourceManager.getInstance().getEffect(0).drawText(painter, Strings.emptyText + unit.getStats().getStat1(), centerX + 40, centerY);
                // Rows read statBytes indexes 0, 7, 1, 5, 4, 2, 6 and 3 in that order; a bonus is
                // drawn only when nonzero.
                if (statBytes[0] != 0) {
                    ResourceManager.getInstance().getEffect(1).drawString(painter, Strings.plusText + statBytes[0], centerX + 80, centerY);
                }
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.apShort, centerX, centerY + 20);
                ResourceManager.getInstance().getEffect(0).drawText(painter, Strings.emptyText + unit.getStats().getFatigue(), centerX + 40, centerY + 20);
                if (statBytes[7] != 0) {
                    ResourceManager.getInstance().getEffect(1).drawString(painter, Strings.plusText + statBytes[7], centerX + 80, centerY + 20);
                }
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.strShort, centerX, centerY + 40);
                ResourceManager.getInstance().getEffect(0).drawText(painter, Strings.emptyText + unit.getStats().getAttack(), centerX + 40, centerY + 40);
                if (statBytes[1] != 0) {
                    ResourceManager.getInstance().getEffect(1).drawString(painter, Strings.plusText + statBytes[1], centerX + 80, centerY + 40);
                }
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.defShort, centerX, centerY + 60);
                ResourceManager.getInstance().getEffect(0).drawText(painter, Strings.emptyText + unit.getStats().getLuck(), centerX + 40, centerY + 60);
                if (statBytes[5] != 0) {
                    ResourceManager.getInstance().getEffect(1).drawString(painter, Strings.plusText + statBytes[5], centerX + 80, centerY + 60);
                }
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.lukShort, centerX, centerY + 80);
                ResourceManager.getInstance().getEffect(0).drawText(painter, Strings.emptyText + unit.getStats().getSpeed(), centerX + 40, centerY + 80);
                if (statBytes[4] != 0) {
                    ResourceManager.getInstance().getEffect(1).drawString(painter, Strings.plusText + statBytes[4], centerX + 80, centerY + 80);
                }
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.dexShort, centerX, centerY + 100);
                ResourceManager.getInstance().getEffect(0).drawText(painter, Strings.emptyText + unit.getStats().getDefense(), centerX + 40, centerY + 100);
                if (statBytes[2] != 0) {
                    ResourceManager.getInstance().getEffect(1).drawString(painter, Strings.plusText + statBytes[2], centerX + 80, centerY + 100);
                }
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.resShort, centerX, centerY + 120);
                ResourceManager.getInstance().getEffect(0).drawText(painter, Strings.emptyText + unit.getStats().getAccuracy(), centerX + 40, centerY + 120);
                if (statBytes[6] != 0) {
                    ResourceManager.getInstance().getEffect(1).drawString(painter, Strings.plusText + statBytes[6], centerX + 80, centerY + 120);
                }
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.agiShort, centerX, centerY + 140);
                ResourceManager.getInstance().getEffect(0).drawText(painter, Strings.emptyText + unit.getStats().getMagic(), centerX + 40, centerY + 140);
                if (statBytes[3] != 0) {
                    ResourceManager.getInstance().getEffect(1).drawString(painter, Strings.plusText + statBytes[3], centerX + 80, centerY + 140);
                }
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.movShort, centerX, centerY + 160);
                // The movement row takes the job's weight, not a unit stat, and its bonus is the
                // difference between jobs: a primary weight of 4 and a secondary of 6 show 4 and
                // +2.
                ResourceManager.getInstance().getEffect(0).drawString(painter, Strings.emptyText + GameData.getJobTable().getWeight(primaryId), centerX + 40, centerY + 160);
                if (GameData.getJobTable().getWeight(secondaryId) - GameData.getJobTable().getWeight(primaryId) != 0) {
                    ResourceManager.getInstance().getEffect(1).drawString(painter,
                            Strings.plusText + (GameData.getJobTable().getWeight(secondaryId) - GameData.getJobTable().getWeight(primaryId)),
                            centerX + 80,
                            centerY + 160);
                }
                // The final row has a value but no bonus column.
                ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.wisShort, centerX, centerY + 180);
                ResourceManager.getInstance().getEffect(0).drawText(painter, Strings.emptyText + unit.getStats().getEvasion(), centerX + 40, centerY + 180);
                // Confirm at offset (140, 250) and cancel at (300, 250); onRelease hit-tests 60x30
                // boxes at these same points in mode 1.
                dialog.drawButton(painter, Strings.confirmLabel, 21, ShapeRenderer.centerOffsetX + 140, ShapeRenderer.offsetY + 250, false);
                dialog.drawButton(painter, Strings.cancelLabel, 21, ShapeRenderer.centerOffsetX + 300, ShapeRenderer.offsetY + 250, false);
                Level.clipToScreen(painter);
                leftSlot.render(painter);
                rightSlot.render(painter);
            } else if (mode == 2) {
                Level.clipToScreen(painter);
                painter.setColor(0x102018);
                painter.fillRect(110 + ShapeRenderer.centerOffsetX, 100 + ShapeRenderer.offsetY, 240, 120);
                dialog.drawIcon(painter, ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 90, 260, 140);
                dialog.drawButton(painter, Strings.confirmLabel, 21, ShapeRenderer.centerOffsetX + 140, ShapeRenderer.offsetY + 200, false);
                dialog.drawButton(painter, Strings.cancelLabel, 21, ShapeRenderer.centerOffsetX + 280, ShapeRenderer.offsetY + 200, false);
                messageBox.draw(painter);
            }
        } else {
            // With no panel open, the footer shows the intro text or the last success message.
            Level.clipToScreen(painter);
            footerBar.draw(painter);
        }
        // A hint drawn here sits above any panel, so the panel stays visible only around the hint
        // frame.
        if (hintShown) {
            dialog.drawIcon(painter, ShapeRenderer.centerOffsetX + 100, ShapeRenderer.offsetY + 90, 260, 140);
            messageBox.draw(painter);
        }
        // The title is drawn last so no overlay covers it.
        Level.clipToScreen(painter);
        titleBar.draw(painter);
    }

    @Override
    public boolean onDrag(int x, int y, float distanceX, float distanceY) {
        // Drag distance is passed negated straight to scrollTo; no selection change happens on
        // drag.
        list.scrollTo((int) (-distanceY));
        return false;
    }

    @Override
    public boolean onFling(int x, int y, int velocityX, int velocityY, float accelX, float accelY) {
        return false;
    }

    /**
     * Performs the job change if the unit carries the item that iconFor maps its current job to;
     * on success the caller removes the unit, on failure the error overlay names the missing item.
     */
    boolean applyUpgrade(Unit unit) {
        // The cast keeps -1 for jobs that iconFor does not map, so those units never qualify
        // unless an item has type -1.
        if (countMatching(unit, (short) iconFor(unit.getStats().getPrimaryId())) > 0) {
            if (unit.getSprite() == null) {
                ResourceManager.getInstance().applyObjectTable(unit, unit.getStats().isSpecial());
            }
            // Consumes exactly one matching item, the first slot found.
            unit.removeItemAt(indexOfItem(unit, (short) iconFor(unit.getStats().getPrimaryId())));
            // Growth, skills of the secondary job, the new object table and the reset base stat
            // are applied in this order; setBaseStat copies getStat1 as the last step.
            GameData.getJobTable().applyGrowth(unit);
            unit.learnSkills(unit.getStats().getSecondaryId());
            ResourceManager.getInstance().applyObjectTable(unit, unit.getStats().isSpecial());
            unit.getStats().setBaseStat(unit.getStats().getStat1());
            // the upgraded unit is still in the list and is removed by the caller
            if (items == null || items.size() <= 1) {
                mode = 3;
                messageBox.setText(Strings.noOneClassChangeText);
            } else {
                footerBar.setText(unit.getStats().getName() + Strings.classChangeSuccessText);
            }
            return true;
        }
        // The message is built as requirePrefix + the item table's name for the required type +
        // requireSuffix.
        errorShown = true;
        messageBox.setText(Strings.requirePrefix
                + GameData.getItemTable().getName(
                (short) iconFor(unit.getStats().getPrimaryId()))
                + Strings.requireSuffix);
        return false;
    }

    @Override
    public void onPress(int x, int y) {
        list.scrollTo(0);
    }


    /**
     * Counts inventory slots whose item has typeId; empty slots are skipped.
     */
    short countMatching(Unit unit, short typeId) {
        int count = 0;
        for (int i = 0; i < unit.getItems().length; ++i) {
            if (unit.getItem(i) != null && unit.getItem(i).getTypeId() == typeId) {
                ++count;
            }
        }
        return (short) count;
    }

    /**
     * Revives when the session limit covers costOf(level), deducting the cost; otherwise it raises
     * the error overlay with the not-enough text.
     */
    boolean tryRevive(Unit unit) {
        int available = GameSession.getInstance().getLimit();
        int cost = costOf(unit.getStats().getLevel());
        // Equality is enough: a cost of 250 with a limit of 10000 leaves 9750, and a cost equal to
        // the limit leaves 0.
        if (available >= cost) {
            // State 14 is set and the base stat reset from getStat1 before the limit is lowered.
            unit.setState((byte) 14);
            unit.getStats().setBaseStat(unit.getStats().getStat1());
            GameSession.getInstance().setLimit(available - cost);
            // the revived unit is still in the list and is removed by the caller
            if (items == null || items.size() <= 1) {
                mode = 4;
                messageBox.setText(Strings.noOneResurrectText);
            } else {
                footerBar.setText(unit.getStats().getName() + Strings.resurrectSuccessText);
            }
            return true;
        }
        errorShown = true;
        messageBox.setText(Strings.notEnoughMoneyText);
        return false;
    }

    @Override
    public void onRelease(int x, int y) {
        list.scrollTo(0);
        if (hintShown) {
            hintShown = false;
        } else if (errorShown) {
            errorShown = false;
        } else if (closeButton.contains(x, y)) {
            ResourceManager.getInstance().getLayout(14).play(1);
            closed = true;
        } else if (selected != -1) {
            // A panel is open, so the tap goes to its controls; list.selectAt is not called here.
            if (selected == previous) {
                if (mode == 1) {
                    Unit unit = (Unit) items.get(selected);
                    byte secondaryId = unit.getStats().getSecondaryId();
                    byte bonus0 = GameData.getJobTable().getRanges2(secondaryId)[0];
                    byte bonus1 = GameData.getJobTable().getRanges2(secondaryId)[1];
                    // leftSlot shows the first nonzero skill, mirroring the icon compaction in
                    // onPaint; with neither skill set, the tap does nothing.
                    if (leftSlot.contains(x, y)) {
                        if (bonus0 != 0) {
                            messageBox.setText("/[yellow"
                                    + GameData.getSkillTable().getName(bonus0)
                                    + "]/*"
                                    + GameData.getSkillTable().getDescription(bonus0));
                            hintShown = true;
                        } else if (bonus1 != 0) {
                            messageBox.setText("/[yellow"
                                    + GameData.getSkillTable().getName(bonus1)
                                    + "]/*"
                                    + GameData.getSkillTable().getDescription(bonus1));
                            hintShown = true;
                        }
                    } else if (rightSlot.contains(x, y)) {
                        messageBox.setText("/[yellow"
                                + GameData.getSkillTable().getName(bonus1)
                                + "]/*"
                                + GameData.getSkillTable().getDescription(bonus1));
                        hintShown = true;
                    } else {
                        // The confirm tap only sets discardRequested; applyUpgrade runs in
                        // nextLevel's loop.
                        dialog.setBounds(ShapeRenderer.centerOffsetX + 140, ShapeRenderer.offsetY + 250, 60, 30);
                        if (dialog.hitTest(x, y)) {
                            ResourceManager.getInstance().getLayout(22).play(1);
                            discardRequested = true;
                            list.deselectAll();
                        } else {
                            // Cancel clears both indexes, closing the panel without any change.
                            dialog.setBounds(ShapeRenderer.centerOffsetX + 300, ShapeRenderer.offsetY + 250, 60, 30);
                            if (dialog.hitTest(x, y)) {
                                previous = -1;
                                selected = previous;
                                list.deselectAll();
                            }
                        }
                    }
                } else if (mode == 2) {
                    // Revive confirm at offset (140, 200); the revive itself is run by nextLevel
                    // through reviveRequested.
                    dialog.setBounds(ShapeRenderer.centerOffsetX + 140, ShapeRenderer.offsetY + 200, 60, 30);
                    if (dialog.hitTest(x, y)) {
                        ResourceManager.getInstance().getLayout(72).play(1);
                        reviveRequested = true;
                        list.deselectAll();
                    } else {
                        // Cancel also restores the footer's intro text, which a revive success
                        // message may have replaced.
                        dialog.setBounds(ShapeRenderer.centerOffsetX + 300, ShapeRenderer.offsetY + 200, 60, 30);
                        if (dialog.hitTest(x, y)) {
                            previous = -1;
                            selected = previous;
                            list.deselectAll();
                            footerBar.setText(Strings.resurrectIntroText);
                        }
                    }
                }
            } else {
                // A tap on a different entry or outside the list shifts the selection: tapping
                // entry 3 while 2 is selected gives previous 2 and selected 3, so no panel opens
                // until 3 is tapped again.
                previous = selected;
                selected = list.selectAt(x, y);
                ResourceManager.getInstance().getLayout(12).play(1);
                // In revive mode the cost question is prepared now, so it is ready when the second
                // tap opens the panel.
                if (selected != -1) {
                    Unit unit = (Unit) items.get(selected);
                    if (mode == 2) {
                        messageBox.setText(Strings.costPrefix + costOf(unit.getStats().getLevel()) + Strings.resurrectCostSuffix + unit.getStats().getName() + Strings.questionMark);
                    }
                }
            }
        } else {
            // First tap with nothing selected: previous becomes -1 and selected the tapped entry,
            // or -1 if the tap missed the list.
            previous = selected;
            selected = list.selectAt(x, y);
            ResourceManager.getInstance().getLayout(12).play(1);
        }
    }

    /**
     * Maps job ids to item type ids: 0 to 129, 2 or 5 to 123, 7 or 9 to 124, 11 or 13 to 125, 19
     * to 126, 16 to 127, 21 or 23 to 128, anything else to -1.
     */
    int iconFor(int typeId) {
        return typeId != 0 ? (typeId != 2 && typeId != 5 ? (typeId != 7 && typeId != 9 ? (typeId != 11 && typeId != 13 ? (typeId != 19 ? (typeId != 16 ? (typeId != 21 && typeId != 23 ? -1 : 128) : 127) : 126) : 125) : 124) : 123) : 129;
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

    @Override
    public boolean onHover(int x, int y) {
        return false;
    }

    static {
        // Evaluated once at class load from the offsets current at that moment.
        INFO_X = 390 + ShapeRenderer.centerOffsetX;
        INFO_Y = 100 + ShapeRenderer.offsetY;
        LIST_X = 70 + ShapeRenderer.centerOffsetX;
        LIST_Y = 70 + ShapeRenderer.offsetY;
    }
}
