/*
 * Base OkHttp Callback that turns each finished request into at most one UI-thread outcome:
 * Success with the body text when it parses as a JSON object, otherwise File. onFailure and
 * onResponse first delete any compressed upload files registered through addCompressedFile. They
 * then hop to the Activity's UI thread, because OkHttp runs enqueue callbacks on its own worker
 * thread. The optional LoadingDialog is dismissed on each non-cancelled outcome. activity must be
 * set before the call completes, since the UI hops go through it.
 */
package com.example.applibrary.mokhttp;

import android.app.Activity;

import com.example.applibrary.dialog.LoadingDialog;
import com.example.applibrary.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class HttpBaseCallBack implements Callback {
    public LoadingDialog dialog;
    public Activity activity;
    public HttpListener httpListener;
    /**
     * Temporary compressed copies made for this upload; they are deleted when the request ends,
     * whether it fails or gets a response.
     */
    private List<File> compressedFiles=new ArrayList(); ;//存放压缩文件磁盘地址
    public void addCompressedFile(File filename){
        compressedFiles.add(filename);//添加压缩文件
    }
    public void setHttpListener(HttpListener http){
        this.httpListener=http;
    }

    public void setDialog(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtils.i("```"+e.toString());
        if (compressedFiles!=null){
            for (int n=0;n< compressedFiles.size();n++){
                File file=compressedFiles.get(n);
                if (file.exists()) {
                    file.delete();//删除压缩文件
                }
            }
        }
        // A cancelled call, such as one stopped by OkHttpUtils.cancel, gets no File() callback and
        // no dialog dismissal here.
        if (!call.isCanceled()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    File();
                    if (dialog!=null) {
                        dialog.dismiss();
                    }
                }
            });

        }


    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        String result=null;
        if (compressedFiles!=null){
            for (int n=0;n< compressedFiles.size();n++){
                File file=compressedFiles.get(n);
                if (file.exists()) {
                    file.delete();//删除压缩文件
                }
            }
        }

        if (response.body()!=null){
            try {
                // string() reads the whole body at once; an IOException leaves result null, which
                // routes to File() below.
                result=response.body().string();
                LogUtils.i("```"+result);
            }catch (IOException e){
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        }
        if (result==null){
            activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                   File();
                    if (dialog!=null) {
                        dialog.dismiss();
                    }
                }
            });

        }else {
            // The HTTP status code is not examined: any body that parses as a JSON object reaches
            // Success, whatever the code.
            if (isJson(result)){
                // Copied into an effectively final local so the anonymous Runnable can capture it.
                String finalResult = result;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog!=null) {
                            dialog.dismiss();
                        }
                        Success(finalResult);
                    }
                });

            }else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File();
                        if (dialog!=null) {
                            dialog.dismiss();
                        }
                    }
                });

            }

        }
    }
    /**
     * Accepts only JSON objects: {"a":1} gives true, while [1] or plain text makes the JSONObject
     * constructor throw and gives false. On false it also dismisses the dialog.
     */
    public boolean isJson(String json)  {
        boolean isJsonObject = true;
        try {

            new JSONObject(json);
        } catch (Exception e) {
            if (dialog!=null) {
                dialog.dismiss();
            }
            isJsonObject = false;

        }
        return isJsonObject;
    }

    /**
     * Runs on the UI thread with the raw body, after the dialog has been dismissed.
     */
    public abstract void Success(String result);

    /**
     * Runs on the UI thread for a non-cancelled transport failure, an unreadable or missing body,
     * or a body that is not a JSON object.
     */
    public abstract void File();
}
