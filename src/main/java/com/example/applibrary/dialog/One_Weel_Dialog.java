/*
 * Shows a bottom-anchored, full-width, single-wheel picker over a list of strings, with a title
 * and cancel/confirm buttons. setList, setStr and setBtnBg store settings that getView applies
 * when it builds the wheel. onItemSelected keeps the current value and position in step with the
 * wheel. The confirm button passes them, together with the id_2 tag given at construction, to
 * whichever listeners are set, then dismisses.
 */
package com.example.applibrary.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.applibrary.R;
import com.example.applibrary.utils.AutoUtils;
import com.example.applibrary.wheelpick.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class One_Weel_Dialog extends BaseDialog implements View.OnClickListener, WheelPicker.OnItemSelectedListener {

    private WheelPicker age_weel;
    /**
     * The dialog's own copy of the caller's items; wheel positions index into it.
     */
    private List<String> list = new ArrayList<>();
    private TextView cancel, btn_sure;
    private OneWeelListener ageListener;
    /**
     * Caller's tag, echoed back unchanged in both callbacks; it is 0 when the one-argument
     * constructor is used.
     */
    private int id_2;
    public String str;
    private int BgId, SureID;
    private String value;
    private One_Weel_Dialog.OneWeelPositionListener oneWeelListener;
    private int postion;

    public One_Weel_Dialog(int id_2, Activity context) {
        super(context);
        this.id_2 = id_2;
        this.activity = context;
    }

    public One_Weel_Dialog(Activity context) {
        super(context);
        this.id_2 = 0;
        this.activity = context;
    }

    public void setOneWeelPositionListener(One_Weel_Dialog.OneWeelPositionListener oneWeelListener) {
        this.oneWeelListener = oneWeelListener;
    }

    public void setOnWeelListener(One_Weel_Dialog.OneWeelListener oneWeelListener) {
        this.ageListener = oneWeelListener;
    }

    /**
     * Copies the items instead of keeping the caller's list. The new items reach the wheel only at
     * the next getView.
     */
    public void setList(List<String> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public List<String> getList() {
        return list;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setBtnBg(int BgId, int SureID) {
        this.BgId = BgId;
        this.SureID = SureID;
    }

    @Override
    public View getView() {
        View view = View.inflate(activity, R.layout.dialog_oneweel, null);
        age_weel = (WheelPicker) view.findViewById(R.id.age_weel);
        btn_sure = (TextView) view.findViewById(R.id.sure);
        cancel = (TextView) view.findViewById(R.id.delte);
        TextView title = (TextView) view.findViewById(R.id.title);
        if (str != null) {
            title.setText(str);
        }
        // Preselection picks the first item when there are 1 to 3 items, and the third when there
        // are more. For five items "a" to "e", the wheel starts on index 2 and value is "c".
        if (list.size() > 0) {
            age_weel.setData(list);
            age_weel.setSelectedItemPosition(0);
            value = list.get(0);
        }
        if (list.size() > 3) {
            age_weel.setSelectedItemPosition(2);
            value = list.get(2);
            postion = 2;
        }
        // If setBtnBg was never called, both ids are 0, which clears the button backgrounds.
        if (cancel != null && btn_sure != null) {
            cancel.setBackgroundResource(BgId);
            btn_sure.setBackgroundResource(SureID);
        }
        // The item text size is 50, passed through AutoUtils.getWidth to scale it for the current
        // screen.
        age_weel.setItemTextSize(AutoUtils.getWidth(activity, 50));
        cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        age_weel.setOnItemSelectedListener(this);
        return view;
    }

    /**
     * Returns early until getView has built the wheel. The first item equal to age is selected; if
     * none matches, the wheel stays where it is.
     */
    public void setpostion(String age) {
        if (list != null) {
            if (age_weel == null) {
                return;
            }
            int position = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(age)) {
                    position = i;
                    age_weel.setSelectedItemPosition(position);
                    break;
                }
            }
        }
    }

    @Override
    public WindowManager.LayoutParams getWindowManager() {
        // 15-pixel side padding on the decor view keeps the full-width sheet off the screen edges.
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
        int viewid = v.getId();
        if (viewid == R.id.delte) {
            dismiss();
        } else if (viewid == R.id.sure) {
            // Both listeners may be set; each receives the same value, and only the position
            // listener also receives the index.
            if (ageListener != null) {
                ageListener.OneWeelListener(id_2, value);
            }
            if (oneWeelListener != null) {
                oneWeelListener.OneWeelListener(id_2, value, postion);
            }
            dismiss();
        }
    }


    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        this.postion = position;
        // position comes from the wheel that was filled from list, so it indexes the same items.
        value = list.get(position);
    }

    public interface OneWeelListener {
        void OneWeelListener(int id_2, String value);
    }

    public interface OneWeelPositionListener {
        void OneWeelListener(int id_2, String value, int position);
    }
}
