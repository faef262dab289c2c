package com.quadalio.SwordRequiem;

public class ShapeRenderer
{
    public static int noIndex=-1;

    // Draws a layered shape out of filled triangles around (x, y); mirrored horizontally when isFlipX is set.
    // Only odd ids are drawn.
    public static void drawMirrored( Gfx.Painter p,int x,int y,int id,boolean isFlipX ) {
        // A negative odd id gives -1 here, not 0, so negative odd ids are drawn too.
        if(id%2==0)
            return;
        Gfx.util.clipToScreen(p);
        // dx multiplies every x offset, so with x=100 and a flip the -13 offset lands at 113; y
        // offsets are never negated, so the shape mirrors left to right only.
        int dx=1;
        if(isFlipX){
            dx=-1;
        }

        // Layers are painted back to front, black first and white last, so moving a layer earlier
        // lets later layers cover it.
        p.setColor(0);
        // The second call reuses the first call's last two points, so each pair of calls forms one
        // four-sided patch.
        p.strokeRect(x + dx*-13, y  -30 -5, x+dx*-36 , y+30+3 , x +dx*33 , y -30-8  );
        p.strokeRect(x + dx*-36,y +30 +3 , x+dx*33 , y-30-8, x +dx*23,y+ 10+5);

        p.setColor(0x534640);
        p.strokeRect(x + dx*-13, y  -30 -3, x+dx*30 , y -30 -6  , x +dx*-35 ,y + 30 + 0  );
        p.strokeRect(x +dx* 30, y  -30 -6, x +dx*-35 ,y + 30 + 0 ,x  +dx*23, y +10 +1 );

        p.setColor(0x988675);
        p.strokeRect(x +dx* -11, y  -30 +0, x + dx*28, y  -30 -3  , x +dx*-31, y +20 +6 );
        p.strokeRect(x +dx* 28, y  -30 -3  , x + dx*-31, y +20 +6 , x + dx*20, y +0 + 8 );


        p.setColor(0x726257);
        p.strokeRect(x +dx*  -8, y  -20 -6, x + dx*25, y  -30 -1  , x +dx* -26, y +20 +3 );
        p.strokeRect(x +dx* 25, y  -30 -1  , x + dx*-26, y +20 +3 ,x + dx* 18, y +0 + 5  );


        p.setColor(0x352e00);
        p.strokeRect(x +dx*  -5, y  -20 -3, x + dx*11, y  -10 -8  ,x + dx*  0, y +0 -5);
        p.strokeRect(x +dx* 11, y  -10 -8 ,x + dx*  0, y +0 -5  ,x + dx* 16, y +0 +1  );

        p.setColor(0x352e00);
        p.strokeRect(x +dx*  0, y  -10 -5, x + dx*16, y  -20 -5 ,x  +dx*-18, y +10 +5 );
        p.strokeRect(x +dx* 16, y  -20 -5 ,x  +dx*-18, y +10 +5 ,x + dx* 11, y +0 -6  );

        p.setColor( 0xffffff);
        p.strokeRect(x + dx* 15, y  -20 -1, x + dx*3, y  -10 -3   , x +dx*  6, y  -10 +0);
        p.strokeRect(x +dx* 3, y  -10 -3   , x  +dx* 6, y  -10 +0,x  +dx*-13 , y +0 +8   );
        p.setColor( 0xffffff);
        p.strokeRect(x + dx* -1, y  -10 -8, x + dx*6, y  -10 -5   , x +dx* 1, y  -10 +0);

        p.strokeRect(x+dx*6, y  -10 -5,x+dx*1 ,y -10+0, x+dx*15, y +0+0  );

    }

}
