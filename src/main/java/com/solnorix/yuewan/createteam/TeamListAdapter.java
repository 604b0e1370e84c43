/*
 * Binds each TeamBean into a team list row and turns its state code into a review status label and
 * colour. It then hands the row's item view, bean and position to the click handling.
 */
package com.solnorix.yuewan.createteam;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingAdapter;

public class TeamListAdapter extends RecyclerBingAdapter<TeamBean> {

    private Context context;

    public TeamListAdapter(Context context) {
        super(R.layout.item_team_list);
        this.context=context;
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding bing, TeamBean s, int Postion) {

        bing.setVariable(BR.data,s);

        TextView status= holder.getView(R.id.status);

        // "0" shows under review, "1" approved and "2" review failed. Any other value leaves the
        // text and colour the reused row view last had.
        if(s.state.equals("0")){
            status.setText("审核中");
            status.setTextColor(context.getResources().getColor(R.color.text_gray6));
        }else if(s.state.equals("1")){
            status.setText("审核通过");
            status.setTextColor(context.getResources().getColor(R.color.text_gray4));
        }else if(s.state.equals("2")){
            status.setText("审核失败");
            status.setTextColor(context.getResources().getColor(R.color.apptextRed));
        }

        addItemClickListener(holder.getView(R.id.item),s,Postion);

    }

}
