/*
 * Holds one process-wide session object, created on the first getInstance call. It stores a
 * spendable limit, a stage number, a mode byte, a flag array, a Vector of units and an Inventory
 * bag. EquipmentScreen's tryRevive reads the limit and lowers it.
 */
package com.quadalio.SwordRequiem;

import java.util.Vector;

public class GameSession
{
    private static GameSession instance;

    private int limit;
    private int stage;
    private byte mode;
    private boolean[] flags;
    private Vector entries = new Vector();
    private Inventory bag = new Inventory();

    private GameSession() {
    }

    public static GameSession getInstance() {
        if (GameSession.instance == null) {
            GameSession.instance = new GameSession();
        }
        return GameSession.instance;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void addEntry(Unit unit) {
        this.entries.addElement(unit);
    }

    public void setFlags(boolean[] flags) {
        this.flags = flags;
    }

    /**
     * Until reset runs, a new instance has limit 0, stage 0 and mode 0. reset sets 10000, 1 and 1
     * and empties entries and bag in place, so references already obtained from getEntries and
     * getBag stay valid.
     */
    public void reset() {
        this.entries.removeAllElements();
        this.bag.clear();
        this.flags = null;
        this.limit = 10000;
        this.stage = 1;
        this.mode = 1;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public boolean[] getFlags() {
        return this.flags;
    }

    /**
     * Returns the live Vector, so callers that add or remove units change the session directly.
     */
    public Vector getEntries() {
        return this.entries;
    }

    public int getLimit() {
        return this.limit;
    }

    public int getStage() {
        return this.stage;
    }

    public Inventory getBag() {
        return this.bag;
    }

    public byte getMode() {
        return this.mode;
    }
}
