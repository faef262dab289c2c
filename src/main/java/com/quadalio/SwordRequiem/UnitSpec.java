/*
 * Holds one unit's fields from a level record and copies them onto a Unit. build takes the unit
 * from the game character table by unitType and fills it; applyTo fills a unit the caller already
 * has. Both keep the same order: stats are set before applyObjectTable reads getDead, and the cell
 * before the sprite offset is computed from it. Unlike build, applyTo leaves the name alone and
 * calls removeLastItem eight times first. copy, createUnit, toUnit and apply just forward.
 */
package com.quadalio.SwordRequiem;

/**
 * Unit data read from a level record, used to build or update a character.
 */
class UnitSpec {

    /**
     * Gives each spec its own StatRecord, so stats fields can be filled before build or applyTo
     * reads them.
     */
    UnitSpec(boolean flag) {
        stats = new StatRecord();
    }

    static Unit build(UnitSpec spec) {
        Unit character = GameData.getGameCharTable().findRecord(spec.unitType);

        // Only ever turns the flag on. Any other value leaves the unit's current setting.
        if (spec.showName == 1) {
            character.setShowName(true);
        }

        character.getStats().setVisible(spec.hasStats);
        character.setMapId(spec.mapId);
        character.getStats().setName(spec.name);
        character.getStats().setMaxHp(spec.maxHp);

        // Stats are copied only when hasStats is true. Otherwise the table record's values stay,
        // while visible still becomes false.
        if (spec.hasStats) {
            character.getStats().setExp(spec.stats.cost);
            character.getStats().setVit(spec.stats.kind);
            character.getStats().setAttack(spec.stats.power);
            character.getStats().setDefense(spec.stats.defense);
            character.getStats().setSpeed(spec.stats.speed);
            character.getStats().setLuck(spec.stats.luck);
            character.getStats().setMagic(spec.stats.range);
            character.getStats().setAccuracy(spec.stats.cooldown);
            character.getStats().setEvasion(spec.stats.weight);
            character.getStats().setFatigue(spec.stats.count);
            character.getStats().setWis(spec.stats.flags);
            character.setExtra(spec.stats.extra);
        }

        character.getStats().setLuk(spec.skill);
        character.setCell(spec.x, spec.y);
        // Pixel position is the cell times Strings.maxCount, so cell (3,2) at 16 gives (48,32).
        // The (short) casts truncate products above 32767.
        character.setSpriteOffset((short) (character.getCell()[0] * Strings.maxCount),
                (short) (character.getCell()[1] * Strings.maxCount));
        // The unit's cell is one tile; textX/textY set its target tile at the end.
        character.setSize(Strings.maxCount, Strings.maxCount);
        // Passes the dead value read after the stats above were applied.
        ResourceManager.getInstance().applyObjectTable(character,
                character.getStats().getDead());
        character.setState(spec.state);

        // itemCodes and itemLevels are parallel, so slot k's level is itemLevels[k] and itemLevels
        // must be at least as long. Zero codes are skipped.
        for (int k = 0; k < spec.itemCodes.length; k++) {
            if (spec.itemCodes[k] != 0) {
                CharacterState item = new CharacterState(spec.itemCodes[k]);
                item.setLevel(spec.itemLevels[k]);
                character.addItem(item);
            }
        }

        // Makes four removeSkillCode calls, then adds stats.data[0] to data[3], so data needs at
        // least four entries.
        if (spec.hasStats) {
            for (int i = 0; i < 4; i++) {
                character.removeSkillCode();
            }
            for (int i = 0; i < 4; i++) {
                character.addSkillCode(spec.stats.data[i]);
            }
        }

        character.setStatusCode(spec.statusCode);
        // textX and textY are bytes, so the offsets stay within -128 to 127.
        character.setOffset((short) spec.textX, (short) spec.textY);
        character.setEvents(spec.events);
        return character;
    }

    static void applyTo(Unit character, UnitSpec spec) {
        if (spec.showName == 1) {
            character.setShowName(true);
        }

        character.getStats().setVisible(spec.hasStats);
        character.setMapId(spec.mapId);
        character.getStats().setMaxHp(spec.maxHp);

        if (spec.hasStats) {
            character.getStats().setExp(spec.stats.cost);
            character.getStats().setVit(spec.stats.kind);
            character.getStats().setAttack(spec.stats.power);
            character.getStats().setDefense(spec.stats.defense);
            character.getStats().setSpeed(spec.stats.speed);
            character.getStats().setLuck(spec.stats.luck);
            character.getStats().setMagic(spec.stats.range);
            character.getStats().setAccuracy(spec.stats.cooldown);
            character.getStats().setEvasion(spec.stats.weight);
            character.getStats().setFatigue(spec.stats.count);
            character.getStats().setWis(spec.stats.flags);
            character.setExtra(spec.stats.extra);
        }

        character.getStats().setLuk(spec.skill);
        character.setCell(spec.x, spec.y);
        // The offset reads back the cell set just above, so setCell must come first.
        character.setSpriteOffset((short) (character.getCell()[0] * Strings.maxCount),
                (short) (character.getCell()[1] * Strings.maxCount));
        character.setSize(Strings.maxCount, Strings.maxCount);
        ResourceManager.getInstance().applyObjectTable(character,
                character.getStats().getDead());
        character.setState(spec.state);

        // Unlike build, this runs removeLastItem eight times before the spec's items are added.
        for (int k = 0; k < 8; k++) {
            character.removeLastItem();
        }

        for (int k = 0; k < spec.itemCodes.length; k++) {
            if (spec.itemCodes[k] != 0) {
                CharacterState item = new CharacterState(spec.itemCodes[k]);
                item.setLevel(spec.itemLevels[k]);
                character.addItem(item);
            }
        }

        if (spec.hasStats) {
            for (int i = 0; i < 4; i++) {
                character.removeSkillCode();
            }
            for (int i = 0; i < 4; i++) {
                character.addSkillCode(spec.stats.data[i]);
            }
        }

        character.setStatusCode(spec.statusCode);
        character.setOffset((short) spec.textX, (short) spec.textY);
        character.setEvents(spec.events);
    }

    // Other names the callers use for build and applyTo.
    static Unit copy(UnitSpec spec) {
        return build(spec);
    }

    static Unit createUnit(UnitSpec spec) {
        return build(spec);
    }

    static Unit toUnit(UnitSpec spec) {
        return build(spec);
    }

    static void apply(Unit character, UnitSpec spec) {
        applyTo(character, spec);
    }

    /**
     * Plain fields set directly before build or applyTo. showName is 1 to show the name. itemCodes
     * and itemLevels must be non-null, and stats.data too when hasStats is true.
     */
    byte unitType;
    boolean hasStats;
    short mapId;
    String name;
    short maxHp;
    short x;
    short y;
    byte state;
    byte showName;
    short[] itemCodes;
    byte[] itemLevels;
    byte skill;
    byte statusCode;
    byte textX;
    byte textY;
    StatRecord stats;
    byte[] events;
}
