/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.b;

/** An update handler, called on every tick of the engine. */
public interface b {
    void a(float pSecondsElapsed);
}
