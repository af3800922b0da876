/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

/** An atlas whose images are placed by a builder; sizes holds each image's width and height. */
public class c extends a_2 {
    final List<int[]> sizes = new ArrayList<>();

    public c(org.andengine.opengl.c.e pTextureManager, int pWidth, int pHeight, org.andengine.opengl.c.b.a pPixelFormat, org.andengine.opengl.c.f pOptions) {
        super(pTextureManager, pWidth, pHeight);
    }

    public c(org.andengine.opengl.c.e pTextureManager, int pWidth, int pHeight, org.andengine.opengl.c.f pOptions) {
        super(pTextureManager, pWidth, pHeight);
    }

    public void a(org.andengine.opengl.c.a.b.a.a pBuilder) throws org.andengine.opengl.c.a.b.a.f {
        // Only checks the fit; AndEngine's build also places each source on the atlas.
        pBuilder.pack(width, height, sizes);
    }
}
