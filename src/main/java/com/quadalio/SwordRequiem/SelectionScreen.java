/*
 * Lets the player choose which skill codes a unit keeps, as a level entered through switchLevel.
 * runSelection and runSelectionWithMode first merge the unit's codes with the offered ones; with
 * four or fewer distinct codes they add the offered codes directly. Otherwise a screen opens whose
 * nextLevel loop moves a wrapping cursor, toggles picks up to maxPick and, on confirm, replaces
 * the unit's codes. The caller then gets a result that compares how many offered codes were
 * matched with their number.
 */
package com.quadalio.SwordRequiem;

import java.util.Vector;
import app.gfx.Level;

public class SelectionScreen extends Level {

	static final int labelX = ShapeRenderer.centerOffsetX + 50;
	static final int labelY = ShapeRenderer.offsetY + 10;
	static final int valueX = ShapeRenderer.centerOffsetX + 130;
	static final int valueY = ShapeRenderer.offsetY + 10;
	private byte selectedCount;
	private boolean confirming;
	int panelHeight = 480-110;
	private byte cursor = 0;
	private Vector options;
	private Unit owner;
	private byte[] fixedBytes;
	private boolean[] picked;
	private byte maxPick;
	private byte mode;

	public SelectionScreen(Unit byte1, byte maxCount, byte[] startPositions) {
		// Mode 1 lists only the unit's own codes; on confirm the picks are written, followed by
		// every startPositions code.
		options = collectBytes(byte1, new byte[0]);
		owner = byte1;
		fixedBytes = startPositions;
		picked = new boolean[options.size()];
		maxPick = maxCount;
		mode = 1;
	}
	
	public SelectionScreen(Unit byte1, byte[] startPositions) {
		// Mode 0 lists the unit's codes plus the offered ones and must reach exactly four picks;
		// on confirm only the picks are written.
		options = collectBytes(byte1, startPositions);
		owner = byte1;
		fixedBytes = startPositions;
		picked = new boolean[options.size()];
		maxPick = 4;
		mode = 0;
	}

	private void writeBytes(final byte[] bytes) {
		owner.removeSkillCode();
		owner.removeSkillCode();
		owner.removeSkillCode();
		owner.removeSkillCode();
		for(int i = 0; i < bytes.length; i++) {
			owner.addSkillCode(bytes[i]);
		}
		
	}

	public static boolean runSelectionWithMode(Unit byte1, byte maxCount, byte[] startPositions) {
		// With four or fewer distinct codes no choice is needed, so every offered code, zeros
		// included, is added and true is returned.
		if(!hasEnough(byte1, startPositions)) {
			writeAll(byte1, startPositions);
			return true;
		} else {
			SelectionScreen screen = new SelectionScreen(byte1,maxCount, startPositions);
			screen.setSubLevel(currentLevel);
			try {
				switchLevel(screen);
			} catch (Exception e) {
				e.printStackTrace();
			}
	
			byte result = 0; 
	
			byte[] bytes = byte1.getSkillCodes();
			// After the screen returns, each offered code found in the unit's list adds one, and a
			// code that appears twice counts twice.
			for(int i = 0; i < startPositions.length; i++) {
				for(int j = 0; j < bytes.length; j++) {
					if(startPositions[i] == bytes[j]) {
						result++;
					}
				}
			}	
			return result == startPositions.length;
		}
	}

	public static boolean hasEnough(Unit byte1, byte[] startPositions) {
		Vector vec = collectBytes(byte1,startPositions);
		// True when merging leaves more than four distinct codes, which is when a choice screen is
		// needed.
		return vec.size() > 4;
	}

	private void sendSelection() {
		owner.removeSkillCode();
		owner.removeSkillCode();
		owner.removeSkillCode();
		owner.removeSkillCode();
		for(int i = 0; i < options.size(); i++) {
			if(picked[i])
				owner.addSkillCode(((Byte)options.elementAt(i)).byteValue());
		}

		
	}
	
	public static void writeAll(Unit byte1, byte[] startPositions) {
		for(int i = 0; i < startPositions.length; i++) {
			byte1.addSkillCode(startPositions[i]);
		}
	}

