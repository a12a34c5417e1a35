package com.ralrilin.scenes;

import com.ralrilin.core.ResourceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A paused scene takes no taps; its touch areas, such as the panels' buttons, still work.
 */
public abstract class BaseScene extends Scene {

    // How far a tap moves a jet, and a jet's distance from its edge at the start.
    protected static final int STEP = 40;
    protected static final int JET_MARGIN = 20;

    public boolean roundEnded;

    protected boolean paused;

    protected final ResourceManager resources = ResourceManager.getInstance();
    protected final VertexBufferObjectManager vbom = resources.engine.getVertexBufferObjectManager();

    public void setScenePaused(boolean paused) {
        this.paused = paused;
    }

    public void backToMenu() {
        MenuScene.getInstance().show();
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (!super.onSceneTouchEvent(pSceneTouchEvent) && !paused && pSceneTouchEvent.isActionDown()) {
            onTap(pSceneTouchEvent.getY());
        }
        return true;
    }

    protected void onTap(float y) {
    }
}
