package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import java.util.Vector;

public class Widget
{
	/** Lifecycle states */
	private interface State
	{
		int SHOWING = 0;
		int HIDING  = 1;
		int ALIVE   = 2;
		int END     = 3;
	}

	/** Touch states */
	private interface TouchState
	{
		int NONE     = 0;
		int PRESSED  = 1;
		int DRAGGING = 2;
		int RELEASED = 3;
		int TAPPED   = 4;
	}

	private GridRenderer animator = null;
	/**
	 * Starts at END, the only state start() accepts.
	 */
	private int state	= 3;  /** State is one of {SHOWING, HIDING, ALIVE, END}*/

	protected int elapsedFrames = 0; /** Clock used to time frames. Frames are independent of system time (ticks) */
	private boolean disabled    = false;
	private boolean visible     = true;

	private int posX			= 0;
	private int posY			= 0;
	private int clipWidth	= 0;
	private int clipHeight = 0;
	private int clipIndex  = -1;
	private int[][] clipStack;
	private boolean clipEnabled = false;

	private int hitOffsetX	= 0;
	private int hitOffsetY	= 0;
	private int hitWidth	= 0;
	private int hitHeight	= 0;

	private int lastX;
	private int lastY;

	private volatile int touchState = 0;
	private volatile int nextTouchState = 0;
	private int pressX;
	private int pressY;
	private long pressTime = -1;
	private long touchTime; // last touch time
	private volatile int friction = 10;
	private int velocityScaleDefault = 40;
	private int dragLastX;
	private int dragLastY;
	private volatile boolean dragging;
	private volatile int dragX;
	private volatile int dragY;
	private volatile int velocityX;
	private volatile int velocityY;

	private Vector children;
	private Vector listeners;

	public Widget()
	{
	}

	public Widget(int x, int y, int width, int height)
	{
		this(null, x, y, width, height);
	}

	public Widget(GridRenderer animator, int x, int y, int width, int height)
	{
		this();

		setAnimator(animator);
		setPosition(x, y);
		setClipSize(width, height);
		setHitOffset(0, 0);
		setHitSize(width, height);
	}

	/** 
	 * Save the current clip bounds for the given CanvasPainter by storing it on a stack
	 * which allows the un-nesting of clips.
	 * <p>
	 * @param painter the context of the clip bound
	 *
	 * @see CanvasPainter#setClipBounds(int, int, int, int)
	 */
	private void saveClip(CanvasPainter painter)
	{
		// clipIndex points at the top entry and is -1 when the stack is empty.
		clipIndex++;

		// Check to see if clip stack has been initilized
		if (clipStack == null)
			clipStack = new int[1][4];
		
		// Check to see if the stack has room for another entry
		if (clipStack.length > clipIndex)
		{
			// Save the current clip bounds to the stack
			clipStack[clipIndex][0] = painter.getClipLeft();
			clipStack[clipIndex][1] = painter.getClipTop();
			clipStack[clipIndex][2] = painter.getWidth();
			clipStack[clipIndex][3] = painter.getHeight();
		}
		else
		{
			// Enlarge the stack
			int[][] clipStackNew = new int[clipStack.length + 1][4];

			// Copy old elements over
			for (int i = 0; i < clipStack.length; i++)
			{
				clipStackNew[i][0] = clipStack[i][0];
				clipStackNew[i][1] = clipStack[i][1];
				clipStackNew[i][2] = clipStack[i][2];
				clipStackNew[i][3] = clipStack[i][3];
			}
			
			// Use the enlarged stack and retry the save
			clipStack = clipStackNew;
			// The index was already advanced; step it back so the recursive call advances it onto
			// the new free slot. The stack grows one entry at a time and never shrinks.
			clipIndex--;
			saveClip(painter);
		}
	}

	/**
	 * Restore the previous clipping region for the given canvas. This is paired with
	 * the <b>saveClip()</b> method.
	 * <p>
	 * @param painter the graphic context to restore the clip region
	 *
	 * @see CanvasPainter#setClipBounds(int, int, int, int)
	 */
	public void restoreClip(CanvasPainter painter)
	{
		// An unmatched restore does nothing instead of indexing past the stack.
		if ((clipIndex < 0) || (clipStack == null)) return;

		// Restore the clip bounds
		painter.setClipBounds(
			clipStack[clipIndex][0],
			clipStack[clipIndex][1],
			clipStack[clipIndex][2],
			clipStack[clipIndex][3]);
		// Decrement the clipping stack count
		clipIndex--;
	}

