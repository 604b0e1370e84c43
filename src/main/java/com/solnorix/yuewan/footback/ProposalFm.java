/*
 * Suggestion form with one text field: it sends the text to the member complaint endpoint with the
 * stored user's Authorization header, clears the field on a "0000" reply, and shows the server's
 * msg either way.
 */
package com.solnorix.yuewan.footback;

import android.os.Bundle;
import android.view.View;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.FmRoposalBinding;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.fm.BingFm;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProposalFm extends BingFm<FmRoposalBinding> {
    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.fm_roposal;
    }

    @Override
    public void CreateView(Bundle savedInstanceState) {
        bing.setFm(this);
    }

    public void Submit(View view) {
        String content = bing.content.getText().toString();

        // Content that IsEmtry rejects stops here with a toast and a shake, and nothing is sent.
        if (!JudgeUtils.IsEmtry(content)) {
            ToastShow("请输入建议内容");
            JudgeUtils.shakeAnimation(bing.content, 3);
            return;
        }


        // The text goes out under the key "skills", and no order, phone or image parameters are
        // sent, unlike the order complaint form.
        OkHttpUtils.getInit().InitClient().setUrl("https://app.example/api//member/complaint")
                .AddHead("Authorization", UserUtils.getBase64(getContext())).Params("skills", content).StartPostProgress(getActivity(), "建议", new HttpCallBack() {
            @Override
            public void Success(String body) {
                super.Success(body);
                try {
                    JSONObject object = new JSONObject(body);

                    // A reply that fails to parse skips both the clearing and the message.
                    if (object.getString("code").equals("0000")) {
                        bing.content.setText("");
                    }
                    ToastShow(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
