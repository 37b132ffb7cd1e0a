/*
 * Fetches the shared ReactInstanceManager from the MainApplication's ReactNativeHost; the cast
 * throws if the application is another type.
 */
package com.dalvalix.coupon.Utils;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.dalvalix.coupon.MainApplication;

public class RNManager {
  public static ReactInstanceManager getInstance(Activity context) {
    return ((MainApplication) context.getApplicationContext()).getReactNativeHost().getReactInstanceManager();
  }

}
