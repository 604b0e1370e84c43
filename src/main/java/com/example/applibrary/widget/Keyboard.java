/*
 * Numeric keypad shown as a three-column RecyclerView grid. setKeyboardKeys stores the labels and
 * inflates the grid, so it must be called before any key can be tapped. Each tap goes from the
 * adapter through initEvent to the OnClickKeyboardListener with the key's position and label.
 * setPayEditText installs a listener that edits str and mirrors it one character per TextView box,
 * and it also shows the keyboard when a box is tapped.
 */
package com.example.applibrary.widget;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.applibrary.R;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.example.applibrary.recycler.RecyclerBingAdapter;
import com.example.applibrary.recycler.divider.GridSpacingItemDecoration;
import com.example.applibrary.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义布局：数字键盘
 */
public class Keyboard extends RelativeLayout {
    private RecyclerView gvKeyboard;
    private String[] key;
    private OnClickKeyboardListener onClickKeyboardListener;
    private List<TextView> data = new ArrayList<>();
    /**
     * The typed text; the listener in setPayEditText keeps its length no greater than the number
     * of display boxes.
     */
    private StringBuilder str = new StringBuilder();
    private MyRecyeclerview keyboardAdapter = new MyRecyeclerview();
    private Context context;
    private OverSure overSure;

    public void setOverSure(OverSure overSure) {
        this.overSure = overSure;
    }

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Keyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Empties the typed text and the display TextViews.
     */
    public void DeleteStr() {
        if (str.length() > 0) {
            str.delete(0, str.length());
        }
        for (TextView box : data) {
            box.setText("");
        }
    }

    /**
     * Replaces any listener set earlier through setOnClickKeyboardListener; a later call to that
     * setter replaces this editing logic. Inside, the parameter named data is the key label, so
     * the boxes are reached through Keyboard.this.data.
     */
    public void setPayEditText(List<TextView> data) {
        this.data = data;
        for (int n = 0; n < this.data.size(); n++) {
            this.data.get(n).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVisibility(VISIBLE);
                }
            });
        }
        setOnClickKeyboardListener(new OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String data) {
                // Position 9 deletes and 11 is done. Any other position below 11 appends its label
                // while str is shorter than the box count; positions above 11 leave str unchanged.
                if ((position < 11) && (position != 9) && (str.length() < Keyboard.this.data.size())) {
                    str.append(data);
                } else if (position == 9) {
                    if (str.length() > 0)
                        str.deleteCharAt(str.length() - 1);
                } else if (position == 11) {
                    // With OverSure set, the keyboard stays visible and hiding is left to Over;
                    // otherwise the done key hides it.
                    if (overSure != null)
                        overSure.Over();
                    else
                        setVisibility(GONE);
                }
                // The box at index length-1 takes the pressed label only if it is empty, and boxes
                // past the length are cleared. Example with 4 boxes: adding "3" to "12" fills box
                // 2 and clears box 3; deleting back to "12" keeps box 1's "2" and clears boxes 2
                // and 3; when all boxes are full, a digit changes nothing.
                int lenth = str.length();
                for (int n = 0; n < Keyboard.this.data.size(); n++) {
                    if (n == lenth - 1) {
                        TextView textView=Keyboard.this.data.get(n);
                        if (textView.getText().toString().length()<=0)
                            textView.setText(data);
                    } else if (n > lenth - 1) {
                        Keyboard.this.data.get(n).setText("");
                    }
                }
            }
        });
    }

    public String getTextString() {
        return str.toString();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        keyboardAdapter.setItemClickListener(new RecyclerBaseAdapter.ItemClickListener() {
            @Override
            public void ItemClick(View view, Object v, int position) {
                if (onClickKeyboardListener != null) {
                    // Negative positions are ignored. key is indexed by adapter position, which
                    // works because initKeyboardView builds the list in key order.
                    if (position >= 0) {
                        onClickKeyboardListener.onKeyClick(position, key[position]);
                    }
                }
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initKeyboardView() {
        // Inflates into this view and lays keys out three per row; the labels are copied from key
        // into a list for the adapter before initEvent hooks up taps.
        View view = inflate(context, R.layout.view_keyboard, this);
        gvKeyboard = view.findViewById(R.id.gv_keyboard);
        gvKeyboard.setLayoutManager(new GridLayoutManager(context, 3));
        gvKeyboard.addItemDecoration(new GridSpacingItemDecoration(3, 1, true));
        gvKeyboard.setAdapter(keyboardAdapter);

        List<String> data = new ArrayList<>();
        for (int n = 0; n < key.length; n++) {
            data.add(key[n]);
        }
        keyboardAdapter.setClearList(data);

        AutoUtils.auto(view);
        initEvent();
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener onClickKeyboardListener) {
        this.onClickKeyboardListener = onClickKeyboardListener;
    }

    /**
     * Must be called before any tap, since initKeyboardView and initEvent run only from here.
     */
    public void setKeyboardKeys(String[] key) {
        this.key = key;
        initKeyboardView();
    }


    private class MyRecyeclerview extends RecyclerBingAdapter<String> {
        public MyRecyeclerview() {
            super(R.layout.item_grid_keyboard);
        }

        /**
         * Passes the label and position to addItemClickListener; initEvent's listener uses that
         * position to look up key.
         */
        @Override
        public void convert(MyViewHolder mHolder, ViewDataBinding binding, String s, int postion) {
            TextView textView = mHolder.getView(R.id.tv_keyboard_keys);
            textView.setText(s);
            addItemClickListener(textView, s, postion);
        }
    }

    /**
     * 完成
     */
    public interface OverSure {
        public void Over();
    }

    /**
     * 自定义键盘按键
     */
    public interface OnClickKeyboardListener {
        /**
         * @param key 对应的key
         */
        void onKeyClick(int position, String key);
    }
}
