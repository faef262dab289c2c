/*
 * Parses rows of strings into parallel byte columns keyed by a byte id and returns one column's
 * value for a given id. load must run first; it puts each row's id, labels, value, alt value and
 * seven stats at the same index. Each lookup scans the ids in order and records the matched key
 * and row in a one-entry cache that all lookup methods share, so repeated queries on one id skip
 * the scan.
 */
package com.quadalio.SwordRequiem;

public class ByteLookupTable {

	private byte[] ids;
	private String[][] labels;
	private byte[] values;
	private byte[] altValues;
	private byte[] stat1;
	private byte[] stat2;
	private byte[] stat3;
	private byte[] stat4;
	private byte[] stat5;
	private byte[] stat6;
	private byte[] stat7;
	/**
	 * Number of rows filled by load; every scan stops here.
	 */
	private short count;
	/**
	 * The cache starts as key 0 at row 0, so before any search a lookup for id 0 returns row 0
	 * without scanning.
	 */
	private byte cachedKey;
	private short cachedIndex;
	
	public ByteLookupTable() {
		
	}
	
	public byte lookupValue(byte searchKey) {
		if(cachedKey != searchKey) {
			//no cache entry, search
			for(int i = 0; i < count; i++ ) {
				if(ids[i] == searchKey) {
					cachedKey = searchKey;
					cachedIndex = (short) i;
					return values[i];
				}
			}
			
			// An unknown id returns 0 and leaves the cache unchanged.
			return 0;
		} else {
			return values[cachedIndex];
		}
	}
	
	public byte lookupStat(byte searchKey, byte index) {
		//use the cached entry first
		if(cachedKey == searchKey) {
			// Index 1 to 7 selects stat1 to stat7. Any other index skips this switch and falls
			// through to the scan, which also matches no column and so reaches the message below.
			switch(index) {
			case 1: return  stat1[cachedIndex];
			case 2: return  stat2[cachedIndex];
			case 3: return  stat3[cachedIndex];
			case 4: return  stat4[cachedIndex];
			case 5: return  stat5[cachedIndex];
			case 6: return  stat6[cachedIndex];
			case 7: return  stat7[cachedIndex];
			} 
		} //fall thru
		for(int i = 0; i < count; i++ ) {
			if(ids[i] == searchKey) {
				cachedKey = searchKey;
				cachedIndex = (short)i;
				switch(index) {
				case 1: return stat1[cachedIndex];
				case 2: return stat2[cachedIndex];
				case 3: return stat3[cachedIndex];
				case 4: return stat4[cachedIndex];
				case 5: return stat5[cachedIndex];
				case 6: return stat6[cachedIndex];
				case 7: return stat7[cachedIndex];
				} //fall thru
			}
		}
		
		// Reached for an unknown id or an index outside 1 to 7, and 100 is returned in both cases.
		System.out.println("地圖屬性有問題!!!");
		return 100;
	}
	
	public void load(final String[][] data) {
		int len = data.length;
		ids = new byte[len];
		labels = new String[len][];
		values = new byte[len];
		altValues = new byte[len];
		stat1 = new byte[len];
		stat2 = new byte[len];
		stat3 = new byte[len];
		stat4 = new byte[len];
		stat5 = new byte[len];
		stat6 = new byte[len];
		stat7 = new byte[len];
		for(int i = 0; i < len; i++) {
			// Columns 2 and 5 of each row are not read. A cell that is not a number within byte
			// range throws NumberFormatException.
			ids[count] = Byte.parseByte(data[i][0]);
			// Column 1 is split into one-character strings, so "ab" becomes {"a", "b"}.
			labels[count] = new String[data[i][1].length()];
			for(int j = 0; j < labels[count].length; j++) {
				labels[count][j] = data[i][1].substring(j, j+1);
			}
			
			values[count] = Byte.parseByte(data[i][3]);
			altValues[count] = Byte.parseByte(data[i][4]);
			stat1[count] = Byte.parseByte(data[i][6]);
			stat2[count] = Byte.parseByte(data[i][7]);
			stat3[count] = Byte.parseByte(data[i][8]);
			stat4[count] = Byte.parseByte(data[i][9]);
			stat5[count] = Byte.parseByte(data[i][10]);
			stat6[count] = Byte.parseByte(data[i][11]);
			stat7[count] = Byte.parseByte(data[i][12]);
			count++;
		}
	}

	public byte lookupAltValue(byte searchKey) {
		if(cachedKey != searchKey) {
			//no cache entry, search
			for(int i = 0; i < count; i++ ) {
				if(ids[i] == searchKey) {
					cachedKey = searchKey;
					cachedIndex = (short) i;
					return altValues[i];
				}
			}
			
			return 0;
		} else {
			return altValues[cachedIndex];
		}
	}

	public String[] lookupLabels(byte searchKey) {
		if(cachedKey != searchKey) {
			//no cache entry, search
			for(int i = 0; i < count; i++ ) {
				if(ids[i] == searchKey) {
					cachedKey = searchKey;
					cachedIndex = (short) i;
					return labels[i];
				}
			}
			
			// Unlike the byte lookups, a missing id yields null here.
			return null;
		} else {
			return labels[cachedIndex];
		}
	}	
}
