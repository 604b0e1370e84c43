/*
 * Configures a HeadLayout title bar for a fragment: BaseFm calls setappbar once the view exists,
 * which finds the bar by id and fills it from the abstract getters.
 */
package com.example.applibrary.fm;

import android.view.View;

import com.example.applibrary.HeadLayout;

public abstract class AppBarFm extends BaseFm {
    public HeadLayout appbar;


    @Override
    public void setappbar() {
        // Reads BaseFm.view, so this must run after onCreateView has built the layout.
        appbar = (HeadLayout) view.findViewById(getappbarid());
        setBar();
    }

    public void setBar() {

        // If the layout has no view with that id, the whole setup is skipped.
        if (appbar != null) {
            appbar.getBackLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
            // A null title leaves the bar's own title unchanged; setTitle is called again to get
            // the value.
            if (setTitle() != null) {
                appbar.setTitle(setTitle());
            }
            appbar.setLeft_text(setLeft_text());
            appbar.setTitleColor(apptitleColor());
            appbar.setBackgound(appBarColor());
        }
    }

    public abstract String setTitle();

    public abstract String setLeft_text();

    public abstract int getappbarid();


    public abstract int appBarColor();

    public abstract int apptitleColor();
}
