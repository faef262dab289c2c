/*
 * Parallel per-row tables filled from rows of strings by load(), then queried by a byte id. All
 * getters share currentId and currentIndex as a one-entry cache: a lookup scans ids, remembers the
 * matching row, and a repeated call with the same id reads that row directly. applyGrowth() adds
 * one row's eight deltas, chosen by the unit's agility value, to the unit's stats, and isAllowed()
 * compares an item's category with the bytes the job table returns for an actor.
 */
package com.quadalio.SwordRequiem;

import java.lang.reflect.Array;

public class DataTable
{
	private byte[] ids;
	private String[] names;
	private byte[] rarities;
	private byte[] prices;
	private byte[][] ranges;
	private byte[][] ranges2;
	private byte[] weights;
	private byte[][] stats;
	private byte currentId;
	private short currentIndex;

	/**
	 * Size depends on row position: rows 11, 12, 15 and 26 give 5, rows 16 to 18 give 20, and
	 * every other row gives 10; load() stores the result as that row's weight.
	 */
	public byte getSlotSize(final int index) {
	switch (index) {
	case 11:
	case 12:
	case 15:
	case 26:
	return 5;
	case 16:
	case 17:
	case 18:
	return 20;
	default:
	return 10;
	}
	}

	/**
	 * Delta order is exp, attack, defense, magic, speed, luck, accuracy, fatigue, matching columns
	 * 7 to 14 read by load(). getStats returns null for an agility value with no row, so the first
	 * delta read then throws a NullPointerException.
	 */
	public void applyGrowth(final Unit target) {
	final byte[] delta = this.getStats(target.getStats().getAgi());
	CharacterStats stats = target.getStats();
	stats.setExp((short)(stats.getExp() + delta[0]));
	stats.setAttack((byte)(stats.getAttack() + delta[1]));
	stats.setDefense((byte)(stats.getDefense() + delta[2]));
	stats.setMagic((byte)(stats.getMagic() + delta[3]));
	stats.setSpeed((byte)(stats.getSpeed() + delta[4]));
	stats.setLuck((byte)(stats.getLuck() + delta[5]));
	stats.setAccuracy((byte)(stats.getAccuracy() + delta[6]));
	final byte fatigue = stats.getFatigue();
	stats.setFatigue((byte)(delta[7] + fatigue));
	}

	/**
	 * Each row needs at least 15 columns, and column 2 is never read. A non-numeric or
	 * out-of-range cell makes parseByte or parseShort throw NumberFormatException after the arrays
	 * have been replaced, leaving the rows after it unfilled.
	 */
	public void load(final String[][] data) {
	final int[] array = new int[2];
	array[0] = data.length;
	array[1] = 2;
	final int[] array2 = new int[2];
	array2[0] = data.length;
	array2[1] = 2;
	final int[] array3 = new int[2];
	array3[0] = data.length;
	array3[1] = 8;
	this.ids = new byte[data.length];
	this.names = new String[data.length];
	this.rarities = new byte[data.length];
	this.prices = new byte[data.length];
	// Array.newInstance with dimensions {rows, 2} builds the same rectangular byte[rows][2] as a
	// plain new expression.
	this.ranges = (byte[][])Array.newInstance(Byte.TYPE, array);
	this.ranges2 = (byte[][])Array.newInstance(Byte.TYPE, array2);
	this.weights = new byte[data.length];
	this.stats = (byte[][])Array.newInstance(Byte.TYPE, array3);
	for (int i = 0; i < data.length; ++i) {
		this.ids[i] = Byte.parseByte(data[i][0]);
		this.names[i] = data[i][1];
		this.rarities[i] = Byte.parseByte(data[i][3]);
		this.prices[i] = Byte.parseByte(data[i][4]);
		// Each range is stored as a single number: hundreds and remainder
		short range = Short.parseShort(data[i][5]);
		this.ranges[i][0] = (byte)(range / 100);
		this.ranges[i][1] = (byte)(range % 100);
		range = Short.parseShort(data[i][6]);
		this.ranges2[i][0] = (byte)(range / 100);
		this.ranges2[i][1] = (byte)(range % 100);
		this.weights[i] = this.getSlotSize(i);
		this.stats[i][0] = Byte.parseByte(data[i][7]);
		this.stats[i][1] = Byte.parseByte(data[i][8]);
		this.stats[i][2] = Byte.parseByte(data[i][9]);
		this.stats[i][3] = Byte.parseByte(data[i][10]);
		this.stats[i][4] = Byte.parseByte(data[i][11]);
		this.stats[i][5] = Byte.parseByte(data[i][12]);
		this.stats[i][6] = Byte.parseByte(data[i][13]);
		this.stats[i][7] = Byte.parseByte(data[i][14]);
	}
	}

