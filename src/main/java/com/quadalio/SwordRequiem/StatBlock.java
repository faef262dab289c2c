/*
 * Holds base strength, agility, vitality, experience and two byte rates, tied to a BattleAi owner.
 */
package com.quadalio.SwordRequiem;

class StatBlock {

    final BattleAi owner;
    short strength;
    short agility;
    short vitality;
    int experience;
    byte strengthRate;
    byte agilityRate;

    StatBlock(BattleAi owner, short aStrength, short anAgility, byte aStrRate, byte anAgiRate, short aVitality,
            int anExp) {
        this.owner = owner;
        this.strength = aStrength;
        this.agility = anAgility;
        this.vitality = aVitality;
        this.experience = anExp;
        this.strengthRate = aStrRate;
        this.agilityRate = anAgiRate;
    }

    /**
     * Each rate is scaled separately: rates 20 and 10 with cfgUpperW 50 and cfgUpperV 30 give 10 +
     * 3 = 13.
     */
    int getPower() {
        return strengthRate * GameConfig.cfgUpperW / 100 + agilityRate * GameConfig.cfgUpperV / 100;
    }
}
