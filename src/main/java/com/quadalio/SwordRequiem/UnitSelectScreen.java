/*
 * Runs the pre-battle roster screen. The constructor collects eligible units into candidates,
 * preselects side-1 units, sorts them to the front, and sets up the scroll list, hint box and tap
 * regions. Touch callbacks only set request flags or move button regions. The nextLevel loop,
 * pausing in frame(60) each pass, acts on those flags: toggling picks up to the stage limit,
 * opening CharacterMenu, going to SlgStage, or on confirm storing the picks in GameSession and
 * letting the battle screen place units. onPaint draws either the loading animation or the panel,
 * list, counter and per-entry buttons.
 */
package com.quadalio.SwordRequiem;

import app.gfx.AnimationThread;
import app.gfx.CanvasPainter;
import app.gfx.Level;
import java.util.Vector;

/**
 * 出戰隊員畫面
 */
public class UnitSelectScreen extends Level
{
	// panel大小位置
	static final int panelWidth = screenWidth < 440 ? screenWidth : 440;
	static final int panelHeight = screenHeight < 550 ? screenHeight : 550;
	/**
	 * The panel is at most 440 by 550 and centred when the screen is larger; a 480-wide screen
	 * adds (480 - 440) / 2 = 20 to panelX.
	 */
	static final int panelX = ShapeRenderer.centerOffsetX + (screenWidth < 440 ? 0 : (screenWidth - 440) / 2);
	static final int panelY = ShapeRenderer.centerOffsetX + (screenHeight < 550 ? 0 : (screenHeight - 550) / 2);

	// 訊息
	static final int titleX = ShapeRenderer.contentX;
	static final int titleY = ShapeRenderer.contentY;

	// ScrollList
	static final int listX = titleX + 10;
	static final int listY = titleY + 30;
	static final int infoX = ShapeRenderer.centerOffsetX + 10;
	static final int infoY = ShapeRenderer.contentY + Math.max(0, -90);
	static final int rowX = listX;
	static final int rowY = listY + 230 + 30;
	static final int menuY = fontHeight(true);
	static final int okX = infoX + (240 / 3);
	static final int okY = rowY + 120 + 10;
	/**
	 * Request flags are written by the touch callbacks and read and cleared by nextLevel.
	 * suppressTap makes the release that ends a scroll drag not count as a tap.
	 */
	boolean goRequested, toggleRequested, previewRequested, finishRequested, suppressTap;
	private AnimationThread dialog;
	/**
	 * sortCandidates keeps this permutation of original candidate positions in step with
	 * candidates and prints it.
	 */
	int[] order;
	/**
	 * Index into candidates of the tapped entry, or -1 when none; the move and remove taps act
	 * only when it is not -1.
	 */
	int selectedIndex;
	int unitTypeId = 14;
	BattleScreen stageView;
	Vector units;
	/**
	 * Indexed like units, not like candidates, so lookups go through units.indexOf.
	 */
	boolean[] selected;
	int selectedCount;
	Vector candidates;
	ScrollList listPanel;
	Widget scroller;
	SkillRule map;
	TaggedTextBox menuButton;
	HitRegion helpButton, moveButton, removeButton, confirmButton;

