/*
 * Holds one parsed scenario record, filled by setters and read back through getters, several of
 * which return the same field under a second name, such as getLevel for rank and getGoal for
 * range. Each addPair also takes a number from the static counter nextId, which every record
 * shares.
 */
package com.quadalio.SwordRequiem;

import java.util.Vector;

public class RecordData2 {

	/**
	 * Shared by every record and never reset here. It is a byte, so after 127 it wraps to -128.
	 */
	public static byte nextId = 0;

	private byte tier;
	private short[] coords;
	private byte rank;
	private String name;
	private byte category;
	private short[] ids;
	private byte[] amounts;
	private short cost;
	private byte kind;

	private short[] range;
	private Vector pairs;
	private Vector entries;
	private boolean enabled;
	private boolean player;
	/**
	 * Stays -1 until the first addPair, then holds the nextId value that pair received.
	 */
	private short startIndex;

	public RecordData2(boolean player) {
		this.player = player;
		startIndex = -1;
	}

	public void addEntry(byte param) {
		if(entries == null)
			entries = new Vector();
		entries.addElement(new TriggerEvent((short) param));
	}

	public void setName(String data) {
		this.name = data;
	}

	public void setCost(short parseByte) {
		this.cost = parseByte;
	}

	public void setRange(short min, short max) {
		range = new short[2];
		range[0] = min;
		range[1] = max;
	}

	public void setEnabled(boolean b) {
		enabled = b;
	}

	public boolean isPlayer() {
		return player;
	}
	public TriggerEvent getLastEntry() {
		// Throws NullPointerException unless addEntry has run first, because entries is created
		// lazily.
		return (TriggerEvent) entries.lastElement();
	}

	public void setCategory(byte b) {
		this.category = b;
	}

	public void setCoords(String string) {
		coords = ScenarioParser.toShortArray(ScenarioParser.splitCsv(string));
	}

	public void setRank(byte parseByte) {
		this.rank = parseByte;
	}

	public void setItemData(String string) {
		String[] vals = ScenarioParser.splitCsv(string);
		int len = vals.length;
		// Values alternate id and amount: "3,2,7,1" gives ids {3,7} and amounts {2,1}. An odd
		// count throws ArrayIndexOutOfBoundsException.
		ids = new short[len>>1];
		amounts = new byte[len>>1];
		int j = 0;
		for(int i = 0; i < len; i=i+2) {
			ids[j] = Short.parseShort(vals[i]);
			amounts[j] = Byte.parseByte(vals[i+1]);
			j++;
		}
	}

	public short[] getRange() {
		return range;
	}

	public Vector getEntries() {
		return entries;
	}

	public void setTier(byte parseByte) {
		this.tier = parseByte;
	}

	public void addPair(String string) {
		String[] pair = ScenarioParser.splitCsv(string);
		if(pairs == null) pairs = new Vector();
		// pairs is flat: elements 2k and 2k+1 hold the two parts of the k-th pair.
		pairs.addElement(pair[0]);
		pairs.addElement(pair[1]);
		// Only the first pair sets startIndex. For example, nextId 5 and three pairs give
		// startIndex 5 and leave nextId at 8.
		if(startIndex == -1) startIndex = (short) nextId;
		nextId++;
	}

	public Vector getPairs() {
		return pairs;
	}

	public void setKind(byte parseByte) {
		this.kind = parseByte;
		
	}

	public short getStartIndex() {
		return startIndex;
	}

	public byte getKind() {
		return kind;
	}

	public short getCost() {
		return cost;
	}

	public short[] getIds() {
		return ids;
	}

	public byte[] getAmounts() {
		return amounts;
	}

	public short[] getCoords() {
		return coords;
	}

	public byte getTier() {
		return tier;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public byte getRank() {
		return rank;
	}

	public byte getCategory() {
		return category;
	}

	public String getName() {
		return name;
	}

	// The spawn names of the group's fields: each POS pair is one unit of the group.
	public Vector getMembers() {
		return pairs;
	}

	public short getFirstId() {
		return startIndex;
	}

	public short getBaseId() {
		return startIndex;
	}

	public byte getCharacterId() {
		return category;
	}

	public boolean isVariant() {
		return enabled;
	}

	public byte getLevel() {
		return rank;
	}

	public byte getExp() {
		return tier;
	}

	public byte getAiType() {
		return kind;
	}

	public short[] getGoal() {
		return range;
	}

	public short[] getWeaponIds() {
		return coords;
	}

	// Group units are of the player's side only when tier is set.
	public boolean getSide() {
		return tier != 0;
	}

}
