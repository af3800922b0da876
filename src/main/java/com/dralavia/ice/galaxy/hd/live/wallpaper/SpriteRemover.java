/*
 * Runnable that FeedManager.showItem hands to the engine. When run, it calls adviserLayer.c() and
 * o() on an old thumbnail sprite, then requests a garbage collection.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

class SpriteRemover implements Runnable
{
    final FeedManager owner;
    final org.andengine.c.d.e sprite;

    SpriteRemover(FeedManager pOwner, org.andengine.c.d.e pSprite)
    {
        owner = pOwner;
        sprite = pSprite;
    }

    @Override
    public void run()
    {
        owner.adviserLayer.c(sprite);
        sprite.o();
        System.gc();
    }
}
