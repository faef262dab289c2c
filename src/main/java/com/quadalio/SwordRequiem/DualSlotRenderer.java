/*
 * Draws one frame of the battle scene: the scrolling cloud background, a backdrop chosen by how
 * far apart the attacker and defender stand, then the left and right units, each over a shadow
 * ellipse. Everything except the clouds is shifted sideways by the current frame times a direction
 * of plus or minus 5. The direction comes from which side is acting, the next-round flag, the
 * attacker's or defender's action and whether this is the first round. blinkTick counts draw calls
 * so that units with status 8 appear only on alternate draws, while update only advances the
 * shared cloud scroll.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;

/**
 * Draws both battle units side by side over the battle background.
 */
public class DualSlotRenderer extends Animation {
    /**
     * Counts calls to draw and is never reset, so its parity alternates every draw.
     */
    private int blinkTick;
    private BattleState battle;

    public DualSlotRenderer(BattleState battle) {
        this.battle = battle;
    }

    @Override
    public byte getFrameCount() {
        return ShapeRenderer.smallFive;
    }

    public void draw(CanvasPainter painter, int screenX, int screenY) {
        final Unit leftUnit = this.battle.getLeftUnit();
        final FrameSpriteWrapper leftWrapper = (FrameSpriteWrapper)leftUnit.getSprite().getEffect();
        final Unit rightUnit = this.battle.getRightUnit();
        final FrameSpriteWrapper rightWrapper = (FrameSpriteWrapper)rightUnit.getSprite().getEffect();

        final byte attackerAction = this.battle.getAttackerAction();
        final byte defenderAction = this.battle.getDefenderActionRaw();

        // Horizontal slide per frame for the backdrop, shadows and sprites, for example frame 3
        // with direction -5 moves them 15 pixels left; the first branch covers the attacker's
        // round with the attacker on the left, or the defender's round with the attacker on the
        // right.
        int direction;
        if ((this.battle.isAttackerRoundActive() && this.battle.isAttackerOnLeft()) ||
                (!this.battle.isAttackerRoundActive() && !this.battle.isAttackerOnLeft())) {
            if ((this.battle.hasNextRoundFlag() && this.battle.isAttackerOnLeft()) ||
                    (!this.battle.hasNextRoundFlag() && !this.battle.isAttackerOnLeft())) {
                direction = 5;
            } else if (attackerAction != 1 && attackerAction != 2) {
                // An action other than 1 or 2 makes the first round slide right and later rounds
                // slide left; the defender branch below uses the opposite signs.
                direction = this.battle.isFirstRound() ? 5 : -5;
            } else {
                direction = 5;
            }
        } else if ((this.battle.hasNextRoundFlag() && this.battle.isAttackerOnLeft()) ||
                (!this.battle.hasNextRoundFlag() && !this.battle.isAttackerOnLeft())) {
            if (defenderAction != 1 && defenderAction != 2) {
                direction = this.battle.isFirstRound() ? -5 : 5;
            } else {
                direction = -5;
            }
        } else {
            direction = -5;
        }

        ShapeRenderer.drawClouds(painter, screenX, screenY);

        final short[] attackerPos = this.battle.getAttacker().getPosition();
        final short[] defenderPos = this.battle.getDefender().getPosition();

        // Adjacent units (distance 1) get a different backdrop than ranged ones
        if (Math.abs(attackerPos[0] - defenderPos[0]) + Math.abs(attackerPos[1] - defenderPos[1]) == 1) {
            ShapeRenderer.drawEmblems(painter, screenX + this.frame * direction, 130 + screenY, this.battle.bonusRoundCount);
        } else {
            // Any distance other than 1 lands here, such as diagonal neighbours (3,4) and (4,5)
            // with distance 2, or two units on the same cell with distance 0.
            ShapeRenderer.drawIcon(painter, screenX + this.frame * direction, 130 + screenY, this.battle.bonusRoundCount);
            ShapeRenderer.drawTeamIcon(painter, screenX + this.frame * direction, 130 + screenY, this.battle.bonusRoundCount);
        }

        Level.clipToScreen(painter);

        // Status 8 makes the unit blink: drawn only on every other tick
        final byte leftStatus = leftUnit.getStats().getStatus();
        if (leftStatus != 8 || (leftStatus == 8 && this.blinkTick % 2 == 0)) {
            painter.setColor(3355443);
            // The 40 by 10 ellipse spans x from 100 to 140 past screenX and y from 155 to 165 past
            // screenY, so it is centred on the point where the sprite below is drawn.
            painter.fillArc(120 + screenX - 20 + this.frame * direction, 30 + screenY + 130 - 5, 40, 10, 0, 360);
            // The left unit is always given true and the right unit false, just before each one is
            // drawn.
            leftUnit.setHitState(true);
            leftWrapper.draw(painter, 0, 120 + screenX + this.frame * direction, 30 + screenY + 130);
        }

        final byte rightStatus = rightUnit.getStats().getStatus();
        if (rightStatus != 8 || (rightStatus == 8 && this.blinkTick % 2 == 0)) {
            painter.setColor(3355443);
            painter.fillArc(360 + screenX - 20 + this.frame * direction, 30 + screenY + 130 - 5, 40, 10, 0, 360);
            rightUnit.setHitState(false);
            rightWrapper.draw(painter, 0, 360 + screenX + this.frame * direction, 30 + screenY + 130);
        }

        // Counted after both units are drawn, so two units that both have status 8 blink in step.
        this.blinkTick++;
    }

    // Scrolls the battle background's clouds, once per frame of the battle scene.
    public void update() {
        ShapeRenderer.advanceScroll();
    }
}
