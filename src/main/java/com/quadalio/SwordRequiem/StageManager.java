/*
 * Holds the data of the stage that is currently loaded, as a single shared instance. loadStage
 * picks three things by stage number: a scenario parsed through ScenarioParser, a terrain grid
 * read from a per-stage asset file with its row width, and a piece graphics group from
 * ResourceManager. The getters hand these to other screens until unload drops them and resets the
 * stage number to 0. The rest of the methods pass straight through to the GameSession singleton,
 * so callers can reach run state (entries, bag, flags, mode, stage) through this class as well.
 */
package com.quadalio.SwordRequiem;

import app.gfx.LoadingScreen;
import app.gfx.NodeGroup;
import app.store.RecordStore;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class StageManager
{
	   /**
	    * Created lazily by getInstance, and the constructor is private, so every caller shares
	    * this one object and the stage fields set by loadStage.
	    */
	   private static StageManager instance;
	    private StageManager(){}
	    
	    //取得StageManager
	    public static StageManager getInstance()
	    {
	        if (instance == null)
	        {
	            instance = new StageManager();
	        }
	        return instance;
	    }

	    //關卡地圖
	    private SkillRule map;
	    //地形
	    private Terrain terrain;
	    //地形圖片
	    private NodeGroup pieces;
	    
	    //關卡編號
	    private byte stageId;
	    
	    /**
	     * 讀取地形
	     */
	    private Terrain loadTerrain(String path, short width, LoadingScreen screen)
	    {
	    	// If readData throws, the error is only printed, and setData then receives the
	    	// still-null data array.
	    	Terrain t = new Terrain();
	    	byte[] data = null;
	    	try{
	    		data = readData(path);
	    	}catch(IOException e)
	    	{
	    		System.out.println("讀取PATH資料錯誤");
	    	}
	    	//設定地形資料
	    	t.setData(data, width);
	    	return t;
	    }
	    
	    /**
	     * 讀取地圖
	     */
	    private SkillRule loadMap(String path, LoadingScreen screen) throws IOException
	    {
	    	// ScenarioParser.parseStage does the parsing and raises any IOException, and the
	    	// loading screen is passed along to it.
	    	return ScenarioParser.parseStage(path, screen);
	    }
	    
	    /**
	     * 取得地圖資料
	     */
	    private byte[] readData(String name) throws IOException
	    {
	    	// Asset layout is a 4-byte int count followed by that many 2-byte shorts. Each short
	    	// is narrowed to a byte, which keeps only its low 8 bits, so a stored 300 becomes 44.
	    	DataInputStream in = RecordStore.openAssetStream(name);
	    	int num = in.readInt();
	    	byte[] data = new byte[num];
	    	for(int i=0;i<num;i++)
	    	{
	    		data[i] = (byte)in.readShort();
	    	}
	    	return data;
	    }
	    
	    /**
	     * 讀取關卡
	     */
	    public void loadStage(byte id, LoadingScreen screen) throws IOException
	    {
	    	// stageId is stored before the switch, so it changes even for an id outside 1 to 20.
	    	// In that case map, terrain and pieces keep their previous values.
	    	stageId = id;
	    	switch(stageId)
	    	{
	    	// Every case follows one pattern: a scenario string from Strings, the terrain file
	    	// pNN.atr with its row width, and piece group id - 1. The width must equal the asset's
	    	// column count, because Terrain derives the row count as data length divided by width:
	    	// 500 values at width 25 give 20 rows.
	    	case 1:
	    		this.map = loadMap(Strings.stage01Id, screen);
	    		this.terrain = loadTerrain("p01.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(0);
	    		break;
	    	case 2:
	    		this.map = loadMap(Strings.stage02Id, screen);
	    		this.terrain = loadTerrain("p02.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(1);
	    		break;
	    	case 3:
	    		this.map = loadMap(Strings.stage03Id, screen);
	    		this.terrain = loadTerrain("p03.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(2);
	    		break;
	    	case 4:
	    		this.map = loadMap(Strings.stage04Id, screen);
	    		this.terrain = loadTerrain("p04.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(3);
	    		break;
	    	case 5:
	    		this.map = loadMap(Strings.stage05Id, screen);
	    		this.terrain = loadTerrain("p05.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(4);
	    		break;
	    	case 6:
	    		this.map = loadMap(Strings.stage06Id, screen);
	    		this.terrain = loadTerrain("p06.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(5);
	    		break;
	    	case 7:
	    		this.map = loadMap(Strings.stage07Id, screen);
	    		this.terrain = loadTerrain("p07.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(6);
	    		break;
	    	case 8:
	    		this.map = loadMap(Strings.stage08Id, screen);
	    		this.terrain = loadTerrain("p08.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(7);
	    		break;
	    	case 9:
	    		this.map = loadMap(Strings.stage09Id, screen);
	    		this.terrain = loadTerrain("p09.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(8);
	    		break;
	    	case 10:
	    		this.map = loadMap(Strings.stage10Id, screen);
	    		this.terrain = loadTerrain("p10.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(9);
	    		break;
	    	case 11:
	    		this.map = loadMap(Strings.stage11Id, screen);
	    		// Stage 11 uses 27 columns, and stages 16, 17, 19 and 20 use 30. All the others
	    		// use 25.
	    		this.terrain = loadTerrain("p11.atr", (short)27, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(10);
	    		break;
	    	case 12:
	    		this.map = loadMap(Strings.stage12Id, screen);
	    		this.terrain = loadTerrain("p12.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(11);
	    		break;
	    	case 13:
	    		this.map = loadMap(Strings.stage13Id, screen);
	    		this.terrain = loadTerrain("p13.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(12);
	    		break;
	    	case 14:
	    		this.map = loadMap(Strings.stage14Id, screen);
	    		this.terrain = loadTerrain("p14.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(13);
	    		break;
	    	case 15:
	    		this.map = loadMap(Strings.stage15Id, screen);
	    		this.terrain = loadTerrain("p15.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(14);
	    		break;
	    	case 16:
	    		this.map = loadMap(Strings.stage16Id, screen);
	    		this.terrain = loadTerrain("p16.atr", (short)30, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(15);
	    		break;
	    	case 17:
	    		this.map = loadMap(Strings.stage17Id, screen);
	    		this.terrain = loadTerrain("p17.atr", (short)30, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(16);
	    		break;
	    	case 18:
	    		this.map = loadMap(Strings.stage18Id, screen);
	    		this.terrain = loadTerrain("p18.atr", (short)25, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(17);
	    		break;
	    	case 19:
	    		this.map = loadMap(Strings.stage19Id, screen);
	    		this.terrain = loadTerrain("p19.atr", (short)30, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(18);
	    		break;
	    	case 20:
	    		this.map = loadMap(Strings.stage20Id, screen);
	    		this.terrain = loadTerrain("p20.atr", (short)30, screen);
	    		this.pieces = ResourceManager.getInstance().getFrame(19);
	    		break;
	    	}
	    }
	    
	    //是否為關卡
	    public boolean isStage(byte id)
	    {
	    	// Compares against the number given to the last loadStage, or against 0 before any
	    	// load and after unload.
	    	return (stageId == id); 
	    }
	    
	    //取得地形
	    public Terrain getTerrain()
	    {
	    	return terrain;
	    }

	    /**
	     * Returns the same object as getTerrain.
	     */
	    public Terrain terrain()
	    {
	    	return terrain;
	    }
	    
	    //取得拼圖
	    public NodeGroup getPieces()
	    {
	    	return pieces;
	    }
	    
	    //取得關卡資料
	    public SkillRule getMap()
	    {
	    	return this.map;
	    }

	    /**
	     * Returns the same object as getMap.
	     */
	    public SkillRule getCurrentMap()
	    {
	    	return this.map;
	    }

	    // The battle screen reaches the run's state (GameSession) through here as well.
	    public void addEntry(Unit unit)
	    {
	    	// Entries live in GameSession rather than here, so unload does not touch them.
	    	GameSession.getInstance().addEntry(unit);
	    }

	    public Vector getEntries()
	    {
	    	return GameSession.getInstance().getEntries();
	    }

	    public Inventory getBag()
	    {
	    	return GameSession.getInstance().getBag();
	    }

	    public boolean[] getFlags()
	    {
	    	return GameSession.getInstance().getFlags();
	    }

	    public byte getMode()
	    {
	    	return GameSession.getInstance().getMode();
	    }

	    public void setMode(byte mode)
	    {
	    	GameSession.getInstance().setMode(mode);
	    }

	    public int getStage()
	    {
	    	return GameSession.getInstance().getStage();
	    }

	    public void setStage(int stage)
	    {
	    	GameSession.getInstance().setStage(stage);
	    }
	    
	    //卸載資源
	    public void unload()
	    {
	    	// terrain and map are dereferenced before being dropped, so this must follow a
	    	// loadStage that set them; a second unload in a row would throw NullPointerException.
	    	terrain.clear();
	    	terrain = null;
	    	pieces = null;
	    	map.reset();
	    	map = null;
	    	//必須歸零
	    	stageId = 0;
	    }
}
