/*
 * Handles the WeChat SDK's callback intents for payment results. onCreate and onNewIntent pass
 * each intent to an IWXAPI built from the stored WeChat app id. The SDK then calls onResp, which
 * turns a pay response's error code into a call on the static PayListener kept by PayUtils and
 * closes the activity. The class is abstract, so a subclass supplies the rest of the BingAct
 * contract.
 */
package com.example.applibrary.payutils;

import android.content.Intent;
import android.os.Bundle;

import com.example.applibrary.act.BingAct;
import com.example.applibrary.log.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 这个需要写到子项目里,反正就是有写到微信的调用的都需要写到这里来
 */
public abstract  class AppWXPayEntryActivity extends BingAct implements IWXAPIEventHandler {
	/**
	 * Stays null until onCreate finds a stored WeChat id.
	 */
	protected IWXAPI api;
	@Override
	public String setTitle() {
		return null;
	}

	@Override
	public String setLeft_text() {
		return null;
	}

	@Override
	public boolean ShowPre() {
		return false;
	}

	@Override
	public int ViewCreate() {
		return 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String wehcatid = PayInfoUtils.getWehcatid(AppWXPayEntryActivity.this);
		// The API is created only when PayInfoUtils returns an id; with none, the launching intent
		// is not handed to the SDK.
		if (wehcatid != null) {
			api = WXAPIFactory.createWXAPI(this, wehcatid);
			api.handleIntent(getIntent(), this);
		}
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent() calls return the newest callback
		// rather than the one that first launched the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}
	@Override
	public void onResp(BaseResp resp) {
		LogUtils.e(resp);
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			PayListener payListener=PayUtils.getPayListener();
			// An errCode of 0 is success and -2 is a user cancel; every other code goes to
			// onWeChatPayError along with the whole response.
			if (resp.errCode == 0) {
				if (payListener!=null){
					payListener.onWeChatPaySuccess();
				}
			} else if (resp.errCode == -2) {
				if (payListener!=null){
					payListener.onWeChatCancle();
				}
			} else {
				if (payListener!=null){
					payListener.onWeChatPayError(resp);
				}
			}
		}
		// The activity finishes after every response, payment or not, so it never stays open.
		finish();
	}

}
