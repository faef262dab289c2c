package com.quadalio.SwordRequiem;

import java.util.Vector;

public class AttackEffectRenderer extends Animation {

   private BattleState battle;

   boolean dirty = false;
   private Vector attackFlags = new Vector();
   int frameTick;
   private int actionCount;
   private boolean animating;

   private Vector leftGauge  = new Vector();
   private Vector borderColor = new Vector();
   private Vector bottomValues  = new Vector();
   private Vector matchPairs = new Vector();
   private ColorFrame upperFrame = new ColorFrame(15, 10461087);
   private ColorFrame lowerFrame = new ColorFrame(15, 10461087);
   private int baseY;

   private SparkEffect cursor = new SparkEffect();
   int phaseTarget;
   byte focusRow;
   private boolean facingLeft;

   public AttackEffectRenderer(BattleState battle) {
      // baseY is copied from ShapeRenderer.offsetY once, when the renderer is built.
      this.baseY = ShapeRenderer.offsetY;
      this.battle = battle;
   }

   private void drawSlot(Gfx.Painter g, int x, int y, int baseX, int baseY,
         int cy, boolean flip, boolean dualHit, int effectMode, boolean silent) {
      // Gauges are drawn only for effect modes above 9, and the figure step is effectMode - 9, so
      // mode 10 gives step 1 and mode 11 gives step 2.
      if (effectMode > 9) {
         this.drawGauges(g, x + y - 50, cy);
      }
      // The burst animation and the 100 ms vibration fire only in mode 10 and only when not
      // silent.
      if (!silent && effectMode == 10) {
         ResourceManager.getInstance().getAnimationSilent(32).draw(g, 0, x + y - 50, cy - 50);
         Gfx.device.vibrate(100);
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

   private void drawPieceEffects(Gfx.Painter g, int x, int modelY, int index, boolean flip) {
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
         type = left.getStats().getType();
         flipEffect = false;
      } else {
         type = right.getStats().getType();
         flipEffect = true;
      }
      // epCode is the selected item id of the same unit whose stats type was read above, so type
      // and item always come from one side.
      short epCode = this.battle.isAttackerFavored() ? left.getSelectedItem()
            .getId() : right.getSelectedItem().getId();
      switch (type) {
         case 2:
         case 3:
         case 4: {
            if (mirror != 0) {
               switch (ItemDatabase.getInstance().resolveItem(epCode)) {
               }
            }
            break;
         }
         case 7:
         case 8: {
            if (mirror != 0) {
               switch (ItemDatabase.getInstance().resolveItem(epCode)) {
               }
            }
            break;
         }
         case 9:
         case 10: {
            if (mirror != 0) {
               switch (ItemDatabase.getInstance().resolveItem(epCode)) {
               }
            }
            break;
         }
         case 11:
         case 12: {
            if (mirror != 0) {
               switch (ItemDatabase.getInstance().resolveItem(epCode)) {
               }
            }
            break;
         }
         case 13:
         case 14:
         case 15: {
            if (mirror != 0) {
               switch (ItemDatabase.getInstance().resolveItem(epCode)) {
               }
            }
            break;
         }
         case 16:
         case 17:
         case 18: {
            if (mirror != 0) {
               switch (ItemDatabase.getInstance().resolveItem(epCode)) {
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
                     ShapeRenderer.drawSideRow(g, index, x + 120, Math.abs(120 - 360), modelY, false);
                  } else {
                     ShapeRenderer.drawSideRow(g, index, x + 360, Math.abs(120 - 360), modelY, true);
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
}