	public void drawAt(CanvasPainter painter, int x, int y)
	{
		if (visible)
		{
			// Sets the clip region
			if (clipEnabled)
				applyClip(painter, posX + x, posY + y, clipWidth, clipHeight);

			// Only ALIVE paints content and children; SHOWING and HIDING draw just the animator's
			// transition frame, with elapsedFrames as the step.
			switch (state)
			{
				case State.SHOWING:
					if (animator != null)
						animator.drawCellScaled(painter, this, elapsedFrames, posX + x, posY + y);
					break;

				case State.HIDING:
					if (animator != null)
						animator.drawHighlightScaled(painter, this, elapsedFrames, posX + x, posY + y);
					break;
	
				case State.END:
					break;
	
				case State.ALIVE:
				{
					if (animator != null)
						animator.drawCell(painter, this, posX + x, posY + y);
	
					paintSelf(painter, posX + x , posY + y, clipWidth, clipHeight);
	
					// draw all children
					for (int i = 0; i < getChildCount(); i++)
					{
						getChild(i).drawAt(painter, posX + x, posY + y);
					}

					if (animator != null)
						animator.drawHighlight(painter, this, posX + x, posY + y);
				}
			}

			// Restores the clip region
			if (clipEnabled)
				restoreClip(painter);
		}
	}

	protected void paintSelf(CanvasPainter painter, int posX, int posY, int width, int height)
	{
	}

	public void setAnimator(GridRenderer animator)
	{
		this.animator = animator;
	}

	public void draw(CanvasPainter painter)
	{
		drawAt(painter, 0, 0);
	}

	/**
	 * Apply a clip to the given canvas and store the current clip for restoration purposes.
	 * @param painter the graphic context to clip
	 * @param x left edge of the clip
	 * @param y top edge of the clip
	 * @param width width of the clip
	 * @param height height of the clip
	 *
	 * @see #restoreClip
	 */ 
	public void applyClip(CanvasPainter painter, int x, int y, int width, int height)
	{
		saveClip(painter);

		// Create a clip by intersecting the current with given
		int nx = Math.max(clipStack[clipIndex][0], x);
		int ny = Math.max(clipStack[clipIndex][1], y);
		int nw = Math.min(clipStack[clipIndex][0] + clipStack[clipIndex][2], x + width) - nx;
		int nh = Math.min(clipStack[clipIndex][1] + clipStack[clipIndex][3], y + height) - ny;

		painter.setClipBounds(nx, ny, nw, nh);
	}

	public void setPosition(int x, int y)
	{
		posX = x;
		posY = y;
	}
	
	public void setDisabled(boolean value)
	{
		disabled = value;

		// set children to the same value
		for (int i = 0; i < getChildCount(); i++)
		{
			getChild(i).setDisabled(value);
		}
	}

	public void setClipSize(int width, int height)
	{
		clipWidth = width;
		clipHeight = height;
	}

	public void setVisible(boolean value)
	{
		visible = value;
	}

	public void setHitOffset(int dx, int dy)
	{
		hitOffsetX = dx;
		hitOffsetY = dy;
	}

	public Widget getChild(int index)
	{
		return children == null ? null : (Widget)children.elementAt(index);
	}

	protected void onFrame()
	{
	}

	public void setHitSize(int width, int height)
	{
		hitWidth = width;
		hitHeight = height;
	}

	public void reset()
	{
		clearTouch();
		for (int i = 0; i < getChildCount(); i++)
		{
			getChild(i).reset();
		}
	}

	//
	// Touch flow
	//
	public void touchDown(int x, int y)
	{
		if (isActive() == false) return;
		if (disabled) return;

		long time = System.currentTimeMillis();

		// Test to see if the point is with the hit region
		if (x > (posX + hitOffsetX) && x < (posX + hitOffsetX + hitWidth) &&
			y > (posY + hitOffsetY) && y < (posY + hitOffsetY + hitHeight))
		{
			onPressed(x, y);

			touchState = TouchState.PRESSED;
			nextTouchState = TouchState.DRAGGING;
			pressTime = time;

			// reset drag settings
			dragLastX = x;
			dragLastY = y;
			dragX = 0;
			dragY = 0;
			dragging = true;

			// perform for children as well if within bounds
			// NOTE: coordinate system adjusted to fit children's coordinates
			if (children != null)
			{
				// Children get coordinates relative to this widget's position; they only receive
				// events that hit the parent's region.
				for (int i = 0; i < children.size(); i++)
					((Widget)children.elementAt(i)).touchDown(x - posX, y - posY);
			}
		}

		// store for velocity
		lastX = x;
		lastY = y;

		pressX = x;
		pressY = y;

		touchTime = time;
	}

