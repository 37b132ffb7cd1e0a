// Stand-in for React Native, which runs only on a device.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The context of the running app: the current activity and the native modules by their names.
 */
public class ReactContext extends ContextWrapper {
  private final Map<String, NativeModule> nativeModules = new HashMap<>();
  private Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void registerNativeModule(NativeModule module) {
    // A repeated name replaces the earlier module; React Native throws.
    nativeModules.put(module.getName(), module);
  }

  /**
   * The module that JavaScript finds under this name, or null.
   */
  public NativeModule getNativeModule(String name) {
    return nativeModules.get(name);
  }
}
