/*
 * Supplies the home ViewPager's pages by building a new Tab1 or Tab2 fragment whenever the pager
 * asks for a position. The page count comes from the caller and is not checked against the cases
 * in getItem.
 */
package com.selvovel.invitation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Feeds the home pager: Tab1 at position 0, Tab2 at 1.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    int numOfTabs;

    public PagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Tab1();
            case 1:
                return new Tab2();
            default:
                // Any position other than 0 or 1 gets null.
                return null;
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
