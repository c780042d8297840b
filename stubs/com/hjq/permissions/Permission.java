// Stand-in for XXPermissions' Permission: names of the Android permissions the app asks for.
package com.hjq.permissions;

public final class Permission {
  public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
  public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
  public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
  public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
  public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
  public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
  public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
  public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

  private Permission() {
  }
}
