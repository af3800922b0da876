/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.c;

/** Texture options; b is the filtered one. */
public class f {
    public static final f b = new f();
}
