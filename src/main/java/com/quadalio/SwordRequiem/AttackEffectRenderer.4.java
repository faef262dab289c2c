package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import java.util.Vector;

// Draws the per-frame visuals of one battle round: the unit figures, the effect pieces
// and the result text for each round kind.
public class AttackEffectRenderer extends Animation {

    private Vector<String> damages = new Vector<String>();     // damage value per round
    private Vector<String> attackFlags = new Vector<String>(); // hit flag per round
    private Vector<String> effectIds = new Vector<String>();   // round kind per round
    // When set, the hit lands in the later frame window (20 and up) instead of the early one (8 and up)
    boolean delayedHit = false;
    private BattleState battle;                                // attacker + defender units

    /**
     * Renders the current frame of the first queued round: figures, effect pieces and
     * the result text for the round kind.
     *
     * @param g canvas
     * @param attackX x offset of the battle view (pixels)
     * @param attackY y offset of the battle view (pixels)
     */
    public void drawEffect(CanvasPainter g, int attackX, int attackY) {

        // The first entry of each of the three queues describes the round being drawn.
        // firstElement throws if a queue is empty, and the parse throws on text that is not a
        // number, so all three queues must hold at least one numeric entry before any frame is
        // drawn.
        byte attackFlag = Byte.parseByte((String) attackFlags.firstElement());
        // The value is parsed as a short, so the damage text must fit in -32768..32767 or the
        // parse throws. It is only shown as "-" + value, so a negative entry would show a double
        // minus.
        short roundDamageValue = Short.parseShort((String) damages.firstElement());

        // Grab the unit figures
        FrameSpriteWrapper unitL = (FrameSpriteWrapper) battle.getLeftUnit().getSprite().current();
        FrameSpriteWrapper unitR = (FrameSpriteWrapper) battle.getRightUnit().getSprite().current();

        // A kind outside 1 to 10 falls through to the empty default branch, which draws only the
        // clouds and sets the clip.
        byte round = Byte.parseByte((String) effectIds.firstElement()); // round kind, 1 to 10

        // ---------------- Positioning Formatting ----------------

        boolean unitR_up_down;

        int posX2;

        int posXStart;

        int movement;

        // The favored side decides where the text anchors sit and which way the figures slide.
        // Round 5 puts its text on the other side: 100 instead of 360, or 360 instead of 100.
        if (battle.isAttackerFavored()) {
            posX2 = 360;
            if (round == 5)
                posX2 = 100;

            // The slide runs from one end toward zero in steps of 5 px. For example, with
            // moveFrames = 5 the start is (5 - 1) * 5 = 20 and the step is -5, so the offset goes
            // 20, 15, 10, 5, 0 and stays at 0.
            posXStart = (ShapeRenderer.moveFrames - 1) * 5;
            movement = 0 - 5;

            unitR_up_down = true;
        } else {
            posX2 = 100;
            if (round == 5)
                posX2 = 360;
            // This is the mirror of the favored start. With moveFrames = 5 it starts at -20 and
            // climbs by 5 to 0.
            posXStart = 0 - (ShapeRenderer.moveFrames - 1) * 5;
            movement = 5;

            unitR_up_down = false;
        }

        int moveX1;

        // After the last move frame the offset is held at its final step, so the figures stop
        // instead of sliding off the view.
        if (frame < ShapeRenderer.moveFrames) {
            moveX1 = movement * (frame);
        } else {
            moveX1 = movement * (ShapeRenderer.moveFrames - 1);
        }

        // figX1 and figX2 always get the same value here. Only the posX1/posX2 anchors added later
        // separate the two sides.
        int figX1 = posXStart + moveX1;
        int figX2 = posXStart + moveX1;

        // Grid positions are used only to measure the Manhattan distance between the units. A
        // distance of 1 switches to the fixed adjacent-unit figure.
        short[] attackerPos = battle.getAttacker().getPosition();
        short[] defenderPos = battle.getDefender().getPosition();

        // ---------------- Common ----------------

        // DrawClouds
        ShapeRenderer.drawClouds(g, attackX, attackY);

        // Setup clipping
        Level.clipToScreen(g);

        // ---------------- Type by type rendering ----------------

        // Render the actual battle effects
        switch (round) {
            // Unknown kinds draw nothing beyond the common background.
            default:
                break;

            // ---------------- Round 1 ----------------
            case 1: {

                int effectX = 0;
                int effectY = 0;

                // Effect Images
                if (attackFlag != 20 && attackFlag != 10) {
                    if (battle.isAttackerFavored()) {
                        // A delayed hit moves the whole shake sequence to frames 20 to 24.
                        // Otherwise it runs on frames 9 to 13. Every other frame leaves the effect
                        // at rest.
                        if (delayedHit) {
                            switch (frame) {
                                default:
                                    effectX = figX1;
                                    effectY = 130;
                                    break;

                                case 20:
                                    // Flash
                                    g.setColor(0xffffff);
                                    // The flash covers the full 480x320 view from the view origin.
                                    // The figures and text are drawn after it, so they stay
                                    // visible on the flash frame.
                                    g.fillRect(attackX, attackY, 480, 320);
                                    // The offset alternates sign and shrinks from 10 to 5 and then
                                    // to 0, so the shake settles by frame 24 (or 13).
                                    effectX = figX1 + 10;
                                    effectY = 130 + 10;
                                    break;

                                case 21:
                                    effectX = figX1 - 10;
                                    effectY = 130 - 10;
                                    break;

                                case 22:
                                    // Flash
                                    g.setColor(0xffffff);
                                    g.fillRect(attackX, attackY, 480, 320);
                                    effectX = figX1 + 5;
                                    effectY = 130 + 5;
                                    break;

                                case 23:
                                    effectX = figX1 - 5;
                                    effectY = 130 - 5;
                                    break;

                                case 24:
                                    effectX = figX1;
                                    effectY = 130;
                                    break;
                            }
                        } else {
                            switch (frame) {
                                default:
                                    effectX = figX1;
                                    effectY = 130;
                                    break;

                                case 9:
                                    // Flash
                                    g.setColor(0xffffff);
                                    g.fillRect(attackX, attackY, 480, 320);
                                    effectX = figX1 + 10;
                                    effectY = 130 + 10;
                                    break;

                                case 10:
                                    effectX = figX1 - 10;
                                    effectY = 130 - 10;
                                    break;

                                case 11:
                                    // Flash
                                    g.setColor(0xffffff);
                                    g.fillRect(attackX, attackY, 480, 320);
                                    effectX = figX1 + 5;
                                    effectY = 130 + 5;
                                    break;

                                case 12:
                                    effectX = figX1 - 5;
                                    effectY = 130 - 5;
                                    break;

                                case 13:
                                    effectX = figX1;
                                    effectY = 130;
                                    break;
                            }
                        }
                    } else {
                        if (delayedHit) {
                            switch (frame) {
                                default:
                                    effectX = figX1;
                                    effectY = 130;
                                    break;

                                case 20:
                                    // Flash
                                    g.setColor(0xffffff);
                                    g.fillRect(attackX, attackY, 480, 320);
                                    effectX = figX1 + 10;
                                    effectY = 130 + 10;
                                    break;

                                case 21:
                                    effectX = figX1 - 10;
                                    effectY = 130 - 10;
                                    break;

                                case 22:
                                    // Flash
                                    g.setColor(0xffffff);
                                    g.fillRect(attackX, attackY, 480, 320);
                                    effectX = figX1 + 5;
                                    effectY = 130 + 5;
                                    break;

                                case 23:
                                    effectX = figX1 - 5;
                                    effectY = 130 - 5;
                                    break;

                                case 24:
                                    effectX = figX1;
                                    effectY = 130;
                                    break;
                            }
                        } else {
                            // On this path the y offsets run opposite in sign to the other
                            // branches, and the sequence ends at frame 12.
                            switch (frame) {
                                default:
                                    effectX = figX1;
                                    effectY = 130;
                                    break;

                                case 9:
                                    // Flash
                                    g.setColor(0xffffff);
                                    g.fillRect(attackX, attackY, 480, 320);
                                    effectX = figX1 + 10;
                                    effectY = 130 - 10;
                                    break;

                                case 10:
                                    effectX = figX1 - 10;
                                    effectY = 130 + 10;
                                    break;

                                case 11:
                                    // Flash
                                    g.setColor(0xffffff);
                                    g.fillRect(attackX, attackY, 480, 320);
                                    effectX = figX1 + 5;
                                    effectY = 130 - 5;
                                    break;

                                case 12:
                                    effectX = figX1;
                                    effectY = 130 + 5;
                                    break;
                            }
                        }
                    }
                } else {
                    // Nothing
                    effectX = figX1;
                    effectY = 130;
                }

                // -----
                // Figures
                int distance = Math.abs(attackerPos[0] - defenderPos[0])
                        + Math.abs(attackerPos[1] - defenderPos[1]);
                // A Manhattan distance of exactly 1 means the units are on neighbouring tiles.
                // Only in that case is the shaken effectX/effectY applied to a single fixed
                // figure.
                if (distance == 1) {
                    // Adjacent units
                    ShapeRenderer.drawFixedFigure(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    // Whichever unit is on the receiving side gets the shaken y, while the other
                    // stays at y 130. Round 1 picks the side only by isAttackerFavored.
                    if (battle.isAttackerFavored()) {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || ItemDatabase.getInstance().getCategory(battle.getAttacker().getSelectedItem().getId()) == 5
                        || battle.getAttacker().getSelectedItem().getId() == 84) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                // drawPieces runs on every frame regardless of the flag. The last two arguments
                // pick its variant per round kind.
                drawPieces(g, (figX1 + attackX), 130 + attackY + 30, frame, false, false);

                // Tile Effect
                int component = 0;
                // posX1 anchors the first label column on the favored side (360) or the other side
                // (100). component adds a further 10 px to the mirrored effect on the favored
                // side.
                int posX1;
                if (battle.isAttackerFavored()) {
                    component = 1;
                    posX1 = 360;
                } else {
                    posX1 = 100;
                }

                // Flag 20 shows the mirrored effect and the no-damage result; flag 10 shows the
                // impact effect and the damage result. Any other flag is a plain hit.
                if (attackFlag == 20) {
                    if (delayedHit) {
                        // In the delayed window, frames 22 to 25 map to effect indices 0 to 3. In
                        // the normal window, frames 8 to 12 map to indices 0 to 4.
                        if (frame > 21 && frame < 26) {
                            // This is 10 px further right only when the attacker is favored
                            // (component = 1).
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 22), unitR_up_down);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 8), unitR_up_down);
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            // The impact effect sits 40 px below the figure baseline of 130.
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, false, false);

                // Combat Result
                if (attackFlag == 20) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            // The amount is the fixed text "-0" on the flag 20 path, whatever the
                            // queued damage value is.
                            ResourceManager.getInstance().getEffect(1).drawString(g, "-0", (attackX + posX2 + figX2),
                                    (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, "-0", (attackX + posX2 + figX2),
                                    (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            // The sound plays only on the first frame of the window, so it fires
                            // once per round even though the text is drawn for several frames.
                            if (frame == 22) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            // Damage Number
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Damage Number
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    // A plain hit shows only the number, from frame 23 (delayed) or frame 10
                    // onward, with no upper frame limit. It keeps rising for as long as the round
                    // is drawn.
                    if (delayedHit) {
                        if (frame > 22) {
                            // Result Numbers
                            ResourceManager.getInstance().getEffect(0).drawString(g, "-" + roundDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 9) {
                            // Result Numbers
                            ResourceManager.getInstance().getEffect(0).drawString(g, "-" + roundDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                }

                break;
            }

            // ---------------- Round 2 ----------------
            case 2: {

                int effectX = 0;
                int effectY = 0;

                // Effect Images
                if (attackFlag != 20 && attackFlag != 10) {
                    if (delayedHit) {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 20:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 10;
                                effectY = 130 + 10;
                                break;

                            case 21:
                                effectX = figX1 - 10;
                                effectY = 130 - 10;
                                break;

                            case 22:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 5;
                                effectY = 130 + 5;
                                break;

                            case 23:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 - 5;
                                effectY = 130 - 5;
                                break;

                            case 24:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    } else {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 9:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 10;
                                effectY = 130 - 10;
                                break;

                            case 10:
                                effectX = figX1 - 10;
                                effectY = 130 + 10;
                                break;

                            case 11:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 5;
                                effectY = 130 - 5;
                                break;

                            case 12:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 - 5;
                                effectY = 130 + 5;
                                break;

                            case 13:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    }
                } else {
                    // Nothing
                    effectX = figX1;
                    effectY = 130;
                }

                // -----
                // Figures
                int distance = Math.abs(attackerPos[0] - defenderPos[0])
                        + Math.abs(attackerPos[1] - defenderPos[1]);
                if (distance == 1) {
                    // Adjacent units
                    ShapeRenderer.drawFixedFigure(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    // From round 2 onward, the favored side also requires isAttackerOnLeft before
                    // the shake is given to the second figure.
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || ItemDatabase.getInstance().getCategory(battle.getAttacker().getSelectedItem().getId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                // The final argument is true for kinds 2, 4, 8 and 10 and false for 1, 3, 7 and 9.
                drawPieces(g, (figX1 + attackX), 130 + attackY + 30, frame, false, true);

                // Tile Effect
                int component = 0;
                int posX1;
                if (battle.isAttackerFavored()) {
                    component = 1;
                    posX1 = 360;
                } else {
                    posX1 = 100;
                }

                if (attackFlag == 20) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 22), unitR_up_down);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 8), unitR_up_down);
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, true, false);

                // Combat Result
                if (attackFlag == 20) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    // Plain hits in kinds 2 to 4, 7 and 8 draw the amount with effect 1, while
                    // kind 1 uses effect 0.
                    if (delayedHit) {
                        if (frame > 22) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 9) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                }

                break;
            }

            // ---------------- Round 3 ----------------
            case 3: {

                int effectX = 0;
                int effectY = 0;

                // Effect Images
                if (attackFlag != 20 && attackFlag != 10) {
                    if (delayedHit) {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 20:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 10;
                                effectY = 130 + 10;
                                break;

                            case 21:
                                effectX = figX1 - 10;
                                effectY = 130 - 10;
                                break;

                            case 22:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 5;
                                effectY = 130 + 5;
                                break;

                            case 23:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 - 5;
                                effectY = 130 - 5;
                                break;

                            case 24:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    } else {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 9:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 - 10;
                                break;

                            case 10:
                                effectX = figX1;
                                effectY = 130 + 10;
                                break;

                            case 11:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 - 5;
                                break;

                            case 12:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 + 5;
                                break;

                            case 13:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    }
                } else {
                    // Nothing
                    effectX = figX1;
                    effectY = 130;
                }

                // -----
                // Figures
                int distance = Math.abs(attackerPos[0] - defenderPos[0])
                        + Math.abs(attackerPos[1] - defenderPos[1]);
                if (distance == 1) {
                    // Adjacent units
                    ShapeRenderer.drawFixedFigure(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || ItemDatabase.getInstance().getCategory(battle.getAttacker().getSelectedItem().getId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawPieces(g, (figX1 + attackX), 130 + attackY + 30, frame, false, false);

                // Tile Effect
                int component = 0;
                int posX1;
                if (battle.isAttackerFavored()) {
                    component = 1;
                    posX1 = 360;
                } else {
                    posX1 = 100;
                }

                if (attackFlag == 20) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 22), unitR_up_down);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 8), unitR_up_down);
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles: a plain hit uses the alternate tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame,
                        attackFlag != 20 && attackFlag != 10, false);

                // Combat Result
                if (attackFlag == 20) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindThreeLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindThreeLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindThreeLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindThreeLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    if (delayedHit) {
                        if (frame > 22) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindThreeLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 9) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindThreeLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                }
                break;
            }

            // ---------------- Round 4 ----------------
            case 4: {

                int effectX = 0;
                int effectY = 0;

                // Effect Images
                if (attackFlag != 20 && attackFlag != 10) {
                    if (delayedHit) {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 20:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 10;
                                effectY = 130 + 10;
                                break;

                            case 21:
                                effectX = figX1 - 10;
                                effectY = 130 - 10;
                                break;

                            case 22:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 5;
                                effectY = 130 + 5;
                                break;

                            case 23:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 - 5;
                                effectY = 130 - 5;
                                break;

                            case 24:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    } else {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 9:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 - 10;
                                break;

                            case 10:
                                effectX = figX1;
                                effectY = 130 + 10;
                                break;

                            case 11:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 - 5;
                                break;

                            case 12:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 + 5;
                                break;

                            case 13:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    }
                } else {
                    // Nothing
                    effectX = figX1;
                    effectY = 130;
                }

                // -----
                // Figures
                int distance = Math.abs(attackerPos[0] - defenderPos[0])
                        + Math.abs(attackerPos[1] - defenderPos[1]);
                if (distance == 1) {
                    // Adjacent units
                    ShapeRenderer.drawFixedFigure(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || ItemDatabase.getInstance().getCategory(battle.getAttacker().getSelectedItem().getId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawPieces(g, (figX1 + attackX), 130 + attackY + 30, frame, false, true);

                // Tile Effect
                int component = 0;
                int posX1;
                if (battle.isAttackerFavored()) {
                    component = 1;
                    posX1 = 360;
                } else {
                    posX1 = 100;
                }

                if (attackFlag == 20) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 22), unitR_up_down);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 8), unitR_up_down);
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, true, false);

                // Combat Result
                if (attackFlag == 20) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindThreeLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindThreeLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindThreeLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindThreeLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    if (delayedHit) {
                        if (frame > 22) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindThreeLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 9) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindThreeLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                }
                break;
            }

            // ---------------- Round 5 ----------------
            case 5:

                // Round 5 has no shake, so the fixed figure always sits at (figX1, 130).
                if ((Math.abs(attackerPos[0] - defenderPos[0]))
                        + (Math.abs(attackerPos[1] - defenderPos[1])) == 1) {
                    // Adjacent units
                    ShapeRenderer.drawFixedFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Set the clipping
                Level.clipToScreen(g);

                // ----- Shadows

                g.setColor(0);
                g.fillArc((attackX + 100 + figX1) - 20, (130 + attackY + 30) - 5, 40, 10, 0, 360);

                g.fillArc((attackX + 360 + figX1) - 20, (130 + attackY + 30) - 5, 40, 10, 0, 360);

                // ----- Units

                unitL.draw(g, 0, (attackX + 100 + figX1), (130 + attackY + 30));

                unitR.draw(g, 0, (attackX + 360 + figX1), (130 + attackY + 30));

                // ----- Label

                if (frame > 7) {

                    // Sparkle
                    ShapeRenderer.drawSparkle(g, attackX + posX2 + figX2, 130 + attackY, frame % 6);

                    // Effect Text
                    ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindFiveLabel,
                            (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                }

                break;

            // ---------------- Round 6 ----------------
            case 6:

                if ((Math.abs(attackerPos[0] - defenderPos[0]))
                        + (Math.abs(attackerPos[1] - defenderPos[1])) == 1) {
                    // Adjacent units
                    ShapeRenderer.drawFixedFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || ItemDatabase.getInstance().getCategory(battle.getAttacker().getSelectedItem().getId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawPieces(g, (figX1 + attackX), 130 + attackY + 30, frame, true, false);

                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, false, true);

                // Combat Result
                if (delayedHit) {
                    if (frame > 22) {

                        // Effect Text
                        ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSixLabel,
                                (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));

                        // The sound fires only on the first frame the label appears, so it plays
                        // once per round.
                        if (frame == 23) {
                            ResourceManager.getInstance().getSound(34).play(1);
                        }
                    }
                } else {
                    if (frame > 9) {

                        // Effect Text
                        ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSixLabel,
                                (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));

                        if (frame == 10) {
                            ResourceManager.getInstance().getSound(34).play(1);
                        }
                    }
                }
                break;

            // ---------------- Round 7 ----------------
            case 7: {

                int effectX = 0;
                int effectY = 0;

                // Effect Images
                if (attackFlag != 20 && attackFlag != 10) {
                    if (delayedHit) {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 20:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 10;
                                effectY = 130 + 10;
                                break;

                            case 21:
                                effectX = figX1 - 10;
                                effectY = 130 - 10;
                                break;

                            case 22:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 5;
                                effectY = 130 + 5;
                                break;

                            case 23:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 - 5;
                                effectY = 130 - 5;
                                break;

                            case 24:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    } else {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 9:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 - 10;
                                break;

                            case 10:
                                effectX = figX1;
                                effectY = 130 + 10;
                                break;

                            case 11:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 - 5;
                                break;

                            case 12:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 + 5;
                                break;

                            case 13:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    }
                } else {
                    // Nothing
                    effectX = figX1;
                    effectY = 130;
                }

                // -----
                // Figures
                int distance = Math.abs(attackerPos[0] - defenderPos[0])
                        + Math.abs(attackerPos[1] - defenderPos[1]);
                if (distance == 1) {
                    // Adjacent units
                    ShapeRenderer.drawFixedFigure(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || ItemDatabase.getInstance().getCategory(battle.getAttacker().getSelectedItem().getId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawPieces(g, (figX1 + attackX), 130 + attackY + 30, frame, false, false);

                // Tile Effect
                int component = 0;
                int posX1;
                if (battle.isAttackerFavored()) {
                    component = 1;
                    posX1 = 360;
                } else {
                    posX1 = 100;
                }

                if (attackFlag == 20) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 22), unitR_up_down);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 8), unitR_up_down);
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, false, false);
                // The overlay runs 7 frames, 22 to 28 or 8 to 14, which is longer than the 4 or 5
                // frame hit window. It anchors at figX2 + 70 when the attacker is favored and at
                // figX1 + 60 otherwise.
                if (battle.isAttackerFavored()) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 29) {
                            ShapeRenderer.drawOverlayEffect(g, attackX + figX2 + 70, 130 + attackY + 10, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 15) {
                            ShapeRenderer.drawOverlayEffect(g, attackX + figX2 + 70, 130 + attackY + 10, unitR_up_down,
                                    frame - 8);
                        }
                    }
                } else {
                    if (delayedHit) {
                        if (frame > 21 && frame < 29) {
                            ShapeRenderer.drawOverlayEffect(g, attackX + figX1 + 60, 130 + attackY + 10, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 15) {
                            ShapeRenderer.drawOverlayEffect(g, attackX + figX1 + 60, 130 + attackY + 10, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Combat Result
                if (attackFlag == 20) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSevenLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSevenLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSevenLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSevenLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    if (delayedHit) {
                        if (frame > 22) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSevenLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 9) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSevenLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                }

                break;
            }

            // ---------------- Round 8 ----------------
            case 8: {

                int effectX = 0;
                int effectY = 0;

                // Effect Images
                if (attackFlag != 20 && attackFlag != 10) {
                    if (delayedHit) {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 20:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 10;
                                effectY = 130 + 10;
                                break;

                            case 21:
                                effectX = figX1 - 10;
                                effectY = 130 - 10;
                                break;

                            case 22:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 5;
                                effectY = 130 + 5;
                                break;

                            case 23:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 - 5;
                                effectY = 130 - 5;
                                break;

                            case 24:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    } else {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 9:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 - 10;
                                break;

                            case 10:
                                effectX = figX1;
                                effectY = 130 + 10;
                                break;

                            case 11:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 - 5;
                                break;

                            case 12:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 + 5;
                                break;

                            case 13:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    }
                } else {
                    // Nothing
                    effectX = figX1;
                    effectY = 130;
                }

                // -----
                // Figures
                int distance = Math.abs(attackerPos[0] - defenderPos[0])
                        + Math.abs(attackerPos[1] - defenderPos[1]);
                if (distance == 1) {
                    // Adjacent units
                    ShapeRenderer.drawFixedFigure(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || ItemDatabase.getInstance().getCategory(battle.getAttacker().getSelectedItem().getId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawPieces(g, (figX1 + attackX), 130 + attackY + 30, frame, false, true);

                // Tile Effect
                int component = 0;
                int posX1;
                if (battle.isAttackerFavored()) {
                    component = 1;
                    posX1 = 360;
                } else {
                    posX1 = 100;
                }

                if (attackFlag == 20) {
                    if (delayedHit) {
                        // In the delayed case, kinds 8 to 10 keep the mirrored effect and the flag
                        // 20 text up to frame 28, indices 0 to 6. The impact effect still stops at
                        // frame 25.
                        if (frame > 21 && frame < 29) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 22), unitR_up_down);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 8), unitR_up_down);
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, true, false);
                if (battle.isAttackerFavored()) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 29) {
                            ShapeRenderer.drawOverlayEffect(g, attackX + figX2 + 70, 130 + attackY + 10, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 15) {
                            ShapeRenderer.drawOverlayEffect(g, attackX + figX2 + 70, 130 + attackY + 10, unitR_up_down,
                                    frame - 8);
                        }
                    }
                } else {
                    if (delayedHit) {
                        if (frame > 21 && frame < 29) {
                            ShapeRenderer.drawOverlayEffect(g, attackX + figX1 + 60, 130 + attackY + 10, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 15) {
                            ShapeRenderer.drawOverlayEffect(g, attackX + figX1 + 60, 130 + attackY + 10, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Combat Result
                if (attackFlag == 20) {
                    if (delayedHit) {
                        // In kind 8 the flag 20 and flag 10 text stays up through frame 28 on
                        // delayed hits, but only through frame 12 on normal hits.
                        if (frame > 21 && frame < 29) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSevenLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSevenLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 29) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSevenLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSevenLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    if (delayedHit) {
                        if (frame > 22) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSevenLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 9) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindSevenLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                }

                break;
            }

            // ---------------- Round 9 ----------------
            case 9: {

                int effectX = 0;
                int effectY = 0;

                // Effect Images
                if (attackFlag != 20 && attackFlag != 10) {
                    if (delayedHit) {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 20:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 10;
                                effectY = 130 + 10;
                                break;

                            case 21:
                                effectX = figX1 - 10;
                                effectY = 130 - 10;
                                break;

                            case 22:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 5;
                                effectY = 130 + 5;
                                break;

                            case 23:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 - 5;
                                effectY = 130 - 5;
                                break;

                            case 24:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    } else {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 9:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 - 10;
                                break;

                            case 10:
                                effectX = figX1;
                                effectY = 130 + 10;
                                break;

                            case 11:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 - 5;
                                break;

                            case 12:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 + 5;
                                break;

                            case 13:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    }
                } else {
                    // Nothing
                    effectX = figX1;
                    effectY = 130;
                }

                // -----
                // Figures
                int distance = Math.abs(attackerPos[0] - defenderPos[0])
                        + Math.abs(attackerPos[1] - defenderPos[1]);
                if (distance == 1) {
                    // Adjacent units
                    ShapeRenderer.drawFixedFigure(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || ItemDatabase.getInstance().getCategory(battle.getAttacker().getSelectedItem().getId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawPieces(g, (figX1 + attackX), 130 + attackY + 30, frame, false, false);

                // Tile Effect
                int component = 0;
                int posX1;
                if (battle.isAttackerFavored()) {
                    component = 1;
                    posX1 = 360;
                } else {
                    posX1 = 100;
                }

                if (attackFlag == 20) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 29) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 22), unitR_up_down);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 8), unitR_up_down);
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, false, false);

                // Combat Result
                if (attackFlag == 20) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 29) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindNineLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindNineLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 29) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindNineLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindNineLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    if (delayedHit) {
                        // In kinds 9 and 10, plain hits are limited to a fixed window (22 to 28 or
                        // 8 to 12) instead of staying on screen after the hit frame.
                        if (frame > 21 && frame < 29) {
                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindNineLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindNineLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                }

                break;
            }

            // ---------------- Round 10 ----------------
            case 10: {
                int effectX = 0;
                int effectY = 0;

                // Effect Images
                if (attackFlag != 20 && attackFlag != 10) {
                    if (delayedHit) {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 20:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 10;
                                effectY = 130 + 10;
                                break;

                            case 21:
                                effectX = figX1 - 10;
                                effectY = 130 - 10;
                                break;

                            case 22:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 + 5;
                                effectY = 130 + 5;
                                break;

                            case 23:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1 - 5;
                                effectY = 130 - 5;
                                break;

                            case 24:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    } else {
                        switch (frame) {
                            default:
                                effectX = figX1;
                                effectY = 130;
                                break;

                            case 9:
                                // Flash
                                g.setColor(0xffffff);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 - 10;
                                break;

                            case 10:
                                effectX = figX1;
                                effectY = 130 + 10;
                                break;

                            case 11:
                                // Flash
                                g.setColor(0x00ff00);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 - 5;
                                break;

                            case 12:
                                // Flash
                                g.setColor(0xff0000);
                                g.fillRect(attackX, attackY, 480, 320);
                                effectX = figX1;
                                effectY = 130 + 5;
                                break;

                            case 13:
                                effectX = figX1;
                                effectY = 130;
                                break;
                        }
                    }
                } else {
                    // Nothing
                    effectX = figX1;
                    effectY = 130;
                }

                // -----
                // Figures
                int distance = Math.abs(attackerPos[0] - defenderPos[0])
                        + Math.abs(attackerPos[1] - defenderPos[1]);
                if (distance == 1) {
                    // Adjacent units
                    ShapeRenderer.drawFixedFigure(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawFirstFigure(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawSecondFigure(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || ItemDatabase.getInstance().getCategory(battle.getAttacker().getSelectedItem().getId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawPieces(g, (figX1 + attackX), 130 + attackY + 30, frame, false, true);

                // Tile Effect
                int component = 0;
                int posX1;
                if (battle.isAttackerFavored()) {
                    component = 1;
                    posX1 = 360;
                } else {
                    posX1 = 100;
                }

                if (attackFlag == 20) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 29) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 22), unitR_up_down);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawMirrored(g, (attackX + posX1 + figX1 + (component != 0 ? 10 : 0)),
                                    (130 + attackY), (frame - 8), unitR_up_down);
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawImpactEffect(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, true, false);

                // Combat Result
                if (attackFlag == 20) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 29) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindNineLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindNineLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.noDamageLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, TextTable.noDamageValue,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (delayedHit) {
                        if (frame > 21 && frame < 29) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindNineLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getSound(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindNineLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.impactLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    if (delayedHit) {
                        if (frame > 21 && frame < 29) {
                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindNineLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.kindNineLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, TextTable.secondaryLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                }

                break;
            }
        }
    }

}
