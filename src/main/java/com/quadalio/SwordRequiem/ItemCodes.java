/*
 * Lays out the slot numbering that the name lists and the preload code lists share. Unit sprites,
 * face portraits and stage maps sit in consecutive blocks of image slots counted from UNIT_IMAGE,
 * and the unit animations and animationEx sit in blocks starting at UNIT_ANIMATION and
 * UNIT_ANIMATION_EX. Static fields initialise in textual order: the name arrays come first, then
 * the static block fills stagePacks from STAGE_CLASSES, then the font tables. The lookup methods
 * turn a unit type, face or skill into a slot using the same offsets. Each group of aliases points
 * to one shared array object, so a change made through one name shows through all of them.
 */
package com.quadalio.SwordRequiem;

/**
 * Resource tables for ResourceManager: the slot to file-name lists of each kind, the preload code
 * lists (1000+i image, 2000+i map, 3000+i animation, 4000+i animationEx, 5000+i sound, 6000+i
 * font), and the unit, face and skill ids mapped to their slots.
 */
public class ItemCodes {

    /** Unit types 0 to 26, as in ResourceManager.buildPartTable; one sprite set per type. */
    static final int UNIT_TYPES = 27;
    /** Face ids 0 to 29; each has a portrait image and a cell in image 76. */
    static final int FACES = 30;
    /**
     * One STAGE_CLASSES row, one map name and one tile image per stage; the static block reads
     * STAGE_CLASSES[i] for every i below this count, so the two must agree.
     */
    static final int STAGES = 20;

    /** First image, animation and animationEx slot of the unit sprites, face portraits and maps. */
    static final int UNIT_IMAGE = 220;
    /**
     * Faces follow the unit sprites: 220 + 27 = 247, so face portraits are image slots 247 to 276.
     */
    static final int FACE_IMAGE = UNIT_IMAGE + UNIT_TYPES;
    /**
     * Maps follow the faces: 247 + 30 = 277, so stage tile images are slots 277 to 296 and
     * startupImage needs 297 names.
     */
    static final int MAP_IMAGE = FACE_IMAGE + FACES;
    /**
     * Unit animations take slots 49 to 75, so startupData holds 49 + 27 = 76 names.
     */
    static final int UNIT_ANIMATION = 49;
    /**
     * Unit animationEx take slots 34 to 60, so startupAnimation holds 61 names.
     */
    static final int UNIT_ANIMATION_EX = 34;

    /** Half the width of a face portrait; portraits are drawn from their left edge. */
    static final int FACE_HALF_WIDTH = 80;

    /** Image names, for setImageNames. */
    public static final String[] startupImage = names("img_", "", MAP_IMAGE + STAGES);
    /** AnimationEx names, for setAnimationExNames. */
    public static final String[] startupAnimation = names("animex_", "", UNIT_ANIMATION_EX + UNIT_TYPES);
    /** Animation names, for setAnimationNames. */
    public static final String[] startupData = names("anim_", "", UNIT_ANIMATION + UNIT_TYPES);
    /** Map names, for setFrameNames; slot i is the map of stage i + 1. */
    public static final String[] baseGroup = names("map_", "", STAGES);
    /**
     * Music and sound names, for setLayoutNames. They carry their extension, so each equals the
     * path MidiPlayer reports to its listeners.
     */
    public static final String[] startupLayout = names("snd_", ".mid", 83);
    /**
     * The same array object as startupLayout, not a copy.
     */
    public static final String[] messages = startupLayout;

    /** Boot: the icon strip and the loading transition. */
    public static final int[] firstGroup = {1070, 1111, 1112, 1113, 1114, 1115};
    /** Boot: every music and sound slot. */
    public static final int[] secondGroup = codes(5000, startupLayout.length);
    /** Boot: the title screen, released once a language is chosen. */
    public static final int[] thirdGroup = {1082, 1199, 1200, 1201, 1202, 1203, 1204, 1205, 1206, 1207, 1208,
            1209, 1210, 1211, 1212, 1213, 1214, 1215, 1216, 1217, 1218};
    /**
     * An alias of thirdGroup, so releasing titleAssets releases the same codes.
     */
    public static final int[] titleAssets = thirdGroup;

