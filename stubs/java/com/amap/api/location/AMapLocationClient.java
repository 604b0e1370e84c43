/**
 * Stand-in for AMap's location client, which needs a device and AMap's servers: it reports the
 * position of the system property yuewan.location ("latitude,longitude[,province,city,district]"),
 * or error code 12 when none is set.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        final AMapLocationListener target = listener;
        final AMapLocation location = new AMapLocation(System.getProperty("yuewan.location"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onLocationChanged(location);
                }
            }
        });
    }
}
