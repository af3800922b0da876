/*
 * Robolectric tests of the feed path. DataReceiver starts DataDownloadService for the feed
 * address. The service parses a feed through ShadowXml, and the adviser (FeedManager) keeps the
 * items not yet in datafeed.db. The adviser shows each item's icon on an engine tick. Every test
 * starts a fresh wallpaper through StartApp and writes its feeds as local files in a temporary
 * folder.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dralavia.data.db.SeenItemsDatabase;
import com.dralavia.feed.FeedItem;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Xml.parse needs ShadowXml here, because the feed download parses through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowXml.class)
public class FeedTest
{
    /**
     * Each test gets a new folder, deleted afterwards, for its feed files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private LiveWallpaperEngine engine;
    private FeedManager feed;

    @Before
    public void startWallpaper()
    {
        // The downloads and icon loads run as they come, in order.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        engine = StartApp.startWallpaper();
        // This is the same adviser that DownloadReceiver hands downloaded items to.
        feed = engine.service.adviser;
    }

    /** A feed file whose items, named as given, link to https://NAME.example/ and share one icon. */
    private String feedUrl(String... pNames) throws Exception
    {
        StringBuilder xml = new StringBuilder("<datamart>");
        // The path is relative to the module directory, where the tests run, and the resulting
        // file URI works for ImageLoader's URL.openStream.
        String icon = new File("src/main/res/drawable/icon.png").toURI().toString();
        for (String name : pNames)
        {
            xml.append("<item><name>").append(name).append("</name><value>https://").append(name)
                    .append(".example/</value><extra>").append(icon).append("</extra></item>");
        }
        File file = folder.newFile();
        Files.writeString(file.toPath(), xml.append("</datamart>"));
        return file.toURI().toString();
    }

    /** Starts DataDownloadService for pUrl, as DataReceiver does for the feed's own address. */
    private static void download(String pUrl)
    {
        // The service is created and given one start command with flags 0 and start id 1.
        Robolectric.buildService(DataDownloadService.class, new Intent().setData(Uri.parse(pUrl)))
                .create().startCommand(0, 1);
        // Idling runs everything the download posted to the main thread before the test checks the
        // feed.
        shadowOf(getMainLooper()).idle();
    }

    private String shownId()
    {
        // The cast reads the FeedItem that the shown sprite hands back.
        return ((FeedItem) feed.currentSprite.n()).getId();
    }

    @Test
    public void downloadShowsFirstUnseenItemAndUnreadableFeedShowsNothing() throws Exception
    {
        // A DataReceiver broadcast with no extras is enough to start the download service for the
        // fixed feed address.
        new DataReceiver().onReceive(context, new Intent());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DataDownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals("https://data.example/data/datamart.xml", started.getDataString());

        // Downloading a file that does not exist leaves the adviser with no items and nothing
        // shown.
        download(new File(folder.getRoot(), "missing.xml").toURI().toString());
        assertTrue(feed.items.isEmpty());
        assertNull(feed.currentSprite);

        // A second helper marks "seen" in the same database file that the app uses, so only two of
        // the three items survive.
        new SeenItemsDatabase(context, "datafeed.db", null, 1).markSeen("seen");
        download(feedUrl("seen", "one", "two"));
        assertEquals(2, feed.items.size());
        // The icon goes into the scene on the engine's next tick, not on the loader's thread.
        assertNull(feed.currentSprite);
        StartApp.tick();
        // "one" is shown first because it is the first unseen item in file order.
        assertEquals("one", shownId());
        // The feed layer sits in the adviser's scene.
        assertEquals(feed.getScene(), feed.adviserLayer.parent);
    }

    @Test
    public void updateAlarmShowsNextItemAndWraps() throws Exception
    {
        download(feedUrl("one", "two"));
        // Starting from "one", each update alarm moves to the next item and wraps from the last
        // back to the first. The layer always holds one child, so the old sprite is removed.
        for (String expected : new String[]{"two", "one"})
        {
            new DataUpdater().onReceive(context, new Intent());
            StartApp.tick();
            assertEquals(expected, shownId());
            assertEquals(1, feed.adviserLayer.children.size());
        }
    }

    @Test
    public void tapOpensLinkMarksItemSeenAndShowsNext() throws Exception
    {
        download(feedUrl("one", "two"));
        StartApp.tick();
        // The feed stands at 1200, 270 on the camera, which the 1600 by 800 surface matches.
        long now = SystemClock.uptimeMillis();
        // The surface is 1600 wide and so is the camera, so the ratio is 1. Surface point 1210,
        // 280 becomes camera point 1210, 280, 10 px inside the item's corner.
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1210, 280, 0));
        assertEquals("https://one.example/",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // The database records an item when it is opened.
        assertTrue(new SeenItemsDatabase(context, "datafeed.db", null, 1).isSeen("one"));
        StartApp.tick();
        assertEquals("two", shownId());
        // A fresh download of the same feed drops the opened "one".
        download(feedUrl("one", "two"));
        assertEquals(1, feed.items.size());
    }

    @Test
    public void bootReschedulesBothPolls()
    {
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(
                new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()), 0);
        // The manifest routes BOOT_COMPLETED to PollReceiver.
        assertEquals(PollReceiver.class.getName(), receivers.get(0).activityInfo.name);
        new PollReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // After boot, the alarms reach exactly the two poll receivers.
        assertEquals(Set.of(DataUpdater.class.getName(), DataReceiver.class.getName()), ScreensTest.alarmTargets());
    }
}