    /**
     * Menu and window graphics and the fonts, loaded after the language choice: the images the
     * animations draw from, then the animations, the animationEx and the fonts.
     */
    public static final int[] tcLabel = {1009, 1010, 1011, 1012, 1013, 1017, 1018, 1021, 1022, 1023, 1024,
            1025, 1028, 1079, 1167, 1168, 3029, 3030, 3031, 3032, 3033, 3037, 3038, 3041, 3042, 3043, 3044,
            3045, 3046, 3048, 4029, 4030, 4031, 4033, 6000, 6001, 6002, 6003, 6004, 6005, 6006, 6007};
    /**
     * scLabel, enLabel and menuAssets are all the one tcLabel array, so every language loads the
     * same menu codes.
     */
    public static final int[] scLabel = tcLabel;
    public static final int[] enLabel = tcLabel;
    /** Released when a game starts; fonts have no unload and stay. */
    public static final int[] menuAssets = tcLabel;

    /** Battle graphics shared by every stage. */
    public static final int[] commonPack = {1003, 1009, 1010, 1011, 1012, 1013, 1017, 1018, 1021, 1022, 1023,
            1024, 1025, 1028, 1029, 1030, 1032, 1033, 1076, 1079, 1116, 1117, 1118, 1165, 1166, 1167, 1168,
            1169, 1193, 1194, 1195, 1196, 1197, 1198, 1219, 3029, 3030, 3031, 3032, 3033, 3037, 3038, 3041,
            3042, 3043, 3044, 3045, 3046, 3048, 4029, 4030, 4031, 4032, 4033};
    /**
     * These three names and commonPack are one array.
     */
    public static final int[] preloadIndices = commonPack;
    public static final int[] faceImage = commonPack;
    public static final int[] debugFirstCode = commonPack;

    /**
     * The ending and the credits (MenuScene 1 and 2): the ending's picture, the frame both draw
     * and the credits' marker. Loaded as the last chapter is won, released as the menu returns.
     */
    public static final int[] stageResources = {1009, 1011, 1120, 3029, 3031, 4029};

    /**
     * Classes of the units that each stage's groups place (GROUP rows of tools/stages, the class
     * of their GAMECHAR row), indexed by stage - 1. Those units take the graphics loaded for the
     * stage; the others load their own as they are created.
     */
    static final byte[][] STAGE_CLASSES = {{15, 25}, {5, 7}, {4, 7, 15}, {4, 5, 13}, {5, 19, 21, 23},
            {7, 11, 13}, {4, 7, 15, 16}, {2, 5, 7, 13}, {21, 25, 26}, {5, 11, 12, 19}, {3, 6, 7, 13, 23},
            {8, 11, 12, 13}, {6, 12, 14, 20}, {18, 20, 22, 24}, {16, 17, 18}, {6, 8, 13, 14},
            {3, 6, 10, 14, 20}, {10, 20, 22}, {3, 6, 8, 12, 24}, {1, 12, 17, 20}};

    /**
     * Per stage, indexed by stage - 1: the map's tile image, the images, animations and
     * animationEx of its groups' classes (in that order, since each links to the one before),
     * then the map.
     */
    public static final int[][] stagePacks = new int[STAGES][];
    /**
     * The aliases share the outer array, so they see the rows the static block fills in, even
     * though they are assigned before it runs.
     */
    public static final int[][] frameIndices = stagePacks;
    public static final int[][] modeFaceImages = stagePacks;
    public static final int[][] debugStageCodes = stagePacks;

