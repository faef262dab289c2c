package app.store;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.SpriteFrames;

import java.io.IOException;

public class LoadingScene extends Level {
	/**
	 * x and y offsets of frame 0 while it slides in (phase 1 and 2).
	 */
	private static final int STEP_DOTS[][]={
		{162,0},
		{126,0},
		{84,0},
		{42,0},
		{18,0},
		{6,0},
		{0,0}
	};
	
	/**
	 * frame, x offset and y offset of the animated sprite for each step
	 */
	private static final int SEQUENCE[][] = { {1,-60,-12}, {1, -42, -6}, {1,
			-24, 6}, {2, -6, 18}, {1, 0, 12}, {3, 6, 6}, {1, 12, 12},
			{2, 18, 18}, {1, 24, 12}, {3, 30, 6}, {1, 36, 12}, {2, 42, 18},
			{1, 48, 12}, {3, 54, 6}, {1, 60, 12}, {2, 66, 18}, {1, 66, 12},
			{3, 66, 6}, {1, 66, 12}, {2, 66, 18}, {4, 60, 12}, {5, 54, 6},
			{6, 48, -6}, {6, 54,  0}, {6, 48, -6}, {6, 54,  0},
			{6, 48, -6}, {5, 54, 6}, {4, 60, 12}, {2, 66, 18}, {1, 48, 12},
			{3, 36, 6}, {1, 24, 12}, {2, 12, 18}, {1,  6, 12}, {2,-12, 18},
			{1, -12, 12}, {3, -12,  6}, {1, -12, 12}, {2, -12, 18},
			{1, -12,  0}, {1,  -6,-18}, {3,   0,-30}, {1,  11,-12},
			{1,  11,  0} };
	
	
	/**
	 * frame table of j_loading.png
	 */
	private static final short[][] IMG_DATA = {
		{ 144, 30, 0, 0 }, { 6, 6,144,  0 },
		{   6, 6,150,  0 }, {  6, 6,156,  0 },
		{  6,12,144,  6 }, { 12,12,144, 18 },
		{ 12,24,156,  6 }, { 18, 6,  0, 36 },
		{ 18, 6, 18, 36 }, { 18, 6, 36, 36 },
		{ 18, 6, 54, 36 }, { 18, 6, 72, 36 }
	};	
	
	
	private SpriteFrames sprite;

	private int originX2;

	private int originY2;

	/**
	 * animation step, advanced once per frame
	 */
	private int step;

	/**
	 * true while the loading animation runs
	 */
	private boolean running;

	/**
	 * the spinner frames, loaded when bit 0 of the state is set
	 */
	private SpriteFrames spinner;
	
	/**
	 * set by a touch to skip to the end of the animation
	 */
	private volatile boolean isSkipped;

	
	private static final int LOGO_START=29;

	private static final int STEP_DRAW_INGAME=44;
	
	/**
	 * 0: sequence only, 1: slide-in, 2: slide-in, text and spinner
	 */
	private int phase;

	/**
	 * optional spinner image path; "j_loading_sc.png" is used when null
	 */
	private String resPath1;
	
	/** state flags; bit 0 enables the spinner */
	private byte stateloadingScreen;
	 
	private boolean isExtraloadingScreenDb;
	

	 public LoadingScene(){
	 	// State 0x01 sets bit 0, so the default scene loads and draws the spinner.
	 	this((byte) 0X01);
	 } 
	 
	 
	 public LoadingScene(byte inputState){
		 stateloadingScreen=inputState;
		 isExtraloadingScreenDb=false;
	
		 // This overrides the line before it, so the flag is always true after construction.
		 isExtraloadingScreenDb=true;
		 
	 }
	 
	
	/**
	 * runs the loading animation and returns no next level
	 */
	@Override
	protected Level nextLevel() throws IOException {
		
		super.setBackgroundColor(16777215);
		sprite = SpriteFrames.loadImageFrames("j_loading.png", IMG_DATA, null);
		
		
		// Frame 0 is 144 by 30, so this centres the drawing on the screen.
		originX2 = (screenWidth-this.sprite.getFrameWidth(0))/ 2;
		originY2 = (screenHeight-this.sprite.getFrameHeight(0))/2;
		
		
		// Bit 0 of the state decides whether the spinner is loaded; onPaint checks the same bit
		// before drawing it.
		if((stateloadingScreen&((byte)1))>0)
		{
			final short[][]LOGO_SPRITEMAP={ { 78, 18,0,  0 }, {  78, 18,0, 18 },
			{  78, 18,0, 36 }, {  78, 18,0, 54 }, {  78, 18, 0, 72 },
			};
			if(isExtraloadingScreenDb)
				spinner = SpriteFrames.loadImageFrames((this.resPath1==null)?"j_loading_sc.png":resPath1, LOGO_SPRITEMAP, null);
		}

		running = true;
		int milis=100;
		int limit = 50;
		for (int tick = 0; tick < limit; tick++) {			
			// A touch or a cursor move jumps to the last tick and to phase 2, so the final frame
			// is shown for 2000 ms.
			if (cursorX!=0||isSkipped){
				resetCursor();
				isSkipped = false;
				step = limit-1;
				tick = limit-1;
				phase = 2;
			}

			// step can run past 44 after a skip; onPaint clamps every table index so that it stays
			// in range.
			switch (step) {			
			// Matches LOGO_START: from here the slide-in indexes STEP_DOTS by step minus 29.
			case 29:
				phase = 1;
				break;
			case STEP_DRAW_INGAME:
				phase = 2;
				milis=250;
				break;
            }
			
			if(tick==limit-1)
			milis=2000;
			
			frame(milis);

			step++;
		}
		running = false;
		sprite = null;
		return null;
	}	

	@Override
	protected void onPaint(CanvasPainter g) {
		if (this.running) {
		 Level.setColor(g, 16777215);
		 g.fillRect(0, 0, Level.getScreenWidth(), Level.getScreenHeight());
		 
		 switch (phase) {				 
		    
		   case 0:
			  break;
		   
			case 2:
			{
			   int step1;
			   // Clamped to 4 because frames 7 to 11 and the five spinner frames are the only text
			   // frames there are.
			   if((step-STEP_DRAW_INGAME)>4)
					step1=4;
			   else
					step1=(step- STEP_DRAW_INGAME);
			   
			    //text frames 7-11
			    sprite.paintFrame(g, step1+7,originX2+ 144,originY2+ 18);
			    if(isExtraloadingScreenDb&&(stateloadingScreen&((byte)1))>0)
			    {
			    	this.spinner.paintFrame(g, step1, originX2+ 66,originY2+ 30);
			    }
			}
			 //falls through: the slide-in frame is drawn as well
			case 1:
			{
				int step1;
				// Example: at step 40 the index is 11, which is clamped to 6, the final resting
				// offset.
				if( step-LOGO_START>STEP_DOTS.length-1)
					step1=STEP_DOTS.length-1;
				else
					step1= step-LOGO_START;
				sprite.paintFrame(g, 0, originX2+STEP_DOTS[step1][0], STEP_DOTS[step1][1]+originY2);
				
		   break;
			}
			default:
				return;
			}

		 int step1;
		 // SEQUENCE has 45 rows, so the step is capped at 44, the last row.
		 if(step>44)
			 step1=44;
		 else
			 step1=step;
		 sprite.paintFrame(g, SEQUENCE[step1][0], originX2+SEQUENCE[step1][1], SEQUENCE[step1][2]+originY2);
		}
	}

	@Override
	protected void onPress(int x, int y) {
		isSkipped = true;
	}

}
