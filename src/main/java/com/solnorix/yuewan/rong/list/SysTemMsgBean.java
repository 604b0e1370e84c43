/*
 * Gson target for one system message, filled in SysTemAct from each element of the reply's
 * data.data array.
 */
package com.solnorix.yuewan.rong.list;

/**
 * 系统消息（item_sysmsg），created_at为秒
 */
public class SysTemMsgBean {
    public String title;
    public String content;
    public String created_at;
}
