/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.input.a;

import android.view.MotionEvent;

/** A touch on the scene, in camera coordinates. */
public class a_2 {
    public final float x;
    public final float y;
    public final int action;

    public a_2(float pX, float pY, int pAction) {
        x = pX;
        y = pY;
        action = pAction;
    }

    /** True for the touch going down. */
    public boolean f() {
        return action == MotionEvent.ACTION_DOWN;
    }
}
