/*
 * Base fragment for the home feed: it fills a RecyclerView through HomeAdapter with a header row
 * of hot groups, a sort bar and a paged list of user items. initRecyclerView must run first, since
 * it creates the adapter and stores the pull layout that the network callbacks close. A refresh
 * runs getHead, which resets the list to the two header rows and then calls getData for the
 * current page and order. Load-more and sort changes call getData directly. page and ordertype are
 * the shared request state, and each sort change resets page to 1.
 */
package com.solnorix.yuewan.home.home;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solnorix.yuewan.AppBeanBasics;
import com.solnorix.yuewan.AppBeseAdapter;
import com.solnorix.yuewan.MyApp;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.db.homemy.HomeMyBean;
import com.solnorix.yuewan.db.homemy.HomeMyDao;
import com.solnorix.yuewan.screen.ScreenAct;
import com.solnorix.yuewan.utils.AppBingFm;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.bean.MuiltBean;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.refresh.PullToRefreshLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both listeners so the same object can be handed to the pull layout and, through the
 * adapter, to the sort bar.
 */
public abstract class FmBaseHome<T extends ViewDataBinding> extends AppBingFm<T> implements PullToRefreshLayout.OnRefreshListener,RadioGroup.OnCheckedChangeListener{
    public HomeAdapter homeAdapter;
    private Gson gson = new Gson();
    /**
     * One-based page number sent with each item request; onLoadMore raises it, refresh and sort
     * changes set it back to 1.
     */
    public int page =1;
    /**
     * Sent as the order parameter; null for the first sort button, "juli" or "lasttime" for the
     * others.
     */
    public String ordertype;
    private PullToRefreshLayout puto;
    //记录当前选中的排序按钮位置
    private int radiopostion;

    @Override
    public void OnSuccess(String data) {

    }

    /**
     * Must be called before any refresh, load-more or sort change, because getHead, getData and
     * their callbacks use homeAdapter and puto; it ends by starting the first load.
     */
    public void initRecyclerView(PullToRefreshLayout pullToRefreshLayout,RecyclerView recyclerView){
        homeAdapter = new HomeAdapter(getActivity(), getRxManager());
        homeAdapter.ShowEmty = false;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(homeAdapter);
        // The fragment becomes the sort bar's listener; the adapter attaches it only when the
        // BodyHead row binds.
        homeAdapter.setRadio(this);
        puto = pullToRefreshLayout;
        pullToRefreshLayout.setOnRefreshListener(this);
        getHead();
    }

