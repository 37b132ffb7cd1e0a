// Stand-in for React Native, which runs only on a device.
package com.facebook.react.bridge;

public interface ReadableMap {
  ReadableMapKeySetIterator keySetIterator();

  ReadableType getType(String key);

  String getString(String key);

  int getInt(String key);
}
