/*
 * Shows the splash layout with its logo section hidden for three seconds, then opens MainActivity
 * and closes itself, unless it was closed first.
 */
package com.rallalio.origami.ui;

import android.content.Intent;
import android.view.View;

import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.origami.R;
import com.rallalio.origami.databinding.ActivitySplashBinding;
import com.rallalio.origami.ui.main.MainActivity;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    private final Runnable startMainTask = new Runnable() {
        @Override
        public void run() {
            startMain();
        }
    };

    @Override
    protected void initData() {
        findViewById(R.id.logoLayout).setVisibility(View.GONE);
        binding.splash.postDelayed(startMainTask, 3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash with Back before the three seconds are up must not open MainActivity.
        binding.splash.removeCallbacks(startMainTask);
        super.onDestroy();
    }

    private void startMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here removes the splash from the back stack, so Back from the main screen does
        // not return to it.
        finish();

    }
}
