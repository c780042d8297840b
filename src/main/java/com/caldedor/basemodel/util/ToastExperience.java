/*
 * Builds one Toast with a custom inflated layout, centered by default, and exposes setters for its
 * text, color, size, gravity and duration; setText returns this, so setting text and calling
 * show() can be chained.
 */
package com.caldedor.basemodel.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caldedor.basemodel.R;

public class ToastExperience {
    private Toast toast = null;
    private TextView tipsText;

    private final Context context;

    public ToastExperience(Context context) {
        this.context = context;
        initToast();
    }


    private void initToast() {
        if (toast == null) {
            toast = new Toast(context);
            // Inflated with no parent, so the root's XML layout params are not applied; the Toast
            // alone hosts the view.
            View view = LayoutInflater.from(context).inflate(R.layout.toast_experience, null, false);
            tipsText = view.findViewById(R.id.tv_experience);
            toast.setView(view);
            setGravity(Gravity.CENTER);
        }
    }

    public void setGravity(int gravity) {
        toast.setGravity(gravity, 0, 0);
    }

    public ToastExperience setText(String text) {
        tipsText.setText(text);
        return this;
    }


    public void show() {
        toast.show();
    }


    public void setShowTime(int time) {
        toast.setDuration(time);
    }

    /**
     * Expects a color resource id, not an ARGB value; the id is resolved through the context's
     * resources.
     */
    public void setTextColor(int color) {
        tipsText.setTextColor(context.getResources().getColor(color));
    }


    public void setTextSize(float size) {
        tipsText.setTextSize(size);
    }

}
