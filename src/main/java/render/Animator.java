/*
 * Plays frames, each an Effect with optional image numbers and a kind byte. current is the frame
 * to fall back to and track is the one playing; frameIndex and cycles count progress in track.
 * Callers add frames, pick one, then call advance once per step and draw to render.
 */
package render;

import app.gfx.CanvasPainter;

public class Animator {

	private int speed;
	private String name;
	private Frame current;
	private Frame track;
	private ObjectList frames = new ObjectList();
	private ObjectList listeners = new ObjectList( 1 );
	private int frameIndex;
	private int cycles;
	private int maxCycles;

	public Animator() {
		this( null, -100 );
	}

	protected Animator( String name, int speed ) {
		setName( name );
		setSpeed( speed );
	}

	private void createFrame( Effect effect, int []indices, String name, byte kind ) {
		if ( effect != null ) {
			Frame f = new Frame();
			f.setEffect( effect );
			f.setIndices( indices );
			f.setName( name );
			f.setKind( kind );
			appendFrame( f );
		}
	}

	/**
	 * A negative n is stored as 0, which advance treats as looping without limit.
	 */
	private void setTrack( Frame p, int n ) {
		track = p;
		frameIndex = 0;
		maxCycles = n;
		cycles = 0;
		if ( maxCycles < 0 ) {
			maxCycles = 0;
		}
	}

	private void selectFirstFrame() {
		if ( frames.getSize() == 0 ) {
			current = null;
		}
		else {
			current = (Frame) frames.get( 0 );
		}
		setTrack( current, 0 );
	}

	public Effect getEffect() {
		return ( track == null ) ? null : track.getEffect();
	}

	public void setSpeed( int ms ) {
		speed = ms;
	}

	/**
	 * Changes only track, not current, so after n cycles playback returns to the earlier fallback;
	 * an unmatched kind changes nothing.
	 */
	public void jumpTo( int s, int n ) {
		for ( int i = 0; i < frames.getSize(); i++ ) {
			Frame f = (Frame) frames.get( i );
			if ( s == f.getKind() ) {
				setTrack( f, n );
				break;
			}
		}
	}

	public void draw( CanvasPainter g, int x, int y ) {
		if ( track != null ) {
			int []indices = track.getIndices();
			// With indices {3,5,7} and frameIndex 1, image 5 is drawn; without indices frameIndex
			// is passed as is.
			track.getEffect().draw( g, ( indices != null ) ? indices[frameIndex] : frameIndex, x, y );
		}
	}

	public void addFrame( Effect effect, int []indices, byte kind ) {
		createFrame( effect, indices, null, kind );
	}

	public void appendFrame( Frame track ) {
		if ( track != null ) {
			frames.add( track );
		}
	}

	public void setName( String name ) {
		this.name = name;
	}

	public Frame findFrame( int kind ) {
		for ( int i = 0; i < frames.getSize(); i++ ) {
			Frame f = (Frame) frames.get( i );
			if ( kind == f.getKind() ) {
				return f;
			}
		}
		return null;
	}

	public void advance() {
		if ( track == null ) {
			selectFirstFrame();
			if ( track == null ) {
				return;
			}
		}
		frameIndex++;

		int n = track.getLength();
		if ( frameIndex >= n ) {
			// Example: with length 3 and maxCycles 2, the sixth call wraps for the second time and
			// switches to current.
			cycles++;
			frameIndex = 0;
			if ( maxCycles > 0 && cycles >= maxCycles ) {
				Frame last = track;
				setTrack( current, 0 );
				// Listeners get the finished frame after the switch, so during onFrame getEffect
				// already reports current.
				for ( int i = 0; i < listeners.getSize(); i++ )
					( (FrameListener) listeners.get( i ) ).onFrame( last );
			}
		}
	}

	/**
	 * Makes the matching frame both fallback and looping track; an unknown kind selects the first
	 * frame instead.
	 */
	public void selectFrame( int s ) {
		Frame f = findFrame( s );
		if ( f != null ) {
			current = f;
			jumpTo( s, 0 );
		}
		else {
			selectFirstFrame();
		}
	}
}
