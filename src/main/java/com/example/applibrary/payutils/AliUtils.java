/*
 * Builds an Alipay order string from order details and the partner and seller ids returned by
 * PayInfoUtils, and signs content with the private key that PayInfoUtils returns. Both methods are
 * static; the caller builds the order string first and then signs it.
 */
package com.example.applibrary.payutils;

import android.app.Activity;
import android.util.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Alipay order string and its RSA sign, from the partner data kept by PayInfoUtils.
 */
public class AliUtils {

    /**
     * Each value is put as given between double quotes, with the pairs joined by ampersands;
     * partner and seller_id come from PayInfoUtils.
     */
    public static String getOrderInfo(Activity activity, String orderId, String subject, String body, String price, String notifyUrl) {
        return "partner=\"" + PayInfoUtils.getPID(activity) + "\""
                + "&seller_id=\"" + PayInfoUtils.getSeller(activity) + "\""
                + "&out_trade_no=\"" + orderId + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + notifyUrl + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\""
                + "&return_url=\"m.alipay.com\"";
    }

    /**
     * SHA1withRSA sign of the content with the stored PKCS#8 private key, Base64 and URL-encoded;
     * null when signing fails.
     */
    public static String getSign(Activity activity, String content) {
        try {
            // The stored key is Base64 text of a PKCS#8-encoded RSA private key.
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(PayInfoUtils.getSign(activity), Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP keeps the signature on one line, and URL encoding keeps characters such as +
            // / = intact when the value travels in a query string.
            return URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            // Any failure, from a malformed key to a missing algorithm, ends here and the caller
            // receives null.
            e.printStackTrace();
            return null;
        }
    }
}
