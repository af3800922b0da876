/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.c.d;

import org.andengine.c.c_2;

/** A sprite: a node the size of its texture region, which can be rotated and take touches. */
public class e extends org.andengine.c.a_2 implements org.andengine.c.b.d {
    public final float width;
    public final float height;
    public float rotation;
    public Object userData;
    public boolean disposed;

    public e(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY);
        width = pTextureRegion.b();
        height = pTextureRegion.c();
    }

    /** Sets the rotation in degrees. */
    public void c(float pRotation) {
        rotation = pRotation;
    }

    public void a(Object pUserData) {
        userData = pUserData;
    }

    public Object n() {
        return userData;
    }

    public void o() {
        disposed = true;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    /** Walks up to the root, which must be pScene, and maps the point through each node's position and scale. */
    @Override
    public float[] toLocal(org.andengine.c.b.e pScene, float pX, float pY) {
        float originX = 0;
        float originY = 0;
        float totalScale = 1;
        c_2 root = this;
        // Ignores rotation and scale centers, unlike AndEngine, whose scene-to-local conversion
        // applies each ancestor's full transform.
        for (c_2 node = this; node != null; node = node.parent) {
            originX = node.x + originX * node.scale;
            originY = node.y + originY * node.scale;
            totalScale *= node.scale;
            root = node;
        }
        float localX = (pX - originX) / totalScale;
        float localY = (pY - originY) / totalScale;
        boolean inside = localX >= 0 && localY >= 0 && localX < width && localY < height;
        return root == pScene && inside ? new float[]{localX, localY} : null;
    }
}
