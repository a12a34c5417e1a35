/*
 * Training mode has one jet, a ten-second TimerHandler registered on that jet, and one end panel.
 * show resets the score and the jet, restarts the timer and unpauses. Each tap scores a point and
 * moves the jet up, wrapping to the bottom. When the timer fires, the round ends, the scene pauses
 * and the panel shows the score. Pausing goes through the overridden setScenePaused, which also
 * freezes the clock.
 */
package com.ralrilin.scenes;

import com.ralrilin.core.EndTrainingDialog;
import com.ralrilin.core.ResourceManager;
import com.ralrilin.core.SceneManager;
import com.ralrilin.duel.AdManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;

/**
 * The timer runs on the jet, which leaves the update loop while the scene is paused.
 */
public class SingleScene extends BaseScene {

    private static final float ROUND_SECONDS = 10f;

    private static SingleScene INSTANCE;

    private final Sprite jet;
    private final EndTrainingDialog dialog;
    private final TimerHandler timer;
    private final float startY;
    private int score;

    public static SingleScene getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SingleScene();
        }
        return INSTANCE;
    }

    private SingleScene() {
        jet = new Sprite(0, 0, ResourceManager.blueJetRegion, vbom);
        attachChild(jet);
        // Computed once; show and the wrap in onTap both return the jet to this y.
        startY = resources.cameraHeight - JET_MARGIN - jet.getHeight();
        // Starts off screen to the left, at y (1280 − 400) / 2 = 440 with a 1280 camera, which
        // centres a 400-high panel.
        dialog = new EndTrainingDialog(-550, (resources.cameraHeight - 400) / 2, ResourceManager.bluePanelRegion, vbom);
        timer = new TimerHandler(ROUND_SECONDS, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                roundEnded = true;
                setScenePaused(true);
                dialog.show(SingleScene.this, score);
            }
        });
        jet.registerUpdateHandler(timer);
    }

    public void show() {
        if (roundEnded) {
            dialog.hide(this);
        }
        score = 0;
        roundEnded = false;
        jet.setPosition((resources.cameraWidth - jet.getWidth()) / 2, startY);
        // reset restarts the full ten seconds, even if the last round's timer already fired.
        timer.reset();
        setScenePaused(false);
        SceneManager.setScene(this);
        AdManager.getInstance().loadInterstitial();
    }

    @Override
    public void setScenePaused(boolean paused) {
        super.setScenePaused(paused);
        jet.setIgnoreUpdate(paused);
    }

    // Past the top edge the jet starts again from the bottom.
    @Override
    protected void onTap(float y) {
        // Every accepted tap scores, whether or not it wraps.
        score++;
        if (ResourceManager.soundIsEnabled()) {
            ResourceManager.jetSound1.play();
        }
        // Wraps when y < STEP, that is, when another step would push the top above 0. At y 30 the
        // jet returns to startY; at y 40 it moves to 0.
        jet.setY(jet.getY() < STEP ? startY : jet.getY() - STEP);
    }
}
