/*
 * Robolectric tests of the launcher dialog (OpenApplication) and the settings screen. They cover
 * the dialog's look and wording, the alarms set at launch, and the buttons that open the wallpaper
 * picker or the settings. The launcher finishes when either screen returns. The tests also cover
 * the store links, first with store intents recorded as started and then with
 * checkActivities(true). That call makes Robolectric resolve each intent, so a market link with no
 * handler starts nothing.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
    /**
     * setupActivity creates, starts and resumes a new launcher for each test, because JUnit builds
     * a new test instance per test.
     */
    private final OpenApplication launcher = Robolectric.setupActivity(OpenApplication.class);

    /** The class names of the receivers that the scheduled alarms reach. */
    static Set<String> alarmTargets()
    {
        Context context = RuntimeEnvironment.getApplication();
        Set<String> targets = new HashSet<>();
        // Each scheduled alarm's PendingIntent keeps the intent it was made from, and that intent
        // names the receiver.
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
        {
            targets.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        // A set is returned, so several alarms to one receiver count once. The callers compare
        // against exactly two names, so no alarm may target any other receiver.
        return targets;
    }

    @Test
    public void launcherOpensAsDialogWithWordingAndSchedulesPolls()
    {
        // A floating window means the launcher is shown as a dialog.
        assertTrue(launcher.getWindow().isFloating());
        assertTrue(launcher.getWindow().hasFeature(Window.FEATURE_LEFT_ICON));
        assertEquals(launcher.getString(R.string.thx_open),
                ((TextView) launcher.findViewById(R.id.wallpaper_text)).getText().toString());
        assertEquals(launcher.getString(R.string.open_button),
                ((TextView) launcher.findViewById(R.id.wallpaper_button)).getText().toString());
        // Opening the launcher alone sets both poll alarms.
        assertEquals(Set.of(DataUpdater.class.getName(), DataReceiver.class.getName()), alarmTargets());
    }

    @Test
    public void firstButtonOpensPickerWithThisWallpaperAndClosesOnReturn()
    {
        launcher.findViewById(R.id.wallpaper_button).performClick();
        Intent picker = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        // The picker is told which live wallpaper to preselect: this app's WallpaperService.
        assertEquals(new ComponentName(launcher, WallpaperService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // A successful return from the picker finishes the launcher.
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_OK, null);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void secondButtonOpensSettingsAndClosesOnReturn()
    {
        launcher.findViewById(R.id.wallpaper_settings).performClick();
        Intent settings = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WallpaperSettings.class.getName(), settings.getComponent().getClassName());
        // A cancelled return from the settings still finishes the launcher.
        shadowOf(launcher).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void imageOpensPublisherPage()
    {
        launcher.findViewById(R.id.wallpaper_imageMore).performClick();
        // The image links to the publisher's store search page.
        assertEquals("market://search?q=pub:Example Publisher",
                shadowOf(launcher).getNextStartedActivity().getDataString());
        // Without a store app the tap opens nothing, and the launcher stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        launcher.findViewById(R.id.wallpaper_imageMore).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void settingsUseWallpaperFileAndOpenStorePages()
    {
        WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
        // The settings screen writes to the preference file that the service reads, so a zoom
        // choice made there reaches readZoom.
        assertEquals(Robolectric.setupService(WallpaperService.class).getPreferencesName(),
                settings.getPreferenceManager().getSharedPreferencesName());
        ListView list = settings.findViewById(android.R.id.list);
        // Populating lays out the list's rows so that item clicks can reach the preferences.
        shadowOf(list).populateItems();
        // Zoom is the first entry, then "more live wallpapers" and "rate it".
        shadowOf(list).performItemClick(1);
        assertEquals("market://search?q=pub:Example Publisher",
                shadowOf(settings).getNextStartedActivity().getDataString());
        shadowOf(list).performItemClick(2);
        // The rating entry opens this app's own store page, named by its package.
        assertEquals("market://details?id=com.dralavia.ice.galaxy.hd.live.wallpaper",
                shadowOf(settings).getNextStartedActivity().getDataString());
        // Without a store app the entries open nothing, and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(list).performItemClick(2);
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
