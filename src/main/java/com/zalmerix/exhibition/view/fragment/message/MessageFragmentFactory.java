package com.zalmerix.exhibition.view.fragment.message;

import com.zalmerix.exhibition.view.fragment.MyBaseFragment;

import java.util.ArrayList;

public class MessageFragmentFactory {
    static ArrayList<MyBaseFragment> fragments;

    /**
     * Returns one shared static list, so every call clears and refills it with new fragments; a
     * list from an earlier call is changed in place.
     */
    public static ArrayList<MyBaseFragment> getFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        // Three order fragments built with the values 0, 1 and 2, in that order.
        fragments.add(new MyOrderFragment(0));
        fragments.add(new MyOrderFragment(1));
        fragments.add(new MyOrderFragment(2));

        return fragments;
    }
}