	public void touchUp(int x, int y)
	{
		if (isActive() == false) return;
		if (disabled) return;

		// Test to see if the point is with the hit region
		if (x > (posX + hitOffsetX) && x < (posX + hitOffsetX + hitWidth) &&
			y > (posY + hitOffsetY) && y < (posY + hitOffsetY + hitHeight))
		{
			onReleased(x, y);

			// A press not yet seen by update() stays PRESSED for one more frame and becomes
			// RELEASED on the next, so a quick click is not lost.
			if (touchState == TouchState.PRESSED)
			{
				// Calls the touch for click or tap event
				nextTouchState = TouchState.RELEASED;
			}
			else
			{
				touchState = TouchState.RELEASED;
				nextTouchState = TouchState.NONE;
			}

			// a short press that barely moved counts as a tap
			long time = System.currentTimeMillis();
			int tx = x - pressX;
			int ty = y - pressY;
			// A tap needs the press held at most 500 ms and moved less than 8 px (squared distance
			// under 64). pressTime is -1 when no press landed inside, so the time test still
			// passes; only the distance test filters those cases.
			if (time - pressTime <= 500 && (tx * tx + ty * ty < 64))
			{
				onTap();

				nextTouchState = TouchState.TAPPED;
			}

			// update for children
			// NOTE: coordinate system adjusted to fit children's coordinates
			if (children != null)
			{
				for (int i = 0; i < children.size(); i++)
					((Widget)children.elementAt(i)).touchUp(x - posX, y - posY);
			}
		}

		// reset
		pressTime = -1;
		dragging = false;

		// Any queued state other than RELEASED, TAPPED or NONE is left from a drag and is
		// cancelled once the finger lifts.
		if (nextTouchState != TouchState.RELEASED &&
			nextTouchState != TouchState.TAPPED &&
			nextTouchState != TouchState.NONE)
		{
			nextTouchState = TouchState.NONE;
		}
	}

	public void touchMove(int x, int y)
	{
		if (isActive() == false) return;
		if (disabled) return;

		long time = System.currentTimeMillis();

		// Test to see if the point is with the hit region
		if (x > (posX + hitOffsetX) && x < (posX + hitOffsetX + hitWidth) &&
			y > (posY + hitOffsetY) && y < (posY + hitOffsetY + hitHeight))
		{
			// Check if last point is outside the bounds; fake drag start
			if (lastX <= (posX + hitOffsetX) ||
				lastX >= (posX + hitOffsetX + hitWidth) ||
				lastY <= (posY + hitOffsetY) ||
				lastY >= (posY + hitOffsetY + hitHeight))
			{
				onDragStart(
					lastX <= (posX + hitOffsetX) ? -1 : (lastX >= (posX + hitOffsetX + hitWidth) ? 1 : 0),
					lastY <= (posY + hitOffsetY) ? -1 : (lastY >= (posY + hitOffsetY + hitHeight) ? 1 : 0));

				// reset drag settings
				dragLastX = x;
				dragLastY = y;
				dragX = 0;
				dragY = 0;
				dragging = true;
	
				// store for velocity
				touchTime = time;
			}

			onDrag(x, y);

			if (touchState != TouchState.PRESSED)
			{
				// press overrides drag, so we won't change the state unless we are not pressing
				touchState = TouchState.DRAGGING;
			}
			nextTouchState = TouchState.DRAGGING;

			dragX += x - dragLastX;
			dragY += y - dragLastY;

			dragLastX = x;
			dragLastY = y;

			// compute velocity
			int diff = (int)(time - touchTime);
			if (diff <= 0) diff = 1;

			// Velocity is pixels moved since the last move, scaled by 40 per millisecond; e.g. 10
			// px over 5 ms gives 40 * 10 / 5 = 80.
			velocityX = velocityScaleDefault * (x - lastX) / diff;
			velocityY = velocityScaleDefault * (y - lastY) / diff;

			touchTime = time;

			// perform for children as well if within bounds
			// NOTE: coordinate system adjusted to fit children's coordinates
			if (children != null)
			{
				for (int i = 0; i < children.size(); i++)
					((Widget)children.elementAt(i)).touchMove(x - posX, y - posY);
			}
		}

		// Check if last point is inside and current is outside the bounds; fake drag end
		if (isActive() && (false == disabled) &&
			(lastX > (posX + hitOffsetX) && lastX < (posX + hitOffsetX + hitWidth) &&
			lastY > (posY + hitOffsetY) && lastY < (posY + hitOffsetY + hitHeight) &&
			(x <= (posX + hitOffsetX) ||
			x >= (posX + hitOffsetX + hitWidth) ||
			y <= (posY + hitOffsetY) ||
			y >= (posY + hitOffsetY + hitHeight))))
		{
			onDragEnd(x <= (posX + hitOffsetX) ? -1 : (x >= (posX + hitOffsetX + hitWidth) ? 1 : 0),
				y <= (posY + hitOffsetY) ? -1 : (y >= (posY + hitOffsetY + hitHeight) ? 1 : 0));

			dragging = false;
			nextTouchState = TouchState.NONE;
		}

		// Stored on every move, even outside the region, so the next move can detect entering or
		// leaving.
		lastX = x;
		lastY = y;
	}