	UnitSelectScreen(BattleScreen sview, Vector units, SkillRule map)
	{
		this.stageView = sview;
		this.units = units;

		// Allowed sides come from the loaded scenario; a null array lets every side through
		// isAllowed.
		byte[] regions = StageManager.getInstance().getMap().getCodeBytes();
		selected = new boolean[units.size()];
		selectedCount = 0;
		candidates = new Vector();
		for (int i = 0; i < units.size(); i++)
		{
			Unit u = (Unit) units.elementAt(i);
			// Only units with status 14 are offered.
			if (u.getStats().getStatus() == 14)
			{
				if (isAllowed(u.getStats().getSide(), regions))
				{
					candidates.addElement(u);
					if (isPlayerOwned(u.getStats().getSide()))
					{
						// Side-1 units start selected and count toward selectedCount, and toggling
						// never deselects them.
						selected[units.indexOf(u)] = true;
						++selectedCount;
					}
				}
			}
		}
		// Sorting runs before the ScrollList is built, so the list shows the sorted order.
		sortCandidates();
		// list panel
		listPanel = new ScrollList(candidates, true);
		listPanel.setViewport(ShapeRenderer.centerOffsetX + 70, ShapeRenderer.offsetY + 80, 340, 150);
		listPanel.scrollBy(ShapeRenderer.centerOffsetX + 70, ShapeRenderer.offsetY + 80);
		listPanel.scrollTo(0);
		listPanel.setEntrySelected(0, true);
		// This Widget covers the list viewport and supplies the drag distance that nextLevel reads
		// to scroll the list.
		scroller = new Widget(listPanel.viewLeft, listPanel.viewTop, listPanel.viewWidth, listPanel.viewHeight);
		scroller.setHitSize(listPanel.viewWidth, 200);
		scroller.start();
		// map configuration
		this.map = map;
		// menu
		menuButton = new TaggedTextBox(null, Strings.tapSwapHint, 2, okX, okY, 300, menuY);
		menuButton.start();
		//玩法說明
		helpButton = new HitRegion();
		helpButton.left = ShapeRenderer.centerOffsetX + 350;
		helpButton.top = ShapeRenderer.offsetY + 10;
		helpButton.width = 120;
		helpButton.height = 40;
		//移動
		moveButton = new HitRegion();
		// Position -1 hides the button until onRelease places it next to a tapped entry;
		// removeButton starts the same way.
		moveButton.left = -1;
		moveButton.top = -1;
		moveButton.width = 80;
		moveButton.height = 50;
		//移除
		removeButton = new HitRegion();
		removeButton.left = -1;
		removeButton.top = -1;
		removeButton.width = 80;
		removeButton.height = 50;
		//確定
		confirmButton = new HitRegion();
		confirmButton.left = ShapeRenderer.centerOffsetX + 240 - 80;
		confirmButton.top  = ShapeRenderer.offsetY + 260;
		confirmButton.width = 160;
		confirmButton.height = 30;
	}

	/**
	 * 判別是否為玩家的角色
	 */
	private boolean isPlayerOwned(byte side)
	{
		return (side == 1);
	}
	
	/**
	 * 是否可選
	 */
	private boolean isAllowed(byte side, byte[] regions)
	{
		// Returns true if the side appears anywhere in regions, false for an empty array, and true
		// when regions is null.
		if (regions != null)
		{
			for (int i = 0; i < regions.length; i++)
				if (regions[i] == side)
					return true;
			return false;
		}
		return true;
	}

