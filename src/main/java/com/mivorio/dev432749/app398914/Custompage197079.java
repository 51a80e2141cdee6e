/*
 * Shows one WebView page inside a Sherlock action-bar activity. onCreate sets up the action bar
 * and configures the WebView. It then picks the first page in this order: an asset page named by
 * the NAVIGATION_PAGE intent extra, then WebView state saved by onSaveInstanceState, then a URL
 * read from a string resource. Lifecycle callbacks pair AdManager hooks with pausing and resuming
 * the WebView and the cookie sync that onCreate creates. The options menu keeps the refresh item
 * so showProgress and hideProgress can swap a spinner into it, and the back key steps through page
 * history first.
 */
package com.mivorio.dev432749.app398914;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage197079 extends SherlockActivity {
  private static final int ID_ERROR_DIALOG = 0;
  /**
   * -1 means no style has been chosen yet. onCreate replaces it with the helper's default, and
   * onStart applies whatever value it holds on every start.
   */
  int actionBarStyle = -1;
  boolean active;
  boolean geolocationEnabled;
  /**
   * Assigned in onCreateOptionsMenu and null until the menu is built, which is why showProgress
   * and hideProgress both check it.
   */
  private MenuItem refreshItem;
  boolean showProgressOnMenu;
  WebView webView;
  private int savedIndex;
  private static final ResourceLookup resourceLookup = new ResourceLookup();
 	/**
 	 * One flag drives the four zoom and viewport settings in onCreate together.
 	 */
 	private boolean zoomEnabled;
	// Calls a no-argument WebView method by name, ignoring it if unavailable.
	private void invokeWebViewMethod(String methodName) {
		  // When this runs before onCreate has assigned the view, nothing happens. getMethod finds
		  // only public methods. Every failure, including an exception thrown inside the invoked
		  // method, is dropped, so the caller never learns whether the call ran.
		  if (this.webView != null)
		  {
			    try {
			    	WebView.class.getMethod(methodName).invoke(webView);
			    	return;
			    	} catch (NoSuchMethodException e) {
			    	} catch (IllegalAccessException e) {
			    } catch (InvocationTargetException e) {
  }
}
}

  /**
   * Replaces the refresh item's view with the indeterminate progress layout. Before the menu
   * exists this does nothing.
   */
  protected final void showProgress() {
    if (this.refreshItem != null) {
      this.refreshItem
          .setActionView(R.layout.actionbar_indeterminate_progress);
    }
  }

  protected final void hideProgress() {
    if (this.refreshItem != null) {
      // Clearing the action view returns the item to its plain menu display.
      this.refreshItem.setActionView(null);
    }
  }

  /**
   * Defaults: no action bar style chosen, zoom on, geolocation and the menu spinner off.
   */
  public Custompage197079() {
	this.actionBarStyle = -1;
	this.savedIndex = -1;
    this.active = true;
    this.showProgressOnMenu = false;
    this.geolocationEnabled = false;
	this.zoomEnabled = true;
  }

  @Override
  public void onBackPressed() {
    // The ad hook runs before super, which by default finishes the activity.
    AdManager.handleBackPressed(this);
    super.onBackPressed();
  }

  @SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.custompage197079);
    // The constructor sets -1, so a fresh instance always takes the helper's default style here.
    if (actionBarStyle == -1) {
      actionBarStyle = ActionBarHelper.getDefaultStyle(this);
    }
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      boolean addButton = false;

      // The icon is looked up by resource name at runtime, not through an R constant.
      int listIcon = resourceLookup.getResourceId(this, "list");
      ActionBarHelper.setupActionBar(actionBar, addButton, listIcon);
      ActionBarHelper.applyStyle(actionBar, actionBarStyle);
   }

    // This must run before onPause and onResume call CookieSyncManager.getInstance, which needs
    // the singleton to exist.
    CookieSyncManager.createInstance(this);
    webView = (WebView) findViewById(R.id.webView1);
    webView.setWebChromeClient(new Page197079ChromeClient(this, (byte) 0));
    if (geolocationEnabled) {
      webView.getSettings().setGeolocationEnabled(true);
    }
    webView.setWebViewClient(new Page197079WebViewClient(this, (byte) 0));
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLightTouchEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);
    // For a package name p the path is /data/data/p/databases/.
    String databasePath = "/data/data/" + getPackageName() + "/databases/";
    webView.getSettings().setDatabasePath(databasePath);
    webView.getSettings().setDomStorageEnabled(true);

    // ECLAIR_MR1 is API 7, so plugins are switched on only from API 8 up, where
    // WebSettings.PluginState exists.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
    	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
    webView.getSettings().setSupportZoom(zoomEnabled);
    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    webView.getSettings().setUseWideViewPort(zoomEnabled);
    webView.setDownloadListener(new Page197079DownloadListener(this));
    // getStringExtra returns null when the extra is absent, so the check below tests for both null
    // and empty.
    String assetName = "";
    Intent intent = getIntent();
    if (intent != null) {
      assetName = intent
          .getStringExtra("com.mivorio.dev432749.app398914.NAVIGATION_PAGE");
    }
    if (assetName != null && !assetName.equals("")) {
      String url = "file:///android_asset/Custompage197079" + assetName;
      webView.loadUrl(url);
    } else {
      if (savedInstanceState != null) {
        webView.restoreState(savedInstanceState);
      } else {
        // Reached only on a fresh start with no page extra.
        webView.loadUrl(getString(R.string.Custompage197079_webview_content));
      }
    }

    AdManager.setupAds(this, (LinearLayout) findViewById(R.id.contentLayout), AdPlacement.NONE);

    StartupHelper.init(this);
  }

  protected Dialog onCreateDialog(int id) {
    switch (id) {
    // Only id 0 is built here. Every other id goes to the framework.
    case ID_ERROR_DIALOG:
      return DialogFactory.createDialog(this);
    }
    return super.onCreateDialog(id);
  }

  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getSupportMenuInflater();
    // Both menus are merged into one. The refresh item may come from either, and it stays null if
    // neither defines it.
    menuInflater.inflate(R.menu.webview_options_menu, menu);
    menuInflater.inflate(R.menu.default_options_menu, menu);
    this.refreshItem = menu.findItem(R.id.refresh);
    // If a load started before the menu existed, the spinner is applied now.
    if (this.showProgressOnMenu) {
      showProgress();
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    AdManager.handleDestroy(this);
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key walks WebView history before leaving the activity, and
    // webView must already be set by onCreate.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.webView.canGoBack())) {
      this.webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
    // Returns true even when webView is null and nothing is reloaded.
    case R.id.refresh:
      if (this.webView != null) {
        this.webView.reload();
      }
      break;
    default:
      // The result is false only when both the helper and super decline the item.
      if ((!ActionBarHelper.handleMenuItem(this, item))
          && (!super.onOptionsItemSelected(item))) {
        result = false;
      }
      break;
    }
    return result;
  }

  protected void onPause() {
    // The ad hooks run before super.onPause. The WebView and the cookie sync are paused after it.
    AdManager.pauseSession();
    AdManager.handlePause(this);
    super.onPause();
    invokeWebViewMethod("onPause");
    CookieSyncManager.getInstance().stopSync();
  }

  protected void onPrepareDialog(int id, Dialog dialog) {
    super.onPrepareDialog(id, dialog);
  }

  protected void onResume() {
    // This mirrors onPause in reverse: super first, then the WebView and cookies, and the ads
    // last.
    super.onResume();
    invokeWebViewMethod("onResume");
    CookieSyncManager.getInstance().startSync();
    AdManager.handleResume(this);
  }

  protected void onSaveInstanceState(Bundle outState) {
    // The WebView state goes into the bundle beside the activity's own. onCreate reads it back
    // when no page extra is present.
    super.onSaveInstanceState(outState);
    this.webView.saveState(outState);
  }

  protected void onStart() {
    super.onStart();
    AdManager.handleStart(this);
    ActionBarHelper.updateStyle(getSupportActionBar(), this.actionBarStyle);
  }

  protected void onStop() {
    super.onStop();
    // The ad session stops only after super.onStop has run.
    AdManager.stopSession();
  }
}
