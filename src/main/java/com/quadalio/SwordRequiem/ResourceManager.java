/*
 * Caches the game's loadable resources in index-addressed tables: images, frame groups,
 * animations, extended animations with paired collision data, MIDI layouts, bitmap fonts and
 * loader-supplied objects. Each set*Names method allocates an empty table matching its name list.
 * The load* methods fill slots from those names, and most of them skip slots already filled. The
 * unload* methods clear slots, and -100 means every slot. Frame groups, animations and extended
 * animations bind images or animations that are already loaded, found by name, so those tables
 * must be filled first. Preload lists hold encoded ids that loadPreloaded and unloadPreloaded
 * dispatch to the right table, and buildPartTable assembles per-unit Animator tables from
 * ItemCodes sprite ids.
 */
package com.quadalio.SwordRequiem;

import app.gfx.GameImage;
import app.gfx.LoadingScreen;
import app.gfx.MidiPlayer;
import app.gfx.NodeGroup;
import app.gfx.OffsetSprite;
import app.gfx.SpriteFrames;
import app.gfx.SpriteSheet;
import app.gfx.SpriteSheetLoader;
import app.gfx.TileLayer;
import app.gfx.TileMap;
import app.store.RecordStore;
import java.io.IOException;
import render.Animator;

public class ResourceManager {

    /**
     * Slots parallel imageNames; a null slot means the image is not loaded or has been cleared.
     */
    private GameImage[] images;
    private NodeGroup[] frames;
    private SpriteFrames[] animations;
    private TileMap[] animationsEx;
    /**
     * Paired slot for slot with animationsEx and cleared together with it; a slot stays null when
     * its .col file fails to load.
     */
    private SpriteSheetLoader[] collisions;
    private MidiPlayer[] layouts;
    private Object[] objects;
    private String[] imageNames;
    private String[] frameNames;
    private String[] animationNames;
    private String[] animationExNames;
    private String[] layoutNames;
    /**
     * Ids passed to objectLoader.getItem, one for each objects slot.
     */
    private int[] objectIds;
    private Indexable objectLoader;
    /**
     * Encoded ids whose thousands pick the table and whose remainder picks the slot, so 3012 is
     * animation slot 12.
     */
    private int[] preloadIndices;
    protected BitmapFont[] effects;
    /**
     * Per-font rows: entry 0 is passed as the first argument of BitmapFont.fromGrid and entries 1
     * and 2 are parsed as ints. Fonts 2 and 3 never read their rows because they load from files.
     */
    protected String[][] effectParams;
    protected String[][] effectData;
    private static ResourceManager instance;

    private ResourceManager() {
    }

