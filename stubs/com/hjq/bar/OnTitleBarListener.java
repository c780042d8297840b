// Stand-in for the TitleBar library's OnTitleBarListener: TitleBar reports clicks on its left
// icon, title and right text here; an implementer overrides only the ones it needs.
package com.hjq.bar;

public interface OnTitleBarListener {
  default void onLeftClick(TitleBar titleBar) {
  }

  default void onTitleClick(TitleBar titleBar) {
  }

  default void onRightClick(TitleBar titleBar) {
  }
}
