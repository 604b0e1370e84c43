/*
 * Lists users in a screen with a search box row, an optional sort bar row and paged result rows
 * fetched from the server. Filters arrive in the ChoiseInputBean passed under ChoiseI. getData
 * sends them together with the nickname, sort order and page held in fields, and the reply is
 * handled in OnSuccess. Typing, choosing a sort, pull-to-refresh and load-more each set those
 * fields and call getData again. Two RxManager subscriptions keep the follow, view and like values
 * of shown rows in step with events from other screens.
 */
package com.solnorix.yuewan.choisedetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solnorix.yuewan.AppBeanBasics;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ActivityChoiseBinding;
import com.solnorix.yuewan.screen.ScreenAct;
import com.solnorix.yuewan.utils.ShowBingApp;
import com.solnorix.yuewan.utils.UserUtils;
import com.solnorix.yuewan.witkeydetail.ThumbsChange;
import com.solnorix.yuewan.witkeydetail.WitkeyDetailAct;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.bean.MuiltBean;
import com.example.applibrary.log.LogUtils;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.example.applibrary.recycler.divider.LinearSpacingItemDecoration;
import com.example.applibrary.refresh.PullToRefreshLayout;
import com.example.applibrary.utils.AutoUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:选择接约
 */

public class ChoiseAct extends ShowBingApp<ActivityChoiseBinding> implements PullToRefreshLayout.OnRefreshListener, TextWatcher, RadioGroup.OnCheckedChangeListener,RecyclerBaseAdapter.ItemClickListener {
    /**
     * Page 1 makes OnSuccess replace the result rows; higher pages append to them.
     */
    private int page = 1;
    private String nikename;//搜索啥昵称
    /**
     * Null for the default sort, button index 0.
     */
    private String ordertype;//排序方式
    private ChoiseAdapter adapter;
    private ChoiseInputBean choiseInputBean;
    /**
     * Radio-group index of the last sort button chosen, checked again when the filter button opens
     * ScreenAct.
     */
    private int radiopostion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        init();
        getData();
        // Each FmHomeView event marks the first row with that id as followed and adds one to its
        // view count. The count is kept as a decimal string, e.g. "12" becomes "13".
        getRxManager().add("FmHomeView", new Consumer<String>() {
            @Override
            public void accept(String id) throws Exception {
                for (int i = 0; i < adapter.mData.size(); i++) {
                    MuiltBean muiltBean = adapter.mData.get(i);
                    if(muiltBean instanceof AppBeanBasics){
                        if(id.equals(((AppBeanBasics) muiltBean).id)){
                            ((AppBeanBasics) adapter.mData.get(i)).is_follow = "1";
                            ((AppBeanBasics) adapter.mData.get(i)).view = Integer.parseInt(((AppBeanBasics) adapter.mData.get(i)).view ) + 1 +"";
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        });
        // Syncs the like state from elsewhere. The count changes only when the state actually
        // flips, so repeated events don't count twice. On unlike, the count is lowered only while
        // it is above 0.
        getRxManager().add("FmHomeChange", new Consumer<ThumbsChange>() {
            @Override
            public void accept(ThumbsChange thumbsChange) throws Exception {
                for (int i = 0; i < adapter.mData.size(); i++) {
                    MuiltBean muiltBean = adapter.mData.get(i);
                    if(muiltBean instanceof AppBeanBasics){
                        if(thumbsChange.mid.equals(((AppBeanBasics) muiltBean).id)){
                            if(thumbsChange.status){
                                if(!((AppBeanBasics) muiltBean).is_thumbs.equals("1")){
                                    ((AppBeanBasics) adapter.mData.get(i)).is_thumbs = "1";
                                    ((AppBeanBasics) adapter.mData.get(i)).thumbs = Integer.parseInt(((AppBeanBasics) adapter.mData.get(i)).thumbs) + 1 +"";
                                    adapter.notifyItemChanged(i);
                                }
                            }else{
                                if(((AppBeanBasics) muiltBean).is_thumbs.equals("1")){
                                    ((AppBeanBasics) adapter.mData.get(i)).is_thumbs = "0";

                                    if(Integer.parseInt(((AppBeanBasics) adapter.mData.get(i)).thumbs) > 0){
                                        ((AppBeanBasics) adapter.mData.get(i)).thumbs = Integer.parseInt(((AppBeanBasics) adapter.mData.get(i)).thumbs) - 1 +"";
                                    }
                                    adapter.notifyItemChanged(i);
                                }
                            }
                            // The search stops at the first row with the event's id, whether it
                            // changed or not.
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    /**
     * Intent extra key under which callers pass the ChoiseInputBean read in init.
     */
    public static final String ChoiseI = "ChoiseI";

    private void init() {
        choiseInputBean = getIntent().getParcelableExtra(ChoiseI);
        setPullToRefreshLayout(bing.pullto);
        bing.pullto.setOnRefreshListener(this);
        bing.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bing.recyclerView.setAdapter(adapter = new ChoiseAdapter(this));
        adapter.setTextWatcher(this);
        adapter.setOnCheckedChangeListener(this);
        adapter.setItemClickListener(this);
        bing.recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getWidth(this, 3)));
        // The search box row always comes first; the sort bar row follows unless the input asks
        // for an advanced selection.
        List<MuiltBean> data = new ArrayList<>();
        AppBeanBasics appBeanBasics = new AppBeanBasics();
        appBeanBasics.type = ChoiseAdapter.Head;
        data.add(appBeanBasics);
        LogUtils.e(choiseInputBean);
        if (choiseInputBean == null) {
            AppBeanBasics appBeanBasics1 = new AppBeanBasics();;
            appBeanBasics1.type = ChoiseAdapter.BodyHead;
            data.add(appBeanBasics1);
        }else if(!choiseInputBean.isAdvancedSelection){
            AppBeanBasics appBeanBasics1 = new AppBeanBasics();
            appBeanBasics1.type = ChoiseAdapter.BodyHead;
            data.add(appBeanBasics1);
        }
        adapter.setClearList(data);
    }
    public void getData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInit();
        okHttpUtils.cancel();
        // ordertype is null for the default sort; page picks which slice of results comes back.
        okHttpUtils.InitClient().setUrl("https://app.example/api/").AddHead("Authorization",UserUtils.getBase64(this)).Params("page",page +"").Params("order",ordertype);
        // Filter values are sent only when an input bean was passed; classify goes out as
        // skill_ids.
        if(choiseInputBean!=null){
            okHttpUtils.Params("skill_ids",choiseInputBean.classify).Params("juli",choiseInputBean.juli).Params("sex",choiseInputBean.sex).Params("age",choiseInputBean.age).Params("online",choiseInputBean.online);
        }
        // The nickname is added only when JudgeUtils.IsEmtry returns true for it.
        if(JudgeUtils.IsEmtry(nikename)) okHttpUtils.Params("nickname",nikename);
        okHttpUtils.StartPost(this,this);
    }

    @Override
    public int ViewCreate() {
        return R.layout.activity_choise;
    }

    @Override
    public String setTitle() {
        return "听约";
    }

    @Override
    public void OnSuccess(String str) {
        super.OnSuccess(str);
        try {
            JSONObject jb = new JSONObject(str);
            // A code other than "0000" leaves the rows as they are.
            if(jb.getString("code").equals("0000")){
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if(jsonObject.getString("code").equals("0000")){
                        // Result rows get type Body, distinct from the Head and BodyHead view
                        // types.
                        JSONArray array = jsonObject.getJSONObject("data").getJSONArray("data");
                        List<MuiltBean> data = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            AppBeanBasics appBeanBasics = gson.fromJson(array.getString(i), AppBeanBasics.class);
                            appBeanBasics.type = ChoiseAdapter.Body;
                            data.add(appBeanBasics);
                        }
                        // On the first page, the old rows after the header rows are removed before
                        // the new rows are appended (a filtered search has no sort bar row).
                        if(page==1){
                            adapter.setRemove(choiseInputBean != null && choiseInputBean.isAdvancedSelection ? ChoiseAdapter.Head : ChoiseAdapter.BodyHead);
                        }
                        // On later pages the new rows are appended after those already shown.
                        adapter.AddList(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 1, so the reply replaces the result rows.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The next page's rows are appended to the list.
        page++;
        getData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each text change restarts at page 1 with the box text as the nickname, so every
        // keystroke sends a new query.
        nikename = s.toString();
        page = 1;
        getData();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the checked child acts. Index 0 clears the order, 2 sorts by "juli" and 4 by
        // "lasttime", each reloading page 1; other indexes do nothing.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof RadioButton) {
                if(((RadioButton) view).isChecked()){
                    if(i==0){
                        page= 1;
                        ordertype = null;
                        radiopostion = i;
                        getData();
                    }else if(i==2){
                        page= 1;
                        radiopostion = i;
                        ordertype = "juli";
                        getData();
                    }else if(i==4){
                        ordertype = "lasttime";
                        page= 1;
                        radiopostion = i;
                        getData();
                    }else if(i==6){
                        ((RadioButton) group.getChildAt(radiopostion)).setChecked(true);
                        openActivity(ScreenAct.class);
                    }
                }
            }
        }
    }
    @Override
    public void ItemClick(View v, Object data, int post) {
        // Rows that are AppBeanBasics open WitkeyDetailAct with their id in the "id" extra.
        if(data instanceof AppBeanBasics){
            Intent intent = new Intent(this, WitkeyDetailAct.class);
            intent.putExtra("id",((AppBeanBasics) data).id);
            openActivity(intent);
        }
    }
}
