/*
 * Tracks the current scene in a static field alongside the engine's scene. setScene updates both,
 * so getCurrentScene and isGame match what the engine shows. destroy stops the music and both jet
 * sounds, then clears both references. MenuScene.show reads hide and starts music only while it is
 * false.
 */
package com.ralrilin.core;

import com.ralrilin.scenes.BaseScene;
import com.ralrilin.scenes.DuelScene;
import com.ralrilin.scenes.SingleScene;

/**
 * Switches scenes. The current scene is null while the splash, which MainActivity hands to the
 * engine, shows.
 */
public class SceneManager {

    private static final SceneManager INSTANCE = new SceneManager();

    private static BaseScene currentScene;
    private static boolean hide;

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public static BaseScene getCurrentScene() {
        return currentScene;
    }

    public static boolean isGame() {
        // False for the menu and for null, since instanceof is false on null.
        return currentScene instanceof DuelScene || currentScene instanceof SingleScene;
    }

    public static boolean isHide() {
        return hide;
    }

    public static void setHide(boolean hide) {
        SceneManager.hide = hide;
    }

    public static void setScene(BaseScene scene) {
        currentScene = scene;
        ResourceManager.getInstance().engine.setScene(scene);
    }

    public void destroy() {
        ResourceManager.stopMusic();
        // The jet sounds are read without a null check, so destroy needs loadGameResources to have
        // run.
        ResourceManager.jetSound1.stop();
        ResourceManager.jetSound2.stop();
        currentScene = null;
        ResourceManager.getInstance().engine.setScene(null);
    }
}
