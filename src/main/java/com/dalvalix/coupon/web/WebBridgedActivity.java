package com.dalvalix.coupon.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the link of the extra "url" in a web view, under the extra "title".
 */
public class WebBridgedActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // TaobaoJump sends the title "链接" with links that are not Taobao's, as LinkJumpTest checks.
    setTitle(getIntent().getStringExtra("title"));
    WebView webView = new WebView(this);
    setContentView(webView);
    webView.loadUrl(getIntent().getStringExtra("url"));
  }
}
