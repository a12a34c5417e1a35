/*
 * A sliding end-of-training panel that shows the final score as text, with a single back button.
 * It is built hidden and frozen. show attaches it, sets the score and slides it in, and the button
 * becomes touchable only after the slide. hide frees the button's touch area and slides the panel
 * out. Clicking back returns the single-player scene to the menu and requests an interstitial ad.
 */
package com.ralrilin.core;

import com.ralrilin.duel.AdManager;
import com.ralrilin.scenes.SingleScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EndTrainingDialog extends Sprite implements ButtonSprite.OnClickListener  {

    private static final int BUTTON_X = 80;
    private static final int BUTTON_Y = 255;

    private ButtonSprite backButtonSprite;
    private Text scoreText;
    private float startX;

    private static final int SCORE_X = 70;
    private static final int SCORE_Y = 100;

    public EndTrainingDialog(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        backButtonSprite = new ButtonSprite(BUTTON_X, BUTTON_Y, ResourceManager.backButtonRegion.getTextureRegion(0), ResourceManager.backButtonRegion.getTextureRegion(1), pVertexBufferObjectManager);
        backButtonSprite.setOnClickListener(this);
        this.attachChild(backButtonSprite);

        // The text is created with room for as many characters as "YOUR SCORE 999". Scores longer
        // than three digits would exceed that capacity.
        scoreText = new Text(SCORE_X, SCORE_Y, ResourceManager.gameFont, "YOUR SCORE 0", "YOUR SCORE 999".length(), pVertexBufferObjectManager);
        this.attachChild(scoreText);

        // The panel stays frozen until show, since an entity that ignores updates also does not
        // run its slide modifier.
        this.setIgnoreUpdate(true);
        this.setVisible(false);

        this.startX = pX;
        backButtonSprite.setIgnoreUpdate(true);
        scoreText.setIgnoreUpdate(true);
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (ResourceManager.soundIsEnabled()) {
            ResourceManager.clickSound.play();
        }

        // The click returns to the menu first, then requests an interstitial; AdManager skips it
        // if none has loaded or ads are disabled.
        SingleScene.getInstance().backToMenu();
        AdManager.getInstance().showInterstitial();
    }

    public void show(final Scene scene, int score) {

        if (!this.hasParent()) {
            scene.attachChild(this);
        }

        // For example, a score of 42 gives "YOUR SCORE 42".
        scoreText.setText("YOUR SCORE " + String.valueOf(score));

        setIgnoreUpdate(false);
        setVisible(true);

        // Taps during the half-second slide do nothing, because the button is registered only when
        // the slide finishes.
        this.registerEntityModifier(new MoveXModifier(0.5f, startX, ResourceManager.getInstance().cameraWidth / 2 - 275) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                scene.registerTouchArea(backButtonSprite);
                super.onModifierFinished(pItem);
            }
        });
    }

    public void hide(final Scene scene) {

        // The touch area is removed on the update thread before the slide starts, so the button
        // stops responding at once rather than after the slide.
        ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                scene.unregisterTouchArea(backButtonSprite);
            }
        });

        this.registerEntityModifier(new MoveXModifier(0.5f, ResourceManager.getInstance().cameraWidth / 2 - 275, startX) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                setIgnoreUpdate(true);
                setVisible(false);
                super.onModifierFinished(pItem);
            }
        });
    }
}
