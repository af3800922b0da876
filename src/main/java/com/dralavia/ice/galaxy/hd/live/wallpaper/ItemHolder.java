/*
 * Mutable slot shared by one parse's listeners, holding the FeedItem being filled.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import com.dralavia.feed.FeedItem;

class ItemHolder {

    final DataDownloadTask task;

    ItemHolder(DataDownloadTask task){
        this.task = task;
        item = new FeedItem();
    }

    public FeedItem item;

}
