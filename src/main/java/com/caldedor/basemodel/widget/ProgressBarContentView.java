/*
 * ProgressBar that draws a centered text label over the bar. By default the label is the progress
 * as a whole percentage of max, refreshed on every setProgress call; setProgressText(String) can
 * replace it with any label.
 */
package com.caldedor.basemodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.caldedor.basemodel.util.DensityUtils;

public class ProgressBarContentView extends ProgressBar {
    Paint mPaint;
    String text;
   public ProgressBarContentView(Context context) {
        super(context);
        initText();
    }



    public ProgressBarContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public ProgressBarContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    public ProgressBarContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initText();
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The text is set before super.setProgress, so any redraw that call triggers already shows
        // the new percentage.
        setProgressText(progress);
        super.setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(text)) {
            Rect rect = new Rect();
            mPaint.getTextBounds(text, 0, text.length(), rect);
            // getTextBounds measures relative to the baseline origin, so subtracting the bounds'
            // center centers the glyphs; for example, height 100 with bounds top -30 and bottom 0
            // gives a baseline of y = 50 - (-15) = 65.
            int x = (getWidth() / 2) - rect.centerX();
            int y = (getHeight() / 2) - rect.centerY();
            canvas.drawText(text, x, y, mPaint);
        }
    }

    private void initText() {
        mPaint = new Paint();
        mPaint.setTextSize(DensityUtils.sp2px(15));
        mPaint.setColor(Color.parseColor("#FFFFFF"));
    }

    private void setProgressText() {
        setProgressText(getProgress());
    }

    public void setProgressText(int progress) {
        // Multiplies before dividing so integer division keeps precision: progress 37 of max 200
        // gives 3700 / 200 = 18, shown as "18%". Neither setter requests a redraw.
        text = progress * 100 / getMax() + "%";
    }

    public void setProgressText(String text) {
        this.text = text;
    }

}
