/*
 * Gives React Native one package holding the app's five native modules, each built with the React
 * context it is handed. ReactActivity reaches them through getReactNativeHost, which returns the
 * single host kept here.
 */
package com.dalvalix.coupon;

import android.app.Application;

import com.dalvalix.coupon.Utils.JingDongJump;
import com.dalvalix.coupon.Utils.LXDeviceInfo;
import com.dalvalix.coupon.Utils.MtaUtil;
import com.dalvalix.coupon.Utils.NativeUtil;
import com.dalvalix.coupon.Utils.TaobaoJump;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Hosts React Native with the app's native modules.
 */
public class MainApplication extends Application implements ReactApplication {

  /**
   * There is one host per application object, so every activity shares the same instance manager
   * and the same set of modules.
   */
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      return Collections.<ReactPackage>singletonList(new ReactPackage() {
        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
          // Each module is registered under the name from its getName, not its class name; the
          // tests find NativeUtil as NativeUIUtil.
          return Arrays.<NativeModule>asList(new JingDongJump(reactContext),
              new LXDeviceInfo(reactContext), new MtaUtil(reactContext),
              new NativeUtil(reactContext), new TaobaoJump(reactContext));
        }
      });
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
