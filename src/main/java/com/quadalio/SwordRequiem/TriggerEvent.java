/*
 * Extends CommandQueue with a gate driven by the state byte. activate sets state 5 and stores the
 * id that triggersOn compares against, and deactivate sets state 2. isReadyAt and isDoneBy return
 * true only in states 1 and 6.
 */
package com.quadalio.SwordRequiem;

public class TriggerEvent extends CommandQueue {
    short triggerId;

    public TriggerEvent(short s) {
        this.startIndex = s;
    }

    public void deactivate() {
        this.state = (byte) 2;
    }

    public void activate(short s) {
        this.state = (byte) 5;
        this.triggerId = s;
    }

    public boolean isReadyAt(int i) {
        if (this.state == 1) {
            return i == this.count;
        }
        return false;
    }

    /**
     * For example, direction 3 gives true for i of 3 or less and false for 4.
     */
    public boolean isDoneBy(int i) {
        if (this.state == 6) {
            return i <= this.direction;
        }
        return false;
    }

    // A trigger id of 0 matches any battle.
    public boolean triggersOn(short s) {
        System.out.println("TriggerBattle: " + ((int) this.triggerId) + " == " + ((int) s));
        if (this.state != 5) {
            return false;
        }
        if (this.triggerId == (short) 0) {
            return true;
        }
        return this.triggerId == s;
    }

    @Override
    public void clear() {
        this.queue.removeAllElements();
        this.queue = null;
    }
}
