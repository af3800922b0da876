/*
 * Live wallpaper service that builds a three-part scene: two background images, the clock and
 * battery dashboard, and the feed thumbnail panel, each in its own container driven by a
 * ParallaxUpdateHandler. onCreateResources loads textures and creates the dashboard and
 * FeedManager, onCreateScene lays them out, and onUpdateScene advances the clock hands. Four
 * listener objects are built with this service: three broadcast receivers, registered from
 * onCreate to onDestroy, and a sensor listener, registered from onResume to onPause.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dralavia.engine.BaseWallpaperService;
import com.dralavia.engine.ParallaxUpdateHandler;
import com.dralavia.engine.WallpaperEngine;

import org.andengine.c.a_2;
import org.andengine.c.c_2;

public class WallpaperService
        extends BaseWallpaperService
{
	/**
	 * The sensors stay null when the device lacks them or no SensorManager exists. Both must be
	 * present for the listener to be registered.
	 */
	private SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magneticSensor;

    private LiveWallpaperEngine wallpaperEngine;

	private c_2 dashboardContainer;
	DashboardLayer dashboard = null;
	private org.andengine.opengl.c.a.a.c backTexture;
	private org.andengine.opengl.c.c.b backLayer1Texture;
	private org.andengine.opengl.c.c.b backLayer2Texture;
	private org.andengine.c.d.e backLayer1Sprite;
	private org.andengine.c.d.e backLayer2Sprite;
	private c_2 backLayer;

	/**
	 * Returned by getCameraWidth. The two background images are placed at x 0 and x 1024.
	 */
	static final int CAMERA_WIDTH = 1600;
	
	private c_2 adviserContainer;
	FeedManager adviser = null;

    /**
     * Read by getBatteryPercent and onCreateScene. Nothing in this class assigns these fields, so
     * they start at 0.
     */
    int batteryScale;
	int batteryLevel;
    /**
     * Integer division: level 37 of scale 50 gives 74. A scale of 0, as before any battery state
     * has arrived, gives 0.
     */
    public int getBatteryPercent()
    {
        return batteryScale == 0 ? 0 : (batteryLevel * 100) / batteryScale;
    }

	float batteryTemperature;
	/**
	 * The same receiver instances are registered in onCreate and unregistered in onDestroy, which
	 * unregisterReceiver requires.
	 */
	private BroadcastReceiver downloadReceiver = new DownloadReceiver(this);
	private BroadcastReceiver updateReceiver = new RefreshReceiver(this);
	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
	private SensorEventListener sensorListener = new OrientationSensorListener(this);

    /**
     * The dashboard goes to half of getVisibleWidth() and getVisibleHeight() divided by the factor.
     * For example, 1600 and 800 at factor 2 give 400, 200.
     */
    protected void applyZoom(float pZoomFactor)
	{
		getScene().d(pZoomFactor);
		dashboard.setPosition(
                (getVisibleWidth() / pZoomFactor / 2),
                (getVisibleHeight() / pZoomFactor / 2));
	}
	@Override
    protected WallpaperEngine createWallpaperEngine()
    {
        wallpaperEngine = new LiveWallpaperEngine(this);
        return wallpaperEngine;
    }
	@Override
	public void onCreateResources(org.andengine.e.b pOnCreateResourcesCallback)
	{
		org.andengine.opengl.c.a.a.b.a("gfx/");
		// The background atlas is 2048 by 1024 in RGB_565, which has no alpha channel, and holds
		// both background images.
		this.backTexture = new org.andengine.opengl.c.a.a.c(getTextureManager(), 2048, 1024,
				org.andengine.opengl.c.b.a.RGB_565, org.andengine.opengl.c.f.b);
		this.backLayer1Texture = org.andengine.opengl.c.a.a.b.a(backTexture, this, "parallax_layer_back_1.png");
		this.backLayer2Texture = org.andengine.opengl.c.a.a.b.a(backTexture, this, "parallax_layer_back_2.png");
		try
		{
			this.backTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
		}
		catch (org.andengine.opengl.c.a.b.a.f e)
		{
			e.printStackTrace();
		}
		this.backTexture.f();

		// dashboard and adviser are created here and dereferenced later in onCreateScene,
		// onUpdateScene and applyZoom, so this method must run before those.
		dashboard = new DashboardLayer(this);
		dashboard.loadTextures();

		adviser = new FeedManager(this);
		adviser.loadTextures();

		pOnCreateResourcesCallback.a();
	}
	@Override
	protected void onCreateScene()
	{
		this.backLayer = new a_2();
		this.backLayer1Sprite = new org.andengine.c.d.e(
                0, 0, this.backLayer1Texture, getVertexBufferObjectManager());
		this.backLayer2Sprite = new org.andengine.c.d.e(
                1024, 0, this.backLayer2Texture, getVertexBufferObjectManager());
		backLayer.b(backLayer1Sprite);
		backLayer.b(backLayer2Sprite);
        getEngine().a(new ParallaxUpdateHandler(
                        getLayerZ(),
                        backLayer,
                        this));
		getScene().b(backLayer);
		
		dashboardContainer = new a_2();
		// layout must come before update, setValues and getScene. With a battery scale of 0,
		// setValues receives level 0.
		dashboard.layout(getVisibleWidth() / 2, getVisibleHeight() / 2);
		dashboard.update();

        dashboard.setValues(getBatteryPercent(), batteryTemperature);

        dashboardContainer.b(dashboard.getScene());
        // The dashboard's handler gets -0.05, while the background and feed handlers use
        // getLayerZ(), which is -2.
        getEngine().a(new ParallaxUpdateHandler(
                        -0.05f,
                        dashboardContainer,
                        this));

		getScene().b(dashboardContainer);
		
		adviserContainer = new a_2();
		// attachTo hands adviserLayer straight to the scene, while adviserContainer receives only
		// feedScene.
		adviser.attachTo(1200f, 270f, getScene());
		adviserContainer.b(adviser.getScene());

        getEngine().a(new ParallaxUpdateHandler(
                        getLayerZ(),
                        adviserContainer,
                        this));

		getScene().b(adviserContainer);

	}

	@Override
	protected void onUpdateScene()
	{
		super.onUpdateScene();
		dashboard.update();
	}
	@Override
	public void onResume()
	{
		super.onResume();
        if (sensorManager != null)
        {
	        if (accelerometer != null
                && magneticSensor != null)
	        {
		        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	    	    sensorManager.registerListener(sensorListener, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
	}
	@Override
	protected String getPreferencesName() 
	{
		// WallpaperSettings sets the same shared preferences name, so the two strings must stay
		// identical.
		return "Ice Galaxy HDLWPDralaViaPreferences";
	}
	@Override
	public int getCameraWidth()
	{
		return CAMERA_WIDTH;
	}
	@Override
	protected void onZoomIn(float pZoomFactor)
	{
		applyZoom(pZoomFactor);
	}
	@Override
	public void onPause()
	{
		super.onPause();
		if (sensorManager != null)
        {
			if (accelerometer != null
                    && magneticSensor != null)
            {
				// unregisterListener with only the listener removes it from every sensor, so one
				// call undoes both registrations made in onResume.
				sensorManager.unregisterListener(sensorListener);
            }
        }
	}
	@Override
	protected void onZoomOut(float pZoomFactor)
	{
		applyZoom(pZoomFactor);
	}
	@Override
	protected float getCameraOffset()
	{
        return 0;
	}

    @Override
    public float getLayerZ()
    {
        return -2;
    }

	@Override
	public void onCreate()
	{
		super.onCreate();
		
		// Configure sensors
		sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
		if (sensorManager != null)
		{
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		}

		// Register broadcast receivers
		IntentFilter filter = new IntentFilter("am.data.download.action");
		registerReceiver(downloadReceiver, filter);
		filter = new IntentFilter("am.data.update.action");
		registerReceiver(updateReceiver, filter);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the latest battery
		// state at once.
		filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(batteryReceiver, filter);
	}
	@Override
	public void onDestroy()
	{
		// Unregisters the three receivers registered in onCreate before the base class tears down.
		unregisterReceiver(downloadReceiver);
		unregisterReceiver(updateReceiver);
		unregisterReceiver(batteryReceiver);
		super.onDestroy();
	}
}
