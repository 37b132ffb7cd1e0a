// Stand-in for React Native, which runs only on a device.
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
