/*
 * Activity layer that finds the HeadLayout bar inside the activity's view and configures it from
 * values the subclass supplies. BaseAct calls setappbar during onCreate and again from AllInit.
 * setappbar looks the bar up by getappbarid. setBar then makes the back area finish the activity
 * and applies the title, left text, text colour and background.
 */
package com.example.applibrary.act;

import android.view.View;

import com.example.applibrary.HeadLayout;

public abstract class APPBarBaseAct extends BaseAct {

    /*appbar*/
    public HeadLayout appbar;

    @Override
    public void setappbar() {
        // If CreateView produced no view, appbar keeps its earlier value, possibly null, and
        // setBar then does nothing.
        if (view != null) {
            appbar = (HeadLayout) view.findViewById(getappbarid());
        }
        setBar();
    }

    /*appbar设置*/
    public void setBar() {

        if (appbar != null) {
            appbar.getBackLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // A null title leaves the bar title as inflated. A null left text, by contrast, is
            // passed on to setLeft_text and hides the left label.
            if (setTitle() != null) {
                appbar.setTitle(setTitle());
            }
            appbar.setLeft_text(setLeft_text());
            appbar.setTitleColor(apptitleColor());
            appbar.setBackgound(appBarColor());
        }
    }

    /*appbar背景色*/
    public abstract int appBarColor();

    /*appbar字体色*/
    public abstract int apptitleColor();

    /*appbar的id*/
    public abstract int getappbarid();

    /*appbar的标题*/
    public abstract String setTitle();

    /*left*/
    public abstract String setLeft_text();
}
