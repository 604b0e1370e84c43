/*
 * Keeps the Alipay and WeChat payment settings in two places: a single PayBean row saved through a
 * lazily created PayDao, and static fields that act as an in-memory cache. Each setter reads the
 * first stored row, or starts a new bean, overwrites only its own fields, saves the row and
 * updates the cache. Each getter returns the cached value and reads the stored row only while that
 * value is null. As a result, values set earlier in the process win over the database until the
 * process restarts.
 */
package com.example.applibrary.payutils;

import android.app.Activity;
import android.content.Context;

import com.example.applibrary.db.PayBean;
import com.example.applibrary.db.PayDao;

public class PayInfoUtils {
	private static PayInfoUtils payInfoUtils;
	/**
	 * Built from the first Context passed in and reused for every later call.
	 */
	private static PayDao payDao;
	private static String alipid;  //account：支付宝
	private static String aliseller;//seller:支付宝
	private static String aliprivateKey;//private_key:支付宝
	private static String wehcatid;
	public static PayInfoUtils getInit(){
		if (payInfoUtils==null){
			payInfoUtils=new PayInfoUtils();
		}
		return payInfoUtils;
	}
	private static PayDao getPayDao(Context context) {
		if (payDao==null){
			payDao=new PayDao(context);
		}
		return payDao;
	}
	
	/*
	 * 获取到支付相关的信息
	 */
	public static PayBean getPayBean(Activity activity) {
		// With no stored row, an empty PayBean is returned, so callers get null fields rather than
		// a null bean; otherwise the row is queried a second time and that result is returned.
		PayBean payBean=getPayDao(activity).queryForFirst();
		if (payBean==null){
			return new PayBean();
		}else{
			return getPayDao(activity).queryForFirst();
		}
	}

	public static void setAliPay(Context context, String alipid, String aliseller,  String aliprivateKey) {
		// Only the three Alipay fields are overwritten, so a WeChat id already saved in the row is
		// kept.
		PayBean payBean= getPayDao(context).queryForFirst();
		if (payBean==null){
			payBean =new PayBean();
		}
		payBean.alipid = alipid;
		PayInfoUtils.alipid=alipid;
		payBean.aliseller = aliseller;
		PayInfoUtils.aliseller=aliseller;
		payBean.aliprivateKey = aliprivateKey;
		PayInfoUtils.aliprivateKey=aliprivateKey;
		getPayDao(context).save(payBean);
	}

	public static void setWeChatAndAliPay(Context context,String wehcatid, String alipid, String aliseller,  String aliprivateKey) {
		PayBean payBean= getPayDao(context).queryForFirst();
		if (payBean==null){
			payBean =new PayBean();
		}
		payBean.wechatpid = wehcatid;
		PayInfoUtils.wehcatid=wehcatid;
		payBean.alipid = alipid;
		PayInfoUtils.alipid=alipid;
		payBean.aliseller = aliseller;
		PayInfoUtils.aliseller=aliseller;
		payBean.aliprivateKey = aliprivateKey;
		PayInfoUtils.aliprivateKey=aliprivateKey;
		getPayDao(context).save(payBean);
	}

	public static void setWeChatPay(Context context,String wehcatid) {
		// Only the WeChat id changes here; any Alipay values in the row are saved back unchanged.
		PayBean payBean= getPayDao(context).queryForFirst();
		if (payBean==null){
			payBean =new PayBean();
		}
		payBean.wechatpid = wehcatid;
		PayInfoUtils.wehcatid=wehcatid;
		getPayDao(context).save(payBean);
	}
	public static String getSign(Activity activity) {
		// If the stored value is also null, the cache stays null and the database is read again on
		// the next call.
		if(aliprivateKey==null){
			aliprivateKey=getPayBean(activity).aliprivateKey;
		}
		return aliprivateKey;
	}
	public static String getPID(Activity activity) {
		if(alipid==null){
			alipid=getPayBean(activity).alipid;
		}
		return alipid;
	}

	public static String getSeller(Activity activity) {
		if(aliseller==null) {
			aliseller = getPayBean(activity).aliseller;
		}
		return aliseller;
	}
	/**
	 * Works the same lazy way as the Alipay getters; a null result, meaning nothing is stored,
	 * goes back to the caller and is looked up again next time.
	 */
	public static String getWehcatid(Activity activity) {
		if (wehcatid!= null){
			return PayInfoUtils.wehcatid;
		}else {
			wehcatid = getPayBean(activity).wechatpid;
			PayInfoUtils.wehcatid=wehcatid;
		}
		return wehcatid;
	}

}
