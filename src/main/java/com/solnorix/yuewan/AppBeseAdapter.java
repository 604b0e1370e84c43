/*
 * Renders user rows in a multi-layout RecyclerView list and wires up each row's actions. convert
 * handles only rows whose ViewType is Body: it binds the bean to the item_appbascis layout, fills
 * the remaining views through setBody and its helpers, and attaches row, chat and thumbs-up
 * clicks. The thumbs-up click posts to the server. When the reply's code is "0000", it flips the
 * bean's is_thumbs and count in place, then redraws that position so setBody reads the new state.
 * The Activity passed in supplies resources, toasts and screen launches.
 */
package com.solnorix.yuewan;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solnorix.yuewan.login.LoginAct;
import com.solnorix.yuewan.rong.RongUtils;
import com.solnorix.yuewan.utils.ImgSquareList;
import com.solnorix.yuewan.utils.TimeUtils;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.bean.MuiltBean;
import com.example.applibrary.glide.ImgLoaderUtils;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.recycler.MyViewHolder;
import com.example.applibrary.recycler.RecyclerBingMuiltAdapter;
import com.example.applibrary.utils.Mutil_Automatic_Next_List;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppBeseAdapter<T extends MuiltBean> extends RecyclerBingMuiltAdapter<T> {
    /**
     * View type id for a user row; addLayout maps it to item_appbascis, and convert does nothing
     * for rows of any other type.
     */
    public static final int Body = 100;
    public Activity context;
    public AppBeseAdapter(Activity context) {
        super();
        addLayout(Body, R.layout.item_appbascis);
        this.context=context;
    }
    @Override
    public void convert(final MyViewHolder holder, ViewDataBinding binding, T muiltBean, final int postion) {
        int type=muiltBean.ViewType();
        if (type==Body){
            final AppBeanBasics attentionBean=(AppBeanBasics)muiltBean;
            // Exposes the bean to the layout's binding expressions under variable id BR.data.
            binding.setVariable(BR.data,attentionBean);
            // Passing false makes setBody also fill the distance and last-login time.
            setBody(holder,attentionBean,false);
            // Taps on the whole row go to the adapter's item click listener, with this bean and
            // position.
            addItemClickListener(holder.getView(R.id.item),(T)attentionBean,postion);
           holder. getView(R.id.call_people).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a private chat keyed by the row user's id, also passing the nickname.
                    RongUtils.startPrivateChat(context,attentionBean.id,attentionBean.nickname);
                }
            });
            holder.getView(R.id.thumbs_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to the login screen and no request is made.
                    if (!UserUtils.getUserBean(context).isLogin){
                        context.startActivity(new Intent(context, LoginAct.class));
                    }else {

                        // Posts the row user's id with the stored Authorization value; the bean is
                        // changed locally only when the reply parses and its code is "0000".
                        OkHttpUtils.getInit().InitClient().setUrl("https://api.example/api/member/thumbs")
                                .AddHead("Authorization", UserUtils.getBase64(context))
                                .Params("mid",attentionBean.id)//点赞状态（是否已点赞  状态:1已赞 0:未赞）
                                .StartPostProgress(context, "点赞", new HttpCallBack() {
                                    @Override
                                    public void Success(String b) {
                                        try {
                                            JSONObject object = new JSONObject(b);
                                            if (object.getString("code").equals("0000")) {
                                                // A row without is_thumbs gives its state in
                                                // thumbs_state. A non-numeric thumbs is caught below:
                                                // the state flips but the row is not redrawn and no
                                                // toast shows.
                                                if ("1".equals(attentionBean.is_thumbs == null ? attentionBean.thumbs_state : attentionBean.is_thumbs)){
                                                    // Unlike path, e.g. thumbs "5" becomes "4"; a count
                                                    // of "0" stays "0" because the decrement is guarded.
                                                    attentionBean.is_thumbs="0";
                                                    int thunms=Integer.parseInt(attentionBean.thumbs);
                                                    if (thunms>0){
                                                        thunms--;
                                                        attentionBean.thumbs=""+thunms;
                                                    }

                                                    // Rebinding this position reruns setBody, which
                                                    // picks the icon from the new is_thumbs.
                                                    notifyItemChanged(postion);
                                                }else {
                                                    // Like path: thumbs "4" becomes "5", with no upper
                                                    // bound.
                                                    attentionBean.is_thumbs="1";
                                                    int thunms=Integer.parseInt(attentionBean.thumbs);
                                                    thunms++;
                                                    attentionBean.thumbs=""+thunms;
                                                    notifyItemChanged(postion);
                                                }

                                            }
                                            // Runs for every reply that parses, so failure codes
                                            // still show the server's msg.
                                            Toast.makeText(context, object.getString("msg"), Toast.LENGTH_LONG).show();
                                        } catch (JSONException | NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                }
            });

        }
    }
    /**
     * Fills the views that the binding does not: sex badge, skill image strip, skill tags,
     * circular cover and thumbs icon, plus distance and last-login time unless isMy is true.
     */
    public void setBody(MyViewHolder holder,AppBeanBasics attentionBean,boolean isMy){
        ImageView sex =holder.getView(R.id.sex);
        ImageView head_img=holder.getView(R.id.head_img);
        ImageView thumbs_img=holder.getView(R.id.thumbs_img);
        ImageView view=holder.getView(R.id.seep_img);
        LinearLayout linearLayout=holder.getView(R.id.sex_layout);
        // sex "1" selects the blue badge, "2" the red one, and any other value the gray default.
        if (attentionBean.sex.equals("1")){
            linearLayout.setBackgroundResource(R.drawable.app_blue_px5);
            sex.setImageResource(R.mipmap.ic_girl);
        }else if(attentionBean.sex.equals("2")){
            linearLayout.setBackgroundResource(R.drawable.app_red_px5);
            sex.setImageResource(R.mipmap.ic_boy);
        }else{
            linearLayout.setBackgroundResource(R.drawable.app_gray_px5);
            sex.setImageResource(R.mipmap.sex);
        }
        setImgList(holder,attentionBean.skill_imgs);
        setSkill(holder,attentionBean.skill);
        // The cover loads as a circle tinted with apptextRed only when JudgeUtils.IsEmtry accepts
        // the string.
        if (JudgeUtils.IsEmtry(attentionBean.cover)){
            ImgLoaderUtils.ShowCircleImg(head_img,context.getResources().getColor(R.color.apptextRed),attentionBean.cover);
        }
        // A null is_thumbs leaves the icon unchanged; "1" shows the liked icon, and anything else
        // shows the not-liked one.
        if (attentionBean.is_thumbs!=null) {
            if (attentionBean.is_thumbs.equals("1")) {
                thumbs_img.setImageResource(R.mipmap.ic_thumbs_up);
            } else {
                thumbs_img.setImageResource(R.mipmap.ic_not_thumbs_up);
            }
        }
        if (!isMy){
            // TimeUtils.getjuli formats the raw juli value for the distance label.
            holder.setTextView(R.id.distence, TimeUtils.getjuli(attentionBean.juli));
            setTime(holder,attentionBean);

        }
    }

    /**
     * Appending "000" turns a seconds value into milliseconds, e.g. "120" becomes 120000, before
     * TimeUtils formats it. Any parse or format exception is swallowed, so the time text stays as
     * it was.
     */
    private void setTime(MyViewHolder holder,AppBeanBasics attentionBean){
        try{
            if (JudgeUtils.IsEmtry(attentionBean.lasttime)){
                holder.setTextView(R.id.time, TimeUtils.getLastLoginStr(Long.parseLong(attentionBean.lasttime+"000")));
            }
        }catch (Exception e){

        }

    }

    /**
     * Shows up to three skill images from a JSON array of strings, in a strip three items wide
     * with padding 10 and proportion 0.75.
     */
    private void setImgList(MyViewHolder holder ,String IMGSTR){
        ImgSquareList imgList=holder.getView(R.id.imglist);
        imgList.setItempadding(10);
        imgList.setProportion(0.75);
        imgList.setWithsize(3);
        // Hides the strip up front when IsEmtry rejects the string; the parse below still runs
        // and, if it yields entries, makes the strip visible again.
        if (JudgeUtils.IsEmtry(IMGSTR)){
        }else{
            imgList.setVisibility(View.GONE);
        }
        try {
            JSONArray array=new JSONArray(IMGSTR);
            List<String> list=new ArrayList<>();
            for(int n=0;n<array.length();n++){
                // Only the first three entries are kept; e.g. an array of five shows items 0 to 2.
                if (list.size()<3) {
                    list.add(array.getString(n));
                }else{
                    break;
                }
            }
            // An empty array hides the strip; a parse error is only logged, so visibility stays as
            // set above.
            if (list.size()<=0){
                imgList.setVisibility(View.GONE);
            }else{
                imgList.setVisibility(View.VISIBLE);
                imgList.setNewData(list);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows up to three skill names as tags parsed from a JSON array; input that IsEmtry rejects,
     * or that fails to parse, hides the list.
     */
    private void setSkill(MyViewHolder holder,String SkillStr){
        Mutil_Automatic_Next_List textlist=holder.getView(R.id.textlist);
        textlist.setItempadding(10);
        textlist.setTextColor(context.getResources().getColor(R.color.apptextred));
        textlist.setTextBg(R.drawable.app_red_raduis_stoke);
        textlist.setTextSize(40);
        // Overrides the padding of 10 set above, so 11 is the padding that applies.
        textlist.setItempadding(11);
        textlist.setEachPadding(2, 30);
        // Replaces the apptextred color set earlier, so barbackground is the text color that
        // applies.
        textlist.setTextColor(context.getResources().getColor(R.color.barbackground));
        try {
            if (JudgeUtils.IsEmtry(SkillStr)){
                    JSONArray array=new JSONArray(SkillStr);
                    List<String> list=new ArrayList<>();
                    for(int n=0;n<array.length();n++){
                        // The loop reads the whole array but stores only the first three strings.
                        if (list.size()<3){
                            list.add(array.getString(n));
                        }
                    }
                if (list.size()<=0){
                    textlist.setVisibility(View.GONE);
                }else{
                    textlist.setVisibility(View.VISIBLE);
                    textlist.setData(list);
                }

            }else{
                textlist.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            textlist.setVisibility(View.GONE);
        }
    }
}
