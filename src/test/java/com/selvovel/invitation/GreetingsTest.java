/*
 * Robolectric tests of MainActivity's greeting section, driven through the bottom navigation. One
 * test follows a submission: the missing-name check, the card that replaces the form, the hidden
 * keyboard, the new row in the list, and the delayed start of MailSendSplash. The other test
 * checks that the list shows children written to the in-memory FirebaseDatabase before and after
 * the activity starts, and none after it is destroyed. The rows helper turns the RecyclerView into
 * comparable text.
 */
package com.selvovel.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GreetingsTest {

    @After
    public void tearDown() {
        // Resets Glide's process-wide singleton so that loads started by one test's activity do
        // not leak into the next test.
        Glide.tearDown();
    }

    private static MainActivity openGreetings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the item in code runs the same listener as a tap, so the greeting form is
        // shown.
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.bottomgreet);
        return activity;
    }

    /** "name: message" of each row that the greeting list shows, a line each. */
    private static String rows(MainActivity activity) {
        // The database delivers its child events as posts to the main looper, so the looper is
        // idled first to let them reach the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.gtrecylreview);
        // A RecyclerView creates row views only during layout. A 4000-pixel-tall exact size leaves
        // room for every test row to become a child that getChildCount counts.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(row.<TextView>findViewById(R.id.recycluName).getText()).append(": ")
                    .append(row.<TextView>findViewById(R.id.recycluMsg).getText()).append('\n');
        }
        return rows.toString();
    }

    @Test
    public void submittedGreetingIsCardedStoredAndSent() {
        MainActivity activity = openGreetings();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is opened first so that the later check can prove submitting hides it.
        keyboard.showSoftInput(activity.greetingMsgET, 0);
        activity.greetingMsgET.setText("Many happy years");
        // With a message but no author, the submit only toasts; the next click with a name goes
        // through.
        activity.greetSubmitButton.performClick();
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        activity.greetingAuthET.setText("Dr.Ravi");
        activity.greetSubmitButton.performClick();

        assertEquals(View.GONE, activity.greetingLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.greetingCardLayout.getVisibility());
        assertEquals("Many happy years", activity.greetingCardMessage.getText().toString());
        assertEquals("Dr.Ravi", activity.greetingCardAuthor.getText().toString());
        assertNotNull(activity.cardModel.getAnimation());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // The expected row drops the dot of "Dr.Ravi". The in-memory database's child() rejects
        // keys containing '.', so the name reaches the list in another form.
        assertTrue(rows(activity).contains("Dr Ravi: Many happy years\n"));
        assertEquals("Preparing to send the card", ShadowToast.getTextOfLatestToast());
        // Right after submitting, nothing has been started yet; the start is posted with a delay.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Advancing the paused looper clock by 3 s runs the delayed start and finish.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MailSendSplash.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listShowsStoredAndNewGreetings() {
        // These values are written before the activity exists. addChildEventListener replays
        // children that already hold values, so they must still appear.
        FirebaseDatabase.getInstance().getReference().child("Anu").setValue("Congratulations");
        FirebaseDatabase.getInstance().getReference().child("Biju").setValue("All the best");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        // The rows come in write order because the database keeps children in a LinkedHashMap.
        assertTrue(rows(activity).contains("Anu: Congratulations\nBiju: All the best\n"));

        FirebaseDatabase.getInstance().getReference().child("Chitra").setValue("Blessings");
        String rows = rows(activity);
        assertTrue(rows.endsWith("Chitra: Blessings\n"));
        // Every adapter item is on screen as exactly one row, with none hidden or duplicated.
        assertEquals(activity.adapter.getItemCount(), rows.split("\n").length);

        screen.destroy();
        // After destroy, this write must not change the list, so the activity's listener has to be
        // gone.
        FirebaseDatabase.getInstance().getReference().child("Dinu").setValue("Cheers");
        assertEquals(rows, rows(activity));
    }
}
