// Stand-in for JD's Kepler SDK.
package com.kepler.jd.Listener;

/**
 * Told each status of an open: 1 while it begins, 0 once opened, any other code when it fails.
 */
public interface OpenAppAction {
  void onStatus(int code, String message);
}
