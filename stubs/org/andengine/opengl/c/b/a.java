/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.c.b;

/** Pixel formats of a texture. */
public enum a {
    RGB_565
}
