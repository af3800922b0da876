/*
 * Keeps the wallpaper service's battery fields current from battery broadcasts and pushes the
 * percent and temperature to the dashboard whenever one exists.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver {

    final WallpaperService service;

    BatteryReceiver(WallpaperService service) { this.service = service; }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception is caught and dropped, leaving whatever fields were already set.
        try {
            if(intent != null) {
                // The temperature extra is in tenths of a degree Celsius, so 315 becomes 31.5; a
                // missing extra yields 0.0.
                service.batteryTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f;
                // Level and scale default to -1 when absent. Both feed getBatteryPercent for the
                // dashboard.
                service.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                service.batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if(service.dashboard != null) {
                    service.dashboard.setValues(service.getBatteryPercent(), service.batteryTemperature);
                }
            }
        } catch (Exception e){}
    }
}
