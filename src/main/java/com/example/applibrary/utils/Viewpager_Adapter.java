/*
 * Serves a FragmentStatePagerAdapter from a replaceable list of fragments. The list starts empty,
 * so getCount is 0 until setNewList is called.
 */
package com.example.applibrary.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are the given fragments; setNewList rebuilds all pages, so removed ones disappear.
 */
public class Viewpager_Adapter extends FragmentStatePagerAdapter {
    private List<Fragment> list = new ArrayList<>();

    public Viewpager_Adapter(FragmentManager fm) {
        super(fm);
    }

    public void setNewList(List<Fragment> list) {
        // Keeps the caller's list object, so the caller must call this method again after changing
        // that list for the pager to notice.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returned for every page, so a position may hold a different fragment after the list is
        // replaced.
        return POSITION_NONE;
    }
}
