/*
 * Robolectric tests of MainActivity's home screen: the tab/pager link, the bottom navigation's
 * sections, the guest radio buttons, the call buttons, the back-button steps and the push setup.
 * Each test gets a freshly set-up activity from the field initializer. shown() reduces the visible
 * state to a list of layout entry names, such as "[viewplayout]", so each step can be checked with
 * a single string.
 */
package com.selvovel.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new test-class instance for every test method, so each test starts from a
     * new activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** The entry names of the sections that are visible. */
    private String shown() {
        List<String> shown = new ArrayList<>();
        // The order of this array fixes the order of the names, and that order is what the
        // expected strings rely on.
        for (View section : new View[]{activity.viewPagerLayout, activity.invitationLayout, activity.callLayout,
                activity.greetingLayout, activity.greetingCardLayout}) {
            if (section.getVisibility() == View.VISIBLE) {
                // The result is the resource entry name of the section's id, for example
                // "greetResultLayout" for greetingCardLayout, and not the field name.
                shown.add(activity.getResources().getResourceEntryName(section.getId()));
            }
        }
        return shown.toString();
    }

    private void pick(int item) {
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(item);
    }

    @Test
    public void tabsAndPagerFollowEachOther() throws InterruptedException {
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals("Son", tabs.getTabAt(0).getText());
        assertEquals("Daughter", tabs.getTabAt(1).getText());
        PagerAdapter adapter = (PagerAdapter) pager.getAdapter();
        assertTrue(adapter.getItem(0) instanceof Tab1);
        assertTrue(adapter.getItem(1) instanceof Tab2);

        // Selecting a tab moves the pager, and moving the pager selects the tab, so the link is
        // checked in both directions.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
        // SplashScreensTest.gif waits up to 5 s for Glide to hand over the home GIF.
        assertTrue(SplashScreensTest.gif(activity.gifMain) instanceof GifDrawable);
    }

    @Test
    public void bottomNavigationShowsOneSectionAtATime() {
        assertEquals("[viewplayout]", shown());
        pick(R.id.bottomInvi);
        assertEquals("[invitationfrag]", shown());
        pick(R.id.bottomcall);
        assertEquals("[call_layout]", shown());
        pick(R.id.bottomgreet);
        assertEquals("[greeting_layout]", shown());
        pick(R.id.bottomHome);
        assertEquals("[viewplayout]", shown());
        pick(R.id.bottomlocat);
        // Location opens as a separate activity, so the home section stays the one shown.
        assertEquals(Location.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[viewplayout]", shown());
    }

    @Test
    public void radioButtonsNameTheGuest() {
        pick(R.id.bottomInvi);
        activity.<RadioButton>findViewById(R.id.fizuradio).performClick();
        assertEquals("Dear Priya,", activity.dear.getText().toString());
        activity.<RadioButton>findViewById(R.id.sumiradio).performClick();
        assertEquals("Dear Tinu,", activity.dear.getText().toString());
    }

    @Test
    public void callButtonsDialAndMessage() {
        pick(R.id.bottomcall);
        // The buttons are found by their position in callLayout (0 dials, 1 messages), so
        // reordering the layout changes which intent each click yields.
        activity.callLayout.getChildAt(0).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:910000000000", dial.getDataString());

        activity.callLayout.getChildAt(1).performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // The WhatsApp intent carries the text and the target number in the "jid" extra.
        assertEquals("# invitation\n", whatsApp.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("910000000000@s.whatsapp.net", whatsApp.getStringExtra("jid"));
    }

    @Test
    public void backStepsOutOfEachSectionThenCloses() {
        // From each of these sections, one back press returns to the home pager.
        for (int item : new int[]{R.id.bottomInvi, R.id.bottomcall, R.id.bottomgreet}) {
            pick(item);
            activity.onBackPressed();
            assertEquals("[viewplayout]", shown());
        }
        pick(R.id.bottomgreet);
        activity.greetingMsgET.setText("Best wishes");
        activity.greetingAuthET.setText("Back");
        activity.greetSubmitButton.performClick();
        // A submitted greeting replaces the form with the card. Back then steps from the card to
        // the form.
        assertEquals("[greetResultLayout]", shown());
        activity.onBackPressed();
        assertEquals("[greeting_layout]", shown());
        // Two back presses from the card do not finish the activity; the third one does.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startsPushNotifications() {
        // OneSignal in stubs records the settings of the last init() in static fields, which is
        // how these values are read back.
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.started.inFocusDisplaying);
        assertTrue(OneSignal.started.unsubscribeWhenNotificationsAreDisabled);
        assertEquals("host@invite.example", OneSignal.email);
    }
}
