package app.store;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.gfx.GameImage;
import app.gfx.Level;
import app.gfx.LoadingScreen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class RecordStore {
	/**
	 * the android reference used to open files from the assets directory.
	 */
	public static AssetManager assets;

	/**
	 * the record data kept in memory and mirrored to the ".data" file.
	 */
	static byte[] data;

	/**
	 * the store size given to openStore.
	 */
	static int dataSize;

	/**
	 * store header bytes container, mirrored to the ".hdr" file.
	 * <code>
	 * bytes 0-3   int, always 0
	 * bytes 4-11  createTime
	 * bytes 12-19 updateTime
	 * byte 20     valid
	 * byte 21     version
	 * </code>
	 */
	static byte[] header;

	static boolean valid;

	static int version;
	static long createTime;
	static long updateTime;

	static boolean exists = false;

	public static Hashtable cache = new Hashtable();

	private static int openCount = 0;

	public static DataInputStream openAssetStream(String uri) throws IOException {
		return new DataInputStream(assets.open(uri));
	}

	public static DataOutputStream openWriter(int pos)  {
		return RecordWriter.create(2, data, pos);
	}

	private static void writeHeader() throws IOException {
		DataOutputStream ds = RecordWriter.create(1, header, 0);
		try {
			ds.writeInt(0);
			ds.writeLong(createTime);
			ds.writeLong(updateTime);
			ds.writeBoolean(valid);
			ds.writeByte(version);
			ds.flush();
		} finally {
			ds.close();
		}
	}


	/**
	 * Callers must pass the same dataSize every time: a store file holds exactly data.length
	 * bytes, and a smaller size would cut the saved records on the next save.
	 */
	public static void openStore(int dataSize, String fn, LoadingScreen loading) {
		try {

			header=new byte[22];
			RecordStore.dataSize=dataSize;
			data = new byte[dataSize];
			// Loading fills header and data in place, so both arrays must be allocated before this
			// call.
			loadFiles(true);

			Log.d("Store.init .IsRecordExist",""+exists);

			// A missing file leaves exists false, but any other IOException sets exists
			// true, and the store is then read as it stands.
			if(!exists){

				//init store header
				header=new byte[22];
				// The header is rebuilt from the static fields, so a fresh store keeps whatever
				// times, valid and version are already set.
				writeHeader();
				
				RecordStore.dataSize=dataSize;
				//init store data
				data = new byte[dataSize];
				//create the files from the fresh header and data
				saveFiles();
			}else{

				//read the header loaded from the file
				RecordStore.dataSize=dataSize;
				// Reading follows the write order in writeHeader: int, two longs, boolean, byte,
				// 22 bytes in total (4 + 8 + 8 + 1 + 1).
				DataInputStream dis=new DataInputStream(new ByteArrayInputStream(header,0,header.length));
				try{

					Log.d("Store.init .store_hdr",""+dis.readInt());

					createTime=dis.readLong();
					Log.d("Store.init .store_hdr",""+createTime);

					updateTime=dis.readLong();
					Log.d("Store.init .store_hdr",""+updateTime);

					valid=dis.readBoolean();
					Log.d("Store.init .store_hdr",""+valid);

					// The version is read unsigned, so it is always in the range 0 to 255.
					version=dis.readUnsignedByte();
					Log.d("Store.init .store_hdr",""+version);

				}finally{
					dis.close();
				}
			}

		} catch (Exception e) {
			Log.d("Store.init .Exception",""+e);
		} finally {
			Log.d("Store.init .finally","........");
		}
	}

	/**
	 * Loads header and data from the app's private files; sets exists accordingly.
	 */
	private static void loadFiles(boolean loadFully){		
		// The prefix is rebuilt on each load or save, so it follows the package name of the
		// current activity.
		StorePaths.filePrefix = Level.activity.getComponentName().getPackageName() +".jms";
        try {
    		DataInputStream headerIS=new DataInputStream(Level.activity.openFileInput(StorePaths.filePrefix+".hdr"));
        	// A single read may return fewer bytes than asked for; any unread part keeps its
        	// earlier contents.
        	headerIS.read(header,0, header.length);
        	headerIS.close();
        	DataInputStream dataIS=new DataInputStream(Level.activity.openFileInput(StorePaths.filePrefix+".data"));
        	dataIS.read(data);
        	dataIS.close(); 
        	exists=true;

		}catch (FileNotFoundException e) {
			exists = false;
			Log.d ("Store.getRecordStore: ERROR in FileNotFoundException " + StorePaths.filePrefix, "" + e);			
		} catch (IOException e) {
			exists = true;
			Log.d ("Store.getRecordStore: ERROR in  IOException" + StorePaths.filePrefix, "" + e);			
		}		
	}

		/**
		 * Reads a string array (unsigned short count, then UTF strings) from an asset file
		 *
		 * @param stringArrayFilename the asset file name
		 * @param loading
		 *            object for loading screen thread
		 * @return the array of strings
		 */
	public static String[] readStringArray(String stringArrayFilename,
			LoadingScreen loading) throws IOException {
		DataInputStream dis = openAssetStream(stringArrayFilename);
		try {
			String stringArray[] = new String[dis.readUnsignedShort()];
			for (int i = 0; i < stringArray.length; i++) {
				stringArray[i] = dis.readUTF();
			}
			return stringArray;
		} finally {
			dis.close();
		}
	}


	public static DataInputStream openReaderAt(int pos) {
		// pos must be between 0 and dataSize; the reader sees the bytes from pos up to the end of
		// the store.
		return new DataInputStream(new ByteArrayInputStream(data, pos, (dataSize-pos)));
	}	

	/**
	 * Writes header and data to the app's private files.
	 */
	private static void saveFiles(){		
		StorePaths.filePrefix = Level.activity.getComponentName().getPackageName() +".jms";
		try {

			// Header and data are written to separate files, so an error between the two writes
			// can leave them out of step.
			DataOutputStream headerOS=new DataOutputStream(Level.activity.openFileOutput(StorePaths.filePrefix+".hdr", 0));//mode 0 overwrites
			headerOS.write(header, 0, header.length);
			headerOS.close();
			DataOutputStream dataOS=new DataOutputStream(Level.activity.openFileOutput(StorePaths.filePrefix+".data", 0));//mode 0 overwrites
			dataOS.write(data,0, data.length);
			dataOS.close();	
		} catch (IOException e) {
			Log.d ("Store.setRecordStore: ERROR in " + StorePaths.filePrefix, "" + e);
		} 
	}
	
	
	public static byte[] readAssetBytes(String filename) throws IOException{
		
		InputStream in = openAssetStream(filename);
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		try {
			// Reads one byte at a time until end of stream; an empty asset gives an empty array.
			for (int byt; (byt = in.read()) != -1;) 
				bs.write(byt);
			bs.flush();
			return bs.toByteArray();

		} finally {
			in.close();
			bs.close();
		}
	}


	/**
	 * Loads an image asset, appending ".png" when the name has no extension
	 *
	 * @param filename the filename of the PNG resource
	 * @return the GameImage containing the decoded bitmap
	 */
	public static GameImage loadImage(String filename) throws IOException {
		// Only a missing dot triggers the ".png" suffix, so "a.b" is used unchanged even without
		// an image extension.
		return decodeImage(filename.indexOf(".") == -1 ? filename + ".png" : filename);
	}

	/**
	 * Decodes an image asset stored as bare PNG chunks
	 * @param resFile the asset file name
	 * @return the GameImage containing the decoded bitmap
	 * @throws IOException
	 */
	public static GameImage decodeImage(String resFile) throws IOException {

		byte png1[]=buildPngBytes(resFile);

		Bitmap bitmap=BitmapFactory.decodeByteArray(png1, 0, png1.length);

		return new GameImage(bitmap);

	}

	public static byte[] buildPngBytes(String resFile)
			throws IOException {
		// The asset must hold complete PNG chunks, starting with IHDR, with no signature and no
		// IEND.
		byte[] chunks = readAssetBytes(resFile);

		final byte[] PNG_SIGNATURE={(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A};
		// IEND has length 0 and a fixed CRC, so these 12 bytes never change.
		final byte[] PNG_IEND={0,0,0, 00, 0x49,0x45,0x4E,0x44, (byte)0xAE,0x42,0x60,(byte)0x82};
		// Example: a 100-byte asset gives 8 + 100 + 12 = 120 bytes.
		byte []buffer=new byte[PNG_SIGNATURE.length+chunks.length+PNG_IEND.length];

		//the asset holds only the chunks: prepend the signature and append the IEND chunk
		for(int i=0;i<PNG_SIGNATURE.length;i++)
			buffer[i]=PNG_SIGNATURE[i];
		for(int i=0;i<chunks.length;i++)
			buffer[PNG_SIGNATURE.length+i]=chunks[i];
		for(int i=0;i<PNG_IEND.length;i++)
			buffer[PNG_SIGNATURE.length+chunks.length+i]=PNG_IEND[i];

		return buffer;
	}


}
