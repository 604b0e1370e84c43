/*
 * Default bar settings for subclasses: the bar id R.id.appbar, a white bar background, dark title
 * text and a gray status bar.
 */
package com.example.applibrary.act;

import com.example.applibrary.R;

public abstract class AppBarAct extends APPBarBaseAct {
    /*APPBARid*/
    @Override
    public int getappbarid() {
        return R.id.appbar;
    }

    /*APPBAR背景色*/
    @Override
    public int appBarColor() {
        return getResources().getColor(R.color.white);
    }

    /*状态栏颜色*/
    @Override
    public int StatusColor() {
        return getResources().getColor(R.color.gray_9);
    }

    /*状态栏alpha*/
    @Override
    public int StatusAlpha() {
        // Alpha 0 makes BaseAct use the status bar call that takes only a colour.
        return 0;
    }

    /*app字体颜色*/
    @Override
    public int apptitleColor() {
        return getResources().getColor(R.color.text_black3);
    }
}
