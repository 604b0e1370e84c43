/*
 * Supplies the right-bottom action button for the appointment codes that
 * MyOrderBaseAdapter.BottomBtn1 passes on, which is any appointment_state other than "0", "3" and
 * "-1". Each handled code sets the button text and attaches an ItemBtnClickclass carrying the
 * matching action constant, which routes a click to the ItemBtnClick listener. Code "4" also lets
 * BottomBtn2 decide on the delay button. Code "7" hides the phone button and fills in the
 * evaluation and reward texts.
 */
package com.solnorix.yuewan.order.myorder;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.order.MyOrderBean;
import com.example.applibrary.recycler.MyViewHolder;

/**
 * 用户版的我的订单
 */

public class MyOrderAdapter extends MyOrderBaseAdapter {
    public MyOrderAdapter(Activity activity, String state) {
        super(activity, state);
    }

    @Override
    public void OrderBtnState(MyViewHolder holder, ViewDataBinding binding, MyOrderBean item, int postion) {
        TextView rightbottom_btn = holder.getView(R.id.rightbottom_btn);
        TextView call_phone = holder.getView(R.id.call_phone);
        TextView evalue = holder.getView(R.id.evalue);
        TextView reward = holder.getView(R.id.reward);
        TextView backmoneny = holder.getView(R.id.backmoneny);
        // Runs after convert has reset the row's views, so any visibility set here lasts only for
        // this bind.
        switch (item.appointment_state) {
            case "1": /* 1 已见面 */
                rightbottom_btn.setText("见面");
                rightbottom_btn.setOnClickListener(new ItemBtnClickclass(SureMeetState, item));
                break;
            // Code "9" is handled exactly like "1": same text and the same SureMeetState action.
            case "9": /* 9 已见面 */
                rightbottom_btn.setText("见面");
                rightbottom_btn.setOnClickListener(new ItemBtnClickclass(SureMeetState, item));
                break;
            case "2":
                rightbottom_btn.setText("确认付款");
                rightbottom_btn.setOnClickListener(new ItemBtnClickclass(SurePayState, item));
                break;
            case "4":
                rightbottom_btn.setText("开始服务");
                rightbottom_btn.setOnClickListener(new ItemBtnClickclass(StartServiceState, item));
                // Code "4" is the only case here that checks for the delay button; BottomBtn2
                // decides whether it appears.
                BottomBtn2(item,backmoneny);
                break;
            case "5": /* 5 隐藏按钮, 其余设置同 6 */
                // There is no break, so code "5" hides the button and then runs case "6" as well,
                // giving the hidden button the pay text and listener; convert makes it visible
                // again on the next bind.
                rightbottom_btn.setVisibility(View.GONE);
            case "6":
                rightbottom_btn.setText("请付款");
                rightbottom_btn.setOnClickListener(new ItemBtnClickclass(PealsePayState, item));
                break;
            case "8": /* 8 付违约金 */
                rightbottom_btn.setText("付违约金");
                rightbottom_btn.setOnClickListener(new ItemBtnClickclass(PayMentState, item));
                break;
            case "7": /* 7 查看 */
                rightbottom_btn.setText("查看");
                call_phone.setVisibility(View.GONE); /* 隐藏让他不显示 */
                rightbottom_btn.setOnClickListener(new ItemBtnClickclass(LookState, item));
                setEvalueState(evalue, reward, item);
                break;
        }
    }
}