	/**
	 * True when the target's item category appears among the bytes returned for actor; an empty
	 * list gives false.
	 */
	public boolean isAllowed(final byte actor, final short target) {
	final byte[] accessory = GameData.getJobTable().getRanges(actor);
	final int length = accessory.length;
	final byte item = GameData.getItemTable().getCategory(target);
	for (int i = 0; i < length; ++i) {
		if (accessory[i] == item) {
		return true;
		}
	}
	return false;
	}

	/**
	 * A repeated id skips the scan. On a miss the method returns null and leaves the cache
	 * pointing at the previous row. Every getter below follows the same pattern, returning 0 or
	 * null on a miss, and because they share one cache, alternating between two ids rescans on
	 * every call.
	 */
	public byte[] getStats(final byte id) {
	if (this.currentId != id) {
		for (int length = this.ids.length, i = 0; i < length; ++i) {
		if (this.ids[i] == id) {
			this.currentId = id;
			this.currentIndex = (short)i;
			return this.stats[i];
		}
		}
		return null;
	}
	return this.stats[this.currentIndex];
	}

	public byte getRarity(final byte id) {
	if (this.currentId != id) {
		for (int length = this.ids.length, i = 0; i < length; ++i) {
		if (this.ids[i] == id) {
			this.currentId = id;
			this.currentIndex = (short)i;
			return this.rarities[i];
		}
		}
		return 0;
	}
	return this.rarities[this.currentIndex];
	}

	public byte getPrice(final byte id) {
	if (this.currentId != id) {
		for (int length = this.ids.length, i = 0; i < length; ++i) {
		if (this.ids[i] == id) {
			this.currentId = id;
			this.currentIndex = (short)i;
			return this.prices[i];
		}
		}
		return 0;
	}
	return this.prices[this.currentIndex];
	}

	public byte[] getRanges(final byte id) {
	if (this.currentId != id) {
		for (int length = this.ids.length, i = 0; i < length; ++i) {
		if (this.ids[i] == id) {
			this.currentId = id;
			this.currentIndex = (short)i;
			return this.ranges[i];
		}
		}
		return null;
	}
	return this.ranges[this.currentIndex];
	}

	public byte[] getRanges2(final byte id) {
	if (this.currentId != id) {
		for (int length = this.ids.length, i = 0; i < length; ++i) {
		if (this.ids[i] == id) {
			this.currentId = id;
			this.currentIndex = (short)i;
			return this.ranges2[i];
		}
		}
		return null;
	}
	return this.ranges2[this.currentIndex];
	}

	public String getName(final byte id) {
	if (this.currentId != id) {
		for (int length = this.ids.length, i = 0; i < length; ++i) {
		if (this.ids[i] == id) {
			this.currentId = id;
			this.currentIndex = (short)i;
			return this.names[i];
		}
		}
		return null;
	}
	return this.names[this.currentIndex];
	}

	/**
	 * Returns the slot size that load() derived from the row position, not a value from the data
	 * columns.
	 */
	public byte getWeight(final byte id) {
	if (this.currentId != id) {
		for (int length = this.ids.length, i = 0; i < length; ++i) {
		if (this.ids[i] == id) {
			this.currentId = id;
			this.currentIndex = (short)i;
			return this.weights[i];
		}
		}
		return 0;
	}
	return this.weights[this.currentIndex];
	}
}
