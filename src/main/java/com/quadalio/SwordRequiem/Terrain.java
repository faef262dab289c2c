/*
 * Stores a stage's tile codes as a row-major byte array and computes, for one unit, a square
 * window of movement values around it. computeReach builds the window (baseGrid from tiles,
 * reachGrid as a working copy), blocks opposing units' cells and floods the remaining power
 * outward from the centre. tracePath then walks back from a target cell to the centre over
 * reachGrid and records direction codes in path. markFrom reuses baseGrid for a separate
 * diamond-shaped marking. All window methods share size, originX and originY, so computeReach must
 * run before any of them.
 */
package com.quadalio.SwordRequiem;

/**
 * 地形
 */
public class Terrain
{

	public static boolean enabled = false;
	//寬度
	private short width;
	//高度
	private short height;
	//編號地形
	private byte[] data;
	//最大戰鬥範圍地形
	private byte[] baseGrid;
	//可走戰鬥範圍地形
	private byte[] reachGrid;
	//最大戰鬥範圍的格數
	private byte size;
	//戰鬥範圍
	private byte radius;
	//x座標原點
	private short originX;
	//y座標原點
	private short originY;
	//儲存走到的路徑
	private byte[] path;
	//距離值
	private byte pathLen;
	//地圖最大範圍
	private byte margin;
	//座標
	private short startX;
	//座標
	private short startY;
	//-----------計算戰鬥地形
	private void markRange(int x, int y, byte power, boolean isRoot, byte startPower)
	{
		//設定初始值
		if(isRoot)
		{
			// Only the first call records the centre; the recursive calls pass isRoot false and
			// measure their distance from it.
			startX = (short) x;
			startY = (short) y;
		}
		//塗滿整體範圍
		if(Math.abs(y-startY) + Math.abs(x-startX) >= startPower)
		{
			 // Writes power+1 only at Manhattan distance startPower or more from the root, leaving
			 // the inner cells at their baseGrid value. With startPower 2, a neighbour one step
			 // away is skipped while a cell two steps away is written.
			 reachGrid[size*y + x] = (byte)(power+1);
		}
		if(power > 0)
		{
			
			// canExpand refuses cells whose stored value exceeds the remaining power, so large
			// values such as 100 stop the spread.
			if (canExpand(x, y - 1, (byte)(power - 1)))
			{
				markRange(x, y - 1, (byte)(power - 1), false, startPower);
			}
			if (canExpand(x, y + 1, (byte)(power - 1)))
			{
				markRange(x, y + 1, (byte)(power - 1), false, startPower);
			}
			if (canExpand(x - 1, y, (byte)(power - 1)))
			{
				markRange(x - 1, y, (byte)(power - 1), false, startPower);
			}
			if (canExpand(x + 1, y, (byte)(power - 1)))
			{
				markRange(x + 1, y, (byte)(power - 1), false, startPower);
			}
		}
	}
	//取得陣列
	public byte[] getReachGrid()
	{
		return reachGrid;
	}
	//取得位置
	public short getOriginX()
	{
		return originX;
	}
	public short getOriginY()
	{
		return originY;
	}
	public short getSize()
	{
		return (short)size;
	}
	//取得路徑
	public byte[] getPath()
	{
		return path;
	}
	public void clear()
	{
		reachGrid = null;
		baseGrid = null;
		path = null;
	}
	//-------------計算戰鬥地形END
	//取得該角色地圖資訊
	private void initGrid(Unit ru)
	{
		margin = ru.getMaxPower();
		// Shift binds looser than +, so this is (radius + margin) * 2 + 1. Radius 5 and max power
		// 2 give a 15 by 15 window with the unit at index 7, which is size >> 1.
		size = (byte)((radius + margin << 1) + 1);
		baseGrid = null;
		reachGrid = null;
		baseGrid = new byte[size * size];
		System.out.println("[陣列長寬]" + size);
		reachGrid = new byte[size * size];
		path = new byte[radius];
		short[] points = ru.getPosition();
		//取得原點
		originX = (short) (points[0] - radius - margin);
		originY = (short) (points[1] - radius - margin);
		//找出地圖地圖可用範圍
		for(int startY = originY,i=0;startY < originY + size;startY++,i++)
		{
			for(int x = originX, k=0;x < originX + size;x++,k++)
			{
				if(startY < 0 || startY >= height || x < 0 || x >= width)
				{
					// Off-map cells get 100, which valueAt callers, getCost and canReach treat as
					// impassable.
					baseGrid[size*i + k] = 100;
				}
				else
				{
					//設定為地圖值
					baseGrid[size*i + k] = data[width*startY + x];
				}
			}
		}
		// reachGrid starts as a copy, so later passes can overwrite it while baseGrid keeps the
		// tile codes for getCost and markFrom.
		System.arraycopy(baseGrid, 0, reachGrid, 0, baseGrid.length);
	}
	//設定地形
	public void setData(byte[] data, short width)
	{
		this.data = data;
		this.width = width;
		this.height = (byte)(this.data.length / width);
	}
	//取得地形
	public byte valueAt(int x, int y)
	{
		// Takes map coordinates; anything outside the current window reads as 100.
		if(x < originX + size && x >= originX && y < originY + size && y >= originY)
		{
			int index = size * (y - originY) + (x - originX);
			return reachGrid[index];
		}
		return 100;
	}
	
