/*
 * Runs the game from Joymaster in a 480x320 landscape Robolectric activity and replays the steps
 * in the steps system property. Steps are separated by semicolons, and each step is a command word
 * followed by numbers. After each step it saves the frame as play/step-N.png under buildDir,
 * defaulting to target, and prints the step with the current screen's name.
 */
package com.quadalio.SwordRequiem;

import app.gfx.DisplaySurface;
import app.gfx.Host;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the game from Joymaster at 480x320 and plays the steps given in
 * -Dsteps, e.g. "wait 3000; tap 240 200; drag 240 250 240 80; key 4". Each step's frame goes to
 * target/play/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land", shadows = DisplaySurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    @Test
    public void play() throws Exception {
        Host host = new Host(Joymaster.class);
        // Without the property it just waits 3 seconds. Each step is trimmed and split on runs of
        // whitespace.
        String[] steps = System.getProperty("steps", "wait 3000").split(";");
        for (int i = 0; i < steps.length; i++) {
            String[] w = steps[i].trim().split("\\s+");
            switch (w[0]) {
                // Every input step is followed by 300 ms so the frame shows its result. A wait
                // idles only for the milliseconds given.
                case "tap": host.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2])); host.idle(300); break;
                case "key": host.key(Integer.parseInt(w[1])); host.idle(300); break;
                case "drag": host.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])); host.idle(300); break;
                case "wait": host.idle(Long.parseLong(w[1])); break;
                // An unknown command stops the run with the offending step in the message.
                default: throw new IllegalArgumentException("step: " + steps[i]);
            }
            // Step files are numbered from 1 in the order given.
            host.saveFrame(new File(System.getProperty("buildDir", "target"), "play/step-" + (i + 1) + ".png"));
            System.out.println("step " + (i + 1) + " (" + steps[i].trim() + "): " + Host.screenName());
        }
        host.finish();
    }
}
