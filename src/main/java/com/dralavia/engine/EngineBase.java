/*
 * Adds nothing to WallpaperEngine; its constructor only passes the service through.
 */
package com.dralavia.engine;

/**
 * Base of the app's wallpaper engines; the forwarding to the service is WallpaperEngine's.
 */
public class EngineBase extends WallpaperEngine
{
    protected EngineBase(BaseWallpaperService pService)
    {
        super(pService);
    }
}