    static {
        // Builds one preload list per stage; stage 1's classes {15, 25} give {1277, 1235, 1245,
        // 3064, 3074, 4049, 4059, 2000}.
        for (int i = 0; i < STAGES; i++) {
            byte[] classes = STAGE_CLASSES[i];
            // One tile image and one map, plus an image, an animation and an animationEx for each
            // of the n classes: 2 + 3n codes.
            int[] pack = new int[2 + 3 * classes.length];
            pack[0] = 1000 + MAP_IMAGE + i;
            for (int j = 0; j < classes.length; j++) {
                // The three writes fill three consecutive blocks of length n, keeping images
                // before animations and animations before animationEx.
                pack[1 + j] = 1000 + UNIT_IMAGE + classes[j];
                pack[1 + classes.length + j] = 3000 + UNIT_ANIMATION + classes[j];
                pack[1 + 2 * classes.length + j] = 4000 + UNIT_ANIMATION_EX + classes[j];
            }
            // Map code 2000 + i is baseGroup slot i, the map of stage i + 1.
            pack[pack.length - 1] = 2000 + i;
            stagePacks[i] = pack;
        }
    }

    /**
     * Fonts for setEffectData: the characters of grid fonts 0, 1 and 4 to 7, and their {image,
     * cell width, cell height}. Fonts 2 and 3 are read from their own files, so their rows are
     * null. Font 6 draws labels in the chosen language.
     */
    public static final String[][] tcFont = fontChars("\u7121");
    /**
     * Only font 6's list differs by language; fontChars appends the given characters after the 95
     * ASCII ones.
     */
    public static final String[][] scFont = fontChars("\u65e0");
    /**
     * With no extra characters, font 6's list holds the same 95 strings as the other fonts, in its
     * own array.
     */
    public static final String[][] enFont = fontChars("");
    /**
     * Only font 6's image name takes the language suffix; the other grid fonts share their images
     * across languages.
     */
    public static final String[][] tcFontExtra = fontParams("");
    public static final String[][] scFontExtra = fontParams("_cn");
    public static final String[][] enFontExtra = fontParams("_en");

