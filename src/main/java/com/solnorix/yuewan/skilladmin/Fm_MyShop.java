/*
 * Shows the user's own goods, lets them delete or edit an item, and keeps their contact phone and
 * shop address in sync with the server. On creation it registers an Rx consumer under MyShopStr
 * that reloads the list, then fires it once; the list request returns through OnSuccess, which
 * fills the adapter. A new address comes from MapViewAct through onActivityResult and the phone
 * from the text watcher; both paths call ChangeAddress, which posts the current address,
 * coordinates and phone together. Deletion takes two steps: ItemClick stores the item's id and
 * position, and the dialog's confirm button (RightBtn) calls RemoveGoods, which reads them.
 */
package com.solnorix.yuewan.skilladmin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmMyshopBinding;
import com.solnorix.yuewan.map.MapViewAct;
import com.solnorix.yuewan.map.PoiResultBean;
import com.solnorix.yuewan.utils.AppBingFm;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.dialog.HintDilog;
import com.example.applibrary.mokhttp.HttpBaseCallBack;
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

public class Fm_MyShop extends AppBingFm<FmMyshopBinding> implements
        HttpListener,
       RecyclerBaseAdapter.ItemClickListener<MySkillBean>, TextWatcher, HintDilog.HintDialogListener{
    private SkillAdminAct act;
    /**
     * Rx event key; posting it through getRxManager() reloads the list.
     */
    public static final String MyShopStr="MyShopStr";
    private MyShop_Adapter adapter;
    private HintDilog hintDilog;
    /**
     * Current address text and coordinates, seeded from cached user data and replaced by map
     * picks; ChangeAddress sends these values.
     */
    private String address;
    private double latitude,longitude;
    /**
     * Id and adapter position of the item pending deletion, kept between ItemClick and the dialog
     * confirm.
     */
    private String strid;
    private int postion;
    @Override
    public int ViewCreate() {
        return R.layout.fm_myshop;
    }

    public void ChoseAddress(View v){
        Intent i=new Intent(getContext(), MapViewAct.class);//MapViewAct 选择地址的activity
        // Request code 1; onActivityResult does not check it and acts on any intent carrying
        // MapViewR.
        startActivityForResult(i,1);
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        if(data!=null){
            PoiResultBean poiResultBean=data.getParcelableExtra("MapViewR");
            if(poiResultBean!=null){
                // The stored address is the area text plus the snippet, and it is saved right away
                // through ChangeAddress.
                address=poiResultBean.ad+poiResultBean.snippet;
                latitude=poiResultBean.point.getLatitude();
                longitude=poiResultBean.point.getLongitude();
                bing.address.setText(poiResultBean.ad+poiResultBean.snippet);
                ChangeAddress();

            }
        }
    }
    private void ChangeAddress() {
        try {
            /*请求保存地址和手机号，并toast返回的信息*/
            if(!JudgeUtils.isPhoneNum(bing.name.getText().toString())){
                ToastShow("请输入正确的手机号");
                return;
            }

            // The address goes out as a nested JSON string with the coordinates as strings, the
            // same shape setAddressAndMoible parses back from user data.
            JSONObject object=new JSONObject();
            object.put("address",address);
            object.put("latitude",latitude+"");
            object.put("longitude",longitude+"");
            OkHttpUtils okHttpUtils= UserUtils.getChangeInfo(getContext());
            okHttpUtils.Params("address",object.toString())
            .Params("mobie",bing.name.getText().toString())
            .cancel()
            .StartPost(getActivity(), new HttpBaseCallBack() {
                @Override
                public void Success(String str) {
                    try {
                        JSONObject jsonObject=new JSONObject(str);
                        // On code "0000" the cached user info is refreshed, so setAddressAndMoible
                        // sees the new values next time; the server message is toasted either way.
                        if (jsonObject.getString("code").equals("0000")){
                            UserUtils.getUserInfo(getActivity());
                        }
                        ToastShow(jsonObject.getString("msg"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void File() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {
        super.CreateView(savedInstanceState);
        bing.setFm(this);
        act=(SkillAdminAct)getActivity();
        adapter=new MyShop_Adapter(act);
        bing.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bing.recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        bing.recyclerView.addItemDecoration(new LinearSpacingItemDecoration(AutoUtils.getHeight(act,5), getResources().getColor(R.color.appbg)));
        // Registered before the post below so that the initial post reaches this consumer and
        // loads the list.
        getRxManager().add(MyShopStr, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getData();
            }
        });
        getRxManager().post(MyShopStr);
        setAddressAndMoible();

        hintDilog=new HintDilog(getActivity());
        hintDilog.setBtnStr("确认删除","暂不删除");
        // Confirming the dialog calls RightBtn, which performs the deletion.
        hintDilog.setListener(this);
        hintDilog.setBg(R.drawable.dialog_left,R.drawable.dialog_right);

    }
    private  void setAddressAndMoible(){
        try {
            String data=UserUtils.getUserData(getContext());
            JSONObject jsonObject=new JSONObject(data);
            // A missing key throws JSONException, which skips every later step in this method,
            // including attaching the text watcher.
            String phone=jsonObject.getString("mobie");
            // The field is filled before the watcher is attached below, so loading the saved
            // number does not trigger ChangeAddress.
            if(JudgeUtils.IsEmtry(phone)){
                bing.name.setText(jsonObject.getString("mobie"));

            }
            bing.name.addTextChangedListener(this);



            String add =jsonObject.getString("address");
            // The address value is itself a JSON string holding address, latitude and longitude.
            JSONObject addressObject=new JSONObject(add);
            address=addressObject.getString("address");
            bing.address.setText(address);
            latitude=Double.parseDouble(addressObject.getString("latitude"));
            longitude=Double.parseDouble(addressObject.getString("longitude"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void Publish(View v){
        openActivity(Pubulish_goods.class);
    }

    private void getData(){
        // The response is delivered to this fragment's OnSuccess through HttpListener.
        OkHttpUtils.getInit(). InitClient().
                setUrl("https://api.example/api/commodity/index").AddHead("Authorization", UserUtils.getBase64(act))
                .StartPost(act,this);
    }

    @Override
    public void OnSuccess(String str) {
        try {
            JSONObject object=new JSONObject(str);
            // Only code "0000" counts as success; any other code leaves the list and the
            // preloading state unchanged.
            if (object.getString("code").equals("0000")){
                JSONArray array=object.getJSONArray("data");
                List<MySkillBean> data=new ArrayList<MySkillBean>();
                for (int n=0;n<array.length();n++){
                    JSONObject skillObject=array.getJSONObject(n);

                    MySkillBean skill=new MySkillBean();
                    skill.id=skillObject.getString("id");
                    skill.mid=skillObject.getString("mid");
                    skill.classstr=skillObject.getString("class");
                    skill.price=skillObject.getString("price");
                    skill.title=skillObject.getString("title");
                    skill.type=skillObject.getString("type");
                    skill.des=skillObject.getString("des");
                    skill.education=skillObject.getString("education");
                    skill.work=skillObject.getString("work");
                    skill.images=skillObject.getString("images");
                    skill.character=skillObject.getString("character");
                    skill.state=skillObject.getString("state");
                    skill.created_at=skillObject.getString("created_at");

                    data.add(skill);
                    // The adapter receives the growing list after each append, so after the loop
                    // it holds every item; an empty data array never calls it, and the earlier
                    // items stay shown.
                    adapter.setClearList(data);
                    }
                // act is the hosting SkillAdminAct; its preloading state ends only after a
                // successful load.
                if(act!=null){
                   act.endPreLoading();

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Class setLoginClass() {
        return null;
    }


    @Override
    public void ItemClick(View view, MySkillBean data, int position) {
        // The delete button only asks for confirmation; the id and position are kept because the
        // request runs later from RightBtn.
        if(view.getId()==R.id.delet){
            strid=data.id;
            postion=position;
            String content="确认删除商品"+data.title+"?";
            // The fixed prefix before the title is 6 characters long, so the range from 6 to
            // content.length() starts at the title and runs to the end of the text.
            hintDilog.show(content,activity.getResources().getColor(R.color.barbackground),6,content.length());



        }
        if(view.getId()==R.id.change){
            Intent intent=new Intent(act,Pubulish_goods.class);
            // Passing the item opens the publish screen for editing; Publish opens the same screen
            // with no extra.
            intent.putExtra("Pubulish_goods_r",data);
            openActivity(intent);
        }
    }
    private void RemoveGoods(){
        OkHttpUtils.getInit().InitClient().setUrl("https://api.example/api//skill/del")
                .AddHead("Authorization",UserUtils.getBase64(act))
                .Params("id",strid).StartPostProgress(act, "删除商品", new HttpCallBack() {
            @Override
            public void Success(String str) {
                super.Success(str);
                try {
                    JSONObject object=new JSONObject(str);
                    if(object.getString("code").equals("0000")){
                        // The row at the stored position is removed only after the server
                        // confirms, so a failed delete leaves the list unchanged.
                        adapter.ItemRemoved(postion);
                    }
                    ToastShow(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

  //--------------------手机号输入框真正改变的时候-----------
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone=s.toString();
        // Every edit that leaves a valid number posts the address and phone again, so later edits
        // to a valid number can each send another request.
        if (JudgeUtils.isPhoneNum(phone)){
            ChangeAddress();
        }
    }

    @Override
    public void RightBtn() {
        //------------------确认删除 -----------
        RemoveGoods();
    }
}
