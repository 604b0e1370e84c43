/*
 * Turns a millisecond timestamp into a coarse Chinese "how long ago" label by comparing it with
 * the current clock, and turns a distance string in metres into a short display label. The two
 * time methods walk the same ladder of bounds, from five minutes to seven days, and differ only in
 * the prefix on the text, so a bucket changed in one must be copied to the other. getjuli lets a
 * parse error escape, while getjuli2 catches it and returns a default.
 */
package com.solnorix.yuewan.utils;

import com.example.applibrary.utils.StrUtils2;

public class TimeUtils {
    /**
     * 现刚刚
     * 5分钟前
     * 10分钟前
     * 30分钟前
     * 1小时前
     * 2小时前
     * 3小时前
     * 4小时前
     * 5小时前
     * 6小时前
     * 7小时前
     * 8小时前
     * 9小时前
     * 10小时前
     * 11小时前
     * 12小时前
     * 1天前
     * 2天前
     * 3天前
     * 4天前
     * 5天前
     * 6天前
     * 一周前
     */
    public static String getLastLoginStr(long time) {
        String text;
        // The gap, now minus time, picks the first bucket whose upper bound it is below, and each
        // label names that bucket's lower bound: a 45-minute gap fails the 30-minute test, passes
        // the 60-minute one and gives "30分钟前". A future timestamp makes the gap negative and lands
        // in "刚刚".
        long lasttime = System.currentTimeMillis();
        // Each bound is an int product times a long literal; the int part stays below the int
        // limit (a whole day is 86,400,000 ms), so no bound overflows.
        if (lasttime - time < 1000 * 60 * 5L) {
            text = "上次登陆  刚刚";
        } else if (lasttime - time < 1000 * 60 * 10L) {
            text = "上次登陆  5分钟前";
        } else if (lasttime - time < 1000 * 60 * 30L) {
            text = "上次登陆  10分钟前";
        } else if (lasttime - time < 1000 * 60 * 60L) {
            text = "上次登陆  30分钟前";
        } else if (lasttime - time < 1000 * 60 * 60 * 2L) {
            text = "上次登陆  1小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 3L) {
            text = "上次登陆  2小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 4L) {
            text = "上次登陆  3小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 5L) {
            text = "上次登陆  4小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 6L) {
            text = "上次登陆  5小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 7L) {
            text = "上次登陆  6小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 8L) {
            text = "上次登陆  7小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 9L) {
            text = "上次登陆  8小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 10L) {
            text = "上次登陆  9小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 11L) {
            text = "上次登陆  10小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 12L) {
            text = "上次登陆  11小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24L) {
            text = "上次登陆  12小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24 * 2L) {
            text = "上次登陆  1天前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24 * 3L) {
            text = "上次登陆  2天前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24 * 4L) {
            text = "上次登陆  3天前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24 * 5L) {
            text = "上次登陆  4天前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24 * 6L) {
            text = "上次登陆  5天前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24 * 7L) {
            text = "上次登陆  6天前";
        } else {
            // Any gap of seven days or more collapses to the one-week label.
            text = "上次登陆  一周前";
        }
        return text;
    }

    /**
     * Same bounds as getLastLoginStr but returns the bare label without the login prefix, e.g. a
     * gap of three hours ten minutes gives "3小时前".
     */
    public static String getAgoStr(long time) {
        String text;
        long lasttime = System.currentTimeMillis();
        if (lasttime - time < 1000 * 60 * 5L) {
            text = "刚刚";
        } else if (lasttime - time < 1000 * 60 * 10L) {
            text = "5分钟前";
        } else if (lasttime - time < 1000 * 60 * 30L) {
            text = "10分钟前";
        } else if (lasttime - time < 1000 * 60 * 60L) {
            text = "30分钟前";
        } else if (lasttime - time < 1000 * 60 * 60 * 2L) {
            text = "1小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 3L) {
            text = "2小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 4L) {
            text = "3小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 5L) {
            text = "4小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 6L) {
            text = "5小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 7L) {
            text = "6小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 8L) {
            text = "7小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 9L) {
            text = "8小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 10L) {
            text = "9小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 11L) {
            text = "10小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 12L) {
            text = "11小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24L) {
            text = "12小时前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24 * 2L) {
            text = "1天前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24 * 3L) {
            text = "2天前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24 * 4L) {
            text = "3天前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24 * 5L) {
            text = "4天前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24 * 6L) {
            text = "5天前";
        } else if (lasttime - time < 1000 * 60 * 60 * 24 * 7L) {
            text = "6天前";
        } else {
            text = "一周前";
        }
        return text;
    }

    /**
     * <1km,显示m
     * >1km,显示km
     *
     * @param juli
     */
    public static String getjuli(String juli) {
        // Double.parseDouble throws on null or non-numeric input and nothing here catches it, so
        // the caller must pass a number string in metres.
        double julid = Double.parseDouble(juli);
        if (julid < 1000) {
            // The double is concatenated as is, so "350" becomes "350.0m".
            return julid + "m";
        } else {
            // From 1000 up the value is scaled to kilometres and formatted by StrUtils2.getTwo
            // before the suffix.
            return StrUtils2.getTwo(julid / 1000.0) + "km";
        }

    }

    /**
     * 服务提供者的距离 xkm以内 xkm以外
     *
     * @param juli
     * @return
     */
    public static String getjuli2(String juli) {
        // Returned unchanged when parsing fails, since the catch below does nothing.
        String result = "0m";
        try {
            // Adding one before truncating rounds partial kilometres up: "2300" gives 3.3, cast to
            // 3, so "3km以内"; "4999" gives 5 and is still within; "5000" gives 6 and takes the
            // outside branch.
            int julid = (int) (Double.parseDouble(juli) / 1000.0 + 1);
            if (julid <= 5) {
                result = julid + "km以内";
            } else {
                // Every distance from 5000 m up reports the fixed 5 km cap.
                result = 5 + "km以外";
            }

        } catch (Exception e) {

        }
        return result;
    }
}
