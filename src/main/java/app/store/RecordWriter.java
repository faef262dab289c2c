/*
 * Buffers everything written through the DataOutputStream in memory. On close, those bytes are
 * copied into the target array starting at pos, and then the whole array is rewritten to the
 * package-named ".data" private file. Nothing reaches the array before close, so callers must
 * close the stream to commit their writes.
 */
package app.store;

import android.util.Log;

import app.gfx.Level;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

class RecordWriter extends DataOutputStream {
	ByteArrayOutputStream baos;
	int mode;
	byte[] data;
	int pos;

	private RecordWriter(ByteArrayOutputStream baos, int mode, byte[] data, int pos) {
		super(baos);
		this.baos = baos;
		this.mode = mode;
		this.data = data;
		this.pos = pos;
	}


	protected static DataOutputStream create(int mode, byte[] data, int pos) {
		return new RecordWriter(new ByteArrayOutputStream(), mode, data, pos);
	}


	@Override
	public void close() throws IOException {
		try {

			baos.flush();
			// If pos plus the buffered length exceeds the array, arraycopy throws, and the outer
			// catch turns that into a plain IOException.
			byte bytes[] = baos.toByteArray();

			//copy the written bytes into the target array at pos
			System.arraycopy(bytes, 0, data, pos, bytes.length);	

			//then save the whole target array to the ".data" file
			StorePaths.filePrefix = Level.activity.getComponentName().getPackageName() +".jms";
			// A failed file write is only logged, so close still returns normally even though the
			// array was not saved to disk.
			try {
				DataOutputStream dataOS=new DataOutputStream(Level.activity.openFileOutput(StorePaths.filePrefix+".data", 0));//mode 0 overwrites
				dataOS.write(data,0, data.length);
				dataOS.close();
			} catch (IOException e) {
				Log.d ("Store.close(): ERROR in " + StorePaths.filePrefix, "" + e);
			} 
		} catch (Exception e) {
			throw new IOException();
		}
	}
}
