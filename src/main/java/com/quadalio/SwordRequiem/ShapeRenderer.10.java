package com.quadalio.SwordRequiem;

public class ShapeRenderer
{
	public static int modeHit = 3;
	public static int modeAlt = 4;
	
	public static void drawRotated(Gfx.CanvasPainter g, int iDir, int iType, int iHanded, boolean bReverse)
	{
		// Java's % keeps the dividend's sign, so a negative iDir gives -1 to -3, matches no case
		// and draws nothing. dir, not iDir, is passed on, so callees only see 0 to 3.
		int dir = iDir%4;
		
		switch( iDir%4 )
		{
		case 0:
			drawShape( g, dir, iType, iHanded, bReverse ); break;
			
		case 1:
			// Odd directions invert the reverse flag relative to the even direction that uses the
			// same routine.
			drawShape( g, dir, iType, iHanded, !bReverse );	break;
			
		case 2:
			drawMirroredOutline( g, dir, iType, iHanded, bReverse ); break;
			
		case 3:
			drawMirroredOutline( g, dir, iType, iHanded, !bReverse ); break;
		}
	}
	
	public static void drawFrame(Gfx.CanvasPainter g, int iType, int iHanded, boolean useFlipped, int iFrame)
	{
		final int spacing = 3;
		
		switch( iFrame )
		{
		case 0:
		case 1:
			// Frames 0 and 1 swap the fill and outline colors. Any frame outside 0 to 2 draws
			// nothing.
			if( iFrame == 0 )
				g.setColor( 0 );
			else
				g.setColor( 0xffffff );

			// a bloody firecracker!
			g.fillArc( iType + (useFlipped?-1:1)*spacing - 45, iHanded-40-5,
					90, 96, 0, 360 );

			if( iFrame == 0 )
				g.setColor( 0xffffff );
			else
				g.setColor( 0 );

			// The ring is inset from the fill. With iType 100, unflipped, the fill spans x 58 to
			// 148 and the ring x 62 to 145.
			g.strokeArc( iType + (useFlipped?-1:1)*spacing - 41, iHanded-40-1,
					90-7, 96-6, 0, 360 );
			break;

		case 2:
			// an explosion!
			g.setColor( 0 );
			// Two ellipses with swapped width and height, slightly offset, give a doubled ragged
			// ring.
			g.strokeArc( iType + (useFlipped?-1:1)*spacing - 71, iHanded-70-3,
					143, 146, 0, 360 );

			g.setColor( 0 );
			g.strokeArc( iType + (useFlipped?-1:1)*spacing - 73, iHanded-70-1,
					146, 143, 0, 360 );
			break;
		}
	}
	
	public static void drawShape(Gfx.CanvasPainter g, int iDir, int iType, int iHanded, boolean useFlipped )
	{
		// slash trail drawn as line segments, mirrored horizontally when flipped
		
		int dellHanded = iHanded;
		
		g.setColor( 0x66ffff );
		g.setColor( 0x99ffff );
		// The sign factor mirrors x about iType while y offsets stay unchanged. Each segment
		// starts where the previous one ended, so every color group is one connected polyline.
		// Keep endpoints paired when editing.
		g.drawLine( iType + (useFlipped?-1:1)*46  , dellHanded+0-1, iType  + (useFlipped?-1:1)*105 , dellHanded-30-6  );
		g.drawLine( iType + (useFlipped?-1:1)*105 , dellHanded-30-6 , iType  + (useFlipped?-1:1)*80 , dellHanded-40-5  );
		g.drawLine( iType + (useFlipped?-1:1)*80  , dellHanded-40-5 , iType  + (useFlipped?-1:1)*40 , dellHanded+0-6  );
		g.setColor( 0xffffff );
		g.drawLine( iType + (useFlipped?-1:1)*20  , dellHanded+0-5  , iType  + (useFlipped?-1:1)*36 , dellHanded-40-1  );
		g.drawLine( iType + (useFlipped?-1:1)*36  , dellHanded-40-1 , iType  + (useFlipped?-1:1)*48 , dellHanded-20-1  );
		g.drawLine( iType + (useFlipped?-1:1)*48  , dellHanded-20-1 , iType  + (useFlipped?-1:1)*95 , dellHanded-10-6  );
		g.drawLine( iType + (useFlipped?-1:1)*95  , dellHanded-10-6 , iType  + (useFlipped?-1:1)*58 , dellHanded+0-1  );
		g.setColor( 0xccffff );
		g.drawLine( iType + (useFlipped?-1:1)*-21 , dellHanded+0-6  , iType  + (useFlipped?-1:1)*-41, dellHanded-30-6  );
		g.drawLine( iType + (useFlipped?-1:1)*-41 , dellHanded-30-6 , iType  + (useFlipped?-1:1)*-21, dellHanded-40-8  );
		g.drawLine( iType + (useFlipped?-1:1)*-21 , dellHanded-40-8 , iType  + (useFlipped?-1:1)*15 , dellHanded-20-5  );
		g.drawLine( iType + (useFlipped?-1:1)*15  , dellHanded-20-5 , iType  + (useFlipped?-1:1)*45 , dellHanded-20-8  );
		g.drawLine( iType + (useFlipped?-1:1)*45  , dellHanded-20-8 , iType  + (useFlipped?-1:1)*48 , dellHanded-10-1  );
		g.drawLine( iType + (useFlipped?-1:1)*48  , dellHanded-10-1 , iType  + (useFlipped?-1:1)*36 , dellHanded+0-3  );
		g.setColor( 0x99ffff );
		g.drawLine( iType + (useFlipped?-1:1)*-50 , dellHanded+0-1  , iType  + (useFlipped?-1:1)*-101, dellHanded-30-1  );
		g.drawLine( iType + (useFlipped?-1:1)*-101, dellHanded-30-1 , iType  + (useFlipped?-1:1)*-90 , dellHanded-50-3  );
		g.drawLine( iType + (useFlipped?-1:1)*-90 , dellHanded-50-3 , iType  + (useFlipped?-1:1)*-68 , dellHanded-30-1  );
		g.drawLine( iType + (useFlipped?-1:1)*-68 , dellHanded-30-1 , iType  + (useFlipped?-1:1)*-36 , dellHanded-20+0  );
		g.drawLine( iType + (useFlipped?-1:1)*-36 , dellHanded-20+0 , iType  + (useFlipped?-1:1)*-8  , dellHanded-20-8  );
		g.drawLine( iType + (useFlipped?-1:1)*-8  , dellHanded-20-8 , iType  + (useFlipped?-1:1)*13  , dellHanded+0-1  );
	}
}
