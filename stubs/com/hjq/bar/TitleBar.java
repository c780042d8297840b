// Stand-in for the TitleBar library's com.hjq.bar.TitleBar: a FrameLayout with a left icon, a
// centred title and a right text, whose clicks go to an OnTitleBarListener. Views added to it (in
// XML or by inflating into it) stay as its children, above those three.
//
// XML attributes, in the app namespace (xmlns:app="http://schemas.android.com/apk/res-auto"),
// declared in res/values/attrs_titlebar.xml (title comes from appcompat):
//   app:leftIcon   drawable shown at the left (no left view without it)
//   app:title      title text, a string or a string resource
//   app:rightTitle right text, a string or a string resource (no right view without it)
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
  private static final String NS = "http://schemas.android.com/apk/res-auto";

  private OnTitleBarListener mListener;
  private final TextView mTitleView;

  public TitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
        getResources().getDisplayMetrics()));

    int leftIcon = attrs == null ? 0 : attrs.getAttributeResourceValue(NS, "leftIcon", 0);
    if (leftIcon != 0) {
      ImageView left = new ImageView(context);
      left.setImageResource(leftIcon);
      left.setPadding(pad, 0, pad, 0);
      left.setOnClickListener(v -> {
        if (mListener != null) mListener.onLeftClick(this);
      });
      addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
          Gravity.START | Gravity.CENTER_VERTICAL));
    }

    TextView title = mTitleView = new TextView(context);
    title.setText(text(attrs, "title"));
    title.setTextColor(Color.BLACK);
    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    title.setOnClickListener(v -> {
      if (mListener != null) mListener.onTitleClick(this);
    });
    addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.CENTER));

    CharSequence rightTitle = text(attrs, "rightTitle");
    if (rightTitle != null) {
      TextView right = new TextView(context);
      right.setText(rightTitle);
      right.setTextColor(Color.DKGRAY);
      right.setGravity(Gravity.CENTER_VERTICAL);
      right.setPadding(pad, 0, pad, 0);
      right.setOnClickListener(v -> {
        if (mListener != null) mListener.onRightClick(this);
      });
      addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
          Gravity.END | Gravity.CENTER_VERTICAL));
    }
  }

  private CharSequence text(AttributeSet attrs, String name) {
    if (attrs == null) return null;
    int res = attrs.getAttributeResourceValue(NS, name, 0);
    return res != 0 ? getContext().getText(res) : attrs.getAttributeValue(NS, name);
  }

  public void setTitle(CharSequence title) {
    mTitleView.setText(title);
  }

  public void setOnTitleBarListener(OnTitleBarListener listener) {
    mListener = listener;
  }
}
