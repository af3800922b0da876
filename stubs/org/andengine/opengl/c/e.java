/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.c;

/** The texture manager, which texture atlases are created with. */
public class e {
}
