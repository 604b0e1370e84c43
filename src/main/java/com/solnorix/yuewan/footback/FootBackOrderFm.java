/*
 * Order complaint form: it checks the order number and the text, uploads any attached images
 * first, then posts everything to the member complaint endpoint and clears the form once the
 * server answers with code "0000". The image list data and the adapter come from MoreFragment;
 * Reset leaves a single Foot-type entry in the list, and any further entries are the images to
 * upload. An upload leads on to Submit only when it succeeds, and the final reply arrives in
 * OnSuccess because this fragment is passed as the request callback.
 */
package com.solnorix.yuewan.footback;

import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.MoreFragment;
import com.solnorix.yuewan.MoreImgAdapter;
import com.solnorix.yuewan.MoreImgBean;
import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmFootbackOrderBinding;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.login.LoginAct;
import com.solnorix.yuewan.utils.UpImgUtils;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FootBackOrderFm extends MoreFragment<FmFootbackOrderBinding> {

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_footback_order;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {
        super.CreateView(savedInstanceState);
        bing.setFm(this);
        init(bing.recyclerView);
        // Reset hands the list to the adapter set up by init, so it has to run after init.
        Reset();

    }

    @Override
    public Class setLoginClass() {
        return LoginAct.class;
    }

    public void Submit(View view) {
        final String content = bing.content.getText().toString();
        String oid = bing.orderid.getText().toString();
        String phone = bing.phone.getText().toString();

        // The order number and the content are required: if either is missing, a toast and a shake
        // stop the submit. The phone is optional.
        if (!JudgeUtils.IsEmtry(oid)) {
            ToastShow("请输入订单号");
            JudgeUtils.shakeAnimation(bing.orderid, 3);
            return;
        }

        if (!JudgeUtils.IsEmtry(phone)) {
            // A phone field that IsEmtry rejects is sent as null instead of its text.
            phone = null;
        }

        if (!JudgeUtils.IsEmtry(content)) {
            ToastShow("请输入投诉建议");
            JudgeUtils.shakeAnimation(bing.content, 3);
            return;
        }

        // After Reset the list holds only the Foot entry, so a size of 1 means no images and
        // images is sent as null; a size of 2 or more triggers an upload first.
        if (data.size() > 1) {
            UpImg(content, oid, phone);
        } else {
            Submit(content, oid, null, phone);
        }

    }

    private void UpImg(final String content, final String oid, final String phone) {
        UpImgUtils.UpImg(getActivity(), data, new HttpCallBack() {
            @Override
            public void Success(String body) {
                super.Success(body);
                try {
                    JSONObject object = new JSONObject(body);
                    // Only a "0000" reply goes on to Submit, with the uploaded list re-serialised
                    // as a JSON array string; any other code or a parse error ends the flow
                    // without a message.
                    if (object.getString("code").equals("0000")) {
                        String data = object.getString("data");
                        JSONArray array = new JSONArray(data);
                        Submit(content, oid, array.toString(), phone);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts with the stored user's Authorization header and a progress indicator; the reply goes
     * to OnSuccess, since this fragment is the callback.
     */
    private void Submit(String content, String oid, String images, String phone) {
        OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api//member/complaint")
                .AddHead("Authorization", UserUtils.getBase64(getContext())).Params("content", content).
                Params("oid", oid).Params("phone", phone).Params("images", images).StartPostProgress(getActivity(), "投诉建议", this);
    }


    @Override
    public void OnSuccess(String result) {
        super.OnSuccess(result);

        try {
            JSONObject object = new JSONObject(result);
            // The form is cleared only on "0000", but the server's msg is shown for any reply that
            // parses.
            if (object.getString("code").equals("0000")) {
                Reset();
            }
            ToastShow(object.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void Reset() {
        bing.content.setText("");
        bing.orderid.setText("");
        // The phone field is refilled from the stored user, so it starts prefilled again after
        // each successful complaint.
        UserBean userBean = UserUtils.getUserBean(getContext());
        bing.phone.setText(userBean.phone);
        data.clear();
        MoreImgBean footBackBean = new MoreImgBean();
        footBackBean.type = MoreImgAdapter.Foot;
        data.add(footBackBean);
        adapter.setClearList(data);
    }
}