    /**
     * On success the adapter list is replaced by exactly two rows, the hot group header at index 0
     * and the sort bar at index 1, and only then is getData called, so getData can rely on those
     * rows. A parse failure or network failure ends both the refresh and the load-more state
     * without loading items.
     */
    public void getHead(){
        OkHttpUtils.getInit().InitClient().setUrl("https://api.example/api/common/groups")
                .AddHead("Authorization", UserUtils.getBase64(getContext()))
                .StartPost(getActivity(), new HttpCallBack() {
                    @Override
                    public void Success(String data) {
                        super.Success(data);
                        try {
                            JSONArray hotarray = new JSONObject(data).getJSONObject("data").getJSONArray("hot");
                            List<MuiltBean> headdata = new ArrayList<>();
                            headdata.add(setHead(hotarray));
                            headdata.add(AddChoice());
                            homeAdapter.setClearList(headdata);
                            getData();
                        }catch (Exception e){
                            e.printStackTrace();
                            puto.endRefresh();
                            puto.endLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        super.onFailure(call, e);
                        puto.endRefresh();
                        puto.endLoadMore();
                    }
                });
    }

    /**
     * Example: 10 hot groups give 8 parsed entries plus the all entry at n = 8, so 9 children; 5
     * give 5 plus the all entry added below; 0 give only the all entry.
     */
    private Group setHead(JSONArray hotarray)throws Exception{
        Group hot = new Group();
        hot.type = HomeAdapter.Head;
        for (int n=0;n<hotarray.length();n++){
            // Once indices 0 to 7 are parsed, a ninth element ends the loop with the all entry
            // instead of being parsed.
            if(n>7){
                //全部分类
                GroupBean groupBean = new GroupBean();
                groupBean.iconRecuse = R.mipmap.ic_all_group;
                groupBean.title = "全部";
                hot.children.add(groupBean);
                break;
            }
            GroupBean groupBean = gson.fromJson(hotarray.getString(n),GroupBean.class);
            hot.children.add(groupBean);
        }

        // Adds the all entry when the loop ended without reaching a ninth element; with exactly 8
        // hot groups the size is 8, so no all entry is added.
        if(hot.children.size()<=7){
            GroupBean groupBean = new GroupBean();
            groupBean.iconRecuse = R.mipmap.ic_all_group;
            groupBean.title = "全部";
            hot.children.add(groupBean);
        }

        return hot;
    }

    /**
     * Sort bar row, with stauts starting at 0.
     */
    private Head_ChoiceBean AddChoice(){
        Head_ChoiceBean head_choiceBean = new Head_ChoiceBean();
        head_choiceBean.type = HomeAdapter.BodyHead;
        head_choiceBean.stauts = 0;
        return head_choiceBean;
    }


    /**
     *添加自己到主页
     * **/
    public AppBeanBasics AddMySelf(){
        // Yields a MySelf row at most once per calendar day for the logged-in user, keyed by the
        // user id in HomeMyDao. It returns null when not logged in, when the stored time is on the
        // current day (the stored time is then refreshed), or when reading the user data throws.
        AppBeanBasics myselfbean = null;
        if(Islogin()){
            //查看数据库本地是否已经有登陆者数据
            String userdata = UserUtils.getUserData(getContext());
            try {
                JSONObject mydata = new JSONObject(userdata);
                String id = mydata.getString("id");
                HashMap<String,Object> query = new HashMap<>();
                query.put("id",id);
                List<HomeMyBean> datas = new HomeMyDao(getContext()).queryDataEqByClause(query);
                // A null or empty query result both mean no stored record, so the row is built and
                // a new record saved.
                if(datas ==null){
                    //数据会空，肯定要添加
                    return AddMySelf(null,mydata);
                }else {
                    if(datas.size()<=0){
                        return AddMySelf(null,mydata);
                    }else {
                        //查询是否是同一天
                        HomeMyBean homeMyBean = datas .get(0);
                        long time = homeMyBean.time;
                        Calendar now = Calendar.getInstance();
                        int year = now.get(Calendar.YEAR);
                        int month = now.get(Calendar.MONTH) + 1;
                        int day = now.get(Calendar.DATE);
                        now.setTimeInMillis(time);
                        int nettimeyear = now.get(Calendar.YEAR);
                        int nettimemonth =  now.get(Calendar.MONTH) + 1;
                        int nettimeday = now.get(Calendar.DATE);
                        // Example: a record stored on the 2nd and checked on the 3rd of the same
                        // month gives 2 < 3, so the row is returned and the time updated; a record
                        // from earlier today falls through to setTime and a null result.
                        if(nettimeyear<year){
                            return AddMySelf(homeMyBean,mydata);
                        }else if(nettimemonth<month){
                            return AddMySelf(homeMyBean,mydata);
                        }if(nettimeday<day){
                            return AddMySelf(homeMyBean,mydata);
                        }else {
                            //同一天不需要再次添加
                            setTime(homeMyBean,id);
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return myselfbean;
    }


    /**
     *
     * 不需要验证直接添加
     * **/
    private AppBeanBasics AddMySelf(HomeMyBean homeMyData,JSONObject mydata)throws Exception{
        // Each getString throws if its key is missing, and the caller's catch turns that into a
        // null result. Saving the current time for this id makes the next check on the same day
        // return null.
        AppBeanBasics myselfbean = new AppBeanBasics();
        myselfbean.type = HomeAdapter.MySelf;
        String id = mydata.getString("id");
        myselfbean.id = id;
        myselfbean.cover = mydata.getString("cover");
        myselfbean.skill = mydata.getString("skill");
        myselfbean.thumbs = mydata.getString("thumbs");
        myselfbean.view = mydata.getString("view");
        myselfbean.skill_imgs = mydata.getString("skill_imgs");
        myselfbean.nickname = mydata.getString("nickname");
        myselfbean.sex = mydata.getString("sex");
        myselfbean.age = mydata.getString("age");
        myselfbean.autograph = mydata.getString("autograph");
        setTime(homeMyData,id);

        return myselfbean;
    }

    /**
     * Creates a record when none was found; in both cases it stores the id with the current time.
     */
    private void setTime(HomeMyBean homeMyData,String myid){
        if(homeMyData==null){
            homeMyData = new HomeMyBean();
        }
        homeMyData.id = myid;
        homeMyData.time = System.currentTimeMillis();
        new HomeMyDao(getContext()).save(homeMyData);
    }




    /**
     * Requests the current page in the current order, with the location values held in MyApp.
     */
    public void getData(){
        OkHttpUtils.getInit().InitClient().setUrl("https://api.example/api/")
                .AddHead("Authorization", UserUtils.getBase64(getContext()))
                .Params("page",""+page)
                .Params("order",ordertype)
                .Params("latitude",""+ MyApp.latituude)
                .Params("accuracy",""+MyApp.longitude)
                .StartPost(getActivity(), new HttpCallBack() {
                    @Override
                    public void Success(String data) {
                        super.Success(data);
                        try{
                            // Both states are ended first, so the layout is released even when the
                            // code is not "0000" or parsing fails.
                            puto.endRefresh();
                            puto.endLoadMore();
                            JSONObject datas = new JSONObject(data);
                            // Items are added only for code "0000"; any other code leaves the list
                            // as it was.
                            if(datas.getString("code").equals("0000")){
                                JSONArray data1 = datas.getJSONObject("data").getJSONArray("data");
                                List<MuiltBean> beans = new ArrayList<>();
                                for (int n = 0;n<data1.length();n++){
                                    AppBeanBasics atbean = gson.fromJson(data1.getString(n),AppBeanBasics.class);
                                    // Items use view type Body (100), which differs from Head, MySelf
                                    // and BodyHead (1 to 3).
                                    atbean.type = AppBeseAdapter.Body;
                                    beans.add(atbean);
                                }
                                // On page 1, setRemove gets 3 when the row at index 1 is a MySelf
                                // row, otherwise 2, the count of header rows above the items.
                                // Reading index 1 relies on getHead having placed at least two
                                // rows.
                                if(page ==1){
                                    if(homeAdapter.mData.get(1).ViewType() ==HomeAdapter.MySelf){
                                        //有我自己那就删除3
                                        homeAdapter.setRemove(3);
                                    }else {
                                        homeAdapter.setRemove(2);
                                    }
                                }
                                // On later pages the new items go after those already shown.
                                homeAdapter.AddList(beans);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        super.onFailure(call, e);
                        puto.endRefresh();
                        puto.endLoadMore();
                    }
                });

    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and reloads the header, which in turn reloads the items.
        page = 1;
        getHead();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so getData asks for the next page.
        page++;
        getData();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the checked child at index 0, 2, 4 or 6 acts. Indices 0, 2 and 4 each set their
        // order, restart from page 1 and record their index.
        for (int n=0;n<group.getChildCount();n++){
            View view = group.getChildAt(n);
            if(view instanceof RadioButton){
                if(((RadioButton) view).isChecked()){
                    if(n == 0){
                        page= 1;
                        ordertype = null;
                        radiopostion = n;
                        getData();
                    }else if(n == 2){
                        page = 1;
                        radiopostion = n;
                        ordertype = "juli";
                        getData();
                    }else if(n == 4){
                        ordertype = "lasttime";
                        page = 1;
                        radiopostion = n;
                        getData();
                    }else if(n == 6){
                        //筛选按钮：恢复之前的选中项并跳转到筛选界面
                        RadioButton radioButton = (RadioButton) group.getChildAt(radiopostion);
                        // Checking the earlier button again goes back through this listener, which
                        // reloads page 1 in that button's order before the filter screen opens.
                        radioButton.setChecked(true);
                        openActivity(ScreenAct.class);
                    }
                }
            }
        }
    }
}
