/*
 * Robolectric tests drive the whole app through MainActivity. Time passes by idling the main
 * looper, which runs the stub engine's frames and timers. Taps are MotionEvents on the content
 * view, scaled from a 1280-high camera, and the back key goes through onKeyDown. Each test waits
 * 2.5 s past the splash, then checks scenes, sounds, ad toasts, shop results and panel tiles.
 * dropScenes resets the scene singletons so the next test builds fresh scenes.
 */
package com.ralrilin.duel;

import static android.app.AlertDialog.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.TextView;

import com.abc.abc.getui.*;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ralrilin.core.*;
import com.ralrilin.scenes.*;

import org.andengine.engine.Engine;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.time.Duration;

/** Each test starts MainActivity as the launcher does and drives it by time, keys and touches. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    // Camera y of the menu's buttons, the panels' lower buttons, the players' halves.
    static final float DUEL = 455, TRAINING = 605, SHOP = 755, SOUND = 905, PANEL_BUTTON = 1075, TOP_PANEL_BUTTON = 205, BLUE = 1000, RED = 300;
    /**
     * The stub InterstitialAd shows this text as a toast in place of an ad, so seeing this toast
     * means an ad was shown.
     */
    static final String AD = "Interstitial ad";

    /**
     * Each test gets a new instance; setup takes the activity through create, start and resume.
     */
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();

    /** The scenes are singletons: each test starts a new game. */
    @After
    public void dropScenes() throws Exception {
        // Runs first, while the old scenes still exist, to stop the sounds and clear the current
        // scene.
        SceneManager.getInstance().destroy();
        for (String scene : new String[] {"Splash", "Menu", "Duel", "Single"}) {
            // Nulls each private static INSTANCE so getInstance builds a new scene against the new
            // engine. The final singletons of SceneManager and ResourceManager stay, and setup
            // refills them.
            Field instance = Class.forName("com.ralrilin.scenes." + scene + "Scene").getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    void idle(double seconds) {
        // Advances the paused main looper's clock, running the 33 ms engine frames, timers and
        // posted toasts in between; 2.5 s covers the two-second splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    void answerExitConfirm(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // A short idle lets frames run after the dialog closes.
        idle(0.1);
    }

    /** Touches down and up mid-width at camera y, count times. */
    void tap(float y, int count) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < count * 2; i++) {
            // Action i % 2 alternates ACTION_DOWN (0) and ACTION_UP (1). y is scaled by view
            // height over 1280, so camera y 1000 on a 640-high view becomes 500.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, i % 2, view.getWidth() / 2f, y * view.getHeight() / 1280, 0));
            // 40 ms is longer than a 33 ms frame, so a frame runs between events.
            idle(0.04);
        }
    }

    void tap(float y) {
        tap(y, 1);
    }

    /** Blue count, red count and title tile of the duel's blue (2) or red (3) panel. */
    int[] panel(int child) {
        int[] tiles = new int[3];
        for (int i = 0; i < 3; i++) {
            // Indices 2 and 3 follow the two jets in DuelScene's children. Inside a panel,
            // children 1, 0 and 2 give blue count, red count and title.
            tiles[i] = ((TiledSprite) DuelScene.getInstance().getChildByIndex(child).getChildByIndex(new int[] {1, 0, 2}[i])).getCurrentTileIndex();
        }
        return tiles;
    }

    void assertMenu() {
        assertSame(MenuScene.getInstance(), SceneManager.getCurrentScene());
    }

    @Test
    public void startShowsTheSplashThenTheMenu() {
        Engine engine = activity.getEngine();
        // An exact class check: a subclass of Engine would fail it.
        assertSame(Engine.class, engine.getClass());
        assertEquals(ScreenOrientation.PORTRAIT_FIXED, engine.getEngineOptions().getScreenOrientation());
        assertEquals(1280, engine.getCamera().getHeight(), 0);
        assertSame(SplashScene.getInstance(), engine.getScene());
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        // The stub PushManager.initialize starts the class it is given, so this checks that
        // PushService was passed in.
        assertEquals(PushService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        back();
        // Back during the splash opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        idle(2.5);
        assertSame(MenuScene.getInstance(), engine.getScene());
        // Music starts with the menu because sound defaults to on.
        assertTrue(ResourceManager.music.isPlaying());
    }

    @Test
    public void pushMessageIsShownAsAToast() {
        IntentService service = Robolectric.setupService(IntentService.class);
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload("Hello".getBytes());
        service.onReceiveMessageData(service, message);
        idle(0.1);
        // The toast appears only if a MyReceiver is registered for the broadcast when the looper
        // idles.
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundButtonTurnsMusicAndClicksOffAndOn() {
        idle(2.5);
        // Like every menu tap, SOUND lands 55 below its button's top (400 + 3·150 = 850). The
        // click plays before the toggle, then sound is stored off and music pauses.
        tap(SOUND);
        assertTrue(ResourceManager.clickSound.isPlaying());
        assertFalse(ResourceManager.music.isPlaying() || ResourceManager.soundIsEnabled());
        // The stub Sound keeps reporting playing until stopped, so it is reset to see whether the
        // next click plays.
        ResourceManager.clickSound.stop();
        tap(SOUND);
        // Sound is already off when this click is handled, so no click plays, and the toggle turns
        // the music back on.
        assertFalse(ResourceManager.clickSound.isPlaying());
        assertTrue(ResourceManager.music.isPlaying());
    }

    @Test
    public void backInTheMenuVotesAndPauseStopsTheSounds() {
        idle(2.5);
        back();
        assertEquals("Rate the game", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.voteOk)).getText());
        assertEquals("Exit", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.voteCancel)).getText());
        ResourceManager.jetSound1.play();
        // Pausing must silence music and the jet sound; resuming restarts only the music.
        controller.pause();
        assertFalse(ResourceManager.music.isPlaying() || ResourceManager.jetSound1.isPlaying());
        controller.resume();
        assertTrue(ResourceManager.music.isPlaying());
    }

    @Test
    public void duelRoundsToFiveWithBothPanels() {
        idle(2.5);
        tap(DUEL);
        // 12 taps leave blue short of the centre line; the 13th ends the round.
        tap(BLUE, 12);
        assertFalse(DuelScene.getInstance().roundEnded);
        tap(BLUE);
        idle(0.6);
        // The blue panel shows 1–0 with title 0; the red panel shows the same score with title 1.
        assertArrayEquals(new int[] {1, 0, 0}, panel(2));
        assertArrayEquals(new int[] {1, 0, 1}, panel(3));
        // The top panel's button starts the next round as well as the bottom one.
        tap(TOP_PANEL_BUTTON);
        tap(RED, 13);
        idle(0.6);
        assertArrayEquals(new int[] {1, 1, 0}, panel(3));
        // Four more blue wins bring blue to 5, after which the panel button leads to the menu and
        // an ad toast.
        for (int round = 0; round < 4; round++) {
            tap(PANEL_BUTTON);
            tap(BLUE, 13);
            idle(0.6);
        }
        assertArrayEquals(new int[] {5, 1, 0}, panel(2));
        tap(PANEL_BUTTON);
        assertMenu();
        assertEquals(AD, ShadowToast.getTextOfLatestToast());
        // A new duel from the menu starts again at 0–0.
        tap(DUEL);
        tap(RED, 13);
        idle(0.6);
        assertArrayEquals(new int[] {0, 1, 0}, panel(3));
    }

    @Test
    public void exitConfirmationPausesTheDuelUnlessTheRoundEnded() {
        idle(2.5);
        tap(DUEL);
        // Back opens the exit confirmation and pauses the running duel, so this blue tap is
        // dropped and 13 more are needed after answering no.
        back();
        tap(BLUE);
        answerExitConfirm(BUTTON_NEGATIVE);
        tap(BLUE, 13);
        assertTrue(DuelScene.getInstance().roundEnded);
        // After a finished round, dismissing the dialog leaves the scene paused, so the red taps
        // change nothing and the red panel still shows 1–0.
        back();
        answerExitConfirm(BUTTON_NEGATIVE);
        tap(RED, 13);
        idle(0.6);
        assertArrayEquals(new int[] {1, 0, 1}, panel(3));
        back();
        // The positive answer leaves the duel for the menu.
        answerExitConfirm(BUTTON_POSITIVE);
        assertMenu();
    }

    @Test
    public void trainingScoresTheTapsWhileTheClockRuns() {
        idle(2.5);
        tap(TRAINING);
        // Three taps score. Back then pauses the scene, so the next two taps are dropped and the
        // 20 s with the dialog open do not advance the clock.
        tap(BLUE, 3);
        back();
        tap(BLUE, 2);
        idle(20);
        answerExitConfirm(BUTTON_NEGATIVE);
        // The fourth point. The clock resumes only after the dialog closes, so it has not finished
        // after 9 more seconds but has after 11.
        tap(BLUE);
        idle(9);
        assertFalse(SingleScene.getInstance().roundEnded);
        idle(2);
        // Child 1 of the scene is the end panel, and its child 1 holds the score text.
        assertEquals("YOUR SCORE 4", ((Text) SingleScene.getInstance().getChildByIndex(1).getChildByIndex(1)).getText());
        // At this point SHOP's camera y falls on the training panel's button, which returns to the
        // menu.
        tap(SHOP);
        assertMenu();
        assertEquals(AD, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopAnswersUnpaidAndAPurchaseTurnsAdsOff() {
        idle(2.5);
        tap(SHOP);
        // Starts the activity that the menu's shop button launched.
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shop.findViewById(R.id.buyButton).performClick();
        // The test expects purchase to return false here, which gives the failure toast.
        assertEquals(shop.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains(AdManager.AD_DISABLED));
        // Calling the handler directly stands in for a confirmed purchase; the details argument is
        // not read.
        shop.onProductPurchased("ad_free", null);
        tap(TRAINING);
        idle(11);
        tap(SHOP);
        assertMenu();
        // With AD_DISABLED stored, finishing a training round shows no ad toast.
        assertFalse(ShadowToast.showedToast(AD));
    }
}
