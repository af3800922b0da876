/*
 * Shows feed items one at a time as thumbnails on the wallpaper. setItems keeps only items missing
 * from the seen database. Once the list is non-empty, attachFeed adds adviserLayer and
 * loadNextItem hands the next item to a BitmapLoader, which posts showItem with the loaded bitmap.
 * FeedSprite, BitmapLoader and SpriteRemover use the package-private items, currentSprite,
 * adviserLayer, seenDatabase and service fields. Call order is loadTextures, then attachTo, then
 * setItems with a non-empty list, because attachFeed dereferences feedScene.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

import com.dralavia.common.BitmapSource;
import com.dralavia.data.db.SeenItemsDatabase;
import com.dralavia.feed.FeedItem;

public class FeedManager
{
	private c_2 feedScene;
	org.andengine.c.d.e currentSprite;
	WallpaperService service;

	private a_2 thumbnailTexture;

	public FeedManager(WallpaperService pService)
	{
		service = pService;
        // Seen ids are kept in datafeed.db, which filterUnseen reads and FeedSprite writes.
        seenDatabase = new SeenItemsDatabase(service, "datafeed.db", null, 1);
	}

	/**
	 * Runs on the engine's update thread, posted by BitmapLoader. Items without an icon URL are
	 * ignored, and each call builds a new 256 by 256 texture.
	 */
	final void showItem(FeedItem pItem, Bitmap pBitmap)
	{
		if (pItem != null)
		{
			if (pItem.getIconUrl() != null)
			{
                // The previous thumbnail texture gets l() before this field is overwritten, since
                // the field holds the class's only reference to it.
                if (thumbnailTexture != null)
                {
                    thumbnailTexture.l();
                }
				BitmapSource source = new BitmapSource(pBitmap);
				thumbnailTexture = new a_2(
                        service.getTextureManager(),
                        256,
                        256);
                thumbnailTexture.a(source, 0, 0);

				thumbnailTexture.f();

                org.andengine.opengl.c.c.d textureRegion = org.andengine.opengl.c.c.e.a(
                        thumbnailTexture,
                        source,
                        0,
                        0);

                if (currentSprite != null)
                {
                    // The old sprite is removed through a SpriteRemover handed to the engine, not
                    // detached here.
                    service.getEngine().a(new SpriteRemover(this, currentSprite));
                }

                // The new sprite starts at 0, 0. On a tap FeedSprite casts currentSprite.n() to
                // FeedItem, so the item passed to a() must be a FeedItem.
                currentSprite = new org.andengine.c.d.e(
                        0,
                        0,
                        textureRegion,
                        service.getVertexBufferObjectManager());
                currentSprite.a(pItem);
                adviserLayer.b(currentSprite);
			}
		}
	}

	private void attachFeed()
	{
		// The attached flag stops repeated setItems calls from adding adviserLayer again or
		// starting a second load, until detachFeed clears the flag.
		if (items != null
				&& !items.isEmpty())
		{
			if (!attached)
			{
				attached = true;
				feedScene.b(adviserLayer);
				loadNextItem();
			}
		}
	}
	final void detachFeed()
	{
		// Acts only when the list is empty, so FeedSprite can call it after every removal.
		// Resetting index and attached lets the next non-empty setItems attach again.
		if (items == null
				|| items.isEmpty())
		{
			feedScene.c(adviserLayer);
			index = 0;
			attached = false;
		}
	}
	private FeedItem nextItem()
	{
		// detachFeed runs first, so an empty list is detached and null is returned; BitmapLoader
		// then returns false without calling showItem.
		detachFeed();
		FeedItem result = null;
		if (items != null
				&& !items.isEmpty())
		{
			// The index wraps: with 3 items and index 3 it resets to 0, returns item 0 and leaves
			// index at 1. This also catches an index left past the end by FeedSprite's removals.
			if (index >= items.size())
			{
				index = 0;
			}
			result = (FeedItem)items.get(index);
			index++;
		}
		return result;
	}

    SeenItemsDatabase seenDatabase;

	private org.andengine.opengl.c.a.a.c adviserTexture;
	private org.andengine.opengl.c.c.d adviserTextureRegion;

	/**
	 * Must run before attachTo, which builds adviserLayer from adviserTextureRegion.
	 */
	public void loadTextures()
	{
		this.adviserTexture = new org.andengine.opengl.c.a.a.c(service.getTextureManager(), 512, 1024, org.andengine.opengl.c.f.b);
		this.adviserTextureRegion = org.andengine.opengl.c.a.a.b.a(adviserTexture, service, "adviser/adviser_bottom.png");
		try
		{
			this.adviserTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));
		}
		catch (org.andengine.opengl.c.a.b.a.f e)
		{
			e.printStackTrace();
		}
		this.adviserTexture.f();
	}

	/**
	 * Null until the first setItems. FeedSprite removes tapped items from this list.
	 */
	ArrayList items;
	private int index;
	org.andengine.c.d.e adviserLayer;
	private boolean attached;
	public void attachTo(float pX, float pY, org.andengine.c.b.e pParent)
	{
        feedScene = new org.andengine.c.a_2(pX, pY);
		// adviserLayer is a FeedSprite, so touches on it reach FeedSprite.a. It draws the region
		// that loadTextures filled.
		adviserLayer = new FeedSprite(this, 0, 0, adviserTextureRegion, service.getVertexBufferObjectManager());
		pParent.a(adviserLayer);
		attachFeed();
	}
	public void setItems(ArrayList pItems)
	{
		items = this.filterUnseen(pItems);
		attachFeed();
	}

    protected ArrayList filterUnseen(ArrayList pAllItems)
    {
        // pAllItems must be non-null and hold only FeedItem objects, because of the cast in the
        // loop. The result is a new list, so later removals leave the caller's list untouched.
        ArrayList unseen = new ArrayList();
        for (FeedItem item : (ArrayList<FeedItem>) pAllItems)
        {
            if (!seenDatabase.isSeen(item.getId()))
            {
                unseen.add(item);
            }
        }
        return unseen;
    }
	public c_2 getScene()
	{
		return feedScene;
	}

	public void loadNextItem()
	{
		// A new loader is made on each call because an AsyncTask instance can be executed only
		// once. The item passed may be null when the list is empty.
		BitmapLoader loader = new BitmapLoader(this);
		loader.execute(new FeedItem[]{nextItem()});
	}
}
