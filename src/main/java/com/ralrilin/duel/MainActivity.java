/*
 * The Android entry activity that hosts the AndEngine game and passes platform events into it. The
 * engine calls onCreateEngineOptions, onCreateEngine, onCreateResources and onCreateScene in turn.
 * Together they set up a fixed 720 by 1280 portrait camera, load all resources and start on the
 * splash scene. Separately, onCreate hands the activity to AdManager, requests runtime permissions
 * and starts push messaging, whose local receiver onDestroy unregisters. Back presses, pause and
 * resume become scene-level actions: exit dialogs, pausing play, and stopping or restarting music.
 */
package com.ralrilin.duel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.abc.abc.getui.IntentService;
import com.abc.abc.getui.MyReceiver;
import com.abc.abc.getui.PushService;
import com.igexin.sdk.PushManager;
import com.ralrilin.core.ResourceManager;
import com.ralrilin.core.SceneManager;
import com.ralrilin.scenes.MenuScene;
import com.ralrilin.scenes.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity {

    public static final int CAMERA_WIDTH = 720;
    public static final int CAMERA_HEIGHT = 1280;

    /**
     * This is used only when useFPSLimit is true; with it false, the default engine from the
     * superclass is used.
     */
    private static final int FPS_LIMIT = 30;

    private boolean useFPSLimit = false;

    private MyReceiver pushReceiver;

    /**
     * Registers a receiver on the in-process LocalBroadcastManager for the push broadcast action
     * with the default category. It then initializes the push SDK with the app's service classes.
     * The receiver is kept in a field so onDestroy can unregister it.
     */
    public void initGeTui()
    {
        pushReceiver= new MyReceiver(this);//定义广播接收器，并在意图过滤器中进行注册
        IntentFilter filter = new IntentFilter("com.abc.abc.getui.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, filter);

        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);
    }


    /**
     * On API 23 and later, checks both permissions; for each one not yet granted, it requests both
     * together with request code 1. Earlier versions grant these at install, so nothing is asked
     * there.
     */
    public void checkPermision()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            String[] perm={"android.permission.READ_PHONE_STATE","android.permission.WRITE_EXTERNAL_STORAGE"};
            for(int i=0;i<perm.length;i++){

                if(ContextCompat.checkSelfPermission(MainActivity.this,perm[i])!= PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(MainActivity.this, perm, 1);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // AdManager needs the activity before any ad, promo or shop call can act, so it is set up
        // first.
        AdManager.getInstance().setup(this);

        checkPermision();
        initGeTui();
    }

    @Override
    protected void onDestroy() {
        // onCreate always calls initGeTui, so the receiver is registered by the time this runs.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so the activity never finishes through the default handler. In
        // a game it asks for confirmation. Elsewhere it exits directly once VOTE_OFF is stored,
        // and otherwise offers the rating dialog first.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // disable back from splash scene
            if (SceneManager.getCurrentScene() != null) {

                if (SceneManager.isGame()) {
                    showExitConfirm();
                } else {

                    if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("VOTE_OFF", false)) {
                        MenuScene.getInstance().exit();
                    } else {
                        voteOnExit();
                    }

                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected synchronized void onResume() {
        // Music restarts only once a scene exists, so resuming during startup plays nothing. The
        // hidden flag is cleared before the superclass resumes the engine.
        if (SceneManager.getCurrentScene() != null) {
            ResourceManager.startMusic();
        }
        SceneManager.setHide(false);
        super.onResume();
    }

    protected void onPause() {
        // The jet sounds are checked for null before stopping, since they may not be loaded yet.
        // Music is stopped and the scene manager is marked hidden before the engine pauses.
        if (ResourceManager.jetSound1 != null) {
            ResourceManager.jetSound1.stop();
        }
        if (ResourceManager.jetSound2 != null) {
            ResourceManager.jetSound2.stop();
        }
        ResourceManager.stopMusic();
        SceneManager.setHide(true);
        super.onPause();
    }

    /**
     * Shows a custom rating dialog, and either choice leaves the game. OK stores VOTE_OFF so later
     * back presses skip this dialog, opens the store page for this package, then destroys the
     * scenes and ends the process. Cancel closes the dialog and runs the menu's exit.
     */
    private void voteOnExit() {

        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.vote);
        dialog.setCancelable(true);

        Button buttonOk = dialog.findViewById(R.id.voteOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Context context = getApplicationContext();

                SharedPreferences opt = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor prefsEdit = opt.edit();
                prefsEdit.putBoolean("VOTE_OFF", true);
                prefsEdit.commit();

                // If no app can open market links, the launch throws ActivityNotFoundException,
                // which is reported with a short toast. The exit below still runs either way.
                try {
                    Uri market = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, market);

                    startActivity(intent);
                } catch (ActivityNotFoundException e){
                    Toast toastError = Toast.makeText(context, "Play Store required", Toast.LENGTH_SHORT);
                    toastError.show();
                }

                SceneManager.getInstance().destroy();
                System.exit(0);
            }
        });

        Button buttonCancel = dialog.findViewById(R.id.voteCancel);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                MenuScene.getInstance().exit();
            }
        });

        dialog.show();
    }

    /**
     * Confirms leaving a running game. The scene is paused before the alert shows. The dismiss
     * listener fires after yes, no or cancel and resumes play unless the round has already ended,
     * so closing the alert never restarts an ended round.
     */
    private void showExitConfirm() {

        final Resources res = getResources();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String message = res.getString(R.string.exit_confirm);
        String yes = res.getString(R.string.yes);
        String no = res.getString(R.string.no);

        builder.setMessage(message)
                .setCancelable(true)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Yes returns to the menu, and the dismiss listener still runs afterwards.
                        SceneManager.getCurrentScene().backToMenu();
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();

        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!SceneManager.getCurrentScene().roundEnded) {
                    SceneManager.getCurrentScene().setScenePaused(false);
                }
            }
        });

        SceneManager.getCurrentScene().setScenePaused(true);
        alert.show();
    }

    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {

        if (useFPSLimit) {
            return new LimitedFPSEngine(pEngineOptions, FPS_LIMIT);
        } else {
            return super.onCreateEngine(pEngineOptions);
        }
    }

    @Override
    public EngineOptions onCreateEngineOptions() {

        // FillResolutionPolicy stretches the 720 by 1280 camera over the whole screen. Game
        // coordinates stay fixed, though the aspect ratio may be distorted.
        final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        EngineOptions eo = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);

        // Music and sound are both enabled, with at most two sound streams playing at once.
        // Multi-touch lets more than one finger be tracked.
        eo.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        eo.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        eo.getRenderOptions().setDithering(true);
        eo.getAudioOptions().getSoundOptions().setMaxSimultaneousStreams(2);
        eo.getTouchOptions().setNeedsMultiTouch(true);

        return eo;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
        // ResourceManager must receive the engine, context and camera size before anything is
        // loaded. Preloader and game resources both finish loading before the callback lets the
        // engine continue.
        ResourceManager.getInstance().setup(getEngine(), this.getApplicationContext(), CAMERA_WIDTH, CAMERA_HEIGHT);
        ResourceManager.loadPreloaderResources();
        ResourceManager.loadGameResources();
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        // The splash scene is shown and handed back as the first scene; onPopulateScene adds
        // nothing to it.
        SplashScene.getInstance().show();
        pOnCreateSceneCallback.onCreateSceneFinished(SplashScene.getInstance());
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }
}
