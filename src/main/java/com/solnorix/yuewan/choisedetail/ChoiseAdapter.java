/*
 * Adapter for the ChoiseAct list. It registers the two header layouts and, on bind, attaches the
 * activity's listeners: the text watcher to the Head row's search box and the checked-change
 * listener to the BodyHead row's sort bar. ChoiseAct.init sets both listeners before setClearList,
 * so they are present when the rows are first bound.
 */
package com.solnorix.yuewan.choisedetail;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.solnorix.yuewan.AppBeseAdapter;
import com.solnorix.yuewan.R;
import com.example.applibrary.bean.MuiltBean;
import com.example.applibrary.recycler.MyViewHolder;

public class ChoiseAdapter extends AppBeseAdapter<MuiltBean> {
    /**
     * View-type ids for the search row and the sort bar row; rows of other types are bound by the
     * base class only.
     */
    public static final int Head = 1;
    public static final int BodyHead = 2;
    private TextWatcher textWatcher;
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener;
    public void setTextWatcher(TextWatcher textWatcher){
        this.textWatcher = textWatcher;
    }
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener){
        this.onCheckedChangeListener =  onCheckedChangeListener;
    }

    public ChoiseAdapter(Activity context) {
        super(context);
        addLayout(Head,R.layout.item_choise_head);
        addLayout(BodyHead,R.layout.item_home_body_head);
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, MuiltBean item, int postion) {
        super.convert(holder, binding, item, postion);
        if(item.ViewType() == Head){
            EditText editText = holder.getView(R.id.edt);
            // addTextChangedListener adds to the EditText's listeners rather than replacing them,
            // so the one from an earlier bind is taken off first.
            editText.removeTextChangedListener(textWatcher);
            if(textWatcher!=null)editText.addTextChangedListener(textWatcher);
        }else if(item.ViewType() == BodyHead){
            RadioGroup radioGroup = holder.getView(R.id.radio);
            // A RadioGroup holds one checked-change listener, so setting it again replaces the old
            // one and needs no removal.
            if(onCheckedChangeListener!=null)radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }
}
