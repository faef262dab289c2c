/*
 * Holds one save slot, built either from live game objects or read back from a stream. Kind 0 is
 * empty. Kind 1 holds a level, a captured StateSnapshot and UnitSpec entries built from a unit
 * vector. Kind 2 also holds a stage number, the map's encoded data and entries built from a
 * CharacterList plus more units. save and load use the same order: title, kind, then the kind's
 * fields, with writeHeader/readHeader and writeEntry/readEntry as mirrored pairs, so a change to
 * one side must be matched on the other. Both save and load close the stream they are given.
 */
package com.quadalio.SwordRequiem;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

class SaveRecord {
    /**
     * 0 is an empty slot, 1 is a level record and 2 is a record with a stage. It decides which
     * fields save, load and displayName use.
     */
    byte kind;
    byte id;
    byte level;
    StateSnapshot header;
    String title;
    /**
     * Holds UnitSpec entries, in the order they are written and read back.
     */
    Vector units;
    short stageNo;
    /**
     * Map bytes stored only for kind 2 and written with a one-byte length.
     */
    byte[] extraData;

    /**
     * An empty slot has a level of -1, no header and no title. save writes only the title and the
     * kind, an empty text in place of no title.
     */
    SaveRecord(final byte id) {
        this.kind = 0;
        this.id = id;
        this.level = -1;
        this.header = null;
        this.title = null;
    }

    /**
     * Each unit is stored with showName 0. The header is captured from the current game state at
     * construction.
     */
    SaveRecord(final byte id, final byte level, final Vector units, final String title) {
        this.kind = 1;
        this.id = id;
        this.level = level;
        this.units = new Vector();
        for (int i = 0; i < units.size(); ++i) {
            this.units.addElement(this.buildEntry((Unit)units.elementAt(i), (byte)0));
        }
        (this.header = new StateSnapshot()).capture();
        this.title = title;
    }

    SaveRecord(final byte id, final byte level, final short stageNo, final CharacterList characterList, final Vector vector, final String title) {
        this.kind = 2;
        this.id = id;
        this.level = level;
        this.stageNo = stageNo;
        this.units = new Vector();
        // Non-hero characters are tagged 2. Heroes are kept only when isShowName is true, tagged
        // 1. Heroes with hidden names are left out. The extra vector's units follow, tagged 0.
        for (int i = 0; i < characterList.size(); ++i) {
            if (!characterList.get(i).getStats().isHero()) {
                this.units.addElement(this.buildEntry(characterList.get(i), (byte)2));
            }
            else if (characterList.get(i).isShowName()) {
                this.units.addElement(this.buildEntry(characterList.get(i), (byte)1));
            }
        }
        for (int j = 0; j < vector.size(); ++j) {
            this.units.addElement(this.buildEntry((Unit)vector.elementAt(j), (byte)0));
        }
        this.extraData = StageManager.getInstance().getMap().getEncodedData();
        (this.header = new StateSnapshot()).capture();
        this.title = title;
    }

