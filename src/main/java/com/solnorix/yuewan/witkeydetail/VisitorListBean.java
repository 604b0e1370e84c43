/*
 * Holds one visitor entry: id, nickname, cover and creation time, all strings.
 */
package com.solnorix.yuewan.witkeydetail;

public class VisitorListBean {

    public String id;
    public String nickname;
    public String cover;
    public String created_at;
}
