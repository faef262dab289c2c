/*
 * Holds per-class growth rates in percent for nine stats, loaded from string rows, and turns them
 * into values in a Unit's CharacterStats. The class index is the stats' weight minus one. Growth
 * at level L is rate*L/100 minus rate*(L-1)/100 in integer division, so the gains sum exactly to
 * rate*L/100, while setLevel writes absolute values plus per-kind bases. load must run first,
 * since the arrays stay null until then.
 */
package com.quadalio.SwordRequiem;

public class StatTable {
    private byte[] levels;
    private short[] hp;
    private short[] str;
    private short[] wis;
    private short[] dex;
    private short[] agi;
    private short[] def;
    private short[] res;
    private short[] luk;
    private short[] ap;

    /**
     * Returns the gain of one stat (0 hp, 1 str, ... 8 ap) for the level after the given one.
     */
    public short computeStat(byte arrayPos, byte length, byte parameter) {
        // length arrives as the current level and becomes the next one; from 4 it becomes 5, so
        // with rate 150 the gain is 750/100 minus 600/100, which is 7 minus 6, giving 1.
        length++;
        // arrayPos is one-based here, so class 1 reads index 0.
        arrayPos -= 1;
        short f = 0;
        byte rate = 100;
        System.out.println("lv:" + length);
        System.out.println("420/100:4");
        System.out.println("370/100:3");
        System.out.println("350/100:3");
        System.out.println("340/100:3");
        // A parameter outside 0 to 8 matches no case and returns 0.
        switch (parameter) {
            case 0:
                System.out.println("HpRate:" + hp[arrayPos]);
                f = (short) (hp[arrayPos] * length / rate - hp[arrayPos] * (length - 1) / rate);
                break;
            case 1:
                System.out.println("strRate:" + str[arrayPos]);
                // Cases 1 to 8 pass the gain through byte before it widens back to short; only the
                // hp case keeps the full short.
                f = (byte)((short) (str[arrayPos] * length / rate - str[arrayPos] * (length - 1) / rate));
                break;
            case 2:
                System.out.println("wisRate:" + wis[arrayPos]);
                f = (byte)((short) (wis[arrayPos] * length / rate - wis[arrayPos] * (length - 1) / rate));
                break;
            case 3:
                System.out.println("dexRate:" + dex[arrayPos]);
                f = (byte)((short) (dex[arrayPos] * length / rate - dex[arrayPos] * (length - 1) / rate));
                break;
            case 4:
                System.out.println("agiRate:" + agi[arrayPos]);
                f = (byte)((short) (agi[arrayPos] * length / rate - agi[arrayPos] * (length - 1) / rate));
                break;
            case 5:
                System.out.println("defRate:" + def[arrayPos]);
                f = (byte)((short) (def[arrayPos] * length / rate - def[arrayPos] * (length - 1) / rate));
                break;
            case 6:
                System.out.println("resRate:" + res[arrayPos]);
                f = (byte)((short) (res[arrayPos] * length / rate - res[arrayPos] * (length - 1) / rate));
                break;
            case 7:
                System.out.println("lukRate:" + luk[arrayPos]);
                f = (byte)((short) (luk[arrayPos] * length / rate - luk[arrayPos] * (length - 1) / rate));
                break;
            case 8:
                System.out.println("apRate:" + ap[arrayPos]);
                f = (byte)((short) (ap[arrayPos] * length / rate - ap[arrayPos] * (length - 1) / rate));
                break;
        }
        return f;
    }

