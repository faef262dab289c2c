package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.Sound;
import java.util.Vector;

// Queues per-action effect codes and damage values for a battle round and steps the
// attack animation through them.
// Renders the attack animation of both units plus the side gauges for a battle.
// Draws the per-frame visuals of one battle round: the unit figures, the effect pieces
// and the result text for each round kind.
/**
 * Renders the battle attack effects for one frame: sounds, vibration, hit flashes, damage gauges
 * and weapon or item figures. It also stores the codes queued through addCode and addCodePair.
 */
public class AttackEffectRenderer extends Animation {
	//CONSTANTS
	private static int ANIMATION_PHASE1 = 10;
	private static int ANIMATION_PHASE2 = 21;

	private static final int STATE_RECOVERY 		= 2;
	private static final int STATE_TEAM_ATTACK		= 4;
	private static final int STATE_DEFENDED			= 5;
	private static final int STATE_BREAK			= 6;
	private static final int STATE_AREA_ATTACK		= 8;
	private static final int STATE_STUN_FRAME		= 10;

	int phaseTarget; //frame at which the current attack animation hits
	/**
	 * Labels and triggers are active only while this is below 10.
	 */
	int frameTick;
	/**
	 * Stage 1 shows the cursor and triggers on step 9. Later stages trigger once under
	 * animating.
	 */
	byte focusRow;
	/**
	 * Chooses whether the triggered sequence is applied or reversed when the secondary label code
	 * is 3.
	 */
	private boolean facingLeft;

	private int actionCount; //number of actions in this round cycle;

	/**
	 * Set once the sequence has been triggered after stage 1, so later frames do not trigger it
	 * again. Nothing shown here clears it.
	 */
	private boolean animating;

	private Vector damages = new Vector();
	/**
	 * Each code from addCode is kept as its decimal string, in the order it was added.
	 */
	private Vector attackFlags = new Vector();
	/**
	 * Runs parallel to bottomValues: index i of each list holds one pair from addCodePair.
	 */
	private Vector firstBytes = new Vector();
	private Vector bottomValues = new Vector();
	private Vector effectIds = new Vector();

	private ParticleSystem leftGauge = new ParticleSystem(15,0x9F9F9F);
	private ParticleSystem borderColor = new ParticleSystem(15,0x9F9F9F);
	private SparkEffect cursor = new SparkEffect();
	/**
	 * Picks the frame count that getFrameCount reports: 30 when set, 15 otherwise.
	 */
	// When set, the hit lands in the later frame window (20 and up) instead of the early one (8 and up)
	boolean dirty = false;
	private BattleState battle;
	/**
	 * Starts at the canvas offset but is overwritten at the start of every drawFrame. The shadow Y
	 * in drawSprite depends on it, so drawSprite called before drawFrame uses the canvas offset.
	 */
	private int baseY;

   public AttackEffectRenderer(BattleState battle) {
      // baseY is copied from ShapeRenderer.offsetY once, when the renderer is built.
      this.baseY = ShapeRenderer.offsetY;
      this.battle = battle;
   }

   private void drawSlot(CanvasPainter g, int x, int y, int baseX, int baseY,
         int cy, boolean flip, boolean dualHit, int effectMode, boolean silent) {
      // Gauges are drawn only for effect modes above 9, and the figure step is effectMode - 9, so
      // mode 10 gives step 1 and mode 11 gives step 2.
      if (effectMode > 9) {
         this.drawGauges(g, x + y - 50, cy);
      }
      // The burst animation and the 100 ms vibration fire only in mode 10 and only when not
      // silent.
      if (!silent && effectMode == 10) {
         ResourceManager.getInstance().getAnimationSilent(32).paintFrame(g, 0, x + y - 50, cy - 50);
         Sound.vibrate(100);
      }
      int ty = cy;
      if (this.battle.isAttackerFavored()) {
         // When the attacker is favored the figure is placed from the baseY argument, otherwise
         // from baseX; the dual-hit copies below follow the same choice.
         FigureRenderer.drawDetailedFigure(g, x + baseY, cy, flip, effectMode - 9);
      } else {
         FigureRenderer.drawDetailedFigure(g, x + baseX, cy, flip, effectMode - 9);
      }
      if (dualHit) {
         if (this.battle.isAttackerFavored()) {
            switch (effectMode) {
               // Mode 10 adds one extra figure 40 pixels on; mode 11 adds two, at 70 and 40. Other
               // modes add none even when dualHit is set.
               case 10:
                  FigureRenderer.drawDetailedFigure(g, x + baseY + 40, ty, flip, effectMode - 9);
                  break;
               case 11:
                  FigureRenderer.drawDetailedFigure(g, x + baseY + 70, ty, flip, effectMode - 9);
                  FigureRenderer.drawDetailedFigure(g, x + baseY + 40, ty, flip, effectMode - 9);
                  break;
            }
         } else {
            switch (effectMode) {
               case 10:
                  FigureRenderer.drawDetailedFigure(g, x + baseX + 40, ty, flip, effectMode - 9);
                  break;
               case 11:
                  FigureRenderer.drawDetailedFigure(g, x + baseX + 70, ty, flip, effectMode - 9);
                  FigureRenderer.drawDetailedFigure(g, x + baseX + 40, ty, flip, effectMode - 9);
                  break;
            }
         }
      }
   }

