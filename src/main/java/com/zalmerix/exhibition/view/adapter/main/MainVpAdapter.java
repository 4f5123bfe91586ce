package com.zalmerix.exhibition.view.adapter.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalmerix.exhibition.view.fragment.MyBaseFragment;

import java.util.ArrayList;

/**
 * Pages of a tab screen, one of the given fragments each; getItem hands out the fragment held, and
 * only the page shown is resumed.
 */
public class MainVpAdapter extends FragmentPagerAdapter {
    private final ArrayList<MyBaseFragment> fragments;

    public MainVpAdapter(FragmentManager fm, ArrayList<MyBaseFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
