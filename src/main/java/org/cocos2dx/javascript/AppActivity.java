/*
 * Registers itself with the fusion SDK when it is created. In every other lifecycle and system
 * callback, it runs the framework's own handling first. It then passes itself and the same
 * arguments to whatever channel FusionCommonSdk returns at that moment.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import fusion.lm.communal.primary.PolymerChannelSdk;
import fusion.lm.means.proxy.FusionCommonSdk;

/**
 * The game screen. It hands itself to the fusion SDK and forwards its lifecycle to the channel.
 */
public class AppActivity extends Activity {

    /**
     * Not cached, so each event reaches the channel the SDK holds when the event arrives.
     */
    private PolymerChannelSdk channel() {
        return FusionCommonSdk.getInstance().getChannel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate itself is not forwarded to the channel; only setActivity runs, after
        // super.onCreate.
        FusionCommonSdk.getInstance().setActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        channel().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        channel().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        channel().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        channel().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        channel().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The channel is told after the framework's onDestroy, as with every other callback here.
        channel().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        channel().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        channel().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        channel().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        channel().onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        channel().onSaveInstanceState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        channel().onRestoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        channel().onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed may already finish the activity before the channel is told, so the
        // channel cannot stop the default back handling.
        channel().onBackPressed(this);
    }
}