   private void drawPieceEffects(CanvasPainter g, int x, int modelY, int index, boolean flip) {
      int mirror;
      Unit left = this.battle.getLeftUnit();
      Unit right = this.battle.getRightUnit();
      short[] lp = left.getPosition();
      short[] rp = right.getPosition();
      // set when the two units are more than one tile apart
      if ((Math.abs(lp[0] - rp[0]) + Math.abs(lp[1] - rp[1]) > 1)) {
         mirror = 1;
      } else {
         // mirror is 0 when the units are at most one tile apart (Manhattan distance), e.g.
         // positions (3,4) and (3,5) give 1; only mirror 1 reaches the item lookups for types 2 to
         // 18.
         mirror = 0;
      }
      byte type;
      boolean flipEffect;
      if (this.battle.isAttackerFavored()) {
         type = left.getStats().getClassId();
         flipEffect = false;
      } else {
         type = right.getStats().getClassId();
         flipEffect = true;
      }
      // epCode is the selected item id of the same unit whose stats type was read above, so type
      // and item always come from one side.
      short epCode = this.battle.isAttackerFavored() ? left.getSelectedItem()
            .getTypeId() : right.getSelectedItem().getTypeId();
      switch (type) {
         case 2:
         case 3:
         case 4: {
            if (mirror != 0) {
               switch (GameData.getItemTable().getCategory(epCode)) {
               }
            }
            break;
         }
         case 7:
         case 8: {
            if (mirror != 0) {
               switch (GameData.getItemTable().getCategory(epCode)) {
               }
            }
            break;
         }
         case 9:
         case 10: {
            if (mirror != 0) {
               switch (GameData.getItemTable().getCategory(epCode)) {
               }
            }
            break;
         }
         case 11:
         case 12: {
            if (mirror != 0) {
               switch (GameData.getItemTable().getCategory(epCode)) {
               }
            }
            break;
         }
         case 13:
         case 14:
         case 15: {
            if (mirror != 0) {
               switch (GameData.getItemTable().getCategory(epCode)) {
               }
            }
            break;
         }
         case 16:
         case 17:
         case 18: {
            if (mirror != 0) {
               switch (GameData.getItemTable().getCategory(epCode)) {
               }
            }
            break;
         }
         case 25:
         case 26:
         case 21:
         case 22: {
            // The strip sits at x+120 when the attacker is favored and at x+360 otherwise; the
            // badge, frames and rows below use these same two offsets.
            int stripOff = this.battle.isAttackerFavored() ? 120 : 360;
            byte effectStyle = 0;
            switch (epCode) {
               case 241:
               case 89:
               case 85:
               case 80: {
                  effectStyle = 1;
                  break;
               }
               case 243:
               case 86:
               case 81: {
                  effectStyle = 2;
                  break;
               }
               case 240:
               case 87:
               case 82: {
                  effectStyle = 3;
                  break;
               }
               case 245:
               case 242:
               case 88:
               case 83: {
                  effectStyle = 5;
                  break;
               }
               case 84:
               case 244: {
                  if (this.battle.isAttackerFavored()) {
                     // The frame3 layer starts after index 10 and the frame layer after index 20,
                     // each restarting its own count at 0, so index 25 draws frame3 step 14 and
                     // frame step 4.
                     if (index > 10) {
                        ShapeRenderer.drawFrame3(g, x + 360, modelY, flipEffect, index - 11);
                     }
                     if (index > 20) {
                        ShapeRenderer.drawFrame(g, x + 360, modelY - 10, flipEffect, index - 21);
                     }
                  } else {
                     if (index > 10) {
                        ShapeRenderer.drawFrame3(g, x + 120, modelY, flipEffect, index - 11);
                     }
                     if (index > 20) {
                        ShapeRenderer.drawFrame(g, x + 120, modelY - 10, flipEffect, index - 21);
                     }
                  }
                  effectStyle = 4;
                  break;
               }
               case 90:
               case 246: {
                  if (this.battle.isAttackerFavored()) {
                     // The row runs from the favored side's strip offset across the fixed gap of
                     // 240 between the two offsets; the last flag is true only when drawing from
                     // the right.
                     ShapeRenderer.drawRowDecor(g, index, x + 120, Math.abs(120 - 360), modelY, false);
                  } else {
                     ShapeRenderer.drawRowDecor(g, index, x + 360, Math.abs(120 - 360), modelY, true);
                  }
                  effectStyle = 6;
                  break;
               }
               case 91: {
                  if (this.battle.isAttackerFavored()) {
                     ShapeRenderer.drawUnit(g, index, x + 120, Math.abs(120 - 360), modelY, false);
                  } else {
                     ShapeRenderer.drawUnit(g, index, x + 360, Math.abs(120 - 360), modelY, true);
                  }
                  effectStyle = 4;
                  break;
               }
            }
            // Items 90 and 91 draw their own rows and skip the badge; every other code in these
            // types, including unlisted ones that keep style 0, gets a badge.
            if (epCode != 91 && epCode != 90) {
               ShapeRenderer.drawBadge(g, x + stripOff, modelY, flipEffect, index,
                     effectStyle);
            }
            break;
         }
      }
   }

