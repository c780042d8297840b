/*
 * SetCurrent clamps and stores one value, then invalidates so onDraw redraws from it. The stroke
 * width is a twelfth of the view's shorter side. The oval is inset by half a stroke, so the whole
 * ring stays inside the view's bounds.
 */
package com.caldedor.basemodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Circular progress: a faint ring with a gold arc drawn clockwise from the top, covering
 * current/100 of the circle.
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int current;

    public CircleProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Sets the progress, 0..100; values outside are clamped. */
    public void SetCurrent(int current) {
        this.current = Math.max(0, Math.min(100, current));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a 120×120 view gets a 10 px stroke and an oval from 5 to 115.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        // The oval spans the full width and height, so a view that is not square draws an ellipse.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(0x55FFFFFF);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFFFC400);
        // The sweep is current × 3.6 degrees: 25 gives 90, and 100 gives a full circle.
        canvas.drawArc(oval, -90, 360f * current / 100, false, paint);
    }
}
