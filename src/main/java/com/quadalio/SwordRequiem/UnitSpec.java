package com.quadalio.SwordRequiem;

/**
 * Unit data read from a level record, used to build or update a character.
 */
class UnitSpec {

    /**
     * The flag is ignored. The stats record is always allocated, even when hasStats stays false.
     */
    UnitSpec(boolean flag) {
        stats = new StatRecord();
    }

    /**
     * Creates a character from the unit type and applies the record. Unlike applyTo, it also sets
     * the name and keeps any items the new character already has.
     */
    static PlayerCharacter build(UnitSpec spec) {
        PlayerCharacter character = ItemDatabase.getInstance().createCharacter(spec.unitType);

        if (spec.showName == 1) {
            character.setNameVisible(true);
        }

        character.getInfo().setCustomStats(spec.hasStats);
        character.setMapId(spec.mapId);
        character.getInfo().setName(spec.name);
        character.getInfo().setMaxHp(spec.maxHp);

        if (spec.hasStats) {
            character.getInfo().setCost(spec.stats.cost);
            character.getInfo().setKind(spec.stats.kind);
            character.getInfo().setPower(spec.stats.power);
            character.getInfo().setDefense(spec.stats.defense);
            character.getInfo().setSpeed(spec.stats.speed);
            character.getInfo().setLuck(spec.stats.luck);
            character.getInfo().setRange(spec.stats.range);
            character.getInfo().setCooldown(spec.stats.cooldown);
            character.getInfo().setWeight(spec.stats.weight);
            character.getInfo().setCount(spec.stats.count);
            character.getInfo().setFlags(spec.stats.flags);
            character.setExtra(spec.stats.extra);
        }

        character.getInfo().setSkill(spec.skill);
        character.setCell(spec.x, spec.y);
        // Pixel position is the cell times TextTable.maxCount, so cell (3,2) at 16 gives (48,32).
        // The (short) casts truncate products above 32767.
        character.setPosition((short) (character.getCell()[0] * TextTable.maxCount),
                (short) (character.getCell()[1] * TextTable.maxCount));
        // This offset is temporary and is replaced by textX/textY at the end. Both calls must stay
        // in this order.
        character.setOffset(TextTable.maxCount, TextTable.maxCount);
        ResourceManager.getInstance().applyObjectTable(character,
                character.getInfo().getObjectTable());
        character.setState(spec.state);

        // A zero item code is an empty entry. itemLevels must be at least as long as itemCodes.
        for (int k = 0; k < spec.itemCodes.length; k++) {
            if (spec.itemCodes[k] != 0) {
                CharacterState item = new CharacterState(spec.itemCodes[k]);
                item.setLevel(spec.itemLevels[k]);
                character.addItem(item);
            }
        }

        if (spec.hasStats) {
            // Drops the last four skills and adds the four from the record. stats.data needs at
            // least four entries.
            for (int i = 0; i < 4; i++) {
                character.removeLastSkill();
            }
            for (int i = 0; i < 4; i++) {
                character.addSkill(spec.stats.data[i]);
            }
        }

        character.setStatusCode(spec.statusCode);
        character.setOffset((short) spec.textX, (short) spec.textY);
        character.setEvents(spec.events);
        return character;
    }

    /**
     * Updates an existing character in place. It keeps its name and clears up to eight items
     * before adding the items from the record.
     */
    static void applyTo(PlayerCharacter character, UnitSpec spec) {
        if (spec.showName == 1) {
            character.setNameVisible(true);
        }

        character.getInfo().setCustomStats(spec.hasStats);
        character.setMapId(spec.mapId);
        character.getInfo().setMaxHp(spec.maxHp);

        if (spec.hasStats) {
            character.getInfo().setCost(spec.stats.cost);
            character.getInfo().setKind(spec.stats.kind);
            character.getInfo().setPower(spec.stats.power);
            character.getInfo().setDefense(spec.stats.defense);
            character.getInfo().setSpeed(spec.stats.speed);
            character.getInfo().setLuck(spec.stats.luck);
            character.getInfo().setRange(spec.stats.range);
            character.getInfo().setCooldown(spec.stats.cooldown);
            character.getInfo().setWeight(spec.stats.weight);
            character.getInfo().setCount(spec.stats.count);
            character.getInfo().setFlags(spec.stats.flags);
            character.setExtra(spec.stats.extra);
        }

        character.getInfo().setSkill(spec.skill);
        character.setCell(spec.x, spec.y);
        character.setPosition((short) (character.getCell()[0] * TextTable.maxCount),
                (short) (character.getCell()[1] * TextTable.maxCount));
        character.setOffset(TextTable.maxCount, TextTable.maxCount);
        ResourceManager.getInstance().applyObjectTable(character,
                character.getInfo().getObjectTable());
        character.setState(spec.state);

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
                character.removeLastSkill();
            }
            for (int i = 0; i < 4; i++) {
                character.addSkill(spec.stats.data[i]);
            }
        }

        character.setStatusCode(spec.statusCode);
        character.setOffset((short) spec.textX, (short) spec.textY);
        character.setEvents(spec.events);
    }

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
