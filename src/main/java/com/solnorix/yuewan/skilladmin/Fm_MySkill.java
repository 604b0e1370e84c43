/*
 * Lists the signed-in user's skills and lets each one be edited or deleted. CreateView wires the
 * list adapter and a confirm dialog, subscribes getData to the SkillListChange event and then
 * posts that event once. The first load and any later refresh therefore both run through getData
 * and OnSuccess, which replaces the whole list. A delete tap stores the row's id and position in
 * fields, the dialog's right button reads them in RemoveSkill, and a successful reply removes that
 * row. Edit and publish taps open PushAct with the extra value 2.
 */
package com.solnorix.yuewan.skilladmin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmSkillBinding;
import com.solnorix.yuewan.release.PushAct;
import com.solnorix.yuewan.utils.AppBingFm;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.dialog.HintDilog;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.HttpListener;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.recycler.RecyclerBaseAdapter;
import com.example.applibrary.recycler.divider.LinearSpacingItemDecoration;
import com.example.applibrary.utils.AutoUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fm_MySkill extends AppBingFm<FmSkillBinding>
        implements HttpListener,
        RecyclerBaseAdapter.ItemClickListener<MySkillBean>, HintDilog.HintDialogListener {
    /**
     * Event key on the RxManager bus; any post of it makes this fragment reload its list from the
     * server.
     */
    public static final String SkillListChange = "SkillListChange";
    private MySkill_Adapter adapter;
    private SkillAdminAct act;
    private HintDilog hintDilog;
    /**
     * Id of the skill awaiting delete confirmation; set in ItemClick and read by RemoveSkill, so
     * it holds the last row whose delete button was tapped.
     */
    private String strid;
    /**
     * Adapter position removed after a successful delete; it is captured at tap time, so it
     * matches the row only while the list is not reloaded in between.
     */
    private int postion;

    @Override
    public String setTitle() {
        return null;
    }

    //在创届页面
    @Override
    public int ViewCreate() {
        return R.layout.fm_skill;
    }

    public void Publish(View view) {
        // Same extra as the edit path, but with no SkillR bean, so PushAct gets no existing skill
        // to prefill.
        Intent intent = new Intent(act, PushAct.class);
        intent.putExtra("PushActString", 2);
        openActivity(intent);
    }

    //创建试图
    @Override
    public void CreateView(Bundle savedInstanceState) {
        super.CreateView(savedInstanceState);
        bing.setFm(this);
        // The cast requires this fragment to be hosted by SkillAdminAct; act is then used for
        // requests, sizes and endPreLoading.
        act = (SkillAdminAct) getActivity();
        adapter = new MySkill_Adapter();
        hintDilog = new HintDilog(getActivity());
        hintDilog.setBtnStr("确认删除", "暂不删除");
        hintDilog.setListener(this);
        hintDilog.setBg(R.drawable.dialog_left, R.drawable.dialog_right);
        bing.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bing.recyclerView.setAdapter(adapter);
        // Rows are separated by a gap of AutoUtils.getHeight(act, 5) filled with the app
        // background color.
        bing.recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getHeight(act, 5), getResources().getColor(R.color.appbg)));
        adapter.setItemClickListener(this);
        // Registered before the post below; otherwise that first post would reach no subscriber
        // and the list would stay empty.
        getRxManager().add(SkillListChange, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getData();
            }
        });
        // Starts the initial load through the same subscriber that outside refreshes use.
        getRxManager().post(SkillListChange);
    }

    private void getData() {
        // The token from UserUtils.getBase64 goes in the Authorization header; the reply is
        // delivered to OnSuccess.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://api.example/api//skill/index")
                .AddHead("Authorization", UserUtils.getBase64(act))
                .StartPost(act, this);
    }

    @Override
    public void OnSuccess(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // Only code "0000" updates the list; any other code or a parse failure leaves the
            // current rows unchanged and does not end preloading.
            if (object.getString("code").equals("0000")) {
                JSONArray array = object.getJSONArray("data");
                List<MySkillBean> data = new ArrayList<>();
                // Each array element must have every key read below; a missing one throws
                // JSONException, which aborts the whole update. For example, three skills become
                // three beans in server order.
                for (int n = 0; n < array.length(); n++) {
                    JSONObject dataobj = array.getJSONObject(n);
                    MySkillBean bean = new MySkillBean();
                    bean.id = dataobj.getString("id");
                    // classstr is filled from "title" as well, so the delete prompt shows the
                    // skill title.
                    bean.classstr = dataobj.getString("title");
                    bean.price = dataobj.getString("price");
                    bean.title = dataobj.getString("title");
                    bean.type = dataobj.getString("type");
                    bean.des = dataobj.getString("des");
                    bean.class_id = dataobj.getString("class_id");
                    bean.education = dataobj.getString("education");
                    bean.work = dataobj.getString("work");
                    bean.character = dataobj.getString("character");
                    data.add(bean);
                }
                // Replaces the list rather than appending, so repeated refreshes do not duplicate
                // rows.
                adapter.setClearList(data);
                // act is null when the fragment was not attached to an activity.
                if (act != null) {
                    act.endPreLoading();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnFial() {

    }

    //需要登陆跳转界面
    @Override
    public Class setLoginClass() {
        return null;
    }


    @Override
    public void ItemClick(View view, MySkillBean v, int post) {
        // Both the delete and change buttons reach this method because the adapter registers both
        // views for item clicks; the view id picks the action.
        if (view.getId() == R.id.delet) {
            strid = v.id;
            postion = post;
            String mstr = "确认删除技能" + v.classstr + "?";
            hintDilog.show(mstr, activity.getResources().getColor(R.color.barbackground), 6, mstr.length());
        }
        if (view.getId() == R.id.change) {
            Intent intent = new Intent(act, PushAct.class);
            intent.putExtra("PushActString", 2);
            // The bean is passed whole as a Serializable extra, so PushAct can prefill its form.
            intent.putExtra("SkillR", v);
            openActivity(intent);
        }
    }

    @Override
    public void RightBtn() {
        RemoveSkill();
    }

    private void RemoveSkill() {
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://api.example/api//skill/del")
                .AddHead("Authorization", UserUtils.getBase64(act))
                .Params("id", strid)
                .StartPostProgress(act, "删除技能", new HttpCallBack() {
                    @Override
                    public void Success(String result) {
                        super.Success(result);
                        try {
                            JSONObject object = new JSONObject(result);
                            // The toast shows the server's msg on success and failure alike; the
                            // row is removed only on "0000".
                            if (object.getString("code").equals("0000")) {
                                adapter.ItemRemoved(postion);
                            }
                            ToastShow(object.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
