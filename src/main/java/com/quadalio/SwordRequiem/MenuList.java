/*
 * Holds a row of CharacterState entries drawn as summaries 30 pixels apart from (baseX, baseY),
 * and tracks which one is selected, with -1 for none. Touch tests each slot's 20-pixel box, while
 * next and previous cycle the index with wraparound. setItems must run before any other method
 * reads items.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.TileMap;

public class MenuList {
    CharacterState[] items;
    
    public static final int baseX=ShapeRenderer.centerOffsetX+70,baseY=ShapeRenderer.offsetY+100+5;
    
    TileMap cursorSprite=ResourceManager.getInstance().getAnimationExSilent(31);
    int selected=-1;
    
    public int getSelected() {
        return selected;
    }
  
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void paint(CanvasPainter g){
        if(items.length!=0){
            int i;
            int length=items.length;
            for(i=0;i<length;i++){
                StatusPanelRenderer.drawSummary(g,items[i].getTypeId(),baseX+i*30,baseY);
            }
        }
    }
    public void setItems(CharacterState[] items){
        this.items=items;
    }
    public boolean contains(int x,int y){
        int i;
        int length=items.length;
        for(i=0;i<length;i++){
            // The point is checked against slot i, which spans baseX+i*30 to baseX+i*30+20; for
            // i=2 a tap must land between baseX+60 and baseX+80.
            if(ShapeRenderer.rectsIntersect(x,y,baseX+i*30,baseY,baseX+i*30+20,baseY+20)){
                return true;
            }
        }
        return false;
    }
    public int select(int x,int y){
        int i;
        int length=items.length;
        for(i=0;i<length;i++){
            if(ShapeRenderer.rectsIntersect(x,y,baseX+i*30,baseY,baseX+i*30+20,baseY+20)){
                return (selected=i);
            }
        }
        return (selected=-1);
    }
    public void next(){
        selected++;
        // Needs at least one item: the modulo wraps the last index back to 0, and from -1 it gives
        // 0.
        selected%=items.length;
    }
    public void previous(){
        selected--;
        if(selected<0){
            selected=items.length-1;
        }
    }
    public CharacterState[] getItems() {
        return items;
    }
}
