/*
 * Keeps a type id, a byte level and an int exp, and derives a level check, an experience reward
 * and a damage bonus from GameData's item table entries for that type id. levelUp, consume and use
 * all advance the same level counter, and the trailing accessors return typeId or level under
 * other names.
 */
package com.quadalio.SwordRequiem;

public class CharacterState {

    private short typeId;
    private byte level;
    private int exp;

    /**
     * Copies all three fields through the other state's getters.
     */
    public CharacterState(CharacterState other) {
        this.typeId = other.getTypeId();
        this.level = other.getLevel();
        this.exp = other.getExp();
    }

    /**
     * Level and exp start at 0.
     */
    public CharacterState(short aTypeId) {
        this.typeId = aTypeId;
    }

    public int getExp() {
        return exp;
    }

    protected void setLevel(byte aLevel) {
        this.level = aLevel;
    }

    public void setExp(int anExp) {
        this.exp = anExp;
    }

    public short getTypeId() {
        return typeId;
    }

    public byte getLevel() {
        return level;
    }

    public void levelUp() {
        level++;
    }

    boolean isMaxLevel() {
        return level >= GameData.getItemTable().getExtraB(typeId);
    }

    protected int getExpReward() {
        // Integer math runs left to right: value 100, getExtraB 5 and level 2 give 100/2=50,
        // 50*3=150, 150/5=30, so 30. The reward never drops below 10, and a getExtraB of 0 throws
        // ArithmeticException.
        return Math.max(10, GameData.getItemTable().getValue(getTypeId()) / 2 * (GameData.getItemTable().getExtraB(getTypeId()) - getLevel()) / GameData.getItemTable().getExtraB(getTypeId()));
    }

    protected int calcDamageBonus() {
        int wp;
        if (GameData.getItemTable().getCategory(getTypeId()) <= 6) {
            int Cp = GameData.getItemTable().getValue(getTypeId());
            int Np = GameData.getItemTable().getExtraB(getTypeId()) - getLevel();
            // Np is getExtraB minus level, so the middle factor reduces to the level: value 200,
            // level 3, cfgUpperE 50 and getExtraB 6 give 200*3*50=30000, /100=300, /6=50.
            // Categories above 6 return -1.
            wp = Cp * (GameData.getItemTable().getExtraB(getTypeId()) - Np) * GameConfig.cfgUpperE / 100 / GameData.getItemTable().getExtraB(getTypeId());
        } else {
            wp = -1;
        }
        return wp;
    }

    // Other names used by the callers: the type id, the uses so far, and the used-up test.
    public short getId() {
        return typeId;
    }

    public short itemId() {
        return typeId;
    }

    public short getItemId() {
        return typeId;
    }

    public short getValue() {
        return typeId;
    }

    public byte getCount() {
        return level;
    }

    public void consume() {
        levelUp();
    }

    public void use() {
        levelUp();
    }

    boolean isExpired() {
        return isMaxLevel();
    }

    boolean isBroken() {
        return isMaxLevel();
    }

    boolean isEquipped() {
        return isMaxLevel();
    }
}