	public static boolean runSelection(Unit byte1, byte[] startPositions) {
		if(!hasEnough(byte1, startPositions)) {
			writeAll(byte1, startPositions);
			return true;
		} else {
			SelectionScreen screen = new SelectionScreen(byte1, startPositions);
			screen.setSubLevel(currentLevel);
			try {
				switchLevel(screen);
			} catch (Exception e) {
				e.printStackTrace();
			}
	
			byte result = 0; 
	
			byte[] bytes = byte1.getSkillCodes();
			for(int i = 0; i < startPositions.length; i++) {
				for(int j = 0; j < bytes.length; j++) {
					if(startPositions[i] == bytes[j]) {
						result++;
					}
				}
			}	
			return result == startPositions.length;
		}
	}

	protected static Vector collectBytes(Unit byte1, byte[] startPositions) {
		Vector result = new Vector();
		for(int i = 0; i < byte1.countSkillCodes(); i++) {
			result.addElement(new Byte(byte1.getSkillCodes()[i]));
		}
		for(int i = 0; i < startPositions.length; i++)
			if (startPositions[i] != 0 )
			result.addElement(new Byte(startPositions[i]));
		
		// Removes later duplicates and keeps first occurrences in order: [3,5,3,7] loses the
		// second 3 and becomes [3,5,7].
		for(int i = result.size()-1 ; i >= 0; i--) {
			for(int j = result.size()-1; j >= 0; j--) {
				if(i == j) continue;
				if(((Byte)result.elementAt(i)).byteValue() ==
					((Byte)result.elementAt(j)).byteValue()) {
					result.removeElementAt(i);
					break;
				}
			}
		}
		
		for(int i = 0; i < result.size(); i++) {
		}
		return result;
	}

	@Override
	public Level nextLevel() {
		while(true) {
			frame(100);
			if(confirming) {
				// Confirm is accepted only with maxPick picks. The reset input clears every pick
				// and returns to navigation.
				if((cursorX == 82 || cursorY == 23)
						&& selectedCount >= maxPick) {
					//confirm/select event 
					if(mode == 1) {
						
						Vector results = new Vector();
						for(int i = 0; i < options.size(); i++) {
							if(picked[i]) {
								results.addElement(options.elementAt(i));
							}
						}
						for(int i = 0; i < fixedBytes.length; i++) {
							results.addElement(new Byte(fixedBytes[i]));
						}
						
						byte[] codes  = new byte[results.size()];
						for(int i = 0; i < codes.length; i++) {
							codes[i] = ((Byte)results.elementAt(i)).byteValue();
						}
						writeBytes(codes);
					}
					if(mode == 0)
						sendSelection();
					return null;
				} else if(cursorY == 19 || cursorX == 7 || cursorX == 4) {
					//reset
					confirming = false;
					for(int i = 0; i < picked.length; i++) {
						picked[i] = false;
					}
					selectedCount = 0;
				}
			} else {
				//navigate item screen
				if(cursorY == 19) {
					//up
					cursor--;
					// The cursor wraps: up from the first row goes to the last, and down past the
					// last returns to 0.
					if(cursor < 0) {
						cursor = (byte) (picked.length - 1);
					}
				}
				if(cursorY == 20) {
					//down
					cursor++;
					if(cursor >= picked.length) {
						cursor = 0;
					}
				}
				if(cursorY == 23) {
					//select item
					picked[cursor] = !picked[cursor];
					if(picked[cursor]) {
						selectedCount = (byte) (selectedCount + 1);
					} else {
						selectedCount = (byte) (selectedCount - 1);
					}
					// A pick past maxPick is undone. Reaching maxPick switches to the confirm
					// state, where navigation and toggling stop.
					if(selectedCount > maxPick) {
						//undo selection
						picked[cursor] = false;
						selectedCount = (byte) (selectedCount - 1) ;
							}
					if(selectedCount == maxPick) {
						confirming = true;
					}
				}
			}
			// Cursor input is reset after every pass, before the next frame.
			resetCursor();
		}
	}

}
