/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.c.c;

/** A texture region: b() is its width, c() its height. */
public class b {
    private final float width;
    private final float height;

    b(float pWidth, float pHeight) {
        width = pWidth;
        height = pHeight;
    }

    public float b() {
        return width;
    }

    public float c() {
        return height;
    }
}
