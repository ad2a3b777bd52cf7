/*
 * Plays the send-mail GIF, then after SPLASH_TIME_OUT opens MainActivity and finishes itself so
 * Back does not return to this screen.
 */
package com.selvovel.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * This activity shows mail sending GIF and it is an intermediate between greeting message and main mainscreen
 */

public class MailSendSplash extends AppCompatActivity {

    /**
     * Delay in milliseconds: 1500 is 1.5 seconds of GIF before moving on.
     */
    private static int SPLASH_TIME_OUT= 1500;
    ImageView gifsendMail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_send_splash);
        gifsendMail = findViewById(R.id.bgMail);
        Glide.with(this).asGif().load(R.raw.sendmail).into(gifsendMail);
        // The runnable runs once on the main thread after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent myIntent=new Intent(MailSendSplash.this,MainActivity.class);
                startActivity(myIntent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
}
