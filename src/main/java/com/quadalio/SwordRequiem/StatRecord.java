/*
 * Plain field holder for one record's kind, cost, byte stats and raw data.
 */
package com.quadalio.SwordRequiem;

class StatRecord {
    byte kind;
    short cost;
    byte power;
    byte defense;
    byte speed;
    byte luck;
    byte range;
    byte cooldown;
    byte weight;
    byte count;
    byte flags;
    byte extra;
    byte[] data;
}
