// Stand-in for XPopup's ConfirmPopupView: a centred popup with a title, a text, and cancel and
// confirm buttons; a button dismisses the popup and then calls its listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
  private final CharSequence mTitle;
  private final CharSequence mContent;
  private CharSequence mCancelText;
  private final CharSequence mConfirmText;
  private final OnConfirmListener mConfirmListener;
  private final OnCancelListener mCancelListener;
  private final boolean mHideCancel;

  /** Empty button texts stand for "取消" and "确定". */
  public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
      CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
      OnCancelListener cancelListener, boolean hideCancel) {
    super(context);
    mTitle = title;
    mContent = content;
    mCancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
    mConfirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
    mConfirmListener = confirmListener;
    mCancelListener = cancelListener;
    mHideCancel = hideCancel;
  }

  public ConfirmPopupView setCancelText(CharSequence cancelText) {
    mCancelText = cancelText;
    return this;
  }

  @Override
  protected int getImplLayoutId() {
    // Returning 0 makes this stub build its views in code in onCreate, where the library's
    // ConfirmPopupView inflates a layout resource of its own.
    return 0;
  }

  @Override
  protected int getMaxWidth() {
    return getResources().getDisplayMetrics().widthPixels * 4 / 5;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    LinearLayout box = new LinearLayout(getContext());
    box.setOrientation(LinearLayout.VERTICAL);
    box.setBackgroundColor(Color.WHITE);
    box.setPadding(dp(20), dp(20), dp(20), dp(8));
    if (!TextUtils.isEmpty(mTitle)) {
      TextView title = text(mTitle, 18, Color.BLACK);
      title.setTypeface(Typeface.DEFAULT_BOLD);
      box.addView(title);
    }
    TextView content = text(mContent, 15, Color.DKGRAY);
    content.setPadding(0, dp(12), 0, dp(12));
    box.addView(content);

    LinearLayout buttons = new LinearLayout(getContext());
    if (!mHideCancel) {
      TextView cancel = text(mCancelText, 16, Color.GRAY);
      cancel.setOnClickListener(v -> {
        dismiss();
        if (mCancelListener != null) mCancelListener.onCancel();
      });
      buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(44), 1));
    }
    TextView confirm = text(mConfirmText, 16, Color.rgb(0xE5, 0x1C, 0x23));
    confirm.setOnClickListener(v -> {
      dismiss();
      if (mConfirmListener != null) mConfirmListener.onConfirm();
    });
    buttons.addView(confirm, new LinearLayout.LayoutParams(0, dp(44), 1));
    box.addView(buttons);
    addView(box);
  }

  private TextView text(CharSequence text, int sp, int color) {
    TextView view = new TextView(getContext());
    view.setText(text);
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    view.setTextColor(color);
    view.setGravity(Gravity.CENTER);
    return view;
  }

  private int dp(int dp) {
    return Math.round(dp * getResources().getDisplayMetrics().density);
  }
}
