/*
 * Keeps a list of StatBlock candidates, one per strength and agility pair, and picks the best of
 * them for a target. offer() feeds values through getOrAdd(), which reuses the entry with the same
 * strength and agility or appends a new one, and keeps the highest experience seen together with
 * its vitality. chooseBest() then scores each candidate by the mode fixed at construction and
 * leaves the winner in bestIndex and bestScore, so those two fields mean something only after a
 * chooseBest call.
 */
package com.quadalio.SwordRequiem;

import java.util.Vector;

class CandidateSelector {
  final BattleAi owner;
  
  /**
   * StatBlock entries, unique by strength and agility; they are added through getOrAdd and nothing
   * here removes them.
   */
  Vector candidates;
  
  /**
   * Position of the winner in candidates after chooseBest, or -1 when the list is empty.
   */
  int bestIndex;
  
  int bestScore;
  
  /**
   * Scoring rule: 0 asks owner for the priority at the candidate's strength and agility, 1 gives
   * every candidate the target's missing-health ratio, and any other value scores 0.
   */
  byte mode;
  
  CandidateSelector(BattleAi owner, byte mode) {
    this.owner = owner;
    this.bestIndex = -1;
    this.bestScore = -1;
    this.mode = mode;
    this.candidates = new Vector();
  }
  
  /**
   * The search matches on strength and agility only; kind and variant are used just when a new
   * entry is built, which starts with vitality -1 and experience -1.
   */
  StatBlock getOrAdd(short strength, short agility, byte kind, byte variant) {
    for (int i = 0; i < this.candidates.size(); i++) {
      StatBlock statBlock1 = (StatBlock)this.candidates.elementAt(i);
      if (statBlock1.strength == strength && statBlock1.agility == agility)
        return statBlock1; 
    } 
    StatBlock statBlock = new StatBlock(this.owner, strength, agility, kind, variant, (short)-1, -1);
    this.candidates.addElement(statBlock);
    return statBlock;
  }
  
  void chooseBest(Unit actor, Unit target) {
    this.bestIndex = -1;
    this.bestScore = -1;
    for (int i = 0; i < this.candidates.size(); i++) {
      short score;
      StatBlock statBlock2 = (StatBlock)this.candidates.elementAt(i);
      if (this.mode == 0) {
        score = this.owner.priorityAt(target, statBlock2.strength, statBlock2.agility);
      } else if (this.mode == 1) {
        score = this.owner.missingHealthRatio(target);
      } else {
        score = 0;
      } 
      // Scores start at -1, so the first candidate scoring 0 or more always takes the lead; e.g.
      // scores 3, 5, 5 pick index 1 unless index 2 wins the tie-break.
      if (score > this.bestScore) {
        this.bestIndex = i;
        this.bestScore = score;
        continue;
      } 
      if (score == this.bestScore) {
        // Ties are broken by experience, then by power
        StatBlock statBlock3 = (StatBlock)this.candidates.elementAt(this.bestIndex);
        if (statBlock2.experience > statBlock3.experience) {
          this.bestIndex = i;
          this.bestScore = score;
        } else if (statBlock2.experience == statBlock3.experience && 
          statBlock2.getPower() > statBlock3.getPower()) {
          this.bestIndex = i;
          this.bestScore = score;
        } 
      } 
    } 
    if (this.bestIndex >= 0) {
      StatBlock statBlock1 = (StatBlock)this.candidates.elementAt(this.bestIndex);
    } 
  }

  void offer(short strength, short agility, byte kind, byte variant, short vitality, int experience) {
    // Experience -1 means nothing to offer. Otherwise the entry takes the new vitality and
    // experience only when experience is strictly higher, so an equal offer keeps the earlier
    // values, while a fresh entry at -1 accepts any offer of 0 or more.
    if (experience != -1) {
      StatBlock statBlock = getOrAdd(strength, agility, kind, variant);
      if (statBlock.experience < experience) {
        statBlock.vitality = vitality;
        statBlock.experience = experience;
      } 
    } 
  }
}
