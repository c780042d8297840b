// Stand-in for XPopup's XPopupCallback: told when a popup built with the callback is dismissed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
  void onDismiss(BasePopupView popupView);
}
