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

    /**
     * Builds a SAX element tree in which each item element yields one FeedItem. If opening or
     * parsing fails, the list holds only the items finished before the error, possibly none.
     */
    private ArrayList<FeedItem> parseFeed(URL url) {
        ArrayList<FeedItem> datas = new ArrayList<FeedItem>();
        // All listeners share one holder, so the name, value and extra handlers write into the
        // item the entry listener started.
        final ItemHolder holder = new ItemHolder(DataDownloadTask.this);
        try {
            RootElement root = new RootElement(FeedItem.ROOT_TAG);
            Element channel = root.getChild(FeedItem.ITEM_TAG);
            channel.setElementListener(new FeedEntryListener(DataDownloadTask.this, holder, datas));
            Element item_title = channel.getChild(FeedItem.NAME_TAG);
            item_title.setEndTextElementListener(new ItemNameListener(DataDownloadTask.this, holder));
            Element item_value = channel.getChild(FeedItem.VALUE_TAG);
            item_value.setEndTextElementListener(new ItemValueListener(DataDownloadTask.this, holder));
            Element item_description = channel.getChild(FeedItem.EXTRA_TAG);
            item_description.setEndTextElementListener(new ItemExtraListener(DataDownloadTask.this, holder));
            try (InputStream stream = url.openStream()) {
                Xml.parse(stream, Xml.Encoding.UTF_8, root.getContentHandler());
            }
        } catch(Exception e) { }
        return datas;
    }

    /**
     * Only the first URL is read. Returns true once the parsed list, even if empty, is passed to
     * publishData. A null first URL or any exception gives false.
     */
    protected Boolean downloadFeeds(URL... urls) {
        try {
            final URL url = urls[0];
            if(url != null) {
                ArrayList<FeedItem> resultSet = parseFeed(url);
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
