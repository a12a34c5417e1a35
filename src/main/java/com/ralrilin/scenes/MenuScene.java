/*
 * Builds the main menu once: five buttons cut from menuButtonsRegion, centred horizontally and
 * stacked BUTTON_SPACING apart from BUTTON_Y, all handled by this scene's onClick. A click plays
 * the click sound if sound is on. It then opens the duel or training scene, asks AdManager to open
 * the shop, or, for a sound button, flips the stored setting, plays or pauses the music and swaps
 * the visible sound button. show makes the menu current and starts music unless SceneManager's
 * hide flag is set. exit stops the sounds and ends the process.
 */
package com.ralrilin.scenes;

import com.ralrilin.core.ResourceManager;
import com.ralrilin.core.SceneManager;
import com.ralrilin.duel.AdManager;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The two sound buttons share the last place; the one for the stored state is visible.
 */
public class MenuScene extends BaseScene implements ButtonSprite.OnClickListener {

    private static final int BUTTON_Y = 400;
    private static final int BUTTON_SPACING = 150;

    /**
     * Built lazily, after loadGameResources has filled menuButtonsRegion.
     */
    private static MenuScene INSTANCE;

    private final ButtonSprite duelButton, trainingButton, shopButton, soundOnButton, soundOffButton;

    public static MenuScene getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MenuScene();
        }
        return INSTANCE;
    }

    private MenuScene() {
        duelButton = addButton(0, 0);
        trainingButton = addButton(1, 1);
        shopButton = addButton(2, 2);
        soundOnButton = addButton(3, 3);
        soundOffButton = addButton(4, 3);
        showSoundState();
    }

    private ButtonSprite addButton(int tileRow, int place) {
        TiledTextureRegion region = ResourceManager.menuButtonsRegion;
        // Every button is centred by tile 0's width, since all tiles cut from one grid share one
        // size.
        float x = (resources.cameraWidth - region.getTextureRegion(0).getWidth()) / 2;
        // For example, place 2 gives y = 400 + 2·150 = 700, and tile row 2 gives tiles 4 (normal)
        // and 5 (pressed).
        ButtonSprite button = new ButtonSprite(x, BUTTON_Y + place * BUTTON_SPACING, region.getTextureRegion(2 * tileRow), region.getTextureRegion(2 * tileRow + 1), vbom);
        button.setOnClickListener(this);
        attachChild(button);
        // Registering the touch area lets the button take the tap; BaseScene passes a tap on to
        // onTap only when no touch area handled it.
        registerTouchArea(button);
        return button;
    }

    private void showSoundState() {
        soundOnButton.setVisible(ResourceManager.soundIsEnabled());
        soundOffButton.setVisible(!ResourceManager.soundIsEnabled());
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (ResourceManager.soundIsEnabled()) {
            ResourceManager.clickSound.play();
        }

        if (pButtonSprite == duelButton) {
            DuelScene.getInstance().show();
        } else if (pButtonSprite == trainingButton) {
            SingleScene.getInstance().show();
        } else if (pButtonSprite == shopButton) {
            AdManager.getInstance().openShop();
        } else {
            // The setting is read again after writing it, so music plays only if sound is now on.
            ResourceManager.setSoundEnabled(!ResourceManager.soundIsEnabled());
            if (ResourceManager.soundIsEnabled()) {
                ResourceManager.startMusic();
            } else {
                ResourceManager.stopMusic();
            }
            showSoundState();
        }
    }

    public void show() {
        SceneManager.setScene(this);
        if (!SceneManager.isHide()) {
            ResourceManager.startMusic();
        }
        AdManager.getInstance().setPromo();
    }

    public void exit() {
        SceneManager.getInstance().destroy();
        // destroy runs first, so music and jet sounds are stopped before the process ends.
        System.exit(0);
    }
}
