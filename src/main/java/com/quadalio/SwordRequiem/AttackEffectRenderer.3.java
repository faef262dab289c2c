package com.quadalio.SwordRequiem;

import com.quadalio.SwordRequiem.Screen.CanvasPainter;
import java.util.Vector;

/**
 * Renders the battle attack effects for one frame: sounds, vibration, hit flashes, damage gauges
 * and weapon or item figures. It also stores the codes queued through addCode and addCodePair.
 */
public class AttackEffectRenderer extends Animation {
    /**
     * Each code from addCode is kept as its decimal string, in the order it was added.
     */
    private Vector attackFlags = new Vector();
    /**
     * Runs parallel to bottomValues: index i of each list holds one pair from addCodePair.
     */
    private Vector firstBytes = new Vector();
    private Vector bottomValues = new Vector();
    /**
     * Picks the frame count that getFrameCount reports: 30 when set, 15 otherwise.
     */
    boolean dirty = false;
    private BattleState battle;

    /**
     * Draws the attack effect of the current battle, chosen by the
     * acting unit's weapon type and item.
     *
     * @param   painter      the graphics object to render to
     * @param   screenX      the screen x-coordinate of the tile
     * @param   screenY      the screen y-coordinate of the tile
     * @param   tileAnimState   the current frame of the attack animation
     * @param   isDefendingUnit  selects the variant of the effect and its sounds
     * @param   showRevealDamage  <code>true</code> to leave out the hit sounds and damage gauges
     */
    private void drawTileByType(CanvasPainter painter, int screenX, int screenY,
                                int tileAnimState, boolean isDefendingUnit,
                                boolean showRevealDamage) {
        // Both units are read every frame, so the effect follows the current battle pair rather
        // than a cached one.
        final PlayerCharacter leftUnit = battle.getLeftUnit();
        final PlayerCharacter rightUnit = battle.getRightUnit();
        final short[] leftPos = leftUnit.getPosition();
        final short[] rightPos = rightUnit.getPosition();

        // range check: the units are not next to each other
        boolean isLong = Math.abs(leftPos[0] - rightPos[0]) +
                Math.abs(leftPos[1] - rightPos[1]) > 1;

        // pick the weapon
        byte weaponType = battle.isAttackerFavored() ? leftUnit.getStats().getType() : rightUnit.getStats().getType();
        short itemId;
        boolean isMirror;
        int rightOffset;
        // This is the same test that picked weaponType, so the weapon type and the item id always
        // come from the same unit. When the left unit is favoured the target slot is x+360 and
        // nothing is mirrored; otherwise the slot is x+120 and everything is mirrored.
        if (battle.isAttackerFavored()) {
            itemId = leftUnit.getSelectedItem().getId();
            isMirror = false;
            rightOffset = 360;
        } else {
            itemId = rightUnit.getSelectedItem().getId();
            isMirror = true;
            rightOffset = 120;
        }

        // drawing code for each tile
        switch (weaponType) {
            // Types 0 and 1 key their sounds to different frames for each variant: the defender
            // variant plays a cue on frame 3 and a hit sound on frame 14, the attacker variant a
            // cue on frame 7 and a hit sound on frame 10.
            case 0:
            case 1:
                if (tileAnimState == 3) {
                    if (isDefendingUnit && !showRevealDamage) {
                        ResourceManager.getInstance().getLayout(73).play(1);
                    }
                } else if (tileAnimState == 7) {
                    if (!isDefendingUnit) {
                        ResourceManager.getInstance().getLayout(40).play(1);
                    }
                }
                if (!showRevealDamage) {
                    if (isDefendingUnit) {
                        if (tileAnimState == 14) {
                            ResourceManager.getInstance().getLayout(52).play(1);
                        }
                    } else {
                        if (tileAnimState == 10) {
                            ResourceManager.getInstance().getLayout(52).play(1);
                        }
                    }
                }
                // At range, only items 95 and 203 draw anything for these types; any other item
                // shows no figure, gauge or flash.
                if (isLong) {
                    if (itemId == 95 || itemId == 203) {
                        if (isDefendingUnit) {
                            // The three glyphs start 2 frames apart. At frame 20 they receive
                            // frames 5, 3 and 1, which gives a staggered volley.
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 10, isMirror, tileAnimState - 15);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 30, isMirror, tileAnimState - 17);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 50, isMirror, tileAnimState - 19);
                        } else {
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 30, isMirror, tileAnimState - 9);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 20, isMirror, tileAnimState - 10);
                        }
                        // Gauges stay up on every frame after 9, while the flash and vibration
                        // below happen only on frame 10, so they fire once per pass through the
                        // animation.
                        if (!showRevealDamage && tileAnimState > 9) {
                            // The gauge box is drawn 50 px to the left of the target slot, at 310
                            // or 70.
                            drawGauges(painter, screenX + rightOffset - 50, screenY);
                        }
                        if (!showRevealDamage && tileAnimState == 10) {
                            // The impact flash sits 50 px up and 50 px left of the slot, lined up
                            // with the gauges.
                            ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                            Screen.sound.vibrate(100);
                        }
                    }
                } else {
                    if (isDefendingUnit) {
                        // The layer is pushed 30 px toward the side given by the mirror flag: left
                        // of the slot when mirrored, right when not.
                        FigureRenderer.drawLayer(painter, screenX + rightOffset + (isMirror ? -30 : 30), screenY, isMirror, tileAnimState - 11);
                        // The defender variant vibrates at the end of its strike on frame 22, and
                        // not on the shared frame-10 impact.
                        if (tileAnimState == 22) {
                            Screen.sound.vibrate(100);
                        }
                    } else {
                        if (!showRevealDamage && tileAnimState > 9) {
                            drawGauges(painter, screenX + rightOffset - 50, screenY);
                        }
                        if (!showRevealDamage && tileAnimState == 10) {
                            ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                            Screen.sound.vibrate(100);
                        }
                        // Clipping is reset before the pose is drawn. The pose is the last thing
                        // drawn in this branch, so it is not cut by a clip left behind by earlier
                        // drawing.
                        Screen.level.clipToScreen(painter);
                        // The pose frame lags the animation by 9, so it begins at frame 9,
                        // together with the gauges.
                        FigureRenderer.drawPose(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 9);
                    }
                }
                break;
            case 2:
            case 3:
                // Frame 7 always plays the cue here, even when damage is hidden, because the
                // hidden-damage check applies only to the other frames.
                if (tileAnimState == 7) {
                    ResourceManager.getInstance().getLayout(40).play(1);
                } else {
                    if (!showRevealDamage) {
                        if (isDefendingUnit) {
                            if (tileAnimState == 6)
                                ResourceManager.getInstance().getLayout(51).play(1);
                        } else {
                            if (tileAnimState == 10)
                                ResourceManager.getInstance().getLayout(50).play(1);
                        }
                    }
                }
                // The corner mark shows only on frames 9 to 11, framing the frame-10 impact.
                if (isDefendingUnit && (tileAnimState > 8 && tileAnimState < 12)) {
                    ShapeRenderer.drawCornerMark(painter, screenX + rightOffset, screenY, isMirror);
                }
                if (!showRevealDamage && tileAnimState > 9) {
                    drawGauges(painter, screenX + rightOffset - 50, screenY);
                }
                if (!showRevealDamage && tileAnimState == 10) {
                    ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                    Screen.sound.vibrate(100);
                }
                if (isDefendingUnit) {
                    // Drawing begins 8 frames in, one frame before the attacker variant's pose.
                    ShapeRenderer.drawCornerSweep(painter, screenX +
                            rightOffset, screenY, isMirror, tileAnimState - 8);
                } else {
                    FigureRenderer.drawPose(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 9);
                }
                // Glyph items add their volley on top of the melee figure drawn above. In that
                // case the gauges and flash are drawn a second time in the same frame.
                if (isLong && (itemId == 95 || itemId == 203)) {
                    if (isDefendingUnit) {
                        ShapeRenderer.drawGlyph(painter, screenX + rightOffset, screenY - 10, isMirror, tileAnimState - 15);
                        ShapeRenderer.drawGlyph(painter, screenX + rightOffset, screenY - 30, isMirror, tileAnimState - 17);
                        ShapeRenderer.drawGlyph(painter, screenX + rightOffset, screenY - 50, isMirror, tileAnimState - 19);
                    } else {
                        ShapeRenderer.drawGlyph(painter, screenX + rightOffset, screenY - 30, isMirror, tileAnimState - 9);
                        ShapeRenderer.drawGlyph(painter, screenX + rightOffset, screenY - 20, isMirror, tileAnimState - 10);
                    }
                    if (!showRevealDamage && tileAnimState > 9) {
                        drawGauges(painter, screenX + rightOffset - 50, screenY);
                    }
                    if (!showRevealDamage && tileAnimState == 10) {
                        ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                        Screen.sound.vibrate(100);
                    }
                }
                break;
            case 4:
                if (isLong) {
                    // Only category 3 items draw at range for this type; other categories give no
                    // sound and no figure.
                    switch (ItemDatabase.getInstance().getCategory(itemId)) {
                        case 3:
                            if (tileAnimState == 7) {
                                ResourceManager.getInstance().getLayout(38).play(1);
                            } else if (tileAnimState == 10 && !showRevealDamage) {
                                if (isDefendingUnit)
                                    ResourceManager.getInstance().getLayout(43).play(1);
                                else
                                    ResourceManager.getInstance().getLayout(42).play(1);
                            }
                            if (!showRevealDamage && tileAnimState > 9) {
                                drawGauges(painter, screenX + rightOffset - 50, screenY);
                            }
                            if (!showRevealDamage && tileAnimState == 10) {
                                ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Screen.sound.vibrate(100);
                            }
                            // Segments go to the slot opposite rightOffset: x+120 when the left
                            // unit is favoured, x+360 otherwise.
                            if (battle.isAttackerFavored()) {
                                FigureRenderer.drawSegment(painter, screenX + 120, screenY - 10, isMirror, tileAnimState - 8);
                                if (isDefendingUnit) {
                                    // The defender variant adds a second segment 10 px higher and
                                    // one frame behind.
                                    FigureRenderer.drawSegment(painter, screenX + 120, screenY - 20, isMirror, tileAnimState - 9);
                                }
                            } else {
                                FigureRenderer.drawSegment(painter, screenX + 360, screenY - 10, isMirror, tileAnimState - 8);
                                if (isDefendingUnit) {
                                    FigureRenderer.drawSegment(painter, screenX + 360, screenY - 20, isMirror, tileAnimState - 9);
                                }
                            }
                            break;
                    }
                } else {
                    if (tileAnimState == 7) {
                        ResourceManager.getInstance().getLayout(36).play(1);
                    } else if (tileAnimState == 10 && !showRevealDamage) {
                        if (isDefendingUnit)
                            ResourceManager.getInstance().getLayout(47).play(1);
                        else
                            ResourceManager.getInstance().getLayout(46).play(1);
                    }
                    if (isDefendingUnit && (tileAnimState > 8 && tileAnimState < 12)) {
                        ShapeRenderer.drawCornerMark(painter, screenX + rightOffset, screenY, isMirror);
                    }
                    if (!showRevealDamage && tileAnimState > 9) {
                        drawGauges(painter, screenX + rightOffset - 50, screenY);
                    }
                    if (!showRevealDamage && tileAnimState == 10) {
                        ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                        Screen.sound.vibrate(100);
                    }
                    // The emblem frame runs 9 behind the animation, like the melee pose.
                    FigureRenderer.drawEmblem(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 9);
                }
                // The glyph overlay is checked after the range split, so at range it is added to
                // the category 3 segments.
                if (isLong && (itemId == 95 || itemId == 203)) {
                    if (isDefendingUnit) {
                        ShapeRenderer.drawGlyph(painter, screenX + rightOffset, screenY - 10, isMirror, tileAnimState - 15);
                        ShapeRenderer.drawGlyph(painter, screenX + rightOffset, screenY - 30, isMirror, tileAnimState - 17);
                        ShapeRenderer.drawGlyph(painter, screenX + rightOffset, screenY - 50, isMirror, tileAnimState - 19);
                    } else {
                        ShapeRenderer.drawGlyph(painter, screenX + rightOffset, screenY - 30, isMirror, tileAnimState - 9);
                        ShapeRenderer.drawGlyph(painter, screenX + rightOffset, screenY - 20, isMirror, tileAnimState - 10);
                    }
                    if (!showRevealDamage && tileAnimState > 9) {
                        drawGauges(painter, screenX + rightOffset - 50, screenY);
                    }
                    if (!showRevealDamage && tileAnimState == 10) {
                        ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                        Screen.sound.vibrate(100);
                    }
                }
                break;
            case 5:
            case 6:
                if (tileAnimState == 7) {
                    ResourceManager.getInstance().getLayout(40).play(1);
                } else if (tileAnimState == 10 && !showRevealDamage) {
                    if (isDefendingUnit)
                        ResourceManager.getInstance().getLayout(51).play(1);
                    else
                        ResourceManager.getInstance().getLayout(50).play(1);
                }
                if (!showRevealDamage && tileAnimState > 9) {
                    drawGauges(painter, screenX + rightOffset - 50, screenY);
                }
                // Items 95 and 203 replace the strike with a glyph volley at any range, close or
                // long.
                if (itemId != 95 && itemId != 203) {
                    if (!showRevealDamage && tileAnimState == 10) {
                        ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                        Screen.sound.vibrate(100);
                    }
                    if (isDefendingUnit) {
                        // The strike frames start at 6, earlier than most other types, which start
                        // at 8 or 9.
                        FigureRenderer.drawDefenderStrike(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 6);
                    } else {
                        FigureRenderer.drawAttackerStrike(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 6);
                    }
                } else {
                    if (isDefendingUnit) {
                        // These glyphs are offset by 1, 3 and 5 instead of 15, 17 and 19, so this
                        // volley already plays during the early frames. At frame 10 they receive
                        // 9, 7 and 5.
                        ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 10, isMirror, tileAnimState - 1);
                        ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 30, isMirror, tileAnimState - 3);
                        ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 50, isMirror, tileAnimState - 5);
                    } else {
                        // The attacker variant's glyphs use the raw frame and the raw frame minus
                        // 1, so the first one is visible from frame 0.
                        ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 30, isMirror, tileAnimState);
                        ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 20, isMirror, tileAnimState - 1);
                    }
                    // On frame 10 or later the gauges were also drawn just before this branch, so
                    // they appear twice in these frames.
                    if (!showRevealDamage && tileAnimState > 9) {
                        drawGauges(painter, screenX + rightOffset - 50, screenY);
                    }
                    if (!showRevealDamage && tileAnimState == 10) {
                        ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                        Screen.sound.vibrate(100);
                    }
                }
                break;
            case 7:
            case 8:
                if (isLong) {
                    // For types 7 and 8 at range, only category 3 draws; other categories show
                    // nothing.
                    switch (ItemDatabase.getInstance().getCategory(itemId)) {
                        case 3:
                            if (tileAnimState == 7) {
                                ResourceManager.getInstance().getLayout(38).play(1);
                            } else if (tileAnimState == 10 && !showRevealDamage) {
                                if (isDefendingUnit)
                                    ResourceManager.getInstance().getLayout(43).play(1);
                                else
                                    ResourceManager.getInstance().getLayout(42).play(1);
                            }
                            if (!showRevealDamage && tileAnimState > 9) {
                                drawGauges(painter, screenX + rightOffset - 50, screenY);
                            }
                            if (!showRevealDamage && tileAnimState == 10) {
                                ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Screen.sound.vibrate(100);
                            }
                            if (battle.isAttackerFavored()) {
                                FigureRenderer.drawSegment(painter, screenX + 120, screenY - 10, isMirror, tileAnimState - 8);
                                if (isDefendingUnit) {
                                    FigureRenderer.drawSegment(painter, screenX + 120, screenY - 20, isMirror, tileAnimState - 9);
                                }
                            } else {
                                FigureRenderer.drawSegment(painter, screenX + 360, screenY - 10, isMirror, tileAnimState - 8);
                                if (isDefendingUnit) {
                                    FigureRenderer.drawSegment(painter, screenX + 360, screenY - 20, isMirror, tileAnimState - 9);
                                }
                            }
                            break;
                    }
                } else {
                    if (tileAnimState == 7) {
                        ResourceManager.getInstance().getLayout(36).play(1);
                    } else if (tileAnimState == 10 && !showRevealDamage) {
                        if (isDefendingUnit)
                            ResourceManager.getInstance().getLayout(47).play(1);
                        else
                            ResourceManager.getInstance().getLayout(46).play(1);
                    }
                    // The slot helper gets both slot positions, 120 and 360, and the current
                    // rightOffset, so it can place both sides itself.
                    drawSlot(painter, screenX, rightOffset, 120, 360, screenY, isMirror, isDefendingUnit, tileAnimState, showRevealDamage);
                }
                break;
            case 9:
            case 10:
                if (isLong) {
                    switch (ItemDatabase.getInstance().getCategory(itemId)) {
                        case 3:
                            if (tileAnimState == 7) {
                                ResourceManager.getInstance().getLayout(38).play(1);
                            } else if (tileAnimState == 10 && !showRevealDamage) {
                                if (isDefendingUnit)
                                    ResourceManager.getInstance().getLayout(43).play(1);
                                else
                                    ResourceManager.getInstance().getLayout(42).play(1);
                            }
                            if (!showRevealDamage && tileAnimState > 9) {
                                drawGauges(painter, screenX + rightOffset - 50, screenY);
                            }
                            if (!showRevealDamage && tileAnimState == 10) {
                                ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Screen.sound.vibrate(100);
                            }
                            if (battle.isAttackerFavored()) {
                                FigureRenderer.drawSegment(painter, screenX + 120, screenY - 10, isMirror, tileAnimState - 8);
                                if (isDefendingUnit) {
                                    FigureRenderer.drawSegment(painter, screenX + 120, screenY - 20, isMirror, tileAnimState - 9);
                                }
                            } else {
                                FigureRenderer.drawSegment(painter, screenX + 360, screenY - 10, isMirror, tileAnimState - 8);
                                if (isDefendingUnit) {
                                    FigureRenderer.drawSegment(painter, screenX + 360, screenY - 20, isMirror, tileAnimState - 9);
                                }
                            }
                            break;
                    }
                } else {
                    if (tileAnimState == 7) {
                        ResourceManager.getInstance().getLayout(36).play(1);
                    } else {
                        // The hit sound is held back when damage is hidden, but the frame-7 cue
                        // above is not.
                        if (tileAnimState == 10 && !showRevealDamage) {
                            if (isDefendingUnit)
                                ResourceManager.getInstance().getLayout(47).play(1);
                            else
                                ResourceManager.getInstance().getLayout(46).play(1);
                        }
                    }
                    drawSlot(painter, screenX, rightOffset, 120, 360, screenY, isMirror, isDefendingUnit, tileAnimState, showRevealDamage);
                }
                break;
            case 11:
            case 12:
                if (isLong) {
                    // At range, category 2 draws a fixed figure, category 3 draws segments, and
                    // any other category draws nothing.
                    switch (ItemDatabase.getInstance().getCategory(itemId)) {
                        case 2:
                            if (tileAnimState == 7) {
                                ResourceManager.getInstance().getLayout(39).play(1);
                            } else if (tileAnimState == 10 && !showRevealDamage) {
                                if (isDefendingUnit)
                                    ResourceManager.getInstance().getLayout(45).play(1);
                                else
                                    ResourceManager.getInstance().getLayout(44).play(1);
                            }
                            // Unlike the close branches, the fixed figure is drawn for both
                            // variants, not only the defender.
                            if (tileAnimState > 8 && tileAnimState < 12) {
                                ShapeRenderer.drawFixedFigure(painter, screenX + rightOffset, screenY, isMirror);
                            }
                            if (!showRevealDamage && tileAnimState > 9) {
                                drawGauges(painter, screenX + rightOffset - 50, screenY);
                            }
                            if (!showRevealDamage && tileAnimState == 10) {
                                ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Screen.sound.vibrate(100);
                            }
                            // The figure frames run 8 behind the animation.
                            ShapeRenderer.drawFixedFigureFrame(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 8);
                            break;
                        case 3:
                            if (tileAnimState == 7) {
                                ResourceManager.getInstance().getLayout(38).play(1);
                            } else if (tileAnimState == 10 && !showRevealDamage) {
                                if (isDefendingUnit)
                                    ResourceManager.getInstance().getLayout(43).play(1);
                                else
                                    ResourceManager.getInstance().getLayout(42).play(1);
                            }
                            if (!showRevealDamage && tileAnimState > 9) {
                                drawGauges(painter, screenX + rightOffset - 50, screenY);
                            }
                            if (!showRevealDamage && tileAnimState == 10) {
                                ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Screen.sound.vibrate(100);
                            }
                            if (battle.isAttackerFavored()) {
                                FigureRenderer.drawSegment(painter, screenX + 120, screenY - 10, isMirror, tileAnimState - 8);
                                if (isDefendingUnit) {
                                    FigureRenderer.drawSegment(painter, screenX + 120, screenY - 20, isMirror, tileAnimState - 9);
                                }
                            } else {
                                FigureRenderer.drawSegment(painter, screenX + 360, screenY - 10, isMirror, tileAnimState - 8);
                                if (isDefendingUnit) {
                                    FigureRenderer.drawSegment(painter, screenX + 360, screenY - 20, isMirror, tileAnimState - 9);
                                }
                            }
                            break;
                    }
                } else {
                    // Close range uses its own category table, with different sounds (37/48/49 and
                    // 36/46/47) from the ranged one.
                    switch (ItemDatabase.getInstance().getCategory(itemId)) {
                        case 2:
                            if (tileAnimState == 7) {
                                ResourceManager.getInstance().getLayout(37).play(1);
                            } else if (tileAnimState == 10 && !showRevealDamage) {
                                if (isDefendingUnit)
                                    ResourceManager.getInstance().getLayout(49).play(1);
                                else
                                    ResourceManager.getInstance().getLayout(48).play(1);
                            }
                            if (tileAnimState > 8 && tileAnimState < 12) {
                                // The panel is shifted 40 px: (2 × ±1) × 20. Mirrored it moves to
                                // rightOffset − 40, unmirrored to rightOffset + 40, and it sits 20
                                // px higher.
                                FigureRenderer.drawPanel(painter, screenX + rightOffset - (2 * (isMirror ? 1 : -1)) * 20, screenY - 20, isMirror);
                            }
                            if (!showRevealDamage && tileAnimState > 9) {
                                drawGauges(painter, screenX + rightOffset - 50, screenY);
                            }
                            if (!showRevealDamage && tileAnimState == 10) {
                                ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Screen.sound.vibrate(100);
                            }
                            if (isDefendingUnit) {
                                // The defender draws a sprite and the attacker a symbol, both 7
                                // frames behind.
                                FigureRenderer.drawSprite(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 7);
                            } else {
                                FigureRenderer.drawSymbol(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 7);
                            }
                            break;
                        case 3:
                            if (tileAnimState == 7) {
                                ResourceManager.getInstance().getLayout(36).play(1);
                            } else if (tileAnimState == 10 && !showRevealDamage) {
                                if (isDefendingUnit)
                                    ResourceManager.getInstance().getLayout(47).play(1);
                                else
                                    ResourceManager.getInstance().getLayout(46).play(1);
                            }
                            drawSlot(painter, screenX, rightOffset, 120, 360, screenY, isMirror, isDefendingUnit, tileAnimState, showRevealDamage);
                            break;
                    }
                }
                break;
            case 13:
            case 14:
            case 15:
                if (isLong) {
                    switch (ItemDatabase.getInstance().getCategory(itemId)) {
                        case 2:
                            if (tileAnimState == 7) {
                                ResourceManager.getInstance().getLayout(39).play(1);
                            } else if (tileAnimState == 10 && !showRevealDamage) {
                                if (isDefendingUnit)
                                    ResourceManager.getInstance().getLayout(45).play(1);
                                else
                                    ResourceManager.getInstance().getLayout(44).play(1);
                            }
                            if (tileAnimState > 8 && tileAnimState < 12) {
                                ShapeRenderer.drawFixedFigure(painter, screenX + rightOffset, screenY, isMirror);
                            }
                            if (!showRevealDamage && tileAnimState > 9) {
                                drawGauges(painter, screenX + rightOffset - 50, screenY);
                            }
                            if (!showRevealDamage && tileAnimState == 10) {
                                ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Screen.sound.vibrate(100);
                            }
                            FigureRenderer.drawDetailedFigure(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 8);
                            break;
                        case 3:
                            if (tileAnimState == 7) {
                                ResourceManager.getInstance().getLayout(38).play(1);
                            } else if (tileAnimState == 10 && !showRevealDamage) {
                                if (isDefendingUnit)
                                    ResourceManager.getInstance().getLayout(43).play(1);
                                else
                                    ResourceManager.getInstance().getLayout(42).play(1);
                            }
                            if (!showRevealDamage && tileAnimState > 9) {
                                drawGauges(painter, screenX + rightOffset - 50, screenY);
                            }
                            if (!showRevealDamage && tileAnimState == 10) {
                                ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Screen.sound.vibrate(100);
                            }
                            if (battle.isAttackerFavored()) {
                                FigureRenderer.drawSegment(painter, screenX + 120, screenY - 10, isMirror, tileAnimState - 8);
                                if (isDefendingUnit) {
                                    FigureRenderer.drawSegment(painter, screenX + 120, screenY - 20, isMirror, tileAnimState - 9);
                                }
                            } else {
                                FigureRenderer.drawSegment(painter, screenX + 360, screenY - 10, isMirror, tileAnimState - 8);
                                if (isDefendingUnit) {
                                    FigureRenderer.drawSegment(painter, screenX + 360, screenY - 20, isMirror, tileAnimState - 9);
                                }
                            }
                            break;
                    }
                    // This check runs after the category switch, so items 95 and 203 at range get
                    // a glyph volley on top of whatever their category drew, including a second
                    // frame-7 cue.
                    if (itemId == 95 || itemId == 203) {
                        if (tileAnimState == 7) {
                            ResourceManager.getInstance().getLayout(40).play(1);
                        } else {
                            if (!showRevealDamage) {
                                if (isDefendingUnit) {
                                    // The defender hit sound plays on frame 6, before the shared
                                    // frame-10 impact.
                                    if (tileAnimState == 6)
                                        ResourceManager.getInstance().getLayout(51).play(1);
                                } else {
                                    if (tileAnimState == 10)
                                        ResourceManager.getInstance().getLayout(50).play(1);
                                }
                            }
                        }
                        if (isDefendingUnit) {
                            // The glyph offsets are 1, 3 and 5 frames, the same early volley
                            // timing as types 5 and 6.
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 10, isMirror, tileAnimState - 1);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 30, isMirror, tileAnimState - 3);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 50, isMirror, tileAnimState - 5);
                        } else {
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 30, isMirror, tileAnimState);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 20, isMirror, tileAnimState - 1);
                        }
                        if (!showRevealDamage && tileAnimState > 9) {
                            drawGauges(painter, screenX + rightOffset - 50, screenY);
                        }
                        if (!showRevealDamage && tileAnimState == 10) {
                            ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                            Screen.sound.vibrate(100);
                        }
                    }
                } else {
                    // Close range for types 13 to 15 handles categories 1 to 3; any other category
                    // draws nothing.
                    switch (ItemDatabase.getInstance().getCategory(itemId)) {
                        case 1:
                            if (tileAnimState == 7) {
                                ResourceManager.getInstance().getLayout(40).play(1);
                            } else {
                                if (!showRevealDamage) {
                                    if (isDefendingUnit) {
                                        if (tileAnimState == 6)
                                            ResourceManager.getInstance().getLayout(51).play(1);
                                    } else {
                                        if (tileAnimState == 10)
                                            ResourceManager.getInstance().getLayout(50).play(1);
                                    }
                                }
                            }
                            if (isDefendingUnit && (tileAnimState > 8 && tileAnimState < 12)) {
                                ShapeRenderer.drawCornerMark(painter, screenX + rightOffset, screenY, isMirror);
                            }
                            if (!showRevealDamage && tileAnimState > 9) {
                                drawGauges(painter, screenX + rightOffset - 50, screenY);
                            }
                            if (!showRevealDamage && tileAnimState == 10) {
                                ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Screen.sound.vibrate(100);
                            }
                            if (isDefendingUnit)
                                ShapeRenderer.drawCornerSweep(painter, screenX +
                                        rightOffset, screenY, isMirror, tileAnimState - 8);
                            else
                                FigureRenderer.drawPose(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 9);
                            break;
                        case 2:
                            if (tileAnimState == 7) {
                                ResourceManager.getInstance().getLayout(37).play(1);
                            } else if (tileAnimState == 10 && !showRevealDamage) {
                                if (isDefendingUnit)
                                    ResourceManager.getInstance().getLayout(49).play(1);
                                else
                                    ResourceManager.getInstance().getLayout(48).play(1);
                            }
                            if (isDefendingUnit && (tileAnimState > 8 && tileAnimState < 12)) {
                                // This panel sits exactly on the slot, with no 40 px shift, and
                                // shows only for the defender.
                                FigureRenderer.drawPanel(painter, screenX + rightOffset, screenY, isMirror);
                            }
                            if (!showRevealDamage && tileAnimState > 9) {
                                drawGauges(painter, screenX + rightOffset - 50, screenY);
                            }
                            if (!showRevealDamage && tileAnimState == 10) {
                                ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Screen.sound.vibrate(100);
                            }
                            FigureRenderer.drawSymbol(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 7);
                            break;
                        case 3:
                            if (tileAnimState == 7) {
                                ResourceManager.getInstance().getLayout(36).play(1);
                            } else if (tileAnimState == 10 && !showRevealDamage) {
                                if (isDefendingUnit)
                                    ResourceManager.getInstance().getLayout(47).play(1);
                                else
                                    ResourceManager.getInstance().getLayout(46).play(1);
                            }
                            drawSlot(painter, screenX, rightOffset, 120, 360, screenY, isMirror, isDefendingUnit, tileAnimState, showRevealDamage);
                            break;
                    }
                }
                break;
            case 16:
            case 17:
            case 18:
                if (isLong) {
                    // Items 95 and 203 skip the category table entirely and only draw the glyph
                    // volley.
                    if (itemId != 95 && itemId != 203) {
                        switch (ItemDatabase.getInstance().getCategory(itemId)) {
                            case 2:
                                if (tileAnimState == 7) {
                                    ResourceManager.getInstance().getLayout(39).play(1);
                                } else if (tileAnimState == 10 && !showRevealDamage) {
                                    if (isDefendingUnit)
                                        ResourceManager.getInstance().getLayout(45).play(1);
                                    else
                                        ResourceManager.getInstance().getLayout(44).play(1);
                                }
                                if (tileAnimState > 8 && tileAnimState < 12) {
                                    ShapeRenderer.drawFixedFigure(painter, screenX + rightOffset, screenY, isMirror);
                                }
                                if (!showRevealDamage && tileAnimState > 9) {
                                    drawGauges(painter, screenX + rightOffset - 50, screenY);
                                }
                                if (!showRevealDamage && tileAnimState == 10) {
                                    ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                    Screen.sound.vibrate(100);
                                }
                                // The ranged figure here is 7 frames behind, one less than the
                                // close category 2 figure at 8.
                                FigureRenderer.drawDetailedFigure(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 7);
                                break;
                        }
                    } else {
                        if (isDefendingUnit) {
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 10, isMirror, tileAnimState - 1);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 30, isMirror, tileAnimState - 3);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 50, isMirror, tileAnimState - 5);
                        } else {
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 30, isMirror, tileAnimState);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 20, isMirror, tileAnimState - 1);
                        }
                        if (!showRevealDamage && tileAnimState > 9) {
                            drawGauges(painter, screenX + rightOffset - 50, screenY);
                        }
                        if (!showRevealDamage && tileAnimState == 10) {
                            ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                            Screen.sound.vibrate(100);
                        }
                    }
                } else {
                    switch (ItemDatabase.getInstance().getCategory(itemId)) {
                        case 1:
                            // Category 1 at close range plays no sound of its own; the only
                            // feedback is the frame-10 vibration.
                            if (isDefendingUnit && (tileAnimState > 8 && tileAnimState < 12)) {
                                ShapeRenderer.drawHeroPose(painter, screenX + rightOffset, screenY, isMirror);
                            }
                            if (!showRevealDamage && tileAnimState > 9) {
                                // These gauges are drawn at the slot itself, with no −50 shift,
                                // while the flash below keeps the −50 position.
                                drawGauges(painter, screenX + rightOffset, screenY);
                            }
                            if (!showRevealDamage && tileAnimState == 10) {
                                ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Screen.sound.vibrate(100);
                            }
                            // The burst frames run 8 behind the animation.
                            ShapeRenderer.drawBurst(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 8);
                            break;
                        case 2:
                            if (tileAnimState == 7) {
                                ResourceManager.getInstance().getLayout(37).play(1);
                            } else if (tileAnimState == 10 && !showRevealDamage) {
                                if (isDefendingUnit)
                                    ResourceManager.getInstance().getLayout(49).play(1);
                                else
                                    ResourceManager.getInstance().getLayout(48).play(1);
                            }
                            if (!showRevealDamage && tileAnimState > 9) {
                                drawGauges(painter, screenX + rightOffset - 50, screenY);
                            }
                            if (!showRevealDamage && tileAnimState == 10) {
                                ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Screen.sound.vibrate(100);
                            }
                            FigureRenderer.drawDetailedFigure(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 8);
                            break;
                    }
                }
                break;
            case 19:
            case 20:
                // Types 19 and 20 play a single hit sound on frame 6 and have no frame-7 cue.
                if (!showRevealDamage && tileAnimState == 6) {
                    if (isDefendingUnit)
                        ResourceManager.getInstance().getLayout(55).play(1);
                    else
                        ResourceManager.getInstance().getLayout(54).play(1);
                }
                if (!showRevealDamage && tileAnimState > 9) {
                    drawGauges(painter, screenX + rightOffset - 50, screenY);
                }
                if (!showRevealDamage && tileAnimState == 10) {
                    ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 50, screenY - 50);
                    Screen.sound.vibrate(100);
                }
                // The defender draws an outline and the attacker a filled shape, both 8 frames
                // behind.
                if (isDefendingUnit)
                    FigureRenderer.drawOutlineShape(painter, screenX +
                            rightOffset, screenY, isMirror, tileAnimState - 8);
                else
                    FigureRenderer.drawFillShape(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 8);
                break;
            case 21:
            case 22:
            case 25:
            case 26:
                // Every item in this group plays the opening cue on frame 0, including item ids
                // that have no case below.
                if (tileAnimState == 0)
                    ResourceManager.getInstance().getLayout(56).play(1);
                // Item ids without a case draw nothing except the opening cue and the shared
                // gauges and flash after the switch.
                switch (itemId) {
                    case 80:
                        if (tileAnimState == 10)
                            ResourceManager.getInstance().getLayout(57).play(1);
                        if (!showRevealDamage && tileAnimState == 20) {
                            if (isDefendingUnit)
                                ResourceManager.getInstance().getLayout(65).play(1);
                            else
                                ResourceManager.getInstance().getLayout(64).play(1);
                        }
                        // Eleven icons are started across frames 13 to 20 at different heights. At
                        // frame 20 the first icon is at its frame 7 and the last at frame 0. Two
                        // pairs share a start frame, so those icons appear together.
                        if (battle.isAttackerFavored()) {
                            ShapeRenderer.paintIcon(painter, screenX + 360, screenY - 40, isMirror, tileAnimState - 13);
                            ShapeRenderer.paintIcon(painter, screenX + 360, screenY - 20, isMirror, tileAnimState - 14);
                            ShapeRenderer.paintIcon(painter, screenX + 360, screenY - 60, isMirror, tileAnimState - 15);
                            ShapeRenderer.paintIcon(painter, screenX + 360, screenY - 40, isMirror, tileAnimState - 16);
                            ShapeRenderer.paintIcon(painter, screenX + 360, screenY - 80, isMirror, tileAnimState - 16);
                            ShapeRenderer.paintIcon(painter, screenX + 360, screenY - 30, isMirror, tileAnimState - 17);
                            ShapeRenderer.paintIcon(painter, screenX + 360, screenY - 20, isMirror, tileAnimState - 18);
                            ShapeRenderer.paintIcon(painter, screenX + 360, screenY - 50, isMirror, tileAnimState - 18);
                            ShapeRenderer.paintIcon(painter, screenX + 360, screenY, isMirror, tileAnimState - 19);
                            ShapeRenderer.paintIcon(painter, screenX + 360, screenY - 80, isMirror, tileAnimState - 19);
                            ShapeRenderer.paintIcon(painter, screenX + 360, screenY - 40, isMirror, tileAnimState - 20);
                        } else {
                            ShapeRenderer.paintIcon(painter, screenX + 120, screenY - 40, isMirror, tileAnimState - 13);
                            ShapeRenderer.paintIcon(painter, screenX + 120, screenY - 20, isMirror, tileAnimState - 14);
                            ShapeRenderer.paintIcon(painter, screenX + 120, screenY - 60, isMirror, tileAnimState - 15);
                            ShapeRenderer.paintIcon(painter, screenX + 120, screenY - 40, isMirror, tileAnimState - 16);
                            ShapeRenderer.paintIcon(painter, screenX + 120, screenY - 80, isMirror, tileAnimState - 16);
                            ShapeRenderer.paintIcon(painter, screenX + 120, screenY - 30, isMirror, tileAnimState - 17);
                            ShapeRenderer.paintIcon(painter, screenX + 120, screenY - 20, isMirror, tileAnimState - 18);
                            ShapeRenderer.paintIcon(painter, screenX + 120, screenY - 50, isMirror, tileAnimState - 18);
                            ShapeRenderer.paintIcon(painter, screenX + 120, screenY, isMirror, tileAnimState - 19);
                            ShapeRenderer.paintIcon(painter, screenX + 120, screenY - 80, isMirror, tileAnimState - 19);
                            ShapeRenderer.paintIcon(painter, screenX + 120, screenY - 40, isMirror, tileAnimState - 20);
                        }
                        break;
                    case 86:
                        if (tileAnimState == 13 || tileAnimState == 18)
                            ResourceManager.getInstance().getLayout(58).play(1);
                        // Two hit sounds play, one frame after each of the two frame-13 and
                        // frame-18 cues.
                        if (!showRevealDamage && (tileAnimState == 14 || tileAnimState == 19)) {
                            if (isDefendingUnit)
                                ResourceManager.getInstance().getLayout(65).play(1);
                            else
                                ResourceManager.getInstance().getLayout(64).play(1);
                        }
                        if (battle.isAttackerFavored()) {
                            // The shape is drawn 200 px in from one slot with the mirror flag
                            // flipped: at x+320 when the left unit is favoured, at x+160
                            // otherwise.
                            ShapeRenderer.drawShape(painter, screenX + 120 + 200, screenY, !isMirror, tileAnimState - 15);
                        } else {
                            ShapeRenderer.drawShape(painter, screenX + 360 - 200, screenY, !isMirror, tileAnimState - 15);
                        }
                        break;
                    case 81:
                        if (tileAnimState == 10)
                            ResourceManager.getInstance().getLayout(58).play(1);
                        if (!showRevealDamage && tileAnimState == 20) {
                            if (isDefendingUnit)
                                ResourceManager.getInstance().getLayout(65).play(1);
                            else
                                ResourceManager.getInstance().getLayout(64).play(1);
                        }
                        // This call takes the raw animation frame and the frame comes first,
                        // unlike the figure calls, which take an offset frame.
                        ShapeRenderer.drawBeam(painter, tileAnimState, screenX + rightOffset, screenY, isMirror);
                        break;
                    case 82:
                        if (tileAnimState == 10)
                            ResourceManager.getInstance().getLayout(59).play(1);
                        if (!showRevealDamage && tileAnimState == 20) {
                            if (isDefendingUnit)
                                ResourceManager.getInstance().getLayout(65).play(1);
                            else
                                ResourceManager.getInstance().getLayout(64).play(1);
                        }
                        if (battle.isAttackerFavored()) {
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 40, isMirror, tileAnimState - 14);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 10, isMirror, tileAnimState - 15);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 60, isMirror, tileAnimState - 16);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 30, isMirror, tileAnimState - 17);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 20, isMirror, tileAnimState - 18);
                            ShapeRenderer.drawGlyph(painter, screenX + 360, screenY - 50, isMirror, tileAnimState - 19);
                        } else {
                            ShapeRenderer.drawGlyph(painter, screenX + 120, screenY - 40, isMirror, tileAnimState - 14);
                            ShapeRenderer.drawGlyph(painter, screenX + 120, screenY - 10, isMirror, tileAnimState - 15);
                            ShapeRenderer.drawGlyph(painter, screenX + 120, screenY - 60, isMirror, tileAnimState - 16);
                            ShapeRenderer.drawGlyph(painter, screenX + 120, screenY - 30, isMirror, tileAnimState - 17);
                            ShapeRenderer.drawGlyph(painter, screenX + 120, screenY - 20, isMirror, tileAnimState - 18);
                            ShapeRenderer.drawGlyph(painter, screenX + 120, screenY - 50, isMirror, tileAnimState - 19);
                        }
                        break;
                    case 83:
                        if (tileAnimState == 10)
                            ResourceManager.getInstance().getLayout(60).play(1);
                        if (!showRevealDamage && tileAnimState == 20) {
                            if (isDefendingUnit)
                                ResourceManager.getInstance().getLayout(65).play(1);
                            else
                                ResourceManager.getInstance().getLayout(64).play(1);
                        }
                        // The outline is drawn 20 px below the slot row and starts at frame 17.
                        ShapeRenderer.drawMirrorOutline(painter, screenX + rightOffset, screenY + 20, isMirror, tileAnimState - 17);
                        if (battle.isAttackerFavored()) {
                            // The edge line and the marker share the slot opposite rightOffset and
                            // start at frame 11.
                            ShapeRenderer.drawEdgeLine(painter, tileAnimState - 11, screenX + 120, screenY);
                            ShapeRenderer.drawMarker(painter, screenX + 120, screenY, isMirror, tileAnimState - 11);
                        } else {
                            ShapeRenderer.drawEdgeLine(painter, tileAnimState - 11, screenX + 360, screenY);
                            ShapeRenderer.drawMarker(painter, screenX + 360, screenY, isMirror, tileAnimState - 11);
                        }
                        break;
                    case 87:
                        // The cue repeats every 4 frames, from 12 to 24. The hit sound plays once,
                        // on the last cue frame.
                        if (tileAnimState == 12 || tileAnimState == 16 ||
                                tileAnimState == 20 || tileAnimState == 24)
                            ResourceManager.getInstance().getLayout(59).play(1);
                        if (!showRevealDamage && (tileAnimState == 24)) {
                            if (isDefendingUnit)
                                ResourceManager.getInstance().getLayout(65).play(1);
                            else
                                ResourceManager.getInstance().getLayout(64).play(1);
                        }
                        // Nothing in this item's effect is drawn before frame 11.
                        if (tileAnimState > 10) {
                            if (battle.isAttackerFavored()) {
                                // The wave lags by 20, so it starts at frame 20, while the pulse
                                // starts at 11 and the wave frame at 19.
                                ShapeRenderer.drawBurstWave(painter, tileAnimState - 20, screenX + 360, screenY, isMirror);
                                if (tileAnimState > 10)
                                    ShapeRenderer.drawCornerPulse(painter, tileAnimState, screenX + 120, screenY, isMirror);
                                if (tileAnimState > 18)
                                    ShapeRenderer.drawWaveFrame(painter, tileAnimState, screenX + 120, screenY, !isMirror);
                            } else {
                                ShapeRenderer.drawBurstWave(painter, tileAnimState - 20, screenX + 120, screenY, isMirror);
                                if (tileAnimState > 10)
                                    ShapeRenderer.drawCornerPulse(painter, tileAnimState, screenX + 360, screenY, isMirror);
                                if (tileAnimState > 18)
                                    ShapeRenderer.drawWaveFrame(painter, tileAnimState, screenX + 360, screenY, !isMirror);
                            }
                        }
                        break;
                    case 84:
                        if (tileAnimState == 8)
                            ResourceManager.getInstance().getLayout(61).play(1);
                        if (!showRevealDamage && (tileAnimState == 20)) {
                            if (isDefendingUnit)
                                ResourceManager.getInstance().getLayout(65).play(1);
                            else
                                ResourceManager.getInstance().getLayout(64).play(1);
                        }
                        int helmY = 0;
                        // The helm rises 5 px per frame while the frame is below 18; at frame 4
                        // its y is screenY − 100. From frame 18 on it holds at screenY − 105.
                        if (tileAnimState - 10 < 8) {
                            helmY = screenY - 80 - tileAnimState * 5;
                        } else if (tileAnimState > 10) {
                            helmY = screenY - 80 - 25;
                        }
                        if (battle.isAttackerFavored())
                            ShapeRenderer.drawHelm(painter, screenX + 120, helmY, isMirror, tileAnimState - 10);
                        else
                            ShapeRenderer.drawHelm(painter, screenX + 360, helmY, isMirror, tileAnimState - 10);
                        break;
                    case 90:
                        // The cue repeats every 5 frames: 2, 7, 12 and 17.
                        if (tileAnimState == 2 || tileAnimState == 7 ||
                                tileAnimState == 12 || tileAnimState == 17)
                            ResourceManager.getInstance().getLayout(62).play(1);
                        if (!showRevealDamage && tileAnimState == 20) {
                            if (isDefendingUnit)
                                ResourceManager.getInstance().getLayout(65).play(1);
                            else
                                ResourceManager.getInstance().getLayout(64).play(1);
                        }
                        if (battle.isAttackerFavored()) {
                            // The pointers go to the rightOffset slot, starting at frame 6; the
                            // frame is drawn at the opposite slot using the raw frame.
                            ShapeRenderer.drawPointers(painter, tileAnimState - 6, screenX + 360, screenY, isMirror, true);
                            ShapeRenderer.drawFrame(painter, tileAnimState, screenX + 120, screenY, isMirror);
                        } else {
                            ShapeRenderer.drawPointers(painter, tileAnimState - 6, screenX + 120, screenY, isMirror, true);
                            ShapeRenderer.drawFrame(painter, tileAnimState, screenX + 360, screenY, isMirror);
                        }
                        break;
                    case 91:
                        if (tileAnimState == 15 || tileAnimState == 20)
                            ResourceManager.getInstance().getLayout(63).play(1);
                        // Each hit sound follows its frame-15 or frame-20 cue by one frame.
                        if (!showRevealDamage && (tileAnimState == 16 || tileAnimState == 21)) {
                            if (isDefendingUnit)
                                ResourceManager.getInstance().getLayout(65).play(1);
                            else
                                ResourceManager.getInstance().getLayout(64).play(1);
                        }
                        if (battle.isAttackerFavored()) {
                            ShapeRenderer.drawBurstRing(painter, tileAnimState - 8, screenX + 360, screenY, isMirror, true);
                        } else {
                            ShapeRenderer.drawBurstRing(painter, tileAnimState - 8, screenX + 120, screenY, isMirror, true);
                        }
                        break;
                    case 88:
                        // Three cues on even frames 20 to 24, each followed one frame later by a
                        // hit sound on 21, 23 and 25.
                        if (tileAnimState == 20 || tileAnimState == 22 || tileAnimState == 24)
                            ResourceManager.getInstance().getLayout(60).play(1);
                        if (!showRevealDamage && (tileAnimState == 21 ||
                                tileAnimState == 23 || tileAnimState == 25)) {
                            if (isDefendingUnit)
                                ResourceManager.getInstance().getLayout(65).play(1);
                            else
                                ResourceManager.getInstance().getLayout(64).play(1);
                        }
                        if (battle.isAttackerFavored()) {
                            // The ribbon starts at one slot and spans the 240 px (360 − 120) to
                            // the other, with height 100.
                            ShapeRenderer.drawRibbon(painter, tileAnimState, screenX + 120, screenY, 360 - 120, 100, isMirror);
                        } else {
                            ShapeRenderer.drawRibbon(painter, tileAnimState, screenX + 360, screenY, 360 - 120, 100, isMirror);
                        }
                        break;
                    case 89:
                        if (tileAnimState == 18)
                            ResourceManager.getInstance().getLayout(57).play(1);
                        if (!showRevealDamage && (tileAnimState == 20 || tileAnimState == 25)) {
                            if (isDefendingUnit)
                                ResourceManager.getInstance().getLayout(65).play(1);
                            else
                                ResourceManager.getInstance().getLayout(64).play(1);
                        }
                        if (battle.isAttackerFavored()) {
                            ShapeRenderer.drawPulseFrame(painter, screenX + 120, screenY, isMirror, tileAnimState - 11);
                        } else {
                            ShapeRenderer.drawPulseFrame(painter, screenX + 360, screenY, isMirror, tileAnimState - 11);
                        }
                        break;
                    case 85:
                        // The cue repeats every 8 frames from frame 2, and each hit sound follows
                        // its cue one frame later, up to frame 27.
                        if (tileAnimState == 2 || tileAnimState == 10 || tileAnimState == 18 || tileAnimState == 26)
                            ResourceManager.getInstance().getLayout(57).play(1);
                        if (!showRevealDamage && (tileAnimState == 3 || tileAnimState == 11 || tileAnimState == 19 || tileAnimState == 27)) {
                            if (isDefendingUnit)
                                ResourceManager.getInstance().getLayout(65).play(1);
                            else
                                ResourceManager.getInstance().getLayout(64).play(1);
                        }
                        if (battle.isAttackerFavored()) {
                            // The badge takes the raw frame and is drawn at the rightOffset slot.
                            ShapeRenderer.drawBadgeLowered(painter, tileAnimState, screenX + 360, screenY, isMirror);
                        } else {
                            ShapeRenderer.drawBadgeLowered(painter, tileAnimState, screenX + 120, screenY, isMirror);
                        }
                        break;
                }
                // This group shows its gauges only after frame 20, and its impact on frame 22,
                // later than the frame-10 impact of the weapon types. Both sit 40 px left of the
                // slot instead of 50.
                if (!showRevealDamage && tileAnimState > 20) {
                    drawGauges(painter, screenX + rightOffset - 40, screenY);
                }
                if (!showRevealDamage && tileAnimState == 22) {
                    ResourceManager.getInstance().getAnimationSilent(32).draw(painter, 0, screenX + rightOffset - 40, screenY - 50);
                    Screen.sound.vibrate(100);
                }
                break;
        }
    }

    @Override
    public byte getFrameCount() {
        // The frame count doubles to 30 when dirty is set. The frames of the effect above run past
        // 15, up to 27.
        return dirty ? (byte) 30 : (byte) 15;
    }

    public void addCode(byte code) {
        // The byte is stored as its decimal text, for example −5 becomes "−5". Readers have to
        // parse it back.
        attackFlags.addElement("" + code);
    }

    /**
     * Both lists grow together on every call, so they always stay the same length and pair by
     * index.
     */
    public void addCodePair(byte byte0, byte byte1) {
        // Like addCode, each byte is stored as decimal text.
        firstBytes.addElement("" + byte0);
        bottomValues.addElement("" + byte1);
    }

    /**
     * Draws the text label that belongs to a type code; type 0 draws nothing.
     * @param painter the graphics object to render to
     * @param direction how far the label is raised above <code>initialY</code>
     * @param type the type code that selects the label
     * @param initialX the x-coordinate of the label
     * @param initialY the base y-coordinate of the label
     */
    void drawLabel(CanvasPainter painter, int direction, byte type, int initialX, int initialY) {
        // Type 0 returns before the side check, so no text is drawn for it.
        if (type == 0) {
            return; // nothing to do
        }
        String label;
        // Only codes 1, 2, 3 and 18 map to a label text.
        switch (type) {
            case 1:
                label = TextTable.lineLabel1;
                break;
            case 2:
                label = TextTable.lineLabel2;
                break;
            case 3:
                label = TextTable.lineLabel3;
                break;
            case 18:
                label = TextTable.lineLabel18;
                break;
            default:
                label = null;
                break;
        }
        // The label is placed according to which side is favoured. It is lifted by direction
        // pixels, so a larger direction draws it higher on screen.
        if (battle.isAttackerFavored()) {
            ResourceManager.getInstance().getEffect(2).drawText(painter, label, (0 != 0 ? 1 : 0) * 60 + initialX, initialY - direction);
        } else {
            ResourceManager.getInstance().getEffect(2).drawText(painter, label, initialX - (0 != 0 ? 1 : 0) * 160, initialY - direction);
        }
    }
}
