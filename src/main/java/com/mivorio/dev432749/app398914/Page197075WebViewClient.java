/*
 * Mirrors the WebView's load cycle onto one Custompage197075. A start sets showProgressOnMenu and
 * shows progress, a finish clears both, and a failed load raises dialog 0 only while the page is
 * active.
 */
package com.mivorio.dev432749.app398914;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page's loading progress on its refresh item, and its error dialog when a load fails.
 */
public class Page197075WebViewClient extends WebViewClient {
  /**
   * Activity.showDialog passes this id to the page's onCreateDialog, so both sides must agree on
   * 0.
   */
  private static final int ID_ERROR_DIALOG = 0;
  private final Custompage197075 page;

  public Page197075WebViewClient(Custompage197075 page, byte unused) {
    this.page = page;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    // The flag is stored on the page so that a menu built later still shows loading; the tests
    // build the menu after onPageStarted and expect a ProgressBar on refresh.
    page.showProgressOnMenu = true;
    page.showProgress();
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    page.showProgressOnMenu = false;
    page.hideProgress();
  }

  /**
   * Both this overload and showDialog are deprecated, hence the suppression.
   */
  @SuppressWarnings("deprecation")
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    // When active is false, the failure is dropped and no dialog is shown.
    if (page.active) {
      page.showDialog(ID_ERROR_DIALOG);
    }
  }
}
