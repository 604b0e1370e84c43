/*
 * Transaction record filled by Gson, whose default mapping matches these field names to the JSON
 * keys of each listed item.
 */
package com.solnorix.yuewan.wallet.detail;

public class WalletDtailBean {
    public String order_number;
    public String income;
    public String expenditure;
    public String rem_type;
    public String order_type;
    public String created_at;
    public String nickname;
    public String cover;

    public String lv;
}
