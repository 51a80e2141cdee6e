package com.mivorio.dev432749.app398914;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the pages' error dialog, shown when a page fails to load.
 */
public final class DialogFactory {
  private DialogFactory() {
  }

  public static Dialog createDialog(Activity activity) {
    // A null listener on OK just dismisses the dialog; no retry is offered.
    return new AlertDialog.Builder(activity)
        .setTitle(R.string.error_dialog_title)
        .setMessage(R.string.error_dialog_message)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
