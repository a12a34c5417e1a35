/*
 * A single DuelScene holds two jets and two end-of-round panels. show resets both win counts,
 * starts a round, makes this the engine's scene and loads an interstitial. Each tap moves that
 * half's jet STEP toward the centre line. Once a jet reaches the line, the winner's count rises,
 * the scene pauses so later taps are dropped, and both panels show the score. startRound puts the
 * jets back and hides the panels after a finished round.
 */
package com.ralrilin.scenes;

import com.ralrilin.core.EndRoundDialog;
import com.ralrilin.core.ResourceManager;
import com.ralrilin.core.SceneManager;
import com.ralrilin.duel.AdManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Blue taps the bottom half, red the top; the first jet to reach the centre line wins the round.
 */
public class DuelScene extends BaseScene {

    // The bottom panel's y; the top one mirrors it.
    private static final int PANEL_Y = 760;

    /**
     * Built lazily, so the constructor runs only after loadGameResources has filled the regions it
     * reads.
     */
    private static DuelScene INSTANCE;

    private final Sprite blueJet, redJet;
    private final EndRoundDialog blueDialog, redDialog;
    private int blueCount, redCount;

    public static DuelScene getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DuelScene();
        }
        return INSTANCE;
    }

    private DuelScene() {
        blueJet = new Sprite(0, 0, ResourceManager.blueJetRegion, vbom);
        redJet = new Sprite(0, 0, ResourceManager.redJetRegion, vbom);
        attachChild(blueJet);
        attachChild(redJet);
        blueDialog = new EndRoundDialog(-550, PANEL_Y, ResourceManager.bluePanelRegion, vbom, false);
        // Starts off screen to the right at y = cameraHeight − 760 − 400. With a 1280 camera that
        // is 120, so a 400-high panel sits as far from the top as the blue one sits from the
        // bottom.
        redDialog = new EndRoundDialog(resources.cameraWidth, resources.cameraHeight - PANEL_Y - 400, ResourceManager.redPanelRegion, vbom, true);
    }

    public void show() {
        blueCount = 0;
        redCount = 0;
        startRound();
        SceneManager.setScene(this);
        AdManager.getInstance().loadInterstitial();
    }

    public void startRound() {
        // The panels are hidden only after a finished round, when they are showing; show also
        // calls this, relying on roundEnded.
        if (roundEnded) {
            blueDialog.hide(this);
            redDialog.hide(this);
        }
        // Both jets share the horizontal centre. Blue sits JET_MARGIN above the bottom edge, red
        // JET_MARGIN below the top.
        float x = (resources.cameraWidth - blueJet.getWidth()) / 2;
        blueJet.setPosition(x, resources.cameraHeight - JET_MARGIN - blueJet.getHeight());
        redJet.setPosition(x, JET_MARGIN);
        roundEnded = false;
        setScenePaused(false);
    }

    @Override
    protected void onTap(float y) {
        float centre = resources.cameraHeight / 2f;
        // A tap exactly on the centre line counts as blue's half.
        boolean blue = y >= centre;
        Sprite jet = blue ? blueJet : redJet;

        // Blue moves up (y falls) and red moves down.
        jet.setY(jet.getY() + (blue ? -STEP : STEP));
        if (ResourceManager.soundIsEnabled()) {
            (blue ? ResourceManager.jetSound1 : ResourceManager.jetSound2).play();
        }
        // Blue reaches the line when its top is at or above the centre, red when its bottom
        // reaches it. For example, with a 1280 camera and a 100-high jet, blue starts at 1160.
        // After 12 taps its y is 680 (> 640, keep playing); after 13 it is 640, so the round ends.
        if (blue ? jet.getY() > centre : jet.getY() + jet.getHeight() < centre) {
            return;
        }

        if (blue) {
            blueCount++;
        } else {
            redCount++;
        }
        roundEnded = true;
        setScenePaused(true);
        // The last argument is 0 on the winner's panel and 1 on the other.
        blueDialog.show(this, blueCount, redCount, blue ? 0 : 1);
        redDialog.show(this, blueCount, redCount, blue ? 1 : 0);
    }
}