    /**
     * Linear scan by exact name that returns -1 when the name is absent; the silent getters then
     * return null without printing anything.
     */
    private int indexOfImage(String aName) {
        int index = -1;
        for (int i = 0; i < imageNames.length; i++) {
            if (aName.equals(imageNames[i])) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Creates the shared instance on the first call, and later calls return that same object.
     */
    public static ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    /**
     * The extended animation is fetched silently, so it is null if it is not loaded or out of
     * range. The wrapper is then tagged with 0 and the ItemCodes sprite id.
     */
    private FrameSpriteWrapper createSpriteData(byte type, boolean mirror, boolean staff) {
        short sprite = ItemCodes.getSpriteId(type, mirror, staff);
        int animeEx = ItemCodes.getAnimationExId(type, staff);
        FrameSpriteWrapper data = new FrameSpriteWrapper(getAnimationExSilent(animeEx));
        data.setIds((short) 0, sprite);
        return data;
    }

    /**
     * -100 recurses over every slot. Filled slots and out-of-range indices are ignored, and
     * nothing happens until setLayoutNames has allocated the table.
     */
    private void loadLayout(int anIndex, LoadingScreen aLoadingScreen) {
        if (layouts != null) {
            if (anIndex == -100) {
                for (int i = 0; i < layouts.length; i++) {
                    loadLayout(i, aLoadingScreen);
                }
            } else if (anIndex >= 0 && anIndex < layouts.length && layouts[anIndex] == null) {
                layouts[anIndex] = MidiPlayer.create(layoutNames[anIndex]);
                if (aLoadingScreen != null) {
                    aLoadingScreen.update(null);
                }
            }
        }
    }

    /**
     * Needs both objectLoader and objects; the same -100 and skip rules as loadLayout apply.
     */
    private void loadObject(int anIndex, LoadingScreen aLoadingScreen) {
        if (objectLoader != null && objects != null) {
            if (anIndex == -100) {
                for (int i = 0; i < objects.length; i++) {
                    loadObject(i, aLoadingScreen);
                }
            } else if (anIndex >= 0 && anIndex < objects.length && objects[anIndex] == null) {
                objects[anIndex] = objectLoader.getItem(objectIds[anIndex]);
                if (aLoadingScreen != null) {
                    aLoadingScreen.update(null);
                }
            }
        }
    }

    /**
     * Splits an encoded id, so 4007 becomes group 4000 and slot 7, then dispatches. Groups with no
     * case, such as 8000 or the group 0 that negative ids give, are ignored.
     */
    private void loadByType(int anIndex, LoadingScreen aLoadingScreen) throws IOException {
        int group = getGroup(anIndex);
        int index = getIndexInGroup(anIndex);
        switch (group) {
            case 1000:
                loadImage(index, aLoadingScreen);
                break;
            case 2000:
                loadFrame(index, aLoadingScreen);
                break;
            case 3000:
                loadAnimation(index, aLoadingScreen);
                break;
            case 4000:
                loadAnimationEx(index, aLoadingScreen);
                break;
            case 5000:
                loadLayout(index, aLoadingScreen);
                break;
            case 6000:
                loadEffect(index, aLoadingScreen);
                break;
            case 7000:
                loadObject(index, aLoadingScreen);
                break;
        }
    }

    private void unloadLayout(int anIndex) {
        if (layouts != null) {
            if (anIndex == -100) {
                for (int i = 0; i < layouts.length; i++) {
                    unloadLayout(i);
                }
            } else if (anIndex >= 0 && anIndex < layouts.length) {
                layouts[anIndex] = null;
            }
        }
    }

    private void unloadFrame(int anIndex) {
        if (frames != null) {
            if (anIndex == -100) {
                for (int i = 0; i < frames.length; i++) {
                    unloadFrame(i);
                }
            } else if (anIndex >= 0 && anIndex < frames.length) {
                frames[anIndex] = null;
            }
        }
    }

    private void unloadObject(int anIndex) {
        if (objectLoader != null && objects != null) {
            if (anIndex == -100) {
                for (int i = 0; i < objects.length; i++) {
                    unloadObject(i);
                }
            } else if (anIndex >= 0 && anIndex < objects.length) {
                objects[anIndex] = null;
            }
        }
    }

    /**
     * Mirrors loadByType except that group 6000 has no case here, so fonts in a preload list stay
     * loaded after unloadPreloaded.
     */
    private void unloadByType(int anIndex) {
        int group = getGroup(anIndex);
        int index = getIndexInGroup(anIndex);
        switch (group) {
            case 1000:
                unloadImage(index);
                break;
            case 2000:
                unloadFrame(index);
                break;
            case 3000:
                unloadAnimation(index);
                break;
            case 4000:
                unloadAnimationEx(index);
                break;
            case 5000:
                unloadLayout(index);
                break;
            case 7000:
                unloadObject(index);
                break;
        }
    }

    private int getGroup(int aGroup) {
        // Integer division truncates toward zero, so 2999 gives 2000 and -100 gives 0.
        return (aGroup / 1000) * 1000;
    }

    private int getIndexInGroup(int anIndex) {
        // The remainder keeps its sign, so -100 stays -100 and matches no slot in loadByType.
        return anIndex % 1000;
    }

    /**
     * Returns null for a missing table or an out-of-range index, and returns the slot as it is
     * when it is empty. Reasons are printed only when showErr is true.
     */
    public GameImage getImage(int anIndex, boolean showErr) {
        if (images == null) {
            if (showErr) {
                System.out.println("ResourceManager.image(int): images is null");
            }
            return null;
        }
        if (anIndex >= 0 && anIndex < images.length) {
            if (images[anIndex] == null && showErr) {
                System.out.println("ResourceManager.image(int): Image[" + anIndex + "] is null");
            }
            return images[anIndex];
        }
        if (showErr) {
            System.out.println("ResourceManager.image(int): index 「" + anIndex + "」 is out of bound, lower 0 upper " + images.length);
        }
        return null;
    }

    /**
     * Unlike getImage this never prints; a null result can mean no table, an empty slot or a bad
     * index.
     */
    public NodeGroup getFrame(int anIndex) {
        if (frames == null) {
            return null;
        }
        if (anIndex >= 0 && anIndex < frames.length) {
            if (frames[anIndex] == null) {
            }
            return frames[anIndex];
        }
        return null;
    }

    /**
     * Each known type adds five frames from one shared sprite wrapper, with the last argument 4,
     * 0, 1, 2, 3 in that order; the types differ only in which Strings arrays they pass. Types 11
     * and 12 differ only in the array for slot 3. Unknown types get an empty Animator, and frame 0
     * is selected in every case.
     */
    public Animator buildPartTable(byte anObjectType, boolean mirror, boolean isStaff) {
        Animator table = new Animator();
        FrameSpriteWrapper sprite = createSpriteData(anObjectType, mirror, isStaff);
        switch (anObjectType) {
            case 0:
            case 1:
                table.addFrame(sprite, Strings.hitCountsA, (byte) 4);
                table.addFrame(sprite, Strings.levelBonusA, (byte) 0);
                table.addFrame(sprite, Strings.statGrowthA, (byte) 1);
                table.addFrame(sprite, Strings.statGrowthC, (byte) 2);
                table.addFrame(sprite, Strings.statGrowthE, (byte) 3);
                break;
            case 2:
                table.addFrame(sprite, Strings.hitCountsA, (byte) 4);
                table.addFrame(sprite, Strings.levelBonusD, (byte) 0);
                table.addFrame(sprite, Strings.statGrowthG, (byte) 1);
                table.addFrame(sprite, Strings.statGrowthH, (byte) 2);
                table.addFrame(sprite, Strings.statGrowthI, (byte) 3);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 19:
            case 20:
            case 21:
            case 23:
            case 24:
                table.addFrame(sprite, Strings.hitCountsA, (byte) 4);
                table.addFrame(sprite, Strings.levelBonusD, (byte) 0);
                table.addFrame(sprite, Strings.statGrowthG, (byte) 1);
                table.addFrame(sprite, Strings.statGrowthH, (byte) 2);
                table.addFrame(sprite, Strings.statGrowthI, (byte) 3);
                break;
            case 7:
                table.addFrame(sprite, Strings.hitCountsA, (byte) 4);
                table.addFrame(sprite, Strings.levelBonusD, (byte) 0);
                table.addFrame(sprite, Strings.statGrowthO, (byte) 1);
                table.addFrame(sprite, Strings.statGrowthP, (byte) 2);
                table.addFrame(sprite, Strings.statGrowthQ, (byte) 3);
                break;
            case 11:
            case 12:
                table.addFrame(sprite, Strings.hitCountsA, (byte) 4);
                table.addFrame(sprite, Strings.levelBonusE, (byte) 0);
                table.addFrame(sprite, Strings.statGrowthG, (byte) 1);
                table.addFrame(sprite, Strings.statGrowthH, (byte) 2);
                if (anObjectType == 11) {
                    table.addFrame(sprite, Strings.statGrowthJ, (byte) 3);
                } else {
                    table.addFrame(sprite, Strings.statGrowthI, (byte) 3);
                }
                break;
            case 13:
                table.addFrame(sprite, Strings.hitCountsB, (byte) 4);
                table.addFrame(sprite, Strings.levelBonusC, (byte) 0);
                table.addFrame(sprite, Strings.statGrowthG, (byte) 1);
                table.addFrame(sprite, Strings.statGrowthH, (byte) 2);
                table.addFrame(sprite, Strings.statGrowthK, (byte) 3);
                break;
            case 14:
                table.addFrame(sprite, Strings.hitCountsA, (byte) 4);
                table.addFrame(sprite, Strings.levelBonusC, (byte) 0);
                table.addFrame(sprite, Strings.statGrowthG, (byte) 1);
                table.addFrame(sprite, Strings.statGrowthH, (byte) 2);
                table.addFrame(sprite, Strings.statGrowthK, (byte) 3);
                break;
            case 15:
            case 16:
                table.addFrame(sprite, Strings.hitCountsA, (byte) 4);
                table.addFrame(sprite, Strings.levelBonusG, (byte) 0);
                table.addFrame(sprite, Strings.statGrowthA, (byte) 1);
                table.addFrame(sprite, Strings.statGrowthC, (byte) 2);
                table.addFrame(sprite, Strings.statGrowthF, (byte) 3);
                break;
            case 17:
            case 18:
            case 22:
                table.addFrame(sprite, Strings.hitCountsA, (byte) 4);
                table.addFrame(sprite, Strings.levelBonusF, (byte) 0);
                table.addFrame(sprite, Strings.statGrowthA, (byte) 1);
                table.addFrame(sprite, Strings.statGrowthC, (byte) 2);
                table.addFrame(sprite, Strings.statGrowthE, (byte) 3);
                break;
            case 25:
                table.addFrame(sprite, Strings.hitCountsA, (byte) 4);
                table.addFrame(sprite, Strings.levelBonusD, (byte) 0);
                table.addFrame(sprite, Strings.statGrowthG, (byte) 1);
                table.addFrame(sprite, Strings.statGrowthH, (byte) 2);
                table.addFrame(sprite, Strings.statGrowthE, (byte) 3);
                break;
            case 26:
                table.addFrame(sprite, Strings.hitCountsA, (byte) 4);
                table.addFrame(sprite, Strings.levelBonusF, (byte) 0);
                table.addFrame(sprite, Strings.statGrowthB, (byte) 1);
                table.addFrame(sprite, Strings.statGrowthL, (byte) 2);
                table.addFrame(sprite, Strings.statGrowthM, (byte) 3);
                break;
        }
        table.selectFrame(0);
        return table;
    }

    /**
     * -100 loads every slot; otherwise a group loads only into an allocated, empty, in-range slot,
     * and the loading screen ticks once per group.
     */
    public void loadFrame(int anIndex, LoadingScreen aLoadingScreen) throws IOException {
        if (frames != null) {
            if (anIndex == -100) {
                for (int i = 0; i < frames.length; i++) {
                    loadFrame(i, aLoadingScreen);
                }
            } else if (anIndex >= 0 && anIndex < frames.length && frames[anIndex] == null) {
                // Each child name returned by getNames is loaded as a TileLayer and kept at the
                // same position in children.
                frames[anIndex] = NodeGroup.load(frameNames[anIndex], null);
                String[] names = frames[anIndex].getNames();
                TileLayer[] children = new TileLayer[names.length];
                for (int i = 0; i < names.length; i++) {
                    TileLayer child = TileLayer.load(names[i], null);
                    children[i] = child;
                    // layer type: 1 tiles, 2 sprite, 4 image
                    if (1 == child.getType()) {
                        SpriteSheet tiles = SpriteSheet.load(child.getLabelForType1(), null);
                        // An unknown image name gives -1 and then a null image, so the image must
                        // be loaded before this frame group or the sheet is bound to null.
                        tiles.setImage(getImageSilent(indexOfImage(tiles.getName())));
                        child.setTileData(tiles);
                    } else if (2 == child.getType()) {
                        OffsetSprite sprite = OffsetSprite.load(child.getLabelForType2(), null);
                        SpriteFrames cells = SpriteFrames.loadFrames(sprite.getName(), null);
                        int imageIndex = indexOfImage(cells.getTitle());
                        // The same rule as for tile sheets applies here: the cells bind only an
                        // image that is already loaded, found by the title of the cells.
                        cells.setImage(getImageSilent(imageIndex));
                        sprite.setPicture(cells);
                        child.setCellProvider(sprite);
                    } else if (4 == child.getType()) {
                    }
                }
                // Linked only after every child is built, using the group's own x and y offsets.
                frames[anIndex].linkChildren(children, frames[anIndex].getXOffsets(), frames[anIndex].getYOffsets());
                if (aLoadingScreen != null) {
                    aLoadingScreen.update(null);
                }
            }
        }
    }

    /**
     * Loads each encoded id in list order; it does nothing until setPreloadIndices or loadGroup
     * has stored a list.
     */
    public void loadPreloaded(LoadingScreen aLoadingScreen) throws IOException {
        if (preloadIndices != null) {
            for (int i = 0; i < preloadIndices.length; i++) {
                loadByType(preloadIndices[i], aLoadingScreen);
            }
        }
    }

    /**
     * Computes the unit's ItemCodes sprite id and clears the image slot with that number; nothing
     * is loaded here.
     */
    public void loadFromObject(Unit anObject) {
        short objType = ItemCodes.getSpriteId(anObject.getStats().getWeaponType(), anObject.getStats().isMirrored(), anObject.getStats().isStaff());
        unloadImage(objType);
    }

    /**
     * The unit's isMirrored goes to the mirror parameter and shouldMirror goes to the isStaff
     * parameter of buildPartTable; the new table replaces the unit's sprite.
     */
    public void applyObjectTable(Unit anObject, boolean shouldMirror) {
        Animator table = buildPartTable(anObject.getStats().getWeaponType(), anObject.getStats().isMirrored(), shouldMirror);
        anObject.setSprite(table);
    }

    public void setPreloadIndices(int[] anIndices) {
        preloadIndices = anIndices;
    }

    /**
     * loadGroup and releasePack both only store the list, setLoadingScreen runs loadPreloaded, and
     * attachGraphics runs applyObjectTable.
     */
    public void loadGroup(int[] anIndices) { setPreloadIndices(anIndices); }
    public void releasePack(int[] anIndices) { setPreloadIndices(anIndices); }
    public void setLoadingScreen(LoadingScreen aLoadingScreen) throws IOException { loadPreloaded(aLoadingScreen); }
    public void attachGraphics(Unit anObject, boolean shouldMirror) { applyObjectTable(anObject, shouldMirror); }

    /**
     * A null list is ignored. A new list replaces the table and drops every frame group loaded
     * before.
     */
    public void setFrameNames(String[] aFrameNames) {
        if (aFrameNames != null) {
            frameNames = aFrameNames;
            frames = new NodeGroup[frameNames.length];
        }
    }

    /**
     * The table size follows aFontData. aFontParam is stored as given and needs a row for every
     * font index other than 2 and 3 that gets loaded.
     */
    public void setEffectData(String[][] aFontData, String[][] aFontParam) {
        if (aFontData != null) {
            effectData = aFontData;
            effectParams = aFontParam;
            effects = new BitmapFont[effectData.length];
        }
    }

    /**
     * Maps an object type to a byte index. isMirror never changes the result, type 19 with isStaff
     * stays 0, and unknown types give -1. For example, type 5 gives 31 with isStaff and 32
     * without.
     */
    public byte getSpriteIndex(byte objectId, boolean isMirror, boolean isStaff) {
        int index = 0;
        switch (objectId) {
            case 0:
                index = 30;
                break;
            case 1:
                index = 16;
                break;
            case 2:
                index = isStaff ? (isMirror ? 43 : 43) : (isMirror ? 44 : 44);
                break;
            case 3:
                index = isStaff ? (isMirror ? 41 : 41) : (isMirror ? 42 : 42);
                break;
            case 4:
                index = isStaff ? (isMirror ? 8 : 8) : (isMirror ? 9 : 9);
                break;
            case 5:
                index = isStaff ? 31 : 32;
                break;
            case 6:
                index = isStaff ? 4 : 5;
                break;
            case 7:
                index = isStaff ? 49 : 50;
                break;
            case 8:
                index = isStaff ? (isMirror ? 47 : 47) : (isMirror ? 48 : 48);
                break;
            case 9:
                index = isStaff ? 26 : 27;
                break;
            case 10:
                index = isStaff ? 6 : 7;
                break;
            case 11:
                index = isStaff ? 2 : 3;
                break;
            case 12:
                index = isStaff ? 33 : 34;
                break;
            case 13:
                index = isStaff ? (isMirror ? 19 : 19) : (isMirror ? 18 : 18);
                break;
            case 14:
                index = isStaff ? (isMirror ? 22 : 22) : (isMirror ? 23 : 23);
                break;
            case 15:
                index = isStaff ? 12 : 13;
                break;
            case 16:
                index = isStaff ? (isMirror ? 24 : 24) : (isMirror ? 25 : 25);
                break;
            case 17:
                index = isStaff ? (isMirror ? 10 : 10) : (isMirror ? 11 : 11);
                break;
            case 18:
                index = isStaff ? (isMirror ? 14 : 14) : (isMirror ? 15 : 15);
                break;
            case 19:
                if (isStaff) {
                    break;
                }
                index = isMirror ? 1 : 1;
                break;
            case 20:
                index = isStaff ? (isMirror ? 39 : 39) : (isMirror ? 40 : 40);
                break;
            case 21:
                index = isStaff ? (isMirror ? 20 : 20) : (isMirror ? 21 : 21);
                break;
            case 22:
                index = isStaff ? (isMirror ? 45 : 45) : (isMirror ? 46 : 46);
                break;
            case 23:
                index = isStaff ? (isMirror ? 28 : 28) : (isMirror ? 29 : 29);
                break;
            case 24:
                index = isStaff ? (isMirror ? 35 : 35) : (isMirror ? 36 : 36);
                break;
            case 25:
                index = isStaff ? (isMirror ? 37 : 37) : (isMirror ? 38 : 38);
                break;
            case 26:
                index = 17;
                break;
            default:
                index = -1;
                break;
        }
        return (byte) index;
    }

    public GameImage getImageSilent(int anIndex) {
        return getImage(anIndex, false);
    }

    public SpriteFrames getAnimation(int anIndex, boolean showErr) {
        if (animations == null) {
            if (showErr) {
                System.out.println("ResourceManager.anime(int): animations_i is null");
            }
            return null;
        }
        if (anIndex >= 0 && anIndex < animations.length) {
            if (animations[anIndex] == null && showErr) {
                System.out.println("ResourceManager.anime(int): Animation[" + anIndex + "] is null");
            }
            return animations[anIndex];
        }
        if (showErr) {
            System.out.println("ResourceManager.anime(int): index 「" + anIndex + "」 is out of bound, lower 0 upper " + animations.length);
        }
        return null;
    }

    /**
     * Clears every table. unloadEffect has no null check, so setEffectData must have run before
     * this is called.
     */
    public void unloadAll() {
        unloadFrame(-100);
        unloadImage(-100);
        unloadAnimation(-100);
        unloadAnimationEx(-100);
        unloadLayout(-100);
        unloadEffect(-100);
        unloadObject(-100);
    }

    /**
     * Image 79 is read from a language-suffixed name on every call, even when the slot is already
     * loaded: _cn for code 1, _en for code 2, and the plain name otherwise. If that read yields
     * null, the plain name is tried. Other slots load only when they are empty, and the loading
     * screen updates only in that plain-name branch.
     */
    public void loadImage(int anIndex, LoadingScreen aLoadingScreen) throws IOException {
        if (images != null) {
            if (anIndex == -100) {
                for (int i = 0; i < images.length; i++) {
                    loadImage(i, aLoadingScreen);
                }
            } else if (anIndex >= 0 && anIndex < images.length) {
                // image 79 has a variant per language
                if (anIndex == 79) {
                    switch (GameMain.languageCode) {
                        case 1:
                            images[anIndex] = RecordStore.loadImage(imageNames[anIndex] + "_cn");
                            break;
                        case 2:
                            images[anIndex] = RecordStore.loadImage(imageNames[anIndex] + "_en");
                            break;
                        default:
                            images[anIndex] = RecordStore.loadImage(imageNames[anIndex]);
                    }
                }
                if (images[anIndex] == null) {
                    images[anIndex] = RecordStore.loadImage(imageNames[anIndex]);
                    if (aLoadingScreen != null) {
                        aLoadingScreen.update(null);
                    }
                }
            }
        }
    }

    /**
     * A null list is ignored. A new list reallocates the table and drops every loaded image.
     */
    public void setImageNames(String[] anImageNames) {
        if (anImageNames != null) {
            imageNames = anImageNames;
            images = new GameImage[imageNames.length];
        }
    }

    public SpriteFrames getAnimationSilent(int anIndex) {
        return getAnimation(anIndex, false);
    }

    /**
     * Clears each preload id through unloadByType, then calls System.gc once the list has been
     * walked.
     */
    public void unloadPreloaded() {
        if (preloadIndices != null) {
            for (int i = 0; i < preloadIndices.length; i++) {
                unloadByType(preloadIndices[i]);
            }
            System.gc();
        }
    }

    /**
     * After the frames load, the image whose name matches the animation's title is bound; if that
     * image is not loaded yet, null is bound.
     */
    public void loadAnimation(int anIndex, LoadingScreen aLoadingScreen) throws IOException {
        if (animations != null) {
            if (anIndex == -100) {
                for (int i = 0; i < animations.length; i++) {
                    loadAnimation(i, aLoadingScreen);
                }
            } else if (anIndex >= 0 && anIndex < animations.length && animations[anIndex] == null) {
                animations[anIndex] = SpriteFrames.loadFrames(animationNames[anIndex], null);
                animations[anIndex].setImage(getImageSilent(indexOfImage(animations[anIndex].getTitle())));
                if (aLoadingScreen != null) {
                    aLoadingScreen.update(null);
                }
            }
        }
    }

    public void setAnimationNames(String[] anAnimationNames) {
        if (anAnimationNames != null) {
            animationNames = anAnimationNames;
            animations = new SpriteFrames[animationNames.length];
        }
    }

    public TileMap getAnimationEx(int anIndex, boolean showErr) {
        if (animationsEx == null) {
            if (showErr) {
                System.out.println("ResourceManager.animeEx(int): animations_ex is null");
            }
            return null;
        }
        if (anIndex >= 0 && anIndex < animationsEx.length) {
            if (animationsEx[anIndex] == null && showErr) {
                System.out.println("ResourceManager.animeEx(int): AnimationEx[" + anIndex + "] is null");
            }
            return animationsEx[anIndex];
        }
        if (showErr) {
            System.out.println("ResourceManager.animeEx(int): index 「" + anIndex + "」 is out of bound, lower 0 upper " + animationsEx.length);
        }
        return null;
    }

    public TileMap getAnimationExSilent(int anIndex) {
        return getAnimationEx(anIndex, false);
    }

    public void reset() {
    }

    /**
     * Each animation name the map lists is matched against animationNames, and the animation in
     * the matching slot is linked; a name with no match, or an unloaded match, leaves null.
     * animationNames must be set, or .length throws NullPointerException. The collision file is
     * the map name plus .col, and any exception while loading it leaves that collision slot null
     * without failing the load.
     */
    public void loadAnimationEx(int anIndex, LoadingScreen aLoadingScreen) throws IOException {
        if (animationsEx != null) {
            if (anIndex == -100) {
                for (int i = 0; i < animationsEx.length; i++) {
                    loadAnimationEx(i, aLoadingScreen);
                }
            } else if (anIndex >= 0 && anIndex < animationsEx.length && animationsEx[anIndex] == null) {
                animationsEx[anIndex] = TileMap.load(animationExNames[anIndex], null);
                String[] animeNames = animationsEx[anIndex].getNames();
                SpriteFrames[] anime = new SpriteFrames[animeNames.length];
                for (int i = 0; i < animeNames.length; i++) {
                    for (int j = 0; j < animationNames.length; j++) {
                        if (animeNames[i].equals(animationNames[j])) {
                            anime[i] = animations[j];
                            break;
                        }
                    }
                }
                animationsEx[anIndex].setTileSets(anime);
                try {
                    collisions[anIndex] = SpriteSheetLoader.load(animationExNames[anIndex] + ".col", null);
                } catch (Exception ex) {
                    collisions[anIndex] = null;
                }
                if (aLoadingScreen != null) {
                    aLoadingScreen.update(null);
                }
            }
        }
    }

    /**
     * Allocates animationsEx and collisions at the same length so their slots stay paired.
     */
    public void setAnimationExNames(String[] anAnimationExNames) {
        if (anAnimationExNames != null) {
            animationExNames = anAnimationExNames;
            animationsEx = new TileMap[animationExNames.length];
            collisions = new SpriteSheetLoader[animationExNames.length];
        }
    }

    /**
     * Never prints; returns null for no table, an empty slot or a bad index. getSound is this same
     * lookup.
     */
    public MidiPlayer getLayout(int anIndex) {
        if (layouts == null) {
            return null;
        }
        if (anIndex >= 0 && anIndex < layouts.length) {
            if (layouts[anIndex] == null) {
            }
            return layouts[anIndex];
        }
        return null;
    }

    public MidiPlayer getSound(int anIndex) { return getLayout(anIndex); }

    /**
     * Unlike the other loaders, this one has no null-table check and reloads filled slots. Fonts 3
     * and 2 read tbigword and tsmallword, with _cn or _en added for language codes 1 and 2. Other
     * fonts are built by fromGrid, and a non-numeric entry 1 or 2 in their row throws
     * NumberFormatException.
     */
    protected void loadEffect(int anIndex, LoadingScreen aLoadingScreen) throws IOException {
        if (anIndex == -100) {
            for (int i = 0; i < effects.length; i++) {
                loadEffect(i, aLoadingScreen);
            }
        } else {
            // fonts 2 and 3 are loaded per language from their own files
            if (anIndex != 3 && anIndex != 2) {
                effects[anIndex] = BitmapFont.fromGrid(effectParams[anIndex][0], Integer.parseInt(effectParams[anIndex][1]), Integer.parseInt(effectParams[anIndex][2]), effectData[anIndex], null);
            } else {
                String fontName = "";
                if (anIndex == 3) {
                    fontName = "tbigword";
                } else if (anIndex == 2) {
                    fontName = "tsmallword";
                }
                switch (GameMain.languageCode) {
                    case 1:
                        fontName = fontName + "_cn";
                        break;
                    case 2:
                        fontName = fontName + "_en";
                        break;
                }
                effects[anIndex] = BitmapFont.fromFile(fontName + ".png", fontName + ".ref", null);
            }
            if (aLoadingScreen != null) {
                aLoadingScreen.update(null);
            }
        }
    }

    public void setLayoutNames(String[] aLayoutNames) {
        if (aLayoutNames != null) {
            layoutNames = aLayoutNames;
            layouts = new MidiPlayer[layoutNames.length];
        }
    }

    /**
     * There is no bounds or table check, so an index outside effects, or an unset effects table,
     * throws.
     */
    public BitmapFont getEffect(int anIndex) {
        if (effects[anIndex] == null) {
        }
        return effects[anIndex];
    }

    /**
     * -100 clears every slot, and other out-of-range indices are ignored.
     */
    public void unloadImage(int anIndex) {
        if (images != null) {
            if (anIndex == -100) {
                for (int i = 0; i < images.length; i++) {
                    unloadImage(i);
                }
            } else if (anIndex >= 0 && anIndex < images.length) {
                images[anIndex] = null;
            }
        }
    }

    public void unloadAnimation(int anIndex) {
        if (animations != null) {
            if (anIndex == -100) {
                for (int i = 0; i < animations.length; i++) {
                    unloadAnimation(i);
                }
            } else if (anIndex >= 0 && anIndex < animations.length) {
                animations[anIndex] = null;
            }
        }
    }

    /**
     * Also clears the matching collision slot, so the two tables stay paired.
     */
    public void unloadAnimationEx(int anIndex) {
        if (animationsEx != null) {
            if (anIndex == -100) {
                for (int i = 0; i < animationsEx.length; i++) {
                    unloadAnimationEx(i);
                }
            } else if (anIndex >= 0 && anIndex < animationsEx.length) {
                animationsEx[anIndex] = null;
                collisions[anIndex] = null;
            }
        }
    }

    /**
     * Throws NullPointerException if setEffectData never ran, and ArrayIndexOutOfBoundsException
     * for a bad index other than -100.
     */
    protected void unloadEffect(int anIndex) {
        if (anIndex == -100) {
            for (int i = 0; i < effects.length; i++) {
                unloadEffect(i);
            }
        } else {
            effects[anIndex] = null;
        }
    }
}