    public void levelUp(Unit character) {
        CharacterStats ptr = character.getStats();
        // The class index comes from weight, and vit holds the level.
        byte typeId = (byte) (ptr.getWeight() - 1);
        byte lv = ptr.getVit();
        short exp = ptr.getExp();
        byte attack = ptr.getAttack();
        byte defense = ptr.getDefense();
        byte magic = ptr.getMagic();
        byte speed = ptr.getSpeed();
        byte luck = ptr.getLuck();
        byte accuracy = ptr.getAccuracy();
        byte evasion = ptr.getEvasion();
        byte fatigue = ptr.getFatigue();

        // The level is raised and stored before the gains because each gain uses the new level;
        // going from 2 to 3 with rate 150 gives 450/100 minus 300/100, which is 1.
        byte level = (byte) (lv + 1);
        ptr.setVit(level);
        byte rate = 100;
        short f = (short) (hp[typeId] * level / rate - hp[typeId] * (level - 1) / rate);
        byte fs = (byte) (str[typeId] * level / rate - str[typeId] * (level - 1) / rate);
        byte fw = (byte) (wis[typeId] * level / rate - wis[typeId] * (level - 1) / rate);
        byte fd = (byte) (dex[typeId] * level / rate - dex[typeId] * (level - 1) / rate);

        byte fa = (byte) (agi[typeId] * level / rate - agi[typeId] * (level - 1) / rate);
        byte df = (byte) (def[typeId] * level / rate - def[typeId] * (level - 1) / rate);
        byte fr = (byte) (res[typeId] * level / rate - res[typeId] * (level - 1) / rate);
        byte fl = (byte) (luk[typeId] * level / rate - luk[typeId] * (level - 1) / rate);
        byte fp = (byte) (ap[typeId] * level / rate - ap[typeId] * (level - 1) / rate);
        
        // Gains are added onto fields in column order: hp to exp, str to attack, wis to defense,
        // dex to magic, agi to speed, def to luck, res to accuracy, luk to evasion and ap to
        // fatigue.
        ptr.setExp((short)(exp+f));
        ptr.setAttack((byte)(attack+fs));
        ptr.setDefense((byte)(defense+fw));
        ptr.setMagic((byte)(magic+fd));
        ptr.setSpeed((byte)(speed+fa));
        ptr.setLuck((byte)(luck+df));
        ptr.setAccuracy((byte)(accuracy+fr));
        ptr.setEvasion((byte)(evasion+fl));
        ptr.setFatigue((byte)(fatigue+fp));
    }
    
    public void setLevel(Unit character,byte lv){
        CharacterStats ptr=character.getStats();
        byte typeId=(byte)(ptr.getWeight()-1);
        
        byte kind=ptr.getKind();
        // Base values are read by the unit's kind, not by its class index.
        RecordTable records=GameData.getGameCharTable();
        short power=records.getPower(kind);                 //for hp
        byte weight=records.getWeightClass(kind);           //for str
        byte slot=records.getSlotType(kind);                //for wis
        byte level=records.getElement(kind);                //for dex
        byte Pmin=records.getMinLevel(kind);                //for agi
        byte Pmax=records.getMaxLevel(kind);                //for def
        byte range=records.getTier(kind);                   //for res
        byte w=records.getRank(kind);                       //for luk
        byte durability=records.getGrade(kind);             //for ap
        
        // Every stat is set outright rather than added to, so this replaces earlier growth; rate
        // 150 at level 4 with base 20 gives 150*4/100+20 = 26.
        ptr.setVit(lv);                                 //level   
        ptr.setExp((short)((hp[typeId]*lv/100)+power));        //hp
        // Must follow the line above so maxHp copies the new value.
        ptr.setMaxHp(ptr.getExp());                          //maxhp=exp     
        ptr.setAttack((byte)(str[typeId]*lv/100+weight));      //attack
        ptr.setDefense((byte)(wis[typeId]*lv/100+slot));       //defense     
        ptr.setMagic((byte)((dex[typeId]*lv/100)+level));       //magic          
        ptr.setSpeed((byte)(agi[typeId]*lv/100+Pmin));         //speed(agility) 
        ptr.setLuck((byte)((def[typeId]*lv/100)+Pmax));
        ptr.setAccuracy((byte)((res[typeId]*lv/100)+range));
        ptr.setEvasion((byte)((luk[typeId]*lv/100)+w));
        ptr.setFatigue((byte)((ap[typeId]*lv/100)+durability));
    }

    public void equip(Unit character,byte lv){ setLevel(character,lv); }
    
    /**
     * Each row needs at least ten columns: a byte in column 0, then nine short rates in field
     * order. A shorter row throws ArrayIndexOutOfBoundsException and a non-number throws
     * NumberFormatException.
     */
    public void load(String[][] str)
    {
        int recordCount = str.length;
        // Every array is replaced, so reloading discards earlier rows, and empty input leaves all
        // arrays empty.
        levels = new byte[recordCount];
        
        hp = new short[recordCount];
        // The parameter shadows the str field, hence this.str.
        this.str = new short[recordCount];
        wis = new short[recordCount];
        dex = new short[recordCount];
        agi = new short[recordCount];
        def = new short[recordCount];
        res = new short[recordCount];
        luk = new short[recordCount];
        ap = new short[recordCount];
        
        for (int i = 0; i < recordCount; i++)
        {
            levels[i] = Byte.parseByte(str[i][0]);
            hp[i] = Short.parseShort(str[i][1]);
            this.str[i] = Short.parseShort(str[i][2]);
            wis[i] = Short.parseShort(str[i][3]);
            dex[i] = Short.parseShort(str[i][4]);
            agi[i] = Short.parseShort(str[i][5]);
            def[i] = Short.parseShort(str[i][6]);
            res[i] = Short.parseShort(str[i][7]);
            luk[i] = Short.parseShort(str[i][8]);
            ap[i] = Short.parseShort(str[i][9]);
        }
    }
}