    /**
     * Copies one unit into a UnitSpec. The stats block and the four skill codes are filled only
     * for heroes. Stats getters are stored under differently named fields, for example getExp into
     * cost and getVit into kind; writeEntry and readEntry depend on this pairing.
     */
    private UnitSpec buildEntry(final Unit playerCharacter, final byte b) {
        final UnitSpec unitSpec = new UnitSpec(playerCharacter.getStats().isHero());
        unitSpec.showName = b;
        unitSpec.hasStats = playerCharacter.getStats().isHero();
        unitSpec.mapId = playerCharacter.getMapId();
        unitSpec.unitType = playerCharacter.getStats().getKind();
        unitSpec.name = playerCharacter.getStats().getName();
        unitSpec.maxHp = playerCharacter.getStats().getMaxHp();
        if (unitSpec.hasStats) {
            unitSpec.stats.cost = playerCharacter.getStats().getExp();
            unitSpec.stats.kind = playerCharacter.getStats().getVit();
            unitSpec.stats.power = playerCharacter.getStats().getAttack();
            unitSpec.stats.defense = playerCharacter.getStats().getDefense();
            unitSpec.stats.speed = playerCharacter.getStats().getSpeed();
            unitSpec.stats.luck = playerCharacter.getStats().getLuck();
            unitSpec.stats.range = playerCharacter.getStats().getMagic();
            unitSpec.stats.cooldown = playerCharacter.getStats().getAccuracy();
            unitSpec.stats.weight = playerCharacter.getStats().getEvasion();
            unitSpec.stats.count = playerCharacter.getStats().getFatigue();
            unitSpec.stats.flags = playerCharacter.getStats().getWis();
            unitSpec.stats.extra = playerCharacter.getStats().getStr();
        }
        unitSpec.skill = playerCharacter.getStats().getLuk();
        unitSpec.x = playerCharacter.getPosition()[0];
        unitSpec.y = playerCharacter.getPosition()[1];
        unitSpec.state = playerCharacter.getStats().getRank();
        // Always 8 slots, because readEntry reads exactly 8 pairs. Empty item slots keep code 0
        // and level 0.
        unitSpec.itemCodes = new short[8];
        unitSpec.itemLevels = new byte[8];
        final CharacterState[] items = playerCharacter.getItems();
        for (int i = 0; i < items.length; ++i) {
            if (items[i] != null) {
                unitSpec.itemCodes[i] = items[i].getTypeId();
                unitSpec.itemLevels[i] = items[i].getLevel();
            }
        }
        if (unitSpec.hasStats) {
            unitSpec.stats.data = new byte[4];
            final StatRecord detail = unitSpec.stats;
            detail.data[0] = playerCharacter.getSkillCodes()[0];
            final StatRecord detail2 = unitSpec.stats;
            detail2.data[1] = playerCharacter.getSkillCodes()[1];
            final StatRecord detail3 = unitSpec.stats;
            detail3.data[2] = playerCharacter.getSkillCodes()[2];
            final StatRecord detail4 = unitSpec.stats;
            detail4.data[3] = playerCharacter.getSkillCodes()[3];
        }
        unitSpec.statusCode = playerCharacter.getStatusCode();
        // A unit with no text position is stored as -1, -1.
        if (playerCharacter.getTextPos() != null) {
            unitSpec.textX = (byte)playerCharacter.getTextPos()[0];
            unitSpec.textY = (byte)playerCharacter.getTextPos()[1];
        }
        else {
            unitSpec.textX = -1;
            unitSpec.textY = -1;
        }
        // A null event list becomes an empty array, so writeEntry can always write its length.
        if (playerCharacter.getEvents() == null) {
            unitSpec.events = new byte[0];
        }
        else {
            unitSpec.events = new byte[playerCharacter.getEvents().length];
            for (int j = 0; j < unitSpec.events.length; ++j) {
                unitSpec.events[j] = playerCharacter.getEvents()[j];
            }
        }
        return unitSpec;
    }

    /**
     * Reads three ints, then count pairs of a short id and a byte value: 12 + 3 × count bytes, so
     * a count of 5 takes 27 bytes.
     */
    private void readHeader(final DataInputStream dataInputStream, final StateSnapshot stateSnapshot) throws IOException {
        stateSnapshot.width = dataInputStream.readInt();
        stateSnapshot.height = dataInputStream.readInt();
        stateSnapshot.count = dataInputStream.readInt();
        stateSnapshot.ids = new short[stateSnapshot.count];
        stateSnapshot.values = new byte[stateSnapshot.count];
        for (int i = 0; i < stateSnapshot.count; ++i) {
            stateSnapshot.ids[i] = dataInputStream.readShort();
            stateSnapshot.values[i] = dataInputStream.readByte();
        }
    }

