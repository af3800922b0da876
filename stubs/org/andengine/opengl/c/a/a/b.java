/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Makes texture regions from asset images, sized as the images are. */
public final class b {
    private static String basePath = "";

    private b() {
    }

    /** Sets the folder under assets that later paths are in. */
    public static void a(String pBasePath) {
        // Takes any path, unlike AndEngine, which throws IllegalStateException unless it ends with
        // a slash.
        basePath = pBasePath;
    }

    public static org.andengine.opengl.c.c.d a(c pAtlas, Context pContext, String pAssetPath) {
        int[] size = add(pAtlas, pContext, pAssetPath);
        return new org.andengine.opengl.c.c.d(size[0], size[1]);
    }

    public static org.andengine.opengl.c.c.f a(c pAtlas, Context pContext, String pAssetPath, int pColumns, int pRows) {
        int[] size = add(pAtlas, pContext, pAssetPath);
        return new org.andengine.opengl.c.c.f(size[0], size[1], pColumns, pRows);
    }

    private static int[] add(c pAtlas, Context pContext, String pAssetPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(basePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // Throws on a missing asset; AndEngine's asset source logs the error instead.
            throw new IllegalArgumentException(basePath + pAssetPath, e);
        }
        int[] size = {options.outWidth, options.outHeight};
        pAtlas.sizes.add(size);
        return size;
    }
}
