// Stand-in for Alibaba's Alibc trade SDK: it opens links in the Taobao client, the one client
// it knows, or that client's store page when it is missing.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

import java.util.Map;

public class AlibcTrade {
  private static final String TAOBAO_PACKAGE = "com.taobao.taobao";

  /**
   * Starts the client on the link, with the back link as the extra "backURL"; without the client,
   * the fail mode JumpDOWNLOAD starts its store page, and the callback is told of the failure.
   */
  public static void openByUrl(Activity activity, String pageName, String url, WebView webView,
      WebViewClient webViewClient, WebChromeClient webChromeClient, AlibcShowParams showParams,
      Object taokeParams, Map<String, String> exParams, AlibcTradeCallback callback) {
    try {
      activity.getPackageManager().getPackageInfo(TAOBAO_PACKAGE, 0);
    } catch (PackageManager.NameNotFoundException e) {
      if (showParams.nativeOpenFailedMode == AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + TAOBAO_PACKAGE)));
      }
      callback.onFailure(-1, "Taobao client not installed");
      return;
    }
    // Ignores the web view and its clients, in which the SDK can show the page.
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .setPackage(TAOBAO_PACKAGE).putExtra("backURL", showParams.backUrl));
    callback.onTradeSuccess(new AlibcTradeResult());
  }
}
