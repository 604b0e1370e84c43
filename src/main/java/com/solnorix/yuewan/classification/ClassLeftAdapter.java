/*
 * Left-hand list of top-level groups, where rows flagged Choised are drawn in red and the rest in
 * gray. A tap moves the Choised flag to the tapped row and then reports the group to the
 * registered listener, which scrolls the other list.
 */
package com.solnorix.yuewan.classification;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.home.home.Group;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingAdapter;

public class ClassLeftAdapter extends RecyclerBingAdapter<Group> {
    private Context context;

    public void setOnItemClickLitener(onItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    private ClassLeftAdapter.onItemClickLitener onItemClickLitener;
    public ClassLeftAdapter(Context context) {
        super(R.layout.item_classify_text);
        this.context=context;
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, Group classifyBean, int postion) {
        binding.setVariable(BR.data, classifyBean);
        TextView textView=holder.getView(R.id.title);
        // A new click listener is made on every bind, capturing this row's group and position, so
        // a recycled view reports the data it currently shows.
        holder.getView(R.id.item).setOnClickListener(new ItemClick(classifyBean,postion));
        if(classifyBean.Choised){
            textView.setTextColor(context.getResources().getColor(R.color.apptextred));
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.text_gray4));
        }
    }

    public class ItemClick implements View.OnClickListener{
        private Group group;
        private int postion;
        public ItemClick(Group group,int postion){
            this.group=group;
            this.postion=postion;
        }
        @Override
        public void onClick(View view) {
            // Clears every other chosen row and sets the tapped one, notifying only the rows whose
            // flag changes; convert reads these shared mData flags to pick the color.
            for(int n=0;n<mData.size();n++){
                if(n!=postion&&mData.get(n).Choised){
                    mData.get(n).Choised=false;
                    notifyItemChanged(n);
                }else if(n==postion&&!mData.get(n).Choised){
                    mData.get(n).Choised=true;
                    notifyItemChanged(n);
                }
            }
            // The listener is optional; with none set, a tap only updates the highlighting.
            if(onItemClickLitener!=null){
                onItemClickLitener.onItemClickLinerer(group);
            }
        }
    }

    //定义一个接口
    public interface onItemClickLitener {
        /**
         * AllClassifyAct implements this to scroll the right list to the tapped group.
         */
        void onItemClickLinerer(Group group);
    }
}
