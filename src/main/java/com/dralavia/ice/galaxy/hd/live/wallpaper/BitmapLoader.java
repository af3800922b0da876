package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.dralavia.feed.FeedItem;
import com.dralavia.util.ImageLoader;

class BitmapLoader extends AsyncTask
{
    final FeedManager owner;

    BitmapLoader(FeedManager pOwner)
    {
        super();
        owner = pOwner;
    }

    /**
     * Only the first item is used. Any exception, including from an empty array, ends as false.
     * The bitmap is loaded on this worker thread; showItem runs on the engine's update thread.
     */
    protected Boolean loadBitmap(FeedItem ... items)
    {
        Boolean result = false;
        try
        {
            final FeedItem item = items[0];
            if (item != null)
            {
                String iconUrl = item.getIconUrl();
                if (iconUrl != null)
                {
                    Bitmap bitmap = ImageLoader.loadBitmap(item.getId(), iconUrl);
                    if (bitmap != null)
                    {
                        owner.service.getEngine().a(() -> owner.showItem(item, bitmap));
                        result = true;
                    }
                }
            }
        }
        catch (Exception ex)
        {
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] items)
    {
        // The cast needs an array created as FeedItem[], which loadNextItem passes.
        return loadBitmap((FeedItem[]) items);
    }
}
