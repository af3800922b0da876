/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.c.c;

/** Makes texture regions. */
public final class e {
    private e() {
    }

    /** The region of pSource, placed at pX, pY on pAtlas. */
    public static d a(org.andengine.opengl.c.a.a.a_2 pAtlas, org.andengine.opengl.c.a.a.a.a pSource, int pX, int pY) {
        // Ignores pAtlas; AndEngine's factory also adds the source to it.
        return new d(pSource.getTextureWidth(), pSource.getTextureHeight());
    }
}