    // Draws both units for the current attack frame, chosen by the attacker's type code and
    // weapon category, then the labels above the attacker.
    private void drawFrame(CanvasPainter painter, int offsetX, int offsetY, int frameIndex, boolean flipped, boolean skillMode) {
        this.baseY = offsetY;
        Unit leftUnit = this.battle.getLeftUnit();
        Unit rightUnit = this.battle.getRightUnit();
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
        if (this.battle.isAttackerFavored()) {
            achVector = leftUnit.getStats().getClassId();
            groundOffset = leftUnit.getSelectedItem().getTypeId();
        } else {
            achVector = rightUnit.getStats().getClassId();
            groundOffset = rightUnit.getSelectedItem().getTypeId();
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
                // This block reads the field frame rather than the frameIndex parameter, so
                // the frame shown here follows the Animation state.
                if (this.battle.isAttackerFavored()) {
                    rightUnit.setHitState(false);
                    // Skill mode draws afterimages of the attacker stepping back (cases 1 to 3),
                    // scattered copies (5 to 9), a target shake (16 to 19), then the attacker's
                    // return (20 to 29). Frames above 29 draw nothing.
                    if (skillMode) {
                        switch (this.frame) {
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
                        switch (this.frame) {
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
                    switch (this.frame) {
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
                if (this.battle.isAttackerFavored()) {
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
                    switch (GameData.getItemTable().getCategory(groundOffset)) {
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
                if (this.battle.isAttackerFavored()) {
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
                // mirror setup set the left one. It reads frame, and its offsets are not
                // multiplied by direction, so the attacker moves right on screen whichever side it
                // is on.
                if (isRanged) {
                    rightUnit.setHitState(false);
                    switch (this.frame) {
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
                if (this.battle.isAttackerFavored()) {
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
                if (this.battle.isAttackerFavored()) {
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
                    switch (GameData.getItemTable().getCategory(groundOffset)) {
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
                if (this.battle.isAttackerFavored()) {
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
                    switch (GameData.getItemTable().getCategory(groundOffset)) {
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
                if (this.battle.isAttackerFavored()) {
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
                    switch (GameData.getItemTable().getCategory(groundOffset)) {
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
                // This melee table reads frame. Its target shake uses fixed +10/+5 offsets
                // that are not scaled by direction.
                switch (this.frame) {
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
                if (this.battle.isAttackerFavored()) {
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
                    byte itemCategory = GameData.getItemTable().getCategory(groundOffset);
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
                switch (this.frame) {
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
                if (this.battle.isAttackerFavored()) {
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
                switch (GameData.getItemTable().getCategory(groundOffset)) {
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
                if (this.battle.isAttackerFavored()) {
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
                    // On the first frame this plays layout 56 once each time frame 0 is drawn.
                    ResourceManager.getInstance().getLayout(56).play(1);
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
        byte subtitleCode = Byte.parseByte((String) this.firstBytes.firstElement());
        byte altSubtitleCode = Byte.parseByte((String) this.bottomValues.firstElement());
        // Labels appear only while at least one code is non-zero and step is below 10. A pair of
        // zero codes draws no labels and never starts the sequence below.
        if (subtitleCode != 0 || altSubtitleCode != 0) {
            if (this.frameTick < 10) {
                // The cursor is drawn only in stage 1, at full wind, at the label column on the
                // unit baseline.
                if (this.focusRow == 1) {
                    this.cursor.setWind(255);
                    this.cursor.draw(painter, offsetX + labelX, offsetY);
                }
                // The primary code label sits 40 pixels above the baseline and the secondary 60
                // pixels above, both at the attacker's column.
                drawLabel(painter, this.frameTick, subtitleCode, offsetX + labelX, offsetY - 40);
                drawLabel(painter, this.frameTick, altSubtitleCode, offsetX + labelX, offsetY - 60);
                // After stage 1, code 3 starts the sequence once, guarded by animating. In
                // stage 1 or below it starts at step 9 with no guard, so each call made while step
                // is 9 repeats it.
                if (this.focusRow > 1) {
                    // Triggers the sequence only once per attack
                    if (altSubtitleCode == 3 && !this.animating) {
                        this.animating = true;
                        // facingLeft selects between applying the pending sequence and reversing
                        // it. The flag is read at trigger time, not when the attack began.
                        if (this.facingLeft) {
                            this.battle.applyPendingSequence();
                        } else {
                            this.battle.reverseSequence();
                        }
                    }
                } else if (this.frameTick == 9 && altSubtitleCode == 3) {
                    if (this.facingLeft) {
                        this.battle.applyPendingSequence();
                    } else {
                        this.battle.reverseSequence();
                    }
                }
            }
        }
    }

    /**
     * Draws one unit with a ground shadow at screen X offsetX. A non-zero pose also sets the
     * unit's animation facing, while pose 0 keeps whatever facing was set before.
     */
    private void drawSprite(CanvasPainter painter, Unit unit, int offsetX, int baseY, int pose, boolean facingRight) {
        FrameSpriteWrapper frameSpriteWrapper = (FrameSpriteWrapper) unit.getSprite().getEffect();
        // Pose 0 skips this call, so a rest pose never changes the facing, and the facingRight
        // argument passed with it has no effect.
        if (pose != 0) {
            unit.setAnimation(facingRight);
        }
        // The clip is reset to the whole screen before each sprite, so an earlier clip cannot cut
        // off the shadow or sprite.
        Level.clipToScreen(painter);
        painter.setColor(3355443);
        // Shadow ellipse under the unit
        painter.fillArc(offsetX - 20, this.baseY - baseY + (baseY - 5), 40, 10, 0, 360);
        // baseY + 5 - 5 is just baseY, so the sprite is drawn at the raw baseY passed in,
        // including negative offsets such as offsetY - 160.
        frameSpriteWrapper.draw(painter, pose, offsetX, baseY + 5 - 5);
    }

    /**
     * Draws the two gauges 40 pixels apart, at offsetX + 80 and offsetX + 120, on the same row.
     */
    private void drawGauges(CanvasPainter painter, int offsetX, int offsetY) {
        Level.clipToScreen(painter);
        this.leftGauge.render(painter, offsetX + 80, offsetY);
        this.borderColor.render(painter, offsetX + 120, offsetY);
    }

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
        final Unit leftUnit = battle.getLeftUnit();
        final Unit rightUnit = battle.getRightUnit();
        final short[] leftPos = leftUnit.getPosition();
        final short[] rightPos = rightUnit.getPosition();

        // range check: the units are not next to each other
        boolean isLong = Math.abs(leftPos[0] - rightPos[0]) +
                Math.abs(leftPos[1] - rightPos[1]) > 1;

        // pick the weapon
        byte weaponType = battle.isAttackerFavored() ? leftUnit.getStats().getClassId() : rightUnit.getStats().getClassId();
        short itemId;
        boolean isMirror;
        int rightOffset;
        // This is the same test that picked weaponType, so the weapon type and the item id always
        // come from the same unit. When the left unit is favoured the target slot is x+360 and
        // nothing is mirrored; otherwise the slot is x+120 and everything is mirrored.
        if (battle.isAttackerFavored()) {
            itemId = leftUnit.getSelectedItem().getTypeId();
            isMirror = false;
            rightOffset = 360;
        } else {
            itemId = rightUnit.getSelectedItem().getTypeId();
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
                            ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                            Sound.vibrate(100);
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
                            Sound.vibrate(100);
                        }
                    } else {
                        if (!showRevealDamage && tileAnimState > 9) {
                            drawGauges(painter, screenX + rightOffset - 50, screenY);
                        }
                        if (!showRevealDamage && tileAnimState == 10) {
                            ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                            Sound.vibrate(100);
                        }
                        // Clipping is reset before the pose is drawn. The pose is the last thing
                        // drawn in this branch, so it is not cut by a clip left behind by earlier
                        // drawing.
                        Level.clipToScreen(painter);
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
                    ShapeRenderer.drawGem(painter, screenX + rightOffset, screenY, isMirror);
                }
                if (!showRevealDamage && tileAnimState > 9) {
                    drawGauges(painter, screenX + rightOffset - 50, screenY);
                }
                if (!showRevealDamage && tileAnimState == 10) {
                    ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                    Sound.vibrate(100);
                }
                if (isDefendingUnit) {
                    // Drawing begins 8 frames in, one frame before the attacker variant's pose.
                    ShapeRenderer.drawHilt(painter, screenX +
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
                        ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                        Sound.vibrate(100);
                    }
                }
                break;
            case 4:
                if (isLong) {
                    // Only category 3 items draw at range for this type; other categories give no
                    // sound and no figure.
                    switch (GameData.getItemTable().getCategory(itemId)) {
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
                                ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Sound.vibrate(100);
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
                        ShapeRenderer.drawGem(painter, screenX + rightOffset, screenY, isMirror);
                    }
                    if (!showRevealDamage && tileAnimState > 9) {
                        drawGauges(painter, screenX + rightOffset - 50, screenY);
                    }
                    if (!showRevealDamage && tileAnimState == 10) {
                        ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                        Sound.vibrate(100);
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
                        ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                        Sound.vibrate(100);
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
                        ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                        Sound.vibrate(100);
                    }
                    if (isDefendingUnit) {
                        // The strike frames start at 6, earlier than most other types, which start
                        // at 8 or 9.
                        FigureRenderer.drawPose2(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 6);
                    } else {
                        FigureRenderer.handleBodyPart(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 6);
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
                        ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                        Sound.vibrate(100);
                    }
                }
                break;
            case 7:
            case 8:
                if (isLong) {
                    // For types 7 and 8 at range, only category 3 draws; other categories show
                    // nothing.
                    switch (GameData.getItemTable().getCategory(itemId)) {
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
                                ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Sound.vibrate(100);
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
                    switch (GameData.getItemTable().getCategory(itemId)) {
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
                                ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Sound.vibrate(100);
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
                    switch (GameData.getItemTable().getCategory(itemId)) {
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
                                ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Sound.vibrate(100);
                            }
                            // The figure frames run 8 behind the animation.
                            ShapeRenderer.drawVariantSprite(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 8);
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
                                ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Sound.vibrate(100);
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
                    switch (GameData.getItemTable().getCategory(itemId)) {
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
                                ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Sound.vibrate(100);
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
                    switch (GameData.getItemTable().getCategory(itemId)) {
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
                                ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Sound.vibrate(100);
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
                                ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Sound.vibrate(100);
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
                            ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                            Sound.vibrate(100);
                        }
                    }
                } else {
                    // Close range for types 13 to 15 handles categories 1 to 3; any other category
                    // draws nothing.
                    switch (GameData.getItemTable().getCategory(itemId)) {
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
                                ShapeRenderer.drawGem(painter, screenX + rightOffset, screenY, isMirror);
                            }
                            if (!showRevealDamage && tileAnimState > 9) {
                                drawGauges(painter, screenX + rightOffset - 50, screenY);
                            }
                            if (!showRevealDamage && tileAnimState == 10) {
                                ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Sound.vibrate(100);
                            }
                            if (isDefendingUnit)
                                ShapeRenderer.drawHilt(painter, screenX +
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
                                ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Sound.vibrate(100);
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
                        switch (GameData.getItemTable().getCategory(itemId)) {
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
                                    ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                    Sound.vibrate(100);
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
                            ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                            Sound.vibrate(100);
                        }
                    }
                } else {
                    switch (GameData.getItemTable().getCategory(itemId)) {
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
                                ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Sound.vibrate(100);
                            }
                            // The burst frames run 8 behind the animation.
                            ShapeRenderer.drawBanner(painter, screenX + rightOffset, screenY, isMirror, tileAnimState - 8);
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
                                ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                                Sound.vibrate(100);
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
                    ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 50, screenY - 50);
                    Sound.vibrate(100);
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
                        ShapeRenderer.drawCursor(painter, tileAnimState, screenX + rightOffset, screenY, isMirror);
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
                        ShapeRenderer.drawPlume(painter, screenX + rightOffset, screenY + 20, isMirror, tileAnimState - 17);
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
                                ShapeRenderer.drawWave(painter, tileAnimState - 20, screenX + 360, screenY, isMirror);
                                if (tileAnimState > 10)
                                    ShapeRenderer.drawPatternShifted(painter, tileAnimState, screenX + 120, screenY, isMirror);
                                if (tileAnimState > 18)
                                    ShapeRenderer.drawWaveFrame(painter, tileAnimState, screenX + 120, screenY, !isMirror);
                            } else {
                                ShapeRenderer.drawWave(painter, tileAnimState - 20, screenX + 120, screenY, isMirror);
                                if (tileAnimState > 10)
                                    ShapeRenderer.drawPatternShifted(painter, tileAnimState, screenX + 360, screenY, isMirror);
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
                            ShapeRenderer.drawBurst(painter, tileAnimState - 8, screenX + 360, screenY, isMirror, true);
                        } else {
                            ShapeRenderer.drawBurst(painter, tileAnimState - 8, screenX + 120, screenY, isMirror, true);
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
                            ShapeRenderer.drawFrame2(painter, screenX + 120, screenY, isMirror, tileAnimState - 11);
                        } else {
                            ShapeRenderer.drawFrame2(painter, screenX + 360, screenY, isMirror, tileAnimState - 11);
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
                            ShapeRenderer.drawSparkles(painter, tileAnimState, screenX + 360, screenY, isMirror);
                        } else {
                            ShapeRenderer.drawSparkles(painter, tileAnimState, screenX + 120, screenY, isMirror);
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
                    ResourceManager.getInstance().getAnimationSilent(32).paintFrame(painter, 0, screenX + rightOffset - 40, screenY - 50);
                    Sound.vibrate(100);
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
                label = Strings.skillName02;
                break;
            case 2:
                label = Strings.skillName03;
                break;
            case 3:
                label = Strings.skillName04;
                break;
            case 18:
                label = Strings.skillName19;
                break;
            default:
                label = null;
                break;
        }
        // The label is placed according to which side is favoured. It is lifted by direction
        // pixels, so a larger direction draws it higher on screen.
        if (battle.isAttackerFavored()) {
            ResourceManager.getInstance().getEffect(2).drawString(painter, label, (0 != 0 ? 1 : 0) * 60 + initialX, initialY - direction);
        } else {
            ResourceManager.getInstance().getEffect(2).drawString(painter, label, initialX - (0 != 0 ? 1 : 0) * 160, initialY - direction);
        }
    }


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
        FrameSpriteWrapper unitL = (FrameSpriteWrapper) battle.getLeftUnit().getSprite().getEffect();
        FrameSpriteWrapper unitR = (FrameSpriteWrapper) battle.getRightUnit().getSprite().getEffect();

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
                        if (dirty) {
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
                        if (dirty) {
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
                    ShapeRenderer.drawEmblems(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    // Whichever unit is on the receiving side gets the shaken y, while the other
                    // stays at y 130. Round 1 picks the side only by isAttackerFavored.
                    if (battle.isAttackerFavored()) {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || GameData.getItemTable().getCategory(battle.getAttacker().getSelectedItem().getTypeId()) == 5
                        || battle.getAttacker().getSelectedItem().getTypeId() == 84) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                // drawFrame runs on every frame regardless of the flag. The last two arguments
                // pick its variant per round kind.
                drawFrame(g, (figX1 + attackX), 130 + attackY + 30, frame, false, false);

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
                    if (dirty) {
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
                    if (dirty) {
                        if (frame > 21 && frame < 26) {
                            // The impact effect sits 40 px below the figure baseline of 130.
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, false, false);

                // Combat Result
                if (attackFlag == 20) {
                    if (dirty) {
                        if (frame > 21 && frame < 26) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            // The amount is the fixed text "-0" on the flag 20 path, whatever the
                            // queued damage value is.
                            ResourceManager.getInstance().getEffect(1).drawString(g, "-0", (attackX + posX2 + figX2),
                                    (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, "-0", (attackX + posX2 + figX2),
                                    (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (dirty) {
                        if (frame > 21 && frame < 26) {
                            // The sound plays only on the first frame of the window, so it fires
                            // once per round even though the text is drawn for several frames.
                            if (frame == 22) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            // Damage Number
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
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
                    if (dirty) {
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
                    if (dirty) {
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
                    ShapeRenderer.drawEmblems(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    // From round 2 onward, the favored side also requires isAttackerOnLeft before
                    // the shake is given to the second figure.
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || GameData.getItemTable().getCategory(battle.getAttacker().getSelectedItem().getTypeId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                // The final argument is true for kinds 2, 4, 8 and 10 and false for 1, 3, 7 and 9.
                drawFrame(g, (figX1 + attackX), 130 + attackY + 30, frame, false, true);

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
                    if (dirty) {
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
                    if (dirty) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, true, false);

                // Combat Result
                if (attackFlag == 20) {
                    if (dirty) {
                        if (frame > 21 && frame < 26) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (dirty) {
                        if (frame > 21 && frame < 26) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    // Plain hits in kinds 2 to 4, 7 and 8 draw the amount with effect 1, while
                    // kind 1 uses effect 0.
                    if (dirty) {
                        if (frame > 22) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 9) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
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
                    if (dirty) {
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
                    ShapeRenderer.drawEmblems(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || GameData.getItemTable().getCategory(battle.getAttacker().getSelectedItem().getTypeId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawFrame(g, (figX1 + attackX), 130 + attackY + 30, frame, false, false);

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
                    if (dirty) {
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
                    if (dirty) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles: a plain hit uses the alternate tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame,
                        attackFlag != 20 && attackFlag != 10, false);

                // Combat Result
                if (attackFlag == 20) {
                    if (dirty) {
                        if (frame > 21 && frame < 26) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName18,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName18,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (dirty) {
                        if (frame > 21 && frame < 26) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName18,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName18,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    if (dirty) {
                        if (frame > 22) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName18,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 9) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName18,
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
                    if (dirty) {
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
                    ShapeRenderer.drawEmblems(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || GameData.getItemTable().getCategory(battle.getAttacker().getSelectedItem().getTypeId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawFrame(g, (figX1 + attackX), 130 + attackY + 30, frame, false, true);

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
                    if (dirty) {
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
                    if (dirty) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, true, false);

                // Combat Result
                if (attackFlag == 20) {
                    if (dirty) {
                        if (frame > 21 && frame < 26) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName18,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName18,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (dirty) {
                        if (frame > 21 && frame < 26) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName18,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName18,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    if (dirty) {
                        if (frame > 22) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName18,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 9) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName18,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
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
                    ShapeRenderer.drawEmblems(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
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
                    ShapeRenderer.drawMedal(g, attackX + posX2 + figX2, 130 + attackY, frame % 6);

                    // Effect Text
                    ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName26,
                            (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                }

                break;

            // ---------------- Round 6 ----------------
            case 6:

                if ((Math.abs(attackerPos[0] - defenderPos[0]))
                        + (Math.abs(attackerPos[1] - defenderPos[1])) == 1) {
                    // Adjacent units
                    ShapeRenderer.drawEmblems(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || GameData.getItemTable().getCategory(battle.getAttacker().getSelectedItem().getTypeId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawFrame(g, (figX1 + attackX), 130 + attackY + 30, frame, true, false);

                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, false, true);

                // Combat Result
                if (dirty) {
                    if (frame > 22) {

                        // Effect Text
                        ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName25,
                                (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));

                        // The sound fires only on the first frame the label appears, so it plays
                        // once per round.
                        if (frame == 23) {
                            ResourceManager.getInstance().getLayout(34).play(1);
                        }
                    }
                } else {
                    if (frame > 9) {

                        // Effect Text
                        ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName25,
                                (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));

                        if (frame == 10) {
                            ResourceManager.getInstance().getLayout(34).play(1);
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
                    if (dirty) {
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
                    ShapeRenderer.drawEmblems(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || GameData.getItemTable().getCategory(battle.getAttacker().getSelectedItem().getTypeId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawFrame(g, (figX1 + attackX), 130 + attackY + 30, frame, false, false);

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
                    if (dirty) {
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
                    if (dirty) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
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
                    if (dirty) {
                        if (frame > 21 && frame < 29) {
                            ShapeRenderer.drawPose(g, attackX + figX2 + 70, 130 + attackY + 10, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 15) {
                            ShapeRenderer.drawPose(g, attackX + figX2 + 70, 130 + attackY + 10, unitR_up_down,
                                    frame - 8);
                        }
                    }
                } else {
                    if (dirty) {
                        if (frame > 21 && frame < 29) {
                            ShapeRenderer.drawPose(g, attackX + figX1 + 60, 130 + attackY + 10, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 15) {
                            ShapeRenderer.drawPose(g, attackX + figX1 + 60, 130 + attackY + 10, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Combat Result
                if (attackFlag == 20) {
                    if (dirty) {
                        if (frame > 21 && frame < 26) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName05,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName05,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (dirty) {
                        if (frame > 21 && frame < 26) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName05,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName05,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    if (dirty) {
                        if (frame > 22) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName05,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 9) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName05,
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
                    if (dirty) {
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
                    ShapeRenderer.drawEmblems(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || GameData.getItemTable().getCategory(battle.getAttacker().getSelectedItem().getTypeId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawFrame(g, (figX1 + attackX), 130 + attackY + 30, frame, false, true);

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
                    if (dirty) {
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
                    if (dirty) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, true, false);
                if (battle.isAttackerFavored()) {
                    if (dirty) {
                        if (frame > 21 && frame < 29) {
                            ShapeRenderer.drawPose(g, attackX + figX2 + 70, 130 + attackY + 10, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 15) {
                            ShapeRenderer.drawPose(g, attackX + figX2 + 70, 130 + attackY + 10, unitR_up_down,
                                    frame - 8);
                        }
                    }
                } else {
                    if (dirty) {
                        if (frame > 21 && frame < 29) {
                            ShapeRenderer.drawPose(g, attackX + figX1 + 60, 130 + attackY + 10, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 15) {
                            ShapeRenderer.drawPose(g, attackX + figX1 + 60, 130 + attackY + 10, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Combat Result
                if (attackFlag == 20) {
                    if (dirty) {
                        // In kind 8 the flag 20 and flag 10 text stays up through frame 28 on
                        // delayed hits, but only through frame 12 on normal hits.
                        if (frame > 21 && frame < 29) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName05,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName05,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (dirty) {
                        if (frame > 21 && frame < 29) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName05,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName05,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    if (dirty) {
                        if (frame > 22) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName05,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 9) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName05,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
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
                    if (dirty) {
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
                    ShapeRenderer.drawEmblems(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || GameData.getItemTable().getCategory(battle.getAttacker().getSelectedItem().getTypeId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawFrame(g, (figX1 + attackX), 130 + attackY + 30, frame, false, false);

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
                    if (dirty) {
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
                    if (dirty) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, false, false);

                // Combat Result
                if (attackFlag == 20) {
                    if (dirty) {
                        if (frame > 21 && frame < 29) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName08,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName08,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (dirty) {
                        if (frame > 21 && frame < 29) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName08,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName08,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    if (dirty) {
                        // In kinds 9 and 10, plain hits are limited to a fixed window (22 to 28 or
                        // 8 to 12) instead of staying on screen after the hit frame.
                        if (frame > 21 && frame < 29) {
                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName08,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName08,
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
                    if (dirty) {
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
                    ShapeRenderer.drawEmblems(g, (effectX + attackX), (effectY + attackY),
                            battle.bonusRoundCount);
                } else {
                    if (battle.isAttackerFavored() && battle.isAttackerOnLeft()) {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (130 + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (effectY + attackY), battle.bonusRoundCount);
                    } else {
                        ShapeRenderer.drawIcon(g, (figX1 + attackX), (effectY + attackY), battle.bonusRoundCount);
                        ShapeRenderer.drawTeamIcon(g, (figX2 + attackX), (130 + attackY), battle.bonusRoundCount);
                    }
                }

                // Piece of Effect
                if ((attackFlag != 20 && attackFlag != 10)
                        || GameData.getItemTable().getCategory(battle.getAttacker().getSelectedItem().getTypeId()) == 5) {
                    drawPieceEffects(g, figX1 + attackX, 130 + attackY + 30, frame, false);
                }
                drawFrame(g, (figX1 + attackX), 130 + attackY + 30, frame, false, true);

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
                    if (dirty) {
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
                    if (dirty) {
                        if (frame > 21 && frame < 26) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 22);
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            ShapeRenderer.drawEmblem(g, attackX + posX1 + figX1, 130 + attackY + 40, unitR_up_down,
                                    frame - 8);
                        }
                    }
                }

                // Effect Tiles
                drawTileByType(g, (figX1 + attackX), 130 + attackY + 30, frame, true, false);

                // Combat Result
                if (attackFlag == 20) {
                    if (dirty) {
                        if (frame > 21 && frame < 29) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName08,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName08,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName07,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, Strings.minusZeroText,
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else if (attackFlag == 10) {
                    if (dirty) {
                        if (frame > 21 && frame < 29) {
                            if (frame == 22) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName08,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {
                            if (frame == 8) {
                                ResourceManager.getInstance().getLayout(35).play(1);
                            }

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName08,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 60));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName06,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    }
                } else {
                    if (dirty) {
                        if (frame > 21 && frame < 29) {
                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName08,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 20));

                            // Result Numbers
                            ResourceManager.getInstance().getEffect(1).drawString(g, ("-" + roundDamageValue),
                                    (attackX + posX2 + figX2), (130 + attackY + (frame * -2)));
                        }
                    } else {
                        if (frame > 7 && frame < 13) {

                            // Effect Text
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.skillName08,
                                    (attackX + posX1 + figX1), (130 + attackY + (frame * -2) - 40));
                            ResourceManager.getInstance().getEffect(2).drawString(g, Strings.criticalLabel,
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


	public void handleTurn(short damage){
		actionCount++;
		byte defSkill=battle.getAttackerSkillFlag();
		byte attSkill=battle.getDefenderSkillFlag();

		if(battle.isAttackerRoundActive()==true)
		{
			if(attSkill==5)
			{
				switch(battle.getDisplayedAction())
				{
					case 5:
						addCode((byte)10);
						break;
					case 6:
						addCode((byte)20);
						break;
					default:
						addCode((byte)0);
						break;
				}
			}
			else
				addCode((byte)0);

			// Debug trace of the round flag and both action values. It is printed only on the
			// attacker branch.
			System.out.println(battle.isAttackerRoundActive()+"[ROUND ATTACK]"+battle.getAttackerAction()+","+battle.getDefenderAction());
			// This branch passes the attacker and defender actions;
			// the other branch passes the defender's raw action and skill id.
			addCodePair(battle.getAttackerAction(),battle.getDefenderAction());
		}
		else
		{
			if(defSkill==5)
			{
				switch(battle.getAttackerDisplayedSkill())
				{
					case 5:
						addCode((byte)10);
						break;
					case 6:
						addCode((byte)20);
						break;
					default:
						addCode((byte)0);
						break;
				}
			}
			else
				addCode((byte)0);

			addCodePair(battle.getDefenderActionRaw(),battle.getDefenderSkillIdAlt());
			// After the swap, defSkill holds the defender-side flag, so the state switch below
			// keys on the acting side's flag in both branches.
			defSkill=attSkill;
		}

		// Each case queues one effect id and one damage entry, so effectIds and damages stay the
		// same length. Cases 3 and 4 queue 6 and 5 with damage 0, and advance() skips applying
		// effects for ids 5 and 6. Cases 5, 0 and unknown flags queue neither.
		switch(defSkill)
		{
			case 1:
				addStateOne();
				recordShortArg(damage);
				break;
			case 2:
				addStateTwo();
				recordShortArg(damage);
				break;
			case 3:
				// The helper names do not match the ids they queue: addStateSix queues "6",
				// addStateSeven queues "3", addStateSixth queues "7", addStateNine queues "9" and
				// addStateTen queues "10". Go by the string each one adds.
				addStateSix();
				recordShortArg((short)0);
				break;
			case 4:
				addStateFive();
				recordShortArg((short)0);
				break;
			case 6:
				addStateFour();
				recordShortArg(damage);
				break;
			case 7:
				addStateSeven();
				recordShortArg(damage);
				break;
			case 8:
				addStateEight();
				recordShortArg(damage);
				break;
			case 9:
				addStateSixth();
				recordShortArg(damage);
				break;
			case 10:
				addStateTen();
				recordShortArg(damage);
				break;
			case 11:
				addStateNine();
				recordShortArg(damage);
				break;
			default:
				break;
		}

	}


	void setUseFirstPlayer(boolean flag){
		facingLeft = flag;
	}

	// Runs further actions, stopping once the target would fall or the acting unit's status effect is gone.
	public void advanceRounds(boolean aSide, int rounds, int prevdamage) {
		short dmg=0;
		int pladamage=prevdamage;
		int i=0;
		while(i<rounds){

			dmg = fetchAction(false);
			pladamage+=dmg;

			if (battle.isAttackerRoundActive()){
				// pladamage sums every action fetched in this call plus prevdamage. For example,
				// with hp 30, prevdamage 12 and a new hit of 18, the total is 30, so the loop
				// stops because the target would fall.
				if ((battle.getDefender().getStats().getHp() - pladamage) <= 0 ||
						(battle.getAttacker().getStatusEffect() == null) ||
						(battle.getAttacker().getStatusEffect().isExpired()))
					break;
			}
			else{
				if ((battle.getAttacker().getStats().getHp() - pladamage) <= 0 ||
						(battle.getDefender().getStatusEffect() == null) ||
						(battle.getDefender().getStatusEffect().isExpired()))
					break;
			}

			// Action 1 fetches a second, extra attack and counts as one round. Action 2 keeps
			// looping without incrementing i, so it ends only when hp or the status check fails.
			// Any other action consumes a round.
			if (battle.isAttackerRoundActive() == true){
				if (battle.getAttackerAction() == 1){
					dmg = fetchAction(true);

					pladamage+=dmg;
					i++;
					if ((battle.getDefender().getStats().getHp() - pladamage) > 0 &&
							battle.getAttacker().getStatusEffect() != null && !battle.getAttacker().getStatusEffect().isExpired()){

						continue;
					}
				}
				else if (battle.getAttackerAction() == 2){
					if ((battle.getDefender().getStats().getHp() - pladamage) > 0 &&
							battle.getAttacker().getStatusEffect() != null && !battle.getAttacker().getStatusEffect().isExpired()){

						continue;
					}
				}
				else{
					i++;
					continue;
				}
			}
			else{
				if (battle.getDefenderActionRaw() == 1){
					dmg = fetchAction(true);
					pladamage+=dmg;
					i++;
					if ((battle.getAttacker().getStats().getHp() - pladamage) > 0 &&
							battle.getDefender().getStatusEffect() != null && !battle.getDefender().getStatusEffect().isExpired())
						continue;
				}
				else if (battle.getDefenderActionRaw() == 2){
					if ((battle.getAttacker().getStats().getHp() - pladamage) > 0 &&
							battle.getDefender().getStatusEffect() != null && !battle.getDefender().getStatusEffect().isExpired())
						continue;
				}
				else{
					i++;
					continue;
				}
			}
			// This is reached when an action-1 or action-2 follow-up leaves the target dead or the
			// status effect gone.
			break;
		}
	}

	@Override
	public void reset(){
		animating =false;
		byte attackerClass;
		if(battle.isAttackerFavored())
			attackerClass=battle.getLeftUnit().getStats().getClassId();
		else
			attackerClass=battle.getRightUnit().getStats().getClassId();

		//change animation according to unit class
		if(attackerClass==21 ||
		   attackerClass==22 ||
		   attackerClass==25 ||
		   attackerClass==26)
		{
			phaseTarget=ANIMATION_PHASE2;
			frame=14;
			dirty=true;
		}
		else if(attackerClass==1 ||
			    attackerClass==0)
		{
			// This reads the head of effectIds, so at least one action must already be queued. An
			// empty queue throws NoSuchElementException.
			byte skill = Byte.parseByte(((String)effectIds.firstElement()));
			if(skill==STATE_RECOVERY ||
				skill==STATE_TEAM_ATTACK ||
				skill==STATE_AREA_ATTACK ||
				skill==STATE_STUN_FRAME)
			{
				phaseTarget=ANIMATION_PHASE2;
				frame=14;
				dirty=true;
			}
			else
			{
				phaseTarget=ANIMATION_PHASE1;
				frame=8;
				dirty=false;

			}


		}
		else
		{
			phaseTarget=ANIMATION_PHASE1;
			frame=5;
			dirty=false;

		}


		cursor.resetOffsets();
		frameTick=0;
		focusRow=1;
		super.reset();
	}

	short fetchAction(boolean extraAttack){
		battle.runRound(extraAttack);
		short dmg=battle.getDamageDealt();
		handleTurn(dmg);
		return dmg;
	}

	public void recordShortArg(short value){
		damages.addElement(value+"");

	}

	@Override
	public void advance(){
		// firstBytes and bottomValues are filled only by addCodePair and are read and removed here.
		// advance() therefore needs handleTurn to have run first, or firstElement throws.
		byte leftVal=Byte.parseByte(((String)firstBytes.firstElement()));
		byte rightVal=Byte.parseByte(((String)bottomValues.firstElement()));

		if(leftVal==0 && rightVal==0)
		{
			super.advance();

		}
		else
		{
			if(focusRow==1)
			{
				// The layout sound plays once per action, on the first tick. The cursor then moves
				// for 10 ticks before the frame advances.
				if(frameTick==0)
					ResourceManager.getInstance().getLayout(33).play(1);

				if(frameTick<10)
				{
					cursor.update(15,-3);
						frameTick++;
				}
				else
				{
					super.advance();
				}
			}
			else
				super.advance();
		}


		// The gauges update only during the last 5 frames before the hit frame. With phaseTarget
		// 21, that is frames 16 to 21 and beyond.
		if(frame>(phaseTarget-6))
		{
			leftGauge.update();
			borderColor.update();
		}


		byte value = Byte.parseByte(((String)effectIds.firstElement()));
		// Damage applies exactly once, when frame equals phaseTarget. Defended and break states
		// apply nothing.
		if(frame==phaseTarget && value!=STATE_DEFENDED && value!=STATE_BREAK)
		{
			battle.applyRoundEffects(Short.parseShort(((String)damages.firstElement())));
		}

		//move on to the next queued action if needed
		if(actionCount>1 && frame==phaseTarget+4)
		{

			focusRow++;
			actionCount--;
			// All five queues are popped together, so they must be kept the same length.
			effectIds.removeElementAt(0);
			damages.removeElementAt(0);
			attackFlags.removeElementAt(0);
			firstBytes.removeElementAt(0);
			bottomValues.removeElementAt(0);
			cursor.resetOffsets();
			frameTick=0;
			animating=false;

			// The class is chosen here by facingLeft and attacker or defender. reset() instead
			// uses isAttackerFavored and the left or right unit.
			byte attackerClass;
			//reset routine
			if(facingLeft)
				attackerClass=battle.getAttacker().getStats().getClassId();
			else
				attackerClass=battle.getDefender().getStats().getClassId();

		  //change animation according to unit class
			if(attackerClass==1 ||
				attackerClass==0)
			{
				byte skill = Byte.parseByte(((String)effectIds.firstElement()));
				if(skill==STATE_RECOVERY ||
					skill==STATE_TEAM_ATTACK ||
					skill==STATE_AREA_ATTACK ||
					skill==STATE_STUN_FRAME)
				{
					dirty=true;
				}
				else
				{

					dirty=false;
				}

			}
			else if(attackerClass==21 ||
				attackerClass==22 ||
				attackerClass==25 ||
				attackerClass==26)
			{
				dirty=true;
			}
			else
				dirty=false;


			super.reset();
			if(dirty==true)
			{
				if(attackerClass==1 ||
					attackerClass==0)
				{
					// Class 0 or 1 with a special skill starts at frame 8 toward phase 2. reset()
					// uses frame 14 for the same case.
					frame=8;
					phaseTarget=ANIMATION_PHASE2;
				}
				else
				{
					frame=14;
					phaseTarget=ANIMATION_PHASE2;
				}
			}
			else
			{
				frame=5;
				phaseTarget=ANIMATION_PHASE1;
			}


		}


	}

	/**
	 * This clears all queues and the action count between rounds. It leaves phaseTarget, frame and
	 * focusRow for reset() to set.
	 */
	public void reset2(){
		damages.removeAllElements();
		effectIds.removeAllElements();
		attackFlags.removeAllElements();
		firstBytes.removeAllElements();
		bottomValues.removeAllElements();
		actionCount=0;
		leftGauge.reset();
		borderColor.reset();
		cursor.resetOffsets();
		frameTick=0;
		facingLeft=false;
	}

	public void printStates(){
		for(int i=0; i < effectIds.size(); i++){
			System.out.println("[STATE]"+effectIds.elementAt(i));
		}
	}

	public void addStateOne() {
		effectIds.addElement("1");
	}

	 public void addStateTwo(){
		effectIds.addElement("2");
	}

	public void addStateSeven(){
		effectIds.addElement("3");
	}

	 public void addStateFour(){
		effectIds.addElement("4");
	}

	 public void addStateSixth(){
		effectIds.addElement("7");
	}

	public void addStateEight(){
		effectIds.addElement("8");
	}


	public void addStateNine(){
		effectIds.addElement("9");
	}

	public void addStateTen(){
		effectIds.addElement("10");
	}


	 public void addStateSix(){
		effectIds.addElement("6");
	}

	 public void addStateFive(){
		effectIds.addElement("5");
	}

}
