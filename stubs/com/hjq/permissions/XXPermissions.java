// Stand-in for the XXPermissions library: request() answers at once when every permission is
// already held; otherwise it asks the system through the activity's result registry and reports
// the granted ones to onGranted and the refused ones to onDenied. Without an activity to ask
// through, the missing permissions are reported denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
  private static final AtomicInteger sNextKey = new AtomicInteger();

  private final Context mContext;
  private final List<String> mPermissions = new ArrayList<>();

  private XXPermissions(Context context) {
    mContext = context;
  }

  public static XXPermissions with(Context context) {
    return new XXPermissions(context);
  }

  public XXPermissions permission(String permission) {
    mPermissions.add(permission);
    return this;
  }

  public XXPermissions permission(List<String> permissions) {
    mPermissions.addAll(permissions);
    return this;
  }

  public static boolean isGranted(Context context, String... permissions) {
    return denied(context, Arrays.asList(permissions)).isEmpty();
  }

  public void request(OnPermissionCallback callback) {
    List<String> missing = denied(mContext, mPermissions);
    // An empty permission list also lands here and gets onGranted with an empty list and true,
    // whereas XXPermissions makes no callback for an empty request and throws when in debug mode.
    if (missing.isEmpty()) {
      callback.onGranted(new ArrayList<>(mPermissions), true);
      return;
    }
    Context context = mContext;
    while (context instanceof ContextWrapper && !(context instanceof ComponentActivity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    // With no activity behind the context this stub reports the missing permissions to onDenied,
    // whereas XXPermissions makes no callback and throws when in debug mode.
    if (!(context instanceof ComponentActivity)) {
      callback.onDenied(missing, false);
      return;
    }
    ComponentActivity activity = (ComponentActivity) context;
    @SuppressWarnings("unchecked")
    ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
    launcher[0] = activity.getActivityResultRegistry().register(
        "XXPermissions#" + sNextKey.getAndIncrement(),
        new ActivityResultContracts.RequestMultiplePermissions(), result -> {
          launcher[0].unregister();
          report(activity, callback);
        });
    launcher[0].launch(missing.toArray(new String[0]));
  }

  private void report(Activity activity, OnPermissionCallback callback) {
    List<String> refused = denied(activity, mPermissions);
    List<String> granted = new ArrayList<>(mPermissions);
    granted.removeAll(refused);
    if (!granted.isEmpty()) {
      callback.onGranted(granted, refused.isEmpty());
    }
    if (!refused.isEmpty()) {
      boolean doNotAskAgain = false;
      for (String permission : refused) {
        doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
      }
      callback.onDenied(refused, doNotAskAgain);
    }
  }

  private static List<String> denied(Context context, List<String> permissions) {
    List<String> denied = new ArrayList<>();
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission)
          != PackageManager.PERMISSION_GRANTED) {
        denied.add(permission);
      }
    }
    return denied;
  }
}
