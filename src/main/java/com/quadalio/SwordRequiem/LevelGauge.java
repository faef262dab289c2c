/*
 * Animates a unit's experience gain: a bar fills from the current progress by the gained amount,
 * and if the total passes 100 a panel of nine stat values follows. load must run first. drawFrame
 * derives the bar and the level from the inherited frame counter, and advance also increments
 * tick, which makes the finish marker bob.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import render.FixedMath;

public class LevelGauge extends Animation {

	int tick;
	private short barValue;
	private byte level;
	private byte startLevel;
	private byte progress;
	private byte capacity;
	private byte remaining;
	private byte[] icons;
	private boolean ready;
	private byte divisor = 1;
	public String label = Strings.levelShort;

	@Override
	public byte getFrameCount() {
		// For example, capacity 15 gives divisor 2, so 7 + 10 frames, plus 20 when progress 90
		// means a level-up, for 37.
		return (byte) ((capacity / divisor) + 10 + ((progress + capacity >= 100) ? 20 : 0 )); 
	}

	public void drawFrame(CanvasPainter g, int x, int y) {
		// level is updated only in the bar branch, so the panel appears only after bar frames have
		// raised level above startLevel and frame has passed remaining.
		if(frame > remaining && startLevel < level) {
			g.drawImage(ResourceManager.getInstance().getImageSilent(167), x + 240 -160, y+100, 0);
			ShapeRenderer.drawStatTable(g, icons, x+100, y+130,5);

			if(isFinished()) {
				int offy = 0;
				// The marker is shifted 2 pixels on two ticks out of every four.
				if(tick % 4 < 2) offy = 2;
				ResourceManager.getInstance().getAnimationSilent(31).paintFrame(g,0, x + 240 + 140, y+160 + offy);
			}
		} else {
			g.drawImage(ResourceManager.getInstance().getImageSilent(167), x + 240 -150, y+100, 0);
			// With progress 90, capacity 15 and divisor 2, frame 4 gives 98 and frame 9 gives 108,
			// capped to 105, so level becomes startLevel + 1.
			barValue = (short) (progress + frame * divisor);
			if(barValue > progress + capacity) barValue = (short) (progress + capacity);
			level = (byte) (startLevel + (barValue / 100));
			// Only the part past the last full hundred fills the 120-pixel bar, scaled by 120/100
			// through FixedMath; 105 leaves 5, about 6 pixels.
			int barWidth = FixedMath.toInt(FixedMath.multiply(((barValue % 100) << 12),FixedMath.divide(120 << 12,100 << 12)));
			g.setColor(0x4f2d1d);
			g.fillRect(x+180+10, y+140+10, 120, 9);
			g.setColor(0xfaa634);
			g.drawLine(x + 180+10, y+140+10+1, x+180+10 + barWidth -1, y + 10+140+1);
			g.setColor(0xffee66);
			g.drawLine(x + 180+10, y+140+10+2, x+180+10 + barWidth -1, y + 10+140+2);
			g.setColor(0xffffff);
			g.drawLine(x + 180+10, y+140+10+3, x+180+10 + barWidth -1, y + 10+140+3);
			g.setColor(0xd67c0c);
			g.drawLine(x + 180+10, y+140+10+4, x+180+10 + barWidth -1, y + 10+140+4);
			g.drawLine(x + 180 + 10, y + 140 + 10 + 5, x + 180 + 10 + barWidth -1, y+140+10+5);
			g.setColor(0xfaa634);
			g.drawLine(x + 180 + 10, y + 140 + 10 + 6, x + 180 + 10 + barWidth -1, y+140+10+6);
			g.setColor(0xfcca4d);
			g.drawLine(x + 180+10, y + 140+10+7, barWidth + (x+180+10) -1, y + 140 + 10+7);
			
			ResourceManager.getInstance().getEffect(2).drawStringBoxed(g, label, x + 180, y+140+20, 6*70 / 6, 20, 2);
			ResourceManager.getInstance().getEffect(0).drawStringBoxed(g, ""+(int)(level), x + 180+60+10, y+140+20, 6*70 / 6, 20, 2);
			ResourceManager.getInstance().getEffect(2).drawStringAligned(g, Strings.expGainText, x + 180+10, y+140-15, 9);
			ResourceManager.getInstance().getEffect(0).drawStringAligned(g, ""+capacity, x + 180+120 - 10, y+140-15+1, 12);
			
			if(isFinished()) {
				int offy = 0;
				if(tick % 4 < 2) offy = 2;
				ResourceManager.getInstance().getAnimationSilent(31).paintFrame(g,0, x + 240 + 120, y+160-20 + offy);
			}
		}
	}

	public void load(CharacterStats stats, byte addExp) {
		startLevel = stats.getVit();
		// When startLevel equals GameConfig.cfgUpperQ the gain is zeroed, so no level-up is
		// prepared.
		if(startLevel == GameConfig.cfgUpperQ) addExp = 0;
		progress = stats.getWis();
		capacity = addExp;
		// Gains up to 10 move the bar 1 point per frame, gains of 11 to 20 move it 2, and larger
		// gains move it 4.
		if(capacity < 10 + 1) divisor = 1;
		else if(capacity > 10 && capacity < 20 + 1) divisor = 2;
		else divisor = 4;
		
		barValue = progress;
		// Frames until the bar reaches 100, rounded down: progress 90 with divisor 2 gives 5.
		remaining = (byte)((100 - progress)/divisor);
		if(addExp + progress >= 100) {
			ready = true;
			icons = new byte[9];
			// Grow table values for indices 0 to 8 at the unit's weight and starting level, later
			// shown by drawStatTable.
			icons[0] = (byte) GameData.getGrowTable().computeStat(stats.getWeight(), startLevel,	(byte)0);
			icons[1] = (byte) GameData.getGrowTable().computeStat(stats.getWeight(), startLevel,	(byte)1);
			icons[2] = (byte) GameData.getGrowTable().computeStat(stats.getWeight(), startLevel,	(byte)2);
			icons[3] = (byte) GameData.getGrowTable().computeStat(stats.getWeight(), startLevel,	(byte)3);
			icons[4] = (byte) GameData.getGrowTable().computeStat(stats.getWeight(), startLevel,	(byte)4);
			icons[5] = (byte) GameData.getGrowTable().computeStat(stats.getWeight(), startLevel,	(byte)5);
			icons[6] = (byte) GameData.getGrowTable().computeStat(stats.getWeight(), startLevel,	(byte)6);
			icons[7] = (byte) GameData.getGrowTable().computeStat(stats.getWeight(), startLevel,	(byte)7);
			icons[8] = (byte) GameData.getGrowTable().computeStat(stats.getWeight(), startLevel,	(byte)8);
		} else {
			ready = false;
		}
	}
	public boolean isReady() {
		return ready;
	}
	public boolean isDone() {
		return isFinished();
	}
	@Override
	public void advance() {
		super.advance();
		tick++;
	}
	public byte getRemaining() {
		return remaining;
	}
}
