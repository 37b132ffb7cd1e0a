package com.dalvalix.coupon;

import com.facebook.react.ReactActivity;

/**
 * Opens the JavaScript component named by the extra "component", or the app's main one.
 */
public class MainActivity extends ReactActivity {

  @Override
  protected String getMainComponentName() {
    String component = getIntent().getStringExtra("component");
    // Without the extra, as when the launcher starts it, the main component "coupon" opens.
    return component != null ? component : "coupon";
  }
}
