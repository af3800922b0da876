/* Stands in for the engine (org.andengine, under the short names that the code uses): no rendering. See README. */
package org.andengine.opengl.c.a.b.a;

import java.util.List;

/** Places images on an atlas in rows, left to right, with the given spacing and padding. */
public class a {
    private final int borderSpacing;
    private final int sourceSpacing;
    private final int sourcePadding;

    public a(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
        borderSpacing = pBorderSpacing;
        sourceSpacing = pSourceSpacing;
        sourcePadding = pSourcePadding;
    }

    /** Throws f when the images of pSizes, each a width and a height, do not all fit. */
    public void pack(int pWidth, int pHeight, List<int[]> pSizes) throws f {
        int x = borderSpacing;
        int y = borderSpacing;
        int rowHeight = 0;
        // Packs rows in list order, unlike AndEngine's BlackPawnTextureAtlasBuilder, which splits
        // free space as a tree, so their fits can differ.
        for (int[] size : pSizes) {
            int w = size[0] + 2 * sourcePadding;
            int h = size[1] + 2 * sourcePadding;
            if (x + w > pWidth - borderSpacing) {
                x = borderSpacing;
                y += rowHeight + sourceSpacing;
                rowHeight = 0;
            }
            if (x + w > pWidth - borderSpacing || y + h > pHeight - borderSpacing) {
                throw new f("An image of " + size[0] + " by " + size[1] + " does not fit the atlas");
            }
            x += w + sourceSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
