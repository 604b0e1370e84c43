/*
 * Handles JPush broadcasts by logging every intent's extras, then branching on the action string.
 * Custom messages and received notifications carry a JSON payload; when its push_type is "order",
 * the payload's push_data is posted as a string on the "PushBack" RxManager event. When the user
 * opens a notification of the same type, the order id inside push_data opens OrderDetailAct
 * instead. A payload that fails JSON parsing is printed and dropped, so nothing is posted or
 * opened.
 */
package com.solnorix.yuewan.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.solnorix.yuewan.order.orderdetail.OrderDetailAct;
import com.example.applibrary.log.LogUtils;
import com.example.applibrary.rx.RxManager;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras bundle feeds both the log line built by printBundle and each branch below,
        // which read the message or alert text from it by its JPush key.
        Bundle bundle = intent.getExtras();
        LogUtils.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 自定义消息");
            String EXTRA_MESSAGE = bundle.getString("cn.jpush.android.MESSAGE");
            JSONObject object;
            try {
                object = new JSONObject(EXTRA_MESSAGE);
                // getString throws JSONException when push_type is absent, so such a payload ends
                // in the catch block rather than being ignored quietly.
                if (object.getString("push_type").equals("order")) {
                    // A fresh RxManager is created for each post, and push_data is sent as its
                    // string form even when it holds a JSON object; subscribers to "PushBack" must
                    // parse it themselves.
                    new RxManager().post("PushBack",object.getString("push_data"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
//处理自定义消息返回的数据
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 接收到推送下来的通知");

            // The notification alert text is treated as the same JSON shape as a custom message
            // and produces the same "PushBack" post.
            String EXTRA_ALERT = bundle.getString("cn.jpush.android.ALERT");
            JSONObject object;
            try {
                object = new JSONObject(EXTRA_ALERT);
                if (object.getString("push_type").equals("order")) {
                    new RxManager().post("PushBack",object.getString("push_data"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
//解析处理推送的信息
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 用户点击打开了通知");

            try {
                String EXTRA_ALERT = bundle.getString("cn.jpush.android.ALERT");
                JSONObject object = new JSONObject(EXTRA_ALERT);


                if (object.getString("push_type").equals("order")) {
                    Intent newact = new Intent(context, OrderDetailAct.class);
                    // Here push_data must be a JSON object with an "id" field; the extra key is
                    // the activity's simple class name followed by "oid", which OrderDetailAct is
                    // expected to read.
                    newact.putExtra(OrderDetailAct.class.getSimpleName() + "oid", object.getJSONObject("push_data").getString("id"));
                    // The context given to a receiver is not an Activity, so starting an activity
                    // from it needs FLAG_ACTIVITY_NEW_TASK.
                    newact.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(newact);
                }
//打开自定义的Activity
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Builds one line per extra for logging, reading each key with the type it is known to hold:
     * an int for the notification id and a boolean for connection changes. The JSON EXTRA string
     * is expanded into one line per inner key.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA adds no line; the loop moves on to the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other key is read as a String; a value stored as another type is not
                // converted to text here.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
