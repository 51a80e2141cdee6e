package com.mivorio.dev432749.app398914;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the launcher's part, with Robolectric as the host. Run it with
 * mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  /** Starts the app's launcher activity up to resumed. */
  static Activity start() throws ClassNotFoundException {
    Context context = RuntimeEnvironment.getApplication();
    // Null when the manifest declares no launcher activity, and getComponent below then fails.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> page =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() runs create, start, post-create, resume and visible, so the page has begun loading
    // before this returns.
    return Robolectric.buildActivity(page, intent).setup().get();
  }

  @Test
  public void launch() throws ClassNotFoundException {
    Activity activity = start();
    WebView webView = activity.findViewById(R.id.webView1);
    // Prints the class, title and last URL the WebView was asked to load; nothing is asserted.
    System.out.println(activity.getClass().getName() + " \"" + activity.getTitle() + "\" "
        + shadowOf(webView).getLastLoadedUrl());
  }
}
