/*
 * Stores the text of an item's value element as the value of the holder's current FeedItem once
 * the element closes.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.sax.EndTextElementListener;

class ItemValueListener implements EndTextElementListener {

    final DataDownloadTask task;
    final ItemHolder holder;

    ItemValueListener(DataDownloadTask task, ItemHolder holder){
        this.task = task;
        this.holder = holder;
    }

    public void end(String body) {
        holder.item.setValue(body);
    }
}
