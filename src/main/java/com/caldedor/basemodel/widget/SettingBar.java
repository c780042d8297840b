/*
 * Builds both text views in code in the constructor. It styles them, fills them from the layout's
 * styled attributes and adds them. The label wraps its text, while the value takes the remaining
 * width and aligns to the end. Afterwards only the value view is exposed, through a getter and two
 * setters.
 */
package com.caldedor.basemodel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caldedor.basemodel.R;

/**
 * One row of a settings list: a dark label on the left and a grey value on the right, taken from
 * the layout's app:bar_leftText and app:bar_rightText. The value can be changed from code.
 */
public class SettingBar extends LinearLayout {
    private final TextView leftView;
    private final TextView rightView;

    public SettingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(16);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(52));
        // A background set in the layout is kept; white is used only when none is set.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        leftView = new TextView(context);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftView.setTextColor(Color.parseColor("#333333"));
        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setTextColor(Color.parseColor("#999999"));
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        // getString gives null when an attribute is absent, which leaves that text empty.
        leftView.setText(array.getString(R.styleable.SettingBar_bar_leftText));
        rightView.setText(array.getString(R.styleable.SettingBar_bar_rightText));
        // The TypedArray must not be read after recycle, so both texts are taken first.
        array.recycle();

        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the value all the space left after the label and padding.
        // Long values therefore end flush with the right padding.
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        // Keeps a gap of the same 16 dp between the label and the value.
        rightParams.leftMargin = padding;
        addView(rightView, rightParams);
    }

    public TextView getRightView() {
        return rightView;
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    public void setRightTextColor(int color) {
        rightView.setTextColor(color);
    }

    /**
     * Converts dp to whole pixels for this display, e.g. 16 dp at density 2 gives 32 px.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
