/*
 * Starts WeChat and Alipay payments and reports their results to a single static PayListener.
 * WeChat requests go out through a shared IWXAPI, and their results come back through
 * AppWXPayEntryActivity. For Alipay, PayTask runs on a new thread, and its result string is posted
 * to a Handler that extracts the resultStatus. The pay settings are written and read through
 * PayInfoUtils, so they must be set before a payment starts.
 */
package com.example.applibrary.payutils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.applibrary.JudgeUtils;
import com.example.applibrary.log.LogUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayUtils {

	private final static int AliPay = 100;
	private final static int WechatPay = 101;
	private static IWXAPI api;
	private static PayUtils payUtils;
	/**
	 * Because this is static, the last listener set is the one called by both the Alipay handler
	 * and the WeChat entry activity.
	 */
	private static PayListener payListener;

	public static PayListener getPayListener() {
		return payListener;
	}
	public void setPayListener(PayListener payListener) {
		PayUtils.payListener = payListener;
	}

	/**
	 * The no-argument Handler binds to the thread that creates the PayUtils instance, so Alipay
	 * results are handled there rather than on the worker thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// WeChat results arrive through the entry activity, not through this handler.
				case WechatPay:

					break;
				case AliPay:
					String payResult = (String) msg.obj;
					AliRuslt(payResult);
					break;
			}
		};
	};

	private void AliRuslt(String payResult) {
		if (JudgeUtils.IsEmtry(payResult)) {
			String resultkey="resultStatus";
			// The result is split on ';', and the resultStatus part is cut between
			// "resultStatus={" and its last '}'. For example, "resultStatus={9000};memo={}" gives
			// start 0+14 and end 18, which yields "9000".
			String[] splits = payResult.split(";");
			for (String split : splits) {
				if (split.startsWith("resultStatus")) {
					resultkey = resultkey+"={";
					resultkey = split.substring(split.indexOf(resultkey)
							+ resultkey.length(), split.lastIndexOf("}"));
				}
			}
			LogUtils.e("```",resultkey);
			// Only 9000 counts as success; any other status, or a result with no resultStatus part
			// (resultkey then stays "resultStatus"), reports an error.
			if (TextUtils.equals(resultkey, "9000")) {
				if (payListener!=null){
					payListener.onAliPaySuccess();
				}
			} else {
				if (payListener!=null){
					payListener.onAliPayError();
				}
			}
		}
	}

	public static PayUtils getIntent() {
		if (payUtils == null) {
			payUtils = new PayUtils();
		}
		return payUtils;
	}

	public void setAliPay(Context context, String pid, String seller, String privateKey) {
		PayInfoUtils.setAliPay(context,pid, seller,  privateKey);
	}

	public void setWechatPay(Context context, String wechatid) {
		PayInfoUtils.setWeChatPay(context,wechatid);
	}

	public void setWechatAndAliPay(Context context, String pid, String seller,  String privateKey ,String wechatpid) {
		PayInfoUtils.setWeChatAndAliPay(context,wechatpid,pid, seller,  privateKey);
	}	/**
	 *
	 * @param activity
	 * @param appid  您申请的APPID
	 * @param partnerid PartnerID也就是商户号
	 *
	 *
	 * @param prepayid PrepayID也就是商户订单的订单号（必须为去重的）
	 * @param noncestr 随机字符串，随机不长于32位，<br>
	 * 推荐随机数生成算法
	 * @param timestamp 时间戳，请见接口规则-参数规定
	 * @param packages 包名必须传“Sign=WXPay”
	 * @param sign 签名， 请见接口规则-签名生成算法
	 */
	public void WechatPay(Activity activity,String appid,String partnerid,String prepayid,String noncestr,String timestamp, String packages,String sign) {
		// The IWXAPI is built once from the stored WeChat id and reused for all later payments,
		// even if the id is changed afterwards.
		if (api == null) {
			api = WXAPIFactory.createWXAPI(activity,
					PayInfoUtils.getWehcatid(activity));
		}
		// Compares the installed WeChat's supported API level with the SDK's minimum for payment;
		// if WeChat is missing or too old, a toast is shown and no request is sent.
		boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
		if (!isPaySupported) {
			Toast.makeText(activity, "未安装微信或微信版本过低,请先下载安装",
					Toast.LENGTH_LONG).show();
		} else {
			PayReq request = new PayReq();
			request.appId = appid;
			request.partnerId = partnerid;
			request.prepayId = prepayid;
			request.nonceStr = noncestr;
			request.timeStamp = timestamp;
			request.packageValue = packages;
			request.sign = sign;
			request.extData = "app data"; // optional
			api.sendReq(request);

		}
	}

	public void AliPay(Activity context,String orderId, String products, String body, String prices, String url) {
		String orderInfo = AliUtils.getOrderInfo(context, orderId, products, body, prices, url);

		String sign = AliUtils.getSign(context, orderInfo);
		// The RSA signature over the order string is appended as quoted sign and sign_type fields
		// in the format PayTask receives.
		final String orderInfos = orderInfo + "&sign=" + "\"" + sign + "\"&"
				+ "sign_type=\"RSA\"";
		AliPay(context,orderInfos);
	}

	public void AliPay(final Activity activity,final String orderInfo) {
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(activity);
				// PayTask.pay blocks until the Alipay flow ends, which is why it runs on its own
				// thread; the raw result string is passed back through the handler.
				String result = alipay.pay(orderInfo, true);
				Message msg = new Message();
				msg.what = AliPay;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		};
		Thread thread = new Thread(payRunnable);
		thread.start();
	}

}
