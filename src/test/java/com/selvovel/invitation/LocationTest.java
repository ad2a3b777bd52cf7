/*
 * Robolectric test of the Location screen. It opens Location with the intent that MainActivity's
 * location item starts. It then reads the text that the GoogleMap in stubs writes into the map
 * fragment's view to check the venue marker and the camera position.
 */
package com.selvovel.invitation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void mapMarksTheVenueAndCentresOnIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.bottomlocat);
        // The navigation item starts Location through an intent. The test captures that intent and
        // builds the activity from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Location location = Robolectric.buildActivity(Location.class, intent).setup().get();
        // getMapAsync posts its callback to the main looper, so the marker and camera are set only
        // once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // The map fragment's view is the TextView that the GoogleMap in stubs writes to. The
        // expected text is the marker line and then the camera line.
        TextView map = (TextView) location.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        assertEquals("Maple House at 11.723514,75.634753\nCamera at 11.723514,75.634753", map.getText().toString());
    }
}
