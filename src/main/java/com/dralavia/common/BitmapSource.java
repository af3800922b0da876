/*
 * Reports the wrapped bitmap's own pixel width and height as the texture size, reading them from
 * the bitmap on every call instead of storing them.
 */
package com.dralavia.common;

import android.graphics.Bitmap;

/**
 * Hands a downloaded Bitmap to the engine as the source of a texture.
 */
public class BitmapSource implements org.andengine.opengl.c.a.a.a.a
{
    private final Bitmap bitmap;

    public BitmapSource(Bitmap pBitmap)
    {
        bitmap = pBitmap;
    }

    @Override
    public int getTextureWidth()
    {
        return bitmap.getWidth();
    }

    @Override
    public int getTextureHeight()
    {
        return bitmap.getHeight();
    }
}
