/*
 * Starts a fresh FeedItem in the shared holder at each item's opening tag and appends it to the
 * result list at the closing tag.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.sax.ElementListener;

import com.dralavia.feed.FeedItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

class FeedEntryListener implements ElementListener {

    final DataDownloadTask task;
    final ItemHolder holder;
    final ArrayList<FeedItem> items;

    FeedEntryListener(DataDownloadTask task, ItemHolder holder, ArrayList<FeedItem> items){
        this.task = task;
        this.holder = holder;
        this.items = items;
    }

    public void end() {
        items.add(holder.item);
    }

    public void start(Attributes attributes) {
        // A new object per item keeps items already in the list from being overwritten by the next
        // item's fields.
        holder.item = new FeedItem();
    }
}
