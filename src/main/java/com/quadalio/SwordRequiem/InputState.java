/*
 * Keeps per-key and per-button flags for held, newly pressed and newly released input, plus a
 * timestamp for measuring how long a press has lasted. onPress and onRelease set the flags,
 * clear() wipes the one-shot pressed and released flags between reads, and markStart with
 * isHoldTimeout times a hold.
 */
package com.quadalio.SwordRequiem;

public class InputState {
    /**
     * Key arrays are indexed by key + 256, so codes from -256 to 255 fit; button arrays take
     * indices 0 to 127.
     */
    protected boolean[] keyDown = new boolean[512];
    protected boolean[] keyPressed = new boolean[512];

    protected boolean[] keyReleased = new boolean[512];
    protected boolean[] buttonPressed = new boolean[128];
    protected boolean[] buttonDown = new boolean[128];
    protected boolean[] buttonReleased = new boolean[128];
    /**
     * Zero means no press is being timed; markStart only sets it while it is zero, and onRelease
     * puts it back to zero.
     */
    long pressStartTime;

    public void markStart() {
        if (pressStartTime == 0L) {
            pressStartTime = System.currentTimeMillis();
        }

    }

    public void onPress(int key, int button) {
        boolean[] down = this.keyDown;
        boolean[] pressed = this.keyPressed;
        boolean[] buttons = this.buttonDown;

        this.buttonPressed[button] = true;
        buttons[button] = true;
        pressed[key + 256] = true;
        down[key + 256] = true;
    }

    public void onRelease(int key, int button) {
        pressStartTime = 0L;
        this.keyDown[256 + key] = false;
        this.keyReleased[256 + key] = true;
        this.buttonDown[button] = false;
        this.buttonReleased[button] = true;
    }

    public boolean isHoldTimeout() {
        // With no timed press, elapsedMillis equals the whole clock value, so this is true;
        // otherwise it is true once more than 300 ms have passed, or in the same millisecond that
        // markStart ran.
        return elapsedMillis() == 0L || elapsedMillis() > 300L;
    }

    public long elapsedMillis() {
        return System.currentTimeMillis() - pressStartTime;
    }

    /**
     * True unless a key is held down: a tap pages on, a held key does not.
     */
    public boolean isTriggered() {
        for (int i = 0; i < keyDown.length; i++) {
            if (keyDown[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Forgets the presses and releases seen so far; keys held down stay down.
     */
    public void clear() {
        for (int i = 0; i < keyPressed.length; i++) {
            keyPressed[i] = false;
            keyReleased[i] = false;
        }
        for (int i = 0; i < buttonPressed.length; i++) {
            buttonPressed[i] = false;
            buttonReleased[i] = false;
        }
    }
}
