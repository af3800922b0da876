/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.List;

/** The scene: the root node, and the touch areas registered on it. */
public class e extends org.andengine.c.a_2 {
    public final List<d> touchAreas = new ArrayList<>();

    public void a(d pTouchArea) {
        touchAreas.add(pTouchArea);
    }

    /** Hands a touch, in camera coordinates, to the registered areas that it is on, until one takes it. */
    public boolean dispatchTouch(org.andengine.input.a.a_2 pEvent) {
        for (d area : touchAreas) {
            float[] local = area.toLocal(this, pEvent.x, pEvent.y);
            if (local != null && area.a(pEvent, local[0], local[1])) {
                return true;
            }
        }
        return false;
    }
}
