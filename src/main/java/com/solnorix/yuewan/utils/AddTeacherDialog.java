/*
 * Dialog that lists skills and, when one is tapped, posts that skill together with a member id to
 * add the member as a family technician. Callers set data, id and optionally pop_more; getView
 * builds the list from the stored data, ItemClick sends the request, and OnSuccess handles the
 * reply. On code "0000", OnSuccess flags pop_more and closes the dialog. The server's msg is shown
 * as a toast whether or not the request succeeded.
 */
package com.solnorix.yuewan.utils;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.appointment.SKillBean;
import com.example.applibrary.dialog.BaseDialog;
import com.example.applibrary.mokhttp.HttpListener;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.recycler.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTeacherDialog extends BaseDialog implements RecyclerBaseAdapter.ItemClickListener<SKillBean>,HttpListener{
    /**
     * setData appends to this list, and getView shows it when the view is built after setData.
     */
    private List<SKillBean> data=new ArrayList<>();
    private RecyclerView recyclerView;
    private AddTeacherAdapter adapter;
    private Pop_More pop_more;
    /**
     * Sent as the mid parameter with each request, so it must be set before the user taps a skill.
     */
    private String id;
    public AddTeacherDialog(Activity context) {
        super(context);
    }

    public void setPop_more(Pop_More pop_more) {
        this.pop_more = pop_more;
    }

    public void setData(List<SKillBean> data) {
        this.data.addAll(data);
        // If the view has not been built yet, only the stored list is updated, and getView shows
        // it when the view is built.
        if(data!=null&&recyclerView!=null&&adapter!=null){
            adapter.setClearList(data);
        }
    }

    public List<SKillBean> getData() {
        return data;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public View getView() {
        view= View.inflate(activity, R.layout.dailog_addteacher,null);
        recyclerView=view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter=new AddTeacherAdapter());
        adapter.ShowEmty=false;
        if(data!=null){
            adapter.setClearList(data);
        }
        adapter.setItemClickListener(this);
        return view;
    }

    @Override
    public WindowManager.LayoutParams getWindowManager() {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dialog is 65% of the display width: a 1080 px display gives 702 px, and the int cast
        // drops any fraction.
        lp.width = (int) (display.getWidth() * 0.65);
        return lp;
    }

    @Override
    public int getGravity() {
        return 0;
    }

    @Override
    public void ItemClick(View view, SKillBean v, int post) {
        // Each tap sends one request, and a progress label is shown while it runs; the reply
        // reaches OnSuccess because this dialog is the listener.
        OkHttpUtils.getInit().InitClient().setUrl("https://app-server.example/api/member/tech")
                .AddHead("Authorization",UserUtils.getBase64(activity))
                .Params("skill_id",v.id)
                .Params("mid",id)
                .StartPostProgress(activity,"添加家庭技师",this);
    }

    @Override
    public void OnSuccess(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if(object.getString("code").equals("0000")){
                if(pop_more!=null){
                    // pop_more is optional, and setTeacher(true) is called only on success.
                    pop_more.setTeacher(true);
                }
                dismiss();
            }
            // Runs for success and failure codes alike; the toast uses the activity, so it still
            // shows after dismiss.
            Toast.makeText(activity,object.getString("msg"),Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnFial() {

    }
}
