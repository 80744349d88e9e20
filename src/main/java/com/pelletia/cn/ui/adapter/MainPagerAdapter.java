/*
 * Pages through a list of BaseFragment instances, one page per entry, in list order.
 */
package com.pelletia.cn.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelletia.cn.base.BaseFragment;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;

    public MainPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments){
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position){
        // FragmentPagerAdapter asks for a fragment only when its FragmentManager holds none for
        // this position, and then keeps that same instance attached.
        return fragments.get(position);
    }

    @Override
    public int getCount(){
        return fragments.size();
    }
}
