package com.quadalio.SwordRequiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.gfx.DisplaySurface;
import app.gfx.Host;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land", shadows = DisplaySurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CampTest {
    static int shot;
    /** A quick tap, down and up within one frame. */
    static void click(Host host, int x, int y) {
        host.touch(android.view.MotionEvent.ACTION_DOWN, x, y);
        host.touch(android.view.MotionEvent.ACTION_UP, x, y);
        host.idle(300);
    }
    static void snap(Host host) throws Exception {
        host.saveFrame(new File("/tmp/j11/s" + (++shot) + ".png"));
        System.out.println("SNAP " + shot + " " + Host.screenName());
    }

    /** Chapter 1's party as the program sets it up, saved at the camp before chapter 2 and loaded from the main menu. */
    static SlgStage camp(Host host) {
        StartTest.mainMenu(host, 245);
        GameSession.getInstance().reset();
        BattleScreen battle = new BattleScreen();
        battle.setCameraOffset(new ShortPoint());
        SlgStage.loadStage(null, battle, null, (byte) 1);
        GameSession.getInstance().setMode((byte) 2);
        SaveSlotScreen save = new SaveSlotScreen(3);
        save.onRelease(200, 85);
        save.onRelease(170, 215);
        click(host, 240, 133);
        assertTrue(host.waitFor(SaveSlotScreen.class, 10000));
        click(host, 200, 85);
        click(host, 170, 215);
        assertTrue(host.waitFor(SlgStage.class, 30000));
        return (SlgStage) Host.screen();
    }

    @Test
    public void explore() throws Exception {
        Host host = new Host(Joymaster.class);
        camp(host);
        host.idle(3000);
        snap(host);
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) if (e.getKey().getName().startsWith("Thread-")) { System.out.println("THREAD " + e.getKey()); for (StackTraceElement el : e.getValue()) System.out.println("   " + el); }
        System.out.println("PARTY " + GameSession.getInstance().getEntries().size() + " money " + GameSession.getInstance().getLimit());
        for (String s : System.getProperty("steps", "").split(";")) {
            String[] w = s.trim().split("\\s+");
            if (w[0].equals("tap")) click(host, Integer.parseInt(w[1]), Integer.parseInt(w[2]));
            else if (w[0].equals("key")) host.key(Integer.parseInt(w[1]));
            else if (w[0].equals("money")) { System.out.println("MONEY " + GameSession.getInstance().getLimit()); continue; }
            else if (w[0].equals("wait")) host.idle(Long.parseLong(w[1]));
            else continue;
            host.idle(500);
            snap(host);
        }
        host.finish();
    }
}
