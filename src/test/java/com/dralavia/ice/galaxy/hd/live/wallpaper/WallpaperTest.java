/*
 * Robolectric tests of the running wallpaper on a 1600 by 800 surface with an accelerometer and a
 * magnetometer present. They cover the scene layers, the clock hands, the battery readouts and
 * gauges, and the compass. They also cover parallax, zoom, and the release of sensors and
 * receivers. Each test reads the scene's children by position, so the order of the layers and of
 * the dashboard's children is part of what is checked.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.ListPreference;

import java.util.Calendar;
import java.util.List;

import org.andengine.c.c_2;
import org.andengine.c.d.e;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest
{
    private ShadowSensorManager sensors;
    private LiveWallpaperEngine engine;
    private WallpaperService service;
    /** The scene's layers: background, dashboard and feed. */
    private List<c_2> layers;
    /** Clock, compass, sidebars, level and temperature readouts, level and temperature gauges. */
    private List<c_2> dashboard;

    @Before
    public void startWallpaper()
    {
        Context context = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        // The sensors are added before the wallpaper starts, so the service finds both when it
        // looks them up.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        engine = StartApp.startWallpaper();
        service = engine.service;
        layers = service.getScene().children;
        dashboard = service.dashboard.getScene().children;
    }

    private static float rotation(c_2 pSprite)
    {
        return ((e) pSprite).rotation;
    }

    private static int tile(c_2 pTiledSprite)
    {
        return ((org.andengine.c.d.a_2) pTiledSprite).tileIndex;
    }

    @Test
    public void startBuildsLayersCentresDashboardAndTicksWhileVisible()
    {
        assertEquals(3, layers.size());
        assertEquals(2, layers.get(0).children.size());
        assertSame(service.dashboard.getScene(), layers.get(1).children.get(0));
        assertSame(service.adviser.getScene(), layers.get(2).children.get(0));
        // The 480 px clock is centred on the 1600 by 800 camera.
        assertEquals(560, service.dashboard.getScene().x, 0);
        assertEquals(160, service.dashboard.getScene().y, 0);
        // The engine runs while the wallpaper is visible and stops when it is hidden.
        assertTrue(service.getEngine().running);
        engine.onVisibilityChanged(false);
        assertFalse(service.getEngine().running);
    }

    @Test
    public void handsFollowTheClockOnEveryUpdate()
    {
        List<c_2> hands = dashboard.get(0).children;
        Calendar now;
        // Each pass rotates the hour hand to -1, reads the time and ticks. The loop repeats until
        // the second has not changed across the tick, so the read time matches the time the hands
        // were set from.
        do
        {
            ((e) hands.get(0)).c(-1);
            now = Calendar.getInstance();
            StartApp.tick();
        }
        while (Calendar.getInstance().get(Calendar.SECOND) != now.get(Calendar.SECOND));
        // Calendar.HOUR runs from 0 to 11, matching a twelve-hour dial.
        int hours = now.get(Calendar.HOUR);
        int minutes = now.get(Calendar.MINUTE);
        int seconds = now.get(Calendar.SECOND);
        // The hour hand turns 30 degrees per hour, 0.5 per minute and 1/120 per second: 3:20:30
        // gives 90 + 10 + 0.25 = 100.25.
        assertEquals(hours * 30 + minutes * 0.5f + seconds / 120f, rotation(hands.get(0)), 0.01f);
        // The minute hand turns 6 degrees per minute and 0.1 per second: 20:30 gives 123.
        assertEquals(minutes * 6 + seconds * 0.1f, rotation(hands.get(1)), 0.01f);
        // The second hand turns 6 degrees per second.
        assertEquals(seconds * 6, rotation(hands.get(2)), 0.01f);
    }

    /** Level tens and ones, temperature tens and ones, level gauge, temperature gauge. */
    private List<Integer> batteryTiles()
    {
        return List.of(tile(dashboard.get(3).children.get(0)), tile(dashboard.get(3).children.get(1)),
                tile(dashboard.get(4).children.get(0)), tile(dashboard.get(4).children.get(1)),
                tile(dashboard.get(5)), tile(dashboard.get(6)));
    }

    @Test
    public void batteryBroadcastSetsReadoutsAndGauges()
    {
        // Until a battery state arrives, the readouts and gauges show 0.
        assertEquals(List.of(0, 0, 0, 0, 0, 0), batteryTiles());
        // 37 of 50 is 74%, and 31.5 degrees shows as 31.
        StartApp.sendBattery(37, 50, 315);
        // The readouts show 74 and 31, and the gauge tiles are 7 and 3, the same as the two tens
        // digits.
        assertEquals(List.of(7, 4, 3, 1, 7, 3), batteryTiles());
        // A full battery is shown as 99, the most that two digits hold.
        StartApp.sendBattery(100, 100, 405);
        // 40.5 degrees shows as 40, and here the gauges are 9 and 4.
        assertEquals(List.of(9, 9, 4, 0, 9, 4), batteryTiles());
        // The level's tens digit stands 7 px into its panel at x 65.
        assertEquals(65 + 7, dashboard.get(3).x + dashboard.get(3).children.get(0).x, 0);
    }

    @Test
    public void compassTurnsAgainstHeadingAndFurtherInLandscape()
    {
        Sensor accelerometer = service.accelerometer;
        Sensor magnetometer = service.magneticSensor;
        // Lying flat with north to the device's right: a heading of 270 degrees.
        for (int i = 0; i < 10; i++)
        {
            // Gravity along +z means the device lies flat with its screen up.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{30, 0, -30}).build());
        }
        // The rose turns by the negative of the heading: a heading of 270 gives -270.
        assertEquals(-270, rotation(dashboard.get(1)), 0.5f);
        RuntimeEnvironment.setQualifiers("+land");
        // After the switch to landscape, one more magnetometer event recomputes the heading with
        // 90 degrees more turn, giving -360.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{30, 0, -30}).build());
        assertEquals(-360, rotation(dashboard.get(1)), 0.5f);
    }

    @Test
    public void layersMoveByTheirDepthAsTheLauncherScrolls()
    {
        // An offset of 1 is the last page; a step of 0.25 means five pages.
        engine.onOffsetsChanged(1, 0, 0.25f, 0, -448, 0);
        StartApp.tick();
        float background = layers.get(0).x;
        // The background moves left by at most 2048 - 1600 = 448 px, so its two 1024 px halves
        // still cover the camera.
        assertTrue(background < 0 && background >= WallpaperService.CAMERA_WIDTH - 2048);
        // The feed layer moves exactly with the background.
        assertEquals(background, layers.get(2).x, 0);
        // The dashboard moves less than a tenth as far as the background.
        assertTrue(layers.get(1).x < 0 && layers.get(1).x > background / 10);
    }

    @Test
    public void zoomSettingScalesSceneAndCentresDashboardOnResume()
    {
        WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
        ListPreference zoom = (ListPreference) settings.getPreferenceManager().findPreference("zoom_preference");
        // The value goes into the shared preferences. Hiding and showing the wallpaper then runs
        // onResume, which reads it and calls onZoomIn(1.5).
        zoom.setValue("1.5");
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        assertEquals(1.5f, service.getScene().scale, 0);
        // At 1.5 the visible width is 1600 / 1.5 = 1066.67, so the 480 px dashboard stands at
        // 533.33 - 240 = 293.33.
        assertEquals(WallpaperService.CAMERA_WIDTH / 1.5f / 2 - 240, service.dashboard.getScene().x, 0.01f);
        zoom.setValue("1");
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        // Going back to 1 calls onZoomOut, which returns the scale to 1 and the dashboard to 560.
        assertEquals(1, service.getScene().scale, 0);
        assertEquals(560, service.dashboard.getScene().x, 0.01f);
    }

    @Test
    public void hidingUnregistersSensorsAndDestroyingUnregistersReceivers()
    {
        // One listener serves both sensors while the wallpaper is visible; hiding the wallpaper
        // removes it.
        assertEquals(1, sensors.getListeners().size());
        engine.onVisibilityChanged(false);
        assertTrue(sensors.getListeners().isEmpty());
        service.onDestroy();
        // After onDestroy, a new battery state leaves every tile at 0, so the battery receiver is
        // no longer registered.
        StartApp.sendBattery(100, 100, 405);
        assertEquals(List.of(0, 0, 0, 0, 0, 0), batteryTiles());
    }
}
