/*
 * Binds each skill to a row, shows the tick image only on chosen rows, and toggles the choice on
 * tap while capping the number chosen at three.
 */
package com.solnorix.yuewan.login;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Toast;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingAdapter;

public class MySkillAdapter extends RecyclerBingAdapter<MySkillBean>{
    private Context context;
    int size;// skills chosen, the ones the screen opened with included
    public MySkillAdapter(Context context) {
        super(R.layout.item_choiseskill);
        this.context=context;
    }


    @Override
    public void convert(MyViewHolder holder, ViewDataBinding bind, final MySkillBean s, final int postion) {
        // binding variable id of the skill item
        bind.setVariable(BR.data,s);
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap can untick a row at any time but can tick one only while fewer than three
                // are chosen; with three chosen, tapping an unticked row shows a toast instead.
                if (size<3||s.choise){
                    mData.get(postion).choise=!s.choise;
                    notifyItemChanged(postion);
                    // size is recounted over the whole list after each toggle rather than adjusted
                    // by one, so it stays correct whatever starting count MySkillAct set.
                    size=0;
                    for (int n = 0; n <mData.size() ; n++) {
                        if (mData.get(n).choise){
                            size++;
                        }
                    }
                }else {
                    Toast.makeText(context,"最多选择3个",Toast.LENGTH_LONG).show();
                }

            }
        });
        if (s.choise){
            holder.getView(R.id.img).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.img).setVisibility(View.GONE);
        }
    }
}
