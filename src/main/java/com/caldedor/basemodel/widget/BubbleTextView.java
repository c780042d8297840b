/*
 * Text view drawn on a filled speech bubble: a rounded rectangle 30dp tall with a small downward
 * tail, inside a view whose height is fixed at 36dp. The heights are converted with DensityUtils
 * in every constructor before the paint and path are created.
 */
package com.caldedor.basemodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.caldedor.basemodel.util.DensityUtils;

public class BubbleTextView extends AppCompatTextView {
    private int viewHeight;
    private int bubbleHeight;

    public BubbleTextView(@NonNull Context context) {
        super(context);
        bubbleHeight = DensityUtils.dp2px(30);
        viewHeight = DensityUtils.dp2px(36);
        initView();
    }

    public BubbleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bubbleHeight = DensityUtils.dp2px(30);
        viewHeight = DensityUtils.dp2px(36);
        initView();
    }

    public BubbleTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bubbleHeight = DensityUtils.dp2px(30);
        viewHeight = DensityUtils.dp2px(36);
        initView();
    }

    /**
     * Keeps the width the parent offered, whatever the measure mode, and replaces the text's own
     * height with the fixed 36dp, so wrap_content or match_parent heights have no effect.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),viewHeight);
    }
    private Path path;
    private Paint paint;

    private void initView() {
        path = new Path();
        paint = new Paint();
        paint.setColor(Color.parseColor("#ffe93b36"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = new RectF(0, 0, getWidth(), bubbleHeight);
        canvas.drawRoundRect(rect, DensityUtils.dp2px(6), DensityUtils.dp2px(6), paint);


        // 绘制三角形，
        path.moveTo(DensityUtils.dp2px(10), bubbleHeight);
        path.lineTo(DensityUtils.dp2px(16), bubbleHeight);
        path.lineTo(DensityUtils.dp2px(13), getHeight());
        path.close();
        canvas.drawPath(path, paint);
        // Called last so the text is painted over the bubble instead of being covered by it.
        super.onDraw(canvas);
    }
}
