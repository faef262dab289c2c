/*
 * Draws a 10-frame sparkle effect. On frame 0 it picks random offsets and lifetimes for ten
 * sparkles. On each frame, for every unit in the scene whose isMirror is true, it draws two arcs
 * at the unit's sprite offset plus the sparkles still alive, which rise 5 pixels per frame.
 */
package com.quadalio.SwordRequiem;

import app.gfx.Level;
import app.gfx.CanvasPainter;

public class ParticleEffect extends Animation {

	int[] delays = new int[10];//存活帧数
	int[] offsetX = new int[10];//x偏移量
	int[] offsetY = new int[10];//y偏移量
	CharacterList scene;
	public ParticleEffect(CharacterList aScene) {
		scene = aScene;
	}
	//星星
	private void drawSparkle(CanvasPainter g, int aX, int aY) {
		g.drawLine(aX, aY - 3, aX, aY + 3);
		g.drawLine(aX - 2, aY, aX + 2, aY);
		g.drawLine(aX - 1, aY - 1, aX + 1, aY + 1);
		g.drawLine(aX + 1, aY - 1, aX - 1, aY + 1);
	}
	 
	@Override
	public byte getFrameCount() {
		return 10;
	}

	public void draw(CanvasPainter g, int aX, int aY) {
		if (frame == 0) {
			//初始化
			for (int i = 0; i < 10; ++i) {
				offsetX[i] = Level.randomInRange(0, Strings.maxCount);
				offsetY[i] = Level.randomInRange(0, Strings.maxCount >> 1);//(maxCount*sin(30°))
				delays[i] = Level.randomInRange(4, 10);
			}
		}
		Level.clipToScreen(g);
		int agentIndex;
		int agentCount;
		int sparkleX;
		int sparkleY;
		int i;
		int j;
		for (agentIndex = 0, agentCount = scene.size(); agentIndex < agentCount; ++agentIndex) {
			Unit agent = scene.get(agentIndex);
			if (agent.isMirror()) {
				short[] agentOffset = agent.getSpriteOffset();
				
				// The body never uses j, so the same arcs and sparkles are drawn frame times over,
				// and nothing is drawn on frame 0.
				for (j = 0; j < frame; ++j) {
					g.setColor(0xee00);
					g.strokeArc(aX + agentOffset[0], aY + agentOffset[1] + (Strings.maxCount >> 1), Strings.maxCount, Strings.maxCount >> 1, 150, 240);
					g.strokeArc(aX + agentOffset[0] - 10, aY + agentOffset[1] + (Strings.maxCount >> 1), Strings.maxCount + 20, Strings.maxCount >> 1, 150, 240);
					for (i = 0; i < 10; ++i) {
						// A sparkle shows only while its lifetime exceeds the frame; for example,
						// a delay of 6 shows it on frames 1 to 5.
						if (delays[i] > frame) {
							sparkleX = aX + agentOffset[0] + offsetX[i];
							sparkleY = aY + agentOffset[1] + offsetY[i] - frame * 5;
							drawSparkle(g, sparkleX, sparkleY);
						}
					}
				}
			}
		}		
	}
	
}
