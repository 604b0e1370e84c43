/*
 * Binds a mixed list in which a TeamBean header and MemberBean rows use different layouts. The
 * layouts are keyed by the Head and Member type values registered in the constructor. convert
 * picks a branch by the item's class, binds the item to the layout's data variable, then fills the
 * extra views by hand.
 */
package com.solnorix.yuewan.createteam;

import android.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.example.applibrary.bean.MuiltBean;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingMuiltAdapter;
import com.example.applibrary.utils.StrUtils2;

public class TeamDetailAdapter extends RecyclerBingMuiltAdapter<MuiltBean> {

    /**
     * Distinct view-type keys. A bean's type must be set to one of these so that its ViewType
     * matches a registered layout.
     */
    public static final int Head=111;
    public static final int Member=112;

    public TeamDetailAdapter() {
        super();
        addLayout(Head,R.layout.item_team_detail_head);
        addLayout(Member,R.layout.item_team_detail_body);
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding bing, MuiltBean MuiltBean, int postion) {

        if(MuiltBean instanceof TeamBean){
            bing.setVariable(BR.data, MuiltBean);

            TextView addresstv=holder.getView(R.id.address);
            TextView membertv=holder.getView(R.id.membernumber);
            TextView ordernumtv=holder.getView(R.id.ordernumber);
            TextView incometv=holder.getView(R.id.icomenumber);

            addresstv.setText("团队位置："+((TeamBean) MuiltBean).address);
            membertv.setText("团队人数："+((TeamBean) MuiltBean).members);
            ordernumtv.setText("订单数量："+((TeamBean) MuiltBean).orders);
            // The morney string goes through setMoneyFromFen, so it is treated as an amount in
            // fen.
            incometv.setText("提成金额："+ StrUtils2.setMoneyFromFen(((TeamBean) MuiltBean).morney));

        }else if(MuiltBean instanceof MemberBean){
            bing.setVariable(BR.data, MuiltBean);

            ImageView head_img=holder.getView(R.id.head_img);

            // The member avatar is loaded from the cover URL into a circular image.
            ImgLoaderUtils.ShowCircleImg(head_img,((MemberBean) MuiltBean).cover);

        }

    }
}
