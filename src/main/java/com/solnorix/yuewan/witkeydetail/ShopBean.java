/*
 * Gson target for one shop entry: id, title, images and price, all strings.
 */
package com.solnorix.yuewan.witkeydetail;

public class ShopBean {

    public String id;
    public String title;
    public String images;
    public String price;
}
