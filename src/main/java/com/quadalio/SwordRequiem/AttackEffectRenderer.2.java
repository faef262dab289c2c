package com.quadalio.SwordRequiem;

import java.util.Vector;

// Renders the attack animation of both units plus the side gauges for a battle.
public class AttackEffectRenderer extends Animation {
    /**
     * Chooses whether the triggered sequence is applied or reversed when the secondary label code
     * is 3.
     */
    private boolean applyPending;
    /**
     * Set once the sequence has been triggered after stage 1, so later frames do not trigger it
     * again. Nothing shown here clears it.
     */
    private boolean animatingFlag;
    private Vector cycleList = new Vector();
    private Vector primaryList = new Vector();
    private Tint primaryColor = new Tint(15, 10461087);
    private Tint secondaryColor = new Tint(15, 10461087);
    private Cursor2 cursor = new Cursor2();
    /**
     * Starts at the canvas offset but is overwritten at the start of every drawFrame. The shadow Y
     * in drawSprite depends on it, so drawSprite called before drawFrame uses the canvas offset.
     */
    private int originY = CanvasDimens.offsetY;
    /**
     * Stage 1 shows the cursor and triggers on step 9. Later stages trigger once under
     * animatingFlag.
     */
    byte activeStage;
    /**
     * Labels and triggers are active only while this is below 10.
     */
    int step;
    boolean visible = false;
    private BattleState battleState;

