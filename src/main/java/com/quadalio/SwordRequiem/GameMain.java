/*
 * Boots the game and keeps its global settings. nextLevel shows a loading animation, opens the
 * record store, picks a language from the default locale and loads three startup resource groups.
 * It then reads or creates the saved settings, switches to a LoadingScene and returns a
 * MenuScreen. Music volume goes to layouts 0–11 and 79, and effect volume to layouts 12–78 (except
 * 20) and 80–82, each scaled by 20. Settings and the four SaveRecord slots share record 0, with
 * both volumes packed into one byte, while setMode and refreshMode pick the music layout and track
 * it in currentMode.
 */
package com.quadalio.SwordRequiem;

import app.gfx.Countable;
import render.Drawing;
import app.gfx.AnimationThread;
import render.BitmapSource;
import app.gfx.CanvasPainter;
import app.gfx.GameImage;
import app.gfx.GestureTracker;
import app.gfx.Level;
import app.gfx.MidiPlayer;
import app.gfx.Sound;
import app.gfx.TextMetrics;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Locale;
import app.store.LoadingScene;
import app.store.RecordStore;

public class GameMain extends Level implements BitmapSource, Countable {
    /**
     * First-run volumes are defaultVolume - 1, so both channels start at 5 unless
     * Sound.isQuietMode() was true at startup.
     */
    public static byte defaultVolume = 6;
    public static byte bgmVolume;
    public static byte effectVolume;
    /**
     * Evaluated once at class load: 100 / (6 - 1) = 20, the same factor the volume setters pass to
     * setVolume as a literal.
     */
    public static int volumeScale = 100 / (GameMain.defaultVolume - 1);
    public static boolean initialized;
    /**
     * Layout index of the music last requested through setMode; reapplyMode treats -1 as nothing
     * to restore.
     */
    public static byte currentMode;
    /**
     * Set true in the static block, which keeps both volume setters from playing layout 12 when a
     * level is applied.
     */
    public static boolean skipIntro;
    public static boolean isTestBuild;
    public static boolean musicEnabled = true;
    public static boolean vibrationEnabled;
    public static boolean saveExists;
    public static boolean tutorialDone;
    public static boolean hintEnabled;
    public static boolean lowMemory;
    /**
     * Four slots, each created in nextLevel before persistSettings(false) reads into them.
     */
    public static SaveRecord[] slots;
    static byte languageCode;
    public static InputState gameState = new InputState();
    public static GestureTracker resourceCache = new GestureTracker();
    static byte difficulty;
    /**
     * Drawn by onPaint while non-null; nextLevel creates it and clears it once startup loading
     * ends.
     */
    AnimationThread loadingView;

    /**
     * Applies an effect level to every loaded effect layout, skipping null ones; level 5 gives
     * setVolume(100).
     */
    public static void setEffectVolume(byte volume) {
        // With skipIntro false, a nonzero level first plays layout 12 once.
        if (!skipIntro) {
            if (volume != 0 && ResourceManager.getInstance().getLayout(12) != null) {
                ResourceManager.getInstance().getLayout(12).play(1);
            }
        }

        effectVolume = volume;

        // Layouts 12 through 78 inclusive, leaving out 20, take the effect volume.
        for(int i = 12; i <= 78; ++i) {
            if (i != 20 && ResourceManager.getInstance().getLayout(i) != null) {
                ResourceManager.getInstance().getLayout(i).setVolume(effectVolume * 20);
            }
        }

        if (ResourceManager.getInstance().getLayout(80) != null) {
            ResourceManager.getInstance().getLayout(80).setVolume(effectVolume * 20);
        }

        if (ResourceManager.getInstance().getLayout(81) != null) {
            ResourceManager.getInstance().getLayout(81).setVolume(effectVolume * 20);
        }

        if (ResourceManager.getInstance().getLayout(82) != null) {
            ResourceManager.getInstance().getLayout(82).setVolume(effectVolume * 20);
        }

    }

    /**
     * With bgmVolume at 0 nothing plays, but currentMode is still updated so reapplyMode can start
     * it later. Asking for the current mode again replays it only when its layout reports
     * isActive, while a different mode first stops all MIDI playback. play receives 0 when looping
     * is true, otherwise 1.
     */
    public static void setMode(byte mode, boolean looping) {
        if (bgmVolume != 0) {
            if (currentMode == mode) {
                if (ResourceManager.getInstance().getLayout(mode).isActive()) {
                    ResourceManager.getInstance().getLayout(mode).play(looping ? 0 : 1);
                }
            } else {
                MidiPlayer.stopAll();
                ResourceManager.getInstance().getLayout(mode).play(looping ? 0 : 1);
            }
        }

        currentMode = mode;
    }

