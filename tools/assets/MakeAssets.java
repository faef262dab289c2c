// Placeholder art, fonts and sounds for the game's assets in src/main/assets: images, animations
// (SpriteFrames), composite sprites (TileMap), stage map graphics (NodeGroup, TileLayer,
// SpriteSheet), MIDI sounds, the bitmap fonts tsmallword/tbigword and the grid fonts font_*.
// Each file is written in the form its reader in src/main/java takes; the slot names follow
// ItemCodes. The art is plain: one solid shape per frame, a word where a button needs one.
//
// Run from the project root, after the data tables (tools/data) and stage sources are built,
// since the fonts cover every character those and the code's string literals hold:
//     java tools/assets/MakeAssets.java
// Needs JDK 17 only, plus a CJK font for the Chinese glyphs (a dev-time step):
//     apt-get install -y fonts-wqy-microhei
// Images are PNGs without their 8-byte signature and final IEND chunk (RecordStore adds them).

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.regex.*;
import javax.imageio.ImageIO;

/**
 * Every output goes through png or bin into OUT, and main calls the writers in a fixed order: the
 * string fields first, because the tutorial pages and captions draw words through text, and the
 * fonts last, because gameChars reads the data tables and stage sources. Slot ranges are laid out
 * not to overlap: units take images 220-246, portraits 247-276 and stage tiles 277-296.
 */