    /**
     * Builds count names of the form prefix + index + suffix; names("snd_", ".mid", 83) gives
     * snd_0.mid to snd_82.mid, and a count of 0 gives an empty array.
     */
    static String[] names(String prefix, String suffix, int count) {
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = prefix + i + suffix;
        }
        return names;
    }

    /**
     * Consecutive codes from first; codes(5000, 83) gives 5000 to 5082, one per sound slot.
     */
    static int[] codes(int first, int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = first + i;
        }
        return codes;
    }

    /** Printable ASCII, plus the extra characters for font 6. */
    static String[][] fontChars(String extra) {
        // Characters 32 to 126, one single-character string each, in code order, so a character's
        // index is its code minus 32.
        String[] ascii = new String[95];
        for (int i = 0; i < ascii.length; i++) {
            ascii[i] = String.valueOf((char) (32 + i));
        }
        // labels holds the same ASCII strings followed by one entry per UTF-16 unit of extra.
        String[] labels = new String[ascii.length + extra.length()];
        System.arraycopy(ascii, 0, labels, 0, ascii.length);
        for (int i = 0; i < extra.length(); i++) {
            labels[ascii.length + i] = extra.substring(i, i + 1);
        }
        // Fonts 0, 1, 4, 5 and 7 share one ascii array; the nulls at 2 and 3 keep each font at its
        // own index.
        return new String[][] {ascii, ascii, null, null, ascii, ascii, labels, ascii};
    }

    /**
     * Cell sizes are kept as strings: fonts 0, 4, 5 and 7 use 8 by 12 cells, and fonts 1 and 6 use
     * 12 by 16.
     */
    static String[][] fontParams(String suffix) {
        return new String[][] {{"font_0", "8", "12"}, {"font_1", "12", "16"}, null, null, {"font_4", "8", "12"},
                {"font_5", "8", "12"}, {"font_6" + suffix, "12", "16"}, {"font_7", "8", "12"}};
    }

    /** Image of a unit type; the mirror and special flags share it. */
    public static short getSpriteId(byte type, boolean mirror, boolean special) {
        // Neither flag changes the result, so type 15 gives 235 either way; there is no range
        // check, so type -1 gives 219.
        return (short) (UNIT_IMAGE + type);
    }

    /**
     * imageIndexFor, buildPartIndex and getBitmapPack all return getSpriteId's value.
     */
    public static short imageIndexFor(byte type, boolean mirror, boolean special) {
        return getSpriteId(type, mirror, special);
    }

    public static short buildPartIndex(byte type, boolean mirror, boolean special) {
        return getSpriteId(type, mirror, special);
    }

    public static short getBitmapPack(byte type, boolean mirror, boolean special) {
        return getSpriteId(type, mirror, special);
    }

    /** Animation of a unit type; its title names the type's image. */
    public static int animationIndexFor(byte type, boolean special) {
        // Type 15 gives 64; special is ignored.
        return UNIT_ANIMATION + type;
    }

    /**
     * getAnimIndex and getSkinPack both return animationIndexFor's value.
     */
    public static int getAnimIndex(byte type, boolean special) {
        return animationIndexFor(type, special);
    }

    public static int getSkinPack(byte type, boolean special) {
        return animationIndexFor(type, special);
    }

    /** AnimationEx of a unit type; its tile set 0 is the type's animation. */
    public static int getAnimationExId(byte type, boolean special) {
        // Type 15 gives 49; special is ignored.
        return UNIT_ANIMATION_EX + type;
    }

    /**
     * animationExIndexFor, getEffectIndex and getAnimPack all return getAnimationExId's value.
     */
    public static int animationExIndexFor(byte type, boolean special) {
        return getAnimationExId(type, special);
    }

    public static int getEffectIndex(byte type, boolean special) {
        return getAnimationExId(type, special);
    }

    public static int getAnimPack(byte type, boolean special) {
        return getAnimationExId(type, special);
    }

    /** Portrait image of a face id, or -1 for ids without one. */
    public static int slotOf(byte face) {
        // Face 5 gives 252; 30, higher ids and negative ids give -1, so callers must check before
        // loading.
        return face >= 0 && face < FACES ? FACE_IMAGE + face : -1;
    }

    /**
     * indexOf and getImageId return slotOf's value, -1 included.
     */
    public static int indexOf(byte face) {
        return slotOf(face);
    }

    public static int getImageId(byte face) {
        return slotOf(face);
    }

    public static int widthOf(byte face) {
        // Every face gets the same half-width, whatever its id.
        return FACE_HALF_WIDTH;
    }

    /**
     * The same value as widthOf.
     */
    public static int offsetOf(byte face) {
        return widthOf(face);
    }

    /** Cell of a face id in the 70x70 grid of image 76. */
    public static int iconOf(byte face) {
        // The face id is the cell index, unchanged and not checked against the 30 faces.
        return face;
    }

    public static int decode(byte face) {
        return iconOf(face);
    }

    /** Frame of a face id in animation 43. */
    public static int toIconFrame(byte face) {
        // Again the face id itself, so the frame number and the cell number match.
        return face;
    }

    /** Frame of a skill in animation 42; its picture is image 170 plus this. */
    public static int iconIndex(byte skill) {
        // Skill 3, for example, is frame 3 of animation 42 and image 173.
        return skill;
    }

    /**
     * The same value as iconIndex.
     */
    public static int toImageId(byte skill) {
        return iconIndex(skill);
    }

    /** Releases every face portrait. */
    public static void flush() {
        // Calls unloadImage on each of the 30 face slots, 247 to 276, without tracking which of
        // them were loaded.
        for (int i = 0; i < FACES; i++) {
            ResourceManager.getInstance().unloadImage(FACE_IMAGE + i);
        }
    }

    /** Called as a unit starts to move; no sound or state is tied to it here. */
    public static void playCue(int id) {
    }

    public static void resetCode(int classId) {
    }

    /**
     * All three counts are UNIT_TYPES, since each unit type has one image, one animation and one
     * animationEx.
     */
    public static int getShapeCount() {
        return UNIT_TYPES;
    }

    public static int getImageListCount() {
        return UNIT_TYPES;
    }

    public static int getAnimationCount() {
        return UNIT_TYPES;
    }
}