    /**
     * Same pattern as setEffectVolume, but for music: layouts 0–11 and 79 get bgmVolume * 20, so
     * level 2 gives 40.
     */
    public static void setBgmVolume(byte volume) {
        
        if (!skipIntro) {
            if (volume != 0 && ResourceManager.getInstance().getLayout(12) != null) {
                ResourceManager.getInstance().getLayout(12).play(1);
            }
        }

        bgmVolume = volume;

        for(int i = 0; i < 12; ++i) {
            if (ResourceManager.getInstance().getLayout(i) != null) {
                ResourceManager.getInstance().getLayout(i).setVolume(bgmVolume * 20);
            }
        }

        if (ResourceManager.getInstance().getLayout(79) != null) {
            ResourceManager.getInstance().getLayout(79).setVolume(bgmVolume * 20);
        }

    }

    /**
     * false loads settings from record 0 and true writes them. The record holds a presence flag, a
     * byte of bgmVolume * 10 + effectVolume, four booleans, difficulty, then each slot's own data.
     * The packing round-trips only while effectVolume stays 0–9 and the sum fits in a byte.
     */
    public static void persistSettings(boolean save) {
        int i;
        if (!save) {
            DataInputStream in = null;

            try {
                in = RecordStore.openReaderAt(0);
                saveExists = in.readBoolean();
                if (saveExists) {
                    byte soundLevel = in.readByte();
                    System.out.println("soundLevel:" + soundLevel);
                    // A stored 0 becomes 101, which the next two lines split into music 10 and
                    // effect 1.
                    if (soundLevel == 0) {
                        soundLevel = 101;
                    }

                    // Example: a stored 55 gives music 5 and effect 5.
                    setBgmVolume((byte)(soundLevel / 10));
                    setEffectVolume((byte)(soundLevel % 10));
                    musicEnabled = in.readBoolean();
                    vibrationEnabled = in.readBoolean();
                    tutorialDone = in.readBoolean();
                    hintEnabled = in.readBoolean();
                    difficulty = in.readByte();

                    // Each slot reads its own data in index order, matching the save loop.
                    for(i = 0; i < slots.length; ++i) {
                        slots[i].load(in);
                    }
                } else {
                    System.out.println("isstore:" + saveExists);
                    // No saved flag: install defaults and write them back at once, so the next
                    // load takes the saved-data branch.
                    saveExists = true;
                    // When Sound.isQuietMode() was true at startup, both levels start at 2 instead
                    // of 5.
                    if (isTestBuild) {
                        setBgmVolume((byte)2);
                        setEffectVolume((byte)2);
                    } else {
                        setBgmVolume((byte) (defaultVolume - 1));
                        setEffectVolume((byte) (defaultVolume - 1));
                    }

                    musicEnabled = true;
                    vibrationEnabled = false;
                    tutorialDone = false;
                    hintEnabled = true;
                    // languageCode is not part of the record, so this default replaces the
                    // locale-based value nextLevel chose.
                    languageCode = 2;
                    difficulty = 0;
                    persistSettings(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                saveExists = true;
                if (isTestBuild) {
                    setBgmVolume((byte)2);
                    setEffectVolume((byte)2);
                } else {
                    setBgmVolume((byte) (defaultVolume - 1));
                    setEffectVolume((byte) (defaultVolume - 1));
                }

                musicEnabled = true;
                vibrationEnabled = false;
                tutorialDone = false;
                hintEnabled = true;
                languageCode = 2;
                difficulty = 0;
                persistSettings(true);
            } finally {
                try {
                    in.close();
                } catch (Exception e) {
                }

            }
        } else {
            System.out.println("[SAVE]");
            DataOutputStream out = null;

            try {
                out = RecordStore.openWriter(0);
                // The flag is written as true, so later loads read the stored fields.
                out.writeBoolean(true);
                out.writeByte(bgmVolume * 10 + effectVolume);
                out.writeBoolean(musicEnabled);
                out.writeBoolean(vibrationEnabled);
                out.writeBoolean(tutorialDone);
                out.writeBoolean(hintEnabled);
                out.writeByte(difficulty);

                for(i = 0; i < slots.length; ++i) {
                    slots[i].save(out);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {
                }

            }
        }

    }

    /**
     * Mode 13 uses layout 7 and does not restart it if it is already current. Otherwise bright
     * picks layout 1 for odd modes and 2 for even ones, and not bright picks 3 or 4. Example: mode
     * 5 with bright false plays layout 3.
     */
    public static void refreshMode(boolean bright) {
        if (isSpecialPhase(GameSession.getInstance().getMode())) {
            if (currentMode != 7) {
                setMode((byte)7, true);
            }
        } else if (bright) {
            if (GameSession.getInstance().getMode() % 2 == 1) {
                setMode((byte)1, true);
            } else {
                setMode((byte)2, true);
            }
        } else if (GameSession.getInstance().getMode() % 2 == 1) {
            setMode((byte)3, true);
        } else {
            setMode((byte)4, true);
        }

    }

    public static boolean isSpecialPhase(int mode) {
        return mode == 13;
    }

    @Override
    protected void onPaint(CanvasPainter painter) {
        if (this.loadingView != null) {
            this.loadingView.draw(painter);
        }

    }

    /**
     * Writes the same header fields as persistSettings(true) but no slot records.
     */
    public static void saveSettings() {
        DataOutputStream out = null;

        try {
            out = RecordStore.openWriter(0);
            out.writeBoolean(true);
            out.writeByte(bgmVolume * 10 + effectVolume);
            out.writeBoolean(musicEnabled);
            out.writeBoolean(vibrationEnabled);
            out.writeBoolean(tutorialDone);
            out.writeBoolean(hintEnabled);
            out.writeByte(difficulty);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                out.flush();
                out.close();
            } catch (Exception e) {
            }

        }

    }

    /**
     * Restarts the remembered music with looping on; setMode decides whether it actually plays.
     */
    public static void reapplyMode() {
        if (currentMode != -1) {
            setMode(currentMode, true);
        }

    }

    /**
     * Startup sequence; the order matters because the volume setters called by persistSettings
     * look up layouts that only exist after the resource groups load.
     */
    @Override
    protected Level nextLevel() throws IOException {
        MenuScreen menu;
        // Registers this instance as the bitmap source for Drawing and as the Countable held in
        // MidiPlayer.settings.
        Drawing.source = this;
        MidiPlayer.settings = this;
        isTestBuild = Sound.isQuietMode();
        setBackgroundColor(16777215);
        // Loading animation delay: 300, or 35 when Strings.defaultFlag is set.
        int delay = 300;
        if (Strings.defaultFlag) {
            delay = 35;
        }

        this.loadingView = new AnimationThread(this, delay, null);
        RecordStore.openStore(100000, "SwordRequiem_HTC_G1_smh__test_tw_v1_0_1", null);
        
        // If the level reports it is unavailable, startup stops here and no next level is
        // returned.
        if (!isAvailable()) {
            return null;
        } else {
            Locale locale = Locale.getDefault();
            // Traditional Chinese locales map to 0, simplified Chinese to 1, and any other locale
            // to 2.
            if (locale.equals(Locale.TAIWAN) || locale.equals(Locale.TRADITIONAL_CHINESE) || locale.equals(Locale.CHINESE)) {
                languageCode = 0;
            } else if (locale.equals(Locale.PRC) || locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINA)) {
                languageCode = 1;
            } else {
                languageCode = 2;
            }

            setFont(TextMetrics.create(0, 0, 14));
            this.loadingView.advance();
            initialized = true;

            GameData.load(null);
            
            // Load startup resources, advancing the loading animation between groups
            ResourceManager.getInstance().setImageNames(ItemCodes.startupImage);
            ResourceManager.getInstance().setAnimationExNames(ItemCodes.startupAnimation);
            ResourceManager.getInstance().setAnimationNames(ItemCodes.startupData);
            ResourceManager.getInstance().setFrameNames(ItemCodes.baseGroup);
            ResourceManager.getInstance().setLayoutNames(ItemCodes.startupLayout);
            ResourceManager.getInstance().setPreloadIndices(ItemCodes.firstGroup);
            ResourceManager.getInstance().loadPreloaded(this.loadingView);
            ResourceManager.getInstance().setPreloadIndices(ItemCodes.secondGroup);
            ResourceManager.getInstance().loadPreloaded(this.loadingView);
            ResourceManager.getInstance().setPreloadIndices(ItemCodes.thirdGroup);
            ResourceManager.getInstance().loadPreloaded(this.loadingView);
            System.out.println("TEST 002");

            // Slots must exist before persistSettings(false) calls load on each of them.
            for(byte i = 0; i < slots.length; ++i) {
                slots[i] = new SaveRecord(i);
            }

            persistSettings(false);
            System.out.println("[BGM LEVEL]" + bgmVolume + "[EFFECT LEVEL]" + effectVolume);
            Sound.setVibration(musicEnabled);
            this.loadingView.stop();
            // Clearing the reference stops onPaint from drawing the finished animation.
            this.loadingView = null;
            System.out.println("TEST 003");
            switchLevel(new LoadingScene());

            menu = new MenuScreen(6);
            return menu;
        }
    }

    static {
        // Because skipIntro starts true, the settings applied during startup set volumes without
        // playing layout 12.
        skipIntro = true;
        saveExists = false;
        slots = new SaveRecord[4];
        difficulty = 0;
    }

    /**
     * Supplies image 70, fetched without loading, to Drawing, which nextLevel points at this
     * instance.
     */
    @Override
    public GameImage getBitmap() {
        return ResourceManager.getInstance().getImageSilent(70);
    }

    /**
     * Reports the current effect level to whatever holds this instance as a Countable, such as
     * MidiPlayer.settings.
     */
    @Override
    public int count() {
        return effectVolume;
    }
}
