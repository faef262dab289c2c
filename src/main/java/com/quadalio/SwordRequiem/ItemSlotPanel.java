/*
 * Plays a scripted exchange between two sides, each with its own portrait, name and revealing text
 * box. configure takes parallel arrays, loadNext moves to the next line and picks the side from
 * enabledFlags, and paint draws whichever side is active. When a side's id changes, its portrait
 * image is reloaded through ResourceManager. stepPanel advances the active box's reveal each tick
 * and updatePanels restarts it. A separate cursor walks the codes array through advanceCode,
 * currentCode and clearCode.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.GameImage;

public class ItemSlotPanel {
    private byte[] codes;
    private int codePos;
    private String[] names;
    private byte[] iconIds;
    private String[] descriptions;
    private int index;
    /**
     * Per line: true puts it on the current side, false on the pending side.
     */
    private boolean[] enabledFlags;
    /**
     * Incremented by stepPanel; paint uses it to make the end marker bob.
     */
    int tickCounter;
    private TaggedTextBox currentBox;
    private TaggedTextBox pendingBox;
    private String currentName;
    private String pendingName;
    /**
     * Portrait ids for each side; -1 means that side is empty.
     */
    private byte currentId;
    private byte pendingId;
    private boolean loadingCurrent;
    private boolean loadingPending;
    private byte fallbackCode;
    private byte fallbackId;
    private String fallbackName;

    /**
     * Both boxes start at 300 by 140 with tick divisor 6; paint later moves and resizes them to
     * 370 by 60.
     */
    public ItemSlotPanel() {
        currentBox = new TaggedTextBox(null, null, 1, 0, 0, 300, 140);
        pendingBox = new TaggedTextBox(null, null, 1, 0, 0, 300, 140);
        currentBox.setTickDivisor(6);
        pendingBox.setTickDivisor(6);
        currentBox.start();
        pendingBox.start();
    }

    /**
     * Loads the image slot for id, where -1 from slotOf means there is no image. Failures are
     * printed and swallowed, and paint then skips the null image.
     */
    void loadItem(byte id) {
        int slot = ItemCodes.slotOf(id);
        if (slot != -1) {
            try {
                ResourceManager.getInstance().loadImage(slot, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

   /**
    * When the current side is active, paint draws the pending portrait, then overlay 219
    * (loadingPending is false), then the current portrait on top; the pending branch mirrors this.
    * With both sides present the current portrait sits at x + 390 and the pending one at x + 100,
    * each minus widthOf, and a lone side sits at x + 240 minus its width.
    */
   public void paint(CanvasPainter g, int x, int y) {
      // Overlay 219 is drawn whenever either side is empty, even when neither side is loading.
      if(this.currentId == -1 || this.pendingId == -1) {
         g.drawImage(ResourceManager.getInstance().getImageSilent(219), ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 0);
      }

      if(this.loadingCurrent) {
         GameImage image;
         if(ItemCodes.slotOf(this.pendingId) != -1) {
            image = ResourceManager.getInstance().getImageSilent(ItemCodes.slotOf(this.pendingId));
            if(image != null) {
               if(this.currentId == -1) {
                  g.drawImage(image, 240 + x - ItemCodes.widthOf(this.pendingId), 320 + y, 36);
               } else {
                  g.drawImage(image, 100 + x - ItemCodes.widthOf(this.pendingId), 320 + y, 36);
                  if(!this.loadingPending) {
                     g.drawImage(ResourceManager.getInstance().getImageSilent(219), ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 0);
                  }
               }
            }
         }

         if(ItemCodes.slotOf(this.currentId) != -1) {
            image = ResourceManager.getInstance().getImageSilent(ItemCodes.slotOf(this.currentId));
            if(image != null) {
               if(this.pendingId == -1) {
                  g.drawImage(image, 240 + x - ItemCodes.widthOf(this.currentId), 320 + y, 36);
               } else {
                  g.drawImage(image, 390 + x - ItemCodes.widthOf(this.currentId), 320 + y, 36);
                  if(!this.loadingCurrent) {
                     g.drawImage(ResourceManager.getInstance().getImageSilent(219), ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 0);
                  }
               }
            }
         }

         this.currentBox.setOffset(x + 60, y + 320 - 80 + 2);
         this.currentBox.setSize(370, 60);
         image = ResourceManager.getInstance().getImageSilent(165);
         g.drawImageRegion(image, 0, 0, image.getWidth(), image.getHeight(), 2, 240 + x, y + 320, 33);
         BitmapFont font = ResourceManager.getInstance().getEffect(2);
         // The current side's name sits at x + 250; the pending side's at x + 50.
         font.drawStringBoxed(g, this.currentName, x + 480 - 230, y + 320 - 100 - 5, 180, 25, 2);
         this.currentBox.draw(g);
         // The end marker shows once the box has reached its end and finished revealing.
         // tickCounter % 4 < 2 shifts it 2 pixels down, so it alternates every two ticks.
         if(this.currentBox.isAtEnd() && this.currentBox.isRevealDone()) {
            int offset = 0;
            if(this.tickCounter % 4 < 2) {
               offset = 2;
            }

            ResourceManager.getInstance().getAnimationExSilent(31).paintFrame(g, 0, 410 + x, offset + (y + 320 - 60 - 5));
         }
      } else if(this.loadingPending) {
         GameImage image;
         if(ItemCodes.slotOf(this.currentId) != -1) {
            image = ResourceManager.getInstance().getImageSilent(ItemCodes.slotOf(this.currentId));
            if(image != null) {
               if(this.pendingId == -1) {
                  g.drawImage(image, 240 + x - ItemCodes.widthOf(this.currentId), 320 + y, 36);
               } else {
                  g.drawImage(image, 390 + x - ItemCodes.widthOf(this.currentId), 320 + y, 36);
                  if(!this.loadingCurrent) {
                     g.drawImage(ResourceManager.getInstance().getImageSilent(219), ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 0);
                  }
               }
            }
         }

         if(ItemCodes.slotOf(this.pendingId) != -1) {
            image = ResourceManager.getInstance().getImageSilent(ItemCodes.slotOf(this.pendingId));
            if(image != null) {
               if(this.currentId == -1) {
                  g.drawImage(image, 240 + x - ItemCodes.widthOf(this.pendingId), 320 + y, 36);
               } else {
                  g.drawImage(image, 100 + x - ItemCodes.widthOf(this.pendingId), 320 + y, 36);
                  if(!this.loadingPending) {
                     g.drawImage(ResourceManager.getInstance().getImageSilent(219), ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, 0);
                  }
               }
            }
         }

         this.pendingBox.setOffset(x + 60, y + 320 - 80 + 2);
         this.pendingBox.setSize(370, 60);
         g.drawImage(ResourceManager.getInstance().getImageSilent(165), 240 + x, 320 + y, 33);
         BitmapFont font = ResourceManager.getInstance().getEffect(2);
         font.drawStringBoxed(g, this.pendingName, 50 + x, 320 + y - 100 - 5, 180, 25, 2);
         this.pendingBox.draw(g);
         if(this.pendingBox.isAtEnd() && this.pendingBox.isRevealDone()) {
            int offset = 0;
            if(this.tickCounter % 4 < 2) {
               offset = 2;
            }

            ResourceManager.getInstance().getAnimationExSilent(31).paintFrame(g, 0, 410 + x, offset + (320 + y - 60 - 5));
         }
      }

   }

    /**
     * Stores the arrays by reference and rewinds both cursors, with both sides empty (id -1, empty
     * name). enabledFlags, names and iconIds must be at least as long as descriptions, whose
     * length sets the number of lines.
     */
    public void configure(boolean[] flags, String[] names, byte[] iconIds, String[] descriptions, byte[] codes, String fallbackName, byte fallbackCode, byte fallbackId) {
        codePos = 0;
        enabledFlags = flags;
        this.names = names;
        this.iconIds = iconIds;
        this.descriptions = descriptions;
        index = 0;
        this.codes = codes;
        pendingName = currentName = "";
        loadingPending = loadingCurrent = false;
        this.fallbackId = fallbackId;
        this.fallbackCode = fallbackCode;
        this.fallbackName = fallbackName;
        currentId = pendingId = -1;
    }

    /**
     * Returns false and empties both sides once every description is used. Otherwise it loads line
     * index into one side, so paint draws only that side, and advances index. A null name takes
     * fallbackName and fallbackId.
     */
    public boolean loadNext() {
        loadingCurrent = loadingPending = false;
        if (index == descriptions.length) {
            currentId = pendingId = -1;
            return false;
        } else {
            boolean isCurrent = enabledFlags[index];
            String text = descriptions[index];
            if (isCurrent) {
                loadingCurrent = true;
                currentBox.setText(text);
                boolean changed;
                if (names[index] == null) {
                    changed = currentId != fallbackId;
                    currentId = fallbackId;
                    currentName = fallbackName;
                } else {
                    changed = currentId != iconIds[index];
                    currentId = iconIds[index];
                    currentName = names[index];
                }

                // On an id change the new id's image slot is unloaded, a collection is requested,
                // and loadItem then loads the image again.
                if (changed) {
                	
                   ResourceManager.getInstance().unloadImage(ItemCodes.slotOf(this.currentId));
                   System.gc();
                   this.loadItem(this.currentId);
                }
                
            } else {
                loadingPending = true;
                pendingBox.setText(text);
                pendingBox.reset();
                boolean changed;
                if (names[index] == null) {
                    changed = pendingId != fallbackId;
                    pendingId = fallbackId;
                    pendingName = fallbackName;
                } else {
                    changed = pendingId != iconIds[index];
                    pendingId = iconIds[index];
                    pendingName = names[index];
                }

                if (changed) {
                	ResourceManager.getInstance().unloadImage(ItemCodes.slotOf(this.pendingId));
                	System.gc();
                	System.out.println("DOWN [LOAD]"+ItemCodes.slotOf(this.pendingId));
                	this.loadItem(this.pendingId);
                }
            }

            ++index;
            return true;
        }
    }

    /**
     * codePos may reach codes.length, which marks the end; calls after that return false.
     */
    public boolean advanceCode() {
        if (codePos == codes.length) {
            return false;
        } else {
            ++codePos;
            return true;
        }
    }

    /**
     * -1 entries read as fallbackCode and the end reads as 0. Example: codes {3, -1} with
     * fallbackCode 7 yield 3, then 7, then 0.
     */
    public byte currentCode() {
        return codePos == codes.length ? 0 : (codes[codePos] == -1 ? fallbackCode : codes[codePos]);
    }

    /**
     * Writes 0 into the stored array itself, the same object passed to configure.
     */
    public void clearCode() {
        if (codePos != codes.length) {
            codes[codePos] = 0;
        }

    }

    /**
     * Empties both sides without moving the line index.
     */
    public void reset() {
        loadingCurrent = false;
        loadingPending = false;
        currentId = pendingId = -1;
    }

    /**
     * Acts on the last line loaded (index - 1): turns on page mode for both boxes and restarts the
     * reveal on that line's side. Does nothing before the first loadNext.
     */
    public void updatePanels() {
        if (index > 0 && index <= enabledFlags.length) {
            currentBox.setPageMode(true);
            pendingBox.setPageMode(true);
            if (enabledFlags[index - 1]) {
                currentBox.resetReveal();
            } else {
                pendingBox.resetReveal();
            }
        }

    }

    /**
     * Ticks once per call. Returns true when no line is loaded or after advancing the active box
     * one frame, and false once that box has stopped revealing.
     */
    public boolean stepPanel() {
        ++tickCounter;
        if (index - 1 >= enabledFlags.length || index < 1) {
            return true;
        } else if (enabledFlags[index - 1]) {
            if (!currentBox.isRevealing()) {
                return false;
            } else {
                currentBox.onFrame();
                return true;
            }
        } else if (!pendingBox.isRevealing()) {
            return false;
        } else {
            pendingBox.onFrame();
            return true;
        }
    }

    public void flushRecords() {
        ItemCodes.flush();
    }
}
