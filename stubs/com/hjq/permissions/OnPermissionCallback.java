// Stand-in for XXPermissions' OnPermissionCallback: the answer to XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
  /** Some or all of the permissions are granted (allGranted: every one asked for). */
  void onGranted(List<String> permissions, boolean allGranted);

  /** These permissions were refused; doNotAskAgain when the system will no longer ask for one. */
  default void onDenied(List<String> permissions, boolean doNotAskAgain) {
  }
}
