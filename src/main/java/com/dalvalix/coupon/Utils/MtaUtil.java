/*
 * Forwards page-view and custom-event tracking from JavaScript to Tencent MTA's StatService,
 * always passing the React context captured at construction. Page open and close each pass the
 * caller's pid to the matching begin or end page call.
 */
package com.dalvalix.coupon.Utils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tencent.stat.StatService;

import java.util.Properties;

public class MtaUtil extends ReactContextBaseJavaModule {
  private ReactContext myContext;

  public MtaUtil(ReactApplicationContext reactContext) {
    super(reactContext);
    this.myContext = reactContext;
  }

  @ReactMethod
  public void trackingPageOpen(String pid) {
    StatService.trackBeginPage(myContext, pid);
  }

  @ReactMethod
  public void trackingPageClose(String pid) {
    StatService.trackEndPage(myContext, pid);
  }

  @ReactMethod
  public void trackingEvent(String eid, String arg) {
    Properties properties = new Properties();
    // The argument is sent as the value of a fixed "type" key, so each event carries exactly one
    // key-value pair.
    properties.setProperty("type", arg);
    StatService.trackCustomKVEvent(myContext, eid, properties);
  }

  @Override
  public String getName() {
    return "MtaUtil";
  }
}
