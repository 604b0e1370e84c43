/*
 * Fluent builder and sender for POST requests, kept in one lazily created shared instance.
 * InitClient clears the previous request's url, header, params and files; setUrl, AddHead, Params
 * and FileParams fill them in; StartPost or StartPostProgress sends. Each send adds location
 * params and then either builds the multipart body directly, or first compresses the files with
 * Luban and sends once every compression has reported back. The progress variants show a
 * LoadingDialog and update its text with an upload percentage. Results go to an HttpBaseCallBack,
 * and the last Call is kept so cancel() can abort it.
 */
package com.example.applibrary.mokhttp;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.example.applibrary.BaseApp;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.dialog.LoadingDialog;
import com.example.applibrary.log.LogUtils;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OkHttpUtils {
    /**
     * The single shared instance; the fluent methods return it rather than this, so all chained
     * calls act on the same state.
     */
    private static OkHttpUtils okHttpUtils2;
    private String url;
    /**
     * Media type given to every file part, whatever the file's actual format.
     */
    private MediaType mediaimgType = MediaType.parse("image/png");
    /**
     * multipart/form-data, used for every body built here.
     */
    private MediaType mediaType = MultipartBody.FORM;
    private HashMap<String, String> param = new HashMap<>();
    private HashMap<String, File> fileparams = new HashMap<>();
    private HttpBaseCallBack httpCallBack;

    private boolean isCompress = true;
    /**
     * Counts finished compressions in the current batch. setLunBan resets it to 0, and the
     * callback that brings it up to the file count sends the request.
     */
    private int postion;
    /**
     * Only one header pair is held. AddHead overwrites any earlier pair, and the header is sent
     * only when both key and value are non-null.
     */
    private String HeaadKey;
    private String HeadValue;
    /**
     * The most recently enqueued call, overwritten by each send; cancel() acts on this one only.
     */
    private Call call;
    private int width = 0;
    private int height = 0;

    /**
     * Creates the instance on first use; later calls return the same object.
     */
    public static OkHttpUtils getInit() {
        if (okHttpUtils2 == null) {
            okHttpUtils2 = new OkHttpUtils();
        }

        return okHttpUtils2;

    }

    public OkHttpUtils AddHead(String Key, String Value) {
        if (okHttpUtils2 == null) {
            getInit();
        }
        HeaadKey = Key;
        HeadValue = Value;
        return okHttpUtils2;

    }

    /**
     * 初始化 client
     *
     * @return
     */
    public OkHttpUtils InitClient() {
        if (okHttpUtils2 == null) {
            getInit();

        }
        // Resets the per-request state. Without this call, the url, header, params and files of
        // the previous request stay in the shared instance and go out with the next one.
        url = null;
        HeaadKey = null;
        HeadValue = null;
        httpCallBack = null;
        isCompress = true;
        fileparams = new HashMap<>();
        param = new HashMap<>();
        return okHttpUtils2;
    }

    public OkHttpUtils setUrl(String url) {
        if (okHttpUtils2 == null) {
            getInit();
        }
        // The url is rewritten by toServer when it is stored, so the yuewan.server property is
        // read at this moment, not at send time.
        this.url = toServer(url);
        return okHttpUtils2;
    }

    /**
     * When the system property yuewan.server is set (e.g. http://127.0.0.1:8080/), it replaces the
     * scheme, host and port of every request and server page; unset, urls stay as written.
     */
    public static String toServer(String url) {
        String base = System.getProperty("yuewan.server");
        HttpUrl u = url == null ? null : HttpUrl.parse(url);
        HttpUrl b = base == null ? null : HttpUrl.parse(base);
        // A null or unparseable url, or an unset or unparseable property, leaves the url
        // untouched. Otherwise only the scheme, host and port change: an https url with path
        // /api/x?id=1, under a property naming http on host h and port 8080, becomes http on
        // h:8080 with the same /api/x?id=1.
        if (u == null || b == null) {
            return url;
        }
        return u.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build().toString();
    }

    public OkHttpUtils Params(String key, String Valve) {
        if (okHttpUtils2 == null) {
            getInit();
        }
        // A repeated key replaces the earlier value, because param is a HashMap.
        param.put(key, Valve);
        return okHttpUtils2;

    }

    /**
     * Adds BaseApp location values as strings under fixed keys. Every send path calls it, so these
     * keys are present on each request and overwrite any caller param with the same name.
     */
    public void addLatction() {
        param.put("latitude", BaseApp.latituude+"");
        param.put("accuracy", BaseApp.longitude+"");
    }

    public OkHttpUtils FileParams(String key, String Valve) {
        if (okHttpUtils2 == null) {
            getInit();

        }
        // A null key or path, or a path that does not exist, is dropped without any error; a
        // repeated key replaces the earlier file.
        if (Valve != null && key != null) {

            File file = new File(Valve);
            if (file != null && file.exists()) {
                fileparams.put(key, file);
            }

        }
        return okHttpUtils2;
    }

    /**
     * Non-progress send with a caller-supplied callback; the callback gets its activity inside the
     * chosen path.
     */
    public void StartPost(final Activity activity, HttpBaseCallBack httpCallBack) {
        addLatction();
        this.httpCallBack = httpCallBack;
        // && binds tighter than ||, so this reads as (files present) or (params present).
        if (fileparams != null && fileparams.size() > 0 || param != null && param.size() > 0) {
            StartPostHavePart(activity);
        } else {
            StartPostNotPart(activity, false, null);
        }

    }
    /**
     * Same as above, but wraps the listener in a new HttpCallBack, which shows a toast and calls
     * OnFial on failure.
     */
    public void StartPost(final Activity activity, HttpListener httpListener) {
        addLatction();
        this.httpCallBack = new HttpCallBack();
        httpCallBack.setActivity(activity);
        httpCallBack.setHttpListener(httpListener);
        if (fileparams != null && fileparams.size() > 0 || param != null && param.size() > 0) {
            StartPostHavePart(activity);
        } else {
            StartPostNotPart(activity, false, null);
        }

    }


    /**
     * 发送请求，没有文件或者不要对文件进行无进度条的压缩了
     *
     * @param activity       当前页面
     * @param ishowDilog     是否显示进度条
     * @param dilogmassage   进度条内的文字
     */
    private void StartPostNotPart(final Activity activity, boolean ishowDilog, String dilogmassage) {
        addLatction();
        LogUtils.i("```", param);
        LogUtils.i("```", fileparams);
        LogUtils.i("```", url);
        LogUtils.i("```", "HeaadKey:" + HeaadKey + ",HeadValue" + HeadValue);
        OkHttpClient client = new OkHttpClient();
        Request.Builder requestbuilde = new Request.Builder();

        // With a null url nothing is enqueued, so no callback ever runs.
        if (url != null) {
            requestbuilde.url(url);
            MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(mediaType);
            if (param != null) {
                for (String key : param.keySet()) {
                    if (JudgeUtils.IsEmtry(param.get(key))) {
                        requestBody.addFormDataPart(key, param.get(key));
                    }


                }
            }
            if (HeaadKey != null && HeadValue != null) {
                requestbuilde.header(HeaadKey, HeadValue);
            }
            httpCallBack.setActivity(activity);

            // The dialog is handed to the callback, which dismisses it when the call completes.
            if (ishowDilog) {

                LoadingDialog loadingDialog = new LoadingDialog(activity);
                httpCallBack.setActivity(activity);
                loadingDialog.show();
                if (dilogmassage!=null) {
                    loadingDialog.setMessage(dilogmassage);
                }
                loadingDialog.setCancelable(false);
                httpCallBack.setDialog(loadingDialog);

            }
            RequestBody body = new FormBody.Builder().build();

            Request request = requestbuilde.post(body).build();
            call = client.newCall(request);
            call.enqueue(httpCallBack);
        }
    }

    /**
     * 有文件，可以进行压缩也可以不进行压缩
     *
     * @param activity
     */
    private void StartPostHavePart(final Activity activity) {


        LogUtils.i("```", param);
        LogUtils.i("```", fileparams);
        LogUtils.i("```", url);
        LogUtils.i("```", "HeaadKey:" + HeaadKey + ",HeadValue" + HeadValue);
        addLatction();
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(mediaType);


        httpCallBack.setActivity(activity);
        Request.Builder requestbuilder = new Request.Builder();

        if (url != null) {
            requestbuilder.url(url);
            if (HeaadKey != null && HeadValue != null) {
                requestbuilder.header(HeaadKey, HeadValue);
            }
            if (param != null) {
                for (String key : param.keySet()) {
                    // Only values that pass JudgeUtils.IsEmtry become form fields.
                    if (JudgeUtils.IsEmtry(param.get(key))) {
                        requestBody.addFormDataPart(key, param.get(key));
                    }

                }

            }
            if (fileparams != null && fileparams.size() > 0) {
                if (isCompress) {
                    setLunBan(activity, requestbuilder, requestBody, httpCallBack);
                    // The return skips the immediate Requstion below; the last compression
                    // callback in setLunBan sends instead.
                    return;
                } else {
                    for (String key : fileparams.keySet()) {
                        File file = fileparams.get(key);
                        requestBody.addFormDataPart(key, file.getName(), RequestBody.create(mediaimgType, file));
                    }


                }

            }
            Requstion(requestbuilder, requestBody, httpCallBack);


        }

    }

    /**
     * Starts one asynchronous Luban compression per file into getPath() and attaches each result
     * under the file's original key. On success it attaches the compressed file and registers it
     * for deletion. On error it attaches the original file, which is not registered, so it is not
     * deleted. Parts are appended in completion order, not map order. With 3 files, whichever
     * callback finishes third raises postion to 3 and posts Requstion to the UI thread.
     */
    private void setLunBan(Activity activity, Request.Builder requestbuilder, final MultipartBody.Builder requestBody, final HttpBaseCallBack httpCallBack) {
        final int size = fileparams.size();
        postion = 0;

        for (final String key : fileparams.keySet()) {
            final File file = fileparams.get(key);
            Luban.with(activity).load(file).ignoreBy(100).setTargetDir(getPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // The filter passes only non-empty paths.
                            return !(TextUtils.isEmpty(path));
                        }
                    }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    postion = postion + 1;
                    httpCallBack.addCompressedFile(file);
                    requestBody.addFormDataPart(key, file.getName(), RequestBody.create(mediaimgType, file));
                    if (postion > size - 1) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Requstion(requestbuilder, requestBody, httpCallBack);
                            }
                        });

                    }

                }

                @Override
                public void onError(Throwable e) {
                    postion = postion + 1;
                    requestBody.addFormDataPart(key, file.getName(), RequestBody.create(mediaimgType, file));
                    if (postion > size - 1) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Requstion(requestbuilder, requestBody, httpCallBack);
                            }
                        });

                    }


                }
            }).launch();

        }

    }

    /**
     * Builds the multipart body, posts it, and keeps the Call for cancel(); the outcome reaches
     * httpCallBack through OkHttp.
     */
    private void Requstion(Request.Builder requestbuilder, MultipartBody.Builder requestBody, HttpBaseCallBack httpCallBack) {
        OkHttpClient client = new OkHttpClient();
        Request request = requestbuilder.post(requestBody.build()).build();

        call = client.newCall(request);
        call.enqueue(httpCallBack);
    }

    /**
     * 有进度条的进度
     *
     * @param activity
     * @param dialogmassage
     * @param httpCallBack
     */
    public void StartPostProgress(final Activity activity, String dialogmassage, HttpBaseCallBack httpCallBack) {
        addLatction();
        this.httpCallBack = httpCallBack;
        if (fileparams != null && fileparams.size() > 0 || param != null && param.size() > 0) {
            StartPostProgressHavePart(activity, dialogmassage, httpCallBack);

        } else {
            StartPostNotPart(activity, true, dialogmassage);
        }


    }
    /**
     * Listener variant: wraps the listener in a new HttpCallBack before choosing a path.
     */
    public void StartPostProgress(final Activity activity, String dialogmassage, HttpListener httpListener) {
        addLatction();
        this.httpCallBack = new HttpCallBack();
        httpCallBack.setHttpListener(httpListener);
        httpCallBack.setActivity(activity);
        if (fileparams != null && fileparams.size() > 0 || param != null && param.size() > 0) {
            StartPostProgressHavePart(activity, dialogmassage, httpCallBack);

        } else {
            StartPostNotPart(activity, true, dialogmassage);
        }


    }

    /**
     * 有文件di就要看是否需要进行压缩判断进行压缩
     *
     * @param activity
     * @param dialogmassage
     * @param httpCallBack
     */
    private void StartPostProgressHavePart(final Activity activity, String dialogmassage, HttpBaseCallBack httpCallBack) {


        LogUtils.i("```", param);
        LogUtils.i("```", fileparams);
        LogUtils.i("```", url);
        LogUtils.i("```", "HeaadKey:" + HeaadKey + ",HeadValue" + HeadValue);

        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(mediaType);

        Request.Builder requestbuilder = new Request.Builder();

        if (url != null && httpCallBack != null) {
            requestbuilder.url(url);
            if (HeaadKey != null && HeadValue != null) {
                requestbuilder.header(HeaadKey, HeadValue);
            }


            final LoadingDialog loadingDialog = new LoadingDialog(activity);
            httpCallBack.setActivity(activity);
            loadingDialog.show();
            if (dialogmassage!=null) {
                loadingDialog.setMessage(dialogmassage);
            }
            loadingDialog.setCancelable(false);
            httpCallBack.setDialog(loadingDialog);

            if (param != null) {
                for (String key : param.keySet()) {
                    if (JudgeUtils.IsEmtry(param.get(key))) {
                        requestBody.addFormDataPart(key, param.get(key));
                    }


                }

            }
            if (fileparams != null && fileparams.size() > 0) {
                if (isCompress) {
                    setLunBan(activity, loadingDialog, requestbuilder, requestBody, httpCallBack);
                    return;
                } else {
                    for (String key : fileparams.keySet()) {
                        File file = fileparams.get(key);
                        // Files deleted since FileParams are skipped here, while the non-progress
                        // path attaches them without this check.
                        if (file.exists()) {
                            requestBody.addFormDataPart(key, file.getName(), RequestBody.create(mediaimgType, file));
                        }

                    }

                }

            }

            // ProgressRequestBody reports current and total bytes. While not done, the dialog
            // shows the truncated percentage: current 1536 of total 2048 gives 上传75%, and a 0 of 0
            // total gives NaN, which the int cast turns into 0. The update is posted to the UI
            // thread because Android dialogs must be changed there.
            Request request = requestbuilder.post(new ProgressRequestBody(requestBody.build()) {
                @Override
                public void loading(final double current, final double total, boolean isdone) {
                    // 上传进度回调
                    if (!isdone) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.setMessage("上传" + (int) ((current / total) * 100) + "%");
                            }
                        });

                    }


                }


            }).build();
            call = client.newCall(request);
            call.enqueue(httpCallBack);


        }


    }

    /**
     * Same compression fan-in as the other setLunBan, but the last callback sends through the
     * progress-reporting Requstion, which keeps the dialog up to date.
     */
    private void setLunBan(final Activity activity, final LoadingDialog loadingDialog, final Request.Builder requestbuilder, final MultipartBody.Builder requestBody, final HttpBaseCallBack httpCallBack) {
        final int size = fileparams.size();
        postion = 0;

        for (final String key : fileparams.keySet()) {
            final File file = fileparams.get(key);
            Luban.with(activity).load(file).ignoreBy(100).setTargetDir(getPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path));
                        }
                    }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    postion = postion + 1;
                    httpCallBack.addCompressedFile(file);
                    requestBody.addFormDataPart(key, file.getName(), RequestBody.create(mediaimgType, file));
                    if (postion > size - 1) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Requstion(activity, loadingDialog, requestbuilder, requestBody, httpCallBack);
                            }
                        });

                    }

                }

                @Override
                public void onError(Throwable e) {
                    postion = postion + 1;
                    requestBody.addFormDataPart(key, file.getName(), RequestBody.create(mediaimgType, file));
                    if (postion > size - 1) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Requstion(activity, loadingDialog, requestbuilder, requestBody, httpCallBack);
                            }
                        });

                    }


                }
            }).launch();

        }

    }

    /**
     * Returns the fixed Luban output folder under external storage. mkdirs is tried on each call,
     * and the same path is returned whether it created the folder or returned false because the
     * folder already exists.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }


    /**
     * Same as the plain Requstion, but wraps the body so that upload progress updates
     * loadingDialog's text.
     */
    private void Requstion(final Activity activity, final LoadingDialog loadingDialog, final Request.Builder requestbuilder, final MultipartBody.Builder requestBody, HttpBaseCallBack httpCallBack) {
        OkHttpClient client = new OkHttpClient();
        Request request = requestbuilder.post(new ProgressRequestBody(requestBody.build()) {
            @Override
            public void loading(final double current, final double total, boolean isdone) {
                // 上传进度回调
                if (!isdone) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.setMessage("上传" + (int) ((current / total) * 100) + "%");
                        }
                    });

                }


            }


        }).build();

        call = client.newCall(request);
        call.enqueue(httpCallBack);
    }

    /**
     * Cancels only the latest stored call; HttpBaseCallBack.onFailure then sees isCanceled() and
     * runs no UI outcome.
     */
    public OkHttpUtils cancel() {
        if (call != null) {
            call.cancel();
        }
        return okHttpUtils2;

    }

}
