/*
 * Holds one radio item's drawables, label, text colors and icon size, plus the flags MyRadioGroup
 * uses for rotation.
 */
package com.example.applibrary.utils.myradio;

public class MyRadioBean {
    public int NoSelectedDrawable;
    public int SelectedDrawable;
    public String Textstr;
    public boolean IsStart=true;//是否开始
    public boolean IsAnmation=false;//是否开启动画
    public int IcSize;//Img的大小
    public int SelectedTextColor;
    public int NotSelectedTextColor;
}
