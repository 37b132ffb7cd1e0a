// Stand-in for React Native, which runs only on a device.
package com.facebook.react.bridge;

/**
 * The JavaScript promise of a module call, settled once.
 */
public interface Promise {
  void resolve(Object value);

  void reject(String code, String message);
}
