/*
 * Serves a list of fragments to a ViewPager through FragmentPagerAdapter, with optional tab titles
 * in a parallel list. The page count comes from the fragment list, and getPageTitle reads the
 * title at the same index.
 */
package com.company.goabroadpro.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragment = new ArrayList<>();
    private List<String> list_Title;
    public MyFragmentAdapter(FragmentManager fm,List<Fragment> list) {
        super(fm);
        // The caller's list replaces the initial empty one, so getItem and getCount read it
        // directly.
        mFragment = list;
    }

    public MyFragmentAdapter(FragmentManager fm,List<Fragment> list,List<String> listTitle) {
        super(fm);
        mFragment = list;
        list_Title =listTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    /**
     * Needs the three-argument constructor with at least as many titles as fragments; the
     * two-argument one leaves list_Title null.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return list_Title.get(position);
    }
}
