package com.quadalio.SwordRequiem;

/**
 * Callback applied to a character together with a terrain and the battle screen.
 */
public interface ItemHandler
{
	
	public void handle(Unit item,Terrain okTerrain,BattleScreen theWorld);
	
	// The battle screen also reaches two data tables under this name.
	static StatTable getEquipper()
	{
		return GameData.getGrowTable();
	}
	
	static ByteLookupTable getTerrainTable()
	{
		return GameData.getMapTable();
	}
	
}
