// Stand-in for the OAID library's DeviceIdentifier. The OAID comes from a phone maker's identifier
// service, and this device has none, so the OAID is always empty.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public final class DeviceIdentifier {
  private DeviceIdentifier() {
  }

  /** Would connect to the maker's identifier service; there is none to connect to. */
  public static void register(Application application) {
  }

  public static String getOAID(Context context) {
    return "";
  }
}
