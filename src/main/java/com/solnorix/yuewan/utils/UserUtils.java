/*
 * Holds the user's record and the app's config record in local DAOs and keeps them in step with
 * the server. The profile fetches send an HTTP Basic Authorization header built from the username
 * and password inside the stored user JSON. They write the response's data string back into the
 * first stored row, then post an event tag through RxManager after the save. The config fetch and
 * setPush both retry on failure from a background thread.
 */
package com.solnorix.yuewan.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.solnorix.yuewan.MyApp;
import com.solnorix.yuewan.db.confims.Cofims;
import com.solnorix.yuewan.db.confims.CofimsDao;
import com.solnorix.yuewan.db.user.UserBean;
import com.solnorix.yuewan.db.user.UserDao;
import com.solnorix.yuewan.rong.RongUtils;
import com.example.applibrary.log.LogUtils;
import com.example.applibrary.mokhttp.HttpCallBack;
import com.example.applibrary.mokhttp.HttpListener;
import com.example.applibrary.mokhttp.OkHttpUtils;
import com.example.applibrary.rx.RxManager;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUtils {

    /**
     * Created lazily on first use and then shared by all callers, built from the first caller's
     * context.
     */
    public static UserDao userDao;
    public static CofimsDao cofimsDao;

    /**
     * Event tags posted after a save; GetUserInfo comes only from getUserInfo, OtherGetUserInfo
     * from getUserInfo2 and getUserInfoNotChange.
     */
    public static final String GetUserInfo = "GetUserInfo";
    public static final String OtherGetUserInfo = "OtherGetUserInfo";
    public static final String ConFigesChange = "ConFigesChange";

    /**
     * 获取base64
     *
     * @param context
     * @return
     */
    public static String getBase64(Context context) {
        String result = null;
        UserBean userBean = getUserBean(context);
        // Null is returned for a user not logged in, and also when the stored JSON lacks username
        // or password, since the JSONException is only logged.
        if (userBean != null && userBean.isLogin) {
            try {
                JSONObject jsonObject = new JSONObject(userBean.data);
                String useranme_password = jsonObject.getString("username") + ":" + jsonObject.getString("password");
                // NO_WRAP keeps the encoding on one line as a header value needs, and the "Basic "
                // prefix makes a standard Basic credential: "u:p" becomes "Basic dTpw".
                String basestr = Base64.encodeToString(useranme_password.getBytes(), Base64.NO_WRAP);
                result = "Basic " + basestr;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }


    /**
     * 获取base64
     *
     * @param context
     * @return
     */
    public static String getNotBasicBase64(Context context) {
        // Same as getBase64 but returns the bare Base64 text without the "Basic " prefix, null
        // under the same conditions.
        String result = null;
        UserBean userBean = getUserBean(context);
        if (userBean != null && userBean.isLogin) {
            try {
                JSONObject jsonObject = new JSONObject(userBean.data);
                String useranme_password = jsonObject.getString("username") + ":" + jsonObject.getString("password");
                result = Base64.encodeToString(useranme_password.getBytes(), Base64.NO_WRAP);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static CofimsDao getCofimsDao(Context context) {
        // The first caller's context builds the DAO; later contexts are ignored.
        if (cofimsDao == null) {
            cofimsDao = new CofimsDao(context);
        }
        return cofimsDao;
    }

    public static String CofimsData(Context context) {
        getCofimsDao(context);
        // Returns the data of the first config row, the row getcofimsInform saves.
        Cofims cofims = cofimsDao.queryForFirst();
        return cofims.data;
    }

    public static UserDao getUserDao(Context context) {
        if (userDao == null) {
            userDao = new UserDao(context);
        }
        return userDao;
    }

    public static UserBean getUserBean(Context context) {
        getUserDao(context);
        // An empty table yields a new, unsaved UserBean, so this method never returns null and
        // callers can fill it and save it as the first row.
        UserBean userBean = userDao.queryForFirst();
        if (userBean == null) {
            userBean = new UserBean();
        }
        return userBean;
    }

    public static String getUserData(Context context) {
        UserBean userBean = getUserBean(context);
        // Since getUserBean never returns null, this is null only when the bean's data is null.
        return userBean != null ? userBean.data : null;
    }


    public static void getcofimsInform(final Activity activity) {
        // Posts to the config endpoint without credentials.
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://service.example/api//common/configs")
                .StartPost(activity, new HttpListener() {
                    @Override
                    public void OnSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // Only code "0000" counts as success; any other code stores nothing
                            // and is not retried.
                            if (object.getString("code").equals("0000")) {
                                getCofimsDao(activity);
                                // Reuses the first row if there is one, else starts a new Cofims,
                                // then stores the response's data string in it.
                                Cofims cofims = cofimsDao.queryForFirst();
                                if (cofims == null) {
                                    cofims = new Cofims();
                                }
                                cofims.data = object.getString("data");
                                cofimsDao.save(cofims);
                                RxManager rxManager = new RxManager();
                                // Posted only after the save, so a subscriber calling CofimsData
                                // gets the new data.
                                rxManager.post(ConFigesChange);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFial() {
                        // On failure a background thread waits two seconds and calls this method
                        // again, repeating for as long as requests fail, with no cap on attempts.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(2000);
                                    getcofimsInform(activity);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });

    }


    /**
     * 保存修改信息需要用到的请求
     *
     * @param context
     * @return
     */
    public static OkHttpUtils getChangeInfo(Context context) {
        // Stays null if the stored JSON lacks any key read below: the throwing getString aborts
        // the whole chain and the catch only logs.
        OkHttpUtils okHttpUtils = null;
        UserBean userBean = UserUtils.getUserBean(context);
        try {
            JSONObject jsonObject = new JSONObject(userBean.data);
            // Builds the renew request from each profile field as currently stored plus the MyApp
            // location values, and returns it unstarted for the caller to send.
            okHttpUtils = OkHttpUtils.getInit().InitClient()
                    .setUrl("https://service.example/api//member/renew")
                    .AddHead("Authorization", getBase64(context))
                    .Params("real_name", jsonObject.getString("real_name"))
                    .Params("identity_id", jsonObject.getString("identity_id"))
                    .Params("identity", jsonObject.getString("identity"))
                    .Params("real_head", jsonObject.getString("real_head"))
                    .Params("age", jsonObject.getString("age"))
                    .Params("autograph", jsonObject.getString("autograph"))
                    .Params("nickname", jsonObject.getString("nickname"))
                    .Params("cover", jsonObject.getString("cover"))
                    .Params("mobie", jsonObject.getString("mobie"))
                    .Params("address", jsonObject.getString("address"))
                    .Params("sex", jsonObject.getString("sex"))
                    .Params("latitude", "" + MyApp.latituude)
                    .Params("accuracy", "" + MyApp.longitude)
                    .Params("skill_certificate", jsonObject.getString("skill_certificate"))
                    .Params("skill_imgs", jsonObject.getString("skill_imgs"))
                    .Params("skill", jsonObject.getString("skill"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return okHttpUtils;
    }


    /**
     * 获取用户信息的接口
     *
     * @param activity
     */
    public static void getUserInfo(final Activity activity) {
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://service.example/api//member/detail")
                .Params("latitude", "" + MyApp.latituude)
                .Params("accuracy", "" + MyApp.longitude)
                .AddHead("Authorization", getBase64(activity))
                .StartPost(activity, new HttpCallBack() {
                    @Override
                    public void Success(String s) {
                        super.Success(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("code").equals("0000")) {
                                // data takes the whole response data object as a string and token
                                // its rongCloudToken field; if that field is missing the exception
                                // comes before the save, so nothing is stored and no event posted.
                                UserBean userBean = getUserBean(activity);
                                userBean.data = object.getString("data");
                                userBean.token = object.getJSONObject("data").getString("rongCloudToken");
                                userBean.isLogin = true;
                                // Saving before RongUtils.setRongUserInfo and the event means
                                // anything reacting to GetUserInfo reads the refreshed row.
                                getUserDao(activity).save(userBean);
                                RongUtils.setRongUserInfo(userBean);
                                RxManager rxManager = new RxManager();
                                rxManager.post(GetUserInfo);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Same request and save as getUserInfo; only the tag differs, OtherGetUserInfo instead of
     * GetUserInfo.
     */
    public static void getUserInfo2(final Activity activity) {
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://service.example/api//member/detail")
                .Params("latitude", "" + MyApp.latituude)
                .Params("accuracy", "" + MyApp.longitude)
                .AddHead("Authorization", getBase64(activity))
                .StartPost(activity, new HttpCallBack() {
                    @Override
                    public void Success(String s) {
                        super.Success(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("code").equals("0000")) {
                                UserBean userBean = getUserBean(activity);
                                userBean.data = object.getString("data");
                                userBean.token = object.getJSONObject("data").getString("rongCloudToken");
                                userBean.isLogin = true;
                                getUserDao(activity).save(userBean);
                                RongUtils.setRongUserInfo(userBean);
                                RxManager rxManager = new RxManager();
                                rxManager.post(OtherGetUserInfo);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Identical in this code to getUserInfo2, including the OtherGetUserInfo tag.
     */
    public static void getUserInfoNotChange(final Activity activity) {
        OkHttpUtils.getInit().InitClient()
                .setUrl("https://service.example/api//member/detail")
                .Params("latitude", "" + MyApp.latituude)
                .Params("accuracy", "" + MyApp.longitude)
                .AddHead("Authorization", getBase64(activity))
                .StartPost(activity, new HttpCallBack() {
                    @Override
                    public void Success(String s) {
                        super.Success(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("code").equals("0000")) {
                                UserBean userBean = getUserBean(activity);
                                userBean.data = object.getString("data");
                                userBean.token = object.getJSONObject("data").getString("rongCloudToken");
                                userBean.isLogin = true;
                                getUserDao(activity).save(userBean);
                                RongUtils.setRongUserInfo(userBean);
                                RxManager rxManager = new RxManager();
                                rxManager.post(OtherGetUserInfo);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 推送
     *
     * @param context
     * @param alias
     */
    public static void setPush(final Context context, final String alias) {

        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(context);     		// 初始化 JPush
        JPushInterface.resumePush(context);     //重新打开推送功能
        JPushInterface.setAlias(context, alias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                LogUtils.e("++++++++" + i);
                // A result of 0 means the alias was set; any other code reruns the whole setup,
                // init and resumePush included, five seconds later on a new thread, until a call
                // returns 0.
                if (i != 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            setPush(context, alias);
                        }
                    }).start();
                }
            }
        });
    }

}
