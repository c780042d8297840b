// Stand-in for XPopup's BasePopupView: a view that holds the popup's layout (getImplLayoutId) and
// shows itself in a Dialog on its activity. dismiss(), Back (unless onBackPressed answers true) and
// a tap outside (unless the dialog is made not cancelable) close the Dialog, then doAfterDismiss
// and the XPopupCallback's onDismiss run.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
  /** The Dialog the popup shows in; made by the first show(). */
  public Dialog dialog;
  private XPopupCallback mCallback;
  private boolean mDismissed;

  public BasePopupView(Context context) {
    super(context);
  }

  /** The layout shown in the popup, or 0 for one that builds its views in onCreate. */
  protected abstract int getImplLayoutId();

  /** Called once, when the layout is in place, before the popup first shows. */
  protected void onCreate() {
  }

  /** Called after the popup is dismissed. */
  protected void doAfterDismiss() {
  }

  /** The popup's width in pixels, or 0 to fit its content. */
  protected int getMaxWidth() {
    return 0;
  }

  /** Back was pressed: true keeps the popup open, false lets Back dismiss it. */
  protected boolean onBackPressed() {
    return false;
  }

  protected Activity getActivity() {
    Context context = getContext();
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return (Activity) context;
  }

  public void setPopupCallback(XPopupCallback callback) {
    mCallback = callback;
  }

  public BasePopupView show() {
    if (dialog == null) {
      dialog = new Dialog(getActivity());
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      if (getImplLayoutId() != 0) {
        inflate(getContext(), getImplLayoutId(), this);
      }
      dialog.setContentView(this);
      Window window = dialog.getWindow();
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setLayout(getMaxWidth() > 0 ? getMaxWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      dialog.setOnKeyListener((d, keyCode, event) ->
          keyCode == KeyEvent.KEYCODE_BACK && onBackPressed());
      dialog.setOnDismissListener(d -> dismiss());
      onCreate();
    }
    mDismissed = false;
    dialog.show();
    return this;
  }

  public void dismiss() {
    if (mDismissed || dialog == null) {
      return;
    }
    mDismissed = true;
    dialog.dismiss();
    doAfterDismiss();
    if (mCallback != null) {
      mCallback.onDismiss(this);
    }
  }

  public boolean isDismiss() {
    return mDismissed;
  }
}
