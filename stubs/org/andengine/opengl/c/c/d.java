/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.c.c;

/** A region that shows a whole image. */
public class d extends b {
    public d(float pWidth, float pHeight) {
        super(pWidth, pHeight);
    }
}
