// Stand-in for React Native, which runs only on a device.
package com.facebook.react.bridge;

import android.app.Activity;

import java.util.Map;

/**
 * A native module that holds the context of the app that created it.
 */
public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext reactContext;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    this.reactContext = reactContext;
  }

  public final ReactApplicationContext getReactApplicationContext() {
    return reactContext;
  }

  protected final Activity getCurrentActivity() {
    return reactContext.getCurrentActivity();
  }

  /**
   * Values that JavaScript reads once as the module's constants; none unless a module overrides it.
   */
  public Map<String, Object> getConstants() {
    return null;
  }
}
