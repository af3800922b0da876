/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.c.a.a.a;

/** A bitmap that a texture atlas takes. */
public interface a {
    int getTextureWidth();

    int getTextureHeight();
}
