/*
 * Keeps every texture region, the font, the sounds and the music in static fields, loaded from
 * assets under gfx/ and sfx/, and stores the sound on/off choice in the default shared
 * preferences. setup must run first, because every loader and every preference call reads the
 * context from the singleton. loadPreloaderResources then loads only the splash image, and
 * loadGameResources loads the rest. Music plays only while sound is enabled, and stopMusic pauses
 * the one looping Music object rather than dropping it.
 */
package com.ralrilin.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;

public class ResourceManager {

    private static final ResourceManager INSTANCE = new ResourceManager();

    private static final String SOUND_ENABLED = "SOUND_ENABLED";

    public static ITextureRegion splashRegion, bluePanelRegion, redPanelRegion, blueJetRegion, redJetRegion;
    // Buttons: normal and pressed tile; the menu's in rows: duel, training, shop, sound on, off.
    public static TiledTextureRegion redDigitsRegion, blueDigitsRegion, roundTitleRegion, nextButtonRegion, backButtonRegion, menuButtonsRegion;
    public static Font gameFont;
    public static Sound clickSound, jetSound1, jetSound2;
    public static Music music;

    /**
     * Set by setup. Scenes read engine and the camera size when they are constructed, so setup has
     * to run before any scene is built.
     */
    public Engine engine;
    public Context context;
    public int cameraWidth;
    public int cameraHeight;

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public void setup(Engine engine, Context context, int cameraWidth, int cameraHeight) {
        this.engine = engine;
        this.context = context;
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
    }

    public static void loadPreloaderResources() throws IOException {
        splashRegion = region("splash");
    }

    public static void loadGameResources() throws IOException {
        bluePanelRegion = region("blue_panel");
        redPanelRegion = region("red_panel");
        blueJetRegion = region("blue_jet");
        redJetRegion = region("red_jet");
        redDigitsRegion = tiles("red_digits", 6, 1);
        blueDigitsRegion = tiles("blue_digits", 6, 1);
        roundTitleRegion = tiles("round_title", 2, 1);
        nextButtonRegion = tiles("next_button", 2, 1);
        backButtonRegion = tiles("back_button", 2, 1);
        // With 2 columns, tile index = 2·row + column. Row 3 therefore gives tiles 6 (normal) and
        // 7 (pressed), which MenuScene.addButton computes the same way.
        menuButtonsRegion = tiles("menu_buttons", 2, 5);

        gameFont = new Font(Typeface.DEFAULT_BOLD, 48);
        AssetManager assets = INSTANCE.context.getAssets();
        clickSound = new Sound(assets, "sfx/click.wav");
        jetSound1 = new Sound(assets, "sfx/jet1.wav");
        jetSound2 = new Sound(assets, "sfx/jet2.wav");
        music = new Music(assets, "sfx/music.wav");
        // Looping is set once here; startMusic and stopMusic only play and pause this object.
        music.setLooping(true);
    }

    private static TiledTextureRegion tiles(String name, int columns, int rows) throws IOException {
        return TextureRegionFactory.extractTiledFromAsset(INSTANCE.context.getAssets(), "gfx/" + name + ".png", columns, rows);
    }

    private static ITextureRegion region(String name) throws IOException {
        // A 1×1 grid has a single tile, so tile 0 covers the whole image.
        return tiles(name, 1, 1).getTextureRegion(0);
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(INSTANCE.context);
    }

    public static boolean soundIsEnabled() {
        // Defaults to true, so sound stays on until setSoundEnabled stores false.
        return preferences().getBoolean(SOUND_ENABLED, true);
    }

    public static void setSoundEnabled(boolean enabled) {
        // commit writes the value before returning; its boolean result is not checked.
        preferences().edit().putBoolean(SOUND_ENABLED, enabled).commit();
    }

    public static void startMusic() {
        // music is null until loadGameResources runs, so both music calls do nothing before that.
        if (music != null && soundIsEnabled()) {
            music.play();
        }
    }

    public static void stopMusic() {
        if (music != null) {
            music.pause();
        }
    }
}
