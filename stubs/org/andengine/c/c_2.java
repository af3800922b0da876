/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.c;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A node of the scene: position, scale, parent and children. A child's x, y and scale are in its
 * parent's coordinates.
 */
public abstract class c_2 {
    public float x;
    public float y;
    public float scale = 1;
    public c_2 parent;
    public final List<c_2> children = new CopyOnWriteArrayList<>();

    /** Attaches pChild. */
    public void b(c_2 pChild) {
        // Takes a child that already has a parent, unlike AndEngine, which throws
        // IllegalStateException then.
        pChild.parent = this;
        children.add(pChild);
    }

    /** Detaches pChild; false when it was not a child. */
    public boolean c(c_2 pChild) {
        if (!children.remove(pChild)) {
            return false;
        }
        pChild.parent = null;
        return true;
    }

    public void a_(float pX, float pY) {
        x = pX;
        y = pY;
    }

    public void d(float pScale) {
        scale = pScale;
    }
}
