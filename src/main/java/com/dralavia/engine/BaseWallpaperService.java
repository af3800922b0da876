/*
 * WallpaperEngine forwards Android's surface, visibility, offset and touch callbacks to this
 * service. Subclasses supply the camera width, the preference file and the zoom reactions. The
 * launcher's offset is kept in xOffset, which ParallaxUpdateHandler reads together with
 * getCameraOffset on every tick. The scene field also serves as the flag for whether the resources
 * have loaded.
 */
package com.dralavia.engine;

import android.view.MotionEvent;

import org.andengine.c.b.e;

/**
 * Live wallpaper service on the engine. Its engine comes from createWallpaperEngine; once the
 * surface exists, the resources load through onCreateResources and the scene is built by
 * onCreateScene. The engine ticks while the wallpaper is visible, and the zoom setting is read
 * after the scene exists and on each resume.
 */
public abstract class BaseWallpaperService
        extends android.service.wallpaper.WallpaperService
{
    /** Key of the zoom list in R.xml.preferences; its values are factors such as "1.5". */
    static final String ZOOM_PREFERENCE = "zoom_preference";

    /**
     * One engine serves the whole life of the service: onResume and onPause start and stop it, and
     * the getters hand out its managers.
     */
    private final org.andengine.b.a engine = new org.andengine.b.a();
    /**
     * Stays null until createScene runs. While it is null, onSurfaceChanged loads the resources,
     * and onResume and onTouch skip their work.
     */
    private e scene;
    private int surfaceWidth;
    private float cameraHeight;
    /**
     * Starts at 1, the preference's default, so a first read of "1" calls neither onZoomIn nor
     * onZoomOut.
     */
    private float zoomFactor = 1;
    /** The launcher's x offset, from 0 on its first page to 1 on its last. */
    float xOffset;

    protected abstract WallpaperEngine createWallpaperEngine();

    public abstract void onCreateResources(org.andengine.e.b pOnCreateResourcesCallback);

    protected abstract void onCreateScene();

    protected abstract String getPreferencesName();

    public abstract int getCameraWidth();

    protected abstract void onZoomIn(float pZoomFactor);

    protected abstract void onZoomOut(float pZoomFactor);

    protected abstract float getCameraOffset();

    public abstract float getLayerZ();

    @Override
    public Engine onCreateEngine()
    {
        return createWallpaperEngine();
    }

    protected void onUpdateScene()
    {
    }

    public void onResume()
    {
        engine.start();
        if (scene != null)
        {
            readZoom();
        }
    }

    public void onPause()
    {
        engine.stop();
    }

    /**
     * The camera is getCameraWidth() wide and as high as the surface's aspect makes it: 1600 wide on
     * a 2:1 surface gives 800 high.
     */
    void onSurfaceChanged(int pWidth, int pHeight)
    {
        surfaceWidth = pWidth;
        // The float cast keeps the division exact: a camera 1600 wide on a 1080 by 1920 surface
        // gets 2844.44 instead of the integer 2844.
        cameraHeight = getCameraWidth() * (float) pHeight / pWidth;
        // Later size changes only update the sizes; the resources and the scene are built once.
        if (scene == null)
        {
            // createScene is passed as the callback, so the scene is built only after the subclass
            // reports its resources ready.
            onCreateResources(this::createScene);
        }
    }

    private void createScene()
    {
        // The scene is created before onCreateScene, so getScene() is non-null during it.
        scene = new e();
        onCreateScene();
        // The handler ignores the elapsed seconds and calls onUpdateScene.
        engine.a(pSecondsElapsed -> onUpdateScene());
        // The onResume that arrived before the scene existed skipped readZoom, so the setting is
        // applied here.
        readZoom();
    }

    private void readZoom()
    {
        // The preference is stored as a string, defaulting to "1" when unset. Float.parseFloat
        // throws NumberFormatException on any other text.
        float factor = Float.parseFloat(getSharedPreferences(getPreferencesName(), MODE_PRIVATE)
                .getString(ZOOM_PREFERENCE, "1"));
        float previous = zoomFactor;
        zoomFactor = factor;
        // Only the direction of the change matters. From 1.5 to 1 calls onZoomOut(1). An unchanged
        // value calls nothing, so resuming does not apply the same zoom twice.
        if (factor > previous)
        {
            onZoomIn(factor);
        }
        else if (factor < previous)
        {
            onZoomOut(factor);
        }
    }

    /** Surface pixels become camera coordinates, which the scene hands to its touch areas. */
    void onTouch(MotionEvent pEvent)
    {
        if (scene != null)
        {
            // One ratio serves both axes because the camera height keeps the surface's aspect. On
            // an 800 px wide surface with a 1600 camera the ratio is 2, so a touch at x 400 lands
            // at 800.
            float toCamera = getVisibleWidth() / surfaceWidth;
            // getActionMasked drops the pointer-index bits, leaving only the action.
            scene.dispatchTouch(new org.andengine.input.a.a_2(
                    pEvent.getX() * toCamera, pEvent.getY() * toCamera, pEvent.getActionMasked()));
        }
    }

    public org.andengine.opengl.d.e getVertexBufferObjectManager()
    {
        return engine.vertexBufferObjectManager;
    }

    public org.andengine.opengl.c.e getTextureManager()
    {
        return engine.textureManager;
    }

    public e getScene()
    {
        return scene;
    }

    public org.andengine.b.a getEngine()
    {
        return engine;
    }

    /** The camera's width, as a float. */
    public float getVisibleWidth()
    {
        return getCameraWidth();
    }

    /** The camera's height. */
    public float getVisibleHeight()
    {
        return cameraHeight;
    }
}
