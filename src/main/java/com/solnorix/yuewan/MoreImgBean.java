/*
 * One grid cell: imageBean holds a picked image, or null for the add-cell; type picks the layout.
 */
package com.solnorix.yuewan;

import com.example.applibrary.bean.MuiltBean;
import com.example.applibrary.imagepicker.data.ImageBean;

public class MoreImgBean implements MuiltBean {
    public ImageBean imageBean;
    public int type;

    @Override
    public int ViewType() {
        return type;
    }
}
