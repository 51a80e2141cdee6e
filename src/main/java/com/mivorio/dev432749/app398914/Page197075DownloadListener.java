/*
 * Turns a download from the page's WebView into an ACTION_VIEW intent started from the page, so
 * the system picks the app that handles it.
 */
package com.mivorio.dev432749.app398914;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download's URL to the system.
 */
public class Page197075DownloadListener implements DownloadListener {
  private final Custompage197075 page;

  public Page197075DownloadListener(Custompage197075 page) {
    this.page = page;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition,
      String mimetype, long contentLength) {
    // Only the URL is passed on, and the user agent, disposition, MIME type and length are
    // dropped; if no app can view the URI, startActivity throws ActivityNotFoundException.
    page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
