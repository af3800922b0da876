/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.c.c;

/** A region whose image is cut into pColumns by pRows tiles; its size is one tile's. */
public class f extends b {
    public f(float pWidth, float pHeight, int pColumns, int pRows) {
        super(pWidth / pColumns, pHeight / pRows);
    }
}