	//計算地形
	public void computeReach(Unit unit, CharacterList units, byte power)
	{
		radius = power;
		initGrid(unit);
		
		int marginY;
		int marginX;
        for (int i = 0, count = units.size(); i < count; i++)
        {
            Unit stats = units.get(i);
            // Only units whose isReady is false are checked. Of those, units on the other side
            // from the moving unit (exactly one of the two hostile) get their cell set to 100, so
            // the flood cannot enter or cross them.
            if(!stats.isReady())
            {
                short[] pos = stats.getPosition();
                //如果在範圍內
                if(pos[0] - originX > 0 && pos[0] - originX < width && pos[1] - originY > 0 && pos[1] - originY < height
                		&& pos[0] - originX < size && pos[1] - originY < size)
                //如果是敵對陣營
                if(unit.getStats().isHostile() && !stats.getStats().isHostile() || !unit.getStats().isHostile() && stats.getStats().isHostile())
                {
                	marginX = pos[0] - originX;
                	marginY = pos[1] - originY;
                	int index = size*marginY + marginX;
                	if(index >= 0 && index < reachGrid.length)
                	{
                		reachGrid[index] = 100;
                	}
                }
            }
        }
        // The flood starts at the window centre with the full power. The move type comes from the
        // job table for the unit's stats.
        expandFrontier(GameData.getJobTable().getRarity(unit.getStats()
                .getStr()), size >> 1, size >> 1, radius, (byte) 0,
                (byte) 0);
	}
	private byte getCost(byte movet, int x, int y)
	{
		// Reads baseGrid, not reachGrid, so a cell blocked by a unit still has its tile cost.
		// Off-map cells cost 99.
		byte index = baseGrid[size*y + x];
		if (index == 100)
			return 99;
		return GameData.getMapTable().lookupStat(index, movet);
	}
	//設定路線
	public void tracePath(Unit piece, short x, short y)
	{
		// the selected piece position
		short pieceX = piece.getPosition()[0];
		short pieceY = piece.getPosition()[1];

		pathLen = 0;

		// clear out
		for (int i = 0; i < path.length; ++i)
			path[i] = 0;

		// rebase the quarry position
		short quarryX = (short) (x - (pieceX - (size >> 1)));
		// Converts target map coordinates to window coordinates, assuming the piece still stands
		// at the centre it had when computeReach ran. A piece at (10,10) with size 15 maps target
		// (12,9) to (9,6).
		short quarryY = (short) (y - (pieceY - (size >> 1)));
		
		byte movet = GameData.getJobTable().getRarity(piece.getStats().getStr());
		// The walk starts from the power left at the target and that cell's own cost.
		int index = size*quarryY + quarryX;
		//選取路線
		backtrack(piece, quarryX, quarryY, reachGrid[index], getCost(movet, quarryX, quarryY));
			
	}
	private void backtrack(Unit piece, short locX, short locY, byte power, byte curPower)
	{
		// expandFrontier wrote radius at the centre, so reaching that value ends the recursion.
		if (power == radius)
			return;

		// match movement cost against terrain type and piece class
		byte movet = GameData.getJobTable().getRarity(piece.getStats().getStr());
		// A neighbour is the predecessor when its stored power equals ours plus the cost of the
		// cell we stand on. At 3 left on a cell costing 2, the neighbour holding 5 is chosen,
		// checking up, down, left, then right, and the first match wins.
		byte newPower = (byte) (power + curPower);
		if (locY - 1 > 0 && reachGrid[(locY - 1) * size + locX] == newPower)
		{
			backtrack(piece, locX, (short) (locY - 1), newPower, getCost(movet,
					locX, (short) (locY - 1)));
			// The step is appended after the recursive call returns, so path lists steps from the
			// centre toward the target. Code 4 is used when the earlier cell lies above.
			addStep((byte) 4);
		}
		
		else if (locY + 1 < (reachGrid.length / size)
				&& reachGrid[(locY + 1) * size + locX] == newPower)
		{
			backtrack(piece, locX, (short) (locY + 1), newPower, getCost(movet,
					locX, (short) (locY + 1)));
			addStep((byte) 3);
		}

		else if (locX - 1 > 0
				&& reachGrid[locY * size + (locX - 1)] == newPower)
		{
			backtrack(piece, (short) (locX - 1), locY, newPower, getCost(movet,
					(short) (locX - 1), locY));
			addStep((byte) 6);
		}
		else if (locX + 1 < size
				&& reachGrid[locY * size + (locX + 1)] == newPower)
		{
			backtrack(piece, (short) (locX + 1), locY, newPower, getCost(movet,
					(short) (locX + 1), locY));
			addStep((byte) 5);
		}
	}
	private void addStep(byte way)
	{
		// path has radius slots; pathLen counts the slots written and is reset by tracePath.
		path[pathLen] = way;
		++pathLen;
	}
	
	
	private void expandFrontier(byte moveType, int x, int y, byte power, byte newPower, byte pass)
	{
		// The remaining power is written before the stop test, so a cell reached with exactly 0
		// left is still marked.
		reachGrid[y * size + x] = power;
		// stop when no movement power is left
		if (power <= 0 || y < 0 || x < 0)
		{
			if (power < 0)
			{
				switch (pass)
				{
				case 0:
					++y;
					break;
				case 1:
					--y;
					break;
				case 2:
					++x;
					break;
				case 3:
					--x;
					break;
				default:
					break;
				}
			}
			return;
		}
		
		// expand each neighbor
		byte cost;
		
		cost = getCost(moveType, x, y-1);
	    newPower = (byte) (power - cost);
	    // A cell is re-entered only when the new power is at least its stored value, so stored
	    // non-negative values are only replaced by equal or larger ones, while negative stored
	    // values are always replaced.
	    if (canReach(x, y - 1, newPower))
	    expandFrontier(moveType, x, y-1, newPower, cost, (byte) 0);
		
		cost = getCost(moveType, x, y+1);
		newPower = (byte) (power - cost);
		if (canReach(x, y + 1, newPower))
			expandFrontier(moveType, x, y+1, newPower, cost, (byte) 1);
		

		cost = getCost(moveType, x+1, y);
		newPower = (byte) (power - cost);
		if (canReach(x + 1, y, newPower))
			expandFrontier(moveType, x+1, y, newPower, cost, (byte) 3);
		
		cost = getCost(moveType, x-1, y);
		newPower = (byte) (power - cost);
		if (canReach(x - 1, y, newPower))
			expandFrontier(moveType, x-1, y, newPower, cost, (byte) 2);
	}

