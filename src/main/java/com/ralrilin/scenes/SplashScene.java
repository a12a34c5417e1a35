/*
 * Shows the splash image and opens the menu once two seconds of scene updates have passed. The
 * splash region must already be loaded. Each call to show attaches another sprite and another
 * timer.
 */
package com.ralrilin.scenes;

import com.ralrilin.core.ResourceManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends Scene {

    private static final float SPLASH_SECONDS = 2f;

    private static SplashScene INSTANCE;

    public static SplashScene getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SplashScene();
        }
        return INSTANCE;
    }

    public void show() {
        attachChild(new Sprite(0, 0, ResourceManager.splashRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager()));
        // The timer counts only while the engine updates this scene, and a TimerHandler without
        // auto-reset fires once.
        registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                MenuScene.getInstance().show();
            }
        }));
    }
}
