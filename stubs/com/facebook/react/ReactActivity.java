// Stand-in for React Native, which runs only on a device; it renders nothing.
package com.facebook.react;

import android.app.Activity;

/**
 * An activity that opens a JavaScript component and is the current activity of React Native while
 * it is resumed.
 */
public abstract class ReactActivity extends Activity {

  /**
   * The name of the JavaScript component that this activity opens.
   */
  protected String getMainComponentName() {
    return null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager()
        .onHostResume(this);
  }
}
