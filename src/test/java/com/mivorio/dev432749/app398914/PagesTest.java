/*
 * Drives the four Custompage activities under Robolectric and checks what they do through shadows:
 * the URL each WebView last loaded, its history, reload, goBack and pause calls, the refresh
 * item's action view, the dialogs shown and the intents started. Each test builds a page up to
 * resumed and then calls the WebView's installed client, chrome client or download listener
 * directly, as WebView itself would. The assertions tie each page class to resources by its simple
 * name: a string named SimpleName_webview_content and an asset folder of the same name.
 */
package com.mivorio.dev432749.app398914;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
  /**
   * This is the intent extra key for a bundled path that a page opens instead of its default
   * content.
   */
  private static final String NAVIGATION_PAGE = "com.mivorio.dev432749.app398914.NAVIGATION_PAGE";
  /**
   * The first entry must be the launcher page, and the menu test compares the opened pages with
   * this list in order, so it must stay aligned with MENU_IDS.
   */
  private static final List<Class<? extends SherlockActivity>> PAGES = Arrays.asList(
      Custompage197075.class, Custompage197076.class, Custompage197077.class,
      Custompage197079.class);
  /**
   * These menu item ids are in the same order as PAGES, and theDefaultMenuOpensEachPage pairs them
   * by position.
   */
  private static final int[] MENU_IDS = {R.id.Custompage197075, R.id.Custompage197076,
      R.id.Custompage197077, R.id.Custompage197079};

  /**
   * setup() runs create, start, postCreate, resume and visible, so the WebView has already been
   * given its first URL.
   */
  private static SherlockActivity open(Class<? extends SherlockActivity> page) {
    return Robolectric.buildActivity(page).setup().get();
  }

  private static WebView webView(Activity page) {
    return page.findViewById(R.id.webView1);
  }

  /**
   * The string resource is found by class name; for example, Custompage197076 looks up
   * Custompage197076_webview_content. getIdentifier gives 0 for a missing name, and getString(0)
   * then throws, so every page needs that string.
   */
  private static String contentUrl(Activity page) {
    String name = page.getClass().getSimpleName();
    return page.getString(page.getResources().getIdentifier(name + "_webview_content", "string",
        page.getPackageName()));
  }

  private static void assertLoadsBundledContent(Activity page) throws IOException {
    String url = contentUrl(page);
    assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
    page.getAssets().open(url.substring("file:///android_asset/".length())).close();
  }

  @Test
  public void startsTheLauncherPageWithItsContentAndActionBar() throws Exception {
    SherlockActivity page = (SherlockActivity) Launch.start();
    assertEquals(Custompage197075.class, page.getClass());
    assertLoadsBundledContent(page);

    ActionBar bar = page.getSupportActionBar();
    int shown = ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE;
    // Masking with just the two expected bits lets the page set other display options without
    // failing the test.
    assertEquals(shown, bar.getDisplayOptions() & shown);
    ImageView icon = page.getWindow().getDecorView().findViewById(android.R.id.home);
    Drawable drawable = icon.getDrawable();
    // The home icon must be built from R.drawable.list, the kind of non-zero listIcon that
    // ActionBarHelper.setupActionBar applies.
    assertEquals(R.drawable.list, shadowOf(drawable).getCreatedFromResId());
    // An unknown name yields 0, the value setupActionBar treats as no icon.
    assertEquals(0, new ResourceLookup().getResourceId(page, "no_such_drawable"));
  }

  @Test
  public void opensEachOtherPageWithItsOwnContent() throws Exception {
    // Index 0, the launcher page, is skipped because the first test already covers it.
    for (Class<? extends SherlockActivity> pageClass : PAGES.subList(1, PAGES.size())) {
      Activity page = open(pageClass);
      // Titles follow the class name; for example, Custompage197076 gives "Page 197076".
      assertEquals(pageClass.getSimpleName().replace("Custompage", "Page "), page.getTitle());
      assertLoadsBundledContent(page);
    }
  }

  @Test
  public void opensTheNamedBundledPageOrFallsBackToTheContent() {
    for (Class<? extends SherlockActivity> pageClass : PAGES) {
      Intent named = new Intent().putExtra(NAVIGATION_PAGE, "/x.html");
      Activity page = Robolectric.buildActivity(pageClass, named).setup().get();
      assertEquals("file:///android_asset/" + pageClass.getSimpleName() + "/x.html",
          shadowOf(webView(page)).getLastLoadedUrl());

      // An empty extra counts as no request, so the page falls back to its _webview_content URL.
      Intent empty = new Intent().putExtra(NAVIGATION_PAGE, "");
      page = Robolectric.buildActivity(pageClass, empty).setup().get();
      assertEquals(contentUrl(page), shadowOf(webView(page)).getLastLoadedUrl());
    }
  }

  @Test
  public void keepsThePageAcrossRecreation() {
    ActivityController<Custompage197076> controller =
        Robolectric.buildActivity(Custompage197076.class).setup();
    String visited = "file:///android_asset/Custompage197076/other.html";
    // A second URL is put at the end of the shadow history, and after recreate the new WebView
    // must report it as last loaded rather than the default content.
    shadowOf(webView(controller.get())).pushEntryToHistory(visited);

    controller.recreate();
    assertEquals(visited, shadowOf(webView(controller.get())).getLastLoadedUrl());
  }

  @Test
  public void refreshReloadsAndShowsProgressWhileLoading() {
    for (Class<? extends SherlockActivity> pageClass : PAGES) {
      Activity page = open(pageClass);
      WebView webView = webView(page);
      WebViewClient client = shadowOf(webView).getWebViewClient();
      // This is called before any menu exists, so the menu built next must pick up the loading
      // state from the page.
      client.onPageStarted(webView, contentUrl(page), null);

      RoboMenu menu = new RoboMenu(page);
      // The options menu is built as the system would build it, into a RoboMenu the test can
      // inspect.
      page.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
      MenuItem refresh = menu.findItem(R.id.refresh);
      assertTrue(refresh.getActionView() instanceof ProgressBar);
      client.onPageFinished(webView, contentUrl(page));
      // onPageFinished removes the action view from the already built item, and the next
      // onPageStarted puts a ProgressBar back.
      assertNull(refresh.getActionView());
      client.onPageStarted(webView, contentUrl(page), null);
      assertTrue(refresh.getActionView() instanceof ProgressBar);

      // clickMenuItem returns whether the page handled the item; refresh must be handled and must
      // reload exactly once.
      assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
      assertEquals(1, shadowOf(webView).getReloadInvocations());
    }
  }

  @Test
  public void aFailedLoadShowsTheErrorDialog() {
    for (Class<? extends SherlockActivity> pageClass : PAGES) {
      Activity page = open(pageClass);
      WebView webView = webView(page);
      // The deprecated four-argument overload is called directly; the page is resumed here, and
      // the assertions need the active check to let the dialog through.
      shadowOf(webView).getWebViewClient().onReceivedError(webView,
          WebViewClient.ERROR_HOST_LOOKUP, "lookup failed", "http://unreachable.invalid/");
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertTrue(dialog.isShowing());
      // The message is compared rather than the title, matching the error_dialog_message that
      // DialogFactory sets.
      assertEquals(page.getString(R.string.error_dialog_message), shadowOf(dialog).getMessage());
    }
  }

  @Test
  public void aDownloadIsHandedToTheSystem() {
    for (Class<? extends SherlockActivity> pageClass : PAGES) {
      Activity page = open(pageClass);
      String url = "http://downloads.invalid/file.zip";
      shadowOf(webView(page)).getDownloadListener()
          .onDownloadStart(url, "agent", "attachment", "application/zip", 10);
      // getNextStartedActivity returns and removes the oldest intent started and not yet read.
      Intent started = shadowOf(page).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, started.getAction());
      assertEquals(url, started.getDataString());
    }
  }

  @Test
  public void backWalksTheHistoryBeforeLeaving() {
    Activity page = open(Custompage197077.class);
    WebView webView = webView(page);
    // Two history entries let the WebView go back once, so the first back press must call goBack
    // and keep the page open.
    shadowOf(webView).pushEntryToHistory(contentUrl(page));
    shadowOf(webView).pushEntryToHistory("file:///android_asset/Custompage197077/other.html");
    pressBack(page);
    assertEquals(1, shadowOf(webView).getGoBackInvocations());
    assertFalse(page.isFinishing());

    // With the history walked back, the second press must finish the activity.
    pressBack(page);
    assertTrue(page.isFinishing());
  }

  /**
   * Both halves are sent because the framework tracks the down event and runs back handling on the
   * matching up.
   */
  private static void pressBack(Activity page) {
    page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  @Test
  public void theDefaultMenuOpensEachPage() {
    Activity page = open(Custompage197075.class);
    RoboMenu menu = new RoboMenu(page);
    page.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
    List<String> opened = new ArrayList<>();
    for (int id : MENU_IDS) {
      assertNotNull(menu.findItem(id));
      // Each click must be handled and must start the matching page; Robolectric records the
      // intent instead of launching it.
      assertTrue(shadowOf(page).clickMenuItem(id));
      opened.add(shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
    List<String> expected = new ArrayList<>();
    for (Class<? extends SherlockActivity> pageClass : PAGES) {
      expected.add(pageClass.getName());
    }
    assertEquals(expected, opened);
    // An id outside the four page items must come back unhandled, as false.
    assertFalse(shadowOf(page).clickMenuItem(R.id.contentLayout));
  }

  @Test
  public void aLocationRequestIsRefused() {
    for (Class<? extends SherlockActivity> pageClass : PAGES) {
      Activity page = open(pageClass);
      // Both values start true, so a callback that never runs, or one that allows or retains,
      // fails the assertions.
      final boolean[] answer = {true, true};
      shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt(
          "http://maps.invalid", (origin, allow, retain) -> {
            answer[0] = allow;
            answer[1] = retain;
          });
      assertFalse(answer[0]);
      assertFalse(answer[1]);
    }
  }

  @Test
  public void pauseAndResumeReachTheWebView() {
    ActivityController<Custompage197079> controller =
        Robolectric.buildActivity(Custompage197079.class).setup();
    ShadowWebView webView = shadowOf(webView(controller.get()));
    // setup() resumes the page, which must forward onResume to the WebView but not onPause until
    // the controller pauses.
    assertTrue(webView.wasOnResumeCalled());
    assertFalse(webView.wasOnPauseCalled());
    controller.pause();
    assertTrue(webView.wasOnPauseCalled());
  }
}
