/*
 * Opens shopping links from JavaScript, either through the Baichuan trade SDK or through an in-app
 * web view. jumpURL moves the work onto the main looper when a handler exists. jumpTo then chooses
 * the route by URL substrings: item and promotion links go to showItemDetailPage for a native SDK
 * open, and any other URL starts WebBridgedActivity with a fixed title.
 */
package com.dalvalix.coupon.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.dalvalix.coupon.web.WebBridgedActivity;

import java.util.HashMap;
import java.util.Map;

public class TaobaoJump extends ReactContextBaseJavaModule {
  private static final String TAG = "TaobaoJump";

  private Handler mainHandler;

  public TaobaoJump(ReactApplicationContext reactContext) {
    super(reactContext);
    mainHandler = new Handler(reactContext.getMainLooper());
  }

  public TaobaoJump() {
    super(null);
  }

  /**
   * With flags 0, the lookup throws NameNotFoundException when com.taobao.taobao is absent; that
   * is logged and the result is false.
   */
  private static boolean isPkgInstalled(Context context) {
    PackageInfo info = null;
    try {
      info = context.getPackageManager().getPackageInfo("com.taobao.taobao", 0);
    } catch (PackageManager.NameNotFoundException e) {
      Log.d(TAG, "taobao没有安装");
    }
    return info != null;
  }

  public static void showItemDetailPage(String itemUrl, Activity activity) {

    AlibcShowParams alibcShowParams = new AlibcShowParams();
    alibcShowParams.setOpenType(OpenType.Native);
    alibcShowParams.setClientType("taobao"); //设置优惠券使用端,参数为String类型，传入taobao表示使用手淘端
    alibcShowParams.setBackUrl("lanxiong://");
    //未能拉起手淘时跳转下载
    alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);

    Map<String, String> exParams = new HashMap<>();
    // The callback only logs. jumpURL has no promise or callback, so success or failure never
    // reaches JavaScript.
    AlibcTrade.openByUrl(activity, "trade", itemUrl, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, null, exParams,
            new AlibcTradeCallback() {
              @Override
              public void onFailure(int code, String msg) {
                Log.d(TAG, "跳转手淘失败， code: "+code+", msg: "+msg);
              }

              @Override
              public void onTradeSuccess(AlibcTradeResult result) {
                Log.d(TAG, "跳转手淘成功");
              }
            });
  }

  @ReactMethod
  public void jumpURL(String url) {
    // mainHandler is null only after the no-argument constructor. Otherwise the jump is posted so
    // the SDK call and activity start run on the UI thread rather than the bridge thread.
    if (mainHandler == null) {
      jumpTo(url);
    } else {
      mainHandler.post(new Runnable() {
        public void run() {
          jumpTo(url);
        }
      });
    }
  }

  public void jumpTo(String url) {
    Activity context = this.getCurrentActivity();
    // Matching is a plain substring test anywhere in the URL, so a URL containing "s.click" even
    // inside a query parameter takes the SDK route.
    if (url.contains("taobao.com/item.htm") || url.contains("tmall.com/item.htm") || url.contains("uland.") || url.contains("s.click")) {
      showItemDetailPage(url, context);
    } else {
      Intent intent = new Intent(context, WebBridgedActivity.class);
      intent.putExtra("url", url);
      intent.putExtra("title", "链接");
      context.startActivity(intent);
    }
  }

  @Override
  public String getName() {
    return TAG;
  }
}
