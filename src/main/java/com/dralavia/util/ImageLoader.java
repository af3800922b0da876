/*
 * A static, process-wide cache keyed by item id. The first call for an id downloads and decodes
 * the URL. Later calls return the cached bitmap without looking at the URL.
 */
package com.dralavia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads and decodes feed icons, keeping each under its item's id so that it is fetched once.
 */
public final class ImageLoader
{
    /**
     * The shown code only ever adds entries, so every decoded bitmap stays here.
     */
    private static final Map<String, Bitmap> bitmaps = new HashMap<>();

    private ImageLoader()
    {
    }

    /** Null when the data at pUrl is not an image. */
    public static synchronized Bitmap loadBitmap(String pId, String pUrl) throws IOException
    {
        // The method is synchronized, so two threads asking for the same id cannot both download
        // it.
        Bitmap bitmap = bitmaps.get(pId);
        if (bitmap == null)
        {
            // An IOException from opening or reading the URL propagates to the caller, and the
            // stream is closed either way.
            try (InputStream in = new URL(pUrl).openStream())
            {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // A failed decode is not cached, so the next call for that id downloads again.
            if (bitmap != null)
            {
                bitmaps.put(pId, bitmap);
            }
        }
        return bitmap;
    }
}