    private void writeHeader(final DataOutputStream dataOutputStream, final StateSnapshot stateSnapshot) throws IOException {
        dataOutputStream.writeInt(stateSnapshot.width);
        dataOutputStream.writeInt(stateSnapshot.height);
        dataOutputStream.writeInt(stateSnapshot.count);
        for (int i = 0; i < stateSnapshot.count; ++i) {
            dataOutputStream.writeShort((int)stateSnapshot.ids[i]);
            dataOutputStream.writeByte((int)stateSnapshot.values[i]);
        }
    }

    /**
     * A non-hero entry takes 43 bytes plus the name's UTF bytes plus one byte per event. A hero
     * adds 13 stat bytes and 4 skill bytes, making 60. For example, a non-hero with a four-letter
     * ASCII name and no events takes 47 bytes.
     */
    private void writeEntry(final DataOutputStream dataOutputStream, final UnitSpec unitSpec) throws IOException {
        dataOutputStream.writeBoolean(unitSpec.hasStats);
        dataOutputStream.writeByte((int)unitSpec.showName);
        dataOutputStream.writeShort((int)unitSpec.mapId);
        dataOutputStream.writeByte((int)unitSpec.unitType);
        dataOutputStream.writeUTF(unitSpec.name);
        dataOutputStream.writeShort((int)unitSpec.maxHp);
        if (unitSpec.hasStats) {
            dataOutputStream.writeShort((int)unitSpec.stats.cost);
            dataOutputStream.writeByte((int)unitSpec.stats.kind);
            dataOutputStream.writeByte((int)unitSpec.stats.power);
            dataOutputStream.writeByte((int)unitSpec.stats.defense);
            dataOutputStream.writeByte((int)unitSpec.stats.speed);
            dataOutputStream.writeByte((int)unitSpec.stats.luck);
            dataOutputStream.writeByte((int)unitSpec.stats.range);
            dataOutputStream.writeByte((int)unitSpec.stats.cooldown);
            dataOutputStream.writeByte((int)unitSpec.stats.weight);
            dataOutputStream.writeByte((int)unitSpec.stats.count);
            dataOutputStream.writeByte((int)unitSpec.stats.flags);
            dataOutputStream.writeByte((int)unitSpec.stats.extra);
        }
        dataOutputStream.writeByte((int)unitSpec.skill);
        dataOutputStream.writeShort((int)unitSpec.x);
        dataOutputStream.writeShort((int)unitSpec.y);
        dataOutputStream.writeByte((int)unitSpec.state);
        // Writes itemCodes.length pairs, while readEntry reads exactly 8, so the arrays must stay
        // at 8 slots.
        for (int i = 0; i < unitSpec.itemCodes.length; ++i) {
            dataOutputStream.writeShort((int)unitSpec.itemCodes[i]);
            dataOutputStream.writeByte((int)unitSpec.itemLevels[i]);
        }
        if (unitSpec.hasStats) {
            for (int j = 0; j < unitSpec.stats.data.length; ++j) {
                dataOutputStream.writeByte((int)unitSpec.stats.data[j]);
            }
        }
        dataOutputStream.writeByte((int)unitSpec.statusCode);
        dataOutputStream.writeByte((int)unitSpec.textX);
        dataOutputStream.writeByte((int)unitSpec.textY);
        // The length is written as one byte and read back as a signed byte, so only 0 to 127
        // events round-trip.
        dataOutputStream.writeByte((int)unitSpec.events.length);
        for (int k = 0; k < unitSpec.events.length; ++k) {
            dataOutputStream.writeByte((int)unitSpec.events[k]);
        }
    }