	protected void onPressed(int x, int y)
	{
	}

	protected void onReleased(int x, int y)
	{
	}

	protected void onDrag(int x, int y)
	{
	}

	protected void onDragStart(int x, int y)
	{
	}

	protected void onDragEnd(int x, int y)
	{
	}

	protected void onTap()
	{
	}

	//
	// Accessors
	//
	public int getX()
	{
		return posX;
	}

	public int getY()
	{
		return posY;
	}

	public int getClipWidth()
	{
		return clipWidth;
	}

	public int getClipHeight()
	{
		return clipHeight;
	}

	public int getScrollY()
	{
		// While dragging this gives the per-frame drag distance, which update() zeroes each frame;
		// afterwards it gives the decaying fling velocity.
		return (dragging ? dragY : velocityY);
	}

	public int getTouchState()
	{
		return touchState;
	}

	public void clearTouch()
	{
		touchState = TouchState.NONE;
		nextTouchState = TouchState.NONE;
	}

	public int getChildCount()
	{
		return children == null ? 0 : children.size();
	}

	public boolean isDisabled()
	{
		return disabled;
	}

	public boolean isVisible()
	{
		return visible;
	}

	/**
	 * @return true if the widget is in the ALIVE (active) state.
	 */	
	public boolean isActive()
	{
		return state == State.ALIVE;
	}

	//
	// Timer flow
	//
	/**
	 *	Attempts to start the widget. The method starts only if the current state 
	 *	is END. If so, the method sets the state to SHOWING, resets elapsed frames, sets disabled to false,
	 *	resets the internals of the Widget and starts the widget's children (if any).
	 *	Without a showing animation the widget becomes ALIVE at once.
	 *
	 * @see #reset
	 * @see Widget.State
	 */
	public void start()
	{
		// Only start from the END state
		if (state == State.END)
		{
			state = State.SHOWING;
			elapsedFrames = 0;
			// Enabling here also enables every child, because setDisabled passes the value down.
			setDisabled(false);
			reset();

			// start all children
			for (int i = 0; i < getChildCount(); i++)
			{
				getChild(i).start();
			}

			// Transfer to the ALIVE state or skip the SHOWING cycle
			if (animator == null || animator.getColumnCount() <= 0)
				state = State.ALIVE;
		}
	}

	public void update()
	{
		if (state != State.END)
		{
			// Check the current state of the instance of the image
			if (disabled == false)
			{
				switch (state)
				{
					case State.SHOWING:
						// Checks to see if the animation is completed (time to switch to ALIVE state)
						if (animator == null || elapsedFrames >= animator.getColumnCount())
						{
							state = State.ALIVE;
							if (listeners != null)
							{
								for (int i = 0; i < listeners.size(); i++)
									((SelectListener)listeners.elementAt(i)).onSelect(this);
							}
						}
						break;

					case State.HIDING:
						// Checks to see if the animation is completed (time to switch to END state)
						if (animator == null || elapsedFrames >= animator.getRowCount())
						{
							state = State.END;
							if (listeners != null)
							{
								for (int i = 0; i < listeners.size(); i++)
									((SelectListener)listeners.elementAt(i)).onCancel(this);
							}
						}
						break;

					case State.END:
						break;
				}

				if (state == State.ALIVE)
				{
					onFrame();

					// drag friction
					velocityX = velocityX * (100 - friction) / 100;
					velocityY = velocityY * (100 - friction) / 100;

					dragX = 0;
					dragY = 0;
					// A touch state is queued in nextTouchState and only takes effect here, once
					// per frame, so event handlers on another thread never change touchState
					// mid-frame.
					touchState = nextTouchState;
					// TAPPED and RELEASED last exactly one frame; DRAGGING stays queued until
					// touchUp or a drag end clears it.
					if (nextTouchState == TouchState.TAPPED ||
						nextTouchState == TouchState.RELEASED)
					{
						nextTouchState = TouchState.NONE;
					}

					// frame all children
					for (int i = 0; i < getChildCount(); i++)
					{
						getChild(i).update();
					}
				}

				elapsedFrames++;
			}
		}
	}
}
