/*
 * Binds skill rows, setting each bean as the layout's data variable and wiring its delete and
 * change buttons to the item-click listener.
 */
package com.solnorix.yuewan.skilladmin;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingAdapter;
import com.example.applibrary.utils.StrUtils2;

public class MySkill_Adapter extends RecyclerBingAdapter<MySkillBean> {

    public MySkill_Adapter() {
        super(R.layout.item_myskill);
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, MySkillBean mySkillBean, int postion) {
        binding.setVariable(BR.data, mySkillBean);
        TextView money=holder.getView(R.id.moneny);
        // Type "3" hides the price. Every other type shows the price formatted by
        // StrUtils2.setMoneyFromFen with "/小时" appended, and sets it back to VISIBLE because a
        // recycled row may have been hidden.
        if (!mySkillBean.type.equals("3")) {
            money.setText(StrUtils2.setMoneyFromFen(mySkillBean.price)+"/小时");
            money.setVisibility(View.VISIBLE);
        }else{
            money.setVisibility(View.GONE);
        }
        addItemClickListener(holder.getView(R.id.delet), mySkillBean, postion);
        addItemClickListener(holder.getView(R.id.change), mySkillBean, postion);
    }
}
