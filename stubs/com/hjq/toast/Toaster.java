// Stand-in for the Toaster library's com.hjq.toast.Toaster: showShort shows a short Toast on the
// application's context.
package com.hjq.toast;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class Toaster {
  private Toaster() {
  }

  public static void showShort(CharSequence text) {
    Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
  }
}
