/*
 * A sliding end-of-round panel that shows each side's count as digit tiles, a title tile, and
 * either a next or a back button. The constructor builds all the children hidden and frozen. show
 * attaches the panel to a scene, picks the tiles and the button, and slides the panel in from its
 * constructor x. The visible button is registered as a touch area only once the slide ends.
 * onClick then starts the next round or returns to the menu, and hide frees both touch areas,
 * slides the panel back, and hides and freezes it at the end.
 */
package com.ralrilin.core;

import com.ralrilin.duel.AdManager;
import com.ralrilin.scenes.DuelScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EndRoundDialog extends Sprite implements ButtonSprite.OnClickListener {

    /**
     * Child positions are in the panel's local coordinates. Both buttons share one spot because
     * show makes only one of them visible.
     */
    private static final int BUTTON_X = 80;
    private static final int BUTTON_Y = 255;

    private static final int COUNT_Y = 43;

    private static final int COUNT_1_X = 78;
    private static final int COUNT_2_X = 342;

    private static final int TITLE_X = 25;
    private static final int TITLE_Y = 155;

    private ButtonSprite nextButton, backButton;
    private TiledSprite redCount, blueCount;
    private TiledSprite title;
    /**
     * The resting x off the visible area. show slides from here, and hide slides back to it.
     */
    private float startX;

    public EndRoundDialog(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, boolean isTop) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        // With isTop the red and blue counters swap columns, so their order is mirrored along with
        // the rest of the panel.
        redCount = new TiledSprite(isTop ? COUNT_2_X : COUNT_1_X, COUNT_Y, ResourceManager.redDigitsRegion, pVertexBufferObjectManager);
        blueCount = new TiledSprite(isTop ? COUNT_1_X : COUNT_2_X, COUNT_Y, ResourceManager.blueDigitsRegion, pVertexBufferObjectManager);
        attachChild(redCount);
        attachChild(blueCount);

        title = new TiledSprite(TITLE_X, TITLE_Y, ResourceManager.roundTitleRegion, pVertexBufferObjectManager);
        attachChild(title);

        nextButton = new ButtonSprite(BUTTON_X, BUTTON_Y, ResourceManager.nextButtonRegion.getTextureRegion(0), ResourceManager.nextButtonRegion.getTextureRegion(1), pVertexBufferObjectManager);
        nextButton.setOnClickListener(this);
        attachChild(nextButton);
        // Tags route clicks in onClick: 0 means next and 1 means back.
        nextButton.setTag(0);

        backButton = new ButtonSprite(BUTTON_X, BUTTON_Y, ResourceManager.backButtonRegion.getTextureRegion(0), ResourceManager.backButtonRegion.getTextureRegion(1), pVertexBufferObjectManager);
        backButton.setOnClickListener(this);
        attachChild(backButton);
        backButton.setTag(1);

        // The panel stays hidden and excluded from updates until show. An entity that ignores
        // updates also does not run its modifiers.
        this.setIgnoreUpdate(true);
        this.setVisible(false);

        startX = pX;

        // Each child gets a new y measured from its bottom edge and is flipped on both axes, and
        // the background is flipped vertically. This turns the panel around so it can be read from
        // the opposite edge of the screen.
        if (isTop) {
            nextButton.setY(145f - nextButton.getHeight());
            nextButton.setFlipped(true, true);
            backButton.setY(145f - backButton.getHeight());
            backButton.setFlipped(true, true);
            redCount.setY(357 - redCount.getHeight());
            blueCount.setY(357 - blueCount.getHeight());
            redCount.setFlipped(true, true);
            blueCount.setFlipped(true, true);
            title.setY(245 - title.getHeight());
            title.setFlipped(true, true);
            this.setFlippedVertical(true);
        }

        // The children need no per-frame updates; their look changes through show, setVisible and
        // touches.
        nextButton.setIgnoreUpdate(true);
        backButton.setIgnoreUpdate(true);
        blueCount.setIgnoreUpdate(true);
        redCount.setIgnoreUpdate(true);
        title.setIgnoreUpdate(true);
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (ResourceManager.soundIsEnabled()) {
            ResourceManager.clickSound.play();
        }

        // Tag 0 starts the next round. Any other tag returns the duel scene to the menu and then
        // asks AdManager for an interstitial, which it shows only if one has loaded and ads are
        // not disabled.
        if (pButtonSprite.getTag() == 0) {
            DuelScene.getInstance().startRound();
        } else {
            DuelScene.getInstance().backToMenu();
            AdManager.getInstance().showInterstitial();
        }
    }

    public void show(final Scene scene, int blueIndex, int redIndex, int titleIndex) {

        // The panel is attached on the first show only; later shows reuse the same parent.
        if (!this.hasParent()) {
            scene.attachChild(this);
        }

        // A 5 on either counter selects back instead of next. For example, blue 5 and red 3 shows
        // back, while blue 4 and red 3 shows next.
        if (blueIndex != 5 && redIndex != 5) {
            nextButton.setVisible(true);
            backButton.setVisible(false);
        } else {
            nextButton.setVisible(false);
            backButton.setVisible(true);
        }

        blueCount.setCurrentTileIndex(blueIndex);
        redCount.setCurrentTileIndex(redIndex);
        title.setCurrentTileIndex(titleIndex);

        // Updates must be re-enabled here, or the MoveXModifier registered below would never
        // advance.
        setIgnoreUpdate(false);
        setVisible(true);

        // Slides over 0.5 s to cameraWidth / 2 - 275, which is 85 for a 720 camera. The visible
        // button is registered only after the slide ends, so taps during the animation are ignored.
        this.registerEntityModifier(new MoveXModifier(0.5f, startX, ResourceManager.getInstance().cameraWidth / 2 - 275) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                scene.registerTouchArea(nextButton.isVisible() ? nextButton : backButton);
                super.onModifierFinished(pItem);
            }
        });
    }

    public void hide(final Scene scene) {

        // Touch-area removal is queued on the engine's update thread so the scene's touch list is
        // not changed mid-frame. Both buttons are removed because either one may have been
        // registered.
        ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                scene.unregisterTouchArea(nextButton);
                scene.unregisterTouchArea(backButton);
            }
        });

        // The panel slides from the centred x back to startX, wherever it currently sits. It is
        // hidden and frozen only at the end, so the exit slide stays visible.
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
