/*
 * Shows a witkey's shop tab from fragment arguments: a JSON array of shop items for an image view,
 * a phone text, a state flag and an address object. The address object also carries the
 * coordinates for a navigation dialog. Invitation posts the witkey id to the invite endpoint, and
 * OnSuccess toasts the server's msg field. CreateView must run before GoAddress, since it creates
 * the dialog and stores the coordinates.
 */
package com.solnorix.yuewan.witkeydetail;

import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmWekiShopBinding;
import com.solnorix.yuewan.utils.AppBingFm;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.dialog.NavigationDialog;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FmWekiShop extends AppBingFm<FmWekiShopBinding> {

    /**
     * Argument key for a JSON array string whose elements are each mapped to a ShopBean.
     */
    public static final String WekilShopStr ="WekilShopStr";
    /**
     * Boolean argument key: true shows the address and images, false shows the notover view
     * instead.
     */
    public static final String WekilShopState ="WekilShopState";
    public static final String WekilShopMobile ="WekilShopMobile";
    public static final String WekilShopid ="WekilShopid";
    /**
     * Argument key for a JSON object string with address, latitude and longitude fields, where the
     * coordinates are strings.
     */
    public static final String WekilShopaddress ="WekilShopaddress";

    private String id;
    /**
     * Both stay 0.0 when the address fails to parse. In that case the map entry is hidden.
     */
    private double latitude;
    private double longitude;

    private Gson gson = new Gson();
    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_weki_shop;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {
        super.CreateView(savedInstanceState);
        bing.setFm(this);

        Bundle bundle = getArguments();
        // Created before the arguments are read, so GoAddress has a dialog even without a bundle.
        intentDialog = new NavigationDialog(getActivity());


        if (bundle != null){
            // A single try covers the phone, id and images. A malformed image array therefore
            // skips the image setup, while the phone and id are already set.
            try {
                String imgs = bundle.getString(WekilShopStr);
                String mobile = bundle.getString(WekilShopMobile);

                if (!JudgeUtils.IsEmtry(mobile)){
                    bing.mobile.setText("电话未知");
                }else {
                    bing.mobile.setText(bundle.getString(WekilShopMobile));
                }
                id = bundle.getString(WekilShopid);

                JSONArray jsonArray = new JSONArray(imgs);
                List<ShopBean> data =new ArrayList<>();
                for (int i =0;i<jsonArray.length();i++){
                    // Each element is read back as a string and then mapped by Gson, so its keys
                    // must match ShopBean's field names.
                    ShopBean shopBean = gson.fromJson(jsonArray.getString(i), ShopBean.class);
                    data.add(shopBean);
                }

                bing.img.setMarginTop(25);
                bing.img.setMarginBottom(25);

                // Data is set before Start, so the view starts with the parsed list.
                bing.img.setData(data);
                bing.img.Start();

            } catch (JSONException e) {
                e.printStackTrace();
            }


            if (bundle.getBoolean(WekilShopState)){
                bing.addressLayout.setVisibility(View.VISIBLE);
                bing.img.setVisibility(View.VISIBLE);
                bing.notover.setVisibility(View.GONE);
            }else {
                bing.img.setVisibility(View.GONE);
                bing.addressLayout.setVisibility(View.GONE);
                bing.notover.setVisibility(View.VISIBLE);
            }

            // A parse failure or a non-numeric coordinate sets an unknown-address text and hides
            // the map. Otherwise Double.parseDouble turns, for example, "31.23" into 31.23.
            try {
                String addressbean = bundle.getString(WekilShopaddress);

                JSONObject jsonObject = new JSONObject(addressbean);
                bing.address.setText(jsonObject.getString("address"));

                latitude = Double.parseDouble(jsonObject.getString("latitude"));
                longitude = Double.parseDouble(jsonObject.getString("longitude"));
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
                bing.address.setText("地址未知");
                bing.map.setVisibility(View.GONE);
            }


        }

    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    private NavigationDialog intentDialog;

    public void GoAddress(View view){
        // Uses the coordinates that CreateView stored.
        intentDialog.show(latitude,longitude);
    }

    public void Invitation(View view){
        // Gated by CheckLogin. The witkey id is sent as wid with the user's Base64 Authorization
        // header, and the reply comes back to OnSuccess.
        if (CheckLogin()){
            OkHttpUtils.getInit().InitClient()
                    .setUrl("https://api.example/api/member/invitingperfection")
                    .AddHead("Authorization", UserUtils.getBase64(getContext()))
                    .Params("wid",id)
                    .StartPostProgress(getActivity(),"邀请",this);

        }
    }

    @Override
    public void OnSuccess(String result) {
        super.OnSuccess(result);

        // Shows the reply's msg field. A reply without that field only logs the exception.
        try {
            JSONObject jsonObject = new JSONObject(result);
            ToastShow(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
