/*
 * Visibility becomes onResume or onPause on the service. Size changes and touches are forwarded
 * unchanged. The launcher's x offset is written into the service's xOffset field, which the
 * parallax handlers read on each tick.
 */
package com.dralavia.engine;

import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * The wallpaper's engine as Android sees it: hands the surface, visibility, offset and touch
 * callbacks to its service.
 */
public class WallpaperEngine extends android.service.wallpaper.WallpaperService.Engine
{
    private final BaseWallpaperService service;

    protected WallpaperEngine(BaseWallpaperService pService)
    {
        // Engine is an inner class of android.service.wallpaper.WallpaperService, so the qualified
        // super call binds this engine to the given service instance.
        pService.super();
        service = pService;
    }

    @Override
    public void onCreate(SurfaceHolder pSurfaceHolder)
    {
        // A wallpaper engine receives no touches by default; without this call onTouchEvent is
        // never called.
        setTouchEventsEnabled(true);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight)
    {
        // Every size change is passed on; the service builds its scene only on the first one.
        service.onSurfaceChanged(pWidth, pHeight);
    }

    @Override
    public void onVisibilityChanged(boolean pVisible)
    {
        if (pVisible)
        {
            service.onResume();
        }
        else
        {
            service.onPause();
        }
    }

    @Override
    public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep,
            int pXPixelOffset, int pYPixelOffset)
    {
        // Only the x offset is kept. The y offset, the steps and the pixel offsets are dropped.
        service.xOffset = pXOffset;
    }

    @Override
    public void onTouchEvent(MotionEvent pEvent)
    {
        service.onTouch(pEvent);
    }
}
