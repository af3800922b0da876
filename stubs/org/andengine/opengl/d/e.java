/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.d;

/** The vertex buffer object manager, which sprites are created with. */
public class e {
}
