/*
 * Base class for a bottom-anchored, full-width date-time dialog with year, month, day, hour and
 * minute wheels. getView inflates the binding, applies the title, button backgrounds and wheel
 * text size, and finally calls the subclass's initWheel. The confirm button calls Sure() and then
 * dismisses; any other registered click only dismisses. The title and button backgrounds are read
 * only inside getView, and the wheel-hiding methods need the binding, so those calls have to
 * follow the order around getView.
 */
package com.example.applibrary.dialog.data;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.applibrary.databinding.DialogDatachoseBinding;
import com.example.applibrary.dialog.BaseDialog;
import com.example.applibrary.utils.AutoUtils;

/**
 * 日期时间选择框基类：底部弹出，年 月 日 时 分五个滚轮
 */
public abstract class DataBaseDilog extends BaseDialog implements View.OnClickListener {
    /**
     * Null until getView runs; the set*Visiabe methods dereference it, so calling them earlier
     * throws a NullPointerException.
     */
    public DialogDatachoseBinding bing;
    public DataChoseListener listener;
    /*回传给监听，区分多个选择框*/
    public int status;
    /**
     * titlestr, BgId and SureID are read only in getView, so their setters take effect only when
     * called before it runs.
     */
    private String titlestr;
    private int BgId, SureID;

    public DataBaseDilog(int status, Activity activity) {
        super(activity);
        this.status = status;
    }

    /*填充滚轮*/
    public abstract void initWheel();

    /*确定*/
    public abstract void Sure();

    public void setListener(DataChoseListener listener) {
        this.listener = listener;
    }

    public void setTitlestr(String titlestr) {
        this.titlestr = titlestr;
    }

    /**
     * BgId becomes the background of the delte button and SureID the background of the sure
     * button; both stay 0 if this is never called.
     */
    public void setBtnBg(int BgId, int SureID) {
        this.BgId = BgId;
        this.SureID = SureID;
    }

    /*以下隐藏对应滚轮，需在show()之后调用*/
    public void setYearVisiabe() {
        // GONE also removes the wheel's space from the row, so the remaining wheels share the
        // width.
        bing.year.setVisibility(View.GONE);
    }

    public void setMothVisiabe() {
        bing.moth.setVisibility(View.GONE);
    }

    public void setDayVisiabe() {
        bing.day.setVisibility(View.GONE);
    }

    public void setHourVisiabe() {
        bing.hour.setVisibility(View.GONE);
    }

    public void setMintVisiabe() {
        bing.minute.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        bing = DialogDatachoseBinding.inflate(LayoutInflater.from(activity));
        if (titlestr != null) {
            bing.title.setText(titlestr);
        }
        bing.delte.setBackgroundResource(BgId);
        bing.sure.setBackgroundResource(SureID);
        bing.delte.setOnClickListener(this);
        bing.sure.setOnClickListener(this);
        // All five wheels get the same text size, computed once by AutoUtils from the value 50.
        int size = AutoUtils.getWidth(activity, 50);
        bing.year.setItemTextSize(size);
        bing.moth.setItemTextSize(size);
        bing.day.setItemTextSize(size);
        bing.hour.setItemTextSize(size);
        bing.minute.setItemTextSize(size);
        // Called last, so the subclass finds every wheel already inflated and sized when it fills
        // them.
        initWheel();
        return bing.getRoot();
    }

    @Override
    public WindowManager.LayoutParams getWindowManager() {
        // Gives 15 px side margins around the dialog, which otherwise spans the full width because
        // of MATCH_PARENT below.
        getWindow().getDecorView().setPadding(15, 0, 15, 0);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return wl;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        // Sure runs before dismiss, so the listener receives the values while the dialog is still
        // open; the delte button skips Sure.
        if (v == bing.sure) {
            Sure();
        }
        dismiss();
    }

    /**
     * DataDialog's Sure calls DataChoseTimeListener first and then DataChoseListener, with the
     * same status in both.
     */
    public interface DataChoseListener {
        /*选择的时间，毫秒*/
        void DataChoseTimeListener(int status, long time);

        /*选择的年 月 日 时 分，月日时分为两位*/
        void DataChoseListener(int staus, String year, String moth, String day, String hour, String mint);
    }
}
