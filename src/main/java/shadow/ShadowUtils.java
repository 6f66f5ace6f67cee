/*
 * Replaces a view's background with a drawable that paints a rounded rectangle carrying a paint
 * shadow layer, and switches the view to a software layer so the shadow shows.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A rounded background that draws its own shadow.
 */
public class ShadowUtils {
    public static void setShadowDrawable(View view, int bgColor, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        // Shadow layers are drawn in software only.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, radius, shadowColor, shadowRadius, dx, dy));
    }

    private static class ShadowDrawable extends Drawable {
        /**
         * A single paint carries both the fill colour and the shadow layer.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int radius;
        private final int shadowRadius;
        private final int dx;
        private final int dy;

        ShadowDrawable(int bgColor, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
            this.radius = radius;
            this.shadowRadius = shadowRadius;
            this.dx = dx;
            this.dy = dy;
            paint.setColor(bgColor);
            paint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        @Override
        public void draw(Canvas canvas) {
            RectF rect = new RectF(getBounds());
            // Shrinks the rectangle so the blurred, offset shadow stays inside the bounds.
            // Example: bounds of 200×100 with shadowRadius 10, dx 0 and dy 4 give insets of 10 and
            // 14, leaving a 180×72 rectangle.
            rect.inset(shadowRadius + Math.abs(dx), shadowRadius + Math.abs(dy));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        /**
         * Reported as translucent because the corners and the shadow leave pixels partly or wholly
         * uncovered.
         */
        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
