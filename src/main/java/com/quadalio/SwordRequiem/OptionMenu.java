/*
 * Draws a vertical list of option rows in one of two styles and maps a touch point to the row
 * under it. configure sets the style, the row count and the labels, and setBounds sets the hit
 * area. selectAt and setSelectedIndex keep selectedIndex and the highlighted hoverIndex in step,
 * and clearSelection removes the highlight.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;

public class OptionMenu {
	//options
	int mode;
	byte itemCount;
	String[] items;
	int originX;
	int originY;
	int width;
	int rowHeight;
	int selectedIndex;
	boolean hasSelection;
	boolean enabled = false;
	boolean visible = true;
	int delay = 1000;
	
	public final int topOffset = 0;
	public final int rowOffset1 = 19;
	public final int rowOffset2 = 36;
	public final int rowOffset3 = 52;
	public final int rowOffset4 = 68;
	public final int rowOffset5 = 80;
	
	public final int rowOffset0 = 0;
	public short[] rowOffsets = {rowOffset0, rowOffset1,
			rowOffset2, rowOffset3, rowOffset4, rowOffset5, rowOffset0};
	public final int[] cellSpans = {3,2,4,5};
	
	//states
	final int stateIdle = 0;
	final int stateActive = 1;
	
	public OptionMenu() {
		// -1 means no row is highlighted.
		hoverIndex = -1;
	}

	int getSelectedIndex() {
		return selectedIndex;
	}

	void setSelectedIndex(int counter) {
		selectedIndex = counter;
		hoverIndex = (byte) selectedIndex;
	}

	void configure(int categoryId, byte optionCount, String[] optionLabels) {
		mode = categoryId;
		itemCount = optionCount;
		items = optionLabels;
	}
	public void setBounds(int x1, int y1, int w1, int h1) {
		originX = x1;
		originY = y1;
		width = w1;
		rowHeight = h1;
	}
	void drawIcon(CanvasPainter g1, int i, int x1, int y1) {
		// Indices 0 to 3 draw the four tab captions; any other index draws nothing.
		switch (i) {
		case 0:
			ResourceManager.getInstance().getEffect(3).drawStringAligned(g1, Strings.exchangeTab, x1, y1, 3);
			break;
		case 1:
			ResourceManager.getInstance().getEffect(3).drawStringAligned(g1, Strings.storageTab, x1, y1, 3);
			break;
		case 2:
			ResourceManager.getInstance().getEffect(3).drawStringAligned(g1, Strings.storeTab, x1, y1, 3);
			break;
		case 3:
			ResourceManager.getInstance().getEffect(3).drawStringAligned(g1, Strings.prepareTab, x1, y1, 3);
			break;
		}
	}

	public void drawItems(CanvasPainter g1, int x1, int[] rowYs, int width1, int height1) {
		// Each row's y is its rowYs entry plus i times height1, so both spacing sources add up.
		for (int i = 0; i < itemCount; i++) {
			String item = items[i];
			switch (mode) {
			case 0:
				// In style 0 the highlighted row uses frame 9 and moves its caption 20 pixels
				// right. With language code 2, captions sit 10 pixels further left in both states.
				boolean hovering = (hoverIndex == i);
				if(hovering) {
					ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(g1, 9, x1, rowYs[i] + i * height1);
					if(GameMain.languageCode == 2)
						drawIcon(g1, i, x1 + 60, rowYs[i] + i * height1 + 25);
					else 
						drawIcon(g1, i, x1 + 70, rowYs[i] + i * height1 + 25);
				} else {
					ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(g1, 8, x1, rowYs[i] + i * height1);
					if(GameMain.languageCode == 2)
						drawIcon(g1, i, x1 + 40, rowYs[i] + i * height1 + 25);
					else 
						drawIcon(g1, i, x1 + 50, rowYs[i] + i * height1 + 25);
				}
				
				break;
			case 1:
				boolean hovering2 = (hoverIndex == i);
				if(hovering2) {
					ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(g1, 37, x1, rowYs[i] + i * height1);
				} else {
					ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(g1, 36, x1, rowYs[i] + i * height1);
				}
				// Style 1 draws a connector after every row except the last, passing rowOffsets[i]
				// as the frame argument.
				if(i < itemCount - 1) {
					ResourceManager.getInstance().getAnimationExSilent(31).paintFrame(g1, rowOffsets[i], x1 + 5 + 5, rowYs[i] + 10 + i * height1);
				}
				ResourceManager.getInstance().getEffect(2).drawStringBoxed(g1, item, x1 + 10, i * height1 + rowYs[i], width1, height1, 2);
			}
		}

	}
	public boolean selectAt(int px, int py) {
		if(ShapeRenderer.rectsIntersect(px, py, originX, originY, originX + width, originY + rowHeight * itemCount)) {
			// The row is the vertical offset divided by the row height: originY 100, rowHeight 40
			// and py 185 give row 2.
			selectedIndex = (py - originY)/ rowHeight;
			hoverIndex = (byte) selectedIndex;
			hasSelection = true;
		} else {
			hasSelection = false;
		}
		return hasSelection;
	}
	private byte hoverIndex;
	void clearSelection() {
		// selectedIndex keeps its last value; only the flag and the highlight are cleared.
		hasSelection = false;
		hoverIndex = -1;
	}
}
