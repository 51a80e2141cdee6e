// Stand-in for the ad service's start-up call, which is not rebuilt: it does nothing.
package com.mivorio.dev432749.app398914;

import android.app.Activity;

public final class StartupHelper {
  private StartupHelper() {
  }

  public static void init(Activity activity) {
  }
}
