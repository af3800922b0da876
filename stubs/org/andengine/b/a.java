/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine. While started, it ticks on the main looper: queued runnables first, then every
 * update handler.
 */
public class a implements Runnable {
    static final long TICK_MILLIS = 16;

    public final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
    public final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
    public final List<b> updateHandlers = new ArrayList<>();
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * Ticks run on the main looper here, unlike AndEngine, whose engine runs its updates on a
     * separate update thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;
    private long lastTick;

    public void a(b pUpdateHandler) {
        updateHandlers.add(pUpdateHandler);
    }

    /** Runs pRunnable on the next tick; it may be called from any thread. */
    public void a(Runnable pRunnable) {
        synchronized (queued) {
            queued.add(pRunnable);
        }
    }

    public void start() {
        if (!running) {
            running = true;
            lastTick = SystemClock.uptimeMillis();
            handler.post(this);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        float seconds = (now - lastTick) / 1000f;
        lastTick = now;
        List<Runnable> runnables;
        synchronized (queued) {
            runnables = new ArrayList<>(queued);
            queued.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        for (b updateHandler : updateHandlers) {
            updateHandler.a(seconds);
        }
        handler.postDelayed(this, TICK_MILLIS);
    }
}
