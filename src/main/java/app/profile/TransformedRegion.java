/*
 * Base for a region that keeps a description and a label. One constructor also takes a rect and
 * corner points and maps copies of them through an optional Matrix; the other takes only the two
 * strings.
 */
package app.profile;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

public abstract class TransformedRegion {
    public final String description;
    public final String label;

    public TransformedRegion(String description, Rect rect, List<Point> corners, String label, Matrix matrix) {
        this.description = description;
        // Works on a copy so the caller's Rect is not changed.
        Rect transformedRect = new Rect(rect);
        if (matrix != null) {
            RectF rectF = new RectF(transformedRect);
            matrix.mapRect(rectF);
            // Casting truncates toward zero. Example: 10.7 becomes 10 and -0.5 becomes 0.
            transformedRect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        }
        Point[] transformedCorners = new Point[corners.size()];
        for (int i = 0; i < corners.size(); i++) {
            // Copies each corner so that set below never alters the caller's points.
            transformedCorners[i] = new Point(corners.get(i));
        }
        if (matrix != null) {
            // Packs the corners as x,y pairs for mapPoints. Example: (3,4) and (5,6) become [3, 4,
            // 5, 6], and after mapping pair i is read back from slots 2i and 2i+1.
            float[] floats = new float[transformedCorners.length * 2];
            for (int i = 0; i < transformedCorners.length; i++) {
                Point point = transformedCorners[i];
                floats[i * 2] = (float) point.x;
                floats[(i * 2) + 1] = (float) point.y;
            }
            matrix.mapPoints(floats);
            for (int i = 0; i < transformedCorners.length; i++) {
                transformedCorners[i].set((int) floats[i * 2], (int) floats[(i * 2) + 1]);
            }
        }
        this.label = label;
    }

    public TransformedRegion(String description, String label) {
        this.description = description;
        this.label = label;
    }
}
