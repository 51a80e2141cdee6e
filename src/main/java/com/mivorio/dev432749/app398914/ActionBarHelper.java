package com.mivorio.dev432749.app398914;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Sets up the pages' action bar and moves between pages from the default options menu. A style is
 * the action bar's display options.
 */
public final class ActionBarHelper {
  private ActionBarHelper() {
  }

  /**
   * The context is not read; every page gets the same style, home and title shown.
   */
  public static int getDefaultStyle(Context context) {
    return ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE;
  }

  public static void applyStyle(ActionBar actionBar, int style) {
    // Replaces all display options at once, so any flag left out of style is turned off.
    actionBar.setDisplayOptions(style);
  }

  public static void updateStyle(ActionBar actionBar, int style) {
    // A null bar is skipped here; applyStyle needs a non-null one.
    if (actionBar != null) {
      applyStyle(actionBar, style);
    }
  }

  /** addButton makes the app icon a button; a listIcon other than 0 becomes the bar's icon. */
  public static void setupActionBar(ActionBar actionBar, boolean addButton, int listIcon) {
    actionBar.setHomeButtonEnabled(addButton);
    // 0 is never a valid resource id, so it means keep the bar's current icon.
    if (listIcon != 0) {
      actionBar.setIcon(listIcon);
    }
  }

  /** Opens the page of a default options menu item. Any other item is left to the caller. */
  public static boolean handleMenuItem(Activity activity, MenuItem item) {
    Class<? extends Activity> page;
    switch (item.getItemId()) {
    case R.id.Custompage197075:
      page = Custompage197075.class;
      break;
    case R.id.Custompage197076:
      page = Custompage197076.class;
      break;
    case R.id.Custompage197077:
      page = Custompage197077.class;
      break;
    case R.id.Custompage197079:
      page = Custompage197079.class;
      break;
    default:
      // False tells the caller the item is not a page link, so it can handle the item itself.
      return false;
    }
    activity.startActivity(new Intent(activity, page));
    return true;
  }
}
