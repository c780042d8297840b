// Stand-in for XPopup's entry point: XPopup.Builder hands a popup its callback (asCustom) or makes
// a ConfirmPopupView (asConfirm); the caller then calls show().
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
  private XPopup() {
  }

  public static class Builder {
    private final Context mContext;
    private XPopupCallback mCallback;

    public Builder(Context context) {
      mContext = context;
    }

    public Builder setPopupCallback(XPopupCallback callback) {
      mCallback = callback;
      return this;
    }

    public BasePopupView asCustom(BasePopupView popupView) {
      popupView.setPopupCallback(mCallback);
      return popupView;
    }

    public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
        OnConfirmListener confirmListener) {
      return asConfirm(title, content, null, null, confirmListener, null, false);
    }

    public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
        OnConfirmListener confirmListener, OnCancelListener cancelListener) {
      return asConfirm(title, content, null, null, confirmListener, cancelListener, false);
    }

    public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
        CharSequence cancelBtnText, CharSequence confirmBtnText, OnConfirmListener confirmListener,
        OnCancelListener cancelListener, boolean isHideCancel) {
      ConfirmPopupView popupView = new ConfirmPopupView(mContext, title, content, cancelBtnText,
          confirmBtnText, confirmListener, cancelListener, isHideCancel);
      popupView.setPopupCallback(mCallback);
      return popupView;
    }
  }
}
