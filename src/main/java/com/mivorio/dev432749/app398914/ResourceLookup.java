package com.mivorio.dev432749.app398914;

import android.content.Context;

/**
 * Finds the app's resources by name.
 */
public class ResourceLookup {
  /** The id of the app's drawable of that name, 0 when there is none. */
  public int getResourceId(Context context, String name) {
    // Searches only drawables of this app's own package; other resource types give 0.
    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
  }
}
