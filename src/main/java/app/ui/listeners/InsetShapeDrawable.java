/*
 * Draws the underlying shape while leaving one rectangle of it undrawn: setInsets stores the
 * rectangle's coordinates and invalidates only when they change, and drawShape clips that
 * rectangle out around the parent's drawing.
 */
package app.ui.listeners;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import androidx.appcompat.widget.q0_2;

import shape.ShapeModel;
import shape.ShapeSurfaceDrawable;

public final class InsetShapeDrawable extends ShapeSurfaceDrawable {
    public final RectF insetBounds = new RectF();

    public InsetShapeDrawable() {
        this(null);
    }

    public InsetShapeDrawable(ShapeModel shapeModel) {
        super(shapeModel == null ? new ShapeModel() : shapeModel);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        RectF rectF = this.insetBounds;
        // RectF.isEmpty is true when left >= right or top >= bottom, for example after
        // setInsets(0, 0, 0, 0), and then the shape draws unclipped.
        if (rectF.isEmpty()) {
            super.drawShape(canvas);
            return;
        }
        // save and restore bracket the clip so it does not affect anything drawn on the canvas
        // afterwards.
        canvas.save();
        // Leave the inset area undrawn.
        if (Build.VERSION.SDK_INT >= 26) {
            q0_2.g(canvas, rectF);
        } else {
            canvas.clipRect(rectF, Region.Op.DIFFERENCE);
        }
        super.drawShape(canvas);
        canvas.restore();
    }

    public final void setInsets(float left, float top, float right, float bottom) {
        RectF rectF = this.insetBounds;
        if (left != rectF.left || top != rectF.top || right != rectF.right || bottom != rectF.bottom) {
            rectF.set(left, top, right, bottom);
            invalidateSelf();
        }
    }
}
