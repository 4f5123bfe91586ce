/*
 * Builds the six fragments that fill the company page's pager, in the order the tab labels are
 * added in CompanyPagerActivity.setTextLayout. One static list is shared by every caller. Each
 * call empties it and refills it with new fragment instances, so any list returned earlier changes
 * as well.
 */
package com.zalmerix.exhibition.view.activity.homeactivity.companypager;

import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.view.fragment.companypager.CompanyCardFragment;
import com.zalmerix.exhibition.view.fragment.companypager.CompanyDynamicFragment;
import com.zalmerix.exhibition.view.fragment.companypager.CompanyExhibitsFragment;
import com.zalmerix.exhibition.view.fragment.companypager.CompanyHomeFragment;
import com.zalmerix.exhibition.view.fragment.companypager.CompanyIntroduceFragment;
import com.zalmerix.exhibition.view.fragment.companypager.CompanyLiveFragment;

import java.util.ArrayList;

public class CompanyFragmentFactory {

    /**
     * Shared by every caller of getFragments: each call returns this same list object rather than
     * a new one.
     */
    static ArrayList<MyBaseFragment> fragments;

    /**
     * Position 0 holds the home fragment and position 5 the card fragment. A pager that maps
     * positions to tabs depends on this order, so change it together with the tab labels.
     */
    public static ArrayList<MyBaseFragment> getFragments(){
        if(fragments==null){
            fragments= new ArrayList<>();
        }else {
            // Clears instead of replacing the list. A caller that still holds the list from an
            // earlier call sees its six old fragments replaced by the six new ones.
            fragments.clear();
        }
        fragments.add(new CompanyHomeFragment());
        fragments.add(new CompanyExhibitsFragment());
        fragments.add(new CompanyIntroduceFragment());
        fragments.add(new CompanyDynamicFragment());
        fragments.add(new CompanyLiveFragment());
        fragments.add(new CompanyCardFragment());
        return fragments;
    }
}
