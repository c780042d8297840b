// Stand-in for XPopup's SimpleCallback: an XPopupCallback whose methods do nothing until overridden.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
  @Override
  public void onDismiss(BasePopupView popupView) {
  }
}
