/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.c.d;

/** A sprite that shows one tile of a tiled texture region. */
public class a_2 extends e {
    public int tileIndex;
    public boolean flippedHorizontal;

    public a_2(float pX, float pY, org.andengine.opengl.c.c.f pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void a(int pTileIndex) {
        tileIndex = pTileIndex;
    }

    public void b(boolean pFlippedHorizontal) {
        flippedHorizontal = pFlippedHorizontal;
    }
}
