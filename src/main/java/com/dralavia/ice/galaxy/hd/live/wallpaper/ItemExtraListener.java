/*
 * Copies the text of an item's extra element into the holder's current FeedItem when that element
 * closes.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.sax.EndTextElementListener;

class ItemExtraListener implements EndTextElementListener {

    final DataDownloadTask task;
    final ItemHolder holder;

    ItemExtraListener(DataDownloadTask task, ItemHolder holder){
        this.task = task;
        this.holder = holder;
    }

    public void end(String body) {
        holder.item.setExtra(body);
    }
}
