/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.c.a.b.a;

/** Thrown when the images do not fit their atlas. */
public class f extends Exception {
    public f(String pMessage) {
        super(pMessage);
    }
}
