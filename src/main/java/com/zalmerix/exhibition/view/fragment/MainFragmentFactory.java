/*
 * Builds the five main fragments in a fixed order: home, order home, dynamic, message, mine.
 */
package com.zalmerix.exhibition.view.fragment;

import com.zalmerix.exhibition.view.fragment.main.DynamicFragment;
import com.zalmerix.exhibition.view.fragment.main.HomeFragment;
import com.zalmerix.exhibition.view.fragment.main.MessageFragment;
import com.zalmerix.exhibition.view.fragment.main.MineFragment;
import com.zalmerix.exhibition.view.fragment.main.OrderHomeFragment;

import java.util.ArrayList;

public class MainFragmentFactory {
    /**
     * One static list is shared by every caller.
     */
    static ArrayList<MyBaseFragment> fragments;
    public static ArrayList<MyBaseFragment> getFragments(){
        // Each call empties the same list and refills it with new instances, so a list returned by
        // an earlier call changes too.
        if (fragments == null) fragments = new ArrayList<>();
        else fragments.clear();
        fragments.add(new HomeFragment());
        fragments.add(new OrderHomeFragment());
        fragments.add(new DynamicFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());
        return fragments;
    }
}
