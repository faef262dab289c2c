/*
 * Attaches a bare activity to Level before each test, then checks two RecordStore paths. A record
 * written at position 10 of a 64-byte store reads back after the store is reopened, and the file
 * in the app's private files is exactly 64 bytes long. The j_loading image asset loads at 168 by
 * 42.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.gfx.GameImage;
import app.gfx.Level;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordStoreTest {
    private Activity activity;

    @Before
    public void attach() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Level.attach(activity);
    }

    @Test
    public void writtenRecordsSurviveAReopenThroughThePrivateFiles() throws Exception {
        RecordStore.openStore(64, null, null);
        DataOutputStream out = RecordStore.openWriter(10);
        out.writeUTF("hero");
        out.writeInt(1234);
        out.close();

        // Opening again reads the same file rather than starting a fresh store.
        RecordStore.openStore(64, null, null);
        assertTrue(activity.getFileStreamPath(activity.getPackageName() + ".jms.data").length() == 64);
        DataInputStream in = RecordStore.openReaderAt(10);
        assertEquals("hero", in.readUTF());
        assertEquals(1234, in.readInt());
    }

    @Test
    public void anImageAssetOfBareChunksComesBackAtItsSize() throws Exception {
        GameImage image = RecordStore.loadImage("j_loading");
        assertEquals(168, image.getWidth());
        assertEquals(42, image.getHeight());
    }
}
