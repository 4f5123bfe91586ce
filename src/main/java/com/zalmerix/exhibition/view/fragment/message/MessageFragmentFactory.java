package com.zalmerix.exhibition.view.fragment.message;

import com.zalmerix.exhibition.view.fragment.MyBaseFragment;

import java.util.ArrayList;

public class MessageFragmentFactory {

    /**
     * Returns a new list filled with new fragments on every call; no reference to it is kept here.
     */
    public static ArrayList<MyBaseFragment> getFragments() {
        ArrayList<MyBaseFragment> fragments = new ArrayList<>();
        // Three order fragments built with the values 0, 1 and 2, in that order.
        fragments.add(new MyOrderFragment(0));
        fragments.add(new MyOrderFragment(1));
        fragments.add(new MyOrderFragment(2));

        return fragments;
    }
}
