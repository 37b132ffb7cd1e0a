// Stand-in for React Native, which runs only on a device.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Makes the maps that cross the bridge, held in Java.
 */
public class Arguments {

  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }

  /**
   * A JavaScript object as it reaches a module, from its keys and values.
   */
  public static WritableMap makeNativeMap(Map<String, Object> values) {
    JavaOnlyMap map = new JavaOnlyMap();
    map.putAll(values);
    return map;
  }

  private static class JavaOnlyMap extends HashMap<String, Object> implements WritableMap {

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
      final Iterator<String> keys = keySet().iterator();
      return new ReadableMapKeySetIterator() {
        @Override
        public boolean hasNextKey() {
          return keys.hasNext();
        }

        @Override
        public String nextKey() {
          return keys.next();
        }
      };
    }

    @Override
    public ReadableType getType(String key) {
      Object value = get(key);
      // A missing key also gives Null here; React Native throws NoSuchKeyException.
      if (value == null) {
        return ReadableType.Null;
      } else if (value instanceof Boolean) {
        return ReadableType.Boolean;
      } else if (value instanceof Number) {
        return ReadableType.Number;
      } else if (value instanceof String) {
        return ReadableType.String;
      } else if (value instanceof Map) {
        return ReadableType.Map;
      }
      return ReadableType.Array;
    }

    @Override
    public String getString(String key) {
      return (String) get(key);
    }

    /**
     * A JavaScript number is a double; this cuts it to int.
     */
    @Override
    public int getInt(String key) {
      return ((Number) get(key)).intValue();
    }

    @Override
    public void putString(String key, String value) {
      put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
      put(key, value);
    }
  }
}
