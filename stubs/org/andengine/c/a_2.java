/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.c;

/** A plain node that groups others. */
public class a_2 extends c_2 {
    public a_2() {
    }

    public a_2(float pX, float pY) {
        a_(pX, pY);
    }
}
