/*
 * Home screen fragment built on FmBaseHome: it binds the fm_home layout, hands its pull layout and
 * list to initRecyclerView, and registers itself for item and hot group clicks. Three RxManager
 * subscriptions keep the list current. A user info update reloads from page 1, an FmHomeView event
 * marks a user as followed and raises its view count, and an FmHomeChange event sets or clears a
 * like and adjusts its thumbs count. Clicks open the finder, messages, a user's detail page, all
 * categories or a finder filtered to one group.
 */
package com.solnorix.yuewan.home.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.AppBeanBasics;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.choisedetail.ChoiseAct;
import com.solnorix.yuewan.choisedetail.ChoiseInputBean;
import com.solnorix.yuewan.classification.AllClassifyAct;
import com.solnorix.yuewan.databinding.FmHomeBinding;
import com.solnorix.yuewan.rong.RongUtils;
import com.solnorix.yuewan.rong.list.SysTemAct;
import com.solnorix.yuewan.utils.HomeBar;
import com.solnorix.yuewan.witkeydetail.ThumbsChange;
import com.solnorix.yuewan.witkeydetail.WitkeyDetailAct;
import com.example.applibrary.bean.MuiltBean;
import com.example.applibrary.recycler.RecyclerBaseAdapter;

import io.reactivex.functions.Consumer;

import org.json.JSONArray;

public class FmHome extends FmBaseHome<FmHomeBinding> implements RecyclerBaseAdapter.ItemClickListener,HomeBar.HomeBarClickBackListener{

    /**
     * Event key whose payload is a user id; the matching item is marked as followed.
     */
    public static final String FmHomeView = "FmHomeView";
    /**
     * Event key whose payload is a ThumbsChange for one user id.
     */
    public static final String FmHomeChange = "FmHomeChange";

    @Override
    public String setTitle() {
        return "首页";
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_home;
    }

    @Override
    public Class setLoginClass() {
        return null;
    }


    @Override
    public void CreateView(Bundle instanceState) {
        super.CreateView(instanceState);
        bing.setFm(this);
        initRecyclerView(bing.pullto,bing.recyclerView);
        // Only valid after initRecyclerView, which creates homeAdapter.
        homeAdapter.setItemClickListener(this);
        homeAdapter.setHomeBarClickBackListener(this);
        getRxManager().add("GetUserInfo", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //用户信息更新后重新加载
                page = 1;
                getHead();
            }
        });
        //更新关注状态
        getRxManager().add(FmHomeView, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Only the first item whose id matches is changed. The view count is stored as
                // text, so it is parsed, raised by one and written back, e.g. "12" becomes "13".
                for (int n=0;n<homeAdapter.mData.size();n++){
                    MuiltBean muiltBean = homeAdapter.mData.get(n);
                    if(muiltBean instanceof AppBeanBasics){
                        if(s.equals(((AppBeanBasics) muiltBean).id)){
                            //关注需要改变view数量
                            ((AppBeanBasics) homeAdapter.mData.get(n)).is_follow = "1";
                            ((AppBeanBasics) homeAdapter.mData.get(n)).view =
                                    ""+(Integer.parseInt(((AppBeanBasics) homeAdapter.mData.get(n)).view)+1);
                            homeAdapter.notifyItemChanged(n);
                            break;
                        }
                    }
                }
            }
        });

        //更新点赞状态
        getRxManager().add(FmHomeChange, new Consumer<ThumbsChange>() {
            @Override
            public void accept(ThumbsChange thumbsChange) throws Exception {
                for (int n=0;n< homeAdapter.mData.size();n++){
                    MuiltBean muiltBean = homeAdapter.mData.get(n);
                    if(muiltBean instanceof AppBeanBasics){
                        if(thumbsChange.mid.equals(((AppBeanBasics) muiltBean).id)){
                            // A true status adds a like only when is_thumbs is not already "1", so
                            // a repeated event leaves thumbs as it is ("5" becomes "6" once). A
                            // false status removes it only when it is "1". The loop stops at the
                            // first matching id whether or not anything changed.
                            if(thumbsChange.status){
                                if(!((AppBeanBasics) muiltBean).is_thumbs.equals("1")){
                                    //未点赞需要添加点赞数量
                                    ((AppBeanBasics) homeAdapter.mData.get(n)).is_thumbs = "1";
                                    ((AppBeanBasics) homeAdapter.mData.get(n)).thumbs =
                                            ""+(Integer.parseInt(((AppBeanBasics) homeAdapter.mData.get(n)).thumbs)+1);
                                    homeAdapter.notifyItemChanged(n);
                                }
                            }else {
                                if(((AppBeanBasics) muiltBean).is_thumbs.equals("1")){
                                    ((AppBeanBasics) homeAdapter.mData.get(n)).is_thumbs = "0";
                                    // The count is lowered only while above 0, so it never goes
                                    // below 0.
                                    if(Integer.parseInt(((AppBeanBasics) homeAdapter.mData.get(n)).thumbs)>0){
                                        //取消点赞需要减少点赞数量
                                        ((AppBeanBasics) homeAdapter.mData.get(n)).thumbs =
                                                ""+(Integer.parseInt(((AppBeanBasics) homeAdapter.mData.get(n)).thumbs)-1);
                                    }
                                    homeAdapter.notifyItemChanged(n);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        });
    }


    @Override
    public void ItemClick(View view, Object bean, int Post) {
        // The find check stands apart; a find click then reaches the else branch below, which acts
        // only for R.id.item, so one click opens one screen.
        if(view.getId()== R.id.find){
            //找达人
            openActivity(ChoiseAct.class);
        }
        if(view.getId()== R.id.msg_layout){
            // Logged in opens the conversation list, otherwise the system messages screen.
            if(CheckLogin()){
                //直接打开会话列表
                RongUtils.startConversationList(getContext());
            }else {
                //打开系统消息
                openActivity(SysTemAct.class);
            }
        }else {
            if(view.getId()== R.id.item){
                //详情
                if(bean instanceof AppBeanBasics){
                    Intent intent = new Intent(getContext(),WitkeyDetailAct.class);
                    intent.putExtra("id",((AppBeanBasics) bean).id);
                    openActivity(intent);
                }
            }
        }
    }

    @Override
    public void onHomeBarClickBackListener(GroupBean bean) {
        // A null icon is taken as the all entry, which setHead builds with only iconRecuse and
        // title. Other entries open the finder with the group id wrapped in a one-element JSON
        // array as its classify value.
        if(bean.icon ==null){
            //打开全部
            openActivity(AllClassifyAct.class);
        }else {
            if(bean!=null){
                ChoiseInputBean choiseInputBean = new ChoiseInputBean();
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(bean.id);
                choiseInputBean.classify = jsonArray.toString();
                Intent intent = new Intent(getContext(),ChoiseAct.class);
                intent.putExtra("ChoiseI",choiseInputBean);
                openActivity(intent);
            }
        }
    }
}
