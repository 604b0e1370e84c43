/*
 * Builds one view intent per supported map app, with a URI that routes to the given coordinates,
 * and keeps only the intents that the package manager can resolve. The app names and intents are
 * collected in two parallel lists, so a name's index is also its intent's index. If no app is
 * installed, a toast appears; otherwise a list dialog starts the chosen app's intent.
 */
package com.example.applibrary.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航：列出已安装的地图应用，选择后导航到目的地（高德坐标）
 */
public class NavigationDialog {
    private Activity activity;

    public NavigationDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * lat and lng are concatenated into every URI as decimal strings; the Baidu URI explicitly
     * declares them gcj02.
     */
    public void show(double lat, double lng) {
        final List<Intent> intents = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // The order of the addMap calls sets the order of the entries in the dialog.
        addMap(intents, names, "高德地图", "com.autonavi.minimap", "androidamap://navi?sourceApplication="
                + activity.getPackageName() + "&lat=" + lat + "&lon=" + lng + "&dev=0&style=2");
        addMap(intents, names, "百度地图", "com.baidu.BaiduMap", "baidumap://map/direction?destination=latlng:"
                + lat + "," + lng + "&coord_type=gcj02&mode=driving");
        addMap(intents, names, "腾讯地图", "com.tencent.map", "qqmap://map/routeplan?type=drive&tocoord="
                + lat + "," + lng + "&referer=" + activity.getPackageName());
        // An empty list means none of the three apps resolved, so no dialog is built.
        if (intents.size() <= 0) {
            Toast.makeText(activity, "未安装地图应用", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择地图导航")
                .setItems(names.toArray(new String[names.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped name, and it matches the intent at the
                        // same index because addMap always adds to both lists together.
                        activity.startActivity(intents.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /*只加入已安装的地图应用*/
    private void addMap(List<Intent> intents, List<String> names, String name, String pkg, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Setting the package restricts the intent to that one app, so other handlers of the URI
        // scheme are never offered.
        intent.setPackage(pkg);
        // A null result means the app is not installed or does not handle this URI, and then
        // neither list receives an entry.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            intents.add(intent);
            names.add(name);
        }
    }
}