	@Override
	public Level nextLevel()
	{
		GameMain.setMode((byte) 0, true);
		// The loop only exits through a return. Each pass handles every raised flag once, then
		// waits in frame(60).
		while (true)
		{
			if (goRequested)
			{
				goRequested = false;
				setTouchListener(null);
				try
				{
					// If building SlgStage throws, the trace is printed and the loop keeps running
					// with goRequested already cleared.
					return new SlgStage(stageView);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			// 切換選取
			if (toggleRequested)
			{
				toggleRequested = false;
				// Side-1 entries cannot be toggled; their row is only marked selected again.
				if (!isPlayerOwned(((Unit) candidates.elementAt(selectedIndex)).getStats()
						.getSide()))
				{
					int pick = units.indexOf(candidates.elementAt(selectedIndex));
					// Deselecting always works. Selecting works only while fewer than
					// getPriority() units are picked, so with a limit of 5 and 5 picked, the tap
					// is ignored.
					if (selected[pick])
					{
						--selectedCount;
						selected[pick] = false;
						listPanel.setEntrySelected(selectedIndex, false);
					}
					else if (selectedCount < StageManager.getInstance().getMap().getPriority())
					{
						++selectedCount;
						selected[pick] = true;
						listPanel.setEntrySelected(selectedIndex, true);
					}
				}
				else
				{
					listPanel.setEntrySelected(selectedIndex, true);
				}
			}
			// 結束此特殊狀態
			if (finishRequested)
			{
				finishRequested = false;
				// onePicked stays true only when no entry in selected is set. In that case nothing
				// happens and the screen stays open.
				boolean onePicked = true;
				for (int i = 0; i < selected.length; i++)
					if (selected[i])
					{
						onePicked = false;
						break;
					}
				if (onePicked)
				{

				}
				else
				{
					// record the selected units in the session object
					GameSession.getInstance().setFlags(selected);
					// With Strings.defaultFlag set, a loading animation runs during placeUnits,
					// and onPaint draws it instead of the panel while dialog is non-null.
					if(Strings.defaultFlag)
					{
						dialog = new AnimationThread(this, 40, new TitleScreen2());
						dialog.advance();
					}
					stageView.placeUnits(dialog);

					if (Strings.defaultFlag)
					{
						dialog.stop();
						dialog = null;
					}
					stageView.handleKey((byte) 1);
					// After placement, the cursor goes to unit id 1 if it exists, otherwise to the
					// next unit.
					Unit unit = stageView.getUnitById(1);
					if (unit != null)
					{
						// 將游標移到該單位的位置
						short[] paw = unit.getPosition();
						stageView.beginSelection(paw[0], paw[1], (byte) 2);
					}
					else
					{
						stageView.selectNextUnit(true, true);
					}
					return null;
				}
			}
			// 顯示角色狀態
			if (previewRequested)
			{
				previewRequested = false;
				try
				{
					// Errors opening the character menu are printed and the loop carries on.
					switchLevel(new CharacterMenu(candidates, selectedIndex));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			if (menuButton != null)
			{
				menuButton.update();
			}

			if (scroller != null)
			{
				// A drag of more than 5 pixels scrolls the list and drops the current selection.
				// It also sets suppressTap, so the finger's release is not read as a tap.
				int amount = scroller.getScrollY();
				if (Math.abs(amount) > 5)
				{
					listPanel.scrollTo(amount);
					scroller.update();
					selectedIndex = -1;
					suppressTap = true;
				}
			}
			frame(60);
		}
	}

	@Override
	public void onPaint(CanvasPainter g)
	{
		if (dialog != null)
		{
			dialog.draw(g);
		}
		else
		{
			super.setBackgroundColor(0x0);
			g.setColor(0x101818);
			g.fillRect(ShapeRenderer.centerOffsetX + 60, ShapeRenderer.offsetY + 80, 360, 150);
			ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(g, 2, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY);
			ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(g, 7, ShapeRenderer.centerOffsetX + 360, ShapeRenderer.offsetY);
			ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(g, 32, ShapeRenderer.centerOffsetX + 40, ShapeRenderer.offsetY + 50);
			ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(g, 33, ShapeRenderer.centerOffsetX + 170, ShapeRenderer.offsetY + 260);
			ResourceManager.getInstance().getEffect(2).drawStringBoxed(g, Strings.confirmLabel, confirmButton.left, confirmButton.top, confirmButton.width, confirmButton.height, 2);
			listPanel.draw(g);
			// The two entry buttons are drawn only after onRelease has placed them and while an
			// entry is selected.
			if(moveButton.left != -1 && moveButton.top != -1 && selectedIndex != -1)
			{
				ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(g, 28, moveButton.left, moveButton.top);
				ResourceManager.getInstance().getAnimationExSilent(29).paintFrame(g, 29, removeButton.left, removeButton.top);
				clipToScreen(g);
				moveButton.render(g);
				ResourceManager.getInstance().getEffect(2).drawStringBoxed(g, Strings.exchangeLabel, moveButton.left + 10, moveButton.top + 5, moveButton.width - 20, moveButton.height - 20, 2);
				removeButton.render(g);
				ResourceManager.getInstance().getEffect(2).drawStringBoxed(g, Strings.cancelLabel, removeButton.left, removeButton.top + 5, removeButton.width - 20, removeButton.height - 20, 2);
			}
			//左上
			ResourceManager.getInstance().getAnimationSilent(46).paintFrame(g, 8, ShapeRenderer.centerOffsetX + 30, ShapeRenderer.offsetY + 20);
			//右上
			ResourceManager.getInstance().getAnimationSilent(46).paintFrame(g, 17, ShapeRenderer.centerOffsetX + 380, ShapeRenderer.offsetY + 20);
			//數目
			ResourceManager.getInstance().getEffect(2).drawString(g, Strings.peopleLabel, listX + 180, ShapeRenderer.offsetY + 20);
			// Shows picked units against the stage limit from getPriority(), such as 3/5.
			ResourceManager.getInstance().getEffect(0).drawString(g, selectedCount+"/" + StageManager.getInstance().getMap().getPriority(), listX + 240, ShapeRenderer.offsetY + 20);
			menuButton.draw(g);
		}
	}

	public void printOrder(int[] idx)
	{
		for(int i=0;i<idx.length;i++)
		{
			System.out.print(idx[i] + "|");
		}
		System.out.println("");
	}
	
	@Override
	protected void onPress(int x, int y)
	{
		if (scroller != null)
		{
			scroller.touchDown(x, y);
		}
	}
	
	//排序
	public void sortCandidates()
	{
		// order starts as the identity permutation and then receives every move made on
		// candidates.
		order = new int[candidates.size()];
		for(int i = 0; i < candidates.size(); i++)
		{
			order[i] = i;
		}
		
		//玩家角色排在前面，其餘依優先度排序
		for(int i=0;i<candidates.size();i++)
		{
			for(int j = i ;j < candidates.size(); j++)
			{
				// Pairs (i, j) start with j equal to i. A side-1 unit at i or j is moved to the
				// front and the inner loop ends. Otherwise a later unit with a higher getPriority
				// swaps with the one at i, so priorities 2 then 5 become 5 then 2.
				Unit obj1 = (Unit)candidates.elementAt(i);
				Unit obj2 = (Unit)candidates.elementAt(j);
				if(obj1.getStats().getSide() == 1)
				{
					int v = order[i];
					for(int k=i;k >= 1;k--)
					{
						order[k] = order[k-1];
					}
					order[0] = v;
					System.out.println("i=0");
					printOrder(order);
					
					candidates.removeElement(obj1);
					candidates.insertElementAt(obj1, 0);
					break;
				}
				if(obj2.getStats().getSide() == 1)
				{
					int v = order[j];
					for(int k=j;k >= 1;k--)
					{
						order[k] = order[k-1];
					}
					order[0] = v;
					System.out.println("j=0");
					printOrder(order);
					
					candidates.removeElement(obj2);
					candidates.insertElementAt(obj2, 0);
					break;
				}
				else if(obj2.getStats().getPriority() > obj1.getStats().getPriority())
				{
					int v = order[i];
					int p = order[j];
					order[j] = v;
					order[i] = p;
					
					System.out.println("j>i");
					printOrder(order);
					
					// Removing both and then inserting obj2 at i and obj1 at j swaps them; i < j
					// holds here because i == j means equal priorities and no swap.
					candidates.removeElement(obj1);
					candidates.removeElement(obj2);
					candidates.insertElementAt(obj2, i);
					candidates.insertElementAt(obj1, j);
				}
			}
		}
		
	}
	
	@Override
	protected void onRelease(int x, int y)
	{
		if (helpButton.contains(x, y))
		{
			// Also sets goRequested, so nextLevel opens SlgStage on its next pass.
			ResourceManager.getInstance().getLayout(14).play(1);
			goRequested = true;
		}
		else if(confirmButton.contains(x,y))
		{
			GameMain.refreshMode(true);
			finishRequested = true;
		}
		else if (moveButton.contains(x, y))
		{
			if (selectedIndex != -1)
			{
				previewRequested = true;
			}			
		}
		else if(removeButton.contains(x,y))
		{
			if(selectedIndex != -1)
			{
				toggleRequested = true;
			}
		}
		else
		{
			// The release that ends a scroll drag is ignored once, and scroller.touchUp below is
			// skipped for it.
			if (suppressTap)
			{
				suppressTap = false;
				return;
			}
			else if (!listPanel.contains(x, y))
			{
				// A tap outside the list and the buttons clears the selection but leaves the
				// button positions set; onPaint hides them because selectedIndex is -1.
				selectedIndex = -1;	
			}
			else
			{
				selectedIndex = listPanel.hoverAt(x, y);
				if(selectedIndex != -1)
				{
					// Buttons follow the tapped entry in a two-column layout: even indices on the
					// left, odd on the right, each row 50 pixels lower. Index 3 puts moveButton at
					// centerOffsetX + 370, 70 pixels below the first entry's top.
					moveButton.left = ShapeRenderer.centerOffsetX +  (selectedIndex % 2 == 0 ? 200 : 370);
					moveButton.top  = (((selectedIndex / 2)*10)*5) + 20 + listPanel.entries[0].top;
					removeButton.left  = ShapeRenderer.centerOffsetX +  (selectedIndex % 2 == 0 ? 50 : 220);
					removeButton.top   = (((selectedIndex / 2)*10)*5) + 20 + listPanel.entries[0].top;
				}
				else
				{
					// A tap inside the list that hits no entry hides both buttons.
					moveButton.left = -1;
					moveButton.top  = -1;
					removeButton.left = -1;
					removeButton.top =	-1;
				}
			}
		}
		if (scroller != null)
		{
			scroller.touchUp(x, y);
		}
	}

	@Override
	protected void onDrag(int x, int y)
	{
		if (scroller != null)
		{
			scroller.touchMove(x, y);
		}
		
	}
}
