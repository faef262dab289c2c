/*
 * Save and load screen listing the slots held in GameMain.slots. The constructors set kind, stage
 * and loadMode, then enter mode 1 (save list) or mode 2 (load list). onRelease() turns taps into
 * slot selection, the mode 6 confirmation dialog, an immediate save, mode 7 to leave or mode 8 to
 * load. nextLevel() checks mode in a loop around frame(60L) and, on mode 7 or 8, resets or
 * restores slots and returns the next Level or null. onPaint() draws from the same mode, lastMode
 * and selectedSlot state.
 */
package com.quadalio.SwordRequiem;

import app.gfx.AnimationThread;
import app.gfx.CanvasPainter;
import app.gfx.Level;
import app.gfx.MidiPlayer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SaveSlotScreen extends Level {
	static final int panelX = ShapeRenderer.contentX + 230 - 160;

	static final int panelY = ShapeRenderer.contentY;

	/**
	 * slotX and slotY are slot0Area's corner; onPaint draws row n at slotY + n * 50, which lines
	 * up with the four 50-pixel-high hit areas.
	 */
	static final int slotX = ShapeRenderer.centerOffsetX + 30;

	static final int slotY = ShapeRenderer.offsetY + 60;

	static final int buttonX = ShapeRenderer.contentX + 110;

	static final int buttonY = ShapeRenderer.offsetY + 320 - 40;

	/**
	 * Set only during a load in nextLevel when Strings.defaultFlag is true; while it is set,
	 * onPaint draws only the loader and onRelease ignores taps.
	 */
	private AnimationThread loader;

	/**
	 * 1 is the save list, 2 the load list, 6 the confirmation dialog, 7 leave, 8 load the selected
	 * slot; changed through setMode.
	 */
	int mode;

	/**
	 * Mode in force when the dialog opened; cancel returns to it, and onPaint uses it to choose
	 * the header frame while the dialog is shown.
	 */
	int lastMode;

	/**
	 * While a message is shown, the next tap only dismisses it.
	 */
	boolean hasMessage;

	String message;

	/**
	 * When true, saving from a scene goes ahead even with no coins, which takes the coin count
	 * below zero.
	 */
	private boolean noCoins = false;

	/**
	 * setMode resets this to GameMain.slots.length on every call; onPaint draws this many rows.
	 */
	int slotCount = 4;

	/**
	 * -1 when no slot is chosen; a tap outside all four slot areas sets it back to -1.
	 */
	int selectedSlot = -1;

	/**
	 * Compared with selectedSlot only to decide whether the selection sound plays.
	 */
	int previousSlot = -1;

	boolean flagS = false;

	boolean flagT = true;

	HitRegion slot0Area;

	HitRegion slot1Area;

	HitRegion slot2Area;

	HitRegion slot3Area;

	HitRegion backArea;

	HitButton confirmButton;

	StatusPanelRenderer messageBox;

	private TaggedTextBox menu;

	/**
	 * On leaving, kinds 2 and 3 return null and any other kind opens MenuScreen(0); kinds 1 and 2
	 * also decide how a load is carried out.
	 */
	int kind;

	/**
	 * 1 makes a save cost one coin and stores scene and charId in the record.
	 */
	int loadMode;

	/**
	 * 0 writes the chosen slot when the dialog is confirmed; 1 loads it through mode 8.
	 */
	int stage;

	BattleScreen battle;

	CharacterList scene;

	short charId;

	/**
	 * Builds four 420x50 slot areas stacked 50 pixels apart from slotY, a 120x40 back area at the
	 * top right and the dialog text box; every other constructor calls this first and then sets
	 * the mode.
	 */
	SaveSlotScreen() {
		GameMain.persistSettings(false);
		slot0Area = new HitRegion();
		slot0Area.left = ShapeRenderer.centerOffsetX + 30;
		slot0Area.top = ShapeRenderer.offsetY + 60;
		slot0Area.width = 420;
		slot0Area.height = 50;
		slot1Area = new HitRegion();
		slot1Area.left = ShapeRenderer.centerOffsetX + 30;
		slot1Area.top = ShapeRenderer.offsetY + 110;
		slot1Area.width = 420;
		slot1Area.height = 50;
		slot2Area = new HitRegion();
		slot2Area.left = ShapeRenderer.centerOffsetX + 30;
		slot2Area.top = ShapeRenderer.offsetY + 160;
		slot2Area.width = 420;
		slot2Area.height = 50;
		slot3Area = new HitRegion();
		slot3Area.left = ShapeRenderer.centerOffsetX + 30;
		slot3Area.top = ShapeRenderer.offsetY + 210;
		slot3Area.width = 420;
		slot3Area.height = 50;
		backArea = new HitRegion();
		backArea.left = ShapeRenderer.centerOffsetX + 350;
		backArea.top = ShapeRenderer.offsetY + 10;
		backArea.width = 120;
		backArea.height = 40;
		confirmButton = new HitButton();
		messageBox = new StatusPanelRenderer();
		menu = new TaggedTextBox(null, null, 0,
				ShapeRenderer.centerOffsetX + 110 + 5,
				ShapeRenderer.offsetY + 110, 250, 90);
		menu.setAlignment(2);
		menu.start();
	}

	/**
	 * Kind 3 opens the save list with no coin charge; any other kind opens the load list.
	 */
	SaveSlotScreen(int screenKind) {
		this();
		kind = screenKind;
		if (screenKind == 3) {
			loadMode = 0;
			stage = 0;
			setMode(1);
		} else {
			stage = 1;
			setMode(2);
		}
	}

	/**
	 * Loading from inside a running battle: the slot's data is applied to this battle instead of a
	 * new screen.
	 */
	SaveSlotScreen(BattleScreen battle) {
		this();
		stage = 1;
		setMode(2);
		loadMode = 1;
		kind = 2;
		this.battle = battle;
	}

	/**
	 * Saving from a scene: stage keeps its default of 0, and loadMode 1 charges a coin and records
	 * scene and charId.
	 */
	SaveSlotScreen(CharacterList scene, short charId) {
		this();
		loadMode = 1;
		this.scene = scene;
		kind = 2;
		this.charId = charId;
		setMode(1);
	}

	/**
	 * An empty slot shows the none label at x+210; a filled one shows its name at x+120 and, when
	 * present, its title at x+220. Frame 16 of animation 33 marks the selected row.
	 */
	private void drawSlot(CanvasPainter painter, int slot, int x, int y, boolean selected) {
		if (selected) {
			ResourceManager.getInstance().getAnimationExSilent(33)
					.paintFrame(painter, 16, x, y);
		}

		if (GameMain.slots[slot] == null) {
			ShapeRenderer.drawAlignedText(painter, 2, Strings.noneLabel, x + 210,
					y + 20);
		} else {
			ShapeRenderer.drawAlignedText(painter, 2,
					GameMain.slots[slot].displayName(), x + 120, y + 20);
			if (GameMain.slots[slot].getTitle() != null) {
				ResourceManager.getInstance().getEffect(5)
						.drawString(painter, GameMain.slots[slot].getTitle(), x + 220,
								y + 20);
			}
		}

	}

	/**
	 * Blocks in this loop until onRelease sets mode 7 or 8; the value returned is the Level to
	 * switch to.
	 */
	@Override
	public Level nextLevel() {
		setTitles(Strings.confirmLabel, Strings.backLabel);
		while (true) {
			// Mode 7: leave the screen
			if (mode == 7) {
				// With Strings.defaultFlag set, every entry of GameMain.slots is replaced by a new
				// SaveRecord(slot) before leaving.
				try {
					if (Strings.defaultFlag) {
						System.out.println("放掉存檔");

						SaveRecord[] saves = GameMain.slots;
						for (byte slot = 0; slot < saves.length; slot = (byte) (slot + 1)) {
							saves[slot] = new SaveRecord(slot);
						}
					}

					return kind != 2 && kind != 3 ? new MenuScreen(0)
							: null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Mode 8: load the selected slot
			if (mode == 8) {
				MidiPlayer.stopAll();
				GameMain.currentMode = -1;
				frame(10L);
				if (kind == 2) {
					if (stage == 1) {
						// Slot kind 2 holds a battle in progress: this battle is reset and rebuilt
						// from the slot's units, level, stage number and extra data. Any other
						// kind restarts at the slot's level, carrying over copies of its saved
						// units.
						if (GameMain.slots[selectedSlot].kind == 2) {
							StageManager.getInstance().unload();
							if (Strings.defaultFlag) {
								System.out.println("[release face Image...]");
								ResourceManager.getInstance().setPreloadIndices(
										ItemCodes.faceImage);
								ResourceManager.getInstance().unloadPreloaded();
								ResourceManager.getInstance()
										.setPreloadIndices(
												ItemCodes.modeFaceImages[GameSession
														.getInstance()
														.getMode() - 1]);
								ResourceManager.getInstance().unloadPreloaded();
							}

							battle.resetState();
							if (Strings.defaultFlag) {
								// The loader has to exist before loadLevel, which receives it, and
								// is stopped right after; meanwhile onPaint draws only the loader.
								loader = new AnimationThread(this, 80,
										new TitleScreen2());
								loader.advance();
								System.out.println("[release save file...]");
								SaveRecord[] saves = GameMain.slots;
								for (byte slot = 0; slot < saves.length; slot = (byte) (slot + 1)) {
									// Every other slot is replaced now, and the selected one is
									// kept until its data has been handed over.
									if (slot != selectedSlot) {
										saves[slot] = new SaveRecord(slot);
									}
								}
							}

							GameMain.slots[selectedSlot].header.restore();
							battle.loadLevel(
									GameMain.slots[selectedSlot].units,
									GameMain.slots[selectedSlot].level,
									GameMain.slots[selectedSlot].stageNo,
									GameMain.slots[selectedSlot].extraData,
									loader);
							if (Strings.defaultFlag) {
								loader.stop();
								loader = null;
							}

							GameMain.refreshMode(true);
							battle.handleKey((byte) 8);
							// After the load, selection starts at the position of the unit with id
							// 1, and the command wheel is filled for the unit at that spot.
							short[] position = battle.getUnitById(1)
									.getPosition();
							battle.beginSelection(position[0], position[1], (byte) 3);
							battle.commandWheel.setItems(battle
									.findUnitIndex(position[0], position[1]));
							if (Strings.defaultFlag) {
								GameMain.slots[selectedSlot] = new SaveRecord(
										(byte) selectedSlot);
							}
						} else {
							battle.setPaused(false);

							StageManager.getInstance().unload();
							MenuScreen.difficulty = 1;
							SkillRule.traceEnabled = false;
							GameSession.getInstance().setMode(
									GameMain.slots[selectedSlot].level);
							GameSession.getInstance().getEntries()
									.removeAllElements();
							if (Strings.defaultFlag) {
								System.out.println("放掉存檔");

								SaveRecord[] saves = GameMain.slots;
								for (byte slot = 0; slot < saves.length; slot = (byte) (slot + 1)) {
									if (slot != selectedSlot) {
										saves[slot] = new SaveRecord(slot);
									}
								}
							}

							GameMain.slots[selectedSlot].header.restore();
							// Level 1 starts with no carried-over units; any other level gets a
							// UnitSpec.copy of each saved unit added to the session.
							if (GameMain.slots[selectedSlot].level != 1) {
								for (int i = 0; i < GameMain.slots[selectedSlot].units
										.size(); i++) {
									GameSession.getInstance().addEntry(
											UnitSpec.copy((UnitSpec) GameMain.slots[selectedSlot].units
													.elementAt(i)));
								}
							}

							battle.handleKey((byte) 82);
							battle.startLevel(false);
							if (Strings.defaultFlag) {
								GameMain.slots[selectedSlot] = new SaveRecord(
										(byte) selectedSlot);
							}
						}
					}
					return null;
				} else if (kind == 1) {
					if (stage == 1) {
						if (GameMain.slots[selectedSlot].kind == 2) {
							// Kind 1 returns a newly built BattleScreen instead of reusing an
							// existing one.
							BattleScreen screen = new BattleScreen();
							if (Strings.defaultFlag) {
								loader = new AnimationThread(this, 30,
										new TitleScreen2());
								loader.advance();
								System.out.println("放掉存檔");

								SaveRecord[] saves = GameMain.slots;
								for (byte slot = 0; slot < saves.length; slot = (byte) (slot + 1)) {
									if (slot != selectedSlot) {
										saves[slot] = new SaveRecord(slot);
									}
								}
							}

							GameMain.slots[selectedSlot].header.restore();
							screen.loadLevel(GameMain.slots[selectedSlot].units,
									GameMain.slots[selectedSlot].level,
									GameMain.slots[selectedSlot].stageNo,
									GameMain.slots[selectedSlot].extraData,
									loader);
							if (Strings.defaultFlag) {
								loader.stop();
								loader = null;
							}

							if (Strings.defaultFlag) {
								GameMain.slots[selectedSlot] = new SaveRecord(
										(byte) selectedSlot);
							}

							screen.handleKey((byte) 8);
							short[] position = screen.getUnitById(1)
									.getPosition();
							screen.beginSelection(position[0], position[1], (byte) 3);
							screen.resume();
							return screen;
						} else {
							if (Strings.defaultFlag) {
								System.out.println("放掉存檔");

								SaveRecord[] saves = GameMain.slots;
								for (byte slot = 0; slot < saves.length; slot = (byte) (slot + 1)) {
									if (slot != selectedSlot) {
										saves[slot] = new SaveRecord(slot);
									}
								}
							}

							MenuScreen.difficulty = 1;
							GameMain.slots[selectedSlot].header.restore();
							SkillRule.traceEnabled = false;
							BattleScreen screen = new BattleScreen(
									GameMain.slots[selectedSlot].level,
									GameMain.slots[selectedSlot].units);
							if (Strings.defaultFlag) {
								GameMain.slots[selectedSlot] = new SaveRecord(
										(byte) selectedSlot);
							}

							return screen;
						}
					}

					// Reached when stage is not 1: slots are reset and the menu opens.
					try {
						if (Strings.defaultFlag) {
							System.out.println("放掉存檔");

							SaveRecord[] saves = GameMain.slots;
							for (byte slot = 0; slot < saves.length; slot = (byte) (slot + 1)) {
								saves[slot] = new SaveRecord(slot);
							}
						}

						return new MenuScreen(0);
					} catch (Exception e) {
					}
				} else if (kind == 3) {
					// Kind 3 loads nothing here; it only resets the slots and returns null.
					if (Strings.defaultFlag) {
						System.out.println("放掉存檔");

						SaveRecord[] saves = GameMain.slots;
						for (byte slot = 0; slot < saves.length; slot = (byte) (slot + 1)) {
							saves[slot] = new SaveRecord(slot);
						}
					}

					return null;
				}
			}

			// Waits one frame before checking mode again.
			frame(60L);
		}
	}

	@Override
	public void onPaint(CanvasPainter painter) {
		if (loader == null) {
			switch (mode) {
			case 1:
			case 2:
			case 6:
				int current = selectedSlot;
				ResourceManager.getInstance().getAnimationExSilent(33)
						.paintFrame(painter, 15, ShapeRenderer.centerOffsetX,
								ShapeRenderer.offsetY);
				// A selectedSlot of -1 matches no row, so nothing is highlighted.
				for (int row = 0; row < slotCount; row++) {
					drawSlot(painter, row, slotX, slotY + row * 50, current == row);
				}

				ResourceManager.getInstance().getEffect(2)
						.drawString(painter, Strings.coinText, buttonX + 10, buttonY);
				// The coin count is right-aligned against buttonX + 240 at 20 pixels per digit;
				// e.g. 3 digits start at buttonX + 240 - 60 - 10.
				ResourceManager
						.getInstance()
						.getEffect(0)
						.drawString(painter,
								"" + GameSession.getInstance().getStage(),
								buttonX
										+ 240
										- ("" + GameSession.getInstance().getStage())
												.length() * 10 * 2 - 10,
								buttonY);
				// The dialog is drawn over the slot list, using the same positions that onRelease
				// hit-tests.
				if (mode == 6) {
					confirmButton.drawIcon(painter,
							ShapeRenderer.centerOffsetX + 100,
							ShapeRenderer.offsetY + 80, 260, 130);
					confirmButton.drawButton(
							painter,
							Strings.confirmLabel,
							21,
							ShapeRenderer.centerOffsetX + 140,
							ShapeRenderer.offsetY + 200, false);
					confirmButton.drawButton(
							painter,
							Strings.cancelLabel,
							21,
							ShapeRenderer.centerOffsetX + 290,
							ShapeRenderer.offsetY + 200, false);
					menu.draw(painter);
				}
				break;
			case 8:
				// Nothing is drawn while the slot is being loaded
				return;
			default:
				break;
			}

			switch (mode) {
			case 1:
				ResourceManager.getInstance().getAnimationSilent(46)
						.paintFrame(painter, 9, ShapeRenderer.centerOffsetX + 30,
								ShapeRenderer.offsetY + 20);
				break;
			case 2:
				ResourceManager.getInstance().getAnimationSilent(46)
						.paintFrame(painter, 19, ShapeRenderer.centerOffsetX + 30,
								ShapeRenderer.offsetY + 20);
				break;
			case 6:
				// While the dialog is open, the header shows frame 9 if it came from the save list
				// and frame 19 if it came from the load list.
				switch (lastMode) {
				case 1:
					ResourceManager.getInstance().getAnimationSilent(46)
							.paintFrame(painter, 9, ShapeRenderer.centerOffsetX + 30,
									ShapeRenderer.offsetY + 20);
					break;
				case 2:
					ResourceManager.getInstance().getAnimationSilent(46)
							.paintFrame(painter, 19, ShapeRenderer.centerOffsetX + 30,
									ShapeRenderer.offsetY + 20);
				}
			}

			ResourceManager.getInstance().getAnimationSilent(46)
					.paintFrame(painter, 17, ShapeRenderer.centerOffsetX + 380,
							ShapeRenderer.offsetY + 20);
			if (hasMessage) {
				messageBox.drawTitle(painter, message);
			}
		} else {
			loader.draw(painter);
		}

	}

	@Override
	protected void onPress(int x, int y) {
	}

	int getMode() {
		return mode;
	}

	/**
	 * Taps are handled in order: a shown message is dismissed, the back area sets mode 7, the
	 * dialog checks its two buttons, and otherwise a slot is selected. Nothing responds while
	 * loader is set or in mode 8.
	 */
	@Override
	protected void onRelease(int x, int y) {
		if (loader == null) {
			if (hasMessage) {
				hasMessage = false;
			} else if (backArea.contains(x, y)) {
				ResourceManager.getInstance().getLayout(14).play(1);
				setMode(7);
			} else if (mode == 6) {
				// One HitButton serves both dialog buttons: its bounds are moved onto each button
				// before hit-testing, matching where onPaint draws them.
				confirmButton.setBounds(ShapeRenderer.centerOffsetX + 140,
						ShapeRenderer.offsetY + 200,
						60, 30);
				if (confirmButton.hitTest(x, y)) {
					ResourceManager.getInstance().getLayout(15).play(1);
					// The time stamp is formatted in the GMT+8 zone as year-month-day hour:minute
					// and stored in the new record.
					SimpleDateFormat format = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm");
					format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
					String time = format.format(new Date());
					// Stage 0 saves and goes back to mode 1; stage 1 switches to mode 8 so that
					// nextLevel performs the load.
					if (stage == 0) {
						System.gc();
						if (loadMode == 1) {
							// Saving from a scene costs one coin
							if (GameSession.getInstance().getStage() > 0
									|| noCoins) {
								GameSession.getInstance().setStage(
										GameSession.getInstance().getStage()
												- 1);
								GameMain.slots[selectedSlot] = new SaveRecord(
										(byte) selectedSlot, GameSession
												.getInstance().getMode(),
										charId, scene, GameSession
												.getInstance().getEntries(),
										time);
								GameMain.persistSettings(true);
								setMode(stage + 1);
							} else {
								hasMessage = true;
								message = Strings.notEnoughMoneyText;
								setMode(stage + 1);
							}
						} else {
							GameMain.slots[selectedSlot] = new SaveRecord(
									(byte) selectedSlot, GameSession
											.getInstance().getMode(),
									GameSession.getInstance().getEntries(), time);
							GameMain.persistSettings(true);
							setMode(stage + 1);
						}
					}

					if (stage == 1) {
						setMode(8);
					}
				} else {
					confirmButton.setBounds(ShapeRenderer.centerOffsetX + 290,
							ShapeRenderer.offsetY + 200, 60, 30);
					if (confirmButton.hitTest(x, y)) {
						ResourceManager.getInstance().getLayout(12).play(1);
						// Cancel clears the selection history and returns to the list mode that
						// opened the dialog.
						previousSlot = -1;
						setMode(lastMode);
					}
				}
			} else if (mode != 8) {
				if (slot0Area.contains(x, y)) {
					previousSlot = selectedSlot;
					selectedSlot = 0;
					if (previousSlot != selectedSlot) {
						ResourceManager.getInstance().getLayout(12).play(1);
					}
				} else if (slot1Area.contains(x, y)) {
					previousSlot = selectedSlot;
					selectedSlot = 1;
					if (previousSlot != selectedSlot) {
						ResourceManager.getInstance().getLayout(12).play(1);
					}
				} else if (slot2Area.contains(x, y)) {
					previousSlot = selectedSlot;
					selectedSlot = 2;
					if (previousSlot != selectedSlot) {
						ResourceManager.getInstance().getLayout(12).play(1);
					}
				} else if (slot3Area.contains(x, y)) {
					previousSlot = selectedSlot;
					selectedSlot = 3;
					if (previousSlot != selectedSlot) {
						ResourceManager.getInstance().getLayout(12).play(1);
					}
				} else {
					// Tapping outside every slot area clears the selection, so no row stays
					// highlighted.
					selectedSlot = -1;
				}

				// When loading, only non-empty slots open the confirmation dialog
				if ((slot0Area.contains(x, y)
						&& (stage == 0 || GameMain.slots[0].getKind() != 0))
						|| (slot1Area.contains(x, y)
								&& (stage == 0 || GameMain.slots[1].getKind() != 0))
						|| (slot2Area.contains(x, y)
								&& (stage == 0 || GameMain.slots[2].getKind() != 0))
						|| (slot3Area.contains(x, y)
								&& (stage == 0 || GameMain.slots[3].getKind() != 0))) {
					// Stage 0 opens the dialog for any slot, and stage 1 only for slots whose
					// getKind() is not 0; lastMode keeps the list mode for cancel and for the
					// header.
					ResourceManager.getInstance().getLayout(12).play(1);
					lastMode = mode;
					setMode(6);
				}
			}
		}

	}

	/**
	 * Only modes 1 and 2 change the dialog text, so the dialog shown in mode 6 keeps the prompt of
	 * the list it came from.
	 */
	void setMode(int newMode) {
		mode = newMode;
		switch (mode) {
		case 1:
			menu.setText(Strings.saveLabel);
			break;
		case 2:
			menu.setText(Strings.loadLabel);
			break;
		default:
			break;
		}

		slotCount = GameMain.slots.length;
	}
}