    /**
     * Mirrors writeEntry field for field. The stats block and the four skill bytes are read only
     * when the leading boolean is true.
     */
    private UnitSpec readEntry(final DataInputStream dataInputStream) throws IOException {
        final boolean boolean1 = dataInputStream.readBoolean();
        final UnitSpec unitSpec = new UnitSpec(boolean1);
        unitSpec.hasStats = boolean1;
        unitSpec.showName = dataInputStream.readByte();
        unitSpec.mapId = dataInputStream.readShort();
        unitSpec.unitType = dataInputStream.readByte();
        // the stored name is skipped and rebuilt from the class type
        dataInputStream.readUTF();
        unitSpec.name = GameData.getName(unitSpec.unitType);
        unitSpec.maxHp = dataInputStream.readShort();
        if (unitSpec.hasStats) {
            unitSpec.stats.cost = dataInputStream.readShort();
            unitSpec.stats.kind = dataInputStream.readByte();
            unitSpec.stats.power = dataInputStream.readByte();
            unitSpec.stats.defense = dataInputStream.readByte();
            unitSpec.stats.speed = dataInputStream.readByte();
            unitSpec.stats.luck = dataInputStream.readByte();
            unitSpec.stats.range = dataInputStream.readByte();
            unitSpec.stats.cooldown = dataInputStream.readByte();
            unitSpec.stats.weight = dataInputStream.readByte();
            unitSpec.stats.count = dataInputStream.readByte();
            unitSpec.stats.flags = dataInputStream.readByte();
            unitSpec.stats.extra = dataInputStream.readByte();
        }
        unitSpec.skill = dataInputStream.readByte();
        unitSpec.x = dataInputStream.readShort();
        unitSpec.y = dataInputStream.readShort();
        unitSpec.state = dataInputStream.readByte();
        unitSpec.itemCodes = new short[8];
        unitSpec.itemLevels = new byte[8];
        for (int i = 0; i < 8; ++i) {
            unitSpec.itemCodes[i] = dataInputStream.readShort();
            unitSpec.itemLevels[i] = dataInputStream.readByte();
        }
        if (unitSpec.hasStats) {
            unitSpec.stats.data = new byte[4];
            final StatRecord detail = unitSpec.stats;
            detail.data[0] = dataInputStream.readByte();
            final StatRecord detail2 = unitSpec.stats;
            detail2.data[1] = dataInputStream.readByte();
            final StatRecord detail3 = unitSpec.stats;
            detail3.data[2] = dataInputStream.readByte();
            final StatRecord detail4 = unitSpec.stats;
            detail4.data[3] = dataInputStream.readByte();
        }
        unitSpec.statusCode = dataInputStream.readByte();
        unitSpec.textX = dataInputStream.readByte();
        unitSpec.textY = dataInputStream.readByte();
        final byte byte1 = dataInputStream.readByte();
        // The count is read back as a signed byte, so it must be in 0 to 127.
        unitSpec.events = new byte[byte1];
        for (int j = 0; j < byte1; ++j) {
            unitSpec.events[j] = dataInputStream.readByte();
        }
        return unitSpec;
    }

    /**
     * Builds the slot label. Language code 2 puts chapterText before the level; other languages
     * wrap the level in roundPrefix and chapterText. Kind 2 adds the stage shown one-based: level
     * 3 with stageNo 1 under code 2 gives chapterText + " 3-" + roundPrefix + " 2". Any other kind
     * falls back to "GAME_REC_" and the id.
     */
    public String displayName() {
        switch (this.kind) {
            case 0: {
                return Strings.noneLabel;
            }
            case 1: {
                if (GameMain.languageCode == 2) {
                    return Strings.chapterText + " " + this.level;
                }
                return Strings.roundPrefix + this.level + Strings.chapterText;
            }
            case 2: {
                if (GameMain.languageCode == 2) {
                    return Strings.chapterText + " " + this.level + "-" + Strings.roundPrefix + " " + (this.stageNo + 1);
                }
                return Strings.roundPrefix + this.level + Strings.chapterText + "-" + Strings.roundPrefix + (this.stageNo + 1) + Strings.roundSuffix;
            }
            default: {
                return "GAME_REC_" + this.id;
            }
        }
    }

