/*
 * Copies part of GameSession into plain arrays and writes it back. capture records the limit (in
 * width), the stage (in height) and each bag entry's type id and level. restore sets the limit and
 * stage back, empties the bag and rebuilds it with new CharacterState objects. restore needs an
 * earlier capture, since the arrays start null.
 */
package com.quadalio.SwordRequiem;

class StateSnapshot
{

    public void capture()
    {
        width  = GameSession.getInstance().getLimit();
        height  = GameSession.getInstance().getStage();

        count = GameSession.getInstance().getBag().size();

        ids = new short[count];
        values = new byte[count];

        for (int i = 0; i < count; i++)
        {
        	CharacterState s = GameSession.getInstance().getBag().get(i);
            ids[i] = s.getTypeId();
            values[i] = s.getLevel();
        }
    }

    public void restore()
    {
    	GameSession.getInstance().setLimit(width);
    	GameSession.getInstance().setStage(height);
    	GameSession.getInstance().getBag().clear();
        for (int i = 0; i < count; i++)
        {
        	CharacterState s = new CharacterState(ids[i]);
            s.setLevel(values[i]);
            GameSession.getInstance().getBag().add(s);
        }
    }

    short ids[];
    byte values[];
    int count;
    int width;
    int height;
}
