/*
 * Stores the text of an item's name element as the name of the holder's current FeedItem when the
 * element closes.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.sax.EndTextElementListener;

class ItemNameListener implements EndTextElementListener {

    final DataDownloadTask task;
    final ItemHolder holder;

    ItemNameListener(DataDownloadTask task, ItemHolder holder){
        this.task = task;
        this.holder = holder;
    }

    public void end(String body) {
        holder.item.setName(body);
    }
}
