/*
 * Reads a binary sprite description from an asset stream into frame tables: a skipped header int,
 * a name, then sets, each holding directions with an index and frames of four ints. A read error
 * stops parsing but still returns the sheet with what was read, and the optional progress screen
 * is told about it after the stream closes.
 */
package app.gfx;

import app.store.RecordStore;

import java.io.DataInputStream;
import java.io.IOException;

public class SpriteSheetLoader {
	String name;
	int[][] frameIndices;
	int[][][][] frames;

	public static SpriteSheetLoader load(String fileName, LoadingScreen progressable) throws IOException {
		SpriteSheetLoader sheet = new SpriteSheetLoader();
		DataInputStream in = RecordStore.openAssetStream(fileName);
		try {
			// The leading int is read only to skip it.
			in.readInt();
			sheet.name = in.readUTF();

			int sets = in.readUnsignedShort();
			sheet.frames = new int[sets][][][];
			sheet.frameIndices = new int[sets][];
			for (int i = 0; i < sets; ++i) {
				int dirs = in.readUnsignedShort();
				sheet.frames[i] = new int[dirs][][];
				sheet.frameIndices[i] = new int[dirs];
				for (int j = 0; j < dirs; ++j) {
					sheet.frameIndices[i][j] = in.readUnsignedShort();
					int fc = in.readUnsignedShort();
					sheet.frames[i][j] = new int[fc][];
					for (int k = 0; k < fc; ++k) {
						// Each frame keeps its four ints in file order.
						int[] frame = new int[4];
						sheet.frames[i][j][k] = frame;
						frame[0] = in.readInt();
						frame[1] = in.readInt();
						frame[2] = in.readInt();
						frame[3] = in.readInt();
					}
				}
			}
		} catch (Exception e) {
			// a damaged file keeps whatever was read so far
		} finally {
			in.close();
		}
		if (progressable != null)
			progressable.update(sheet);
		return sheet;
	}

}
