// Stand-in for the ad service, which is not rebuilt: the pages' ad hooks, which show no ads.
package com.mivorio.dev432749.app398914;

import android.app.Activity;
import android.widget.LinearLayout;

public final class AdManager {
  private AdManager() {
  }

  public static void setupAds(Activity activity, LinearLayout layout, AdPlacement placement) {
  }

  public static void handleStart(Activity activity) {
  }

  public static void handleResume(Activity activity) {
  }

  public static void handlePause(Activity activity) {
  }

  public static void handleBackPressed(Activity activity) {
  }

  public static void handleDestroy(Activity activity) {
  }

  public static void pauseSession() {
  }

  public static void stopSession() {
  }
}
