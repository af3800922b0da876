/*
 * Shared helpers for the other tests: a sticky battery broadcast, a 100 ms engine tick, and a
 * wallpaper started in the order Android uses. The start test opens the manifest's launcher
 * activity and prints its texts. It then starts the wallpaper and prints the clock hands, the
 * battery readouts and gauges, and the layer positions after one second.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.BatteryManager;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.andengine.c.c_2;
import org.andengine.c.d.e;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, under Robolectric, and prints what the launcher screen and the
 * wallpaper's dashboard show. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    /** The battery state that the system keeps sticky. */
    static void sendBattery(int pLevel, int pScale, int pTenthsOfDegree)
    {
        // The broadcast is sticky, so a receiver registered later still gets this last state at
        // registration. start() relies on that when it sends the battery state before the
        // wallpaper starts.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, pLevel)
                .putExtra(BatteryManager.EXTRA_SCALE, pScale)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, pTenthsOfDegree));
        // Idling delivers the broadcast to the receivers already registered.
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the engine tick for 100 ms. */
    static void tick()
    {
        // Advancing the main looper's clock runs whatever falls due in those 100 ms; the engine's
        // ticks happen this way under Robolectric.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Creates the wallpaper service and its engine, gives it a 1600 by 800 surface and makes it
     * visible. The scene is built before any battery state has arrived.
     */
    static LiveWallpaperEngine startWallpaper()
    {
        WallpaperService service = Robolectric.setupService(WallpaperService.class);
        // Work that the service posted during onCreate runs before the engine is made.
        shadowOf(getMainLooper()).idle();
        LiveWallpaperEngine engine = (LiveWallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // With a 1600 wide camera, a 1600 by 800 surface gives a camera 800 high and a touch ratio
        // of 1, so surface pixels equal camera coordinates.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 1600, 800);
        // Becoming visible calls the service's onResume, which starts the engine.
        engine.onVisibilityChanged(true);
        return engine;
    }

    @Test
    public void start() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest decides which activity opens, so the test follows whatever is marked as the
        // launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launcher " + launcher.getTitle());
        for (int id : new int[]{R.id.wallpaper_text, R.id.wallpaper_button, R.id.wallpaper_settings})
        {
            System.out.println("  " + ((TextView) launcher.findViewById(id)).getText());
        }

        // 37 of 50 is 74%, and 315 tenths is 31.5 degrees.
        sendBattery(37, 50, 315);
        WallpaperService service = startWallpaper().service;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dashboard's children are, in order: clock, compass, sidebars, level readout,
        // temperature readout, level gauge and temperature gauge.
        List<c_2> dashboard = service.dashboard.getScene().children;
        // The clock's children are the hour, minute and second hands.
        List<c_2> hands = dashboard.get(0).children;
        System.out.printf("Time %tT; hands: hour %.2f, minute %.2f, second %.2f degrees%n", Calendar.getInstance(),
                ((e) hands.get(0)).rotation, ((e) hands.get(1)).rotation, ((e) hands.get(2)).rotation);
        System.out.println("Battery " + digits(dashboard.get(3)) + "%, " + digits(dashboard.get(4)) + " degrees, gauges "
                + tile(dashboard.get(5)) + " and " + tile(dashboard.get(6)));
        for (c_2 layer : service.getScene().children)
        {
            System.out.println("Layer at " + layer.x + ", " + layer.y + " holds " + layer.children.size());
        }
    }

    private static String digits(c_2 pReadout)
    {
        // The leading "" makes + join the two digits as text: tiles 7 and 4 give "74", not 11.
        return "" + tile(pReadout.children.get(0)) + tile(pReadout.children.get(1));
    }

    private static int tile(c_2 pTiledSprite)
    {
        return ((org.andengine.c.d.a_2) pTiledSprite).tileIndex;
    }
}