public class MakeAssets {
    static final Path OUT = Paths.get("src/main/assets");
    static final int TILE = 40;              // Strings.maxCount, the battle map's cell size
    static final int FRAMES = 128;           // frames of each UI animation (codes index up to ~120)
    /**
     * These counts fix slot ranges: 27 unit types give images 220-246, 30 faces give portraits
     * 247-276 just below the first map image 277, and 20 stages give map_0 to map_19.
     */
    static final int UNIT_TYPES = 27, FACES = 30, STAGES = 20, UNIT_FRAMES = 16;
    /**
     * Suffixes text appends to a field name, by language index 0, 1, 2; the other per-language
     * arrays here use the same order.
     */
    static final String[] LANG = {"Tw", "Cn", "En"};
    static Font latin, cjk;
    static Map<String, String> strings = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Headless mode must be set before any AWT class needs a display, so images can be drawn
        // without one.
        System.setProperty("java.awt.headless", "true");
        latin = new Font("DejaVu Sans", Font.PLAIN, 12);
        cjk = new Font("WenQuanYi Micro Hei", Font.PLAIN, 12);
        // A Font made from a family that is not installed falls back to a logical font, so a
        // family name not starting with the requested one means the CJK font is absent.
        if (!cjk.getFamily().startsWith("WenQuanYi"))
            throw new IllegalStateException("CJK font missing: apt-get install -y fonts-wqy-microhei");
        Files.createDirectories(OUT);
        // Loaded before any drawing, because the tutorial pages and the menu captions take their
        // words from these fields.
        strings = stringFields(Paths.get("src/main/java/com/quadalio/SwordRequiem/Strings.java"));
        loading();
        title();
        images();
        uiAnimations();
        units();
        // Maps read p01.atr to p20.atr when present, so those grids must be built before this runs
        // for the tiles to follow the stage terrain.
        for (int i = 0; i < STAGES; i++) map(i);
        // 83 sound files, snd_0.mid to snd_82.mid.
        for (int i = 0; i < 83; i++) midi("snd_" + i + ".mid", i);
        // Last, since the fonts collect characters from the data tables and stage sources, which
        // must exist by then.
        fonts();
        System.out.println("assets written to " + OUT);
    }

    // ---- output helpers ----

    /** Writes an image as the game reads it: PNG chunks without signature and IEND. */
    static void png(String name, BufferedImage img) throws IOException {
        // ImageIO's PNG starts with the 8-byte signature and ends with a 12-byte IEND chunk:
        // length, type and CRC.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        byte[] b = bo.toByteArray();
        // In the last 12 bytes the chunk type starts 8 from the end, so 'I' at length - 8 and 'E'
        // at length - 7 confirm the final chunk is IEND before it is cut.
        if (b[b.length - 8] != 'I' || b[b.length - 7] != 'E') throw new IOException("no IEND at end: " + name);
        // Keeps bytes 8 to length - 12: every chunk between the signature and IEND.
        Files.write(OUT.resolve(name), Arrays.copyOfRange(b, 8, b.length - 12));
    }

    /**
     * Lets each binary writer give its layout as a lambda; bin supplies the stream and writes the
     * file.
     */
    interface Body { void write(DataOutputStream d) throws IOException; }

    /**
     * Buffers the whole body in memory and writes the file only once the body has finished, so a
     * writer that throws leaves no partly written file.
     */
    static void bin(String name, Body body) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(bo);
        body.write(d);
        d.flush();
        Files.write(OUT.resolve(name), bo.toByteArray());
    }

    static Color hue(int i, float s, float b) {
        // Steps the hue by 0.618034 per index and keeps the fraction, so neighbouring indices get
        // well separated hues: i 1 gives 0.618, 2 gives 0.236, 3 gives 0.854.
        return Color.getHSBColor((i * 0.618034f) % 1f, s, b);
    }

    static BufferedImage canvas(int w, int h) {
        return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    }

    static Graphics2D gfx(BufferedImage img) {
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        return g;
    }

    /** One filled rectangle or ellipse, with an optional word centred on it. */
    static void shape(Graphics2D g, int x, int y, int w, int h, Color c, boolean oval, String word) {
        g.setColor(c);
        if (oval) g.fillOval(x, y, w, h); else g.fillRect(x, y, w, h);
        // Word size follows the shape's height: h - 8 clamped to 9..18, so a 20-high button gets
        // 12 and anything 26 or higher gets 18.
        if (word != null) word(g, word, x, y, w, h, Math.min(18, Math.max(9, h - 8)), Color.WHITE);
    }

    static boolean hasCjk(String s) {
        // Any character at U+2E80 or above, where the CJK blocks begin, selects the CJK font for
        // the whole string.
        for (char ch : s.toCharArray()) if (ch >= 0x2E80) return true;
        return false;
    }

    static void word(Graphics2D g, String s, int x, int y, int w, int h, int size, Color c) {
        Font f = (hasCjk(s) ? cjk : latin).deriveFont(Font.PLAIN, (float) size);
        FontMetrics m = g.getFontMetrics(f);
        while (m.stringWidth(s) > w - 4 && f.getSize() > 8) m = g.getFontMetrics(f = f.deriveFont(f.getSize2D() - 1));
        g.setFont(f);
        // Centres the text: tx splits the spare width, and ty centres the line box and then moves
        // down to the baseline by the ascent.
        int tx = x + (w - m.stringWidth(s)) / 2, ty = y + (h - m.getHeight()) / 2 + m.getAscent();
        // A translucent black copy one pixel down and right makes the shadow; the real colour is
        // drawn over it.
        g.setColor(new Color(0, 0, 0, 200));
        g.drawString(s, tx + 1, ty + 1);
        g.setColor(c);
        g.drawString(s, tx, ty);
    }

    static void image(String name, int w, int h, Color c, boolean oval, String word) throws IOException {
        BufferedImage img = canvas(w, h);
        Graphics2D g = gfx(img);
        shape(g, 0, 0, w, h, c, oval, word);
        g.dispose();
        png(name, img);
    }

    /**
     * Plain coloured rectangle named after its slot, img_<slot>.png.
     */
    static void image(int slot, int w, int h, Color c) throws IOException {
        image("img_" + slot + ".png", w, h, c, false, null);
    }

    /** Frames laid out on one image; written as img_&lt;image&gt;.png plus anim_&lt;anim&gt;. */
    static class Sheet {
        /**
         * rects and looks are parallel lists with one entry per frame, in the order add was
         * called, which is the frame index.
         */
        List<int[]> rects = new ArrayList<>();     // x, y, w, h, offX, offY
        List<Object[]> looks = new ArrayList<>();  // Color, oval, word
        /**
         * x, y is the next free spot, rowH the tallest frame in the current row, and width the
         * widest row so far, which becomes the image width.
         */
        int x, y, rowH, width = 0, maxW;

        Sheet(int maxW) { this.maxW = maxW; }

        Sheet add(int w, int h, Color c, boolean oval, String word) { return add(w, h, 0, 0, c, oval, word); }

        Sheet add(int w, int h, int offX, int offY, Color c, boolean oval, String word) {
            // Wraps to a new row when the frame would cross maxW: with maxW 144 and 36-wide
            // frames, the fifth frame starts at (0, 36).
            if (x + w > maxW) { x = 0; y += rowH; rowH = 0; }
            rects.add(new int[] {x, y, w, h, offX, offY});
            looks.add(new Object[] {c, oval, word});
            x += w;
            rowH = Math.max(rowH, h);
            width = Math.max(width, x);
            return this;
        }

        BufferedImage draw() {
            // Height is the last row's top plus its height; both sizes are at least 1 so an empty
            // sheet still makes an image.
            BufferedImage img = canvas(Math.max(1, width), Math.max(1, y + rowH));
            Graphics2D g = gfx(img);
            for (int i = 0; i < rects.size(); i++) {
                int[] r = rects.get(i);
                Object[] l = looks.get(i);
                shape(g, r[0], r[1], r[2], r[3], (Color) l[0], (Boolean) l[1], (String) l[2]);
            }
            g.dispose();
            return img;
        }

        void write(String image, String anim) throws IOException {
            png(image + ".png", draw());
            writeFrames(anim, image);
        }

        /** SpriteFrames: int, UTF image name, u16 scaleW, scaleH, unused, count, rects. */
        void writeFrames(String anim, String image) throws IOException {
            bin(anim, d -> {
                d.writeInt(0);
                d.writeUTF(image);
                d.writeShort(1);
                d.writeShort(1);
                d.writeShort(0);
                d.writeShort(rects.size());
                for (int[] r : rects) {
                    // Rectangle first, then the two offsets add gave the frame.
                    for (int k = 0; k < 4; k++) d.writeShort(r[k]);
                    d.writeShort(r[4]);
                    d.writeShort(r[5]);
                }
            });
        }
    }

    /**
     * TileMap over one animation: frame k is one part showing that animation's frame k at
     * (ox, oy). Parts 0-2 are the roots the reader sizes itself and draw nothing.
     */
    static void tileMap(String name, String anim, int[][] sizes, int ox, int oy) throws IOException {
        // The n frames become n parts after the three roots, so part p from 3 on shows animation
        // frame p - 3 at that frame's size.
        int n = sizes.length;
        bin(name, d -> {
            d.writeInt(0);
            d.writeShort(1);
            d.writeUTF(anim);
            d.writeUTF(name);
            d.writeInt(0);
            // Part count is 3 + n; for the 128-frame sheets that is 131 parts.
            d.writeShort(3 + n);
            for (int p = 0; p < 3 + n; p++) {
                boolean root = p < 3;
                // Roots write tile set -1 and zero geometry; real parts use tile set 0 and tile id
                // p - 3.
                d.writeShort(root ? -1 : 0);           // tile set
                d.writeShort(root ? 0 : p - 3);        // tile id
                d.writeShort(0);                       // flags
                d.writeShort(root ? 0 : ox);
                d.writeShort(root ? 0 : oy);
                d.writeShort(root ? 0 : sizes[p - 3][0]);
                d.writeShort(root ? 0 : sizes[p - 3][1]);
                d.writeByte(0);                        // anchor
                d.writeShort(0);                       // parent x, parent y: part 0
                d.writeShort(0);
                d.writeShort(0);                       // flags x, y: plain offsets
                d.writeShort(0);
            }
            d.writeInt(0);
            d.writeShort(n);
            // Frame k lists one part, part 3 + k, stepping over the three roots.
            for (int k = 0; k < n; k++) { d.writeShort(1); d.writeShort(3 + k); }
            d.writeInt(0);
            for (int k = 0; k < n; k++) {
                // Each frame's extent is its size plus the part offset, followed by five zero
                // shorts.
                d.writeShort(sizes[k][0] + ox);
                d.writeShort(sizes[k][1] + oy);
                for (int j = 0; j < 5; j++) d.writeShort(0);
            }
        });
    }

    // ---- strings (for words in the captions) ----

    static Map<String, String> stringFields(Path file) throws IOException {
        Map<String, String> m = new HashMap<>();
        // Matches only declarations written as static String name = "..."; the body group allows
        // escaped characters, and unescape runs first so unicode escapes in the source count as
        // their characters.
        Matcher mt = Pattern.compile("static String (\\w+)\\s*=\\s*\"((?:[^\"\\\\]|\\\\.)*)\"")
                .matcher(unescape(Files.readString(file)));
        while (mt.find()) m.put(mt.group(1), literal(mt.group(2)));
        return m;
    }

    static String text(String field, int lang) {
        // Looks for the language-suffixed field first, then the bare field, and last uses the
        // field name itself: text("backLabel", 2) tries backLabelEn, then backLabel, else returns
        // backLabel.
        String s = strings.get(field + LANG[lang]);
        return s != null ? s : strings.getOrDefault(field, field);
    }

    /** Java's \\uXXXX pass, done before tokens are read. */
    static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A backslash followed by u is an escape only if an even number of backslashes come
            // right before it; an odd number means this backslash is the second half of an escaped
            // backslash and the u is plain text.
            if (c == '\\' && i + 5 < s.length() && s.charAt(i + 1) == 'u') {
                int bs = 0;
                for (int j = i - 1; j >= 0 && s.charAt(j) == '\\'; j--) bs++;
                if (bs % 2 == 0) {
                    int j = i + 1;
                    while (s.charAt(j) == 'u') j++;
                    b.append((char) Integer.parseInt(s.substring(j, j + 4), 16));
                    // i lands on the last hex digit, and the loop's increment moves past it.
                    i = j + 3;
                    continue;
                }
            }
            b.append(c);
        }
        return b.toString();
    }

    static String literal(String body) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < body.length(); i++) {
            char c = body.charAt(i);
            if (c != '\\') { b.append(c); continue; }
            // Escapes not listed, such as a backslash, double quote or single quote after the
            // backslash, keep the character after the backslash.
            char e = body.charAt(++i);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 't': b.append('\t'); break;
                case 'r': b.append('\r'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case '0': case '1': case '2': case '3': case '4': case '5': case '6': case '7': {
                    // Reads up to three octal digits: the octal escape 101 gives 65, the letter A;
                    // i is left on the last digit read.
                    int j = i, v = 0;
                    while (j < body.length() && j < i + 3 && body.charAt(j) >= '0' && body.charAt(j) <= '7')
                        v = v * 8 + body.charAt(j++) - '0';
                    b.append((char) v);
                    i = j - 1;
                    break;
                }
                default: b.append(e);
            }
        }
        return b.toString();
    }

    /** The characters of every string and char literal in a Java source (comments skipped). */
    static void literals(String src, Set<Character> out) {
        String s = unescape(src);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '/' && i + 1 < s.length() && s.charAt(i + 1) == '/') {
                while (i < s.length() && s.charAt(i) != '\n') i++;
            } else if (c == '/' && i + 1 < s.length() && s.charAt(i + 1) == '*') {
                i = s.indexOf("*/", i + 2) + 1;
            } else if (c == '"' || c == '\'') {
                int j = i + 1;
                while (s.charAt(j) != c) j += s.charAt(j) == '\\' ? 2 : 1;
                // The literal's body is decoded with literal before its characters are added.
                for (char ch : literal(s.substring(i + 1, j)).toCharArray()) out.add(ch);
                i = j;
            }
        }
    }

    // ---- splash, title, loose images ----

    static void loading() throws IOException {
        // j_loading.png: LoadingScene.IMG_DATA rects {w, h, x, y}; j_loading_sc.png: five 78x18.
        int[][] data = {{144, 30, 0, 0}, {6, 6, 144, 0}, {6, 6, 150, 0}, {6, 6, 156, 0}, {6, 12, 144, 6},
                {12, 12, 144, 18}, {12, 24, 156, 6}, {18, 6, 0, 36}, {18, 6, 18, 36}, {18, 6, 36, 36},
                {18, 6, 54, 36}, {18, 6, 72, 36}};
        // 168 by 42 covers the farthest rects: 156 + 12 wide and 36 + 6 high.
        BufferedImage img = canvas(168, 42);
        Graphics2D g = gfx(img);
        for (int i = 0; i < data.length; i++)
            shape(g, data[i][2], data[i][3], data[i][0], data[i][1], hue(i, 0.6f, 0.95f), false,
                    i == 0 ? "Loading" : null);
        g.dispose();
        png("j_loading.png", img);
        // Five 18-high strips stacked make 90.
        img = canvas(78, 90);
        g = gfx(img);
        for (int i = 0; i < 5; i++) shape(g, 0, i * 18, 78, 18, hue(i + 3, 0.5f, 0.9f), false, null);
        g.dispose();
        png("j_loading_sc.png", img);
    }

    static void title() throws IOException {
        // Slots 200-207 take their width and height from columns 2 and 3 of pieces.
        image(199, 480, 320, new Color(0x1c2a4a));                      // background
        int[][] pieces = {{233, 0, 120, 50}, {0, 58, 80, 28}, {188, 84, 100, 24}, {102, 104, 80, 26},
                {144, 59, 90, 24}, {49, 18, 100, 34}, {0, 23, 45, 30}, {39, 4, 150, 14}};
        for (int i = 0; i < 8; i++) image(200 + i, pieces[i][2], pieces[i][3], hue(i, 0.45f, 0.85f));
        image(208, 480, 60, new Color(0x3a5a9a));                       // blinking logo, two states
        image(209, 480, 60, new Color(0x6a8ad0));
        Color[] side = {new Color(0xc04040), new Color(0x40a040), new Color(0x4060d0)};
        for (int lang = 0; lang < 3; lang++) {                         // language logos sliding in
            // Three images per language: slots 210-212, 213-215 and 216-218, just below the
            // dimming image 219.
            image(210 + lang * 3, 240, 20, side[lang].darker());
            image(211 + lang * 3, 200, 20, side[lang]);
            image(212 + lang * 3, 300, 30, side[lang].brighter());
        }
        // Language buttons at (90,280): 简体中文 (x 90-180), English (190-300), 繁體中文 (310-400).
        BufferedImage img = canvas(310, 30);
        Graphics2D g = gfx(img);
        shape(g, 0, 0, 90, 30, side[1], false, "简体中文");
        shape(g, 100, 0, 110, 30, side[2], false, "English");
        shape(g, 220, 0, 90, 30, side[0], false, "繁體中文");
        g.dispose();
        png("img_82.png", img);
    }

    static void images() throws IOException {
        image(3, 40, 40, new Color(0xd0a030));                          // item command icon
        image(29, 160, 50, new Color(0x406080));
        image(30, 100, 50, new Color(0x608040));
        image(32, 40, 40, new Color(0xe0e040));
        image(33, 130, 40, new Color(0x804060));
        BufferedImage img = canvas(120, 40);                             // icon strip, 3 x 40x40
        Graphics2D g = gfx(img);
        // Three circles inset by 4 in 40-pixel cells.
        for (int i = 0; i < 3; i++) shape(g, i * 40 + 4, 4, 32, 32, hue(i, 0.8f, 1f), true, null);
        g.dispose();
        png("img_70.png", img);
        img = canvas(350, 420);                                          // face atlas, 70x70 cells
        g = gfx(img);
        // Five 70-pixel columns and six rows hold the 30 faces: face f sits at column f % 5, row f
        // / 5, so face 12 is at (145, 145).
        for (int f = 0; f < FACES; f++) shape(g, f % 5 * 70 + 5, f / 5 * 70 + 5, 60, 60, face(f), true, null);
        g.dispose();
        png("img_76.png", img);
        for (int i = 84; i <= 92; i++) image(i, 300, 150, hue(i, 0.4f, 0.7f));
        // Six pages per language: slots 93-98, 99-104 and 105-110, each captioned with that
        // language's tutorial title and page number.
        for (int lang = 0; lang < 3; lang++)                             // tutorial page text
            for (int p = 0; p < 6; p++)
                image("img_" + (93 + lang * 6 + p) + ".png", 420, 40, new Color(0x303848), false,
                        text("tutorialTitle", lang) + " " + (p + 1));
        // The named form is used wherever an oval or a word is needed, since the slot overload
        // draws a plain rectangle.
        image("img_111.png", 40, 40, new Color(0xf0c040), true, null);   // loading transition
        for (int i = 112; i <= 115; i++) image("img_" + i + ".png", 120, 20, hue(i, 0.5f, 0.8f), false, "Loading");
        // Brightness rises 0.6, 0.7, 0.8 across slots 116-118.
        for (int i = 116; i <= 118; i++) image(i, 300, 50, hue(i, 0.6f, 0.6f + 0.1f * (i - 116)));
        image(119, 480, 320, new Color(0x283848));                      // intro scene
        for (int i = 120; i <= 163; i++) image(i, 480, 320, hue(i, 0.35f, 0.55f)); // gallery
        image(165, 480, 110, new Color(0x202838));                      // dialogue panel
        image(166, 200, 60, new Color(0x384858));
        image(167, 320, 100, new Color(0x2a3a4a));                      // gauge / dialog frame
        image(168, 290, 160, new Color(0x34404c));                      // detail panel
        image(169, 70, 70, new Color(200, 40, 40, 110));                // exchange: both strips on one unit
        for (int i = 171; i <= 185; i++) image(i, 260, 110, hue(i, 0.5f, 0.6f)); // skill pictures
        image(186, 440, 240, new Color(0x2c3c2c));                      // help
        image(187, 440, 240, new Color(0x3c2c3c));
        image(193, 480, 40, new Color(0x803030));                       // versus bar
        image(194, 300, 100, new Color(0x305080));
        image(195, 300, 100, new Color(0x803050));
        for (int i = 196; i <= 198; i++) image("img_" + i + ".png", 40, 40, hue(i, 0.7f, 0.9f), true, null);
        BufferedImage dim = canvas(480, 320);                            // dialogue dimming
        g = dim.createGraphics();
        g.setColor(new Color(0, 0, 0, 140));
        g.fillRect(0, 0, 480, 320);
        g.dispose();
        png("img_219.png", dim);
        // Portraits 247 + f end at 276 for f = 29, one below the first stage image, in the same
        // colours as the face atlas.
        for (int f = 0; f < FACES; f++) image(247 + f, 160, 240, face(f)); // portraits
    }

    static Color face(int f) {
        // Uses hue indices 40 and up; odd faces are drawn darker than even ones.
        return hue(f + 40, 0.45f, f % 2 == 0 ? 0.85f : 0.65f);
    }

    // ---- UI animations and composite sprites ----

    /** Frame sizes of animationEx 29, 30 and 33 where the code shows them; others 40x40. */
    static int[][] sizes(int[][] known) {
        // Every frame starts at 40 by 40 and each known entry {frame, w, h} overrides one: EX30's
        // {0, 480, 320} makes frame 0 full screen.
        int[][] s = new int[FRAMES][];
        for (int i = 0; i < FRAMES; i++) s[i] = new int[] {40, 40};
        for (int[] k : known) s[k[0]] = new int[] {k[1], k[2]};
        return s;
    }

    static final int[][] EX29 = {{0, 60, 30}, {1, 480, 320}, {2, 180, 60}, {3, 400, 240}, {4, 200, 50},
            {5, 200, 50}, {6, 140, 60}, {7, 120, 60}, {8, 200, 50}, {9, 200, 50}, {13, 160, 50},
            {14, 160, 50}, {15, 160, 50}, {17, 160, 250}, {18, 90, 100}, {19, 90, 100}, {20, 200, 100},
            {21, 60, 30}, {22, 60, 30}, {23, 200, 40}, {24, 60, 30}, {25, 60, 30}, {26, 120, 30},
            {27, 60, 30}, {28, 80, 40}, {29, 80, 40}, {30, 160, 46}, {31, 160, 46}, {32, 400, 200},
            {33, 140, 50}, {34, 200, 60}, {35, 60, 30}, {36, 200, 50}, {37, 200, 50}, {38, 420, 280},
            {39, 480, 300}};
    static final int[][] EX30 = {{0, 480, 320}, {4, 100, 40}, {5, 100, 40}, {6, 100, 40}, {7, 100, 40},
            {8, 100, 40}, {9, 100, 40}, {16, 100, 50}, {17, 100, 50}};
    static final int[][] EX33 = {{0, 160, 70}, {1, 90, 40}, {2, 90, 40}, {4, 130, 40}, {5, 130, 40},
            {7, 320, 40}, {8, 320, 40}, {9, 320, 40}, {10, 320, 40}, {11, 120, 40}, {13, 480, 320},
            {14, 480, 320}, {15, 480, 320}, {16, 400, 60}, {17, 420, 180}, {18, 260, 80}, {21, 480, 60},
            {22, 240, 46}, {23, 240, 46}, {24, 480, 320}, {25, 330, 50}, {30, 100, 100}, {31, 100, 100},
            {32, 30, 30}};
    /** Highlighted / pressed frames: a bright orange against the others' blue-grey. */
    static final Set<String> PRESSED = Set.of("29:13", "29:5", "29:31", "29:37", "29:9", "33:2", "33:4", "33:23",
            "30:17");

    static void panelSheet(int anim, int[][] s, int maxW) throws IOException {
        Sheet sh = new Sheet(maxW);
        for (int i = 0; i < s.length; i++) {
            // Big means an area above 1600, one 40 by 40 cell: big frames get dark muted panels,
            // small ones bright colours, and PRESSED frames orange.
            boolean big = s[i][0] * s[i][1] > 40 * 40, pressed = PRESSED.contains(anim + ":" + i);
            Color c = pressed ? new Color(0xe08020) : big ? hue(i, 0.35f, 0.42f) : hue(i, 0.6f, 0.9f);
            // Full-width frames at least 300 high are made slightly translucent, alpha 210.
            if (s[i][0] == 480 && s[i][1] >= 300) c = new Color(c.getRed(), c.getGreen(), c.getBlue(), 210);
            // laid over the combat scene, the camp's goal and the forecast's stats: the text shows through
            if (anim == 30 && i == 0 || anim == 29 && i == 3 || anim == 33 && (i == 30 || i == 31))
                c = new Color(c.getRed(), c.getGreen(), c.getBlue(), 50);
            sh.add(s[i][0], s[i][1], c, false, null);
        }
        // The image slot is the animation minus 20: 29 writes img_9, 30 img_10, 33 img_13; the
        // composite uses the same sizes with no offset.
        sh.write("img_" + (anim - 20), "anim_" + anim);
        tileMap("animex_" + anim, "anim_" + anim, s, 0, 0);
    }

    static void iconSheet(int anim, int n, int w, int h, boolean oval) throws IOException {
        // Sixteen icons per row: 64 icons of 32 pixels give a 512 by 128 sheet.
        Sheet sh = new Sheet(Math.max(w, 16 * w));
        for (int i = 0; i < n; i++) sh.add(w, h, hue(i + anim, 0.7f, 0.95f), oval, null);
        sh.write("img_" + (anim - 20), "anim_" + anim);
    }

    /** Menu captions (animation 46 on image 79, one image per language): one word each. */
    static final String[] CAPTIONS = {"prepareTab", "bazaarLabel", "storageTab", "exchangeTab", "storeTab",
            "prepareTab", "bazaarLabel", "templeLabel", "unitsCommand", "saveLabel", "itemCommand",
            "statusCommand", "gameSettingLabel", "soundLabel", "optionLabel", "tutorialLabel",
            "statusCommand", "backLabel", "mainMenuLabel", "loadLabel", "mainMenuLabel"};

    static void captions() throws IOException {
        String[] suffix = {"", "_cn", "_en"};
        for (int lang = 0; lang < 3; lang++) {
            Sheet sh = new Sheet(480);
            // 24 transparent 120 by 24 cells, four per 480-wide row, make six rows; only the first
            // 21, one per CAPTIONS entry, get a word.
            for (int i = 0; i < 24; i++) sh.add(120, 24, new Color(0, 0, 0, 0), false, null);
            BufferedImage img = sh.draw();
            Graphics2D g = gfx(img);
            for (int i = 0; i < CAPTIONS.length; i++) {
                int[] r = sh.rects.get(i);
                // Caption i is drawn in cell i at 18 points, shrunk to fit 116 pixels.
                word(g, text(CAPTIONS[i], lang), r[0], r[1], r[2], r[3], 18, new Color(0xfff0a0));
            }
            g.dispose();
            png("img_79" + suffix[lang] + ".png", img);
            // All three images share one layout, so the frame list is written once and names the
            // first image; the _cn and _en images differ only in their words.
            if (lang == 0) sh.writeFrames("anim_46", "img_79");
        }
    }

    static void uiAnimations() throws IOException {
        panelSheet(29, sizes(EX29), 960);
        panelSheet(30, sizes(EX30), 960);
        panelSheet(33, sizes(EX33), 960);
        int[][] small = new int[FRAMES][];
        // Every entry is the same 20 by 20 array, which is only read.
        Arrays.fill(small, new int[] {20, 20});
        Sheet sh = new Sheet(320);                                      // markers and item icons
        // Odd frames are circles, even ones squares.
        for (int i = 0; i < FRAMES; i++) sh.add(20, 20, hue(i, 0.7f, 0.95f), i % 2 == 1, null);
        sh.write("img_11", "anim_31");
        tileMap("animex_31", "anim_31", small, 0, 0);
        iconSheet(32, 64, 32, 32, true);                                 // attack effects
        // copyOf keeps the first 4 of the 128 default 40 by 40 sizes, and the parts sit at offset
        // (4, 4).
        tileMap("animex_32", "anim_32", Arrays.copyOf(sizes(new int[0][]), 4), 4, 4); // the path marker, 4 of its frames
        sh = new Sheet(36 * 16);                                         // finished units: a unit's place, dimmed,
        // 64 frames in rows of 16 give a 576 by 144 sheet.
        for (int i = 0; i < 64; i++) sh.add(36, 36, 18, 36, hue(i + 37, 0.5f, 0.55f), true, null); // feet at the point
        sh.write("img_17", "anim_37");
        iconSheet(38, 32, 20, 20, false);
        sh = new Sheet(320);                                             // UI icons, signs, arrows; 56 marks a
        for (int i = 0; i < FRAMES; i++)                                 // finished unit, centred over it
            sh.add(20, 20, i == 56 ? 10 : 0, i == 56 ? 10 : 0, hue(i + 41, 0.7f, 0.95f), false, null);
        sh.write("img_21", "anim_41");
        iconSheet(42, 32, 30, 30, false);                                // skill icons
        iconSheet(44, 32, 40, 40, false);
        iconSheet(45, 32, 20, 20, true);
        iconSheet(48, FRAMES, 20, 20, false);                            // element and status icons
        sh = new Sheet(400);                                             // face icons, colour of each face
        // 40 icons use face(f) for f 0-39, so the first 30 match the atlas and portrait colours.
        for (int f = 0; f < 40; f++) sh.add(40, 40, face(f), true, null);
        sh.write("img_23", "anim_43");
        captions();
    }

    // ---- unit sprites: image 220+t, animation 49+t, animationEx 34+t ----

    static void units() throws IOException {
        int[][] cell = new int[UNIT_FRAMES][];
        // All 16 frames share one 36 by 36 size entry.
        Arrays.fill(cell, new int[] {36, 36});
        for (int t = 0; t < UNIT_TYPES; t++) {
            Sheet sh = new Sheet(4 * 36);
            // Hues step by 1/27 of the wheel, so each unit type has its own colour.
            Color c = Color.getHSBColor(t / (float) UNIT_TYPES, 0.75f, 0.95f);
            // 16 frames in rows of 4 make a 144 by 144 sheet per type.
            for (int k = 0; k < UNIT_FRAMES; k++) sh.add(36, 36, 18, 32, c, true, null); // feet at the point
            // Type t writes img_(220+t), anim_(49+t) and animex_(34+t): type 0 gives 220, 49 and
            // 34; type 26 gives 246, 75 and 60.
            sh.write("img_" + (220 + t), "anim_" + (49 + t));
            tileMap("animex_" + (34 + t), "anim_" + (49 + t), cell, 0, 0);
        }
    }

    // ---- stage maps: map_i -> map_i_layer -> map_i_tiles -> img_(277+i) ----

    static final int[] WIDTH = {25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 27, 25, 25, 25, 25, 30, 30, 25, 30, 30};
    /**
     * Sixteen tile colours for the 4 by 4 tile sheet, tile k drawn in TERRAIN[k]; WIDTH gives each
     * map's width in cells, the same widths StageTest expects.
     */
    static final int[] TERRAIN = {0x808080, 0x78b050, 0xc8b478, 0x2e7030, 0x98a050, 0x806040, 0x4a80d0,
            0x284890, 0x707070, 0xd09040, 0xa05030, 0x9a7040, 0x60a0a0, 0xa060a0, 0x606030, 0x181818};

    static void map(int i) throws IOException {
        int w = WIDTH[i], h = 20;
        short[] tiles = null;
        // Stage index i reads p01.atr for i = 0, up to p20.atr.
        Path atr = OUT.resolve(String.format("p%02d.atr", i + 1));
        if (Files.exists(atr)) {                 // follow the terrain grid where it is built
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(atr)));
            // The file starts with the cell count and the height follows from the width: 500 cells
            // over 25 columns give 20 rows.
            int n = in.readInt();
            h = n / w;
            tiles = new short[w * h];
            for (int k = 0; k < w * h; k++) {
                // Each cell is read as a short but only its low byte is kept, as a signed value.
                int t = (byte) in.readShort();
                // Non-negative values and 100 use tile 15; a negative value -t becomes t % 15, so
                // -10 gives tile 10 and -16 gives 1.
                tiles[k] = (short) (t == 100 || t >= 0 ? 15 : -t % 15);
            }
        }
        // Final copies of h and tiles, because the lambdas below may capture only effectively
        // final locals.
        final int H = h;
        final short[] grid = tiles;
        BufferedImage img = canvas(4 * TILE, 4 * TILE);
        Graphics2D g = gfx(img);
        // Tile k sits at column k % 4, row k / 4 of a 160 by 160 sheet.
        for (int k = 0; k < 16; k++) shape(g, k % 4 * TILE, k / 4 * TILE, TILE, TILE, new Color(TERRAIN[k]), false, null);
        g.dispose();
        png("img_" + (277 + i) + ".png", img);
        String base = "map_" + i;
        // map_i names one layer, map_i_layer, followed by three zero shorts.
        bin(base, d -> {
            d.writeInt(0);
            d.writeShort(1);
            d.writeUTF(base + "_layer");
            d.writeShort(0);
            d.writeShort(0);
            d.writeShort(0);
        });
        bin(base + "_layer", d -> {
            d.writeInt(0);
            d.writeUTF(base + "_tiles");
            d.writeShort(1);                     // type 1: tiles from a SpriteSheet
            d.writeShort(TILE);
            d.writeShort(TILE);
            d.writeShort(w);
            d.writeShort(H);
            d.writeShort(0);
            d.writeShort(0);
            d.writeShort(0);
            // With no grid, cells where (row + column) % 7 == 0 get tile 2 and the rest tile 1;
            // cell 0 is tile 2.
            for (int k = 0; k < w * H; k++) d.writeShort(grid != null ? grid[k] : (k / w + k % w) % 7 == 0 ? 2 : 1);
        });
        // The tile set points at the stage's image, with 40 by 40 tiles in a 4 by 4 grid.
        bin(base + "_tiles", d -> {
            d.writeInt(0);
            d.writeUTF("img_" + (277 + i));
            d.writeShort(TILE);
            d.writeShort(TILE);
            d.writeShort(4);
            d.writeShort(4);
            d.writeBoolean(true);
        });
    }

    // ---- sounds: one short note each, format 0 ----

    static void midi(String name, int i) throws IOException {
        // Notes run 48 to 83 and repeat every 36 sounds: sound 40 plays 52.
        int note = 48 + i % 36;
        // Standard MIDI events, each after a delta time: program change to (i % 8) * 8, note on at
        // velocity 96, note off after the two-byte delta 0x81 0x40, which is 192 ticks, then end
        // of track.
        byte[] track = {0, (byte) 0xC0, (byte) (i % 8 * 8), 0, (byte) 0x90, (byte) note, 96,
                (byte) 0x81, 0x40, (byte) 0x80, (byte) note, 0, 0, (byte) 0xFF, 0x2F, 0};
        bin(name, d -> {
            d.writeBytes("MThd");
            // Header: length 6, format 0, one track, 96 ticks per quarter note, so the note lasts
            // two quarters.
            d.writeInt(6);
            d.writeShort(0);
            d.writeShort(1);
            d.writeShort(96);
            d.writeBytes("MTrk");
            d.writeInt(track.length);
            d.write(track);
        });
    }

    // ---- fonts ----

    static Set<Character> gameChars() throws IOException {
        Set<Character> cs = new TreeSet<>();
        // Printable ASCII 32-126 is always included; the TreeSet keeps the characters sorted,
        // which sets their order in the font files.
        for (char c = 32; c < 127; c++) cs.add(c);
        // Collects every string and char literal from the game's Java sources.
        try (var files = Files.walk(Paths.get("src/main/java"))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator)
                literals(Files.readString(p), cs);
        }
        for (String t : new String[] {"GAMECHAR", "ITEM", "STRUCT", "MAP", "JOB", "GROWTYPE", "SKILL", "CONST"})
            for (String s : new String[] {"", "_CN", "_EN"}) {
                Path p = OUT.resolve(t + s);
                if (!Files.exists(p)) { System.out.println("warning: no table " + p); continue; }
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(p)));
                // Each table is read as an unsigned count followed by that many modified UTF-8
                // strings.
                for (int n = in.readUnsignedShort(); n > 0; n--) for (char c : in.readUTF().toCharArray()) cs.add(c);
            }
        Path stages = Paths.get("tools/stages");
        if (Files.isDirectory(stages))
            try (var files = Files.walk(stages)) {
                for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    String s = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                    if (p.toString().endsWith(".java")) literals(s, cs);
                    else for (char c : s.toCharArray()) cs.add(c);
                }
            }
        // Drops surrogate halves, the replacement character, the byte order mark and control
        // characters other than newline, tab and carriage return.
        cs.removeIf(c -> Character.isSurrogate(c) || c == '\uFFFD' || c == '\uFEFF' || (c < 32 && c != '\n' && c != '\t' && c != '\r'));
        return cs;
    }

    static Font fontFor(char c, float size) {
        // The Latin font is used only below U+2E80 and only for characters it can show; everything
        // else goes to the CJK font.
        Font f = c < 0x2E80 && latin.canDisplay(c) ? latin : cjk;
        return f.deriveFont(size);
    }

    /**
     * BitmapFont.fromFile: the .png of glyphs, the .ref of s16 N then N x {UTF char, s16 x, y, w, h}.
     * Every font holds every character the game's texts use, so a language switch or a text left in
     * another language draws instead of failing. White glyphs with a dark shadow read on any panel.
     */
    static void bitmapFont(String name, Set<Character> chars, float size) throws IOException {
        Graphics2D probe = canvas(1, 1).createGraphics();
        FontMetrics lm = probe.getFontMetrics(latin.deriveFont(size)), cm = probe.getFontMetrics(cjk.deriveFont(size));
        // One line height for all glyphs: the larger ascent plus the larger descent of the two
        // fonts, plus 1.
        int ascent = Math.max(lm.getAscent(), cm.getAscent()), h = ascent + Math.max(lm.getDescent(), cm.getDescent()) + 1;
        List<Character> list = new ArrayList<>(chars);
        list.remove((Character) 'A');
        list.add(0, 'A');                        // frame 0 gives the line height
        int[][] r = new int[list.size()][];
        int x = 0, y = 0, maxW = 1024;
        for (int i = 0; i < list.size(); i++) {
            char c = list.get(i);
            // Control characters get 1-pixel cells and others their advance plus 1; lowercase
            // letters get 2 more, so an advance of 7 gives 10.
            int w = c < 32 ? 1 : probe.getFontMetrics(fontFor(c, size)).charWidth(c) + 1;
            if (isLower(c)) w += 2;   // lower case advances by w - 2
            // Rows are 1024 pixels: a glyph that would cross the edge starts the next row, h
            // lower.
            if (x + w > maxW) { x = 0; y += h; }
            r[i] = new int[] {x, y, w, h};
            x += w;
        }
        // The height covers every row through the last one.
        BufferedImage img = canvas(maxW, y + h);
        Graphics2D g = img.createGraphics();     // crisp glyphs: three colours keep the files small
        for (int i = 0; i < list.size(); i++) {
            char c = list.get(i);
            // Control characters and the space keep their cells but draw nothing.
            if (c < 32 || c == ' ') continue;
            g.setFont(fontFor(c, size));
            String s = String.valueOf(c);
            g.setColor(new Color(0x181818));
            // A dark copy one pixel down and right is the shadow; each glyph sits at its cell's
            // top plus the shared ascent.
            g.drawString(s, r[i][0] + 1, r[i][1] + 1 + ascent);
            g.setColor(Color.WHITE);
            g.drawString(s, r[i][0], r[i][1] + ascent);
        }
        g.dispose();
        png(name + ".png", img);
        bin(name + ".ref", d -> {
            // The .ref lists glyphs in the same order as the cells, 'A' first.
            d.writeShort(list.size());
            for (int i = 0; i < list.size(); i++) {
                d.writeUTF(String.valueOf(list.get(i)));
                for (int v : r[i]) d.writeShort(v);
            }
        });
        System.out.println(name + ": " + list.size() + " characters, " + img.getWidth() + "x" + img.getHeight());
    }

    static boolean isLower(char c) {
        return c >= 'a' && c <= 'z';
    }

    /** BitmapFont.fromGrid: cells of cw x ch, row by row, cell i = ItemCodes.fontChars()[i]. */
    static void gridFont(String name, int cw, int ch, String extra, Color colour) throws IOException {
        // 16 columns by 6 rows hold 96 cells: the 95 ASCII characters 32-126 plus at most one
        // extra.
        BufferedImage img = canvas(16 * cw, 6 * ch);
        Graphics2D g = gfx(img);
        String chars = "";
        for (char c = 32; c < 127; c++) chars += c;
        chars += extra;
        for (int i = 0; i < chars.length(); i++) {
            char c = chars.charAt(i);
            // ASCII uses a monospaced font at the cell height; the extra character uses the CJK
            // font.
            Font f = c < 127 ? new Font("DejaVu Sans Mono", Font.PLAIN, ch) : cjk.deriveFont((float) ch);
            FontMetrics m = g.getFontMetrics(f);
            // Shrinks a point at a time until the glyph fits with 2 pixels to spare each way,
            // stopping at 6 points.
            while ((m.getAscent() + m.getDescent() + 2 > ch || m.charWidth(c) + 2 > cw) && f.getSize() > 6)
                m = g.getFontMetrics(f = f.deriveFont(f.getSize2D() - 1));
            g.setFont(f);
            // Cell i is column i % 16, row i / 16: 'A' (65) is cell 33, column 1, row 2; the glyph
            // is centred in its cell.
            int x = i % 16 * cw + (cw - m.charWidth(c)) / 2, y = i / 16 * ch + (ch - m.getAscent() - m.getDescent()) / 2 + m.getAscent();
            String s = String.valueOf(c);
            g.setColor(new Color(0x181818));
            // Nine dark copies at offsets around and under the glyph make an outline, then the
            // glyph is drawn in its colour.
            for (int dx = -1; dx <= 1; dx++) for (int dy = -1; dy <= 1; dy++) g.drawString(s, x + dx, y + dy);
            g.setColor(colour);
            g.drawString(s, x, y);
        }
        g.dispose();
        png(name + ".png", img);
    }

    static void fonts() throws IOException {
        Set<Character> chars = gameChars();
        for (String s : new String[] {"", "_cn", "_en"}) {
            // All six bitmap fonts take the same character set and differ only in size: 12 for
            // tsmallword, 16 for tbigword.
            bitmapFont("tsmallword" + s, chars, 12f);
            bitmapFont("tbigword" + s, chars, 16f);
        }
        gridFont("font_0", 8, 12, "", Color.WHITE);
        gridFont("font_1", 12, 16, "", new Color(0xffe060));
        gridFont("font_4", 8, 12, "", new Color(0x80ff80));
        gridFont("font_5", 8, 12, "", new Color(0xff7070));
        // Only font_6 and font_6_cn get an extra cell, index 95, drawn from the CJK font;
        // font_6_en has none.
        gridFont("font_6", 12, 16, "\u7121", Color.WHITE);
        gridFont("font_6_cn", 12, 16, "\u65e0", Color.WHITE);
        gridFont("font_6_en", 12, 16, "", Color.WHITE);
        gridFont("font_7", 8, 12, "", new Color(0x80e0ff));
    }
}
