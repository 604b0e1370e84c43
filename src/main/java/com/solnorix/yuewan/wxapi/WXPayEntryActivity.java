package com.solnorix.yuewan.wxapi;

import com.example.applibrary.payutils.AppWXPayEntryActivity;

/**
 * 说明：微信支付回调
 */

@SuppressWarnings("Registered")
public class WXPayEntryActivity extends AppWXPayEntryActivity {


}
