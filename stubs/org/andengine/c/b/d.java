/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.c.b;

/** Something on the scene that takes touches. */
public interface d {
    /** pX, pY in camera coordinates as this area's own, or null when they are not on it. */
    float[] toLocal(e pScene, float pX, float pY);

    /** Called with a touch on this area; true when it took the touch. */
    boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
