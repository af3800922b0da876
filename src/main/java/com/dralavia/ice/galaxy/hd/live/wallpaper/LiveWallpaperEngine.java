/*
 * Wallpaper engine built on EngineBase that also keeps its own typed reference to the owning
 * service.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import com.dralavia.engine.EngineBase;

public class LiveWallpaperEngine extends EngineBase {

    final WallpaperService service;

    protected LiveWallpaperEngine(WallpaperService service) {
        super(service);
        this.service = service;
    }
}
