/*
 * Keyboard item whose MuiltBean ViewType reports the public type field.
 */
package com.example.applibrary.widget;

import com.example.applibrary.bean.MuiltBean;

public class KeyBoardBean implements MuiltBean{
    public int type;
    private String key;
    @Override
    public int ViewType() {
        return type;
    }
}
