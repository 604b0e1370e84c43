/*
 * Binds ratings rows of two view types chosen by `EvaluateBean.ViewType`. A `Head` row shows the
 * summary score as stars and as text. A `Body` row binds the bean, then sets the name, a circular
 * avatar, a star rating with a zero fallback, and the formatted creation time.
 */
package com.solnorix.yuewan.evaluate;

import android.databinding.ViewDataBinding;
import android.widget.ImageView;

import com.solnorix.yuewan.BR;
import com.solnorix.yuewan.R;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingMuiltAdapter;
import com.example.applibrary.starbarview.StarBarView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EvaluateAdapter extends RecyclerBingMuiltAdapter<EvaluateBean>{
    /**
     * View-type keys stored in `EvaluateBean.type`; the constructor maps each one to its own row
     * layout.
     */
    public static final int Head = 1 ;
    public static final int Body = 2  ;

    /**
     * Reused for every body row's timestamp, in the device's default time zone.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
    public EvaluateAdapter() {
        addLayout(Head,R.layout.item_evaluate_head);
        addLayout(Body,R.layout.item_evaluate_body);
    }

    @Override
    public void convert(MyViewHolder holder, ViewDataBinding binding, EvaluateBean evaluateBean, int postion) {
        if (evaluateBean.ViewType() == Head){
            StarBarView starBarView = holder.getView(R.id.rating_bar);
            // The head branch has no null fallback: `fraction` must be numeric text, and "4.5"
            // sets 4.5 stars and shows "4.5".
            starBarView.setStarRating(Float.parseFloat(evaluateBean.fraction));
            holder.setTextView(R.id.fraction, evaluateBean.fraction);
        }
        if (evaluateBean.ViewType() == Body){
            binding.setVariable(BR.data,evaluateBean);
            ImageView imageView = holder.getView(R.id.img);
            // When `IsEmtry` returns false, the fixed text 匿名 is shown instead of `nikename`.
            if (!JudgeUtils.IsEmtry(evaluateBean.nikename))
                holder.setTextView(R.id.nikename,"匿名") ;
            else
                holder.setTextView(R.id.nikename,evaluateBean.nikename);

            ImgLoaderUtils.ShowCircleImg(imageView,evaluateBean.cover);

            StarBarView starBarView = holder.getView(R.id.rating_bar);
            // A missing score shows zero stars and the text "0.0" instead of being parsed.
            if (evaluateBean.fraction != null){
                starBarView.setStarRating(Float.parseFloat(evaluateBean.fraction));
                holder.setTextView(R.id.fraction, evaluateBean.fraction);
            }else {
                starBarView.setStarRating(0);
                holder.setTextView(R.id.fraction, "0.0");
            }
            try {
                // Appending "000" turns the seconds value into milliseconds. A bad value only
                // leaves the time unset, because the exception is caught right here.
                holder.setTextView(R.id.time, formatTime(evaluateBean.created_at+"000"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String formatTime(String time) throws Exception {
        long lt = new Long(time);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }
}
