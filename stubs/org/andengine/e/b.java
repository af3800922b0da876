/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.e;

/** Called once the resources are loaded. */
public interface b {
    void a();
}
