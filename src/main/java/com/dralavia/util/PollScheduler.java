/*
 * Sets repeating broadcasts to the two receivers: every fifteen minutes for the next item, every
 * half day for a fresh download. Alarms do not survive a reboot, and the boot test in FeedTest
 * checks that both are set again after one.
 */
package com.dralavia.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.dralavia.ice.galaxy.hd.live.wallpaper.DataReceiver;
import com.dralavia.ice.galaxy.hd.live.wallpaper.DataUpdater;

/**
 * Repeating alarms: one to DataUpdater, which shows the next feed item, and one to DataReceiver,
 * which downloads the feed again.
 */
public final class PollScheduler
{
    private PollScheduler()
    {
    }

    public static void schedulePolling(Context pContext)
    {
        // The interval is inexact, so the system may deliver these alarms later in order to batch
        // them.
        schedule(pContext, DataUpdater.class, AlarmManager.INTERVAL_FIFTEEN_MINUTES);
    }

    public static void scheduleDataPolling(Context pContext)
    {
        schedule(pContext, DataReceiver.class, AlarmManager.INTERVAL_HALF_DAY);
    }

    /**
     * The first alarm goes off at once. A later call for the same receiver replaces its alarm.
     */
    private static void schedule(Context pContext, Class<?> pReceiver, long pInterval)
    {
        // Both alarms use request code 0; the intents differ by component, so each receiver gets
        // its own PendingIntent. FLAG_UPDATE_CURRENT reuses that PendingIntent, which is why a
        // repeated call replaces the alarm instead of adding one.
        PendingIntent operation = PendingIntent.getBroadcast(pContext, 0,
                new Intent(pContext, pReceiver), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) pContext.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device; an alarm that falls due during sleep is
        // delivered when the device wakes.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime(), pInterval, operation);
    }
}
