/*
 * Static wrapper over ChatClient. init registers ConversationActivity and two listeners. Unread
 * counts go onto the RxManager bus under HomeAdapter.MSGNUMSTR. A forced sign-out from another
 * device logs the local user out and posts "LogingOut". Login sets the current chat user from the
 * stored user data before connecting, and it saves the user and calls back only when the
 * connection succeeds.
 */
package com.solnorix.yuewan.rong;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.home.home.HomeAdapter;
import com.solnorix.yuewan.utils.UserUtils;
import com.example.applibrary.dialog.LoadingDialog;
import com.example.applibrary.rx.RxManager;

import chat.stub.ChatClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天服务：登录、用户信息、私聊和会话列表界面
 */
public class RongUtils {
    /**
     * Created on the first getRongUtils call and reused after that.
     */
    private static RongUtils rongUtils;

    public static void init(final Context context) {
        ChatClient.init(ConversationActivity.class);
        ChatClient.setUnreadCountListener(new ChatClient.UnreadCountListener() {
            @Override
            public void onCountChanged(int count) {
                // Each unread-count change is posted on the bus so that subscribers to
                // HomeAdapter.MSGNUMSTR receive the number.
                new RxManager().post(HomeAdapter.MSGNUMSTR, count);
            }
        });
        // 账号在其他设备登录：本地退出登录（同我的页面的退出登录），再通知界面
        ChatClient.setConnectionStatusListener(new ChatClient.ConnectionStatusListener() {
            @Override
            public void onKicked() {
                // The order matters. The stored user is marked logged out and saved, and
                // GetUserInfo is posted so views re-read it. The chat session is ended and the
                // push alias cleared to "". Only then is "LogingOut" posted, which JsBaseWebAct
                // screens react to by closing.
                UserBean userBean = UserUtils.getUserBean(context);
                userBean.isLogin = false;
                UserUtils.getUserDao(context).save(userBean);
                new RxManager().post(UserUtils.GetUserInfo);
                LoginOut();
                UserUtils.setPush(context, "");
                new RxManager().post("LogingOut");
            }
        });
    }

    public static RongUtils getRongUtils() {
        if (rongUtils == null) {
            rongUtils = new RongUtils();
        }
        return rongUtils;
    }

    /**
     * 用token连接聊天服务。成功后才保存userBean（登录完成）并通知用户信息变化
     */
    public void Login(final Activity activity, String token, final LoadingDialog dialog, final UserBean userBean, final RongBack rongBack) {
        // The current chat user is set from userBean before connecting, so it is in place when the
        // connect callback arrives.
        setRongUserInfo(userBean);
        ChatClient.connect(token, new ChatClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                // The dialog may be null; it is dismissed on both the success and the error path.
                if (dialog != null) dialog.dismiss();
                // The user is saved only here, so a failed connect leaves the stored login
                // unchanged.
                UserUtils.getUserDao(activity).save(userBean);
                new RxManager().post(UserUtils.GetUserInfo);
                rongBack.onSuccess(userId);
            }

            @Override
            public void onError(String message) {
                if (dialog != null) dialog.dismiss();
                // On error only a toast is shown; rongBack is not called.
                Toast.makeText(activity, "登陆失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void LoginOut() {
        ChatClient.logout();
    }

    public static void setRongUserInfo(UserBean userBean) {
        try {
            // userBean.data must be JSON text with an "id" field. If it is not, the exception is
            // printed and the current user is left as it was.
            ChatClient.setCurrentUser(new JSONObject(userBean.data).getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void startPrivateChat(Context context, String id, String name) {
        ChatClient.startConversation(context, id, name);
    }

    public static void startConversationList(Context context) {
        ChatClient.startConversationList(context);
    }
}