    /**
     * Kind 0 reads nothing after the kind byte, so level, header and units keep their earlier
     * values. An existing header object is reused and filled again. units is always replaced.
     */
    public void load(final DataInputStream dataInputStream) throws IOException {
        this.title = dataInputStream.readUTF();
        this.kind = dataInputStream.readByte();
        if (this.kind == 1) {
            this.level = dataInputStream.readByte();
            if (this.header == null) {
                this.header = new StateSnapshot();
            }
            this.readHeader(dataInputStream, this.header);
            final byte byte1 = dataInputStream.readByte();
            this.units = new Vector();
            for (int i = 0; i < byte1; ++i) {
                final UnitSpec entry = this.readEntry(dataInputStream);
                this.units.addElement(entry);
            }
        }
        else if (this.kind == 2) {
            this.level = dataInputStream.readByte();
            this.stageNo = dataInputStream.readShort();
            if (this.header == null) {
                this.header = new StateSnapshot();
            }
            this.readHeader(dataInputStream, this.header);
            // The header comes before the extra bytes, which come before the units, as save writes
            // them.
            this.readExtra(dataInputStream);
            final byte byte2 = dataInputStream.readByte();
            this.units = new Vector();
            for (int j = 0; j < byte2; ++j) {
                final UnitSpec entry2 = this.readEntry(dataInputStream);
                this.units.addElement(entry2);
            }
        }
        dataInputStream.close();
    }

    /**
     * A null array is written as length 0. readExtra turns that into an empty array, so a round
     * trip changes null into empty.
     */
    void writeExtra(final DataOutputStream dataOutputStream) throws IOException {
        if (this.extraData == null) {
            dataOutputStream.writeByte(0);
        }
        else {
            dataOutputStream.writeByte((int)this.extraData.length);
            for (int i = 0; i < this.extraData.length; ++i) {
                dataOutputStream.writeByte((int)this.extraData[i]);
            }
        }
    }

    public byte getKind() {
        return this.kind;
    }

    /**
     * The length is read as a signed byte, so arrays over 127 bytes do not read back.
     */
    void readExtra(final DataInputStream dataInputStream) throws IOException {
        final byte byte1 = dataInputStream.readByte();
        if (byte1 == 0) {
            this.extraData = new byte[0];
        }
        else {
            this.extraData = new byte[byte1];
            for (int i = 0; i < this.extraData.length; ++i) {
                this.extraData[i] = dataInputStream.readByte();
            }
        }
    }

    public void save(final DataOutputStream dataOutputStream) throws IOException {
        // A null title is written as an empty string, so load returns "" rather than null.
        dataOutputStream.writeUTF(this.title == null ? "" : this.title);
        dataOutputStream.writeByte((int)this.kind);
        if (this.kind == 1) {
            dataOutputStream.writeByte((int)this.level);
            // A missing header is written as a fresh StateSnapshot, with whatever defaults that
            // class has.
            if (this.header == null) {
                this.header = new StateSnapshot();
            }
            this.writeHeader(dataOutputStream, this.header);
            // The unit count takes one byte, read back as signed by load, so only 0 to 127 units
            // round-trip.
            dataOutputStream.writeByte(this.units.size());
            for (int i = 0; i < this.units.size(); ++i) {
                this.writeEntry(dataOutputStream, (UnitSpec)this.units.elementAt(i));
            }
        }
        else if (this.kind == 2) {
            dataOutputStream.writeByte((int)this.level);
            dataOutputStream.writeShort((int)this.stageNo);
            if (this.header == null) {
                this.header = new StateSnapshot();
            }
            this.writeHeader(dataOutputStream, this.header);
            this.writeExtra(dataOutputStream);
            dataOutputStream.writeByte(this.units.size());
            for (int j = 0; j < this.units.size(); ++j) {
                this.writeEntry(dataOutputStream, (UnitSpec)this.units.elementAt(j));
            }
        }
        dataOutputStream.flush();
        dataOutputStream.close();
    }

    public String getTitle() {
        return this.title;
    }
}