	//判別是否成立
	private boolean canReach(int x, int y, byte power)
	{
		// Until the flood reaches a cell, it still holds its baseGrid tile code, so the comparison
		// is against that code.
		byte cost = reachGrid[size * y + x];
		if (cost == 100)
			return false;
		else if (cost < 0)
			return true;

		return cost <= power;
	}
	//是否可擴散
	private boolean canExpand(int x, int y, byte power)
	{
		int  index = size * y + x;
		if(x < 0 || y < 0) return false;
		return (index < reachGrid.length && index >= 0) &&
					reachGrid[index] <= power;
	}
	//地圖編號
	public byte tileAt(short x, short y)
	{
		// Reads the whole map rather than the window. An index outside data gives 100, while an x
		// past the row end lands on the next row.
		int index = width * y + x;
		if(index >= 0 && index < data.length)
			return data[width * y + x];
		else
			return 100;
	}
	//取得寬度
	public short getWidth()
	{
		return width;
	}
	//取得高度
	public short getHeight()
	{
		return height;
	}
	
	public boolean isWalkable(int x, int y)
	{
		// True for window cells holding a non-negative value other than 100; negative values and
		// cells outside the window give false.
		byte tile = valueAt(x, y);
		if(tile == 100) return false;
		if(tile >= 0) return true;
		return false;
	}
	
	public boolean isReachable(int x, int y)
	{
		// Same test as isWalkable, but it also prints the value to standard output.
		byte tile = valueAt(x, y);
		System.out.println("[FOOTDATA]" + tile);
		if(tile == 100) return false;
		if(tile >= 0) return true;
		return false;
	}
	
	public void markFrom(short startX, short startY, byte remaining, byte trap)
    {
		// The start is converted to window coordinates, since baseGrid, size and origin come from
		// the last computeReach. Copying baseGrid back first discards any earlier flood or
		// marking.
		int sx = startX - originX;
		int sy = startY - originY;
		//重設定範圍
        // reset the seen data
		System.arraycopy(baseGrid, 0, reachGrid, 0, baseGrid.length);

        markRange(sx, sy, remaining, true, trap);
    }

	// Other names used by the unit and the AI for the same values.
	public byte getTile(short x, short y)
	{
		// These aliases return the same values and arrays as the methods they call. areaCosts
		// hands out the live reachGrid, so a caller's writes change it.
		return tileAt(x, y);
	}
	public short width()
	{
		return getWidth();
	}
	public short height()
	{
		return getHeight();
	}
	public byte[] areaCosts()
	{
		return reachGrid;
	}
	public short areaOriginX()
	{
		return originX;
	}
	public short areaOriginY()
	{
		return originY;
	}
	public short areaWidth()
	{
		return getSize();
	}
	public void findPath(Unit piece, short x, short y)
	{
		tracePath(piece, x, y);
	}
	public void markMoveRange(Unit unit, CharacterList units, byte power)
	{
		computeReach(unit, units, power);
	}
}
