/*
 * Shows a splash layout, then after 1250 ms opens AppActivity and finishes itself so Back does not
 * return to the splash. The Handler field carries the delayed start, so onDestroy can cancel it.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.lm.sdk.R;

public class LaunchActivity extends AppCompatActivity {

    private final Handler handler = new Handler();

    private void startGameActivity() {
        startActivity(new Intent(this, AppActivity.class));
        // The same animation resource is used for both the entering and the exiting transition.
        overridePendingTransition(R.anim.btn_checkbox_to_checked_box_inner_merged_animation, R.anim.btn_checkbox_to_checked_box_inner_merged_animation);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.R.layout.item_optional_account_layout);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startGameActivity();
            }
        }, 1250);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash screen before the delay ends cancels the game activity's start.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
