/*
 * Handles touches on the adviser layer. When the event passes f() and the current thumbnail sprite
 * carries an item, it marks the item seen, drops it from the list, opens its link and loads the
 * next item. The event is always passed on to the superclass.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.content.Intent;
import android.net.Uri;

import org.andengine.input.a.a_2;

import com.dralavia.feed.FeedItem;

class FeedSprite extends org.andengine.c.d.e
{
    final FeedManager feed;

    FeedSprite(FeedManager pFeed,
                            float pX, float pY,
                            org.andengine.opengl.c.c.b pTextureRegion,
                            org.andengine.opengl.d.e vbo)
    {
        super(pX, pY, pTextureRegion, vbo);
        feed = pFeed;
    }

    @Override
    public boolean a(final a_2 pSceneTouchEvent,
                                 final float pTouchAreaLocalX,
                                 final float pTouchAreaLocalY)
    {
        if (pSceneTouchEvent.f())
        {
            if (feed.currentSprite != null)
            {
                if (feed.currentSprite.n() != null)
                {
                    FeedItem item = (FeedItem)feed.currentSprite.n();
                    feed.seenDatabase.markSeen(item.getId());
                    // Removal comes before detachFeed so that an emptied list is detected, and
                    // loadNextItem comes last so that nextItem sees the shortened list.
                    feed.items.remove(item);
                    feed.detachFeed();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // wallpaper service, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(item.getLink()));
                    feed.service.startActivity(intent);
                    feed.loadNextItem();
                }
            }
        }
        return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
