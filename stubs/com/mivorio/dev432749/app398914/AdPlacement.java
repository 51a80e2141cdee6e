// Stand-in for the ad service, which is not rebuilt: where a page's ads go. Only NONE is used.
package com.mivorio.dev432749.app398914;

public enum AdPlacement {
  NONE
}
