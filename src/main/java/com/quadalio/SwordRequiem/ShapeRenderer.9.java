package com.quadalio.SwordRequiem;

// Draws fixed figures built from filled triangles, filled arcs and lines.
public class ShapeRenderer {
    public static int drawVariant = 2;

    // Draws figure shapeType anchored at (p1, p2); bMirror flips it horizontally around p1.
    public static void drawShape(Gfx.Painter p, int p1, int p2, boolean bMirror, int shapeType) 

    {
        // Every x is p1 + m * dx, where m is -1 when bMirror is set and 1 otherwise. y is never
        // negated, so the flip is horizontal only. For example, dx = -26 with p1 = 100 gives x =
        // 74, or 126 mirrored. Each y offset is written as two terms, so p2 - 10 - 6 is p2 - 16.
        // Calls run in order and each fill covers earlier ones where they overlap, so reordering
        // calls changes which piece shows on top. A colour stays in effect for every call up to
        // the next setColor.
        switch (shapeType) {
            // Any shapeType other than 0 to 4 draws nothing, raises no error and leaves the
            // painter's colour unchanged.
            default:
                break;

            // Figure 0 is the smallest. Its x offsets run from -36 to 38 and its y from p2 - 65 to
            // p2 + 6. With bMirror the x span becomes p1 - 38 to p1 + 36.
            case 0:
                p.setColor(0x6666); //fill triangle 1a
                // These four calls form a strip: each triangle reuses the last two corners of the
                // one before. So (-26,5), (-36,-8), (-6,6) is followed by (-36,-8), (-6,6),
                // (-25,-16). Moving a shared corner means editing every call that lists it, or
                // gaps and overlaps appear between the pieces.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-26, p2 + 0 + 5,  p1 + ((bMirror)?-1:1)*-36, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 + 0 - 8,  p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 6,  p1 + ((bMirror)?-1:1)*-25, p2 - 10 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-25, p2 - 10 - 6, p1 + ((bMirror)?-1:1)*-11, p2 + 0 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-25, p2 - 10 - 6,  p1 + ((bMirror)?-1:1)*-11, p2 + 0 - 8,  p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 5 );
                p.setColor(0x9999); //fill triangle 1b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*1, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*11, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*-5, p2 - 40 + 0 );
                // This call and the one above share the edge from (11,1) to (-5,-40), which
                // together fill a four-sided piece. Keep the shared corners identical in both
                // calls, as in the other two-call pairs in this method.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*11, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*-5, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*1, p2 + 0 + 0 );
                p.setColor(0xcccc); //fill triangle 2
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-15, p2 - 60 - 5, p1 + ((bMirror)?-1:1)*1, p2 - 50 - 1, p1 + ((bMirror)?-1:1)*-5, p2 - 30 - 8 );
                p.setColor(0x6666); //fill triangle 4a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-16, p2 - 30 - 6, p1 + ((bMirror)?-1:1)*-5, p2 - 30 - 8, p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 - 30 - 8, p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*3, p2 + 0 + 3);
                p.setColor(0x9999); //fill triangle 4b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-13, p2 - 60 - 5, p1 + ((bMirror)?-1:1)*-18, p2 - 30 - 6, p1 + ((bMirror)?-1:1)*-3, p2 - 30 - 8 );
                p.setColor(0xcccc); //fill triangle 3b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-26, p2 + 0 - 1, p1 + ((bMirror)?-1:1)*-33, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*-16, p2 + 0 - 8 );
                p.setColor(0x66ffcc); //fill triangle 3a
                // Drawn after fill triangle 3b and sharing its corner (-33,-18), so 3a covers 3b
                // where the two meet.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*-18, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*-18, p2 + 0 - 6 );
                p.setColor(0x9999); //fill triangle 5
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-25, p2 + 0 - 3, p1 + ((bMirror)?-1:1)*-15, p2 - 10 + 0, p1 + ((bMirror)?-1:1)*-13, p2 + 0 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-15, p2 - 10 + 0, p1 + ((bMirror)?-1:1)*-13, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6);
                p.setColor(0xcccc); //fill triangle 6
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-18, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*-18, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-18, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 - 3, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6 );
                p.setColor(0x6666); //fill triangle 7a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*5, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 3, p1 + ((bMirror)?-1:1)*13, p2 - 30 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 + 0 + 3,p1 + ((bMirror)?-1:1)*13, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*3, p2 + 0 + 6);
                p.setColor(0xcccc); //fill triangle 7b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*5, p2 - 30 - 8, p1 + ((bMirror)?-1:1)*21, p2 - 50 - 5, p1 + ((bMirror)?-1:1)*18, p2 - 30 - 1);
                p.setColor(0x33ffcc); //fill triangle 7c
                p.fillTriangle(p1 + ((bMirror)?-1:1)*21, p2 - 50 - 8, p1 + ((bMirror)?-1:1)*13, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*25, p2 - 20 - 5);
                p.setColor(0x9999); //fill triangle 8
                p.fillTriangle(p1 + ((bMirror)?-1:1)*13, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*25, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*3, p2 + 0 + 6);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*25, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*3, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*10, p2 + 0 + 1 );
                p.setColor(0x9999); //fill triangle 9
                p.fillTriangle(p1 + ((bMirror)?-1:1)*23, p2 - 10 - 1, p1 + ((bMirror)?-1:1)*6, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*25, p2 + 0 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*25,  p2 + 0 - 1, p1 + ((bMirror)?-1:1)*11, p2 + 0 + 6);
                p.setColor(0x33ffcc); //fill triangle 9a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*38, p2 - 10 - 5, p1 + ((bMirror)?-1:1)*23, p2 - 10 - 1, p1 + ((bMirror)?-1:1)*25, p2 + 0 + 0);
                p.setColor(0x9999); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*38, p2 - 10 - 3, p1 + ((bMirror)?-1:1)*23, p2 + 0 - 1, p1 + ((bMirror)?-1:1)*35, p2 + 0 + 3 );
                p.setColor(0x6666); //fill triangle 10
                p.fillTriangle(p1 + ((bMirror)?-1:1)*36, p2 + 0 + 3, p1 + ((bMirror)?-1:1)*25,  p2 + 0 - 1, p1 + ((bMirror)?-1:1)*21, p2 + 0 + 6);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*25, p2 + 0 - 1, p1 + ((bMirror)?-1:1)*21, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*11, p2 + 0 + 5);
                p.setColor(0xcccc); //fill triangle 11a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*5, p2 - 20 - 8, p1 + ((bMirror)?-1:1)*-10, p2 - 10 - 6, p1 + ((bMirror)?-1:1)*0, p2 - 10 - 6 );
                p.setColor(0x66ffcc); //fill triangle 11b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*11, p2 - 10 + 0, p1 + ((bMirror)?-1:1)*0, p2 - 10 - 6 );
                p.setColor(0x9999);//fill triangle 12
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 - 10 - 6, p1 + ((bMirror)?-1:1)*0, p2 + 0 - 3, p1 + ((bMirror)?-1:1)*10, p2 - 10 + 0);
                p.setColor(0x6666); //fill triangle 13
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-8, p2 - 10 - 1, p1 + ((bMirror)?-1:1)*0, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 5 );
                p.setColor(0x3333); //fill triangle 14
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*1, p2 + 0 + 6 );
                p.setColor(0x6666); //fill triangle 15
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 + 0 + 0, p1 + ((bMirror)?-1:1)*10, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*10, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*5, p2 + 0 + 5 );
                p.setColor(0xffffff);//fill triangle 16
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*-16, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*-3, p2 + 0 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-16, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*-3, p2 + 0 - 6, p1 + ((bMirror)?-1:1)*-10, p2 - 10 + 0);
                p.setColor(0x33ffcc);//fill triangle 17
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 40 - 5, p1 + ((bMirror)?-1:1)*13, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 - 30 - 3  );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*13, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*11, p2 - 40 - 3 );
                p.setColor(0xffffff);//fill triangle 18a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*38, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*20, p2 + 0 + 3, p1 + ((bMirror)?-1:1)*38, p2 + 0 - 3);
                p.setColor(0xffffff);//fill triangle 18b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-21, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*-15, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*-31, p2 + 0 + 0);
                break;

            // Figure 1 reaches x offsets from -101 to 118 and y from p2 - 173 to p2 + 16, so it is
            // far wider than figure 0. With bMirror the x span becomes p1 - 118 to p1 + 101.
            case 1:
                p.setColor(0x6666); //fill triangle 1a
                // The pieces from here through fill triangle 15 are repeated call for call in case
                // 2. Case 3 repeats them too, except its fill triangle 11, which starts at (10, p2
                // - 60) instead of (6, p2 - 55). Case 4 repeats only this first strip. A change
                // here alters figure 1 alone.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-55, p2 + 10 + 1,  p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5,  p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3,  p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-46, p2 - 30 + 0 );
                p.setColor(0x9999); //fill triangle 2a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*5, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*5, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-16, p2 - 80 - 1);
                p.setColor(0xcccc); //fill triangle 2b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 120 - 3, p1 + ((bMirror)?-1:1)*1, p2 - 90 - 5, p1 + ((bMirror)?-1:1)*-15, p2 - 80 + 0 );
                p.setColor(0x6666); //fill triangle 3a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-38, p2 - 70 - 1, p1 + ((bMirror)?-1:1)*-13, p2 - 80 - 3, p1 + ((bMirror)?-1:1)*-8, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-13, p2 - 80 - 3, p1 + ((bMirror)?-1:1)*-8, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 8 );
                p.setColor(0x9999); //fill triangle 3b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 120 - 5, p1 + ((bMirror)?-1:1)*-41, p2 - 60 - 8, p1 + ((bMirror)?-1:1)*-13, p2 - 80 + 0);
                p.setColor(0xcccc); //fill triangle 4b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-53, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*-68, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-33, p2 - 10 - 8 );
                p.setColor(0x66ffcc); //fill triangle 4a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-68, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-36, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 5 );
                p.setColor(0x9999); //fill triangle 5
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 + 0 - 6, p1 + ((bMirror)?-1:1)*-30, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-26, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-30, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-26, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 3);
                p.setColor(0xcccc); //fill triangle 6
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 5);
                p.setColor(0x6666); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 80 - 1, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 8, p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 8,  p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 3);
                p.setColor(0xcccc); //fill triangle 9a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 80 + 0, p1 + ((bMirror)?-1:1)*43, p2 - 110 - 6, p1 + ((bMirror)?-1:1)*36, p2 - 60 - 5);
                p.setColor(0x33ffcc); //fill triangle 9c
                p.fillTriangle(p1 + ((bMirror)?-1:1)*43, p2 - 120 - 1, p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*50, p2 - 50 - 1 );
                p.setColor(0x9999); //fill triangle 9
                p.fillTriangle(p1 + ((bMirror)?-1:1)*26, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*50, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*50, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*20, p2 + 0 + 5 );
                p.setColor(0x9999); //fill triangle 10
                p.fillTriangle(p1 + ((bMirror)?-1:1)*46, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*16, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*16, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*25, p2 + 10 + 3);
                p.setColor(0x33ffcc); //fill triangle 10a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*78, p2 - 30 - 1, p1 + ((bMirror)?-1:1)*46, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 1);
                p.setColor(0x9999); //fill triangle 10b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*76, p2 - 20 - 8, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*71, p2 + 0 + 6);
                p.setColor(0x6666); //fill triangle 13b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*73, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*43, p2 + 10 + 3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*43, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*25, p2 + 10 + 1);
                p.setColor(0xcccc); //fill triangle 13
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 50 - 5, p1 + ((bMirror)?-1:1)*-20, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*0, p2 - 30 - 3 );
                p.setColor(0x66ffcc); //fill triangle 13a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 50 - 6, p1 + ((bMirror)?-1:1)*25, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-1, p2 - 30 - 1 );
                p.setColor(0x9999);//fill triangle 14
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*0, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*21, p2 - 20 - 1);
                p.setColor(0x3333); //fill triangle 14a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-20, p2 - 30 - 1, p1 + ((bMirror)?-1:1)*0, p2 + 10 + 6, p1 + ((bMirror)?-1:1)*-1, p2 + 0 - 8);
                p.setColor(0x6666); //fill triangle 15
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*23, p2 - 20 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*23, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5);
                p.setColor(0x33ffcc); //fill triangle 16
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-80, p2 - 130 - 1, p1 + ((bMirror)?-1:1)*-61, p2 - 120 - 6, p1 + ((bMirror)?-1:1)*-71, p2 - 110 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-61, p2 - 120 - 6, p1 + ((bMirror)?-1:1)*-71, p2 - 110 - 3,  p1 + ((bMirror)?-1:1)*-60, p2 - 100 - 3 );
                p.setColor(0x33ffcc); //fill triangle 17
                p.fillTriangle(p1 + ((bMirror)?-1:1)*26, p2 - 150 - 1, p1 + ((bMirror)?-1:1)*43, p2 - 170 - 3, p1 + ((bMirror)?-1:1)*25, p2 - 130 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*43, p2 - 170 - 3, p1 + ((bMirror)?-1:1)*25, p2 - 130 - 1, p1 + ((bMirror)?-1:1)*40, p2 - 140 - 5);
                p.setColor(0xffcc); //fill triangle 18
                p.fillTriangle(p1 + ((bMirror)?-1:1)*103, p2 - 40 - 8 , p1 + ((bMirror)?-1:1)*83, p2 - 40 - 8, p1 + ((bMirror)?-1:1)*118, p2 - 60 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*83, p2 - 40 - 8, p1 + ((bMirror)?-1:1)*118, p2 - 60 - 6 , p1 + ((bMirror)?-1:1)*101,  p2 - 60 - 3);
                p.setColor(0xffcc); //fill triangle 19
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-101, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-76, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*-93, p2 - 30 - 3 );
                break;

            // Figure 2 draws the body of figure 1, then small separate pieces, two arcs and a tall
            // strip. It spans y from p2 - 296 to p2 + 16, about 312 rows, and x offsets from -118
            // to 138.
            case 2:
                p.setColor(0x6666); //fill triangle 1a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-55, p2 + 10 + 1,  p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5,  p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3,  p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-46, p2 - 30 + 0 );
                p.setColor(0x9999); //fill triangle 2a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*5, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*5, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-16, p2 - 80 - 1);
                p.setColor(0xcccc); //fill triangle 2b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 120 - 3, p1 + ((bMirror)?-1:1)*1, p2 - 90 - 5, p1 + ((bMirror)?-1:1)*-15, p2 - 80 + 0 );
                p.setColor(0x6666); //fill triangle 3a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-38, p2 - 70 - 1, p1 + ((bMirror)?-1:1)*-13, p2 - 80 - 3, p1 + ((bMirror)?-1:1)*-8, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-13, p2 - 80 - 3, p1 + ((bMirror)?-1:1)*-8, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 8 );
                p.setColor(0x9999); //fill triangle 3b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 120 - 5, p1 + ((bMirror)?-1:1)*-41, p2 - 60 - 8, p1 + ((bMirror)?-1:1)*-13, p2 - 80 + 0);
                p.setColor(0xcccc); //fill triangle 4b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-53, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*-68, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-33, p2 - 10 - 8 );
                p.setColor(0x66ffcc); //fill triangle 4a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-68, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-36, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 5 );
                p.setColor(0x9999); //fill triangle 5
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 + 0 - 6, p1 + ((bMirror)?-1:1)*-30, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-26, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-30, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-26, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 3);
                p.setColor(0xcccc); //fill triangle 6
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 5);
                p.setColor(0x6666); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 80 - 1, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 8, p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 8,  p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 3);
                p.setColor(0xcccc); //fill triangle 9a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 80 + 0, p1 + ((bMirror)?-1:1)*43, p2 - 110 - 6, p1 + ((bMirror)?-1:1)*36, p2 - 60 - 5);
                p.setColor(0x33ffcc); //fill triangle 9c
                p.fillTriangle(p1 + ((bMirror)?-1:1)*43, p2 - 120 - 1, p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*50, p2 - 50 - 1 );
                p.setColor(0x9999); //fill triangle 9
                p.fillTriangle(p1 + ((bMirror)?-1:1)*26, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*50, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*50, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*20, p2 + 0 + 5 );
                p.setColor(0x9999); //fill triangle 10
                p.fillTriangle(p1 + ((bMirror)?-1:1)*46, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*16, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*16, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*25, p2 + 10 + 3);
                p.setColor(0x33ffcc); //fill triangle 10a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*78, p2 - 30 - 1, p1 + ((bMirror)?-1:1)*46, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 1);
                p.setColor(0x9999); //fill triangle 10b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*76, p2 - 20 - 8, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*71, p2 + 0 + 6);
                p.setColor(0x6666); //fill triangle 13b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*73, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*43, p2 + 10 + 3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*43, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*25, p2 + 10 + 1);
                p.setColor(0xcccc); //fill triangle 13
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 50 - 5, p1 + ((bMirror)?-1:1)*-20, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*0, p2 - 30 - 3 );
                p.setColor(0x66ffcc); //fill triangle 13a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 50 - 6, p1 + ((bMirror)?-1:1)*25, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-1, p2 - 30 - 1 );
                p.setColor(0x9999);//fill triangle 14
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*0, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*21, p2 - 20 - 1);
                p.setColor(0x3333); //fill triangle 14a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-20, p2 - 30 - 1, p1 + ((bMirror)?-1:1)*0, p2 + 10 + 6, p1 + ((bMirror)?-1:1)*-1, p2 + 0 - 8);
                p.setColor(0x6666); //fill triangle 15
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*23, p2 - 20 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*23, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5);
                p.setColor(0xffffff); //fill triangle 16
                // From here on, each piece sits outside the body drawn above and has a colour set
                // for it alone.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-95, p2 - 160 - 1, p1 + ((bMirror)?-1:1)*-103, p2 - 160 + 0,  p1 + ((bMirror)?-1:1)*-91, p2 - 150 + 0);
                p.setColor(0xffffff); //fill triangle 18
                p.fillTriangle(p1 + ((bMirror)?-1:1)*58, p2 - 170 - 3, p1 + ((bMirror)?-1:1)*48, p2 - 150 - 6, p1 + ((bMirror)?-1:1)*63, p2 - 170 + 0 );
                p.setColor(0xffffff);//fill triangle 20
                p.fillTriangle(p1 + ((bMirror)?-1:1)*126, p2 - 80 - 1, p1 + ((bMirror)?-1:1)*136, p2 - 80 + 0, p1 + ((bMirror)?-1:1)*138, p2 - 90 + 0);
                p.setColor(0xffffff); //fill triangle 17
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-118, p2 - 80 - 8, p1 + ((bMirror)?-1:1)*-105, p2 - 70 - 6, p1 + ((bMirror)?-1:1)*-113, p2 - 70 - 5 );
                p.setColor(0x99ffff); //fill arc 1
                // The factor (bMirror ? -1 : 1) is multiplied by 0, so this arc never moves when
                // bMirror is set. The figure still lines up because the arc is centred on p1: a
                // left edge of -23 and a width of 46 span p1 - 23 to p1 + 23, which the flip maps
                // onto itself.
                p.fillArc(  (bMirror ? -1 : 1) * 0 + p1 + -23, p2 + -290 - 6, 46, 43, 0, 360 );
                p.setColor(0xffffff); //fill arc 2
                // bMirror does not move this arc either. A left edge of -16 and a width of 33 span
                // p1 - 16 to p1 + 17, one pixel wider on the right, and it keeps that offset in
                // both facings.
                p.fillArc(  (bMirror ? -1 : 1) * 0 + p1 + -16, p2 + -290 + 0, 33, 30, 0, 360 );
                p.setColor(0xffffff); //fill triangle 17
                // This eight-call strip runs from p2 - 273 down to p2 - 160. Each call drops the
                // first corner of the previous one and adds a new one. It is drawn after both
                // arcs, which reach down to p2 - 253, so the strip shows on top where they
                // overlap.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 - 270 - 1, p1 + ((bMirror)?-1:1)*11, p2 - 270 - 3,  p1 + ((bMirror)?-1:1)*-10, p2 - 240 - 8);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*11, p2 - 270 - 3,  p1 + ((bMirror)?-1:1)*-10, p2 - 240 - 8, p1 + ((bMirror)?-1:1)*-5, p2 - 230 - 8);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-10, p2 - 240 - 8,  p1 + ((bMirror)?-1:1)*-5, p2 - 230 - 8,  p1 + ((bMirror)?-1:1)*-35, p2 - 230 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 - 230 - 8, p1 + ((bMirror)?-1:1)*-35, p2 - 230 - 8, p1 + ((bMirror)?-1:1)*-20, p2 - 230 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-35, p2 - 230 - 8, p1 + ((bMirror)?-1:1)*-20, p2 - 230 - 6,  p1 + ((bMirror)?-1:1)*-50, p2 - 210 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-20, p2 - 230 - 6,   p1 + ((bMirror)?-1:1)*-50, p2 - 210 - 5,  p1 + ((bMirror)?-1:1)*-21, p2 - 230 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 - 210 - 5,  p1 + ((bMirror)?-1:1)*-21, p2 - 230 - 1, p1 + ((bMirror)?-1:1)*-31, p2 - 220 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-21, p2 - 230 - 1, p1 + ((bMirror)?-1:1)*-31, p2 - 220 - 8, p1 + ((bMirror)?-1:1)*-13, p2 - 160 + 0);
                break;

            // Figure 3 draws its arcs first, so every later piece covers them where they overlap.
            // Its x offsets run from -75 to 78 and its y from p2 - 303 to p2 + 16.
            case 3:
                p.setColor(0x99ffff);
                // Centred on p1 like the other arcs: a left edge of -33 and a width of 66 span p1
                // - 33 to p1 + 33, so ignoring bMirror leaves it in place in both facings. Its
                // top, p2 - 303, is the highest point of this figure.
                p.fillArc(  (bMirror ? -1 : 1) * 0 + p1 + -33, p2 + -300 - 3, 66, 56, 0, 360 );

                p.setColor(0xffffff); //fill arc 2
                // Drawn after the first arc, so it covers part of it. It spans p1 - 26 to p1 + 27
                // and p2 - 295 to p2 - 255, inside the first arc's p1 - 33 to p1 + 33 and p2 - 303
                // to p2 - 247.
                p.fillArc(  (bMirror ? -1 : 1) * 0 + p1 + -26, p2 + -290 - 5, 53, 40, 0, 360 );
                p.setColor(0xffffff); //fill triangle 1
                // This eight-call strip runs from p2 - 268 down to p2 + 11, starting inside the
                // first arc, which reaches down to p2 - 247. The body drawn after it covers it
                // where they overlap.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*10, p2 - 260 - 5, p1 + ((bMirror)?-1:1)*-5, p2 - 260 - 8, p1 + ((bMirror)?-1:1)*18, p2 - 220 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 - 260 - 8, p1 + ((bMirror)?-1:1)*18, p2 - 220 - 3, p1 + ((bMirror)?-1:1)*11, p2 - 220 - 6);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*18, p2 - 220 - 3, p1 + ((bMirror)?-1:1)*11, p2 - 220 - 6, p1 + ((bMirror)?-1:1)*-25, p2 - 180 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*11, p2 - 220 - 6, p1 + ((bMirror)?-1:1)*-25, p2 - 180 - 8, p1 + ((bMirror)?-1:1)*-45, p2 - 190 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-25, p2 - 180 - 8, p1 + ((bMirror)?-1:1)*-45, p2 - 190 - 5, p1 + ((bMirror)?-1:1)*35, p2 - 130 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-45, p2 - 190 - 5, p1 + ((bMirror)?-1:1)*35, p2 - 130 - 8, p1 + ((bMirror)?-1:1)*20, p2 - 130 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*35, p2 - 130 - 8, p1 + ((bMirror)?-1:1)*20,   p2 - 130 - 1,    p1 + ((bMirror)?-1:1)*1, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*20, p2 - 130 - 1,   p1 + ((bMirror)?-1:1)*1,    p2 + 10 + 1,    p1 + ((bMirror)?-1:1)*-30, p2 + 10 + 1);
                p.setColor(0x6666); //fill triangle 2
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-55, p2 + 10 + 1,  p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5,  p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3,  p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-46, p2 - 30 + 0 );
                p.setColor(0x9999); //fill triangle 3a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 + 0 + 1, p1 + ((bMirror)?-1:1)*5, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*5, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-16, p2 - 80 - 1);
                p.setColor(0xcccc); //fill triangle 3b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 120 - 3, p1 + ((bMirror)?-1:1)*1, p2 - 90 - 5, p1 + ((bMirror)?-1:1)*-15, p2 - 80 + 0 );
                p.setColor(0x6666); //fill triangle 4a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-38, p2 - 70 - 1, p1 + ((bMirror)?-1:1)*-13, p2 - 80 - 3, p1 + ((bMirror)?-1:1)*-8, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-13, p2 - 80 - 3, p1 + ((bMirror)?-1:1)*-8, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 8 );
                p.setColor(0x9999); //fill triangle 4b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33, p2 - 120 - 5, p1 + ((bMirror)?-1:1)*-41, p2 - 60 - 8, p1 + ((bMirror)?-1:1)*-13, p2 - 80 + 0);
                p.setColor(0xcccc); //fill triangle 5b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-53, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*-68, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-33, p2 - 10 - 8 );
                p.setColor(0x66ffcc); //fill triangle 5a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-68, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-36, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 5 );
                p.setColor(0x9999); //fill triangle 6
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 + 0 - 6, p1 + ((bMirror)?-1:1)*-30, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-26, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-30, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-26, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 3);
                p.setColor(0xcccc); //fill triangle 7
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-36, p2 - 10 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 5);
                p.setColor(0x6666); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 80 - 1, p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 8, p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 0 + 8,  p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 3);
                p.setColor(0xcccc); //fill triangle 8b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 80 + 0, p1 + ((bMirror)?-1:1)*43, p2 - 110 - 6, p1 + ((bMirror)?-1:1)*36, p2 - 60 - 5);
                p.setColor(0x33ffcc); //fill triangle 8c
                p.fillTriangle(p1 + ((bMirror)?-1:1)*43, p2 - 120 - 1, p1 + ((bMirror)?-1:1)*28, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*50, p2 - 50 - 1 );
                p.setColor(0x9999); //fill triangle 8d
                p.fillTriangle(p1 + ((bMirror)?-1:1)*26, p2 - 70 - 3, p1 + ((bMirror)?-1:1)*50, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*50, p2 - 50 - 3, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*20, p2 + 0 + 5 );
                p.setColor(0x9999); //fill triangle 9
                p.fillTriangle(p1 + ((bMirror)?-1:1)*46, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*16, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*16, p2 + 0 + 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*25, p2 + 10 + 3);
                p.setColor(0x33ffcc); //fill triangle 9a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*78, p2 - 30 - 1, p1 + ((bMirror)?-1:1)*46, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 1);
                p.setColor(0x9999); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*76, p2 - 20 - 8, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*71, p2 + 0 + 6);
                p.setColor(0x6666); //fill triangle 11b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*73, p2 + 0 + 6, p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*43, p2 + 10 + 3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*50, p2 + 0 - 5, p1 + ((bMirror)?-1:1)*43, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*25, p2 + 10 + 1);
                p.setColor(0xcccc); //fill triangle 11
                // This is the one body piece that differs from figures 1 and 2, where the first
                // corner is (6, p2 - 55).
                p.fillTriangle(p1 + ((bMirror)?-1:1)*10, p2 - 60 + 0, p1 + ((bMirror)?-1:1)*-20, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*0, p2 - 30 - 3 );
                p.setColor(0x66ffcc); //fill triangle 11a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 50 - 6, p1 + ((bMirror)?-1:1)*25, p2 - 20 + 0, p1 + ((bMirror)?-1:1)*-1, p2 - 30 - 1 );
                p.setColor(0x9999);//fill triangle 12
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*0, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*21, p2 - 20 - 1);
                p.setColor(0x3333); //fill triangle 12a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-20, p2 - 30 - 1, p1 + ((bMirror)?-1:1)*0, p2 + 10 + 6, p1 + ((bMirror)?-1:1)*-1, p2 + 0 - 8);
                p.setColor(0x6666); //fill triangle 13
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*0, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*23, p2 - 20 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*23, p2 - 20 - 5, p1 + ((bMirror)?-1:1)*8, p2 + 10 + 5);
                p.setColor(0xffcc); //  fill triangle 14
                // This ten-call strip is drawn after the body, so it stays on top from p2 - 255
                // down to p2 + 15. Each call reuses the last two corners of the one before.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 - 250 - 5, p1 + ((bMirror)?-1:1)*6, p2 - 250 - 3, p1 + ((bMirror)?-1:1)*-21, p2 - 210 - 6);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 250 - 3, p1 + ((bMirror)?-1:1)*-21, p2 - 210 - 6,  p1 + ((bMirror)?-1:1)*-8, p2 - 220 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-21, p2 - 210 - 6,  p1 + ((bMirror)?-1:1)*-8, p2 - 220 - 1, p1 + ((bMirror)?-1:1)*30, p2 - 200 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-8, p2 - 220 - 1,   p1 + ((bMirror)?-1:1)*30, p2 - 200 - 5,  p1 + ((bMirror)?-1:1)*41,  p2 - 200 - 5);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*30, p2 - 200 - 5,  p1 + ((bMirror)?-1:1)*41, p2 - 200 - 5, p1 + ((bMirror)?-1:1)*-58, p2 - 160 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*41, p2 - 200 - 5, p1 + ((bMirror)?-1:1)*-58, p2 - 160 - 6,  p1 + ((bMirror)?-1:1)*-31, p2 - 160 - 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-58, p2 - 160 - 6,  p1 + ((bMirror)?-1:1)*-31, p2 - 160 - 1,  p1 + ((bMirror)?-1:1)*3, p2 - 130 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-31, p2 - 160 - 1, p1 + ((bMirror)?-1:1)*3, p2 - 130 - 3, p1 + ((bMirror)?-1:1)*8, p2 - 130 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 130 - 3, p1 + ((bMirror)?-1:1)*8, p2 - 130 - 6,  p1 + ((bMirror)?-1:1)*-30, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*8, p2 - 130 - 6,   p1 + ((bMirror)?-1:1)*-30, p2 + 10 + 5,  p1 + ((bMirror)?-1:1)*-5, p2 + 10 + 5 );
                break;

            // Figure 4 is drawn in this order: outer arc, a strip, an inner arc, a second strip,
            // the body, six fills near the base, two line paths, then two more fills. Later steps
            // cover earlier ones where they overlap. x offsets run from -131 to 101 and y from p2
            // - 296 to p2 + 15.
            case 4:
                p.setColor(0x99ffff);
                // Same ellipse as the outer arc of case 2: left edge -23, top p2 - 296, 46 by 43.
                // It is centred on p1, so bMirror has no effect on it.
                p.fillArc(  (bMirror ? -1 : 1) * 0 + p1 + -23, p2 + -290 - 6, 46, 43, 0, 360 );

                p.setColor(0xffcc); //fill triangle 2
                // This ten-call strip runs from p2 - 261 down to p2 + 11. Each call reuses the
                // last two corners of the one before, so a moved corner has to change in up to
                // three calls.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 - 250 - 5, p1 + ((bMirror)?-1:1)*13, p2 - 260 - 1, p1 + ((bMirror)?-1:1)*1, p2 - 240 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*13, p2 - 260 - 1, p1 + ((bMirror)?-1:1)*1, p2 - 240 - 1, p1 + ((bMirror)?-1:1)*11, p2 - 240 - 8);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*1, p2 - 240 - 1, p1 + ((bMirror)?-1:1)*11, p2 - 240 - 8, p1 + ((bMirror)?-1:1)*-23, p2 - 210 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*11, p2 - 240 - 8, p1 + ((bMirror)?-1:1)*-23, p2 - 210 - 5, p1 + ((bMirror)?-1:1)*-18, p2 - 210 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-23, p2 - 210 - 5, p1 + ((bMirror)?-1:1)*-18, p2 - 210 - 5, p1 + ((bMirror)?-1:1)*18, p2 - 140 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-18, p2 - 210 - 5, p1 + ((bMirror)?-1:1)*18, p2 - 140 - 3, p1 + ((bMirror)?-1:1)*28, p2 - 140 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*18, p2 - 140 - 3, p1 + ((bMirror)?-1:1)*28, p2 - 140 - 3, p1 + ((bMirror)?-1:1)*-26, p2 - 80 + 0 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*28, p2 - 140 - 3, p1 + ((bMirror)?-1:1)*-26, p2 - 80 + 0, p1 + ((bMirror)?-1:1)*-20, p2 - 80 - 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-26, p2 - 80 + 0, p1 + ((bMirror)?-1:1)*-20, p2 - 80 - 1, p1 + ((bMirror)?-1:1)*18, p2 + 10 + 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-20, p2 - 80 - 1, p1 + ((bMirror)?-1:1)*18,  p2 + 10 + 1, p1 + ((bMirror)?-1:1)*26, p2 + 10 + 1);

                p.setColor(0xffffff); //fill arc 2
                // Spans p1 - 15 to p1 + 15 and p2 - 288 to p2 - 262. Because it is centred on p1,
                // mirroring leaves it in place, the same as the other arcs.
                p.fillArc(  (bMirror ? -1 : 1) * 0 + p1 + -15, p2 + -280 - 8, 30, 26, 0, 360 );

                p.setColor(0xffffff); //fill triangle 3
                // This eight-call strip runs from p2 - 268 down to p2 + 10. It is drawn after the
                // inner arc, so it covers the arc's rows p2 - 268 to p2 - 262 where they meet.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*0, p2 - 260 - 5, p1 + ((bMirror)?-1:1)*-5, p2 - 260 - 8, p1 + ((bMirror)?-1:1)*6, p2 - 210 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-5, p2 - 260 - 8, p1 + ((bMirror)?-1:1)*6, p2 - 210 - 8,   p1 + ((bMirror)?-1:1)*1, p2 - 210 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*6, p2 - 210 - 8, p1 + ((bMirror)?-1:1)*1, p2 - 210 - 8,  p1 + ((bMirror)?-1:1)*25, p2 - 180 - 5);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*1, p2 - 210 - 8, p1 + ((bMirror)?-1:1)*25, p2 - 180 - 5,  p1 + ((bMirror)?-1:1)*13, p2 - 180 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*25, p2 - 180 - 5, p1 + ((bMirror)?-1:1)*13, p2 - 180 - 3, p1 + ((bMirror)?-1:1)*-15, p2 - 150 + 0);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*13, p2 - 180 - 3, p1 + ((bMirror)?-1:1)*-15, p2 - 150 + 0, p1 + ((bMirror)?-1:1)*-25, p2 - 140 - 8);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-15, p2 - 150 + 0, p1 + ((bMirror)?-1:1)*-25, p2 - 140 - 8,  p1 + ((bMirror)?-1:1)*15, p2 + 0 - 8);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-25, p2 - 140 - 8, p1 + ((bMirror)?-1:1)*15, p2 + 0 - 8, p1 + ((bMirror)?-1:1)*15, p2 + 10 + 0);

                p.setColor(0x6666); //fill triangle 1a
                // The same four-triangle strip as fill triangle 1a in figures 1 to 3. Here it is
                // drawn after both strips above.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-55, p2 + 10 + 1,  p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-75, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5,  p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-50, p2 - 30 - 3,  p1 + ((bMirror)?-1:1)*-23, p2 - 10 - 8,  p1 + ((bMirror)?-1:1)*-46, p2 - 30 + 0 );

                p.setColor(0x9999); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-3, p2 - 20 - 5,  p1 + ((bMirror)?-1:1)*-15, p2 - 110 - 1, p1 + ((bMirror)?-1:1)*-10, p2 - 20 + 0 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-15, p2 - 110 - 1,  p1 + ((bMirror)?-1:1)*-10, p2 - 20 + 0,   p1 + ((bMirror)?-1:1)*-28, p2 - 100 + 0);

                p.setColor(0xcccc); //fill triangle 9c
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-53, p2 - 150 - 3,  p1 + ((bMirror)?-1:1)*-15, p2 - 110 - 1,  p1 + ((bMirror)?-1:1)*-28, p2 - 90 - 3);

                p.setColor(0x6666); //fill triangle 10d
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-53, p2 - 80 - 8, p1 + ((bMirror)?-1:1)*-28, p2 - 100 + 0,  p1 + ((bMirror)?-1:1)*-30, p2 - 40 + 0);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-28, p2 - 100 + 0, p1 + ((bMirror)?-1:1)*-30, p2 - 40 + 0, p1 + ((bMirror)?-1:1)*-6, p2 - 10 - 3);

                p.setColor(0x9999); //fill triangle 11b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-51, p2 - 150 + 0, p1 + ((bMirror)?-1:1)*-55, p2 - 80 - 6, p1 + ((bMirror)?-1:1)*-26, p2 - 90 - 8 );

                p.setColor(0xcccc); //fill triangle 11a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-73, p2 - 30 + 0, p1 + ((bMirror)?-1:1)*-88, p2 - 60 - 5, p1 + ((bMirror)?-1:1)*-53, p2 - 40 - 3 );

                p.setColor(0x66ffcc); //fill triangle 12b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-90, p2 - 60 - 6, p1 + ((bMirror)?-1:1)*-50, p2 - 70 + 0, p1 + ((bMirror)?-1:1)*-58, p2 - 40 - 1 );

                p.setColor(0x9999); //fill triangle 12
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-75, p2 - 30 + 0, p1 + ((bMirror)?-1:1)*-51, p2 - 40 - 6, p1 + ((bMirror)?-1:1)*-48, p2 - 10 - 3 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-51, p2 - 40 - 6, p1 + ((bMirror)?-1:1)*-48, p2 - 10 - 3, p1 + ((bMirror)?-1:1)*-26, p2 - 10 - 1 );

                p.setColor(0xcccc); //fill triangle 12a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-51, p2 - 60 - 8, p1 + ((bMirror)?-1:1)*-58, p2 - 40 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 40 - 1 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-58, p2 - 40 - 3, p1 + ((bMirror)?-1:1)*-36, p2 - 40 - 1, p1 + ((bMirror)?-1:1)*-26, p2 + 0 - 8 );

                p.setColor(0x6666); //fill triangle 10c
                p.fillTriangle(p1 + ((bMirror)?-1:1)*23, p2 - 100 - 5,  p1 + ((bMirror)?-1:1)*20, p2 - 70 - 1,  p1 + ((bMirror)?-1:1)*41, p2 - 100 - 1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*20, p2 - 70 - 1,  p1 + ((bMirror)?-1:1)*41, p2 - 100 - 1, p1 + ((bMirror)?-1:1)*30, p2 - 40 + 0 );

                p.setColor(0xcccc); //fill triangle 10b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*25, p2 - 100 - 5,  p1 + ((bMirror)?-1:1)*63, p2 - 140 - 5,  p1 + ((bMirror)?-1:1)*41, p2 - 100 - 1);

                p.setColor(0x33ffcc);  //fill triangle 10a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*65, p2 - 150 + 0,  p1 + ((bMirror)?-1:1)*41, p2 - 100 - 1,  p1 + ((bMirror)?-1:1)*65, p2 - 90 - 5);

                p.setColor(0x9999); //fill triangle 9b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*41, p2 - 100 - 1,  p1 + ((bMirror)?-1:1)*63, p2 - 90 - 5, p1 + ((bMirror)?-1:1)*28, p2 - 30 - 5 );

                p.fillTriangle(p1 + ((bMirror)?-1:1)*63, p2 - 90 - 5,  p1 + ((bMirror)?-1:1)*28, p2 - 30 - 5, p1 + ((bMirror)?-1:1)*55, p2 - 70 - 6 );

                p.setColor(0x9999); //fill triangle 9a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*70, p2 - 40 - 6,   p1 + ((bMirror)?-1:1)*56, p2 - 20 - 6,   p1 + ((bMirror)?-1:1)*73, p2 - 20 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*56, p2 - 20 - 6,   p1 + ((bMirror)?-1:1)*73, p2 - 20 - 6,   p1 + ((bMirror)?-1:1)*48, p2 + 0 - 6 );

                p.setColor(0x33ffcc); //fill triangle 9
                p.fillTriangle(p1 + ((bMirror)?-1:1)*101, p2 - 50 - 5,  p1 + ((bMirror)?-1:1)*70, p2 - 40 - 8,  p1 + ((bMirror)?-1:1)*73, p2 - 20 - 5 );

                p.setColor(0x9999); //fill triangle 10
                p.fillTriangle(p1 + ((bMirror)?-1:1)*100, p2 - 50 - 3,   p1 + ((bMirror)?-1:1)*73, p2 - 30 + 0,  p1 + ((bMirror)?-1:1)*85, p2 - 10 - 8 );
                p.setColor(0x6666); //fill triangle 8b
                p.fillTriangle(p1 + ((bMirror)?-1:1)*86, p2 - 20 - 3, p1 + ((bMirror)?-1:1)*75, p2 - 20 - 8, p1 + ((bMirror)?-1:1)*70, p2 - 10 - 5 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*75, p2 - 20 - 8,  p1 + ((bMirror)?-1:1)*70, p2 - 10 - 5,p1 + ((bMirror)?-1:1)*50, p2 - 10 + 0 );
                p.setColor(0xcccc); //fill triangle 8a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*3, p2 - 50 - 8,   p1 + ((bMirror)?-1:1)*-26, p2 - 30 - 3,  p1 + ((bMirror)?-1:1)*-6, p2 - 30 - 1 );
                p.setColor(0x66ffcc); //fill triangle 8
                p.fillTriangle(p1 + ((bMirror)?-1:1)*1, p2 - 50 - 6,  p1 + ((bMirror)?-1:1)*20, p2 - 20 + 0,  p1 + ((bMirror)?-1:1)*-6, p2 - 30 - 1 );
                p.setColor(0x9999); //fill triangle 7
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-6, p2 - 30 - 3, p1 + ((bMirror)?-1:1)*-6, p2 + 0 - 8,   p1 + ((bMirror)?-1:1)*15, p2 - 20 - 1);
                p.setColor(0x3333); //fill triangle 7a
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-26, p2 - 30 - 1,  p1 + ((bMirror)?-1:1)*-21, p2 - 10 - 6,  p1 + ((bMirror)?-1:1)*-6, p2 - 30 - 1 );

                p.fillTriangle(p1 + ((bMirror)?-1:1)*-21, p2 - 10 - 6,  p1 + ((bMirror)?-1:1)*-6, p2 - 30 - 1,  p1 + ((bMirror)?-1:1)*-8, p2 + 0 + 8 );
                p.setColor(0x6666); //fill triangle 6
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-8, p2 - 10 - 1,  p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 6,  p1 + ((bMirror)?-1:1)*16, p2 - 20 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-6, p2 + 0 + 6,  p1 + ((bMirror)?-1:1)*16, p2 - 20 - 8,  p1 + ((bMirror)?-1:1)*1, p2 + 0 - 3 );


                p.setColor(0x33ffcc); //fill triangle 16
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-111, p2 - 160 - 6, p1 + ((bMirror)?-1:1)*-91, p2 - 150 - 3,  p1 + ((bMirror)?-1:1)*-106, p2 - 140 - 8 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-91, p2 - 150 - 3,  p1 + ((bMirror)?-1:1)*-106, p2 - 140 - 8,  p1 + ((bMirror)?-1:1)*-86, p2 - 130 - 6 );

                p.setColor(0xffffff); //fill triangle 17
                p.fillTriangle(p1 + ((bMirror)?-1:1)*43, p2 - 170 - 8,  p1 + ((bMirror)?-1:1)*60, p2 - 200 + 0, p1 + ((bMirror)?-1:1)*45, p2 - 160 - 6 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*60, p2 - 200 + 0,  p1 + ((bMirror)?-1:1)*45, p2 - 160 - 6, p1 + ((bMirror)?-1:1)*58, p2 - 180 - 3 );


                p.setColor(0xffcc); //fill triangle 18
                p.fillTriangle(p1 + ((bMirror)?-1:1)*83, p2 - 90 - 8, p1 + ((bMirror)?-1:1)*66, p2 - 80 - 1,   p1 + ((bMirror)?-1:1)*101, p2 - 100 + 0 );
                p.fillTriangle(p1 + ((bMirror)?-1:1)*66, p2 - 80 - 1,   p1 + ((bMirror)?-1:1)*101, p2 - 100 + 0,  p1 + ((bMirror)?-1:1)*90, p2 - 80 - 6 );

                p.setColor(0xccffff); //fill triangle 20
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-131, p2 - 90 - 5,  p1+ ((bMirror)?-1:1)*-108, p2 - 90 + 0,  p1 + ((bMirror)?-1:1)*-108,  p2 - 70 + 0 );

                p.setColor(0xffff99); //fill triangle 21
                // These six fills come after the body, so they cover it where they overlap. All of
                // them except fill triangle 25 reach down to p2 + 15. Fill triangle 25 stops at p2
                // + 5.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-73, p2 + 10 + 1, p1 + ((bMirror)?-1:1)*-105, p2 - 10 - 3,  p1 + ((bMirror)?-1:1)*1, p2 + 10 + 5 );

                p.setColor(0xffff99); //fill triangle 22
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-40, p2 + 10 + 5, p1 + ((bMirror)?-1:1)*-80, p2 - 80 - 1,  p1 + ((bMirror)?-1:1)*-16, p2 + 10 + 0 );

                p.setColor(0xffff99); //fill triangle 23
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-1, p2 + 10 + 3, p1 + ((bMirror)?-1:1)*55,  p2 - 40 - 1,  p1 + ((bMirror)?-1:1)*28, p2 + 10 + 5 );

                p.setColor(0xffff99); //fill triangle 24
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-3, p2 + 10 + 5,  p1 + ((bMirror)?-1:1)*96, p2 + 0 - 6, p1 + ((bMirror)?-1:1)*66, p2 + 10 + 3 );

                p.setColor(0xffff33);   //fill triangle 25
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-33,  p2 + 0 + 5,  p1 + ((bMirror)?-1:1)*-123, p2 - 60 + 0,  p1 + ((bMirror)?-1:1)*-61, p2 + 0 + 0 );

                p.setColor(0xffff00); //fill triangle 26
                p.fillTriangle(p1 + ((bMirror)?-1:1)*56,  p2 - 80 - 5,  p1 + ((bMirror)?-1:1)*-18, p2 + 0 + 8,   p1 + ((bMirror)?-1:1)*1, p2 + 10 + 5 );

                p.setColor(0x000000);
                p.setColor(0xffffff); //draw lines
                // Each of these ten lines starts where the previous one ended, so together they
                // form one connected path from (-5, p2 - 275) to (40, p2 + 10). Moving a joint
                // means changing the end of one call and the start of the next. The path is drawn
                // after every fill above, so it shows on top of them.
                p.drawLine(p1 + ((bMirror)?-1:1)*-5, p2+-270-5, p1+((bMirror)?-1:1)*-15, p2+-230-5); //1
                p.drawLine(p1 + ((bMirror)?-1:1)*-15, p2+-230-5, p1+((bMirror)?-1:1)*-6, p2+-210-1); //2
                p.drawLine(p1 + ((bMirror)?-1:1)*-6, p2+-210-1,  p1+((bMirror)?-1:1)*-21, p2+-170-3);//3
                p.drawLine(p1 + ((bMirror)?-1:1)*-21, p2+-170-3, p1+((bMirror)?-1:1)*30, p2+-170-6); //4
                p.drawLine(p1 + ((bMirror)?-1:1)*30, p2+-170-6, p1+((bMirror)?-1:1)*35, p2+-120-6);  //5
                p.drawLine(p1 + ((bMirror)?-1:1)*35, p2+-120-6, p1+((bMirror)?-1:1)*-26, p2+-120-1);//6

                p.drawLine(p1 + ((bMirror)?-1:1)*-26, p2+-120-1, p1+((bMirror)?-1:1)*-45, p2+-80-3); //7
                p.drawLine(p1 + ((bMirror)?-1:1)*-45, p2+-80-3, p1+((bMirror)?-1:1)*8, p2+-50-1);    //8
                // Both ends share x offset 8, so this segment stays vertical in either facing.
                p.drawLine(p1 + ((bMirror)?-1:1)*8, p2+-50-1, p1+((bMirror)?-1:1)*8, p2+-10-3);      //9
                p.drawLine(p1 + ((bMirror)?-1:1)*8, p2+-10-3, p1+((bMirror)?-1:1)*40, p2+10+0);      //10

                p.setColor(0x33ffcc);
                // A second connected path in its own colour, chained end to start in the same way
                // as the first. It runs from (8, p2 - 250) to (-46, p2 + 10), so joints are again
                // shared between neighbouring calls.
                p.drawLine(p1 + ((bMirror)?-1:1)*8, p2+-250, p1+((bMirror)?-1:1)*16, p2+-220-1);    //11
                p.drawLine(p1 + ((bMirror)?-1:1)*16, p2+-220-1, p1+((bMirror)?-1:1)*-26, p2+-190); //12
                p.drawLine(p1 + ((bMirror)?-1:1)*-26, p2+-190, p1+((bMirror)?-1:1)*8, p2+-140-8);   //13
                p.drawLine(p1 + ((bMirror)?-1:1)*8, p2+-140-8, p1+((bMirror)?-1:1)*6, p2+-100-6);   //14
                p.drawLine(p1 + ((bMirror)?-1:1)*6, p2+-100-6, p1+((bMirror)?-1:1)*38, p2+-80-8);   //15
                p.drawLine(p1 + ((bMirror)?-1:1)*38, p2+-80-8, p1+((bMirror)?-1:1)*-36, p2+-50-5);  //16
                p.drawLine(p1 + ((bMirror)?-1:1)*-36, p2+-50-5, p1+((bMirror)?-1:1)*-38, p2+-10-6);  //17
                p.drawLine(p1 + ((bMirror)?-1:1)*-38, p2+-10-6, p1+((bMirror)?-1:1)*-46, p2+10+0)  ;

                // The fills from here on are drawn after both line paths, so they would cover any
                // part of a line they overlap. This four-call strip runs from x -103 to -71, and
                // from p2 - 120 to p2 - 86.
                p.setColor(0x9999); //fill triangle 16

                p.fillTriangle(p1 + ((bMirror)?-1:1)*-103,  p2+ -120 + 0, p1 + ((bMirror)?-1:1)*-81, p2 + -110-6, p1 + ((bMirror)?-1:1)*-98, p2 + -100-5);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-81,  p2+ -110-6, p1 + ((bMirror)?-1:1)*-98, p2 + -100-5, p1 + ((bMirror)?-1:1)*-71, p2 + -100-3);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-98,  p2+ -100-5, p1 + ((bMirror)?-1:1)*-71, p2 + -100-3, p1 + ((bMirror)?-1:1)*-93, p2 + -90-1);
                p.fillTriangle(p1 + ((bMirror)?-1:1)*-71,  p2+ -100-3, p1 + ((bMirror)?-1:1)*-93, p2 + -90-1, p1 + ((bMirror)?-1:1)*-76, p2 + -80-6);

                p.setColor(0x6666); //fill triangle 17b
                // Last piece drawn, spanning x offsets 30 to 60 and y from p2 - 60 to p2 - 30.
                // Nothing after it can cover it.
                p.fillTriangle(p1 + ((bMirror)?-1:1)*60, p2 + -60 + 0,  p1 + ((bMirror)?-1:1)*30, p2 + -30 + 0,  p1 + ((bMirror)?-1:1)*60, p2 + -50-1 );

                break;
        }

    }   
}
