/*
 * Runs a wave animation on three title texts and plays a GIF behind them, then after six seconds
 * opens MainActivity and finishes itself. The wave is loaded once and cloned, so each text runs
 * its own copy at the same time.
 */
package com.selvovel.invitation;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * SplashActivity: 1.To animate the title texts
 *                 2.To animate mainbackground image with gifimage library Glide
 */

public class SplashActivity extends AppCompatActivity {
    TextView welcome,to,koyiloth;
    /**
     * Not read anywhere in this class.
     */
    int index = 0;
    AnimatorSet set;
    /**
     * 6000 ms, long enough for six seconds of wave and GIF before the main screen.
     */
    private static int SPLASH_TIME_OUT= 6000;
    ImageView gifSplash;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        welcome=findViewById(R.id.welcom_text);
        to=findViewById(R.id.to);
        koyiloth=findViewById(R.id.koyilioth);
        set = (AnimatorSet) AnimatorInflater.loadAnimator(SplashActivity.this, R.anim.wave);
        // One AnimatorSet animates one target, so each title gets its own copy of the wave.
        AnimatorSet toSet = set.clone(), koyilothSet = set.clone();
        set.setTarget(welcome);
        toSet.setTarget(to);
        koyilothSet.setTarget(koyiloth);
        // All three sets start back to back, so the three titles wave together.
        set.start();
        toSet.start();
        koyilothSet.start();


        gifSplash=findViewById(R.id.gifSplashImage);
        Glide.with(this).asGif().load(R.raw.lovebird).into(gifSplash);
        // After the delay the runnable opens MainActivity, and finish removes the splash so Back
        // cannot return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                 Intent mainintent=new Intent(SplashActivity.this,MainActivity.class);
                startActivity(mainintent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
}
