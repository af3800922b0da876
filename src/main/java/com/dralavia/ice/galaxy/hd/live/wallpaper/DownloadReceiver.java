/*
 * Takes the broadcast carrying the downloaded feed items and passes the list to the service's
 * adviser through setItems.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralavia.feed.FeedItem;

import java.util.ArrayList;

class DownloadReceiver extends BroadcastReceiver {

    /**
     * The service itself is kept rather than its adviser, so each broadcast uses whatever adviser
     * the service holds at that moment.
     */
    final WallpaperService service;

    DownloadReceiver(WallpaperService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Expects the item list under the "datas" key. Nothing is applied while service.adviser is
        // still null, so those broadcasts are lost.
        Bundle extras = intent.getExtras();
        // extras.get returns Object, so the sender must have put an ArrayList of FeedItem under
        // this key.
        ArrayList<FeedItem> items = (ArrayList<FeedItem>) extras.get("datas");
        if(service.adviser != null)
            service.adviser.setItems(items);
    }
}
