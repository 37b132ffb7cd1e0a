// Stand-in for React Native, which runs only on a device.
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
