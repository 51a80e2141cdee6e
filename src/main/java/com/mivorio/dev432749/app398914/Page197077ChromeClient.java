/*
 * Keeps a reference to one Custompage197077 and answers each geolocation prompt from its WebView
 * with that page's geolocationEnabled flag, read fresh at every prompt.
 */
package com.mivorio.dev432749.app398914;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's location requests with its geolocationEnabled setting, not remembered.
 */
public class Page197077ChromeClient extends WebChromeClient {
  private final Custompage197077 page;

  public Page197077ChromeClient(Custompage197077 page, byte unused) {
    this.page = page;
  }

  @Override
  public void onGeolocationPermissionsShowPrompt(String origin,
      GeolocationPermissions.Callback callback) {
    // The false third argument stops WebView from remembering the answer, so every later prompt
    // reads the flag again.
    callback.invoke(origin, page.geolocationEnabled, false);
  }
}