    // Draws both units for the current attack frame, chosen by the attacker's type code and
    // weapon category, then the labels above the attacker.
    private void drawFrame(Gfx.Painter painter, int offsetX, int offsetY, int frameIndex, boolean flipped, boolean skillMode) {
        this.originY = offsetY;
        Unit leftUnit = this.battleState.getLeftUnit();
        Unit rightUnit = this.battleState.getRightUnit();
        short[] unitLeftPos = leftUnit.getPosition();
        short[] unitRightPos = rightUnit.getPosition();
        boolean isRanged = false;
        // Manhattan distance on the map grid: any gap above 1 tile counts as ranged, so only
        // orthogonally adjacent units use the melee animations.
        if (Math.abs(unitLeftPos[0] - unitRightPos[0]) + Math.abs(unitLeftPos[1] - unitRightPos[1]) > 1) {
            isRanged = true;
        }
        // Screen X of the target. It stays 360 when the left unit attacks and is set to 120 in the
        // branches where the right unit attacks.
        int rightX = 360;
        byte achVector;
        short groundOffset;
        // The attacking side supplies both the type code that picks the animation family and the
        // selected item value that later picks the weapon category.
        if (this.battleState.isAttackerFavored()) {
            achVector = leftUnit.getStats().getTypeCode();
            groundOffset = leftUnit.getSelectedItem().getValue();
        } else {
            achVector = rightUnit.getStats().getTypeCode();
            groundOffset = rightUnit.getSelectedItem().getValue();
        }
        // Every branch of the type switch assigns this before the labels are drawn, so the labels
        // sit above the attacker's home column: 120 or 360, or 0 in the default case.
        int labelX;
        byType:
        switch (achVector) {
            // Types 0 and 1 are animated only when the left unit attacks. Otherwise the if below
            // is skipped and control falls into default, which draws nothing and leaves the label
            // at X 0.
            case 0:
            case 1:
                // This block reads the field currentFrame rather than the frameIndex parameter, so
                // the frame shown here follows the Animation state.
                if (this.battleState.isAttackerFavored()) {
                    rightUnit.setHitState(false);
                    // Skill mode draws afterimages of the attacker stepping back (cases 1 to 3),
                    // scattered copies (5 to 9), a target shake (16 to 19), then the attacker's
                    // return (20 to 29). Frames above 29 draw nothing.
                    if (skillMode) {
                        switch (this.currentFrame) {
                            case 0:
                                // Pose 10 is drawn with the sprite flipped toward the right-hand
                                // target. The target always uses pose 0 unflipped.
                                drawSprite(painter, leftUnit, offsetX + 120, offsetY, 10, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 1:
                                // Each extra copy is drawn 1 pixel further left per frame: frame 1
                                // subtracts 1, frame 2 subtracts 2, frame 3 subtracts 3.
                                drawSprite(painter, leftUnit, offsetX + 120 - 10 - 1, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 30 - 1, offsetY, 10, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 2:
                                drawSprite(painter, leftUnit, offsetX + 120 - 10 - 2, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 30 - 2, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 40 - 2, offsetY, 10, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 3:
                                drawSprite(painter, leftUnit, offsetX + 120 - 10 - 3, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 30 - 3, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 50 - 3, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 60 - 3, offsetY, 10, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 4:
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 5:
                                drawSprite(painter, leftUnit, offsetX + 120 - 10, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 30, offsetY - 10, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 50, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 70, offsetY - 10, 10, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 6:
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 7:
                                drawSprite(painter, leftUnit, offsetX + 120 - 10, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 30, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 50, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 70, offsetY, 10, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 8:
                                drawSprite(painter, leftUnit, offsetX + 120 - 30, offsetY - 40, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 70, offsetY - 80, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 30, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 70, offsetY + 60, 10, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 9:
                                drawSprite(painter, leftUnit, offsetX + 120 - 30, offsetY - 40, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 70, offsetY - 80, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 30, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 - 70, offsetY + 60, 10, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            // Frames 16 to 19 shake the target diagonally: +10/-10, -10/+10,
                            // +5/-5, -5/+5 relative to its rest spot, ending back where it
                            // started.
                            case 16:
                                drawSprite(painter, rightUnit, offsetX + 360 + 10, offsetY - 10, 0, false);
                                break;
                            case 17:
                                drawSprite(painter, rightUnit, offsetX + 360 - 10, offsetY + 10, 0, false);
                                break;
                            case 18:
                                drawSprite(painter, rightUnit, offsetX + 360 + 5, offsetY - 5, 0, false);
                                break;
                            case 19:
                                drawSprite(painter, rightUnit, offsetX + 360 - 5, offsetY + 5, 0, false);
                                break;
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                                // A ranged attacker stays near its start (+40). A melee attacker
                                // is drawn close to the target and eases back 20 pixels per frame,
                                // from +140 down to +60.
                                if (isRanged) {
                                    drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 10, true);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + 120 + 140, offsetY, 10, true);
                                }
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 26:
                                if (isRanged) {
                                    drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 10, true);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + 120 + 120, offsetY, 10, true);
                                }
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 27:
                                if (isRanged) {
                                    drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 10, true);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + 120 + 100, offsetY, 10, true);
                                }
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 28:
                                if (isRanged) {
                                    drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 10, true);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + 120 + 80, offsetY, 10, true);
                                }
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 29:
                                if (isRanged) {
                                    drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 10, true);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + 120 + 60, offsetY, 10, true);
                                }
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            default:
                                break;
                        }
                        labelX = 120;
                        break;
                    }
                    // The ranged non-skill attack keeps the attacker within 40 pixels of its
                    // start. Frames 7 to 9 leave only the target visible.
                    if (isRanged) {
                        switch (this.currentFrame) {
                            case 0:
                                drawSprite(painter, leftUnit, offsetX + 120, offsetY, 10, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 1:
                                drawSprite(painter, leftUnit, offsetX + 120 + 10, offsetY, 11, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 2:
                                drawSprite(painter, leftUnit, offsetX + 120 + 20, offsetY, 12, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 3:
                                drawSprite(painter, leftUnit, offsetX + 120 + 20, offsetY, 12, true);
                                drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 11, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 4:
                                drawSprite(painter, leftUnit, offsetX + 120 + 20, offsetY, 10, true);
                                drawSprite(painter, leftUnit, offsetX + 120 + 30, offsetY, 11, true);
                                drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 12, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 5:
                                drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 11, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 6:
                                drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 10, true);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            case 7:
                            case 8:
                            case 9:
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            // The hit frames 10 to 13 shake the target the same way as the skill
                            // sequence, while the attacker holds pose 3 unflipped.
                            case 10:
                                drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 3, false);
                                drawSprite(painter, rightUnit, offsetX + 360 + 10, offsetY - 10, 0, false);
                                break;
                            case 11:
                                drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 3, false);
                                drawSprite(painter, rightUnit, offsetX + 360 - 10, offsetY + 10, 0, false);
                                break;
                            case 12:
                                drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 3, false);
                                drawSprite(painter, rightUnit, offsetX + 360 + 5, offsetY - 5, 0, false);
                                break;
                            case 13:
                                drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 0, false);
                                drawSprite(painter, rightUnit, offsetX + 360 - 5, offsetY + 5, 0, false);
                                break;
                            case 14:
                                drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 0, false);
                                drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                                break;
                            default:
                                break;
                        }
                        labelX = 120;
                        break;
                    }
                    // Melee non-skill attack: the attacker advances up to +100 by frame 6 and is
                    // drawn at +180 (next to the target at 360 - 120) during the hit. It then
                    // steps back to +120 and +80.
                    switch (this.currentFrame) {
                        case 0:
                            drawSprite(painter, leftUnit, offsetX + 120, offsetY, 0, true);
                            drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                            break;
                        case 1:
                            drawSprite(painter, leftUnit, offsetX + 120 + 10, offsetY, 11, true);
                            drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                            break;
                        case 2:
                            drawSprite(painter, leftUnit, offsetX + 120 + 20, offsetY, 12, true);
                            drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                            break;
                        case 3:
                            drawSprite(painter, leftUnit, offsetX + 120 + 20, offsetY, 12, true);
                            drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 11, true);
                            drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                            break;
                        case 4:
                            drawSprite(painter, leftUnit, offsetX + 120 + 20, offsetY, 10, true);
                            drawSprite(painter, leftUnit, offsetX + 120 + 30, offsetY, 11, true);
                            drawSprite(painter, leftUnit, offsetX + 120 + 50, offsetY, 12, true);
                            drawSprite(painter, leftUnit, offsetX + 120 + 60, offsetY, 10, true);
                            drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                            break;
                        case 5:
                            drawSprite(painter, leftUnit, offsetX + 120 + 40, offsetY, 11, true);
                            drawSprite(painter, leftUnit, offsetX + 120 + 60, offsetY, 10, true);
                            drawSprite(painter, leftUnit, offsetX + 120 + 80, offsetY, 11, true);
                            drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                            break;
                        case 6:
                            drawSprite(painter, leftUnit, offsetX + 120 + 80, offsetY, 11, true);
                            drawSprite(painter, leftUnit, offsetX + 120 + 100, offsetY, 12, true);
                            drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                            break;
                        case 7:
                        case 8:
                        case 9:
                            drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                            break;
                        case 10:
                            drawSprite(painter, leftUnit, offsetX + 120 + 180, offsetY, 3, false);
                            drawSprite(painter, rightUnit, offsetX + 360 + 10, offsetY - 10, 0, false);
                            break;
                        case 11:
                            drawSprite(painter, leftUnit, offsetX + 120 + 180, offsetY, 3, false);
                            drawSprite(painter, rightUnit, offsetX + 360 - 10, offsetY + 10, 0, false);
                            break;
                        case 12:
                            drawSprite(painter, leftUnit, offsetX + 120 + 180, offsetY, 3, false);
                            drawSprite(painter, rightUnit, offsetX + 360 + 5, offsetY - 5, 0, false);
                            break;
                        case 13:
                            drawSprite(painter, leftUnit, offsetX + 120 + 120, offsetY, 0, false);
                            drawSprite(painter, rightUnit, offsetX + 360 - 5, offsetY + 5, 0, false);
                            break;
                        case 14:
                            drawSprite(painter, leftUnit, offsetX + 120 + 80, offsetY, 0, false);
                            drawSprite(painter, rightUnit, offsetX + 360, offsetY, 0, false);
                            break;
                        default:
                            break;
                    }
                    // Frames above 14 draw no units here, but the label position is still set.
                    labelX = 120;
                    break;
                }
                // Falls through when the left unit is not the attacker.
            default:
                labelX = 0;
                break;
            // Shared setup for the two-sided families: when the right unit attacks, the local
            // leftUnit is rebound to it. From here on leftUnit always means the attacker and
            // chosenUnit the target.
            case 2:
            case 4:
            case 9:
            case 10: {
                boolean flagSide;
                int side2;
                Unit chosenUnit;
                boolean chosenFlip;
                int direction;
                // With the left unit attacking, the attacker starts at 120 and moves right
                // (direction +1), and the target at 360 is drawn unflipped.
                if (this.battleState.isAttackerFavored()) {
                    rightUnit.setHitState(false);
                    flagSide = true;
                    side2 = 120;
                    chosenUnit = rightUnit;
                    chosenFlip = false;
                    direction = 1;
                } else {
                    leftUnit.setHitState(true);
                    flagSide = false;
                    side2 = 360;
                    chosenUnit = leftUnit;
                    rightX = 120;
                    // This must come after chosenUnit is taken from leftUnit. Done earlier, both
                    // names would refer to the right unit.
                    leftUnit = rightUnit;
                    direction = -1;
                    chosenFlip = true;
                }
                // Ranged attacks animate only when the item's category is 1 or 3. Any other
                // category draws no units at all but still returns a label X.
                if (isRanged) {
                    byCategory:
                    switch (CategoryDatabase.getInstance().getCategory(groundOffset)) {
                        case 1:
                        case 3:
                            switch (frameIndex) {
                                case 0:
                                    drawSprite(painter, leftUnit, offsetX + side2, offsetY, 9, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    // Breaking the labelled switch skips the empty default of the
                                    // category switch, so control goes straight on to setting
                                    // labelX.
                                    break byCategory;
                                case 1:
                                    // Offsets are multiplied by direction so the same table
                                    // mirrors for a right-side attacker. For example, +10 becomes
                                    // 360 - 10 = 350.
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 10, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 2:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10 * 2, offsetY, 11, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 3:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 10, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 9, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 10:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 9, flagSide);
                                    // The target shake is also scaled by direction, so it mirrors
                                    // horizontally, while the vertical part (-10, +10, -5, +5)
                                    // stays the same on both sides.
                                    drawSprite(painter, chosenUnit, offsetX + rightX + direction * 10, offsetY - 10, 0, chosenFlip);
                                    break byCategory;
                                case 11:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX - direction * 10, offsetY + 10, 0, chosenFlip);
                                    break byCategory;
                                case 12:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX + direction * 5, offsetY - 5, 0, chosenFlip);
                                    break byCategory;
                                case 13:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX - direction * 5, offsetY + 5, 0, chosenFlip);
                                    break byCategory;
                                case 14:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, flagSide);
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 30, offsetY, 0, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                default:
                                    break byCategory;
                            }
                        default:
                            break;
                    }
                    labelX = side2;
                    break;
                }
                // Outside skill mode every case leaves the whole type switch through byType. The
                // switch below therefore runs only in skill mode.
                if (!skillMode) {
                    switch (frameIndex) {
                        case 0:
                            drawSprite(painter, leftUnit, offsetX + side2, offsetY, 9, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            labelX = side2;
                            break byType;
                        case 1:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 10, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            labelX = side2;
                            break byType;
                        case 2:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 11, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            labelX = side2;
                            break byType;
                        case 3:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 30, offsetY, 10, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            labelX = side2;
                            break byType;
                        case 4:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 40, offsetY, 9, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            labelX = side2;
                            break byType;
                        case 5:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 10, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            labelX = side2;
                            break byType;
                        // Frames 6 to 9 reach default, which draws only the target. Frames 10 to
                        // 13 place the attacker 180 pixels forward, next to the target, and then
                        // retreat 20 pixels per frame.
                        case 10:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 10, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX + direction * 10, offsetY - 10, 0, chosenFlip);
                            labelX = side2;
                            break byType;
                        case 11:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 160, offsetY, 9, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX - direction * 10, offsetY + 10, 0, chosenFlip);
                            labelX = side2;
                            break byType;
                        case 12:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 140, offsetY, 10, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX + direction * 5, offsetY - 5, 0, chosenFlip);
                            labelX = side2;
                            break byType;
                        case 13:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 120, offsetY, 11, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX - direction * 5, offsetY + 5, 0, chosenFlip);
                            labelX = side2;
                            break byType;
                        default:
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            labelX = side2;
                            break byType;
                    }
                }
                // Skill-mode melee for these types: a steady 20 pixel advance up to +120 by frame
                // 7, then the same hit and retreat layout as the plain attack.
                switch (frameIndex) {
                    case 0:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 1:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 2:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 3:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 40, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 4:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 60, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 5:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 6:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 100, offsetY, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 7:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 120, offsetY, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 8:
                    case 9:
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 10:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX + direction * 10, offsetY - 10, 0, chosenFlip);
                        break;
                    case 11:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 160, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX - direction * 10, offsetY + 10, 0, chosenFlip);
                        break;
                    case 12:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 140, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX + direction * 5, offsetY - 5, 0, chosenFlip);
                        break;
                    case 13:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 120, offsetY, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX - direction * 5, offsetY + 5, 0, chosenFlip);
                        break;
                    case 14:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    default:
                        break;
                }
                labelX = side2;
                break;
            }
            // Type 3 keeps chosenX apart from rightX, so the shared rightX local is left at 360 in
            // this branch.
            case 3: {
                boolean flagSide;
                int chosenX;
                int side2;
                Unit chosenUnit;
                int direction;
                boolean chosenFlip;
                if (this.battleState.isAttackerFavored()) {
                    rightUnit.setHitState(false);
                    flagSide = true;
                    chosenX = 360;
                    side2 = 120;
                    chosenUnit = rightUnit;
                    direction = 1;
                    chosenFlip = false;
                } else {
                    leftUnit.setHitState(true);
                    flagSide = false;
                    chosenX = 120;
                    side2 = 360;
                    chosenUnit = leftUnit;
                    direction = -1;
                    chosenFlip = true;
                    leftUnit = rightUnit;
                }
                // This ranged branch sets the right unit's hit state false again, even after the
                // mirror setup set the left one. It reads currentFrame, and its offsets are not
                // multiplied by direction, so the attacker moves right on screen whichever side it
                // is on.
                if (isRanged) {
                    rightUnit.setHitState(false);
                    switch (this.currentFrame) {
                        case 0:
                            drawSprite(painter, leftUnit, offsetX + side2, offsetY, 9, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                            break;
                        case 1:
                            drawSprite(painter, leftUnit, offsetX + side2 + 10, offsetY, 10, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                            break;
                        case 2:
                            drawSprite(painter, leftUnit, offsetX + side2 + 20, offsetY, 11, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                            break;
                        case 3:
                            drawSprite(painter, leftUnit, offsetX + side2 + 40, offsetY, 10, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                            break;
                        case 4:
                            drawSprite(painter, leftUnit, offsetX + side2 + 40, offsetY, 9, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                            break;
                        case 5:
                            drawSprite(painter, leftUnit, offsetX + side2 + 40, offsetY, 10, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                            break;
                        case 6:
                            drawSprite(painter, leftUnit, offsetX + side2 + 40, offsetY, 11, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                            break;
                        case 7:
                        case 8:
                        case 9:
                            drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                            break;
                        // Here the target shake uses fixed +10/-10 and +5/-5 without direction,
                        // unlike the melee table below.
                        case 10:
                            drawSprite(painter, leftUnit, offsetX + side2 + 40, offsetY, 3, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + chosenX + 10, offsetY - 10, 0, chosenFlip);
                            break;
                        case 11:
                            drawSprite(painter, leftUnit, offsetX + side2 + 40, offsetY, 3, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + chosenX - 10, offsetY + 10, 0, chosenFlip);
                            break;
                        case 12:
                            drawSprite(painter, leftUnit, offsetX + side2 + 30, offsetY, 3, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + chosenX + 5, offsetY - 5, 0, chosenFlip);
                            break;
                        case 13:
                            drawSprite(painter, leftUnit, offsetX + side2 + 20, offsetY, 0, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + chosenX - 5, offsetY + 5, 0, chosenFlip);
                            break;
                        case 14:
                            drawSprite(painter, leftUnit, offsetX + side2 + 10, offsetY, 0, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                            break;
                        default:
                            break;
                    }
                    labelX = side2;
                    break;
                }
                // Melee for type 3 uses frameIndex and mirrors through direction. Frames 4 and 5
                // spread copies of the attacker vertically, up to 60 pixels above and 40 below the
                // baseline.
                switch (frameIndex) {
                    case 0:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 1:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 2:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 3:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 10, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 40, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 4:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY - 20, 9, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 30, offsetY - 60, 9, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 50, offsetY + 40, 9, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 70, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 5:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 40, offsetY + 20, 9, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 60, offsetY - 40, 9, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 90, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 6:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 9, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 110, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 7:
                    case 8:
                    case 9:
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 10:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 9, flagSide);
                        // During hit frames 10 and 11 the target is drawn in pose 9 rather than 0,
                        // which sets its animation facing through drawSprite.
                        drawSprite(painter, chosenUnit, offsetX + chosenX + direction * 10, offsetY - 10, 9, chosenFlip);
                        break;
                    case 11:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX - direction * 10, offsetY + 10, 9, chosenFlip);
                        break;
                    case 12:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX + direction * 5, offsetY - 5, 0, chosenFlip);
                        break;
                    case 13:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 140, offsetY, 0, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 120, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX - direction * 5, offsetY + 5, 0, chosenFlip);
                        break;
                    case 14:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 120, offsetY, 0, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 100, offsetY, 0, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    default:
                        break;
                }
                labelX = side2;
                break;
            }
            case 5:
            case 6: {
                boolean flagSide;
                int side2;
                Unit chosenUnit;
                boolean chosenFlip;
                int direction;
                if (this.battleState.isAttackerFavored()) {
                    rightUnit.setHitState(false);
                    flagSide = true;
                    side2 = 120;
                    chosenUnit = rightUnit;
                    chosenFlip = false;
                    direction = 1;
                } else {
                    leftUnit.setHitState(true);
                    flagSide = false;
                    side2 = 360;
                    chosenUnit = leftUnit;
                    rightX = 120;
                    leftUnit = rightUnit;
                    direction = -1;
                    chosenFlip = true;
                }
                // Ranged for types 5 and 6 ignores the item category and always animates, holding
                // the attacker at a 20 pixel step forward.
                if (isRanged) {
                    switch (frameIndex) {
                        case 0:
                            drawSprite(painter, leftUnit, offsetX + side2, offsetY, 9, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            break;
                        case 1:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 10, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            break;
                        case 2:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 11, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            break;
                        case 3:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 10, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            break;
                        case 4:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 9, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            break;
                        case 5:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 10, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            break;
                        case 6:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 11, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            break;
                        case 7:
                        case 8:
                        case 9:
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            break;
                        case 10:
                            // Hit frames 10 to 12 draw the attacker with flagSide inverted, so it
                            // faces away from its usual direction in pose 2 before turning back in
                            // frame 13.
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 2, !flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX + direction * 10, offsetY - 10, 0, chosenFlip);
                            break;
                        case 11:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 2, !flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX - direction * 10, offsetY + 10, 0, chosenFlip);
                            break;
                        case 12:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 2, !flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX + direction * 5, offsetY - 5, 0, chosenFlip);
                            break;
                        case 13:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 1, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX - direction * 5, offsetY + 5, 0, chosenFlip);
                            break;
                        case 14:
                            drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 0, flagSide);
                            drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                            break;
                        default:
                            break;
                    }
                    labelX = side2;
                    break;
                }
                switch (frameIndex) {
                    case 0:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 1:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 2:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 3:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 40, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 4:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 60, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 5:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 6:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 100, offsetY, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 7:
                    case 8:
                    case 9:
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 10:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 2, !flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX + direction * 10, offsetY - 10, 0, chosenFlip);
                        break;
                    case 11:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 2, !flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX - direction * 10, offsetY + 10, 0, chosenFlip);
                        break;
                    case 12:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 2, !flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX + direction * 5, offsetY - 5, 0, chosenFlip);
                        break;
                    case 13:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 120, offsetY, 1, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX - direction * 5, offsetY + 5, 0, chosenFlip);
                        break;
                    case 14:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    default:
                        break;
                }
                labelX = side2;
                break;
            }
            case 7:
            case 8: {
                boolean flagSide;
                int side2;
                Unit chosenUnit;
                boolean chosenFlip;
                int direction;
                if (this.battleState.isAttackerFavored()) {
                    rightUnit.setHitState(false);
                    flagSide = true;
                    side2 = 120;
                    chosenUnit = rightUnit;
                    chosenFlip = false;
                    direction = 1;
                } else {
                    leftUnit.setHitState(true);
                    flagSide = false;
                    side2 = 360;
                    chosenUnit = leftUnit;
                    rightX = 120;
                    leftUnit = rightUnit;
                    direction = -1;
                    chosenFlip = true;
                }
                if (isRanged) {
                    byCategory:
                    switch (CategoryDatabase.getInstance().getCategory(groundOffset)) {
                        case 3:
                            switch (frameIndex) {
                                case 0:
                                    drawSprite(painter, leftUnit, offsetX + side2, offsetY, 8, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 1:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 9, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 2:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10 * 2, offsetY, 10, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 3:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 9, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 10:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 0, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX + direction * 10, offsetY - 10, 0, chosenFlip);
                                    break byCategory;
                                case 11:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX - direction * 10, offsetY + 10, 0, chosenFlip);
                                    break byCategory;
                                case 12:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX + direction * 5, offsetY - 5, 0, chosenFlip);
                                    break byCategory;
                                case 13:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX - direction * 5, offsetY + 5, 0, chosenFlip);
                                    break byCategory;
                                case 14:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, flagSide);
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 30, offsetY, 0, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                default:
                                    break byCategory;
                            }
                        default:
                            break;
                    }
                    labelX = side2;
                    break;
                }
                switch (frameIndex) {
                    case 0:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 8, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 1:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 2:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 3:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 10, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 40, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 4:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 9, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 30, offsetY, 10, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 50, offsetY, 9, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 60, offsetY, 8, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 5:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 40, offsetY, 9, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 60, offsetY, 8, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 6:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 9, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 100, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 7:
                    case 8:
                    case 9:
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 10:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX + direction * 10, offsetY - 10, 0, chosenFlip);
                        break;
                    case 11:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX - direction * 10, offsetY + 10, 0, chosenFlip);
                        break;
                    case 12:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX + direction * 5, offsetY - 5, 0, chosenFlip);
                        break;
                    case 13:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 140, offsetY, 0, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 120, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX - direction * 5, offsetY + 5, 0, chosenFlip);
                        break;
                    case 14:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 120, offsetY, 0, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 100, offsetY, 0, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    default:
                        break;
                }
                labelX = side2;
                break;
            }
            case 11:
            case 12: {
                boolean flagSide;
                int side2;
                Unit chosenUnit;
                boolean chosenFlip;
                int direction;
                if (this.battleState.isAttackerFavored()) {
                    rightUnit.setHitState(false);
                    flagSide = true;
                    side2 = 120;
                    chosenUnit = rightUnit;
                    chosenFlip = false;
                    direction = 1;
                } else {
                    leftUnit.setHitState(true);
                    flagSide = false;
                    side2 = 360;
                    chosenUnit = leftUnit;
                    rightX = 120;
                    leftUnit = rightUnit;
                    direction = -1;
                    chosenFlip = true;
                }
                if (isRanged) {
                    byCategory:
                    switch (CategoryDatabase.getInstance().getCategory(groundOffset)) {
                        // Types 11 and 12 animate ranged attacks for categories 2 and 3.
                        case 2:
                        case 3:
                            switch (frameIndex) {
                                case 0:
                                    drawSprite(painter, leftUnit, offsetX + side2, offsetY, 0, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 1:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 9, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 2:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10 * 2, offsetY, 10, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 3:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 11, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 10, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 10:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 9, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX + direction * 10, offsetY - 10, 0, chosenFlip);
                                    break byCategory;
                                case 11:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX - direction * 10, offsetY + 10, 0, chosenFlip);
                                    break byCategory;
                                case 12:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX + direction * 5, offsetY - 5, 0, chosenFlip);
                                    break byCategory;
                                case 13:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX - direction * 5, offsetY + 5, 0, chosenFlip);
                                    break byCategory;
                                case 14:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, flagSide);
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 30, offsetY, 0, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                default:
                                    break byCategory;
                            }
                        default:
                            break;
                    }
                    labelX = side2;
                    break;
                }
                // Melee for types 11 and 12 advances 10 pixels per frame up to +70, hides the
                // attacker on frames 7 and 8, reappears at +80 on frame 9, then retreats 10 pixels
                // per frame.
                switch (frameIndex) {
                    case 0:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 1:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 2:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 30, offsetY, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 3:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 40, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 4:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 50, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 5:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 60, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 6:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 70, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 7:
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 8:
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 9:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 10:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 60, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX + direction * 10, offsetY - 10, 0, chosenFlip);
                        break;
                    case 11:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 50, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX - direction * 10, offsetY + 10, 0, chosenFlip);
                        break;
                    case 12:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 40, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX + direction * 5, offsetY - 5, 0, chosenFlip);
                        break;
                    case 13:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 30, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX - direction * 5, offsetY + 5, 0, chosenFlip);
                        break;
                    case 14:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 9, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    default:
                        break;
                }
                labelX = side2;
                break;
            }
            case 13:
            case 14:
            case 15: {
                boolean chosenFlip;
                boolean flagSide;
                int direction;
                int chosenX;
                int side2;
                Unit chosenUnit;
                if (this.battleState.isAttackerFavored()) {
                    rightUnit.setHitState(false);
                    chosenFlip = false;
                    flagSide = true;
                    direction = 1;
                    chosenX = 360;
                    side2 = 120;
                    chosenUnit = rightUnit;
                } else {
                    leftUnit.setHitState(true);
                    chosenFlip = true;
                    flagSide = false;
                    direction = -1;
                    chosenX = 120;
                    side2 = 360;
                    chosenUnit = leftUnit;
                    leftUnit = rightUnit;
                }
                if (isRanged) {
                    byCategory:
                    switch (CategoryDatabase.getInstance().getCategory(groundOffset)) {
                        // Types 13 to 15 animate ranged attacks for categories 1 to 3 and cycle
                        // through poses 0 to 3 and 10 to 12 without moving.
                        case 1:
                        case 2:
                        case 3:
                            switch (frameIndex) {
                                case 0:
                                    drawSprite(painter, leftUnit, offsetX + side2, offsetY, 0, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 1:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 2:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10 * 2, offsetY, 2, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 3:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 3, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 4:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 5:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 6:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 0, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 7:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 8:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 10, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 9:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 11, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                case 10:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 12, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX + direction * 10, offsetY - 10, 0, chosenFlip);
                                    break byCategory;
                                case 11:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 12, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX - direction * 10, offsetY + 10, 0, chosenFlip);
                                    break byCategory;
                                case 12:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 0, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX + direction * 5, offsetY - 5, 0, chosenFlip);
                                    break byCategory;
                                case 13:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX - direction * 5, offsetY + 5, 0, chosenFlip);
                                    break byCategory;
                                case 14:
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, flagSide);
                                    drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                                    break byCategory;
                                default:
                                    break byCategory;
                            }
                        default:
                            break;
                    }
                    labelX = side2;
                    break;
                }
                // This melee table reads currentFrame. Its target shake uses fixed +10/+5 offsets
                // that are not scaled by direction.
                switch (this.currentFrame) {
                    case 0:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 1:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 2:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 12, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 3:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 11, flagSide);
                        // This second copy is drawn with the target's flip value rather than
                        // flagSide, so it faces the opposite way to the first copy in the same
                        // frame.
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 40, offsetY, 12, chosenFlip);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 4:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 20, offsetY, 12, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 30, offsetY, 11, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 50, offsetY, 10, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 60, offsetY, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 5:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 40, offsetY, 12, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 60, offsetY, 11, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 6:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 12, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 100, offsetY, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 7:
                    case 8:
                    case 9:
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    case 10:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX + 10, offsetY - 10, 0, chosenFlip);
                        break;
                    case 11:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX - 10, offsetY + 10, 0, chosenFlip);
                        break;
                    case 12:
                        // From frame 12 the attacker is drawn with flagSide inverted, apart from
                        // the last copy in frame 14.
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 11, !flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX + 5, offsetY - 5, 0, chosenFlip);
                        break;
                    case 13:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 140, offsetY, 10, !flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 120, offsetY, 10, !flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX - 5, offsetY + 5, 0, chosenFlip);
                        break;
                    case 14:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 120, offsetY, 10, !flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 100, offsetY, 10, !flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + chosenX, offsetY, 0, chosenFlip);
                        break;
                    default:
                        break;
                }
                labelX = side2;
                break;
            }
            case 16:
            case 17:
            case 18: {
                boolean flagSide;
                int side2;
                Unit chosenUnit;
                boolean chosenFlip;
                int direction;
                if (this.battleState.isAttackerFavored()) {
                    rightUnit.setHitState(false);
                    flagSide = true;
                    side2 = 120;
                    chosenUnit = rightUnit;
                    chosenFlip = false;
                    direction = 1;
                } else {
                    leftUnit.setHitState(true);
                    flagSide = false;
                    side2 = 360;
                    chosenUnit = leftUnit;
                    rightX = 120;
                    leftUnit = rightUnit;
                    direction = -1;
                    chosenFlip = true;
                }
                if (isRanged) {
                    byte itemCategory = CategoryDatabase.getInstance().getCategory(groundOffset);
                    // Item values 95 and 203 bypass the category check and always use a fixed 20
                    // pixel hover. Other items animate only for categories 2 and 3, with a rise of
                    // up to 50 pixels.
                    if (groundOffset != 95 && groundOffset != 203) {
                        byCategory:
                        switch (itemCategory) {
                            case 2:
                            case 3:
                                switch (frameIndex) {
                                    case 0:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 10, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                        break byCategory;
                                    case 1:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 30, 11, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                        break byCategory;
                                    case 2:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 40, 12, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                        break byCategory;
                                    case 3:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 30, 11, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                        break byCategory;
                                    case 4:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 50, 10, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                        break byCategory;
                                    case 5:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 40, 9, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                        break byCategory;
                                    case 6:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 50, 10, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                        break byCategory;
                                    case 7:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 50, 11, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                        break byCategory;
                                    case 8:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 50, 12, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                        break byCategory;
                                    case 9:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 40, 11, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                        break byCategory;
                                    case 10:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 50, 10, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX + direction * 10, offsetY - 10, 0, chosenFlip);
                                        break byCategory;
                                    case 11:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 50, 10, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX - direction * 10, offsetY + 10, 0, chosenFlip);
                                        break byCategory;
                                    case 12:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 30, 9, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX + direction * 5, offsetY - 5, 0, chosenFlip);
                                        break byCategory;
                                    case 13:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 10, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX - direction * 5, offsetY + 5, 0, chosenFlip);
                                        break byCategory;
                                    case 14:
                                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 10, 11, flagSide);
                                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                        break byCategory;
                                    default:
                                        break byCategory;
                                }
                            default:
                                break;
                        }
                    } else {
                        switch (frameIndex) {
                            case 0:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY, 10, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break;
                            case 1:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 11, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break;
                            case 2:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 12, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break;
                            case 3:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 11, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break;
                            case 4:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 10, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break;
                            case 5:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 9, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break;
                            case 6:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 10, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break;
                            case 7:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 11, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break;
                            case 8:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 12, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break;
                            case 9:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 11, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break;
                            case 10:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 10, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX + direction * 10, offsetY - 10, 0, chosenFlip);
                                break;
                            case 11:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 10, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX - direction * 10, offsetY + 10, 0, chosenFlip);
                                break;
                            case 12:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 9, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX + direction * 5, offsetY - 5, 0, chosenFlip);
                                break;
                            case 13:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 20, 10, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX - direction * 5, offsetY + 5, 0, chosenFlip);
                                break;
                            case 14:
                                drawSprite(painter, leftUnit, offsetX + side2, offsetY - 10, 11, flagSide);
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break;
                            default:
                                break;
                        }
                    }
                    labelX = side2;
                    break;
                }
                // Melee for types 16 to 18 is a jump: the attacker rises to 160 pixels above the
                // baseline by frame 7, then trails copies down toward the target in frames 8 and
                // 9. For example, frame 9 draws copies at +30/-160, +100/-80 and +140/-40.
                switch (this.currentFrame) {
                    case 0:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 1:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY - 40, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 2:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY - 60, 12, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 3:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY - 50, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 4:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10 * 2, offsetY - 70, 12, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 5:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10 * 2, offsetY - 110, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 6:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10 * 3, offsetY - 140, 11, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 7:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10 * 3, offsetY - 160, 12, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 8:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10 * 3, offsetY - 160, 11, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10 * 10, offsetY - 80, 12, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 9:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10 * 3, offsetY - 160, 10, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10 * 10, offsetY - 80, 11, flagSide);
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 10 * 14, offsetY - 40, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    case 10:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX + 10, offsetY - 10, 0, chosenFlip);
                        break;
                    case 11:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX - 10, offsetY + 10, 0, chosenFlip);
                        break;
                    case 12:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 180, offsetY, 11, !flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX + 5, offsetY - 5, 0, chosenFlip);
                        break;
                    case 13:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 120, offsetY, 12, !flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX - 5, offsetY + 5, 0, chosenFlip);
                        break;
                    case 14:
                        drawSprite(painter, leftUnit, offsetX + side2 + direction * 80, offsetY, 10, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        break;
                    default:
                        break;
                }
                labelX = side2;
                break;
            }
            case 19:
            case 20: {
                boolean flagSide;
                int side2;
                Unit chosenUnit;
                boolean chosenFlip;
                int direction;
                if (this.battleState.isAttackerFavored()) {
                    rightUnit.setHitState(false);
                    flagSide = true;
                    side2 = 120;
                    chosenUnit = rightUnit;
                    chosenFlip = false;
                    direction = 1;
                } else {
                    leftUnit.setHitState(true);
                    flagSide = false;
                    side2 = 360;
                    chosenUnit = leftUnit;
                    rightX = 120;
                    leftUnit = rightUnit;
                    direction = -1;
                    chosenFlip = true;
                }
                // Types 19 and 20 ignore distance and animate only for item category 4. Any other
                // category draws no units.
                byCategory:
                switch (CategoryDatabase.getInstance().getCategory(groundOffset)) {
                    case 4:
                        switch (frameIndex) {
                            case 0:
                                // Type 19 faces the attacker with flagSide and type 20 with its
                                // inverse. Otherwise the two types share the same positions and
                                // poses.
                                if (achVector == 19) {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 0, flagSide);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 0, !flagSide);
                                }
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break byCategory;
                            case 1:
                                if (achVector == 19) {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, !flagSide);
                                }
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break byCategory;
                            case 2:
                                if (achVector == 19) {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, flagSide);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, !flagSide);
                                }
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break byCategory;
                            case 3:
                                if (achVector == 19) {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, !flagSide);
                                }
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break byCategory;
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                if (achVector == 19) {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, flagSide);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, !flagSide);
                                }
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break byCategory;
                            case 10:
                                if (achVector == 19) {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, flagSide);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, !flagSide);
                                }
                                drawSprite(painter, chosenUnit, offsetX + rightX + direction * 10, offsetY - 10, 0, chosenFlip);
                                break byCategory;
                            case 11:
                                if (achVector == 19) {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, flagSide);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 2, !flagSide);
                                }
                                drawSprite(painter, chosenUnit, offsetX + rightX - direction * 10, offsetY + 10, 0, chosenFlip);
                                break byCategory;
                            case 12:
                                if (achVector == 19) {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, flagSide);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 1, !flagSide);
                                }
                                drawSprite(painter, chosenUnit, offsetX + rightX + direction * 5, offsetY - 5, 0, chosenFlip);
                                break byCategory;
                            case 13:
                                if (achVector == 19) {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 0, flagSide);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + side2 + direction * 10, offsetY, 0, !flagSide);
                                }
                                drawSprite(painter, chosenUnit, offsetX + rightX - direction * 5, offsetY + 5, 0, chosenFlip);
                                break byCategory;
                            case 14:
                                if (achVector == 19) {
                                    drawSprite(painter, leftUnit, offsetX + side2, offsetY, 0, flagSide);
                                } else {
                                    drawSprite(painter, leftUnit, offsetX + side2, offsetY, 0, !flagSide);
                                }
                                drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                                break byCategory;
                            default:
                                break byCategory;
                        }
                    default:
                        break;
                }
                labelX = side2;
                break;
            }
            case 21:
            case 22:
            case 25:
            case 26: {
                boolean flagSide;
                int side2;
                Unit chosenUnit;
                boolean chosenFlip;
                int direction;
                if (this.battleState.isAttackerFavored()) {
                    rightUnit.setHitState(false);
                    // For types 21, 22 and 25 the attacker's facing is inverted relative to the
                    // other families. Type 26 keeps the usual facing on both sides.
                    flagSide = achVector != 25 && achVector != 21 && achVector != 22;
                    side2 = 120;
                    chosenUnit = rightUnit;
                    chosenFlip = false;
                    direction = 1;
                } else {
                    leftUnit.setHitState(true);
                    flagSide = achVector == 25 || achVector == 21 || achVector == 22;
                    side2 = 360;
                    chosenUnit = leftUnit;
                    rightX = 120;
                    leftUnit = rightUnit;
                    direction = -1;
                    chosenFlip = true;
                }
                // From frame 4 on, an extra rest-pose attacker is drawn at the start position
                // before the switch, which draws another attacker sprite.
                if (frameIndex > 3) {
                    drawSprite(painter, leftUnit, offsetX + side2, offsetY, 0, flagSide);
                }
                if (frameIndex == 0) {
                    // On the first frame this sets layout 56 to state 1 each time frame 0 is
                    // drawn.
                    ResourceManager.getInstance().getLayout(56).setState(1);
                }
                // Every case leaves through byType. Only frames 0 to 3 and 21 to 24 have their own
                // layouts, and all other frames use the rest layout in default.
                switch (frameIndex) {
                    case 0:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        labelX = side2;
                        break byType;
                    case 1:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 1, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        labelX = side2;
                        break byType;
                    case 2:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 2, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        labelX = side2;
                        break byType;
                    case 3:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 1, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        labelX = side2;
                        break byType;
                    case 21:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX + direction * 10, offsetY - 10, 0, chosenFlip);
                        labelX = side2;
                        break byType;
                    case 22:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX - direction * 10, offsetY + 10, 0, chosenFlip);
                        labelX = side2;
                        break byType;
                    case 23:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX + direction * 5, offsetY - 5, 0, chosenFlip);
                        labelX = side2;
                        break byType;
                    case 24:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX - direction * 5, offsetY + 5, 0, chosenFlip);
                        labelX = side2;
                        break byType;
                    default:
                        drawSprite(painter, leftUnit, offsetX + side2, offsetY, 0, flagSide);
                        drawSprite(painter, chosenUnit, offsetX + rightX, offsetY, 0, chosenFlip);
                        labelX = side2;
                        break byType;
                }
            }
        }
        // Only the first entries of both lists are read. An empty list throws
        // NoSuchElementException, and an entry that is not a decimal byte string throws
        // NumberFormatException.
        byte subtitleCode = Byte.parseByte((String) this.cycleList.firstElement());
        byte altSubtitleCode = Byte.parseByte((String) this.primaryList.firstElement());
        // Labels appear only while at least one code is non-zero and step is below 10. A pair of
        // zero codes draws no labels and never starts the sequence below.
        if (subtitleCode != 0 || altSubtitleCode != 0) {
            if (this.step < 10) {
                // The cursor is drawn only in stage 1, at full wind, at the label column on the
                // unit baseline.
                if (this.activeStage == 1) {
                    this.cursor.setWind(255);
                    this.cursor.draw(painter, offsetX + labelX, offsetY);
                }
                // The primary code label sits 40 pixels above the baseline and the secondary 60
                // pixels above, both at the attacker's column.
                drawLabel(painter, this.step, subtitleCode, offsetX + labelX, offsetY - 40);
                drawLabel(painter, this.step, altSubtitleCode, offsetX + labelX, offsetY - 60);
                // After stage 1, code 3 starts the sequence once, guarded by animatingFlag. In
                // stage 1 or below it starts at step 9 with no guard, so each call made while step
                // is 9 repeats it.
                if (this.activeStage > 1) {
                    // Triggers the sequence only once per attack
                    if (altSubtitleCode == 3 && !this.animatingFlag) {
                        this.animatingFlag = true;
                        // applyPending selects between applying the pending sequence and reversing
                        // it. The flag is read at trigger time, not when the attack began.
                        if (this.applyPending) {
                            this.battleState.applyPendingSequence();
                        } else {
                            this.battleState.reverseSequence();
                        }
                    }
                } else if (this.step == 9 && altSubtitleCode == 3) {
                    if (this.applyPending) {
                        this.battleState.applyPendingSequence();
                    } else {
                        this.battleState.reverseSequence();
                    }
                }
            }
        }
    }

    /**
     * Draws one unit with a ground shadow at screen X offsetX. A non-zero pose also sets the
     * unit's animation facing, while pose 0 keeps whatever facing was set before.
     */
    private void drawSprite(Gfx.Painter painter, Unit unit, int offsetX, int baseY, int pose, boolean facingRight) {
        FrameSpriteWrapper frameSpriteWrapper = (FrameSpriteWrapper) unit.getSprite().getWrapper();
        // Pose 0 skips this call, so a rest pose never changes the facing, and the facingRight
        // argument passed with it has no effect.
        if (pose != 0) {
            unit.setAnimation(facingRight);
        }
        // The clip is reset to the whole screen before each sprite, so an earlier clip cannot cut
        // off the shadow or sprite.
        Gfx.GfxUtil.clipToScreen(painter);
        painter.setColor(3355443);
        // Shadow ellipse under the unit
        painter.fillArc(offsetX - 20, this.originY - baseY + (baseY - 5), 40, 10, 0, 360);
        // baseY + 5 - 5 is just baseY, so the sprite is drawn at the raw baseY passed in,
        // including negative offsets such as offsetY - 160.
        frameSpriteWrapper.draw(painter, pose, offsetX, baseY + 5 - 5);
    }

    /**
     * Draws the two gauges 40 pixels apart, at offsetX + 80 and offsetX + 120, on the same row.
     */
    private void drawGauges(Gfx.Painter painter, int offsetX, int offsetY) {
        Gfx.GfxUtil.clipToScreen(painter);
        this.primaryColor.render(painter, offsetX + 80, offsetY);
        this.secondaryColor.render(painter, offsetX + 120, offsetY);
    }
}
