/*
 * Default HttpBaseCallBack that forwards a JSON body to the HttpListener; on failure it dismisses
 * the dialog, shows a long network-error toast and calls OnFial.
 */
package com.example.applibrary.mokhttp;

import android.widget.Toast;

public class HttpCallBack extends HttpBaseCallBack {
    @Override
    public void Success(String result) {
        if (httpListener!=null){
            httpListener.OnSuccess(result);
        }


    }

    @Override
    public void File() {
        if (dialog!=null){
            dialog.dismiss();
        }
        Toast.makeText(activity,"网络错误请重试",Toast.LENGTH_LONG).show();
        if (httpListener!=null){
            httpListener.OnFial();
        }
    }


}
