/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.c.a.a;

/** A texture atlas of a fixed size; f() loads it, l() unloads it. */
public class a_2 {
    public final int width;
    public final int height;
    public boolean loaded;

    public a_2(org.andengine.opengl.c.e pTextureManager, int pWidth, int pHeight) {
        width = pWidth;
        height = pHeight;
    }

    /** Places pSource at pX, pY; it must fit. */
    public void a(org.andengine.opengl.c.a.a.a.a pSource, int pX, int pY) {
        if (pX + pSource.getTextureWidth() > width || pY + pSource.getTextureHeight() > height) {
            throw new IllegalArgumentException("The source does not fit the atlas");
        }
    }

    public void f() {
        // Only sets a flag; AndEngine's load hands the texture to the texture manager.
        loaded = true;
    }

    public void l() {
        loaded = false;
    }
}
