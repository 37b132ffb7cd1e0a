/*
 * Reads device identifiers for JavaScript: the device ID of SIM slot 0 and the ANDROID_ID setting.
 * getConstants sends both once as module constants, while updateImei reads the slot-0 ID again on
 * demand through a promise. getImei chooses the platform call by API level and slot, and uses
 * reflection on older releases.
 */
package com.dalvalix.coupon.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class LXDeviceInfo extends ReactContextBaseJavaModule {
  private ReactContext myContext;

  public LXDeviceInfo(ReactApplicationContext reactContext) {
    super(reactContext);
    this.myContext = reactContext;
  }

  @Override
  public Map<String, Object> getConstants() {
    final Map<String, Object> constants = new HashMap<>();
    String imei = getImei(0, getReactApplicationContext());
    String androidId = getAndroidId();
    // A null identifier leaves its key out of the constants entirely, so JavaScript sees the key
    // missing rather than null.
    if (imei != null) {
      constants.put("IMEI", imei);
    }
    if (androidId != null) {
      constants.put("ANDROID_ID", androidId);
    }
    return constants;
  }

  @ReactMethod
  public void updateImei(Promise promise) {
    String imei = getImei(0, getReactApplicationContext());
    if (imei != null) {
      promise.resolve(imei);
    } else {
      // Both the code and the message are empty, so JavaScript can only detect failure from the
      // rejection itself.
      promise.reject("", "");
    }
  }

  private String getAndroidId() {
    try {
      // Any exception while reading is printed, and the method returns null.
      return Settings.System.getString(
              this.getReactApplicationContext().getContentResolver(),
              Settings.Secure.ANDROID_ID);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @SuppressLint({"HardwareIds", "MissingPermission"})
  private String getImei(int simId, Context context) {
    if (context == null) {
      return null;
    }
    // Only slots 0 and 1 are accepted; any other index returns null before the telephony service
    // is touched.
    if (simId != 0 && simId != 1) {
      return null;
    }
    try {
      TelephonyManager tm = (TelephonyManager)context.getSystemService(
              Context.TELEPHONY_SERVICE);
      if (tm == null) {
        return null;
      }
      // From API 23 the slot index goes straight to getDeviceId(int). Below that, slot 0 uses the
      // no-argument getDeviceId and slot 1 looks up getImei(int) by reflection. A
      // SecurityException from a missing permission falls to the outer catch and yields null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // API 23 及以上可直接按卡槽获取
        return tm.getDeviceId(simId);
      } else if (simId == 0) {
        return tm.getDeviceId();
      } else {
        // 低版本通过反射调用 getImei(卡槽) 获取
        String imei = null;
        try {
          // 调用隐藏API
          Class<?> c = Class.forName("android.telephony.TelephonyManager");
          Method getImei = c.getMethod("getImei", int.class);
          imei = (String)getImei.invoke(tm, simId); // 参数为卡槽位置
        } catch (Exception e) {
          e.printStackTrace();
        }
        return imei;
      }
    } catch (Exception ex) {
    }
    return null;
  }


  @Override
  public String getName() {
    return "LXDeviceInfo";
  }

}
