/*
 * Downloads one XML feed off the main thread, turns each item element into a FeedItem and hands
 * the list to the download service. parseFeed wires SAX listeners that share one ItemHolder: the
 * item listener starts and finishes each entry, while the name, value and extra listeners fill in
 * its fields.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.os.AsyncTask;
import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import com.dralavia.feed.FeedItem;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Gets the feed(s) from the Internet and process them
 */
class DataDownloadTask extends AsyncTask<URL, Void, Boolean> {

    final DataDownloadService downloadService;

    DataDownloadTask(DataDownloadService downloadService) {
        this.downloadService = downloadService;
    }

    private ArrayList<FeedItem> parseFeed(URL url) {
        ArrayList<FeedItem> datas = new ArrayList<FeedItem>();
        final ItemHolder holder = new ItemHolder(this);
        try {
            RootElement root = new RootElement(FeedItem.ROOT_TAG);
            Element itemElement = root.getChild(FeedItem.ITEM_TAG);
            itemElement.setElementListener(new FeedEntryListener(this, holder, datas));
            Element nameElement = itemElement.getChild(FeedItem.NAME_TAG);
            nameElement.setEndTextElementListener(new ItemNameListener(this, holder));
            Element valueElement = itemElement.getChild(FeedItem.VALUE_TAG);
            valueElement.setEndTextElementListener(new ItemValueListener(this, holder));
            Element extraElement = itemElement.getChild(FeedItem.EXTRA_TAG);
            extraElement.setEndTextElementListener(new ItemExtraListener(this, holder));
            // The stream closes on exit; a parse error is swallowed, so the list keeps only the
            // items finished before it.
            try (InputStream stream = url.openStream()) {
                Xml.parse(stream, Xml.Encoding.UTF_8, root.getContentHandler());
            }
        } catch(Exception e) { }
        return datas;
    }

    protected Boolean downloadFeeds(URL... urls) {
        try {
            // Only the first URL is used; an empty array throws and is reported as false.
            final URL url = urls[0];
            if(url != null) {
                ArrayList<FeedItem> resultSet = parseFeed(url);
                // publishData runs on the worker thread and receives the list even when parsing
                // failed and left it empty, and true is still returned.
                downloadService.publishData(resultSet);
                return true;
            }
        } catch(Exception e) { return false; }
        return false;
    }

    @Override
    protected Boolean doInBackground(URL... urls) {
        return downloadFeeds(urls);
    }
}
