/*
 * Holds one character's stats as byte and short fields behind plain getters and setters. Most
 * fields can also be reached under several other names: the alias getters and setters near the end
 * only forward to a base field or setter, so writing through any name changes what every other
 * name over that field returns. Seven stats, attack through evasion, are capped at
 * GameConfig.statCap when written, and exp and fatigue replace negative input with their type's
 * maximum. All other setters store what they are given.
 */
package com.quadalio.SwordRequiem;

public class CharacterStats {
  private byte kind;
  private String name;
  private byte str;
  private byte agi;
  private byte vit;
  private byte wis;
  private byte luk;
  private short exp;
  private short maxHp;
  private boolean dead;
  private byte attack;
  private byte defense;
  private byte magic;
  private byte speed;
  private byte luck;
  private byte accuracy;
  private byte evasion;
  private byte fatigue;
  private byte weight;
  /**
   * Set together with tileFlags by setTiles; their lengths are not checked against each other
   * here.
   */
  private short[] tiles;
  private byte[] tileFlags;
  private boolean visible;
  private byte rank;
  /**
   * Starts as a four-byte array, but setBytes can swap in an array of any length.
   */
  private byte[] bytes = new byte[4];

  public byte getKind() {
    return kind;
  }

  public void setKind(byte kind) {
    this.kind = kind;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Both sides of the first test are computed as ints, so it reduces to exp <= Short.MAX_VALUE,
   * which every short meets. Any non-negative value is stored as given, and a negative one such as
   * -5 is stored as 32767.
   */
  public void setExp(short exp) {
    if (exp - this.exp <= Short.MAX_VALUE - this.exp && exp >= 0) {
      this.exp = exp;
    } else {
      this.exp = Short.MAX_VALUE;
    }
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /**
   * Keeps the caller's array reference, so later writes by the caller show through getBytes.
   */
  public void setBytes(byte[] bytes) {
    this.bytes = bytes;
  }

  /**
   * Stores both references as given; either may be null.
   */
  public void setTiles(short[] tiles, byte[] tileFlags) {
    this.tiles = tiles;
    this.tileFlags = tileFlags;
  }

  public String getName() {
    return name;
  }

  public void setStr(byte str) {
    this.str = str;
  }

  public void setMaxHp(short maxHp) {
    this.maxHp = maxHp;
  }

  public void setDead(boolean dead) {
    this.dead = dead;
  }

  public byte getStr() {
    return str;
  }

  public void setAgi(byte agi) {
    this.agi = agi;
  }

  public byte getAgi() {
    return agi;
  }

  public void setVit(byte vit) {
    this.vit = vit;
  }

  public byte getVit() {
    return vit;
  }

  public void setWis(byte wis) {
    this.wis = wis;
  }

  public byte getWis() {
    return wis;
  }

  public void setLuk(byte luk) {
    this.luk = luk;
  }

  public byte getLuk() {
    return luk;
  }

  public short getExp() {
    return exp;
  }

  public short getMaxHp() {
    return maxHp;
  }

  public byte getAttack() {
    return attack;
  }

  public byte getDefense() {
    return defense;
  }

  public byte getMagic() {
    return magic;
  }

  public byte getSpeed() {
    return speed;
  }

  public byte getLuck() {
    return luck;
  }

  public byte getAccuracy() {
    return accuracy;
  }

  public byte getEvasion() {
    return evasion;
  }

  public byte getFatigue() {
    return fatigue;
  }

  public byte getWeight() {
    return weight;
  }

  public short[] getTiles() {
    return tiles;
  }

  public byte[] getTileFlags() {
    return tileFlags;
  }

  public boolean getVisible() {
    return visible;
  }

  public byte getRank() {
    return rank;
  }

  public boolean getDead() {
    return dead;
  }

  public void setAttack(byte attack) {
    // Caps at GameConfig.statCap; values below it, including negatives, pass through unchanged.
    this.attack = attack > GameConfig.statCap ? GameConfig.statCap : attack;
  }

  /**
   * Defense, magic, speed, luck, accuracy and evasion below use the same upper cap as setAttack,
   * so changing GameConfig.statCap moves all seven together.
   */
  public void setDefense(byte defense) {
    this.defense = defense > GameConfig.statCap ? GameConfig.statCap : defense;
  }

  public void setMagic(byte magic) {
    this.magic = magic > GameConfig.statCap ? GameConfig.statCap : magic;
  }

  public void setSpeed(byte speed) {
    this.speed = speed > GameConfig.statCap ? GameConfig.statCap : speed;
  }

  public void setLuck(byte luck) {
    this.luck = luck > GameConfig.statCap ? GameConfig.statCap : luck;
  }

  public void setAccuracy(byte accuracy) {
    this.accuracy = accuracy > GameConfig.statCap ? GameConfig.statCap : accuracy;
  }

  public void setEvasion(byte evasion) {
    this.evasion = evasion > GameConfig.statCap ? GameConfig.statCap : evasion;
  }

  /**
   * Works like setExp but over bytes: any value from 0 to 127 is stored, and a negative one such
   * as -1 becomes 127.
   */
  public void setFatigue(byte fatigue) {
    if (fatigue - this.fatigue <= Byte.MAX_VALUE - this.fatigue &&
        fatigue >= 0) {
      this.fatigue = fatigue;
    } else {
      this.fatigue = Byte.MAX_VALUE;
    }
  }

  public void setWeight(byte weight) {
    this.weight = weight;
  }

  public void setRank(byte rank) {
    this.rank = rank;
  }

  public byte[] getBytes() {
    return bytes;
  }

  // Other names for the current HP (held in maxHp; exp holds the maximum).
  public short getHp() {
    return maxHp;
  }

  // Other names for the level.
  public byte getLevel() {
    return vit;
  }

  public byte getPriority() {
    return vit;
  }

  // Other names for the class id.
  public byte getClassId() {
    return str;
  }

  public byte getUnitType() {
    return str;
  }

  public byte getWeaponType() {
    return str;
  }

  public byte getPrimaryId() {
    return str;
  }

  public byte getSoundId() {
    return str;
  }

  // Other names for the class-change target.
  public byte getSecondaryId() {
    return agi;
  }

  // Other names for the unit state, mirrored by Unit.setState.
  public byte getStatus() {
    return rank;
  }

  public byte getClassType() {
    return rank;
  }

  public byte getType() {
    return rank;
  }

  // Other names for the character id.
  public byte getId() {
    return kind;
  }

  public byte getSide() {
    return kind;
  }

  public byte getPartyRole() {
    return kind;
  }

  // Other names for the player side.
  public boolean isPlayer() {
    // Each of these is-names reads the same visible flag, so setVisible, setEnabled or setHostile
    // changes all of them at once.
    return visible;
  }

  public boolean isAlly() {
    return visible;
  }

  public boolean isAlive() {
    return visible;
  }

  public boolean isMelee() {
    return visible;
  }

  public boolean isHero() {
    return visible;
  }

  public boolean isUpgraded() {
    return visible;
  }

  public boolean isStaff() {
    return visible;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isPlayerSide() {
    return visible;
  }

  public boolean isHostile() {
    return !visible;
  }

  // Other names for the sprite-table flag.
  public boolean isBoss() {
    // Along with isVariant below, these read the dead flag that setDead, setVariant and
    // setModeFlag write, so getDead returns the same value.
    return dead;
  }

  public boolean isSpecial() {
    return dead;
  }

  public boolean isMirrored() {
    return dead;
  }

  // Other names for the face id.
  public byte getElement() {
    return luk;
  }

  // Other names for the maximum HP.
  public short getStat1() {
    return exp;
  }

  // Other names for the stat aliases.
  public byte getStrength() {
    return attack;
  }

  public byte getAttackBonus() {
    return attack;
  }

  public byte getMagicPower() {
    return defense;
  }

  public byte getPowerRange() {
    return defense;
  }

  public byte getSpeedBonus() {
    return defense;
  }

  public byte getSkill() {
    return magic;
  }

  public byte getEvadeBonus() {
    return magic;
  }

  public byte getHitBonus() {
    return speed;
  }

  public byte getCritBonus() {
    return luck;
  }

  public byte getResistance() {
    return accuracy;
  }

  public byte getDefenseBonus() {
    return accuracy;
  }

  public byte getEnergyRange() {
    return evasion;
  }

  public byte getRangeBonus() {
    return evasion;
  }

  public byte getPower() {
    return fatigue;
  }

  public byte getEnergy() {
    return fatigue;
  }

  public byte getMp() {
    return fatigue;
  }

  public byte getMoveBonus() {
    return fatigue;
  }

  /**
   * Like setBaseStat below, this writes maxHp, which getHp and getMaxHp then return.
   */
  public void setHp(short value) {
    setMaxHp(value);
  }

  public void setBaseStat(short value) {
    setMaxHp(value);
  }

  public void setEnabled(boolean value) {
    setVisible(value);
  }

  /**
   * Goes through setAttack, so a value above GameConfig.statCap is stored as the cap and
   * getAttackBonus and getStrength return the capped value.
   */
  public void setAttackBonus(byte value) {
    setAttack(value);
  }

  /**
   * Each bonus setter writes the field its matching getter reads: the defense bonus lives in
   * accuracy, the speed bonus in defense, hit in speed, evade in magic, crit in luck, move in
   * fatigue and range in evasion.
   */
  public void setDefenseBonus(byte value) {
    setAccuracy(value);
  }

  public void setSpeedBonus(byte value) {
    setDefense(value);
  }

  public void setHitBonus(byte value) {
    setSpeed(value);
  }

  public void setEvadeBonus(byte value) {
    setMagic(value);
  }

  public void setCritBonus(byte value) {
    setLuck(value);
  }

  /**
   * Routed through setFatigue, so a negative move bonus is read back as 127 by getMoveBonus,
   * getMp, getEnergy and getPower.
   */
  public void setMoveBonus(byte value) {
    setFatigue(value);
  }

  public void setRangeBonus(byte value) {
    setEvasion(value);
  }

  // The battle screen's names: side, sprite flag, level, class and HP.
  public void setHostile(boolean value) {
    setVisible(value);
  }

  public boolean isVariant() {
    return dead;
  }

  public void setVariant(boolean value) {
    setDead(value);
  }

  public void setModeFlag(boolean value) {
    setDead(value);
  }

  /**
   * Writes str, so getClassId, getUnitType, getWeaponType, getPrimaryId and getSoundId all return
   * the new value.
   */
  public void setMode(byte classId) {
    setStr(classId);
  }

  /**
   * Writes vit, which getLevel, getPriority and getVit all read.
   */
  public void setLevel(byte value) {
    setVit(value);
  }

  /**
   * Sets the current and the maximum HP to hp, and the action points to mp.
   */
  public void setHpMp(short hp, byte mp) {
    // maxHp takes hp exactly as given, including a negative value.
    setMaxHp(hp);
    // Goes through setExp, so a negative hp such as -1 ends up as 32767 in exp while maxHp above
    // holds -1.
    setExp(hp);
    // A negative mp becomes 127 through setFatigue's guard.
    setFatigue(mp);
  }
}
