/*
 * On any broadcast it receives, advances the service's adviser to its next item, doing nothing
 * when no adviser is set; the intent is not read.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {

    final WallpaperService service;

    RefreshReceiver(WallpaperService service) { this.service = service; }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(service.adviser != null) {
            service.adviser.loadNextItem();
        }
    }
}
