/*
 * Requests an SMS verification code for a phone number and scene, then runs a countdown on the
 * given TextView. When the reply has code "0000", OnSuccess passes the returned code to the
 * listener and sends the first message to the handler. Each message lowers the count and schedules
 * the next one a second later; when the count reaches zero, the text and enabled state are
 * restored.
 */
package com.solnorix.yuewan.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.example.applibrary.mokhttp.HttpListener;
import com.example.applibrary.mokhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeUtils  implements HttpListener{

    private TextView textView;
    /**
     * Seconds left in the countdown; it goes back to 60 only when the countdown finishes.
     */
    private int GetCodeTime = 60;
    private CodeBackListener listener;
    // counts down once per second on the text view, then resets it
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (textView == null)
                return;
            // Trace: the first message turns 60 into 59 and shows "59s"; the 60th shows "0s"; the
            // 61st restores the send label and enables the view, about 60 seconds in all.
            if (GetCodeTime <= 0) {
                GetCodeTime = 60;
                textView.setText("发送验证码");
                textView.setEnabled(true);
            } else {
                GetCodeTime--;
                textView.setText(GetCodeTime + "s");
                // Clears pending messages first, so only one chain of ticks is ever scheduled.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }

        ;

    };

    public void setListener(CodeBackListener listener) {
        this.listener = listener;
    }

    public CodeUtils(TextView textView) {
        this.textView = textView;
    }

    public void StartTime(String phone,Activity activity,String scene,boolean isShowDialog){

          OkHttpUtils okHttpUtils = OkHttpUtils.getInit().InitClient().setUrl("https://app-server.example/api//common/code")
                    .Params("phone", phone)
                    .Params("scene", scene);
            if(isShowDialog) {
                okHttpUtils.StartPostProgress(activity, "获取验证码", this);
            }else {
                okHttpUtils.StartPost(activity, this);
            }
    }

    @Override
    public void OnFial() {

    }

    @Override
    public void OnSuccess(String response) {
        try {
            JSONObject jsonObject=new JSONObject(response);
            if(jsonObject.getString("code").equals("0000")){
                JSONObject object = jsonObject.getJSONObject("data");
                if(listener!=null){
                    // The verification code is read from data.code in the reply.
                    listener.CodeBackListener(object.getString("code"));
                }
                // Restarting clears any chain already running, but the count keeps its current
                // value rather than going back to 60.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public interface CodeBackListener{
        void CodeBackListener(String code);
    }
}
