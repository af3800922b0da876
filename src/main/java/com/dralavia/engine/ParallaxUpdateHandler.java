/*
 * Each tick computes a fresh x from the service's current offsets and passes it with the entity's
 * unchanged y. Nothing accumulates between ticks, so the layer's x follows the latest launcher
 * offset.
 */
package com.dralavia.engine;

import org.andengine.c.c_2;

/**
 * Moves an entity sideways as the launcher scrolls, by its depth: x is (camera offset + x offset)
 * * z * PIXELS_PER_DEPTH, so a deeper layer (more negative z) moves further.
 */
public class ParallaxUpdateHandler implements org.andengine.b.b
{
    /**
     * The background, at z -2, moves 400 px across the launcher's pages; its two 1024 px layers
     * leave it 448 px beside the 1600 px camera.
     */
    static final float PIXELS_PER_DEPTH = 200;

    private final float z;
    private final c_2 entity;
    private final BaseWallpaperService service;

    public ParallaxUpdateHandler(float pZ, c_2 pEntity, BaseWallpaperService pService)
    {
        z = pZ;
        entity = pEntity;
        service = pService;
    }

    @Override
    public void a(float pSecondsElapsed)
    {
        // With a camera offset of 0, an x offset of 1 and z -2, the result is 1 * -2 * 200 = -400.
        entity.a_((service.getCameraOffset() + service.xOffset) * z * PIXELS_PER_DEPTH, entity.y);
    }
}
