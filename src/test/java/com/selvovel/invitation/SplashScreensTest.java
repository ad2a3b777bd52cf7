/*
 * Robolectric tests of the two splash activities. The launcher splash must load its GIF through
 * Glide, start its titles offset for animation, and open MainActivity within 6 s of looper time.
 * The mail splash must open MainActivity after more than 1400 ms and no more than 1500 ms. gif()
 * bridges Glide's background decoding and the paused main looper, and MainActivityTest reuses it.
 */
package com.selvovel.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {

    /**
     * Glide decodes on its own threads and hands the GIF to the main thread: waits for it, 5 s at
     * most, and returns what the view then shows.
     */
    static Drawable gif(ImageView view) throws InterruptedException {
        // The loop runs 500 rounds of 10 ms, so it waits at most 5 s of real time. It stops early
        // once a drawable is set and returns null if none ever is.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            // Glide posts its result to the main looper, and that post runs only when the looper
            // is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void launcherAnimatesEachTitleThenOpensMainActivity() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this checks that
        // SplashActivity is the app's entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(gif(splash.gifSplash) instanceof GifDrawable);

        for (TextView title : new TextView[]{splash.welcome, splash.to, splash.koyiloth}) {
            // A nonzero translationY right after setup shows that each title starts away from its
            // resting place.
            assertNotEquals(0f, title.getTranslationY(), 0f);
        }
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the looper clock by 6 s runs the animations and the delayed start of
        // MainActivity.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building MainActivity from the splash's own intent checks that this intent sets it up
        // without error.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void mailSplashShowsItsGifThenOpensMainActivity() throws InterruptedException {
        MailSendSplash splash = Robolectric.buildActivity(MailSendSplash.class).setup().get();
        assertTrue(gif(splash.gifsendMail) instanceof GifDrawable);
        // At 1400 ms nothing has started. After another 100 ms it has, so the posted delay is
        // above 1400 ms and at most 1500 ms.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
