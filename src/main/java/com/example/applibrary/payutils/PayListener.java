/*
 * Callbacks through which PayUtils and the WeChat entry activity report each payment outcome.
 */
package com.example.applibrary.payutils;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface PayListener {
    void onWeChatPaySuccess();
    void onWeChatCancle();
    void onWeChatPayError(BaseResp baseResp);

    void onAliPaySuccess();
    void onAliPayError();
}
